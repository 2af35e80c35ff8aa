/*
 * Stores a ladder price as a Double inside BaseCharacterValueData, starting at 0.0 and parcelled
 * as the parent's fields followed by one double.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.BaseCharacterValueData;

public class LadderPriceValueData extends BaseCharacterValueData<Double> {

    public static final Parcelable.Creator<LadderPriceValueData> CREATOR = new Parcelable.Creator<LadderPriceValueData>() {
        public LadderPriceValueData createFromParcel(Parcel parcel) {
            return new LadderPriceValueData(parcel);
        }

        public LadderPriceValueData[] newArray(int i) {
            return new LadderPriceValueData[i];
        }
    };
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8996391314866849821L);
    }

    public LadderPriceValueData() {
        // 0.0 rather than null keeps writeToParcel's unboxing from throwing on a fresh instance.
        this.value = Double.valueOf(0.0d);
    }

    public LadderPriceValueData(Parcel parcel) {
        super(parcel);
        // Read after super(parcel) because writeToParcel writes the parent's fields before the
        // double; swapping either side would misalign every later read.
        this.value = Double.valueOf(parcel.readDouble());
    }

    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeDouble(this.value.doubleValue());
    }
}
