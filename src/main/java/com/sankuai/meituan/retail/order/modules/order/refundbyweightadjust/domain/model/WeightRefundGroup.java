/*
 * Gathers the refund rows built for one food, together with an optional list of that food's
 * existing refund details.
 */
package com.sankuai.meituan.retail.order.modules.order.refundbyweightadjust.domain.model;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.orderapi.retail.RetailWeightRefundDetail;
import com.sankuai.wme.utils.CollectionUtils;

import java.util.List;

public final class WeightRefundGroup {
    static {
        Paladin.record(6737316093460204944L);

    }
    /**
     * The constructor does not set this, so it stays null until assigned. getDetailCount counts
     * both null and empty as 0.
     */
    public List<RetailWeightRefundDetail> refundDetails;
    public Food food;
    public List<AdjustWeightRefundItem> items;

    public WeightRefundGroup(Food food, List<AdjustWeightRefundItem> items) {
        this.food = food;
        this.items = items;
    }


    private int getDetailCount() {
        return CollectionUtils.isEmpty(refundDetails) ? 0 : refundDetails.size();
    }
}
