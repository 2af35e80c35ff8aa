/*
 * Parcelable model for an automatic stock field: label, placeholder, prompt and error texts, a
 * required flag and an int value layered over DynamicAttrBean. It is filled from JSON by the
 * SerializedName keys or rebuilt from a parcel via the Creator. The Creator's parcel constructor
 * reads the base part through super, then the class's own fields in the same order writeToParcel
 * writes them.
 */
package com.sankuai.meituan.retail.framework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;

public class StockAutoAttrBean extends DynamicAttrBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("label")
    public String label;

    @SerializedName("placeholder")
    public String placeholder;

    @SerializedName("prompt")
    public String prompt;

    @SerializedName("error")
    public String error;

    @SerializedName("isRequired")
    public boolean isRequired;

    @SerializedName("value")
    public int value;

    static {
        Paladin.record(4595331018203820254L);
    }

    public static final Parcelable.Creator<StockAutoAttrBean> CREATOR = new Parcelable.Creator<StockAutoAttrBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        // Defers to the PatchProxy dispatch when isSupport reports a replacement; otherwise it
        // calls the parcel constructor.
        @Override
        public final StockAutoAttrBean createFromParcel(Parcel source) {
            Object[] objArr = {source};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9fdd0352ec64b3c7b18a5a6d38f2dfb7", 4611686018427387904L)) {
                return (StockAutoAttrBean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9fdd0352ec64b3c7b18a5a6d38f2dfb7");
            }
            return new StockAutoAttrBean(source);
        }

        @Override
        public final StockAutoAttrBean[] newArray(int size) {
            return new StockAutoAttrBean[size];
        }
    };

    public StockAutoAttrBean() {
    }

    public StockAutoAttrBean(Parcel source) {
        super(source);
        label = source.readString();
        placeholder = source.readString();
        prompt = source.readString();
        error = source.readString();
        // The flag comes back true only when the int is 1, matching the 1 or 0 written below. The
        // int value follows it, so swapping these two reads would mix the two numbers up.
        isRequired = source.readInt() == 1;
        value = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(label);
        dest.writeString(placeholder);
        dest.writeString(prompt);
        dest.writeString(error);
        dest.writeInt(isRequired ? 1 : 0);
        dest.writeInt(value);
    }
}
