/*
 * Bridges a React Native screen to native retail state: JavaScript calls the exposed methods by
 * name, and each one forwards to a native singleton or to local storage. Trace methods read and
 * change page and trace ids held by the OceanAcrossPageUtil singleton. Its public requestId and
 * pageId fields are shared by the build, get and clear calls, so a get returns whatever the latest
 * build or clear left there. The save methods parse JSON or arrays from JavaScript and write them
 * into the per-POI LocalSP store, SpManager or TaskChangeHelper. Each exposed method first checks
 * that its key argument equals its own method-name constant. Failures in the save and permission
 * methods are logged and reported to QualityMonitor under the shared SMB_PRODUCT_BRIDGE_ERROR
 * metric, with a type tag naming the failing step.
 */
package com.sankuai.meituan.retail.mrn.bridge;

import android.text.TextUtils;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.sankuai.meituan.retail.OceanReport.OceanAcrossPageUtil;
import com.sankuai.meituan.retail.audit.ProductPermissionManager;
import com.sankuai.meituan.retail.common.quality.QualityMonitor;
import com.sankuai.meituan.retail.common.util.sharepreference.LocalSP;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailStoreInfo;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.home.taskcenter2.TaskChangeHelper;
import com.sankuai.meituan.retail.model.ShopConfigResponse;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.ValidArg;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * OceanReport MRN Bridge
 */
public class RetailProductModule extends ReactContextBaseJavaModule {

    /**
     * Module name
     */
    public static final String MODULE_NAME = "RetailProductModuleBridge";
    /**
     * Allowed keys
     */
    public static final String METHOD_KEY = "allowedKeys";
    /**
     * 切换当前页面
     */
    public static final String RENDER_TRACE = "renderTrace";
    /**
     * 切换当前页面(无判断)
     */
    public static final String RENDER_TRACE_WITHOUT_JUDGE = "renderTraceWithoutJudge";

    /**
     * 查询所有 id
     */
    public static final String GET_TRACES = "getTraceIds";

    /**
     * 查询所有 type
     */
    public static final String GET_TRACE_CREATE_SOURCE = "getTraceCreateSources";

    /**
     * 覆盖页面 id
     */
    public static final String REPLACE_TRACE = "replaceTrace";

    /**
     * 清空页面 id
     */
    public static final String CLEAR_TRACE = "clearTrace";

    /**
     * 保存 recommend traceId 到 native
     */
    public static final String BUILD_AND_GET_RECOMMEND_TRACE_ID_STRING = "buildAndGetRecommendTraceIdString";

    /**
     * 获取 recommend traceId
     */
    public static final String GET_RECOMMEND_TRACE_ID_STRING = "getRecommendTraceIdString";
    /**
     * 清空 recommend traceId
     */

    public static final String CLEAR_RECOMMEND_TRACE_ID_STRING = "clearRecommendTraceIdString";
    /**
     * 保存 cube traceId 到 native
     */
    public static final String BUILD_AND_GET_CUBE_TRACE_ID_STRING = "buildAndGetCubeTraceIdString";

    /**
     * 获取 cube traceId
     */
    public static final String GET_CUBE_TRACE_ID_STRING = "getCubeTraceIdString";

    /**
     * 清空 cube traceId
     */
    public static final String CLEAR_CUBE_TRACE_ID_STRING = "clearCubeTraceIdString";

    public static final String SAVE_SHOP_CONFIG_TO_NATIVE = "saveShopConfigToNative";

    public static final String SAVE_ODIN_FIELDS_TO_NATIVE = "saveOdinFieldsToNative";

    public static final String SAVE_VALID_ARGS_TO_NATIVE = "savaValidArgsToNative";

    public static final String HAS_PERMISSION = "hasPermission";

    public static final String SAVE_TASK_CENTER_ID_TO_NATIVE = "saveTaskCenterIdToNative";

    public static final String SET_TAG_TEMPLATE_TASK_ID = "setTagTemplateTaskId";

