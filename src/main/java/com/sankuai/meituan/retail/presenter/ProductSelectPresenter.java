/*
 * Drives a paged product-selection list. When the view attaches, it wires the view's adapter, a
 * selection listener and an activity-scoped FoodSelectViewModel, then hands out callbacks that
 * turn each SpuListResult page into adapter rows. The refresh callback replaces the rows and the
 * load-more callback appends them; both advance pageIndex. When a page holds fewer than PAGE_SIZE
 * entries, they show the adapter's end row and tell the view no more data is coming. Refresh
 * results and selection changes publish the adapter's selectedProducts into the view model, so
 * observers of the same activity-scoped model see the current choice.
 */
package com.sankuai.meituan.retail.presenter;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.domain.usecase.SpuListResult;
import com.sankuai.meituan.retail.domain.viewmodel.FoodSelectViewModel;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.view.adapter.ProductSelectAdapter;
import com.sankuai.meituan.retail.view.fragment.ProductSelectMvp;

import java.util.ArrayList;

/**
 * Abstract, so a subclass supplies the actual loading. The subclass passes the callbacks created
 * here to whatever fetches a page.
 */
public abstract class ProductSelectPresenter<V extends ProductSelectMvp.ProductSelectView> extends BasePresenter2<V> implements ProductSelectMvp.ProductSelectContract {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Comes from the view in initAdapter and may stay null if the view has none, in which case
     * both page callbacks ignore their results.
     */
    public ProductSelectAdapter adapter;
    /**
     * The number of the next page to request. It starts at 1 and each callback raises it by one
     * only after rows from a page have been placed in the adapter.
     */
    public int pageIndex;
    /**
     * Obtained per host activity, so fragments of the same activity share one instance and one
     * selected list.
     */
    public FoodSelectViewModel viewModel;

    /**
     * The expected full page length, which isLastPage compares against: for example, 20 rows means
     * more may follow, while 7 rows means the end was reached.
     */
    public static final int PAGE_SIZE = 20;

