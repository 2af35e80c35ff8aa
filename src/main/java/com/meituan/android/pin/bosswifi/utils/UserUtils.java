/*
 * Reads the user id from the shared extras provider and returns "" when no extras are available or
 * when any Throwable is thrown.
 */
package com.meituan.android.pin.bosswifi.utils;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.provider.ExtraProviderManager;
import com.meituan.android.pin.bosswifi.provider.Extras;

public final class UserUtils {

    static {
        Paladin.record(1319446466037699236L);
    }

    @NonNull
    public static String getUserId() {
        try {
            Extras extras = ExtraProviderManager.getInstance().getExtras();
            if (extras != null) {
                return extras.getUserId();
            }
        } catch (Throwable e) {
            // Only the exception message is logged, not the stack trace.
            LogUtils2.error("PinWifiManager", "getUserId error e =" + e.getMessage());
        }
        return "";
    }
}
