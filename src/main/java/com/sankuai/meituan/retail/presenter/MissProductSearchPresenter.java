/*
 * Runs a keyword search whose results are split into already-existing products and recommended new
 * products, and builds one mixed item list for a multi-type RecyclerView adapter. attachView
 * creates the use case and points it at the shared requestParams, handleIntent fills that query's
 * ids from the intent, and searchKeyword sets the keyword and starts the request. The result
 * callback appends headers, products, an optional show-all row and a count footer to the inherited
 * items list. When there are more than three existing products and at least one new product, the
 * surplus goes into matchedProducts, and the show-all row's click listener from createAdapter
 * inserts or removes it.
 */
package com.sankuai.meituan.retail.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.CollectionUtils;
import com.sankuai.meituan.retail.api.response.QuickShelfProductResult;
import com.sankuai.meituan.retail.api.usecase.MissProductSearchUseCase;
import com.sankuai.meituan.retail.bean.MissProductSearchIntentData;
import com.sankuai.meituan.retail.bean.SectionList;
import com.sankuai.meituan.retail.bean.StringBean;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleResponseCallback;
import com.sankuai.meituan.retail.common.widget.TagClickListener;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.FooterItem;
import com.sankuai.meituan.retail.common.widget.recyclerview.FooterItemViewBinder;
import com.sankuai.meituan.retail.domain.bean.ProductItemBean;
import com.sankuai.meituan.retail.presenter.ProductListContract2.ProductView;
import com.sankuai.meituan.retail.quickShelf.domain.bean.QuickShelfProduct;
import com.sankuai.meituan.retail.view.CategoryAdapter2;
import com.sankuai.meituan.retail.view.QuickShelfSelectAdapter;
import com.sankuai.meituan.retail.view.SearchShowAllAdapter;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.ArrayList;
import java.util.List;

public final class MissProductSearchPresenter extends AbstractProductSelectPresenter<QuickShelfProduct> {
    /**
     * Static redirect checked at the top of every method in this class; when PatchProxy.isSupport
     * succeeds, the body is skipped and the call goes to PatchProxy.accessDispatch instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 命中数大于3且有新商品时，展示前3个并提供展开操作
     */
    public static final int PREVIEW_COUNT = 3;
    /**
     * Null until attachView runs, so searchKeyword must not be called before the view is attached.
     */
    public MissProductSearchUseCase useCase;
    /**
     * One query object that useCase.request shares by reference, so ids set in handleIntent and
     * the keyword set in searchKeyword reach the request whichever of attachView and handleIntent
     * runs first.
     */
    public MissProductSearchUseCase.MissProductQuery requestParams;
    /**
     * Existing products beyond the first three, held back while the list is collapsed; cleared at
     * the start of each search and filled only by the result callback.
     */
    public List<ProductItemBean> matchedProducts;

    static {
        Paladin.record(-6493322040938548623L);
    }

    public MissProductSearchPresenter() {
        Object[] obj = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Fields are set here only when no redirect is taken, so requestParams and matchedProducts
        // are non-null before attachView or handleIntent touch them.
        if (!PatchProxy.isSupport(obj, this, changeQuickRedirect2, false, "87df9521664c0b9dc42fa974affd37de", 6917529027641081856L)) {
            this.requestParams = new MissProductSearchUseCase.MissProductQuery();
            this.matchedProducts = new ArrayList();
            return;
        }
        PatchProxy.accessDispatch(obj, this, changeQuickRedirect2, false, "87df9521664c0b9dc42fa974affd37de");
    }

