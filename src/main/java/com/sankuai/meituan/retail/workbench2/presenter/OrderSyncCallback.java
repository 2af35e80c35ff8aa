/*
 * Tells the order processing presenter that an order sync has ended, and carries the paging load
 * type that started the sync. A result calls loadPage with true, after a no-more-data toast if a
 * refresh sync came back empty. Completion calls loadPage with false. The presenter creates one
 * callback per sync request and passes itself as both the target and the base presenter.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;
import com.sankuai.meituan.retail.workbench2.usecase.OrderSyncUseCase;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.utils.ToastUtils2;

public final class OrderSyncCallback extends ModelCallback<OrderSyncUseCase.OrderSyncState> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderProcessingPresenter presenter;
    /**
     * Fixed at construction, so each callback reports the load type of its own request, even when
     * another load has started since.
     */
    public final PagingLoader.PagingLoadType loadType;

    public OrderSyncCallback(OrderProcessingPresenter orderProcessingPresenter, BasePresenter2 basePresenter2, PagingLoader.PagingLoadType pagingLoadType) {
        super(basePresenter2);
        this.presenter = orderProcessingPresenter;
        this.loadType = pagingLoadType;
    }

    @Override
    public final void handleResult(@NonNull OrderSyncUseCase.OrderSyncState orderSyncState) {
        Object[] objArr = {orderSyncState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8aa5ced2ba20fd9ed1d30be04e94faea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8aa5ced2ba20fd9ed1d30be04e94faea");
            return;
        }
        // The toast appears only for a refresh. An empty load-more sync goes straight to loadPage
        // without it.
        if (!orderSyncState.notEmpty && this.loadType == PagingLoader.PagingLoadType.REFRESH) {
            ToastUtils2.show(R.string.retail_order_no_more_data);
        }
        this.presenter.loadPage(this.loadType, true);
    }

    @Override
    public final void handleComplete() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cd627bb14e671f116d3764cd55e80191", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cd627bb14e671f116d3764cd55e80191");
            return;
        }
        this.presenter.loadPage(this.loadType, false);
    }
}
