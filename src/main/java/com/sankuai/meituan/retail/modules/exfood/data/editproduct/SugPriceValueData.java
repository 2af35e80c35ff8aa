/*
 * A BaseCharacterValueData holding a Double. The value is parceled as a primitive double after the
 * base class's data, and a new instance starts at 1.0.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class SugPriceValueData extends BaseCharacterValueData<Double> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5907297461868633986L);
    }

    public SugPriceValueData() {
        value = 1.0;
    }

    /**
     * The value read from the Parcel replaces the 1.0 default; the base-class data is read first,
     * as in writeToParcel.
     */
    public SugPriceValueData(Parcel in) {
        super(in);
        value = in.readDouble();
    }

    public static final Parcelable.Creator<SugPriceValueData> CREATOR = new Parcelable.Creator<SugPriceValueData>() {
        @Override
        public SugPriceValueData createFromParcel(Parcel in) {
            return new SugPriceValueData(in);
        }

        @Override
        public SugPriceValueData[] newArray(int size) {
            return new SugPriceValueData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // writeDouble unboxes value, so it must be non-null when parceled; the default of 1.0
        // covers new instances.
        parcel.writeDouble(value);
    }
}
