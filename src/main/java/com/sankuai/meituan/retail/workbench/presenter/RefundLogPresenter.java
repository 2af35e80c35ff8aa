package com.sankuai.meituan.retail.workbench.presenter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.workbench2.usecase.RefundLogUseCase;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ObjectIdentity;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the refund log page (RetailRefundLogFragment): pages through the refund history with the
 * newer workbench's RefundLogUseCase, 20 orders a page from page 1. Written from the page's calls.
 */
public class RefundLogPresenter extends RetailOrderPresenter {

    private int pageNum = 1;

    @Override
    public void refresh() {
        loadPage(1, PagingLoader.PagingLoadType.REFRESH);
    }

    @Override
    public void reload() {
        loadPage(1, PagingLoader.PagingLoadType.RELOAD);
    }

    @Override
    public void load(boolean isLoading) {
        loadPage(1, PagingLoader.PagingLoadType.RELOAD);
    }

    @Override
    public void loadMore() {
        loadPage(pageNum + 1, PagingLoader.PagingLoadType.LOAD_MORE);
    }

    private void loadPage(final int page, final PagingLoader.PagingLoadType loadType) {
        RefundLogUseCase useCase = new RefundLogUseCase(ObjectIdentity.identityOf((Fragment) view));
        RefundLogUseCase.RefundLogRequest request = new RefundLogUseCase.RefundLogRequest();
        request.pageNum = page;
        PresenterManager.getInstance().attach(useCase, request, new ModelCallback(this) {
            @Override
            public void handleResult(@NonNull Object model) {
                RefundLogUseCase.RefundLogResult result = (RefundLogUseCase.RefundLogResult) model;
                pageNum = page;
                if (loadType == PagingLoader.PagingLoadType.LOAD_MORE && orderList.getValue() != null) {
                    List<Order> orders = new ArrayList<>(orderList.getValue());
                    orders.addAll(result.orders);
                    orderList.setValue(orders);
                } else {
                    orderList.setValue(result.orders);
                }
            }

            @Override
            public void handleComplete() {
                finishLoad(loadType);
            }
        });
    }
}