    public RetailProductModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * Exposes one constant to JavaScript: METHOD_KEY mapped to an array of all eighteen
     * method-name constants. A new bridge method needs its constant added here as well as a
     * matching key check in its body.
     */
    @Nullable
    @Override
    public Map<String, Object> getConstants() {
        Map<String, Object> methodMap = new HashMap<>();
        methodMap.put(METHOD_KEY, new String[]{RENDER_TRACE, CLEAR_TRACE, GET_TRACES, GET_TRACE_CREATE_SOURCE, BUILD_AND_GET_RECOMMEND_TRACE_ID_STRING, GET_RECOMMEND_TRACE_ID_STRING, CLEAR_RECOMMEND_TRACE_ID_STRING, BUILD_AND_GET_CUBE_TRACE_ID_STRING, GET_CUBE_TRACE_ID_STRING, CLEAR_CUBE_TRACE_ID_STRING, REPLACE_TRACE, RENDER_TRACE_WITHOUT_JUDGE, SAVE_SHOP_CONFIG_TO_NATIVE, SAVE_ODIN_FIELDS_TO_NATIVE, SAVE_VALID_ARGS_TO_NATIVE, HAS_PERMISSION, SAVE_TASK_CENTER_ID_TO_NATIVE, SET_TAG_TEMPLATE_TASK_ID});
        return methodMap;
    }


    /**
     * JavaScript looks the module up by this name, so changing MODULE_NAME breaks every caller.
     */
    @Override
    public String getName() {
        return MODULE_NAME;
    }


    /**
     * Calls replacePage rather than switchPage, and has no try/catch, so an exception from the
     * singleton is not caught here.
     */
    @ReactMethod
    public void renderTraceWithoutJudge(String key, int value) {
        // The key must repeat this method's own name; a null, empty or different key makes the
        // call a silent no-op.
        if (TextStyleUtils.isEmptyOrNull(key) || !key.equals(RENDER_TRACE_WITHOUT_JUDGE)) {
            return;
        }
        OceanAcrossPageUtil.getInstance().replacePage(value);
    }

    /**
     * 切换当前页面
     *
     * @param key   方法名
     * @param value 切换的 type 值
     */
    @ReactMethod
    public void renderTrace(String key, int value) {
        if (TextStyleUtils.isEmptyOrNull(key) || !key.equals(RENDER_TRACE)) {
            return;
        }
        OceanAcrossPageUtil.getInstance().switchPage(value);
    }

    /**
     * 获取所有的 pageIds
     *
     * @param key     方法名
     * @param promise 对应key返回的X值
     */
    @ReactMethod
    public void getTraceIds(String key, Promise promise) {
        // On a wrong key the method returns without resolving the promise, so a JavaScript caller
        // awaiting it gets no answer.
        if (TextStyleUtils.isEmptyOrNull(key) || !key.equals(GET_TRACES)) {
            return;
        }
        // A failure resolves with an empty string instead of rejecting, so JavaScript must accept
        // "" in place of the id collection.
        try {
            promise.resolve(OceanAcrossPageUtil.getInstance().getPageIds());
        } catch (Exception e) {
            promise.resolve("");
            AppLogger.logExceptionWithTag("RetailProductModule getTraceIds", e);
        }
    }

    @ReactMethod
    public void getTraceCreateSources(String key, Promise promise) {
        // Same guard and fallback as getTraceIds: a wrong key leaves the promise pending, and an
        // error resolves "".
        if (TextStyleUtils.isEmptyOrNull(key) || !key.equals(GET_TRACE_CREATE_SOURCE)) {
            return;
        }
        try {
            promise.resolve(OceanAcrossPageUtil.getInstance().getPageTypes());
        } catch (Exception e) {
            promise.resolve("");
            AppLogger.logExceptionWithTag("RetailProductModule getTraceCreateSources", e);
        }
    }

