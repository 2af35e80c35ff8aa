/*
 * Loads the workbench order list page by page through OrderCompensateUseCase and merges each page
 * into the inherited orderData. Each paging request builds a new use case, keyed on the view's
 * context, and a new request. PresenterManager runs them with a callback that reports page success
 * to loadPage and sets loadingState from the page size.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.wme.utils.ObjectIdentity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.workbench2.common.OrderQueries;
import com.sankuai.meituan.retail.workbench2.common.PagedListView;
import com.sankuai.meituan.retail.workbench2.usecase.OrderCompensateUseCase;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.utils.CollectionUtil;

/**
 * 工作台2订单分页列表
 */
public final class OrderListPresenter2 extends BasePagingPresenter<PagedListView> {

    static {
        Paladin.record(2664951216606638549L);
    }

    @Nullable
    @Override
    public final OrderQueries.OrderQuery getQuery() {
        // No query backs this list; pages come only from the compensate use case.
        return null;
    }

    /**
     * This flag is copied into request.history on each page request, so a change takes effect on
     * the next load.
     */
    public boolean normalOnly;

    private void setNormalOnly(boolean normalOnly) {
        this.normalOnly = normalOnly;
    }

    @Override
    public final void onPagingLoadResult(final int pageNum, final PagingLoader.PagingLoadType loadType, boolean retried) {
        final OrderCompensateUseCase useCase = new OrderCompensateUseCase(ObjectIdentity.identityOf(view.getContext()));
        final OrderCompensateUseCase.CompensateRequest request = new OrderCompensateUseCase.CompensateRequest();
        request.history = normalOnly;
        request.pageNum = pageNum;

        PresenterManager.getInstance().attach(useCase,
                request, new ModelCallback<OrderCompensateUseCase.CompensateResult>(this) {
            @Override
            public final void handleResult(@NonNull OrderCompensateUseCase.CompensateResult result) {
                // A result for another page number, or an empty one, marks the page not loaded; only
                // a first-page load clears the list, so earlier pages stay after a load-more.
                if (pageNum != result.pageNum || CollectionUtil.isEmpty(result.orders)) {
                    loadPage(loadType, false);
                    if (pageNum == 1) {
                        orderData.setValue(null);
                    }
                } else {
                    // A load-more appends to the held list and sets the same instance again so
                    // observers are notified. A first page, or a missing held list, replaces the
                    // list instead.
                    if (pageNum != 1 && orderData.getValue() != null) {
                        orderData.getValue().addAll(result.orders);
                        orderData.setValue(orderData.getValue());
                    } else {
                        orderData.setValue(result.orders);
                    }
                    loadPage(loadType, true);
                    // A full page means 20 or more orders. A 20-order page marks more to load,
                    // while a 19-order page ends paging.
                    loadingState.setValue(CollectionUtils2.getSize(result.orders) >= 20);
                }
            }

            @Override
            public final void handleComplete() {
                // Completion reports the page as not loaded to loadPage, as the empty-result
                // branch does.
                loadPage(loadType, false);
            }

        });
    }
}
