/*
 * Runs a product create and edit screen whose form is built from a JSON layout of dynamic
 * components; items picked by the degrade settings are handed to an embedded Flutter view.
 * activityInit reads the intent and renders the layout, either from ValueProvider on a first start
 * or from the saved json on restore. handleIntent then takes the product data from the intent or
 * loads it from the network. initData and bindData push mProductValueData into every component,
 * and recordOriginData snapshots it as the audit baseline. Saving is a chain: sendSaveRequest
 * counts errors and alerts, then checkSkuUpcAndWeight, checkUpcCode, saveSpuInternal, optional
 * activity, category and appeal dialogs, and finally sendSaveNetRequest, whose SaveSpuCallback
 * ends in requestSaveSuccess or requestSaveFail. The ids, mMode, mCreateSource and mBtnSaveStatus
 * are shared by all these paths, and the data-replacement paths copy them into
 * DynamicProductViewModel and the Flutter EditPageController.
 */
package com.sankuai.meituan.retail.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.bubble.EditPageBubbleManager;
import com.sankuai.meituan.retail.bubble.TopHintManager;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.InputWatcher;
import com.sankuai.meituan.retail.dialog.PicAnalyseResultFragment;
import com.sankuai.meituan.retail.framework.DynamicPageRenderer;
import com.sankuai.meituan.retail.framework.component.base.DynamicComponentCallback;
import com.sankuai.meituan.retail.framework.component.normal.FoodNewEditBottomView;
import com.sankuai.meituan.retail.framework.component.normal.TopHintCallback;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.retail.framework.model.GroupDynamicBean;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;
import com.sankuai.meituan.retail.framework.model.viewmodel.DynamicProductViewModel;
import com.sankuai.meituan.retail.framework.parser.JsonPageParser;
import com.sankuai.meituan.retail.framework.quality.QualityAlertManager;
import com.sankuai.meituan.retail.framework.utils.DynamicViewLogicHelper;
import com.sankuai.meituan.retail.framework.utils.ProductDialogHelper;
import com.sankuai.meituan.retail.model.SpuActivityInfo;
import com.sankuai.meituan.retail.model.SpuActivityInfoValue;
import com.sankuai.meituan.retail.module.protocol.ProductAgreementHelper;
import com.sankuai.meituan.retail.modules.food.delegate.EditDelegate;
import com.sankuai.meituan.retail.presenter.ProductAuditPresenter;
import com.sankuai.meituan.retail.presenter.ProductContract;
import com.sankuai.meituan.retail.presenter.ProductDeletePresenter;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.shop_category.TaskInfo;
import com.sankuai.meituan.retail.shop_category.TaskListener;
import com.sankuai.meituan.retail.shop_category.TaskManager;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.utils.AppLogger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import com.dianping.titans.utils.StorageUtil;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.OceanReport.OceanAcrossPageUtil;
import com.sankuai.meituan.retail.bubble.event.BubbleMessageCenter;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.controller.ProductStyleController;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.component.normal.TopHintController;
import com.sankuai.meituan.retail.framework.data.ValueProvider;
import com.sankuai.meituan.retail.modules.exfood.util.IntentExtras;
import com.sankuai.meituan.retail.modules.exfood.weight.CategoryMultiDeleteDialog;
import com.sankuai.meituan.retail.modules.food.delegate.NoopEditDelegate;
import com.sankuai.meituan.retail.modules.food.delegate.ProductEditDelegate;
import com.sankuai.meituan.retail.report.ReportIdState;
import com.sankuai.meituan.retail.usecase.SpuActivityUseCase;
import rx.Subscriber;
import android.widget.FrameLayout;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.framework.component.EditDynamicView;
import com.sankuai.meituan.retail.framework.component.ProductTitleDynamicView;
import com.sankuai.meituan.retail.framework.component.SkuDynamicView;
import com.sankuai.meituan.retail.framework.utils.ProductAuditUtils;
import com.sankuai.meituan.retail.model.ActivityField;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.WmProductSkuVo;
import com.sankuai.meituan.retail.usecase.RecommendSkuUseCase;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.CollectionUtil;
import android.content.Intent;
import com.sankuai.meituan.retail.common.util.sharepreference.LocalSP;
import com.sankuai.meituan.retail.controller.PictureController;
import com.sankuai.meituan.retail.ocean.ProductEventLogger;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.retail.report.MagicCubeReport;
import com.sankuai.meituan.retail.service.ChainMonitorReporter;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.chainmonitor.info.ChainEventReportInfo;
import com.sankuai.wme.utils.ToastUtils2;
import android.arch.lifecycle.ViewModelProviders;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.bubble.EditItemManager;
import com.sankuai.meituan.retail.config.ProductConfig;
import com.sankuai.meituan.retail.controller.EditPageController;
import com.sankuai.meituan.retail.controller.upccode.UpcCheckCallback;
import com.sankuai.meituan.retail.framework.component.ScanDynamicView;
import com.sankuai.meituan.retail.framework.utils.DynamicMapCounter;
import com.sankuai.meituan.retail.framework.utils.IntegerToObservable;
import com.sankuai.meituan.retail.manager.ProductJsEngine;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.report.CreateProductReport;
import com.sankuai.meituan.retail.util.sniffer.ModuleSniffer;
import com.sankuai.wme.utils.DisplayUtil2;
import java.util.Map;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;
import android.content.DialogInterface;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.meituan.retail.controller.CategoryController;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.modules.exfood.data.EditProductFromData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.modules.exfood.data.request.SaveSpuReqData;
import com.sankuai.meituan.retail.seed.SeedRefreshClock;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import com.sankuai.meituan.retail.activity.RetailProductsActivity;
import com.sankuai.meituan.retail.audit.AuditStatusView;
import com.sankuai.meituan.retail.bubble.BubbleManager;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.modules.exfood.data.photo.MultiPhotoData;
import com.sankuai.meituan.retail.ocean.OceanReporter;
import com.sankuai.meituan.retail.usecase.InvalidSuggestSaveUseCase;
import com.sankuai.shangou.roodesign.widgets.dialog.DialogBuilder;
import com.sankuai.wme.utils.text.TextResUtil;
import de.greenrobot.event.EventBus;
import android.view.Gravity;
import com.sankuai.meituan.retail.OceanReport.OceanReportTracker;
import com.sankuai.meituan.retail.bean.BusinessAnalysisTaskBean;
import com.sankuai.meituan.retail.common.widget.toast.ToastFacade;
import com.sankuai.meituan.retail.framework.utils.DialogUrlHelper;
import com.sankuai.meituan.retail.modules.exfood.api.response.SaveSpuResultVo;
import com.sankuai.meituan.retail.product.model.PicValue;
import com.sankuai.meituan.retail.util.ConfirmDialogUtil;
import com.sankuai.meituan.retail.view.vh.PhotoRecordBean;
import com.sankuai.meituan.retail.bean.DataBeanTemp;
import com.sankuai.meituan.retail.controller.SkuAuditController;
import com.sankuai.meituan.retail.framework.utils.ValueStore;
import com.sankuai.meituan.retail.service.GetNewSpuBySpIdServiceNew;
import com.sankuai.meituan.retail.util.QualificationDialogs;
import com.sankuai.meituan.retail.util.stock.RetailProductMapper;
import com.sankuai.wme.json.GsonProvider2;
import java.util.Collections;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.annotation.SuppressLint;
import com.sankuai.meituan.retail.controller.ShopCategoryController;
import com.sankuai.meituan.retail.util.sniffer.ProductDetailSniffer;
import android.view.Menu;
import android.view.MenuItem;
import com.sankuai.meituan.retail.audit.ProductPermissionManager;
import com.sankuai.meituan.retail.framework.utils.ActivityRegistry;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.BrandValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.DescriptionValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.PicValueData;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.chainmonitor.info.ChainStartReportInfo;
import java.util.Iterator;
import com.sankuai.meituan.retail.util.RetailDialogUtil;
import android.os.Parcelable;
import com.sankuai.meituan.retail.bubble.event.BubbleMessage;
import android.text.TextUtils;
import com.sankuai.meituan.retail.controller.upccode.UpcCodeController2;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent;
import com.google.gson.Gson;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.sankuai.meituan.retail.bubble.EditPageDegrade;
import com.sankuai.meituan.retail.framework.component.ProductStyleDynamicView;
import com.sankuai.meituan.retail.modules.exfood.correct.data.pagedata.StockDataPageExportData;
import com.sankuai.meituan.retail.modules.exfood.popup.PhotoSelectorDialog;
import com.sankuai.meituan.retail.modules.food.scan.ConfirmPopDialog;
import com.sankuai.meituan.retail.util.stock.StockDataUtils;
import java.io.Serializable;
import com.sankuai.meituan.retail.audit.AuditRules;
import com.sankuai.meituan.retail.controller.ExtendAttrPresenter;
import com.sankuai.meituan.retail.controller.UpcImageController;
import com.sankuai.meituan.retail.controller.UpcImageController.UpcExistCallback;
import com.sankuai.meituan.retail.usecase.UPCExistUseCase;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.MutableLiveData;
import com.sankuai.meituan.retail.framework.component.FlutterDynamicComponent;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.ExtendAttrValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.TagValueListData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.TitleValueData;
import com.sankuai.meituan.retail.framework.component.PictureDynamicView;
import com.sankuai.meituan.retail.framework.utils.CategoryAttrObserver;
import com.sankuai.meituan.retail.framework.utils.VisibleItemCounter;
import com.sankuai.meituan.retail.usecase.RecommendCategoryAttrUseCase;

/**
 * Serves as the ProductContract view, the EditDelegate dialog callback, the top-hint click
 * listener, the bottom bar's save listener, a TaskManager listener for the shop-category template
 * task, the picture-analysis result listener and the multi-category delete listener. Many of its
 * public methods are therefore entered from those collaborators rather than from its own code.
 * State lives in public fields, and this class also writes directly into fields of
 * DynamicViewLogicHelper and of the component controllers.
 */
