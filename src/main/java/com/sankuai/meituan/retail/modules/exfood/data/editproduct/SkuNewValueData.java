/*
 * Bundles the value holders for one SKU (spec, UPC, price, unit, weight, stock, box, ladder, shelf
 * and item numbers, minimum order count, attributes) and fills each with a starting default in the
 * no-argument constructor. clone deep-copies the holders, and cloneAndInit builds on it to produce
 * a blank editable SKU that keeps this one's sell status and UPC flag. fromSkuValueData and
 * convert2OldModel move the shared holders to and from SkuValueData. writeToParcel and the Parcel
 * constructor carry the full state across a Parcel in one fixed field order. Several methods first
 * ask PatchProxy whether to hand the call to accessDispatch instead of running their own body.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.BoxNumValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.BoxPriceValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.ItemNumValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.LadderNumValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.LadderPriceValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.LimitStockValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.PriceValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.ShelfNumValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.SkuAttrValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.SkuUpcCodeValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.SpecValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.StockValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.UnitValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.WeightUnitValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.WeightValueData;
import com.sankuai.meituan.retail.usecase.GetQualityAlertUseCase;
import com.sankuai.meituan.retail.util.UnitConverter;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The getters return the held objects themselves, so a caller that edits a returned holder changes
 * this SKU directly.
 */
public class SkuNewValueData implements Parcelable, Cloneable {
    /**
     * Static hook read by every PatchProxy.isSupport guard in this class. When isSupport reports
     * true, the method returns accessDispatch's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2733462388687715773L);
    }

    /**
     * Zero for a SKU made by the constructor, by cloneAndInit or by fromSkuValueData, since none
     * of them sets another id.
     */
    public long id;
    /**
     * spec, upcCode and price are created here at declaration, so they already exist when the
     * constructor body calls price.setRequire without a null check.
     */
    public SpecValueData spec = new SpecValueData();
    public SkuUpcCodeValueData upcCode = new SkuUpcCodeValueData();
    public PriceValueData price = new PriceValueData();
    public UnitValueData unit;
    public WeightValueData weight;
    public WeightUnitValueData weightUnit;
    public LimitStockValueData limitStock;
    public StockValueData stock;
    /**
     * Same type as stock. The two are told apart only by field name and by their position in the
     * parcel.
     */
    public StockValueData maxStock;
    public BoxPriceValueData boxPrice;
    public BoxNumValueData boxNum;
    public LadderPriceValueData ladderPrice;
    public LadderNumValueData ladderNum;
    public ShelfNumValueData shelfNum;
    public ItemNumValueData itemNum;
    public MinOrderCountValueData minOrderCount;
    /**
     * clone() copies this list with ArrayList.clone, which copies the list but not its
     * SkuAttrValue elements, so the clone shares the attribute objects.
     */
    public ArrayList<SkuAttrValue> skuAttr;
    public int localSellStatus;
    //是否允许upc为空，1为允许
    public int allowUpcEmpty;

    //比较规格、重量和重量单位是否与请求中第spuQuality项一致
    public boolean isSkuWeightEqual(int spuQuality, GetQualityAlertUseCase.RequestValue value) {
        if (PatchProxy.isSupport(new Object[]{spuQuality, value}, this, changeQuickRedirect, false, "586a34291b43c3a3b38a14be79882282", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{spuQuality, value}, this, changeQuickRedirect, false, "586a34291b43c3a3b38a14be79882282");
        } else {
            // Each side goes through a null-safe getter, so a missing spec, weight or unit
            // compares as "". For example, with spec null the first test becomes "".equals(request
            // value), which is false if the request returns null. && stops at the first mismatch,
            // and a null value throws NullPointerException.
            return getSpecificationValue().equals(value.getSpecificationValue(spuQuality)) &&
                    getWeightValue().equals(value.getWeightValue(spuQuality)) &&
                    getWeightUnitValue().equals(value.getWeightUnitValue(spuQuality));
        }
    }

