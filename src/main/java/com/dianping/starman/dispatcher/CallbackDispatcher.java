/*
 * Turns each download event into a call on the task's own listener, choosing per task whether to
 * call it at all, to post it to the main thread, or to run it on the thread that raised the event.
 * The constructor builds one relay listener that holds a main-looper Handler, and dispatch() hands
 * out that same relay, so all callers share it. All five events follow the same path: skip when
 * the task is in synchronous mode, otherwise post or call directly, and in both branches catch and
 * print any Throwable the listener throws.
 */
package com.dianping.starman.dispatcher;

import android.os.Handler;
import android.os.Looper;

import com.dianping.starman.DownloadTask;
import com.dianping.starman.listener.DownloadListener;

/**
 * 任务结果分发
 */

public class CallbackDispatcher {

    private static final String TAG = "CallbackDispatcher";

    /**
     * The single relay returned by dispatch(); it forwards to task.getListener() and keeps no
     * per-task state of its own.
     */
    private DownloadListener transmit;

    public CallbackDispatcher() {
        transmit = new DownloadListener() {
            // Looper.getMainLooper() is reachable from any thread, so the dispatcher can be built
            // off the main thread and still deliver callbacks there.
            private Handler uiHandler = new Handler(Looper.getMainLooper());

            @Override
            public void onTaskStart(final DownloadTask task) {
                // In synchronous mode the relay delivers nothing, so the task's listener gets no
                // start event through this path.
                if (!task.isUseSynchronousMode()) {
                    if (task.isAutoCallbackToUIThread()) {
                        // Posted runnables run on the main thread in the order they were posted,
                        // so start, progress and finish from one thread arrive in sequence.
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The listener is looked up when the runnable runs, not when
                                    // it is posted; a null listener raises a NullPointerException
                                    // that the catch below absorbs.
                                    task.getListener().onTaskStart(task);
                                } catch (Throwable throwable) {
                                    // Catching Throwable keeps a failing listener from crashing
                                    // the main thread or reaching the code that reported the
                                    // event.
                                    throwable.printStackTrace();
                                }
                            }
                        });
                    } else {
                        // Without UI delivery the listener runs on whichever thread reported the
                        // event, before this method returns.
                        try {
                            task.getListener().onTaskStart(task);
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onTaskProcess(final DownloadTask task, final long curBytes, final long totalBytes) {
                // curBytes and totalBytes are final copies, so each posted progress event keeps
                // the counts from when it was reported, e.g. 512 of 2048, even if later events
                // have moved on.
                if (!task.isUseSynchronousMode()) {
                    if (task.isAutoCallbackToUIThread()) {
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    task.getListener().onTaskProcess(task, curBytes, totalBytes);
                                } catch (Throwable throwable) {
                                    throwable.printStackTrace();
                                }
                            }
                        });
                    } else {
                        try {
                            task.getListener().onTaskProcess(task, curBytes, totalBytes);
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onTaskFinish(final DownloadTask task) {
                if (!task.isUseSynchronousMode()) {
                    if (task.isAutoCallbackToUIThread()) {
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    task.getListener().onTaskFinish(task);
                                } catch (Throwable throwable) {
                                    throwable.printStackTrace();
                                }
                            }
                        });
                    } else {
                        try {
                            task.getListener().onTaskFinish(task);
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onTaskFail(final DownloadTask task) {
                if (!task.isUseSynchronousMode()) {
                    if (task.isAutoCallbackToUIThread()) {
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    task.getListener().onTaskFail(task);
                                } catch (Throwable throwable) {
                                    throwable.printStackTrace();
                                }
                            }
                        });
                    } else {
                        try {
                            task.getListener().onTaskFail(task);
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onTaskCancel(final DownloadTask task) {
                if (!task.isUseSynchronousMode()) {
                    if (task.isAutoCallbackToUIThread()) {
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    task.getListener().onTaskCancel(task);
                                } catch (Throwable throwable) {
                                    throwable.printStackTrace();
                                }
                            }
                        });
                    } else {
                        try {
                            task.getListener().onTaskCancel(task);
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    }
                }
            }
        };
    }

    /**
     * Returns the same relay on every call; it was built once in the constructor.
     */
    public DownloadListener dispatch() {
        return transmit;
    }
}
