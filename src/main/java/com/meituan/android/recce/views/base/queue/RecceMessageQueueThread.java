package com.meituan.android.recce.views.base.queue;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * A queue of work bound to one thread's looper.
 */
public interface RecceMessageQueueThread {
    void runOnQueue(Runnable runnable);

    <T> Future<T> callOnQueue(Callable<T> callable);

    boolean isOnThread();

    void assertIsOnThread();

    void assertIsOnThread(String message);

    void quitSynchronous();

    RecceMessageQueueThreadPerfStats getPerfStats();

    void resetPerfStats();
}
