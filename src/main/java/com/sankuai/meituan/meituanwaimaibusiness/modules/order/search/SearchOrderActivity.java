/*
 * Searches orders from a screen whose search box sits in the action bar. Typed text and the four
 * keyword chips both go through search(). A key that exactly matches an entry of KEYWORDS runs a
 * paged filter query on the local database through DBAsyncQueryHandler; any other text is sent as
 * a paged network search request. mReadFromDB records which path is active, and it decides both
 * how pull-up load-more continues and whether an arriving result is applied to the list. onCreate
 * must inflate and inject the views before the chips and the list are set up, and the broadcast
 * receiver it registers is unregistered in onDestroy.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.search;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.hertz.PerformanceMonitor;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.meituanwaimaibusiness.bean.db.DBAsyncQueryHandler;
import com.sankuai.meituan.meituanwaimaibusiness.bean.db.DBAsyncSql;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.scan.ScanFoodActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter.BaseOrderAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiUrls;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.meituan.meituanwaimaibusiness.net.request.UserStatsPostRequest;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.CommonNetListener;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.NetListener;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.NetRequestManager;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.meituan.meituanwaimaibusiness.util.widget.poupwindow.OrderFilterHandler;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

import com.sankuai.wme.utils.AppLogger;
import com.sankuai.meituan.meituanwaimaibusiness.util.EventTracker;
import com.sankuai.meituan.aspectj.aspect.PermissionAspect;
import com.sankuai.wme.utils.text.SimpleTextWatcher;
import com.sankuai.wme.utils.StringUtils;
import com.sankuai.wme.common.TimeUtil2;

public class SearchOrderActivity extends BaseTitleBackActivity {
    private static final String CODE_SECRET_MOCK = "@111@";
    /**
     * This value is put under the "mock" extra when ScanFoodActivity is launched from
     * startScanFoodActivityBody.
     */
    public static final String STARTMOCK = "STARTMOCK";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Index order matters: index i is the chip label, the database status filter chosen in
     * search() and getSearchOrderFromDB, and the status selected in updateFilterCount. Reordering
     * the entries shifts all three together.
     */
    public static final String[] KEYWORDS;
    public static final int TOKEN = 0;
    /**
     * The static join-point descriptor for startScanFoodActivity. ajc$preClinit fills it inside
     * the static initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    @InjectView(R.id.ll_search_keyword)
    public LinearLayout mLlKeywordLayout;
    @InjectView(R.id.list)
    public ListView mListView;
    @InjectView(R.id.refresh)
    public PullToRefreshView mRefreshView;

    @InjectView(R.id.tv_keyword_pre)
    public TextView mTvKeywordPre;
    @InjectView(R.id.tv_keyword_delivery)
    public TextView mTvKeywordDelivery;
    @InjectView(R.id.tv_keyword_pay_offline)
    public TextView mTvKeywordPayOffline;
    @InjectView(R.id.tv_keyword_fetch_food)
    public TextView tvKeywordFetchFood;

    /**
     * mSearchText and mClearImg are not injected; onInitActionBar creates them from the custom
     * action-bar layout, and they stay null when no action bar is supplied.
     */
    public EditText mSearchText;
    public ImageView mClearImg;
    public DBAsyncQueryHandler mDBAsyncQueryHandler;
    public BaseOrderAdapter mListAdapter;

    private EmptyView mEmptyView;
    private OrderFilterHandler mOrderFilterHandler;
    /**
     * The database query last built for a keyword search. getSearchOrderFromDB issues a query only
     * when this is non-null, so search() must set it first.
     */
    private DBAsyncSql.Query mQuery;
    /**
     * Holds the search box text at the last search() call. Pull-up load-more and updateFilterCount
     * reuse it, even if the box has been edited since.
     */
    private String mSearchKey;
    /**
     * Set once in initView from TimeUtil2. Every database query restricts its results by this
     * value.
     */
    private String mDateStr;
    /**
     * Taken from the last network response that was applied; the footer listener requests another
     * page only while this is true.
     */
    private boolean mHasNextPage;
    /**
     * Network pages count from 1, while mDBPageNum counts from 0.
     */
    private static final int FIRST_PAGE = 1;
    /**
     * The next network page to request. handleGetSearchOrderResponse also compares it with the
     * page number in a response and advances it after applying that page.
     */
    private int mPageNum;
    /**
     * The database page index. search() resets it to 0, and each pull-up in database mode
     * increments it.
     */
    private int mDBPageNum;
    /**
     * True after a keyword search and false after a free-text search. Both async callbacks check
     * it, so a result from the other path is not applied.
     */
    public boolean mReadFromDB;

    /**
     * Lives in the list header built by creatHeaderView. The filter-count callback writes it on
     * the database path, and the response total writes it on the network path.
     */
    public TextView mTxtOrderListCount;
    private OrderFilterHandler.OrderFilterListener queryFilterListener;

    private BroadcastReceiver mReceiver;

    public SearchOrderActivity() {
        // Every method here opens with the same PatchProxy check. When changeQuickRedirect routes
        // the call, the routed version runs instead. In this constructor, that return also skips
        // the field defaults and the creation of both listeners below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "89a104790dadd6699426ca057c6919a3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "89a104790dadd6699426ca057c6919a3", new Class[0], Void.TYPE);
            return;
        }
        this.mReadFromDB = false;
        this.mPageNum = FIRST_PAGE;
        this.mDBPageNum = 0;
        // Registered on mOrderFilterHandler in initView. Only the second count, i2, is shown.
        this.queryFilterListener = new OrderFilterHandler.OrderFilterListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onCountChanged(int i, int i2) {
                if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "9546a3b1c8f216e69905e8baf75b6df4", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "9546a3b1c8f216e69905e8baf75b6df4", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Formats search_order_count_db with i2 and highlights the text String.valueOf(i2)
                // inside it in light orange. For example, i2 = 5 gives the formatted sentence with
                // "5" coloured.
                StringUtils.setHighlightText(SearchOrderActivity.this.mTxtOrderListCount, String.valueOf(i2), String.format(SearchOrderActivity.this
                        .getString(R.string.search_order_count_db), new Object[]{Integer.valueOf(i2)}), SearchOrderActivity.this.getResources().getColor(R.color.label_txt_light_orange));
            }
        };

        // Registered in onCreate for the local broadcast "action_im_new_message". It redraws the
        // visible order rows without reloading any data.
        this.mReceiver = new BroadcastReceiver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "a6de75ab065b2e856ec249203a4828d4", 4611686018427387904L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "a6de75ab065b2e856ec249203a4828d4", new Class[]{Context.class, Intent.class}, Void.TYPE);
                } else if ("action_im_new_message".equals(intent.getAction()) && (SearchOrderActivity.this.mListAdapter instanceof BaseOrderAdapter)) {
                    SearchOrderActivity.this.mListAdapter.notifyDataSetChanged();
                }
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "bd4ee175b6342b4177598f8221159c68", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "bd4ee175b6342b4177598f8221159c68", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // setContentView has to run before ButterKnife.inject so the required views exist.
        // initSearchKeyword and initView then rely on the injected chips, list and refresh view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_order);
        ButterKnife.inject(this);
        initSearchKeyword();
        initView();
        LocalBroadcastManager.getInstance(this).registerReceiver(this.mReceiver, new IntentFilter("action_im_new_message"));
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7825a3d0e6cff0bd9ffd3d8d3e754340", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7825a3d0e6cff0bd9ffd3d8d3e754340", new Class[0], Void.TYPE);
            return;
        }
        // The empty view is looked up directly rather than injected.
        this.mEmptyView = (EmptyView) findViewById(R.id.refresh_empty);
        this.mEmptyView.setEmptyText("没有找到相关订单");
        // The header is added before setAdapter because older ListView versions reject
        // addHeaderView once an adapter has been set.
        creatHeaderView();
        // The adapter is given this class's simple name as its second argument.
        this.mListAdapter = new BaseOrderAdapter(this, getClass().getSimpleName());
        this.mListView.setAdapter(this.mListAdapter);
        this.mListView.setEmptyView(this.mEmptyView);
        // The empty view starts hidden, so the screen shows no "not found" message before the
        // first search; search() makes it visible for a non-empty key.
        this.mEmptyView.setVisibility(View.INVISIBLE);
        // Only pull-up loading at the footer is enabled; there is no pull-down refresh.
        this.mRefreshView.setHeaderRefreshable(false);
        this.mRefreshView.setFooterRefreshale(true);
        // On the database path, pull-up advances mDBPageNum and re-queries. On the network path,
        // it requests mPageNum, which the last applied response already advanced to the next page.
        // With no further page, it only ends the spinner.
        this.mRefreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onFooterRefresh(PullToRefreshView pullToRefreshView) {
                if (PatchProxy.isSupport(new Object[]{pullToRefreshView}, this, changeQuickRedirect, false, "d881ed1c28446f3a85c65fff87eb0f90", 4611686018427387904L, new Class[]{PullToRefreshView.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{pullToRefreshView}, this, changeQuickRedirect, false, "d881ed1c28446f3a85c65fff87eb0f90", new Class[]{PullToRefreshView.class}, Void.TYPE);
                } else if (SearchOrderActivity.this.mReadFromDB) {
                    SearchOrderActivity.this.mDBPageNum = SearchOrderActivity.this.mDBPageNum + 1;
                    SearchOrderActivity.this.getSearchOrderFromDB();
                } else if (SearchOrderActivity.this.mHasNextPage) {
                    SearchOrderActivity.this.getSearchOrderResult(SearchOrderActivity.this.mSearchKey, SearchOrderActivity.this.mPageNum);
                } else if (SearchOrderActivity.this.mRefreshView.isRefreshing()) {
                    SearchOrderActivity.this.mRefreshView.onRefreshComplete();
                }
            }
        });
        // Called with the rows of the token-0 query started in getSearchOrderFromDB. It always
        // ends the refresh spinner and the performance trace. It replaces the list contents and
        // hides the keyboard only while still in database mode, so rows that arrive after a switch
        // to a network search are dropped.
        this.mDBAsyncQueryHandler = new DBAsyncQueryHandler() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onQueryComplete(int i, ArrayList<Order> arrayList) {
                if (PatchProxy.isSupport(new Object[]{new Integer(i), arrayList}, this, changeQuickRedirect, false, "7ee032cbfe9e7a36ed0046580d1d8306", 4611686018427387904L, new Class[]{Integer.TYPE, ArrayList.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(i), arrayList}, this, changeQuickRedirect, false, "7ee032cbfe9e7a36ed0046580d1d8306", new Class[]{Integer.TYPE, ArrayList.class}, Void.TYPE);
                    return;
                }
                SearchOrderActivity.this.stopRefresh();
                PerformanceMonitor.getInstance().endTrace("order_search_database_load_event", 5);
                if (SearchOrderActivity.this.mListAdapter != null && SearchOrderActivity.this.mReadFromDB) {
                    // setData replaces the adapter's list with the returned rows rather than
                    // appending to it.
                    SearchOrderActivity.this.mListAdapter.setData(arrayList);
                    ((InputMethodManager) SearchOrderActivity.this.getSystemService("input_method")).hideSoftInputFromWindow(SearchOrderActivity.this.mSearchText.getWindowToken(), 0);
                }
            }
        };
        // The date is captured once here, so an activity kept open past midnight keeps querying
        // the earlier day's value.
        this.mDateStr = TimeUtil2.getTodayMonthDay();
        this.mOrderFilterHandler = new OrderFilterHandler();
        // Connects filter-count changes to queryFilterListener, which updates the header count on
        // the database path.
        this.mOrderFilterHandler.setOnFilterCountListener(this.queryFilterListener);
    }

    /**
     * Inflates the statistics header, keeps its count TextView in mTxtOrderListCount, and attaches
     * it to the list. It must run before setAdapter in initView.
     */
    private void creatHeaderView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "beff961d36010e49414fcc383123be30", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "beff961d36010e49414fcc383123be30", new Class[0], Void.TYPE);
            return;
        }
        View inflate = View.inflate(this, R.layout.header_business_statistic, null);
        this.mTxtOrderListCount = (TextView) inflate.findViewById(R.id.tv_business_statistic);
        this.mListView.addHeaderView(inflate);
    }

    @Override
    public void onInitActionBar(ActionBar supportActionBar) {
        if (PatchProxy.isSupport(new Object[]{supportActionBar}, this, changeQuickRedirect, false, "56e43e6bb139a1e926e8540cbc407ea6", 4611686018427387904L, new Class[]{ActionBar.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{supportActionBar}, this, changeQuickRedirect, false, "56e43e6bb139a1e926e8540cbc407ea6", new Class[]{ActionBar.class}, Void.TYPE);
            return;
        }
        super.onInitActionBar(supportActionBar);
        if (supportActionBar != null) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.view_search_order, null);
            this.mSearchText = (EditText) inflate.findViewById(R.id.et_search_order_keyword);
            this.mClearImg = (ImageView) inflate.findViewById(R.id.img_search_order_content_clear);
            this.mSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                    if (PatchProxy.isSupport(new Object[]{textView, new Integer(i), keyEvent}, this, changeQuickRedirect, false, "1ece4bb44ea489a4da224921d15a2e20", 4611686018427387904L, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
                        return ((Boolean) PatchProxy.accessDispatch(new Object[]{textView, new Integer(i), keyEvent}, this, changeQuickRedirect, false, "1ece4bb44ea489a4da224921d15a2e20", new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
                    } else if (TextUtils.isEmpty(SearchOrderActivity.this.mSearchText.getText().toString())) {
                        return false;
                    } else {
                        // 3 is EditorInfo.IME_ACTION_SEARCH, so only the keyboard's search action
                        // triggers a search. Returning true then marks the action as consumed.
                        if (i != 3) {
                            return false;
                        }
                        ((InputMethodManager) SearchOrderActivity.this.getSystemService("input_method")).hideSoftInputFromWindow(textView.getWindowToken(), 0);
                        SearchOrderActivity.this.search();
                        return true;
                    }
                }
            });
            this.mClearImg.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "12d23dd30925980dc412e875c69bf7a7", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "12d23dd30925980dc412e875c69bf7a7", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Clearing the text also fires the watcher below, which hides the clear icon.
                    // The keyword chips return, the list is emptied and the empty view is hidden,
                    // matching the screen before any search.
                    SearchOrderActivity.this.mSearchText.setText("");
                    SearchOrderActivity.this.mLlKeywordLayout.setVisibility(View.VISIBLE);
                    SearchOrderActivity.this.mListAdapter.clear();
                    SearchOrderActivity.this.mEmptyView.setVisibility(View.INVISIBLE);
                }
            });
            this.mSearchText.addTextChangedListener(new SimpleTextWatcher() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void afterTextChanged(Editable editable) {
                    if (PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, false, "6aee128061a9ab70c9d9a03b0d8ca4b3", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{editable}, this, changeQuickRedirect, false, "6aee128061a9ab70c9d9a03b0d8ca4b3", new Class[]{Editable.class}, Void.TYPE);
                        return;
                    }
                    // The clear icon is shown only while there is text. The cursor is moved to the
                    // end, so after a chip sets "预订单" the caret sits after its third character.
                    String obj = SearchOrderActivity.this.mSearchText.getText().toString();
                    if (TextUtils.isEmpty(obj)) {
                        SearchOrderActivity.this.mClearImg.setVisibility(View.GONE);
                        return;
                    }
                    SearchOrderActivity.this.mClearImg.setVisibility(View.VISIBLE);
                    SearchOrderActivity.this.mSearchText.setSelection(obj.length());
                }
            });
            // The search button runs the same search as the keyboard action, but it does not hide
            // the soft keyboard and does nothing on empty text.
            inflate.findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "5d76cacaaab82449cf72b609b91bea57", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "5d76cacaaab82449cf72b609b91bea57", new Class[]{View.class}, Void.TYPE);
                    } else if (!TextUtils.isEmpty(SearchOrderActivity.this.mSearchText.getText())) {
                        SearchOrderActivity.this.search();
                    }
                }
            });
            // Without setDisplayShowCustomEnabled(true), the action bar would not display the
            // custom view.
            supportActionBar.setCustomView(inflate);
            supportActionBar.setDisplayShowCustomEnabled(true);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "59bd0313fbc9b9a44a4156d0065c43e6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "59bd0313fbc9b9a44a4156d0065c43e6", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        if (this.mDBAsyncQueryHandler != null) {
            this.mDBAsyncQueryHandler.cancelOperation(0);
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.mReceiver);
    }

    // KEYWORDS stays null when a hot patch takes over the static initializer
    static {
        String[] strArr = null;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9709bd054a6763f12fac75c5a56a69d6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9709bd054a6763f12fac75c5a56a69d6", new Class[0], Void.TYPE);
        } else {
            // This must run before startScanFoodActivity is called so that ajc$tjp_0 is set when
            // the join point is built.
            ajc$preClinit();
            strArr = new String[4];
            strArr[0] = "预订单";
            strArr[1] = "待发配送";
            strArr[2] = "货到付款";
            strArr[3] = "到店取餐";
        }
        KEYWORDS = strArr;
    }

    /**
     * Returns true only on an exact, case-sensitive match with one of the four KEYWORDS. For
     * example, "预订单 " with a trailing space does not match and goes to the network search instead.
     */
    public boolean matchKeyword(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "36553d9d54ddcd330ba268624d9f1f3d", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "36553d9d54ddcd330ba268624d9f1f3d", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        for (int i = 0; i < KEYWORDS.length; i++) {
            if (str.equals(KEYWORDS[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rebuilds mQuery for the current mDBPageNum so that pull-up fetches the next page, starts the
     * async query with token 0, and starts the performance trace that onQueryComplete ends.
     * updateFilterCount runs even when mQuery is null and no query is issued.
     */
    private void getSearchOrderFromDB() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1789efe710b99d329ef167d0a92bbe0e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1789efe710b99d329ef167d0a92bbe0e", new Class[0], Void.TYPE);
            return;
        }
        if (this.mQuery != null) {
            if (matchKeyword(this.mSearchKey)) {
                // Each keyword maps to status arguments and a page size of 20 here, the same as in
                // search(); keep these two mappings and updateFilterCount in step.
                if (this.mSearchKey.equals(KEYWORDS[0])) {
                    this.mQuery = DBAsyncSql.getOrderFilterQuery(this.mDBPageNum, 20, this.mDateStr, 17);
                } else if (this.mSearchKey.equals(KEYWORDS[1])) {
                    this.mQuery = DBAsyncSql.getOrderFilterQuery(this.mDBPageNum, 20, this.mDateStr, 6);
                } else if (this.mSearchKey.equals(KEYWORDS[2])) {
                    this.mQuery = DBAsyncSql.getOrderFilterQuery(this.mDBPageNum + 1, 20, this.mDateStr, 0, 1);
                } else if (this.mSearchKey.equals(KEYWORDS[3])) {
                    this.mQuery = DBAsyncSql.getOrderFilterQuery(this.mDBPageNum, 20, this.mDateStr, 16);
                }
            }
            // Only the where and orderBy parts of the query are passed on; the rows come back as
            // Order objects in onQueryComplete.
            this.mDBAsyncQueryHandler.startQueryForObj(0, Order.class, this.mQuery.where, this.mQuery.orderBy);
            PerformanceMonitor.getInstance().startTrace("order_search_database_load_event", 5);
        }
        updateFilterCount();
    }

    /**
     * Only in database mode, selects on mOrderFilterHandler the same status values that the
     * keyword's query uses; the handler's count callback then writes the header text. In network
     * mode it does nothing, and the header is set from the response total instead.
     */
    private void updateFilterCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "62505713ac09a734d133816b4cf67e9d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "62505713ac09a734d133816b4cf67e9d", new Class[0], Void.TYPE);
        } else if (this.mReadFromDB) {
            if (this.mSearchKey.equals(KEYWORDS[0])) {
                this.mOrderFilterHandler.selectStatus(17);
            } else if (this.mSearchKey.equals(KEYWORDS[1])) {
                this.mOrderFilterHandler.selectStatus(6);
            } else if (this.mSearchKey.equals(KEYWORDS[2])) {
                this.mOrderFilterHandler.selectStatus(0, 1);
            } else if (this.mSearchKey.equals(KEYWORDS[3])) {
                this.mOrderFilterHandler.selectStatus(16);
            }
        }
    }

    /**
     * Opens ScanFoodActivity with the "mock" extra set to STARTMOCK, then shows a short toast
     * asking the user to scan a QR code.
     */
    private static final void startScanFoodActivityBody(SearchOrderActivity searchOrderActivity, Activity activity, JoinPoint joinPoint) {
        Intent intent = new Intent(searchOrderActivity, ScanFoodActivity.class);
        intent.putExtra("mock", STARTMOCK);
        searchOrderActivity.startActivity(intent);
        Toast.makeText(searchOrderActivity, R.string.please_scan_qrcode_to_regitster, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds, through the AspectJ runtime Factory, the static join-point descriptor for the
     * method-execution of startScanFoodActivity(Activity).
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("SearchOrderActivity.java", SearchOrderActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "startScanFoodActivity", "com.sankuai.meituan.meituanwaimaibusiness.modules.order.search.SearchOrderActivity", "android.app.Activity", "activity", "", "void"), 322);
    }

    /**
     * Logs "PermissionCheck" and then runs the body. It returns null because the advised method
     * returns void.
     */
    private static final Object startScanFoodActivityAdvice(SearchOrderActivity searchOrderActivity, Activity activity, JoinPoint joinPoint, PermissionAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
        AppLogger.logInfo("PermissionCheck");
        startScanFoodActivityBody(searchOrderActivity, activity, proceedingJoinPoint);
        return null;
    }

    /**
     * Builds a join point with this activity as both the executing object and the target and with
     * activity as the argument, then passes it through startScanFoodActivityAdvice.
     */
    private void startScanFoodActivity(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "03029b104f1ab68319ff492e886aebe6", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "03029b104f1ab68319ff492e886aebe6", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, activity);
        startScanFoodActivityAdvice(this, activity, makeJP, PermissionAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    /**
     * Each keyword chip gets its own instance from initSearchKeyword. A click writes the chip's
     * keyword into the search box and searches, so the key that search() reads always matches a
     * KEYWORDS entry.
     */
    final class KeywordClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public KeywordClickListener() {
            if (PatchProxy.isSupport(new Object[]{SearchOrderActivity.this}, this, changeQuickRedirect, false, "9af3ea6d12d200e0299e8e921571f071", 4611686018427387904L, new Class[]{SearchOrderActivity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{SearchOrderActivity.this}, this, changeQuickRedirect, false, "9af3ea6d12d200e0299e8e921571f071", new Class[]{SearchOrderActivity.class}, Void.TYPE);
            }
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "9ca627d0e99de0de98657a270ec67672", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "9ca627d0e99de0de98657a270ec67672", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // Views with any other id fall through to default and do nothing.
            switch (view.getId()) {
                case R.id.tv_keyword_pre:
                    SearchOrderActivity.this.mSearchText.setText(SearchOrderActivity.KEYWORDS[0]);
                    SearchOrderActivity.this.search();
                    return;
                case R.id.tv_keyword_delivery:
                    SearchOrderActivity.this.mSearchText.setText(SearchOrderActivity.KEYWORDS[1]);
                    SearchOrderActivity.this.search();
                    return;
                case R.id.tv_keyword_pay_offline:
                    SearchOrderActivity.this.mSearchText.setText(SearchOrderActivity.KEYWORDS[2]);
                    SearchOrderActivity.this.search();
                    return;
                case R.id.tv_keyword_fetch_food:
                    SearchOrderActivity.this.mSearchText.setText(SearchOrderActivity.KEYWORDS[3]);
                    SearchOrderActivity.this.search();
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Reads the key from the search box, resets both page counters, and picks a path. A keyword
     * builds the first-page database query and runs it. Any other text, including an empty string,
     * becomes a network request for page 1. Only a non-empty key hides the keyword chips and
     * enables the empty view.
     */
    public void search() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ada25d659b58d4efd1446fcf9734d3b5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ada25d659b58d4efd1446fcf9734d3b5", new Class[0], Void.TYPE);
            return;
        }
        this.mSearchKey = this.mSearchText.getText().toString();
        if (!TextUtils.isEmpty(this.mSearchKey)) {
            this.mLlKeywordLayout.setVisibility(View.GONE);
            this.mEmptyView.setVisibility(View.VISIBLE);
        }
        // Both counters are reset so that a new search starts from its first page, whichever path
        // the previous search used.
        this.mDBPageNum = 0;
        this.mPageNum = FIRST_PAGE;
        if (matchKeyword(this.mSearchKey)) {
            this.mReadFromDB = true;
            // This first-page query is built again with the same arguments inside
            // getSearchOrderFromDB.
            if (this.mSearchKey.equals(KEYWORDS[0])) {
                this.mQuery = DBAsyncSql.getOrderFilterQuery(this.mDBPageNum, 20, this.mDateStr, 17);
            } else if (this.mSearchKey.equals(KEYWORDS[1])) {
                this.mQuery = DBAsyncSql.getOrderFilterQuery(this.mDBPageNum, 20, this.mDateStr, 6);
            } else if (this.mSearchKey.equals(KEYWORDS[2])) {
                this.mQuery = DBAsyncSql.getOrderFilterQuery(this.mDBPageNum, 20, this.mDateStr, 0, 1);
            } else if (this.mSearchKey.equals(KEYWORDS[3])) {
                this.mQuery = DBAsyncSql.getOrderFilterQuery(this.mDBPageNum, 20, this.mDateStr, 16);
            }
            getSearchOrderFromDB();
            return;
        }
        // The flag is cleared before the request goes out so that handleGetSearchOrderResponse
        // accepts the reply, and a database result still pending from an earlier keyword search is
        // dropped.
        this.mReadFromDB = false;
        getSearchOrderResult(this.mSearchKey, FIRST_PAGE);
    }

    /**
     * Shows a progress dialog, logs a search event, and posts searchItem and pageNum to the order
     * search endpoint. The listener hides the progress dialog and ends any pull-up spinner whether
     * the request succeeds or fails; only a successful reply reaches handleGetSearchOrderResponse.
     */
    private void getSearchOrderResult(final String str, final int i) {
        if (PatchProxy.isSupport(new Object[]{str, new Integer(i)}, this, changeQuickRedirect, false, "b11f96990e150063ccc37956315fd262", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, new Integer(i)}, this, changeQuickRedirect, false, "b11f96990e150063ccc37956315fd262", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        showProgress("数据加载中...");
        reportSearchAction();
        CommonNetListener commonNetListener = new CommonNetListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onError(VolleyError volleyError) {
                if (PatchProxy.isSupport(new Object[]{volleyError}, this, changeQuickRedirect, false, "623775e1ac5d1e710e4cbce2a2b562e3", 4611686018427387904L, new Class[]{VolleyError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{volleyError}, this, changeQuickRedirect, false, "623775e1ac5d1e710e4cbce2a2b562e3", new Class[]{VolleyError.class}, Void.TYPE);
                    return;
                }
                SearchOrderActivity.this.hideProgress();
                AppLogger.logError(volleyError);
                SearchOrderActivity.this.stopRefresh();
            }

            @Override
            public void onSuccess(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "45caead3bfc002f2db0a8b1d3c64019f", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "45caead3bfc002f2db0a8b1d3c64019f", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                SearchOrderActivity.this.hideProgress();
                SearchOrderActivity.this.stopRefresh();
                // Records the raw response text as the value of a tracking event before the
                // response is parsed.
                EventTracker.track("30000242", "search_order_result", "value", obj.toString());
                // Parsing errors are caught and printed, so a malformed reply leaves the list as
                // it was; the progress dialog and spinner are already closed by then.
                try {
                    SearchOrderActivity.this.handleGetSearchOrderResponse((JSONObject) obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        String netWorkTag = getNetWorkTag();
        // When OrderApi's own redirect takes over, the request below is never built, although the
        // progress dialog has already been shown.
        if (PatchProxy.isSupport(new Object[]{netWorkTag, str, new Integer(i), commonNetListener}, null, OrderApi.changeQuickRedirect, true, "e551493dad9f1f6ed70b11c3cb7f206b", 4611686018427387904L, new Class[]{String.class, String.class, Integer.TYPE, NetListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{netWorkTag, str, new Integer(i), commonNetListener}, null, OrderApi.changeQuickRedirect, true, "e551493dad9f1f6ed70b11c3cb7f206b", new Class[]{String.class, String.class, Integer.TYPE, NetListener.class}, Void.TYPE);
            return;
        }
        // Both values are sent as strings; for example, str "123" and i = 2 give searchItem=123
        // and pageNum="2".
        HashMap map = new HashMap<>();
        map.put("searchItem", str);
        map.put("pageNum", String.valueOf(i));
        UserStatsPostRequest request = new UserStatsPostRequest<>(netWorkTag, ApiUrls.getBaseUrl() + "api/order/v5/search", map, commonNetListener);
        request.setNetworkErrorAlertType(NetworkErrorAlertType.ALERT);
        NetRequestManager.getInstance().addRequest(request);
    }

    private void handleGetSearchOrderResponse(JSONObject jSONObject) throws Exception {
        if (PatchProxy.isSupport(new Object[]{jSONObject}, this, changeQuickRedirect, false, "5842871bfc71fad0270e865696639ca3", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jSONObject}, this, changeQuickRedirect, false, "5842871bfc71fad0270e865696639ca3", new Class[]{JSONObject.class}, Void.TYPE);
        } else if (!this.mReadFromDB) {
            // A reply without pageNum defaults to 0, which never equals mPageNum because mPageNum
            // starts at 1.
            int optInt = jSONObject.optInt("pageNum", 0);
            // Only the reply for the page currently expected is applied. Example: with mPageNum 1,
            // the reply for page 1 fills the list and mPageNum becomes 2; a repeated reply for
            // page 1 arriving later has 1 ≠ 2 and is ignored.
            if (this.mPageNum == optInt) {
                this.mHasNextPage = jSONObject.optBoolean("hasNextPage", false);
                // Shows the reply's total with the number highlighted; a missing total reads as 0.
                StringUtils.setHighlightText(this.mTxtOrderListCount, "" + jSONObject.optInt("total"), String.format(getString(R.string.search_order_count_network), new Object[]{Integer.valueOf(jSONObject.optInt("total"))}), getResources().getColor(R.color.label_txt_light_orange));
                ArrayList<Order> parseOrders = Order.parseOrders(jSONObject.optJSONArray("orderList"));
                // Page 1 replaces the list; later pages are appended to the list the adapter
                // already holds.
                if (this.mPageNum == FIRST_PAGE) {
                    this.mListAdapter.setData(parseOrders);
                } else {
                    this.mListAdapter.getData().addAll(parseOrders);
                }
                // Advancing the counter here is what makes the next pull-up request the following
                // page.
                this.mPageNum++;
            }
        }
    }

    /**
     * Ends the spinner only when one is running, so calls after a search that was not started by
     * pull-up leave the view unchanged.
     */
    private void stopRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f6c1405acab1f194b15670bc9417b676", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f6c1405acab1f194b15670bc9417b676", new Class[0], Void.TYPE);
        } else if (this.mRefreshView.isRefreshing()) {
            this.mRefreshView.onRefreshComplete();
        }
    }

    /**
     * Sends the "submit_find_search" tracking event. It runs once for every network request,
     * including pull-up page loads.
     */
    private void reportSearchAction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "764434e388c33f3c45797ad0a3d87194", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "764434e388c33f3c45797ad0a3d87194", new Class[0], Void.TYPE);
        } else {
            EventTracker.track("30009985", "submit_find_search", "submit", new String[0]);
        }
    }

    /**
     * Labels each chip with its KEYWORDS entry, so that a chip's text is exactly the key
     * matchKeyword tests, and gives each chip its own click listener. It needs the views injected
     * by ButterKnife.inject in onCreate.
     */
    private void initSearchKeyword() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a56e7c4a595f0a45320f7d284bd7757a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a56e7c4a595f0a45320f7d284bd7757a", new Class[0], Void.TYPE);
            return;
        }
        this.mTvKeywordPre.setText(KEYWORDS[0]);
        this.mTvKeywordPre.setOnClickListener(new KeywordClickListener());
        this.mTvKeywordDelivery.setText(KEYWORDS[1]);
        this.mTvKeywordDelivery.setOnClickListener(new KeywordClickListener());
        this.mTvKeywordPayOffline.setText(KEYWORDS[2]);
        this.mTvKeywordPayOffline.setOnClickListener(new KeywordClickListener());
        this.tvKeywordFetchFood.setText(KEYWORDS[3]);
        this.tvKeywordFetchFood.setOnClickListener(new KeywordClickListener());
    }
}
