/*
 * Stores a free-form item number as a String inside BaseCharacterValueData. The Parcel form is the
 * parent's fields followed by the string, read back in the same order by the Parcel constructor.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.BaseCharacterValueData;

public class ItemNumValueData extends BaseCharacterValueData<String> {

    public static final Parcelable.Creator<ItemNumValueData> CREATOR = new Parcelable.Creator<ItemNumValueData>() {
        public ItemNumValueData createFromParcel(Parcel parcel) {
            return new ItemNumValueData(parcel);
        }

        public ItemNumValueData[] newArray(int i) {
            return new ItemNumValueData[i];
        }
    };
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8550211031513227696L);
    }

    public ItemNumValueData() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ba41e307418b129b5ed87c7f4e74c6ed", 6917529027641081856L)) {
            // A new entry starts as the empty string, set through the parent's setValue rather
            // than by a direct field write as in the Parcel constructor.
            setValue("");
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ba41e307418b129b5ed87c7f4e74c6ed");
    }

    public ItemNumValueData(Parcel parcel) {
        super(parcel);
        this.value = parcel.readString();
    }

    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // Parcel.writeString accepts null and readString returns it as null, so unlike the numeric
        // value classes this value can be null when parcelled.
        parcel.writeString(this.value);
    }
}
