/*
 * Routes events to the HostInterface of a RecceContext2, doing nothing useful unless the context
 * is non-null and running: otherwise the view and host paths only log, and the result paths return
 * an EVENT_DISPATCH_PANIC result. The two blocking result methods hop onto the context's host
 * thread and wait on a private lock until the host call has stored its result.
 * dispatchWithCallback does the same host-thread call without blocking and reports on the UI
 * thread. dispatchToViewByTag forces its call onto the main thread.
 */
package com.meituan.android.recce.events;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.exception.RecceException;
import com.meituan.android.recce.host.HostInterface;
import com.meituan.android.recce.logger.LogManager2;
import com.meituan.android.recce.utils.ThreadUtils2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class RecceEventDispatcher implements EventDispatcher {

    static {
        Paladin.record(7367979257803997470L);
    }

    /**
     * May be null; every entry point checks it and isRunning() before touching the host interface.
     */
    public RecceContext2 recceContext;

    public static final String TAG = "RecceEventDispatcher";

    /**
     * 只需要持有RecceContext即可
     *
     * @param recceContext recceContext
     */
    public RecceEventDispatcher(@Nullable RecceContext2 recceContext) {
        this.recceContext = recceContext;
    }

    /**
     * Routes by event type: view events to their view, app events to the Host layer, Recce
     * events through dispatchWithResult with the result dropped.
     */
    @Override
    public final void dispatch(Event2 event) {
        if (event == null) {
            return;
        }
        // Types other than the three constants are dropped silently, and the casts assume that the
        // type string matches the class: a SimpleEvent whose type() returns TYPE_VIEW would throw
        // ClassCastException.
        if (Event2.TYPE_VIEW.equals(event.type())) {
            dispatchToView((RecceEventFactory) event);
        } else if (Event2.TYPE_APP.equals(event.type())) {
            dispatchToHost((NamedEvent) event);
        } else if (Event2.TYPE_RECCE.equals(event.type())) {
            // The result is discarded, but the caller still blocks until the host thread has
            // handled the event.
            dispatchWithResult((SimpleEvent) event);
        }
    }

    @Override
    public final RecceEventResult dispatchWithResult(SimpleEvent event) {
        // A missing or stopped context yields a panic result rather than an exception.
        if (recceContext == null || !recceContext.isRunning()) {
            return new RecceEventResult(RecceException.EVENT_DISPATCH_PANIC);
        }
        final HostInterface hostInterface = recceContext.getHostInterface();
        // Calling directly when already on the host thread avoids blocking that thread on a task
        // it must run itself.
        if (!isInHostThread2(recceContext)) {
            // resultRef, lock and done are shared only between this caller and the one task below.
            final AtomicReference<RecceEventResult> resultRef = new AtomicReference<>();
            final Object lock = new Object();
            final AtomicBoolean done = new AtomicBoolean();
            final Runnable dispatchTask = () -> {
                synchronized (lock) {
                    dispatchOnThread(lock, hostInterface, resultRef, event);
                    // done is set while the lock is still held, so the woken caller cannot recheck
                    // the flag before it is true.
                    done.set(true);
                }
            };
            // The caller holds the lock while submitting, so the task cannot enter its
            // synchronized block until wait() releases the monitor; this rules out a notify that
            // fires before the wait and is lost.
            synchronized (lock) {
                executeOnHostThread(recceContext, dispatchTask);
                boolean interrupted = false;
                // Waits until the task has stored the result; an interrupt is kept and restored
                // once the result is in.
                while (!done.get()) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        interrupted = true;
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
            // The task stores the result before it sets done, so the value read here is the one
            // from the host call.
            return resultRef.get();
        } else {
            Log.d("Recce", "RecceEventResult:  push_msg  in main thread");
            RecceEventResult recceEventResult = new RecceEventResult(RecceException.EVENT_DISPATCH_PANIC);
            // This runs on the caller thread; a null host interface gives the panic result.
            return hostInterface != null ? hostInterface.dispatchEventWithResult(event.getEventType(), event.name(), event.data()) : recceEventResult;

        }

    }

    /**
     * 在宿主线程派发事件，写入结果后唤醒等待的调用线程
     */
    private static void dispatchOnThread(Object lock, HostInterface hostInterface, AtomicReference<RecceEventResult> resultRef, SimpleEvent event) {
        // The lock is reentrant here because the calling task already holds it.
        synchronized (lock) {
            Log.d("Recce", "RecceEventResult:  push_msg  in thread");
            if (hostInterface != null) {
                resultRef.set(hostInterface.dispatchEventWithResult(event.getEventType(), event.name(), event.data()));
            } else {
                resultRef.set(new RecceEventResult(RecceException.EVENT_DISPATCH_PANIC));
            }
            // The waiting caller wakes but reacquires the monitor only after the task's outer
            // block, including done.set(true), has finished.
            lock.notifyAll();
        }
    }

    /**
     * Unlike dispatchToView, this runs the host call on the main thread, directly if already there
     * and otherwise posted, so it may return before the event is delivered; failures are only
     * logged.
     */
    public final void dispatchToViewByTag(int tag, int paladinFlag, String data) {
        if (recceContext != null && recceContext.isRunning()) {
            final HostInterface hostInterface = this.recceContext.getHostInterface();
            if (hostInterface != null) {
                final Runnable dispatchTask = () -> dispatchEventToHost(hostInterface, tag, paladinFlag, data);
                postOnMainThread(dispatchTask);
            } else {
                Map<String, Object> params = new HashMap<>();
                params.put("logan_tags", new String[]{"Recce-Android"});
                LogManager2.logan("RecceAppEventDispatcher.dispatch2View3: null hostInterface", params);
            }
        } else {
            // A context that is present but stopped logs "mRecceContext.hasRunBundle is false".
            String message = recceContext == null ? "mRecceContext is null!" : "mRecceContext.hasRunBundle is " + recceContext.isRunning();
            Map<String, Object> params = new HashMap<>();
            params.put("logan_tags", new String[]{"Recce-Android"});
            LogManager2.logan("RecceAppEventDispatcher.dispatch2View3: " + message, params);
        }
    }

    private static void dispatchEventToHost(HostInterface hostInterface, int handleKey, int paladinFlag, String data) {
        hostInterface.dispatchEvent(handleKey, paladinFlag, data);
    }

    /**
     * Delivers synchronously on the caller's thread, using the event's tag, eventId and data().
     */
    public final void dispatchToView(RecceEventFactory event) {
        if (recceContext != null && recceContext.isRunning()) {
            final HostInterface hostInterface = this.recceContext.getHostInterface();
            if (hostInterface != null) {
                hostInterface.dispatchEvent(event.tag, event.eventId, event.data());
            } else {
                Map<String, Object> params = new HashMap<>();
                params.put("logan_tags", new String[]{"Recce-Android"});
                LogManager2.logan("RecceAppEventDispatcher.dispatch2View1: null hostInterface", params);
            }
        } else {
            String message = recceContext == null ? "mRecceContext is null!" : "mRecceContext.hasRunBundle is " + recceContext.isRunning();
            Map<String, Object> params = new HashMap<>();
            params.put("logan_tags", new String[]{"Recce-Android"});
            LogManager2.logan("RecceAppEventDispatcher.dispatch2View1: " + message, params);
        }
    }

    /**
     * Sends only the name and data, with no view tag.
     */
    public final void dispatchToHost(NamedEvent event) {
        if (recceContext != null && recceContext.isRunning()) {
            final HostInterface hostInterface = this.recceContext.getHostInterface();
            if (hostInterface != null) {
                hostInterface.dispatchEvent(event.name(), event.data());
            } else {
                Map<String, Object> params = new HashMap<>();
                params.put("logan_tags", new String[]{"Recce-Android"});
                LogManager2.logan("RecceAppEventDispatcher.dispatch2Host: null hostInterface", params);
            }
        } else {
            String message = recceContext == null ? "mRecceContext is null!" : "mRecceContext.hasRunBundle is " + recceContext.isRunning();
            Map<String, Object> params = new HashMap<>();
            params.put("logan_tags", new String[]{"Recce-Android"});
            LogManager2.logan("RecceAppEventDispatcher.dispatch2Host: " + message, params);
        }
    }

    private void postOnMainThread(Runnable dispatchTask) {
        // Running inline on the main thread keeps the order of events issued from that thread.
        if (!ThreadUtils2.isMainThread()) {
            ThreadUtils2.runOnUiThread(dispatchTask);
        } else {
            dispatchTask.run();
        }
    }

    private static boolean isInHostThread2(@NonNull RecceContext2 recceContext) {
        return recceContext.getHostThread().isInHostThread();
    }

    private static void executeOnHostThread(@NonNull RecceContext2 recceContext, Runnable dispatchTask) {
        recceContext.getHostThread().execute(dispatchTask);
    }

    /**
     * Never blocks, and the callback is delivered on the UI thread, with a panic result if the
     * context is missing or stopped; a null callback is ignored.
     */
    public final void dispatchWithCallback(SimpleEvent event, ResultCallback callback) {
        // The local copy makes the running check and the host-thread task use the same context
        // instance.
        final RecceContext2 context = recceContext;
        if (context == null || !context.isRunning()) {
            ThreadUtils2.runOnUiThread(() -> notifyPanic(callback));
            return;
        }
        executeOnHostThread(context, () -> dispatchAndNotify(context, event, callback));
    }

    private static void dispatchAndNotify(RecceContext2 recceContext, SimpleEvent event, ResultCallback callback) {
        HostInterface hostInterface = recceContext.getHostInterface();
        // Despite its name, resultRef here is the plain result of recceEventWithResult, not an
        // AtomicReference.
        RecceEventResult resultRef = hostInterface != null ? hostInterface.recceEventWithResult(event.getEventType(), event.name(), event.data()) : new RecceEventResult(RecceException.EVENT_DISPATCH_PANIC);
        ThreadUtils2.runOnUiThread(() -> notifyResult(callback, resultRef));
    }

    private static void notifyResult(ResultCallback callback, RecceEventResult resultRef) {
        if (callback != null) {
            callback.onResult(resultRef);
        }
    }

    private static void notifyPanic(ResultCallback callback) {
        if (callback != null) {
            callback.onResult(new RecceEventResult(RecceException.EVENT_DISPATCH_PANIC));
        }
    }

    /**
     * Same blocking hand-off as dispatchWithResult, except that the host is called through
     * recceEventWithResult instead of dispatchEventWithResult.
     */
    public final RecceEventResult dispatchRecceWithResult(SimpleEvent event) {
        if (recceContext == null || !recceContext.isRunning()) {
            return new RecceEventResult(RecceException.EVENT_DISPATCH_PANIC);
        }
        final HostInterface hostInterface = recceContext.getHostInterface();
        if (!isInHostThread2(recceContext)) {
            final AtomicReference<RecceEventResult> resultRef = new AtomicReference<>();
            final Object lock = new Object();
            final AtomicBoolean done = new AtomicBoolean();
            final Runnable dispatchTask = () -> {
                synchronized (lock) {
                    dispatchWithResultOnThread(lock, hostInterface, resultRef, event);
                    done.set(true);
                }
            };
            synchronized (lock) {
                executeOnHostThread(recceContext, dispatchTask);
                boolean interrupted = false;
                while (!done.get()) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        interrupted = true;
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
            return resultRef.get();
        } else {
            Log.d("Recce", "RecceEventResult:  push_msg  in main thread");
            RecceEventResult recceEventResult = new RecceEventResult(RecceException.EVENT_DISPATCH_PANIC);
            return hostInterface != null ? hostInterface.recceEventWithResult(event.getEventType(), event.name(), event.data()) : recceEventResult;

        }

    }

    /**
     * Counterpart of dispatchOnThread for recceEventWithResult; the same locking rules apply.
     */
    private static void dispatchWithResultOnThread(Object lock, HostInterface hostInterface, AtomicReference<RecceEventResult> resultRef, SimpleEvent event) {
        synchronized (lock) {
            Log.d("Recce", "RecceEventResult:  push_msg  in thread");
            if (hostInterface != null) {
                resultRef.set(hostInterface.recceEventWithResult(event.getEventType(), event.name(), event.data()));
            } else {
                resultRef.set(new RecceEventResult(RecceException.EVENT_DISPATCH_PANIC));
            }
            lock.notifyAll();
        }
    }

}
