/*
 * Runs queued sync tasks one at a time. enqueue numbers each task and appends it to a FIFO queue.
 * start marks the run effective and advances once, and each executeNext call advances again.
 * Advancing cancels any search, clears the previous task's UI if asked, takes the next task and
 * defers its doTask to the main thread, then reports the steps left or the end of the run to the
 * SDK.
 */
package com.sankuai.wme.asg.task;

import com.sankuai.wme.asg.monitor.SmartGuideSDK;
import com.sankuai.wme.asg.util.ASGSearchManager;
import com.sankuai.wme.asg.util.SLog;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicInteger;

public class TinySyncExecutor {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    public static volatile TinySyncExecutor sTinySyncExecutor;
    public BaseSyncTask mCurrentTask;
    /**
     * Keeps the last polled task's ASG id after the queue drains, so the finish notice names that
     * run.
     */
    public String mRunAsgId = "";
    /**
     * Set by start and reset by clear; decides whether draining reports success or only logs.
     */
    public boolean mEffectiveRunning = false;
    public String TAG = "TinySyncExecutor";

    public static TinySyncExecutor getInstance() {
        if (sTinySyncExecutor == null) {
            synchronized (TinySyncExecutor.class){
                if (sTinySyncExecutor == null) {
                    sTinySyncExecutor = new TinySyncExecutor();
                }
            }
        }
        return sTinySyncExecutor;
    }

    /**
     * Task ids start at 1, grow on each enqueue and are not reset by clear.
     */
    public final AtomicInteger mCount = new AtomicInteger(1);
    public ArrayDeque<BaseSyncTask> mPendingQueue = new ArrayDeque<>();

    /**
     * Returns whether the queue was empty after polling, so it is true even when the last task has
     * just been taken.
     */
    private boolean coreExecute() {
        SLog.i(TAG, "[coreExecute] with pendingQueue.size(): " + mPendingQueue.size());
        ASGSearchManager.getInstance().cancleSearch();
        if (mCurrentTask != null && mCurrentTask.needClearUI()) {
            // Clear current task UI
            mCurrentTask.doClear();
        }
        mCurrentTask = mPendingQueue.poll();
        if (mCurrentTask != null) {
            mRunAsgId = mCurrentTask.getAsgId();
            System.out.println(mRunAsgId + "[OneByOne]executing currentTask id = :" + mCurrentTask.getId());
            // doInBackground does nothing; the round trip only defers doTask to the main-thread
            // handler. onSuccess reads mCurrentTask at that later point, so it runs whichever task
            // is current then.
            TinyTaskExecutor.execute(new Task() {
                @Override
                public Object doInBackground() {
                    System.out.println("[OneByOne]doInBackground, the current thread id = " + Thread.currentThread().getId());
                    return null;
                }

                @Override
                public void onSuccess(Object o) {
                    if (mCurrentTask != null) {
                        mCurrentTask.doTask();
                    }
                }

                @Override
                public void onFail(Throwable e) {
                }
            });
        }
        boolean queueEmpty = mPendingQueue.isEmpty();
        SLog.i("queueEmpty: " + queueEmpty + " | currentTask null: " + (mCurrentTask == null) + " | mEffectiveRunning: " + mEffectiveRunning);
        // Example: with one task queued, the first call takes it and reports 0 steps left; the
        // next call finds both empty and ends the run.
        if (queueEmpty && mCurrentTask == null) { // 队列与当前任务均为空时结束运行
            if (mEffectiveRunning) {
                SLog.i("通知 ASG 执行完成");
                SmartGuideSDK.getInstance().notifyRunSuccess(mRunAsgId);
            } else {
                SLog.i("running empty delay task ... ");
            }
            SmartGuideSDK.getInstance().setASGRunning(false);
        } else {
            SLog.i("修改 ASG 完成到哪一个步骤：" + mRunAsgId + " - " + mPendingQueue.size());
            SmartGuideSDK.getInstance().modifyCurrentStep(mRunAsgId, mPendingQueue.size());
        }
        return queueEmpty;
    }

    public void enqueue(BaseSyncTask task) {
        // A null task throws NullPointerException here; ArrayDeque would also reject null.
        task.setId(mCount.getAndIncrement());
        mPendingQueue.offer(task);
    }

    public void start() {
        mEffectiveRunning = true;
        coreExecute();
    }

    public boolean executeNext() {
        return coreExecute();
    }

    /**
     * Keeps mCurrentTask, so the next advance still clears its UI, then ends the run without a
     * success notice.
     */
    public void clear() {
        mPendingQueue.clear();
        mEffectiveRunning = false;
    }
}
