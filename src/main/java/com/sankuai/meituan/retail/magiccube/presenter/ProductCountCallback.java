/*
 * Keeps a reference to the presenter so that when loadCountList's count request succeeds it can
 * reach the presenter's view at that moment. The shared repository singleton is the only other
 * state it writes.
 */
package com.sankuai.meituan.retail.magiccube.presenter;

import android.arch.lifecycle.Lifecycle;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleResponseCallback;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.magiccube.contract.MagicCubeCategoryContract.CategoryListView;
import com.sankuai.meituan.retail.magiccube.data.MagicCubeCategoryRepository;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeCountBean;
import com.sankuai.meituan.retail.magiccube.domain.usecase.ProductsCountUseCase;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

/**
 * Count callback for loadCountList. It updates the choice limit and the shown count but, unlike
 * refresh's callback, does not go on to load categories.
 */
public final class ProductCountCallback extends LifecycleResponseCallback<ProductsCountUseCase.ProductsCountResult, RetailBaseResponse<MagicCubeCountBean>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * presenter.view is read when the result arrives, not when the callback is built.
     */
    private final MagicCubePresenter presenter;

    /**
     * The lifecycle goes to LifecycleResponseCallback; loadCountList passes in the view's
     * lifecycle.
     */
    public ProductCountCallback(MagicCubePresenter magicCubePresenter, Lifecycle lifecycle) {
        super(lifecycle);
        this.presenter = magicCubePresenter;
    }

    @Override
    public final void handleResult(@NonNull ProductsCountUseCase.ProductsCountResult productsCountResult) {
        Object[] objArr = {productsCountResult};
        ChangeQuickRedirect changeQuickRedirect = ProductCountCallback.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8ef48df4680dbdaf2d21c50b7bb22e42", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8ef48df4680dbdaf2d21c50b7bb22e42");
            return;
        }
        // pageSize is written before the view is told, the same order as in refresh, so
        // ProductSelectionObserver's limit checks see the new value.
        MagicCubeCategoryRepository.getInstance().pageSize = productsCountResult.count.getProductChoiceLimit();
        ((CategoryListView) this.presenter.view).loadProductCountSuccess(productsCountResult.count);
    }

    /**
     * Left empty, so a failed count request leaves the view unchanged and shows no loadDataFail.
     */
    @Override
    public final void onResponse(@NonNull ResponseWrapper responseWrapper) {}
}
