/*
 * Receives the emissions of the polling stream that PagingPollUseCase starts and reports them on
 * that use case's callback. Each emission, whatever it holds, becomes a fresh PagingResult passed
 * to onResult. An error becomes onComplete, and normal completion reports nothing.
 */
package com.sankuai.meituan.retail.workbench2.usecase;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Subscriber;

/**
 * Raw rx Subscriber, so items arrive as Object and are cast in onNext.
 */
public final class PagingSubscriber extends Subscriber {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final PagingPollUseCase useCase;

    public PagingSubscriber(final PagingPollUseCase useCase) {
        this.useCase = useCase;
    }

    /**
     * Normal end of the stream sends nothing to the callback, and only onError calls onComplete.
     */
    @Override
    public final void onCompleted() {

    }

    @Override
    public final void onError(final Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect,
                false, "a1c6de42eedb1e263e5910de7675eb1c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect,
                    false, "a1c6de42eedb1e263e5910de7675eb1c");
            return;
        }
        // The error is reported as a plain completion with no result, and the throwable itself is
        // not passed on.
        useCase.callback.onComplete();
    }

    @Override
    public final void onNext(final Object o) {
        // The cast runs before the guard, so an item that is not a BaseResponse throws
        // ClassCastException here.
        BaseResponse response = (BaseResponse) o;
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect,
                false, "8e68e6565b04281fd9b8a3d436c280eb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect,
                    false, "8e68e6565b04281fd9b8a3d436c280eb");
            return;
        }
        // The response content is not read, and each emission yields a new, empty PagingResult.
        PagingPollUseCase.PagingResult result = new PagingPollUseCase.PagingResult();
        useCase.callback.onResult(result);
    }

    /**
     * Same mapping as onNext for an already typed BaseResponse, under onNext's dispatch string.
     */
    private void handleResponse(BaseResponse response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect,
                false, "8e68e6565b04281fd9b8a3d436c280eb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect,
                    false, "8e68e6565b04281fd9b8a3d436c280eb");
            return;
        }
        PagingPollUseCase.PagingResult result = new PagingPollUseCase.PagingResult();
        useCase.callback.onResult(result);
    }
}
