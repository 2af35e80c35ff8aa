/*
 * Shows the orders of one day as a filterable list that loads more on a footer pull. The day comes
 * from the "time" extra, in millis. When that day is today, rows come from the local order
 * database through an async query handler, and a database observer reloads them whenever Order
 * rows change. For any other day, the rows and the total come from two server requests. Every
 * reload, whether from start-up, a filter change, a footer pull, a database change or a passed
 * captcha, goes through loadOrder with the shared page and filter fields. The total count feeds
 * the filter title.
 */
package com.sankuai.wme.order.statistic;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.meituanwaimaibusiness.bean.db.DBAsyncQueryHandler;
import com.sankuai.meituan.meituanwaimaibusiness.bean.db.DBAsyncSql;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter.OrderUtil;
import com.sankuai.meituan.waimaib.account.captcha.CaptchaActivityWhenLoggedIn;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.data.HistoryOrderService;
import com.sankuai.wme.db.CursorMapper;
import com.sankuai.wme.db.DbHelper;
import com.sankuai.wme.db.DbManager;
import com.sankuai.wme.im.IMProvider;
import com.sankuai.wme.order.base.OrderAdapter;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.OrderStore;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONObject;

/**
 * Activity state: mIsToday is set once in onCreate and picks the data path. mCurrentPage,
 * mOrderStatus and mPayStatus are shared by both paths and read by the callbacks below when they
 * run.
 */
public class OrderListActivity extends BaseTitleBackActivity {
    /**
     * Each method here and in the anonymous classes first asks PatchProxy whether a replacement is
     * registered in its own changeQuickRedirect. If one is, the arguments are handed to it and the
     * body that follows is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Request code for the captcha screen. onActivityResult reloads only for this code with an OK
     * result. The launch in onSuccess passes the literal 100, so the two must stay equal.
     */
    public static final int CODE_TO_CAPTCHA = 100;
    private static final String TAG = OrderListActivity.class.getSimpleName();
    /**
     * Token for the today page query. loadOrderFromDB starts the query and onDestroy cancels it,
     * both with the literal 0, which is this value.
     */
    private static final int TOKEN_QUERY_TODAY = 0;
    private TextView mEmptyView;
    /**
     * Filter indices chosen in the popup. getFilterTitleString uses them as array indexes, so the
     * order status must be 0..3 and the pay status 0..2, or building the title throws.
     */
    private int mOrderStatus;
    private int mPayStatus;
    private ImageView mImgFolder;
    private LinearLayout mLlFolder;
    /**
     * Page number, starting at 1. On the server path it advances after each non-empty page
     * arrives. On the today path the footer pull advances it before querying. A filter change
     * resets it to 1.
     */
    private int mCurrentPage;
    /**
     * Popup callback that stores the new filter, resets paging and reloads.
     */
    private FilterHistoryOrderPopupWindow.FilterListener mListener;
    /**
     * True when mDate falls on the current day. It decides database versus server loading, and
     * whether the database observer and query handler are created at all; when it is false both
     * stay null.
     */
    private boolean mIsToday;
    /**
     * Created only when mIsToday. loadOrderFromDB uses it without a null check, so that method
     * must only run on the today path, which both of its callers keep.
     */
    private DBAsyncQueryHandler mDBAsyncQueryHandler;
    private FilterHistoryOrderPopupWindow mFilterHistoryOrderPopupWindow;
    /**
     * Millis of the day shown. Only its date part is sent on: as yyyy-MM-dd to the server, or as
     * MMdd (month and day, no year) to the local query.
     */
    private long mDate;
    private EmptyRecyclerView mRecycleView;
    private PullToRefreshView mRefreshView;
    private TextView mFilterView;
    /**
     * Database observer for Order changes. It exists only on the today path.
     */
    private Observer mObserver;
    private OrderAdapter mOrderAdapter;
    /**
     * IM observer, registered on both paths and removed in onDestroy.
     */
    private Observer mIMObserver;
    /**
     * Total for the current filter. It comes from the count task on the today path and from the
     * count request otherwise, and it is shown in the filter title.
     */
    private int mTotalCount;
    /**
     * Last page returned by the server. Each response replaces it rather than adding to it;
     * accumulation across pages happens in the adapter's list.
     */
    private ArrayList<Order> mOrders;

