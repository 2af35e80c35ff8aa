/*
 * Connects the native product edit screen with a Flutter edit page through a bubble logic center.
 * Incoming Flutter messages arrive in handleMessage, which picks a branch by message key and
 * forwards the payload to a per-field holder in dataHolders, to the EditPageController or to its
 * activity. Outgoing sends wrap a value in a BubbleMessage addressed to "editPage" from
 * "editItem". dataHolders is filled once in the constructor, gated per key by the logic center's
 * degrade matcher, and is then read by applyItemValue, updateItemValue, bindProductSpu and picture
 * extra-data sync. Request/reply calls dispatch a message with a MethodChannel.Result and fall
 * back to default values on error or notImplemented; combineVerify merges the native error count
 * with the Flutter verification.
 */
package com.sankuai.meituan.retail.bubble;

import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.OceanReport.OceanAcrossPageUtil;
import com.sankuai.meituan.retail.bubble.dataholder.ProductCategoryHolder;
import com.sankuai.meituan.retail.bubble.dataholder.ProductFieldHolder;
import com.sankuai.meituan.retail.bubble.dataholder.ProductLabelHolder;
import com.sankuai.meituan.retail.bubble.dataholder.ProductPictureHolder;
import com.sankuai.meituan.retail.bubble.dataholder.ProductPropertyHolder;
import com.sankuai.meituan.retail.bubble.dataholder.ProductSellingPointHolder;
import com.sankuai.meituan.retail.bubble.dataholder.ProductTitleHolder;
import com.sankuai.meituan.retail.bubble.dataholder.SellDateHolder;
import com.sankuai.meituan.retail.bubble.dataholder.ShopCategoryHolder;
import com.sankuai.meituan.retail.bubble.dataholder.SkuAutoStockHolder;
import com.sankuai.meituan.retail.bubble.dataholder.SkuCodeHolder;
import com.sankuai.meituan.retail.bubble.dataholder.SkuHolder;
import com.sankuai.meituan.retail.bubble.dataholder.SkuMinBuyNumHolder;
import com.sankuai.meituan.retail.bubble.dataholder.SkuPackageFeeHolder;
import com.sankuai.meituan.retail.bubble.dataholder.SkuPriceHolder;
import com.sankuai.meituan.retail.bubble.dataholder.SkuShelfNumHolder;
import com.sankuai.meituan.retail.bubble.dataholder.SkuStockHolder;
import com.sankuai.meituan.retail.bubble.dataholder.SkuUpcCodeHolder;
import com.sankuai.meituan.retail.bubble.dataholder.SkuWeightHolder;
import com.sankuai.meituan.retail.bubble.dataholder.TopHintDataHolder;
import com.sankuai.meituan.retail.bubble.dataholder.VideoDataHolder;
import com.sankuai.meituan.retail.bubble.dataholder.ExtendBubbleHolder;
import com.sankuai.meituan.retail.bubble.dataholder.DescriptionBubbleHolder;
import com.sankuai.meituan.retail.bubble.event.BubbleMessage;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.controller.EditPageController;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;
import com.sankuai.meituan.retail.controller.categoryattr.AttrIdRegistry;
import com.sankuai.meituan.retail.framework.component.ProductTitleDynamicView;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.retail.model.ProductEditConfigBean;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.ExtendAttrValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * Registered with the bubble logic center under the name "editItem"; that name is the sender of
 * every outgoing message built here.
 */
