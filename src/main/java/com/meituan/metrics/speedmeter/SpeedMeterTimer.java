// Stand-in for com.meituan.metrics.speedmeter.SpeedMeterTimer of the Metrics SDK (not the original); the timing itself is done by com.meituan.metrics.speedmeter.d.
package com.meituan.metrics.speedmeter;

import android.os.SystemClock;

import java.util.Map;

/** Times named steps of one task from a start time and reports them as a speed-meter event. */
public class SpeedMeterTimer extends d {

    public SpeedMeterTimer(String taskName, long startTime) {
        super(taskName, false, startTime);
    }

    /** Starts timing now. */
    public static SpeedMeterTimer create(String taskName) {
        return new SpeedMeterTimer(taskName, SystemClock.elapsedRealtime());
    }

    /** Starts timing a page now; the task is named after the page's class. */
    public static SpeedMeterTimer create(Object page) {
        return create(page.getClass().getName());
    }

    /** Times from the given elapsedRealtime start. */
    public static SpeedMeterTimer create(String taskName, long startTime) {
        return new SpeedMeterTimer(taskName, startTime);
    }

    /** Marks a step now, measured from the start. */
    public SpeedMeterTimer recordStep(String step) {
        e(step);
        return this;
    }

    /** Reports the marked steps with the given tags and extra. */
    public void report(Map<String, Object> tags, String extra) {
        a(tags, extra);
    }
}
