/*
 * Holds a picture attribute: label, subLabel, a maximum picture count, prompt and error texts, and
 * a required flag, mapped from JSON by @SerializedName and sent as a Parcelable. writeToParcel
 * emits the base DynamicAttrBean data and then these six values. The Parcel constructor reads them
 * back in that order, with two ints placed among the strings, and CREATOR delegates to that
 * constructor.
 */
package com.sankuai.meituan.retail.framework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;

public class PictureAttrBean extends DynamicAttrBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("label")
    public String label;

    @SerializedName("subLabel")
    public String subLabel;

    @SerializedName("maxPic")
    public int maxPic;

    @SerializedName("prompt")
    public String prompt;

    @SerializedName("error")
    public String error;

    @SerializedName("isRequired")
    public boolean isRequired;

    static {
        Paladin.record(3106615294575711798L);
    }

    /**
     * maxPic starts at 0, the strings null, the flag false.
     */
    public PictureAttrBean() {

    }

    public PictureAttrBean(Parcel source) {
        super(source);
        label = source.readString();
        subLabel = source.readString();
        // The int sits between subLabel and prompt. Reading it with readString, or at another
        // position, would misalign every later field.
        maxPic = source.readInt();
        prompt = source.readString();
        error = source.readString();
        // Only 1 restores true.
        isRequired = source.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(label);
        dest.writeString(subLabel);
        // Written as a plain int with no range check, so 0, negative or very large counts all
        // survive unchanged, for example 9 writes and reads as 9.
        dest.writeInt(maxPic);
        dest.writeString(prompt);
        dest.writeString(error);
        dest.writeInt(isRequired ? 1 : 0);
    }

    public static final Parcelable.Creator<PictureAttrBean> CREATOR = new Creator<PictureAttrBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public PictureAttrBean createFromParcel(Parcel source) {
            Object[] clArgs = {source};
            ChangeQuickRedirect localRedirect = changeQuickRedirect;
            // A positive PatchProxy.isSupport check hands construction to
            // PatchProxy.accessDispatch and skips the constructor.
            if (PatchProxy.isSupport(clArgs, this, localRedirect, false, "daf46e04c14618b6f7985bc65a9f171a", 4611686018427387904L)) {
                return (PictureAttrBean) PatchProxy.accessDispatch(clArgs, this, localRedirect, false, "daf46e04c14618b6f7985bc65a9f171a");
            }
            return new PictureAttrBean(source);
        }

        @Override
        public PictureAttrBean[] newArray(int size) {
            return new PictureAttrBean[size];
        }
    };
}
