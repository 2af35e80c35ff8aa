package com.meituan.msc.jse.bridge.queue;

/**
 * The queue threads of a bridge instance: UI, native modules and JS.
 */
public interface ReactQueueConfiguration {

    MessageQueueThread getUIQueueThread();

    MessageQueueThread getNativeModulesQueueThread();

    MessageQueueThread getJSQueueThread();

    void destroy();
}
