package com.sankuai.meituan.retail.workbench.presenter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;
import com.sankuai.meituan.retail.common.arch.mvp.ParamsRequest;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.workbench2.usecase.DayOrderUseCase;
import com.sankuai.meituan.retail.workbench2.usecase.OrderAmountUseCase;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ObjectIdentity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Presenter of the history order page (RetailOrderManageHistoryFragment): one day's orders (all, or with
 * filter type other than 0 the order status 3 ones) paged from 1, and the day's order statistics, loaded
 * as the newer workbench's history page does (OrderListPresenter4: DayOrderUseCase, OrderAmountUseCase;
 * a 2013 answer asks for the captcha, request code 100).
 */
public class HistoryOrderPresenter extends RetailOrderPresenter {

    private int filterType;
    private Date selectDate;
    private int pageNo = 1;

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public void setSelectDate(Date selectDate) {
        this.selectDate = selectDate;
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
        loadPage(pageNo + 1, PagingLoader.PagingLoadType.LOAD_MORE);
    }

    private int orderStatus() {
        return filterType == 0 ? 0 : 3;
    }

    private void loadPage(final int page, final PagingLoader.PagingLoadType loadType) {
        String tag = ObjectIdentity.identityOf((Fragment) view);
        ParamsRequest request = new ParamsRequest();
        request.putParam("date", new SimpleDateFormat("yyyy-MM-dd").format(selectDate));
        request.putParam("pageNo", String.valueOf(page));
        request.putParam("orderStatusCondition", String.valueOf(orderStatus()));
        request.putParam("orderPayType", "0");
        PresenterManager.getInstance().attach(new DayOrderUseCase(tag), request, new ModelCallback(this) {
            @Override
            public void handleResult(@NonNull Object model) {
                DayOrderUseCase.DayOrderResult result = (DayOrderUseCase.DayOrderResult) model;
                if (result.code == 2013 && ((Fragment) view).getUserVisibleHint()) {
                    AccountManager2.getInstance().startCaptcha(((HistoryOrderContract.View) view).getHostActivity(), 100, "1");
                }
                List<Order> orders = result.orders == null ? null : result.orders.orders;
                boolean hasOrders = orders != null && !orders.isEmpty();
                if (loadType != PagingLoader.PagingLoadType.LOAD_MORE) {
                    pageNo = page;
                    orderList.setValue(orders);
                } else if (hasOrders) {
                    pageNo = page;
                    List<Order> all = orderList.getValue() == null ? new ArrayList<Order>() : new ArrayList<>(orderList.getValue());
                    all.addAll(orders);
                    orderList.setValue(all);
                }
            }

            @Override
            public void handleComplete() {
                finishLoad(loadType);
            }
        });
        PresenterManager.getInstance().attach(new OrderAmountUseCase(tag), new OrderAmountUseCase.OrderAmountRequest(selectDate, orderStatus()), new ModelCallback(this) {
            @Override
            public void handleResult(@NonNull Object model) {
                ((HistoryOrderContract.View) view).updateStatistic(((OrderAmountUseCase.OrderAmountResult) model).value);
            }

            @Override
            public void handleComplete() {
            }
        });
    }
}
