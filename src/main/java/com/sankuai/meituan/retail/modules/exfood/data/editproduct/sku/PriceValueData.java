/*
 * Keeps a SKU price as a Double value together with separate maximum and minimum price bounds, and
 * moves all three through Android Parcels after the base class's own fields. The no-argument
 * constructor starts the value at -1.0 through setValue, while maxPrice and minPrice keep Java's
 * default of 0.0. The parcel constructor reads value, maxPrice and minPrice in exactly the order
 * writeToParcel writes them. Changing one order without the other would shift every double.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.BaseCharacterValueData;

public class PriceValueData extends BaseCharacterValueData<Double> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8755196234482905887L);
    }

    public static final Parcelable.Creator<PriceValueData> CREATOR = new Parcelable.Creator<PriceValueData>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public PriceValueData createFromParcel(Parcel in) {
            Object[] objArr = {in};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cbe6d8461cf81747329fe5d193a901d4", 4611686018427387904L) ? (PriceValueData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cbe6d8461cf81747329fe5d193a901d4") : new PriceValueData(in);
        }

        @Override
        public PriceValueData[] newArray(int size) {
            return new PriceValueData[size];
        }
    };
    /**
     * Upper bound that is copied unchanged through the parcel. Nothing in this class checks it
     * against value or minPrice.
     */
    public double maxPrice;
    public double minPrice;

    public PriceValueData() {
        // Starting at -1.0 rather than null lets writeToParcel unbox the value on a fresh
        // instance.
        setValue(Double.valueOf(-1.0d));
    }

    public PriceValueData(Parcel in) {
        super(in);
        this.value = Double.valueOf(in.readDouble());
        this.maxPrice = in.readDouble();
        this.minPrice = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // doubleValue unboxes the field, so value must be non-null when writing.
        dest.writeDouble(this.value.doubleValue());
        dest.writeDouble(this.maxPrice);
        dest.writeDouble(this.minPrice);
    }

    public double getMaxPrice() {
        return this.maxPrice;
    }

    public void setMaxPrice(double maxPrice) {
        Object[] objArr = {new Double(maxPrice)};
        ChangeQuickRedirect changeQuickRedirect = PriceValueData.changeQuickRedirect;
        // If a patch claims this setter, the patched code runs and the assignment below is
        // skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9adda563acbfc9c98fddcd53bd69b2df", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9adda563acbfc9c98fddcd53bd69b2df");
            return;
        }
        this.maxPrice = maxPrice;
    }

    public double getMinPrice() {
        return this.minPrice;
    }

    public void setMinPrice(double minPrice) {
        Object[] objArr = {new Double(minPrice)};
        ChangeQuickRedirect changeQuickRedirect = PriceValueData.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "470e914ec6c92204470a858906b24b6a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "470e914ec6c92204470a858906b24b6a");
            return;
        }
        this.minPrice = minPrice;
    }
}
