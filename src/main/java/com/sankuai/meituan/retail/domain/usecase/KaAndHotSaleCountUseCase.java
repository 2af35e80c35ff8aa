/*
 * Asks a shared requester for a count of products and hands the outcome to an error-code callback.
 * onRequest casts the incoming request to ErrorCodeCallbackHolder and starts the call with the
 * presenter's tag. The response handler built for that call takes its callback from the holder in
 * the request field when it is created. On success it wraps the response data in a
 * ProductCountResult, and on failure it forwards the numeric error code.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.RecommendProductsRequester;
import com.sankuai.meituan.retail.callback.ErrorCodeCallback;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.domain.bean.SpecificProductCountBean;
import com.sankuai.meituan.retail.net.NetResponseHandler;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

public final class KaAndHotSaleCountUseCase extends TaggedPresenter {
    static {
        Paladin.record(-7551237555583769395L);
    }

    public KaAndHotSaleCountUseCase(String tag_) {
        super(tag_);
    }

    @Override
    public final void onRequest(@Nullable BasePresenter3.Request2 request_) {
        // A request of any other type throws ClassCastException here, while a null request passes
        // the cast.
        this.requestProductCount((ErrorCodeCallbackHolder) request_);
    }

    private void requestProductCount(@Nullable ErrorCodeCallbackHolder callbackRequest) {
        final RecommendProductsRequester requester = RecommendProductsRequester.getInstance();
        requester.requestKaAndHotSaleCount(tag, new ProductCountCallback());
    }


    public final class ProductCountCallback extends NetResponseHandler<RetailBaseResponse<SpecificProductCountBean>> {
        /**
         * Stays null when no request is set at construction, and then both outcomes are dropped.
         */
        public ErrorCodeCallback<ProductCountResult> callback;

        public ProductCountCallback() {
            // The request is read only once, here, so a request swapped in later is not seen by
            // this handler.
            if (request != null) {
                callback = ((ErrorCodeCallbackHolder) request).callback;
            }
        }

        @Override
        public final void onSuccess(@NonNull RetailBaseResponse<SpecificProductCountBean> response) {
            if (callback != null) {
                callback.onResult(new ProductCountResult(response.data));
            }
        }

        @Override
        public final void handleError(final int code, @NonNull final ResponseWrapper<RetailBaseResponse<SpecificProductCountBean>> wrapper) {
            if (callback != null) {
                callback.dispatchError(code);
            }
        }

    }

    public final static class ProductCountResult implements BasePresenter3.Response2 {
        public SpecificProductCountBean productCount;

        public ProductCountResult(SpecificProductCountBean headArgs) {
            this.productCount = headArgs;
        }
    }


}
