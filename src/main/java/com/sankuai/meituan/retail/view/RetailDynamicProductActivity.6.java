package com.sankuai.meituan.retail.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.meituan.retail.controller.CategoryController;
import com.sankuai.meituan.retail.dialog.PicAnalyseResultFragment;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.component.normal.TopHintCallback;
import com.sankuai.meituan.retail.framework.component.normal.FoodNewEditBottomView;
import com.sankuai.meituan.retail.framework.utils.DynamicViewLogicHelper;
import com.sankuai.meituan.retail.framework.utils.ProductAuditUtils;
import com.sankuai.meituan.retail.framework.utils.ProductDialogHelper;
import com.sankuai.meituan.retail.model.SpuActivityInfo;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.modules.exfood.data.EditProductFromData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.modules.exfood.data.request.SaveSpuReqData;
import com.sankuai.meituan.retail.modules.exfood.util.IntentExtras;
import com.sankuai.meituan.retail.modules.exfood.weight.CategoryMultiDeleteDialog;
import com.sankuai.meituan.retail.modules.food.delegate.EditDelegate;
import com.sankuai.meituan.retail.presenter.ProductContract;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.report.CreateProductReport;
import com.sankuai.meituan.retail.seed.SeedRefreshClock;
import com.sankuai.meituan.retail.shop_category.TaskListener;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.utils.CollectionUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RetailDynamicProductActivity extends RetailDynamicBaseActivity implements
        CategoryMultiDeleteDialog.DeleteActionListener,
        ProductContract.ProductView,
        EditDelegate.DialogCallback,
        TopHintCallback.HintClickListener,
        FoodNewEditBottomView.SpuSaveListener,
        TaskListener,
        PicAnalyseResultFragment.OnAnalyseSelectListener {
    public long mProductId;
    public int mMode;
    public int newType;
    public boolean allMatchNoAudit;
    public WmProductSpuVo mSpuVo;
    /**
     * Sent on every save through setIsSaveCorrectMsg. It stays 0 unless set elsewhere.
     */
    public int mIsSaveCorrectMsg = 0;
    public List<SpuActivityInfo> mLastSpuActivityInfos = new ArrayList<>();

    public DynamicViewLogicHelper dynamicViewLogicHelper;
    public List<String> reportProductItemList = new ArrayList<>();
    public long beginTime = 0L;

    /**
     * 商品保存调用入口
     */
    private void saveSpuInternal(boolean isCategorySuggestChecked) {
        int picType = dynamicViewLogicHelper.getPicType();
        long currentTime = System.currentTimeMillis();
        // Both durations are in milliseconds. For example, with beginTime 10000 and a current time
        // of 25000, allCostTime is 15000. If beginTime was never set, it stays 0 and allCostTime
        // is the full epoch time.
        long picCostTime = currentTime - SeedRefreshClock.getLastRefreshTime();
        long allCostTime = currentTime - beginTime;
        final SaveSpuReqData saveSpuReqData = new SaveSpuReqData();
        saveSpuReqData.setIsSaveCorrectMsg(mIsSaveCorrectMsg);
        saveSpuReqData.setMode(mMode);
        saveSpuReqData.setNewType(newType);
        saveSpuReqData.setCheckActivity(isCategorySuggestChecked);
        saveSpuReqData.setPicType(picType);
        saveSpuReqData.setPicCostTime(picCostTime);
        saveSpuReqData.setTime(allCostTime);
        saveSpuReqData.setRelevanceType(mSpuVo.relevanceType);

        // The suggested category id is optional and is sent only when both the data and its
        // suggestion exist.
        if (mProductValueData != null && mProductValueData.getSuggestCategory() != null) {
            saveSpuReqData.setSuggestCategoryId(mProductValueData.getSuggestCategory().id);
        }

        final SaveSpuCallback saveSpuCallback = new SaveSpuCallback();
        // The progress shown here stays up until a request is sent or a dialog's cancel path calls
        // hideProgress, so every branch below must end in one of those.
        showProgress(R.string.retail_save_data);

        WmProductSpuVo productSpuVo = ProductAuditUtils.convertToSpuVo(mProductValueData, needSubmitAudit(), getAuditSource(), allMatchNoAudit);
        // This runs before buildSpuParams reads productSpuVo, in both the dialog path and the
        // direct path.
        dynamicViewLogicHelper.dispatchProductSpu(productSpuVo);

        // Mode 2 and saves from the audit list may first show the activity-change dialog. Every
        // other save goes straight to the category check.
        if (mMode == 2 || isFromAuditList()) {
            //如果来源是审核列表，也提示
            showActivitysChangeDialog(productSpuVo, saveSpuReqData, saveSpuCallback);
        } else {
            checkCategorySuggest(ProductUtil.buildSpuParams(productSpuVo, saveSpuReqData), saveSpuCallback);
        }
    }

    public void showActivitysChangeDialog(final WmProductSpuVo productSpuVo, final SaveSpuReqData saveSpuReqData, final SaveSpuCallback saveSpuCallback) {
        // The dialog is skipped when it is not wanted for this spu or there is no earlier activity
        // info to list. The save then continues as if it had been confirmed.
        if (!isShowActivityDialog(productSpuVo) || CollectionUtil.isEmpty(mLastSpuActivityInfos)) {
            checkCategorySuggest(ProductUtil.buildSpuParams(productSpuVo, saveSpuReqData), saveSpuCallback);
            return;
        }
        Map<String, Object> extraParams = new HashMap<>();
        extraParams.put("spu_id", mProductId);
        extraParams.put("list", reportProductItemList);
        // The same extraParams map is used for this view report and passed to the dialog.
        AnalyticsHelper.createBuilder("c_rysx78qa", "b_ixvoza_online_e_jom8jgwq_mv").withCommonParams(extraParams).sendView();
        // The first listener only hides progress and drops the save. The second carries on with
        // the same request data.
        ProductDialogHelper.showSpuActivityDialog(mActivity, mLastSpuActivityInfos, extraParams, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                hideProgress();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                checkCategorySuggest(ProductUtil.buildSpuParams(productSpuVo, saveSpuReqData), saveSpuCallback);
            }
        });
    }

    public void checkCategorySuggest(Map<String, String> params, final SaveSpuCallback saveSpuCallback) {
        // When the category feature is enabled, the category values come from
        // dynamicViewLogicHelper instead of the productCategory component.
        if (dynamicViewLogicHelper != null && dynamicViewLogicHelper.isCategoryEnabled()) {
            flutterCheckCategorySuggest(params, saveSpuCallback);
            return;
        }
        DynamicAttrComponent2 categoryItemComponent = getDynamicViewByKey("productCategory");
        if (categoryItemComponent == null) {
            // Without a category component there is nothing to compare. Appeal status 1 still
            // routes through appealDialog instead of saving directly.
            if (1 == mProductValueData.getAuditAppealStatus()) {
                appealDialog(params, saveSpuCallback, null, null);
                return;
            }
            sendSaveNetRequest(params, saveSpuCallback);
            return;
        }
        if (categoryItemComponent.controller instanceof CategoryController) {
            CategoryController categoryController = (CategoryController) categoryItemComponent.controller;
            if (categoryController.judgeCategory()) {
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

    private void flutterCheckCategorySuggest(Map<String, String> params, SaveSpuCallback saveSpuCallback) {
        // If the helper or the current category is missing, there is no suggestion to compare. The
        // save then follows the same appeal-or-send rule.
        if (dynamicViewLogicHelper != null && mProductValueData.getCategory() != null) {
            CategoryValue category = mProductValueData.getCategory().getValue();
            CategoryValue suggestCategory = dynamicViewLogicHelper.categoryValue;
            if (dynamicViewLogicHelper.judgeCategory(category ,suggestCategory)) {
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

    public void sendSaveNetRequest(Map<String, String> params, final SaveSpuCallback saveSpuCallback) {
        sendSaveNetRequest(params, saveSpuCallback, null, null);
    }

    public void sendSaveNetRequest(Map<String, String> params, final SaveSpuCallback saveSpuCallback, CategoryValue categoryValue, CategoryValue suggestCategory) {
        // The categories are stored on the callback before the request, so the response handler
        // sees the ones chosen here. With the two-argument overload both are null.
        saveSpuCallback.categoryValue = categoryValue;
        saveSpuCallback.suggestCategory = suggestCategory;
        // A null map is replaced so the report and source fields below can always be added.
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
        // A missing product_problem_des extra is passed as an empty string, never null.
        params.put("productSourceExt", EditProductFromData.buildSourceExt(fromType, problemDes == null ? "" : problemDes));
        params.put("productSourceBiz", EditProductFromData.getFromTypeName(fromType));
        WMNetwork.rxRequest(WMNetwork.createService(ApiService.class).save_new(params), saveSpuCallback, getNetWorkTag());
    }

    public void showJudgeCategoryDialog(final Map<String, String> params, final SaveSpuCallback saveSpuCallback, final CategoryValue category, final CategoryValue suggestCategory) {
        ProductDialogHelper.showCategorySuggestDialog(params, saveSpuCallback, category, suggestCategory, mActivity, getCid(), mProductId, getSpuName(), new SimpleViewDialog.OnViewCreatedListener() {
            @Override
            public void onViewCreated(Dialog dialog, View view) {
                hideProgress();
            }
        }, new SimpleViewDialog.OnViewCreatedListener() {
            @Override
            public void onViewCreated(Dialog dialog, View view) {
                // Progress is hidden before the appeal dialog opens, because no request has been
                // sent yet.
                if (1 == mProductValueData.getAuditAppealStatus()) {
                    hideProgress();
                    appealDialog(params, saveSpuCallback, category, suggestCategory);
                    return;
                }
                sendSaveNetRequest(params, saveSpuCallback, category, suggestCategory);
            }
        });
        // This reads suggestCategory.id, so callers must pass a non-null suggestCategory.
        AnalyticsHelper.createBuilder(getCid(), "b_ixvoza_online_e_ixkr3f2p_mv")
                .addParam("spu_id", mProductId).addParam("product_spu_name", getSpuName())
                .addParam("tag_id", suggestCategory.id).sendView();
    }

    public String getSpuName() {
        // These getters fall back to null when there is no helper. The string getters for UPC
        // lists and picture URLs fall back to an empty string instead.
        return dynamicViewLogicHelper != null ? dynamicViewLogicHelper.getProductTitle() : null;
    }

    public String getUpcCode() {
        return dynamicViewLogicHelper != null ? dynamicViewLogicHelper.getSkuUpcCode() : null;
    }

    public String getUpcCodeListStr() {
        return dynamicViewLogicHelper != null ? dynamicViewLogicHelper.getSkuUpcCodesText() : "";
    }
    public String getUpcCodeForOcean() {
        return dynamicViewLogicHelper.getSkuUpcCodeForOcean();
    }
    public List<String> getUpcCodeList() {
        return dynamicViewLogicHelper.getSkuUpcCodes();
    }

    public String getPicUrls() {
        return dynamicViewLogicHelper != null ? dynamicViewLogicHelper.getPicUrlsJson() : "";
    }

    public Long getThirdCategoryId() {
        return dynamicViewLogicHelper != null ? dynamicViewLogicHelper.getThirdCategoryId() : null;
    }

    public Map<String, Object> getUnUsedRecommendResult() {
        return dynamicViewLogicHelper != null ? dynamicViewLogicHelper.buildCategoryParams() : null;
    }



}
