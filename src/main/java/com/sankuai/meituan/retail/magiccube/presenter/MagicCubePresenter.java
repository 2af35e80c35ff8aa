/*
 * Runs a picker screen where products are chosen by category for one bizId. The selected products
 * live in a view model scoped to the hosting activity. attachView stores the view, starts refresh,
 * and then binds the shared selection live data and the product result stream to
 * SelectedProductObserver and ProductSelectionObserver. refresh makes two requests in a chain: the
 * count result sets the repository's pageSize, which ProductSelectionObserver later reads as the
 * choice limit, and only after that are the categories loaded into tab items. A tab pick writes a
 * category into the same view model, and clearSelection sends the current selection to a verify
 * request and gives the verified data to the view.
 */
package com.sankuai.meituan.retail.magiccube.presenter;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleResponseCallback;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.magiccube.contract.MagicCubeCategoryContract.CategoryListView;
import com.sankuai.meituan.retail.magiccube.contract.MagicCubeCategoryContract.ProductListView;
import com.sankuai.meituan.retail.magiccube.data.MagicCubeCategoryRepository;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeCategoryBean;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeCountBean;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeProduct;
import com.sankuai.meituan.retail.magiccube.domain.usecase.CategoryListUseCase;
import com.sankuai.meituan.retail.magiccube.domain.usecase.ProductsCountUseCase;
import com.sankuai.meituan.retail.magiccube.domain.usecase.VerifySelectedDataUseCase;
import com.sankuai.meituan.retail.magiccube.domain.viewmodel.MagicCubeCategoryNode;
import com.sankuai.meituan.retail.magiccube.domain.viewmodel.MagicCubeViewModel;
import com.sankuai.meituan.retail.magiccube.view.adapter.CategoryTabAdapter;
import com.sankuai.meituan.retail.mvp.domain.viewmodel.LinkedHashSetLiveData;
import com.sankuai.meituan.retail.product.adapter.fold.FoldItem;
import com.sankuai.meituan.retail.product.adapter.fold.FoldListener;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * As a FoldListener over category beans, its onSelected puts a chosen category into the activity's
 * MagicCubeViewModel.
 */
public final class MagicCubePresenter extends BasePresenter2 implements ProductListView, FoldListener<MagicCubeCategoryBean> {
    /**
     * Patch hook read at the top of most methods here: when PatchProxy.isSupport reports a patch
     * for that method, PatchProxy.accessDispatch runs and the rest of the original body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String bizId;
    /**
     * Bound to MagicCubeViewModel.getProducts in bindViewModel and null before that, which is why
     * getSelectedProductSet checks for null.
     */
    public LinkedHashSetLiveData<MagicCubeProduct> selectedProducts;
    public ProductsCountUseCase productCountUseCase;
    public CategoryListUseCase categoryUseCase;
    /**
     * Despite its name this is a VerifySelectedDataUseCase, used only by clearSelection to verify
     * the current selection.
     */
    public VerifySelectedDataUseCase productListUseCase;
    /**
     * Filled with tab items by loadCategories through getAdapter.
     */
    public CategoryTabAdapter categoryAdapter;

    static {
        Paladin.record(-6969742396551189410L);
    }

    // Accessors used by the observers of this presenter.
    public static LinkedHashSetLiveData getSelectedLiveData(MagicCubePresenter presenter) {
        // Returns null if called before attachView has bound the view model;
        // ProductSelectionObserver only runs after that binding.
        return presenter.selectedProducts;
    }

    public static CategoryTabAdapter getCategoryAdapter(MagicCubePresenter presenter) {
        return presenter.categoryAdapter;
    }

