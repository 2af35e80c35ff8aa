/*
 * Works out the ROM identity of the device and caches it in public static fields, which stay null
 * until first loaded. One pair, the ROM family and version, comes from the first known version
 * property that is set. The other pair, a display name and build id, is picked by manufacturer.
 * Each getter loads its whole pair together, so one call to getRomFamily also fills
 * romVersionValue. Property values come from running the getprop command as a child process. The
 * CPU hardware name is read from /proc/cpuinfo.
 */
package com.meituan.android.qqclue.baselib;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class RomInfo {
    public static final String ROM_MIUI = "MIUI";
    public static final String ROM_EMUI = "EMUI";
    public static final String ROM_OPPO = "OPPO";
    public static final String ROM_VIVO = "VIVO";
    public static final String ROM_MAGIC_OS = "MagicOS";
    public static final String ROM_COLOR_OS = "ColorOS";
    public static final String ROM_HARMONY_OS = "HarmonyOS";


    public static final String PROP_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    public static final String PROP_EMUI_VERSION = "ro.build.version.emui";
    public static final String PROP_OPPO_ROM_VERSION = "ro.build.version.opporom";
    public static final String PROP_OPLUS_ROM_VERSION = "ro.build.version.oplusrom";
    public static final String PROP_VIVO_OS_VERSION = "ro.vivo.os.version";
    public static final String PROP_BUILD_DISPLAY_ID = "ro.build.display.id";
    public static final String PROP_BUILD_VERSION_INCREMENTAL = "ro.build.version.incremental";
    public static final String PROP_SYS_BUILD_DISPLAY_ID = "sys.build.display.id";
    public static final String PROP_SOFTWARE_VERSION = "ro.build.software.version";
    public static final String PROP_HUAWEI_BUILD_DISPLAY_ID = "ro.huawei.build.display.id";
    public static final String PROP_VIVO_OS_NAME = "ro.vivo.os.name";
    public static final String ENCODED_VALUE = "_`CLK\\A[cG@<;EB-/OCL+ID;cYC\\KZ>\\F|\\HNgSG";


    /**
     * A null field means "not loaded yet", and the matching getter runs the loader.
     */
    public static String romBuildId;
    public static String cpuHardware;
    public static String romFamily;
    public static String romVersionValue;
    public static String romDisplayName;
    public static final String ROM_OS_NAME_KEY = "romOsName";
    public static final String ROM_VERSION_KEY = "romVersion";
    public static final String ROM_BUILD_VERSION_KEY = "romBuildVersion";



    // Reads the "Hardware" line of /proc/cpuinfo once and caches it.
    private static String getCpuHardware() {
        // Runs only while the cache is null. The first line containing "Hardware" is split on ':'
        // and its second piece is trimmed, so "Hardware : abc123" gives "abc123". If no such line
        // exists, the cache stays null and the next call reads the file again. An IOException
        // caches "unknown" instead.
        if(cpuHardware == null) {
            String processor = null;
            try {
                Process process = Runtime.getRuntime().exec("cat /proc/cpuinfo");
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.contains("Hardware")) {
                        processor = line.split(":")[1].trim();
                        break;
                    }
                }
                reader.close();
                cpuHardware = processor;
            }catch (IOException e) {
                cpuHardware = "unknown";
            }
        }
        return cpuHardware;
    }

    private static String getHardware(){
        return Build.HARDWARE;
    }

    private static String getRomFamily() {
        if(romFamily == null){
            loadRomVersion();
        }
        return romFamily;
    }

    private static String getRomVersionValue() {
        if(romVersionValue == null){
            loadRomVersion();
        }
        return romVersionValue;
    }

    private static String getRomDisplayName() {
        if(romDisplayName == null){
            loadRomInfo();
        }
        return romDisplayName;
    }
    public static String getRomBuildId() {
        if(romBuildId == null){
            loadRomInfo();
        }
        return romBuildId;
    }



    // Picks the ROM name and build id from vendor specific properties by manufacturer.
    private static void loadRomInfo() {
        String romDisplayName;
        // Lowercasing makes the manufacturer match case-insensitive. A null manufacturer becomes
        // "" and goes to the default branch.
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        String buildRomId ;
        switch (manufacturer){
            case "huawei":
                romDisplayName = ClueUtils.isHarmonyOs() ? ROM_HARMONY_OS : ROM_EMUI;
                buildRomId = getSystemProperty(PROP_HUAWEI_BUILD_DISPLAY_ID);
                if (buildRomId == null) {
                    buildRomId = getSystemProperty(PROP_BUILD_DISPLAY_ID);
                }
                break;
            case "honor":
                romDisplayName = ROM_MAGIC_OS;
                buildRomId = getSystemProperty(PROP_BUILD_DISPLAY_ID);
                break;
            case "xiaomi":
                romDisplayName = ROM_MIUI;
                buildRomId = getSystemProperty(PROP_BUILD_VERSION_INCREMENTAL);
                break;
            case "oppo":
                romDisplayName = ROM_COLOR_OS;
                buildRomId = getSystemProperty(PROP_BUILD_DISPLAY_ID);
                if (buildRomId == null) {
                    buildRomId = getSystemProperty(PROP_SYS_BUILD_DISPLAY_ID);
                }
                break;
            case "vivo":
                romDisplayName = getSystemProperty(PROP_VIVO_OS_NAME);
                // A null or empty vendor OS name falls back to the constant name.
                romDisplayName = TextUtils.isEmpty(romDisplayName) ? ROM_VIVO : romDisplayName;
                buildRomId = getSystemProperty(PROP_SOFTWARE_VERSION);
                break;
            default:
                romDisplayName = Build.MANUFACTURER;
                buildRomId = romBuildId;

        }
        romBuildId = buildRomId;
        // The class name is needed here because the local variable of the same name shadows the
        // static field.
        RomInfo.romDisplayName = romDisplayName;
        // After any load romBuildId is non-empty, so getRomBuildId never triggers a second load.
        // romDisplayName can still be null if Build.MANUFACTURER is null.
        romBuildId = TextUtils.isEmpty(romBuildId) ? "unknown" : romBuildId;
    }

    /**
     * Does the same cpuinfo parsing as getCpuHardware but writes the field directly, with no cache
     * check. If no "Hardware" line is found, the previous value is left as it was.
     */
    private static void loadCpuHardware(){
        try {
            Process process = Runtime.getRuntime().exec("cat /proc/cpuinfo");
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.contains("Hardware")) {
                    cpuHardware = line.split(":")[1].trim();
                    break;
                }
            }
            reader.close();
        }catch (IOException e) {
            cpuHardware = "unknown";
        }

    }

    // Tries the version property of each known ROM in turn.
    private static void loadRomVersion () {
        String romVersionValue;
        String romFamily;

        // The properties are tried in a fixed order and the first non-empty value wins. Two of the
        // properties map to the same family. If none is set, the version becomes "unknown" and the
        // family becomes the raw manufacturer string.
        String romVersion = getSystemProperty(PROP_MIUI_VERSION_CODE);
        if (!TextUtils.isEmpty(romVersion)) {
            romVersionValue = romVersion;
            romFamily = ROM_MIUI;
        } else if (!TextUtils.isEmpty(romVersion = getSystemProperty(PROP_EMUI_VERSION))) {
            romVersionValue = romVersion;
            romFamily = ROM_EMUI;
        } else if (!TextUtils.isEmpty(romVersion = getSystemProperty(PROP_OPPO_ROM_VERSION))) {
            romVersionValue = romVersion;
            romFamily = ROM_OPPO;
        } else if (!TextUtils.isEmpty(romVersion = getSystemProperty(PROP_OPLUS_ROM_VERSION))) {
            romVersionValue = romVersion;
            romFamily = ROM_OPPO;
        } else if (!TextUtils.isEmpty(romVersion = getSystemProperty(PROP_VIVO_OS_VERSION))) {
            romVersionValue = romVersion;
            romFamily = ROM_VIVO;
        } else {
            romVersionValue = "unknown";
            romFamily = Build.MANUFACTURER;
        }
        RomInfo.romVersionValue = romVersionValue;
        RomInfo.romFamily = romFamily;
    }

    // Reads a system property through the getprop command; null on failure.
    private static String getSystemProperty(String key) {
        String value = null;
        BufferedReader reader = null;
        Process process = null;
        try {
            // Only the first line of getprop output is read. Any failure, including exec or read
            // errors, leaves value null.
            process = Runtime.getRuntime().exec("getprop " + key);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            value = reader.readLine();
            reader.close();
        } catch (Throwable throwable) {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable ignored) {
                }
            }
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable ignored) {
                }
            }
            if (process != null) {
                // The child process is destroyed on every path, and the reader is closed whether
                // or not reading succeeded.
                process.destroy();
            }
        }
        return value;
    }
}
