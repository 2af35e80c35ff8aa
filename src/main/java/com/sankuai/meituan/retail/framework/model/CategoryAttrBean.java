/*
 * Holds one category attribute row (label, placeholder, jump URL, value, prompt, error text and a
 * required flag), filled from JSON by Gson through the SerializedName keys and passed between
 * Android components as a Parcelable. writeToParcel lets DynamicAttrBean write its own part first
 * and then appends the seven fields. The Parcel constructor calls super first and reads them back
 * in the same order, so the two lists must always be changed together.
 */
package com.sankuai.meituan.retail.framework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;

public class CategoryAttrBean extends DynamicAttrBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("label")
    public String label;
    @SerializedName("placeholder")
    public String placeholder;
    @SerializedName("jumpUrl")
    public String jumpUrl;
    @SerializedName("value")
    public String value;
    @SerializedName("prompt")
    public String prompt;
    @SerializedName("error")
    public String error;
    @SerializedName("isRequired")
    public boolean isRequired;

    static {
        Paladin.record(-5440157293129999947L);
    }

    public CategoryAttrBean() {

    }

    public CategoryAttrBean(Parcel in) {
        super(in);
        label = in.readString();
        placeholder = in.readString();
        jumpUrl = in.readString();
        value = in.readString();
        prompt = in.readString();
        error = in.readString();
        // The flag travels as an int: true is written as 1, and on reading only 1 gives true, so a
        // stored 0 or any other value yields false.
        isRequired = in.readInt() == 1;

    }

    @Override
    public int describeContents() {
        return super.describeContents();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(label);
        dest.writeString(placeholder);
        dest.writeString(jumpUrl);
        dest.writeString(value);
        dest.writeString(prompt);
        dest.writeString(error);
        dest.writeInt(isRequired ? 1 : 0);
    }

    public static final Parcelable.Creator<CategoryAttrBean> CREATOR = new Parcelable.Creator<CategoryAttrBean>() {

        @Override
        public CategoryAttrBean createFromParcel(Parcel source) {
            // If PatchProxy reports a replacement for this method through changeQuickRedirect,
            // that replacement's result is returned; otherwise the Parcel constructor builds the
            // bean.
            if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "209b3ccdcd28557b3b52a8a17e40ccc2", 4611686018427387904L)) {
                return (CategoryAttrBean) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "209b3ccdcd28557b3b52a8a17e40ccc2");
            }
            return new CategoryAttrBean(source);
        }

        @Override
        public CategoryAttrBean[] newArray(int size) {
            return new CategoryAttrBean[size];
        }
    };
}
