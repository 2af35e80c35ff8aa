/*
 * Drives a product management screen: a category list beside a paged product list, both filtered
 * by the sell status held in mSellStatus. Loading is delegated to a FoodTagPresenter, which
 * answers through the bind and show callbacks here. checkStatusLoadData fetches categories, then
 * bindCategoryData picks a category and loadFoodData pages products into mFoodList. When the user
 * leaves to edit a product, mJump2Edit, mEditSpuId and mDelSpu record the edit, so the next
 * category bind patches or removes only that row and scrolls back instead of reloading. Guide
 * popups, audit reminder dialogs, picture uploads and a voice flow for adding products hang off
 * the same state.
 */
package com.sankuai.wme.wmproduct.exfood;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.common.utils.NumberUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.GrayControlService;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.dialog.GuidePopupWindow;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.baseui.widget.BottomPopupWindow;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.emptyview.NewEmptyWithPictureView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.Router;
import com.sankuai.wme.common.ImUtils;
import com.sankuai.wme.label.api.DNAProgressInfo;
import com.sankuai.wme.label.api.FoodLabelApi;
import com.sankuai.wme.label.form.FoodLabelProgressView;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.picture.PicUrls;
import com.sankuai.wme.picture.PictureProcessController;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpHelper;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.DensityUtils2;
import com.sankuai.wme.utils.ScreenUtils;
import com.sankuai.wme.wmproduct.WmProductHelper;
import com.sankuai.wme.wmproduct.boxfee.BoxFeeLoader;
import com.sankuai.wme.wmproduct.exfood.adapter.TitlePopUpAdapter;
import com.sankuai.wme.wmproduct.exfood.fooditem.AddFoodItemView;
import com.sankuai.wme.wmproduct.exfood.picture.PictureIntentConstants;
import com.sankuai.wme.wmproduct.exfood.picture.common.PictureLogHelper;
import com.sankuai.wme.wmproduct.exfood.request.NonRetailGetCountResponse;
import com.sankuai.wme.wmproduct.exfood.request.NonRetailGetCountService;
import com.sankuai.wme.wmproduct.exfood.view.ExFoodBottomView;
import com.sankuai.wme.wmproduct.exfood.view.ExFoodTopBannerView;
import com.sankuai.wme.wmproduct.exfood.view.FoodActionBarView;
import com.sankuai.wme.wmproduct.exfood.view.FoodOptimizeNoticeView;
import com.sankuai.wme.wmproduct.exfood.view.FoodSearchActionBarView;
import com.sankuai.wme.wmproduct.exfood.view.FoodToptipView;
import com.sankuai.wme.wmproduct.exfood.view.FoodValidActionBarView;
import com.sankuai.wme.wmproduct.exfood.view.SellStatusCallback;
import com.sankuai.wme.wmproduct.exfood.voice.SemanticsAnalysisResponse;
import com.sankuai.wme.wmproduct.exfood.voice.VoiceAssistController;
import com.sankuai.wme.wmproduct.exfood.voice.VoiceAssistDialog;
import com.sankuai.wme.wmproduct.exfood.voice.AddFoodVoiceDialog;
import com.sankuai.meituan.retail.modules.food.FoodCache;
import com.sankuai.wme.wmproduct.food.adapter.DessertFoodAdapter;
import com.sankuai.wme.wmproduct.food.adapter.FoodAdapter;
import com.sankuai.wme.wmproduct.food.adapter.ListFoodAdapter;
import com.sankuai.wme.wmproduct.food.data.TitlePopupData;
import com.sankuai.wme.wmproduct.food.data.FoodOptimizeData;
import com.sankuai.wme.wmproduct.food.edit.sell.spec.SpecBoxInputDialog;
import com.sankuai.wme.wmproduct.food.foodinfo.model.WmAuditStatus;
import com.sankuai.wme.wmproduct.food.foodtag.FoodTagContract;
import com.sankuai.wme.wmproduct.food.foodtag.FoodTagPresenter;
import com.sankuai.wme.wmproduct.food.uploadquality.FoodUploadQualityController;
import com.sankuai.wme.wmproduct.food.uploadquality.data.UploadQualityCache;
import com.sankuai.wme.wmproduct.food.view.FoodEmptyCategoryView;
import com.sankuai.wme.wmproduct.net.api.FoodSearchApi;
import com.sankuai.wme.wmproduct.popup.StockEditPopup;
import com.sankuai.wme.wmproduct.util.ActivityHelper;
import com.sankuai.wme.wmproduct.util.FoodUtil;
import com.sankuai.wme.wmproduct.util.GuideStatusHelper;
import com.sankuai.wme.wmproductapi.adapter.FoodCategoryTreeAdapter;
import com.sankuai.wme.wmproductapi.data.WmProductPicVo;
import com.sankuai.wme.wmproductapi.data.WmProductSkuVo;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;
import com.sankuai.wme.wmproductapi.request.GetSpuCountRequestBuilder;
import com.sankuai.wme.wmproductapi.util.TagPathFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Serves as the presenter's view and as the listener for the adapters, bottom bar, action bar,
 * voice controller and stock popup, so most public methods here are callbacks invoked by those
 * collaborators rather than by this class.
 */