    /**
     * 覆盖指定的 pageId
     *
     * @param key   方法名
     * @param value 要覆盖的 type 值
     */
    @ReactMethod
    public void replaceTrace(String key, int value) {
        if (TextStyleUtils.isEmptyOrNull(key) || !key.equals(REPLACE_TRACE)) {
            return;
        }
        try {
            // The value is passed straight to promoteSecondaryPage; errors are only logged, and
            // nothing is returned to JavaScript.
            OceanAcrossPageUtil.getInstance().promoteSecondaryPage(value);
        } catch (Exception e) {
            AppLogger.logExceptionWithTag("RetailProductModule replaceTrace", e);
        }
    }

    @ReactMethod
    public void clearTrace(String key) {
        if (TextStyleUtils.isEmptyOrNull(key) || !key.equals(CLEAR_TRACE)) {
            return;
        }
        try {
            OceanAcrossPageUtil.getInstance().clearPages();
        } catch (Exception e) {
            AppLogger.logExceptionWithTag("RetailProductModule clearTrace", e);
        }
    }

    /**
     * 创建并获取 recommend 的 traceId
     *
     * @param key     方法名
     * @param promise 返回创建的 traceId
     */
    @ReactMethod
    public void buildAndGetRecommendTraceIdString(String key, Promise promise) {
        if (TextStyleUtils.isEmptyOrNull(key) || !key.equals(BUILD_AND_GET_RECOMMEND_TRACE_ID_STRING)) {
            return;
        }
        try {
            // initRequestId must run before requestId is read, or the promise would carry the
            // previous id, or null after a clear.
            OceanAcrossPageUtil.getInstance().initRequestId();
            promise.resolve(OceanAcrossPageUtil.getInstance().requestId);
        } catch (Exception e) {
            promise.resolve("");
            AppLogger.logExceptionWithTag("RetailProductModule buildAndGetRecommendTraceIdString", e);
        }

    }

    /**
     * 获取 recommend 的 traceId
     *
     * @param key     方法名
     * @param promise 对应key返回的X值
     */
    @ReactMethod
    public void getRecommendTraceIdString(String key, Promise promise) {
        if (TextStyleUtils.isEmptyOrNull(key) || !key.equals(GET_RECOMMEND_TRACE_ID_STRING)) {
            return;
        }
        try {
            // Reads requestId without generating one, so before any build, or after
            // clearRecommendTraceIdString, the promise resolves null.
            promise.resolve(OceanAcrossPageUtil.getInstance().requestId);
        } catch (Exception e) {
            promise.resolve("");
            AppLogger.logExceptionWithTag("RetailProductModule getRecommendTraceIdString", e);
        }
    }

    /**
     * 清空 recommend 的 traceId
     *
     * @param key     方法名
     * @param promise 未使用
     */
    @ReactMethod
    public void clearRecommendTraceIdString(String key, Promise promise) {
        if (TextStyleUtils.isEmptyOrNull(key) || !key.equals(CLEAR_RECOMMEND_TRACE_ID_STRING)) {
            return;
        }
        try {
            // Setting the shared field to null affects later getRecommendTraceIdString calls; the
            // promise argument is never resolved.
            OceanAcrossPageUtil.getInstance().requestId = null;
        } catch (Exception e) {
            AppLogger.logExceptionWithTag("RetailProductModule clearRecommendTraceIdString", e);
        }
    }

    /**
     * 创建 cube 的 traceId
     *
     * @param key     方法名
     * @param promise 返回创建的 traceId
     */
    @ReactMethod
    public void buildAndGetCubeTraceIdString(String key, Promise promise) {
        if (TextStyleUtils.isEmptyOrNull(key) || !key.equals(BUILD_AND_GET_CUBE_TRACE_ID_STRING)) {
            return;
        }
        try {
            // Same build-then-read order as the recommend id, using initPageId and the shared
            // pageId field.
            OceanAcrossPageUtil.getInstance().initPageId();
            promise.resolve(OceanAcrossPageUtil.getInstance().pageId);
        } catch (Exception e) {
            promise.resolve("");
            AppLogger.logExceptionWithTag("RetailProductModule buildAndGetCubeTraceIdString", e);
        }
    }

