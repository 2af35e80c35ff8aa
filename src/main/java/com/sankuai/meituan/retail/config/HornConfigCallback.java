/*
 * Receives the remote config string from Horn and copies each known switch and string into
 * SpManager under the same key it has in the JSON. It then starts a download of the dynamic JS
 * from the URL it just read. Nothing happens unless the first argument is true. If an exception
 * occurs, reportHornEditFailure is sent and the throwable is logged, but keys stored before the
 * exception stay stored. ProductConfig's getters read these values back.
 */
package com.sankuai.meituan.retail.config;

import static com.sankuai.meituan.retail.config.ProductConfig.DYNAMIC_JS_MD5;
import static com.sankuai.meituan.retail.config.ProductConfig.DYNAMIC_JS_URL;
import static com.sankuai.meituan.retail.config.ProductConfig.IS_NEW_PRODUCT_LIST;
import static com.sankuai.meituan.retail.config.ProductConfig.PRODUCT_EDIT_DYNAMIC_SWITCH;
import static com.sankuai.meituan.retail.config.ProductConfig.PRODUCT_LIST_GUIDE_CONTROL;
import static com.sankuai.meituan.retail.config.ProductConfig.PRODUCT_MAGIC_CUBE_ROUTE;
import static com.sankuai.meituan.retail.config.ProductConfig.PRODUCT_REPLENISHMENT_SWITCH;
import static com.sankuai.meituan.retail.config.ProductConfig.PRODUCT_REPLENISHMENT_TEXT;
import static com.sankuai.meituan.retail.config.ProductConfig.PRODUCT_REPLENISHMENT_URL;
import static com.sankuai.meituan.retail.config.ProductConfig.PRODUCT_VIDEO_LINK_CHANGE;
import static com.sankuai.meituan.retail.config.ProductConfig.VERIFY_DYNAMIC_SWITCH;

import com.meituan.android.common.horn.HornCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.util.sniffer.ModuleSniffer;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONObject;

/**
 * 商品编辑动态化为Horn的回调
 */

public final class HornConfigCallback implements HornCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void onChanged(boolean b, String s) {
        // A false first argument leaves every stored value unchanged.
        if (b) {
            try {
                AppLogger.logError("HornConfigResult: %s", s);
                // Malformed input throws JSONException, which the catch turns into a failure
                // report before anything is stored.
                JSONObject jsonObject = new JSONObject(s);

                // 动态化商品详情开关
                boolean dynamicEditEnabled = jsonObject.optBoolean(PRODUCT_EDIT_DYNAMIC_SWITCH);
                SpManager.getInstance().putBoolean(PRODUCT_EDIT_DYNAMIC_SWITCH, dynamicEditEnabled);
                // Success is reported as soon as the edit switch is stored, before the other keys
                // are processed. A later exception therefore produces both a success report and a
                // failure report.
                ModuleSniffer.reportHornEditSuccess();

                // 动态化验证开关
                boolean verifyDynamic = jsonObject.optBoolean(VERIFY_DYNAMIC_SWITCH);
                SpManager.getInstance().putBoolean(VERIFY_DYNAMIC_SWITCH, verifyDynamic);
                // optString returns an empty string for a missing key. That value is both stored
                // and passed to fetchDynamicJs below.
                String dynamicJsUrl = jsonObject.optString(DYNAMIC_JS_URL);
                SpManager.getInstance().putString(DYNAMIC_JS_URL, dynamicJsUrl);
                // Only stored here; nothing in this method compares it with the downloaded file.
                SpManager.getInstance().putString(DYNAMIC_JS_MD5, jsonObject.optString(DYNAMIC_JS_MD5));

                // 商品列表改版开关
                SpManager.getInstance().putBoolean(IS_NEW_PRODUCT_LIST, jsonObject.optBoolean(IS_NEW_PRODUCT_LIST));

                // 内容功能补货设置
                SpManager.getInstance().putBoolean(PRODUCT_REPLENISHMENT_SWITCH, jsonObject.optBoolean(PRODUCT_REPLENISHMENT_SWITCH));
                SpManager.getInstance().putString(PRODUCT_REPLENISHMENT_TEXT, jsonObject.optString(PRODUCT_REPLENISHMENT_TEXT));
                SpManager.getInstance().putString(PRODUCT_REPLENISHMENT_URL, jsonObject.optString(PRODUCT_REPLENISHMENT_URL));

                // 商品列表新手引导
                SpManager.getInstance().putBoolean(PRODUCT_LIST_GUIDE_CONTROL, jsonObject.optBoolean(PRODUCT_LIST_GUIDE_CONTROL));

                // 魔方路由开关
                SpManager.getInstance().putBoolean(PRODUCT_MAGIC_CUBE_ROUTE, jsonObject.optBoolean(PRODUCT_MAGIC_CUBE_ROUTE));

                // video link开关
                SpManager.getInstance().putBoolean(PRODUCT_VIDEO_LINK_CHANGE, jsonObject.optBoolean(PRODUCT_VIDEO_LINK_CHANGE));

                // Runs on every handled update, even when the URL is unchanged or empty. Progress
                // is reported through a new DynamicJsSyncCallback.
                ProductConfig.fetchDynamicJs(dynamicJsUrl);
            } catch (Exception e) {
                ModuleSniffer.reportHornEditFailure(e.getMessage());
                AppLogger.logThrowable(e);
            }
        }
    }
}
