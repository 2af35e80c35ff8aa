/*
 * Edits a single retail product on one screen. The product data comes from the launching intent, a
 * saved-state bundle or a network fetch, and is held in mProductValueData; bindData then pushes it
 * into a column of field views that ButterKnife binds. Child screens (formats, attributes, tags,
 * brand, description, photos, category, UPC scan, library matching) return through
 * onActivityResult, whose handlers merge each result into mProductValueData and rebind the
 * affected views. Before saving, getSpudate copies view-held values back and rebuilds mSpuVo,
 * hasError validates the views on a worker thread, and saveSpuInternal posts the request and
 * finishes the page on success. Most methods first ask PatchProxy.isSupport; when it answers true,
 * the call goes to PatchProxy.accessDispatch and the method's own body is skipped.
 */
package com.sankuai.meituan.retail.modules.exfood;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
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
import com.sankuai.meituan.retail.modules.exfood.correct.contract.photo.PhotoPresenter;
import com.sankuai.meituan.retail.modules.exfood.data.EditProductBundle;
import com.sankuai.meituan.retail.modules.exfood.popup.photo.PhotoSelectorListener;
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
import com.sankuai.meituan.retail.modules.exfood.weight.CategoryMultiDeleteDialog;
import com.sankuai.meituan.retail.modules.food.delegate.FoodDelegateHolder;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.wme.baseui.dialog.BaseDialog;
import com.sankuai.wme.utils.LogUtils2;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import android.content.Intent;
import android.support.annotation.NonNull;
import com.sankuai.meituan.retail.domain.bean.ProductVideoBean;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.VideoValueData;
import com.sankuai.meituan.retail.modules.exfood.util.IntentExtras;
import com.sankuai.meituan.retail.response.GetSpuByIdResponse;
import com.sankuai.meituan.retail.service.GetSpuBySpIdService;
import com.sankuai.meituan.retail.util.stock.RetailProductMapper;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import pnf.this_.object.does.not.Exist;
import android.annotation.SuppressLint;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.BrandValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.DescriptionValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.PicValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.TitleValueData;
import com.sankuai.meituan.retail.util.RetailDialogUtil;
import com.sankuai.meituan.retail.util.QualificationDialogs;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.meituan.retail.util.sniffer.ProductDetailSniffer;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.json.GsonProvider2;
import android.graphics.Bitmap;
import android.text.TextUtils;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.loader.ImageLoader2;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.retail.common.util.NumberUtils;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.BaseCharacterValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuValueData;
import com.sankuai.meituan.retail.modules.exfood.util.AttributeValueUtil;
import com.sankuai.meituan.retail.modules.exfood.util.CategoryNameUtil;
import com.sankuai.meituan.retail.modules.exfood.util.EditProductHelper;
import com.sankuai.meituan.retail.product.model.PicValue;
import com.sankuai.wme.imageloader.DefaultBitmapTransformation;
import java.io.Serializable;
import com.sankuai.meituan.retail.modules.exfood.correct.data.StockItemMapData;
import com.sankuai.meituan.retail.modules.exfood.correct.data.pagedata.BindRelationshipExportData;
import com.sankuai.meituan.retail.modules.exfood.correct.data.pagedata.StockDataPageExportData;
import com.sankuai.meituan.retail.modules.exfood.data.CorrectData;
import com.sankuai.meituan.retail.modules.exfood.data.RetailReplacePrincipleData;
import com.sankuai.meituan.retail.util.stock.StockDataUtils;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Menu;
import android.view.MenuItem;
import butterknife.OnClick;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.BrandValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.modules.exfood.data.photo.MultiPhotoData;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.Router;
import com.sankuai.wme.picture.PicUrls;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.meituan.retail.OceanReport.OceanReportTracker;
import com.sankuai.meituan.retail.config.RetailConfig;
import com.sankuai.meituan.retail.framework.utils.DialogUrlHelper;
import com.sankuai.meituan.retail.modules.exfood.data.request.SaveSpuReqData;
import com.sankuai.meituan.retail.net.api.data.SaveSpuResultVo;
import com.sankuai.meituan.retail.net.api.service.RetailSaveSpuService;
import com.sankuai.meituan.retail.seed.SeedRefreshClock;
import com.sankuai.meituan.retail.util.sniffer.SnifferReporter;
import org.json.JSONObject;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import android.os.Parcelable;
import com.sankuai.meituan.retail.product.util.CategorySearchLauncher;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.meituan.retail.modules.exfood.correct.contract.photo.data.UploadPhotoData;
import com.sankuai.meituan.retail.util.ConfirmDialogUtil;
import com.sankuai.wme.picture.PictureChoiceController;
import android.graphics.Rect;
import android.text.style.ClickableSpan;
import com.sankuai.wme.WmeRouter;

