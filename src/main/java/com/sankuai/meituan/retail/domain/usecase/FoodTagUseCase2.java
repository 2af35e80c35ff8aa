/*
 * Forwards the shop id, tag id and request tag from FoodTagParams to ProductTagRequester, and
 * FoodTagCallback relays the reply to the presenter callback. A reply with data becomes a
 * FoodTagResult. An empty reply only completes the callback. A failure yields a FoodTagResult
 * whose response is null.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.ProductTagRequester;
import com.sankuai.meituan.retail.modules.food.api.FoodTagResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

/**
 * 标签相关接口
 */
public final class FoodTagUseCase2 extends BasePresenter3<FoodTagUseCase2.FoodTagParams, FoodTagUseCase2.FoodTagResult> {

    static {
        Paladin.record(7087324770815007616L);
    }


    @Override
    public final void onRequest(@Nullable FoodTagParams request) {
        // A new FoodTagCallback is built for every request, so each one captures the presenter
        // callback that is set at this moment.
        ProductTagRequester.getInstance().requestContainSpInTagList(request.shopId, request.tagId, request.requestTag, new FoodTagCallback());
    }

    public static final class FoodTagResult implements BasePresenter3.Response2 {
        /**
         * Null when the request failed; otherwise holds a reply whose data is non-empty.
         */
        public final FoodTagResponse response;

        public FoodTagResult(FoodTagResponse response) {
            this.response = response;
        }

        private FoodTagResponse getResponse() {
            return response;
        }
    }

    public static final class FoodTagParams implements BasePresenter3.Request2 {
        public final String shopId;
        public final String tagId;
        public final String requestTag;

        public FoodTagParams(String shopId, String tagId, String requestTag) {
            this.shopId = shopId;
            this.tagId = tagId;
            this.requestTag = requestTag;
        }
    }

    private final class FoodTagCallback extends ResponseSubscriber<FoodTagResponse> {

        public PresenterCallback<FoodTagResult> callback;

        private FoodTagCallback() {
            // The callback is copied when the request starts, so a callback assigned later does
            // not receive this reply.
            this.callback = FoodTagUseCase2.this.callback;
        }

        @Override
        public final void onSuccess(@NonNull FoodTagResponse foodTagResponse) {
            if (callback != null) {
                // A null reply, null data or empty data all end in onComplete with no result.
                if (foodTagResponse == null || foodTagResponse.data == null || foodTagResponse.data.isEmpty()) {
                    callback.onComplete();
                } else {
                    callback.onResult(new FoodTagResult(foodTagResponse));
                }
            }
        }

        @Override
        public final void handleError(@NonNull ResponseWrapper responseWrapper) {
            // The base error handling runs first. Failure is then reported as a result with a null
            // response, the reverse of the empty-success case.
            super.handleError(responseWrapper);
            if (callback != null) {
                callback.onResult(new FoodTagResult(null));
            }
        }
    }
}
