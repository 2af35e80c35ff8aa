/*
 * Holds one row of the weight-based refund list, pairing a food with either a user-entered actual
 * weight (adjust rows) or an existing refund detail (detail rows). The two static factories fix
 * the type tag. getWeightRefund turns the entered weight into the weight to refund, which
 * WeightRefundDetailParam.create then sends.
 */
package com.sankuai.meituan.retail.order.modules.order.refundbyweightadjust.domain.model;

import android.support.annotation.IntDef;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.orderapi.retail.RetailWeightRefundDetail;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AdjustWeightRefundItem implements Serializable {
    static {
        Paladin.record(-7167019420127196794L);
    }

    @IntDef({ITEM_TYPE_ADJUST, ITEM_TYPE_DETAIL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemType {
    }

    /**
     * Adjust rows carry only a food. Detail rows come from createDetailItem, which also sets
     * mRetailWeightRefundDetail; on adjust rows that field stays null.
     */
    public static final int ITEM_TYPE_ADJUST = 0;
    public static final int ITEM_TYPE_DETAIL = 1;

    @ItemType
    public int type;

    public Food food;
    /**
     * Starts at 0, so until it is set, getWeightRefund returns the full oughtPickWeight.
     */
    public double weightActual;
    public String weightActualInput;

    public RetailWeightRefundDetail mRetailWeightRefundDetail;

    public AdjustWeightRefundItem(@ItemType int type, Food food) {
        this.type = type;
        this.food = food;
    }

    /**
     * 重量退款详情
     */
    public AdjustWeightRefundItem(@ItemType int type, Food food, RetailWeightRefundDetail mRetailWeightRefundDetail) {
        this.type = type;
        this.food = food;
        this.mRetailWeightRefundDetail = mRetailWeightRefundDetail;
    }


    /**
     * 重量调整申请
     */
    public static AdjustWeightRefundItem createAdjustItem(Food food) {
        return new AdjustWeightRefundItem(ITEM_TYPE_ADJUST, food);
    }

    public static AdjustWeightRefundItem createDetailItem(Food food, RetailWeightRefundDetail mRetailWeightRefundDetail) {
        return new AdjustWeightRefundItem(ITEM_TYPE_DETAIL, food, mRetailWeightRefundDetail);
    }

    /**
     * 退款重量 = 应拣 - 实拣
     * 例如： 应拣重量为1500G， 实际称重为1350G， 那么退款重量 = 1500 - 1350 = 150
     */
    public double getWeightRefund() {
        // food must be non-null here. The result goes negative when weightActual exceeds the
        // ought-pick weight, e.g. 1500 - 1600 = -100.
        return food.oughtPickWeight - weightActual;
    }
}
