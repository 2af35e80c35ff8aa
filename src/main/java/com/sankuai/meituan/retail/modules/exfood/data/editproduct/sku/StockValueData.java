/*
 * Holds an integer stock value on top of the shared fields of BaseCharacterValueData and carries
 * it through a Parcel. The parcel constructor and writeToParcel mirror each other: base fields
 * first, then one int.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.BaseCharacterValueData;

public class StockValueData extends BaseCharacterValueData<Integer> {

    static {
        Paladin.record(-3810760102074219668L);
    }

    public static final Parcelable.Creator<StockValueData> CREATOR = new Parcelable.Creator<StockValueData>() {
        public StockValueData createFromParcel(Parcel parcel) {
            return new StockValueData(parcel);
        }

        public StockValueData[] newArray(int i) {
            return new StockValueData[i];
        }
    };

    /**
     * Starts at -1 through the base setter, so a fresh instance holds a non-null value that
     * writeToParcel can unbox into writeInt.
     */
    public StockValueData() {
        this.setValue(-1);
    }

    public StockValueData(Parcel parcel) {
        super(parcel);
        this.value = parcel.readInt();
    }

    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(value);
    }

}
