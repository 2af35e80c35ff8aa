package com.sankuai.meituan.retail.view;

import android.os.Handler;
import android.text.TextUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.audit.AuditRules;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.controller.CategoryController;
import com.sankuai.meituan.retail.controller.EditPageController;
import com.sankuai.meituan.retail.controller.ExtendAttrPresenter;
import com.sankuai.meituan.retail.controller.UpcImageController;
import com.sankuai.meituan.retail.controller.UpcImageController.UpcExistCallback;
import com.sankuai.meituan.retail.controller.upccode.UpcCodeController2;
import com.sankuai.meituan.retail.dialog.PicAnalyseResultFragment;
import com.sankuai.meituan.retail.framework.component.ScanDynamicView;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.component.normal.FoodNewEditBottomView;
import com.sankuai.meituan.retail.framework.component.normal.TopHintCallback;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.retail.framework.utils.DynamicViewLogicHelper;
import com.sankuai.meituan.retail.framework.utils.ProductAuditUtils;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.modules.exfood.weight.CategoryMultiDeleteDialog;
import com.sankuai.meituan.retail.modules.food.delegate.EditDelegate;
import com.sankuai.meituan.retail.presenter.ProductAuditPresenter;
import com.sankuai.meituan.retail.presenter.ProductContract;
import com.sankuai.meituan.retail.shop_category.CategoryChangeListener;
import com.sankuai.meituan.retail.usecase.UPCExistUseCase;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Product edit screen built from dynamic views. It keeps the edited data in mProductValueData, a
 * snapshot taken by recordOriginData in mAuditOriginProductValueData, and the UPC and audit state
 * used to decide what must be audited. Each public method first checks PatchProxy; when a Robust
 * patch is installed, the call goes to the patch and the body below is skipped.
 */
