/*
 * Keeps one Horn per key in a static concurrent map. newInstance creates it on the first call for
 * a key and returns the cached one afterwards.
 */
package com.meituan.android.common.horn;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HornFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and static, so entries last for the process and can be read or changed outside
     * newInstance.
     */
    public static Map<String, Horn> hornMap;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "842e5d9c9e60dc51aabf23cd0890b8d9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "842e5d9c9e60dc51aabf23cd0890b8d9", new Class[0], Void.TYPE);
        } else {
            hornMap = new ConcurrentHashMap();
        }
    }

    public HornFactory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "abcc6103856c31468a9368c651710edb", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "abcc6103856c31468a9368c651710edb", new Class[0], Void.TYPE);
        }
    }

    public static Horn newInstance(String str) {
        Horn horn;
        // The lookup and insert run under the class lock, so two threads asking for the same new
        // key get one shared Horn. A null key makes ConcurrentHashMap throw NullPointerException.
        synchronized (HornFactory.class) {
            // If PatchProxy reports a redirect, its result is returned and the cache is not
            // consulted.
            if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "10e674afe848088f29a82d8cfdd61f09", 6917529027641081856L, new Class[]{String.class}, Horn.class)) {
                return (Horn) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "10e674afe848088f29a82d8cfdd61f09", new Class[]{String.class}, Horn.class);
            }
            horn = hornMap.get(str);
            if (horn == null) {
                horn = new Horn(str);
                hornMap.put(str, horn);
            }
        }
        return horn;
    }
}
