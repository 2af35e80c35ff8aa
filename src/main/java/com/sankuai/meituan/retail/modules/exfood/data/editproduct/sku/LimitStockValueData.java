/*
 * Holds a SKU's integer stock-limit value on top of BaseCharacterValueData and carries it through
 * Android Parcels. The parcel constructor and writeToParcel each let the base class handle its own
 * fields first, then read or write the single int, so the two orders must match. isLimitStock
 * reports whether the stored number is zero, which is also the value the no-argument constructor
 * sets.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.BaseCharacterValueData;

public class LimitStockValueData extends BaseCharacterValueData<Integer> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4135151760635238026L);
    }

    public static final Parcelable.Creator<LimitStockValueData> CREATOR =
            new Parcelable.Creator<LimitStockValueData>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public LimitStockValueData createFromParcel(Parcel in) {
            Object[] objArr = {in};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // PatchProxy.isSupport decides whether the call goes to accessDispatch; otherwise the
            // object is rebuilt with the parcel constructor.
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6acdac452d2234d9612918534025f2d0", 4611686018427387904L) ? (LimitStockValueData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6acdac452d2234d9612918534025f2d0") : new LimitStockValueData(in);
        }

        @Override
        public LimitStockValueData[] newArray(int size) {
            return new LimitStockValueData[size];
        }
    };

    public LimitStockValueData() {
        this.value = 0;
    }

    public LimitStockValueData(Parcel in) {
        super(in);
        this.value = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // intValue unboxes the field, so value must be non-null here or a NullPointerException is
        // thrown.
        dest.writeInt(this.value.intValue());
    }

    public boolean isLimitStock() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = LimitStockValueData.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "cd16535f4487e047a3b7fe1bfcb44561", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "cd16535f4487e047a3b7fe1bfcb44561");
        }
        // True exactly when the stored value is 0. For example, a fresh instance gives true and a
        // value of 5 gives false.
        return this.value.intValue() == 0;
    }
}
