/*
 * Parcelable model for a UPC image field built on DynamicLocalBean rather than DynamicAttrBean:
 * texts, a maxPic count and a required flag, set from JSON by the SerializedName keys or restored
 * from a parcel. The Creator calls the parcel constructor, which reads the base part via super. It
 * then reads each of the class's own fields in the order writeToParcel emits them after
 * super.writeToParcel.
 */
package com.sankuai.meituan.retail.framework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.framework.model.base.DynamicLocalBean;

public class UpcImageAttrBean extends DynamicLocalBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("label")
    public String label;

    @SerializedName("subLabel")
    public String subLabel;

    /**
     * Read and written as a plain int; nothing here checks its range, so a zero or negative value
     * passes through unchanged.
     */
    @SerializedName("maxPic")
    public int maxPic;

    @SerializedName("prompt")
    public String prompt;

    @SerializedName("error")
    public String error;

    @SerializedName("isRequired")
    public boolean isRequired;

    static {
        Paladin.record(-1705129953236957107L);
    }

    public static final Parcelable.Creator<UpcImageAttrBean> CREATOR = new Parcelable.Creator<UpcImageAttrBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final UpcImageAttrBean createFromParcel(Parcel source) {
            Object[] objArr = {source};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fe8e4d766b4aa35f61febd36a02c9fa5", 4611686018427387904L)) {
                return (UpcImageAttrBean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fe8e4d766b4aa35f61febd36a02c9fa5");
            }
            return new UpcImageAttrBean(source);
        }

        @Override
        public final UpcImageAttrBean[] newArray(int size) {
            return new UpcImageAttrBean[size];
        }
    };

    public UpcImageAttrBean() {
        // UPC图片数据模型
    }

    public UpcImageAttrBean(Parcel source) {
        super(source);
        label = source.readString();
        subLabel = source.readString();
        // maxPic sits between the two runs of strings, so it must stay third in both the read and
        // the write sequence.
        maxPic = source.readInt();
        prompt = source.readString();
        error = source.readString();
        isRequired = source.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(label);
        dest.writeString(subLabel);
        dest.writeInt(maxPic);
        dest.writeString(prompt);
        dest.writeString(error);
        // The required flag goes last as 1 or 0, and the constructor treats only 1 as true.
        dest.writeInt(isRequired ? 1 : 0);
    }
}
