/*
 * Tracks charging state in a static flag. The receiver sets it on power-connected broadcasts and
 * clears it on power-disconnected ones, and isCharging reads it statically from any caller.
 */
package com.sankuai.meituan.keepalive.product;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class PowerConnectedReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1756032806814833156L);
    }

    /**
     * Starts false and changes only when onReceive runs, so it reads false until a plug broadcast
     * arrives, even if the device is already charging.
     */
    public static boolean charging = false;

    public static boolean isCharging() {
        return charging;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        switch (action) {
            case Intent.ACTION_POWER_CONNECTED:
                charging = true;
                break;
            case Intent.ACTION_POWER_DISCONNECTED:
                charging = false;
                break;

            // Other actions leave the flag unchanged.
            default:
                break;
        }
    }
}
