/*
 * Runs a paged keyword search for products and shows the hits in a multi-type list that ends with
 * a footer row giving the number of matches. attachView builds one request object and a
 * ProductListUseCase bound to the view's network tag. searchKeyword changes that same request's
 * page and keyword, then executes the use case with a lifecycle-bound callback. The callback
 * appends each page to the inherited items list, keeps a single FooterItem at its end, and drives
 * the view's loading, not-found, error and footer-refresh states. Row view types come from
 * getProductViewType, and createAdapter registers the footer and product binders.
 */
package com.sankuai.meituan.retail.presenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.NetworkPresenter;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleResponseCallback;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.FooterItem;
import com.sankuai.meituan.retail.common.widget.recyclerview.FooterItemViewBinder;
import com.sankuai.meituan.retail.domain.bean.ProductItemBean;
import com.sankuai.meituan.retail.magiccube.data.MagicCubeCategoryRepository;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeProduct;
import com.sankuai.meituan.retail.magiccube.domain.usecase.ProductListUseCase;
import com.sankuai.meituan.retail.view.MagicCubeSelectAdapter;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.text.TextResources;

/**
 * 搜索结果列表的presenter。
 */
public final class ProductSearchPresenter extends AbstractProductSelectPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The same object is assigned as searchUseCase.request, so changes made in searchKeyword reach
     * the next execute.
     */
    public ProductListUseCase.ProductListRequest searchParams;
    public ProductListUseCase searchUseCase;

    static {
        Paladin.record(8361666375543769535L);
    }

    @Override
    public final void attachView(ProductListContract2.ProductView productView, @Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{productView, bundle}, this, changeQuickRedirect, false, "a217996507d912c314a52d8c5795f6ca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{productView, bundle}, this, changeQuickRedirect, false, "a217996507d912c314a52d8c5795f6ca");
            return;
        }
        // Runs before view is read and cast below.
        super.attachView(productView, bundle);
        // The page size of 20 here matches the threshold the result handler uses to detect the
        // last page.
        searchParams = new ProductListUseCase.ProductListRequest(0L, "", 0, 20);
        searchUseCase = new ProductListUseCase(((ProductListContract2.ProductView) view).getNetWorkTag());
        searchUseCase.request = searchParams;
    }

    /**
     * Sets page number i and the keyword on the shared request, shows loading, and runs the
     * search; the caller supplies the page, and this method does not compute it.
     */
    @Override
    public final void searchKeyword(String str, int i) {
        if (PatchProxy.isSupport(new Object[]{str, new Integer(i)}, this, changeQuickRedirect, false, "540f94b58817c170025f22879a87c4d5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{str, new Integer(i)}, this, changeQuickRedirect, false, "540f94b58817c170025f22879a87c4d5");
            return;
        }
        searchParams.pageNum = i;
        this.searchParams.keyword = str;
        ((ProductListContract2.ProductView) view).toggleLoading(true);
        // Tied to the view's lifecycle owner; every branch of handleResult ends by hiding the
        // loading indicator.
        LifecycleResponseCallback callback = new LifecycleResponseCallback(((ProductListContract2.ProductView) view).getLifecycleOwner()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void handleResult(@NonNull Object obj) {
                ProductListUseCase.ProductListResult productListResult = (ProductListUseCase.ProductListResult) obj;
                if (!PatchProxy.isSupport(new Object[]{productListResult}, this, changeQuickRedirect, false, "63005155751db8ff8b3fb1230dde5916", 4611686018427387904L)) {
                    // A null productList or an empty data list falls to the later branches: the
                    // not-found view when nothing is listed yet, otherwise load-more is stopped
                    // and switched off.
                    if (productListResult.productList != null && !CollectionUtil.isEmpty(productListResult.productList.getDataList())) {
                        // The first page of hits goes into an empty list as its rows plus a footer
                        // counting only this page's rows.
                        if (ProductSearchPresenter.this.items.isEmpty()) {
                            ProductSearchPresenter.this.items.addAll(productListResult.productList.getDataList());
                            ProductSearchPresenter.this.items.add(new FooterItem(ProductSearchPresenter.formatMatchSizeInfo(ProductSearchPresenter.this, productListResult.productList.getDataList().size())));
                        } else {
                            // For later pages the last entry is taken off first so new rows go
                            // before it, then the footer text is recounted from items.size()
                            // without the footer. Example: 20 rows plus footer, then 20 more
                            // arrive; remove leaves 20, addAll gives 40, the footer says 40 and is
                            // re-added, giving 41 entries.
                            Object footerItem = ProductSearchPresenter.this.items.remove(ProductSearchPresenter.this.items.size() - 1);
                            ProductSearchPresenter.this.items.addAll(productListResult.productList.getDataList());
                            if (footerItem instanceof FooterItem) {
                                ((FooterItem) footerItem).text = ProductSearchPresenter.formatMatchSizeInfo(ProductSearchPresenter.this, ProductSearchPresenter.this.items.size());
                            } else {
                                // If the removed last entry was not a FooterItem, it is dropped
                                // and a new footer takes its place.
                                footerItem = new FooterItem(ProductSearchPresenter.formatMatchSizeInfo(ProductSearchPresenter.this, ProductSearchPresenter.this.items.size()));
                            }
                            ProductSearchPresenter.this.items.add(footerItem);
                        }
                        ((ProductListContract2.ProductView) ProductSearchPresenter.this.view).showListView();
                        ProductSearchPresenter.this.getAdapter().setItems(ProductSearchPresenter.this.items);
                        ((ProductListContract2.ProductView) ProductSearchPresenter.this.view).stopFooterRefresh();
                        // Fewer than 20 rows in this page means no further pages, so load-more is
                        // switched off.
                        if (productListResult.productList.getDataList().size() < 20) {
                            ((ProductListContract2.ProductView) ProductSearchPresenter.this.view).disableFooterRefresh();
                        }
                    } else if (ProductSearchPresenter.this.items.isEmpty()) {
                        ((ProductListContract2.ProductView) ProductSearchPresenter.this.view).showNotFoundView();
                    } else {
                        ((ProductListContract2.ProductView) ProductSearchPresenter.this.view).stopFooterRefresh();
                        ((ProductListContract2.ProductView) ProductSearchPresenter.this.view).disableFooterRefresh();
                    }
                    ((ProductListContract2.ProductView) ProductSearchPresenter.this.view).toggleLoading(false);
                } else {
                    PatchProxy.accessDispatch(new Object[]{productListResult}, this, changeQuickRedirect, false, "63005155751db8ff8b3fb1230dde5916");
                }
            }

            // Hides loading; with nothing listed it shows the search error view, otherwise it
            // rolls the inherited page counter back by one and stops the footer refresh, keeping
            // the rows already shown.
            @Override
            public final void onResponse(@NonNull ResponseWrapper responseWrapper) {
                Object[] objArr = {responseWrapper};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b6cc3843420be8faaea2ebb03842d8bd", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b6cc3843420be8faaea2ebb03842d8bd");
                    return;
                }
                ((ProductListContract2.ProductView) ProductSearchPresenter.this.view).toggleLoading(false);
                if (ProductSearchPresenter.this.items.isEmpty()) {
                    ((ProductListContract2.ProductView) ProductSearchPresenter.this.view).showSearchErrorView();
                } else {
                    ProductSearchPresenter.this.page = ProductSearchPresenter.this.page - 1;
                    ((ProductListContract2.ProductView) ProductSearchPresenter.this.view).stopFooterRefresh();
                }
            }
        };
        // 用use case当前的请求参数发起搜索
        ProductListUseCase useCase = this.searchUseCase;
        // The execute call first goes through NetworkPresenter's redirect check with the use case
        // as receiver; otherwise it sends useCase.request, which is searchParams, together with
        // this callback.
        Object[] callbackArgs = {callback};
        ChangeQuickRedirect useCaseRedirect = NetworkPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(callbackArgs, useCase, useCaseRedirect, false, "eb95e222138adc3ab8b46de685a39a6e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(callbackArgs, useCase, useCaseRedirect, false, "eb95e222138adc3ab8b46de685a39a6e");
        } else {
            useCase.execute(useCase.request, (BasePresenter3.PresenterCallback) callback);
        }
    }

    /**
     * Static, with the presenter passed in as the PatchProxy receiver; it formats the match-count
     * string resource with i.
     */
    public static String formatMatchSizeInfo(ProductSearchPresenter productSearchPresenter, int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, productSearchPresenter, changeQuickRedirect2, false, "95bd133fddd93eedd6df486958f6262a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, productSearchPresenter, changeQuickRedirect2, false, "95bd133fddd93eedd6df486958f6262a");
        }
        return TextResources.getFormattedString(R.string.retail_product_search_match_size_info, Integer.valueOf(i));
    }

    /**
     * Casts to MagicCubeProduct, so any other ProductItemBean subtype throws ClassCastException.
     */
    @Override
    public final int getItemViewType(@NonNull ProductItemBean productItemBean, boolean z) {
        return getProductViewType((MagicCubeProduct) productItemBean, z);
    }

    /**
     * Gives the same result as getItemViewType, so a selection change recomputes the row's type
     * with the new flag z.
     */
    @Override
    public final int onSelectChange(@NonNull ProductItemBean obj, boolean z) {
        return getProductViewType((MagicCubeProduct) obj, z);
    }

    /**
     * Reads the page size from MagicCubeCategoryRepository's singleton rather than from
     * searchParams.
     */
    @Override
    public final int getPageSize() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f3bfaf654970a9b2daf0cef0cf5fd779", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f3bfaf654970a9b2daf0cef0cf5fd779")).intValue();
        }
        return MagicCubeCategoryRepository.getInstance().pageSize;
    }

    /**
     * Returns type 5 only when z is true and the product exists; every other case uses the
     * superclass type. Example: with z false, an existing product still gets the superclass type.
     */
    private int getProductViewType(@NonNull MagicCubeProduct magicCubeProduct, boolean z) {
        if (PatchProxy.isSupport(new Object[]{magicCubeProduct, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "cb846da0f356d3f616ef74054bbb77a1", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{magicCubeProduct, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "cb846da0f356d3f616ef74054bbb77a1")).intValue();
        } else if (z && magicCubeProduct.isExist()) {
            return 5;
        } else {
            return super.getItemViewType(magicCubeProduct, z);
        }
    }

    /**
     * Formats the same match-count string as formatMatchSizeInfo, but on this instance.
     */
    private String setPage(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "95bd133fddd93eedd6df486958f6262a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "95bd133fddd93eedd6df486958f6262a");
        }
        return TextResources.getFormattedString(R.string.retail_product_search_match_size_info, Integer.valueOf(i));
    }

    /**
     * Footer rows are bound by FooterItemViewBinder, and MagicCubeProduct rows by a
     * MagicCubeSelectAdapter that is set to search mode and holds this presenter.
     */
    @Override
    public final DefaultMultiTypeAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "344987116cf32fc764938f219d8a4204", 4611686018427387904L)) {
            return (DefaultMultiTypeAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "344987116cf32fc764938f219d8a4204");
        }
        DefaultMultiTypeAdapter defaultMultiTypeAdapter = new DefaultMultiTypeAdapter();
        defaultMultiTypeAdapter.registerViewType(FooterItem.class, new FooterItemViewBinder());
        MagicCubeSelectAdapter magicCubeSelectAdapter = new MagicCubeSelectAdapter(this);
        magicCubeSelectAdapter.presenter = this;
        magicCubeSelectAdapter.searchMode = true;
        defaultMultiTypeAdapter.registerViewType(MagicCubeProduct.class, magicCubeSelectAdapter);
        return defaultMultiTypeAdapter;
    }
}
