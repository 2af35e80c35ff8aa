/*
 * Delivers the on-time reminder response to the callback of the OrderOnTimeRemindUseCase that
 * created it. A response carrying data goes to onResult. A response without data, and any error,
 * end the request through onComplete, so each path calls exactly one of the two callback methods.
 */
package com.sankuai.meituan.retail.workbench2.usecase;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.workbench2.model.OrderOnTimeResponse;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

public final class OnTimeRemindSubscriber extends ResponseSubscriber<BaseResponse<OrderOnTimeResponse>> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only its callback field is used. The callback must be set before a response arrives, because
     * it is called here without a null check.
     */
    public final OrderOnTimeRemindUseCase useCase;

    public OnTimeRemindSubscriber(OrderOnTimeRemindUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public void onSuccess(@NonNull BaseResponse<OrderOnTimeResponse> response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "f8ce7e5caa2c6b5e4dc79e626096b631", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "f8ce7e5caa2c6b5e4dc79e626096b631");
            return;
        }
        // Null data is treated as nothing to show, so the callback gets onComplete instead of a
        // result.
        if (response.data == null) {
            useCase.callback.onComplete();
        } else {
            useCase.callback.onResult(response.data);
        }
    }


    @Override
    public void handleError(@NonNull ResponseWrapper<BaseResponse<OrderOnTimeResponse>> error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "3f5b550d25033d3bbe38ae611b993457", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "3f5b550d25033d3bbe38ae611b993457");
            return;
        }
        // No error detail is passed on; the callback is only completed.
        useCase.callback.onComplete();
    }
}
