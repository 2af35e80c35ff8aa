/*
 * Base presenter for a keyword-driven product list. It keeps the search key given at construction.
 * Its inner callback hands each page result or error code to the view, together with the page,
 * request time and page size of the request that produced it.
 */
package com.sankuai.meituan.retail.presenter;

import android.support.annotation.NonNull;

import com.sankuai.meituan.retail.callback.ErrorCodeCallback;
import com.sankuai.meituan.retail.contract.ProductListContract;
import com.sankuai.meituan.retail.domain.usecase.RecommendProductsUseCase;
import com.sankuai.wme.utils.ObjectIdentity;

public abstract class AbstractKeywordPresenter extends CancelablePresenter<ProductListContract.ProductListView> implements ProductListContract.ProductListPresenter {
    public String key;

    public AbstractKeywordPresenter(final String key) {
        this.key = key;
    }

    @Override
    public void loadPage(final int page, final int pageSize) {
        // The base implementation only hands the view's network tag to ObjectIdentity; page and
        // pageSize are not used here.
        ObjectIdentity.setBaseUrl(view.getNetWorkTag());
    }

    /**
     * Carries page, requestTime and pageSize so that both outcomes echo them back to the view with
     * the response.
     */
    protected final class PageResultCallback extends ErrorCodeCallback<RecommendProductsUseCase.ProductsResult> {
        public int page;
        public long requestTime;
        public int pageSize;

        public PageResultCallback(@NonNull final android.arch.lifecycle.LifecycleOwner owner, final int page, final long requestTime, int pageSize) {
            super(owner);
            this.page = page;
            this.requestTime = requestTime;
            this.pageSize = pageSize;
        }

        @Override
        public final void onError(final int errorCode) {
            // Both outcomes call showEmpty first; the error path passes the error code where the
            // success path passes the product list.
            view.showEmpty();
            view.updateItem(errorCode, page, requestTime, pageSize);
        }

        @Override
        public final void handleResult(@NonNull final RecommendProductsUseCase.ProductsResult result) {
            view.showEmpty();
            view.showItems(result.products, page, requestTime, pageSize);
        }
    }
}
