/*
 * The contract every tracer backend implements: start and stop a tagged session, query it, and
 * emit begin, end and instant events with a timestamp and a flow id.
 */
package com.meituan.msc.trace.interfaces;

public interface Tracer {
    boolean isTracing();
    void startTracing(String traceTag);
    void stopTracing();
    void traceEventBegin(String eventName, long clockTimestamp, long flowId, String arg);
    void traceEventEnd(String eventName, long clockTimestamp, long flowId, String arg);
    void traceEventInstant(String eventName, long clockTimestamp, long flowId, String eventArg);
}
