/*
 * Keyword presenter that loads pages of recommended products through a RecommendProductsUseCase
 * built from the same bizTag. refresh runs the superclass refresh and then asks for page 1 with 20
 * items. loadPage first sets ObjectIdentity's base URL from the view's network tag, then asks for
 * any page number and size. Each request carries a PageResultCallback built from the view's
 * fragment, position and poi id with the same page number, and goes to state.attach together with
 * the use case.
 */
package com.sankuai.meituan.retail.presenter;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.usecase.RecommendProductsUseCase;
import com.sankuai.wme.utils.ObjectIdentity;

public final class SpuTagLoadPresenter extends AbstractKeywordPresenter {
    static {
        Paladin.record(428446981970708304L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public final RecommendProductsUseCase tagLoadUseCase;

    public SpuTagLoadPresenter(String bizTag) {
        super(bizTag);
        // The use case takes the same bizTag passed to the superclass.
        this.tagLoadUseCase = new RecommendProductsUseCase(bizTag);
    }

    @Override
    public final void refresh() {
        super.refresh();
        view.showLoadingProgressBar();
        // The callback's page number 1 matches the request's page 1 below.
        PageResultCallback callback = new PageResultCallback(view.getFragment(),
                view.getPosition(),
                view.getPoiId(),
                1);
        // refresh always uses page 1 and page size 20, whatever page was loaded before.
        final RecommendProductsUseCase.ProductsPagingRequest request = new RecommendProductsUseCase.ProductsPagingRequest(
                1,
                view.getPoiId(),
                20,
                view.getPosition(),
                callback);
        state.attach(tagLoadUseCase, request);
    }

    @Override
    public final void loadPage(int pageNumber, int pageSize) {
        if (PatchProxy.isSupport(new Object[]{new Integer(pageNumber), new Integer(pageSize)}, this, changeQuickRedirect, false, "c697ff4f6dfc3b6f7218f8bb2bf3efd3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(pageNumber), new Integer(pageSize)}, this, changeQuickRedirect, false, "c697ff4f6dfc3b6f7218f8bb2bf3efd3");
            return;
        }

        // Only loadPage sets the base URL; refresh sends its request without this step.
        ObjectIdentity.setBaseUrl(view.getNetWorkTag());

        view.showLoadingProgressBar();
        // The callback gets the same page number as the request, so each reply is tied to the page
        // that was asked for.
        final PageResultCallback callback = new PageResultCallback(view.getFragment(),
                view.getPosition(),
                view.getPoiId(),
                pageNumber);
        final RecommendProductsUseCase.ProductsPagingRequest request = new RecommendProductsUseCase.ProductsPagingRequest(
                pageNumber,
                view.getPoiId(),
                pageSize,
                view.getPosition(),
                callback);
        state.attach(tagLoadUseCase, request);
    }
}
