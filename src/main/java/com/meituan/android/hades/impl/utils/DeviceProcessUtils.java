/*
 * Static helpers that answer device and process questions for the library: manufacturer and OS
 * brand checks, screen and charging state, and whether this package or its ":PinProcess" process
 * is running. It also holds a shared Gson and lazily built executors for background work. Several
 * answers are cached in static fields after the first lookup (manufacturer, harmonyState,
 * vivoOsVersion), so later calls skip the reflection and system queries. Process checks read the
 * ActivityManager process list, either through the Privacy wrapper tagged with hadesProcessName or
 * directly, and fall back to an empty list on failure.
 */
package com.meituan.android.hades.impl.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.hades.impl.report.HadesReporter;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.common.utils.ProcessUtils;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public final class DeviceProcessUtils {
    public static final int sdkLevel = 29;
    /**
     * 调用隐私接口时传入的标识
     */
    public static final String hadesProcessName = "com.meituan.android.hades:impl";
    /**
     * Cache filled from Build.MANUFACTURER by getManufacturer; an empty value counts as unset and
     * is read again.
     */
    public static String manufacturer;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(465030610708389076L);
    }

    /**
     * isHarmonyOs compares the value returned by BuildEx.getOsBrand() with this string.
     */
    public static String osBrand = "harmony";
    public static final Gson gson = new Gson();

    // isHarmonyOs方法使用的状态
    public static volatile int harmonyState = -1;

    public static volatile String cachedValue = "";

    /**
     * Reads Build.MANUFACTURER once and keeps it in manufacturer, so later calls return the cached
     * string.
     */
    private static String getManufacturer(Context context) {
        if (TextUtils.isEmpty(manufacturer)) {
            manufacturer = Build.MANUFACTURER;
        }
        return manufacturer;
    }

    /**
     * 获取是否是HarmonyOs手机
     *
     * @return 是否harmonyOs
     */
    public static boolean isHarmonyOs() {
        // harmonyState is -1 until decided, then 1 or 0, so the reflective probe runs only while
        // it is still -1.
        if (harmonyState == -1) {
            try {
                Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
                Method getOsBrand = buildExClass.getMethod("getOsBrand");
                ClassLoader classLoader = buildExClass.getClassLoader();
                // The state is written only when BuildEx comes from a non-null class loader that
                // has no parent. If the class is missing, the loader has a parent, or reflection
                // throws, harmonyState stays -1 and the probe runs again on the next call.
                if (classLoader != null && classLoader.getParent() == null) {
                    // invoke receives the Class object as its receiver, which works because
                    // getOsBrand is called as a static method. equals is called on osBrand, so a
                    // null brand gives 0 rather than an exception.
                    harmonyState = DeviceProcessUtils.osBrand.equals(getOsBrand.invoke(buildExClass)) ? 1 : 0;
                }
            } catch (Exception e) {
            }
        }
        // Returns false both for a confirmed 0 and while the state is still undetermined.
        return harmonyState == 1;
    }


    /**
     * An explicitly set context; getAppContext prefers it over the holder singletons.
     */
    public static Context appContext = null;

    public static void setAppContext(Context context) {
        appContext = context;
    }

    /**
     * Falls back in order: appContext, then ContextHolder.getContext(), then
     * AppHolder.getApplication(). The result can still be null if all three are null.
     */
    public static Context getAppContext() {
        Context context = appContext;
        if (context == null) {
            context = com.meituan.android.singleton.ContextHolder.getContext();
        }
        if (context == null) {
            context = com.meituan.android.singleton.AppHolder.getApplication();
        }
        return context;
    }

    public static boolean isVivo(Context context) {
        // The manufacturer is lower-cased before the comparison, so differences in case in
        // Build.MANUFACTURER do not change the result.
        return getManufacturer(context) != null && getManufacturer(context).toLowerCase().equals("vivo");
    }

    // 桌面模式类型（-1,不支持桌面模式命令）
    public static int getDesktopType(Context context) {
        // Stays -1 when the "current_desktop_type" setting is absent, because
        // Settings.System.getInt then throws, or when any other failure occurs.
        int type = -1;
        try {
            type = Settings.System.getInt(context.getContentResolver(), "current_desktop_type");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return type;
    }


    /**
     * Cached lower-cased display id; an empty value counts as not yet loaded.
     */
    public static volatile String vivoOsVersion;

    public static String getVivoOsVersion() {
        if (TextUtils.isEmpty(vivoOsVersion)) {
            // getSystemProperty returns "unknown" instead of null or empty when the property
            // cannot be read. The cache then holds "unknown", and later calls do not query again.
            String osVersion = getSystemProperty("ro.vivo.os.build.display.id");
            vivoOsVersion = osVersion != null ? osVersion.toLowerCase() : "";
        }
        return vivoOsVersion;
    }

    /**
     * Reads a property through reflection on android.os.SystemProperties.get(String); a reflection
     * failure or an empty result yields "unknown".
     */
    private static String getSystemProperty(String property) {
        String value = "unknown";
        try {
            Class<?> hdHelper = Class.forName("android.os.SystemProperties");
            Method get = hdHelper.getDeclaredMethod("get", String.class);
            value = (String) get.invoke(hdHelper, property);
        } catch (Throwable throwable) {
        }
        if (TextUtils.isEmpty(value)) {
            return "unknown";
        }
        return value;
    }

    public static boolean isOppo(Context context) {
        // When PatchProxy.isSupport reports a redirect for this method, the value from
        // accessDispatch is returned and the body below is skipped; the other PatchProxy guards in
        // this class follow the same pattern.
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "da9936859a75d32dd8b2640842cb8b77", 4611686018427387904L)) {
            return (boolean)PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "da9936859a75d32dd8b2640842cb8b77");
        }
        return getManufacturer(context) != null && getManufacturer(context).toLowerCase().equals("oppo");
    }


    public static boolean isScreenOn(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // False when no PowerManager is returned.
        return pm != null && pm.isScreenOn();
    }

    /**
     * BatteryManager.isCharging needs API 23, so callers on older SDK levels must not reach this
     * method.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static boolean isChargingNow(Context context) {
        if (context == null) {
            return false;
        }
        BatteryManager cm = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        return cm != null && cm.isCharging();
    }

    public static <T> T parseJson(String json, Class<T> cls) {
        try {
            // Any Gson failure, such as malformed JSON, yields null without reporting; null input
            // also gives null from Gson.
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T parseJson(final String json, final Type typeOfT) {
        try {
            return gson.fromJson(json, typeOfT);
        } catch (final Exception e) {
            // Unlike the Class overload, this one reports a failure through HadesReporter.logRt
            // with the exception message, the raw JSON and, when typeOfT is non-null, the type's
            // description, and then returns null.
            HadesReporter.logRt("mt-hades-storage-json-parse-fail", new HashMap<String, Object>() {
                {
                    put("exception_message", e.getMessage());
                    put("json", json);
                    if (typeOfT != null) {
                        put("type", TypeToken.get(typeOfT).toString());
                    }
                }
            });
            return null;
        }
    }

    public static String toJson(Object obj) {
        return gson.toJson(obj);
    }

    public static boolean isBatteryCharging(Context context) {
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // A null receiver registered for the sticky ACTION_BATTERY_CHANGED broadcast returns the
        // last battery intent and leaves no registration behind.
        Intent batteryStatus = context.registerReceiver(null, ifilter);

        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);

        // A full battery counts as charging, so a plugged-in device at 100% returns true; a
        // missing EXTRA_STATUS gives -1 and false.
        if (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL) {
            return true;
        }
        return false;
    }


    public static boolean isAppForeground(Context context) {
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = fetchRunningProcesses(context);
        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
            // Names are cut at the first colon, so "com.example:remote" becomes "com.example". Any
            // process of this package, main or secondary, whose importance is
            // IMPORTANCE_FOREGROUND makes the result true.
            int index = appProcess.processName.indexOf(":");
            String pkgName;
            if (index == -1) {
                pkgName = appProcess.processName;
            } else {
                pkgName = appProcess.processName.substring(0, index);
            }
            if (context.getPackageName().equals(pkgName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    public static List<ActivityManager.RunningAppProcessInfo> fetchRunningProcesses(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "3eead7cab798880b00d474d982d025f7", 4611686018427387904L)) {
            return (List)PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "3eead7cab798880b00d474d982d025f7");
        }
        try {
            // The list comes from the Privacy wrapper's ActivityManager, tagged with
            // hadesProcessName. A null list or any Throwable becomes an empty list, so callers can
            // iterate without null checks.
            List<ActivityManager.RunningAppProcessInfo> runningProcesses = Privacy.createActivityManager(context, hadesProcessName).getRunningAppProcesses();
            return runningProcesses != null ? runningProcesses : new ArrayList<ActivityManager.RunningAppProcessInfo>();
        } catch (Throwable throwable) {
        }
        return new ArrayList<>();
    }

    public static ScheduledExecutorService scheduledExecutor;

    /**
     * Synchronized, so callers racing on first use share one pool named "HadesLibPool".
     */
    private static synchronized ScheduledExecutorService getLibScheduler() {
        if (scheduledExecutor == null) {
            scheduledExecutor = Jarvis.newScheduledThreadPool("HadesLibPool", 3);
        }
        return scheduledExecutor;
    }


    public static void runAsync(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        // On the main thread the task is queued on the library scheduler. On any other thread it
        // runs synchronously before runAsync returns.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            getLibScheduler().execute(runnable);
        } else {
            runnable.run();
        }
    }


    public static ExecutorService singleThreadExecutor;

    public static void runOnScheduler(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        // Queues on the scheduler whatever the calling thread, unlike runAsync.
        getLibScheduler().execute(runnable);
    }


    // 主线程调用时切到初始化线程执行，否则直接执行
    private static void runOnInitExecutor(Runnable runnable) {
        if (PatchProxy.isSupport(new Object[]{runnable}, null, changeQuickRedirect, true, "dd91c790bc04927e2df9c38cac053469", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{runnable}, null, changeQuickRedirect, true, "dd91c790bc04927e2df9c38cac053469");
            return;
        }
        if (runnable == null) {
            return;
        }
        if (Looper.getMainLooper() == Looper.myLooper()) {
            getInitExecutor().execute(runnable);
        } else {
            runnable.run();
        }
    }

    private static ExecutorService getInitExecutor() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a941494cfc27e27cc1eda01c9d623d69", 4611686018427387904L)) {
            return (ExecutorService)PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a941494cfc27e27cc1eda01c9d623d69");
        }
        if (singleThreadExecutor == null) {
            // Created on first use through Jarvis.newSingleThreadExecutor under the name
            // "hades-lib-init".
            singleThreadExecutor = Jarvis.newSingleThreadExecutor("hades-lib-init");
        }
        return singleThreadExecutor;
    }

    public static boolean hasLocatePermission(Context context) {
        if (context == null) return false;
        // Only a result strictly greater than 0 from the permission guard counts as granted for
        // "Locate.once"; 0 and negative results mean no permission.
        return Privacy.createPermissionGuard().checkPermission(context, "Locate.once", hadesProcessName) > 0;
    }

    public static boolean isPinProcess(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "68aeaa620a07d504b6dafc783a18f1ba", 4611686018427387904L)) {
            return (boolean)PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "68aeaa620a07d504b6dafc783a18f1ba");
        }
        String processName = ProcessUtils.getCurrentProcessName(context);
        // Matches by substring, so any current process name containing ":PinProcess" counts; a
        // null name gives false.
        return processName != null && processName.contains(":PinProcess");
    }

    public static boolean pinFlag = false;

    public static boolean getPinFlag() {
        return pinFlag;
    }

    private static void setPinFlag(boolean pinFlagTmp) {
        pinFlag = pinFlagTmp;
    }

    /**
     * Only the main process matches, because the process name is compared with the package name
     * ignoring case and a "pkg:sub" name does not count. The ActivityManager here comes straight
     * from the context, not from the Privacy wrapper that fetchRunningProcesses uses.
     */
    public static boolean isAppProcessRunning(@NonNull Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            String packageName = context.getPackageName();
            if (am == null) {
                return false;
            }
            List<ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();
            if (l == null || l.isEmpty()) {
                return false;
            }
            Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
            ActivityManager.RunningAppProcessInfo info;
            while (i.hasNext()) {
                info = i.next();
                if (info.processName.equalsIgnoreCase(packageName)) {
                    return true;
                }
            }
            return false;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return false;
    }


    /**
     * Same fallback as fetchRunningProcesses, but it queries ActivityManager directly; it returns
     * an empty list instead of null.
     */
    private static List<ActivityManager.RunningAppProcessInfo> getRunningProcesses(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "7314a83792bdfc3eb3c0d912185c5461", 4611686018427387904L)) {
            return (List)PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "7314a83792bdfc3eb3c0d912185c5461");
        }
        List<ActivityManager.RunningAppProcessInfo> list = null;
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                list = am.getRunningAppProcesses();
            }
        } catch (Throwable e) {
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public static boolean isPinProcessRunning(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "d506400b9d6347794433ab2872d4e3f4", 4611686018427387904L)) {
            return (boolean)PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "d506400b9d6347794433ab2872d4e3f4");
        }
        if (isPinProcess(context)) {
            // 当前正在pin进程中
            return true;
        }
        List<ActivityManager.RunningAppProcessInfo> processInfoList = getRunningProcesses(context);
        if (processInfoList != null) {
            for (ActivityManager.RunningAppProcessInfo item : processInfoList) {
                // Requires the exact name of the package plus ":PinProcess", for example
                // "com.example:PinProcess".
                if (item != null && TextUtils.equals(item.processName, context.getPackageName() + ":PinProcess")) {
                    // 存在pin进程
                    return true;
                }
            }
        }
        return false;
    }

    public static int getProcessPid(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "110b27d368d72a8aef6e724234e481fd", 4611686018427387904L)) {
            return (Integer)PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "110b27d368d72a8aef6e724234e481fd");
        }
        // In the main process its own pid is returned. From any other process, the main process
        // pid is looked up by exact package name, and -1 means no match or an empty process list.
        if (ProcessUtils.isMainProcess(context)) {
            return android.os.Process.myPid();
        }
        int res = -1;
        List<ActivityManager.RunningAppProcessInfo> processInfoList = getRunningProcesses(context);
        if (processInfoList != null) {
            for (ActivityManager.RunningAppProcessInfo item : processInfoList) {
                if (item != null && TextUtils.equals(item.processName, context.getPackageName())) {
                    res = item.pid;
                    break;
                }
            }
        }
        return res;
    }
}
