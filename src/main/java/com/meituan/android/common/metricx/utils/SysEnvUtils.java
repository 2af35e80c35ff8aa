/*
 * Finds a manufacturer-specific firmware version string and caches it. For the BRAND_XIAOMI
 * manufacturer it reads a system property through reflection and, if that yields nothing usable,
 * extracts a version from the build fingerprint; other manufacturers get an empty string.
 */
package com.meituan.android.common.metricx.utils;

import android.os.Build;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;

import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SysEnvUtils {
    public static final String UNKNOWN = "unknown";
    // --------------------------------- 厂商手机版本号 ---------------------------------
    public static final String BRAND_XIAOMI = "xiaomi";
    /**
     * Cache for getManufacturerVersion; empty means not yet found, so an UNKNOWN result is kept
     * while an empty one is looked up again on the next call. volatile makes a value stored by one
     * thread visible to others.
     */
    public static volatile String mManufacturerVersion = "";
    public static final String VERSION_PROPERTY_XIAOMI = "ro.build.version.incremental";

    static {
        Paladin.record(-7886934852589302657L);
    }

    public static String getManufacturerVersion() {
        if (!TextUtils.isEmpty(mManufacturerVersion)) {
            return mManufacturerVersion;
        }
        // Matching is case-insensitive through toLowerCase; any manufacturer other than
        // BRAND_XIAOMI falls through the switch and leaves the cache empty.
        switch (Build.MANUFACTURER.toLowerCase()) {
            // 小米
            case BRAND_XIAOMI:
                mManufacturerVersion = getManufacturerVersionByReflection(VERSION_PROPERTY_XIAOMI);
                if (!isValidResult(mManufacturerVersion)) {
                    mManufacturerVersion = getManufacturerVersionByFingerprint(BRAND_XIAOMI);
                }
                break;
        }
        return mManufacturerVersion;
    }

    private static String getManufacturerVersionByReflection(String propName) {
        String manufacturerVersion = "";
        try {
            // SystemProperties.get(name, default) is hidden from the public SDK, so it is called
            // reflectively with an empty default; any failure also leaves the result empty.
            Class<?> spClazz = Class.forName("android.os.SystemProperties");
            Method method = spClazz.getMethod("get", String.class, String.class);
            manufacturerVersion = (String) method.invoke(spClazz, propName, "");
        } catch (Throwable ignored) {

        }
        return manufacturerVersion;
    }

    private static String getManufacturerVersionByFingerprint(String type) {
        String manufacturerVersion = UNKNOWN;
        switch (type) {
            case BRAND_XIAOMI:
                String fingerPrint = Build.FINGERPRINT;
                // For a fingerprint containing "V12.5.1.0.RKHCNXM:", the V, four groups of digits
                // each followed by one character, the capitals and the colon all match, and the
                // substring drops the colon to give "V12.5.1.0.RKHCNXM"; with no match the result
                // stays UNKNOWN.
                Matcher matcher = Pattern.compile("V(\\d+.){4}[A-Z]+:").matcher(fingerPrint);
                if (matcher.find())
                    manufacturerVersion = fingerPrint.substring(matcher.start(), matcher.end() - 1);
                break;
        }
        return manufacturerVersion;
    }

    /**
     * A version counts as usable only when it is not null, not empty and not UNKNOWN.
     */
    private static boolean isValidResult(String version) {
        return !(TextUtils.isEmpty(version) || TextUtils.equals(version, UNKNOWN));
    }
}
