/*
 * Delivers the KA category status reply to a KaCategoryStatusUseCase's listener. onSuccess casts
 * the raw response to RetailBaseResponse, casts its data to KaCategoryStatus and passes it on in a
 * KaCategoryStatusResult through onResult. handleError runs the ResponseSubscriber default
 * handling and then calls onComplete. Both paths first let a loaded Robust replacement take over,
 * and both stop there when the use case has no callback set.
 */
package com.sankuai.meituan.retail.category.domain.usecase;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.category.domain.bean.KaCategoryStatus;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

public final class KaCategoryStatusCallback extends ResponseSubscriber {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read on each response rather than captured, so the listener in effect when the reply arrives
     * is the one notified.
     */
    public final KaCategoryStatusUseCase useCase;

    public KaCategoryStatusCallback(KaCategoryStatusUseCase kaCategoryStatusUseCase) {
        this.useCase = kaCategoryStatusUseCase;
    }

    @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
    public final void onSuccess(@NonNull BaseResponse baseResponse) {
        // The subscriber is raw-typed, so the reply arrives as a plain BaseResponse. A reply that
        // is not a RetailBaseResponse throws ClassCastException here, and data that is not a
        // KaCategoryStatus throws below. Null data passes the cast and reaches the result as null.
        RetailBaseResponse retailBaseResponse = (RetailBaseResponse) baseResponse;
        // When the patch proxy takes the call, this method itself notifies no one.
        if (PatchProxy.isSupport(new Object[]{retailBaseResponse}, this, changeQuickRedirect, false, "e2ded2a6e72b3777b0e2bdc9a54d3a42", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{retailBaseResponse}, this, changeQuickRedirect, false, "e2ded2a6e72b3777b0e2bdc9a54d3a42");
        } else if (this.useCase.callback != null) {
            this.useCase.callback.onResult(new KaCategoryStatusUseCase.KaCategoryStatusResult((KaCategoryStatus) retailBaseResponse.data));
        }
    }

    private void handleKaCategoryStatus(@NonNull RetailBaseResponse<KaCategoryStatus> retailBaseResponse) {
        if (PatchProxy.isSupport(new Object[]{retailBaseResponse}, this, changeQuickRedirect, false, "e2ded2a6e72b3777b0e2bdc9a54d3a42", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{retailBaseResponse}, this, changeQuickRedirect, false, "e2ded2a6e72b3777b0e2bdc9a54d3a42");
        } else if (this.useCase.callback != null) {
            this.useCase.callback.onResult(new KaCategoryStatusUseCase.KaCategoryStatusResult(retailBaseResponse.data));
        }
    }

    @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
    public final void handleError(@NonNull ResponseWrapper responseWrapper) {
        if (PatchProxy.isSupport(new Object[]{responseWrapper}, this, changeQuickRedirect, false, "b518a1ed7464d54e1c3daa4de46f1e4b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{responseWrapper}, this, changeQuickRedirect, false, "b518a1ed7464d54e1c3daa4de46f1e4b");
            return;
        }
        // Default error handling runs before the listener hears onComplete; the success path never
        // calls onComplete.
        super.handleError(responseWrapper);
        if (this.useCase.callback != null) {
            this.useCase.callback.onComplete();
        }
    }
}