    /**
     * 获取 cube 的 traceId
     *
     * @param key     方法名
     * @param promise 对应key返回的X值
     */
    @ReactMethod
    public void getCubeTraceIdString(String key, Promise promise) {
        if (TextStyleUtils.isEmptyOrNull(key) || !key.equals(GET_CUBE_TRACE_ID_STRING)) {
            return;
        }
        try {
            // Resolves null if no cube id has been built, or if it was cleared since.
            promise.resolve(OceanAcrossPageUtil.getInstance().pageId);
        } catch (Exception e) {
            promise.resolve("");
            AppLogger.logExceptionWithTag("RetailProductModule getCubeTraceIdString", e);
        }
    }

    /**
     * 清空 cube 的 traceId
     *
     * @param key     方法名
     * @param promise 未使用
     */
    @ReactMethod
    public void clearCubeTraceIdString(String key, Promise promise) {
        if (TextStyleUtils.isEmptyOrNull(key) || !key.equals(CLEAR_CUBE_TRACE_ID_STRING)) {
            return;
        }
        try {
            // Clears the shared pageId; the promise is left unresolved.
            OceanAcrossPageUtil.getInstance().pageId = null;
        } catch (Exception e) {
            AppLogger.logExceptionWithTag("RetailProductModule clearCubeTraceIdString", e);
        }
    }

    @ReactMethod
    public void saveShopConfigToNative(String key, String config) {
        // An empty config returns early, before any write, so stored values from an earlier save
        // stay unchanged.
        if (TextStyleUtils.isEmptyOrNull(key) || !key.equals(SAVE_SHOP_CONFIG_TO_NATIVE) || TextUtils.isEmpty(config)) {
            return;
        }
        try {
            // The editor is fetched before parsing; values set on it below are committed together
            // by apply.
            LocalSP edit = RetailInfoHelper.getLocalSPForPoi();

            // If parsing yields null, none of the setters run, but apply still runs and
            // isLifeMarket is still reset to false below.
            ShopConfigResponse.ShopConfig shopConfig = JsonUtils2.fromJson20(config, ShopConfigResponse.ShopConfig.class);
            if (null != shopConfig) {
                edit.setTaskId(shopConfig.taskId);
                edit.setSleepTime(shopConfig.sleepTime);
                edit.setIsUsedBTemplate(shopConfig.isUsedBTemplate);
                edit.setOpenShopSpuStatus(shopConfig.openShopSpuStatus);
                edit.setOnlineStatus(shopConfig.onlineStatus);
                edit.setHasVideoAuth(shopConfig.hasVideoAuth());
                edit.setMaxLimitStock(shopConfig.maxLimitStock);
                edit.setHasSpVideoAuth(shopConfig.hasSpVideoAuth());
                edit.setVideoRelSpuLimit(shopConfig.videoRelSpuLimit);

                // The configured maxTagNum is kept only for shops in the multi-tag whitelist; for
                // example, maxTagNum 5 outside the whitelist is stored as 1.
                if (shopConfig.inMulTagWhiteList()) {
                    edit.setMaxTagNum(shopConfig.maxTagNum);
                } else {
                    edit.setMaxTagNum(1);
                }
                edit.setExistBTemplate(shopConfig.existBTemplate);
                edit.setMaxWeight(shopConfig.maxWeight);

                edit.setFirstTagNum(shopConfig.firstTagNum);
                edit.setMoreTagTip(shopConfig.moreTagTip);
                edit.setMoreTagTipUrl(shopConfig.moreTagTipUrl);

                edit.setCategoryAttrSwitch(shopConfig.categoryAttrSwitch);
                edit.setSearchVisible(shopConfig.searchVisible);
                edit.setApproachSoldOutSwitch(shopConfig.getApproachSoldOutSwitch());
                // This switch is stored under the literal key "whiteBackSwitch" through the
                // generic setSwitchStatus, so readers must use the same string.
                edit.setSwitchStatus("whiteBackSwitch", shopConfig.whiteBackSwitch);
                edit.setPhotographSwitch(shopConfig.photographSwitch);
                edit.setIsAuditAppealGrayPoi(shopConfig.isAuditAppealGrayPoi);
            }
            // An exception thrown by any earlier step jumps to the catch and skips this apply and
            // the store-info update.
            edit.apply();
            // Store info is read, changed and written back as a whole; a null parse sets
            // isLifeMarket to false rather than keeping the old value.
            RetailStoreInfo storeInfo = RetailInfoHelper.getStoreInfo();
            if (shopConfig != null) {
                storeInfo.setIsLifeMarket(shopConfig.isLifeMarket);
            } else {
                storeInfo.setIsLifeMarket(false);
            }
            RetailInfoHelper.setStoreInfo(storeInfo);
        } catch (Exception e) {
            // Covers JSON parse errors and storage failures alike; the metric is reported with
            // value 0, and only the type tag tells the cases apart.
            AppLogger.logExceptionWithTag("SMB_PRODUCT_CONFIG_ERROR", e);
            Map<String, String> tags = new HashMap<>();
            tags.put("type", "SMB_PRODUCT_CONFIG_ERROR");
            QualityMonitor.reportValue("SMB_PRODUCT_BRIDGE_ERROR", 0.0F, tags);
        }
    }


