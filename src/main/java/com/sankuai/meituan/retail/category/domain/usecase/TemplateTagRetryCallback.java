/*
 * Receives the reply to the request sent by TemplateTagFailRetryUseCase and forwards it to that
 * use case's callback. On success the reply is read as a RetailBaseResponse whose data is a
 * TemplateTagRetryBean. That data is wrapped in TemplateTagFailRetryUseCase.TemplateTagRetryResult
 * and sent to onResult. On error, base handling runs and then onComplete is called; the callback
 * is looked up only when the reply arrives.
 */
package com.sankuai.meituan.retail.category.domain.usecase;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.category.domain.bean.TemplateTagRetryBean;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

public final class TemplateTagRetryCallback extends ResponseSubscriber<BaseResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TemplateTagFailRetryUseCase useCase;

    public TemplateTagRetryCallback(TemplateTagFailRetryUseCase templateTagFailRetryUseCase) {
        this.useCase = templateTagFailRetryUseCase;
    }

    @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
    public final void onSuccess(@NonNull BaseResponse baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c4d79a38df9b0d71d1df0521ac4efb47", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c4d79a38df9b0d71d1df0521ac4efb47");
        } else if (this.useCase.callback != null) {
            // There are two unchecked casts here. The reply must be a RetailBaseResponse and its
            // data a TemplateTagRetryBean, or ClassCastException is thrown. Null data is passed on
            // inside the result.
            this.useCase.callback.onResult(new TemplateTagFailRetryUseCase.TemplateTagRetryResult((TemplateTagRetryBean) ((RetailBaseResponse) baseResponse).data));
        }
    }

    @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
    public final void handleError(@NonNull ResponseWrapper<BaseResponse> responseWrapper) {
        Object[] objArr = {responseWrapper};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e5ddc1ff3dd05eaef16e92fe9da9b73c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e5ddc1ff3dd05eaef16e92fe9da9b73c");
            // When a patch handles the call, this return skips both the base error handling and
            // onComplete.
            return;
        }
        // Base handling comes first, and then the callback gets onComplete with no result, which
        // is how failure reaches the caller.
        super.handleError(responseWrapper);
        if (this.useCase.callback != null) {
            this.useCase.callback.onComplete();
        }
    }

    /**
     * Builds the same TemplateTagRetryResult as onSuccess, but from a response that is already
     * typed, so no casts are needed.
     */
    private void handleResponse(@NonNull RetailBaseResponse<TemplateTagRetryBean> retailBaseResponse) {
        Object[] objArr = {retailBaseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c4d79a38df9b0d71d1df0521ac4efb47", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c4d79a38df9b0d71d1df0521ac4efb47");
        } else if (this.useCase.callback != null) {
            this.useCase.callback.onResult(new TemplateTagFailRetryUseCase.TemplateTagRetryResult(retailBaseResponse.data));
        }
    }
}
