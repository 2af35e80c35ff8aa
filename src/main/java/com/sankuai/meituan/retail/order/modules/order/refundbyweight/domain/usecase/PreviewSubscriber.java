/*
 * Receives the preview response for RefundByWeightPreviewUseCase and reports back through that use
 * case's callback field. On success it puts the nested detail list into a RefundDetailResult and
 * hands it to deliver; on error it runs the base error handling and then calls onComplete without
 * a result. Both paths do nothing further when the callback is null.
 */
package com.sankuai.meituan.retail.order.modules.order.refundbyweight.domain.usecase;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.order.modules.order.refundbyweight.domain.model.RefundByWeightPreview;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

public final class PreviewSubscriber extends ResponseSubscriber<BaseResponse<RefundByWeightPreview>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared with the use case that created it; its callback is read at the time each response
     * arrives, so setting it late still takes effect.
     */
    public final RefundByWeightPreviewUseCase useCase;

    public PreviewSubscriber(RefundByWeightPreviewUseCase refundByWeightPreviewUseCase) {
        this.useCase = refundByWeightPreviewUseCase;
    }

    @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
    public final void handleError(@NonNull ResponseWrapper<BaseResponse<RefundByWeightPreview>> responseWrapper) {
        Object[] params = {responseWrapper};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "a1d860d606c923984ed4bb11fecb4384", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "a1d860d606c923984ed4bb11fecb4384");
            return;
        }
        // Base handling runs before the callback, so onComplete follows it; no RefundDetailResult
        // is built on this path.
        super.handleError(responseWrapper);
        RefundByWeightPreviewUseCase refundByWeightPreviewUseCase = this.useCase;
        if (refundByWeightPreviewUseCase.callback != null) {
            refundByWeightPreviewUseCase.callback.onComplete();
        }
    }

    @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
    public final void onSuccess(@NonNull BaseResponse<RefundByWeightPreview> baseResponse) {
        Object[] params = {baseResponse};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "25f40467db98152f9b91b18306036082", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "25f40467db98152f9b91b18306036082");
            return;
        }
        // The result starts with an empty list, so a response whose data, partRefundPreVo or
        // detailList is null is delivered as zero rows, not null.
        RefundByWeightPreviewUseCase.RefundDetailResult refundDetailResult = new RefundByWeightPreviewUseCase.RefundDetailResult();
        if (baseResponse.data != null) {
            RefundByWeightPreview data = baseResponse.data;
            if (data != null && data.partRefundPreVo != null && data.partRefundPreVo.detailList != null) {
                // Assigns the response's list itself; the result and the response share one list
                // object.
                refundDetailResult.detailList = data.partRefundPreVo.detailList;
            }
        }
        RefundByWeightPreviewUseCase refundByWeightPreviewUseCase = this.useCase;
        if (refundByWeightPreviewUseCase.callback != null) {
            refundByWeightPreviewUseCase.deliver(refundDetailResult);
        }
    }
}
