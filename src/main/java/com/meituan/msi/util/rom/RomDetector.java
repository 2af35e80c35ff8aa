/*
 * Detects the device's ROM family and version once and caches both in static fields. isRom probes
 * vendor system properties in a fixed order through reflection on android.os.SystemProperties, and
 * the first non-empty value decides the name and version. Failing all of those, Build.DISPLAY is
 * checked for FLYME, and otherwise the upper-cased manufacturer is used with an unknown version.
 * Later calls only compare against the cached name, and the getters trigger detection by calling
 * isRom with an empty string.
 */
package com.meituan.msi.util.rom;

import android.os.Build;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.log.MsiLogger;
import com.meituan.robust.ChangeQuickRedirect;

import java.lang.reflect.Method;

/**
 * 识别系统 ROM 类型及版本
 */
public final class RomDetector {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(836830207761167458L);
    }

    /**
     * Loaded lazily by getSystemProperty and stays null if loading fails.
     */
    public static Class systemPropertiesClass = null;

    /**
     * Reflective handle to the static get(String), shared by every later property read.
     */
    public static Method systemPropertyGetter = null;

    public static final String ROM_TAG = "Rom";

    /**
     * 华为
     */
    public static final String ROM_EMUI = "EMUI";

    /**
     * 小米
     */
    public static final String ROM_MIUI = "MIUI";

    /**
     * 魅族
     */
    public static final String ROM_FLYME = "FLYME";

    /**
     * OPPO
     */
    public static final String ROM_OPPO = "OPPO";

    /**
     * SMARTISAN
     */
    public static final String ROM_SMARTISAN = "SMARTISAN";

    /**
     * vivo
     */
    public static final String ROM_VIVO = "VIVO";

    /**
     * 360
     */
    public static final String ROM_QIKU = "QIKU";

    public static final String PROP_MIUI_VERSION_NAME = "ro.miui.ui.version.name";

    public static final String PROP_EMUI_VERSION = "ro.build.version.emui";

    public static final String PROP_OPPO_VERSION = "ro.build.version.opporom";

    public static final String PROP_SMARTISAN_VERSION = "ro.smartisan.version";

    public static final String PROP_VIVO_VERSION = "ro.vivo.os.version";

    /**
     * Null until the first isRom call. After that it holds the first matching ROM constant, or the
     * upper-cased manufacturer, and is never reset.
     */
    public static String romName;

    /**
     * Holds the matching property's value, the whole display string for FLYME, or Build.UNKNOWN on
     * the manufacturer fallback.
     */
    public static String romVersion;

    public static boolean isEmui() {
        return isRom(ROM_EMUI);
    }

    public static boolean isMiui() {
        return isRom(ROM_MIUI);
    }

    private static boolean isVivo() {
        return isRom(ROM_VIVO);
    }

    private static boolean isOppo() {
        return isRom(ROM_OPPO);
    }

    public static boolean isFlyme() {
        return isRom(ROM_FLYME);
    }

    private static boolean isQiku() {
        // Accepts either tag because the fallback stores the upper-cased manufacturer, which may
        // read QIKU or 360.
        return isRom(ROM_QIKU) || isRom("360");
    }

    private static boolean isSmartisan() {
        return isRom(ROM_SMARTISAN);
    }

    private static String getRomName() {
        if (romName == null) {
            // The empty string only serves to run detection, and the match result is ignored.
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


    private static boolean isRom(final String romName) {
        // The parameter shadows the static field, hence the qualified name. Once the name is
        // cached, no property is read again.
        if (RomDetector.romName != null) {
            return RomDetector.romName.equals(romName);
        }
        //MIUI
        romVersion = getSystemProperty(PROP_MIUI_VERSION_NAME);
        if (!TextUtils.isEmpty(romVersion)) {
            RomDetector.romName = ROM_MIUI;
            return RomDetector.romName.equals(romName);
        }
        //EMUI
        romVersion = getSystemProperty(PROP_EMUI_VERSION);
        if (!TextUtils.isEmpty(romVersion)) {
            RomDetector.romName = ROM_EMUI;
            return RomDetector.romName.equals(romName);
        }

        //OPPO
        romVersion = getSystemProperty(PROP_OPPO_VERSION);
        if (!TextUtils.isEmpty(romVersion)) {
            RomDetector.romName = ROM_OPPO;
            return RomDetector.romName.equals(romName);
        }

        //vivo
        romVersion = getSystemProperty(PROP_VIVO_VERSION);
        if (!TextUtils.isEmpty(romVersion)) {
            RomDetector.romName = ROM_VIVO;
            return RomDetector.romName.equals(romName);
        }

        //SMARTISAN
        romVersion = getSystemProperty(PROP_SMARTISAN_VERSION);
        if (!TextUtils.isEmpty(romVersion)) {
            RomDetector.romName = ROM_SMARTISAN;
            return RomDetector.romName.equals(romName);
        }

        // The check is case-insensitive: a display string such as "abc.flyme.1" upper-cases to
        // contain FLYME, and romVersion keeps the whole string.
        romVersion = Build.DISPLAY;
        if (romVersion.toUpperCase().contains(ROM_FLYME)) {
            RomDetector.romName = ROM_FLYME;
        } else {
            RomDetector.romVersion = Build.UNKNOWN;
            // For example, manufacturer "Xyz" gives romName "XYZ" and romVersion Build.UNKNOWN.
            RomDetector.romName = Build.MANUFACTURER.toUpperCase();
        }

        return RomDetector.romName.equals(romName);
    }

    private static String getSystemProperty(String propName) {
        //获取property
        if (systemPropertiesClass == null) {
            // The lookup is only tried while the class is still null, so a failed lookup is
            // retried on every call.
            try {
                systemPropertiesClass = Class.forName("android.os.SystemProperties");
                systemPropertyGetter = systemPropertiesClass.getMethod("get",
                        new Class[]{String.class});
            } catch (Exception ex) {
                MsiLogger.log(ex.getMessage());
            }
        }
        //通过reflect调用
        try {
            // The null receiver is used because get is static. If the getter never loaded, the
            // resulting exception is caught and yields an empty string, just like any other
            // reflection failure, so that probe simply does not match.
            return (String) systemPropertyGetter.invoke(null, propName);
        } catch (Exception ex) {
            return "";
        }
    }

}
