/*
 * Answers device questions for the rest of the library: a performance tier score, CPU core count,
 * total and available RAM, this process's PSS, the debuggable flag, brand checks, and whether the
 * device counts as a foldable. Foldable detection runs through isFoldDevice. It first consults
 * model lists loaded by MsiConfigLoader, then falls back to vendor probes picked by
 * Build.MANUFACTURER, which read system properties, system features or vendor classes through
 * ReflectInvoker. Two pieces of static state are shared: foldCache holds the vendor-probe verdict
 * and totalMemoryCache holds total RAM. Most methods start with a PatchProxy check that can hand
 * the call to a replacement held in changeQuickRedirect.
 */
package com.meituan.msi.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Debug;
import android.support.annotation.RestrictTo;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.log.MsiLogger;
import com.meituan.metrics.util.DeviceUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Arrays;
import java.util.List;

/**
 * 类FoldDeviceHelper的实现描述：折叠屏机型检测及设备内存信息
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class FoldDeviceHelper {
    /**
     * Shared by every PatchProxy check in this class; when a check reports support, the method
     * returns the dispatched result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3543128538892680487L);
    }

    /**
     * Scores returned by getDeviceLevelScore; UNKNOWN_SCORE covers any tier other than the three
     * named ones.
     */
    public static final int UNKNOWN_SCORE = -1;
    public static final int HIGH_LEVEL_SCORE = 90;
    public static final int MIDDLE_LEVEL_SCORE = 50;
    public static final int LOW_LEVEL_SCORE = 10;
    /**
     * Sentinel -1: the initial value of totalMemoryCache and what getTotalPss returns when no
     * reading is available. getTotalMemory and getAvailMemory instead return -2 for a null context
     * and -3 for a failed query, so callers can tell these cases apart.
     */
    @VisibleForTesting
    public static final long UNKNOWN_MEMORY = -1;

    //isFoldDevice中按厂商判断结果的缓存
    public static Boolean foldCache = null;
    //华为机型列表
    public static final List<String> FOLD_MODELS = Arrays.asList("ELE-AL00", "ELE-TL00", "ELE-L29", "ELE-L09");

    /**
     * Maps DeviceUtil's tier to a fixed score, e.g. MIDDLE gives 50; the checks use ==, so a null
     * tier falls through every branch to UNKNOWN_SCORE.
     */
    public static int getDeviceLevelScore(Context context) {
        DeviceUtil.LEVEL level = DeviceUtil.a(context);
        if (DeviceUtil.LEVEL.HIGH == level) {
            return HIGH_LEVEL_SCORE;
        }
        if (DeviceUtil.LEVEL.MIDDLE == level) {
            return MIDDLE_LEVEL_SCORE;
        }
        if (DeviceUtil.LEVEL.LOW == level) {
            return LOW_LEVEL_SCORE;
        }
        return UNKNOWN_SCORE;
    }

    public static int getCpuCoreCount(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "b8a555662bdbb967d5249a45570df3e6", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "b8a555662bdbb967d5249a45570df3e6");
        }
        // The default path ignores the context; only a dispatched replacement receives it.
        return DeviceUtil.getCpuCoreCount();
    }

    /**
     * Stays at UNKNOWN_MEMORY until getTotalMemory reads a value. Since that method only trusts
     * values above zero, a zero reading is stored but queried again on the next call.
     */
    @VisibleForTesting
    public static long totalMemoryCache = UNKNOWN_MEMORY;

    //获取平台内存大小
    public static long getTotalMemory(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "d796f7765fa0d9469dc01ee12fc01671", 4611686018427387904L)) {
            return (long) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "d796f7765fa0d9469dc01ee12fc01671");
        }
        // The cache check comes before the null check, so after one successful read even a null
        // context gets the cached total.
        if (totalMemoryCache > 0) {
            return totalMemoryCache;
        }
        if (context == null) {
            return -2;
        }
        try {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // getMemoryInfo fills memoryInfo in place; a null ActivityManager throws here and
            // lands in the catch, which returns -3.
            activityManager.getMemoryInfo(memoryInfo);
            totalMemoryCache = memoryInfo.totalMem;
            return totalMemoryCache;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -3;
    }

    //获取可用内存大小
    public static long getAvailMemory(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "f34e1f3691b9b41b9449342e26390ae7", 4611686018427387904L)) {
            return (long) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "f34e1f3691b9b41b9449342e26390ae7");
        }
        if (context == null) {
            return -2;
        }
        try {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.getMemoryInfo(memoryInfo);
            // Unlike the total, this value is read fresh on every call, so it reflects current
            // free memory.
            return memoryInfo.availMem;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -3;
    }

    /**
     * 品牌为华为，且build里的model在FOLD_MODELS中
     * @return true, 是列表中的机型
     */
    public static boolean isHuaweiFoldModel() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "da63b866881ad1355aba05b337bddaa6", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "da63b866881ad1355aba05b337bddaa6");
        }
        // The brand match ignores case and the model is upper-cased before the lookup, so a model
        // reported as ele-al00 still matches ELE-AL00.
        return "HUAWEI".equalsIgnoreCase(Build.BRAND)
                && FOLD_MODELS.contains(Build.MODEL.toUpperCase());
    }

    /**
     * 获取当前进程的总pss
     */
    public static long getTotalPss(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "08fd04a05c991a0712eeeb4c3351acde", 4611686018427387904L)) {
            return (long) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "08fd04a05c991a0712eeeb4c3351acde");
        }
        // A null context returns -2 on both branches, even though the newer branch below does not
        // use it.
        if (context == null) {
            return -2;
        }
        Debug.MemoryInfo memoryInfo = null;
        // Above P the current process is read directly through Debug. Older versions ask
        // ActivityManager for this pid's info, which may come back null or empty and leave
        // memoryInfo null.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            memoryInfo = new Debug.MemoryInfo();
            Debug.getMemoryInfo(memoryInfo);
        } else {
            ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
            Debug.MemoryInfo[] mems = am.getProcessMemoryInfo(new int[]{android.os.Process.myPid()});
            if (mems != null && mems.length > 0) {
                memoryInfo = mems[0];
            }
        }

        if (memoryInfo == null) {
            return UNKNOWN_MEMORY;
        }
        // getTotalPss reports kilobytes; a negative value is mapped to UNKNOWN_MEMORY.
        int size = memoryInfo.getTotalPss();
        return size >= 0 ? size : UNKNOWN_MEMORY;
    }

    /**
     * 判断是否为华为品牌
     */
    public static boolean isHuaweiBrand() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "83cf59c36bd74e51559b41ebc0d0c52c", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "83cf59c36bd74e51559b41ebc0d0c52c");
        }
        return "HUAWEI".equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isDebuggable(Context context) {
        // Any exception, including one from a null context, yields false rather than propagating.
        try {
            ApplicationInfo info = context.getApplicationInfo();
            boolean result = (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            return result;
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * 是否是折叠屏设备
     */
    public static boolean isFoldDevice(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "7fb2a8f2fddfedc05985423e40ff8c71", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "7fb2a8f2fddfedc05985423e40ff8c71");
        }
        // Order matters: a null context is rejected first, then the V and W lists veto, then the U
        // list approves. Only after that is the cached or freshly computed vendor verdict used.
        // The lists are consulted on every call, so a changed config alters the answer without
        // clearing foldCache.
        if (context == null) {
            MsiLogger.log("isFoldDevice: context is null");
            return false;
        }
        //配置下发的V、W机型列表中的机型不视为折叠屏
        if (isInFoldModelListV() || isInFoldModelListW()) {
            return false;
        }
        //配置下发的U机型列表中的机型视为折叠屏
        if (isInFoldModelListU()) {
            return true;
        }
        // Once set, the vendor verdict is reused on later calls. It is true only when the fold
        // probe says yes and the flip probe says no, e.g. a device reporting both fold and flip
        // caches false.
        if (foldCache != null) {
            return foldCache;
        }
        // 厂商判断支持折叠且不是翻盖屏
        foldCache = isFoldByManufacturer(context) && !isFlipByManufacturer(context);
        return foldCache;
    }

    /**
     * Exact, case-sensitive match of Build.MODEL against the configured list, with no upper-casing
     * as in FOLD_MODELS; a missing list counts as no match. The U and W helpers below work the
     * same way on their own lists.
     */
    private static boolean isInFoldModelListV() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0880f76d058d7f29833336e9445ee9c8", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0880f76d058d7f29833336e9445ee9c8");
        }
        List<String> foldModelsV = MsiConfigLoader.getConfig().foldModelsV;
        return foldModelsV != null && foldModelsV.contains(Build.MODEL);
    }
    private static boolean isInFoldModelListU() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4b213595be21abf460f36d91482d74d8", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4b213595be21abf460f36d91482d74d8");
        }
        List<String> foldModelsU = MsiConfigLoader.getConfig().foldModelsU;
        return foldModelsU != null && foldModelsU.contains(Build.MODEL);
    }
    private static boolean isInFoldModelListW() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b80bf9c3a3450b6a6b307d69139c6c8f", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b80bf9c3a3450b6a6b307d69139c6c8f");
        }
        List<String> foldModelsW = MsiConfigLoader.getConfig().foldModelsW;
        return foldModelsW != null && foldModelsW.contains(Build.MODEL);
    }

    // 按厂商判断是否为折叠屏
    private static boolean isFoldByManufacturer(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "6932c8cbfa723da909cbc379bf81ced4", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "6932c8cbfa723da909cbc379bf81ced4");
        }
        // Lower-casing lets the manufacturer match regardless of case, and an unlisted
        // manufacturer returns false. Exceptions thrown by any probe, such as a missing vendor
        // class or a failed reflective call, are logged here and treated as not foldable.
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        try {
            if ("huawei".equals(manufacturer)) {
                return isFoldPhoneType();
            } else if ("xiaomi".equals(manufacturer)
                    || "redmi".equals(manufacturer)) {
                return isMiuiFlipDisplay();
            } else if ("vivo".equals(manufacturer)) {
                return isFoldableDeviceType();
            } else if ("honor".equals(manufacturer)) {
                return hasHonorPostureSensor(context);
            } else if ("samsung".equals(manufacturer)) {
                return isSamsungFoldFeature();
            } else if ("oppo".equals(manufacturer)) {
                return isOplusFoldFeature();
            }
        } catch (Exception e) {
            MsiLogger.log("isFolderEnableByExt:" + e.getMessage());
        }
        return false;
    }

    // 按厂商判断是否为翻盖屏
    private static boolean isFlipByManufacturer(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "e8f3b9587f7e0f36dcac6ab8753ad7a7", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "e8f3b9587f7e0f36dcac6ab8753ad7a7");
        }
        // Same dispatch as isFoldByManufacturer but with the flip probes. A probe that throws
        // gives false here, which leaves a positive fold verdict standing.
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        try {
            if ("huawei".equals(manufacturer)) {
                return isFlipPhoneType();
            } else if ("xiaomi".equals(manufacturer)) {
                return isMiuiFlipDevice();
            } else if ("vivo".equals(manufacturer)) {
                return isFlipDeviceType();
            } else if ("samsung".equals(manufacturer)) {
                return isSamsungFlipFeature();
            } else if ("oppo".equals(manufacturer)) {
                return isOplusFoldRemapDisabled();
            } else if ("honor".equals(manufacturer)) {
                return hasHonorFlipSensor(context);
            }
        } catch (Exception e) {
            MsiLogger.log("isFlipEnableByExt: " + e.getMessage());
        }
        return false;
    }

    private static boolean isOplusFoldFeature() throws Exception {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2df7da3ba4c52aa8ed71a2f7633b1525", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2df7da3ba4c52aa8ed71a2f7633b1525");
        }
        // Class.forName throws when the vendor feature class is absent, and the caller catches it.
        // getInstance is called with a null target, then hasFeature is asked about the fold key;
        // any non-Boolean result counts as false.
        Class<?> featureManagerClazz = Class.forName("com.oplus.content.OplusFeatureConfigManager");
        Object instance = ReflectInvoker.invokeMethod(featureManagerClazz, "getInstance", null, null, null);
        Object ret = ReflectInvoker.invokeMethod(featureManagerClazz, "hasFeature", instance, new Class[]{String.class}, new Object[]{"oplus.hardware.type.fold"});
        return ret instanceof Boolean && (boolean) ret;
    }

    private static boolean isOplusFoldRemapDisabled() throws Exception {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a8ef76ef5ff5462e837366ff78f1fc33", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a8ef76ef5ff5462e837366ff78f1fc33");
        }
        // Same lookup with a different feature key; a true result makes isFlipByManufacturer
        // report a flip, which cancels the fold verdict for this vendor.
        Class<?> featureManagerClazz = Class.forName("com.oplus.content.OplusFeatureConfigManager");
        Object instance = ReflectInvoker.invokeMethod(featureManagerClazz, "getInstance", null, null, null);
        Object ret = ReflectInvoker
                .invokeMethod(featureManagerClazz, "hasFeature", instance, new Class[]{String.class},
                        new Object[]{"oplus.software.fold_remap_display_disabled"});
        return ret instanceof Boolean && (boolean) ret;
    }

    private static boolean isFoldPhoneType() throws Exception {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "67d99591c3d5b2093be55d26046670db", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "67d99591c3d5b2093be55d26046670db");
        }
        // Matches the phone type property while ignoring case.
        String phoneType = getPhoneType();
        return "foldPhone".equalsIgnoreCase(phoneType);
    }

    private static boolean hasHonorPostureSensor(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "9fa9bd0f32e513a68ad7b5da0f6698f6", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "9fa9bd0f32e513a68ad7b5da0f6698f6");
        }
        // Reports foldable when the package manager lists the vendor posture sensor feature; a
        // null package manager gives false. Callers reach this only after isFoldDevice has
        // rejected a null context.
        PackageManager pm = context.getPackageManager();
        return null != pm && pm.hasSystemFeature("com.hihonor.hardware.sensor.posture");
    }

    private static boolean hasHonorFlipSensor(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "af484a75f3ac371c2a77e517a5c57953", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "af484a75f3ac371c2a77e517a5c57953");
        }
        PackageManager pm = context.getPackageManager();
        return null != pm && pm.hasSystemFeature("com.hihonor.hardware.sensor.flip");
    }

    private static String getPhoneType() throws Exception {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "925287cf5ab9d12d8665f8e6b6616eb1", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "925287cf5ab9d12d8665f8e6b6616eb1");
        }
        // Reads the property through the hidden SystemProperties.get(key, default), so an unset
        // property yields NONE, which matches neither phone type. A non-String result fails the
        // cast and throws to the caller.
        Object result = ReflectInvoker.invokeByName("android.os.SystemProperties", "get", null, new Class[]{String.class, String.class}, new Object[]{"hw_sc.build.os.phonetype", "NONE"});
        return (String) result;
    }

    private static boolean isFlipPhoneType() throws Exception {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "dfe85c523fd72516ab08ad42a4d23aed", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "dfe85c523fd72516ab08ad42a4d23aed");
        }
        String phoneType = getPhoneType();
        return "flipPhone".equals(phoneType);
    }

    private static boolean isFoldableDeviceType() throws Exception {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2cdc428fd9e6f43208e3179f42c5ee54", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2cdc428fd9e6f43208e3179f42c5ee54");
        }
        // Exact, case-sensitive comparison against the string returned by getFtDeviceType.
        String deviceType = getFtDeviceType();
        return "foldable".equals(deviceType);
    }

    private static boolean isFlipDeviceType() throws Exception {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6f89a58cb73fe16530d3484224905eb1", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6f89a58cb73fe16530d3484224905eb1");
        }
        String deviceType = getFtDeviceType();
        return "filp".equals(deviceType);
    }

    private static String getFtDeviceType() throws Exception {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "373ae60e7fe5b90932f6a157bf48037a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "373ae60e7fe5b90932f6a157bf48037a");
        }
        // Static, no-argument call on a vendor class found by name. Both vendor type checks read
        // the value afresh through this method.
        Object result = ReflectInvoker.invokeByName("android.util.FtDeviceInfo", "getDeviceType", null, null, null);
        return (String) result;
    }

    private static boolean isMiuiFlipDisplay() throws Exception {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "20fa52eaca6b43cdbb782a647590965b", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "20fa52eaca6b43cdbb782a647590965b");
        }
        // getInt with default 0 makes an absent property read as 0 and give false; only the exact
        // value 2 counts here.
        Object result = ReflectInvoker.invokeByName("android.os.SystemProperties", "getInt", null, new Class[]{String.class, int.class}, new Object[]{"persist.sys.muiltdisplay_type", 0});
        return result instanceof Integer && (int) result == 2;
    }

    private static boolean isMiuiFlipDevice() throws Exception {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f98bed88a006dacda0231c84c0a6b571", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f98bed88a006dacda0231c84c0a6b571");
        }
        // Static isFlipDevice query; a null or non-Boolean result counts as not flip.
        Object result = ReflectInvoker.invokeByName("miui.util.MiuiMultiDisplayTypeInfo", "isFlipDevice", null, null, null);
        return result instanceof Boolean && (boolean) result;
    }

    private static boolean isSamsungFoldFeature() throws Exception {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5f2b892c8711377cd60ae64fbc0c5524", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5f2b892c8711377cd60ae64fbc0c5524");
        }
        // Shares hasSamsungFloatingFeature with the flip check below; only the feature key
        // differs.
        return hasSamsungFloatingFeature("SEC_FLOATING_FEATURE_FRAMEWORK_SUPPORT_FOLDABLE_TYPE_FOLD");
    }

    private static boolean isSamsungFlipFeature() throws Exception {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "3480136faa29eb6cb5d1c29cab669396", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "3480136faa29eb6cb5d1c29cab669396");
        }
        return hasSamsungFloatingFeature("SEC_FLOATING_FEATURE_FRAMEWORK_SUPPORT_FOLDABLE_TYPE_FLIP");
    }

    private static boolean hasSamsungFloatingFeature(String feature) throws Exception {
        if (PatchProxy.isSupport(new Object[]{feature}, null, changeQuickRedirect, true, "b4c72f69dfbada5fc51b53362c0292dd", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{feature}, null, changeQuickRedirect, true, "b4c72f69dfbada5fc51b53362c0292dd");
        }
        // Loads the vendor feature class by name, fetches its instance and reads the feature as a
        // string. Only the exact upper-case TRUE counts, so a null or lower-case value yields
        // false.
        Class<?> floatingFeatureClazz = Class.forName("com.samsung.android.feature.SemFloatingFeature");
        Object instance = ReflectInvoker.invokeMethod(floatingFeatureClazz, "getInstance", null, null, null);
        Object ret = ReflectInvoker.invokeMethod(floatingFeatureClazz, "getString", instance, new Class[]{String.class}, new Object[]{feature});
        return ret instanceof String && TextUtils.equals((String) ret, "TRUE");
    }
}
