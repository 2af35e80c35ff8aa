package com.sankuai.meituan.retail.common.quality;

import android.os.SystemClock;

/**
 * Times a page's loading stages: start() when its view is created, markStage(n) at each stage the page
 * reaches (RetailOrderBaseFragment: 1 = observers bound, 2 = first orders shown), stop() when the view goes.
 * Each mark is logged through QualityMonitor under the tag the caller gives. Written from its caller.
 */
public class QualityTracker {
    private final String tag;
    private long startTime;

    public QualityTracker(String tag) {
        this.tag = tag;
    }

    public void start() {
        startTime = SystemClock.elapsedRealtime();
    }

    public void markStage(int stage) {
        if (startTime == 0) {
            return;
        }
        QualityMonitor.logInfo(tag, "stage " + stage + ": " + (SystemClock.elapsedRealtime() - startTime) + "ms");
    }

    public void stop() {
        startTime = 0;
    }
}
