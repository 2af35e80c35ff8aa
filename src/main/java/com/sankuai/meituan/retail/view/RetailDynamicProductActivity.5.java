package com.sankuai.meituan.retail.view;

import android.arch.lifecycle.ViewModelProviders;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.OceanReport.OceanAcrossPageUtil;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.bubble.EditItemManager;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.config.ProductConfig;
import com.sankuai.meituan.retail.controller.EditPageController;
import com.sankuai.meituan.retail.controller.upccode.UpcCheckCallback;
import com.sankuai.meituan.retail.dialog.PicAnalyseResultFragment;
import com.sankuai.meituan.retail.framework.component.ScanDynamicView;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.component.normal.FoodNewEditBottomView;
import com.sankuai.meituan.retail.framework.component.normal.TopHintCallback;
import com.sankuai.meituan.retail.framework.model.viewmodel.DynamicProductViewModel;
import com.sankuai.meituan.retail.framework.quality.QualityAlertManager;
import com.sankuai.meituan.retail.framework.utils.DynamicMapCounter;
import com.sankuai.meituan.retail.framework.utils.DynamicViewLogicHelper;
import com.sankuai.meituan.retail.framework.utils.IntegerToObservable;
import com.sankuai.meituan.retail.framework.utils.ProductAuditUtils;
import com.sankuai.meituan.retail.framework.utils.ProductDialogHelper;
import com.sankuai.meituan.retail.manager.ProductJsEngine;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.modules.exfood.weight.CategoryMultiDeleteDialog;
import com.sankuai.meituan.retail.modules.food.delegate.EditDelegate;
import com.sankuai.meituan.retail.presenter.ProductContract;
import com.sankuai.meituan.retail.report.CreateProductReport;
import com.sankuai.meituan.retail.shop_category.TaskListener;
import com.sankuai.meituan.retail.util.sniffer.ModuleSniffer;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * Product edit page built from dynamic components. Saving runs in a fixed order: count errors and
 * quality alerts, then report, then check SKU code or weight, then check UPC, and only then call
 * saveSpuInternal(true). Any step may stop the chain or defer it to a dialog.
 */
