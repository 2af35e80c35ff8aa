/*
 * Shows one order's detail card in a RecyclerView, or hands the user on to a newer detail page
 * when the gray switch is on. The order view id arrives as a string intent extra. loadData reads
 * the order from the local database on an ORDER thread and falls back to a network reload through
 * ReloadOrderUseCase when the database has none. Both paths replace mOrderList with that single
 * order and push it to the adapter. A database observer on Order reloads the page on each order
 * change, and a local broadcast for new IM messages redraws the cards; both are registered in
 * onCreate and removed in onDestroy.
 */
package com.sankuai.meituan.retail.workbench2.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.bean.order.OrderDbUtils;
import com.sankuai.meituan.retail.card.logistics.usecase.ReloadOrderUseCase;
import com.sankuai.meituan.retail.card2.OrderCardAdapter;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.LongRequest;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.db.DbManager;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.order.gray.OrderRetailGrayManager;
import com.sankuai.wme.orderapi.ActivityResultHandler;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * Implementing ActivityResultHandler lets other components install a listener that receives
 * successful activity results forwarded from onActivityResult.
 */
public class RetailOrderDetailsActivity2 extends RetailBaseActivity implements ActivityResultHandler {
    /**
     * Hook read by PatchProxy: when PatchProxy.isSupport reports a patch for a method, the
     * method's own body is skipped and accessDispatch runs in its place.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public OrderCardAdapter orderAdapter;
    public RecyclerView mRecycleView;
    public PreferenceManager.OnActivityResultListener mActivityResultListener;
    /**
     * Holds at most one order, because both load paths clear it before adding the order they
     * fetched.
     */
    public ArrayList<Order> mOrderList = new ArrayList<>();
    //DB监听
    public Observer mObserver = new Observer() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void update(Observable observable, Object data) {
            AppLogger.logDebug("Receive order db change in OrderDetailsActivity");
            loadData();
        }
    };

    @Override
    public void setRetailOldTheme() {
    }

    static {
        Paladin.record(6056415355826242033L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the gray switch is on, the method returns before the layout, adapter, observer and
        // receiver are set up.
        if (OrderRetailGrayManager.getInstance().isOrderRetailInGray()) {
            this.jumpToNewDetailPage();
            return;
        }
        setContentView(Paladin.trace(R.layout.retail_order_activity_details));
        mRecycleView = (RecyclerView) findViewById(R.id.order_details_recycle_view);
        orderAdapter = new OrderCardAdapter(this, 1, true);
        mRecycleView.setAdapter(orderAdapter);
        // Registered only after the adapter exists, because an observer callback ends in
        // orderAdapter.setOrders.
        DbManager.getInstance().addObserver(Order.class, mObserver);
        //订阅消息变化
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, new IntentFilter("com.sankuai.meituan.meituanwaimaibusiness.action_im_new_message"));
        loadData();
    }

    /**
     * Parses the string extra as a long, routes to the v2 detail page with it and finishes this
     * activity. If the extra is missing or empty, nothing happens and the activity stays open with
     * no content.
     */
    private void jumpToNewDetailPage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d782fb5d8a7e59a633d9eadbdd493077", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d782fb5d8a7e59a633d9eadbdd493077");
        } else if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("orderViewId"))) {
            long orderViewId = Long.parseLong(getIntent().getStringExtra("orderViewId"));
            WmRouterHelper.getInstance().buildMtfPage("retail/order/detail/v2").putExtra("orderViewId", orderViewId).start(this);
            finish();
        }
    }

    private void loadData() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5e3d17e7d4e005f1a73ff16f0cb09c17", 4611686018427387904L)) {
            // Without an order view id there is nothing to load, so the activity closes.
            if (getIntent() == null || TextUtils.isEmpty(getIntent().getStringExtra("orderViewId"))) {
                finish();
                return;
            }
            long orderViewId = Long.parseLong(getIntent().getStringExtra("orderViewId"));
            // The matching end event for order_detail_db_load_event is recorded only when the
            // database returns an order.
            MonitorManager2.getInstance().recordEvent("order_detail_db_load_event", "start");
            new ThreadManager.ThreadTask<Void, Order>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Order doInBackground(Void aVoid) {
                    // Runs off the main thread; the result is handed to onPostExecute.
                    return OrderDbUtils.getOrderByViewId(orderViewId);
                }

                @Override
                public void onPostExecute(Order order) {
                    if (order != null) {
                        mOrderList.clear();
                        MonitorManager2.getInstance().recordEvent("order_detail_db_load_event", "end").commit();
                        mOrderList.add(order);
                        orderAdapter.setOrders(mOrderList);
                    } else {
                        // On a database miss, the same id is fetched over the network.
                        loadDataFromNet(orderViewId);
                    }
                }
            }.execute(ThreadManager.ThreadType.ORDER);
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5e3d17e7d4e005f1a73ff16f0cb09c17");
    }

    /**
     * Shows a progress view, then attaches a ReloadOrderUseCase to PresenterManager with the id
     * wrapped in a LongRequest. The LifecycleCallback is bound to this activity.
     */
    private void loadDataFromNet(long orderViewId) {
        if (PatchProxy.isSupport(new Object[]{new Long(orderViewId)}, this, changeQuickRedirect, false, "537bc128bf38a7bdd6d4169286392417", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(orderViewId)}, this, changeQuickRedirect, false, "537bc128bf38a7bdd6d4169286392417");
            return;
        }
        showProgress("\u8ba2\u5355\u83b7\u53d6\u4e2d...");
        MonitorManager2.getInstance().recordEvent("api/order/detail", "start");
        PresenterManager.getInstance().attach(new ReloadOrderUseCase(getNetWorkTag()), new LongRequest(orderViewId), new LifecycleCallback<ReloadOrderUseCase.OrderResult>(this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void handleComplete() {
                if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b1680cc46402eb201b6462fa46438071", 4611686018427387904L)) {
                    RetailOrderDetailsActivity2.this.hideProgress();
                } else {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b1680cc46402eb201b6462fa46438071");
                }
            }

            @Override
            public void handleResult(@NonNull ReloadOrderUseCase.OrderResult result) {
                // Hides the progress here as well as in handleComplete. A null order in the result
                // leaves the current list and adapter unchanged.
                RetailOrderDetailsActivity2.this.hideProgress();
                MonitorManager2.getInstance().recordEvent("api/order/detail", "end").commit();
                Order order = result.order;
                if (order != null) {
                    mOrderList.clear();
                    mOrderList.add(order);
                    orderAdapter.setOrders(mOrderList);
                }
            }
        });
    }

    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the new-message action causes a redraw, and only once the adapter exists. The
            // order is rebound as it is, not reloaded.
            if ("com.sankuai.meituan.meituanwaimaibusiness.action_im_new_message".equals(intent.getAction()) && orderAdapter != null) {
                orderAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void setOnActivityResultListener(PreferenceManager.OnActivityResultListener onActivityResultListener) {
        // Keeps a single listener; a later call replaces the earlier one.
        this.mActivityResultListener = onActivityResultListener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Only successful results reach the listener, and only when one
        // has been set; any other result just goes through super.
        if (resultCode == -1) {
            AppLogger.logDebug("Captcha verify success now loader history Order again from OrderDetailsActivity");
            if (this.mActivityResultListener != null) {
                this.mActivityResultListener.onActivityResult(requestCode, resultCode, data);
                // PrivacyAspect.afterActivityResult runs on both exit paths, so every before has a matching after.
                PrivacyAspect.afterActivityResult();
                return;
            }
        }
        PrivacyAspect.afterActivityResult();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes both registrations from onCreate, so the database and the broadcast manager stop
        // calling into the destroyed activity.
        DbManager.getInstance().removeObserver(Order.class, mObserver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
    }
}
