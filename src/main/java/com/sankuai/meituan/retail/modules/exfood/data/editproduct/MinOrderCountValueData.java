/*
 * Specializes BaseCharacterValueData for an Integer count and appends it as an int after the base
 * fields in the Parcel.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class MinOrderCountValueData extends BaseCharacterValueData<Integer> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6683106205674277390L);
    }


    /**
     * A new instance starts at 1 rather than null, so the unboxing in writeToParcel's writeInt has
     * a value.
     */
    public MinOrderCountValueData() {
        value = 1;
    }

    /**
     * super(in) reads the base fields first, then the int, matching writeToParcel.
     */
    public MinOrderCountValueData(Parcel in) {
        super(in);
        value = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(value);
    }

    public static final Parcelable.Creator<MinOrderCountValueData> CREATOR = new Parcelable.Creator<MinOrderCountValueData>() {
        @Override
        public MinOrderCountValueData createFromParcel(Parcel in) {
            return new MinOrderCountValueData(in);
        }

        @Override
        public MinOrderCountValueData[] newArray(int size) {
            return new MinOrderCountValueData[size];
        }
    };
}
