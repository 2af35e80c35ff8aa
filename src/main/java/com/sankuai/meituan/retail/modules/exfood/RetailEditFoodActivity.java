package com.sankuai.meituan.retail.modules.exfood;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.R;
import com.sankuai.meituan.retail.activity.RetailTitleBackActivity;
import com.sankuai.meituan.retail.bean.RetailEditProductValueData;
import com.sankuai.meituan.retail.common.util.AnalyticsReporter;
import com.sankuai.meituan.retail.common.widget.ObservableScrollview;
import com.sankuai.meituan.retail.manager.RetailDataManager;
import com.sankuai.meituan.retail.modules.exfood.adapter.SingleProductFormatAdapter;
import com.sankuai.meituan.retail.modules.exfood.correct.contract.photo.UploadPhotoContract;
import com.sankuai.meituan.retail.modules.exfood.correct.contract.photo.UploadPhotoPresenter;
import com.sankuai.meituan.retail.modules.exfood.data.EditProductBundle;
import com.sankuai.meituan.retail.modules.exfood.popup.photo.PhotoPopupListener;
import com.sankuai.meituan.retail.modules.exfood.view.BaseView;
import com.sankuai.meituan.retail.modules.exfood.view.FoodEditBottomView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailBrandView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailFoodAttributeShowView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailFoodDescriptionView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailFoodEditAdditionView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailFoodEditAttrView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailFoodFormatView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailNameView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailPictureView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailPlaceView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailProductCategoryView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailProductFormatShowView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailShopCategoryView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailSubTitleView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailTitleView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailTopHintView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailUpccodeView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailVideoUploadView;
import com.sankuai.meituan.retail.modules.exfood.weight.WeightView;
import com.sankuai.meituan.retail.modules.food.delegate.FoodDelegateHolder;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.wme.baseui.dialog.BaseDialog;
import com.sankuai.wme.utils.LogUtils2;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Edit screen for one retail product. It implements the callbacks of its child views, presenters
 * and dialogs so that they all report back to this one activity.
 */
