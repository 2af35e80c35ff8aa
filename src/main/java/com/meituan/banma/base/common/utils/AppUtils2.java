/*
 * Device and package queries for Android. getMetaData reads a manifest meta-data value for this
 * package, and isDebuggable checks the debuggable flag on the application info. The Harmony OS
 * helpers detect the brand through a reflected system class and read the platform version from
 * system properties. Each lookup catches its own failures and logs them through Logger2, returning
 * a neutral value (empty string, defValue or false) instead of throwing. getHarmonyVersion
 * delegates to getHarmonyOsProp, so both share its fallback.
 */
package com.meituan.banma.base.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.banma.base.common.log.Logger2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Method;

public final class AppUtils2 {
    /**
     * Compared against the value returned by the reflected getOsBrand call.
     */
    public static final String HARMONY_BRAND = "harmony";
    public static final String TAG = "AppUtils";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6303996735656722857L);
    }

    private static Object getMetaData(Context context, String key) {
        Object obj = null;
        // If PatchProxy.isSupport reports a redirect, PatchProxy.accessDispatch handles the call
        // and its result is returned in place of the body below; the other methods here start the
        // same way.
        if (PatchProxy.isSupport(new Object[]{context, key}, null, changeQuickRedirect, true, "a2d801155e29f3996185491012cbfeae", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(new Object[]{context, key}, null, changeQuickRedirect, true, "a2d801155e29f3996185491012cbfeae");
        }
        try {
            // 128 = PackageManager.GET_META_DATA
            obj = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData.get(key);
        } catch (Exception e) {
            Logger2.logError("getMetaData", e.toString());
        }
        // A missing key and a failed lookup both yield the empty string, so callers never get
        // null.
        if (obj == null) {
            return "";
        }
        return obj;
    }

    /**
     * Returns false for a null context or null application info; otherwise the result is just the
     * debuggable bit of the flags.
     */
    public static boolean isDebuggable(Context context) {
        // 2 = ApplicationInfo.FLAG_DEBUGGABLE
        return (context == null || context.getApplicationInfo() == null || (context.getApplicationInfo().flags & 2) == 0) ? false : true;
    }

    private static boolean isHarmonyOs() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "990a65280119c38b0cdcdb5ca3e36802", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "990a65280119c38b0cdcdb5ca3e36802")).booleanValue();
        }
        try {
            Class<?> claszz = Class.forName("com.huawei.system.BuildEx");
            Method method = claszz.getMethod("getOsBrand", new Class[0]);
            ClassLoader classLoader = claszz.getClassLoader();
            // Only goes on when the class came from a loader with no parent. A null loader, or one
            // with a parent, gives false without calling getOsBrand.
            if (classLoader == null || classLoader.getParent() != null) {
                return false;
            }
            Logger2.logInfo(TAG, "classLoader is " + classLoader.toString());
            // invoke on this method passes the class as target; any brand other than "harmony",
            // including null, gives false.
            return HARMONY_BRAND.equals(method.invoke(claszz, new Object[0]));
        } catch (Throwable th) {
            Logger2.logError(TAG, "the process of determining whether a system is Harmony OS failed ");
            return false;
        }
    }

    private static String getHarmonyVersion() {
        if (!PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a5d3901a0fb9f51a7b1989eb3df051bf", 4611686018427387904L)) {
            // The empty default means devices without the property report an empty version.
            return getHarmonyOsProp("hw_sc.build.platform.version", "");
        }
        return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a5d3901a0fb9f51a7b1989eb3df051bf");
    }

    private static String getHarmonyOsProp(String key, String defValue) {
        if (PatchProxy.isSupport(new Object[]{key, defValue}, null, changeQuickRedirect, true, "57f23a6a674383591c07b276001ddc98", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{key, defValue}, null, changeQuickRedirect, true, "57f23a6a674383591c07b276001ddc98");
        }
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            if (cls == null) {
                Logger2.logError(TAG, "obtained clazz is null in getHarmonyOSProps()");
                return "";
            }
            String value = (String) cls.getDeclaredMethod("get", String.class).invoke(cls, key);
            // An empty or null property value is replaced by defValue; a missing property read
            // back as "" therefore returns defValue.
            return TextUtils.isEmpty(value) ? defValue : value;
        } catch (Throwable th) {
            Logger2.logError(TAG, "acquire harmony os version failed");
            return defValue;
        }
    }
}