public class RetailDynamicProductActivity extends RetailDynamicBaseActivity implements CategoryMultiDeleteDialog.DeleteActionListener, ProductContract.ProductView, EditDelegate.DialogCallback, TopHintCallback.HintClickListener, FoodNewEditBottomView.SpuSaveListener, CategoryChangeListener, PicAnalyseResultFragment.OnAnalyseSelectListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  public static Handler mHandler;

  public final ProductContract.Presenter mEditFoodPresenter = new ProductAuditPresenter(this);

  public DynamicViewLogicHelper dynamicViewLogicHelper;

  public RetailEditProductValueDataNew mAuditOriginProductValueData;

  public int mMode;

  public long mProductId;

  /**
   * Sent to the Flutter page through syncBusinessType when origin data is recorded.
   */
  public int mCreateSource = 2;

  public void onCategoryChange(CategoryValue categoryValue) {
    Object[] objArr = {categoryValue};
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c1211fca6afa528836cce2446afbe961", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c1211fca6afa528836cce2446afbe961");
      return;
    }
    // A category change is dropped when there is no data or no category holder to write it into.
    if (categoryValue == null || mProductValueData == null || mProductValueData.getCategory() == null) {
      return;
    }

    // The new value is stored before it is pushed to Flutter or used for a refresh, so both see
    // the new category.
    mProductValueData.getCategory().setValue(categoryValue);

    DynamicAttrComponent2 dynamicAttrComponent = getDynamicViewByKey("flutter");
    if (dynamicAttrComponent != null && dynamicAttrComponent.controller instanceof EditPageController) {
      EditPageController editPageController = (EditPageController) dynamicAttrComponent.controller;
      Object[] controllerArgs = {categoryValue};
      if (PatchProxy.isSupport(controllerArgs, editPageController, EditPageController.changeQuickRedirect, false, "2f64da69ebf298efaabbd851e5d1db56", 4611686018427387904L)) {
        PatchProxy.accessDispatch(controllerArgs, editPageController, EditPageController.changeQuickRedirect, false, "2f64da69ebf298efaabbd851e5d1db56");
      } else if (editPageController.flutterBridge != null) {
        // Push the new category to the Flutter page
        JSONObject message = new JSONObject();
        // If building the JSON fails, the message is still sent with whatever keys were put before
        // the failure.
        try {
          message.put("itemKey", "productCategory");
          message.put("itemData", new JSONObject(JsonUtils2.toJson(categoryValue)));
        } catch (JSONException e) {
          e.printStackTrace();
        }
        editPageController.flutterBridge.sendMessage(message.toString());
      }
    }

    // With Flutter on, the Flutter page is asked to refresh. Otherwise the presenter fetches the
    // attributes of the new category id for this product.
    if (dynamicViewLogicHelper != null && dynamicViewLogicHelper.isFlutterEnabled()) {
      if (dynamicAttrComponent != null && dynamicAttrComponent.controller instanceof EditPageController) {
        ((EditPageController) dynamicAttrComponent.controller).requestRefresh(2, true, null);
      }
    } else {
      mEditFoodPresenter.requestCategoryAttr(0, mProductId, categoryValue.id);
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
    // Passes the helper page type and the current edit mode so the help page can match this
    // screen.
    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/shop/help").putExtra("type", getPageHelperType()).putExtra("edit_food_type", mMode).navigate(this);
  }

  public int getCurrentMode() {
    return mMode;
  }

  /**
   * Returns true only when a triggered audit needs to show. In mode 1 only SP products count, and
   * the choice rests on the category recorded at load time, not on the current one. In other modes
   * it uses the current category's need-audit flag.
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

    // The Flutter path reads the origin from the snapshot. The native path reads it from the
    // CategoryController that recordOriginData filled in.
    if (dynamicViewLogicHelper != null && dynamicViewLogicHelper.isFlutterEnabled()) {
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
            // mMode is 1 inside this branch, so the second argument is always true.
            return AuditRules.needQualityAudit(categoryValue.id, mMode == 1);
          }
        }
      }
    } else {
      DynamicAttrComponent2 categoryView = getDynamicViewByKey("productCategory");
      if (mMode == 1) {
        if (categoryView != null && categoryView.controller instanceof CategoryController) {
          CategoryController categoryController = (CategoryController) categoryView.controller;
          if (mProductValueData.getIsSp() == 1) {
            if (!categoryController.originNeedAudit) {
              return false;
            }

            CategoryValue originCategoryValue = categoryController.originCategoryValue;
            if (originCategoryValue != null) {
              return AuditRules.needQualityAudit(originCategoryValue.id, mMode == 1);
            }
          }
        }
      } else {
        if (categoryView != null && categoryView.controller instanceof CategoryController) {
          return ((CategoryController) categoryView.controller).needAudit;
        }
      }
    }
    // Reached when, for example, a mode 1 product is not SP or has no recorded origin category.
    return false;
  }

  public boolean isCreateByStandardProductLibrary() {
    // True only after recordOriginData has taken a snapshot, and only in mode 1.
    return mAuditOriginProductValueData != null && mMode == 1;
  }

  /**
   * Records the loaded product as the audit baseline for both the Flutter and the native views,
   * then syncs the Flutter page. Returns at once when there is no data.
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

    // The quality-audit toast shows only for SP products in mode 1 whose category needs a quality
    // audit. It is posted 500 ms later instead of showing at once.
    if (mProductValueData.getIsSp() == 1
            && AuditRules.needQualityAudit(((CategoryValue) mProductValueData.getCategory().getValue()).id, mMode == 1)
            && mMode == 1) {
      mHandler.postDelayed(new Runnable() {
        @Override
        public final void run() {
          ToastUtils2.showToastRes(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_product_audit_need_quality_audit);
        }
      }, 500);
    }

    // Value lists are cleared before the snapshot below, so the stored origin copy holds the
    // attributes without those lists.
    List<CategoryAttrAndValue> categoryAttrAndValueList = mProductValueData.getCategoryAttr();
    if (!CollectionUtils2.isEmpty(categoryAttrAndValueList)) {
      for (CategoryAttrAndValue categoryAttrAndValue : categoryAttrAndValueList) {
        categoryAttrAndValue.cleanValueList();
      }
    }

    // The Gson round trip builds a separate object graph, so later edits to mProductValueData
    // leave the origin copy unchanged.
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
      DynamicAttrComponent2 upcView = logicHelper.getViewByKey("skuUpcCode");
      if (upcView != null && upcView.controller instanceof UpcCodeController2) {
        UpcCodeController2 upcCodeController = (UpcCodeController2) upcView.controller;
        // The origin UPC is recorded only when there is exactly one SKU. A null UPC value is
        // stored as an empty string.
        if (productValueData != null && productValueData.getSkus() != null
                && productValueData.getSkus().size() == 1) {
          SkuNewValueData skuValueData = (SkuNewValueData) productValueData.getSkus().get(0);
          if (skuValueData != null && skuValueData.getUpcCode() != null) {
            String upcCode = skuValueData.getUpcCode().getValue() != null ? skuValueData.getUpcCode().getValue() : "";
            boolean noUpc = skuValueData.noUpc();
            upcCodeController.originUpcCode = upcCode;
            upcCodeController.originNoUpc = noUpc;
            // The quality-audit flag starts from false for each recorded baseline.
            upcCodeController.mIsQualityAudit = false;
          }
        }
      }

      DynamicAttrComponent2 categoryView = logicHelper.getViewByKey("productCategory");
      if (categoryView != null && categoryView.controller instanceof CategoryController) {
        CategoryController categoryController = (CategoryController) categoryView.controller;
        if (productValueData.getCategory() != null && productValueData.getCategory().getValue() != null) {
          CategoryValue categoryValue = productValueData.getCategory().getValue();
          boolean categoryNeedAudit = productValueData.isCategoryNeedAudit();
          // The boolean goes into the patch argument array as a byte, 1 or 0.
          Object[] categoryArgs = {categoryValue, categoryNeedAudit ? (byte) 1 : (byte) 0};
          if (PatchProxy.isSupport(categoryArgs, categoryController, CategoryController.changeQuickRedirect, false, "ab32cb2efdcd57d6ab2a4901a5237c54", 4611686018427387904L)) {
            PatchProxy.accessDispatch(categoryArgs, categoryController, CategoryController.changeQuickRedirect, false, "ab32cb2efdcd57d6ab2a4901a5237c54");
          } else {
            categoryController.originCategoryValue = categoryValue;
            categoryController.originNeedAudit = categoryNeedAudit;
          }
        }
      }

      DynamicAttrComponent2 extendView = logicHelper.getViewByKey("extend");
      if (extendView != null && extendView.controller instanceof ExtendAttrPresenter) {
        ((ExtendAttrPresenter) extendView.controller).recordOriginValue(productValueData);
      }
    }

    // Order matters for the Flutter page: product data first, then the business page (2), then the
    // create source.
    DynamicAttrComponent2 dynamicAttrComponent = getDynamicViewByKey("flutter");
    if (dynamicAttrComponent != null && dynamicAttrComponent.controller instanceof EditPageController) {
      EditPageController editPageController = (EditPageController) dynamicAttrComponent.controller;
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
    // The UPC image view shows only when an audit is to be submitted and a UPC has been entered.
    showUpcImageDynamicView(needSubmitAudit() && isProductUpcNotEmpty());
  }

  /**
   * Shows or hides the UPC image view. Hiding needs no lookup. Showing depends on whether the
   * first SKU's UPC is known to exist already.
   */
  public void showUpcImageDynamicView(boolean show) {
    DynamicViewLogicHelper logicHelper = dynamicViewLogicHelper;
    Object[] helperArgs = {show ? (byte) 1 : (byte) 0};
    if (PatchProxy.isSupport(helperArgs, logicHelper, DynamicViewLogicHelper.changeQuickRedirect, false, "c2542ad1caa4ddb84b217257044bb169", 4611686018427387904L)) {
      PatchProxy.accessDispatch(helperArgs, logicHelper, DynamicViewLogicHelper.changeQuickRedirect, false, "c2542ad1caa4ddb84b217257044bb169");
      return;
    }
    DynamicAttrComponent2 upcView = logicHelper.getViewByKey("skuUpcCode");
    // Only a ScanDynamicView carries the scan controller that owns the UPC image controller.
    if (!(upcView instanceof ScanDynamicView)) {
      return;
    }
    ScanDynamicView scanView = (ScanDynamicView) upcView;
    if (scanView.scanController == null || scanView.scanController.upcImageController == null) {
      return;
    }
    UpcImageController upcImageController = scanView.scanController.upcImageController;
    Object[] controllerArgs = {show ? (byte) 1 : (byte) 0};
    if (PatchProxy.isSupport(controllerArgs, upcImageController, UpcImageController.changeQuickRedirect, false, "01bda485c8447a0b376c08ccdc68bb1b", 4611686018427387904L)) {
      PatchProxy.accessDispatch(controllerArgs, upcImageController, UpcImageController.changeQuickRedirect, false, "01bda485c8447a0b376c08ccdc68bb1b");
      return;
    }
    AppLogger.d("UpcImageController", "showAllView: " + show);
    if (!show) {
      upcImageController.viewController.showImageView(false);
      return;
    }
    String firstSkuUpcInfo = upcImageController.getEditActivity().getFirstSkuUpcInfo();
    // With no UPC entered, the image view is shown without asking the server.
    if (TextUtils.isEmpty(firstSkuUpcInfo)) {
      upcImageController.viewController.showImageView(true);
    } else if (TextUtils.equals(firstSkuUpcInfo, upcImageController.requestingUpc)) {
      // A request for this UPC is already running, so nothing is done, which avoids a duplicate
      // request.
      AppLogger.d("UpcImageController",
              "\u4e0e\u5f53\u524d\u6b63\u5728\u8fdb\u884c\u7f51\u7edc\u8bf7\u6c42\u7684UPC\u76f8\u540c"
                      + firstSkuUpcInfo);
    } else if (upcImageController.upcExistCache.containsKey(firstSkuUpcInfo)) {
      AppLogger.d("UpcImageController", "\u4ece\u7f13\u5b58\u8bfb\u53d6: " + firstSkuUpcInfo);
      boolean upcExists = upcImageController.upcExistCache.get(firstSkuUpcInfo).booleanValue();
      // Cached result: the image view shows only when the UPC does not exist yet.
      upcImageController.viewController.showImageView(!upcExists);
    } else {
      // Ask the server whether this UPC already exists
      upcImageController.requestingUpc = firstSkuUpcInfo;
      UPCExistUseCase.RequestValues requestValues = new UPCExistUseCase.RequestValues(firstSkuUpcInfo);
      UPCExistUseCase.Callback callback = new UpcExistCallback(upcImageController, upcImageController.getActivity());
      callback.upcCode = firstSkuUpcInfo;
      upcImageController.getEditActivity().showProgress("");
      upcImageController.upcExistUseCase.execute(requestValues, (BasePresenter3.UseCaseCallback) callback);
    }
  }

  public void updateUpcAndWeightStarStatus(boolean upAuditRequired, boolean weightAuditRequired) {
    Object[] objArr = {upAuditRequired ? (byte) 1 : (byte) 0, weightAuditRequired ? (byte) 1 : (byte) 0};
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6922fb8961d08003b376d77a7f072735", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6922fb8961d08003b376d77a7f072735");
      return;
    }
    // Passes both required flags and the current data to the helper. No null check is made on the
    // helper here.
    dynamicViewLogicHelper.setRequiredFlags(upAuditRequired, weightAuditRequired, mProductValueData);
  }

  public boolean checkNeedSuggestCategory() {
    Object[] objArr = new Object[0];
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "16e839f2f8a2b6f081e80cee3134d944", 4611686018427387904L)) {
      return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "16e839f2f8a2b6f081e80cee3134d944");
    }
    // Whether a category suggestion applies depends on the audit status and on whether the page
    // was opened from the audit list.
    return ProductAuditUtils.isAuditStatusAllowed(mProductValueData, isFromAuditList());
  }

  /**
   * Returns true when the product has a UPC. With one SKU it reads what is currently entered in
   * the UPC view. With more than one SKU it reads the first SKU's stored value. With no SKUs, a
   * null list, or a cleared activity reference, it returns false.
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
        DynamicAttrComponent2 upcView = logicHelper.getViewByKey("skuUpcCode");
        if (upcView != null && upcView.controller instanceof UpcCodeController2) {
          notEmpty = !TextUtils.isEmpty(((UpcCodeController2) upcView.controller).currentUpcCode);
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
}
