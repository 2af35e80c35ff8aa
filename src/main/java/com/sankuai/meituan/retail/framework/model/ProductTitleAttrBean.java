/*
 * Holds one product-title attribute on top of DynamicAttrBean. Gson fills its public fields from
 * JSON keys of the same names, and the Parcelable code copies them between Android components.
 * Both directions handle the base-class data first, then five strings, the required flag as an
 * int, and finally value. The reading constructor must consume fields in exactly the order
 * writeToParcel writes them, so a field that is added or moved has to change in both methods
 * together.
 */
package com.sankuai.meituan.retail.framework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;

public class ProductTitleAttrBean extends DynamicAttrBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1575863074132324432L);
    }

    public static final Parcelable.Creator<ProductTitleAttrBean> CREATOR = new Parcelable.Creator<ProductTitleAttrBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        // When the PatchProxy hook reports support for this method, the dispatched code's result
        // is returned; otherwise the bean is built by reading the parcel.
        @Override
        public final ProductTitleAttrBean createFromParcel(Parcel parcel) {
            if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "35473ad02ca0bb1039e5ca6f82b85dec", 4611686018427387904L)) {
                return (ProductTitleAttrBean) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "35473ad02ca0bb1039e5ca6f82b85dec");
            }
            return new ProductTitleAttrBean(parcel);
        }

        @Override
        public final ProductTitleAttrBean[] newArray(int size) {
            return new ProductTitleAttrBean[size];
        }
    };

    public ProductTitleAttrBean() {
    }

    public ProductTitleAttrBean(Parcel source) {
        super(source);
        // super(source) has already consumed the base fields, so reading starts at label, matching
        // the write order below.
        label = source.readString();
        subLabel = source.readString();
        placeholder = source.readString();
        prompt = source.readString();
        error = source.readString();
        // The flag travels as an int, and only 1 reads back as true: a written 0 gives false, and
        // so does any other value.
        isRequired = source.readInt() == 1;
        value = source.readString();
    }

    /**
     * Each SerializedName fixes the JSON key, so renaming a Java field does not change what Gson
     * parses.
     */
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(label);
        dest.writeString(subLabel);
        dest.writeString(placeholder);
        dest.writeString(prompt);
        dest.writeString(error);
        dest.writeInt(isRequired ? 1 : 0);
        dest.writeString(value);
    }
}
