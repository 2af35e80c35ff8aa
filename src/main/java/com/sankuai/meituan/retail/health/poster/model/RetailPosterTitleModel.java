/*
 * Parcelable pair of a list position and a title, written as an int and then a string and read
 * back in that order when CREATOR rebuilds it.
 */
package com.sankuai.meituan.retail.health.poster.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RetailPosterTitleModel implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    static {
        Paladin.record(8554402322964296863L);
    }

    /**
     * Defaults are 0 and null; Parcel writes and reads a null string, so an unset title stays null
     * after a round trip.
     */
    public int    mPosition;
    public String mTitle;

    public RetailPosterTitleModel() {

    }

    /**
     * Order must mirror writeToParcel: the int first, then the string; swapping either side breaks
     * every rebuilt copy.
     */
    public RetailPosterTitleModel(Parcel in) {
        mPosition = in.readInt();
        mTitle = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mPosition);
        dest.writeString(mTitle);
    }

    /**
     * Android recreates instances through this after PatchProxy has the chance to return a patched
     * result; newArray gives an array of nulls.
     */
    public static final Creator<RetailPosterTitleModel> CREATOR = new Creator<RetailPosterTitleModel>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public RetailPosterTitleModel createFromParcel(Parcel in) {
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "aadd52f0999662a52e30779d13d49882", 4611686018427387904L)) {
                return (RetailPosterTitleModel) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "aadd52f0999662a52e30779d13d49882");
            }
            return new RetailPosterTitleModel(in);
        }

        @Override
        public RetailPosterTitleModel[] newArray(int size) {
            return new RetailPosterTitleModel[size];
        }
    };
}
