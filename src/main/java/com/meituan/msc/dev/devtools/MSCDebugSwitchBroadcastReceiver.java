/*
 * Broadcast receiver that turns debug mode on when it gets the debug-switch action: it stores the
 * flag in the default shared preferences, sets it on DebugHelper for the running process, and logs
 * the event.
 */
package com.meituan.msc.dev.devtools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.devtools.DebugHelper;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;

public class MSCDebugSwitchBroadcastReceiver extends BroadcastReceiver {
    public static final String ACTION_DEBUG_SWITCH = "com.meituan.msc.DEBUG_SWITCH";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5447730582538805631L);
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored; calling equals on the constant also handles a null action.
        if (ACTION_DEBUG_SWITCH.equals(intent.getAction())) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("mmp_debug", true).apply();
            DebugHelper.setDebug(true);
            // The enablePreload extra, which defaults to true, is only logged here.
            ReporterLogger.log("mmp debug switch is enabled by broadcast, preload enabled: ", Boolean.valueOf(intent.getBooleanExtra("enablePreload", true)));
        }
    }
}
