/*
 * Loads a paged product list for a keyword and a set of category ids, and feeds the accumulated
 * rows to a ListView2. loadData resets pageIndex to 1 and loadMore keeps it. Both go through
 * loadPage, which installs a fresh result callback on the one ProductAuditUseCase and hands that
 * use case to PresenterManager with the current page, a page size of 20 and the ids as JSON. The
 * callback appends each page to items, which persists across calls, and advances pageIndex after
 * each handled result. Each method first asks PatchProxy whether a redirect is installed and, if
 * so, dispatches there instead of running its body.
 */
package com.sankuai.meituan.retail.presenter;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.callback.ErrorCodeCallback;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.contract.PageListContract;
import com.sankuai.meituan.retail.domain.bean.DefaultBean;
import com.sankuai.meituan.retail.domain.bean.PlaceholderBean;
import com.sankuai.meituan.retail.domain.usecase.ProductAuditUseCase;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ObjectIdentity;

import java.util.ArrayList;
import java.util.List;

public final class ProductListPresenter extends BasePresenter2<PageListContract.ListView2> implements PageListContract.ListPresenter {
    public static final int FIRST_PAGE = 1;
    public static final int PAGE_SIZE = 20;
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<Integer> categoryIds;
    public String keyword;
    /**
     * Rows handed to the view: an optional DefaultBean header, then products from every loaded
     * page in order, then a PlaceholderBean after a short or empty page.
     */
    public List<Object> items;
    /**
     * Next page to request; it starts at 1, is reset by loadData and is incremented after each
     * handled result.
     */
    public int pageIndex;
    public ProductAuditUseCase searchUseCase;

    static {
        Paladin.record(-761018745425534737L);
    }

    public ProductListPresenter(String str, List<Integer> list) {
        if (PatchProxy.isSupport(new Object[]{str, list}, this, changeQuickRedirect, false, "b7ab26ce39ca2bd2bdb913ba364fae03", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{str, list}, this, changeQuickRedirect, false, "b7ab26ce39ca2bd2bdb913ba364fae03");
            return;
        }
        this.pageIndex = 1;
        this.items = new ArrayList();
        this.keyword = str;
        this.categoryIds = list;
        // The use case is built once from the keyword and reused for every page; only its
        // errorCallback is replaced per request.
        this.searchUseCase = new ProductAuditUseCase(str);
    }

    /**
     * Does nothing when no view is attached or the id list is empty, so no request is made and
     * pageIndex stays as it was.
     */
    private void loadPage(List<Integer> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "f8e22c6a207295508a0f33c556b6fbc4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "f8e22c6a207295508a0f33c556b6fbc4");
        } else if (this.view == null || CollectionUtil.isEmpty(list)) {
        } else {
            ObjectIdentity.setBaseUrl(this.keyword);
            // A new callback is made for each request and tied to the view's lifecycle; on error
            // it passes the code to showPage and leaves pageIndex and items untouched.
            this.searchUseCase.errorCallback = new ErrorCodeCallback(this.view.getLifecycle()) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onError(int i) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "c9512e271304bd6178cd25f9cf55ae94", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "c9512e271304bd6178cd25f9cf55ae94");
                    } else if (ProductListPresenter.this.view != null) {
                        ProductListPresenter.this.view.showPage(i);
                    }
                }

                @Override
                public final void handleResult(@NonNull Object obj) {
                    ProductAuditUseCase.ProductAuditResult productAuditResult = (ProductAuditUseCase.ProductAuditResult) obj;
                    if (!PatchProxy.isSupport(new Object[]{productAuditResult}, this, changeQuickRedirect, false, "0aabc12383182320b26e004cbed02656", 4611686018427387904L)) {
                        if (ProductListPresenter.this.view != null) {
                            // On page 1 the list is rebuilt starting from a DefaultBean header,
                            // unless both items and the result are empty. Example: after loadData
                            // with 5 old rows, items is cleared to [header] before the new page is
                            // appended.
                            if (ProductListPresenter.this.pageIndex == 1 && (CollectionUtil.isEmpty(ProductListPresenter.this.items) && !CollectionUtil.isEmpty(productAuditResult.spuList) || !CollectionUtil.isEmpty(ProductListPresenter.this.items))) {
                                ProductListPresenter.this.items.clear();
                                ProductListPresenter.this.items.add(new DefaultBean());
                            }
                            ProductListPresenter.this.items.addAll(productAuditResult.spuList);
                            // A page that is empty or whose size is not a multiple of 20 is taken
                            // as the last one, so a PlaceholderBean ends the list and showList
                            // gets false. Example: 20 rows give true; 7 rows give a placeholder
                            // and false.
                            if (CollectionUtil.isEmpty(productAuditResult.spuList) || productAuditResult.spuList.size() % 20 != 0) {
                                ProductListPresenter.this.items.add(new PlaceholderBean());
                                ProductListPresenter.this.view.showList(ProductListPresenter.this.items, false);
                            } else {
                                ProductListPresenter.this.view.showList(ProductListPresenter.this.items, true);
                            }
                        }
                        // Advanced even when the view has gone, so the next loadMore asks for the
                        // following page.
                        ProductListPresenter.this.pageIndex++;
                    } else {
                        PatchProxy.accessDispatch(new Object[]{productAuditResult}, this, changeQuickRedirect, false, "0aabc12383182320b26e004cbed02656");
                    }
                }
            };
            // Requests page pageIndex with 20 rows per page and the category ids serialised to
            // JSON.
            PresenterManager.getInstance().attach(this.searchUseCase, new ProductAuditUseCase.AuditParams(this.pageIndex, 20, JsonUtils2.toJson10(list)));
        }
    }

    @Override
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8f0b567b0a69a958b744317a4bfbeb00", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8f0b567b0a69a958b744317a4bfbeb00");
            return;
        }
        // Resetting to 1 makes the result handler clear the old rows before appending the new
        // page.
        this.pageIndex = 1;
        loadPage(this.categoryIds);
    }

    @Override
    public final void loadMore() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4af45ff2546ea8819f61c4dddd1752ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4af45ff2546ea8819f61c4dddd1752ea");
        } else {
            loadPage(this.categoryIds);
        }
    }
}
