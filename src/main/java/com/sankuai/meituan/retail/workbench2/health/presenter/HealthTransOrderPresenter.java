/*
 * Loads one day's pages of orders for the health list screen, plus that day's order count for its
 * summary. The day runs from the server-time midnight in startTime to its last second in endTime,
 * both in epoch seconds. onPagingLoadResult drives both requests. loadOrders pages with a cursor
 * kept between calls and writes into the inherited orderData and loadingState. initLoader attaches
 * OrderAmountUseCase with HealthTransOrderCallback. attachView must run before any load, since it
 * creates the TransOrderUseCase that loadOrders uses.
 */
package com.sankuai.meituan.retail.workbench2.health.presenter;

import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;
import com.sankuai.meituan.retail.common.arch.mvp.ValueBox;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.workbench2.common.OrderQueries;
import com.sankuai.meituan.retail.workbench2.health.model.HealthTransOrderResponse;
import com.sankuai.meituan.retail.workbench2.health.usecase.OrderAmountUseCase;
import com.sankuai.meituan.retail.workbench2.health.usecase.TransOrderUseCase;
import com.sankuai.meituan.retail.workbench2.presenter.BasePagingPresenter;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class HealthTransOrderPresenter extends BasePagingPresenter
        implements HealthContract.HealthContractPresenter {

    static {
        Paladin.record(7610261761590410696L);
    }

    public TransOrderUseCase useCase;

    public int startTime;
    public int endTime;
    /**
     * Cursor of the next page; it is emptied by a refresh and taken from each non-null response.
     */
    public String cursor;
    /**
     * Set by resetRange and cleared by loadOrders; it lets a RELOAD turn into a REFRESH.
     */
    public boolean needsRefresh;

    public HealthTransOrderPresenter() {
        startTime = getView();
        // With a midnight of S seconds, endTime is S + 86399, the day's last second.
        endTime = getView() + 86400 - 1;
    }

    @Override
    public void onPagingLoadResult(int loadSize, PagingLoader.PagingLoadType loadType, boolean hasContent) {
        // Types other than RELOAD load with that type; a RELOAD loads only when needsRefresh is
        // set, and then as a REFRESH from the first page.
        if (loadType != PagingLoader.PagingLoadType.RELOAD) {
            loadOrders(loadType);
        } else if (needsRefresh) {
            loadOrders(PagingLoader.PagingLoadType.REFRESH);
        }
        // The order count is requested again on every paging result while the view still has a
        // context.
        Context context = ((HealthContract.HealthContractView) view).getContext();
        if (context != null) {
            initLoader();
        }
    }

    private void initLoader() {
        OrderAmountUseCase useCase = new OrderAmountUseCase(((HealthContract.HealthContractView) view).getTitle());
        OrderAmountUseCase.OrderAmountRequest request =
                new OrderAmountUseCase.OrderAmountRequest(startTime, endTime);
        PresenterManager.getInstance().attach(useCase, request,
                new HealthTransOrderCallback(this, this));

    }

    @Override
    @Nullable
    public OrderQueries.OrderQuery getQuery() {
        return null;
    }

    private void loadOrders(final PagingLoader.PagingLoadType loadType) {
        if (view != null) {
            ((HealthContract.HealthContractView) view).showProgress6();
        }
        TransOrderUseCase.TransOrderRequest request =
                new TransOrderUseCase.TransOrderRequest();
        request.endTime = endTime;
        request.beginTime = startTime;
        needsRefresh = false;
        // A REFRESH drops the cursor so the request starts at the first page; other types continue
        // from the stored cursor.
        if (loadType == PagingLoader.PagingLoadType.REFRESH) {
            cursor = "";
        }
        request.cursor = cursor;
        useCase.execute(request, new ModelCallback<ValueBox<HealthTransOrderResponse>>(this) {

            @Override
            public void handleResult(@NonNull ValueBox<HealthTransOrderResponse> valueBox) {
                HealthTransOrderResponse result = valueBox.value;

                // A null response ends the load as if no content came back, and leaves the list
                // and the cursor as they were.
                if (result == null) {
                    ((HealthContract.HealthContractView) view).hideProgress();
                    loadPage(loadType, false);
                    return;
                }

                boolean contentExist = !CollectionUtil.isEmpty(result.tranOrders);
                // Any load except LOAD_MORE replaces the list, even with an empty or null page;
                // LOAD_MORE appends only when the page has orders.
                if (loadType != PagingLoader.PagingLoadType.LOAD_MORE) {
                    orderData.setValue(result.tranOrders);
                } else if (contentExist) {
                    List<Order> orderList = (List<Order>) orderData.getValue();
                    if (orderList != null) {
                        // The existing list is appended in place and then set again to publish the
                        // change.
                        orderList.addAll(result.tranOrders);
                    } else {
                        orderList = result.tranOrders;
                    }
                    orderData.setValue(orderList);

                }
                loadPage(loadType, contentExist);
                // The cursor and hasMore come from the response, even when a LOAD_MORE page was
                // empty.
                cursor = result.cursor;
                loadingState.setValue(result.hasMore());
                ((HealthContract.HealthContractView) view).hideProgress();
            }

            @Override
            public void handleComplete() {
                // Ends the load with no content and hides the progress shown at the start of
                // loadOrders.
                if (orderData.getValue() == null) {
                    orderData.setValue(null);
                }
                loadPage(loadType, false);
                ((HealthContract.HealthContractView) view).hideProgress();
                AppLogger.logInfo("health trans load order error ");
            }
        });
    }

    /**
     * 设置日期范围，并更新
     *
     * @param date 指定日期的开始
     */
    private void resetRange(int date) {
        // For a midnight D the range becomes D to D + 86399, and the next RELOAD then refreshes.
        startTime = date;
        endTime = date + 86400 - 1;
        needsRefresh = true;
    }

    private int getView() {
        int theDayTime = 0;
        Calendar today = Calendar.getInstance();
        Date date = new Date(TimeUtil2.getServerTimeMillis());
        today.setTime(date);
        // Milliseconds are not cleared, but the division by 1000 drops them, leaving whole seconds
        // of midnight in the default time zone.
        today.set(Calendar.HOUR_OF_DAY, 0); //today 00:00
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        theDayTime = (int) (today.getTime().getTime() / 1000);
        return theDayTime;
    }

    @Override
    public void attachView(ViewHost view, @Nullable Bundle savedInstanceState) {
        super.attachView(view, savedInstanceState);
        // The use case is created only once; later attaches keep it, along with the title it was
        // built with.
        if (useCase == null) {
            useCase = new TransOrderUseCase(((HealthContract.HealthContractView) view).getTitle());
        }
    }

    public static String updateCursor(HealthTransOrderPresenter presenter, String nextCursor) {
        presenter.cursor = nextCursor;
        return nextCursor;
    }
}
