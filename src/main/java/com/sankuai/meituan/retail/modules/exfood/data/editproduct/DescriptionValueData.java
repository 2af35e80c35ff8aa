/*
 * Holds a product description as a String on BaseCharacterValueData and parcels it after the base
 * class's fields. getValue gives "" in place of null.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct;

import android.os.Parcel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DescriptionValueData extends BaseCharacterValueData<String> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1472296490305703490L);
    }

    public DescriptionValueData() {
    }

    /**
     * The string is read after the base fields, mirroring writeToParcel.
     */
    public DescriptionValueData(Parcel in) {
        super(in);
        value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(value);
    }

    /**
     * The "" is not stored, so a null value is still written as null by writeToParcel.
     */
    @Override
    public String getValue() {
        if (value == null) {
            return "";
        }
        return value;
    }

    public static final Creator<DescriptionValueData> CREATOR = new Creator<DescriptionValueData>() {
        @Override
        public DescriptionValueData createFromParcel(Parcel in) {
            return !PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "7ca790a51af879cb56558f321db006d1", 4611686018427387904L) ? new DescriptionValueData(in) : (DescriptionValueData) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "7ca790a51af879cb56558f321db006d1");

        }

        @Override
        public DescriptionValueData[] newArray(int size) {
            return new DescriptionValueData[size];
        }
    };
}
