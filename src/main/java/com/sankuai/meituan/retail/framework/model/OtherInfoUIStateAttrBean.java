/*
 * Keeps one attribute's UI texts (label, subLabel, placeholder, prompt, error), its required flag
 * and its value, with JSON keys from @SerializedName and Parcelable transport for Android. Unlike
 * its neighbours it extends DynamicLocalBean, and that base class writes and reads its own data
 * before these seven fields. The Parcel constructor mirrors writeToParcel's order, and CREATOR
 * builds instances through it.
 */
package com.sankuai.meituan.retail.framework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.framework.model.base.DynamicLocalBean;

public class OtherInfoUIStateAttrBean extends DynamicLocalBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("label")
    public String label;

    @SerializedName("subLabel")
    public String subLabel;

    @SerializedName("placeholder")
    public String placeholder;

    @SerializedName("prompt")
    public String prompt;

    @SerializedName("error")
    public String error;

    @SerializedName("isRequired")
    public boolean isRequired;

    @SerializedName("value")
    public String value;

    static {
        Paladin.record(-1758988616739120898L);
    }

    /**
     * Fields keep Java defaults (null strings, isRequired false) until set.
     */
    public OtherInfoUIStateAttrBean() {

    }

    public OtherInfoUIStateAttrBean(Parcel source) {
        // The base class reads first. Every read after it must follow the write order in
        // writeToParcel, or values land in the wrong fields.
        super(source);
        label = source.readString();
        subLabel = source.readString();
        placeholder = source.readString();
        prompt = source.readString();
        error = source.readString();
        // The int is compared with 1, so the 1 written for true restores true and the 0 for false
        // restores false.
        isRequired = source.readInt() == 1;
        value = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base data must be written before the fields below, matching the constructor, which
        // calls super(source) first.
        super.writeToParcel(dest, flags);
        dest.writeString(label);
        dest.writeString(subLabel);
        dest.writeString(placeholder);
        dest.writeString(prompt);
        dest.writeString(error);
        // The flag is stored as 1 or 0, between error and value. Moving it would shift every later
        // read.
        dest.writeInt(isRequired ? 1 : 0);
        dest.writeString(value);
    }

    public static final Parcelable.Creator<OtherInfoUIStateAttrBean> CREATOR = new Creator<OtherInfoUIStateAttrBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public OtherInfoUIStateAttrBean createFromParcel(Parcel source) {
            Object[] clArgs = {source};
            ChangeQuickRedirect localRedirect = changeQuickRedirect;
            // The redirect is copied to a local and checked. A positive PatchProxy.isSupport
            // answer makes PatchProxy.accessDispatch supply the object in place of new
            // OtherInfoUIStateAttrBean(source).
            if (PatchProxy.isSupport(clArgs, this, localRedirect, false, "9bdc5a2fc86293cebad564fa3d12b2ad", 4611686018427387904L)) {
                return (OtherInfoUIStateAttrBean) PatchProxy.accessDispatch(clArgs, this, localRedirect, false, "9bdc5a2fc86293cebad564fa3d12b2ad");
            }
            return new OtherInfoUIStateAttrBean(source);
        }

        @Override
        public OtherInfoUIStateAttrBean[] newArray(int size) {
            return new OtherInfoUIStateAttrBean[size];
        }
    };
}
