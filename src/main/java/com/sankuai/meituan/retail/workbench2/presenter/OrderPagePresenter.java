/*
 * Loads the refund log page by page for a paged list view. There is no local query; each page
 * number is sent as a RefundLogRequest to RefundLogUseCase. The callback merges the returned
 * orders into orderData, reports the page to loadPage and sets loadingState from the result's
 * hasNextPage.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;
import com.sankuai.meituan.retail.workbench2.common.OrderQueries;
import com.sankuai.meituan.retail.workbench2.common.PagedListView;
import com.sankuai.meituan.retail.workbench2.usecase.RefundLogUseCase;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.utils.CollectionUtil;

public final class OrderPagePresenter extends BasePagingPresenter<PagedListView> {

    static {
        Paladin.record(1197701297176183186L);
    }

    @Nullable
    @Override
    public final OrderQueries.OrderQuery getQuery() {
        return null;
    }

    @Override
    public final void onPagingLoadResult(final int pageNum, final PagingLoader.PagingLoadType loadType, final boolean orderStatusFilterFlag) {
        RefundLogUseCase useCase = new RefundLogUseCase(ObjectIdentity.identityOf(view.getContext()));
        RefundLogUseCase.RefundLogRequest refundLogRequest = new RefundLogUseCase.RefundLogRequest();
        refundLogRequest.pageNum = pageNum;

        PresenterManager.getInstance().attach(useCase, refundLogRequest, new ModelCallback(this) {
            @Override
            public final void handleResult(@NonNull Object baseModel) {
                RefundLogUseCase.RefundLogResult result = (RefundLogUseCase.RefundLogResult) baseModel;
                // Load-more appends to the existing list and ignores an empty page; every other
                // load type replaces the list, even with an empty result.
                if (loadType == PagingLoader.PagingLoadType.LOAD_MORE) {
                    if (!CollectionUtil.isEmpty(result.orders)) {
                        //数据不为空才做setValue操作
                        if (orderData.getValue() != null) {
                            orderData.getValue().addAll(result.orders);
                            // The list is changed in place, then set again so the change goes out
                            // as an update.
                            orderData.setValue(orderData.getValue());
                        } else {
                            orderData.setValue(result.orders);
                        }
                    }
                } else {
                    orderData.setValue(result.orders);
                }

                // Passes false for an empty page, even when a load-more keeps the earlier pages.
                loadPage(loadType, !result.orders.isEmpty());
                loadingState.setValue(result.hasNextPage);


            }

            @Override
            public final void handleComplete() {
                loadPage(loadType, false);
            }


        });

    }


}
