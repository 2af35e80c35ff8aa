/*
 * Opens retail product pages by building a RouteBuilder for a native path or a Flutter/MRN URL,
 * filling it with extras and calling launch, or launchForResult when the caller needs a result.
 * The pages include web views, product edit, stock-data correction, goods selection, search,
 * category management, spec selection, IM reminders and scan results. Public entry points often
 * forward to private "Full" variants that fill in defaults, so each page's extras are assembled in
 * one place. Several targets are chosen at call time from the medical-shop flag or from
 * SwitchConfig, FlutterRemouldConfig, ProductConfig or Horn router config. Objects are usually
 * sent twice, as a Parcelable and as a JSON string, so both native and Flutter pages can read
 * them. RetailRouter holds only constants, and EditSourceInfo carries edit-page context into the
 * spec pages.
 */
package com.sankuai.meituan.retail.product.util;

import com.sankuai.meituan.retail.common.util.DateUtils2;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dianping.titans.utils.StorageUtil;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.OceanReport.OceanAcrossPageUtil;
import com.sankuai.meituan.retail.bean.RetailEditProductValueData;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.bean.SaleSpecAttribute;
import com.sankuai.meituan.retail.common.control.FlutterRemouldConfig;
import com.sankuai.meituan.retail.common.control.SwitchConfig;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.mrn.MrnHornRouterConfig;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.config.ProductConfig;
import com.sankuai.meituan.retail.domain.bean.IMPoiRedEnvelopeInfo;
import com.sankuai.meituan.retail.domain.bean.IMSessionUIModel;
import com.sankuai.meituan.retail.domain.bean.IMStrongReminderInfo;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.retail.health.HealthAuditManager;
import com.sankuai.meituan.retail.im.content.MsgContentFactory;
import com.sankuai.meituan.retail.model.SpuActivityInfoValue;
import com.sankuai.meituan.retail.modules.exfood.correct.data.StockDataPageEnum;
import com.sankuai.meituan.retail.modules.exfood.correct.data.pagedata.BindRelationshipEnterData;
import com.sankuai.meituan.retail.modules.exfood.correct.data.pagedata.BindRelationshipEnterDataNew;
import com.sankuai.meituan.retail.modules.exfood.correct.data.pagedata.StockDataPageEnterData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.PriceValueData;
import com.sankuai.meituan.retail.modules.exfood.util.EditProductHelper;
import com.sankuai.meituan.retail.modules.food.saletime.data.SaleTimePageEnterData;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.xm.im.message.bean.GeneralMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 新零售页面跳转管理类
 */
public final class RetailRouter {

    /**
     * Log tag used when a web-view launch throws in openWebPageWithExitType.
     */
    public static final String TAG = "RetailRouter";

    public static final int DEFAULT_VALUE = 0;

    public static final int DEFAULT_REQUEST_CODE = 10008;

    /**
     * Extra key shared by several pages. The goods selectors and the two search methods write it
     * as a string, while openRubikCube writes it as an int, so each receiving page must read it
     * with the matching type.
     */
    public static final String SOURCE_TYPE_KEY = "sourceType";

    /**
     * MRN entry URL for category management. openCategorySelectTemplate opens it and picks the
     * screen inside it through the page_name extra.
     */
    public static final String CATEGORY_MANAGEMENT_URL = "itakeawaybiz://biz-api.example/mrn?mrn_biz=supermarket&mrn_entry=retail-cm-category-management&mrn_component=retail-cm-category-management";

    /**
     * 打开外部网页
     */
    public static void openWebPage(Context context, String url) {
        // Passes a null title, so no title extra is written and the chain ends in
        // openWebPageWithExitType with nav bar shown, login info added and exit type 0.
        openWebPageWithTitle(context, url, null);
    }

    /**
     * Fixes goToSelfIn and hideBar to false. The call then runs through openWebPageFull and
     * openWebPageWithLogin, so every public web-page call ends up adding login info.
     */
    public static void openWebPageWithTitle(Context context, String url, String title) {
        openWebPageFull(context, url, title, false, false);
    }

    private static void openWebPageSelf(Context context, String url, String title, boolean goToSelfIn) {
        openWebPageFull(context, url, title, goToSelfIn, false);
    }

    /**
     * Sets addLoginInfo to true for every caller of this overload; only openWebPageWithLogin can
     * pass false.
     */
    private static void openWebPageFull(Context context, String url, String title, @Nullable boolean goToSelfIn,
                                        @Nullable boolean hideBar) {
        openWebPageWithLogin(context, url, title, goToSelfIn, hideBar, true);
    }

    /**
     * Pins the exit type to 0; this is the last step before the route is built.
     */
    private static void openWebPageWithLogin(Context context, String url, String title, boolean goToSelfIn,
                                             boolean hideNavBar, boolean addLoginInfo) {
        openWebPageWithExitType(context, url, title, goToSelfIn, hideNavBar, addLoginInfo, 0);
    }

    /**
     * Builds the "/web" route that every web-page overload ends in. Nothing happens when the
     * context is null or when TextHighlightUtils reports the url empty. Launch errors are caught
     * here, so a malformed url only produces a log entry and does not reach the caller.
     */
    private static void openWebPageWithExitType(Context context, String url, String title, boolean goToSelfIn,
                                                boolean hideNavBar, boolean addLoginInfo, int exitType) {
        if (context != null && !TextHighlightUtils.isEmpty(url)) {
            RouteBuilder routeBuilder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/web");
            routeBuilder.putString("url", url);
            // The title extra is written only for a non-null title, so the openWebPage path leaves
            // the key absent rather than sending null.
            if (title != null) {
                routeBuilder.putString("title", title);
            }
            // These four extras are always written, even at false or 0, so the web page receives
            // explicit values for each flag.
            routeBuilder.putBoolean("hide_nav_bar", hideNavBar);
            routeBuilder.putBoolean("go_to_self_in", goToSelfIn);
            routeBuilder.putBoolean("add_login_info", addLoginInfo);
            routeBuilder.putInt("exit_type", exitType);
            try {
                routeBuilder.launch(context);
            } catch (Exception e) {
                // Both the throwable and the url that failed are logged, which makes a bad link
                // traceable from the log alone.
                AppLogger.printThrowable(e);
                AppLogger.logFormat(TAG, "catch exception when parse:" + url, new Object[0]);
            }
        }
    }

    /**
     * 跳转至编辑页面
     * @param scannedData    扫码逻辑引入
     * @param requestCode    入口类型
     */
    public static void openEditProduct(Context context, RetailEditProductValueData scannedData,
                                       int requestCode) {
        // Passes productId -1, which startEditWithOldData treats as "no product", so no product_id
        // extra is written. The requestCode travels as the entry_type extra and the page is not
        // launched for a result.
        startEditWithOldData(context, null, scannedData, -1, requestCode);
    }

    /**
     * 跳转至编辑页面
     * @param scannedData    扫码逻辑引入
     * @param requestCode    入口类型
     */
    public static void openEditProductNew(Context context, RetailEditProductValueDataNew scannedData,
                                          int requestCode) {
        // Same as openEditProduct but for the newer RetailEditProductValueDataNew model, routed
        // through startEditWithData. The edit page receives it under the same keys.
        startEditWithData(context, null, scannedData, -1, requestCode);
    }

    /**
     * 跳转至编辑页面
     *
     * @param scannedData 扫码逻辑引入
     * @param requestCode 入口类型
     */
    public static void openEditProductWithTag(Context context, RetailEditProductValueDataNew scannedData,
                                              TagValue tag, int requestCode) {
        // Adds the tag to the new-model edit launch; the tag is sent both as Parcelable food_tag
        // and as JSON flutter_food_tag.
        startEditWithData(context, tag, scannedData, -1, requestCode);
    }

    /**
     * 跳转至编辑页面
     *
     * @param scannedData 扫码逻辑引入
     * @param requestCode 入口类型
     */
    public static void openEditProductDataWithTag(Context context, RetailEditProductValueData scannedData,
                                                  TagValue tag, int requestCode) {
        // Old-model counterpart of openEditProductWithTag, with the same extras and productId -1.
        startEditWithOldData(context, tag, scannedData, -1, requestCode);
    }

