package com.meituan.android.bizpaysdk.utils;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;

/**
 * Whether the app is currently out of the user's sight.
 */
public final class AppStateUtils {

    private AppStateUtils() {
    }

    /**
     * True while the screen is locked or this app's process is not in the foreground. A null
     * context gives false.
     */
    public static boolean isAppInBackgroundOrLocked(Context context) {
        if (context == null) {
            return false;
        }
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguardManager != null && keyguardManager.inKeyguardRestrictedInputMode()) {
            return true;
        }
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
