/*
 * Callback receiving each trace event as a key string and a long value.
 */
package com.meituan.mmp.lib.trace;

/**
 * 追踪事件回调
 */
public interface TraceListener {
    void onEvent(String eventKey, long value);
}