public class RetailDynamicProductActivity extends RetailDynamicBaseActivity implements ProductContract.ProductView, EditDelegate.DialogCallback, TopHintCallback.HintClickListener,
        FoodNewEditBottomView.SpuSaveListener, TaskListener, PicAnalyseResultFragment.OnAnalyseSelectListener,
        CategoryMultiDeleteDialog.DeleteActionListener {
    //widgets
    public ScrollView scrollView;
    /**
     * Stub for the review-status area. It is not inflated here; bindData hands it to
     * mEditFoodPresenter.showEditView together with the combined audit status and the audit-list
     * flag.
     */
    public ViewStub mAuditView;
    /**
     * Created by initTopHint. bindTopHint feeds it mTitleContentEnum, the product data and mMode,
     * and its clicks come back through onHintClick.
     */
    public TopHintCallback mTopHintView;
    /**
     * Built in initTopHint. When it reports a top hint as available, activityInit picks
     * NoopEditDelegate and bindData skips both the presenter's audit edit view and the top-hint
     * binding; otherwise ProductEditDelegate is used and bindData shows both.
     */
    public TopHintManager topHintViewController;
    /**
     * Registered with BubbleMessageCenter in activityInit; onDestroy unregisters it and clears its
     * managers. Its degrade settings decide which layout items leave the native list for the
     * Flutter view and whether the whole page scrolls inside the Flutter container.
     * requestSaveSuccess reads its editItem manager for edit times.
     */
    public EditPageBubbleManager logicCenter;

    //edit && save && presenter
    public EditDelegate mDialogDelegate;
    /**
     * Watches the root view for the soft keyboard. onResume registers a listener that hides
     * imageHelp while the keyboard is up and shows it again afterwards; onPause releases it, so
     * the listener only acts while the page is resumed.
     */
    public InputWatcher mKeyBoardStateHelper;
    /**
     * Bottom action bar. Its save press arrives in onSaveSpuVo, its enabled state is driven by the
     * audit logic in initAuditView and afterAuditAttrChange, and its llPrice row is the
     * recommended-price hint that dealPriceTip and setBottomPriceLayoutState show and hide.
     */
    public FoodNewEditBottomView mFoodEditBottomView;

    /**
     * Same key that activityInit reads into mEnterSourceForBury.
     */
    public static final String ENTER_SOURCE_FOR_BURY = "enterSourceForBury";
    /**
     * Static, so a single Handler is shared by every instance of this screen. It runs the 500 ms
     * isPointed resets, the delayed audit toast in recordOriginData and the create-mode
     * precomputation posted by bindData. onDestroy removes every pending callback and message on
     * it, including posts made by another live instance.
     */
    public static Handler mHandler = new Handler();
    /**
     * Chooses the top hint content passed to mTopHintView. beforeDialogShow sets 102, and
     * onHintClick then opens the bind-relationship flow. A dialog action sets 2, which opens the
     * stock data page with type 2. backFromInfoUpdate sets it from the export data. Any other
     * value opens the stock page with type 1.
     */
    public int mTitleContentEnum = 0;
    /**
     * Copied into SaveSpuReqData on every save. backFromInfoUpdate sets it from the stock-data
     * page's save-correct status; otherwise it stays 0.
     */
    public int mIsSaveCorrectMsg = 0;

    public long mSpId;
    public long mProductId;
    /**
     * Independent copy of the product as first loaded, made by a Gson round trip in
     * handNormalIntent and getDataFromNet. isShowActivityDialog compares the pending save against
     * it. Later replacements such as librarySelectedFill, backFromSpuUpc or a selected search
     * result do not refresh it.
     */
    public RetailEditProductValueDataNew mOriginalProductValueData;
    /**
     * Snapshot rebuilt by every recordOriginData call, so it follows each product replacement.
     * checkAuditViewStatus reads its category and category-audit flag in create mode,
     * getOriginCategoryId returns its category id, and isCreateByStandardProductLibrary only
     * checks that it exists.
     */
    public RetailEditProductValueDataNew mAuditOriginProductValueData;
    /**
     * Passed to ProductAuditUtils.updateChangedActivities and to the activity dialog. While it is
     * empty, showActivitysChangeDialog skips the dialog and goes straight to the category
     * suggestion check.
     */
    public List<SpuActivityInfo> mLastSpuActivityInfos = new ArrayList<>();

    /**
     * Shop tag from the food_tag extra. An id of -1 is treated as no tag and cleared to null. A
     * real tag sets mCurrentTag and replaces the product's tag and tag list when data is prepared.
     */
    public TagValue mTagVo;

    public Uri albumUri;
    /**
     * Forwarded to ProductAuditUtils.convertToSpuVo each time the spu object is built, for saving
     * and for the create-mode exit report.
     */
    public boolean allMatchNoAudit;
    /**
     * Row position, read from remove_position, that the caller should remove after a
     * completed-info save. completeInfoFinish returns it under resultData for Flutter callers and
     * under remove_position otherwise.
     */
    public int completeInfoPos;
    /**
     * When non-empty, handNormalIntent starts a cross-page record of type 12 under this key.
     */
    public String cubeToServerKey;
    public boolean fromCompleteInfo;
    /**
     * Throttle for the price-hint exposure event. It is set when the event is sent and cleared by
     * a Handler post 500 ms later, so setBottomPriceLayoutState and dealPriceTip together send at
     * most one event per 500 ms window.
     */
    public volatile boolean isPointed;
    /**
     * Id of mTagVo, sent with the current-category delete and with the product detail request.
     * When a later intent carries no tag, it keeps its previous value.
     */
    public long mCurrentTag;
    /**
     * Activity-scoped view model, obtained in handNormalIntent. Its productId and timestamp fields
     * mirror mProductId and mSpId (timestamp holds the sp id), and requestRecommendAttr reads the
     * ids back from it. It stays null until handNormalIntent has run.
     */
    public DynamicProductViewModel mDynamicProuctViewModel;
    /**
     * Page mode from edit_food_type, default 2. Mode 2 is editing: save button text, edit title,
     * isEditMode true. Mode 1 is creating, which enables the create-only reports, the bindData
     * precomputation and the exit report on leaving.
     */
    public int mMode;
    public HashMap<String, Object> mOceanPVMap;
    /**
     * From source_id, default 2. It is only passed to reportProductExposure after an edit-mode
     * save.
     */
    public int mSourceId;
    /**
     * Entry type from entry_type. initCreateSource maps it to mCreateSource (5→5, 0→2, 1→0, 2→1,
     * 3→11, anything else→2). requestSaveSuccess shapes its time list by it, isFromScan is true
     * for 1, and updateDataWithSelectedProduct forces it to 2.
     */
    public int newType = 0; // 打点逻辑区分
    /**
     * From page_source in the intent or the recognition result. It is set to 6 when the
     * analysis-failure dialog is cancelled, and passed to the source reports after a create save.
     */
    public int oceanPageSource;

    public SpuActivityInfoValue getSpuActivityInfo() {
        return spuActivityInfo;
    }

    /**
     * Filled asynchronously by getSpuActivityInfos, and only in edit mode or from the audit list.
     * Until that response arrives it is null and isShowActivityDialog returns false, so a save
     * made earlier skips the activity dialog.
     */
    public SpuActivityInfoValue spuActivityInfo;
    /**
     * Copied from the product's audit type whenever the product is replaced. isAuditPublish treats
     * a 1 here, or a 1 in odinAuditType, as an audit-publish save, which changes the success
     * feedback in showSaveSuccessDialog.
     */
    public int bizAuditType;
    public int odinAuditType;

    /**
     * Filled by ProductAuditUtils.updateChangedActivities inside isShowActivityDialog, which
     * clears it first so it only holds items for the current save. It is then sent as the list
     * parameter of the activity dialog event.
     */
    public List<String> reportProductItemList = new ArrayList<>();

    @Override
    public int getBizAuditType() {
        return bizAuditType;
    }

    public void setBizAuditType(int bizAuditType) {
        this.bizAuditType = bizAuditType;
    }

    @Override
    public int getOdinAuditType() {
        return odinAuditType;
    }

    public void setOdinAuditType(int odinAuditType) {
        this.odinAuditType = odinAuditType;
    }


    public RetailEditProductValueDataNew getAuditOriginProductValueData() {
        return mAuditOriginProductValueData;
    }

    public void setAuditOriginProductValueData(RetailEditProductValueDataNew mAuditOriginProductValueData) {
        this.mAuditOriginProductValueData = mAuditOriginProductValueData;
    }

    /**
     * Created with this activity at construction, so it exists before activityInit. It serves the
     * store-config refresh, the category and product loads, both delete requests, the detail
     * request in getDataFromNet and the audit edit view. It is released after a create save.
     */
    public final ProductContract.ProductPresenterBase mEditFoodPresenter = new ProductAuditPresenter(this);


    //其他
    public WmProductSpuVo mSpuVo;
    /**
     * True when the network-loaded tag list holds more than one entry. The delete menu then shows
     * CategoryMultiDeleteDialog instead of the full delete confirmation. Only getDataFromNet sets
     * it.
     */
    public boolean mHasMultiShopCategory = false;
    /**
     * Used once: in create mode getDataFromNet writes it into the first SKU's UPC field and then
     * sets it to null, so a later reload does not apply it again.
     */
    public String upcFromScan; // 扫码得到的条码
    /**
     * Creation source, default 2. The values set here are 0, 1, 2, 5 and 11. They drive
     * getPageType, the page title, the create-mode precomputation in bindData, the exit report's
     * op_type and the post-save reports. Every assignment in this class is followed by
     * sendCreateSource, so the Flutter page holds the same value.
     */
    public int mCreateSource = 2;
    /**
     * Set only by initCreateSource: 11 for entry type 0, and 10 for entry type 1 when the data is
     * not a standard product.
     */
    public int pageSource = 0;
    /**
     * Asked for change info on every setProductValueData call, and bound to the bottom protocol
     * view each time handleIntent runs.
     */
    public final ProductAgreementHelper protocolManager = new ProductAgreementHelper();
    /**
     * When true, an edit-mode save shows the audit wording chosen in getEditSaveAuditMsg.
     */
    public boolean isFormatPageTriggerOdinAudit = false;
    // 代表当前推荐重量接口的名称
    public String currentRecommendWeightRequestName = "";
    /**
     * Result code for the audit list: -1 until set, 2 after a successful delete, otherwise the
     * compare code from the save response. setBackPageResult returns it only for audit-list pages.
     */
    public int compareResultCode = -1;
    public boolean isFromRelatedRecommendPhotoCreate = false;
    public boolean isFromRelatedRecommend = false;
    public String lastCreateSpuId = "";
    public boolean isFromMagicCube = false;
    public boolean isFromSearchPage = false;
    //页面是否在后台，但保留了TraceId
    public Boolean pageBackButKeepTraceId = false;

    //商品信息是否保存成功
    public Boolean saveProductSuccess = false;

    // 滚动时通知各个动态组件
    public final ViewTreeObserver.OnScrollChangedListener scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
        // Called on every scroll change of scrollView, and hands the scroll view to each dynamic
        // component again so each can react to the new position. activityInit registers it and
        // onDestroy removes it.
        @Override
        public final void onScrollChanged() {
            for (DynamicComponentCallback component : dynamicList) {
                if (scrollView != null) {
                    component.bindScrollView(scrollView);
                }
            }
        }
    };

    // 触摸事件分发给注册的动态组件，自身不消费
    public final View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public final boolean onTouch(View view, MotionEvent event) {
            // Every registered component sees each touch on the scroll view, in list order, before
            // the view handles it.
            for (DynamicComponentCallback component : mTouchListList) {
                component.onInterceptTouch(view, event);
            }
            return false;
        }
    };

    /**
     * After the base class stores the data, the protocol helper fetches change info for it under
     * this page's network tag. Every replacement of the product therefore triggers one such
     * request.
     */
    @Override
    public void setProductValueData(RetailEditProductValueDataNew mProductValueData) {
        super.setProductValueData(mProductValueData);
        protocolManager.fetchChangeInfo(getNetWorkTag(), mProductValueData);
    }


    /**
     * Full replacement for callers outside this class. It stores the data, copies its ids into the
     * fields and the view model, takes both audit types and rebuilds the audit snapshot through
     * recordOriginData. It does not rebind the views. productValueData must not be null, because
     * getId is read right after storing it.
     */
    public void setmProductValueData(RetailEditProductValueDataNew productValueData) {
        setProductValueData(productValueData);
        mProductId = productValueData.getId();
        mSpId = productValueData.getSpId();
        if (mDynamicProuctViewModel != null) {
            mDynamicProuctViewModel.productId = mProductId;
            mDynamicProuctViewModel.timestamp = mSpId;
        }
        bizAuditType = productValueData.getAuditType();
        odinAuditType = productValueData.getOdinAuditType();
        recordOriginData();
    }


    public void setNewType(int newType) {
        this.newType = newType;
    }

    /**
     * Setter that also forwards the new source to the Flutter page through sendCreateSource.
     */
    public void setmCreateSource(int createSource) {
        this.mCreateSource = createSource;
        sendCreateSource(createSource);
    }

    public int getCreateSource() {
        return mCreateSource;
    }

    public void setFormatPageTriggerOdinAudit(boolean formatPageTriggerOdinAudit) {
        isFormatPageTriggerOdinAudit = formatPageTriggerOdinAudit;
    }

    /**
     * Stored on the logic helper as skuMapped; there is no effect while the helper is null.
     */
    public void setShowRecoverView(boolean showRecoverView) {
        if (dynamicViewLogicHelper != null) {
            dynamicViewLogicHelper.skuMapped = showRecoverView;
        }
    }

    public EditPageBubbleManager getLogicCenter() {
        return logicCenter;
    }

    /**
     * Wraps the base renderer with a parser listener. After each page JSON is parsed, the listener
     * takes the items that the degrade settings give to Flutter out of the native list.
     */
    @Override
    public DynamicPageRenderer createDynamicInflater() {
        DynamicPageRenderer renderer = super.createDynamicInflater();
        renderer.setParserListener(new JsonPageParser.PageListener() {

            @Override
            public final void onPageParsed(List<DynamicAttrBean> list) {
                AppLogger.logInfo("retail_dynamic", "onAdd: " + list.toString());
                // When the degrade settings do not support the product page, the parsed list is
                // rendered unchanged.
                if (!logicCenter.getDegrade().isSupported("product")) {
                    return;
                }
                replaceFlutterItems(list, false);
            }

            // 移除交给flutter展示的属性（含分组内的），并在首个被移除处插入一个flutter标记；返回是否已处理过
            private boolean replaceFlutterItems(List<DynamicAttrBean> list, boolean handled) {
                // Recurses into groups and skips split items. Take [title, group{pic, price},
                // split, desc], with pic and desc as Flutter items and no Flutter scrolling.
                // Inside the group a marker takes pic's place and true comes back. At the top,
                // handled becomes true, so desc is removed without a second marker, giving [title,
                // group{flutter, price}, split]. Because handled is passed down and returned, a
                // call from onPageParsed inserts at most one marker.
                List<DynamicAttrBean> flutterItems = new ArrayList<>();
                for (DynamicAttrBean bean : list) {
                    if (TextUtils.equals("split", bean.itemType)) {
                        continue;
                    }
                    if (TextUtils.equals("group", bean.itemType)) {
                        handled |= replaceFlutterItems(((GroupDynamicBean) bean).subViews, handled);
                        continue;
                    }
                    if (logicCenter.getDegrade().matches(bean.key)) {
                        flutterItems.add(bean);
                    }
                }
                if (!CollectionUtils2.isEmpty(flutterItems)) {
                    //插入一个flutter标记
                    if (!handled && !isFlutterScroll()) {
                        // The marker is a bare bean whose key and itemType are both flutter. It is
                        // inserted at the index of the first matched item before the removal, so
                        // it ends up in that item's place. With Flutter scrolling no marker is
                        // added here, because activityInit renders its own Flutter view in a
                        // separate container.
                        DynamicAttrBean attrBean = new DynamicAttrBean();
                        attrBean.key = "flutter";
                        attrBean.itemType = "flutter";
                        list.add(list.indexOf(flutterItems.get(0)), attrBean);
                    }
                    // removeAll matches by equals. handled is set even when no marker was added at
                    // this level, so the caller will not add one either.
                    list.removeAll(flutterItems);
                    handled = true;
                }
                return handled;
            }
        });
        return renderer;
    }

    /**
     * True when the degrade settings route productPicture to Flutter. In that mode the whole form
     * is shown in scroll_flutter_content instead of scrollView. isPicItemFlutter makes the same
     * check.
     */
    private boolean isFlutterScroll() {
        return logicCenter.getDegrade().matches("productPicture");
    }

    /**
     * Handles deletion for products opened from the audit list; when it reports the delete as
     * handled, the menu handler stops.
     */
    public ProductDeletePresenter deleteManager = new ProductDeletePresenter();

    /**
     * Created with this activity at construction. Component lookups and values derived from the
     * form (title, UPC, pictures, category) go through it. Methods below also write its fields
     * directly, such as categoryValue, skuMapped, completeCount, selectedSkuIds and
     * lastUseCaseParams.
     */
    public DynamicViewLogicHelper dynamicViewLogicHelper = new DynamicViewLogicHelper(this);

    /**
     * Durations from the photo-recognition flow. recognizeResultTime comes from the result intent
     * and selectRecognizeResultTime from onAnalyseSelect. With selectPicTime and
     * examplesDialogTime they form the time list for entry type 3 after a create save.
     */
    public long recognizeResultTime;
    public long selectRecognizeResultTime;
    public long selectPicTime;
    public long examplesDialogTime;

    /**
     * From enterSourceForBury, default 1. It is only forwarded to the spu audit report when
     * saving.
     */
    public int mEnterSourceForBury;
    /**
     * Set by initCreateSource to whether product data came with the intent. It gates the
     * search-create report labels there and feeds the op_type of the create-mode exit report.
     */
    public boolean hasResultWhenCreate;

    /**
     * Created at construction with this activity. Besides the alert view event, it supplies the
     * problem count and alert item count that are zipped into the save check and the bottom hint.
     * It also fills the parameters of the b_skd1xrrj click events and holds the spu and sku JSON
     * for reporting. onResume disables it for audit-list pages.
     */
    public final QualityAlertManager qualityAlertManager = new QualityAlertManager(this, new QualityAlertManager.QualityAlertListener() {
        @Override
        public void onQualityAlertUpdated() {
            // The alert view event waits until the bottom completion hint has been shown.
            updateBottomCompleteHint(new FoodNewEditBottomView.HintShownCallback() {
                @Override
                public void onHintShown() {
                    reportQualityAlertView();
                }
            });
        }

        @Override
        public void onPictureChanged() {
            // Picture changes take the same path and report the alert again once the hint is shown.
            updateBottomCompleteHint(new FoodNewEditBottomView.HintShownCallback() {
                @Override
                public void onHintShown() {
                    reportQualityAlertView();
                }
            });
        }
    });

    /**
     * Sends the quality alert view event once spu and sku data are available; a missing picture
     * list goes out as an empty JSON array. op_type is 1 in mode 1 and 2 otherwise.
     */
    private void reportQualityAlertView() {
        if (qualityAlertManager.reportSpuJson != null && qualityAlertManager.reportSkuJsonArray != null) {
            AnalyticsHelper.createBuilder("c_rqzhovbq", "b_ixvoza_online_e_knoqjfuj_mv")
                    .addParam("poi_id", RestaurantManager.getWmPoiId())
                    .addParam("spu_id", Long.valueOf(mProductId))
                    .addParam("op_type", Integer.valueOf(mMode == 1 ? 1 : 2))
                    .addParam("product_spu_name", qualityAlertManager.reportSpuJson)
                    .addParam("pic", qualityAlertManager.picJsonArray == null ? "[]" : qualityAlertManager.picJsonArray)
                    .addParam("sku_list", qualityAlertManager.reportSkuJsonArray)
                    .sendView();
        }
    }

    /**
     * When 1, an edit save shows the audit wording in getEditSaveAuditMsg.
     */
    public int isFlutterTriggerAudit = 0;

    /**
     * Set in every onStart. After returning from another screen, the save cost and the audit-list
     * timing therefore count from that later start, not from page creation.
     */
    public long beginTime = 0L;

    /**
     * Kept so that onDestroy can dismiss whichever of these three dialogs is still open.
     */
    public WmAlertDialog mBackDialog;
    public WmAlertDialog mDeleteDialog;
    public WmAlertDialog mAppealDialog;
    public boolean mHasInfoUpdate = false; // 当前信息是否更新了
    /**
     * From infoAuditStatus, default -1. getDataFromNet sends the audit-list flag as 1 only when
     * the page comes from the audit list and this value is not 0.
     */
    public int mInfoAuditStatus = -1;
    /**
     * Source of the analysed image for showPicConfirmDialog. 0 re-clips the album URI with request
     * 60006. 1 uses request 60007 with an intent that carries only the recognise flag. 3 uses the
     * pic_url extra with request 60020. For any other value the confirmation does nothing.
     */
    public int imageType = -1;
    public String picAnalyseUrl = "";

    public final int BTN_STATUS_NORMAL = 0;
    public final int BTN_STATUS_AUDIT_REAUDIT = 1;
    /**
     * 1 means the save is submitted for audit (needSubmitAudit), 0 means a normal save.
     * initAuditView, afterAuditAttrChange, afterFlutterAuditAttrChange and the category observers
     * switch it as audit-relevant fields change.
     */
    public int mBtnSaveStatus = 0;
    /**
     * True only while updateSaleCategoryAttrAndValue rewrites the SKU area. The UPC, any-change
     * and audit-attribute observers ignore events while it is set, so programmatic SKU resets do
     * not re-enable the save button or re-run the audit check.
     */
    public boolean mIsRefreshSaleAttrView = false;

    /**
     * Last sale attribute list given to updateSaleCategoryAttrAndValue.
     * forceSyncCategoryAttrToFlutter passes it through that method again with needUpdateSku false,
     * so the SKUs are not reset.
     */
    public List<CategoryAttrAndValue> tempCategoryAttrValueList;
    /**
     * Activity id parsed from the awardCode JSON extra. It is passed to the create-save reports
     * and keeps its value when the extra is missing.
     */
    public long businessGuideTaskId;

    /**
     * Both the result and the completion callback resubmit the polling task, so closing the
     * failure dialog either way polls again with the current mTaskId, which onFailed leaves
     * unchanged.
     */
    private void showTaskFailDialog(String errorMsg) {
        ProductDialogHelper.showCategoryTemplateFailDialog(errorMsg, mActivity, cacheTaskId, new BasePresenter3.PresenterCallback() {
            @Override
            public void onResult(@NonNull Object o) {
                startGetTemplateTagStatus();
            }

            @Override
            public void onComplete() {
                startGetTemplateTagStatus();
            }
        });
    }

    /**
     * Receives the message and the task id passed to onSuccess, and shows the result dialog for
     * cacheTaskId, because onSuccess has already reset mTaskId to 0.
     */
    private void showTaskSuccessDialog(String tips, int adoptionReason) {
        ProductDialogHelper.showCategoryTemplateResultDialog(tips, adoptionReason, mActivity, cacheTaskId);
    }

    /**
     * Submits a polling task built from mTaskId and mSleepTime, with the tag that every
     * TaskListener callback below filters on. It is started from onStart, from
     * onLoadStoreInfoFinish and when a failure dialog closes.
     */
    private void startGetTemplateTagStatus() {
        TaskManager.getInstance().submit(new TaskInfo(mTaskId, mSleepTime, "GetTaskStatusTagDynamicProduct"));
    }

    /**
     * Called from onStop with a TaskInfo that holds the same id, sleep time and tag as the
     * submitted one.
     */
    private void stopGetTemplateTagStatus() {
        TaskManager.getInstance().cancel(new TaskInfo(mTaskId, mSleepTime, "GetTaskStatusTagDynamicProduct"));
    }

    /**
     * Copy of the task id for the template dialogs and events. It survives onSuccess, which resets
     * mTaskId to 0.
     */
    public int cacheTaskId;
    /**
     * Sleep time for the polling task, read from local storage.
     */
    public long mSleepTime;
    public int mTaskId;


    /**
     * Shows the shop category component as loading while the template task runs.
     */
    private void setShopCategoryLoading() {
        dynamicViewLogicHelper.resetShopCategoryView();
    }

    /**
     * First-time setup. It clears picture state left by an earlier analysis, binds the static
     * views, reads entry flags from the intent and registers logicCenter. It then either waits for
     * the layout JSON or rebuilds from saved state, and creates the top hint and dialog delegate
     * last.
     */
    @Override
    public void activityInit(@Nullable Bundle savedInstanceState) {
        // 清除上一次智能图片分析编辑图片信息
        StorageUtil.putSharedValue(this, "picture_edit_list", "", 0);

        // Reports the previous page's view time and empties the cross-page photo list before this
        // page records its own.
        OceanAcrossPageUtil.getInstance().reportViewTime();
        OceanAcrossPageUtil.getInstance().clearPhotos();

        setContentView(Paladin.trace(R.layout.retail_product_dynamic_layout));

        // Keyboard detection is attached to the root view here, but only starts listening in
        // onResume.
        mKeyBoardStateHelper = new InputWatcher(findViewById(R.id.root));
        // 整个页面不参与自动填充
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }

        // Container that receives the components rendered from the layout JSON.
        final LinearLayout contentLayout = findViewById(R.id.content);

        scrollView = findViewById(R.id.sv_content);
        // Scroll and touch events of the form are passed to the dynamic components through the two
        // listener fields.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
        scrollView.setOnTouchListener(onTouchListener);

        mFoodEditBottomView = findViewById(R.id.foodEditBottomView);
        // The bottom bar reports its actions to this activity, including the save press that
        // starts onSaveSpuVo.
        mFoodEditBottomView.setFoodEditBottomActionCallback(this);
        mAuditView = findViewById(R.id.vs_review_status);
        // 底部容器布局变化时处理价格提示
        mFoodEditBottomView.getViewTreeObserver().addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Fires on every global layout of the bottom bar, including keyboard show and
                    // hide, so dealPriceTip is evaluated again each time. The native hint is
                    // skipped when the helper reports the productSku item as enabled.
                    if (dynamicViewLogicHelper == null) {
                        return;
                    }
                    if (dynamicViewLogicHelper.isItemEnabled("productSku")) {
                        return;
                    }
                    dealPriceTip();
                }
            });

        // Defaults: mode 2 (edit), source id 2, entry type 0. handNormalIntent reads
        // edit_food_type and entry_type again when the data is handled.
        mMode = IntentExtras.getIntExtra(getIntent(), "edit_food_type", 2);
        mSourceId = IntentExtras.getIntExtra(getIntent(), "source_id", 2);
        newType = IntentExtras.getIntExtra(getIntent(), "entry_type", 0);
        isFromRelatedRecommendPhotoCreate = IntentExtras.getBooleanExtra(getIntent(), "key_from_related_recommend_photo", false);
        isFromRelatedRecommend = IntentExtras.getBooleanExtra(getIntent(), "isFromRelatedRecommend", false);
        lastCreateSpuId = getIntent().getStringExtra("lastCreateSpuId");
        // The page tag and the cube task ids are stored in ReportIdState for later reports;
        // onDestroy clears both.
        ReportIdState.setPageTag(lastCreateSpuId);
        isFromMagicCube = IntentExtras.getBooleanExtra(getIntent(), "isFromMagicCube", false);
        ReportIdState.setIds(IntentExtras.getLongExtra(getIntent(), "taskIdFromCube", 0),
            IntentExtras.getLongExtra(getIntent(), "taskGroupIdFromCube", 0));
        isFromSearchPage = IntentExtras.getBooleanExtra(getIntent(), "isFromSearchPage", false);
        // Audit-list detection comes from the launch intent; handNormalIntent repeats it for each
        // handled intent.
        updateIsFromAuditList(getIntent());

        mInfoAuditStatus = IntentExtras.getIntExtra(getIntent(), "infoAuditStatus", -1);
        mProductId = IntentExtras.getLongExtra(getIntent(), "product_id", 0);
        mEnterSourceForBury = IntentExtras.getIntExtra(getIntent(), "enterSourceForBury", 1);

        // Only the default entry type switches the cross-page tracker to page 2.
        if (newType == 0) {
            OceanAcrossPageUtil.getInstance().switchPage(2);
        }

        // 初始化EditPageBubbleManager
        logicCenter = new EditPageBubbleManager(this);
        // 注册EditPageBubbleManager
        BubbleMessageCenter.getInstance().registerManager(logicCenter);

        // On a first start the layout JSON comes from ValueProvider. On restore it comes from the
        // bundle under json, and neither handleIntent nor getSpuActivityInfos is called, unlike
        // the first-start path.
        if (savedInstanceState == null) {
            // 首次进入：拿到布局 json 后再渲染动态视图
            ValueProvider.observeValue().subscribe(
                new Subscriber<String>() {

                    // Order matters. The components must exist before handleIntent binds data into
                    // them. initTaskId may start the store-config load. getSpuActivityInfos needs
                    // the mMode and mProductId that handleIntent has just set.
                    private void inflateDynamicView(String json) {
                        mDynamicInflater.createView(json, contentLayout, true);
                        // 绑定完成后，可处理 intent 参数
                        handleIntent(getIntent());
                        initTaskId(getIntent());
                        getSpuActivityInfos();
                    }

                    @Override
                    public void onCompleted() {
                        // 视图创建完成后执行
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && !isDestroyed()) {
                            // isDestroyed needs API 17, so on older devices this path does not
                            // register the page as a TaskManager listener; the restore path
                            // registers without the check.
                            TaskManager.getInstance().addListener(RetailDynamicProductActivity.this);
                        }
                        // The camera guide is posted only for pages opened from a
                        // related-recommendation photo create, once the layout stream completes.
                        if (isFromRelatedRecommendPhotoCreate) {
                            DynamicAttrComponent2 dynamicAttrComponent = getDynamicViewByKey("productStyle");
                            if (dynamicAttrComponent != null && dynamicAttrComponent.controller instanceof ProductStyleController) {
                                ((ProductStyleController) dynamicAttrComponent.controller).postCameraGuide();
                            }
                        }
                    }

                    // A failed layout load is only logged. No components are created and
                    // handleIntent does not run.
                    @Override
                    public void onError(Throwable throwable) {
                        if (throwable != null) {
                            AppLogger.logError(throwable.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String json) {
                        inflateDynamicView(json);
                    }
                });

        } else {
            // Rebuilds the components from the layout JSON saved in the bundle, then lets the base
            // class restore its state and resolves the task id.
            String json = (String) savedInstanceState.get("json");
            mDynamicInflater.createView(json, contentLayout, true);
            onCreateRestoreInstanceState(savedInstanceState);
            initTaskId(getIntent());
            TaskManager.getInstance().addListener(this);
        }
        // flutter 滚动模式下用 flutter 容器替代 ScrollView
        final LinearLayout scrollFlutterLayout = (LinearLayout) findViewById(R.id.scroll_flutter_content);
        // With Flutter picture scrolling, the native ScrollView is hidden and a single Flutter
        // item is rendered into the separate container. replaceFlutterItems then adds no marker of
        // its own, so Flutter content appears in one place only.
        if (isFlutterScroll()) {
            scrollView.setVisibility(View.GONE);
            scrollFlutterLayout.setVisibility(View.VISIBLE);
            DynamicAttrBean flutterViewBean = new DynamicAttrBean();
            flutterViewBean.key = "flutter";
            flutterViewBean.itemType = "flutter";
            List<DynamicAttrBean> dynamicAttrBeans = new ArrayList<>();
            dynamicAttrBeans.add(flutterViewBean);
            mDynamicInflater.addViews(dynamicAttrBeans, scrollFlutterLayout);
        } else {
            scrollView.setVisibility(View.VISIBLE);
            scrollFlutterLayout.setVisibility(View.GONE);
        }
        // Tells the alert manager whether the page is in edit mode (mode 2).
        qualityAlertManager.editMode = isEditMode();
        // initTopHint must run before the next line, which reads topHintViewController. If the
        // layout JSON arrived synchronously, handleIntent has already run by now. The null checks
        // in bindData and handNormalIntent then skip the top hint and the delegate's tag for that
        // first binding.
        initTopHint();
        mDialogDelegate = topHintViewController.isTopHintAvailable() ? new NoopEditDelegate() : new ProductEditDelegate();
    }

    // 初始化顶部提示
    private void initTopHint() {
        topHintViewController = new TopHintManager(this);
        mTopHintView = topHintViewController.createTopHintView();
        mTopHintView.setTopHintClickCallBack(this);
    }

    private void getSpuActivityInfos() {
        // Activity info is requested only in edit mode or from the audit list. A successful
        // response is stored in spuActivityInfo with no other handling; failures leave the field
        // as it was.
        if (mMode == 2 || isFromAuditList()) {
            PresenterManager.getInstance().attach(new SpuActivityUseCase(getNetWorkTag()),
                new SpuActivityUseCase.SpuActivityParams(mProductId),
                new LifecycleCallback<SpuActivityUseCase.SpuActivityResult>(mActivity) {
                    @Override
                    public void handleResult(@NonNull SpuActivityUseCase.SpuActivityResult result) {
                        spuActivityInfo = result.activityInfo;
                    }

                    @Override
                    public void handleComplete() {
                    }
                });
        }
    }

    /**
     * After the template task succeeds all category views are refreshed; after a failure only the
     * shop category is.
     */
    private void resetShopCategoryAfterManagerSuccess() {
        dynamicViewLogicHelper.refreshCategoryViews();
    }

    private void resetShopCategoryAfterManagerFailed() {
        dynamicViewLogicHelper.refreshShopCategory();
    }

    /**
     * create pic text情况下展示
     */
    private void checkScanCreateDialog() {
        // Two counters, stored per store in local storage, cap each tip at three showings. Scan
        // entries (entry type 1) of non-standard products use the scan-fail counter when the
        // photograph switch is on. Other create-mode pages with entry type 0 use the picture-guide
        // counter. With a stored count of 2 the tip shows and the count becomes 3; after that the
        // branch is skipped.
        if (isFromScan() && mProductValueData != null && mProductValueData.getIsSp() != 1 && RetailInfoHelper.getLocalSPForPoi().isPhotographSwitch()) {
            int count = RetailInfoHelper.getLocalSPForPoi().getScanFailShowTimes();
            if (count < 3) {
                RetailInfoHelper.getLocalSPForPoi().setScanFailShowTimes(count + 1).apply();
                showPictureTipDialog(getString(R.string.retail_section_recommend_picture));
            }
        } else if (mMode != 2 && RetailInfoHelper.getLocalSPForPoi().isPhotographSwitch() && newType == 0) {
            int count = RetailInfoHelper.getLocalSPForPoi().getPictureGuideShowTimes();
            if (count < 3) {
                RetailInfoHelper.getLocalSPForPoi().setPictureGuideShowTimes(count + 1).apply();//累计显示3次
                showPictureTipDialog(getString(R.string.retail_section_create_pic_pop));
            }
        }
    }


    public void requestRecommendWeight() {
        dynamicViewLogicHelper.requestRecommendSku();
    }

    /**
     * Builds the weight recommendation request: page type from getPageType, the current title, the
     * sp id and the SKU list from getCurrentSkuList serialized to JSON under skuId.
     */
    private RecommendSkuUseCase.RecommendSkuParams getRequestValue(){
        RecommendSkuUseCase.RecommendSkuParams param = new RecommendSkuUseCase.RecommendSkuParams();
        param.type = getPageType();
        param.setCategoryId(getProductId());
        param.keyword = getSpuName();
        param.setSpuId(getSpId());
        param.skuId = JsonUtils2.toJson10(getCurrentSkuList());
        return param;
    }

    /**
     * Maps the creation source to the request's page type. In create mode: source 0→0, 1→1, 11→11,
     * anything else→2, so source 5 gives 2. Any other mode returns 99.
     */
    public int getPageType() {
        if (mMode == 1) {
            switch (mCreateSource) {
                case 0:
                    return 0;
                case 1:
                    return 1;
                default:
                    if (mCreateSource == 11) {
                        return 11;
                    }
                    return 2;
            }
        } else {
            return 99;
        }
    }

    /**
     * Builds a light SKU list for the recommendation request. sequence is the 1-based index in the
     * original list, so null entries leave gaps: [A, null, B] gives sequences 1 and 3. A missing
     * spec, weight or unit becomes an empty string or 0. The result is never empty: with no SKUs,
     * or only null ones, it holds one default SKU.
     */
    public List<WmProductSkuVo> getCurrentSkuList() {
        List<WmProductSkuVo> list = new ArrayList<WmProductSkuVo>();
        if (mProductValueData != null && !CollectionUtils2.isEmpty(mProductValueData.getSkus())) {
            for (int i = 0; i < mProductValueData.getSkus().size(); i++) {
                if (mProductValueData.getSkus().get(i) != null) {
                    WmProductSkuVo sku = new WmProductSkuVo();
                    sku.id = mProductValueData.getSkus().get(i).getId();
                    sku.sequence = i + 1;
                    sku.spec = "";
                    if (mProductValueData.getSkus().get(i).getSpec() != null) {
                        sku.spec = mProductValueData.getSkus().get(i).getSpec().getValue();
                    }
                    sku.weight = 0;
                    if (mProductValueData.getSkus().get(i).getWeight() != null) {
                        sku.weight = mProductValueData.getSkus().get(i).getWeight().getValue();
                    }
                    sku.weightUint = "";
                    if (mProductValueData.getSkus().get(i).getWeightUnit() != null) {
                        sku.weightUint = mProductValueData.getSkus().get(i).getWeightUnit().getValue();
                    }
                    list.add(sku);
                }
            }
            if (CollectionUtils2.isEmpty(list)) list.add(getDefaultSku());
            return list;
        } else {
            list.add(getDefaultSku());
        }
        return list;
    }

    /**
     * Placeholder SKU: id 0, sequence 1, empty spec and unit, weight 0.
     */
    private WmProductSkuVo getDefaultSku() {
        WmProductSkuVo defaultSku = new WmProductSkuVo();
        defaultSku.id = 0;
        defaultSku.sequence = 1;
        defaultSku.spec = "";
        defaultSku.weight = 0;
        defaultSku.weightUint = "";
        return defaultSku;
    }

    /**
     * Returns false until the activity info has loaded with at least one field. Otherwise it
     * clears the report list and lets ProductAuditUtils decide, from the pending spu object, the
     * originally loaded data and mLastSpuActivityInfos, whether any activity is affected. The
     * report list is filled along the way.
     */
    private boolean isShowActivityDialog(WmProductSpuVo productSpuDto) {
        if (spuActivityInfo != null && productSpuDto != null && !CollectionUtil.isEmpty(spuActivityInfo.getFields())) {
            if (reportProductItemList == null) reportProductItemList = new ArrayList<>();
            else reportProductItemList.clear();
            return ProductAuditUtils.updateChangedActivities(productSpuDto, spuActivityInfo, reportProductItemList, mOriginalProductValueData, mLastSpuActivityInfos);
        }
        return false;
    }

    public List<ActivityField> getActivityField() {
        return ProductAuditUtils.getActivityFields(spuActivityInfo);
    }

    /**
     * Looks up the activity field for a task type in the loaded activity info; ProductAuditUtils
     * does the search.
     */
    public ActivityField getActivityField(int taskType) {
        return ProductAuditUtils.findFieldById(taskType, spuActivityInfo);
    }

    /**
     * Same lookup, limited to one SKU id.
     */
    public ActivityField getActivityField(long skuId, int taskType) {
        return ProductAuditUtils.findSkuField(skuId, taskType, spuActivityInfo);
    }

    /**
     * 底部bottomnavvar是否显示
     */
    public void setBottomPriceLayoutState(boolean isShow) {
        // The price row is only for standard products. With no data, or an sp id of 0 or below, it
        // is hidden and the margin is left as it is.
        if (mProductValueData == null || mProductValueData.getSpId() <= 0) {
            mFoodEditBottomView.llPrice.setVisibility(View.GONE);
            return;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageHelp.getLayoutParams();//每次都重现设置margin，防止不设置时lp的margin为相加
        // Showing only acts while the row is hidden, so repeated show calls neither resend the
        // event nor change the margin. Hiding resets the margin on every call.
        if (isShow && mFoodEditBottomView.llPrice.getVisibility() == View.GONE) {
            if (mFoodEditBottomView.llPrice.getVisibility() == View.GONE && !isPointed) {
                // isPointed blocks another exposure event until the posted reset runs 500 ms
                // later. The event ids differ between create mode and edit mode.
                isPointed = true;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isPointed = false;
                    }
                }, 500);
                if (mMode == 1) {
                    AnalyticsHelper.createBuilder("c_rqzhovbq", "b_ixvoza_online_e_aaehqg01_mv").sendView();
                } else {
                    AnalyticsHelper.createBuilder("c_rysx78qa", "b_ixvoza_online_e_techloxc_mv").sendView();
                }
            }
            mFoodEditBottomView.llPrice.setVisibility(View.VISIBLE);
            int priceHeight = mFoodEditBottomView.llPrice.getHeight();
            // getPageHelperType returns 8 in this class, so the margin is 90 dp plus the row's
            // current pixel height. For example, on a 3x screen a 120 px row gives 270 + 120 = 390
            // px.
            layoutParams.bottomMargin = ViewUtils2.dpToPx(getPageHelperType() != 6 ? 90 : 40) + priceHeight;
        } else if (!isShow) {
            mFoodEditBottomView.llPrice.setVisibility(View.GONE);
            layoutParams.bottomMargin = ViewUtils2.dpToPx(getPageHelperType() != 6 ? 90 : 40);//设置cotianer的margin
        }
    }

    /**
     * 展示标准价格框推荐
     */
    private void dealPriceTip() {
        // When present, the price component is used as an EditDynamicView, because its input focus
        // decides whether the hint shows.
        EditDynamicView priceComponent = (EditDynamicView) getDynamicViewByKey("price");
        if (priceComponent == null || mProductValueData == null || mProductValueData.getSpId() <= 0) {  //没有用户价格组件
            mFoodEditBottomView.llPrice.setVisibility(View.GONE);
            return;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageHelp.getLayoutParams();//每次都重现设置margin，防止不设置时lp的margin为相加
        ProductTitleDynamicView productTitleDynamicView = (ProductTitleDynamicView) getDynamicViewByKey("productTitle");
        SkuDynamicView skuView = (SkuDynamicView) getDynamicViewByKey("productSku");
        String spuName = "";
        String priceUnit = "";
        if (productTitleDynamicView != null) {
            spuName = productTitleDynamicView.editText.getText().toString().trim();
        }
        if (skuView != null) {
            priceUnit = skuView.valueTextView.getText().toString().trim();
        }
        // With neither a title nor a unit, the row is hidden and the margin reset.
        if (TextStyleUtils.isEmptyOrNull(spuName) && TextStyleUtils.isEmptyOrNull(priceUnit)) {
            mFoodEditBottomView.llPrice.setVisibility(View.GONE);
            layoutParams.bottomMargin = ViewUtils2.dpToPx(getPageHelperType() != 6 ? 90 : 40);
            return;
        }
        // maxHeight is the pixel gap between the bottom of the bottom bar and the bottom of the
        // root view. With the keyboard closed the bar sits at the root's bottom and the gap is
        // near 0; when the keyboard lifts the bar, the gap grows. For example, root bottom 2000,
        // bar top 1200 and bar height 150 give 650, which passes; a gap under 300 px hides the
        // row.
        float rootBottom = mFoodEditBottomView.getRootView().getBottom();
        int[] location = new int[2];
        mFoodEditBottomView.getLocationInWindow(location);
        int bottomViewHeight = mFoodEditBottomView.getHeight();
        float maxHeight = rootBottom - location[1] - bottomViewHeight;//键盘的界限值
        /**
         * 如果这时候键盘的位置高过底部的底部bottomnavbar，则不展示底部bottomnavbar
         */
        if (maxHeight < 300) {
            mFoodEditBottomView.llPrice.setVisibility(View.GONE);
            layoutParams.bottomMargin = ViewUtils2.dpToPx(getPageHelperType() != 6 ? 90 : 40);
            return;
        }
        /**
         * 上述根据标题与单位是否展示【推荐价格】标签
         */
        if (priceComponent.mInputView.hasFocus()) {
            // The texts are filled and the row shown only while the price input has focus. When
            // focus is elsewhere, this method leaves the row's visibility unchanged.
            mFoodEditBottomView.tvSkuName.setText(spuName);
            mFoodEditBottomView.tvSkuUnit.setText(priceUnit);
            mFoodEditBottomView.llName.setVisibility(TextStyleUtils.isEmptyOrNull(spuName) ? View.GONE : View.VISIBLE);
            mFoodEditBottomView.llUnit.setVisibility(TextUtils.isEmpty(priceUnit) ? View.GONE : View.VISIBLE);

            // Same throttled exposure event as in setBottomPriceLayoutState.
            if (mFoodEditBottomView.llPrice.getVisibility() == View.GONE && !isPointed) {
                isPointed = true;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isPointed = false;
                    }
                }, 500);
                if (mMode == 1) {
                    AnalyticsHelper.createBuilder("c_rqzhovbq", "b_ixvoza_online_e_aaehqg01_mv").sendView();
                } else {
                    AnalyticsHelper.createBuilder("c_rysx78qa", "b_ixvoza_online_e_techloxc_mv").sendView();
                }
            }
            mFoodEditBottomView.llPrice.setVisibility(View.VISIBLE);
            int priceHeight = mFoodEditBottomView.llPrice.getHeight();
            layoutParams.bottomMargin = ViewUtils2.dpToPx(getPageHelperType() != 6 ? 90 : 40) + priceHeight;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // beginTime restarts on every start, and polling resumes when a template task id is still
        // pending.
        beginTime = System.currentTimeMillis();
        AppLogger.logVerbose("retail_dynamic", "onStart mTaskId : " +  mTaskId);
        if (mTaskId != 0) {
            startGetTemplateTagStatus();
        }
    }

    @Override
    public void onResume() {
        // The page view is reported per entry. Audit-list pages also disable quality alerts,
        // create mode writes a plain page view, and edit mode attaches the product id to a reused
        // parameter map.
        if (isFromAuditList()) {
            ProductEventLogger.reportPageView(this, mProductId);
            qualityAlertManager.disabled = true;
        } else if (mMode == 1) {
            AnalyticsHelper.writePageView(this, "");
        } else {
            if (mOceanPVMap == null) {
                mOceanPVMap = new HashMap<>();
            }
            mOceanPVMap.put("", mProductId);
            AnalyticsHelper.writePageView(this, AnalyticsHelper.DEFAULT_CHANNEL, "", mOceanPVMap);
        }
        // The native picture controller re-checks its state on each resume.
        DynamicAttrComponent2 pictureComponent = dynamicViewLogicHelper.getDynamicView("productPicture");
        if (pictureComponent != null && pictureComponent.controller instanceof PictureController) {
            ((PictureController) pictureComponent.controller).checkResume();
        }
        mKeyBoardStateHelper.watch(new InputWatcher.KeyboardListener() {
            @Override
            public void onKeyboardShown(final int keyboardHeight) {
                if (imageHelp != null) {
                    imageHelp.setVisibility(View.GONE);
                }
            }

            @Override
            public void onKeyboardHidden() {
                if (imageHelp != null) {
                    imageHelp.setVisibility(View.VISIBLE);
                }
            }
        });
        // super.onResume runs after the page view and the keyboard listener are set up.
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mKeyBoardStateHelper.release();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The current spu id is stored into the new intent (0 before initData has built mSpuVo)
        // before the base class and handleIntent see it.
        intent.putExtra("", this.mSpuVo == null ? 0L : this.mSpuVo.id);
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Resolves the template task id. With a taskId extra, the string is parsed; a non-number is
     * logged and leaves mTaskId and cacheTaskId as they were, and a result of 0 stops there. A
     * non-zero id also loads the sleep time. Without the extra, the store config is refreshed and
     * onLoadStoreInfoFinish takes over. Polling is not started here.
     */
    private void initTaskId(Intent intent) {
        if (null != intent && intent.hasExtra("taskId")) {
            String taskId = intent.getStringExtra("taskId");
            // 取出taskID
            try {
                mTaskId = Integer.valueOf(taskId);
                cacheTaskId = mTaskId;
            } catch (Exception e) {
                AppLogger.logThrowable(e);
            }
            if (mTaskId == 0) {
                return;
            }
            //获取休眠时长
            LocalSP localSP = RetailInfoHelper.getLocalSPForPoi();
            mSleepTime = localSP.getSleepTime();
        } else {
            loadStoreInfoConfig();
        }
    }

    private void loadStoreInfoConfig() {
        mEditFoodPresenter.refresh();
    }

    /**
     * A result of 0 means there is nothing to do. Otherwise the task id and sleep time come from
     * local storage, cacheTaskId is kept in step, and polling starts at once when the id is not 0.
     */
    @Override
    public void onLoadStoreInfoFinish(int result) {
        if (result == 0) {
            return;
        }
        LocalSP localSP = RetailInfoHelper.getLocalSPForPoi();
        mTaskId = localSP.getTaskId();
        cacheTaskId = mTaskId;
        mSleepTime = localSP.getSleepTime();
        if (mTaskId != 0) {
            startGetTemplateTagStatus();
        }
    }

    /**
     * Only tasks with this page's tag are handled. Start and processing both show the shop
     * category as loading and send status 0 to Flutter.
     */
    @Override
    public void onStartRequest(@NonNull TaskInfo taskInfo) {
        if (TextUtils.equals("GetTaskStatusTagDynamicProduct", taskInfo.tag)) {
            RetailDynamicProductActivity.this.setShopCategoryLoading();
            RetailDynamicProductActivity.this.sendShopCategoryTemplateStatus(0);
        }
    }

    @Override
    public void onProcessing(@NonNull TaskInfo taskInfo, String message) {
        if (TextUtils.equals("GetTaskStatusTagDynamicProduct", taskInfo.tag)) {
            RetailDynamicProductActivity.this.setShopCategoryLoading();
            RetailDynamicProductActivity.this.sendShopCategoryTemplateStatus(0);
        }
    }

    /**
     * The template event is logged for every successful task, before the tag check. For this
     * page's task, mTaskId is reset so onStart does not poll again; then categories are refreshed,
     * Flutter gets status 1 and the result dialog is shown.
     */
    @Override
    public void onSuccess(@NonNull TaskInfo taskInfo, String message, int currentTaskID) {
        ProductDialogHelper.logTemplateEvent("c_ixvoza_online_e_myvn69k3", "", false, cacheTaskId);
        if (TextUtils.equals("GetTaskStatusTagDynamicProduct", taskInfo.tag)) {
            RetailDynamicProductActivity.this.mTaskId = 0;
            RetailDynamicProductActivity.this.resetShopCategoryAfterManagerSuccess();
            RetailDynamicProductActivity.this.sendShopCategoryTemplateStatus(1);
            RetailDynamicProductActivity.this.showTaskSuccessDialog(message, currentTaskID);
        }
    }

    /**
     * Refreshes only the shop category, sends status 2 to Flutter and shows the failure dialog,
     * whose buttons restart polling. mTaskId is left unchanged.
     */
    @Override
    public void onFailed(@NonNull TaskInfo taskInfo, String message) {
        if (TextUtils.equals("GetTaskStatusTagDynamicProduct", taskInfo.tag)) {
            RetailDynamicProductActivity.this.resetShopCategoryAfterManagerFailed();
            RetailDynamicProductActivity.this.sendShopCategoryTemplateStatus(2);
            RetailDynamicProductActivity.this.showTaskFailDialog(message);
        }
    }

    /**
     * Current layout JSON as ValueProvider holds it.
     */
    @Override
    public String getJsonData() {
        return ValueProvider.loadCurrentValue();
    }

    /**
     * Removes the product from the current shop category only, using the product id and
     * mCurrentTag. Success toasts, sets compareResultCode to 2, returns the result and finishes
     * the page. Failure hides progress and reports the server message to the chain monitor while
     * the page stays open. Without product data nothing happens.
     */
    @Override
    public void onCurrentItemDeleteTypeClick() {
        if (mProductValueData == null) {
            return;
        }
        ChainMonitorReporter.reportChainEvent(new ChainEventReportInfo("retail_chain", "product_delete_link"
                , "delete_only_current_category_begin", ""));
        showProgress(R.string.retail_loading_request_data);
        mEditFoodPresenter.fetchCategory(mProductValueData.getId(), mCurrentTag, new ResponseSubscriber() {
            @Override
            public void onSuccess(BaseResponse responseSuggestionBean) {
                handleStringResponse(((StringResponse) responseSuggestionBean));
            }

            private void handleStringResponse(StringResponse response) {
                hideProgress();
                ChainMonitorReporter.reportChainSuccess(new ChainCompleteReportInfo("retail_chain", "product_delete_link"
                        , "delete_only_current_category_begin", ""));
                ToastUtils2.showToastRes(R.string.retail_food_delete_success);
                setCompareResultCode(2);
                setBackPageResult();
                finishCurrentActivity();
            }

            @Override
            public void handleError(@NonNull ResponseWrapper wrapper) {
                super.handleError(wrapper);
                hideProgress();
                // The error body is read as a StringResponse; without a response, the reported
                // message is empty.
                String message = wrapper != null && null != wrapper.response ? ((StringResponse) wrapper.response).msg : "";
                ChainMonitorReporter.reportChainFailure(new ChainCompleteReportInfo("retail_chain", "product_delete_link"
                        , "delete_only_current_category_begin", message));
            }
        });
    }

    /**
     * Deletes the whole product through the product-info request, with the id wrapped by
     * FoodUtil.createProductSpuIdStrs. Success and failure are handled as in the current-category
     * delete.
     */
    @Override
    public void onSpDeleteTypeClick() {
        if (mProductValueData == null) {
            return;
        }
        ChainMonitorReporter.reportChainEvent(new ChainEventReportInfo("retail_chain", "product_delete_link"
                , "delete_product_completely_begin", ""));
        showProgress(R.string.retail_loading_request_data);
        mEditFoodPresenter.fetchProductInfo(FoodUtil.createProductSpuIdStrs(String.valueOf(mProductValueData.getId())),
                new ResponseSubscriber() {
                    @Override
                    public void onSuccess(BaseResponse responseSuggestionBean) {
                        handleStringResponse(((StringResponse) responseSuggestionBean));
                    }

                    private void handleStringResponse(StringResponse response) {
                        hideProgress();
                        ChainMonitorReporter.reportChainSuccess(new ChainCompleteReportInfo("retail_chain", "product_delete_link"
                                , "delete_product_completely_begin", ""));
                        ToastUtils2.showToastRes(R.string.retail_food_delete_success);
                        setCompareResultCode(2);
                        setBackPageResult();
                        finishCurrentActivity();
                    }

                    @Override
                    public void handleError(@NonNull ResponseWrapper wrapper) {
                        super.handleError(wrapper);
                        hideProgress();
                        String message = wrapper != null && null != wrapper.response ? ((StringResponse) wrapper.response).msg : "";
                        ChainMonitorReporter.reportChainFailure(new ChainCompleteReportInfo("retail_chain", "product_delete_link"
                                , "delete_product_completely_begin", message));
                    }
                });
    }

    /**
     * Closing the multi-category dialog is reported as a completed chain with the cancel step.
     */
    @Override
    public void onDeleteCancel() {
        ChainMonitorReporter.reportChainSuccess(new ChainCompleteReportInfo("retail_chain", "product_delete_link"
                , "delete_cancel_begin", ""));
    }


    /**
     * Before a type 2 dialog, when ProductUtil.isNoMoreShowBindDialog is true, the top hint
     * switches to the bind entry (102) and is rebound.
     */
    @Override
    public void beforeDialogShow(final int type) {
        if (type == 2 && ProductUtil.isNoMoreShowBindDialog()) {
            mTitleContentEnum = 102;
            bindTopHint();
        }
    }

    /**
     * Types 1 and 2 with action -3 open the goods selector (request 1016) with the current mode,
     * ids and tag. Type 3 with action -1 opens the stock data page with type 2. Type 3 with action
     * -2 switches the top hint to content 2. Other combinations are ignored.
     */
    @Override
    public void onDialogClick(final int type, final int actionCode) {
        switch (type) {
            case 1:
            case 2:
                if (actionCode == -3) {
                    RetailRouter.openGoodsSelector(this, 1016,
                            mMode, mProductValueData.getSpId(), mProductValueData.getId(), mTagVo, "");
                }
                break;
            case 3:
                if (actionCode == -1) {
                    RetailRouter.openStockDataPage(this, 2, mProductValueData);
                } else if (actionCode == -2) {
                    mTitleContentEnum = 2;
                    bindTopHint();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Save button entry. The analysis report for source 5 is sent even without product data; the
     * audit report and the save chain need data.
     */
    @Override
    public void onSaveSpuVo() {
        handleBusinessAnalysisSource();
        if (mProductValueData == null) {
            return;
        }

        // Reports the save attempt with the combined audit status, the appeal status, the entry
        // source and whether the audit status is 7.
        ProductEventLogger.reportSpuAudit(isFromAuditList(),
                mMode,
                mProductValueData.getId(),
                getCombinedAuditStatus(mProductValueData),
                mProductValueData.getAuditAppealStatus(),
                mEnterSourceForBury,
                mProductValueData.getAuditStatus() == 7);
        sendSaveRequest();
    }


    /**
     * Source 5 saves are counted for the analysis task in mTaskId.
     */
    private void handleBusinessAnalysisSource() {
        if (5 == mCreateSource) {
            MagicCubeReport.reportOperationAnalysisCreate(mTaskId);
        }
    }

    @Override
    public void cancelAuditSuccess() {
        finishCurrentActivity();
    }
    /**
     * Shared static redirect read by the PatchProxy checks at the top of many methods. Whenever
     * PatchProxy.isSupport accepts a call, PatchProxy.accessDispatch runs in its place and the
     * body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * First step of the save chain. It waits for both the validation error count and the quality
     * alert count. Any validation error stops the save; alerts alone do not. The bottom bar shows
     * both counts either way: with 0 errors and 3 alerts the chain continues with
     * checkPriceAndSaveSpu and the hint shows 3 alerts.
     */
    private void sendSaveRequest() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5c9907a5d90578bfa351a77e820e6c48", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5c9907a5d90578bfa351a77e820e6c48");
            return;
        }
        // zip emits once both sources have emitted, pairing their first values into the map that
        // onNext reads.
        Observable.zip(getErrorCountObservable(), getQualityAlertItemCountObservable(), new Func2<Integer, Integer, Map<String, Integer>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Map<String, Integer> call(Integer num, Integer num2) {
                Object[] objArr = {num, num2};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a456e0303186da6f1570134261d28db2", 4611686018427387904L)) {
                    return (Map) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a456e0303186da6f1570134261d28db2");
                }
                Map<String, Integer> hashMap = new HashMap<>();
                hashMap.put("errorCount", num);
                hashMap.put("qualityAlertItemCount", num2);
                return hashMap;
            }
        }).subscribe(new Subscriber<Map<String, Integer>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onNext(Map<String, Integer> map) {
                int i;
                Object[] objArr = {map};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2a0c377261d83671b082b59b24700d6f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2a0c377261d83671b082b59b24700d6f");
                    return;
                }
                int i2 = 0;
                // A null map, or a missing count, is treated as 0.
                if (map != null) {
                    Integer num = map.get("errorCount");
                    i2 = num == null ? 0 : num.intValue();
                    Integer num2 = map.get("qualityAlertItemCount");
                    i = num2 == null ? 0 : num2.intValue();
                } else {
                    i = 0;
                }
                if (i2 > 0) {
                    ModuleSniffer.reportRequestInvalid();
                } else {
                    RetailDynamicProductActivity.this.checkPriceAndSaveSpu();
                }
                // The hint gets no callback here, unlike in updateBottomCompleteHint.
                if (RetailDynamicProductActivity.this.mFoodEditBottomView != null) {
                    RetailDynamicProductActivity.this.mFoodEditBottomView.showCompleteHint(null, i2, i);
                }
            }

            @Override // rx.Observer
            public void onCompleted() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "54bb18936a499dfcc6b31262b21bed88", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "54bb18936a499dfcc6b31262b21bed88");
                    return;
                }
                AppLogger.logError("sendSaveRequest onCompleted");
            }

            @Override // rx.Observer
            public void onError(Throwable th) {
                Object[] objArr = {th};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b5c842ec101c631f1c6ae4c25fac7236", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b5c842ec101c631f1c6ae4c25fac7236");
                    return;
                }
                AppLogger.logError("sendSaveRequest onError " + th);
            }
        });
    }

    /**
     * Total validation error count. The Flutter part is counted on the JS engine's executor when
     * dynamic verification is enabled and the activity is still reachable; otherwise it is 0.
     * EditItemManager.combineVerify then merges it with the native checks. The result is delivered
     * on the main thread.
     */
    private Observable<Integer> getErrorCountObservable() {
        Observable<Integer> observable;
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a55e2672e085f0e78569b8cf3f838ddb", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a55e2672e085f0e78569b8cf3f838ddb");
        }
        final DynamicAttrComponent2 dynamicViewByKey = getDynamicViewByKey("flutter");
        DynamicViewLogicHelper dynamicViewLogicHelper2 = this.dynamicViewLogicHelper;
        Object[] objArr2 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect3 = DynamicViewLogicHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, dynamicViewLogicHelper2, changeQuickRedirect3, false, "e52d3a8bfa2671afa2dcecae092792ce", 4611686018427387904L)) {
            observable = (Observable) PatchProxy.accessDispatch(objArr2, dynamicViewLogicHelper2, changeQuickRedirect3, false, "e52d3a8bfa2671afa2dcecae092792ce");
        } else {
            // activityRef returns null once the activity is gone, which gives a Flutter count of
            // 0.
            final RetailDynamicBaseActivity retailDynamicBaseActivity = dynamicViewLogicHelper2.activityRef.get();
            observable = (ProductConfig.isVerifyDynamicEnabled() && retailDynamicBaseActivity != null) ? Observable.create(new DynamicMapCounter(dynamicViewLogicHelper2, retailDynamicBaseActivity)).flatMap(new IntegerToObservable(dynamicViewLogicHelper2)).subscribeOn(Schedulers.from(ProductJsEngine.getInstance().executor)).observeOn(AndroidSchedulers.mainThread()) : Observable.just(0);
        }
        return observable.flatMap(new Func1<Integer, Observable<EditItemManager.CombineVerifyResult>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Merges the Flutter error count with the checks of the native views.
            @Override
            public Observable<EditItemManager.CombineVerifyResult> call(Integer flutterErrorCount) {
                return EditItemManager.combineVerify(RetailDynamicProductActivity.this, dynamicViewByKey, flutterErrorCount);
            }
        }).map(new Func1<EditItemManager.CombineVerifyResult, Integer>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Integer call(EditItemManager.CombineVerifyResult combineVerifyResult) {
                Object[] objArr = {combineVerifyResult};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7b0777c61aba0545378aaad622323182", 4611686018427387904L)) {
                    return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7b0777c61aba0545378aaad622323182");
                }
                // Any Flutter error sets the fold LiveData to 1.
                if (combineVerifyResult.hasFlutterError) {
                    ViewModelProviders.of(RetailDynamicProductActivity.this).get(DynamicProductViewModel.class).getFoldItemLiveData().setValue(1);
                }
                // Only when every error is in Flutter is the Flutter page scrolled to the first
                // error, with that error's dp offset converted to pixels.
                if (!combineVerifyResult.hasNativeError && combineVerifyResult.hasFlutterError && dynamicViewByKey != null && (dynamicViewByKey.controller instanceof EditPageController)) {
                    ((EditPageController) dynamicViewByKey.controller).setViewIndex(DisplayUtil2.dpToPx((float) combineVerifyResult.firstErrorDy));
                }
                // The total is native errors plus Flutter errors, and a Flutter error counts at
                // least once. Native 2, a Flutter count of 0 and hasFlutterError true give 2 + 1 =
                // 3. A negative Flutter count is taken as 0.
                int i = combineVerifyResult.flutterErrorCount > 0 ? combineVerifyResult.flutterErrorCount : 0;
                if (i == 0 && combineVerifyResult.hasFlutterError) {
                    i = 1;
                }
                return combineVerifyResult.errorCount + i;
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sum of the alert manager's current problem count and its alert item count, delivered on the
     * main thread. A null on either side counts as 0, so 2 problems and a null item count give 2.
     */
    private Observable<Integer> getQualityAlertItemCountObservable() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4f802d3546d7bd126a8bf5a5c2fc19c7", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4f802d3546d7bd126a8bf5a5c2fc19c7");
        }
        Observable<Integer> observable = this.qualityAlertManager.observeProblemCount();
        QualityAlertManager qualityAlertManager2 = this.qualityAlertManager;
        Object[] objArr2 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect3 = QualityAlertManager.changeQuickRedirect;
        return Observable.zip(observable, PatchProxy.isSupport(objArr2, qualityAlertManager2, changeQuickRedirect3, false, "fdb7aed564404be7b9918b174cec8216", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr2, qualityAlertManager2, changeQuickRedirect3, false, "fdb7aed564404be7b9918b174cec8216") : Observable.just(Integer.valueOf(qualityAlertManager2.qualityAlertItemCount)), new Func2<Integer, Integer, Integer>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Integer call(Integer num, Integer num2) {
                int i = 0;
                if (num != null) {
                    i = 0 + num.intValue();
                }
                return num2 != null ? Integer.valueOf(i + num2.intValue()) : Integer.valueOf(i);
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * In edit mode after a stock-data update, a click event with op_type 1 is sent with the alert
     * parameters; the back dialog sends the same event with op_type 2. The SKU check then
     * continues the chain, and the request is counted as valid.
     */
    private void checkPriceAndSaveSpu() {
        if (this.mHasInfoUpdate && this.mMode == 2) {
            this.qualityAlertManager.createRequestParams(AnalyticsHelper.createBuilder("c_rysx78qa", "b_skd1xrrj")).addParam("spu_id", String.valueOf(this.mProductId)).addParam("type", (Object) 2).addParam("op_type", (Object) 1).sendClick();
        }
        checkSkuUpcAndWeight();
        ModuleSniffer.reportRequestValid();
    }

    private void checkSkuUpcAndWeight() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f00685e9e2542c424bed823676ba4765", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f00685e9e2542c424bed823676ba4765");
        } else if (ProductAuditUtils.requiresSkuCodeOrWeight(this.mProductValueData)) {
            showUpdateMultiSkuDialog();
        } else {
            checkUpcCode();
        }
    }

    /**
     * UPC check before saving. Only a product with exactly one SKU whose skuUpcCode view is a
     * ScanDynamicView is checked; anything else saves directly.
     */
    private void checkUpcCode() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ace25a83d2b54cee402e6eeaf5fe98aa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ace25a83d2b54cee402e6eeaf5fe98aa");
            return;
        }
        DynamicAttrComponent2 dynamicViewByKey = getDynamicViewByKey("skuUpcCode");
        if (CollectionUtils2.getSize(this.mProductValueData.getSkus()) != 1 || !(dynamicViewByKey instanceof ScanDynamicView)) {
            saveSpuInternal();
            return;
        }
        SkuNewValueData skuNewValueData = (SkuNewValueData) this.mProductValueData.getSkus().get(0);
        // The save goes ahead without a check when the SKU or its UPC field is missing, the SKU is
        // marked as having no UPC, or the UPC is optional and empty. A required but empty UPC, or
        // any filled UPC, goes to the controller's check.
        if (skuNewValueData == null || skuNewValueData.getUpcCode() == null || skuNewValueData.noUpc() || (!skuNewValueData.getUpcCode().isRequire() && TextStyleUtils.isEmptyOrNull(skuNewValueData.getUpcCode().getValue()))) {
            saveSpuInternal();
        } else if (dynamicViewByKey.controller instanceof UpcCheckCallback) {
            UpcCheckCallback upcCheckCallback = (UpcCheckCallback) dynamicViewByKey.controller;
            // Progress is shown before the check dialog. The Runnable continues with
            // saveSpuInternal when the controller runs it; the controller decides what happens
            // otherwise.
            showProgressDialog();
            upcCheckCallback.showDialog(this, new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    RetailDynamicProductActivity.this.saveSpuInternal();
                }
            }, false);
        } else {
            saveSpuInternal();
        }
    }

    private void showUpdateMultiSkuDialog() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "616a93136332c148f309a198c1549a4e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "616a93136332c148f309a198c1549a4e");
        } else {
            ProductDialogHelper.showUpdateSkuDialog(this.mActivity, this.dynamicViewLogicHelper);
        }
    }

    /**
     * Derives the creation source from newType: 5→5; 0→2 with pageSource 11; 1→0, with pageSource
     * 10 unless the data is a standard product; 2→1; 3→11; anything else→2. With data present and
     * newType 2, the search-create report labels are set and the secondary page promoted. For
     * example, entry type 1 with non-standard data gives source 0 and pageSource 10.
     */
    private int initCreateSource(RetailEditProductValueDataNew retailEditProductValueDataNew) {
        Object[] objArr = {retailEditProductValueDataNew};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ee76a54108b1d5d43e7d84d7eb5727b3", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ee76a54108b1d5d43e7d84d7eb5727b3")).intValue();
        }
        this.hasResultWhenCreate = retailEditProductValueDataNew != null;
        if (this.hasResultWhenCreate && this.newType == 2) {
            CreateProductReport.getInstance().createMode = "搜索新建（单店）";
            CreateProductReport.getInstance().entryPage = isFromRelatedRecommend ? "猜你还想创建" : isFromMagicCube ? "魔方" : "常规搜索入口";
            OceanAcrossPageUtil.getInstance().promoteSecondaryPage(1);
        }
        int i = this.newType;
        int i2 = 2;
        if (i == 5) {
            i2 = 5;
        } else if (i == 0) {
            this.pageSource = 11;
        } else if (i == 1) {
            if (retailEditProductValueDataNew == null || retailEditProductValueDataNew.getIsSp() != 1) {
                this.pageSource = 10;
            }
            i2 = 0;
        } else if (i == 2) {
            i2 = 1;
        } else if (i == 3) {
            i2 = 11;
        }
        return i2;
    }

    /**
     * Default save path, with the activity check flag set to true. Only the code 3 retry in
     * requestSaveFail passes false.
     */
    private void saveSpuInternal() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f7176905ee9f71dc52a4cf5a111f3b4c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f7176905ee9f71dc52a4cf5a111f3b4c");
        } else {
            saveSpuInternal(true);
        }
    }

    /**
     * 商品保存调用入口
     */
    private void saveSpuInternal(boolean isCategorySuggestChecked) {
        // picCostTime counts from SeedRefreshClock's last refresh and allCostTime from the latest
        // onStart, both in milliseconds; both go into the request data.
        int picType = dynamicViewLogicHelper.getPicSourceType();
        long currentTime = System.currentTimeMillis();
        long picCostTime = currentTime - SeedRefreshClock.getLastRefreshTime();
        long allCostTime = currentTime - beginTime;
        final SaveSpuReqData saveSpuReqData = new SaveSpuReqData();
        saveSpuReqData.setIsSaveCorrectMsg(mIsSaveCorrectMsg);
        saveSpuReqData.setMode(mMode);
        saveSpuReqData.setNewType(newType);
        // checkActivity is true on a normal save and false on the retry from the code 3 dialog.
        saveSpuReqData.setCheckActivity(isCategorySuggestChecked);
        saveSpuReqData.setPicType(picType);
        saveSpuReqData.setPicCostTime(picCostTime);
        saveSpuReqData.setTime(allCostTime);
        // Needs mSpuVo, which initData builds from the loaded data.
        saveSpuReqData.setRelevanceType(mSpuVo.relevanceType);

        if (mProductValueData != null && mProductValueData.getSuggestCategory() != null) {
            saveSpuReqData.setSuggestCategoryId(mProductValueData.getSuggestCategory().id);
        }

        final SaveSpuCallback saveSpuCallback = new SaveSpuCallback();
        // Progress stays up through the dialogs that follow. The cancel buttons,
        // requestSaveSuccess and requestSaveFail each hide it.
        showProgress(R.string.retail_save_data);

        // The spu object carries the audit decision from needSubmitAudit and getAuditSource, and
        // is handed to the components before any dialog appears.
        WmProductSpuVo productSpuVo = ProductAuditUtils.convertToSpuVo(mProductValueData, needSubmitAudit(), getAuditSource(), allMatchNoAudit);
        dynamicViewLogicHelper.dispatchProductSpu(productSpuVo);

        // Edit mode and audit-list pages may first show the activity change dialog; create mode
        // goes straight to the category suggestion check.
        if (mMode == 2 || isFromAuditList()) {
            //如果来源是审核列表，也提示
            showActivitysChangeDialog(productSpuVo, saveSpuReqData, saveSpuCallback);
        } else {
            checkCategorySuggest(ProductUtil.buildSpuReportData(productSpuVo, saveSpuReqData), saveSpuCallback);
        }
    }

    /**
     * Shows the activity change dialog only when isShowActivityDialog finds affected activities
     * and mLastSpuActivityInfos is not empty; otherwise the chain continues at once. In the
     * dialog, cancel hides progress and drops the save, and confirm continues with the category
     * check using the same spu and request data.
     */
    public void showActivitysChangeDialog(final WmProductSpuVo productSpuVo, final SaveSpuReqData saveSpuReqData, final SaveSpuCallback saveSpuCallback) {
        if (!isShowActivityDialog(productSpuVo) || CollectionUtil.isEmpty(mLastSpuActivityInfos)) {
            checkCategorySuggest(ProductUtil.buildSpuReportData(productSpuVo, saveSpuReqData), saveSpuCallback);
            return;
        }
        Map<String, Object> extraParams = new HashMap<>();
        extraParams.put("spu_id", mProductId);
        extraParams.put("list", reportProductItemList);
        AnalyticsHelper.createBuilder("c_rysx78qa", "b_ixvoza_online_e_jom8jgwq_mv").addParams(AnalyticsHelper.withCommonParams(extraParams)).sendView();
        ProductDialogHelper.showSpuActivityDialog(mActivity, mLastSpuActivityInfos, extraParams, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                hideProgress();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                checkCategorySuggest(ProductUtil.buildSpuReportData(productSpuVo, saveSpuReqData), saveSpuCallback);
            }
        });
    }

    /**
     * Chooses between the category suggestion dialog, the appeal dialog and the save request. A
     * Flutter category item takes the Flutter path. Natively, without a category component the
     * save goes ahead, through the appeal dialog when the appeal status is 1. With a
     * CategoryController, a differing suggestion shows the suggestion dialog first. With any other
     * controller type no branch runs and nothing is sent.
     */
    public void checkCategorySuggest(Map<String, String> params, final SaveSpuCallback saveSpuCallback) {
        if (dynamicViewLogicHelper != null && dynamicViewLogicHelper.isCategoryEnabled()) {
            flutterCheckCategorySuggest(params, saveSpuCallback);
            return;
        }
        DynamicAttrComponent2 categoryItemComponent = getDynamicViewByKey("productCategory");
        if (categoryItemComponent == null) {
            // Appeal status 1 always goes through the appeal confirmation before the save request.
            if (1 == mProductValueData.getAuditAppealStatus()) {
                appealDialog(params, saveSpuCallback, null, null);
                return;
            }
            sendSaveNetRequest(params, saveSpuCallback);
            return;
        }
        if (categoryItemComponent.controller instanceof CategoryController) {
            CategoryController categoryController = (CategoryController) categoryItemComponent.controller;
            if (categoryController.isSuggestDiffersFromCategory()) {
                showJudgeCategoryDialog(params, saveSpuCallback, categoryController.category, categoryController.suggestCategory);
            } else {
                if (1 == mProductValueData.getAuditAppealStatus()) {
                    appealDialog(params, saveSpuCallback, null, null);
                    return;
                }
                sendSaveNetRequest(params, saveSpuCallback);
            }
        }

    }

    /**
     * Compares the product's category with the suggestion stored on the helper by
     * updateSuggestCategory; a change shows the suggestion dialog. Without a helper or a category,
     * the save goes ahead directly, through the appeal dialog when the appeal status is 1.
     */
    private void flutterCheckCategorySuggest(Map<String, String> params, SaveSpuCallback saveSpuCallback) {
        if (dynamicViewLogicHelper != null && mProductValueData.getCategory() != null) {
            CategoryValue category = mProductValueData.getCategory().getValue();
            CategoryValue suggestCategory = dynamicViewLogicHelper.categoryValue;
            if (dynamicViewLogicHelper.isCategoryChanged(category ,suggestCategory)) {
                showJudgeCategoryDialog(params, saveSpuCallback, category, suggestCategory);
            } else {
                if (1 == mProductValueData.getAuditAppealStatus()) {
                    appealDialog(params, saveSpuCallback, null, null);
                    return;
                }
                sendSaveNetRequest(params, saveSpuCallback);
            }
        } else {
            if (1 == mProductValueData.getAuditAppealStatus()) {
                appealDialog(params, saveSpuCallback, null, null);
                return;
            }
            sendSaveNetRequest(params, saveSpuCallback);
        }
    }

    /**
     * Plain save. The callback's category pair is reset to null, so no invalid-suggest record
     * follows.
     */
    public void sendSaveNetRequest(Map<String, String> params, final SaveSpuCallback saveSpuCallback) {
        sendSaveNetRequest(params, saveSpuCallback, null, null);
    }

    /**
     * Last step of the save chain. The category pair is stored on the callback so a successful
     * save can record the rejected suggestion. The params map is changed in place: createMode,
     * extendedParameters and two productSource values built from the from_type and
     * product_problem_des extras are added. A null map is replaced by a new one.
     */
    public void sendSaveNetRequest(Map<String, String> params, final SaveSpuCallback saveSpuCallback, CategoryValue categoryValue, CategoryValue suggestCategory) {
        saveSpuCallback.firstCategoryValue = categoryValue;
        saveSpuCallback.secondCategoryValue = suggestCategory;
        if (params == null) {
            params = new HashMap<>();
        }
        CreateProductReport.getInstance().updateExtendedParameters();
        String createMode = CreateProductReport.getInstance().createMode;
        String extendedParameters = CreateProductReport.getInstance().getFormattedParameters();
        params.put("createMode", createMode);
        params.put("extendedParameters", extendedParameters);
        int fromType = IntentExtras.getIntExtra(getIntent(), "from_type", 0);
        String problemDes = getIntent().getStringExtra("product_problem_des");
        params.put("productSourceExt", EditProductFromData.getFromTypeLabel(fromType, problemDes == null ? "" : problemDes));
        params.put("productSourceBiz", EditProductFromData.getFromTypeName(fromType));
        // Sent with this page's network tag; the callback ends in requestSaveSuccess or
        // requestSaveFail.
        WMNetwork.rxRequest(WMNetwork.createService(ApiService.class).save_new(params), saveSpuCallback, getNetWorkTag());
    }

    /**
     * Cancel hides progress and drops the save. Confirm saves with both categories attached, or
     * shows the appeal dialog first when the appeal status is 1. The exposure event reads
     * suggestCategory.id, so callers pass a non-null suggestion.
     */
    public void showJudgeCategoryDialog(final Map<String, String> params, final SaveSpuCallback saveSpuCallback, final CategoryValue category, final CategoryValue suggestCategory) {
        ProductDialogHelper.showCategorySuggestDialog(params, saveSpuCallback, category, suggestCategory, mActivity, getCid(), mProductId, getSpuName(), new SimpleViewDialog.OnViewCreatedListener() {
            @Override
            public void onClick(Dialog dialog, View view) {
                hideProgress();
            }
        }, new SimpleViewDialog.OnViewCreatedListener() {
            @Override
            public void onClick(Dialog dialog, View view) {
                if (1 == mProductValueData.getAuditAppealStatus()) {
                    hideProgress();
                    appealDialog(params, saveSpuCallback, category, suggestCategory);
                    return;
                }
                sendSaveNetRequest(params, saveSpuCallback, category, suggestCategory);
            }
        });
        AnalyticsHelper.createBuilder(getCid(), "b_ixvoza_online_e_ixkr3f2p_mv")
                .addParam("spu_id", mProductId).addParam("product_spu_name", getSpuName())
                .addParam("tag_id", suggestCategory.id).sendView();
    }

    /**
     * Current title from the helper, or null without one.
     */
    public String getSpuName() {
        return dynamicViewLogicHelper != null ? dynamicViewLogicHelper.getProductTitle() : null;
    }

    /**
     * UPC of the first SKU from the helper, or null without one.
     */
    public String getUpcCode() {
        return dynamicViewLogicHelper != null ? dynamicViewLogicHelper.getFirstSkuUpc() : null;
    }

    /**
     * All SKU UPC codes as text from the helper, or an empty string without one; used by the back
     * report.
     */
    public String getUpcCodeListStr() {
        return dynamicViewLogicHelper != null ? dynamicViewLogicHelper.getSkuUpcCodesText() : "";
    }
    public String getUpcCodeForOcean() {
        return dynamicViewLogicHelper.getSkuUpcText();
    }
    public List<String> getUpcCodeList() {
        return dynamicViewLogicHelper.getSkuUpcCodes();
    }

    /**
     * Picture URLs as JSON from the helper, or an empty string without one.
     */
    public String getPicUrls() {
        return dynamicViewLogicHelper != null ? dynamicViewLogicHelper.getPicUrlsJson() : "";
    }

    public Long getThirdCategoryId() {
        return dynamicViewLogicHelper != null ? dynamicViewLogicHelper.getThirdCategoryId() : null;
    }

    /**
     * Category recommendation parameters that are still unused, built by the helper;
     * reportBackInfo sends them when Flutter does not handle the category.
     */
    public Map<String, Object> getUnUsedRecommendResult() {
        return dynamicViewLogicHelper != null ? dynamicViewLogicHelper.buildCategoryParams() : null;
    }

    /**
     * Records the pair of categories after a successful save. The result and the completion are
     * both ignored.
     */
    public void requestInvalidSuggestSave(long spId, @NonNull CategoryValue primaryValue, @NonNull CategoryValue secondaryValue) {
        InvalidSuggestSaveUseCase.InvalidSuggestParams param = new InvalidSuggestSaveUseCase.InvalidSuggestParams(spId, primaryValue.id,
                primaryValue.name, secondaryValue.id, secondaryValue.name);
        PresenterManager.getInstance().attach(new InvalidSuggestSaveUseCase(getNetWorkTag()), param,
                new LifecycleCallback<InvalidSuggestSaveUseCase.StringHolder>(mActivity) {
            @Override
            public final void handleResult(@NonNull InvalidSuggestSaveUseCase.StringHolder holder) {
            }

            @Override
            public final void handleComplete() {
            }
        });
    }

    /**
     * Post-save reporting and feedback. Audit-list pages report the time spent. Create saves, or
     * entry type 5, report edit times and source by entry type and the selected sections, then
     * reset the cross-page counters. Edit saves report per-component changes. Picked photos are
     * reported and cleared, a source event may be posted, and the success feedback ends the
     * method.
     */
    private void requestSaveSuccess(String hintMsg) {
        // onDestroy keeps the cross-page records only while this is still false and
        // pageBackButKeepTraceId is true.
        saveProductSuccess = true;
        //审核列表保存成功打点
        if (isFromAuditList()) {
            // Whole seconds, truncated: 2500 ms gives 2.
            long cost = (long) ((System.currentTimeMillis() - beginTime) / 1000);
            ProductEventLogger.reportSpuStatusViewWithTime(mProductId, cost, getCombinedAuditStatus(mProductValueData));
        }
        // Source status for the product list event: 3, unless the current cross-page type is 0, 1
        // or 11, which map to 0, 1 and 2.
        int status = 3;
        if (mMode == 1 || newType == 5) {
            //新建保存成功打点
            List<Long> times = new ArrayList<>();
            // Time on this page in whole seconds since the latest onStart.
            long currentTime = (long) ((System.currentTimeMillis() - beginTime) / 1000);

            if (newType == 0) {
                times.add(currentTime);
                OceanReporter.reportSpuViewList(mProductId, mSpId, mCreateSource, times,
                        -1, businessGuideTaskId);
                OceanReporter.reportSpuSource(mProductId, mSpId, mCreateSource, businessGuideTaskId, oceanPageSource, -1);
            } else if (newType == 1) {
                // Scan entry: the total of the earlier operate time and this page comes first,
                // then each part. With 40 s of operating and 25 s here, the list is [65, 40, 25].
                times.add(OceanAcrossPageUtil.getInstance().operateSeconds + currentTime);
                times.add(OceanAcrossPageUtil.getInstance().operateSeconds);
                times.add(currentTime);
                OceanReporter.reportSpuViewList(mProductId, mSpId, mCreateSource, times,
                        -1, businessGuideTaskId);
            } else if (newType == 2) {
                // Search entry: same shape using view seconds, and the edit count is reported in
                // place of -1.
                times.add(OceanAcrossPageUtil.getInstance().viewSeconds + currentTime);
                times.add(OceanAcrossPageUtil.getInstance().viewSeconds);
                times.add(currentTime);
                OceanReporter.reportSpuViewList(mProductId, mSpId, mCreateSource, times,
                        OceanAcrossPageUtil.getInstance().editCount, businessGuideTaskId);
                OceanReporter.reportSpuSource(mProductId, mSpId, mCreateSource, businessGuideTaskId, oceanPageSource, OceanAcrossPageUtil.getInstance().editCount);
            } else if (newType == 3) {
                // Photo recognition entry: the first value is the sum of the example dialog,
                // picture selection, recognition, result selection and this page times, followed
                // by each of them in that order.
                times.add(examplesDialogTime + selectPicTime + recognizeResultTime + selectRecognizeResultTime + currentTime);
                times.add(examplesDialogTime);
                times.add(selectPicTime);
                times.add(recognizeResultTime);
                times.add(selectRecognizeResultTime);
                times.add(currentTime);
                OceanReporter.reportSpuViewList(mProductId, mSpId, mCreateSource, times,
                    OceanAcrossPageUtil.getInstance().selectCount, businessGuideTaskId);
            } else {
                times.add(currentTime);
                OceanReporter.reportSpuViewList(mProductId, mSpId, mCreateSource, times,
                        -1, businessGuideTaskId);
                OceanReporter.reportSpuSource(mProductId, mSpId, mCreateSource, businessGuideTaskId, oceanPageSource, -1);
            }
            // When an EditItemManager is registered as editItem, edit times are fetched
            // asynchronously and the selection report is sent in onCompleted with everything
            // collected. An error drops the report.
            BubbleManager manager = getLogicCenter().getManager("editItem");
            if (manager instanceof EditItemManager) {
                final Subscriber subscriber = new Subscriber<List<OceanAcrossPageUtil.EditObjectBean>>() {
                    final ArrayList<OceanAcrossPageUtil.EditObjectBean> editObjects = new ArrayList<>();

                    @Override
                    public void onCompleted() {
                        OceanAcrossPageUtil.getInstance().reportProductSelection(editObjects, mProductId, mSpId, qualityAlertManager, dynamicViewLogicHelper, RetailDynamicProductActivity.this);
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(List<OceanAcrossPageUtil.EditObjectBean> editObjectBeans) {
                        if (!CollectionUtils2.isEmpty(editObjectBeans)) {
                            editObjects.addAll(editObjectBeans);
                        }
                    }
                };
                ((EditItemManager) manager).fetchEditTime(subscriber);
            } else {
                OceanAcrossPageUtil.getInstance().reportProductSelection(null, mProductId, mSpId, qualityAlertManager, dynamicViewLogicHelper, RetailDynamicProductActivity.this);
            }

            // Cross-page timers and counters are reset, so the next product starts from zero.
            OceanAcrossPageUtil.getInstance().clearOperateStart();
            OceanAcrossPageUtil.getInstance().clearViewStart();
            //清空编辑操作次数
            OceanAcrossPageUtil.getInstance().editCount = 0;
            OceanAcrossPageUtil.getInstance().selectCount = 0;
            //清空新建/更新操作时长
            OceanAcrossPageUtil.getInstance().resetOperateSeconds();
            OceanAcrossPageUtil.getInstance().resetViewSeconds();
            // The presenter is released after a create save.
            mEditFoodPresenter.release();
        }
        //选择图片打点
        if (!CollectionUtil.isEmpty(OceanAcrossPageUtil.getInstance().getPhotos())) {
            // Each photo becomes [source, original URL, URL] in the pic_url list.
            List<List<String>> list = new ArrayList<>();
            ArrayList<MultiPhotoData> photos = OceanAcrossPageUtil.getInstance().getPhotos();
            for (int i = 0; i < photos.size(); i++) {
                List<String> photo = new ArrayList<>();
                photo.add(photos.get(i).getSource().toString());
                photo.add(photos.get(i).getOriginalImageUrl());
                photo.add(photos.get(i).getImageUrl());
                list.add(photo);
            }
            /**
             * poi_id: Long # poi_id
             * spu_id: Long # spu_id
             * st_spu_id: Long # st_spu_id
             * pic_url: List[List[str]] # 照片来源及地址
             * select_time: Long # 点击时间
             */
            AnalyticsHelper.createBuilder(mMode == 1 ? "c_rqzhovbq" : "c_rysx78qa", "b_shangou_online_e_53y85b0l_mv")
                    .addParam("poi_id", RestaurantManager.getWmPoiId()).addParam("spu_id", mProductId)
                    .addParam("st_spu_id", mSpId).addParam("pic_url", list)
                    .addParam("select_time", System.currentTimeMillis()).sendView();
        }

        // The photo list is cleared whether or not it was reported.
        OceanAcrossPageUtil.getInstance().clearPhotos();

        // Edit saves send the exposure report with a changed-or-not flag per component key,
        // collected the same way as the create report.
        if (mMode == 2) {
            BubbleManager manager = getLogicCenter().getManager("editItem");
            if (manager instanceof EditItemManager) {
                final Subscriber subscriber = new Subscriber<List<OceanAcrossPageUtil.EditObjectBean>>() {
                    final ArrayList<OceanAcrossPageUtil.EditObjectBean> editObjects = new ArrayList<>();

                    @Override
                    public void onCompleted() {
                        OceanAcrossPageUtil.getInstance().reportProductExposure(
                                mSourceId, mProductId, hasValueChangedIterator(), editObjects, dynamicViewLogicHelper, RetailDynamicProductActivity.this);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onNext(List<OceanAcrossPageUtil.EditObjectBean> editObjectBeans) {
                        if (!CollectionUtils2.isEmpty(editObjectBeans)) {
                            editObjects.addAll(editObjectBeans);
                        }
                    }
                };
                ((EditItemManager) manager).fetchEditTime(subscriber);
            } else {
                OceanAcrossPageUtil.getInstance().reportProductExposure(mSourceId, mProductId, hasValueChangedIterator(), null, dynamicViewLogicHelper, RetailDynamicProductActivity.this);
            }

        }
        // The save outcome event is sent for both modes.
        oceanSaveRecord(true);
        if (OceanAcrossPageUtil.getInstance().currentPage != null) {
            switch (OceanAcrossPageUtil.getInstance().currentPage.type) {
                case 0:
                    status = 0;
                    break;
                case 1:
                    status = 1;
                    break;
                case 11:
                    status = 2;
                    break;
                default:
            }
        }
        // The product list is told about the new product only in create mode and not when the page
        // was opened from search.
        if (mMode == 1 && !isFromSearchPage) {
            EventBus.getDefault().post(new RetailProductsActivity.SpuSourceEvent(mProductId, status));
        }

        hideProgress();
        // Progress is hidden before the success dialog or toast.
        showSaveSuccessDialog(hintMsg);
    }

    /**
     * 信息完善成功后 需要回调在列表中删除一行数据
     */
    private void completeInfoFinish() {
        Intent intent = new Intent();
        // Flutter callers get the position under resultData, other callers under remove_position.
        if (IntentExtras.getBooleanExtra(getIntent(),"from_flutter",false)) {
            intent.putExtra("resultData", completeInfoPos);
        } else {
            intent.putExtra("remove_position", completeInfoPos);
        }
        setResult(RESULT_OK, intent);
    }

    /**
     * Either audit type being 1 counts as an audit-publish save.
     */
    private boolean isAuditPublish() {
        return bizAuditType == 1 || odinAuditType == 1;
    }

    private boolean hasShowSuccessDialog() {
        return RetailInfoHelper.getLocalSPForPoi().isHasShowSaveSuccessDialog();
    }

    /**
     * Audit-publish saves show a dialog the first time for each store and a toast afterwards;
     * other saves always build a toast. In the dialog case no toast is sent, and the result is set
     * and the page finished only from the positive button. A non-empty server hint replaces the
     * toast text.
     */
    private void showSaveSuccessDialog(String hintMsg) {
        String toastMsg = "";
        if (isAuditPublish()) {
            if (hasShowSuccessDialog()) {
                if (mMode == 2) {
                    setBackPageResult();
                    toastMsg = getEditSaveAuditMsg();
                } else {
                    setBackPageResult();
                    String message = TextResUtil.getString(R.string.retail_goods_create_success_tip);
                    toastMsg = message;
                }
            } else {
                // Dialog title by mode: saved in edit mode, created otherwise.
                String title = TextResUtil.getString(mMode == 2 ? R.string.retail_goods_save_success
                        : R.string.retail_goods_create_success);

                View dialogView =
                        LayoutInflater.from(mActivity).inflate(Paladin.trace(R.layout.retail_product_save_success_dialog), null);
                dialogView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                TextView titleText = (TextView) dialogView.findViewById(R.id.retail_product_create_success);
                titleText.setText(title);
                new DialogBuilder.AlertDialogBuilder(new ContextThemeWrapper(mActivity, R.style.Theme_RooDesign))
                        .setView(dialogView)
                        .setPositiveButton(R.string.retail_product_category_click, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                setBackPageResult();
                                finishCurrentActivity();
                            }
                        })
                        .show();
                // The shown flag is stored right after the dialog opens, so later audit-publish
                // saves use the toast path.
                LocalSP sp = RetailInfoHelper.getLocalSPForPoi();
                sp.setHasShowSaveSuccessDialog(true);
                sp.apply();
            }
        } else {
            if (mMode == 2) {
                setBackPageResult();
                toastMsg = TextResUtil.getString(R.string.retail_goods_save_success_normal);
            } else {
                setBackPageResult();
                String message = TextResUtil.getString(R.string.retail_goods_create_success_normal);
                toastMsg = message;
            }
        }
        if (!TextUtils.isEmpty(toastMsg)) {
            // The toast text, or the server hint when one is present, is passed to
            // ToastUtils2.finishWithMessage.
            ToastUtils2.finishWithMessage(this, TextUtils.isEmpty(hintMsg) ? toastMsg : hintMsg);
        }
    }

    /**
     * The audit wording applies when any AuditStatusView component shows its tip, the save needs
     * audit, the format page triggered odin audit, or Flutter triggered audit. Otherwise the
     * normal wording is used.
     */
    private String getEditSaveAuditMsg() {
        boolean isNow = false;
        if (mDynamicViewHelper != null) {
            for (Map.Entry<String, DynamicAttrComponent2> entry : mDynamicViewHelper.components.entrySet()) {
                if (entry != null && entry.getValue() != null && entry.getValue() instanceof AuditStatusView) {
                    if (((AuditStatusView) entry.getValue()).isTipsVisible()) {
                        isNow = true;
                        break;
                    }
                }
            }
        }
        if (isNow || needSubmitAudit() || isFormatPageTriggerOdinAudit || isFlutterTriggerAudit == 1) {
            return TextResUtil.getString(R.string.retail_goods_save_success_tip);
        }
        return TextResUtil.getString(R.string.retail_goods_save_success_normal);
    }

    /**
     * 主 Intent 处理的入口
     *
     * @param intent intent
     */
    private void handleIntent(Intent intent) {
        if(intent == null){
            return;
        }
        // is_back_start_type selects the handling: 0 full load, 1 category attribute result, 2
        // reload by selected sp id, 3 to 5 task id only; other values do nothing. The protocol
        // views are bound after any of these.
        int backStartType = IntentExtras.getIntExtra(intent, "is_back_start_type", 0);
        switch (backStartType) {
            case 0:
                handNormalIntent(intent);
                break;
            case 1:
                backProductCategoryNormal(intent);
                break;
            case 2:
                backProductBySelectSpId(intent);
                break;
            case 3:
            case 4:
            case 5:
                initTaskId(intent);
                break;
            default:
                break;
        }

        protocolManager.initViews(findViewById(R.id.ll_retail_product_bottom_protocol));
    }

    /**
     * @param intent intent
     */
    private void handNormalIntent(Intent intent) {
        // Full load for a normal entry. It reads mode, tag, scanned UPC, award task, entry type
        // and product data from the intent, derives the creation source and configures the view
        // model and save button. It then either requests the product or prepares the passed data,
        // and finally seeds the cross-page photos and handles a completed-info entry.
        mMode = IntentExtras.getIntExtra(intent, "edit_food_type", 2);
        updateIsFromAuditList(intent);
        mInfoAuditStatus = IntentExtras.getIntExtra(this.getIntent() , "infoAuditStatus", -1);
        mTagVo = intent.getParcelableExtra("food_tag");
        // A tag with id -1 counts as no tag.
        if (mTagVo!=null&& mTagVo.id==-1){
            mTagVo = null;
        }
        if (mTagVo != null) {
            mCurrentTag = mTagVo.id;
        }
        upcFromScan = intent.getStringExtra("upc_code");
        String awardCode = intent.getStringExtra("awardCode");
        // A missing awardCode makes Gson return null, and businessGuideTaskId keeps its value.
        BusinessAnalysisTaskBean fromJson = GsonProvider2.getGson().fromJson(awardCode, BusinessAnalysisTaskBean.class);
        if (fromJson != null) {
            businessGuideTaskId = fromJson.getActivityId();
        }
        // entry_type is read again here, so a new intent can change newType and thus the creation
        // source.
        int entryType = IntentExtras.getIntExtra(intent, "entry_type", 0);
        newType = entryType;
        resetRecordTime();
        RetailEditProductValueDataNew editProductValueData = IntentExtras.getEditProductValueData(intent);
        boolean fromFlutter = IntentExtras.getBooleanExtra(intent, "from_flutter", false);
        // Flutter callers pass the product as JSON, which replaces any parcelable data.
        if (fromFlutter) {
            String jsonProductData = intent.getStringExtra("flutter_edit_product_value_data");
            editProductValueData = JsonUtils2.fromJson20(jsonProductData, RetailEditProductValueDataNew.class);
        }
        //如果标识需要透传trace参数
        pageBackButKeepTraceId = intent.getBooleanExtra("pageBackButKeepTraceId", false);

        cubeToServerKey = intent.getStringExtra("cubeToServerKey");
        if (!TextUtils.isEmpty(cubeToServerKey)){
            OceanAcrossPageUtil.getInstance().startPage(cubeToServerKey , 12);

        }

        // initCreateSource needs the product data; the result goes to Flutter at once.
        mCreateSource = initCreateSource(editProductValueData);
        sendCreateSource(mCreateSource);

        mProductId = IntentExtras.getLongExtra(intent, "product_id", 0L);
        mSpId = IntentExtras.getLongExtra(intent, "sp_id", 0L);

        String cube_product_recommend_label = "";
        String label = "";
        Intent activityIntent = getIntent();
        if (activityIntent != null) {
            cube_product_recommend_label = activityIntent.getStringExtra("cube_product_recommend_label");
            label = activityIntent.getStringExtra("product_recommend_label");
        }
        CreateProductReport.getInstance().referrer = cube_product_recommend_label;
        CreateProductReport.getInstance().subSource = label;
        // The view model gets the ids from the intent here; they are overwritten with the data's
        // ids further down when data is present.
        mDynamicProuctViewModel = ViewModelProviders.of(this).get(DynamicProductViewModel.class);
        mDynamicProuctViewModel.productId = mProductId;
        mDynamicProuctViewModel.mode = mMode;
        mDynamicProuctViewModel.timestamp = mSpId;
        FoodNewEditBottomView foodEditBottomView = this.mFoodEditBottomView;
        foodEditBottomView.editMode = mMode;
        // The right button is always shown: save text in edit mode, create text otherwise.
        foodEditBottomView.tvRight.setVisibility(View.VISIBLE);
        if (foodEditBottomView.editMode == 2) {
            foodEditBottomView.tvRight.setText(R.string.retail_product_save);
        } else {
            foodEditBottomView.tvRight.setText(R.string.retail_product_create);
        }

        // Without data in the intent the product is loaded from the network, and getDataFromNet's
        // response does the preparation that follows here.
        if (editProductValueData == null) {
            // 从网络获取商品数据
            getDataFromNet();
        } else {
            //本地直接获取
            setProductValueData(editProductValueData);
            // The serialized data goes to the JS engine for layout diffing; a serialization
            // failure is logged and loading continues.
            try {
                String editProductValue = GsonProvider2.getGson().toJson(mProductValueData);
                // json差分layout
                handleJSDiffLayout(editProductValue);
            } catch (Exception e) {
                AppLogger.logThrowableWithTag(e);
            }

            // The intent's tag replaces the data's tag and reduces the tag list to just that tag.
            if (mProductValueData!=null&&mTagVo != null&& mTagVo.id!=-1) {
                if (mProductValueData!=null&&mProductValueData.getTag()!=null){
                    mProductValueData.getTag().setValue(mTagVo);
                }
                if (mProductValueData.getTagList()!=null){
                    ArrayList<TagValue> createTagList = new ArrayList<>();
                    createTagList.add(mTagVo);
                    mProductValueData.getTagList().setValue(createTagList);
                }
            }
            //过滤无效标签
            if (mProductValueData.getTag()!=null&&
                    mProductValueData.getTag().getValue()!=null&&
                    (mProductValueData.getTag().getValue()).id==-1){
                mProductValueData.getTag().setValue(null);
            }
            // Null entries and tags with id -1 are dropped: [5, -1, null, 7] becomes [5, 7].
            if (mProductValueData.getTagList()!=null&&mProductValueData.getTagList().getValue()!=null){
                List<TagValue> oldList = mProductValueData.getTagList().getValue();
                ArrayList<TagValue> newList = new ArrayList<>();
                for (TagValue tagValue : oldList) {
                    if (tagValue!=null&&tagValue.id!=-1){
                        newList.add(tagValue);
                    }
                }
                mProductValueData.getTagList().setValue(newList);
            }

            // Loading states of the report and video components follow the local switches.
            handleBackData();

            //预先设置库存
            if (!CollectionUtils2.isEmpty(mProductValueData.getSkus())) {
                // The first SKU's stock is set to -2. When the category item is native, its
                // category is also sent to the presenter.
                final SkuNewValueData skuNewValueData = (SkuNewValueData)mProductValueData.getSkus().get(0);
                if (null != skuNewValueData) {
                    if (skuNewValueData.getStock() != null) {
                        skuNewValueData.getStock().setValue(-2);
                    }

                    if(mProductValueData!=null&&mProductValueData.getCategory()!=null&&mProductValueData.getCategory().getValue()!=null) {
                        if (!(dynamicViewLogicHelper!=null&&dynamicViewLogicHelper.isCategoryEnabled())){
                            mEditFoodPresenter.updateCategory(2, mProductId,((CategoryValue) mProductValueData.getCategory().getValue()).id, false);
                        }
                    }
                }
            }
            // Ids and audit types are taken from the data, replacing the intent values.
            if (mProductValueData!=null){
                mProductId = mProductValueData.getId();
                mSpId = mProductValueData.getSpId();
                mDynamicProuctViewModel.productId = mProductId;
                mDynamicProuctViewModel.timestamp = mSpId;
                bizAuditType = mProductValueData.getAuditType();
                odinAuditType = mProductValueData.getOdinAuditType();
            }

            // A source 0 product that is not in the standard library (sp id 0) is treated as a
            // manual create, source 2.
            if (mCreateSource == 0 && mProductValueData.getSpId() == 0) {
                mCreateSource = 2;
                sendCreateSource(mCreateSource);
            }

            // The Gson round trip gives an independent copy, so later edits to mProductValueData
            // leave the original untouched.
            String editProductValue = GsonProvider2.getGson().toJson(mProductValueData);
            mOriginalProductValueData = GsonProvider2.getGson().fromJson(editProductValue, RetailEditProductValueDataNew.class);
            // The audit snapshot is taken before initData binds the views.
            recordOriginData();
            initData();
        }


        //把商品图片写入甬道
        if (mProductValueData != null && mProductValueData.getPic() != null ) {
            //清除甬道sdk里面的数据
            OceanAcrossPageUtil.getInstance().clearPhotos();
            // Photos are recorded with source 3 and the large URL as both URLs.
            for (PicValue picData : mProductValueData.getPic().getValue()) {
                MultiPhotoData multiPhotoData = new MultiPhotoData();
                multiPhotoData.setSource(3);
                multiPhotoData.setOriginalImageUrl(picData.getPicLargeUrl());
                multiPhotoData.setImageUrl(picData.getPicLargeUrl());

                OceanAcrossPageUtil.getInstance().getPhotos().add(multiPhotoData);

            }
        }
        // The delegate gets the tag; it is skipped while activityInit has not yet created the
        // delegate.
        if (mDialogDelegate != null) {
            mDialogDelegate.setTagValue(mTagVo);
        }
        // Completed-info entries: analysis items in the intent go to dealRecognitionResult.
        // Without any items, the picture analysis prompt is shown through Flutter or through the
        // native picture controller.
        fromCompleteInfo = IntentExtras.getBooleanExtra(intent, "from_complete_info", false);
        if (fromCompleteInfo) {
            imageType = IntentExtras.getIntExtra(intent, "image_type_from_analyse", -1);
            completeInfoPos = IntentExtras.getIntExtra(intent, "remove_position", -1);

            boolean fromAnalyseFragmentFlutter = IntentExtras.getBooleanExtra(intent, "from_flutter", false);
            String analyseImagesItemJson = intent.getStringExtra("image_items_from_analyse");
            // Flutter callers pass the items as JSON in a PhotoRecordBean; other callers pass a
            // parcelable list under the same key.
            if (CollectionUtils2.isEmpty((fromAnalyseFragmentFlutter && analyseImagesItemJson != null && !analyseImagesItemJson.isEmpty() && GsonProvider2.getGson().fromJson(analyseImagesItemJson, PhotoRecordBean.class)!=null) ?
                    GsonProvider2.getGson().fromJson(analyseImagesItemJson, PhotoRecordBean.class).dataList : intent.getParcelableArrayListExtra("image_items_from_analyse"))) {
                if (isPicItemFlutter()){
                    this.dynamicViewLogicHelper.showAnalysePictureDialog();
                } else {
                    DynamicAttrComponent2 dynamicAttrComponent = getDynamicViewByKey("productPicture");
                    if (dynamicAttrComponent.controller instanceof PictureController) {
                        showPicConfirmDialog(((PictureController) dynamicAttrComponent.controller));
                    }
                }
            } else {
                dealRecognitionResult(intent);
            }
        }

        // page_source is read last on every normal entry.
        oceanPageSource = IntentExtras.getIntExtra(intent, "page_source", -1);
    }



    /**
     * Failure handling after a save request. The failure event goes out first and progress is
     * hidden. Without a response the error is shown; a response without a message shows nothing;
     * code 4001 shows the qualification dialog; code 3 asks whether to save anyway; any other code
     * shows the message as a toast.
     */
    public void requestSaveFail(@NonNull ResponseWrapper<BaseResponse<SaveSpuResultVo>> responseWrapper) {
        oceanSaveRecord(false);

        hideProgress();
        if (responseWrapper.response == null || TextUtils.isEmpty(responseWrapper.response.msg)) {
            if (responseWrapper.response == null) {
                ToastFacade.showError(this,responseWrapper.error);
            }
            return;
        }

        if (responseWrapper.response!=null&&responseWrapper.response.code == 4001) {
            DialogUrlHelper.showQualificationDialog(this, responseWrapper.response.msg , mMode);
            OceanReportTracker.reportTabClick(mMode);
            return;

        }
        // Code 3: the first button only closes the dialog; the second runs saveSpuInternal again
        // with checkActivity false.
        if (responseWrapper.response!=null&&responseWrapper.response.code == 3) {
            ConfirmDialogUtil.getInstance().showCustomDialog(this, "", responseWrapper.response.msg, Gravity.CENTER, false,
                    getString(R.string.retail_product_cancel_edit), new SimpleViewDialog.OnViewCreatedListener() {
                        @Override
                        public void onClick(Dialog dialog, View view) {
                            dialog.dismiss();
                            AnalyticsHelper.createBuilder("c_rysx78qa", "b_shangou_online_e_96l8jll7_mc").sendClick();

                        }
                    }, getString(R.string.retail_product_edit_and_quit_activity), new SimpleViewDialog.OnViewCreatedListener() {
                        @Override
                        public void onClick(Dialog dialog, View view) {
                            dialog.dismiss();
                            AnalyticsHelper.createBuilder("c_rysx78qa", "b_ixvoza_online_e_dk0ts3hm_mc").sendClick();
                            saveSpuInternal(false);
                        }
                    });
            AnalyticsHelper.createBuilder("c_rysx78qa", "b_ixvoza_online_e_twriqvwg_mv").sendView();
        } else {
            ToastUtils2.showToast(responseWrapper.response.msg);
        }
    }
    /**
     * Save outcome event, with the picture counts from the native picture controller (0 when the
     * component is absent) and status 0 for success or -1 for failure. Create mode also reports an
     * exposure.
     */
    public void oceanSaveRecord(boolean isSuccess) {


        int countPicScaleFour = 0;
        int countPicScaleOne = 0;
        DynamicAttrComponent2 dynamicViewByKey = getDynamicViewByKey("productPicture");
        if (dynamicViewByKey != null && dynamicViewByKey.controller != null) {
            // The controller is cast without a type check, so when present the productPicture
            // component must use a PictureController.
            PictureController pictureController = (PictureController) dynamicViewByKey.controller;
            countPicScaleOne = pictureController.getCountPicScaleOne();
            countPicScaleFour = pictureController.getCountPicScaleFour();
        }



        AnalyticsHelper.createBuilder("b_sbcief4i").addParam("spu_id", mProductId)
                .addParam("one_one_number", countPicScaleOne)
                .addParam("four_three_number",countPicScaleFour)
                .addParam("status", isSuccess ? 0 : -1)
                .sendClick();
        if (mMode == 1){
            OceanReportTracker.reportExposure();
        }
    }

    /**
     * 根据选中的spId重新拉取商品数据
     */
    public void backProductBySelectSpId(Intent data) {
        // Replaces the product with the one chosen by sp id. A missing intent or an sp id of 0 is
        // ignored. The response is merged into the current data, its category attributes are
        // taken, the first SKU's stock is set to -2 and the sp id is updated. Category attributes
        // are then requested, and the snapshot, title and views refreshed. Code 2 errors show the
        // qualification dialog.
        if (data == null) {
            return;
        }
        long spid = IntentExtras.getLongExtra(data, "", 0L);
        if (spid == 0) {
            return;
        }
        mCreateSource = 1;
        sendCreateSource(mCreateSource);
        resetRecordTime();
        showProgress(R.string.commonutil_data_loading);
        WMNetwork.request(
                WMNetwork.getService(GetNewSpuBySpIdServiceNew.class)
                        .doPost(mProductId, mSpId, spid, 1),
                new ResponseSubscriber() {

                    @Override
                    public final void onSuccess(@NonNull BaseResponse response) {
                        handleSuccess(((StringResponse) response));
                    }

                    private void handleSuccess(@NonNull StringResponse response) {
                        hideProgress();
                        if (response.data == null) {
                            return;
                        }
                        handleJSDiffLayout(response.data);
                        RetailEditProductValueDataNew vData = GsonProvider2.getGson().fromJson(response.data, RetailEditProductValueDataNew.class);
                        // Both objects go to RetailProductMapper.mergeProduct. Afterwards only
                        // mSpId is refreshed; mProductId keeps its value.
                        RetailProductMapper.mergeProduct(mProductValueData, vData, false);
                        // 将类目属性更新
                        if (mProductValueData != null && vData != null) {
                            mProductValueData.setCategoryAttr(vData.getCategoryAttr());
                        }

                        // 第一个规格的库存值设为-2
                        if (mProductValueData != null && mProductValueData.getSkus() != null && !mProductValueData.getSkus().isEmpty()
                                && mProductValueData.getSkus().get(0) != null
                                && mProductValueData.getSkus().get(0).getStock() != null
                                && mProductValueData.getSkus().get(0).getStock().getValue() != null) {
                            mProductValueData.getSkus().get(0).getStock().setValue(-2);
                        }

                        mSpId = mProductValueData == null ? mSpId : mProductValueData.getSpId();
                        mDynamicProuctViewModel.timestamp = mSpId;
                        //根据id获取类目属性
                        if (mProductValueData != null && mProductValueData.getCategory() != null
                                && mProductValueData.getCategory().getValue() != null) {
                            if (dynamicViewLogicHelper != null && dynamicViewLogicHelper.isCategoryEnabled()) {
                                DynamicAttrComponent2 flutter = getDynamicViewByKey("flutter");
                                if (flutter != null && flutter.controller instanceof EditPageController) {
                                    EditPageController editPageController = ((EditPageController) flutter.controller);
                                    editPageController.requestCategoryAttr(2, true, null);
                                }
                            } else {
                                // A native category loads its attributes through the presenter; a
                                // Flutter category asks the Flutter page to request them.
                                mEditFoodPresenter.loadProducts(2, mProductId, ((CategoryValue) mProductValueData.getCategory().getValue()).id);
                            }
                        }
                        recordOriginData();
                        updatePageTitle();
                        bindData();
                    }

                    @Override
                    public final void handleError(@NonNull ResponseWrapper error) {
                        hideProgress();
                        super.handleError(error);
                        if (error.response != null && ((StringResponse) error.response).code == 2) {
                            QualificationDialogs.showQualificationDialog(mActivity, ((StringResponse) error.response).msg);
                        }
                    }
                },getNetWorkTag());
    }



    /**
     * Report component loading when the category attribute switch is 1; video loading when the
     * store has video permission.
     */
    private void handleBackData() {
        DynamicAttrComponent2 reportView = dynamicViewLogicHelper.getDynamicView("productReport");
        if (reportView != null) {
            reportView.setLoading(RetailInfoHelper.getLocalSPForPoi().getCategoryAttrSwitch() == 1);
        }
        DynamicAttrComponent2 videoView = dynamicViewLogicHelper.getDynamicView("productVideo");
        if (videoView != null) {
            videoView.setLoading(RetailInfoHelper.getLocalSPForPoi().hasVideoAuth());
        }
    }


    /**
     * 返回所选则的类目的处理
     */
    private void backProductCategoryNormal(Intent data) {
        List<CategoryAttrAndValue> categoryAttrAndValues = data.getParcelableArrayListExtra("extra_category_attr_value");
        if (categoryAttrAndValues != null) {
            updateNormalCategoryAttrAndValue(categoryAttrAndValues);
        }
    }

    /**
     * Stores the returned normal attributes, or an empty list when the category attribute switch
     * is off. It then refreshes the native extend view and pushes the list to Flutter as an extend
     * item. When audit can be triggered, the audit listener is registered again and the audit
     * state re-evaluated.
     */
    @Override
    public void updateNormalCategoryAttrAndValue(@NonNull List<CategoryAttrAndValue> attrAndValues) {
        if (mProductValueData != null) {
            if (RetailInfoHelper.getLocalSPForPoi().getCategoryAttrSwitch() == 1) {
                mProductValueData.setCategoryAttr(attrAndValues);
            } else {
                mProductValueData.setCategoryAttr(Collections.emptyList());
            }
            DynamicAttrComponent2 extendView = dynamicViewLogicHelper.getDynamicView("extend");
            if (extendView != null) {
                extendView.updateProductData(mProductValueData);
            }
            DynamicAttrComponent2 flutterView = dynamicViewLogicHelper.getDynamicView("flutter");
            if (flutterView != null && flutterView.controller instanceof EditPageController) {
                EditPageController pageController = (EditPageController) flutterView.controller;
                if (pageController.editItemManager != null) {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("itemKey", "extend");
                        object.put("itemData", new JSONArray(JsonUtils2.toJson(attrAndValues)));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    pageController.editItemManager.sendSyncItemModel(object.toString());
                }
            }
            if (needTriggerAudit()) {
                registerAuditAttrListener();
                afterAuditAttrChange();
            }
        }
    }

    /**
     * Applies sale attributes to the SKU area and to Flutter, with mIsRefreshSaleAttrView keeping
     * the observers quiet while the SKU area changes. With needUpdateSku, filled SKU attributes or
     * valid new attributes reset the SKUs to one new SKU; otherwise an existing single SKU only
     * redraws. The list is then kept for forceSyncCategoryAttrToFlutter and sent to Flutter.
     */
    @Override
    public void updateSaleCategoryAttrAndValue(@NonNull List<CategoryAttrAndValue> data, boolean needUpdateSku) {
        mIsRefreshSaleAttrView = true;
        boolean require = ProductAuditUtils.hasRequiredCategoryAttr(data);
        DynamicAttrComponent2 skuView = dynamicViewLogicHelper.getDynamicView("productSku");
        if (skuView != null) {
            SkuAuditController skuController = (SkuAuditController) skuView.controller;
            if (skuController != null) {
                if (RetailInfoHelper.getLocalSPForPoi().getCategoryAttrSwitch() == 1) {
                    skuController.setRequire(require);
                }
                if (needUpdateSku) {
                    if (skuController.isSkuAttrFilled() || ProductAuditUtils.hasValidCategoryAttr(data)) {
                        // 重置为单个新规格
                        SkuNewValueData skuData = new SkuNewValueData();
                        Object upcRequired = ValueStore.getInstance().get("");
                        if (upcRequired != null) {
                            // Only a stored Boolean counts for the UPC; any other stored type
                            // means not required.
                            boolean required = upcRequired instanceof Boolean ? ((Boolean) upcRequired).booleanValue() : false;
                            skuData.getUpcCode().setRequire(required ? 1 : 0);
                        }
                        Object weightRequired = ValueStore.getInstance().get("sku_weight_required");
                        if (weightRequired != null) {
                            // For weight, a stored value that is not a Boolean means required, so
                            // a String value gives require 1. A missing entry leaves the new SKU's
                            // default.
                            boolean required = weightRequired instanceof Boolean ? ((Boolean) weightRequired).booleanValue() : true;
                            skuData.getWeight().setRequire(required ? 1 : 0);
                        }
                        ArrayList<SkuNewValueData> skuList = new ArrayList<>();
                        skuList.add(skuData);
                        mProductValueData.setSkus(skuList);
                        skuController.updateWithProductData(mProductValueData);
                    } else if (!CollectionUtils2.isEmpty(skuController.skuList) && skuController.skuList.size() == 1) {
                        skuController.updateSkuViews();
                    }
                }
                skuController.setAttrList(data, true);
                skuController.refreshSkuState();
            }
        }
        mIsRefreshSaleAttrView = false;
        tempCategoryAttrValueList = data;
        DynamicAttrComponent2 flutterComponent = getDynamicViewByKey("flutter");
        if (flutterComponent != null && flutterComponent.controller instanceof EditPageController) {
            EditPageController pageController = ((EditPageController) flutterComponent.controller);
            Map itemData = new HashMap();
            itemData.put("categoryAttrValueList", JsonUtils2.toJson(data));
            itemData.put("categoryAttrSwitch", RetailInfoHelper.getLocalSPForPoi().getCategoryAttrSwitch());
            itemData.put("needUpdateSku", needUpdateSku);
            Map map = new HashMap();
            map.put("itemKey", "productSku");
            map.put("itemData", itemData);
            // Flutter gets the JSON list, the switch value and the update flag as a productSku
            // item.
            pageController.refreshItem(map);
        }
    }

    /**
     * 强制同步类目属性到flutter
     */
    public void forceSyncCategoryAttrToFlutter() {
        // Replays the last list with needUpdateSku false, so Flutter and the SKU attributes are
        // refreshed without resetting the SKUs.
        updateSaleCategoryAttrAndValue(tempCategoryAttrValueList, false);
    }

    @Override
    public void showRecognitionResult(List<DataBeanTemp> dataBeanTempList) {
        // The result picker opens only for a non-empty list.
        if (!CollectionUtils2.isEmpty(dataBeanTempList)) {
            PicAnalyseResultFragment fragment = PicAnalyseResultFragment.newInstance(dataBeanTempList);
            fragment.analyseListener = this;
            fragment.show(getSupportFragmentManager(), RetailDynamicProductActivity.class.getSimpleName());
            AnalyticsHelper.createBuilder("", "")
                    .addParam("", picAnalyseUrl)
                    .addParam("op_res", 1)
                    .sendView();
        }
    }

  public void updateSuggestTagValue(@NonNull List<TagValue> suggestTagValues) {
    DynamicViewLogicHelper dynamicViewLogicHelper = this.dynamicViewLogicHelper;
    // Hands the suggested tags to the native shop category controller when that component exists.
    if (PatchProxy.isSupport(new Object[]{suggestTagValues}, dynamicViewLogicHelper,
        DynamicViewLogicHelper.changeQuickRedirect, false,
        "1dc01b5b52d3da33661481a24878458b", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{suggestTagValues}, dynamicViewLogicHelper,
          DynamicViewLogicHelper.changeQuickRedirect, false,
          "1dc01b5b52d3da33661481a24878458b");
    } else {
      DynamicAttrComponent2 shopCategoryComponent =
          dynamicViewLogicHelper.getDynamicView("shopCategory");
      if (shopCategoryComponent != null
          && shopCategoryComponent.controller instanceof ShopCategoryController) {
        ((ShopCategoryController) shopCategoryComponent.controller)
            .updateSelectedTags(suggestTagValues);
      }
    }
  }

  /**
   * Stores the id in the shop category controller's spuId field.
   */
  public void updateSuggestTagCategoryId(long tagCategoryId) {
    DynamicViewLogicHelper dynamicViewLogicHelper = this.dynamicViewLogicHelper;
    if (PatchProxy.isSupport(new Object[]{new Long(tagCategoryId)}, dynamicViewLogicHelper,
        DynamicViewLogicHelper.changeQuickRedirect, false,
        "49be86fd63caad7762460f52918b95ce", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{new Long(tagCategoryId)}, dynamicViewLogicHelper,
          DynamicViewLogicHelper.changeQuickRedirect, false,
          "49be86fd63caad7762460f52918b95ce");
    } else {
      DynamicAttrComponent2 shopCategoryComponent =
          dynamicViewLogicHelper.getDynamicView("shopCategory");
      if (shopCategoryComponent != null
          && shopCategoryComponent.controller instanceof ShopCategoryController) {
        ShopCategoryController shopCategoryController =
            (ShopCategoryController) shopCategoryComponent.controller;
        if (PatchProxy.isSupport(new Object[]{new Long(tagCategoryId)}, shopCategoryController,
            ShopCategoryController.changeQuickRedirect, false,
            "9236e997743857e22496e67f48350cef", 4611686018427387904L)) {
          PatchProxy.accessDispatch(new Object[]{new Long(tagCategoryId)}, shopCategoryController,
              ShopCategoryController.changeQuickRedirect, false,
              "9236e997743857e22496e67f48350cef");
        } else {
          shopCategoryController.spuId = tagCategoryId;
        }
      }
    }
  }

  /**
   * The suggestion is stored on the helper, where flutterCheckCategorySuggest reads it, and also
   * given to the native category controller.
   */
  public void updateSuggestCategory(@Nullable CategoryValue categoryValue) {
    DynamicViewLogicHelper dynamicViewLogicHelper = this.dynamicViewLogicHelper;
    if (PatchProxy.isSupport(new Object[]{categoryValue}, dynamicViewLogicHelper,
        DynamicViewLogicHelper.changeQuickRedirect, false,
        "fb28ee0c9401b0b626acc0795e53a8d3", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{categoryValue}, dynamicViewLogicHelper,
          DynamicViewLogicHelper.changeQuickRedirect, false,
          "fb28ee0c9401b0b626acc0795e53a8d3");
    } else {
      dynamicViewLogicHelper.categoryValue = categoryValue;
      DynamicAttrComponent2 productCategoryComponent =
          dynamicViewLogicHelper.getDynamicView("productCategory");
      if (productCategoryComponent != null
          && productCategoryComponent.controller instanceof CategoryController) {
        ((CategoryController) productCategoryComponent.controller)
            .setSuggestCategory(categoryValue);
      }
    }
  }

  /**
   * Replaces the product with one picked from the library: source 1, timer reset, ids and audit
   * types copied and the first SKU's stock set to -2. Category attributes are then requested, and
   * the snapshot, title and views refreshed. mOriginalProductValueData is not updated.
   */
  public void librarySelectedFill(@NonNull RetailEditProductValueDataNew productValueDataNew) {
    if (PatchProxy.isSupport(new Object[]{productValueDataNew}, this, changeQuickRedirect, false,
            "52c1ce0bceba7b685e005583f0bceac0", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{productValueDataNew}, this, changeQuickRedirect, false,
          "52c1ce0bceba7b685e005583f0bceac0");
      return;
    }
    //手动更新来源类型
    mCreateSource = 1;
    sendCreateSource(mCreateSource);
    resetRecordTime();
    setProductValueData(productValueDataNew);
    if (mProductValueData != null) {
      mProductId = mProductValueData.getId();
      mSpId = mProductValueData.getSpId();
      mDynamicProuctViewModel.productId = mProductId;
      mDynamicProuctViewModel.timestamp = mSpId;
      bizAuditType = mProductValueData.getAuditType();
      odinAuditType = mProductValueData.getOdinAuditType();

      if (mProductValueData.getSkus() != null && !mProductValueData.getSkus().isEmpty()
          && mProductValueData.getSkus().get(0) != null
          && ((SkuNewValueData) mProductValueData.getSkus().get(0)).getStock() != null) {
        ((SkuNewValueData) mProductValueData.getSkus().get(0)).getStock().setValue(-2);
      }
      if (mProductValueData != null && mProductValueData.getCategory() != null
          && mProductValueData.getCategory().getValue() != null) {
        if (dynamicViewLogicHelper != null && dynamicViewLogicHelper.isCategoryEnabled()) {
          DynamicAttrComponent2 dynamicAttrComponent2 =
              getDynamicViewByKey("flutter");
          if (dynamicAttrComponent2 != null
              && dynamicAttrComponent2.controller instanceof EditPageController) {
            ((EditPageController) dynamicAttrComponent2.controller).requestCategoryAttr(2, true,
                null);
          }
        } else {
          CategoryValue category = mProductValueData.getCategory().getValue();
          mEditFoodPresenter.loadProducts(2, mProductId, category.id);
        }
      }

      recordOriginData();
      updatePageTitle();
      bindData();
    }
  }

  @SuppressLint("SwitchIntDef")
  private void getDataFromNet() {
    if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
            "5d54945cdffa54a48fd5b5e2babe542e", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
          "5d54945cdffa54a48fd5b5e2babe542e");
      return;
    }
    // Loads the product detail. The audit-list flag is 1 only from the audit list with
    // mInfoAuditStatus not 0.
    showProgress(R.string.commonutil_data_loading);
    boolean isFromAuditList = isFromAuditList() && mInfoAuditStatus != 0;
    mEditFoodPresenter.submitProduct(mProductId, mSpId, mCurrentTag, isFromAuditList ? 1 : 0,
            new ResponseSubscriber() {
              @Override
              public final void onSuccess(@NonNull BaseResponse data) {
                handleStringResponse((StringResponse) data);
              }

              @Override
              public final void handleError(@NonNull ResponseWrapper responseWrapper) {
                // On error the message is logged and the failure counted. Code 2 shows the
                // qualification dialog; anything else goes to ToastUtils2.finishWithMessage with
                // the message.
                super.handleError(responseWrapper);
                String msgText = "";
                if (responseWrapper.response != null) {
                  AppLogger.logError(((StringResponse) responseWrapper.response).msg);
                  msgText = ((StringResponse) responseWrapper.response).msg;
                }
                hideProgress();
                //上报请求失败
                ProductDetailSniffer.reportApiCodeError();
                if (responseWrapper.response != null
                    && ((StringResponse) responseWrapper.response).code == 2) {
                  QualificationDialogs.showQualificationDialog(mActivity,
                      ((StringResponse) responseWrapper.response).msg);
                } else {
                  ToastUtils2.finishWithMessage(RetailDynamicProductActivity.this, msgText);
                }
              }

              private void handleStringResponse(@NonNull final StringResponse stringResponse) {
                // With data, the product is prepared and bound. An empty response hides progress
                // and finishes the page.
                if (stringResponse != null && stringResponse.data != null) {
                  handleJSDiffLayout(stringResponse.data);
                  RetailEditProductValueDataNew data =
                      GsonProvider2.getGson().fromJson(stringResponse.data,
                          RetailEditProductValueDataNew.class);
                  mProductId = data.getId();
                  mSpId = data.getSpId();
                  setProductValueData(data);
                  //生成原始数据
                  String productValueJson = GsonProvider2.getGson().toJson(mProductValueData);
                  mOriginalProductValueData =
                      GsonProvider2.getGson().fromJson(productValueJson,
                          RetailEditProductValueDataNew.class);
                  mDynamicProuctViewModel.productId = mProductId;
                  mDynamicProuctViewModel.timestamp = mSpId;
                  bizAuditType = mProductValueData.getAuditType();
                  odinAuditType = mProductValueData.getOdinAuditType();
                  // Create mode only: the intent's tag replaces the data's tags, the first SKU's
                  // stock becomes -2, and a scanned UPC fills the first SKU once.
                  if (mMode == 1) {
                    if (mTagVo != null && mTagVo.id != -1L) {
                      if(mProductValueData.getTag() != null) {
                        mProductValueData.getTag().setValue(mTagVo);
                      }
                      if(mProductValueData.getTagList() != null) {
                        ArrayList<TagValue> tagValues = new ArrayList<>();
                        tagValues.add(mTagVo);
                        mProductValueData.getTagList().setValue(tagValues);
                      }
                    }
                    if (mProductValueData.getSkus() != null && !mProductValueData.getSkus().isEmpty()
                        && mProductValueData.getSkus().get(0) != null) {
                      if (((SkuNewValueData) mProductValueData.getSkus().get(0)).getStock() != null) {
                        ((SkuNewValueData) mProductValueData.getSkus().get(0)).getStock().setValue(-2);
                      }
                      if (!TextUtils.isEmpty(upcFromScan)
                          && ((SkuNewValueData) mProductValueData.getSkus().get(0)).getUpcCode() != null) {
                        ((SkuNewValueData) mProductValueData.getSkus().get(0)).getUpcCode()
                            .setValue(upcFromScan);
                        upcFromScan = null;
                      }
                    }
                  }
                  if (null != mProductValueData.getTagList() && null != mProductValueData.getTagList().getValue()) {
                    // More than one tag makes the delete menu offer the per-category choice.
                    mHasMultiShopCategory = mProductValueData.getTagList().getValue().size() > 1;
                    DynamicAttrComponent2 dynamicShopCategory = getDynamicViewByKey("shopCategory");
                    if (dynamicShopCategory != null) {
                      dynamicShopCategory.updateProductData(mProductValueData);
                    }
                  }
                  // isOldClassify is true when Flutter handles the category; no category update is
                  // then sent to the presenter.
                  boolean isOldClassify = false;
                  if (mProductValueData != null && mProductValueData.getCategory() != null && mProductValueData.getCategory().getValue() != null) {
                    if (dynamicViewLogicHelper != null && dynamicViewLogicHelper.isCategoryEnabled()) {
                      isOldClassify = true;
                    }
                    if (!isOldClassify) {
                      CategoryValue category = mProductValueData.getCategory().getValue();
                      mEditFoodPresenter.updateCategory(
                          2, mProductId, category.id, false);
                    }
                  }
                  // Snapshot before binding; progress is hidden after initData and the success is
                  // counted.
                  recordOriginData();
                  initData();
                  hideProgress();
                  //上报success
                  ProductDetailSniffer.reportApiSuccess();
                } else {
                  hideProgress();
                  finishCurrentActivity();
                  //上报error
                  ProductDetailSniffer.reportApiError();
                }
              }
            });
  }

  /**
   * Common setup once data is in place. It builds mSpuVo, fills missing picture, brand and
   * description sections, binds the views, runs the tip counters, hands the product to the dialog
   * delegate, enables cross-page edit recording and applies permissions. recordEditChange ignores
   * edits until the enabled flag is set here.
   */
  private void initData() {
    if (mProductValueData == null) {
      return;
    }
    mSpuVo = RetailProductMapper.buildSpuVo(mSpuVo, mProductValueData);
    mProductId = mProductValueData.getId();
    mDynamicProuctViewModel.productId = mProductId;
    handleDataNullValueData();
    initView();
    checkScanCreateDialog();
    if (mDialogDelegate != null) {
      mDialogDelegate.handleProductEdit(this,
          mProductValueData, null, this, qualityAlertManager);
    }
    OceanAcrossPageUtil.getInstance().enabled = true;
    // 动态属性预处理
    updateDynamicViewByPermission();
  }

  /**
   * Title, data binding and audit setup, in that order.
   */
  private void initView() {
    //重绘页面
    updatePageTitle();
    bindData();
    initAuditView();
  }

    /**
     * Pushes mProductValueData into the top hint, every component and the bottom bar. It can be
     * called repeatedly, and each product replacement path ends with it.
     */
    public void bindData() {
        if (mProductValueData == null) {
            return;
        }
        if (topHintViewController != null && !topHintViewController.isTopHintAvailable()) {
            int auditStatus = getCombinedAuditStatus(mProductValueData);
            mEditFoodPresenter.showEditView(auditStatus, mProductValueData, mAuditView, isFromAuditList());
            bindTopHint();
        }

        // 给各模块绑定数据
        Iterator<Map.Entry<String, DynamicAttrComponent2>> iterator = getDynamicMapIterator();
        // The base class supplies the component iterator; a null iterator skips this step.
        while (iterator != null && iterator.hasNext()) {
            Map.Entry<String, DynamicAttrComponent2> next = iterator.next();
            DynamicAttrComponent2 component2 = next.getValue();
            component2.updateProductData(mProductValueData);
        }
        mFoodEditBottomView.bindProduct(mProductValueData);

        // 编辑页面的预计算
        if (mMode == 1 && (mCreateSource == 0 || mCreateSource == 1)) {
            // In create mode from the library or a scan (source 0 or 1), UPC and category are
            // filled on the next Handler turn, after the current binding has finished.
            mHandler.post(new Runnable() {
                @Override
                public final void run() {
                    dynamicViewLogicHelper.fillUpcAndCategory(mProductValueData);
                }
            });
        }
    }

    /**
     * Combines the two audit statuses. Odin 2 with audit 2 or 0 gives 1. Otherwise odin 3, or
     * audit 3, 4 or 7, gives 2. Anything else gives 0, and null data gives 0. For example, odin 2
     * with audit 3 gives 2.
     */
    public int getCombinedAuditStatus(RetailEditProductValueDataNew repvdn) {
        if (repvdn == null) {
            return 0;
        }
        if (repvdn.getOdinAuditStatus() == 2 &&
                (repvdn.getAuditStatus() == 2 || repvdn.getAuditStatus() == 0)) {
            return 1;
        }

        if (repvdn.getOdinAuditStatus() == 3
                || repvdn.getAuditStatus() == 3
                || repvdn.getAuditStatus() == 4 || repvdn.getAuditStatus() == 7) {
            return 2;
        }
        return 0;
    }

    public void bindTopHint() {
        if (mProductValueData == null) {
            return;
        }
        mTopHintView.onProductValueChanged(mTitleContentEnum, mProductValueData, mMode);
    }


    /**
     * Content 102 opens the bind flow through the delegate, content 2 opens the stock data page
     * with type 2, and any other content opens it with type 1. The click event's type is 1, 2 or 3
     * to match.
     */
    @Override
    public void onHintClick(int optType) {
        if (mTitleContentEnum == 102) {
            AnalyticsHelper.createBuilder("c_rysx78qa", "b_ucy9k1b0")
                    .addParam("type", 1)
                    .addParam("spu_id", mProductId)
                    .sendClick();
            if (mDialogDelegate != null) {
                mDialogDelegate.openBindRelationship(this, mProductValueData, this);
            }
        } else if (mTitleContentEnum == 2) {
            AnalyticsHelper.createBuilder("c_rysx78qa",
                    "b_ucy9k1b0")
                    .addParam("type", 2)
                    .addParam("spu_id", mProductId)
                    .sendClick();
            RetailRouter.openStockDataPage(RetailDynamicProductActivity.this, 2, mProductValueData);
        } else {
            AnalyticsHelper.createBuilder("c_rysx78qa",
                    "b_ucy9k1b0")
                    .addParam("type", 3)
                    .addParam("spu_id", mProductId)
                    .sendClick();
            RetailRouter.openStockDataPage(RetailDynamicProductActivity.this, 1, mProductValueData);
        }
    }


    /**
     * Missing picture, brand and description sections are replaced with empty objects, so later
     * readers of those sections get an object instead of null.
     */
    private void handleDataNullValueData() {
        if (mProductValueData == null) {
            return;
        }
        if (mProductValueData.getPic() == null) {
            mProductValueData.setPic(new PicValueData());
        }
        if (mProductValueData.getBrand() == null) {
            mProductValueData.setBrand(new BrandValueData());
        }
        if (mProductValueData.getDescription() == null) {
            mProductValueData.setDescription(new DescriptionValueData());
        }
    }

    /**
     * Edit mode uses the edit title. Create mode uses the platform title for sources 0, 1 and 11,
     * and the new-product title otherwise.
     */
    private void updatePageTitle() {
        int resId;
        // 编辑模式下标题
        if (mMode == 2) {
            resId = R.string.retail_title_food_edit;
        } else {
            if (mCreateSource == 1 || mCreateSource == 0 || mCreateSource == 11) {
                resId = R.string.retail_title_from_platform;
            } else {
                resId = R.string.retail_title_new_food;//新增模式下标题
            }
        }
        getSupportActionBar().setTitle(resId);
    }

    /**
     * Page id for the events: audit list first, then create mode, otherwise edit.
     */
    @Override
    public String getCid() {
        // 来源审核列表
        if (isFromAuditList()) {
            return "c_ixvoza_online_e_47or6fx6";
        }
        // 新增
        if (mMode == 1) {
            return "c_rqzhovbq";
        }
        return "c_rysx78qa";
    }

    /**
     * Registers this activity in ActivityRegistry under its toString key and asks the JS engine to
     * diff against the given JSON under the same key. Errors are logged.
     */
    private void handleJSDiffLayout(String dynamicVersion) {
        try {

            String key = toString();
            ActivityRegistry.getInstance().addActivity(key, this);
            ProductJsEngine.getInstance().notifyProductChangeAsync(dynamicVersion, key);

        } catch (Exception e) {
            AppLogger.logThrowable(e);
        }
    }


    @Override
    public void onBackPressed() {
        // Back always goes through the leave confirmation instead of finishing directly.
        judgeDataChange();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.retail_menu_edit_page, menu);
        // Create mode hides delete and edit mode hides help.
        final MenuItem menuItem = mMode == 1 ? menu.findItem(R.id.menu_delete_item) : menu.findItem(R.id.menu_help_item);
        menuItem.setVisible(false);
        return true;
    }

    /**
     * Home shows the leave confirmation, search opens the standard product search, help opens the
     * help article, and delete runs audit-list deletion, the permission check and the delete
     * dialogs. Every branch returns true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == android.R.id.home) {
            judgeDataChange();
        } else if (i == R.id.menu_search) {
            jump2SPLSearch();
        } else if (i == R.id.menu_help_item) {
            String suggestionUrl = "https://help.example/m/article/9166?source=edit_page";
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), suggestionUrl).open(this);
        } else if (i == R.id.menu_delete_item) {
            if (isFromAuditList()) {
                // From the audit list the delete manager may handle the deletion itself; a true
                // result ends the handler here.
                boolean deleteResult = deleteManager.deleteProduct(this, getCombinedAuditStatus(mProductValueData), mProductValueData, mEditFoodPresenter);
                if (deleteResult) return true;
            }
            // Without the delete permission nothing more happens.
            if (!ProductPermissionManager.getInstance().hasPermission(111900L, true)) {
                return true;
            }
            ChainMonitorReporter.reportChainStart(new ChainStartReportInfo("retail_chain",
                    "product_delete_link", "", ""));
            AnalyticsHelper.createBuilder("b_7e06j0f4").addParam("spu_id", mProductId).sendClick();
            // Products in several shop categories first choose which kind of delete to run.
            if (mHasMultiShopCategory) {
                // 多分类商品先弹出分类删除选择框
                CategoryMultiDeleteDialog deleteDialog = new CategoryMultiDeleteDialog(this, this);
                Dialog dialog = deleteDialog.getDialog();
                if (dialog != null && !dialog.isShowing() && !isFinishing()) {
                    dialog.show();
                }
            } else {
                showDeleteSpDialog();
            }
        } else {
            return true;
        }
        return true;
    }

    /**
     * Full delete confirmation. Confirm deletes through ProductUtil.batchDeleteSpu. Success
     * reports the milliseconds since the confirm press, toasts, sets compareResultCode to 2,
     * returns the result and finishes; failure hides progress and reports the message. Cancel
     * reports and hides progress.
     */
    private void showDeleteSpDialog() {
        if (mProductValueData == null) {
            return;
        }
        ChainMonitorReporter.reportChainEvent(new ChainEventReportInfo("retail_chain", "product_delete_link",
                "delete_product_completely_begin", ""));
        mDeleteDialog = RetailDialogUtil.showDialogWithResIds(this,
                R.string.retail_food_delete_title, R.string.retail_food_delete_msg,
                R.string.retail_delete, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        long submitClickT = System.currentTimeMillis();
                        showProgress(R.string.retail_loading_request_data);
                        ChainMonitorReporter.reportChainEvent(new ChainEventReportInfo("retail_chain",
                            "product_delete_link", "delete_done_begin", ""));
                        AnalyticsHelper.createBuilder("b_apg8ttg6")
                            .addParam("spu_id", mProductValueData.getId())
                            .addParam("type", 1)
                            .sendClick();
                        ProductUtil.batchDeleteSpu(getNetWorkTag(), RetailDynamicProductActivity.this, FoodUtil.createProductSpuIdStrs(String.valueOf(mProductValueData.getId())),
                                new ResponseSubscriber() {
                                    @Override
                                    public final void onSuccess(BaseResponse response) {
                                        StringResponse res = (StringResponse) response;
                                        hideProgress();
                                        ChainMonitorReporter.reportChainSuccess(
                                                new ChainCompleteReportInfo("retail_chain", "product_delete_link",
                                                        "delete_done_begin", ""));

                                        long viewTime = System.currentTimeMillis() - submitClickT;
                                        AnalyticsHelper.createBuilder("b_ixvoza_online_e_749zarw9_mv")
                                                .addParam("spu_id", mProductValueData.getId())
                                                .addParam("viewtime", viewTime)
                                                .sendView();

                                        ToastUtils2.showToastRes(R.string.retail_food_delete_success);
                                        setCompareResultCode(2);
                                        setBackPageResult();
                                        finishCurrentActivity();
                                    }

                                    private void handleStringResponse(StringResponse data) {
                                        hideProgress();
                                        ChainMonitorReporter.reportChainSuccess(
                                                new ChainCompleteReportInfo("retail_chain", "product_delete_link",
                                                        "delete_done_begin", ""));
                                        long viewTime = System.currentTimeMillis() - submitClickT;
                                        AnalyticsHelper.createBuilder("b_ixvoza_online_e_749zarw9_mv")
                                                .addParam("spu_id", mProductValueData.getId())
                                                .addParam("viewtime", viewTime)
                                                .sendView();

                                        ToastUtils2.showToastRes(R.string.retail_food_delete_success);
                                        setCompareResultCode(2);
                                        setBackPageResult();
                                        finishCurrentActivity();
                                    }

                                    @Override
                                    public final void handleError(@NonNull ResponseWrapper response) {
                                        super.handleError(response);
                                        hideProgress();
                                        String errMsg = "";
                                        if (response != null && response.response != null) {
                                            StringResponse res = (StringResponse) response.response;
                                            errMsg = res.msg;
                                        }
                                        ChainMonitorReporter.reportChainFailure(
                                                new ChainCompleteReportInfo("retail_chain", "product_delete_link",
                                                        "delete_done_begin", errMsg));
                                    }
                                });
                    }
                }, R.string.retail_alert_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        AnalyticsHelper.createBuilder("b_apg8ttg6")
                                .addParam("spu_id", mProductValueData.getId())
                                .addParam("type", 0)
                                .sendClick();
                        ChainMonitorReporter.reportChainSuccess(
                                new ChainCompleteReportInfo("retail_chain", "product_delete_link",
                                        "delete_cancel_begin", ""));
                        hideProgress();
                    }
                });
    }

    /**
     * Back confirmation. The click is reported and, unless the page is finishing, a dialog asks
     * whether to leave. Leaving sends the alert event for edited info in edit mode, the exit
     * report in create mode and the back report, then finishes. Cancel only reports.
     */
    private void judgeDataChange() {
        AnalyticsHelper.createBuilder(mMode == 1 ? "b_lxmdx1by" : "b_khya9n5b")
                .addParam("spu_id", mProductId).sendClick();
        if (!isFinishing()) {
            mBackDialog = RetailDialogUtil
                    .showDialog(this, getString(R.string.retail_edit_back_alert_title),
                            getString(R.string.retail_edit_back_alert_tmessage),
                            getString(R.string.retail_alert_ok),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public final void onClick(DialogInterface dialog, int which) {
                                    AnalyticsHelper.createBuilder("b_c8tmp5ke")
                                            .addParam("spu_id", mProductId)
                                            .addParam("type", 1)
                                            .sendClick();
                                    if (mHasInfoUpdate && mMode == 2) {
                                        qualityAlertManager.createRequestParams(AnalyticsHelper.createBuilder("c_rysx78qa", "b_skd1xrrj"))
                                                .addParam("spu_id", String.valueOf(mProductId))
                                                .addParam("type", 2)
                                                .addParam("op_type", 2)
                                                .sendClick();
                                    }
                                    if (mMode == 1) {
                                        onNewTypeExit();
                                    }
                                    reportBackInfo();
                                    finishCurrentActivity();
                                }
                            },
                            getString(R.string.retail_alert_cancel),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public final void onClick(DialogInterface dialog, int which) {
                                    AnalyticsHelper.createBuilder("b_c8tmp5ke")
                                            .addParam("spu_id", mProductId)
                                            .addParam("type", 0)
                                            .sendClick();
                                }
                            });
        }
    }

    /**
     * Each sender below forwards only when the flutter component exists with an
     * EditPageController. Otherwise nothing is sent and any subscriber passed in is never called.
     */
    private void sendClosePageToFlutter(Subscriber<Boolean> subscriber) {
        DynamicAttrComponent2 dynamicAttr = getDynamicViewByKey("flutter");
        if (dynamicAttr != null && dynamicAttr.controller instanceof EditPageController) {
            ((EditPageController) dynamicAttr.controller).closePage(subscriber);
        }
    }

    private void sendCreateSource(int createSource) {
        DynamicAttrComponent2 dynamicAttr = getDynamicViewByKey("flutter");
        if (dynamicAttr != null && dynamicAttr.controller instanceof EditPageController) {
            ((EditPageController) dynamicAttr.controller).syncBusinessType(createSource);
        }
    }

    public void sendSuggestedTitle(String suggestedTitle) {
        if (dynamicViewLogicHelper != null && dynamicViewLogicHelper.isItemEnabled("productSku")) {
            DynamicAttrComponent2 dynamicAttr = getDynamicViewByKey("flutter");
            if (dynamicAttr != null && dynamicAttr.controller instanceof EditPageController) {
                ((EditPageController) dynamicAttr.controller).sendSuggestedTitle(suggestedTitle);
            }
        }
    }

    /**
     * Flutter is told that the page closes, before finish runs.
     */
    private void finishCurrentActivity() {
        sendClosePageToFlutter(null);
        finish();
    }

    public void sendFetchUnUsedRecommendResult(Subscriber<Object> subscriber) {
        DynamicAttrComponent2 dynamicAttr = getDynamicViewByKey("flutter");
        if (dynamicAttr != null && dynamicAttr.controller instanceof EditPageController) {
            ((EditPageController) dynamicAttr.controller).fetchUnusedRecommend(subscriber);
        }
    }

    public void sendShopCategoryTemplateStatus(int status) {
        DynamicAttrComponent2 dynamicAttr = getDynamicViewByKey("flutter");
        if (dynamicAttr != null && dynamicAttr.controller instanceof EditPageController) {
            ((EditPageController) dynamicAttr.controller).sendTagTemplateStatus(status);
        }
    }

    public void sendIsCategoryMatchSuggest(Subscriber<Boolean> subscriber) {
        DynamicAttrComponent2 dynamicAttr = getDynamicViewByKey("flutter");
        if (dynamicAttr != null && dynamicAttr.controller instanceof EditPageController) {
            ((EditPageController) dynamicAttr.controller).checkCategoryMatchSuggest(subscriber);
        }
    }

    /**
     * Back report with the title ("null" when empty), the UPC list, the picture URLs, the third
     * category id (an empty string when missing) and the unused recommendation result.
     */
    private void reportBackInfo(Object hasResult) {
        Object[] objArr = {hasResult};
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "deecc4b9aa21fe130985074df6152a64", 4611686018427387904L)) {
            Map<String, Object> map = new HashMap();
            map.put("spu_id", Long.valueOf(this.mProductId));
            map.put("product_spu_name", TextUtils.isEmpty(getSpuName()) ? "null" : getSpuName());
            map.put("upc_code", getUpcCodeListStr());
            map.put("pic_url", getPicUrls());
            map.put("third_category_id", getThirdCategoryId() == null ? "" : getThirdCategoryId());
            map.put("has_result", hasResult);
            AnalyticsHelper.createBuilder(getCid(), "b_ixvoza_online_e_vpd7x49r_mc").addParams(map).sendClick();
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "deecc4b9aa21fe130985074df6152a64");
    }

    /**
     * Asks for confirmation before saving an appealed product. When the page is finishing no
     * dialog appears and the progress stays shown.
     */
    private void appealDialog(final Map<String, String> params, final SaveSpuCallback callback, final CategoryValue temCategoryValue1, final CategoryValue temCategoryValue2) {
        Object[] objArr = {params, callback, temCategoryValue1, temCategoryValue2};
        if (!PatchProxy.isSupport(objArr, (Object) this, changeQuickRedirect, false, "7b17f3c94bc03ac03fe71769a8dab815", 4611686018427387904L)) {
            if (!isFinishing()) {
                mAppealDialog = RetailDialogUtil.showDialog(this, "", getString(R.string.retail_edit_appeal_alert_tmessage), getString(R.string.retail_edit_appeal_alert_ok), new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        // Only the confirm button sends the save request. Cancel only hides the
                        // progress, so the save is dropped and the callback is never called.
                        sendSaveNetRequest(params, callback, temCategoryValue1, temCategoryValue2);
                    }
                }, getString(R.string.retail_alert_cancel), new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        hideProgress();
                    }
                });
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(objArr, (Object) this, changeQuickRedirect, false, "7b17f3c94bc03ac03fe71769a8dab815");
    }

    /**
     * Create-mode exit report. It rebuilds the spu object from the current data, derives op_type,
     * lists the sections that hold content and sends a view event.
     */
    private void onNewTypeExit() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "84157a02c73a90314ab32f1edf130fd1", 4611686018427387904L)) {
            WmProductSpuVo vo = ProductAuditUtils.convertToSpuVo(mProductValueData, needSubmitAudit(), getAuditSource(), allMatchNoAudit);
            dynamicViewLogicHelper.dispatchProductSpu(vo);
            OceanAcrossPageUtil oceanUtil = OceanAcrossPageUtil.getInstance();
            long spId = getSpId();
            long productId = this.mProductId;
            boolean hasResult = this.hasResultWhenCreate;
            int createSource = this.mCreateSource;
            Object[] reportArgs = {vo, Long.valueOf(spId), Long.valueOf(productId), Byte.valueOf((byte) (hasResult ? 1 : 0)), Integer.valueOf(createSource)};
            ChangeQuickRedirect oceanRedirect = OceanAcrossPageUtil.changeQuickRedirect;
            if (PatchProxy.isSupport(reportArgs, oceanUtil, oceanRedirect, false, "8e0c052641e0177fd21cb8015780d95c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(reportArgs, oceanUtil, oceanRedirect, false, "8e0c052641e0177fd21cb8015780d95c");
                return;
            }
            // operation type derived from how the product was created and whether a recommendation existed
            int opType = 2;
            // op_type: source 0 with a result gives 1; source 1 with a result gives 2; source 11
            // with a result gives 3; source 5 gives 4; anything else gives 0. For example, source
            // 0 without a result gives 0.
            if (createSource == 0 && hasResult) {
                opType = 1;
            } else if (createSource != 1 || !hasResult) {
                opType = createSource == 11 && hasResult ? 3 : createSource == 5 ? 4 : 0;
            }
            // names of the sections that hold content
            List<String> list = new ArrayList<>();
            // One fixed label per filled section, and the sale time label is always added. SKU
            // labels are added once however many SKUs qualify, so two priced SKUs give a single
            // price label.
            if (vo != null) {
                if (!TextUtils.isEmpty(vo.name)) {
                    list.add("\u5546\u54c1\u540d\u79f0");
                }
                if (!TextUtils.isEmpty(vo.categoryName)) {
                    list.add("\u5546\u54c1\u7c7b\u76ee");
                }
                if (vo.tagList != null && vo.tagList.length > 0) {
                    list.add("\u5e97\u5185\u5206\u7c7b");
                }
                if (!TextUtils.isEmpty(vo.getLargePicUrl()) || !TextUtils.isEmpty(vo.getPicUrl())) {
                    list.add("\u5546\u54c1\u56fe\u7247");
                }
                // && binds before ||, so a non-zero videoId alone is enough.
                if (vo.wmRetailProductVideo != null && !TextUtils.isEmpty(vo.wmRetailProductVideo.videoUrlMp4)
                        || vo.videoId != 0L) {
                    list.add("\u5c01\u9762\u89c6\u9891");
                }
                if (!TextUtils.isEmpty(vo.sellingPoint)) {
                    list.add("\u5546\u54c1\u5356\u70b9");
                }
                if (vo.wmProductLabelVos != null && !vo.wmProductLabelVos.isEmpty()) {
                    list.add("\u5546\u54c1\u6807\u7b7e");
                }
                if (vo.wmProductSpuAttrVos != null && !vo.wmProductSpuAttrVos.isEmpty()) {
                    list.add("\u5546\u54c1\u5c5e\u6027");
                }
                list.add("\u53ef\u552e\u65f6\u95f4");
                if (!TextUtils.isEmpty(vo.description)) {
                    list.add("\u5546\u54c1\u63cf\u8ff0");
                }
                if (vo.wmProductSkuVos != null && !vo.wmProductSkuVos.isEmpty()) {
                    list.add("\u5546\u54c1\u89c4\u683c");
                    for (WmProductSkuVo skuVo : vo.wmProductSkuVos) {
                        if (skuVo.weight > 0.0 && !TextUtils.isEmpty(skuVo.weightUint) && !list.contains("\u91cd\u91cf")) {
                            list.add("\u91cd\u91cf");
                        }
                        if (!TextUtils.isEmpty(skuVo.upcCode) && !list.contains("\u6761\u5f62\u7801")) {
                            list.add("\u6761\u5f62\u7801");
                        }
                        if (skuVo.stock != 0 && !list.contains("\u5e93\u5b58")) {
                            list.add("\u5e93\u5b58");
                        }
                        if (skuVo.price != 0.0 && !list.contains("\u4ef7\u683c")) {
                            list.add("\u4ef7\u683c");
                        }
                        if (skuVo.minOrderCount > 0 && !list.contains("\u6700\u5c0f\u8d2d\u4e70\u91cf")) {
                            list.add("\u6700\u5c0f\u8d2d\u4e70\u91cf");
                        }
                    }
                }
            }
            // The section list is sent in its toString form.
            AnalyticsHelper.createBuilder("c_rqzhovbq", "b_ixvoza_online_e_4gpb9txg_mv")
                    .addParam("op_type", Integer.valueOf(opType))
                    .addParam("st_spu_id", Long.valueOf(spId))
                    .addParam("spu_id", Long.valueOf(productId))
                    .addParam("list", list.toString())
                    .sendView();
            return;
        }
        PatchProxy.accessDispatch(new Object[0], (Object) this, changeQuickRedirect, false, "84157a02c73a90314ab32f1edf130fd1");
    }

    /**
     * Opens the standard product search for request 1013. The source type is 2 in create mode and
     * 3 otherwise, and the ids come from the data when present.
     */
    public void jump2SPLSearch() {
        Object[] objArr = new Object[0];
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4d7045fa925a3bf541099524795d4491", 4611686018427387904L)) {
            OceanAcrossPageUtil.getInstance().setSecondaryPage(1);
            AnalyticsHelper.createBuilder("b_93rrmrwv").sendClick();
            String sourceType = "3";
            if (mMode == 1) {
                sourceType = "2";
            }
            Long productId = Long.valueOf(this.mProductId);
            long spId = 0;
            if (mProductValueData != null) {
                productId = Long.valueOf(mProductValueData.getId());
                spId = mProductValueData.getSpId();
            }
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://app.example/mtf?mtf_page=retail/product/standard_product_search_page")
                    .addParam("spId", String.valueOf(spId))
                    .addParam("spuId", String.valueOf(productId))
                    .addParam("trace_id", OceanAcrossPageUtil.getInstance().getPageIds())
                    .addParam("food_tag", (Parcelable) mTagVo)
                    .addParam("sourceType", sourceType)
                    .addParam("product_id", productId.longValue())
                    .addParam("sp_id", spId)
                    .startForResult(this, 1013);
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4d7045fa925a3bf541099524795d4491");
    }

    /**
     * A non-null suggestion is sent as JSON in a suggestCategory bubble message from editPage to
     * editItem.
     */
    public void sendSuggestCategory(CategoryValue value) {
        if (value != null) {
            DynamicAttrComponent2 dynamicAttrComponent = getDynamicViewByKey("flutter");
            if (dynamicAttrComponent != null && (dynamicAttrComponent.controller instanceof EditPageController)) {
                EditPageController controller = (EditPageController) dynamicAttrComponent.controller;
                Object[] controllerArgs = {value};
                ChangeQuickRedirect controllerRedirect = EditPageController.changeQuickRedirect;
                if (PatchProxy.isSupport(controllerArgs, controller, controllerRedirect, false, "b0b505b39c9a91f845409d89e685f6e2", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(controllerArgs, controller, controllerRedirect, false, "b0b505b39c9a91f845409d89e685f6e2");
                } else {
                    EditItemManager editItemManager = controller.editItemManager;
                    Object[] managerArgs = {value};
                    ChangeQuickRedirect managerRedirect = EditItemManager.changeQuickRedirect;
                    if (PatchProxy.isSupport(managerArgs, editItemManager, managerRedirect, false, "a3b527a132d11cc834f099f3e49c88e8", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(managerArgs, editItemManager, managerRedirect, false, "a3b527a132d11cc834f099f3e49c88e8");
                    } else {
                        editItemManager.bubbleManager.sendMessage(new BubbleMessage("editPage", "editItem", "suggestCategory",
                                JsonUtils2.toJson(value)));
                    }
                }
            }
        }
    }

    /**
     * Writes the UPC into the first SKU's data, the scan view and the UPC controller, so that the
     * data, the view and isProductUpcNotEmpty's single-SKU read all agree.
     */
    public void refreshSkuUpcInfo(String value) {
        Object[] objArr = {value};
        if (!PatchProxy.isSupport(objArr, (Object) this, changeQuickRedirect, false, "1eccde01443d9c0ad5d0857901f64567", 4611686018427387904L)) {
            DynamicViewLogicHelper helper = this.dynamicViewLogicHelper;
            RetailEditProductValueDataNew productValueData = this.mProductValueData;
            Object[] helperArgs = {value, productValueData};
            ChangeQuickRedirect helperRedirect = DynamicViewLogicHelper.changeQuickRedirect;
            if (PatchProxy.isSupport(helperArgs, helper, helperRedirect, false, "c760446007c1d02ef8c13ee08d72c981", 4611686018427387904L)) {
                PatchProxy.accessDispatch(helperArgs, helper, helperRedirect, false, "c760446007c1d02ef8c13ee08d72c981");
                return;
            }
            if (productValueData != null && productValueData.getSkus() != null
                    && productValueData.getSkus().size() > 0) {
                SkuNewValueData data = (SkuNewValueData) productValueData.getSkus().get(0);
                if (data != null && data.getUpcCode() != null) {
                    data.getUpcCode().setValue(value);
                }
            }
            DynamicAttrComponent2 component = helper.getDynamicView("skuUpcCode");
            if (component instanceof ScanDynamicView) {
                ((ScanDynamicView) component).updateUpcValue(value);
            }
            if (component != null && component.controller instanceof UpcCodeController2) {
                ((UpcCodeController2) component.controller).upcCode = value;
            }
            return;
        }
        PatchProxy.accessDispatch(objArr, (Object) this, changeQuickRedirect, false, "1eccde01443d9c0ad5d0857901f64567");
    }

    public String getFirstSkuUpcInfo() {
        if (PatchProxy.isSupport(new Object[0], (Object) this, changeQuickRedirect, false, "d6368450d842d1f44f91032668f5f4b8", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], (Object) this, changeQuickRedirect, false, "d6368450d842d1f44f91032668f5f4b8");
        }
        DynamicViewLogicHelper helper = this.dynamicViewLogicHelper;
        RetailEditProductValueDataNew productValueData = this.mProductValueData;
        Object[] helperArgs = {productValueData};
        ChangeQuickRedirect helperRedirect = DynamicViewLogicHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(helperArgs, helper, helperRedirect, false, "014e281bab29accd3d15c04ffd221ca7", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(helperArgs, helper, helperRedirect, false, "014e281bab29accd3d15c04ffd221ca7");
        }
        // with several skus the code comes from the first sku, otherwise from the scan view
        if (productValueData != null && productValueData.getSkus() != null
                && productValueData.getSkus().size() > 1) {
            SkuNewValueData data = (SkuNewValueData) productValueData.getSkus().get(0);
            if (data != null && data.getUpcCode() != null) {
                return data.getUpcCode().getValue();
            }
        } else {
            DynamicAttrComponent2 component = helper.getDynamicView("skuUpcCode");
            if (component instanceof ScanDynamicView) {
                return ((ScanDynamicView) component).isVisible();
            }
        }
        return "";
    }

    public TagValue getTagVo() {
        return this.mTagVo;
    }

    public long getProductId() {
        return this.mProductId;
    }

    public long getSpId() {
        return this.mSpId;
    }

    public int getOceanPageSource() {
        return oceanPageSource;
    }

    /**
     * from_type from the intent, default 0.
     */
    public int getOceanFromType() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "102f0a835c8ebd402ca4ad417f0ff5b7", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "102f0a835c8ebd402ca4ad417f0ff5b7")).intValue();
        }
        return IntentExtras.getIntExtra(getIntent(), "from_type", 0);
    }

    /**
     * With the productCategory item enabled, the unused recommendation comes from Flutter
     * asynchronously, and an error reports an empty value. Otherwise the helper's map is used, or
     * an empty string when it is empty.
     */
    private void reportBackInfo() {
        Object[] objArr = new Object[0];
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5daf8e464bd4633f47714c04340aea8a", 4611686018427387904L)) {
            if (dynamicViewLogicHelper.isItemEnabled("productCategory")) {
                sendFetchUnUsedRecommendResult(new Subscriber<Object>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onCompleted() {
                    }

                    @Override
                    public final void onError(Throwable e) {
                        reportBackInfo("");
                    }

                    @Override
                    public final void onNext(Object o) {
                        reportBackInfo(o == null ? "" : o);
                    }
                });
            } else {
                reportBackInfo(CollectionUtils2.isEmpty(getUnUsedRecommendResult()) ? "" : getUnUsedRecommendResult());
            }
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5daf8e464bd4633f47714c04340aea8a");
    }


    /**
     * Handles the return from the UPC lookup and sets source 0 first. A standard product (sp id
     * above 0) is merged, its ids and audit types copied, stock reset, snapshot and views rebuilt,
     * category attributes requested, and its photos added to the cross-page list without clearing
     * it first. Otherwise the source becomes 2 and only the UPC is copied. The title is updated in
     * both cases.
     */
    public void backFromSpuUpc(@NonNull RetailEditProductValueDataNew data) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "d19000829332fd1c28bf0c51d97e6deb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "d19000829332fd1c28bf0c51d97e6deb");
            return;
        }
        mCreateSource = 0;
        sendCreateSource(mCreateSource);
        // 重置编辑开始时间
        resetRecordTime();
        ProductStyleDynamicView productStyleDynamicView = (ProductStyleDynamicView) getDynamicViewByKey("productStyle");
        if (null != data) {
            if (data.getSpId() > 0) {
                // 合并商品数据
                RetailProductMapper.mergeProduct(mProductValueData, data, false);
                if (null != mProductValueData) {
                    mProductValueData.setCategoryAttr(data.getCategoryAttr());
                    mProductId = mProductValueData.getId();
                    mSpId = mProductValueData.getSpId();
                    mDynamicProuctViewModel.productId = mProductId;
                    mDynamicProuctViewModel.timestamp = mSpId;
                    bizAuditType = mProductValueData.getAuditType();
                    odinAuditType = mProductValueData.getOdinAuditType();
                    // 重置首个sku的库存模式
                    if (mProductValueData.getSkus() != null
                            && !mProductValueData.getSkus().isEmpty()
                            && mProductValueData.getSkus().get(0) != null
                            && mProductValueData.getSkus().get(0).getStock() != null) {
                        mProductValueData.getSkus().get(0).getStock().setValue(-2);
                    }
                    // 重置recordOriginData
                    recordOriginData();
                    // 绑定数据
                    bindData();

                    if (mProductValueData.getCategory() != null && mProductValueData.getCategory().getValue() != null) {
                        if (dynamicViewLogicHelper != null && dynamicViewLogicHelper.isCategoryEnabled()) {
                            DynamicAttrComponent2 flutterComponent = getDynamicViewByKey("flutter");
                            if (flutterComponent != null && flutterComponent.controller instanceof EditPageController) {
                                ((EditPageController) flutterComponent.controller)
                                        .requestCategoryAttr(2, true, null);
                            }
                        } else {
                            CategoryValue selectedCategory = mProductValueData.getCategory().getValue();
                            mEditFoodPresenter.loadProducts(2, mProductId, selectedCategory.id);
                        }
                    }
                    if (mProductValueData.getPic() != null) {
                        for (PicValue picValue : mProductValueData.getPic().getValue()) {
                            MultiPhotoData multiPhotoData = new MultiPhotoData();
                            multiPhotoData.setOriginalImageUrl(picValue.getPicLargeUrl());
                            multiPhotoData.setImageUrl(picValue.getPicLargeUrl());
                            multiPhotoData.setSource(3);
                            OceanAcrossPageUtil.getInstance().getPhotos().add(multiPhotoData);
                        }
                    }
                }

            } else {
                // 扫码新建更新createSource
                mCreateSource = 2;
                sendCreateSource(mCreateSource);
                if (mProductValueData != null && mProductValueData.getUpcCode() != null) {
                    if (data.getUpcCode() != null) {
                        mProductValueData.getUpcCode().setValue(data.getUpcCode().getValue());
                    }
                }
            }
        }
        // 更新页面标题
        updatePageTitle();
    }

    @Override
    public void onStop() {
        // Polling stops whenever the page leaves the foreground; onStart resumes it.
        stopGetTemplateTagStatus();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // After the base teardown, the scroll listener is removed, the JS engine destroyed, open
        // dialogs dismissed, the task listener removed and every Handler callback cleared.
        super.onDestroy();
        if (scrollView != null) {
            scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        }
        ProductJsEngine.getInstance().destroy();
        if (mDeleteDialog != null) {
            mDeleteDialog.dismiss();
        }
        if (mBackDialog != null) {
            mBackDialog.dismiss();
        }
        if (mAppealDialog != null) {
            mAppealDialog.dismiss();
        }
        TaskManager.getInstance().removeListener(this);
        mHandler.removeCallbacksAndMessages(null);
        // 保存成功或无需保留traceId时清除页面数据
        if(saveProductSuccess || !pageBackButKeepTraceId){
            OceanAcrossPageUtil.getInstance().clearPages();
        }
        // Cross-page state and the create report are reset and released; then the bubble manager
        // and the report ids are cleared.
        OceanAcrossPageUtil.getInstance().reset();
        CreateProductReport.releaseInstance();

        BubbleMessageCenter.getInstance().unregisterManager(logicCenter);
        ReportIdState.clearIds();
        ReportIdState.clearPageTag();
        logicCenter.managers.clear();
    }

    @Override
    public void finish(String msg) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "c45caca519c8d80bef74b44cd745682e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "c45caca519c8d80bef74b44cd745682e");
            return;
        }
        ToastUtils2.finishWithMessage(this, msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every exit path must call PrivacyAspect.afterActivityResult(), including the early returns below, so
        // that it pairs with this enter().
        PrivacyAspect.beforeActivityResult();
        // Request codes: 60009 picture picked, 989/1001/1013/1019 product picked or created, 1012
        // stock-data info update, 1018 shop category management, 60017 recognition result.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 60009:
                if (resultCode == RESULT_OK) {
                    DynamicViewLogicHelper dynamicViewLogicHelper = this.dynamicViewLogicHelper;
                    if (DynamicViewLogicHelper.changeQuickRedirect != null &&
                            PatchProxy.isSupport(new Object[]{data}, dynamicViewLogicHelper, DynamicViewLogicHelper.changeQuickRedirect, false, "85b86640a167604825423675fd9a4e16", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{data}, dynamicViewLogicHelper, DynamicViewLogicHelper.changeQuickRedirect, false, "85b86640a167604825423675fd9a4e16");
                    } else {
                        // The picked picture goes to the helper's picture loader only when
                        // EditPageDegrade routes productPicture to Flutter and the activity is
                        // reachable.
                        if (dynamicViewLogicHelper.activityRef.get() != null) {
                            if (EditPageDegrade.getInstance().matches("productPicture")) {
                                dynamicViewLogicHelper.picLoader.onPictureChosen(data);
                            }
                        }
                    }
                }
                break;
            case 989:
            case 1001:
            case 1013:
            case 1019:
                // 选中一个商品/新建了一个商品
                if (data == null) {
                    PrivacyAspect.afterActivityResult();
                    return;
                }
                // 重置编辑开始时间
                resetRecordTime();
                // A map under resultData holds the picked product. An empty product map opens the
                // tag-based create without scan; otherwise the map is converted through Gson.
                // Results without a map pass a parcelable under edit_product_value_data.
                Serializable list = data.getSerializableExtra("resultData");
                if (list instanceof Map) {
                    Map<String, Object> stringObjectMap = (Map<String, Object>) list;
                    Map<String, Object> product = (Map<String, Object>) (stringObjectMap.get("product"));
                    if (product.size() == 0) {
                        //小标签新建
                        RetailRouter.openFoodTagEditNoScan(this, mTagVo);
                        PrivacyAspect.afterActivityResult();
                        return;
                    }
                    Gson gson = new Gson();
                    RetailEditProductValueDataNew productValueData = gson.fromJson(gson.toJson(product),
                            RetailEditProductValueDataNew.class);
                    setProductValueData(productValueData);
                    Object labelO = stringObjectMap.get("cube_product_recommend_label");
                    Object sublabelO = stringObjectMap.get("product_recommend_label");

                    CreateProductReport.getInstance().referrer = labelO instanceof String ? (String) labelO : "";
                    CreateProductReport.getInstance().subSource = sublabelO instanceof String ? (String) sublabelO : "";
                } else {
                    RetailEditProductValueDataNew editProductValueData = data.getParcelableExtra("edit_product_value_data");
                    setProductValueData(editProductValueData);
                }
                // Search result codes 1001 and 1013 also set the search-create report labels.
                if (mProductValueData != null) {
                    // 映射数据
                    updateDataWithSelectedProduct(mProductValueData);
                    if (requestCode == 1001 || requestCode == 1013) {
                        CreateProductReport.getInstance().createMode = "搜索新建（单店）";
                        String entryPage = "常规搜索入口";
                        if (isFromRelatedRecommend) {
                            entryPage = "猜你还想创建";
                        } else if (isFromMagicCube) {
                            entryPage = "魔方";
                        }
                        CreateProductReport.getInstance().entryPage = entryPage;

                        OceanAcrossPageUtil.getInstance().promoteSecondaryPage(1);
                    }
                }
                break;
            case 1012:
                backFromInfoUpdate(data);
                break;
            case 1018:
                handleResultFromMRNShopCategory(data);
                break;
            case 60017:
                if (resultCode == RESULT_OK) {
                    dealRecognitionResult(data);
                }
                break;
            default:
                break;
        }
        PrivacyAspect.afterActivityResult();
    }

    /**
     * Reads the recognition result. From Flutter the items come as JSON with their own picture
     * URL; otherwise as a parcelable list. A non-empty list opens the picker (op_res 1). An empty
     * one reports op_res 0 and shows the failure dialog: confirm opens the photo selector, and
     * cancel sets page source 6 and replaces the cross-page entry with page 2.
     */
    private void dealRecognitionResult(Intent data) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "f03201e12a7ab34e4dbb744adc784d3f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "f03201e12a7ab34e4dbb744adc784d3f");
            return;
        }
        if (data == null) {
            return;
        }
        imageType = IntentExtras.getIntExtra(data, "image_type_from_analyse", -1);
        albumUri = data.getParcelableExtra("image_uri_from_analyse");
        picAnalyseUrl = data.getStringExtra("pic_url");
        oceanPageSource = IntentExtras.getIntExtra(data, "page_source", -1);
        recognizeResultTime = IntentExtras.getLongExtra(data, "image_recognize_time", 0L);

        boolean fromFlutter = IntentExtras.getBooleanExtra(data, "from_flutter", false);
        ArrayList dataList = null;
        String arrayjson = data.getStringExtra("image_items_from_analyse");
        if (fromFlutter && arrayjson != null && !arrayjson.isEmpty() &&
                GsonProvider2.getGson().fromJson(arrayjson, PhotoRecordBean.class) != null) {
            dataList = GsonProvider2.getGson().fromJson(arrayjson, PhotoRecordBean.class).dataList;
            picAnalyseUrl = GsonProvider2.getGson().fromJson(arrayjson, PhotoRecordBean.class).picUrl;
        } else {
            dataList = data.getParcelableArrayListExtra("image_items_from_analyse");
        }
        if (!CollectionUtils2.isEmpty(dataList)) {
            PicAnalyseResultFragment fragment = PicAnalyseResultFragment.newInstance(dataList);
            fragment.analyseListener = this;
            fragment.show(getSupportFragmentManager(), RetailDynamicProductActivity.class.getSimpleName());
            AnalyticsHelper.createBuilder("c_rqzhovbq", "b_ixvoza_online_e_1pv2xbtf_mv").
                    addParam("pic_url", picAnalyseUrl).
                    addParam("op_res", 1).sendView();
        } else {
            AnalyticsHelper.createBuilder("c_rqzhovbq", "b_ixvoza_online_e_1pv2xbtf_mv").
                    addParam("pic_url", picAnalyseUrl).
                    addParam("op_res", 0).sendView();
            AnalyticsHelper.createBuilder("c_rqzhovbq", "b_shangou_online_e_1cy0vt8e_mv").sendView();
            ProductDialogHelper.showAnalyseFailDialog(mActivity, new ConfirmPopDialog.ConfirmListener() {
                @Override
                public final void onConfirm(Dialog dialog) {
                    AnalyticsHelper.createBuilder("c_rqzhovbq", "b_ixvoza_online_e_yddw1eoj_mc").sendClick();
                    dialog.dismiss();
                    DynamicAttrComponent2 component = getDynamicViewByKey("productStyle");
                    if (component != null && component.controller instanceof ProductStyleController) {
                        ProductStyleController controller = (ProductStyleController) component.controller;
                        new PhotoSelectorDialog(RetailDynamicProductActivity.this).
                                showPhotoSelector(findViewById(android.R.id.content), false, controller);
                    }
                }
            }, new ConfirmPopDialog.CancelListener() {
                @Override
                public final void onCancel(Dialog dialog) {
                    dialog.dismiss();
                    oceanPageSource = 6;
                    OceanAcrossPageUtil.getInstance().replacePage(2);
                    AnalyticsHelper.createBuilder("c_rqzhovbq", "b_ixvoza_online_e_2uzzqxve_mc").addParam("trace_id", OceanAcrossPageUtil.getInstance().getPageIds()).addParam("select_time", System.currentTimeMillis()).addParam("create_source", OceanAcrossPageUtil.getInstance().getPageTypes()).sendClick();
                }
            });
        }
    }

    /**
     * templateStatus 1 refreshes categories; 2 stores the new task id and, when it is not 0, the
     * sleep time. No polling is started here; onStart starts it when mTaskId is not 0. A parse
     * failure leaves the status at 0, and nothing happens.
     */
    private void handleResultFromMRNShopCategory(Intent data) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "94495c7d3ae3738cae2969ba45a4ea62", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "94495c7d3ae3738cae2969ba45a4ea62");
            return;
        } else if (data == null) {
            return;
        }
        int templateStatus = 0;
        try {
            templateStatus = com.sankuai.meituan.retail.util.IntentExtras.getExtraList(data, "templateStatus", Integer.class);
        } catch (Exception e) {
            AppLogger.failFastException(e);
        }
        switch (templateStatus) {
            case 1:
                resetShopCategoryAfterManagerSuccess();
                break;
            case 2:
                mTaskId = com.sankuai.meituan.retail.util.IntentExtras.getExtraList(data, "taskId", Integer.class);
                if ((cacheTaskId = mTaskId) != 0) {
                    //设置阻塞时间
                    mSleepTime = RetailInfoHelper.getLocalSPForPoi().getSleepTime();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Applies the stock-data page result to the product, marks mHasInfoUpdate, stores the
     * save-correct status and the top hint content, and rebinds. A missing or unparsable result is
     * ignored.
     */
    private void backFromInfoUpdate(Intent data) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "17397e537e907fca5f4c6e299d207d8d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "17397e537e907fca5f4c6e299d207d8d");
            return;
        }
        StockDataPageExportData exportData = StockDataUtils.parseStockDataPageExportData(data);
        if (data != null && exportData != null) {
            mHasInfoUpdate = true;
            StockDataUtils.applyReplaceToNewProduct(this.mProductValueData, exportData);
            mIsSaveCorrectMsg = exportData.getSaveCorrectStatus();
            mTitleContentEnum = StockDataUtils.getReplaceModeCode(exportData);
            bindData();
        }
    }

  /**
   * Applies a category chosen elsewhere. It stores the category, syncs it to Flutter as a
   * productCategory item, then requests category attributes from Flutter or the presenter. A null
   * value, or data without a category holder, is ignored.
   */
  public void onCategoryChange(CategoryValue categoryValue) {
    Object[] objArr = {categoryValue};
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c1211fca6afa528836cce2446afbe961", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c1211fca6afa528836cce2446afbe961");
      return;
    }
    if (categoryValue == null || mProductValueData == null || mProductValueData.getCategory() == null) {
      return;
    }

    mProductValueData.getCategory().setValue(categoryValue);

    DynamicAttrComponent2 dynamicAttrComponent = getDynamicViewByKey("flutter");
    if (dynamicAttrComponent != null && dynamicAttrComponent.controller instanceof EditPageController) {
      EditPageController editPageController = (EditPageController) dynamicAttrComponent.controller;
      Object[] controllerArgs = {categoryValue};
      if (PatchProxy.isSupport(controllerArgs, editPageController, EditPageController.changeQuickRedirect, false, "2f64da69ebf298efaabbd851e5d1db56", 4611686018427387904L)) {
        PatchProxy.accessDispatch(controllerArgs, editPageController, EditPageController.changeQuickRedirect, false, "2f64da69ebf298efaabbd851e5d1db56");
      } else if (editPageController.editItemManager != null) {
        // Push the new category to the Flutter page
        JSONObject message = new JSONObject();
        try {
          message.put("itemKey", "productCategory");
          message.put("itemData", new JSONObject(JsonUtils2.toJson(categoryValue)));
        } catch (JSONException e) {
          e.printStackTrace();
        }
        editPageController.editItemManager.sendSyncItemModel(message.toString());
      }
    }

    if (dynamicViewLogicHelper != null && dynamicViewLogicHelper.isCategoryEnabled()) {
      if (dynamicAttrComponent != null && dynamicAttrComponent.controller instanceof EditPageController) {
        ((EditPageController) dynamicAttrComponent.controller).requestCategoryAttr(2, true, null);
      }
    } else {
      // The native request passes 0 as its first argument, where the loading paths pass 2.
      mEditFoodPresenter.loadProducts(0, mProductId, categoryValue.id);
    }
  }

  @Override
  public void onImageHelpClick() {
    Object[] objArr = new Object[0];
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5cc6c0f655d2c3e5bb43653463b57ab9", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5cc6c0f655d2c3e5bb43653463b57ab9");
      return;
    }
    AnalyticsHelper.createBuilder(getCid(), "b_shangou_online_e_a7pwx7e1_mc").sendClick();
    // Help route with page helper type 8 and the current mode.
    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/shop/help").putExtra("type", getPageHelperType()).putExtra("edit_food_type", mMode).navigate(this);
  }

  public int getCurrentMode() {
    return mMode;
  }

  /**
   * Whether the current category needs quality audit; false unless audit can be triggered and data
   * exists. Flutter category: edit mode uses the data's flag, and create mode with a standard
   * product checks the snapshot's flag and category through AuditRules.isPageGrayTagged. Native:
   * create mode with a standard product checks the controller's original category the same way,
   * and edit mode returns the controller's needAudit. Everything else is false.
   */
  public boolean checkAuditViewStatus() {
    Object[] objArr = new Object[0];
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8f4f2401c61d3a6a2bbbe925cd688f63", 4611686018427387904L)) {
      return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8f4f2401c61d3a6a2bbbe925cd688f63");
    }

    if (!needTriggerAudit()) {
      return false;
    }

    if (mProductValueData == null) {
      return false;
    }

    if (dynamicViewLogicHelper != null && dynamicViewLogicHelper.isCategoryEnabled()) {
      if (mMode != 1) {
        return mProductValueData.isCategoryNeedAudit();
      } else {
        if (mProductValueData.getIsSp() == 1) {
          if (mAuditOriginProductValueData == null) {
            return false;
          }

          if (!mAuditOriginProductValueData.isCategoryNeedAudit()) {
            return false;
          }

          if (mAuditOriginProductValueData.getCategory() == null) {
            return false;
          }

          CategoryValue categoryValue = mAuditOriginProductValueData.getCategory().getValue();
          if (categoryValue != null) {
            return AuditRules.isPageGrayTagged(categoryValue.id, mMode == 1);
          }
        }
      }
    } else {
      DynamicAttrComponent2 categoryView = getDynamicViewByKey("productCategory");
      if (mMode == 1) {
        if (categoryView != null && categoryView.controller instanceof CategoryController) {
          CategoryController categoryController = (CategoryController) categoryView.controller;
          if (mProductValueData.getIsSp() == 1) {
            if (!categoryController.categoryNeedAudit) {
              return false;
            }

            CategoryValue originCategoryValue = categoryController.originCategory;
            if (originCategoryValue != null) {
              return AuditRules.isPageGrayTagged(originCategoryValue.id, mMode == 1);
            }
          }
        }
      } else {
        if (categoryView != null && categoryView.controller instanceof CategoryController) {
          return ((CategoryController) categoryView.controller).needAudit;
        }
      }
    }
    return false;
  }

  /**
   * True whenever an audit snapshot exists in create mode.
   */
  public boolean isCreateByStandardProductLibrary() {
    return mAuditOriginProductValueData != null && mMode == 1;
  }

  /**
   * Rebuilds the audit baseline from the current data. It may schedule an audit toast, empties the
   * attribute value lists, takes a Gson snapshot, records the original UPC, category and extend
   * values on their controllers, and syncs the data, business page 2 and the source to Flutter.
   * Every product replacement path calls it.
   */
  public void recordOriginData() {
    Object[] objArr = new Object[0];
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "76211c319f2ed8afbdc300c73589ad42", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "76211c319f2ed8afbdc300c73589ad42");
      return;
    }
    if (mProductValueData == null) {
      return;
    }

    // Create mode, a standard product and a category tagged by AuditRules: the audit notice toast
    // appears 500 ms later.
    if (mProductValueData.getIsSp() == 1
            && mProductValueData.getCategory() != null && mProductValueData.getCategory().getValue() != null
            && AuditRules.isPageGrayTagged(((CategoryValue) mProductValueData.getCategory().getValue()).id, mMode == 1)
            && mMode == 1) {
      mHandler.postDelayed(new Runnable() {
        @Override
        public final void run() {
          ToastUtils2.showToastRes(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_product_audit_need_quality_audit);
        }
      }, 500);
    }

    List<CategoryAttrAndValue> categoryAttrAndValueList = mProductValueData.getCategoryAttr();
    // cleanValueList runs on the live data, so both the data and the snapshot taken next hold
    // cleaned lists.
    if (!CollectionUtils2.isEmpty(categoryAttrAndValueList)) {
      for (CategoryAttrAndValue categoryAttrAndValue : categoryAttrAndValueList) {
        categoryAttrAndValue.cleanValueList();
      }
    }

    mAuditOriginProductValueData =
            GsonProvider2.getGson().fromJson(GsonProvider2.getGson().toJson(mProductValueData),
                    RetailEditProductValueDataNew.class);

    // Remember the original UPC, category and extend values on their controllers
    DynamicViewLogicHelper logicHelper = dynamicViewLogicHelper;
    RetailEditProductValueDataNew productValueData = mProductValueData;
    Object[] helperArgs = {productValueData};
    if (PatchProxy.isSupport(helperArgs, logicHelper, DynamicViewLogicHelper.changeQuickRedirect, false, "49b48bb0e976b268105058db97b0bfec", 4611686018427387904L)) {
      PatchProxy.accessDispatch(helperArgs, logicHelper, DynamicViewLogicHelper.changeQuickRedirect, false, "49b48bb0e976b268105058db97b0bfec");
    } else {
      DynamicAttrComponent2 upcView = logicHelper.getDynamicView("skuUpcCode");
      if (upcView != null && upcView.controller instanceof UpcCodeController2) {
        UpcCodeController2 upcCodeController = (UpcCodeController2) upcView.controller;
        // The original UPC is recorded only for a single SKU; a missing value is stored as an
        // empty string.
        if (productValueData != null && productValueData.getSkus() != null
                && productValueData.getSkus().size() == 1) {
          SkuNewValueData skuValueData = (SkuNewValueData) productValueData.getSkus().get(0);
          if (skuValueData != null && skuValueData.getUpcCode() != null) {
            String upcCode = skuValueData.getUpcCode().getValue() != null ? skuValueData.getUpcCode().getValue() : "";
            boolean noUpc = skuValueData.noUpc();
            upcCodeController.originUpcCode = upcCode;
            upcCodeController.savedNoUpc = noUpc;
            upcCodeController.mIsQualityAudit = false;
          }
        }
      }

      DynamicAttrComponent2 categoryView = logicHelper.getDynamicView("productCategory");
      if (categoryView != null && categoryView.controller instanceof CategoryController) {
        CategoryController categoryController = (CategoryController) categoryView.controller;
        if (productValueData.getCategory() != null && productValueData.getCategory().getValue() != null) {
          CategoryValue categoryValue = productValueData.getCategory().getValue();
          boolean categoryNeedAudit = productValueData.isCategoryNeedAudit();
          Object[] categoryArgs = {categoryValue, categoryNeedAudit ? (byte) 1 : (byte) 0};
          if (PatchProxy.isSupport(categoryArgs, categoryController, CategoryController.changeQuickRedirect, false, "ab32cb2efdcd57d6ab2a4901a5237c54", 4611686018427387904L)) {
            PatchProxy.accessDispatch(categoryArgs, categoryController, CategoryController.changeQuickRedirect, false, "ab32cb2efdcd57d6ab2a4901a5237c54");
          } else {
            categoryController.originCategory = categoryValue;
            categoryController.categoryNeedAudit = categoryNeedAudit;
          }
        }
      }

      DynamicAttrComponent2 extendView = logicHelper.getDynamicView("extend");
      if (extendView != null && extendView.controller instanceof ExtendAttrPresenter) {
        ((ExtendAttrPresenter) extendView.controller).copyCategoryAttrs(productValueData);
      }
    }

    DynamicAttrComponent2 dynamicAttrComponent = getDynamicViewByKey("flutter");
    if (dynamicAttrComponent != null && dynamicAttrComponent.controller instanceof EditPageController) {
      EditPageController editPageController = (EditPageController) dynamicAttrComponent.controller;
      // Flutter receives the whole data, business page 2 and the creation source.
      editPageController.syncProductData();
      editPageController.syncBusinessPage(2);
      editPageController.syncBusinessType(mCreateSource);
    }
  }

  public void syncFlutterInitData() {
    Object[] objArr = new Object[0];
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b9e972550394d64ade4b38d59df5e253", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b9e972550394d64ade4b38d59df5e253");
      return;
    }
    DynamicAttrComponent2 dynamicAttrComponent = getDynamicViewByKey("flutter");
    if (dynamicAttrComponent != null && dynamicAttrComponent.controller instanceof EditPageController) {
      ((EditPageController) dynamicAttrComponent.controller).syncProductData();
    }
  }

  /**
   * Business page 3 here, where recordOriginData sends 2.
   */
  public void syncFlutterBusinessData() {
    Object[] objArr = new Object[0];
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "714dccc902d3da7b9cb0fade54a738b8", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "714dccc902d3da7b9cb0fade54a738b8");
      return;
    }
    DynamicAttrComponent2 dynamicAttrComponent = getDynamicViewByKey("flutter");
    if (dynamicAttrComponent != null && dynamicAttrComponent.controller instanceof EditPageController) {
      ((EditPageController) dynamicAttrComponent.controller).syncBusinessPage(3);
    }
  }

  public void showUpcImageDynamicViewIfNecessary() {
    Object[] objArr = new Object[0];
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "643fc65c4e37688c395cf84af30154ba", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "643fc65c4e37688c395cf84af30154ba");
      return;
    }
    // The UPC image area is shown only when the save needs audit and a UPC is entered.
    showUpcImageDynamicView(needSubmitAudit() && isProductUpcNotEmpty());
  }

  /**
   * False hides the area. For true: with no UPC the area shows; a UPC equal to the pending request
   * is skipped; a cached result shows the area only when that UPC does not exist yet; otherwise an
   * existence request starts, the UPC is marked pending and progress is shown. For example, when
   * the cache says the UPC exists, the area is hidden.
   */
  public void showUpcImageDynamicView(boolean show) {
    DynamicViewLogicHelper logicHelper = dynamicViewLogicHelper;
    Object[] helperArgs = {show ? (byte) 1 : (byte) 0};
    if (PatchProxy.isSupport(helperArgs, logicHelper, DynamicViewLogicHelper.changeQuickRedirect, false, "c2542ad1caa4ddb84b217257044bb169", 4611686018427387904L)) {
      PatchProxy.accessDispatch(helperArgs, logicHelper, DynamicViewLogicHelper.changeQuickRedirect, false, "c2542ad1caa4ddb84b217257044bb169");
      return;
    }
    DynamicAttrComponent2 upcView = logicHelper.getDynamicView("skuUpcCode");
    if (!(upcView instanceof ScanDynamicView)) {
      return;
    }
    ScanDynamicView scanView = (ScanDynamicView) upcView;
    if (scanView.upcImageView == null || scanView.upcImageView.controller == null) {
      return;
    }
    UpcImageController upcImageController = scanView.upcImageView.controller;
    Object[] controllerArgs = {show ? (byte) 1 : (byte) 0};
    if (PatchProxy.isSupport(controllerArgs, upcImageController, UpcImageController.changeQuickRedirect, false, "01bda485c8447a0b376c08ccdc68bb1b", 4611686018427387904L)) {
      PatchProxy.accessDispatch(controllerArgs, upcImageController, UpcImageController.changeQuickRedirect, false, "01bda485c8447a0b376c08ccdc68bb1b");
      return;
    }
    AppLogger.d("UpcImageController", "showAllView: " + show);
    if (!show) {
      upcImageController.upcImageView.setLayoutVisible(false);
      return;
    }
    String firstSkuUpcInfo = upcImageController.getEditActivity().getFirstSkuUpcInfo();
    if (TextUtils.isEmpty(firstSkuUpcInfo)) {
      upcImageController.upcImageView.setLayoutVisible(true);
    } else if (TextUtils.equals(firstSkuUpcInfo, upcImageController.pendingUpc)) {
      AppLogger.d("UpcImageController",
              "\u4e0e\u5f53\u524d\u6b63\u5728\u8fdb\u884c\u7f51\u7edc\u8bf7\u6c42\u7684UPC\u76f8\u540c"
                      + firstSkuUpcInfo);
    } else if (upcImageController.upcExistCache.containsKey(firstSkuUpcInfo)) {
      AppLogger.d("UpcImageController", "\u4ece\u7f13\u5b58\u8bfb\u53d6: " + firstSkuUpcInfo);
      boolean upcExists = upcImageController.upcExistCache.get(firstSkuUpcInfo).booleanValue();
      upcImageController.upcImageView.setLayoutVisible(!upcExists);
    } else {
      // Ask the server whether this UPC already exists
      upcImageController.pendingUpc = firstSkuUpcInfo;
      UPCExistUseCase.UPCExistRequestValue requestValues = new UPCExistUseCase.UPCExistRequestValue(firstSkuUpcInfo);
      UPCExistUseCase.UPCExistBase callback = new UpcExistCallback(upcImageController, upcImageController.getActivity());
      callback.name = firstSkuUpcInfo;
      upcImageController.getEditActivity().showProgress("");
      upcImageController.upcExistUseCase.execute(requestValues, callback);
    }
  }

  public void updateUpcAndWeightStarStatus(boolean upAuditRequired, boolean weightAuditRequired) {
    Object[] objArr = {upAuditRequired ? (byte) 1 : (byte) 0, weightAuditRequired ? (byte) 1 : (byte) 0};
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6922fb8961d08003b376d77a7f072735", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6922fb8961d08003b376d77a7f072735");
      return;
    }
    dynamicViewLogicHelper.setRequiredFlags(upAuditRequired, weightAuditRequired, mProductValueData);
  }

  public boolean checkNeedSuggestCategory() {
    Object[] objArr = new Object[0];
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "16e839f2f8a2b6f081e80cee3134d944", 4611686018427387904L)) {
      return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "16e839f2f8a2b6f081e80cee3134d944");
    }
    return ProductAuditUtils.isAuditStatusAllowed(mProductValueData, isFromAuditList());
  }

  /**
   * With one SKU the UPC typed in the controller is read; with several, the first SKU's data. No
   * SKUs, an unreachable activity or missing parts give false.
   */
  private boolean isProductUpcNotEmpty() {
    boolean notEmpty = false;
    Object[] objArr = new Object[0];
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a30485185f75f8170e2e4b869e76d273", 4611686018427387904L)) {
      return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a30485185f75f8170e2e4b869e76d273");
    }
    DynamicViewLogicHelper logicHelper = dynamicViewLogicHelper;
    RetailEditProductValueDataNew productValueData = mProductValueData;
    Object[] helperArgs = {productValueData};
    if (PatchProxy.isSupport(helperArgs, logicHelper, DynamicViewLogicHelper.changeQuickRedirect, false, "c1653a7e528f237c1e4e323fa9b797d0", 4611686018427387904L)) {
      notEmpty = (Boolean) PatchProxy.accessDispatch(helperArgs, logicHelper, DynamicViewLogicHelper.changeQuickRedirect, false, "c1653a7e528f237c1e4e323fa9b797d0");
    } else if (logicHelper.activityRef.get() != null) {
      if (productValueData != null && productValueData.getSkus() != null
              && productValueData.getSkus().size() == 1) {
        // Single SKU: read the UPC currently entered in the view
        DynamicAttrComponent2 upcView = logicHelper.getDynamicView("skuUpcCode");
        if (upcView != null && upcView.controller instanceof UpcCodeController2) {
          notEmpty = !TextUtils.isEmpty(((UpcCodeController2) upcView.controller).upcCode);
        }
      } else if (productValueData != null && productValueData.getSkus() != null
              && productValueData.getSkus().size() > 1) {
        SkuNewValueData skuValueData = (SkuNewValueData) productValueData.getSkus().get(0);
        if (skuValueData != null && skuValueData.getUpcCode() != null) {
          notEmpty = !TextUtils.isEmpty((String) skuValueData.getUpcCode().getValue());
        }
      }
    }
    return notEmpty;
  }

    /**
     * 根据商品审核状态刷新审核属性控件，展示不同的审核视图
     */
    private void initAuditView() {
        // Nothing is set up unless audit can be triggered.
        if (!needTriggerAudit()) {
            return;
        }

        // The UPC image area starts hidden.
        showUpcImageDynamicView(false);
        if (isFromAuditList()) {
            if (mProductValueData == null) {
                return;
            }
            // 监听UPC属性的变化
            registerUpcAttrChangedObserver(new Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean isEmptyChanged) {
                    if (isEmptyChanged && !mIsRefreshSaleAttrView) {
                        if (needSubmitAudit()) {
                            showUpcImageDynamicView(isProductUpcNotEmpty());
                        } else {
                            showUpcImageDynamicView(false);
                        }
                    }
                }
            });
            // 根据商品审核状态设置保存按钮
            switch (mProductValueData.getAuditStatus()) {
                // Audit statuses 1 and 6: the save needs audit, everything is editable and the
                // button is enabled.
                case 1:
                case 6:
                    mBtnSaveStatus = 1;
                    setAllEditable(true);
                    mFoodEditBottomView.setEnabled(true);
                    break;
                // Status 2: normal save, with live audit re-evaluation.
                case 2:
                    mBtnSaveStatus = 0;
                    mFoodEditBottomView.setEnabled(true);
                    registerAuditAttrListener();  // 监听审核属性变化
                    break;
                // Statuses 3 and 7: the save needs audit and the button stays disabled until
                // something changes. Category changes also choose between an audit save (1) and a
                // normal save (0).
                case 3:
                case 7:
                    mBtnSaveStatus = 1;
                    // 有属性改变后恢复按钮
                    registerAnyChangedObserver(new Observer<Boolean>() {
                        @Override
                        public void onChanged(@Nullable Boolean isAnyChanged) {
                            if (isAnyChanged && !mIsRefreshSaleAttrView) {
                                mFoodEditBottomView.setEnabled(true);
                            }
                        }
                    });
                    // 品类属性改动重新监听
                    if (dynamicViewLogicHelper != null && dynamicViewLogicHelper.isCategoryEnabled()) {
                        DynamicAttrComponent2 flutterView = getDynamicViewByKey("flutter");
                        if (flutterView instanceof FlutterDynamicComponent) {
                            FlutterDynamicComponent flutterComponent = (FlutterDynamicComponent) flutterView;
                            MutableLiveData<Boolean> flutterEditState = new MutableLiveData<>();
                            flutterEditState.observe(this, new Observer<Boolean>() {
                                @Override
                                public void onChanged(@Nullable Boolean aBoolean) {
                                    // 品类属性触发的监听，要判断商品类型是否需要审核
                                    if (aBoolean && mProductValueData != null) {
                                        // Flutter category edits choose the save status from the
                                        // data's category audit flag; the button is enabled either
                                        // way.
                                        if (mProductValueData.isCategoryNeedAudit()) {
                                            mFoodEditBottomView.setEnabled(true);
                                            mBtnSaveStatus = 1;
                                        } else {
                                            mFoodEditBottomView.setEnabled(true);
                                            mBtnSaveStatus = 0;
                                        }
                                    }
                                }
                            });
                            flutterComponent.editStateData = flutterEditState;
                        }
                    } else {
                        registerCategoryAttrChangedObserver(new Observer<Boolean>() {
                            @Override
                            public void onChanged(@Nullable Boolean aBoolean) {
                                if (aBoolean) {
                                    DynamicAttrComponent2 view = getDynamicViewByKey("productCategory");
                                    if (view != null && view.controller instanceof CategoryController) {
                                        // 品类属性触发的监听，要判断商品类型是否需要审核
                                        CategoryController categoryController = (CategoryController) view.controller;
                                        // Native category edits choose the save status from the
                                        // controller's changeInfo; the button is enabled either
                                        // way.
                                        if (categoryController.changeInfo) {
                                            mFoodEditBottomView.setEnabled(true);
                                            mBtnSaveStatus = 1;
                                        } else {
                                            mFoodEditBottomView.setEnabled(true);
                                            mBtnSaveStatus = 0;
                                        }
                                    }
                                }
                            }
                        });
                    }
                    // Disabled last, after the observers have been registered.
                    mFoodEditBottomView.setEnabled(false); // 按钮默认置灰
                    break;
                // Status 4: like statuses 3 and 7 but without the category observer.
                case 4:
                    mBtnSaveStatus = 1;
                    registerAnyChangedObserver(new Observer<Boolean>() {
                        @Override
                        public void onChanged(@Nullable Boolean isAnyChanged) {
                            if (isAnyChanged && !mIsRefreshSaleAttrView) {
                                mFoodEditBottomView.setEnabled(true);
                            }
                        }
                    });
                    mFoodEditBottomView.setEnabled(false); // 按钮默认置灰
                    break;
                // Status 5: needs audit and is enabled at once.
                case 5:
                    mBtnSaveStatus = 1;
                    mFoodEditBottomView.setEnabled(true);
                    break;
                default:
                    break;
            }
            // The UPC area is set once the status has been applied.
            showUpcImageDynamicView(needSubmitAudit() && isProductUpcNotEmpty());
        } else {
            // Outside the audit list: normal save, with live re-evaluation.
            mBtnSaveStatus = 0;
            registerAuditAttrListener();
        }
        // The odin change observer is registered in both branches.
        registerOdinChangedObserver();

    }



    /**
     * 监听商品审核属性变化
     */
    private void registerAuditAttrListener() {
        // From the audit list only status 2 re-evaluates; elsewhere it always does. The flag
        // passed on as isEditMode is true only outside the audit list in mode 1.
        boolean isEditMode = false;
        Observer<Boolean> listener;
        if (isFromAuditList()) {
            // 从审核列表进入，只有待初审状态可以联动
            if (mProductValueData == null || mProductValueData.getAuditStatus() != 2) {
                return;
            }
            listener = new Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean isAnyChanged) {
                    if (isAnyChanged && !mIsRefreshSaleAttrView) {
                        afterAuditAttrChange();
                    }
                }
            };
        } else {
            listener = new Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean isAnyChanged) {
                    if (isAnyChanged && !mIsRefreshSaleAttrView) {
                        afterAuditAttrChange();
                    }
                }
            };
            if (mMode == 1) {
                isEditMode = true;
            }
        }

        registerAuditAttrChangedObserver(listener, isEditMode);
    }

    /**
     * 该方法是flutter属性品控监听使用
     */
    public void afterFlutterAuditAttrChange() {

        // Flutter counterpart of afterAuditAttrChange: the same status switch, without the UPC
        // area update or the Flutter notification.
        if (mProductValueData == null || dynamicViewLogicHelper == null) {
            return;
        }

        if (isFromAuditList()) {
            if (mProductValueData != null && mProductValueData.getAuditStatus() == 2) {

                if (checkAuditViewStatus()) {
                    mBtnSaveStatus = 1;
                    mFoodEditBottomView.setEnabled(true);

                    refreshViewAfterNeedAudit(true);
                } else {
                    mBtnSaveStatus = 0;
                    mFoodEditBottomView.setEnabled(true);
                    refreshViewAfterNeedAudit(false);
                }
            }
        } else {
            if (checkAuditViewStatus()) {
                mBtnSaveStatus = 1;
                mFoodEditBottomView.setEnabled(true);
                refreshViewAfterNeedAudit(true);
            } else {
                mBtnSaveStatus = 0;
                mFoodEditBottomView.setEnabled(true);
                refreshViewAfterNeedAudit(false);
            }
        }
    }

    /**
     * 审核属性变化后刷新保存按钮状态、UPC图片视图及审核视图
     */
    public void afterAuditAttrChange() {
        // Re-evaluates audit after a change. When the helper reports productSku enabled, the
        // Flutter page is notified first. The save status, UPC area, button and component audit
        // views then follow checkAuditViewStatus; from the audit list this happens only at status
        // 2.
        if (mProductValueData == null || dynamicViewLogicHelper == null) {
            return;
        }
        // 通知flutter编辑组件审核属性已变更
        if(dynamicViewLogicHelper.isItemEnabled("productSku")){
            DynamicAttrComponent2 flutterView = getDynamicViewByKey("flutter");
            if(flutterView != null && flutterView.controller instanceof EditPageController){
                EditPageController controller = (EditPageController) flutterView.controller;
                controller.sendAuditAttrChange();//这里会触发BubbleMessage
            }
        }
        if (isFromAuditList()) {
            if (mProductValueData != null && mProductValueData.getAuditStatus() == 2) {

                if (checkAuditViewStatus()) {
                    mBtnSaveStatus = 1;
                    // mBtnSaveStatus was set to 1 just before, so needSubmitAudit() is true and
                    // only the UPC check decides.
                    showUpcImageDynamicView(needSubmitAudit() && isProductUpcNotEmpty());
                    mFoodEditBottomView.setEnabled(true);

                    refreshViewAfterNeedAudit(true);
                } else {
                    mBtnSaveStatus = 0;
                    showUpcImageDynamicView(false);
                    mFoodEditBottomView.setEnabled(true);
                    refreshViewAfterNeedAudit(false);
                }
            }
        } else {
            if (checkAuditViewStatus()) {
                mBtnSaveStatus = 1;
                showUpcImageDynamicView(isProductUpcNotEmpty());
                mFoodEditBottomView.setEnabled(true);
                refreshViewAfterNeedAudit(true);
            } else {
                mBtnSaveStatus = 0;
                showUpcImageDynamicView(false);
                mFoodEditBottomView.setEnabled(true);
                refreshViewAfterNeedAudit(false);
            }
        }
    }

    /**
     * 判断是否为关键属性，优先由扩展属性组件判断
     *
     * @param attrName 属性名称
     * @return boolean
     */
    @Override
    public boolean isKeyAttr(String attrName) {
        DynamicAttrComponent2 view = getDynamicViewByKey("extend");
        if (view != null && view.controller instanceof ExtendAttrPresenter) {
            ExtendAttrPresenter presenter = (ExtendAttrPresenter) view.controller;
            return presenter.isKeyAttrName(attrName);
        }
        return super.isKeyAttr(attrName);
    }

    /**
     * 判断是否为普通扩展属性，优先由扩展属性组件判断
     *
     * @param attrName 属性名称
     * @return boolean
     */
    @Override
    public boolean isNormalAttr(String attrName) {
        DynamicAttrComponent2 view = getDynamicViewByKey("extend");
        if (view != null && view.controller instanceof ExtendAttrPresenter) {
            ExtendAttrPresenter presenter = (ExtendAttrPresenter) view.controller;
            return presenter.isNormalAttrName(attrName);
        }
        return super.isNormalAttr(attrName);
    }

    /**
     * 刷新各属性组件的品控审核视图
     *
     * @param needAudit 是否需要审核
     */
    public void refreshViewAfterNeedAudit(boolean needAudit) {
        dynamicViewLogicHelper.updateQualityAudit(needAudit);
    }

    public boolean isFromEdit() {
        return mMode == 2;
    }


    public boolean isFromScan() {
        return newType == 1;
    }

    public int getAuditSource() {
        return AuditRules.resolveAuditStep(mProductValueData, isFromAuditList(), dynamicViewLogicHelper,
                mMode, needSubmitAudit());
    }

    public boolean needTriggerAudit() {
        return AuditRules.isSupportedAuditType(mProductValueData, getAuditSource());
    }

    @Override
    public void setCompareResultCode(int compareResultCode) {
        this.compareResultCode = compareResultCode;
    }

    //设置返回前页的结果
    @Override
    public void setBackPageResult() {
        // Completed-info entries return the row position instead.
        if (fromCompleteInfo) {
            completeInfoFinish();
            return;
        }
        Intent intent = new Intent();
        // Audit-list pages get compareResultCode; other callers get the string form of the JSON
        // from generateInfoAfterSaveSuccess.
        if (isFromAuditList()) {
            intent.putExtra("resultData", compareResultCode);
        } else {
            intent.putExtra("resultData", generateInfoAfterSaveSuccess().toString());
        }
        setResult(RESULT_OK, intent);
    }

    /**
     * JSON with the first SKU's stock (0 without SKUs or a stock object) and the product id. A
     * null stock value makes intValue throw; the catch then returns the object with neither key.
     */
    public JSONObject generateInfoAfterSaveSuccess() {
        JSONObject json = new JSONObject();
        try {
            json.put("stock", (mProductValueData != null && !CollectionUtils2.isEmpty(mProductValueData.getSkus()) && mProductValueData.getSkus().get(0) != null && mProductValueData.getSkus().get(0).getStock() != null) ? mProductValueData.getSkus().get(0).getStock().getValue().intValue() : 0);
            json.put("spuId", mProductId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Confirm re-clips and uploads the analysed image according to imageType; any other type does
     * nothing.
     */
    private void showPicConfirmDialog(final PictureController finalController) {
        ProductDialogHelper.showPictureAnalyseDialog(finalController, mActivity, new ConfirmPopDialog.ConfirmListener() {
            //按图片来源重新裁剪并上传
            @Override
            public void onConfirm(final Dialog dialog) {
                if (imageType == 0) {
                    Intent data = new Intent();
                    data.setData(albumUri);
                    data.putExtra("create_by_recognize", true);
                    String feature = String.valueOf(0);
                    finalController.limitClipAndUploadImage(60006, data, feature);
                } else if (imageType == 1) {
                    Intent data = new Intent();
                    data.putExtra("create_by_recognize", true);
                    String feature = String.valueOf(1);
                    finalController.limitClipAndUploadImage(60007, data, feature);
                } else if (imageType == 3) {
                    // Type 3 takes the URL from the activity's intent and also stores it in
                    // picAnalyseUrl.
                    String url = getIntent().getStringExtra("pic_url");
                    picAnalyseUrl = getIntent().getStringExtra("pic_url");
                    Intent data = new Intent();
                    data.putExtra("pic_url", url);
                    finalController.limitClipAndUploadImage(60020, data, "");
                }
            }
        });

    }

    /**
     * Applies a picked recognition result. It merges the product, sets source 11 and replaces
     * title, category, tag list, pictures and SKUs where given. It then syncs Flutter, rebinds and
     * requests category attributes with the recognised extend values. It is ignored without data.
     */
    @Override
    public void onAnalyseSelect(long time, TitleValueData name, CategoryValueData category, TagValueListData tagList, PicValueData pic, SkuNewValueData sku, Map<String, List<ExtendAttrValue>> extendAttrValueMap, RetailEditProductValueDataNew productValueData) {
        if (mProductValueData == null) {
            return;
        }
        selectRecognizeResultTime = time;
        RetailProductMapper.mergeProduct(mProductValueData, productValueData, false);
        mCreateSource = 11;
        sendCreateSource(mCreateSource);
        resetRecordTime();
        if (name != null) {
            mProductValueData.setTitle(name);
        }

        if (category != null) {
            mProductValueData.setCategory(category);
        }

        if (tagList != null) {
            mProductValueData.setTagList(tagList);
        }

        // A recognised picture resets the cross-page photo list. Without one, a missing picture is
        // prompted; natively only when the picture area is empty.
        if (pic != null) {
            mProductValueData.setPic(pic);
            //用识别出的图片重置跨页的图片列表
            OceanAcrossPageUtil.getInstance().clearPhotos();
            for (PicValue picValue : pic.getValue()) {
                MultiPhotoData multiPhotoData = new MultiPhotoData();
                multiPhotoData.setOriginalImageUrl(picValue.getPicLargeUrl());
                multiPhotoData.setImageUrl(picValue.getPicLargeUrl());
                multiPhotoData.setSource(3);
                OceanAcrossPageUtil.getInstance().getPhotos().add(multiPhotoData);
            }
        } else {

            AnalyticsHelper.createBuilder(
                    "c_rqzhovbq",
                    "b_ixvoza_online_e_ez019ift_mv"
            ).sendView();

            if (isPicItemFlutter()) {
                dynamicViewLogicHelper.showAnalysePictureDialog();
            } else {
                PictureController pictureController = null;
                DynamicAttrComponent2 pictureComponent = getDynamicViewByKey("productPicture");
                if (pictureComponent.controller instanceof PictureController) {
                    pictureController = (PictureController) pictureComponent.controller;
                }
                if (pictureController != null && pictureController.isPictureEmpty()) {
                    showPicConfirmDialog(pictureController);
                }
            }
        }
        if (sku != null) {
            ArrayList<SkuNewValueData> skuValueDataList = new ArrayList<>();
            skuValueDataList.add(sku);
            mProductValueData.setSkus(skuValueDataList);
        }
        syncFlutterInitData();
        updatePageTitle();
        bindData();
        if (dynamicViewLogicHelper != null && dynamicViewLogicHelper.isCategoryEnabled()) {
            DynamicAttrComponent2 flutter = getDynamicViewByKey("flutter");
            if (null != flutter && flutter.controller instanceof EditPageController) {
                ((EditPageController) flutter.controller).requestCategoryAttr(0, false, extendAttrValueMap);
            }
        } else {
            // The native path reads the category's id directly, so the data must hold a category
            // here.
            mEditFoodPresenter.saveExtendAttrs(0,
                    0L,
                    ((CategoryValue) mProductValueData.getCategory().getValue()).id, extendAttrValueMap);
        }
        MagicCubeReport.reportPhotoCreate(fromCompleteInfo);

    }

    public boolean needSubmitAudit() {
        return mBtnSaveStatus == 1;
    }

    @Nullable
    @Override
    public View getSaveButton() {
        return mFoodEditBottomView;
    }

    /**
     * Map from component key to its controller's hasValueChanged; a component without a controller
     * counts as unchanged.
     */
    public Map<String, Boolean> hasValueChangedIterator() {
        Iterator<Map.Entry<String, DynamicAttrComponent2>> iterator = getDynamicMapIterator();
        Map<String, Boolean> result = new HashMap<>();
        while (iterator != null && iterator.hasNext()) {
            Map.Entry<String, DynamicAttrComponent2> entry = iterator.next();
            if (entry != null && entry.getValue() != null) {
                //	查看各个component是否有变化
                boolean hasValueChanged = entry.getValue().controller != null ? entry.getValue().controller.hasValueChanged() : false;
                result.put(entry.getValue().getKey(), hasValueChanged);
            }
        }
        return result;
    }

    //根据编辑的component，累计记录编辑时长
    public void recordEditChange(String componentTag, long interval) {
        OceanAcrossPageUtil util = OceanAcrossPageUtil.getInstance();
        // Recording starts only after initData enables it.
        if (!util.enabled) {
            return;
        }
        String title;
        switch (componentTag) {
            case "productTitle":
                title = "\u5546\u54c1\u540d\u79f0";
                break;
            case "productCategory":
                title = "\u5546\u54c1\u7c7b\u76ee";
                break;
            case "shopCategory":
                title = "\u5e97\u5185\u5206\u7c7b";
                break;
            case "productPicture":
                title = "\u5546\u54c1\u56fe\u7247";
                break;
            case "productVideo":
                title = "\u5c01\u9762\u89c6\u9891";
                break;
            case "extend":
                title = "\u7c7b\u76ee\u5c5e\u6027";
                break;
            case "productSellingPoint":
                title = "\u5546\u54c1\u5356\u70b9";
                break;
            case "productDescription":
                title = "\u5546\u54c1\u63cf\u8ff0";
                break;
            case "productSku":
                title = "\u5546\u54c1\u89c4\u683c";
                break;
            case "skuUpcCode":
                title = "\u6761\u5f62\u7801";
                break;
            case "skuWeight":
                title = "\u91cd\u91cf";
                break;
            case "price":
                title = "\u4ef7\u683c";
                break;
            case "stock":
                title = "\u5e93\u5b58";
                break;
            case "stockAuto":
                title = "\u5e93\u5b58\u6bcf\u65e5\u81ea\u52a8\u8865\u6ee1";
                break;
            case "skuNum":
                title = "\u5e97\u5185\u7801/\u8d27\u53f7";
                break;
            case "localNum":
                title = "\u8d27\u67b6\u7801/\u4f4d\u7f6e\u7801";
                break;
            case "skuPkgPrice":
                title = "\u5305\u88c5\u8d39";
                break;
            case "minBuyNum":
                title = "\u6700\u5c0f\u8d2d\u4e70\u91cf";
                break;
            case "sellDate":
                title = "\u53ef\u552e\u65f6\u95f4";
                break;
            case "productFeature":
                title = "\u5546\u54c1\u6807\u7b7e";
                break;
            case "productProperty":
                title = "\u5546\u54c1\u5c5e\u6027";
                break;
            default:
                title = "";
                break;
        }
        // Unknown tags are ignored. Totals add up per label: 3000 ms and then 2000 ms on the title
        // give 5000, stored by label and again by component tag.
        if (!TextUtils.isEmpty(title)) {
            Long recorded = util.viewTimeByName.get(title);
            Long total;
            if (recorded != null) {
                total = recorded + interval;
            } else {
                total = interval;
            }
            util.viewTimeByName.put(title, total);
            util.editObjects.put(componentTag, new OceanAcrossPageUtil.EditObjectBean(title, total));
        }
    }

    @Override
    public boolean isEditMode() {
        return getCurrentMode() == 2;
    }

    @Override
    public long getOriginCategoryId() {
        if (mAuditOriginProductValueData != null && mAuditOriginProductValueData.getCategory() != null
                && mAuditOriginProductValueData.getCategory().getValue() != null) {
            return ((CategoryValue) mAuditOriginProductValueData.getCategory().getValue()).id;
        }

        return super.getOriginCategoryId();
    }

    public QualityAlertManager getQualityAlertManager() {
        return qualityAlertManager;
    }

    public void updateNormalQualityAlertData() {
        qualityAlertManager.refresh(getProductValueData());
    }

    public void updateWeightQualityAlertView() {
        qualityAlertManager.refreshSkuWeightAlert();
        updateBottomCompleteHint(null);
    }

    /**
     * Stores the count on the helper (null as 0) and refreshes the hint.
     */
    public void updateBottomCompleteHint(Integer num, FoodNewEditBottomView.HintShownCallback hintShownCallback) {
        if (PatchProxy.isSupport(new Object[]{num, hintShownCallback}, this, changeQuickRedirect, false, "757168f89c490125ae27b50e57aded8e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{num, hintShownCallback}, this, changeQuickRedirect, false, "757168f89c490125ae27b50e57aded8e");
            return;
        }
        DynamicViewLogicHelper dynamicViewLogicHelper = this.dynamicViewLogicHelper;
        if (PatchProxy.isSupport(new Object[]{num}, dynamicViewLogicHelper, DynamicViewLogicHelper.changeQuickRedirect, false, "4726cacd241f32b20b579c079b8e3146", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{num}, dynamicViewLogicHelper, DynamicViewLogicHelper.changeQuickRedirect, false, "4726cacd241f32b20b579c079b8e3146");
        } else {
            dynamicViewLogicHelper.completeCount = num != null ? num.intValue() : 0;
            RetailDynamicBaseActivity activity = dynamicViewLogicHelper.activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                ((RetailDynamicProductActivity) activity).updateBottomCompleteHint(null);
            }
        }
        updateBottomCompleteHint(null);
    }

    /**
     * Counts visible item errors on the JS executor and zips them with the alert count. The bottom
     * bar then shows both and receives the callback; errors are logged.
     */
    public void updateBottomCompleteHint(final FoodNewEditBottomView.HintShownCallback hintShownCallback) {
        if (PatchProxy.isSupport(new Object[]{hintShownCallback}, this, changeQuickRedirect, false, "5f670df67250a3a30d2731b714e3d33a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{hintShownCallback}, this, changeQuickRedirect, false, "5f670df67250a3a30d2731b714e3d33a");
            return;
        }
        DynamicViewLogicHelper dynamicViewLogicHelper = this.dynamicViewLogicHelper;
        // Error count of the dynamic views, computed on a worker thread and delivered on the main thread
        Observable<Integer> errorCountObservable;
        if (PatchProxy.isSupport(new Object[0], dynamicViewLogicHelper, DynamicViewLogicHelper.changeQuickRedirect, false, "0e4f30a297b61018ae6bc3d958f5a226", 4611686018427387904L)) {
            errorCountObservable = (Observable<Integer>) PatchProxy.accessDispatch(new Object[0], dynamicViewLogicHelper, DynamicViewLogicHelper.changeQuickRedirect, false, "0e4f30a297b61018ae6bc3d958f5a226");
        } else {
            RetailDynamicBaseActivity activity = dynamicViewLogicHelper.activityRef.get();
            errorCountObservable = Observable.create(new VisibleItemCounter(dynamicViewLogicHelper, activity))
                    .subscribeOn(Schedulers.from(ProductJsEngine.getInstance().executor))
                    .observeOn(AndroidSchedulers.mainThread());
        }
        Observable.zip(errorCountObservable, getQualityAlertItemCountObservable(), new Func2<Integer, Integer, Map<String, Integer>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final Map<String, Integer> call(Integer num, Integer num2) {
                Map<String, Integer> hashMap = new HashMap<>();
                hashMap.put("errorCount", num);
                hashMap.put("qualityAlertItemCount", num2);
                return hashMap;
            }
        }).subscribe(new Subscriber<Map<String, Integer>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onNext(Map<String, Integer> map) {
                handleCounts(map);
            }

            @Override
            public final void onError(Throwable th) {
                AppLogger.logThrowable(th);
            }

            private void handleCounts(Map<String, Integer> map) {
                int i = 0;
                // A null map, or a missing count, becomes 0.
                int intValue = map != null ? map.get("errorCount") == null ? 0 : map.get("errorCount").intValue() : 0;
                if (map != null) {
                    i = map.get("qualityAlertItemCount") == null ? 0 : map.get("qualityAlertItemCount").intValue();
                }
                if (RetailDynamicProductActivity.this.mFoodEditBottomView != null) {
                    RetailDynamicProductActivity.this.mFoodEditBottomView.showCompleteHint(hintShownCallback, intValue, i);
                }
            }

            @Override
            public final void onCompleted() {
            }
        });
    }

    public ScrollView getScrollView() {
        return this.scrollView;
    }

    /**
     * Flutter extend: requests recommended attributes only with a non-zero third category and a
     * title. It sends cloned attributes, audit info and the UPC list, and skips the request when
     * the parameters equal the last ones. Native extend: only resets the view's visibility.
     */
    public void requestRecommendAttr() {
        DynamicViewLogicHelper dynamicViewLogicHelper = this.dynamicViewLogicHelper;
        if (PatchProxy.isSupport(new Object[0], dynamicViewLogicHelper, DynamicViewLogicHelper.changeQuickRedirect, false, "11f62a410cc857a413ec4a302e5656ca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], dynamicViewLogicHelper, DynamicViewLogicHelper.changeQuickRedirect, false, "11f62a410cc857a413ec4a302e5656ca");
        } else {
            RetailDynamicBaseActivity retailDynamicBaseActivity = dynamicViewLogicHelper.activityRef.get();
            if (retailDynamicBaseActivity != null) {
                RetailDynamicProductActivity retailDynamicProductActivity = (RetailDynamicProductActivity) retailDynamicBaseActivity;
                if (retailDynamicProductActivity.getLogicCenter().getDegrade().matches("extend")) {
                    if (PatchProxy.isSupport(new Object[]{retailDynamicProductActivity}, dynamicViewLogicHelper, DynamicViewLogicHelper.changeQuickRedirect, false, "9b5b728649057ae61ef33db8441d906f", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{retailDynamicProductActivity}, dynamicViewLogicHelper, DynamicViewLogicHelper.changeQuickRedirect, false, "9b5b728649057ae61ef33db8441d906f");
                    } else if (retailDynamicProductActivity != null) {
                        DynamicProductViewModel dynamicProductViewModel = ViewModelProviders.of(retailDynamicProductActivity).get(DynamicProductViewModel.class);
                        long productId = dynamicProductViewModel.productId;
                        long spId = dynamicProductViewModel.timestamp;
                        Long thirdCategoryId = retailDynamicProductActivity.getThirdCategoryId();
                        String spuName = retailDynamicProductActivity.getSpuName();
                        if (thirdCategoryId != null && thirdCategoryId.longValue() != 0L && !TextUtils.isEmpty(spuName)) {
                            List<CategoryAttrAndValue> arrayList = new ArrayList<>();
                            try {
                                if (retailDynamicProductActivity.getProductValueData() != null && retailDynamicProductActivity.getProductValueData().getCategoryAttr() != null) {
                                    for (CategoryAttrAndValue categoryAttrAndValue : retailDynamicProductActivity.getProductValueData().getCategoryAttr()) {
                                        if (categoryAttrAndValue != null) {
                                            Object clone = categoryAttrAndValue.clone();
                                            if (clone instanceof CategoryAttrAndValue) {
                                                arrayList.add((CategoryAttrAndValue) clone);
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            RecommendCategoryAttrUseCase.RecommendCategoryAttrParams recommendCategoryAttrParams = new RecommendCategoryAttrUseCase.RecommendCategoryAttrParams(productId, spId, retailDynamicProductActivity.getPageType(), spuName, thirdCategoryId, JsonUtils2.toJson(arrayList), JsonUtils2.toJson(retailDynamicProductActivity.getProductValueData() != null ? retailDynamicProductActivity.getProductValueData().getAuditSysUpdateInfo() : null), JsonUtils2.toJson(retailDynamicProductActivity.getUpcCodeList()));
                            // Only request again when the parameters changed since the last request
                            if (!recommendCategoryAttrParams.equals(dynamicViewLogicHelper.lastUseCaseParams)) {
                                dynamicViewLogicHelper.lastUseCaseParams = recommendCategoryAttrParams;
                                PresenterManager.getInstance().attach(new RecommendCategoryAttrUseCase(retailDynamicProductActivity.getNetWorkTag()), recommendCategoryAttrParams, new CategoryAttrObserver(dynamicViewLogicHelper, retailDynamicProductActivity, recommendCategoryAttrParams));
                            }
                        }
                    }
                } else {
                    DynamicAttrComponent2 dynamicViewByKey = dynamicViewLogicHelper.getDynamicView("extend");
                    if (dynamicViewByKey != null && dynamicViewByKey.controller instanceof ExtendAttrPresenter) {
                        ((ExtendAttrPresenter) dynamicViewByKey.controller).resetVisibility();
                    }
                }
            }
        }
    }

    private boolean isPicItemFlutter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6f91122ba6aa97696a97c178668dce3d", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6f91122ba6aa97696a97c178668dce3d")).booleanValue();
        }
        return this.logicCenter.getDegrade().matches("productPicture");
    }

    public void setMainPicGuideTip(final String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "0514c2b6d4a0055ec88d10565bd244d0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "0514c2b6d4a0055ec88d10565bd244d0");
            return;
        }
        runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                DynamicAttrComponent2 dynamicViewByKey = RetailDynamicProductActivity.this.getDynamicViewByKey("productPicture");
                if (dynamicViewByKey instanceof PictureDynamicView) {
                    PictureDynamicView pictureDynamicView = (PictureDynamicView) dynamicViewByKey;
                    if (PatchProxy.isSupport(new Object[]{str}, pictureDynamicView, PictureDynamicView.changeQuickRedirect, false, "9aff4cf023c7428ed8c5d82272f635f6", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{str}, pictureDynamicView, PictureDynamicView.changeQuickRedirect, false, "9aff4cf023c7428ed8c5d82272f635f6");
                    } else if (TextUtils.isEmpty(str)) {
                        pictureDynamicView.mainPicGuideTipTv.setVisibility(View.GONE);
                        pictureDynamicView.mainPicGuideTipTv.setText("");
                    } else {
                        pictureDynamicView.mainPicGuideTipTv.setVisibility(View.VISIBLE);
                        pictureDynamicView.mainPicGuideTipTv.setText(str);
                    }
                }
            }
        });
    }

    private void updateDataWithSelectedProduct(RetailEditProductValueDataNew retailEditProductValueDataNew) {
        if (PatchProxy.isSupport(new Object[]{retailEditProductValueDataNew}, this, changeQuickRedirect, false, "cc5f900c6de49466e94fab333d58f22d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{retailEditProductValueDataNew}, this, changeQuickRedirect, false, "cc5f900c6de49466e94fab333d58f22d");
            return;
        }
        if (retailEditProductValueDataNew == null) {
            return;
        }
        this.mProductId = retailEditProductValueDataNew.getId();
        this.mSpId = retailEditProductValueDataNew.getSpId();
        if (this.mDynamicProuctViewModel != null) {
            this.mDynamicProuctViewModel.productId = this.mProductId;
            this.mDynamicProuctViewModel.timestamp = this.mSpId;
        }
        this.bizAuditType = retailEditProductValueDataNew.getAuditType();
        this.odinAuditType = retailEditProductValueDataNew.getOdinAuditType();
        if (retailEditProductValueDataNew.getSkus() != null && !retailEditProductValueDataNew.getSkus().isEmpty() && retailEditProductValueDataNew.getSkus().get(0) != null && ((SkuNewValueData) retailEditProductValueDataNew.getSkus().get(0)).getStock() != null) {
            ((SkuNewValueData) retailEditProductValueDataNew.getSkus().get(0)).getStock().setValue(-2);
        }
        if (retailEditProductValueDataNew.getCategory() != null && retailEditProductValueDataNew.getCategory().getValue() != null) {
            if (this.dynamicViewLogicHelper != null && this.dynamicViewLogicHelper.isCategoryEnabled()) {
                DynamicAttrComponent2 dynamicViewByKey = getDynamicViewByKey("flutter");
                if (dynamicViewByKey != null && (dynamicViewByKey.controller instanceof EditPageController)) {
                    ((EditPageController) dynamicViewByKey.controller).requestCategoryAttr(2, true, null);
                }
            } else {
                this.mEditFoodPresenter.loadProducts(2, this.mProductId, ((CategoryValue) retailEditProductValueDataNew.getCategory().getValue()).id);
            }
        }
        if (retailEditProductValueDataNew.getPic() != null) {
            OceanAcrossPageUtil.getInstance().clearPhotos();
            for (PicValue picValue : retailEditProductValueDataNew.getPic().getValue()) {
                MultiPhotoData multiPhotoData = new MultiPhotoData();
                multiPhotoData.setSource(3);
                multiPhotoData.setOriginalImageUrl(picValue.getPicLargeUrl());
                multiPhotoData.setImageUrl(picValue.getPicLargeUrl());
                OceanAcrossPageUtil.getInstance().getPhotos().add(multiPhotoData);
            }
        }
        ProductTitleDynamicView productTitleDynamicView = (ProductTitleDynamicView) getDynamicViewByKey("productTitle");
        if (productTitleDynamicView != null) {
            productTitleDynamicView.hasUserInput = false;
        }
        this.newType = 2;
        this.mCreateSource = 1;
        sendCreateSource(this.mCreateSource);
        OceanAcrossPageUtil.getInstance().reportViewTime();
        recordOriginData();
        updatePageTitle();
        bindData();
    }

    public void replaceWithSelectedProduct(RetailEditProductValueDataNew retailEditProductValueDataNew, boolean z) {
        if (PatchProxy.isSupport(new Object[]{retailEditProductValueDataNew, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0575e155256c621342e3afe8c80495b6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{retailEditProductValueDataNew, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0575e155256c621342e3afe8c80495b6");
        } else if (retailEditProductValueDataNew != null && !isFinishing()) {
            resetRecordTime();
            setProductValueData(retailEditProductValueDataNew);
            updateDataWithSelectedProduct(retailEditProductValueDataNew);
            if (z) {
                CreateProductReport.getInstance().createMode = "\u641c\u7d22\u65b0\u5efa\uff08\u5355\u5e97\uff09";
                String entryPage = "\u5e38\u89c4\u641c\u7d22\u5165\u53e3";
                if (this.isFromRelatedRecommend) {
                    entryPage = "\u731c\u4f60\u8fd8\u60f3\u521b\u5efa";
                } else if (this.isFromMagicCube) {
                    entryPage = "\u9b54\u65b9";
                }
                CreateProductReport.getInstance().entryPage = entryPage;
                OceanAcrossPageUtil.getInstance().promoteSecondaryPage(1);
            }
        }
    }

    public boolean categoryIsFlutter() {
        return this.dynamicViewLogicHelper != null && this.dynamicViewLogicHelper.isCategoryEnabled();
    }

    private void showPictureTipDialog(String str) {
    }

    @Override
    public int getPageHelperType() {
        return 8;
    }

    @Override
    public boolean useProgressDialog() {
        return true;
    }

    public final class SaveSpuCallback extends ResponseSubscriber<BaseResponse<SaveSpuResultVo>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public CategoryValue firstCategoryValue;
        public CategoryValue secondCategoryValue;

        private CategoryValue getFirstCategoryValue() {
            return this.firstCategoryValue;
        }

        private void setFirstCategoryValue(CategoryValue categoryValue) {
            this.firstCategoryValue = categoryValue;
        }

        private CategoryValue getSecondCategoryValue() {
            return this.secondCategoryValue;
        }

        private void setSecondCategoryValue(CategoryValue categoryValue) {
            this.secondCategoryValue = categoryValue;
        }

        @Override
        public final void onSuccess(BaseResponse<SaveSpuResultVo> baseResponse) {
            if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "f32dc3b523061c6b7731368684b7ae38", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "f32dc3b523061c6b7731368684b7ae38");
                return;
            }
            if (baseResponse != null && baseResponse.data != null) {
                SaveSpuResultVo saveSpuResultVo = baseResponse.data;
                RetailDynamicProductActivity.this.mProductId = saveSpuResultVo.productId;
                RetailDynamicProductActivity.this.compareResultCode = saveSpuResultVo.compareResultCode;
                if (RetailDynamicProductActivity.this.dynamicViewLogicHelper != null) {
                    RetailDynamicProductActivity.this.dynamicViewLogicHelper.selectedSkuIds = saveSpuResultVo.skuIds;
                }
                if (saveSpuResultVo.productId > 0L && this.firstCategoryValue != null && this.secondCategoryValue != null) {
                    RetailDynamicProductActivity.this.requestInvalidSuggestSave(saveSpuResultVo.productId, this.firstCategoryValue, this.secondCategoryValue);
                }
            }
            String str = (baseResponse == null || baseResponse.data == null || TextUtils.isEmpty(baseResponse.data.getBizToastMessage())) ? "" : baseResponse.data.getBizToastMessage();
            RetailDynamicProductActivity.this.requestSaveSuccess(str);
        }

        @Override
        public final void handleError(@NonNull ResponseWrapper<BaseResponse<SaveSpuResultVo>> responseWrapper) {
            if (PatchProxy.isSupport(new Object[]{responseWrapper}, this, changeQuickRedirect, false, "3a3b8212ad6f20b883c90723eea0f388", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{responseWrapper}, this, changeQuickRedirect, false, "3a3b8212ad6f20b883c90723eea0f388");
                return;
            }
            RetailDynamicProductActivity.this.requestSaveFail(responseWrapper);
        }
    }
}
