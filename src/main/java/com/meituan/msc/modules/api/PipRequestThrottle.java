/*
 * Allows at most one request per seed in any 48-hour span. It records each allowed request's time
 * in the "mmp_pip_interval" preferences under "last_request_time" plus the seed. Unlike the
 * location throttle, enabled is set true in the static block, so throttling is active from class
 * load.
 */
package com.meituan.msc.modules.api;

import android.content.SharedPreferences;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.robust.ChangeQuickRedirect;

public final class PipRequestThrottle {
    public static final String lastRequestTimeKey = "last_request_time";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static boolean enabled;

    private static boolean shouldRequest(String seed) {
        // z holds the answer and turns false only while a stored time lies inside the window.
        boolean z = true;
        if (!enabled || seed == null) {
            return true;
        }
        SharedPreferences pref = MSCEnvHelper.getSharedPreferences("mmp_pip_interval");
        String key = lastRequestTimeKey + seed;
        long lastRequest = pref.getLong(key, 0);
        long now = System.currentTimeMillis();
        // at most one request per 48 hours
        if (lastRequest != 0 && now - lastRequest <= 172800000) {
            z = false;
        }
        // Writing the time only on success keeps the window anchored to the last allowed request.
        if (z) {
            pref.edit().putLong(key, now).apply();
        }
        return z;
    }

    static {
        Paladin.record(-6013018616265105164L);
        // With this set, shouldRequest throttles unless setEnabled(false) is called.
        enabled = true;
    }

    private static void setEnabled(boolean value) {
        enabled = value;
    }

    private static boolean acquireSlot(String seed) {
        SharedPreferences pref = MSCEnvHelper.getSharedPreferences("mmp_pip_interval");
        String key = lastRequestTimeKey + seed;
        long lastRequest = pref.getLong(key, 0);
        long now = System.currentTimeMillis();
        // Unlike shouldRequest, this skips the enabled and null checks, so a null seed uses the
        // key "last_request_timenull".
        if (lastRequest == 0 || now - lastRequest > 172800000) {
            pref.edit().putLong(key, now).apply();
            return true;
        }
        return false;
    }
}
