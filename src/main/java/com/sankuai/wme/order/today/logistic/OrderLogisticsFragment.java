/*
 * Shows one list that merges two sources of orders and keeps it sorted by estimated arrival time.
 * The first source is orders read from the local order table within a date range chosen by
 * filterType, held in dbOrders. The second is orders gathered from paged network loads and from
 * local broadcasts, held in preOrders. onCreateView registers the database observer and EventBus
 * and starts the first query, and onStart registers the broadcast receiver and starts a network
 * refresh. onStop unregisters the receiver, and onDestroyView removes the observer, cancels any
 * pending query and unregisters EventBus. Each change to either source rebuilds the merged list
 * and hands it to the adapter.
 */
package com.sankuai.wme.order.today.logistic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.meituan.meituanwaimaibusiness.bean.db.OrderDbHelper;
import com.sankuai.meituan.meituanwaimaibusiness.bean.db.DBAsyncQueryHandler;
import com.sankuai.wme.data.OrderRepository;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter.OrderUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.setting.SettingEvent;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderLoader;
import com.sankuai.meituan.waimaib.account.AccountPermissions;
import com.sankuai.wme.baseui.fragment.FragmentRefreshCallback;
import com.sankuai.wme.baseui.widget.recycleview.BaseRecycleViewBinder;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.common.DateUtils2;
import com.sankuai.wme.db.DbManager;
import com.sankuai.wme.fragment.page.PagingListener;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.monitor.EventMonitor;
import com.sankuai.wme.order.R;
import com.sankuai.wme.order.base.OrderListAdapter;
import com.sankuai.wme.order.base.OrderListFragment;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.ContextTagUtils;
import com.sankuai.wme.utils.LogUtils2;
import com.sankuai.wme.utils.ToastUtils2;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

/**
 * Each merge is a set union of preOrders and dbOrders, so an order present in both appears once.
 */
public class OrderLogisticsFragment extends OrderListFragment<BaseRecycleViewBinder, Order> implements FragmentRefreshCallback {
    private static final String TAG = "OrderLogisticsFragment";

    public static final String FILTER_TYPE_KEY = "filter_type";
    /**
     * Defaults to the same value used when the arguments lack FILTER_TYPE_KEY, and selects the
     * date range that getSyncParams passes to the database query.
     */
    private int filterType = 6;
    /**
     * Set when a network load starts and cleared in displayOrders, so a second load request while
     * one is running ends the pager call at once instead of overlapping.
     */
    private boolean loading = false;
    @NonNull
    private List<Order> preOrders = new ArrayList<>();
    /**
     * Null until the first query completes, then replaced as a whole by each query result.
     */
    private List<Order> dbOrders;
    /**
     * Sync cursor: it takes the timestamp and token returned by each onLoaded and is sent with the
     * next network load.
     */
    private long syncTimestamp = 0L;
    private String syncToken = "";
    private LocalBroadcastManager localBroadcastManager;
    @NonNull
    private OrderLoader logisticsLoader = new OrderLoader(getNetWorkTag());

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (getArguments() != null) {
            filterType = getArguments().getInt(FILTER_TYPE_KEY, 6);
        }
        registerDbObserver();
        EventBus.getDefault().register(this);
        showEmptyView();
        // Restricted accounts get no pull-to-refresh, so only database loads, the onStart refresh
        // and broadcasts update the list.
        if (AccountPermissions.isRestricted()) {
            refreshView.setHeaderRefreshable(false);
            refreshView.setHeaderRefreshableListEmpty(false);
            refreshView.setEnabled(false);
        } else {
            refreshView.setHeaderRefreshable(true);
            refreshView.setEnabled(true);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        registerLogisticsReceiver();
        // Each start runs the paging listener with REFRESH, which clears preOrders and loads the
        // first network page again.
        getPagingLoader().startRefresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        // instance is null if onStart never ran, and then there is nothing to unregister.
        if (localBroadcastManager != null && instance != null) {
            localBroadcastManager.unregisterReceiver(instance);
        }
    }

