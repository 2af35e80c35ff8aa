/*
 * Lazily created shared provider that forwards GNSS status values to native code through
 * nativeOnGnssStatusChanged. The native handle starts at 0, setNativePtr sets it and destroy
 * resets it to 0. onGnssStatusChanged passes the handle to NativeChecker.check and drops the
 * status when the check fails.
 */
package com.sankuai.meituan.location.core.provider;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.location.core.utils.NativeChecker;

public class GNSSProvider {
    public long nativePtr = 0;
    public static final String TAG = "GNNSProvider ";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-339976480883021887L);
    }

    /**
     * Volatile so that the unlocked first check in getInstance sees a fully constructed object.
     */
    public static volatile GNSSProvider instance;

    public static GNSSProvider getInstance() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "381e5993c9db2ace33228d0c7f98110f", 4611686018427387904L)) {
            return (GNSSProvider) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "381e5993c9db2ace33228d0c7f98110f");
        }
        // Double-checked locking: the class lock is taken only while no instance exists, and the
        // second check stops two racing callers from both constructing one.
        if (instance == null) {
            synchronized (GNSSProvider.class) {
                if (instance == null) {
                    instance = new GNSSProvider();
                }
            }
        }
        return instance;
    }

    private void setNativePtr(long ptr) {
        nativePtr = ptr;
    }

    // call by jni
    private void destroy() {
        nativePtr = 0;
    }

    public void onGnssStatusChanged(long status) {
        if (PatchProxy.isSupport(new Object[]{status}, this, changeQuickRedirect, false, "fb1114f97c856ff927acad130f9ca2d6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{status}, this, changeQuickRedirect, false, "fb1114f97c856ff927acad130f9ca2d6");
            return;
        }
        if (!NativeChecker.check(nativePtr, "GNSSProvider#onGnssStatusChanged")) {
            return;
        }

        nativeOnGnssStatusChanged(status);
    }

    private native void nativeOnGnssStatusChanged(long status);
}