    /**
     * Swaps the list for the text view when the list has no rows, so the loading or empty message
     * set elsewhere becomes visible.
     */
    private EmptyRecyclerView.EmptyCallback mEmptyCallback;
    /**
     * Anchor below which the filter popup drops down.
     */
    private ImageView mDivider;

    static {
        PaladinResolver.trace("8b541e43373a2bb82f8eaa2cb5a8196b");
    }

    public OrderListActivity() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "ac4793a09e5a0b703e717ba022bf6be9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "ac4793a09e5a0b703e717ba022bf6be9");
            return;
        }
        // Paging starts at 1, and page-1 server responses replace the adapter data instead of
        // appending to it.
        this.mCurrentPage = 1;
        this.mListener = new FilterHistoryOrderPopupWindow.FilterListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onFilterChanged(int orderStatus, int payStatus) {
                Object[] args = {new Integer(orderStatus), new Integer(payStatus)};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "ac7c3dfcce7d7bbd3a0b90dff690d829", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, redirect, false, "ac7c3dfcce7d7bbd3a0b90dff690d829");
                    return;
                }
                // A new filter makes the earlier pages invalid, so the page is reset before
                // reloading. The total in the title only changes when the new count returns.
                OrderListActivity.this.mOrderStatus = orderStatus;
                OrderListActivity.this.mPayStatus = payStatus;
                OrderListActivity.this.mCurrentPage = 1;
                OrderListActivity.this.loadOrder();
                // Turns the arrow back up, the opposite of the down arrow that showOrderFilter
                // sets when it opens the popup.
                OrderListActivity.this.mImgFolder.setImageResource(PaladinResolver.resolve(R.drawable.ic_wme_arrow_up));
                // Logs the chosen pair as a space-joined string; for example, order 1 with pay 2
                // gives "1 2".
                SeedManager.getInstance().getSeedStore().saveLog("30000100", "click_history_filter", OrderListActivity.this.mOrderStatus + " " + OrderListActivity.this.mPayStatus);
            }
        };
        this.mOrders = new ArrayList<>();
        this.mEmptyCallback = new EmptyRecyclerView.EmptyCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView.EmptyCallback
            public final void onEmptyChanged(EmptyRecyclerView emptyRecyclerView, boolean isEmpty) {
                Object[] args = {emptyRecyclerView, new Byte(isEmpty ? (byte) 1 : 0)};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "22d125b27d4e4aef9f31dd4f36efe205", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, redirect, false, "22d125b27d4e4aef9f31dd4f36efe205");
                } else if (isEmpty) {
                    OrderListActivity.this.mEmptyView.setVisibility(View.VISIBLE);
                    emptyRecyclerView.setVisibility(View.GONE);
                } else {
                    OrderListActivity.this.mEmptyView.setVisibility(View.GONE);
                    emptyRecyclerView.setVisibility(View.VISIBLE);
                }
            }
        };
    }

    /**
     * Called after mTotalCount changes, so the title shows the new count together with the current
     * filter.
     */
    private void updateFilterTitle() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e43c608eb4043d0bfa4f42025c0d3dd5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "e43c608eb4043d0bfa4f42025c0d3dd5");
        } else {
            this.mFilterView.setText(getFilterTitleString());
        }
    }

    /**
     * Builds the title from the two filter indices and mTotalCount. With both indices at 0 and a
     * total of 5 it gives 全部订单（5）. With order 3, pay 2 and a total of 7 it gives 已取消的在线支付订单（7）.
     */
    private String getFilterTitleString() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "ea699963dd552dcb9412aaccc3e02fd3", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false, "ea699963dd552dcb9412aaccc3e02fd3");
        }
        // Indexed by mOrderStatus. Two entries pass through PoiLabelHelper.formatLabel, so their
        // final text depends on that helper.
        String[] orderStatusNames = {"全部", "未完成", PoiLabelHelper.formatLabel("用户已收%1$s", 2), "已取消"};
        String[] payStatusNames = {"全部", PoiLabelHelper.formatLabel("%1$s到付款", 2), "在线支付"};
        StringBuilder sb = new StringBuilder();
        // Only the pair 0,0 collapses to a single word. Any other pair names both parts joined by
        // 的, so order 0 with pay 1 still starts with 全部的.
        if (this.mOrderStatus == 0 && this.mPayStatus == 0) {
            sb.append(orderStatusNames[0]);
        } else {
            sb.append(orderStatusNames[this.mOrderStatus]);
            sb.append("的");
            sb.append(payStatusNames[this.mPayStatus]);
        }
        // The count sits in full-width brackets after 订单.
        sb.append("订单").append("（").append(this.mTotalCount).append("）");
        return sb.toString();
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] args = {bundle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "29692d626448f653d4ead89862eeba8e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "29692d626448f653d4ead89862eeba8e");
            return;
        }
        // The base setup runs before any view or intent work below.
        super.onCreate(bundle);
        Bundle extras = getIntent().getExtras();
        // Defaults to now. A "time" extra in millis picks another day, and a missing key also
        // falls back to now.
        this.mDate = System.currentTimeMillis();
        if (extras != null) {
            this.mDate = extras.getLong("time", System.currentTimeMillis());
        }
        // Computed once, here. Every later load keeps the path it chose, however long the activity
        // stays open.
        this.mIsToday = TimeUtil2.isSameDay(this.mDate, System.currentTimeMillis());
        setContentView(PaladinResolver.resolve(R.layout.activity_order_find_list));
        this.mRefreshView = (PullToRefreshView) findViewById(R.id.refresh);
        this.mRecycleView = (EmptyRecyclerView) findViewById(R.id.recycle_view);
        this.mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        // 1 is DividerItemDecoration.VERTICAL, matching the vertical LinearLayoutManager above.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, 1);
        dividerItemDecoration.setDrawable(TextFormatUtils.getDrawable(PaladinResolver.resolve(R.drawable.order_card_divider_shape)));
        this.mRecycleView.addItemDecoration(dividerItemDecoration);
        this.mEmptyView = (TextView) findViewById(R.id.text_empty);
        this.mFilterView = (TextView) findViewById(R.id.filter);
        this.mImgFolder = (ImageView) findViewById(R.id.img_folter_folder);
        this.mLlFolder = (LinearLayout) findViewById(R.id.ll_filter);
        this.mDivider = (ImageView) findViewById(R.id.img_divider);
        this.mOrderAdapter = new OrderAdapter(this, "OrderListActivity", 0, this, null);
        this.mRecycleView.setAdapter(this.mOrderAdapter);
        // The adapter is attached before the callback, and both are set before the first load is
        // started at the end of this method.
        this.mRecycleView.setEmptyCallback(this.mEmptyCallback);
        this.mEmptyView.setText(getString(R.string.empty_order_list));
        this.mFilterHistoryOrderPopupWindow = new FilterHistoryOrderPopupWindow(this);
        this.mFilterHistoryOrderPopupWindow.setListener(this.mListener);
        // mTotalCount is still 0 here, so the first title shows zero. It uses a different format
        // from getFilterTitleString until updateFilterTitle replaces it.
        this.mFilterView.setText(String.format(getString(R.string.txt_order_list_filter_type), " 全部订单", String.valueOf(this.mTotalCount)));
        this.mLlFolder.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Object[] args = {view};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "defe9995bea3b46a8a817baacbba4d02", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(args, this, redirect, false, "defe9995bea3b46a8a817baacbba4d02");
                } else {
                    OrderListActivity.this.showOrderFilter();
                }
            }
        });
        // Only the pull at the footer loads more. Pulling at the header does nothing.
        this.mRefreshView.setHeaderRefreshable(false);
        this.mRefreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onFooterRefresh(PullToRefreshView pullToRefreshView) {
                Object[] args = {pullToRefreshView};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "4e5a0a8b6ca4b2c0916c9deac278677b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, redirect, false, "4e5a0a8b6ca4b2c0916c9deac278677b");
                    return;
                }
                // On the today path the page advances here, before the query runs. The server path
                // advances it itself in onSuccess after a non-empty page, so it is not incremented
                // here.
                if (OrderListActivity.this.mIsToday) {
                    OrderListActivity.this.mCurrentPage = OrderListActivity.this.mCurrentPage + 1;
                }
                OrderListActivity.this.loadOrder();
            }
        });
        // The title is the day as yyyy-MM-dd followed by 日订单.
        setTitle(new SimpleDateFormat("yyyy-MM-dd").format(Long.valueOf(this.mDate)) + "日订单");
        // The database observer and the query handler exist only for today. onDestroy removes them
        // under the same condition.
        if (this.mIsToday) {
            this.mObserver = new Observer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // java.util.Observer
                public final void update(Observable observable, Object obj) {
                    Object[] args = {observable, obj};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(args, this, redirect, false, "1533b577e81015eccb258de1624ec2f3", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(args, this, redirect, false, "1533b577e81015eccb258de1624ec2f3");
                        return;
                    }
                    LogUtils.info("Receive order db change in OrderHistory...");
                    // Any change to Order rows re-runs the page query and the count with the
                    // current filter and page.
                    OrderListActivity.this.loadOrderFromDB();
                }
            };
            this.mDBAsyncQueryHandler = new DBAsyncQueryHandler() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.sankuai.meituan.meituanwaimaibusiness.bean.db.DBAsyncQueryHandler
                public final void onQueryComplete(int token, ArrayList<Order> arrayList) {
                    Object[] args = {new Integer(token), arrayList};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(args, this, redirect, false, "e308c2a040610fdf8bd822fb0bd08db7", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(args, this, redirect, false, "e308c2a040610fdf8bd822fb0bd08db7");
                    } else if (OrderListActivity.this.mOrderAdapter != null) {
                        OrderListActivity.this.mOrderAdapter.setData(arrayList);
                        // Ends a footer-pull spinner, if one is running.
                        OrderListActivity.this.mRefreshView.onRefreshComplete();
                    }
                }
            };
            // Registered only after the handler exists, so a change notification can never reach
            // loadOrderFromDB while the handler is still null.
            DbManager.getInstance().addObserver(Order.class, this.mObserver);
        }
        // First load. It comes after the handler is created because the today path uses the
        // handler at once.
        loadOrder();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 4 is View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, which hides the window's
            // whole view tree from accessibility services.
            getWindow().getDecorView().setImportantForAccessibility(4);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Every callback is replaced by a log line. The void ones never call super, so the
            // decor view does none of its default accessibility work for them. The two boolean
            // ones return true without delegating.
            getWindow().getDecorView().setAccessibilityDelegate(new View.AccessibilityDelegate() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void sendAccessibilityEvent(View view, int eventType) {
                    Object[] args = {view, new Integer(eventType)};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(args, this, redirect, false, "0629eb9d23c190e140692b454db16eae", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(args, this, redirect, false, "0629eb9d23c190e140692b454db16eae");
                        return;
                    }
                    LogUtils.info("**************sendAccessibilityEvent**********");
                }

                @Override
                public final void sendAccessibilityEventUnchecked(View view, AccessibilityEvent accessibilityEvent) {
                    Object[] args = {view, accessibilityEvent};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(args, this, redirect, false, "4689453d037a8f75f07b5b4a584ba01f", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(args, this, redirect, false, "4689453d037a8f75f07b5b4a584ba01f");
                        return;
                    }
                    LogUtils.info("**************sendAccessibilityEventUnchecked**********");
                }

                @Override
                public final boolean dispatchPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
                    Object[] args = {view, accessibilityEvent};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(args, this, redirect, false, "258b20eb6f63baa5a82ad6f84f52c835", 4611686018427387904L)) {
                        return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "258b20eb6f63baa5a82ad6f84f52c835")).booleanValue();
                    }
                    LogUtils.info("**************dispatchPopulateAccessibilityEvent**********");
                    return true;
                }

                @Override
                public final void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
                    Object[] args = {view, accessibilityEvent};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(args, this, redirect, false, "921eb65f00b479935f37553cdbb775a8", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(args, this, redirect, false, "921eb65f00b479935f37553cdbb775a8");
                        return;
                    }
                    LogUtils.info("**************onPopulateAccessibilityEvent**********");
                }

                @Override
                public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
                    Object[] args = {view, accessibilityEvent};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(args, this, redirect, false, "30ebedd6fb91538a338590b2d1e3638b", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(args, this, redirect, false, "30ebedd6fb91538a338590b2d1e3638b");
                        return;
                    }
                    LogUtils.info("**************onInitializeAccessibilityEvent**********");
                }

                @Override
                public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
                    Object[] args = {view, accessibilityNodeInfo};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(args, this, redirect, false, "1eaca88f66e0edae0c3fd4d5ceddd0f2", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(args, this, redirect, false, "1eaca88f66e0edae0c3fd4d5ceddd0f2");
                        return;
                    }
                    LogUtils.info("**************onInitializeAccessibilityNodeInfo**********");
                }

                @Override
                public final boolean onRequestSendAccessibilityEvent(ViewGroup viewGroup, View view, AccessibilityEvent accessibilityEvent) {
                    Object[] args = {viewGroup, view, accessibilityEvent};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(args, this, redirect, false, "97a98cec6cc30e6c3eb3a75bcfacb3f9", 4611686018427387904L)) {
                        return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "97a98cec6cc30e6c3eb3a75bcfacb3f9")).booleanValue();
                    }
                    LogUtils.info("**************onRequestSendAccessibilityEvent**********");
                    return true;
                }
            });
        }
        // Redraws the rows already shown when an IM new-message notification arrives. No data is
        // reloaded.
        this.mIMObserver = new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // java.util.Observer
            public final void update(Observable observable, Object obj) {
                Object[] args = {observable, obj};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "5be56e5060862754ed6c8824a35b64fa", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, redirect, false, "5be56e5060862754ed6c8824a35b64fa");
                } else if (obj != null && "com.sankuai.meituan.meituanwaimaibusiness.action_im_new_message".equals(obj.toString()) && (OrderListActivity.this.mOrderAdapter instanceof OrderAdapter)) {
                    OrderListActivity.this.mOrderAdapter.notifyDataSetChanged();
                }
            }
        };
        // Registered on both paths. onDestroy removes it after its null check.
        IMProvider.getIM().addObserver(this.mIMObserver);
    }

    /**
     * Opens the popup below the divider only when it is not already showing, so repeated taps do
     * not show it again. The arrow points down while the popup is open.
     */
    private void showOrderFilter() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "d5aa0238f2fc7bd69ad6ba9fbb352b1f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "d5aa0238f2fc7bd69ad6ba9fbb352b1f");
        } else if (!this.mFilterHistoryOrderPopupWindow.isShowing()) {
            this.mFilterHistoryOrderPopupWindow.showAsDropDown(this.mDivider, 0, 0);
            this.mImgFolder.setImageResource(PaladinResolver.resolve(R.drawable.ic_order_wme_arrow_down));
        }
    }

    @Override
    public void onDestroy() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "4cfbdef1e4c219b5975425a18201207a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "4cfbdef1e4c219b5975425a18201207a");
            return;
        }
        super.onDestroy();
        // Mirrors onCreate: the observer and handler exist only on the today path. The pending
        // page query started with token 0 is cancelled.
        if (this.mIsToday) {
            DbManager.getInstance().removeObserver(Order.class, this.mObserver);
            if (this.mDBAsyncQueryHandler != null) {
                this.mDBAsyncQueryHandler.cancelQuery(0);
            }
        }
        if (this.mIMObserver != null) {
            IMProvider.getIM().removeObserver(this.mIMObserver);
        }
    }

    /**
     * The single entry point for reloading with the current filter and page. Today: the local page
     * query and count, then an OrderStore sync. Other days: the list request and the count
     * request, each with its own callback and finishing independently.
     */
    private void loadOrder() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "0eb1ad2a061e9f451816b55a6977843f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "0eb1ad2a061e9f451816b55a6977843f");
        } else if (this.mIsToday) {
            loadOrderFromDB();
            doSync();
        } else {
            loadOrderFromServer(this.mOrderStatus, this.mPayStatus);
            updateOrderCount(this.mOrderStatus, this.mPayStatus);
        }
    }

    private void doSync() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "d4ac7e134b23606f61b9622047247830", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "d4ac7e134b23606f61b9622047247830");
        } else {
            OrderStore.getInstance().sync();
        }
    }

    private void loadOrderFromServer(int orderStatus, int payStatus) {
        Object[] args = {new Integer(orderStatus), new Integer(payStatus)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "cae930bbb84ec9e5de569570c3b9b3f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "cae930bbb84ec9e5de569570c3b9b3f0");
            return;
        }
        // Shown while the request is running. Both success and error set the empty-list text back;
        // the captcha branch does not.
        this.mEmptyView.setText(getString(R.string.loading_data));
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        ResponseCallback callback = new ResponseCallback<BaseResponse<HistoryOrderService.HistoryOrderListResponse>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.wmnetwork.response.ResponseCallback
            public final boolean isValidResponse(BaseResponse<HistoryOrderService.HistoryOrderListResponse> baseResponse) {
                Object[] args = {baseResponse};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "5150e215f3d96961b328e9f64545fe7c", 4611686018427387904L)) {
                    return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "5150e215f3d96961b328e9f64545fe7c")).booleanValue();
                } else if (baseResponse == null || baseResponse.code != 2013) {
                    return super.isValidResponse(baseResponse);
                } else {
                    return true;
                }
            }

            @Override // com.sankuai.meituan.wmnetwork.response.ResponseCallback
            public final void onSuccess(BaseResponse<HistoryOrderService.HistoryOrderListResponse> baseResponse) {
                Object[] args = {baseResponse};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "d19feda3d8c148b1d62c2ba4739a86ce", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, redirect, false, "d19feda3d8c148b1d62c2ba4739a86ce");
                } else if (baseResponse.code == 2013) {
                    // code 2013: a captcha check is required; the result comes back in onActivityResult
                    Intent intent = new Intent(OrderListActivity.this, CaptchaActivityWhenLoggedIn.class);
                    intent.putExtra("verifyType", "1");
                    // The literal 100 equals CODE_TO_CAPTCHA, which onActivityResult checks before
                    // reloading.
                    startActivityForResult(intent, 100);
                } else if (baseResponse.data == null) {
                    // A valid response with no data is routed to onError, which restores the text
                    // and ends the refresh.
                    onError(new ResponseError<BaseResponse<HistoryOrderService.HistoryOrderListResponse>>(new RuntimeException("data is null")));
                } else {
                    OrderListActivity.this.mOrders = baseResponse.data.getOrders();
                    // Page 1 replaces the list, even when the orders are null or empty. A later
                    // page is appended to the adapter's current list only when it is non-empty, so
                    // an empty later page leaves the shown rows unchanged.
                    if (OrderListActivity.this.mCurrentPage == 1) {
                        OrderListActivity.this.mOrderAdapter.setData(OrderListActivity.this.mOrders);
                    } else if (OrderListActivity.this.mOrders != null && OrderListActivity.this.mOrders.size() > 0) {
                        // Starts a new list if the adapter has none yet.
                        List list = OrderListActivity.this.mOrderAdapter.getData();
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        list.addAll(OrderListActivity.this.mOrders);
                        OrderListActivity.this.mOrderAdapter.setData(list);
                    }
                    OrderListActivity.this.mEmptyView.setText(OrderListActivity.this.getString(R.string.empty_order_list));
                    if (OrderListActivity.this.mRefreshView.isRefreshing()) {
                        OrderListActivity.this.mRefreshView.onRefreshComplete();
                    }
                    // Advances only after a non-empty page. For example, if page 1 returns 10
                    // orders, mCurrentPage becomes 2 and the next footer pull asks for page 2. An
                    // empty or null result keeps the page where it is.
                    if (OrderListActivity.this.mOrders != null && OrderListActivity.this.mOrders.size() > 0) {
                        OrderListActivity.this.mCurrentPage = OrderListActivity.this.mCurrentPage + 1;
                    }
                    // hasMore decides whether the footer pull stays enabled. Once it is false, no
                    // further page can be requested until something else re-enables it.
                    if (baseResponse.data.hasMore) {
                        OrderListActivity.this.mRefreshView.setFooterRefreshale(true);
                    } else {
                        OrderListActivity.this.mRefreshView.setFooterRefreshale(false);
                    }
                }
            }

            @Override // com.sankuai.meituan.wmnetwork.response.ResponseCallback
            public final void onError(@NonNull ResponseError<BaseResponse<HistoryOrderService.HistoryOrderListResponse>> responseError) {
                Object[] args = {responseError};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "8a0c125219c2844fcb1a689340f380ee", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, redirect, false, "8a0c125219c2844fcb1a689340f380ee");
                    return;
                }
                // After the base error handling, restores the empty-list text and ends any
                // refresh.
                super.onError(responseError);
                OrderListActivity.this.mEmptyView.setText(OrderListActivity.this.getString(R.string.empty_order_list));
                OrderListActivity.this.mRefreshView.onRefreshComplete();
            }
        };
        // The date is sent as yyyy-MM-dd, and the page is mCurrentPage as it stands when the
        // request is made.
        HistoryOrderService.requestHistoryOrders(getNetWorkTag(), simpleDateFormat.format(new Date(this.mDate)), orderStatus, payStatus, this.mCurrentPage, 1, callback);
    }

    /**
     * Asks the server for the total that matches the same date and filter. The page is not sent,
     * so the total covers every page.
     */
    private void updateOrderCount(int orderStatus, int payStatus) {
        Object[] args = {new Integer(orderStatus), new Integer(payStatus)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "209512cada6fbce2daec7a07363730e8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "209512cada6fbce2daec7a07363730e8");
            return;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        ResponseCallback callback = new ResponseCallback<BaseResponse<JSONObject>>(NetworkErrorAlertType.DEFAULT) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.wmnetwork.response.ResponseCallback
            public final void onSuccess(BaseResponse<JSONObject> baseResponse) {
                Object[] args = {baseResponse};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "bb0e7f85463eccb92ea50af244435c73", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, redirect, false, "bb0e7f85463eccb92ea50af244435c73");
                } else if (baseResponse.data != null) {
                    JSONObject data = baseResponse.data;
                    OrderListActivity.this.mTotalCount = data.optInt("totalCount");
                    OrderListActivity.this.updateFilterTitle();
                }
            }

            @Override // com.sankuai.meituan.wmnetwork.response.ResponseCallback
            public final void onError(@NonNull ResponseError<BaseResponse<JSONObject>> responseError) {
                Object[] args = {responseError};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "a4ba2f1838a9bc364ed18f9bab82d862", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, redirect, false, "a4ba2f1838a9bc364ed18f9bab82d862");
                    return;
                }
                super.onError(responseError);
                // Beyond the base handling, the failure is only logged, so the title keeps its
                // previous total.
                Log.e(OrderListActivity.TAG, "onError: " + responseError.toString());
            }
        };
        OrderUtil.requestOrderCount(getNetWorkTag(), simpleDateFormat.format(new Date(this.mDate)), orderStatus, payStatus, callback);
    }

    /**
     * Today path. The page query goes to the async handler, whose onQueryComplete sets the adapter
     * data. The count runs as a separate background task whose onPostExecute updates the title.
     * The two finish independently, in either order.
     */
    private void loadOrderFromDB() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "dbb5cf0c82df5703cc3422ed5eebab90", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "dbb5cf0c82df5703cc3422ed5eebab90");
            return;
        }
        final String format = new SimpleDateFormat("MMdd").format(new Date(this.mDate));
        // Twenty rows per page, at page mCurrentPage, for the MMdd day and the current filter.
        DBAsyncSql.Query query = DBAsyncSql.getOrderFilterQuery(this.mCurrentPage, 20, format, this.mOrderStatus, this.mPayStatus);
        // Token 0 is TOKEN_QUERY_TODAY, the token onDestroy cancels.
        this.mDBAsyncQueryHandler.startQueryForObj(0, Order.class, query.where, query.orderBy);
        new ThreadManager.ThreadTask() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final Object doInBackground(Object obj) {
                Void param = (Void) obj;
                Object[] args = {param};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "bcffecee30762f292e46c3e5318869df", 4611686018427387904L)) {
                    return (Integer) PatchProxy.accessDispatch(args, this, redirect, false, "bcffecee30762f292e46c3e5318869df");
                }
                // Counts every matching row for the day and filter, not just the current page. It
                // reads the filter fields when the task runs, so a filter change made after the
                // task was queued is counted.
                return Integer.valueOf(DbHelper.queryInt(CursorMapper.countMapper(), Order.class, DBAsyncSql.getOrderFilterCountQuery(format, OrderListActivity.this.mOrderStatus, OrderListActivity.this.mPayStatus).where, null));
            }

            @Override
            public final void onPostExecute(Object obj) {
                Integer count = (Integer) obj;
                Object[] args = {count};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "41856ea151f3a23f51c6f070f549493b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, redirect, false, "41856ea151f3a23f51c6f070f549493b");
                    return;
                }
                // The title total changes only once the count has finished.
                OrderListActivity.this.mTotalCount = count.intValue();
                OrderListActivity.this.updateFilterTitle();
            }
        }.execute(ThreadManager.ThreadType.ORDER);
    }

    @Override
    public void onStart() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "0ccb50be82c07bcf4a41ee7a9aaf23ed", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "0ccb50be82c07bcf4a41ee7a9aaf23ed");
            return;
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "1627d23e1268d8d9bdca3b7460a25ea8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "1627d23e1268d8d9bdca3b7460a25ea8");
            return;
        }
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Object[] args = {new Integer(requestCode), new Integer(resultCode), intent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "9b78df795670cf8e9bf6adcb391ed21d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "9b78df795670cf8e9bf6adcb391ed21d");
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK. Any other result, for any request code, just ends a running
        // refresh.
        if (resultCode != -1) {
            this.mRefreshView.onRefreshComplete();
        } else if (requestCode == 100) {
            LogUtils.info("Captcha verify success now loader history Order again from OrderListActivity");
            loadOrder();
        }
    }
}
