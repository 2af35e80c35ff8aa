/*
 * Detects, by reflection on a platform class, whether the device reports the "harmony" OS brand,
 * and reads related version strings. isHarmonyOs caches its answer in a shared volatile tri-state.
 * getHarmonyPlatformVersion only reads that state, so isHarmonyOs must run first, while
 * getOhosReleaseType and getOhosApiVersion call it themselves. Each reader returns a fixed
 * fallback ("" or "unknown") when the class is absent or reflection fails.
 */
package com.meituan.android.pin.bosswifi.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;

import java.lang.reflect.Method;

public final class HarmonyOsUtils {

    static {
        Paladin.record(-5971191479790186384L);
    }

    public static final String harmonyBrand = "harmony";

    /**
     * -1 means not yet decided, 1 means the brand matched and 0 means it did not. It stays -1 when
     * the class is missing, its loader check fails or reflection throws, so the next call tries
     * again.
     */
    public static volatile int harmonyState = -1;

    public static boolean isHarmonyOs() {
        if (harmonyState == -1) {
            try {
                Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
                Method getOsBrandMethod = buildExClass.getMethod("getOsBrand");
                ClassLoader buildExClassLoader = buildExClass.getClassLoader();
                // only trust the class when it comes from the boot class loader
                if (buildExClassLoader != null && buildExClassLoader.getParent() == null) {
                    // getOsBrand is invoked as a static method. The constant is the receiver of
                    // equals, so a null brand gives 0 instead of throwing.
                    harmonyState = harmonyBrand.equals(getOsBrandMethod.invoke(buildExClass)) ? 1 : 0;
                }
            } catch (Exception ignore) {
            }
        }
        return harmonyState == 1;
    }

    /**
     * Empty means not read yet, so an empty property value is read again on every call.
     */
    public static volatile String harmonyPlatformVersion = "";

    @SuppressLint("PrivateApi")
    private static String getHarmonyPlatformVersion() {
        // Checks the cached state instead of calling isHarmonyOs, so this returns "" until
        // isHarmonyOs has set the state to 1.
        if (harmonyState != 1) {
            return "";
        }
        if (!TextUtils.isEmpty(harmonyPlatformVersion)) {
            return harmonyPlatformVersion;
        }

        harmonyPlatformVersion = SystemPropertyUtils.getSystemProperty("hw_sc.build.platform.version");
        return harmonyPlatformVersion;
    }

    public static volatile int ohosApiLevel = -1;

    @SuppressLint("PrivateApi")
    private static String getOhosReleaseType() {
        if (!isHarmonyOs()) {
            return "unknown";
        }
        try {
            Class<?> iSystemPropertiesClass = Class.forName("ohos.system.version.SystemVersion");

            Method iSystemPropertiesGetMethod = iSystemPropertiesClass.getMethod("getReleaseType");

            ClassLoader classLoader = iSystemPropertiesClass.getClassLoader();
            Object property = iSystemPropertiesGetMethod.invoke(iSystemPropertiesClass);
            // The getter has already run before the loader check here, so when the check fails its
            // result is dropped and the method falls through to "unknown".
            if (classLoader != null && classLoader.getParent() == null) {
                return property == null ? "unknown" : property.toString();
            }
        } catch (Throwable ignore) {
            return "unknown";
        }
        return "unknown";
    }

    @SuppressLint("PrivateApi")
    private static String getOhosApiVersion() {
        if (!isHarmonyOs()) {
            return "unknown";
        }
        try {
            Class<?> iSystemPropertiesClass = Class.forName("ohos.system.version.SystemVersion");

            Method iSystemPropertiesGetMethod = iSystemPropertiesClass.getMethod("getApiVersion");

            ClassLoader classLoader = iSystemPropertiesClass.getClassLoader();
            Object property = iSystemPropertiesGetMethod.invoke(iSystemPropertiesClass);
            if (classLoader != null && classLoader.getParent() == null) {
                return property == null ? "unknown" : property.toString();
            }
        } catch (Throwable ignore) {
            return "unknown";
        }
        return "unknown";
    }
}
