/*
 * Describes a sales unit: a string value and its list of unit strings. It is parcelled the same
 * way as the other base-value types: base fields first, then the value, then the list.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.BaseCharacterValueData;

import java.util.List;

/**
 * 销售单位
 */
public class WeightUnitValueData extends BaseCharacterValueData<String> {

    static {
        Paladin.record(-3209532254434828895L);
    }

    public static final Parcelable.Creator<WeightUnitValueData> CREATOR = new Parcelable.Creator<WeightUnitValueData>() {
        public WeightUnitValueData createFromParcel(Parcel parcel) {
            return new WeightUnitValueData(parcel);
        }

        public WeightUnitValueData[] newArray(int i) {
            return new WeightUnitValueData[i];
        }
    };

    public List<String> unit;

    public List<String> getUnit() {
        return unit;
    }

    public void setUnit(List<String> unit) {
        this.unit = unit;
    }

    /**
     * Leaves unit null and value as the base class sets it.
     */
    public WeightUnitValueData() {
    }

    public WeightUnitValueData(Parcel parcel) {
        super(parcel);
        // Must stay in step with writeToParcel; the string and the list are read back in the order
        // they were written.
        this.value = parcel.readString();
        this.unit = parcel.createStringArrayList();
    }

    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(value);
        parcel.writeStringList(unit);
    }

}
