/*
 * Holds an integer sell status as a parcelable value, boxed as Integer in the generic base class.
 * The parcel constructor and writeToParcel handle the base class's data first and then one int, so
 * both sides use the same order.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class SellStatusTypeValueData extends BaseCharacterValueData<Integer> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5619412723625328702L);
    }

    public static final Parcelable.Creator<SellStatusTypeValueData> CREATOR = new Parcelable.Creator<SellStatusTypeValueData>() {
        public SellStatusTypeValueData createFromParcel(Parcel parcel) {
            return new SellStatusTypeValueData(parcel);
        }

        public SellStatusTypeValueData[] newArray(int i) {
            return new SellStatusTypeValueData[i];
        }
    };

    public SellStatusTypeValueData() {
        // Starts at 0 so writeToParcel, which unboxes value, has a number to write even if nothing
        // else sets it.
        this.value = 0;
    }

    public SellStatusTypeValueData(Parcel parcel) {
        super(parcel);
        // Must come after super(parcel), since the parcel is read in the order writeToParcel wrote
        // it.
        this.value = Integer.valueOf(parcel.readInt());
    }

    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.value.intValue());
    }
}
