/*
 * Wraps a cancellation reason as two strings, code and content, that can be passed through an
 * Android Parcel. writeToParcel writes code then content, and the Parcel constructor reads them
 * back in that same order, so a round trip keeps both values in their fields. CREATOR is the
 * static factory the Parcelable contract requires to rebuild instances and arrays.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.dispatch;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CancelLogisticsReason implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Android finds this field by name to rebuild instances, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<CancelLogisticsReason> CREATOR;
    public String code;
    public String content;

    static {
        Paladin.record(5514575405849609703L);
        // The Creator is raw, so its methods return Object and Object[], and the framework casts
        // the results back.
        CREATOR = new Creator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final Object createFromParcel(Parcel parcel) {
                Object[] os = new Object[]{parcel};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                // Only when PatchProxy.isSupport matches this method's key is the result taken
                // from PatchProxy.accessDispatch; otherwise a new instance is read from the
                // parcel.
                if (PatchProxy.isSupport(os, this, redirect, false, "db27dd81f9526032e3fcd1a76b360da4", 4611686018427387904L)) {
                    return (CancelLogisticsReason) PatchProxy.accessDispatch(os, this, redirect, false, "db27dd81f9526032e3fcd1a76b360da4");
                }
                return new CancelLogisticsReason(parcel);
            }

            private CancelLogisticsReason createFromParcelInternal(Parcel parcel) {
                Object[] os = new Object[]{parcel};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(os, this, redirect, false, "db27dd81f9526032e3fcd1a76b360da4", 4611686018427387904L)) {
                    return (CancelLogisticsReason) PatchProxy.accessDispatch(os, this, redirect, false, "db27dd81f9526032e3fcd1a76b360da4");
                }
                return new CancelLogisticsReason(parcel);
            }

            private CancelLogisticsReason[] newReasonArray(int i) {
                return new CancelLogisticsReason[i];
            }

            @Override
            public final Object[] newArray(int i) {
                return new CancelLogisticsReason[i];
            }
        };
    }

    public CancelLogisticsReason(String code, String content) {
        this.code = code;
        this.content = content;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only two strings are written and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order must match the Parcel constructor's read order; swapping either pair
        // would put code into content and content into code.
        parcel.writeString(this.code);
        parcel.writeString(this.content);
    }

    public CancelLogisticsReason(Parcel parcel) {
        this.code = parcel.readString();
        this.content = parcel.readString();
    }
}
