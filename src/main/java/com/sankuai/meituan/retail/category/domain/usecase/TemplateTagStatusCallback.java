/*
 * Forwards the reply to a template tag status request to the owning TemplateTagStatusUseCase's
 * callback. onSuccess narrows the reply to a RetailBaseResponse. handleResponse then wraps its
 * data in TemplateTagStatusResult for onResult. handleError runs base handling and then calls
 * onComplete.
 */
package com.sankuai.meituan.retail.category.domain.usecase;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.category.domain.bean.TemplateTagStatusBean;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

public final class TemplateTagStatusCallback extends ResponseSubscriber<BaseResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TemplateTagStatusUseCase useCase;

    public TemplateTagStatusCallback(TemplateTagStatusUseCase templateTagStatusUseCase) {
        this.useCase = templateTagStatusUseCase;
    }

    @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
    public final void onSuccess(@NonNull BaseResponse baseResponse) {
        // Throws ClassCastException if the network layer delivers any other BaseResponse type.
        handleResponse((RetailBaseResponse) baseResponse);
    }

    private void handleResponse(@NonNull RetailBaseResponse<TemplateTagStatusBean> retailBaseResponse) {
        // With no callback set the reply is dropped. The data is passed on without a null check.
        if (this.useCase.callback != null) {
            this.useCase.callback.onResult(new TemplateTagStatusUseCase.TemplateTagStatusResult(retailBaseResponse.data));
        }
    }

    @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
    public final void handleError(@NonNull ResponseWrapper<BaseResponse> responseWrapper) {
        super.handleError(responseWrapper);
        if (this.useCase.callback != null) {
            this.useCase.callback.onComplete();
        }
    }
}
