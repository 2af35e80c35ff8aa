package com.sankuai.meituan.meituanwaimaibusiness.base;

import android.os.SystemClock;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.AppLogger;

/**
 * Times the application start-up steps. start() begins a run on the calling thread; each mark()
 * logs the time since the previous start() or mark() on that thread and starts the next step.
 * Start-up work runs on the main thread and on a background thread at once, so each thread keeps
 * its own clock.
 */
public final class StartupTimer {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "StartupTimer";

    private static final ThreadLocal<long[]> LAST_MARK = new ThreadLocal<long[]>() {
        @Override
        protected long[] initialValue() {
            // {time of the last start or mark, number of the next step}
            return new long[]{SystemClock.elapsedRealtime(), 1};
        }
    };

    public static void start() {
        long[] state = LAST_MARK.get();
        state[0] = SystemClock.elapsedRealtime();
        state[1] = 1;
    }

    public static void mark() {
        long[] state = LAST_MARK.get();
        long now = SystemClock.elapsedRealtime();
        AppLogger.debug(TAG, Thread.currentThread().getName() + " step " + state[1] + ": " + (now - state[0]) + " ms");
        state[0] = now;
        state[1]++;
    }
}
