package com.sankuai.meituan.retail.view;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.widget.ScrollView;

import com.google.gson.Gson;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.OceanReport.OceanAcrossPageUtil;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.bubble.EditPageBubbleManager;
import com.sankuai.meituan.retail.bubble.EditPageDegrade;
import com.sankuai.meituan.retail.bubble.event.BubbleMessageCenter;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.controller.FlutterSectionController;
import com.sankuai.meituan.retail.controller.ProductStyleController;
import com.sankuai.meituan.retail.dialog.PicAnalyseResultFragment;
import com.sankuai.meituan.retail.framework.component.ProductStyleDynamicView;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.component.normal.FoodNewEditBottomView;
import com.sankuai.meituan.retail.framework.component.normal.TopHintCallback;
import com.sankuai.meituan.retail.framework.model.viewmodel.DynamicProductViewModel;
import com.sankuai.meituan.retail.framework.utils.DynamicViewLogicHelper;
import com.sankuai.meituan.retail.framework.utils.ProductDialogHelper;
import com.sankuai.meituan.retail.manager.ProductJsEngine;
import com.sankuai.meituan.retail.modules.exfood.correct.data.pagedata.StockDataPageExportData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.modules.exfood.data.photo.MultiPhotoData;
import com.sankuai.meituan.retail.modules.exfood.popup.PhotoSelectPopup;
import com.sankuai.meituan.retail.modules.exfood.util.IntentExtraReader;
import com.sankuai.meituan.retail.modules.exfood.weight.CategoryMultiDeleteDialog;
import com.sankuai.meituan.retail.modules.food.delegate.EditDelegate;
import com.sankuai.meituan.retail.modules.food.scan.ConfirmPopDialog;
import com.sankuai.meituan.retail.presenter.ProductAuditPresenter;
import com.sankuai.meituan.retail.presenter.ProductContract;
import com.sankuai.meituan.retail.product.model.PicValue;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.retail.report.CreateProductReport;
import com.sankuai.meituan.retail.report.ReportIdState;
import com.sankuai.meituan.retail.shop_category.TaskListener;
import com.sankuai.meituan.retail.shop_category.TaskManager;
import com.sankuai.meituan.retail.util.IntentExtras;
import com.sankuai.meituan.retail.util.stock.RetailProductMapper;
import com.sankuai.meituan.retail.util.stock.StockDataUtils;
import com.sankuai.meituan.retail.view.vh.PhotoRecordBean;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

/**
 * 品详 Activity
 */
