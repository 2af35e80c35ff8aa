/*
 * Holds one process-wide queue of low-priority tasks and runs them on a thread's message loop only
 * when that loop goes idle, one task per idle callback. Callers get the single instance and
 * enqueue tasks with addTask, which any thread may call because the queue is concurrent. They then
 * call registerIdleHandler on the thread that should run the tasks. Each idle callback polls one
 * task and runs it, and the handler stays registered while tasks remain; in debug mode the run is
 * also wrapped in a trace section and per-task and cumulative thread CPU time is logged.
 */
package com.sankuai.wme.idletask;

import android.os.Build;
import android.os.Looper;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.os.Trace;
import android.support.annotation.RequiresApi;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.utils.AppLogger;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 闲时任务调度器
 * 主要作用：分批次把一些优先级较低的【主线程】任务，
 * 放到loop系统空闲的时候进行，防止阻塞主线程。
 */
public final class IdleTaskDispatcher {
    public static final String TAG = "IdleTaskDispatcher";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read once from AppEnv when the class loads; it controls tracing, timing logs, and whether a
     * task exception ends the process.
     */
    public static boolean debugMode;
    public Queue<IdleTask> taskQueue;
    /**
     * Thread CPU time taken just before the current task runs; set only in debug mode.
     */
    public long startCpuTime;
    /**
     * Running sum of every measured task's CPU time; it is never reset, not even by clearTasks.
     */
    public long totalCpuTime;

    private IdleTaskDispatcher() {
        taskQueue = new ConcurrentLinkedQueue<>();
    }

    static {
        Paladin.record(5528558087289754843L);
        debugMode = AppEnv.isDebugMode();
    }

    /**
     * Holder idiom: the instance is built when this class is first initialised through
     * getInstance, and the JVM's class-init locking makes it a single instance.
     */
    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static IdleTaskDispatcher instance = new IdleTaskDispatcher();

        public InstanceHolder() {}

        public static IdleTaskDispatcher getInstance() {
            return instance;
        }
    }

    public static IdleTaskDispatcher getInstance() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = IdleTaskDispatcher.changeQuickRedirect;
        // When a Robust hot patch is installed for this method, PatchProxy runs the patched body
        // and its result is returned instead.
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "7df4ade3769b9938814758a363482e29",
                4611686018427387904L)) {
            return (IdleTaskDispatcher) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "7df4ade3769b9938814758a363482e29");
        }
        return InstanceHolder.getInstance();
    }

    /**
     * 添加闲时任务
     */
    public final IdleTaskDispatcher addTask(IdleTask task) {
        Object[] os = {task};
        ChangeQuickRedirect changeQuickRedirect = IdleTaskDispatcher.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "10d0af6f9da2484c2151ddd684275fc9",
                4611686018427387904L)) {
            return (IdleTaskDispatcher) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "10d0af6f9da2484c2151ddd684275fc9");
        }
        // ConcurrentLinkedQueue throws NullPointerException for a null task; returning this lets
        // calls be chained.
        taskQueue.add(task);
        return this;
    }

    /**
     * 在当前线程的消息队列上注册空闲监听，每次空闲时执行一个任务
     */
    public final void registerIdleHandler() {
        // Uses the calling thread's looper, so this must be called on a thread that has one;
        // calling it twice adds two handlers draining the same queue.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
            @Override
            public final boolean queueIdle() {
                try {
                    if (taskQueue.size() > 0) {
                        IdleTask task = taskQueue.poll();
                        if (isDebug()) {
                            Trace.beginSection("IdleTaskDispatcher#run " + task.name);
                            AppLogger.logInfo(TAG, task.name + "start");
                            startCpuTime = SystemClock.currentThreadTimeMillis();
                        }
                        task.task.run();
                        if (isDebug()) {
                            Trace.endSection();
                            // Thread CPU time, not wall time: a task starting at 120 ms and ending
                            // at 150 ms of thread time adds 30 to totalCpuTime.
                            final long spendCpuTime = SystemClock.currentThreadTimeMillis() - startCpuTime;
                            totalCpuTime += spendCpuTime;
                            AppLogger.logInfo(TAG, task.name + "end" + " speedTime: " + spendCpuTime + " totalTime: " + totalCpuTime);
                        }
                    }
                } catch (Exception e) {
                    // The failing task was already polled off the queue, so it is not retried; the
                    // next idle callback moves on to the next task.
                    handleException(e);
                }
                // Returning true keeps the handler for the next idle moment; false unregisters it,
                // so tasks added later run only after registerIdleHandler is called again.
                return !taskQueue.isEmpty();
            }
        });
    }

    /**
     * Logs and reports the exception; in debug mode it also terminates the process with
     * System.exit(0).
     */
    public static void handleException(Exception e) {
        AppLogger.logExceptionTagged(TAG, e);
        MonitorManager2.getInstance().reportException(e, TAG);

        if (debugMode) {
            System.exit(0);
        }
    }

    private static void setDebugMode(boolean debugMode) {
        IdleTaskDispatcher.debugMode = debugMode;
    }

    private static boolean isDebugEnabled() {
        return debugMode;
    }

    /**
     * 清空任务
     */
    private void clearTasks() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = IdleTaskDispatcher.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "0873c90faf0dede2f97ca6952fc39906",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "0873c90faf0dede2f97ca6952fc39906");
            return;
        }
        // Pending tasks are dropped without running; the registered handler then returns false on
        // its next idle call and unregisters itself.
        taskQueue.clear();
    }

    public static boolean isDebug() {
        return debugMode;
    }

}
