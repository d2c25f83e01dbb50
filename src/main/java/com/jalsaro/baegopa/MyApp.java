/*
 * Passive storage: no method here reads another field, checks, converts or saves anything. Callers
 * therefore own the order of calls, and a screen that reads before another has set a value gets
 * the initializer, usually "". As an Application subclass, the instance lives as long as the
 * process, so values survive changes between screens. When the process is started again, every
 * field returns to its initializer, unlike SharedPreferences.
 */
package com.jalsaro.baegopa;

import android.app.Application;

/**
 * The application object: state shared by every screen, set and read through get_/set_ pairs.
 * It holds the rider profile from certification, the order on screen, and the settings copied
 * from the preferences. Strings start empty; v_url and v_urlb are the server bases that
 * "metro/..." and "delivery/..." paths are appended to, and v_ddos chooses between them
 * ("1" v_url, "2" v_urlb) until query2 reads it from the database.
 */
public class MyApp extends Application {

	/**
	 * The c_ fields share names with m_ fields (CUST_ADDRDONGNM1 and 2, ETC1 to ETC4,
	 * order_totfee) but are separate storage. For example, set_c_ETC1("x") leaves get_m_ETC1()
	 * unchanged, and the reverse holds too. Any caller that wants both to agree must set both.
	 */
	private String c_CUST_ADDRDONGNM1 = "";
	/**
	 * Every getter returns the stored reference and every setter keeps its argument as given, null
	 * included. After set_c_CUST_ADDRDONGNM1(null), the getter returns null rather than the
	 * initial "". A comparison written as "1".equals(value) still works in that case, while
	 * value.equals("1") throws NullPointerException.
	 */
	public String get_c_CUST_ADDRDONGNM1() { return c_CUST_ADDRDONGNM1; }
	public void set_c_CUST_ADDRDONGNM1(String value) { c_CUST_ADDRDONGNM1 = value; }
	private String c_CUST_ADDRDONGNM2 = "";
	public String get_c_CUST_ADDRDONGNM2() { return c_CUST_ADDRDONGNM2; }
	public void set_c_CUST_ADDRDONGNM2(String value) { c_CUST_ADDRDONGNM2 = value; }
	private String c_ETC1 = "";
	public String get_c_ETC1() { return c_ETC1; }
	public void set_c_ETC1(String value) { c_ETC1 = value; }
	private String c_ETC2 = "";
	public String get_c_ETC2() { return c_ETC2; }
	public void set_c_ETC2(String value) { c_ETC2 = value; }
	private String c_ETC3 = "";
	public void set_c_ETC3(String value) { c_ETC3 = value; }
	private String c_ETC4 = "";
	public void set_c_ETC4(String value) { c_ETC4 = value; }
	private String c_order_totfee = "";
	public String get_c_order_totfee() { return c_order_totfee; }
	public void set_c_order_totfee(String value) { c_order_totfee = value; }
	/**
	 * c_seq, kong_seq, kong_seq1, my_seq and v_seq are five independent fields. Writing any one of
	 * them leaves the other four as they were.
	 */
	private String c_seq = "";
	public String get_c_seq() { return c_seq; }
	public void set_c_seq(String value) { c_seq = value; }
	/**
	 * Coordinates are held as text, so any parsing happens in the caller. The initial "" makes
	 * Double.parseDouble throw NumberFormatException, so a reader must test for empty or null
	 * before converting. The g_, my_ and s_ pairs are separate from one another.
	 */
	private String g_lat = "";
	/**
	 * Latitude and longitude are set by two separate calls with nothing binding them. A reader
	 * that runs between set_g_lat and set_g_lng sees the new latitude next to the old longitude,
	 * so writers should set both before anything reads them.
	 */
	public String get_g_lat() { return g_lat; }
	public void set_g_lat(String value) { g_lat = value; }
	private String g_lng = "";
	public String get_g_lng() { return g_lng; }
	public void set_g_lng(String value) { g_lng = value; }
	private String info_gbn = "";
	public String get_info_gbn() { return info_gbn; }
	public void set_info_gbn(String value) { info_gbn = value; }
	/**
	 * The kong_ fields are filled one setter at a time, with no single call that replaces them
	 * together. A reader between writes can see part of one record and part of another.
	 */
	private String kong_bigo = "";
	public String get_kong_bigo() { return kong_bigo; }
	public void set_kong_bigo(String value) { kong_bigo = value; }
	private String kong_content = "";
	public String get_kong_content() { return kong_content; }
	public void set_kong_content(String value) { kong_content = value; }
	private String kong_gbn = "";
	public void set_kong_gbn(String value) { kong_gbn = value; }
	private String kong_gbn1 = "";
	public void set_kong_gbn1(String value) { kong_gbn1 = value; }
	private String kong_seq = "";
	public void set_kong_seq(String value) { kong_seq = value; }
	private String kong_seq1 = "";
	public void set_kong_seq1(String value) { kong_seq1 = value; }
	private String m_addrmore = "";
	public String get_m_addrmore() { return m_addrmore; }
	public void set_m_addrmore(String value) { m_addrmore = value; }
	/**
	 * Counts and amounts such as m_baecha_cnt, m_cac_cnt, m_kisa_amt, m_food_amt and m_limit_amt
	 * are Strings. Any arithmetic needs Integer.parseInt or similar, which throws
	 * NumberFormatException on the initial "" and on text such as "1,000".
	 */
	private String m_baecha_cnt = "";
	public String get_m_baecha_cnt() { return m_baecha_cnt; }
	public void set_m_baecha_cnt(String value) { m_baecha_cnt = value; }
	private String m_bonsacd = "";
	public void set_m_bonsacd(String value) { m_bonsacd = value; }
	/**
	 * The m_BRAN_ fields, like the m_CUST_ ones, come as an unsuffixed name plus 1 and 2 variants
	 * (BIGO, BIGO1, BIGO2; YAKDO, YAKDO1, YAKDO2). Each is its own field, and setting one variant
	 * never touches the others.
	 */
	private String m_BRAN_BIGO = "";
	public void set_m_BRAN_BIGO(String value) { m_BRAN_BIGO = value; }
	private String m_BRAN_BIGO1 = "";
	public String get_m_BRAN_BIGO1() { return m_BRAN_BIGO1; }
	public void set_m_BRAN_BIGO1(String value) { m_BRAN_BIGO1 = value; }
	private String m_BRAN_BIGO2 = "";
	public void set_m_BRAN_BIGO2(String value) { m_BRAN_BIGO2 = value; }
	private String m_BRAN_CARDGB = "";
	public String get_m_BRAN_CARDGB() { return m_BRAN_CARDGB; }
	public void set_m_BRAN_CARDGB(String value) { m_BRAN_CARDGB = value; }
	private String m_bran_telno = "";
	public String get_m_bran_telno() { return m_bran_telno; }
	public void set_m_bran_telno(String value) { m_bran_telno = value; }
	private String m_BRAN_YAKDO = "";
	public void set_m_BRAN_YAKDO(String value) { m_BRAN_YAKDO = value; }
	private String m_BRAN_YAKDO1 = "";
	public void set_m_BRAN_YAKDO1(String value) { m_BRAN_YAKDO1 = value; }
	private String m_BRAN_YAKDO2 = "";
	public void set_m_BRAN_YAKDO2(String value) { m_BRAN_YAKDO2 = value; }
	private String m_BRANNM = "";
	public String get_m_BRANNM() { return m_BRANNM; }
	public void set_m_BRANNM(String value) { m_BRANNM = value; }
	/**
	 * m_buttonsize, m_buttonsize1 and m_textheight are the only int fields. They have no
	 * initializer, so they start at 0 rather than "", and their setters store any int, including
	 * negative values.
	 */
	private int m_buttonsize;
	public void set_m_buttonsize(int value) { m_buttonsize = value; }
	private int m_buttonsize1;
	public void set_m_buttonsize1(int value) { m_buttonsize1 = value; }
	private String m_cac_cnt = "";
	public String get_m_cac_cnt() { return m_cac_cnt; }
	public void set_m_cac_cnt(String value) { m_cac_cnt = value; }
	private String m_cac_gbn = "";
	public String get_m_cac_gbn() { return m_cac_gbn; }
	public void set_m_cac_gbn(String value) { m_cac_gbn = value; }
	private String m_chkinfo = "";
	public String get_m_chkinfo() { return m_chkinfo; }
	public void set_m_chkinfo(String value) { m_chkinfo = value; }
	/**
	 * The address group has six separate fields: unsuffixed, 1 and 2, each with a matching _detail
	 * field. For example, set_m_cust_addr1("A") leaves get_m_cust_addr(),
	 * get_m_cust_addr1_detail() and the rest at their previous values.
	 */
	private String m_cust_addr = "";
	public String get_m_cust_addr() { return m_cust_addr; }
	public void set_m_cust_addr(String value) { m_cust_addr = value; }
	private String m_cust_addr1 = "";
	public String get_m_cust_addr1() { return m_cust_addr1; }
	public void set_m_cust_addr1(String value) { m_cust_addr1 = value; }
	private String m_cust_addr1_detail = "";
	public String get_m_cust_addr1_detail() { return m_cust_addr1_detail; }
	public void set_m_cust_addr1_detail(String value) { m_cust_addr1_detail = value; }
	private String m_cust_addr2 = "";
	public String get_m_cust_addr2() { return m_cust_addr2; }
	public void set_m_cust_addr2(String value) { m_cust_addr2 = value; }
	private String m_cust_addr2_detail = "";
	public String get_m_cust_addr2_detail() { return m_cust_addr2_detail; }
	public void set_m_cust_addr2_detail(String value) { m_cust_addr2_detail = value; }
	private String m_cust_addr_detail = "";
	public String get_m_cust_addr_detail() { return m_cust_addr_detail; }
	public void set_m_cust_addr_detail(String value) { m_cust_addr_detail = value; }
	private String m_CUST_ADDRDONGNM1 = "";
	public String get_m_CUST_ADDRDONGNM1() { return m_CUST_ADDRDONGNM1; }
	public void set_m_CUST_ADDRDONGNM1(String value) { m_CUST_ADDRDONGNM1 = value; }
	private String m_CUST_ADDRDONGNM2 = "";
	public String get_m_CUST_ADDRDONGNM2() { return m_CUST_ADDRDONGNM2; }
	public void set_m_CUST_ADDRDONGNM2(String value) { m_CUST_ADDRDONGNM2 = value; }
	private String m_cust_class = "";
	public void set_m_cust_class(String value) { m_cust_class = value; }
	private String m_CUST_COMPNM = "";
	public String get_m_CUST_COMPNM() { return m_CUST_COMPNM; }
	public void set_m_CUST_COMPNM(String value) { m_CUST_COMPNM = value; }
	private String m_CUST_COMPNM1 = "";
	public String get_m_CUST_COMPNM1() { return m_CUST_COMPNM1; }
	public void set_m_CUST_COMPNM1(String value) { m_CUST_COMPNM1 = value; }
	private String m_CUST_COMPNM2 = "";
	public void set_m_CUST_COMPNM2(String value) { m_CUST_COMPNM2 = value; }
	private String m_CUST_DEPT = "";
	public void set_m_CUST_DEPT(String value) { m_CUST_DEPT = value; }
	private String m_CUST_DEPT1 = "";
	public void set_m_CUST_DEPT1(String value) { m_CUST_DEPT1 = value; }
	private String m_CUST_DEPT2 = "";
	public void set_m_CUST_DEPT2(String value) { m_CUST_DEPT2 = value; }
	/**
	 * Phone numbers stay as text, so a leading zero survives. Parsing "01012345678" as an int
	 * would give 1012345678, and the leading 0 would be lost when it is turned back into text.
	 */
	private String m_CUST_HPNO = "";
	public String get_m_CUST_HPNO() { return m_CUST_HPNO; }
	public void set_m_CUST_HPNO(String value) { m_CUST_HPNO = value; }
	private String m_CUST_HPNO1 = "";
	public String get_m_CUST_HPNO1() { return m_CUST_HPNO1; }
	public void set_m_CUST_HPNO1(String value) { m_CUST_HPNO1 = value; }
	private String m_CUST_HPNO2 = "";
	public String get_m_CUST_HPNO2() { return m_CUST_HPNO2; }
	public void set_m_CUST_HPNO2(String value) { m_CUST_HPNO2 = value; }
	private String m_CUST_PRS = "";
	public String get_m_CUST_PRS() { return m_CUST_PRS; }
	public void set_m_CUST_PRS(String value) { m_CUST_PRS = value; }
	private String m_CUST_PRS1 = "";
	public String get_m_CUST_PRS1() { return m_CUST_PRS1; }
	public void set_m_CUST_PRS1(String value) { m_CUST_PRS1 = value; }
	private String m_CUST_PRS2 = "";
	public void set_m_CUST_PRS2(String value) { m_CUST_PRS2 = value; }
	private String m_CUST_TELNO = "";
	public String get_m_CUST_TELNO() { return m_CUST_TELNO; }
	public void set_m_CUST_TELNO(String value) { m_CUST_TELNO = value; }
	private String m_CUST_TELNO1 = "";
	public String get_m_CUST_TELNO1() { return m_CUST_TELNO1; }
	public void set_m_CUST_TELNO1(String value) { m_CUST_TELNO1 = value; }
	private String m_CUST_TELNO2 = "";
	public void set_m_CUST_TELNO2(String value) { m_CUST_TELNO2 = value; }
	private String m_CUST_YAKDO = "";
	public void set_m_CUST_YAKDO(String value) { m_CUST_YAKDO = value; }
	private String m_CUST_YAKDO1 = "";
	public void set_m_CUST_YAKDO1(String value) { m_CUST_YAKDO1 = value; }
	private String m_CUST_YAKDO2 = "";
	public void set_m_CUST_YAKDO2(String value) { m_CUST_YAKDO2 = value; }
	private String m_dongle = "";
	public String get_m_dongle() { return m_dongle; }
	public void set_m_dongle(String value) { m_dongle = value; }
	/**
	 * Times such as m_end_time, m_order_time, m_pick_time, m_REQ_TIME, m_select_time and the v_f_
	 * start and end times are kept exactly as given. Nothing here checks their format. Comparing
	 * them as Strings puts them in time order only when every writer uses the same fixed-width
	 * form.
	 */
	private String m_end_time = "";
	public String get_m_end_time() { return m_end_time; }
	public void set_m_end_time(String value) { m_end_time = value; }
	private String m_ETC1 = "";
	public String get_m_ETC1() { return m_ETC1; }
	public void set_m_ETC1(String value) { m_ETC1 = value; }
	private String m_ETC2 = "";
	public String get_m_ETC2() { return m_ETC2; }
	public void set_m_ETC2(String value) { m_ETC2 = value; }
	private String m_ETC3 = "";
	public String get_m_ETC3() { return m_ETC3; }
	public void set_m_ETC3(String value) { m_ETC3 = value; }
	private String m_ETC4 = "";
	public String get_m_ETC4() { return m_ETC4; }
	public void set_m_ETC4(String value) { m_ETC4 = value; }
	private String m_f_addrn = "";
	public String get_m_f_addrn() { return m_f_addrn; }
	public void set_m_f_addrn(String value) { m_f_addrn = value; }
	private String m_f_comp_gbn = "";
	public String get_m_f_comp_gbn() { return m_f_comp_gbn; }
	public void set_m_f_comp_gbn(String value) { m_f_comp_gbn = value; }
	private String m_F_FOOD_UPNO = "";
	public String get_m_F_FOOD_UPNO() { return m_F_FOOD_UPNO; }
	public void set_m_F_FOOD_UPNO(String value) { m_F_FOOD_UPNO = value; }
	private String m_f_second1 = "";
	public String get_m_f_second1() { return m_f_second1; }
	public void set_m_f_second1(String value) { m_f_second1 = value; }
	private String m_food_amt = "";
	public String get_m_food_amt() { return m_food_amt; }
	public void set_m_food_amt(String value) { m_food_amt = value; }
	private String m_gbn = "";
	public void set_m_gbn(String value) { m_gbn = value; }
	private String m_INQ_BUN = "";
	public String get_m_INQ_BUN() { return m_INQ_BUN; }
	public void set_m_INQ_BUN(String value) { m_INQ_BUN = value; }
	/**
	 * The m_KEY_ fields are in-memory values only. Setting one does not write SharedPreferences,
	 * and Callset's taps write only the preference files, leaving these fields unchanged. A value
	 * copied here stays at its old content until a caller sets it again.
	 */
	private String m_KEY_distance = "";
	public String get_m_KEY_distance() { return m_KEY_distance; }
	public void set_m_KEY_distance(String value) { m_KEY_distance = value; }
	private String m_KEY_fare = "";
	public String get_m_KEY_fare() { return m_KEY_fare; }
	public void set_m_KEY_fare(String value) { m_KEY_fare = value; }
	/**
	 * Held as a String like the other m_KEY_ fields, so a numeric size needs Integer.parseInt.
	 * That call throws NumberFormatException on the initial "".
	 */
	private String m_KEY_fontsize = "";
	public void set_m_KEY_fontsize(String value) { m_KEY_fontsize = value; }
	private String m_KEY_option1 = "";
	public void set_m_KEY_option1(String value) { m_KEY_option1 = value; }
	private String m_KEY_option10 = "";
	public String get_m_KEY_option10() { return m_KEY_option10; }
	public void set_m_KEY_option10(String value) { m_KEY_option10 = value; }
	private String m_KEY_option13 = "";
	public String get_m_KEY_option13() { return m_KEY_option13; }
	public void set_m_KEY_option13(String value) { m_KEY_option13 = value; }
	private String m_KEY_option2 = "";
	public void set_m_KEY_option2(String value) { m_KEY_option2 = value; }
	private String m_KEY_option3 = "";
	public void set_m_KEY_option3(String value) { m_KEY_option3 = value; }
	private String m_KEY_option4 = "";
	public void set_m_KEY_option4(String value) { m_KEY_option4 = value; }
	private String m_KEY_option5 = "";
	public void set_m_KEY_option5(String value) { m_KEY_option5 = value; }
	private String m_KEY_option6 = "";
	public void set_m_KEY_option6(String value) { m_KEY_option6 = value; }
	private String m_KEY_option7 = "";
	public void set_m_KEY_option7(String value) { m_KEY_option7 = value; }
	private String m_KEY_option8 = "";
	public void set_m_KEY_option8(String value) { m_KEY_option8 = value; }
	private String m_KEY_option9 = "";
	public String get_m_KEY_option9() { return m_KEY_option9; }
	public void set_m_KEY_option9(String value) { m_KEY_option9 = value; }
	private String m_KEY_order = "";
	public String get_m_KEY_order() { return m_KEY_order; }
	public void set_m_KEY_order(String value) { m_KEY_order = value; }
	private String m_kisa_amt = "";
	public String get_m_kisa_amt() { return m_kisa_amt; }
	public void set_m_kisa_amt(String value) { m_kisa_amt = value; }
	private String m_KISA_AMTYN = "";
	public String get_m_KISA_AMTYN() { return m_KISA_AMTYN; }
	public void set_m_KISA_AMTYN(String value) { m_KISA_AMTYN = value; }
	private String m_kisa_banknm = "";
	public String get_m_kisa_banknm() { return m_kisa_banknm; }
	public void set_m_kisa_banknm(String value) { m_kisa_banknm = value; }
	private String m_kisa_brancd = "";
	public String get_m_kisa_brancd() { return m_kisa_brancd; }
	public void set_m_kisa_brancd(String value) { m_kisa_brancd = value; }
	private String m_kisa_bsecond = "";
	public String get_m_kisa_bsecond() { return m_kisa_bsecond; }
	public void set_m_kisa_bsecond(String value) { m_kisa_bsecond = value; }
	private String m_kisa_CALLCENTERCD = "";
	public String get_m_kisa_CALLCENTERCD() { return m_kisa_CALLCENTERCD; }
	public void set_m_kisa_CALLCENTERCD(String value) { m_kisa_CALLCENTERCD = value; }
	private String m_kisa_cancelyn = "";
	public String get_m_kisa_cancelyn() { return m_kisa_cancelyn; }
	public void set_m_kisa_cancelyn(String value) { m_kisa_cancelyn = value; }
	private String m_kisa_cancelyn1 = "";
	public String get_m_kisa_cancelyn1() { return m_kisa_cancelyn1; }
	public void set_m_kisa_cancelyn1(String value) { m_kisa_cancelyn1 = value; }
	private String m_kisa_cardyn = "";
	public String get_m_kisa_cardyn() { return m_kisa_cardyn; }
	public void set_m_kisa_cardyn(String value) { m_kisa_cardyn = value; }
	private String m_KISA_CARGB = "";
	public String get_m_KISA_CARGB() { return m_KISA_CARGB; }
	public void set_m_KISA_CARGB(String value) { m_KISA_CARGB = value; }
	private String m_kisa_degree = "";
	public String get_m_kisa_degree() { return m_kisa_degree; }
	public void set_m_kisa_degree(String value) { m_kisa_degree = value; }
	private String m_kisa_depnonm = "";
	public String get_m_kisa_depnonm() { return m_kisa_depnonm; }
	public void set_m_kisa_depnonm(String value) { m_kisa_depnonm = value; }
	private String m_kisa_distance = "";
	public String get_m_kisa_distance() { return m_kisa_distance; }
	public void set_m_kisa_distance(String value) { m_kisa_distance = value; }
	private String m_kisa_fare = "";
	public String get_m_kisa_fare() { return m_kisa_fare; }
	public void set_m_kisa_fare(String value) { m_kisa_fare = value; }
	private String m_KISA_FEE = "";
	public String get_m_KISA_FEE() { return m_KISA_FEE; }
	public void set_m_KISA_FEE(String value) { m_KISA_FEE = value; }
	private String m_kisa_gongyn = "";
	public String get_m_kisa_gongyn() { return m_kisa_gongyn; }
	public void set_m_kisa_gongyn(String value) { m_kisa_gongyn = value; }
	private String m_kisa_jcnt = "";
	public String get_m_kisa_jcnt() { return m_kisa_jcnt; }
	public void set_m_kisa_jcnt(String value) { m_kisa_jcnt = value; }
	private String m_kisa_jfee = "";
	public String get_m_kisa_jfee() { return m_kisa_jfee; }
	public void set_m_kisa_jfee(String value) { m_kisa_jfee = value; }
	private String m_kisa_jmin = "";
	public String get_m_kisa_jmin() { return m_kisa_jmin; }
	public void set_m_kisa_jmin(String value) { m_kisa_jmin = value; }
	private String m_kisa_jminyn = "";
	public String get_m_kisa_jminyn() { return m_kisa_jminyn; }
	public void set_m_kisa_jminyn(String value) { m_kisa_jminyn = value; }
	private String m_kisa_kcnt = "";
	public String get_m_kisa_kcnt() { return m_kisa_kcnt; }
	public void set_m_kisa_kcnt(String value) { m_kisa_kcnt = value; }
	private String m_kisa_kdepno = "";
	public String get_m_kisa_kdepno() { return m_kisa_kdepno; }
	public void set_m_kisa_kdepno(String value) { m_kisa_kdepno = value; }
	private String m_kisa_kmin = "";
	public String get_m_kisa_kmin() { return m_kisa_kmin; }
	public void set_m_kisa_kmin(String value) { m_kisa_kmin = value; }
	private String m_KISA_MAP = "";
	public String get_m_KISA_MAP() { return m_KISA_MAP; }
	public void set_m_KISA_MAP(String value) { m_KISA_MAP = value; }
	private String m_KISA_ORDER1 = "";
	public void set_m_KISA_ORDER1(String value) { m_KISA_ORDER1 = value; }
	private String m_KISA_ORDER10 = "";
	public void set_m_KISA_ORDER10(String value) { m_KISA_ORDER10 = value; }
	private String m_KISA_ORDER2 = "";
	public void set_m_KISA_ORDER2(String value) { m_KISA_ORDER2 = value; }
	private String m_KISA_ORDER3 = "";
	public void set_m_KISA_ORDER3(String value) { m_KISA_ORDER3 = value; }
	private String m_KISA_ORDER4 = "";
	public void set_m_KISA_ORDER4(String value) { m_KISA_ORDER4 = value; }
	private String m_KISA_ORDER5 = "";
	public void set_m_KISA_ORDER5(String value) { m_KISA_ORDER5 = value; }
	private String m_KISA_ORDER6 = "";
	public void set_m_KISA_ORDER6(String value) { m_KISA_ORDER6 = value; }
	private String m_KISA_ORDER7 = "";
	public void set_m_KISA_ORDER7(String value) { m_KISA_ORDER7 = value; }
	private String m_KISA_ORDER8 = "";
	public void set_m_KISA_ORDER8(String value) { m_KISA_ORDER8 = value; }
	private String m_KISA_ORDER9 = "";
	public void set_m_KISA_ORDER9(String value) { m_KISA_ORDER9 = value; }
	private String m_KISA_ORDERYN = "";
	public String get_m_KISA_ORDERYN() { return m_KISA_ORDERYN; }
	public void set_m_KISA_ORDERYN(String value) { m_KISA_ORDERYN = value; }
	private String m_kisa_resultcde1 = "";
	public void set_m_kisa_resultcde1(String value) { m_kisa_resultcde1 = value; }
	private String m_kisa_resultcde2 = "";
	public void set_m_kisa_resultcde2(String value) { m_kisa_resultcde2 = value; }
	private String m_kisa_resultcde3 = "";
	public void set_m_kisa_resultcde3(String value) { m_kisa_resultcde3 = value; }
	private String m_kisa_resultcde4 = "";
	public void set_m_kisa_resultcde4(String value) { m_kisa_resultcde4 = value; }
	private String m_kisa_resultcdenm1 = "";
	public void set_m_kisa_resultcdenm1(String value) { m_kisa_resultcdenm1 = value; }
	private String m_kisa_resultcdenm2 = "";
	public void set_m_kisa_resultcdenm2(String value) { m_kisa_resultcdenm2 = value; }
	private String m_kisa_resultcdenm3 = "";
	public void set_m_kisa_resultcdenm3(String value) { m_kisa_resultcdenm3 = value; }
	private String m_kisa_resultcdenm4 = "";
	public void set_m_kisa_resultcdenm4(String value) { m_kisa_resultcdenm4 = value; }
	private String m_kisa_resultcds1 = "";
	public void set_m_kisa_resultcds1(String value) { m_kisa_resultcds1 = value; }
	private String m_kisa_resultcds2 = "";
	public void set_m_kisa_resultcds2(String value) { m_kisa_resultcds2 = value; }
	private String m_kisa_resultcds3 = "";
	public void set_m_kisa_resultcds3(String value) { m_kisa_resultcds3 = value; }
	private String m_kisa_resultcds4 = "";
	public void set_m_kisa_resultcds4(String value) { m_kisa_resultcds4 = value; }
	private String m_kisa_resultcdsnm1 = "";
	public void set_m_kisa_resultcdsnm1(String value) { m_kisa_resultcdsnm1 = value; }
	private String m_kisa_resultcdsnm2 = "";
	public void set_m_kisa_resultcdsnm2(String value) { m_kisa_resultcdsnm2 = value; }
	private String m_kisa_resultcdsnm3 = "";
	public void set_m_kisa_resultcdsnm3(String value) { m_kisa_resultcdsnm3 = value; }
	private String m_kisa_resultcdsnm4 = "";
	public void set_m_kisa_resultcdsnm4(String value) { m_kisa_resultcdsnm4 = value; }
	private String m_kisa_second = "";
	public String get_m_kisa_second() { return m_kisa_second; }
	public void set_m_kisa_second(String value) { m_kisa_second = value; }
	private String m_kisa_sendyn = "";
	public void set_m_kisa_sendyn(String value) { m_kisa_sendyn = value; }
	private String m_KISA_TCH = "";
	public String get_m_KISA_TCH() { return m_KISA_TCH; }
	public void set_m_KISA_TCH(String value) { m_KISA_TCH = value; }
	private String m_KISAORDERVIEW_YN = "";
	public void set_m_KISAORDERVIEW_YN(String value) { m_KISAORDERVIEW_YN = value; }
	private String m_limit_amt = "";
	public String get_m_limit_amt() { return m_limit_amt; }
	public void set_m_limit_amt(String value) { m_limit_amt = value; }
	private String m_map_gbn = "";
	public String get_m_map_gbn() { return m_map_gbn; }
	public void set_m_map_gbn(String value) { m_map_gbn = value; }
	private String m_min = "";
	public String get_m_min() { return m_min; }
	public void set_m_min(String value) { m_min = value; }
	private String m_ORDER_ADDFEE = "";
	public String get_m_ORDER_ADDFEE() { return m_ORDER_ADDFEE; }
	public void set_m_ORDER_ADDFEE(String value) { m_ORDER_ADDFEE = value; }
	private String m_ORDER_BIGO = "";
	public String get_m_ORDER_BIGO() { return m_ORDER_BIGO; }
	public void set_m_ORDER_BIGO(String value) { m_ORDER_BIGO = value; }
	private String m_order_jcnt = "";
	public String get_m_order_jcnt() { return m_order_jcnt; }
	public void set_m_order_jcnt(String value) { m_order_jcnt = value; }
	private String m_order_kcnt = "";
	public String get_m_order_kcnt() { return m_order_kcnt; }
	public void set_m_order_kcnt(String value) { m_order_kcnt = value; }
	private String m_ORDER_MILE = "";
	public String get_m_ORDER_MILE() { return m_ORDER_MILE; }
	public void set_m_ORDER_MILE(String value) { m_ORDER_MILE = value; }
	private String m_ORDER_RATE = "";
	public String get_m_ORDER_RATE() { return m_ORDER_RATE; }
	public void set_m_ORDER_RATE(String value) { m_ORDER_RATE = value; }
	private String m_ORDER_TFEE = "";
	public String get_m_ORDER_TFEE() { return m_ORDER_TFEE; }
	public void set_m_ORDER_TFEE(String value) { m_ORDER_TFEE = value; }
	private String m_order_time = "";
	public String get_m_order_time() { return m_order_time; }
	public void set_m_order_time(String value) { m_order_time = value; }
	private String m_order_totfee = "";
	public String get_m_order_totfee() { return m_order_totfee; }
	public void set_m_order_totfee(String value) { m_order_totfee = value; }
	private String m_orderclose = "";
	public String get_m_orderclose() { return m_orderclose; }
	public void set_m_orderclose(String value) { m_orderclose = value; }
	private String m_orderinqgbn = "";
	public String get_m_orderinqgbn() { return m_orderinqgbn; }
	public void set_m_orderinqgbn(String value) { m_orderinqgbn = value; }
	private String m_orderno = "";
	public void set_m_orderno(String value) { m_orderno = value; }
	private String m_pick_time = "";
	public String get_m_pick_time() { return m_pick_time; }
	public void set_m_pick_time(String value) { m_pick_time = value; }
	private String m_REQ_TIME = "";
	public String get_m_REQ_TIME() { return m_REQ_TIME; }
	public void set_m_REQ_TIME(String value) { m_REQ_TIME = value; }
	private String m_s_f_orderyn = "";
	public String get_m_s_f_orderyn() { return m_s_f_orderyn; }
	public void set_m_s_f_orderyn(String value) { m_s_f_orderyn = value; }
	private String m_save_kisaamt = "";
	public String get_m_save_kisaamt() { return m_save_kisaamt; }
	public void set_m_save_kisaamt(String value) { m_save_kisaamt = value; }
	private String m_select_time = "";
	public String get_m_select_time() { return m_select_time; }
	public void set_m_select_time(String value) { m_select_time = value; }
	private String m_SIGN = "";
	public void set_m_SIGN(String value) { m_SIGN = value; }
	private String m_ss_msg = "";
	public String get_m_ss_msg() { return m_ss_msg; }
	public void set_m_ss_msg(String value) { m_ss_msg = value; }
	/**
	 * m_Status and my_status are separate fields despite similar names. Setting one leaves the
	 * other unchanged.
	 */
	private String m_Status = "";
	public String get_m_Status() { return m_Status; }
	public void set_m_Status(String value) { m_Status = value; }
	private int m_textheight;
	public void set_m_textheight(int value) { m_textheight = value; }
	private String m_tid = "";
	public String get_m_tid() { return m_tid; }
	public void set_m_tid(String value) { m_tid = value; }
	private String m_ttl = "";
	public String get_m_ttl() { return m_ttl; }
	public void set_m_ttl(String value) { m_ttl = value; }
	private String m_zoom = "";
	public String get_m_zoom() { return m_zoom; }
	public void set_m_zoom(String value) { m_zoom = value; }
	private String my_addr = "";
	public String get_my_addr() { return my_addr; }
	public void set_my_addr(String value) { my_addr = value; }
	private String my_addrcode = "";
	public void set_my_addrcode(String value) { my_addrcode = value; }
	private String my_brannm = "";
	public String get_my_brannm() { return my_brannm; }
	public void set_my_brannm(String value) { my_brannm = value; }
	private String my_kisa_jobgb = "";
	public String get_my_kisa_jobgb() { return my_kisa_jobgb; }
	public void set_my_kisa_jobgb(String value) { my_kisa_jobgb = value; }
	/**
	 * my_lat and my_lng, like the g_ and s_ pairs, are updated by two calls. A reader that needs a
	 * consistent position should read both only after both have been set.
	 */
	private String my_lat = "";
	public String get_my_lat() { return my_lat; }
	public void set_my_lat(String value) { my_lat = value; }
	private String my_lng = "";
	public String get_my_lng() { return my_lng; }
	public void set_my_lng(String value) { my_lng = value; }
	private String my_seq = "";
	public String get_my_seq() { return my_seq; }
	public void set_my_seq(String value) { my_seq = value; }
	private String my_status = "";
	public void set_my_status(String value) { my_status = value; }
	private String my_voice1 = "";
	public void set_my_voice1(String value) { my_voice1 = value; }
	private String my_voice2 = "";
	public String get_my_voice2() { return my_voice2; }
	public void set_my_voice2(String value) { my_voice2 = value; }
	private String my_voice3 = "";
	public void set_my_voice3(String value) { my_voice3 = value; }
	private String p_cust_addr2 = "";
	public String get_p_cust_addr2() { return p_cust_addr2; }
	public void set_p_cust_addr2(String value) { p_cust_addr2 = value; }
	private String s_lat = "";
	public String get_s_lat() { return s_lat; }
	public void set_s_lat(String value) { s_lat = value; }
	private String s_lng = "";
	public String get_s_lng() { return s_lng; }
	public void set_s_lng(String value) { s_lng = value; }
	/**
	 * v_ddos is the only String that starts non-empty, so a read before any set returns "1".
	 * set_v_ddos stores whatever it is given. After set_v_ddos("") the "1" start value is gone
	 * until the process starts again.
	 */
	private String v_ddos = "1";
	public String get_v_ddos() { return v_ddos; }
	public void set_v_ddos(String value) { v_ddos = value; }
	/**
	 * The v_f_ fields come in two numbered sets (cnt1, stime1, etime1 and cnt2, stime2, etime2).
	 * Each set is independent, and nothing here checks that a start time comes before its end
	 * time.
	 */
	private String v_f_cnt1 = "";
	public String get_v_f_cnt1() { return v_f_cnt1; }
	public void set_v_f_cnt1(String value) { v_f_cnt1 = value; }
	private String v_f_cnt2 = "";
	public String get_v_f_cnt2() { return v_f_cnt2; }
	public void set_v_f_cnt2(String value) { v_f_cnt2 = value; }
	private String v_f_etime1 = "";
	public String get_v_f_etime1() { return v_f_etime1; }
	public void set_v_f_etime1(String value) { v_f_etime1 = value; }
	private String v_f_etime2 = "";
	public String get_v_f_etime2() { return v_f_etime2; }
	public void set_v_f_etime2(String value) { v_f_etime2 = value; }
	private String v_f_stime1 = "";
	public String get_v_f_stime1() { return v_f_stime1; }
	public void set_v_f_stime1(String value) { v_f_stime1 = value; }
	private String v_f_stime2 = "";
	public String get_v_f_stime2() { return v_f_stime2; }
	public void set_v_f_stime2(String value) { v_f_stime2 = value; }
	private String v_gbn = "";
	public String get_v_gbn() { return v_gbn; }
	public void set_v_gbn(String value) { v_gbn = value; }
	private String v_pressgbn = "";
	public String get_v_pressgbn() { return v_pressgbn; }
	public void set_v_pressgbn(String value) { v_pressgbn = value; }
	private String v_seq = "";
	public String get_v_seq() { return v_seq; }
	public void set_v_seq(String value) { v_seq = value; }
	/**
	 * v_url has no setter, so it keeps this value for the life of the process. The base ends with
	 * a slash, so "metro/x" joins as base + "metro/x". A path written with a leading slash would
	 * produce a double slash.
	 */
	private String v_url = "https://www.delivery.example/admin/";
	public String get_v_url() { return v_url; }
	/**
	 * Like v_url, v_urlb has no setter and stays fixed. Switching servers therefore happens only
	 * through v_ddos, by choosing which of the two getters to call.
	 */
	private String v_urlb = "https://www.delivery.example/admin/";
	public String get_v_urlb() { return v_urlb; }
	/**
	 * v_version starts as "". A reader comparing versions must treat empty as "not yet set" rather
	 * than as a version string.
	 */
	private String v_version = "";
	public String get_v_version() { return v_version; }
	public void set_v_version(String value) { v_version = value; }
	private String vorder_gbn = "";
	public void set_vorder_gbn(String value) { vorder_gbn = value; }
}
