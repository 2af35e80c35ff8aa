/*
 * Runs the parts of a multipart upload with at most two in flight and reports a single result.
 * Callers set a listener, add the part tasks, then call startTask. Each task is handed this queue
 * so it can report back through completeTask with its Part or through abortTask with an error.
 * completeTask collects the Part and either starts the next waiting task or, once nothing is
 * running or waiting, passes the gathered parts to onSuccess. abortTask drops the waiting tasks
 * and reports onFailure on the first abort only. When PatchProxy reports support for a method, the
 * call goes to PatchProxy.accessDispatch and the body is skipped.
 */
package com.meituan.doraemon.api.net.upload;

import android.support.annotation.UiThread;

import com.meituan.android.mss.model.CompleteMultipartUpload;
import com.meituan.android.mss.model.Part;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class UploadMultipartTaskQueue {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * startTask stops launching once two tasks are counted as running, and each completeTask frees
     * one slot and starts the next waiting task.
     */
    private static final int TASK_EXECUTING_MAX_SIZE = 2;//最大正在执行任务数量

    /**
     * Collects one Part per completed task in completion order, not add order, and is handed whole
     * to onSuccess.
     */
    private CompleteMultipartUpload mCompleteMultipartUpload;
    /**
     * Counts tasks launched by startTask that have not yet reported through completeTask; zero
     * with an empty queue means every part is done.
     */
    private AtomicInteger mCurrentRunningTaskCount;
    private ConcurrentLinkedQueue<UploadMultipartTask> mTaskList;
    private UploadMultipartListener mListener;

    /**
     * Guards abortTask so the queue is cleared and onFailure fires on the first abort only; a
     * second failing part later does nothing.
     */
    private AtomicBoolean mHasAbortUpload;//只运行一次

    static {
        b.a("1ce9745355a90e2b0a3c50fc9625946b");
    }

    public UploadMultipartTaskQueue() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1209455c8bc54b13c9952fafde2b9899", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1209455c8bc54b13c9952fafde2b9899");
        } else {
            mCurrentRunningTaskCount = new AtomicInteger(0);
            mHasAbortUpload = new AtomicBoolean(false);
            mCompleteMultipartUpload = new CompleteMultipartUpload();
            mTaskList = new ConcurrentLinkedQueue<>();
        }
    }

    /**
     * No shared instance is kept: each call builds a new queue with its own counters, so separate
     * uploads keep separate state.
     */
    public static UploadMultipartTaskQueue getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e2967e2ba7380899d864e2cbc50b6c15", 4611686018427387904L)) {
            return (UploadMultipartTaskQueue) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e2967e2ba7380899d864e2cbc50b6c15");
        }
        return new UploadMultipartTaskQueue();
    }

    public void setListener(UploadMultipartListener listener) {
        mListener = listener;
    }

    /**
     * Null tasks are dropped, and added tasks only wait here until startTask polls them.
     */
    public void addTask(UploadMultipartTask task) {
        if (PatchProxy.isSupport(new Object[]{task}, this, changeQuickRedirect, false, "f2506d08e0b70a8a814c649e6e23de5b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{task}, this, changeQuickRedirect, false, "f2506d08e0b70a8a814c649e6e23de5b");
        } else if (task != null) {
            mTaskList.add(task);
        }
    }

    public void startTask() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2239dadf6fe92636a2db8700474dbe6c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2239dadf6fe92636a2db8700474dbe6c");
        } else {
            // With three tasks queued and none running, the loop launches two and leaves one
            // waiting for the first completeTask.
            while (!mTaskList.isEmpty() && mCurrentRunningTaskCount.get() < TASK_EXECUTING_MAX_SIZE) {
                UploadMultipartTask task = mTaskList.poll();
                if (task != null) {
                    task.uploadMultipart(this);
                    mCurrentRunningTaskCount.incrementAndGet();
                }
            }
        }
    }

    @UiThread
    public void completeTask(Part part) {
        if (PatchProxy.isSupport(new Object[]{part}, this, changeQuickRedirect, false, "5c320f83617c2651f27faebb801cdd02", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{part}, this, changeQuickRedirect, false, "5c320f83617c2651f27faebb801cdd02");
            return;
        }
        // The part is added before the counter drops, so a success reported below already includes
        // it.
        mCompleteMultipartUpload.parts.add(part);
        mCurrentRunningTaskCount.decrementAndGet();
        // Success needs both no running task and no waiting task; with five tasks, the fifth
        // completion drops the count to 0 with the queue empty, and onSuccess gets five parts.
        if (mCurrentRunningTaskCount.get() == 0 && mTaskList.isEmpty()) {
            if (mListener != null) {
                mListener.onSuccess(mCompleteMultipartUpload);
            }
        } else {
            startTask();
        }
    }

    public void abortTask(com.meituan.android.mss.net.error.ErrorWrapper error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "bfa5906dd5b3788c447b49b63baf4b41", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "bfa5906dd5b3788c447b49b63baf4b41");
            return;
        }
        // Clearing the queue stops startTask from launching further parts; tasks already running
        // are not cancelled here.
        if (!mHasAbortUpload.get()) {
            mTaskList.clear();
            if (mListener != null) {
                mListener.onFailure(error);
            }
            mHasAbortUpload.set(true);
        }
    }

    public interface UploadMultipartListener {
        void onSuccess(CompleteMultipartUpload completeMultipartUpload);
        void onFailure(com.meituan.android.mss.net.error.ErrorWrapper error);
    }
}
