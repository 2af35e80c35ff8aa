/*
 * Loads one page of magic-cube products for a tab and reports the outcome to the view. The
 * constructor keeps a category id and builds a ProductListUseCase for it. refresh calls the
 * parent's refresh and then requests page 1 with 20 items. selectTab points ObjectIdentity at the
 * view's network tag, shows the loading bar, and runs the use case with a request built from the
 * view's getCategoryId2 and the page values. An anonymous subscriber tied to the fragment's
 * lifecycle then reports back: onResponse calls loadProducts with code 0 when the response has no
 * error and 1 otherwise, and handleResult hands the product list to showProducts.
 */
package com.sankuai.meituan.retail.magiccube.presenter;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.magiccube.contract.MagicCubeProductListContract;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeProduct;
import com.sankuai.meituan.retail.magiccube.domain.usecase.ProductListUseCase;
import com.sankuai.meituan.retail.presenter.CancelablePresenter;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.utils.ObjectIdentity;

import java.util.List;

public final class MagicCubePresenter2 extends CancelablePresenter<MagicCubeProductListContract.ProductListPresenter> implements MagicCubeProductListContract.TabSelectionView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String categoryId;
    public ProductListUseCase productUseCase;

    static {
        Paladin.record(2533370441664958801L);
    }

    /**
     * The id given here feeds only the use case; requests made later take their id from the view
     * instead. If a redirect is dispatched, both fields stay null.
     */
    public MagicCubePresenter2(String categoryId) {
        Object[] params = {categoryId};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "db03bec21d42babf91616082af4132c6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "db03bec21d42babf91616082af4132c6");
            return;
        }
        this.categoryId = categoryId;
        this.productUseCase = new ProductListUseCase(categoryId);
    }

    @Override
    public final void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fa612f790291289d78c2d363aa6f6473", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fa612f790291289d78c2d363aa6f6473");
            return;
        }
        // A refresh always starts again at page 1 with 20 items; after the view has loaded pages 1
        // to 3, refresh asks for page 1 again.
        super.refresh();
        selectTab(1, 20);
    }

    @Override
    public final void selectTab(int pageNum, int pageSize) {
        Object[] params = {new Integer(pageNum), new Integer(pageSize)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "a5f4ca736211abd287f86f97f8aa0fc4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "a5f4ca736211abd287f86f97f8aa0fc4");
            return;
        }
        // This runs before execute, so ObjectIdentity already holds the view's network tag when
        // the use case sends the request.
        ObjectIdentity.setBaseUrl(this.view.getNetWorkTag());
        this.view.showLoadingProgressBar();
        // The request's category comes from view.getCategoryId2, not from this presenter's
        // categoryId field, and carries the page number and size exactly as passed in.
        ProductListUseCase.ProductListRequest productListRequest = new ProductListUseCase.ProductListRequest(this.view.getCategoryId2(), pageNum, pageSize);
        // The fragment's lifecycle is passed to the subscriber, so the view, its fragment and that
        // fragment's lifecycle must exist when a tab is selected.
        ProductListUseCase.ProductListSubscriber subscriber = new ProductListUseCase.ProductListSubscriber(this.view.getFragment().getLifecycle()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void handleResult(@NonNull ProductListUseCase.ProductListResult obj) {
                ProductListUseCase.ProductListResult productListResult = obj;
                Object[] resultParams = {productListResult};
                ChangeQuickRedirect resultRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(resultParams, this, resultRedirect, false, "59a40b6b2a25a5869beb2a4daf705ed2", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(resultParams, this, resultRedirect, false, "59a40b6b2a25a5869beb2a4daf705ed2");
                } else {
                    // The product list goes to the view together with the category id and page
                    // number that selectTab stored on this subscriber before execute.
                    MagicCubePresenter2.this.view.showProducts(productListResult.productList, this.categoryId, this.pageNum);
                }
            }

            private void showResult(@NonNull ProductListUseCase.ProductListResult productListResult) {
                Object[] resultParams = {productListResult};
                ChangeQuickRedirect resultRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(resultParams, this, resultRedirect, false, "59a40b6b2a25a5869beb2a4daf705ed2", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(resultParams, this, resultRedirect, false, "59a40b6b2a25a5869beb2a4daf705ed2");
                    return;
                }
                MagicCubePresenter2.this.view.showProducts(productListResult.productList, this.categoryId, this.pageNum);
            }

            @Override
            public final void onResponse(@NonNull ResponseWrapper<RetailBaseResponse<List<MagicCubeProduct>>> responseWrapper) {
                // The code starts at 1 and drops to 0 only when the wrapper has no error; a clean
                // response gives loadProducts(0, id, page), and an error gives loadProducts(1, id,
                // page).
                int resultCode = 1;
                Object[] errorParams = {responseWrapper};
                ChangeQuickRedirect errorRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(errorParams, this, errorRedirect, false, "b07414b7b503502660bb1ca6c8e98506", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(errorParams, this, errorRedirect, false, "b07414b7b503502660bb1ca6c8e98506");
                    return;
                }
                MagicCubePresenter2 magicCubePresenter2 = MagicCubePresenter2.this;
                if (responseWrapper.error == null) {
                    resultCode = 0;
                }
                magicCubePresenter2.view.loadProducts(resultCode, this.categoryId, this.pageNum);
            }
        };
        // These fields are set before execute so that both callbacks report the page that was
        // asked for; for example, selectTab(2, 20) makes them pass page 2. The page size is not
        // stored on the subscriber.
        subscriber.categoryId = this.view.getCategoryId2();
        subscriber.pageNum = pageNum;
        // The request and the subscriber go to the use case that the constructor built, so each
        // call to selectTab starts one more request through that same use case.
        this.productUseCase.execute(productListRequest, subscriber);
    }
}
