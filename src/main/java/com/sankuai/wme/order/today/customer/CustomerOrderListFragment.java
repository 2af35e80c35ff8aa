/*
 * Shows one customer's orders from the last seven days as a paged list and keeps the shown rows
 * current. onViewCreated reads the customer id from the arguments, subscribes to order database
 * changes and to a local order-changed broadcast, and then starts a refresh load. loadOrders sends
 * the request through CustomerOrderService with a CustomerOrderPageCallback, which stores the
 * next-page cursor in maskDivideOrderId and clears requesting. A database change looks the order
 * up by view id on a background thread, and a broadcast refetches the order through
 * ReloadOrderApi; both paths end in updateOrderInList. onDestroy removes both subscriptions.
 */
package com.sankuai.wme.order.today.customer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ReloadOrderApi;
import com.sankuai.wme.baseui.widget.recycleview.BaseRecycleViewBinder;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.common.DateUtils2;
import com.sankuai.wme.db.DbManager;
import com.sankuai.wme.fragment.page.PagingLoadListener;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.monitor.MonitorTracker;
import com.sankuai.wme.order.base.OrderListFragment;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.CollectionUtils;
import com.sankuai.wme.utils.LogUtil2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 根据iMCustomerID 获取客户下的订单列表
 */

public class CustomerOrderListFragment extends OrderListFragment<BaseRecycleViewBinder, Order> implements com.sankuai.wme.order.view.base.Refreshable {

    /**
     * Seven days in seconds: 7 * 24 * 3600 = 604800. It is subtracted from the current time in
     * seconds to get beginTime.
     */
    public static final long WEEK_SECONDS = 7 * 24 * 3600;

    public static ChangeQuickRedirect changeQuickRedirect;

    public LocalBroadcastManager localBroadcastManager;
    public BroadcastReceiver orderChangeReceiver;

    /**
     * Start of the query window in seconds. It is recomputed at every load, so the window moves
     * with the clock.
     */
    public long beginTime;

    public static final String TAG = "CustomerOrderListFragment";

    /**
     * Blocks overlapping loads. loadOrders sets it, and only CustomerOrderPageCallback clears it,
     * on success or on error.
     */
    public boolean requesting = false;

    /**
     * Stays -1 unless the arguments carry mIMCustomerID. Any value not above zero shows the empty
     * message and sends no request.
     */
    public long customerId = -1;

    /**
     * Paging cursor sent with every request. A refresh clears it so the first page is fetched, and
     * each successful response replaces it with the server's value.
     */
    public String maskDivideOrderId = "";

    static {
        b.a("7b71e6dc2c630f511e93f37d3f20c131");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Shows the loading text until the first response sets the customer empty message.
        this.setEmptyTextImage(b.a(R.drawable.ic_order_empty_one), getString
                (R.string.loading_data));
        // Pull-to-refresh is off both with items and when empty. Loads start only from
        // onViewCreated or refresh.
        refreshView.setHeaderRefreshable(false);
        //空状态时
        refreshView.setHeaderRefreshableListEmpty(false);
        emptyView.setEnabled(false);
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerOrderObserver();
        localBroadcastManager = LocalBroadcastManager.getInstance(AppContext.getContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.sankuai.meituan.meituanwaimaibusiness.ACTION_ORDER_CONTENT_CHANGED");
        // If the view is created again on the same fragment instance, the earlier receiver is
        // removed first, so only one receiver stays registered for this fragment.
        if (orderChangeReceiver != null) {
            localBroadcastManager.unregisterReceiver(orderChangeReceiver);
        }
        orderChangeReceiver = new OrderChangeReceiverImpl(this);
        localBroadcastManager.registerReceiver(orderChangeReceiver, intentFilter);
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("mIMCustomerID")) {
            // The default of -1 covers a key that is present but holds no long.
            customerId = bundle.getLong("mIMCustomerID", -1);
        }
        // For example, an argument of 0 or -1 takes the else branch: the list shows the empty
        // message and no request is made.
        if (customerId > 0) {
            pagingLoader.load(PagingLoader.PagingLoadType.REFRESH);
        } else {
            emptyView.setEmptyTextImage(b.a(R.drawable.ic_order_empty_one), getString
                    (R.string.customer_order_list_empty));
        }
    }

