/*
 * Stores a price as a Double inside BaseCharacterValueData, starting at 0.0 and parcelled as the
 * parent's fields followed by one double; the class is marked deprecated.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.BaseCharacterValueData;

@Deprecated
public class BoxPriceValueData extends BaseCharacterValueData<Double> {

    public static final Parcelable.Creator<BoxPriceValueData> CREATOR =
            new Parcelable.Creator<BoxPriceValueData>() {
                public BoxPriceValueData createFromParcel(Parcel parcel) {
                    return new BoxPriceValueData(parcel);
                }

                public BoxPriceValueData[] newArray(int i) {
                    return new BoxPriceValueData[i];
                }
            };
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3416058218956711220L);
    }

    public BoxPriceValueData() {
        // Starting from 0.0 instead of null lets writeToParcel unbox the value without a check.
        this.value = Double.valueOf(0.0d);
    }

    public BoxPriceValueData(Parcel parcel) {
        super(parcel);
        this.value = Double.valueOf(parcel.readDouble());
    }

    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // Must be the last write, matching the readDouble in the Parcel constructor; a null value
        // throws NullPointerException on unboxing.
        parcel.writeDouble(this.value.doubleValue());
    }
}
