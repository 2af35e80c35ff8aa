/*
 * Parcelable picture entry holding an id and two image URLs, a large one and a normal one.
 * writeToParcel writes id, picLargeUrl and picUrl in that order, and the Parcel constructor reads
 * them in the same order. CREATOR rebuilds objects through that constructor, so both sides must
 * change together.
 */
package com.sankuai.meituan.retail.poster.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RetailWmProductPicVo implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4519646649818504554L);
    }

    public RetailWmProductPicVo() {
    }

    public long id;
    //大图片地址
    public String picLargeUrl;
    //图片地址
    public String picUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor; swapping the two strings here would swap
        // the URLs on the receiving side.
        dest.writeLong(this.id);
        dest.writeString(this.picLargeUrl);
        dest.writeString(this.picUrl);
    }

    public RetailWmProductPicVo(Parcel in) {
        this.id = in.readLong();
        this.picLargeUrl = in.readString();
        this.picUrl = in.readString();
    }

    public static final Parcelable.Creator<RetailWmProductPicVo> CREATOR = new Parcelable.Creator<RetailWmProductPicVo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public RetailWmProductPicVo createFromParcel(Parcel source) {
            Object[] objArr = {source};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // If PatchProxy supports this call, its dispatched result replaces reading a new
            // object from the parcel.
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b34edcd32b514c65c9ffb53a6dcb7fb9", 4611686018427387904L) ? (RetailWmProductPicVo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b34edcd32b514c65c9ffb53a6dcb7fb9") : new RetailWmProductPicVo(source);
        }

        @Override
        public RetailWmProductPicVo[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new RetailWmProductPicVo[size];
        }
    };
}
