package com.sankuai.meituan.retail.view;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.dialog.PicAnalyseResultFragment;
import com.sankuai.meituan.retail.framework.component.EditDynamicView;
import com.sankuai.meituan.retail.framework.component.ProductTitleDynamicView;
import com.sankuai.meituan.retail.framework.component.SkuDynamicView;
import com.sankuai.meituan.retail.framework.component.normal.FoodNewEditBottomView;
import com.sankuai.meituan.retail.framework.component.normal.TopHintCallback;
import com.sankuai.meituan.retail.framework.utils.DynamicViewLogicHelper;
import com.sankuai.meituan.retail.framework.utils.ProductAuditUtils;
import com.sankuai.meituan.retail.model.ActivityField;
import com.sankuai.meituan.retail.model.SpuActivityInfo;
import com.sankuai.meituan.retail.model.SpuActivityInfoValue;
import com.sankuai.meituan.retail.modules.exfood.weight.CategoryMultiDeleteDialog;
import com.sankuai.meituan.retail.modules.food.delegate.EditDelegate;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.WmProductSkuVo;
import com.sankuai.meituan.retail.presenter.ProductContract;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.shop_category.TaskListener;
import com.sankuai.meituan.retail.usecase.RecommendSkuUseCase;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * 创建，编辑商品界面
 */
