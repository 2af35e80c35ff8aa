/*
 * Represents a scan-type attribute on top of DynamicAttrBean, with label, placeholder, jump URL,
 * prompt, error, a required flag and value. Gson fills these fields from JSON keys spelled like
 * the field names, and the class also travels as a Parcelable. writeToParcel emits the base data,
 * five strings, the flag as 1 or 0, then value. The parcel constructor reads in that same
 * sequence, so the two methods must be edited together.
 */
package com.sankuai.meituan.retail.framework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;

public class ScanTypeAttrBean extends DynamicAttrBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3400663948997770086L);
    }

    public static final Parcelable.Creator<ScanTypeAttrBean> CREATOR = new Parcelable.Creator<ScanTypeAttrBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final ScanTypeAttrBean createFromParcel(Parcel parcel) {
            if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "999179fdb495b52a22a5abb4c62f8817", 4611686018427387904L)) {
                return (ScanTypeAttrBean) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "999179fdb495b52a22a5abb4c62f8817");
            }
            return new ScanTypeAttrBean(parcel);
        }

        @Override
        public final ScanTypeAttrBean[] newArray(int size) {
            return new ScanTypeAttrBean[size];
        }
    };

    public ScanTypeAttrBean() {
    }

    public ScanTypeAttrBean(Parcel source) {
        super(source);
        label = source.readString();
        placeholder = source.readString();
        jumpUrl = source.readString();
        prompt = source.readString();
        error = source.readString();
        // value is read after the int flag because it is written after it; reading these in
        // another order would misalign the stream.
        isRequired = source.readInt() == 1;
        value = source.readString();
    }

    @SerializedName("label")
    public String label;

    @SerializedName("placeholder")
    public String placeholder;

    @SerializedName("jumpUrl")
    public String jumpUrl;

    @SerializedName("prompt")
    public String prompt;

    @SerializedName("error")
    public String error;

    @SerializedName("isRequired")
    public boolean isRequired;

    /**
     * Each SerializedName pins the JSON key, so renaming a Java field here does not change what
     * Gson parses.
     */
    @SerializedName("value")
    public String value;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(label);
        dest.writeString(placeholder);
        dest.writeString(jumpUrl);
        dest.writeString(prompt);
        dest.writeString(error);
        dest.writeInt(isRequired ? 1 : 0);
        dest.writeString(value);
    }
}
