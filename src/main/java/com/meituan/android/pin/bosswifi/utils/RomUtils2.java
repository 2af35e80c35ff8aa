/*
 * Identifies the device's ROM and CPU hardware by reading system properties through the getprop
 * shell command and /proc/cpuinfo through cat, caching each answer in static fields. Two separate
 * caches exist: initRomInfo fills the display name and version, chosen by Build.MANUFACTURER,
 * while initRomVersionInfo fills the ROM name and version code by probing vendor-specific
 * properties in turn. Each getter runs its initializer only while its field is still null, so the
 * shell commands normally run once per field. All cached fields are static and unsynchronized, so
 * concurrent first calls may run an initializer twice.
 */
package com.meituan.android.pin.bosswifi.utils;

import android.os.Build;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class RomUtils2 {
    public static final String romOsNameKey = "romOsName";
    public static final String romVersionKey = "romVersion";
    public static final String romBuildVersionKey = "romBuildVersion";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String vivoName = "VIVO";
    public static final String magicOsName = "MagicOS";
    public static final String colorOsName = "ColorOS";
    public static final String harmonyOsName = "HarmonyOS";
    public static final String vivoVersionProp = "ro.vivo.os.version";
    public static final String sysBuildDisplayIdProp = "sys.build.display.id";
    public static final String softwareVersionProp = "ro.build.software.version";
    public static final String vivoOsNameProp = "ro.vivo.os.name";
    public static final String buildDisplayIdProp = "ro.build.display.id";
    public static final String buildIncrementalProp = "ro.build.version.incremental";
    /**
     * Filled by readCpuHardware on the first getCpuHardware call; it stays null if no line
     * matches.
     */
    public static String cpuHardware = null;
    public static final String emuiName = "EMUI";
    public static final String emuiVersionProp = "ro.build.version.emui";
    public static final String encodedText = "_`CLK\\A[cG@<;EB-/OCL+ID;cYC\\KZ>\\F|\\HNgSG";
    public static final String huaweiBuildDisplayIdProp = "ro.huawei.build.display.id";
    public static final String miuiName = "MIUI";
    public static final String miuiVersionProp = "ro.miui.ui.version.code";
    public static final String oppoName = "OPPO";
    public static final String oppoVersionProp = "ro.build.version.opporom";
    public static final String oplusVersionProp = "ro.build.version.oplusrom";
    /**
     * These four stay null until the getter for each one first runs its initializer.
     */
    public static String romDisplayName = null;
    public static String romDisplayVersion = null;
    public static String romName = null;
    public static String romVersionCode = null;

    static {
        Paladin.record(-3778990697929689136L);
    }

    /**
     * If /proc/cpuinfo has no "Hardware" line, cpuHardware stays null and every call reruns the
     * cat command.
     */
    private static String getCpuHardware() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2e0a80a19450c1d9ba11de65f758f759", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2e0a80a19450c1d9ba11de65f758f759");
        }
        if (cpuHardware == null) {
            readCpuHardware();
        }
        return cpuHardware;
    }

    private static String getBuildHardware() {
        return Build.HARDWARE;
    }

    /**
     * One initRomVersionInfo run fills both romName and romVersionCode, so either getter primes
     * the other.
     */
    private static String getRomName() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "09934eb71ec06423f8cec56dc5f0c365", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "09934eb71ec06423f8cec56dc5f0c365");
        }
        if (romName == null) {
            initRomVersionInfo();
        }
        return romName;
    }

    private static String getRomVersionCode() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "98ed6b04a1afec555f258adbd1d83208", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "98ed6b04a1afec555f258adbd1d83208");
        }
        if (romVersionCode == null) {
            initRomVersionInfo();
        }
        return romVersionCode;
    }

    /**
     * Shares initRomInfo with getRomDisplayVersion, which always leaves romDisplayVersion
     * non-empty.
     */
    private static String getRomDisplayName() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "eb652626bbfbcaf2c7b86ac04662dd51", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "eb652626bbfbcaf2c7b86ac04662dd51");
        }
        if (romDisplayName == null) {
            initRomInfo();
        }
        return romDisplayName;
    }

    private static String getRomDisplayVersion() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7f34eaf2201d012972423b8d3662447e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7f34eaf2201d012972423b8d3662447e");
        }
        if (romDisplayVersion == null) {
            initRomInfo();
        }
        return romDisplayVersion;
    }

    private static void initRomInfo() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "209b4a90b5a35e41d64cb58e245377ca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "209b4a90b5a35e41d64cb58e245377ca");
            return;
        }
        // A null manufacturer becomes "" and falls to the default branch. Lowercasing makes
        // "HUAWEI" and "Huawei" both match "huawei".
        String string = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        int romType;
        // The romType numbers only link the first switch to this one and carry no other meaning.
        switch (string) {
            case "huawei":
                romType = 0;
                break;
            case "xiaomi":
                romType = 2;
                break;
            case "oppo":
                romType = 3;
                break;
            case "vivo":
                romType = 4;
                break;
            case "honor":
                romType = 1;
                break;
            default:
                romType = -1;
                break;
        }
        switch (romType) {
            case 0:
                // For Huawei the name depends on HarmonyOS detection, and the version prefers the
                // Huawei display id.
                romDisplayName = HarmonyOsUtils.isHarmonyOs() ? "HarmonyOS" : "EMUI";
                romDisplayVersion = getSystemProperty(huaweiBuildDisplayIdProp);
                // The fallback runs only when the first read returned null, meaning the command
                // failed; an empty value is not retried here but becomes "unknown" below.
                if (romDisplayVersion == null) {
                    romDisplayVersion = getSystemProperty(buildDisplayIdProp);
                    break;
                }
                break;
            case 1:
                romDisplayName = "MagicOS";
                romDisplayVersion = getSystemProperty(buildDisplayIdProp);
                break;
            case 2:
                romDisplayName = miuiName;
                romDisplayVersion = getSystemProperty(buildIncrementalProp);
                break;
            case 3:
                romDisplayName = "ColorOS";
                romDisplayVersion = getSystemProperty(buildDisplayIdProp);
                if (romDisplayVersion == null) {
                    romDisplayVersion = getSystemProperty("sys.build.display.id");
                    break;
                }
                break;
            case 4:
                // Vivo takes its name from the system property and falls back to "VIVO" when that
                // is null or empty.
                romDisplayName = getSystemProperty(vivoOsNameProp);
                if (TextUtils.isEmpty(romDisplayName)) {
                    romDisplayName = "VIVO";
                }
                romDisplayVersion = getSystemProperty(softwareVersionProp);
                break;
            default:
                // Unknown vendors use the manufacturer as the name, and the version ends as
                // "unknown" on a first run.
                romDisplayName = Build.MANUFACTURER;
                break;
        }
        // Leaves a non-empty version on every branch, e.g. a failed Xiaomi incremental read
        // becomes "unknown".
        if (TextUtils.isEmpty(romDisplayVersion)) {
            romDisplayVersion = "unknown";
        }
    }

    /**
     * Takes the first line containing "Hardware" and keeps the trimmed text after the first colon;
     * for example "Hardware : abc" gives "abc". An IOException sets "unknown" instead.
     */
    private static void readCpuHardware() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "908eec1516626c5b4fd2987aeeb72af3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "908eec1516626c5b4fd2987aeeb72af3");
        } else {
            try {
                Process exec = Runtime.getRuntime().exec("cat /proc/cpuinfo");
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(exec.getInputStream()));
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    } else if (readLine.contains("Hardware")) {
                        cpuHardware = readLine.split(":")[1].trim();
                        break;
                    }
                }
                bufferedReader.close();
            } catch (IOException e) {
                cpuHardware = "unknown";
            }
        }
    }

    /**
     * Probes properties in order: MIUI, EMUI, the two OPPO properties, then vivo. The first
     * non-empty value becomes romVersionCode and sets the matching name. If none has a value, the
     * code is "unknown" and the name is Build.MANUFACTURER.
     */
    private static void initRomVersionInfo() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "def446ba2f968ff892e38ee362086ec3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "def446ba2f968ff892e38ee362086ec3");
            return;
        }
        romVersionCode = getSystemProperty(miuiVersionProp);
        if (!TextUtils.isEmpty(romVersionCode)) {
            romName = miuiName;
            return;
        }
        romVersionCode = getSystemProperty(emuiVersionProp);
        if (!TextUtils.isEmpty(romVersionCode)) {
            romName = emuiName;
            return;
        }
        romVersionCode = getSystemProperty(oppoVersionProp);
        if (!TextUtils.isEmpty(romVersionCode)) {
            romName = oppoName;
            return;
        }
        // Newer OPPO builds may expose only the oplusrom property, and both map to the OPPO name.
        romVersionCode = getSystemProperty(oplusVersionProp);
        if (!TextUtils.isEmpty(romVersionCode)) {
            romName = oppoName;
            return;
        }
        romVersionCode = getSystemProperty(vivoVersionProp);
        if (!TextUtils.isEmpty(romVersionCode)) {
            romName = vivoName;
            return;
        }
        romVersionCode = "unknown";
        romName = Build.MANUFACTURER;
    }

    // Reads a system property through the getprop command; null if it cannot be read
    private static String getSystemProperty(String propName) {
        String value = null;
        BufferedReader bufferedReader = null;
        Process exec = null;
        try {
            exec = Runtime.getRuntime().exec("getprop " + propName);
            bufferedReader = new BufferedReader(new InputStreamReader(exec.getInputStream()), 1024);
            value = bufferedReader.readLine();
            bufferedReader.close();
        } catch (Throwable th) {
            // On failure the value read so far is returned, which is null when exec or readLine
            // threw.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                    return value;
                } catch (Throwable th2) {
                    return value;
                }
            }
            return value;
        } finally {
            if (exec != null) {
                // Runs on every path, including the early returns in the catch, so the getprop
                // process is always destroyed.
                exec.destroy();
            }
        }
        // The reader was already closed in the try, so closing again has no effect; any exception
        // here is ignored.
        try {
            bufferedReader.close();
        } catch (Throwable th) {
        }
        return value;
    }
}
