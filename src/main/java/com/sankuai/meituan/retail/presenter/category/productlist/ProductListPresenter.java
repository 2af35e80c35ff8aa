/*
 * Drives a paged product list for one category. selectProduct starts again from page 1, and
 * deselectProduct asks for the page held in pageIndex; each rewrites the shared request and
 * submits the list use case through PresenterManager. Replies come back to one of two callbacks:
 * RefreshCallback hands the view its list with the flag true and LoadMoreCallback with false, and
 * both hide the progress shown when the caller passed true. The callbacks advance pageIndex and
 * report the end of the list through onLoadPageEnd, using checkLastPage's rule that a page of
 * fewer than 20 items is the last.
 */
package com.sankuai.meituan.retail.presenter.category.productlist;

import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.ProductListContract;
import com.sankuai.meituan.retail.ProductListContract.ProductListView;
import com.sankuai.meituan.retail.bean.SpProductDetail;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.contract.BaseObtainPresenter;
import com.sankuai.meituan.retail.domain.bean.CategoryTreeValue;
import com.sankuai.meituan.retail.domain.usecase.category.productlist.CategoryProductListUseCase;
import com.sankuai.meituan.retail.util.ContextUtil;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.List;

/**
 * The superclass keeps the view passed in as view, and every use below casts it back to
 * ProductListView.
 */
