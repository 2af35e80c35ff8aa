/*
 * Order search screen: the typed text either matches one of the four quick keywords in KEYWORDS or
 * goes to the network search API. search() resets both page counters and sets mReadFromDB, which
 * picks the path. On the keyword path a paged query over today's orders runs through
 * mDBAsyncQueryHandler, and its result replaces the list. On the network path SearchOrderApi
 * results are paged by mPageNum and appended. The footer pull-to-refresh loads the next page on
 * whichever path mReadFromDB names. onCreate registers a local broadcast receiver that redraws
 * rows, and onDestroy unregisters it and cancels query token 0.
 */
package com.sankuai.wme.order.find.search;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.aspectj.annotation.PermissionCheck;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.meituanwaimaibusiness.bean.db.DBAsyncQueryHandler;
import com.sankuai.meituan.meituanwaimaibusiness.bean.db.OrderDbHelper;
import com.sankuai.meituan.meituanwaimaibusiness.util.widget.poupwindow.OrderFilterHandler;
import com.sankuai.meituan.waimaib.account.AccountPermissions;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.Router;
import com.sankuai.meituan.retail.workbench.view.SearchOrderAdapter;
import com.sankuai.wme.baseui.ProgressHost;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.android.hertz.PerformanceMonitor;
import com.sankuai.wme.order.R;
import com.sankuai.wme.order.api.SearchOrderApi;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.LogUtils2;
import com.sankuai.wme.utils.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@Keep
public class SearchOrderActivity extends BaseTitleBackActivity implements ProgressHost {
    private static final String CODE_SECRET_MOCK = "@111@";
    public static final String STARTMOCK = "STARTMOCK";
    /**
     * Passed to the adapter as its token argument.
     */
    public static final int TOKEN = 0;

    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.outer_side)
    public EmptyRecyclerView mRecyclerView;
    @BindView(com.sankuai.wme.flutter.R.id.tv_empty)
    public PullToRefreshView mRefreshView;
    /**
     * Holds the list shown under the header; DB results replace its data, and network pages after
     * the first append to it.
     */
    public SearchOrderAdapter mRecycleViewAdapter;
    /**
     * Created in initView; its only query uses token 0, which is the token onDestroy cancels.
     */
    public DBAsyncQueryHandler mDBAsyncQueryHandler;

    /**
     * Static, so it is shared by every instance of this screen. initSearchKeyword may overwrite
     * index 3, and that change stays for later instances in the same process.
     */
    public static final String[] KEYWORDS = {"预订单", "待发配送", "货到付款", "到店取餐"};

    /**
     * Last submitted search text, read by paging, matchKeyword and updateFilterCount; null until
     * search() first runs.
     */
    private String mSearchKey;
    /**
     * Today's month-day string from TimeUtil2, passed to every DB query so keyword searches cover
     * that day only.
     */
    private String mDateStr;
    private EmptyView mEmptyView;
    public TextView mTxtOrderListCount;
    public EditText mSearchText;
    public ImageView mClearImg;
    private TextView mBtnSearch;
    /**
     * Set only from a network response's hasNextPage, defaulting to false, so footer refresh on
     * the network path stops once the server says there is no more.
     */
    private boolean mHasNextPage;
    public boolean mReadFromDB = false;
    /**
     * Null until a keyword search builds it; getSearchOrderFromDB does nothing while it is null.
     */
    private OrderDbHelper.DateRange mQuery;
    private OrderFilterHandler mOrderFilterHandler;

    @BindView(com.sankuai.wme.flutter.R.id.header)
    public LinearLayout mLlKeywordLayout;
    @BindView(com.sankuai.wme.flutter.R.id.viewpager)
    public TextView mTvKeywordPre;
    @BindView(com.sankuai.wme.flutter.R.id.textView11)
    public TextView mTvKeywordDelivery;
    @BindView(com.sankuai.wme.flutter.R.id.appeal_content)
    public TextView mTvKeywordPayOffline;
    @BindView(com.sankuai.wme.flutter.R.id.appeal_content_edit)
    public TextView tvKeywordFetchFood;

    private OrderFilterHandler.OrderFilterListener queryFilterListener = new OrderFilterHandler.OrderFilterListener() {
        @Override
        public final void onCountChanged(int status, int countDistribution) {
            StringUtils.setHighlightText(mTxtOrderListCount, String.valueOf(countDistribution),
                    String.format(getString(R.string.search_order_count_db), countDistribution),
                    getResources().getColor(R.color.label_txt_light_orange));
        }
    };

    /**
     * Only on the DB path: selects on mOrderFilterHandler the same status values the DB query used
     * for the current keyword, e.g. status 17 for the first keyword or 0 and 1 for the third, so
     * the header count matches the query.
     */
    private void updateFilterCount() {
        if(mReadFromDB){
            if (mSearchKey.equals(KEYWORDS[0])) {
                mOrderFilterHandler.selectStatus(17);
            } else if (mSearchKey.equals(KEYWORDS[1])) {
                mOrderFilterHandler.selectStatus(6);
            } else if (mSearchKey.equals(KEYWORDS[2])) {
                mOrderFilterHandler.selectStatus(0, 1);
            } else if (mSearchKey.equals(KEYWORDS[3])) {
                mOrderFilterHandler.selectStatus(16);
            }
        }
    }

    private static final int FIRST_PAGE = 1;
    /**
     * Next network page to request and the only response page accepted; starts at 1 and advances
     * after each accepted page.
     */
    private int mPageNum = FIRST_PAGE;
    /**
     * DB page index passed to OrderDbHelper; only footer refresh increments it, and search()
     * resets it.
     */
    private int mDBPageNum = FIRST_PAGE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_order);
        // Binding must come before initSearchKeyword, which sets text on the bound keyword views.
        ButterKnife.bind(this);
        initSearchKeyword();
        initView();
        // Listens for the same action string that mReceiver checks; it must be unregistered in
        // onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, new IntentFilter("com.sankuai.meituan.meituanwaimaibusiness.action_im_new_message"));
    }

    private void initView() {
        mEmptyView = (EmptyView) findViewById(R.id.refresh_empty);
        mEmptyView.setEmptyTextImage(R.drawable.ic_no_search_order, getString(R.string.search_no_data_title));
        mEmptyView.setSubEmptyText(getString(R.string.search_no_data));

        // The empty view becomes the recycler's empty callback but starts invisible, so nothing
        // appears before the first search.
        mRecycleViewAdapter = new SearchOrderAdapter(this, getClass().getSimpleName(), TOKEN, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        View view = createHeaderView(mRecyclerView);
        mRecycleViewAdapter.addHeaderView(view);
        mRecyclerView.setAdapter(mRecycleViewAdapter);
        mRecyclerView.setEmptyCallback(mEmptyView);
        mEmptyView.setVisibility(View.INVISIBLE);

        // Only loading more from the footer is allowed; the header pull is off.
        mRefreshView.setHeaderRefreshable(false);
        mRefreshView.setFooterRefreshale(true);
        mRefreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public final void onFooterRefresh(PullToRefreshView pullToRefreshView) {
                // DB path: always moves to the next page without a has-more check. Network path:
                // requests mPageNum only while the last response said more exist. Otherwise it
                // ends the footer spinner at once so it does not hang.
                if (mReadFromDB) {
                    mDBPageNum++;
                    getSearchOrderFromDB();
                } else if (mHasNextPage) {
                    getSearchOrderResult(mSearchKey, mPageNum);
                } else if (mRefreshView.isFooterRefreshing()) {
                    mRefreshView.onFooterRefreshComplete();
                }

            }
        });
        mDBAsyncQueryHandler = new DBAsyncQueryHandler() {
            @Override
            public final void onQueryComplete(int i, ArrayList<Order> orders) {
                stopRefresh();
                PerformanceMonitor.getInstance().endTrace("order_search_database_load_event", 5);
                if (mRecycleViewAdapter != null && mReadFromDB) {
                    mRecycleViewAdapter.setData(orders);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mSearchText.getWindowToken(), 0);
                }
            }
        };
        // Captured once when the view is built, so the date does not change while the screen stays
        // open.
        mDateStr = TimeUtil2.getTodayMonthDay();
        mOrderFilterHandler = new OrderFilterHandler();
        mOrderFilterHandler.setOnFilterCountListener(queryFilterListener);
    }

    /**
     * The header row holds the result count text that both the DB listener and network handler
     * update.
     */
    private View createHeaderView(ViewGroup container) {
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_business_statistic, container, false);
        mTxtOrderListCount = (TextView) headerView.findViewById(R.id.tv_business_statistic);
        return headerView;
    }

    @Override
    public void onInitActionBar(ActionBar actionBar) {
        super.onInitActionBar(actionBar);
        if (actionBar == null) {
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.view_search_order, null);
        mSearchText = (EditText) view.findViewById(R.id.et_search_order_keyword);
        mClearImg = (ImageView) view.findViewById(R.id.img_search_order_content_clear);
        mBtnSearch = (TextView) view.findViewById(R.id.tv_search);
        // Stays disabled until afterTextChanged sees non-empty text.
        mBtnSearch.setEnabled(false);
        mSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Empty text returns false so the default editor action still runs; only
                // IME_ACTION_SEARCH with text hides the keyboard, searches and consumes the event.
                boolean isTrue = false;
                if (TextUtils.isEmpty(mSearchText.getText().toString())) {
                    return false;
                } else if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);
                    search();
                    isTrue = true;
                }
                return isTrue;
            }
        });
        mClearImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Emptying the text also fires afterTextChanged, which disables the search button
                // and hides the clear icon.
                mSearchText.setText("");
                mLlKeywordLayout.setVisibility(View.VISIBLE);
                mRecycleViewAdapter.clear();
                // Hidden so the no-result message does not show over a blank, cleared list.
                mEmptyView.setVisibility(View.INVISIBLE);
            }
        });

        mSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public final void afterTextChanged(Editable editable) {
                String text = mSearchText.getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    mBtnSearch.setEnabled(true);
                    ((View) mClearImg.getParent()).setVisibility(View.VISIBLE);
                    mClearImg.setVisibility(View.VISIBLE);
                    // Keeps the cursor at the end, which also matters when a keyword button sets
                    // the text in code.
                    mSearchText.setSelection(text.length());
                } else {
                    mBtnSearch.setEnabled(false);
                    ((View) mClearImg.getParent()).setVisibility(View.GONE);
                    mClearImg.setVisibility(View.GONE);
                }
            }
        });

        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Guards against a click arriving while the text is empty.
                if (!TextUtils.isEmpty(mSearchText.getText())) {
                    search();
                }

            }
        });
        actionBar.setCustomView(view);
        actionBar.setDisplayShowCustomEnabled(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDBAsyncQueryHandler != null) {
            // Token 0 is the only token getSearchOrderFromDB starts, so a pending local query is
            // dropped.
            mDBAsyncQueryHandler.cancelQuery(0);
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
    }

    private void initSearchKeyword() {
        mTvKeywordPre.setText(KEYWORDS[0]);
        mTvKeywordPre.setOnClickListener(new KeywordClickListener());
        mTvKeywordDelivery.setText(KEYWORDS[1]);
        mTvKeywordDelivery.setOnClickListener(new KeywordClickListener());
        mTvKeywordPayOffline.setText(KEYWORDS[2]);
        mTvKeywordPayOffline.setOnClickListener(new KeywordClickListener());
        // Goods shops get a different fourth keyword. It is written into the static array before
        // the label is set, so matchKeyword and search compare against the replaced text.
        if(AccountPermissions.isGoodsShop()) {
            KEYWORDS[3] = this.getString(R.string.order_fetch_goods);
        }
        tvKeywordFetchFood.setText(KEYWORDS[3]);
        tvKeywordFetchFood.setOnClickListener(new KeywordClickListener());
    }

    /**
     * Each keyword view writes its KEYWORDS entry into the search box and searches, which always
     * takes the DB path because the text then matches exactly.
     */
    final class KeywordClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.tv_keyword_pre) {
                mSearchText.setText(KEYWORDS[0]);
                search();
            } else if (viewId == R.id.tv_keyword_delivery) {
                mSearchText.setText(KEYWORDS[1]);
                search();
            } else if (viewId == R.id.tv_keyword_pay_offline) {
                mSearchText.setText(KEYWORDS[2]);
                search();
            } else if (viewId == R.id.tv_keyword_fetch_food) {
                mSearchText.setText(KEYWORDS[3]);
                search();
            }
        }
    }

    @PermissionCheck(permissions = "android.permission.CAMERA", rationale = "相机权限必须开通，才可以正常使用相机", denyMessage = "拍照前需要您授予相机权限,否则拍照功能不可用，请到开启权限后再使用\n\n设置路径：系统设置—>示例应用—>权限", requestCode = 1)
    private void startScanFoodActivity(Activity activity) {
        Router.getInstance().build("/meituanwaimaibusiness/modules/food/scan/scanfood").withString("mock", STARTMOCK)
                .navigate(this);
        ToastUtils2.showToast(this, R.string.order_please_scan_qrcode_to_regitster);
    }

    /**
     * Entry point for every new search: reads the box, resets both page counters and chooses DB or
     * network. Example: the second keyword builds a page-1, size-20 query with status 6 for today;
     * any other text such as "abc" sends network page 1.
     */
    public void search() {
        mSearchKey = mSearchText.getText().toString();
        if (!TextUtils.isEmpty(mSearchKey)) {
            // The keyword row is hidden and the empty view enabled only for non-empty text, so an
            // empty submit leaves the keyword row visible.
            mLlKeywordLayout.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }
        mDBPageNum = FIRST_PAGE;
        mPageNum = FIRST_PAGE;
        // 快捷关键词从本地数据库查询，其它关键词走网络搜索
        if (matchKeyword(mSearchKey)) {
            mReadFromDB = true;

            if (mSearchKey.equals(KEYWORDS[0])) {
                // Page size 20 is used by every branch; the status values must stay in step with
                // updateFilterCount and getSearchOrderFromDB.
                mQuery = OrderDbHelper.buildQuery(mDBPageNum, 20,
                        mDateStr, 17);
            } else if (mSearchKey.equals(KEYWORDS[1])) {
                mQuery = OrderDbHelper.buildQuery(mDBPageNum, 20,
                        mDateStr, 6);
            } else if (mSearchKey.equals(KEYWORDS[2])) {
                mQuery = OrderDbHelper.buildQueryWithType(mDBPageNum, 20,
                        mDateStr, 0, 1);
            } else if (mSearchKey.equals(KEYWORDS[3])) {
                mQuery = OrderDbHelper.buildQuery(mDBPageNum, 20,
                        mDateStr, 16);
            }
            getSearchOrderFromDB();
        } else {
            mReadFromDB = false;
            getSearchOrderResult(mSearchKey, FIRST_PAGE);
        }
    }

    /**
     * Rebuilds mQuery from the current mDBPageNum on each call, so footer refresh fetches the next
     * 20 rows. Example: after two footer refreshes on the first keyword, page 3 with status 17 is
     * queried. On the first call from search() the rebuild gives the same query search() built.
     */
    private void getSearchOrderFromDB() {
        if (mQuery != null) {
            if (matchKeyword(mSearchKey)) {
                if (mSearchKey.equals(KEYWORDS[0])) {
                    mQuery = OrderDbHelper.buildQuery(mDBPageNum, 20,
                            mDateStr, 17);
                } else if (mSearchKey.equals(KEYWORDS[1])) {
                    mQuery = OrderDbHelper.buildQuery(mDBPageNum, 20,
                            mDateStr, 6);
                } else if (mSearchKey.equals(KEYWORDS[2])) {
                    mQuery = OrderDbHelper.buildQueryWithType(mDBPageNum, 20,
                            mDateStr, 0, 1);
                } else if (mSearchKey.equals(KEYWORDS[3])) {
                    mQuery = OrderDbHelper.buildQuery(mDBPageNum, 20,
                            mDateStr, 16);
                }
            }

            // Token 0 here must match cancelQuery in onDestroy; the trace started after it is
            // ended in onQueryComplete.
            mDBAsyncQueryHandler.startQuery(0, Order.class, mQuery.selection, mQuery.selectionArgs);
            PerformanceMonitor.getInstance().startTrace("order_search_database_load_event", 5);
        }
        // Runs even when mQuery is null, but updateFilterCount acts only on the DB path.
        updateFilterCount();
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only redraws the rows; no query is run again.
            if ("com.sankuai.meituan.meituanwaimaibusiness.action_im_new_message".equals(intent.getAction())) {
                if (mRecycleViewAdapter != null) {
                    mRecycleViewAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    private void getSearchOrderResult(String memberName, int pageNum) {
        // Every network request, including later pages, shows progress and reports a search event.
        showProgress("数据加载中...");
        reportSearchAction();

        ResponseCallback<BaseResponse<JSONObject>> cb = new ResponseCallback<BaseResponse<JSONObject>>(NetworkErrorAlertType.ALERT) {
            @Override
            public final void onSuccess(BaseResponse<JSONObject> res) {
                hideProgress();
                stopRefresh();
                SeedManager.getInstance().getSeedStore().saveLog("30000242", "search_order_result", "value", res.toString());
                try {
                    if (res.data != null) {
                        handleGetSearchOrderResponse(res.data);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public final void onError(@NonNull ResponseError<BaseResponse<JSONObject>> error) {
                super.onError(error);
                hideProgress();
                LogUtils2.logError(error.toString());
                stopRefresh();
            }
        };
        // Uses the activity's network tag as the request tag.
        SearchOrderApi.searchOrder(getNetWorkTag(), memberName, pageNum, cb);
    }

    /**
     * Accepts a response only while on the network path and only when its pageNum equals mPageNum.
     * Example: page 1 replaces the list and moves mPageNum to 2; page 2 appends and moves it to 3;
     * a repeated page-2 reply is then dropped. A missing pageNum reads as 0 and never matches.
     */
    private void handleGetSearchOrderResponse(JSONObject jo) throws Exception {
        if (!mReadFromDB) {
            int pageNum = jo.optInt("pageNum", 0);
            if (mPageNum == pageNum) {
                mHasNextPage = jo.optBoolean("hasNextPage", false);
                // A missing total reads as 0.
                StringUtils.setHighlightText(mTxtOrderListCount, jo.optInt("total") + "",
                        String.format(getString(R.string.search_order_count_network), jo.optInt("total")),
                        getResources().getColor(R.color.label_txt_light_orange));
                ArrayList<Order> result = Order.parseOrders(jo.optJSONArray("orderList"));
                if (mPageNum == FIRST_PAGE) {
                    mRecycleViewAdapter.setData(result);
                } else {
                    List<Order> adapterOrders = mRecycleViewAdapter.getData();
                    // Guards an adapter that has no list yet, so appending still works.
                    if (adapterOrders == null) {
                        adapterOrders = new ArrayList<>();
                    }
                    adapterOrders.addAll(result);
                    mRecycleViewAdapter.setData(adapterOrders);
                }
                mPageNum++;
            }
        }
    }

    /**
     * Used by both paths so the footer spinner stops whether results came from the DB or the
     * network.
     */
    private void stopRefresh() {
        if (mRefreshView.isFooterRefreshing()) {
            mRefreshView.onFooterRefreshComplete();
        }
    }

    /**
     * Exact, case-sensitive match against the current KEYWORDS entries, including a replaced
     * fourth entry; surrounding spaces prevent a match and send the text to the network.
     */
    public boolean matchKeyword(String mSearchKey) {
        for (int i = 0; i < KEYWORDS.length; i++) {
            if (mSearchKey.equals(KEYWORDS[i])) {
                return true;
            }
        }
        return false;
    }

    private void reportSearchAction() {
        // Called once per network request, so footer pages are reported as well as new searches.
        SeedManager.getInstance().getSeedStore().savePmLog("30009985", "submit_find_search", "submit");
    }
}
