/*
 * Turns the partial-refund preview payload into a model whose fields carry SerializedName keys
 * that Gson uses when writing it. The constructor keeps the reason list as is, converts each Food
 * in detailList into a RefundFoodItem, and copies the refund type. Item conversion parses the text
 * count and prices into numbers and maps unparseable text to zero. All other item values are
 * copied as they are.
 */
package com.sankuai.meituan.retail.card.footer.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.orderapi.retail.RetailWeightRefundDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 部分退单界面数据模型
 */
final public class PartRefundPreviewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-3618470551007393964L);
    }

    @SerializedName("newReasons")
    public List<PartRefundPreviewResponse.Reason> reasons;

    @SerializedName("detailList")
    public List<RefundFoodItem> details;

    public int refundType;

    /**
     * A null argument returns early, leaving reasons and details null and refundType at 0.
     */
    public PartRefundPreviewModel(PartRefundPreviewResponse.PartRefundPreVo partRefundPreVo) {
        if (PatchProxy.isSupport(
                new Object[]{partRefundPreVo}, this, changeQuickRedirect, false,
                "9e63329994cbd4bac68e8e667cc16f24", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{partRefundPreVo}, this, changeQuickRedirect, false,
                    "9e63329994cbd4bac68e8e667cc16f24");
            return;
        }
        if (partRefundPreVo == null) {
            return;
        }
        // This is the same list object as in the response, so a change made through either one
        // shows in both.
        this.reasons = partRefundPreVo.reasons;
        // When detailList is empty, details stays null rather than becoming an empty list. Each
        // Food yields exactly one item, in order, so a null Food becomes an item with every field
        // at its default.
        if (!CollectionUtils2.isEmpty(partRefundPreVo.detailList)) {
            this.details = new ArrayList<>();
            for (Food food : partRefundPreVo.detailList) {
                this.details.add(new RefundFoodItem(food));
            }
        }
        this.refundType = partRefundPreVo.partRefundType;
    }

    /**
     * One refund line built from a Food, with the count and prices converted from text to numbers.
     */
    private static final class RefundFoodItem {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("count")
        public int count;

        @SerializedName("attrValues")
        public List<String> attrValues;

        @SerializedName("food_name")
        public String foodName;

        @SerializedName("food_pic_url")
        public String foodPicUrl;

        @SerializedName("food_price")
        public double foodPrice;

        @SerializedName("id")
        public long foodId;

        @SerializedName("itemId")
        public String itemId;

        @SerializedName("originalFoodPrice")
        public double originalFoodPrice;

        @SerializedName("selectedCount")
        public int selectedCount;

        @SerializedName("priceDiffDetail")
        public List<RetailWeightRefundDetail> priceDiffDetail;

        /**
         * 应拣重量
         */
        @SerializedName("oughtPickWeight")
        public double oughtPickWeight;

        /**
         * 可退差价
         */
        @SerializedName("refundableDiffPrice")
        public double refundableDiffPrice;

        @SerializedName("refundedCount")
        public int refundedCount;

        @SerializedName("buyCount")
        public int buyCount;

        public RefundFoodItem(Food food) {
            if (PatchProxy.isSupport(
                    new Object[]{food}, this, changeQuickRedirect, false,
                    "273468aa1aa044b89adfb572911d0074", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{food}, this, changeQuickRedirect, false,
                        "273468aa1aa044b89adfb572911d0074");
                return;
            }
            // A null food leaves every field at its default: zero, or null.
            if (food == null) {
                return;
            }
            this.attrValues = food.attrValues;
            // food_count is text. "3" gives 3, while "2.5", "" or null throw NumberFormatException
            // and give 0.
            try {
                this.count = Integer.parseInt(food.food_count);
            } catch (NumberFormatException ignored) {
                this.count = 0;
            }
            this.foodName = food.food_name;
            this.foodPicUrl = food.food_pic_url;
            // Prices go through parsePrice, so bad or missing text becomes 0.0 instead of failing
            // the whole conversion.
            this.foodPrice = this.parsePrice(food.food_price);
            this.foodId = food.id;
            this.itemId = food.itemId;
            this.originalFoodPrice = this.parsePrice(food.originalFoodPrice);
            this.selectedCount = food.selectedCount;
            this.priceDiffDetail = food.priceDiffDetail;
            this.oughtPickWeight = food.oughtPickWeight;
            this.refundableDiffPrice = food.refundableDiffPrice;
            this.refundedCount = food.refundedCount;
            this.buyCount = food.buyCount;
        }

        /**
         * Returns the price as a double: "12.50" gives 12.5 and "abc" gives 0.0. The null check is
         * needed because Double.parseDouble throws NullPointerException on null, which the catch
         * below would not handle.
         */
        private double parsePrice(String price) {
            if (price == null) {
                return 0d;
            }
            try {
                return Double.parseDouble(price);
            } catch (NumberFormatException ignored) {
                return 0d;
            }
        }
    }
}
