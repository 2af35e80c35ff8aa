/*
 * Wraps a native collection of DbCache objects. The constructor creates the native side,
 * addDbCache registers a DbCache by its raw handle, and finalize releases the native side when the
 * object is garbage collected.
 */
package com.sankuai.meituan.location.core.cache;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DbCacheInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long nativeHandle;

    static {
        Paladin.record(-5077766145952755591L);
    }

    public long getNativeHandle() {
        return nativeHandle;
    }

    public DbCacheInfo() {
        nativeInitialize();
    }

    /**
     * JNI: Add an DbCache object to a DbCacheInfo object.
     */
    private native void nativeAddDbCache(long dbCacheHandle);

    /**
     * Takes a raw handle, normally a DbCache's getNativeHandle() value. The Java side does not
     * check it, so a zero or stale handle reaches native code as is. When a Robust patch is
     * present, it replaces the native call.
     */
    public void addDbCache(long dbCacheHandle) {
        Object[] objArr = {Long.valueOf(dbCacheHandle)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "87fe0bdf4269685d1891fbfd75de5ff4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "87fe0bdf4269685d1891fbfd75de5ff4");
        } else {
            nativeAddDbCache(dbCacheHandle);
        }
    }

    /**
     * JNI: Create the native DbCacheInfo object.
     */
    private native void nativeInitialize();
    /**
     * JNI: Destroy a DbCacheInfo object.
     */
    private native void nativeFinalize();

    @Override
    protected void finalize() throws Throwable {
        try {
            nativeFinalize();
        } finally {
            super.finalize();
        }
    }
}
