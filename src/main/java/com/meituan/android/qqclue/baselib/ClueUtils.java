/*
 * Static helpers for the clue library that resolve an application Context lazily and cache device
 * facts in static fields: the identifier, app version, manufacturer and HarmonyOS state. They read
 * flags from wrapped key-value storage, schedule work on two executors, and probe settings,
 * telephony, Wi-Fi and hidden system classes through reflection. Most probes catch every failure
 * and fall back to false, "unknown" or a caller default, so callers get a value instead of an
 * exception. getHarmonyPlatformVersion reads the state that isHarmonyOs writes, so isHarmonyOs
 * must run first.
 */
package com.meituan.android.qqclue.baselib;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.base.SystemInfo;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.MtWifiManager;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.singleton.AppHolder;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.uuid.GetUUID;
import com.meituan.uuid.UUIDChangedListener;
import com.sankuai.android.jarvis.Jarvis;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ClueUtils {

    static {
        Paladin.record(3802709683662816666L);
    }

    /**
     * Same string as HornConfigManager.CONFIG_KEY, but here it is the key into the storage that
     * getQqClueConfig reads.
     */
    public static final String CONFIG_KEY = "qq_clue_config";
    /**
     * Day-level pattern that isSameDay uses to drop the time of day.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final Gson gson = new Gson();
    /**
     * A single worker named "clue_init", so tasks submitted here run one at a time in submission
     * order.
     */
    public static final ExecutorService singleThreadExecutor = Jarvis.newSingleThreadExecutor("clue_init");

    public static Context appContext;
    /**
     * Created lazily by getScheduledExecutor; it stays null until the first post call.
     */
    public static ScheduledExecutorService scheduledExecutor;
    /**
     * Empty means not loaded yet; getUuid fills it and the change listener overwrites it.
     */
    public static String uuid = "";
    public static String manufacturer;
    public static String configCache;

    public static volatile String versionName = "";
    /**
     * -1 means undecided, 0 means not HarmonyOS and 1 means HarmonyOS; only isHarmonyOs writes it.
     */
    public static volatile int harmonyCheckState = -1;
    public static String osBrandName = "harmony";
    /**
     * Cached by getHarmonyPlatformVersion; empty means not read yet.
     */
    public static volatile String harmonyPlatformVersion = "";

    public static void setAppContext(Context appContext) {
        ClueUtils.appContext = appContext;
    }

    /**
     * Tries two global holders in turn and stores the first non-null result, so later calls skip
     * the lookups. It returns null when neither holder supplies a context.
     */
    public static Context getAppContext() {
        if (appContext == null) {
            appContext = ContextHolder.getContext();
        }
        if (appContext == null) {
            appContext = AppHolder.getApplication();
        }
        return appContext;
    }

    /**
     * Tries the identifier cache first, then the legacy value from SystemInfo. It returns ""
     * rather than null when both are empty. The listener handed to the cache replaces the stored
     * value when the cache reports a change, so later calls see the new identifier without
     * reloading.
     */
    public static String getUuid() {
        if (TextUtils.isEmpty(uuid)) {
            uuid = GetUUID.getInstance().loadUUIDFromSelfCache(getAppContext(), new UUIDChangedListener() {
                @Override
                public void notifyChanged(String s, String s1) {
                    setUuid(s1);
                }
            });
        }
        if (TextUtils.isEmpty(uuid)) {
            uuid = SystemInfo.legacyUuid;
        }
        return TextUtils.isEmpty(uuid) ? "" : uuid;
    }

    /**
     * Assigns and returns the new identifier; a null or empty value makes the next getUuid load it
     * again.
     */
    public static String setUuid(String s) {
        return uuid = s;
    }

    /**
     * The debug flags and the swim string are read from the Wi-Fi channel storage on every call,
     * with no caching here.
     */
    public static boolean isKlogDebug() {
        return StorageUtils.getWifiChannelStorage(getAppContext()).getBoolean("klog_debug", false);
    }

    public static boolean isNetDebug() {
        return StorageUtils.getWifiChannelStorage(getAppContext()).getBoolean("net_debug", false);
    }

    public static String getSwim() {
        return StorageUtils.getWifiChannelStorage(getAppContext()).getString("swim", "");
    }

    private static void setKlogDebug(boolean isKlogDebug) {
        StorageUtils.getWifiChannelStorage(getAppContext()).setBoolean("klog_debug", isKlogDebug);
    }

    private static void setNetDebug(boolean isNetDebug) {
        StorageUtils.getWifiChannelStorage(getAppContext()).setBoolean("net_debug", isNetDebug);
    }

    private static void setSwim(String swim) {
        StorageUtils.getWifiChannelStorage(getAppContext()).setString("swim", swim);
    }

    /**
     * Reads storage once per process. After the first call the result is held in configCache, even
     * an empty string for a missing key, so later changes to storage are not seen.
     */
    public static String getQqClueConfig() {
        if (configCache != null) {
            return configCache;
        }
        configCache = StorageUtils.getHadesStorage(getAppContext()).getString(CONFIG_KEY, "");
        return configCache;
    }

    /**
     * Only a non-empty name is cached. If the lookup throws, versionName stays "" and the next
     * call tries again. A null versionName from the package info becomes the text "null" through
     * String.valueOf and is then cached.
     */
    public static String getVersionName() {
        Context context = getAppContext();
        if (!TextUtils.isEmpty(versionName)) {
            return versionName;
        }
        try {
            versionName = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (Throwable ignored) {
        }
        return versionName;
    }

    // 当前应用是否有进程处于前台
    public static boolean isMainProcess() {
        Context context = getAppContext();
        List<ActivityManager.RunningAppProcessInfo> myProcesses = getRunningProcesses(context);
        boolean isMainProcess = false;
        for (ActivityManager.RunningAppProcessInfo info : myProcesses) {
            // Cuts the name at its first ':', so a secondary process "pkg:push" is compared as
            // "pkg".
            int cutIndex = info.processName.indexOf(":");
            String processName = cutIndex == -1 ? info.processName : info.processName.substring(0, cutIndex);
            // Stops at the first match; an empty process list leaves the result false.
            if (context.getPackageName().equals(processName) && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                isMainProcess = true;
                break;
            }
        }
        return isMainProcess;
    }

    /**
     * Never returns null. A null list, or any failure such as a missing ActivityManager, yields an
     * empty list, and isMainProcess then returns false.
     */
    private static List<ActivityManager.RunningAppProcessInfo> getRunningProcesses(Context context) {
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfos = manager.getRunningAppProcesses();
            if (runningAppProcessInfos == null) {
                runningAppProcessInfos = new ArrayList<>();
            }
            return runningAppProcessInfos;
        } catch (Throwable throwable) {
            return new ArrayList<>();
        }
    }

    /**
     * Synchronized so that concurrent first calls create only one pool. The pool, named
     * "HadesPool" and created with a size argument of 3, is then reused by every post method.
     */
    private static synchronized ScheduledExecutorService getScheduledExecutor() {
        if (scheduledExecutor == null) {
            scheduledExecutor = Jarvis.newScheduledThreadPool("HadesPool", 3);
        }
        return scheduledExecutor;
    }

    /**
     * The delay is in milliseconds; zero or a negative delay runs the task as soon as a pool
     * thread is free.
     */
    public static void postDelayed(Runnable runnable, long delay) {
        getScheduledExecutor().schedule(runnable, delay, TimeUnit.MILLISECONDS);
    }

    public static void post(Runnable runnable) {
        getScheduledExecutor().execute(runnable);
    }

    /**
     * Hands work off only when called on the main thread. On any other thread, including a pool
     * thread, the runnable runs synchronously before this method returns. A null runnable is
     * ignored.
     */
    public static void postToBackground(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        Looper mainLooper = Looper.getMainLooper();
        Looper myLooper = Looper.myLooper();
        // Looper.myLooper() is null on threads without a looper, which never equals the main
        // looper, so those threads take the inline branch.
        if (mainLooper == myLooper) {
            getScheduledExecutor().execute(runnable);
        } else {
            runnable.run();
        }
    }

    public static ExecutorService getSingleThreadExecutor() {
        return singleThreadExecutor;
    }

    /**
     * Any parse exception, including one from malformed JSON, becomes null, so callers must treat
     * null as "no value".
     */
    public static <T> T fromJson(String json, Type type) {
        try {
            return gson.fromJson(json, type);
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * There is no catch here, so serialization errors reach the caller.
     */
    public static String toJson(Object o) {
        return gson.toJson(o);
    }

    /**
     * 得到的属于隐私数据，可能返回空串
     *
     * @param defaultName 空串无法上报，设置默认值
     */
    @NonNull
    public static String getWifiSsid(@NonNull String defaultName) {
        // Starts from the caller's default, so every early return and every caught exception still
        // yields that default.
        String wifiSsid = defaultName;

        try {
            Context context = getAppContext();
            if (context == null) {
                return wifiSsid;
            }
            //获取wifi服务
            MtWifiManager wifiManager = Privacy.createWifiManager(context, "jcyf-97211ab88208d92c");
            if (wifiManager != null && wifiManager.isWifiEnabled()) {
                //获取wifi连接信息
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo != null) {
                    // Maps the supplicant state to a network state. Only CONNECTED or
                    // OBTAINING_IPADDR go on to read the SSID, so scanning or disconnected Wi-Fi
                    // returns the default.
                    NetworkInfo.DetailedState state = WifiInfo.getDetailedStateOf(wifiInfo.getSupplicantState());
                    //已连接或者正在获取ip的时候
                    if (state == NetworkInfo.DetailedState.CONNECTED || state == NetworkInfo.DetailedState.OBTAINING_IPADDR) {
                        //获取ssid
                        String ssid = wifiInfo.getSSID();
                        // An empty SSID also keeps the default. A valid UTF-8 SSID comes back from
                        // the platform wrapped in double quotes and is returned as is.
                        if (!TextUtils.isEmpty(ssid)) {
                            wifiSsid = ssid;
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return wifiSsid;
    }

    /**
     * 是否是鸿蒙系统
     */
    public static boolean isHarmonyOs() {
        //只反射查一次
        if (harmonyCheckState == -1) {
            // The state is written only when the class passes the loader check. A missing class, a
            // reflection failure or a failed loader check leaves harmonyCheckState at -1, so the
            // next call repeats the reflection.
            try {
                Class buildClass = Class.forName("com.huawei.system.BuildEx");
                Method signMethod = buildClass.getMethod("getOsBrand");
                //只接受由BootClassLoader加载的类，它的父加载器为null
                ClassLoader parentClassLoader = buildClass.getClassLoader();
                if (parentClassLoader != null && parentClassLoader.getParent() == null) {
                    // Passing the Class object as the receiver succeeds for a static method;
                    // otherwise invoke throws and the state stays -1. The brand must equal
                    // "harmony" exactly to give state 1.
                    harmonyCheckState = osBrandName.equals(signMethod.invoke(buildClass)) ? 1 : 0;
                }
            } catch (Exception ignored) {
            }
        }
        return harmonyCheckState == 1;
    }

    @SuppressLint("PrivateApi")
    public static String getHarmonyApiVersion() {
        // Returns "unknown" unless the device is a confirmed HarmonyOS, the SystemVersion class
        // passes the loader check and the call gives a non-null value. Calling isHarmonyOs here
        // also triggers the one-time detection.
        String version = "unknown";
        if (ClueUtils.isHarmonyOs()) {
            try {
                Class osVersionClass = Class.forName("ohos.system.version.SystemVersion");
                Method getVersionMethod = osVersionClass.getMethod("getApiVersion");
                ClassLoader parentClassLoader = osVersionClass.getClassLoader();
                // The method is invoked before the loader check, so an exception from it also
                // lands in the catch and gives "unknown".
                Object value = getVersionMethod.invoke(osVersionClass);
                if (parentClassLoader != null && parentClassLoader.getParent() == null && value != null) {
                    version = value.toString();
                }
            } catch (Throwable e) {
                version = "unknown";
            }
        } else {
            version = "unknown";
        }
        return version;
    }

    @SuppressLint("PrivateApi")
    public static String getHarmonyReleaseType() {
        // Same lookup as getHarmonyApiVersion but calls getReleaseType; the variable "version"
        // holds the release type here.
        String version = "unknown";
        if (ClueUtils.isHarmonyOs()) {
            try {
                Class osVersionClass = Class.forName("ohos.system.version.SystemVersion");
                Method getVersionMethod = osVersionClass.getMethod("getReleaseType");
                ClassLoader parentClassLoader = osVersionClass.getClassLoader();
                Object value = getVersionMethod.invoke(osVersionClass);
                if (parentClassLoader != null && parentClassLoader.getParent() == null && value != null) {
                    version = value.toString();
                }
            } catch (Throwable e) {
                version = "unknown";
            }
        } else {
            version = "unknown";
        }
        return version;
    }

    // 获取鸿蒙平台版本
    @SuppressLint("PrivateApi")
    public static String getHarmonyPlatformVersion() {
        // Reads harmonyCheckState directly instead of calling isHarmonyOs, so it returns "" until
        // isHarmonyOs has confirmed HarmonyOS at least once.
        if (harmonyCheckState != 1) {
            return "";
        }
        // Only a non-empty property value is cached; an empty read is retried on each call.
        if (!TextUtils.isEmpty(harmonyPlatformVersion)) {
            return harmonyPlatformVersion;
        }
        String key = "hw_sc.build.platform.version";
        harmonyPlatformVersion = SystemPropertyReader.getProperty(key);
        return harmonyPlatformVersion;
    }

    /**
     * 是否存在sim卡,不用申请权限
     */
    public static boolean hasSimCard() {
        Context context = getAppContext();
        if (context == null) {
            return false;
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return false;
        }
        int simState = telephonyManager.getSimState();
        // Only ABSENT and UNKNOWN count as no SIM; states such as PIN_REQUIRED, NETWORK_LOCKED or
        // READY all return true.
        return !(simState == TelephonyManager.SIM_STATE_ABSENT || simState == TelephonyManager.SIM_STATE_UNKNOWN);
    }

    /**
     * 判断adb调试是否开启
     */
    public static boolean isAdbEnabled(Context context) {
        if (context == null) {
            return false;
        }
        // Reads Settings.Secure using the Global key name with a default of 0, so a missing
        // setting reads as disabled and any positive value counts as enabled.
        return Settings.Secure.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) > 0;
    }

    /**
     * 需要4.2以上
     * @return 无线adb开启打开
     */
    public static boolean isAdbWifiEnabled(Context context) {
        if (context == null) {
            return false;
        }
        try {
            // The two-argument getInt has no default and throws when the setting is absent, which
            // the catch turns into false; only exactly 1 counts as enabled.
            return Settings.Global.getInt(context.getContentResolver(), "adb_wifi_enabled") == 1;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Caches Build.MANUFACTURER after the first non-empty read; an empty or null value is read
     * again on each call.
     */
    private static String getManufacturer(Context context) {
        if (TextUtils.isEmpty(manufacturer)) {
            manufacturer = Build.MANUFACTURER;
        }
        return manufacturer;
    }

    public static boolean isXiaomi(Context context) {
        if (getManufacturer(context) == null) {
            return false;
        }
        // Compares after lowercasing, so any capitalisation of the manufacturer name matches.
        return getManufacturer(context)
                .toLowerCase()
                .equals("xiaomi");
    }

    /**
     * 是否开启老年机模式
     */
    public static boolean isElderlyMode(Context context) {
        if (context == null) {
            return false;
        }
        try {
            // getInt without a default throws when the setting does not exist, so such devices
            // report false through the catch.
            int elderlyMode = Settings.System.getInt(context.getContentResolver(), "elderly_mode");
            return elderlyMode == 1;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * 是否折叠屏
     */
    public static boolean isFoldDevice() {
        // Short-circuits in this order and stops at the first probe that returns true. Each probe
        // catches its own failures and reports false, so a device that matches no check gives
        // false.
        return isOplusFold() || isFtFoldable() || isMultiDisplay() || isHwFoldDisplay();
    }

    // 检测OPPO是否为折叠屏
    private static boolean isOplusFold() {
        boolean isFoldMode = false;
        try {
            // 获取单例实例
            Class<?> clazz = Class.forName("com.oplus.content.OplusFeatureConfigManager");
            // invoke(null) works only on a static getInstance; the returned object is the receiver
            // for hasFeature.
            Object instance = clazz.getMethod("getInstance").invoke(null);

            // 获取 hasFeature 方法
            final Method method = clazz.getDeclaredMethod("hasFeature", String.class);

            // 查询是否具有折叠屏特性
            final Object hasFeature = method.invoke(instance, "oplus.hardware.type.fold");

            // 判断返回值类型并进行转换
            if (hasFeature instanceof Boolean) {
                // Any result that is not a Boolean, including null, leaves the answer false.
                isFoldMode = (boolean) hasFeature;
            }
        } catch (Throwable ignored) {
        }
        return isFoldMode;
    }

    /**
     * 检测 FT 是否是折叠屏
     */
    private static boolean isFtFoldable() {
        try {
            final Class<?> clazz = Class.forName("android.util.FtDeviceInfo");
            final Method method = clazz.getMethod("getDeviceType");
            final Object fold = method.invoke(clazz);
            // Calls equals on the literal, so a null or non-String result gives false rather than
            // throwing.
            return "foldable".equals(fold);
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * 检MI是否是折叠屏
     */
    private static boolean isMultiDisplay() {
        try {
            final Class<?> clazz = Class.forName("android.os.SystemProperties");
            final Method method = clazz.getMethod("getInt", String.class, int.class);
            // An unset property reads as the default 0, and only the value 2 counts. The unboxing
            // cast throws on an unexpected return type, and the catch turns that into false.
            final int multiDisplay = (int) method.invoke(clazz, "persist.sys.muiltdisplay_type", 0 /* default_value */);
            return multiDisplay == 2;
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * 检测是否是HW折叠屏
     */
    private static boolean isHwFoldDisplay() {
        try {
            // Either property reading as anything other than the string "unknown" makes this true.
            return !"unknown".equals(SystemPropertyReader.getProperty("ro.config.hw_fold_disp")) || !"unknown".equals(SystemPropertyReader.getProperty("persist.sys.fold.disp.size"));
        } catch (Throwable ignored) {
        }
        return false;
    }

    public static boolean isSameDay(long timestamp) {
        // Non-positive timestamps are rejected before any formatting.
        if (timestamp <= 0) {
            return false;
        }
        // Builds a new formatter on every call; it uses the default time zone and locale.
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT);
        try {
            // Formatting to "yyyy-MM-dd" and parsing back truncates both instants to local
            // midnight, so comparing milliseconds compares calendar days. For example, 23:59
            // yesterday and 00:01 today format to different dates and return false, while 00:01
            // and 23:59 on one day both become the same midnight.
            Date today = formatter.parse(formatter.format(new Date()));
            Date day = formatter.parse(formatter.format(new Date(timestamp)));
            long todayTime = today == null ? 0 : today.getTime();
            long dayTime = day == null ? 0 : day.getTime();
            return todayTime == dayTime;
        } catch (Throwable e) {
            //ignored
        }
        return false;
    }

    // 是否开启指针位置显示
    public static boolean isPointerLocationEnabled(Context context) {
        if (context == null) {
            return false;
        }
        try {
            // getInt without a default throws when the setting does not exist, which gives false;
            // only exactly 1 counts as enabled.
            return Settings.System.getInt(context.getContentResolver(), "pointer_location") == 1;
        } catch (Throwable e) {
            return false;
        }
    }
}
