/*
 * Wraps two Context calls, getSharedPreferences and registerReceiver, so that any Throwable they
 * raise is logged at debug level instead of thrown. Both methods first offer the call to
 * PatchProxy through the shared changeQuickRedirect, and return its result if a patch takes it.
 */
package com.sankuai.meituan.shell.hack;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.AppLogger;

/**
 * 一些hack的工具方法
 */
public final class HackUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4032082683859927201L);
    }

    /**
     * hack {{@link Context#getSharedPreferences(String, int)}}
     *
     * @param context
     * @param name
     * @param mode
     */
    private static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        Object[] args = {context, name, new Integer(mode)};
        ChangeQuickRedirect changeQuickRedirect = HackUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "cbf1d9699021f2927dcd95eeeeebddc0",
                4611686018427387904L)) {
            // The patch's return value is cast to the method's own return type.
            return (SharedPreferences) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "cbf1d9699021f2927dcd95eeeeebddc0");
        }
        // Catching Throwable also covers Errors; in that case the caller gets null and must check
        // for it.
        try {
            return context.getSharedPreferences(name, mode);
        } catch (Throwable e) {
            AppLogger.logDebug("hackGetSharedPreferences:" + e);
        }
        return null;
    }

    /**
     * hack {{@link Context#registerReceiver(BroadcastReceiver, IntentFilter)}}
     *
     * @param broadcastReceiver
     * @param intentFilter
     */
    private static Intent registerReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        Object[] args = {context, broadcastReceiver, intentFilter};
        ChangeQuickRedirect changeQuickRedirect = HackUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "1924d1dea719cc5a98a0ffc8ac03b38c",
                4611686018427387904L)) {
            return (Intent) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "1924d1dea719cc5a98a0ffc8ac03b38c");
        }
        // The result starts as an empty Intent, so when registration throws, the caller gets that
        // empty Intent, not null.
        Intent intent = new Intent();
        try {
            // On success the value is the framework's result, which is the first sticky broadcast
            // matching the filter, or null when there is none.
            intent = context.registerReceiver(broadcastReceiver, intentFilter);
        } catch (Throwable e) {
            AppLogger.logDebug("hackRegisterReceiver:" + e);
        }

        return intent;
    }
}
