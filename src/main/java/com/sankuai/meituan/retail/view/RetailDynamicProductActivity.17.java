package com.sankuai.meituan.retail.view;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.OceanReport.OceanAcrossPageUtil;
import com.sankuai.meituan.retail.audit.AuditRules;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.controller.EditPageController;
import com.sankuai.meituan.retail.controller.PictureController;
import com.sankuai.meituan.retail.dialog.PicAnalyseResultFragment;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.component.normal.FoodNewEditBottomView;
import com.sankuai.meituan.retail.framework.component.normal.TopHintCallback;
import com.sankuai.meituan.retail.framework.quality.QualityAlertManager;
import com.sankuai.meituan.retail.framework.utils.DynamicViewLogicHelper;
import com.sankuai.meituan.retail.framework.utils.ProductDialogHelper;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.ExtendAttrValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.PicValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.TagValueListData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.TitleValueData;
import com.sankuai.meituan.retail.modules.exfood.data.photo.MultiPhotoData;
import com.sankuai.meituan.retail.modules.exfood.weight.CategoryMultiDeleteDialog;
import com.sankuai.meituan.retail.modules.food.delegate.EditDelegate;
import com.sankuai.meituan.retail.modules.food.scan.ConfirmPopDialog;
import com.sankuai.meituan.retail.presenter.ProductAuditPresenter;
import com.sankuai.meituan.retail.presenter.ProductContract;
import com.sankuai.meituan.retail.product.model.PicValue;
import com.sankuai.meituan.retail.report.MagicCubeReport;
import com.sankuai.meituan.retail.shop_category.TaskListener;
import com.sankuai.meituan.retail.util.stock.RetailProductMapper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

/**
 * 编辑页（动态化版本）
 */
