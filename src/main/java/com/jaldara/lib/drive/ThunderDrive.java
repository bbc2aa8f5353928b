/*
 * Extracts a URL from page text by slicing it between configurable start and end markers.
 */
package com.jaldara.lib.drive;

import android.text.TextUtils;

public class ThunderDrive extends BaseDrive {
	private static final String CONTAINS = "file_url";
	private static final String END = "\" file_size=";
	private static final String START = "file_url=\"";

	/**
	 * Seeds the built-in markers only for keys whose configured value is empty, so values already
	 * set are kept.
	 */
	public ThunderDrive() {
		String contain = getConfig("thunder_contain");
		String end = getConfig("thunder_end");
		String start = getConfig("thunder_start");
		if (TextUtils.isEmpty(contain)) {
			setConfig("thunder_contain", CONTAINS);
		}
		if (TextUtils.isEmpty(start)) {
			setConfig("thunder_start", START);
		}
		if (TextUtils.isEmpty(end)) {
			setConfig("thunder_end", END);
		}
	}

	@Override
	public String parseSecondUrl(String text) {
		String data = null;
		if (text.contains(getConfig("thunder_contain"))) {
			int indexS = text.indexOf(getConfig("thunder_start"));
			// The end search begins after the start marker: file_url="a.b" file_size=3 yields a.b,
			// and a missing marker returns null.
			int indexE = text.indexOf(getConfig("thunder_end"), indexS + getConfig("thunder_start").length());
			if (indexS >= 0 && indexE >= 0) {
				data = text.substring(indexS + getConfig("thunder_start").length(), indexE);
			}
		}
		return data;
	}
}
