/*
 * Runs quality checks for the product edit screen and shows the results on the title, picture,
 * weight and SKU views it finds by key. refresh either asks the flutter component to run the check
 * or, when SKUs are degraded, sends the current title and SKUs through GetQualityAlertUseCase. The
 * result callback then updates the views, caches the response and builds the SPU and SKU report
 * JSON. The main picture is checked on its own path: syncEditModeOf loads it, BitmapSizeCallback
 * passes its size to verifyPicture, and VerifyPicCallback flags it. The listener hears after each
 * update, and every path stops once the weakly held activity is gone.
 */
package com.sankuai.meituan.retail.framework.quality;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.audit.ProductPermissionManager;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.bubble.EditPageDegrade;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.controller.PictureController;
import com.sankuai.meituan.retail.controller.ProductTitleController;
import com.sankuai.meituan.retail.controller.SkuAuditController;
import com.sankuai.meituan.retail.controller.EditPageController;
import com.sankuai.meituan.retail.framework.component.PictureDynamicView;
import com.sankuai.meituan.retail.framework.component.ProductTitleDynamicView;
import com.sankuai.meituan.retail.framework.component.SkuDynamicView;
import com.sankuai.meituan.retail.framework.component.WeightDynamicView;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.utils.TextJoinUtils;
import com.sankuai.meituan.retail.model.QualityAlertBean;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.PicValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.product.model.PicValue;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.retail.usecase.GetQualityAlertUseCase;
import com.sankuai.meituan.retail.usecase.VerifyPicUseCase;
import com.sankuai.meituan.retail.view.RetailDynamicBaseActivity;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.CollectionUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public final class QualityAlertManager {

    /**
     * onQualityAlertUpdated fires after a check result or restoreState; onPictureChanged fires
     * only when the number of bad pictures changes.
     */
    public interface QualityAlertListener {
        void onQualityAlertUpdated();
        void onPictureChanged();
    }

    /**
     * When a replacement is registered here, the PatchProxy checks at the top of each method hand
     * the call and its arguments to it and skip the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Held weakly so a pending network or image callback does not keep a closed screen reachable;
     * getActivity turns a cleared or finishing activity into null.
     */
    public WeakReference<RetailDynamicProductActivity> activityRef;
    public GetQualityAlertUseCase qualityAlertUseCase;
    /**
     * Request still waiting for an answer, used only to drop an identical repeat; both result
     * callbacks set it back to null.
     */
    public GetQualityAlertUseCase.RequestValue lastRequest;
    /**
     * Last request sent, kept after its answer for createRequestParams; SKU positions in the
     * response are matched against its requestSkuList by index.
     */
    public GetQualityAlertUseCase.RequestValue latestRequest;
    /**
     * Last result received, stored even when the screen is already closing; refreshSkuWeightAlert
     * reuses it without a new request.
     */
    public GetQualityAlertUseCase.QualityAlertResult latestResponse;
    public QualityAlertListener listener;
    public QualityAlertJsonBuilder helper = new QualityAlertJsonBuilder();

    /**
     * Gson text of the last alert bean; handleComplete sets it back to empty.
     */
    public String responseJson = "";
    /**
     * Bad-picture count from the last onPicChanged; it lets repeated calls skip the UI update, and
     * the picture area counts as one problem while it is above 0.
     */
    public int picProblemCount = 0;
    /**
     * When true, the native check in refresh and the main-picture check in syncEditModeOf do
     * nothing; the flutter branch of refresh does not read it.
     */
    public boolean disabled = false;
    /**
     * Written only by restoreState, as the size of the restored item list; observeItemCount emits
     * it.
     */
    public int qualityAlertItemCount = 0;
    /**
     * Copied into every quality request and picture verification; only syncEditMode writes it, so
     * it keeps its default false until that runs.
     */
    public boolean editMode;

    /**
     * Report payloads, rebuilt after each check result (SPU and SKU) or picture change (pictures);
     * each is first reset to an empty container, so a parse failure leaves it empty instead of
     * holding the previous value.
     */
    public JSONObject reportSpuJson;
    public JSONArray reportSkuJsonArray;
    public JSONArray picJsonArray;

    static {
        Paladin.record(-2741330590195271042L);
    }

    /**
     * The use case is tagged with the activity's network tag; after that the activity is only
     * reached through activityRef.
     */
    public QualityAlertManager(RetailDynamicProductActivity activity, QualityAlertListener listener) {
        if (PatchProxy.isSupport(new Object[]{activity, listener}, this, changeQuickRedirect, false, "8f4d0ca754c9b9e57c32de35d1f6091d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity, listener}, this, changeQuickRedirect, false, "8f4d0ca754c9b9e57c32de35d1f6091d");
            return;
        }
        activityRef = new WeakReference<>(activity);
        qualityAlertUseCase = new GetQualityAlertUseCase(activity.getNetWorkTag());
        this.listener = listener;
    }

    /**
     * Copies the activity's current mode into editMode, which later requests and picture checks
     * carry.
     */
    private void syncEditMode(@NonNull RetailDynamicProductActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "891a11a28bf2fc765ef48b45d757bc79", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "891a11a28bf2fc765ef48b45d757bc79");
        } else {
            this.editMode = activity.isEditMode();
        }
    }

    /**
     * Delegates to the JSON builder with the cached request and response; both may be null before
     * any check, and the activity may be null once the screen is gone.
     */
    public final AnalyticsHelper.EventBuilder createRequestParams(AnalyticsHelper.EventBuilder builder) {
        if (PatchProxy.isSupport(new Object[]{builder}, this, changeQuickRedirect, false, "ab77ef35ec93ce702947a871cfeeb2b9", 4611686018427387904L)) {
            return (AnalyticsHelper.EventBuilder) PatchProxy.accessDispatch(new Object[]{builder}, this, changeQuickRedirect, false, "ab77ef35ec93ce702947a871cfeeb2b9");
        } else {
            return helper.fillRequestParams(latestRequest, latestResponse, getActivity(), builder);
        }
    }

    /**
     * Recounts bad pictures and rebuilds the picture report from picValueData. The JSON is rebuilt
     * on every call, but the tip and listener are updated only when the count differs; e.g. going
     * from 0 to 2 bad pictures shows the tip with 2, while a second call that still finds 2
     * returns right after rebuilding the JSON.
     */
    public final void onPicChanged(PicValueData picValueData) {
        if (PatchProxy.isSupport(new Object[]{picValueData}, this, changeQuickRedirect, false, "262a99a98eac66bb794c34687d51e05b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{picValueData}, this, changeQuickRedirect, false, "262a99a98eac66bb794c34687d51e05b");
            return;
        }
        RetailDynamicProductActivity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Counts pictures flagged by local verification; VerifyPicCallback sets that flag on the
        // first picture.
        int i = 0;
        for (PicValue picValue : picValueData.getValue()) {
            if (picValue.isLocalBad()) {
                i++;
            }
        }
        // The brackets wrap the comma-joined objects that appendPicJson writes, so no pictures
        // gives [].
        StringBuilder stringBuilder = new StringBuilder("[");
        appendPicJson(picValueData, stringBuilder);
        stringBuilder.append("]");
        picJsonArray = new JSONArray();
        try {
            picJsonArray = new JSONArray(stringBuilder.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (picProblemCount == i) {
            return;
        }
        picProblemCount = i;
        DynamicAttrComponent2 pictureViewComponent = activity.getDynamicViewByKey("productPicture");
        if (pictureViewComponent instanceof PictureDynamicView) {
            // The tip text is always formatted with the count, but it is hidden when the count
            // drops to 0.
            String tipText = activity.getString(R.string.retail_product_pic_need_change, picProblemCount);
            ((PictureDynamicView) pictureViewComponent).qualityTracker.show(picProblemCount > 0, tipText);
        }
        if (listener != null) {
            listener.onPictureChanged();
        }
    }

    /**
     * Holds the Gson text of the latest result; it is empty before any result and after
     * handleComplete.
     */
    private String getResponseJson() {
        return responseJson;
    }

    /**
     * Counts problem areas, not single problems: title, picture, weight and SKU each add at most
     * one, so the result is 0 to 4, and it is 0 when the screen is gone. Unlike
     * observeProblemCount, it checks every area whether or not SKUs are handled by flutter.
     */
    private int countProblemItems() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "040e0a9e429b3aed3848df40f1138697", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "040e0a9e429b3aed3848df40f1138697")).intValue();
        }
        RetailDynamicProductActivity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            int count = 0;
            // 检查标题
            DynamicAttrComponent2 pictureViewComponent0 = activity.getDynamicViewByKey("productTitle");
            if (pictureViewComponent0 instanceof ProductTitleDynamicView) {
                ProductTitleDynamicView titleDynamicView = (ProductTitleDynamicView) pictureViewComponent0;
                if (titleDynamicView.qualityChecker.isVisible()) {
                    count++;
                }
            }
            // 检查图片
            DynamicAttrComponent2 pictureViewComponent = activity.getDynamicViewByKey("productPicture");
            // The picture area counts when its controller is a PictureController and onPicChanged
            // last found at least one bad picture.
            if (null != pictureViewComponent && pictureViewComponent.controller instanceof PictureController) {
                if (picProblemCount > 0) {
                    count++;
                }
            }
            DynamicAttrComponent2 dynamicSkuWeightPart = activity.getDynamicViewByKey("skuWeight");
            if (dynamicSkuWeightPart instanceof WeightDynamicView) {
                if (((WeightDynamicView)dynamicSkuWeightPart).qualityHelper.isVisible()) {
                    count++;
                }
            }
            // 检查sku：统一样式兼容一单sku和多sku情况
            DynamicAttrComponent2 pictureViewComponent1 = activity.getDynamicViewByKey("productSku");
            // A visible SKU alert counts first; otherwise an audit controller counts when its
            // layout helper reports hasCheckedSku, so one SKU and several SKUs add at most one
            // together.
            if (pictureViewComponent1 instanceof SkuDynamicView
                    && ((SkuDynamicView)pictureViewComponent1).qualityAlert.isVisible()) {
                count++;
            } else if (pictureViewComponent1.controller instanceof SkuAuditController) {
                if (((SkuAuditController)pictureViewComponent1.controller).skuLayoutHelper.hasCheckedSku()) {
                    count++;
                }
            }

            return count;
        }
        return 0;
    }

    /**
     * Emits one problem-area count on the main thread and then completes; a missing or finishing
     * screen gives 0 at once. When checkSkuEnabled is true, the title, weight and SKU checks are
     * skipped, so only the picture can count and the value is 0 or 1; otherwise it can reach 4, as
     * in countProblemItems.
     */
    public final Observable<Integer> observeProblemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b5fb5ab986cee0ded4ba17afb85789b4", 4611686018427387904L)) {
            return (Observable<Integer>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b5fb5ab986cee0ded4ba17afb85789b4");
        }
        if (getActivity() == null||getActivity().isFinishing()) {
            return Observable.just(0);
        }
        // The views are read inside subscribe, not when this method is called, so the count
        // reflects the screen at the moment a subscriber attaches.
        return Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public final void call(Subscriber<? super Integer> subscriber) {
                if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "2a61e5f6caf148899935f5797cdd6cfa", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "2a61e5f6caf148899935f5797cdd6cfa");
                } else {
                    int count = 0;
                    RetailDynamicProductActivity activity = QualityAlertManager.getActivity(QualityAlertManager.this);
                    // 检查标题
                    if (!isSkuEnabled(QualityAlertManager.this)) {
                        DynamicAttrComponent2 pictureViewComponent0 = activity.getDynamicViewByKey("productTitle");
                        if (pictureViewComponent0 instanceof ProductTitleDynamicView &&
                                ((ProductTitleDynamicView) pictureViewComponent0).qualityChecker.isVisible()) {
                            count++;
                        }
                    }
                    // 检查图片
                    if (null != activity.getDynamicViewByKey("productPicture")
                            && activity.getDynamicViewByKey("productPicture").controller instanceof PictureController) {
                        if (getPicProblemCount(QualityAlertManager.this) > 0) {
                            count++;
                        }
                    }
                    // 检查sku-重量
                    if (!isSkuEnabled(QualityAlertManager.this)){
                        DynamicAttrComponent2 dynamicSkuWeightPart = activity.getDynamicViewByKey("skuWeight");
                        if (dynamicSkuWeightPart instanceof WeightDynamicView &&
                                ((WeightDynamicView)dynamicSkuWeightPart).qualityHelper.isVisible()) {
                            count++;
                        }
                    }
                    if (!isSkuEnabled(QualityAlertManager.this)){
                        // 检查sku：统一样式兼容一单sku和多sku情况
                        DynamicAttrComponent2 pictureViewComponent1 = activity.getDynamicViewByKey("productSku");
                        if (pictureViewComponent1 instanceof SkuDynamicView &&
                                ((SkuDynamicView) pictureViewComponent1).qualityAlert != null &&
                                ((SkuDynamicView)pictureViewComponent1).qualityAlert.isVisible()) {
                            count++;
                        } else if (pictureViewComponent1.controller instanceof SkuAuditController) {
                            if (((SkuAuditController)pictureViewComponent1.controller).skuLayoutHelper.hasCheckedSku()) {
                                count++;
                            }
                        }
                    }
                    subscriber.onNext(count);
                    subscriber.onCompleted();
                }
            }
        }).flatMap(new Func1<Integer, Observable<Integer>>() {
            @Override
            public final Observable<Integer> call(Integer integer) {
                if (PatchProxy.isSupport(new Object[]{integer}, this, changeQuickRedirect, false, "9db50f44839e8d2aab77197320f1dfd5", 4611686018427387904L)) {
                    return (Observable<Integer>) PatchProxy.accessDispatch(new Object[]{integer}, this, changeQuickRedirect, false, "9db50f44839e8d2aab77197320f1dfd5");
                }
                // Identity step: each count is emitted again unchanged.
                return Observable.just(integer);
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The count is captured when this is called, so a later restoreState does not change an
     * observable already returned.
     */
    private Observable<Integer> observeItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fdb7aed564404be7b9918b174cec8216", 4611686018427387904L)) {
            return (Observable<Integer>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fdb7aed564404be7b9918b174cec8216");
        }
        return Observable.just(qualityAlertItemCount);
    }

    /**
     * Callers only need a null check, because a collected or finishing activity both come back as
     * null.
     */
    @Nullable
    private RetailDynamicProductActivity getActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "20085a5e7adc4330ca3ac98b3f010eb6", 4611686018427387904L)) {
            return (RetailDynamicProductActivity) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "20085a5e7adc4330ca3ac98b3f010eb6");
        } else {
            RetailDynamicProductActivity activity = activityRef.get();
            return (activity == null || activity.isFinishing()) ? null : activity;
        }
    }

    /**
     * Says whether a field's quality alert may be shown. Besides the permission and edit-mode
     * rules below, a missing screen or component gives false, a product created from the standard
     * product library uses the controller's hasValueChanged, and any other product gives true;
     * e.g. a library-created product with an untouched title keeps its title alert hidden.
     */
    public final boolean isFieldChanged(String fieldName) {
        if (PatchProxy.isSupport(new Object[]{fieldName}, this, changeQuickRedirect, false, "84cf69610229f4015517623a7e7e7d74", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{fieldName}, this, changeQuickRedirect, false, "84cf69610229f4015517623a7e7e7d74");
        } else {
            RetailDynamicProductActivity activity = getActivity();
            if (activity == null || activity.isFinishing()) {
                return false;
            }
            DynamicAttrComponent2 component = activity.getDynamicViewByKey(fieldName);
            if (null == component) {
                return false;
            }
            //若当前登录角色无该字段的编辑权限,字段值就不会因用户编辑而发生变更
            if (!component.controller.hasPermission()) {
                return false;
            }
            if (activity.isEditMode()) { //编辑页不比对原始值
                return true;
            }
            if (activity.isCreateByStandardProductLibrary() && null != component.controller) {
                return component.controller.hasValueChanged();
            } else {
                return true;
            }
        }
    }

    /**
     * A SKU's spec alert is relevant in edit mode and for products not created from the standard
     * library. For library products it is relevant only when no original SKU has the same
     * specification value as request SKU pos; e.g. an original at 500g and request SKU 0 also at
     * 500g gives false, so the unchanged spec gets no alert.
     */
    private boolean isSpecProblemRelevant(int pos, GetQualityAlertUseCase.RequestValue requestValue) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(pos), requestValue}, this, changeQuickRedirect, false, "1a0913bb950c0a990de099f3b8db06f7", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(pos), requestValue}, this, changeQuickRedirect, false, "1a0913bb950c0a990de099f3b8db06f7");
        } else {
            RetailDynamicProductActivity activity = getActivity();
            if (activity == null || activity.isFinishing()) {
                return false;
            }
            if (activity.isEditMode()) {
                return true;
            }
            if (!activity.isCreateByStandardProductLibrary()) {
                return true;
            }
            return !isSkuProblemDifferent(false, true, pos, requestValue);
        }
    }

    /**
     * Same rules as isSpecProblemRelevant, but it compares weights through isSkuWeightEqual, so an
     * original SKU with a matching weight hides the weight alert for row pos.
     */
    private boolean isWeightProblemRelevant(int pos, GetQualityAlertUseCase.RequestValue requestValue) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(pos), requestValue}, this, changeQuickRedirect, false, "7ded71182eaca796a2d838c66c04f125", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(pos), requestValue}, this, changeQuickRedirect, false, "7ded71182eaca796a2d838c66c04f125");
        } else {
            RetailDynamicProductActivity activity = getActivity();
            if (activity == null || activity.isFinishing()) {
                return false;
            }
            if (activity.isEditMode()) {
                return true;
            }
            if (!activity.isCreateByStandardProductLibrary()) {
                return true;
            }
            return !isSkuProblemDifferent(true, false, pos, requestValue);
        }
    }

    /**
     * Each call keeps its own gates, so the picture check still runs when refresh returns early,
     * e.g. when there is no source info.
     */
    private void loadProductPicture(RetailEditProductValueDataNew data) {
        // 刷新质检后再校验主图
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "d12a2c81008591fb3e67a5d6780a51d7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "d12a2c81008591fb3e67a5d6780a51d7");
            return;
        }
        refresh(data);
        syncEditModeOf(data);
    }

    /**
     * True unless the activity's degrade settings match productSku; refresh and
     * observeProblemCount treat true as the case where flutter handles SKUs. False when the screen
     * is gone.
     */
    private boolean checkSkuEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "864c5365530a6881e8638f664c30e220", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "864c5365530a6881e8638f664c30e220");
        } else {
            RetailDynamicProductActivity activity = getActivity();
            if (activity == null || activity.isFinishing()) {
                return false;
            }

            return !activity.getLogicCenter().getDegrade().matches("productSku");
        }
    }

    /**
     * Starts a quality check. The flutter branch only forwards to the flutter component's
     * EditPageController and ignores disabled and productValueData; the other branch builds the
     * request from the data plus the live title input and hands it to requestQualityAlert.
     */
    public final void refresh(RetailEditProductValueDataNew productValueData) {
        if (PatchProxy.isSupport(new Object[]{productValueData}, this, changeQuickRedirect, false, "bc192a4cc98ed7fd32fe9ba776c7b5c9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{productValueData}, this, changeQuickRedirect, false, "bc192a4cc98ed7fd32fe9ba776c7b5c9");
            return;
        }
        RetailDynamicProductActivity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        //sku由flutter组件处理时,由其发起质检
        if (checkSkuEnabled()) {
            // If the flutter component or its EditPageController is missing, nothing is sent.
            DynamicAttrComponent2 dynamicFlutterComponent = activity.getDynamicViewByKey("flutter");
            if (null != dynamicFlutterComponent && dynamicFlutterComponent.controller instanceof EditPageController) {
                ((EditPageController)dynamicFlutterComponent.controller).requestQualityAlert();
            } else {
                return;
            }
        } else {
            if (disabled) {
                return;
            }
            if (productValueData == null) {
                return;
            }
            // 商品标题
            String productTitle = productValueData.getTitle().getValue();
            DynamicAttrComponent2 dynamicTitlePart = activity.getDynamicViewByKey("productTitle");
            // The title from the data is only a fallback; the text currently in the title
            // controller's input wins whenever that controller exists.
            if (dynamicTitlePart != null && dynamicTitlePart.controller instanceof ProductTitleController) {
                productTitle = ((ProductTitleController) dynamicTitlePart.controller).getInputText();
            }
            List<GetQualityAlertUseCase.RequestSku> skuList = new ArrayList<>();
            if (productValueData.getSkus() != null && productValueData.getSkus().size() > 0) {
                // sku列表
                for (SkuNewValueData sku : productValueData.getSkus()) {
                    // Null SKUs are skipped, which shifts later positions relative to getSkus();
                    // missing fields of a kept SKU are sent as null, and a missing weight as 0.
                    if (sku == null) {
                        continue;
                    }
                    String upc = (sku.getUpcCode() == null ? null : sku.getUpcCode().getValue());
                    String spec = (sku.getSpec() == null ? null : sku.getSpec().getValue());
                    String unit = (sku.getUnit() == null ? null : sku.getUnit().getValue());
                    String weightUnit = (sku.getWeightUnit() == null ? null : sku.getWeightUnit().getValue());
                    double weight = (sku.getWeight() == null ? 0 : sku.getWeight().getValue().doubleValue());
                    skuList.add(new GetQualityAlertUseCase.RequestSku(sku.getId(), upc, spec, unit, weight, weightUnit));
                }
            }
            // Category ids come from how the screen was opened, not from the product data; without
            // that source info no request is sent.
            RetailRouter.EditSourceInfo sourceInfo = RetailRouter.EditSourceInfo.fromActivity(activity);
            if (sourceInfo == null) {
                return;
            }
            // 发起质检请求
            requestQualityAlert(sourceInfo.firstCategoryId, sourceInfo.secondCategoryId, sourceInfo.thirdCategoryId, productTitle, skuList, activity);
        }

    }

    /**
     * Starts the main-picture check: once the gates below pass, the first picture's large URL is
     * loaded as a bitmap, and BitmapSizeCallback forwards its size to verifyPicture. Only the
     * first picture is checked, and a missing category is sent as id 0.
     */
    private void syncEditModeOf(RetailEditProductValueDataNew productValueData) {
        if (PatchProxy.isSupport(new Object[]{productValueData}, this, changeQuickRedirect, false, "e74033cce52f453f7563b9fd66a58750", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{productValueData}, this, changeQuickRedirect, false, "e74033cce52f453f7563b9fd66a58750");
        } else {
            if (disabled) {
                return;
            }
            RetailDynamicProductActivity activity = getActivity();
            if (activity == null || activity.isFinishing() || productValueData == null) {
                return;
            }

            // 是否降级
            if (EditPageDegrade.getInstance().matches("productPicture")) {
                return;
            }
            // 编辑模式时需校验权限
            if (activity.isEditMode() && !ProductPermissionManager.getInstance().hasPermission(111100L, false)) {
                return;
            }

            // 主图
            PicValueData picValueData = productValueData.getPic();
            if (picValueData == null) {
                return;
            }
            ArrayList<PicValue> picValues = picValueData.getValue();
            if (CollectionUtils2.isEmpty(picValues)) {
                return;
            }
            PicValue picValue = picValues.get(0);
            if (picValue == null) {
                return;
            }

            String picUrl = picValue.getPicLargeUrl();
            if (TextUtils.isEmpty(picUrl)) {
                return;
            }

            long categoryId = productValueData.getCategory() != null && productValueData.getCategory().getValue() != null ?
                    productValueData.getCategory().getValue().id : 0;

            // Loading is asynchronous, and a failed load stops the flow because
            // BitmapSizeCallback.onFailed does nothing.
            ImageLoaderConfig.createConfig().load(picUrl).into(new BitmapSizeCallback(this, picUrl, categoryId));
        }
    }

    /**
     * Sends the check unless an equal request is still pending, then applies the answer in a
     * callback bound to the activity's lifecycle.
     */
    private void requestQualityAlert(long oneCate, long twoCate, long threeCate, String title, List<GetQualityAlertUseCase.RequestSku> skuList, RetailDynamicBaseActivity activity) {
        if (PatchProxy.isSupport(new Object[]{new Long(oneCate), new Long(twoCate), new Long(threeCate), title, skuList, activity}, this, changeQuickRedirect, false, "d8a50d12818f227f2d299801f3b41818", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(oneCate), new Long(twoCate), new Long(threeCate), title, skuList, activity}, this, changeQuickRedirect, false, "d8a50d12818f227f2d299801f3b41818");
            return;
        }
        GetQualityAlertUseCase.RequestValue requestValue = new GetQualityAlertUseCase.RequestValue(oneCate, twoCate, threeCate, title, skuList, editMode);
        // 防止重复请求
        if (requestValue.equals(this.lastRequest)) {
            return;
        }

        // lastRequest marks the request as pending until a callback clears it, so an identical
        // request made after the answer goes out again; latestRequest stays for reporting.
        this.lastRequest = requestValue;
        this.latestRequest = requestValue;

        final StringBuilder detailBuilder = new StringBuilder();
        // Opens the SPU report as {"name":"<title>","scoredetail":" ; the title step in the
        // callback adds the details and closes it.
        detailBuilder.append("{\"name\":\"").append(title).append("\",\"scoredetail\":\"");

        qualityAlertUseCase.execute(requestValue, new LifecycleCallback<GetQualityAlertUseCase.QualityAlertResult>(activity) {
            @Override
            public final void handleResult(@NonNull GetQualityAlertUseCase.QualityAlertResult result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "ca0b53bbe6893dfc021083006e0af4cd", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "ca0b53bbe6893dfc021083006e0af4cd");
                } else {
                    // Cleared first so an identical request is allowed again; the response is
                    // cached before the screen check, so refreshSkuWeightAlert and
                    // createRequestParams still see it.
                    lastRequest = null;
                    latestResponse = result;
                    RetailDynamicBaseActivity activity = QualityAlertManager.getActivity(QualityAlertManager.this);
                    if (activity == null || activity.isFinishing() || result == null) {
                        return;
                    }

                    QualityAlertBean alertBean = result.alertBean;
                    responseJson = new Gson().toJson(alertBean);

                    // 标题
                    DynamicAttrComponent2 titleComponent = activity.getDynamicViewByKey("productTitle");
                    if (titleComponent instanceof ProductTitleDynamicView) {
                        // The alert needs both a changed field and a title problem;
                        // updateQualityCheck returns whether the alert ended up shown, and only
                        // then are the report texts added.
                        boolean titleProblem = isFieldChanged("productTitle") && alertBean.isTitleProblem();
                        String nameProblems = titleProblem ? alertBean.getNameProblems() : "";
                        titleProblem = ((ProductTitleDynamicView) titleComponent).updateQualityCheck(titleProblem, nameProblems);
                        if (titleProblem) {
                            detailBuilder.append(alertBean.getReportNameProblems());
                        }
                        detailBuilder.append("\"}");
                    }
                    // 重量
                    DynamicAttrComponent2 titleComponent1 = activity.getDynamicViewByKey("skuWeight");
                    if (titleComponent1 instanceof WeightDynamicView) {
                        boolean needShow = ((WeightDynamicView) titleComponent1).isVisible();
                        // The weight alert shows only when the weight view reports isVisible()
                        // false, the field counts as changed and the bean has a single-SKU weight
                        // problem; refreshSkuWeightAlert applies the same rule to the cached
                        // result.
                        boolean titleProblem = isFieldChanged("skuWeight") && alertBean.isSingleSkuWeightProblem() && !needShow;
                        ((WeightDynamicView) titleComponent1).qualityHelper.show(titleProblem, titleProblem ? alertBean.getSingleSkuWeightProblems() : "");
                    }
                    // 规格
                    DynamicAttrComponent2 skuComponent = activity.getDynamicViewByKey("productSku");
                    if (skuComponent instanceof SkuDynamicView) {
                        if (alertBean.isSingleSku()) { // 单规格
                            boolean skuProblem = alertBean.isSingleSkuSpecProblem();
                            skuProblem = skuProblem && isFieldChanged("productSku");
                            ((SkuDynamicView) skuComponent).qualityAlert.show(skuProblem, skuProblem ? alertBean.getSingleSkuSpecProblems() : "");
                        } else { // 多规格
                            // With several SKUs, problems are matched to request positions by
                            // index rather than shown through one alert.
                            updateSkuViews(QualityAlertManager.this, requestValue, alertBean, (SkuDynamicView) skuComponent);
                        }
                    }

                    // 上报sku质检信息
                    StringBuilder stringBuilder = new StringBuilder("[");
                    appendSkuProblemsJson(QualityAlertManager.this, stringBuilder, requestValue, alertBean);
                    stringBuilder.append("]");
                    // The builder yields [] when the request has no SKUs or the SKU and problem
                    // lists differ in length.
                    reportSkuJsonArray = new JSONArray();
                    try {
                        reportSkuJsonArray = new JSONArray(stringBuilder.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // 上报spu质检信息
                    reportSpuJson = new JSONObject();
                    try {
                        reportSpuJson = new JSONObject(detailBuilder.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The listener runs last, after both report payloads are set.
                    if (null!= listener) {
                        listener.onQualityAlertUpdated();
                    }
                }
            }

            @Override
            public final void handleComplete() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6f637050ddc6ec5592d059f1b5bbb214", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6f637050ddc6ec5592d059f1b5bbb214");
                } else {
                    lastRequest = null;
                    responseJson = "";
                }
            }
        });
    }

    /**
     * Re-applies the weight alert rule from the cached response without a new request, e.g. after
     * the weight view's visibility or value changes; it does nothing before the first result.
     */
    public final void refreshSkuWeightAlert() {
        RetailDynamicBaseActivity activity = getActivity();
        if (activity == null || latestResponse == null || latestResponse.alertBean == null) {
            return;
        }
        QualityAlertBean alertBean = latestResponse.alertBean;
        // 重量
        DynamicAttrComponent2 weightComponent = activity.getDynamicViewByKey("skuWeight");
        if (weightComponent instanceof WeightDynamicView) {
            boolean needShow = ((WeightDynamicView) weightComponent).isVisible();
            boolean weightProblem = isFieldChanged("skuWeight") && alertBean.isSingleSkuWeightProblem() && !needShow;
            ((WeightDynamicView) weightComponent).qualityHelper.show(weightProblem, weightProblem ? alertBean.getSingleSkuWeightProblems() : "");
        }
    }

    /**
     * Appends one report object per request SKU, paired with the problem at the same index. It
     * appends nothing when the request has no SKUs or the two lists differ in size. A null entry
     * on either side is skipped without a comma, so two valid SKUs around a null still give
     * {..},{..}.
     */
    private void appendSkuProblemsJson(StringBuilder stringBuilder, GetQualityAlertUseCase.RequestValue requestValue, QualityAlertBean alertBean) {
        if (CollectionUtil.isEmpty(requestValue.requestSkuList) || requestValue.requestSkuList.size() != alertBean.skuProblems.size()) {
            return;
        }
        boolean isFirst = true;
        for (int i = 0; i < requestValue.requestSkuList.size(); i++) {
            GetQualityAlertUseCase.RequestSku requestSku = requestValue.requestSkuList.get(i);
            QualityAlertBean.SkuProblem skuProblem = alertBean.skuProblems.get(i);

            if (requestSku == null || skuProblem == null) {
                continue;
            }

            if (!isFirst) {
                stringBuilder.append(",");
            }
            isFirst = false;

            // The weight is written as a bare number, a null spec as an empty string, and each
            // problem list as one string joined with # by TextJoinUtils.
            stringBuilder.append("{")
                    .append("\"weight\"").append(":").append(requestSku.weight).append(",")
                    .append("\"weight_scoredetail\"").append(":").append("\"").append(TextJoinUtils.join("#", skuProblem.weightProblems)).append("\"").append(",")
                    .append("\"spec\"").append(":").append("\"").append(requestSku.spec == null ? "" : requestSku.spec).append("\"").append(",")
                    .append("\"spec_scoredetail\"").append(":").append("\"").append(TextJoinUtils.join("#", skuProblem.specProblems)).append("\"")
                    .append("}");
        }
    }

    /**
     * Updates multi-SKU views by index, and only when the controller is an audit controller and
     * the list is non-empty. The first SKU with spec problems sets the shared SKU alert, shown
     * only if isSpecProblemRelevant holds for that index; every non-null problem updates its row's
     * weight item. E.g. problems [null, spec, spec+weight] set the alert from index 1, ignore
     * index 2's spec and may mark row 2's weight. If no SKU has spec problems, the shared alert
     * keeps its state.
     */
    public static void updateSkuViews(QualityAlertManager manager, GetQualityAlertUseCase.RequestValue requestValue, QualityAlertBean alertBean, SkuDynamicView skuComponent) {
        if (PatchProxy.isSupport(new Object[]{requestValue, alertBean, skuComponent}, manager, changeQuickRedirect, false, "b67c3e2f80a5caecea01c5f758423601", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{requestValue, alertBean, skuComponent}, manager, changeQuickRedirect, false, "b67c3e2f80a5caecea01c5f758423601");
        } else if (skuComponent.controller instanceof SkuAuditController && alertBean.skuProblems != null && !alertBean.skuProblems.isEmpty()) {
            SkuAuditController skuHolder = (SkuAuditController) skuComponent.controller;
            boolean setAnySpecProblem = false;
            for (int i = 0; alertBean.skuProblems != null && i < alertBean.skuProblems.size(); i++) {
                QualityAlertBean.SkuProblem skuProblem = alertBean.skuProblems.get(i);
                if (skuProblem != null) {
                    if (!setAnySpecProblem && skuProblem.hasSpecProblems()) {
                        boolean isSkuSpecProblemRelevant = manager.isSpecProblemRelevant(i, requestValue) && skuProblem.hasSpecProblems();
                        skuComponent.qualityAlert.show(isSkuSpecProblemRelevant, isSkuSpecProblemRelevant ? skuProblem.getSpecProblems() : "");
                        setAnySpecProblem = true;
                    }
                    boolean isSkuWeightProblemRelevant = manager.isWeightProblemRelevant(i, requestValue) && skuProblem.hasWeightProblems();
                    skuHolder.skuLayoutHelper.updateSkuItem(i, isSkuWeightProblemRelevant, isSkuWeightProblemRelevant ? skuProblem.getWeightProblems() : "");
                }
            }
        }
    }

    /**
     * Attaches a VerifyPicUseCase run for the picture's URL, decoded size, category id and the
     * manager's editMode; VerifyPicCallback receives the result.
     */
    public static void verifyPicture(QualityAlertManager manager, String picUrl, int picWidth, int picHeight, long categoryId) {
        if (PatchProxy.isSupport(new Object[]{picUrl, new Integer(picWidth), new Integer(picHeight), new Long(categoryId)}, manager, changeQuickRedirect, false, "16fdce2ffee930688e11fd46ef639059", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{picUrl, new Integer(picWidth), new Integer(picHeight), new Long(categoryId)}, manager, changeQuickRedirect, false, "16fdce2ffee930688e11fd46ef639059");
        } else {
            PresenterManager.getInstance().attach(new VerifyPicUseCase("QualityAlertManager"), new VerifyPicUseCase.RequestValue(picUrl,
                            picWidth, picHeight, categoryId, manager.editMode),
                    new VerifyPicCallback(manager));
        }
    }

    /**
     * Static accessors that let the anonymous callbacks and other classes in this package reach
     * private state.
     */
    public static RetailDynamicProductActivity getActivity(QualityAlertManager qualityAlertManager) {
        return qualityAlertManager.getActivity();
    }

    public static boolean isSkuEnabled(QualityAlertManager qualityAlertManager) {
        return qualityAlertManager.checkSkuEnabled();
    }

    public static int getPicProblemCount(QualityAlertManager qualityAlertManager) {
        return qualityAlertManager.picProblemCount;
    }

    /**
     * Appends one object per non-null picture, using the large URL, then the normal URL, then an
     * empty string. E.g. two pictures give {"url":"…","scoredetail":"…"}, {…}; the space before
     * each brace is allowed in JSON. Null data or an empty list append nothing.
     */
    private void appendPicJson(PicValueData picValueData, StringBuilder stringBuilder) {
        if (PatchProxy.isSupport(new Object[]{picValueData, stringBuilder}, this, changeQuickRedirect, false, "582467a509c0d04cc403253ddeb0ee70", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{picValueData, stringBuilder}, this, changeQuickRedirect, false, "582467a509c0d04cc403253ddeb0ee70");
            return;
        }
        if (picValueData == null) {
            return;
        }
        ArrayList<PicValue> picValue = picValueData.getValue();
        if (CollectionUtil.isEmpty(picValue)) {
            return;
        }
        boolean isFirst = true;
        for (int i = 0; i < picValue.size(); i++) {
            PicValue picV = picValue.get(i);
            if (picV == null) {
                continue;
            }
            if (!isFirst) {
                stringBuilder.append(",");
            }
            isFirst = false;
            String picUrl = picV.getPicLargeUrl();
            if (TextUtils.isEmpty(picUrl)) {
                picUrl = picV.getPicUrl();
            }
            picUrl = picUrl == null ? "" : picUrl;
            stringBuilder.append(" {")
                    .append("\"url\"").append(":").append("\"").append(picUrl).append("\"").append(",")
                    .append("\"scoredetail\"").append(":").append("\"").append(TextJoinUtils.join("#", picV.getProblems())).append("\"")
                    .append("}");
        }
    }

    /**
     * Instance form of updateSkuViews with the same index rules; the result callback calls the
     * static form.
     */
    private void updateSkuViewsPrivate(GetQualityAlertUseCase.RequestValue requestValue, QualityAlertBean alertBean, SkuDynamicView skuComponent) {
        if (PatchProxy.isSupport(new Object[]{requestValue, alertBean, skuComponent}, this, changeQuickRedirect, false, "b67c3e2f80a5caecea01c5f758423601", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{requestValue, alertBean, skuComponent}, this, changeQuickRedirect, false, "b67c3e2f80a5caecea01c5f758423601");
            return;
        }
        if (skuComponent.controller instanceof SkuAuditController && alertBean.skuProblems != null && !alertBean.skuProblems.isEmpty()) {
            SkuAuditController skuHolder = (SkuAuditController) skuComponent.controller;
            boolean setAnySpecProblem = false;
            for (int i = 0; alertBean.skuProblems != null && i < alertBean.skuProblems.size(); i++) {
                QualityAlertBean.SkuProblem skuProblem = alertBean.skuProblems.get(i);
                if (skuProblem != null) {
                    if (!setAnySpecProblem && skuProblem.hasSpecProblems()) {
                        boolean isSkuSpecProblemRelevant = isSpecProblemRelevant(i, requestValue) && skuProblem.hasSpecProblems();
                        skuComponent.qualityAlert.show(isSkuSpecProblemRelevant, isSkuSpecProblemRelevant ? skuProblem.getSpecProblems() : "");
                        setAnySpecProblem = true;
                    }
                    boolean isSkuWeightProblemRelevant = isWeightProblemRelevant(i, requestValue) && skuProblem.hasWeightProblems();
                    skuHolder.skuLayoutHelper.updateSkuItem(i, isSkuWeightProblemRelevant, isSkuWeightProblemRelevant ? skuProblem.getWeightProblems() : "");
                }
            }
        }
    }

    // 原始sku中存在与请求中第skuPos个sku重量(或规格)相同的sku时返回true
    private boolean isSkuProblemDifferent(boolean isWeight, boolean isSpec, int skuPos, GetQualityAlertUseCase.RequestValue requestValue) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(isWeight ? (byte) 1 : (byte) 0), Byte.valueOf(isSpec ? (byte) 1 : (byte) 0), Integer.valueOf(skuPos), requestValue}, this, changeQuickRedirect, false, "7a9541e90862ae377cbf92fa97ec8ee5", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{Byte.valueOf(isWeight ? (byte) 1 : (byte) 0), Byte.valueOf(isSpec ? (byte) 1 : (byte) 0), Integer.valueOf(skuPos), requestValue}, this, changeQuickRedirect, false, "7a9541e90862ae377cbf92fa97ec8ee5");
        } else {
            // Originals come from the audit origin data; with none available this returns false,
            // which makes both relevance checks show the alert.
            List<SkuNewValueData> originSkuList = null;
            if (getActivity() != null && getActivity().getAuditOriginProductValueData() != null && getActivity().getAuditOriginProductValueData().getSkus() != null) {
                originSkuList = getActivity().getAuditOriginProductValueData().getSkus();
            }
            if (originSkuList == null || originSkuList.isEmpty()) {
                return false;
            }
            boolean isSame = false;
            for (int skuIdx = 0; skuIdx < originSkuList.size(); skuIdx++) {
                SkuNewValueData skuNewValueData = originSkuList.get(skuIdx);
                if (skuNewValueData == null) {
                    continue;
                }
                // The weight flag is tested first, so callers pass exactly one flag; with both
                // false, isSame never changes and the result is false.
                if (isWeight) {
                    isSame = skuNewValueData.isSkuWeightEqual(skuPos, requestValue);
                } else if (isSpec) {
                    isSame = skuNewValueData.getSpecificationValue().equals(requestValue.getSpecificationValue(skuPos));
                }
                if (isSame) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Instance form of verifyPicture, sending the same request to the same callback type.
     */
    private void verifyPictureRequest(String picUrl, int picWidth, int picHeight, long cid) {
        if (PatchProxy.isSupport(new Object[]{picUrl, new Integer(picWidth), new Integer(picHeight), new Long(cid)}, this, changeQuickRedirect, false, "16fdce2ffee930688e11fd46ef639059", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{picUrl, new Integer(picWidth), new Integer(picHeight), new Long(cid)}, this, changeQuickRedirect, false, "16fdce2ffee930688e11fd46ef639059");
        } else {
            PresenterManager.getInstance().attach(new VerifyPicUseCase("QualityAlertManager"), new VerifyPicUseCase.RequestValue(picUrl,
                            picWidth, picHeight, cid, editMode),
                    new VerifyPicCallback(this));
        }
    }

    /**
     * Restores check state from a model map, but only when checkSkuEnabled is true, and then
     * notifies the listener. Each key is applied only when its text is non-empty; the exceptions
     * are the title text, where empty hides the alert, and the item count, which is reset to 0
     * first.
     */
    public final void restoreState(Map<String, Object> model) {
        if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, "afaa1ea51fb74e125344ed78d99e40a2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{model}, this, changeQuickRedirect, false, "afaa1ea51fb74e125344ed78d99e40a2");
            return;
        }
        if (CollectionUtils2.isEmpty(model)) {
            return;
        }
        if (!checkSkuEnabled()) return;

        String productSpuJson = (String) model.get("reportProductSpuName");
        if (!TextUtils.isEmpty(productSpuJson)) {
            Map<String, String> productSpuMap = JsonUtils2.fromJson20(productSpuJson, HashMap.class);
            reportSpuJson = new JSONObject(productSpuMap);
        }

        // Elements of the restored SKU report are strings, whereas the native path fills this
        // array from parsed objects.
        String productSkuListJson = (String) model.get("reportSkuList");
        if (!TextUtils.isEmpty(productSkuListJson)) {
            List<String> productSkuList = JsonUtils2.fromJsonList(productSkuListJson, String.class);
            reportSkuJsonArray = new JSONArray(productSkuList);
        }

        // Only the list's length is kept; e.g. three entries set the count to 3.
        String qualityAlertItemListJson = (String) model.get("qualityAlertItemList");
        this.qualityAlertItemCount = 0;
        if (!TextUtils.isEmpty(qualityAlertItemListJson)) {
            List<String> qualityAlertItemList = JsonUtils2.fromJsonList(qualityAlertItemListJson, String.class);
            if (!CollectionUtils2.isEmpty(qualityAlertItemList)) {
                this.qualityAlertItemCount = qualityAlertItemList.size();
            }
        }

        // A non-empty text shows the title alert with that text; an empty or missing one hides it.
        String titleJson = (String) model.get("titleQualityAlertText");
        if (getActivity() != null) {
            DynamicAttrComponent2 titleComponent = getActivity().getDynamicViewByKey("productTitle");
            if (titleComponent instanceof ProductTitleDynamicView) {
                ProductTitleDynamicView titleDynamicView = (ProductTitleDynamicView) titleComponent;
                if (titleDynamicView.qualityChecker != null) {
                    boolean titleProblem = !TextUtils.isEmpty(titleJson);
                    titleDynamicView.qualityChecker.show(titleProblem, titleProblem ? titleJson : "");
                }
            }
        }

        // The restored request and response feed createRequestParams and refreshSkuWeightAlert in
        // the same way a fresh result would.
        String quickRequestJson = (String)model.get("latestRequest");
        if (!TextUtils.isEmpty(quickRequestJson)) {
            latestRequest = JsonUtils2.fromJson20(quickRequestJson, GetQualityAlertUseCase.RequestValue.class);
        }

        String alertBeanResultJson = (String)model.get("latestResponse");
        if (!TextUtils.isEmpty(alertBeanResultJson)) {
            latestResponse = new GetQualityAlertUseCase.QualityAlertResult(JsonUtils2.fromJson20(alertBeanResultJson, QualityAlertBean.class));
        }

        if (null != listener) {
            listener.onQualityAlertUpdated();
        }
    }

    private void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    /**
     * Static form used by the result callback, with the same empty and size checks, index pairing
     * and output as the private method above.
     */
    public static void appendSkuProblemsJson(QualityAlertManager qualityAlertManager, StringBuilder stringBuilder, GetQualityAlertUseCase.RequestValue requestValue, QualityAlertBean alertBean) {
        if (!CollectionUtil.isEmpty(requestValue.requestSkuList) && requestValue.requestSkuList.size() == alertBean.skuProblems.size()) {
            boolean isFirst = true;
            for (int i = 0; i < requestValue.requestSkuList.size(); i++) {
                GetQualityAlertUseCase.RequestSku requestSku = requestValue.requestSkuList.get(i);
                QualityAlertBean.SkuProblem skuProblem = alertBean.skuProblems.get(i);

                if (requestSku == null || skuProblem == null) {
                    continue;
                }

                if (!isFirst) {
                    stringBuilder.append(",");
                }
                isFirst = false;

                stringBuilder.append("{")
                        .append("\"weight\"").append(":").append(requestSku.weight).append(",")
                        .append("\"weight_scoredetail\"").append(":").append("\"").append(TextJoinUtils.join("#", skuProblem.weightProblems)).append("\"").append(",")
                        .append("\"spec\"").append(":").append("\"").append(requestSku.spec == null ? "" : requestSku.spec).append("\"").append(",")
                        .append("\"spec_scoredetail\"").append(":").append("\"").append(TextJoinUtils.join("#", skuProblem.specProblems)).append("\"")
                        .append("}");
            }
        }
    }
}
