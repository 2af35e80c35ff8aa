/*
 * Drives paged loading of quick-shelf products for a view. refresh reloads page one, and
 * onPageChanged loads any page at the caller's size. Each request is built from the view's page
 * type plus the spu ID, award type code and award code that the view's callback supplies. The
 * shared useCase gets a new ErrorCodeCallback before state.attach receives it with the request.
 * Results reach the view as product lists tagged with the page number, and errors as a code with
 * that same page number; both paths hide the loading bar. The view must already be attached before
 * either load method runs, since both read from it right away.
 */
package com.sankuai.meituan.retail.quickShelf.presenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.base.NetworkPresenter;
import com.sankuai.meituan.retail.callback.ErrorCodeCallback;
import com.sankuai.meituan.retail.quickShelf.contract.QuickShelfViewContract;
import com.sankuai.meituan.retail.quickShelf.domain.bean.QuickShelfProduct;
import com.sankuai.meituan.retail.quickShelf.domain.usecase.QuickShelfPagingUseCase;
import com.sankuai.wme.utils.ObjectIdentity;

public final class QuickShelfPresenter2 extends NetworkPresenter<QuickShelfViewContract.View<QuickShelfProduct>> implements QuickShelfViewContract.Presenter {
    static {
        Paladin.record(-4660916423238339882L);
    }

    /**
     * One use case, built in the constructor with the presenter's tag, serves every request. Each
     * load overwrites its errorCallback, so the callback in place is the one set by the most
     * recent refresh or onPageChanged.
     */
    public QuickShelfPagingUseCase useCase;
    public static ChangeQuickRedirect changeQuickRedirect;

    public QuickShelfPresenter2(final String tag) {
        super(tag);
        // When PatchProxy reports a redirect for this signature, the call is dispatched through it
        // and returns early, so useCase is not assigned on that path. The same guard opens each
        // method below.
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "f7aefb5c1b336bb959a207b7ebb35ff8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "f7aefb5c1b336bb959a207b7ebb35ff8");
            return;
        }
        this.useCase = new QuickShelfPagingUseCase(tag);
    }

    @Override
    public final void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f4a3701a262473ebba4d68a77747d702", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f4a3701a262473ebba4d68a77747d702");
            return;
        }
        // The base refresh runs before the loading bar is shown and before the first-page request
        // is built.
        super.refresh();
        view.showLoadingProgressBar();
        // Reload from the first page, 20 items per page
        final QuickShelfPagingUseCase.PagingRequest pagingRequest = new QuickShelfPagingUseCase.PagingRequest(view.getPageType(), view.getCallback().getSpuID(), view.getCallback().getAwardTypeCode(), view.getCallback().getAwardCode(), 1, 20);
        // The callback is installed before state.attach so the use case can report this request's
        // outcome to it. Its page number is fixed at 1 to match the request.
        useCase.errorCallback = new ErrorCodeCallback(view.getFragment()) {
            @Override
            public final void handleResult(@NonNull Object obj) {
                // The result object is cast without a check, so anything other than a
                // ProductsResult throws ClassCastException here.
                QuickShelfPagingUseCase.ProductsResult productsResult1 = (QuickShelfPagingUseCase.ProductsResult) obj;
                view.hideLoadingProgressBar();
                view.showPageData(productsResult1.products, view.getPageType(), 1);
            }

            @Override
            public final void onError(int i) {
                view.hideLoadingProgressBar();
                // The error code i goes to showPage unchanged, along with the current page type
                // and page 1.
                view.showPage(i, view.getPageType(), 1);
            }

            private void showProducts(@NonNull QuickShelfPagingUseCase.ProductsResult page) {
                view.hideLoadingProgressBar();
                view.showPageData(page.products, view.getPageType(), 1);
            }
        };
        // attach receives the use case, which now carries the callback above, together with the
        // request.
        state.attach(useCase, pagingRequest);
    }

    @Override
    public final void onPageChanged(final int pageNo, final int pageSize) {
        if (PatchProxy.isSupport(new Object[]{new Integer(pageNo), new Integer(pageSize)}, this, changeQuickRedirect, false, "1cbc84f449968e0b4758e3f913356cdc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(pageNo), new Integer(pageSize)}, this, changeQuickRedirect, false, "1cbc84f449968e0b4758e3f913356cdc");
            return;
        }
        // Unlike refresh, a page change first passes the view's network tag to
        // ObjectIdentity.setBaseUrl and never shows the loading bar, though both callbacks still
        // hide it.
        ObjectIdentity.setBaseUrl(view.getNetWorkTag());
        // pageNo and pageSize go into the request as given, with no range check here. For example,
        // onPageChanged(3, 20) asks for page 3, and the callbacks below report page 3 back.
        final QuickShelfPagingUseCase.PagingRequest pagingRequest = new QuickShelfPagingUseCase.PagingRequest(view.getPageType(), view.getCallback().getSpuID(), view.getCallback().getAwardTypeCode(), view.getCallback().getAwardCode(), pageNo, pageSize);
        useCase.errorCallback = new ErrorCodeCallback(view.getFragment()) {
            @Override
            public final void handleResult(@NonNull Object obj) {
                QuickShelfPagingUseCase.ProductsResult productsResult1 = (QuickShelfPagingUseCase.ProductsResult) obj;
                if (PatchProxy.isSupport(new Object[]{productsResult1}, this, changeQuickRedirect, false, "8684ffa34fcc07ec7b6be7a96fcefdaf", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{productsResult1}, this, changeQuickRedirect, false, "8684ffa34fcc07ec7b6be7a96fcefdaf");
                } else {
                    view.hideLoadingProgressBar();
                    // pageNo is captured from the enclosing call, so results are labeled with the
                    // requested page, not with anything read from the result.
                    view.showPageData(productsResult1.products, view.getPageType(), pageNo);
                }
            }

            @Override
            public final void onError(int i) {
                if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "cf26d893def7ba2b6d24ed1afae5cfed", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "cf26d893def7ba2b6d24ed1afae5cfed");
                    return;
                }
                view.hideLoadingProgressBar();
                view.showPage(i, view.getPageType(), pageNo);
            }

            private void showProducts(@NonNull QuickShelfPagingUseCase.ProductsResult page) {
                if (PatchProxy.isSupport(new Object[]{page}, this, changeQuickRedirect, false, "8684ffa34fcc07ec7b6be7a96fcefdaf", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{page}, this, changeQuickRedirect, false, "8684ffa34fcc07ec7b6be7a96fcefdaf");
                    return;
                }
                view.hideLoadingProgressBar();
                view.showPageData(page.products, view.getPageType(), pageNo);
            }
        };
        state.attach(useCase, pagingRequest);
    }

    @Override
    public void attachView(QuickShelfViewContract.View<QuickShelfProduct> view, @Nullable Bundle savedInstanceState) {
        // Apart from the patch guard, this delegates straight to NetworkPresenter.attachView.
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "8206b966c218f76e188a4057da98068c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "8206b966c218f76e188a4057da98068c");
        } else {
            super.attachView(view, savedInstanceState);
        }
    }
}
