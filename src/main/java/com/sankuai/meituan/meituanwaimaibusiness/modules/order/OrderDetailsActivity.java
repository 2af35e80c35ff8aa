/*
 * Shows one order, picked by the orderViewId string extra, in a list. onCreate binds the view,
 * attaches the adapter, subscribes to order table changes and to new message broadcasts, then
 * loads. Loading reads the order from the local DB on a background thread and goes to the network
 * only when no row is found. Each DB change reruns the load, each new message redraws the list,
 * and onDestroy removes the subscriptions. Activity results with RESULT_OK are passed on to a
 * listener that another component registers.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.sankuai.android.hertz.Hertz;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.base.ResponseCallback;
import com.sankuai.wme.db.DbManager;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.meituan.meituanwaimaibusiness.bean.order.OrderDbUtils;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter.BaseOrderAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.OrderApi;
import com.sankuai.wme.orderapi.ActivityResultHandler;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.NetRequestManager;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import com.sankuai.wme.utils.AppLogger;

/**
 * Desc: 订单详情页
 */
public class OrderDetailsActivity extends BaseTitleBackActivity implements ActivityResultHandler {
    /**
     * Holds at most the one loaded order, since each load clears it before adding.
     */
    public ArrayList<Order> mOrderList = new ArrayList<>();
    @InjectView(R.id.list_order_details)
    public ListView mListOrder;
    public BaseOrderAdapter mAdapter;
    /**
     * Set through the ActivityResultHandler interface. onActivityResult forwards to it only on
     * success.
     */
    private android.preference.PreferenceManager.OnActivityResultListener mActivityResultListener;

    /**
     * Runs on every change DbManager reports for the Order class, so the list reloads whenever
     * stored orders change.
     */
    private Observer mObserver = new Observer() {
        @Override
        public void update(Observable observable, Object data) {
            AppLogger.log("Receive order db change in OrderAcceptedFragment...");
            loadData();

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        // Injection must come before setAdapter below, because it fills mListOrder.
        ButterKnife.inject(this);
        mAdapter = new BaseOrderAdapter(this, "OrderDetailsActivity");
        mListOrder.setAdapter(mAdapter);
        // Registered here and removed in onDestroy, so reloads stop once the activity is gone.
        DbManager.getInstance().addObserver(Order.class, mObserver);

        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver,
                new IntentFilter("action_im_new_message"));
        loadData();
    }

    private void loadData() {
        //要查询的orderViewId
        if (getIntent() == null || TextUtils.isEmpty(getIntent().getStringExtra("orderViewId"))) {
            //异常情况
            finish();
            return;
        }
        //先在缓存中查询Order
        final long orderViewId = Long.parseLong(getIntent().getStringExtra("orderViewId"));
        Hertz.getInstance().startEvent("order_detail_database_load_event", 5);
        // The lookup runs on the DB thread type, and onCallback receives its result, where null
        // means no cached row.
        new ThreadManager.BackgroundTask<Void, Order>() {
            @Override
            public Order doInBackground(Void data) {
                return OrderDbUtils.getOrderByViewId(orderViewId);
            }

            @Override
            public void onCallback(Order order) {
                if (order != null) {
                    // DB初始化数据
                    mOrderList.clear();
                    Hertz.getInstance().endEvent("order_detail_database_load_event", 5);
                    mOrderList.add(order);
                    mAdapter.setOrders(mOrderList);
                } else {
                    // Cache miss: fetch the same ID from the server instead.
                    loadDataFromNet(orderViewId);
                }
            }
        }.post(ThreadManager.ThreadType.DB);
    }

    /**
     * 如果缓存中没有订单信息，则从接口拉数据
     *
     * @param orderViewId
     */
    private void loadDataFromNet(long orderViewId) {
        // Both callbacks hide this progress, whether the request succeeds or fails.
        showProgress("订单获取中...");
        Hertz.getInstance().startRequest("api/order/detail");
        OrderApi.getOrderDetail(getNetWorkTag(), this, orderViewId, new ResponseCallback() {
            @Override
            public void onSuccess(Object object) {
                hideProgress();
                Hertz.getInstance().endRequest("api/order/detail");
                // A null payload is ignored, leaving the current list as it was.
                if (object == null) return;
                Order order = (Order) object;
                if (order != null) {
                    mOrderList.clear();
                    mOrderList.add(order);
                    mAdapter.setOrders(mOrderList);
                }
            }

            @Override
            public void onError(VolleyError error) {
                // On failure only the progress is hidden, and the list keeps what it showed
                // before.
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
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result, such as a passed captcha check as the log says, is forwarded;
        // other results stop here.
        if(resultCode == RESULT_OK){//验证成功之后再拉取历史订单
            AppLogger.log("Captcha verify success now loader history Order again from OrderDetailsActivity");
            if (mActivityResultListener != null) {
                mActivityResultListener.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels outstanding requests kept under the order detail path key.
        NetRequestManager.getInstance().cancelRequests("api/order/detail");
        DbManager.getInstance().removeObserver(Order.class, mObserver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
    }


    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A new message only redraws the list and does not reload the order. The instanceof
            // test also rejects a null adapter.
            if ("action_im_new_message".equals(intent.getAction())
                    && mAdapter instanceof BaseOrderAdapter) {
                mAdapter.notifyDataSetChanged();
            }
        }
    };

}