    @Override
    public final void refresh() {
        // loadOrders resets the cursor for this load type. A refresh called while a request is
        // pending is dropped there, not queued.
        pagingLoader.load(PagingLoader.PagingLoadType.REFRESH);
    }

    @Override
    @Nullable
    public final PagingLoadListener getPagingLoadListener() {
        // Every page, first or later, goes through loadOrders. The page number is not sent,
        // because the cursor does the paging.
        return new PagingLoadListener() {
            @Override
            public void onLoad(int page, PagingLoader.PagingLoadType loadType, boolean isFirst) {
                loadOrders(page, loadType);
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void loadOrders(int pageNo, PagingLoader.PagingLoadType loadType) {
        // Makes no request when the fragment is detached or a load is already running.
        if (getActivity() == null || !isAdded() || requesting) {
            return;
        }
        requesting = true;
        // Only a refresh clears the cursor. A load-more keeps the value stored by the last
        // successful page.
        if (loadType == PagingLoader.PagingLoadType.REFRESH) {
            maskDivideOrderId = "";
        }
        // For example, a current time of 1,700,000,000 s gives beginTime 1,699,395,200.
        beginTime = DateUtils2.currentTimeMillis() / 1000 - WEEK_SECONDS;
        CustomerOrderService.fetchCustomerOrders(beginTime, customerId, getNetWorkTag(), maskDivideOrderId, new CustomerOrderPageCallback(this, NetworkErrorAlertType.ALERT, loadType));
    }

    private void registerOrderObserver() {
        if (PatchProxy.isSupport(new Object[0], this,
                changeQuickRedirect, false,
                "2a359f52c0a9698e2bea4fce22ceadab",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this,
                    changeQuickRedirect, false,
                    "2a359f52c0a9698e2bea4fce22ceadab");
            return;
        }
        // The observer is added here and removed in onDestroy. DbManager keeps it only while it is
        // registered.
        DbManager.getInstance().addObserver(Order.class, orderObserver);
    }

    /**
     * 注销订单内容观察者
     */
    private void unregisterOrderObserver() {
        if (PatchProxy.isSupport(new Object[0], this,
                changeQuickRedirect, false,
                "6c240b13d8900abbce356eb3a620770b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this,
                    changeQuickRedirect, false,
                    "6c240b13d8900abbce356eb3a620770b");
            return;
        }
        DbManager.getInstance().removeObserver(Order.class, orderObserver);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this,
                changeQuickRedirect, false,
                "0d19a5f0cf409c96425beb3f58976cf7",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this,
                    changeQuickRedirect, false,
                    "0d19a5f0cf409c96425beb3f58976cf7");
            return;
        }
        super.onDestroy();
        if (localBroadcastManager != null && orderChangeReceiver != null) {
            localBroadcastManager.unregisterReceiver(orderChangeReceiver);
        }
        unregisterOrderObserver();
    }

    /**
     * Acts only on a Long payload, used as an order view id; any other payload is only logged. The
     * database read runs on ThreadManager's order thread type, and onPostExecute passes the result
     * to updateOrderInList.
     */
    public final Observer orderObserver = new Observer() {
        @Override
        public void update(Observable o, final Object data) {
            LogUtil2.info(TAG, "Receive order db change in CustomerOrderListFragment data：" + data);
            if (data instanceof Long) {
                new ThreadManager.Task<Void, Order>() {
                    @Override
                    public Order doInBackground(Void param) {
                        return com.sankuai.meituan.meituanwaimaibusiness.bean.order.OrderDbUtils.getOrderByViewId((Long) data);
                    }

                    @Override
                    public void onPostExecute(Order data) {
                        updateOrderInList(data);
                    }
                }.execute(ThreadManager.ThreadType.ORDER);

            }
        }
    };


    /**
     * Works on a copy of the adapter data and replaces only the first row with the same view_id.
     * The adapter is reset only when a row matched, so an order that is not already listed is
     * never added. A null order, for example one missing from the database, changes nothing.
     */
    private void updateOrderInList(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this,
                changeQuickRedirect, false,
                "450e0709b101927c1fec0af0bef74ccd",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order}, this,
                    changeQuickRedirect, false,
                    "450e0709b101927c1fec0af0bef74ccd");
            return;
        }
        if (order == null || adapter == null) {
            return;
        }
        List<Order> allData = new ArrayList<Order>();
        allData.addAll(adapter.data);
        if (CollectionUtils.isEmpty(allData)) {
            return;
        }
        boolean changed = false;
        for (int i = 0; i < allData.size(); i++) {
            if ((allData.get(i) != null) && allData.get(i).view_id == order.view_id) {
                changed = true;
                allData.set(i, order);
                break;
            }
        }
        if (changed) {
            adapter.setData(allData);
        }
    }

    /**
     * 供同包回调类替换列表中的订单
     */
    public static void replaceOrder(CustomerOrderListFragment fragment, Order order) {
        // Follows the same rules as updateOrderInList: a null order, or an order that is not in
        // the list, changes nothing.
        fragment.updateOrderInList(order);
    }

    /**
     * 供同包回调类展示加载失败提示
     */
    public static void showLoadError(CustomerOrderListFragment fragment, String message) {
        fragment.showToast(message);
    }

    /**
     * Ids not above zero are ignored, including the -1 default when the broadcast carries no id.
     * Otherwise the progress dialog stays up until ReloadOrderCallback hides it on success or
     * error, and a start mark is recorded for the detail call.
     */
    private void reloadOrder(long orderId) {
        if (PatchProxy.isSupport(new Object[]{orderId}, this,
                changeQuickRedirect, false,
                "ded869eaad916fab0768301185d21e34",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{orderId}, this,
                    changeQuickRedirect, false,
                    "ded869eaad916fab0768301185d21e34");
            return;
        }
        if (orderId <= 0) {
            return;
        }
        showProgress(getString(R.string.loading));
        MonitorTracker.getInstance().record("api/order/detail", "start");
        ReloadOrderApi.reloadOrder(getNetWorkTag(), AppContext.getContext(), orderId, new ReloadOrderCallback(this));
    }

    /**
     * Holds the fragment through a WeakReference, so the registered receiver does not keep a
     * destroyed fragment in memory.
     */
    private static class OrderChangeReceiverImpl extends BroadcastReceiver {

        public static ChangeQuickRedirect changeQuickRedirect;

        public WeakReference<CustomerOrderListFragment> fragmentRef;

        public OrderChangeReceiverImpl(CustomerOrderListFragment fragment) {
            if (PatchProxy.isSupport(new Object[]{fragment}, this,
                    changeQuickRedirect, false,
                    "6eb61a63944fed9a6dd02e2286028d96",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{fragment}, this,
                        changeQuickRedirect, false,
                        "6eb61a63944fed9a6dd02e2286028d96");
                return;
            }
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (fragmentRef == null) {
                return;
            }
            CustomerOrderListFragment fragment = fragmentRef.get();
            String action = intent.getAction();
            LogUtil2.info(TAG, "action: " + action);
            // Reloads only while the fragment is still referenced and attached to an activity, and
            // only for the order-changed action.
            if (fragment != null && fragment.getActivity() != null && "com.sankuai.meituan.meituanwaimaibusiness.ACTION_ORDER_CONTENT_CHANGED".equals(action)) {
                long orderId = intent.getLongExtra("order_id_key", -1);
                fragment.reloadOrder(orderId);
            }
        }
    }
}
