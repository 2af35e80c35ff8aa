/*
 * Registers remote configuration callbacks with Horn and applies each payload to app subsystems:
 * networking, routing and MRN, Flutter and common settings storage, thread and order-sync
 * settings, push handling, compression and the print SDK. initHorn calls Horn.init, turns on Horn
 * debug mode in debug builds, and re-applies the order-sync flag saved by an earlier
 * thread-manager callback. registerAllConfigs registers six further keys, and the compress and
 * print keys have their own public registration methods. Several registrations send POI, city and
 * version parameters read from the account when they are registered. Payloads are JSON strings
 * parsed with Gson, JsonUtils2 or org.json, and results go into SpManager or into singletons.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import android.content.Context;
import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.print.PrintSDK;
import com.sankuai.wme.RouterConfigManager;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.data.HornData;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.knb.standard.KnbInitializer;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.orderapi.IOrder;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.OrderApiEnvironment;
import com.sankuai.wme.orderapi.OrderSyncController;
import com.sankuai.wme.sp.HornSPConfig;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.sp.SpUpdateHelper;
import com.sankuai.wme.thread.DbScheduler;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.CompressHelper;
import com.sankuai.wme.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HornManager {

    /**
     * SpManager key under which the Flutter global config payload is stored as the raw string it
     * arrived as.
     */
    public final static String flutterGlobalConfigKey = "flutter_global_config";

    /**
     * SpManager key holding the regulation_url taken from a compress_switch payload.
     */
    public final static String regulationUrlKey = "regulation_url";

    /**
     * Written by the thread-manager callback and read back in initHorn, so the last received sync
     * setting is applied before any new payload arrives.
     */
    private static final String syncOrderSwitchKey = "sync_order_switch";
    private static final String privacyDegradeReloadAllKey = "privacy_degrade_reload_all";

    static final String safeDialogDegradeKey = "SAFE_DIALOG_DEGRADE";

    /**
     * Used both as the Horn key and as the prefix of that callback's log format string.
     */
    private static final String printSdkConfigKey = "waimai_e_print_sdk_config";

    public static final String logTag = HornManager.class.getName();

    /**
     * Horn 全局配置
     */
    public static void initHorn(final Context context) {

        Horn.init(context);

        if (AppEnv.isDebug()) {
            // Defaults to true when the developer option has never been stored.
            boolean environmentDebug = SpManager.getInstance().getBoolean("horn_environment_debug", true);
            LogUtils.logInfo("DevelopOptions: horn " + environmentDebug);
            Horn.debug(AppEnv.getContext(), environmentDebug);
        }
        SpManager sp = SpManager.getInstance();

        // Restores the value persisted under syncOrderSwitchKey; sync stays off when nothing was
        // ever stored.
        OrderSyncController.getInstance().setSyncEnabled(sp.getBoolean(syncOrderSwitchKey, false));

        // This callback ignores the enable flag, so the payload is applied whether or not it is
        // enabled.
        Horn.register("waimaie_https_degrade", new HornCallback() {
                    @Override
                    public void onChanged(boolean b, String s) {
                        try {
                            // The payload must be a JSON object with a boolean canDegrade;
                            // malformed JSON or a missing key throws JSONException, which is
                            // reported and leaves the previous degrade setting in place.
                            JSONObject json = new JSONObject(s);
                            WMNetwork.getInstance().setHttpsDegrade(json.getBoolean("canDegrade"));
                        }
                        catch (JSONException e) {
                            MonitorManager2.getInstance().reportError(e, "WMNetwork");
                        }
                    }
                }

        );
    }


    /**
     * 注册路由、Flutter、线程、sp、shark push及通用配置
     */
    public static void registerAllConfigs() {

        //注册mrn配置
        registerRouterConfig();

        //注册Flutter配置
        registerFlutterGlobalConfig();

        //注册ThreadManager配置
        registerThreadManagerConfig();

        //注册sp高频写入优化hornSp配置
        registerSpConfig();

        // 注册shark push关闭开关
        registerSharkPushDisableConfig();

        //注册通用配置
        registerCommonConfig();

    }

    private static void registerCommonConfig() {

        // Request parameters for Horn; with no POI logged in they are empty in release builds and
        // hold only debug=1 in debug builds.
        Map<String, Object> map = new HashMap<>();
        PoiInfo poiInfo = AccountHelper.getPoiInfo();
        if (poiInfo != null) {
            map.put("poiId", poiInfo.wmPoiId);
            map.put("cityId", poiInfo.cityId);
            map.put("versionCode", DeviceInfo2.appCode);
            map.put("appVersion", DeviceInfo2.appVersion);
        }
        if (AppEnv.isDebug()) {
            map.put("debug", 1);
        }
        Horn.register("waimaie_common_config", new HornCallback() {
            @Override
            public void onChanged(boolean b, String s) {
                if (b) {
                    LogUtils.logInfo(String.format("registerCommonConfigCallback enable:%s result: %s", b, s));
                    // The whole payload is stored under file "horn_common", key
                    // "horn_common_config", before KnbInitializer.init runs, so the new value is
                    // already saved when it starts.
                    SpManager.getInstance().putString("horn_common", "horn_common_config", s);
                    KnbInitializer.init(AppEnv.getContext());

                }
            }
        }, map);

    }

    /**
     * 注册压缩配置的horn
     */
    public static void registerCompressSwitch() {
        // Registered without a parameter map, unlike the account-scoped keys.
        Horn.register("compress_switch", new HornCallback() {
            @Override
            public void onChanged(boolean b, String s) {
                if (b) {
                    HornMrnSwitchData data = null;

                    // Parse failures are only logged; data stays null, nothing is applied, but the
                    // result is still logged below.
                    try {
                        Gson gson = new Gson();
                        data = gson.fromJson(s, HornMrnSwitchData.class);
                    }
                    catch (Exception e) {
                        LogUtils.logError(logTag, e);
                    }

                    if (data != null) {
                        // A payload without regulation_url keeps whatever URL was stored earlier.
                        if (data.regulation_url != null) {
                            SpManager.getInstance().putString(regulationUrlKey, data.regulation_url);
                        }
                        CompressHelper.setCompressEnabled(data.compressOpenSwitch);
                    }
                    LogUtils.logInfo(String.format("testBuildCustomerHron enable:%s result: %s", b, s));
                }
            }
        });
    }

    /**
     * Sends the same parameters as the common config: POI, city, version code, app version and the
     * debug marker.
     */
    private static void registerRouterConfig() {
        Map<String, Object> map = new HashMap<>();
        PoiInfo poiInfo = AccountHelper.getPoiInfo();
        if (poiInfo != null) {
            map.put("poiId", poiInfo.wmPoiId);
            map.put("cityId", poiInfo.cityId);
            map.put("versionCode", DeviceInfo2.appCode);
            map.put("appVersion", DeviceInfo2.appVersion);
        }

        if (AppEnv.isDebug()) {
            map.put("debug", 1);
        }

        Horn.register("waimaie_router_config", new HornCallback() {
            @Override
            public void onChanged(boolean b, String s) {
                // A disabled callback leaves the previously applied routerGlobal untouched.
                if (!b) {
                    return;
                }

                LogUtils.logInfo(String.format("registerMRNCallback enable:%s result: %s", b, s));
                HornData hornData = null;
                try {
                    hornData = new Gson().fromJson(s, HornData.class);
                }
                catch (Exception e) {
                    LogUtils.logError(logTag, e);
                }
                // Both a parse failure and a payload lacking routerGlobal end in the early return
                // below.
                HornData.HornRouterGlobal routerGlobal = hornData == null ? null : hornData.routerGlobal;
                if (routerGlobal == null) {
                    LogUtils.logInfo(String.format("registerMRNCallback data null result: %s", s));
                    return;
                }

                // routerGlobal is set before initMRN is called; a false mrnSwitch only skips
                // initMRN and does not undo an MRN setup done by an earlier callback.
                RouterConfigManager.getInstance().routerGlobal = routerGlobal;
                if (routerGlobal.mrnSwitch) {
                    MrnManager.initMRN();
                }
            }
        }, map);
    }

    private static void registerFlutterGlobalConfig() {
        Map<String, Object> map = new HashMap<>();
        PoiInfo poiInfo = AccountHelper.getPoiInfo();
        // These parameters use versionName and omit version code and the debug marker, unlike the
        // router and common configs.
        if (poiInfo != null) {
            map.put("poiId", poiInfo.wmPoiId);
            map.put("cityId", poiInfo.cityId);
            map.put("versionName", DeviceInfo2.appVersion);
        }

        Horn.register("waimaie_flutter_global_config", new HornCallback() {
            @Override
            public void onChanged(boolean b, String s) {
                if (b) {
                    SpManager.getInstance().putString(flutterGlobalConfigKey, s);
                    LogUtils.logInfo(String.format("registerFlutterCallback enable:%s result: %s", b, s));
                }
            }
        }, map);
    }

    private static void registerThreadManagerConfig() {
        Map<String, Object> map = new HashMap<>();
        PoiInfo poiInfo = AccountHelper.getPoiInfo();
        if (poiInfo != null) {
            map.put("poiId", poiInfo.wmPoiId);
            map.put("cityId", poiInfo.cityId);
            map.put("versionName", DeviceInfo2.appVersion);
        }

        Horn.register("waimaie_thread_manager_config", new HornCallback() {
            @Override
            public void onChanged(final boolean enable, final String result) {
                // Work moves to the BACKGROUND pool, so the setters and SpManager writes run
                // asynchronously after the callback returns; enable and result are final so the
                // Runnable can capture them.
                ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
                    @Override
                    public void run() {
                        if (enable) {
                            // A null parse result skips every setting below and resets nothing.
                            MrnHornConfig config = JsonUtils2.fromJson(result, MrnHornConfig.class);
                            LogUtils.logError("HornManager", "开始设置线程配置" + result);
                            if (config != null) {
                                DbScheduler.setUseNewDbThread(config.useNewThread);
                                // The cancelWhenTimeout field is written into
                                // OrderApiEnvironment.debug.
                                OrderApiEnvironment.debug = config.cancelWhenTimeout;
                                OrderSyncController.getInstance().setSyncEnabled(config.syncOrderSwitch);
                                // Persisted so the next initHorn call restores this value at
                                // startup.
                                SpManager.getInstance().putBoolean(syncOrderSwitchKey, config.syncOrderSwitch);
                                SpManager.getInstance().putBoolean(privacyDegradeReloadAllKey, config.privacyDegradeReloadAll);
                            }
                        }
                        else {
                            // When disabled, only sync and the two stored flags are reset. Thread
                            // settings and OrderApiEnvironment.debug keep whatever an earlier enabled
                            // callback applied.
                            OrderSyncController.getInstance().setSyncEnabled(false);
                            SpManager.getInstance().putBoolean(syncOrderSwitchKey, false);
                            SpManager.getInstance().putBoolean(privacyDegradeReloadAllKey, false);
                        }
                    }
                });
            }
        }, map);
    }

    private static void registerSpConfig() {
        // Parsing and applying this payload is left entirely to SpConfigCallback.
        Horn.register("waimaie_sp_config", new SpConfigCallback());
    }

    private static void registerSharkPushDisableConfig() {
        Horn.register("shark_push_disable_config", new HornCallback() {
            @Override
            public void onChanged(boolean b, String s) {
                // When disabled, the order loading state is left as it was.
                if (b) {
                    Gson gson = new Gson();
                    // This parse is not wrapped in a try block; a null payload yields a null
                    // config and is skipped.
                    SwitchTypeConfig sharkPushDisableConfig = gson.fromJson(s, SwitchTypeConfig.class);
                    if (null != sharkPushDisableConfig) {
                        //关闭 socket desc push
                        IOrder order = OrderApi.getOrder();
                        // With no order instance available the flag is dropped and is not retried
                        // later.
                        if (null != order) {
                            order.setLoading(sharkPushDisableConfig.open);
                        }
                    }
                    LogUtils.logInfo(String.format("shark_push_disable_config enable:%s result: %s", b, s));
                }
            }
        });
    }

    public static void registerPrintSdkConfig() {
        Horn.register(printSdkConfigKey, new HornCallback() {
            @Override
            public void onChanged(boolean enable, String s) {
                // Logging comes before the enable check, so disabled callbacks are logged too.
                LogUtils.logInfo(logTag, String.format(printSdkConfigKey + " enable:%s result: %s", enable, s));
                if (!enable) {
                    return;
                }
                Gson gson = new Gson();
                HornPrintSDKConfig printSDKConfig = gson.fromJson(s, HornPrintSDKConfig.class);
                // Unlike the other callbacks, a null parse result actively turns the print SDK off
                // instead of keeping the previous state.
                if (printSDKConfig != null) {
                    LogUtils.logInfo(logTag, "printSDKConfig.enable: " + printSDKConfig.enable);
                    PrintSDK.getInstance().enabled = printSDKConfig.enable;
                } else {
                    LogUtils.logInfo(logTag, "printSDKConfig == null");
                    PrintSDK.getInstance().enabled = false;
                }
                // Runs on every enabled callback, whether the SDK ended up enabled or disabled.
                OrderApi.getPrint().updateTemplate(logTag);
            }
        });

    }

    @Keep
    public static class SwitchTypeConfig {
        @SerializedName("open")
        public boolean open;
    }

    /**
     * Gson target for the print SDK payload; a payload without "enable" leaves the field false.
     */
    @Keep
    public class HornPrintSDKConfig {
        @SerializedName("enable")
        public boolean enable = false;
    }

}
