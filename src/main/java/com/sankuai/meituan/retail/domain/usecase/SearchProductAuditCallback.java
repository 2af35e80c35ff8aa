/*
 * Receives the response to a keyword search over the product audit list and forwards it to the
 * errorCallback of its SearchProductAuditUseCase. Response data becomes a SearchAuditResult for
 * onResult, and a failure becomes an error code for onError. Unlike the paged audit handler, it
 * has no patch checks.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.net.NetResponseHandler;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.List;

public final class SearchProductAuditCallback extends NetResponseHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SearchProductAuditUseCase useCase;

    public SearchProductAuditCallback(SearchProductAuditUseCase searchProductAuditUseCase) {
        this.useCase = searchProductAuditUseCase;
    }

    @Override
    public final void onSuccess(@NonNull BaseResponse baseResponse) {
        // The raw List cast is unchecked, so element types are checked only when the list is read.
        RetailBaseResponse retailBaseResponse = (RetailBaseResponse) baseResponse;
        if (this.useCase.errorCallback != null) {
            this.useCase.errorCallback.onResult(new SearchProductAuditUseCase.SearchAuditResult((List) retailBaseResponse.data));
        }
    }

    private void handleSuccess(@NonNull RetailBaseResponse<List<WmProductSpuVo>> retailBaseResponse) {
        if (this.useCase.errorCallback != null) {
            this.useCase.errorCallback.onResult(new SearchProductAuditUseCase.SearchAuditResult(retailBaseResponse.data));
        }
    }

    @Override
    public final void handleError(int errorCode, @NonNull ResponseWrapper errorResponse) {
        // Only the code is forwarded and the ResponseWrapper is discarded. Nothing is reported
        // when errorCallback is null.
        if (this.useCase.errorCallback != null) {
            this.useCase.errorCallback.onError(errorCode);
        }
    }
}
