/*
 * Holds one cached entry as four public fields: a lookup key, the raw body bytes, a store time
 * that checkCache subtracts from System.currentTimeMillis, and a header string that is turned into
 * response headers.
 */
package com.dianping.nvnetwork.cache;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class Cache {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-342515200399843451L);
    }

    public String key;

    public byte[] data;

    public long time;

    public String header;

    public Cache(String key, byte[] data, long time, String header) {
        this.key = key;
        this.data = data;
        this.time = time;
        this.header = header;
    }
}
