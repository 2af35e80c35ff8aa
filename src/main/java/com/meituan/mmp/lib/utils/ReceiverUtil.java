package com.meituan.mmp.lib.utils;

import android.content.BroadcastReceiver;
import android.content.Context;

/**
 * Receiver helpers: resetReceiver unregisters a receiver that may or may not be registered, so it
 * can be registered again without a duplicate.
 */
public final class ReceiverUtil {
    private ReceiverUtil() {
    }

    public static void resetReceiver(Context context, BroadcastReceiver receiver) {
        if (context == null || receiver == null) {
            return;
        }
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException ignored) {
            // not registered
        }
    }
}
