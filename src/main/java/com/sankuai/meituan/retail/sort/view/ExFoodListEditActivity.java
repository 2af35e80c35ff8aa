/*
 * Lets a merchant reorder, check and batch-edit the products of one category. Products are loaded
 * page by page from SortService.getSpuAndTopCount, collected in mFoodList and shown through
 * FoodEditAdapter in a RecyclerView that supports dragging. originSpuIds holds the server order of
 * the loaded products, and leaving with a different order opens a save-or-exit prompt. Saving
 * posts the category id, top count, sort type and the adapter's id order, then closes the screen
 * on success. Checked products can be put on or off sale, deleted or sent to a sale-time editor,
 * and each of these ends with a reload from page 1.
 */
package com.sankuai.meituan.retail.sort.view;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.domain.bean.GetSpuAndTopCountResponse;
import com.sankuai.meituan.retail.domain.service.SortService;
import com.sankuai.meituan.retail.modules.exfood.api.response.SetSpuSellResponse;
import com.sankuai.meituan.retail.modules.food.api.FoodResponseCallback;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.util.ActivityUtil;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.meituan.retail.util.QualificationDialogs;
import com.sankuai.meituan.retail.util.RetailDialogUtil;
import com.sankuai.meituan.retail.widget.DividerItemDecoration2;
import com.sankuai.meituan.retail.widget.SwitchButton;
import com.sankuai.meituan.retail.widget.recyclerview.EmptyRecyclerView;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.baseui.widget.recyclerview.itemtouch.DragItemTouchHelper;
import com.sankuai.wme.baseui.widget.recyclerview.itemtouch.ItemTouchCallback;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.StringUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

//商品列表排序
public class ExFoodListEditActivity extends RetailTitleBackActivity implements FoodEditAdapter.SelectCallback, FoodEditMorePopup.DeleteFoodListListener, FoodEditMorePopup.SaleTimeListener {
    /**
     * Read by every PatchProxy.isSupport check in this class. When a replacement is registered for
     * a method, the call is forwarded to it and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4703677424075770950L);
    }

    public static final String TAG = ExFoodListEditActivity.class.getSimpleName();

    /**
     * Pages are numbered from 1 and fetched 20 items at a time. A page shorter than PAGE_SIZE ends
     * paging, and setSelectIemList uses both constants to find where the newest page starts in
     * mFoodList.
     */
    public static final int PAGE_NUM_START = 1;
    public static final int PAGE_SIZE = 20;
    /**
     * Key of the nested Bundle that onSaveInstanceState writes and init reads back, with the same
     * inner keys as the launching Intent's extras.
     */
    public static final String SAVE_DATA = "save_data";

    /**
     * Category whose products are listed. loadData sends nothing while it is null, but
     * displayCategoryName and most click handlers read its fields with no null check, so it must
     * arrive through the Intent or saved state.
     */
    public TagValue mCategorySelected;
    /**
     * Categories offered by FoodCategoryPopup. When null, tapping the title only logs the click.
     */
    public ArrayList<TagValue> mCategoryList;
    /**
     * Passed to the adapter and to every list request. The value 1 hides the save button, sort
     * switch, off-sale and more actions, and shows delete instead. It stays -1 without extras, and
     * a Bundle lacking the key yields 0.
     */
    public int sellStatus = -1;
    /**
     * Every product loaded so far for the current category, in page order. Page 1 clears it, later
     * pages append to it, drags swap entries and swipes remove them.
     */
    public List<WmProductSpuVo> mFoodList;
    /**
     * Checked state by list position. saveSelectItemList fills it while state is being saved, and
     * the next load applies it once through setSelectIemList and then clears it. It is never
     * written to the Bundle, so it only lasts as long as this instance.
     */
    public SparseBooleanArray mSelectList = new SparseBooleanArray();
    public FoodEditAdapter mFoodEditAdapter;
    /**
     * Ids of all loaded products in server order, rebuilt after every page, except that a later
     * page leaves it unchanged while a reorder is pending. checkListChanged compares the current
     * order against it to decide whether to prompt before leaving.
     */
    public String originSpuIds = "";
    /**
     * topCount from the page-1 response, kept as text. It is parsed with a default of 0 into the
     * adapter's manualCount, which saveData sends back.
     */
    public String mTopCount = "";
    /**
     * Incremented before each footer load and reset to 1 by setPageNumAndRefresh. A failed request
     * above page 1 rolls it back by one.
     */
    public int mPageNum = 1; //第一页,默认从1开始
    public FragmentActivity mActivity;
    public int mTotalCount; //上面单品总数

    public static final String WM_POI_ID_NULL = "null_wm_poi";
    public static final String SP_KEY_FIRST_SORT_PROMPT = "_sp_key_first_sort_prompt";

