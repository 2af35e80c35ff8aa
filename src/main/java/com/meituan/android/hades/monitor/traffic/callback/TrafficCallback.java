package com.meituan.android.hades.monitor.traffic.callback;

import com.meituan.android.hades.monitor.traffic.bean.HadesTrafficTotalBean;

/**
 * Told of each in-memory traffic total (the increment since the last flush) when TrafficManager
 * flushes it; key is "date_process".
 */
public interface TrafficCallback {
    void onTrafficTotal(String key, HadesTrafficTotalBean total, String process);
}
