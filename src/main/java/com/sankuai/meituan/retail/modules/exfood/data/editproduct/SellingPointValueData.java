/*
 * Carries selling-point text as a parcelable string value. Reading and writing go through the base
 * class first and then one string, in the same order on both sides. getValue turns a missing
 * string into an empty one.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class SellingPointValueData extends BaseCharacterValueData<String> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final Parcelable.Creator<SellingPointValueData> CREATOR;

    static {
        Paladin.record(-1652494597965211784L);

        CREATOR = new Parcelable.Creator<SellingPointValueData>() {
            @Override
            public SellingPointValueData createFromParcel(Parcel parcel) {
                return new SellingPointValueData(parcel);
            }

            @Override
            public SellingPointValueData[] newArray(int i) {
                return new SellingPointValueData[i];
            }
        };
    }

    /**
     * Leaves value unset, so callers see an empty string through getValue until one is assigned.
     */
    public SellingPointValueData() {

    }

    public SellingPointValueData(Parcel parcel) {
        super(parcel);
        // Runs after the base constructor has read the base fields, matching the order used in
        // writeToParcel.
        this.value = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(this.value);
    }

    @Override
    public String getValue() {
        // A null written to the parcel also comes back as null here, so this check covers both a
        // fresh and a restored object.
        return value == null ? "" : value;
    }
}
