/*
 * Serializable holder for one item's refundable price difference, its item ID, and the weight
 * refund details behind that amount; it has no behavior.
 */
package com.sankuai.meituan.retail.order.modules.order.refundbyweightadjust.domain.model;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.orderapi.retail.RetailWeightRefundDetail;

import java.io.Serializable;
import java.util.List;

public class RefundWeightMoney implements Serializable {
    static {
        Paladin.record(7257294889721692025L);
    }
    public double refundableDiffPrice;//可退差价金额
    public String itemId;//	菜品ID
    public List<RetailWeightRefundDetail> priceDiffRefundList;
}
