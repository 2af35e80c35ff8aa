/*
 * Loads cycle-buy orders for a workbench list view, page by page, through a cursor-based use case.
 * The paging loader reports each load through onPagingLoadResult, which calls requestPage.
 * requestPage builds request params from the status filter, the start time and the stored cursor.
 * Its callback writes the orders into orderData, the next cursor into cursor, and whether more
 * pages exist into loadingState. attachView must run before any load, because it creates the use
 * case. Changing the start time sets needRefresh, so the next reload becomes a full refresh.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;
import com.sankuai.meituan.retail.common.arch.mvp.ValueBox;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.workbench2.common.OrderQueries;
import com.sankuai.meituan.retail.workbench2.common.PagedListView;
import com.sankuai.meituan.retail.workbench2.model.OrderCursorPage;
import com.sankuai.meituan.retail.workbench2.usecase.CycleBuyOrdersUseCase;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.List;

public final class OrderListPresenter3 extends BasePagingPresenter implements WorkbenchContract3.Presenter {

    public static final int NO_STATUS = -1;
    public static final int STATUS_PENDING = 1;
    public static final int STATUS_CANCELLED = 3;

    public CycleBuyOrdersUseCase useCase;

    /**
     * Server time in whole seconds, sent as the request's page parameter.
     */
    public int startTime;
    public int status;
    /**
     * Cursor for the next page. It is emptied on refresh and replaced by each non-null response's
     * nextCursor.
     */
    public String cursor;
    /**
     * Set by setStartTime and cleared by every request. A RELOAD triggers a request only while
     * this is set.
     */
    public boolean needRefresh;

    public OrderListPresenter3() {
        // Milliseconds are divided by 1000 and truncated, so 5999 ms gives 5.
        startTime = (int) (TimeUtil2.getServerTimeMillis() / 1000L);
        status = 0;
    }

    @Nullable
    @Override
    public OrderQueries.OrderQuery getQuery() {
        return null;
    }

    @Override
    public void attachView(ViewHost view, @Nullable Bundle savedInstanceState) {
        // Both public overloads cast the view, so a view that is not a WorkbenchView throws
        // ClassCastException.
        attachView((WorkbenchContract3.WorkbenchView) view, savedInstanceState);
    }

    @Override
    public void attachView(PagedListView view, @Nullable Bundle savedInstanceState) {
        attachView((WorkbenchContract3.WorkbenchView) view, savedInstanceState);
    }

    private void attachView(WorkbenchContract3.WorkbenchView view, @Nullable Bundle savedInstanceState) {
        super.attachView(view, savedInstanceState);
        // Only the first attach creates the use case, from that view's title; later attaches keep
        // the existing one.
        if (useCase == null) {
            useCase = new CycleBuyOrdersUseCase(view.getTitle());
        }
    }

    @Override
    public void onPagingLoadResult(int result, PagingLoader.PagingLoadType loadType, boolean hasError) {
        // Every load type except RELOAD fetches with its own type, while RELOAD becomes a REFRESH
        // only after the start time changed.
        if (loadType != PagingLoader.PagingLoadType.RELOAD) {
            requestPage(loadType);
        } else if (needRefresh) {
            requestPage(PagingLoader.PagingLoadType.REFRESH);
        }
    }

    private void requestPage(final PagingLoader.PagingLoadType loadType) {
        if (view != null) {
            ((WorkbenchContract3.WorkbenchView) view).showEmptyView();
        }
        CycleBuyOrdersUseCase.CycleBuyOrdersParams params = new CycleBuyOrdersUseCase.CycleBuyOrdersParams();
        params.type = getStatusCode();
        params.page = startTime;
        needRefresh = false;
        // A refresh restarts from the first page by clearing the cursor; other loads continue from
        // the stored one.
        if (loadType == PagingLoader.PagingLoadType.REFRESH) {
            cursor = "";
        }
        params.cursor = cursor;
        useCase.execute(params, new ModelCallback<ValueBox<OrderCursorPage>>(this) {
            @Override
            public void handleResult(@NonNull ValueBox<OrderCursorPage> result) {
                OrderCursorPage bean = result.value;
                // With no payload, the load is reported as having no data, and the list and cursor
                // stay unchanged.
                if (bean == null) {
                    ((WorkbenchContract3.WorkbenchView) view).hideProgress();
                    loadPage(loadType, false);
                    return;
                }
                final boolean hasData = !CollectionUtil.isEmpty(bean.orderList);
                // Load-more appends to the current list, or adopts the new one if none exists; an
                // empty page leaves the list as it is. Other load types replace the list, even
                // with an empty one.
                if (loadType == PagingLoader.PagingLoadType.LOAD_MORE) {
                    if (hasData) {
                        List<Order> orders = (List<Order>) orderData.getValue();
                        if (orders != null) {
                            orders.addAll(bean.orderList);
                        } else {
                            orders = bean.orderList;
                        }
                        orderData.setValue(orders);
                    }
                } else {
                    orderData.setValue(bean.orderList);
                }
                loadPage(loadType, hasData);
                cursor = bean.nextCursor;
                // A false value here tells the loader there are no further pages.
                loadingState.setValue(bean.hasNextCursor());
                ((WorkbenchContract3.WorkbenchView) view).hideProgress();
            }

            @Override
            public void handleComplete() {
                // handleComplete also reports the load as having no data.
                if (orderData.getValue() == null) {
                    orderData.setValue(null);
                }
                loadPage(loadType, false);
                ((WorkbenchContract3.WorkbenchView) view).hideProgress();
            }
        });
    }

    private void setStatus(int status) {
        this.status = status;
    }

    private void setStartTime(int startTime) {
        this.startTime = startTime;
        this.needRefresh = true;
    }

    private int getStatusCode() {
        // Maps the UI status to the request type: 1 stays 1, 2 becomes 3, and anything else
        // becomes -1.
        switch (status) {
            case STATUS_PENDING:
                return STATUS_PENDING;
            case 2:
                return STATUS_CANCELLED;
            default:
                return NO_STATUS;
        }
    }

    private String initLoader() {
        switch (status) {
            case STATUS_PENDING:
                return "待发货";
            case 2:
                return "已取消";
            default:
                return "全部";
        }
    }
}
