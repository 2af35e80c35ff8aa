/*
 * Implements Parcelable.Creator for MSCAppLifecycle, rebuilding a value from a parcel by reading
 * one int and taking the constant at that index in values().
 */
package com.meituan.msc.modules.api.appLifecycle;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MSCAppLifecycleCreator implements Parcelable.Creator<MSCAppLifecycle> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final MSCAppLifecycle createFromParcel(Parcel parcel) {
        Object[] objArr = {parcel};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "cf458bb2371b68e14e433217b122689d", 4611686018427387904L)) {
            return (MSCAppLifecycle) PatchProxy.accessDispatch(objArr, this, redirect, false, "cf458bb2371b68e14e433217b122689d");
        }
        // The int is used as a position in the declared constants, so reordering them changes what
        // a number decodes to; a number outside 0 to length-1 throws
        // ArrayIndexOutOfBoundsException.
        return MSCAppLifecycle.values()[parcel.readInt()];
    }

    public final MSCAppLifecycle[] newArray(int i) {
        return new MSCAppLifecycle[i];
    }
}
