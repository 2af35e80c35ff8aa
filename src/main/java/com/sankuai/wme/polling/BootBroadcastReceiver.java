/*
 * Starts polling when this receiver gets a broadcast. The privacy hook may intercept the delivery,
 * and then nothing else runs. Otherwise it logs the full intent URI and calls
 * PollingUtil2.startPolling with a null source and type 2, the same type TransparentActivity falls
 * back to.
 */
package com.sankuai.wme.polling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.shell.aspect.HardwareAddressHook;
import com.sankuai.wme.utils.AppLogger;

public class BootBroadcastReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8929910400423299486L);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (HardwareAddressHook.resolvePrivacyHint(this, context, intent).intercepted) {
            return;
        }
        AppLogger.logDebug("BootBroadcastReceiver receive intent: " + intent.toUri(0));
        PollingUtil2.startPolling(null, context, 2);
    }
}
