/*
 * Wraps a native cell-information object that collects cell tower handles. The constructor runs
 * nativeInitialize only when NativeChecker.check accepts the call. addCellTower forwards a tower
 * handle only when nativePtr passes the check. finalize calls nativeFinalize and then the
 * superclass finalizer, whether or not initialization ran.
 */
package com.sankuai.meituan.location.core.provider;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.location.core.utils.NativeChecker;

public class MTCellInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long nativePtr;

    static {
        Paladin.record(385533624603986395L);
    }

    public MTCellInfo() {
        nativePtr = 0;

        if (!NativeChecker.check("MTCellInfo#Constructor")) {
            return;
        }

        nativeInitialize();
    }

    /**
     * The ptr argument is passed through as it is; only this object's own handle is validated.
     */
    public void addCellTower(long ptr) {
        if (PatchProxy.isSupport(new Object[]{ptr}, this, changeQuickRedirect, false, "99ad07c235dc2a79675b683b34c30b5b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{ptr}, this, changeQuickRedirect, false, "99ad07c235dc2a79675b683b34c30b5b");
            return;
        }
        if (!NativeChecker.check(nativePtr, "MTCellInfo#addCellTower")) {
            return;
        }

        nativeAddCellTower(ptr);
    }

    /**
     * Returns the stored handle, which may still be 0.
     */
    public long getNativePtr() {
        return nativePtr;
    }

    @Override
    public void finalize() throws Throwable {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "62a414d4827c1529bd4d8b0daa0547a6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "62a414d4827c1529bd4d8b0daa0547a6");
            return;
        }
        nativeFinalize();
        super.finalize();
    }

    private native void nativeInitialize();

    private native void nativeAddCellTower(long ptr);

    private native void nativeFinalize();
}