    @Override
    public Object clone() {
        // Stays null if super.clone throws.
        SkuNewValueData cloned = null;
        try {
            // Object.clone first copies every field by reference, including id and the primitives.
            // Each non-null holder below is then replaced with the result of its own clone(), so
            // the copy does not reuse this object's holder references.
            cloned = (SkuNewValueData) super.clone();
            if (null != spec) {
                cloned.spec = (SpecValueData) spec.clone();
            }
            if (null != upcCode) {
                cloned.upcCode = (SkuUpcCodeValueData) upcCode.clone();
            }
            if (null != price) {
                cloned.price = (PriceValueData) price.clone();
            }
            if (null != unit) {
                cloned.unit = (UnitValueData) unit.clone();
            }
            if (null != weight) {
                cloned.weight = (WeightValueData) weight.clone();
            }
            if (null != weightUnit) {
                cloned.weightUnit = (WeightUnitValueData) weightUnit.clone();
            }
            if (null != limitStock) {
                cloned.limitStock = (LimitStockValueData) limitStock.clone();
            }
            if (null != stock) {
                cloned.stock = (StockValueData) stock.clone();
            }
            if (null != maxStock) {
                cloned.maxStock = (StockValueData) maxStock.clone();
            }
            if (null != boxPrice) {
                cloned.boxPrice = (BoxPriceValueData) boxPrice.clone();
            }
            if (null != boxNum) {
                cloned.boxNum = (BoxNumValueData) boxNum.clone();
            }
            if(null != ladderPrice){
                cloned.ladderPrice = (LadderPriceValueData) ladderPrice.clone();
            }
            if(null != ladderNum){
                cloned.ladderNum = (LadderNumValueData) ladderNum.clone();
            }
            if (null != shelfNum) {
                cloned.shelfNum = (ShelfNumValueData) shelfNum.clone();
            }
            if (null != itemNum) {
                cloned.itemNum = (ItemNumValueData) itemNum.clone();
            }
            if (null != minOrderCount) {
                cloned.minOrderCount = (MinOrderCountValueData) minOrderCount.clone();
            }
            cloned.localSellStatus = localSellStatus;
            if(null != skuAttr){
                cloned.skuAttr = (ArrayList<SkuAttrValue>) skuAttr.clone();
            }
            cloned.allowUpcEmpty = allowUpcEmpty;
        } catch (CloneNotSupportedException e) {
            // If failFastException returns rather than throws, the method returns what was built
            // so far. That is null when super.clone failed, or a partly copied object whose
            // remaining holders still point at this object's instances when a nested clone failed.
            AppLogger.failFastException(e);
        }
        return cloned;
    }

    /**
     * Starting defaults are: price and weight -1.0 and required, stock -1 and required, maxStock
     * -1, limitStock 0, minOrderCount 1, and an empty attribute list. The box, ladder, shelf and
     * item holders keep whatever their own constructors set.
     */
    public SkuNewValueData() {
        //价格设置为必填
        price.setRequire(1);
        price.setValue(-1.0);
        unit = new UnitValueData();
        List<String> unitStrings = new ArrayList<>();
        // Twelve unit choices. Index 0 becomes the selected unit, and cloneAndInit resets to that
        // same first entry.
        String[] array = {"\u4efd", "\u76d2", "\u4ef6", "\u7bb1",
                "\u888b", "\u7b50", "\u53cc", "\u6346",
                "\u628a", "\u63d0", "\u5305", "\u4e2a"};
        unitStrings.addAll(Arrays.asList(array));
        unit.setUnit(unitStrings);
        unit.setValue(unitStrings.get(0));
        weight = new WeightValueData();
        weight.setValue(-1.0);
        weight.setRequire(1);
        weightUnit = new WeightUnitValueData();
        // The weight-unit choices come from UnitConverter, and the first name is selected. An
        // empty list would make get(0) throw IndexOutOfBoundsException.
        List<String> list = UnitConverter.getUnitNames();
        weightUnit.setUnit(list);
        weightUnit.setValue(list.get(0));
        limitStock = new LimitStockValueData();
        limitStock.setValue(0);
        stock = new StockValueData();
        stock.setRequire(1);
        stock.setValue(-1);
        maxStock = new StockValueData();
        maxStock.setValue(-1);
        boxPrice = new BoxPriceValueData();
        boxNum = new BoxNumValueData();
        ladderPrice = new LadderPriceValueData();
        ladderNum = new LadderNumValueData();
        shelfNum = new ShelfNumValueData();
        itemNum = new ItemNumValueData();
        minOrderCount = new MinOrderCountValueData();
        minOrderCount.setValue(1);
        skuAttr = new ArrayList<>();
        localSellStatus = 0;
        allowUpcEmpty = 0;
    }

