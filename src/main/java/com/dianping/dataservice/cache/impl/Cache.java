package com.dianping.dataservice.cache.impl;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * One stored entry. BlobCacheService uses time for expiry checks and data as the response result.
 */
public class Cache {

	public static ChangeQuickRedirect changeQuickRedirect;

	static {
		Paladin.record(-3497849894210925729L);
	}

	public String key;
	public byte[] data;
	public long time;
	public String header;

	/**
	 * create cache.
	 * @param key cache key
	 * @param data cache data
	 * @param time cache time
	 * @param header http header
	 */
	public Cache(String key, byte[] data, long time, String header) {
		this.key = key;
		this.data = data;
		this.time = time;
		this.header = header;
	}
}