public class ExFoodActivity extends BaseFoodUploadPicActivity implements ExFoodBottomView.FoodBottomViewActionCallback,
        FoodSearchActionBarView.SearchActionCallback, FoodValidActionBarView.SubmitAuditListener,
        VoiceAssistController.VoiceRecognizeCallback, FoodAdapter.FoodActionListener,
        FoodAdapter.NewActivityListener, FoodAdapter.FoodCountListener, FoodAdapter.StockChangeListener,
        FoodTagContract.FoodTagView, StockEditPopup.StockEditCallback,
        FoodCategoryTreeAdapter.OnScrollToPositionListener {

    /**
     * Action codes received in onFoodActionCalled; reportFoodEditActions logs any other code the
     * same way as the edit code.
     */
    private static final int ACTION_FOOD_MAIN_ON = 0;

    private static final int ACTION_FOOD_MAIN_OFF = 1;

    private static final int ACTION_FOOD_MAIN_EDIT = 2;

    public static final String TAG = ExFoodActivity.class.getSimpleName();

    /**
     * Products per requested page; a page shorter than this marks the end of the category in
     * bindFoodData.
     */
    public static final int PAGE_SIZE = 20;

    /**
     * First page number. mPageNum is reset to it whenever the list reloads from the top, and
     * bindFoodData replaces rather than appends only when mPageNum equals it.
     */
    public static final int PAGE_NUM_START = 1;

    /**
     * Request codes checked in onActivityResult, next to literal codes that come from the picture
     * and voice flows.
     */
    public static final int REQUEST_CODE_CATEGORY_EDIT = 1;

    public static final int REQUEST_CODE_CONFIRM_AGREEMENT = 2;

    public static final int REQUEST_CODE_ADD_FOOD_RESULT = 3;

    /**
     * Bundle key under which only the sell status is saved across recreation.
     */
    private static final String SAVE_DATA = "save_data";


    public static boolean sHideNonRetailGuide = false;

    /**
     * Read once in onCreate from a gray-control module flag; it selects which audit reminder
     * branch checkToShowAlertDialog follows.
     */
    private boolean mAuditGray;

    /**
     * Preference key prefixes; checkToShowAlertDialog appends the shop's poi id, so each shop gets
     * its own shown-once flag.
     */
    private static final String AUDIT_DIALOG_SHOWED = "aduit_dialog_showed";

    private static final String AUDIT_PRODUCT_ONE_DIALOG_SHOWED = "aduit_product_one_dialog_showed";

    private static final String AUDIT_PRODUCT_FIVE_DIALOG_SHOWED = "aduit_product_five_dialog_showed";

    public static final String KEY_TAG_ID = "tag_id";

    public static final String KEY_FOOD_ID = "food_id";

    public static final String KEY_FOOD_ID_DEL = "food_id_del";


    @BindView(R.id.ly_parent)
    public ConstraintLayout mConGroup;


    @BindView(R.id.rl_food)
    public ConstraintLayout rlFood;

    @BindView(R.id.food_top_banner_view)
    public ExFoodTopBannerView exFoodTopBannerView;
    @BindView(R.id.food_bottom_view)
    public ExFoodBottomView exFoodBootomView;

    @BindView(R.id.food_dna_progress)
    public FoodLabelProgressView mDnaProgressView;

    @BindView(R.id.view_divide)
    public View mDnaDivideView;

    @BindView(R.id.price_edit)
    public TextView txtEditOffineFoodList;

    @BindView(R.id.emptyview_foodlist)
    public EmptyView foodEmpty;

    @BindView(R.id.emptyview_foodlist_withpic)
    public NewEmptyWithPictureView foodEmptyWithPicture;

    @BindView(R.id.empty_nonecategory_foodlist)
    public FoodEmptyCategoryView foodEmptyCategoryNone;

    @BindView(R.id.tag_top_tip)
    public FoodToptipView mFoodToptipView;

    @BindView(R.id.ptr_food)
    public PullToRefreshView mRefreshFood;

    @BindView(R.id.uc_foodcategory_list)
    public RecyclerView listFoodcategory;

    @BindView(R.id.uc_food_list)
    public EmptyRecyclerView listFood;
    @BindView(R.id.div_below_foodlist)
    public View dividerBottom;
    @BindView(R.id.foodoptimize_notice)
    public FoodOptimizeNoticeView foodOptimizeNotice;

    /**
     * Either a DessertFoodAdapter or a ListFoodAdapter, chosen in initFoodData by shop type.
     */
    public FoodAdapter mFoodAdapter;

    /**
     * Most recent guide popup, kept so dismissLastGuideDialog can close it without triggering its
     * finish-on-dismiss listener.
     */
    private GuidePopupWindow lastGuidePopup;
    /**
     * Start of a timed visit to the type 2 filter list; zero means no timing is running.
     */
    private long mStartTime;
    /**
     * Set when the adapter reports a selected product; it is passed to updateSpuPicsBySaveSpu
     * after an upload replaces one of that product's pictures.
     */
    private long mBeginLowPicTime;

    /**
     * Row index of the last product refreshed after an edit. scrollToPosition falls back to it
     * when that product has left the list.
     */
    private int mOldSpuPos;

    public FoodCategoryTreeAdapter mCategoryAdapter;
    /**
     * Sell status filter, with -1 as the unfiltered default. It comes from the launching intent,
     * saved state, the banner tabs or the title popup, and it is passed to every tag and product
     * load.
     */
    private int mSellStatus = -1;
    private String mFromPage = "";

    public ArrayList<WmProductTagVo> mIntentFoodCategories;
    public ArrayList<WmProductTagVo> mFoodCategories;
    /**
     * Title popup row chosen last; choosing a different row clears the category selection.
     */
    private int mLastCheck = -1;
    public List<TitlePopupData> popupDatas = new ArrayList<>();

    /**
     * Rows shown by the product adapter. After the final page it ends with a null element, so a
     * size of one can mean that no real products remain.
     */
    public ArrayList<WmProductSpuVo> mFoodList;
    private WmProductTagVo mProductTagVo;
    /**
     * Page of the current category that was last requested; the footer refresh increments it
     * before loading.
     */
    private int mPageNum = PAGE_NUM_START;
    private WmAuditStatus mWmAuditStatus;
    private LinearLayoutManager mFoodListLayoutManager;
    private Context mContext;
    private View actionBarView;
    private FoodTagPresenter mFoodPresenter;
    private VoiceAssistController mVoiceAssistController;
    private AddFoodVoiceDialog mFoodCardDialog;
    private ImageView mIvFoodImg;
    private BottomPopupWindow mFoodBottomPopupWindow;
    private TitlePopUpAdapter mTitlePopUpAdapter;
    private String mOrignalVoiceText = "";
    private String mAnalysistedName = "";
    private String mAnalysistedPrice = "";
    private String mSavedName = "";
    private String mSavedPrice = "";
    private String mVoiceRecognizStrategy = "";
    private BoxFeeLoader mBoxFeeLoader;
    private boolean isShowProductAssistant = true;
    private DNAProgressInfo mDnaProgressInfo;
    /**
     * Whether dismissing a guide popup should finish the activity. It is false only while
     * dismissLastGuideDialog closes a popup itself.
     */
    private boolean needFinish = false;
    /**
     * Id of a product returned from the add or edit page, or -1 when none is pending.
     */
    private long mEditSpuId = -1;
    /**
     * Set when the returned id came back under the delete key, so the row is removed instead of
     * reloaded.
     */
    private boolean mDelSpu;
    /**
     * Set when the adapter starts another activity. bindCategoryData reads and clears it to choose
     * between restoring the edited row and a full reload.
     */
    private boolean mJump2Edit;
    /**
     * Parameters sent with the page-view event in onResume, built by setOnceanParams.
     */
    private Map<String, Object> mOnceanParams = new HashMap<>();
    /**
     * Product the user last acted on. scrollToPosition clears it after one scroll, so the list is
     * not moved again.
     */
    private WmProductSpuVo mSpuVoEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once per creation; checkToShowAlertDialog uses it for every later audit status
        // bind.
        mAuditGray = GrayControlService.isModuleEnabled(4);
        // The upload controller comes from the base class. The listener is set here, before any
        // upload can finish, so results reach this page.
        if (mUploadFoodImageController != null) {
            mUploadFoodImageController.setUploadResultListener(new FoodUploadQualityController.UploadResultListener() {
                @Override
                public void onUploadResult(@Nullable String tips, PicUrls picUrls) {
                    // While the voice product card is open, an uploaded picture belongs to that
                    // card, not to a listed product.
                    if (isAddFoodPicByVoice()) {
                        mFoodCardDialog.setImageUrl(picUrls);
                    } else {
                        // A product without pictures simply gets the new one saved.
                        if (mWmProductSpuVo == null || CollectionUtils2.isEmpty(mWmProductSpuVo.wmProductPicVos)) {
                            saveSpuPics(picUrls.getPicLargeUrl(), picUrls.getPicType());
                        } else {
                            // An upload whose large url already matches one of the product's
                            // pictures, in either url field, is ignored so it is not saved twice.
                            for (WmProductPicVo picVo : mWmProductSpuVo.wmProductPicVos) {
                                if (TextUtils.equals(picUrls.getPicLargeUrl(), picVo.picLargeUrl) || TextUtils.equals(picUrls.getPicLargeUrl(), picVo.picUrl)) {
                                    return;
                                }
                            }
                            // The origin position tells which existing picture was replaced; a
                            // position outside the list means add rather than replace. For a
                            // product with 3 pictures, position 3 or -1 adds a fourth, while
                            // position 1 replaces the second.
                            if (picUrls.getOriginPicPos() < 0 || picUrls.getOriginPicPos() >= mWmProductSpuVo.wmProductPicVos.size()) {
                                saveSpuPics(picUrls.getPicLargeUrl(), picUrls.getPicType());
                                return;
                            }
                            WmProductPicVo picVo = mWmProductSpuVo.wmProductPicVos.get(picUrls.getOriginPicPos());
                            picVo.picLargeUrl = picUrls.getPicLargeUrl();
                            picVo.picUrl = picUrls.getPicLargeUrl();
                            // The special-effect urls belonged to the old image, so they are
                            // blanked, and the quality fields are copied from the new upload
                            // result.
                            picVo.specialEffectLargeUrl = "";
                            picVo.specialEffectUrl = "";
                            picVo.isLowQuality = picUrls.getIsLowQuality();
                            picVo.score = picUrls.getScore();
                            picVo.detailList = picUrls.getDetailList();
                            // Saves the product's whole picture list, passing the time the product
                            // was selected.
                            updateSpuPicsBySaveSpu(picUrls.getPicType(), mBeginLowPicTime);
                        }
                    }

                }
            });
        }
        mContext = ExFoodActivity.this;
        setContentView(R.layout.activity_exfood);
        // Views must be bound before processBundleData and initFoodData, which touch bound views
        // such as the banner and the lists.
        ButterKnife.bind(ExFoodActivity.this);
        mFoodPresenter = new FoodTagPresenter(this, this, getNetWorkTag());
        mWmAuditStatus = new WmAuditStatus();
        mFoodPresenter.setNetworkTag(getNetWorkTag());
        // The sell status must be known before initFoodData and initActionBarView, which set up
        // views and the first loads from it.
        processBundleData(savedInstanceState);
        WmProductHelper.init(getIntent());
        setOnceanParams();
        initFoodData();
        // Built here only for a single shop. bindWmAuditStatus rebuilds it whenever an audit
        // status arrives, whatever the shop count.
        if (!AccountHelper.isMultiPoi()) {
            initActionBarView();
        }
        mVoiceAssistController = new VoiceAssistController(this, new VoiceAssistDialog(this, R.style.voice_dialog), getNetWorkTag());
        mVoiceAssistController.setRecognizeCallback(this);
        mDnaProgressView.setViewType(2);
        // Box fee is loaded up front so that the spec dialog opened from the voice card can show
        // it.
        mBoxFeeLoader = new BoxFeeLoader(this);
        mBoxFeeLoader.load();

    }

    /**
     * Fills the visit source for the page-view event: the intent's value, or "3" when it is
     * absent. A fromNew extra that parses as true overrides this with "1".
     */
    public void setOnceanParams() {
        String sourceId = getIntent().getStringExtra("visit_source_new");
        if(TextUtils.isEmpty(sourceId))
            mOnceanParams.put("visit_source_new", "3");
        else{
            mOnceanParams.put("visit_source_new", sourceId);
        }
        // Boolean.valueOf is true only for the text true, in any letter case, so a missing extra
        // leaves the source untouched.
        if(Boolean.valueOf(getIntent().getStringExtra("fromNew"))){
            mOnceanParams.put("visit_source_new", "1");
        }

    }


    /**
     * Asks the server for the banner data and shows the top banner only when the response requests
     * it; an empty response or a network error hides it.
     */
    private void getNonRetailCount() {
        NonRetailGetCountService nonRetailGetCountService = WMNetwork.getService(NonRetailGetCountService.class);
        WMNetwork.request(nonRetailGetCountService.getCount(), new ResponseCallback<NonRetailGetCountResponse>() {
            @Override
            public void onSuccess(NonRetailGetCountResponse baseResponse) {
                if (baseResponse == null || baseResponse.data == null) {
                    exFoodTopBannerView.setVisibility(View.GONE);
                    return;
                }
                if (baseResponse.data.showTopGuide) {
                    exFoodTopBannerView.setVisibility(View.VISIBLE);
                    exFoodTopBannerView.setSellStatusCallback(mSellStatusCallback);
                    // Arriving from the label progress view while on status 5 selects that banner
                    // tab and, when the response reports needTag as 0, opens its guide at once.
                    if (FoodLabelProgressView.TAG.equals(mFromPage) && mSellStatus == 5) {
                        exFoodTopBannerView.setTabSellStatus(mSellStatus);
                        if (baseResponse.data.needTag == 0) {
                            exFoodTopBannerView.revealTopGuide();
                        }
                    }
                    exFoodTopBannerView.setData(baseResponse.data);
                } else {
                    exFoodTopBannerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(@NonNull ResponseError error) {
                super.onError(error);
                exFoodTopBannerView.setVisibility(View.GONE);
            }

        }, getNetWorkTag());


    }

    /**
     * Restores the sell status, from the intent extras on a fresh start or from the saved bundle
     * after recreation. In the saved-bundle case from_page is not restored and stays empty.
     */
    private void processBundleData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            if (getIntent() != null) {
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    // The status may arrive as an int or as a string. Bundle.getInt falls back to
                    // -1 for a string value and the parse then reads it, so a string "6" yields 6,
                    // while a missing or unparsable value stays -1.
                    mSellStatus = bundle.getInt("status_product", -1);
                    if (mSellStatus == -1) {
                        mSellStatus = NumberUtils.parseInt(bundle.getString("status_product"), -1);
                    }
                    if (exFoodTopBannerView != null) {
                        // Only status 6 is pushed to the banner tab here; status 5 is handled
                        // later, in getNonRetailCount.
                        if (mSellStatus == 6) {
                            exFoodTopBannerView.setTabSellStatus(mSellStatus);
                        }
                    }
                    mFromPage = bundle.getString("from_page");
                }
            }
        } else {
            Bundle data = savedInstanceState.getBundle(SAVE_DATA);
            if (data != null) {
                mSellStatus = data.getInt("status_product", -1);
            }
        }
    }

    /**
     * Switching a banner tab changes the filter and reloads the categories, which in turn reloads
     * the products.
     */
    private
    @NonNull
    SellStatusCallback mSellStatusCallback = new SellStatusCallback() {
        @Override
        public void onSellStatusChanged(int sellStatus) {
            mSellStatus = sellStatus;
            checkStatusLoadData();
        }
    };

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Bundle bundle = new Bundle();
        // Only the sell status survives recreation; lists and scroll position are loaded again.
        bundle.putInt("status_product", mSellStatus);
        outState.putBundle(SAVE_DATA, bundle);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Because this reload runs on every start, returning from any other page refreshes the
        // categories and, through bindCategoryData, the product list.
        checkStatusLoadData();
        UploadQualityCache.getInstance().clear();
        if (mVoiceAssistController != null) {
            mVoiceAssistController.onActivityStart();
        }
    }


    /**
     * False once the page is finishing or destroyed, so late callbacks show nothing.
     */
    private boolean isValid() {
        // Activity.isDestroyed exists only from API 17, so older devices rely on isFinishing
        // alone.
        return !isFinishing() && !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed());
    }

    /**
     * Shows at most one guide. Guide status 1 opens the category guide and 2 the product guide;
     * any other status closes the current guide and may show the audit hint. Nothing happens when
     * the guide was already shown or guides are turned off.
     */
    public void showGuidePopup() {
        if (WmProductHelper.isGuideShown() || !WmProductHelper.guideEnabled) {
            return;
        }
        switch (GuideStatusHelper.getGuideStatus()) {
            case 1:
                guide2CreateCategory();
                break;
            case 2:
                guide2CreateProduct();
                break;
            default:
                dismissLastGuideDialog();
                if (WmProductHelper.isAuditGuideEnabled()) {
                    guideForAudit();
                }
                break;
        }
    }

    /**
     * Closes the current guide without finishing the page. needFinish is false while dismiss runs
     * the popup's dismiss listener, then true again, so a later dismissal by the user, such as
     * back, finishes the activity.
     */
    public void dismissLastGuideDialog() {
        if (lastGuidePopup != null && lastGuidePopup.isShowing()) {
            needFinish = false;
            lastGuidePopup.dismiss();
        }
        // Set even when nothing was showing, so the next guide starts with finish-on-dismiss
        // enabled.
        needFinish = true;
    }

    public void dismissAuditGuide() {
        // Acts only under guide status 0, leaving the category and product guides of statuses 1
        // and 2 open.
        if (GuideStatusHelper.getGuideStatus() == 0) {
            dismissLastGuideDialog();
        }
    }

    /**
     * Full-screen guide with a back button that returns home and an add-category button. Because
     * needFinish is true after dismissLastGuideDialog, closing it any other way finishes the page.
     */
    private void guide2CreateCategory() {
        dismissLastGuideDialog();
        final GuidePopupWindow guidePopup = lastGuidePopup = new GuidePopupWindow.GuidePopupWindowBuilder(mContext, R.layout.dialog_guide_create_category)
                .fullScreen()
                .setButtonClickListener(R.id.tvBack, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityHelper.backToHome(ExFoodActivity.this);
                        finish();
                    }
                })
                .setButtonClickListener(R.id.text_add_category, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FoodUtil.addOrUpdateFoodTag(ExFoodActivity.this, -1L, true);
                    }
                })
                .setDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (needFinish) {
                            ExFoodActivity.this.finish();
                        }
                    }
                })
                .build();
        // Posting defers the show until rlFood is attached and laid out, since a popup needs its
        // anchor's window token.
        rlFood.post(new Runnable() {
            @Override
            public void run() {
                guidePopup.showAtLocation(rlFood, Gravity.TOP | Gravity.START, 0, 0);
            }
        });
    }

    public void guide2CreateProduct() {
        dismissLastGuideDialog();
        // This method is public, so the guide status is checked here as well; any status other
        // than 2 only closes the old guide.
        if (GuideStatusHelper.getGuideStatus() != 2) {
            return;
        }
        final GuidePopupWindow guidePopup = lastGuidePopup = new GuidePopupWindow.GuidePopupWindowBuilder(mContext, R.layout.dialog_guide_create_product)
                .fullScreen()
                .setButtonClickListener(R.id.tvBack, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityHelper.backToHome(ExFoodActivity.this);
                        finish();
                    }
                })
                .setButtonClickListener(R.id.btn_take_picture_menu, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onTakeMenuPictureClick();
                    }
                })
                .setButtonClickListener(R.id.tv_food_manu, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (exFoodBootomView != null) {
                            exFoodBootomView.manuNewFood();
                        }
                    }
                })
                .setDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (needFinish) {
                            ExFoodActivity.this.finish();
                        }
                    }
                })
                .build();
        rlFood.post(new Runnable() {
            @Override
            public void run() {
                guidePopup.showAtLocation(rlFood, Gravity.TOP | Gravity.START, 0, 0);
            }
        });

    }

    private void guideForAudit() {
        // The hint points at the bottom bar, so it is skipped when that bar is hidden.
        // refreshFoodData hides it for audit status 2 and sell status 1, and both cases are also
        // checked directly here.
        if (exFoodBootomView.getVisibility() != View.VISIBLE || mWmAuditStatus.status == 2) {
            return;
        }
        if (mSellStatus == 1) {
            return;
        }
        final GuidePopupWindow guidePopup = lastGuidePopup = new GuidePopupWindow.GuidePopupWindowBuilder(this).setDescription(R.string.guide_endpoint_digest).buildWrapContent();
        exFoodBootomView.post(new Runnable() {
            @Override
            public void run() {
                // Anchored to the bottom bar, with a 4 dp offset converted to pixels.
                guidePopup.showAtAnchor(exFoodBootomView, 1, 0, DensityUtils2.dp2px(4.0F));
            }
        });

    }

    @Override
    public void onSavePicSuccess(WmProductSpuVo wmProductSpuVo) {
        // Records the product so the list scrolls back to it, and refreshes the banner counts.
        onSelectEditSpu(wmProductSpuVo);
        getNonRetailCount();
        // Under status 6, where curStatusChanged drops products without a low-quality picture, a
        // saved picture can move the product out of the list, so the whole list reloads. Under
        // other statuses only this product's detail is fetched.
        if (mSellStatus == 6) {
            checkStatusLoadData();
        } else {
            mFoodPresenter.loadSpuDetail(wmProductSpuVo.id, false);
        }

    }


    /**
     * Multi-shop accounts load every tag whatever the sell status; single shops load tags for the
     * current status.
     */
    private void checkStatusLoadData() {
        if (AccountHelper.isMultiPoi()) {
            mFoodPresenter.loadAllTagList();
        } else {
            mFoodPresenter.loadTagListByStatus(mSellStatus);
        }
    }

    /**
     * 通过分类加载商品列表数据
     *
     * @param productTag
     */
    public void loadFoodData(WmProductTagVo productTag, int pageNum, boolean isLoadMore, boolean isLoadMoreRefreshAdapter) {
        // Every page request carries the current mSellStatus and PAGE_SIZE; the two flags are
        // passed through to the presenter.
        mFoodPresenter.loadFoodList(getNetWorkTag(), productTag, mSellStatus, pageNum, PAGE_SIZE, isLoadMore, isLoadMoreRefreshAdapter);
    }

    /**
     * 初始化页面显示
     */
    private void initFoodData() {
        PoiInfo poiInfo = AccountManager2.getInstance().getPoiInfo();
        // Missing poi info counts as not showing the product assistant, which lets
        // fetchDNAProgress show label progress for non-retail shops.
        isShowProductAssistant = poiInfo != null ? poiInfo.productAssDisplay : false;
        mConGroup.setVisibility(View.VISIBLE);
        // Runs before the adapters exist and only sets view visibility from the initial audit and
        // sell status.
        refreshFoodData();
        // mFoodCategories is still null at this point; categories arrive later through
        // bindCategoryData.
        mCategoryAdapter = new FoodCategoryTreeAdapter(this, mFoodCategories);
        listFoodcategory.setLayoutManager(new LinearLayoutManager(this));
        listFoodcategory.setAdapter(mCategoryAdapter);
        mFoodListLayoutManager = new LinearLayoutManager(this);
        listFood.setLayoutManager(mFoodListLayoutManager);
        // Non-retail shops get the dessert adapter, which also owns a stock edit popup attached to
        // rlFood and reports picture types for upload. Other shops get the plain list adapter.
        if (AccountHelper.isNonRetailPoi()) {
            mFoodAdapter = new DessertFoodAdapter(this, null, mWmAuditStatus, true);
            ((DessertFoodAdapter) mFoodAdapter).bindPopup(rlFood);
            if (((DessertFoodAdapter) mFoodAdapter).getStockEditPopup() != null) {
                ((DessertFoodAdapter) mFoodAdapter).getStockEditPopup().setStockEditCallback(this);
            }
            ((DessertFoodAdapter) mFoodAdapter).setUploadPicCallback(this.mPicTypeListener);
        } else {
            mFoodAdapter = new ListFoodAdapter(this, null, mWmAuditStatus, true);
        }
        mFoodAdapter.setSpuSelectListener(new FoodAdapter.SpuSelectListener() {
            @Override
            public void onSpuSelected(WmProductSpuVo spuVo) {
                // The selected product becomes the target of the next picture upload, and the time
                // of its selection is recorded.
                ExFoodActivity.this.setSpuVo(spuVo);
                mBeginLowPicTime = System.currentTimeMillis();
            }
        });
        listFood.setAdapter(mFoodAdapter);

        mFoodAdapter.setStockChangeListener((FoodAdapter.StockChangeListener) this);
        mFoodAdapter.setFoodCountListener((FoodAdapter.FoodCountListener) this);
        mFoodAdapter.setFoodActionListener((FoodAdapter.FoodActionListener) this);
        mFoodAdapter.setNewActivityListener((FoodAdapter.NewActivityListener) this);

        // Exactly one empty view is shown and wired to the list, chosen by shop type. Its text and
        // image stay cleared until showFoodEmpty fills them.
        if (AccountHelper.isNonRetailPoi()) {
            foodEmptyWithPicture.setVisibility(View.VISIBLE);
            foodEmpty.setVisibility(View.GONE);
            listFood.setEmptyCallback(foodEmptyWithPicture);
            foodEmptyWithPicture.setEmptyTextImage(-1, "");
        } else {
            foodEmpty.setVisibility(View.VISIBLE);
            foodEmptyWithPicture.setVisibility(View.GONE);
            listFood.setEmptyCallback(foodEmpty);
            foodEmpty.setEmptyTextImage(-1, "");
        }
        mCategoryAdapter.setOnCategorySelectedListener(new FoodCategoryTreeAdapter.OnCategorySelectedListener() {
            @Override
            public void onCategorySelected(WmProductTagVo foodInfo) {
                mCategoryAdapter.setSelectedCategory(foodInfo);
                exFoodBootomView.setSelectedTag(foodInfo);
                // 此处给下方刷新用
                mProductTagVo = foodInfo;
                // A category tap starts again from page one and re-enables the footer, since the
                // previous category may have exhausted it.
                setPageNumAndRefresh();
                loadFoodData(foodInfo, mPageNum, false, false);
            }
        });

        mCategoryAdapter.setOnScrollToPositionListener(this);
        exFoodBootomView.setFoodBottomViewActionCallback(this);
        txtEditOffineFoodList.setOnClickListener(sortLisenter);
        mRefreshFood.setHeaderRefreshable(true);
        mRefreshFood.setFooterRefreshale(true);
        mRefreshFood.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                // Pull-down reloads page one of the current category.
                setPageNumAndRefresh();
                loadFoodData(mProductTagVo, mPageNum, false, false);
            }
        });
        mRefreshFood.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                // Pull-up advances the page before asking, so mPageNum always names the page last
                // requested.
                mPageNum++;
                loadFoodData(mProductTagVo, mPageNum, true, false);
            }
        });
    }

    @Override
    public void onRefreshComplete() {
        // Ends whichever refresh indicator is running; both are checked because either pull may
        // have triggered the load.
        if (mRefreshFood.isHeaderRefreshing()) {
            mRefreshFood.onHeaderRefreshComplete();
        }
        if (mRefreshFood.isFooterRefreshing()) {
            mRefreshFood.onFooterRefreshComplete();
        }
    }

    /**
     * Applies a reloaded product to the list. Outside an edit it replaces the matching row in
     * place, if there is one. After an edit, curStatusChanged decides whether the product still
     * belongs to the current tab and category: if not, the row is removed, otherwise it is
     * replaced, and then the list scrolls back and the pending edit id is cleared.
     */
    @Override
    public void onRefreshFoodList(WmProductSpuVo spuVo, boolean isFromEdit) {
        if (!isFromEdit) {
            int position = anchorSpuInList(spuVo.id);
            if (position >= 0) {
                mFoodList.set(position, spuVo);
            }
            if (mFoodAdapter != null) {
                mFoodAdapter.notifyDataSetChanged();
            }
        } else {
            // Passes the fresh product as the second argument and the remembered mSpuVoEdit as the
            // third; a null third argument keeps the row.
            boolean needDelete = curStatusChanged(exFoodTopBannerView.getTabSellStatus(), spuVo, mSpuVoEdit);
            int position = anchorSpuInList(spuVo.id);
            // Saved before any removal so scrollToPosition can fall back to this index once the id
            // is gone.
            mOldSpuPos = position;
            if (needDelete) {
                if (position >= 0) {
                    mFoodList.remove(position);
                }
                // A size of one or less means only the trailing null end marker, or nothing, is
                // left. For example, [A, null] minus A leaves [null], so the list is emptied,
                // paging stops and the empty view is shown.
                if (mFoodList.size() <= 1) {
                    mFoodList.clear();
                    mFoodAdapter.setData(mFoodList);
                    mRefreshFood.setFooterRefreshale(false);
                    if (mProductTagVo != null) showFoodEmpty(mProductTagVo);
                    return;
                }
            } else {
                if (position >= 0) {
                    mFoodList.set(position, spuVo);
                }
            }
            // The adapter is reset and the list scrolls to the product, or to its old index when
            // the product was removed.
            mFoodAdapter.setData(mFoodList);
            scrollToPosition(spuVo.id);
            mEditSpuId = -1;
        }
    }

    /**
     * Removes the product whose id is in mEditSpuId after it was deleted on the edit page. If more
     * than one row remains, real products are left, so the adapter is refreshed and scrolled near
     * the old spot. Otherwise the list is cleared, footer paging is disabled and the empty state
     * is shown for the given category.
     */
    public void deleteSpuRefresh(@NonNull WmProductTagVo productTagVo) {
        int position = anchorSpuInList(mEditSpuId);
        if (position >= 0) {
            mFoodList.remove(position);
        }
        if (mFoodList.size() > 1) {
            mFoodAdapter.setData(mFoodList);
            scrollToPosition(mEditSpuId);
            mEditSpuId = -1;
        } else {
            mFoodList.clear();
            mFoodAdapter.setData(mFoodList);
            mRefreshFood.setFooterRefreshale(false);
            showFoodEmpty(productTagVo);
        }
    }

    /**
     * Must come before any first-page load. bindFoodData replaces the list only when mPageNum
     * equals PAGE_NUM_START, and the footer must be re-enabled after a short last page disabled
     * it.
     */
    private void setPageNumAndRefresh() {
        mPageNum = PAGE_NUM_START;
        mRefreshFood.setFooterRefreshale(true);
    }

    /**
     * Sets view visibility from the audit and sell status. Audit status 2 hides the bottom bar and
     * the offline edit entry. Sell status 1 hides the bar but shows that entry and its divider.
     * Any other combination shows the bar.
     */
    public void refreshFoodData() {
        if (WmAuditStatus.isAuditStatusNormal(mWmAuditStatus)) {
            mFoodToptipView.setVisibility(View.GONE);
        } else {
            mFoodToptipView.setVisibility(View.VISIBLE);
        }
        if (mWmAuditStatus.status == 2) {
            exFoodBootomView.setVisibility(View.GONE);
            // Hiding the bar also closes its pending video tip and any audit guide anchored to it.
            exFoodBootomView.dismissVideoTipDelayed();
            dismissAuditGuide();
            txtEditOffineFoodList.setVisibility(View.GONE);
        } else if (mSellStatus == 1) {
            //下架商品
            exFoodBootomView.setVisibility(View.GONE);
            exFoodBootomView.dismissVideoTipDelayed();
            dismissAuditGuide();
            txtEditOffineFoodList.setVisibility(View.VISIBLE);
            dividerBottom.setVisibility(View.VISIBLE);
        } else {
            //正常状态下
            exFoodBootomView.setVisibility(View.VISIBLE);
            txtEditOffineFoodList.setVisibility(View.GONE);
            dividerBottom.setVisibility(View.GONE);

        }
    }


    /**
     * Builds the title bar from the audit status: a non-normal status gets the audit action bar
     * with a submit listener and a fixed title, and a normal one gets the regular bar for the
     * current sell status. Non-retail shops then fetch the banner data; other shops hide the
     * banner.
     */
    private void initActionBarView() {
        if (!WmAuditStatus.isAuditStatusNormal(mWmAuditStatus)) {
            actionBarView = new FoodValidActionBarView(this, mWmAuditStatus);
            setTitle(getString(R.string.food_management));
            ((FoodValidActionBarView) actionBarView).setOnSubimtAuditListener(this);
        } else {
            actionBarView = new FoodActionBarView(this, mSellStatus);
        }
        // Search callbacks are attached only when the chosen bar is a search bar subclass.
        if (actionBarView instanceof FoodSearchActionBarView) {
            ((FoodSearchActionBarView) actionBarView).setSearchActionCallback(this);
        }
        setCustomTitleView(actionBarView);
        // Removes the action bar shadow on Lollipop and later, where setElevation takes effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
        }
        if (AccountHelper.isNonRetailPoi()) {
            getNonRetailCount();
        } else {
            exFoodTopBannerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        // Reports the page view with the visit source chosen in setOnceanParams.
        OceanTracker.pageView(this, "c_waimai_e_bjddexb1", getOnceanParams());
        super.onResume();
        // The guide status loads asynchronously, so the callback checks isValid in case the page
        // closed in the meantime.
        GuideStatusHelper.checkGuideStatus(this, new GuideStatusHelper.GuideCallback() {
            @Override
            public void onGuideStatusLoaded() {
                if (!isValid()) {
                    return;
                }
                showGuidePopup();
            }
        });
        // Each resume also clears the shared food cache and refetches label progress and tag
        // counts, so changes made on other pages appear here.
        FoodCache.clear();
        fetchDNAProgress();
        mFoodPresenter.refreshTagCount();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the guide without finishing the page, since needFinish is false during that
        // dismiss.
        dismissLastGuideDialog();
        WmProductHelper.refresh();
    }


    public Map<String, Object> getOnceanParams() {
        return mOnceanParams;
    }

    /**
     * Label progress is shown only for single non-retail shops that do not display the product
     * assistant; for all other shops the bar and divider are hidden without a request.
     */
    private void fetchDNAProgress() {
        if (!AccountHelper.isMultiPoi() && AccountHelper.isNonRetailPoi() && !isShowProductAssistant) {
            ResponseCallback<BaseResponse<DNAProgressInfo>> callback = new ResponseCallback<BaseResponse<DNAProgressInfo>>() {
                @Override
                public void onSuccess(@NonNull BaseResponse<DNAProgressInfo> response) {
                    DNAProgressInfo dnaProgressInfo = response.data;
                    boolean isEditSaved = SpHelper.getInstance().getBoolean("edit_food_page_save_action", false);
                    // The completion dialog appears only on a change from below 100 to exactly 100
                    // between two fetches, and only when the edit page recorded a save. The first
                    // fetch after creation has no previous info, so it never shows the dialog.
                    if (mDnaProgressInfo != null && mDnaProgressInfo.labelRate != 100 && dnaProgressInfo != null && dnaProgressInfo.labelRate == 100) {
                        if (isEditSaved) {
                            FoodUtil.showDnaProgressFinishDialog(ExFoodActivity.this);
                        }
                    }
                    mDnaProgressInfo = response.data;
                    LogUtils.debug(FoodLabelProgressView.TAG, "mDnaProgressInfo: " + mDnaProgressInfo);
                    // A rate under 100 shows the progress bar; a rate of 100 or more, or a null
                    // result, hides it.
                    if (mDnaProgressInfo != null && mDnaProgressInfo.labelRate < 100) {
                        mDnaProgressView.setData(mDnaProgressInfo);
                        mDnaProgressView.setVisibility(View.VISIBLE);
                        mDnaDivideView.setVisibility(View.VISIBLE);
                    } else {
                        mDnaProgressView.setVisibility(View.GONE);
                        mDnaDivideView.setVisibility(View.GONE);
                    }
                }
            };

            FoodLabelApi foodLabelApi = WMNetwork.getService(FoodLabelApi.class);
            WMNetwork.request(foodLabelApi.fetchDNAProgress(), callback, getNetWorkTag());
        } else {
            mDnaProgressView.setVisibility(View.GONE);
            mDnaDivideView.setVisibility(View.GONE);
        }
    }

    /**
     * Used by the empty category view under status 5 when the cached rate is not 100. A fresh rate
     * of 100 shows the finished prompt with the progress view; anything else shows the generic
     * empty text.
     */
    private void fetchDNAProgressWhenEmpty() {
        ResponseCallback<BaseResponse<DNAProgressInfo>> callback = new ResponseCallback<BaseResponse<DNAProgressInfo>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<DNAProgressInfo> response) {
                DNAProgressInfo dnaProgressInfo = response.data;
                if (dnaProgressInfo != null && dnaProgressInfo.labelRate == 100) {
                    foodEmptyCategoryNone.setEmptyTextImage(R.drawable.icon_progress_finish, getString(R.string.product_dna_finish_prompt_page));
                    foodEmptyCategoryNone.setProgressViewVisibility(View.VISIBLE);
                } else {
                    foodEmptyCategoryNone.setEmptyTextImage(R.drawable.icon_empty_category, getString(R.string.exfood_empty_offine_activity));
                    foodEmptyCategoryNone.setProgressViewVisibility(View.GONE);
                }

            }
        };

        FoodLabelApi foodLabelApi = WMNetwork.getService(FoodLabelApi.class);
        WMNetwork.request(foodLabelApi.fetchDNAProgress(), callback, getNetWorkTag());
    }

    /**
     * True while the voice product card is on screen; in that case the upload listener set in
     * onCreate routes pictures to the card.
     */
    @Override
    public boolean isAddFoodPicByVoice() {
        return mFoodCardDialog != null && mFoodCardDialog.isShowing();
    }

    /**
     * Results are dispatched by request code. While the voice card is showing, it also receives
     * request 1005 before the switch runs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mFoodCardDialog != null && mFoodCardDialog.isShowing()) {
            if (requestCode == 1005) {
                mFoodCardDialog.onActivityResult(requestCode, resultCode, data);
            }
        }
        switch (requestCode) {
            case 1010:
                // A product returned under 1010 reopens the voice product card with it.
                if (resultCode != RESULT_OK || data == null) {
                    return;
                }
                WmProductSpuVo wmProductSpuVo = data.getParcelableExtra("backResultSpuVo");
                if (wmProductSpuVo == null) {
                    return;
                }
                showFoodCardDialog(wmProductSpuVo);
                break;
            case REQUEST_CODE_CATEGORY_EDIT:
                checkStatusLoadData();
                break;
            case REQUEST_CODE_CONFIRM_AGREEMENT:
                // Any result code other than 1 from the agreement page closes this page.
                if (resultCode != 1) {
                    this.finish();
                }
                break;
            case REQUEST_CODE_ADD_FOOD_RESULT: {
                // Only records the returned id and the delete flag. The load started in onStart
                // completes later, and with mJump2Edit set, bindCategoryData patches that row.
                if (data == null || RESULT_OK != resultCode || mFoodCategories == null || isFinishing()) {
                    return;
                }
                String foodId = KEY_FOOD_ID;
                // An edited product comes back under food_id and a deleted one under food_id_del;
                // if neither is present, the pending id stays as it was.
                if (data.hasExtra(foodId)) {
                    mEditSpuId = data.getLongExtra(foodId, -1);
                } else if (data.hasExtra(KEY_FOOD_ID_DEL)) {
                    foodId = KEY_FOOD_ID_DEL;
                    mEditSpuId = data.getLongExtra(foodId, -1);
                    mDelSpu = true;
                }
            }
            break;
            //进入图片扫描
            case 10006:
                // Request 10006 returns a content Uri that is resolved to a file path; nothing
                // happens if it cannot be resolved.
                if (data == null || data.getData() == null) {
                    break;
                }
                String path = PictureProcessController.findRealPath(this, data.getData());
                if (!TextUtils.isEmpty(path)) {
                    // Without a selected category, the scan page gets tag id 0 and an empty name.
                    Router.getInstance().build("/exfood/picture/ScanMenuActivity")
                            .putExtra(PictureIntentConstants.EXTRA_PICTURE_PATH, path)
                            .putExtra(PictureIntentConstants.EXTRA_TAG_ID, mProductTagVo != null ? mProductTagVo.id : 0L)
                            .putExtra(PictureIntentConstants.EXTRA_TAG_NAME, mProductTagVo != null ? mProductTagVo.name : "")
                            .navigate(mContext);
                }
                break;
            // Request 10007 reads the temporary picture path instead and also passes the audit
            // status; a navigation error is only printed.
            case 10007:
                if (resultCode != RESULT_OK) {
                    return;
                }
                try {
                    Router.getInstance().build("/exfood/picture/ScanMenuActivity")
                            .putExtra(PictureIntentConstants.EXTRA_PICTURE_PATH, PictureProcessController.getTempPicPath(this))
                            .putExtra(PictureIntentConstants.EXTRA_TAG_ID, mProductTagVo != null ? mProductTagVo.id : 0L)
                            .putExtra(PictureIntentConstants.EXTRA_TAG_NAME, mProductTagVo != null ? mProductTagVo.name : "")
                            .putExtra("auditStatus", mWmAuditStatus).navigate(mContext);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 判断当前状态下，item是否应该消失
     *
     * @param mSpuVoEdit
     * @return
     */
    private boolean curStatusChanged(int curTagStatus, @NonNull WmProductSpuVo mSpuVoEdit, WmProductSpuVo spuVo) {
        // Returns true when the product should leave the current list. A null third argument keeps
        // it, and differing tag ids between the second and third arguments remove it. Otherwise
        // the second argument is checked against the tab: under 0 a sell status of 1 removes it,
        // under 1 a sell status of 0, under 3 being neither all nor partly sold out, under 5 no
        // longer needing a tag, and under 6 having no low-quality picture. Other tabs keep it; for
        // example, on tab 1 an edited product whose status is now 0 is removed.
        if (spuVo == null) {
            return false;
        }
        if (mSpuVoEdit.tagId != spuVo.tagId) {
            return true;
        }
        switch (curTagStatus) {
            case 0:
                if (mSpuVoEdit.sellStatus == 1) {
                    return true;
                }
                break;
            case 1:
                if (mSpuVoEdit.sellStatus == 0) {
                    return true;
                }
                break;
            case 3:
                if (!mSpuVoEdit.allSoldOut && !mSpuVoEdit.someSoldOut) {
                    return true;
                }
                break;
            case 5:
                if (!mSpuVoEdit.needBindTag) {
                    return true;
                }
                break;
            case 6:
                if (!mSpuVoEdit.hasLowPic()) {
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }


    /**
     * Returns the index of the first row whose id matches, skipping the null end marker. It
     * returns -1 for id -1, an empty list or no match.
     */
    private int anchorSpuInList(long currentSpuId) {
        if (currentSpuId == -1 || CollectionUtils2.isEmpty(mFoodList)) return -1;
        int len = mFoodList.size();
        int position = -1;
        for (int i = 0; i < len; i++) {
            WmProductSpuVo spuVo = mFoodList.get(i);
            if (spuVo != null && currentSpuId == spuVo.id) {
                position = i;
                break;
            }
        }
        return position;
    }


    /**
     * Reloads page one of the selected category when the tab changes; with no selection it only
     * logs.
     */
    @Override
    public void onLoadFoodData(boolean isLoadMore) {
        WmProductTagVo category = mCategoryAdapter.getSelectedCategory();
        if (category == null) {
            LogUtils.error(TAG, "load food data failed because category is null");
            return;
        }
        mProductTagVo = category;
        setPageNumAndRefresh();//非Tag点击，是换tab的情况，刷新全部
        loadFoodData(category, mPageNum, false, false);
    }


    @Override
    public void showProgressBar(String cancelTag) {
        showUncancelledProgress(cancelTag);
    }

    @Override
    public void hideProgressBar() {
        hideProgress();
    }

    @Override
    public void setCategoryDataVisibility(int visibility) {
        mConGroup.setVisibility(visibility);
    }

    @Override
    public void setCategoryEmptyViewVisibility(int visibility) {
        foodEmptyCategoryNone.setVisibility(visibility);
    }

    /**
     * Fills the visible empty view. Non-retail shops get a picture prompt whose tap starts the
     * menu picture flow; other shops get text that differs for the sell status 1 list.
     */
    @Override
    public void showFoodEmpty(WmProductTagVo category) {
        if (AccountHelper.isNonRetailPoi()) {
            foodEmptyWithPicture.setEmptyTextImage(R.drawable.food_empty_category, getString(R.string.exfood_first_offline_spu_list_empty), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onTakeMenuPictureClick();
                }
            });
        } else {//下架商品空态
            if (mSellStatus == 1) {
                foodEmpty.setEmptyTextImage(R.drawable.ic_empty_food_page, getString(R.string.exfood_first_offline_spu_list_empty));
            } else {
                foodEmpty.setEmptyTextImage(R.drawable.ic_empty_food_page, getString(R.string.food_spu_list_empty));
            }
        }
    }

    /**
     * Receives the category list from the presenter. It keeps a copy, hands the list to the
     * category adapter and bottom bar, and then loads products for the selected category. After a
     * return from an edit, if the earlier category still exists, only the edited or deleted row is
     * patched instead of a full reload. The banner is refreshed for non-retail shops.
     */
    @Override
    public void bindCategoryData(ArrayList<WmProductTagVo> productTags) {
        if (mIntentFoodCategories == null) {
            mIntentFoodCategories = new ArrayList<>();
        }
        mIntentFoodCategories.clear();
        mIntentFoodCategories.addAll(productTags);

        // Read before setData so that the selection from before the reload can be checked against
        // the new list.
        WmProductTagVo category = mCategoryAdapter.getSelectedCategory();
        mFoodCategories = productTags;
        mCategoryAdapter.setData(mFoodCategories);
        // 更新重新给标签赋值
        exFoodBootomView.setTagList(productTags);
        // Read again after setData; this is the selection used from here on.
        WmProductTagVo categorySelected = mCategoryAdapter.getSelectedCategory();
        if (categorySelected != null) {
            mCategoryAdapter.setSelectedCategory(categorySelected);
            exFoodBootomView.setSelectedTag(categorySelected);
            // The category path header is written here only when the scan switch is on;
            // dispalyFoodHeaderView also writes it when products arrive.
            if (FoodUtil.getScanSwitch()) {
                mTvFoodCategoryName.setText(TagPathFormatter.buildTagPath(categorySelected));
            }
            mProductTagVo = categorySelected;
            // A full reload happens unless the page returned from another activity and the earlier
            // category, matched by id, is still in the new list.
            if (!mJump2Edit || category == null || !inCategoryList(productTags, category.id)) {
                setPageNumAndRefresh();//非编辑返回，刷新全部
                loadFoodData(categorySelected, mPageNum, true, false);
            } else {
                //定位到之前编辑的spu位置
                if (mDelSpu) {
                    deleteSpuRefresh(categorySelected);
                } else {
                    if (mEditSpuId != -1) {
                        // With no pending id, nothing is reloaded and the list keeps its current
                        // rows.
                        mFoodPresenter.loadSpuDetail(mEditSpuId, true);
                    }
                }
            }
            // The edit flags are cleared only when a category is selected; with no selection they
            // stay for the next bind.
            mJump2Edit = false;
            mDelSpu = false;
        } else {
            LogUtils.error(TAG, "bindCategoryData : categoryselected should not null");
        }
        if (AccountHelper.isNonRetailPoi()) {
            getNonRetailCount();
        } else {
            exFoodTopBannerView.setVisibility(View.GONE);
        }
    }

    /**
     * Linear search by id that skips null entries.
     */
    private boolean inCategoryList(List<WmProductTagVo> categories, long id) {
        for (WmProductTagVo categoryTemp : categories) {
            if (categoryTemp != null && categoryTemp.id == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Merges one page into mFoodList. On page one the list is replaced; an empty page one clears
     * it, hides the header and stops paging. A page with fewer than PAGE_SIZE items is appended
     * with a trailing null end marker and disables the footer. With 20 per page, 13 items give 13
     * rows plus null; exactly 20 leave the footer on, and an empty page two then adds only the
     * marker.
     */
    @Override
    public void bindFoodData(ArrayList<WmProductSpuVo> foodList, boolean isLoadMore, boolean toggledPrice) {
        if (foodList == null) {
            foodList = new ArrayList<>();
        }
        // The sort button and category header are updated before the early return, so they also
        // reflect an empty page.
        setEnableSortBtn(foodList);
        dispalyFoodHeaderView(foodList);
        if (mFoodList == null) {
            mFoodList = new ArrayList<>();
        }
        // The adapter receives the current status before the new rows are set.
        mFoodAdapter.setSellStatus(mSellStatus);
        if (mPageNum == PAGE_NUM_START) {
            if (foodList.size() == 0) {
                mFoodList.clear();
                mFoodAdapter.setData(mFoodList);
                mRefreshFood.setFooterRefreshale(false);
                mTvFoodCategoryName.setVisibility(View.GONE);
                return;
            }
            mFoodList.clear();
        }
        // A price display toggle is signalled to the adapter before the new rows are set.
        if (toggledPrice) {
            mFoodAdapter.onPriceToggled();
        }
        if (foodList.size() < PAGE_SIZE) {
            mFoodList.addAll(foodList);
            mFoodList.add(null);
            mRefreshFood.setFooterRefreshale(false);
        } else {
            mFoodList.addAll(foodList);
        }
        mFoodAdapter.setData(mFoodList);
        if (!isLoadMore) { //load more 时候，不进行滚动
            scrollToFoodListFirstPosition(mFoodList);
        }
    }

    /**
     * Stores the new audit status and then, in order, may show an audit reminder, passes the
     * status to the adapter and top tip, reloads tags for the current sell status, rebuilds the
     * action bar and updates view visibility.
     */
    @Override
    public void bindWmAuditStatus(WmAuditStatus wmAuditStatus) {
        mWmAuditStatus = wmAuditStatus;
        checkToShowAlertDialog(mWmAuditStatus);
        mFoodAdapter.setAuditStatus(mWmAuditStatus);
        mFoodToptipView.showAuditStatus(mWmAuditStatus);
        mFoodPresenter.loadTagListByStatus(mSellStatus);
        initActionBarView();
        refreshFoodData();

    }

    /**
     * A null result hides the optimize notice; otherwise the notice is filled and shown.
     */
    @Override
    public void bindProductAssistant(FoodOptimizeData foodOptimizeData) {
        if (foodOptimizeData == null) {
            foodOptimizeNotice.setVisibility(View.GONE);
            return;
        }
        foodOptimizeNotice.setOptimizeData(foodOptimizeData);
        foodOptimizeNotice.setVisibility(View.VISIBLE);
    }


    /**
     * Scrolls to the top with zero offset; a null or empty list is left alone.
     */
    public void scrollToFoodListFirstPosition(ArrayList<WmProductSpuVo> spuList) {
        if (spuList == null || spuList.size() <= 0) {
            return;
        }
        LinearLayoutManager llm = (LinearLayoutManager) listFood.getLayoutManager();
        int itemPosition = 0;
        llm.scrollToPositionWithOffset(itemPosition, 0);
    }

    @BindView(R.id.tv_food_category_name)
    public TextView mTvFoodCategoryName;

    /**
     * Shows the selected category's path above the products.
     */
    private void dispalyFoodHeaderView(ArrayList<WmProductSpuVo> foodList) {
        mTvFoodCategoryName.setVisibility(View.VISIBLE);
        mTvFoodCategoryName.setText(TagPathFormatter.buildTagPath(mCategoryAdapter.getSelectedCategory()));
    }

    /**
     * Sorting is enabled only when the page has products and the audit status is not 2; the sell
     * status is passed either way.
     */
    private void setEnableSortBtn(@NonNull ArrayList<WmProductSpuVo> spus) {
        if (spus.size() > 0 && mWmAuditStatus.status != 2) {
            exFoodBootomView.setFoodSortEnable(true, mSellStatus);
        } else {
            exFoodBootomView.setFoodSortEnable(false, mSellStatus);
        }
    }

    public int getSelectTagStatus() {
        return mSellStatus;
    }

    /**
     * Sets up the view shown when no category exists. The unfiltered status -1 offers an
     * add-category button. Other statuses hide that button. Non-retail shops under status 5 with
     * cached label progress show the finished prompt at rate 100, or refetch the rate otherwise.
     * Everything else shows the generic empty text.
     */
    @Override
    public void initEmptyNoneCategory() {
        if (mSellStatus == -1) {
            foodEmptyCategoryNone.setEmptyTextImage(R.drawable.ic_empty_food_page, getString(R.string.exfood_empty_activity));
            foodEmptyCategoryNone.setAddCategoryBtnVisibility(View.VISIBLE);
            foodEmptyCategoryNone.setProgressViewVisibility(View.GONE);
            foodEmptyCategoryNone.setOnAddCategoryListener(new FoodEmptyCategoryView.AddCategoryListener() {
                @Override
                public void onAddCategory() {
                    FoodUtil.addOrUpdateFoodTag(ExFoodActivity.this, -1L, true);
                }
            });
        } else {
            foodEmptyCategoryNone.setAddCategoryBtnVisibility(View.GONE);
            if (AccountHelper.isNonRetailPoi() && mDnaProgressInfo != null && mSellStatus == 5) {
                int dnaRate = mDnaProgressInfo.labelRate;
                if (dnaRate == 100) {
                    foodEmptyCategoryNone.setEmptyTextImage(R.drawable.icon_progress_finish, getString(R.string.product_dna_finish_prompt_page));
                    foodEmptyCategoryNone.setProgressViewVisibility(View.VISIBLE);
                } else {
                    fetchDNAProgressWhenEmpty();
                }
            } else {
                foodEmptyCategoryNone.setEmptyTextImage(R.drawable.icon_empty_category, getString(R.string.exfood_empty_offine_activity));
                foodEmptyCategoryNone.setProgressViewVisibility(View.GONE);
            }
        }

        if (exFoodBootomView != null) {
            exFoodBootomView.dismissVideoTipDelayed();
        }
    }

    @Override
    public void onExitClick() {
    }

    /**
     * Reloads categories after an audit is submitted, whether from the action bar or from the
     * reminder dialog.
     */
    @Override
    public void onSubmitAudit(String describe) {
        checkStatusLoadData();
    }

    /**
     * 将分类列表滚动到指定位置的上一项
     */
    @Override
    public void onScrollToPosition(int categoryIndex) {
        // Index 0 or below is ignored. For index 4 the list scrolls so that index 3 is at the top,
        // leaving the chosen category one row below it.
        if (categoryIndex < 1) {
            return;
        }
        LinearLayoutManager llm = (LinearLayoutManager) listFoodcategory.getLayoutManager();
        llm.scrollToPositionWithOffset(categoryIndex - 1, 0);
    }

    /**
     * Scrolls once to the remembered product and redraws; a second call does nothing because
     * scrollToPosition clears mSpuVoEdit.
     */
    @Override
    public void scrollToEditSpu() {
        if (mSpuVoEdit != null) {
            scrollToPosition(mSpuVoEdit.id);
            mFoodAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshBottomView() {
        exFoodBootomView.refreshBottomButtons();
    }

    /**
     * Scrolls so the product with the given id is at the top. When that product is gone, for
     * example removed after an edit, the index saved in mOldSpuPos is used, clamped to the last
     * row: with mOldSpuPos 7 and 7 rows left, row 6 is used.
     */
    private void scrollToPosition(long currentSpuId) {
        if (CollectionUtils2.isEmpty(mFoodList)) return;
        int len = mFoodList.size();
        int position = -1;
        for (int i = 0; i < len; i++) {
            WmProductSpuVo spuVo = mFoodList.get(i);
            if (spuVo != null && currentSpuId == spuVo.id) {
                position = i;
                break;
            }
        }
        if (position < 0) {
            int destSpuPos;
            if (mOldSpuPos >= mFoodList.size()) {
                destSpuPos = mFoodList.size() - 1;
            } else {
                destSpuPos = mOldSpuPos;
            }
            onScrollToSpuPosition(destSpuPos);
        } else {
            onScrollToSpuPosition(position);
        }
        //挪动过一次，防止多次挪动
        mSpuVoEdit = null;
    }


    /**
     * Row 0 and negative positions are ignored, so a product at the top, or a fallback of -1 from
     * an empty list, leaves the scroll where it is.
     */
    public void onScrollToSpuPosition(int position) {
        if (position < 1) {
            return;
        }
        LinearLayoutManager llm = (LinearLayoutManager) listFood.getLayoutManager();
        llm.scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void onSelectEditSpu(WmProductSpuVo spuVo) {
        // Nothing is remembered before the first product page exists, and a null product keeps the
        // previous choice.
        if (mFoodList == null) {
            return;
        }
        if (spuVo != null) {
            this.mSpuVoEdit = spuVo;
        }
    }

    /**
     * Handler of the offline price edit entry: it logs the batch click and opens the batch list
     * with the current status and category.
     */
    public View.OnClickListener sortLisenter = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            reportAction("click_food_main_batch","50009996");
            FoodUtil.intentToFoodListActivity(ExFoodActivity.this, mSellStatus, mCategoryAdapter.getSelectedCategory());
        }
    };

    /**
     * Called when the adapter opens another page. It stops voice capture and marks the return, so
     * bindCategoryData restores the edited row.
     */
    @Override
    public void onNewActivityStarted() {
        if (mVoiceAssistController != null) {
            mVoiceAssistController.stopRecognize();
        }
        mJump2Edit = true;
    }


    /**
     * Every bottom bar action first closes the current guide without finishing the page. Actions 0
     * to 3 are only logged here. Action 4 starts voice recognition and logs it, 5 opens the price
     * edit page, 6 shows the guide again and 7 starts the menu picture flow. Unknown actions do
     * nothing.
     */
    @Override
    public void onBottomViewActionCalled(int action) {
        dismissLastGuideDialog();
        switch (action) {
            case 0:
                reportAction("click_food_main_manage", "50009994");
                break;
            case 1:
                reportAction("click_food_main_batch", "50009996");
                break;
            case 2://手动新增
                reportAction("click_food_main_new", "50009995");
                break;
            case 3:
                reportAction("click_food_main_new_qr", "50009993");
                break;
            case 4:
                if (mVoiceAssistController != null) {
                    mVoiceAssistController.startRecognize();
                    SeedManager.getInstance().getSeedStore().savePmLog("50009969",
                            "view_voice_food_recording", "view");
                    OceanTracker.with(ExFoodActivity.this, "c_03hagfr0", "b_hp39lj2p").build().reportClick();
                }
                break;
            case 5:
                Router.getInstance().build("/retail/modules/exfood/activity/product_price_edit").navigate(this);
                break;
            case 6:
                showGuidePopup();
                break;
            case 7:
                onTakeMenuPictureClick();
                break;
            default:
                break;
        }
    }

    /**
     * Passes the numeric id first and the event name second, the same order the other savePmLog
     * calls in this class use.
     */
    private void reportAction(String code, String action) {
        SeedManager.getInstance().getSeedStore().savePmLog(action, code, "click");
    }

    /**
     * Log label: status 1 reports the offline list title, and every other status reports the home
     * title.
     */
    @NonNull
    private String getReportTitle() {
        return mSellStatus == 1 ? "下架商品库" : "首页";
    }

    @Override
    public void onFoodActionCalled(int action, WmProductSpuVo spuVo) {
        reportFoodEditActions(action);
    }

    private void reportFoodEditActions(int action) {
        switch (action) {
            case ACTION_FOOD_MAIN_ON:
                SeedManager.getInstance().getSeedStore().savePmLog("50009997",
                        "click_food_main_on", "click", getReportTitle());
                break;
            case ACTION_FOOD_MAIN_OFF:
                SeedManager.getInstance().getSeedStore().savePmLog("50009998",
                        "click_food_main_off", "click", getReportTitle());
                break;
            case ACTION_FOOD_MAIN_EDIT:
            default:
                SeedManager.getInstance().getSeedStore().savePmLog("50009999",
                        "click_food_main_edit", "click", getReportTitle());
                break;
        }
    }

    @Override
    public void onSearchClick() {
        SeedManager.getInstance().getSeedStore().savePmLog("50009992",
                "click_food_main_search", "click", getReportTitle());
    }

    /**
     * Logs a filter choice with its tab name and times visits to the type 2 list. Choosing type 2
     * starts the clock; choosing another type while it runs logs the elapsed time and resets the
     * clock. Picking 2 again while timing restarts the clock without reporting, and unknown types
     * log an empty tab name.
     */
    public void reportListFilterMenu(int filterMenuType) {
        String mTabName = "";
        switch (filterMenuType) {
            case -1:
                mTabName = "全部商品";
                break;
            case 1:
                mTabName = "下架商品";
                break;
            case 2:
                mTabName = "信息不全商品";
                mStartTime = ImUtils.getCurrentTime();
            default:
                break;
        }
        if (filterMenuType != 2 && mStartTime != 0) {
            reportPageStayTime();
        }
        SeedManager.getInstance().getSeedStore().savePmLog("50009977",
                "click_product_list_filter_menu", "click", mTabName);
    }

    /**
     * Logs the time since mStartTime and resets it to 0. It does nothing when no visit is being
     * timed, so onDestroy can call it unconditionally.
     */
    private void reportPageStayTime() {
        if (mStartTime == 0) {
            return;
        }
        //页面停留时间
        long time = ImUtils.getCurrentTime() - mStartTime;
        SeedManager.getInstance().getSeedStore().savePmLogWithInfo("40000010", "page_stay_time",
                "view", "IncompProdList", String.valueOf(time));
        mStartTime = 0;
    }

    /**
     * Only translate code 0 builds a product card; other codes are ignored. The recognized text,
     * strategy id and parsed name and price are kept for the card's cancel and save logs.
     */
    @Override
    public void onRecognizeCompelete(SemanticsAnalysisResponse.AnalysisResult result, String orignalVoiceText) {
        switch (result.translateCode) {
            case 0:
                // The product is built inside the currently selected category.
                WmProductSpuVo wmProductSpuVo =
                        VoiceAssistController.buildSpuVo(result, mCategoryAdapter.getSelectedCategory());
                mOrignalVoiceText = orignalVoiceText;
                if (result != null) {
                    mVoiceRecognizStrategy = result.strategyId;
                }
                if (wmProductSpuVo != null) {
                    mAnalysistedName = wmProductSpuVo.name;
                    mAnalysistedPrice = String.valueOf(wmProductSpuVo.price);
                }
                if (mVoiceAssistController != null) {
                    // Recognition stops while the card is open; cancelling the card restarts it.
                    mVoiceAssistController.stopRecognize();
                }
                showFoodCardDialog(wmProductSpuVo);
                break;
            default:
                break;
        }
    }

    /**
     * 展示声音识别出的商品卡片
     *
     * @param wmProductSpuVo
     */
    private void showFoodCardDialog(WmProductSpuVo wmProductSpuVo) {
        // Opens a new voice product card for the given product; null does nothing. Cancel restarts
        // recognition, edit moves to the manual add page, edit spec opens the box fee dialog and
        // then reopens a card, and save refreshes the page.
        if (wmProductSpuVo == null) {
            return;
        }
        OceanTracker.with(ExFoodActivity.this, "c_03hagfr0", "b_xj7g7yw4").build().reportView();
        mFoodCardDialog = new AddFoodVoiceDialog(
                ExFoodActivity.this,
                getNetWorkTag(),
                R.style.food_card_dialog);
        mFoodCardDialog.setActionCallback(new AddFoodItemView.AddFoodItemListener() {

            @Override
            public void onCancel() {
                mFoodCardDialog.dismiss();
                if (mVoiceAssistController != null) {
                    mVoiceAssistController.startRecognize();
                }
                OceanTracker.with(ExFoodActivity.this, "c_03hagfr0", "b_tj6fko13").build().reportClick();
                SeedManager.getInstance().getSeedStore().savePmLog("50009969",
                        "view_voice_food_recording", "view");
                String poiId = AccountHelper.getPoiId();
                String userName = ImUtils.getUserName();
                SeedManager.getInstance().getSeedStore().savePmLog("50009960",
                        "submit_voice_food_cancel_ifly_original_error_correct_final_result",
                        "click",
                        mOrignalVoiceText,
                        mAnalysistedName + "_" + mAnalysistedPrice,
                        mVoiceRecognizStrategy + "_" + poiId + "_" + userName);
            }

            @Override
            public void onEdit(WmProductSpuVo foodVo) {
                if (mVoiceAssistController != null) {
                    mVoiceAssistController.stopRecognize();
                }
                mFoodCardDialog.dismiss();
                FoodUtil.intentNewFoodManuActivity(ExFoodActivity.this, foodVo);
            }

            @Override
            public void onEditSpec() {
                // The spec dialog edits the first sku, so a product without skus first gets one
                // empty sku added.
                List<WmProductSkuVo> spus = wmProductSpuVo.wmProductSkuVos;
                if (spus == null || spus.size() <= 0) {
                    spus = new ArrayList<>();
                    spus.add(WmProductSkuVo.createEmptySkuVo());
                    wmProductSpuVo.wmProductSkuVos = spus;
                }
                mFoodCardDialog.dismiss();

                SpecBoxInputDialog.ConfirmListener listener = new SpecBoxInputDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(@NonNull SpecBoxInputDialog specBoxInputDialog, @NonNull WmProductSkuVo sku) {
                        specBoxInputDialog.dismiss();
                        // After the confirm, a fresh card opens for the same product, which now
                        // carries the edited sku.
                        showFoodCardDialog(wmProductSpuVo);
                    }
                };
                if (mBoxFeeLoader != null) {
                    SpecBoxInputDialog.show(ExFoodActivity.this, spus.get(0), mBoxFeeLoader.getBoxFee(), listener);
                }
            }

            @Override
            public void onSave(WmProductSpuVo foodVo) {
                if (mVoiceAssistController != null) {
                    mVoiceAssistController.finishRecognize();
                }
                mFoodCardDialog.dismiss();
                // Counts the added product for the guide logic and refreshes the shared product
                // state.
                GuideStatusHelper.addedFoodCount++;
                WmProductHelper.refresh();
                OceanTracker.with(ExFoodActivity.this, "c_03hagfr0", "b_bpz23u89").build().reportClick();

                // The saved product's category becomes the selection and paging restarts, so the
                // reload below shows that category from page one.
                WmProductTagVo category = foodVo.toTagVo();
                mCategoryAdapter.setSelectedCategory(category);
                exFoodBootomView.setSelectedTag(category);
                mProductTagVo = category;
                setPageNumAndRefresh();
                if (foodVo != null) {
                    mSavedName = foodVo.name;
                    mSavedPrice = String.valueOf(foodVo.price);
                }

                String poiId = AccountHelper.getPoiId();
                String userName = ImUtils.getUserName();
                SeedManager.getInstance().getSeedStore().savePmLog("50009959",
                        "submit_voice_food_confirm_ifly_original_error_correct_final_result",
                        "click",
                        mOrignalVoiceText,
                        mAnalysistedName + "_" + mAnalysistedPrice,
                        mSavedName + "_" + mSavedPrice,
                        mVoiceRecognizStrategy + "_" + poiId + "_" + userName);

                // Label progress, tag counts and the category list are reloaded; the category load
                // leads to bindCategoryData and a fresh product page.
                fetchDNAProgress();
                mFoodPresenter.refreshTagCount();
                checkStatusLoadData();
            }
        });

        // Runs on every dismissal, including the cancel, edit, spec and save paths above.
        mFoodCardDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                showGuidePopup();
            }
        });

        mFoodCardDialog.setProductSpuVo(wmProductSpuVo);
        mFoodCardDialog.show();
    }


    /**
     * Shows at most one audit reminder per shop, tracked by preference keys suffixed with the poi
     * id. Without the gray flag, audit status 1 and a spu count of at least 5 show a confirm
     * dialog whose button submits the audit. With the flag and a pre-audit status, a count of
     * exactly 1 or 5 shows a congratulation tip once each, and a count above 5 marks both tips
     * shown silently.
     */
    private void checkToShowAlertDialog(WmAuditStatus wmAuditStatus) {
        PoiInfo poiInfo = AccountManager2.getInstance().getPoiInfo();
        if (poiInfo == null || wmAuditStatus == null) {
            return;
        }
        if (!mAuditGray) {
            final String key = AUDIT_DIALOG_SHOWED + poiInfo.wmPoiId;
            boolean isDialogShowed = SpHelper.getInstance().getBoolean(key, false);
            if (!isDialogShowed && wmAuditStatus.status == 1) {
                ResponseCallback<BaseResponse<GetSpuCountRequestBuilder.GetSpuCount>> callback =
                        new ResponseCallback<BaseResponse<GetSpuCountRequestBuilder.GetSpuCount>>() {

                            @Override
                            public void onSuccess(BaseResponse<GetSpuCountRequestBuilder.GetSpuCount> baseResponse) {
                                if (baseResponse == null || baseResponse.data == null) {
                                    return;
                                }
                                // The count arrives asynchronously, so a page that is closing
                                // skips the dialog.
                                if (isFinishing()) return;
                                if (baseResponse.data.spuCount >= 5) {
                                    DialogHelper.showConfirmDialog(ExFoodActivity.this,
                                            "",
                                            getString(R.string.product_audit_hint),
                                            getString(R.string.audit_right_now),
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    WMNetwork.request(WMNetwork.getService(FoodSearchApi.class).submitFoodAudit(), new ResponseCallback<BaseResponse<JSONObject>>() {

                                                        @Override
                                                        public void onSuccess(BaseResponse<JSONObject> baseResponse) {
                                                            if (baseResponse.data != null) {
                                                                String describe = baseResponse.data.optString("describe");
                                                                onSubmitAudit(describe);
                                                            }
                                                        }

                                                    }, getNetWorkTag());
                                                    SeedManager.getInstance().getSeedStore().saveLog("30000266", "dilaog_click_to_audit");
                                                }
                                            },
                                            getString(R.string.keep_to_construct_product),
                                            null);
                                    SeedManager.getInstance().getSeedStore().saveLog("30000265", "dialog_to_warn_to_audit");
                                    // The flag is stored only when the dialog was shown, so a
                                    // count below 5 leaves it unset and a later bind asks again.
                                    SpHelper.getInstance().putBoolean(key, true);
                                }
                            }
                        };
                WMNetwork.request(WMNetwork.getService(GetSpuCountRequestBuilder.GetSpuCountRequestService.class).request(), callback, getNetWorkTag());
            }
        } else {
            final String keyFive = AUDIT_PRODUCT_FIVE_DIALOG_SHOWED + poiInfo.wmPoiId;
            final String keyOne = AUDIT_PRODUCT_ONE_DIALOG_SHOWED + poiInfo.wmPoiId;
            boolean isOneDialogShowed = SpHelper.getInstance().getBoolean(keyOne, false);
            boolean isFiveDialogShowed = SpHelper.getInstance().getBoolean(keyFive, false);
            // The count is requested only while either tip is unshown, so the bottom bar product
            // guide update further down also stops once both flags are set.
            if ((!isOneDialogShowed || !isFiveDialogShowed) && WmAuditStatus.isPreAuditStatus(wmAuditStatus)) {
                ResponseCallback<BaseResponse<GetSpuCountRequestBuilder.GetSpuCount>> callback =
                        new ResponseCallback<BaseResponse<GetSpuCountRequestBuilder.GetSpuCount>>() {

                            @Override
                            public void onSuccess(BaseResponse<GetSpuCountRequestBuilder.GetSpuCount> baseResponse) {
                                if (baseResponse == null || baseResponse.data == null) {
                                    return;
                                }
                                if (isFinishing()) return;
                                // For example, a shop first seen with 6 products never gets either
                                // tip, while one seen first with 1 and later with 5 gets both in
                                // turn.
                                if (baseResponse.data.spuCount > 5) {
                                    SpHelper.getInstance().putBoolean(keyOne, true);
                                    SpHelper.getInstance().putBoolean(keyFive, true);
                                } else if (baseResponse.data.spuCount == 5 && !isFiveDialogShowed) {
                                    DialogHelper.showTipDialog(ExFoodActivity.this,
                                            R.string.audit_congrats,
                                            R.string.five_product_hint,
                                            null,
                                            ContextCompat.getColor(ExFoodActivity.this.mContext, R.color.yellow_F89800),
                                            R.string.i_know_it,
                                            Typeface.DEFAULT_BOLD);
                                    SeedManager.getInstance().getSeedStore().saveLog("30000265", "dialog_to_warn_to_audit");
                                    // Reaching 5 also marks the one-product tip as shown, so it
                                    // cannot appear afterwards.
                                    SpHelper.getInstance().putBoolean(keyOne, true);
                                    SpHelper.getInstance().putBoolean(keyFive, true);
                                } else if (baseResponse.data.spuCount == 1 && !isOneDialogShowed) {
                                    DialogHelper.showTipDialog(ExFoodActivity.this,
                                            R.string.audit_congrats,
                                            R.string.one_product_hint,
                                            null,
                                            ContextCompat.getColor(ExFoodActivity.this.mContext, R.color.yellow_F89800),
                                            R.string.i_know_it,
                                            Typeface.DEFAULT_BOLD);
                                    SpHelper.getInstance().putBoolean(keyOne, true);
                                }
                                if (baseResponse.data.spuCount == 0) {
                                    exFoodBootomView.setShowProductGuide(true);
                                } else {
                                    exFoodBootomView.setShowProductGuide(false);
                                }
                            }
                        };
                WMNetwork.request(WMNetwork.getService(GetSpuCountRequestBuilder.GetSpuCountRequestService.class).request(), callback, getNetWorkTag());
            }
        }
    }

    /**
     * The first use, tracked by a preference flag, opens the help page with the current category;
     * later uses open the upload popup anchored to the bottom bar. Every use is logged.
     */
    private void onTakeMenuPictureClick() {
        String key = "KEY_ADD_FOOD_PICTURE";
        boolean showAddFoodPictureHelp = SpHelper.getInstance().getBoolean(key, false);
        if (!showAddFoodPictureHelp) {
            SpHelper.getInstance().putBoolean(key, true);
            Router.getInstance().build("/exfood/picture/AddPictureHelpActivity")
                    .putExtra(PictureIntentConstants.EXTRA_TAG_ID, mProductTagVo != null ? mProductTagVo.id : 0L)
                    .putExtra(PictureIntentConstants.EXTRA_TAG_NAME, mProductTagVo != null ? mProductTagVo.name : "")
                    .navigate(mContext);
        } else {
            FoodUtil.uploadMenuPicturePopup(mContext, exFoodBootomView);
        }
        PictureLogHelper.logTakeMenuPicture(AccountHelper.getPoiId());
    }

    /**
     * Opens the status filter popup below the title. The popup and its item handler are built on
     * the first call only, so the tab label and module view passed then are the ones used
     * afterwards. Each call reloads popupDatas into the adapter and flips the arrow up;
     * onDismissListener flips it back.
     */
    @Override
    public void onTitleClick(TextView tvFoodTab,
                             ImageView ivFoodItmImg,
                             View moduleView,
                             int position) {
        if ((tvFoodTab == null) || (ivFoodItmImg == null) || (moduleView == null) || popupDatas == null) {
            return;
        }
        mIvFoodImg = ivFoodItmImg;
        if (mFoodBottomPopupWindow == null) {
            createTitlePopView(moduleView, tvFoodTab);
        }
        if (mTitlePopUpAdapter == null) {
            return;
        }
        mTitlePopUpAdapter.setTitlePopupList(popupDatas);
        mFoodBottomPopupWindow.show();
        ivFoodItmImg.setImageResource(R.drawable.food_title_up);
    }

    private void createTitlePopView(View mModuleView, TextView mTvFoodTab) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.view_food_title_popup, null);
        ListView lvFoodTitle = (ListView) contentView.findViewById(R.id.lv_food_title);
        mTitlePopUpAdapter = new TitlePopUpAdapter(this);
        lvFoodTitle.setAdapter(mTitlePopUpAdapter);
        mFoodBottomPopupWindow = new BottomPopupWindow(ExFoodActivity.this, contentView, mModuleView, onDismissListener, 1);

        lvFoodTitle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView mTvFoodTitleDesc = (TextView) view.findViewById(R.id.tv_food_title_desc);
                if (mTvFoodTab == null || mTvFoodTitleDesc == null || mTitlePopUpAdapter == null) {
                    return;
                }
                //加个判空
                TitlePopupData titlePopupData = mTitlePopUpAdapter.getItemData(position);
                if (titlePopupData == null) {
                    return;
                }
                // Checks the chosen row, switches mSellStatus to its type, then reloads
                // categories, renames the tab and closes the popup.
                checkData(mTitlePopUpAdapter, titlePopupData);
                mSellStatus = titlePopupData.getType();
                // mLastCheck starts at -1, so the first choice always drops the category selection
                // and lets the reload select afresh.
                if (mCategoryAdapter != null && mLastCheck != position) {
                    mCategoryAdapter.selectedTag = null;
                }
                checkStatusLoadData();
                mTvFoodTab.setText(titlePopupData.getTitle());
                mFoodBottomPopupWindow.dismiss();
                mLastCheck = position;

                reportListFilterMenu(titlePopupData.type);
            }
        });

    }

    /**
     * Checks every entry whose title equals the chosen one and unchecks the rest, then redraws the
     * popup list; matching is by title, not by position.
     */
    private void checkData(TitlePopUpAdapter mTitlePopUpAdapter, TitlePopupData data) {
        if (popupDatas == null || data == null) {
            return;
        }
        for (TitlePopupData mFoodPopup : popupDatas) {
            if (mFoodPopup.getTitle().equals(data.getTitle())) {
                mFoodPopup.setCheck(true);
            } else {
                mFoodPopup.setCheck(false);
            }
        }
        mTitlePopUpAdapter.notifyDataSetChanged();
    }

    /**
     * 标题弹框消失时恢复箭头图标
     */
    protected BottomPopupWindow.OnPopupDismissListener onDismissListener = new BottomPopupWindow.OnPopupDismissListener() {
        @Override
        public void onDismiss() {
            if (mIvFoodImg == null) {
                return;
            }
            mIvFoodImg.setImageResource(R.drawable.food_title_down);
        }

        @Override
        public void onContentClick(View view) {
        }
    };

    @Override
    public void onStop() {
        super.onStop();
        // Voice capture follows the activity's visibility through onActivityStart and
        // onActivityStop.
        if (mVoiceAssistController != null) {
            mVoiceAssistController.onActivityStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any timing of the type 2 list that is still running, then releases voice
        // resources and cancels pending view tasks and popups that would otherwise outlive the
        // page.
        reportPageStayTime();
        if (mFoodCardDialog != null) {
            mFoodCardDialog.releaseVoice();
        }
        if (mVoiceAssistController != null) {
            mVoiceAssistController.release();
        }
        if (exFoodBootomView != null) {
            exFoodBootomView.dismissVideoTipDelayed();
        }
        if (exFoodTopBannerView != null) {
            exFoodTopBannerView.cancelDismissTask();
        }
        if (foodOptimizeNotice != null) {
            foodOptimizeNotice.dismissPopup();
        }
    }

    /**
     * After a stock change, remembers the product for scrolling, refreshes the banner counts and
     * reloads just that product.
     */
    @Override
    public void onChangeStockSuccess(WmProductSpuVo wmProductSpuVo) {
        onSelectEditSpu(wmProductSpuVo);
        getNonRetailCount();

        mFoodPresenter.loadSpuDetail(wmProductSpuVo.id, false);
    }

    @Override
    public void onFoodCountChange() {
        getNonRetailCount();
    }

    /**
     * True when exactly one category is loaded, and also before any category list has arrived.
     */
    public boolean isOnlyOneTag() {
        if (mFoodCategories != null) {
            return mFoodCategories.size() == 1;
        }
        return true;
    }

    /**
     * Returns the live list, including the possible trailing null end marker.
     */
    public ArrayList<WmProductSpuVo> getFoodSpuList() {
        return mFoodList;
    }

    public BoxFeeLoader getBoxFeeLoader() {
        return mBoxFeeLoader;
    }
}
