/*
 * Holds the timer jobs registered through AdapterManager for ITimerJob and runs them in list order
 * each time runJobs is called. BaseTimerJob turns those calls into ticks, so a job does its work
 * only every intervalTicks calls. The jobs are loaded once, when the eager singleton is built.
 */
package com.sankuai.wme.user.permission;

import android.support.annotation.NonNull;

import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 定时任务管理
 */
public final class TimerJobManager {

    public static final String TAG = "TimerJobManager";

    public final static TimerJobManager INSTANCE = new TimerJobManager();

    public List<ITimerJob> timerJobs = new ArrayList<>();

    public TimerJobManager() {
        List<ITimerJob> adapters = AdapterManager.getInstance().getAdapters(ITimerJob.class);
        if (!CollectionUtil.isEmpty(adapters)) {
            timerJobs.addAll(adapters);
        }
    }

    public static TimerJobManager getInstance() {
        return INSTANCE;
    }

    /**
     * 定时任务抽象类
     */
    public abstract static class BaseTimerJob implements ITimerJob {
        public int intervalTicks = 0;
        public int remainingTicks = 0;

        /**
         * 每隔{intervalTicks}次调度执行一次
         */
        public BaseTimerJob (int intervalTicks) {
            this.intervalTicks = intervalTicks;
        }

        public abstract void onTick();

        @Override
        public final void execute() {
            AppLogger.logInfo(TAG, "TimerJob calculate" + this + " " + System.currentTimeMillis());
            // remainingTicks starts at 0, so the first call goes to -1 and fires immediately. The
            // counter then resets, so with interval 3 the job fires on calls 1, 4, 7 and so on. An
            // interval of 0 or less fires on every call.
            remainingTicks--;
            if (remainingTicks <= 0) {
                remainingTicks = intervalTicks;
                onTick();
            }
        }
    }

    public void runJobs() {
        for (ITimerJob job : timerJobs) {
            job.execute();
        }
    }

    private void addJob(@NonNull ITimerJob job) {
        timerJobs.add(job);
    }
}
