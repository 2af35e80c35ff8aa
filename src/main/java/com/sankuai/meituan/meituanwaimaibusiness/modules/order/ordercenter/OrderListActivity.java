/*
 * Shows one day's orders in a paged list, with a filter popup for order status and pay status and
 * a header that shows the matching total. Whether the day is today, worked out once in onCreate,
 * picks one of two paths. For today, a page of 20 orders and the total are read from the local
 * database and a network sync is started, and a database observer reloads the page whenever stored
 * orders change. For any other day, a page is fetched from the server and the total is requested
 * in a separate call. mCurrentPage, mOrderStatus, mPayStatus, mTotalCount and mOrders are shared
 * by every load path: a filter change resets the page to 1, and a footer pull asks for the next
 * page.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.bean.db.DBAsyncQueryHandler;
import com.sankuai.meituan.meituanwaimaibusiness.bean.db.DBAsyncSql;
import com.sankuai.wme.db.DbManager;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.db.CursorMapper;
import com.sankuai.wme.db.DbHelper;
import com.sankuai.meituan.waimaib.account.captcha.CaptchaActivityWhenLoggedIn;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter.BaseOrderAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiUrls;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonRequest;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonResponse;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.NetRequestManager;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.BaseListener;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.SyncOrderListener;
import com.sankuai.meituan.meituanwaimaibusiness.util.widget.poupwindow.FilterHistoryOrderPopupWindow;
import com.sankuai.meituan.meituanwaimaibusiness.control.push.OrderListCallback;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sankuai.wme.utils.AppLogger;
import com.sankuai.meituan.meituanwaimaibusiness.util.EventTracker;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.common.TimeUtil2;

/**
 * Every method, constructor and callback here first asks PatchProxy.isSupport whether a
 * replacement body is registered for it. If so, it hands the call to PatchProxy.accessDispatch and
 * returns that result. Otherwise it runs its own body.
 */
public class OrderListActivity extends BaseTitleBackActivity {
    /**
     * Static hook slot that each PatchProxy.isSupport call in this class is given.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Token for the database page query. startQueryForObj in loadOrderFromDB and cancelOperation
     * in onDestroy both use it, so the two must keep the same value.
     */
    private static final int TOKEN_QUERY_TODAY = 0;

    private static final String TAG = OrderListActivity.class.getSimpleName();

    private PullToRefreshView mRefreshView;
    private ListView mListView;

