package com.sankuai.meituan.retail.view;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dianping.titans.utils.StorageUtil;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.OceanReport.OceanAcrossPageUtil;
import com.sankuai.meituan.retail.bubble.EditPageBubbleManager;
import com.sankuai.meituan.retail.bubble.TopHintManager;
import com.sankuai.meituan.retail.bubble.event.BubbleMessageCenter;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.util.InputWatcher;
import com.sankuai.meituan.retail.controller.ProductStyleController;
import com.sankuai.meituan.retail.dialog.PicAnalyseResultFragment;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.component.normal.FoodNewEditBottomView;
import com.sankuai.meituan.retail.framework.component.normal.TopHintController;
import com.sankuai.meituan.retail.framework.data.ValueProvider;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;
import com.sankuai.meituan.retail.framework.quality.QualityAlertManager;
import com.sankuai.meituan.retail.framework.utils.DynamicViewLogicHelper;
import com.sankuai.meituan.retail.model.SpuActivityInfoValue;
import com.sankuai.meituan.retail.modules.exfood.util.IntentExtras;
import com.sankuai.meituan.retail.modules.exfood.weight.CategoryMultiDeleteDialog;
import com.sankuai.meituan.retail.modules.food.delegate.EditDelegate;
import com.sankuai.meituan.retail.modules.food.delegate.NoopEditDelegate;
import com.sankuai.meituan.retail.modules.food.delegate.ProductEditDelegate;
import com.sankuai.meituan.retail.presenter.ProductContract;
import com.sankuai.meituan.retail.report.ReportIdState;
import com.sankuai.meituan.retail.shop_category.TaskListener;
import com.sankuai.meituan.retail.shop_category.TaskManager;
import com.sankuai.meituan.retail.usecase.SpuActivityUseCase;
import com.sankuai.wme.utils.AppLogger;
import java.util.ArrayList;
import java.util.List;
import rx.Subscriber;

