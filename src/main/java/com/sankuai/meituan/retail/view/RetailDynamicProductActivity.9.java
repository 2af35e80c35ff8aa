package com.sankuai.meituan.retail.view;

import android.content.Intent;
import android.support.annotation.NonNull;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.bean.DataBeanTemp;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.controller.EditPageController;
import com.sankuai.meituan.retail.controller.SkuAuditController;
import com.sankuai.meituan.retail.dialog.PicAnalyseResultFragment;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.component.normal.FoodNewEditBottomView;
import com.sankuai.meituan.retail.framework.component.normal.TopHintCallback;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.retail.framework.model.viewmodel.DynamicProductViewModel;
import com.sankuai.meituan.retail.framework.utils.DynamicViewLogicHelper;
import com.sankuai.meituan.retail.framework.utils.ProductAuditUtils;
import com.sankuai.meituan.retail.framework.utils.ValueStore;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.modules.exfood.util.IntentExtras;
import com.sankuai.meituan.retail.modules.exfood.weight.CategoryMultiDeleteDialog;
import com.sankuai.meituan.retail.modules.food.delegate.EditDelegate;
import com.sankuai.meituan.retail.presenter.ProductAuditPresenter;
import com.sankuai.meituan.retail.presenter.ProductContract;
import com.sankuai.meituan.retail.service.GetNewSpuBySpIdServiceNew;
import com.sankuai.meituan.retail.shop_category.TaskListener;
import com.sankuai.meituan.retail.util.QualificationDialogs;
import com.sankuai.meituan.retail.util.stock.RetailProductMapper;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.json.JsonUtils2;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RetailDynamicProductActivity extends RetailDynamicBaseActivity implements
        CategoryMultiDeleteDialog.DeleteActionListener, ProductContract.ProductView,
        EditDelegate.DialogCallback, TopHintCallback.HintClickListener, FoodNewEditBottomView.SpuSaveListener, TaskListener, PicAnalyseResultFragment.OnAnalyseSelectListener {

    public DynamicProductViewModel mDynamicProuctViewModel;

    public long mProductId;

    public long mSpId;

    public List<CategoryAttrAndValue> tempCategoryAttrValueList;

    public final ProductContract.ProductPresenterBase mEditFoodPresenter = new ProductAuditPresenter(this);

    public int mCreateSource = 2;

    public String picAnalyseUrl = "";

    public boolean mIsRefreshSaleAttrView;

    public DynamicViewLogicHelper dynamicViewLogicHelper;

    /**
     * 根据选中的spId重新拉取商品数据
     */
    public void backProductBySelectSpId(Intent data) {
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



    private void handleBackData() {
        DynamicAttrComponent2 reportView = dynamicViewLogicHelper.getViewByKey("productReport");
        if (reportView != null) {
            reportView.setVisible(RetailInfoHelper.getLocalSPForPoi().getCategoryAttrSwitch() == 1);
        }
        DynamicAttrComponent2 videoView = dynamicViewLogicHelper.getViewByKey("productVideo");
        if (videoView != null) {
            videoView.setVisible(RetailInfoHelper.getLocalSPForPoi().hasVideoAuth());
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

    @Override
    public void updateNormalCategoryAttrAndValue(@NonNull List<CategoryAttrAndValue> attrAndValues) {
        if (mProductValueData != null) {
            if (RetailInfoHelper.getLocalSPForPoi().getCategoryAttrSwitch() == 1) {
                mProductValueData.setCategoryAttr(attrAndValues);
            } else {
                mProductValueData.setCategoryAttr(Collections.emptyList());
            }
            DynamicAttrComponent2 extendView = dynamicViewLogicHelper.getViewByKey("extend");
            if (extendView != null) {
                extendView.bindProductData(mProductValueData);
            }
            DynamicAttrComponent2 flutterView = dynamicViewLogicHelper.getViewByKey("flutter");
            if (flutterView != null && flutterView.controller instanceof EditPageController) {
                EditPageController pageController = (EditPageController) flutterView.controller;
                if (pageController.messageChannel != null) {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("itemKey", "extend");
                        object.put("itemData", new JSONArray(JsonUtils2.toJson(attrAndValues)));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    pageController.messageChannel.send(object.toString());
                }
            }
            if (needTriggerAudit()) {
                registerAuditAttrListener();
                afterAuditAttrChange();
            }
        }
    }

    @Override
    public void updateSaleCategoryAttrAndValue(@NonNull List<CategoryAttrAndValue> data, boolean needUpdateSku) {
        mIsRefreshSaleAttrView = true;
        boolean require = ProductAuditUtils.isSkuRequired(data);
        DynamicAttrComponent2 skuView = dynamicViewLogicHelper.getViewByKey("productSku");
        if (skuView != null) {
            SkuAuditController skuController = (SkuAuditController) skuView.controller;
            if (skuController != null) {
                if (RetailInfoHelper.getLocalSPForPoi().getCategoryAttrSwitch() == 1) {
                    skuController.setRequire(require);
                }
                if (needUpdateSku) {
                    if (skuController.needResetSku() || ProductAuditUtils.hasSaleAttr(data)) {
                        // 重置为单个新规格
                        SkuNewValueData skuData = new SkuNewValueData();
                        Object upcRequired = ValueStore.getInstance().get("");
                        if (upcRequired != null) {
                            boolean required = upcRequired instanceof Boolean ? ((Boolean) upcRequired).booleanValue() : false;
                            skuData.getUpcCode().setRequire(required ? 1 : 0);
                        }
                        Object weightRequired = ValueStore.getInstance().get("sku_weight_required");
                        if (weightRequired != null) {
                            boolean required = weightRequired instanceof Boolean ? ((Boolean) weightRequired).booleanValue() : true;
                            skuData.getWeight().setRequire(required ? 1 : 0);
                        }
                        ArrayList<SkuNewValueData> skuList = new ArrayList<>();
                        skuList.add(skuData);
                        mProductValueData.setSkus(skuList);
                        skuController.updateWithProductData(mProductValueData);
                    } else if (!CollectionUtils2.isEmpty(skuController.skuList) && skuController.skuList.size() == 1) {
                        skuController.refreshSingleSku();
                    }
                }
                skuController.updateSaleAttr(data, true);
                skuController.refreshView();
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
            pageController.refreshItem(map);
        }
    }

    /**
     * 强制同步类目属性到flutter
     */
    public void forceSyncCategoryAttrToFlutter() {
        updateSaleCategoryAttrAndValue(tempCategoryAttrValueList, false);
    }

    @Override
    public void showRecognitionResult(List<DataBeanTemp> dataBeanTempList) {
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
}
