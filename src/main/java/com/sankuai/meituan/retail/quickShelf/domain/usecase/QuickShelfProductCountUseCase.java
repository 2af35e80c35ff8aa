/*
 * Loads the quick-shelf product count for one SPU and award pair and reports the outcome through
 * the errorCallback inherited from the base use case. onRequest casts the generic request to
 * ProductCountParams and hands its fields, together with the use case's tag, to QuickShelfManager.
 * The inner ProductCountCallback then wraps the response data in a ProductCountResult and passes
 * it to onResult, or passes the error code to dispatchError. Nothing is delivered when the params
 * are null or when no errorCallback is set.
 */
package com.sankuai.meituan.retail.quickShelf.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.domain.usecase.BaseErrorCallbackUseCase;
import com.sankuai.meituan.retail.net.NetResponseHandler;
import com.sankuai.meituan.retail.quickShelf.QuickShelfManager;
import com.sankuai.meituan.retail.quickShelf.domain.bean.QuickShelfCountBean;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

/**
 * 根据 spuId 和奖励信息加载快速上架的商品数量
 */
public final class QuickShelfProductCountUseCase
        extends BaseErrorCallbackUseCase {

    static {
        Paladin.record(73660015522556589L);
    }

    @Override
    public final void onRequest(@Nullable final BasePresenter3.Request2 params) {
        // Any other Request2 type fails here with a ClassCastException; a null value passes the
        // cast and is handled below.
        loadProductCount((ProductCountParams) params);
    }

    private void loadProductCount(@Nullable final ProductCountParams params) {
        // With null params the method returns silently: no callback fires, so the caller gets
        // neither a result nor an error.
        if (params == null) return;
        QuickShelfManager.getInstance().fetchProductCount(tag, params.spuId, params.awardTypeCode, params.awardCode, new ProductCountCallback());
    }

    /**
     * This is an inner class so it can reach the use case's errorCallback when the response
     * arrives.
     */
    public final class ProductCountCallback extends NetResponseHandler {
        @Override
        public final void onSuccess(@NonNull BaseResponse response) {
            // Unchecked cast: a response whose data is not a QuickShelfCountBean only fails later,
            // when the bean is read.
            RetailBaseResponse<QuickShelfCountBean> retailResponse = (RetailBaseResponse<QuickShelfCountBean>) response;
            handleCountResponse(retailResponse);
        }


        private void handleCountResponse(@NonNull RetailBaseResponse<QuickShelfCountBean> response) {
            // errorCallback is read when the response arrives, not when the request is made; if it
            // has been cleared by then, the result is dropped.
            if (QuickShelfProductCountUseCase.this.errorCallback != null) {
                QuickShelfProductCountUseCase.this.errorCallback
                        .onResult(new ProductCountResult(response.data));
            }
        }

        @Override
        public final void handleError(int code, @NonNull ResponseWrapper responseWrapper) {
            if (QuickShelfProductCountUseCase.this.errorCallback != null) {
                // Only the numeric code is forwarded; the details in responseWrapper are
                // discarded.
                QuickShelfProductCountUseCase.this.errorCallback.dispatchError(code);
            }
        }

    }

    public static final class ProductCountResult
            implements BasePresenter3.Response2 {
        public QuickShelfCountBean countBean;

        public ProductCountResult(QuickShelfCountBean countBean) {
            this.countBean = countBean;
        }
    }

    public static final class ProductCountParams implements BasePresenter3.Request2 {
        public long spuId;

        public String awardTypeCode;
        public String awardCode;

        public ProductCountParams(long spuId, String awardTypeCode, String awardCode) {
            this.spuId = spuId;
            this.awardTypeCode = awardTypeCode;
            this.awardCode = awardCode;
        }
    }

    /**
     * The tag goes to the base class and is later passed to QuickShelfManager with every count
     * request.
     */
    public QuickShelfProductCountUseCase(String tag) {
        super(tag);
    }
}
