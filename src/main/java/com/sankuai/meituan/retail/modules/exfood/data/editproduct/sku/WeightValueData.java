/*
 * Holds an actual weight as a Double on top of BaseCharacterValueData and parcels it after the
 * base fields as one double.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.BaseCharacterValueData;

/**
 * 实际重量
 */
public class WeightValueData extends BaseCharacterValueData<Double> {

    static {
        Paladin.record(5571388667646758191L);
    }

    public static final Parcelable.Creator<WeightValueData> CREATOR = new Parcelable.Creator<WeightValueData>() {
        public WeightValueData createFromParcel(Parcel parcel) {
            return new WeightValueData(parcel);
        }

        public WeightValueData[] newArray(int i) {
            return new WeightValueData[i];
        }
    };

    public WeightValueData() {
        // The cast makes -1 box as a Double rather than an Integer, matching the type parameter,
        // so the default value is -1.0.
        setValue((double) -1);
    }

    public WeightValueData(Parcel parcel) {
        super(parcel);
        this.value = parcel.readDouble();
    }

    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // writeDouble unboxes value, so it must be non-null here. The default constructor ensures
        // this unless the value is later set to null.
        parcel.writeDouble(value);
    }

}
