/*
 * Turns the server reply to a save-category request into calls on the owning
 * SaveFoodCategoryUseCase's callback: onResult on success and onComplete on error.
 */
package com.sankuai.meituan.retail.category.domain.usecase;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

public final class SaveFoodCategoryCallback extends ResponseSubscriber<BaseResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SaveFoodCategoryUseCase useCase;

    public SaveFoodCategoryCallback(SaveFoodCategoryUseCase saveFoodCategoryUseCase) {
        this.useCase = saveFoodCategoryUseCase;
    }

    /**
     * The reply body is never read. Success is reported with a fresh EmptyResponse2, and nothing
     * is sent if the use case has no callback set when the reply arrives.
     */
    @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
    public final void onSuccess(@NonNull BaseResponse baseResponse) {
        if (this.useCase.callback != null) {
            this.useCase.callback.onResult(new EmptyResponse2());
        }
    }

    @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
    public final void handleError(@NonNull ResponseWrapper<BaseResponse> responseWrapper) {
        // Base error handling runs first, so after a failed save the caller receives onComplete
        // rather than onResult.
        super.handleError(responseWrapper);
        if (this.useCase.callback != null) {
            this.useCase.callback.onComplete();
        }
    }
}
