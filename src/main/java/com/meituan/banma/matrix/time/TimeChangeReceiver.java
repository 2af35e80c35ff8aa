/*
 * Passes system time and time zone change broadcasts to TimeManager.onTimeChanged, and drops
 * repeats that arrive in quick succession.
 */
package com.meituan.banma.matrix.time;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.meituan.android.paladin.Paladin;
import com.meituan.banma.base.common.log.Logger2;

/**
 * 系统时间被改变，同步服务端时间
 */

public class TimeChangeReceiver extends BroadcastReceiver {
    public static final String TAG = "TimeChangeReceiver";
    public static final String ACTION_TIMEZONE_CHANGED = "android.intent.action.TIMEZONE_CHANGED";
    public static final String ACTION_TIME_SET = "android.intent.action.TIME_SET";
    public static long lastChangeTime = 0L;

    static {
        Paladin.record(3240813148349572848L);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger2.logDebug(TAG, "******On time change*****");
        if (ACTION_TIMEZONE_CHANGED.equals(intent.getAction()) || ACTION_TIME_SET.equals(intent.getAction())) {
            // Uses elapsedRealtime, which setting the wall clock does not change. Only accepted
            // events update lastChangeTime, so events at 10000, 10400 and 10800 ms are accepted,
            // ignored and accepted, since 10800 is 800 ms after the last accepted one.
            if (SystemClock.elapsedRealtime() - lastChangeTime <= 500
                    && lastChangeTime <= SystemClock.elapsedRealtime()) {
                Logger2.logError(TAG, "******Last change is less than 0.5s ignore this change*****");
            } else {
                lastChangeTime = SystemClock.elapsedRealtime();
                TimeManager.onTimeChanged();
            }
        }
    }
}
