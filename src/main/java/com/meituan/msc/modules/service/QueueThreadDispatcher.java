/*
 * Routes Runnables to one of three message-queue threads taken from a ReactQueueConfiguration: the
 * UI queue, the JS queue and the native-modules queue. The constructor must run first, because
 * every other method dereferences the three fields it fills. The run* methods run a task inline
 * when the caller is already on the target thread and enqueue it otherwise, while postToMain and
 * post always enqueue. The is* methods report whether the caller is on the matching thread.
 */
package com.meituan.msc.modules.service;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.queue.MessageQueueThread;
import com.meituan.msc.jse.bridge.queue.ReactQueueConfiguration;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class QueueThreadDispatcher implements ThreadDispatcher {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1548236430383546860L);
    }

    public MessageQueueThread uiQueueThread;
    public MessageQueueThread jsQueueThread;
    public MessageQueueThread nativeModulesQueueThread;

    public QueueThreadDispatcher(ReactQueueConfiguration queueConfig) {
        Object[] os = {queueConfig};
        ChangeQuickRedirect changeQuickRedirect = QueueThreadDispatcher.changeQuickRedirect;
        // When PatchProxy reports a registered replacement for this constructor, accessDispatch
        // handles the call and the three queue fields are left null.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "b9c670f816117c154f237af75049f457",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "b9c670f816117c154f237af75049f457");
            return;
        }
        uiQueueThread = queueConfig.getUIQueueThread();
        jsQueueThread = queueConfig.getJSQueueThread();
        nativeModulesQueueThread = queueConfig.getNativeModulesQueueThread();
    }

    @Override
    public final void runOnQueue(final Runnable runnable) {
        // A call made on the UI queue thread runs the task before returning, while a call from any
        // other thread only enqueues it and returns at once.
        if (uiQueueThread.isOnThread()) {
            runnable.run();
        } else {
            uiQueueThread.runOnQueue(runnable);
        }
    }

    @Override
    public final void runOnUiThread(final Runnable runnable) {
        // The target here is the JS queue thread, not the UI queue; the same inline-or-enqueue
        // rule as runOnQueue applies.
        if (jsQueueThread.isOnThread()) {
            runnable.run();
        } else {
            jsQueueThread.runOnQueue(runnable);
        }
    }

    @Override
    public final void runInBackground(final Runnable runnable) {
        if (nativeModulesQueueThread.isOnThread()) {
            runnable.run();
        } else {
            nativeModulesQueueThread.runOnQueue(runnable);
        }
    }

    @Override
    public final void postToMain(Runnable runnable) {
        // Unlike runOnQueue, this always enqueues, even when called on the UI queue thread.
        uiQueueThread.runOnQueue(runnable);
    }

    @Override
    public final void removeTask(Runnable runnable) {
        Object[] os = {runnable};
        ChangeQuickRedirect changeQuickRedirect = QueueThreadDispatcher.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "9eda413c9a82bcfa69f9aa2c21a59d75",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "9eda413c9a82bcfa69f9aa2c21a59d75");
            return;
        }
        jsQueueThread.runOnQueue(runnable);
    }

    @Override
    public final void post(Runnable runnable) {
        Object[] os = {runnable};
        ChangeQuickRedirect changeQuickRedirect = QueueThreadDispatcher.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "b016ee2fb774544cc2fd5fd6d571817b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "b016ee2fb774544cc2fd5fd6d571817b");
            return;
        }
        // Always enqueues on the native-modules queue, without the same-thread shortcut that
        // runInBackground has.
        nativeModulesQueueThread.runOnQueue(runnable);
    }

    @Override
    public final boolean isOnQueue() {
        // isOnQueue, isOnUiThread and isInBackground check the same threads that runOnQueue,
        // runOnUiThread and runInBackground target, in that order.
        return uiQueueThread.isOnThread();
    }

    @Override
    public final boolean isOnUiThread() {
        return jsQueueThread.isOnThread();
    }

    @Override
    public final boolean isInBackground() {
        return nativeModulesQueueThread.isOnThread();
    }
}
