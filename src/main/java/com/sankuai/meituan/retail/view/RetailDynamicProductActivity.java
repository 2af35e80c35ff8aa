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
import com.sankuai.meituan.retail.common.util.ActivityUtil;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.InputWatcher;
import com.sankuai.meituan.retail.common.util.RetailUIUtils;
import com.sankuai.meituan.retail.dialog.PicAnalyseResultFragment;
import com.sankuai.meituan.retail.framework.DynamicPageRenderer;
import com.sankuai.meituan.retail.framework.component.base.DynamicComponent;
import com.sankuai.meituan.retail.framework.component.normal.FoodNewEditBottomView;
import com.sankuai.meituan.retail.framework.component.normal.TopHintCallback;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.retail.framework.model.GroupDynamicBean;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;
import com.sankuai.meituan.retail.framework.model.viewmodel.DynamicProductViewModel;
import com.sankuai.meituan.retail.framework.parser.JsonPageParser;
import com.sankuai.meituan.retail.framework.quality.QualityActionListener;
import com.sankuai.meituan.retail.framework.quality.QualityAlertManager;
import com.sankuai.meituan.retail.framework.utils.DynamicViewLogicHelper;
import com.sankuai.meituan.retail.framework.utils.ProductDialogHelper;
import com.sankuai.meituan.retail.model.SpuActivityInfo;
import com.sankuai.meituan.retail.model.SpuActivityInfoValue;
import com.sankuai.meituan.retail.module.protocol.ProductAgreementHelper;
import com.sankuai.meituan.retail.modules.exfood.weight.WeightHelper;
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

