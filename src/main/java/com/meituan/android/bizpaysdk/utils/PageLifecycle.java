/*
 * Decides whether the app counts as hidden from the user by finding this package's process in
 * ActivityManager's running list and combining its importance with the keyguard's restricted-input
 * state.
 */
package com.meituan.android.bizpaysdk.utils;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public final class PageLifecycle {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7422674430288595317L);
    }

    /**
     * 判断app是否处于后台
     * 1、判断keyguardManager.inKeyguardRestrictedInputMode() 判断是否锁屏
     * 2、importance 既不是 IMPORTANCE_FOREGROUND 也不是 IMPORTANCE_VISIBLE 时表示在后台
     */
    public static boolean isAppInBackgroundOrLocked(Context context) {
        // A null context returns false, the same answer as an app in the foreground.
        if (context != null) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager == null) {
                return true;
            }
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processInfoList = null;
            try {
                processInfoList = activityManager.getRunningAppProcesses();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            // If either system service or the process list is unavailable, the method assumes the
            // app is hidden and returns true.
            if (keyguardManager == null || processInfoList == null) {
                return true;
            }

            // The first process whose name equals the package name decides: an importance other
            // than foreground or visible, or a restricted-input keyguard, gives true; if no
            // process matches, the result is false.
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : processInfoList) {
                if (TextUtils.equals(runningAppProcessInfo.processName, context.getPackageName())) {
                    return (runningAppProcessInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                            && runningAppProcessInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE)
                            || keyguardManager.inKeyguardRestrictedInputMode();
                }
            }
            return false;
        }
        return false;
    }
}
