// Stand-in for the Meituan speech SDK's app helpers (AppUtils.kt): written from the app's calls (not the original).
package com.meituan.ai.speech.base.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.meituan.uuid.GetUUID;

import java.util.List;

public final class AppUtilsKt {

    private AppUtilsKt() {
    }

    /** The device UUID of this install, "" when there is none yet. */
    public static String getUuid(Context context) {
        String uuid = context == null ? null : GetUUID.getInstance().getSyncUUID(context, null);
        return uuid == null ? "" : uuid;
    }

    /** Whether one of this app's processes is in the foreground. */
    public static boolean isAppForeground(Context context) {
        if (context == null) {
            return false;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.uid == context.getApplicationInfo().uid
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
}