public class RetailEditFoodActivity extends RetailTitleBackActivity implements
        ViewTreeObserver.OnGlobalLayoutListener,
        ExfoodListenerHolder.ExfoodListener,
        SingleProductFormatAdapter.AttrFocusListener,
        SingleProductFormatAdapter.OceanSkuListener,
        UploadPhotoContract.UploadPhotoView,
        PhotoSelectorListener,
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
        RetailTitleView.OnSwitchTitleListener,
        RetailTopHintView.HintClickListener,
        RetailUpccodeView.OceanReporter,
        RetailUpccodeView.CreateFromSpListener,
        RetailUpccodeView.UpcChangeListener,
        CategoryMultiDeleteDialog.DeleteActionListener,
        FoodDelegateHolder.FoodDelegateListener {

    /**
     * getPhotoFromCamera, getPhotoFromAlbum and getPhotoFromOnline assign picType the literals 1,
     * 0 and 2, which equal CAMERA_TYPE, ALBUM_TYPE and NET_TYPE. DEF_TYPE equals the -1 the
     * constructor gives picType before any photo source is picked.
     */
    public static final int CAMERA_TYPE = 1;
    public static final int ALBUM_TYPE = 0;
    public static final int NET_TYPE = 2;
    public static final int DEF_TYPE = -1;

    /**
     * onActivityResult routes request code 1004 to backCodeUpload, which replaces the whole
     * picture list with the returned photo URLs.
     */
    public static final int REQUEST_CODE_UPLOAD = 1004;

    /**
     * onActivityResult switches on the literal request codes rather than on these names, so a
     * changed value here must be matched there. For example, 1005 brings back the shop tag array
     * and 1008 brings back a category.
     */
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
    /**
     * onClickFormat starts the format page with request code 1001, and onActivityResult reads
     * "food_format_list" under that code. Code 1002 is where onActivityResult reads
     * "food_attributes_list".
     */
    public static final int RESULT_CODE_FORMAT = 1001;
    public static final int RESULT_CODE_ATTR = 1002;
    /**
     * This static redirect is passed to every PatchProxy.isSupport and accessDispatch pair at the
     * top of the methods in this class. The anonymous classes below each declare their own field
     * of the same name, which their guards use instead.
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
     * ButterKnife fills this list in the order of the ids given: mUpcView, mTitleView, mPlaceView,
     * mRetailBrandView, mNameView, mSubTitleView, mRetailShopCategoryView, mPictureView,
     * mFoodDescriptionView. hasError walks it in that order and stops at the first view whose
     * onSubmit reports an error, so reordering the ids changes which field is checked and flagged
     * first.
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
    /**
     * Created on the first onResume outside mode 1 and reused afterwards. Each resume overwrites
     * its "spu_id" entry with the current mProductId before the page-view report.
     */
    private HashMap<String, Object> mOceanPVMap;
    /**
     * Starts as the "product_id" extra. initData and the fetch callback then overwrite it with the
     * id inside mProductValueData, and it is sent with most analytics events and with the
     * failed-fetch and save requests.
     */
    private long mProductId;
    /**
     * Read from "edit_food_type" with a default of 2. Mode 1 selects the search menu, the new-food
     * title, clearData in initView, the mode-1 stock handling and the "c_rqzhovbq" page id. Every
     * other value takes the edit branches.
     */
    private int mMode;
    /**
     * Set from the id of the "food_tag" parcel in handNormalIntent. onCurrentItemDeleteTypeClick
     * deletes the product from this tag, and the value stays 0 when no tag was passed.
     */
    private long mCurrentTag;
    private FragmentActivity mActivity;
    private TagValue mTagVo;
    /**
     * mDeleteDialog and mBackDialog are dismissed in onDestroy if they were shown.
     * mShowValidPicDialog is closed by the help link inside the picture check dialog.
     */
    private Dialog mBackDialog, mDeleteDialog, mShowValidPicDialog;
    /**
     * Product name given to the online food gallery. bindPics and onNameChange set it, and
     * bindPics replaces a null name with "".
     */
    private String picNameStr;
    /**
     * Records the last photo source the user picked. It is sent as a string to the upload
     * presenter for codes 10001, 10002, 11001 and 11002, and it goes into the save request.
     */
    private int picType;
    /**
     * The "entry_type" extra, defaulting to 0. It is restored from the bundle and copied into
     * SaveSpuReqData unchanged.
     */
    private int newType;
    /**
     * mUpcOptional is true when the UPC field is not required, and it is re-derived in initData
     * and onUpccodeChange. mUpcStatus comes from the "upc_status" extra and only sets the UPC
     * view's default enabled state the first time it is bound.
     */
    private boolean mUpcOptional, mUpcStatus;
    /**
     * Passed to the bottom view as its source mode. backBindRelationshipAndReplace sets it to 1 or
     * 2, and UPC scan results and info-update results reset it to 0.
     */
    private int seedRelevanceType = 0;
    private CategoryMultiDeleteDialog mMultiDialogBuilder;
    /**
     * True when the fetched tag list holds more than one tag. It is only set in the fetch callback
     * and makes the delete menu item open the multi-category dialog instead of the single-delete
     * confirm.
     */
    private boolean mHasMultiShopCategory;
    /**
     * Id of the library product this item is linked to. backProductBySelectSpId compares a
     * returned "sp_id" against it to skip reloading the same one.
     */
    private long mSpId;
    /**
     * Save-correction status from the stock or correction pages. It is copied into the save
     * request as is.
     */
    public int mIsSaveCorrectMsg;
    /**
     * When false, showPicSkillDialog accepts every uploaded picture without the check dialog.
     * Nothing in this class sets it false, but it is saved and restored with the bundle.
     */
    boolean isShowValidDialog;
    /**
     * Title text at load time. hasTitleEdit compares the current title against it, and an empty
     * value makes hasTitleEdit return false.
     */
    private String titleModifyBefore;
    /**
     * JSON of the freshly fetched product, kept only when both its id and sp id are 0.
     * onUpccodeChange rebuilds mProductValueData from it instead of fetching again.
     */
    private String productSelfCreate;
    /**
     * Once any bound picture is marked locally bad, this stays true for the life of the page,
     * because bindPics only ORs into it and never clears it.
     */
    private boolean isHasPicBad = false;
    /**
     * Tag list as fetched, handed to the shop category view as the original values next to the
     * editable list.
     */
    private ArrayList<TagValue> mOriginTagList;
    /**
     * Refreshed by onGlobalLayout on every layout pass. The scroll listener reads it to decide
     * whether the scroll view may take focus.
     */
    private boolean isShowKeyBoard;
    /**
     * Counts of loaded pictures with ratios 1.0 and 0.75. resetPicScaleCount zeroes them and image
     * callbacks increment them, and the save result events report them.
     */
    private int countPicScaleOne = 0;
    private int countPicScaleFour = 0;
    /**
     * True when the title is composed automatically. initData derives it from the title data, and
     * getSpudate and onSaveInstanceState re-read it from mTitleView.
     */
    private boolean isTitleConnected = false;
    /**
     * Working copy of the product that every bind method reads and every result handler merges
     * into. It is null until the intent, bundle or fetch provides it, and most methods return
     * early while it is null.
     */
    RetailEditProductValueData mProductValueData;
    /**
     * Request model built from mProductValueData by RetailProductMapper.buildSpuVo. initData and
     * getSpudate rebuild it, and relevanceType is written straight into it by the library-binding
     * handlers.
     */
    WmProductSpuVo mSpuVo;
    /**
     * Set to the current time in onStart and restored from the bundle. saveSpuInternal subtracts
     * it from the save time.
     */
    private long beginTime;
    private FoodDelegateHolder mDialogDelegate;
    /**
     * Selects the kind of top hint shown by mRetailTopHintView, and onHintClick branches on it. It
     * holds 0 initially, and the code later writes 2, 102, 103 or the value returned by
     * StockDataUtils.getReplaceModeCode.
     */
    private int mTitleContentEnum = 0;
    /**
     * Handles camera, gallery and online photo results, and reports picture errors back through
     * showPicSkillDialog.
     */
    private UploadPhotoContract.Navigator uploadPhotoPresenter;
    /**
     * Fetches and deletes products for this page. Its callbacks drive progress, finish and the
     * first bind.
     */
    private ExfoodListenerHolder.EditFoodPresenter mEditFooePresenter;

    /**
     * Gives every field its starting value. Both presenters are built here with this page as their
     * view, so they already exist when onCreate's handleIntent triggers a fetch.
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
        uploadPhotoPresenter = new PhotoPresenter(this);
        mEditFooePresenter = new EditFoodPresenterImpl(this);
        picType = -1;
        isShowValidDialog = true;
        isHasPicBad = false;
        countPicScaleOne = 0;
        countPicScaleFour = 0;
        isShowKeyBoard = false;
        mOriginTagList = new ArrayList<>();
    }

    /**
     * setContentView and ButterKnife.bind must run before handleIntent or the restore path,
     * because those lead to initView and bindData, which use the bound views. The multi-category
     * dialog is only created at the end, after data loading has started.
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }

        // The bound fields must be non-null before any path below reaches initData.
        ButterKnife.bind(this);
        // A fresh start dispatches on the intent. A recreated page prefers the parcel saved under
        // "edit_new_product_bundle" and falls back to the intent when that parcel is absent.
        if (savedInstanceState == null) {
            handleIntent(getIntent());
        } else {
            EditProductBundle editProductBundle = (EditProductBundle) savedInstanceState.getParcelable("edit_new_product_bundle");
            if (editProductBundle == null) {
                handleIntent(getIntent());
            } else {
                // The restore copies the saved fields, binds them through initData, and only then
                // calls backProductBySelectSpId with the original intent. That call reloads only
                // when the intent's "sp_id" is non-zero and differs from the restored mSpId.
                resetPageStatus(editProductBundle);
                initData();
                mDialogDelegate.setTagValue(mTagVo);
                backProductBySelectSpId(getIntent());
            }
        }
        // A failure in RetailDataManager.init is logged and does not stop the page. hasError later
        // calls RetailDataManager.getInstance() for the price JSON and its executor.
        try {
            RetailDataManager.init();
        } catch (Exception e) {
            LogUtils2.logError(e);
        }

        mMultiDialogBuilder = new CategoryMultiDeleteDialog(this, this);
    }

    /**
     * Copies the saved bundle fields back one by one. mCurrentTag, mHasMultiShopCategory,
     * mOriginTagList, titleModifyBefore and productSelfCreate are not in the bundle, so they keep
     * their constructor values until initData or a fetch sets them.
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

    /**
     * Resets the timer on every start, including returns from child pages. The "time" value sent
     * on save therefore counts from the most recent onStart, not from the first creation.
     */
    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ba5ea38160b7565ce448b35f3dab8e19", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ba5ea38160b7565ce448b35f3dab8e19", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        beginTime = System.currentTimeMillis();
    }

    /**
     * Sends the page-view event for the current mode, then registers this page as global layout
     * listener for keyboard detection. onPause removes the listener, so each resume adds it
     * exactly once.
     */
    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c29cb5ac8ed9886779707c4abcf921fb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c29cb5ac8ed9886779707c4abcf921fb", new Class[0], Void.TYPE);
            return;
        }
        if (mMode == 1) {
            AnalyticsReporter.report(RetailEditFoodActivity.this, "c_rqzhovbq");
        } else {
            if (mOceanPVMap == null) {
                mOceanPVMap = new HashMap<>();
            }
            mOceanPVMap.put("spu_id", mProductId);
            AnalyticsReporter.report(RetailEditFoodActivity.this, "c_rysx78qa", mOceanPVMap);
        }
        super.onResume();
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * Called from initData and onUpccodeChange once mProductValueData is set. It sets the page
     * title, resets the attribute view in mode 1, wires listeners, runs the full bindData, and
     * installs the scroll focus handler.
     */
    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4af86d0fea502b69fcb1d3751bd13764", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4af86d0fea502b69fcb1d3751bd13764", new Class[0], Void.TYPE);
            return;
        }
        updatePageTitle();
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
                // Scroll states 1 and 2 post a focus request 200 ms later. The runnable moves
                // focus to the scroll view only while the keyboard is hidden, so an open keyboard
                // keeps its edit field.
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

    /**
     * A null intent is ignored. An "is_back_start_type" value outside 0 to 4 matches no case and
     * does nothing, which leaves the current data as it is.
     */
    private void handleIntent(Intent intent){
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "c20a354f0388c741ea55c38126a4093e", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "c20a354f0388c741ea55c38126a4093e", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        if(intent == null){
            return;
        }
        // Dispatch on the way the page was started or returned to
        int backType = IntentExtras.getIntExtra(intent, "is_back_start_type", 0);
        // For example, 3 means a returning video pick and 4 removes the video. 0, the default,
        // loads the product as on a first start.
        switch (backType){
            case 0: {
                handNormalIntent(intent);
                break;
            }

            case 1 :{
                backProductCategoryNormal(intent);
                break;
            }
            case 2 :{
                backProductBySelectSpId(intent);
                break;
            }
            case 3 :{
                backVideo(intent);
                break;
            }
            case 4 :{
                unBindVideo(intent);
                break;
            }

        }
    }

    /**
     * Needs both the "select_video_key" parcel and loaded data, otherwise it returns. Only the
     * video view is rebound, and it gets 0 as spu id when mSpuVo has not been built yet.
     */
    private void backVideo(Intent intent) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "a80f9e463a0266b4620bb5d7059004fb", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "a80f9e463a0266b4620bb5d7059004fb", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        ProductVideoBean productVideoBean = intent.getParcelableExtra("select_video_key");
        if(productVideoBean == null || mProductValueData == null){
            return;
        }
        VideoValueData data = new VideoValueData();
        data.setValue(productVideoBean);
        mProductValueData.setVideo(data);
        mVideoView.bindData(mProductValueData.getVideo(), mSpuVo == null ? 0L : mSpuVo.id);
    }

    /**
     * Clears the model's video only when data exists, but always resets the video view.
     */
    private void unBindVideo(Intent intent){
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "76fcf84e2b6df7ee413da404519f473a", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "76fcf84e2b6df7ee413da404519f473a", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        if (mProductValueData != null){
            mProductValueData.setVideo(null);
        }
        mVideoView.reset();
    }

    /**
     * Loads a library product chosen elsewhere and merges it into the current data without full
     * replacement. A missing or zero "sp_id", or one equal to mSpId, returns before any progress
     * is shown.
     */
    private void backProductBySelectSpId(Intent intent) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "bc797631c712cb50645efee3f815ffad", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "bc797631c712cb50645efee3f815ffad", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        if(intent == null){
            return;
        }
        long spId =  IntentExtras.getLongExtra(intent, "sp_id", 0L);
        if(spId == 0 || spId == mSpId){
            return;
        }
        showProgress(com.sankuai.meituan.retail.R.string.commonutil_data_loading);
        // The request carries the current product id, the current sp id and the newly chosen sp
        // id, in that order, and is tagged with getNetWorkTag().
        WMNetwork.sendRequest(WMNetwork.getService(GetSpuBySpIdService.class)
                .doPost(mProductId, mSpId, spId), new ResponseCallback<GetSpuByIdResponse>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            private void applySpuResponse(@NonNull GetSpuByIdResponse response) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "d5832e59e1dd52d505788c0c06caa776", 4611686018427387904L, new Class[]{GetSpuByIdResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "d5832e59e1dd52d505788c0c06caa776", new Class[]{GetSpuByIdResponse.class}, Void.TYPE);
                    return;
                }
                hideProgress();
                // A success without data only hides the progress and leaves the page unchanged.
                if (response.data != null) {

                    RetailProductMapper.mergeProduct(mProductValueData, response.data, false);
                    // After the merge, the first SKU's stock is set to -2, but only when that
                    // stock already holds a non-null value. The other merge paths in this class
                    // only check that the stock object exists.
                    if(mProductValueData.getSkus() != null && !mProductValueData.getSkus().isEmpty()
                            && mProductValueData.getSkus().get(0) != null
                            && mProductValueData.getSkus().get(0).getStock() != null
                            && mProductValueData.getSkus().get(0).getStock().getValue() != null){
                        mProductValueData.getSkus().get(0).getStock().setValue(-2);
                    }
                    // Taking the merged sp id makes a repeated return with the same "sp_id" hit
                    // the early exit above instead of fetching again.
                    mSpId = mProductValueData == null? mSpId : mProductValueData.getSpId();
                    bindData();
                }
            }

            @Override
            public final void onSuccess(@NonNull GetSpuByIdResponse response) {
                applySpuResponse(response);
            }

            @Override
            public final void onError(@NonNull ResponseError error) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "bd2aed8e586432b86f0c3f14b787a181", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "bd2aed8e586432b86f0c3f14b787a181", new Class[]{ResponseError.class}, Void.TYPE);
                    return;
                }
                hideProgress();
                super.onError(error);
                // Besides the default error handling, a response with code 2 shows its message as
                // a toast.
                if(error.response != null && ((GetSpuByIdResponse) error.response).code == 2){
                    ToastUtils2.showToast(RetailEditFoodActivity.this, ((GetSpuByIdResponse) error.response).msg);
                }
            }
        }, getNetWorkTag());

    }

    /**
     * Reads the start extras. Mode defaults to 2 and the ids default to 0L. With no
     * "edit_product_value_data" parcel, the product is fetched asynchronously; with one, the first
     * SKU's stock is set to -2 and binding happens at once.
     */
    private void handNormalIntent(Intent intent){
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "7c000c7920b30a1826bd21878aebe9a1", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "7c000c7920b30a1826bd21878aebe9a1", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        mMode = IntentExtras.getIntExtra(intent, "edit_food_type", 2);
        mTagVo = intent.getParcelableExtra("food_tag");
        if (mTagVo != null) {
            mCurrentTag = mTagVo.id;
        }
        newType = IntentExtras.getIntExtra(intent, "entry_type", 0);
        mProductValueData = intent.getParcelableExtra("edit_product_value_data");
        mProductId = IntentExtras.getLongExtra(intent, "product_id", 0L);
        mUpcStatus = intent.getBooleanExtra("upc_status", false);
        mSpId = IntentExtras.getLongExtra(intent, "sp_id", 0L);
        if (mProductValueData == null) {
            getDataFromNet();
        } else {
            if(mProductValueData.getSkus() != null && !mProductValueData.getSkus().isEmpty()
                    && mProductValueData.getSkus().get(0) != null
                    && mProductValueData.getSkus().get(0).getStock() != null){
                mProductValueData.getSkus().get(0).getStock().setValue(-2);
            }
            initData();
        }

        // The dialog delegate gets the tag right away on both paths, even though the fetched data
        // only arrives later in getDataFromNet's callback.
        mDialogDelegate.setTagValue(mTagVo);

    }

    /**
     * Resets the attribute view. initView only calls it in mode 1, before bindData fills the
     * views.
     */
    private void clearData() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "597001596afce150fb2ea5f6173a8ac3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "597001596afce150fb2ea5f6173a8ac3", new Class[0], Void.TYPE);
        } else {
            mFoodEditAttrView.onReset();
        }
    }

    /**
     * Mode 2 shows the edit title resource, and every other mode shows the new-food title.
     */
    private void updatePageTitle() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cd03dee8d1e5ae581d344969304636f4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cd03dee8d1e5ae581d344969304636f4", new Class[0], Void.TYPE);
            return;
        }
        if (mMode == 2) {
            getSupportActionBar().setTitle(com.sankuai.meituan.retail.R.string.retail_title_food_edit);
        } else {
            getSupportActionBar().setTitle(com.sankuai.meituan.retail.R.string.retail_title_new_food);
        }
    }


    /**
     * Also passed as the "type" extra when onImageHelpClick opens the help page.
     */
    @Override
    public int getPageHelperType() {
        return 8;
    }

    /**
     * Fetches the product by mProductId and mSpId and stores the response data as the new working
     * model. The progress shown here is hidden on every callback path.
     */
    @SuppressLint("SwitchIntDef")
    private void getDataFromNet() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "595506160388f822d4b93b9e63e64968", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "595506160388f822d4b93b9e63e64968", new Class[0], Void.TYPE);
            return;
        }
        showProgress(com.sankuai.meituan.retail.R.string.commonutil_data_loading);
        mEditFooePresenter.requestProduct(this.mProductId, this.mSpId, new ResponseCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onError(@NonNull ResponseError responseError) {
                if (PatchProxy.isSupport(new Object[]{responseError}, this, changeQuickRedirect, false, "29427b9bff39e9bfdd0e46deebdb61e5", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{responseError}, this, changeQuickRedirect, false, "29427b9bff39e9bfdd0e46deebdb61e5", new Class[]{ResponseError.class}, Void.TYPE);
                    return;
                }
                super.onError(responseError);
                if (responseError.response != null) {
                    LogUtils2.show(((GetSpuByIdResponse) responseError.response).msg);
                }
                RetailEditFoodActivity.this.hideProgress();
                ProductDetailSniffer.reportApiCodeError();
                // A response code of 2 shows the qualification dialog and keeps the page open.
                // Every other failure finishes the page.
                if (responseError.response != null && ((GetSpuByIdResponse) responseError.response).code == 2) {
                    QualificationDialogs.showQualificationDialog(RetailEditFoodActivity.this, ((GetSpuByIdResponse) responseError.response).msg);
                } else {
                    RetailEditFoodActivity.this.finish();
                }
            }

            @Override
            public final void onSuccess(@NonNull BaseResponse baseResponse) {
                if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "d4ea13faa1c19826ead4d15dff0abbdd", 4611686018427387904L, new Class[]{GetSpuByIdResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "d4ea13faa1c19826ead4d15dff0abbdd", new Class[]{GetSpuByIdResponse.class}, Void.TYPE);
                    return;
                }
                GetSpuByIdResponse getSpuByIdResponse = (GetSpuByIdResponse) baseResponse;
                // A success without data is treated as fatal: progress is hidden, the page
                // finishes and an API error is reported.
                if (getSpuByIdResponse == null || getSpuByIdResponse.data == null) {
                    RetailEditFoodActivity.this.hideProgress();
                    RetailEditFoodActivity.this.finish();
                    ProductDetailSniffer.reportApiError();
                    return;
                }
                RetailEditFoodActivity.this.mProductValueData = getSpuByIdResponse.data;
                RetailEditFoodActivity.this.mProductId = RetailEditFoodActivity.this.mProductValueData.getId();
                RetailEditFoodActivity.this.mSpId = RetailEditFoodActivity.this.mProductValueData.getSpId();
                // 模式 1：使用已选的店内分类，并把第一个规格的库存置为 -2
                if (RetailEditFoodActivity.this.mMode == 1) {
                    // The selected tag replaces both the single tag and the tag list, but only
                    // when a tag was passed and the data has a tag field.
                    if (RetailEditFoodActivity.this.mTagVo != null && RetailEditFoodActivity.this.mProductValueData.getTag() != null) {
                        ArrayList arrayList = new ArrayList();
                        arrayList.add(RetailEditFoodActivity.this.mTagVo);
                        RetailEditFoodActivity.this.mProductValueData.getTag().setValue(RetailEditFoodActivity.this.mTagVo);
                        RetailEditFoodActivity.this.mProductValueData.getTagList().setValue(arrayList);
                    }
                    if (RetailEditFoodActivity.this.mProductValueData.getSkus() != null && !RetailEditFoodActivity.this.mProductValueData.getSkus().isEmpty() && RetailEditFoodActivity.this.mProductValueData.getSkus().get(0) != null && RetailEditFoodActivity.this.mProductValueData.getSkus().get(0).getStock() != null) {
                        RetailEditFoodActivity.this.mProductValueData.getSkus().get(0).getStock().setValue(-2);
                    }
                }
                // For example, a fetched list of two tags sets mHasMultiShopCategory to true, so
                // the delete menu then offers per-category deletion.
                if (RetailEditFoodActivity.this.mProductValueData.getTagList() != null && RetailEditFoodActivity.this.mProductValueData.getTagList().getValue() != null) {
                    RetailEditFoodActivity.this.mHasMultiShopCategory = RetailEditFoodActivity.this.mProductValueData.getTagList().getValue().size() > 1;
                    RetailEditFoodActivity.this.mOriginTagList = RetailEditFoodActivity.this.mProductValueData.getTagList().getValue();
                }
                // The snapshot is taken only for data that has no product id and no sp id yet.
                // onUpccodeChange reuses it later to rebuild the form.
                if (RetailEditFoodActivity.this.mProductId == 0 && RetailEditFoodActivity.this.mSpId == 0) {
                    RetailEditFoodActivity.this.productSelfCreate = GsonProvider2.getGson().toJson(getSpuByIdResponse.data);
                }
                RetailEditFoodActivity.this.initData();
                RetailEditFoodActivity.this.hideProgress();
                ProductDetailSniffer.reportApiSuccess();
            }
        });
    }

    /**
     * Fills in empty picture, brand and description holders so the views bound next never get null
     * for these three fields. backFoodBrand, for example, only writes the brand when getBrand() is
     * non-null.
     */
    private void handleDataNullValueData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7566f4bb5fd89403aac38d853817321a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7566f4bb5fd89403aac38d853817321a", new Class[0], Void.TYPE);
        } else if (this.mProductValueData != null) {
            if (this.mProductValueData.getPic() == null) {
                this.mProductValueData.setPic(new PicValueData());
            }
            if (this.mProductValueData.getBrand() == null) {
                this.mProductValueData.setBrand(new BrandValueData());
            }
            if (this.mProductValueData.getDescription() == null) {
                this.mProductValueData.setDescription(new DescriptionValueData());
            }
        }
    }

    /**
     * Does nothing until mProductValueData exists. It first builds mSpuVo and caches title state,
     * fills the null holders, then binds every view through initView, and attaches the dialog
     * delegate last so it sees the bound data.
     */
    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0b7ba465ac23cc85a867cbc5167c1e15", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0b7ba465ac23cc85a867cbc5167c1e15", new Class[0], Void.TYPE);
            return;
        }
        if (this.mProductValueData != null) {
            this.mSpuVo = RetailProductMapper.buildSpuVo(this.mSpuVo, this.mProductValueData);
            this.mProductId = this.mProductValueData.getId();
            TitleValueData title = this.mProductValueData.getTitle();
            // For example, an editable title with manualTitle 1 gives false (manual title). A
            // non-editable title, or manualTitle 0, gives true.
            this.isTitleConnected = !title.isEditable() || title.getManualTitle() != 1;
            this.titleModifyBefore = title.getValue();
            if (this.mProductValueData != null && this.mProductValueData.getUpcCode() != null) {
                this.mUpcOptional = !this.mProductValueData.getUpcCode().isRequire();
            }
            handleDataNullValueData();
            initView();
            this.mDialogDelegate.attach(this, this.mProductValueData, null, this);
        }
    }

    /**
     * On the first bind, hasUpcValue is false and the view gets the display mode, default state
     * and listeners. Later binds only refresh mode and value, so listeners are not added twice.
     */
    private void bindUpc() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3223a7f1b91b92ae34a4bf5009656d51", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3223a7f1b91b92ae34a4bf5009656d51", new Class[0], Void.TYPE);
            return;
        }
        if (this.mProductValueData != null) {
            if (this.mUpcView.hasUpcValue()) {
                this.mUpcView.setMode(ProductUtil.getSpState(this.mProductValueData)).setUpcValue(this.mProductValueData.getUpcCode()).initData();
            } else {
                this.mUpcView.setDisplayMode(this.mMode).setMode(ProductUtil.getSpState(this.mProductValueData)).setUpcValue(this.mProductValueData.getUpcCode()).setUpcEnabledByDefault(this.mUpcStatus).setUpcListener(this).setCreateFromSpListener(this).initData();
            }
            this.mUpcView.setOceanReporter(this);
        }
    }

    /**
     * Handles a return to the running page the same way onCreate handles a start, then scrolls
     * back to the top after 200 ms.
     */
    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "ea981b039b2fab7e19211a374b4b2a47", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "ea981b039b2fab7e19211a374b4b2a47", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        super.onNewIntent(intent);
        handleIntent(intent);
        // The 200 ms delay lets the rebound content lay out before smoothScrollTo(0, 0) runs.
        this.mScroller.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "739922ed7560f523bce555a16d271445", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "739922ed7560f523bce555a16d271445", new Class[0], Void.TYPE);
                } else {
                    RetailEditFoodActivity.this.mScroller.smoothScrollTo(0, 0);
                }
            }
        }, 200L);
    }

    /**
     * Copies the values held only in views into the request model and returns mSpuVo. It syncs
     * single-format SKUs into mProductValueData, rebuilds mSpuVo from it, and then sets the
     * manual-title flag, description and video id from their views.
     */
    final WmProductSpuVo getSpudate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "357946a78517473dcd39415eae80e287", 4611686018427387904L, new Class[0], WmProductSpuVo.class)) {
            return (WmProductSpuVo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "357946a78517473dcd39415eae80e287", new Class[0], WmProductSpuVo.class);
        }
        updateSkuListFromView();
        this.mSpuVo = RetailProductMapper.buildSpuVo(this.mSpuVo, this.mProductValueData);
        this.isTitleConnected = this.mTitleView.isAutoTitle();
        // For example, an auto title gives spManualTitle 0, and a manually typed title gives 1.
        this.mSpuVo.spManualTitle = this.isTitleConnected ? 0 : 1;
        this.mSpuVo.description = this.mFoodDescriptionView.getDescriptionText();
        this.mSpuVo.videoId = this.mVideoView.getVideoId();
        return this.mSpuVo;
    }

    /**
     * Reads SKUs back only while the single-format editor is visible, which bindSku arranges for
     * lists of at most one SKU. Multi-SKU lists are kept up to date through the format page and
     * the delete listener instead.
     */
    private void updateSkuListFromView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c6be8d0deec5a5ce66539e5cabfbe5f0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c6be8d0deec5a5ce66539e5cabfbe5f0", new Class[0], Void.TYPE);
        } else if (this.mProductValueData != null && this.mLlFoodFormatView != null && this.mLlFoodFormatView.getVisibility() == View.VISIBLE) {
            this.mProductValueData.setSkus(this.mLlFoodFormatView.getValueData());
        }
    }

    /**
     * When a patch is present the result comes from dispatch. Otherwise the switch state is read
     * through the title view's own patch check.
     */
    @Override
    public boolean hasTitleEdit() {
        Exist.b(Exist.a() ? 1 : 0);
        boolean z = false;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d6bb510515486286546c5e6fe4cfe859", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            z = ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d6bb510515486286546c5e6fe4cfe859", new Class[0], Boolean.TYPE)).booleanValue();
        } else {
            RetailTitleView mTitleView = this.mTitleView;
            // the title only counts as edited while it is combined and differs from the title before editing
            if ((PatchProxy.isSupport(new Object[0], mTitleView, RetailTitleView.changeQuickRedirect, false, "dc9a1adaa9949ec80e194b199dfcca49", 4611686018427387904L, new Class[0], Boolean.TYPE)
                    ? ((Boolean) PatchProxy.accessDispatch(new Object[0], mTitleView, RetailTitleView.changeQuickRedirect, false, "dc9a1adaa9949ec80e194b199dfcca49", new Class[0], Boolean.TYPE)).booleanValue()
                    : mTitleView.mSwitchCombineTitle.isChecked()) && !TextUtils.isEmpty(this.titleModifyBefore)) {
                // For example, a title "Apple" at load and "Apple 500g" now, with the combine
                // switch on, gives true. The same text, or an empty titleModifyBefore, gives
                // false.
                String value = this.mProductValueData != null ? this.mProductValueData.getTitle().getValue() : "";
                if (!this.titleModifyBefore.equals(value)) {
                    z = true;
                }
            }
        }
        return z;
    }

    /**
     * Rebuilds the top hint with the current mTitleContentEnum. Callers change that value first
     * and then call here to show it.
     */
    private void bindTopHint() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "444e3fe1fbe06323807121cd49885d88", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "444e3fe1fbe06323807121cd49885d88", new Class[0], Void.TYPE);
        } else if (this.mProductValueData != null) {
            this.mRetailTopHintView.setHintType(this.mTitleContentEnum).setHintListener(this).setProductValue(this.mProductValueData).initData();
        }
    }

    /**
     * Rebinds every field view from mProductValueData in a fixed order, and makes the body visible
     * only once data exists. Result handlers call it after merging, so anything still held only in
     * views must be copied into the model before this runs.
     */
    private void bindData() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "77ee653887f7f5b3b4a2691e4e982bdd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "77ee653887f7f5b3b4a2691e4e982bdd", new Class[0], Void.TYPE);
        } else if (this.mProductValueData != null) {
            this.layoutBody.setVisibility(View.VISIBLE);
            bindHeadTips();
            bindTopHint();
            bindCategory();
            bindSku();
            bindPics();
            bindVideo();
            bindUpc();
            bindShopCategory();
            bindFoodName();
            bindBrand();
            bindPlaceOfOrigin();
            bindFoodTaste();
            bindTitle();
            bindDescription();
            bindAttrView();
            this.mFoodEditAdditionAttrView.setReportListener(this).bindProductValue(this.mProductValueData);
            bindBottomButton();
        }
    }

    private void bindHeadTips() {
        Exist.b(Exist.a() ? 1 : 0);
        if (this.mProductValueData == null) {
        }
    }

    /**
     * The edited flag is recomputed from the data each time, and bindTitle recomputes it again
     * after the title is bound.
     */
    private void bindCategory() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3c8f9dad2631c7ce995cfa25a29ac39b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3c8f9dad2631c7ce995cfa25a29ac39b", new Class[0], Void.TYPE);
        } else if (this.mProductValueData != null) {
            this.mCategoryView.setReportListener((RetailProductCategoryView.ReportListener) this).setSuggestionListener((RetailProductCategoryView.SuggestionListener) this)
                    .setCategoryData(this.mProductValueData.getCategory()).setSuggestedCategory(this.mProductValueData.getSuggestCategory())
                    .setEdited(CategoryNameUtil.isCategoryEdited(this.mProductValueData)).initData();
        }
    }

    /**
     * The attribute label is shown only when the attributes have entries, as decided by
     * AttributeValueUtil.hasAttributes or by its patched dispatch.
     */
    private void bindAttrView() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "533a326e19dcaab799b8866e346dcfaa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "533a326e19dcaab799b8866e346dcfaa", new Class[0], Void.TYPE);
        } else if (this.mProductValueData != null) {
            View tvFoodEditAttrViewLabel = this.tvFoodEditAttrViewLabel;
            RetailEditProductValueData mProductValueData = this.mProductValueData;
            ViewUtils2.setVisible(tvFoodEditAttrViewLabel,
                    PatchProxy.isSupport(new Object[]{mProductValueData}, null, AttributeValueUtil.changeQuickRedirect, true, "b0bbc7cc1ecff979a27c4867194239f0", 4611686018427387904L, new Class[]{RetailEditProductValueData.class}, Boolean.TYPE)
                            ? ((Boolean) PatchProxy.accessDispatch(new Object[]{mProductValueData}, null, AttributeValueUtil.changeQuickRedirect, true, "b0bbc7cc1ecff979a27c4867194239f0", new Class[]{RetailEditProductValueData.class}, Boolean.TYPE)).booleanValue()
                            : AttributeValueUtil.hasAttributes(mProductValueData.getAttributes()));
            this.mFoodEditAttrView.setOceanAttrListener(this);
            this.mFoodEditAttrView.setAttributeData(this.mProductValueData.getAttributes()).initData();
            this.mFoodEditAttrView.setOceanAttrShowListener(this);
        }
    }

    /**
     * Re-registers all four bottom listeners and refreshes the right button for the current mode,
     * product and source mode.
     */
    private void bindBottomButton() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eeb5c6dfc29a0250b2166bd053204bba", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eeb5c6dfc29a0250b2166bd053204bba", new Class[0], Void.TYPE);
        } else if (this.mProductValueData != null) {
            this.mFoodEditBottomView.setEditMode(this.mMode).setProduct(this.mProductValueData).setSourceMode(this.seedRelevanceType).setActionListener(this).setShelfProvider(this).setSaveListener(this).setTitleEditChecker(this).refreshRightButton();
        }
    }

    private void bindVideo() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7a3630bb1c25f96a976abc6e77d844ce", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7a3630bb1c25f96a976abc6e77d844ce", new Class[0], Void.TYPE);
        } else if (this.mProductValueData != null) {
            this.mVideoView.bindData(this.mProductValueData.getVideo(), this.mSpuVo == null ? 0L : this.mSpuVo.id);
        }
    }

    /**
     * picNameStr takes the library name's value, or "" when the name or its value is missing. The
     * picture view is then rebound with the same name and the product id as a string.
     */
    final void bindPics() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c7cf132ec37efb81231298e041b058c1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c7cf132ec37efb81231298e041b058c1", new Class[0], Void.TYPE);
        } else if (this.mProductValueData != null) {
            BaseCharacterValueData spName = this.mProductValueData.getSpName();
            this.picNameStr = (String) (PatchProxy.isSupport(new Object[]{spName}, null, CategoryNameUtil.changeQuickRedirect, true, "83cba8f90f66f19cc101ffb8f0ed3b35", 4611686018427387904L, new Class[]{BaseCharacterValueData.class}, Serializable.class)
                    ? (Serializable) PatchProxy.accessDispatch(new Object[]{spName}, null, CategoryNameUtil.changeQuickRedirect, true, "83cba8f90f66f19cc101ffb8f0ed3b35", new Class[]{BaseCharacterValueData.class}, Serializable.class)
                    : spName == null ? null : spName.getValue());
            if (this.picNameStr == null) {
                this.picNameStr = "";
            }
            if (this.mProductValueData.getPic() != null && this.mProductValueData.getPic().getValue() != null) {
                for (PicValue picValue : this.mProductValueData.getPic().getValue()) {
                    // The OR keeps an earlier true, so once one bad picture has been seen, later
                    // lists without bad pictures do not clear the flag.
                    this.isHasPicBad = this.isHasPicBad || picValue.isLocalBad();
                }
            }
            resetPicScaleCount();
            this.mPictureView.setProductName(EditProductHelper.getValueOr(this.mProductValueData.getSpName(), "")).setProductId(String.valueOf(this.mProductValueData.getId())).setPicReportListener((RetailPictureView.PicReportListener) this).setPhotoPopupListener((PhotoSelectorListener) this).setPicData(this.mProductValueData.getPic()).initData();
        }
    }

    /**
     * Zeroes both counters, then asynchronously loads each picture's large URL as a bitmap,
     * skipping the memory cache. The counters only reach their final values after every callback
     * has run, so a save sent right after binding may report partial counts.
     */
    private void resetPicScaleCount() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "118011c94fbeeb7290cbe371a0cbb72f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "118011c94fbeeb7290cbe371a0cbb72f", new Class[0], Void.TYPE);
        } else {
            this.countPicScaleOne = 0;
            this.countPicScaleFour = 0;
            if (this.mProductValueData.getPic() != null && this.mProductValueData.getPic().getValue() != null
                    && !this.mProductValueData.getPic().getValue().isEmpty()) {
                // load every picture to count the ones with a 1:1 and a 3:4 aspect ratio
                for (PicValue picValue : this.mProductValueData.getPic().getValue()) {
                    ImageLoader2.getInstance().with(this).asBitmap(true).transform(new BitmapTransformation[]{new DefaultBitmapTransformation()}).skipMemoryCache(true).load(picValue.getPicLargeUrl()).into(new ImageConfig.BitmapCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onBitmapLoaded(Bitmap bitmap) {
                            Exist.b(Exist.a() ? 1 : 0);
                            if (PatchProxy.isSupport(new Object[]{bitmap}, this, changeQuickRedirect, false, "cfedfd889d7c1772e1cb87190d278f58", 4611686018427387904L, new Class[]{Bitmap.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{bitmap}, this, changeQuickRedirect, false, "cfedfd889d7c1772e1cb87190d278f58", new Class[]{Bitmap.class}, Void.TYPE);
                            } else if (bitmap != null && bitmap.getWidth() > 0) {
                                // Requiring a width above 0 avoids dividing by zero. For example,
                                // 800 by 800 gives 1.0 and increments countPicScaleOne, while 800
                                // wide by 600 high gives 0.75 and increments countPicScaleFour.
                                // Other ratios and failed loads count in neither.
                                double height = ((double) bitmap.getHeight()) / bitmap.getWidth();
                                if (NumberUtils.doubleEquals(height, 1.0d)) {
                                    RetailEditFoodActivity.this.countPicScaleOne = RetailEditFoodActivity.this.countPicScaleOne + 1;
                                } else if (NumberUtils.doubleEquals(height, 0.75d)) {
                                    RetailEditFoodActivity.this.countPicScaleFour = RetailEditFoodActivity.this.countPicScaleFour + 1;
                                }
                            }
                        }

                        @Override
                        public final void onLoadFailed() {
                        }
                    });
                }
            }
        }
    }

    /**
     * Unlike the other binders, this one has no null check, so mProductValueData and its SKU list
     * must be non-null when called. The format editor's title callback points at
     * onRefreshCombineTitle.
     */
    private void bindSku() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d9b3fe387e16771d73d49b8b5cc8d51f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d9b3fe387e16771d73d49b8b5cc8d51f", new Class[0], Void.TYPE);
            return;
        }
        this.mLlFoodFormatView.setTitleCallback(this::onRefreshCombineTitle).bindAdapter(this.mMode, this, this, this.mProductValueData.getSkus());
        this.mLlFoodFormatShowView.setData(this.mProductValueData.getSkus());
        this.mLlFoodFormatShowView.setDeleteItemListener(new RetailProductFormatShowView.DeleteListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Deleting a row in the multi-SKU list writes the remaining SKUs back, rebinds this
            // section (which may switch back to the single editor), and refreshes the title.
            @Override
            public final void onItemDeleted() {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0a25b37647ac2a98c8da1007b4c3b68d", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0a25b37647ac2a98c8da1007b4c3b68d", new Class[0], Void.TYPE);
                    return;
                }
                List<SkuValueData> list = RetailEditFoodActivity.this.mLlFoodFormatShowView.getSkuValues();
                RetailEditFoodActivity.this.mProductValueData.setSkus(list);
                RetailEditFoodActivity.this.bindSku();
                RetailEditFoodActivity.this.mTitleView.refreshTitleText();
            }
        });
        this.mLlFoodFormatShowView.setReportListener(this);
        // For example, three SKUs show the read-only list and hide the editor. One SKU shows the
        // editor.
        if (this.mProductValueData.getSkus().size() > 1) {
            this.mLlFoodFormatView.setVisibility(View.GONE);
            this.mLlFoodFormatShowView.setVisibility(View.VISIBLE);
        } else {
            this.mLlFoodFormatView.setVisibility(View.VISIBLE);
            this.mLlFoodFormatShowView.setVisibility(View.GONE);
        }
        // The multi-format area is visible for any count other than one, so it shows for 0 and for
        // 3 SKUs and is hidden for exactly 1.
        ViewUtils2.setVisible(this.mLlMultiFomats, this.mProductValueData.getSkus().size() != 1);
    }

    private void bindTitle() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "83179a41dd2829755eefa2715fce12a0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "83179a41dd2829755eefa2715fce12a0", new Class[0], Void.TYPE);
            return;
        }
        // The switch listener is set even before data exists. With data, the first bind
        // initialises the view with the cached auto-title flag, and later binds only refresh the
        // text.
        this.mTitleView.setSwitchTitleListener(this);
        if (this.mProductValueData != null) {
            if (!this.mTitleView.bindViews()) {
                this.mTitleView.setAutoTitle(this.isTitleConnected).setProductValue(this.mProductValueData).initData();
            } else {
                this.mTitleView.setProductValue(this.mProductValueData).refreshTitleText();
            }
            this.mCategoryView.setEdited(CategoryNameUtil.isCategoryEdited(this.mProductValueData));
        }
    }

    private void bindFoodName() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "69e6d8c18c462069bf31b9bc5fcdd017", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "69e6d8c18c462069bf31b9bc5fcdd017", new Class[0], Void.TYPE);
        } else if (this.mProductValueData != null) {
            // The name view reports changes back through onNameChange, which keeps picNameStr and
            // the picture view in step.
            this.mNameView.setCombineTitleListener((RetailTitleView.CombineTitleListener) this).setNameChangeListener(this).setSpecData(this.mProductValueData.getSpName()).initData();
        }
    }

    private void bindBrand() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5cb42e03c786275723e3cbd012491994", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5cb42e03c786275723e3cbd012491994", new Class[0], Void.TYPE);
        } else if (this.mProductValueData != null) {
            this.mRetailBrandView.setBrandValue(this.mProductValueData.getBrand()).initData();
        }
    }

    private void bindShopCategory() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6eb3aa614d4ef94ee1881e7debfe8a1b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6eb3aa614d4ef94ee1881e7debfe8a1b", new Class[0], Void.TYPE);
        } else if (this.mProductValueData != null) {
            // The tag name shown comes from the product title's value, not from the tag data
            // itself.
            this.mRetailShopCategoryView.setTagValueListData(this.mProductValueData.getTagList()).setOriginTagValues(this.mOriginTagList).setTagName(this.mProductValueData.getTitle().getValue()).initData();
        }
    }

    private void bindDescription() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "114a189cda0080c59b6e16ce7e8296fa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "114a189cda0080c59b6e16ce7e8296fa", new Class[0], Void.TYPE);
        } else if (mProductValueData != null) {
            mFoodDescriptionView.setDescriptionData(mProductValueData.getDescription()).setReportListener(this).initData();
        }
    }

    private void bindFoodTaste() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4665ad83d529aaa948f1c60bf5ff9e22", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4665ad83d529aaa948f1c60bf5ff9e22", new Class[0], Void.TYPE);
        } else if (mProductValueData != null) {
            mSubTitleView.setCombineListener(this).setFlavourValue(mProductValueData.getFlavour()).initData();
        }
    }

    private void bindPlaceOfOrigin() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5eb9dbfdbb2c12a181b69fbeb4c4f3ee", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5eb9dbfdbb2c12a181b69fbeb4c4f3ee", new Class[0], Void.TYPE);
        } else if (mProductValueData != null) {
            // The title listener is attached only the first time, when the view has no origin data
            // yet. Later binds just refresh the value.
            if (!mPlaceView.hasOriginData()) {
                mPlaceView.setOriginNameValue(mProductValueData.getOriginName()).setTitleListener(this).initData();
            } else {
                mPlaceView.setOriginNameValue(mProductValueData.getOriginName()).initData();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "527c54b4d625bca7517d93a6a51c13d5", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "527c54b4d625bca7517d93a6a51c13d5", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result returns here, so canceled child pages change nothing and getSpudate is
        // not run.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Before any result is applied, single-format SKU edits are copied into mProductValueData
        // and mSpuVo is rebuilt, so a rebind in the handlers below keeps those edits.
        getSpudate();
        switch (requestCode) {
            case 100:
                backUpcCode(data);
                break;
            case 1001:
                // The returned list replaces all SKUs. bindSku then chooses the editor or the list
                // view by the new count.
                if (mProductValueData != null) {
                    ArrayList<SkuValueData> skuValueData = data.getParcelableArrayListExtra("food_format_list");
                    mProductValueData.setSkus(skuValueData);
                    bindSku();
                    mTitleView.refreshTitleText();
                }
                break;
            case 1002:
                // Assumes the attributes holder exists, since there is no null check before
                // setValue.
                mProductValueData.getAttributes().setValue(data.getParcelableArrayListExtra("food_attributes_list"));
                bindAttrView();
                break;
            case 1004:
                backCodeUpload(data);
                break;
            case 10005:
                backCodeReturnBitMap(data);
                break;
            case 1005:
                if (data != null && data.getExtras() != null) {
                    // The array replaces the tag list, but only when the data has a single-tag
                    // holder as well.
                    ArrayList resultList = data.getParcelableArrayListExtra("food_tag_array");
                    if (resultList != null
                            && mProductValueData != null && mProductValueData.getTag() != null) {
                        mProductValueData.getTagList().setValue(resultList);
                        bindShopCategory();
                    }
                }
                break;
            case 1006:
                backShippingTimex(data);
                break;
            case 1008:
                backProductCategoryNormal(data);
                break;
            case 1009:
                if (data != null && data.getExtras() != null) {
                    backFoodBrand(data);
                    mTitleView.refreshTitleText();
                }
                break;
            case 1010:
                if (data != null && data.getExtras() != null) {
                    String desc = data.getStringExtra("description");
                    if (mProductValueData != null && mProductValueData.getDescription() != null) {
                        // The description is trimmed before storing, so "  fresh  " is stored as
                        // "fresh" and null stays null.
                        mProductValueData.getDescription().setValue(desc == null ? null : desc.trim());
                        bindDescription();
                    }
                }
                break;
            case 1011:
                if (data != null && data.getExtras() != null) {
                    backFromFoodCorrect(data);
                }
                break;
            case 1012:
                // Clearing the relevance type before reading the info-update result means library
                // binding from an earlier step no longer shows as the bottom view's source mode.
                seedRelevanceType = 0;
                backFromInfoUpdate(data);
                break;
            case 1013:
            case 1015:
                // The selected product is merged without full replacement, the first SKU's stock
                // is set to -2, everything is rebound, and the page scrolls to the top after 200
                // ms.
                RetailEditProductValueData newProductValueData =
                        data.getParcelableExtra("edit_product_value_data");
                if (newProductValueData != null && mProductValueData != null) {
                    RetailProductMapper.mergeProduct(mProductValueData, newProductValueData, false);
                    if (mProductValueData.getSkus() != null && !mProductValueData.getSkus().isEmpty() && mProductValueData.getSkus().get(0) != null && mProductValueData.getSkus().get(0).getStock() != null) {
                        mProductValueData.getSkus().get(0).getStock().setValue(-2);
                    }
                    bindData();
                    mScroller.postDelayed(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void run() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dee5d26fb46a065f90a2a90d6e37eae8", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dee5d26fb46a065f90a2a90d6e37eae8", new Class[0], Void.TYPE);
                            } else {
                                mScroller.smoothScrollTo(0, 0);
                            }
                        }
                    }, 200L);
                }
                break;
            case 1017:
                backBindRelationshipAndReplace(data);
                break;
            case 10001:
            case 10002:
            case 11001:
                // Camera and gallery results go to the upload presenter along with the photo
                // source and the product id. The presenter later answers through
                // onUploadPhotoSuccess and showPicSkillDialog.
                uploadPhotoPresenter.launchActivityForResult(requestCode, this, data, String.valueOf(picType), ProductUtil.getProductId(mProductValueData));
                break;
            case 11002:
                if (data != null) {
                    String fileName = data.getStringExtra("retail_product_image");
                    uploadPhotoPresenter.reportPhotoEvent(fileName, String.valueOf(picType), ProductUtil.getProductId(mProductValueData));
                }
                break;
        }
    }

    /**
     * Merges the scanned product and clears the relevance type in both seedRelevanceType and
     * mSpuVo. mSpuVo must already be built by initData. Only mode 1 resets the first SKU's stock
     * to -2 before rebinding.
     */
    private void backUpcCode(Intent data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "3457c1ef1163c06e5c7bc99cd71cab4a", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "3457c1ef1163c06e5c7bc99cd71cab4a", new Class[]{Intent.class}, Void.TYPE);
        } else if (data != null && data.getExtras() != null) {
            RetailEditProductValueData newProductValueData =
                    data.getParcelableExtra("edit_product_value_data");
            if (newProductValueData != null) {
                seedRelevanceType = 0;
                mSpuVo.relevanceType = 0;
                RetailProductMapper.mergeProduct(mProductValueData, newProductValueData, false);
                if (mMode == 1) {
                    // 重置首个规格的库存值
                    if (mProductValueData.getSkus() != null && !mProductValueData.getSkus().isEmpty() && mProductValueData.getSkus().get(0) != null && mProductValueData.getSkus().get(0).getStock() != null) {
                        mProductValueData.getSkus().get(0).getStock().setValue(-2);
                    }
                }
                bindData();
                mTitleView.refreshTitleText();
            }

        }
    }

    /**
     * Applies the result of the bind-relationship page. A clickEnum of 3 only switches the top
     * hint to 102. Any other value merges the returned product, sets both relevance fields,
     * switches the hint to 103 and rebinds.
     */
    public void backBindRelationshipAndReplace(Intent data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "b9345a41aa325c38f5b85e2d333f6985", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "b9345a41aa325c38f5b85e2d333f6985", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        BindRelationshipExportData dataExport;
        if (PatchProxy.isSupport(new Object[]{data}, null, StockDataUtils.changeQuickRedirect, true, "cbc6c8cd78d78088b4ee4ac46ca65b61", 4611686018427387904L, new Class[]{Intent.class}, BindRelationshipExportData.class)) {
            dataExport = (BindRelationshipExportData) PatchProxy.accessDispatch(new Object[]{data}, null, StockDataUtils.changeQuickRedirect, true, "cbc6c8cd78d78088b4ee4ac46ca65b61", new Class[]{Intent.class}, BindRelationshipExportData.class);
        } else if (data == null) {
            dataExport = null;
        } else {
            dataExport = data.getParcelableExtra("PageExportData");
        }
        // Stops when the intent or its "PageExportData" parcel is missing.
        if (data == null || dataExport == null) {
            return;
        }
        int clickEnum = dataExport.getClickEnum();
        if (3 == clickEnum) {
            mTitleContentEnum = 102;
            bindTopHint();
        } else {
            // View-held SKU edits are synced first so the merge below starts from what the user
            // sees.
            updateSkuListFromView();
            RetailEditProductValueData productValueData = mProductValueData;
            if (PatchProxy.isSupport(new Object[]{productValueData, dataExport}, null, StockDataUtils.changeQuickRedirect, true, "3e517d48f08d071bda74abd9af15a43e", 4611686018427387904L, new Class[]{RetailEditProductValueData.class, BindRelationshipExportData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{productValueData, dataExport}, null, StockDataUtils.changeQuickRedirect, true, "3e517d48f08d071bda74abd9af15a43e", new Class[]{RetailEditProductValueData.class, BindRelationshipExportData.class}, Void.TYPE);
            } else if (productValueData != null && dataExport.getClickEnum() != 3) {
                RetailEditProductValueData newValueData = dataExport.getNewValueData();
                // clickEnum 1 merges without full replacement. Any other value replaces fields and
                // then sets the backfill flag on the first SKU and on the product.
                boolean replaceAll = dataExport.getClickEnum() != 1;
                RetailProductMapper.mergeProduct(productValueData, newValueData, replaceAll);
                if (replaceAll) {
                    if (PatchProxy.isSupport(new Object[]{productValueData, new Byte((byte) 1)}, null, RetailProductMapper.changeQuickRedirect, true, "53341b2dd4723908b635a8f832504935", 4611686018427387904L, new Class[]{RetailEditProductValueData.class, Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{productValueData, new Byte((byte) 1)}, null, RetailProductMapper.changeQuickRedirect, true, "53341b2dd4723908b635a8f832504935", new Class[]{RetailEditProductValueData.class, Boolean.TYPE}, Void.TYPE);
                    } else {
                        List<SkuValueData> skus = productValueData.getSkus();
                        if (skus != null && !skus.isEmpty()) {
                            RetailProductMapper.applyBackfillFlag(skus.get(0), true);
                        }
                        RetailProductMapper.applyBackfillFlag(productValueData, true);
                    }
                }
            }
            // 点击类型为 1 时关联类型为 2，否则为 1
            int seedType;
            // For example, clickEnum 1 gives seed and relevance type 2, and clickEnum 2 gives 1
            // for both. The two values are computed separately but follow the same rule unless
            // patched.
            if (PatchProxy.isSupport(new Object[]{new Integer(clickEnum)}, null, StockDataUtils.changeQuickRedirect, true, "0c4eb9a0097bc99def5c59392df50d5f", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
                seedType = (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(clickEnum)}, null, StockDataUtils.changeQuickRedirect, true, "0c4eb9a0097bc99def5c59392df50d5f", new Class[]{Integer.TYPE}, Integer.TYPE);
            } else {
                seedType = clickEnum == 1 ? 2 : 1;
            }
            seedRelevanceType = seedType;
            int relevanceType;
            if (PatchProxy.isSupport(new Object[]{new Integer(clickEnum)}, null, StockDataUtils.changeQuickRedirect, true, "96e5d949f0012b384e2d52aab0a2303a", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
                relevanceType = (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(clickEnum)}, null, StockDataUtils.changeQuickRedirect, true, "96e5d949f0012b384e2d52aab0a2303a", new Class[]{Integer.TYPE}, Integer.TYPE);
            } else {
                relevanceType = clickEnum == 1 ? 2 : 1;
            }
            mSpuVo.relevanceType = relevanceType;
            mTitleContentEnum = 103;
            bindData();
        }
    }

    /**
     * Applies what the stock data page returns. The product is replaced only when it has no sp id
     * yet, the returned stock map is applied only when it has one, and the correction is always
     * applied. The hint code and save-correct status are then taken over and the page rebound.
     */
    private void backFromInfoUpdate(Intent data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "0569bc6421f345868344ed7aa2d2de23", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "0569bc6421f345868344ed7aa2d2de23", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        StockDataPageExportData stockPageExportData = StockDataUtils.parseStockDataPageExportData(data);
        if (data == null || stockPageExportData == null) {
            return;
        }
        updateSkuListFromView();
        RetailEditProductValueData productValueData = mProductValueData;
        if (PatchProxy.isSupport(new Object[]{productValueData, stockPageExportData}, null, StockDataUtils.changeQuickRedirect, true, "59fb3784b34c02a01a856253daa5963a", 4611686018427387904L, new Class[]{RetailEditProductValueData.class, StockDataPageExportData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{productValueData, stockPageExportData}, null, StockDataUtils.changeQuickRedirect, true, "59fb3784b34c02a01a856253daa5963a", new Class[]{RetailEditProductValueData.class, StockDataPageExportData.class}, Void.TYPE);
        } else if (productValueData != null) {
            int replaceWmInfoEnum = stockPageExportData.getReplaceWmInfoEnum();
            boolean replaceWmInfo = RetailProductMapper.isSpecialReplaceType(replaceWmInfoEnum);
            StockItemMapData stockItemMapData = stockPageExportData.getStockItemMapData();
            CorrectData correctData = stockPageExportData.getCorrectData();
            RetailEditProductValueData newValueData = stockPageExportData.getProductValueData();
            RetailReplacePrincipleData principleData = new RetailReplacePrincipleData(stockPageExportData.getReplaceWmInfoEnum());
            // For example, sp id 0 and replace enum 2 marks the pictures for backfill and fully
            // merges the new data. Sp id 9 and enum 2 applies the stock item map. Enum 0 skips
            // both branches.
            if (productValueData.getSpId() == 0L && replaceWmInfoEnum != 0) {
                EditProductHelper.setPicBackfill(newValueData, replaceWmInfo);
                RetailProductMapper.mergeProduct(productValueData, newValueData, true);
            } else if (replaceWmInfoEnum != 0) {
                RetailProductMapper.applyStockItemMap(productValueData, stockItemMapData, principleData);
            }
            RetailProductMapper.applyCorrection(productValueData, correctData);
        }
        mIsSaveCorrectMsg = stockPageExportData.getSaveCorrectStatus();
        mTitleContentEnum = StockDataUtils.getReplaceModeCode(stockPageExportData);
        bindData();
    }

    /**
     * Only copies the save-correct status and applies the correction to the current data, after
     * syncing view-held SKU edits, then rebinds everything.
     */
    private void backFromFoodCorrect(Intent data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "306c2d7b8d15b8592b0face500db203f", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "306c2d7b8d15b8592b0face500db203f", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        StockDataPageExportData stockPageExportData = StockDataUtils.parseStockDataPageExportData(data);
        if (data == null || stockPageExportData == null) {
            return;
        }
        updateSkuListFromView();
        mIsSaveCorrectMsg = stockPageExportData.getSaveCorrectStatus();
        RetailProductMapper.applyCorrection(mProductValueData, stockPageExportData.getCorrectData());
        bindData();
    }

    /**
     * Writes the "shippingTimex" string into the data and refreshes only the sale time in the
     * addition view, without a full rebind.
     */
    private void backShippingTimex(Intent data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "986d3717b33a4e5311b70da9fb265e8e", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "986d3717b33a4e5311b70da9fb265e8e", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        if (data != null) {
            CategoryNameUtil.updateShippingTimexValue(mProductValueData, data.getStringExtra("shippingTimex"));
            mFoodEditAdditionAttrView.refreshSaleTime(mProductValueData);
        }
    }

    /**
     * Used both for a returning category intent (start type 1) and for result code 1008. Only the
     * addition view, the category view and the top hint are refreshed.
     */
    private void backProductCategoryNormal(Intent data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "5a5540dda4a1314cafe01630ed1952a9", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "5a5540dda4a1314cafe01630ed1952a9", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        if (data != null) {
            EditProductHelper.setCategoryValue(mProductValueData, (CategoryValue) data.getParcelableExtra("category"));
            mFoodEditAdditionAttrView.updateProductValue(mProductValueData);
            if (mProductValueData != null) {
                mCategoryView.setCategoryData(mProductValueData.getCategory()).initData();
            }
            bindTopHint();
        }
    }

    /**
     * Type 1 keeps only the typed name and zeroes the outer id and source type. Any other type
     * copies name, outer id and source type from the pick. The "brand" parcel must be present,
     * since its type is read without a null check.
     */
    private void backFoodBrand(Intent data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "10d380b8d06a39e2a28952af6e58fcae", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "10d380b8d06a39e2a28952af6e58fcae", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        if (data != null) {
            BrandValue brand = data.getParcelableExtra("brand");
            if (mProductValueData != null && mProductValueData.getBrand() != null) {
                BrandValue value = mProductValueData.getBrand().getValue();
                if (brand.type == 1) {
                    value.setName(brand.name);
                    value.setBrandOuterId(0L);
                    value.setSourceType(0);
                    bindData();
                } else {
                    value.setName(brand.name);
                    value.setBrandOuterId(brand.brandOuterId);
                    value.setSourceType(brand.sourceType);
                    bindData();
                }
            }
        }
    }

    /**
     * The returned photo list replaces the existing pictures in list order, each keeping its bad
     * flag. The "picType" extra, 0 by default, goes to the picture view even when no list came
     * back.
     */
    private void backCodeUpload(Intent data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "0446425fe38b7d6224a7f3a6569ee11d", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "0446425fe38b7d6224a7f3a6569ee11d", new Class[]{Intent.class}, Void.TYPE);
        } else if (data != null) {
            ArrayList<MultiPhotoData> datas = (ArrayList<MultiPhotoData>) data.getSerializableExtra("urls");
            mPictureView.setPicType(data.getIntExtra("picType", 0));
            if (!(mProductValueData == null || mProductValueData.getPic() == null || datas == null)) {
                if (mProductValueData.getPic().getValue() != null) {
                    mProductValueData.getPic().getValue().clear();
                }
                ArrayList<PicValue> values = new ArrayList<>();
                for (MultiPhotoData multiPhotoData : datas) {
                    PicValue picValue = new PicValue();
                    picValue.setPicLargeUrl(multiPhotoData.getImageUrl());
                    picValue.setLocalBad(multiPhotoData.isPicBad());
                    values.add(picValue);
                }
                mProductValueData.getPic().setValue(values);
                bindPics();
            }
        }
    }

    /**
     * Appends the returned photo to the picture view, then writes both URLs at the index the view
     * reports for the last photo, so the model slot matches the view slot.
     */
    private void backCodeReturnBitMap(Intent data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "940710fcf21d36157f8ab5da841d7a8d", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "940710fcf21d36157f8ab5da841d7a8d", new Class[]{Intent.class}, Void.TYPE);
        } else if (!(data == null || mProductValueData == null)) {
            PicUrls urls = data.getParcelableExtra("picUrls");
            if (urls != null) {
                String picUrl = urls.getPicUrl();
                String picLargeUrl = urls.getPicLargeUrl();
                mPictureView.addPhoto(picUrl, false);
                int positionId = mPictureView.getLastPhotoIndex();
                EditProductHelper.setPicValue(mProductValueData, positionId, picUrl, picLargeUrl, false);
                bindPics();
            }
        }
    }

    /**
     * Reports a click event for the view that was tapped, then syncs the model and opens the
     * format page with a copy of the SKU list and the mode. The result comes back under request
     * code 1001.
     */
    @OnClick({R.id.compensate_fee, R.id.compensate_fee_arrow})
    public void onClickFormat(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "7eb4a216df09126ce0bde6fd7f083868", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "7eb4a216df09126ce0bde6fd7f083868", new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (view.getId() == R.id.tv_edit_tomats) {
            AnalyticsReporter.event("b_grvv65sl")
                    .param("spu_id", Long.valueOf(mProductId))
                    .report();
        } else if (view.getId() == R.id.layout_edit_multi_formats) {
            AnalyticsReporter.event("b_466yxb9c")
                    .param("index", Integer.valueOf(mProductValueData.getSkus().size()))
                    .param("spu_id", Long.valueOf(mProductId))
                    .report();
        }
        if (mLlFoodFormatView != null && mProductValueData != null) {
            mSpuVo = getSpudate();
            Router.getInstance().build("/retail/edit/food/format")
                    .withArrayList("food_format_list", new ArrayList(mProductValueData.getSkus()))
                    .withInt("mode", mMode)
                    .navigateForResult(this, 1001);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "fbd710586cc8bd21a971ab5fc0052386", 4611686018427387904L, new Class[]{Menu.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false,
                    "fbd710586cc8bd21a971ab5fc0052386", new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
        }
        super.onCreateOptionsMenu(menu);
        // Mode 1 gets the search menu and every other mode gets the delete menu, which is why
        // jump2SPLSearch and the delete flow never both apply to one page.
        if (mMode == 1) {
            getMenuInflater().inflate(R.menu.retail_menu_search, menu);
        } else {
            getMenuInflater().inflate(R.menu.retail_menu_delete, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "608eab946ccfd05d7c361d06318328dd", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false,
                    "608eab946ccfd05d7c361d06318328dd", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        // Home runs the leave confirmation like back does. Every branch returns true, so no item
        // falls through to the base class.
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            judgeDataChange();
        } else if (itemId == R.id.menu_search) {
            jump2SPLSearch();
        } else if (itemId == R.id.menu_delete_item) {
            // With several shop categories, the multi-delete dialog opens unless it is missing,
            // already showing, or the page is finishing. A single category goes through the plain
            // confirm dialog.
            if (mHasMultiShopCategory) {
                Dialog dialog = mMultiDialogBuilder.getDialog();
                if (!(dialog == null || dialog.isShowing() || isFinishing())) {
                    dialog.show();
                }
            } else {
                AnalyticsReporter.event("b_7e06j0f4")
                        .param("spu_id", Long.valueOf(mProductId))
                        .report();
                showDeleteSpDialog();
            }
        }
        return true;
    }

    /**
     * Shows a confirm dialog when data exists. Confirming shows progress, reports type 1 and asks
     * the presenter to delete the product, finishing the page on success. Canceling reports type
     * 0.
     */
    private void showDeleteSpDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "43a4293471b0085e7c02a3729f5c2c41", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "43a4293471b0085e7c02a3729f5c2c41", new Class[0], Void.TYPE);
        } else if (mProductValueData != null) {
            mDeleteDialog = DialogHelper.showConfirmDialog(this,
                    R.string.retail_food_delete_title, R.string.retail_food_delete_msg,
                    getString(R.string.retail_delete), new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "497a40fec9112012a4975c88e11a582a", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "497a40fec9112012a4975c88e11a582a", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                return;
                            }
                            RetailEditFoodActivity.this.showProgress(R.string.retail_loading_request_data);
                            AnalyticsReporter.event("b_apg8ttg6")
                                    .param("spu_id", Long.valueOf(RetailEditFoodActivity.this.mProductValueData.getId()))
                                    .param("type", 1)
                                    .report();
                            RetailEditFoodActivity.this.mEditFooePresenter.deleteProducts(FoodUtil.createProductSpuIdStrs(String.valueOf(RetailEditFoodActivity.this.mProductValueData.getId())), new ResponseCallback() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public final void onSuccess(BaseResponse baseResponse) {
                                    onDeleteSuccess((StringResponse) baseResponse);
                                }

                                private void onDeleteSuccess(StringResponse response) {
                                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "4b2315211c31c9fb7e71bd470d2afe84", 4611686018427387904L, new Class[]{StringResponse.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "4b2315211c31c9fb7e71bd470d2afe84", new Class[]{StringResponse.class}, Void.TYPE);
                                        return;
                                    }
                                    RetailEditFoodActivity.this.hideProgress();
                                    ToastUtils2.showToast(R.string.retail_food_delete_success);
                                    RetailEditFoodActivity.this.finish();
                                }

                                @Override
                                public final void onError(@NonNull ResponseError error) {
                                    if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "f4e7a1e1f82d573da1e2d016b3cc7dc3", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "f4e7a1e1f82d573da1e2d016b3cc7dc3", new Class[]{ResponseError.class}, Void.TYPE);
                                        return;
                                    }
                                    super.onError(error);
                                    RetailEditFoodActivity.this.hideProgress();
                                }
                            });
                        }
                    }, getString(R.string.retail_alert_cancel), new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "c959c84d95691623d2c9487106154e37", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "c959c84d95691623d2c9487106154e37", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                return;
                            }
                            AnalyticsReporter.event("b_apg8ttg6")
                                    .param("spu_id", Long.valueOf(RetailEditFoodActivity.this.mProductValueData.getId()))
                                    .param("type", 0)
                                    .report();
                            RetailEditFoodActivity.this.hideProgress();
                        }
                    });
        }
    }

  /**
   * Runs validation through hasError(true) and, on its main-thread answer, sends the save only
   * when no view reported an error. Errors are expected to be shown by the views' own onSubmit.
   */
  private void sendSaveRequest() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "17861f2235d5696f447aa3ee524418d9",
        4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
          "17861f2235d5696f447aa3ee524418d9", new Class[0], Void.TYPE);
      return;
    }
    hasError(true).subscribe(new Action1<Boolean>() {
      @Override public void call(Boolean error) {
        if (!error) {
          saveSpuInternal();
          SnifferReporter.report();
        }
      }
    });
  }

  /**
   * Builds the save request from mSpuVo and the page state, shows progress and posts it.
   * getSpudate has already refreshed mSpuVo during hasError, except when the save check is turned
   * off in RetailConfig.
   */
  private void saveSpuInternal() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "85e67723586d88fee6fda5482d306b4e",
        4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
          "85e67723586d88fee6fda5482d306b4e", new Class[0], Void.TYPE);
      return;
    }
    long currentTimeMillis = System.currentTimeMillis();
    // For example, a page started at 10,000 ms and saved at 25,000 ms sends time 15,000.
    // picCostTime is measured the same way from SeedRefreshClock's last refresh.
    long picCostTime = currentTimeMillis - SeedRefreshClock.getLastRefreshTime();
    long time = currentTimeMillis - beginTime;
    SaveSpuReqData saveSpuReqData = new SaveSpuReqData();
    saveSpuReqData.setIsSaveCorrectMsg(mIsSaveCorrectMsg);

    saveSpuReqData.setMode(mMode);
    saveSpuReqData.setNewType(newType);
    saveSpuReqData.setPicType(picType);
    saveSpuReqData.setShowUpc(ProductUtil.hasUpcCode(mSpuVo));

    saveSpuReqData.setPicCostTime(picCostTime);
    saveSpuReqData.setTime(time);
    saveSpuReqData.setRelevanceType(mSpuVo.relevanceType);
    if (mProductValueData != null && mProductValueData.getSuggestCategory() != null) {
      saveSpuReqData.setSuggestCategoryId(mProductValueData.getSuggestCategory().id);
    }

    ResponseCallback<BaseResponse<SaveSpuResultVo>> callback =
        new ResponseCallback<BaseResponse<SaveSpuResultVo>>() {
          @Override public final void onError(@NonNull ResponseError<BaseResponse<SaveSpuResultVo>> exception) {
            requestSaveFail(exception);
          }

          @Override public final void onSuccess(BaseResponse<SaveSpuResultVo> exception) {
            requestSaveSuccess();
          }
        };
    showProgress(com.sankuai.meituan.retail.R.string.retail_save_data);
    RetailSaveSpuService api = WMNetwork.getService(RetailSaveSpuService.class);
    WMNetwork.request(api.save(ProductUtil.buildSpuReportData(mSpuVo, saveSpuReqData)), callback, getNetWorkTag());

  }

  /**
   * Reports the failure with status -1 and the two picture counts. A message with code 4001 opens
   * the qualification dialog, other messages become a toast, and a missing response or empty
   * message shows nothing.
   */
  public void requestSaveFail(@NonNull ResponseError<BaseResponse<SaveSpuResultVo>> exception) {
    if (PatchProxy.isSupport(new Object[]{exception}, this, changeQuickRedirect, false,
        "cde659b22acb52d2d5c549b35cbfb678", 4611686018427387904L, new Class[]{ResponseError.class},
        Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{exception}, this, changeQuickRedirect, false,
          "cde659b22acb52d2d5c549b35cbfb678", new Class[]{ResponseError.class}, Void.TYPE);
      return;
    }
    hideProgress();
    AnalyticsReporter.event("b_sbcief4i")
        .put("spu_id", mProductId)
        .put("one_one_number", countPicScaleOne)
        .put("four_three_number", countPicScaleFour)
        .put("status", -1)
        .report();
    if (exception.response != null && !TextUtils.isEmpty(exception.response.msg)) {
      if (exception.response.code == 4001) {
        DialogUrlHelper.showQualificationDialog(this, exception.response.msg, mMode);
        OceanReportTracker.reportTabClick(mMode);
      } else {
        ToastUtils2.show(exception.response.msg);
      }
    }
  }

  /**
   * Reports status 0, then shows the success toast and finishes the page only when data is loaded.
   */
  private void requestSaveSuccess() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "731c4d75225bbba81810fccb4bafaa55",
        4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
          "731c4d75225bbba81810fccb4bafaa55", new Class[0], Void.TYPE);
      return;
    }
    hideProgress();
    AnalyticsReporter.event("b_sbcief4i")
        .put("spu_id", mProductId)
        .put("one_one_number", countPicScaleOne)
        .put("four_three_number", countPicScaleFour)
        .put("status", 0)
        .report();
    if (mProductValueData != null) {
      ToastUtils2.showRes(com.sankuai.meituan.retail.R.string.retail_save_sucess);
      finish();
    }
  }

  /**
   * Answers on the main thread whether any field failed. When the save check is turned off it
   * returns false at once, without syncing or validating. Otherwise getSpudate and the price JSON
   * run on the caller's thread before the views are checked on RetailDataManager's executor.
   */
  private Observable<Boolean> hasError(final boolean haserror) {
    if (PatchProxy.isSupport(new Object[]{new Byte(haserror ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
        "a36f10512471b55273d6c13369568ef7", 4611686018427387904L, new Class[]{Boolean.TYPE}, Observable.class)) {
      return (Observable<Boolean>) PatchProxy.accessDispatch(new Object[]{new Byte(haserror ? (byte) 1 : (byte) 0)}, this,
          changeQuickRedirect, false, "a36f10512471b55273d6c13369568ef7", new Class[]{Boolean.TYPE}, Observable.class);
    }
    if (!RetailConfig.isSaveCheckEnabled()) {
      return Observable.just(false);
    }
    final WmProductSpuVo spuVo = getSpudate();
    final JSONObject priceJSONObject = RetailDataManager.getInstance().toJson(spuVo);
    return Observable.create(new Observable.OnSubscribe<List<Boolean>>() {
      @Override public void call(Subscriber<? super List<Boolean>> subscriber) {
        List<Boolean> result = new ArrayList<>();
        // Each entry of mViewList checks its field through onSubmit. The first
        // view that reports an error ends the walk, and later views are not checked.
        for (BaseView exfoodModelBaseView : mViewList) {
          if (exfoodModelBaseView.onSubmit(haserror, priceJSONObject))  {
            result.add(true);
            subscriber.onNext(result);
            subscriber.onCompleted();
            return;
          }
        }
        // The format editor is checked only while visible, and the three checks form an else-if
        // chain, so at most one of them adds true, in this priority order.
        if (mLlFoodFormatView.getVisibility() == View.VISIBLE && mLlFoodFormatView.checkFormat(haserror, priceJSONObject,false)) {
          result.add(true);
        } else if (mFoodEditAdditionAttrView.onSubmit(haserror, priceJSONObject)) {
          result.add(true);
        } else if (mFoodEditAttrView.onSubmit(haserror, priceJSONObject)) {
          result.add(true);
        }
        subscriber.onNext(result);
        subscriber.onCompleted();
      }
    }).flatMap(new Func1<List<Boolean>, Observable<? extends Boolean>>() {
      // For example, [true] maps to true and the save is skipped, while an empty list maps to
      // false and the save goes ahead.
      @Override public Observable<? extends Boolean> call(List<Boolean> booleen) {
        // 任意一个为 true 即返回 true
        for(Boolean boo : booleen){
          if(boo == true){
            return Observable.just(true);
          }
        }
        return Observable.just(false);
      }
    }).subscribeOn(Schedulers.from(RetailDataManager.getInstance().executor)).observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Walks the SKUs from index, confirming out-of-range prices one at a time, and saves once the
   * index passes the last SKU. A null SKU or missing price bounds stops the walk without saving.
   */
  final void checkPriceAndSaveSpu(int index) {
    if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false,
        "af112e555211c1e077781babc62ab34c", 4611686018427387904L, new Class[]{Integer.TYPE},
        Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false,
          "af112e555211c1e077781babc62ab34c", new Class[]{Integer.TYPE}, Void.TYPE);
      return;
    }
    List<SkuValueData> datas = mProductValueData.getSkus();
    if (index >= datas.size()) {
      saveSpuInternal();
      SnifferReporter.report();
    } else {
      if (datas.get(index) == null || mProductValueData.getRisePrice() == null
          || mProductValueData.getFloorPrice() == null) {
        return;
      }
      final int currentIndex = index;
      SkuValueData skuValueData = datas.get(index);
      Double risePrice = mProductValueData.getRisePrice().getValue();
      Double floorPrice = mProductValueData.getFloorPrice().getValue();
      Double currentPrice = skuValueData.getPrice().getValue();
      // For example, with a rise price of 50 and a floor price of 10, a price of 60 or 5 opens the
      // dialog. A rise price of 0 disables the upper check, and a floor price of -1 disables the
      // lower one.
      boolean hasError = (currentPrice > risePrice && risePrice > 0) || (currentPrice < floorPrice && floorPrice > -1);
      if (hasError) {
        // The first button only closes the dialog and ends the walk. The second closes it and
        // continues with the next SKU.
        RetailDialogUtil.showSkuPriceConfirmDialog(this, mProductValueData, index, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false,
                "ea4111e27354eddb86f3451412232f64", 4611686018427387904L,
                new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
              PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false,
                  "ea4111e27354eddb86f3451412232f64", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
              return;
            }
            dialog.dismiss();
          }
        }, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false,
                "36f201fa90c771d0ba81f651f2c33bc7", 4611686018427387904L,
                new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
              PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false,
                  "36f201fa90c771d0ba81f651f2c33bc7", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
              return;
            }
            dialog.dismiss();
            checkPriceAndSaveSpu(currentIndex+1);
          }
        });
      } else {
        checkPriceAndSaveSpu(index + 1);
      }
    }
  }

  /**
   * Back never finishes the page directly and always goes through the leave confirmation in
   * judgeDataChange.
   */
  @Override public void onBackPressed() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c820255851fd9f79b927627c8360c0d5",
        4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
          "c820255851fd9f79b927627c8360c0d5", new Class[0], Void.TYPE);
      return;
    }
    judgeDataChange();
  }

    /**
     * 1013 and 1015 are the request codes for the search page and the library selector, and
     * onActivityResult merges both through the same case. 1016 is used by the goods selector
     * opened from onDialogClick.
     */
    private static final int REQUEST_CODE_CATEGORY_SEARCH = 1013;
    private static final int REQUEST_CODE_SP_CATEGORY_SEARCH = 1015;
    private static final int REQUEST_CODE_CATEGORY_SUGGESTION = 1016;

    /**
     * onHintClick compares mTitleContentEnum with these two values. backBindRelationshipAndReplace
     * writes the literal 102 for the same hint.
     */
    private static final int TITLE_ENUM_RECOMMEND = 2;
    private static final int TITLE_ENUM_NOREGISTER = 102;


    /**
     * Does nothing after the analytics call once the page is finishing. Otherwise it shows the
     * leave dialog whether or not anything was edited. Confirming finishes the page, and canceling
     * only reports.
     */
    private void judgeDataChange() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        AnalyticsReporter.of(mMode == 1 ? "" : "").put("", Long.valueOf(mProductId)).send();
        if (isFinishing()) {
            return;
        }
        String string = getString(com.sankuai.meituan.retail.R.string.retail_edit_back_alert_title);
        String string2 = getString(com.sankuai.meituan.retail.R.string.retail_edit_back_alert_tmessage);
        String string3 = getString(com.sankuai.meituan.retail.R.string.retail_alert_ok);
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                AnalyticsReporter.of("").put("", Long.valueOf(RetailEditFoodActivity.this.mProductId)).put("", Integer.valueOf(1)).send();
                RetailEditFoodActivity.this.finish();
            }
        };
        mBackDialog = DialogHelper.showConfirmDialog(this, string, string2, string3, onClickListener, getString(com.sankuai.meituan.retail.R.string.retail_alert_cancel), new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                AnalyticsReporter.of("").put("", Long.valueOf(RetailEditFoodActivity.this.mProductId)).put("", Integer.valueOf(0)).send();
            }
        });
    }

    /**
     * Entry point from the bottom view's save action. The save only proceeds if hasError finds no
     * failing field.
     */
    @Override
    public void onSaveSpuVo() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        sendSaveRequest();
    }

    @Override
    public void onBottomActionCalled(int actionId) {
    }

    /**
     * Lets the bottom view run the same validation as the save path and subscribe to its result.
     */
    @Override
    public Observable<Boolean> wmInfoValid() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Observable.class)) {
            return (Observable)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Observable.class);
        }
        return hasError(true);
    }

    /**
     * Focus state 1 triggers a sync of view values into mProductValueData and mSpuVo.
     */
    @Override
    public void onAttrFocusChange(int focusState) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(focusState)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(focusState)}, this, changeQuickRedirect, false, "", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (focusState == 1) {
            getSpudate();
        }
    }

    /**
     * Copies the view-held SKUs, auto-title flag and description into mProductValueData before it
     * is parceled, because those values would otherwise exist only in the views that are about to
     * be rebuilt.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{outState}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{outState}, this, changeQuickRedirect, false, "", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onSaveInstanceState(outState);
        if (outState != null) {
            EditProductBundle editProductBundle = new EditProductBundle();
            updateSkuListFromView();
            if (mProductValueData != null) {
                if (mProductValueData.getTitle() != null) {
                    isTitleConnected = mTitleView.isAutoTitle();
                    mProductValueData.getTitle().setManualTitle(isTitleConnected ? 0 : 1);
                }
                if (mProductValueData.getDescription() != null) {
                    mProductValueData.getDescription().setValue(mFoodDescriptionView.getDescriptionText());
                }
            }
            editProductBundle.setProductId(mProductId)
                    .setProductValueData(mProductValueData)
                    .setBeginTime(beginTime)
                    .setCountPicScaleFour(countPicScaleFour)
                    .setCountPicScaleOne(countPicScaleOne)
                    .setHasPicBad(isHasPicBad)
                    .setIsSaveCorrectMsg(mIsSaveCorrectMsg)
                    .setMode(mMode)
                    .setNewType(newType)
                    .setPicNameStr(picNameStr)
                    .setPicType(picType)
                    .setSeedRelevanceType(seedRelevanceType)
                    .setShowKeyBoard(isShowKeyBoard)
                    .setShowValidDialog(isShowValidDialog)
                    .setSpId(mSpId)
                    .setTagValue(mTagVo)
                    .setUpcStatus(mUpcStatus);
            outState.putParcelable("", editProductBundle);
        }
    }

    /**
     * Opens the search page with the tag, mode-derived id, product id and sp id. The result comes
     * back under request code 1013, where it is merged into the current data.
     */
    public void jump2SPLSearch() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        AnalyticsReporter.of("").send();
        String productId = String.valueOf(mMode == 1 ? "" : "");
        long editProductId = mProductId;
        long spId = 0;
        if (mProductValueData != null) {
            editProductId = mProductValueData.getId();
            spId = mProductValueData.getSpId();
        }
        Router.getInstance()
                .build("")
                .with("", (Parcelable) mTagVo)
                .with("", productId)
                .with("", editProductId)
                .with("", spId)
                .navigate(this, REQUEST_CODE_CATEGORY_SEARCH);
    }

    /**
     * For dialog identifier 2, once ProductUtil reports that the bind dialog should no longer be
     * shown, the top hint switches to the not-registered type instead.
     */
    @Override
    public void beforeDialogShow(int identifier) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(identifier)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(identifier)}, this, changeQuickRedirect, false, "", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (identifier == 2 && ProductUtil.isNoMoreShowBindDialog()) {
            mTitleContentEnum = TITLE_ENUM_NOREGISTER;
            bindTopHint();
        }
    }

    /**
     * The which values follow the DialogInterface button constants: -1 positive, -2 negative, -3
     * neutral. Dialogs 1 and 2 open the goods selector on neutral. Dialog 3 opens the stock page
     * on positive or shows the recommend hint on negative. Dialog 4 applies the product to the
     * title on positive.
     */
    @Override
    public void onDialogClick(int identifier, int which) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(identifier), new Integer(which)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(identifier), new Integer(which)}, this, changeQuickRedirect, false, "", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        switch (identifier) {
            case 1:
            case 2:
                if (which == -3) {
                    RetailRouter.openGoodsSelector(this, REQUEST_CODE_CATEGORY_SUGGESTION, mMode,
                            mProductValueData.getSpId(), mProductValueData.getId(), mTagVo, "");
                    break;
                }
                break;
            case 3:
                if (which == -1) {
                    RetailRouter.openStockDataPageOld(this, 2, mProductValueData);
                } else if (which == -2) {
                    mTitleContentEnum = TITLE_ENUM_RECOMMEND;
                    bindTopHint();
                }
                break;

            case 4:
                if (which == -1) {
                    mTitleView.applyProductValue(mProductValueData);
                }
                break;
        }
    }

    @Override
    public void onDialogDismiss(int identifier) {

    }

    /**
     * Keeps picNameStr and the picture view's name in step with the edited name, so online gallery
     * searches use the latest text.
     */
    @Override
    public void onNameChange(String productName) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{productName}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{productName}, this, changeQuickRedirect, false, "", new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (mPictureView != null) {
            picNameStr = productName;
            mPictureView.setProductName(productName);
        }
    }

    /**
     * Rebinds only the title section. The single-format editor also calls it through the title
     * callback set in bindSku.
     */
    @Override
    public void onRefreshCombineTitle() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        bindTitle();
    }


    /**
     * After the analytics call, it opens the scanner only when the sp state is not 2 and a UPC
     * field exists. Without loaded data this reads mProductValueData without a null check.
     */
    @Override
    public void onUpcClick() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        } else if (mMode == 1) {
            AnalyticsReporter.of("").send();
        } else {
            AnalyticsReporter.of("").put("", Long.valueOf(mProductId)).send();
        }

        if (ProductUtil.getSpState(mProductValueData) != 2 &&
                mProductValueData.getUpcCode() != null) {
            FoodUtil.startFoodScanActivityForResult(this, mProductValueData.getId(), mProductValueData.getSpId(), 0);
        }
    }

    @Override
    public void onUpcStateChangeButton(int stateValue) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(stateValue)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(stateValue)}, this, changeQuickRedirect, false, "", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }

        // State 1 hides the form and the bottom bar only when the sp state is 0 and a UPC is
        // required. State 0, or state 1 in any other case, shows both. Other values change
        // nothing.
        switch (stateValue) {
            case 1:

                if (ProductUtil.getSpState(mProductValueData) == 0 && !mUpcOptional) {
                    mLinRetailFoodContainer.setVisibility(View.GONE);
                    mFoodEditBottomView.setVisibility(View.GONE);
                    break;
                }
                // otherwise falls through and shows the form
            case 0:
                mLinRetailFoodContainer.setVisibility(View.VISIBLE);
                mFoodEditBottomView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Re-derives whether UPC is optional, then rebuilds the form from the self-created snapshot or
     * refetches from the network. If parsing the snapshot throws, the exception is logged and the
     * current data stays and is rebound by initView. initView, unlike initData, does not rebuild
     * mSpuVo.
     */
    @Override
    public void onUpccodeChange(boolean isSkuChange) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Byte(isSkuChange ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isSkuChange ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        AnalyticsReporter.of("").put("", Integer.valueOf(isSkuChange ? 1 : 0)).send();
        if (mProductValueData != null) {
            if (mProductValueData.getUpcCode() != null) {
                mUpcOptional = !mProductValueData.getUpcCode().isRequire();
            }

            if (!TextUtils.isEmpty(productSelfCreate)) {
                try {
                    mProductValueData = GsonProvider2.getGson().fromJson(productSelfCreate, RetailEditProductValueData.class);
                } catch (Exception e) {
                    LogUtils2.logException(e);
                }
            } else {
                mProductValueData = null;
            }

            if (mProductValueData == null) {
                getDataFromNet();
            } else {
                initView();
            }
        }
    }

    /**
     * 点击选择标题提示内容视图
     */
    @Override
    public void onHintClick(int clickEnum) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(clickEnum)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(clickEnum)}, this, changeQuickRedirect, false, "", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // 102 opens the delegate's dialog, 2 opens the stock page in mode 2, and any other value
        // opens it in mode 1, each after a click report.
        if (mTitleContentEnum == TITLE_ENUM_NOREGISTER) {
            AnalyticsReporter.of("", "").put("", Integer.valueOf(1)).put("", Long.valueOf(this.mProductId)).send();
            mDialogDelegate.showDialog(this, mProductValueData, this);
        } else if (mTitleContentEnum == TITLE_ENUM_RECOMMEND) {
            AnalyticsReporter.of("", "").put("", Integer.valueOf(2)).put("", Long.valueOf(this.mProductId)).send();
            RetailRouter.openStockDataPageOld(this, 2, mProductValueData);
        } else {
            AnalyticsReporter.of("", "").put("", Integer.valueOf(3)).put("", Long.valueOf(this.mProductId)).send();
            RetailRouter.openStockDataPageOld(this, 1, mProductValueData);
            if (mProductValueData != null) {
                mProductValueData.getId();
            }
        }
    }

    /**
     * 点击分类不匹配问题按钮
     */
    @Override
    public void onClickCategoryError() {

    }

    /**
     * Opens the goods selector for the library with request code 1015. onActivityResult merges the
     * selected product under the same case as 1013.
     */
    @Override
    public void onCreateFromSp() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        AnalyticsReporter.of("").send();
        if (mProductValueData != null) {
            RetailRouter.openGoodsSelector(this, REQUEST_CODE_SP_CATEGORY_SEARCH,
                    mMode, mProductValueData.getSpId(), mProductValueData.getId(), mTagVo, null);
        }
    }

    /**
     * Only sends a click report with the product id. The title and description arguments are not
     * used here.
     */
    @Override
    public void startClip(String title, String desc) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{title, desc}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title, desc}, this, changeQuickRedirect, false, "", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        AnalyticsReporter.of((mMode == 1 ? "" : ""), "").put("", Long.valueOf(mProductId)).send();
    }


    @Override
    public boolean hasFragmentAdded() {
        return true;
    }

    /**
     * Only reports the start of an upload under the page id for the current mode.
     */
    @Override
    public void startUploadPhoto(int selectorType, int guidelineDpi) {
        AnalyticsReporter.a(mMode == 1 ? "c_rqzhovbq" : "c_rysx78qa",
                "b_k459qkou")
                .a("spu_id", mProductId)
                .a();
    }

    /**
     * The size is reported as selectorType, "*" and guidelineDpi, so 3 and 800 give "3*800".
     * Without data or a provider nothing more happens.
     */
    @Override
    public void onUploadPhotoSuccess(UploadPhotoData provider, int selectorType, int guidelineDpi) {
        AnalyticsReporter.a(mMode == 1 ? "c_rqzhovbq" : "c_rysx78qa",
                "b_2y0te6gf")
                .a("spu_id", mProductId)
                .a("upload_size", selectorType + "*" + guidelineDpi)
                .a();

        if (mProductValueData == null || provider == null){
            return;
        }

        String picName = provider.photoPath;
        // The second argument is 1 when mUpcView.isUpcSelected() is true, otherwise 0.
        uploadPhotoPresenter.showErrorMessage(picName, mUpcView.isUpcSelected() ? 1 : 0);
    }



    /**
     * Codes 0 and 5 count as no error. For example, code 5 adds the photo directly, while code 3
     * with the check dialog enabled reports error_type 3 and asks the user first.
     */
    @Override
    public void showPicSkillDialog(int code, String url) {
        RetailEditProductValueData data = mProductValueData;
        boolean isError = code != 0 && code != 5;
        // 无需提示时直接使用该图片，否则弹出图片校验对话框
        if (!isShowValidDialog || !isError){
            mPictureView.addPhoto(url, isError);
            // The slot index is mPictureView.getLastPhotoIndex(), the slot of the photo just added. The URL is
            // passed twice, and the same isError flag is stored with it.
            EditProductHelper.setPicValue(data, mPictureView.getLastPhotoIndex(), url, url, isError);
            bindPics();
            getSpudate();
            return;
        }

        // The two dialog buttons either reopen the photo source popup or accept the picture with
        // its error flag. The link span reports a click, closes this dialog and opens the help
        // page.
        String pageCode = mMode == 1 ? "c_rqzhovbq" : "c_rysx78qa";
        AnalyticsReporter.a(pageCode, "b_1ysc19vc").a("spu_id", mProductId).a("type", mUpcView.isUpcSelected() ? 1 : 0).a("error_type", code).b();
        mShowValidPicDialog = RetailDialogUtil.showClipImageDialog(this, code,
                (dialog, which) -> {
                    mPictureView.showPhotoPopup();
                },
                (dialog, which) -> {
                    mPictureView.addPhoto(url, isError);
                    EditProductHelper.setPicValue(mProductValueData, mPictureView.getLastPhotoIndex(), url, url, isError);
                    bindPics();
                    getSpudate();
                },
                new ClickableLinkSpan(v -> {
                    AnalyticsReporter.a(pageCode, "b_dajtdjd2").a("spu_id", mProductId).a();
                    ConfirmDialogUtil.dismissDialog(mShowValidPicDialog);
                    Router.a()
                            .a("http://help.example/post/detail/1415")
                            .a(RetailEditFoodActivity.this);
                }))
        ;
    }
    /**
     * Option 4 in onPhotoSelectorClick only needs this report id and starts no picker.
     */
    @NonNull
    public String getPhotoReportOceanBid() {
        return mMode == 1 ? "b_jj92fnw6" : "b_0dtdt0bu";
    }

    /**
     * Records camera as the source, then starts the camera with request code 10002, whose result
     * onActivityResult forwards to the upload presenter.
     */
    @NonNull
    public String getPhotoFromCamera() {
        String reportCode = "";
        reportCode = mMode == 1 ? "b_c0kfcq3x" : "b_6ho44ybe";
        picType = 1;
        PictureChoiceController.getImageFromCamera(this, 10002);
        return reportCode;
    }

    /**
     * Records album as the source. Gallery results return under request code 11001 and take the
     * same forwarding path as camera results.
     */
    @NonNull
    public String getPhotoFromAlbum() {
        String reportCode;
        reportCode = mMode == 1 ? "b_d19vw3gw" : "b_4zsb537g";
        picType = 0;
        PictureChoiceController.getImageFromGallery(this, 11001);
        return reportCode;
    }

    /**
     * Records online as the source and opens the online food gallery with the current product name
     * as its argument.
     */
    @NonNull
    public String getPhotoFromOnline() {
        String reportCode;
        reportCode = mMode == 1 ? "b_39n7p97b" : "b_w1mm703k";
        picType = 2;
        PictureChoiceController.getImageFromOnLineFoodGallery(this, picNameStr);
        return reportCode;
    }

    /**
     * Only the in-stock switch is reported. Its status parameter is 1 when isShow is false and 0
     * when it is true.
     */
    @Override
    public void oceanSkuReport(View view, int status, boolean isShow, @NonNull SkuValueData data) {
        if (view.getId() == R.id.switch_in_stock)
            AnalyticsReporter.a(mMode == 1 ? "b_v4ikg5yj" : "b_x0gqhvzu").a("index", status).a("sku_id", data.getId()).a("status", !isShow ? 1 : 0).a();
    }

    @Override
    public void onSwitchTitle(boolean isChecked) {
        if (mMode == 1){
            AnalyticsReporter.a("b_k6oxiek2")
                    .a("status", isChecked ? 1 : 0)
                    .a();
        } else {
            AnalyticsReporter.a("b_vayluhk2")
                    .a("status", isChecked ? 1 : 0)
                    .a("spu_id", mProductId)
                    .a();
        }
    }

    @Override
    public void oceanBrandReport() {
        if (mMode == 1)
        {
            AnalyticsReporter.a("b_pa04lpim")
                    .a();
        }
        else
        {
            AnalyticsReporter.a("b_jmbuba8m")
                    .a("spu_id",mProductId)
                    .a();
        }
    }

    /**
     * The suggested-category change and the category row send different events. Any other view id
     * sends nothing.
     */
    @Override
    public void oceanEditCategoryReport(int viewId) {
        if (viewId == R.id.tvSugCategoryChange)
        {
            AnalyticsReporter.a("b_ixvoza_online_e_rvd65t93_mc")
                    .a("spu_id", mProductId)
                    .a();
        }else if (viewId == R.id.rlProductCategory){
            AnalyticsReporter.a(mMode == 1 ? "b_odtmpym0" : "b_kv40aptg")
                    .a("spu_id", mProductId)
                    .a();
        }
    }

    /**
     * Takes a suggested category into the data and refreshes only the top hint, not the category
     * view.
     */
    @Override
    public void onClickSugCategory(CategoryValue value) {
        if (value == null) return;
        if (mProductValueData == null) return;
        EditProductHelper.setCategoryValue(mProductValueData, value);
        bindTopHint();
    }

    @Override
    public void oceanTagReport() {
        if (mMode == 1)
        {
            AnalyticsReporter.a("b_c54x7xy6").a();
        }
        else
        {
            AnalyticsReporter.a("b_vgbqya0w").a("spu_id",mProductId).a();
        }
    }

    @Override
    public void oceanEditAttrReport() {
        AnalyticsReporter.a("b_bd0mrwim").a("spu_id",mProductId).a();
    }

    /**
     * Options 1, 2 and 3 start the online, album and camera pickers and return their report ids.
     * Option 4 only returns a report id, and the chosen id is then reported with the product id.
     */
    @Override
    public void onPhotoSelectorClick(int selectorType) {
        String reportCode = "";
        switch (selectorType){
            case 1:
                reportCode = getPhotoFromOnline();
                break;
            case 2:
                reportCode = getPhotoFromAlbum();
                break;
            case 3:
                reportCode = getPhotoFromCamera();
                break;
            case 4:
                reportCode = getPhotoReportOceanBid();
                break;

                default:
                    break;
        }
        AnalyticsReporter.a(reportCode).a("spu_id",mProductId).a();
    }


    @Override
    public void oceanPicReport(int status) {
        // Status 2 and status 1 send different events, and other statuses send nothing.
        if (status == 2)
        {
            AnalyticsReporter.a("b_f9zgpxgc").a("spu_id", mProductId).a();
        } else if (status == 1)
        {
            AnalyticsReporter.a("b_g8uqw9p2").a("spu_id", mProductId).a();
        }
    }

    @Override
    public void oceanDescReport() {
        AnalyticsReporter.a("b_37jfa4lf").a("spu_id",mProductId).a();
    }

    @Override
    public void oceanFormatShowReport(int productViewId, int clickViewId, long skuId) {
        AnalyticsReporter.a("b_abgigi14")
                .a("spu_id",mProductId)
                .a("sku_id",skuId)
                .a("index",clickViewId)
                .a();
    }

    /**
     * The status value is reported under "index", and the index argument is not sent.
     */
    @Override
    public void oceanAttrShowReport(int status, int index) {
        AnalyticsReporter.a("b_mcz9ngfi")
                .a("spu_id", mProductId)
                .a("index", status)
                .a();
    }




    /**
     * A sale time click is always reported, while a label click is reported only when its status
     * object is non-null.
     */
    @Override
    public void oceanEditAdditionReport(int type, Object object) {
        Exist.b(Exist.a() ? 1 : 0);
        if (type == R.id.layoutSaleTime) {
            AnalyticsReporter.create("b_4tfloszu").put("spu_id", mProductId).send();
        } else if (type == R.id.tvLabelSign) {
            if (object != null) {
                AnalyticsReporter.create("b_pomqz8vr").put("spu_id", mProductId).put("status", object).send();
            }
        }
    }

    /**
     * Removes the layout listener added in onResume, so a paused page stops updating
     * isShowKeyBoard.
     */
    @Override
    public void onPause() {
        Exist.b(Exist.a() ? 1 : 0);
        super.onPause();
        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    /**
     * Releases the scroll view and closes the delete and leave dialogs so they do not outlive the
     * page.
     */
    @Override
    public void onDestroy() {
        Exist.b(Exist.a() ? 1 : 0);
        super.onDestroy();
        if (mScroller != null) {
            mScroller.release();
        }
        if (mDeleteDialog != null) {
            mDeleteDialog.dismiss();
        }
        if (mBackDialog != null) {
            mBackDialog.dismiss();
        }
    }

    @Override
    public void onGlobalLayout() {
        Exist.b(Exist.a() ? 1 : 0);
        // For example, a root height of 2000, a visible bottom of 1200 and a 120 bottom inset give
        // 800 > 120, so the keyboard counts as shown. A visible bottom of 1880 gives 120, which is
        // not greater than 120, so it does not. Before API 23 the inset is taken as 0.
        int height = layoutBody.getRootView().getHeight();
        Rect r = new Rect();
        layoutBody.getWindowVisibleDisplayFrame(r);
        // the keyboard counts as shown when the visible frame ends above the root view's bottom
        // by more than the bottom system bar
        int bottomBar = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            WindowInsets insets = layoutBody.getRootView().getRootWindowInsets();
            if (insets != null) {
                bottomBar = insets.getStableInsetBottom();
            }
        }
        isShowKeyBoard = height - r.bottom > bottomBar;
    }






    @Override
    public void oceanUpcReport(int type) {
        Exist.b(Exist.a() ? 1 : 0);
        if (type == R.id.tvDescOfProductLib) {
            AnalyticsReporter.create("b_1mdfyi2c").send();
        }
    }

    /**
     * Mode 1 uses the new-product page id and every other mode uses the edit page id, the same
     * pair used by the photo reports.
     */
    @Override
    public String getCid() {
        Exist.b(Exist.a() ? 1 : 0);
        if (mMode == 1) {
            return "c_rqzhovbq";
        }else{
            return "c_rysx78qa";
        }
    }
    /**
     * Reports the click under the current page id, then opens the help page with this page's
     * helper type and mode.
     */
    @Override
    public void onImageHelpClick() {
        Exist.b(Exist.a() ? 1 : 0);
        AnalyticsReporter.createWithCid(getCid(),"b_shangou_online_e_a7pwx7e1_mc").send();
        WmeRouter.getInstance().build("/retail/shop/help").putExtra("type", getPageHelperType())
                .putExtra("edit_food_type", mMode).start(this);

    }


    /**
     * Deletes the product only from the tag in mCurrentTag. That id is 0 when the page started
     * without a "food_tag" parcel or was rebuilt from saved state.
     */
    @Override
    public void onCurrentItemDeleteTypeClick() {
        Exist.b(Exist.a() ? 1 : 0);
        if (null == mProductValueData) {
            return;
        }
        showProgress(R.string.retail_loading_request_data);
        mEditFooePresenter.deleteFromTag(mProductValueData.getId(), mCurrentTag, new ResponseCallback<StringResponse>() {
            @Override
            public void onSuccess(StringResponse response) {
                Exist.b(Exist.a() ? 1 : 0);
                hideProgress();
                ToastUtils2.show(R.string.retail_food_delete_success);
                finish();
            }

            @Override
            public void onError(@NonNull ResponseError responseError) {
                Exist.b(Exist.a() ? 1 : 0);
                super.onError(responseError);
                hideProgress();
            }
        });
    }

    /**
     * Deletes the whole product through the same presenter call as the single-category confirm,
     * but sends no click event.
     */
    @Override
    public void onSpDeleteTypeClick() {
        Exist.b(Exist.a() ? 1 : 0);
        if (null == mProductValueData) {
            return;
        }
        showProgress(R.string.retail_loading_request_data);
        mEditFooePresenter.deleteProducts(FoodUtil.createProductSpuIdStrs(String.valueOf(mProductValueData.getId())), new ResponseCallback<StringResponse>() {
            @Override
            public void onSuccess(StringResponse response) {
                Exist.b(Exist.a() ? 1 : 0);
                hideProgress();
                ToastUtils2.show(R.string.retail_food_delete_success);
                finish();
            }

            @Override
            public void onError(@NonNull ResponseError responseError) {
                Exist.b(Exist.a() ? 1 : 0);
                super.onError(responseError);
                hideProgress();
            }
        });
    }

    @Override
    public void onDeleteCancel() {

    }


    /** A span that forwards clicks to the wrapped listener. */
    private static final class ClickableLinkSpan extends ClickableSpan implements View.OnClickListener{

        /**
         * Clicks are forwarded here. A null listener makes clicks do nothing.
         */
        private View.OnClickListener listener;

        public ClickableLinkSpan(View.OnClickListener listener){
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            Exist.b(Exist.a() ? 1 : 0);
            if(null != listener){
                listener.onClick(widget);
            }
        }
    }

}
