/*
 * Stores a SKU's shelf number as a string on top of BaseCharacterValueData and carries it through
 * Android Parcels. The parcel constructor reads the string after the base class has read its
 * fields, which matches writeToParcel writing it after the base fields.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.BaseCharacterValueData;

public class ShelfNumValueData extends BaseCharacterValueData<String> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7227506250319876722L);
    }

    public static final Parcelable.Creator<ShelfNumValueData> CREATOR =
            new Parcelable.Creator<ShelfNumValueData>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public ShelfNumValueData createFromParcel(Parcel in) {
            Object[] objArr = {in};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a4bb95b4f5beb39183d97d8bbc8a563a", 4611686018427387904L) ? (ShelfNumValueData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a4bb95b4f5beb39183d97d8bbc8a563a") : new ShelfNumValueData(in);
        }

        @Override
        public ShelfNumValueData[] newArray(int size) {
            return new ShelfNumValueData[size];
        }
    };

    public ShelfNumValueData() {
        // Starts as an empty string instead of null.
        setValue("");
    }

    public ShelfNumValueData(Parcel in) {
        super(in);
        this.value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeString also accepts null, and readString in the parcel constructor gives that back
        // as null.
        dest.writeString(this.value);
    }
}
