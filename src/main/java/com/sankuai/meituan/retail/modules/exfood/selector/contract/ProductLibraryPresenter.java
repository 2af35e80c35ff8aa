/*
 * Loads the product library list and hands it to the view while a progress indicator is shown. The
 * constructor builds a use case and one callback object that lives as long as the presenter.
 * loadProducts shows progress, then attaches that use case and callback through the shared
 * PresenterManager, passing the view's network tag as the request parameter. On a result the
 * callback gives the entity to the view and hides progress, and on completion it hides progress
 * again. Each method starts with a PatchProxy guard that, when a replacement is found, dispatches
 * to it and skips the body.
 */
package com.sankuai.meituan.retail.modules.exfood.selector.contract;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.contract.BaseObtainPresenter;
import com.sankuai.meituan.retail.contract.ExfoodContract;
import com.sankuai.meituan.retail.modules.exfood.selector.entity.ProductLibraryListEntity;
import com.sankuai.meituan.retail.modules.exfood.selector.usecase.ProductLibraryUseCase;

public final class ProductLibraryPresenter extends BaseObtainPresenter<ProductLibraryContract.ProductLibraryView> implements ProductLibraryContract.ProductLibraryRefreshCallback {
    /**
     * Static hook passed to every PatchProxy.isSupport check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once in the constructor and reused by every loadProducts call, so all loads report
     * to the same view through it.
     */
    public BasePresenter3.PresenterCallback<ProductLibraryListEntity> fullProductListCallback;
    /**
     * Use case attached by loadProducts; it is set only in the constructor's unguarded branch.
     */
    public ProductLibraryUseCase useCase;

    static {
        Paladin.record(6173318027136426699L);
    }

    // Accessors for the view, used by the inner callback.
    public static ExfoodContract.ExfoodView getViewForProgress(ProductLibraryPresenter presenter) {
        return presenter.view;
    }

    /**
     * Returns the same view field as the other two accessors; onResult uses this one to hide
     * progress after delivering the list.
     */
    public static ExfoodContract.ExfoodView getViewForResult(ProductLibraryPresenter presenter) {
        return presenter.view;
    }

    /**
     * Same view again; onComplete uses this one to hide progress.
     */
    public static ExfoodContract.ExfoodView getViewForTag(ProductLibraryPresenter presenter) {
        return presenter.view;
    }

    public ProductLibraryPresenter(ProductLibraryContract.ProductLibraryView productLibraryView) {
        super(productLibraryView);
        Object[] objArr = {productLibraryView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy has a replacement for this constructor, that runs instead and useCase and
        // fullProductListCallback are left null for loadProducts.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "54d57eb7611114c5495570ce596198c3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "54d57eb7611114c5495570ce596198c3");
        } else {
            this.useCase = new ProductLibraryUseCase();
            // The anonymous callback reaches the view through the outer presenter's static
            // accessors and casts it from ExfoodView back to ProductLibraryView so it can call
            // onGetFullProductList.
            this.fullProductListCallback = new BasePresenter3.PresenterCallback<ProductLibraryListEntity>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Hides progress when the use case reports completion; onResult hides it as well,
                // so the view can receive hideProgress more than once per load.
                @Override
                public final void onComplete() {
                    Object[] objArr2 = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "145cf0af90b97b39ba942c8cd22187fc", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "145cf0af90b97b39ba942c8cd22187fc");
                    } else {
                        ((ProductLibraryContract.ProductLibraryView) ProductLibraryPresenter.getViewForTag(ProductLibraryPresenter.this)).hideProgress();
                    }
                }

                private void handleResult(@NonNull ProductLibraryListEntity productLibraryListEntity) {
                    Object[] objArr2 = {productLibraryListEntity};
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "5cdae93ad6fd74b26706f788eb3ace5d", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "5cdae93ad6fd74b26706f788eb3ace5d");
                        return;
                    }
                    ((ProductLibraryContract.ProductLibraryView) ProductLibraryPresenter.getViewForProgress(ProductLibraryPresenter.this)).onGetFullProductList(productLibraryListEntity);
                    ((ProductLibraryContract.ProductLibraryView) ProductLibraryPresenter.getViewForResult(ProductLibraryPresenter.this)).hideProgress();
                }

                // Delivers the entity to the view before hiding progress, so the list is in place
                // by the time the indicator goes away.
                @Override
                public final void onResult(@NonNull ProductLibraryListEntity productLibraryListEntity) {
                    ProductLibraryListEntity productLibraryListEntity2 = productLibraryListEntity;
                    Object[] objArr2 = {productLibraryListEntity2};
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "5cdae93ad6fd74b26706f788eb3ace5d", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "5cdae93ad6fd74b26706f788eb3ace5d");
                        return;
                    }
                    ((ProductLibraryContract.ProductLibraryView) ProductLibraryPresenter.getViewForProgress(ProductLibraryPresenter.this)).onGetFullProductList(productLibraryListEntity2);
                    ((ProductLibraryContract.ProductLibraryView) ProductLibraryPresenter.getViewForResult(ProductLibraryPresenter.this)).hideProgress();
                }
            };
        }
    }

    /**
     * Calling this again attaches the same use case and the same callback once more; both come
     * from the constructor.
     */
    @Override
    public final void loadProducts() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fea8f7bed117ddefcefc8235debb4913", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fea8f7bed117ddefcefc8235debb4913");
            return;
        }
        // Progress is shown before the attach so that the callback's hideProgress has an indicator
        // to close.
        this.view.showProgress(R.string.retail_goods_selector_load_product);
        // The request parameters carry only the view's network tag, taken fresh on each call.
        PresenterManager.getInstance().attach(this.useCase, new ProductLibraryUseCase.ProductLibraryParams(this.view.getNetWorkTag()), this.fullProductListCallback);
    }
}
