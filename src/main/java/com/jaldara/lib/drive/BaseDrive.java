/*
 * Gives drives a shared static config and one GET step: getSecondUrl fetches a URL, optionally
 * with a Referer, and hands the body to the subclass's parseSecondUrl.
 */
package com.jaldara.lib.drive;

import java.io.IOException;
import java.util.HashMap;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;

/**
 * 网盘驱动基类
 * 
 */
public abstract class BaseDrive implements CopyOfDrive {
	/**
	 * Static, so a key set through any instance is seen by every drive.
	 */
	private static HashMap<String, String> config = new HashMap<String, String>();

	public String getConfig(String key) {
		return config.get(key);
	}

	public void setConfig(String key, String value) {
		config.put(key, value);
	}

	@Override
	public String getSecondUrl(HttpClient httpclient, String baseurl,
			String refer) {
		HttpGet get = new HttpGet(baseurl);
		if (refer != null) {
			get.setHeader("Referer", refer);
		}
		try {
			return parseSecondUrl(EntityUtils.toString(httpclient.execute(get)
					.getEntity()));
		} catch (IOException e) {
			// On failure parseSecondUrl is never called, so subclass state from the previous reply
			// stays.
			e.printStackTrace();
			return null;
		}
	}

	public abstract String parseSecondUrl(String text);
}