    /**
     * All three use cases get the same bizId, so every request sent from here is for that one
     * business id; the adapter is handed this presenter.
     */
    public MagicCubePresenter(String bizId) {
        Object[] objArr = {bizId};
        ChangeQuickRedirect changeQuickRedirect = MagicCubePresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6777d243160d47140d1d5216dcd9b8c7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6777d243160d47140d1d5216dcd9b8c7");
            return;
        }
        this.bizId = bizId;
        this.productCountUseCase = new ProductsCountUseCase(bizId);
        this.categoryUseCase = new CategoryListUseCase(bizId);
        this.productListUseCase = new VerifySelectedDataUseCase(bizId);
        this.categoryAdapter = new CategoryTabAdapter(this);
    }

    private CategoryTabAdapter getAdapter() {
        return categoryAdapter;
    }

    /**
     * Holds the real body of attachView, which only casts the host and delegates here.
     */
    private void bindViewModel(CategoryListView view, @Nullable Bundle savedInstanceState) {
        Object[] objArr = {view, savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect = MagicCubePresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "885f84ece0449f32f9c24185c8fb2db4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "885f84ece0449f32f9c24185c8fb2db4");
            return;
        }
        super.attachView(view, savedInstanceState);
        // refresh does nothing while this.view is null, so it runs after super.attachView; its
        // count callback never reads selectedProducts, so loading can start before the live data
        // is bound.
        refresh();
        // ViewModelProviders.of with the activity returns the same MagicCubeViewModel to every
        // caller in that activity, so this selection is shared with anything else there that reads
        // getProducts.
        this.selectedProducts = ViewModelProviders.of(view.getCurrentActivity()).get(MagicCubeViewModel.class).getProducts();
        // Passing the activity as owner ties the observer to its lifecycle, so delivery stops once
        // the activity is destroyed.
        this.selectedProducts.observe(view.getCurrentActivity(), new SelectedProductObserver(this));
        // Add and remove events arrive through getProductResult; ProductSelectionObserver applies
        // them to selectedProducts and posts it again, which then fires the observer registered
        // above.
        ViewModelProviders.of(view.getCurrentActivity()).get(MagicCubeViewModel.class).getProductResult().observe(view.getCurrentActivity(), new ProductSelectionObserver(this));
    }

    /**
     * Sends the current selection to be verified and passes the verified data to
     * view.onLoadVerifiedDataSuccess; it does nothing while no view is attached.
     */
    @Override
    public final void clearSelection() {
        ChangeQuickRedirect changeQuickRedirect = MagicCubePresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6ba66dc6911c3dfb9e4356fbdbc83238", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6ba66dc6911c3dfb9e4356fbdbc83238");
        } else if (this.view != null) {
            ((CategoryListView) this.view).showProgressingDialog();
            // new ArrayList copies the selection's elements, so the request keeps a fixed list
            // even if the selection changes while it runs; the progress dialog shown above is
            // cancelled on both callback paths.
            this.productListUseCase.executeWithHandler(new VerifySelectedDataUseCase.VerifyRequest(new ArrayList(getSelectedProductSet())), new LifecycleResponseCallback<VerifySelectedDataUseCase.VerifyResult2, BaseResponse>(((CategoryListView) this.view).getLifecycle()) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void handleResult(@NonNull VerifySelectedDataUseCase.VerifyResult2 verifyResult2) {
                    // The view is checked again when the result arrives, not only when the request
                    // is made.
                    if (MagicCubePresenter.this.view != null) {
                        ((CategoryListView) MagicCubePresenter.this.view).cancelProgressingDialog();
                        ((CategoryListView) MagicCubePresenter.this.view).onLoadVerifiedDataSuccess(verifyResult2.verifiedData);
                    }
                }

                // onResponse only closes the dialog and reports no error to the view.
                @Override
                public final void onResponse(@NonNull ResponseWrapper responseWrapper) {
                    ((CategoryListView) MagicCubePresenter.this.view).cancelProgressingDialog();
                }
            });
        }
    }

    /**
     * Before attachView this returns a new empty set, so clearSelection gets an empty list and not
     * a null; after binding it returns the live data's getSet().
     */
    @NonNull
    public final LinkedHashSet<MagicCubeProduct> getSelectedProductSet() {
        ChangeQuickRedirect changeQuickRedirect = MagicCubePresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c1999a2fde470de5b7c1d5c092daac95", 4611686018427387904L)) {
            return (LinkedHashSet) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c1999a2fde470de5b7c1d5c092daac95");
        } else if (this.selectedProducts == null) {
            return new LinkedHashSet();
        } else {
            return this.selectedProducts.getSet();
        }
    }

    /**
     * Shows the loading bar and asks for the product count, and loads categories only after the
     * count succeeds; it does nothing without an attached view.
     */
    @Override
    public final void refresh() {
        ChangeQuickRedirect changeQuickRedirect = MagicCubePresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e482d1f5ababd7cd5d8804e6a3ce96da", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e482d1f5ababd7cd5d8804e6a3ce96da");
        } else if (this.view != null) {
            ((CategoryListView) this.view).showLoadingProgressBar();
            this.productCountUseCase.executeStored(new LifecycleResponseCallback<ProductsCountUseCase.ProductsCountResult, RetailBaseResponse<MagicCubeCountBean>>(((CategoryListView) this.view).getLifecycle()) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void handleResult(@NonNull ProductsCountUseCase.ProductsCountResult productsCountResult) {
                    // pageSize is written before the view sees the count and before categories
                    // load, so ProductSelectionObserver's limit checks already use the new limit.
                    MagicCubeCategoryRepository.getInstance().pageSize = productsCountResult.count.getProductChoiceLimit();
                    ((CategoryListView) MagicCubePresenter.this.view).loadProductCountSuccess(productsCountResult.count);
                    // Categories are loaded only on this success path, so if the count fails
                    // refresh loads no tabs.
                    MagicCubePresenter.this.loadCategories();
                }

                @Override
                public final void onResponse(@NonNull ResponseWrapper responseWrapper) {
                    // Maps the wrapper to a loadDataFail code: 0 when responseWrapper.response is
                    // null, and 1 when a response object is present.
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(new Object[]{responseWrapper}, this, changeQuickRedirect1, false, "5b426225612db57bd2474c3caa10562c", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{responseWrapper}, this, changeQuickRedirect1, false, "5b426225612db57bd2474c3caa10562c");
                    } else if (responseWrapper.response == null) {
                        ((CategoryListView) MagicCubePresenter.this.view).loadDataFail(0);
                    } else {
                        ((CategoryListView) MagicCubePresenter.this.view).loadDataFail(1);
                    }
                }
            });
        }
    }

    /**
     * Asks for the count again through ProductCountCallback, which updates pageSize and the shown
     * count but loads no categories and calls no loadDataFail.
     */
    @Override
    public final void loadCountList() {
        ChangeQuickRedirect changeQuickRedirect = MagicCubePresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2ef58643d99153787bb9c8c2a007f27a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2ef58643d99153787bb9c8c2a007f27a");
        } else if (this.view != null) {
            this.productCountUseCase.executeStored(new ProductCountCallback(this, ((CategoryListView) this.view).getLifecycle()));
        }
    }

    @Override
    public final void loadCategories() {
        ChangeQuickRedirect changeQuickRedirect = MagicCubePresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3a41924f97af8f2149e4122f536aef04", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3a41924f97af8f2149e4122f536aef04");
        } else if (this.view != null) {
            this.categoryUseCase.executeStored(new LifecycleResponseCallback<CategoryListUseCase.CategoryListResult, RetailBaseResponse<List<MagicCubeCategoryBean>>>(((CategoryListView) this.view).getLifecycle()) {
                public static ChangeQuickRedirect changeQuickRedirect;

                // When categories is null neither the view nor the adapter is given anything, and
                // no failure is reported.
                @Override
                public final void handleResult(@NonNull CategoryListUseCase.CategoryListResult categoryListResult) {
                    Object[] objArr = {categoryListResult};
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "ed214080ffb4882d456578f19e96c50e", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "ed214080ffb4882d456578f19e96c50e");
                    } else if (categoryListResult.categories != null) {
                        ((CategoryListView) MagicCubePresenter.this.view).loadCategoryListSuccess(categoryListResult.categories);
                        // Tabs are FoldItems: the repository's default node comes first, then one
                        // MagicCubeCategoryNode for each bean in the order the result gives, so
                        // for example 3 categories give 4 tabs.
                        List<FoldItem<MagicCubeCategoryBean>> arrayList = new ArrayList<>();
                        // The first tab is the synthetic "all categories" entry.
                        arrayList.add(MagicCubeCategoryRepository.getInstance().getDefaultNode());
                        for (MagicCubeCategoryBean magicCubeCategoryNode : categoryListResult.categories) {
                            arrayList.add(new MagicCubeCategoryNode(magicCubeCategoryNode));
                        }
                        // getAdapter returns the categoryAdapter built in the constructor.
                        MagicCubePresenter.this.getAdapter().setItems(arrayList);
                    }
                }

                // Uses the same failure codes as refresh: 0 for a null response and 1 otherwise.
                @Override
                public final void onResponse(@NonNull ResponseWrapper responseWrapper) {
                    Object[] objArr = {responseWrapper};
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "b2611f96dd255ebb6a1306db0a4ff3cf", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "b2611f96dd255ebb6a1306db0a4ff3cf");
                    } else if (responseWrapper.response == null) {
                        ((CategoryListView) MagicCubePresenter.this.view).loadDataFail(0);
                    } else {
                        ((CategoryListView) MagicCubePresenter.this.view).loadDataFail(1);
                    }
                }
            });
        }
    }

    private void selectCategory(MagicCubeCategoryBean magicCubeCategoryBean) {
        Object[] objArr = {magicCubeCategoryBean};
        ChangeQuickRedirect changeQuickRedirect = MagicCubePresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "532d1350143f20699c6bf37f42a735e0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "532d1350143f20699c6bf37f42a735e0");
            return;
        }
        ViewModelProviders.of(((CategoryListView) this.view).getCurrentActivity()).get(MagicCubeViewModel.class).getCategory().setValue(magicCubeCategoryBean);
    }

    /**
     * Must only be called while a view is attached, since the activity comes from this.view;
     * whatever observes getCategory in that activity receives the bean.
     */
    @Override
    public final void onSelected(MagicCubeCategoryBean magicCubeCategoryBean) {
        Object[] objArr = {magicCubeCategoryBean};
        ChangeQuickRedirect changeQuickRedirect = MagicCubePresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "532d1350143f20699c6bf37f42a735e0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "532d1350143f20699c6bf37f42a735e0");
            return;
        }
        ViewModelProviders.of(((CategoryListView) this.view).getCurrentActivity()).get(MagicCubeViewModel.class).getCategory().setValue(magicCubeCategoryBean);
    }

    @Override
    public final void attachView(ViewHost viewHost, @Nullable Bundle bundle) {
        Object[] objArr = {viewHost, bundle};
        ChangeQuickRedirect changeQuickRedirect = MagicCubePresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "885f84ece0449f32f9c24185c8fb2db4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "885f84ece0449f32f9c24185c8fb2db4");
            return;
        }
        // The cast requires the host to be a CategoryListView; any other ViewHost throws
        // ClassCastException here.
        bindViewModel((CategoryListView) viewHost, bundle);
    }

    /**
     * Returns the same set as getSelectedProductSet, typed as HashSet; it is still a
     * LinkedHashSet, so iteration keeps the order in which items were selected.
     */
    @Override
    @NonNull
    public final HashSet getSelectedItems() {
        return getSelectedProductSet();
    }
}
