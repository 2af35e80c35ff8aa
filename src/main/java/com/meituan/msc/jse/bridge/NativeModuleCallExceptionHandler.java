package com.meituan.msc.jse.bridge;

/**
 * Gets the exceptions thrown while a JS instance runs native calls on its queue threads.
 */
public interface NativeModuleCallExceptionHandler {

    void handleException(Exception e);
}
