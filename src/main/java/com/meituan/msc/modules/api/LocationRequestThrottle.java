/*
 * Allows at most one location request per seed string in any 48-hour window. It keeps the time of
 * the last allowed request in the "mmp_location_interval" preferences, under "last_request_time"
 * plus the seed, so the limit holds across restarts. While enabled is false or the seed is null,
 * every call is allowed and nothing is stored.
 */
package com.meituan.msc.modules.api;

import android.content.SharedPreferences;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LocationRequestThrottle {
    public static final String lastRequestTimeKey = "last_request_time";
    public static boolean enabled;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean shouldRequest(String seed) {
        Object[] objArr = {seed};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a patch for this method, the patched result is returned in place
        // of the logic below.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "341f64c17e6abd0209601944d3e4b0cb",
                4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "341f64c17e6abd0209601944d3e4b0cb")).booleanValue();
        } else if (!enabled || seed == null) {
            return true;
        } else {
            SharedPreferences pref = MSCEnvHelper.getSharedPreferences("mmp_location_interval");
            String key = lastRequestTimeKey + seed;
            long lastRequest = pref.getLong(key, 0);
            long now = System.currentTimeMillis();
            // at most one request per 48 hours
            boolean samePeriod = lastRequest != 0 && now - lastRequest <= 172800000;
            if (!samePeriod) {
                // Only allowed requests record their time, so refused calls do not push the window
                // forward.
                pref.edit().putLong(key, now).apply();
            }
            return !samePeriod;
        }
    }

    static {
        Paladin.record(-6736888247926049648L);
    }

    private static void setEnabled(boolean value) {
        enabled = value;
    }

    private static boolean acquireSlot(String seed) {
        SharedPreferences pref = MSCEnvHelper.getSharedPreferences("mmp_location_interval");
        String key = lastRequestTimeKey + seed;
        long lastRequest = pref.getLong(key, 0);
        long now = System.currentTimeMillis();
        // Uses the same window rule without the enabled check, and a null seed becomes the key
        // "last_request_timenull".
        if (lastRequest == 0 || now - lastRequest > 172800000) {
            pref.edit().putLong(key, now).apply();
            return true;
        }
        return false;
    }
}
