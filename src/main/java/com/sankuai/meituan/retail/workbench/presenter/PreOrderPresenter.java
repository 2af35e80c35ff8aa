package com.sankuai.meituan.retail.workbench.presenter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.workbench2.usecase.PreOrderUseCase;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ObjectIdentity;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of a pre-order list page (RetailPreOrderListFragment): pages through the pre-orders whose
 * delivery falls in [beginTime, endTime] (milliseconds, from the page's arguments) with the newer
 * workbench's PreOrderUseCase, from page 1. Written from the page's calls.
 */
public class PreOrderPresenter extends RetailOrderPresenter {

    private long beginTime;
    private long endTime;
    private boolean firstPosition;
    private int pageNum = 1;

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /** Whether this list is the first tab of the pre-order pager. */
    public void setFirstPosition(boolean firstPosition) {
        this.firstPosition = firstPosition;
    }

    public boolean isFirstPosition() {
        return firstPosition;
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
        PreOrderUseCase useCase = new PreOrderUseCase(ObjectIdentity.identityOf((Fragment) view));
        PreOrderUseCase.PreOrderQuery query = new PreOrderUseCase.PreOrderQuery();
        query.pageNum = page;
        query.beginTime = beginTime;
        query.endTime = endTime;
        PresenterManager.getInstance().attach(useCase, query, new ModelCallback<PreOrderUseCase.PreOrderResult>(this) {
            @Override
            public void handleResult(@NonNull PreOrderUseCase.PreOrderResult result) {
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
