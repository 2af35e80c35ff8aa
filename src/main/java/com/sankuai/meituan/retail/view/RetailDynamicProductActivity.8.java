package com.sankuai.meituan.retail.view;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.OceanReport.OceanAcrossPageUtil;
import com.sankuai.meituan.retail.OceanReport.OceanReportTracker;
import com.sankuai.meituan.retail.bean.BusinessAnalysisTaskBean;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.meituan.retail.common.widget.toast.ToastFacade;
import com.sankuai.meituan.retail.controller.PictureController;
import com.sankuai.meituan.retail.dialog.PicAnalyseResultFragment;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.component.normal.FoodNewEditBottomView;
import com.sankuai.meituan.retail.framework.component.normal.TopHintCallback;
import com.sankuai.meituan.retail.framework.model.viewmodel.DynamicProductViewModel;
import com.sankuai.meituan.retail.framework.utils.DynamicViewLogicHelper;
import com.sankuai.meituan.retail.framework.utils.DialogUrlHelper;
import com.sankuai.meituan.retail.modules.exfood.api.response.SaveSpuResultVo;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.modules.exfood.data.photo.MultiPhotoData;
import com.sankuai.meituan.retail.modules.exfood.util.IntentExtras;
import com.sankuai.meituan.retail.modules.exfood.weight.CategoryMultiDeleteDialog;
import com.sankuai.meituan.retail.modules.food.delegate.EditDelegate;
import com.sankuai.meituan.retail.module.protocol.ProductAgreementHelper;
import com.sankuai.meituan.retail.presenter.ProductAuditPresenter;
import com.sankuai.meituan.retail.presenter.ProductContract;
import com.sankuai.meituan.retail.product.model.PicValue;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.report.CreateProductReport;
import com.sankuai.meituan.retail.shop_category.TaskListener;
import com.sankuai.meituan.retail.util.ConfirmDialogUtil;
import com.sankuai.meituan.retail.view.vh.PhotoRecordBean;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.json.GsonProvider;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;
import java.util.ArrayList;
import java.util.List;

/**
 * 基于动态表单编辑商品 Activity
 */
