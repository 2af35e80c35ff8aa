/*
 * Limits requests per key so one is allowed only when more than two days have passed since the
 * last allowed one, keeping each key's last allowed time in the "pip_interval" preferences.
 * shouldRequest is the entry point: it lets everything through when throttling is off or the key
 * is null, and otherwise defers to isIntervalExpired, which also records the new time whenever it
 * allows a request. The enabled flag is static state shared by all callers; it starts true and is
 * changed only through the private setEnabled.
 */
package com.meituan.msi.pip;

import android.content.SharedPreferences;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.provider.PreferenceStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.TimeUnit;

public final class PipRequestThrottle {

    public static final String KEY_LAST_REQUEST_TIME = "last_request_time";
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean enabled;

    static {
        Paladin.record(82321322046794625L);
        enabled = true;
    }

    public static boolean shouldRequest(PreferenceStore store, String key) {
        Object[] args = {store, key};
        ChangeQuickRedirect redirect = PipRequestThrottle.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "1cdf38fc9aa4d1d88374672f42c395b3",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true,
                    "1cdf38fc9aa4d1d88374672f42c395b3");
        }
        // The order of these checks matters: a disabled throttle or a null key returns true before
        // the store is read or written, so neither case updates any stored time.
        return !enabled || key == null || isIntervalExpired(store, key);
    }

    private static void setEnabled(boolean enabled) {
        PipRequestThrottle.enabled = enabled;
    }

    private static boolean isIntervalExpired(PreferenceStore store, String key) {
        Object[] args = {store, key};
        ChangeQuickRedirect redirect = PipRequestThrottle.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "0467bbaba72974ee3f6f51b7a6be8b48",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true,
                    "0467bbaba72974ee3f6f51b7a6be8b48");
        }
        SharedPreferences preferences = store.getNamedPreferences("pip_interval");
        // The key is appended with no separator, so key "home" is stored as
        // "last_request_timehome".
        String reqKey = KEY_LAST_REQUEST_TIME + key;
        long timeMillis = preferences.getLong(reqKey, 0);
        long now = System.currentTimeMillis();
        // A stored 0 means no request was ever recorded. Otherwise the gap must exceed 2 days
        // (172,800,000 ms): last at t and now t + 1 day gives false, while t + 2 days + 1 ms gives
        // true.
        if (timeMillis == 0 || now - timeMillis > TimeUnit.DAYS.toMillis(2)) {
            // The time is saved only when a request is allowed, so a denied call never pushes the
            // window forward. apply writes asynchronously.
            preferences.edit().putLong(reqKey, now).apply();
            return true;
        } else {
            return false;
        }
    }

}
