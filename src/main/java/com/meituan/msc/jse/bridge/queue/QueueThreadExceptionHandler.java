package com.meituan.msc.jse.bridge.queue;

/**
 * Receives exceptions thrown by work running on a message queue thread.
 */
public interface QueueThreadExceptionHandler {

    void handleException(Exception e);
}
