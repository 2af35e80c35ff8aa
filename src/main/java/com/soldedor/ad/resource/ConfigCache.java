/*
 * Keeps one process-wide string-to-string map behind a lazily created single instance. Callers get
 * it through getInstance and read through getValue, which returns null whenever the map is null or
 * empty, as hasData reports.
 */
package com.soldedor.ad.resource;

import java.util.HashMap;

/**
 * 键值数据的缓存器
 */
public class ConfigCache {
	
	private static ConfigCache instance = null;

	private HashMap<String, String> cache = null;

	private ConfigCache() {
	}
	
	/**
	 * The second null test inside the lock stops two threads that both passed the first test from
	 * each building an instance.
	 */
	public static ConfigCache getInstance() {
		if (instance == null) {
			synchronized (ConfigCache.class) {
				if (instance == null) {
					instance = new ConfigCache();
				}
			}
		}
		return instance;
	}
	
	/**
	 * 缓存数据
	 * @param saveData
	 */
	private void setCache(HashMap<String, String> saveData) {
		// Stores a copy of the given map, so later changes the caller makes to its own map do not
		// reach the cache.
		this.cache = new HashMap<String, String>(saveData);
	}

	/**
	 * 获取缓存数据
	 * @return
	 */
	private HashMap<String, String> getCache() {
		return this.cache;
	}
	
	/**
	 * 判断自己是否有数据
	 * @return
	 */
	public final boolean hasData() {
		if (this.cache == null || this.cache.isEmpty()) {
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * 获取key对应的缓存值
	 * @return
	 */
	public final String getValue(String key) {
		if (this.hasData()) {
			return this.cache.get(key);
		}
		return null;
	}
	
	/**
	 * 移除缓存
	 */
	private void clearCache() {
		this.cache = null;
	}
	
}
