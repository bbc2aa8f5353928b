/*
 * Declares one method that yields a follow-up URL from an HTTP client, a base URL and a referrer.
 */
package com.jaldara.lib.drive;

import org.apache.http.client.HttpClient;

/**
 * 针对二次轮询的接口
 * A::B(A页面转发跳转)::C(C页面为真实地址)::
 * 所有能按照套路玩耍的站点都可以使用此接口
 * 
 */
public interface CopyOfDrive {
	public String getSecondUrl(HttpClient httpclient, String baseurl,
			String refer);
}