    /**
     * Most methods here first ask PatchProxy whether a replacement is registered in
     * changeQuickRedirect. If so, it runs that replacement instead of the body below.
     */
    public ProductSelectPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ab94e02ed463584e150e13f1065827f5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ab94e02ed463584e150e13f1065827f5");
            return;
        }
        // Set only when no replacement ran, so the first request asks for page 1.
        this.pageIndex = 1;
    }

    @Override
    public void attachView(V productSelectView, @Nullable Bundle bundle) {
        Object[] objArr = {productSelectView, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bf475ed5436dc3205112dff517a16921", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bf475ed5436dc3205112dff517a16921");
            return;
        }
        // Must run first, because initAdapter and initViewModel both read this.view.
        super.attachView(productSelectView, bundle);
        initAdapter();
        initViewModel();
    }

    private void initViewModel() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fd3be85b430f33f1afc12f2db67890f3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fd3be85b430f33f1afc12f2db67890f3");
        } else {
            // ViewModelProviders.of with the activity, not the fragment, ties the model's lifetime
            // to the activity.
            this.viewModel = ViewModelProviders.of(this.view.getHostActivity()).get(FoodSelectViewModel.class);
        }
    }

    private void initAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d7fcdff29a8ef39e1da9f0e0be47d665", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d7fcdff29a8ef39e1da9f0e0be47d665");
            return;
        }
        // The adapter is whatever the view returns. A null adapter skips the binding and listener,
        // leaving selection changes unreported.
        this.adapter = this.view.getAdapter();
        if (this.adapter != null) {
            this.view.setProductAdapter(this.adapter);
            // Routes every checkbox change back to SelectionChangeListener, which republishes the
            // selection.
            this.adapter.listener = new SelectionChangeListener();
        }
    }

    /**
     * A new instance is returned on each call. Each one reads the presenter's current fields when
     * its result arrives, not when it was created.
     */
    public final BasePresenter3.PresenterCallback<SpuListResult> createRefreshCallback() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "05c6849589cf1412fc35d55286975ae7", 4611686018427387904L)) {
            return (BasePresenter3.PresenterCallback<SpuListResult>) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "05c6849589cf1412fc35d55286975ae7");
        }
        return new RefreshCallback();
    }

    /**
     * Private, so subclasses can only obtain refresh callbacks through this class.
     */
    private BasePresenter3.PresenterCallback<SpuListResult> createLoadMoreCallback() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "221c53d8cceb521cf2b164ae0c299848", 4611686018427387904L)) {
            return (BasePresenter3.PresenterCallback<SpuListResult>) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "221c53d8cceb521cf2b164ae0c299848");
        }
        return new LoadMoreCallback();
    }

    // A page shorter than PAGE_SIZE means there is nothing more to load.
    private boolean isLastPage(ArrayList<WmProductSpuVo> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "766d776e1f4bb7f109148de95d0004f3", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "766d776e1f4bb7f109148de95d0004f3");
        }
        // A null list returns false, so a null page never marks the end. An empty list returns
        // true, since 0 is below PAGE_SIZE.
        return list != null && list.size() < PAGE_SIZE;
    }

    /**
     * Subclasses load the list; they call this first.
     */
    @Override
    public void refresh(boolean showProgress) {
    }

    /**
     * Left empty here. The paging state changes happen in the callbacks below.
     */
    @Override
    public void loadMore(boolean showProgress) {
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
    }

    /**
     * Handles a first-page or pull-to-refresh result by replacing all rows rather than appending.
     */
    protected final class RefreshCallback implements BasePresenter3.PresenterCallback<SpuListResult> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public RefreshCallback() {
            Object[] objArr = {ProductSelectPresenter.this};
            ChangeQuickRedirect changeQuickRedirect2 = RefreshCallback.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0feb4ee85f5430af00983af3fe0f5761", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0feb4ee85f5430af00983af3fe0f5761");
            }
        }

        @Override
        public final void onResult(@NonNull SpuListResult spuListResult) {
            // Nothing happens when adapter is null, not even stopping the spinner. onComplete is
            // what stops it in that case.
            SpuListResult spuListResult2 = spuListResult;
            Object[] objArr = {spuListResult2};
            ChangeQuickRedirect changeQuickRedirect2 = RefreshCallback.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bee7cfe15039fdef3edd929cd697edcc", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bee7cfe15039fdef3edd929cd697edcc");
            } else if (ProductSelectPresenter.this.adapter != null) {
                if (ProductSelectPresenter.this.view != null) {
                    ProductSelectPresenter.this.view.stopRefreshing();
                    ProductSelectPresenter.this.view.toggleProgress(false);
                }
                // Incremented before checking the page length. After a 7-row first page, pageIndex
                // becomes 2 even though that page is also the last one.
                ProductSelectPresenter.this.pageIndex++;
                // Replaces the whole row list, so rows from earlier pages are dropped.
                ProductSelectPresenter.this.adapter.setProducts(spuListResult2.spuList);
                // Republishes the selection after the rows are replaced, so observers see
                // selectedProducts as the adapter holds it after setProducts.
                ProductSelectPresenter.this.viewModel.getSpuList().setValue(ProductSelectPresenter.this.adapter.selectedProducts);
                // Uses the same rule as load-more: a short page shows the end row and blocks
                // further pull-up loads via setNoMoreData.
                if (ProductSelectPresenter.this.isLastPage(spuListResult2.spuList)) {
                    ProductSelectPresenter.this.adapter.showLoadMore();
                    if (ProductSelectPresenter.this.view != null) {
                        ProductSelectPresenter.this.view.setNoMoreData(true);
                    }
                }
            }
        }

        @Override
        public final void onComplete() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = RefreshCallback.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "95447b0203819d97e284bd0d930bdea3", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "95447b0203819d97e284bd0d930bdea3");
            } else if (ProductSelectPresenter.this.view != null) {
                ProductSelectPresenter.this.view.stopRefreshing();
                ProductSelectPresenter.this.view.toggleProgress(false);
            }
        }
    }

    /**
     * Handles pages after the first by appending to the existing rows.
     */
    protected final class LoadMoreCallback implements BasePresenter3.PresenterCallback<SpuListResult> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public LoadMoreCallback() {
        }

        @Override
        public final void onResult(@NonNull SpuListResult spuListResult) {
            SpuListResult spuListResult2 = spuListResult;
            // When adapter is null the result is dropped, and only onComplete stops the footer
            // spinner.
            if (ProductSelectPresenter.this.adapter != null) {
                if (ProductSelectPresenter.this.view != null) {
                    ProductSelectPresenter.this.view.stopLoadingMore();
                }
                // A null or empty page leaves pageIndex and the product rows untouched. The
                // load-more indicator has already been hidden above. An empty page still counts
                // as the last page below, so the no-more row is added and pull-up is turned off.
                if (spuListResult2.spuList != null && spuListResult2.spuList.size() != 0) {
                    ProductSelectPresenter.this.pageIndex++;
                    ProductSelectPresenter.this.adapter.appendProducts(spuListResult2.spuList);
                }
                // Evaluated even when nothing was appended. A null page returns false here, so
                // pull-up stays enabled and the same pageIndex is requested again.
                if (ProductSelectPresenter.this.isLastPage(spuListResult2.spuList)) {
                    ProductSelectPresenter.this.adapter.showLoadMore();
                    if (ProductSelectPresenter.this.view != null) {
                        ProductSelectPresenter.this.view.setNoMoreData(true);
                    }
                }
            }
        }

        @Override
        public final void onComplete() {
            if (ProductSelectPresenter.this.view != null) {
                ProductSelectPresenter.this.view.stopLoadingMore();
            }
        }
    }

    /**
     * Keeps the view model's list in step with every check or uncheck in the adapter.
     */
    private final class SelectionChangeListener implements ProductSelectAdapter.SelectionListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private SelectionChangeListener() {
            Object[] objArr = {ProductSelectPresenter.this};
            ChangeQuickRedirect changeQuickRedirect2 = SelectionChangeListener.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "838bcd6670e2572500a68b56a709d5b2", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "838bcd6670e2572500a68b56a709d5b2");
            }
        }

        @Override
        public final void onSelectionChanged(View view, boolean z) {
            Object[] objArr = {view, new Byte(z ? (byte) 1 : 0)};
            ChangeQuickRedirect changeQuickRedirect2 = SelectionChangeListener.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "71c690daf9cd0bc27c922d7138fc0eb0", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "71c690daf9cd0bc27c922d7138fc0eb0");
                return;
            }
            // Sends the complete current selection, not a delta, so observers can replace their
            // copy outright.
            ProductSelectPresenter.this.viewModel.getSpuList().setValue(ProductSelectPresenter.this.adapter.selectedProducts);
        }
    }
}
