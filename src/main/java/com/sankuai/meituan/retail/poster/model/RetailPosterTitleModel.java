/*
 * Pairs a list position with a title and carries the two across Android components as a
 * Parcelable. writeToParcel writes the int and then the string, and the Parcel constructor reads
 * them back in that same order. CREATOR builds instances through that constructor and creates
 * arrays of the requested size.
 */
package com.sankuai.meituan.retail.poster.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RetailPosterTitleModel implements Parcelable {
    public static final Parcelable.Creator<RetailPosterTitleModel> CREATOR;
    public static ChangeQuickRedirect changeQuickRedirect;
    public int mPosition;
    public String mTitle;

    static {
        Paladin.record(6547291012319341468L);
        CREATOR = new Parcelable.Creator<RetailPosterTitleModel>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final RetailPosterTitleModel createFromParcel(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                // When PatchProxy reports a registered replacement, the instance comes from it;
                // otherwise the Parcel constructor reads the fields.
                return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c48ee4c6e82229e3d80008c8d6ed5d34", 4611686018427387904L) ? (RetailPosterTitleModel) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c48ee4c6e82229e3d80008c8d6ed5d34") : new RetailPosterTitleModel(parcel);
            }

            @Override
            public final RetailPosterTitleModel[] newArray(int i) {
                return new RetailPosterTitleModel[i];
            }
        };
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order is the contract with the Parcel constructor; swapping the two writes would
        // make readInt consume string data.
        parcel.writeInt(mPosition);
        parcel.writeString(mTitle);
    }

    public RetailPosterTitleModel() {
    }

    /**
     * A null mTitle survives the round trip as null, because Parcel's writeString and readString
     * preserve null.
     */
    public RetailPosterTitleModel(Parcel parcel) {
        mPosition = parcel.readInt();
        mTitle = parcel.readString();
    }

}
