/*
 * Keeps one shared, last-recorded reading of the time since device boot; updateElapsedRealtime
 * samples SystemClock into it, and setElapsedRealtime stores a value the caller supplies.
 */
package com.meituan.metrics.speedmeter;

import android.os.SystemClock;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 统一SystemClock.elapsedRealtime()的入口
 */
public final class ElapsedTime {

    /**
     * 最近一次记录的SystemClock.elapsedRealtime()
     */
    public static long elapsedRealtime;

    public static ChangeQuickRedirect changeQuickRedirect;

    private static void updateElapsedRealtime() {
        // When this redirect check reports support, the call goes to the dispatcher instead and
        // the clock is not sampled.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "20a2aa75526b9dfd39b4851e35a163f3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "20a2aa75526b9dfd39b4851e35a163f3");
            return;
        }
        elapsedRealtime = SystemClock.elapsedRealtime();
    }

    private static void setElapsedRealtime(long l) {
        elapsedRealtime = l;
    }
}