public class RetailDynamicProductActivity extends RetailDynamicBaseActivity implements CategoryMultiDeleteDialog.DeleteActionListener, ProductContract.ProductView, EditDelegate.DialogCallback, TopHintCallback.HintClickListener, FoodNewEditBottomView.SpuSaveListener, TaskListener, PicAnalyseResultFragment.OnAnalyseSelectListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FoodNewEditBottomView mFoodEditBottomView;
    public boolean hasResultWhenCreate;
    public int mMode;
    public long mProductId;
    public int newType;
    public int pageSource = 0;
    public boolean isFromRelatedRecommend = false;
    public boolean isFromMagicCube = false;
    public boolean mHasInfoUpdate = false;
    public DynamicViewLogicHelper dynamicViewLogicHelper;
    public final QualityAlertManager qualityAlertManager;

    private void sendSaveRequest() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a redirect is installed for this method, the call is handed to it and the body
        // below is skipped. The same guard opens the other methods.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5c9907a5d90578bfa351a77e820e6c48", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5c9907a5d90578bfa351a77e820e6c48");
            return;
        }
        // zip pairs the first value of each source, so onNext runs only once both counts have
        // arrived. If either source completes without a value, no save is attempted.
        Observable.zip(getErrorCountObservable(), getQualityAlertItemCountObservable(), new Func2<Integer, Integer, Map<String, Integer>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Map<String, Integer> call(Integer num, Integer num2) {
                Object[] objArr = {num, num2};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a456e0303186da6f1570134261d28db2", 4611686018427387904L)) {
                    return (Map) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a456e0303186da6f1570134261d28db2");
                }
                // These keys must match the ones read in onNext.
                Map<String, Integer> hashMap = new HashMap<>();
                hashMap.put("errorCount", num);
                hashMap.put("qualityAlertItemCount", num2);
                return hashMap;
            }
        }).subscribe(new Subscriber<Map<String, Integer>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onNext(Map<String, Integer> map) {
                int i;
                Object[] objArr = {map};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2a0c377261d83671b082b59b24700d6f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2a0c377261d83671b082b59b24700d6f");
                    return;
                }
                // A missing map or key counts as zero, so an absent count never blocks saving.
                int i2 = 0;
                if (map != null) {
                    Integer num = map.get("errorCount");
                    i2 = num == null ? 0 : num.intValue();
                    Integer num2 = map.get("qualityAlertItemCount");
                    i = num2 == null ? 0 : num2.intValue();
                } else {
                    i = 0;
                }
                // Only validation errors block the save. Quality alerts never stop it; they only
                // feed the hint below.
                if (i2 > 0) {
                    ModuleSniffer.reportRequestInvalid();
                } else {
                    RetailDynamicProductActivity.this.checkPriceAndSaveSpu();
                }
                // The hint is refreshed whether or not the save went ahead, so a blocked save
                // still shows its error count.
                if (RetailDynamicProductActivity.this.mFoodEditBottomView != null) {
                    RetailDynamicProductActivity.this.mFoodEditBottomView.showCompleteHint(null, i2, i);
                }
            }

            @Override // rx.Observer
            public void onCompleted() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "54bb18936a499dfcc6b31262b21bed88", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "54bb18936a499dfcc6b31262b21bed88");
                    return;
                }
                AppLogger.logError("sendSaveRequest onCompleted");
            }

            @Override // rx.Observer
            public void onError(Throwable th) {
                Object[] objArr = {th};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b5c842ec101c631f1c6ae4c25fac7236", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b5c842ec101c631f1c6ae4c25fac7236");
                    return;
                }
                AppLogger.logError("sendSaveRequest onError " + th);
            }
        });
    }

    /**
     * Emits the total validation error count: native errors plus Flutter errors, where a Flutter
     * error flag without a count still adds one. For example, errorCount 2, flutterErrorCount 0
     * and hasFlutterError true gives 3.
     */
    private Observable<Integer> getErrorCountObservable() {
        Observable<Integer> observable;
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a55e2672e085f0e78569b8cf3f838ddb", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a55e2672e085f0e78569b8cf3f838ddb");
        }
        // May be null. The later steps check it before use.
        final DynamicAttrComponent2 dynamicViewByKey = getDynamicViewByKey("flutter");
        DynamicViewLogicHelper dynamicViewLogicHelper2 = this.dynamicViewLogicHelper;
        Object[] objArr2 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect3 = DynamicViewLogicHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, dynamicViewLogicHelper2, changeQuickRedirect3, false, "e52d3a8bfa2671afa2dcecae092792ce", 4611686018427387904L)) {
            observable = (Observable) PatchProxy.accessDispatch(objArr2, dynamicViewLogicHelper2, changeQuickRedirect3, false, "e52d3a8bfa2671afa2dcecae092792ce");
        } else {
            final RetailDynamicBaseActivity retailDynamicBaseActivity = dynamicViewLogicHelper2.activityRef.get();
            // With dynamic verification off, or no activity behind the reference, the Flutter
            // count is 0. Otherwise counting runs on the JS engine's executor and the result is
            // delivered on the main thread.
            observable = (ProductConfig.isVerifyDynamicEnabled() && retailDynamicBaseActivity != null) ? Observable.create(new DynamicMapCounter(dynamicViewLogicHelper2, retailDynamicBaseActivity)).flatMap(new IntegerToObservable(dynamicViewLogicHelper2)).subscribeOn(Schedulers.from(ProductJsEngine.getInstance().executor)).observeOn(AndroidSchedulers.mainThread()) : Observable.just(0);
        }
        return observable.flatMap(new Func1<Integer, Observable<EditItemManager.CombineVerifyResult>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Merges the Flutter error count with the checks of the native views.
            @Override
            public Observable<EditItemManager.CombineVerifyResult> call(Integer flutterErrorCount) {
                return EditItemManager.combineVerify(RetailDynamicProductActivity.this, dynamicViewByKey, flutterErrorCount);
            }
        }).map(new Func1<EditItemManager.CombineVerifyResult, Integer>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Integer call(EditItemManager.CombineVerifyResult combineVerifyResult) {
                Object[] objArr = {combineVerifyResult};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7b0777c61aba0545378aaad622323182", 4611686018427387904L)) {
                    return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7b0777c61aba0545378aaad622323182");
                }
                if (combineVerifyResult.hasFlutterError) {
                    ViewModelProviders.of(RetailDynamicProductActivity.this).get(DynamicProductViewModel.class).getFlutterErrorState().setValue(1);
                }
                // The Flutter page is moved to the first error only when every error is on the
                // Flutter side. firstErrorDy is in dp and is converted to pixels.
                if (!combineVerifyResult.hasNativeError && combineVerifyResult.hasFlutterError && dynamicViewByKey != null && (dynamicViewByKey.controller instanceof EditPageController)) {
                    ((EditPageController) dynamicViewByKey.controller).setViewIndex(DisplayUtil2.dpToPx((float) combineVerifyResult.firstErrorDy));
                }
                // A negative count is treated as 0. A raised flag with a zero count is then bumped
                // to 1 so the error still blocks saving.
                int i = combineVerifyResult.flutterErrorCount > 0 ? combineVerifyResult.flutterErrorCount : 0;
                if (i == 0 && combineVerifyResult.hasFlutterError) {
                    i = 1;
                }
                return combineVerifyResult.errorCount + i;
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits the quality alert total: problem count plus quality item count, with a null on either
     * side adding 0. For example, 2 and 3 give 5. qualityItemCount is read when this method is
     * called, not when the result is subscribed.
     */
    private Observable<Integer> getQualityAlertItemCountObservable() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4f802d3546d7bd126a8bf5a5c2fc19c7", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4f802d3546d7bd126a8bf5a5c2fc19c7");
        }
        Observable<Integer> observable = this.qualityAlertManager.observeProblemCount();
        QualityAlertManager qualityAlertManager2 = this.qualityAlertManager;
        Object[] objArr2 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect3 = QualityAlertManager.changeQuickRedirect;
        return Observable.zip(observable, PatchProxy.isSupport(objArr2, qualityAlertManager2, changeQuickRedirect3, false, "fdb7aed564404be7b9918b174cec8216", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr2, qualityAlertManager2, changeQuickRedirect3, false, "fdb7aed564404be7b9918b174cec8216") : Observable.just(Integer.valueOf(qualityAlertManager2.qualityItemCount)), new Func2<Integer, Integer, Integer>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Integer call(Integer num, Integer num2) {
                int i = 0;
                if (num != null) {
                    i = 0 + num.intValue();
                }
                return num2 != null ? Integer.valueOf(i + num2.intValue()) : Integer.valueOf(i);
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The report is sent only for an updated product in mode 2. The request is marked valid right
     * after the SKU checks start, even if a dialog then defers the actual save.
     */
    private void checkPriceAndSaveSpu() {
        if (this.mHasInfoUpdate && this.mMode == 2) {
            this.qualityAlertManager.createRequestParams(AnalyticsHelper.createBuilder("c_rysx78qa", "b_skd1xrrj")).putValue("spu_id", String.valueOf(this.mProductId)).putValue("type", (Object) 2).putValue("op_type", (Object) 1).report();
        }
        checkSkuUpcAndWeight();
        ModuleSniffer.reportRequestValid();
    }

    /**
     * When SKU code or weight is required, the update dialog is shown instead of continuing. This
     * method then never reaches saveSpuInternal itself.
     */
    private void checkSkuUpcAndWeight() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f00685e9e2542c424bed823676ba4765", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f00685e9e2542c424bed823676ba4765");
        } else if (ProductAuditUtils.requiresSkuCodeOrWeight(this.mProductValueData)) {
            showUpdateMultiSkuDialog();
        } else {
            checkUpcCode();
        }
    }

    private void checkUpcCode() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ace25a83d2b54cee402e6eeaf5fe98aa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ace25a83d2b54cee402e6eeaf5fe98aa");
            return;
        }
        DynamicAttrComponent2 dynamicViewByKey = getDynamicViewByKey("skuUpcCode");
        // The UPC check applies only to exactly one SKU shown through a scan view. Zero or several
        // SKUs, or another view type, save directly.
        if (CollectionUtils2.getSize(this.mProductValueData.getSkus()) != 1 || !(dynamicViewByKey instanceof ScanDynamicView)) {
            saveSpuInternal();
            return;
        }
        SkuNewValueData skuNewValueData = (SkuNewValueData) this.mProductValueData.getSkus().get(0);
        // No check is needed when the SKU or its UPC field is missing, when the SKU is marked as
        // having no UPC, or when the UPC is optional and empty.
        if (skuNewValueData == null || skuNewValueData.getUpcCode() == null || skuNewValueData.noUpc() || (!skuNewValueData.getUpcCode().isRequire() && TextStyleUtils.isEmptyOrNull(skuNewValueData.getUpcCode().getValue()))) {
            saveSpuInternal();
        } else if (dynamicViewByKey.controller instanceof UpcCheckCallback) {
            UpcCheckCallback upcCheckCallback = (UpcCheckCallback) dynamicViewByKey.controller;
            // The progress dialog goes up before the UPC dialog. Saving happens only through the
            // callback.
            showProgressDialog();
            upcCheckCallback.showDialog(this, new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    RetailDynamicProductActivity.this.saveSpuInternal();
                }
            }, false);
        } else {
            // A controller that cannot run the UPC check falls back to saving directly.
            saveSpuInternal();
        }
    }

    private void showUpdateMultiSkuDialog() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "616a93136332c148f309a198c1549a4e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "616a93136332c148f309a198c1549a4e");
        } else {
            ProductDialogHelper.showUpdateSkuDialog(this.mActivity, this.dynamicViewLogicHelper);
        }
    }

    /**
     * Maps newType to the create source and may set pageSource: 5 gives 5; 0 gives 2 with
     * pageSource 11; 1 gives 0; 2 gives 1; 3 gives 11; any other value gives 2. It also records
     * whether data was present at creation.
     */
    private int initCreateSource(RetailEditProductValueDataNew retailEditProductValueDataNew) {
        Object[] objArr = {retailEditProductValueDataNew};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ee76a54108b1d5d43e7d84d7eb5727b3", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ee76a54108b1d5d43e7d84d7eb5727b3")).intValue();
        }
        this.hasResultWhenCreate = retailEditProductValueDataNew != null;
        if (this.hasResultWhenCreate && this.newType == 2) {
            CreateProductReport.getInstance().createMode = "搜索新建（单店）";
            // The entry label is picked in order: related recommend first, then magic cube, then
            // the default search label.
            CreateProductReport.getInstance().entryPage = isFromRelatedRecommend ? "猜你还想创建" : isFromMagicCube ? "魔方" : "常规搜索入口";
            OceanAcrossPageUtil.getInstance().promoteSecondaryPage(1);
        }
        int i = this.newType;
        // This default covers newType 0 and every value not listed below.
        int i2 = 2;
        if (i == 5) {
            i2 = 5;
        } else if (i == 0) {
            this.pageSource = 11;
        } else if (i == 1) {
            // pageSource is left unchanged when the data reports getIsSp() as 1.
            if (retailEditProductValueDataNew == null || retailEditProductValueDataNew.getIsSp() != 1) {
                this.pageSource = 10;
            }
            i2 = 0;
        } else if (i == 2) {
            i2 = 1;
        } else if (i == 3) {
            i2 = 11;
        }
        return i2;
    }

    /**
     * Every save in this chain goes through the overload with true.
     */
    private void saveSpuInternal() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f7176905ee9f71dc52a4cf5a111f3b4c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f7176905ee9f71dc52a4cf5a111f3b4c");
        } else {
            saveSpuInternal(true);
        }
    }
}
