/*
 * Timer job that, on every tenth run, checks on a background thread whether the whole process has
 * more than 260 live threads. If it does, it reports an exception event that carries all the
 * thread names.
 */
package com.sankuai.wme.user.permission;

import android.support.annotation.Nullable;

import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.thread.ThreadManager;

/**
 * 定时任务
 */
public class ThreadMonitorTimerJob  extends TimerJobManager.BaseTimerJob {
    public static final int MAX_THREAD_COUNT = 260;
    public static final String TOO_MUCH_THREADS_EVENT = "too_much_threads";


    public ThreadMonitorTimerJob() {
        // With BaseTimerJob's counter, an interval of 10 fires onTick on the first runJobs call
        // and then on every tenth call after it.
        super(10);
    }

    @Override
    public final void onTick() {
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
            @Override
            public final void run() {
                ThreadGroup threadGroup = findRootThreadGroup();
                // activeCount is an estimate covering the root group and all its subgroups. A
                // count of 261 triggers a report, while 260 does not.
                if (threadGroup != null && threadGroup.activeCount() > MAX_THREAD_COUNT) {
                    ChainCompleteReportInfo chainingCompleteReportInfo =
                            new ChainCompleteReportInfo(
                                    "business_basic_function",
                                    TOO_MUCH_THREADS_EVENT,
                                    "default",
                                    ThreadNameCollector.collectThreadNames());

                    ChainMonitorManager2.reportException(chainingCompleteReportInfo);
                }
            }
        });
    }

    @Nullable
    private ThreadGroup findRootThreadGroup() {
        ThreadGroup root = Thread.currentThread().getThreadGroup();
        if (root == null) {
            return null;
        }

        ThreadGroup parent;
        while ((parent = root.getParent()) != null) {
            root = parent;
        }

        return root;
    }
}
