/*
 * Runs a paged product keyword search for a selection list and shows the results in a multi-type
 * adapter that holds both products and one trailing count footer. The view must be attached first,
 * because that step builds the shared search parameters and the use case that searchKeyword later
 * mutates and runs. Each search response either adds its page to the inherited items list and
 * updates the footer, or switches the view to a not-found or error state. Selection view types
 * come from the product's status before falling back to the superclass.
 */
package com.sankuai.meituan.retail.presenter;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleResponseCallback;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.FooterItem;
import com.sankuai.meituan.retail.common.widget.recyclerview.FooterItemViewBinder;
import com.sankuai.meituan.retail.domain.bean.ProductItemBean;
import com.sankuai.meituan.retail.rubikCube.data.RubikDataStore;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikCubeProduct;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikCubeProductListBean;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.retail.rubikCube.domain.usecase.RubikCubeSearchUseCase;
import com.sankuai.meituan.retail.view.CubeProductSelectAdapter;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.text.TextResources;

public final class ProductSearchPresenter3 extends AbstractProductSelectPresenter<ProductItemBean> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public RubikCubeSearchUseCase searchUseCase;
    public RubikCubeSearchUseCase.SearchParams searchRequest;

    static {
        Paladin.record(7301440544806359516L);
    }

    @Override
    public final int onSelectChange(@NonNull ProductItemBean item, boolean selected) {
        // Casts to Object so the call goes to the overload below rather than recursing into this
        // method.
        return this.onSelectChange((Object) item, selected);
    }

    public final int onSelectChange(@NonNull Object item, boolean selected) {
        // The cast requires every item to be a RubikCubeProduct; any other ProductItemBean throws
        // ClassCastException here.
        RubikCubeProduct cubeProduct = (RubikCubeProduct) item;
        return getViewType(cubeProduct, selected);
    }

    @Override
    public final void attachView(ProductListContract2.ProductView view, Bundle savedInstanceState) {
        this.setupView(view, savedInstanceState);
    }

    public final void setupView(ProductListContract2.ProductView productView, Bundle savedInstanceState) {
        // When PatchProxy reports support for this method, the call is dispatched through it and
        // the body below is skipped; the same guard opens each method in this class.
        if (PatchProxy.isSupport(new Object[]{productView, savedInstanceState}, this, changeQuickRedirect, false, "c6991e6a07f1f677d744de3cdf3bfe7e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{productView, savedInstanceState}, this, changeQuickRedirect, false, "c6991e6a07f1f677d744de3cdf3bfe7e");
            return;
        }
        // The superclass attach runs before the lines below read this.view.
        super.attachView(productView, savedInstanceState);
        this.searchRequest = new RubikCubeSearchUseCase.SearchParams("", 0, 20, productView.getTabId());
        this.searchUseCase = new RubikCubeSearchUseCase(this.view.getNetWorkTag());
        // The use case holds the same SearchParams object as searchRequest, so the page and
        // keyword that searchKeyword sets on that object are the ones the next execute uses.
        this.searchUseCase.request = this.searchRequest;
    }

    @Override
    public final void searchKeyword(String keyword, int pageIndex) {
        if (PatchProxy.isSupport(new Object[]{keyword, pageIndex}, this, changeQuickRedirect, false, "b4e7a7b082c1db19e6a24712d7571c21", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{keyword, pageIndex}, this, changeQuickRedirect, false, "b4e7a7b082c1db19e6a24712d7571c21");
            return;
        }
        // Mutates the shared request in place, so searchKeyword must not run before attachView has
        // created it.
        this.searchRequest.pageNum = pageIndex;
        this.searchRequest.searchWord = keyword;
        this.view.toggleLoading(true);
        LifecycleResponseCallback<RubikCubeSearchUseCase.SearchResult, BaseResponse<RubikCubeProductListBean>> callback = new LifecycleResponseCallback<RubikCubeSearchUseCase.SearchResult, BaseResponse<RubikCubeProductListBean>>(this.view.getLifecycleOwner()) {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void handleResult(@NonNull RubikCubeSearchUseCase.SearchResult result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "d2fedc5b8d92d0e9a101b7e092bd86a8", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "d2fedc5b8d92d0e9a101b7e092bd86a8");
                    return;
                }
                // A null product list and an empty page are handled the same way, by the branches
                // after this block.
                if (result.productList != null && !CollectionUtil.isEmpty(result.productList.getList())) {
                    if (items.isEmpty()) {
                        items.addAll(result.productList.getList());
                        // On the first page the footer shows that page's size, for example 20 for
                        // 20 results.
                        FooterItem footer = new FooterItem(setPage(result.productList.getList().size()));
                        items.add(footer);
                    } else {
                        // The last item is the footer with the match count; it is moved behind the new page.
                        Object pop = items.remove(items.size() - 1);
                        // After the footer is removed, items holds only products, so items.size()
                        // below is the running match total. Example: 20 products plus the footer,
                        // then a page of 15, gives a footer reading 35 and 36 entries in all.
                        items.addAll(result.productList.getList());
                        if (pop instanceof FooterItem) {
                            ((FooterItem) pop).text = setPage(items.size());
                        } else {
                            pop = new FooterItem(setPage(items.size()));
                        }
                        items.add(pop);
                    }
                    view.showListView();
                    getAdapter().setItems(items);
                    view.stopFooterRefresh();
                    // A page shorter than the fixed count of 20 is treated as the last one, and
                    // loading more from the footer is turned off.
                    if (result.productList.getList().size() < 20) {
                        view.disableFooterRefresh();
                    }
                } else if (items.isEmpty()) {
                    view.showNotFoundView();
                } else {
                    view.stopFooterRefresh();
                    view.disableFooterRefresh();
                }
                // Loading is hidden on every result path, including empty ones.
                view.toggleLoading(false);
            }

            @Override
            public final void onResponse(@NonNull ResponseWrapper response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "957c233e066aa6c0b39d9f8998f8cdf7", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "957c233e066aa6c0b39d9f8998f8cdf7");
                    return;
                }
                // With no items yet, the error view replaces the list; otherwise the shown list is
                // kept, the inherited page counter is stepped back by one, and the footer refresh
                // is stopped.
                view.toggleLoading(false);
                if (items.isEmpty()) {
                    view.showSearchErrorView();
                } else {
                    ProductSearchPresenter3.this.page--;
                    view.stopFooterRefresh();
                }
            }
        };
        this.searchUseCase.execute(callback);
    }

    private String setPage(int size) {
        if (PatchProxy.isSupport(new Object[]{size}, this, changeQuickRedirect, false, "6eb0c78c8246f207f1964b17a10ae409", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{size}, this, changeQuickRedirect, false, "6eb0c78c8246f207f1964b17a10ae409");
        }
        // Formats the match-count resource string with the given count, for the footer text.
        return TextResources.getFormattedString(R.string.retail_product_search_match_size_info, size);
    }

    @Override
    public final int getPageSize() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "18d326b014a5d2df254200da1f71ce0b", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "18d326b014a5d2df254200da1f71ce0b");
        }
        // The page size comes from the RubikDataStore singleton, not from the 20 used in the
        // search request and in the last-page check.
        return RubikDataStore.getInstance().pageSize;
    }

    private int getViewType(@NonNull RubikCubeProduct cubeProduct, boolean selected) {
        if (PatchProxy.isSupport(new Object[]{cubeProduct, new Byte((byte) (selected ? 1 : 0))}, this, changeQuickRedirect, false, "d0412d10e3e2b94d2afd68fd6144cb2b", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{cubeProduct, new Byte((byte) (selected ? 1 : 0))}, this, changeQuickRedirect, false, "d0412d10e3e2b94d2afd68fd6144cb2b");
        }
        // Only a selected product whose cube status is 4 gets view type 5. An unselected product,
        // or one with any other status, gets the superclass result.
        if (selected && cubeProduct.getCubeProductStatus() == 4) {
            return 5;
        }
        return super.onSelectChange(cubeProduct, selected);
    }

    @Override
    public final DefaultMultiTypeAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8e06357084baacc9a71ee5d3696d19ad", 4611686018427387904L)) {
            return (DefaultMultiTypeAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8e06357084baacc9a71ee5d3696d19ad");
        }
        DefaultMultiTypeAdapter adapter = new DefaultMultiTypeAdapter();
        // The list mixes products with one FooterItem, so both classes need a registered binder or
        // the adapter cannot bind the footer.
        adapter.registerViewType(FooterItem.class, new FooterItemViewBinder());
        final CubeProductSelectAdapter cubeProductSelectAdapter = new CubeProductSelectAdapter(this);
        // The item adapter gets this presenter both through its constructor and through the field,
        // and is marked selectable, so the rows can report selection changes back to
        // onSelectChange.
        cubeProductSelectAdapter.presenter = this;
        cubeProductSelectAdapter.selectable = true;
        adapter.registerViewType(RubikCubeProduct.class, cubeProductSelectAdapter);
        return adapter;
    }
}
