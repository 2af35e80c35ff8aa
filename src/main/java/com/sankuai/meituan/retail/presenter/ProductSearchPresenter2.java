/*
 * Searches products by keyword in pages of 20 and shows them in a checkable multi-type list whose
 * last row is a footer counting the matches. attachView must run first, because it builds the
 * shared query and the search use case that searchKeyword later fills with a keyword and page
 * number. Results are appended to the inherited items list, and the footer is moved behind each
 * new batch. A batch of fewer than 20 products, or an empty batch after earlier results, turns off
 * further footer loading. onSelectChange rejects a product being selected when getProducts()
 * already holds one with its UPC code or when isExist reports it, and otherwise defers to the
 * superclass.
 */
package com.sankuai.meituan.retail.presenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.api.usecase.SpuListSearchUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleResponseCallback;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.FooterItem;
import com.sankuai.meituan.retail.common.widget.recyclerview.FooterItemViewBinder;
import com.sankuai.meituan.retail.domain.bean.ProductItemBean;
import com.sankuai.meituan.retail.view.adapter.ProductSelectAdapter2;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import java.util.List;
import com.sankuai.wme.utils.CollectionUtil;

public final class ProductSearchPresenter2 extends AbstractProductSelectPresenter<ProductItemBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3518770391120816374L);
    }

    /**
     * One query object is shared with searchUseCase, so each searchKeyword call changes it in
     * place before executing.
     */
    public SpuListSearchUseCase.SpuListQuery request;
    public SpuListSearchUseCase searchUseCase;


    @Override
    public void attachView(final ProductListContract2.ProductView productSelectView, @Nullable Bundle bundle) {
        Object[] objArr = {productSelectView, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f4e4c1ebf9290b83572175568ee91ddf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f4e4c1ebf9290b83572175568ee91ddf");
            return;
        }
        super.attachView(productSelectView, bundle);
        // The query is created after super.attachView because the use case needs the view's
        // network tag. A page size of 20 here matches the under-20 test in handleResult that
        // detects the last page.
        this.request = new SpuListSearchUseCase.SpuListQuery();
        this.request.pageSize = 20;
        this.searchUseCase = new SpuListSearchUseCase(this.view.getNetWorkTag());
        this.searchUseCase.request = this.request;
    }

    @Override
    public void searchKeyword(String str, int i) {
        Object[] objArr = {str, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "42f99f00bc2ba12b76ec58aae2cc5403", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "42f99f00bc2ba12b76ec58aae2cc5403");
            return;
        }
        // The caller supplies the page number; the query's page size stays at 20 from attachView.
        this.request.pageNum = i;
        this.request.keyWord = str;
        this.view.toggleLoading(true);
        this.searchUseCase.execute(new LifecycleResponseCallback<SpuListSearchUseCase.SpuListResult, BaseResponse<List<ProductItemBean>>>(this.view.getLifecycleOwner()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void handleResult(@NonNull SpuListSearchUseCase.SpuListResult spuListResult) {
                Object[] objArr2 = {spuListResult};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "7ceeb4ec9aed2d6ddb593ac044d34ee1", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "7ceeb4ec9aed2d6ddb593ac044d34ee1");
                    return;
                }
                // Non-empty batch: items becomes the products so far plus one footer whose text
                // holds the running count.
                if (!CollectionUtil.isEmpty(spuListResult.products)) {
                    if (ProductSearchPresenter2.this.items.isEmpty()) {
                        ProductSearchPresenter2.this.items.addAll(spuListResult.products);
                        // On the first batch the count is simply the number of products returned.
                        FooterItem footerItem = new FooterItem(ProductSearchPresenter2.this.setPage(spuListResult.products.size()));
                        ProductSearchPresenter2.this.items.add(footerItem);
                    } else {
                        // the last item is the count footer; it is moved behind the newly added products
                        Object lastItem = ProductSearchPresenter2.this.items.remove(ProductSearchPresenter2.this.items.size() - 1);
                        // Example: 20 items are shown plus a footer, making 21 entries. After the
                        // footer is removed, 20 entries remain; adding a batch of 15 gives 35, so
                        // the footer text reads 35 and it goes back on as the 36th entry.
                        ProductSearchPresenter2.this.items.addAll(spuListResult.products);
                        if (lastItem instanceof FooterItem) {
                            ((FooterItem) lastItem).text = ProductSearchPresenter2.this.setPage(ProductSearchPresenter2.this.items.size());
                        } else {
                            lastItem = new FooterItem(ProductSearchPresenter2.this.setPage(ProductSearchPresenter2.this.items.size()));
                        }
                        ProductSearchPresenter2.this.items.add(lastItem);
                    }
                    ProductSearchPresenter2.this.view.showListView();
                    // The full list, footer included, is handed to the adapter each time, not just
                    // the new batch.
                    ProductSearchPresenter2.this.getView().setItems(ProductSearchPresenter2.this.items);
                    ProductSearchPresenter2.this.view.stopFooterRefresh();
                    // A short batch means the server has no further pages, so pull-to-load at the
                    // footer is switched off.
                    if (spuListResult.products.size() < 20) {
                        ProductSearchPresenter2.this.view.disableFooterRefresh();
                    }
                } else if (ProductSearchPresenter2.this.items.isEmpty()) {
                    ProductSearchPresenter2.this.view.showNotFoundView();
                } else {
                    ProductSearchPresenter2.this.view.stopFooterRefresh();
                    ProductSearchPresenter2.this.view.disableFooterRefresh();
                }
                // Every branch of handleResult ends with the loading indicator off, matching
                // toggleLoading(true) in searchKeyword.
                ProductSearchPresenter2.this.view.toggleLoading(false);
            }

            @Override
            public void onResponse(@NonNull ResponseWrapper responseWrapper) {
                Object[] objArr2 = {responseWrapper};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "7f5afa976a4bde63a204a8c007d82b21", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "7f5afa976a4bde63a204a8c007d82b21");
                    return;
                }
                ProductSearchPresenter2.this.view.toggleLoading(false);
                // A failure before anything is shown replaces the list with the error view. A
                // failure during paging keeps the shown items, steps the inherited page counter
                // back by one and stops the footer spinner.
                if (ProductSearchPresenter2.this.items.isEmpty()) {
                    ProductSearchPresenter2.this.view.showSearchErrorView();
                    return;
                }
                ProductSearchPresenter2.this.page--;
                ProductSearchPresenter2.this.view.stopFooterRefresh();
            }
        });
    }

    private String setPage(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Builds the footer text from the given count of matching products.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1b69f4ae2cbd3f2dbe8aa0bc05184140", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1b69f4ae2cbd3f2dbe8aa0bc05184140") : "有" + i + "件匹配商品";
    }

    @Override
    public DefaultMultiTypeAdapter createAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7dca0cdc1d67f72f3e84b305bab061b3", 4611686018427387904L)) {
            return (DefaultMultiTypeAdapter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7dca0cdc1d67f72f3e84b305bab061b3");
        }
        DefaultMultiTypeAdapter defaultMultiTypeAdapter = new DefaultMultiTypeAdapter();
        // The footer and product rows get separate binders in one adapter, so items can mix
        // ProductItemBean and FooterItem entries.
        defaultMultiTypeAdapter.registerViewType(FooterItem.class, new FooterItemViewBinder());
        ProductSelectAdapter2 productSelectAdapter2 = new ProductSelectAdapter2(this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getMaxCount() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "13746e5c6444507f54b52d675d883e8b", 4611686018427387904L)) {
                    return ((Integer) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "13746e5c6444507f54b52d675d883e8b")).intValue();
                }
                // The limit reported to the adapter is the current size of getProducts().
                return ProductSearchPresenter2.this.getProducts().size();
            }

            @Override
            public boolean isSelected(@NonNull ProductItemBean productItemBean) {
                Object[] objArr2 = {productItemBean};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "29df7603f1bd8b5322fe8393709f772b", 4611686018427387904L)) {
                    return ((Boolean) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "29df7603f1bd8b5322fe8393709f772b")).booleanValue();
                }
                // Selection state is looked up by list membership, so it depends on how
                // ProductItemBean defines equals.
                return ProductSearchPresenter2.this.getProducts().contains(productItemBean);
            }
        };
        // Marks the product rows as checkable so they can be selected.
        productSelectAdapter2.checkable = true;
        defaultMultiTypeAdapter.registerViewType(ProductItemBean.class, productSelectAdapter2);
        return defaultMultiTypeAdapter;
    }

    private boolean hasUpcCode(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cdfc9a627b4c4224d1057b8063a2cea5", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cdfc9a627b4c4224d1057b8063a2cea5")).booleanValue();
        }
        // Null or empty codes never count as duplicates, so products without a UPC code can always
        // be selected.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        for (ProductItemBean productItemBean : getProducts()) {
            // Null entries in getProducts() are skipped rather than compared.
            if (productItemBean != null && str.equals(productItemBean.getUpcCode())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int onSelectChange(@NonNull ProductItemBean productItemBean, boolean z) {
        Object[] objArr = {productItemBean, new Byte(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "788bd47c90a5dd4f8a407df2c08e0cc3", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "788bd47c90a5dd4f8a407df2c08e0cc3")).intValue();
        }
        // The checks apply only when selecting; deselecting always goes straight to the
        // superclass.
        if (z) {
            // Code 3 is returned when a product with the same UPC code is already in
            // getProducts(); the duplicate test runs before the isExist test, which gives code 5.
            if (hasUpcCode(productItemBean.getUpcCode())) {
                return 3;
            }
            if (productItemBean.isExist()) {
                return 5;
            }
        }
        return super.onSelectChange(productItemBean, z);
    }
}
