/*
 * Unregisters a broadcast receiver without letting a not-registered error escape to the caller.
 */
package com.meituan.msi.util;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.log.MsiLogger;
import com.meituan.robust.ChangeQuickRedirect;

public final class BroadcastUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4852127793567687511L);
    }

    /**
     * 注销广播接收器，接收器未注册时捕获
     * java.lang.IllegalArgumentException: Receiver not registered
     */
    public static void unregisterReceiverSafely(Context context, BroadcastReceiver receiver) {
        // A null context is a silent no-op, and nothing is logged.
        if (context == null) return;
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // Only IllegalArgumentException is caught. It is printed and also sent to MsiLogger,
            // tagged "broadcast" via ErrorDescriber. Any other exception still propagates.
            e.printStackTrace();
            MsiLogger.log(ErrorDescriber.describe("broadcast", e));
        }
    }

}
