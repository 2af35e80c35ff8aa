/*
 * Holds product-edit settings (picture size, guide tips and numeric limits, all kept as strings)
 * and moves them between components through Parcel. The CREATOR rebuilds an instance via the
 * Parcel constructor, which reads the six strings in the exact order writeToParcel writes them, so
 * both methods must change together.
 */
package com.sankuai.meituan.retail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class ProductEditConfigBean implements Parcelable, Cloneable, Serializable {
    /**
     * Both create methods check PatchProxy first and fall back to the Parcel constructor when no
     * patch handles the call.
     */
    public static final Creator<ProductEditConfigBean> CREATOR = new Creator<ProductEditConfigBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        private ProductEditConfigBean fromParcel(Parcel in) {
            Object[] objArr = new Object[]{in};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, redirect, false, "7592bd36248eb0d36fa15441eeb48c2e", 4611686018427387904L)) {
                return (ProductEditConfigBean) PatchProxy.accessDispatch(objArr, this, redirect, false, "7592bd36248eb0d36fa15441eeb48c2e");
            }
            return new ProductEditConfigBean(in);
        }

        private ProductEditConfigBean[] createArray(int size) {
            return new ProductEditConfigBean[size];
        }

        public final ProductEditConfigBean createFromParcel(Parcel parcel) {
            Object[] objArr = new Object[]{parcel};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, redirect, false, "7592bd36248eb0d36fa15441eeb48c2e", 4611686018427387904L)) {
                return (ProductEditConfigBean) PatchProxy.accessDispatch(objArr, this, redirect, false, "7592bd36248eb0d36fa15441eeb48c2e");
            }
            return new ProductEditConfigBean(parcel);
        }

        public final ProductEditConfigBean[] newArray(int i) {
            return new ProductEditConfigBean[i];
        }
    };
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Field order here differs from the parcel order; what matters for Parcel is the sequence in
     * the constructor and writeToParcel, not the declaration order.
     */
    public String mianPicGuideTip;
    public String picDetailGuideTip;
    public String picDetailHeight;
    public String picDetailWidth;
    /**
     * Limits are stored as text; nothing in this class parses or range-checks them.
     */
    public String picNumLimit;
    public String spWordsNumLimit;

    static {
        Paladin.record(-8425757367126221267L);
    }

    /**
     * Reads width, height, detail tip, main-picture tip, word limit, then picture limit; swapping
     * two reads would silently put one string into the other's field.
     */
    public ProductEditConfigBean(Parcel in) {
        this.picDetailWidth = in.readString();
        this.picDetailHeight = in.readString();
        this.picDetailGuideTip = in.readString();
        this.mianPicGuideTip = in.readString();
        this.spWordsNumLimit = in.readString();
        this.picNumLimit = in.readString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.picDetailWidth);
        dest.writeString(this.picDetailHeight);
        dest.writeString(this.picDetailGuideTip);
        dest.writeString(this.mianPicGuideTip);
        dest.writeString(this.spWordsNumLimit);
        dest.writeString(this.picNumLimit);
    }

    /**
     * Zero because the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }
}
