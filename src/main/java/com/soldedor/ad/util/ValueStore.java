/*
 * A static string map in which a key counts as unset when its value is missing, empty, or equal to
 * the placeholder value, ignoring case. Values can be stored only through the private putValue.
 */
package com.soldedor.ad.util;

import android.text.TextUtils;

import java.util.HashMap;

/**
 * 一个存储后续会使用更新的值的类。
 */
public final class ValueStore {
	
	//用于缓存值
	private static HashMap<String, String> valueCache = new HashMap<String, String>();
	
	//与该值相等时视为未设置
	private static String defaultValue = "b";
	
	/**
	 * 看值是否未被设置过
	 * @param strKey
	 * @return
	 */
	public static boolean isUnset(String strKey) {
		// Reads the key twice; the second read is reached only when the first value is non-empty.
		if (TextUtils.isEmpty(valueCache.get(strKey)) || valueCache.get(strKey).equalsIgnoreCase(defaultValue)) {
			return true;
		}
		return false;
	}
	
	/**
	 * 更新值.
	 * @param strKey
	 * @param value
	 */
	private static void putValue(String strKey, String value) {
		valueCache.put(strKey, value);
	}

}
