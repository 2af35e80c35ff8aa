/*
 * Shows one order's details in a list, or hands off to a newer detail page. onCreate picks the
 * path from the store info. On the older path it binds the list, subscribes to Order-table changes
 * and to new-message local broadcasts, then calls loadData. loadData looks the order up in the
 * local database by the orderViewId extra on a background task, and calls loadDataFromNet only
 * when nothing is found. Both paths put the single result into mOrderList and hand it to the
 * adapter, and onDestroy drops both subscriptions.
 */
package com.sankuai.meituan.retail.workbench.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.bean.order.OrderDbUtils;
import com.sankuai.meituan.retail.card.base.RetailOrderAdapter;
import com.sankuai.meituan.retail.card.logistics.usecase.ReloadOrderUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.LongRequest;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.baseui.ProgressHost;
import com.sankuai.wme.db.DbManager;
import com.sankuai.wme.Router;
import com.sankuai.wme.monitor.FragmentMonitor;
import com.sankuai.wme.orderapi.ActivityResultHandler;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.LogUtils;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class RetailOrderDetailsActivity extends RetailBaseActivity implements ActivityResultHandler, ProgressHost {
    /**
     * Hot-patch hook read by every PatchProxy.isSupport check in this class. When a patch claims a
     * method, accessDispatch runs instead and the rest of that method is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by RetailOrderDetailsActivity_ViewBinding when ButterKnife.bind runs in onCreate; it
     * stays null on the redirect paths.
     */
    @BindView(R.id.order_details_recycle_view)
    public EmptyRecyclerView mRecycleView;
    public RetailOrderAdapter mAdapter;
    /**
     * Holds at most one order, because every load clears it before adding. The same list instance
     * is passed to the adapter each time.
     */
    public ArrayList<Order> mOrderList;
    private Observer mObserver;
    /**
     * Single slot, so each setOnActivityResultListener call replaces the previous listener.
     */
    private PreferenceManager.OnActivityResultListener mActivityResultListener;
    private BroadcastReceiver mReceiver;

    static {
        Paladin.record("99ea5b8d4e44b4d71ff2e0e5f9e994ec");
    }

    /**
     * Only builds the listeners; nothing is registered until onCreate.
     */
    public RetailOrderDetailsActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "522383979bca50e3002fee2fe3928ea3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "522383979bca50e3002fee2fe3928ea3");
            return;
        }
        // Created empty here so the load callbacks can clear and fill it without null checks.
        mOrderList = new ArrayList<>();
        mObserver = new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void update(Observable observable, Object obj) {
                if (PatchProxy.isSupport(new Object[]{observable, obj}, this, changeQuickRedirect, false, "8e7ea0fdbf1033150f3150035f3ffdd7", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{observable, obj}, this, changeQuickRedirect, false, "8e7ea0fdbf1033150f3150035f3ffdd7");
                    return;
                }
                LogUtils.info("Receive order db change in OrderDetailsActivity");
                // Any change to the Order table reloads the order from scratch, going through the
                // database-first path again.
                RetailOrderDetailsActivity.this.loadData();
            }
        };
        mReceiver = new BroadcastReceiver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onReceive(Context context, Intent intent) {
                if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "c51ba06d8bb0fcf23f1bd04fe3dc8a94", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "c51ba06d8bb0fcf23f1bd04fe3dc8a94");
                    return;
                }
                // This only redraws the existing rows and reloads no data. The null check covers
                // broadcasts that arrive before the adapter exists.
                if ("com.sankuai.meituan.meituanwaimaibusiness.action_im_new_message".equals(intent.getAction()) && RetailOrderDetailsActivity.this.mAdapter != null) {
                    RetailOrderDetailsActivity.this.mAdapter.notifyDataSetChanged();
                }
            }
        };
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "97bb000c1e6475f4252ceb774a91d9ae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "97bb000c1e6475f4252ceb774a91d9ae");
            return;
        }
        super.onCreate(bundle);
        RetailPoiInfo poiInfo = RestaurantManager.getRetailPoiInfo();
        // A null store info counts as the older UI, and so does info whose isNeedShowNewUI()
        // returns false.
        if (poiInfo == null || !poiInfo.isNeedShowNewUI()) {
            setContentView(Paladin.trace(R.layout.retail_activity_order_details));
            ButterKnife.bind(this);
            this.mRecycleView.setLayoutManager(new LinearLayoutManager(this));
            // The adapter is created only on this path, which is why the broadcast receiver checks
            // mAdapter for null.
            this.mAdapter = new RetailOrderAdapter(this, "OrderDetailsActivity", 0, this);
            this.mRecycleView.setAdapter(this.mAdapter);
            // Subscriptions start before the first load, so a database write during that load
            // still triggers another loadData.
            DbManager.getInstance().addObserver(Order.class, this.mObserver);
            LocalBroadcastManager.getInstance(this).registerReceiver(this.mReceiver, new IntentFilter("com.sankuai.meituan.meituanwaimaibusiness.action_im_new_message"));
            loadData();
        } else if (getIntent() == null || TextUtils.isEmpty(getIntent().getStringExtra("orderViewId"))) {
            finish();
        } else {
            // The new UI shows this order on its own page
            Router.getInstance().build("/retail/order/detail_new").withExtra("orderViewId", getIntent().getStringExtra("orderViewId")).open(this);
            finish();
        }
    }

    private void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "38a692d3a5c3dd59cbdba9cbf595f72d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "38a692d3a5c3dd59cbdba9cbf595f72d");
        } else if (getIntent() == null || TextUtils.isEmpty(getIntent().getStringExtra("orderViewId"))) {
            finish();
        } else {
            // The extra must hold a decimal long; for example "123" gives 123, and a non-numeric
            // value makes Long.parseLong throw NumberFormatException. Both callbacks capture this
            // final local.
            final long orderViewId = Long.parseLong(getIntent().getStringExtra("orderViewId"));
            // This mark is ended only when the database returns an order. A miss leaves it open
            // and starts the network mark instead.
            FragmentMonitor.getInstance().mark("order_detail_db_load_event", "start");
            // Read the order from the local database first, fall back to the network when it is missing
            new ThreadManager.ThreadTask<Void, Order>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onResult(Order order) {
                    if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "6bb5a4ba365fa66287a829419685126a", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "6bb5a4ba365fa66287a829419685126a");
                    } else if (order != null) {
                        // Clearing before adding keeps a reload from appending a second copy of
                        // the order.
                        RetailOrderDetailsActivity.this.mOrderList.clear();
                        FragmentMonitor.getInstance().mark("order_detail_db_load_event", "end").end();
                        RetailOrderDetailsActivity.this.mOrderList.add(order);
                        RetailOrderDetailsActivity.this.mAdapter.setData(RetailOrderDetailsActivity.this.mOrderList);
                    } else {
                        // A database miss falls back to the network. What that request returns is
                        // not checked here.
                        RetailOrderDetailsActivity.this.loadDataFromNet(orderViewId);
                    }
                }

                @Override
                public final Order doInBackground(Void param) {
                    // Runs on the ORDER thread type passed to execute, and its return value is
                    // what onResult receives.
                    return PatchProxy.isSupport(new Object[]{param}, this, changeQuickRedirect, false, "2ae28a9bc831737526a435913d3c5e79", 4611686018427387904L) ? (Order) PatchProxy.accessDispatch(new Object[]{param}, this, changeQuickRedirect, false, "2ae28a9bc831737526a435913d3c5e79") : OrderDbUtils.getOrderByViewId(orderViewId);
                }
            }.execute(ThreadManager.ThreadType.ORDER);
        }
    }

    private void loadDataFromNet(long orderViewId) {
        if (PatchProxy.isSupport(new Object[]{new Long(orderViewId)}, this, changeQuickRedirect, false, "344bae692c66c4b4f9bbdc5892981f7c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(orderViewId)}, this, changeQuickRedirect, false, "344bae692c66c4b4f9bbdc5892981f7c");
            return;
        }
        // Both handleResult and handleComplete hide this progress indicator.
        showProgress("\u8ba2\u5355\u83b7\u53d6\u4e2d...");
        // Times the network request; only handleResult ends this mark.
        FragmentMonitor.getInstance().mark("api/order/detail", "start");
        // The callback is tied to this activity through LifecycleCallback, and the view id travels
        // wrapped in a LongRequest.
        PresenterManager.getInstance().attach(new ReloadOrderUseCase(getNetWorkTag()), new LongRequest(orderViewId), new LifecycleCallback<ReloadOrderUseCase.OrderResult>(this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void handleResult(@NonNull ReloadOrderUseCase.OrderResult response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "bb0f6609a10b794af3e999450fe57fd2", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "bb0f6609a10b794af3e999450fe57fd2");
                    return;
                }
                // Progress is hidden before the null check, so it disappears even when no order
                // comes back.
                RetailOrderDetailsActivity.this.hideProgress();
                FragmentMonitor.getInstance().mark("api/order/detail", "end").end();
                Order order = response.order;
                // A response without an order leaves the list and adapter unchanged, so the screen
                // keeps whatever it showed before.
                if (order != null) {
                    RetailOrderDetailsActivity.this.mOrderList.clear();
                    RetailOrderDetailsActivity.this.mOrderList.add(order);
                    RetailOrderDetailsActivity.this.mAdapter.setData(RetailOrderDetailsActivity.this.mOrderList);
                }
            }

            @Override
            public void handleComplete() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "65afba697317661a59dea3becf80c158", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "65afba697317661a59dea3becf80c158");
                } else {
                    RetailOrderDetailsActivity.this.hideProgress();
                }
            }
        });
    }

    @Override
    public void setOnActivityResultListener(PreferenceManager.OnActivityResultListener onActivityResultListener) {
        this.mActivityResultListener = onActivityResultListener;
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "ab4ae5abfae7c005e70168ea5ab4595e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "ab4ae5abfae7c005e70168ea5ab4595e");
            return;
        }
        super.onActivityResult(i, i2, intent);
        // -1 is Activity.RESULT_OK, so cancelled or other results are not forwarded. The listener
        // receives the original request code, result code and intent.
        if (i2 == -1) {
            LogUtils.info("Captcha verify success now loader history Order again from OrderDetailsActivity");
            if (this.mActivityResultListener != null) {
                this.mActivityResultListener.onActivityResult(i, i2, intent);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "10816c3c8b6004ce751f646827e50451", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "10816c3c8b6004ce751f646827e50451");
            return;
        }
        super.onDestroy();
        // Unsubscribing here stops database changes and new-message broadcasts from reaching the
        // destroyed activity.
        DbManager.getInstance().removeObserver(Order.class, this.mObserver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.mReceiver);
    }
}
