package com.sankuai.wme.monitor;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import java.util.Map;

/**
 * Monitoring facade returned by MonitorManager2.getInstance(). The builder and setter methods
 * return objects so calls can be chained.
 */
public interface Monitor2 {

    MonitorBuilder startTimer(String nameTag, String key);

    MonitorBuilder startMeter(String nameTag, String key);

    void commit();

    void cancel();

    void endTimer(String key);

    /**
     * SpeedMeterTask calls this with its own task name when it reports.
     */
    void endTask(String key);

    /**
     * Records the step on the speed task of that name, started on its first step; commit on the
     * returned builder reports the task.
     */
    MonitorBuilder recordEvent(String taskName, String step);

    Monitor2 withParams(String nameTag, Map<String, Object> params);

    Monitor2 addTag(String nameTag);

    Monitor2 setUrl(String url);

    Monitor2 setSource(String source);

    Monitor2 reset();

    void trackFragment(Fragment fragment);

    void report();

    void reportFailure(String description, @NonNull String reason);

    void reportError(Throwable throwable, @NonNull String reason);

    void pageStart(String page);

    void pageEnd(String page);

    void reportEvent(String eventName, @Nullable Map<String, Object> extras);

    void stop();

    /**
     * interceptors is varargs and may be empty.
     */
    void init(Context context, boolean isDebug, com.meituan.metrics.interceptor.EventInterceptor... interceptors);

    /**
     * Callers reach the static task builders of MonitorManager2 through getInstance().
     */
    default MonitorBuilder startTask(String taskName) {
        return MonitorManager2.startTask(taskName);
    }

    default MonitorBuilder startSpeedTask(String taskName) {
        return MonitorManager2.startSpeedTask(taskName);
    }

    default MonitorBuilder startMeterTask(String nameTag, String key) {
        return startMeter(nameTag, key);
    }

    default void reportException(Throwable throwable, @NonNull String reason) {
        reportError(throwable, reason);
    }

    /**
     * Called once the application has finished its start-up records.
     */
    default void finishRecord() {
        report();
    }
}
