/*
 * Models a product SKU much like WmProductSkuVo, but without the ladder, sequence, allowUpcEmpty
 * and old-value fields, and moves it through an Android Parcel or a clone. writeToParcel and the
 * Parcel constructor share one fixed field order. That order puts sellStatus before minOrderCount
 * and has no ladder fields, so this layout and WmProductSkuVo's cannot read each other's parcels.
 * createEmptySkuVo seeds -1 for unset price, stock and weight. priceStrLocal and suggestPrice are
 * not parceled.
 */
package com.sankuai.meituan.retail.modules.food.foodinfo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.SkuAttrValue;
import com.sankuai.wme.utils.AppLogger;

import java.util.List;

public class WmProductSkuVoNew implements Cloneable, Parcelable {
    public static final Creator<WmProductSkuVoNew> CREATOR;
    public static final double PRICE_NULL = -1.0d;
    /**
     * -1 stands both for no limit and for unset stock, so the value alone does not distinguish
     * them.
     */
    public static final int STOCK_NO_LIMIT = -1;
    public static final int STOCK_NULL = -1;
    public static final double WEIGHT_NULL = -1.0d;
    public static ChangeQuickRedirect changeQuickRedirect;
    public int boxNum;
    public double boxPrice;
    public String description;
    public double floorPrice;
    public long id;
    public boolean isPriceErrorLocal;
    public int limitStock;
    public String locatorCode;
    public int maxStock;
    public int minOrderCount;
    public double price;
    public String priceStrLocal;
    public double risePrice;
    /**
     * Boxed so it can be null, and a null value passes through writeValue and readValue unchanged.
     */
    public Boolean scanned;
    public int sellCount;
    public int sellStatus;
    public List<SkuAttrValue> skuAttr;
    public String skuCode;
    public String spec;
    public String specifications;
    public int stock;
    public double suggestPrice;
    public String unit;
    public String upcCode;
    public double weight;
    public String weightUint;

    @Override
    public int describeContents() {
        return 0;
    }

