/*
 * Scheduler2 for database work. Immediate tasks go to a single-thread executor. Delayed tasks are
 * posted to a Handler on the given looper, and its dispatchMessage forwards each due callback to
 * that same executor, so both kinds run one at a time on the DBHandlerExecutor thread. remove
 * clears a task from both the executor queue and the handler, and isCurrentThread accepts either
 * thread. A static flag, initially on only in debug builds, makes post drop a waiting duplicate
 * first.
 */
package com.sankuai.wme.thread;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class DbScheduler implements Scheduler2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, and replaced by every constructor call, so DbHandler dispatches to the most recently
     * created executor.
     */
    public static ThreadPoolExecutor dbExecutor;
    public static boolean useNewDbThread;
    public Handler handler;
    /**
     * The executor's own work queue, kept so post and remove can find and drop tasks still
     * waiting.
     */
    public BlockingQueue queue;

    static {
        Paladin.record(7082846687618824887L);
        useNewDbThread = AppEnv.isDebugMode();
    }

    public static ThreadPoolExecutor getDbExecutor() {
        return dbExecutor;
    }

    // Delayed messages are handed over to the DB executor instead of running on the looper thread
    private static final class DbHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;

        public DbHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void dispatchMessage(Message msg) {
            // msg.getCallback() is the Runnable given to postDelayed. The looper thread only waits
            // out the delay.
            DbScheduler.getDbExecutor().execute(msg.getCallback());
        }
    }

    public DbScheduler(Looper looper) {
        handler = new DbHandler(looper);
        // One core thread, one maximum thread and an unbounded queue, so tasks run in submission
        // order on a single thread.
        dbExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Thread newThread(@NonNull Runnable r) {
                Thread thread = new Thread(r, "DBHandlerExecutor");
                // Records the worker's id for isCurrentThread. The id stays -1 until the first
                // task creates the thread.
                setExecutorThreadId(thread.getId());
                return thread;
            }
        }) {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void execute(Runnable command) {
                // Only the hand-off to super.execute is timed, not the task itself. A hand-off
                // over 10 000 ms with no warning active reports a stack trace once. Further
                // reports are then muted for 3 minutes, until a delayed reset clears the flag.
                long startTime = System.currentTimeMillis();
                super.execute(command);
                long endTime = System.currentTimeMillis();
                long offset = endTime - startTime;
                if (!isSlow() && offset > 10 * 1000) {
                    ChainMonitorManager2.reportException(new ChainCompleteReportInfo("db_business", "db_thread", "thread", AppLogger.describeThrowable(new Exception())));
                    setSlowWarning(true);
                    getHandler().postDelayed(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            setSlowWarning(false);
                        }
                    }, 3 * 60 * 1000);
                }

            }
        };
        queue = dbExecutor.getQueue();
    }

    public boolean slowWarning = false;

    private Handler getHandler() {
        return handler;
    }

    private void setSlowWarning(boolean slowWarning) {
        this.slowWarning = slowWarning;
    }

    private boolean isSlow() {
        return slowWarning;
    }

    private long setExecutorThreadId(long executorThreadId) {
        this.executorThreadId = executorThreadId;
        return executorThreadId;
    }

    public long executorThreadId = -1L;

    public static void setUseNewDbThread(boolean useNewDbThread) {
        Object[] objArr = {new Byte(useNewDbThread ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1e49b4450c1cc70dc6c87e16438f8351", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1e49b4450c1cc70dc6c87e16438f8351");
            return;
        }
        AppLogger.logInfo("DBHandlerExecutor", "是否使用新版DB线程:" + useNewDbThread);
        DbScheduler.useNewDbThread = useNewDbThread;
    }

    @Override
    public void post(Runnable runnable) {
        // With the flag on, a ScheduledTask already waiting in the queue is removed before it is
        // executed again, so it is not queued twice. When that happens, cancel(false) is called on
        // the task and the removal is logged.
        if (useNewDbThread) {
            if (runnable instanceof ThreadManager.ScheduledTask && queue.remove(runnable)) {
                ((ThreadManager.ScheduledTask) runnable).cancel(false);
                AppLogger.logInfo("DBHandlerExecutor", "移除重复任务");
            }
        }
        dbExecutor.execute(runnable);
    }

    @Override
    public void postDelayed3(Runnable runnable, long delay, TimeUnit timeUnit) {
        AppLogger.logInfo("DBHandlerExecutor", "延迟任务");
        // The delay is converted to milliseconds. DbHandler later moves the due task onto the
        // executor.
        handler.postDelayed(runnable, timeUnit.toMillis(delay));
    }

    @Override
    public boolean isCurrentThread() {
        // executorThreadId is -1 until the worker thread exists, so before the first task only the
        // looper thread matches.
        return Thread.currentThread().getId() == handler.getLooper().getThread().getId()
                || Thread.currentThread().getId() == executorThreadId;
    }

    @Override
    public void remove(Runnable runnable) {
        Object[] objArr = {runnable};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c8ceb16daac431d20145cf511434bcab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c8ceb16daac431d20145cf511434bcab");
            return;
        }
        // A task may still be waiting out its delay in the handler or may already be in the
        // executor queue, so both are cleared. A task that is already running is not stopped.
        queue.remove(runnable);
        handler.removeCallbacks(runnable);
    }
}