public final class EditItemManager implements BubbleManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Message key whose reply is the activity's audit view status, or false when there is no
     * controller or activity.
     */
    public static final String NEED_QUALITY_AUDIT = "needQualityAudit";

    // flutter 请求推荐类目属性
    public static final String GET_RECOMMEND_CATEGORY_ATTR = "getRecommendCategoryAttr";

    // flutter 获取商品标题
    public static final String GET_PRODUCT_TITLE = "getProductTitle";

    // flutter 通知 指定项更新状态
    public static final String NORMAL_QUALITY_ALERT_UPDATE = "normalQualityAlertUpdate";

    // flutter 通知 校验错误数
    public static final String SYNC_VERIFY_ERROR_COUNT = "syncVerifyErrorCount";

    // Flutter 恢复按钮的状态
    public static final String SET_SHOW_RECOVER_VIEW = "setShowRecoverView";

    // Flutter 同步图片extradata数据
    public static final String SYNC_PIC_EXTRA_DATA = "syncPicExtraData";

    // flutter配置数据
    public static final String GET_PRODUCT_EDIT_CONFIG = "getProductEditConfig";

    // flutter同步业务edit页数据
    public static final String SYNC_EDIT_PAGE_BUSINESS_ITEM_DATA = "syncEditPageBusinessItemData";

    // flutter获取标签列表最大值
    public static final String GET_TAG_LIST_MAX_COUNT = "getTagListMaxCount";

    /**
     * Message key whose map payload carries an "action" and a JSON "data" string. "clear" empties
     * the AttrIdRegistry, "useAllRecommendAttr" registers the attribute ids in the list, and any
     * other action is ignored.
     */
    public static final String RECOMMEND_ATTR_MANAGER_FOR_ANDROID = "recommendAttrManagerForAndroid";

    /**
     * Serves both as the source of the degrade matcher that decides which holders exist and as the
     * transport for every outgoing message; getLogicCenter returns it.
     */
    public final BubbleLogicCenter bubbleManager;
    /**
     * handleMessage checks this for null before use, but refreshEditPage and applyItemValue
     * dereference it directly, so those paths need a non-null controller.
     */
    public final EditPageController editController;
    /**
     * Keys are the item keys Flutter sends in syncItemModel and showDialog. Only keys that passed
     * the degrade check are present, so messages for a disabled field find no holder and are
     * dropped.
     */
    public final Map<String, ProductFieldHolder> dataHolders = new HashMap<>();

    @Override
    public final BubbleLogicCenter getLogicCenter() {
        return this.bubbleManager;
    }

    /**
     * Holders are built here, so bubbleManager must be non-null with its degrade matcher ready.
     * Each holder receives the controller's activity as it is at this moment.
     */
    public EditItemManager(BubbleLogicCenter bubbleManager, EditPageController editController) {
        this.bubbleManager = bubbleManager;
        this.editController = editController;
        this.initDataHolders();
    }

    /**
     * Each key is tested on its own; a key the matcher rejects simply gets no holder. The key
     * strings are the protocol with Flutter and do not always match the class name: "price" maps
     * to SkuPriceHolder, "skuNum" to SkuCodeHolder and "localNum" to SkuShelfNumHolder. Calling
     * this again replaces existing holders with new instances, because HashMap.put overwrites.
     */
    public void initDataHolders() {
        if (bubbleManager.getDegrade().matches("productFeature")) {
            dataHolders.put("productFeature", new ProductLabelHolder(this.editController.getEditActivity()));
        }
        if (bubbleManager.getDegrade().matches("sellDate")) {
            dataHolders.put("sellDate", new SellDateHolder(this.editController.getEditActivity()));
        }
        if (bubbleManager.getDegrade().matches("productProperty")) {
            dataHolders.put("productProperty", new ProductPropertyHolder(this.editController.getEditActivity()));
        }
        if (bubbleManager.getDegrade().matches("productSellingPoint")) {
            dataHolders.put("productSellingPoint", new ProductSellingPointHolder(this.editController.getEditActivity()));
        }
        if (bubbleManager.getDegrade().matches("productDescription")) {
            dataHolders.put("productDescription", new DescriptionBubbleHolder(this.editController.getEditActivity()));
        }
        if (bubbleManager.getDegrade().matches("productVideo")) {
            dataHolders.put("productVideo", new VideoDataHolder(this.editController.getEditActivity()));
        }
        if (bubbleManager.getDegrade().matches("extend")) {
            dataHolders.put("extend", new ExtendBubbleHolder(this.editController.getEditActivity()));
        }

        if (bubbleManager.getDegrade().matches("productSku")) {
            dataHolders.put("productSku", new SkuHolder(this.editController.getEditActivity()));
        }

        if (bubbleManager.getDegrade().matches("skuUpcCode")) {
            dataHolders.put("skuUpcCode", new SkuUpcCodeHolder(this.editController.getEditActivity()));
        }

        if (bubbleManager.getDegrade().matches("price")) {
            dataHolders.put("price", new SkuPriceHolder(this.editController.getEditActivity()));
        }

        if (bubbleManager.getDegrade().matches("skuWeight")) {
            dataHolders.put("skuWeight", new SkuWeightHolder(this.editController.getEditActivity()));
        }

        if (bubbleManager.getDegrade().matches("stock")) {
            dataHolders.put("stock", new SkuStockHolder(this.editController.getEditActivity()));
        }

        if (bubbleManager.getDegrade().matches("stockAuto")) {
            dataHolders.put("stockAuto", new SkuAutoStockHolder(this.editController.getEditActivity()));
        }

        if (bubbleManager.getDegrade().matches("skuPkgPrice")) {
            dataHolders.put("skuPkgPrice", new SkuPackageFeeHolder(this.editController.getEditActivity()));
        }

        if (bubbleManager.getDegrade().matches("minBuyNum")) {
            dataHolders.put("minBuyNum", new SkuMinBuyNumHolder(this.editController.getEditActivity()));
        }

        if (bubbleManager.getDegrade().matches("skuNum")) {
            dataHolders.put("skuNum", new SkuCodeHolder(this.editController.getEditActivity()));
        }

        if (bubbleManager.getDegrade().matches("localNum")) {
            dataHolders.put("localNum", new SkuShelfNumHolder(this.editController.getEditActivity()));
        }

        if (bubbleManager.getDegrade().matches("productCategory")) {
            dataHolders.put("productCategory", new ProductCategoryHolder(this.editController.getEditActivity()));
        }

        if (bubbleManager.getDegrade().matches("shopCategory")) {
            dataHolders.put("shopCategory", new ShopCategoryHolder(this.editController.getEditActivity()));
        }

        if (bubbleManager.getDegrade().matches("productTitle")) {
            dataHolders.put("productTitle", new ProductTitleHolder(this.editController.getEditActivity()));
        }

        if (bubbleManager.getDegrade().matches("productPicture")) {
            dataHolders.put("productPicture", new ProductPictureHolder(this.editController.getEditActivity()));
        }

        if (bubbleManager.getDegrade().matches("topHint")) {
            dataHolders.put("topHint", new TopHintDataHolder(this.editController.getEditActivity()));
        }
    }

    /**
     * Returns null for any key that was not enabled when the holders were built.
     */
    @Nullable
    public ProductFieldHolder getDataHolder(String key) {
        if (this.dataHolders.containsKey(key)) {
            return this.dataHolders.get(key);
        }
        return null;
    }

    /**
     * The returned object is the reply sent back to the caller. Most branches return a status
     * string or "", but NEED_QUALITY_AUDIT returns a boolean, GET_PRODUCT_TITLE returns the title
     * and GET_TAG_LIST_MAX_COUNT returns the stored tag limit. Branches are tested in order, so a
     * key accepted by ScrollBubbleMessage.isScrollAction is handled as a scroll before any later
     * key comparison.
     */
    @Override
    @Nullable
    public final Object handleMessage(BubbleMessage message) {
        AppLogger.logDebug("Bubble_Manager","handleMessage " + message);
        // A null message gets a status string, not null, so the caller always receives a reply.
        if (message == null) {
            return "null message";
        }

        // The payload map must hold "itemKey" and a String "itemData". This path goes through
        // applyItemValue, which also marks the controller's primary flag.
        if (TextUtils.equals(SYNC_ITEM_MODEL, message.getMsgKey())) {
            Map<String, Object> msgValue = message.getMapValue();
            if (CollectionUtils2.isEmpty(msgValue)) {
                return "syncItemModel msgValue null";
            }
            String itemKey = (String) msgValue.get("itemKey");
            String itemData = (String) msgValue.get("itemData");
            applyItemValue(itemKey, itemData);
            return "syncItemModel success";
        } else if (TextUtils.equals(EditItemManager.FETCH_PRODUCT_MODEL, message.getMsgKey())) {
            refreshEditPage();
            return "";
        } else if (ScrollBubbleMessage.isScrollAction(message.getMsgKey())) {
            ScrollBubbleMessage scroll = new ScrollBubbleMessage(message, editController);
            return scroll.reportScroll();
        } else if (TextUtils.equals(SHOW_DIALOG, message.getMsgKey())) {
            Map<String, Object> msgValue = message.getMapValue();
            if (CollectionUtils2.isEmpty(msgValue)) {
                return "showDialog msgValue null";
            }
            String itemKey = (String) msgValue.get("itemKey");
            Object itemData = msgValue.get("itemData");
            updateItemValue(itemKey, itemData);
            return "showDialog success";
        } else if (TextUtils.equals(NEED_QUALITY_AUDIT, message.getMsgKey())) {
            if (editController != null && editController.getEditActivity() != null) {
                return editController.getEditActivity().checkAuditViewStatus();
            }
            return false;
        } else if (TextUtils.equals(GET_RECOMMEND_CATEGORY_ATTR, message.getMsgKey())) {
            if (editController != null) {
                editController.requestRecommendAttr2();
            }
            return "";
        } else if (TextUtils.equals(GET_PRODUCT_TITLE, message.getMsgKey())) {
            String title = "";
            if (editController != null && editController.getEditActivity() != null) {
                // The view registered under "productTitle" is cast to ProductTitleDynamicView.
                // When the view or its edit text is absent, the reply stays "".
                ProductTitleDynamicView nameView = (ProductTitleDynamicView) editController.getEditActivity().getDynamicViewByKey("productTitle");
                if (nameView != null && nameView.editText != null) {
                    title = nameView.editText.getText().toString();
                }
            }
            return title;
        } else if (TextUtils.equals(NORMAL_QUALITY_ALERT_UPDATE, message.getMsgKey())) {
            if (editController != null && editController.getEditActivity() != null) {
                // The raw map payload is handed over unchanged, even when it is empty or null.
                editController.getEditActivity().getQualityAlertManager().restoreState(message.getMapValue());
            }
            return "";
        } else if (TextUtils.equals(SYNC_VERIFY_ERROR_COUNT, message.getMsgKey())) {
            // The value must be an Integer or null; null is treated as 0 error items for the
            // bottom hint.
            Integer count = (Integer) message.getMsgValue();
            if (count == null) {
                count = 0;
            }
            if (editController != null && editController.getEditActivity() != null) {
                editController.getEditActivity().updateBottomCompleteHint(count, null);
            }
            return "";
        } else if (TextUtils.equals(SET_SHOW_RECOVER_VIEW, message.getMsgKey())) {
            try {
                if (editController != null && editController.getEditActivity() != null) {
                    // Only the exact string "1" turns the recover view on. Any other non-empty
                    // string, for example "0" or "true", turns it off. An empty string or a
                    // non-string value leaves the view unchanged.
                    if (message.getMsgValue() instanceof String) {
                        String show = (String) message.getMsgValue();
                        if (!TextUtils.isEmpty(show)) {
                            boolean showRecover = show.equals("1") ? true:false;
                            editController.getEditActivity().setShowRecoverView(showRecover);
                        }
                    }
                }
            } catch (Exception e) {
                AppLogger.logError("setShowRecoverView", "解析失败");
            }

            return "";
        } else if (TextUtils.equals(SYNC_PIC_EXTRA_DATA, message.getMsgKey())) {
            try {
                if (editController != null && editController.getEditActivity() != null) {
                    // Extra data is parsed only when the map is non-empty and the "productPicture"
                    // holder was enabled at init.
                    if (!CollectionUtils2.isEmpty(message.getMapValue()) &&
                            dataHolders.containsKey("productPicture")) {
                        ProductFieldHolder pictureHolder = dataHolders.get("productPicture");

                        if (pictureHolder instanceof ProductPictureHolder) {
                            ((ProductPictureHolder) pictureHolder).parseParams(message.getMapValue());
                        }
                    }
                }
            } catch (Exception e) {
                AppLogger.logError("syncPicExtraData", "解析失败");
            }

            return "";
        } else if (TextUtils.equals(GET_PRODUCT_EDIT_CONFIG, message.getMsgKey())) {
            try {
                if (editController != null && editController.getEditActivity() != null) {
                    if (message.getMsgValue() instanceof String) {
                        String config = (String) message.getMsgValue();
                        if (!TextUtils.isEmpty(config)) {
                            // Only the main-picture guide tip field of the parsed config is used
                            // here.
                            ProductEditConfigBean configBean = JsonUtils2.fromJson20(config, ProductEditConfigBean.class);
                            if (configBean != null) {
                                editController.getEditActivity().setMainPicGuideTip(configBean.mianPicGuideTip);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                AppLogger.logError("getProductEditConfig", "解析失败");
            }
            return "";
        } else if (TextUtils.equals(SYNC_EDIT_PAGE_BUSINESS_ITEM_DATA, message.getMsgKey())) {
            if (editController != null && editController.getEditActivity() != null) {
                try {
                    Map<String, Object> businessData = message.getMapValue();
                    if (CollectionUtils2.isEmpty(businessData)) {
                        return "";
                    }

                    // Values are cast directly. A wrong type, or an audit type that is not a
                    // decimal string (for example "2" parses to 2, but "x" throws), jumps to the
                    // catch, and every later step, including the categoryNeedAudit update, is
                    // skipped.
                    String bizAuditType = (String)businessData.get("bizAuditType");
                    String odinAuditType = (String)businessData.get("odinAuditType");
                    Boolean categoryNeedAudit = (Boolean)businessData.get("categoryNeedAudit");

                    if (!TextUtils.isEmpty(bizAuditType)) {
                        editController.getEditActivity().setBizAuditType(Integer.parseInt(bizAuditType));
                    }

                    if (!TextUtils.isEmpty(odinAuditType)) {
                        editController.getEditActivity().setOdinAuditType(Integer.parseInt(odinAuditType));
                    }

                    // A missing categoryNeedAudit counts as false. The top hint is rebound
                    // afterwards so that it reflects the new flag.
                    if (editController.getEditActivity().getProductValueData() != null) {
                        editController.getEditActivity().getProductValueData().setCategoryNeedAudit(
                                categoryNeedAudit != null ?
                                        categoryNeedAudit : false);
                        editController.getEditActivity().bindTopHint();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return "";
        } else if (TextUtils.equals(GET_TAG_LIST_MAX_COUNT, message.getMsgKey())) {
            // Replies with the maximum tag count read from local shared preferences.
            return RetailInfoHelper.getLocalSPForPoi().getMaxTagNum();
        } else if (TextUtils.equals(RECOMMEND_ATTR_MANAGER_FOR_ANDROID, message.getMsgKey())) {
            try {
                Map<String, Object> maps = message.getMapValue();
                // A missing payload map or a non-string entry throws here and only reaches the log
                // in the catch below.
                String action = (String) maps.get("action");
                String data = (String) maps.get("data");
                if (TextUtils.equals(action, "clear")) {
                    // 清空当前页面缓存的推荐的属性
                    AttrIdRegistry.getInstance().clearAll();
                } else if (TextUtils.equals(action, "useAllRecommendAttr")) {
                    // 更新当前LIST内的所有推荐属性
                    final List<CategoryAttrAndValue> attrs = JsonUtils2.fromJsonList(data, CategoryAttrAndValue.class);
                    // Null entries are skipped. The registry is not cleared first, so ids
                    // accumulate across calls until a "clear" action arrives.
                    if (attrs != null) {
                        for (CategoryAttrAndValue attrAndValue: attrs) {
                            if (attrAndValue == null) {
                                continue;
                            }
                            AttrIdRegistry.getInstance().addAttrId(attrAndValue.getAttrId());
                        }
                    }
                }
            } catch (Exception e) {
                AppLogger.logError("recommendAttrManagerForAndroid", "解析失败");
            }
            return "";
        } else if (TextUtils.equals(SET_SUGGEST_CATEGORY, message.getMsgKey())) {
            try {
                // Expects a JSON string payload; an empty string, a non-string value or a null
                // parse result changes nothing.
                if (editController != null && editController.getEditActivity() != null) {
                    if (message.getMsgValue() instanceof String) {
                        String data = (String) message.getMsgValue();
                        if (!TextUtils.isEmpty(data)) {
                            CategoryValue categoryValue = JsonUtils2.fromJson20(data, CategoryValue.class);
                            if (categoryValue != null) {
                                editController.getEditActivity().updateSuggestCategory(categoryValue);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                AppLogger.logError("setSuggestCategory", "解析失败");
            }
            return "";
        } else {
            // Unknown keys get a diagnostic string naming the key instead of null.
            return "editItem manager cant resolve mesKey " + message.getMsgKey();
        }

    }

    @Override
    public final String getName() {
        return "editItem";
    }

    /**
     * Asks the controller for the bundle version and product data first. Business type and
     * category attributes are synced only when an activity is attached, because both read from it.
     */
    public void refreshEditPage() {
        editController.requestFlapBundleVersion();
        editController.syncProductData();
        if (editController.getEditActivity() != null) {
            editController.syncBusinessType((editController.getEditActivity()).getCreateSource());
            // update category attr
            (editController.getEditActivity()).forceSyncCategoryAttrToFlutter();
        }
    }

    /**
     * An empty key, or a key with no enabled holder, is ignored. Otherwise the holder takes the
     * raw string, the controller's primary flag is set, and a change to "productCategory" triggers
     * a new request for recommended attributes.
     */
    public void applyItemValue(String itemKey, String itemValue) {
        if (TextUtils.isEmpty(itemKey)) {
            return;
        }
        if (dataHolders.containsKey(itemKey)) {
            ProductFieldHolder fieldHolder = dataHolders.get(itemKey);
            fieldHolder.onUpdate(itemValue);
            editController.setPrimaryFlag();
            if ("productCategory".equals(itemKey)) {
                editController.requestRecommendAttr2();
            }

        }
    }

    /**
     * Same lookup as applyItemValue, but it forwards any object and has no side effects on the
     * controller.
     */
    public void updateItemValue(String itemKey, Object itemValue) {
        if (TextUtils.isEmpty(itemKey)) {
            return;
        }
        if (dataHolders.containsKey(itemKey)) {
            ProductFieldHolder fieldHolder = dataHolders.get(itemKey);
            fieldHolder.onUpdate(itemValue);
        }
    }

    /**
     * 折叠区域
     */
    public void sendFoldItem(int viewIndex) {
        // The view index is sent as the raw int message value.
        bubbleManager.sendMessage(new BubbleMessage("editPage", getName(), FOLD_ITEM, viewIndex));
    }

    /**
     * Sends the caller's map as it is. refreshItem builds the usual {itemKey, itemData} shape
     * instead.
     */
    public void sendItemRefresh(Map data) {
        bubbleManager.sendMessage(new BubbleMessage("editPage", getName(), "itemRefresh", data));
    }

    public void sendChoosePicture() {
        // The picture request carries an empty string as its payload.
        bubbleManager.sendMessage(new BubbleMessage("editPage", getName(), "choosePicture", ""));
    }

    public final void refreshItem(String itemKey, Object data) {
        // The map uses the same "itemKey"/"itemData" keys that Flutter sends in syncItemModel, so
        // both directions share one shape.
        Map<String, Object> map = new HashMap<>();
        map.put("itemKey", itemKey);
        map.put("itemData", data);
        bubbleManager.sendMessage(new BubbleMessage("editPage", getName(), "itemRefresh", map));
    }

    /**
     * 设置是否处于可见状态
     */
    public void sendSetVisible(String itemKey, int visible) {
        // visible is sent as an int, not a boolean.
        Map<String, Object> map = new HashMap<>();
        map.put("itemKey", itemKey);
        map.put("visible", visible);
        bubbleManager.sendMessage(new BubbleMessage("editPage", getName(), "setVisible", map));
    }

    /**
     * Dispatches "verifyInfo" and waits for Flutter's reply. On success the reply's toString is
     * parsed as JSON. A null reply or a null parse result becomes a default FlutterVerifyResult
     * (no error, count 0), as do error and notImplemented. For example, a reply of
     * {"hasError":true,"flutterErrorCount":2} yields hasError true and count 2, with the other
     * fields left at their defaults. Each path emits one value and then completes.
     */
    public void verifyItemInfo(final Subscriber<? super FlutterVerifyResult> subscriber) {
        bubbleManager.dispatchMessage(new BubbleMessage("editPage", getName(), "verifyInfo", null), new MethodChannel.Result() {
            @Override
            public void success(@Nullable Object result) {
                AppLogger.logError("success:" + JsonUtils2.toJson10(result));
                FlutterVerifyResult verifyResult = result == null ? null : JsonUtils2.fromJson20(result.toString(), FlutterVerifyResult.class);
                if (verifyResult == null) {
                    verifyResult = new FlutterVerifyResult();
                }
                // Subscribing and observing on the main thread delivers the result on the UI
                // thread whatever thread the channel reply came from.
                Observable.just(verifyResult)
                          .subscribeOn(AndroidSchedulers.mainThread())
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribe(subscriber);
            }

            @Override
            public void error(String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                AppLogger.logError("error:" + errorCode + errorMessage + JsonUtils2.toJson10(errorDetails));
                Observable.just(new FlutterVerifyResult())
                          .subscribeOn(AndroidSchedulers.mainThread())
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribe(subscriber);
            }

            @Override
            public void notImplemented() {
                AppLogger.logError("notImplemented");
                Observable.just(new FlutterVerifyResult())
                          .subscribeOn(AndroidSchedulers.mainThread())
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribe(subscriber);
            }
        });
    }

    public void bindProductSpu(WmProductSpuVo spuVo) {
        // Each enabled holder writes its own field into spuVo. HashMap iteration order is
        // unspecified, so a holder must not rely on another holder having written first.
        for (ProductFieldHolder holder : dataHolders.values()) {
            holder.fillSpuVo(spuVo);
        }
    }


    @Keep
    public static class FlutterVerifyResult {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean hasError = false;
        public String firstErrorItem = "";
        public double firstErrorDy = 0;
        public int flutterErrorCount = 0;
        /**
         * Copied onto the activity by combineVerify; it is not carried into CombineVerifyResult.
         */
        public int isFlutterTriggerAudit = 0;

        public FlutterVerifyResult() {
        }

    }

    /**
     * Combines the native error count with the Flutter page's verification. Without a Flutter
     * edit page controller only the native count is reported; otherwise the controller's
     * verification is awaited and merged, and the activity's Flutter audit flag is updated.
     */
    public static Observable<CombineVerifyResult> combineVerify(final RetailDynamicProductActivity activity,
                                                                DynamicAttrComponent2 component, final Integer errorCount) {
        // Without a component, or when its controller is not an EditPageController, only the
        // native count is reported and hasFlutterError stays false.
        if (component == null || !(component.controller instanceof EditPageController)) {
            CombineVerifyResult combineVerifyResult = new CombineVerifyResult();
            combineVerifyResult.hasNativeError = errorCount.intValue() > 0;
            combineVerifyResult.errorCount = errorCount;
            return Observable.just(combineVerifyResult);
        }
        // For example, errorCount 3 with a Flutter result of hasError false and flutterErrorCount
        // 0 gives hasNativeError true, hasFlutterError false, errorCount 3 and flutterErrorCount
        // 0.
        return ((EditPageController) component.controller).verifyInfoObservable().map(new Func1<FlutterVerifyResult, CombineVerifyResult>() {
            @Override
            public CombineVerifyResult call(FlutterVerifyResult flutterVerifyResult) {
                CombineVerifyResult combineVerifyResult = new CombineVerifyResult();
                combineVerifyResult.hasNativeError = errorCount.intValue() > 0;
                combineVerifyResult.hasFlutterError = flutterVerifyResult.hasError;
                combineVerifyResult.firstErrorItem = flutterVerifyResult.firstErrorItem;
                combineVerifyResult.firstErrorDy = flutterVerifyResult.firstErrorDy;
                combineVerifyResult.errorCount = errorCount;
                combineVerifyResult.flutterErrorCount = flutterVerifyResult.flutterErrorCount;
                // This side effect on the activity runs inside the map, so it happens only when
                // the returned Observable is subscribed and Flutter replies.
                activity.isFlutterTriggerAudit = flutterVerifyResult.isFlutterTriggerAudit;
                return combineVerifyResult;
            }
        });
    }

    /**
     * Holds both error sources side by side: the first-error fields come from Flutter, and
     * errorCount is the native count.
     */
    @Keep
    public static class CombineVerifyResult {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean hasNativeError = false;
        public boolean hasFlutterError = false;
        public String firstErrorItem = "";
        public double firstErrorDy = 0;
        public int errorCount = 0;
        public int flutterErrorCount = 0;

    }

    /**
     * Message keys shared with Flutter. Several send methods use literal strings equal to these
     * constants ("syncItemModel", "itemRefresh", "setVisible", "choosePicture", "verifyInfo"), so
     * changing a constant here does not change those sends.
     */
    public static final String SYNC_ITEM_MODEL = "syncItemModel";
    public static final String EDIT_TIME = "editTime";
    public static final String FOLD_ITEM = "foldItem";
    public static final String SET_VISIBLE = "setVisible";
    public static final String VERIFY_INFO = "verifyInfo";
    public static final String FETCH_PRODUCT_MODEL = "fetchProductModel";
    public static final String SHOW_DIALOG = "showDialog";
    public static final String RECOMMEND = "recommend";
    public static final String ITEM_REFRESH = "itemRefresh";
    public static final String CATEGORY_CHANGED = "categoryChanged";
    public static final String AUDIT_ATTR_CHANGE = "auditAttrChange";
    public static final String JUMP_TO_SPEC_PAGE = "jumpToSpecPage";

    public static final String SUGGESTED_TITLE = "suggestedTitle";
    public static final String CHOOSE_PICTURE = "choosePicture";

    public static final String GET_CATEGORY_ATTR_AND_VALUE = "getCategoryAttrAndValue";

    /**
     * Dispatches "editTime" and expects a JSON array string in reply. Each element is converted
     * with toString and parsed into an EditObjectBean. A non-string reply or an empty array yields
     * null on the success path, while error and notImplemented emit an empty list, so the
     * subscriber must handle both null and empty.
     */
    public final void fetchEditTime(final Subscriber<List<OceanAcrossPageUtil.EditObjectBean>> subscriber) {
        bubbleManager.dispatchMessage(new BubbleMessage("editPage", getName(), EDIT_TIME, ""), new MethodChannel.Result() {
            @Override
            public void success(@Nullable Object result) {
                Observable.just(result)
                          .map(new Func1<Object, List<Object>>() {
                              @Override
                              public List<Object> call(Object o) {
                                  return parseRaw(o);
                              }

                              // Any reply that is not a String maps to null instead of throwing.
                              private List<Object> parseRaw(Object object) {
                                  if (object instanceof String) {
                                      return JsonUtils2.fromJson20((String) object, List.class);
                                  } else {
                                      return null;
                                  }
                              }
                          })
                          .map(new Func1<List, List<OceanAcrossPageUtil.EditObjectBean>>() {
                              @Override
                              public List<OceanAcrossPageUtil.EditObjectBean> call(List raw) {
                                  return toEditObjects(raw);
                              }

                              // Returns null rather than an empty list when raw is null or empty.
                              private List<OceanAcrossPageUtil.EditObjectBean> toEditObjects(List raw) {
                                  if (CollectionUtils2.isEmpty(raw)) {
                                      return null;
                                  } else {
                                      List<OceanAcrossPageUtil.EditObjectBean> beans = new ArrayList<>();
                                      for (Object o : raw) {
                                          beans.add(JsonUtils2.fromJson20(o.toString(), OceanAcrossPageUtil.EditObjectBean.class));
                                      }
                                      return beans;
                                  }
                              }
                          })
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribe(subscriber);
            }

            @Override
            public void error(String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                // On failure an empty list is emitted, so the subscriber still receives exactly
                // one value.
                Observable.just(new ArrayList<OceanAcrossPageUtil.EditObjectBean>()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
            }

            @Override
            public void notImplemented() {
                Observable.just(new ArrayList<OceanAcrossPageUtil.EditObjectBean>()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
            }
        });
    }

    /**
     * Passes the mode straight through as the controller's view index; does nothing when there is
     * no controller.
     */
    public void setEditMode(int type) {
        if (editController != null) {
            editController.setViewIndex(type);
        }
    }

    public final void sendRecommend(String categoryRecommend) {
        bubbleManager.sendMessage(new BubbleMessage("editPage", getName(), RECOMMEND, categoryRecommend));
    }

    /**
     * Sends the string as it is under the "syncItemModel" key, the same key Flutter uses when it
     * syncs items to native.
     */
    public final void sendSyncItemModel(String data) {
        bubbleManager.sendMessage(new BubbleMessage("editPage", getName(), "syncItemModel", data));
    }

    /**
     * The payload is a JSON string, for example categoryId 1024 gives {"categoryId":1024}.
     */
    public void sendCategoryChanged(long categoryId) {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("categoryId", categoryId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        bubbleManager.sendMessage(new BubbleMessage("editPage", getName(), CATEGORY_CHANGED, jsonObject.toString()));
    }

    public void sendAuditAttrChange() {
        bubbleManager.sendMessage(new BubbleMessage("editPage", getName(), AUDIT_ATTR_CHANGE, null));
    }

    public void sendJumpToSpecPage() {
        bubbleManager.sendMessage(new BubbleMessage("editPage", getName(), JUMP_TO_SPEC_PAGE, null));
    }

    public static final String REQUEST_QUALITY_ALERT = "requestQualityAlert";

    /**
     * The payload is always the empty JSON object "{}".
     */
    public void sendRequestQualityAlert() {
        final JSONObject jsonObject = new JSONObject();
        bubbleManager.sendMessage(new BubbleMessage("editPage", getName(), REQUEST_QUALITY_ALERT, jsonObject.toString()));
    }

    /**
     * A null title makes JSONObject.put remove the key, so the payload becomes "{}".
     */
    public void sendSuggestedTitle(String suggestedTitle) {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(SUGGESTED_TITLE, suggestedTitle);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        bubbleManager.sendMessage(new BubbleMessage("editPage", getName(), SUGGESTED_TITLE, jsonObject.toString()));
    }

    /**
     * attrMap is serialized to a JSON string first and then stored as a string value, so the
     * receiver must decode that field a second time. For example, from 1 and update true give
     * {"type":1,"needUpdateSku":true,"attrMap":"{...}"}.
     */
    public void sendCategoryAttrQuery(int from, boolean update, Map<String, List<ExtendAttrValue>> queryData) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", from);
            jsonObject.put("needUpdateSku", update);
            jsonObject.put("attrMap", JsonUtils2.toJson10(queryData));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        bubbleManager.sendMessage(new BubbleMessage("editPage", getName(), GET_CATEGORY_ATTR_AND_VALUE, jsonObject.toString()));
    }

    public static final String SET_SUGGEST_CATEGORY = "setSuggestCategory";
    public static final String TAG_TEMPLATE_TASK_STATUS = "tagTemplateTaskStatus";
    public static final String IS_CATEGORY_MATCH_SUGGEST = "isCategoryMatchSuggest";
    public static final String SUGGEST_CATEGORY = "suggestCategory";

    /**
     * The status int is sent as the raw message value.
     */
    public void sendTagTemplateTaskStatus(int status) {
        bubbleManager.sendMessage(new BubbleMessage("editPage", getName(), TAG_TEMPLATE_TASK_STATUS, status));
    }

    /**
     * A Boolean reply is used directly. Any other reply goes through Boolean.valueOf(toString),
     * which is true only for "true" in any letter case, so "1" gives false. A null reply throws
     * inside the try and stays false, as do error and notImplemented.
     */
    public void checkCategoryMatchSuggest(final Subscriber<Boolean> subscriber) {
        bubbleManager.dispatchMessage(new BubbleMessage("editPage", getName(), IS_CATEGORY_MATCH_SUGGEST, ""), new MethodChannel.Result() {
            @Override
            public void success(@Nullable Object result) {
                Boolean canSuggest = false;
                try {
                    canSuggest = result instanceof Boolean ? (Boolean) result : Boolean.valueOf(result.toString());
                } catch (Exception e) {
                    // ignore
                }
                Observable.just(canSuggest)
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribe(subscriber);
            }

            @Override
            public void error(String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                Observable.just(false)
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribe(subscriber);
            }

            @Override
            public void notImplemented() {
                Observable.just(false)
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribe(subscriber);
            }
        });
    }

    public void sendSuggestCategory(CategoryValue suggestCategory) {
        // The category is serialized to a JSON string before it is sent.
        bubbleManager.sendMessage(new BubbleMessage("editPage", getName(), SUGGEST_CATEGORY, JsonUtils2.toJson10(suggestCategory)));
    }
}
