/*
 * Holds an application Context in a static field and uses it to answer two device-state questions:
 * whether a network connection is active, and whether this app's own process is in the background.
 * It also offers two ways to show a double with two decimal places. init must run first; until it
 * sets the context, isNetworkConnected answers false and isBackground answers true. Each method
 * first asks PatchProxy.isSupport whether a replacement is registered in changeQuickRedirect, and
 * if so returns what PatchProxy.accessDispatch returns instead of running its own body.
 */
package com.meituan.android.common.performance.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.math.BigDecimal;
import java.util.List;

public class CommonUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only through init and read by both status checks; being static, one context serves the
     * whole process until init is called again.
     */
    private static Context sContext;

    static {
        // The static initializer follows the same pattern, so a registered replacement runs
        // instead of the plain assignment below.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "01d79bac02da249ccede9e2e1b57d9c7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "01d79bac02da249ccede9e2e1b57d9c7", new Class[0], Void.TYPE);
        } else {
            sContext = null;
        }
    }

    public CommonUtil() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "03209dfe76f541d59ea512354f451ef5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "03209dfe76f541d59ea512354f451ef5", new Class[0], Void.TYPE);
        }
    }

    public static void init(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "4a57be76fd00e06010aabced7e637ace", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "4a57be76fd00e06010aabced7e637ace", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        sContext = context;
    }

    public static boolean isNetworkConnected() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0e7c59935f43b0db5e21812810327865", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0e7c59935f43b0db5e21812810327865", new Class[0], Boolean.TYPE)).booleanValue();
        }
        if (sContext == null) {
            return false;
        }
        // getSystemService can return null, and that case is treated the same as having no
        // connection.
        ConnectivityManager connectivityManager = (ConnectivityManager) sContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo currentNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A network that exists but reports isConnected false, for example one still connecting,
        // counts as not connected.
        if (currentNetworkInfo == null || !currentNetworkInfo.isConnected()) {
            return false;
        }
        return true;
    }

    /**
     * 检测是否在后台
     */
    public static boolean isBackground() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "24d18573ea78a29c205da45da40124d6", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "24d18573ea78a29c205da45da40124d6", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Returns true when no context is set. Counts as foreground only when a running process
        // has exactly this package's name and foreground importance. A process named with a
        // suffix, such as "pkg:remote", does not match.
        if (sContext == null) {
            return true;
        }
        ActivityManager activityManager = (ActivityManager) sContext.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager and a null process list lead to the same answer: background.
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager == null ? null : activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Null entries in the process list are skipped rather than dereferenced, and a single
            // foreground match is enough to answer false.
            if (appProcess != null && sContext.getPackageName().equals(appProcess.processName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return false;
            }
        }
        return true;

    }

    /**
     * 保留两位小数
     */
    public static double convert(double score) {
        if (PatchProxy.isSupport(new Object[]{new Double(score)}, null, changeQuickRedirect, true, "aa08e780f96ee3567ba157c7b408895b", 4611686018427387904L, new Class[]{Double.TYPE}, Double.TYPE)) {
            return ((Double) PatchProxy.accessDispatch(new Object[]{new Double(score)}, null, changeQuickRedirect, true, "aa08e780f96ee3567ba157c7b408895b", new Class[]{Double.TYPE}, Double.TYPE)).doubleValue();
        }
        // new BigDecimal(double) keeps the exact binary value of score, so rounding sees that
        // value rather than the decimal literal. For example, 0.125 is exact and rounds half up to
        // 0.13, while 1.005 is stored slightly below 1.005 and becomes 1.0. A NaN or infinite
        // score makes this constructor throw NumberFormatException.
        BigDecimal b = new BigDecimal(score);
        score = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return score;
    }

    public static String formatDouble(double d) {
        if (PatchProxy.isSupport(new Object[]{new Double(d)}, null, changeQuickRedirect, true, "4f4f40b66bd50d582fe4f976136d7128", 4611686018427387904L, new Class[]{Double.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Double(d)}, null, changeQuickRedirect, true, "4f4f40b66bd50d582fe4f976136d7128", new Class[]{Double.TYPE}, String.class);
        }
        // Formats with the default locale, so the decimal separator can be a comma. The text
        // always has two fraction digits: 3.0 gives "3.00" in an English locale, whereas convert
        // returns the double 3.0.
        return String.format("%.2f", d);
    }
}
