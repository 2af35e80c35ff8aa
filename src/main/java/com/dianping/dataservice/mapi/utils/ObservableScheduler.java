/*
 * Runs RxJava work on an Android Handler's thread and tags each scheduled action with the network
 * Request it serves plus a process-wide increasing id, so request logs can show when a task was
 * scheduled and when it ran. createWorker hands out a HandlerWorker bound to the scheduler's
 * handler and request. Each schedule call passes the action through the RxAndroid schedulers hook,
 * wraps it in a ScheduledAction, posts it as a Message whose obj is the worker, and returns it as
 * the Subscription. Unsubscribing a worker drops every pending message tagged with that worker,
 * while unsubscribing one ScheduledAction removes only that runnable.
 */
package com.dianping.dataservice.mapi.utils;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.dianping.nvnetwork.Request;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import rx.Scheduler;
import rx.Subscription;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.exceptions.OnErrorNotImplementedException;
import rx.functions.Action0;
import rx.plugins.RxJavaPlugins;
import rx.subscriptions.Subscriptions;

public class ObservableScheduler extends Scheduler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7987603763604344265L);
    }

    /**
     * Public and mutable; createWorker reads handler and request at call time, so a change affects
     * only workers created afterwards.
     */
    public Handler handler;
    public Request request;

    public ObservableScheduler(Handler handler, Request request) {
        Object[] objArr = {handler, request};
        ChangeQuickRedirect changeQuickRedirect = ObservableScheduler.changeQuickRedirect;
        // When PatchProxy reports a redirect, the dispatched call replaces this constructor body
        // and the assignments below are skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0f3f96800963eeea75f7cc3c4e34a3f9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0f3f96800963eeea75f7cc3c4e34a3f9");
            return;
        }
        this.handler = handler;
        this.request = request;
    }

    @Override
    public Worker createWorker() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ObservableScheduler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "679c082dc50ce32f835f3e781dcd2f28", 4611686018427387904L)) {
            return (Worker) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "679c082dc50ce32f835f3e781dcd2f28");
        }
        // A fresh worker per call means unsubscribing one worker cancels only messages tokened
        // with that worker, even though all workers share the same handler.
        return new HandlerWorker(handler, request);
    }

    /**
     * Shared by every worker of every ObservableScheduler; getAndIncrement hands out 0, 1, 2, … in
     * scheduling order across threads, and the id pairs the "schedule" and "execute" log lines of
     * one task.
     */
    public static final AtomicLong actionId = new AtomicLong(0);

    static class HandlerWorker extends Worker {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final Handler handler;
        public final RxAndroidSchedulersHook hook;
        /**
         * Volatile because unsubscribe may run on a different thread from the one calling
         * schedule.
         */
        public volatile boolean unsubscribed;
        public final Request req;

        public HandlerWorker(Handler handler, Request req) {
            this.handler = handler;
            // The hook is captured once, so a hook registered after this worker exists does not
            // wrap its actions.
            this.hook = RxAndroidPlugins.getInstance().getSchedulersHook();
            this.req = req;
        }

        @Override
        public void unsubscribe() {
            unsubscribed = true;
            // schedule sets each message's obj to this worker, so passing this as the token
            // removes every pending action scheduled through this worker and nothing posted by
            // others.
            handler.removeCallbacksAndMessages(this);
        }

        @Override
        public boolean isUnsubscribed() {
            return unsubscribed;
        }

        @Override
        public Subscription schedule(Action0 action, long delayTime, TimeUnit unit) {
            Object[] objArr = {action, new Long(delayTime), unit};
            ChangeQuickRedirect changeQuickRedirect = HandlerWorker.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0de896d12be25a9a0ad9670c442bd08f", 4611686018427387904L)) {
                return (Subscription) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0de896d12be25a9a0ad9670c442bd08f");
            }

            // A worker that is already unsubscribed schedules nothing and returns a subscription
            // that reports itself unsubscribed.
            if (unsubscribed) {
                return Subscriptions.unsubscribed();
            }

            // Start time used only to log how long the scheduling step itself took.
            long dis = SystemClock.elapsedRealtimeNanos();
            // Let the RxAndroid schedulers hook wrap the action
            action = hook.onSchedule(action);
            // Records the scheduling time and the scheduling thread's name so run() can log the
            // queue delay and the thread hop, e.g. "[pool-1 -> main]".
            ScheduledAction scheduledAction = new ScheduledAction(action, handler, SystemClock.elapsedRealtimeNanos(), Thread.currentThread().getName(), req, actionId.getAndIncrement());

            // Giving the ScheduledAction as the message callback makes the handler invoke its
            // run() directly instead of handleMessage.
            Message message = Message.obtain(handler, scheduledAction);
            message.obj = this; // Used as token for unsubscription operation.

            if (MapiConfig.get().isDisplayRequestLogs()) {
                LogUtils.logRequestStep("开始调度任务(" + scheduledAction.id + ")", req, SystemClock.elapsedRealtimeNanos() - dis);
            }

            // Delay is truncated to whole milliseconds, so 500 microseconds becomes 0 and the
            // action is queued behind messages already waiting.
            handler.sendMessageDelayed(message, unit.toMillis(delayTime));

            // Re-check covers an unsubscribe that ran between the first check and
            // sendMessageDelayed; its removeCallbacksAndMessages would have missed this message,
            // so it is removed here.
            if (unsubscribed) {
                handler.removeCallbacks(scheduledAction);
                return Subscriptions.unsubscribed();
            }

            // The returned subscription cancels only this one action, not the worker.
            return scheduledAction;
        }

        @Override
        public Subscription schedule(Action0 action) {
            Object[] objArr = {action};
            ChangeQuickRedirect changeQuickRedirect = HandlerWorker.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7e18bf01949e4fada74387e86caaee57", 4611686018427387904L)) {
                return (Subscription) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7e18bf01949e4fada74387e86caaee57");
            }
            // Immediate scheduling is the delayed path with a zero delay.
            return schedule(action, 0, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * A posted unit of work that also serves as its own Subscription; it carries the request, id,
     * scheduling time and thread only for logging.
     */
    static final class ScheduledAction implements Runnable, Subscription {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Action0 action;
        public Handler handler;
        public volatile boolean unsubscribed;
        public long scheduledTime;
        public String scheduleThread;
        public Request req;
        public long id;

        public ScheduledAction(Action0 action, Handler handler, long dis, String thread, Request req, long id) {
            Object[] objArr = {action, handler, new Long(dis), thread, req, new Long(id)};
            ChangeQuickRedirect changeQuickRedirect = ScheduledAction.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bc651f84961dfa2cb5af2c2c82d92158", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bc651f84961dfa2cb5af2c2c82d92158");
                return;
            }
            this.action = action;
            this.handler = handler;
            this.scheduledTime = dis;
            this.scheduleThread = thread;
            this.req = req;
            this.id = id;
        }

        @Override
        public final void run() {
            try {
                if (MapiConfig.get().isDisplayRequestLogs()) {
                    // Elapsed time since scheduling measures how long the task waited in the
                    // handler's queue.
                    LogUtils.logRequestStep("开始执行任务(" + id + ") [" + scheduleThread + " -> " + Thread.currentThread().getName() + "]", req, SystemClock.elapsedRealtimeNanos() - scheduledTime);
                }
                action.call();
            } catch (Throwable e) {
                IllegalStateException ie;
                // OnErrorNotImplementedException means a subscriber had no onError callback, so
                // the message points at that; any other throwable gets the generic fatal message.
                if (e instanceof OnErrorNotImplementedException) {
                    ie = new IllegalStateException("Exception thrown on Scheduler.Worker thread. Add `onError` handling.", e);
                } else {
                    ie = new IllegalStateException("Fatal Exception thrown on Scheduler.Worker thread.", e);
                }
                // The error goes first to the RxJava plugin error handler and then to the current
                // thread's uncaught-exception handler if one is set; run() itself does not rethrow
                // it.
                RxJavaPlugins.getInstance().getErrorHandler().handleError(ie);
                Thread thread = Thread.currentThread();
                Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
                if (handler != null) {
                    handler.uncaughtException(thread, ie);
                }
            }
        }

        @Override
        public final void unsubscribe() {
            unsubscribed = true;
            // Cancellation works only by removing the pending callback; run() does not read the
            // flag, so an action already dispatched keeps running.
            handler.removeCallbacks(this); // Cancel task on Handler
        }

        @Override
        public final boolean isUnsubscribed() {
            return unsubscribed;
        }
    }
}
