package com.meituan.android.common.kitefly;

import android.os.SystemClock;
import android.util.Log;

import java.util.Map;

/**
 * Rate-limited exception logger: at most {@code maxCount} exceptions are logged under the tag within
 * each {@code intervalMs} window; further ones in the same window are dropped.
 */
public class CatchException {

    private final String tag;
    private final int maxCount;
    private final long intervalMs;
    private long windowStart;
    private int count;

    public CatchException(String tag, int maxCount, long intervalMs) {
        this.tag = tag;
        this.maxCount = maxCount;
        this.intervalMs = intervalMs;
    }

    public void reportException(Throwable e) {
        reportException(e, null);
    }

    /** As {@link #reportException(Throwable)}, with the caller's tags added to the log line. */
    public void reportException(Throwable e, Map<String, String> tags) {
        if (e == null) {
            return;
        }
        synchronized (this) {
            long now = SystemClock.elapsedRealtime();
            if (count == 0 || now - windowStart >= intervalMs) {
                windowStart = now;
                count = 0;
            }
            if (count >= maxCount) {
                return;
            }
            count++;
        }
        Log.e(tag, tags == null ? "caught exception" : "caught exception " + tags, e);
    }
}
