/*
 * Carries UI-state data for sell information on top of DynamicLocalBean, with label, sub-label,
 * placeholder, prompt, error, a required flag and value. Gson fills the fields from JSON keys of
 * the same names, and the Parcelable code lets the object cross component boundaries. The base
 * class handles its own data first. This class then handles five strings, the flag as an int, and
 * value, in one fixed order shared by both directions.
 */
package com.sankuai.meituan.retail.framework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.framework.model.base.DynamicLocalBean;

public class SellInfoUIStateAttrBean extends DynamicLocalBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3092476166184193365L);
    }

    public static final Parcelable.Creator<SellInfoUIStateAttrBean> CREATOR = new Parcelable.Creator<SellInfoUIStateAttrBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        // When the PatchProxy hook reports support, its dispatched result is returned in place of
        // normal construction; otherwise the parcel constructor runs.
        @Override
        public final SellInfoUIStateAttrBean createFromParcel(Parcel parcel) {
            if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "888a339da7c71287ed930814e7732ebc", 4611686018427387904L)) {
                return (SellInfoUIStateAttrBean) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "888a339da7c71287ed930814e7732ebc");
            }
            return new SellInfoUIStateAttrBean(parcel);
        }

        @Override
        public final SellInfoUIStateAttrBean[] newArray(int size) {
            return new SellInfoUIStateAttrBean[size];
        }
    };

    public SellInfoUIStateAttrBean() {
    }

    public SellInfoUIStateAttrBean(Parcel source) {
        super(source);
        label = source.readString();
        subLabel = source.readString();
        placeholder = source.readString();
        prompt = source.readString();
        error = source.readString();
        // A stored 1 gives true and anything else gives false. For example, a bean written with
        // isRequired true stores 1 here and reads back true.
        isRequired = source.readInt() == 1;
        value = source.readString();
    }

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
        // Calling super first keeps the base fields at the start of the parcel, where
        // super(source) in the reading constructor expects them.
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
