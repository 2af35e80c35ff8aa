package com.meituan.msc.jse.bridge.queue;

/**
 * A thread with a message queue that runnables can be posted to.
 */
public interface MessageQueueThread {

    void runOnQueue(Runnable runnable);

    boolean isOnThread();

    void assertIsOnThread();

    void quitSynchronous();
}