public class RetailDynamicProductActivity extends RetailDynamicBaseActivity implements
        CategoryMultiDeleteDialog.DeleteActionListener,
        ProductContract.ProductView,
        EditDelegate.DialogCallback,
        TopHintCallback.HintClickListener,
        FoodNewEditBottomView.SpuSaveListener,
        TaskListener,
        PicAnalyseResultFragment.OnAnalyseSelectListener {

    public final ProductContract.ProductPresenterBase mEditFoodPresenter = new ProductAuditPresenter(this);
    public static ChangeQuickRedirect changeQuickRedirect;

    public final QualityAlertManager qualityAlertManager;

    public DynamicViewLogicHelper dynamicViewLogicHelper;
    public FoodNewEditBottomView mFoodEditBottomView;
    public long mProductId;
    public int mMode;
    /**
     * Default source 2 until a recognition result is applied, which sets it to 11.
     */
    public int mCreateSource = 2;
    /**
     * -1 means no compare result has been set yet.
     */
    public int compareResultCode = -1;
    /**
     * -1 means no image source yet, so the picture confirm dialog takes no branch.
     */
    public int imageType = -1;
    public int newType;
    public int mBtnSaveStatus;
    public Uri albumUri;
    public String picAnalyseUrl = "";
    public RetailEditProductValueDataNew mAuditOriginProductValueData;
    public boolean fromCompleteInfo;

    public boolean isFromEdit() {
        return mMode == 2;
    }


    public boolean isFromScan() {
        return newType == 1;
    }

    /**
     * The audit step depends on the current data, whether the page came from the audit list, the
     * view helper, the mode, and whether the save button requests submission.
     */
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
        // The complete-info flow finishes through its own path and returns before setResult, so no
        // RESULT_OK intent is set here.
        if (fromCompleteInfo) {
            completeInfoFinish();
            return;
        }
        Intent intent = new Intent();
        // Callers from the audit list get the int compare result code, which stays -1 if
        // setCompareResultCode was never called. Other callers get the JSON text from
        // generateInfoAfterSaveSuccess.
        if (isFromAuditList()) {
            intent.putExtra("resultData", compareResultCode);
        } else {
            intent.putExtra("resultData", generateInfoAfterSaveSuccess().toString());
        }
        setResult(RESULT_OK, intent);
    }

    public JSONObject generateInfoAfterSaveSuccess() {
        JSONObject json = new JSONObject();
        try {
            // Only the first SKU's stock is reported. It falls back to 0 when the product data,
            // SKU list, first SKU or its stock is null, so the result always carries a "stock"
            // key.
            json.put("stock", (mProductValueData != null && !CollectionUtils2.isEmpty(mProductValueData.getSkus()) && mProductValueData.getSkus().get(0) != null && mProductValueData.getSkus().get(0).getStock() != null) ? mProductValueData.getSkus().get(0).getStock().getValue().intValue() : 0);
            json.put("spuId", mProductId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    private void showPicConfirmDialog(final PictureController finalController) {
        ProductDialogHelper.showPictureAnalyseDialog(finalController, mActivity, new ConfirmPopDialog.ConfirmListener() {
            //按图片来源重新裁剪并上传
            @Override
            public void onConfirm(final Dialog dialog) {
                // Each image source re-clips with its own request code. The album path needs the
                // stored album Uri. Source 3 reads the URL from the launching intent and keeps it
                // in picAnalyseUrl. Any other imageType, including the initial -1, does nothing.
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
                    String url = getIntent().getStringExtra("pic_url");
                    picAnalyseUrl = getIntent().getStringExtra("pic_url");
                    Intent data = new Intent();
                    data.putExtra("pic_url", url);
                    finalController.limitClipAndUploadImage(60020, data, "");
                }
            }
        });

    }

    public long selectRecognizeResultTime;

    @Override
    public void onAnalyseSelect(long time, TitleValueData name, CategoryValueData category, TagValueListData tagList, PicValueData pic, SkuNewValueData sku, Map<String, List<ExtendAttrValue>> extendAttrValueMap, RetailEditProductValueDataNew productValueData) {
        // Without loaded product data, the whole recognition result is dropped: nothing is merged,
        // sent or reported.
        if (mProductValueData == null) {
            return;
        }
        // Keeps the time passed with the selected recognition result.
        selectRecognizeResultTime = time;
        // The merge runs first. The non-null pieces below are then set one by one, so each of them
        // replaces whatever the merge left in that field.
        RetailProductMapper.mergeProduct(mProductValueData, productValueData, false);
        // Marks the product as created from a recognition result, replacing the default of 2. The
        // new source is sent before the edit-time record is reset.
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

            // Nothing was recognized for the picture. The flutter item opens its own analyse
            // dialog. The native component prompts only when its picture is still empty, so
            // existing photos are not replaced.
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
            // The recognized SKU replaces the whole SKU list, leaving exactly one entry.
            mProductValueData.setSkus(skuValueDataList);
        }
        // Runs after every field above is set, so flutter init data, page title and bound views
        // all reflect the merged product.
        syncFlutterInitData();
        updatePageTitle();
        bindData();
        // With category enabled, the flutter controller requests attributes for the new category
        // along with the recognized values. Otherwise the presenter saves them against the current
        // category id.
        if (dynamicViewLogicHelper != null && dynamicViewLogicHelper.isCategoryEnabled()) {
            DynamicAttrComponent2 flutter = getDynamicViewByKey("flutter");
            if (null != flutter && flutter.controller instanceof EditPageController) {
                ((EditPageController) flutter.controller).requestCategoryAttr(0, false, extendAttrValueMap);
            }
        } else {
            mEditFoodPresenter.saveExtendAttrs(0,
                    0L,
                    ((CategoryValue) mProductValueData.getCategory().getValue()).id, extendAttrValueMap);
        }
        MagicCubeReport.reportPhotoCreate(fromCompleteInfo);

    }

    public boolean needSubmitAudit() {
        // Save button status 1 means the save should be submitted for audit.
        return mBtnSaveStatus == 1;
    }

    @Nullable
    @Override
    public View getSaveButton() {
        return mFoodEditBottomView;
    }

    /**
     * Keyed by component title, so two components with the same title leave only the last result.
     * A component without a controller counts as unchanged, and a null iterator yields an empty
     * map.
     */
    public Map<String, Boolean> hasValueChangedIterator() {
        Iterator<Map.Entry<String, DynamicAttrComponent2>> iterator = getDynamicMapIterator();
        Map<String, Boolean> result = new HashMap<>();
        while (iterator != null && iterator.hasNext()) {
            Map.Entry<String, DynamicAttrComponent2> entry = iterator.next();
            if (entry != null && entry.getValue() != null) {
                //	查看各个component是否有变化
                boolean hasValueChanged = entry.getValue().controller != null ? entry.getValue().controller.hasValueChanged() : false;
                result.put(entry.getValue().getTitle(), hasValueChanged);
            }
        }
        return result;
    }

    //根据编辑的component，累计记录编辑时长
    public void recordEditChange(String componentTag, long interval) {
        OceanAcrossPageUtil util = OceanAcrossPageUtil.getInstance();
        // When recording is off, nothing is accumulated.
        if (!util.recordEnabled) {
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
        // Tags not listed above map to an empty title and are ignored. Durations add up per title:
        // 1200 recorded plus an interval of 300 stores 1500. The tag entry is overwritten with
        // that running total.
        if (!TextUtils.isEmpty(title)) {
            Long recorded = util.editDurationMap.get(title);
            Long total;
            if (recorded != null) {
                total = recorded + interval;
            } else {
                total = interval;
            }
            util.editDurationMap.put(title, total);
            util.editObjectMap.put(componentTag, new OceanAcrossPageUtil.EditObjectBean(title, total));
        }
    }

    @Override
    public boolean isEditMode() {
        // Reads getCurrentMode() rather than the mMode field that isFromEdit checks.
        return getCurrentMode() == 2;
    }

    @Override
    public long getOriginCategoryId() {
        // Prefers the category of the audit-origin snapshot. It falls back to the base class when
        // the snapshot, its category or the category value is null.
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
        // Refreshes the bottom hint so it matches the updated weight alert.
        updateBottomCompleteHint(null);
    }


}
