/*
 * Receives the fans-group state reply for a FansGroupStateUseCase and passes it to that use case's
 * callback. A reply with data becomes a FansGroupResult. A reply without data, or an error, ends
 * in onComplete, so the listener hears back on each path unless the callback is null.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.DialogConfig;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

public final class FansGroupStateCallback extends ResponseSubscriber<BaseResponse<DialogConfig>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The use case is read on every reply, so its callback is looked up at delivery time rather
     * than at construction.
     */
    private final FansGroupStateUseCase useCase;

    public FansGroupStateCallback(FansGroupStateUseCase fansGroupStateUseCase) {
        this.useCase = fansGroupStateUseCase;
    }

    @Override
    public final void onSuccess(@NonNull BaseResponse<DialogConfig> baseResponse) {
        Object[] args = {baseResponse};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a redirect is installed, it handles the reply and neither branch below runs.
        if (PatchProxy.isSupport(args, this, redirect, false, "fd9f53c42304b8806347a4600e248eeb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "fd9f53c42304b8806347a4600e248eeb");
            return;
        }
        // Success with null data is reported to the callback as a completion without a result.
        if (this.useCase.callback != null && baseResponse.data != null) {
            this.useCase.callback.onResult(new FansGroupStateUseCase.FansGroupResult(baseResponse.data));
        } else if (this.useCase.callback != null) {
            this.useCase.callback.onComplete();
        }
    }

    @Override
    public final void handleError(@NonNull ResponseWrapper<BaseResponse<DialogConfig>> responseWrapper) {
        Object[] args = {responseWrapper};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "c50174232e5410c0419bf9a6630431e5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "c50174232e5410c0419bf9a6630431e5");
            return;
        }
        // The base class handles the error first; the completion signal comes after. An error
        // therefore ends with onComplete and no result.
        super.handleError(responseWrapper);
        if (this.useCase.callback != null) {
            this.useCase.callback.onComplete();
        }
    }
}