    static {
        Paladin.record(-6368585402098024065L);
        CREATOR = new Creator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final Object createFromParcel(Parcel parcel) {
                Object[] objArr = new Object[]{parcel};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                return PatchProxy.isSupport(objArr, this, redirect, false, "d8666b69ca3f08e1659c84a5f6384a65", 4611686018427387904L) ? (WmProductSkuVoNew) PatchProxy.accessDispatch(objArr, this, redirect, false, "d8666b69ca3f08e1659c84a5f6384a65") : new WmProductSkuVoNew(parcel);
            }

            private WmProductSkuVoNew create(Parcel parcel) {
                Object[] objArr = new Object[]{parcel};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, redirect, false, "d8666b69ca3f08e1659c84a5f6384a65", 4611686018427387904L)) {
                    return (WmProductSkuVoNew) PatchProxy.accessDispatch(objArr, this, redirect, false, "d8666b69ca3f08e1659c84a5f6384a65");
                }
                return new WmProductSkuVoNew(parcel);
            }

            private WmProductSkuVoNew[] createArray(int i) {
                return new WmProductSkuVoNew[i];
            }

            @Override
            public final Object[] newArray(int i) {
                return new WmProductSkuVoNew[i];
            }
        };
    }

    /**
     * Defaults for a fresh instance. Other numbers stay 0, and strings other than weightUint stay
     * null.
     */
    public WmProductSkuVoNew() {
        this.scanned = Boolean.valueOf(false);
        this.weightUint = "";
        this.isPriceErrorLocal = false;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.id);
        parcel.writeString(this.description);
        parcel.writeString(this.skuCode);
        parcel.writeString(this.upcCode);
        parcel.writeString(this.locatorCode);
        parcel.writeString(this.spec);
        parcel.writeDouble(this.price);
        parcel.writeInt(this.limitStock);
        parcel.writeInt(this.stock);
        parcel.writeInt(this.maxStock);
        parcel.writeInt(this.boxNum);
        parcel.writeDouble(this.boxPrice);
        // There are no ladder fields between boxPrice and weight, which is where this layout first
        // differs from WmProductSkuVo's.
        parcel.writeDouble(this.weight);
        parcel.writeValue(this.scanned);
        parcel.writeString(this.specifications);
        parcel.writeString(this.unit);
        parcel.writeString(this.weightUint);
        parcel.writeDouble(this.risePrice);
        parcel.writeDouble(this.floorPrice);
        // stored inverted: 0 means the price is in error
        parcel.writeByte((byte) (!this.isPriceErrorLocal ? 1 : 0));
        parcel.writeInt(this.sellCount);
        // sellStatus is written before minOrderCount here, and the constructor reads them in the
        // same order.
        parcel.writeInt(this.sellStatus);
        parcel.writeInt(this.minOrderCount);
        parcel.writeTypedList(this.skuAttr);
    }

    public WmProductSkuVoNew(Parcel parcel) {
        boolean defaultPriceError = false;
        this.scanned = Boolean.valueOf(false);
        this.weightUint = "";
        this.isPriceErrorLocal = false;
        this.id = parcel.readLong();
        this.description = parcel.readString();
        this.skuCode = parcel.readString();
        this.upcCode = parcel.readString();
        this.locatorCode = parcel.readString();
        this.spec = parcel.readString();
        this.price = parcel.readDouble();
        this.limitStock = parcel.readInt();
        this.stock = parcel.readInt();
        this.maxStock = parcel.readInt();
        this.boxNum = parcel.readInt();
        this.boxPrice = parcel.readDouble();
        this.weight = parcel.readDouble();
        this.scanned = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        this.specifications = parcel.readString();
        this.unit = parcel.readString();
        this.weightUint = parcel.readString();
        this.risePrice = parcel.readDouble();
        this.floorPrice = parcel.readDouble();
        // Reverses the inverted byte: 0 gives true, and any other byte keeps defaultPriceError,
        // which is false.
        this.isPriceErrorLocal = parcel.readByte() == 0 ? true : defaultPriceError;
        this.sellCount = parcel.readInt();
        this.sellStatus = parcel.readInt();
        this.minOrderCount = parcel.readInt();
        // skuAttr is the last field, and a null list comes back as null.
        this.skuAttr = parcel.createTypedArrayList(SkuAttrValue.CREATOR);
    }

    /**
     * Sets the starting values. price, stock, maxStock and weight are -1, boxNum is 1 with a zero
     * box price, and sellStatus is 1 where WmProductSkuVo's factory uses 0. skuAttr is left null
     * rather than set to an empty list. A PatchProxy redirect returns the dispatched object
     * instead.
     */
    public static WmProductSkuVoNew createEmptySkuVo() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = WmProductSkuVoNew.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "de7670a7a61cf6071fc088a14246790d", 4611686018427387904L)) {
            return (WmProductSkuVoNew) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "de7670a7a61cf6071fc088a14246790d");
        }
        WmProductSkuVoNew wmProductSkuVoNew = new WmProductSkuVoNew();
        wmProductSkuVoNew.limitStock = 0;
        wmProductSkuVoNew.price = -1.0d;
        wmProductSkuVoNew.stock = -1;
        wmProductSkuVoNew.maxStock = -1;
        wmProductSkuVoNew.weight = -1.0d;
        wmProductSkuVoNew.boxNum = 1;
        wmProductSkuVoNew.boxPrice = 0.0d;
        // Same fixed default weight unit string as in WmProductSkuVo.createEmptySkuVo.
        wmProductSkuVoNew.weightUint = "\u514b(g)";
        wmProductSkuVoNew.sellCount = 0;
        wmProductSkuVoNew.sellStatus = 1;
        wmProductSkuVoNew.minOrderCount = 0;
        return wmProductSkuVoNew;
    }

    @Override
    public Object clone() {
        WmProductSkuVoNew wmProductSkuVoNew;
        try {
            wmProductSkuVoNew = (WmProductSkuVoNew) super.clone();
        } catch (CloneNotSupportedException e) {
            AppLogger.logThrowable(e);
            wmProductSkuVoNew = null;
        }
        return wmProductSkuVoNew;
    }
}
