/*
 * Drives the paged list of orders being processed for the summary view. getQuery builds each
 * page's query from shared fields: filter, sort, page number and time range. subscribeData sends
 * that query to the workbench model when switch_query_total is on, and otherwise to the parent
 * paging class. Each paging load adjusts the page number and subscribes. If the view still has a
 * context, it then starts an order sync whose callback calls loadPage, plus an order amount
 * request on filter 1. setFilterType and setTimeRange change query fields and reload. bindView
 * must run first, because it creates the sync use case and the model.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.arch.mvp.ValueBox;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.common.control.SwitchConfig;
import com.sankuai.meituan.retail.common.util.sharepreference.LocalSP;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.workbench2.OrderWorkbenchPresenter;
import com.sankuai.meituan.retail.workbench2.common.OrderBatch;
import com.sankuai.meituan.retail.workbench2.common.OrderQueries;
import com.sankuai.meituan.retail.workbench2.common.PagedListView;
import com.sankuai.meituan.retail.workbench2.common.ProcessingOrderFilterType;
import com.sankuai.meituan.retail.workbench2.common.SortType;
import com.sankuai.meituan.retail.workbench2.usecase.JointOrderPeriodUseCase;
import com.sankuai.meituan.retail.workbench2.usecase.OrderAmountUseCase;
import com.sankuai.meituan.retail.workbench2.usecase.OrderSyncUseCase;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.Date;

public final class OrderProcessingPresenter extends BasePagingPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4078394297510436539L);
    }

    /**
     * Passed as the last argument of every query. It is read from the current POI's local store
     * only when bindView first creates the use case, and saveSortType writes it back there.
     */
    @SortType
    public int sortType;
    /**
     * Reset to 1 on every bind. It picks the status code and time base in getQuery, decides
     * whether order amounts are requested, and gates the first-page check in onOrdersLoaded.
     */
    @ProcessingOrderFilterType
    public int filterType;

    /**
     * Page index starting at 1 and read by getQuery. A refresh followed by two load-mores queries
     * pages 1, 2 and 3.
     */
    public int pageNo;
    /** 订单同步 */
    public OrderSyncUseCase orderListUseCase;
    /**
     * Created once in bindView. It is only used as the data source when switch_query_total is on.
     */
    public OrderWorkbenchPresenter orderModel;
    /**
     * Built on the first subscribeData with the switch on, then reused, so every later attach
     * shares this one callback instance.
     */
    public ModelCallback<ValueBox<OrderBatch>> totalObserver;

    /**
     * Together with endTime, -1 means no range is chosen. Both are set only through setTimeRange
     * and passed to the query unchanged.
     */
    public long startTime;
    public long endTime;

    public OrderProcessingPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7e06b51713e3f08e8015c4c63c63d6bd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7e06b51713e3f08e8015c4c63c63d6bd");
        } else {
            this.pageNo = 1;
            this.startTime = -1;
            this.endTime = -1;
        }
    }

    @Override
    public final void attachView(ViewHost viewHost, @Nullable Bundle bundle) {
        bindView((SummaryContract.View2) viewHost, bundle);
    }

    @Override
    public final void attachView(PagedListView pagedListView, @Nullable Bundle bundle) {
        bindView((SummaryContract.View2) pagedListView, bundle);
    }

    private void bindView(SummaryContract.View2 view2, @Nullable Bundle bundle) {
        Object[] objArr = {view2, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7b938c427d1322375effd229a2a40b0b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7b938c427d1322375effd229a2a40b0b");
            return;
        }
        super.attachView(view2, bundle);
        // The use case and the sort type are set up only once. A second bind keeps the existing
        // use case, still titled from the first view, and keeps the in-memory sortType instead of
        // rereading storage.
        if (this.orderListUseCase == null) {
            this.orderListUseCase = new OrderSyncUseCase(view2.getTitle());
            this.sortType = RetailInfoHelper.getLocalSPForPoi().processSortType;
        }
        if (this.orderModel == null) {
            this.orderModel = new OrderWorkbenchPresenter();
        }
        // Every bind returns to filter 1 and drops any filter chosen earlier. pageNo, startTime
        // and endTime keep their values.
        this.filterType = 1;
    }

    @Override
    @Nullable
    public final OrderQueries.OrderQuery getQuery() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "45bf0f59325c4ece6566839c6aad1507", 4611686018427387904L)) {
            return (OrderQueries.OrderQuery) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "45bf0f59325c4ece6566839c6aad1507");
        }
        // Filter 4 uses the date value as is. Other filters take one hour (3,600,000 ms) off it,
        // except platform-delivery shops, which look back 24 hours (86,400,000 ms) from now.
        long b2 = this.filterType == 4 ? TimeUtil2.getNowFormattedTimestamp("yyyy-MM-dd") : !PoiLicenseHelper.isPlatformDelivery() ? TimeUtil2.getNowFormattedTimestamp("yyyy-MM-dd") - 3600000 : TimeUtil2.getServerTimeMillis() - 86400000;
        // Status code sent with the query: filter 2 sends 112, filter 3 sends 113, filter 4 sends
        // 114, and filter 1 or any other value sends 1.
        int i = this.filterType == 2 ? 112 : this.filterType == 3 ? 113 : this.filterType == 4 ? 114 : 1;
        // Page size is fixed at 20, and the base time is converted from milliseconds to seconds.
        // For example, 86,400,000 ms becomes 86,400.
        return OrderQueries.jointOrderPoiQuery(this.pageNo, 20, b2 / 1000, i, this.startTime, this.endTime, this.sortType);
    }

    @Override
    public final void onPagingLoadResult(int i, PagingLoader.PagingLoadType pagingLoadType, boolean z) {
        Object[] objArr = {Integer.valueOf(i), pagingLoadType, Byte.valueOf(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "07afa607700352bfc4f3c49a40f0a097", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "07afa607700352bfc4f3c49a40f0a097");
            return;
        }
        AppLogger.info("hasMore", getClass().getSimpleName() + " " + pagingLoadType.name() + " pageNo:" + i);
        // LOAD_MORE moves to the next page and REFRESH restarts at page 1; any other load type
        // reuses the current page. This happens before subscribeData, so the query it builds
        // already uses the updated page.
        if (pagingLoadType == PagingLoader.PagingLoadType.LOAD_MORE) {
            this.pageNo++;
        } else if (pagingLoadType == PagingLoader.PagingLoadType.REFRESH) {
            this.pageNo = 1;
        }
        // The data request runs even when the view has no context.
        subscribeData();
        // Without a context, the order sync and the filter-1 amount request are both skipped.
        if (((SummaryContract.View2) this.view).getContext() != null) {
            Object[] objArr2 = {pagingLoadType};
            ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
            // Same patch hook and body as fetchOrders: attaches the sync use case with a callback
            // that hands this load type to loadPage.
            if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "b02e30b1318ca093c639cb2bcd6ec9be", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "b02e30b1318ca093c639cb2bcd6ec9be");
            } else {
                PresenterManager.getInstance().attach(this.orderListUseCase, new OrderSyncCallback(this, this, pagingLoadType));
            }
            // Order amounts are requested only on filter 1, using the same patch hook and body as
            // requestOrderAmount.
            if (this.filterType == 1) {
                Object[] objArr3 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect4, false, "54554b19ae86eb0979fe602d998c1d11", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect4, false, "54554b19ae86eb0979fe602d998c1d11");
                } else {
                    // Asks for the amount at the current server time, with the fixed second
                    // argument 1.
                    PresenterManager.getInstance().attach(new OrderAmountUseCase(((SummaryContract.View2) this.view).getTitle()), new OrderAmountUseCase.OrderAmountRequest(new Date(TimeUtil2.getServerTimeMillis()), 1), new OrderAmountCallback2(this, this));
                }
            }
        }
    }

    /**
     * Each call builds a fresh OrderSyncCallback that holds this load type, so loadPage learns
     * which kind of load the sync belonged to.
     */
    private void fetchOrders(PagingLoader.PagingLoadType pagingLoadType) {
        Object[] objArr = {pagingLoadType};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b02e30b1318ca093c639cb2bcd6ec9be", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b02e30b1318ca093c639cb2bcd6ec9be");
        } else {
            PresenterManager.getInstance().attach(this.orderListUseCase, new OrderSyncCallback(this, this, pagingLoadType));
        }
    }

    /**
     * The use case is titled from the view's getTitle, so a view must be attached before this
     * runs.
     */
    private void requestOrderAmount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "54554b19ae86eb0979fe602d998c1d11", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "54554b19ae86eb0979fe602d998c1d11");
            return;
        }
        PresenterManager.getInstance().attach(new OrderAmountUseCase(((SummaryContract.View2) this.view).getTitle()), new OrderAmountUseCase.OrderAmountRequest(new Date(TimeUtil2.getServerTimeMillis()), 1), new OrderAmountCallback2(this, this));
    }

    /**
     * Does nothing before the first bind, because the use case is created there. The value
     * returned by getRequest is not kept.
     */
    public final void syncOrders() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4e422280afc9ce52bb3e80b01df24799", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4e422280afc9ce52bb3e80b01df24799");
            return;
        }
        OrderSyncUseCase orderSyncUseCase = this.orderListUseCase;
        if (orderSyncUseCase != null) {
            orderSyncUseCase.getRequest();
        }
    }

    /**
     * Updates the field the next query reads and stores the value for the current POI, where
     * bindView reads it back when it creates the use case. It does not reload the list.
     */
    public final void saveSortType(@SortType int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eba4da5d49431f195c197df081d96990", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eba4da5d49431f195c197df081d96990");
            return;
        }
        this.sortType = i;
        LocalSP c = RetailInfoHelper.getLocalSPForPoi();
        c.processSortType = i;
        c.apply();
    }

    @SortType
    private int getSortType() {
        return this.sortType;
    }

    @Override
    public final void subscribeData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "604c07631e6b67783b909f64c54a00b7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "604c07631e6b67783b909f64c54a00b7");
        } else if (SwitchConfig.isSwitchOn("switch_query_total")) {
            if (this.totalObserver == null) {
                this.totalObserver = new ModelCallback<ValueBox<OrderBatch>>(this) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void handleResult(@NonNull ValueBox<OrderBatch> valueBox) {
                        Object[] objArr = {valueBox};
                        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0fd99a1ff89cc9a4e141a13cc3d6210a", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0fd99a1ff89cc9a4e141a13cc3d6210a");
                            return;
                        }
                        OrderBatch orderBatch = valueBox.value;
                        // A box with no batch is ignored, leaving the list and the loading state
                        // as they were.
                        if (orderBatch != null) {
                            OrderProcessingPresenter.this.onOrdersLoaded(orderBatch.orders);
                            // On this path the loading state follows the batch's isBelowThreshold
                            // result. onOrdersLoaded sets it to true only when the switch is off.
                            OrderProcessingPresenter.this.loadingState.setValue(orderBatch.isBelowThreshold());
                        }
                    }

                    @Override
                    public final void handleComplete() {
                    }
                };
            }
            // getQuery runs at attach time, so pageNo, filterType and the time range must already
            // hold their new values. onPagingLoadResult changes pageNo before calling here.
            PresenterManager.getInstance().attach(this.orderModel, getQuery(), this.totalObserver);
        } else {
            super.subscribeData();
        }
    }

    @Override
    public final void onOrdersLoaded(ArrayList arrayList) {
        Object[] objArr = {arrayList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d9bd2d053508de04f134831a0ff96865", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d9bd2d053508de04f134831a0ff96865");
            return;
        }
        super.onOrdersLoaded(arrayList);
        // With the switch off, the loading state is set to true after every load; with it on, the
        // total observer sets it instead.
        if (!SwitchConfig.isSwitchOn("switch_query_total")) {
            this.loadingState.setValue(true);
        }
        // On a non-empty first page under filter 4, refreshView runs only if both range bounds are
        // set and the stored flag is true. A missing flag counts as true.
        if (this.pageNo == 1 && !CollectionUtil.isEmpty(arrayList)) {
            if (this.filterType == 4) {
                if (this.startTime == -1 || this.endTime == -1) {
                    return;
                }
                if (SpManager.getInstance().getBoolean("retail_order_joint_first_stock_list_click", true)) {
                    ((SummaryContract.View2) this.view).refreshView();
                }
            }
        }
    }

    /**
     * Stores the filter and reloads, so the next query uses the new status code. Filters other
     * than 1 stop the amount requests on paging loads.
     */
    public final void setFilterType(@ProcessingOrderFilterType int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6b2525faef5f5a454fdb55ab2786e25d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6b2525faef5f5a454fdb55ab2786e25d");
            return;
        }
        this.filterType = i;
        reload();
    }

    public final void loadJointPeriods() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d89601278f07f8a2ab038bc59bc69371", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d89601278f07f8a2ab038bc59bc69371");
        } else {
            // The period use case gets an empty title. The new OrderProcessingCallback shows the
            // periods or logs on completion.
            PresenterManager.getInstance().attach(new JointOrderPeriodUseCase(""), new OrderProcessingCallback(this, this));
        }
    }

    /**
     * Replaces both bounds and reloads, with no check on their order. Passing -1 for either bound
     * skips the filter-4 refresh check in onOrdersLoaded.
     */
    public final void setTimeRange(long j, long j2) {
        Object[] objArr = {Long.valueOf(j), Long.valueOf(j2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6f0aa8839f8b313cb50027d99d843bdd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6f0aa8839f8b313cb50027d99d843bdd");
            return;
        }
        this.startTime = j;
        this.endTime = j2;
        reload();
    }
}
