/*
 * Holds a list of PicValue objects as the wrapper's value, parceled as a typed list after the base
 * fields and rebuilt with PicValue.CREATOR. getValue creates and stores an empty list whenever
 * none is set.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct;

import android.os.Parcel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.product.model.PicValue;

import java.util.ArrayList;

public class PicValueData extends BaseCharacterValueData<ArrayList<PicValue>> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-9100375852627567127L);
    }

    public PicValueData(Parcel in) {
        super(in);

        // PicValue.CREATOR rebuilds each element. A list written as null by writeTypedList comes
        // back as null here.
        value = in.createTypedArrayList(PicValue.CREATOR);
    }

    public PicValueData() {
    }

    public static final Creator<PicValueData> CREATOR = new Creator<PicValueData>() {
        private PicValueData fromParcel(Parcel parcel) {
            if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "61659f97cb31b72005a1d2361123e5d6", 4611686018427387904L)) {
                return (PicValueData) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "61659f97cb31b72005a1d2361123e5d6");
            }
            return new PicValueData(parcel);
        }

        private PicValueData[] newArrayOfSize(int i) {
            return new PicValueData[i];
        }

        @Override
        public PicValueData createFromParcel(Parcel in) {
            return fromParcel(in);
        }

        @Override
        public PicValueData[] newArray(int size) {
            return newArrayOfSize(size);
        }
    };

    @Override
    public ArrayList<PicValue> getValue() {
        // The empty list is kept in the field, so items a caller adds to the returned list are the
        // ones writeToParcel later writes.
        if (value == null) {
            value = new ArrayList<>();
        }
        return value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // Goes after the base fields to match the read order in the Parcel constructor.
        dest.writeTypedList(value);
    }
}
