/*
 * Loads the list of ValidArg entries through CategoryMergeLoader, using the network tag carried by
 * the request. onRequest casts the request to ValidArgsRequest and starts the load with a new
 * ValidArgsCallback, which holds the presenter callback as it was when the callback was created.
 * On success it delivers the response data in a ValidArgsResult; on error it runs the base error
 * handling and then calls onComplete.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.CategoryMergeLoader;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.ValidArg;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.List;

public final class ValidArgsUseCase extends BasePresenter3 {

    @Override
    public final void onRequest(@Nullable Request2 request) {
        if (request != null) {
            // The cast assumes a ValidArgsRequest; another Request2 type throws
            // ClassCastException, and a null request is ignored.
            fetchValidArgs((ValidArgsRequest) request);
        }
    }

    /**
     * 仅在 Presenter 内部调用，不暴露给 View
     * @param validArgsRequest 校验参数请求
     */
    private void fetchValidArgs(@Nullable ValidArgsRequest validArgsRequest) {
        if (validArgsRequest == null) {
            return;
        }
        // Only requestTag goes to the loader, and a fresh callback is made for each call.
        CategoryMergeLoader.getInstance().requestValidArgs(validArgsRequest.requestTag, new ValidArgsCallback());
    }

    /**
     * 请求参数，实现 Request2，用于封装调用用例所需要的输入参数或上下文信息。
     */
    public static final class ValidArgsRequest implements Request2 {
        public final String requestTag;

        public ValidArgsRequest(String requestTag) {
            this.requestTag = requestTag;
        }
    }

    /**
     * 请求返回，实现 Response2，用于传递给回调函数的结果。
     */
    public static final class ValidArgsResult implements Response2 {
        public List<ValidArg> validArgs;

        public ValidArgsResult(List<ValidArg> validArgs) {
            this.validArgs = validArgs;
        }
    }

    private final class ValidArgsCallback extends ResponseSubscriber<BaseResponse<List<ValidArg>>> {

        /**
         * The field initializer captures the outer callback when this subscriber is constructed,
         * not when the response arrives.
         */
        public PresenterCallback<ValidArgsResult> callback = ValidArgsUseCase.this.callback;

        @Override
        public final void onSuccess(@NonNull BaseResponse<List<ValidArg>> response) {
            if (callback != null) {
                // response.data is wrapped as it is and may be null.
                callback.onResult(new ValidArgsResult(response.data));
            }
        }

        @Override
        public final void handleError(@NonNull ResponseWrapper<BaseResponse<List<ValidArg>>> responseWrapper) {
            // The base error handling runs before onComplete, and no result is delivered on this
            // path.
            super.handleError(responseWrapper);
            final PresenterCallback<ValidArgsResult> callback = this.callback;
            if (callback != null) {
                callback.onComplete();
            }
        }
    }
}
