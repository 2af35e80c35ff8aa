/*
 * Receives the outcome of the confirm-pass request and forwards it to the owning use case's
 * callback. Success is reported as an empty result, and failure as completion after the base
 * class's own error handling. Every callback use is guarded by a null check, so an outcome that
 * arrives while no callback is set is dropped.
 */
package com.sankuai.meituan.retail.order.modules.pass.domain.usecase;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

public final class FinishPassUseCase$1 extends ResponseSubscriber {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read when a response arrives, not copied at construction, so whichever callback the use case
     * holds at that moment is notified.
     */
    public final FinishPassUseCase useCase;

    @Override
    public final void onSuccess(@NonNull BaseResponse response) {
        StringResponse stringResponse = (StringResponse) response;
        if (useCase.callback != null) {
            // Only the fact of success is passed on; nothing from the response body reaches the
            // callback.
            useCase.callback.onResult(new EmptyResponse2());
        }
    }

    private void onPassFinished(@NonNull StringResponse stringResponse) {
        if (useCase.callback != null) {
            useCase.callback.onResult(new EmptyResponse2());
        }
    }

    @Override
    public final void handleError(@NonNull ResponseWrapper responseWrapper) {
        // Base handling runs first; on failure the callback then gets onComplete and never
        // onResult.
        super.handleError(responseWrapper);
        if (useCase.callback != null) {
            useCase.callback.onComplete();
        }
    }

    public FinishPassUseCase$1(FinishPassUseCase finishPassUseCase) {
        this.useCase = finishPassUseCase;
    }
}
