/*
 * Registers Horn remote-config listeners and copies each delivered config string, or fields parsed
 * from it, into local storage or in-memory flags. registerPageHorns and registerPoiHorns call
 * Horn.register with a key, a callback and, for most keys, extra query params. Most values are
 * written under fixed keys through SpManager.clearObservers().saveEncrypted, and one callback
 * writes to WaimaiSharedPreferences instead. Missing JSON fields fall back to per-field defaults
 * through optBoolean and optInt. JSON parse failures are caught inside each parsing callback, so a
 * malformed config for one key leaves the other keys alone. Only the battery callback keeps state
 * between deliveries: the last accepted config string in lastBatteryConfig.
 */
package com.sankuai.wme.common;

import android.os.Build;
import android.text.TextUtils;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.AppConfig2;
import com.sankuai.wme.BlankScreenBean;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.sp.WaimaiSharedPreferences;
import com.sankuai.wme.tts.TtsGrayConfig;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.BatteryUtils;
import com.sankuai.wme.utils.GroupSettings;
import com.sankuai.wme.utils.KeepAliveUtils2;
import com.sankuai.wme.utils.battery.handler.BatteryHandlerChain;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonHornManager implements IHornAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "CommonHornManager";
    /**
     * Static and set to "" at class load. Empty strings are rejected before the comparison, so the
     * first non-empty battery config is always processed.
     */
    public static String lastBatteryConfig;

    static {
        Paladin.record(2446331167247664121L);
        lastBatteryConfig = "";
    }

    /**
     * Each of these names is both the JSON field that is read and the storage key the value is
     * saved under. For example, a true mach flag in the config is saved as true under
     * KEY_CDN_MACH_CONFIG.
     */
    public static final String KEY_CDN_MACH_CONFIG = "wmb_cdn_native_mach_config";
    public static final String KEY_CDN_IMAGE_CONFIG = "wmb_cdn_native_image_config";
    public static final String KEY_ALIPAY_STORAGE = "alipay_stoarge";
    public static final String KEY_MRN_PAGE = "mrn_page";
    public static final String KEY_KNB_PAGE = "knb_page";
    public static final String KEY_FLUTTER_PAGE = "flutter_page";

    /**
     * Read from the wmb_get_poi_report config and stored in WaimaiSharedPreferences under the same
     * names.
     */
    public static final String KEY_NEW_POI_INFO = "new_poi_info";
    public static final String KEY_NEW_POI_HARD = "new_poi_hard";
    public static final String KEY_NEW_POI_SOFT = "new_poi_soft";

    @Override
    public final void registerPageHorns() {
        Horn.register("cdn_phoenix_config", new HornCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onChanged(boolean b, String s) {
                // When b is false the callback writes nothing, so previously stored flags keep
                // their values.
                if (b) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // optBoolean yields false for a missing or non-boolean field, so a
                        // delivered "{}" stores false under both keys.
                        SpManager.clearObservers().saveEncrypted(KEY_CDN_MACH_CONFIG, jsonObject.optBoolean(KEY_CDN_MACH_CONFIG, false));
                        SpManager.clearObservers().saveEncrypted(KEY_CDN_IMAGE_CONFIG, jsonObject.optBoolean(KEY_CDN_IMAGE_CONFIG, false));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        Horn.register("waimai_b_android_alipy", new HornCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onChanged(boolean b, String s) {
                if (b) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        SpManager.clearObservers().saveEncrypted(KEY_ALIPAY_STORAGE, jsonObject.optBoolean(KEY_ALIPAY_STORAGE, false));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        Horn.register("waimai_b_android_page_name", new HornCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onChanged(boolean b, String s) {
                // Written as true on every callback, before b is checked and whether or not the
                // string parses.
                SpManager.clearObservers().saveEncrypted(KEY_FLUTTER_PAGE, true);
                if (b) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        SpManager.clearObservers().saveEncrypted(KEY_MRN_PAGE, jsonObject.optBoolean(KEY_MRN_PAGE, false));
                        SpManager.clearObservers().saveEncrypted(KEY_KNB_PAGE, jsonObject.optBoolean(KEY_KNB_PAGE, false));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        Horn.register("tts_meituan_gray", new HornCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onChanged(boolean b, String s) {
                AppLogger.log("tts_meituan_gray", "onChanged: " + s);
                // A null or empty string returns early, so the config saved earlier stays in
                // effect.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                TtsGrayConfig.saveConfig(s);
            }
        }, HornConfigManager.getInstance().getBaseParams());

        // Built once at registration time. The manufacturer and SDK level are sent as Horn query
        // params for order_sound_gray only.
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("deviceModel", Build.MANUFACTURER);
        mapParams.put("androidVersion", Build.VERSION.SDK_INT);
        Horn.register("order_sound_gray", new HornCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onChanged(boolean b, String s) {
                AppLogger.log("order_sound_gray", "onChanged: " + s);
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                // The raw string is stored without parsing.
                SpManager.clearObservers().saveEncrypted("order_sound_gray", s);
            }
        }, mapParams);

        Horn.register("waimaie_blank_screen_config", new HornCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onChanged(boolean b, String s) {
                AppLogger.log("waimaie_blank_screen_config", "onChanged: " + s);
                // Saved as delivered, even when b is false or the string is empty, and before
                // parsing.
                SpManager.clearObservers().saveEncrypted("waimaie_blank_screen_config", s);
                try {
                    // Gson returns null for an empty or null string, so blankScreenBean becomes
                    // null. Malformed JSON throws, the assignment is skipped, and the previous
                    // bean stays.
                    AppConfig2.getInstance().blankScreenBean = GsonProvider2.getGson().fromJson(s, BlankScreenBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, HornConfigManager.getInstance().getBaseParams());
    }

    @Override
    public final void registerPoiHorns() {
        Horn.register("wmb_get_poi_report", new HornCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onChanged(boolean b, String s) {
                // b is ignored here. If parsing fails the exception is swallowed and nothing is
                // written, although the log line has already run.
                try {
                    AppLogger.log("wmb_get_poi_report", "onChanged: " + s);
                    JSONObject jsonObject = new JSONObject(s);
                    WaimaiSharedPreferences
                            .getInstance().putBoolean("PerfReport", jsonObject.optBoolean("isOn", false));
                    WaimaiSharedPreferences
                            .getInstance().putBoolean(KEY_NEW_POI_INFO, jsonObject.optBoolean(KEY_NEW_POI_INFO, false));
                    WaimaiSharedPreferences
                            .getInstance().putBoolean(KEY_NEW_POI_HARD, jsonObject.optBoolean(KEY_NEW_POI_HARD, false));
                    WaimaiSharedPreferences
                            .getInstance().putBoolean(KEY_NEW_POI_SOFT, jsonObject.optBoolean(KEY_NEW_POI_SOFT, false));
                } catch (JSONException e) {
                }
            }
        }, HornConfigManager.getInstance().getBaseParams());

        Horn.register("battery_config", new HornCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onChanged(boolean b, String configJson) {
                // Checks run in this order: b, then an empty string, then a duplicate of the last
                // accepted config. Each one returns without touching storage.
                if (!b) {
                    return;
                }
                try {
                    if (TextUtils.isEmpty(configJson)) {
                        return;
                    }
                    // Horn may deliver the same string more than once. An identical string is
                    // skipped, so processKeepAlive runs only when the content changes.
                    if (configJson.equals(lastBatteryConfig)) {
                        return;
                    }
                    // Recorded before parsing, so a string that fails to parse is also skipped
                    // when it is delivered again unchanged.
                    lastBatteryConfig = configJson;
                    AppLogger.log("battery_config", "onChanged: " + configJson);
                    JSONObject config = new JSONObject(configJson);
                    boolean enable = config.optBoolean("enable", false);
                    SpManager.clearObservers().saveEncrypted("battery_enable", enable);

                    // These flags are stored before the enable check, so they update even when the
                    // config disables battery handling.
                    SpManager.clearObservers().saveEncrypted("battery_nitification", config.optBoolean("battery_nitification", false));
                    SpManager.clearObservers().saveEncrypted("battery_wakeup", config.optBoolean("battery_wakeup", false));
                    SpManager.clearObservers().saveEncrypted("battery_bg_close", config.optBoolean("battery_bg_close", false));
                    SpManager.clearObservers().saveEncrypted("battery_status_close", config.optBoolean("battery_status_close", false));
                    SpManager.clearObservers().saveEncrypted("poi_status_keepalive", config.optBoolean("poi_status_keepalive", false));
                    // The defaults 3, 120 and 60 apply when a field is absent. For example,
                    // "{"enable":true}" stores 3, 120, 60, and true for
                    // poi_status_keepalive_enable.
                    SpManager.clearObservers().saveEncrypted("poi_status_keepalive_number", config.optInt("poi_status_keepalive_number", 3));
                    SpManager.clearObservers().saveEncrypted("poi_status_keepalive_add", config.optInt("poi_status_keepalive_add", 120));
                    SpManager.clearObservers().saveEncrypted("poi_inter_normal_time", config.optInt("poi_inter_normal_time", 60));
                    SpManager.clearObservers().saveEncrypted("poi_status_keepalive_enable", config.optBoolean("poi_status_keepalive_enable", true));
                    SpManager.clearObservers().saveEncrypted("poi_base_enable", config.optBoolean("poi_base_enable", false));

                    BatteryUtils.enabled = enable;
                    // When disabled, BatteryUtils.enabled is false and keep-alive is forced on.
                    // The method then returns before the full config, the keys, network_modify and
                    // processKeepAlive, so any battery_config stored earlier is left as it was.
                    if (!enable) {
                        KeepAliveUtils2.setKeepAliveEnabled(true);
                        AppLogger.log("battery_config", "not   battery_enable");
                        return;
                    }
                    SpManager.clearObservers().saveEncrypted("battery_config", configJson);
                    // optJSONArray returns null when key_all is missing or not an array, and that
                    // null is passed on as is.
                    BatteryUtils.initKeys(config.optJSONArray("key_all"));
                    SpManager.clearObservers().saveEncrypted("network_modify", config.optBoolean("network_modify", false));
                    // Runs last, after the full config, the keys and network_modify have all been
                    // stored.
                    BatteryHandlerChain.getInstance().processKeepAlive("battery_config change ");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, HornConfigManager.getInstance().getBaseParams());

        Horn.register("home_for_group_order", new HornCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onChanged(boolean b, String s) {
                try {
                    AppLogger.log("home_for_group_order", "onChanged: " + s);
                    JSONObject result = new JSONObject(s);
                    // A missing "enable" field turns groups on. A parse failure is caught before
                    // setGroupEnabled, so the current setting stays.
                    GroupSettings.setGroupEnabled(result.optBoolean("enable", true));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, HornConfigManager.getInstance().getBaseParams());

        Horn.register("wmb_pike_sync_strategy", new HornCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onChanged(boolean b, String s) {
                try {
                    AppLogger.log("wmb_pike_sync_strategy", "onChanged: " + s);
                    JSONObject result = new JSONObject(s);
                    // The two older sync flags default to true and enablePikeSyncV2 defaults to
                    // false when a field is missing.
                    SpManager.clearObservers().saveEncrypted("enablePikeSync", result.optBoolean("enablePikeSync", true));
                    SpManager.clearObservers().saveEncrypted("sync_demotion", result.optBoolean("sync_demotion", true));
                    SpManager.clearObservers().saveEncrypted("enablePikeSyncV2", result.optBoolean("enablePikeSyncV2", false));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, HornConfigManager.getInstance().getBaseParams());

        Horn.register("common_brought2front", new HornCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onChanged(boolean b, String s) {
                try {
                    AppLogger.log("common_brought2front", "onChanged: " + s);
                    JSONObject result = new JSONObject(s);
                    // The config field "enable" is stored under the key "common_brought2front" and
                    // defaults to true.
                    SpManager.clearObservers().saveEncrypted("common_brought2front", result.optBoolean("enable", true));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, HornConfigManager.getInstance().getBaseParams());
    }

    @Override
    public final void release() {

    }
}
