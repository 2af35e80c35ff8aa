/*
 * An Android screen that lists one product category's items in pages and lets the user check rows,
 * drag them into a new order, put them on or off sale, delete them or set their sale time. It
 * saves the new order and sort type to the server. init reads the category, category list and sell
 * status from the intent or saved state, and onStart loads page one. Pulling the footer loads
 * later pages of 20, and requestSuccess merges each page into mFoodList before handing it to the
 * adapter. originSpuIds records the loaded order, so leaving through back or home compares against
 * it and offers to save first.
 */
package com.sankuai.meituan.retail.modules.exfood;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.modules.restaurant.PoiIdProvider;
import com.sankuai.meituan.retail.common.util.EventTracker;
import com.sankuai.meituan.retail.common.util.StringUtil;
import com.sankuai.meituan.retail.modules.exfood.api.response.GetSpuAndTopCountResponse;
import com.sankuai.meituan.retail.modules.exfood.api.response.SetSpuSellResponse;
import com.sankuai.meituan.retail.modules.exfood.api.service.GetSpuAndTopCountService;
import com.sankuai.meituan.retail.widget.SwitchButton;
import com.sankuai.meituan.retail.modules.food.adapter.FoodEditAdapter;
import com.sankuai.meituan.retail.modules.food.api.FoodResponseCallback;
import com.sankuai.meituan.retail.net.api.service.SaveSpuSeqService;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.sort.view.FoodCategoryPopup;
import com.sankuai.meituan.retail.sort.view.FoodEditMorePopup;
import com.sankuai.meituan.retail.util.ActivityUtil;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.meituan.retail.util.RetailDialogUtil;
import com.sankuai.meituan.retail.util.widget.recyclerview.EmptyRecyclerView;
import com.sankuai.meituan.retail.widget.DividerItemDecoration2;
import com.sankuai.meituan.shell.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ErrorResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.baseui.widget.recyclerview.itemtouch.ItemTouchCallback;
import com.sankuai.wme.baseui.widget.recyclerview.itemtouch.ItemTouchHelperWrapper;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.NumberParser;
import com.sankuai.wme.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import pnf.this_.object.does.not.Exist;

/**
 * Serves as the adapter's DragSelectListener, receiving select-all changes and end-of-drag redraw
 * requests. It is also the more-menu popup's listener for delete and sale time, and deleteFood
 * registers it on each popup it opens.
 */
public class ExFoodListEditActivity extends BaseTitleBackActivity implements FoodEditAdapter.DragSelectListener, FoodEditMorePopup.DeleteFoodListListener, FoodEditMorePopup.SaleTimeListener {
    /**
     * Checked by every PatchProxy.isSupport guard in this class and its anonymous classes. When a
     * guard reports support, the call is sent to accessDispatch and the rest of the method body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Rows per page. loadData asks for 20 rows, requestSuccess treats any shorter page as the last
     * one, and setSelectIemList multiplies by this value to find where the newest page starts in
     * mFoodList.
     */
    public static final int PAGE_SIZE = 20;
    public static final String TAG = ExFoodListEditActivity.class.getSimpleName();
    /**
     * Page numbers start at 1. setPageNumAndRefresh resets mPageNum to this, and setSelectIemList
     * subtracts it so page one starts at row 0.
     */
    public static final int PAGE_NUM_START = 1;
    private static final String SAVE_DATA = "save_data";
    /**
     * Appended to the store id to build one preference key per store. isShowFirstPrompt and
     * setNoShowFirstPrompt must build the key the same way, or the prompt would show again.
     */
    private static final String SP_KEY_FIRST_SORT_PROMPT = "_sp_key_first_sort_prompt";
    /**
     * Takes the store id's place when the provider returns an empty id, so a key can still be
     * built and the prompt is still shown only once.
     */
    private static final String WM_POI_ID_NULL = "null_wm_poi";
    /**
     * Stays -1 until init reads it. The value 1 hides the save button, the sort switch, the
     * no-sale and more actions, and shows delete instead. It is also passed to the adapter and to
     * every list request.
     */
    private int sellStatus;
    /**
     * Is only read from the intent or saved state and written back to saved state, so it survives
     * recreation without affecting the list.
     */
    private int mTotalCount;
    /**
     * Rows from every page loaded so far, in display order. It is null until the first response
     * with data arrives. The drag callbacks change it in place, and its id string is what
     * checkListChanged compares with originSpuIds.
     */
    public List<WmProductSpuVo> mFoodList;
    private FoodEditAdapter mFoodEditAdapter;
    /**
     * Categories offered by the title popup. When it is null, tapping the title only logs an event
     * and opens nothing.
     */
    private ArrayList<TagValue> mCategoryList;
    public ItemTouchHelperWrapper itemTouchHelper;
    /**
     * The category whose products are shown. loadData and saveData do nothing while it is null,
     * but displayCategoryName and the bottom-bar handlers read its fields directly, so they need
     * it set.
     */
    private TagValue mCategorySelected;
    /**
     * ButterKnife.bind in onCreate fills each annotated field from the view with that id. These
     * fields are null before that call, so nothing that touches them may run earlier.
     */
    @BindView(R.id.id_meal_time_main_title)
    public EmptyView mTvEmpty;
    @BindView(com.sankuai.meituan.retail.R.id.textView9)
    public PullToRefreshView mRefreshFoodEdit;
    @BindView(R.id.id_meal_time_main_recyclerView)
    public View deleteDevider;
    @BindView(R.id.id_meal_time_main_edit)
    public CheckBox cbFoodCheckAll;
    @BindView(R.id.textView2)
    public LinearLayout llFoodSelectAll;
    @BindView(R.id.id_meal_time_main_tip)
    public View moreDevider;
    @BindView(R.id.id_mean_time_main_divide2)
    public View noSaleDevider;
    @BindView(R.id.id_mean_time_main_divide1)
    public TextView tvOperationBottomSelectAll;
    @BindView(com.sankuai.meituan.retail.R.id.textView4)
    public View onSaleDevider;
    @BindView(R.id.id_fragment_meal_time_edit)
    public TextView mTvNoSale;
    @BindView(R.id.fragment)
    public TextView mTvMore;
    @BindView(R.id.id_meal_time_main_all_statistics)
    public TextView mTvOnSale;
    @BindView(R.id.id_meal_time_main_statices_title)
    public TextView mTvDelete;
    @BindView(R.id.id_meal_time_plan_status)
    public TextView mTvSave;
    @BindView(R.id.id_meal_time_main_root)
    public EmptyRecyclerView mListRecyclerView;
    @BindView(R.id.id_meal_time_edit_save)
    public RelativeLayout mRlSortSwitch;
    @BindView(R.id.id_meal_time_statistics_tip)
    public RelativeLayout mRlEditSave;
    @BindView(R.id.id_meal_time_edit_default)
    public TextView mTvRetailSort;
    @BindView(R.id.id_meal_time_plan_title)
    public EditText mEtInput;
    @BindView(R.id.id_meal_time_edit_custome)
    public SwitchButton mSbSort;
    /**
     * Not bound by ButterKnife. initActionBarView sets it from the inflated custom title view, and
     * displayCategoryName writes the styled category text into it.
     */
    public TextView mActionBarTitle;
    @BindView(R.id.btn_report_submit)
    public RelativeLayout viewParent;
    /**
     * Maps row positions to check states. saveSelectItemList fills it when state is saved, and
     * setSelectIemList applies it to the next page that arrives. It is cleared after that, after a
     * category switch and after each batch sale or delete response.
     */
    private SparseBooleanArray mSelectList;
    /**
     * The id string of the list as last loaded; checkListChanged compares against it. A later
     * page leaves it unchanged while a reorder is pending.
     */
    private String originSpuIds;
    /**
     * Top count from page one's response, kept as text. NumberParser turns it into the adapter's
     * top count and falls back to 0 when it cannot be parsed.
     */
    private String mTopCount;
    /**
     * Page of the most recent request. The footer listener increments it before loading, a failed
     * request steps it back, and it decides both the page-one branch and the first row restored in
     * requestSuccess.
     */
    private int mPageNum;
    /**
     * Sort type codes shared with the server. saveData sends 2 when the switch is on and 1 when it
     * is off, and page one turns the switch on for any returned sortType other than 1.
     */
    private int MANUAL_SORT;
    private int INTELLIGENT_SORT;
    /**
     * Mirrors the sort switch. true selects the intelligent-sort code on save and the
     * intelligent-sort toast. The adapter also receives it through setManualSort.
     */
    private boolean isSortCheck;
    /**
     * Holds the one-time sort prompt. It is created with the activity, filled and shown by
     * onWindowFocusChanged, and dismissed in onDestroy if still showing.
     */
    private PopupWindow mPopupWindow;
    /**
     * Reused parameter map for the page-view event. onResume clears it before each use so only the
     * current level is sent.
     */
    private HashMap<String, Object> mOceanMap;

