package com.jalsaro.baegopa;

/** The rider chosen in Mykisa's list (Mykisa.s_kisanm, s_kisa), to send savings to. */
public class Kisaamtsend extends OrdDetailinfo {
	@Override
	protected String title() {
		return "기사송금";
	}

	@Override
	protected String content() {
		return Mykisa.s_kisanm + " (" + Mykisa.s_kisa + ")";
	}
}
