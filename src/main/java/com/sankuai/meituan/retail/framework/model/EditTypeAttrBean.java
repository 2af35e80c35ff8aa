/*
 * Carries an editable-text attribute (prompt, required flag, label, placeholder, error text, value
 * and a unit string), filled from JSON through the Gson SerializedName keys and passed through
 * Android Parcels. The superclass part is written and read first, then these seven fields. The
 * Parcel constructor mirrors writeToParcel field by field, so any added field needs the same
 * position in both.
 */
package com.sankuai.meituan.retail.framework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;

public class EditTypeAttrBean extends DynamicAttrBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("prompt")
    public String prompt;
    @SerializedName("isRequired")
    public boolean isRequired;
    @SerializedName("label")
    public String label;
    @SerializedName("placeholder")
    public String placeholder;
    @SerializedName("error")
    public String error;
    @SerializedName("value")
    public String value;
    @SerializedName("unit")
    public String unit;

    static {
        Paladin.record(-4319036279870058722L);
    }

    public EditTypeAttrBean() {
    }

    public EditTypeAttrBean(Parcel parcel) {
        super(parcel);
        prompt = parcel.readString();
        // The required flag sits second in the stream, between prompt and label, unlike in the
        // other attribute beans here; reading it out of place would shift every later string.
        isRequired = parcel.readInt() == 1;
        label = parcel.readString();
        placeholder = parcel.readString();
        error = parcel.readString();
        value = parcel.readString();
        unit = parcel.readString();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(prompt);
        dest.writeInt(isRequired ? 1 : 0);
        dest.writeString(label);
        dest.writeString(placeholder);
        dest.writeString(error);
        dest.writeString(value);
        dest.writeString(unit);

    }

    @Override
    public int describeContents() {
        return super.describeContents();
    }

    public static final Parcelable.Creator<EditTypeAttrBean> CREATOR = new Parcelable.Creator<EditTypeAttrBean>() {

        @Override
        public EditTypeAttrBean createFromParcel(Parcel source) {
            // A patch registered through changeQuickRedirect takes over creation when PatchProxy
            // supports it; otherwise a new bean is read from the parcel.
            if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "aadd4be387ca70456b93cf9900eada8c", 4611686018427387904L)) {
                return (EditTypeAttrBean) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "aadd4be387ca70456b93cf9900eada8c");
            }
            return new EditTypeAttrBean(source);
        }

        @Override
        public EditTypeAttrBean[] newArray(int size) {
            // Allocates an array of the requested size with every slot null, for Parcel to fill
            // when unparcelling arrays of this type.
            return new EditTypeAttrBean[size];
        }
    };
}