public final class ProductListPresenter extends BaseObtainPresenter implements ProductListContract.ProductListPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * selectProduct, deselectProduct and checkLastPage each use the literal 20 rather than this
     * constant, so a new page size has to be set in all of them.
     */
    public static final int PAGE_SIZE = 20;
    /**
     * Both callbacks are created once and reused for every request; they hold no per-request state
     * of their own.
     */
    public RefreshCallback refreshCallback;
    public CategoryProductListUseCase productListUseCase;
    public LoadMoreCallback loadMoreCallback;
    /**
     * One-based number of the next page to request; selectProduct resets it to 1 and the callbacks
     * advance it after a reply.
     */
    public int pageIndex;
    /**
     * A single params object, built with the view's network tag and rewritten field by field
     * before each submission.
     */
    public CategoryProductListUseCase.ProductListParams request;
    /**
     * Progress text, read once from resources at construction.
     */
    public String loadingText;

    static {
        Paladin.record(-4540770979101709675L);
    }

    public ProductListPresenter(@NonNull ProductListView productListView) {
        super(productListView);
        Object[] objArr = {productListView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is registered for this constructor, the patch runs instead and none of the
        // fields below are set.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "706f986341ae092b1a097c7d5afe4426", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "706f986341ae092b1a097c7d5afe4426");
            return;
        }
        this.productListUseCase = new CategoryProductListUseCase();
        this.refreshCallback = new RefreshCallback();
        this.loadMoreCallback = new LoadMoreCallback();
        this.pageIndex = 1;
        // Relies on view having been set by the superclass constructor above; the network tag is
        // read once here and kept for every later request.
        this.request = new CategoryProductListUseCase.ProductListParams(((ProductListView) this.view).getNetWorkTag());
        this.loadingText = ContextUtil.getString(R.string.retail_loading_request_data);
    }

    @Override
    public void attachView(ViewHost viewHost, @Nullable Bundle bundle) {
        // A host that is not a ProductListView fails here with ClassCastException before anything
        // else runs.
        ProductListView productListView = (ProductListView) viewHost;
        Object[] objArr = {productListView, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a23eff029c60bb3b90e56090a6cd15fa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a23eff029c60bb3b90e56090a6cd15fa");
        } else {
            super.attachView(productListView, bundle);
        }
    }

    /**
     * Typed twin of the override above, taking a view that is already cast.
     */
    private void attachView(ProductListView productListView, @Nullable Bundle bundle) {
        Object[] objArr = {productListView, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a23eff029c60bb3b90e56090a6cd15fa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a23eff029c60bb3b90e56090a6cd15fa");
            return;
        }
        super.attachView(productListView, bundle);
    }

    @Override // com.sankuai.meituan.retail.ProductListContract.ProductListPresenter
    public void selectProduct(long j, boolean z) {
        Object[] objArr = {new Long(j), new Byte(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "807f0676f8cd3ba2f92473a17a76c40a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "807f0676f8cd3ba2f92473a17a76c40a");
            return;
        }
        // A new category always starts over at page 1, so after its reply reaches RefreshCallback
        // pageIndex becomes 2.
        this.pageIndex = 1;
        // Progress is shown only on request, but the callback hides it either way.
        if (z) {
            ((ProductListView) this.view).showProgress(this.loadingText);
        }
        // The shared request is rewritten in place with category, page and size, for example
        // category 7, page 1, size 20.
        this.request.categoryId = j;
        CategoryProductListUseCase.ProductListParams productListParams = this.request;
        productListParams.page = this.pageIndex;
        productListParams.pageSize = 20;
        // Replies go to refreshCallback, which gives the view the list with the flag true.
        PresenterManager.getInstance().attach(this.productListUseCase, this.request, this.refreshCallback);
    }

    /**
     * Unlike selectProduct, this leaves pageIndex as it is, so it requests the page after the last
     * one loaded. For example, after a first page of 20 items pageIndex is 2, and page 2 is asked
     * for. The reply goes to loadMoreCallback, which passes the flag false to the view.
     */
    @Override // com.sankuai.meituan.retail.ProductListContract.ProductListPresenter
    public void deselectProduct(long j, boolean z) {
        Object[] objArr = {new Long(j), new Byte(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "aba1ced10c71944dd50457895507d967", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "aba1ced10c71944dd50457895507d967");
            return;
        }
        if (z) {
            ((ProductListView) this.view).showProgress(this.loadingText);
        }
        this.request.categoryId = j;
        CategoryProductListUseCase.ProductListParams productListParams = this.request;
        productListParams.page = this.pageIndex;
        productListParams.pageSize = 20;
        PresenterManager.getInstance().attach(this.productListUseCase, this.request, this.loadMoreCallback);
    }

    // A page shorter than the page size is the last one.
    private boolean checkLastPage(List<?> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1ba6fdfec2f917e8dbb9f10c7aa26c39", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1ba6fdfec2f917e8dbb9f10c7aa26c39")).booleanValue();
        } else if (list != null && list.size() < 20) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Turns a comma-separated name path into a '>' path, so "Food,Fruit" becomes "Food>Fruit". A
     * null tree value or an empty path gives an empty string. The comma has no special meaning in
     * the regex that replaceAll takes.
     */
    public String getCategoryPath(CategoryTreeValue categoryTreeValue) {
        Object[] objArr = {categoryTreeValue};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "15fcdfa259d789d2e937ff47a9978d7e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "15fcdfa259d789d2e937ff47a9978d7e");
        } else if (categoryTreeValue == null || TextStyleUtils.isEmptyOrNull(categoryTreeValue.namePath)) {
            return "";
        } else {
            return categoryTreeValue.namePath.replaceAll(",", ">");
        }
    }

    /**
     * Handles replies to selectProduct, whose request always asks for page 1.
     */
    private final class RefreshCallback implements BasePresenter3.PresenterCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        private RefreshCallback() {
            Object[] objArr = {ProductListPresenter.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d2d838adfcced44e20fc84f1fe5015df", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d2d838adfcced44e20fc84f1fe5015df");
            }
        }

        private void handleResult(@NonNull CategoryProductListUseCase.ProductListResult productListResult) {
            Object[] objArr = {productListResult};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3b285abc4f7a6e4e49d4c1f6649c6a50", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3b285abc4f7a6e4e49d4c1f6649c6a50");
                return;
            }
            showProductList(productListResult.products);
            ProductListPresenter.this.pageIndex++;
            ((ProductListView) ProductListPresenter.this.view).onLoadPageEnd(ProductListPresenter.this.checkLastPage(productListResult.products));
        }

        /**
         * Hides progress first, then gives the list to the view with the flag true; the same flag
         * goes out with the null list from onComplete.
         */
        private void showProductList(List<SpProductDetail> list) {
            Object[] objArr = {list};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a07fc88f69d350774b5f0574f56a1040", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a07fc88f69d350774b5f0574f56a1040");
                return;
            }
            ((ProductListView) ProductListPresenter.this.view).hideProgress();
            ((ProductListView) ProductListPresenter.this.view).onGetProductList(list, true);
        }

        @Override // com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.PresenterCallback
        public void onComplete() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ad67dd44a530e89469eba6cd7e2a8948", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ad67dd44a530e89469eba6cd7e2a8948");
                return;
            }
            // Passing null still hides the progress and calls the view with the flag true but no
            // list; pageIndex and onLoadPageEnd are left alone.
            showProductList(null);
        }

        @Override // com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.PresenterCallback
        public void onResult(@NonNull Object obj) {
            CategoryProductListUseCase.ProductListResult productListResult = (CategoryProductListUseCase.ProductListResult) obj;
            Object[] objArr = {productListResult};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3b285abc4f7a6e4e49d4c1f6649c6a50", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3b285abc4f7a6e4e49d4c1f6649c6a50");
                return;
            }
            // Example: a reply of 20 items shows them, moves pageIndex from 1 to 2 and sends
            // onLoadPageEnd(false), while 12 items send onLoadPageEnd(true). Unlike
            // LoadMoreCallback, this advances pageIndex even for an empty page.
            showProductList(productListResult.products);
            ProductListPresenter.this.pageIndex++;
            ((ProductListView) ProductListPresenter.this.view).onLoadPageEnd(ProductListPresenter.this.checkLastPage(productListResult.products));
        }
    }

    /**
     * Handles replies to deselectProduct; its constructor is private, so only this presenter
     * creates it.
     */
    public final class LoadMoreCallback implements BasePresenter3.PresenterCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        private LoadMoreCallback() {
        }

        private void handleResult(@NonNull CategoryProductListUseCase.ProductListResult productListResult) {
            showProductList(productListResult.products);
            if (ProductListPresenter.this.checkLastPage(productListResult.products)) {
                ((ProductListView) ProductListPresenter.this.view).onLoadPageEnd(true);
            }
            if (!CollectionUtil.isEmpty(productListResult.products)) {
                ProductListPresenter.this.pageIndex++;
            }
        }

        /**
         * Same as the refresh version except that the flag passed to the view is false.
         */
        private void showProductList(List<SpProductDetail> list) {
            Object[] objArr = {list};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5881ab5687d572752f8649d694927b30", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5881ab5687d572752f8649d694927b30");
                return;
            }
            ((ProductListView) ProductListPresenter.this.view).hideProgress();
            ((ProductListView) ProductListPresenter.this.view).onGetProductList(list, false);
        }

        @Override // com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.PresenterCallback
        public void onComplete() {
            // Hides progress and sends a null list with the flag false; pageIndex stays as it was.
            showProductList(null);
        }

        @Override // com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.PresenterCallback
        public void onResult(@NonNull Object obj) {
            CategoryProductListUseCase.ProductListResult productListResult = (CategoryProductListUseCase.ProductListResult) obj;
            showProductList(productListResult.products);
            // Here onLoadPageEnd is only ever sent with true, when the page is short; a full page
            // sends nothing.
            if (ProductListPresenter.this.checkLastPage(productListResult.products)) {
                ((ProductListView) ProductListPresenter.this.view).onLoadPageEnd(true);
            }
            // pageIndex moves only when items came back, so an empty reply makes the next call ask
            // for the same page again. Example: page 2 with 20 items makes it 3, while an empty
            // page 3 keeps it at 3 and sends onLoadPageEnd(true).
            if (!CollectionUtil.isEmpty(productListResult.products)) {
                ProductListPresenter.this.pageIndex++;
            }
        }
    }
}
