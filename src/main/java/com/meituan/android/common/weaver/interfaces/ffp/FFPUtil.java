// Stand-in for the Weaver (first-screen paint) SDK's FFPUtil (outside SDK absent from the tree; not the original): only the members the app calls.
package com.meituan.android.common.weaver.interfaces.ffp;

/**
 * Helpers for first-frame-paint reports.
 */
public final class FFPUtil {

    private FFPUtil() {
    }

    /**
     * An id for obj that stays the same for the object's life: its class name and identity hash.
     */
    public static String idOfObj(Object obj) {
        return obj == null ? "" : obj.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(obj));
    }
}
