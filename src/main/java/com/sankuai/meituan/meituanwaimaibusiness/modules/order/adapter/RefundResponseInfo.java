package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.support.annotation.Keep;

import com.sankuai.wme.orderapi.bean.Order;

/**
 * What the refund agree/reject request returns besides the status: the updated order and the
 * number of refund orders still open.
 */
@Keep
public class RefundResponseInfo {

    /** The order after the refund was handled. */
    public Order orderVo;

    /** Open refund orders, shown on the refund tab. */
    public int refundCount = 0;

    /** Whether an appealed refund order is open (1) or not (0). */
    public int hasAppealRefundOrder;
}
