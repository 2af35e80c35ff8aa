/*
 * Tracks how many activities are started but not yet stopped, and uses that count to tell when the
 * app moves between foreground and background. When NVGlobalConfig's changeBackModeByCycle flag is
 * on, it flips the network library's internal background mode through
 * NVGlobal.setBackgroundModeInner. Only the started and stopped callbacks do any work, and they
 * share the mSwitchCount field.
 */
package com.dianping.nvnetwork;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 监控App前后台切换，只改变网络库内部状态，不会通知外部改变外部状态
 */
public class NVLifeCycleMonitor implements Application.ActivityLifecycleCallbacks {

    static {
        Paladin.record(7310305776396546547L);
    }

    public static final String TAG = "NVLifeCycleMonitor";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts true and becomes false after the first onActivityStarted. Nothing in this class reads
     * it.
     */
    public boolean isColdStart = true;
    /**
     * Number of started activities minus stopped ones. After any callback it is never below zero.
     */
    public int mSwitchCount;

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // A count of zero or less is reset to 1, so 0 becomes 1 and marks the move to the
        // foreground.
        if (mSwitchCount < 1) {
            mSwitchCount = 1;
        } else {
            mSwitchCount += 1;
        }

        // Only the step to exactly 1 counts as entering the foreground. Going from activity A to B
        // starts B (count 2) before A stops (count 1), so no switch is reported.
        if (mSwitchCount == 1 && NVGlobalConfig.instance().changeBackModeByCycle) {
            NVGlobal.setBackgroundModeInner(false);
            Log.d(TAG, "应用进入前台");
        }

        isColdStart = false;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // A stop at count 0 leaves it at 0, so background mode is set again.
        if (mSwitchCount < 1) {
            mSwitchCount = 0;
        } else {
            mSwitchCount -= 1;
        }

        if (mSwitchCount == 0 && NVGlobalConfig.instance().changeBackModeByCycle) {
            NVGlobal.setBackgroundModeInner(true);
            Log.d(TAG, "应用进入后台");
        }

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

}
