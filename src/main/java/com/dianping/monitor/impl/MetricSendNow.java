/*
 * Declares immediate metric sending, with an attempt-count option whose default constant is three,
 * and resending of supplied data.
 */
package com.dianping.monitor.impl;

import android.support.annotation.NonNull;

import com.dianping.monitor.metric.MetricSendCallback;

public interface MetricSendNow {
    int DEFAULT_MAX_TRY_COUNT = 3;

    void sendNow(MetricSendCallback callback);

    void sendNow(int maxTryCount, MetricSendCallback callback);

    void resendNow(@NonNull Object sendData, MetricSendCallback callback);

}
