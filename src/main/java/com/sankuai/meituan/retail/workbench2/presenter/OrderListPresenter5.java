/*
 * Pages through today's orders for a WorkbenchContract5.PoiView, holding the page index, query
 * type and sort type that make up each query. A paging result moves the page index, subscribes to
 * order data and, while the view has a context, starts the sync and order amount use cases through
 * PresenterManager. The sync outcome returns to loadPage through PagingLoadCallback, and the
 * amount result reaches the view through OrderAmountCallback. The switch_query_total flag chooses
 * between a local observer on listModel and the base class subscription.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.arch.mvp.ValueBox;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.common.control.SwitchConfig;
import com.sankuai.meituan.retail.common.util.sharepreference.LocalSP;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.workbench2.common.OrderBatch;
import com.sankuai.meituan.retail.workbench2.common.OrderQueries;
import com.sankuai.meituan.retail.workbench2.common.PagedListView;
import com.sankuai.meituan.retail.workbench2.common.SortType;
import com.sankuai.meituan.retail.workbench2.usecase.OrderAmountUseCase;
import com.sankuai.meituan.retail.workbench2.usecase.OrderSyncUseCase;
import com.sankuai.meituan.retail.workbench2.OrderWorkbenchPresenter;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.fragment.page.PagingLoader;

import java.util.ArrayList;
import java.util.Date;

public final class OrderListPresenter5 extends BasePagingPresenter {

    /**
     * 默认分页索引
     */
    public int pageIndex = 1;

    /**
     * 数据查询用例
     */
    public OrderSyncUseCase queryUseCase;

    /**
     * 排序方式
     */
    public @SortType
    int sortType;

    /**
     * Filters the page query and sets the amount request argument: 0 when this is 0, otherwise 3.
     */
    public int queryType;

    /**
     * Created on first attach and used as the model the local observer attaches to when
     * switch_query_total is on.
     */
    public OrderWorkbenchPresenter listModel;

    /**
     * Built on the first subscribe with the switch on and reused by later subscribes.
     */
    public ModelCallback<ValueBox<OrderBatch>> queryObserver;

    public OrderListPresenter5() {
        super();
        pageIndex = 1;
    }

    /**
     * Both attach overloads require the view to be a WorkbenchContract5.PoiView, otherwise the
     * cast fails.
     */
    @Override
    public final void attachView(ViewHost view, @Nullable Bundle savedInstanceState) {
        setupView((WorkbenchContract5.PoiView) view, savedInstanceState);
    }

    @Override
    public final void attachView(PagedListView view, @Nullable Bundle savedInstanceState) {
        setupView(((WorkbenchContract5.PoiView) view), savedInstanceState);
    }

    /**
     * Runs the base attach first, then creates the sync use case and restores the saved sort type
     * only while the use case is null, so a later attach keeps the current sort.
     */
    private void setupView(WorkbenchContract5.PoiView view, @Nullable Bundle savedInstanceState) {
        super.attachView(view, savedInstanceState);
        if (queryUseCase == null) {
            queryUseCase = new OrderSyncUseCase(view.getTitle());
            sortType = RetailInfoHelper.getLocalSPForPoi().allOrderSortType;
        }
        if (listModel == null ) {
            listModel = new OrderWorkbenchPresenter();
        }
    }

    private void setQueryType(int type) {
        queryType = type;
    }

    @Nullable
    @Override
    public final OrderQueries.OrderQuery getQuery() {
        // Asks for page pageIndex of 20 orders for today's month-day; for example, a refresh
        // followed by two load-mores requests page 3.
        return OrderQueries.pagedCustomerTimeQuery(pageIndex, 20, TimeUtil2.getTodayMonthDay(), queryType, sortType);
    }

    @SuppressWarnings("unused")
    @Override
    public final void onPagingLoadResult(int count, PagingLoader.PagingLoadType loadType, boolean hasMore) {
        // Load-more adds one page and refresh resets to 1; other load types leave the index as it
        // is.
        if (loadType == PagingLoader.PagingLoadType.LOAD_MORE) {
            pageIndex++;
        } else if (loadType == PagingLoader.PagingLoadType.REFRESH) {
            pageIndex = 1;
        }

        // The subscription happens even without a context; only the two use-case loads are skipped
        // then.
        subscribeData();
        if (((WorkbenchContract5.PoiView) view).getContext() != null) {
            loadAmount(loadType);
            getView();
        }
    }

    private void loadAmount(PagingLoader.PagingLoadType loadType) {
        // The callback carries the same load type, so the sync outcome later calls loadPage with
        // it.
        PresenterManager.getInstance().attach(queryUseCase, new PagingLoadCallback(this, this, loadType));
    }


    private void getView() {
        // Starts the order amount use case with the current server time and 0 for queryType 0,
        // otherwise 3; the result is shown through showPoiName.
        PresenterManager.getInstance().attach(new OrderAmountUseCase(((WorkbenchContract5.PoiView) view).getTitle()), new OrderAmountUseCase.OrderAmountRequest(new Date(TimeUtil2.getServerTimeMillis()),
                        queryType == 0 ? 0 : 3),
                new OrderAmountCallback(this, this));
    }

    private int initLoader() {
        if (queryType == 0) {
            return 0;
        } else {
            return 3;

        }
    }

    public final void abort() {
        OrderSyncUseCase useCase = this.queryUseCase;
        if (useCase != null) {
            useCase.getRequest();
        }
    }

    /**
     * Writes the sort type to the per-poi local preferences as well, so setupView restores it on a
     * later first attach; getQuery uses it from the next call.
     */
    public final void saveSortType(@SortType int sortType) {
        this.sortType = sortType;
        LocalSP sp = RetailInfoHelper.getLocalSPForPoi();
        sp.allOrderSortType = sortType;
        sp.apply();
    }

    private int getLoadingState() {
        return sortType;
    }

    @Override
    public final void subscribeData() {
        // With switch_query_total on, orders come from listModel through the local observer;
        // otherwise the base subscription is used.
        if (SwitchConfig.isSwitchOn("switch_query_total")) {
            if (queryObserver == null) {
                queryObserver = new ModelCallback<ValueBox<OrderBatch>>(this) {
                    @Override
                    public final void handleResult(@NonNull ValueBox<OrderBatch> result) {
                        applyBatch(result);
                    }

                    private void applyBatch(@NonNull ValueBox<OrderBatch> result) {
                        OrderBatch orderBatch = result.value;
                        // A null batch is ignored, leaving the list and loading state unchanged.
                        if (orderBatch != null) {
                            onOrdersLoaded(orderBatch.orders);
                            // Here the loading state follows whether the batch is below its
                            // threshold.
                            loadingState.setValue(orderBatch.isBelowThreshold());
                        }
                    }

                    @Override
                    public final void handleComplete() {
                    }
                };
            }

            // getQuery is evaluated now, so the attach uses the page index and sort type current
            // at this moment.
            PresenterManager.getInstance().attach(listModel, getQuery(), queryObserver);
        } else {
            super.subscribeData();
        }
    }

    @Override
    public final void onOrdersLoaded(ArrayList ordersLoaded) {
        super.onOrdersLoaded(ordersLoaded);
        // On the base-subscription path the loading state is set to true after every load; with
        // the switch on, applyBatch sets it instead.
        if (!SwitchConfig.isSwitchOn("switch_query_total")) {
            loadingState.setValue(true);
        }
    }
}
