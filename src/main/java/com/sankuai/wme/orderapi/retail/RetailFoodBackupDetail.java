/*
 * Carries one product's snapshot, mapped to JSON keys through Gson annotations. It holds ids,
 * name, original price, spec, unit, attribute id and value lists, and the per-store change count
 * and time. It also holds the picture, barcode, SKU code and locator code. Fields with
 * SerializedName read snake_case keys, such as origin_food_price into foodPrice. The other fields
 * carry no annotation and keep their field names unless the Gson instance sets a naming policy.
 * Each field has a getter and setter, and four setters can be diverted through PatchProxy. equals
 * and hashCode compare all fourteen data fields through the getters.
 */
package com.sankuai.wme.orderapi.retail;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * 影子商品详情：存放商品不同维度信息，包含：特征、价格等
 */
public class RetailFoodBackupDetail implements Serializable {
    /**
     * Static hook passed to every PatchProxy call in this class, which here means the four patched
     * setters.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed so that serialized instances stay readable across compatible field changes. Changing
     * this value makes data serialized earlier fail to deserialize.
     */
    public static final long serialVersionUID = 7450507060690986392L;
    /**
     * wmFoodId 商品id
     */
    @SerializedName("wm_food_id")
    public long wmFoodId;

    /**
     * 商品spuid
     */
    @SerializedName("wm_food_spu_id")
    public long wmFoodSpuId;

    /**
     * 商品名
     */
    @SerializedName("food_name")
    public String foodName;

    /**
     * 原价
     */
    @SerializedName("origin_food_price")
    public double foodPrice;

    /**
     * 商品规格
     */
    public String spec;

    /**
     * 重量或容量单位
     */
    public String unit;

    /**
     * 商品的属性名组（规格）
     */
    public List<Long> attrIdsI64;

    /**
     * 商品的属性值组
     */
    public List<String> attrValues;

    /**
     * 商品在该poi的修改次数
     */
    @SerializedName("poi_changed_count")
    public int poiChangeCount;

    /**
     * 该商品的最后修改时间（poi角度，不是全局）
     */
    @SerializedName("poi_changed_time")
    public long poiChangeTime;
    /**
     * 商品的图片路径
     */
    public String picUrl;
    /**
     * 商品的条码
     */
    public String upcCode;
    /**
     * 商品的skuCode
     */
    public String skuCode;
    /**
     * 货品货位码
     */
    public String locatorCode;

    static {
        // Runs once on class load and records this class with Paladin under a fixed id.
        Paladin.record(-4727974024422363177L);
    }

    public long getWmFoodId() {
        return wmFoodId;
    }

    /**
     * Boxes the argument into an Object array for the patch check. If PatchProxy.isSupport returns
     * true, the dispatched call runs instead and this method returns without assigning the field.
     */
    public void setWmFoodId(long wmFoodId) {
        Object[] args = {new Long(wmFoodId)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "05c393aae35fc4f9481ca6d40289eeaf",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "05c393aae35fc4f9481ca6d40289eeaf");
            return;
        }
        this.wmFoodId = wmFoodId;
    }

    public long getWmFoodSpuId() {
        return wmFoodSpuId;
    }

    public void setWmFoodSpuId(long wmFoodSpuId) {
        Object[] args = {new Long(wmFoodSpuId)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "125192afa664e1cd1c33728af1631b0a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "125192afa664e1cd1c33728af1631b0a");
            return;
        }
        this.wmFoodSpuId = wmFoodSpuId;
    }

    public String getFoodName() {
        return foodName;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public double getFoodPrice() {
        return foodPrice;
    }

    /**
     * Patched the same way as setWmFoodId. When not diverted, the price is stored as given, with
     * no rounding or sign check.
     */
    public void setFoodPrice(double foodPrice) {
        Object[] args = {new Double(foodPrice)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3a197e541e0d1f3332a39d19a923dbbe",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "3a197e541e0d1f3332a39d19a923dbbe");
            return;
        }
        this.foodPrice = foodPrice;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public List<Long> getAttrIdsI64() {
        return attrIdsI64;
    }

    /**
     * Stores the caller's list reference itself. Later edits to that list show through this object
     * and change what equals and hashCode see.
     */
    public void setAttrIdsI64(List<Long> attrIdsI64) {
        this.attrIdsI64 = attrIdsI64;
    }

    public List<String> getAttrValues() {
        return attrValues;
    }

    public void setAttrValues(List<String> attrValues) {
        this.attrValues = attrValues;
    }

    public int getPoiChangeCount() {
        return poiChangeCount;
    }

    /**
     * Unlike the long and double setters, this int setter has no patch hook and always assigns the
     * field.
     */
    public void setPoiChangeCount(int poiChangeCount) {
        this.poiChangeCount = poiChangeCount;
    }

    public long getPoiChangeTime() {
        return poiChangeTime;
    }

    public void setPoiChangeTime(long poiChangeTime) {
        Object[] args = {new Long(poiChangeTime)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "30dd80468813cba899c82d94a0ef2052",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "30dd80468813cba899c82d94a0ef2052");
            return;
        }
        this.poiChangeTime = poiChangeTime;
    }

    public String getUpcCode() {
        return upcCode;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setUpcCode(String upcCode) {
        this.upcCode = upcCode;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getLocatorCode() {
        return locatorCode;
    }

    public void setLocatorCode(String locatorCode) {
        this.locatorCode = locatorCode;
    }

    /**
     * Uses instanceof rather than a class match, and compares through getters. Prices use
     * Double.compare, so 0.0 and -0.0 differ. List fields use List.equals, which is
     * order-sensitive, so attribute ids [1, 2] and [2, 1] make two objects unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof RetailFoodBackupDetail)) return false;

        RetailFoodBackupDetail that = (RetailFoodBackupDetail) o;

        return getWmFoodId() == that.getWmFoodId() &&
                getWmFoodSpuId() == that.getWmFoodSpuId() &&
                Double.compare(that.getFoodPrice(), getFoodPrice()) == 0 &&
                getPoiChangeCount() == that.getPoiChangeCount() &&
                getPoiChangeTime() == that.getPoiChangeTime() &&
                Objects.equals(getFoodName(), that.getFoodName()) &&
                Objects.equals(getSpec(), that.getSpec()) &&
                Objects.equals(getUnit(), that.getUnit()) &&
                Objects.equals(getAttrIdsI64(), that.getAttrIdsI64()) &&
                Objects.equals(getAttrValues(), that.getAttrValues()) &&
                Objects.equals(getPicUrl(), that.getPicUrl()) &&
                Objects.equals(getUpcCode(), that.getUpcCode()) &&
                Objects.equals(getSkuCode(), that.getSkuCode()) &&
                Objects.equals(getLocatorCode(), that.getLocatorCode());
    }

    @Override
    public int hashCode() {
        // Hashes the same fourteen values that equals compares, so equal objects hash alike.
        // Changing any field while an instance sits in a HashSet, or serves as a HashMap key,
        // changes its hash, and lookups then miss it.
        return Objects.hash(getWmFoodId(), getWmFoodSpuId(), getFoodName(), getFoodPrice(), getSpec(), getUnit(), getAttrIdsI64(), getAttrValues(), getPoiChangeCount(), getPoiChangeTime(), getPicUrl(), getUpcCode(), getSkuCode(), getLocatorCode());
    }
}
