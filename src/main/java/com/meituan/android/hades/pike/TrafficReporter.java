/*
 * Receives downstream and upstream traffic byte counts per business id, message id and traffic
 * type.
 */
package com.meituan.android.hades.pike;

public interface TrafficReporter {

    void reportTrafficDown(String bizId, String msgId, String trafficType, long trafficBytes);

    void reportTrafficUp(String bizId, String msgId, String trafficType, long trafficBytes);

}