    /**
     * Clones this SKU, then resets each non-null holder's value to an entry default and sets
     * editable to 1. id goes to 0, while localSellStatus and allowUpcEmpty are kept from this SKU.
     * Some reset values differ from the constructor's: stock becomes -2, not -1, and minOrderCount
     * becomes -1, not 1.
     */
    public SkuNewValueData cloneAndInit() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "6d10a30b19369060e147904e7e0fe440", 4611686018427387904L)) {
            return (SkuNewValueData) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "6d10a30b19369060e147904e7e0fe440");
        }
        // Cloning first keeps everything the holders carry besides value and editable. Only those
        // two are overwritten below.
        SkuNewValueData newData = (SkuNewValueData) clone();
        newData.setId(0);
        if (null != newData.spec) {
            newData.spec.setValue("");
            newData.spec.setEditable(1);
        }
        if (null != newData.upcCode) {
            newData.upcCode.setValue("");
            newData.upcCode.setEditable(1);
        }
        if (null != newData.price) {
            newData.price.setValue(-1.0);
            newData.price.setEditable(1);
        }
        if (null != newData.unit) {
            // Same escape as the first entry of the constructor's unit array.
            newData.unit.setValue("\u4efd");
            newData.unit.setEditable(1);
        }
        if (null != newData.weight) {
            newData.weight.setValue(-1.0);
            newData.weight.setEditable(1);
        }
        if (null != newData.weightUnit) {
            // A fixed label, not the first entry of UnitConverter.getUnitNames() as in the
            // constructor.
            newData.weightUnit.setValue("\u514b(g)");
            newData.weightUnit.setEditable(1);
        }
        if (null != newData.limitStock) {
            newData.limitStock.setValue(0);
            newData.limitStock.setEditable(1);
        }
        if (null != newData.stock) {
            // -2 here, while a freshly constructed SKU starts stock at -1.
            newData.stock.setValue(-2);
            newData.stock.setEditable(1);
        }
        if (null != newData.maxStock) {
            newData.maxStock.setValue(-1);
            newData.maxStock.setEditable(1);
        }
        if (null != newData.boxPrice) {
            newData.boxPrice.setValue(0.0);
            newData.boxPrice.setEditable(1);
        }
        if (null != newData.boxNum) {
            newData.boxNum.setValue(1);
            newData.boxNum.setEditable(1);
        }
        if (null != newData.ladderPrice) {
            newData.ladderPrice.setValue(0.00);
            newData.ladderPrice.setEditable(1);
        }
        if (null != newData.ladderNum) {
            newData.ladderNum.setValue(1);
            newData.ladderNum.setEditable(1);
        }
        if (null != newData.shelfNum) {
            newData.shelfNum.setValue("");
            newData.shelfNum.setEditable(1);
        }
        if (null != newData.itemNum) {
            newData.itemNum.setValue("");
            newData.itemNum.setEditable(1);
        }
        if (null != newData.minOrderCount) {
            // -1 here, while the constructor starts minOrderCount at 1.
            newData.minOrderCount.setValue(-1);
            newData.minOrderCount.setEditable(1);
        }
        // Status and the UPC-empty flag come over unchanged from this SKU and are not reset.
        newData.localSellStatus = localSellStatus;

        // Only a non-null list is swapped for a new empty one, so the blank copy starts with no
        // attributes. A null list stays null.
        if(null != newData.skuAttr){
            newData.skuAttr = new ArrayList<>();
        }
        newData.allowUpcEmpty = allowUpcEmpty;

        return newData;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public SpecValueData getSpec() {
        return spec;
    }

    @NonNull
    public String getSpecificationValue() {
        // Returns "" when spec or its value is null, so isSkuWeightEqual can call equals on the
        // result without a null check.
        if (this.spec != null && this.spec.value != null) {
            return this.spec.value;
        }
        return "";
    }

    @NonNull
    public String getWeightValue() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "14a4d31d4a190621b1ef1f2037fe535b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "14a4d31d4a190621b1ef1f2037fe535b");
        }
        if (this.weight != null && this.weight.value != null) {
            // The weight value is an object rendered with toString, so isSkuWeightEqual compares
            // weights as text, not numerically.
            return this.weight.value.toString();
        }
        return "";
    }

    @NonNull
    public String getWeightUnitValue() {
        if (this.weightUnit != null && this.weightUnit.value != null) {
            return this.weightUnit.value;
        }
        return "";
    }

    public void setSpec(SpecValueData spec) {
        this.spec = spec;
    }

    public SkuUpcCodeValueData getUpcCode() {
        return upcCode;
    }

    public void setUpcCode(SkuUpcCodeValueData skuUpcCodeValueData) {
        this.upcCode = skuUpcCodeValueData;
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

    public LadderNumValueData getLadderNum(){
        return ladderNum;
    }

    public void setLadderNum(LadderNumValueData ladderNum){
        this.ladderNum = ladderNum;
    }

    public LadderPriceValueData getLadderPrice(){
        return ladderPrice;
    }

    public void setLadderPrice(LadderPriceValueData ladderPrice){
        this.ladderPrice = ladderPrice;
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

    public MinOrderCountValueData getMinOrderCount() {
        return minOrderCount;
    }

    /**
     * Stores the flag as 1 or 0. The patch guard passes the boolean boxed as a Byte 1 or 0.
     */
    public void setNoUpc(boolean canSetNA) {
        if(PatchProxy.isSupport(new Object[]{new Byte(canSetNA ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "44057498339b679e22fc85449f86b06c", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{new Byte(canSetNA ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "44057498339b679e22fc85449f86b06c");
        }else{
            this.allowUpcEmpty = canSetNA ? 1 : 0;
        }
    }

    public boolean noUpc() {
        if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "87df1151f28ceac740f2e10fff92c5dd", 4611686018427387904L)){
            return (boolean)PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "87df1151f28ceac740f2e10fff92c5dd");
        }else{
            // Only exactly 1 counts as allowed. For example, 2 stored through setAllowUpcEmpty
            // reads as false.
            return allowUpcEmpty == 1 ? true : false;
        }
    }

    public int getAllowUpcEmpty(){
        return this.allowUpcEmpty;
    }

    /**
     * Accepts any int without a check, and noUpc treats everything except 1 as false.
     */
    public void setAllowUpcEmpty(int allow){
        this.allowUpcEmpty = allow;
    }

    public void setMinOrderCount(MinOrderCountValueData minOrderCount) {
        this.minOrderCount = minOrderCount;
    }

    public ArrayList<SkuAttrValue> getSkuAttr() {
        return skuAttr;
    }

    public void setSkuAttr(ArrayList<SkuAttrValue> skuAttr) {
        this.skuAttr = skuAttr;
    }

    /**
     * Starts from constructor defaults. For each holder the source has non-null, it installs that
     * holder's clone, so a null in the source keeps the default rather than nulling the field.
     * Only the thirteen holders below are read. id, ladderPrice, ladderNum, minOrderCount,
     * skuAttr, localSellStatus and allowUpcEmpty keep constructor values (id 0, minOrderCount 1,
     * an empty attribute list, both ints 0).
     */
    public static SkuNewValueData fromSkuValueData(SkuValueData newSkuData) {
        if (PatchProxy.isSupport(new Object[]{newSkuData}, null, changeQuickRedirect, true, "14c44f3d0c3f038ad98b134ccea38cb6", 4611686018427387904L)) {
            return (SkuNewValueData) PatchProxy.accessDispatch(new Object[]{newSkuData}, null, changeQuickRedirect, true, "14c44f3d0c3f038ad98b134ccea38cb6");
        }
        SkuNewValueData newValueData = new SkuNewValueData();
        try {
            // A null argument throws NullPointerException here, inside the try, so the catch below
            // handles it.
            if (null != newSkuData.getSpec()) {
                newValueData.spec = (SpecValueData) newSkuData.getSpec().clone();
            }
            if (null != newSkuData.getUpcCode()) {
                newValueData.upcCode = (SkuUpcCodeValueData) newSkuData.getUpcCode().clone();
            }
            if (null != newSkuData.getPrice()) {
                newValueData.price = (PriceValueData) newSkuData.getPrice().clone();
            }
            if (null != newSkuData.getUnit()) {
                newValueData.unit = (UnitValueData) newSkuData.getUnit().clone();
            }
            if (null != newSkuData.getWeight()) {
                newValueData.weight = (WeightValueData) newSkuData.getWeight().clone();
            }
            if (null != newSkuData.getWeightUnit()) {
                newValueData.weightUnit = (WeightUnitValueData) newSkuData.getWeightUnit().clone();
            }
            if (null != newSkuData.getLimitStock()) {
                newValueData.limitStock = (LimitStockValueData) newSkuData.getLimitStock().clone();
            }
            if (null != newSkuData.getStock()) {
                newValueData.stock = (StockValueData) newSkuData.getStock().clone();
            }
            if (null != newSkuData.getMaxStock()) {
                newValueData.maxStock = (StockValueData) newSkuData.getMaxStock().clone();
            }
            if (null != newSkuData.getBoxPrice()) {
                newValueData.boxPrice = (BoxPriceValueData) newSkuData.getBoxPrice().clone();
            }
            if (null != newSkuData.getBoxNum()) {
                newValueData.boxNum = (BoxNumValueData) newSkuData.getBoxNum().clone();
            }
            if (null != newSkuData.getShelfNum()) {
                newValueData.shelfNum = (ShelfNumValueData) newSkuData.getShelfNum().clone();
            }
            if (null != newSkuData.getItemNum()) {
                newValueData.itemNum = (ItemNumValueData) newSkuData.getItemNum().clone();
            }
        } catch (Exception e) {
            // Any exception stops copying at that field. If failFastException returns, the caller
            // gets the holders copied so far and defaults for the rest.
            AppLogger.failFastException(e);
        }
        return newValueData;
    }

    public int getLocalSellStatus() {
        return this.localSellStatus;
    }

    public void setLocalSellStatus(int status) {
        this.localSellStatus = status;
    }

    /**
     * Passes id and the same thirteen holders to a new SkuValueData's setters. ladderPrice,
     * ladderNum, minOrderCount, skuAttr, localSellStatus and allowUpcEmpty are not passed. As a
     * result, fromSkuValueData(convert2OldModel()) brings those back as constructor defaults, for
     * example minOrderCount 1.
     */
    public SkuValueData convert2OldModel() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "d1b08d68e3bee8ccaf3e8b7b329dd2ec", 4611686018427387904L)) {
            return (SkuValueData) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "d1b08d68e3bee8ccaf3e8b7b329dd2ec");
        }
        SkuValueData oldSkuData = new SkuValueData();
        oldSkuData.setId(id);
        oldSkuData.setSpec(spec);
        oldSkuData.setUpcCode(upcCode);
        oldSkuData.setPrice(price);
        oldSkuData.setUnit(unit);
        oldSkuData.setWeight(weight);
        oldSkuData.setWeightUnit(weightUnit);
        oldSkuData.setLimitStock(limitStock);
        oldSkuData.setStock(stock);
        oldSkuData.setMaxStock(maxStock);
        oldSkuData.setBoxPrice(boxPrice);
        oldSkuData.setBoxNum(boxNum);
        oldSkuData.setShelfNum(shelfNum);
        oldSkuData.setItemNum(itemNum);
        return oldSkuData;
    }

    @Override
    public int describeContents() {
        // 0 means the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the contract with the Parcel constructor. It must read the same
        // fields with the same types at the same positions, so any field added here needs a
        // matching read at the same point there.
        dest.writeLong(this.id);
        // writeParcelable records a null holder as null, and readParcelable then returns null for
        // it.
        dest.writeParcelable(this.spec, flags);
        dest.writeParcelable(this.upcCode, flags);
        dest.writeParcelable(this.price, flags);
        dest.writeParcelable(this.unit, flags);
        dest.writeParcelable(this.weight, flags);
        dest.writeParcelable(this.weightUnit, flags);
        dest.writeParcelable(this.limitStock, flags);
        dest.writeParcelable(this.stock, flags);
        dest.writeParcelable(this.maxStock, flags);
        dest.writeParcelable(this.boxPrice, flags);
        dest.writeParcelable(this.boxNum, flags);
        dest.writeParcelable(this.ladderPrice, flags);
        dest.writeParcelable(this.ladderNum, flags);
        dest.writeParcelable(this.shelfNum, flags);
        dest.writeParcelable(this.itemNum, flags);
        dest.writeParcelable(this.minOrderCount, flags);
        dest.writeInt(this.localSellStatus);
        // Each SkuAttrValue is written in its own parcel form. A null list is written as null and
        // comes back null from createTypedArrayList.
        dest.writeTypedList(this.skuAttr);
        dest.writeInt(this.allowUpcEmpty);
    }

    public SkuNewValueData(Parcel in) {
        // this() builds every default first, and each read below overwrites one. So a holder that
        // was null when written comes back null, not as the constructor default.
        this();
        this.id = in.readLong();
        this.spec = in.readParcelable(SpecValueData.class.getClassLoader());
        this.upcCode = in.readParcelable(SkuUpcCodeValueData.class.getClassLoader());
        this.price = in.readParcelable(PriceValueData.class.getClassLoader());
        this.unit = in.readParcelable(UnitValueData.class.getClassLoader());
        this.weight = in.readParcelable(WeightValueData.class.getClassLoader());
        this.weightUnit = in.readParcelable(WeightUnitValueData.class.getClassLoader());
        this.limitStock = in.readParcelable(LimitStockValueData.class.getClassLoader());
        this.stock = in.readParcelable(StockValueData.class.getClassLoader());
        this.maxStock = in.readParcelable(StockValueData.class.getClassLoader());
        this.boxPrice = in.readParcelable(BoxPriceValueData.class.getClassLoader());
        this.boxNum = in.readParcelable(BoxNumValueData.class.getClassLoader());
        this.ladderPrice = in.readParcelable(LadderPriceValueData.class.getClassLoader());
        this.ladderNum = in.readParcelable(LadderNumValueData.class.getClassLoader());
        this.shelfNum = in.readParcelable(ShelfNumValueData.class.getClassLoader());
        this.itemNum = in.readParcelable(ItemNumValueData.class.getClassLoader());
        this.minOrderCount = in.readParcelable(MinOrderCountValueData.class.getClassLoader());
        this.localSellStatus = in.readInt();
        // Rebuilds each attribute through SkuAttrValue.CREATOR, matching writeTypedList in
        // writeToParcel.
        this.skuAttr = in.createTypedArrayList(SkuAttrValue.CREATOR);
        this.allowUpcEmpty = in.readInt();
    }

    /**
     * Android uses this to rebuild instances from a Parcel. createFromParcel passes through the
     * patch guard and then the Parcel constructor.
     */
    public static final Creator<SkuNewValueData> CREATOR = new Creator<SkuNewValueData>() {
        @Override
        public SkuNewValueData createFromParcel(Parcel source) {
            if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "9d8680c4009bde67b2300d7f37803fa9", 4611686018427387904L)) {
                return (SkuNewValueData) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "9d8680c4009bde67b2300d7f37803fa9");
            }
            return new SkuNewValueData(source);
        }

        @Override
        public SkuNewValueData[] newArray(int size) {
            // Returns an array of nulls of the requested size, for Parcel's array reading.
            return new SkuNewValueData[size];
        }
    };
}
