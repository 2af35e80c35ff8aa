/*
 * Models one ordered item and builds lists of them from a JSON array string. parseFoods walks the
 * array and hands each element to parseFood, which copies keys one by one with fallbacks and uses
 * Gson for nested blocks (GiftPriceVO, RetailFoodBackupDetail, ProductLabel lists). Counts and
 * prices stay as raw strings; getCount and getFoodPriceTotal parse them only when called, and
 * return 0 or "0" when parsing fails. equals and hashCode cover the same fields, so an item
 * behaves consistently as a key in hash-based collections.
 */
package com.sankuai.wme.orderapi.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.orderapi.bean.retail.ProductLabel;
import com.sankuai.wme.orderapi.retail.RetailFoodBackupDetail;
import com.sankuai.wme.orderapi.retail.RetailWeightRefundDetail;
import com.sankuai.wme.utils.GsonProvider2;
import com.sankuai.wme.utils.NumberFormatUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Food implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final long serialVersionUID = -5578311691676099774L;

    @SerializedName("id")
    public Long id;

    /**
     * The value of the "count" key is kept as raw text; getCount reads it as a whole number and
     * getFoodPriceTotal reads it as a decimal, and each falls back to zero.
     */
    @SerializedName("count")
    public String food_count;

    @SerializedName("food_name")
    public String food_name;

    @SerializedName("food_price")
    public String food_price;

    @SerializedName("originalFoodPrice")
    public String originalFoodPrice;

    @SerializedName("discountPoint")
    public String discountPoint;

    @SerializedName("discountRemark")
    public String discountRemark;

    @SerializedName("unit")
    public String food_unit;


    @SerializedName("box_num")
    public String box_num;


    @SerializedName("box_price")
    public String box_price;

    @SerializedName("cartId")
    public int cartId;

    /**
     * parseFood sets this to the first-pocket label when the key is absent, while cartId falls
     * back to 0.
     */
    @SerializedName("cartName")
    public String cartName;

    @SerializedName("upcCode")
    public String upcCode;
    /**
     * 商家商品编码
     */
    @SerializedName("skuCode")
    public String skuCode;

    @SerializedName("locatorCode")
    public String locatorCode;

    /** 混装标签 */
    @SerializedName("foodTagId")
    public long foodTagId;

    @SerializedName("foodTagName")
    public String foodTagName;


    @SerializedName("hasPackageDetails")
    public int hasPackageDetails;


    @SerializedName("packageDetail")
    public List<String> packageDetail;

    @SerializedName("itemId")
    public String itemId;

    /**
     * 商品图片
     */
    @SerializedName("food_pic_url")
    public String food_pic_url;

    @SerializedName("selectedCount")
    public int selectedCount = 0;

    /**
     * 单个商品退款总金额 (不包含包装费)
     */
    @SerializedName("refundPrice")
    public double refundPrice;

    @SerializedName("attrValues")
    public List<String> attrValues;

    /**
     * 现售卖品在退款时，预览阶段用的模拟订单详情数据，根据退款单内容的不同，动态生成虚拟单详情内容
     */
    public List<RetailWeightRefundDetail> priceDiffDetail;

    /** 现售卖品存在, 商品类型 0-原有商品逻辑(bagtype 未知), 1-标品非称重(bagtype = 0), 2-非标品非称重(bagtype = 1), 3-标品称重(bagtype = 3), 4-非标品称重(bagtype = 2)*/
    public int unitType;

    /**
     * 现售卖品退单存在, 称重商品用户须拣货总重量 单位:g
     */
    public double oughtPickWeight;

    /**
     *  现售卖品退款可退金额差
     */
    public double refundableDiffPrice;

    public String specification;

    @SerializedName("refundedCount")
    public int refundedCount;

    @SerializedName("buyCount")
    public int buyCount;

    public List<ProductLabel> labelList;

    @SerializedName("backup_detail")
    public RetailFoodBackupDetail backup_detail;

    @SerializedName("foodRealPayPriceDesc")
    public String foodRealPayPriceDesc;

    public GiftPriceVO foodPriceVo;
    public GiftPriceVO promptVo;

    static {
        Paladin.record(-4282165233505950145L);
    }

    public Food() {
    }

    public static ArrayList<Food> parseFoods(String strFoods) {
        // When PatchProxy reports a redirect for this method, its dispatched result is returned
        // and the body below is skipped; the same guard opens the other guarded methods in this
        // document.
        if (PatchProxy.isSupport(new Object[]{strFoods}, null, changeQuickRedirect, true, "fa15ac10b09c4778bb6f5fc9df6fd158", 4611686018427387904L)) {
            return (ArrayList<Food>) PatchProxy.accessDispatch(new Object[]{strFoods}, null, changeQuickRedirect, true, "fa15ac10b09c4778bb6f5fc9df6fd158");
        }
        // Null or empty input gives a new empty list, never null, so callers can iterate without a
        // null check.
        if (TextUtils.isEmpty(strFoods)) {
            return new ArrayList<>();
        }
        try {
            ArrayList<Food> foods = new ArrayList<>();
            // A malformed array string throws here and the catch returns an empty list rather than
            // a partial one; elements are added in array order, so the list keeps the payload's
            // order.
            JSONArray foodsA = new JSONArray(strFoods);
            int size = foodsA.length();
            for (int i = 0; i < size; i++) {
                foods.add(parseFood(foodsA.optJSONObject(i)));
            }
            return foods;
        } catch (JSONException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Reads every key with opt* accessors, so a missing key gives the stated fallback instead of
     * throwing: empty text, or 0 for numbers. itemId, selectedCount, priceDiffDetail, unitType,
     * oughtPickWeight and refundableDiffPrice are not read here and keep their field defaults.
     */
    private static Food parseFood(JSONObject object) throws JSONException {
        if (PatchProxy.isSupport(new Object[]{object}, null, changeQuickRedirect, true, "13e8884cf012a161c4a384c07054fb78", 4611686018427387904L)) {
            return (Food) PatchProxy.accessDispatch(new Object[]{object}, null, changeQuickRedirect, true, "13e8884cf012a161c4a384c07054fb78");
        }
        Food food = new Food();
        food.id = object.optLong("id");

        food.food_count = object.optString("count", "");
        food.food_name = object.optString("food_name", "");
        food.food_price = object.optString("food_price", "");
        food.originalFoodPrice = object.optString("originalFoodPrice", "");
        food.discountPoint = object.optString("discountPoint", "");
        food.discountRemark = object.optString("discountRemark", "");
        food.food_unit = object.optString("unit", "");
        food.box_num = object.optString("box_num", "");
        food.box_price = object.optString("box_price", "");
        food.cartId = object.optInt("cartId", 0);
        food.cartName = object.optString("cartName", "1号口袋");
        food.upcCode = object.optString("upcCode", "");
        food.skuCode = object.optString("skuCode", "");
        food.locatorCode = object.optString("locatorCode", "");

        food.foodRealPayPriceDesc = object.optString("foodRealPayPriceDesc","");

        // No fallback is given, so an absent foodTagId becomes 0.
        food.foodTagId = object.optLong("foodTagId");
        food.foodTagName = object.optString("foodTagName", "");

        food.hasPackageDetails = object.optInt("hasPackageDetails", 0);

        // packageDetail stays null, not empty, when the key is absent or the array has no
        // elements: [] leaves it null, while ["a","b"] gives a two-item list.
        JSONArray packageDetailsA = object.optJSONArray("packageDetail");
        if (packageDetailsA != null && packageDetailsA.length() > 0) {
            int packageDetailSize = packageDetailsA.length();
            List<String> packageDetail = new ArrayList<>();
            for (int packageDetailIndex = 0; packageDetailIndex < packageDetailSize; ++packageDetailIndex) {
                packageDetail.add(packageDetailsA.optString(packageDetailIndex));
            }
            food.packageDetail = packageDetail;
        }

        food.food_pic_url = object.optString("food_pic_url", "");

        // If food_pic_url is missing or empty, the picUrl key is tried, so either key fills the
        // same field.
        if (TextUtils.isEmpty(food.food_pic_url)) {
            food.food_pic_url = object.optString("picUrl", "");
        }

        food.refundPrice = object.optDouble("refundPrice", 0);
        // Same rule as packageDetail: attrValues is only assigned when the array exists and has at
        // least one element, otherwise it stays null.
        JSONArray attrSize = object.optJSONArray("attrValues");
        if (attrSize != null && attrSize.length() > 0) {
            int attrSizeCount = attrSize.length();
            List<String> attrList = new ArrayList<>();
            for (int attrIndex = 0; attrIndex < attrSizeCount; ++attrIndex) {
                attrList.add(attrSize.optString(attrIndex));
            }
            food.attrValues = attrList;
        }

        food.specification = object.optString("specification", "");

        // optString gives an empty string for an absent key, which Gson turns into null. Parse
        // errors are swallowed, so each nested field ends up either parsed or null, and one bad
        // block does not abort the whole item.
        try {
            food.foodPriceVo = GsonProvider2.getGson().fromJson(object.optString("foodPriceVo"), GiftPriceVO.class);
        } catch (Exception e) {
        }
        try {
            food.promptVo = GsonProvider2.getGson().fromJson(object.optString("promptVo"), GiftPriceVO.class);
        } catch (Exception e) {
        }

        try {
            food.backup_detail = GsonProvider2.getGson().fromJson(object.optString("backup_detail"), RetailFoodBackupDetail.class);
        } catch (Exception e) {
        }

        food.refundedCount = object.optInt("refundedCount", 0);
        food.buyCount = object.optInt("buyCount", 0);
        // This empty list survives only if Gson throws; an absent key yields an empty string,
        // which Gson maps to null, so labelList can still end up null.
        food.labelList = new ArrayList<>();
        try {
            food.labelList = GsonProvider2.getGson().fromJson(object.optString("labelList"), new TypeToken<ArrayList<ProductLabel>>() {
            }.getType());
        } catch (Exception e) {
        }
        return food;
    }

    /**
     * Whole-number parse of food_count: "3" gives 3, while null, "" or "2.5" all give 0.
     */
    public int getCount() {
        try {
            return Integer.parseInt(food_count);
        } catch (Exception e) {
            return 0;
        }
    }


    /**
     * Multiplies originalFoodPrice (not food_price) by food_count, treating null or empty as 0;
     * e.g. "12.5" × "2" passes 25.0 to the formatter. Non-numeric text makes the catch fall
     * through to "0".
     */
    public String getFoodPriceTotal() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f023b8f864779dbe59b988ab210deb4d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f023b8f864779dbe59b988ab210deb4d");
        }
        try {
            return NumberFormatUtils.formatNumber(
                    (TextUtils.isEmpty(originalFoodPrice) ? 0 : Double.parseDouble(originalFoodPrice)) *
                            (TextUtils.isEmpty(food_count) ? 0 : Double.parseDouble(food_count)));
        } catch (NumberFormatException e) {
        }
        return "0";
    }

    /**
     * Compares every field except foodPriceVo, promptVo and backup_detail. Doubles use
     * Double.compare, so NaN equals NaN but 0.0 and -0.0 differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        Food food = (Food) o;
        return cartId == food.cartId &&
                foodTagId == food.foodTagId &&
                selectedCount == food.selectedCount &&
                Double.compare(food.refundPrice, refundPrice) == 0 &&
                unitType == food.unitType &&
                Double.compare(food.oughtPickWeight, oughtPickWeight) == 0 &&
                Double.compare(food.refundableDiffPrice, refundableDiffPrice) == 0 &&
                Objects.equals(id, food.id) &&
                Objects.equals(food_name, food.food_name) &&
                Objects.equals(food_count, food.food_count) &&
                Objects.equals(food_price, food.food_price) &&
                Objects.equals(originalFoodPrice, food.originalFoodPrice) &&
                Objects.equals(discountPoint, food.discountPoint) &&
                Objects.equals(discountRemark, food.discountRemark) &&
                Objects.equals(food_unit, food.food_unit) &&
                Objects.equals(box_num, food.box_num) &&
                Objects.equals(box_price, food.box_price) &&
                Objects.equals(cartName, food.cartName) &&
                Objects.equals(upcCode, food.upcCode) &&
                Objects.equals(skuCode, food.skuCode) &&
                Objects.equals(locatorCode, food.locatorCode) &&
                Objects.equals(foodTagName, food.foodTagName) &&
                Objects.equals(packageDetail, food.packageDetail) &&
                Objects.equals(itemId, food.itemId) &&
                Objects.equals(food_pic_url, food.food_pic_url) &&
                Objects.equals(attrValues, food.attrValues) &&
                Objects.equals(priceDiffDetail, food.priceDiffDetail) &&
                Objects.equals(specification, food.specification) &&
                Objects.equals(refundedCount, food.refundedCount) &&
                Objects.equals(labelList, food.labelList) &&
                Objects.equals(buyCount, food.buyCount) &&
                Objects.equals(foodRealPayPriceDesc,food.foodRealPayPriceDesc);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal items always share a hash.
        return Objects.hash(id, food_name, food_count, food_price, originalFoodPrice, discountPoint, discountRemark, food_unit, box_num, box_price, cartId, cartName, upcCode, skuCode, locatorCode, foodTagId, foodTagName, packageDetail, itemId, selectedCount, food_pic_url, refundPrice, attrValues, priceDiffDetail, unitType, oughtPickWeight, refundableDiffPrice, specification, refundedCount, buyCount, labelList, foodRealPayPriceDesc);
    }
}