    /**
     * Sort-type codes. saveData sends INTELLIGENT_SORT when the switch is on and MANUAL_SORT
     * otherwise. A page-1 response turns the switch on for any sortType other than 1.
     */
    public final int MANUAL_SORT = 1;
    public final int INTELLIGENT_SORT = 2;
    /**
     * Mirrors the sort switch. It is passed to the adapter's setManualSortMode and picks the sort
     * type sent by saveData.
     */
    public boolean isSortCheck = false;
    /**
     * Popup for the one-time sorting prompt. It is built up front, filled and shown in
     * onWindowFocusChanged, and dismissed on tap or in onDestroy.
     */
    public PopupWindow mPopupWindow = new PopupWindow();
    @BindView(R.id.view_parent)
    public RelativeLayout viewParent;
    @BindView(R.id.rl_rt_sort_switch)
    public RelativeLayout mRlSortSwitch;
    @BindView(R.id.refresh_food_edit)
    public PullToRefreshView mRefreshFoodEdit;
    @BindView(R.id.tv_empty)
    public EmptyView mTvEmpty;
    @BindView(R.id.list_recycler_view)
    public EmptyRecyclerView mListRecyclerView;
    @BindView(R.id.tv_save)
    public TextView mTvSave;
    @BindView(R.id.rl_edit_save)
    public RelativeLayout mRlEditSave;
    /**
     * Comes from the custom action bar view rather than ButterKnife. It is assigned in
     * initActionBarView before the first displayCategoryName call.
     */
    public TextView mActionBarTitle;
    @BindView(R.id.tv_on_sale)
    public TextView mTvOnSale;
    @BindView(R.id.tv_no_sale)
    public TextView mTvNoSale;
    @BindView(R.id.tv_more)
    public TextView mTvMore;
    @BindView(R.id.tv_delete)
    public TextView mTvDelete;
    @BindView(R.id.on_sale_devider)
    public View onSaleDevider;
    @BindView(R.id.no_sale_devider)
    public View noSaleDevider;
    @BindView(R.id.cb_food_check_all)
    public CheckBox cbFoodCheckAll;
    @BindView(R.id.ll_food_select_all)
    public LinearLayout llFoodSelectAll;
    @BindView(R.id.tv_operation_bottom_select_all)
    public TextView tvOperationBottomSelectAll;
    @BindView(R.id.more_devider)
    public View moreDevider;
    @BindView(R.id.delete_devider)
    public View deleteDevider;
    @BindView(R.id.sb_sort)
    public SwitchButton mSbSort;
    @BindView(R.id.et_input)
    public EditText mEtInput;
    @BindView(R.id.tv_retail_sort)
    public TextView mTvRetailSort;
    /**
     * Reused parameter map for AnalyticsHelper.updatePageInfo. It is cleared before each fill so
     * only spu_level is sent.
     */
    public HashMap<String, Object> mOceanMap = new HashMap<>();

