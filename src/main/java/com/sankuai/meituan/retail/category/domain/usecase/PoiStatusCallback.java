/*
 * Relays the POI status reply for a PoiStatusUseCase. onSuccess casts the response to
 * RetailBaseResponse, casts its data to PoiStatusBean and calls the listener's onResult with a
 * PoiStatusResult. handleError runs the ResponseSubscriber default handling before calling
 * onComplete. Each path lets a loaded Robust replacement run instead, and nothing reaches the
 * listener when the use case's callback is null.
 */
package com.sankuai.meituan.retail.category.domain.usecase;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.category.domain.bean.PoiStatusBean;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

public final class PoiStatusCallback extends ResponseSubscriber {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read at delivery time, so whichever listener the use case holds when the reply lands is the
     * one called.
     */
    public final PoiStatusUseCase useCase;

    public PoiStatusCallback(PoiStatusUseCase poiStatusUseCase) {
        this.useCase = poiStatusUseCase;
    }

    @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
    public final void onSuccess(@NonNull BaseResponse baseResponse) {
        // Raw typing means the reply arrives as BaseResponse. Anything other than a
        // RetailBaseResponse, or data other than a PoiStatusBean, throws ClassCastException. Null
        // data reaches the result as null.
        RetailBaseResponse retailBaseResponse = (RetailBaseResponse) baseResponse;
        // When the patch proxy takes the call, the listener is not notified by this method.
        if (PatchProxy.isSupport(new Object[]{retailBaseResponse}, this, changeQuickRedirect, false, "7d1036473aa03213a212b855b721284b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{retailBaseResponse}, this, changeQuickRedirect, false, "7d1036473aa03213a212b855b721284b");
        } else if (this.useCase.callback != null) {
            this.useCase.callback.onResult(new PoiStatusUseCase.PoiStatusResult((PoiStatusBean) retailBaseResponse.data));
        }
    }

    private void handlePoiStatus(@NonNull RetailBaseResponse<PoiStatusBean> retailBaseResponse) {
        if (PatchProxy.isSupport(new Object[]{retailBaseResponse}, this, changeQuickRedirect, false, "7d1036473aa03213a212b855b721284b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{retailBaseResponse}, this, changeQuickRedirect, false, "7d1036473aa03213a212b855b721284b");
        } else if (this.useCase.callback != null) {
            this.useCase.callback.onResult(new PoiStatusUseCase.PoiStatusResult(retailBaseResponse.data));
        }
    }

    @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
    public final void handleError(@NonNull ResponseWrapper responseWrapper) {
        if (PatchProxy.isSupport(new Object[]{responseWrapper}, this, changeQuickRedirect, false, "d0e015b74dd4a406be5e5e66cfbda67a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{responseWrapper}, this, changeQuickRedirect, false, "d0e015b74dd4a406be5e5e66cfbda67a");
            return;
        }
        // The base handling comes first, then onComplete; a successful reply gets onResult only,
        // never onComplete.
        super.handleError(responseWrapper);
        if (this.useCase.callback != null) {
            this.useCase.callback.onComplete();
        }
    }
}