    @ReactMethod
    public void saveOdinFieldsToNative(String key, @Nullable ReadableArray fields) {
        if (TextStyleUtils.isEmptyOrNull(key) || !key.equals(SAVE_ODIN_FIELDS_TO_NATIVE)) {
            return;
        }
        try {
            // Null entries are skipped, so [3, null, 7] stores [3, 7]; a null or empty array
            // stores an empty list and replaces any earlier list.
            ArrayList<Integer> list = new ArrayList<>();
            if (null != fields && fields.size() > 0) {
                for (int i = 0; i < fields.size(); i++) {
                    if (!fields.isNull(i)) {
                        // An element that is not a number makes getInt throw; the catch then runs,
                        // and the earlier list is left as it was.
                        list.add(fields.getInt(i));
                    }
                }
            }
            // The list is written only after the whole array has been read, so a bad element
            // leaves no partial list.
            LocalSP edit = RetailInfoHelper.getLocalSPForPoi();
            edit.setOdinFieldList(list);
            edit.apply();
        } catch (Exception e) {
            AppLogger.logExceptionWithTag("SMB_PRODUCT_ODIN_CONFIG_ERROR", e);
            Map<String, String> tags = new HashMap<>();
            tags.put("type", "SMB_PRODUCT_ODIN_CONFIG_ERROR");
            QualityMonitor.reportValue("SMB_PRODUCT_BRIDGE_ERROR", 0.0F, tags);
        }
    }

    @ReactMethod
    public void saveValidArgsToNative(String key, String args) {
        if (TextStyleUtils.isEmptyOrNull(key) || !key.equals(SAVE_VALID_ARGS_TO_NATIVE)) {
            return;
        }
        try {
            // Empty or null args write nothing and report no error, unlike saveOdinFieldsToNative,
            // where null input stores an empty list.
            if (!TextUtils.isEmpty(args)) {
                // 先转为列表
                List validArgs = JsonUtils2.fromJsonList(args, ValidArg.class);
                // 保存到本地
                SpManager.clearObservers().saveList(ValidArg.class.getName(), validArgs);
            }
        } catch (Exception e) {
            AppLogger.logExceptionWithTag("SMB_PRODUCT_VALID_CONFIG_ERROR", e);
            Map<String, String> tags = new HashMap<>();
            tags.put("type", "SMB_PRODUCT_VALID_CONFIG_ERROR");
            QualityMonitor.reportValue("SMB_PRODUCT_BRIDGE_ERROR", 0.0F, tags);
        }
    }

