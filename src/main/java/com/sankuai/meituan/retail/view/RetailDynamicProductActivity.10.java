package com.sankuai.meituan.retail.view;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.OceanReport.OceanAcrossPageUtil;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.controller.CategoryController;
import com.sankuai.meituan.retail.controller.EditPageController;
import com.sankuai.meituan.retail.controller.ShopCategoryController;
import com.sankuai.meituan.retail.dialog.PicAnalyseResultFragment;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.component.normal.FoodNewEditBottomView;
import com.sankuai.meituan.retail.framework.component.normal.TopHintCallback;
import com.sankuai.meituan.retail.framework.model.viewmodel.DynamicProductViewModel;
import com.sankuai.meituan.retail.framework.quality.QualityAlertManager;
import com.sankuai.meituan.retail.framework.utils.DynamicViewLogicHelper;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.modules.exfood.weight.CategoryMultiDeleteDialog;
import com.sankuai.meituan.retail.modules.food.delegate.EditDelegate;
import com.sankuai.meituan.retail.presenter.ProductAuditPresenter;
import com.sankuai.meituan.retail.presenter.ProductContract;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.shop_category.TaskListener;
import com.sankuai.meituan.retail.util.QualificationDialogs;
import com.sankuai.meituan.retail.util.sniffer.ProductDetailSniffer;
import com.sankuai.meituan.retail.util.stock.RetailProductMapper;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;
import java.util.ArrayList;
import java.util.List;

/**
 * Edit page for a retail product built from dynamic components, which are looked up by key
 * ("shopCategory", "productCategory", "flutter"). Each callback does nothing when the component is
 * missing or its controller is not of the expected type.
 */