    private BaseOrderAdapter mOrderAdapter;
    private DBAsyncQueryHandler mDBAsyncQueryHandler;
    private Observer mObserver;
    private TextView mEmptyView;
    private TextView mFilterView;
    private ImageView mImgFolder;
    private LinearLayout mLlFolder;
    private ImageView mDivider;
    private FilterHistoryOrderPopupWindow mFilterHistoryOrderPopupWindow;
    /**
     * One-based page index. A filter change sets it back to 1. On the today path a footer pull
     * adds one; on the server path it only advances after a response that carried orders.
     */
    private int mCurrentPage = 1;
    /**
     * Index into the status labels in getFilterTitleString, where 0 is the first label. It is also
     * passed as-is to the database query and the server requests, so it must stay within 0..3.
     */
    private int mOrderStatus;
    /**
     * Index into the pay-type labels in getFilterTitleString, where 0 is the first label. Like
     * mOrderStatus it is also sent to the queries, and it must stay within 0..2.
     */
    private int mPayStatus;
    /**
     * Total of orders that match the current filter. The database count task sets it on the today
     * path and the totalCount response sets it on the other path. It is 0 until either arrives.
     */
    private int mTotalCount;
    /**
     * Set once in onCreate and never changed. It decides whether the observer and query handler
     * exist and which path loadOrder takes.
     */
    private boolean mIsToday;
    /**
     * Epoch milliseconds of the day shown, taken from the "time" extra. If the extra is absent it
     * is the moment the screen was created.
     */
    private long mDate;
    /**
     * Last page parsed from the server. onParse replaces it when the response code is 0, and
     * onSuccess appends it to the adapter or uses it as the whole list.
     */
    private ArrayList<Order> mOrders = new ArrayList<>();
    /**
     * Redraws the visible rows when a local "action_im_new_message" broadcast arrives. The order
     * data itself is not reloaded. It is registered at the end of onCreate and unregistered in
     * onDestroy.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "19918c3500da983219d2ebb9faa5cc49", 4611686018427387904L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "19918c3500da983219d2ebb9faa5cc49", new Class[]{Context.class, Intent.class}, Void.TYPE);
            } else if ("action_im_new_message".equals(intent.getAction())) {
                // The field's declared type is BaseOrderAdapter, so this test is false only while
                // the adapter is still null.
                if (mOrderAdapter instanceof BaseOrderAdapter) {
                    mOrderAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    public OrderListActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cc76dbdf61025827448c35554d1ed281", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cc76dbdf61025827448c35554d1ed281", new Class[0], Void.TYPE);
        }
    }

    /**
     * Receives the user's choice from the filter popup. It stores both indexes and goes back to
     * page 1 before reloading, so the first result replaces the list instead of being appended to
     * it.
     */
    private FilterHistoryOrderPopupWindow.OnFilterChangeListener mListener = new FilterHistoryOrderPopupWindow.OnFilterChangeListener() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onFilterChanged(int orderStatus, int payStatus) {
            if (PatchProxy.isSupport(new Object[]{orderStatus, payStatus}, this, changeQuickRedirect, false, "0827ac7ea17541cc673978428d35be06", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{orderStatus, payStatus}, this, changeQuickRedirect, false, "0827ac7ea17541cc673978428d35be06", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
                return;
            }
            mOrderStatus = orderStatus;
            mPayStatus = payStatus;
            // Without this reset, the server path would append the new filter's results after the
            // old filter's rows. The database path would also ask for a later page of the new
            // filter.
            mCurrentPage = 1;
            loadOrder();
            // Turns back the arrow that showOrderFilter turned down when the popup opened.
            mImgFolder.setImageResource(R.drawable.ic_arrow_up);
            // The two indexes are logged separated by a space; for example, status 1 and pay type
            // 2 give "1 2".
            EventTracker.logEvent("30000100", "click_history_filter", mOrderStatus + " " + mPayStatus);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "1624339cde76b00e42b850de9b7c5420", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "1624339cde76b00e42b850de9b7c5420", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);

        // For example, an extra of yesterday's noon keeps mDate at that instant. A null bundle, or
        // a bundle without "time", leaves the current time.
        Bundle bundle = getIntent().getExtras();
        mDate = System.currentTimeMillis();
        if (bundle != null) {
            mDate = bundle.getLong("time", System.currentTimeMillis());
        }
        // This must come before the observer setup and the first loadOrder below, because both
        // depend on it.
        mIsToday = TimeUtil2.isSameDay(mDate, System.currentTimeMillis());

        setContentView(R.layout.activity_order_find_list);

        mRefreshView = (PullToRefreshView) findViewById(R.id.refresh);
        mListView = (ListView) findViewById(R.id.list);
        mEmptyView = (TextView) findViewById(R.id.text_empty);
        mFilterView = (TextView) findViewById(R.id.filter);
        mImgFolder = (ImageView) findViewById(R.id.img_folter_folder);
        mLlFolder = (LinearLayout) findViewById(R.id.ll_filter);
        mDivider = (ImageView) findViewById(R.id.img_divider);

        // The string passed here is the adapter's own label for this screen. Its use is inside the
        // adapter.
        mOrderAdapter = new BaseOrderAdapter(this, "OrderListActivity");
        mListView.setAdapter(mOrderAdapter);
        // The list shows mEmptyView while the adapter holds no rows. loadOrderFromServer switches
        // its text between the loading message and the empty-list message.
        mListView.setEmptyView(mEmptyView);
        mEmptyView.setText(getString(R.string.empty_order_list));

        mFilterHistoryOrderPopupWindow = new FilterHistoryOrderPopupWindow(this);
        mFilterHistoryOrderPopupWindow.setOnFilterChangeListener(mListener);

        // Placeholder title built with mTotalCount still at 0. The first count result replaces it
        // through updateFilterTitle with the fuller getFilterTitleString format.
        mFilterView.setText(String.format(getString(R.string.txt_order_list_filter_type), " 全部订单", String.valueOf(mTotalCount)));
        // Tapping the filter row opens the popup. Closing it only through a filter choice puts the
        // arrow back.
        mLlFolder.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(final View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "daddb6cb7f73a4321cd04b6ad5cfa091", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "daddb6cb7f73a4321cd04b6ad5cfa091", new Class[]{View.class}, Void.TYPE);
                } else {
                    showOrderFilter();
                }
            }
        });

        // Pull-down refresh is turned off. Only the footer pull is used, to load further pages.
        mRefreshView.setHeaderRefreshable(false);
        mRefreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onFooterRefresh(final PullToRefreshView view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "bd7b012629cc2b57ec343d498058360e", 4611686018427387904L, new Class[]{PullToRefreshView.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "bd7b012629cc2b57ec343d498058360e", new Class[]{PullToRefreshView.class}, Void.TYPE);
                    return;
                }
                // On the today path the page index is raised here, before the database query. On
                // the server path it is not, because onSuccess already raised it after a non-empty
                // page. For example, once page 1 has arrived with orders, mCurrentPage is 2 and
                // this pull fetches page 2.
                if (mIsToday) {
                    mCurrentPage++;
                }
                loadOrder();
            }
        });

        // The title is the yyyy-MM-dd date of mDate, followed by the suffix meaning "orders of
        // that day".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        setTitle(simpleDateFormat.format(mDate) + "日订单");

        // The observer and query handler are only created for today. On other days both stay null,
        // so anything that touches them (loadOrderFromDB, onDestroy) must be reached only when
        // mIsToday is true.
        if (mIsToday) {
            mObserver = new Observer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void update(Observable observable, Object o) {
                    if (PatchProxy.isSupport(new Object[]{observable, o}, this, changeQuickRedirect, false, "17c5846a48520c36b97990b96e134d94", 4611686018427387904L, new Class[]{Observable.class, Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{observable, o}, this, changeQuickRedirect, false, "17c5846a48520c36b97990b96e134d94", new Class[]{Observable.class, Object.class}, Void.TYPE);
                        return;
                    }
                    AppLogger.log("Receive order db change in OrderHistory...");
                    // Any change to stored orders reloads the current page and the count with the
                    // current filter.
                    loadOrderFromDB();
                }
            };
            // Gets the rows of the page query started in loadOrderFromDB. It replaces the
            // adapter's whole list instead of appending, so each database load shows only the page
            // asked for.
            mDBAsyncQueryHandler = new DBAsyncQueryHandler() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onQueryComplete(int token, ArrayList<Order> orders) {
                    if (PatchProxy.isSupport(new Object[]{Integer.valueOf(token), orders}, this, changeQuickRedirect, false, "47996bd4f39eb63cfd57da3f61ffa24b", 4611686018427387904L, new Class[]{Integer.TYPE, ArrayList.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{Integer.valueOf(token), orders}, this, changeQuickRedirect, false, "47996bd4f39eb63cfd57da3f61ffa24b", new Class[]{Integer.TYPE, ArrayList.class}, Void.TYPE);
                        return;
                    }
                    if (mOrderAdapter != null) {
                        mOrderAdapter.setOrders(orders);
                        mRefreshView.onFooterRefreshComplete();
                    }
                }
            };
            // Paired with removeObserver in onDestroy. Without that removal, the manager would
            // keep calling an observer of a destroyed screen.
            DbManager.getInstance().addObserver(Order.class, mObserver);
        }

        // First load, for whichever path mIsToday chose.
        loadOrder();

        // On API 16 and later, the whole window and its descendants are marked as not important
        // for accessibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().getDecorView().setImportantForAccessibility(
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // On API 14 and later, a delegate on the decor view replaces all seven accessibility
            // hooks. None of them calls the default implementation, so each only writes a log
            // line. The two boolean hooks also return true.
            getWindow().getDecorView().setAccessibilityDelegate(new View.AccessibilityDelegate() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
                    if (PatchProxy.isSupport(new Object[]{host, event}, this, changeQuickRedirect, false, "1429052f200fe89818ca9eb4ac5fd3f0", 4611686018427387904L, new Class[]{View.class, AccessibilityEvent.class}, Boolean.TYPE)) {
                        return ((Boolean) PatchProxy.accessDispatch(new Object[]{host, event}, this, changeQuickRedirect, false, "1429052f200fe89818ca9eb4ac5fd3f0", new Class[]{View.class, AccessibilityEvent.class}, Boolean.TYPE)).booleanValue();
                    }
                    AppLogger.log("**************dispatchPopulateAccessibilityEvent**********");
                    // Returns true without adding any text, so nothing from the window is put into
                    // the event.
                    return true;
                }

                @Override
                public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
                    if (PatchProxy.isSupport(new Object[]{host, event}, this, changeQuickRedirect, false, "2941be6fe9b47bf80ea099642a0a662c", 4611686018427387904L, new Class[]{View.class, AccessibilityEvent.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{host, event}, this, changeQuickRedirect, false, "2941be6fe9b47bf80ea099642a0a662c", new Class[]{View.class, AccessibilityEvent.class}, Void.TYPE);
                    } else {
                        AppLogger.log("**************onInitializeAccessibilityEvent**********");
                    }
                }

                @Override
                public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                    if (PatchProxy.isSupport(new Object[]{host, info}, this, changeQuickRedirect, false, "846b9dcdca3c2d135d6e1853a794e0e7", 4611686018427387904L, new Class[]{View.class, AccessibilityNodeInfo.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{host, info}, this, changeQuickRedirect, false, "846b9dcdca3c2d135d6e1853a794e0e7", new Class[]{View.class, AccessibilityNodeInfo.class}, Void.TYPE);
                    } else {
                        AppLogger.log("**************onInitializeAccessibilityNodeInfo**********");
                    }
                }

                @Override
                public final boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
                    if (PatchProxy.isSupport(new Object[]{host, child, event}, this, changeQuickRedirect, false, "43496b2379e589054c945a7dacc88c57", 4611686018427387904L, new Class[]{ViewGroup.class, View.class, AccessibilityEvent.class}, Boolean.TYPE)) {
                        return ((Boolean) PatchProxy.accessDispatch(new Object[]{host, child, event}, this, changeQuickRedirect, false, "43496b2379e589054c945a7dacc88c57", new Class[]{ViewGroup.class, View.class, AccessibilityEvent.class}, Boolean.TYPE)).booleanValue();
                    }
                    AppLogger.log("**************onRequestSendAccessibilityEvent**********");
                    // Returns true for every child request without running the default handling
                    // first.
                    return true;
                }

                @Override
                public final void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
                    if (PatchProxy.isSupport(new Object[]{host, event}, this, changeQuickRedirect, false, "5c3076632bd5be3f1edc31baf9fb2c9e", 4611686018427387904L, new Class[]{View.class, AccessibilityEvent.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{host, event}, this, changeQuickRedirect, false, "5c3076632bd5be3f1edc31baf9fb2c9e", new Class[]{View.class, AccessibilityEvent.class}, Void.TYPE);
                    } else {
                        AppLogger.log("**************onPopulateAccessibilityEvent**********");
                    }
                }

                @Override
                public final void sendAccessibilityEvent(View host, int eventType) {
                    if (PatchProxy.isSupport(new Object[]{host, Integer.valueOf(eventType)}, this, changeQuickRedirect, false, "c49643a93bb8c0e7e03cc9de501e391d", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{host, Integer.valueOf(eventType)}, this, changeQuickRedirect, false, "c49643a93bb8c0e7e03cc9de501e391d", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
                    } else {
                        AppLogger.log("**************sendAccessibilityEvent**********");
                    }
                }

                @Override
                public final void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
                    if (PatchProxy.isSupport(new Object[]{host, event}, this, changeQuickRedirect, false, "d52215151889544b32ea12afb41504d5", 4611686018427387904L, new Class[]{View.class, AccessibilityEvent.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{host, event}, this, changeQuickRedirect, false, "d52215151889544b32ea12afb41504d5", new Class[]{View.class, AccessibilityEvent.class}, Void.TYPE);
                    } else {
                        AppLogger.log("**************sendAccessibilityEventUnchecked**********");
                    }
                }
            });
        }
        // Registered with the local broadcast manager, so only broadcasts sent inside this app
        // reach mReceiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, new IntentFilter("action_im_new_message"));
    }

    /**
     * Opens the filter popup anchored under the divider and points the arrow down. If the popup is
     * already showing, nothing happens, so repeated taps do not reopen it.
     */
    private void showOrderFilter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5df3982672ed893bbb485549ee6baaa2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5df3982672ed893bbb485549ee6baaa2", new Class[0], Void.TYPE);
        } else if (!mFilterHistoryOrderPopupWindow.isShowing()) {
            mFilterHistoryOrderPopupWindow.showAsDropDown(mDivider, 0, 0);
            mImgFolder.setImageResource(R.drawable.ic_arrow_down);
        }
    }

    /**
     * Clean-up mirrors onCreate: observer and pending query only on the today path, where they
     * were created, and the receiver always.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1ced0de11139e056d15d177ccbc85fd1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1ced0de11139e056d15d177ccbc85fd1", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        if (mIsToday) {
            // This removal and the cancel below keep a late database change or query result from
            // reaching the adapter of a destroyed screen.
            DbManager.getInstance().removeObserver(Order.class, mObserver);
            if (mDBAsyncQueryHandler != null) {
                mDBAsyncQueryHandler.cancelOperation(TOKEN_QUERY_TODAY);
            }
        }
        // Unconditional, matching the unconditional registration at the end of onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
    }

    /**
     * Central reload used by the first load, filter changes, footer pulls and the captcha return.
     * Today reads the database and also starts a network sync. Other days start two server
     * requests at once: one for the current page and one for the total count.
     */
    private void loadOrder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "17725ee8b1e8c3a9eeb15efe215f87e4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "17725ee8b1e8c3a9eeb15efe215f87e4", new Class[0], Void.TYPE);
            return;
        }
        if (mIsToday) {
            loadOrderFromDB();
            doSync();
        } else {
            loadOrderFromServer(mOrderStatus, mPayStatus);
            updateOrderCount(mOrderStatus, mPayStatus);
        }
    }

    private void doSync() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7af34f6fa80c564f9b68645aa89275a0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7af34f6fa80c564f9b68645aa89275a0", new Class[0], Void.TYPE);
        } else {
            // The same network tag is given to the fetch call and to SyncOrderListener.
            NewOrderFetcher.syncOrders(getNetWorkTag(), this, new SyncOrderListener(getNetWorkTag(), this));
        }
    }

    /**
     * Requests page mCurrentPage of orders for mDate, formatted as yyyy-MM-dd, with the given
     * status and pay filters. The listener then merges the page into the adapter and moves the
     * paging state forward.
     */
    private void loadOrderFromServer(int orderStatus, int payType) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(orderStatus), Integer.valueOf(payType)}, this, changeQuickRedirect, false, "81deba6531c11b0ec8e250e9d69595ac", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(orderStatus), Integer.valueOf(payType)}, this, changeQuickRedirect, false, "81deba6531c11b0ec8e250e9d69595ac", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // Shown while the request is pending if the list is empty. Both callbacks set it back
            // to the empty-list message.
            mEmptyView.setText(getString(R.string.loading_data));
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            NewOrderFetcher.fetchOrders(getNetWorkTag(), simpleDateFormat.format(new Date(mDate)), orderStatus, payType, mCurrentPage,
                    new BaseListener<JSONObject>(this) {

                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onError(final VolleyError error) {
                            if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "a50a1010ecd85046d0c849d917740605", 4611686018427387904L, new Class[]{VolleyError.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "a50a1010ecd85046d0c849d917740605", new Class[]{VolleyError.class}, Void.TYPE);
                                return;
                            }
                            super.onError(error);
                            // On failure the empty message is restored and the footer spinner is
                            // stopped. mCurrentPage is left as it was, so the next pull asks for
                            // the same page again.
                            mEmptyView.setText(OrderListActivity.this.getString(R.string.empty_order_list));
                            mRefreshView.onFooterRefreshComplete();
                        }

                        @Override
                        public void onSuccess(final JsonResponse response) {
                            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "2148b38c1b763275d001b387f3f98b52", 4611686018427387904L, new Class[]{JsonResponse.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "2148b38c1b763275d001b387f3f98b52", new Class[]{JsonResponse.class}, Void.TYPE);
                                return;
                            }
                            // With code 2013, no list update happens. The captcha screen is
                            // started with verifyType "1" and request code 100, and
                            // onActivityResult reloads when it returns RESULT_OK.
                            if (response.code == 2013) {
                                Intent intent = new Intent(context, CaptchaActivityWhenLoggedIn.class);
                                intent.putExtra("verifyType", "1");
                                startActivityForResult(intent, 100);
                            } else {
                                // Page 1 becomes the whole list; a later page is appended to what
                                // the adapter already shows. For example, 20 rows plus a second
                                // page of 5 gives 25 rows. A later page with no orders leaves the
                                // list unchanged.
                                if (mCurrentPage == 1) {
                                    mOrderAdapter.setOrders(mOrders);
                                } else if (mOrders != null && mOrders.size() > 0) {
                                    // The cast assumes that getOrders returns the ArrayList the
                                    // adapter holds. The list is extended in place and then set
                                    // again so the adapter refreshes.
                                    ArrayList<Order> currentOrders = (ArrayList<Order>) mOrderAdapter.getOrders();
                                    currentOrders.addAll(mOrders);
                                    mOrderAdapter.setOrders(currentOrders);
                                }
                                mEmptyView.setText(getString(R.string.empty_order_list));
                                // Only ends the footer spinner when a pull started this load. The
                                // first load and filter loads do not start it.
                                if (mRefreshView.isFooterRefreshing()) {
                                    mRefreshView.onFooterRefreshComplete();
                                }
                                // The page only advances when this response held orders. For
                                // example, page 1 with 20 orders moves mCurrentPage to 2, while an
                                // empty page keeps it where it was.
                                if (mOrders != null && mOrders.size() > 0) {
                                    mCurrentPage++;
                                }
                                JSONObject jsonObject = (JSONObject) response.data;
                                // A missing hasMore is read as false, which turns footer paging
                                // off until a later response says there is more.
                                boolean hasMore = jsonObject.optBoolean("hasMore", false);
                                if (hasMore) {
                                    mRefreshView.setFooterRefreshale(true);
                                } else {
                                    mRefreshView.setFooterRefreshale(false);
                                }
                            }
                        }

                        @Override
                        public boolean onParse(final JSONObject jsonObject, final JsonResponse response) {
                            if (PatchProxy.isSupport(new Object[]{jsonObject, response}, this, changeQuickRedirect, false, "2ba1578a4ec838ec32baf9bdc56e9740", 4611686018427387904L, new Class[]{JSONObject.class, JsonResponse.class}, Boolean.TYPE)) {
                                return ((Boolean) PatchProxy.accessDispatch(new Object[]{jsonObject, response}, this, changeQuickRedirect, false, "2ba1578a4ec838ec32baf9bdc56e9740", new Class[]{JSONObject.class, JsonResponse.class}, Boolean.TYPE)).booleanValue();
                            }
                            // A missing code defaults to 1, so only an explicit 0 lets the orders
                            // be parsed.
                            int code = jsonObject.optInt("code", 1);
                            // For 2013, true is returned before the base parser runs, and mOrders
                            // keeps its previous contents.
                            if (code == 2013) {
                                return true;
                            }
                            if (code == 0) {
                                // The orders array is read from data.orders, and the parsed list
                                // replaces mOrders for onSuccess to use.
                                JSONArray jsonArray = jsonObject.optJSONObject("data").optJSONArray("orders");
                                mOrders = Order.parseOrders(jsonArray);
                            }
                            return super.onParse(jsonObject, response);
                        }
                    });
        }
    }

    /**
     * Asks the server for the number of orders of mDate that match the given filters. The result
     * goes to mTotalCount and the header title.
     */
    private void updateOrderCount(int orderStatus, int payType) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(orderStatus), Integer.valueOf(payType)}, this, changeQuickRedirect, false, "a01f9771c59706ba7aabe5fc2cabb1b5", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(orderStatus), Integer.valueOf(payType)}, this, changeQuickRedirect, false, "a01f9771c59706ba7aabe5fc2cabb1b5", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String netWorkTag = getNetWorkTag();
            String date = format.format(new Date(mDate));
            BaseListener<JSONObject> listener = new BaseListener<JSONObject>(this) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(final JsonResponse<JSONObject> response) {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "24724d6a0c029eb10950d622e9ce9d73", 4611686018427387904L, new Class[]{JsonResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "24724d6a0c029eb10950d622e9ce9d73", new Class[]{JsonResponse.class}, Void.TYPE);
                        return;
                    }

                    super.onSuccess(response);
                    JSONObject orderCountObject = response.data;
                    // optInt yields 0 when totalCount is absent, so the title then shows zero.
                    mTotalCount = orderCountObject.optInt("totalCount");
                    updateFilterTitle();
                }

                @Override
                public void onError(final VolleyError error) {
                    if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "4147164ef353e6421fd338aa5789b2f7", 4611686018427387904L, new Class[]{VolleyError.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "4147164ef353e6421fd338aa5789b2f7", new Class[]{VolleyError.class}, Void.TYPE);
                        return;
                    }
                    super.onError(error);
                    // A failed count is only logged; the title keeps its last count.
                    AppLogger.log("onError: " + error.toString());
                }
            };
            // 热修复补丁入口，未打补丁时直接请求订单总数
            if (PatchProxy.isSupport(new Object[]{netWorkTag, date, Integer.valueOf(orderStatus), Integer.valueOf(payType), listener}, null, NewOrderFetcher.changeQuickRedirect, true, "db3db14d8c17fdc04df9517f035f0d22", 4611686018427387904L, new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE, JsonRequest.Listener.class}, Void.TYPE)) {
                // When a replacement is registered for the fetcher's count method, it receives the
                // same tag, date, filters and listener that the direct request below would use.
                PatchProxy.accessDispatch(new Object[]{netWorkTag, date, Integer.valueOf(orderStatus), Integer.valueOf(payType), listener}, null, NewOrderFetcher.changeQuickRedirect, true, "db3db14d8c17fdc04df9517f035f0d22", new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE, JsonRequest.Listener.class}, Void.TYPE);
            } else {
                // Direct request: the date, status and pay type are sent as string parameters to
                // the day-orders totalCount path of the base URL. The request is queued under this
                // screen's network tag.
                Map params = new HashMap<>();
                params.put("date", date);
                params.put("orderStatusCondition", String.valueOf(orderStatus));
                params.put("orderPayType", String.valueOf(payType));
                String url = ApiUrls.getBaseUrl() + "api/order/v5/dayOrders/totalCount";
                JsonRequest request = new JsonRequest(netWorkTag, url, JSONObject.class).addParam(params).setListener(listener);
                NetRequestManager.getInstance().addRequest(request);
            }
        }
    }

    /**
     * Today-only reload; it needs mDBAsyncQueryHandler, which onCreate creates only when mIsToday
     * is true. Two reads run independently: the async handler's query for page mCurrentPage, with
     * 20 rows per page, and a count of all matching rows on the DB thread. They finish in either
     * order.
     */
    private void loadOrderFromDB() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4e96374d8a65abeccd23ed91c235cb3e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4e96374d8a65abeccd23ed91c235cb3e", new Class[0], Void.TYPE);
            return;
        }
        // The date key is month and day only, in MMdd form; for example, 5 March becomes "0305".
        // dateStr is captured now, while the filter fields are read again later when the count
        // task runs.
        final String dateStr = new SimpleDateFormat("MMdd").format(new Date(mDate));
        DBAsyncSql.Query query = DBAsyncSql.getOrderFilterQuery(mCurrentPage, 20, dateStr, mOrderStatus, mPayStatus);
        // Its result arrives in the handler's onQueryComplete under TOKEN_QUERY_TODAY, the token
        // that onDestroy cancels.
        mDBAsyncQueryHandler.startQueryForObj(TOKEN_QUERY_TODAY, Order.class, query.where, query.orderBy);
        new ThreadManager.ThreadTask<Void, Integer>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final Integer doInBackground(final Void v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "10406a33c61a2a0b70453527e147d387", 4611686018427387904L, new Class[]{Void.class}, Integer.class)) {
                    return (Integer) PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "10406a33c61a2a0b70453527e147d387", new Class[]{Void.class}, Integer.class);
                }
                // Read when the task actually runs on the DB thread, not when it is posted. A
                // filter change in between is therefore counted with the new values.
                int orderStatus = mOrderStatus;
                int payStatus = mPayStatus;
                // 热修复补丁入口，未打补丁时直接查询数据库
                if (PatchProxy.isSupport(new Object[]{dateStr, Integer.valueOf(orderStatus), Integer.valueOf(payStatus)}, null, OrderListCallback.changeQuickRedirect, true, "d256f07a6a7a092e8c612c130702a243", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE)) {
                    return ((Integer) PatchProxy.accessDispatch(new Object[]{dateStr, Integer.valueOf(orderStatus), Integer.valueOf(payStatus)}, null, OrderListCallback.changeQuickRedirect, true, "d256f07a6a7a092e8c612c130702a243", new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE)).intValue();
                }
                // Counts the rows that match the same date and filters as the page query, with no
                // paging. The page can hold 20 rows while the total is larger.
                return DbHelper.queryInt(CursorMapper.countMapper(), Order.class, DBAsyncSql.getOrderFilterCountQuery(dateStr, orderStatus, payStatus).where, null);
            }

            @Override
            public final void onCallback(final Integer result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "a37ebe488cff85b41a07a0ef8571bf7a", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "a37ebe488cff85b41a07a0ef8571bf7a", new Class[]{Integer.class}, Void.TYPE);
                    return;
                }

                // The count drives only the header. The list rows come separately from
                // onQueryComplete.
                mTotalCount = result;
                updateFilterTitle();
            }
        }.post(ThreadManager.ThreadType.DB);
    }

    /**
     * Builds the header from the two filter indexes and mTotalCount. When both indexes are 0, it
     * is the first status label followed by the word for orders. Otherwise it is the status label,
     * the connector 的, the pay-type label and the word for orders. The count follows in full-width
     * brackets; for example, status 3, pay type 2 and a total of 5 give "已取消的在线支付订单（5）". When only
     * one index is 0, its label still appears, so 1 and 0 give "未完成的全部订单".
     */
    private String getFilterTitleString() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f3622b7e17c8010d00cf0f8c0946c4dd", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f3622b7e17c8010d00cf0f8c0946c4dd", new Class[0], String.class);
        }
        // Both arrays are indexed directly by mOrderStatus (0..3) and mPayStatus (0..2). Their
        // order must match the values the filter popup passes to onFilterChanged.
        String[] statuses = {"全部", "未完成", PoiLabelHelper.formatLabel("用户已收%1$s", 2), "已取消"};
        String[] payTypes = {"全部", PoiLabelHelper.formatLabel("%1$s到付款", 2), "在线支付"};

        StringBuilder titleBuilder = new StringBuilder();
        if (mOrderStatus == 0 && mPayStatus == 0) {
            titleBuilder.append(statuses[0]);
        } else {
            // 筛选条件文字
            titleBuilder.append(statuses[mOrderStatus]);
            titleBuilder.append("的");
            titleBuilder.append(payTypes[mPayStatus]);
        }
        titleBuilder.append("订单");
        // 显示订单数量
        titleBuilder.append("（").append(mTotalCount).append("）");
        return titleBuilder.toString();
    }

    /**
     * Shared by the database count callback and the server count callback, so both paths show the
     * title in the same format.
     */
    private void updateFilterTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "239899f38470219d8beaec9ae443e320", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "239899f38470219d8beaec9ae443e320", new Class[0], Void.TYPE);
        } else {
            mFilterView.setText(getFilterTitleString());
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e472ce9ef671ad74179ab981405222ee", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e472ce9ef671ad74179ab981405222ee", new Class[0], Void.TYPE);
        } else {
            super.onStart();
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "16619f67b588b9a3322f85a04ecdfcca", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "16619f67b588b9a3322f85a04ecdfcca", new Class[0], Void.TYPE);
        } else {
            super.onStop();
        }
    }

    /**
     * Handles the return from the captcha screen started in onSuccess.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, "cc946f0128bcb6094ce65f89d2810393", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, "cc946f0128bcb6094ce65f89d2810393", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as backing out of the captcha, only stops the
        // footer spinner; nothing is reloaded.
        if (resultCode != Activity.RESULT_OK) {
            mRefreshView.onFooterRefreshComplete();
        } else if (requestCode == 100) {
            AppLogger.log("Captcha verify success now loader history Order again from OrderListActivity");
            // A successful captcha for request 100 repeats the load with the same page and filters
            // that were blocked.
            loadOrder();
        }
    }
}
