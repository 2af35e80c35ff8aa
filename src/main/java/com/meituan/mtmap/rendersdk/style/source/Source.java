/*
 * Base type for sources backed by a native object. The long constructor stores a handle it is
 * given, while the no-argument constructor leaves the Java field at 0 for subclasses that create
 * their native object another way. getId asks native code for the id, and getNativePtr returns the
 * stored handle.
 */
package com.meituan.mtmap.rendersdk.style.source;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class Source {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays 0 unless the long constructor assigns it; no other Java code here writes it.
     */
    private long nativePtr;

    public Source() {
    }

    public Source(long nativePtr) {
        Object[] args = {new Long(nativePtr)};
        ChangeQuickRedirect changeQuickRedirect = Source.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f690e09dca197964500f852a8be6adce",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "f690e09dca197964500f852a8be6adce");
            return;
        }
        this.nativePtr = nativePtr;
    }

    /**
     * Runs the patch check first and only then asks native code for the id.
     */
    public String getId() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = Source.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5299f295fd295f9a9d5237edf95ff3cd",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "5299f295fd295f9a9d5237edf95ff3cd");
        }
        return nativeGetId();
    }

    public long getNativePtr() {
        return nativePtr;
    }

    public native String nativeGetId();
}
