/*
 * Plain holder for one cache entry: a key, the response body bytes, the last cache time and a
 * header string, all public fields set by the constructor.
 */
package com.dianping.babel.cache;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class Cache {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7521375607454617135L);
    }

    /**
     * 缓存的key
     */
    public String key;

    /**
     * Response数据体
     */
    public byte[] data;

    /**
     * 最后缓存时间
     */
    public long time;

    public String header;

    /**
     * Stores its arguments by reference without validation, and hearderStr becomes the header
     * field; a PatchProxy redirect skips all assignments.
     */
    public Cache(String key, byte[] data, long time, String hearderStr) {
        Object[] os = {key, data, new Long(time), hearderStr};
        ChangeQuickRedirect changeQuickRedirect = Cache.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "e6afb2e5c74c286950b1f9a60899155d",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "e6afb2e5c74c286950b1f9a60899155d");
            return;
        }
        this.key = key;
        this.data = data;
        this.time = time;
        this.header = hearderStr;
    }
}
