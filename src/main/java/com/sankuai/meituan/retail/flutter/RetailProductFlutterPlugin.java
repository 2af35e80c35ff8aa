/*
 * Serves the Flutter channel "com.smb.product/plugin". Most calls reply at once with product
 * limits and settings read from RetailInfoHelper.getLocalSPForPoi() or SpManager, or update the
 * AttrIdRegistry of recommended attribute ids. verifySkuField instead parses its arguments, runs
 * the ProductJsEngine validation as RetailProductFlutterPlugin$1 on the engine's executor, and
 * replies later through RetailProductFlutterPlugin$2 on the main looper. verifySkuField and
 * replyVerifyResult first ask PatchProxy whether to dispatch elsewhere, and return early if so.
 * onAttachedToEngine or registerWith binds the channel; only onAttachedToEngine stores it for
 * onDetachedFromEngine to release.
 */
package com.sankuai.meituan.retail.flutter;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.bean.VerifyResult;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.controller.categoryattr.AttrIdRegistry;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.retail.manager.ProductJsEngine;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.ValidArg;
import com.sankuai.wme.flutter.IFlutterPlugin;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RetailProductFlutterPlugin implements IFlutterPlugin, MethodChannel.MethodCallHandler {
    /**
     * Read by the PatchProxy checks in verifySkuField, replyVerifyResult and
     * RetailProductFlutterPlugin$1.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3398012651261642616L);
    }

    public MethodChannel channel;
    /**
     * Dart must open its MethodChannel with exactly this name; onAttachedToEngine and registerWith
     * both bind to it.
     */
    public static final String CHANNEL_NAME = "com.smb.product/plugin";
    //tag标签模板插件
    public static final String TRANSFER_TO_INNER_TAG_TEMPLATE_PAGE = "transferToInnerTagTemplatePage";
    public static final String GET_VIDEO_RELATE_MAX_LIMIT = "getVideoRelateMaxLimit";
    public static final String GET_VALID_ARG_LIST = "getValidArgList";
    public static final String GET_ODIN_FIELD_LIST = "getOdinFieldList";
    public static final String VERIFY_SKU_FIELD = "verifySkuField";
    public static final String GET_MAX_LIMIT_STOCK = "getMaxLimitStock";
    public static final String GET_MAX_WEIGHT = "getMaxWeight";
    public static final String GET_PERMISSION_LIST_STRING = "getPermissionListString";
    public static final String RECOMMEND_ATTR_MANAGER_FOR_ANDROID = "recommendAttrManagerForAndroid";

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), CHANNEL_NAME);
        channel.setMethodCallHandler(this);
        Log.d("devlog", "onAttachedToEngine registerWith: ");
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        Log.d("devlog", "onDetachedFromEngine registerWith: ");
        if (channel != null) {
            channel.setMethodCallHandler(null);
            channel = null;
        }
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        // TextUtils.equals also copes with a null method name; transferToInnerTagTemplatePage does
        // no work and only replies success(null), and unmatched names get notImplemented.
        if (TextUtils.equals(TRANSFER_TO_INNER_TAG_TEMPLATE_PAGE, call.method)) {
            result.success(null);
        } else if (TextUtils.equals(GET_VIDEO_RELATE_MAX_LIMIT, call.method)) {
            // 返回配置的关联视频最大上限
            result.success(RetailInfoHelper.getLocalSPForPoi().getVideoRelSpuLimit());
        } else if (TextUtils.equals(GET_VALID_ARG_LIST, call.method)) {
            // 商品规格
            List<ValidArg> specs = SpManager.getInstance().loadList(ValidArg.class);
            // The saved ValidArg list is sent as one JSON string, not as a structured list, so
            // Dart must decode it; the same holds for the Odin field list below.
            result.success(JsonUtils2.toJson10(specs));
        } else if (TextUtils.equals(GET_ODIN_FIELD_LIST, call.method)) {
            result.success(JsonUtils2.toJson10(RetailInfoHelper.getLocalSPForPoi().getOdinFieldList()));
        } else if (TextUtils.equals(VERIFY_SKU_FIELD, call.method)) {
            this.verifySkuField(call, result);
        } else if (TextUtils.equals(GET_MAX_LIMIT_STOCK, call.method)) {
            result.success(RetailInfoHelper.getLocalSPForPoi().getMaxLimitStock());
        } else if (TextUtils.equals(GET_MAX_WEIGHT, call.method)) {
            result.success(RetailInfoHelper.getLocalSPForPoi().getMaxWeight());
        } else if (TextUtils.equals(GET_PERMISSION_LIST_STRING, call.method)) {
            // Replies with the stored product audit model string unchanged.
            String productAuditModel = RetailInfoHelper.getLocalSPForPoi().getProductAuditModel();
            result.success(productAuditModel);
        } else if (TextUtils.equals(RECOMMEND_ATTR_MANAGER_FOR_ANDROID, call.method)) {
            try {
                Map<String, String> map = null;
                // The arguments must be a single JSON string; a map or any other type leaves map
                // null, and the call then changes nothing but still succeeds.
                if (call.arguments() instanceof String) {
                    try {
                        // A parse failure is logged and map stays null, which skips the actions
                        // below.
                        map = JsonUtils2.fromJson20((String) call.arguments(), HashMap.class);
                    } catch (Exception e) {
                        AppLogger.logError("sendRecommendAttrManagerForAndroid", e.getMessage());
                    }
                }
                if (map != null) {
                    // "clear" empties the registry, and "useAllRecommendAttr" reads data as a JSON
                    // list of CategoryAttrAndValue and adds each attr id; any other action does
                    // nothing. A three-element list with one null entry adds two ids.
                    String method = map.get("action");
                    String data = map.get("data");
                    if (TextUtils.equals(method, "clear")) {
                        AttrIdRegistry.getInstance().clearAll();
                    } else if (TextUtils.equals(method, "useAllRecommendAttr")) {
                        List<CategoryAttrAndValue> modelList = JsonUtils2.fromJsonList(data,
                                CategoryAttrAndValue.class);
                        if (modelList != null) {
                            for (CategoryAttrAndValue model : modelList) {
                                if (model == null) {
                                    continue;
                                }
                                AttrIdRegistry.getInstance().addAttrId(model.getAttrId());
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception in this block is logged and swallowed; the reply below is
                // success(null) whether or not anything was parsed or applied.
                AppLogger.logError("recommendAttrManagerForAndroid", "解析失败");
            }
            result.success(null);
        } else {
            result.notImplemented();
        }
    }

    /**
     * 校验sku属性字段时用
     *
     * @param call   MethodCall
     * @param result MethodChannel.Result
     */
    private void verifySkuField(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        // When PatchProxy reports support, the call is dispatched through it and this method
        // returns without replying itself.
        Object[] args = {call, result};
        ChangeQuickRedirect patch = RetailProductFlutterPlugin.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, patch, false, "e39dcc570feddd4277f6d504993225f1",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, patch, false, "e39dcc570feddd4277f6d504993225f1");
            return;
        }
        // The arguments must be a map or null, and each value is read through toString, so strings
        // and numbers are both accepted. Missing keys keep the defaults: empty strings and
        // required true.
        Map<String, Object> dataMap = (Map<String, Object>) call.arguments();
        String verifyKey = "";
        String verifyValue = "";
        String productInfo = "";
        String skuInfo = "";
        boolean required = true;
        if (dataMap != null) {
            if (dataMap.get("verifyKey") != null) {
                // A key present with a null value keeps the empty default.
                verifyKey = dataMap.get("verifyKey").toString();
            }

            if (dataMap.get("verifyValue") != null) {
                verifyValue = dataMap.get("verifyValue").toString();
            }

            if (dataMap.get("productInfo") != null) {
                productInfo = dataMap.get("productInfo").toString();
            }

            if (dataMap.get("skuInfo") != null) {
                skuInfo = dataMap.get("skuInfo").toString();
            }

            if (dataMap.get("required") != null) {
                // parseBoolean yields true only for "true" in any letter case, so "1" or "yes"
                // sets required to false.
                required = Boolean.parseBoolean(dataMap.get("required").toString());
            }
        }
        JSONObject productInfoObj = null;
        JSONObject skuInfoObj = null;
        // An absent productInfo or skuInfo stays the empty string, which JSONObject rejects,
        // leading to the error reply. If productInfo parses but skuInfo fails, productInfoObj is
        // set while skuInfoObj stays null, which gives the same error.
        try {
            // 商品属性
            productInfoObj = new JSONObject(productInfo);
            skuInfoObj = new JSONObject(skuInfo);
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
        if (productInfoObj != null && skuInfoObj != null) {
            String finalVerifyKey = verifyKey;
            String finalVerifyValue = verifyValue;
            JSONObject finalProductInfoObj = productInfoObj;
            JSONObject finalSkuInfoObj = skuInfoObj;
            boolean finalRequired = required;
            // 校验在引擎的线程池中执行，结果回到主线程返回
            ProductJsEngine.getInstance().executor.execute(new RetailProductFlutterPlugin$1(this, finalVerifyKey,
                    finalVerifyValue, finalProductInfoObj, finalSkuInfoObj, finalRequired, result));
        } else {
            // Uses the same code and message that $2 sends for a null validation result, so Dart
            // sees one error shape for both failures.
            result.error("error", "校验异常", "");
        }
    }

    @Override
    public final void registerWith(PluginRegistry.Registrar registrar) {
        // The channel is kept only in this local, so the channel field stays null on this path.
        MethodChannel channel = new MethodChannel(registrar.messenger(), CHANNEL_NAME);
        channel.setMethodCallHandler(this);
        Log.d("devlog", "RetailProductFlutterPlugin registerWith: ");
    }

    /**
     * Posts $2 to the main looper so that the Result is answered on the main thread, as Flutter
     * requires for channel replies; $1 performs the same patch check and post inline.
     */
    private void replyVerifyResult(@NonNull MethodChannel.Result result, VerifyResult verifyResult) {
        Object[] args = {result, verifyResult};
        ChangeQuickRedirect patch = RetailProductFlutterPlugin.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, patch, false, "0485e661c212180edfb2dc340b92ce82",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, patch, false, "0485e661c212180edfb2dc340b92ce82");
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new RetailProductFlutterPlugin$2(this, verifyResult, result));
    }
}