    /**
     * 拖拽工具类
     */
    public DragItemTouchHelper itemTouchHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.retail_activity_food_list));
        mActivity = this;
        ButterKnife.bind(this);
        // init must run before the action bar and adapter are built, because both read sellStatus
        // and mCategorySelected. No data is requested here; onStart loads page 1.
        init(savedInstanceState);
        initActionBarView();
        initData();
        initListener();
    }

    private void init(Bundle savedInstanceState) {
        // A fresh launch reads the Intent extras, while a recreated activity reads the SAVE_DATA
        // bundle. If neither holds the values, the fields keep their defaults.
        if (savedInstanceState == null) {
            ///初始化保存数据 携带跳转页面的数据信息
            Intent activityIntent = getIntent();
            if (activityIntent != null) {
                Bundle intentExtras = activityIntent.getExtras();
                if (intentExtras != null) {
                    mCategorySelected = intentExtras.getParcelable("extra_food_category");
                    mCategoryList = intentExtras.getParcelableArrayList("extra_food_category_list");
                    sellStatus = intentExtras.getInt("status_product");
                    mTotalCount = intentExtras.getInt("EXTRA_GET_RTAIL_TOTAL_COUNT");
                }
            }
        } else { /// 恢复保存的数据
            Bundle saveDate = savedInstanceState.getBundle(SAVE_DATA);
            if (saveDate != null) {
                mCategorySelected = saveDate.getParcelable("extra_food_category");
                mCategoryList = saveDate.getParcelableArrayList("extra_food_category_list");
                sellStatus = saveDate.getInt("status_product");
                mTotalCount = saveDate.getInt("EXTRA_GET_RTAIL_TOTAL_COUNT");
            }
        }
    }

    //自定义actionbar
    private void initActionBarView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "da5fbb9a12ffbe71e0b68f73460ab274", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "da5fbb9a12ffbe71e0b68f73460ab274");
            return;
        }

        // Inflated with no parent because the view is handed to setCustomTitleView below.
        View mActionBarView = LayoutInflater.from(this).inflate(Paladin.trace(R.layout.retail_actionbar_exfood_list_edit_view), null);
        mActionBarTitle = mActionBarView.findViewById(R.id.food_category_change);
        TextView tvSave = mActionBarView.findViewById(R.id.save);
        //已下架时隐藏保存按钮
        if (sellStatus == 1) {
            tvSave.setVisibility(View.INVISIBLE);
        } else {
            tvSave.setVisibility(View.VISIBLE);
        }
        // Shows the category name before the first load completes. loadData refreshes it again on
        // every request.
        displayCategoryName();

        mActionBarTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AnalyticsHelper.createBuilder("b_a1l41dke").sendClick();

                if (mCategoryList != null) {
                    final FoodCategoryPopup mCategoryPopup = new FoodCategoryPopup(ExFoodListEditActivity.this, mCategorySelected, mCategoryList);
                    mCategoryPopup.show(viewParent);
                    mCategoryPopup.categorySelectListener = new FoodCategoryPopup.CategorySelectListener() {

                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onCategorySelected(TagValue category) {
                            if (PatchProxy.isSupport(new Object[]{category}, this, changeQuickRedirect, false, "b1486e913f6a8ab95f9987cf1312071b", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{category}, this, changeQuickRedirect, false, "b1486e913f6a8ab95f9987cf1312071b");
                                return;
                            }

                            // A category with no products is refused with a toast and the popup
                            // stays open. Otherwise the page is reset, checks saved for the old
                            // list are dropped so their positions cannot land on another
                            // category's products, and page 1 is loaded with a progress dialog.
                            int spuCount = category.spuCount;
                            if (spuCount != 0) {
                                mCategorySelected = category;
                                setPageNumAndRefresh();
                                ///清除上一个类目的勾选
                                mSelectList.clear();
                                loadData(mPageNum, false);
                                mCategoryPopup.dismiss();
                            } else {
                                showToast(R.string.retail_sort_no_spu);
                            }
                        }
                    };
                }
            }
        });

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is logged only when a category is known. saveData itself returns early
                // without one.
                if (mCategorySelected != null) {
                    AnalyticsHelper.createBuilder("b_8vi8zajj")
                            .addParam("spu_level", mCategorySelected.level)
                            .sendClick();
                }
                saveData();
            }
        });
        setCustomTitleView(mActionBarView);
    }

    private void initData() {
        // The adapter starts with no list; requestSuccess hands it mFoodList. mTopCount is still
        // empty on creation, so manualCount is only set by the page-1 response.
        mFoodEditAdapter = new FoodEditAdapter(this, null, sellStatus);
        if (!TextUtils.isEmpty(mTopCount)) {
            mFoodEditAdapter.manualCount = StringUtils2.parseInt(mTopCount, 0);
        }
        mFoodEditAdapter.setManualSortMode(isSortCheck);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mListRecyclerView.setLayoutManager(manager);
        DividerItemDecoration2 divider = new DividerItemDecoration2(this, 1, 2, getResources().getColor(R.color.retail_food_line));
        mListRecyclerView.addItemDecoration(divider);
        mListRecyclerView.setAdapter(mFoodEditAdapter);
        mListRecyclerView.setEmptyView(mTvEmpty);
        // The empty view stays blank until a response or error sets its image and text, so no
        // empty message shows while data loads.
        mTvEmpty.setEmptyTextImage(-1, "");
        mFoodEditAdapter.selectCallback = this;

        // Must follow adapter creation, because it assigns the adapter's itemTouchHelper.
        initItemTouchHelper();

        //头部刷新不开启
        mRefreshFoodEdit.setHeaderRefreshable(false);
        // Pulling past the end loads the next page. The header listener is registered but header
        // refresh is switched off.
        mRefreshFoodEdit.setFooterRefreshale(true);

        mRefreshFoodEdit.setOnHeaderRefreshListener(new PullToRefreshView.HeaderRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onHeaderRefresh(PullToRefreshView pullToRefreshView) {
                refreshData();
            }
        });

        mRefreshFoodEdit.setOnFooterRefreshListener(new PullToRefreshView.FooterRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onFooterRefresh(PullToRefreshView view) {
                // The page number is advanced before the request, and loadData's handleError steps
                // it back if the request fails.
                mPageNum++;
                loadData(mPageNum, true);
            }
        });
        // The sort switch is hidden for status 1, matching the hidden save button.
        if (sellStatus == 1) {
            mRlSortSwitch.setVisibility(View.GONE);
        } else {
            mRlSortSwitch.setVisibility(View.VISIBLE);
        }

        mFoodEditAdapter.loadMoreCallback = new FoodEditAdapter.LoadMoreCallback() {
            @Override
            public final void onLoadMore() {
                // Starts a footer load only when paging is still open and no refresh is running.
                // Without this, mPageNum could be incremented twice before the first page returns.
                if (mRefreshFoodEdit.footerRefreshable && !mRefreshFoodEdit.isRefreshing()) {
                    mRefreshFoodEdit.startFooterRefresh();
                }
            }

            @Override
            public final boolean canLoadMore() {
                return mRefreshFoodEdit.footerRefreshable && !mRefreshFoodEdit.isRefreshing();
            }
        };

        initBottomView();
    }

    //初始化拖拽排序
    private void initItemTouchHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "106d140913aeb27e3989572b040e82e0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "106d140913aeb27e3989572b040e82e0");
            return;
        }

        ItemTouchCallback.ItemTouchEventListener listener = new ItemTouchCallback.ItemTouchEventListener() {
            @Override
            public void onItemSwiped(int position) {
                // A swipe removes the product from mFoodList and the view only; no request is
                // sent. The changed id order then counts as a change in checkListChanged.
                if (null != mFoodList) {
                    mFoodList.remove(position);
                    mFoodEditAdapter.notifyItemRemoved(position);
                }
            }

            @Override
            public boolean onItemMove(int fromPosition, int toPosition) {
                // Positions outside mFoodList are refused by returning false. Otherwise the two
                // entries are swapped, the move is logged and the adapter animates it.
                if (null == mFoodList || !isInList(fromPosition, mFoodList) || !isInList(toPosition, mFoodList)) {
                    return false;
                } else {
                    AnalyticsHelper.createBuilder("b_6zc001xz")
                            .addParam("spu_id", mFoodList.get(fromPosition).id)
                            .addParam("index_before", fromPosition)
                            .addParam("index_after", toPosition)
                            .sendClick();
                    Collections.swap(mFoodList, fromPosition, toPosition);
                    mFoodEditAdapter.notifyItemMoved(fromPosition, toPosition);
                    return true;
                }
            }

            @Override
            public void onItemCleared(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            }
        };
        itemTouchHelper = new DragItemTouchHelper(listener);
        itemTouchHelper.attachToRecyclerView(mListRecyclerView);
        mFoodEditAdapter.itemTouchHelper = itemTouchHelper;
    }

    //初始化底部编辑界面
    private void initBottomView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ff58cfec7186cef7cc1e34219f46ac64", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ff58cfec7186cef7cc1e34219f46ac64");
            return;
        }

        // For status 1, the bar shows on-sale and delete. Otherwise it shows on-sale, off-sale and
        // more, with delete hidden.
        if (sellStatus == 1) {
            mTvNoSale.setVisibility(View.GONE);
            mTvMore.setVisibility(View.GONE);
            noSaleDevider.setVisibility(View.GONE);
            moreDevider.setVisibility(View.GONE);
            mTvDelete.setVisibility(View.VISIBLE);
            mTvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Takes the checked products from the adapter's list. checkSelectListItem
                    // shows a toast and stops when none are checked.
                    ArrayList<WmProductSpuVo> foodList = FoodUtil.getCheckedProducts(mFoodEditAdapter.foods);
                    if (checkSelectListItem(foodList)) {
                        return;
                    }

                    showDeleteDialog(foodList);
                }
            });
        } else {
            mTvNoSale.setVisibility(View.VISIBLE);
            mTvMore.setVisibility(View.VISIBLE);
            mTvDelete.setVisibility(View.GONE);
            deleteDevider.setVisibility(View.GONE);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        mSbSort.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (mCategorySelected != null) {
                    AnalyticsHelper.createBuilder("b_hm5o6vso")
                            .addParam("spu_level", mCategorySelected.level)
                            .addParam("type", isChecked ? 1 : 0)
                            .sendClick();
                }
                // The choice stays local until saveData sends it. The list is redrawn only when it
                // has items, so each row reflects the new mode.
                isSortCheck = isChecked;
                if (null != mFoodEditAdapter) {
                    mFoodEditAdapter.setManualSortMode(isSortCheck);
                    if (mFoodEditAdapter.getItemCount() > 0) {
                        mFoodEditAdapter.notifyDataSetChanged();
                    }
                }
                mTvRetailSort.setTextColor(isSortCheck ? getResources().getColor(R.color.retail_product_new_edit_left_text_color_yellow) : getResources().getColor(R.color.black_text));
                ToastUtils2.showToastRes(isChecked ? R.string.retail_sort_intelligent : R.string.retail_sort_manual);
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // When the home button is pressed with a changed order, the prompt is shown and false is
        // returned, so super.onOptionsItemSelected never runs.
        if (item.getItemId() == android.R.id.home && checkListChanged(mFoodList)) {
            //判断菜单列表是否调整过顺序，如果调整，就需要保存一下
            checkListSquChange();
            return false;
        }
        return super.onOptionsItemSelected(item);
    }

    private void saveData() {
        // Without an adapter or category there is nothing to save, and no progress dialog is
        // shown.
        if (null == mFoodEditAdapter || null == mCategorySelected) {
            return;
        }

        showProgress(R.string.loading);
        // Sends the category id, the adapter's manualCount, the sort-type code and the ids of the
        // adapter's products in their current order.
        WMNetwork.a(
                WMNetwork.a(SortService.class).saveSpuSeq(String.valueOf(mCategorySelected.id), mFoodEditAdapter.manualCount, isSortCheck ? INTELLIGENT_SORT : MANUAL_SORT, FoodUtil.createProductSpuIdStrs(mFoodEditAdapter.foods)),
                new FoodResponseCallback<StringResponse>(this) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onFoodSuccess(StringResponse response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "19d015eb441b554bfe77dd614d0c7156", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "19d015eb441b554bfe77dd614d0c7156");
                        } else {
                            super.onFoodSuccess(response);
                            hideProgress();
                            // Only code 0 shows the toast and closes the screen. Other codes are
                            // left to FoodResponseCallback.onFoodSuccess, which runs first, and
                            // the screen stays open.
                            if (response.code == 0) {
                                showToast(R.string.retail_save_sucess);
                                ActivityUtil.finishActivity(ExFoodListEditActivity.this);
                            }
                        }
                    }

                    @Override
                    public final void onConfirmed() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "581952a3618acaf01068b7eb2e8b0075", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "581952a3618acaf01068b7eb2e8b0075");
                            return;
                        }

                        // When FoodResponseCallback calls onConfirmed, the list is reloaded from
                        // page 1.
                        refreshData();
                    }

                    @Override
                    public final void handleError(@NonNull ResponseWrapper<StringResponse> wrapper) {
                        if (PatchProxy.isSupport(new Object[]{wrapper}, this, changeQuickRedirect, false, "f8ea85cccc5422905a93b7352218ef46", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{wrapper}, this, changeQuickRedirect, false, "f8ea85cccc5422905a93b7352218ef46");
                            return;
                        }

                        // The parent handles the error before the progress dialog is hidden. The
                        // screen stays open with the edited order intact.
                        super.handleError(wrapper);
                        hideProgress();
                    }
                },
                getNetWorkTag());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible, for example after returning from the
        // sale-time editor. The page-1 load clears mFoodList and rebuilds originSpuIds, so any
        // unsaved order is replaced by the server order.
        setPageNumAndRefresh();
        loadData(mPageNum, false);
    }

    private void refreshData() {
        setPageNumAndRefresh();
        // Passes isFromFooter as true, so no loading dialog opens. This is the reload used after
        // save, delete and sell actions.
        loadData(mPageNum, true);
    }

    private void setPageNumAndRefresh() {
        mPageNum = PAGE_NUM_START;
        // Re-enables paging, which requestSuccess turns off after a short page.
        mRefreshFoodEdit.setFooterRefreshale(true);
    }

    private void loadData(int page, boolean isFromFooter) {
        if (PatchProxy.isSupport(new Object[]{new Integer(page), new Byte(isFromFooter ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "26dd1b2cfa3711f9fd9c0e9e5a196707", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(page), new Byte(isFromFooter ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "26dd1b2cfa3711f9fd9c0e9e5a196707");
            return;
        }

        if (mCategorySelected == null) {
            return; // 没有选择类目，不请求数据
        }

        // Delegates with the current category. The overload takes the category as a parameter so
        // its request uses the id it was given.
        loadData(page, mCategorySelected, isFromFooter);
    }

    private void loadData(int page, TagValue category, boolean isFromFooter) {
        if (PatchProxy.isSupport(new Object[]{new Integer(page), category, new Byte(isFromFooter ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "afad23efaf9895bdecc3262cf633d8b3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(page), category, new Byte(isFromFooter ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "afad23efaf9895bdecc3262cf633d8b3");
            return;
        }

        // Footer loads skip the dialog because the pull-to-refresh footer shows its own indicator.
        if (!isFromFooter) {
            showProgress(R.string.retail_loading_request_data);
        }
        mTvEmpty.setEmptyTextImage(-1, "");
        displayCategoryName();
        WMNetwork.a(
                WMNetwork.a(SortService.class).getSpuAndTopCount(category.id, 0, sellStatus, page, PAGE_SIZE),
                new ResponseSubscriber<GetSpuAndTopCountResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onSuccess(@NonNull GetSpuAndTopCountResponse result) {
                        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "1e2207e7556a03dc41884deeb4196a24", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "1e2207e7556a03dc41884deeb4196a24");
                        } else {
                            requestSuccess(result);
                        }
                    }

                    @Override
                    public final void handleError(@NonNull ResponseWrapper<GetSpuAndTopCountResponse> wrapper) {
                        if (PatchProxy.isSupport(new Object[]{wrapper}, this, changeQuickRedirect, false, "21ac55db5251c71e2073e3c4eb7b0fe6", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{wrapper}, this, changeQuickRedirect, false, "21ac55db5251c71e2073e3c4eb7b0fe6");
                            return;
                        }

                        hideProgress();
                        // Rollback example: if a footer request for page 3 fails, mPageNum returns
                        // to 2 so the next pull asks for page 3 again. A failure on page 1 leaves
                        // it at 1.
                        if (mPageNum > PAGE_NUM_START) {
                            mPageNum--;
                        }
                        // Products already loaded stay in mFoodList. Only the refresh indicator is
                        // reset and the empty view gets its image and text.
                        onRefreshComplete();
                        mTvEmpty.setEmptyTextImage(Paladin.trace(R.drawable.retail_ic_empty_food_page), getString(R.string.retail_food_spu_list_empty));
                    }
                },
                getNetWorkTag());
    }

    private void requestSuccess(@NonNull GetSpuAndTopCountResponse result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "99dd8f836a5812da4fb003ba3b4388da", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "99dd8f836a5812da4fb003ba3b4388da");
            return;
        }

        // The progress dialog and refresh indicator are cleared even when data is null. In that
        // case the list and page number are left as they were.
        hideProgress();
        onRefreshComplete();
        if (result.data == null) {
            return;
        }
        List<WmProductSpuVo> spuVos = result.data.getSpuList();
        if (spuVos == null) {
            spuVos = new ArrayList<>();
        }
        if (mFoodList == null) { // 缓存类目所有的数据
            mFoodList = new ArrayList<>();
        }
        // The existing list is cleared here, before the append below, so page 1 replaces the list
        // instead of extending it.
        if (mPageNum == PAGE_NUM_START) {
            // 第一页时取后台返回的置顶数和排序方式
            mTopCount = String.valueOf(result.data.topCount);
            isSortCheck = result.data.sortType != MANUAL_SORT;
            mFoodEditAdapter.manualCount = StringUtils2.parseInt(mTopCount, 0);
            mSbSort.setChecked(isSortCheck);
            mFoodList.clear();
        }

        // Example: a full page of 20 keeps paging on, while a page of 13 turns the footer off. If
        // the last page holds exactly 20, one more request returns 0 items and turns paging off.
        if (spuVos.size() < PAGE_SIZE) {
            mRefreshFoodEdit.setFooterRefreshale(false);
        }
        // Worked out before appending. The old baseline is kept only when a later page arrives
        // while the loaded ids already differ from it, meaning a drag or swipe is pending.
        boolean keepBaseline = mPageNum != PAGE_NUM_START && !TextUtils.equals(FoodUtil.createProductSpuIdStrs(mFoodList), originSpuIds);
        mFoodList.addAll(spuVos);

        // Checks saved in mSelectList are applied to the new items and then cleared, so they are
        // applied only once. Without saved checks, the adapter is told setAllChecked(false) and
        // the check-all box is cleared.
        if (mSelectList.size() > 0) {
            setSelectIemList();
            mSelectList.clear();
            mFoodEditAdapter.setFoods(mFoodList);
        } else {
            mFoodEditAdapter.setFoods(mFoodList);
            mFoodEditAdapter.setAllChecked(false);
            cbFoodCheckAll.setChecked(false);
        }
        // Set after the list is handed over, so the empty image and text only appear when no
        // products came back.
        mTvEmpty.setEmptyTextImage(Paladin.trace(R.drawable.retail_ic_empty_food_page), getString(R.string.retail_food_spu_list_empty));
        // Taken after appending, so the baseline covers every page loaded so far and loading more
        // never counts as a reorder. A pending reorder keeps the old baseline so it still counts.
        if (!keepBaseline) {
            originSpuIds = FoodUtil.createProductSpuIdStrs(mFoodList);
        }
    }

    public void onRefreshComplete() {
        // Resets only the indicator that is running, and does nothing when neither is running.
        if (mRefreshFoodEdit.isHeaderRefreshing()) {
            mRefreshFoodEdit.resetHeader();
        }

        if (mRefreshFoodEdit.isFooterRefreshing()) {
            mRefreshFoodEdit.resetFooter();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Runs only when the window gains focus and this store's prompt flag is still true. The
        // flag is written false before the popup is shown, so later focus changes do not show it
        // again.
        if (hasFocus && mPopupWindow != null && isShowFirstPrompt()) {
            setNoShowFirstPrompt();

            // 首次显示弹窗
            View v = getLayoutInflater().inflate(Paladin.trace(R.layout.retail_popup_first_sort_prompt), null);
            v.findViewById(R.id.rl_first_sort_prompt).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // 点击则隐藏弹窗
                    if (mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }
                }
            });
            // A transparent background together with outside touch lets a touch outside the popup
            // close it. Focusable lets it take input while shown.
            mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setContentView(v);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setFocusable(true);

            // 显示在排序标题的正下方
            mPopupWindow.showAsDropDown(mTvRetailSort);

        }
    }

    public boolean isShowFirstPrompt() {
        // The flag is stored per store: the key is the store id plus SP_KEY_FIRST_SORT_PROMPT, or
        // WM_POI_ID_NULL plus the suffix when the id is empty. A missing key reads as true, so the
        // prompt shows until setNoShowFirstPrompt runs.
        String wmPoiId = RestaurantManager.getWmPoiId();
        wmPoiId = TextUtils.isEmpty(wmPoiId) ? WM_POI_ID_NULL : wmPoiId;
        final String spKey = wmPoiId + SP_KEY_FIRST_SORT_PROMPT;

        return SpManager.clearObservers().getBoolean(spKey, true);
    }

    public void setNoShowFirstPrompt() {
        // Writes false under the same key isShowFirstPrompt reads, so the prompt is not shown
        // again for this store.
        String wmPoiId = RestaurantManager.getWmPoiId();
        wmPoiId = TextUtils.isEmpty(wmPoiId) ? WM_POI_ID_NULL : wmPoiId;
        final String spKey = wmPoiId + SP_KEY_FIRST_SORT_PROMPT;

        SpManager.clearObservers().putBoolean(spKey, false);
    }

    /**
     * 刷新ActionBar标题
     */
    private void displayCategoryName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "34f0cffc313a35418d7e8fbc974aea2d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "34f0cffc313a35418d7e8fbc974aea2d");
            return;
        }

        // The prefix is the parent name plus " | ", or empty when there is no parent. For parent
        // "Fruit" and name "Apple", "Fruit | " and "Apple" each get their own color. With no
        // parent, indexOf("") returns 0 and the first span is zero-length.
        StringBuilder parentName = new StringBuilder("");
        if (!TextStyleUtils.isEmptyOrNull(mCategorySelected.parentName)) {
            parentName.append(mCategorySelected.parentName + " | ");
        }

        String showContent = String.format(getString(R.string.retail_category_name_chose), parentName.toString(), mCategorySelected.name);
        int begin = showContent.indexOf(parentName.toString());
        int end = showContent.indexOf(mCategorySelected.name);
        int[] arrange = {begin, end};
        SpannableStringBuilder style = new SpannableStringBuilder(showContent);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.retail_category_title_chose)), arrange[0], arrange[0] + parentName.toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.retail_white)), arrange[1], arrange[1] + mCategorySelected.name.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mActionBarTitle.setText(style);
    }

    @OnClick(2131495013)
    public void selectAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bc4735bce455f9d6473eba64c0e9aa4d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bc4735bce455f9d6473eba64c0e9aa4d");
            return;
        }
        // Sets the opposite of the adapter's current allSelected, then updates both the adapter
        // and the check-all box.
        boolean isSelected = !mFoodEditAdapter.allSelected;
        AnalyticsHelper.createBuilder("b_b0ewe5a8")
                .addParam("spu_level", mCategorySelected.level)
                .addParam("type", isSelected ? 1 : 0)
                .sendClick();
        mFoodEditAdapter.setAllChecked(isSelected);
        cbFoodCheckAll.setChecked(isSelected);
    }

    @OnClick(2131495055)
    public void deleteFood() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0ccfb9a8890d205870dfd256db30b75d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0ccfb9a8890d205870dfd256db30b75d");
            return;
        }

        AnalyticsHelper.createBuilder("b_rwoh2bzh")
                .addParam("spu_level", mCategorySelected.level)
                .sendClick();
        // Opens the more popup below the more button. Its delete and sale-time choices call back
        // into onDeleteFoodList and onSetSaleTime on this activity.
        FoodEditMorePopup morePopup = new FoodEditMorePopup(this);
        morePopup.show(mTvMore);
        morePopup.deleteListener = this;
        morePopup.saleTimeListener = this;
    }

    /**
     * The parameter shadows the field of the same name: here it holds only the checked products to
     * delete.
     */
    private void showDeleteDialog(final ArrayList<WmProductSpuVo> mFoodList) {
        if (PatchProxy.isSupport(new Object[]{mFoodList}, this, changeQuickRedirect, false, "4dff3af598ca1968c67db54e1c61208f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mFoodList}, this, changeQuickRedirect, false, "4dff3af598ca1968c67db54e1c61208f");
            return;
        }

        WmAlertDialog mDialog = new WmAlertDialog.Builder(this).create();
        // The dialog cannot be dismissed by touching outside it or by back. The negative button,
        // labelled as delete, performs the deletion, and the positive button has no listener.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.setTitle(getString(R.string.retail_food_check_delete_title));
        mDialog.setMessage(String.format(getString(R.string.retail_food_delete_dialog_msg), mFoodList.size()));
        mDialog.setNegativeButton(getString(R.string.retail_alert_del), new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(DialogInterface dialog, int which) {
                onDialogConfirmDeleteSpu(mFoodList);
            }
        });
        mDialog.setPositiveButton(getString(R.string.retail_alert_no_del), null);
        mDialog.show();
    }

    /**
     * 点击弹窗确认删除按钮
     */
    private void onDialogConfirmDeleteSpu(ArrayList<WmProductSpuVo> spuVos) {
        if (PatchProxy.isSupport(new Object[]{spuVos}, this, changeQuickRedirect, false, "cb9fbb8628872b4fa1861b1f9e7186aa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{spuVos}, this, changeQuickRedirect, false, "cb9fbb8628872b4fa1861b1f9e7186aa");
            return;
        }

        showProgress(R.string.retail_del_spu);

        // Sends the checked products' ids in one request. Saved checks are cleared whatever the
        // code, and only code 0 shows the success toast and reloads from page 1.
        ProductUtil.batchDeleteSpu(getNetWorkTag(), this, FoodUtil.createProductSpuIdStrs(spuVos), new FoodResponseCallback<StringResponse>(ExFoodListEditActivity.this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onFoodSuccess(StringResponse response) {
                super.onFoodSuccess(response);
                hideProgress();
                mSelectList.clear();
                if (response.code == 0) {
                    showToast(R.string.retail_del_spu_success);
                    refreshData();
                }
            }

            @Override
            public final void onConfirmed() {
                refreshData();
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper<StringResponse> wrapper) {
                super.handleError(wrapper);
                hideProgress();
            }
        });
    }


    @OnClick(R.id.tv_on_sale)
    public void setOnSale() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c6079527d3b21b6392b49371a2aa54f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c6079527d3b21b6392b49371a2aa54f");
            return;
        }
        AnalyticsHelper.createBuilder("b_m5gtsnbf")
                .addParam("spu_level", mCategorySelected.level)
                .sendClick();
        // Status 0 puts the checked products on sale. setNoSale below sends 1 through the same
        // path.
        setSellStatus(0);
    }

    @OnClick(R.id.tv_no_sale)
    public void setNoSale() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7af4e80a14aa991bc04b965940055a55", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7af4e80a14aa991bc04b965940055a55");
            return;
        }
        AnalyticsHelper.createBuilder("b_lzuyh68f")
                .addParam("spu_level", mCategorySelected.level)
                .sendClick();
        setSellStatus(1);
    }


    private void setSellStatus(final int status) {
        // Collects the checked products from the adapter's list. With none checked, a toast is
        // shown and no request is made.
        ArrayList<WmProductSpuVo> filterList = ProductUtil.filterChecked(mFoodEditAdapter.foods);
        if (checkSelectListItem(filterList)) {
            return;
        }

        // Only status 0 and status 1 have a progress message, and the two buttons pass only those
        // values.
        if (status == 0) {
            showProgress(R.string.retail_sort_spu_online);
        } else if (status == 1) {
            showProgress(R.string.retail_sort_spu_offline);
        }

        ProductUtil.setSpuSell(getNetWorkTag(), ProductUtil.getSpuIdsJson(filterList), status, new FoodResponseCallback<SetSpuSellResponse>(this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onFoodSuccess(SetSpuSellResponse response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "8a3ee9110eaf370bc39e21e58f645a96", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "8a3ee9110eaf370bc39e21e58f645a96");
                } else {
                    hideProgress();
                    mSelectList.clear();
                    // Non-zero codes go to the parent's common handling. For code 0, the success
                    // text is shown through showProgress and stays until the reload's
                    // requestSuccess or handleError calls hideProgress.
                    if (response.code != 0) {
                        //公共匹配code
                        super.onFoodSuccess(response);
                    } else {
                        //匹配code == 0 情况走的逻辑
                        if (status == 0) {
                            showProgress(R.string.retail_toast_online_success);
                        } else if (status == 1) {
                            showProgress(R.string.retail_food_offline_success);
                        }
                        refreshData();
                    }
                }
            }

            @Override
            public final void onConfirmed() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9e95a48bc1a1c8d4bc7080cd89b50968", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9e95a48bc1a1c8d4bc7080cd89b50968");
                    return;
                }

                refreshData();
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper<SetSpuSellResponse> wrapper) {
                if (PatchProxy.isSupport(new Object[]{wrapper}, this, changeQuickRedirect, false, "1cea1426215174c299c213015927793b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{wrapper}, this, changeQuickRedirect, false, "1cea1426215174c299c213015927793b");
                    return;
                }
                super.handleError(wrapper);
                hideProgress();
                // Error mapping after the parent handles the error: code 4 with data opens the
                // sell-error dialog with its url, code 2 opens the qualification dialog, and any
                // other response with a message shows it as a toast.
                if (wrapper.response != null
                        && wrapper.response.code == 4) {
                    if (wrapper.response.data != null) {
                        RetailDialogUtil.showSellErrorDialog(ExFoodListEditActivity.this, wrapper.response.msg, wrapper.response.data.url);
                    }
                } else if (wrapper.response != null
                        && wrapper.response.code == 2) {
                    QualificationDialogs.showQualificationDialog(mActivity, wrapper.response.msg);
                } else if (wrapper.response != null
                        && !TextUtils.isEmpty(wrapper.response.msg)) {
                    ToastUtils2.showToast(wrapper.response.msg);
                }
            }

        });
    }

    @Override
    public void setSelectAll(boolean allFoodChecked) {
        if (PatchProxy.isSupport(new Object[]{new Byte(allFoodChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "1549dc13314935930e8ee7701ed0c180", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(allFoodChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "1549dc13314935930e8ee7701ed0c180");
            return;
        }

        // Called by the adapter so the check-all box follows whether every item is checked.
        cbFoodCheckAll.setChecked(allFoodChecked);
    }

    @Override
    public void onItemViewClear() {
        // The adapter is notified only when the list is idle and not computing layout, since
        // RecyclerView throws IllegalStateException if notified during layout. Otherwise this
        // clear triggers no redraw.
        if (mListRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !mListRecyclerView.isComputingLayout()) {
            mFoodEditAdapter.notifyItemRangeChanged(0, mFoodEditAdapter.getItemCount());
        }
    }

    @Override
    public void onBackPressed() {
        // A changed order opens the save-or-exit prompt in place of leaving.
        if (checkListChanged(mFoodList)) {
            checkListSquChange();
        } else {
            super.onBackPressed();
        }
    }


    /**
     * 检测保存的列表和现有的列表是否一致
     */
    private boolean checkListChanged(List<WmProductSpuVo> foodList) {
        if (PatchProxy.isSupport(new Object[]{foodList}, this, changeQuickRedirect, false, "aee77df9364246a9e03ca3378061d3bf", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{foodList}, this, changeQuickRedirect, false, "aee77df9364246a9e03ca3378061d3bf");
        }

        // A null or empty list counts as changed, so leaving with nothing loaded still shows the
        // prompt. Otherwise the current id string is compared with originSpuIds; after swapping
        // the first two products the strings differ and true is returned.
        if (null == foodList || foodList.isEmpty()) {
            return true;
        }
        String spuIds = FoodUtil.createProductSpuIdStrs(foodList);
        if (!TextUtils.equals(spuIds, originSpuIds)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 提示菜品顺序已发生变化
     */
    private void checkListSquChange() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4bf4e50100ea9ec94b0ced7b55967a20", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4bf4e50100ea9ec94b0ced7b55967a20");
            return;
        }

        // The prompt cannot be dismissed by touch or back. Save calls saveData, which closes the
        // screen only when the server returns code 0. Exit closes the screen without saving.
        WmAlertDialog mDialog = new WmAlertDialog.Builder(this).create();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.setTitle(getString(R.string.retail_food_exit_dialog_title));
        mDialog.setMessage(getString(R.string.retail_food_exit_dialog_msg));
        mDialog.setNegativeButton(getString(R.string.retail_alert_save), new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(DialogInterface dialog, int which) {
                saveData();
            }
        });
        mDialog.setPositiveButton(getString(R.string.retail_alert_exit), new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(DialogInterface dialog, int which) {
                ActivityUtil.finishActivity(ExFoodListEditActivity.this);
            }
        });
        mDialog.show();
    }

    private boolean checkSelectListItem(ArrayList<WmProductSpuVo> wmProductSpuVos) {
        if (PatchProxy.isSupport(new Object[]{wmProductSpuVos}, this, changeQuickRedirect, false, "3aa27574b63c4226ce2980d267b8393a", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{wmProductSpuVos}, this, changeQuickRedirect, false, "3aa27574b63c4226ce2980d267b8393a");
        }

        // Returns true, after a toast, when nothing is checked, which tells the caller to stop. It
        // returns false when there is at least one checked item.
        if (null == wmProductSpuVos || wmProductSpuVos.isEmpty()) {
            showToast(getString(R.string.retail_food_list_not_select_message));
            return true;
        }
        return false;
    }

    private boolean isInList(int index, List list) {
        // Bounds check for drag positions: 0 up to size minus one.
        return index >= 0 && index < list.size();
    }

    @Override
    public void onResume() {
        // Page analytics carry the category level, so nothing is sent without a category.
        if (mCategorySelected != null) {
            mOceanMap.clear();
            mOceanMap.put("spu_level", mCategorySelected.level);
            AnalyticsHelper.updatePageInfo(this, "c_g3jna9g4", mOceanMap);
        }
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Uses the same keys that init reads back.
        Bundle bundleSave = new Bundle();
        bundleSave.putParcelable("extra_food_category", mCategorySelected);
        bundleSave.putParcelableArrayList("extra_food_category_list", mCategoryList);
        bundleSave.putInt("status_product", sellStatus);
        bundleSave.putInt("EXTRA_GET_RTAIL_TOTAL_COUNT", mTotalCount);
        outState.putBundle(SAVE_DATA, bundleSave);
        // Check states go into mSelectList in memory, not into outState, to be applied by the next
        // load.
        saveSelectItemList();
        super.onSaveInstanceState(outState);
    }

    private void saveSelectItemList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b1fdd8082ebd3a5506c461cfb25a55de", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b1fdd8082ebd3a5506c461cfb25a55de");
            return;
        }
        if (null == mFoodList || mFoodList.isEmpty()) {
            return;
        }
        // Records each item's check by position. For example, with 45 items loaded, positions 0 to
        // 44 are stored.
        for (int i = 0; i < mFoodList.size(); i++) {
            mSelectList.put(i, mFoodList.get(i).isChecked);
        }
    }

    private void setSelectIemList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "429ce7ff3ea2dbaf79b08752939fa727", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "429ce7ff3ea2dbaf79b08752939fa727");
            return;
        }
        if (null == mFoodList || mFoodList.isEmpty()) {
            return;
        }
        // Restores checks by index onto the items of the page just loaded.
        for (int i = (mPageNum - PAGE_NUM_START) * PAGE_SIZE; i < mFoodList.size(); i++) {
            // For mPageNum 3 the loop starts at (3 - 1) * 20 = 40, so items from 40 onward take
            // the value stored for their position. SparseBooleanArray.get returns false for a
            // position never stored.
            if (i <= mSelectList.size()) {
                mFoodList.get(i).isChecked = mSelectList.get(i);
            }
        }
    }

    @Override
    public void onDeleteFoodList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "71a57f8dfda1c3e823af075f0ab69fec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "71a57f8dfda1c3e823af075f0ab69fec");
            return;
        }
        // Reached from the more popup. After logging it follows the same path as the bottom delete
        // button: check the selection, then confirm.
        AnalyticsHelper.createBuilder("b_76zamvqh")
                .addParam("spu_level", mCategorySelected.level)
                .sendClick();
        ArrayList<WmProductSpuVo> foodList = FoodUtil.getCheckedProducts(mFoodEditAdapter.foods);
        if (checkSelectListItem(foodList)) {
            return;
        }

        showDeleteDialog(foodList);
    }

    @Override
    public void onSetSaleTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c59744b58284c2dad520baaf55d8c38", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c59744b58284c2dad520baaf55d8c38");
            return;
        }
        AnalyticsHelper.createBuilder("b_gp5fasr7")
                .addParam("spu_level", mCategorySelected.level)
                .sendClick();
        ArrayList<WmProductSpuVo> foodList = FoodUtil.getCheckedProducts(mFoodEditAdapter.foods);
        if (checkSelectListItem(foodList)) {
            return;
        }
        // Opens the batch sale-time editor with the checked products. When this screen becomes
        // visible again, onStart reloads page 1.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/modules/food/editsaletime")
                .withSerializable("spulist", foodList)
                .withBoolean("batch", true)
                .navigate(this);
    }

    /**
     * 页面退出时进行pw控件的消失
     */
    @Override
    public void onDestroy() {
        // A popup still showing when the activity is destroyed would leak its window.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        super.onDestroy();
    }


    @Override
    public String getCid() {
        // The same page id that onResume reports to AnalyticsHelper.updatePageInfo.
        return "c_g3jna9g4";
    }

    @Override
    public int getPageHelperType() {
        return 7;
    }
}
