/*
 * Carries a picture record, an id plus large and regular image URLs, across Android Parcels.
 * Fields are written as long, string, string, and the Parcel constructor reads them back in the
 * same order. CREATOR rebuilds instances.
 */
package com.sankuai.meituan.retail.health.poster.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RetailWmProductPicVo implements Parcelable {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5428212924306962820L);
    }

    public long id;
    public String picLargeUrl;
    public String picUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor exactly, since Parcel reads are
        // positional.
        dest.writeLong(this.id);
        dest.writeString(this.picLargeUrl);
        dest.writeString(this.picUrl);
    }

    public RetailWmProductPicVo() {
    }

    /**
     * Reads back in write order; a null URL that was written comes back as null.
     */
    public RetailWmProductPicVo(Parcel in) {
        this.id = in.readLong();
        this.picLargeUrl = in.readString();
        this.picUrl = in.readString();
    }

    public static final Creator<RetailWmProductPicVo> CREATOR = new Creator<RetailWmProductPicVo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public RetailWmProductPicVo createFromParcel(Parcel source) {
            Object[] objArr = {source};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // This is delegated to PatchProxy.accessDispatch when isSupport reports a redirect;
            // otherwise a new instance is built from the parcel.
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7dcde2f745b4a1fec0f765597f19df6f", 4611686018427387904L) ? (RetailWmProductPicVo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7dcde2f745b4a1fec0f765597f19df6f") : new RetailWmProductPicVo(source);
        }

        @Override // android.os.Parcelable.Creator
        public RetailWmProductPicVo[] newArray(int size) {
            return new RetailWmProductPicVo[size];
        }
    };
}
