/*
 * Parcelable pair of a cancellation reason code and its display text. writeToParcel writes code
 * and then content, and the Parcel constructor reads them back in that same order. CREATOR
 * rebuilds instances through that constructor, so any field added later must be written and read
 * at the same position in both places.
 */
package com.sankuai.meituan.retail.card.logistics.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RetailCancelLogisticsReason implements Parcelable {
    public static final Parcelable.Creator<RetailCancelLogisticsReason> CREATOR;
    public static ChangeQuickRedirect changeQuickRedirect;
    public String code;
    public String content;

    static {
        Paladin.record(4180911972873410752L);
        // Android looks up this static CREATOR field by name to unparcel the type and to allocate
        // typed arrays of it.
        CREATOR = new Parcelable.Creator<RetailCancelLogisticsReason>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final RetailCancelLogisticsReason createFromParcel(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                // Unless PatchProxy reports a registered redirect and handles the call, the reason
                // is read straight from the parcel through the Parcel constructor.
                return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b64ec05d873d5c291fc5e6a4c25d36b1", 4611686018427387904L) ? (RetailCancelLogisticsReason) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b64ec05d873d5c291fc5e6a4c25d36b1") : new RetailCancelLogisticsReason(parcel);
            }

            private RetailCancelLogisticsReason fromParcel(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b64ec05d873d5c291fc5e6a4c25d36b1", 4611686018427387904L)) {
                    return (RetailCancelLogisticsReason) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b64ec05d873d5c291fc5e6a4c25d36b1");
                }
                return new RetailCancelLogisticsReason(parcel);
            }

            private RetailCancelLogisticsReason[] newReasonArray(int i) {
                return new RetailCancelLogisticsReason[i];
            }

            @Override
            public final RetailCancelLogisticsReason[] newArray(int i) {
                return new RetailCancelLogisticsReason[i];
            }
        };
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order must match the reads in the Parcel constructor, code first and content
        // second; swapping either side would swap the two values on the receiving end.
        parcel.writeString(this.code);
        parcel.writeString(this.content);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public RetailCancelLogisticsReason(String code, String content) {
        this.code = code;
        this.content = content;
    }

    public RetailCancelLogisticsReason(Parcel parcel) {
        this.code = parcel.readString();
        this.content = parcel.readString();
    }
}
