/*
 * Shows the dishes of one category as a paged, drag-sortable list with check boxes, saves the new
 * order to the server, and runs batch actions on the checked dishes: put on or take off sale,
 * delete, set sale time and update weight. The category and a sell status come from the intent or
 * saved state in init, and the sell status picks which bottom buttons appear. Each page load goes
 * through loadData into mFoodList and the adapter. After a page load, originSpuIds holds the id
 * string that checkListChanged compares against, and that comparison decides whether save, back
 * and home prompt. Checks are snapshotted by position in mSelectList before the activity leaves
 * the screen, and the next load copies them back.
 */
package com.sankuai.wme.wmproduct.exfood;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.baseui.widget.recycleview.itemdecoration.ListDividerDecoration;
import com.sankuai.wme.baseui.widget.recyclerview.itemtouch.ItemDragCallback;
import com.sankuai.wme.baseui.widget.recyclerview.itemtouch.ItemTouchCallback;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.sp.SpHelper;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.wmproduct.food.EditFoodSaleTimeActivity;
import com.sankuai.wme.wmproduct.food.adapter.FoodEditAdapter;
import com.sankuai.wme.wmproduct.net.api.FoodRecycleApi;
import com.sankuai.wme.wmproduct.net.request.listener.RequestListener;
import com.sankuai.wme.wmproduct.popup.FoodOperationPopup;
import com.sankuai.wme.wmproduct.popup.GuidePopupWindow;
import com.sankuai.wme.wmproduct.util.FoodUtil;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Screen activity that is both the adapter's edit listener and the listener for the operation
 * popup's delete, sale-time and weight entries, so the popup and adapter call straight back into
 * the methods below.
 */
