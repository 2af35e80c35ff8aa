/*
 * Models a two-sided style choice: a left label, a right label and a selected index, filled from
 * JSON by @SerializedName and passed as a Parcelable. It has no required flag or texts of its own
 * beyond the two labels. After the base DynamicAttrBean data, the parcel holds leftLabel,
 * rightLabel and selectIndex in that order, and the Parcel constructor reads them back the same
 * way. CREATOR builds instances through it.
 */
package com.sankuai.meituan.retail.framework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;

public class ProductStyleAttrBean extends DynamicAttrBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("leftLabel")
    public String leftLabel;

    @SerializedName("rightLabel")
    public String rightLabel;

    @SerializedName("selectIndex")
    public int selectIndex;

    static {
        Paladin.record(4851778619866681331L);
    }

    /**
     * Both labels start null and selectIndex at 0.
     */
    public ProductStyleAttrBean() {

    }

    public ProductStyleAttrBean(Parcel source) {
        // The base class reads its part first. The three reads below must follow the write order
        // exactly.
        super(source);
        leftLabel = source.readString();
        rightLabel = source.readString();
        // The index is restored as stored, with no bounds check, so a value such as 5 or -1 comes
        // back unchanged.
        selectIndex = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base data first, then leftLabel, rightLabel and selectIndex, the same order the
        // constructor expects.
        super.writeToParcel(dest, flags);
        dest.writeString(leftLabel);
        dest.writeString(rightLabel);
        dest.writeInt(selectIndex);
    }

    public static final Parcelable.Creator<ProductStyleAttrBean> CREATOR = new Creator<ProductStyleAttrBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public ProductStyleAttrBean createFromParcel(Parcel source) {
            Object[] clArgs = {source};
            ChangeQuickRedirect localRedirect = changeQuickRedirect;
            // When PatchProxy.isSupport accepts, PatchProxy.accessDispatch returns the instance
            // instead of the constructor.
            if (PatchProxy.isSupport(clArgs, this, localRedirect, false, "143399b18d8f1466dffb3914f355ad05", 4611686018427387904L)) {
                return (ProductStyleAttrBean) PatchProxy.accessDispatch(clArgs, this, localRedirect, false, "143399b18d8f1466dffb3914f355ad05");
            }
            return new ProductStyleAttrBean(source);
        }

        @Override
        public ProductStyleAttrBean[] newArray(int size) {
            return new ProductStyleAttrBean[size];
        }
    };
}
