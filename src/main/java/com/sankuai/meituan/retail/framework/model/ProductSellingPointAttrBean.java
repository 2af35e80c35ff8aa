/*
 * Stores a selling-point attribute's label, subLabel, placeholder, prompt, error, required flag
 * and value, filled from JSON by @SerializedName and carried as a Parcelable. It extends
 * DynamicLocalBean, whose data is written and read ahead of these seven fields. The Parcel
 * constructor and writeToParcel must list the fields in the same order, and CREATOR makes
 * instances through that constructor.
 */
package com.sankuai.meituan.retail.framework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.framework.model.base.DynamicLocalBean;

public class ProductSellingPointAttrBean extends DynamicLocalBean {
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
        Paladin.record(7407687187714803830L);
    }

    /**
     * Leaves strings null and isRequired false.
     */
    public ProductSellingPointAttrBean() {

    }

    public ProductSellingPointAttrBean(Parcel source) {
        // The base data is consumed first. The reads that follow must stay in writeToParcel's
        // order because the Parcel is positional.
        super(source);
        label = source.readString();
        subLabel = source.readString();
        placeholder = source.readString();
        prompt = source.readString();
        error = source.readString();
        // readInt() == 1 turns the stored 1 back into true and 0 into false.
        isRequired = source.readInt() == 1;
        value = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes before these fields, which keeps this method in step with the
        // constructor's leading super(source).
        super.writeToParcel(dest, flags);
        dest.writeString(label);
        dest.writeString(subLabel);
        dest.writeString(placeholder);
        dest.writeString(prompt);
        dest.writeString(error);
        dest.writeInt(isRequired ? 1 : 0);
        dest.writeString(value);
    }

    public static final Parcelable.Creator<ProductSellingPointAttrBean> CREATOR = new Creator<ProductSellingPointAttrBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public ProductSellingPointAttrBean createFromParcel(Parcel source) {
            Object[] clArgs = {source};
            ChangeQuickRedirect localRedirect = changeQuickRedirect;
            // The static redirect goes into a local, and if PatchProxy.isSupport accepts,
            // PatchProxy.accessDispatch supplies the result instead of the constructor.
            if (PatchProxy.isSupport(clArgs, this, localRedirect, false, "2092cefcdb52ba195f5d5ce1608b6cbb", 4611686018427387904L)) {
                return (ProductSellingPointAttrBean) PatchProxy.accessDispatch(clArgs, this, localRedirect, false, "2092cefcdb52ba195f5d5ce1608b6cbb");
            }
            return new ProductSellingPointAttrBean(source);
        }

        @Override
        public ProductSellingPointAttrBean[] newArray(int size) {
            // The array is null-filled at the requested size.
            return new ProductSellingPointAttrBean[size];
        }
    };
}
