package com.dianping.monitor.impl;

import java.util.List;

/**
 * 自定义指标：按 key 累积数值、按 key 打标签，send 时作为一条指标记下。
 */
public interface MetricMonitor {

    MetricMonitor addValues(String key, List<Float> values);

    MetricMonitor addTags(String key, String value);

    MetricMonitor addExtra(String extra);

    void send();

    void sendCpuUpload(String key, Float... values);

    void sendFpsUplaod(String key, Float... values);

    void sendMemUplaod(String key, Float... values);
}
