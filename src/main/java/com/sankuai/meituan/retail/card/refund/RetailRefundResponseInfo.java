/*
 * Extra fields returned when a refund is agreed: the updated order, a refund count, an
 * appeal-refund marker kept as an int, and optional out-of-stock popup info.
 */
package com.sankuai.meituan.retail.card.refund;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.bean.Order;

/**
 * 同意后台退单，接口返回内容（一些附加字段）
 *
 * @see com.sankuai.meituan.retail.card.base.RetailCardService#agreeRefund(long, String)
 */
@Keep
public class RetailRefundResponseInfo {

    static {
        Paladin.record(-3620421750933337137L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Passed to acceptOrder by RefundPresenter.transform, while refundCount is passed on for
     * opening the order tab.
     */
    public Order orderVo;

    public int refundCount = 0;

    /**
     * 是否有申诉退款单
     */
    public int hasAppealRefundOrder = 0;

    /**
     * 缺货提示弹窗信息
     */
    public OutOfStockAlertInfo outOfStockAlertInfo;
}
