/*
 * Wires the quick-publish errand module into the host application's lifecycle through the
 * IApplication callbacks. attachBaseContext stores the Application and the main-process flag, and
 * onCreate later reads both. In the main process only, onCreate builds a QuickPublishConfig and
 * initializes networking and QuickPublishEnv with a Provider that answers account, POI and status
 * queries. It then registers broadcast handlers, refreshes quick-order data when an account is
 * present or after a later login, and starts monitoring. Monitoring is configured remotely: a Horn
 * key delivers JSON that is turned into AppMonitorConfigs before MonitorManager starts.
 */
package com.meituan.banma.errand.quicklibrary;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.b;
import com.meituan.banma.errand.common.log.AppLog;
import com.meituan.banma.errand.common.net.CallFactoryProvider;
import com.meituan.banma.errand.common.reveivers.ReceiverRegistry;
import com.meituan.banma.base.common.utils.ToastUtils2;
import com.meituan.banma.errand.quicklibrary.model.QuickConfigModel;
import com.meituan.banma.errand.quicklibrary.recivers.OpenBindingGuideDialogHandler;
import com.meituan.banma.errand.quicklibrary.recivers.OpenQuickOrderSettingHandler;
import com.meituan.banma.errand.quicklibrary.recivers.QuickEntranceInfoHandler;
import com.meituan.banma.errand.quicklibrary.recivers.SubmitOrderSuccessHandler;
import com.meituan.banma.errand.quicklibrary.util.AccountUtil;
import com.meituan.banma.errand.quicklibrary.util.ExtraParamHolder;
import com.meituan.banma.errand.quicklibrary.util.PoiUtil;
import com.meituan.banma.errand.quicklibrary.util.QuickInfoUtil;
import com.meituan.banma.errand.quicklibrary.util.QuickPublishCallback;
import com.meituan.banma.errand.quicklibrary.util.QuickStatusUtil;
import com.meituan.banma.errand.quickpublish.QuickPublishEnv;
import com.meituan.banma.errand.quickpublish.bean.QuickPublishConfig;
import com.meituan.banma.monitor.MonitorEnvironment;
import com.meituan.banma.monitor.MonitorManager;
import com.meituan.banma.monitor.bean.AppMonitorConfigs;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.AccountListener;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.user.bean.User;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.common.IApplication;
import com.sankuai.wme.common.bean.AppInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements most IApplication hooks as empty bodies and does its work only in attachBaseContext
 * and onCreate.
 */
public class ApplicationAdapterManager implements IApplication {

    /**
     * Supplies MonitorManager with app version, account id, server time and fixed tag and type
     * values. It is an inner class, so it is created from an instance of the outer manager, as
     * initMonitor does.
     */
    public class ErrandMonitorEnvironment implements MonitorEnvironment {
        public static ChangeQuickRedirect changeQuickRedirect;

        ErrandMonitorEnvironment() {
        }

        @Override
        public final String getAppVersion() {
            return AppInfo.appVersion;
        }

