/*
 * Wraps a native cache object created over JNI. The constructor hands the size limit and five
 * string settings to nativeInitialize. getNativeHandle exposes the public nativeHandle field so
 * the handle can be passed on, for example to DbCacheInfo.addDbCache.
 */
package com.sankuai.meituan.location.core.cache;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DbCache {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long nativeHandle;

    static {
        Paladin.record(-2980748655533471847L);
    }

    public long getNativeHandle() {
        return nativeHandle;
    }

    /**
     * JNI: Create the native DbCache object.
     */
    private native void nativeInitialize(long maxSize, String appVersion, String appName, String assetDirPath, String dbPrefix, String isCompress);
    /**
     * JNI: Destroy a DbCache object.
     */
    private native void nativeFinalize();

    public DbCache(long maxSize, String appVersion, String appName, String assetDirPath, String dbPrefix, String isCompress) {
        Object[] objArr = {Long.valueOf(maxSize), appVersion, appName, assetDirPath, dbPrefix, isCompress};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a Robust patch is installed for this constructor, accessDispatch runs the patch
        // instead and nativeInitialize is not called, so no native object is created here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4337a8b2665bbf031fb9894100fd5042", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4337a8b2665bbf031fb9894100fd5042");
        } else {
            nativeInitialize(maxSize, appVersion, appName, assetDirPath, dbPrefix, isCompress);
        }
    }
}
