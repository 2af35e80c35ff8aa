package com.dianping.monitor.metric;

/**
 * 指标的发送方：send 交给发送方择时发送，sendNow 立即发送并回调结果。
 */
public interface MetricSender2 {

    void send(MetricData metricData);

    void sendNow(MetricData metricData, MetricSendCallback callback);
}
