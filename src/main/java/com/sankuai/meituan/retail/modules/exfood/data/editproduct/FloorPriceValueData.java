/*
 * Specializes BaseCharacterValueData for a Double value and appends it after the base class fields
 * in the Parcel. Guarded methods defer to PatchProxy.accessDispatch when PatchProxy.isSupport
 * reports a redirect for changeQuickRedirect.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FloorPriceValueData extends BaseCharacterValueData<Double> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1543413187382320523L);
    }

    /**
     * Starts value at 0.0 so a fresh instance can be written: writeDouble unboxes value, and a
     * null would throw NullPointerException.
     */
    public FloorPriceValueData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c464db89329ab4e2e30630fef9bada38", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c464db89329ab4e2e30630fef9bada38");
            return;
        }
        value = 0.0;
    }


    /**
     * super(in) reads the base fields first, then one double, following writeToParcel's order.
     * readDouble's result is boxed into value, so value is not null after this path.
     */
    public FloorPriceValueData(Parcel in) {
        super(in);
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "f57c7f145323d34bb126ccc7dfd75e32", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "f57c7f145323d34bb126ccc7dfd75e32");
            return;
        }
        value = in.readDouble();
    }

    /**
     * Writes the base fields and then value. A null value makes this unboxing throw
     * NullPointerException.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "e6c9d23883e9dbc57657b856687aebdf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "e6c9d23883e9dbc57657b856687aebdf");
            return;
        }
        super.writeToParcel(dest, flags);
        dest.writeDouble(value);
    }

    public static final Parcelable.Creator<FloorPriceValueData> CREATOR = new Parcelable.Creator<FloorPriceValueData>() {
        @Override
        public FloorPriceValueData createFromParcel(Parcel in) {
            return new FloorPriceValueData(in);
        }

        @Override
        public FloorPriceValueData[] newArray(int size) {
            return new FloorPriceValueData[size];
        }
    };
}
