/*
 * Turns the reply to OrderPressureUseCase's pressure query into calls on that use case's callback.
 * A success with a body passes the OrderPressureResponse to onResult. A success without a body,
 * and any error that ResponseSubscriber routes to handleError, both end in onComplete.
 */
package com.sankuai.meituan.retail.workbench2.usecase;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.workbench2.model.OrderPressureResponse;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

public final class PressureSubscriber extends ResponseSubscriber<BaseResponse<OrderPressureResponse>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final OrderPressureUseCase useCase;

    public PressureSubscriber(final OrderPressureUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public final void onSuccess(@NonNull final BaseResponse<OrderPressureResponse> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect,
                false, "5c631007fe517e1b87ba65ead95fcc2b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect,
                    false, "5c631007fe517e1b87ba65ead95fcc2b");
            return;
        }
        // An empty body is treated as completion rather than as a result, so onResult never
        // receives null from here.
        if (data.data == null) {
            useCase.callback.onComplete();
            return;
        }
        useCase.callback.onResult(data.data);
    }

    @Override
    public final void handleError(@NonNull final ResponseWrapper<BaseResponse<OrderPressureResponse>> body) {
        if (PatchProxy.isSupport(new Object[]{body}, this, changeQuickRedirect,
                false, "a1b7c4ab828aa851af533507f7f0872e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{body}, this, changeQuickRedirect,
                    false, "a1b7c4ab828aa851af533507f7f0872e");
            return;
        }
        // The error wrapper is not inspected; the callback learns only that the request ended,
        // with nothing to show.
        useCase.callback.onComplete();
    }
}
