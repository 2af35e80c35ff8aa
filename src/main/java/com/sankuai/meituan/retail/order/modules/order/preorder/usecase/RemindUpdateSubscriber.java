/*
 * Receives the reply to a remind-time update and routes it to the owning PreOrderRemindUseCase. On
 * success the response becomes a RemindTimeResult passed to the use case's deliver method. On
 * error the base ResponseSubscriber handling runs first and then the callback's onComplete.
 * Neither path touches the callback when the use case's callback is null.
 */
package com.sankuai.meituan.retail.order.modules.order.preorder.usecase;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.order.api.PreOrderTimeResponse;

public final class RemindUpdateSubscriber extends ResponseSubscriber<PreOrderTimeResponse> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The use case that started the request; its callback and deliver are read only when a reply
     * arrives, not when the subscriber is made.
     */
    private final PreOrderRemindUseCase useCase;

    public RemindUpdateSubscriber(PreOrderRemindUseCase useCase) {
        super();
        this.useCase = useCase;
    }

    @Override
    public final void onSuccess(@NonNull PreOrderTimeResponse response) {

        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "2f45a55f5e6b2f6deab600683dcd51c4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "2f45a55f5e6b2f6deab600683dcd51c4");
        } else {
            // Success is routed through deliverResponse so the callback check lives in one place.
            deliverResponse(response);
        }
    }

    private void deliverResponse(@NonNull PreOrderTimeResponse response) {

        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "2f45a55f5e6b2f6deab600683dcd51c4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "2f45a55f5e6b2f6deab600683dcd51c4");
        } else {
            // A null callback means no one is listening, so the result is not even built.
            if (useCase.callback != null) {
                useCase.deliver(new PreOrderRemindUseCase.RemindTimeResult(response));
            }
        }
    }

    @Override
    public final void handleError(@NonNull ResponseWrapper wrapper) {

        if (PatchProxy.isSupport(new Object[]{wrapper}, this, changeQuickRedirect, false, "3c1e51c1c6094a7b4f24895aadf263f3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{wrapper}, this, changeQuickRedirect, false, "3c1e51c1c6094a7b4f24895aadf263f3");
        } else {
            // The base class handles the error before the listener is told; no result is delivered
            // on failure, so onComplete is the only signal the callback gets.
            super.handleError(wrapper);
            if (useCase.callback != null) {
                useCase.callback.onComplete();
            }
        }
    }
}
