/*
 * Double version of the wrapper: the base fields are parceled first, then one double. New
 * instances start at -1.0 rather than null.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct;

import android.os.Parcel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RisePriceValueData extends BaseCharacterValueData<Double> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6239490400892717966L);
    }

    public RisePriceValueData(Parcel in) {
        super(in);

        // Read after super(in), matching the order writeToParcel uses.
        value = in.readDouble();
    }

    public RisePriceValueData() {
        // Keeps value non-null, since writeDouble unboxes it and a null would throw
        // NullPointerException.
        this.value = -1.0;
    }

    public static final Creator<RisePriceValueData> CREATOR = new Creator<RisePriceValueData>() {
        private RisePriceValueData fromParcel(Parcel parcel) {
            if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "ae10e146078d5e94e900ab9b2a04cc60", 4611686018427387904L)) {
                return (RisePriceValueData) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "ae10e146078d5e94e900ab9b2a04cc60");
            }
            return new RisePriceValueData(parcel);
        }

        private RisePriceValueData[] newArrayOfSize(int i) {
            return new RisePriceValueData[i];
        }

        @Override
        public RisePriceValueData createFromParcel(Parcel in) {
            return fromParcel(in);
        }

        @Override
        public RisePriceValueData[] newArray(int size) {
            return newArrayOfSize(size);
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // Unboxes value, so it must be non-null at write time.
        dest.writeDouble(value);
    }
}
