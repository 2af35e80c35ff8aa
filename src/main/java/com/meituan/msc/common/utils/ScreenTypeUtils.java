/*
 * Decides whether the device counts as large-screen, and whether the app runs in a magic-window
 * style mode. The large-screen check asks the package manager for a system feature first. Only
 * when that feature is absent does it fall back to system properties and a device-type query, both
 * reached by reflection. The reflection handles are resolved once by static initializers when the
 * class loads. Every failure degrades to an empty string or false rather than an exception, so
 * missing platform classes simply make the checks report false.
 */
package com.meituan.msc.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.reporter.ReporterLogger;

import java.lang.reflect.Method;

@SuppressLint("PrivateApi")
public final class ScreenTypeUtils {

    static {
        Paladin.record(-6196760326547519748L);
    }

    public static final String TAG = "MagicWindowUtils";

    public static final String PROP_MULTI_DISPLAY_TYPE = "persist.sys.muiltdisplay_type";

    public static final String PROP_CHARACTERISTICS = "ro.build.characteristics";

    public static final String TABLET_VALUE = "tablet";

    public static final String FEATURE_LARGE_SCREEN = "oplus.feature.largescreen";

    /**
     * Resolved once at class load. Both stay null if the lookup fails, which getSystemProperty
     * treats as having no value.
     */
    public static Class<?> systemPropertiesClass;
    public static Method systemPropertyGetMethod;

    static {
        initSystemProperties();
    }
    
    /**
     * 判断当前设备是否是大屏设备
     * <p>
     * 该方法用于检测设备是否支持大屏显示。它首先检查设备是否支持大屏特性，然后检查系统属性中的多显示类型、设备特征以及设备类型，如平板或折叠设备等。
     *
     * @param context 上下文对象，用于获取包管理器
     * @return 如果设备是大屏设备，则返回 true；否则返回 false
     */
    public static boolean isLargeScreenDevice(Context context) {
        // 检查设备是否支持大屏特性
        if (!hasLargeScreenFeature(context)) {
            // 检查设备是否为多显示设备或平板设备 或 折叠设备
            return isMultiDisplayOrTablet() || isFoldableOrTablet();
        }
        // 设备支持大屏特性
        return true;
    }

    /**
     * 判断是否为Magic Window模式
     *
     * @param context 上下文对象，用于获取资源配置
     * @return 如果当前为Magic Window模式则返回true，否则返回false
     */
    public static boolean isMagicWindowMode(Context context) {
        // A null context returns false without touching resources.
        if (context == null) {
            return false;
        }
        try {
            // 判断是否为Multiwindow-magic模式
            String string = context.getResources().getConfiguration().toString();
            // The three markers are matched as substrings of the whole Configuration text, so any
            // field containing them counts. Any exception while reading resources is caught and
            // treated as not being in that mode.
            return string.contains("Multiwindow-magic") || string.contains("magic-windows") || string.contains("multi-landscape");
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * 检查设备是否支持大屏特性
     *
     * @param context 上下文对象，用于获取包管理器
     * @return 如果设备支持大屏特性则返回true，否则返回false
     */
    private static boolean hasLargeScreenFeature(Context context) {
        try {
            // A null context throws here and is caught. The feature check then reports false and
            // isLargeScreenDevice falls through to the property checks.
            PackageManager pm = context.getPackageManager();
            return pm.hasSystemFeature(FEATURE_LARGE_SCREEN);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 判断是否为多显示设备或平板
     *
     * @return boolean 如果是多显示设备或平板返回true，否则返回false
     */
    private static boolean isMultiDisplayOrTablet() {
        // 多显示设备
        boolean isMultiDisplay = "2".equals(getSystemProperty(PROP_MULTI_DISPLAY_TYPE));
        // 平板设备
        boolean isTablet = getSystemProperty(PROP_CHARACTERISTICS).contains(TABLET_VALUE);
        // getSystemProperty returns an empty string on failure, so both flags are false when
        // reflection is unavailable. A characteristics value such as "phone,tablet" contains
        // "tablet" and counts as a tablet.
        return isMultiDisplay || isTablet;
    }

    /**
     * 判断设备是否为折叠屏设备或平板
     *
     * @return boolean 如果是折叠屏或平板返回true，否则返回false
     */
    private static boolean isFoldableOrTablet() {
        String deviceType = getDeviceType();
        // An empty string from getDeviceType matches neither value, so a missing device-info class
        // makes this false.
        return "foldable".equals(deviceType) || "tablet".equals(deviceType);
    }

    /**
     * 获取系统属性值
     *
     * @param propName 系统属性名
     * @return 系统属性值，若获取失败则返回空字符串
     */
    private static String getSystemProperty(String propName) {
        if (systemPropertiesClass != null && systemPropertyGetMethod != null) {
            try {
                // SystemProperties.get is static, so Method.invoke ignores the receiver passed
                // here and uses only propName.
                return (String) systemPropertyGetMethod.invoke(systemPropertiesClass, propName);
            } catch (Throwable e) {
                ReporterLogger.logThrowable(TAG, e.getMessage(), e);
                // Failures are logged and turned into an empty string, so callers never see an
                // exception from this method.
                return "";
            }
        }
        return "";
    }

    /**
     * 初始化系统属性相关的反射类和方法
     */
    private static void initSystemProperties() {
        try {
            systemPropertiesClass = Class.forName("android.os.SystemProperties");
            // If either step throws, both fields are reset together so the paired null check in
            // getSystemProperty stays consistent.
            systemPropertyGetMethod = systemPropertiesClass.getDeclaredMethod("get", String.class);
        } catch (Throwable ignore) {
            systemPropertiesClass = null;
            systemPropertyGetMethod = null;
        }
    }

    public static Class<?> deviceInfoClass;
    public static Method deviceTypeMethod;

    static {
        initDeviceInfo();
    }

    /**
     * 获取设备类型
     * 该方法用于获取当前设备的类型信息
     *
     * @return 设备类型的字符串表示，如果无法获取则返回空字符串
     */
    private static String getDeviceType() {
        if (deviceInfoClass != null && deviceTypeMethod != null) {
            try {
                // getDeviceType takes no arguments and is invoked as a static method, so the
                // receiver is ignored.
                return (String) deviceTypeMethod.invoke(deviceInfoClass);
            } catch (Throwable e) {
                ReporterLogger.logThrowable(TAG, e.getMessage(), e);
                return "";
            }
        }
        return "";
    }

    /**
     * 初始化设备信息相关的类和方法
     * <p>
     * 该方法通过反射方式动态加载android.util.FtDeviceInfo类并获取其getDeviceType方法，
     * 用于确保可以通过反射机制获取设备类型信息
     * <p>
     * 如果相关类或方法不存在或无法访问，则将其置为null
     */
    private static void initDeviceInfo() {
        try {
            deviceInfoClass = Class.forName("android.util.FtDeviceInfo");
            // Any throwable, including a class absent on the device, leaves both fields null and
            // makes getDeviceType return an empty string.
            deviceTypeMethod = deviceInfoClass.getDeclaredMethod("getDeviceType");
        } catch (Throwable ignore) {
            deviceInfoClass = null;
            deviceTypeMethod = null;
        }
    }
}
