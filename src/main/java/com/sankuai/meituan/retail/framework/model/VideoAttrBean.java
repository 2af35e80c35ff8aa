/*
 * Parcelable model for a video field: three label strings, prompt, error and a required flag over
 * the DynamicAttrBean data, filled from JSON by the SerializedName keys or rebuilt from a parcel.
 * Its parcel constructor and writeToParcel mirror each other, with the base part first and then
 * the same six fields in the same order. The Creator routes through the parcel constructor unless
 * PatchProxy dispatches a replacement.
 */
package com.sankuai.meituan.retail.framework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;

public class VideoAttrBean extends DynamicAttrBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("label")
    public String label;

    @SerializedName("subLabel")
    public String subLabel;

    @SerializedName("subLabel2")
    public String subLabel2;

    @SerializedName("prompt")
    public String prompt;

    @SerializedName("error")
    public String error;

    @SerializedName("isRequired")
    public boolean isRequired;

    static {
        Paladin.record(-9048766852274022089L);
    }

    public static final Parcelable.Creator<VideoAttrBean> CREATOR = new Parcelable.Creator<VideoAttrBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        // Returns the dispatched result when PatchProxy.isSupport reports a replacement; otherwise
        // it returns a new bean read from the parcel.
        @Override
        public final VideoAttrBean createFromParcel(Parcel source) {
            Object[] objArr = {source};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d6ce063cd66d008fdfc1c42e67ac677e", 4611686018427387904L)) {
                return (VideoAttrBean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d6ce063cd66d008fdfc1c42e67ac677e");
            }
            return new VideoAttrBean(source);
        }

        @Override
        public final VideoAttrBean[] newArray(int size) {
            return new VideoAttrBean[size];
        }
    };

    public VideoAttrBean() {
        // 视频属性数据模型
    }

    public VideoAttrBean(Parcel source) {
        super(source);
        label = source.readString();
        subLabel = source.readString();
        subLabel2 = source.readString();
        prompt = source.readString();
        error = source.readString();
        // Only an int of 1 restores true; writeToParcel writes 1 or 0 for this flag.
        isRequired = source.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first so that the super(source) call in the constructor reads them before
        // the strings below.
        super.writeToParcel(dest, flags);
        dest.writeString(label);
        dest.writeString(subLabel);
        dest.writeString(subLabel2);
        dest.writeString(prompt);
        dest.writeString(error);
        dest.writeInt(isRequired ? 1 : 0);
    }

}
