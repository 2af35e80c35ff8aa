/*
 * Models one product SKU (price, stock, box, ladder, weight, code and sales fields) and moves it
 * through an Android Parcel or a clone. writeToParcel and the Parcel constructor walk the
 * persisted fields in one fixed order, so any field added or moved must change in both.
 * createEmptySkuVo seeds a new SKU, using -1 for unset price, stock and weight. clone copies
 * price, stock and maxStock into oldPriceLocal, oldStockLocal and oldMaxStockLocal. Those three
 * fields, priceStrLocal and suggestPrice are not parceled.
 */
package com.sankuai.meituan.retail.modules.food.foodinfo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.SkuAttrValue;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

public class WmProductSkuVo implements Cloneable, Parcelable {
    public static final Creator<WmProductSkuVo> CREATOR;
    /**
     * STOCK_NO_LIMIT and STOCK_NULL share the value -1, so a stock of -1 alone does not tell the
     * two meanings apart.
     */
    public static final double PRICE_NULL = -1.0d;
    public static final int STOCK_NO_LIMIT = -1;
    public static final int STOCK_NULL = -1;
    public static final double WEIGHT_NULL = -1.0d;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stored as an int: setNoUpc writes 1 or 0, and noUpc treats only exactly 1 as true.
     */
    public int allowUpcEmpty;
    public int boxNum;
    public double boxPrice;
    public String description;
    public double floorPrice;
    public long id;
    public boolean isPriceErrorLocal;
    public int ladderNum;
    public double ladderPrice;
    public int limitStock;
    public String locatorCode;
    public int maxStock;
    public int minOrderCount;
    /**
     * These old values are set only by clone and are not written to the parcel, so they read as 0
     * after a parcel round trip.
     */
    public int oldMaxStockLocal;
    public double oldPriceLocal;
    public int oldStockLocal;
    public double price;
    public String priceStrLocal;
    public double risePrice;
    /**
     * Boxed so it can be null. writeValue and readValue carry a null through the parcel unchanged,
     * overriding the false default set in the constructors.
     */
    public Boolean scanned;
    public int sellCount;
    public int sellStatus;
    public int sequence;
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
        Paladin.record(1638232006137878984L);
        CREATOR = new Creator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final Object createFromParcel(Parcel parcel) {
                Object[] objArr = new Object[]{parcel};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                return PatchProxy.isSupport(objArr, this, redirect, false, "ae393111717fe4dd97979b733dbf7500", 4611686018427387904L) ? (WmProductSkuVo) PatchProxy.accessDispatch(objArr, this, redirect, false, "ae393111717fe4dd97979b733dbf7500") : new WmProductSkuVo(parcel);
            }

