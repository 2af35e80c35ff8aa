/*
 * Holds a string value plus a list of unit strings on top of BaseCharacterValueData. They are
 * parcelled as the base fields, then the value, then the list, and read back in that same order.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.BaseCharacterValueData;

import java.util.List;

public class UnitValueData extends BaseCharacterValueData<String> {

    static {
        Paladin.record(1794125267778634391L);
    }

    public static final Parcelable.Creator<UnitValueData> CREATOR = new Parcelable.Creator<UnitValueData>() {
        public UnitValueData createFromParcel(Parcel parcel) {
            return new UnitValueData(parcel);
        }

        public UnitValueData[] newArray(int i) {
            return new UnitValueData[i];
        }
    };

    /**
     * Null until setUnit is called or a parcel supplies it; the no-arg constructor does not
     * allocate a list.
     */
    public List<String> unit;

    public List<String> getUnit() {
        return unit;
    }

    public void setUnit(List<String> unit) {
        this.unit = unit;
    }

    public UnitValueData() {
    }

    public UnitValueData(Parcel parcel) {
        super(parcel);
        this.value = parcel.readString();
        // createStringArrayList returns null when a null list was written, so a null unit stays
        // null after the round trip rather than becoming an empty list.
        this.unit = parcel.createStringArrayList();
    }

    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(value);
        parcel.writeStringList(unit);
    }
}
