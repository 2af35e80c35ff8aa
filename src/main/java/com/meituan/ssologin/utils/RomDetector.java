/*
 * Classifies the device's Android ROM into one of the integer constants below by reading system
 * properties from build.prop and falling back to Build.MANUFACTURER. getRomType builds a fresh
 * BuildProperties snapshot, then checks vendors in a fixed order (MIUI, EMUI, OPPO, VIVO, Meizu)
 * and returns the first match, with each vendor's property or reflection check tried before its
 * manufacturer check. BuildProperties wraps a java.util.Properties filled once in its constructor
 * and is only read afterwards. Methods carrying a PatchProxy check first offer the call to the
 * patch proxy, which can supply the result instead of the body.
 */
package com.meituan.ssologin.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * 根据部分国内主流ROM所特有的系统字段判断rom类型
 */
public final class RomDetector {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The values are not contiguous: 3 is skipped, so callers should compare against these names
     * rather than assume a dense range.
     */
    public static final int UNKNOWN = 0;
    public static final int MIUI = 1;
    public static final int EMUI = 2;
    public static final int MEIZU = 4;
    public static final int VIVO = 5;
    public static final int OPPO = 6;

    static {
        Paladin.record(-9083225476941012345L);
    }

    /**
     * Rom类型检测
     *
     * @param context 这是context
     * @return 环境类型
     */
    @SuppressWarnings({"unchecked"})
    public static int getRomType(Context context) {
        // When the patch proxy reports support for this call, its dispatched result is returned
        // and none of the detection below runs.
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "8ea5670e61c98a6e59ea693b208a80dd", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "8ea5670e61c98a6e59ea693b208a80dd");
        }
        try {
            // Nothing is cached, so each call rereads build.prop from disk.
            final BuildProperties prop = BuildProperties.create();

            // Both MIUI keys must be present and non-empty; a missing key yields the null default,
            // which TextUtils.isEmpty treats like an empty string.
            if (!TextUtils.isEmpty(prop.getPropertyOrDefault("ro.miui.ui.version.code", null)) && !TextUtils.isEmpty(prop.getPropertyOrDefault("ro.miui.ui.version.name", null))) {
                return MIUI;
            }

            // Matching is case-insensitive, so "XIAOMI" also counts. Because checks run in order,
            // a device whose properties carry both MIUI and EMUI keys is reported as MIUI.
            if ("Xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
                return MIUI;
            }

            if (!TextUtils.isEmpty(prop.getPropertyOrDefault("ro.build.version.emui", null))) {
                return EMUI;
            }

            if ("HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)) {
                return EMUI;
            }

            if (!TextUtils.isEmpty(prop.getPropertyOrDefault("ro.build.version.opporom", null))) {
                return OPPO;
            }

            if ("OPPO".equalsIgnoreCase(Build.MANUFACTURER)) {
                return OPPO;
            }

            if (!TextUtils.isEmpty(prop.getPropertyOrDefault("ro.vivo.os.version", null))) {
                return VIVO;
            }

            if ("VIVO".equalsIgnoreCase(Build.MANUFACTURER)) {
                return VIVO;
            }

            try {
                // getMethod either returns a non-null Method or throws, so finding a public
                // no-argument hasSmartBar on Build is enough to report MEIZU; when it is absent
                // the catch falls through to the manufacturer check.
                if (Build.class.getMethod("hasSmartBar") != null) {
                    return MEIZU;
                }
            } catch (final NoSuchMethodException e) { //ignore it
            }

            if ("Meizu".equalsIgnoreCase(Build.MANUFACTURER)) {
                return MEIZU;
            }
            return UNKNOWN;
        } catch (final Exception e) {
            return UNKNOWN;
        }
    }

    /**
     * Reports true only when a PowerManager is obtained and says the screen is not on; a null
     * context, a missing service or any Throwable all yield false.
     */
    private static boolean isScreenOff(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "bb589d3671b11032b906525547a7b545", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "bb589d3671b11032b906525547a7b545");
        }
        if (context == null) {
            return false;
        }
        try {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            return pm != null && !pm.isScreenOn();
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Holds the parsed key/value pairs of build.prop; every accessor reads the props field without
     * changing it.
     */
    private static final class BuildProperties {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final Properties props;

        public BuildProperties() throws IOException {
            props = new Properties();
            FileInputStream fis = null;
            try {
                // Environment.getRootDirectory() is the system partition root, so this opens
                // build.prop at the top of that partition.
                fis = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
                // An IOException from opening or loading is caught here, so it does not propagate
                // and the object still gets built, holding whatever entries were read before the
                // failure, possibly none.
                props.load(fis);
            } catch (final IOException e) {
            } finally {
                // Close runs in finally whether or not loading succeeded, and any error while
                // closing is ignored.
                try {
                    if (fis != null) {
                        fis.close();
                    }
                } catch (final Throwable e) {
                }

            }
        }

        @SuppressWarnings("unused")
        private boolean containsKey(final Object key) {
            if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "921316adf7280a6e9ab650e119edce4d", 4611686018427387904L)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "921316adf7280a6e9ab650e119edce4d");
            }
            return props.containsKey(key);
        }

        @SuppressWarnings("unused")
        private boolean containsValue(final Object value) {
            if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "f15ee5597c2692714696806061be632b", 4611686018427387904L)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "f15ee5597c2692714696806061be632b");
            }
            return props.containsValue(value);
        }

        @SuppressWarnings("unused")
        private Set<Map.Entry<Object, Object>> entrySet() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "571ce853a82c6e6502f378c4756cf028", 4611686018427387904L)) {
                return (Set<Map.Entry<Object, Object>>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "571ce853a82c6e6502f378c4756cf028");
            }
            return props.entrySet();
        }

        @SuppressWarnings("unused")
        private String getProperty(final String name) {
            // Returns null for a key that is absent, since no default table is set on props.
            return props.getProperty(name);
        }

        /**
         * For an absent key the supplied default comes back; getRomType passes null, so a missing
         * property arrives as null.
         */
        public final String getPropertyOrDefault(final String name, final String defaultValue) {
            return props.getProperty(name, defaultValue);
        }

        @SuppressWarnings("unused")
        private boolean isEmpty() {
            return props.isEmpty();
        }

        @SuppressWarnings("unused")
        private Enumeration<Object> keys() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bd1330e2cd5f9c9f2f24ed1e357ec2e7", 4611686018427387904L)) {
                return (Enumeration<Object>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bd1330e2cd5f9c9f2f24ed1e357ec2e7");
            }
            return props.keys();
        }

        @SuppressWarnings("unused")
        private Set<Object> keySet() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f2d995cd965df944314521c4f84caf3f", 4611686018427387904L)) {
                return (Set<Object>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f2d995cd965df944314521c4f84caf3f");
            }
            return props.keySet();
        }

        @SuppressWarnings("unused")
        private int size() {
            return props.size();
        }

        @SuppressWarnings("unused")
        private Collection<Object> values() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4d3ad95f845fc9c50fbe5fcfd457c437", 4611686018427387904L)) {
                return (Collection<Object>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4d3ad95f845fc9c50fbe5fcfd457c437");
            }
            return props.values();
        }

        /**
         * Each call constructs a new instance, which reads build.prop again; the IOException in
         * the signature never escapes the constructor because it catches its own read errors.
         */
        private static BuildProperties create() throws IOException {
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5990eb838329e45e3f0ae8a07e281b18", 4611686018427387904L)) {
                return (BuildProperties) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5990eb838329e45e3f0ae8a07e281b18");
            }
            return new BuildProperties();
        }
    }
}
