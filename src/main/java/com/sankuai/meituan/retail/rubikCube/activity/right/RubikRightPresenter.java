/*
 * Loads one page of products for the block's current category and reports the outcome back to the
 * block. The constructor builds a list use case keyed by the block's selection tag. Each load sets
 * the base url from that tag, resets the block, builds params from the block id, category item and
 * paging, and executes with a subscriber tied to the fragment's lifecycle. Results come back
 * through onItemChanged and responses through onItemsChanged. Both are stamped with the category
 * id and page number stored on the subscriber before execution.
 */
package com.sankuai.meituan.retail.rubikCube.activity.right;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikCubeProductListBean;
import com.sankuai.meituan.retail.rubikCube.domain.usecase.RubikCubeProductListUseCase;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.utils.ObjectIdentity;

import java.util.List;

public final class RubikRightPresenter implements RubikRightContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built once in the constructor and reused for every page request.
     */
    public RubikCubeProductListUseCase productUseCase;

    public RubikRightContract.BlockHost view;

    static {
        Paladin.record(1599078549657095770L);
    }

    public RubikRightPresenter(RubikRightContract.BlockHost view2) {
        Object[] objArr = {view2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "34a64b5562877baa980babedd8b6eadd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "34a64b5562877baa980babedd8b6eadd");
            return;
        }
        this.view = view2;
        // The host must already be able to return its selection tag when the presenter is
        // constructed.
        this.productUseCase = new RubikCubeProductListUseCase(view2.getSelectionTag());
    }

    @Override
    public final void onSelectionCountChanged(int pageNum, int pageSize) {
        Object[] objArr = {new Integer(pageNum), new Integer(pageSize)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a7dddc933f61b9b75347d9cd3fcac4cd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a7dddc933f61b9b75347d9cd3fcac4cd");
            return;
        }
        // Repeated before every request, using the same selection tag the use case was built with.
        ObjectIdentity.setBaseUrl(this.view.getSelectionTag());
        // The block is reset before each new page is requested, not after the response arrives.
        this.view.onReset();
        RubikCubeProductListUseCase.ProductListParams params = new RubikCubeProductListUseCase.ProductListParams(this.view.getBlockId(), this.view.getCurrentCategoryItem(), pageNum, pageSize);
        RubikCubeProductListUseCase.ProductListSubscriber subscriber = new RubikCubeProductListUseCase.ProductListSubscriber(this.view.getFragment().getLifecycle()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void handleResult(@NonNull RubikCubeProductListUseCase.ProductListResult result) {
                Object[] objArr = {result};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "93abb701ed23121943956aef5d8b779a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "93abb701ed23121943956aef5d8b779a");
                } else {
                    // tabId and pageNum are the values stored on this subscriber at request time.
                    // For example, page 2 of category 15 reports (list, 15L, 2), even if the
                    // block's current category has changed since.
                    RubikRightPresenter.this.view.onItemChanged(result.productList, Long.valueOf(this.tabId), this.pageNum);
                }
            }

            @Override
            public final void onResponse(@NonNull ResponseWrapper<RetailBaseResponse<List<RubikCubeProductListBean>>> wrapper) {
                // Sends 1 when the wrapper holds a response and 0 when it is null.
                RubikRightPresenter.this.view.onItemsChanged(wrapper.response == null ? 0 : 1, Long.valueOf(this.tabId), this.pageNum);
            }
        };
        // The category id is stored here while the params carry the block id. Both fields are set
        // before execute, so they hold values before any callback reads them.
        subscriber.tabId = this.view.getCurrentCategoryId();
        subscriber.pageNum = pageNum;
        this.productUseCase.execute(params, subscriber);
    }
}
