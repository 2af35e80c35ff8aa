/*
 * Shows a single order, picked by the orderViewId string extra, as the only row of a recycler
 * list. onCreate sets up the list and adapter, registers an Order database observer and an IM
 * observer, then calls loadData. loadData reads the order from the local database on an ORDER
 * thread task and falls back to a network request when the order is absent. Either path replaces
 * the contents of mOrderList with that one order and hands the list to the adapter. Database
 * changes rerun loadData, new IM messages redraw the list, and onDestroy unregisters both
 * observers.
 */
package com.sankuai.wme.order.statistic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.bean.order.OrderDbUtils;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ReloadOrderApi;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.db.DbManager;
import com.sankuai.wme.im.IMProvider;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.order.base.OrderAdapter;
import com.sankuai.wme.orderapi.ActivityResultHandler;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class OrderDetailsActivity extends BaseTitleBackActivity implements ActivityResultHandler {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds at most one order: both load paths clear it before adding, so repeated reloads never
     * duplicate rows.
     */
    public ArrayList<Order> mOrderList = new ArrayList<>();

    @BindView(R.id.order_details_recycle_view)
    public EmptyRecyclerView mRecycleView;
    public OrderAdapter mAdapter;
    /**
     * Reruns the whole load on any Order table change, so the shown order follows updates written
     * elsewhere; registered in onCreate and removed in onDestroy.
     */
    public Observer mObserver = new Observer() {
        @Override
        public void update(Observable o, Object arg) {
            AppLogger.logDebug("Receive order db change in OrderDetailsActivity");
            OrderDetailsActivity.this.loadData();
        }
    };

    public Observer mIMObserver;

    /**
     * Stays null until setOnActivityResultListener is called, and is only invoked for RESULT_OK
     * results.
     */
    public PreferenceManager.OnActivityResultListener mActivityResultListener;

    static {
        Paladin.record(-7184029622891080474L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_order_details));
        ButterKnife.bind(this);

        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, LinearLayout.VERTICAL);
        Drawable divider = TextResources.getDrawable3(Paladin.trace(R.drawable.order_card_divider_shape));
        itemDecoration.setDrawable(divider);
        mRecycleView.addItemDecoration(itemDecoration);


        mAdapter = new OrderAdapter<>(this, "OrderDetailsActivity", 0, this, null);
        mRecycleView.setAdapter(mAdapter);

        // Registered before the first loadData call, so a change written while the first read is
        // still running also triggers a reload.
        DbManager.getInstance().addObserver(Order.class, mObserver);

        this.mIMObserver = new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                // Notifications without an argument are ignored; otherwise only the new-message
                // action string causes a redraw, and the instanceof test also skips a null
                // adapter.
                if (arg == null) {
                    return;
                }
                if ("com.sankuai.meituan.meituanwaimaibusiness.action_im_new_message".equals(arg.toString())) {
                    if (OrderDetailsActivity.this.mAdapter instanceof OrderAdapter) {
                        (OrderDetailsActivity.this.mAdapter).notifyDataSetChanged();
                    }
                }
            }
        };
        IMProvider.getIM().addObserver(this.mIMObserver);

        loadData();
    }

    private void loadData() {
        // Without an intent or a non-empty orderViewId there is nothing to show, so the screen
        // closes itself. The extra must be a decimal long: for example "12345" parses to 12345L,
        // while non-numeric text makes parseLong throw NumberFormatException.
        if (getIntent() == null || TextUtils.isEmpty(getIntent().getStringExtra
                ("orderViewId"))) {
            finish();
        } else {
            final long orderViewId = Long.parseLong(getIntent().getStringExtra
                            ("orderViewId"));
            MonitorManager2.getInstance().recordEvent("order_detail_db_load_event", "start");
            // The database lookup runs in doInBackground; onPostExecute either shows the order it
            // found or, on null, goes to the network with the same id.
            new ThreadManager.ThreadTask<Void, Order>() {
                @Override
                public Order doInBackground(Void aVoid) {
                    return OrderDbUtils.getOrderByViewId(orderViewId);
                }

                @Override
                public void onPostExecute(Order order) {
                    if (order != null) {
                        mOrderList.clear();
                        // The end event is recorded and committed only when the order was found
                        // locally; on a miss the network path records its own start and end events
                        // instead.
                        MonitorManager2.getInstance().recordEvent("order_detail_db_load_event", "end")
                                .commit();
                        mOrderList.add(order);
                        mAdapter.setData(mOrderList);
                    } else {
                        // not in the local database, fetch from the server
                        loadDataFromNet(orderViewId);
                    }
                }
            }.execute(ThreadManager.ThreadType.ORDER);
        }
    }

    /**
     * Shows a progress message for the request and hides it in both onSuccess and onError. A
     * successful response with null data leaves the list unchanged, and the fetched order is only
     * displayed here, not written to the database.
     */
    private void loadDataFromNet(final long orderViewId) {
        showProgress("\u8ba2\u5355\u83b7\u53d6\u4e2d...");
        MonitorManager2.getInstance().recordEvent("api/order/detail", "start");
        ReloadOrderApi.reloadOrder(getNetWorkTag(), this, orderViewId, new ReloadOrderApi.ReloadCallback() {
            @Override
            public void onSuccess(BaseResponse<Order> response) {
                super.onSuccess(response);
                hideProgress();
                MonitorManager2.getInstance().recordEvent("api/order/detail", "end").commit();

                Order data = response.data;
                if (data != null) {
                    mOrderList.clear();
                    mOrderList.add(data);
                    mAdapter.setData(mOrderList);
                }

            }

            @Override
            public void onError(@NonNull ResponseWrapper<BaseResponse<Order>> responseWrapper) {
                super.onError(responseWrapper);
                hideProgress();
            }
        });
    }

    @Override
    public void setOnActivityResultListener(PreferenceManager.OnActivityResultListener listener) {
        mActivityResultListener = listener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // beforeActivityResult is paired with afterActivityResult on both the early-return path
        // and the normal path, so every call leaves the two balanced.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            PrivacyAspect.afterActivityResult();
            return;
        }
        AppLogger.logDebug("Captcha verify success now loader history Order again from OrderDetailsActivity");
        // If no listener was ever set, a RESULT_OK result is only logged and then dropped.
        if (this.mActivityResultListener != null) {
            this.mActivityResultListener.onActivityResult(requestCode, resultCode, data);
        }
        PrivacyAspect.afterActivityResult();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops database changes and IM messages from calling back into this
        // destroyed activity and reloading or redrawing it.
        DbManager.getInstance().removeObserver(Order.class, mObserver);
        if (this.mIMObserver != null) {
            IMProvider.getIM().removeObserver(this.mIMObserver);
        }
    }
}
