/*
 * Receives the rejection reasons that each OrderRefundHelper requests when it is constructed, and
 * writes them into that helper's public fields. The server's refundReasons block supplies reply
 * and rejectReasons, and its goodsReasons block supplies remark and refundReasons. Each value is
 * copied only when present and non-empty, so otherwise the helper keeps its default tips and its
 * local fallback lists.
 */
package com.sankuai.meituan.retail.order.modules.order.server;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.sankuai.common.utils.CollectionUtils;
import com.sankuai.meituan.retail.order.modules.order.model.RejectReasons2;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

final class  ReasonListCallback extends ResponseSubscriber<BaseResponse<RejectReasons2>> {

    private final OrderRefundHelper helper;

    public ReasonListCallback(OrderRefundHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onSuccess(BaseResponse<RejectReasons2> response) {
        // A response without data leaves all four helper fields untouched.
        if (response.data == null) {
            return;
        }
        RejectReasons2.RejectReasonDetail returnReasonDetail = response.data.refundReasons;
        if (returnReasonDetail != null && !TextUtils.isEmpty(returnReasonDetail.tips)) {
            helper.reply = returnReasonDetail.tips;
        }
        if (returnReasonDetail != null && !CollectionUtils.isEmpty(returnReasonDetail.reasons)) {
            // Replaces the list reference, so a list already returned by buildRejectReasons keeps
            // its local entries.
            helper.rejectReasons = returnReasonDetail.reasons;
        }
        RejectReasons2.RejectReasonDetail refundReasonDetail = response.data.goodsReasons;
        if (refundReasonDetail != null && !TextUtils.isEmpty(refundReasonDetail.tips)) {
            helper.remark = refundReasonDetail.tips;
        }
        if (refundReasonDetail != null && !CollectionUtils.isEmpty(refundReasonDetail.reasons)) {
            helper.refundReasons = refundReasonDetail.reasons;
        }
    }

    /**
     * Errors are ignored: the helper keeps its default tips and empty lists, and its build methods
     * then fall back to the local texts.
     */
    @Override
    public final void handleError(@NonNull ResponseWrapper<BaseResponse<RejectReasons2>> responseWrapper) {

    }
}
