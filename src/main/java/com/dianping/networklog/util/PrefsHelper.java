/*
 * Wraps one lazily created shared preferences file per process and throttles most reads and writes
 * to it. The file is created on the first getPrefs call under a lock with a second null check. It
 * is named bfe_logan for the main process, or bfe_logan plus the process suffix otherwise, and
 * later calls return it whatever context they pass. The get and put helpers act only when
 * shouldRefresh allows, and otherwise return the default or drop the write; getEditor skips the
 * throttle.
 */
package com.dianping.networklog.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.dianping.networklog.LoganConfig;

import java.util.concurrent.atomic.AtomicLong;

public final class PrefsHelper {
    public static final Object lock = new Object();
    @VisibleForTesting
    public static volatile SharedPreferences prefs;

    public static SharedPreferences getPrefs(Context context) {
        if (context == null) {
            return null;
        }

        if (null == prefs) {
            synchronized (lock) {
                if (null == prefs) {
                    String tn = ProcessHelper.getProcessSuffix(context);
                    String name;
                    if (TextUtils.isEmpty(tn) || "main".equals(tn)) {
                        name = "bfe_logan";
                    } else {
                        name = "bfe_logan" + "." + tn;
                    }
                    // Mode 0 is Context.MODE_PRIVATE.
                    prefs = context.getSharedPreferences(name, 0);
                }
            }
        }

        return prefs;
    }


    /**
     * @deprecated use {@link #getPrefs(Context)}
     */
    @SuppressWarnings("unused")
    @Deprecated
    public static SharedPreferences getPrefs(Context context, String nameBak) {
        return getPrefs(context);
    }

    public static void putLong2(Context context, String key, long value) {
        if (shouldRefresh() && context != null) {
            SharedPreferences prefs = getPrefs(context);
            if (prefs != null) {
                prefs.edit().putLong(key, value).apply();
            }
        }
    }

    public static void putBoolean2(Context context, String key, boolean value) {
        if (shouldRefresh() && context != null) {
            SharedPreferences prefs = getPrefs(context);
            if (prefs != null) {
                prefs.edit().putBoolean(key, value).apply();
            }
        }
    }

    /**
     * Set at class load, so no throttled access succeeds until one full interval has passed.
     */
    public static AtomicLong lastCheckTime = new AtomicLong(System.currentTimeMillis());

    // 距上次访问超过配置的间隔才允许读写 SP
    @VisibleForTesting
    public static boolean shouldRefresh() {
        // A pass resets the timestamp. With a 1000 ms interval, a call 1500 ms after the last
        // reset returns true and a call 300 ms later returns false, so its get returns the default
        // and its put does nothing.
        boolean doGetPrefs = (System.currentTimeMillis() - lastCheckTime.get()) > LoganConfig.getBabelSpTimeInterval();
        if (doGetPrefs) {
            // compareAndSet lets one of several concurrent callers move the timestamp, but each
            // caller that saw the elapsed interval still returns true.
            lastCheckTime.compareAndSet(lastCheckTime.get(), System.currentTimeMillis());
        }
        return doGetPrefs;
    }

    public static long getLong(Context context, String key) {
        if (shouldRefresh() && context != null) {
            SharedPreferences prefs = getPrefs(context);
            if (prefs != null) {
                return prefs.getLong(key, 0);
            }

        }
        return 0;
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        if (context != null) {
            SharedPreferences prefs = getPrefs(context);
            if (prefs == null) {
                return null;
            }
            return prefs.edit();
        }
        return null;
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        if (shouldRefresh() && context != null) {
            SharedPreferences prefs = getPrefs(context);
            if (prefs != null) {
                return prefs.getBoolean(key, defaultValue);
            }
        }
        return defaultValue;
    }
}
