/*
 * Registers for remote Horn configuration at startup, copies selected fields of each delivered
 * JSON payload into SpManager storage and a static JSONObject, and offers readers that turn the
 * stored values into strings or flags. initHorn has to run first, because values only reach
 * SpManager through its callback; until then the readers return their defaults. The string readers
 * go through a TextResolver, which supplies the key to read, the fallback text and the final
 * transformation of the found value.
 */
package com.sankuai.meituan.retail.common.control;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.sankuai.meituan.retail.common.authorization.horn.RetailHornConfig;
import com.sankuai.meituan.retail.common.quality.ReportConfigManager;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class HornConfig {

    public static final String GOODS_PAGE_HORN_KEY = "goods_page";
    public static final String GOODS_PAGE_CONFIG_KEY = "goods_page_config";
    public static final String SMB_TRACE_MONITOR_CONFIG_KEY = "smb_trace_monitor_config";
    public static final String RETAIL_BOOLEAN_SWITCH_KEY = "retail_boolean_switch";
    public static final String SWITCH_METRICS_RECORD_FRAGMENT_KEY = "switch_metrics_record_fragment";
    /**
     * Used here as the log tag for every Horn message.
     */
    public static final String HORN_NAMESPACE_KEY = "SGHornConfig";

    // Horn 下发的 retail_boolean_switch 配置
    public static JSONObject configJson;

    //保存配置
    public static void initHorn() {
        AppLogger.logInfo(HORN_NAMESPACE_KEY, "init");
        HornCallback callback = new HornCallback() {
            @Override
            public void onChanged(boolean success, String s) {
                // Failed fetches are ignored, so the previously stored values stay in effect.
                if (success) {
                    try {
                        AppLogger.logError(HORN_NAMESPACE_KEY, s);
                        // An empty payload leaves every stored value as it was.
                        if (TextUtils.isEmpty(s)) {
                            return;
                        }
                        // A malformed payload throws here, before any write, and is only logged by
                        // the catch below; a failure in a later step keeps the writes made before
                        // it.
                        JSONObject jsonObject = new JSONObject(s);
                        //商品页配置
                        SpManager.getInstance().put(GOODS_PAGE_CONFIG_KEY, jsonObject.optString(GOODS_PAGE_CONFIG_KEY));
                        // 耗时线上配置
                        SpManager.getInstance().put(SMB_TRACE_MONITOR_CONFIG_KEY, jsonObject.optBoolean(SMB_TRACE_MONITOR_CONFIG_KEY, true));
                        // Both metric switches default to true when the key is missing, which
                        // matches the default read by isMetricsRecordFragmentEnabled; the string
                        // entries below store "" when their key is missing.
                        SpManager.getInstance().put(SWITCH_METRICS_RECORD_FRAGMENT_KEY, jsonObject.optBoolean(SWITCH_METRICS_RECORD_FRAGMENT_KEY, true));
                        // 声音播报
                        SpManager.getInstance().put("retail_notice_polling_config", jsonObject.optString("retail_notice_polling_config"));
                        // 声音播报开关
                        SpManager.getInstance().put("retail_notice_open", jsonObject.optString("retail_notice_open"));
                        //总开关
                        setConfigJson(jsonObject.optJSONObject(RETAIL_BOOLEAN_SWITCH_KEY));
                        // 更新后，如果开关打开，立刻注册监听
                        RecentActivityTracker.getInstance().registerLifecycleTracking();
                    } catch (Exception e) {
                        AppLogger.logThrowable(e);
                    }
                }
            }
        };
        // Targeting variables sent with the registration: session id, a fixed app name, the
        // version code and the build environment.
        Map<String, Object> hornVars = new HashMap<>();
        hornVars.put("uuid", DeviceInfo2.getSessionId());
        hornVars.put("appName", "waimai_e");
        hornVars.put("appVersionCode", DeviceInfo2.appCode);
        // Debug builds also switch Horn itself into debug mode, and this is set before the
        // registration below.
        if (AppEnv.isDebugMode()) {
            hornVars.put("appEnv", "debug");
            Horn.debug(AppEnv.getAppContext(), true);
        } else {
            hornVars.put("appEnv", "product");
            Horn.debug(AppEnv.getAppContext(), false);
        }


        // The callback above is bound to the goods_page key only; the calls that follow start
        // other configuration listeners independently of it.
        Horn.register(GOODS_PAGE_HORN_KEY, callback, hornVars);
        ReportConfigManager.fetchConfig();
        //flutter重塑Hold配置
        FlutterRemouldConfig.registerHornListener();
        RetailHornConfig.registerHornListener();

        DynamicReportConfigManager.registerHornCallback();
    }

    /**
     * Returns the default text when nothing is stored or the stored text does not parse; otherwise
     * the resolver's key is looked up in the stored object. For stored {"title":"A"} and getText()
     * "title", resolveText receives "A"; a missing key passes "" rather than the default.
     */
    @NonNull
    public static String resolveGoodsPageConfig(@NonNull TextResolver textResolver) {
        String text = SpManager.getInstance().get(GOODS_PAGE_CONFIG_KEY, "");
        if (TextUtils.isEmpty(text)) {
            return textResolver.getDefaultText();
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(text);
        } catch (JSONException e) {
            AppLogger.logThrowable(e);
        }
        if (jsonObject == null) {
            return textResolver.getDefaultText();
        }
        return textResolver.resolveText(jsonObject.optString(textResolver.getText(), ""));
    }

    /**
     * Reads the SpManager entry whose key is the resolver's getText(), falling back to
     * getDefaultText(), and passes the result through resolveText.
     */
    @NonNull
    public static String readSpString(@NonNull TextResolver textResolver) {
        return textResolver.resolveText(SpManager.getInstance().get(textResolver.getText(), textResolver.getDefaultText()));

    }

    /**
     * Same lookup as readSpString: SpManager substitutes the default before resolveText runs, so
     * resolveText also sees the default text.
     */
    @NonNull
    public static String readSpStringOrDefault(@NonNull TextResolver textResolver) {
        return textResolver.resolveText(SpManager.getInstance().get(textResolver.getText(), textResolver.getDefaultText()));
    }

    /**
     * True until a Horn payload stores false under this key.
     */
    public static boolean isMetricsRecordFragmentEnabled() {
        return SpManager.getInstance().get(SWITCH_METRICS_RECORD_FRAGMENT_KEY, true);
    }

    /**
     * Null until the first successful callback, and also null after a payload with no object under
     * retail_boolean_switch, since optJSONObject yields null then.
     */
    @Nullable
    public static JSONObject getConfigJson() {
        return configJson;
    }

    /**
     * Replaces the shared value for every caller of getConfigJson and returns its argument.
     */
    public static JSONObject setConfigJson(JSONObject configJson) {
        HornConfig.configJson = configJson;
        return configJson;
    }
}
