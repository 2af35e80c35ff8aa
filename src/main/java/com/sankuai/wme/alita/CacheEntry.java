/*
 * Holds one intention record for IntentionCache: its key, how many times it has been seen, and
 * when it was last seen in seconds. The constructor and accessors are private, so IntentionCache
 * reads and writes the public fields directly.
 */
package com.sankuai.wme.alita;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 意图缓存对象
 */
public final class CacheEntry {

    static {
        Paladin.record(3973409723224467491L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public String key; // 主key
    /**
     * Incremented by IntentionCache.recordAccess each time the same key is recorded again.
     */
    public int count;
    /**
     * Compared against System.currentTimeMillis() / 1000 in IntentionCache, so it must stay in
     * seconds for the 300-second expiry to hold.
     */
    public long timestamp; // 秒

    private CacheEntry(String key, int count, long timestamp) {
        if (PatchProxy.isSupport(new Object[]{key, new Integer(count), new Long(timestamp)}, this, changeQuickRedirect, false, "f443f1028d5f33f80d8368c4f903dc38", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{key, new Integer(count), new Long(timestamp)}, this, changeQuickRedirect, false, "f443f1028d5f33f80d8368c4f903dc38");
            return;
        }
        this.key = key;
        this.count = count;
        this.timestamp = timestamp;
    }

    private String getKey() {
        return key;
    }

    private int getCount() {
        return count;
    }

    private long getTimestamp() {
        return timestamp;
    }

    private void setCount(int count) {
        this.count = count;
    }

    private void setKey(String key) {
        this.key = key;
    }

    /**
     * IntentionCache.recordAccess repeats this method's patch check inline and then writes
     * timestamp itself, so the two paths must be kept in step.
     */
    private void setTimestamp(long timestamp) {
        if (PatchProxy.isSupport(new Object[]{new Long(timestamp)}, this, changeQuickRedirect, false, "d789962b968dccc21ed42214a56b571e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(timestamp)}, this, changeQuickRedirect, false, "d789962b968dccc21ed42214a56b571e");
            return;
        }
        this.timestamp = timestamp;
    }
}
