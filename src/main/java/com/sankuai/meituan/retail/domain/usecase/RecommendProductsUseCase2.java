/*
 * Submits a list of selected products for verification and returns the server's verification bean
 * to the presenter callback. The constructor passes its tag to TaggedPresenter, and the inherited
 * tag goes with each request to RecommendProductsRequester. onRequest casts to SelectedProducts,
 * and verifySelected forwards the product list with a new VerifyCallback, which copies the
 * presenter callback at creation. Success wraps response.data in a VerifyResult2. Errors produce
 * only onComplete.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.RecommendProductsRequester;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.retail.domain.bean.ProductItemBean;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.domain.bean.VerifySelectedProductsBean;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.List;

public final class RecommendProductsUseCase2 extends TaggedPresenter {
    static {
        Paladin.record(-4623859075698531867L);
    }

    public RecommendProductsUseCase2(String tag) {
        super(tag);
    }

    private void verifySelected(@Nullable SelectedProducts request) {
        // A null request sends nothing and notifies no callback.
        if (request == null) {
            return;
        }
        //提交选中商品数据
        RecommendProductsRequester.getInstance().verifySelectedProducts(tag, request.products, new VerifyCallback());
    }

    public static final class SelectedProducts implements Request2 {
        public List<ProductItemBean> products;

        public SelectedProducts(List<ProductItemBean> products) {
            this.products = products;
        }
    }

    @Override
    public final void onRequest(@Nullable BasePresenter3.Request2 request) {
        // A request of another Request2 type fails this cast with ClassCastException, while null
        // goes through to verifySelected.
        verifySelected((RecommendProductsUseCase2.SelectedProducts) request);
    }

    public static final class VerifyResult2 implements Response2 {
        public VerifySelectedProductsBean verifyBean;

        public VerifyResult2(VerifySelectedProductsBean verifyBean) {
            this.verifyBean = verifyBean;
        }
    }

    private final class VerifyCallback extends ResponseSubscriber<RetailBaseResponse<VerifySelectedProductsBean>> {
        public PresenterCallback<VerifyResult2> callback;

        private VerifyCallback() {
            // This is taken once per request, so changing the presenter callback afterwards does
            // not affect responses already in flight.
            callback = RecommendProductsUseCase2.this.callback;
        }

        private void deliverResult(@NonNull RetailBaseResponse<VerifySelectedProductsBean> response) {
            if (callback != null) {
                // response.data is wrapped without a null check, so a VerifyResult2 may hold a
                // null verifyBean.
                callback.onResult(new VerifyResult2(response.data));
            }
        }

        @Override
        public final void onSuccess(@NonNull RetailBaseResponse<VerifySelectedProductsBean> response) {
            deliverResult(response);
        }

        @Override
        public final void handleError(@NonNull ResponseWrapper wrapper) {
            // Errors deliver no VerifyResult2, and onComplete is the caller's only signal that the
            // request ended.
            if (callback != null) {
                callback.onComplete();
            }
        }
    }
}
