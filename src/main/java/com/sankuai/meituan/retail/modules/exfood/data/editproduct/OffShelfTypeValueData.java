/*
 * Stores an Integer as the wrapper's value, parceled as one int after whatever the base class
 * writes. The no-argument constructor starts the value at -1 instead of null.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct;

import android.os.Parcel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OffShelfTypeValueData extends BaseCharacterValueData<Integer> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(377376731912355503L);
    }

    public OffShelfTypeValueData(Parcel in) {
        super(in);

        // Must follow super(in), because writeToParcel writes the base fields first and this int
        // last.
        value = in.readInt();
    }

    public OffShelfTypeValueData() {
        // Keeps value non-null, since writeToParcel unboxes it through writeInt and a null there
        // throws NullPointerException.
        this.value = -1;
    }

    public static final Creator<OffShelfTypeValueData> CREATOR = new Creator<OffShelfTypeValueData>() {
        private OffShelfTypeValueData fromParcel(Parcel parcel) {
            if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "120f87d2f71b8605572740ddf7decdc5", 4611686018427387904L)) {
                return (OffShelfTypeValueData) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "120f87d2f71b8605572740ddf7decdc5");
            }
            return new OffShelfTypeValueData(parcel);
        }

        private OffShelfTypeValueData[] newArrayOfSize(int i) {
            return new OffShelfTypeValueData[i];
        }

        @Override
        public OffShelfTypeValueData createFromParcel(Parcel in) {
            return fromParcel(in);
        }

        @Override
        public OffShelfTypeValueData[] newArray(int size) {
            return newArrayOfSize(size);
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // Any later setting of value to null fails here on unboxing.
        dest.writeInt(value);
    }
}
