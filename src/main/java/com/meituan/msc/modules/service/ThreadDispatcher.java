/*
 * Dispatch over the queue, UI and background threads, each with a run method and an is-on check,
 * plus main-thread posting, a generic post and task removal.
 */
package com.meituan.msc.modules.service;

public interface ThreadDispatcher {

    void runOnQueue(Runnable runnable);

    boolean isOnQueue();

    void runOnUiThread(Runnable runnable);

    boolean isOnUiThread();

    void runInBackground(Runnable runnable);

    boolean isInBackground();

    void postToMain(Runnable runnable);

    void removeTask(Runnable runnable);

    void post(Runnable runnable);
}