public class RetailDynamicProductActivity extends RetailDynamicBaseActivity implements
        CategoryMultiDeleteDialog.DeleteActionListener,
        ProductContract.ProductView, EditDelegate.DialogCallback,
        TopHintCallback.HintClickListener, FoodNewEditBottomView.SpuSaveListener, TaskListener, PicAnalyseResultFragment.OnAnalyseSelectListener {

    /**
     * When this is set and PatchProxy reports support for a method's signature, that method hands
     * its arguments to PatchProxy and returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so it is shared by every instance of this page; onDestroy clears everything queued
     * on it.
     */
    public static Handler mHandler;

    public long mSpId;
    public DynamicProductViewModel mDynamicProuctViewModel;
    public EditPageBubbleManager logicCenter;

    /**
     * Taken from StockDataUtils.getReplaceModeCode after the info update page returns.
     */
    public int mTitleContentEnum = 0;

    /**
     * 是否保存了用户修正
     */
    public int mIsSaveCorrectMsg = 0;

    public WmAlertDialog mDeleteDialog;  //删除确认对话框
    public WmAlertDialog mBackDialog; //返回对话框
    public WmAlertDialog mAppealDialog; //申诉对话框

    public long mProductId;

    public final ProductContract.ProductPresenterBase mEditFoodPresenter = new ProductAuditPresenter(this);//食品编辑presenter

    /**
     * 编辑创建命令来源
     */
    public int mCreateSource = 2;
    /**
     * 是否来自猜你还想创建
     */
    public boolean isFromRelatedRecommend = false;
    /**
     * 是否来自魔方
     */
    public boolean isFromMagicCube = false;

    public Boolean pageBackButKeepTraceId = false;
    public Boolean saveProductSuccess = false;

    public boolean mHasInfoUpdate = false;

    public ScrollView scrollView;

    public int bizAuditType ;
    public int odinAuditType ;

    /**
     * Stays -1 until a recognition result supplies image_type_from_analyse.
     */
    public int imageType = -1;
    public Uri albumUri;
    public TagValue mTagVo;
    public String picAnalyseUrl = "";
    public long recognizeResultTime;
    public int oceanPageSource;

    /**
     * Always holds the last taskId read in handleResultFromMRNShopCategory, including 0.
     */
    public int cacheTaskId;
    public int mTaskId;
    public long mSleepTime;

    public DynamicViewLogicHelper dynamicViewLogicHelper;


    /**
     * Merges a product picked in the UPC flow into the page. A positive spId means a standard
     * product was matched; otherwise only the UPC value is copied over. The page title is
     * refreshed in every case, even when data is null.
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
                    // These ids must be read after mergeProduct, because they come from the merged
                    // data and not from data.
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
                        // When isCategoryEnabled is true, category attributes are requested
                        // through the flutter section's controller. Otherwise they come from the
                        // presenter. Neither runs without a selected category value.
                        if (dynamicViewLogicHelper != null && dynamicViewLogicHelper.isCategoryEnabled()) {
                            DynamicAttrComponent2 flutterComponent = getDynamicViewByKey("flutter");
                            if (flutterComponent != null && flutterComponent.controller instanceof FlutterSectionController) {
                                ((FlutterSectionController) flutterComponent.controller)
                                        .requestCategoryAttr(2, true, null);
                            }
                        } else {
                            CategoryValue selectedCategory = mProductValueData.getCategory().getValue();
                            mEditFoodPresenter.loadProducts(2, mProductId, selectedCategory.id);
                        }
                    }
                    if (mProductValueData.getPic() != null) {
                        // Each call appends the product's large pictures to the shared photo list
                        // with source 3. Nothing here removes entries added by earlier calls.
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
        // Polling is stopped before super.onStop() runs.
        stopGetTemplateTagStatus();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (scrollView != null) {
            scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        }
        ProductJsEngine.getInstance().clearJs();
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
        // A null token removes every callback and message on the static handler, including ones
        // posted by another instance of this page.
        mHandler.removeCallbacksAndMessages(null);
        // 保存成功或无需保留traceId时清除页面数据
        if(saveProductSuccess || !pageBackButKeepTraceId){
            OceanAcrossPageUtil.getInstance().clearPages();
        }
        OceanAcrossPageUtil.getInstance().release();
        CreateProductReport.releaseInstance();

        // The manager is unregistered before its bubble list is cleared.
        BubbleMessageCenter.getInstance().unregisterManager(logicCenter);
        ReportIdState.clearIds();
        ReportIdState.clearPageTag();
        logicCenter.bubbles.clear();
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
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 60009:
                if (resultCode == RESULT_OK) {
                    DynamicViewLogicHelper dynamicViewLogicHelper = this.dynamicViewLogicHelper;
                    // This inlines the helper's own patch check. The picture result is handled
                    // only while the helper's activity reference is alive and the productPicture
                    // degrade entry matches.
                    if (DynamicViewLogicHelper.changeQuickRedirect != null &&
                            PatchProxy.isSupport(new Object[]{data}, dynamicViewLogicHelper, DynamicViewLogicHelper.changeQuickRedirect, false, "85b86640a167604825423675fd9a4e16", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{data}, dynamicViewLogicHelper, DynamicViewLogicHelper.changeQuickRedirect, false, "85b86640a167604825423675fd9a4e16");
                    } else {
                        if (dynamicViewLogicHelper.activityRef.get() != null) {
                            if (EditPageDegrade.getInstance().matches("productPicture")) {
                                dynamicViewLogicHelper.picLoader.handleResult(data);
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
                Serializable list = data.getSerializableExtra("resultData");
                if (list instanceof Map) {
                    Map<String, Object> stringObjectMap = (Map<String, Object>) list;
                    Map<String, Object> product = (Map<String, Object>) (stringObjectMap.get("product"));
                    // An empty product map means no product was chosen, so the tag create page
                    // opens instead and the current product data is left unchanged.
                    if (product.size() == 0) {
                        //小标签新建
                        RetailRouter.openFoodTagEditNoScan(this, mTagVo);
                        PrivacyAspect.afterActivityResult();
                        return;
                    }
                    // The map is serialised to JSON and parsed again to turn it into the product
                    // bean.
                    Gson gson = new Gson();
                    RetailEditProductValueDataNew productValueData = gson.fromJson(gson.toJson(product),
                            RetailEditProductValueDataNew.class);
                    setProductValueData(productValueData);
                    Object labelO = stringObjectMap.get("cube_product_recommend_label");
                    Object sublabelO = stringObjectMap.get("product_recommend_label");

                    // Labels that are missing or are not strings are reported as an empty string.
                    CreateProductReport.getInstance().referrer = labelO instanceof String ? (String) labelO : "";
                    CreateProductReport.getInstance().subSource = sublabelO instanceof String ? (String) sublabelO : "";
                } else {
                    RetailEditProductValueDataNew editProductValueData = data.getParcelableExtra("edit_product_value_data");
                    setProductValueData(editProductValueData);
                }
                if (mProductValueData != null) {
                    // 映射数据
                    updateDataWithSelectedProduct(mProductValueData);
                    // Report fields are filled only for 1001 and 1013. When both flags are set,
                    // isFromRelatedRecommend takes priority over isFromMagicCube.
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
                // The info update and shop category results are handled whatever resultCode is.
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
     * Reads a picture recognition result. A non-empty item list opens the selection sheet and is
     * reported with op_res 1. A null or empty list is reported with op_res 0 and opens the failure
     * dialog.
     */
    private void dealRecognitionResult(Intent data) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "f03201e12a7ab34e4dbb744adc784d3f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "f03201e12a7ab34e4dbb744adc784d3f");
            return;
        }
        if (data == null) {
            return;
        }
        imageType = IntentExtraReader.getIntExtra(data, "image_type_from_analyse", -1);
        albumUri = data.getParcelableExtra("image_uri_from_analyse");
        picAnalyseUrl = data.getStringExtra("pic_url");
        oceanPageSource = IntentExtraReader.getIntExtra(data, "page_source", -1);
        recognizeResultTime = IntentExtraReader.getLongExtra(data, "image_recognize_time", 0L);

        boolean fromFlutter = IntentExtraReader.getBooleanExtra(data, "from_flutter", false);
        ArrayList dataList = null;
        String arrayjson = data.getStringExtra("image_items_from_analyse");
        // On the flutter path the items and the picture URL come from one JSON string. That picUrl
        // replaces the pic_url extra read above. Otherwise the items are read as a parcelable
        // list.
        if (fromFlutter && arrayjson != null && !arrayjson.isEmpty() &&
                GsonProvider2.getGson().fromJson(arrayjson, PhotoRecordBean.class) != null) {
            dataList = GsonProvider2.getGson().fromJson(arrayjson, PhotoRecordBean.class).dataList;
            picAnalyseUrl = GsonProvider2.getGson().fromJson(arrayjson, PhotoRecordBean.class).picUrl;
        } else {
            dataList = data.getParcelableArrayListExtra("image_items_from_analyse");
        }
        if (!CollectionUtils2.isEmpty(dataList)) {
            PicAnalyseResultFragment fragment = PicAnalyseResultFragment.newInstance(dataList);
            fragment.onAnalyseSelectListener = this;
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
                    // The photo selector reopens only when the productStyle component is driven by
                    // a ProductStyleController.
                    DynamicAttrComponent2 component = getDynamicViewByKey("productStyle");
                    if (component != null && component.controller instanceof ProductStyleController) {
                        ProductStyleController controller = (ProductStyleController) component.controller;
                        new PhotoSelectPopup(RetailDynamicProductActivity.this).
                                showPhotoSelector(findViewById(android.R.id.content), false, controller);
                    }
                }
            }, new ConfirmPopDialog.CancelListener() {
                @Override
                public final void onCancel(Dialog dialog) {
                    dialog.dismiss();
                    // On cancel, oceanPageSource is set to 6 and page slot 2 is replaced before
                    // the click is reported.
                    oceanPageSource = 6;
                    OceanAcrossPageUtil.getInstance().replacePage(2);
                    AnalyticsHelper.createBuilder("c_rqzhovbq", "b_ixvoza_online_e_2uzzqxve_mc").addParam("trace_id", OceanAcrossPageUtil.getInstance().getPageIds()).addParam("select_time", System.currentTimeMillis()).addParam("create_source", OceanAcrossPageUtil.getInstance().getPageTypes()).sendClick();
                }
            });
        }
    }

    private void handleResultFromMRNShopCategory(Intent data) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "94495c7d3ae3738cae2969ba45a4ea62", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "94495c7d3ae3738cae2969ba45a4ea62");
            return;
        } else if (data == null) {
            return;
        }
        // Stays 0 when the extra cannot be read, and the exception is passed to AppLogger. A value
        // of 0 matches no case, so nothing happens.
        int templateStatus = 0;
        try {
            templateStatus = IntentExtras.getExtraList(data, "templateStatus", Integer.class);
        } catch (Exception e) {
            AppLogger.failFastException(e);
        }
        switch (templateStatus) {
            case 1:
                resetShopCategoryAfterManagerSuccess();
                break;
            case 2:
                // Unlike templateStatus, this read is not wrapped in try, so an exception here is
                // not caught in this method.
                mTaskId = IntentExtras.getExtraList(data, "taskId", Integer.class);
                // cacheTaskId is assigned even when the id is 0, but the wait time is loaded only
                // for a nonzero task id.
                if ((cacheTaskId = mTaskId) != 0) {
                    //设置阻塞时间
                    mSleepTime = RetailInfoHelper.getLocalSPForPoi().getSleepTime();
                }
                break;
            default:
                break;
        }
    }

    private void backFromInfoUpdate(Intent data) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "17397e537e907fca5f4c6e299d207d8d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "17397e537e907fca5f4c6e299d207d8d");
            return;
        }
        // The result is applied only when both the Intent and the parsed export data are present.
        // bindData runs last so that the replaced values and the title mode are shown.
        StockDataPageExportData exportData = StockDataUtils.parseStockDataPageExportData(data);
        if (data != null && exportData != null) {
            mHasInfoUpdate = true;
            StockDataUtils.applyReplaceToNewProduct(this.mProductValueData, exportData);
            mIsSaveCorrectMsg = exportData.getSaveCorrectStatus();
            mTitleContentEnum = StockDataUtils.getReplaceModeCode(exportData);
            bindData();
        }
    }
}