public class RetailDynamicProductActivity extends RetailDynamicBaseActivity implements
        CategoryMultiDeleteDialog.DeleteActionListener,
        ProductContract.ProductView, EditDelegate.DialogCallback,
        TopHintCallback.HintClickListener, FoodNewEditBottomView.SpuSaveListener, TaskListener,
        PicAnalyseResultFragment.OnAnalyseSelectListener {
  /**
   * Each method first asks PatchProxy whether a patch is registered for it. If one is, the call is
   * dispatched there and the body below is skipped.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  public int bizAuditType;
  public long mCurrentTag;
  public EditDelegate mDialogDelegate;
  public DynamicProductViewModel mDynamicProuctViewModel;
  public int mMode;
  public RetailEditProductValueDataNew mOriginalProductValueData;
  public long mProductId;
  public long mSpId;
  public WmProductSpuVo mSpuVo;
  public TagValue mTagVo;
  public int odinAuditType;
  public String upcFromScan;
  public final ProductContract.ProductPresenterBase mEditFoodPresenter =
      new ProductAuditPresenter(this);
  /**
   * Becomes true only when the loaded tag list holds more than one entry.
   */
  public boolean mHasMultiShopCategory = false;//是否有多个店内分类
  /**
   * Set to 1 when a library product is filled in.
   */
  public int mCreateSource = 2;
  /**
   * Stays at -1 until assigned elsewhere. A status of 0 forces the audit-list flag sent to the
   * server to 0.
   */
  public int mInfoAuditStatus = -1;
  public DynamicViewLogicHelper dynamicViewLogicHelper;  // 动态业务处理类
  public final QualityAlertManager qualityAlertManager;

  @Override
  public void updateSuggestTagValue(@NonNull List<TagValue> suggestTagValues) {
    DynamicViewLogicHelper dynamicViewLogicHelper = this.dynamicViewLogicHelper;
    // The patch check is made against the helper, not this activity, so one patch on the helper
    // covers this path.
    if (PatchProxy.isSupport(new Object[]{suggestTagValues}, dynamicViewLogicHelper,
        DynamicViewLogicHelper.changeQuickRedirect, false,
        "1dc01b5b52d3da33661481a24878458b", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{suggestTagValues}, dynamicViewLogicHelper,
          DynamicViewLogicHelper.changeQuickRedirect, false,
          "1dc01b5b52d3da33661481a24878458b");
    } else {
      DynamicAttrComponent2 shopCategoryComponent =
          dynamicViewLogicHelper.getComponentByKey("shopCategory");
      if (shopCategoryComponent != null
          && shopCategoryComponent.controller instanceof ShopCategoryController) {
        ((ShopCategoryController) shopCategoryComponent.controller)
            .updateSuggestTagValue(suggestTagValues);
      }
    }
  }

  @Override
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
          dynamicViewLogicHelper.getComponentByKey("shopCategory");
      if (shopCategoryComponent != null
          && shopCategoryComponent.controller instanceof ShopCategoryController) {
        ShopCategoryController shopCategoryController =
            (ShopCategoryController) shopCategoryComponent.controller;
        // A second patch check, this time on the controller, guards the direct field write below.
        if (PatchProxy.isSupport(new Object[]{new Long(tagCategoryId)}, shopCategoryController,
            ShopCategoryController.changeQuickRedirect, false,
            "9236e997743857e22496e67f48350cef", 4611686018427387904L)) {
          PatchProxy.accessDispatch(new Object[]{new Long(tagCategoryId)}, shopCategoryController,
              ShopCategoryController.changeQuickRedirect, false,
              "9236e997743857e22496e67f48350cef");
        } else {
          shopCategoryController.suggestTagCategoryId = tagCategoryId;
        }
      }
    }
  }

  @Override
  public void updateSuggestCategory(@Nullable CategoryValue categoryValue) {
    DynamicViewLogicHelper dynamicViewLogicHelper = this.dynamicViewLogicHelper;
    if (PatchProxy.isSupport(new Object[]{categoryValue}, dynamicViewLogicHelper,
        DynamicViewLogicHelper.changeQuickRedirect, false,
        "fb28ee0c9401b0b626acc0795e53a8d3", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{categoryValue}, dynamicViewLogicHelper,
          DynamicViewLogicHelper.changeQuickRedirect, false,
          "fb28ee0c9401b0b626acc0795e53a8d3");
    } else {
      // Stored on the helper even when no category component exists yet, so the suggestion is
      // kept.
      dynamicViewLogicHelper.suggestCategory = categoryValue;
      DynamicAttrComponent2 productCategoryComponent =
          dynamicViewLogicHelper.getComponentByKey("productCategory");
      if (productCategoryComponent != null
          && productCategoryComponent.controller instanceof CategoryController) {
        ((CategoryController) productCategoryComponent.controller)
            .updateSuggestCategory(categoryValue);
      }
    }
  }

  @Override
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
    // The fields below are read back from mProductValueData, so it must be set first.
    setProductValueData(productValueDataNew);
    if (mProductValueData != null) {
      mProductId = mProductValueData.getId();
      mSpId = mProductValueData.getSpId();
      mDynamicProuctViewModel.productId = mProductId;
      mDynamicProuctViewModel.spId = mSpId;
      bizAuditType = mProductValueData.getAuditType();
      odinAuditType = mProductValueData.getOdinAuditType();

      // Only the first SKU's stock is reset. Each step of the chain is checked, so an empty SKU
      // list or a null stock is skipped without error.
      if (mProductValueData.getSkus() != null && !mProductValueData.getSkus().isEmpty()
          && mProductValueData.getSkus().get(0) != null
          && ((SkuNewValueData) mProductValueData.getSkus().get(0)).getStock() != null) {
        ((SkuNewValueData) mProductValueData.getSkus().get(0)).getStock().setValue(-2);
      }
      if (mProductValueData != null && mProductValueData.getCategory() != null
          && mProductValueData.getCategory().getValue() != null) {
        // When the helper enables categories, category attributes are requested through the
        // "flutter" component. Otherwise the presenter loads products for the category id.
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

      // Runs after the stock reset, so the reset value counts as part of the recorded original
      // state.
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
    // Every path through the callbacks below ends in hideProgress.
    showProgress(R.string.commonutil_data_loading);
    // Example: opened from the audit list with mInfoAuditStatus 0 sends 0; with any other status
    // it sends 1.
    boolean isFromAuditList = isFromAuditList() && mInfoAuditStatus != 0;
    mEditFoodPresenter.submitProduct(mProductId, mSpId, mCurrentTag, isFromAuditList ? 1 : 0,
            new ResponseSubscriber() {
              @Override
              public final void onSuccess(@NonNull BaseResponse data) {
                handleStringResponse((StringResponse) data);
              }

              @Override
              public final void handleError(@NonNull ResponseWrapper responseWrapper) {
                super.handleError(responseWrapper);
                String msgText = "";
                if (responseWrapper.response != null) {
                  AppLogger.logError(((StringResponse) responseWrapper.response).msg);
                  msgText = ((StringResponse) responseWrapper.response).msg;
                }
                hideProgress();
                //上报请求失败
                ProductDetailSniffer.reportApiCodeError();
                // Code 2 shows the qualification dialog and keeps the page open. Any other
                // failure, including one with no response body, finishes the page.
                if (responseWrapper.response != null
                    && ((StringResponse) responseWrapper.response).code == 2) {
                  QualificationDialogs.showQualificationDialog(mActivity,
                      ((StringResponse) responseWrapper.response).msg);
                } else {
                  ToastUtils2.finishWithMessage(RetailDynamicProductActivity.this, msgText);
                }
              }

              private void handleStringResponse(@NonNull final StringResponse stringResponse) {
                ProductDetailSniffer.reportApiResponded();
                // A null body or null data finishes the page and reports an error instead of
                // binding.
                if (stringResponse != null && stringResponse.data != null) {
                  // Called with the raw JSON before it is parsed into the bean.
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
                  mDynamicProuctViewModel.spId = mSpId;
                  bizAuditType = mProductValueData.getAuditType();
                  odinAuditType = mProductValueData.getOdinAuditType();
                  // Mode 1 applies the preset tag, the stock reset and the scanned UPC before the
                  // original state is recorded.
                  if (mMode == 1) {
                    // A tag id of -1 is not applied.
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
                        // Cleared after use, so a later load does not write the scanned code
                        // again.
                        upcFromScan = null;
                      }
                    }
                  }
                  if (null != mProductValueData.getTagList() && null != mProductValueData.getTagList().getValue()) {
                    mHasMultiShopCategory = mProductValueData.getTagList().getValue().size() > 1;
                    // The shop category component is refreshed only when a tag list value exists.
                    DynamicAttrComponent2 dynamicShopCategory = getDynamicViewByKey("shopCategory");
                    if (dynamicShopCategory != null) {
                      dynamicShopCategory.updateProductData(mProductValueData);
                    }
                  }
                  boolean isOldClassify = false;
                  if (mProductValueData != null && mProductValueData.getCategory() != null && mProductValueData.getCategory().getValue() != null) {
                    // When the helper enables categories, the presenter's updateCategory call is
                    // skipped.
                    if (dynamicViewLogicHelper != null && dynamicViewLogicHelper.isCategoryEnabled()) {
                      isOldClassify = true;
                    }
                    if (!isOldClassify) {
                      CategoryValue category = mProductValueData.getCategory().getValue();
                      mEditFoodPresenter.updateCategory(
                          2, mProductId, category.id, false);
                    }
                  }
                  // Recorded after the mode 1 overrides, so they count as unchanged data.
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
   * A no-op until product data is set.
   */
  private void initData() {
    if (mProductValueData == null) {
      return;
    }
    // The previous mSpuVo is passed in along with the new data.
    mSpuVo = RetailProductMapper.buildSpuVo(mSpuVo, mProductValueData);
    mProductId = mProductValueData.getId();
    mDynamicProuctViewModel.productId = mProductId;
    // Null values are handled before initView binds the data.
    handleDataNullValueData();
    initView();
    checkScanCreateDialog();
    if (mDialogDelegate != null) {
      // Called only when a dialog delegate was set; this activity serves as both context and
      // callback.
      mDialogDelegate.handleProductEdit(this,
          mProductValueData, null, this, qualityAlertManager);
    }
    OceanAcrossPageUtil.getInstance().enabled = true;
    // 动态属性预处理
    updateDynamicViewByPermission();
  }

  private void initView() {
    //重绘页面
    updatePageTitle();
    bindData();
    initAuditView();
  }
}
