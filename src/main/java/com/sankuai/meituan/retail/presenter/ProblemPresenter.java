/*
 * Loads the tab categories for a ProductTabView. The constructor keeps the key and builds a
 * HotCategoriesUseCase from it, so one presenter always queries the same key. Each refresh shows a
 * loading bar, installs a new callback on the use case and starts it through the PresenterManager
 * singleton, and the callback forwards results or error codes to the view.
 */
package com.sankuai.meituan.retail.presenter;

import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.callback.ErrorCodeCallback;
import com.sankuai.meituan.retail.contract.ProductTabContract;
import com.sankuai.meituan.retail.domain.usecase.HotCategoriesUseCase;

public final class ProblemPresenter extends CancelablePresenter<ProductTabContract.ProductTabView> implements ProductTabContract.ProductTabPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept alongside the use case, which also received this key at construction.
     */
    public String key;
    public HotCategoriesUseCase problemUseCase;

    static {
        Paladin.record(-8520001173738787211L);
    }

    public ProblemPresenter(final String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7220837e6fc5d6031e5572c8c01f862c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7220837e6fc5d6031e5572c8c01f862c");
            return;
        }
        this.key = str;
        this.problemUseCase = new HotCategoriesUseCase(str);
    }

    @Override
    public final void refresh() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "21d251abab54919bb95b5043e0bef4eb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "21d251abab54919bb95b5043e0bef4eb");
            return;
        }
        // The base class refresh runs first, then the progress bar is shown before the request
        // starts.
        super.refresh();
        this.view.showLoadingProgressBar();
        // The callback is replaced on every refresh and bound to the view's current fragment; it
        // is set before attach, so the request started below already reports to it.
        this.problemUseCase.errorCallback = new ErrorCodeCallback<HotCategoriesUseCase.CategoriesResult>(this.view.getFragment()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void handleResult(@NonNull HotCategoriesUseCase.CategoriesResult categoriesResult) {
                HotCategoriesUseCase.CategoriesResult categoriesResult2 = categoriesResult;
                Object[] objArr2 = {categoriesResult2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "ae2f84315b51db524521db2e73dab6c3", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "ae2f84315b51db524521db2e73dab6c3");
                } else {
                    // The categories from the result go straight to the view as its tab list.
                    ProblemPresenter.this.view.showTabs(categoriesResult2.categories);
                }
            }

            @Override
            public final void onError(int i) {
                Object[] objArr2 = {new Integer(i)};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "3948ab62783cdcc41e9214af63e5d753", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "3948ab62783cdcc41e9214af63e5d753");
                } else {
                    // The int error code is passed to setCurrentTab as it is.
                    ProblemPresenter.this.view.setCurrentTab(i);
                }
            }
        };
        // The use case is attached with no separate callback; results reach the view only through
        // the errorCallback set above.
        PresenterManager.getInstance().attach(this.problemUseCase);
    }
}
