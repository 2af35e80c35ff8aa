/*
 * Static helpers that read device and environment facts (maker, OS brand and version through
 * reflection or system properties, app version, orientation, charging, active recordings,
 * connected Wi-Fi SSID, location permission) and answer report switches from the ReportConfig that
 * ReportConfigManager supplies. Several results are cached in static fields on the first non-empty
 * read, and a cached empty string makes the next call read again. Most methods first let
 * PatchProxy hand the call to a registered replacement before running their own body. Methods
 * without a Context reach config through getAppContext. runOnBackground and postToMainThread move
 * work between the main looper and a lazily built scheduled pool.
 */
package com.meituan.android.pin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.pinstub.report.ReportConfig;
import com.meituan.android.pin.bosswifi.pinstub.report.ReportConfigManager;
import com.meituan.android.pin.bosswifi.pinstub.utils.ContextUtils;
import com.meituan.android.pin.utils.SystemProps;
import com.meituan.android.privacy.interfaces.MtWifiManager;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.singleton.AppHolder;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

/**
 * All members are static, so the cached fields are shared by every caller in the process and are
 * filled by whichever thread calls first.
 */
public final class DeviceInfo2 {

    /**
     * Passed as the third argument to checkPermission in hasLocationPermission.
     */
    public static final String hadesProcess = "com.meituan.android.hades:impl";
    /**
     * Handed to every PatchProxy.isSupport and accessDispatch call below; it is what decides
     * whether a method's own body is replaced.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built lazily by getScheduledExecutor under the class lock.
     */
    public static ScheduledExecutorService executor;

    static {
        Paladin.record(-5905506630788018218L);
    }

    /**
     * Searched for in the display id that getVivoDisplayIdValue caches in lowercase, so this tag
     * must stay lowercase to match.
     */
    public static final String oceanTag = "ocean";

    /**
     * Bound to the main looper when the class loads, so postToMainThread can be called from any
     * thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Written by getVivoDisplayIdValue and read directly by isOceanVivoDevice; volatile so a value
     * written on one thread is seen on others.
     */
    public static volatile String vivoDisplayId;

    public static String manufacturer;

