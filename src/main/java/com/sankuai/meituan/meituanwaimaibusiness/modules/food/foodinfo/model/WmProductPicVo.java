/*
 * Holds one product picture entry (an id plus a large and a regular picture URL) and moves it
 * between Android components as a Parcel, rebuilt through CREATOR. writeToParcel writes long,
 * string, string, and the Parcel constructor reads them back in that order, so both must change
 * together. Each constructor and method first asks PatchProxy.isSupport whether to hand the call
 * to PatchProxy.accessDispatch instead of running its own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description :商品图片类
 */
public class WmProductPicVo implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public long id;
    /**
     * Either URL may be null; Parcel.writeString and readString carry null through unchanged.
     */
    public String picLargeUrl;
    public String picUrl;

    public WmProductPicVo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "621f304886f55542aaf78a396b117bce", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "621f304886f55542aaf78a396b117bce", new Class[0], Void.TYPE);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "9c456966e56a4c2153bda5a10c6b3b57", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "9c456966e56a4c2153bda5a10c6b3b57", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            // Returning skips the writes below, so only the redirected code fills the Parcel.
            return;
        }
        dest.writeLong(id);
        dest.writeString(picLargeUrl);
        dest.writeString(picUrl);
    }

    /**
     * Declared after writeToParcel, but it must read fields in that method's order: id first, then
     * picLargeUrl, then picUrl.
     */
    public WmProductPicVo(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "85cbf0f0f1dc3b6302994e4822ac4d1d", 6917529027641081856L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "85cbf0f0f1dc3b6302994e4822ac4d1d", new Class[]{Parcel.class}, Void.TYPE);
        } else {
            id = in.readLong();
            picLargeUrl = in.readString();
            picUrl = in.readString();
        }
    }

    public static final Parcelable.Creator<WmProductPicVo> CREATOR = new Parcelable.Creator<WmProductPicVo>() {
        // Separate static hook for the CREATOR's own methods, checked apart from the class field.
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public WmProductPicVo createFromParcel(Parcel in) {
            return PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "9e388386f46aa72fbd59b85f219d6ebe", 4611686018427387904L, new Class[]{Parcel.class}, WmProductPicVo.class) ? (WmProductPicVo) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "9e388386f46aa72fbd59b85f219d6ebe", new Class[]{Parcel.class}, WmProductPicVo.class) : new WmProductPicVo(in);
        }

        @Override
        public WmProductPicVo[] newArray(int size) {
            // A new array of nulls for Parcel to fill.
            return new WmProductPicVo[size];
        }
    };
}
