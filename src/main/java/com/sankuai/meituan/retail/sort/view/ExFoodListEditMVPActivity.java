/*
 * Runs a screen for batch-editing one category's product list: it loads the list page by page,
 * lets the user reorder rows by dragging, switch the sort mode, tick rows, put them on or off
 * sale, delete them, set their sale times, and save the resulting order. Loading starts in onStart
 * and refreshData, which reset paging and call loadData; loadData asks the presenter for the
 * selected category. Pages come back through requestSuccess, which appends them to mFoodList, the
 * list that the adapter, the drag callbacks and the presenter's change check all read. The
 * sellStatus value read at creation picks one of two layouts: when it is 1, the save button, the
 * sort switch and the sale buttons are hidden and only delete is offered. Every method first runs
 * a PatchProxy guard, and when that guard dispatches, the rest of the method body is skipped.
 */
package com.sankuai.meituan.retail.sort.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.activity.RetailTitleBackActivity;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.modules.exfood.data.GetSpuAndTopCount;
import com.sankuai.meituan.retail.presenter.ProductListContract3;
import com.sankuai.meituan.retail.presenter.ProductSelectPresenter3;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.util.ActivityUtil;
import com.sankuai.meituan.retail.util.IntentExtras;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.meituan.retail.widget.DividerItemDecoration2;
import com.sankuai.meituan.retail.widget.SwitchButton;
import com.sankuai.meituan.retail.widget.recyclerview.EmptyRecyclerView;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.AppContextHolder;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.baseui.widget.recyclerview.itemtouch.DragItemTouchHelper;
import com.sankuai.wme.baseui.widget.recyclerview.itemtouch.ItemTouchCallback;
import com.sankuai.wme.utils.ToastUtil;
import com.sankuai.wme.utils.text.NumberUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * The presenter type comes from the PresenterProvider annotation. The activity also acts as the
 * adapter's selection callback, the more-popup's delete and sale-time listener, and the
 * presenter's list view. Every getPresenter() call in this class is null-checked before it is
 * used.
 */
@PresenterProvider(ProductSelectPresenter3.class)
public class ExFoodListEditMVPActivity extends RetailTitleBackActivity<ProductSelectPresenter3> implements FoodEditAdapter.SelectCallback, FoodEditMorePopup.DeleteFoodListListener, FoodEditMorePopup.SaleTimeListener, ProductListContract3.ProductListView {
    /**
     * Passed to every PatchProxy.isSupport check in this class. Each anonymous class below
     * declares its own field with the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * onSaveInstanceState stores a nested Bundle under this key, and init reads it back with the
     * same four inner keys.
     */
    public static final String SAVE_DATA = "save_data";

    /**
     * ButterKnife fills these fields during ButterKnife.bind(this) in onActivityCreated. Any code
     * that runs before that call sees them as null.
     */
    @BindView(2131498094)
    public TextView tvOperationBottomSelectAll;
    @BindView(R.layout.knb_title_content_default)
    public CheckBox cbFoodCheckAll;
    @BindView(R.layout.roo_tips_white_button_layout)
    public LinearLayout llFoodSelectAll;
    @BindView(R.layout.retail_rubik_cube_left_tab)
    public EmptyRecyclerView mListRecyclerView;
    @BindView(2131496203)
    public PullToRefreshView mRefreshFoodEdit;
    @BindView(R.layout.retail_health_fragment_select_theme)
    public EmptyView mTvEmpty;
    @BindView(2131498254)
    public TextView mTvSave;
    @BindView(R.layout.retail_activity_scan_address_recommend)
    public EditText mEtInput;
    @BindView(2131498231)
    public TextView mTvRetailSort;
    @BindView(2131497440)
    public SwitchButton mSbSort;
    @BindView(2131496885)
    public RelativeLayout mRlEditSave;
    @BindView(2131496934)
    public RelativeLayout mRlSortSwitch;
    @BindView(2131495628)
    public View onSaleDevider;
    /**
     * initBottomView hides or shows these dividers together with the buttons next to them,
     * depending on sellStatus.
     */
    @BindView(2131495584)
    public View noSaleDevider;
    @BindView(2131495457)
    public View moreDevider;
    @BindView(R.layout.passport_navigation_elder_login)
    public View deleteDevider;
    @BindView(2131498097)
    public TextView mTvNoSale;
    @BindView(2131498096)
    public TextView mTvMore;
    @BindView(2131498095)
    public TextView mTvDelete;
    @BindView(2131498098)
    public TextView mTvOnSale;
    @BindView(2131498694)
    public RelativeLayout viewParent;
    /**
     * Created in initData. Its foods, manualCount and allSelected fields are read directly by
     * saveData, selectAll, setSellStatus and getWmProductSpuVos.
     */
    public FoodEditAdapter mFoodEditAdapter;
    public TextView mActionBarTitle;
    /**
     * Attached to the RecyclerView and also handed to the adapter in initItemTouchHelper.
     */
    public DragItemTouchHelper itemTouchHelper;
    /**
     * Holds every page loaded so far. It stays null until the first requestSuccess, which is why
     * the drag and swipe callbacks check it for null. It is cleared whenever the presenter reports
     * the first page.
     */
    public List<WmProductSpuVo> mFoodList;
    /**
     * Comes from intent extras or from the saved bundle. When it is null, the category title does
     * not open the category popup.
     */
    public ArrayList<TagValue> mCategoryList;
    /**
     * The category whose products are listed. loadData does nothing while this is null.
     */
    public TagValue mCategorySelected;
    /**
     * Starts at -1 and is replaced from the extras. The value 1 selects the delete-only layout;
     * the value is also passed to the adapter and to presenter.updateCategory.
     */
    public int sellStatus;
    /**
     * In this class it is only read from the extras and written back in onSaveInstanceState.
     */
    public int mTotalCount;
    /**
     * Set from data.topCount on the first page and parsed into the adapter's manualCount, with 0
     * as the fallback.
     */
    public String mTopCount;
    /**
     * saveData sends the literal 2 when isSortCheck is true and 1 otherwise, which are the values
     * set for these two fields.
     */
    public int MANUAL_SORT;
    public int INTELLIGENT_SORT;
    /**
     * Mirrors the sort switch. It is set by the switch listener and by requestSuccess, which
     * checks it for any sortType other than 1.
     */
    public boolean isSortCheck;
    /**
     * Used only for the one-time sort prompt shown in onWindowFocusChanged. onDestroy dismisses it
     * if it is still showing.
     */
    public PopupWindow mPopupWindow;
    /**
     * Reused for every onResume page report. It is cleared first so that only the current category
     * level is sent.
     */
    public HashMap<String, Object> mOceanMap;

