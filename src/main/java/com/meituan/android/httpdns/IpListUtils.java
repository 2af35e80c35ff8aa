package com.meituan.android.httpdns;

import android.os.AsyncTask;
import android.util.Log;

import java.util.List;

/**
 * Small helpers for the address lists and the background work of the httpdns package.
 */
public final class IpListUtils {

    private static final String TAG = "HttpDns";

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isInWhiteList(String host, List<String> whiteList) {
        return host != null && whiteList != null && whiteList.contains(host);
    }

    public static void execute(Runnable runnable) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(runnable);
    }

    public static void log(String message) {
        if (HttpDnsService.getInstance().debug) {
            Log.d(TAG, message);
        }
    }

    public static void logThrowable(Throwable throwable) {
        if (HttpDnsService.getInstance().debug) {
            Log.w(TAG, throwable);
        }
    }
}
