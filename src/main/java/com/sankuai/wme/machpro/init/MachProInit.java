/*
 * Starts the Mach and MachPro frameworks once per process and then schedules their periodic
 * template update. init sets the shared contexts, loads native libraries, builds a MachInitConfig
 * from buildMachConfig and createDevSettings, optionally hooks the Phoenix CDN config into Mach's
 * downloader, and then calls initMachPro to wire the MachPro adapters. The volatile initialized
 * flag and the stored triggerOnceUpdateTime timestamp are shared with triggerUpdateIfDue, which
 * acts only after init has run and once isUpdateDue finds the configured interval elapsed.
 */
package com.sankuai.wme.machpro.init;

import android.app.Application;
import android.graphics.Typeface;

import com.dianping.jscore.SOLibraryLoader;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.android.soloader.SoLoader;
import com.meituan.phoenix.Phoenix;
import com.meituan.phoenix_okhttp.PhoenixOkHttpAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.uuid.GetUUID;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.retrofit.RetrofitFactory;
import com.sankuai.waimai.foundation.utils.StringUtils2;
import com.sankuai.waimai.mach.DefaultMachDelegate;
import com.sankuai.waimai.mach.common.CommonParamsProvider;
import com.sankuai.waimai.mach.common.DevSettings;
import com.sankuai.waimai.mach.common.MachConfig;
import com.sankuai.waimai.mach.common.MachInitConfig;
import com.sankuai.waimai.mach.common.MachInitializer;
import com.sankuai.waimai.mach.manager.load.TemplateLoader;
import com.sankuai.waimai.mach.manager_new.MachManager;
import com.sankuai.waimai.machpro.AppInfo2;
import com.sankuai.waimai.machpro.MachProConfig;
import com.sankuai.waimai.machpro.MachProManager;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.machpro.MachMonitorImpl;
import com.sankuai.wme.machpro.MachProEnvironment;
import com.sankuai.wme.machpro.MachProRegistry;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DebugMachConfig;
import com.squareup.okhttp.Interceptor;

import java.util.Map;

public final class MachProInit {

    public static final String TAG = "MachProInit";

    /**
     * the last time an update was triggered. this time is used to decide whether or not a periodic update is due.
     */
    public static final String KEY_TRIGGER_ONCE_UPDATE_TIME = "triggerOnceUpdateTime";

    /**
     * Set at the end of init and read by both init and triggerUpdateIfDue; volatile so a thread
     * calling triggerUpdateIfDue sees the value written by the initializing thread.
     */
    public static volatile boolean initialized;

    static {
        Paladin.record(-7864265075618053145L);
    }

    /**
     * Does nothing on later calls once initialized is true; updateConfig only decides whether the
     * Phoenix CDN interceptor is attached.
     */
    public static void init(boolean updateConfig) {
        if (initialized) {
            return;
        }
        ContextHolder.setContext(AppEnv.getAppContext());

        SOLibraryLoader.sContext = AppEnv.getAppContext();
        SoLoader.init(AppEnv.getAppContext(), false);

        final MachInitConfig.Builder mainConfigBuilder = new MachInitConfig.Builder();


        mainConfigBuilder.machConfig = buildMachConfig(AppEnv.getApplication());
        mainConfigBuilder.devSettings = createDevSettings();
        mainConfigBuilder.delegate = new DefaultMachDelegate();
        // Mach requests use the app's shared OkHttp3 call factory, and the params provider hands
        // Mach the user tracking parameters from UserCenter2 each time it asks.
        mainConfigBuilder.callFactory = RetrofitFactory.getOk3NvCallFactory();
        mainConfigBuilder.paramsProvider = new CommonParamsProvider() {
            @Override
            public final Map<String, String> getCommonParams() {
                return UserCenter2.getTrackingParams();
            }
        };

        final MachInitConfig mainConfig = mainConfigBuilder.build();

        MachInitializer.init(AppEnv.getApplication(), mainConfig);

        // The interceptor is attached only when the downloader exists after MachInitializer.init;
        // if it is null, the CDN config is skipped without any log.
        if (updateConfig) {
            // attach the Phoenix CDN config to Mach's download client
            Interceptor machConfig = (Interceptor) Phoenix.forConfig("wmb_cdn_native_mach_config").build().adapt(new PhoenixOkHttpAdapter());
            MachManager manager = MachManager.getInstance();
            if (manager.downloader != null) {
                manager.downloader.addInterceptor(machConfig);
            }
        }

        // A failure while setting up MachPro is logged under TAG and does not stop the rest of
        // init.
        try {
            initMachPro(AppEnv.getApplication());
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
        }
        // Set after the try block, so it becomes true even when initMachPro threw; a later init
        // call then returns at once and MachPro setup is not retried.
        initialized = true;

        TemplateLoader.reportLog("", "waimaibiz-homepage");

        // Stamping the time here makes the first periodic trigger wait one full interval after
        // startup instead of firing on the first triggerUpdateIfDue call.
        SpManager.getInstance().putLong(KEY_TRIGGER_ONCE_UPDATE_TIME, System.currentTimeMillis());
    }