    /**
     * Opens the edit page with edit_food_type 1, the value every path without a product id uses
     * (the by-id paths use 2), and entry_type 0. UPC editing is switched off and
     * isFromScanErrorAlert is set. The tag is sent as Parcelable and JSON so native and Flutter
     * edit pages both get it.
     */
    public static void openFoodTagEdit(Context context, TagValue tag) {
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), ProductConfig.getEditFoodPath()).putParcelable("food_tag",
                tag).putString("flutter_food_tag",
                JsonUtils2.toJson10(tag)).putInt("entry_type", 0).putInt("edit_food_type",
                1).putBoolean("upc_status",
                false).putBoolean("isFromScanErrorAlert",
                true).launch(context);
    }

    /**
     * Same launch as openFoodTagEdit without the isFromScanErrorAlert extra, so the edit page sees
     * no scan-error origin.
     */
    public static void openFoodTagEditNoScan(Context context, TagValue tag) {
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), ProductConfig.getEditFoodPath()).putParcelable("food_tag",
                tag).putString("flutter_food_tag",
                JsonUtils2.toJson10(tag)).putInt("entry_type", 0).putInt("edit_food_type",
                1).putBoolean("upc_status",
                false).launch(context);
    }

    /**
     * 扫码无结果，进入编辑页
     */
    public static void openScanFailEdit(Context context, TagValue tag, String scannedBarCode) {
        // The page is started with plain launch, so the callback code 1005 reaches the edit page
        // only as the callBackCodeFromScan extra and is never an activity request code.
        // isFromScanFail marks the scan-failure origin, and the scanned barcode is added as a
        // string extra.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), ProductConfig.getEditFoodPath()).putParcelable("food_tag", tag)
                .putString("flutter_food_tag",JsonUtils2.toJson10(tag))
                .putInt("entry_type", 0)
                .putInt("edit_food_type", 1)
                .putBoolean("upc_status",false)
                .putString("", scannedBarCode)
                .putBoolean("isFromScanFail", true)
                .putInt("callBackCodeFromScan", 1005)
                .launch(context);
    }

    public static void openEditPage(@NonNull Context context, @Nullable TagValue scannedTagValue,
                                    boolean upcModifyEnable) {
        // Supplies isFromRelatedRecommend false and lastCreateSpuId 0, so the edit page gets "0"
        // for lastCreateSpuId and false for isFromRelatedRecommend.
        openEditPageFull(context, scannedTagValue, upcModifyEnable, false, 0);
    }

    /**
     * Chooses between the configured edit path and the medical-shop Flutter edit page, then
     * launches with page_source 6. The isFromRelatedRecommend parameter fills
     * key_from_related_recommend_photo, not the extra of the same name.
     */
    public static void openEditPageFull(@NonNull Context context, @Nullable TagValue scannedTagValue,
                                        boolean upcModifyEnable, boolean isFromRelatedRecommend, long lastCreateSpuId) {
        String path = ProductConfig.getEditFoodPath();
        // The medical-shop flag is read on each call, so a store switching type gets the other
        // edit page without any cached route.
        if (HealthAuditManager.getInstance().isMedicalShop()) {
            path = "itakeawaybiz://biz-api.example/mtf?mtf_page=flap&flap_id=yiyao_product_edit_page_flutter&flap_entry=EditPageWidget&moduleName=yiyao_fe_shangjia_flutter";
        }
        // The isFromRelatedRecommend extra is computed from lastCreateSpuId > 0. For example,
        // lastCreateSpuId 42 sends "42" and true, while the 0 passed by openEditPage sends "0" and
        // false.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), path).putParcelable("food_tag",
                scannedTagValue).putString("flutter_food_tag",
                JsonUtils2.toJson10(scannedTagValue)).putInt("entry_type", 0).putInt("edit_food_type",
                1).putBoolean("upc_status",
                upcModifyEnable).putBoolean("key_from_related_recommend_photo",
                isFromRelatedRecommend).putInt("page_source",
                6).putString("lastCreateSpuId",
                String.valueOf(lastCreateSpuId)).putBoolean("isFromRelatedRecommend",
                lastCreateSpuId > 0).launch(context);
    }

    /**
     * Shared builder for new-model edit launches. It returns without launching when context is
     * null. Tag and edit data are each optional and, when present, go out as Parcelable plus JSON.
     * The requestCode is sent as entry_type and the page is started with launch, so no result
     * returns to the caller.
     */
    private static void startEditWithData(Context context, TagValue tagValue,
                                          RetailEditProductValueDataNew editData,
                                          long productId, int requestCode) {
        if (context == null) {
            return;
        }
        RouteBuilder routeBuilder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), ProductConfig.getEditFoodPath());
        if (tagValue != null) {
            routeBuilder.putParcelable("food_tag", tagValue);
            routeBuilder.putString("flutter_food_tag",
                    JsonUtils2.toJson10(tagValue));
        }
        if (editData != null) {
            routeBuilder.putParcelable("edit_product_value_data", editData);
            routeBuilder.putString("flutter_edit_product_value_data",
                    JsonUtils2.toJson10(editData));
        }
        // -1 is the "no product" marker used by every caller shown, so product_id appears only for
        // real ids of 0 or more.
        if (productId > -1) {
            routeBuilder.putLong("product_id", productId);
        }
        routeBuilder.putInt("entry_type", requestCode)
                .putInt("edit_food_type", 1)
                .launch(context);
    }

    /**
     * Old-model twin of startEditWithData. It uses the same keys, edit_product_value_data and
     * flutter_edit_product_value_data, so the edit page reads either model from one place.
     */
    private static void startEditWithOldData(Context context, TagValue tagValue,
                                          RetailEditProductValueData editData,
                                          long productId, int requestCode) {
        if (context == null) {
            return;
        }
        RouteBuilder routeBuilder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), ProductConfig.getEditFoodPath());
        if (tagValue != null) {
            routeBuilder.putParcelable("food_tag", tagValue);
            routeBuilder.putString("flutter_food_tag",
                    JsonUtils2.toJson10(tagValue));
        }
        if (editData != null) {
            routeBuilder.putParcelable("edit_product_value_data", editData);
            routeBuilder.putString("flutter_edit_product_value_data",
                    JsonUtils2.toJson10(editData));
        }
        // Callers here always pass -1, so product_id is omitted for all old-model launches shown.
        if (productId > -1) {
            routeBuilder.putLong("product_id", productId);
        }
        routeBuilder.putInt("entry_type", requestCode)
                .putInt("edit_food_type", 1)
                .launch(context);
    }

    /**
     * 跳转至编辑页面
     *
     * @param productId      商品 id
     * @param flowData       扫码逻辑引入
     * @param requestCode    请求码
     */
    public static void openEditProductById(Context context, long productId, TagValue flowData,
                                           int requestCode, int fromType, boolean fromAuditProductList) {
        // Opens an existing product for editing and returns a result: edit_food_type 2 marks the
        // by-id mode, source_id is 0, and requestCode is used with launchForResult. A null context
        // returns before any route is built.
        if (context == null) {
            return;
        }
        String path = ProductConfig.getEditFoodPath();
        // Medical shops get the same Flutter edit page as in openEditPageFull, read fresh on each
        // call.
        if (HealthAuditManager.getInstance().isMedicalShop()) {
            path = "itakeawaybiz://biz-api.example/mtf?mtf_page=flap&flap_id=yiyao_product_edit_page_flutter&flap_entry=EditPageWidget&moduleName=yiyao_fe_shangjia_flutter";
        }
        RouteBuilder routeBuilder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), path);
        // The scan tag is optional; when null, neither food_tag nor flutter_food_tag is written.
        if (flowData != null) {
            routeBuilder.putParcelable("food_tag", flowData);
            routeBuilder.putString("flutter_food_tag",
                    JsonUtils2.toJson10(flowData));
        }
        // from_audit_list is written only when opened from the audit list, so the page sees the
        // key absent otherwise, not 0.
        if (fromAuditProductList) {
            routeBuilder.putInt("from_audit_list", 1);
        }
        routeBuilder.putLong("product_id", productId)
                .putInt("edit_food_type", 2)
                .putInt("source_id", 0)
                .putInt("from_type", fromType)
                .launchForResult(context, requestCode);
    }

    /**
     * @param productId spu id
     * 跳转至编辑页面
     */
    public static void openEditFood(Context context, long productId) {
        // A null context returns silently. Otherwise it opens the configured edit path in by-id
        // mode (edit_food_type 2) with plain launch, so the caller gets no result.
        if (context == null) {
            return;
        }
        RouteBuilder routeBuilder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), ProductConfig.getEditFoodPath());
        routeBuilder.putLong("product_id", productId)
                .putInt("edit_food_type", 2)
                .launch(context);
    }

    /**
     * Opens the native dynamic edit page for a product, always marked from_audit_list 1, and
     * forwards whether the audit-cancel action has changed. A null context returns without
     * launching.
     */
    public static void openDynamicEditFood(Context context, long productId, boolean auditCancelActionChange) {
        if (context == null) {
            return;
        }
        RouteBuilder builder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/exfood/dynamicEditFood");

        builder.putLong("product_id", productId)
                .putInt("edit_food_type", 2)
                .putInt("from_audit_list", 1)
                .putBoolean("audit_cancel_action_change", auditCancelActionChange)
                .launch(context);
    }

    /**
     * 打开数据纠错页面
     * @param context            | 触发打开页面的 Activity
     * @param pageType        | 页面类型
     */
    public static void openStockDataPage(Context context, @StockDataPageEnum int pageType,
                                         RetailEditProductValueDataNew editData) {
        // Builds StockDataPageEnterData from editData, picks the target from pageType, and
        // launches for result. pageType 1 uses request code 1011 and pageType 2 uses 1012. When
        // editData is null, only firstPrice is set, to the empty string.
        String url = null;
        int requestCode = -1;
        StockDataPageEnterData enterData = new StockDataPageEnterData();
        if (editData != null) {
            // editData's id is stored as the current spu id and its spId as the current sp id,
            // both as decimal strings.
            long upcId = editData.getId();
            long spId = editData.getSpId();
            enterData.setCurrentSpuId(String.valueOf(upcId));
            enterData.setCurrentSpId(String.valueOf(spId));
            // A missing UPC code becomes the empty string through getValueOr, so the page never
            // receives null for it.
            enterData.setCurrentUpcCode(EditProductHelper.getValueOr(editData.getUpcCode(), ""));
            SkuNewValueData skuValue = null;
            // Only the first SKU is consulted. A null or empty SKU list leaves skuValue null, and
            // the price then stays empty.
            if (editData.getSkus() != null && !editData.getSkus().isEmpty()) {
                skuValue = editData.getSkus().get(0);
            }

            PriceValueData mPriceValueData = null;
            if (skuValue != null) {
                mPriceValueData = skuValue.getPrice();
            }
            String firstPrice = "";
            // Only positive prices are sent. A first-SKU price of 12.5 yields "12.5", while 0 or a
            // negative value leaves "".
            if (mPriceValueData != null && mPriceValueData.getValue() > 0) {
                firstPrice = String.valueOf(mPriceValueData.getValue());
            }
            enterData.setFirstPrice(firstPrice);
        } else {
            enterData.setFirstPrice("");
        }
        // newSpId comes from the dialog row data and is set only when editData, its dialog and the
        // row data are all present. It is independent of the price branch above.
        if (editData != null && editData.getDialog() != null && editData.getDialog().getRowData() != null) {
            enterData.setNewSpId(String.valueOf(editData.getDialog().getRowData().getSpId()));
        }
        if (pageType == 1) {
            // With the switch off or absent (default false), the Flutter correction page is used;
            // with it on, the native correction route is used.
            if (SwitchConfig.getSwitch("switch_retail_product_correct_degree", false)) {
                url = "/retail/modules/exfood/correct/correcterror";
            } else {
                url = "itakeawaybiz://biz-api.example/mtf?mtf_page=flap&flap_id=retail_product_error_correction&flap_entry=RetailErrorCorrectionPage&moduleName=reco_sc_e_flutter";
            }
            requestCode = 1011;
        }

        if (pageType == 2) {
            url = "";
            requestCode = 1012;
        }
        // A fresh Gson writes enterData to flutterEnterData next to the Parcelable copy, so either
        // page kind can read the same data.
        Gson gson = new Gson();
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), url).putParcelable("StockDataPageEnterData", enterData)
                .putString("flutterEnterData", gson.toJson(enterData)).launchForResult(context, requestCode);
    }

    /**
     * Same derivation as openStockDataPage for the older RetailEditProductValueData with
     * SkuValueData. It sends only the Parcelable, with no flutterEnterData JSON copy.
     */
    public static void openStockDataPageOld(Context context, @StockDataPageEnum int pageType,
                                         RetailEditProductValueData editData) {
        String url = null;
        int requestCode = -1;
        StockDataPageEnterData enterData = new StockDataPageEnterData();
        if (editData != null) {
            long upcId = editData.getId();
            long spId = editData.getSpId();
            enterData.setCurrentSpuId(String.valueOf(upcId));
            enterData.setCurrentSpId(String.valueOf(spId));
            enterData.setCurrentUpcCode(EditProductHelper.getValueOr(editData.getUpcCode(), ""));
            // As in the new-model method, only the first SKU's price is read and only a positive
            // value is kept.
            SkuValueData skuValue = null;
            if (editData.getSkus() != null && !editData.getSkus().isEmpty()) {
                skuValue = editData.getSkus().get(0);
            }

            PriceValueData mPriceValueData = null;
            if (skuValue != null) {
                mPriceValueData = skuValue.getPrice();
            }
            String firstPrice = "";
            if (mPriceValueData != null && mPriceValueData.getValue() > 0) {
                firstPrice = String.valueOf(mPriceValueData.getValue());
            }
            enterData.setFirstPrice(firstPrice);
        } else {
            enterData.setFirstPrice("");
        }
        // The newSpId rule matches openStockDataPage: it is set only when the dialog and its row
        // data exist.
        if (editData != null && editData.getDialog() != null && editData.getDialog().getRowData() != null) {
            enterData.setNewSpId(String.valueOf(editData.getDialog().getRowData().getSpId()));
        }
        if (pageType == 1) {
            url = "";
            requestCode = 1011;
        }

        if (pageType == 2) {
            url = "";
            requestCode = 1012;
        }

        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), url).putParcelable("StockDataPageEnterData", enterData)
                .launchForResult(context, requestCode);
    }

    private static void openSaleTimeEdit (Context context,
                                          RetailEditProductValueData editData,
                                          int requestCode) {
        String shippingTime = editData != null && editData.getShippingTimeX() != null ? editData.getShippingTimeX().getValue() : "";
        String tagName = editData != null && editData.getTag() != null && editData.getTagList() != null && editData.getTagList().getValue() != null && editData.getTagList().getValue().size() >0 && editData.getTagList().getValue().get(0) != null ? editData.getTagList().getValue().get(0).name : "";
        SaleTimePageEnterData data = new SaleTimePageEnterData();
        data.setShippingTimeX(shippingTime);
        data.setTagName(tagName);
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/modules/food/editsaletime")
                .putParcelable("SaleTimePageEnterData", data)
                .launchForResult(context, requestCode);
    }

    /**
     * 跳转至品类搜索页面
     */
    private static void openCategorySearch(Context context, int requestCode, boolean isEdited) {
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
                "/retail/commodity/category/search").putBoolean(
                        "is_edited", isEdited).launchForResult(
                                context, requestCode);
    }

    /**
     * 选品
     *
     * @param categoryId 商品分类名Id
     * @param spuId      spuId,新建商品为0
     * @param spl        商品信息
     */
    public static void openGoodsSelector(Context context, int requestCode, int entryTypeId, long categoryId,
                                         long spuId, TagValue spl, String sourceType) {
        // Opens the goods selector for result. spuId is sent as product_id, sourceType goes under
        // businessType, and the computed entryType goes under SOURCE_TYPE_KEY.
        String entryType = "";
        if (entryTypeId == 1) {
            entryType = "";
        }
        RouteBuilder routeBuilder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/modules/goods/selector");
        // food_tag is written only for a non-null tag; the other extras are always written.
        if (spl != null) {
            routeBuilder.putParcelable("food_tag", spl);
        }
        routeBuilder.putLong("", categoryId).putLong("product_id", spuId).putString(SOURCE_TYPE_KEY,
                entryType).putString("businessType", sourceType).launchForResult(context, requestCode);
    }

    /**
     * 一级品类选品
     * @param categoryId 商品分类名Id
     * @param spuId spuId,新建商品为0
     * @param firstLevelCategoryId 选择的一级品类
     */
    public static void openGoodsSelectorWithCategory(Context context, int requestCode, int entryTypeId,
                                                     long categoryId, long spuId, TagValue spl,
                                                     String sourceType, long firstLevelCategoryId) {
        // Same as openGoodsSelector plus first_level_category_id, which carries the chosen
        // first-level category to the selector.
        String entryType = "";
        if (entryTypeId == 1) {
            entryType = "";
        }
        RouteBuilder routeBuilder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/modules/goods/selector");
        if (spl != null) {
            routeBuilder.putParcelable("food_tag", spl);
        }
        routeBuilder.putLong("first_level_category_id", firstLevelCategoryId)
                .putLong("", categoryId).putLong("product_id", spuId).putString(SOURCE_TYPE_KEY,
                entryType).putString("businessType", sourceType).launchForResult(context, requestCode);
    }

    /**
     * @param requestCode 请求码
     */
    public static void openBindRelationship(Context context, BindRelationshipEnterDataNew pageData,
                                            int requestCode) {
        // A null pageData returns without launching. Otherwise the new model is turned into the
        // old one with convert2OldModel, so the bind page always receives the old model under
        // PageEnterData.
        if (pageData == null) {
            return;
        }
        RouteBuilder routeBuilder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/product/bind/relationship");
        routeBuilder.putParcelable("PageEnterData", pageData.convert2OldModel());
        // Passes the enter and exit animation resources to the builder through setSize before
        // launching for result.
        routeBuilder.setSize(R.anim.retail_bind_new_page_enter, R.anim.retail_bind_old_page_exit);
        routeBuilder.launchForResult(context, requestCode);
    }

    private static void openBindRelationshipOld(Context context, BindRelationshipEnterData pageData,
                                            int requestCode) {
        RouteBuilder routeBuilder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/product/bind/relationship");
        routeBuilder.putParcelable("PageEnterData", pageData);
        routeBuilder.setSize(R.anim.retail_bind_new_page_enter, R.anim.retail_bind_old_page_exit);
        routeBuilder.launchForResult(context, requestCode);
    }

    /**
     * 跳转至价格库存页面
     */
    public static void openPriceStock(Context context, int requestCode, int mode, WmProductSpuVo data) {
        // Opens the price/stock page for result with the product as a Parcelable, the caller's
        // mode, and from_type fixed at 1.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/exfood/price_stock")
                .putParcelable("", data).putInt("mode", mode).putInt("from_type",
                1).launchForResult(context, requestCode);
    }

    private static void openPriceStockWithTab(Context context, int requestCode, int mode,
                                          WmProductSpuVo data, int currentPosition, int tabTypeCode) {
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/exfood/price_stock")
                .putParcelable("", data).putInt("mode", mode)
                .putInt("index", currentPosition).putInt("tab_id",
                tabTypeCode).launchForResult(context, requestCode);
    }

    /**
     * Opens the product monitor with no extras and no result.
     */
    public static void openProductMonitor(Context context) {
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/product/monitor")
                .launch(context);
    }

    private static void openProductMonitorFrom(Context context, String fromPage) {
        openProductMonitorPage(context, fromPage, -1);
    }

    private static void openProductMonitorPage(Context context, String fromPage, int requestCode) {
        RouteBuilder routeBuilder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/product/monitor");
        routeBuilder.putString("previous_page", fromPage);
        routeBuilder.launchForResult(context, requestCode);
    }

    /**
     * Opens food management with the sell-status filter as sell_status; no result is returned.
     */
    public static void openFoodManagement(Context context, int fromSellStatus) {
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/food/management").putInt("sell_status", fromSellStatus).launch(context);
    }

    /**
     * Same as openFoodManagement but also passes a source string for the page to read.
     */
    public static void openFoodManagementWithSource(Context context, int fromSellStatus, String source) {
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/food/management")
                .putInt("sell_status", fromSellStatus)
                .putString("source", source)
                .launch(context);
    }

    public static void openSearchSpl(Context context, TagValue flowData, String searchCursor,
                                     long spuId, long categoryId) {
        // Request code is fixed at 1001, the same code openStandardProductSearch uses. The search
        // cursor travels under SOURCE_TYPE_KEY and spuId under product_id.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/modules/new/search/spl")
                .putParcelable("food_tag", flowData)
                .putString(SOURCE_TYPE_KEY, searchCursor)
                .putLong("product_id", spuId)
                .putLong("", categoryId)
                .launchForResult(context, 1001);
    }

    public static void openStandardProductSearch(Context context, TagValue flowData, String searchCursor,
                                                 long spuId, long categoryId, int fromType, long lastCreateSpuId) {
        // Defaults to the retail Flutter search page and switches to the medical-shop Flutter
        // search page when HealthAuditManager reports a medical shop.
        String path = "itakeawaybiz://biz-api.example/mtf?mtf_page=flap&flap_id=retail_product_search&flap_entry=RetailStandardProductSearchPage&moduleName=reco_sc_e_flutter";
        if (HealthAuditManager.getInstance().isMedicalShop()) {
            path = "itakeawaybiz://biz-api.example/mtf?mtf_page=flap&flap_id=yiyao_product_search&flap_entry=YiyaoStandardProductSearchPage&moduleName=yiyao_fe_shangjia_flutter";
        }
        // trace_id carries the page ids from OceanAcrossPageUtil for cross-page reporting. spuId
        // is sent both as a string and as the long product_id, and lastCreateSpuId is sent as a
        // decimal string. The result comes back under request code 1001.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), path).putString("",
                String.valueOf(categoryId)).putString("",
                String.valueOf(spuId)).putString("trace_id",
                OceanAcrossPageUtil.getInstance().getPageIds()).putString("lastCreateSpuId",
                String.valueOf(lastCreateSpuId)).putParcelable("food_tag",
                flowData).putString(SOURCE_TYPE_KEY,
                searchCursor).putLong("product_id", spuId).putLong("",
                categoryId).putInt("fromType", fromType).launchForResult(context, 1001);
    }

    // 通过模板创建品类
    public static void openCategorySelectTemplate(Context context, int openType, int fromPage) {
        // The openType, fromPage and novice flag are packed into one JSON string, mrn_retail_data,
        // because the MRN page takes its inputs as a single payload. A failure while filling it is
        // logged, and whatever was already put is still sent.
        RetailPoiInfo retailPoiInfo = RestaurantManager.getRetailPoiInfo();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("openType", openType);
            jsonObject.put("fromPage", fromPage);
            jsonObject.put("isNovice", !retailPoiInfo.isNewPoi() ? 1 : 0 );
        } catch (Exception e) {
            AppLogger.eThrowable(e);
        }
        // page_name SelectTemplate selects the template screen inside the category-management MRN
        // bundle, and the result returns under request code 11002.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), CATEGORY_MANAGEMENT_URL)
                .putString("page_name", "SelectTemplate")
                .putString("mrn_retail_data", jsonObject.toString())
                .launchForResult(context, 11002);
    }

    // 进入品类管理标准版
    public static void openCategoryManagement(Context context, int openType, int fromPage) {
        // Opens the Flutter category-management page with plain launch, so no result comes back.
        // open_type, the redirect flag and the source page come from the caller's arguments.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://biz-api.example/mtf?mtf_page=flap&flap_id=retail_category_management&flap_entry=RetailProductCategoryManagementPage&moduleName=reco_sc_e_flutter")
                .putInt("open_type", openType) // 打开品类管理类型
                .putBoolean("is_redirect_to_template_mrn", true) // 是否是从模板管理跳入标准版
                .putInt("InnerTagManagingSourceKey", fromPage)
                .launch(context);
    }

    // 从模板页返回，继续编辑任务
    public static void openDynamicEditFoodFromTemplate(Context context, int taskId) {
        // Sends previous_page SelectTemplate, is_back_start_type 5 and the taskId, the same three
        // extras as openFoodManagementFromTemplate. Only the target page differs between the two
        // return paths.
        RouteBuilder routeBuilder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/exfood/dynamicEditFood");
        routeBuilder.putString("previous_page", "SelectTemplate")
                .putInt("is_back_start_type", 5)
                .putInt("taskId", taskId);
        routeBuilder.launch(context);
    }

    // 从模板页返回，直接进入商品管理
    public static void openFoodManagementFromTemplate(Context context, int taskId) {
        // Counterpart of openDynamicEditFoodFromTemplate that lands on food management instead of
        // the dynamic edit page, with identical extras.
        RouteBuilder routeBuilder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/food/management");
        routeBuilder.putString("previous_page", "SelectTemplate")
                .putInt("is_back_start_type", 5)
                .putInt("taskId", taskId);
        routeBuilder.launch(context);
    }

    private static void openWeightAssign(Context context) {
        WmRouterHelper.getInstance().buildMrnPage(
                "supermarket",
                "retail-weight-assign",
                "retail-weight-assign"
        ).launch(context);

    }

    public static void openRubikCube(Context context, boolean cubeForce, int cubeCategoryDisplay,
                                     int cubeCompleteDisplay, int cubeSearchCreateSwitch, int cubeUpcCreateSwitch,
                                     long taskId, long taskGroupId, String cubeLogTraceId,
                                     boolean fromRelatedRecommend, long relatedRecommendSpuId,
                                     int gotoDynamicPosition, String gotoDynamicPositionName) {
        // The Flutter cube page is the default, and the native route is used only when
        // ProductConfig enables it.
        String url = "itakeawaybiz://biz-api.example/mtf?mtf_page=flap&flap_id=retail_new_cube&flap_entry=RetailNewCubePage&moduleName=reco_sc_e_flutter";
        if (ProductConfig.isMagicCubeRouteEnabled()) {
            url = "/retail/product/rubikCube";
        }

        // SOURCE_TYPE_KEY is an int here: 0 when taskId is 0 and 11 otherwise. taskGroupId is sent
        // under both taskGroupId and groupId. currentStatus receives cubeCategoryDisplay, and the
        // cubeCategoryDisplay key receives cubeCompleteDisplay, so callers must keep that argument
        // order. An empty target tag name is sent as null, and the result returns under 1000.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), url).putInt(SOURCE_TYPE_KEY, taskId == 0 ? 0 : 11)
                .putLong("taskId", taskId)
                .putLong("taskGroupId", taskGroupId)
                .putLong("groupId", taskGroupId)
                .putString("trace_id", cubeLogTraceId)
                .putInt("currentStatus", cubeCategoryDisplay)
                .putInt("cubeCategoryDisplay", cubeCompleteDisplay)
                .putInt("cubeSearchCreateSwitch", cubeSearchCreateSwitch)
                .putInt("cubeUpcCreateSwitch", cubeUpcCreateSwitch)
                .putBoolean("shouldShowView", cubeForce)
                .putBoolean("isFromRelatedRecommend", fromRelatedRecommend)
                .putString("lastCreateSpuId", String.valueOf(relatedRecommendSpuId))
                .putInt("tabId", gotoDynamicPosition)
                .putString("targetTagStr", TextUtils.isEmpty(gotoDynamicPositionName) ? null: gotoDynamicPositionName)
                .launchForResult(context, 1000);
    }

    /**
     * 跳转至待审核商品页面
     *
     */
    public static void openProductAudit(Context context) {
        // Opens the pending-audit product page with no extras and no result.
        RouteBuilder routeBuilder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/product/audit");
        routeBuilder.launch(context);
    }

    /**
     * 跳转至待审核Tab的搜索页
     *
     */
    public static void openProductAuditSearch(Context context) {
        // Opens search within the pending-audit tab, again with no extras and no result.
        RouteBuilder routeBuilder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/product/auditSearch");
        routeBuilder.launch(context);
    }

    /**
     * 跳转至强提醒消息列表页
     *
     */
    public static void openStrongReminder(Context context, List<IMSessionUIModel> modelList) {
        // The FlutterRemouldConfig switch is read first because buildStrongReminderList needs it:
        // the per-item bundle is kept only for the native page. With the switch on, the list goes
        // to the native page as Parcelables. With it off, it is written as Gson JSON and the
        // Flutter page is launched from an IO-thread task.
        boolean usePkg = FlutterRemouldConfig.isSwitchOn("IM-Strong-Reminde");

        ArrayList<IMStrongReminderInfo> strongReminderList = buildStrongReminderList(modelList, usePkg);
        if (usePkg) {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/im/strongRemind")
                    .putParcelableArrayList("bundle_key_strong_reminder_list", strongReminderList)
                    .launch(context);
        } else {
            // The serialization and launch both run inside the IO task, so this method returns
            // before the page opens. The list and context are captured by the Runnable.
            ThreadManager.getInstance().execute(ThreadManager.ThreadType.IO, new Runnable() {
                @Override
                public void run() {
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
                            "itakeawaybiz://biz-api.example/mtf?mtf_page=retail/im/strong_reminder_list")
                            .putString("strongReminderInfoList",
                                    new Gson().toJson(strongReminderList))
                            .launch(context);
                }
            });
        }
    }

    /**
     * 将IMSessionUIModel转成强提醒显示实体
     */
    private static ArrayList<IMStrongReminderInfo> buildStrongReminderList(List<IMSessionUIModel> model, boolean usePkg) {
        // Requires a non-null model list, since its size is read for the initial capacity. Items
        // are kept only when they have base info and a GeneralMessage on channel 1027. Each kept
        // item takes its title, formatted time, extracted text, session id, channel and group
        // extend.
        ArrayList<IMStrongReminderInfo> strongReminderList = new ArrayList<>(model.size());
        for (IMSessionUIModel item : model) {
            if (item.getBaseInfo() != null
                    && item.getBaseInfo().getMessage() instanceof GeneralMessage
                    // 仅保留强提醒频道的消息
                    && item.getBaseInfo().getChannel() == 1027) {
                IMStrongReminderInfo info = new IMStrongReminderInfo();
                String groupTitle = item.getUIInfo().title;
                info.groupName = groupTitle;

                long time = item.getUIInfo().time;
                // The time is rendered as month-day and hour:minute without a year.
                info.time = DateUtils2.formatTime("MM-dd HH:mm", time);

                // Text extraction for the reminder is delegated to MsgContentFactory, which takes
                // the raw message from the base info.
                String msgContent = MsgContentFactory.extractStrongReminderContent(
                        item.getBaseInfo().getMessage());
                info.msgContent = msgContent;

                info.sessionId = item.getBaseInfo().getSessionId();
                info.channel = item.getBaseInfo().getChannel();

                // On the native path the group extend also goes into the item's bundle. On the
                // Flutter path the bundle is nulled, so the Gson JSON built in openStrongReminder
                // has no bundle to write.
                if (usePkg) {
                    info.bundle.putSerializable("bundle_group_extend_serializable", item.getBaseInfo().getGroupExtend());
                } else {
                    info.bundle = null;
                }
                // groupExtend is set on the item in both modes, so the Flutter JSON still carries
                // it even without the bundle.
                info.groupExtend = item.getBaseInfo().getGroupExtend();

                strongReminderList.add(info);
            }
        }
        return strongReminderList;
    }

    /**
     * 红包奖励页面
     */
    public static void openRedEnvelopeReward(Context context, IMPoiRedEnvelopeInfo redEnvelopeInfo,
                                             String redMsgUuid) {
        // usePkg is true when the Horn router config returns an entry for the Flutter reward URL.
        // In that case the native reward page opens for result 135 with Parcelable info and the
        // message uuid. Otherwise the Flutter URL opens with the info as Gson JSON and the uuid is
        // not sent.
        boolean usePkg = MrnHornRouterConfig.getInstance().getRouterData(
                "itakeawaybiz://biz-api.example/mtf?mtf_page=retail/im/red_envelope_reward_page") != null;

        if (usePkg) {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/im/red/envelope/reward")
                    .putParcelable("bundle_key_red_envelope_info", redEnvelopeInfo)
                    .putString("bundle_key_red_msg_uuid", redMsgUuid)
                    .launchForResult(context, 135);
        } else {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
                    "itakeawaybiz://biz-api.example/mtf?mtf_page=retail/im/red_envelope_reward_page")
                    .putString("redEnvelopeInfo", new Gson().toJson(redEnvelopeInfo))
                    .launch(context);
        }
    }

    public static void openTaskCenter(Context context) {
        // Builds the task-center MRN page from three string arguments and launches it without a
        // result.
        WmRouterHelper.getInstance().buildMrnPage(
                "supermarket",
                "retail-task-center",
                "retail-task-center-awards"
        ).launch(context);
    }


    public static void openImHistoryOrder(Context context, @Nullable String userId) {
        // userId is marked nullable and is passed on as user_id as given.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/im/history/order")
                .putString("user_id", userId)
                .launch(context);
    }

    public static void openImSetting(Context context) {
        // The switch is read on each call. When on, the MRN settings page opens; when off, the
        // native IMSettingActivity route does.
        if (SwitchConfig.isSwitchOn("im_mrn_settings_activity_open")) {
            WmRouterHelper.getInstance().buildMrnPage(
                    "supermarket",
                    "retail-message-setting",
                    "retail-message-setting"
            ).launch(context);
        } else {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/im/setting/IMSettingActivity").launch(context);
        }
    }

    public static void openRouterMessage(Context context, int msgType, String title, String content) {
        String routerUrl;
        if (FlutterRemouldConfig.isSwitchOn("IM-Platform-Message")) {
            routerUrl = "";
        } else {
            routerUrl = "";
        }
        AppLogger.logError("routerUrl : " + routerUrl);
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), routerUrl)
                .putInt("msgType", msgType)
                .putString("title", title)
                .putString("", content)
                .launch(context);
    }
    /**
     * Forwards to startSpecPage with defaults: hasUpc false, no selected style, empty names,
     * isNewFood true, zero audit values and -1 audit flags. The caller's altPricePackingEntry
     * lands in the skuWeightRequire slot, which startSpecPageFull uses as the request code.
     * boxPriceTip lands in fromAudit. isEditMode ends false, so the specification-select page
     * opens.
     */
    public static void openSpecSelect(Context context, int index, long productId, String fromPage,
                                      List<CategoryAttrAndValue> originStyle,
                                      List<SkuNewValueData> skuBeanList,
                                      int altPricePackingEntry, int boxPriceTip, List<SaleSpecAttribute> saleSpecAttributes) {
        startSpecPage(context, index, productId, fromPage, false, originStyle, null, "", skuBeanList,
                null, "", false, true, null, 0, 0, 0, 0, -1, -1, altPricePackingEntry,
                null, boxPriceTip, saleSpecAttributes);
    }

    /**
     * Passes isInList into the hasUpc slot, which becomes the isUpcNeedAudit extra. It forwards
     * the audit reject reason and bizAuditType and sets isEditMode true, so the newer spec setup
     * page opens.
     */
    public static void startSpecPageWithReason(Context context, int index, long productId,
                                               String fromPage, boolean isInList,
                                               List<CategoryAttrAndValue> originStyle,
                                               List<CategoryAttrAndValue> originSpecSelectedStyle,
                                               String specName,
                                               List<SkuNewValueData> originQualitySkuList,
                                               List<SkuNewValueData> auditQualitySkuList,
                                               String productName, boolean isStandard, boolean isNewFood,
                                               SpuActivityInfoValue spuActivityInfoValue, int altPricePackingEntry,
                                               int boxPriceTip, int spKoubeiType, int spKoubeiTypeOld,
                                               int audit_flag, int audit_type_flag,
                                               int skuWeightRequire,
                                               EditSourceInfo fromEditData, int fromAudit,
                                               String auditRejectReason, long bizAuditType,
                                               List<SaleSpecAttribute> saleSpecAttributes) {
        startSpecPageFull(context, index, productId, fromPage, isInList, originStyle, originSpecSelectedStyle,
                specName, originQualitySkuList, auditQualitySkuList, productName, isStandard, isNewFood,
                spuActivityInfoValue, altPricePackingEntry, boxPriceTip, spKoubeiType, spKoubeiTypeOld,
                audit_flag, audit_type_flag, skuWeightRequire, fromEditData,
                fromAudit, auditRejectReason, bizAuditType, true, saleSpecAttributes);
    }

    /**
     * Fills auditRejectReason with "" and bizAuditType with 0 and keeps isEditMode false. Every
     * launch through this method therefore opens the specification-select entry.
     */
    private static void startSpecPage(Context context, int index, long productId, String fromPage,
                                      boolean hasUpc,
                                      List<CategoryAttrAndValue> originStyle,
                                      List<CategoryAttrAndValue> originSpecSelectedStyle,
                                      String specName,
                                      List<SkuNewValueData> originQualitySkuList,
                                      List<SkuNewValueData> auditQualitySkuList,
                                      String productName, boolean isStandard, boolean isNewFood,
                                      SpuActivityInfoValue spuActivityInfoValue, int altPricePackingEntry,
                                      int boxPriceTip, int spKoubeiType, int spKoubeiTypeOld,
                                      int audit_flag, int audit_type_flag, int skuWeightRequire,
                                      EditSourceInfo fromEditData, int fromAudit, List<SaleSpecAttribute> saleSpecAttributes) {
        startSpecPageFull(context, index, productId, fromPage, hasUpc, originStyle, originSpecSelectedStyle,
                specName, originQualitySkuList, auditQualitySkuList, productName, isStandard, isNewFood,
                spuActivityInfoValue, altPricePackingEntry, boxPriceTip, spKoubeiType, spKoubeiTypeOld,
                audit_flag, audit_type_flag, skuWeightRequire, fromEditData,
                fromAudit, "", 0, false, saleSpecAttributes);
    }

    @SuppressWarnings("SameParameterValue")
    private static void startSpecPageFull(Context context, int index, long productId, String fromPage,
                                          boolean hasUpc,
                                          List<CategoryAttrAndValue> originStyle,
                                          List<CategoryAttrAndValue> originSpecSelectedStyle,
                                          String specName,
                                          List<SkuNewValueData> originQualitySkuList,
                                          @Nullable List<SkuNewValueData> auditQualitySkuList,
                                          String productName, boolean isStandard, boolean isNewFood,
                                          SpuActivityInfoValue spuActivityInfoValue, int altPricePackingEntry,
                                          int boxPriceTip, int spKoubeiType, int spKoubeiTypeOld,
                                          int audit_flag, int audit_type_flag, int skuWeightRequire,
                                          EditSourceInfo fromEditData, int fromAudit,
                                          String auditRejectReason, long bizAuditType, boolean isEditMode,
                                          List<SaleSpecAttribute> saleSpecAttributes) {
        // isEditMode alone chooses between the spec setup entry and the specification-select
        // entry; both are Flutter pages in the same module.
        String path = isEditMode ?
                "itakeawaybiz://biz-api.example/mtf?mtf_page=flap&flap_id=retail_product_spec_new&flap_entry=RetailSetupSellSpecPage&moduleName=reco_sc_e_flutter" :
                "itakeawaybiz://biz-api.example/mtf?mtf_page=flap&flap_id=retail_product_specification&flap_entry=RetailSpecificationSelectPage&moduleName=reco_sc_e_flutter";
        RouteBuilder routeBuilder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), path);
        routeBuilder.putInt("mode", index);
        routeBuilder.putLong("", productId);
        routeBuilder.putString("fromPage", fromPage);
        routeBuilder.putString("originSpecName", specName);
        // The casts require originStyle and originQualitySkuList to be ArrayList instances or
        // null. Any other List implementation throws ClassCastException here.
        routeBuilder.putParcelableArrayList("originStyle",
                (ArrayList<CategoryAttrAndValue>) originStyle);
        routeBuilder.putParcelableArrayList("originSku",
                (ArrayList<SkuNewValueData>) originQualitySkuList);
        routeBuilder.putString("productName", productName);
        routeBuilder.putBoolean("isStandard", isStandard);
        // isFromNew is the negation of isNewFood, while key_is_edit_mode carries isNewFood
        // unchanged. For example, openSpecSelect passes true, so isFromNew is false and
        // key_is_edit_mode is true.
        routeBuilder.putBoolean("isFromNew", !isNewFood);
        routeBuilder.putBoolean("isUpcNeedAudit", hasUpc);
        routeBuilder.putParcelable("spuActivityInfo", spuActivityInfoValue);
        routeBuilder.putBoolean("key_is_edit_mode", isNewFood);
        // The extras take their values by position: altPricePackingEntry feeds key_biz_audit_type,
        // boxPriceTip feeds key_odin_audit_type, and the two spKoubei values feed the biz and odin
        // audit status keys. bizAuditType feeds key_category_id.
        routeBuilder.putInt("key_biz_audit_type", altPricePackingEntry);
        routeBuilder.putInt("key_odin_audit_type", boxPriceTip);
        routeBuilder.putInt("key_biz_audit_status", spKoubeiType);
        routeBuilder.putInt("key_odin_audit_status", spKoubeiTypeOld);
        routeBuilder.putInt("fromAudit", fromAudit);
        routeBuilder.putString("key_audit_reject_reason", auditRejectReason);
        routeBuilder.putLong("key_category_id", bizAuditType);

        // Without edit-page context, the same five keys are still written with false, "" and 0, so
        // the spec page always finds them.
        if (fromEditData != null) {
            routeBuilder.putBoolean("isFromEditPage", fromEditData.isFromEditPage)
                    .putString("qualityCheckResult", fromEditData.qualityCheckResult)
                    .putLong("firstCategoryId", fromEditData.firstCategoryId)
                    .putLong("secondCategoryId", fromEditData.secondCategoryId)
                    .putLong("thirdCategoryId", fromEditData.thirdCategoryId);
        } else {
            routeBuilder.putBoolean("isFromEditPage", false)
                    .putString("qualityCheckResult", "")
                    .putLong("firstCategoryId", 0)
                    .putLong("secondCategoryId", 0)
                    .putLong("thirdCategoryId", 0);
        }

        // JSON copies for the Flutter side. The activity info is serialized through getFields, and
        // a null activity info or a null selected style becomes the empty string instead of a JSON
        // null.
        routeBuilder.putString("spuActivityInfoString", spuActivityInfoValue == null ? ""
                : JsonUtils2.toJson10(spuActivityInfoValue.getFields()));
        routeBuilder.putString("originStyleString", JsonUtils2.toJson10(originStyle));
        routeBuilder.putString("saleSpecAttributeVoList", JsonUtils2.toJson10(saleSpecAttributes));
        routeBuilder.putString("initialStyleString",
                originSpecSelectedStyle == null ? "" : JsonUtils2.toJson10(originSpecSelectedStyle));
        routeBuilder.putString("originSkuString", JsonUtils2.toJson10(originQualitySkuList));

        // An empty or missing audit SKU list is sent as "" rather than "[]".
        routeBuilder.putString("originAuditQualitySkuListString",
                CollectionUtils2.isEmpty(auditQualitySkuList)
                        ? "" : JsonUtils2.toJson10(auditQualitySkuList));
        routeBuilder.putInt("", audit_flag);

        // The skuWeightRequire extra takes audit_type_flag, while the skuWeightRequire parameter
        // is used as the launchForResult request code.
        routeBuilder.putInt("skuWeightRequire", audit_type_flag);
        routeBuilder.launchForResult(context, skuWeightRequire);
    }

    /**
     * Uses the same default pattern as openSpecSelect, routed to the by-mode builder. requestCode
     * is sent as the mode extra and mode as index. The real request code comes from
     * altPricePackingEntry in the skuWeightRequire slot, and boxPriceTip becomes fromAudit.
     */
    public static void openSpecSelectByMode(Context context, int requestCode, int mode, long productId, String fromPage,
                                            List<CategoryAttrAndValue> originStyle,
                                            List<SkuNewValueData> skuBeanList,
                                            int altPricePackingEntry, int boxPriceTip, List<SaleSpecAttribute> saleSpecAttributes) {
        startSpecPageByMode(context, requestCode, mode, productId, fromPage, false, originStyle, null, "", skuBeanList,
                null, "", false, true, null, 0, 0, 0, 0, -1, -1, altPricePackingEntry,
                null, boxPriceTip, saleSpecAttributes);
    }

    /**
     * Edit-mode counterpart of openSpecSelectByMode. isInList becomes isUpcNeedAudit, and
     * isEditMode true selects the spec setup page.
     */
    public static void startSpecPageByModeWithReason(Context context, int requestCode, int mode,
                                                     long productId, String fromPage,
                                                     boolean isInList,
                                                     List<CategoryAttrAndValue> originStyle,
                                                     List<CategoryAttrAndValue> originSpecSelectedStyle,
                                                     String specName,
                                                     List<SkuNewValueData> originQualitySkuList,
                                                     @Nullable List<SkuNewValueData> auditQualitySkuList,
                                                     String productName, boolean isStandard, boolean isNewFood,
                                                     SpuActivityInfoValue spuActivityInfoValue, int altPricePackingEntry,
                                                     int boxPriceTip, int spKoubeiType, int spKoubeiTypeOld,
                                                     int audit_flag, int audit_type_flag,
                                                     int skuWeightRequire,
                                                     EditSourceInfo fromEditData, int fromAudit,
                                                     String auditRejectReason, long bizAuditType,
                                                     List<SaleSpecAttribute> saleSpecAttributes) {
        startSpecPageByModeFull(context, requestCode, mode, productId, fromPage, isInList, originStyle, originSpecSelectedStyle,
                specName, originQualitySkuList, auditQualitySkuList, productName, isStandard, isNewFood,
                spuActivityInfoValue, altPricePackingEntry, boxPriceTip, spKoubeiType, spKoubeiTypeOld,
                audit_flag, audit_type_flag, skuWeightRequire, fromEditData,
                fromAudit, auditRejectReason, bizAuditType, true, saleSpecAttributes);
    }

    /**
     * Supplies "" and 0 for the reject reason and category id and keeps isEditMode false. The
     * by-mode full builder then opens the spec detail entry.
     */
    private static void startSpecPageByMode(Context context, int requestCode, int mode, long productId, String fromPage,
                                            boolean hasUpc,
                                            List<CategoryAttrAndValue> originStyle,
                                            List<CategoryAttrAndValue> originSpecSelectedStyle,
                                            String specName,
                                            List<SkuNewValueData> originQualitySkuList,
                                            @Nullable List<SkuNewValueData> auditQualitySkuList,
                                            String productName, boolean isStandard, boolean isNewFood,
                                            SpuActivityInfoValue spuActivityInfoValue, int altPricePackingEntry,
                                            int boxPriceTip, int spKoubeiType, int spKoubeiTypeOld,
                                            int audit_flag, int audit_type_flag, int skuWeightRequire,
                                            EditSourceInfo fromEditData, int fromAudit,
                                            List<SaleSpecAttribute> saleSpecAttributes) {
        startSpecPageByModeFull(context, requestCode, mode, productId, fromPage, hasUpc, originStyle, originSpecSelectedStyle,
                specName, originQualitySkuList, auditQualitySkuList, productName, isStandard, isNewFood,
                spuActivityInfoValue, altPricePackingEntry, boxPriceTip, spKoubeiType, spKoubeiTypeOld,
                audit_flag, audit_type_flag, skuWeightRequire, fromEditData,
                fromAudit, "", 0, false, saleSpecAttributes);
    }

    @SuppressWarnings("SameParameterValue")
    private static void startSpecPageByModeFull(Context context, int requestCode, int mode, long productId, String fromPage,
                                                boolean hasUpc,
                                                List<CategoryAttrAndValue> originStyle,
                                                List<CategoryAttrAndValue> originSpecSelectedStyle,
                                                String specName,
                                                List<SkuNewValueData> originQualitySkuList,
                                                @Nullable List<SkuNewValueData> auditQualitySkuList,
                                                String productName, boolean isStandard, boolean isNewFood,
                                                SpuActivityInfoValue spuActivityInfoValue, int altPricePackingEntry,
                                                int boxPriceTip, int spKoubeiType, int spKoubeiTypeOld,
                                                int audit_flag, int audit_type_flag, int skuWeightRequire,
                                                EditSourceInfo fromEditData, int fromAudit,
                                                String auditRejectReason, long bizAuditType, boolean isEditMode,
                                                List<SaleSpecAttribute> saleSpecAttributes) {
        // When not in edit mode this opens the spec detail entry, not the select entry used by
        // startSpecPageFull. The two builders differ in target as well as in extras.
        String path = isEditMode ?
                "itakeawaybiz://biz-api.example/mtf?mtf_page=flap&flap_id=retail_product_spec_new&flap_entry=RetailSetupSellSpecPage&moduleName=reco_sc_e_flutter" :
                "itakeawaybiz://biz-api.example/mtf?mtf_page=flap&flap_id=retail_product_specification&flap_entry=RetailProductSpecDetailPage&moduleName=reco_sc_e_flutter";
        RouteBuilder routeBuilder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), path);
        // index carries the mode argument and mode carries the requestCode argument. The same
        // ArrayList cast rule applies to originStyle as in startSpecPageFull.
        routeBuilder.putString("productName", productName)
                .putString("fromPage", fromPage)
                .putString("originSpecName", specName)
                .putBoolean("isStandard", isStandard)
                .putInt("index", mode)
                .putInt("mode", requestCode)
                .putLong("", productId)
                .putBoolean("isUpcNeedAudit", hasUpc)
                .putParcelableArrayList("originStyle",
                (ArrayList<CategoryAttrAndValue>) originStyle);
        // The SKU list goes out four times: as Parcelables under originSku and food_format_list,
        // and as JSON under skuBeanListString and originSkuString. Native and Flutter readers of
        // either key name all see the same list.
        routeBuilder.putParcelableArrayList("originSku",
                (ArrayList<SkuNewValueData>) originQualitySkuList)
                .putParcelableArrayList("food_format_list", (ArrayList<SkuNewValueData>) originQualitySkuList) //规格列表透传
                .putParcelable("spuActivityInfo", spuActivityInfoValue)
                .putBoolean("key_is_edit_mode", isNewFood)
                .putInt("key_biz_audit_type", altPricePackingEntry)
                .putInt("key_odin_audit_type", boxPriceTip)
                .putInt("key_biz_audit_status", spKoubeiType)
                .putInt("key_odin_audit_status", spKoubeiTypeOld)
                .putString("skuBeanListString", JsonUtils2.toJson10(originQualitySkuList))
                .putString("originSkuString", JsonUtils2.toJson10(originQualitySkuList))
                .putString("originStyleString", JsonUtils2.toJson10(originStyle))
                .putString("saleSpecAttributeVoList", JsonUtils2.toJson10(saleSpecAttributes))
                .putString("originAuditQualitySkuListString",
                        CollectionUtils2.isEmpty(auditQualitySkuList)
                                ? "" : JsonUtils2.toJson10(auditQualitySkuList))
                .putString("initialStyleString",
                        originSpecSelectedStyle == null ? "" : JsonUtils2.toJson10(originSpecSelectedStyle))
                .putString("spuActivityInfoString", spuActivityInfoValue == null ? ""
                        : JsonUtils2.toJson10(spuActivityInfoValue.getFields()))
                .putInt("", audit_flag)
                .putInt("skuWeightRequire", audit_type_flag)
                .putInt("fromAudit", fromAudit)
                .putString("key_audit_reject_reason", auditRejectReason)
                .putLong("key_category_id", bizAuditType);

        // As in startSpecPageFull, missing edit context still writes all five keys with false, ""
        // and 0 defaults.
        if (fromEditData != null) {
            routeBuilder.putBoolean("isFromEditPage", fromEditData.isFromEditPage)
                    .putString("qualityCheckResult", fromEditData.qualityCheckResult)
                    .putLong("firstCategoryId", fromEditData.firstCategoryId)
                    .putLong("secondCategoryId", fromEditData.secondCategoryId)
                    .putLong("thirdCategoryId", fromEditData.thirdCategoryId);
        } else {
            routeBuilder.putBoolean("isFromEditPage", false)
                    .putString("qualityCheckResult", "")
                    .putLong("firstCategoryId", 0)
                    .putLong("secondCategoryId", 0)
                    .putLong("thirdCategoryId", 0);
        }
        // skuWeightRequire is the activity request code here, so the caller must match its
        // onActivityResult check to that argument.
        routeBuilder.launchForResult(context, skuWeightRequire);
    }

    /**
     * 扫一扫，二次确认弹窗
     */
    public static void openScanCompleteDialog(Context context, boolean isFromRelatedRecommend,
                                              String lastCreateSpuId, long taskGroupId, long taskId,
                                              RetailEditProductValueDataNew editData) {
        // Returns without launching when either the context or the edit data is null. The data is
        // sent only as JSON, and the result comes back under request code 7005.
        if (context == null || editData == null) {
            return;
        }
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
                "itakeawaybiz://biz-api.example/mtf?mtf_page=flap&flap_id=retail_new_cube&flap_entry=RetailScanCompleteDialogPage&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false")
                .putBoolean("isFromRelatedRecommend", isFromRelatedRecommend)
                .putString("lastCreateSpuId", lastCreateSpuId)
                .putLong("taskGroupId", taskGroupId)
                .putLong("taskId", taskId)
                .putString("flutter_edit_product_value_data", JsonUtils2.toJson10(editData))
                .launchForResult(context, 7005);
    }

    /**
     * 扫多个商品，二次确认页
     */
    public static void openScanMultiResult(Context context, boolean isFromRelatedRecommend,
                                           String lastCreateSpuId, long taskGroupId, long taskId,
                                           List<RetailEditProductValueDataNew> editDataList) {
        // A null or empty list returns at once. Null entries are skipped, and each remaining item
        // is serialized separately so the page gets a JSON array of JSON strings.
        if (context == null || CollectionUtils2.isEmpty(editDataList)) {
            return;
        }
        List<String> editDataJsonStrList = new ArrayList<>();
        for (RetailEditProductValueDataNew editData : editDataList) {
            if (editData != null) {
                editDataJsonStrList.add(JsonUtils2.toJson10(editData));
            }
        }
        // The list travels through shared storage under retail_multi_products instead of as an
        // extra, and it is written before launch so the page can read it on start. Each call
        // overwrites the previous value, and the result returns under 7004.
        StorageUtil.putSharedValue(context, "retail_multi_products", JsonUtils2.toJson10(editDataJsonStrList), 0);
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
                "itakeawaybiz://biz-api.example/mtf?mtf_page=flap&flap_id=retail_new_cube&flap_entry=ScanMultiResultPage&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false")
                .putBoolean("isFromRelatedRecommend", isFromRelatedRecommend)
                .putString("lastCreateSpuId", lastCreateSpuId)
                .putLong("taskGroupId", taskGroupId)
                .putLong("taskId", taskId)
                .launchForResult(context, 7004);
    }

    /**
     * Snapshot of the product edit page's state that the spec builders copy into the
     * isFromEditPage, qualityCheckResult and three category-id extras. Instances come only from
     * fromActivity; callers without an edit page pass null to get the default values.
     */
    public final static class EditSourceInfo {
        public static ChangeQuickRedirect changeQuickRedirect;

        public boolean isFromEditPage;
        public String qualityCheckResult;
        public long firstCategoryId;
        public long secondCategoryId;
        public long thirdCategoryId;

        /**
         * Returns null when the activity is null, finishing, or has no product data; otherwise
         * marks the source as the edit page. The quality check result is the response JSON held by
         * the activity's quality alert manager.
         */
        @Nullable
        public static EditSourceInfo fromActivity(RetailDynamicProductActivity activity) {

            // A finishing activity is treated like a missing one, so the spec page falls back to
            // the default edit-context extras.
            if (activity == null || activity.isFinishing()) {
                return null;
            }

            if (activity.getProductValueData() == null) {
                return null;
            }

            return new EditSourceInfo(
                    true, activity.getQualityAlertManager().responseJson,
                    activity.getProductValueData());
        }

        /**
         * Reads up to three category ids from the product's category list by position. Missing
         * positions stay at the field default 0, and null entries become 0. For example, [12,
         * null] gives 12, 0, 0. Any exception, including a null data argument, is logged, and ids
         * already assigned are kept.
         */
        private EditSourceInfo(boolean isFromEditPage, String qualityCheckResult,
                               RetailEditProductValueDataNew data) {
            this.isFromEditPage = isFromEditPage;
            this.qualityCheckResult = qualityCheckResult;

            try {
                if (data.getCategory() != null) {
                    List<Long> categoryIds = data.getCategory().getCategoryList();
                    if (categoryIds != null && categoryIds.size() > 0) {
                        // The explicit null check is needed because unboxing a null Long would
                        // throw; the same check guards the second and third ids.
                        this.firstCategoryId = categoryIds.get(0) == null ? 0 : categoryIds.get(0);
                    }
                    if (categoryIds != null && categoryIds.size() > 1) {
                        this.secondCategoryId = categoryIds.get(1) == null ? 0 : categoryIds.get(1);
                    }
                    if (categoryIds != null && categoryIds.size() > 2) {
                        this.thirdCategoryId = categoryIds.get(2) == null ? 0 : categoryIds.get(2);
                    }
                }
            } catch (Exception e) {
                AppLogger.printThrowable(e);
            }
        }
    }
}
