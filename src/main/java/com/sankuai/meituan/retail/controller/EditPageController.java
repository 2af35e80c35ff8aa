/*
 * Connects a product edit screen to its dynamic view. bindDynamicView creates three managers,
 * registers them with the edit activity's EditPageBubbleManager, and subscribes to fold events.
 * After that, most public methods either forward to editItemManager or commonManager, or pack page
 * data into JSON and hand it to them. Product data is read fresh from the edit activity each time,
 * serialized with JsonUtils2, and sent as a sync model typed "EditPageBean" or
 * "EditPageBusinessBean". The field holders inside editItemManager write back into a
 * WmProductSpuVo after the base class has handled it. The managers are null until bindDynamicView
 * runs, so some methods guard against that and others need binding to have happened first.
 */
package com.sankuai.meituan.retail.controller;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.bean.EditPageBusinessValue;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.bubble.AuditBubbleManager;
import com.sankuai.meituan.retail.bubble.CommonManager;
import com.sankuai.meituan.retail.bubble.EditItemManager;
import com.sankuai.meituan.retail.bubble.EditPageBubbleManager;
import com.sankuai.meituan.retail.bubble.VideoSelectHandler;
import com.sankuai.meituan.retail.bubble.dataholder.ProductFieldHolder;
import com.sankuai.meituan.retail.bubble.dataholder.TopHintDataHolder;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.framework.component.FlutterDynamicComponent;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.retail.framework.model.viewmodel.DynamicProductViewModel;
import com.sankuai.meituan.retail.model.RecommendProductSkus;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.ExtendAttrValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.usecase.RecommendSkuUseCase;
import com.sankuai.wme.json.JsonUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public final class EditPageController extends AbstractDynamicViewController {

    /**
     * The PatchProxy guards below consult this field. When PatchProxy.isSupport reports a
     * redirect, the call goes to accessDispatch and the rest of the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The last task status passed on by sendTagTemplateStatus. The constructor sets it to -1, so
     * any first status other than -1 is sent, and a repeat of the stored value is dropped.
     */
    public int tagTemplateTaskStatus;

    /**
     * Null until bindDynamicView creates it. refreshItem, sendChoosePicture and the send methods
     * check it, but requestQualityAlert, sendSuggestedTitle, requestCategoryAttr,
     * sendTagTemplateStatus, checkCategoryMatchSuggest and suggestCategory assume binding has
     * already happened.
     */
    public EditItemManager editItemManager;
    /**
     * Also created in bindDynamicView. It carries the page-level traffic: sync models, focus,
     * close requests, create source, unused recommendations and the flap bundle version. Methods
     * that use it do not check for null.
     */
    public CommonManager commonManager;
    public AuditBubbleManager logicManager;

    /**
     * Created in the constructor rather than in bindDynamicView, so onNewIntent can use it even
     * before the managers exist.
     */
    public VideoSelectHandler intentHelper;

    static {
        Paladin.record(341830415463388954L);
    }

    /**
     * A static accessor that FoldItemObserver and VerifyInfoOnSubscribe use to read the current
     * manager at the moment they run, not a copy taken earlier.
     */
    public static EditItemManager getEditItemManager(EditPageController controller) {
        return controller.editItemManager;
    }

    public EditPageController(FlutterDynamicComponent dynamicAttrComponent) {
        super(dynamicAttrComponent);
        // If a redirect is taken here, the two assignments below never run. intentHelper then
        // stays null and tagTemplateTaskStatus stays 0 instead of -1.
        if (PatchProxy.isSupport(new Object[]{dynamicAttrComponent}, this, changeQuickRedirect, false, "bf6072cc1befad07e0160c0360c09241", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{dynamicAttrComponent}, this, changeQuickRedirect, false, "bf6072cc1befad07e0160c0360c09241");
            return;
        }
        intentHelper = new VideoSelectHandler();
        tagTemplateTaskStatus = -1;
    }

    /**
     * Runs the base binding first, so the edit activity and mDynamicView are ready, then builds
     * all three managers around the activity's logic center and this controller. The managers are
     * registered in the order edit item, common, audit bubble.
     */
    @Override
    public final void bindDynamicView(DynamicAttrComponent2 dynamicAttrComponent) {
        if (PatchProxy.isSupport(new Object[]{dynamicAttrComponent}, this, changeQuickRedirect, false, "fb90fc936f656c07cb717b366c994eb8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dynamicAttrComponent}, this, changeQuickRedirect, false, "fb90fc936f656c07cb717b366c994eb8");
            return;
        }
        super.bindDynamicView(dynamicAttrComponent);

        EditPageBubbleManager manager = getEditActivity().getLogicCenter();
        editItemManager = new EditItemManager(manager, this);
        commonManager = new CommonManager(manager, this);
        logicManager = new AuditBubbleManager(manager, this);

        manager.registerManager(editItemManager);
        manager.registerManager(commonManager);
        manager.registerManager(logicManager);

        // The FoldItemObserver is tied to getActivity() as its lifecycle owner, so LiveData stops
        // delivering fold values to it once that activity is destroyed.
        ViewModelProviders.of(getActivity()).get(DynamicProductViewModel.class).getFoldItemLiveData().observe(getActivity(), new
                FoldItemObserver(this));
    }

    @Override
    public final boolean verifyInfoFails(boolean showInProgress) {
        if (PatchProxy.isSupport(new Object[]{new Byte(showInProgress ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2c22aa88a1af3a6efe4842eefaf63475", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Byte(showInProgress ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2c22aa88a1af3a6efe4842eefaf63475")).booleanValue();
        }
        return super.verifyInfoFails(showInProgress);
    }

    /**
     * Builds a cold Observable: each subscription runs VerifyInfoOnSubscribe again, which calls
     * editItemManager.verifyItemInfo. Both the subscribe work and the delivery of the
     * FlutterVerifyResult happen on the Android main thread, whatever thread the caller subscribes
     * from.
     */
    public Observable<EditItemManager.FlutterVerifyResult> verifyInfoObservable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f32f28554ec01b090b1d3c4232e38001", 4611686018427387904L)) {
            return (Observable<EditItemManager.FlutterVerifyResult>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f32f28554ec01b090b1d3c4232e38001");
        }
        Observable<EditItemManager.FlutterVerifyResult> verifyResultObservable = Observable.create(new VerifyInfoOnSubscribe(this));
        return verifyResultObservable
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * 刷新spuVo
     */
    @Override
    public final void returnDataWithProductSpu(@NonNull WmProductSpuVo productSpuVo) {
        if (PatchProxy.isSupport(new Object[]{productSpuVo}, this, changeQuickRedirect, false, "1ae80a9dd6e5d073f936532c2c4a76eb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{productSpuVo}, this, changeQuickRedirect, false, "1ae80a9dd6e5d073f936532c2c4a76eb");
            return;
        }
        // The base class handles the spu first. Then each field holder registered in
        // editItemManager fills its own part into the same productSpuVo, in the order
        // dataHolders.values() iterates. editItemManager is read without a null check, so this
        // needs a bound controller.
        super.returnDataWithProductSpu(productSpuVo);

        for (ProductFieldHolder dataHolder : editItemManager.dataHolders.values()) {
            dataHolder.fillSpuVo(productSpuVo);
        }
    }

    // Only the total is passed on to the dynamic view; index is not used.
    public void setViewProgress(double index, double total) {
        // The callers' total is a double but resize takes a float, so it is narrowed before it
        // reaches the dynamic view.
        if (PatchProxy.isSupport(new Object[]{index, total}, this, changeQuickRedirect, false, "e8b5cd01378fa821dc79b5a8451011a8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{index, total}, this, changeQuickRedirect, false, "e8b5cd01378fa821dc79b5a8451011a8");
            return;
        }

        ((FlutterDynamicComponent) mDynamicView).resize((float) total);
    }

    /**
     * Returns null before bindDynamicView, because there is no manager yet. Otherwise it returns
     * whatever editItemManager maps the key to, which may also be null. refreshTopHint looks up
     * "topHint" this way.
     */
    @Nullable
    public final ProductFieldHolder getDataHolder(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "f5612343ee5dde5f06b06b4e437e0318", 4611686018427387904L)) {
            return (ProductFieldHolder) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "f5612343ee5dde5f06b06b4e437e0318");
        }

        if (editItemManager == null) {
            return null;
        }

        return editItemManager.getDataHolder(key);
    }


    /**
     * Casts mDynamicView to FlutterDynamicComponent before calling it. The same cast appears in
     * setViewProgress and setViewIndex, so all of them throw ClassCastException if another
     * component type was bound.
     */
    public void setPrimaryFlag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e9c7f3c4edf0e67829496f3faafa656f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e9c7f3c4edf0e67829496f3faafa656f");
            return;
        }

        ((FlutterDynamicComponent) mDynamicView).markSuppressNextChange();
    }


    public void setSecondaryFlag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "51e0969d1386b43b4b6d64caf9e36526", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "51e0969d1386b43b4b6d64caf9e36526");
            return;
        }

        ((FlutterDynamicComponent) mDynamicView).isFoldedClosed();
    }

    /**
     * Sends the whole product value data to the dynamic view as a sync model typed "EditPageBean".
     * Nothing is sent while the activity has no product data.
     */
    public final void syncProductData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bfbf5a90ef6d8f0c82888ae5530e4af6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bfbf5a90ef6d8f0c82888ae5530e4af6");
            return;
        }

        // This must run before the toJson call below, because it mutates the same product object
        // that gets serialized. That guarantees the JSON carries at least one SKU entry.
        ensureSkusNotEmpty();
        if (getEditActivity().getProductValueData() != null) {
            CommonManager.SyncModelBean bean = new CommonManager.SyncModelBean();
            bean.beanType = "EditPageBean";
            bean.beanContent = (JsonUtils2.toJson(getEditActivity().getProductValueData()));
            commonManager.sendSyncModel(bean);
        }
    }

    /**
     * Examples: if skus is null, a new list holding one blank SkuNewValueData is stored back. If
     * skus is an empty list, one blank entry is appended in place. A list of two is left alone.
     * Nothing happens without an activity or product data.
     */
    public void ensureSkusNotEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "06220e8d73474feac4f30802b1efa2b1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "06220e8d73474feac4f30802b1efa2b1");
            return;
        }

        if (getEditActivity() == null || getEditActivity().getProductValueData() == null) {
            return;
        }
        RetailEditProductValueDataNew productValueData = getEditActivity().getProductValueData();
        List<SkuNewValueData> skus = productValueData.getSkus();
        if (skus == null) {
            skus = new ArrayList<>();
            skus.add(new SkuNewValueData());
            productValueData.setSkus(skus);
        }
        if (productValueData.getSkus().size() == 0) {
            productValueData.getSkus().add(new SkuNewValueData());
        }
    }

    /**
     * Does nothing before bindDynamicView. Otherwise it passes the raw map straight to
     * editItemManager.sendItemRefresh without inspecting it.
     */
    public final void refreshItem(Map itemData) {
        if (PatchProxy.isSupport(new Object[]{itemData}, this, changeQuickRedirect, false, "5625c729edba9620f40679ab97a823e2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{itemData}, this, changeQuickRedirect, false, "5625c729edba9620f40679ab97a823e2");
            return;
        }

        if (editItemManager != null) {
            editItemManager.sendItemRefresh(itemData);
        }
    }

    /**
     * Silently ignored until the managers are bound.
     */
    public void sendChoosePicture() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "220678cc6a49d6ff6261d5a45bb7e27e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "220678cc6a49d6ff6261d5a45bb7e27e");
            return;
        }

        if (editItemManager != null) {
            editItemManager.sendChoosePicture();
        }
    }

    /**
     * Sends the snapshot from buildBusinessValue(syncType) as a sync model typed
     * "EditPageBusinessBean". The product-data check matters because buildBusinessValue reads the
     * category from that data without checking it.
     */
    public final void syncBusinessPage(int syncType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(syncType)}, this, changeQuickRedirect, false, "8da2a330b276e7968f2693a5c7853e54", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(syncType)}, this, changeQuickRedirect, false, "8da2a330b276e7968f2693a5c7853e54");
            return;
        }

        if (getEditActivity().getProductValueData() != null) {
            CommonManager.SyncModelBean bean = new CommonManager.SyncModelBean();
            bean.beanType = "EditPageBusinessBean";
            bean.beanContent = (JsonUtils2.toJson(
                    buildBusinessValue(syncType)));
            commonManager.sendSyncModel(bean);
        }
    }

    /**
     * Needs commonManager, so it must only be called after bindDynamicView.
     */
    public final void syncFocus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0ce86392bd5cfd2d0ca38b3e5f44ff8d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0ce86392bd5cfd2d0ca38b3e5f44ff8d");
            return;
        }

        commonManager.sendSyncFocus();
    }

    /**
     * Collects audit, activity, tag and source fields from the edit activity, the product data and
     * RetailInfoHelper.getLocalSPForPoi() into one new EditPageBusinessValue on each call. It
     * requires non-null product data and a non-null category holder. A null category value just
     * leaves categoryId unset.
     */
    public EditPageBusinessValue buildBusinessValue(int syncType) {
        if (PatchProxy.isSupport(new Object[]{syncType}, this, changeQuickRedirect, false, "faa13fb92510aa4982648e8d57f0c730", 4611686018427387904L)) {
            return (EditPageBusinessValue) PatchProxy.accessDispatch(new Object[]{syncType}, this, changeQuickRedirect, false, "faa13fb92510aa4982648e8d57f0c730");
        }

        RetailEditProductValueDataNew productValueData = getEditActivity().getProductValueData();
        CategoryValue categoryValue = productValueData.getCategory().getValue();
        EditPageBusinessValue businessValue = new EditPageBusinessValue();
        // pageType is 1 only when the activity's current mode is exactly 2. Any other mode, for
        // example 0, 1 or 3, gives 0.
        businessValue.setPageType(getEditActivity().getCurrentMode() != 2 ? 0 : 1);
        businessValue.setAuditSysUpdateInfo(productValueData.getAuditSysUpdateInfo());
        // These two audit settings are read from RetailInfoHelper.getLocalSPForPoi() when the
        // method is called, not taken from the product data. A later change there shows up only in
        // the next snapshot.
        businessValue.setBizAuditFieldGrayInfo(RetailInfoHelper.getLocalSPForPoi().getAuditConfig());
        businessValue.setStoredAuditFieldConfig(RetailInfoHelper.getLocalSPForPoi().getOdinFieldList());
        businessValue.setAuditType(getEditActivity().getBizAuditType());
        businessValue.setOdinAuditType(getEditActivity().getOdinAuditType());
        businessValue.setAuditStatus(productValueData.getAuditStatus());
        businessValue.setOdinAuditStatus(productValueData.getOdinAuditStatus());
        businessValue.setCategoryNeedAudit(productValueData.isCategoryNeedAudit());
        businessValue.setSpuActivityInfo(getEditActivity().getSpuActivityInfo());
        businessValue.setFromAuditList(getEditActivity().getFromAuditList());
        businessValue.setTagVo(getEditActivity().getTagVo());
        businessValue.setSyncType(syncType);
        // The category id is copied only when the category has a value. Otherwise the field keeps
        // whatever default EditPageBusinessValue starts with.
        if (categoryValue != null) {
            businessValue.setCategoryId(categoryValue.id);
        }
        businessValue.setFromType(getEditActivity().getOceanFromType());
        businessValue.setPageSourceForAndroid(getEditActivity().getOceanPageSource());
        return businessValue;
    }

    /**
     * Each call hands commonManager a new FlapVersionSubscriber, which keeps the received version
     * in its own field and logs failures. Nothing is stored on this controller.
     */
    public void requestFlapBundleVersion() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "58bd6e74d9e791b74a4615ab9f2913f5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "58bd6e74d9e791b74a4615ab9f2913f5");
            return;
        }
        commonManager.fetchFlapBundleVersion(new FlapVersionSubscriber(this));
    }

    /**
     * The index goes straight to scrollToViewWithOffset, so its range is whatever the dynamic view
     * accepts.
     */
    public final void setViewIndex(int index) {
        if (PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, false, "8a093fc17d2f33614b198d710f128d49", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{index}, this, changeQuickRedirect, false, "8a093fc17d2f33614b198d710f128d49");
            return;
        }

        ((FlutterDynamicComponent) mDynamicView).scrollToViewWithOffset(index);
    }

    /**
     * The base class sees the new intent first. intentHelper then checks it for a video selection
     * and gets editItemManager, which is still null if binding has not run.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "96973eb95871024cf9532ca117776183", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "96973eb95871024cf9532ca117776183");
            return;
        }
        super.onNewIntent(intent);
        if (intentHelper.handleVideoIntent(intent, this.editItemManager)) {
            return;
        }
    }

    /**
     * Sends {"itemKey":"extend","itemData":[...]}. The list is serialized by JsonUtils2 and
     * reparsed as a JSONArray, so it nests as a real array rather than a quoted string. On
     * JSONException the trace is printed and the object built so far is still sent, for example
     * with only itemKey.
     */
    public void sendExtendAttr(List<CategoryAttrAndValue> extendAttrValueList) {
        if (PatchProxy.isSupport(new Object[]{extendAttrValueList}, this, changeQuickRedirect, false, "e062a029fc7886421b4b1391c0d0767f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{extendAttrValueList}, this, changeQuickRedirect, false, "e062a029fc7886421b4b1391c0d0767f");
            return;
        }

        if (editItemManager != null) {
            JSONObject goods = new JSONObject();
            try {
                goods.put("itemKey", "extend");
                goods.put("itemData", new JSONArray(JsonUtils2.toJson(extendAttrValueList)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            editItemManager.sendSyncItemModel(goods.toString());
        }
    }

    /**
     * Uses the same envelope as sendExtendAttr with itemKey "productCategory". itemData is
     * reparsed as a JSONObject, so the serialized category must be a JSON object. If it is not,
     * only itemKey is sent.
     */
    public void sendCategory(CategoryValue categoryValue) {
        if (PatchProxy.isSupport(new Object[]{categoryValue}, this, changeQuickRedirect, false, "2f64da69ebf298efaabbd851e5d1db56", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{categoryValue}, this, changeQuickRedirect, false, "2f64da69ebf298efaabbd851e5d1db56");
            return;
        }

        if (editItemManager != null) {
            JSONObject object = new JSONObject();
            try {
                object.put("itemKey", "productCategory");
                object.put("itemData", new JSONObject(JsonUtils2.toJson(categoryValue)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            editItemManager.sendSyncItemModel(object.toString());
        }
    }

    /**
     * Builds the same "extend" payload as sendExtendAttr but sends it through sendRecommend
     * instead of sendSyncItemModel. The instanceof test is false for null, so it also works as the
     * unbound check.
     */
    public void sendExtendAttrChecked(List<CategoryAttrAndValue> extendAttrValueList) {
        if (PatchProxy.isSupport(new Object[]{extendAttrValueList}, this, changeQuickRedirect, false, "fecc3b073883703e6bc212167d2dac58", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{extendAttrValueList}, this, changeQuickRedirect, false, "fecc3b073883703e6bc212167d2dac58");
            return;
        }

        if (editItemManager instanceof EditItemManager) {
            JSONObject goods = new JSONObject();
            try {
                goods.put("itemKey", "extend");
                goods.put("itemData", new JSONArray(JsonUtils2.toJson(extendAttrValueList)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            editItemManager.sendRecommend(goods.toString());
        }
    }

    /**
     * itemData is a string that holds a JSON object, and its requestValue and resultValue are JSON
     * strings themselves. The receiver therefore decodes three levels, for example
     * {"itemKey":"skuWeight","itemData":"{\"requestValue\":\"{...}\",\"resultValue\":\"{...}\"}"}.
     */
    public void sendSkuWeight(RecommendSkuUseCase.RecommendSkuParams
                                       recommendSkuParams, RecommendProductSkus resultSku) {
        if (PatchProxy.isSupport(new Object[]{recommendSkuParams, resultSku}, this, changeQuickRedirect, false, "49abfa79aafef6da07ac63c5571305cd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{recommendSkuParams, resultSku}, this, changeQuickRedirect, false, "49abfa79aafef6da07ac63c5571305cd");
            return;
        }

        if (editItemManager instanceof EditItemManager) {
            JSONObject goods = new JSONObject();
            try {
                goods.put("itemKey", "skuWeight");
                JSONObject skuWeightData = new JSONObject();
                skuWeightData.put("requestValue", JsonUtils2.toJson(recommendSkuParams));
                skuWeightData.put("resultValue", JsonUtils2.toJson(resultSku));
                goods.put("itemData", skuWeightData.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            editItemManager.sendRecommend(goods.toString());
        }
    }

    /**
     * itemData is the plain title string. A null title makes JSONObject.put remove the key, so
     * only {"itemKey":"productTitle"} is sent to sendRecommend.
     */
    public void sendProductTitle(String productTitle) {
        if (PatchProxy.isSupport(new Object[]{productTitle}, this, changeQuickRedirect, false, "7496011661b9589b3d1cee487e9fa0c1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{productTitle}, this, changeQuickRedirect, false, "7496011661b9589b3d1cee487e9fa0c1");
            return;
        }

        if (editItemManager instanceof EditItemManager) {
            JSONObject goods = new JSONObject();
            try {
                goods.put("itemKey", "productTitle");
                new JSONObject();
                goods.put("itemData", productTitle);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            editItemManager.sendRecommend(goods.toString());
        }
    }

    /**
     * A null-guarded forward of the new category id. It, sendAuditAttrChange and
     * sendJumpToSpecPage all do nothing before bindDynamicView.
     */
    public void sendCategoryChanged(long categoryId) {
        if (PatchProxy.isSupport(new Object[]{new Long(categoryId)}, this, changeQuickRedirect, false, "02f641c05e8904929c088fb2b27e268b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(categoryId)}, this, changeQuickRedirect, false, "02f641c05e8904929c088fb2b27e268b");
            return;
        }

        if (editItemManager != null) {
            editItemManager.sendCategoryChanged(categoryId);
        }
    }

    public void sendAuditAttrChange() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "57a46c0782fb684fda1ed3cdd64184a7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "57a46c0782fb684fda1ed3cdd64184a7");
            return;
        }

        if (editItemManager != null) {
            editItemManager.sendAuditAttrChange();
        }
    }

    public void sendJumpToSpecPage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b1b3a977ced737a65b9dc2bc05a5ceb1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b1b3a977ced737a65b9dc2bc05a5ceb1");
            return;
        }

        if (editItemManager != null) {
            editItemManager.sendJumpToSpecPage();
        }
    }

    /**
     * Goes to the edit activity rather than to a manager, so it works before binding as long as an
     * activity is attached.
     */
    public void requestRecommendAttr2() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "47ec85381ad256bee18eb6d36a22b201", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "47ec85381ad256bee18eb6d36a22b201");
            return;
        }

        if (getEditActivity() != null) {
            getEditActivity().requestRecommendAttr();
        }
    }

    /**
     * Returns early when no edit activity is attached. editItemManager itself is not checked, so
     * it must already be bound.
     */
    public final void requestQualityAlert() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "05b14696abbdd68f14aa10a4ec160aac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "05b14696abbdd68f14aa10a4ec160aac");
            return;
        }
        if (getEditActivity() == null) {
            return;
        }
        editItemManager.sendRequestQualityAlert();
    }

    /**
     * The Boolean outcome reaches the caller through the given subscriber from commonManager, not
     * as a return value.
     */
    public void closePage(Subscriber<Boolean> subscriber) {
        if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "ce074d282f27f4e03f906d9bd2f54b5a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "ce074d282f27f4e03f906d9bd2f54b5a");
            return;
        }

        commonManager.sendClosePage(subscriber);
    }

    /**
     * Forwards without a null check, so it needs a bound controller.
     */
    public void sendSuggestedTitle(String suggestedTitle) {
        if (PatchProxy.isSupport(new Object[]{suggestedTitle}, this, changeQuickRedirect, false, "32ef3ddc4885c0800aec3711b24ee144", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{suggestedTitle}, this, changeQuickRedirect, false, "32ef3ddc4885c0800aec3711b24ee144");
            return;
        }

        editItemManager.sendSuggestedTitle(suggestedTitle);
    }

    /**
     * Passes the category source, the SKU update flag and the attribute map unchanged to
     * sendCategoryAttrQuery. editItemManager must already exist.
     */
    public final void requestCategoryAttr(int categoryFrom, boolean needUpdateSku, Map<String, List<ExtendAttrValue>> extendAttrValueMap) {
        if (PatchProxy.isSupport(new Object[]{new Integer(categoryFrom), new Byte(needUpdateSku ? (byte) 1 : (byte) 0), extendAttrValueMap}, this, changeQuickRedirect, false, "06729fd9eb8e644de378c52cc872d995", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(categoryFrom), new Byte(needUpdateSku ? (byte) 1 : (byte) 0), extendAttrValueMap}, this, changeQuickRedirect, false, "06729fd9eb8e644de378c52cc872d995");
            return;
        }

        editItemManager.sendCategoryAttrQuery(categoryFrom, needUpdateSku, extendAttrValueMap);
    }

    /**
     * Sends the business type through commonManager as the create source. commonManager must
     * already be bound.
     */
    public final void syncBusinessType(int businessType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(businessType)}, this, changeQuickRedirect, false, "c80dc6ef1f664ad3d40daac835647bba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(businessType)}, this, changeQuickRedirect, false, "c80dc6ef1f664ad3d40daac835647bba");
            return;
        }

        commonManager.sendCreateSource(businessType);
    }

    /**
     * The result reaches the caller only through the subscriber that commonManager is given.
     */
    public void fetchUnusedRecommend(Subscriber<Object> subscriber) {
        if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "e80aca80b15bf5620189153c9d1bc67e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "e80aca80b15bf5620189153c9d1bc67e");
            return;
        }

        commonManager.fetchUnusedRecommendResult(subscriber);
    }

    /**
     * Statuses 1, 1, 2 send only 1 and 2. The cached value is updated after the send, so if
     * sendTagTemplateTaskStatus throws, the same status is sent again on the next call.
     */
    public void sendTagTemplateStatus(int taskStatus) {
        if (PatchProxy.isSupport(new Object[]{new Integer(taskStatus)}, this, changeQuickRedirect, false, "1b2932cafdd9ea52e5691a3641f3ac44", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(taskStatus)}, this, changeQuickRedirect, false, "1b2932cafdd9ea52e5691a3641f3ac44");
            return;
        }

        if (taskStatus == tagTemplateTaskStatus) {
            return;
        }
        editItemManager.sendTagTemplateTaskStatus(taskStatus);
        tagTemplateTaskStatus = taskStatus;
    }

    /**
     * The Boolean answer arrives asynchronously through the subscriber. editItemManager is used
     * unchecked.
     */
    public void checkCategoryMatchSuggest(Subscriber<Boolean> subscriber) {
        if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "279916d7efb4462cd4c6be92c1767240", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "279916d7efb4462cd4c6be92c1767240");
            return;
        }

        editItemManager.checkCategoryMatchSuggest(subscriber);
    }

    /**
     * Forwards without a null check, so it needs a bound controller.
     */
    public void suggestCategory(CategoryValue categoryValue) {
        if (PatchProxy.isSupport(new Object[]{categoryValue}, this, changeQuickRedirect, false, "b0b505b39c9a91f845409d89e685f6e2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{categoryValue}, this, changeQuickRedirect, false, "b0b505b39c9a91f845409d89e685f6e2");
            return;
        }

        editItemManager.sendSuggestCategory(categoryValue);
    }

    /**
     * Acts only when the "topHint" holder exists and is a TopHintDataHolder. That holder turns
     * type into refresh parameters, which are sent for the same key. Before binding, getDataHolder
     * returns null and nothing happens.
     */
    public void refreshTopHint(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, "bee51b744ae50151fb38fbf4ded938ca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, "bee51b744ae50151fb38fbf4ded938ca");
            return;
        }

        ProductFieldHolder fieldHolder = getDataHolder("topHint");
        if (fieldHolder instanceof TopHintDataHolder) {

            Map itemData = ((TopHintDataHolder) fieldHolder).buildRefreshParams(type);
            editItemManager.refreshItem("topHint", itemData);
        }
    }
}
