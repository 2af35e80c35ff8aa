/*
 * Turns the reply to a batch product-deletion request into BatchDeleteResult values for the
 * BatchDeleteSpuUseCase that created it. A success stores the response code and reports it at
 * once, with deleted left false. A later onConfirmed reports deleted as true with that stored
 * code. An error goes to the base handler and then ends the use case's callback with onComplete.
 * Each path reads useCase.callback when it runs and reports nothing if that callback is null.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.modules.food.api.FoodResponseCallback;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

public final class BatchDeleteCallback extends FoodResponseCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Response code from the last onSuccess; it stays 0 if onConfirmed runs before any success.
     */
    public int code;
    public final BatchDeleteSpuUseCase useCase;

    public BatchDeleteCallback(BatchDeleteSpuUseCase batchDeleteSpuUseCase, Activity activity) {
        super(activity);
        this.code = 0;
        this.useCase = batchDeleteSpuUseCase;
    }

    @Override
    public final void onSuccess(@NonNull BaseResponse baseResponse) {
        // Assumes the reply is a StringResponse; any other BaseResponse type throws
        // ClassCastException here.
        StringResponse stringResponse = (StringResponse) baseResponse;
        // Saved before super.onSuccess so that any onConfirmed call from this point on reports
        // this response's code.
        this.code = stringResponse.code;
        super.onSuccess(stringResponse);
        if (this.useCase.callback != null) {
            BatchDeleteSpuUseCase.BatchDeleteResult batchDeleteResult = new BatchDeleteSpuUseCase.BatchDeleteResult();
            batchDeleteResult.code = stringResponse.code;
            this.useCase.callback.onResult(batchDeleteResult);
        }
    }

    // Reports the deletion as done, carrying the code of the last response.
    @Override
    public final void onConfirmed() {
        if (this.useCase.callback != null) {
            BatchDeleteSpuUseCase.BatchDeleteResult batchDeleteResult = new BatchDeleteSpuUseCase.BatchDeleteResult();
            batchDeleteResult.deleted = true;
            batchDeleteResult.code = this.code;
            this.useCase.callback.onResult(batchDeleteResult);
        }
    }

    @Override
    public final void handleError(@NonNull ResponseWrapper responseWrapper) {
        super.handleError(responseWrapper);
        if (this.useCase.callback != null) {
            this.useCase.callback.onComplete();
        }
    }
}
