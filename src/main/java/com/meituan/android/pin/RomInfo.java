/*
 * Identifies the device's vendor ROM and build by combining Build fields with system properties
 * read through a spawned getprop process, and can scan /proc/cpuinfo for the hardware name.
 * Results are cached in public static fields: getRomFamily and getRomVersionProp fill romFamily
 * and romVersionProp through detectRomVersion, while getRomName and getDisplayId fill romName and
 * romDisplayId through detectRom. A getter re-runs detection only while its field is null, so the
 * first call pays for one or more process launches and later calls return the cached string.
 */
package com.meituan.android.pin;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class RomInfo {
    public static final String KEY_ROM_OS_NAME = "romOsName";
    public static final String KEY_ROM_VERSION = "romVersion";
    public static final String KEY_ROM_BUILD_VERSION = "romBuildVersion";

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
    public static final String PROP_BUILD_INCREMENTAL = "ro.build.version.incremental";

    public static final String PROP_SYS_DISPLAY_ID = "sys.build.display.id";
    public static final String PROP_SOFTWARE_VERSION = "ro.build.software.version";

    public static final String PROP_HUAWEI_DISPLAY_ID = "ro.huawei.build.display.id";

    public static final String PROP_VIVO_OS_NAME = "ro.vivo.os.name";

    public static final String ENCODED_SETTING_KEY = "_`CLK\\A[cG@<;EB-/OCL+ID;cYC\\KZ>\\F|\\HNgSG";
    public static String romFamily;
    public static String romVersionProp;
    public static String cpuHardware;
    public static String romName;
    public static String romDisplayId;

    /**
     * Reports outcomes through sentinels: -2 when no app context is available, -1 when the setting
     * is absent, -3 when reading or decoding throws, and otherwise the stored value. The setting
     * name is held in ENCODED_SETTING_KEY and turned into text by StringDecoder.decode on each
     * call.
     */
    private static int readSecureSettingInt() {
        try {
            Context context = DeviceInfo2.getAppContext();
            if (context == null) {
                return -2;
            }
            return Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(ENCODED_SETTING_KEY), -1);
        } catch (Throwable ignored) {

        }
        return -3;
    }

    /**
     * Keeps the text after the first colon of the first line containing "Hardware", trimmed, so
     * "Hardware\t: abc" gives "abc". If no line matches, the field stays null and the next call
     * scans again; an IOException caches "unknown".
     */
    private static String readCpuHardware() {
        if (cpuHardware == null) {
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
            } catch (IOException e) {
                cpuHardware = "unknown";
            }
        }

        return cpuHardware;
    }


    private static String getHardware() {
        return Build.HARDWARE;
    }

    public static String getRomFamily() {
        if (romFamily == null) {
            detectRomVersion();
        }
        return romFamily;
    }

    private static String getRomVersionProp() {
        if (romVersionProp == null) {
            detectRomVersion();
        }
        return romVersionProp;
    }

    public static String getRomName() {
        if (romName == null) {
            detectRom();
        }
        return romName;
    }

    public static String getDisplayId() {
        if (romDisplayId == null) {
            detectRom();
        }
        return romDisplayId;
    }

    /**
     * Chooses the ROM name and display-id property from the lower-cased manufacturer, and for
     * huawei and oppo tries a second property when the first read returns null. The vivo name
     * comes from its own property, falling back to "VIVO" when empty; unlisted manufacturers get
     * the raw Build.MANUFACTURER and no property read.
     */
    private static void detectRom() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        switch (manufacturer) {
            case "xiaomi":
                romName = ROM_MIUI;
                romDisplayId = getProp(PROP_BUILD_INCREMENTAL);
                break;
            case "honor":
                romName = ROM_MAGIC_OS;
                romDisplayId = getProp(PROP_BUILD_DISPLAY_ID);
                break;
            case "huawei":
                romName = DeviceInfo2.isHarmonyOs() ? ROM_HARMONY_OS : ROM_EMUI;
                romDisplayId = getProp(PROP_HUAWEI_DISPLAY_ID);
                if (romDisplayId == null) {
                    romDisplayId = getProp(PROP_BUILD_DISPLAY_ID);
                }
                break;
            case "vivo":
                romName = getProp(PROP_VIVO_OS_NAME);
                romName = TextUtils.isEmpty(romName) ? ROM_VIVO : romName;
                romDisplayId = getProp(PROP_SOFTWARE_VERSION);
                break;
            case "oppo":
                romName = ROM_COLOR_OS;
                romDisplayId = getProp(PROP_BUILD_DISPLAY_ID);
                if (romDisplayId == null) {
                    romDisplayId = getProp(PROP_SYS_DISPLAY_ID);
                }
                break;
            default:
                romName = Build.MANUFACTURER;
                break;
        }
        // Turns null or empty into "unknown", covering the default branch, which leaves the field
        // as it was.
        romDisplayId = TextUtils.isEmpty(romDisplayId) ? "unknown" : romDisplayId;
    }

    /**
     * Same scan as readCpuHardware but without the cache check, so each call reruns the process
     * and overwrites cpuHardware.
     */
    private static void loadCpuHardware() {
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
        } catch (IOException e) {
            cpuHardware = "unknown";
        }
    }

    /**
     * Checks the vendor version properties in a fixed order and stops at the first non-empty one,
     * whose value stays in romVersionProp because each condition assigns it; both OPPO properties
     * map to "OPPO". Example: a device with only the EMUI property set ends with romFamily "EMUI"
     * and romVersionProp holding that property's value. With none set, romVersionProp becomes
     * "unknown" and romFamily the manufacturer.
     */
    private static void detectRomVersion() {
        if (!TextUtils.isEmpty(romVersionProp = getProp(PROP_MIUI_VERSION_CODE))) {
            romFamily = ROM_MIUI;
        } else if (!TextUtils.isEmpty(romVersionProp = getProp(PROP_EMUI_VERSION))) {
            romFamily = ROM_EMUI;
        } else if (!TextUtils.isEmpty(romVersionProp = getProp(PROP_OPPO_ROM_VERSION))) {
            romFamily = ROM_OPPO;
        } else if (!TextUtils.isEmpty(romVersionProp = getProp(PROP_OPLUS_ROM_VERSION))) {
            romFamily = ROM_OPPO;
        } else if (!TextUtils.isEmpty(romVersionProp = getProp(PROP_VIVO_OS_VERSION))) {
            romFamily = ROM_VIVO;
        } else {
            romVersionProp = "unknown";
            romFamily = Build.MANUFACTURER;
        }
    }

    /**
     * Returns only the first output line of "getprop <name>", or null if launching or reading
     * throws; callers treat null and empty alike through TextUtils.isEmpty. The finally block
     * closes the reader only if the normal path did not already clear it, then closes the
     * remaining process streams and destroys the process.
     */
    private static String getProp(String name) {
        BufferedReader reader = null;
        String line = null;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("getprop " + name);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            line = reader.readLine();
            reader.close();
            reader = null;
        } catch (Throwable ignored) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable ignored) {
                }
            }
            if (process != null) {
                try {
                    process.getOutputStream().close();
                    process.getErrorStream().close();
                } catch (Throwable ignored) {
                }
                process.destroy();
            }
        }
        return line;
    }
}