    static {
        Paladin.record(4762951896335415736L);
    }

    public ExFoodListEditMVPActivity() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports support, the call goes to accessDispatch and the return skips
        // the field defaults below, so those defaults are set only on the normal path.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f004905d498d23acbfe5d6e31a5106e7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f004905d498d23acbfe5d6e31a5106e7");
            return;
        }
        this.sellStatus = -1;
        this.mTopCount = "";
        this.MANUAL_SORT = 1;
        this.INTELLIGENT_SORT = 2;
        this.isSortCheck = false;
        this.mPopupWindow = new PopupWindow();
        this.mOceanMap = new HashMap<>();
    }

    @Override
    public int getLayoutId() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "23ad600f9c1784344baafb88b0c403c1", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "23ad600f9c1784344baafb88b0c403c1")).intValue();
        }
        // The layout id is passed through Paladin.trace before it is returned, as every layout and
        // drawable id used in this class is.
        return Paladin.trace(R.layout.retail_activity_food_list);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6388b1b7cc5c8278e75597c3a117d5e7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6388b1b7cc5c8278e75597c3a117d5e7");
            return;
        }
        // The order matters. Views must be bound first; init must fill sellStatus and
        // mCategorySelected before initActionBarView and initData read them; listeners go on last,
        // once the adapter exists.
        ButterKnife.bind(this);
        init(savedInstanceState);
        initActionBarView();
        initData();
        initListener();
    }

    /**
     * On a fresh start it reads the four values from the intent extras; after recreation it reads
     * them from the bundle nested under SAVE_DATA. If neither source is present, the constructor
     * defaults stay, for example sellStatus -1 and a null category.
     */
    private void init(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bcc530555e414d3bf9679816712545a2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bcc530555e414d3bf9679816712545a2");
        } else if (savedInstanceState == null) {
            if (getIntent() != null) {
                Bundle intentBundle = getIntent().getExtras();
                if (intentBundle != null) {
                    this.mCategorySelected = (TagValue) intentBundle.getParcelable("extra_food_category");
                    this.mCategoryList = intentBundle.getParcelableArrayList("extra_food_category_list");
                    // Bundle.getInt returns 0 when the key is absent, so a missing status turns -1
                    // into 0 and selects the full layout, not the delete-only one.
                    this.sellStatus = intentBundle.getInt("status_product");
                    this.mTotalCount = intentBundle.getInt("EXTRA_GET_RTAIL_TOTAL_COUNT");
                }
            }
        } else {
            Bundle savedData = savedInstanceState.getBundle(SAVE_DATA);
            if (savedData != null) {
                this.mCategorySelected = (TagValue) savedData.getParcelable("extra_food_category");
                this.mCategoryList = savedData.getParcelableArrayList("extra_food_category_list");
                this.sellStatus = savedData.getInt("status_product");
                this.mTotalCount = savedData.getInt("EXTRA_GET_RTAIL_TOTAL_COUNT");
            }
        }
    }

    private void initActionBarView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b784780e745454b0ff63b827e5f10415", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b784780e745454b0ff63b827e5f10415");
            return;
        }
        // Inflates a custom title bar. The category name in it opens the category picker, and its
        // save button calls saveData.
        View customView = LayoutInflater.from(this).inflate(Paladin.trace(R.layout.retail_actionbar_exfood_list_edit_view), null);
        this.mActionBarTitle = (TextView) customView.findViewById(R.id.food_category_change);
        TextView tvSave = (TextView) customView.findViewById(R.id.save);
        // INVISIBLE hides the save button but keeps its space in the title bar, unlike GONE.
        if (this.sellStatus == 1) {
            tvSave.setVisibility(View.INVISIBLE);
        } else {
            tvSave.setVisibility(View.VISIBLE);
        }
        // Must run after mActionBarTitle is assigned above, because displayCategoryName writes
        // into it.
        displayCategoryName();
        this.mActionBarTitle.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                AnalyticsHelper.createBuilder("b_a1l41dke").sendClick();
                // Without a category list the title tap only sends the analytics event and opens
                // nothing.
                if (ExFoodListEditMVPActivity.this.mCategoryList != null) {
                    final FoodCategoryPopup foodCategoryPopupWindow = new FoodCategoryPopup(ExFoodListEditMVPActivity.this, ExFoodListEditMVPActivity.this.mCategorySelected, ExFoodListEditMVPActivity.this.mCategoryList);
                    foodCategoryPopupWindow.show(ExFoodListEditMVPActivity.this.viewParent);
                    foodCategoryPopupWindow.categorySelectListener = new FoodCategoryPopup.CategorySelectListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onCategorySelected(TagValue tagValue) {
                            // A category with spuCount 0 is rejected with a toast and the popup
                            // stays open. Otherwise paging is reset, the presenter's saved checked
                            // states are cleared so requestSuccess does not reapply ticks from the
                            // old category, the list reloads with a progress dialog, and the popup
                            // closes.
                            if (tagValue.spuCount != 0) {
                                ExFoodListEditMVPActivity.this.mCategorySelected = tagValue;
                                ExFoodListEditMVPActivity.this.setPageNumAndRefresh();
                                if (ExFoodListEditMVPActivity.this.getPresenter() != null) {
                                    ExFoodListEditMVPActivity.this.getPresenter().checkedStates.clear();
                                }
                                ExFoodListEditMVPActivity.this.loadData(false);
                                foodCategoryPopupWindow.dismiss();
                            } else {
                                ExFoodListEditMVPActivity.this.showToast(R.string.retail_sort_no_spu);
                            }
                        }
                    };
                }
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                // The analytics event needs the category level, but saveData runs whether or not a
                // category is selected.
                if (ExFoodListEditMVPActivity.this.mCategorySelected != null) {
                    AnalyticsHelper.createBuilder("b_8vi8zajj").addParam("spu_level", Integer.valueOf(ExFoodListEditMVPActivity.this.mCategorySelected.level)).sendClick();
                }
                ExFoodListEditMVPActivity.this.saveData();
            }
        });
        setCustomTitleView(customView);
    }

    private void initData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "782f031f2452005e415e547ecf4c3059", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "782f031f2452005e415e547ecf4c3059");
            return;
        }
        // The adapter starts with a null list; requestSuccess hands it mFoodList through setFoods.
        this.mFoodEditAdapter = new FoodEditAdapter(this, null, this.sellStatus);
        if (!TextUtils.isEmpty(this.mTopCount)) {
            // Applied only when mTopCount already holds text; NumberUtil.parseInt is given 0 as
            // the fallback.
            this.mFoodEditAdapter.manualCount = NumberUtil.parseInt(this.mTopCount, 0);
        }
        this.mFoodEditAdapter.setManualSortMode(this.isSortCheck);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.mListRecyclerView.setLayoutManager(layoutManager);
        this.mListRecyclerView.addItemDecoration(new DividerItemDecoration2(this, 1, 2, getResources().getColor(R.color.retail_food_line)));
        this.mListRecyclerView.setAdapter(this.mFoodEditAdapter);
        this.mListRecyclerView.setEmptyView(this.mTvEmpty);
        // Clears the empty view's image and text; requestSuccess and setEmptyView later set the
        // real placeholder. loadData repeats this clear before each request.
        this.mTvEmpty.setEmptyTextImage(-1, "");
        this.mFoodEditAdapter.selectCallback = this;
        initItemTouchHelper();
        // Pull-down refresh is disabled and only footer loading is enabled, although a header
        // listener is still registered and calls refreshData.
        this.mRefreshFoodEdit.setHeaderRefreshable(false);
        this.mRefreshFoodEdit.setFooterRefreshale(true);
        this.mRefreshFoodEdit.setOnHeaderRefreshListener(new PullToRefreshView.HeaderRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onHeaderRefresh(PullToRefreshView pullToRefreshView) {
                ExFoodListEditMVPActivity.this.refreshData();
            }
        });
        this.mRefreshFoodEdit.setOnFooterRefreshListener(new PullToRefreshView.FooterRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onFooterRefresh(PullToRefreshView pullToRefreshView) {
                // The page is advanced before loadData calls updateCategory, so that request
                // covers the next page. The presenter's own PatchProxy guard is run inline around
                // nextPage.
                if (ExFoodListEditMVPActivity.this.getPresenter() != null) {
                    ProductSelectPresenter3 presenter = ExFoodListEditMVPActivity.this.getPresenter();
                    Object[] objArr2 = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect3 = ProductSelectPresenter3.changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, presenter, changeQuickRedirect3, false, "06b1b4ad9e0d6ca7259bc5c213917afd", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, presenter, changeQuickRedirect3, false, "06b1b4ad9e0d6ca7259bc5c213917afd");
                    } else {
                        presenter.nextPage();
                    }
                }
                // true means no progress dialog, because the footer animation already shows that
                // loading is under way.
                ExFoodListEditMVPActivity.this.loadData(true);
            }
        });
        // The sort switch is shown only in the full layout.
        if (this.sellStatus == 1) {
            this.mRlSortSwitch.setVisibility(View.GONE);
        } else {
            this.mRlSortSwitch.setVisibility(View.VISIBLE);
        }
        // The adapter calls this when it reaches its end. Load-more is allowed only while footer
        // refresh is enabled and no refresh is running, so no second page request starts while one
        // is pending. requestSuccess turns the footer off after a page shorter than 20, so a page
        // of 20 keeps paging and a page of 13 stops it.
        this.mFoodEditAdapter.loadMoreCallback = new FoodEditAdapter.LoadMoreCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadMore() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "8c5ebe19d7e6716dd5cdf668ff7e5945", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "8c5ebe19d7e6716dd5cdf668ff7e5945");
                } else if (ExFoodListEditMVPActivity.this.mRefreshFoodEdit.footerRefreshable && !ExFoodListEditMVPActivity.this.mRefreshFoodEdit.isRefreshing()) {
                    // startFooterRefresh fires the footer listener registered above, which
                    // advances the page and loads it.
                    ExFoodListEditMVPActivity.this.mRefreshFoodEdit.startFooterRefresh();
                }
            }

            @Override
            public boolean canLoadMore() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "f70b4afedf664d94132e6aa878bb4061", 4611686018427387904L)) {
                    return ((Boolean) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "f70b4afedf664d94132e6aa878bb4061")).booleanValue();
                }
                return ExFoodListEditMVPActivity.this.mRefreshFoodEdit.footerRefreshable && !ExFoodListEditMVPActivity.this.mRefreshFoodEdit.isRefreshing();
            }
        };
        initBottomView();
    }

    private void initItemTouchHelper() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fb2abc0793ebd4693a078438381fe2f6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fb2abc0793ebd4693a078438381fe2f6");
            return;
        }
        // Drag and swipe callbacks act on mFoodList directly and then tell the adapter what
        // changed.
        ItemTouchCallback.ItemTouchEventListener callback = new ItemTouchCallback.ItemTouchEventListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemSwiped(int position) {
                Object[] objArr2 = {new Integer(position)};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "202a49f1ac7804c497fb0dd660a72fe5", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "202a49f1ac7804c497fb0dd660a72fe5");
                } else if (ExFoodListEditMVPActivity.this.mFoodList != null) {
                    // Removes the swiped row from the local list only; nothing is sent to the
                    // presenter here.
                    ExFoodListEditMVPActivity.this.mFoodList.remove(position);
                    ExFoodListEditMVPActivity.this.mFoodEditAdapter.notifyItemRemoved(position);
                }
            }

            @Override
            public boolean onItemMove(int srcPosition, int targetPosition) {
                // Both indices must pass the presenter's isIndexValid check against mFoodList.
                // Returning false refuses the move.
                if (ExFoodListEditMVPActivity.this.mFoodList != null && ExFoodListEditMVPActivity.this.getPresenter() != null && ExFoodListEditMVPActivity.this.getPresenter().isIndexValid(srcPosition, ExFoodListEditMVPActivity.this.mFoodList) && ExFoodListEditMVPActivity.this.getPresenter().isIndexValid(targetPosition, ExFoodListEditMVPActivity.this.mFoodList)) {
                    AnalyticsHelper.createBuilder("b_6zc001xz").addParam("spu_id", Long.valueOf(ExFoodListEditMVPActivity.this.mFoodList.get(srcPosition).id)).addParam("index_before", Integer.valueOf(srcPosition)).addParam("index_after", Integer.valueOf(targetPosition)).sendClick();
                    // Swaps the two entries. For example, in [A,B,C,D,E] with srcPosition 3 and
                    // targetPosition 4 the list becomes [A,B,C,E,D]. The analytics event before
                    // the swap records the id of the dragged item and both positions.
                    Collections.swap(ExFoodListEditMVPActivity.this.mFoodList, srcPosition, targetPosition);
                    ExFoodListEditMVPActivity.this.mFoodEditAdapter.notifyItemMoved(srcPosition, targetPosition);
                    return true;
                }
                return false;
            }

            @Override
            public void onItemCleared(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            }
        };
        // The helper is attached to the RecyclerView and also given to the adapter, so the adapter
        // holds the same instance.
        this.itemTouchHelper = new DragItemTouchHelper(callback);
        this.itemTouchHelper.attachToRecyclerView(this.mListRecyclerView);
        this.mFoodEditAdapter.itemTouchHelper = this.itemTouchHelper;
    }

    private void initBottomView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c3a18eb6c1dcbbd23bac6393e94c248b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c3a18eb6c1dcbbd23bac6393e94c248b");
            return;
        }
        // In the delete-only layout, the sale and more buttons and their dividers are hidden and
        // the delete button gets its own click handler. The return keeps the full-layout settings
        // below from running.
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
                    // Collects the ticked items through the presenter. An empty selection shows a
                    // toast and stops before the confirmation dialog.
                    ArrayList<WmProductSpuVo> checklist = ExFoodListEditMVPActivity.this.getWmProductSpuVos();
                    if (ExFoodListEditMVPActivity.this.checkSelectListItem(checklist)) {
                        return;
                    }
                    ExFoodListEditMVPActivity.this.showDeleteDialog(checklist);
                }
            });
            return;
        }
        // In the full layout, the sale and more buttons are shown and delete is hidden; deleting
        // then goes through the more popup.
        this.mTvNoSale.setVisibility(View.VISIBLE);
        this.mTvMore.setVisibility(View.VISIBLE);
        this.mTvDelete.setVisibility(View.GONE);
        this.deleteDevider.setVisibility(View.GONE);
    }

    @SuppressLint({"ClickableViewAccessibility"})
    private void initListener() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "72ea9d365fbf329e249ef2513e2bf8ed", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "72ea9d365fbf329e249ef2513e2bf8ed");
        } else {
            // When the switch changes, it logs the new state, stores it in isSortCheck, passes it
            // to the adapter, recolours the sort label and shows a toast naming the mode.
            this.mSbSort.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCheckedChanged(SwitchButton buttonView, boolean isChecked) {
                    Object[] objArr2 = {buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)};
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "ee934b7a1b0dc313b1d81946186481aa", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "ee934b7a1b0dc313b1d81946186481aa");
                        return;
                    }
                    if (ExFoodListEditMVPActivity.this.mCategorySelected != null) {
                        AnalyticsHelper.createBuilder("b_hm5o6vso").addParam("spu_level", Integer.valueOf(ExFoodListEditMVPActivity.this.mCategorySelected.level)).addParam("type", Integer.valueOf(isChecked ? 1 : 0)).sendClick();
                    }
                    ExFoodListEditMVPActivity.this.isSortCheck = isChecked;
                    if (ExFoodListEditMVPActivity.this.mFoodEditAdapter != null) {
                        ExFoodListEditMVPActivity.this.mFoodEditAdapter.setManualSortMode(ExFoodListEditMVPActivity.this.isSortCheck);
                        // Redraws rows only when there are any, because the new mode only affects
                        // how existing rows are shown.
                        if (ExFoodListEditMVPActivity.this.mFoodEditAdapter.getItemCount() > 0) {
                            ExFoodListEditMVPActivity.this.mFoodEditAdapter.notifyDataSetChanged();
                        }
                    }
                    // The label turns to the highlight colour while the switch is on and back to
                    // black when it is off.
                    ExFoodListEditMVPActivity.this.mTvRetailSort.setTextColor(ExFoodListEditMVPActivity.this.isSortCheck ? ExFoodListEditMVPActivity.this.getResources().getColor(R.color.retail_product_new_edit_left_text_color_yellow) : ExFoodListEditMVPActivity.this.getResources().getColor(R.color.black_text));
                    if (isChecked) {
                        ToastUtil.show(R.string.retail_sort_intelligent);
                    } else {
                        ToastUtil.show(R.string.retail_sort_manual);
                    }
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Object[] objArr = {item};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "64bb240c99f1ee521154f0a748629bec", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "64bb240c99f1ee521154f0a748629bec")).booleanValue();
        }
        // For the item id compared here, if the presenter reports that mFoodList differs from what
        // it recorded, the save-or-exit dialog is shown and false is returned so the base class
        // does not handle the tap. Otherwise the base class handles it.
        if (item.getItemId() == 16908332 && getPresenter() != null && getPresenter().isSpuChanged(this.mFoodList)) {
            checkListSquChange();
            return false;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Does nothing without an adapter. It shows a progress dialog and sends the category id, the
     * adapter's manualCount, sort type 2 when the switch is on or 1 when it is off, and the
     * adapter's current foods to presenter.saveSort. Hiding the progress dialog is not done here.
     */
    private void saveData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "80da9000e6d11dd2d8c9224dbd69ec62", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "80da9000e6d11dd2d8c9224dbd69ec62");
            return;
        }
        if (this.mFoodEditAdapter == null) {
            return;
        }
        showProgress(R.string.loading);
        if (getPresenter() != null) {
            getPresenter().saveSort(this.mCategorySelected.id, this.mFoodEditAdapter.manualCount, this.isSortCheck ? 2 : 1, this.mFoodEditAdapter.foods);
        }
    }

    @Override
    public void onStart() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bf10b881568b6eb2eabe4150fc5a63f4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bf10b881568b6eb2eabe4150fc5a63f4");
            return;
        }
        // Reloads from page one with a progress dialog each time the activity starts, including
        // when it returns from the sale-time screen opened by onSetSaleTime.
        super.onStart();
        setPageNumAndRefresh();
        loadData(false);
    }

    @Override
    public void refreshData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "250d68108597878bbfb169cda2642d33", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "250d68108597878bbfb169cda2642d33");
            return;
        }
        // Same reset as onStart, but isRefresh true skips the progress dialog.
        setPageNumAndRefresh();
        loadData(true);
    }

    /**
     * Resets the presenter's page and turns footer loading back on, because a short last page
     * earlier turned it off.
     */
    private void setPageNumAndRefresh() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4c3ef17c5e3d5901505e05f1890a3609", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4c3ef17c5e3d5901505e05f1890a3609");
            return;
        }
        if (getPresenter() != null) {
            getPresenter().resetPage();
        }
        this.mRefreshFoodEdit.setFooterRefreshale(true);
    }

    /**
     * isRefresh only decides whether a progress dialog is shown. For both values the empty view is
     * blanked, the title is refreshed, and updateCategory is called with sellStatus and the
     * category id.
     */
    private void loadData(boolean isRefresh) {
        Object[] objArr = {Byte.valueOf(isRefresh ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ee8b51f52c8196680ec0fb952afb2f0b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ee8b51f52c8196680ec0fb952afb2f0b");
            return;
        }
        if (this.mCategorySelected == null) {
            return;
        }
        if (!isRefresh) {
            showProgress(R.string.retail_loading_request_data);
        }
        this.mTvEmpty.setEmptyTextImage(-1, "");
        displayCategoryName();
        if (getPresenter() != null) {
            getPresenter().updateCategory(this.sellStatus, this.mCategorySelected.id);
        }
    }

    @Override
    public void requestSuccess(GetSpuAndTopCount data) {
        Object[] objArr = {data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3848c86702c1ace5cc5a17d62dc62c53", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3848c86702c1ace5cc5a17d62dc62c53");
            return;
        }
        // Progress and refresh animations are stopped before the null check, so a null response
        // still ends the loading state.
        hideProgress();
        onRefreshComplete();
        if (data == null) {
            return;
        }
        List<WmProductSpuVo> resultFoods = data.getSpuList();
        if (resultFoods == null) {
            resultFoods = new ArrayList<>();
        }
        if (this.mFoodList == null) {
            this.mFoodList = new ArrayList();
        }
        // Only the first page sets the top count and sort mode and clears the list. For example,
        // topCount 5 and sortType 1 give manualCount 5 and the switch off; a later page skips this
        // block and is appended.
        if (getPresenter() != null && getPresenter().isFirstPage()) {
            this.mTopCount = String.valueOf(data.topCount);
            // Only sortType 1 leaves the switch off; any other value turns it on.
            this.isSortCheck = data.sortType != 1;
            this.mFoodEditAdapter.manualCount = NumberUtil.parseInt(this.mTopCount, 0);
            this.mSbSort.setChecked(this.isSortCheck);
            this.mFoodList.clear();
        }
        // a page shorter than 20 items is the last one
        if (resultFoods.size() < 20) {
            this.mRefreshFoodEdit.setFooterRefreshale(false);
        }
        // For example, a first page of 20 leaves footer loading on and the list at 20; a second
        // page of 7 turns it off and brings the list to 27.
        this.mFoodList.addAll(resultFoods);
        // Checked states saved by onSaveInstanceState are reapplied to the page just loaded, so
        // checks made on earlier pages are kept. Without any, every row and the select-all box
        // are cleared, so a reload never shows stale ticks.
        if (getPresenter() != null && getPresenter().checkedStates.size() > 0) {
            getPresenter().restoreCheckedStates(this.mFoodList);
            this.mFoodEditAdapter.setFoods(this.mFoodList);
        } else {
            this.mFoodEditAdapter.setFoods(this.mFoodList);
            // Without saved states, the adapter's check flags and the select-all box are both
            // cleared, so the two stay in agreement.
            this.mFoodEditAdapter.setAllChecked(false);
            this.cbFoodCheckAll.setChecked(false);
        }
        // The placeholder image and text are set only after data has arrived, so an empty result
        // shows them and a load in progress does not.
        this.mTvEmpty.setEmptyTextImage(Paladin.trace(R.drawable.retail_ic_empty_food_page), getString(R.string.retail_food_spu_list_empty));
        if (getPresenter() != null) {
            // After every page, the whole accumulated list, not just the new page, is passed to
            // the presenter's saveSpuIds.
            getPresenter().saveSpuIds(this.mFoodList);
        }
    }

    /**
     * Resets only the header or footer that is actually running, so this can be called after any
     * kind of load.
     */
    @Override
    public void onRefreshComplete() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8057bb1420f5747df6cd837103314310", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8057bb1420f5747df6cd837103314310");
            return;
        }
        if (this.mRefreshFoodEdit.isHeaderRefreshing()) {
            this.mRefreshFoodEdit.resetHeader();
        }
        if (this.mRefreshFoodEdit.isFooterRefreshing()) {
            this.mRefreshFoodEdit.resetFooter();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        Object[] objArr = {Byte.valueOf(hasFocus ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f5de213888cd6a47a90dd051ebde1783", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f5de213888cd6a47a90dd051ebde1783");
            return;
        }
        super.onWindowFocusChanged(hasFocus);
        // Runs only when focus is gained and the presenter says the first-sort prompt is pending.
        // dismissFirstSortPrompt is called before the popup is built, so later focus changes do
        // not show it again.
        if (hasFocus && this.mPopupWindow != null && getPresenter() != null && getPresenter().isFirstSortPrompt()) {
            getPresenter().dismissFirstSortPrompt();
            View pvFirstSortPromptView = getLayoutInflater().inflate(Paladin.trace(R.layout.retail_popup_first_sort_prompt), null);
            // Tapping the prompt's content closes it; outside touches are also enabled below.
            pvFirstSortPromptView.findViewById(R.id.rl_first_sort_prompt).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (ExFoodListEditMVPActivity.this.mPopupWindow.isShowing()) {
                        ExFoodListEditMVPActivity.this.mPopupWindow.dismiss();
                    }
                }
            });
            this.mPopupWindow.setWidth(-2);
            this.mPopupWindow.setHeight(-2);
            this.mPopupWindow.setContentView(pvFirstSortPromptView);
            // A transparent background is set on the popup before outside touch and focus are
            // enabled.
            this.mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
            this.mPopupWindow.setOutsideTouchable(true);
            this.mPopupWindow.setFocusable(true);
            // The prompt drops down under the sort label.
            this.mPopupWindow.showAsDropDown(this.mTvRetailSort);
        }
    }

    private void displayCategoryName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "35f410dfa4e9ef2d8fbea04805dd0c8a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "35f410dfa4e9ef2d8fbea04805dd0c8a");
        } else if (getPresenter() != null) {
            // The text comes from presenter.getTagText; mCategorySelected is passed even when it
            // is null.
            this.mActionBarTitle.setText(getPresenter().getTagText(this.mCategorySelected));
        }
    }

    @Override
    public void onResume() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "315ca2205c22f66b945e5ddf28d1aa90", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "315ca2205c22f66b945e5ddf28d1aa90");
        } else {
            // Page info is reported only when a category is known. It is sent before
            // super.onResume runs.
            if (this.mCategorySelected != null) {
                this.mOceanMap.clear();
                this.mOceanMap.put("spu_level", this.mCategorySelected.level);
                AnalyticsHelper.updatePageInfo(this, "c_g3jna9g4", this.mOceanMap);
            }
            super.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Object[] objArr = {outState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3d9eec14981003c1f63c1e44143f9892", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3d9eec14981003c1f63c1e44143f9892");
            return;
        }
        // Writes the same four keys that init reads from the SAVE_DATA bundle.
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_food_category", this.mCategorySelected);
        bundle.putParcelableArrayList("extra_food_category_list", this.mCategoryList);
        bundle.putInt("status_product", this.sellStatus);
        bundle.putInt("EXTRA_GET_RTAIL_TOTAL_COUNT", this.mTotalCount);
        outState.putBundle(SAVE_DATA, bundle);
        if (getPresenter() != null) {
            // Lets the presenter record the ticked rows. requestSuccess reapplies them while its
            // checkedStates map is non-empty, and a category change clears that map.
            getPresenter().saveCheckedStates(this.mFoodList);
        }
        super.onSaveInstanceState(outState);
    }

    @OnClick({2131495013})
    public void selectAll() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b16da8098add5e663fbfc74d82bc458e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b16da8098add5e663fbfc74d82bc458e");
            return;
        }
        // The new state is the opposite of the adapter's allSelected flag, not of the checkbox,
        // and both are then set to it. For example, allSelected true gives checked false, and
        // every row is unticked.
        boolean checked = !this.mFoodEditAdapter.allSelected;
        AnalyticsHelper.createBuilder("b_b0ewe5a8").addParam("spu_level", Integer.valueOf(this.mCategorySelected.level)).addParam("type", Integer.valueOf(checked ? 1 : 0)).sendClick();
        this.mFoodEditAdapter.setAllChecked(checked);
        this.cbFoodCheckAll.setChecked(checked);
    }

    @OnClick({2131495055})
    public void deleteFood() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9f84fbc0b76b61e8c1f8cf5c95762b8e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9f84fbc0b76b61e8c1f8cf5c95762b8e");
            return;
        }
        AnalyticsHelper.createBuilder("b_rwoh2bzh").addParam("spu_level", Integer.valueOf(this.mCategorySelected.level)).sendClick();
        // Opens the more popup anchored to mTvMore, with this activity as the listener for both
        // delete and sale time; onDeleteFoodList or onSetSaleTime then handle the choice.
        FoodEditMorePopup foodEditMorePopup = new FoodEditMorePopup(this);
        foodEditMorePopup.show(this.mTvMore);
        foodEditMorePopup.deleteListener = this;
        foodEditMorePopup.saleTimeListener = this;
    }

    private void showDeleteDialog(final ArrayList<WmProductSpuVo> deleteSpus) {
        Object[] objArr = {deleteSpus};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7cb7874e00a9a19b84bc6fcf508bcce5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7cb7874e00a9a19b84bc6fcf508bcce5");
            return;
        }
        // The dialog cannot be dismissed by back or by an outside tap. The message shows the
        // number of selected items, so three ticked rows put 3 into the format string.
        WmAlertDialog finalDialog = new WmAlertDialog.Builder(this).create();
        finalDialog.setCanceledOnTouchOutside(false);
        finalDialog.setCancelable(false);
        finalDialog.setTitle(getString(R.string.retail_food_check_delete_title));
        finalDialog.setMessage(String.format(getString(R.string.retail_food_delete_dialog_msg), Integer.valueOf(deleteSpus.size())));
        // The negative button, labelled as delete, runs the deletion; the positive button has no
        // listener attached.
        finalDialog.setNegativeButton(getString(R.string.retail_alert_del), new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                ExFoodListEditMVPActivity.this.onDialogConfirmDeleteSpu(deleteSpus);
            }
        });
        finalDialog.setPositiveButton(getString(R.string.retail_alert_no_del), (DialogInterface.OnClickListener) null);
        finalDialog.show();
    }

    private void onDialogConfirmDeleteSpu(ArrayList<WmProductSpuVo> deleteSpus) {
        Object[] objArr = {deleteSpus};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d79b6a3a3479bcfc543ad02333d919a7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d79b6a3a3479bcfc543ad02333d919a7");
            return;
        }
        // Shows a deletion progress message, then passes the same list to presenter.deleteSpus.
        showProgress(R.string.retail_del_spu);
        if (getPresenter() != null) {
            getPresenter().deleteSpus(deleteSpus);
        }
    }

    @OnClick({2131498098})
    public void setOnSale() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a808108ba69acb6e5ebd41e7c06b0e0f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a808108ba69acb6e5ebd41e7c06b0e0f");
            return;
        }
        AnalyticsHelper.createBuilder("b_m5gtsnbf").addParam("spu_level", Integer.valueOf(this.mCategorySelected.level)).sendClick();
        // Status 0 is the on-sale value that setSellStatus passes to updateTag.
        setSellStatus(0);
    }

    @OnClick({2131498097})
    public void setNoSale() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bffa4780994701a6269415c4ecf89ee1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bffa4780994701a6269415c4ecf89ee1");
            return;
        }
        AnalyticsHelper.createBuilder("b_lzuyh68f").addParam("spu_level", Integer.valueOf(this.mCategorySelected.level)).sendClick();
        // Status 1 is the off-sale value that setSellStatus passes to updateTag.
        setSellStatus(1);
    }

    private void setSellStatus(int status) {
        Object[] objArr = {new Integer(status)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "18c4a559db078188c2a2af085fcddf59", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "18c4a559db078188c2a2af085fcddf59");
            return;
        }
        // Ticked rows are taken with ProductUtil.filterChecked on the adapter's foods, unlike
        // delete and sale time, which use the presenter's filterSpuList.
        ArrayList<WmProductSpuVo> checklist = ProductUtil.filterChecked(this.mFoodEditAdapter.foods);
        if (checkSelectListItem(checklist)) {
            return;
        }
        // Only statuses 0 and 1 get a progress message; any other value still reaches updateTag
        // without one.
        if (status == 0) {
            showProgress(R.string.retail_sort_spu_online);
        } else if (status == 1) {
            showProgress(R.string.retail_sort_spu_offline);
        }
        if (getPresenter() != null) {
            // The selected ids are sent as JSON built by ProductUtil.getSpuIdsJson, together with
            // the status.
            getPresenter().updateTag(ProductUtil.getSpuIdsJson(checklist), status);
        }
    }

    @Override
    public void setSelectAll(boolean isSelectAll) {
        Object[] objArr = {new Byte(isSelectAll ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5741755159c07eb3de139f2d926c037a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5741755159c07eb3de139f2d926c037a");
        } else {
            // Called by the adapter; it updates only the checkbox, because the adapter already
            // holds its own row state.
            this.cbFoodCheckAll.setChecked(isSelectAll);
        }
    }

    @Override
    public void onItemViewClear() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7ec004c146243e6cdc9939b7adac2e7d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7ec004c146243e6cdc9939b7adac2e7d");
        } else if (this.mListRecyclerView.getScrollState() == 0 && !this.mListRecyclerView.isComputingLayout()) {
            this.mFoodEditAdapter.notifyItemRangeChanged(0, this.mFoodEditAdapter.getItemCount());
        }
    }

    @Override
    public void onBackPressed() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9a8129d81d4017f6c78dcded520cc1d5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9a8129d81d4017f6c78dcded520cc1d5");
        } else if (getPresenter() != null && getPresenter().isSpuChanged(this.mFoodList)) {
            checkListSquChange();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * A dialog that cannot be cancelled. Save calls saveData and does not close the screen itself;
     * Exit finishes the activity without saving.
     */
    private void checkListSquChange() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "58a6c5ee2ddf623b3476afb695aca8e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "58a6c5ee2ddf623b3476afb695aca8e1");
            return;
        }
        WmAlertDialog finalDialog = new WmAlertDialog.Builder(this).create();
        finalDialog.setCanceledOnTouchOutside(false);
        finalDialog.setCancelable(false);
        finalDialog.setTitle(getString(R.string.retail_food_exit_dialog_title));
        finalDialog.setMessage(getString(R.string.retail_food_exit_dialog_msg));
        finalDialog.setNegativeButton(getString(R.string.retail_alert_save), new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                ExFoodListEditMVPActivity.this.saveData();
            }
        });
        finalDialog.setPositiveButton(getString(R.string.retail_alert_exit), new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                ActivityUtil.finishActivity(ExFoodListEditMVPActivity.this);
            }
        });
        finalDialog.show();
    }

    /**
     * Returns true to mean stop: a null or empty selection shows the not-selected toast. Callers
     * return at once on true.
     */
    private boolean checkSelectListItem(ArrayList<WmProductSpuVo> checklist) {
        Object[] objArr = {checklist};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8df4853fa8986c76733e552c34947213", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8df4853fa8986c76733e552c34947213")).booleanValue();
        }
        if (checklist == null || checklist.isEmpty()) {
            showToast(getString(R.string.retail_food_list_not_select_message));
            return true;
        }
        return false;
    }

    /**
     * Called from the more popup. It logs the click, then follows the same selection check and
     * confirmation dialog as the delete button in the delete-only layout.
     */
    @Override
    public void onDeleteFoodList() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4a44b8fb222a28703a789557b85fe060", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4a44b8fb222a28703a789557b85fe060");
            return;
        }
        AnalyticsHelper.createBuilder("b_76zamvqh").addParam("spu_level", Integer.valueOf(this.mCategorySelected.level)).sendClick();
        ArrayList<WmProductSpuVo> checklist = getWmProductSpuVos();
        if (checkSelectListItem(checklist)) {
            return;
        }
        showDeleteDialog(checklist);
    }

    @Override
    public void onSetSaleTime() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1001bbcf9313672e7034be8113be52fd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1001bbcf9313672e7034be8113be52fd");
            return;
        }
        // The event carries the category level before the selection is checked, so it is sent even
        // when nothing is ticked.
        AnalyticsHelper.createBuilder("b_gp5fasr7").addParam("spu_level", Integer.valueOf(this.mCategorySelected.level)).sendClick();
        ArrayList<WmProductSpuVo> checklist = getWmProductSpuVos();
        if (checkSelectListItem(checklist)) {
            return;
        }
        // Takes the tag name of the first non-null selected item. If every entry is null, the
        // empty string is sent.
        String tagName = "";
        Iterator<WmProductSpuVo> it = checklist.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            WmProductSpuVo spuVo = it.next();
            if (spuVo != null) {
                tagName = spuVo.tagName;
                break;
            }
        }
        // Opens the sale-time route in batch mode with the selected items, their id strings and
        // the tag name. Returning from it triggers onStart, which reloads from the first page.
        MemoryGcHook.createRoute(AppContextHolder.getContext(), "/retail/modules/food/editsaletime").putExtra("spulist", checklist).putExtra("batch", true).putExtra("page_name", "SelectSaleTime").putExtra("mrn_retail_data", IntentExtras.buildRequestJson("", FoodUtil.createProductSpuIdStrs(checklist), true, tagName)).start(this);
    }

    @Override
    public void onDestroy() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "713f5505f5da7848de6c161333343f02", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "713f5505f5da7848de6c161333343f02");
            return;
        }
        // Closes the first-sort prompt if it is still up, so it does not outlive the activity's
        // window.
        if (this.mPopupWindow != null && this.mPopupWindow.isShowing()) {
            this.mPopupWindow.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void setEmptyView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9b9fd5540e75d3ee5fe7c528552ea554", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9b9fd5540e75d3ee5fe7c528552ea554");
        } else {
            // Sets the placeholder image and text used when the list is empty, the same values
            // requestSuccess sets.
            this.mTvEmpty.setEmptyTextImage(Paladin.trace(R.drawable.retail_ic_empty_food_page), getString(R.string.retail_food_spu_list_empty));
        }
    }

    @NonNull
    private ArrayList<WmProductSpuVo> getWmProductSpuVos() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7c354c3427586fd5b0ea3a69a601ed75", 4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7c354c3427586fd5b0ea3a69a601ed75");
        }
        // Without a presenter an empty list is returned, which checkSelectListItem treats as no
        // selection.
        return getPresenter() == null ? new ArrayList<>() : getPresenter().filterSpuList(this.mFoodEditAdapter.foods);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public String getCid() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Returns the same page id that onResume reports through updatePageInfo.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1bb475f2e445e3c0337c6b04d165cf7b", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1bb475f2e445e3c0337c6b04d165cf7b") : "c_g3jna9g4";
    }

    @Override
    public int getPageHelperType() {
        return 7;
    }
}