        @Override
        public final String getUserId() {
            // When PatchProxy.isSupport returns true, the value from accessDispatch is returned
            // and the normal body is skipped; the same guard opens the other non-trivial methods
            // in both files.
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2c7c7db3bd71ea0e4975bf554b1dfccc", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2c7c7db3bd71ea0e4975bf554b1dfccc");
            }
            return AccountUtil.getAccountId();
        }

        @Override
        public final long getServerTime() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7ce24683a5ea9115666a4ac7e84e96ea", 4611686018427387904L)) {
                return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7ce24683a5ea9115666a4ac7e84e96ea")).longValue();
            }
            // Time comes from SntpClock instead of the device clock, so reports use the
            // synchronized server time.
            return com.meituan.android.time.SntpClock.currentTimeMillis();
        }

        @Override
        public final String getExtraTag() {
            return "";
        }

        @Override
        public final int getAppType() {
            return 15;
        }

        @Override
        public final String getExtraInfo() {
            return "";
        }
    }

    /**
     * These constants go into the common request parameters built by the Provider in onCreate.
     */
    private static final int ACCOUNT_TYPE = 1;
    private static final int APP_TYPE = 14;
    private static final int USER_TYPE = 1;
    /**
     * Static so getApplication and the Horn callback can reach it; it holds null until
     * attachBaseContext runs.
     */
    private static Application application;
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "ApplicationAdapterManager";

    public static Application getApplication() {
        return application;
    }

    /**
     * Set in attachBaseContext and checked by onCreate, which does nothing outside the main
     * process.
     */
    private boolean isMainProcess;

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void onBeforeCreate() {
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
    }

    @Override
    public void onDropAllTables() {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
    }

    @Override
    public void onTerminate() {
    }

    @Override
    public void addCustomConverter(GsonBuilder gsonBuilder) {
    }

    @Override
    public void onGetUUID(Context context, String uuid) {
    }

    @Override
    public void onReceiveToken(Context context, String token) {
    }

    @Override
    public void onTrimMemory(int level) {
    }

    @Override
    public void unregisterActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
    }

    /**
     * Must run before onCreate and initMonitor, because both pass the stored application to other
     * components.
     */
    @Override
    public void attachBaseContext(Application app, boolean mainProcess, String processName) {
        application = app;
        isMainProcess = mainProcess;
    }

    static {
        b.a("67cbb8a69ccc5309e2476d4bcfa1acd5");
    }

    /**
     * Maps four action strings to handler classes, one class per action, and then calls
     * install(app) after all four mappings are in place.
     */
    public void registerReceivers(Application app) {
        Object[] objArr = {app};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "50938028130780b89d08c4d1e45172e2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "50938028130780b89d08c4d1e45172e2");
            return;
        }
        ReceiverRegistry.register("paotuib:open_binding_guide_view", OpenBindingGuideDialogHandler.class);
        ReceiverRegistry.register("paotuib:open_quick_order_setting_view", OpenQuickOrderSettingHandler.class);
        ReceiverRegistry.register("paotuib:get_quick_entrance_info", QuickEntranceInfoHandler.class);
        ReceiverRegistry.register("paotuib:submit_order_success", SubmitOrderSuccessHandler.class);
        ReceiverRegistry.install(app);
    }

    /**
     * Monitoring setup has two stages: MonitorManager is initialized and given its environment at
     * once, but it starts only when the Horn callback delivers a usable config.
     */
    public void initMonitor() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5cc83b511d97cb51625f0bf3fdd76b22", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5cc83b511d97cb51625f0bf3fdd76b22");
            return;
        }
        MonitorManager.getInstance().init(application);
        MonitorManager.getInstance().setEnvironment(new ErrandMonitorEnvironment());
        // Horn debug mode follows the app's debug flag.
        Horn.debug(application, AppContext.isDebug());
        // The callback can fire again whenever the config changes, and each valid payload updates
        // the configs and calls start again.
        Horn.register("banma_errand_business_monitor", new HornCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onChanged(boolean isExist, String result) {
                Object[] objArr2 = {new Byte(isExist ? (byte) 1 : (byte) 0), result};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "bce05ea1a3d90dfa9e5878492df8b1dd", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "bce05ea1a3d90dfa9e5878492df8b1dd");
                    return;
                }
                // An absent or empty config returns early, so MonitorManager is not started with
                // nothing to apply.
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                try {
                    // Gson parses JSON numbers into Double and JSON booleans into Boolean when the
                    // target is Map of String to Object, which is why the casts below use those
                    // types.
                    Map map = (Map) new Gson().fromJson(result, new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    AppMonitorConfigs appMonitorConfigs = new AppMonitorConfigs();
                    if (map.containsKey("monitor_flag")) {
                        // Numbers are truncated by intValue: for example "report_interval": 2.9
                        // becomes 2. A key that is missing leaves that field as it was after new
                        // AppMonitorConfigs().
                        appMonitorConfigs.monitorFlags = ((Double) map.get("monitor_flag")).intValue();
                    }
                    if (map.containsKey("report_interval")) {
                        appMonitorConfigs.reportInterval = ((Double) map.get("report_interval")).intValue();
                    }
                    if (map.containsKey("auto_report")) {
                        // Booleans are stored as 1 or 0, so {"monitor_flag": 3, "auto_report":
                        // true} gives monitorFlags 3 and autoReport 1.
                        appMonitorConfigs.autoReport = ((Boolean) map.get("auto_report")).booleanValue() ? 1 : 0;
                    }
                    if (map.containsKey("is_open_monitor")) {
                        appMonitorConfigs.isOpenMonitor = ((Boolean) map.get("is_open_monitor")).booleanValue() ? 1 : 0;
                    }
                    if (map.containsKey("unify_report_time")) {
                        appMonitorConfigs.unifyReportTime = ((Double) map.get("unify_report_time")).intValue();
                    }
                    // Configs are applied before start, so the monitor starts with the remote
                    // settings.
                    MonitorManager.getInstance().updateConfigs(appMonitorConfigs);
                    MonitorManager.getInstance().start(ApplicationAdapterManager.getApplication());
                } catch (Exception e) {
                    AppLog.log(ApplicationAdapterManager.TAG, "switch convert error");
                }
            }
        });
    }

    @Override
    public void onCreate() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If the method is patched, the dispatch replaces it; otherwise a non-main process falls
        // through the empty branch and nothing below runs.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8b29e9b8dde78b8e3c42ce4dd58b2925", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8b29e9b8dde78b8e3c42ce4dd58b2925");
        } else if (!this.isMainProcess) {
        } else {
            AppLog.logObject(TAG, "errand_application_manager onApplicationCreate");
            // The config carries the app type, version and debug flag. It is marked as not
            // standalone and given the channel string.
            QuickPublishConfig config = new QuickPublishConfig(15, AppInfo.appVersion, AppContext.isDebug());
            config.setStandalone(false);
            config.setChannel("wmbapp_paotui");
            // Networking is initialized before QuickPublishEnv.init, and QuickPublishEnv is
            // initialized before setCallback and the data refreshes below.
            CallFactoryProvider.init(application, AppContext.isDebug());
            // The Provider answers QuickPublishEnv at call time, so each getter returns current
            // account and POI values rather than values captured during onCreate.
            QuickPublishEnv.init(application, config, new QuickPublishEnv.Provider() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void showToast(String str) {
                    Object[] objArr2 = {str};
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "048aa60e0f20ebad28c88397ab0d11ad", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "048aa60e0f20ebad28c88397ab0d11ad");
                    } else {
                        ToastUtils2.show(str);
                    }
                }

                @Override
                public final boolean isStandalone() {
                    return false;
                }

                @Override
                public final boolean isEmbedded() {
                    return true;
                }

                @Override
                public final boolean isTestMode() {
                    return false;
                }

                @Override
                public final boolean isLocationEnabled() {
                    return true;
                }

                @Override
                public final boolean isQuickOrderEnabled() {
                    return true;
                }

                @Override
                public final int getBusinessType() {
                    return 1;
                }

                @Override
                public final String getPoiId() {
                    Object[] objArr2 = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "691e16c9fafa5a0df1b77945a3b19af1", 4611686018427387904L)) {
                        return (String) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "691e16c9fafa5a0df1b77945a3b19af1");
                    }
                    return PoiUtil.getPoiId();
                }

                @Override
                public final String getQuickInfo() {
                    Object[] objArr2 = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "7c04801befcafd5811ce852928d50fd8", 4611686018427387904L)) {
                        return (String) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "7c04801befcafd5811ce852928d50fd8");
                    }
                    return QuickInfoUtil.getInfo();
                }

                @Override
                public final int getQuickStatus() {
                    Object[] objArr2 = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "f0ebfb2733f0e9aa953f8e802ca35400", 4611686018427387904L)) {
                        return ((Integer) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "f0ebfb2733f0e9aa953f8e802ca35400")).intValue();
                    }
                    return QuickStatusUtil.getStatus();
                }

                @Override
                public final Map<String, Object> getCommonParams() {
                    Object[] objArr2 = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "dac1ba73b54761a40326fe7c2caff19a", 4611686018427387904L)) {
                        return (Map) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "dac1ba73b54761a40326fe7c2caff19a");
                    }
                    // Builds a new map on each call. accountId and uuid come from this Provider's
                    // own getters, so any dispatch on those methods applies here too.
                    HashMap hashMap = new HashMap();
                    hashMap.put("osType", "1");
                    hashMap.put("accountId", getAccountId());
                    hashMap.put("appVersion", AppInfo.appVersion);
                    hashMap.put("accessToken", AccountUtil.getAccessToken());
                    hashMap.put("uuid", getUuid());
                    hashMap.put("appType", Integer.valueOf(ApplicationAdapterManager.APP_TYPE));
                    hashMap.put("userType", 1);
                    hashMap.put("accountType", 1);
                    Object[] objArr3 = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
                    // Repeats the getPoiId guard inline, using the same key, so wmPoiId always
                    // matches what getPoiId would return.
                    hashMap.put("wmPoiId", PatchProxy.isSupport(objArr3, this, changeQuickRedirect4, false, "691e16c9fafa5a0df1b77945a3b19af1", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect4, false, "691e16c9fafa5a0df1b77945a3b19af1") : PoiUtil.getPoiId());
                    return hashMap;
                }

                @Override
                public final String getAccountName() {
                    Object[] objArr2 = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "3578dd14430c607f018cdd3cd8ed0174", 4611686018427387904L)) {
                        return (String) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "3578dd14430c607f018cdd3cd8ed0174");
                    }
                    return AccountUtil.getAccountName();
                }

                @Override
                public final String getExtraParam() {
                    Object[] objArr2 = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "2551ca823ec1cc1917590fec409dc3a5", 4611686018427387904L)) {
                        return (String) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "2551ca823ec1cc1917590fec409dc3a5");
                    }
                    return ExtraParamHolder.getInstance().extraParam;
                }

                @Override
                public final String getUuid() {
                    Object[] objArr2 = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "ebe8ee6178ba1892a9c37c39185f9c81", 4611686018427387904L)) {
                        return (String) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "ebe8ee6178ba1892a9c37c39185f9c81");
                    }
                    return AppInfo.getUuid();
                }

                @Override
                public final String getAccountId() {
                    Object[] objArr2 = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "47771ce63dc1f0dafb0ca94b69a5a52c", 4611686018427387904L)) {
                        return (String) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "47771ce63dc1f0dafb0ca94b69a5a52c");
                    }
                    return AccountUtil.getAccountId();
                }
            });
            // Handlers are registered with the application that attachBaseContext stored.
            registerReceivers(application);
            String accountId = AccountUtil.getAccountId();
            // Quick-order data is fetched at startup only when an account id is already present.
            // Without one, the login listener below fetches it after login.
            if (!TextUtils.isEmpty(accountId)) {
                QuickConfigModel.fetchConfig();
                QuickStatusUtil.refresh();
                QuickInfoUtil.refresh();
            }
            QuickPublishEnv.setCallback(new QuickPublishCallback());
            // Each successful login repeats the startup refresh of config, status and info, so
            // data follows the newly logged-in account.
            AccountManager2.getInstance().addListener(new AccountListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onLoginSuccess(User user) {
                    Object[] objArr2 = {user};
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "04611abd9e532de3ca70dc473ab0a50f", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "04611abd9e532de3ca70dc473ab0a50f");
                        return;
                    }
                    AppLog.logObject(ApplicationAdapterManager.TAG, "errand_login_manager onSuccess");
                    QuickConfigModel.fetchConfig();
                    QuickStatusUtil.refresh();
                    QuickInfoUtil.refresh();
                }

                // Login failures trigger nothing, and the earlier data stays as it was.
                @Override
                public final void onLoginError(ResponseWrapper error) {
                }
            });
            // Monitoring is set up last and only in the main process.
            initMonitor();
        }
    }
}
