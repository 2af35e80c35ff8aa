/*
 * Supplies the current time in milliseconds and registers time-change listeners.
 */
package com.sankuai.meituan.router;

public interface TimeProvider {
    interface TimeListener {
        void onTimeChanged(long time);
    }

    long getTimeMillis();

    void addListener(TimeListener listener);
}
