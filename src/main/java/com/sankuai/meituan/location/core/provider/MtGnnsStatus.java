/*
 * Wraps a native status record that collects Gnns tower handles. The constructor creates the
 * record only when NativeChecker.check passes, and addGnnsTower hands a tower handle to native
 * code. finalize frees the record only when nativePtr is non-zero.
 */
package com.sankuai.meituan.location.core.provider;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.location.core.utils.NativeChecker;

public class MtGnnsStatus {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long nativePtr;
    private native void nativeAddGnnsTower(long gnnsTowerPtr);

    private native void nativeFinalize();

    private native void nativeInitialize();

    static {
        Paladin.record(3772840777870517657L);
    }

    public MtGnnsStatus() {
        this.nativePtr = 0;
        if (!NativeChecker.check("MtGnnsStatus#Constructor")) {
            return;
        }
        nativeInitialize();
    }

    /**
     * The gate checks this object's own nativePtr, not the argument, which is passed to native
     * code unchanged. If the check fails, the call is dropped silently.
     */
    public void addGnnsTower(long nativePtr) {
        Object[] objArr = {Long.valueOf(nativePtr)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4dd5cc6f90fe55388d709e237066960a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4dd5cc6f90fe55388d709e237066960a");
        } else if (!NativeChecker.check(this.nativePtr, "MtGnnsStatus#addGnnsTower")) {
        } else {
            nativeAddGnnsTower(nativePtr);
        }
    }

    public long getNativePtr() {
        return this.nativePtr;
    }

    /**
     * A zero handle, as left by a failed constructor check, skips native cleanup; the finally
     * block makes Object's finalize run even if nativeFinalize throws.
     */
    @Override // java.lang.Object
    public void finalize() throws Throwable {
        try {
            if (this.nativePtr != 0) {
                nativeFinalize();
            }
        } finally {
            super.finalize();
        }
    }
}