    /**
     * The body reads only Build.MANUFACTURER; the context is passed along to a patch replacement.
     */
    public static String getManufacturer(Context context) {
        // When PatchProxy reports a replacement registered through changeQuickRedirect, the
        // arguments are forwarded to it and its result is cast to this method's return type. The
        // same guard opens most methods below, and the body only runs when no replacement applies.
        if (PatchProxy.isSupport(new Object[]{context},
                null, changeQuickRedirect, true, "5fa9365f0d5295fdd28713881246c2f0", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context},
                    null, changeQuickRedirect, true, "5fa9365f0d5295fdd28713881246c2f0");
        }
        // The cache counts as set only once it holds text, so an empty Build.MANUFACTURER is read
        // again on each call.
        if (TextUtils.isEmpty(manufacturer)) {
            manufacturer = Build.MANUFACTURER;
        }
        return manufacturer;
    }

    /**
     * Three states: -1 means not yet decided, 1 means the brand matched, 0 means the brand was
     * read and differed. getHarmonyVersion answers only at 1, so isHarmonyOs has to run before it.
     */
    public static volatile int harmonyState = -1;

    public static boolean isHarmonyOs() {
        // Detection is attempted only at -1. A missing class, a reflection error or a failed
        // loader check leaves the state at -1, so the next call tries again.
        if (harmonyState == -1) {
            try {
                Class buildExClass = Class.forName("com.huawei.system.BuildEx");
                Method getOsBrand = buildExClass.getMethod("getOsBrand");
                ClassLoader classLoader = buildExClass.getClassLoader();
                // 只信任由启动类加载器加载的系统类
                if (classLoader != null && classLoader.getParent() == null) {
                    // For a static method, invoke ignores the receiver passed in. equals is called
                    // on harmonyBrand, so a null brand gives 0 and not an exception.
                    harmonyState = harmonyBrand.equals(getOsBrand.invoke(buildExClass)) ? 1 : 0;
                }
            } catch (Exception e) {
            }
        }
        return harmonyState == 1;
    }

    /**
     * BuildEx.getOsBrand 在 harmony 系统上返回的品牌标识
     */
    public static String harmonyBrand = "harmony";
    /**
     * Cache for getAppVersionName; an empty value means nothing has been read yet.
     */
    public static volatile String versionName = "";

    /**
     * After one successful read the cached name is returned without calling PackageManager again.
     * String.valueOf turns a null versionName into the text null, which is non-empty and is then
     * cached.
     */
    public static String getAppVersionName(Context context) {
        if (!TextUtils.isEmpty(versionName)) {
            return versionName;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = String.valueOf(packageInfo.versionName);
        } catch (Throwable e) {
        }
        return versionName;
    }

    public static volatile String harmonyVersion = "";

    /**
     * 只支持对鸿蒙系统的版本探测
     *
     * @return "" or version
     */
    @SuppressLint("PrivateApi")
    public static String getHarmonyVersion() {
        // If harmonyState is still -1 because isHarmonyOs has not run, this returns an empty
        // string even on a matching device.
        if (harmonyState != 1) {
            return "";
        }
        // An empty property result is stored but still counts as unset, so the property is read
        // again on the next call.
        if (!TextUtils.isEmpty(harmonyVersion)) {
            return harmonyVersion;
        }
        // 通过属性获取
        harmonyVersion = SystemProps.getPropertyOrEmpty("hw_sc.build.platform.version");
        return harmonyVersion;
    }

    public static String deviceId = "";

    public static String getDeviceId(Context context) {
        // Empty, 0, -1 and NULL in any letter case all count as unset. The value from
        // HadesDeviceStore.getTheme is stored even when it is one of these, and in that case it is
        // fetched again on the next call.
        if (TextUtils.isEmpty(deviceId) ||
                "0".equals(deviceId) ||
                "-1".equals(deviceId) ||
                "NULL".equalsIgnoreCase(deviceId)) {
            deviceId = HadesDeviceStore.getTheme(context);
        }
        return deviceId;
    }

    private static boolean isHuaweiOrHonor(Context context) {
        if (PatchProxy.isSupport(new Object[]{context},
                null, changeQuickRedirect, true, "17ff69634ddaa22099cf822edd524b9b", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context},
                    null, changeQuickRedirect, true, "17ff69634ddaa22099cf822edd524b9b");
        }
        // After its first call getManufacturer returns the cached field, so the repeated calls on
        // the next line do not read Build again.
        if (getManufacturer(context) == null) {
            return false;
        }
        return getManufacturer(context).toLowerCase().equals("huawei") || getManufacturer(context).toLowerCase().equals("honor");
    }

    /**
     * Reads getLocalConfig, not the getConfig used by the secondary to quaternary switches. A
     * missing config means not allowed.
     */
    public static boolean isPrimaryReportAllowed(Context context) {
        if (PatchProxy.isSupport(new Object[]{context},
                null, changeQuickRedirect, true, "284a9c3195bd25d1efa6f4085b911794", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context},
                    null, changeQuickRedirect, true, "284a9c3195bd25d1efa6f4085b911794");
        }
        ReportConfig config = ReportConfigManager.getInstance().getLocalConfig(context);
        return config != null && config.isPrimaryReportEnabled();
    }


    /**
     * synchronized so that concurrent first callers create only one pool:
     * Jarvis.newScheduledThreadPool named HadesPool with three threads.
     */
    private static synchronized ScheduledExecutorService getScheduledExecutor() {
        if (executor == null) {
            executor = Jarvis.newScheduledThreadPool("HadesPool", 3);
        }
        return executor;
    }

    /**
     * 在主线程中运行
     *
     * @param runnable runnable
     */
    public static void postToMainThread(Runnable runnable) {
        // post only queues the runnable, so it runs on a later loop pass even when the caller is
        // already on the main thread.
        mainHandler.post(runnable);
    }

    /**
     * 在后台线程中运行
     *
     * @param runnable runnable
     */
    public static void runOnBackground(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        // Only a main-thread caller hands work to the pool. On any other thread the runnable runs
        // inline and this call returns only after it finishes.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            getScheduledExecutor().execute(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * A missing config means allowed, the opposite of the flag C, D, E, F and G checks, which
     * return false when there is no config.
     */
    public static boolean isSecondaryReportAllowed() {
        if (PatchProxy.isSupport(new Object[]{},
                null, changeQuickRedirect, true, "4323364c35fe1bcd3a8b9e919831dd04", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{},
                    null, changeQuickRedirect, true, "4323364c35fe1bcd3a8b9e919831dd04");
        }
        ReportConfig config = ReportConfigManager.getInstance().getConfig(getAppContext());
        return config == null ? true : config.isSecondaryReportEnabled(); // 默认上报
    }

    /**
     * Uses the same default-allow rule and the getConfig source as the secondary switch, but reads
     * the tertiary flag.
     */
    public static boolean isTertiaryReportAllowed() {
        if (PatchProxy.isSupport(new Object[]{},
                null, changeQuickRedirect, true, "78ba88b8ae1709a256a56946bb0784e8", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{},
                    null, changeQuickRedirect, true, "78ba88b8ae1709a256a56946bb0784e8");
        }
        ReportConfig config = ReportConfigManager.getInstance().getConfig(getAppContext());
        return config == null ? true : config.isTertiaryReportEnabled();
    }

    /**
     * Uses the same default-allow rule as the secondary switch, but reads the quaternary flag.
     */
    public static boolean isQuaternaryReportAllowed() {
        if (PatchProxy.isSupport(new Object[]{},
                null, changeQuickRedirect, true, "512be1d5868b8947b251b492eaf18db1", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{},
                    null, changeQuickRedirect, true, "512be1d5868b8947b251b492eaf18db1");
        }
        ReportConfig config = ReportConfigManager.getInstance().getConfig(getAppContext());
        return config == null ? true : config.isQuaternaryReportEnabled();
    }

    /**
     * Uses the caller's context, not getAppContext. A missing config means disabled.
     */
    public static boolean isReportFlagCEnabled(Context context) {
        if (PatchProxy.isSupport(new Object[]{context},
                null, changeQuickRedirect, true, "2df05d3d73a21284b2648bb88f76582e", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context},
                    null, changeQuickRedirect, true, "2df05d3d73a21284b2648bb88f76582e");
        }
        ReportConfig config = ReportConfigManager.getInstance().getConfig(context);

        if (config != null) {
            return config.isFlagCEnabled();
        }
        return false;
    }

    /**
     * Same shape as flag C: getConfig with the given context, and false when there is no config.
     */
    public static boolean isReportFlagDEnabled(Context context) {
        if (PatchProxy.isSupport(new Object[]{context},
                null, changeQuickRedirect, true, "8d4e9dfd87b42a5b29f5375bcd7e78a6", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context},
                    null, changeQuickRedirect, true, "8d4e9dfd87b42a5b29f5375bcd7e78a6");
        }
        ReportConfig config = ReportConfigManager.getInstance().getConfig(context);

        if (config != null) {
            return config.isFlagDEnabled();
        }
        return false;
    }

    /**
     * Tries ContextHolder, then the AppHolder application, then ContextUtils, and stops at the
     * first non-null. The result can still be null; getWifiSsid checks for that.
     */
    public static Context getAppContext() {
        Context context = ContextHolder.getContext();

        if (context == null) {
            context = AppHolder.getApplication();
        }

        if (context == null) {
            context = ContextUtils.getContext();
        }
        return context;
    }

    /**
     * 是否开启了上报d 类性能指标开关
     *
     * @param context context
     * @return boolean
     */
    public static boolean isReportSwitchOff(Context context) {
        // Returns true when there is no config or no perf JSON, and when d_r_a_s_v2 is empty or
        // exactly 1. Any other text, for example 0 or 2, returns false.
        if (PatchProxy.isSupport(new Object[]{context},
                null, changeQuickRedirect, true, "4d0fbcdc684fadc603e05cb7e71911df", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context},
                    null, changeQuickRedirect, true, "4d0fbcdc684fadc603e05cb7e71911df");
        }
        ReportConfig config = ReportConfigManager.getInstance().getConfig(context);

        if (config == null) {
            return true;
        }

        JSONObject perfConfig = config.getPerfConfig();

        if (perfConfig == null) {
            return true;
        }

        // optString returns an empty string for a missing key, and the next line counts empty as
        // true.
        String result = perfConfig.optString("d_r_a_s_v2");
        return TextUtils.isEmpty(result) || TextUtils.equals("1", result);
    }

    /**
     * Reads getLocalConfig, like the primary switch. A missing config means disabled.
     */
    public static boolean isReportFlagEEnabled(Context context) {
        if (PatchProxy.isSupport(new Object[]{context},
                null, changeQuickRedirect, true, "ca318054907eab515934671b4600cbeb", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context},
                    null, changeQuickRedirect, true, "ca318054907eab515934671b4600cbeb");
        }
        ReportConfig config = ReportConfigManager.getInstance().getLocalConfig(context);

        if (config != null) {
            return config.isFlagEEnabled();
        }
        return false;
    }

    /**
     * Same source and default as flag E: getLocalConfig, and false without a config.
     */
    private static boolean isReportFlagFEnabled(Context context) {
        if (PatchProxy.isSupport(new Object[]{context},
                null, changeQuickRedirect, true, "67db251ae1ed4d47fe1a75a076786e95", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context},
                    null, changeQuickRedirect, true, "67db251ae1ed4d47fe1a75a076786e95");
        }
        ReportConfig config = ReportConfigManager.getInstance().getLocalConfig(context);

        if (config != null) {
            return config.isFlagFEnabled();
        }
        return false;
    }

    public static boolean isVivoDevice(Context context) {
        if (PatchProxy.isSupport(new Object[]{context},
                null, changeQuickRedirect, true, "93cc2b7131d0a3f13cb0e9830a1ea047", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context},
                    null, changeQuickRedirect, true, "93cc2b7131d0a3f13cb0e9830a1ea047");
        }
        // getManufacturer caches Build.MANUFACTURER, so the second call on the next line returns
        // the same value. The comparison is against the lowercased manufacturer.
        if (getManufacturer(context) == null) {
            return false;
        }
        return getManufacturer(context).toLowerCase().equals("vivo");
    }


    /**
     * The unKnown text is returned only when SystemProps throws. An absent property gives whatever
     * getPropertyOrEmpty returns.
     */
    @SuppressLint("PrivateApi")
    public static String getHideBuildProp() {
        try {
            return SystemProps.getPropertyOrEmpty("ro.build.hide");
        } catch (Throwable t) {
        }
        return "unKnown";
    }

    /**
     * 获取vivo设备桌面模式信息
     * 读取失败时返回 -1
     *
     * @param context 上下文
     * @return 桌面模式信息
     */
    public static int getDesktopType(Context context) {
        if (PatchProxy.isSupport(new Object[]{context},
                null, changeQuickRedirect, true, "dd89ea2e6e734ea40746105203eef89d", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{context},
                    null, changeQuickRedirect, true, "dd89ea2e6e734ea40746105203eef89d");
        }
        // Settings.System.getInt without a default throws when the key is absent. That throwable,
        // and any other one, is printed, and -1 is kept.
        int desktopType = -1;
        try {
            desktopType = Settings.System.getInt(context.getContentResolver(), "current_desktop_type");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return desktopType;
    }

    /**
     * 是vivo设备，且系统显示版本号中包含 ocean 标识
     *
     * @param context context
     * @return isOceanVivoDevice
     */
    private static boolean isOceanVivoDevice(Context context) {
        if (PatchProxy.isSupport(new Object[]{context},
                null, changeQuickRedirect, true, "6aa680fb0234dfc71a882deaacb2e1e4", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context},
                    null, changeQuickRedirect, true, "6aa680fb0234dfc71a882deaacb2e1e4");
        }
        // The manufacturer must match first. getVivoDisplayIdValue then fills the vivoDisplayId
        // field, which the contains test reads directly.
        if (isVivoDevice(context)) {
            String displayId = getVivoDisplayIdValue();
            return TextUtils.isEmpty(displayId) ? false : vivoDisplayId.contains(oceanTag);
        }
        return false;
    }

    public static volatile int cachedSlot = -1;
    public static volatile String cachedTag = "";

    /**
     * 读取并缓存小写的 vivo 系统显示版本号
     *
     * @return 版本号，读取不到时为 ""
     */
    public static String getVivoDisplayIdValue() {
        if (PatchProxy.isSupport(new Object[]{},
                null, changeQuickRedirect, true, "3c5402bf2a99724cbab09c1b6b8670c0", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{},
                    null, changeQuickRedirect, true, "3c5402bf2a99724cbab09c1b6b8670c0");
        }
        // The property is read only while the cache is empty. A device without it yields an empty
        // string, so the read repeats on each call.
        if (TextUtils.isEmpty(vivoDisplayId)) {
            String value = SystemProps.getPropertyOrEmpty("ro.vivo.os.build.display.id");
            // Lowercasing makes the oceanTag search ignore letter case, and a null from
            // SystemProps is stored as empty.
            vivoDisplayId = value != null ? value.toLowerCase() : "";
        }
        return vivoDisplayId;
    }

    /**
     * Reads getConfig with the given context. A missing config means disabled.
     */
    public static boolean isReportFlagGEnabled(Context context) {
        if (PatchProxy.isSupport(new Object[]{context},
                null, changeQuickRedirect, true, "3639943c796a3ffc61cb68de8c070516", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context},
                    null, changeQuickRedirect, true, "3639943c796a3ffc61cb68de8c070516");
        }
        ReportConfig config = ReportConfigManager.getInstance().getConfig(context);

        if (config != null) {
            return config.isFlagGEnabled();
        }
        return false;
    }

    /**
     * Switch for the key info entry of the device info; no config carries it here, so it is off.
     */
    public static boolean isKeyInfoEnabled(Context context) {
        return false;
    }

    public static boolean hasLocationPermission(Context context) {
        if (PatchProxy.isSupport(new Object[]{context},
                null, changeQuickRedirect, true, "6faa454080ef3cc8df0acce9f3f8c410", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context},
                    null, changeQuickRedirect, true, "6faa454080ef3cc8df0acce9f3f8c410");
        }
        // A null context returns false before any permission call is made.
        if (null == context) {
            return false;
        }
        // Only a strictly positive result from the guard counts as granted, so both zero and
        // negative codes return false.
        int permissionResult = Privacy.createPermissionGuard().checkPermission(context, "Locate.once", hadesProcess);
        if (permissionResult <= 0) {
            return false;
        }
        return true;
    }


    /**
     * 获取Harmony OS的发布类型
     */
    @SuppressLint("PrivateApi")
    public static String getOhosReleaseType() {
        String defaultValue = "unknown";
        // This call also sets harmonyState, which getHarmonyVersion depends on.
        if (!isHarmonyOs()) {
            return defaultValue;
        }
        try {
            Class SystemVersionCls = Class.forName("ohos.system.version.SystemVersion");
            Method getReleaseTypeMtd = SystemVersionCls.getMethod("getReleaseType");
            ClassLoader clsLoader = SystemVersionCls.getClassLoader();
            // The method is invoked before the loader check, so the call is made even when the
            // loader test then rejects the result. The result is returned only when SystemVersion
            // came from a parentless loader and the value is non-null.
            Object result = getReleaseTypeMtd.invoke(SystemVersionCls);
            if (clsLoader != null && clsLoader.getParent() == null && result != null) {
                return result.toString();
            }
        } catch (Throwable t) {
            return defaultValue;
        }
        return defaultValue;
    }

    /**
     * 获取Harmony OS的SDK 版本
     */
    @SuppressLint("PrivateApi")
    public static String getOhosApiVersion() {
        String defaultValue = "unknown";
        // Follows the same steps as getOhosReleaseType but calls getApiVersion; a numeric result
        // is returned as its decimal text through toString.
        if (!isHarmonyOs()) {
            return defaultValue;
        }
        try {
            Class SystemVersion = Class.forName("ohos.system.version.SystemVersion");
            Method getApiVersion = SystemVersion.getMethod("getApiVersion");
            ClassLoader clsLoader = SystemVersion.getClassLoader();
            Object result = getApiVersion.invoke(SystemVersion);
            if (clsLoader != null && clsLoader.getParent() == null && result != null) {
                return result.toString();
            }
        } catch (Throwable t) {
            return defaultValue;
        }
        return defaultValue;
    }


    /**
     * 获取Wifi SSID
     *
     * @return "": 未连上wifi 或 出现异常；not null string
     */
    public static String getWifiSsidOrEmpty() {
        // The empty fallback means callers always get a non-null string.
        return getWifiSsid("");
    }

    /**
     * 获取Wifi SSID
     *
     * @return 未连上wifi 或 出现异常的情况下，会返回fallback 字符串；
     */
    @NonNull
    public static String getWifiSsid(@NonNull String fallback) {
        if (PatchProxy.isSupport(new Object[]{fallback},
                null, changeQuickRedirect, true, "51738f1f2cf9476da27325b3b009a0d7", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{fallback},
                    null, changeQuickRedirect, true, "51738f1f2cf9476da27325b3b009a0d7");
        }
        try {
            Context context = getAppContext();
            if (context == null) {
                return fallback;
            }
            // Wi-Fi access goes through Privacy.createWifiManager, not the system service. A null
            // manager, or Wi-Fi switched off, falls through to the fallback.
            MtWifiManager wifiManager = Privacy.createWifiManager(getAppContext(),"jcyf-97211ab88208d92c");
            if (wifiManager != null && wifiManager.isWifiEnabled()) {
                WifiInfo connInfo = wifiManager.getConnectionInfo();
                if (connInfo != null) {
                    // wifi is connecting
                    NetworkInfo.DetailedState state = WifiInfo.getDetailedStateOf(connInfo.getSupplicantState());
                    // Only CONNECTED and OBTAINING_IPADDR count. Other states derived from the
                    // supplicant, such as scanning or authenticating, return the fallback.
                    if (state == NetworkInfo.DetailedState.CONNECTED || state == NetworkInfo.DetailedState.OBTAINING_IPADDR) {
                        // The platform's text is returned unchanged, so a UTF-8 name keeps its
                        // surrounding quotes, and a placeholder such as <unknown ssid> counts as
                        // non-empty.
                        String ssid = connInfo.getSSID();
                        if (!TextUtils.isEmpty(ssid)) {
                            return ssid;
                        }
                    }
                }
            }
        } catch (Exception exception) {
        }
        return fallback;
    }

    /**
     * 屏幕方向，竖屏为 true，其他为 false
     *
     * @param context context
     */
    public static boolean isPortrait(Context context) {
        if (PatchProxy.isSupport(new Object[]{context},
                null, changeQuickRedirect, true, "a5a654f79e31cb28b8f6f45916aa861c", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context},
                    null, changeQuickRedirect, true, "a5a654f79e31cb28b8f6f45916aa861c");
        }
        // Landscape, square and undefined orientations all return false.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * 返回正在录音的音频数量，Android VERSION_CODES.N 以上才有该方法
     */
    public static int getActiveRecordingCount(Context context) {
        if (PatchProxy.isSupport(new Object[]{context},
                null, changeQuickRedirect, true, "60cfc200ad3fd052d54083eaf86666b9", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{context},
                    null, changeQuickRedirect, true, "60cfc200ad3fd052d54083eaf86666b9");
        }
        // getActiveRecordingConfigurations exists from API 24, so earlier releases report 0
        // without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // The count is the size of the configuration list that AudioManager reports to this
            // app.
            return manager.getActiveRecordingConfigurations().size();
        } else {
            return 0;
        }
    }

    /**
     * 是否正在充电
     */
    @RequiresApi(api = 23)
    public static boolean isCharging(Context context) {
        // BatteryManager.isCharging needs API 23, as the annotation requires. A null context or a
        // missing service gives false.
        if (context == null) {
            return false;
        }
        BatteryManager manager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        if (manager == null) {
            return false;
        }
        return manager.isCharging();
    }

    @NonNull
    public static HashMap<String, Object> getReportParams() {
        if (PatchProxy.isSupport(new Object[]{},
                null, changeQuickRedirect, true, "34d3cdfdfb2937252d437cf76ae7b45a", 4611686018427387904L)) {
            return (HashMap<String, Object>) PatchProxy.accessDispatch(new Object[]{},
                    null, changeQuickRedirect, true, "34d3cdfdfb2937252d437cf76ae7b45a");
        }
        // Whatever getParams returns is passed through. With no config a new empty map is
        // returned.
        ReportConfig config = ReportConfigManager.getInstance().getConfig(getAppContext());
        if (config != null) {
            return config.getParams();
        } else {
            return new HashMap<>();
        }
    }

    @NonNull
    public static String getConfigString(@NonNull String key, @NonNull String defVal) {
        if (PatchProxy.isSupport(new Object[]{key, defVal},
                null, changeQuickRedirect, true, "810e59073c7f281a5ee6683154375546", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{key, defVal},
                    null, changeQuickRedirect, true, "810e59073c7f281a5ee6683154375546");
        }
        // The value comes from the config params through MapValues.getString, and defVal is
        // returned when there is no config.
        ReportConfig config = ReportConfigManager.getInstance().getConfig(getAppContext());
        if (config != null) {
            return MapValues.getString(config.getParams(), key, defVal);
        }
        return defVal;
    }

    public static boolean getConfigBoolean(@NonNull String key, boolean defVal) {
        // For the patch dispatch the boolean default is boxed as a Byte holding 1 for true and 0
        // for false.
        if (PatchProxy.isSupport(new Object[]{key, new Byte(defVal ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, "e42a8e97bcf2d628c7305baa0bbc3c23", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{key, new Byte(defVal ? (byte) 1 : (byte) 0)},
                    null, changeQuickRedirect, true, "e42a8e97bcf2d628c7305baa0bbc3c23");
        }
        // Same flow as getConfigString, but uses MapValues.getBoolean with the caller's default.
        ReportConfig config = ReportConfigManager.getInstance().getConfig(getAppContext());
        if (config != null) {
            return MapValues.getBoolean(config.getParams(), key, defVal);
        }
        return defVal;
    }

    public static int getConfigInt(@NonNull String key, int defVal) {
        if (PatchProxy.isSupport(new Object[]{key, new Integer(defVal)},
                null, changeQuickRedirect, true, "2cb5d53f51f9a154b4093332ca15fd59", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{key, new Integer(defVal)},
                    null, changeQuickRedirect, true, "2cb5d53f51f9a154b4093332ca15fd59");
        }
        // Same flow as getConfigString, but uses MapValues.getInt.
        ReportConfig config = ReportConfigManager.getInstance().getConfig(getAppContext());
        if (config != null) {
            return MapValues.getInt(config.getParams(), key, defVal);
        }
        return defVal;
    }

    public static float getConfigFloat(@NonNull String key, float defVal) {
        if (PatchProxy.isSupport(new Object[]{key, new Float(defVal)},
                null, changeQuickRedirect, true, "5a6de44d2f330ad6b355fb856e4e44a7", 4611686018427387904L)) {
            return (float) PatchProxy.accessDispatch(new Object[]{key, new Float(defVal)},
                    null, changeQuickRedirect, true, "5a6de44d2f330ad6b355fb856e4e44a7");
        }
        // Same flow as getConfigString, but uses MapValues.getFloat.
        ReportConfig config = ReportConfigManager.getInstance().getConfig(getAppContext());
        if (config != null) {
            return MapValues.getFloat(config.getParams(), key, defVal);
        }
        return defVal;
    }

    public static double getConfigDouble(@NonNull String key, double defVal) {
        if (PatchProxy.isSupport(new Object[]{key, new Double(defVal)},
                null, changeQuickRedirect, true, "9e54690da247fc1150a3e89e178810ea", 4611686018427387904L)) {
            return (double) PatchProxy.accessDispatch(new Object[]{key, new Double(defVal)},
                    null, changeQuickRedirect, true, "9e54690da247fc1150a3e89e178810ea");
        }
        // Same flow as getConfigString, but uses MapValues.getDouble.
        ReportConfig config = ReportConfigManager.getInstance().getConfig(getAppContext());
        if (config != null) {
            return MapValues.getDouble(config.getParams(), key, defVal);
        }
        return defVal;
    }

}
