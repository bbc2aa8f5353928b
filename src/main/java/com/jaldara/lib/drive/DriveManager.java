/*
 * Singleton registry mapping integer type codes to Drive classes and building drives from it by
 * reflection. The instance initializer registers the entries when the single instance is created,
 * before any createInstance call.
 */
package com.jaldara.lib.drive;

import android.annotation.SuppressLint;

import java.lang.reflect.Constructor;
import java.util.HashMap;

import org.apache.http.client.HttpClient;

/**
 * 网盘管理类
 * 
 */
@SuppressLint("UseSparseArrays")
public class DriveManager {
	private static DriveManager INSTANCE = new DriveManager();

	private DriveManager() {

	}

	private HashMap<Integer, Class<? extends Drive>> drives = new HashMap<Integer, Class<? extends Drive>>();

	public static DriveManager getInstance() {
		return INSTANCE;
	}

	/**
	 * 掌管类工厂方法
	 * 
	 * @param httpclient
	 * @param type
	 * @return 实现了Drive接口的相应实例
	 */
	public Drive createInstance(int type, HttpClient httpclient) {
		Drive dr = null;
		try {
			// An unregistered type, a missing HttpClient constructor or a failing constructor is
			// caught and logged, so null is returned.
			Constructor<? extends Drive> constructor = drives.get(type)
					.getConstructor(HttpClient.class);
			dr = constructor.newInstance(httpclient);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return dr;
	}

	{
		drives.put(-2, BaiduDrive.class);
	}

}