public class RetailEditFoodActivity extends RetailTitleBackActivity implements
        ViewTreeObserver.OnGlobalLayoutListener,
        ExfoodListenerHolder.ExfoodListener,
        SingleProductFormatAdapter.FormatAdapterListenerA,
        SingleProductFormatAdapter.FormatAdapterListenerB,
        UploadPhotoContract.PhotoContractListener,
        PhotoPopupListener,
        FoodEditBottomView.BottomActionListener,
        FoodEditBottomView.ShelfStatusProvider,
        FoodEditBottomView.SaveListener,
        FoodEditBottomView.TitleEditChecker,
        RetailBrandView.OceanBrandListener,
        RetailFoodAttributeShowView.OnAttrShowReportListener,
        RetailFoodDescriptionView.OnDescReportListener,
        RetailFoodEditAdditionView.OnAdditionReportListener,
        RetailFoodEditAttrView.OceanEditAttrListener,
        RetailNameView.OnNameChangeListener,
        RetailPictureView.PicReportListener,
        RetailProductCategoryView.ReportListener,
        RetailProductCategoryView.SuggestionListener,
        RetailProductFormatShowView.FormatShowReportListener,
        RetailShopCategoryView.OceanTagListener,
        RetailTitleView.CombineTitleListener,
        RetailTitleView.TitleActionListener,
        RetailTopHintView.HintClickListener,
        RetailUpccodeView.OceanReporter,
        RetailUpccodeView.CreateFromSpListener,
        RetailUpccodeView.UpcChangeListener,
        WeightView.FoodEditListener,
        FoodDelegateHolder.FoodDelegateListener {

    /**
     * Picture source values kept in picType. The constructor starts picType at -1, the same as
     * DEF_TYPE.
     */
    public static final int CAMERA_TYPE = 1;
    public static final int ALBUM_TYPE = 0;
    public static final int NET_TYPE = 2;
    public static final int DEF_TYPE = -1;

    /**
     * Request codes used when starting other screens for a result. Keep each one distinct so a
     * returned result maps back to a single caller.
     */
    public static final int REQUEST_CODE_UPLOAD = 1004;

    public static final int REQUEST_CODE_FOOD_TAG = 1005;
    public static final int REQUEST_CODE_SALE_TIME = 1006;
    public static final int REQUEST_CODE_FOOD_CATEGORY = 1008;
    public static final int REQUEST_CODE_FOOD_BRAND = 1009;//食品品牌
    public static final int REQUEST_CODE_FOOD_DESC = 1010;//食品描述
    public static final int REQUEST_CODE_FOOD_CORRECT = 1011;//食品纠错
    public static final int REQUEST_CODE_INFO_UPDATE = 1012;
    public static final int REQUEST_CODE_SPL_SEARCH = 1013;
    public static final int REQUEST_CODE_CREATE_FROM_LIBRARY = 1015;
    public static final int REQUEST_CODE_BIND_FROM_LIBRARY = 1016;
    public static final int REQUEST_CODE_SHOW_BIND_PAGE = 1017;
    public static final int RESULT_CODE_FORMAT = 1001;
    public static final int RESULT_CODE_ATTR = 1002;
    /**
     * Every PatchProxy guard in this class checks this field. When isSupport returns true,
     * accessDispatch runs instead and the rest of the method is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.compensate_fee_arrow)
    public RetailFoodFormatView mLlFoodFormatView;
    @BindView(R.id.fee_total)
    public LinearLayout mLlMultiFomats;
    @BindView(com.sankuai.wme.flutter.R.id.txt_delivery_name)
    public TextView mTvEditMultiFormats;
    @BindView(R.id.fee_coupon)
    public TextView mTvEditTomats;
    @BindView(com.sankuai.wme.flutter.R.id.txt_no_logistics_scope)
    public RetailPlaceView mPlaceView;
    @BindView(com.sankuai.wme.flutter.R.id.id_meal_time_statices_week)
    public RetailNameView mNameView;
    @BindView(com.sankuai.wme.flutter.R.id.id_meal_time_statices_summary)
    public RetailSubTitleView mSubTitleView;
    @BindView(com.sankuai.wme.flutter.R.id.auto_logistics_title)
    public RetailTitleView mTitleView;
    @BindView(com.sankuai.wme.flutter.R.id.auto_logistics_info)
    public RetailShopCategoryView mRetailShopCategoryView;//食物标签
    @BindView(com.sankuai.wme.flutter.R.id.root_meal_time_statistics_item)
    public RetailBrandView mRetailBrandView;//品牌
    @BindView(com.sankuai.wme.flutter.R.id.logistic_teams)
    public RetailProductFormatShowView mLlFoodFormatShowView;
    @BindView(com.sankuai.wme.flutter.R.id.auto_logistics_divider)
    public FoodEditBottomView mFoodEditBottomView;
    @BindView(com.sankuai.wme.flutter.R.id.divider_auto_delivery_time)
    public RetailFoodDescriptionView mFoodDescriptionView;
    @BindView(R.id.additional_fee_layout)
    public RetailTopHintView mRetailTopHintView;
    @BindView(com.sankuai.wme.flutter.R.id.switch_edit_delivery_team_auto_push)
    public RetailPictureView mPictureView;
    @BindView(R.id.activity_fee)
    public LinearLayout layoutBody;
    @BindView(R.id.additional_fee_help)
    public ObservableScrollview mScroller;
    @BindView(com.sankuai.wme.flutter.R.id.auto_switch_logistics)
    public RetailProductCategoryView mCategoryView;
    @BindView(R.id.activity_fee_arrow)
    public TextView tvWarning;
    @BindView(com.sankuai.wme.flutter.R.id.logistics_update)
    public View tvFoodEditAttrViewLabel;
    @BindView(com.sankuai.wme.flutter.R.id.logistics_update_action)
    public RetailFoodEditAttrView mFoodEditAttrView;
    @BindView(com.sankuai.wme.flutter.R.id.logistics_update_des)
    public RetailFoodEditAdditionView mFoodEditAdditionAttrView;
    @BindView(R.id.tip_fee)
    public View mLinRetailFoodContainer;
    @BindView(R.id.additional_fee)
    public RetailUpccodeView mUpcView;
    @BindView(com.sankuai.wme.flutter.R.id.auto_logistics_desc)
    public RetailVideoUploadView mVideoView;
    /**
     * ButterKnife fills this list in the order of these IDs. Each entry is the same view object as
     * the single field bound to that ID above.
     */
    @BindViews({
            R.id.additional_fee,
            com.sankuai.wme.flutter.R.id.auto_logistics_title,
            com.sankuai.wme.flutter.R.id.txt_no_logistics_scope,
            com.sankuai.wme.flutter.R.id.root_meal_time_statistics_item,
            com.sankuai.wme.flutter.R.id.id_meal_time_statices_week,
            com.sankuai.wme.flutter.R.id.id_meal_time_statices_summary,
            com.sankuai.wme.flutter.R.id.auto_logistics_info,
            com.sankuai.wme.flutter.R.id.switch_edit_delivery_team_auto_push,
            com.sankuai.wme.flutter.R.id.divider_auto_delivery_time
    })
    public List<BaseView> mViewList;
    private HashMap<String, Object> mOceanPVMap;
    private long mProductId;
    private int mMode;
    private long mCurrentTag;
    private FragmentActivity mActivity;
    private TagValue mTagVo;
    private BaseDialog mBackDialog, mDeleteDialog, mShowValidPicDialog;
    private String picNameStr;
    private int picType;
    private int newType;
    private boolean mUpcOptional, mUpcStatus;
    private int seedRelevanceType;
    private WeightView mMultiDialogBuilder;
    private boolean mHasMultiShopCategory;
    private long mSpId;
    public int mIsSaveCorrectMsg;
    boolean isShowValidDialog;
    private String titleModifyBefore;
    private String productSelfCreate;
    private boolean isHasPicBad;
    private ArrayList<TagValue> mOriginTagList;
    private boolean isShowKeyBoard;
    private int countPicScaleOne;
    private int countPicScaleFour;
    private boolean isTitleConnected;
    RetailEditProductValueData mProductValueData;
    WmProductSpuVo mSpuVo;
    /**
     * The bundle restores this value, but onStart always follows onCreate and overwrites it with
     * the current time.
     */
    private long beginTime;
    private FoodDelegateHolder mDialogDelegate;
    private int mTitleContentEnum;
    private UploadPhotoContract.Presenter uploadPhotoPresenter;
    private ExfoodListenerHolder.EditFoodPresenter mEditFooePresenter;

    /**
     * These defaults only apply when the PatchProxy guard does not take over. The presenters get
     * this activity before onCreate, so no view is bound yet when they are created.
     */
    public RetailEditFoodActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7d214cfc071682c0d79f7e5cb2d20173", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7d214cfc071682c0d79f7e5cb2d20173", new Class[0], Void.TYPE);
            return;
        }
        beginTime = 0L;
        isTitleConnected = true;
        mUpcOptional = false;
        mUpcStatus = false;
        mDialogDelegate = new FoodDelegateHolder();
        mMultiDialogBuilder = null;
        mHasMultiShopCategory = false;
        mIsSaveCorrectMsg = 0;
        mTitleContentEnum = 0;
        titleModifyBefore = "";
        productSelfCreate = "";
        seedRelevanceType = 0;
        uploadPhotoPresenter = new UploadPhotoPresenter(this);
        mEditFooePresenter = new EditFoodPresenterImpl(this);
        // Starts as DEF_TYPE until a picture source is chosen.
        picType = -1;
        isShowValidDialog = true;
        isHasPicBad = false;
        countPicScaleOne = 0;
        countPicScaleFour = 0;
        isShowKeyBoard = false;
        mOriginTagList = new ArrayList<>();
    }

    /**
     * setContentView must come before ButterKnife.bind, and bind must come before either branch
     * below, so the fields are bound by the time the intent or the saved state is applied.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "89137e0eb77ac2b5667f72779a64c7fc", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "89137e0eb77ac2b5667f72779a64c7fc", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.retail_edit_food_layout);
        mActivity = this;
        // 关闭整个页面的自动填充
        if (Build.VERSION.SDK_INT >= 26) {
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }

        ButterKnife.bind(this);
        // A fresh start reads the intent. A recreated page uses the saved bundle and falls back to
        // the intent when the bundle has no entry under this key. The key must match the one the
        // bundle is saved under.
        if (savedInstanceState == null) {
            handleIntent(getIntent());
        } else {
            EditProductBundle editProductBundle = (EditProductBundle) savedInstanceState.getParcelable("edit_new_product_bundle");
            if (editProductBundle == null) {
                handleIntent(getIntent());
            } else {
                // resetPageStatus must run first, because setTagValue hands mTagVo to the delegate
                // and that field is only restored there.
                resetPageStatus(editProductBundle);
                initData();
                mDialogDelegate.setTagValue(mTagVo);
                backProductBySelectSpId(getIntent());
            }
        }
        // A failing init is logged and the page keeps loading.
        try {
            RetailDataManager.init();
        } catch (Exception e) {
            LogUtils2.logError(e);
        }

        // This is created after both branches, so mMultiDialogBuilder is still null while
        // handleIntent or initData runs.
        mMultiDialogBuilder = new WeightView(this, this);
    }

    /**
     * Copies the saved values back into fields. Fields the bundle does not carry keep their
     * constructor defaults after recreation, for example isTitleConnected, mUpcOptional,
     * mHasMultiShopCategory, mOriginTagList, titleModifyBefore and productSelfCreate.
     */
    private void resetPageStatus(EditProductBundle editProductBundle) {
        if (PatchProxy.isSupport(new Object[]{editProductBundle}, this, changeQuickRedirect, false, "8077eaa35223555b00445394f68d81bb", 4611686018427387904L, new Class[]{EditProductBundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editProductBundle}, this, changeQuickRedirect, false, "8077eaa35223555b00445394f68d81bb", new Class[]{EditProductBundle.class}, Void.TYPE);
            return;
        }
        beginTime = editProductBundle.getBeginTime();
        countPicScaleFour = editProductBundle.getCountPicScaleFour();
        countPicScaleOne = editProductBundle.getCountPicScaleOne();
        mIsSaveCorrectMsg = editProductBundle.getIsSaveCorrectMsg();
        mMode = editProductBundle.getMode();
        newType = editProductBundle.getNewType();
        picNameStr = editProductBundle.getPicNameStr();
        picType = editProductBundle.getPicType();
        mProductId = editProductBundle.getProductId();
        mProductValueData = editProductBundle.getProductValueData();
        seedRelevanceType = editProductBundle.getSeedRelevanceType();
        mSpId = editProductBundle.getSpId();
        mTagVo = editProductBundle.getTagValue();

        isHasPicBad = editProductBundle.isHasPicBad();
        isShowKeyBoard = editProductBundle.isShowKeyBoard();
        isShowValidDialog = editProductBundle.isShowValidDialog();
        mUpcStatus = editProductBundle.isUpcStatus();
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ba5ea38160b7565ce448b35f3dab8e19", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ba5ea38160b7565ce448b35f3dab8e19", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Reset each time the page comes back to the foreground, not only on first creation.
        beginTime = System.currentTimeMillis();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c29cb5ac8ed9886779707c4abcf921fb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c29cb5ac8ed9886779707c4abcf921fb", new Class[0], Void.TYPE);
            return;
        }
        // Mode 1 reports a page id without parameters. Every other mode reports a different id
        // with spu_id attached.
        if (mMode == 1) {
            AnalyticsReporter.report(RetailEditFoodActivity.this, "c_rqzhovbq");
        } else {
            // The map is created once and reused on later resumes. spu_id is overwritten with the
            // current mProductId each time.
            if (mOceanPVMap == null) {
                mOceanPVMap = new HashMap<>();
            }
            mOceanPVMap.put("spu_id", mProductId);
            AnalyticsReporter.report(RetailEditFoodActivity.this, "c_rysx78qa", mOceanPVMap);
        }
        super.onResume();
        // Registered again on every resume, so this activity receives layout passes of the whole
        // window from here on.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * Sets up the page: title first, then clearing in mode 1, then binding. The category, picture,
     * brand and tag listeners are attached before bindData, so callbacks fired while binding
     * already reach this activity. The bottom view's listeners are attached only after bindData.
     */
    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4af86d0fea502b69fcb1d3751bd13764", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4af86d0fea502b69fcb1d3751bd13764", new Class[0], Void.TYPE);
            return;
        }
        updatePageTitle();
        // Only mode 1 clears the fields before they are bound.
        if (mMode == 1) {
            clearData();
        }
        mCategoryView.setSuggestionListener(this);
        mPictureView.setUpcView(mUpcView);
        mRetailBrandView.setOceanBrandListener(this);
        mRetailShopCategoryView.setOceanTagListener(this);

        bindData();

        mFoodEditBottomView.setActionListener(this);
        mFoodEditBottomView.setSaveListener(this);
        mFoodEditBottomView.setShelfProvider(this);
        mFoodEditBottomView.setTitleEditChecker(this);
        // Only state changes are handled. Position changes are ignored.
        mScroller.setOnScrollListener(new ObservableScrollview.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollChanged(ObservableScrollview scrollView, boolean changed, int l, int t, int oldl, int oldt) {
            }

            @Override
            public void onScrollStateChanged(ObservableScrollview scrollView, int scrollState) {
                if (PatchProxy.isSupport(new Object[]{scrollView, new Integer(scrollState)}, this, changeQuickRedirect, false, "43c885ea0c7d3b8eaa1dd6993e23a8de", 4611686018427387904L, new Class[]{ObservableScrollview.class, int.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{scrollView, new Integer(scrollState)}, this, changeQuickRedirect, false, "43c885ea0c7d3b8eaa1dd6993e23a8de", new Class[]{ObservableScrollview.class, int.class}, Void.TYPE);
                    return;
                }
                // Scroll states 1 and 2 each post their own delayed task, so quick state changes
                // can queue several focus requests.
                switch (scrollState) {
                    case 1:
                    case 2:
                        mScroller.postDelayed(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() {
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7df4d5cf9c8436ea1c46b5b0394bf425", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7df4d5cf9c8436ea1c46b5b0394bf425", new Class[0], Void.TYPE);
                                    return;
                                }
                                // 软键盘未显示时让滚动视图获取焦点
                                if (!isShowKeyBoard && mScroller != null) {
                                    try {
                                        mScroller.requestFocus();
                                    } catch (Exception e) {
                                        LogUtils2.logWarning(e);
                                    }
                                }
                            }
                        }, 200);
                        break;
                    default:
                        break;
                }
            }
        });
    }

}
