/*
 * Stand-in for the app's server (the delivery office's backend, which cannot be had here).
 * It keeps riders, branches, orders, notices, balances and withdrawals in memory, loaded from
 * stubs/data.json, and answers every endpoint the app calls from that state, changing it the way
 * the endpoint's name and its callers in the app imply. Every value is sent as a JSON string.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class Backend {
	/** Internal keys start with "_" and are never sent. */
	private static final String ORDERED = "_ordered", SELECTED = "_selected", DECLINED = "_declined", SEEN = "_seen";

	private final Path dataFile;
	private final Map<String, Map<String, String>> riders = new LinkedHashMap<>();
	private final Map<String, Map<String, String>> branches = new LinkedHashMap<>();
	private final Map<String, Map<String, String>> orders = new LinkedHashMap<>();
	private final List<Map<String, String>> notices = new ArrayList<>();
	private final List<Map<String, String>> storeNotices = new ArrayList<>();
	/** Withdrawal requests and extra card payments, in the order they came. */
	public final List<Map<String, String>> withdrawals = new ArrayList<>();
	public final List<Map<String, String>> extraPayments = new ArrayList<>();
	/** Signature PNGs by order seq. */
	public final Map<String, byte[]> signatures = new LinkedHashMap<>();
	/** Endpoints that are down: the connection closes with no answer, as when the network fails. */
	public final java.util.Set<String> down = java.util.concurrent.ConcurrentHashMap.newKeySet();
	/** Told the branch code of every order that changes (the socket.io "login" push). */
	private Consumer<String> push = code -> { };

	public Backend(Path dataFile) throws IOException {
		this.dataFile = dataFile;
		reset();
	}

	public void setPush(Consumer<String> push) {
		this.push = push;
	}

	/** Loads the data file again, dropping every change made since. */
	public synchronized void reset() throws IOException {
		JsonObject data = JsonParser.parseString(Files.readString(dataFile, StandardCharsets.UTF_8)).getAsJsonObject();
		riders.clear(); branches.clear(); orders.clear(); notices.clear(); storeNotices.clear();
		withdrawals.clear(); extraPayments.clear(); signatures.clear(); down.clear();
		Map<String, String> riderDefaults = map(data.getAsJsonObject("riderDefaults"));
		for (JsonElement e : data.getAsJsonArray("riders")) {
			Map<String, String> r = new LinkedHashMap<>(riderDefaults);
			r.putAll(map(e.getAsJsonObject()));
			riders.put(r.get("f_seq"), r);
		}
		for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("branches").entrySet()) {
			branches.put(e.getKey(), map(e.getValue().getAsJsonObject()));
		}
		Map<String, String> orderDefaults = map(data.getAsJsonObject("orderDefaults"));
		long now = System.currentTimeMillis();
		for (JsonElement e : data.getAsJsonArray("orders")) {
			Map<String, String> o = new LinkedHashMap<>(orderDefaults);
			o.putAll(map(e.getAsJsonObject()));
			long ordered = now - 60000L * Long.parseLong(o.remove("_age"));
			o.put(ORDERED, String.valueOf(ordered));
			o.put(DECLINED, "");
			o.put("F_ORDER_TIME", hhmm(ordered));
			o.put("F_ORDER_DTE", new SimpleDateFormat("yyyyMMdd").format(new Date(ordered)));
			if (!o.get("F_KISA_SEQ").isEmpty() && !o.get("F_STATUS").equals("01")) {
				o.put(SELECTED, String.valueOf(ordered + 60000));
				o.put("F_SELECT_TIME", hhmm(ordered + 60000));
			}
			orders.put(o.get("f_seq"), o);
		}
		for (JsonElement e : data.getAsJsonArray("notices")) notices.add(map(e.getAsJsonObject()));
		for (JsonElement e : data.getAsJsonArray("storeNotices")) storeNotices.add(map(e.getAsJsonObject()));
	}

	/** One order's state itself, to look at it or to prepare it from outside. */
	public synchronized Map<String, String> order(String seq) {
		return orders.get(seq);
	}

	/** One rider's state itself, to look at it or to prepare it from outside. */
	public synchronized Map<String, String> rider(String seq) {
		return riders.get(seq);
	}

	/**
	 * Answers one request: the endpoint is the last part of the path, the parameters come from
	 * the query string or the form. Returns null for a path the server does not know.
	 */
	public synchronized String handle(String endpoint, Map<String, String> p) {
		switch (endpoint) {
			case "cericheck.asp": return cericheck(p.getOrDefault("PhoneNumber", ""));
			case "worksaveout.asp": return workSaveOut(p.getOrDefault("PhoneNumber", ""));
			case "delvsearch0508N2N.asp": return openOrders(p);
			case "delvsearch0815.asp": return myOrders(p.get("my_seq"), "03", "04");
			case "delvsearch_endn.asp": return myOrders(p.get("my_seq"), "16");
			case "delvsearchbot.asp": return counters(p.get("meq"));
			case "seqsearch0728.asp": return offer(p.get("f_seq"), p.get("my_seq"));
			case "delvsave1_0616.asp":
			case "delvsave1_0628.asp": return accept(p.get("f_seq"), p.get("my_seq"));
			case "delvsave1_0628c.asp": return decline(p.get("f_seq"), p.get("my_seq"));
			case "seqsearchnew1n.asp": return detail(p.get("f_seq"), p.get("my_seq"));
			case "delvsave_new.asp": return pickupOrCancel(p.get("f_seq"), p.get("f_gbn"), p.get("my_seq"));
			case "delvcancel_chk.asp": return cancelCheck(p.get("f_seq"));
			case "delvsave.asp":
			case "delvsave.php": return complete(p.get("f_seq"), p.get("my_seq"));
			case "delvsave_cancel.asp": return cancelSeen(p.get("f_seq"), p.get("my_seq"));
			case "delvsave_foodn.asp": return foodAmount(p.get("seq"), p.getOrDefault("f_amt1", ""), p.getOrDefault("f_mon", "0"));
			case "mymap.asp": return otherOrdersOnMap(p.get("f_seq"), p.get("my_seq"));
			case "delvsave_cardpayn.asp": return cardResult(p, false);
			case "delvsave_cardpayaddn.asp": return cardResult(p, true);
			case "kisaamt.asp": return balance(p.get("my_seq"));
			case "cashcheck.asp": return cashCheck(p.get("f_seq"));
			case "cactransmitschdow.asp":
			case "cashout.asp":
			case "easypay_kisareq1.asp":
			case "cactransmitschnew.asp":
			case "easypay_kisareq.asp": return withdraw(endpoint, p.get("s_seq"), p.getOrDefault("s_amt", ""));
			case "kisalist.asp": return riderList(p.getOrDefault("s1", ""), p.getOrDefault("str", ""), p.get("seq"));
			case "delvsave_kisachg.asp": return transfer(p.get("seq"), p.get("my_seq"), p.get("s_kisa"));
			case "kongInq.asp": return notice(p);
			case "kongInqs.asp": return storeNotice(p.get("my_seq"));
			default: return null;
		}
	}

	/** Stores an uploaded signature with the order the file is named after ("<seq>.png"). */
	public synchronized String signature(String fileName, byte[] png) {
		String name = fileName.substring(fileName.lastIndexOf('/') + 1).replaceFirst("\\.png$", "");
		if (!orders.containsKey(name)) return "X";
		signatures.put(name, png);
		orders.get(name).put("F_SIGNTEST", "Y");
		return "OK";
	}

	// ---- riders and work ----

	private Map<String, String> riderByPhone(String phone) {
		for (Map<String, String> r : riders.values()) {
			if (r.get("F_KISA_HPNO").equals(phone)) return r;
		}
		return null;
	}

	private String cericheck(String phone) {
		Map<String, String> r = riderByPhone(phone);
		if (r == null) return "[]";
		Map<String, String> row = visible(r);
		row.putAll(counts(r.get("f_seq")));
		row.put("f_bran_compnm", branch(r).get("compnm"));
		row.put("bran_telno", branch(r).get("telno"));
		row.put("CALLCENTERCD", branch(r).get("callcenter"));
		return array(row);
	}

	private String workSaveOut(String phone) {
		Map<String, String> r = riderByPhone(phone);
		if (r == null) return "[]";
		r.put("F_KISA_STATUS", "3");
		return array(row("F_KISA_STATUS", "3"));
	}

	private Map<String, String> branch(Map<String, String> withBranch) {
		return branches.get(withBranch.getOrDefault("f_bran_cd", withBranch.get("F_BRAN_CD")));
	}

	/** The rider's dispatched, completed and waiting figures, under every name the lists use. */
	private Map<String, String> counts(String riderSeq) {
		int dispatched = 0, done = 0;
		long oldest = Long.MAX_VALUE;
		for (Map<String, String> o : orders.values()) {
			if (!o.get("F_KISA_SEQ").equals(riderSeq)) continue;
			String s = o.get("F_STATUS");
			if (s.equals("03") || s.equals("04")) {
				dispatched++;
				oldest = Math.min(oldest, Long.parseLong(o.getOrDefault(SELECTED, o.get(ORDERED))));
			}
			if (s.equals("16")) done++;
		}
		String delay = String.valueOf(oldest == Long.MAX_VALUE ? 0 : minutesSince(oldest));
		return row("v_f_baechacnt", String.valueOf(dispatched), "f_baechacnt", String.valueOf(dispatched),
				"KISA_bcnt", String.valueOf(dispatched), "v_f_delaytime", delay, "f_delaytime", delay,
				"F_KISA_CNT1", String.valueOf(done), "v_F_KISA_CNT1", String.valueOf(done));
	}

	// ---- order lists ----

	/** One order as a list row for this rider. */
	private Map<String, String> listRow(Map<String, String> o, Map<String, String> r) {
		Map<String, String> row = visible(o);
		row.putAll(counts(r.get("f_seq")));
		row.put("f_kisa_seq", o.get("F_KISA_SEQ"));
		row.put("F_BRAN_GBN", o.get("F_BRAN_CD").equals(r.get("f_bran_cd")) ? "0" : "1");
		row.put("f_min", o.get("F_REQ_TIME") + "/" + minutesSince(Long.parseLong(o.get(ORDERED))));
		row.put("f_min1", o.get("F_ORDER_TIME"));
		row.put("F_DIS", String.format("%.1fkm", distanceKm(r, o)));
		row.put("f_addr", o.get("F_CUST_ADDR1"));
		row.put("f_kisa_amt", r.get("f_kisa_amt"));
		row.put("f_orderyncnt", r.get("f_orderyncnt"));
		row.put("F_KISA_JMINYN", r.get("F_KISA_JMINYN"));
		row.put("k_seq", r.get("f_seq"));
		return row;
	}

	private String openOrders(Map<String, String> p) {
		Map<String, String> r = riders.get(p.get("meq"));
		if (r == null) return "[]";
		remember(r, p.get("a1"), p.get("a2"));
		String call = branch(r).get("callcenter");
		double maxKm = leadingNumber(p.getOrDefault("a", ""));
		double minFare = leadingNumber(p.getOrDefault("b", ""));
		String igbn = p.getOrDefault("igbn", "");
		long waitMs = (long) leadingNumber(p.getOrDefault("sec", ""));
		long now = System.currentTimeMillis();
		List<Map<String, String>> rows = new ArrayList<>();
		for (Map<String, String> o : orders.values()) {
			if (!o.get("F_STATUS").equals("01")) continue;
			boolean mine = o.get("F_KISA_SEQ").equals(r.get("f_seq"));
			if (!mine && !o.get("F_KISA_SEQ").isEmpty()) continue;
			if (!branches.get(o.get("F_BRAN_CD")).get("callcenter").equals(call)) continue;
			boolean own = o.get("F_BRAN_CD").equals(r.get("f_bran_cd"));
			if (igbn.equals("1") && !own || igbn.equals("2") && own) continue;
			if (maxKm > 0 && distanceKm(r, o) > maxKm) continue;
			if (minFare > 0 && Long.parseLong(o.get("F_ORDER_TOTFEE")) < minFare) continue;
			if (!mine && now - Long.parseLong(o.get(ORDERED)) < waitMs) continue;
			rows.add(listRow(o, r));
		}
		Comparator<Map<String, String>> byTime = Comparator.comparing(row -> Long.parseLong(orders.get(row.get("f_seq")).get(ORDERED)));
		Comparator<Map<String, String>> byDistance = Comparator.comparing(row -> distanceKm(r, orders.get(row.get("f_seq"))));
		Comparator<Map<String, String>> ownFirst = Comparator.comparing(row -> !row.get("F_BRAN_GBN").equals("0"));
		switch (p.getOrDefault("bs", "")) {
			case "1": rows.sort(byDistance); break;
			case "3": rows.sort(ownFirst.thenComparing(byTime)); break;
			case "4": rows.sort(ownFirst.thenComparing(byDistance)); break;
			default: rows.sort(byTime);
		}
		return array(rows);
	}

	private String myOrders(String riderSeq, String... statuses) {
		Map<String, String> r = riders.get(riderSeq);
		if (r == null) return "[]";
		List<Map<String, String>> rows = new ArrayList<>();
		for (Map<String, String> o : orders.values()) {
			if (!o.get("F_KISA_SEQ").equals(riderSeq)) continue;
			for (String s : statuses) {
				if (o.get("F_STATUS").equals(s)) rows.add(listRow(o, r));
			}
		}
		return array(rows);
	}

	private String counters(String riderSeq) {
		Map<String, String> r = riders.get(riderSeq);
		if (r == null) return "[]";
		Map<String, String> row = row("f_orderyncnt", r.get("f_orderyncnt"));
		row.putAll(counts(riderSeq));
		return array(row);
	}

	// ---- one order ----

	private String offer(String seq, String riderSeq) {
		Map<String, String> o = orders.get(seq), r = riders.get(riderSeq);
		if (o == null || r == null) return "[]";
		Map<String, String> row = visible(o);
		row.putAll(counts(riderSeq));
		if (!o.get("F_STATUS").equals("01") || !o.get("F_KISA_SEQ").isEmpty() && !o.get("F_KISA_SEQ").equals(riderSeq)) {
			row.put("F_STATUS", "");
		}
		row.put("curhh", new SimpleDateFormat("HH").format(new Date()));
		row.put("branamt", branch(o).get("bran_amt"));
		row.put("f_durtime", String.valueOf(minutesSince(Long.parseLong(o.get(ORDERED)))));
		return array(row);
	}

	private String detail(String seq, String riderSeq) {
		Map<String, String> o = orders.get(seq), r = riders.get(riderSeq);
		if (o == null || r == null || !o.get("F_KISA_SEQ").equals(riderSeq) || o.get("F_STATUS").equals("99")) return "[]";
		Map<String, String> row = visible(o);
		for (String k : new String[] {"F_DAY_CANCELCNT", "F_DAY_CANCELCNTR", "F_CANCEL_CNT", "F_CANCEL_CNT1", "F_CANCEL_CNT2",
				"F_CANCEL_SCNT", "F_CANCEL_SCNT1", "F_CANCEL_SCNT2"}) {
			row.put(k, r.get(k));
		}
		row.put("bran_telno", branch(o).get("telno"));
		row.put("f_min", String.valueOf(minutesSince(Long.parseLong(o.get(ORDERED)))));
		return array(row);
	}

	private String otherOrdersOnMap(String seq, String riderSeq) {
		List<Map<String, String>> rows = new ArrayList<>();
		for (Map<String, String> o : orders.values()) {
			String s = o.get("F_STATUS");
			if (o.get("F_KISA_SEQ").equals(riderSeq) && !o.get("f_seq").equals(seq) && (s.equals("03") || s.equals("04"))) {
				rows.add(row("F_LAT", o.get("F_LAT"), "F_LNG", o.get("F_LNG"), "g_LAT", o.get("g_LAT"), "g_LNG", o.get("g_LNG"),
						"F_CUST_COMPNM", o.get("F_CUST_COMPNM"), "F_CUST_ADDR2", o.get("F_CUST_ADDR2")));
			}
		}
		return array(rows);
	}

	// ---- order actions ----

	private String accept(String seq, String riderSeq) {
		Map<String, String> o = orders.get(seq);
		boolean free = o != null && riders.containsKey(riderSeq) && o.get("F_STATUS").equals("01")
				&& (o.get("F_KISA_SEQ").isEmpty() || o.get("F_KISA_SEQ").equals(riderSeq));
		if (!free) return array(row("gbn", "N"));
		long now = System.currentTimeMillis();
		o.put("F_KISA_SEQ", riderSeq);
		o.put("F_STATUS", "03");
		o.put(SELECTED, String.valueOf(now));
		o.put("F_SELECT_TIME", hhmm(now));
		changed(o);
		return array(row("gbn", "Y"));
	}

	private String decline(String seq, String riderSeq) {
		Map<String, String> o = orders.get(seq);
		if (o != null && o.get("F_STATUS").equals("01")) {
			if (o.get("F_KISA_SEQ").equals(riderSeq)) {
				o.put("F_KISA_SEQ", "");
				o.put("order_gbn", "");
			}
			o.put(DECLINED, o.get(DECLINED) + "," + riderSeq);
			changed(o);
		}
		return "[]";
	}

	private boolean isRiders(Map<String, String> o, String riderSeq) {
		return o != null && o.get("F_KISA_SEQ").equals(riderSeq);
	}

	private String pickupOrCancel(String seq, String gbn, String riderSeq) {
		Map<String, String> o = orders.get(seq);
		if (!isRiders(o, riderSeq)) return "[]";
		long now = System.currentTimeMillis();
		if ("3".equals(gbn) && o.get("F_STATUS").equals("03")) {
			o.put("F_STATUS", "04");
			o.put("F_PICK_TIME", hhmm(now));
		} else if ("1".equals(gbn) && o.get("F_STATUS").equals("03")) {
			o.put("F_STATUS", "01");
			o.put("F_KISA_SEQ", "");
			o.put("order_gbn", "");
			o.put("F_SELECT_TIME", "");
			o.remove(SELECTED);
			Map<String, String> r = riders.get(riderSeq);
			increment(r, "F_DAY_CANCELCNTR");
			int hour = Integer.parseInt(new SimpleDateFormat("HH").format(new Date(now)));
			increment(r, hour < 11 ? "F_CANCEL_SCNT" : hour < 17 ? "F_CANCEL_SCNT1" : "F_CANCEL_SCNT2");
		} else {
			return "[]";
		}
		changed(o);
		return array(row("F_STATUS", o.get("F_STATUS")));
	}

	/** A row when more than a minute has gone by since the order was assigned: too late to cancel. */
	private String cancelCheck(String seq) {
		Map<String, String> o = orders.get(seq);
		if (o == null || !o.containsKey(SELECTED)) return "[]";
		long selected = Long.parseLong(o.get(SELECTED));
		return System.currentTimeMillis() - selected > 60000 ? array(row("F_SELECT_TIME", o.get("F_SELECT_TIME"))) : "[]";
	}

	/** Delivered: the order ends and its rider fee comes off the rider's balance. */
	private String complete(String seq, String riderSeq) {
		Map<String, String> o = orders.get(seq);
		if (!isRiders(o, riderSeq) || !(o.get("F_STATUS").equals("03") || o.get("F_STATUS").equals("04"))) return "[]";
		o.put("F_STATUS", "16");
		o.put("F_END_TIME", hhmm(System.currentTimeMillis()));
		Map<String, String> r = riders.get(riderSeq);
		r.put("f_kisa_amt", String.valueOf(Long.parseLong(r.get("f_kisa_amt")) - Long.parseLong(o.get("F_KISA_FEE"))));
		changed(o);
		return array(row("F_STATUS", "16"));
	}

	/** The rider has seen that the office cancelled the order ("99"): it is no longer tied to them. */
	private String cancelSeen(String seq, String riderSeq) {
		Map<String, String> o = orders.get(seq);
		if (isRiders(o, riderSeq) && o.get("F_STATUS").equals("99")) {
			o.put("F_KISA_SEQ", "");
			changed(o);
		}
		return "[]";
	}

	private String foodAmount(String seq, String amount, String months) {
		Map<String, String> o = orders.get(seq);
		if (o == null) return "";
		o.put("F_FOOD_AMT", amount.trim());
		o.put("f_mon", months);
		changed(o);
		return "OK";
	}

	private String cardResult(Map<String, String> p, boolean extra) {
		Map<String, String> o = orders.get(p.get("f_seq"));
		if (o == null) return "[]";
		if (extra) {
			Map<String, String> pay = new LinkedHashMap<>(p);
			extraPayments.add(pay);
			return array(row("result", "Y"));
		}
		if ("010".equals(p.get("str8"))) {
			o.put("ok_num", p.getOrDefault("num", ""));
			o.put("authDate", p.getOrDefault("dte", ""));
			o.put("pay8023", p.getOrDefault("pay8", ""));
			o.put("F_CARD_NM", p.getOrDefault("card", ""));
			o.put("ok_numdow", p.getOrDefault("dapprnum", ""));
			o.put("str8022", "010");
		} else if ("020".equals(p.get("str8"))) {
			o.put("ok_num", "");
			o.put("authDate", "");
			o.put("pay8023", "");
			o.put("ok_numdow", "");
			o.put("str8022", "020");
		}
		changed(o);
		return array(row("result", "Y"));
	}

	private String transfer(String seq, String riderSeq, String toRider) {
		Map<String, String> o = orders.get(seq);
		if (isRiders(o, riderSeq) && riders.containsKey(toRider)) {
			o.put("F_KISA_SEQ", toRider);
			changed(o);
		}
		return "[]";
	}

	// ---- money ----

	private String balance(String riderSeq) {
		Map<String, String> r = riders.get(riderSeq);
		if (r == null) return "[]";
		return array(row("f_kisa_amt", r.get("f_kisa_amt"), "bonsacd", r.get("BONSACD"), "f_bran_amt", branch(r).get("bran_amt"),
				"F_KISA_LIMITAMT", r.get("F_KISA_LIMITAMT")));
	}

	private String cashCheck(String riderSeq) {
		Map<String, String> r = riders.get(riderSeq);
		if (r == null) return "[]";
		return array(row("F_KISA_OUTREQ", r.get("F_KISA_OUTREQ"), "f_bran_amt", branch(r).get("bran_amt"),
				"F_KISA_LIMITAMT", r.get("F_KISA_LIMITAMT")));
	}

	/** A withdrawal: refused ("X") past the balance, else the balance goes down by the amount. */
	private String withdraw(String endpoint, String riderSeq, String amount) {
		Map<String, String> r = riders.get(riderSeq);
		if (r == null || !amount.matches("\\d+")) return "X";
		long amt = Long.parseLong(amount), balance = Long.parseLong(r.get("f_kisa_amt"));
		if (amt < 1 || amt > balance || !"1".equals(r.get("F_KISA_OUTREQ"))) return "X";
		r.put("f_kisa_amt", String.valueOf(balance - amt));
		Map<String, String> bran = branch(r);
		bran.put("bran_amt", String.valueOf(Long.parseLong(bran.get("bran_amt")) - amt));
		withdrawals.add(row("rider", riderSeq, "amount", amount, "via", endpoint));
		return "OK";
	}

	// ---- riders of a branch ----

	private String riderList(String name, String workStatus, String riderSeq) {
		Map<String, String> me = riders.get(riderSeq);
		if (me == null) return "[]";
		List<Map<String, String>> rows = new ArrayList<>();
		for (Map<String, String> r : riders.values()) {
			if (r == me || !r.get("f_bran_cd").equals(me.get("f_bran_cd"))) continue;
			if (!workStatus.isEmpty() && !r.get("F_KISA_STATUS").equals(workStatus)) continue;
			if (!r.get("F_KISA_NM").contains(name)) continue;
			rows.add(row("F_SEQ", r.get("f_seq"), "F_KISA_NM", r.get("F_KISA_NM"), "F_KISA_HPNO", r.get("F_KISA_HPNO"),
					"F_KISA_BUN", r.get("F_KISA_BUN"), "F_KISA_AMT", r.get("f_kisa_amt")));
		}
		return array(rows);
	}

	// ---- notices ----

	private Map<String, String> firstUnseen(List<Map<String, String>> list, String riderSeq) {
		for (Map<String, String> n : list) {
			if (n.get("rider").equals(riderSeq) && !n.containsKey(SEEN)) {
				n.put(SEEN, "Y");
				return n;
			}
		}
		return null;
	}

	private String notice(Map<String, String> p) {
		Map<String, String> r = riders.get(p.get("my_seq"));
		if (r == null) return array(row("f_seq", "X"));
		remember(r, p.get("a1"), p.get("a2"));
		Map<String, String> n = firstUnseen(notices, r.get("f_seq"));
		return array(n == null ? row("f_seq", "X") : row("f_seq", n.get("seq"), "f_bigo", n.get("bigo")));
	}

	private String storeNotice(String riderSeq) {
		Map<String, String> r = riders.get(riderSeq);
		if (r == null) return "[]";
		Map<String, String> n = firstUnseen(storeNotices, riderSeq);
		return array(n == null ? row("f_kisa_amt", r.get("f_kisa_amt"), "f_seq", "X")
				: row("f_kisa_amt", r.get("f_kisa_amt"), "f_seq", n.get("seq"), "f_content", n.get("content")));
	}

	// ---- helpers ----

	private void changed(Map<String, String> order) {
		push.accept(order.get("F_BRAN_CD"));
	}

	private static void increment(Map<String, String> m, String key) {
		m.put(key, String.valueOf(Long.parseLong(m.get(key)) + 1));
	}

	/** Keeps the rider's last position when the app sends one ("0" means it has none). */
	private static void remember(Map<String, String> r, String lat, String lng) {
		if (lat != null && lng != null && leadingNumber(lat) > 0 && leadingNumber(lng) > 0) {
			r.put("lat", lat);
			r.put("lng", lng);
		}
	}

	private static double distanceKm(Map<String, String> r, Map<String, String> o) {
		double la1 = Math.toRadians(Double.parseDouble(r.get("lat"))), lo1 = Math.toRadians(Double.parseDouble(r.get("lng")));
		double la2 = Math.toRadians(Double.parseDouble(o.get("F_LAT"))), lo2 = Math.toRadians(Double.parseDouble(o.get("F_LNG")));
		double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin((lo2 - lo1) / 2), 2);
		return 6371.0 * 2 * Math.asin(Math.sqrt(h));
	}

	/** The number a value starts with ("3km" is 3), or 0 when it starts with none. */
	private static double leadingNumber(String value) {
		String digits = value.replaceFirst("^([0-9]+(\\.[0-9]+)?).*$", "$1");
		return digits.matches("[0-9]+(\\.[0-9]+)?") ? Double.parseDouble(digits) : 0;
	}

	private static long minutesSince(long millis) {
		return Math.max(0, (System.currentTimeMillis() - millis) / 60000);
	}

	private static String hhmm(long millis) {
		return new SimpleDateFormat("HH:mm").format(new Date(millis));
	}

	private static Map<String, String> visible(Map<String, String> m) {
		Map<String, String> row = new LinkedHashMap<>();
		m.forEach((k, v) -> { if (!k.startsWith("_")) row.put(k, v); });
		return row;
	}

	private static Map<String, String> row(String... kv) {
		Map<String, String> row = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2) row.put(kv[i], kv[i + 1]);
		return row;
	}

	private static Map<String, String> map(JsonObject o) {
		Map<String, String> m = new LinkedHashMap<>();
		o.entrySet().forEach(e -> m.put(e.getKey(), e.getValue().getAsString()));
		return m;
	}

	private static String array(Map<String, String> row) {
		return array(List.of(row));
	}

	private static String array(List<Map<String, String>> rows) {
		JsonArray a = new JsonArray();
		for (Map<String, String> row : rows) a.add(new Gson().toJsonTree(row));
		return a.toString();
	}
}
