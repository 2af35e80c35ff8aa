/*
 * Holds the editable fields of one SKU, each as its own value-data object, plus an id that tells
 * server-side rows from new ones. It can cross process or activity boundaries through Parcel; the
 * constructor and writeToParcel must handle the fields in the same order. clone copies each
 * non-null field object through that object's own clone. cloneAndInit builds on clone to produce a
 * blank, fully editable SKU with the same set of fields. convert2NewModel hands the id and most
 * field objects to a fresh SkuNewValueData.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.BoxNumValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.BoxPriceValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.ItemNumValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.LimitStockValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.PriceValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.ShelfNumValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.SkuUpcCodeValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.SpecValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.StockValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.UnitValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.WeightUnitValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.WeightValueData;
import com.sankuai.wme.utils.AppLogger;

public class SkuValueData implements Parcelable, Cloneable {

    /**
     * Read by the PatchProxy checks at the start of cloneAndInit and convert2NewModel; when a
     * patch applies, it replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1195612969937952171L);
    }

    /**
     * id代表服务端已有的数据，无id代表新数据
     */
    public long id;

    /**
     * sku规格
     */
    public SpecValueData spec;

    /**
     * sku条形码
     */
    public SkuUpcCodeValueData upcCode;

    /**
     * sku价格
     */
    public PriceValueData price;

    /**
     * 商品单位
     */
    public UnitValueData unit;

    /**
     * 商品净重
     */
    public WeightValueData weight;

    /**
     * 重量单位
     */
    public WeightUnitValueData weightUnit;

    /**
     * 限售数量
     */
    public LimitStockValueData limitStock;

    /**
     * 剩余库存
     */
    public StockValueData stock;

    /**
     * 售卖库存
     */
    public StockValueData maxStock;

    public BoxPriceValueData boxPrice;

    /**
     * Like boxPrice, it is parceled and cloned, reset to zero in cloneAndInit, and not set on the
     * result of convert2NewModel.
     */
    public BoxNumValueData boxNum;

    /**
     * 货架码
     */
    public ShelfNumValueData shelfNum;

    public ItemNumValueData itemNum;

    /**
     * Leaves every field object null and id at 0, so each method below checks a field for null
     * before touching it.
     */
    public SkuValueData() {

    }

    /**
     * Reads in exactly the order writeToParcel writes; swapping two lines would put one field's
     * data into another. readParcelable gives back null for a field that was written as null.
     */
    public SkuValueData(Parcel in) {
        this();
        id = in.readLong();
        spec = in.readParcelable(SpecValueData.class.getClassLoader());
        upcCode = in.readParcelable(SkuUpcCodeValueData.class.getClassLoader());
        price = in.readParcelable(PriceValueData.class.getClassLoader());
        unit = in.readParcelable(UnitValueData.class.getClassLoader());
        weight = in.readParcelable(WeightValueData.class.getClassLoader());
        weightUnit = in.readParcelable(WeightUnitValueData.class.getClassLoader());
        limitStock = in.readParcelable(LimitStockValueData.class.getClassLoader());
        stock = in.readParcelable(StockValueData.class.getClassLoader());
        // stock and maxStock share one class, so only their position in the stream tells them
        // apart.
        maxStock = in.readParcelable(StockValueData.class.getClassLoader());
        boxPrice = in.readParcelable(BoxPriceValueData.class.getClassLoader());
        boxNum = in.readParcelable(BoxNumValueData.class.getClassLoader());
        shelfNum = in.readParcelable(ShelfNumValueData.class.getClassLoader());
        itemNum = in.readParcelable(ItemNumValueData.class.getClassLoader());
    }

    /**
     * Android needs this to rebuild the object from a Parcel, including when an enclosing object
     * reads it with readParcelable.
     */
    public static final Creator<SkuValueData> CREATOR = new Creator<SkuValueData>() {
        @Override
        public SkuValueData createFromParcel(Parcel in) {
            return new SkuValueData(in);
        }

        @Override
        public SkuValueData[] newArray(int size) {
            return new SkuValueData[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A new field must be written here and read in the Parcel constructor at the same
        // position.
        parcel.writeLong(id);
        parcel.writeParcelable(spec, i);
        parcel.writeParcelable(upcCode, i);
        parcel.writeParcelable(price, i);
        parcel.writeParcelable(unit, i);
        parcel.writeParcelable(weight, i);
        parcel.writeParcelable(weightUnit, i);
        parcel.writeParcelable(limitStock, i);
        parcel.writeParcelable(stock, i);
        parcel.writeParcelable(maxStock, i);
        parcel.writeParcelable(boxPrice, i);
        parcel.writeParcelable(boxNum, i);
        parcel.writeParcelable(shelfNum, i);
        parcel.writeParcelable(itemNum, i);
    }

    /**
     * super.clone copies id and every reference; each non-null field is then replaced by its own
     * clone, so the copy's field objects are distinct from this SKU's, while null fields stay
     * null. If a CloneNotSupportedException is thrown, it is logged and the method returns
     * whatever it has built so far: null if super.clone failed, otherwise a copy whose remaining
     * fields still point at this object's values.
     */
    @Override
    public Object clone() {
        SkuValueData skuValueData = null;
        try {
            skuValueData = (SkuValueData) super.clone();
            if (spec != null) {
                skuValueData.spec = (SpecValueData) spec.clone();
            }
            if (upcCode != null) {
                skuValueData.upcCode = (SkuUpcCodeValueData) upcCode.clone();
            }
            if (price != null) {
                skuValueData.price = (PriceValueData) price.clone();
            }
            if (unit != null) {
                skuValueData.unit = (UnitValueData) unit.clone();
            }
            if (weight != null) {
                skuValueData.weight = (WeightValueData) weight.clone();
            }
            if (weightUnit != null) {
                skuValueData.weightUnit = (WeightUnitValueData) weightUnit.clone();
            }
            if (limitStock != null) {
                skuValueData.limitStock = (LimitStockValueData) limitStock.clone();
            }
            if (stock != null) {
                skuValueData.stock = (StockValueData) stock.clone();
            }
            if (maxStock != null) {
                skuValueData.maxStock = (StockValueData) maxStock.clone();
            }
            if (boxPrice != null) {
                skuValueData.boxPrice = (BoxPriceValueData) boxPrice.clone();
            }
            if (boxNum != null) {
                skuValueData.boxNum = (BoxNumValueData) boxNum.clone();
            }
            if (shelfNum != null) {
                skuValueData.shelfNum = (ShelfNumValueData) shelfNum.clone();
            }
            if (itemNum != null) {
                skuValueData.itemNum = (ItemNumValueData) itemNum.clone();
            }
        } catch (CloneNotSupportedException e) {
            AppLogger.logThrowable(e);
        }
        return skuValueData;
    }

    /**
     * Makes a template for a new SKU row. It starts from a clone, so the user's existing SKU is
     * left untouched, then resets every present field and sets its editable flag to 1. Text fields
     * such as spec, upcCode, shelfNum and itemNum become empty strings. unit and weightUnit get
     * fixed default strings. The numeric fields get the fixed defaults below. Fields that are null
     * in this SKU stay null in the template.
     */
    public SkuValueData cloneAndInit() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a patch is registered for this method, PatchProxy's result is returned and none of
        // the resetting below runs.
        if (PatchProxy.isSupport(objArr, this, redirect, false, "81f15901baee497db8069e5019c8058b", 4611686018427387904L)) {
            return (SkuValueData) PatchProxy.accessDispatch(objArr, this, redirect, false, "81f15901baee497db8069e5019c8058b");
        }
        SkuValueData item = (SkuValueData) clone();
        // Id 0 marks the copy as a new SKU rather than the server row it was cloned from.
        item.setId(0);
        if (item.spec != null) {
            item.spec.setValue("");
            item.spec.setEditable(1);
        }
        if (item.upcCode != null) {
            item.upcCode.setValue("");
            item.upcCode.setEditable(1);
        }
        if (item.price != null) {
            // Price and weight both restart at -1.0.
            item.price.setValue(-1.0);
            item.price.setEditable(1);
        }
        if (item.unit != null) {
            item.unit.setValue("\u4efd");
            item.unit.setEditable(1);
        }
        if (item.weight != null) {
            item.weight.setValue(-1.0);
            item.weight.setEditable(1);
        }
        if (item.weightUnit != null) {
            item.weightUnit.setValue("\u514b(g)");
            item.weightUnit.setEditable(1);
        }
        if (item.limitStock != null) {
            // limitStock, boxPrice and boxNum restart at zero, unlike stock and maxStock.
            item.limitStock.setValue(0);
            item.limitStock.setEditable(1);
        }
        if (item.stock != null) {
            // 新规格的库存默认值为-2
            item.stock.setValue(-2);
            item.stock.setEditable(1);
        }
        if (item.maxStock != null) {
            // 新规格的售卖库存默认值为-1
            item.maxStock.setValue(-1);
            item.maxStock.setEditable(1);
        }
        if (item.boxPrice != null) {
            item.boxPrice.setValue(0.0);
            item.boxPrice.setEditable(1);
        }
        if (item.boxNum != null) {
            item.boxNum.setValue(0);
            item.boxNum.setEditable(1);
        }
        if (item.shelfNum != null) {
            item.shelfNum.setValue("");
            item.shelfNum.setEditable(1);
        }
        if (item.itemNum != null) {
            item.itemNum.setValue("");
            item.itemNum.setEditable(1);
        }
        return item;
    }

    /**
     * The setters store the given reference as is, and the getters return the held object, so
     * changes made through them act on this SKU's field objects.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public SpecValueData getSpec() {
        return spec;
    }

    public void setSpec(SpecValueData spec) {
        this.spec = spec;
    }

    public SkuUpcCodeValueData getUpcCode() {
        return upcCode;
    }

    public void setUpcCode(SkuUpcCodeValueData upcCode) {
        this.upcCode = upcCode;
    }

    public PriceValueData getPrice() {
        return price;
    }

    public void setPrice(PriceValueData price) {
        this.price = price;
    }

    public UnitValueData getUnit() {
        return unit;
    }

    public void setUnit(UnitValueData unit) {
        this.unit = unit;
    }

    public WeightValueData getWeight() {
        return weight;
    }

    public void setWeight(WeightValueData weight) {
        this.weight = weight;
    }

    public WeightUnitValueData getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(WeightUnitValueData weightUnit) {
        this.weightUnit = weightUnit;
    }

    public LimitStockValueData getLimitStock() {
        return limitStock;
    }

    public void setLimitStock(LimitStockValueData limitStock) {
        this.limitStock = limitStock;
    }

    public StockValueData getMaxStock() {
        return maxStock;
    }

    public void setMaxStock(StockValueData maxStock) {
        this.maxStock = maxStock;
    }

    public StockValueData getStock() {
        return stock;
    }

    public void setStock(StockValueData stock) {
        this.stock = stock;
    }

    public BoxPriceValueData getBoxPrice() {
        return boxPrice;
    }

    public void setBoxPrice(BoxPriceValueData boxPrice) {
        this.boxPrice = boxPrice;
    }

    public BoxNumValueData getBoxNum() {
        return boxNum;
    }

    public void setBoxNum(BoxNumValueData boxNum) {
        this.boxNum = boxNum;
    }

    public ShelfNumValueData getShelfNum() {
        return shelfNum;
    }

    public void setShelfNum(ShelfNumValueData shelfNum) {
        this.shelfNum = shelfNum;
    }

    public ItemNumValueData getItemNum() {
        return itemNum;
    }

    public void setItemNum(ItemNumValueData itemNum) {
        this.itemNum = itemNum;
    }

    /**
     * Builds a SkuNewValueData by passing this SKU's id and its field references to the new
     * object's setters; nothing is cloned here. boxPrice and boxNum are not set on the result.
     */
    public SkuNewValueData convert2NewModel() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a patch is registered for this method, the patch's SkuNewValueData is returned
        // instead.
        if (PatchProxy.isSupport(objArr, this, redirect, false, "14ce80657b752b5c1fe68e1b1918d0ac", 4611686018427387904L)) {
            return (SkuNewValueData) PatchProxy.accessDispatch(objArr, this, redirect, false, "14ce80657b752b5c1fe68e1b1918d0ac");
        }
        SkuNewValueData skuNewValueData = new SkuNewValueData();
        skuNewValueData.setId(this.id);
        skuNewValueData.setSpec(this.spec);
        skuNewValueData.setUpcCode(this.upcCode);
        skuNewValueData.setPrice(this.price);
        skuNewValueData.setUnit(this.unit);
        skuNewValueData.setWeight(this.weight);
        skuNewValueData.setWeightUnit(this.weightUnit);
        skuNewValueData.setLimitStock(this.limitStock);
        skuNewValueData.setStock(this.stock);
        skuNewValueData.setMaxStock(this.maxStock);
        skuNewValueData.setShelfNum(this.shelfNum);
        skuNewValueData.setItemNum(this.itemNum);
        return skuNewValueData;
    }
}