public class ExFoodListEditActivity extends BaseTitleBackActivity implements FoodEditAdapter.ItemEditListener,
        FoodOperationPopup.DeleteFoodListener,
        FoodOperationPopup.SaleTimeListener ,
        FoodOperationPopup.WeightListener {

    /**
     * Log tag for the save path's messages.
     */
    public static final String TAG = ExFoodListEditActivity.class.getSimpleName();

    static {
        PaladinResolver.register("d6cc1039d90850461432724e872859de");
    }

    /**
     * Root layout that the one-time guide popup is anchored to.
     */
    @BindView(R.id.vew_paretn)
    public LinearLayout viewParent;
    @BindView(R.id.cb_food_check_all)
    public CheckBox cbFoodCheckAll;
    /**
     * Red dot on the "more" entry, shown until the popup has been opened or the tip flag has been
     * stored once.
     */
    @BindView(R.id.img_dot)
    public ImageView mImgDot;
    @BindView(R.id.tv_operation_bottom_noonsale)
    public TextView tvOperationBottomSelectAll;
    @BindView(R.id.ll_operation_bottom_selectall)
    public LinearLayout llFoodSelectAll;
    @BindView(R.id.rv_list)
    public EmptyRecyclerView mList;
    @BindView(R.id.ptr_layout)
    public PullToRefreshView mRefreshFoodEdit;
    @BindView(R.id.iv_empty)
    public EmptyView mTvEmpty;
    /**
     * Clicking this layout runs deleteFood, which opens the operation popup rather than deleting
     * directly.
     */
    @BindView(R.id.ll_delete)
    public RelativeLayout llOperationBottomMore;
    @BindView(R.id.ll_bottom_nosale)
    public LinearLayout llOperationBottomNosale;
    @BindView(R.id.ll_bottom_onsale)
    public LinearLayout llOperationBottomOnsale;
    @BindView(R.id.tv_delete)
    public TextView mTvDelete;
    @BindView(R.id.tv_onsale)
    public TextView mTvOnSale;
    @BindView(R.id.tv_nosale)
    public TextView mTvNoSale;
    @BindView(R.id.tv_more)
    public TextView mTvMore;
    /**
     * Items requested per page; a response shorter than this turns off footer loading.
     */
    public static final int PAGE_SIZE = 20;
    /**
     * 分页页码起始页
     */
    public static final int PAGE_NUM_START = 1;
    /**
     * Key of the nested bundle that onSaveInstanceState writes and init reads back.
     */
    private static final String SAVE_DATA = "save_data";
    /**
     * Current page number, starting at PAGE_NUM_START; the footer listener increments it before
     * requesting, and a failed load steps it back.
     */
    private int mPageNum = 1;
    /**
     * Category whose dishes are listed; while it is null, loadData and saveData do nothing and the
     * title stays empty.
     */
    private WmProductTagVo mCategorySelected;
    /**
     * Working list shared by the drag callback, paging and change detection; it is created lazily
     * on the first successful response, so it is null before then.
     */
    public List<WmProductSpuVo> mFoodList;
    private FoodEditAdapter mFoodEditAdapter;
    public ItemDragCallback itemTouchHelper;
    /**
     * Sell status passed to the adapter and the list request; -1 unless the intent or saved state
     * supplies one, and a value of 1 switches the bottom bar to the delete button.
     */
    private int sellStatus = -1;
    /**
     * Position-to-checked snapshot taken in saveSelectItemList and consumed by the next successful
     * load; cleared after use and after each successful batch action so stale checks are not
     * reapplied.
     */
    private SparseBooleanArray mSelectList = new SparseBooleanArray();
    /**
     * Most methods below open with the same guard: when this is set and PatchProxy.isSupport
     * accepts the call, PatchProxy.accessDispatch handles it and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Copy of the stored "edit_food_list_guidence" flag, so the guide popup is shown at most once
     * per install.
     */
    private boolean mGuidenceShown;
    private GuidePopupWindow guidenceWindow;

    /**
     * Empty until the first successful load. Afterwards it holds the id string of the list as last
     * loaded from the server, except that a later page leaves it unchanged while a reorder is
     * pending.
     */
    private String originSpuIds = "";

    public TextView mActionBarTitle;

    /**
     * Stored "key_more_weight_tip" flag read in initData; false means the dot is shown this time
     * and the flag is written as true at once.
     */
    private boolean mMoreTipShow = false;

    /**
     * Drag callback handed to ItemDragCallback; it edits mFoodList in place and notifies the
     * adapter, so the order the user builds is the order saveData sends.
     */
    private ItemTouchCallback.OnItemTouchCallbackListener onItemTouchCallbackListener = new ItemTouchCallback.OnItemTouchCallbackListener() {
        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        }

        @Override
        public void onSwiped(int position) {
            // Removing by position changes mFoodList, so a later save or change check sees one id
            // fewer than the baseline.
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "0b0f3cc314e6e789e9821365f609c966", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "0b0f3cc314e6e789e9821365f609c966");
                return;
            }
            if (mFoodList != null) {
                mFoodList.remove(position);
                mFoodEditAdapter.notifyItemRemoved(position);
            }
        }

        @Override
        public boolean onMove(int fromPosition, int toPosition) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(fromPosition), new Integer(toPosition)}, this, changeQuickRedirect, false, "1b9c88d64c45970c41e9ef7846e402a2", 4611686018427387904L)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{new Integer(fromPosition), new Integer(toPosition)}, this, changeQuickRedirect, false, "1b9c88d64c45970c41e9ef7846e402a2");
            }
            // Both positions must be inside the list before swapping; any other move is refused by
            // returning false, so Collections.swap never gets an out-of-range index.
            if (mFoodList != null && isInList(fromPosition, mFoodList) && isInList(toPosition, mFoodList)) {
                // Swapping in mFoodList, not only in the adapter, is what makes the new order
                // visible to checkListChanged and to the id string sent on save.
                Collections.swap(mFoodList, fromPosition, toPosition);
                mFoodEditAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            } else {
                return false;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "e2e901f6fdf85ea34f56e0a8328b5a03", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "e2e901f6fdf85ea34f56e0a8328b5a03");
            return;
        }
        // Order matters here: init must fill mCategorySelected and sellStatus before
        // initActionBarView titles the screen and initData builds the adapter and picks the bottom
        // buttons.
        super.onCreate(savedInstanceState);
        setContentView(PaladinResolver.resolve(R.layout.activity_food_list));
        ButterKnife.bind(this);
        init(savedInstanceState);
        initActionBarView();
        initData();
    }

    /**
     * Wires the list, its adapter, drag handling and pull-to-refresh, then chooses the bottom bar
     * by sellStatus; no request is made here, the first load comes from onStart.
     */
    private void initData() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2e26cf541b1e60332ea5885cfefb7834", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2e26cf541b1e60332ea5885cfefb7834");
            return;
        }
        // The adapter starts with no data; loadData hands it mFoodList once the first page
        // arrives.
        mFoodEditAdapter = new FoodEditAdapter(this, null, sellStatus);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mList.setLayoutManager(manager);
        ListDividerDecoration listDividerDecoration = new ListDividerDecoration(this, 1, 2, getResources().getColor(R.color.food_line));
        mList.addItemDecoration(listDividerDecoration);
        mList.setAdapter(mFoodEditAdapter);
        mList.setEmptyCallback(mTvEmpty);
        mTvEmpty.setEmptyTextImage(-1, "");
        mFoodEditAdapter.setListener(this);
        //处理拖动
        itemTouchHelper = new ItemDragCallback(onItemTouchCallbackListener);
        // The same ItemDragCallback is given to the adapter below, so item views can start a drag
        // through it.
        itemTouchHelper.attachToRecyclerView(mList);
        // 给adapter设置ItemTouchHelper
        mFoodEditAdapter.setItemTouchHelper(itemTouchHelper);
        // Both pull directions are enabled here; setPageNumAndRefresh re-enables the footer on
        // each reload and a short page disables it.
        mRefreshFoodEdit.setHeaderRefreshable(true);
        mRefreshFoodEdit.setFooterRefreshale(true);
        mRefreshFoodEdit.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "9481f99447738f3cfaaf72d28eb56971", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "9481f99447738f3cfaaf72d28eb56971");
                    return;
                }
                // Pulling down reloads from page one, which clears the list and can replace the
                // baseline used by checkListChanged.
                refreshData();
            }
        });
        mRefreshFoodEdit.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {

            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "265565455378ca18efb790e4fb324419", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "265565455378ca18efb790e4fb324419");
                    return;
                }
                // The page is advanced before the request; if it fails, the error callback steps
                // it back so the next pull asks for the same page again.
                mPageNum++;
                loadData(mPageNum, true);
            }
        });
        // With sellStatus 1 the bar offers only on-sale and delete; any other value offers
        // off-sale and the "more" popup instead.
        if (sellStatus == 1) {
            mTvNoSale.setVisibility(View.GONE);
            mTvMore.setVisibility(View.GONE);
            mTvDelete.setVisibility(View.VISIBLE);
            mTvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "58c27c9ee1b14796e4cda1dca5e8e16c", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "58c27c9ee1b14796e4cda1dca5e8e16c");
                        return;
                    }
                    // 批量删除
                    ArrayList<WmProductSpuVo> spuVoArrayList = FoodUtil.getCheckedProducts(mFoodEditAdapter.foodList);
                    // checkSelectListItem returns true when nothing is checked, after showing its
                    // toast, so true here means stop.
                    if (checkSelectListItem(spuVoArrayList)) {
                        return;
                    }
                    showDeleteDialog(spuVoArrayList);
                }
            });
        } else {
            mTvNoSale.setVisibility(View.VISIBLE);
            mTvMore.setVisibility(View.VISIBLE);
            // Reading the flag and writing true at once means the dot appears on the first visit
            // only, even if the popup is never opened.
            mMoreTipShow = SpHelper.getInstance().getBoolean("key_more_weight_tip", false);
            if (!mMoreTipShow) {
                mImgDot.setVisibility(View.VISIBLE);
                SpHelper.getInstance().putBoolean("key_more_weight_tip", true);
            }
            mTvDelete.setVisibility(View.GONE);

        }
        // Only read here; showGuidence decides on focus change whether to show the guide.
        mGuidenceShown = SpHelper.getInstance().getBoolean("edit_food_list_guidence", false);
    }

    /**
     * Inflates a custom title bar holding the category name and a save button; displayCategoryName
     * later replaces the plain name with a styled one on each load.
     */
    private void initActionBarView() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "844cfce40da1222e63cd99ff7ffaac13", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "844cfce40da1222e63cd99ff7ffaac13");
            return;
        }
        View view = LayoutInflater.from(this).inflate(PaladinResolver.resolve(R.layout.actionbar_food_no_retail_view), null);
        mActionBarTitle = (TextView) view.findViewById(R.id.txt_actionbar_title);
        TextView textSave = (TextView) view.findViewById(R.id.btn_save);
        String categoryTitle = "";
        if (mCategorySelected != null) {
            categoryTitle = this.mCategorySelected.name;
        }
        mActionBarTitle.setText(categoryTitle);
        textSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "36db500a7d580b90602b97b30d30cf61", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "36db500a7d580b90602b97b30d30cf61");
                    return;
                }
                // Save is refused with a toast when the current id string equals the baseline; a
                // null or empty list counts as changed and reaches saveData.
                if (!checkListChanged(mFoodList)) {
                    showToast("数据没有变动,无需保存");
                    return;
                }
                saveData();
            }
        });
        setCustomTitleView(view);
    }

    /**
     * Restores the category and sell status from one of three sources: a JSON category list plus a
     * string index, a parcelable category with an int status, or the saved-state bundle.
     */
    private void init(Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "070fc413bcc23a3ea69afe7793a286cc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "070fc413bcc23a3ea69afe7793a286cc");
            return;
        }
        if (savedInstanceState == null) {
            if (getIntent() != null) {
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    // The JSON route is used only when both "list" and "index" strings are
                    // present; Integer.parseInt throws NumberFormatException on a non-numeric
                    // index.
                    if (bundle.getString("list") != null && bundle.getString("index") != null) {
                        int index = Integer.parseInt(bundle.getString("index"));
                        List<WmProductTagVo> mCategoryList;
                        mCategoryList = null;
                        try {
                            Type resultType = new TypeToken<List<WmProductTagVo>>() {
                            }.getType();
                            // A parse failure is only logged, leaving mCategoryList null so no
                            // category is selected and later loads do nothing.
                            mCategoryList = (List<WmProductTagVo>) JsonUtils2.fromJson(bundle.getString("list"), resultType);
                        } catch (Exception e) {
                            LogUtils.e(e);
                        }
                        // A negative index leaves mCategorySelected null; for example "list" with
                        // three categories and index "1" selects the second one.
                        if (mCategoryList != null && index >= 0) {
                            mCategorySelected = mCategoryList.get(index);
                        }
                        // Without "product_tag" the status stays at its default of -1.
                        if (bundle.getString("product_tag") != null) {
                            sellStatus = Integer.parseInt(bundle.getString("product_tag"));
                        }
                    } else {
                        mCategorySelected = bundle.getParcelable("extra_food_category");
                        // Bundle.getInt returns 0 when the key is absent, so this route falls back
                        // to status 0, not -1.
                        sellStatus = bundle.getInt("status_product");
                    }
                }
            }
        } else {
            // After recreation the values come from the bundle onSaveInstanceState wrote under
            // SAVE_DATA, not from the intent.
            Bundle bundle = savedInstanceState.getBundle(SAVE_DATA);
            if (bundle != null) {
                mCategorySelected = bundle.getParcelable("extra_food_category");
                sellStatus = bundle.getInt("status_product");
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "79cf1530b6fb7ab8f3f5249f9226040b", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "79cf1530b6fb7ab8f3f5249f9226040b");
        }
        // The home button with unsaved changes opens the save-or-exit dialog and returns early, so
        // super is not reached for that press.
        if (item.getItemId() == android.R.id.home) {
            if (checkListChanged(mFoodList)) {
                checkListSquChange();
                return false;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends the whole current order of the adapter's items for the category; nothing is sent when
     * no category is selected.
     */
    private void saveData() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee2c809f613f1645f279eab1bee6bd90", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee2c809f613f1645f279eab1bee6bd90");
            return;
        }
        if (mCategorySelected == null) {
            return;
        }
        showProgress("正在保存数据...");
        // The id string is built from the adapter's list, which loadData sets from mFoodList, so
        // drag reorders are included.
        FoodRecycleApi.saveSpuList(getNetWorkTag(), this, mCategorySelected.id, FoodUtil.creatProductSpuIdStrs(mFoodEditAdapter.foodList), new RequestListener<BaseResponse>(this) {

            @Override
            public void onConflict() {
                // 保存失败,数据不一致,重新拉取数据
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d6c636cbfa8045c5b83e99527b6b3bac", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d6c636cbfa8045c5b83e99527b6b3bac");
                    return;
                }
                LogUtils.i(TAG, "save the food list failed, another place changed the spu list, so here load list consistent");
                // The reload runs without its own progress dialog, and its success or error
                // callback hides the progress shown for the save.
                refreshData();
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "56de929552d40f3020e442b78ea08811", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "56de929552d40f3020e442b78ea08811");
                    return;
                }
                super.onSuccess(response);
                hideProgress();
                // Only code 0 toasts and closes the screen; another code just hides progress and
                // leaves the screen open with the edits.
                if (response.code == 0) {
                    LogUtils.i(TAG, "save the food list success");
                    showToast("商品保存成功!");
                    finish();
                }
            }

            @Override
            public void onError(@NonNull ResponseError error) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "f8983c08c553fe2e8763fa4a814d8783", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "f8983c08c553fe2e8763fa4a814d8783");
                    return;
                }
                super.onError(error);
                hideProgress();
                LogUtils.i(TAG, "save the food list failed, error");
            }
        });
    }

    @Override
    public void onStart() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "52b0d6847f887cc4f3ba99dd820730b5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "52b0d6847f887cc4f3ba99dd820730b5");
            return;
        }
        // The list is reloaded from page one on every start, including a return from the sale-time
        // or weight screens, so server-side changes show up.
        super.onStart();
        setPageNumAndRefresh();
        loadData(mPageNum, false);
    }

    @Override
    public void onResume() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "80dd36afce68ac97bc6ce230bd1968bf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "80dd36afce68ac97bc6ce230bd1968bf");
            return;
        }
        // Reports the page view under the page id from getCID.
        OceanTracker.onPageResume(this, getCID());
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8a9780445c4495c8165b65515fc5dd1c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8a9780445c4495c8165b65515fc5dd1c");
            return;
        }
        super.onWindowFocusChanged(hasFocus);
        // The guide popup is shown once the window has focus, when viewParent is attached to a
        // window, which showAtLocation needs.
        showGuidence();
    }

    /**
     * Pull-to-refresh style reload of page one, with no progress dialog.
     */
    private void refreshData() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3a5b6e9b03b43b2974fcb3863d892bed", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3a5b6e9b03b43b2974fcb3863d892bed");
            return;
        }
        setPageNumAndRefresh();
        loadData(mPageNum, true);
    }

    private void setPageNumAndRefresh() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7ab36757fb80729d82556d7b7317ec83", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7ab36757fb80729d82556d7b7317ec83");
            return;
        }
        // Resets paging and turns footer loading back on, since an earlier short page may have
        // turned it off.
        mPageNum = PAGE_NUM_START;
        mRefreshFoodEdit.setFooterRefreshale(true);
    }

    private void loadData(int pageNo, boolean isPullToRefresh) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(pageNo), new Byte(isPullToRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a7cc611da04110421d1659c0a5a32ef4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(pageNo), new Byte(isPullToRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a7cc611da04110421d1659c0a5a32ef4");
            return;
        }
        // No category means no request at all, so the list stays as it was.
        if (mCategorySelected == null) {
            return;
        } else {
            loadData(pageNo, mCategorySelected, isPullToRefresh);
        }
    }

    /**
     * Requests one page for the category and sell status, then merges it into mFoodList, restores
     * any snapshotted checks and updates the change baseline.
     */
    private void loadData(int pageNo, WmProductTagVo tag, final boolean isPullToRefresh) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(pageNo), tag, new Byte(isPullToRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6d0829d8f90cf904e7ef25ec5b976224", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(pageNo), tag, new Byte(isPullToRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6d0829d8f90cf904e7ef25ec5b976224");
            return;
        }
        // Pull-driven loads show the pull header as their indicator, so the progress dialog is
        // only used for other loads such as onStart.
        if (!isPullToRefresh) {
            showProgress("正在加载数据...");
        }
        // The empty view's text is cleared while the request is in flight; the empty-category
        // image and message are set only when a response or error arrives.
        mTvEmpty.setEmptyTextImage(-1, "");
        displayCategoryName();
        FoodRecycleApi.getSpuList(getNetWorkTag(), ExFoodListEditActivity.this, tag.id, sellStatus, pageNo, PAGE_SIZE, new ResponseCallback<BaseResponse<ArrayList<WmProductSpuVo>>>() {

            @Override
            public void onSuccess(BaseResponse<ArrayList<WmProductSpuVo>> response) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "9fe4f2aabe1d71caf56e9344f4bf565b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "9fe4f2aabe1d71caf56e9344f4bf565b");
                    return;
                }
                hideProgress();
                onRefreshComplete();
                ArrayList<WmProductSpuVo> products = response.data;
                if (products == null) {
                    products = new ArrayList<>();
                }
                // mFoodList is created on the first response, so before any load completes the
                // drag callback and save path see null.
                if (mFoodList == null) {
                    mFoodList = new ArrayList<>();
                }
                // 第一页清空列表
                if (mPageNum == PAGE_NUM_START) {
                    mFoodList.clear();
                }
                // For example 20 items keep footer loading on, and a following page of 0 then
                // turns it off; 7 items turn it off at once.
                if (products.size() < PAGE_SIZE) {
                    mRefreshFoodEdit.setFooterRefreshale(false);
                }
                // Computed before the new page is appended: it compares the items already held
                // against the baseline. If the user dragged A,B into B,A and page two then brings
                // C, the baseline stays as A,B and the screen still reports a change; with no drag
                // it becomes A,B,C.
                boolean keepBaseline = mPageNum != PAGE_NUM_START && !FoodUtil.creatProductSpuIdStrs(mFoodList).equals(originSpuIds);
                mFoodList.addAll(products);
                // A pending snapshot means this load follows onSaveInstanceState, so checks are
                // copied back by position and the select-all state is left as the adapter has it;
                // otherwise all checks are cleared.
                if (mSelectList.size() > 0) {
                    setSelectIemList();
                    // The snapshot is used once; clearing it stops the next load from overwriting
                    // new checks.
                    mSelectList.clear();
                    mFoodEditAdapter.setFoodList(mFoodList);
                } else {
                    mFoodEditAdapter.setFoodList(mFoodList);
                    mFoodEditAdapter.setAllChecked(false);
                    cbFoodCheckAll.setChecked(false);
                }

                // Set after the data so an empty result shows the empty-category image and message
                // rather than the cleared state.
                mTvEmpty.setEmptyTextImage(PaladinResolver.resolve(R.drawable.food_empty_category), getString(R.string.food_spu_list_empty));
                //生成原始的SPUID，用来做修改判断
                // A later page keeps the old baseline while a reorder is pending.
                if (!keepBaseline) {
                    originSpuIds = FoodUtil.creatProductSpuIdStrs(mFoodList);
                }

            }


            @Override
            public void onError(@NonNull ResponseError<BaseResponse<ArrayList<WmProductSpuVo>>> error) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "9882162a9d2966c82784477d94346436", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "9882162a9d2966c82784477d94346436");
                    return;
                }
                super.onError(error);
                hideProgress();
                onRefreshComplete();
                // Undoes the footer's increment so a retry asks for the same page; page one is
                // never decremented below PAGE_NUM_START.
                if (mPageNum > PAGE_NUM_START) {
                    mPageNum--;
                }
                mTvEmpty.setEmptyTextImage(PaladinResolver.resolve(R.drawable.food_empty_category), getString(R.string.food_spu_list_empty));
            }
        });

    }

    /**
     * Stops whichever pull indicator is running; called from both load callbacks.
     */
    public void onRefreshComplete() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3edbd822f13e6c2046587e188ac277ce", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3edbd822f13e6c2046587e188ac277ce");
            return;
        }
        if (mRefreshFoodEdit.isHeaderRefreshing()) {
            mRefreshFoodEdit.onHeaderRefreshComplete();
        }
        if (mRefreshFoodEdit.isFooterRefreshing())
            mRefreshFoodEdit.onFooterRefreshComplete();
    }

    /**
     * Builds a coloured title from the parent category name and the category name; it returns
     * early when not logged in, and relies on loadData having checked mCategorySelected for null.
     */
    private void displayCategoryName() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5b4c86166aa72179d9a244b2958333fb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5b4c86166aa72179d9a244b2958333fb");
            return;
        }
        if (!AccountHelper.isLogin()) return;
        StringBuilder sb = new StringBuilder();
        String strTitleLeft = "";
        // With parentName "Drinks" the prefix becomes "Drinks | "; with an empty parentName it
        // stays "" and its span below covers zero characters.
        if (!StringUtils2.isEmpty(mCategorySelected.parentName)) {
            strTitleLeft = mCategorySelected.parentName + " | ";
            sb.append(strTitleLeft);
        }
        String stringText = String.format(getString(R.string.category_name_chose), strTitleLeft, mCategorySelected.name);
        // Span starts are the first matches found by indexOf in the formatted text; an empty
        // prefix matches at index 0.
        int[] spanColorIndex = new int[]{stringText.indexOf(strTitleLeft), stringText.indexOf(mCategorySelected.name)};
        SpannableStringBuilder style = new SpannableStringBuilder(stringText);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.category_title_chose)), spanColorIndex[0], spanColorIndex[0] + strTitleLeft.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), spanColorIndex[1], spanColorIndex[1] + mCategorySelected.name.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mActionBarTitle.setText(style);
    }


    /**
     * True only when gap is a valid index of list, from 0 up to size minus one.
     */
    private boolean isInList(int gap, List list) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(gap), list}, this, changeQuickRedirect, false, "090e8e4024eb0064f1e1c2835a87e6b3", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Integer(gap), list}, this, changeQuickRedirect, false, "090e8e4024eb0064f1e1c2835a87e6b3");
        }
        return gap >= 0 && gap < list.size();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{outState}, this, changeQuickRedirect, false, "e2b64def5bd009bcd2ef5cf3bc49e662", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{outState}, this, changeQuickRedirect, false, "e2b64def5bd009bcd2ef5cf3bc49e662");
            return;
        }
        // Only the category and sell status are saved in the bundle; the list itself is not, and
        // is reloaded on the next start.
        Bundle saveData = new Bundle();
        saveData.putParcelable("extra_food_category", mCategorySelected);
        saveData.putInt("status_product", sellStatus);
        outState.putBundle(SAVE_DATA, saveData);
        // Takes the in-memory check snapshot so the reload in onStart can put the checks back
        // after it replaces the items.
        saveSelectItemList();
        super.onSaveInstanceState(outState);
    }

    /**
     * Records each item's checked flag under its position; nothing is recorded for a null or empty
     * list.
     */
    private void saveSelectItemList() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1c3051083c0410ea5b22b7cec4a79d71", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1c3051083c0410ea5b22b7cec4a79d71");
            return;
        }
        if (mFoodList == null || mFoodList.size() < 1) return;
        for (int i = 0; i < mFoodList.size(); i++) {
            mSelectList.put(i, mFoodList.get(i).isChecked);
        }
    }

    /**
     * Copies snapshotted checks onto the items at the same positions, beginning with the page just
     * loaded.
     */
    private void setSelectIemList() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c68da77f498f4ce22152f87b7abe925b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c68da77f498f4ce22152f87b7abe925b");
            return;
        }
        if (mFoodList == null || mFoodList.size() < 1) return;
        // Only the page just loaded is restored, so checks made on earlier pages are kept.
        for (int i = (mPageNum - PAGE_NUM_START) * PAGE_SIZE; i < mFoodList.size(); i++) {
            // SparseBooleanArray.get returns false for a position with no entry, so items at
            // unrecorded positions end up unchecked.
            if (i <= mSelectList.size())
                mFoodList.get(i).isChecked = mSelectList.get(i);
        }
    }

    @Override
    public void onDestroy() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5f54f9cbb6cfd026f3f3264904c86aec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5f54f9cbb6cfd026f3f3264904c86aec");
            return;
        }
        super.onDestroy();
    }


    /**
     * Toggles all checks based on the adapter's current select-all state and keeps the select-all
     * box in step.
     */
    @OnClick(R.id.ll_operation_bottom_selectall)
    public void selectAll() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1382711825fc5c68f801661079ef9704", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1382711825fc5c68f801661079ef9704");
            return;
        }
        boolean mSelectAll = !mFoodEditAdapter.allChecked;
        mFoodEditAdapter.setAllChecked(mSelectAll);
        cbFoodCheckAll.setChecked(mSelectAll);
        reportMC("b_waimai_e_lgzatwmr_mc");
    }

    /**
     * Opens the operation popup anchored to the "more" text and routes its entries back to this
     * activity's listener methods.
     */
    @OnClick(R.id.ll_delete)
    public void deleteFood() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "36cc25908739bdeacadbd3c23d60cae3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "36cc25908739bdeacadbd3c23d60cae3");
            return;
        }
        FoodOperationPopup popup = new FoodOperationPopup(this);
        popup.show(mTvMore);
        popup.deleteListener = this;
        popup.saleTimeListener = this;
        popup.weightListener = this;
        // Opening the popup hides the dot; the stored flag was already written in initData.
        mImgDot.setVisibility(View.GONE);
        reportMC("b_waimai_e_3asv8n6f_mc");
    }

    /**
     * Confirms and then deletes the given dishes; the dialog cannot be dismissed by touching
     * outside or by back, only by its two buttons.
     */
    private void showDeleteDialog(final ArrayList<WmProductSpuVo> spuVoArrayList) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{spuVoArrayList}, this, changeQuickRedirect, false, "a4bbd3938f3338f195117aa3bba47465", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{spuVoArrayList}, this, changeQuickRedirect, false, "a4bbd3938f3338f195117aa3bba47465");
            return;
        }
        final CommonDialog dialog = new CommonDialog.AlertDialogBuilder(this).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setTitle(getString(R.string.food_check_delete_title));
        // The message is formatted with the number of checked dishes.
        dialog.setMessage(String.format(getString(R.string.food_delete_dialog_msg), spuVoArrayList.size()));
        dialog.setPositiveButton(getString(R.string.alert_del), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "3060d6a821a5ae83cbfe31d20fc3d986", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "3060d6a821a5ae83cbfe31d20fc3d986");
                    return;
                }
                showProgress("删除商品..");
                FoodRecycleApi.deleteSpus(getNetWorkTag(), ExFoodListEditActivity.this, FoodUtil.creatProductSpuIdStrs(spuVoArrayList), new RequestListener<BaseResponse>(ExFoodListEditActivity.this) {

                    @Override
                    public void onConflict() {
                        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0eb7d8fa8ad0e758ab88e5e5a210ca65", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0eb7d8fa8ad0e758ab88e5e5a210ca65");
                            return;
                        }
                        LogUtils.i("ExFoodListEditActivity delete selected food failed, data not consistent!!");
                        refreshData();
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "d3efe66318ab62e86e031fa1888d3072", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "d3efe66318ab62e86e031fa1888d3072");
                            return;
                        }
                        super.onSuccess(response);
                        hideProgress();
                        // The snapshot is cleared before the reload so the removed items' check
                        // positions are not applied to the refreshed list.
                        mSelectList.clear();
                        if (response.code == 0) {
                            showToast("删除商品成功.");
                            LogUtils.i("ExFoodListEditActivity delete selected food success!!");
                            // Reload only on code 0; another code only hides progress.
                            refreshData();
                        }
                    }

                    @Override
                    public void onError(@NonNull ResponseError error) {
                        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "59a178d4da1ebdec3fa62a642d4b697b", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "59a178d4da1ebdec3fa62a642d4b697b");
                            return;
                        }
                        super.onError(error);
                        LogUtils.i("ExFoodListEditActivity delete selected food failed!!");
                        hideProgress();
                    }
                });
            }
        });

        // The negative button has no listener, so it only closes the dialog.
        dialog.setNegativeButton(getString(R.string.alert_no_del), null);
        dialog.show();
    }

    /**
     * Sends the checked dishes with status 0; a conflict or a success with code 0 reloads page
     * one.
     */
    @OnClick(R.id.ll_bottom_onsale)
    public void setOnSale() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "771bdcf0199fb8ec8ca8aa1adb881a05", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "771bdcf0199fb8ec8ca8aa1adb881a05");
            return;
        }
        // Checked dishes are read from the adapter's list, so checks on every loaded page are
        // included.
        ArrayList<WmProductSpuVo> productVos = FoodUtil.getCheckedProducts(mFoodEditAdapter.foodList);
        if (checkSelectListItem(productVos)) {
            return;
        }
        showProgress("商品上架");
        FoodRecycleApi.updateSaleStatus(getNetWorkTag(), this, FoodUtil.creatProductSpuIdStrs(productVos), 0, new RequestListener<StringResponse>(this) {

            @Override
            public void onConflict() {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8880d508b8905086a707661eff8abea2", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8880d508b8905086a707661eff8abea2");
                    return;
                }
                LogUtils.i("ExFoodListEditActivity onSale food failed, data not consistent!!");
                refreshData();
            }

            @Override
            public void onSuccess(StringResponse response) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "69b52b64d5f0e2d676c7e8490939fa38", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "69b52b64d5f0e2d676c7e8490939fa38");
                    return;
                }
                super.onSuccess(response);
                hideProgress();
                mSelectList.clear();
                if (response.code == 0) {
                    LogUtils.i("ExFoodListEditActivity onSale food success!!");
                    showToast("商品上架成功");
                    refreshData();
                }
            }

            @Override
            public void onError(@NonNull ResponseError error) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "2662397879293d110f430f0290e31a58", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "2662397879293d110f430f0290e31a58");
                    return;
                }
                super.onError(error);
                LogUtils.i("ExFoodListEditActivity onSale food failed!!");
                hideProgress();
            }
        });
        // The tracking event is sent right after the request is started, before any response
        // arrives.
        reportMC("b_waimai_e_k4456urg_mc");
    }

    /**
     * Same flow as setOnSale, but sends status 1 for the checked dishes.
     */
    @OnClick(R.id.ll_bottom_nosale)
    public void setNoSale() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d46cf385b0da0f0e7ea75c5dbcfbae40", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d46cf385b0da0f0e7ea75c5dbcfbae40");
            return;
        }
        ArrayList<WmProductSpuVo> productVos = FoodUtil.getCheckedProducts(mFoodEditAdapter.foodList);
        if (checkSelectListItem(productVos)) {
            return;
        }
        showProgress("商品下架");
        FoodRecycleApi.updateSaleStatus(getNetWorkTag(), this, FoodUtil.creatProductSpuIdStrs(productVos), 1, new RequestListener<StringResponse>(this) {

            @Override
            public void onConflict() {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "03f0de2a62ec20ee3cc118d9e75c5fb9", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "03f0de2a62ec20ee3cc118d9e75c5fb9");
                    return;
                }
                LogUtils.i("ExFoodListEditActivity noSale food  offline failed, data not consistent!!");
                refreshData();
            }

            @Override
            public void onSuccess(StringResponse response) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "9bfff9d68241b7efe4812462a389f2d5", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "9bfff9d68241b7efe4812462a389f2d5");
                    return;
                }
                super.onSuccess(response);
                hideProgress();
                mSelectList.clear();
                if (response.code == 0) {
                    LogUtils.i("ExFoodListEditActivity noSale food  offline success!!");
                    showToast("商品下架成功");
                    refreshData();
                }
            }

            @Override
            public void onError(@NonNull ResponseError error) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "b8f12c399537e806030a1e1df8462483", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "b8f12c399537e806030a1e1df8462483");
                    return;
                }
                super.onError(error);
                LogUtils.i("ExFoodListEditActivity noSale food  offline failed!!");
                hideProgress();
            }
        });
        reportMC("b_waimai_e_y0m662hy_mc");
    }


    /**
     * Called by the adapter when its select-all state changes, so the box follows individual
     * checks.
     */
    @Override
    public void setSelectAll(boolean selectAll) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Byte(selectAll ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "37101e18b0d5ce0f832a501425d6dbd3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(selectAll ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "37101e18b0d5ce0f832a501425d6dbd3");
            return;
        }
        cbFoodCheckAll.setChecked(selectAll);
    }

    /**
     * Refreshes every row once dragging ends, but only when the list is idle and not computing
     * layout, since RecyclerView throws IllegalStateException on a notify during layout.
     */
    @Override
    public void onItemViewClear() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "48fc93b113bd21ecd7d44055e0139a69", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "48fc93b113bd21ecd7d44055e0139a69");
            return;
        }
        if (mList.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !mList.isComputingLayout()) {
            mFoodEditAdapter.notifyItemRangeChanged(0, mFoodEditAdapter.getItemCount());
        }
    }

    @Override
    public void onBackPressed() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6f165e9e5c3e454ff1ed3f79fc0f5be3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6f165e9e5c3e454ff1ed3f79fc0f5be3");
            return;
        }


        // Back shows the save-or-exit dialog when the order differs from the baseline, otherwise
        // it leaves normally.
        if (checkListChanged(mFoodList)) {
            checkListSquChange();
        } else {
            super.onBackPressed();
        }

    }

    //检查商品列表的是否发生变化
    private boolean checkListChanged(List<WmProductSpuVo> spuList) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{spuList}, this, changeQuickRedirect, false, "556262f13d3fca04d83b4ec853230caf", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{spuList}, this, changeQuickRedirect, false, "556262f13d3fca04d83b4ec853230caf");
        }
        // A null or empty list counts as changed, so back from an empty list opens the
        // save-or-exit dialog.
        if (spuList == null || spuList.size() == 0) {
            return true;
        }
        String curSpuIds = FoodUtil.creatProductSpuIdStrs(spuList);
        // Changed means the id string of the list in its current order differs from originSpuIds,
        // so a reorder, an added item or a removed item all count.
        return !curSpuIds.equals(originSpuIds);
    }

    /**
     * Asks whether to save or exit; saving goes through saveData, which closes the screen only on
     * success, and exiting finishes without saving.
     */
    private void checkListSquChange() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7d7935b180b4e6f3e0238cf38294398f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7d7935b180b4e6f3e0238cf38294398f");
            return;
        }
        final CommonDialog dialog = new CommonDialog.AlertDialogBuilder(this).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setTitle(getString(R.string.food_exit_dialog_title));
        dialog.setMessage(getString(R.string.food_exit_dialog_msg));

        // If saveData returns early because no category is selected, the dialog closes and the
        // screen stays open.
        dialog.setPositiveButton(getString(R.string.alert_save), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "76f7a66db2b24555b4b7697ef227d822", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "76f7a66db2b24555b4b7697ef227d822");
                    return;
                }
                saveData();
            }
        });

        dialog.setNegativeButton(getString(R.string.alert_exit), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "8cdb66b19021f66637b2ccfa46bb175b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "8cdb66b19021f66637b2ccfa46bb175b");
                    return;
                }
                finish();
            }
        });

        dialog.show();
    }

    /**
     * 检查选中的商品,如果为空,提示
     */
    private boolean checkSelectListItem(ArrayList<WmProductSpuVo> spuVoArrayList) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{spuVoArrayList}, this, changeQuickRedirect, false, "640d6b315f0c237e0a761b6259eae7f7", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{spuVoArrayList}, this, changeQuickRedirect, false, "640d6b315f0c237e0a761b6259eae7f7");
        }
        if (spuVoArrayList == null || spuVoArrayList.size() == 0) {
            showToast(getString(R.string.food_list_not_select_message));
            return true;
        }
        return false;
    }

    /**
     * Popup entry for delete: checks the selection, then shows the confirm dialog; the tracking
     * event is sent only when something was checked.
     */
    @Override
    public void onDeleteFoodList() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "def5ddbbd21eb7b6405624095bdaa859", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "def5ddbbd21eb7b6405624095bdaa859");
            return;
        }
        ArrayList<WmProductSpuVo> spuVoArrayList = FoodUtil.getCheckedProducts(mFoodEditAdapter.foodList);
        if (checkSelectListItem(spuVoArrayList)) {
            return;
        }
        showDeleteDialog(spuVoArrayList);
        reportMC("b_waimai_e_leqz7j7y_mc");
    }

    /**
     * Opens the sale-time editor in batch mode with the checked dishes; when nothing is checked it
     * returns early and no tracking event is sent.
     */
    @Override
    public void onSetSaleTime() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "601758a38396446838f2c736c34e4b56", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "601758a38396446838f2c736c34e4b56");
            return;
        }
        ArrayList<WmProductSpuVo> spuVoArrayList = FoodUtil.getCheckedProducts(mFoodEditAdapter.foodList);
        if (checkSelectListItem(spuVoArrayList)) {
            return;
        } else {
            Intent intent = new Intent(this, EditFoodSaleTimeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("spulist", spuVoArrayList);
            bundle.putBoolean("batch", true);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        reportMC("b_waimai_e_xwbww0xw_mc");
    }

    /**
     * Shows the guide once: the flag is stored and cached after the first showing, and the popup
     * object is reused if focus changes again.
     */
    private void showGuidence() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2871cf827a4ddcea29a8db042f8f3cee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2871cf827a4ddcea29a8db042f8f3cee");
            return;
        }
        if (mGuidenceShown) {
            return;
        }
        if (guidenceWindow == null) {
            guidenceWindow = new GuidePopupWindow(this);
        }
        guidenceWindow.showAtLocation(viewParent, Gravity.TOP | Gravity.LEFT, 0, 0);
        SpHelper.getInstance().putBoolean("edit_food_list_guidence", true);
        mGuidenceShown = true;
    }

    /**
     * Page id used for both the page view and every click event sent by reportMC.
     */
    private String getCID() {
        return "c_pfjvoi5e";
    }

    /**
     * Sends the checked dishes and the category name, or "" when none is selected, to the weight
     * screen; with nothing checked it only toasts.
     */
    @Override
    public void onUpdateWeight() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a16c2b3799595c242f88018820aa0bb1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a16c2b3799595c242f88018820aa0bb1");
            return;
        }
        ArrayList<WmProductSpuVo> weightSpuList = FoodUtil.getCheckedProducts(mFoodEditAdapter.foodList);

        if (CollectionUtils2.isEmpty(weightSpuList)) {
            ToastUtils2.show(R.string.food_weight_select_tip);
            return;
        }

        Router.getInstance().url("/foodlist/weight")
                .withList("food_list_weight", weightSpuList)
                .withString("weight_category_name", mCategorySelected == null ? "" : mCategorySelected.name)
                .start(this);
        reportMC("b_waimai_e_tolzatvz_mc");
    }

    /**
     * Sends one click event under this page's id unless the call was dispatched by PatchProxy
     * instead.
     */
    private void reportMC(String event) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "4a845f83ed429a54b7c1e6432e7eef3e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "4a845f83ed429a54b7c1e6432e7eef3e");
        } else {
            OceanTracker.event(this, getCID(), event).build().send();
        }
    }
}
