/*
 * Contract for a metrics recorder. It covers recording JSON events, reporting values and counts,
 * lifecycle control (stop, release, foreground and background), upload and flush, tuning interval
 * and limit, status, version, counter reset and access to its SharedPreferences.
 */
package com.meituan.metrics;

import android.content.SharedPreferences;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

public interface MetricsController {

    void recordEvent(String json);

    void reportValue(String apiName, String code, double value, Map<String, String> values);

    void reportCount(String apiName, int count, Map<String, String> values, CountDownLatch latch);

    void release();

    void stop();

    void onForeground();

    void onBackground();

    void upload();

    void flush();

    void setInterval(int seconds);

    void setLimit(int bias);

    void clear();

    void setStatus(int status);

    boolean isStarted();

    int getStatus();

    boolean isUploading();

    void setVersion(int version);

    void resetCounters();

    SharedPreferences getPreferences();
}