    @Override
    public void attachView(ProductView productSelectView, @Nullable Bundle bundle) {
        Object[] objArr = {productSelectView, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2ae9b04fb72d762c4f8c3015de4b7303", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2ae9b04fb72d762c4f8c3015de4b7303");
            return;
        }
        super.attachView(productSelectView, bundle);
        // The base attach runs before the use case is created, and the use case is then handed
        // requestParams itself rather than a copy.
        this.useCase = new MissProductSearchUseCase(productSelectView.getNetWorkTag());
        this.useCase.request = this.requestParams;
    }

    @Override
    public void handleIntent(Intent intent) {
        Object[] objArr = {intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "94a4a534211a8c438481f1d5b97d612d", 4611686018427387904L)) {
            // A null intent returns early and skips the base handling as well.
            if (intent == null) {
                return;
            }
            // If the extra is absent, the query keeps whatever ids it already had, and the base
            // handling still runs.
            MissProductSearchIntentData missProductSearchIntentData = (MissProductSearchIntentData) intent.getParcelableExtra("key_miss_search_params");
            if (missProductSearchIntentData != null) {
                this.requestParams.spuId = missProductSearchIntentData.spuId;
                this.requestParams.awardTypeCode = missProductSearchIntentData.awardTypeCode;
                this.requestParams.awardCode = missProductSearchIntentData.awardCode;
            }
            // Ids are copied before delegating, so they are already on the query when the base
            // class handles the same intent.
            super.handleIntent(intent);
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "94a4a534211a8c438481f1d5b97d612d");
    }

    @Override
    public void searchKeyword(String str, int i) {
        Object[] objArr = {str, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "62aa63b5c16ff2fd9929583b8100465c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "62aa63b5c16ff2fd9929583b8100465c");
            return;
        }
        // The keyword goes into the same query object the use case sends.
        this.requestParams.keyWord = str;
        this.view.toggleLoading(true);
        // Hidden matches from the previous search are dropped so the show-all toggle cannot
        // reinsert stale products.
        if (!this.matchedProducts.isEmpty()) {
            this.matchedProducts.clear();
        }
        this.useCase.execute(new LifecycleResponseCallback<MissProductSearchUseCase.MissProductResult, BaseResponse<QuickShelfProductResult>>(this.view.getLifecycleOwner()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void handleResult(@NonNull MissProductSearchUseCase.MissProductResult missProductResult) {
                Object[] objArr2 = {missProductResult};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "72f89a446a44d2bb7fdb896e57dbb1d8", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "72f89a446a44d2bb7fdb896e57dbb1d8");
                    return;
                }
                // With neither existing nor new products, the not-found view is shown and items is
                // left untouched.
                if (CollectionUtils.isEmpty(missProductResult.products) && CollectionUtils.isEmpty(missProductResult.recommendedProducts)) {
                    MissProductSearchPresenter.this.view.showNotFoundView();
                    MissProductSearchPresenter.this.view.toggleLoading(false);
                    return;
                }
                // z records whether any new products came back; it decides both whether existing
                // products are collapsed and whether the second section is added.
                boolean z = !CollectionUtils.isEmpty(missProductResult.recommendedProducts);
                // size counts existing products before any are hidden, so the footer and the
                // show-all label report the full total.
                int size = 0;
                if (!CollectionUtils.isEmpty(missProductResult.products)) {
                    MissProductSearchPresenter.this.items.add(new StringBean("已有商品"));
                    size = missProductResult.products.size();
                    // Only the first three existing products stay visible; the rest can be expanded
                    if (size > 3 && z) {
                        // Example: 5 existing and 2 new products. subList(3, 5) views the last
                        // two, which are copied into matchedProducts; clearing that view then
                        // removes them from products, leaving three. Items become header, p0, p1,
                        // p2, a show-all row labelled with 5, a new-products header, two new
                        // products, and a footer counting 7. The copy must come before the clear
                        // because the sublist is a view over products.
                        List<QuickShelfProduct> subList = missProductResult.products.subList(3, size);
                        MissProductSearchPresenter.this.matchedProducts.addAll(subList);
                        subList.clear();
                        MissProductSearchPresenter.this.items.addAll(missProductResult.products);
                        // The show-all row lands at index 4, right after the header and the three
                        // visible products, which is where the click listener reinserts the hidden
                        // ones.
                        MissProductSearchPresenter.this.items.add(new SectionList(MissProductSearchPresenter.this.formatShowAllLabel(size), "收起"));
                    } else {
                        // With three or fewer existing products, or with no new products, every
                        // existing product is shown and no toggle row is added.
                        MissProductSearchPresenter.this.items.addAll(missProductResult.products);
                    }
                }
                if (z) {
                    int size3 = size + missProductResult.recommendedProducts.size();
                    MissProductSearchPresenter.this.items.add(new StringBean("新商品"));
                    MissProductSearchPresenter.this.items.addAll(missProductResult.recommendedProducts);
                    size = size3;
                }
                // The footer always comes last, after the new-products section if there is one.
                MissProductSearchPresenter.this.items.add(new FooterItem(MissProductSearchPresenter.this.formatMatchCountLabel(size)));
                MissProductSearchPresenter.this.view.showListView();
                // The whole items list is pushed to the view in one call, and only then is loading
                // hidden.
                MissProductSearchPresenter.this.getView().setItems(MissProductSearchPresenter.this.items);
                MissProductSearchPresenter.this.view.toggleLoading(false);
            }

            @Override
            public void onResponse(@NonNull ResponseWrapper responseWrapper) {
                Object[] objArr2 = {responseWrapper};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "b279a3bfb7d45e3ece02ffa529abba09", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "b279a3bfb7d45e3ece02ffa529abba09");
                    return;
                }
                // On this path loading is cleared first, then the error view replaces the list.
                MissProductSearchPresenter.this.view.toggleLoading(false);
                MissProductSearchPresenter.this.view.showSearchErrorView();
            }
        });
    }

    @Override
    public DefaultMultiTypeAdapter createAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ad9fe9c8b09eda5598a65ab3a64d0a33", 4611686018427387904L)) {
            return (DefaultMultiTypeAdapter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ad9fe9c8b09eda5598a65ab3a64d0a33");
        }
        // Each class that can appear in items maps to one binder: footer, product, section-header
        // string and show-all row.
        DefaultMultiTypeAdapter defaultMultiTypeAdapter = new DefaultMultiTypeAdapter();
        defaultMultiTypeAdapter.registerViewType(FooterItem.class, new FooterItemViewBinder());
        // The select adapter receives this presenter both through its constructor and through its
        // presenter field.
        QuickShelfSelectAdapter quickShelfSelectAdapter = new QuickShelfSelectAdapter(this);
        quickShelfSelectAdapter.presenter = this;
        defaultMultiTypeAdapter.registerViewType(QuickShelfProduct.class, quickShelfSelectAdapter);
        defaultMultiTypeAdapter.registerViewType(StringBean.class, new CategoryAdapter2());
        SearchShowAllAdapter searchShowAllAdapter = new SearchShowAllAdapter();
        searchShowAllAdapter.setClickListener(new TagClickListener<SectionList>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTagClick(View view, @Nullable SectionList sectionList) {
                Object[] objArr2 = {view, sectionList};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "8d7da431303562b01271a3406eed0e7f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "8d7da431303562b01271a3406eed0e7f");
                } else if (sectionList == null) {
                } else {
                    // Toggle the hidden matches in or out after the first three products
                    if (sectionList.selected) {
                        // When the row is selected, the hidden products are removed from items by
                        // equality, collapsing the section back to three.
                        MissProductSearchPresenter.this.items.removeAll(MissProductSearchPresenter.this.matchedProducts);
                        sectionList.selected = false;
                    } else {
                        // Index 4 relies on items starting with the existing-products header and
                        // three visible products, as built in handleResult, so the hidden products
                        // go right after them and push the show-all row down.
                        MissProductSearchPresenter.this.items.addAll(4, MissProductSearchPresenter.this.matchedProducts);
                        sectionList.selected = true;
                    }
                    // The full list is resent after each toggle.
                    MissProductSearchPresenter.this.getView().setItems(MissProductSearchPresenter.this.items);
                }
            }
        });
        defaultMultiTypeAdapter.registerViewType(SectionList.class, searchShowAllAdapter);
        return defaultMultiTypeAdapter;
    }

    @Override
    public int getItemViewType(@NonNull QuickShelfProduct quickShelfProduct, boolean z) {
        Object[] objArr = {quickShelfProduct, Byte.valueOf(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d208d2d18b2334b8adacf08fc2b01488", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d208d2d18b2334b8adacf08fc2b01488")).intValue();
        }
        // Type 5 is returned only when the flag is true and the product reports that it already
        // exists; every other case falls through to the base mapping.
        if (z && quickShelfProduct.isExist()) {
            return 5;
        }
        return super.getItemViewType(quickShelfProduct, z);
    }

    private String formatMatchCountLabel(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1df9cb619ed9c8ad9a08ae435b973d62", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1df9cb619ed9c8ad9a08ae435b973d62");
        }
        // For a total of 7 this returns 有7件匹配商品, which is shown in the footer.
        return "有" + i + "件匹配商品";
    }

    private String formatShowAllLabel(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5fbdd4092dcec87e50324a671b863091", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5fbdd4092dcec87e50324a671b863091");
        }
        // For a total of 5 this returns 展示全部结果（5）, which is used only as the show-all row's label.
        return "展示全部结果（" + i + "）";
    }
}