public class RetailDynamicProductActivity extends RetailDynamicBaseActivity implements
    CategoryMultiDeleteDialog.DeleteActionListener, ProductContract.ProductView,
    EditDelegate.DialogCallback, TopHintController.HintClickListener, FoodNewEditBottomView.SpuSaveListener, TaskListener,
    PicAnalyseResultFragment.OnAnalyseSelectListener {
    public ViewStub mAuditView;
    public EditDelegate mDialogDelegate;
    public int mEnterSourceForBury; // 商品上架页面的入口来源
    public FoodNewEditBottomView mFoodEditBottomView;
    public InputWatcher mKeyBoardStateHelper;
    public int mMode;
    public long mProductId;
    public int mSourceId;
    public TopHintController mTopHintView;
    public int newType;
    public ScrollView scrollView;
    public SpuActivityInfoValue spuActivityInfo;

    public boolean isFromRelatedRecommendPhotoCreate = false; // 是否是相关推荐拍照上架传过来的
    public boolean isFromRelatedRecommend = false; // 是否是相关推荐传过来的
    public String lastCreateSpuId = "";
    public boolean isFromMagicCube = false; // 是否是魔方组件
    public boolean isFromSearchPage = false; // 是否是从查询商品页进入商品编辑页
    public int mInfoAuditStatus = -1;
    public DynamicViewLogicHelper dynamicViewLogicHelper;
    public final QualityAlertManager qualityAlertManager;

    public EditPageBubbleManager logicCenter;
    public TopHintManager topHintViewController;

    @Override
    public void activityInit(@Nullable Bundle savedInstanceState) {
        // 清除上一次智能图片分析编辑图片信息
        StorageUtil.putSharedValue(this, "picture_edit_list", "", 0);

        OceanAcrossPageUtil.getInstance().reportViewTime();
        OceanAcrossPageUtil.getInstance().clearPhotos();

        setContentView(Paladin.trace(R.layout.retail_product_dynamic_layout));

        mKeyBoardStateHelper = new InputWatcher(findViewById(R.id.root));
        // 整个页面不参与自动填充
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Excludes the decor view and all its descendants from autofill. The constant and
            // method exist only from API 26, hence the guard.
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }

        final LinearLayout contentLayout = findViewById(R.id.content);

        scrollView = findViewById(R.id.sv_content);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
        scrollView.setOnTouchListener(onTouchListener);

        mFoodEditBottomView = findViewById(R.id.foodEditBottomView);
        mFoodEditBottomView.setFoodEditBottomActionCallback(this);
        mAuditView = findViewById(R.id.vs_review_status);
        // 底部容器布局变化时处理价格提示
        mFoodEditBottomView.getViewTreeObserver().addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Global layout fires on every layout pass of the bottom view and can come
                    // before dynamicViewLogicHelper is assigned, so a null helper means nothing to
                    // do yet.
                    if (dynamicViewLogicHelper == null) {
                        return;
                    }
                    // The price tip is only handled when the "productSku" item is not enabled.
                    if (dynamicViewLogicHelper.isItemEnabled("productSku")) {
                        return;
                    }
                    dealPriceTip();
                }
            });

        // Missing extras fall back to mode 2, source 2 and entry type 0. Entry type 0 therefore
        // also triggers switchPage(2) below.
        mMode = IntentExtras.getIntExtra(getIntent(), "edit_food_type", 2);
        mSourceId = IntentExtras.getIntExtra(getIntent(), "source_id", 2);
        newType = IntentExtras.getIntExtra(getIntent(), "entry_type", 0);
        isFromRelatedRecommendPhotoCreate = IntentExtras.getBooleanExtra(getIntent(), "key_from_related_recommend_photo", false);
        isFromRelatedRecommend = IntentExtras.getBooleanExtra(getIntent(), "isFromRelatedRecommend", false);
        // getStringExtra returns null when the extra is absent, replacing the "" default, so the
        // page tag may be null.
        lastCreateSpuId = getIntent().getStringExtra("lastCreateSpuId");
        ReportIdState.setPageTag(lastCreateSpuId);
        isFromMagicCube = IntentExtras.getBooleanExtra(getIntent(), "isFromMagicCube", false);
        ReportIdState.setIds(IntentExtras.getLongExtra(getIntent(), "taskIdFromCube", 0),
            IntentExtras.getLongExtra(getIntent(), "taskGroupIdFromCube", 0));
        isFromSearchPage = IntentExtras.getBooleanExtra(getIntent(), "isFromSearchPage", false);
        updateIsFromAuditList(getIntent());

        // -1 is kept when no audit status is passed. The product id defaults to 0 and the bury
        // source to 1.
        mInfoAuditStatus = IntentExtras.getIntExtra(getIntent(), "infoAuditStatus", -1);
        mProductId = IntentExtras.getLongExtra(getIntent(), "product_id", 0);
        mEnterSourceForBury = IntentExtras.getIntExtra(getIntent(), "enterSourceForBury", 1);

        if (newType == 0) {
            OceanAcrossPageUtil.getInstance().switchPage(2);
        }

        // 初始化EditPageBubbleManager
        logicCenter = new EditPageBubbleManager(this);
        // 注册EditPageBubbleManager
        BubbleMessageCenter.getInstance().registerLogicCenter(logicCenter);

        if (savedInstanceState == null) {
            // 首次进入：拿到布局 json 后再渲染动态视图
            ValueProvider.observeValue().subscribe(
                new Subscriber<String>() {

                    private void inflateDynamicView(String json) {
                        // Components must be inflated before handleIntent and initTaskId run,
                        // because those act on the inflated views.
                        mDynamicInflater.inflateJson(json, contentLayout, true);
                        // 绑定完成后，可处理 intent 参数
                        handleIntent(getIntent());
                        initTaskId(getIntent());
                        getSpuActivityInfos();
                    }

                    @Override
                    public void onCompleted() {
                        // 视图创建完成后执行
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && !isDestroyed()) {
                            TaskManager.getInstance().addListener(RetailDynamicProductActivity.this);
                        }
                        if (isFromRelatedRecommendPhotoCreate) {
                            DynamicAttrComponent2 dynamicAttrComponent = getDynamicViewByKey("productStyle");
                            if (dynamicAttrComponent != null && dynamicAttrComponent.controller instanceof ProductStyleController) {
                                ((ProductStyleController) dynamicAttrComponent.controller).requestCameraFocus();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors are only logged. After onError, onCompleted is not called, so the
                        // TaskManager listener is never added and the content stays empty.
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
            // The restore path reads the layout json saved under "json". It skips handleIntent and
            // the activity-info request, and adds the listener without the API or destroyed check.
            String json = (String) savedInstanceState.get("json");
            mDynamicInflater.inflateJson(json, contentLayout, true);
            onCreateRestoreInstanceState(savedInstanceState);
            initTaskId(getIntent());
            TaskManager.getInstance().addListener(this);
        }
        // flutter 滚动模式下用 flutter 容器替代 ScrollView
        final LinearLayout scrollFlutterLayout = (LinearLayout) findViewById(R.id.scroll_flutter_content);
        // This runs right after subscribing, so on a first launch the flutter container may be set
        // up before the json layout has been inflated.
        if (isFlutterScroll()) {
            scrollView.setVisibility(View.GONE);
            scrollFlutterLayout.setVisibility(View.VISIBLE);
            // A single synthetic item with key and itemType "flutter" stands in for the whole
            // scroll content.
            DynamicAttrBean flutterViewBean = new DynamicAttrBean();
            flutterViewBean.key = "flutter";
            flutterViewBean.itemType = "flutter";
            List<DynamicAttrBean> dynamicAttrBeans = new ArrayList<>();
            dynamicAttrBeans.add(flutterViewBean);
            mDynamicInflater.inflateAttrs(dynamicAttrBeans, scrollFlutterLayout);
        } else {
            scrollView.setVisibility(View.VISIBLE);
            scrollFlutterLayout.setVisibility(View.GONE);
        }
        qualityAlertManager.setEditMode(isEditMode());
        // Must run before the next line, which reads topHintViewController.
        initTopHint();
        // When the top hint is shown, dialog callbacks go to a no-op delegate.
        mDialogDelegate = topHintViewController.isTopHintAvailable() ? new NoopEditDelegate() : new ProductEditDelegate();
    }

    // 初始化顶部提示
    private void initTopHint() {
        topHintViewController = new TopHintManager(this);
        mTopHintView = topHintViewController.getTopHintView();
        mTopHintView.setTopHintClickCallBack(this);
    }

    private void getSpuActivityInfos() {
        // Mode 2 is also the default when "edit_food_type" is absent. In that case the request is
        // sent with mProductId, which may still be 0.
        if (mMode == 2 || isFromAuditList()) {
            PresenterManager.getInstance().attach(new SpuActivityUseCase(getNetWorkTag()),
                new SpuActivityUseCase.SpuActivityParams(mProductId),
                new LifecycleCallback<SpuActivityUseCase.SpuActivityResult>(mActivity) {
                    @Override
                    public void handleResult(@NonNull SpuActivityUseCase.SpuActivityResult result) {
                        // Only stored here. spuActivityInfo stays null until this result arrives
                        // or if the request never succeeds.
                        spuActivityInfo = result.activityInfo;
                    }

                    @Override
                    public void handleComplete() {
                    }
                });
        }
    }

    private void resetShopCategoryAfterManagerSuccess() {
        // No null check here, unlike the layout listener. Call this only after
        // dynamicViewLogicHelper is set.
        dynamicViewLogicHelper.resetShopCategoryAfterManagerSuccess();
    }

    private void resetShopCategoryAfterManagerFailed() {
        // Same precondition: dynamicViewLogicHelper must already be set.
        dynamicViewLogicHelper.resetShopCategoryAfterManagerFailed();
    }
}
