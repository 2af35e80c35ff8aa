/*
 * Runs the retail product management screen: a category tree, a paged product list with
 * pull-to-refresh, a filter popup in the title and a bottom action bar, fed by a FoodPresenter
 * that is handed this activity as its view. Launches, new intents and one broadcast run
 * processBundleData and handleIntent, which set the sell-status filter and request counts, audit
 * status, shop config and agreement state; onStart then loads categories, bindCategoryData picks a
 * tag and loadFoodData asks for a page that bindFoodData replaces or appends. Every reload reads
 * the shared fields mSellStatus, mConcreteSellStatus, mPageNum and mRefreshCategoryDataType, so
 * callers set them before starting a load. Once the shop config arrives, a background poll follows
 * a category-template task until it succeeds or fails, and onPause halts it. The other methods
 * show one-time prompts and dialogs and send click, filter and stay-time analytics.
 */
package com.sankuai.meituan.retail.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.R;
import com.sankuai.meituan.retail.adapter.FoodCategoryTreeAdapter;
import com.sankuai.meituan.retail.adapter.RetailProductAdapter;
import com.sankuai.meituan.retail.adapter.TitlePopUpAdapter;
import com.sankuai.meituan.retail.api.GetSpuCountRequestBuilder;
import com.sankuai.meituan.retail.category.domain.usecase.PoiStatusUseCase;
import com.sankuai.meituan.retail.category.domain.usecase.TemplateTagFailRetryUseCase;
import com.sankuai.meituan.retail.category.domain.usecase.TemplateTagStatusUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.sharepreference.LocalSP;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.common.widget.notify.BaseNotifyView;
import com.sankuai.meituan.retail.common.widget.notify.RetailNotifyView;
import com.sankuai.meituan.retail.contract.FoodListContract;
import com.sankuai.meituan.retail.contract.FoodPresenter;
import com.sankuai.meituan.retail.manager.RetailDataManager;
import com.sankuai.meituan.retail.model.RetailCount;
import com.sankuai.meituan.retail.model.ShopConfigResponse;
import com.sankuai.meituan.retail.model.SubmitAuditResultVo;
import com.sankuai.meituan.retail.model.TitlePopupData;
import com.sankuai.meituan.retail.model.WmAuditStatus;
import com.sankuai.meituan.retail.modules.exfood.data.GetCountByTagIdFormatEntity;
import com.sankuai.meituan.retail.modules.exfood.view.FoodTopTipErrorView;
import com.sankuai.meituan.retail.modules.exfood.view.FoodToptipView;
import com.sankuai.meituan.retail.modules.food.FoodCache;
import com.sankuai.meituan.retail.product.adapter.RetailBaseProductAdapter;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.response.GetRetailCountResponse;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.wme.utils.text.ResourceUtils;
import com.sankuai.meituan.retail.util.product.list.ProductListTracker;
import com.sankuai.meituan.retail.util.spanhelper.RichTextBuilder;
import com.sankuai.meituan.retail.util.spanhelper.SpanStyle;
import com.sankuai.meituan.retail.widget.EmptyCategoryView;
import com.sankuai.meituan.retail.widget.ExFoodBottomView;
import com.sankuai.meituan.retail.widget.ExFoodOffLineActionBarView;
import com.sankuai.meituan.retail.widget.FoodSearchActionBarView;
import com.sankuai.meituan.retail.widget.FoodValidActionBarView;
import com.sankuai.meituan.retail.common.widget.recyclerview.ListDividerDecoration;
import com.sankuai.meituan.retail.widget.RetailFoodActionBarView;
import com.sankuai.meituan.retail.widget.category.ConcreteCategoryPopupWindow;
import com.sankuai.meituan.retail.widget.popupwindow.RetailPromptPopupWindow;
import com.sankuai.meituan.retail.widget.recyclerview.EmptyRecyclerView;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.dialog.BaseDialog;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.baseui.widget.DropDownPopupWindow;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpHelper;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.ContextTagUtils;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.LogUtils2;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExFoodActivity extends RetailTitleBackActivity implements FoodListContract.FoodView, EmptyCategoryView.AddCategoryListener, ExFoodBottomView.ActionCallback, FoodSearchActionBarView.SearchActionCallback, FoodValidActionBarView.AuditSubmitListener, ConcreteCategoryPopupWindow.OnCategorySelectedListener {
    /**
     * Tag under which the delayed status poll is posted to ThreadManager; stopGetTemplateTagStatus
     * cancels by this tag, so every post of mGetTaskStatusRunnable uses it.
     */
    public static final String CHECK_TASK_STATUS_RUNNABLE_TAG = "CheckTaskStatusRunnableTag";
    /**
     * Network tag given to the template-status use case; WMNetwork.cancel with this tag drops a
     * status request still in flight when polling stops.
     */
    public static final String GET_TASK_STATUS_NETWROK_TAG = "GetTaskStatusNetworkTag";
    /**
     * First page number; setPageNumAndRefresh resets mPageNum to it, and bindFoodData treats page
     * 1 as a fresh list that replaces the rows already shown.
     */
    public static final int PAGE_NUM_START = 1;
    /**
     * Page size, also written as the literal 20 in loadFoodData, onCategorySelected and
     * bindFoodData; a response shorter than this is taken as the last page.
     */
    public static final int PAGE_SIZE = 20;
    /**
     * Request codes 1 to 4 match the cases of onActivityResult: 1 reloads categories, 2 checks the
     * agreement result, 3 handles the price-stock result and 4 marks an in-place reload after a
     * product edit.
     */
    public static final int REQUEST_CODE_CATEGORY_EDIT = 1;
    public static final int REQUEST_CODE_CONFIRM_AGREEMENT = 2;
    public static final int REQUEST_CODE_EDIT_PRODUCT = 4;
    public static final int REQUEST_CODE_PRICE_STOCK_ACTIVITY = 3;
    /**
     * Same value as the literal 100 passed as the last argument of every loadFoodList call in this
     * class.
     */
    public static final int SINGLE_REQUEST_MAX_DATA_SIZE = 100;
    public static final String TAG = ExFoodActivity.class.getSimpleName();
    /**
     * Type of the incomplete-information entry of the title popup, and also its index in
     * popupDataList whenever that entry is present.
     */
    public static final int TITLE_ITEM_INCOMPLETE = 2;
    /**
     * Action codes that reportFoodEditActions maps to log names and ids; edit is also the mapping
     * used for any unknown code.
     */
    private static final int ACTION_FOOD_MAIN_EDIT = 2;
    private static final int ACTION_FOOD_MAIN_OFF = 1;
    private static final int ACTION_FOOD_MAIN_ON = 0;
    /**
     * Preference key prefix; the store id is appended in checkToShowAlertDialog, so the
     * submit-audit prompt is remembered per store.
     */
    private static final String AUDIT_DIALOG_SHOWED = "aduit_dialog_showed";
    private static final int NEW_DEFAULT_UPC_CODE = 1;
    private static final int NEW_POI_HOT_ENABLE = 1;
    /**
     * Values of mRefreshCategoryDataType: 0 loads from page 1 and scrolls to the top, 1 reloads
     * the rows already loaded in one request and keeps the scroll position.
     */
    private static final int REFRESH_TYPE_AUTO_SCROLL_TO_FIRST = 0;
    private static final int REFRESH_TYPE_LOAD_DATA_DYNAMICALLY = 1;
    /**
     * Bundle keys written by onSaveInstanceState and read back by processBundleData when the
     * activity is recreated with saved state.
     */
    private static final String STATE_CONCRETE_SELL_STATUS = "mConcreteSellStatus";
    private static final String STATE_SELL_STATUS = "mSellStatus";
    /**
     * Passed to every PatchProxy.isSupport guard below; when a guard reports support,
     * accessDispatch handles the call and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Custom title view built by initActionBarView; its concrete type decides which of setShowBag,
     * setSellStatus and the search callback apply to it.
     */
    private View actionBarView;
    /**
     * Divider shown only together with txtEditOffineFoodList while the off-shelf filter is active;
     * see refreshFoodData.
     */
    @BindView(com.sankuai.meituan.shell.R.id.tv_food_unit)
    public View dividerBottom;
    /**
     * Bottom action bar; bindCategoryData, updateWithRetailCount and category selection keep its
     * tag list, selected tag and item count in step with the screen, and findView receives its
     * action codes.
     */
    @BindView(com.sankuai.meituan.shell.R.id.ll_stock_num)
    public ExFoodBottomView exFoodBootomView;
    /**
     * Empty view of listFood; showProgressBar hides it while a load runs and mHideProgressRunnable
     * shows it again 300 ms after hideProgress.
     */
    @BindView(com.sankuai.meituan.shell.R.id.switch_in_stock)
    public EmptyView foodEmpty;
    /**
     * Shown when the store has no categories; initEmptyNoneCategory fills its text and decides
     * whether the add-category button appears.
     */
    @BindView(com.sankuai.meituan.shell.R.id.weight_tv)
    public EmptyCategoryView foodEmptyCategoryNone;
    @BindView(com.sankuai.meituan.shell.R.id.tv_name_stroke)
    public ImageView ivCategory;
    @BindView(R.id.ll_setting_content)
    public EmptyRecyclerView listFood;
    @BindView(com.sankuai.meituan.shell.R.id.scan_trigger)
    public RecyclerView listFoodcategory;
    @BindView(com.sankuai.meituan.shell.R.id.weight_empty)
    public LinearLayout llFoodData;
    /**
     * Same object as this, set in onCreate; inner classes use it as the Activity for routes such
     * as the new-product editor and the template selector.
     */
    Activity mActivity;
    /**
     * Category tree adapter; its selected tag is the category each product load uses, and setting
     * selectedTag to null clears the choice before categories are reloaded.
     */
    public FoodCategoryTreeAdapter mCategoryAdapter;
    private ConcreteCategoryPopupWindow mCategoryPopWindow;
    /**
     * Sub-filter chosen in the drop-down beside tvCategory; loadFoodData sends it only while
     * mSellStatus is -1, and it is reset to -1 on a new category, launch or broadcast.
     */
    private int mConcreteSellStatus;
    /**
     * Title filter drop-down; createTitlePopView replaces it each time onItemAction opens the
     * popup.
     */
    private DropDownPopupWindow mFoodBottomPopupWindow;
    /**
     * Rows shown by mRetailProductAdapter across all loaded pages; after the last page a null
     * entry is appended as an end marker, so code reading rows checks for null.
     */
    public ArrayList<WmProductSpuVo> mFoodList;
    private LinearLayoutManager mFoodListLayoutManager;
    @BindView(com.sankuai.meituan.shell.R.id.ll_formats_num)
    public FoodTopTipErrorView mFoodTopErrorView;
    @BindView(com.sankuai.meituan.shell.R.id.weight_group)
    public FoodToptipView mFoodToptipView;
    @BindView(com.sankuai.meituan.shell.R.id.ed_attr_unit)
    public View mHeaderView;
    /**
     * Copy of the last category list from bindCategoryData, handed to the batch-edit screen by
     * sortListener.
     */
    public ArrayList<TagValue> mIntentFoodCategories;
    private ImageView mIvFoodImg;
    /**
     * This activity as LifecycleOwner, given to each LifecycleCallback so use-case results are
     * tied to this screen's lifecycle.
     */
    private LifecycleOwner mLifecycleOwner;
    @BindView(com.sankuai.meituan.shell.R.id.weight_unit)
    public RetailNotifyView mNotifyView;
    /**
     * The previous_page extra; the value goods_info_monitoring forces the incomplete filter and
     * makes the error bar finish this screen instead of opening the monitor again.
     */
    private String mPreviousPage;
    /**
     * Category of the last product load; pull-to-refresh, load-more, the concrete drop-down, the
     * product editor, the new-product editor and the goods selector all reuse it.
     */
    private TagValue mProductTagVo;
    @BindView(com.sankuai.meituan.shell.R.id.ll_other_goods)
    public PullToRefreshView mRefreshFood;
    /**
     * Last count response; its total feeds the bottom bar and the batch-edit route, which sends 0
     * while no count has arrived.
     */
    private RetailCount mRetailCountData;
    public RetailProductAdapter mRetailProductAdapter;
    @Nullable
    private ShopConfigResponse.ShopConfig mShopConfig;
    /**
     * Delay between template-status polls, read from LocalSP by checkTaskStatus and used by
     * retryGetTemplateTagStatus.
     */
    private long mSleepTime;
    /**
     * Row that was first visible before a price-stock reload; scrollToEditSpu scrolls back to it
     * once and then clears it.
     */
    private WmProductSpuVo mSpuVoEdit;
    /**
     * Time the incomplete filter was chosen, or 0 while no stay time is being measured;
     * reportPageStayTime resets it to 0 after logging.
     */
    private long mStartTime;
    /**
     * Template task being polled; checkTaskStatus only polls when it is above 0, and a successful
     * task resets it to 0 both here and in LocalSP.
     */
    private int mTaskId;
    private TitlePopUpAdapter mTitlePopUpAdapter;
    @BindView(R.id.food_category_des)
    public TextView mTvFoodCategoryName;
    @BindView(com.sankuai.meituan.shell.R.id.weight_unstandard)
    public TextView mTvFoodIncomplete;
    /**
     * Title text of the current action bar; initActionBarView assigns it only for the two plain
     * action bars, so code using it checks for null first.
     */
    private TextView mTvFoodTitle;
    /**
     * Audit status; handleIntent installs a fresh object and bindWmAuditStatus the server's value.
     * Status 2 hides the bottom bar and disables sorting, while -1 and 4 choose the plain action
     * bars and hide the top tip.
     */
    private WmAuditStatus mWmAuditStatus;
    /**
     * Video-manage prompt, kept in a field so onDestroy can dismiss it.
     */
    public RetailPromptPopupWindow promptPopupWindow;
    @BindView(com.sankuai.meituan.shell.R.id.divide_unit)
    public TextView tvCategory;
    /**
     * Batch-edit entry shown only in the off-shelf filter; clicking it runs sortListener.
     */
    @BindView(com.sankuai.meituan.shell.R.id.ll_unit)
    public TextView txtEditOffineFoodList;
    /**
     * Main filter from the title popup, using the popup types: -1 all, 1 off-shelf, 2 incomplete
     * information. setGlobalSellStatus is the setter that also updates the drop-down and action
     * bar.
     */
    private int mSellStatus;
    private FoodPresenter mFoodPresenter;
    /**
     * Index of the last row chosen in the title popup, -1 before any choice; picking a different
     * index clears the selected category.
     */
    private int mLastCheck;
    /**
     * Entries of the title popup, rebuilt on each count: index 0 all, index 1 off-shelf, index 2
     * incomplete only while that count is above 0.
     */
    private List<TitlePopupData> popupDataList;
    /**
     * Copied from the count response and passed to RetailFoodActionBarView, both when it is built
     * and on each later count.
     */
    private boolean isShowBag;
    /**
     * Page number of the last requested page; bindFoodData reads it to choose between replacing
     * and appending rows.
     */
    private int mPageNum;
    /**
     * True from handleIntent until the next loadShopConfig; while it is true onResume does not ask
     * for the shop config again, so a launch sends one request rather than two.
     */
    private boolean mIsIntentConfig;
    /**
     * Set to 1 by onActivityResult after a product edit; loadFoodData, bindCategoryData and
     * bindFoodData then reload in place, and bindFoodData or setPageNumAndRefresh put it back to
     * 0.
     */
    private int mRefreshCategoryDataType;
    /**
     * Opens the batch list with the current filter, selected category, category list and total
     * count; the three trailing 0L arguments are passed as they stand.
     */
    public View.OnClickListener sortListener;
    private PopupWindow.OnDismissListener concreteCategoryPopWindowOnDismissListener;
    public BroadcastReceiver mReceiver;
    protected DropDownPopupWindow.DismissListener onDismissListener;
    /**
     * True from onPause until onResume; retryGetTemplateTagStatus does nothing while it is set, so
     * no poll is queued while the screen is paused.
     */
    private boolean mStopRepeatInquire;
    /**
     * Each run asks the template-status use case about mTaskId and, from the answer, shows a
     * banner or dialog and decides whether to poll again.
     */
    private Runnable mGetTaskStatusRunnable;
    /**
     * Posted 300 ms after hideProgress; because showProgressAboveView removes it before starting,
     * a load that begins within those 300 ms keeps the progress view running without the empty
     * view reappearing.
     */
    private final Runnable mHideProgressRunnable = new Runnable() {
        @Override
        public final void run() {
            ExFoodActivity.this.mRetailProgressView.stop();
            ExFoodActivity.this.foodEmpty.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Field setup lives in the constructor so the presenter, listeners and runnables exist before
     * any lifecycle callback; mSellStatus starts at -1, mLastCheck at -1 and mPageNum at page 1.
     */
    public ExFoodActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5142ed3958ee89bfcdb1f564c7d6ad9d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5142ed3958ee89bfcdb1f564c7d6ad9d", new Class[0], Void.TYPE);
            return;
        }
        this.mSellStatus = -1;
        // The presenter gets this activity both as context and as its FoodView, plus this screen's
        // network tag.
        this.mFoodPresenter = new FoodPresenter(this, this, getNetWorkTag());
        this.mLastCheck = -1;
        this.popupDataList = new ArrayList<>();
        this.isShowBag = false;
        this.mPageNum = PAGE_NUM_START;
        this.mIsIntentConfig = true;
        this.mRefreshCategoryDataType = 0;
        this.sortListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ExFoodActivity.this.reportAction("click_food_main_batch", "50009996");
                // Batch-edit route; when no count has arrived yet, mRetailCountData is null and
                // the total passed is 0.
                FoodUtil.intentToFoodListActivity(ExFoodActivity.this, ExFoodActivity.this.mSellStatus, ExFoodActivity.this.mCategoryAdapter.getSelectedTag(), ExFoodActivity.this.mIntentFoodCategories, ExFoodActivity.this.mRetailCountData == null ? 0 : ExFoodActivity.this.mRetailCountData.total, 0L, 0L, 0L);
            }
        };
        this.concreteCategoryPopWindowOnDismissListener = new PopupWindow.OnDismissListener() {
            @Override
            public final void onDismiss() {
                // Puts back the down arrow that onClickConcreteCategory and
                // onGetConcreteCategoryList turn up while the drop-down is open.
                ExFoodActivity.this.ivCategory.setImageResource(R.drawable.retail_ic_down);
            }
        };
        this.mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A matching broadcast switches to the incomplete filter (2) and clears the
                // sub-filter, then handleIntent requests everything again and rebuilds the list
                // and action bar.
                ExFoodActivity.this.mSellStatus = 2;
                ExFoodActivity.this.mConcreteSellStatus = -1;
                ExFoodActivity.this.handleIntent();
            }
        };
        this.onDismissListener = new DropDownPopupWindow.DismissListener() {
            @Override
            public final void onShow(View view) {
            }

            @Override
            public final void onDismiss() {
                // mIvFoodImg is set only once onItemAction has opened the popup, so a dismiss
                // before that has no arrow to reset.
                if (ExFoodActivity.this.mIvFoodImg != null) {
                    ExFoodActivity.this.mIvFoodImg.setImageResource(R.drawable.retail_food_title_down);
                }
            }
        };
        this.mStopRepeatInquire = false;
        this.mGetTaskStatusRunnable = new Runnable() {
            @Override
            public final void run() {
                // Runs on the background thread it was posted to; the use case is queried with the
                // current mTaskId and answers through the callback below.
                PresenterManager.getInstance().attach(new TemplateTagStatusUseCase(GET_TASK_STATUS_NETWROK_TAG), new TemplateTagStatusUseCase.TemplateTagStatusParams(ExFoodActivity.this.mTaskId), new LifecycleCallback(ExFoodActivity.this.mLifecycleOwner) {
                    @Override
                    public final void handleResult(@NonNull Object data) {
                        TemplateTagStatusUseCase.TemplateTagStatusResult responseValues = (TemplateTagStatusUseCase.TemplateTagStatusResult) data;
                        if (responseValues.data != null) {
                            // Status 0 updates the progress banner and then falls through to
                            // another poll; 1 ends polling with the success dialog, 2 with the
                            // fail dialog; any other status returns without scheduling a poll.
                            switch (responseValues.data.status) {
                                case 0:
                                    ExFoodActivity.this.showTaskProgressView(true, responseValues.data.message);
                                    break;
                                case 1:
                                    // Clearing the persisted task id means a later checkTaskStatus
                                    // finds no task to resume after success.
                                    LocalSP localSP = RetailInfoHelper.getLocalSPForPoi();
                                    ExFoodActivity.this.mTaskId = 0;
                                    localSP.setTaskId(ExFoodActivity.this.mTaskId);
                                    localSP.apply();
                                    ExFoodActivity.this.showTaskProgressView(false);
                                    ExFoodActivity.this.showTaskSuccessDialog(responseValues.data.message);
                                    return;
                                case 2:
                                    ExFoodActivity.this.showTaskProgressView(false);
                                    ExFoodActivity.this.showTaskFailDialog(responseValues.data.message);
                                    return;
                                default:
                                    return;
                            }
                        }
                        // the task is still running or the status is unknown: ask again later
                        ExFoodActivity.this.retryGetTemplateTagStatus();
                    }

                    private void handleResult(@NonNull TemplateTagStatusUseCase.TemplateTagStatusResult responseValues) {
                        if (responseValues.data != null) {
                            switch (responseValues.data.status) {
                                case 0:
                                    ExFoodActivity.this.showTaskProgressView(true, responseValues.data.message);
                                    break;
                                case 1:
                                    LocalSP localSP = RetailInfoHelper.getLocalSPForPoi();
                                    ExFoodActivity.this.mTaskId = 0;
                                    localSP.setTaskId(ExFoodActivity.this.mTaskId);
                                    localSP.apply();
                                    ExFoodActivity.this.showTaskProgressView(false);
                                    ExFoodActivity.this.showTaskSuccessDialog(responseValues.data.message);
                                    return;
                                case 2:
                                    ExFoodActivity.this.showTaskProgressView(false);
                                    ExFoodActivity.this.showTaskFailDialog(responseValues.data.message);
                                    return;
                                default:
                                    return;
                            }
                        }
                        ExFoodActivity.this.retryGetTemplateTagStatus();
                    }

                    @Override
                    public final void handleComplete() {
                        // handleComplete schedules a poll as well; retryGetTemplateTagStatus
                        // cancels the pending poll before posting, so each call leaves one delayed
                        // poll queued under the tag.
                        ExFoodActivity.this.retryGetTemplateTagStatus();
                    }
                });
            }
        };
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "58cc7de915f422fc612d3922386bac65", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "58cc7de915f422fc612d3922386bac65", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.retail_activity_exfood);
        // Views are bound before processBundleData because setGlobalSellStatus, which it can call,
        // touches tvCategory and ivCategory.
        ButterKnife.bind(this);
        // Reset before processBundleData, which overwrites it when a saved state bundle is
        // present.
        this.mConcreteSellStatus = -1;
        this.mActivity = this;
        this.mLifecycleOwner = this;
        // The concrete drop-down reports choices to
        // onCategorySelected(GetCountByTagIdFormatEntity) and turns the arrow back down on
        // dismiss.
        this.mCategoryPopWindow = new ConcreteCategoryPopupWindow(this);
        this.mCategoryPopWindow.setListener(this);
        this.mCategoryPopWindow.setOnDismissListener(this.concreteCategoryPopWindowOnDismissListener);
        // Filter state is settled first so that handleIntent builds adapters and the action bar
        // for the restored or requested filter.
        processBundleData(bundle);
        handleIntent();
        RetailDataManager.init();
        // A broadcast with this action runs mReceiver; the registration is paired with
        // unregisterReceiver in onDestroy.
        IntentFilter intentFilter = new IntentFilter("retail_mrn_retail-cm-goods-info-monitoring_incomplete-information");
        registerReceiver(this.mReceiver, intentFilter);
        // Asks the store-status use case once per store, until LocalSP records that its dialog has
        // been shown.
        handleIsNewPoiStatus();
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "2cb54095ff948bad4c791cbc2b0e22b4", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "2cb54095ff948bad4c791cbc2b0e22b4", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        super.onNewIntent(intent);
        // setIntent comes first because processBundleData(null) reads the new extras through
        // getIntent(); the null bundle forces the intent path instead of a state restore.
        setIntent(intent);
        processBundleData(null);
        handleIntent();
    }

    private void handleIntent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "710d76ddb3de604413f57831518900d7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "710d76ddb3de604413f57831518900d7", new Class[0], Void.TYPE);
            return;
        }
        // Set before requestShopConfig so the onResume that follows a launch skips a second config
        // request.
        this.mIsIntentConfig = true;
        requestRetailCount();
        // A fresh status object stays in place until bindWmAuditStatus replaces it, so
        // initFoodData and initActionBarView below work from its default status.
        this.mWmAuditStatus = new WmAuditStatus();
        this.mFoodPresenter.requestAuditStatus(getNetWorkTag());
        this.mFoodPresenter.requestShopConfig();
        // initFoodData creates new adapters and listeners, so a call from onNewIntent or the
        // broadcast rebuilds the list from scratch.
        initFoodData();
        initActionBarView();
        getAgreementStatus();
        this.mFoodTopErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AnalyticsHelper.createBuilder("b_zx3t694l").sendClick();
                SeedManager.getInstance().getSeedStore().savePmLog("110003004", "click_spu_list_spu_info_exception", "click");
                // Coming from the monitoring page, finishing goes back to it rather than stacking
                // a second monitor screen on top.
                if (!TextUtils.isEmpty(ExFoodActivity.this.mPreviousPage) && ExFoodActivity.this.mPreviousPage.equals("goods_info_monitoring")) {
                    ExFoodActivity.this.finish();
                } else {
                    RetailRouter.openProductMonitor(ExFoodActivity.this);
                }
            }
        });
    }

    private void getAgreementStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e3ae9a87725a152d3fc36fdae6767999", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e3ae9a87725a152d3fc36fdae6767999", new Class[0], Void.TYPE);
        } else {
            this.mFoodPresenter.requestAgreementStatus(getNetWorkTag());
        }
    }

    private void requestRetailCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6e2bb92f2a5e86a3717c23f5620b84e5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6e2bb92f2a5e86a3717c23f5620b84e5", new Class[0], Void.TYPE);
        } else {
            this.mFoodPresenter.requestRetailCount(getNetWorkTag());
        }
    }

    @Override
    public int getPageHelperType() {
        return 4;
    }

    public void onItemClick(long j) {
        if (PatchProxy.isSupport(new Object[]{new Long(j)}, this, changeQuickRedirect, false, "ecf8e56019aa1a9cac51f76f09653a0f", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(j)}, this, changeQuickRedirect, false, "ecf8e56019aa1a9cac51f76f09653a0f", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        // Opens the product editor with request code 4, so on return onActivityResult marks the
        // next load as an in-place reload that keeps the scroll position.
        RetailRouter.openEditProductById(this, j, this.mProductTagVo, REQUEST_CODE_EDIT_PRODUCT, 0, false);
    }

    @Override
    public void updateConcreteSellStatus(int i) {
        this.mConcreteSellStatus = i;
    }

    @Override
    public void updateWithRetailCount(RetailCount retailCount) {
        if (PatchProxy.isSupport(new Object[]{retailCount}, this, changeQuickRedirect, false, "c38bd8c3a726c7473a4a30c26429a840", 4611686018427387904L, new Class[]{RetailCount.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{retailCount}, this, changeQuickRedirect, false, "c38bd8c3a726c7473a4a30c26429a840", new Class[]{RetailCount.class}, Void.TYPE);
            return;
        }
        // Same steps as RetailCountCallback.onSuccess: popup entries, top tip, bag flag, error
        // bar, action bar and bottom-bar count, in that order.
        this.mRetailCountData = retailCount;
        setTitlePopData(this.mRetailCountData);
        setTopTips(this.mRetailCountData);
        this.isShowBag = this.mRetailCountData.isShowPkg();
        // For negCountTotal 3 the error text is tip_0, then " 3 " in the highlight colour, then
        // tip_1; a count of 0 hides the bar and empties its text.
        if (this.mRetailCountData.negCountTotal > 0) {
            this.mFoodTopErrorView.setVisibility(View.VISIBLE);
            this.mFoodTopErrorView.mTvErrorNum.setText(new RichTextBuilder().append(ResourceUtils.getString(R.string.retail_product_list_top_tip_0)).appendStyled(" " + this.mRetailCountData.negCountTotal + " ", new SpanStyle().setForegroundColor(getResources().getColor(R.color.retail_info_monitor_label_light))).append(ResourceUtils.getString(R.string.retail_product_list_top_tip_1)).builder);
        } else {
            this.mFoodTopErrorView.setVisibility(View.GONE);
            this.mFoodTopErrorView.mTvErrorNum.setText("");
        }
        if (this.actionBarView != null && (this.actionBarView instanceof RetailFoodActionBarView)) {
            ((RetailFoodActionBarView) this.actionBarView).setShowBag(this.isShowBag);
        }
        if (this.exFoodBootomView != null) {
            // The bottom bar keeps the store's total product count, which bindCategoryData also
            // writes.
            this.exFoodBootomView.itemCount = this.mRetailCountData.total;
        }
    }

    private void setTitlePopData(RetailCount retailCount) {
        if (PatchProxy.isSupport(new Object[]{retailCount}, this, changeQuickRedirect, false, "0a76f592798004acc260599ed1f593e8", 4611686018427387904L, new Class[]{RetailCount.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{retailCount}, this, changeQuickRedirect, false, "0a76f592798004acc260599ed1f593e8", new Class[]{RetailCount.class}, Void.TYPE);
            return;
        }
        // Rebuilt on each count, so the checks go back to entry 0 (all) unless the incomplete
        // filter is active below.
        this.popupDataList.clear();
        this.popupDataList.add(new TitlePopupData(getString(R.string.retail_food_title_all), retailCount.total, -1, true));
        this.popupDataList.add(new TitlePopupData(getString(R.string.retail_food_title_off), retailCount.suspended, 1));
        // The incomplete entry only exists while its count is positive; with incomplete 0 the list
        // has two entries and the index-2 switch below is skipped.
        if (retailCount != null && retailCount.incomplete > 0) {
            this.popupDataList.add(new TitlePopupData(getString(R.string.retail_food_title_isIncomplete), retailCount.incomplete, 2));
        }
        // While the incomplete filter is active, such as after the broadcast or from the
        // monitoring page, the check moves from entry 0 to entry 2 and the title shows that
        // entry's name.
        if (this.mTvFoodTitle != null && this.popupDataList != null && this.popupDataList.size() >= 3 && this.popupDataList.get(0) != null && this.popupDataList.get(2) != null && this.mSellStatus == 2) {
            this.popupDataList.get(0).setCheck(false);
            this.popupDataList.get(2).setCheck(true);
            this.mTvFoodTitle.setText(getString(R.string.retail_food_title_isIncomplete));
        }
    }

    private void setTopTips(final RetailCount retailCount) {
        if (PatchProxy.isSupport(new Object[]{retailCount}, this, changeQuickRedirect, false, "0818dfa0d6ff4ad2b7fbf8a9f4c465a7", 4611686018427387904L, new Class[]{RetailCount.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{retailCount}, this, changeQuickRedirect, false, "0818dfa0d6ff4ad2b7fbf8a9f4c465a7", new Class[]{RetailCount.class}, Void.TYPE);
            return;
        }
        if (retailCount == null) {
            this.mTvFoodIncomplete.setVisibility(View.GONE);
            return;
        }
        // type 1 shows a link tip, type 2 the incomplete count with a shortcut to that filter, and
        // any other type hides the tip.
        int i = retailCount.type;
        if (i == 1) {
            // A link tip needs both a title and a url; if either is empty the tip is hidden.
            if (TextUtils.isEmpty(retailCount.hit_title) || TextUtils.isEmpty(retailCount.hit_url)) {
                this.mTvFoodIncomplete.setVisibility(View.GONE);
                return;
            }
            this.mTvFoodIncomplete.setText(retailCount.hit_title);
            this.mTvFoodIncomplete.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    AnalyticsHelper.createBuilder("b_qtppmsdi").sendClick();
                    RetailRouter.openWebPageWithTitle(ExFoodActivity.this, retailCount.hit_url, retailCount.hit_title);
                }
            });
            this.mTvFoodIncomplete.setVisibility(View.VISIBLE);
        } else if (i == 2) {
            // The count is formatted into the tip text; for incomplete 12 the resource string
            // receives 12.
            final String string = getString(R.string.retail_food_title_isIncomplete_tips, new Object[]{Integer.valueOf(retailCount.incomplete)});
            this.mTvFoodIncomplete.setText(string);
            this.mTvFoodIncomplete.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Same switch as choosing entry 2 in the title popup, possible only while the
                    // list has its three entries.
                    if (ExFoodActivity.this.mTvFoodTitle != null && ExFoodActivity.this.popupDataList != null && ExFoodActivity.this.popupDataList.size() >= 3 && ExFoodActivity.this.popupDataList.get(0) != null && ExFoodActivity.this.popupDataList.get(2) != null) {
                        ExFoodActivity.this.popupDataList.get(0).setCheck(false);
                        ExFoodActivity.this.popupDataList.get(2).setCheck(true);
                        ExFoodActivity.this.setGlobalSellStatus(2);
                        // mLastCheck holds a popup index, and index 2 is the incomplete entry, so
                        // the category choice is cleared only when coming from another filter.
                        if (ExFoodActivity.this.mCategoryAdapter != null && ExFoodActivity.this.mLastCheck != 2) {
                            ExFoodActivity.this.mCategoryAdapter.selectedTag = null;
                        }
                        ExFoodActivity.this.checkStatusLoadData();
                        ExFoodActivity.this.mTvFoodTitle.setText(ExFoodActivity.this.getString(R.string.retail_food_title_isIncomplete));
                        ExFoodActivity.this.reportListFilterMenu(2);
                    }
                }
            });
            this.mTvFoodIncomplete.setVisibility(View.VISIBLE);
        } else {
            this.mTvFoodIncomplete.setVisibility(View.GONE);
        }
    }

    private void processBundleData(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "2328b6b3088c568c905e17f66802d87a", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "2328b6b3088c568c905e17f66802d87a", new Class[]{Bundle.class}, Void.TYPE);
        } else if (bundle == null) {
            Intent intent = getIntent();
            if (intent != null) {
                this.mPreviousPage = intent.getStringExtra("previous_page");
                // previous_page goods_info_monitoring forces filter 2; otherwise the sell_status
                // extra is used, defaulting to -1 (all).
                if ("goods_info_monitoring".equals(this.mPreviousPage)) {
                    setGlobalSellStatus(2);
                } else {
                    setGlobalSellStatus(getIntent().getIntExtra("sell_status", -1));
                }
                // On first launch the adapter does not exist yet because initFoodData runs later
                // in handleIntent; after onNewIntent this clears the old category choice.
                if (this.mCategoryAdapter != null) {
                    this.mCategoryAdapter.selectedTag = null;
                }
            }
        } else {
            this.mSellStatus = bundle.getInt(STATE_SELL_STATUS, -1);
            this.mConcreteSellStatus = bundle.getInt(STATE_CONCRETE_SELL_STATUS, -1);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "edbc204ffb911709dc0446fb404b1adb", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "edbc204ffb911709dc0446fb404b1adb", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onSaveInstanceState(bundle);
        if (bundle != null) {
            bundle.putInt(STATE_SELL_STATUS, this.mSellStatus);
            bundle.putInt(STATE_CONCRETE_SELL_STATUS, this.mConcreteSellStatus);
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c76c7086338199d9c003fc7c49b7af40", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c76c7086338199d9c003fc7c49b7af40", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Each return to the foreground reloads categories, and bindCategoryData then reloads
        // products for the selected category.
        checkStatusLoadData();
    }

    public void checkStatusLoadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5a4b1d0cca69f45474ec1c516c7e7d16", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5a4b1d0cca69f45474ec1c516c7e7d16", new Class[0], Void.TYPE);
        } else if (!RestaurantManager.isRetailPoi()) {
            this.mFoodPresenter.loadRestaurantCategories();
        } else {
            this.mFoodPresenter.loadCategories(this.mSellStatus);
        }
    }

    public void loadFoodData(TagValue tagValue, int i, boolean z) {
        if (PatchProxy.isSupport(new Object[]{tagValue, new Integer(i), Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6ebed99ac80467c3fd0314616e76edca", 4611686018427387904L, new Class[]{TagValue.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tagValue, new Integer(i), Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6ebed99ac80467c3fd0314616e76edca", new Class[]{TagValue.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The status sent is mSellStatus unless it is -1, then the sub-filter: mSellStatus -1 with
        // mConcreteSellStatus 3 sends 3, while mSellStatus 1 sends 1 whatever the sub-filter
        // holds.
        int i2 = this.mSellStatus != -1 ? this.mSellStatus : this.mConcreteSellStatus;
        int i3 = 20;
        // For example, with 47 entries in mFoodList the in-place reload asks for page 1 with size
        // 47, while mPageNum itself keeps its value.
        if (shouldRefreshCategoryListDataDynamically()) {
            // reload everything loaded so far in a single first page
            i3 = CollectionUtils2.getSize(this.mFoodList);
            i = 1;
        }
        // The boolean goes to the presenter unchanged; pull-to-refresh and category changes send
        // false, the footer's load-more sends true.
        this.mFoodPresenter.loadFoodList(getNetWorkTag(), tagValue, i2, i, i3, z, 100);
    }

    private void initFoodData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a017e501b4248c17cdd7ced7d30e6b33", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a017e501b4248c17cdd7ced7d30e6b33", new Class[0], Void.TYPE);
            return;
        }
        // refreshFoodData runs before the adapters exist; it only sets visibilities from the fresh
        // audit status and mSellStatus.
        this.llFoodData.setVisibility(View.VISIBLE);
        refreshFoodData();
        this.mCategoryAdapter = new FoodCategoryTreeAdapter(this);
        this.listFoodcategory.setLayoutManager(new LinearLayoutManager(this));
        this.listFoodcategory.setAdapter(this.mCategoryAdapter);
        this.mFoodListLayoutManager = new LinearLayoutManager(this);
        this.listFood.setLayoutManager(this.mFoodListLayoutManager);
        ListDividerDecoration listDividerDecoration = new ListDividerDecoration(this);
        listDividerDecoration.setColor(getResources().getColor(R.color.retail_food_line));
        this.listFood.addItemDecoration(listDividerDecoration);
        // The adapter starts with no rows and the filter held at this moment; rows arrive through
        // setProductItems in bindFoodData and showProgressBar.
        this.mRetailProductAdapter = new RetailProductAdapter(this, null, this.mSellStatus, 0);
        this.mRetailProductAdapter.setAuditStatus(this.mWmAuditStatus);
        this.listFood.setAdapter(this.mRetailProductAdapter);
        // A product row opens its edit page; the edit button is reported as the edit action.
        this.mRetailProductAdapter.productClickListener = new RetailProductAdapter.ProductEventCallback() {
            @Override
            public final void onProductDetailClick(boolean isNewEdit, long spuId) {
                ExFoodActivity.this.onItemClick(spuId);
            }
        };
        this.mRetailProductAdapter.exposureCallback = new RetailBaseProductAdapter.ProductClickListener() {
            @Override
            public final void onItemClick(RetailBaseProductAdapter.ClickedItemEnum clickedItemEnum, WmProductSpuVo wmProductSpuVo) {
                // Only the edit click is logged here; other click kinds reported through this
                // callback are ignored.
                if (clickedItemEnum == RetailBaseProductAdapter.ClickedItemEnum.EDIT_CLICK) {
                    ExFoodActivity.this.onFoodActionCalled(ACTION_FOOD_MAIN_EDIT, wmProductSpuVo);
                }
            }
        };
        // Empty view starts with no image and no text until showFoodEmpty fills it for the loaded
        // category.
        this.listFood.setEmptyView(this.foodEmpty);
        this.foodEmpty.setEmptyTextImage(-1, "");
        this.mCategoryAdapter.categoryListener = new FoodCategoryTreeAdapter.CategorySelectListener() {
            @Override
            public final void onCategorySelected(TagValue tagValue) {
                ProductListTracker.trackSpuCategory(tagValue);
                ExFoodActivity.this.mCategoryAdapter.selectTag(tagValue);
                ExFoodActivity.this.exFoodBootomView.selectedTagValue = tagValue;
                ExFoodActivity.this.mProductTagVo = tagValue;
                ExFoodActivity.this.mConcreteSellStatus = -1;
                ExFoodActivity.this.setPageNumAndRefresh();
                ExFoodActivity.this.loadFoodData(tagValue, ExFoodActivity.this.mPageNum, false);
            }
        };
        this.mCategoryAdapter.positionListener = new FoodCategoryTreeAdapter.PositionChangeListener() {
            @Override
            public final void findView(int position) {
                // Keeps the newly selected category row in view in the category list.
                ExFoodActivity.this.onScrollToPosition(position);
            }
        };
        this.exFoodBootomView.setFoodBottomViewActionCallback(this);
        this.txtEditOffineFoodList.setOnClickListener(this.sortListener);
        // Header pull reloads page 1; footer pull asks for the next page, and bindFoodData turns
        // the footer off once a short page arrives.
        this.mRefreshFood.setHeaderRefreshable(true);
        this.mRefreshFood.setFooterRefreshale(true);
        this.mRefreshFood.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public final void onHeaderRefresh(PullToRefreshView pullToRefreshView) {
                ExFoodActivity.this.setPageNumAndRefresh();
                ExFoodActivity.this.loadFoodData(ExFoodActivity.this.mProductTagVo, ExFoodActivity.this.mPageNum, false);
            }
        });
        this.mRefreshFood.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public final void onFooterRefresh(PullToRefreshView pullToRefreshView) {
                // mPageNum moves before the request, so bindFoodData sees page 2 or later and
                // appends instead of replacing.
                ExFoodActivity.this.mPageNum++;
                ExFoodActivity.this.loadFoodData(ExFoodActivity.this.mProductTagVo, ExFoodActivity.this.mPageNum, true);
            }
        });
    }

    @Override
    public void onRefreshComplete() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f84e42f54d4163026b079cd89894a798", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f84e42f54d4163026b079cd89894a798", new Class[0], Void.TYPE);
            return;
        }
        // Ends whichever pull gesture is running; both are checked because either one may have
        // started the load.
        if (this.mRefreshFood.isHeaderRefreshing()) {
            this.mRefreshFood.onHeaderRefreshComplete();
        }
        if (this.mRefreshFood.isFooterRefreshing()) {
            this.mRefreshFood.onFooterRefreshComplete();
        }
    }

    @Override
    public void loadShopConfig(@Nullable ShopConfigResponse.ShopConfig shopConfig) {
        if (PatchProxy.isSupport(new Object[]{shopConfig}, this, changeQuickRedirect, false, "53371656e18a9f267af03b60f4888ad7", 4611686018427387904L, new Class[]{ShopConfigResponse.ShopConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shopConfig}, this, changeQuickRedirect, false, "53371656e18a9f267af03b60f4888ad7", new Class[]{ShopConfigResponse.ShopConfig.class}, Void.TYPE);
            return;
        }
        this.mShopConfig = shopConfig;
        // The two tips and the task poll all need the config, and clearing mIsIntentConfig
        // afterwards lets later onResume calls fetch a fresh config.
        handleVideoManageTip();
        handleCategoryTempalteTip();
        checkTaskStatus();
        this.mIsIntentConfig = false;
    }

    private void setPageNumAndRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "00d84a2ba152cd3d533a0c102dc9cb55", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "00d84a2ba152cd3d533a0c102dc9cb55", new Class[0], Void.TYPE);
            return;
        }
        // Back to a normal first-page load: in-place mode off, page 1 and footer loading on again
        // in case a previous last page turned it off.
        this.mRefreshCategoryDataType = 0;
        this.mPageNum = PAGE_NUM_START;
        this.mRefreshFood.setFooterRefreshale(true);
    }

    public void refreshFoodData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "768f3c21dfe5988cc06c8b0aabeb3fee", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "768f3c21dfe5988cc06c8b0aabeb3fee", new Class[0], Void.TYPE);
            return;
        }
        // The top tip is hidden for audit status 4 and -1 and shown for any other status.
        if (this.mWmAuditStatus.status == 4 || this.mWmAuditStatus.status == -1) {
            this.mFoodToptipView.setVisibility(View.GONE);
        } else {
            this.mFoodToptipView.setVisibility(View.VISIBLE);
        }
        // Audit status 2 hides both the bottom bar and the batch-edit entry; otherwise the
        // off-shelf filter (1) shows the batch-edit entry with its divider and any other filter
        // shows the bottom bar.
        if (this.mWmAuditStatus.status == 2) {
            this.exFoodBootomView.setVisibility(View.GONE);
            this.txtEditOffineFoodList.setVisibility(View.GONE);
        } else if (this.mSellStatus == 1) {
            this.exFoodBootomView.setVisibility(View.GONE);
            this.txtEditOffineFoodList.setVisibility(View.VISIBLE);
            this.dividerBottom.setVisibility(View.VISIBLE);
        } else {
            this.exFoodBootomView.setVisibility(View.VISIBLE);
            this.txtEditOffineFoodList.setVisibility(View.GONE);
            this.dividerBottom.setVisibility(View.GONE);
        }
    }

    private void initActionBarView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1bbca08aa74ead2c619a52c277c7b4be", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1bbca08aa74ead2c619a52c277c7b4be", new Class[0], Void.TYPE);
            return;
        }
        // Status -1 or 4 gets a plain bar, the off-line variant for filter 1, otherwise the retail
        // bar; any other status gets the audit-submit bar with a fixed title.
        if (this.mWmAuditStatus.status == -1 || this.mWmAuditStatus.status == 4) {
            if (this.mSellStatus == 1) {
                this.actionBarView = new ExFoodOffLineActionBarView(this, this.mSellStatus);
                this.mTvFoodTitle = ((ExFoodOffLineActionBarView) this.actionBarView).txtActionbarTitle;
            } else {
                this.actionBarView = new RetailFoodActionBarView(this, this.mSellStatus, this.isShowBag, null);
                this.mTvFoodTitle = ((RetailFoodActionBarView) this.actionBarView).mTvFoodTitle;
            }
        } else {
            this.actionBarView = new FoodValidActionBarView(this, this.mWmAuditStatus);
            setTitle(getString(R.string.retail_food_management));
            ((FoodValidActionBarView) this.actionBarView).setOnSubmitAuditListener(this);
        }
        // Only bars of the search type receive the search callback that leads to onPrimaryAction
        // and onSecondaryAction.
        if (this.actionBarView instanceof FoodSearchActionBarView) {
            ((FoodSearchActionBarView) this.actionBarView).setSearchActionCallback(this);
        }
        // The bar replaces the title view each time, so bindWmAuditStatus can swap bar types after
        // the real status arrives.
        setCustomTitleView(this.actionBarView);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "63ac8884f1540eaafc88752b43947047", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "63ac8884f1540eaafc88752b43947047", new Class[0], Void.TYPE);
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("status", Integer.valueOf(this.mSellStatus));
        // The page view is recorded with the current filter value before super.onResume runs.
        AnalyticsHelper.writePageView(this, null, "c_vhzk0nvp", hashMap);
        super.onResume();
        FoodCache.clear();
        // Counts are refreshed on every resume so the popup numbers and tips follow edits made on
        // other screens.
        requestRetailCount();
        // Re-allows the polling that onPause stopped; polling itself restarts only when the config
        // answer reaches loadShopConfig and checkTaskStatus.
        this.mStopRepeatInquire = false;
        if (!this.mIsIntentConfig) {
            this.mFoodPresenter.requestShopConfig();
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c52a33c46944914e8944a3c293e70dce", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c52a33c46944914e8944a3c293e70dce", new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        // Set before stopping, so a status result that arrives after this point cannot queue a new
        // poll.
        this.mStopRepeatInquire = true;
        stopGetTemplateTagStatus();
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "e0f9f13002eb82e2b19225c0f1b1f4d0", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "e0f9f13002eb82e2b19225c0f1b1f4d0", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(i, i2, intent);
        switch (i) {
            case 1:
                checkStatusLoadData();
                return;
            case 2:
                resultConfirmAgreement(i2);
                return;
            case 3:
                resultPriceStockActivity(i2);
                return;
            case 4:
                // Only a flag: the next category load turns into an in-place reload of the rows
                // already shown, and bindFoodData clears the flag afterwards.
                this.mRefreshCategoryDataType = 1;
                return;
            default:
                return;
        }
    }

    private void resultPriceStockActivity(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "6de45a6e377755b6855059f2bf246a57", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "6de45a6e377755b6855059f2bf246a57", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (i == -1) {
            onSelectEditSpu();
            checkStatusLoadData();
        }
    }

    private void resultConfirmAgreement(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "2b92cda791ac3be7e5ffd22b0a19c12c", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "2b92cda791ac3be7e5ffd22b0a19c12c", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (i != 1) {
            finish();
        }
    }

    @Override
    public void onLoadFoodData(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "73df943862849f7032dc9b10cdd6d29d", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "73df943862849f7032dc9b10cdd6d29d", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Reloads page 1 for whatever category the tree has selected and records it as the current
        // category.
        TagValue selected = this.mProductTagVo = this.mCategoryAdapter.getSelectedTag();
        setPageNumAndRefresh();
        loadFoodData(selected, this.mPageNum, false);
    }

    @Override
    public void showProgressBar(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "58de3e7426de13f05eeb1a140c2c8ef7", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "58de3e7426de13f05eeb1a140c2c8ef7", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The rows are cleared and the empty view hidden so neither old rows nor the empty text
        // show under the progress view while loading.
        if (this.mRetailProductAdapter != null) {
            this.mRetailProductAdapter.setProductItems(new ArrayList<WmProductSpuVo>());
            this.foodEmpty.setVisibility(View.INVISIBLE);
        }
        showProgressAboveView(this.mRefreshFood);
    }

    @Override
    public void showProgressAboveView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "cfb0ce56d0be6e90910c3fc02fa72b18", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "cfb0ce56d0be6e90910c3fc02fa72b18", new Class[]{View.class}, Void.TYPE);
        } else if (view != null) {
            // The progress view is attached to an anchor only once; later calls reuse the first
            // anchor.
            if (this.mRetailProgressView.anchorView == null) {
                this.mRetailProgressView.attachTo(view);
            }
            // A pending delayed hide is removed first, otherwise it would stop the progress view
            // this call just started.
            this.mRetailProgressView.removeCallbacks(this.mHideProgressRunnable);
            this.mRetailProgressView.start();
        }
    }

    @Override
    public void hideProgressBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "69b462e227457da972c4dbb9bd855372", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "69b462e227457da972c4dbb9bd855372", new Class[0], Void.TYPE);
        } else {
            hideProgress();
        }
    }

    @Override
    public void hideProgress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "00c20acd3a744f1fec622fd05e46258f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "00c20acd3a744f1fec622fd05e46258f", new Class[0], Void.TYPE);
        } else {
            // Removing before posting leaves one pending hide, and each call restarts the 300 ms
            // delay.
            this.mRetailProgressView.removeCallbacks(this.mHideProgressRunnable);
            this.mRetailProgressView.postDelayed(this.mHideProgressRunnable, 300L);
        }
    }

    @Override
    public void setCategoryDataVisibility(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "04bc51f9fa5bf0b22d434f2016e8b15b", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "04bc51f9fa5bf0b22d434f2016e8b15b", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.llFoodData.setVisibility(i);
        }
    }

    @Override
    public void setCategoryEmptyViewVisibility(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "a22c93b27ffecc14c916a430a76a0447", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "a22c93b27ffecc14c916a430a76a0447", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.foodEmptyCategoryNone.setVisibility(i);
        }
    }

    @Override
    public void showFoodEmpty(TagValue tagValue) {
        if (PatchProxy.isSupport(new Object[]{tagValue}, this, changeQuickRedirect, false, "0db58e61a706a2d94df9e345def9fabb", 4611686018427387904L, new Class[]{TagValue.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tagValue}, this, changeQuickRedirect, false, "0db58e61a706a2d94df9e345def9fabb", new Class[]{TagValue.class}, Void.TYPE);
        } else if (this.mSellStatus == 1) {
            this.foodEmpty.setEmptyTextImage(R.drawable.retail_ic_empty_food_page, getString(R.string.retail_exfood_first_offline_spu_list_empty));
        } else {
            String string = tagValue.parentId == 0 ? getString(R.string.retail_exfood_first_spu_list_empty) : getString(R.string.retail_food_spu_list_empty);
            this.foodEmpty.setEmptyTextImage(R.drawable.retail_ic_empty_food_page, string);
            if (tagValue.parentId == 0) {
                this.foodEmpty.setSubEmptyText(getString(R.string.retail_exfood_subfirst_spu_list_empty));
            } else {
                this.foodEmpty.setSubEmptyText("");
            }
        }
    }

    @Override
    public void bindCategoryData(ArrayList<TagValue> arrayList) {
        if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "49d12c724b7475d4f42a2f69534bd762", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "49d12c724b7475d4f42a2f69534bd762", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        // The list is copied rather than kept, so later changes to the passed list do not reach
        // the batch-edit route.
        if (this.mIntentFoodCategories == null) {
            this.mIntentFoodCategories = new ArrayList<>();
        }
        this.mIntentFoodCategories.clear();
        this.mIntentFoodCategories.addAll(arrayList);
        this.mCategoryAdapter.setItems(arrayList);
        this.exFoodBootomView.tagValues = arrayList;
        this.exFoodBootomView.itemCount = this.mRetailCountData == null ? 0 : this.mRetailCountData.total;
        // Reselecting the adapter's current tag keeps the tree, the bottom bar and the header on
        // the same category after a reload.
        TagValue selected = this.mCategoryAdapter.getSelectedTag();
        this.mCategoryAdapter.selectTag(selected);
        this.exFoodBootomView.selectedTagValue = selected;
        // The header name is set here only when the scan switch is on; displayFoodHeaderView sets
        // it on every product load.
        if (FoodUtil.getScanSwitch()) {
            this.mTvFoodCategoryName.setText(FoodUtil.createSecondCategoryName(selected));
        }
        // In-place mode keeps mPageNum and only turns the footer back on; any other load starts
        // again from page 1.
        if (shouldRefreshCategoryListDataDynamically()) {
            this.mRefreshFood.setFooterRefreshale(true);
        } else {
            setPageNumAndRefresh();
        }
        this.mProductTagVo = selected;
        loadFoodData(selected, this.mPageNum, false);
    }

    @Override
    public void bindFoodData(List<WmProductSpuVo> list, boolean z) {
        if (PatchProxy.isSupport(new Object[]{list, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "3fa0d80cef0108979d80ac7c139169bd", 4611686018427387904L, new Class[]{List.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "3fa0d80cef0108979d80ac7c139169bd", new Class[]{List.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // A null response is treated as an empty page.
        if (list == null) {
            list = new ArrayList<>();
        }
        // Sort button and header are updated from the new page before the stored rows change.
        setEnableSortBtn(list);
        displayFoodHeaderView(list);
        if (this.mFoodList == null) {
            this.mFoodList = new ArrayList<>();
        }
        // Page 1 replaces the rows; an empty page 1 empties the list and returns before the end
        // marker, footer and scroll steps.
        if (this.mPageNum == 1) {
            if (list.isEmpty()) {
                this.mFoodList.clear();
                this.mRetailProductAdapter.setProductItems(this.mFoodList);
                return;
            } else {
                this.mFoodList.clear();
            }
        }
        // mPageNum can still be above 1 here, because loadFoodData only overrides the page it
        // requests and leaves mPageNum as it is. The rows from the old pages are therefore still
        // in mFoodList, and they must be dropped before a dynamic reload is added, whatever its
        // size. For example, three pages have been loaded (mPageNum 3) and the reload returns 40
        // rows: without this clear the list would hold the old rows plus the same 40 rows again.
        if (shouldRefreshCategoryListDataDynamically()) {
            this.mFoodList.clear();
        }
        // Example: page 1 brings 20 rows and the footer stays on; load-more brings 7 rows, so
        // mFoodList holds 27 rows plus a null end marker (28 entries) and the footer turns off.
        if (list.size() < 20) {
            // last page: a null item marks the end of the list
            this.mFoodList.addAll(list);
            this.mFoodList.add(null);
            this.mRefreshFood.setFooterRefreshale(false);
        } else {
            this.mFoodList.addAll(list);
        }
        this.mRetailProductAdapter.setProductItems(this.mFoodList);
        // A load-more (true) keeps the scroll position; any other load scrolls to the top unless
        // it was an in-place reload, and then clears the in-place flag.
        if (!z) {
            if (this.mRefreshCategoryDataType == 0) {
                scrollToFoodListFirstPosition(this.mFoodList);
            }
            this.mRefreshCategoryDataType = 0;
        }
    }

    private boolean shouldRefreshCategoryListDataDynamically() {
        // True only between onActivityResult for a product edit and the next setPageNumAndRefresh
        // or non-load-more bindFoodData.
        return this.mRefreshCategoryDataType == 1;
    }

    @Override
    public void bindWmAuditStatus(WmAuditStatus wmAuditStatus) {
        if (PatchProxy.isSupport(new Object[]{wmAuditStatus}, this, changeQuickRedirect, false, "d0ab740897b0987dcd6ca69fca031b96", 4611686018427387904L, new Class[]{WmAuditStatus.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wmAuditStatus}, this, changeQuickRedirect, false, "d0ab740897b0987dcd6ca69fca031b96", new Class[]{WmAuditStatus.class}, Void.TYPE);
            return;
        }
        this.mWmAuditStatus = wmAuditStatus;
        // The prompt check runs first with the new status, then the adapter, top tip, categories,
        // action bar and visibilities are updated from it.
        checkToShowAlertDialog(this.mWmAuditStatus);
        this.mRetailProductAdapter.setAuditStatus(this.mWmAuditStatus);
        this.mFoodToptipView.updateAuditStatus(this.mWmAuditStatus);
        // Categories reload for the current filter, which chains into a product reload rendered
        // with the new status.
        this.mFoodPresenter.loadCategories(this.mSellStatus);
        initActionBarView();
        refreshFoodData();
    }

    public void scrollToFoodListFirstPosition(ArrayList<WmProductSpuVo> arrayList) {
        if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "778110bc59f5cf4efe5e3a0b9e6bf43c", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            // An empty list is not scrolled; otherwise the list returns to row 0 with no offset.
            PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "778110bc59f5cf4efe5e3a0b9e6bf43c", new Class[]{ArrayList.class}, Void.TYPE);
        } else if (arrayList != null && !arrayList.isEmpty()) {
            ((LinearLayoutManager) this.listFood.getLayoutManager()).scrollToPositionWithOffset(0, 0);
        }
    }

    private void displayFoodHeaderView(List<WmProductSpuVo> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "61bd5180f3d11e67c16474bfedb7235c", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "61bd5180f3d11e67c16474bfedb7235c", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // The header shows the second-level name of the selected category on every product load.
        this.mHeaderView.setVisibility(View.VISIBLE);
        this.mHeaderView.setBackgroundColor(getResources().getColor(R.color.retail_white));
        this.mTvFoodCategoryName.setText(FoodUtil.createSecondCategoryName(this.mCategoryAdapter.getSelectedTag()));
    }

    private void setEnableSortBtn(@NonNull List<WmProductSpuVo> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "dd5df3ad634331bae5e751dc5a3da883", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "dd5df3ad634331bae5e751dc5a3da883", new Class[]{List.class}, Void.TYPE);
        } else if (list.isEmpty() || this.mWmAuditStatus.status == 2) {
            this.exFoodBootomView.setFoodSortEnable(false, this.mSellStatus);
        } else {
            this.exFoodBootomView.setFoodSortEnable(true, this.mSellStatus);
        }
    }

    private boolean upcStatus() {
        // True only when the config has arrived and its upcStatus is 1; a null config gives false.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2730f2f7757b2785776f97d7fc8a12ce", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2730f2f7757b2785776f97d7fc8a12ce", new Class[0], Boolean.TYPE)).booleanValue() : (this.mShopConfig == null || this.mShopConfig.upcStatus != 1) ? false : true;
    }

    @Override
    public void initEmptyNoneCategory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c2a8d575279a0730d8b477fd56277de7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c2a8d575279a0730d8b477fd56277de7", new Class[0], Void.TYPE);
        } else if (this.mSellStatus == -1) {
            this.foodEmptyCategoryNone.setAddCategoryBtnVisibility(0);
            String string = this.mShopConfig != null && this.mShopConfig.newPoiHot == 1 ? getString(R.string.retail_exfood_empty_category_to_pc) : getString(R.string.retail_exfood_empty_activity);
            this.foodEmptyCategoryNone.setEmptyTextImage(R.drawable.retail_ic_empty_food_page, string);
            // The listener is attached once; later calls keep the existing one.
            if (this.foodEmptyCategoryNone.listener == null) {
                this.foodEmptyCategoryNone.setOnAddCategoryListener(this);
            }
        } else {
            this.foodEmptyCategoryNone.setAddCategoryBtnVisibility(8);
            this.foodEmptyCategoryNone.setEmptyTextImage(R.drawable.retail_ic_empty_food_page, getString(R.string.retail_exfood_empty_offine_activity));
        }
    }

    @Override
    public void onSubmitAudit(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "e379ffb82e4545a8c95796e3082df2e1", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "e379ffb82e4545a8c95796e3082df2e1", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The server's message is shown, then categories and products reload to reflect the
        // submitted state.
        ToastUtils2.show((Context) this, str);
        checkStatusLoadData();
    }

    public void onScrollToPosition(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "bcc246fb86e1b1ad41899458125cad09", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            // For position 5 the list scrolls so row 4 is at the top, leaving one row above the
            // target; position 0 is ignored.
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "bcc246fb86e1b1ad41899458125cad09", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (i > 0) {
            ((LinearLayoutManager) this.listFoodcategory.getLayoutManager()).scrollToPositionWithOffset(i - 1, 0);
        }
    }

    @Override
    public void scrollToEditSpu() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1b0ac0a496ca4ce05225a71d70cced10", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1b0ac0a496ca4ce05225a71d70cced10", new Class[0], Void.TYPE);
        } else if (this.mSpuVoEdit != null) {
            scrollToPosition(this.mSpuVoEdit.id);
        }
    }

    @Override
    public void refreshBottomView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ed0d5939d2124102726cfa3d48c89cf9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ed0d5939d2124102726cfa3d48c89cf9", new Class[0], Void.TYPE);
        } else {
            // Refreshes only the new-product red dot on the bottom bar.
            this.exFoodBootomView.refreshCreateProductRedDot();
        }
    }

    private void scrollToPosition(long j) {
        if (PatchProxy.isSupport(new Object[]{new Long(j)}, this, changeQuickRedirect, false, "9452c948688cc898724b2615c8938177", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(j)}, this, changeQuickRedirect, false, "9452c948688cc898724b2615c8938177", new Class[]{Long.TYPE}, Void.TYPE);
        } else if (this.mFoodList != null && !this.mFoodList.isEmpty()) {
            int i = 0;
            while (true) {
                if (i >= this.mFoodList.size()) {
                    // Not found falls back to index 0, which onScrollToSpuPosition ignores, so a
                    // missing row causes no scroll; an id at index 7 scrolls to 7.
                    i = 0;
                    break;
                }
                WmProductSpuVo wmProductSpuVo = this.mFoodList.get(i);
                if (wmProductSpuVo != null && j == wmProductSpuVo.id) {
                    break;
                }
                i++;
            }
            onScrollToSpuPosition(i);
            this.mSpuVoEdit = null;
        }
    }

    public void onScrollToSpuPosition(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "d52838fa3280174c8004d0e6e8c6981b", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "d52838fa3280174c8004d0e6e8c6981b", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (i > 0) {
            ((LinearLayoutManager) this.listFood.getLayoutManager()).scrollToPositionWithOffset(i, 0);
        }
    }

    @Override
    public void onSelectEditSpu() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "132bdb45c788730464dda2c93e2493b8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "132bdb45c788730464dda2c93e2493b8", new Class[0], Void.TYPE);
        } else if (this.mFoodList != null) {
            int findFirstVisibleItemPosition = this.mFoodListLayoutManager.findFirstVisibleItemPosition();
            // If the first visible row is the null end marker, mSpuVoEdit becomes null and
            // scrollToEditSpu does nothing.
            if (findFirstVisibleItemPosition >= 0 && findFirstVisibleItemPosition < this.mFoodList.size()) {
                this.mSpuVoEdit = this.mFoodList.get(findFirstVisibleItemPosition);
            }
        }
    }

    private void checkToShowAlertDialog(WmAuditStatus wmAuditStatus) {
        if (PatchProxy.isSupport(new Object[]{wmAuditStatus}, this, changeQuickRedirect, false, "cc24a91871b5dd8d0d36fbd78784b9b8", 4611686018427387904L, new Class[]{WmAuditStatus.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wmAuditStatus}, this, changeQuickRedirect, false, "cc24a91871b5dd8d0d36fbd78784b9b8", new Class[]{WmAuditStatus.class}, Void.TYPE);
            return;
        }
        PoiInfo poiInfo = AccountManager2.getInstance().getPoiInfo();
        if (poiInfo != null && wmAuditStatus != null) {
            // The key combines the prefix and the store id, so each store keeps its own flag.
            final String str = AUDIT_DIALOG_SHOWED + poiInfo.wmPoiId;
            // Only audit status 1 on a store that has not yet seen the prompt triggers the
            // product-count request.
            if (!SpHelper.getDefault().getBoolean(str, false) && wmAuditStatus.status == 1) {
                ResponseCallback<BaseResponse<GetSpuCountRequestBuilder.GetSpuCount>> callback = new ResponseCallback<BaseResponse<GetSpuCountRequestBuilder.GetSpuCount>>() {
                    @Override
                    public final void onSuccess(@NonNull BaseResponse<GetSpuCountRequestBuilder.GetSpuCount> baseResponse) {
                        // The prompt needs at least 5 products and a live screen; the flag is
                        // saved only after it shows, so a store with 4 products is asked again on
                        // a later status.
                        if (baseResponse != null && baseResponse.data != null && !ExFoodActivity.this.isFinishing() && baseResponse.data.spuCount >= 5) {
                            ExFoodActivity.this.showSubmitAuditDialog();
                            SeedManager.getInstance().getSeedStore().saveLog("30000265", "dialog_to_warn_to_audit");
                            SpHelper.getDefault().putBoolean(str, true);
                        }
                    }
                };
                WMNetwork.sendRequest(WMNetwork.getService(GetSpuCountRequestBuilder.GetSpuCountRequestService.class).request(), callback, getNetWorkTag());
            }
        }
    }

    private void showSubmitAuditDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "df7ea408e5c1b98837a4f60bce521273", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "df7ea408e5c1b98837a4f60bce521273", new Class[0], Void.TYPE);
        } else {
            DialogHelper.showDialog(this, "", getString(R.string.retail_product_audit_hint), getString(R.string.retail_audit_right_now), new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    // The submit result goes through onSubmitAudit, which shows the server text
                    // and reloads; the log entry is written right after the request is sent.
                    ProductUtil.submitAudit(ContextTagUtils.getTag(ExFoodActivity.this), ExFoodActivity.this, new ResponseCallback<BaseResponse<SubmitAuditResultVo>>() {
                        @Override
                        public final void onSuccess(@NonNull BaseResponse<SubmitAuditResultVo> baseResponse) {
                            if (baseResponse != null && baseResponse.data != null) {
                                ExFoodActivity.this.onSubmitAudit(baseResponse.data.getDescribe());
                            }
                        }

                        @Override
                        public final void onError(@NonNull ResponseError<BaseResponse<SubmitAuditResultVo>> responseError) {
                            super.onError(responseError);
                        }
                    });
                    SeedManager.getInstance().getSeedStore().saveLog("30000266", "dilaog_click_to_audit");
                }
            }, getString(R.string.retail_keep_to_construct_product), null);
        }
    }

    @Override
    public void onItemAction(TextView textView, ImageView imageView, View view, int i) {
        if (PatchProxy.isSupport(new Object[]{textView, imageView, view, new Integer(i)}, this, changeQuickRedirect, false, "6b822d3a555982fa2cad856624a78928", 4611686018427387904L, new Class[]{TextView.class, ImageView.class, View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{textView, imageView, view, new Integer(i)}, this, changeQuickRedirect, false, "6b822d3a555982fa2cad856624a78928", new Class[]{TextView.class, ImageView.class, View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        AnalyticsHelper.createBuilder("b_r8hm7l1s").sendClick();
        if (textView != null && imageView != null && view != null && this.popupDataList != null) {
            // The arrow image is kept for onDismissListener, and a new popup is built each time
            // before the current entries are shown.
            this.mIvFoodImg = imageView;
            createTitlePopView(view, textView);
            if (this.mTitlePopUpAdapter != null) {
                this.mTitlePopUpAdapter.setData(this.popupDataList);
                this.mFoodBottomPopupWindow.show();
                imageView.setImageResource(R.drawable.retail_ic_up);
            }
        }
    }

    /**
     * Inflates with a null parent, which the InflateParams lint suppression covers; a new adapter
     * and DropDownPopupWindow are built on every call and anchored to the given view.
     */
    @SuppressLint({"InflateParams"})
    private void createTitlePopView(View view, final TextView textView) {
        if (PatchProxy.isSupport(new Object[]{view, textView}, this, changeQuickRedirect, false, "d1f6bce87d9af4791a83c2c4f6aa539f", 4611686018427387904L, new Class[]{View.class, TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, textView}, this, changeQuickRedirect, false, "d1f6bce87d9af4791a83c2c4f6aa539f", new Class[]{View.class, TextView.class}, Void.TYPE);
            return;
        }
        View inflate = LayoutInflater.from(this).inflate(R.layout.retail_view_food_title_popup, null);
        ListView listView = (ListView) inflate.findViewById(R.id.lv_food_title);
        this.mTitlePopUpAdapter = new TitlePopUpAdapter(this);
        listView.setAdapter(this.mTitlePopUpAdapter);
        this.mFoodBottomPopupWindow = new DropDownPopupWindow(this, inflate, view, this.onDismissListener, 1);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> adapterView, View itemView, int i, long j) {
                AnalyticsHelper.createBuilder("b_5nelase7").addParam("type", Integer.valueOf(i)).sendClick();
                TextView descView = (TextView) itemView.findViewById(R.id.tv_food_title_desc);
                if (textView != null && descView != null && ExFoodActivity.this.mTitlePopUpAdapter != null) {
                    TitlePopupData data = ExFoodActivity.this.mTitlePopUpAdapter.getData(i);
                    if (data != null) {
                        // A row choice checks that entry, switches the filter, reloads categories,
                        // updates the title and closes the popup, then records the index and logs
                        // the filter.
                        ExFoodActivity.this.checkData(ExFoodActivity.this.mTitlePopUpAdapter, data);
                        ExFoodActivity.this.setGlobalSellStatus(data.getType());
                        // mLastCheck still holds the previous index here, so choosing the same row
                        // again keeps the selected category.
                        if (ExFoodActivity.this.mCategoryAdapter != null && ExFoodActivity.this.mLastCheck != i) {
                            ExFoodActivity.this.mCategoryAdapter.selectedTag = null;
                        }
                        ExFoodActivity.this.checkStatusLoadData();
                        textView.setText(data.getTitle());
                        ExFoodActivity.this.mFoodBottomPopupWindow.hide();
                        ExFoodActivity.this.mLastCheck = i;
                        ExFoodActivity.this.reportListFilterMenu(data.type);
                    }
                }
            }
        });
    }

    private void checkData(TitlePopUpAdapter titlePopUpAdapter, TitlePopupData titlePopupData) {
        if (PatchProxy.isSupport(new Object[]{titlePopUpAdapter, titlePopupData}, this, changeQuickRedirect, false, "3822cd4b337616110c8afcd77f3eb9a6", 4611686018427387904L, new Class[]{TitlePopUpAdapter.class, TitlePopupData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{titlePopUpAdapter, titlePopupData}, this, changeQuickRedirect, false, "3822cd4b337616110c8afcd77f3eb9a6", new Class[]{TitlePopUpAdapter.class, TitlePopupData.class}, Void.TYPE);
        } else if (this.popupDataList != null && titlePopupData != null) {
            for (TitlePopupData next : this.popupDataList) {
                // Entries are matched by title, so every entry with the chosen title is checked
                // and all others unchecked.
                if (next.getTitle().equals(titlePopupData.getTitle())) {
                    next.setCheck(true);
                } else {
                    next.setCheck(false);
                }
            }
            titlePopUpAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "38dfe3c4e43aef60fe6c917ac3108e74", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "38dfe3c4e43aef60fe6c917ac3108e74", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // The delayed hide is removed so it cannot touch the progress view after destruction.
        this.mRetailProgressView.removeCallbacks(this.mHideProgressRunnable);
        unregisterReceiver(this.mReceiver);
        this.mFoodPresenter.cancelRequests();
        // Logs the stay time if the incomplete filter was still open when the screen closes.
        reportPageStayTime();
        // Open popups are dismissed so their windows do not outlive the activity.
        if (this.mCategoryPopWindow != null) {
            this.mCategoryPopWindow.dismiss();
        }
        if (this.promptPopupWindow != null) {
            this.promptPopupWindow.dismiss();
        }
        stopGetTemplateTagStatus();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "49c1cafed30ae49b3f168d3830ebd4ad", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "49c1cafed30ae49b3f168d3830ebd4ad", new Class[0], Void.TYPE);
            return;
        }
        // The result is set before super.onBackPressed finishes the activity, since a result set
        // later would not reach the caller.
        iFBackToTask();
        super.onBackPressed();
    }

    private void iFBackToTask() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "290a4d58fbef7e8c195c989230b86de1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "290a4d58fbef7e8c195c989230b86de1", new Class[0], Void.TYPE);
        } else if (getIntent().getBooleanExtra("is_from_task", false)) {
            setResult(-1);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (PatchProxy.isSupport(new Object[]{menuItem}, this, changeQuickRedirect, false, "fcc4a4884b450ee237fc0168bbb3d2bc", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menuItem}, this, changeQuickRedirect, false, "fcc4a4884b450ee237fc0168bbb3d2bc", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // The toolbar home button leaves the same way as back: result first, then finish.
                iFBackToTask();
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    public void onFoodActionCalled(int i, WmProductSpuVo wmProductSpuVo) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), wmProductSpuVo}, this, changeQuickRedirect, false, "2b6a6c73d06e40ec8b61fea452eb470d", 4611686018427387904L, new Class[]{Integer.TYPE, WmProductSpuVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), wmProductSpuVo}, this, changeQuickRedirect, false, "2b6a6c73d06e40ec8b61fea452eb470d", new Class[]{Integer.TYPE, WmProductSpuVo.class}, Void.TYPE);
        } else {
            // Only logs the action; the product row's own click opens the editor.
            reportFoodEditActions(i);
        }
    }

    @Override
    public void findView(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "4f6d6b9d73c74056b712822f16f85153", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "4f6d6b9d73c74056b712822f16f85153", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        String str;
        String str2;
        // Codes come from the bottom bar; each case picks a log name and id that reportAction
        // writes after the switch.
        switch (i) {
            case 0:
                // Code 0 sends its own click event and then uses the manage log entry of the
                // default case.
                oceanAction("b_iic3hgz9");
                // falls through: reported like the manage action
            default:
                str = "click_food_main_manage";
                str2 = "50009994";
                break;
            case 1:
                oceanAction("b_tc1xd6j0");
                str = "click_food_main_batch";
                str2 = "50009996";
                break;
            case 2:
                oceanAction("b_tegmiqes");
                SeedManager.getInstance().getSeedStore().savePmLog("110003001", "click_spu_list_spu_create_normal", "click");
                // Opens the new-product editor in the current category, passing whether the store
                // config has upcStatus 1.
                RetailRouter.openEditPage(this.mActivity, this.mProductTagVo, upcStatus());
                ProductListTracker.trackExpose();
                str2 = "50009995";
                str = "click_food_main_new";
                break;
            case 3:
                oceanAction("b_tzky3nlr");
                str = "click_food_main_new_qr";
                str2 = "50009993";
                break;
            case 4:
                str = "click_food_main_manage";
                str2 = "50009994";
                break;
            case 5:
                // Empty strings make reportAction skip logging for the price-edit route.
                str = "";
                str2 = "";
                Router.getInstance().build("/retail/modules/exfood/activity/product_price_edit").navigate(this);
                break;
            case 6:
                oceanAction("b_zc8c0cyu");
                str = "click_spu_list_spu_create_db";
                str2 = "110003002";
                // The goods selector receives sourceType 1 and the current category as food_tag.
                Router.getInstance().build("/retail/modules/goods/selector").withString("sourceType", "1").withParcelable("food_tag", (Parcelable) this.mProductTagVo).navigate(this);
                break;
        }
        reportAction(str, str2);
    }

    private void reportFoodEditActions(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "3537d6fa66cf05a4ed57ed27a3014971", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "3537d6fa66cf05a4ed57ed27a3014971", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        String str;
        String str2;
        // Codes 0, 1 and 2 have their own log entries; anything else is logged as edit.
        switch (i) {
            case ACTION_FOOD_MAIN_ON:
                str = "click_food_main_on";
                str2 = "50009997";
                break;
            case ACTION_FOOD_MAIN_OFF:
                str = "click_food_main_off";
                str2 = "50009998";
                break;
            case ACTION_FOOD_MAIN_EDIT:
                str = "click_food_main_edit";
                str2 = "50009999";
                break;
            default:
                str = "click_food_main_edit";
                str2 = "50009999";
                break;
        }
        SeedManager.getInstance().getSeedStore().savePmLog(str2, str, "click", getReportTitle());
    }

    @NonNull
    private String getReportTitle() {
        // One of two fixed page titles for logs: the first while the off-shelf filter (1) is
        // active, the second for every other filter.
        return this.mSellStatus == 1 ? "\u4e0b\u67b6\u5546\u54c1\u5e93" : "\u9996\u9875";
    }

    private void reportAction(String str, String str2) {
        if (PatchProxy.isSupport(new Object[]{str, str2}, this, changeQuickRedirect, false, "35f5347d244a5cd85049a579259344aa", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, str2}, this, changeQuickRedirect, false, "35f5347d244a5cd85049a579259344aa", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // Nothing is logged unless both name and id are non-empty.
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str2)) {
            SeedManager.getInstance().getSeedStore().savePmLog(str2, str, "click");
        }
    }

    private void oceanAction(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "1bac13157cbd0a1270520a9892fd3757", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "1bac13157cbd0a1270520a9892fd3757", new Class[]{String.class}, Void.TYPE);
        } else {
            AnalyticsHelper.createBuilder(str).sendClick();
        }
    }

    @Override
    public void onPrimaryAction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d49fbd942a51005d33a2ddbac011b0bd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d49fbd942a51005d33a2ddbac011b0bd", new Class[0], Void.TYPE);
            return;
        }
        // Logs the search click with the page title from getReportTitle and reports the page show.
        SeedManager.getInstance().getSeedStore().savePmLog("50009992", "click_food_main_search", "click", getReportTitle());
        ProductListTracker.trackPageShow();
    }

    /**
     * The action bar's back arrow leaves the screen the same way as the home button.
     */
    @Override
    public void onSecondaryAction() {
        iFBackToTask();
        finish();
    }

    /**
     * The submit entry of FoodValidActionBarView asks for confirmation before submitting.
     */
    @Override
    public void onSubmitAudit2() {
        showSubmitAuditDialog();
    }

    public void reportListFilterMenu(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "2609dd269f20067b6b3e4a4899374a8f", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "2609dd269f20067b6b3e4a4899374a8f", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Each filter type gets a fixed log label; an unknown type is logged with an empty label.
        String str = "";
        switch (i) {
            case -1:
                str = "\u5168\u90e8\u5546\u54c1";
                break;
            case 1:
                str = "\u4e0b\u67b6\u5546\u54c1";
                break;
            case 2:
                str = "\u4fe1\u606f\u4e0d\u5168\u5546\u54c1";
                // Choosing the incomplete filter starts the stay-time clock; choosing it again
                // restarts the clock.
                this.mStartTime = System.currentTimeMillis();
                break;
            default:
                break;
        }
        // Leaving the incomplete filter reports the stay time: chosen at 1000 ms and left at 6000
        // ms, 5000 ms is logged.
        if (i != 2 && this.mStartTime != 0) {
            reportPageStayTime();
        }
        SeedManager.getInstance().getSeedStore().savePmLog("50009977", "click_product_list_filter_menu", "click", str);
    }

    private void reportPageStayTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e59dbba2dc8264d1ffd65720d0a4d8ea", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e59dbba2dc8264d1ffd65720d0a4d8ea", new Class[0], Void.TYPE);
        } else if (this.mStartTime != 0) {
            // The elapsed milliseconds since the incomplete filter was chosen are logged as text,
            // then the clock is reset to 0.
            long stayTime = System.currentTimeMillis() - this.mStartTime;
            SeedManager.getInstance().getSeedStore().savePmLogWithInfo("40000010", "page_stay_time", "view", "IncompProdList", String.valueOf(stayTime));
            this.mStartTime = 0;
        }
    }

    @Override
    public void onAddCategory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "78089c6b016cc816626d5dcf2af2ee38", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "78089c6b016cc816626d5dcf2af2ee38", new Class[0], Void.TYPE);
        } else {
            // Opens the category editor with no tag and an empty name; its result comes back with
            // request code 1 to reload categories.
            FoodUtil.intentCategoryEditActivity(this, null, "", true);
        }
    }

    /**
     * Bound by ButterKnife to two view ids; shows the sub-filter drop-down under tvCategory with
     * the arrow up until it is dismissed.
     */
    @OnClick({2131691382, 2131691383})
    public void onClickConcreteCategory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "afb1f72e574d8948e4ddbffd2e98a704", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "afb1f72e574d8948e4ddbffd2e98a704", new Class[0], Void.TYPE);
            return;
        }
        this.ivCategory.setImageResource(R.drawable.retail_ic_up);
        this.mCategoryPopWindow.showAsDropDown(this.tvCategory);
    }

    @Override
    public void onGetConcreteCategoryList(List<GetCountByTagIdFormatEntity> list) {
        // The drop-down may only show under the all filter (-1), and it also stays hidden when the
        // list is empty or its first entry counts 0.
        boolean z = true;
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "87b8252123c8456a323ecc0ca68aef86", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "87b8252123c8456a323ecc0ca68aef86", new Class[]{List.class}, Void.TYPE);
            return;
        }
        boolean z2 = list == null || list.isEmpty() || list.get(0).getCount() == 0;
        if (this.mSellStatus != -1) {
            z = false;
        }
        this.tvCategory.setVisibility(z ? View.VISIBLE : View.GONE);
        this.ivCategory.setVisibility(z ? View.VISIBLE : View.GONE);
        if (z) {
            this.tvCategory.setVisibility(!z2 ? View.VISIBLE : View.GONE);
            this.ivCategory.setVisibility(!z2 ? View.VISIBLE : View.GONE);
        }
        if (!z2) {
            // The label comes from the entry matching the current sub-filter; with no match
            // concretePosition returns index 0.
            this.tvCategory.setText(list.get(concretePosition(list, this.mConcreteSellStatus)).getLabel());
            this.mCategoryPopWindow.updateCategories(list, concretePosition(list, this.mConcreteSellStatus));
            // With unread content the drop-down opens by itself once and is then marked read,
            // unless the activity is finishing.
            if (this.mCategoryPopWindow.hasUnread()) {
                this.ivCategory.setImageResource(R.drawable.retail_ic_up);
                if (!isFinishing()) {
                    this.mCategoryPopWindow.showAsDropDown(this.tvCategory);
                    this.mCategoryPopWindow.markConcreteCategoryPopRead();
                }
            }
        }
    }

    /**
     * Index of the drop-down entry with this sell status, or 0 (the "all" entry) when the list has
     * none.
     */
    private static int concretePosition(List<GetCountByTagIdFormatEntity> list, int sellStatus) {
        // First match wins: for entries with sell statuses 0, 1 and 3, status 1 gives index 1 and
        // status 5 gives index 0.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSellStatus() == sellStatus) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public String getCid() {
        // Same page id that onResume writes the page view under.
        return "c_vhzk0nvp";
    }

    @Override
    public void onCategorySelected(@NonNull GetCountByTagIdFormatEntity getCountByTagIdFormatEntity) {
        if (PatchProxy.isSupport(new Object[]{getCountByTagIdFormatEntity}, this, changeQuickRedirect, false, "5b86b66644bc4f76711db910d5f453b5", 4611686018427387904L, new Class[]{GetCountByTagIdFormatEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{getCountByTagIdFormatEntity}, this, changeQuickRedirect, false, "5b86b66644bc4f76711db910d5f453b5", new Class[]{GetCountByTagIdFormatEntity.class}, Void.TYPE);
            return;
        }
        this.mConcreteSellStatus = getCountByTagIdFormatEntity.getSellStatus();
        ProductListTracker.trackAuditStatus(getCountByTagIdFormatEntity.getSellStatus());
        this.tvCategory.setText(getCountByTagIdFormatEntity.getLabel());
        this.ivCategory.setImageResource(R.drawable.retail_ic_down);
        // Loads page 1 of 20 with the entry's own status directly rather than through
        // loadFoodData, so mSellStatus does not take priority over it.
        setPageNumAndRefresh();
        this.mFoodPresenter.loadFoodList(getNetWorkTag(), this.mProductTagVo, getCountByTagIdFormatEntity.getSellStatus(), this.mPageNum, 20, false, 100);
    }

    private void setGlobalSellStatus(int i) {
        boolean z = false;
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "d97b9159d4eb2e78ef30bfa3bf4f2ece", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "d97b9159d4eb2e78ef30bfa3bf4f2ece", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The sub-filter label and arrow are visible only for the all filter (-1) and hidden for
        // every other filter.
        if (i == -1) {
            z = true;
        }
        this.tvCategory.setVisibility(z ? View.VISIBLE : View.GONE);
        this.ivCategory.setVisibility(z ? View.VISIBLE : View.GONE);
        this.mSellStatus = i;
        // Only the retail action bar tracks the filter; the other bar types are left as they are.
        if (this.actionBarView != null && (this.actionBarView instanceof RetailFoodActionBarView)) {
            ((RetailFoodActionBarView) this.actionBarView).setSellStatus(this.mSellStatus);
        }
    }

    private void handleVideoManageTip() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "39fcb7c8d708de4dd59d823f48c7280f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "39fcb7c8d708de4dd59d823f48c7280f", new Class[0], Void.TYPE);
            return;
        }
        final LocalSP localSP = RetailInfoHelper.getLocalSPForPoi();
        // RetailFoodActionBarView no longer has the video-manage red point; video management is
        // reached from its popup, so only the prompt below is shown.
        if (localSP.showVideoManageTip() && !isFinishing()) {
            // Posting to the action bar defers the popup until the bar has been laid out, so
            // getHeight returns its real height.
            this.actionBarView.post(new Runnable() {
                @Override
                public final void run() {
                    ExFoodActivity.this.promptPopupWindow = new RetailPromptPopupWindow(ExFoodActivity.this.getContext());
                    ExFoodActivity.this.promptPopupWindow.setPromptText(ExFoodActivity.this.getString(R.string.retail_product_video_manage_prompt));
                    ExFoodActivity.this.promptPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public final void onDismiss() {
                            localSP.setShowVideoManageTip(false);
                            RetailInfoHelper.saveLocalSP(localSP);
                        }
                    });
                    // 8388661 is Gravity.TOP | Gravity.END, so x 20 is measured from the right
                    // edge, and y places the prompt below the bar and the status bar.
                    ExFoodActivity.this.promptPopupWindow.showAtLocation(ExFoodActivity.this.actionBarView, 8388661, 20, ExFoodActivity.this.actionBarView.getHeight() + ProductUtil.getStatusBarHeight(ExFoodActivity.this.getContext()));
                }
            });
        }
    }

    private void handleCategoryTempalteTip() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b86b42d2340ae4e6cc1670725976246d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b86b42d2340ae4e6cc1670725976246d", new Class[0], Void.TYPE);
            return;
        }
        final LocalSP localSP = RetailInfoHelper.getLocalSPForPoi();
        // Shown once per store: dismissing the prompt stores false and applies it.
        if (localSP.isShowTemplateMenuDialog()) {
            this.actionBarView.post(new Runnable() {
                @Override
                public final void run() {
                    RetailPromptPopupWindow retailPromptPopupWindow = new RetailPromptPopupWindow(ExFoodActivity.this.getContext());
                    retailPromptPopupWindow.setTrianglePosition(2);
                    retailPromptPopupWindow.setPromptText(ExFoodActivity.this.getString(R.string.retail_category_template_tip_prompt));
                    retailPromptPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public final void onDismiss() {
                            localSP.setShowTemplateMenuDialog(false);
                            localSP.apply();
                        }
                    });
                    // place the prompt right above the bottom bar
                    int[] iArr = new int[2];
                    ExFoodActivity.this.exFoodBootomView.getLocationOnScreen(iArr);
                    FrameLayout frameLayout = (FrameLayout) ExFoodActivity.this.getWindow().getDecorView();
                    View contentView = retailPromptPopupWindow.getContentView();
                    // The content is measured up to the window size first, because its height is
                    // needed before showing to place it above the bar.
                    contentView.measure(View.MeasureSpec.makeMeasureSpec(frameLayout.getMeasuredWidth(), View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(frameLayout.getMeasuredHeight(), View.MeasureSpec.AT_MOST));
                    int measuredHeight = contentView.getMeasuredHeight();
                    int x = iArr[0] + DisplayUtil2.dp2px(22.0f);
                    // Example: with the bottom bar's top at y 1800 and a content height of 120,
                    // the prompt is placed at y 1680, 22 dp in from the bar's left edge.
                    int y = iArr[1] - measuredHeight;
                    if (!ExFoodActivity.this.isFinishing()) {
                        // 8388659 is Gravity.TOP | Gravity.START, so x and y are screen
                        // coordinates from the top-left corner.
                        retailPromptPopupWindow.showAtLocation(ExFoodActivity.this.exFoodBootomView, 8388659, x, y);
                    }
                }
            });
        }
    }

    public void handleIsNewPoiStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "30a9549e43f3b7caace12668bc4c3d0c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "30a9549e43f3b7caace12668bc4c3d0c", new Class[0], Void.TYPE);
            return;
        }
        final LocalSP localSP = RetailInfoHelper.getLocalSPForPoi();
        // The store-status use case is asked only until LocalSP records that its dialog has been
        // shown.
        if (!localSP.isHasShowNewPoiStatusDialog()) {
            // A new store (isNewPoiStatus 1) is offered the category templates; see ExFoodActivity$10.
            PresenterManager.getInstance().attach(new PoiStatusUseCase(getNetWorkTag()), new EmptyRequest(), new ExFoodActivity$10(this, this.mLifecycleOwner, localSP));
        }
    }

    public void retryGetTemplateTagStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "46c7171e5258546658014b76925eb81a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "46c7171e5258546658014b76925eb81a", new Class[0], Void.TYPE);
        } else if (!this.mStopRepeatInquire) {
            stopGetTemplateTagStatus();
            ThreadManager.getInstance().postDelayed(ThreadManager.ThreadType.BACKGROUND, this.mGetTaskStatusRunnable, this.mSleepTime, CHECK_TASK_STATUS_RUNNABLE_TAG);
        }
    }

    public void stopGetTemplateTagStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "37a08592a7d49f7142531c928fd87b1c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "37a08592a7d49f7142531c928fd87b1c", new Class[0], Void.TYPE);
            return;
        }
        // Both the queued poll and a request already sent are dropped, so no status result arrives
        // after a stop from a request that was in flight.
        ThreadManager.getInstance().cancel(CHECK_TASK_STATUS_RUNNABLE_TAG);
        WMNetwork.cancel(GET_TASK_STATUS_NETWROK_TAG);
    }

    public void checkTaskStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aa02c883e42c8875f7d5f352ef656e46", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aa02c883e42c8875f7d5f352ef656e46", new Class[0], Void.TYPE);
            return;
        }
        // Any earlier polling is stopped first, so each config answer restarts polling cleanly
        // from the persisted task.
        stopGetTemplateTagStatus();
        LocalSP localSP = RetailInfoHelper.getLocalSPForPoi();
        // Task id and poll interval are read from the store's local preferences, where the success
        // case clears the id.
        this.mTaskId = localSP.getTaskId();
        this.mSleepTime = localSP.getSleepTime();
        LogUtils2.debug("mTaskId : " + this.mTaskId);
        // Only a positive task id starts polling; the first poll runs at once and later ones wait
        // mSleepTime.
        if (this.mTaskId > 0) {
            ThreadManager.getInstance().post(ThreadManager.ThreadType.BACKGROUND, this.mGetTaskStatusRunnable, CHECK_TASK_STATUS_RUNNABLE_TAG);
        }
    }

    private void showTaskFailDialog(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "76b49cec75c2bbb85227aac959fd2a01", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "76b49cec75c2bbb85227aac959fd2a01", new Class[]{String.class}, Void.TYPE);
            return;
        }
        new BaseDialog.Builder(getContext()).setIcon(R.drawable.retail_task_status_fail).setTitle(R.string.retail_category_template_task_dialog_fail_title).setMessage(str).setNegativeButton(R.string.retail_category_template_task_dialog_fail_cancel, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).setPositiveButton(R.string.retail_category_template_task_dialog_fail_ok, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                // Retrying asks the server to restart the task, then polling resumes whatever the
                // answer, since each callback schedules a poll.
                PresenterManager.getInstance().attach(new TemplateTagFailRetryUseCase(ExFoodActivity.this.getNetWorkTag()), new EmptyRequest(), new LifecycleCallback(ExFoodActivity.this.mLifecycleOwner) {
                    @Override
                    public final void handleResult(@NonNull Object data) {
                        TemplateTagFailRetryUseCase.TemplateTagRetryResult responseValues = (TemplateTagFailRetryUseCase.TemplateTagRetryResult) data;
                        ExFoodActivity.this.retryGetTemplateTagStatus();
                    }

                    private void handleResult(@NonNull TemplateTagFailRetryUseCase.TemplateTagRetryResult responseValues) {
                        ExFoodActivity.this.retryGetTemplateTagStatus();
                    }

                    @Override
                    public final void handleComplete() {
                        ExFoodActivity.this.retryGetTemplateTagStatus();
                    }
                });
            }
        }).create().show();
    }

    private void showTaskSuccessDialog(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "c0bebc15c54da9709c47cc8577f42317", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "c0bebc15c54da9709c47cc8577f42317", new Class[]{String.class}, Void.TYPE);
            return;
        }
        new BaseDialog.Builder(getContext()).setIcon(R.drawable.retail_task_status_success).setTitle(R.string.retail_category_template_task_dialog_success_title).setMessage(str).setPositiveButton(R.string.retail_category_template_task_dialog_success_ok, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // After a successful task, counts and categories are reloaded so the new
                // template's categories and products appear.
                ExFoodActivity.this.requestRetailCount();
                ExFoodActivity.this.checkStatusLoadData();
            }
        }).create().show();
    }

    private void showTaskProgressView(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d56e521ae455600c24f48b01098c42f5", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d56e521ae455600c24f48b01098c42f5", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            // Shorthand with an empty message; with false it only hides the banner.
            showTaskProgressView(z, "");
        }
    }

    private void showTaskProgressView(boolean z, String str) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), str}, this, changeQuickRedirect, false, "5877df1c9c46adb93422f46fc3fef3a6", 4611686018427387904L, new Class[]{Boolean.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), str}, this, changeQuickRedirect, false, "5877df1c9c46adb93422f46fc3fef3a6", new Class[]{Boolean.TYPE, String.class}, Void.TYPE);
        } else if (z) {
            // The banner is set up only when not yet visible, so later status-0 polls leave the
            // first message in place.
            if (this.mNotifyView.getVisibility() != View.VISIBLE) {
                this.mNotifyView.setVisibility(View.VISIBLE);
                this.mNotifyView.setContent(str);
                // The close button is hidden, so the banner goes away only when a poll reports
                // status 1 or 2.
                this.mNotifyView.setCloseVisible(false);
                this.mNotifyView.setListener(new BaseNotifyView.NotifyListener() {
                    @Override
                    public final void onClose() {
                    }

                    @Override
                    public final void onDetailClick() {
                        // The banner's detail link opens the category template selector with both
                        // arguments 0.
                        RetailRouter.openCategorySelectTemplate(ExFoodActivity.this.mActivity, 0, 0);
                    }
                });
            }
        } else if (this.mNotifyView.getVisibility() != View.GONE) {
            this.mNotifyView.setVisibility(View.GONE);
        }
    }

    /**
     * Applies a GetRetailCountResponse with the same steps as updateWithRetailCount, skipping a
     * missing response or missing data.
     */
    private final class RetailCountCallback extends ResponseCallback {

        private RetailCountCallback() {
        }

        @Override
        public final void onSuccess(@NonNull BaseResponse baseResponse) {
            // The callback is declared without a type argument, so the response is cast to
            // GetRetailCountResponse before its data is read.
            GetRetailCountResponse response = (GetRetailCountResponse) baseResponse;
            if (response != null && response.data != null) {
                ExFoodActivity.this.mRetailCountData = response.data;
                ExFoodActivity.this.setTitlePopData(ExFoodActivity.this.mRetailCountData);
                ExFoodActivity.this.setTopTips(ExFoodActivity.this.mRetailCountData);
                ExFoodActivity.this.isShowBag = ExFoodActivity.this.mRetailCountData.isShowPkg();
                if (ExFoodActivity.this.mRetailCountData.negCountTotal > 0) {
                    ExFoodActivity.this.mFoodTopErrorView.setVisibility(View.VISIBLE);
                    ExFoodActivity.this.mFoodTopErrorView.mTvErrorNum.setText(new RichTextBuilder().append(ResourceUtils.getString(R.string.retail_product_list_top_tip_0)).appendStyled(" " + ExFoodActivity.this.mRetailCountData.negCountTotal + " ", new SpanStyle().setForegroundColor(ExFoodActivity.this.getResources().getColor(R.color.retail_info_monitor_label_light))).append(ResourceUtils.getString(R.string.retail_product_list_top_tip_1)).builder);
                } else {
                    ExFoodActivity.this.mFoodTopErrorView.setVisibility(View.GONE);
                    ExFoodActivity.this.mFoodTopErrorView.mTvErrorNum.setText("");
                }
                if (ExFoodActivity.this.actionBarView != null && (ExFoodActivity.this.actionBarView instanceof RetailFoodActionBarView)) {
                    ((RetailFoodActionBarView) ExFoodActivity.this.actionBarView).setShowBag(ExFoodActivity.this.isShowBag);
                }
                if (ExFoodActivity.this.exFoodBootomView != null) {
                    ExFoodActivity.this.exFoodBootomView.itemCount = ExFoodActivity.this.mRetailCountData.total;
                }
            }
        }

        private void handleResult(@NonNull GetRetailCountResponse response) {
            if (response != null && response.data != null) {
                ExFoodActivity.this.mRetailCountData = response.data;
                ExFoodActivity.this.setTitlePopData(ExFoodActivity.this.mRetailCountData);
                ExFoodActivity.this.setTopTips(ExFoodActivity.this.mRetailCountData);
                ExFoodActivity.this.isShowBag = ExFoodActivity.this.mRetailCountData.isShowPkg();
                if (ExFoodActivity.this.mRetailCountData.negCountTotal > 0) {
                    ExFoodActivity.this.mFoodTopErrorView.setVisibility(View.VISIBLE);
                    ExFoodActivity.this.mFoodTopErrorView.mTvErrorNum.setText(new RichTextBuilder().append(ResourceUtils.getString(R.string.retail_product_list_top_tip_0)).appendStyled(" " + ExFoodActivity.this.mRetailCountData.negCountTotal + " ", new SpanStyle().setForegroundColor(ExFoodActivity.this.getResources().getColor(R.color.retail_info_monitor_label_light))).append(ResourceUtils.getString(R.string.retail_product_list_top_tip_1)).builder);
                } else {
                    ExFoodActivity.this.mFoodTopErrorView.setVisibility(View.GONE);
                    ExFoodActivity.this.mFoodTopErrorView.mTvErrorNum.setText("");
                }
                if (ExFoodActivity.this.actionBarView != null && (ExFoodActivity.this.actionBarView instanceof RetailFoodActionBarView)) {
                    ((RetailFoodActionBarView) ExFoodActivity.this.actionBarView).setShowBag(ExFoodActivity.this.isShowBag);
                }
                if (ExFoodActivity.this.exFoodBootomView != null) {
                    ExFoodActivity.this.exFoodBootomView.itemCount = ExFoodActivity.this.mRetailCountData.total;
                }
            }
        }
    }
}
