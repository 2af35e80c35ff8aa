package com.meituan.metrics.traffic;

import android.os.Handler;
import android.os.HandlerThread;

import com.meituan.metrics.traffic.listener.RecordUpdateListener;
import com.meituan.metrics.traffic.listener.TrafficListenerRegistry;

/**
 * Background thread of the traffic monitor: handler runs its delayed and periodic work, and
 * addRecord hands a finished record (state 1000) to the registered record listeners.
 */
public final class MetricsScheduler {
    public static final int STATE_FINISHED = 1000;
    public static final Handler handler;
    private static final MetricsScheduler INSTANCE = new MetricsScheduler();

    static {
        HandlerThread thread = new HandlerThread("metrics-traffic");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static MetricsScheduler getInstance() {
        return INSTANCE;
    }

    public void addRecord(final TrafficRecord record) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (RecordUpdateListener listener : TrafficListenerRegistry.getInstance().intervalListeners) {
                    listener.onRecordUpdated(record, STATE_FINISHED);
                }
            }
        });
    }
}
