/*
 * Carries shipping-time text as a parcelable string value. Its data goes to and from the parcel in
 * a fixed order: first the base class data, then the string.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class ShippingTimeXValueData extends BaseCharacterValueData<String> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3303778627260485399L);
    }

    public static final Parcelable.Creator<ShippingTimeXValueData> CREATOR = new Parcelable.Creator<ShippingTimeXValueData>() {
        @Override
        public ShippingTimeXValueData createFromParcel(Parcel parcel) {
            return new ShippingTimeXValueData(parcel);
        }

        @Override
        public ShippingTimeXValueData[] newArray(int i) {
            return new ShippingTimeXValueData[i];
        }
    };

    public ShippingTimeXValueData() {

    }

    /**
     * Reads the string only after the base constructor has taken the base fields, mirroring
     * writeToParcel. A null written there comes back as null.
     */
    public ShippingTimeXValueData(Parcel parcel) {
        super(parcel);
        this.value = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(this.value);
    }

    @Override
    public String getValue() {
        // Callers get an empty string instead of null, both before any value is set and after a
        // null is read from a parcel.
        return value == null ? "" : value;
    }
}
