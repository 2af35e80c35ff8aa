/*
 * Turns the reply to OrderTabTipUseCase's tab tip query into calls on that use case's callback. A
 * success with a body passes the OrderTabTipResponse to onResult. A success without a body, and
 * any error that ResponseSubscriber routes to handleError, both end in onComplete on the same
 * callback.
 */
package com.sankuai.meituan.retail.workbench2.usecase;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.workbench2.model.OrderTabTipResponse;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

public final class TabTipSubscriber extends ResponseSubscriber<BaseResponse<OrderTabTipResponse>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final OrderTabTipUseCase useCase;

    public TabTipSubscriber(final OrderTabTipUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public final void onSuccess(@NonNull final BaseResponse<OrderTabTipResponse> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false,
                "416069291318330f21c5cfd7dd3b0992", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false,
                    "416069291318330f21c5cfd7dd3b0992");
            return;
        }
        // A null body ends the request through onComplete, so onResult only receives a non-null
        // OrderTabTipResponse.
        if (data.data == null) {
            useCase.callback.onComplete();
            return;
        }
        useCase.callback.onResult(data.data);
    }

    @Override
    public final void handleError(@NonNull final ResponseWrapper<BaseResponse<OrderTabTipResponse>> body) {
        if (PatchProxy.isSupport(new Object[]{body}, this, changeQuickRedirect, false,
                "81285cd39e15c7f518dd28315818a15c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{body}, this, changeQuickRedirect, false,
                    "81285cd39e15c7f518dd28315818a15c");
            return;
        }
        // Error details in the wrapper are dropped; the callback is told only that the request
        // finished.
        useCase.callback.onComplete();
    }
}
