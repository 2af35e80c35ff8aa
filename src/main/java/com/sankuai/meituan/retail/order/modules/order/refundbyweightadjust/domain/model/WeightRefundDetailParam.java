/*
 * Builds the per-food entry sent in a refund-by-weight request. Gson writes each exposed field
 * under the name given in its SerializedName. create maps an adjust row onto this shape, taking
 * the food's unit type, id, item ID and selected count, plus the computed refund weight.
 */
package com.sankuai.meituan.retail.order.modules.order.refundbyweightadjust.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;

import java.io.Serializable;

public class WeightRefundDetailParam implements Serializable {
    static {
        Paladin.record(-4377313507129438857L);
    }

    @SerializedName("unitType")
    @Expose
    public long unitType;

    @SerializedName("unitCount")
    @Expose
    public double unitCount;

    @SerializedName("wmFoodId")
    @Expose
    public long wmFoodId;

    @SerializedName("itemId")
    @Expose
    public String itemId;
    @SerializedName("count")
    @Expose
    public int count;

    public WeightRefundDetailParam(long unitType, double unitCount, long wmFoodId, String itemId, int count) {
        this.unitType = unitType;
        this.unitCount = unitCount;
        this.wmFoodId = wmFoodId;
        this.itemId = itemId;
        this.count = count;
    }

    /**
     *
     * {"unitType":2,"unitCount":0.3,"wmFoodId":903874655814,"itemId":"","count":1},
     */
    public static WeightRefundDetailParam create(AdjustWeightRefundItem item) {
        // unitCount is the refund weight from getWeightRefund, not the entered weight. With an
        // ought-pick weight of 1500 and an actual weight of 1350, it sends 150.
        return new WeightRefundDetailParam(
                item.food.unitType,
                item.getWeightRefund(),
                item.food.id,
                item.food.itemId,
                item.food.selectedCount);
    }

}
