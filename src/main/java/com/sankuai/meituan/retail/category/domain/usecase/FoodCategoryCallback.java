/*
 * Receives the food-category network reply for a FoodCategoryUseCase and forwards it to that use
 * case's listener. On success it wraps the TagValue payload in a FoodCategoryResult and calls
 * onResult. On error it first runs the ResponseSubscriber default handling and then calls
 * onComplete.
 */
package com.sankuai.meituan.retail.category.domain.usecase;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

public final class FoodCategoryCallback extends ResponseSubscriber<BaseResponse<TagValue>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read on every response rather than captured once, so the listener set on the use case when
     * the reply arrives is the one notified.
     */
    public final FoodCategoryUseCase useCase;

    public FoodCategoryCallback(FoodCategoryUseCase foodCategoryUseCase) {
        this.useCase = foodCategoryUseCase;
    }

    @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
    public final void onSuccess(@NonNull BaseResponse<TagValue> baseResponse) {
        // With no listener registered, the payload is dropped. A null data field passes straight
        // into the result as null.
        if (this.useCase.callback != null) {
            this.useCase.callback.onResult(new FoodCategoryUseCase.FoodCategoryResult(baseResponse.data));
        }
    }

    @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
    public final void handleError(@NonNull ResponseWrapper<BaseResponse<TagValue>> responseWrapper) {
        // Default handling runs before onComplete, so its effects come before the listener learns
        // the request ended; the success path never calls onComplete.
        super.handleError(responseWrapper);
        if (this.useCase.callback != null) {
            this.useCase.callback.onComplete();
        }
    }
}