    public ExFoodListEditActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f78563f256efb18055b3c89fffc07337", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f78563f256efb18055b3c89fffc07337", new Class[0], Void.TYPE);
            return;
        }
        // Defaults live here rather than on the declarations, after the patch guard. Until init
        // runs, a sell status of -1 matches neither the on-sale nor the off-sale branches.
        this.sellStatus = -1;
        this.mSelectList = new SparseBooleanArray();
        this.originSpuIds = "";
        this.mTopCount = "";
        this.mPageNum = 1;
        this.MANUAL_SORT = 1;
        this.INTELLIGENT_SORT = 2;
        this.isSortCheck = false;
        this.mPopupWindow = new PopupWindow();
        this.mOceanMap = new HashMap<>();
    }

    @Override
    public void onCreate(Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "94e7ac058ed48d1c15924ada11c3eb38", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "94e7ac058ed48d1c15924ada11c3eb38", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The order matters. Views must be bound before init, because initActionBarView reads
        // mCategorySelected and sellStatus, which init sets. initData builds the adapter that
        // initItemTouchHelper and the switch listener use. No data is requested here, because
        // onStart loads page one.
        super.onCreate(bundle);
        setContentView(com.sankuai.meituan.retail.R.layout.retail_activity_food_list);
        ButterKnife.bind(this);
        init(bundle);
        initActionBarView();
        initData();
        initListener();
    }

    /**
     * A fresh launch reads the four values from the intent extras. A recreated activity reads them
     * from the nested save_data bundle that onSaveInstanceState writes under the same keys. If
     * neither source has them, the constructor defaults remain: a null category, a null list and
     * sell status -1.
     */
    private void init(Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "40a95142983d9927d8cf5d01107882ab", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "40a95142983d9927d8cf5d01107882ab", new Class[]{Bundle.class}, Void.TYPE);
        } else if (bundle == null) {
            if (getIntent() != null) {
                Bundle extras = getIntent().getExtras();
                if (extras != null) {
                    this.mCategorySelected = (TagValue) extras.getParcelable("extra_food_category");
                    this.mCategoryList = extras.getParcelableArrayList("extra_food_category_list");
                    this.sellStatus = extras.getInt("status_product");
                    this.mTotalCount = extras.getInt("EXTRA_GET_RTAIL_TOTAL_COUNT");
                }
            }
        } else {
            // The outer bundle passed here is the same one that onSaveInstanceState received, so
            // the nested bundle found under save_data holds the previous instance's category,
            // category list, status and count.
            Bundle bundle2 = bundle.getBundle("save_data");
            if (bundle2 != null) {
                this.mCategorySelected = (TagValue) bundle2.getParcelable("extra_food_category");
                this.mCategoryList = bundle2.getParcelableArrayList("extra_food_category_list");
                this.sellStatus = bundle2.getInt("status_product");
                this.mTotalCount = bundle2.getInt("EXTRA_GET_RTAIL_TOTAL_COUNT");
            }
        }
    }

    private void initActionBarView() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea55dc1db94b055898992f7078f5149a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea55dc1db94b055898992f7078f5149a", new Class[0], Void.TYPE);
            return;
        }
        // Inflates a custom title bar with a tappable category title and a save button. It is
        // installed with setCustomTitleView at the end, after both listeners are attached.
        View inflate = LayoutInflater.from(this).inflate(com.sankuai.meituan.retail.R.layout.retail_actionbar_exfood_list_edit_view, null);
        this.mActionBarTitle = (TextView) inflate.findViewById(com.sankuai.meituan.retail.R.id.food_category_change);
        TextView textView = (TextView) inflate.findViewById(com.sankuai.meituan.retail.R.id.save);
        if (this.sellStatus == 1) {
            // INVISIBLE rather than GONE keeps the hidden save button's space, so the title stays
            // where it is in the off-sale mode.
            textView.setVisibility(View.INVISIBLE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
        // Needs mCategorySelected to be non-null, because displayCategoryName reads its parentName
        // and name without a check.
        displayCategoryName();
        this.mActionBarTitle.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "fc47bac2a26296d2a43a36829a9f6835", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "fc47bac2a26296d2a43a36829a9f6835", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                EventTracker.event("b_a1l41dke").send();
                // The popup is only built when a category list was passed in. It opens with the
                // current category marked and is anchored to viewParent.
                if (ExFoodListEditActivity.this.mCategoryList != null) {
                    final FoodCategoryPopup categoryPopupWindow = new FoodCategoryPopup(ExFoodListEditActivity.this, ExFoodListEditActivity.this.mCategorySelected, ExFoodListEditActivity.this.mCategoryList);
                    categoryPopupWindow.show(ExFoodListEditActivity.this.viewParent);
                    categoryPopupWindow.categorySelectListener = new FoodCategoryPopup.CategorySelectListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onCategorySelected(TagValue tagValue) {
                            Exist.b(Exist.a() ? 1 : 0);
                            if (PatchProxy.isSupport(new Object[]{tagValue}, this, changeQuickRedirect, false, "7b6082e9b57acf7827809fe6097718f0", 4611686018427387904L, new Class[]{TagValue.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{tagValue}, this, changeQuickRedirect, false, "7b6082e9b57acf7827809fe6097718f0", new Class[]{TagValue.class}, Void.TYPE);
                            } else if (tagValue.spuCount == 0) {
                                ExFoodListEditActivity.this.showToast(com.sankuai.meituan.retail.R.string.retail_sort_no_spu);
                            } else {
                                // Switching category resets the page to 1 and re-enables the
                                // footer. It also drops saved check states so they cannot be
                                // applied to another category's rows. The reload passes false,
                                // which shows the progress dialog.
                                ExFoodListEditActivity.this.mCategorySelected = tagValue;
                                ExFoodListEditActivity.this.setPageNumAndRefresh();
                                ExFoodListEditActivity.this.mSelectList.clear();
                                ExFoodListEditActivity.this.loadData(ExFoodListEditActivity.this.mPageNum, false);
                                categoryPopupWindow.dismiss();
                            }
                        }
                    };
                }
            }
        });
        textView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "12fe5633d9ce0528a515a534efd68233", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "12fe5633d9ce0528a515a534efd68233", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Only the tracking event depends on the category here. saveData makes its own
                // null checks before sending.
                if (ExFoodListEditActivity.this.mCategorySelected != null) {
                    EventTracker.event("b_8vi8zajj").param("spu_level", Integer.valueOf(ExFoodListEditActivity.this.mCategorySelected.level)).send();
                }
                ExFoodListEditActivity.this.saveData();
            }
        });
        setCustomTitleView(inflate);
    }

    private void initData() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0edb53758f27565a80962825c43151db", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0edb53758f27565a80962825c43151db", new Class[0], Void.TYPE);
            return;
        }
        // The adapter starts with no rows. Rows arrive through setFoods in requestSuccess, and the
        // sell status passed here is fixed for the adapter's lifetime.
        this.mFoodEditAdapter = new FoodEditAdapter(this, null, this.sellStatus);
        // On first creation mTopCount is still empty, because only requestSuccess sets it, so the
        // adapter keeps its own default top count until page one returns.
        if (!TextUtils.isEmpty(this.mTopCount)) {
            this.mFoodEditAdapter.setTopCount(NumberParser.parseInt(this.mTopCount, 0));
        }
        this.mFoodEditAdapter.setManualSort(this.isSortCheck);
        this.mListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.mListRecyclerView.addItemDecoration(new DividerItemDecoration2(this, 1, 2, getResources().getColor(com.sankuai.meituan.retail.R.color.retail_food_line)));
        this.mListRecyclerView.setAdapter(this.mFoodEditAdapter);
        // The empty view appears whenever the adapter has no rows. Its text and image are cleared
        // here and in loadData, so the empty message only shows once a response or an error has
        // arrived.
        this.mListRecyclerView.setEmptyView(this.mTvEmpty);
        this.mTvEmpty.setEmptyTextImage(-1, "");
        this.mFoodEditAdapter.setSortListener(this);
        initItemTouchHelper();
        // Only the footer gesture is enabled. The header listener below still reloads from page
        // one through refreshData if the header is ever enabled.
        this.mRefreshFoodEdit.setHeaderRefreshable(false);
        this.mRefreshFoodEdit.setFooterRefreshale(true);
        this.mRefreshFoodEdit.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onHeaderRefresh(PullToRefreshView pullToRefreshView) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{pullToRefreshView}, this, changeQuickRedirect, false, "972cc539a8eaa8f40b7196bd75c8a7da", 4611686018427387904L, new Class[]{PullToRefreshView.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{pullToRefreshView}, this, changeQuickRedirect, false, "972cc539a8eaa8f40b7196bd75c8a7da", new Class[]{PullToRefreshView.class}, Void.TYPE);
                } else {
                    ExFoodListEditActivity.this.refreshData();
                }
            }
        });
        this.mRefreshFoodEdit.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onFooterRefresh(PullToRefreshView pullToRefreshView) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{pullToRefreshView}, this, changeQuickRedirect, false, "20b2ce4365d485b325209d4def18126c", 4611686018427387904L, new Class[]{PullToRefreshView.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{pullToRefreshView}, this, changeQuickRedirect, false, "20b2ce4365d485b325209d4def18126c", new Class[]{PullToRefreshView.class}, Void.TYPE);
                    return;
                }
                // The page number rises before the request. loadData's error handler lowers it
                // again when it is above 1, so a failed page is asked for again on the next pull.
                ExFoodListEditActivity.this.mPageNum++;
                ExFoodListEditActivity.this.loadData(ExFoodListEditActivity.this.mPageNum, true);
            }
        });
        if (this.sellStatus == 1) {
            this.mRlSortSwitch.setVisibility(View.GONE);
        } else {
            this.mRlSortSwitch.setVisibility(View.VISIBLE);
        }
        // The adapter asks through this listener when the user nears the end of the list. Both
        // methods report or start loading only while the footer is enabled and no refresh is
        // running, so overlapping page requests are not started.
        this.mFoodEditAdapter.setLoadMoreListener(new FoodEditAdapter.LoadMoreListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void loadMore() {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d4972a63e3ada5c10ee95a46ffe110a2", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d4972a63e3ada5c10ee95a46ffe110a2", new Class[0], Void.TYPE);
                } else if (ExFoodListEditActivity.this.mRefreshFoodEdit.footerRefreshable && !ExFoodListEditActivity.this.mRefreshFoodEdit.isRefreshing()) {
                    ExFoodListEditActivity.this.mRefreshFoodEdit.startFooterRefresh();
                }
            }

            @Override
            public final boolean hasMore() {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9d52f299fd7f010d99b48ad0130fe3fd", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9d52f299fd7f010d99b48ad0130fe3fd", new Class[0], Boolean.TYPE)).booleanValue();
                }
                if (ExFoodListEditActivity.this.mRefreshFoodEdit.footerRefreshable && !ExFoodListEditActivity.this.mRefreshFoodEdit.isRefreshing()) {
                    return true;
                }
                return false;
            }
        });
        initBottomView();
    }

    private void initItemTouchHelper() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2cce1d2a923fc3cb4fdc37213d9704e8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2cce1d2a923fc3cb4fdc37213d9704e8", new Class[0], Void.TYPE);
            return;
        }
        // Drag callbacks write straight into mFoodList, so the list order is what saveData sends
        // and what checkListChanged compares. Each callback is skipped while mFoodList is null.
        this.itemTouchHelper = new ItemTouchHelperWrapper(new ItemTouchCallback.ItemTouchCallbackListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onItemDismiss(int i) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "af0d77bd758108e233b9940aed4bd506", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "af0d77bd758108e233b9940aed4bd506", new Class[]{Integer.TYPE}, Void.TYPE);
                } else if (ExFoodListEditActivity.this.mFoodList != null) {
                    // Removes the row at the dismissed position and tells the adapter about that
                    // single removal. The baseline string is not touched, so a dismissed row shows
                    // up as a change when leaving.
                    ExFoodListEditActivity.this.mFoodList.remove(i);
                    ExFoodListEditActivity.this.mFoodEditAdapter.notifyItemRemoved(i);
                }
            }

            @Override
            public final boolean onItemMove(int i, int i2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "f504918658a40f2d6585d02713f27969", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "f504918658a40f2d6585d02713f27969", new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE)).booleanValue();
                } else if (ExFoodListEditActivity.this.mFoodList == null || !ExFoodListEditActivity.this.isInList(i, ExFoodListEditActivity.this.mFoodList) || !ExFoodListEditActivity.this.isInList(i2, ExFoodListEditActivity.this.mFoodList)) {
                    return false;
                } else {
                    // The event is sent before the swap, so spu_id is the row that was at position
                    // i when the move began.
                    EventTracker.event("b_6zc001xz").param("spu_id", Long.valueOf(ExFoodListEditActivity.this.mFoodList.get(i).id)).param("index_before", Integer.valueOf(i)).param("index_after", Integer.valueOf(i2)).send();
                    // Collections.swap exchanges only the two positions. On rows [A, B, C], a move
                    // from 0 to 1 gives [B, A, C]. The adapter is then notified that one item
                    // moved from i to i2.
                    Collections.swap(ExFoodListEditActivity.this.mFoodList, i, i2);
                    ExFoodListEditActivity.this.mFoodEditAdapter.notifyItemMoved(i, i2);
                    return true;
                }
            }

            @Override
            public final void onSelectedChanged(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            }
        });
        // The helper is attached to the list and also handed to the adapter, which receives it
        // through setItemTouchHelper.
        this.itemTouchHelper.attachToRecyclerView(this.mListRecyclerView);
        this.mFoodEditAdapter.setItemTouchHelper(this.itemTouchHelper);
    }

    private void initBottomView() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "481966b0a3a97be1655fd6aae4c853c9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "481966b0a3a97be1655fd6aae4c853c9", new Class[0], Void.TYPE);
            return;
        }
        // In the off-sale mode (sellStatus 1), the no-sale and more actions and their dividers are
        // hidden and a delete button is shown. Delete uses the adapter's checked rows and confirms
        // through a dialog. The early return skips the other mode's setup.
        if (this.sellStatus == 1) {
            this.mTvNoSale.setVisibility(View.GONE);
            this.mTvMore.setVisibility(View.GONE);
            this.noSaleDevider.setVisibility(View.GONE);
            this.moreDevider.setVisibility(View.GONE);
            this.mTvDelete.setVisibility(View.VISIBLE);
            this.mTvDelete.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "e46747cf245b5f17eec18294497445ff", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "e46747cf245b5f17eec18294497445ff", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    ArrayList<WmProductSpuVo> checkedProducts = FoodUtil.getCheckedProducts(ExFoodListEditActivity.this.mFoodEditAdapter.foods);
                    // checkSelectListItem returns true when nothing is checked and has already
                    // shown a toast, so the dialog only opens when at least one row is checked.
                    if (!ExFoodListEditActivity.this.checkSelectListItem(checkedProducts)) {
                        ExFoodListEditActivity.this.showDeleteDialog(checkedProducts);
                    }
                }
            });
            return;
        }
        // In every other mode the no-sale and more actions are shown and delete is hidden with its
        // divider. The on-sale button's visibility is not changed in either mode.
        this.mTvNoSale.setVisibility(View.VISIBLE);
        this.mTvMore.setVisibility(View.VISIBLE);
        this.mTvDelete.setVisibility(View.GONE);
        this.deleteDevider.setVisibility(View.GONE);
    }

    @SuppressLint({"ClickableViewAccessibility"})
    private void initListener() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bc1567fa0e56418b35f0e2edbdf18662", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bc1567fa0e56418b35f0e2edbdf18662", new Class[0], Void.TYPE);
            return;
        }
        this.mSbSort.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // z is the switch's new state: on means intelligent sort and off means manual. The
            // flag is updated before the adapter is told, so a save made right after the toggle
            // sends the matching sort code.
            @Override
            public final void onCheckedChanged(SwitchButton switchButton, boolean z) {
                Exist.b(Exist.a() ? 1 : 0);
                boolean z2 = true;
                int i = 0;
                if (PatchProxy.isSupport(new Object[]{switchButton, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "9caa2ed347c2f64b8d49bdb1e2ba0d46", 4611686018427387904L, new Class[]{SwitchButton.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{switchButton, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "9caa2ed347c2f64b8d49bdb1e2ba0d46", new Class[]{SwitchButton.class, Boolean.TYPE}, Void.TYPE);
                    return;
                }
                if (ExFoodListEditActivity.this.mCategorySelected != null) {
                    // The event's type is 1 when the switch turns on and 0 when it turns off,
                    // because i is still 0. It is sent only when a category is selected.
                    EventTracker.event("b_hm5o6vso").param("spu_level", Integer.valueOf(ExFoodListEditActivity.this.mCategorySelected.level)).param("type", Integer.valueOf(z ? 1 : i)).send();
                }
                ExFoodListEditActivity exFoodListEditActivity = ExFoodListEditActivity.this;
                if (!z) {
                    z2 = false;
                }
                exFoodListEditActivity.isSortCheck = z2;
                if (ExFoodListEditActivity.this.mFoodEditAdapter != null) {
                    ExFoodListEditActivity.this.mFoodEditAdapter.setManualSort(ExFoodListEditActivity.this.isSortCheck);
                    // A full redraw is requested only when rows exist, so the adapter's rows pick
                    // up the new setManualSort state.
                    if (ExFoodListEditActivity.this.mFoodEditAdapter.getItemCount() > 0) {
                        ExFoodListEditActivity.this.mFoodEditAdapter.notifyDataSetChanged();
                    }
                }
                // The sort label turns green while intelligent sort is on and returns to black
                // when it is off.
                ExFoodListEditActivity.this.mTvRetailSort.setTextColor(ExFoodListEditActivity.this.isSortCheck ? ExFoodListEditActivity.this.getResources().getColor(com.sankuai.meituan.retail.R.color.retail_text_green) : ExFoodListEditActivity.this.getResources().getColor(com.sankuai.meituan.retail.R.color.black_text));
                ToastUtils.show(z ? com.sankuai.meituan.retail.R.string.retail_sort_intelligent : com.sankuai.meituan.retail.R.string.retail_sort_manual);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{menuItem}, this, changeQuickRedirect, false, "087aa8f9bc0b069d60f79b585e3f44d9", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menuItem}, this, changeQuickRedirect, false, "087aa8f9bc0b069d60f79b585e3f44d9", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        } else if (menuItem.getItemId() == android.R.id.home && checkListChanged(this.mFoodList)) {
            checkListSquChange();
            return false;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    /**
     * Sends the category id, price-range flag, sort type and current row order. Does nothing
     * before the adapter exists or without a category.
     */
    private void saveData() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b77455622c9ff9e0c45ca851133cb6a9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b77455622c9ff9e0c45ca851133cb6a9", new Class[0], Void.TYPE);
        } else if (this.mFoodEditAdapter != null && this.mCategorySelected != null) {
            showProgress(com.sankuai.meituan.retail.R.string.loading);
            // Sends the category id as a string, the adapter's price-range-hidden flag, sort code
            // 2 or 1 from the switch, and the ids of the adapter's rows in their current order.
            // The activity's network tag goes with the request.
            WMNetwork.execute(WMNetwork.create(SaveSpuSeqService.class).saveSpuSeq(String.valueOf(this.mCategorySelected.id), this.mFoodEditAdapter.isPriceRangeHidden(), this.isSortCheck ? this.INTELLIGENT_SORT : this.MANUAL_SORT, FoodUtil.createProductSpuIdStrs(this.mFoodEditAdapter.foods)), new FoodResponseCallback(this) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(BaseResponse baseResponse) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{(StringResponse) baseResponse}, this, changeQuickRedirect, false, "03536dc44c284f1bbfbf7b1dd92f2a22", 4611686018427387904L, new Class[]{StringResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{(StringResponse) baseResponse}, this, changeQuickRedirect, false, "03536dc44c284f1bbfbf7b1dd92f2a22", new Class[]{StringResponse.class}, Void.TYPE);
                        return;
                    }
                    super.onSuccess((StringResponse) baseResponse);
                    ExFoodListEditActivity.this.hideProgress();
                    // The screen closes with a success toast only when the response code is 0.
                    // Otherwise the progress is hidden and the user stays on the page.
                    if (((StringResponse) baseResponse).code == 0) {
                        ExFoodListEditActivity.this.showToast(com.sankuai.meituan.retail.R.string.retail_save_sucess);
                        ActivityUtil.finishActivity(ExFoodListEditActivity.this);
                    }
                }

                @Override
                public final void onConfirmed() {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4a5fc8ada53bea0c7e3cd1b133761613", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4a5fc8ada53bea0c7e3cd1b133761613", new Class[0], Void.TYPE);
                        return;
                    }
                    // Reloads page one when the callback confirms, which also replaces any unsaved
                    // drag order with the server's order.
                    ExFoodListEditActivity.this.refreshData();
                }

                @Override
                public final void onErrorResponse(@NonNull ErrorResponse errorResponse) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{errorResponse}, this, changeQuickRedirect, false, "b644bf31f94336ba25191a3056a92826", 4611686018427387904L, new Class[]{ErrorResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{errorResponse}, this, changeQuickRedirect, false, "b644bf31f94336ba25191a3056a92826", new Class[]{ErrorResponse.class}, Void.TYPE);
                        return;
                    }
                    super.onErrorResponse(errorResponse);
                    ExFoodListEditActivity.this.hideProgress();
                }
            }, getNetWorkTag());
        }
    }

    @Override
    public void onStart() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d362c0feea4516ee3ca7fd2d41e384a6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d362c0feea4516ee3ca7fd2d41e384a6", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Runs on every return to the screen, for example after the sale-time page. It reloads
        // page one, and requestSuccess then clears mFoodList and takes a new baseline, so any
        // unsaved reorder is dropped.
        setPageNumAndRefresh();
        loadData(this.mPageNum, false);
    }

    private void refreshData() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "74bc030ba6ae5dbc623f8c3a47aeacbd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "74bc030ba6ae5dbc623f8c3a47aeacbd", new Class[0], Void.TYPE);
            return;
        }
        // Reloads from page one without the progress dialog, because the third argument is true.
        // Callers use it after a successful delete, a successful sale change and confirmation
        // callbacks.
        setPageNumAndRefresh();
        loadData(this.mPageNum, true);
    }

    private void setPageNumAndRefresh() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e7005ba6dcd8ec5e19d2c237f78db1e7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e7005ba6dcd8ec5e19d2c237f78db1e7", new Class[0], Void.TYPE);
            return;
        }
        // The footer is re-enabled because a short page earlier may have disabled it. Without
        // this, a reload of a longer list could never fetch page two.
        this.mPageNum = 1;
        this.mRefreshFoodEdit.setFooterRefreshale(true);
    }

    private void loadData(int i, boolean z) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "54d22ee5a9ce4d7a3f87f650efaa12b3", 4611686018427387904L, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "54d22ee5a9ce4d7a3f87f650efaa12b3", new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
        } else if (this.mCategorySelected != null) {
            loadData(i, this.mCategorySelected, z);
        }
    }

    private void loadData(int i, TagValue tagValue, boolean z) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i), tagValue, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "b0c971c3255b1f1c679396cfb225cf9a", 4611686018427387904L, new Class[]{Integer.TYPE, TagValue.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), tagValue, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "b0c971c3255b1f1c679396cfb225cf9a", new Class[]{Integer.TYPE, TagValue.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // z true marks a pull or background reload, which skips the progress dialog. The title is
        // redrawn on every load so it follows category changes.
        if (!z) {
            showProgress(com.sankuai.meituan.retail.R.string.retail_loading_request_data);
        }
        this.mTvEmpty.setEmptyTextImage(-1, "");
        displayCategoryName();
        // Requests one page of up to 20 rows for the category id and sell status. The response
        // goes to requestSuccess, and errors are handled in place.
        WMNetwork.execute(WMNetwork.create(GetSpuAndTopCountService.class).getSpuAndTopCount(tagValue.id, 0, this.sellStatus, i, 20), new ResponseCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(@NonNull BaseResponse baseResponse) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{(GetSpuAndTopCountResponse) baseResponse}, this, changeQuickRedirect, false, "f56242bf89cf5f93c2fc31a6e128e863", 4611686018427387904L, new Class[]{GetSpuAndTopCountResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{(GetSpuAndTopCountResponse) baseResponse}, this, changeQuickRedirect, false, "f56242bf89cf5f93c2fc31a6e128e863", new Class[]{GetSpuAndTopCountResponse.class}, Void.TYPE);
                } else {
                    ExFoodListEditActivity.this.requestSuccess((GetSpuAndTopCountResponse) baseResponse);
                }
            }

            @Override
            public final void onErrorResponse(@NonNull ErrorResponse errorResponse) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{errorResponse}, this, changeQuickRedirect, false, "3b8f3c07baf7dee3b312a2ab6bebfae3", 4611686018427387904L, new Class[]{ErrorResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{errorResponse}, this, changeQuickRedirect, false, "3b8f3c07baf7dee3b312a2ab6bebfae3", new Class[]{ErrorResponse.class}, Void.TYPE);
                    return;
                }
                ExFoodListEditActivity.this.hideProgress();
                // Steps the page back so the next footer pull asks for the same page. For example,
                // a failed page 3 leaves mPageNum at 2, and the next pull raises it to 3 again.
                // Page 1 is never lowered.
                if (ExFoodListEditActivity.this.mPageNum > 1) {
                    ExFoodListEditActivity.this.mPageNum = ExFoodListEditActivity.this.mPageNum - 1;
                }
                ExFoodListEditActivity.this.onRefreshComplete();
                // After an error the list itself is unchanged, but the empty view's text is set,
                // so it appears when no rows were loaded before.
                ExFoodListEditActivity.this.mTvEmpty.setEmptyTextImage(com.sankuai.meituan.retail.R.drawable.retail_ic_empty_food_page, ExFoodListEditActivity.this.getString(com.sankuai.meituan.retail.R.string.retail_food_spu_list_empty));
            }
        }, getNetWorkTag());
    }

    /**
     * Merges one page into mFoodList and re-applies the check marks. It also takes a new baseline
     * for change detection, except on a later page while a reorder is pending.
     */
    private void requestSuccess(@NonNull GetSpuAndTopCountResponse getSpuAndTopCountResponse) {
        Exist.b(Exist.a() ? 1 : 0);
        List<WmProductSpuVo> list;
        if (PatchProxy.isSupport(new Object[]{getSpuAndTopCountResponse}, this, changeQuickRedirect, false, "6230b125997ef5a413755923aa92f687", 4611686018427387904L, new Class[]{GetSpuAndTopCountResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{getSpuAndTopCountResponse}, this, changeQuickRedirect, false, "6230b125997ef5a413755923aa92f687", new Class[]{GetSpuAndTopCountResponse.class}, Void.TYPE);
            return;
        }
        hideProgress();
        onRefreshComplete();
        // A response without data changes nothing except stopping the progress and refresh
        // indicators. The list, page state and baseline stay as they were.
        if (getSpuAndTopCountResponse.data != null) {
            List spuList = getSpuAndTopCountResponse.data.getSpuList();
            // A null spu list is treated as an empty page, which also disables the footer in the
            // size check below.
            if (spuList == null) {
                list = new ArrayList<>();
            } else {
                list = spuList;
            }
            if (this.mFoodList == null) {
                this.mFoodList = new ArrayList();
            }
            // Only page one brings in the top count and sort type, resets the switch from the
            // server's sort type and empties the list. Later pages only append.
            if (this.mPageNum == 1) {
                this.mTopCount = String.valueOf(getSpuAndTopCountResponse.data.topCount);
                this.isSortCheck = getSpuAndTopCountResponse.data.sortType != this.MANUAL_SORT;
                this.mFoodEditAdapter.setTopCount(NumberParser.parseInt(this.mTopCount, 0));
                this.mSbSort.setChecked(this.isSortCheck);
                this.mFoodList.clear();
            }
            // A page with fewer than 20 rows is taken as the last. For example, 7 rows disable the
            // footer. When exactly 20 rows arrive on the final page, the footer stays on, and the
            // next request returns an empty page, which then disables it.
            if (list.size() < 20) {
                this.mRefreshFoodEdit.setFooterRefreshale(false);
            }
            // This is computed before the new rows are appended, so it compares only the rows
            // already shown with the baseline. For example, if page one loaded A and B and the
            // user dragged them to B, A, page two keeps the old baseline. If they are still A, B,
            // the baseline becomes A, B plus the new rows.
            boolean keepBaseline = this.mPageNum != 1 && !TextUtils.equals(FoodUtil.createProductSpuIdStrs(this.mFoodList), this.originSpuIds);
            this.mFoodList.addAll(list);
            // Saved check states exist only after onSaveInstanceState ran. They are applied to the
            // new page's rows, then dropped so a later page does not reuse them.
            if (this.mSelectList.size() > 0) {
                setSelectIemList();
                this.mSelectList.clear();
                this.mFoodEditAdapter.setFoods(this.mFoodList);
            } else {
                // Without saved checks, the adapter's select-all is set to false and the
                // select-all box is unchecked after the rows are set.
                this.mFoodEditAdapter.setFoods(this.mFoodList);
                this.mFoodEditAdapter.setAllChecked(false);
                this.cbFoodCheckAll.setChecked(false);
            }
            // The empty image and message are set once data has arrived, so an empty category now
            // shows them instead of a blank area.
            this.mTvEmpty.setEmptyTextImage(com.sankuai.meituan.retail.R.drawable.retail_ic_empty_food_page, getString(com.sankuai.meituan.retail.R.string.retail_food_spu_list_empty));
            // The baseline is rebuilt after page one and after later pages while the list is
            // unreordered, so appended rows never count as a reorder and a pending one is kept.
            if (!keepBaseline) {
                this.originSpuIds = FoodUtil.createProductSpuIdStrs(this.mFoodList);
            }
        }
    }

    public void onRefreshComplete() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7476d20e61b4a69e18ce2dc0e5a1c77e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7476d20e61b4a69e18ce2dc0e5a1c77e", new Class[0], Void.TYPE);
            return;
        }
        // Each refresh state is checked before it is ended, so this can run after any request,
        // including ones that did not start from a pull.
        if (this.mRefreshFoodEdit.isHeaderRefreshing()) {
            this.mRefreshFoodEdit.onHeaderRefreshComplete();
        }
        if (this.mRefreshFoodEdit.isFooterRefreshing()) {
            this.mRefreshFoodEdit.onFooterRefreshComplete();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "bda10f88465bcfd13625d26719300966", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "bda10f88465bcfd13625d26719300966", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        super.onWindowFocusChanged(z);
        // Runs on each focus gain but shows the prompt only while this store's preference is still
        // true. The preference is written false before showing, so the prompt appears at most once
        // per store key.
        if (z && this.mPopupWindow != null && isShowFirstPrompt()) {
            setNoShowFirstPrompt();
            View inflate = getLayoutInflater().inflate(com.sankuai.meituan.retail.R.layout.retail_popup_first_sort_prompt, null);
            inflate.findViewById(com.sankuai.meituan.retail.R.id.rl_first_sort_prompt).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "110f55218b55046ad03a5818295f9e8e", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "110f55218b55046ad03a5818295f9e8e", new Class[]{View.class}, Void.TYPE);
                    } else if (ExFoodListEditActivity.this.mPopupWindow.isShowing()) {
                        ExFoodListEditActivity.this.mPopupWindow.dismiss();
                    }
                }
            });
            // Both sizes are -2, the wrap-content value, so the popup takes the size of its
            // layout. A transparent background with outside touches enabled lets a tap outside
            // close it. A tap on the prompt closes it too.
            this.mPopupWindow.setWidth(-2);
            this.mPopupWindow.setHeight(-2);
            this.mPopupWindow.setContentView(inflate);
            this.mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
            this.mPopupWindow.setOutsideTouchable(true);
            this.mPopupWindow.setFocusable(true);
            // The prompt hangs below the sort label that it points to.
            this.mPopupWindow.showAsDropDown(this.mTvRetailSort);
        }
    }

    public boolean isShowFirstPrompt() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "787c2f3f88bf8877ff0f005c7474ebf0", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "787c2f3f88bf8877ff0f005c7474ebf0", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // The key is the store id followed by the suffix, for example
        // 123_sp_key_first_sort_prompt. An empty id gives null_wm_poi_sp_key_first_sort_prompt.
        // The default of true means a store that was never marked sees the prompt.
        String poiId = PoiIdProvider.getPoiId();
        if (TextUtils.isEmpty(poiId)) {
            poiId = WM_POI_ID_NULL;
        }
        return SpManager.getInstance().get(poiId + SP_KEY_FIRST_SORT_PROMPT, true);
    }

    public void setNoShowFirstPrompt() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "02bc46b8768500a31fc08328e01e5551", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "02bc46b8768500a31fc08328e01e5551", new Class[0], Void.TYPE);
            return;
        }
        String poiId = PoiIdProvider.getPoiId();
        if (TextUtils.isEmpty(poiId)) {
            poiId = WM_POI_ID_NULL;
        }
        // Writes false under the same key that isShowFirstPrompt reads, which turns the prompt off
        // for this store.
        SpManager.getInstance().put(poiId + SP_KEY_FIRST_SORT_PROMPT, false);
    }

    private void displayCategoryName() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "12d4ab43561abbf51325e26ceba14c96", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "12d4ab43561abbf51325e26ceba14c96", new Class[0], Void.TYPE);
            return;
        }
        StringBuilder sb = new StringBuilder();
        String str = "";
        // With a parent name, the prefix is the parent name followed by a separator. Without one
        // it stays empty, and the zero-length span below has nothing to color.
        if (!StringUtil.isEmpty(this.mCategorySelected.parentName)) {
            str = this.mCategorySelected.parentName + " | ";
            sb.append(str);
        }
        // The string resource receives the prefix and the category name, in that order. The span
        // positions are found afterwards with indexOf in the formatted text.
        String format = String.format(getString(com.sankuai.meituan.retail.R.string.retail_category_name_chose), new Object[]{str, this.mCategorySelected.name});
        // indexOf takes the first match, so each color covers the first place where the prefix or
        // the name appears in the formatted text. An empty prefix is found at index 0.
        int[] iArr = {format.indexOf(str), format.indexOf(this.mCategorySelected.name)};
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(format);
        // The prefix gets the category-title color and the name gets white. Flag 34 is the
        // exclusive-inclusive span mode.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(com.sankuai.meituan.retail.R.color.retail_category_title_chose)), iArr[0], str.length() + iArr[0], 34);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(com.sankuai.meituan.retail.R.color.retail_white)), iArr[1], iArr[1] + this.mCategorySelected.name.length(), 34);
        this.mActionBarTitle.setText(spannableStringBuilder);
    }

    private boolean isInList(int i, List list) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i), list}, this, changeQuickRedirect, false, "4fa935e1d1c8186b42b00650c59d0c73", 4611686018427387904L, new Class[]{Integer.TYPE, List.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(i), list}, this, changeQuickRedirect, false, "4fa935e1d1c8186b42b00650c59d0c73", new Class[]{Integer.TYPE, List.class}, Boolean.TYPE)).booleanValue();
        } else if (i < 0 || i >= list.size()) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onResume() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5f3483ed786f7a3f95493ad024e55428", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5f3483ed786f7a3f95493ad024e55428", new Class[0], Void.TYPE);
            return;
        }
        // The page view is sent only when a category is set, with the category's level as its one
        // parameter.
        if (this.mCategorySelected != null) {
            this.mOceanMap.clear();
            this.mOceanMap.put("spu_level", this.mCategorySelected.level);
            EventTracker.pageView(this, "c_g3jna9g4", this.mOceanMap);
        }
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "d31bc1ca479566effbc0b1df2288a949", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "d31bc1ca479566effbc0b1df2288a949", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Only the four launch values go into the nested bundle, and init reads them back under
        // the same keys. The rows are not saved, so a recreated activity loads them again in
        // onStart.
        Bundle bundle2 = new Bundle();
        bundle2.putParcelable("extra_food_category", this.mCategorySelected);
        bundle2.putParcelableArrayList("extra_food_category_list", this.mCategoryList);
        bundle2.putInt("status_product", this.sellStatus);
        bundle2.putInt("EXTRA_GET_RTAIL_TOTAL_COUNT", this.mTotalCount);
        bundle.putBundle("save_data", bundle2);
        // The check states are saved into mSelectList in memory rather than into the bundle. They
        // survive a stop and restart of this same instance, and the next loaded page picks them
        // up.
        saveSelectItemList();
        super.onSaveInstanceState(bundle);
    }

    private void saveSelectItemList() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "933b9e3dd7c0f4e40e12e3d089050969", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "933b9e3dd7c0f4e40e12e3d089050969", new Class[0], Void.TYPE);
        } else if (this.mFoodList != null && !this.mFoodList.isEmpty()) {
            for (int i = 0; i < this.mFoodList.size(); i++) {
                this.mSelectList.put(i, this.mFoodList.get(i).isChecked);
            }
        }
    }

    private void setSelectIemList() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f238c4d93b4c16923666fae252d8689f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f238c4d93b4c16923666fae252d8689f", new Class[0], Void.TYPE);
        } else if (this.mFoodList != null && !this.mFoodList.isEmpty()) {
            // Only the page just loaded is restored, so checks made on earlier pages are kept.
            for (int i = (this.mPageNum - PAGE_NUM_START) * PAGE_SIZE; i < this.mFoodList.size(); i++) {
                // Positions with no stored entry read as false, because SparseBooleanArray.get
                // returns false for missing keys, so those rows end up unchecked.
                if (i <= this.mSelectList.size()) {
                    this.mFoodList.get(i).isChecked = this.mSelectList.get(i);
                }
            }
        }
    }

    @OnClick({2131690296})
    public void selectAll() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "97ab76d3925962d274bf097e454e2834", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "97ab76d3925962d274bf097e454e2834", new Class[0], Void.TYPE);
            return;
        }
        // Toggles against the adapter's current all-checked state. The adapter is updated first
        // and then the box, so both show the same value. The event reads the category level
        // directly.
        boolean z = !this.mFoodEditAdapter.allChecked;
        EventTracker.event("b_b0ewe5a8").param("spu_level", Integer.valueOf(this.mCategorySelected.level)).param("type", Integer.valueOf(z ? 1 : 0)).send();
        this.mFoodEditAdapter.setAllChecked(z);
        this.cbFoodCheckAll.setChecked(z);
    }

    @OnClick({2131690306})
    public void deleteFood() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "effa8b326b7048bd2d914d168fd3fdbb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "effa8b326b7048bd2d914d168fd3fdbb", new Class[0], Void.TYPE);
            return;
        }
        // Opens the more-actions popup under the more button. Its delete and sale-time choices
        // call back into onDeleteFoodList and onSetSaleTime on this activity.
        EventTracker.event("b_rwoh2bzh").param("spu_level", Integer.valueOf(this.mCategorySelected.level)).send();
        FoodEditMorePopup foodMoreMenuPopup = new FoodEditMorePopup(this);
        foodMoreMenuPopup.show(this.mTvMore);
        foodMoreMenuPopup.deleteListener = this;
        foodMoreMenuPopup.saleTimeListener = this;
    }

    private void showDeleteDialog(ArrayList<WmProductSpuVo> arrayList) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "95cbfe4f27b263fe788b35e827f746f6", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "95cbfe4f27b263fe788b35e827f746f6", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        // The dialog cannot be dismissed by back or an outside tap, so the user must choose delete
        // or cancel. The message is filled with the number of checked products.
        CommonDialog create = new CommonDialog.Builder(this).create();
        create.setCanceledOnTouchOutside(false);
        create.setCancelable(false);
        create.setTitle(getString(com.sankuai.meituan.retail.R.string.retail_food_check_delete_title));
        create.setMessage(String.format(getString(com.sankuai.meituan.retail.R.string.retail_food_delete_dialog_msg), new Object[]{Integer.valueOf(arrayList.size())}));
        create.setPositiveButton(getString(com.sankuai.meituan.retail.R.string.retail_alert_del), new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "d7b3fc5b1eaeffd014841a2d2ae1c4c1", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "d7b3fc5b1eaeffd014841a2d2ae1c4c1", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                } else {
                    // The list captured when the dialog opened is what gets deleted, even if
                    // checks change while the dialog is shown.
                    ExFoodListEditActivity.this.onDialogConfirmDeleteSpu(arrayList);
                }
            }
        });
        create.setNegativeButton(getString(com.sankuai.meituan.retail.R.string.retail_alert_no_del), null);
        create.show();
    }

    private void onDialogConfirmDeleteSpu(ArrayList<WmProductSpuVo> arrayList) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "8029a4ff3f74df1142acd519c6560566", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "8029a4ff3f74df1142acd519c6560566", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        showProgress(com.sankuai.meituan.retail.R.string.retail_del_spu);
        // Deletes all the given products in one request, identified by their joined id string,
        // under this activity's network tag.
        ProductUtil.batchDeleteSpu(getNetWorkTag(), this, FoodUtil.createProductSpuIdStrs(arrayList), new FoodResponseCallback(this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(BaseResponse baseResponse) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{(StringResponse) baseResponse}, this, changeQuickRedirect, false, "818c92dfc660fcc4dd66abb395ece53c", 4611686018427387904L, new Class[]{StringResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{(StringResponse) baseResponse}, this, changeQuickRedirect, false, "818c92dfc660fcc4dd66abb395ece53c", new Class[]{StringResponse.class}, Void.TYPE);
                    return;
                }
                super.onSuccess((StringResponse) baseResponse);
                ExFoodListEditActivity.this.hideProgress();
                // Saved checks are cleared whatever the code. Only code 0 shows the success toast
                // and reloads page one, so deleted rows leave the list.
                ExFoodListEditActivity.this.mSelectList.clear();
                if (((StringResponse) baseResponse).code == 0) {
                    ExFoodListEditActivity.this.showToast(com.sankuai.meituan.retail.R.string.retail_del_spu_success);
                    ExFoodListEditActivity.this.refreshData();
                }
            }

            @Override
            public final void onConfirmed() {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8facf77c434d7fc13225be65b935f993", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8facf77c434d7fc13225be65b935f993", new Class[0], Void.TYPE);
                    return;
                }
                ExFoodListEditActivity.this.refreshData();
            }

            @Override
            public final void onErrorResponse(@NonNull ErrorResponse errorResponse) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{errorResponse}, this, changeQuickRedirect, false, "9e6fdb2b29c4fbd658923d4ef8623422", 4611686018427387904L, new Class[]{ErrorResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{errorResponse}, this, changeQuickRedirect, false, "9e6fdb2b29c4fbd658923d4ef8623422", new Class[]{ErrorResponse.class}, Void.TYPE);
                    return;
                }
                super.onErrorResponse(errorResponse);
                ExFoodListEditActivity.this.hideProgress();
            }
        });
    }

    @OnClick({2131690302})
    public void setOnSale() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0161c11a6986da6a6ee69467edb75278", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0161c11a6986da6a6ee69467edb75278", new Class[0], Void.TYPE);
            return;
        }
        // On-sale sends status 0 and no-sale sends status 1, the same values that setSellStatus
        // uses to choose its progress text.
        EventTracker.event("b_m5gtsnbf").param("spu_level", Integer.valueOf(this.mCategorySelected.level)).send();
        setSellStatus(0);
    }

    @OnClick({2131690304})
    public void setNoSale() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7bad79f281a114f9a7c2e16e033d2b36", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7bad79f281a114f9a7c2e16e033d2b36", new Class[0], Void.TYPE);
            return;
        }
        EventTracker.event("b_lzuyh68f").param("spu_level", Integer.valueOf(this.mCategorySelected.level)).send();
        setSellStatus(1);
    }

    private void setSellStatus(final int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "6234b44692b5c7ca2ffcdc11987410a3", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "6234b44692b5c7ca2ffcdc11987410a3", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The checked rows are collected from the adapter's list. When none are checked,
        // checkSelectListItem shows its toast and no request is sent.
        ArrayList<WmProductSpuVo> filterChecked = ProductUtil.filterChecked(this.mFoodEditAdapter.foods);
        if (!checkSelectListItem(filterChecked)) {
            if (i == 0) {
                showProgress(com.sankuai.meituan.retail.R.string.retail_sort_spu_online);
            } else if (i == 1) {
                showProgress(com.sankuai.meituan.retail.R.string.retail_sort_spu_offline);
            }
            // Sends the checked products' ids as JSON with the target status.
            ProductUtil.setSpuSell(getNetWorkTag(), ProductUtil.getSpuIdsJson(filterChecked), i, new FoodResponseCallback(this) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(BaseResponse baseResponse) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{(SetSpuSellResponse) baseResponse}, this, changeQuickRedirect, false, "661a7672c846e280d4f49372573ef1d1", 4611686018427387904L, new Class[]{SetSpuSellResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{(SetSpuSellResponse) baseResponse}, this, changeQuickRedirect, false, "661a7672c846e280d4f49372573ef1d1", new Class[]{SetSpuSellResponse.class}, Void.TYPE);
                        return;
                    }
                    ExFoodListEditActivity.this.hideProgress();
                    // Saved checks are cleared on every reply. A non-zero code goes to the base
                    // callback's success handling without a reload, and code 0 reloads page one.
                    ExFoodListEditActivity.this.mSelectList.clear();
                    if (((SetSpuSellResponse) baseResponse).code != 0) {
                        super.onSuccess((SetSpuSellResponse) baseResponse);
                    } else {
                        if (i == 0) {
                            ExFoodListEditActivity.this.showProgress(com.sankuai.meituan.retail.R.string.retail_toast_online_success);
                        } else if (i == 1) {
                            ExFoodListEditActivity.this.showProgress(com.sankuai.meituan.retail.R.string.retail_food_offline_success);
                        }
                        ExFoodListEditActivity.this.refreshData();
                    }
                }

                @Override
                public final void onConfirmed() {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d68a8976ca8f7b01019afdd38bcfe701", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d68a8976ca8f7b01019afdd38bcfe701", new Class[0], Void.TYPE);
                        return;
                    }
                    ExFoodListEditActivity.this.refreshData();
                }

                @Override
                public final void onErrorResponse(@NonNull ErrorResponse errorResponse) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{errorResponse}, this, changeQuickRedirect, false, "6abefa1a92f99b32bb0dedbdecc2f11c", 4611686018427387904L, new Class[]{ErrorResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{errorResponse}, this, changeQuickRedirect, false, "6abefa1a92f99b32bb0dedbdecc2f11c", new Class[]{ErrorResponse.class}, Void.TYPE);
                        return;
                    }
                    super.onErrorResponse(errorResponse);
                    ExFoodListEditActivity.this.hideProgress();
                    // An error carrying a response with code 4 and data opens a dialog with the
                    // server's message and the url from that data. Other errors only get the base
                    // handling.
                    if (errorResponse.response != null && ((SetSpuSellResponse) errorResponse.response).code == 4 && ((SetSpuSellResponse) errorResponse.response).data != null) {
                        RetailDialogUtil.showSellErrorDialog(ExFoodListEditActivity.this, ((SetSpuSellResponse) errorResponse.response).msg, ((SetSpuSellResponse) errorResponse.response).data.url);
                    }
                }
            });
        }
    }

    @Override
    public void setSelectAll(boolean z) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "8f3e5ea123f4a9ea93b0e3c09fa7e4d8", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "8f3e5ea123f4a9ea93b0e3c09fa7e4d8", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The adapter calls this when its rows become all checked or not, so the select-all box
        // follows checks made one row at a time.
        this.cbFoodCheckAll.setChecked(z);
    }

    @Override
    public void onItemViewClear() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d357a83b456ac1d03c2dbe01d6c0db76", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d357a83b456ac1d03c2dbe01d6c0db76", new Class[0], Void.TYPE);
        } else if (this.mListRecyclerView.getScrollState() == 0 && !this.mListRecyclerView.isComputingLayout()) {
            this.mFoodEditAdapter.notifyItemRangeChanged(0, this.mFoodEditAdapter.getItemCount());
        }
    }

    @Override
    public void onBackPressed() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ca93a9114996c39550307fe7092cee31", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ca93a9114996c39550307fe7092cee31", new Class[0], Void.TYPE);
        } else if (checkListChanged(this.mFoodList)) {
            checkListSquChange();
        } else {
            super.onBackPressed();
        }
    }

    private boolean checkListChanged(List<WmProductSpuVo> list) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "c17e163ad49e2097d48b75a980418e8a", 4611686018427387904L, new Class[]{List.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "c17e163ad49e2097d48b75a980418e8a", new Class[]{List.class}, Boolean.TYPE)).booleanValue();
        } else if (list == null || list.isEmpty()) {
            return true;
        } else {
            // Compares only the id order. For example, loading A, B, C and dragging to A, C, B
            // reports a change. Dragging back to A, B, C reports none. Check marks never count as
            // a change.
            return !TextUtils.equals(FoodUtil.createProductSpuIdStrs(list), this.originSpuIds);
        }
    }

    private void checkListSquChange() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea79a031db61e81ff02e49ecd5d5b25c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea79a031db61e81ff02e49ecd5d5b25c", new Class[0], Void.TYPE);
            return;
        }
        // The dialog cannot be cancelled. Save calls saveData, which closes the screen only on a
        // code 0 reply. Exit closes it without saving.
        CommonDialog create = new CommonDialog.Builder(this).create();
        create.setCanceledOnTouchOutside(false);
        create.setCancelable(false);
        create.setTitle(getString(com.sankuai.meituan.retail.R.string.retail_food_exit_dialog_title));
        create.setMessage(getString(com.sankuai.meituan.retail.R.string.retail_food_exit_dialog_msg));
        create.setPositiveButton(getString(com.sankuai.meituan.retail.R.string.retail_alert_save), new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "2d950b223c07a4178270061dcbdf42ec", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "2d950b223c07a4178270061dcbdf42ec", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                } else {
                    ExFoodListEditActivity.this.saveData();
                }
            }
        });
        create.setNegativeButton(getString(com.sankuai.meituan.retail.R.string.retail_alert_exit), new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "68ac30c01d8d11c5d3b3a2341c086b62", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "68ac30c01d8d11c5d3b3a2341c086b62", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                } else {
                    ActivityUtil.finishActivity(ExFoodListEditActivity.this);
                }
            }
        });
        create.show();
    }

    private boolean checkSelectListItem(ArrayList<WmProductSpuVo> arrayList) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "562e4e16f05c619d9669eff3e1c50e44", 4611686018427387904L, new Class[]{ArrayList.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "562e4e16f05c619d9669eff3e1c50e44", new Class[]{ArrayList.class}, Boolean.TYPE)).booleanValue();
        } else if (arrayList != null && !arrayList.isEmpty()) {
            return false;
        } else {
            showToast(getString(com.sankuai.meituan.retail.R.string.retail_food_list_not_select_message));
            return true;
        }
    }

    @Override
    public void onDeleteFoodList() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9b9a16b398ec451f40dd06e0c1314f6a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9b9a16b398ec451f40dd06e0c1314f6a", new Class[0], Void.TYPE);
            return;
        }
        // This is the delete entry from the more menu. It follows the same checked-products path
        // and confirmation dialog as the delete button in the off-sale mode.
        EventTracker.event("b_76zamvqh").param("spu_level", Integer.valueOf(this.mCategorySelected.level)).send();
        ArrayList<WmProductSpuVo> checkedProducts = FoodUtil.getCheckedProducts(this.mFoodEditAdapter.foods);
        if (!checkSelectListItem(checkedProducts)) {
            showDeleteDialog(checkedProducts);
        }
    }

    @Override
    public void onSetSaleTime() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "60043c6620d2c93cc531731832729b3e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "60043c6620d2c93cc531731832729b3e", new Class[0], Void.TYPE);
            return;
        }
        EventTracker.event("b_gp5fasr7").param("spu_level", Integer.valueOf(this.mCategorySelected.level)).send();
        ArrayList<WmProductSpuVo> checkedProducts = FoodUtil.getCheckedProducts(this.mFoodEditAdapter.foods);
        if (!checkSelectListItem(checkedProducts)) {
            // Opens the sale-time screen in batch mode with the checked products. When the user
            // returns, onStart reloads page one.
            Router.getInstance().build("/retail/modules/food/editfoodsaletime").param("spulist", checkedProducts).param("batch", true).go(this);
        }
    }

    @Override
    public void onDestroy() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aad86772f7f4a70c4b2375368a8f2e25", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aad86772f7f4a70c4b2375368a8f2e25", new Class[0], Void.TYPE);
            return;
        }
        // A popup that is still showing is dismissed before the activity's window goes away, since
        // leaving it attached would leak its window.
        if (this.mPopupWindow != null && this.mPopupWindow.isShowing()) {
            this.mPopupWindow.dismiss();
        }
        super.onDestroy();
    }
}
