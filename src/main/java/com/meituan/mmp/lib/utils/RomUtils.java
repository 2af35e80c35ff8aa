/*
 * Identifies the device's vendor ROM and its version. Vendor system properties are probed first,
 * then Build.DISPLAY, then Build.MANUFACTURER, and the outcome is cached in the static romName and
 * romVersion fields. Every isXxx check and both getters go through isRom, which runs detection
 * only while romName is null and afterwards only compares. System properties are read by
 * reflection, with the looked-up Class and Method also cached statically.
 */
package com.meituan.mmp.lib.utils;

import android.os.Build;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.mmp.lib.trace.TraceLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Method;

public final class RomUtils {
    public static final String ROM_MIUI = "MIUI";
    public static final String ROM_EMUI = "EMUI";
    public static final String ROM_FLYME = "FLYME";
    public static final String ROM_QIKU = "QIKU";
    public static final String ROM_OPPO = "OPPO";
    public static final String ROM_SMARTISAN = "SMARTISAN";
    public static final String ROM_VIVO = "VIVO";
    public static final String ROM_KEY = "Rom";
    public static final String PROP_MIUI_VERSION = "ro.miui.ui.version.name";
    public static final String PROP_EMUI_VERSION = "ro.build.version.emui";
    public static final String PROP_OPPO_VERSION = "ro.build.version.opporom";
    public static final String PROP_SMARTISAN_VERSION = "ro.smartisan.version";
    public static final String PROP_VIVO_VERSION = "ro.vivo.os.version";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * romVersion and romName are filled together by the first isRom call; romName being null means
     * detection has not run.
     */
    public static String romVersion;
    public static String romName;
    /**
     * Reflection handles for SystemProperties.get, looked up lazily by getSystemProperty and
     * reused afterwards.
     */
    public static Class systemPropertiesClass = null;
    public static Method systemPropertiesGetter = null;

    static {
        Paladin.record(-8422935902495129959L);
    }

    public static boolean isMiui() {
        Object[] args = new Object[0];
        // When PatchProxy reports support, its dispatched result replaces the isRom comparison.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "914bed186125880ccf1dd90dd1baedf7",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "914bed186125880ccf1dd90dd1baedf7");
        }
        return isRom(ROM_MIUI);
    }

    public static boolean isEmui() {
        return isRom(ROM_EMUI);
    }

    public static boolean isVivo() {
        return isRom(ROM_VIVO);
    }

    public static boolean isOppo() {
        return isRom(ROM_OPPO);
    }

    public static boolean isFlyme() {
        return isRom(ROM_FLYME);
    }

    /**
     * Meizu phones run Flyme.
     */
    public static boolean isMeizu() {
        return isFlyme();
    }

    private static boolean isQiku() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "c6b77bb83292d5b0725ac651665b568a",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "c6b77bb83292d5b0725ac651665b568a");
        }
        // No property probe sets QIKU or "360", so this can match only through the
        // Build.MANUFACTURER fallback in isRom.
        return isRom(ROM_QIKU) || isRom("360");
    }

    private static boolean isSmartisan() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "3e6d5544116d96d406a02b309a0ef48d",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "3e6d5544116d96d406a02b309a0ef48d");
        }
        return isRom(ROM_SMARTISAN);
    }

    public static String getRomName() {
        if (romName == null) {
            // The boolean result is discarded; the call is made only so that isRom fills romName
            // and romVersion.
            isRom("");
        }
        return romName;
    }

    public static String getRomVersion() {
        if (romVersion == null) {
            isRom("");
        }
        return romVersion;
    }

    private static boolean isRom(String rom) {
        Object[] args = {rom};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "9b44763e67c981c0aa5a521940cb2d36",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "9b44763e67c981c0aa5a521940cb2d36");
        }
        // Once detection has run, each call is just a string comparison against the cached name.
        if (romName != null) {
            return romName.equals(rom);
        }
        // Probes run in a fixed order and the first non-empty property wins, so a device exposing
        // both MIUI and EMUI properties is reported as MIUI.
        romVersion = getSystemProperty(PROP_MIUI_VERSION);
        if (!TextUtils.isEmpty(romVersion)) {
            romName = ROM_MIUI;
        } else {
            romVersion = getSystemProperty(PROP_EMUI_VERSION);
            if (!TextUtils.isEmpty(romVersion)) {
                romName = ROM_EMUI;
            } else {
                romVersion = getSystemProperty(PROP_OPPO_VERSION);
                if (!TextUtils.isEmpty(romVersion)) {
                    romName = ROM_OPPO;
                } else {
                    romVersion = getSystemProperty(PROP_VIVO_VERSION);
                    if (!TextUtils.isEmpty(romVersion)) {
                        romName = ROM_VIVO;
                    } else {
                        romVersion = getSystemProperty(PROP_SMARTISAN_VERSION);
                        if (!TextUtils.isEmpty(romVersion)) {
                            romName = ROM_SMARTISAN;
                        } else {
                            // Flyme has no property probe; it is recognised when Build.DISPLAY
                            // contains "flyme" in any letter case, and that display string becomes
                            // the version.
                            romVersion = Build.DISPLAY;
                            if (romVersion.toUpperCase().contains("FLYME")) {
                                romName = ROM_FLYME;
                            } else {
                                // Fallback: the version is "unknown" and the name is the
                                // upper-cased manufacturer, so a manufacturer "abc" gives romName
                                // "ABC".
                                romVersion = "unknown";
                                romName = Build.MANUFACTURER.toUpperCase();
                            }
                        }
                    }
                }
            }
        }
        return romName.equals(rom);
    }

    // android.os.SystemProperties is hidden, so it is reached through reflection
    private static String getSystemProperty(String key) {
        // While the class is still null the lookup is retried on each call; if the class loads but
        // getMethod fails, the class stays set and the getter stays null.
        if (null == systemPropertiesClass) {
            try {
                systemPropertiesClass = Class.forName("android.os.SystemProperties");
                systemPropertiesGetter = systemPropertiesClass.getMethod("get", String.class);
            } catch (Exception e) {
                TraceLogger.logException(e);
            }
        }
        try {
            // The method is static, so invoke gets a null receiver; a null getter or any
            // reflective failure falls through to the empty-string result.
            return (String) systemPropertiesGetter.invoke(null, key);
        } catch (Exception ignore) {
            // just ignore
        }
        return "";
    }
}