    @Override
    public void onDestroyView() {
        unregisterDbObserver();
        // Token 0 is the value getDefaultValue gives startQuery, so a query still running cannot
        // deliver results to a destroyed view.
        dbLoadCallback.cancelOperation(0);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Calls the base class refresh instead of this class's override, which would only restart
     * paging, and then rereads the database as well.
     */
    public final void reloadAll() {
        super.refresh();
        loadOrdersFromDb();
    }

    /**
     * Query token shared by startQuery and cancelOperation.
     */
    private static int getDefaultValue() {
        return 0;
    }

    private void logOrderLoad(ArrayList<Order> orders) {
        LogUtils2.debug("onLoadOrderPreProcessed size:" + (orders == null ? null : orders.size()));
    }

    @Override
    public final int getPageType() {
        return 4;
    }

    @Nullable
    @Override
    public final String getPageName() {
        return "c_xgnpn7b7";
    }

    /**
     * HashSet.addAll keeps an element already present, and preOrders are added first, so the
     * network copy wins. Example: preOrders {A, B} and dbOrders {B', C}, with B equal to B', give
     * three orders holding the network B. The result comes out in set order and is sorted later.
     */
    @UiThread
    private List<Order> createDisplayOrderList() {
        List<Order> displayOrderList;
        Set<Order> displayOrderSet = new HashSet<>();

        displayOrderList = new ArrayList<>();
        if (!preOrders.isEmpty()) {
            displayOrderSet.addAll(preOrders);
            if (AppContext.isDebug()) {
                LogUtils2.taggedInfo(TAG, "createDisplayOrderList mPreOrders" + ":{" + OrderUtil.joinViewIds(preOrders) + "} mPreOrders.size = " + preOrders.size());
            }
        }
        if (dbOrders != null) {
            displayOrderSet.addAll(dbOrders);
            if (AppContext.isDebug()) {
            LogUtils2.taggedInfo(TAG, "createDisplayOrderList mDBOrderList" + ":{" + OrderUtil.joinViewIds(dbOrders) + "} mDBOrderList.size = " + dbOrders.size());
            }
        }
        if (AppContext.isDebug()) {
            LogUtils2.taggedInfo(TAG, "createDisplayOrderList displayOrderList" + ":{" + OrderUtil.joinViewIds(displayOrderList) + "}"
                    + "displayOrderList size = " + displayOrderList.size());
        }
        displayOrderList.addAll(displayOrderSet);

        return displayOrderList;
    }

    /**
     * Unlike refreshOrderList, this neither hides progress, clears the loading flag nor sets the
     * empty text.
     */
    private void refreshDisplay() {
        ((OrderListAdapter) adapter).setOrders(sortByArrivalTime(createDisplayOrderList()));
    }

    @NonNull
    private List<Order> sortByArrivalTime(@Nullable List<Order> list) {
        if (list == null || list.size() <= 0) {
            return new ArrayList<>();
        }
        Collections.sort(list, new Comparator<Order>() {
            @Override
            public int compare(Order first, Order second) {
                return compareByArrivalTime(first, second);
            }

            private int compareByArrivalTime(Order first, Order second) {
                if (first.estimateArrivalTime > second.estimateArrivalTime) {
                    return 1;
                } else if (first.estimateArrivalTime == second.estimateArrivalTime) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
        return list;
    }

    /**
     * Besides setting the empty text and image, this starts the first database query.
     */
    private void showEmptyView() {
        loadOrdersFromDb();
        setEmptyTextImage(R.drawable.ic_order_empty_two, getString(R.string.empty_logistics_order));
    }

    @Nullable
    @Override
    public final PagingListener createPagingListener() {
        // A LOAD_MORE with no further page makes no request and only shows a toast. The seed log
        // is written either way.
        return new PagingListener() {
            @Override
            public void onLoad(int sort, PagingLoader.PagingLoadType loadType, boolean hasNext) {
                if (loadType == PagingLoader.PagingLoadType.REFRESH) {
                    preOrders.clear();
                    loadOrders(loadType, sort);
                    SeedManager.getInstance().getSeedStore().saveLog("30000176", "sync_order_logistics");
                } else if (loadType == PagingLoader.PagingLoadType.LOAD_MORE) {
                    if (hasNext) {
                        loadOrders(loadType, sort);
                    } else {
                        ToastUtils2.show(getContext(), "\u5df2\u662f\u6700\u65b0\u6570\u636e");
                    }
                    SeedManager.getInstance().getSeedStore().saveLog("30000177", "load_more_order_logistics");
                }
            }
        };
    }

    /**
     * A null list still clears the adapter through sortByArrivalTime, but only a non-null empty
     * list sets the empty text.
     */
    public final void displayOrders(List<Order> orders) {
        hideProgress();
        ((OrderListAdapter) adapter).setOrders(sortByArrivalTime(orders));
        if (orders != null && orders.size() == 0) {
            setEmptyTextImage(R.drawable.ic_order_empty_two, getString(R.string.empty_logistics_order));
        }
        loading = false;
    }

    public final void refreshOrderList() {
        displayOrders(createDisplayOrderList());
    }

    @Override
    public final void refresh() {
        getPagingLoader().startRefresh();
    }

    /**
     * The start mark pairs with the end mark in onQueryComplete. With no date range, no query runs
     * and dbOrders keeps its previous value.
     */
    private void loadOrdersFromDb() {
        EventMonitor.getInstance().mark("order_logistics_fragment_order_load_event", "start");
        if (getSyncParams() != null) {
            // Orders placed inside the range, bounds passed as query parameters.
            dbLoadCallback.startQuery(getDefaultValue(), Order.class, "customer_order_time>=? AND customer_order_time<=?",
                    new String[]{String.valueOf(getSyncParams().start), String.valueOf(getSyncParams().end)});
        }
    }

    private OrderDbHelper.DateRange getSyncParams() {
        return OrderDbHelper.getDateRange(OrderRepository.getInstance(), filterType);
    }

    private void loadOrders(final PagingLoader.PagingLoadType loadType, int sortType) {
        // Only loads while the fragment is attached, added and visible, and while no other load is
        // running.
        if (getActivity() != null && isAdded() && isVisible() && !loading) {
            loading = true;
            showProgress(getString(R.string.loading_data));
            showProgress(getString(R.string.loading_data));
            logisticsLoader.load(sortType, syncTimestamp, syncToken, new OrderLoader.OrderLoadCallback() {
                @Override
                public void onLoaded(int sort, boolean hasMore, String token, long timestamp, @Nullable List<Order> data) {
                    syncTimestamp = timestamp;
                    syncToken = token;

                    if (data != null && !data.isEmpty()) {
                        preOrders.addAll(data);
                    }

                    if (AppContext.isDebug()) {
                        LogUtils2.info("sync preOrderlist:{" + OrderUtil.joinViewIds(preOrders) + "}");
                    }
                    displayOrders(createDisplayOrderList());
                    getPagingLoader().onPageLoaded(loadType, true, hasMore, Math.max(sort,0));
                }

                @Override
                public void onLoadComplete() {
                    displayOrders(createDisplayOrderList());
                    getPagingLoader().onLoadComplete(loadType, false);
                }
            });
        } else {
            // 状态不符合拉单条件
            getPagingLoader().onLoadComplete(loadType, false);
        }
    }

    /**
     * Due means the delivery time falls between now and now plus the reminder setting in minutes,
     * along with the status checks. A setting of 30 gives a window of now to now plus 1,800,000
     * ms.
     */
    private boolean isPreOrderDue(Order order) {
        return (order.order_status == 4
                && (order.logistics_status == -1 || order.logistics_status == 100 || order.logistics_status == 0)
                && (order.pay_status == 3 || order.pay_status == 7 || order.wm_order_pay_type == 1)
                && order.pickType != 1
                && order.isPreOrder()
                && order.delivery_btime >= DateUtils2.currentTimeMillis()
                && order.delivery_btime <= getPreOrderReminderTime());
    }

    private long getPreOrderReminderTime() {
        return DateUtils2.currentTimeMillis() + AccountPermissions.getSettings().preOrderReminder * 60 * 1000;
    }

    /**
     * Broadcasts are handled only while this is true, so changes that arrive while hidden are
     * dropped until the next refresh or database load.
     */
    private boolean isShowingToUser() {
        return getUserVisibleHint() && isResumed() && isVisible();
    }

    /**
     * Cancels every request tagged with this fragment's network tag and hides the progress view.
     */
    public void onEventMainThread(SettingEvent change) {
        ContextTagUtils.cancelByTag(getNetWorkTag());
        hideProgress();
    }

    /**
     * Receiver registered in onStart. Each start creates a new one, and the next onStop
     * unregisters it.
     */
    private BroadcastReceiver instance;

    private static class OrderChangeReceiverImpl extends BroadcastReceiver {
        /**
         * A weak reference, so a registered receiver does not keep a dead fragment alive. A
         * cleared reference makes onReceive do nothing.
         */
        public WeakReference<OrderLogisticsFragment> fragmentRef;

        public OrderChangeReceiverImpl(OrderLogisticsFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            OrderLogisticsFragment fragment = fragmentRef.get();
            LogUtils2.info("OrderTodayFragment receive intent: " + intent.toURI());
            String action = intent.getAction();
            if (fragment != null && fragment.isShowingToUser() && "com.sankuai.meituan.meituanwaimaibusiness.ACTION_LOGISTICS_ORDER_CHANGED".equals(action) && fragment.getActivity() != null) {
                Serializable data = intent.getSerializableExtra("order_key");
                if (data instanceof Order) {
                    Order order = (Order) data;
                    // Removing before adding replaces an equal, older copy with the broadcast one.
                    // An order that is no longer due is dropped, and the list is redrawn only if
                    // it was there.
                    if (fragment.isPreOrderDue(order)) {
                        fragment.preOrders.remove(order);
                        fragment.preOrders.add(order);
                        fragment.refreshDisplay();
                    } else if (fragment.preOrders.remove(order)) {
                        fragment.refreshDisplay();
                    }
                }
            }
        }
    }

    private void registerLogisticsReceiver() {
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.sankuai.meituan.meituanwaimaibusiness.ACTION_LOGISTICS_ORDER_CHANGED");
        instance = new OrderChangeReceiverImpl(this);

        localBroadcastManager.registerReceiver(instance, intentFilter);
    }

    /**
     * Any change to the order table reruns the date-range query.
     */
    private Observer dbChangeObserver = new Observer() {
        @Override
        public void update(Observable observable, Object data) {
            LogUtils2.info("Receive order db change in OrderLogisticsFragment");
            reloadFromDb();
        }
    };

    /**
     * Results arriving after detach, or before the adapter exists, are dropped. Otherwise they
     * replace dbOrders and redraw through displayOrders, which also hides progress and clears the
     * loading flag.
     */
    private DBAsyncQueryHandler dbLoadCallback = new DBAsyncQueryHandler() {
        @Override
        public void onQueryComplete(int i, ArrayList<Order> orders) {
            EventMonitor.getInstance().mark("order_logistics_fragment_order_load_event", "end").report();
            if (getActivity() == null || OrderLogisticsFragment.this.adapter == null) {
                return;
            }
            logOrderLoad(orders);
            setDbOrders(orders);
            refreshOrderList();
        }
    };

    private void setDbOrders(List<Order> orders) {
        dbOrders = orders;
    }

    private void reloadFromDb() {
        loadOrdersFromDb();
    }

    private void registerDbObserver() {
        DbManager.getInstance().addObserver(Order.class, dbChangeObserver);
    }

    private void unregisterDbObserver() {
        DbManager.getInstance().removeObserver(Order.class, dbChangeObserver);
    }
}
