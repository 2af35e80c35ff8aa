/*
 * Carries one property attribute on top of DynamicAttrBean: label, value, jump URL, prompt, error
 * and a required flag. Gson parses these from JSON keys of the same names, and the class is also
 * copied as a Parcelable. Here value is the second field and the boolean is the last one written,
 * so this class's reader matches only its own writer.
 */
package com.sankuai.meituan.retail.framework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;

public class PropertyAttrBean extends DynamicAttrBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7921218808440974201L);
    }

    public static final Parcelable.Creator<PropertyAttrBean> CREATOR = new Parcelable.Creator<PropertyAttrBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        // If the PatchProxy hook reports support, its dispatched result replaces normal
        // construction; otherwise the parcel is read through the constructor below.
        @Override
        public final PropertyAttrBean createFromParcel(Parcel parcel) {
            if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "b753658d7c77bfab9a97930dd9ffd1a1", 4611686018427387904L)) {
                return (PropertyAttrBean) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "b753658d7c77bfab9a97930dd9ffd1a1");
            }
            return new PropertyAttrBean(parcel);
        }

        // Allocates a typed array of the requested length with every slot null, for code that
        // unparcels arrays of this bean.
        @Override
        public final PropertyAttrBean[] newArray(int size) {
            return new PropertyAttrBean[size];
        }
    };

    public PropertyAttrBean() {
    }

    public PropertyAttrBean(Parcel source) {
        super(source);
        label = source.readString();
        value = source.readString();
        jumpUrl = source.readString();
        prompt = source.readString();
        error = source.readString();
        // Reads 1 as true and any other value as false, mirroring the 1 or 0 written last in
        // writeToParcel.
        isRequired = source.readInt() == 1;
    }

    @SerializedName("label")
    public String label;

    @SerializedName("value")
    public String value;

    @SerializedName("jumpUrl")
    public String jumpUrl;

    @SerializedName("prompt")
    public String prompt;

    @SerializedName("error")
    public String error;

    @SerializedName("isRequired")
    public boolean isRequired;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(label);
        dest.writeString(value);
        dest.writeString(jumpUrl);
        dest.writeString(prompt);
        dest.writeString(error);
        dest.writeInt(isRequired ? 1 : 0);
    }
}