public class RetailDynamicProductActivity extends RetailDynamicBaseActivity
        implements CategoryMultiDeleteDialog.DeleteActionListener, ProductContract.ProductView, EditDelegate.DialogCallback,
        TopHintCallback.HintClickListener, FoodNewEditBottomView.SpuSaveListener, TaskListener, PicAnalyseResultFragment.OnAnalyseSelectListener {

    /**
     * 是创建页面还是编辑页面
     */
    public int mMode;


    /**
     * 数据 Model
     */
    public DynamicProductViewModel mDynamicProuctViewModel;
    public final ProductContract.ProductPresenterBase mEditFoodPresenter = new ProductAuditPresenter(this);

    public EditDelegate mDialogDelegate;

    public TagValue mTagVo;
    public long mCurrentTag;
    public FoodNewEditBottomView mFoodEditBottomView;

    public long mProductId;
    public long mSpId;
    public int mCreateSource = 2;

    //原商品数据
    public RetailEditProductValueDataNew mOriginalProductValueData;

    public Boolean pageBackButKeepTraceId = false;
    public int mInfoAuditStatus = -1;

    //补充图片相关
    public boolean fromCompleteInfo;
    public int imageType = -1;
    public int completeInfoPos;

    public int odinAuditType;
    public int bizAuditType;
    public String upcFromScan;
    public long businessGuideTaskId;
    public int newType;
    public DynamicViewLogicHelper dynamicViewLogicHelper;



    public String cubeToServerKey;
    public int oceanPageSource;

    /**
     * 主 Intent 处理的入口
     *
     * @param intent intent
     */
    private void handleIntent(Intent intent) {
        if(intent == null){
            return;
        }
        int backStartType = IntentExtras.getIntExtra(intent, "is_back_start_type", 0);
        // Values 3 to 5 share one path, and unknown values do nothing here. Every non-null intent
        // still reaches the protocol setup below, whatever its case.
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
     * Although declared after handleIntent, this is a field initializer, so it is set at
     * construction and is never null when handleIntent runs.
     */
    public final ProductAgreementHelper protocolManager = new ProductAgreementHelper();

    /**
     * @param intent intent
     */
    private void handNormalIntent(Intent intent) {
        // Defaults to 2 when the extra is absent. The bottom button below treats 2 as saving an
        // existing product and any other value as creating one.
        mMode = IntentExtras.getIntExtra(intent, "edit_food_type", 2);
        updateIsFromAuditList(intent);
        mInfoAuditStatus = IntentExtras.getIntExtra(this.getIntent() , "infoAuditStatus", -1);
        mTagVo = intent.getParcelableExtra("food_tag");
        // An id of -1 counts as no tag. Clearing it here leaves mCurrentTag unchanged and sends a
        // null tag to the dialog delegate.
        if (mTagVo!=null&& mTagVo.id==-1){
            mTagVo = null;
        }
        if (mTagVo != null) {
            mCurrentTag = mTagVo.id;
        }
        upcFromScan = intent.getStringExtra("upc_code");
        String awardCode = intent.getStringExtra("awardCode");
        // Gson returns null for a null string, so a missing awardCode extra leaves
        // businessGuideTaskId unchanged.
        BusinessAnalysisTaskBean fromJson = GsonProvider.getGson().fromJson(awardCode, BusinessAnalysisTaskBean.class);
        if (fromJson != null) {
            businessGuideTaskId = fromJson.getActivityId();
        }
        int entryType = IntentExtras.getIntExtra(intent, "entry_type", 0);
        newType = entryType;
        resetRecordTime();
        RetailEditProductValueDataNew editProductValueData = IntentExtras.getEditProductValueData(intent);
        boolean fromFlutter = IntentExtras.getBooleanExtra(intent, "from_flutter", false);
        // When from_flutter is set, the JSON extra replaces the parcelable data, even if that JSON
        // is absent or fails to parse.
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

        // This value may be revised further down, after the product's spId is known.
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
        mDynamicProuctViewModel = ViewModelProviders.of(this).get(DynamicProductViewModel.class);
        mDynamicProuctViewModel.productId = mProductId;
        mDynamicProuctViewModel.mode = mMode;
        // The spId is stored in the view model's timestamp field. On the local path both values
        // are replaced by the ones in the loaded data.
        mDynamicProuctViewModel.timestamp = mSpId;
        FoodNewEditBottomView foodEditBottomView = this.mFoodEditBottomView;
        foodEditBottomView.editMode = mMode;
        foodEditBottomView.tvRight.setVisibility(View.VISIBLE);
        if (foodEditBottomView.editMode == 2) {
            foodEditBottomView.tvRight.setText(R.string.retail_product_save);
        } else {
            foodEditBottomView.tvRight.setText(R.string.retail_product_create);
        }

        // With no product data in the intent, it is fetched from the network. Otherwise the rest
        // of this branch works on mProductValueData after setProductValueData.
        if (editProductValueData == null) {
            // 从网络获取商品数据
            getDataFromNet();
        } else {
            //本地直接获取
            setProductValueData(editProductValueData);
            // If the JSON diff fails, it is only logged, so the tags, stock and snapshot below are
            // still set up.
            try {
                String editProductValue = GsonProvider.getGson().toJson(mProductValueData);
                // json差分layout
                handleJSDiffLayout(editProductValue);
            } catch (Exception e) {
                AppLogger.logThrowableWithTag(e);
            }

            // A tag passed in the intent overrides both the single tag and the tag list. The list
            // becomes a one-element list holding that tag.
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
            if (mProductValueData.getTagList()!=null&&mProductValueData.getTagList().getValue()!=null){
                List<TagValue> oldList = mProductValueData.getTagList().getValue();
                // A new list is built instead of removing in place, which also drops null entries.
                // Example: [A, null, {id -1}, B] becomes [A, B].
                ArrayList<TagValue> newList = new ArrayList<>();
                for (TagValue tagValue : oldList) {
                    if (tagValue!=null&&tagValue.id!=-1){
                        newList.add(tagValue);
                    }
                }
                mProductValueData.getTagList().setValue(newList);
            }

            handleBackData();

            //预先设置库存
            if (!CollectionUtils2.isEmpty(mProductValueData.getSkus())) {
                // Only the first SKU is touched, and it must be a SkuNewValueData or the cast
                // throws.
                final SkuNewValueData skuNewValueData = (SkuNewValueData)mProductValueData.getSkus().get(0);
                if (null != skuNewValueData) {
                    if (skuNewValueData.getStock() != null) {
                        skuNewValueData.getStock().setValue(-2);
                    }

                    if(mProductValueData!=null&&mProductValueData.getCategory()!=null&&mProductValueData.getCategory().getValue()!=null) {
                        // The presenter updates the category only when there is no helper or the
                        // helper reports the category as not enabled.
                        if (!(dynamicViewLogicHelper!=null&&dynamicViewLogicHelper.isCategoryEnabled())){
                            mEditFoodPresenter.updateCategory(2, mProductId,((CategoryValue) mProductValueData.getCategory().getValue()).id, false);
                        }
                    }
                }
            }
            if (mProductValueData!=null){
                // From here the ids in the loaded data take precedence over the product_id and
                // sp_id extras, and the view model is kept in step.
                mProductId = mProductValueData.getId();
                mSpId = mProductValueData.getSpId();
                mDynamicProuctViewModel.productId = mProductId;
                mDynamicProuctViewModel.timestamp = mSpId;
                bizAuditType = mProductValueData.getAuditType();
                odinAuditType = mProductValueData.getOdinAuditType();
            }

            // A create source of 0 on a product with spId 0 falls back to 2 and is reported again.
            if (mCreateSource == 0 && mProductValueData.getSpId() == 0) {
                mCreateSource = 2;
                sendCreateSource(mCreateSource);
            }

            // The JSON round trip gives a separate copy, so later edits to mProductValueData do
            // not change mOriginalProductValueData. It must run after the tag, stock and id
            // changes above so the snapshot includes them.
            String editProductValue = GsonProvider.getGson().toJson(mProductValueData);
            mOriginalProductValueData = GsonProvider.getGson().fromJson(editProductValue, RetailEditProductValueDataNew.class);
            recordOriginData();
            initData();
        }


        //把商品图片写入甬道
        if (mProductValueData != null && mProductValueData.getPic() != null ) {
            //清除甬道sdk里面的数据
            OceanAcrossPageUtil.getInstance().clearPhotos();
            // The cleared photo list is refilled from the current pictures, so re-entering the
            // page does not pile up duplicates. The large URL serves as both the original and the
            // display image.
            for (PicValue picData : mProductValueData.getPic().getValue()) {
                MultiPhotoData multiPhotoData = new MultiPhotoData();
                multiPhotoData.setSource(3);
                multiPhotoData.setOriginalImageUrl(picData.getPicLargeUrl());
                multiPhotoData.setImageUrl(picData.getPicLargeUrl());

                OceanAcrossPageUtil.getInstance().getPhotos().add(multiPhotoData);

            }
        }
        if (mDialogDelegate != null) {
            mDialogDelegate.setTagValue(mTagVo);
        }
        fromCompleteInfo = IntentExtras.getBooleanExtra(intent, "from_complete_info", false);
        if (fromCompleteInfo) {
            imageType = IntentExtras.getIntExtra(intent, "image_type_from_analyse", -1);
            completeInfoPos = IntentExtras.getIntExtra(intent, "remove_position", -1);

            boolean fromAnalyseFragmentFlutter = IntentExtras.getBooleanExtra(intent, "from_flutter", false);
            String analyseImagesItemJson = intent.getStringExtra("image_items_from_analyse");
            // The list comes from the JSON dataList only when opened from Flutter and that JSON is
            // non-empty and parses. Otherwise it is the parcelable list under the same key. An
            // empty or missing list shows the picture dialog, and a non-empty one is treated as a
            // recognition result.
            if (CollectionUtils2.isEmpty((fromAnalyseFragmentFlutter && analyseImagesItemJson != null && !analyseImagesItemJson.isEmpty() && GsonProvider.getGson().fromJson(analyseImagesItemJson, PhotoRecordBean.class)!=null) ?
                    GsonProvider.getGson().fromJson(analyseImagesItemJson, PhotoRecordBean.class).dataList : intent.getParcelableArrayListExtra("image_items_from_analyse"))) {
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

        // -1 when the extra is absent.
        oceanPageSource = IntentExtras.getIntExtra(intent, "page_source", -1);
    }



    @Override
    public void requestSaveFail(@NonNull ResponseWrapper<BaseResponse<SaveSpuResultVo>> responseWrapper) {
        // The failed save is recorded before anything else, including when there is no response.
        oceanSaveRecord(false);

        hideProgress();
        // With no response body, the error is shown. A response whose message is empty ends here
        // with nothing shown.
        if (responseWrapper.response == null || TextUtils.isEmpty(responseWrapper.response.msg)) {
            if (responseWrapper.response == null) {
                ToastFacade.showError(this,responseWrapper.error);
            }
            return;
        }

        // Code 4001 opens the qualification dialog and ends handling. Code 3 asks the user to
        // confirm, and any other code shows its message as a toast.
        if (responseWrapper.response!=null&&responseWrapper.response.code == 4001) {
            DialogUrlHelper.showQualificationDialog(this, responseWrapper.response.msg , mMode);
            OceanReportTracker.reportTabClick(mMode);
            return;

        }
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
                            // Retries the save after the user confirms, passing false this time.
                            saveSpuInternal(false);
                        }
                    });
            AnalyticsHelper.createBuilder("c_rysx78qa", "b_ixvoza_online_e_twriqvwg_mv").sendView();
        } else {
            ToastUtils2.showToast(responseWrapper.response.msg);
        }
    }
    /**
     * Reports a save attempt with the counts of pictures at each scale. Status is 0 on success and
     * -1 on failure.
     */
    public void oceanSaveRecord(boolean isSuccess) {


        // Both counts stay 0 when the picture component or its controller is missing.
        int countPicScaleFour = 0;
        int countPicScaleOne = 0;
        DynamicAttrComponent2 dynamicViewByKey = getDynamicViewByKey("productPicture");
        if (dynamicViewByKey != null && dynamicViewByKey.controller != null) {
            PictureController pictureController = (PictureController) dynamicViewByKey.controller;
            countPicScaleOne = pictureController.getCountPicScaleOne();
            countPicScaleFour = pictureController.getCountPicScaleFour();
        }



        AnalyticsHelper.createBuilder("b_sbcief4i").addParam("spu_id", mProductId)
                .addParam("one_one_number", countPicScaleOne)
                .addParam("four_three_number",countPicScaleFour)
                .addParam("status", isSuccess ? 0 : -1)
                .sendClick();
        // Only mode 1 adds the extra exposure report.
        if (mMode == 1){
            OceanReportTracker.reportExposure();
        }
    }


}
