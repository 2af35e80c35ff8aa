package com.sankuai.meituan.retail.view;

import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ScrollView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.OceanReport.OceanAcrossPageUtil;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.bubble.EditPageBubbleManager;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.controller.EditPageController;
import com.sankuai.meituan.retail.controller.ExtendAttrPresenter;
import com.sankuai.meituan.retail.dialog.PicAnalyseResultFragment;
import com.sankuai.meituan.retail.framework.component.PictureDynamicView;
import com.sankuai.meituan.retail.framework.component.ProductTitleDynamicView;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent;
import com.sankuai.meituan.retail.framework.component.normal.FoodNewEditBottomView;
import com.sankuai.meituan.retail.framework.component.normal.TopHintCallback;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.retail.framework.model.viewmodel.DynamicProductViewModel;
import com.sankuai.meituan.retail.framework.utils.CategoryAttrObserver;
import com.sankuai.meituan.retail.framework.utils.DynamicViewLogicHelper;
import com.sankuai.meituan.retail.framework.utils.VisibleItemCounter;
import com.sankuai.meituan.retail.manager.ThreadPoolManager;
import com.sankuai.meituan.retail.modules.exfood.api.response.SaveSpuResultVo;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.modules.exfood.data.photo.MultiPhotoData;
import com.sankuai.meituan.retail.modules.exfood.weight.CategoryMultiDeleteDialog;
import com.sankuai.meituan.retail.modules.food.delegate.EditDelegate;
import com.sankuai.meituan.retail.presenter.ProductAuditPresenter;
import com.sankuai.meituan.retail.presenter.ProductContract;
import com.sankuai.meituan.retail.product.model.PicValue;
import com.sankuai.meituan.retail.report.CreateProductReport;
import com.sankuai.meituan.retail.shop_category.TaskListener;
import com.sankuai.meituan.retail.usecase.RecommendCategoryAttrUseCase;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class RetailDynamicProductActivity extends RetailDynamicBaseActivity implements CategoryMultiDeleteDialog.DeleteActionListener, ProductContract.ProductView, EditDelegate.DialogCallback, TopHintCallback.HintClickListener, FoodNewEditBottomView.SpuSaveListener, TaskListener, PicAnalyseResultFragment.OnAnalyseSelectListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int bizAuditType;
    public EditPageBubbleManager logicCenter;
    public DynamicProductViewModel mDynamicProuctViewModel;
    public FoodNewEditBottomView mFoodEditBottomView;
    public long mProductId;
    public long mSpId;
    public int newType;
    public int odinAuditType;
    public ScrollView scrollView;
    /**
     * Created with the field initializers, so it exists before any lifecycle callback runs.
     */
    public final ProductContract.ProductPresenterBase mEditFoodPresenter = new ProductAuditPresenter(this);
    /**
     * Starts at 2 and becomes 1 once a selected product replaces the page data.
     */
    public int mCreateSource = 2;
    /**
     * Stays -1 until a save response with data arrives.
     */
    public int compareResultCode = -1;
    public boolean isFromRelatedRecommend = false;
    public boolean isFromMagicCube = false;
    public DynamicViewLogicHelper dynamicViewLogicHelper;

    /**
     * Stores the error count on the helper (null counts as 0) and then refreshes the bottom hint.
     * The hintShownCallback argument is not passed on; both refreshes below pass null.
     */
    public void updateBottomCompleteHint(Integer num, FoodNewEditBottomView.HintShownCallback hintShownCallback) {
        // When PatchProxy reports a registered replacement, that replacement runs and the body
        // below is skipped. The same guard is used throughout this class.
        if (PatchProxy.isSupport(new Object[]{num, hintShownCallback}, this, changeQuickRedirect, false, "757168f89c490125ae27b50e57aded8e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{num, hintShownCallback}, this, changeQuickRedirect, false, "757168f89c490125ae27b50e57aded8e");
            return;
        }
        DynamicViewLogicHelper dynamicViewLogicHelper = this.dynamicViewLogicHelper;
        if (PatchProxy.isSupport(new Object[]{num}, dynamicViewLogicHelper, DynamicViewLogicHelper.changeQuickRedirect, false, "4726cacd241f32b20b579c079b8e3146", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{num}, dynamicViewLogicHelper, DynamicViewLogicHelper.changeQuickRedirect, false, "4726cacd241f32b20b579c079b8e3146");
        } else {
            dynamicViewLogicHelper.errorCount = num != null ? num.intValue() : 0;
            RetailDynamicBaseActivity activity = dynamicViewLogicHelper.activityRef.get();
            // The helper holds the activity by reference and it may be gone or finishing, so this
            // refresh is skipped then. The cast assumes the helper's activity is this class.
            if (activity != null && !activity.isFinishing()) {
                ((RetailDynamicProductActivity) activity).updateBottomCompleteHint(null);
            }
        }
        // Runs regardless of the helper's activity state, so the hint is refreshed from this
        // instance as well.
        updateBottomCompleteHint(null);
    }

    public void updateBottomCompleteHint(final FoodNewEditBottomView.HintShownCallback hintShownCallback) {
        if (PatchProxy.isSupport(new Object[]{hintShownCallback}, this, changeQuickRedirect, false, "5f670df67250a3a30d2731b714e3d33a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{hintShownCallback}, this, changeQuickRedirect, false, "5f670df67250a3a30d2731b714e3d33a");
            return;
        }
        DynamicViewLogicHelper dynamicViewLogicHelper = this.dynamicViewLogicHelper;
        // Error count of the dynamic views, computed on a worker thread and delivered on the main thread
        Observable<Integer> errorCountObservable;
        if (PatchProxy.isSupport(new Object[0], dynamicViewLogicHelper, DynamicViewLogicHelper.changeQuickRedirect, false, "0e4f30a297b61018ae6bc3d958f5a226", 4611686018427387904L)) {
            errorCountObservable = (Observable<Integer>) PatchProxy.accessDispatch(new Object[0], dynamicViewLogicHelper, DynamicViewLogicHelper.changeQuickRedirect, false, "0e4f30a297b61018ae6bc3d958f5a226");
        } else {
            RetailDynamicBaseActivity activity = dynamicViewLogicHelper.activityRef.get();
            // The counting runs on the shared thread pool, and the result is delivered on the main
            // thread because showCompleteHint touches views.
            errorCountObservable = Observable.create(new VisibleItemCounter(dynamicViewLogicHelper, activity))
                    .subscribeOn(Schedulers.from(ThreadPoolManager.getInstance().executor))
                    .observeOn(AndroidSchedulers.mainThread());
        }
        // zip emits only once both counts have arrived. If either source errors, onError just logs
        // it and the hint keeps its previous state.
        Observable.zip(errorCountObservable, getQualityAlertItemCountObservable(), new Func2<Integer, Integer, Map<String, Integer>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final Map<String, Integer> call(Integer num, Integer num2) {
                Map<String, Integer> hashMap = new HashMap<>();
                // These keys must match the ones read in handleCounts. A key that does not match
                // is read as 0.
                hashMap.put("errorCount", num);
                hashMap.put("qualityAlertItemCount", num2);
                return hashMap;
            }
        }).subscribe(new Subscriber<Map<String, Integer>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onNext(Map<String, Integer> map) {
                handleCounts(map);
            }

            @Override
            public final void onError(Throwable th) {
                AppLogger.logThrowable(th);
            }

            private void handleCounts(Map<String, Integer> map) {
                int i = 0;
                // A null map or a missing key counts as 0, so showCompleteHint always gets two
                // ints.
                int intValue = map != null ? map.get("errorCount") == null ? 0 : map.get("errorCount").intValue() : 0;
                if (map != null) {
                    i = map.get("qualityAlertItemCount") == null ? 0 : map.get("qualityAlertItemCount").intValue();
                }
                // The bottom view may not exist yet, and the counts are then dropped without
                // retry.
                if (RetailDynamicProductActivity.this.mFoodEditBottomView != null) {
                    RetailDynamicProductActivity.this.mFoodEditBottomView.showCompleteHint(hintShownCallback, intValue, i);
                }
            }

            @Override
            public final void onCompleted() {
            }
        });
    }

    public ScrollView getScrollView() {
        return this.scrollView;
    }

    /**
     * Works through the helper's activity reference and does nothing if that activity is gone.
     */
    public void requestRecommendAttr() {
        DynamicViewLogicHelper dynamicViewLogicHelper = this.dynamicViewLogicHelper;
        if (PatchProxy.isSupport(new Object[0], dynamicViewLogicHelper, DynamicViewLogicHelper.changeQuickRedirect, false, "11f62a410cc857a413ec4a302e5656ca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], dynamicViewLogicHelper, DynamicViewLogicHelper.changeQuickRedirect, false, "11f62a410cc857a413ec4a302e5656ca");
        } else {
            RetailDynamicBaseActivity retailDynamicBaseActivity = dynamicViewLogicHelper.activityRef.get();
            if (retailDynamicBaseActivity != null) {
                RetailDynamicProductActivity retailDynamicProductActivity = (RetailDynamicProductActivity) retailDynamicBaseActivity;
                // When "extend" is Flutter the recommendation is requested. Otherwise the native
                // extend presenter only resets its visibility.
                if (retailDynamicProductActivity.getLogicCenter().getDegrade().isFlutter("extend")) {
                    if (PatchProxy.isSupport(new Object[]{retailDynamicProductActivity}, dynamicViewLogicHelper, DynamicViewLogicHelper.changeQuickRedirect, false, "9b5b728649057ae61ef33db8441d906f", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{retailDynamicProductActivity}, dynamicViewLogicHelper, DynamicViewLogicHelper.changeQuickRedirect, false, "9b5b728649057ae61ef33db8441d906f");
                    } else if (retailDynamicProductActivity != null) {
                        DynamicProductViewModel dynamicProductViewModel = ViewModelProviders.of(retailDynamicProductActivity).get(DynamicProductViewModel.class);
                        long productId = dynamicProductViewModel.productId;
                        long spId = dynamicProductViewModel.spId;
                        Long thirdCategoryId = retailDynamicProductActivity.getThirdCategoryId();
                        String spuName = retailDynamicProductActivity.getSpuName();
                        // A recommendation needs a non-null, non-zero third category id and a
                        // non-empty name. Otherwise nothing is requested and lastUseCaseParams is
                        // left unchanged.
                        if (thirdCategoryId != null && thirdCategoryId.longValue() != 0L && !TextUtils.isEmpty(spuName)) {
                            List<CategoryAttrAndValue> arrayList = new ArrayList<>();
                            // Null entries and clones that are not CategoryAttrAndValue are
                            // skipped. An exception stops the copy, and the request is still built
                            // from whatever was copied so far.
                            try {
                                if (retailDynamicProductActivity.getProductValueData() != null && retailDynamicProductActivity.getProductValueData().getCategoryAttr() != null) {
                                    for (CategoryAttrAndValue categoryAttrAndValue : retailDynamicProductActivity.getProductValueData().getCategoryAttr()) {
                                        if (categoryAttrAndValue != null) {
                                            Object clone = categoryAttrAndValue.clone();
                                            if (clone instanceof CategoryAttrAndValue) {
                                                arrayList.add((CategoryAttrAndValue) clone);
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            RecommendCategoryAttrUseCase.RecommendCategoryAttrParams recommendCategoryAttrParams = new RecommendCategoryAttrUseCase.RecommendCategoryAttrParams(productId, spId, retailDynamicProductActivity.getPageType(), spuName, thirdCategoryId, JsonUtils2.toJson(arrayList), JsonUtils2.toJson(retailDynamicProductActivity.getProductValueData().getAuditSysUpdateInfo()), JsonUtils2.toJson(retailDynamicProductActivity.getUpcCodeList()));
                            // Only request again when the parameters changed since the last request
                            if (!recommendCategoryAttrParams.equals(dynamicViewLogicHelper.lastUseCaseParams)) {
                                dynamicViewLogicHelper.lastUseCaseParams = recommendCategoryAttrParams;
                                PresenterManager.getInstance().attach(new RecommendCategoryAttrUseCase(retailDynamicProductActivity.getNetWorkTag()), recommendCategoryAttrParams, new CategoryAttrObserver(dynamicViewLogicHelper, retailDynamicProductActivity, recommendCategoryAttrParams));
                            }
                        }
                    }
                } else {
                    DynamicAttrComponent dynamicViewByKey = dynamicViewLogicHelper.getDynamicView("extend");
                    if (dynamicViewByKey != null && dynamicViewByKey.controller instanceof ExtendAttrPresenter) {
                        ((ExtendAttrPresenter) dynamicViewByKey.controller).resetVisibility();
                    }
                }
            }
        }
    }

    private boolean isPicItemFlutter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6f91122ba6aa97696a97c178668dce3d", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6f91122ba6aa97696a97c178668dce3d")).booleanValue();
        }
        return this.logicCenter.getDegrade().isFlutter("productPicture");
    }

    public void setMainPicGuideTip(final String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "0514c2b6d4a0055ec88d10565bd244d0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "0514c2b6d4a0055ec88d10565bd244d0");
            return;
        }
        // Posted to the UI thread so callers on any thread can set the tip.
        runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                DynamicAttrComponent dynamicViewByKey = RetailDynamicProductActivity.this.getDynamicViewByKey("productPicture");
                // Only a PictureDynamicView under "productPicture" gets the tip. Any other or
                // missing view ignores it.
                if (dynamicViewByKey instanceof PictureDynamicView) {
                    PictureDynamicView pictureDynamicView = (PictureDynamicView) dynamicViewByKey;
                    if (PatchProxy.isSupport(new Object[]{str}, pictureDynamicView, PictureDynamicView.changeQuickRedirect, false, "9aff4cf023c7428ed8c5d82272f635f6", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{str}, pictureDynamicView, PictureDynamicView.changeQuickRedirect, false, "9aff4cf023c7428ed8c5d82272f635f6");
                    } else if (TextUtils.isEmpty(str)) {
                        pictureDynamicView.mainPicGuideTipTv.setVisibility(8);
                        pictureDynamicView.mainPicGuideTipTv.setText("");
                    } else {
                        pictureDynamicView.mainPicGuideTipTv.setVisibility(0);
                        pictureDynamicView.mainPicGuideTipTv.setText(str);
                    }
                }
            }
        });
    }

    /**
     * Rebinds the page to a product picked elsewhere. A null product is a no-op.
     */
    private void updateDataWithSelectedProduct(RetailEditProductValueDataNew retailEditProductValueDataNew) {
        if (PatchProxy.isSupport(new Object[]{retailEditProductValueDataNew}, this, changeQuickRedirect, false, "cc5f900c6de49466e94fab333d58f22d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{retailEditProductValueDataNew}, this, changeQuickRedirect, false, "cc5f900c6de49466e94fab333d58f22d");
            return;
        }
        if (retailEditProductValueDataNew == null) {
            return;
        }
        this.mProductId = retailEditProductValueDataNew.getId();
        this.mSpId = retailEditProductValueDataNew.getSpId();
        // The view model copies the ids only if it exists. The ids requestRecommendAttr sends are
        // read from the activity-scoped view model.
        if (this.mDynamicProuctViewModel != null) {
            this.mDynamicProuctViewModel.productId = this.mProductId;
            this.mDynamicProuctViewModel.spId = this.mSpId;
        }
        this.bizAuditType = retailEditProductValueDataNew.getAuditType();
        this.odinAuditType = retailEditProductValueDataNew.getOdinAuditType();
        // Only the first SKU is touched, and only when its stock object exists.
        if (retailEditProductValueDataNew.getSkus() != null && !retailEditProductValueDataNew.getSkus().isEmpty() && retailEditProductValueDataNew.getSkus().get(0) != null && ((SkuNewValueData) retailEditProductValueDataNew.getSkus().get(0)).getStock() != null) {
            ((SkuNewValueData) retailEditProductValueDataNew.getSkus().get(0)).getStock().setValue(-2);
        }
        if (retailEditProductValueDataNew.getCategory() != null && retailEditProductValueDataNew.getCategory().getValue() != null) {
            // With the Flutter category enabled, attributes are reloaded through the "flutter"
            // controller. Otherwise the presenter loads them by the category id.
            if (this.dynamicViewLogicHelper != null && this.dynamicViewLogicHelper.isCategoryEnabled()) {
                DynamicAttrComponent dynamicViewByKey = getDynamicViewByKey("flutter");
                if (dynamicViewByKey != null && (dynamicViewByKey.controller instanceof EditPageController)) {
                    ((EditPageController) dynamicViewByKey.controller).requestCategoryAttr(2, true, null);
                }
            } else {
                this.mEditFoodPresenter.loadProducts(2, this.mProductId, ((CategoryValue) retailEditProductValueDataNew.getCategory().getValue()).id);
            }
        }
        if (retailEditProductValueDataNew.getPic() != null) {
            // The shared photo list is cleared before refilling, so photos from the previous
            // product never remain. Both URLs are set to the large picture.
            OceanAcrossPageUtil.getInstance().clearPhotos();
            for (PicValue picValue : retailEditProductValueDataNew.getPic().getValue()) {
                MultiPhotoData multiPhotoData = new MultiPhotoData();
                multiPhotoData.setSource(3);
                multiPhotoData.setOriginalImageUrl(picValue.getPicLargeUrl());
                multiPhotoData.setImageUrl(picValue.getPicLargeUrl());
                OceanAcrossPageUtil.getInstance().getPhotos().add(multiPhotoData);
            }
        }
        ProductTitleDynamicView productTitleDynamicView = (ProductTitleDynamicView) getDynamicViewByKey("productTitle");
        if (productTitleDynamicView != null) {
            // Clears the flag on the title view so the new product's title is treated as having no
            // user input.
            productTitleDynamicView.hasUserInput = false;
        }
        this.newType = 2;
        // Set before sendCreateSource, which is given this value.
        this.mCreateSource = 1;
        sendCreateSource(this.mCreateSource);
        OceanAcrossPageUtil.getInstance().reportViewTime();
        recordOriginData();
        updatePageTitle();
        // Called last, after every field above is updated.
        bindData();
    }

    /**
     * Ignored for a null product or a finishing activity.
     */
    public void replaceWithSelectedProduct(RetailEditProductValueDataNew retailEditProductValueDataNew, boolean z) {
        if (PatchProxy.isSupport(new Object[]{retailEditProductValueDataNew, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0575e155256c621342e3afe8c80495b6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{retailEditProductValueDataNew, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0575e155256c621342e3afe8c80495b6");
        } else if (retailEditProductValueDataNew != null && !isFinishing()) {
            resetRecordTime();
            // Must precede updateDataWithSelectedProduct so getProductValueData() returns the new
            // product while the page is rebound.
            setProductValueData(retailEditProductValueDataNew);
            updateDataWithSelectedProduct(retailEditProductValueDataNew);
            // Report fields change only when the flag is set. Otherwise the previous report values
            // stay.
            if (z) {
                CreateProductReport.getInstance().createMode = "\u641c\u7d22\u65b0\u5efa\uff08\u5355\u5e97\uff09";
                String entryPage = "\u5e38\u89c4\u641c\u7d22\u5165\u53e3";
                // The related-recommend entry takes precedence over the magic-cube one, and the
                // plain search entry is the fallback.
                if (this.isFromRelatedRecommend) {
                    entryPage = "\u731c\u4f60\u8fd8\u60f3\u521b\u5efa";
                } else if (this.isFromMagicCube) {
                    entryPage = "\u9b54\u65b9";
                }
                CreateProductReport.getInstance().entryPage = entryPage;
                OceanAcrossPageUtil.getInstance().promoteSecondaryPage(1);
            }
        }
    }

    public boolean categoryIsFlutter() {
        // False while the helper is not yet set.
        return this.dynamicViewLogicHelper != null && this.dynamicViewLogicHelper.isCategoryEnabled();
    }

    private void showPictureTipDialog(String str) {
    }

    @Override
    public int getPageHelperType() {
        return 8;
    }

    @Override
    public boolean useProgressDialog() {
        return true;
    }

    /**
     * Save callback that writes the saved product's ids back into the activity. The two category
     * values must be set before the response arrives for the invalid-suggest save to run.
     */
    public final class SaveSpuCallback extends ResponseSubscriber<BaseResponse<SaveSpuResultVo>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public CategoryValue firstCategoryValue;
        public CategoryValue secondCategoryValue;

        private CategoryValue getFirstCategoryValue() {
            return this.firstCategoryValue;
        }

        private void setFirstCategoryValue(CategoryValue categoryValue) {
            this.firstCategoryValue = categoryValue;
        }

        private CategoryValue getSecondCategoryValue() {
            return this.secondCategoryValue;
        }

        private void setSecondCategoryValue(CategoryValue categoryValue) {
            this.secondCategoryValue = categoryValue;
        }

        @Override
        public final void onSuccess(BaseResponse<SaveSpuResultVo> baseResponse) {
            if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "f32dc3b523061c6b7731368684b7ae38", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "f32dc3b523061c6b7731368684b7ae38");
                return;
            }
            // Product id, compare result and selected SKU ids are updated only when the response
            // carries data.
            if (baseResponse != null && baseResponse.data != null) {
                SaveSpuResultVo saveSpuResultVo = baseResponse.data;
                RetailDynamicProductActivity.this.mProductId = saveSpuResultVo.productId;
                RetailDynamicProductActivity.this.compareResultCode = saveSpuResultVo.compareResultCode;
                if (RetailDynamicProductActivity.this.dynamicViewLogicHelper != null) {
                    RetailDynamicProductActivity.this.dynamicViewLogicHelper.selectedSkuIds = saveSpuResultVo.skuIds;
                }
                // The invalid-suggest save needs a positive product id and both category values.
                // Otherwise it is skipped silently.
                if (saveSpuResultVo.productId > 0L && this.firstCategoryValue != null && this.secondCategoryValue != null) {
                    RetailDynamicProductActivity.this.requestInvalidSuggestSave(saveSpuResultVo.productId, this.firstCategoryValue, this.secondCategoryValue);
                }
            }
            // requestSaveSuccess is called on every success callback, with an empty message when
            // the response, its data or the toast text is missing.
            String str = (baseResponse == null || baseResponse.data == null || TextUtils.isEmpty(baseResponse.data.getBizToastMessage())) ? "" : baseResponse.data.getBizToastMessage();
            RetailDynamicProductActivity.this.requestSaveSuccess(str);
        }

        @Override
        public final void handleError(@NonNull ResponseWrapper<BaseResponse<SaveSpuResultVo>> responseWrapper) {
            if (PatchProxy.isSupport(new Object[]{responseWrapper}, this, changeQuickRedirect, false, "3a3b8212ad6f20b883c90723eea0f388", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{responseWrapper}, this, changeQuickRedirect, false, "3a3b8212ad6f20b883c90723eea0f388");
                return;
            }
            // Every error response is handed to the activity unchanged.
            RetailDynamicProductActivity.this.requestSaveFail(responseWrapper);
        }
    }
}
