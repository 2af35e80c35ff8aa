/*
 * Holds one process-wide map from a long session key to an unread count, reached through
 * getInstance. The instance lives in a nested holder class, so it is created the first time
 * getInstance reaches SingletonHolder, and class loading ensures only one is made. Lookups return
 * -1 for keys that were never stored.
 */
package com.sankuai.meituan.retail.im;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class UnreadCountCache {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and mutable, so code holding the instance can change the map directly as well as
     * through the private helpers.
     */
    public Map<Long, Integer> unreadCounts = new HashMap<>();

    private static final class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final UnreadCountCache INSTANCE = new UnreadCountCache();

        public SingletonHolder() {
        }

        public static UnreadCountCache getInstance() {
            return INSTANCE;
        }
    }

    static {
        Paladin.record(4283259308661201326L);
    }

    /**
     * After clear, every lookup returns -1 until counts are put again.
     */
    private void clear() {
        this.unreadCounts.clear();
    }

    /**
     * A second put for the same key overwrites the earlier count; no range check is made, so
     * negative counts are stored as given.
     */
    private void putUnreadCount(long sessionKey, int count) {
        Object[] objArr = {new Long(sessionKey), new Integer(count)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bf8745b594fb785a2cd649761e1a3977", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bf8745b594fb785a2cd649761e1a3977");
            return;
        }
        this.unreadCounts.put(Long.valueOf(sessionKey), Integer.valueOf(count));
    }

    private int getUnreadCount(long sessionKey) {
        Object[] objArr = {new Long(sessionKey)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eaa31ccf2e15c107d848682525f6435d", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eaa31ccf2e15c107d848682525f6435d")).intValue();
        }
        // Checking containsKey first lets a missing key return -1, which keeps "not cached" apart
        // from a stored 0.
        if (this.unreadCounts.containsKey(Long.valueOf(sessionKey))) {
            return this.unreadCounts.get(Long.valueOf(sessionKey)).intValue();
        }
        return -1;
    }

    private UnreadCountCache() {
    }

    public static UnreadCountCache getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4c0ed8265ba80db81b781df37e5f4a13", 4611686018427387904L) ? (UnreadCountCache) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4c0ed8265ba80db81b781df37e5f4a13") : SingletonHolder.getInstance();
    }
}
