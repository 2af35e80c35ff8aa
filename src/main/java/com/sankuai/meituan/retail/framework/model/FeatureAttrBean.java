/*
 * Holds a feature attribute made of prompt, error text, required flag, label and a featureText
 * string, bound to JSON through Gson SerializedName keys and carried across Android components as
 * a Parcelable. Parcelling writes DynamicAttrBean's part first, then these five fields in
 * declaration order. The constructor reads them back in that same order.
 */
package com.sankuai.meituan.retail.framework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;

public class FeatureAttrBean extends DynamicAttrBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("prompt")
    public String prompt;
    @SerializedName("error")
    public String error;
    @SerializedName("isRequired")
    public boolean isRequired;
    @SerializedName("label")
    public String label;
    @SerializedName("featureText")
    public String featureText;

    static {
        Paladin.record(8218051031708539927L);
    }

    public FeatureAttrBean() {

    }

    public FeatureAttrBean(Parcel in) {
        super(in);
        prompt = in.readString();
        error = in.readString();
        // Read as true only when the stored int is 1, matching the 1 or 0 written in
        // writeToParcel.
        isRequired = in.readInt() == 1;
        label = in.readString();
        featureText = in.readString();
    }

    @Override
    public int describeContents() {
        // Uses the superclass's describeContents value, since the added fields are only strings
        // and a boolean.
        return super.describeContents();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(prompt);
        dest.writeString(error);
        dest.writeInt(isRequired ? 1 : 0);
        dest.writeString(label);
        dest.writeString(featureText);

    }

    public static final Parcelable.Creator<FeatureAttrBean> CREATOR = new Parcelable.Creator<FeatureAttrBean>() {

        @Override
        public FeatureAttrBean createFromParcel(Parcel source) {
            // Returns a patched result when PatchProxy has one for this method; otherwise parcels
            // into a new bean.
            if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "4922da3f50ed4ae1a4af85c4e62cb1cb", 4611686018427387904L)) {
                return (FeatureAttrBean) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "4922da3f50ed4ae1a4af85c4e62cb1cb");
            }
            return new FeatureAttrBean(source);
        }

        @Override
        public FeatureAttrBean[] newArray(int size) {
            return new FeatureAttrBean[size];
        }
    };
}
