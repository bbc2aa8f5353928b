/*
 * Turns a share URL into a direct link by fetching it through getSecondUrl and reading dlink from
 * the JSON reply. The reply is kept in answer so that isShowVcode and verifyVcode can act on it,
 * and getDownloadUrl must run first to set baseurl.
 */
package com.jaldara.lib.drive;

import org.apache.http.client.HttpClient;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 百度网盘驱动
 * 
 */
public class BaiduDrive extends BaseDrive implements Drive {
	private HttpClient httpclient;
	private String baseurl;
	private JSONObject answer = new JSONObject();

	public BaiduDrive(HttpClient httpclient) {
		this.httpclient = httpclient;
	}

	@Override
	public boolean isShowVcode() {
		// A missing errno reads as 0, so an unparsed reply never asks for a code.
		int errno = answer.optInt("errno");
		return errno == -19 || errno == -20;
	}

	@Override
	public String verifyVcode(String vcode) {
		String dlink = getSecondUrl(httpclient, baseurl + "?vcode=" + vcode,
				baseurl);
		return dlink != null ? dlink : answer.optString("msg", null);
	}

	@Override
	public String getDownloadUrl(String baseurl) {
		this.baseurl = baseurl;
		return getSecondUrl(httpclient, baseurl, null);
	}

	@Override
	public String parseSecondUrl(String text) {
		try {
			answer = new JSONObject(text);
		} catch (JSONException e) {
			answer = new JSONObject();
		}
		return answer.optString("dlink", null);
	}
}
