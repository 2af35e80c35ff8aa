package com.dianping.monitor.metric;

/**
 * A metric sender that MetricSenderBgTaskMgr asks to flush its pending metrics (when the app goes
 * to the background).
 */
public interface MetricSender {

    void flush();
}