            private WmProductSkuVo create(Parcel parcel) {
                Object[] objArr = new Object[]{parcel};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, redirect, false, "ae393111717fe4dd97979b733dbf7500", 4611686018427387904L)) {
                    return (WmProductSkuVo) PatchProxy.accessDispatch(objArr, this, redirect, false, "ae393111717fe4dd97979b733dbf7500");
                }
                return new WmProductSkuVo(parcel);
            }

            private WmProductSkuVo[] createArray(int i) {
                return new WmProductSkuVo[i];
            }

            @Override
            public final Object[] newArray(int i) {
                return new WmProductSkuVo[i];
            }
        };
    }

    /**
     * Defaults for a fresh instance. Other numeric fields stay 0, and strings other than
     * weightUint stay null.
     */
    public WmProductSkuVo() {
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
        parcel.writeInt(this.ladderNum);
        parcel.writeDouble(this.ladderPrice);
        parcel.writeDouble(this.weight);
        // writeValue tags the value with its type, so null, true and false all survive, as long as
        // the reader uses the matching readValue.
        parcel.writeValue(this.scanned);
        parcel.writeString(this.specifications);
        parcel.writeString(this.unit);
        parcel.writeString(this.weightUint);
        parcel.writeDouble(this.risePrice);
        parcel.writeDouble(this.floorPrice);
        // stored inverted: 0 means the price is in error
        parcel.writeByte((byte) (!this.isPriceErrorLocal ? 1 : 0));
        parcel.writeInt(this.sellCount);
        parcel.writeInt(this.minOrderCount);
        parcel.writeInt(this.sellStatus);
        // writeTypedList stores a null list as a marker, and createTypedArrayList turns that
        // marker back into null.
        parcel.writeTypedList(this.skuAttr);
        parcel.writeInt(this.allowUpcEmpty);
        parcel.writeInt(this.sequence);
    }

    public void setNoUpc(boolean allowUpcEmpty) {
        this.allowUpcEmpty = allowUpcEmpty ? 1 : 0;
    }

    public boolean noUpc() {
        // Any value other than 1 reads as false; for example, 2 taken from a parcel gives false.
        return this.allowUpcEmpty == 1;
    }

    public WmProductSkuVo(Parcel parcel) {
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
        this.ladderNum = parcel.readInt();
        this.ladderPrice = parcel.readDouble();
        this.weight = parcel.readDouble();
        this.scanned = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        this.specifications = parcel.readString();
        this.unit = parcel.readString();
        this.weightUint = parcel.readString();
        this.risePrice = parcel.readDouble();
        this.floorPrice = parcel.readDouble();
        // Reverses the inverted byte: 0 gives true, and any other byte keeps defaultPriceError,
        // which is false. For example, a true flag is written as 0 and reads back as true.
        this.isPriceErrorLocal = parcel.readByte() == 0 ? true : defaultPriceError;
        this.sellCount = parcel.readInt();
        this.minOrderCount = parcel.readInt();
        this.sellStatus = parcel.readInt();
        // The result is a new list built with SkuAttrValue.CREATOR, or null if a null list was
        // written.
        this.skuAttr = parcel.createTypedArrayList(SkuAttrValue.CREATOR);
        this.allowUpcEmpty = parcel.readInt();
        // sequence is the last field in this layout, so a new field added after it must also be
        // written after allowUpcEmpty and sequence.
        this.sequence = parcel.readInt();
    }

    /**
     * Builds an SKU with its starting values. price, stock, maxStock and weight are set to -1,
     * matching PRICE_NULL, STOCK_NULL and WEIGHT_NULL. Box and ladder counts start at 1 with zero
     * prices, the attribute list starts empty, and allowUpcEmpty is 0. If PatchProxy reports a
     * redirect, the dispatched object is returned instead.
     */
    public static WmProductSkuVo createEmptySkuVo() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = WmProductSkuVo.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "4ca1e6e921bbf0a2a32693f6d67b74c4", 4611686018427387904L)) {
            return (WmProductSkuVo) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "4ca1e6e921bbf0a2a32693f6d67b74c4");
        }
        WmProductSkuVo wmProductSkuVo = new WmProductSkuVo();
        wmProductSkuVo.limitStock = 0;
        wmProductSkuVo.price = -1.0d;
        wmProductSkuVo.stock = -1;
        wmProductSkuVo.maxStock = -1;
        wmProductSkuVo.weight = -1.0d;
        wmProductSkuVo.boxNum = 1;
        wmProductSkuVo.boxPrice = 0.0d;
        wmProductSkuVo.ladderNum = 1;
        wmProductSkuVo.ladderPrice = 0.0d;
        // Fixed default weight unit string, the same one that WmProductSkuVoNew.createEmptySkuVo
        // sets.
        wmProductSkuVo.weightUint = "\u514b(g)";
        wmProductSkuVo.sellCount = 0;
        wmProductSkuVo.minOrderCount = 0;
        wmProductSkuVo.sellStatus = 0;
        wmProductSkuVo.skuAttr = new ArrayList<>();
        wmProductSkuVo.allowUpcEmpty = 0;
        return wmProductSkuVo;
    }

    @Override
    public Object clone() {
        WmProductSkuVo wmProductSkuVo = null;
        try {
            wmProductSkuVo = (WmProductSkuVo) super.clone();
            wmProductSkuVo.oldPriceLocal = wmProductSkuVo.price;
            wmProductSkuVo.oldStockLocal = wmProductSkuVo.stock;
            wmProductSkuVo.oldMaxStockLocal = wmProductSkuVo.maxStock;
        } catch (CloneNotSupportedException e) {
            AppLogger.logThrowable(e);
        }
        return wmProductSkuVo;
    }
}