    /**
     * Asks Mach's native observer for a template update only when the machTriggerOnceUpdateSwitch
     * preference is on (default off), init has completed and isUpdateDue agrees; the timestamp is
     * then reset so the next update waits another interval. Any exception is logged and swallowed.
     */
    public static void triggerUpdateIfDue() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "f7d4c44e69b68daef5930caa4d886eb9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "f7d4c44e69b68daef5930caa4d886eb9");
            return;
        }
        try {
            final boolean triggerOnceUpdate = SpManager.getInstance().getBoolean("machTriggerOnceUpdateSwitch", false);
            if (initialized && triggerOnceUpdate && isUpdateDue()) {
                MachManager.getInstance().nativeObserver.triggerUpdate();
                SpManager.getInstance().putLong(KEY_TRIGGER_ONCE_UPDATE_TIME, System.currentTimeMillis());
            }
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
        }
    }

    private static boolean isUpdateDue() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "cb14486074da6fb0872b525c70bbdcb5", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "cb14486074da6fb0872b525c70bbdcb5");
        }
        // The interval is in minutes, read from preferences with a default of 60; values below 10,
        // including zero and negatives, disable periodic updates.
        final int updateInterval = SpManager.getInstance().getInt("machUpdateTimeInterval", 60);
        if (updateInterval < 10) { // means to close periodic update
            return false;
        }

        // If the key was never written, the default is the current time, which gives an elapsed
        // time of zero, so no update is due.
        final long prevUpdateTime = SpManager.getInstance().getLong(KEY_TRIGGER_ONCE_UPDATE_TIME, System.currentTimeMillis()); // always start to calculate from the first trigger
        // Integer division truncates to whole minutes: with an interval of 60, an elapsed
        // 3,599,999 ms gives 59 and is not due, while 3,600,000 ms gives 60 and is due.
        return (System.currentTimeMillis() - prevUpdateTime) / (60 * 1000) >= updateInterval; // whether or not minutes since the last triggered update exceed our configured interval.
    }

    /**
     * Both flags come from DebugMachConfig: debugEnabled from the debug environment check and
     * devServerEnabled from its label switch.
     */
    private static DevSettings createDevSettings() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5988e56c594f43d05cfc8fd7bb1ae322", 4611686018427387904L)) {
            return (DevSettings) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5988e56c594f43d05cfc8fd7bb1ae322");
        }
        DevSettings.Builder builder = new DevSettings.Builder();
        builder.debugEnabled = DebugMachConfig.isDebugEnv();
        builder.devServerEnabled = DebugMachConfig.isLabelEnabled();
        return builder.build();
    }

    /**
     * builds the Mach configuration of this app.
     *
     * @param application application instance.
     */
    private static MachConfig buildMachConfig(Application application) {
        if (PatchProxy.isSupport(new Object[]{application}, null, changeQuickRedirect, true, "6779e9de9a14d819ed5ab3c5a7f36ffd", 4611686018427387904L)) {
            return (MachConfig) PatchProxy.accessDispatch(new Object[]{application}, null, changeQuickRedirect, true, "6779e9de9a14d819ed5ab3c5a7f36ffd");
        }
        // The context, the fixed app name, the network monitor, the device UUID and the debug flag
        // go through the builder; the version code and name are assigned on the built config
        // afterwards, with the numeric app code turned into a string.
        MachConfig.Builder builder = new MachConfig.Builder();
        builder.context = application.getApplicationContext();
        builder.appName = "waimai_e_android";
        builder.networkMonitor = WMNetwork.getInstance().getNetworkMonitor();
        builder.uuid = GetUUID.getInstance().getSyncUUID(application, null);
        builder.debugMode = AppEnv.isDebugMode();
        final MachConfig config = builder.build();
        config.versionCode = String.valueOf(DeviceInfo2.appCode);
        config.versionName = DeviceInfo2.appVersion;
        return config;
    }

    /**
     * Bundles the environment, SNTP time, status bar and font adapters into an AppInfo2, builds
     * the MachPro config with the same app name and UUID source as Mach, and hands both to
     * MachProManager; the monitor and the registry are set up only after that init call.
     */
    private static void initMachPro(Application application) {
        if (PatchProxy.isSupport(new Object[]{application}, null, changeQuickRedirect, true, "eb4c7f0630c26370d75dead6b7608c6e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{application}, null, changeQuickRedirect, true, "eb4c7f0630c26370d75dead6b7608c6e");
            return;
        }
        AppInfo2.Builder builder = new AppInfo2.Builder();
        builder.environmentAdapter = new MachProEnvironment(application);
        builder.timeAdapter = new SntpTimeAdapter();
        builder.statusBarAdapter = new StatusBarHeightAdapter();
        builder.fontAdapter = new MachProFontAdapter(application);

        final AppInfo2 appInfo = builder.build();

        final MachProConfig.Builder configBuilder = new MachProConfig.Builder();
        configBuilder.debugEnabled = DebugMachConfig.isDebugEnv();
        configBuilder.appName = "waimai_e_android";
        configBuilder.application = application;
        configBuilder.uuid = GetUUID.getInstance().getSyncUUID(application, null);
        final MachProConfig config = configBuilder.build();
        MachProManager.getInstance().init(application, appInfo, config);

        MachProManager.getInstance().monitor = new MachMonitorImpl();

        MachProRegistry.init(application);
    }

    /**
     * Maps a font name to an asset path by prefixing font/ and appending .ttf, so "iconfont" loads
     * font/iconfont.ttf from the assets; a null or empty name returns null without touching
     * assets.
     */
    private static Typeface loadTypefaceFromAssets(Application application, String name) {
        if (PatchProxy.isSupport(new Object[]{application, name}, null, changeQuickRedirect, true, "b2f0188c7c1e493dab25eea5034d35ae", 4611686018427387904L)) {
            return (Typeface) PatchProxy.accessDispatch(new Object[]{application, name}, null, changeQuickRedirect, true, "b2f0188c7c1e493dab25eea5034d35ae");
        }
        try {
            if (StringUtils2.isEmpty(name)) {
                return null;
            }
            // Any exception from the lookup, such as a missing file, is swallowed and the method
            // falls through to return null, so callers must handle a null typeface.
            return Typeface.createFromAsset(application.getAssets(), new StringBuilder(name).insert(0, "font/").append(".ttf").toString());
        } catch (Exception ignore) {
            //  missing or unreadable font file.
        }
        return null;
    }

    /**
     * Public entry used by MachProFontAdapter; it forwards unchanged to the asset loader.
     */
    public static Typeface loadTypeface(Application application, String name) {
        return loadTypefaceFromAssets(application, name);
    }

    /**
     * Filled in by Robust when a patch for this class is loaded; the PatchProxy check in each
     * method reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
