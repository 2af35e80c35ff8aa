package com.sankuai.meituan.mtliveqos.statistic;

/** One named QoS log event: its name, message and the business it belongs to. */
public class QosEvent {
    public String eventName;
    public String message;
    public String businessId;
}
