package com.sankuai.meituan.meituanwaimaibusiness.modules.pay.controller;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * The older screens' entry for the pending refund count; it hands on to RefundOrderCounter. The
 * appeal flag is taken as the callers pass it but, as in the newer RejectReasonActivity, only the
 * count is stored.
 */
public final class RefundController {
    public static ChangeQuickRedirect changeQuickRedirect;

    private RefundController() {
    }

    public static void updateRefundCount(Context context, int refundCount, boolean hasAppealRefundOrder) {
        RefundOrderCounter.setRefundCount(context, refundCount);
    }
}