    @ReactMethod
    public void hasPermission(String key, String permissionId, boolean isShop, Promise promise) {
        // The result defaults to true: a wrong key, an empty permissionId or any exception all
        // resolve true, so only ProductPermissionManager can produce false.
        if (TextStyleUtils.isEmptyOrNull(key) || !key.equals(HAS_PERMISSION)) {
            promise.resolve(true);
            return;
        }
        if (TextUtils.isEmpty(permissionId)) {
            promise.resolve(true);
            return;
        }
        try {
            // permissionId must be a decimal long; for example, "12a" throws
            // NumberFormatException, which resolves true and is reported.
            long mdcPermission = Long.parseLong(permissionId);
            boolean permission = ProductPermissionManager.getInstance().hasPermission(mdcPermission, isShop);
            promise.resolve(permission);
        } catch (Exception e) {
            promise.resolve(true);
            AppLogger.logExceptionWithTag("SMB_PRODUCT_PERMISSION_ERROR", e);
            Map<String, String> tags = new HashMap<>();
            tags.put("type", "SMB_PRODUCT_PERMISSION_ERROR");
            QualityMonitor.reportValue("SMB_PRODUCT_BRIDGE_ERROR", 0.0F, tags);
        }
    }

    @ReactMethod
    public void saveTaskCenterIdToNative(String key, String taskId, String storeId) {
        if (TextStyleUtils.isEmptyOrNull(key) || !key.equals(SAVE_TASK_CENTER_ID_TO_NATIVE)) {
            return;
        }
        // Missing ids return before parsing, so the pending ids in TaskChangeHelper keep their
        // current values.
        if (TextUtils.isEmpty(taskId) || TextUtils.isEmpty(storeId)) {
            return;
        }
        try {
            // Both ids are parsed before either is used; for example, ("15", "0") resets the
            // pending ids, ("15", "42") stores 15 and 42, and ("x", "42") throws and changes
            // nothing.
            long parseId1 = Long.parseLong(taskId);
            long parseId2 = Long.parseLong(storeId);
            // 任一 id 为 0 时重置, 否则保存两个 id
            if (parseId1 == 0  || parseId2 == 0) {
                TaskChangeHelper.resetPendingIds();
            } else {
                TaskChangeHelper.setPendingIds(parseId1, parseId2);
            }
        } catch (Exception e) {
            AppLogger.logExceptionWithTag("SMB_TASK_CENTER_ID_ERROR", e);
            Map<String, String> tags = new HashMap<>();
            tags.put("type", "SMB_TASK_CENTER_ID_ERROR");
            QualityMonitor.reportValue("SMB_PRODUCT_BRIDGE_ERROR", 0.0F, tags);
        }
    }

    @ReactMethod
    public void setTagTemplateTaskId(String key, String taskId) {
        if (TextStyleUtils.isEmptyOrNull(key) || !key.equals(SET_TAG_TEMPLATE_TASK_ID)) {
            return;
        }
        try {
            // A null, empty, non-numeric or out-of-int-range taskId, such as "3000000000", throws
            // NumberFormatException and is only reported.
            int parseId = Integer.parseInt(taskId);
            LocalSP edit = RetailInfoHelper.getLocalSPForPoi();
            // This is the same taskId field that saveShopConfigToNative sets, so whichever call
            // runs last decides the stored value.
            edit.setTaskId(parseId);
            edit.apply();
        } catch (Exception e) {
            AppLogger.logExceptionWithTag("SMB_TAG_TEMPLATE_ID_ERROR", e);
            Map<String, String> tags = new HashMap<>();
            tags.put("type", "SMB_TAG_TEMPLATE_ID_ERROR");
            QualityMonitor.reportValue("SMB_PRODUCT_BRIDGE_ERROR", 0.0F, tags);
        }
    }
}
