/*
 * Helpers used around FMP reporting: a label for the network class, a bundle-name classification,
 * an underscore-joined trail of simple class names, and the decision whether to record data. The
 * recording checks fall back to recording when a check throws, and appendSimpleName returns its
 * input unchanged on failure.
 */
package com.meituan.android.fmp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.meituan.android.fmp.AccountListCallback;
import com.meituan.android.fmp.FmpHost;
import com.sankuai.common.utils.NetworkUtils2;

public final class FmpUtils {

    public static final int MAX_DEPTH = 5;
    public static final int MIN_DEPTH = 3;

    /**
     * A null activity gives the error label. Codes 1 and 2 both give "2G", and any code not listed
     * gives the unknown-network label.
     */
    public static String getNetworkType(Activity activity) {
        if (activity == null) return "错误";
        switch (NetworkUtils2.getNetworkClass(activity)) {
            case -1:
                return "无网络";
            case 0:
                return "WIFI";
            case 1:
                return "2G";
            case 2:
                return "2G";
            case 3:
                return "3G";
            case 4:
                return "4G";
            default:
                return "未知网络";
        }
    }

    /**
     * Only names longer than three characters that start with "com" count as Native. For example
     * "com.x" is Native, while "com", null and "rn_home" give MRN.
     */
    public static String getBundleType(String bundleName) {
        if (!TextUtils.isEmpty(bundleName) && bundleName.length() > 3 &&
                "com".equals(bundleName.substring(0, 3))) {
            return "Native";
        } else {
            return "MRN";
        }
    }

    /**
     * Appends the last dot-separated part of name. Example: "Main", depth 1, "a.b.Detail" gives
     * "Main_Detail". Depth 0 adds no separator, and depth 5 or more returns the input unchanged.
     */
    public static String appendSimpleName(String stackTrace, int depth, String name) {
        try {
            if (depth >= MAX_DEPTH) {
                return stackTrace;
            }
            if (name == null) {
                return stackTrace;
            }
            if (!AccountListCallback.isEnabled()) {
                return stackTrace;
            }
            String[] array = name.split("\\.");
            String simpleName = array[array.length - 1];
            if (depth != 0) {
                stackTrace += "_";
            }
            stackTrace += simpleName;
            return stackTrace;
        } catch (Exception e) {
            return stackTrace;
        }
    }

    /**
     * A null host or context counts as recordable. A debuggable app or a debug host stops
     * recording.
     */
    public static boolean shouldRecord(FmpHost host) {
        if (host == null) return true;
        if (host.getContext() == null) return true;
        try {
            Context application = host.getContext();
            if (isDebuggable(application)) {
                return false;
            }
            if (host.isDebug()) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * A release run is one whose FMP data is recorded: neither a debuggable app nor a debug host.
     */
    public static boolean isRelease(FmpHost host) {
        return shouldRecord(host);
    }

    /**
     * Tests the FLAG_DEBUGGABLE bit of the application context's info. A null context or any
     * exception gives false.
     */
    private static boolean isDebuggable(Context context) {
        if (context == null) return false;
        try {
            ApplicationInfo info = context.getApplicationContext().getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }
}