public class RetailDynamicProductActivity extends RetailDynamicBaseActivity implements WeightHelper.DeleteProductListener,
        ProductContract.ProductView, EditDelegate.DialogCallback, TopHintCallback.HintClickListener,
        FoodNewEditBottomView.SpuSaveListener, TaskListener, PicAnalyseResultFragment.OnAnalyseSelectListener {
    //widgets
    public ScrollView scrollView;
    public ViewStub mAuditView;
    public TopHintCallback mTopHintView;
    public TopHintManager topHintViewController;
    public EditPageBubbleManager logicCenter;

    //edit && save && presenter
    public EditDelegate mDialogDelegate;
    public InputWatcher mKeyBoardStateHelper;
    public FoodNewEditBottomView mFoodEditBottomView;

    public static final String ENTER_SOURCE_FOR_BURY = "enterSourceForBury";
    /**
     * Static, so all instances share it. The no-argument Handler binds to the looper of the thread
     * that first loads this class.
     */
    public static Handler mHandler = new Handler();
    public int mTitleContentEnum = 0;
    public int mIsSaveCorrectMsg = 0;

    public long mSpId;
    public long mProductId;
    public RetailEditProductValueDataNew mOriginalProductValueData;
    public RetailEditProductValueDataNew mAuditOriginProductValueData;
    public List<SpuActivityInfo> mLastSpuActivityInfos = new ArrayList<>();

    public TagValue mTagVo;

    public Uri albumUri;
    public boolean allMatchNoAudit;
    public int completeInfoPos;
    public String cubeToServerKey;
    public boolean fromCompleteInfo;
    public volatile boolean isPointed;
    public long mCurrentTag;
    public DynamicProductViewModel mDynamicProuctViewModel;
    public int mMode;
    public HashMap<String, Object> mOceanPVMap;
    public int mSourceId;
    public int newType;
    public int oceanPageSource;

    public SpuActivityInfoValue getSpuActivityInfo() {
        return spuActivityInfo;
    }

    public SpuActivityInfoValue spuActivityInfo;
    public int bizAuditType;
    public int odinAuditType;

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
     * Created during field initialisation, before any lifecycle callback runs, and gets this
     * activity as its view.
     */
    public final ProductContract.ProductPresenterBase mEditFoodPresenter = new ProductAuditPresenter(this);


    //其他
    public WmProductSpuVo mSpuVo;
    public boolean mHasMultiShopCategory = false;
    public String upcFromScan; // 扫码得到的条码
    public int mCreateSource = 2;
    public int pageSource = 0;
    public final ProductAgreementHelper protocolManager = new ProductAgreementHelper();
    public boolean isFormatPageTriggerOdinAudit = false;
    // 代表当前推荐重量接口的名称
    public String currentRecommendWeightRequestName = "";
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
        @Override
        public final void onScrollChanged() {
            // If scrollView is null, no component is notified of the scroll.
            for (DynamicComponent component : dynamicList) {
                if (scrollView != null) {
                    component.onParentScroll(scrollView);
                }
            }
        }
    };

    // 触摸事件分发给注册的动态组件，自身不消费
    public final View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public final boolean onTouch(View view, MotionEvent event) {
            for (DynamicComponent component : mTouchListList) {
                component.onParentTouch(view, event);
            }
            // Returning false leaves the touch unconsumed, so the touched view still handles it
            // normally.
            return false;
        }
    };

    @Override
    public void setProductValueData(RetailEditProductValueDataNew mProductValueData) {
        super.setProductValueData(mProductValueData);
        // Runs on every data update, after the base class has stored the new data.
        protocolManager.checkCompliance(getNetWorkTag(), mProductValueData);
    }


    /**
     * productValueData must be non-null. Stored data, ids and audit types are set first and
     * recordOriginData runs last, so the snapshot it takes sees the updated values.
     */
    public void setmProductValueData(RetailEditProductValueDataNew productValueData) {
        setProductValueData(productValueData);
        mProductId = productValueData.getId();
        mSpId = productValueData.getSpId();
        if (mDynamicProuctViewModel != null) {
            mDynamicProuctViewModel.productId = mProductId;
            // The view model's timestamp is filled from mSpId, not from a time value.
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
     * Besides storing the value, this also forwards it through sendCreateSource. The plain getter
     * does neither.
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

    public void setShowRecoverView(boolean showRecoverView) {
        // Ignored when the helper is null.
        if (dynamicViewLogicHelper != null) {
            dynamicViewLogicHelper.showRecoverView = showRecoverView;
        }
    }

    public EditPageBubbleManager getLogicCenter() {
        return logicCenter;
    }

    @Override
    public DynamicPageRenderer createDynamicInflater() {
        DynamicPageRenderer renderer = super.createDynamicInflater();
        renderer.setPageListener(new JsonPageParser.PageListener() {

            @Override
            public final void onAdd(List<DynamicAttrBean> list) {
                // Logs the whole parsed list on every add, before the Flutter check.
                AppLogger.logInfo("retail_dynamic", "onAdd: " + list.toString());
                // With Flutter disabled for "product", the parsed list is left exactly as parsed.
                if (!logicCenter.getFlutterConfig().isEnabled("product")) {
                    return;
                }
                replaceFlutterItems(list, false);
            }

            // 移除交给flutter展示的属性（含分组内的），并在首个被移除处插入一个flutter标记；返回是否已处理过
            private boolean replaceFlutterItems(List<DynamicAttrBean> list, boolean handled) {
                List<DynamicAttrBean> flutterItems = new ArrayList<>();
                for (DynamicAttrBean bean : list) {
                    if (TextUtils.equals("split", bean.itemType)) {
                        continue;
                    }
                    if (TextUtils.equals("group", bean.itemType)) {
                        // Group sub-lists are changed in place. The flag returned from the
                        // children is carried forward, so later siblings and the parent level add
                        // no second marker.
                        handled |= replaceFlutterItems(((GroupDynamicBean) bean).subViews, handled);
                        continue;
                    }
                    if (logicCenter.getFlutterConfig().containsKey(bean.key)) {
                        flutterItems.add(bean);
                    }
                }
                if (!CollectionUtils2.isEmpty(flutterItems)) {
                    //插入一个flutter标记
                    if (!handled && !isFlutterScroll()) {
                        DynamicAttrBean attrBean = new DynamicAttrBean();
                        attrBean.key = "flutter";
                        attrBean.itemType = "flutter";
                        // The marker goes in before removeAll, while indexOf can still find the
                        // first Flutter item. The marker then takes that item's position.
                        list.add(list.indexOf(flutterItems.get(0)), attrBean);
                    }
                    list.removeAll(flutterItems);
                    handled = true;
                }
                return handled;
            }
        });
        return renderer;
    }

    private boolean isFlutterScroll() {
        return logicCenter.getFlutterConfig().containsKey("productPicture");
    }

    public ProductDeletePresenter deleteManager = new ProductDeletePresenter();

    public DynamicViewLogicHelper dynamicViewLogicHelper = new DynamicViewLogicHelper(this);

    public long recognizeResultTime;
    public long selectRecognizeResultTime;
    public long selectPicTime;
    public long examplesDialogTime;

    public int mEnterSourceForBury;
    public boolean hasResultWhenCreate;

    public final QualityAlertManager qualityAlertManager = new QualityAlertManager(this, new QualityActionListener() {
        @Override
        public void onPerfect() {
            showHeaderMessage(getString(R.string.retail_success_prefect));
            Dialog dialog = RetailUIUtils.showLoading(RetailDynamicProductActivity.this, "");
            // The loading dialog stays up for 200 ms before it is dismissed and the save request
            // is sent.
            ActivityUtil.doDelayAction(() -> {
                dialog.dismiss();
                mEditFoodPresenter.auditSaveNew(mSpuVo, mOriginalProductValueData, "");
            }, 200);
        }

        @Override
        public void onFillDataPerfect() {
            handleFillDataPerfectClick();
        }

        @Override
        public void onDisplayPerfect() {
            String tips = getString(R.string.retail_value_diaplay_prefect_tip);
            // getInputMethodInfo1() must be non-null here. The weight tip replaces the default
            // only when the imitate-rate code is above 0 and the weight value is present; -1 is
            // the fallback passed to getDoubleValueIfExist.
            if (mOriginalProductValueData.getInputMethodInfo1().getImitateRate() != null &&
                    mOriginalProductValueData.getInputMethodInfo1().getImitateRate().getCode() > 0
                    && mOriginalProductValueData.getInputMethodInfo1().getWeightAuth() != null &&
                    mOriginalProductValueData.getInputMethodInfo1().getWeightAuth().getDoubleValueIfExist(-1) != -1) {
                tips = String.format(getString(R.string.retail_value_diaplay_prefect_weight_tip), mOriginalProductValueData.getInputMethodInfo1().getWeightAuth().getValue1());
            }

            Dialog dialog = new AlertDialog.Builder(mActivity)
                    .setTitle(tips)
                    .setPositiveButton(R.string.retail_confirm_refresh,
                            (dialog1, which) -> {
                                // Confirming closes the page; the negative button only dismisses
                                // the dialog.
                                finish();
                            })
                    .setNegativeButton(R.string.retail_exit,
                            (dialog1, which) -> {
                            })
                    .create();
            dialog.show();
        }

        @Override
        public void onErrorCorrect() {
            // With several shop categories, the overload without a title is used.
            if (mHasMultiShopCategory) {
                bottomCorrect(mActivity, mIsSaveCorrectMsg);
            } else {
                bottomCorrect(mActivity, getString(R.string.retail_quality_alert_title), mIsSaveCorrectMsg);
            }
        }
    });

    public int isFlutterTriggerAudit = 0;

    public long beginTime = 0L;

    public WmAlertDialog mBackDialog;
    public WmAlertDialog mDeleteDialog;
    public WmAlertDialog mAppealDialog;
    public boolean mHasInfoUpdate = false; // 当前信息是否更新了
    public int mInfoAuditStatus = -1;
    public int imageType = -1;
    public String picAnalyseUrl = "";

    public final int BTN_STATUS_NORMAL = 0;
    public final int BTN_STATUS_AUDIT_REAUDIT = 1;
    /**
     * Holds BTN_STATUS_NORMAL or BTN_STATUS_AUDIT_REAUDIT, and starts as normal.
     */
    public int mBtnSaveStatus = 0;
    public boolean mIsRefreshSaleAttrView = false;

    public List<CategoryAttrAndValue> tempCategoryAttrValueList;
    public long businessGuideTaskId;

    private void showTaskFailDialog(String errorMsg) {
        // A result and a completion both restart polling for the template task status.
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

    private void showTaskSuccessDialog(String tips, int adoptionReason) {
        ProductDialogHelper.showCategoryTemplateResultDialog(tips, adoptionReason, mActivity, cacheTaskId);
    }

    private void startGetTemplateTagStatus() {
        // Uses the current mTaskId and mSleepTime, so these must be set before polling starts.
        TaskManager.getInstance().submit(new TaskInfo(mTaskId, mSleepTime, "GetTaskStatusTagDynamicProduct"));
    }

    private void stopGetTemplateTagStatus() {
        // Built from the same id, interval and name as in startGetTemplateTagStatus. Change both
        // together.
        TaskManager.getInstance().cancel(new TaskInfo(mTaskId, mSleepTime, "GetTaskStatusTagDynamicProduct"));
    }

    public int cacheTaskId;
    public long mSleepTime;
    public int mTaskId;


    private void setShopCategoryLoading() {
        dynamicViewLogicHelper.setShopCategoryLoading();
    }
}
