/*
 * Stores a ladder quantity as an Integer inside BaseCharacterValueData, defaulting to 1 and
 * parcelled as the parent's fields followed by one int that is read back in the same order.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.BaseCharacterValueData;

public class LadderNumValueData extends BaseCharacterValueData<Integer> {

    public static final Parcelable.Creator<LadderNumValueData> CREATOR = new Parcelable.Creator<LadderNumValueData>() {
        public LadderNumValueData createFromParcel(Parcel parcel) {
            return new LadderNumValueData(parcel);
        }

        public LadderNumValueData[] newArray(int i) {
            return new LadderNumValueData[i];
        }
    };
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6426546551176583449L);
    }

    public LadderNumValueData() {
        // Defaults to 1 so the value is not null when first written; unboxing in writeToParcel
        // would throw on null.
        this.value = 1;
    }

    public LadderNumValueData(Parcel parcel) {
        super(parcel);
        this.value = parcel.readInt();
    }

    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.value.intValue());
    }
}