public class RetailDynamicProductActivity extends RetailDynamicBaseActivity implements CategoryMultiDeleteDialog.DeleteActionListener,
        ProductContract.ProductView, EditDelegate.DialogCallback, TopHintCallback.HintClickListener, FoodNewEditBottomView.SpuSaveListener, TaskListener, PicAnalyseResultFragment.OnAnalyseSelectListener {

    public static Handler mHandler;
    public RetailEditProductValueDataNew mOriginalProductValueData;
    public FoodNewEditBottomView mFoodEditBottomView;
    public List<SpuActivityInfo> mLastSpuActivityInfos = new ArrayList();
    public int newType;
    public int mMode;
    public int mCreateSource = 2;
    public int mTaskId;
    public SpuActivityInfoValue spuActivityInfo;
    public List<String> reportProductItemList = new ArrayList();
    public volatile boolean isPointed;//是否已经点到了输入框防止在键盘无法一次性收起情况下重复出发show事件
    public long beginTime = 0;
    public DynamicViewLogicHelper dynamicViewLogicHelper;

    /**
     * create pic text情况下展示
     */
    private void checkScanCreateDialog() {
        // The scan entry counts scan-fail tips and the other path counts picture-guide tips. Each
        // count is kept per POI and capped at 3 shows. The guide path only runs outside mode 2 and
        // when newType is 0.
        if (isFromScan() && mProductValueData != null && mProductValueData.getIsSp() != 1 && RetailInfoHelper.getLocalSPForPoi().isPhotographSwitch()) {
            int count = RetailInfoHelper.getLocalSPForPoi().getScanFailShowTimes();
            if (count < 3) {
                // The count is saved before the dialog is shown, so shows 0, 1 and 2 happen and a
                // count of 3 stops them.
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


    @Override
    public void requestRecommendWeight() {
        dynamicViewLogicHelper.requestRecommendWeight();
    }

    private RecommendSkuUseCase.RecommendSkuParams getRequestValue(){
        RecommendSkuUseCase.RecommendSkuParams param = new RecommendSkuUseCase.RecommendSkuParams();
        param.type = getPageType();
        param.setCategoryId(getProductId());
        param.keyword = getSpuName();
        param.setSpuId(getSpId());
        // skuId holds the JSON of the whole current sku list, not a single id.
        param.skuId = JsonUtils2.toJson10(getCurrentSkuList());
        return param;
    }

    @Override
    public int getPageType() {
        // In mode 1, create sources 0, 1 and 11 map to themselves and every other source maps to
        // 2. The default source of 2 also gives 2. Any other mode gives 99.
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

    @Override
    public List<WmProductSkuVo> getCurrentSkuList() {
        // The result is never empty; a single default sku is used when there are no skus or all of
        // them are null. Null entries are skipped, but sequence stays the 1-based index in the
        // source list. So [a, null, b] gives sequences 1 and 3.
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
                    // A missing spec, weight or unit falls back to "", 0 and "".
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

    private WmProductSkuVo getDefaultSku() {
        WmProductSkuVo defaultSku = new WmProductSkuVo();
        defaultSku.id = 0;
        defaultSku.sequence = 1;
        defaultSku.spec = "";
        defaultSku.weight = 0;
        defaultSku.weightUint = "";
        return defaultSku;
    }

    private boolean isShowActivityDialog(WmProductSpuVo productSpuDto) {
        if (spuActivityInfo != null && productSpuDto != null && !CollectionUtil.isEmpty(spuActivityInfo.getFields())) {
            // The list is emptied first so that ProductAuditUtils reports only this save's
            // changes. The result is false when there is no spu or no activity fields.
            if (reportProductItemList == null) reportProductItemList = new ArrayList<>();
            else reportProductItemList.clear();
            return ProductAuditUtils.updateChangedActivities(productSpuDto, spuActivityInfo, reportProductItemList, mOriginalProductValueData, mLastSpuActivityInfos);
        }
        return false;
    }

    public List<ActivityField> getActivityField() {
        return ProductAuditUtils.getActivityFields(spuActivityInfo);
    }

    public ActivityField getActivityField(int taskType) {
        return ProductAuditUtils.findFieldById(taskType, spuActivityInfo);
    }

    public ActivityField getActivityField(long skuId, int taskType) {
        return ProductAuditUtils.findSkuField(skuId, taskType, spuActivityInfo);
    }

    /**
     * 底部bottomnavvar是否显示
     */
    public void setBottomPriceLayoutState(boolean isShow) {
        // With no sp id (0 or less), the strip stays hidden and the margin is left as it was.
        if (mProductValueData == null || mProductValueData.getSpId() <= 0) {
            mFoodEditBottomView.llPrice.setVisibility(View.GONE);
            return;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageHelp.getLayoutParams();//每次都重现设置margin，防止不设置时lp的margin为相加
        // If isShow is true and the strip is already visible, nothing changes, not even the
        // margin.
        if (isShow && mFoodEditBottomView.llPrice.getVisibility() == View.GONE) {
            // This event is sent only on the change from GONE to VISIBLE and at most once per 500
            // ms. mHandler must already be set.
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
            // The height is read straight after the view is made visible, so it is the last
            // laid-out height. It may be 0 on the first show.
            int priceHeight = mFoodEditBottomView.llPrice.getHeight();
            // The margin is rebuilt from the base each time and never added to. With a density of
            // 3 and priceHeight 150, it is 90 dp → 270 px, plus 150, giving 420 px. The base is 40
            // dp when the page helper type is 6.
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
        // A title or a unit alone is enough to show the strip. Only when both are empty is it
        // hidden.
        if (TextStyleUtils.isEmptyOrNull(spuName) && TextStyleUtils.isEmptyOrNull(priceUnit)) {
            mFoodEditBottomView.llPrice.setVisibility(View.GONE);
            layoutParams.bottomMargin = ViewUtils2.dpToPx(getPageHelperType() != 6 ? 90 : 40);
            return;
        }
        float rootBottom = mFoodEditBottomView.getRootView().getBottom();
        int[] location = new int[2];
        mFoodEditBottomView.getLocationInWindow(location);
        int bottomViewHeight = mFoodEditBottomView.getHeight();
        // Gap in pixels between the bottom bar's lower edge and the root view's bottom. For
        // example, with root bottom 2000, bar top 1500 and bar height 120, the gap is 380 and the
        // strip can show. With bar top 1600 the gap is 280, which is under 300, so the strip is
        // hidden.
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
            // The strip is only filled and shown while the price input has focus. Otherwise its
            // visibility and the margin stay as they were.
            mFoodEditBottomView.tvSkuName.setText(spuName);
            mFoodEditBottomView.tvSkuUnit.setText(priceUnit);
            mFoodEditBottomView.llName.setVisibility(TextStyleUtils.isEmptyOrNull(spuName) ? View.GONE : View.VISIBLE);
            mFoodEditBottomView.llUnit.setVisibility(TextUtils.isEmpty(priceUnit) ? View.GONE : View.VISIBLE);

            // The 500 ms isPointed window means at most one view event is sent while the keyboard
            // takes several passes to settle. mHandler must already be set, or postDelayed throws
            // a NullPointerException.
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
        // This is reset on every onStart, including a return from the background.
        beginTime = System.currentTimeMillis();
        AppLogger.logVerbose("retail_dynamic", "onStart mTaskId : " +  mTaskId);
        // Template tag status is only fetched when a task id is set.
        if (mTaskId != 0) {
            startGetTemplateTagStatus();
        }
    }

}
