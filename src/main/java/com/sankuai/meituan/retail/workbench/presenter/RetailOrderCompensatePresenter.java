package com.sankuai.meituan.retail.workbench.presenter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.workbench2.usecase.OrderCompensateUseCase;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ObjectIdentity;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the goods-compensation pages: the open list (RetailOrderCompensateFragment) and, in history
 * mode, the compensation log (RetailOrderCompensateLogFragment). Pages through the list with the newer
 * workbench's OrderCompensateUseCase from page 1. Written from the pages' calls.
 */
public class RetailOrderCompensatePresenter extends RetailOrderPresenter {

    private boolean historyMode;
    private int pageNum = 1;

    /** true: the compensation log (history); false: the open compensation orders. */
    public void setHistoryMode(boolean historyMode) {
        this.historyMode = historyMode;
    }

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
        OrderCompensateUseCase useCase = new OrderCompensateUseCase(ObjectIdentity.identityOf((Fragment) view));
        OrderCompensateUseCase.CompensateRequest request = new OrderCompensateUseCase.CompensateRequest();
        request.history = historyMode;
        request.pageNum = page;
        PresenterManager.getInstance().attach(useCase, request, new ModelCallback(this) {
            @Override
            public void handleResult(@NonNull Object model) {
                OrderCompensateUseCase.CompensateResult result = (OrderCompensateUseCase.CompensateResult) model;
                pageNum = page;
                if (loadType == PagingLoader.PagingLoadType.LOAD_MORE && orderList.getValue() != null) {
                    List<Order> orders = new ArrayList<>(orderList.getValue());
                    if (result.orders != null) {
                        orders.addAll(result.orders);
                    }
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
