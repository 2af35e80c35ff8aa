/*
 * Reads system properties through the getprop shell command to describe the device ROM, caching
 * the results in static fields. getRomName and getRomVersion share detectRomVersion, which fills
 * romVersion and romName together. getRomBuildDisplayId triggers detectRomByManufacturer, which
 * fills romBuildDisplayId and romManufacturerName. Each detection runs again only while the field
 * it checks is still null, and the fields are plain statics without synchronization, so concurrent
 * first calls can each run a detection.
 */
package com.meituan.android.hades.impl.utils;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * 厂商Rom信息
 */
public final class RomInfo {

    public final static String EMPTY_PROP = "";
    public static String romVersion;
    public static String romManufacturerName;
    public static String romBuildDisplayId;
    public static String romName;
    public static String romDetail;

    public static String getRomName(){
        if (romName == null) {
            detectRomVersion();
        }
        return romName;
    }

    public static String getRomVersion() {
        if (romVersion == null) {
            detectRomVersion();
        }

        return romVersion;
    }

    public static String getRomBuildDisplayId() {
        if (romBuildDisplayId == null) {
            detectRomByManufacturer();
        }
        return romBuildDisplayId;
    }

    private static void detectRomByManufacturer() {

        // Matching uses the lower-cased manufacturer string; a null manufacturer maps to an empty
        // string, which matches no case and lands in default.
        switch ((Build.MANUFACTURER == null ? EMPTY_ROM_NAME_ALT : Build.MANUFACTURER.toLowerCase())) {
            case "huawei":
                romManufacturerName = DeviceProcessUtils.isHarmonyOs() ? HARMONY_OS_NAME : EMUI_NAME;
                romBuildDisplayId = getProp(PROP_HUAWEI_DISPLAY_ID);
                // The fallback property is read only when the first read returned null, meaning
                // the command failed or printed nothing. An empty line from a missing property is
                // kept and then turned into "unknown" at the end.
                romBuildDisplayId = romBuildDisplayId == null ? getProp(PROP_DISPLAY_ID) : romBuildDisplayId;
                break;
            case "honor":
                romManufacturerName = MAGIC_OS_NAME;
                romBuildDisplayId = getProp(PROP_DISPLAY_ID);
                break;
            case "xiaomi":
                romManufacturerName = EMPTY_ROM_NAME;
                romBuildDisplayId = getProp(PROP_INCREMENTAL_VERSION);
                break;
            case "oppo":
                romManufacturerName = COLOR_OS_NAME;
                romBuildDisplayId = getProp(PROP_DISPLAY_ID);
                romBuildDisplayId = romBuildDisplayId == null ? getProp(PROP_SYS_DISPLAY_ID) : romBuildDisplayId;
                break;
            case "vivo":
                romManufacturerName = getProp(PROP_VIVO_OS_NAME);
                romManufacturerName = TextUtils.isEmpty(romManufacturerName) ? VIVO_NAME : romManufacturerName;
                romBuildDisplayId = getProp(PROP_SOFTWARE_VERSION);
                break;
            // Here romBuildDisplayId is not assigned, so on a first run it is still null and ends
            // as "unknown".
            default:
                romManufacturerName = Build.MANUFACTURER;
                break;
        }
        // Null or empty becomes "unknown", so after one run the field is non-null and
        // getRomBuildDisplayId returns the cached value without rerunning detection.
        romBuildDisplayId = TextUtils.isEmpty(romBuildDisplayId) ? "unknown" : romBuildDisplayId;
    }

    private static void detectRomVersion() {
        // Each branch assigns romVersion before testing it, so the first property with a non-empty
        // value decides both fields. Two different properties both map to OPPO_NAME.
        if (!TextUtils.isEmpty(romVersion = getProp(EMPTY_PROP))) {
            romName = EMPTY_ROM_NAME;
        } else if (!TextUtils.isEmpty(romVersion = getProp(PROP_EMUI_VERSION))) {
            romName = EMUI_NAME;
        } else if (!TextUtils.isEmpty(romVersion = getProp(PROP_OPPO_ROM_VERSION))) {
            romName = OPPO_NAME;
        } else if (!TextUtils.isEmpty(romVersion = getProp(PROP_OPLUS_ROM_VERSION))) {
            romName = OPPO_NAME;
        } else if (!TextUtils.isEmpty(romVersion = getProp(PROP_VIVO_OS_VERSION))) {
            romName = VIVO_NAME;
        } else {
            // Setting "unknown" keeps romVersion non-null so later calls use the cache; romName
            // falls back to the raw manufacturer string.
            romVersion = "unknown";
            romName = Build.MANUFACTURER;
        }

    }

    /**
     * Runs getprop with the property name appended and returns the first output line. It returns
     * null if the process cannot start or prints nothing, and every error is swallowed. The reader
     * is closed in the try and again in finally, and the process is destroyed on every path.
     */
    private static String getProp(String property) {
        String line = null;
        BufferedReader input = null;
        java.lang.Process p = null;
        try {
            p = Runtime.getRuntime().exec("getprop " + property);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (Throwable ex) {
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (Throwable e) {
                }
            }
            if (p != null) {
                p.destroy();
            }
        }
        return line;
    }

    public final static String EMPTY_ROM_NAME = "";
    public final static String ROM_VERSION_KEY = "romVersion";
    public final static String ROM_BUILD_VERSION_KEY = "romBuildVersion";
    public final static String EMPTY_ROM_NAME_ALT = "";
    public final static String EMUI_NAME = "EMUI";
    public final static String OPPO_NAME = "OPPO";
    public final static String VIVO_NAME = "VIVO";
    public final static String MAGIC_OS_NAME = "MagicOS";
    public final static String COLOR_OS_NAME = "ColorOS";
    public final static String HARMONY_OS_NAME = "HarmonyOS";

    public final static String PROP_EMUI_VERSION = "ro.build.version.emui";
    public final static String PROP_OPPO_ROM_VERSION = "ro.build.version.opporom";
    public final static String PROP_OPLUS_ROM_VERSION = "ro.build.version.oplusrom";
    public final static String PROP_VIVO_OS_VERSION = "ro.vivo.os.version";

    public final static String PROP_DISPLAY_ID = "ro.build.display.id";
    public final static String PROP_INCREMENTAL_VERSION = "ro.build.version.incremental";
    public final static String PROP_SYS_DISPLAY_ID = "sys.build.display.id";
    public final static String PROP_SOFTWARE_VERSION = "ro.build.software.version";
    public final static String PROP_HUAWEI_DISPLAY_ID = "ro.huawei.build.display.id";
    public final static String PROP_VIVO_OS_NAME = "ro.vivo.os.name";
    public final static String EMPTY_STRING = "";
}
