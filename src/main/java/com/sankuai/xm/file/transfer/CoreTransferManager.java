/*
 * Queues uploads and downloads as tasks keyed by a string, with each key allowed only one active
 * task. Every entry method validates its input, then under the manager's monitor rejects a
 * duplicate key, takes the next id from sTaskId, builds the task and calls addTask. Outside the
 * lock it reports state 3 and hands a runnable to the pool. That runnable registers this manager
 * as the task's callback and calls start(); it removes the task unless the task ended paused
 * (state 4). stop, suspend and resume find tasks by id with a linear scan of mTasks, and
 * mPendingResumes keeps one task from getting two resume runnables at once.
 */
package com.sankuai.xm.file.transfer;

import android.text.TextUtils;

import com.sankuai.xm.file.bean.FileInfoBean;
import com.sankuai.xm.file.bean.TransferContext;
import com.sankuai.xm.file.transfer.download.im.FileDownloadTask;
import com.sankuai.xm.file.transfer.download.rhino.DownloadShareTask;
import com.sankuai.xm.file.transfer.download.rhino.DownloadTask;
import com.sankuai.xm.file.transfer.upload.rhino.RhinoPartUploadTask;
import com.sankuai.xm.file.transfer.upload.rhino.RhinoSingleUploadTask;
import com.sankuai.xm.threadpool.scheduler.ThreadPoolScheduler;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Result codes: -1 task already exists, -2 invalid parameter,
 * -3 task is not paused, -4 task not found, 0 success.
 * Task state 4 means paused, 3 means queued/running.
 */
public class CoreTransferManager extends TransferManager {
    // ids of tasks whose resume runnable is scheduled and has not yet finished
    private final Set<Integer> mPendingResumes = new HashSet<>();

    public CoreTransferManager() {

    }

    /**
     * Keys the task by the bean's server path, so a second download of the same server file
     * returns -1 even when the local path differs. An empty path or a null bean returns -2.
     */
    public int download(String path, FileInfoBean fileInfoBean) {
        if (!TextUtils.isEmpty(path) && fileInfoBean != null) {
            DownloadTask downloadTask = null;
            int taskId = 0;
            String key = fileInfoBean.getServerPath();

            // The duplicate check, the id increment and addTask share one lock, so two callers
            // with the same key cannot both pass the check and get different ids.
            synchronized (this) {
                if (isContainTask(key)) {
                    return -1;
                }

                // 任务ID管理
                taskId = ++sTaskId;

                downloadTask = new DownloadTask(path, fileInfoBean);
                // prepareContext comes before getContext(), because the key and task id are
                // written into the context it prepares.
                downloadTask.prepareContext();
                downloadTask.getContext().setKey(key);
                downloadTask.getContext().setTaskId(taskId);

                addTask(key, downloadTask);
            }

            // This is reported after the lock is released, so a callback runs without holding the
            // manager's monitor.
            onStateChanged(downloadTask.getContext(), 3);

            DownloadRunnable downloadRunnable = new DownloadRunnable(key, downloadTask);
            com.sankuai.xm.threadpool.scheduler.ThreadPoolScheduler.getInstance().runOnPoolThread(1, 5, downloadRunnable);

            return taskId;
        }

        return -2;
    }

    /**
     * The caller supplies the key instead of having it derived, and both the key and serverPath
     * must be non-empty or the result is -2.
     */
    public int download(String key, int subBiz, long siteId, String serverPath) {
        if (!TextUtils.isEmpty(serverPath) && !TextUtils.isEmpty(key)) {
            DownloadTask downloadTask = null;
            int taskId = 0;

            synchronized (this) {
                if (isContainTask(key)) {
                    return -1;
                }

                // 任务ID管理
                taskId = ++sTaskId;

                downloadTask = new DownloadTask(subBiz, siteId, serverPath, key);
                downloadTask.prepareContext();
                downloadTask.getContext().setKey(key);
                downloadTask.getContext().setTaskId(taskId);

                addTask(key, downloadTask);
            }

            onStateChanged(downloadTask.getContext(), 3);

            DownloadRunnable downloadRunnable = new DownloadRunnable(key, downloadTask);
            com.sankuai.xm.threadpool.scheduler.ThreadPoolScheduler.getInstance().runOnPoolThread(1, 5, downloadRunnable);

            return taskId;
        }

        return -2;
    }

    /**
     * shareLink, extra and key must all be non-empty; otherwise the result is -2.
     */
    public int downloadShareLink(String key, int subBiz, long siteId, String shareLink, String extra) {
        if (!TextUtils.isEmpty(shareLink) && !TextUtils.isEmpty(extra) && !TextUtils.isEmpty(key)) {
            DownloadShareTask downloadTask = null;
            int taskId = 0;

            synchronized (this) {
                if (isContainTask(key)) {
                    return -1;
                }

                // 任务ID管理
                taskId = ++sTaskId;

                downloadTask = new DownloadShareTask(subBiz, siteId, shareLink, extra, key);
                downloadTask.prepareContext();
                downloadTask.getContext().setKey(key);
                downloadTask.getContext().setTaskId(taskId);

                addTask(key, downloadTask);
            }

            onStateChanged(downloadTask.getContext(), 3);

            DownloadRunnable downloadRunnable = new DownloadRunnable(key, downloadTask);
            com.sankuai.xm.threadpool.scheduler.ThreadPoolScheduler.getInstance().runOnPoolThread(1, 5, downloadRunnable);

            return taskId;
        }

        return -2;
    }

    public int downloadShareLink(String shareServer, String shareLink, FileInfoBean fileInfoBean) {
        if (!TextUtils.isEmpty(shareLink) && fileInfoBean != null && !TextUtils.isEmpty(shareServer)) {
            DownloadShareTask downloadTask = null;
            int taskId = 0;
            // The key is the plain concatenation of the link and the server path. For example,
            // link "L" and path "/p" give "L/p", so the same file reached through another link
            // counts as a separate task.
            String key = shareLink + fileInfoBean.getServerPath();

            synchronized (this) {
                if (isContainTask(key)) {
                    return -1;
                }

                // 任务ID管理
                taskId = ++sTaskId;

                downloadTask = new DownloadShareTask(shareLink, fileInfoBean, shareServer);
                downloadTask.prepareContext();
                downloadTask.getContext().setKey(key);
                downloadTask.getContext().setTaskId(taskId);

                addTask(key, downloadTask);
            }

            onStateChanged(downloadTask.getContext(), 3);

            DownloadRunnable downloadRunnable = new DownloadRunnable(key, downloadTask);
            com.sankuai.xm.threadpool.scheduler.ThreadPoolScheduler.getInstance().runOnPoolThread(1, 5, downloadRunnable);

            return taskId;
        }

        return -2;
    }

    /**
     * Only fileName and strDigest are checked here; path and urlString go to FileDownloadTask
     * unchecked. The file name is the key, so two URLs with the same file name cannot run
     * together.
     */
    public int downloadFileWithUrl(String path, long fileSize, String fileName, String urlString, String strDigest) {
        if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(strDigest)) {
            return -2;
        }

        FileDownloadTask downloadTask = null;
        int taskId = 0;
        String key = fileName;

        synchronized (this) {
            if (isContainTask(key)) {
                return -1;
            }

            // 任务ID管理
            taskId = ++sTaskId;

            downloadTask = new FileDownloadTask(path, fileSize, fileName, urlString, strDigest);
            downloadTask.prepareContext();
            downloadTask.getContext().setKey(key);
            downloadTask.getContext().setTaskId(taskId);

            addTask(key, downloadTask);
        }

        onStateChanged(downloadTask.getContext(), 3);

        DownloadRunnable downloadRunnable = new DownloadRunnable(key, downloadTask);
        com.sankuai.xm.threadpool.scheduler.ThreadPoolScheduler.getInstance().runOnPoolThread(1, 5, downloadRunnable);

        return taskId;
    }

    public int upload(String path, int subBiz, long siteId, String key) {
        // Uses type 1 and priority 1.
        return upload(path, subBiz, siteId, key, 1, 1);
    }

    public int upload(String path, int subBiz, long siteId, String key, int type, int priority) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(path)) {
            File file = new File(path);
            // A missing file returns -2, the same code as an empty path or key.
            if (!file.exists()) {
                return -2;
            }

            AbstractTask uploadTask = null;
            int taskId = 0;

            synchronized (this) {
                if (isContainTask(key)) {
                    return -1;
                }

                // 任务ID管理
                taskId = ++sTaskId;

                // files above 20 MB are uploaded in parts
                if (file.length() > 20971520L) {
                    // The test is strictly greater than, so a file of exactly 20971520 bytes still
                    // takes the single-request branch below.
                    uploadTask = new RhinoPartUploadTask(subBiz, siteId, key, path, type, priority);
                    uploadTask.prepareContext();
                    uploadTask.getContext().setKey(key);
                    uploadTask.getContext().setTaskId(taskId);
                } else {
                    uploadTask = new RhinoSingleUploadTask(subBiz, siteId, key, path, type, priority);
                    uploadTask.prepareContext();
                    uploadTask.getContext().setKey(key);
                    uploadTask.getContext().setTaskId(taskId);
                }

                addTask(key, uploadTask);
            }

            onStateChanged(uploadTask.getContext(), 3);

            UploadRunnable uploadRunnable = new UploadRunnable(key, uploadTask);
            ThreadPoolScheduler.getInstance().runOnPoolThread(1, 5, uploadRunnable);

            return taskId;
        }

        return -2;
    }

    /**
     * Returns -2 for an id of zero or less, -4 if no task has that id, and otherwise 0, whether or
     * not the task is removed here.
     */
    public int stop(int taskId) {
        synchronized (this) {
            if (taskId <= 0) {
                return -2;
            }

            boolean isFind = false;
            int state;
            AbstractTask downloadTask;
            for (String key : mTasks.keySet()) {
                downloadTask = mTasks.get(key);
                if (taskId == downloadTask.getContext().getTaskId()) {
                    isFind = true;

                    // The state is read before stop(), since stop() may change it and the removal
                    // decision needs the state the task had beforehand.
                    state = downloadTask.getContext().getState();

                    downloadTask.stop();
                    // a paused task has no running worker to clean it up
                    if (state == 4) {
                        downloadTask.unRegisterCallback(this);
                        // The loop breaks right after this, so iteration never goes on over the
                        // changed key set. A running task (state 3) stays in the map; its runnable
                        // removes it after start() returns.
                        mTasks.remove(key);
                    }

                    break;
                }
            }

            if (!isFind) {
                return -4;
            }

            return 0;
        }
    }

    /**
     * Only asks the task to suspend and never removes it; it returns 0 even when the task is
     * already paused.
     */
    public int suspend(int taskId) {
        synchronized (this) {
            if (taskId <= 0) {
                return -2;
            }

            boolean isFind = false;
            AbstractTask downloadTask;
            for (String key : mTasks.keySet()) {
                downloadTask = mTasks.get(key);
                if (taskId == downloadTask.getContext().getTaskId()) {
                    isFind = true;

                    downloadTask.suspend();
                    break;
                }
            }

            if (!isFind) {
                return -4;
            }

            return 0;
        }
    }

    /**
     * Returns -3 when the task is not in state 4 or a resume for it is still pending. Returns -4
     * when no task has the id, and 0 once a ResumeRunnable is scheduled.
     */
    public int resume(int taskId) {
        if (taskId <= 0) {
            return -2;
        }

        // state is overwritten with the state of each task scanned, so after the loop it holds the
        // matched task's state only when isFind is true.
        int state = 3;
        boolean isFind = false;
        TransferContext context = null;
        synchronized (this) {
            // 遍历任务队列
            AbstractTask downloadTask;
            for (String key : mTasks.keySet()) {
                downloadTask = mTasks.get(key);
                context = downloadTask.getContext();
                state = context.getState();

                if (taskId == context.getTaskId()) {
                    isFind = true;
                    // Without the pending set, two quick calls could both see state 4 before the
                    // first runnable changes it, and each would schedule a resume.
                    if (state != 4 || mPendingResumes.contains(taskId)) {
                        return -3;
                    }

                    // The id is added before scheduling, so the runnable's finally block always
                    // has an entry to remove.
                    mPendingResumes.add(taskId);
                    ResumeRunnable resumeRunnable = new ResumeRunnable(key, downloadTask);
                    ThreadPoolScheduler.getInstance().runOnPoolThread(1, 5, resumeRunnable);
                    break;
                }
            }
        }

        // A found task reaching this line was in state 4, since any other state returned -3
        // earlier. The state 3 report therefore follows each scheduled resume once.
        if (isFind && context != null && state == 4) {
            onStateChanged(context, 3);
        }

        return isFind ? 0 : -4;
    }

    /**
     * An unknown key gives -4 from getTaskId, which is passed straight back. The nested lock in
     * stop(int) is the same reentrant monitor.
     */
    public int stop(String key) {
        synchronized (this) {
            int taskId = getTaskId(key);
            if (taskId > 0) {
                return stop(taskId);
            }

            return taskId;
        }
    }

    public int suspend(String key) {
        synchronized (this) {
            int taskId = getTaskId(key);
            if (taskId > 0) {
                return suspend(taskId);
            }

            return taskId;
        }
    }

    /**
     * Unlike a direct resume(int) call, this path holds the monitor while resume(int) calls
     * onStateChanged.
     */
    public int resume(String key) {
        synchronized (this) {
            int taskId = getTaskId(key);
            if (taskId > 0) {
                return resume(taskId);
            }

            return taskId;
        }
    }

    /**
     * A linear scan that compares keys with compareTo. It returns -4 when no key matches, the same
     * code as the id methods' not-found result, so the key variants can forward it.
     */
    public int getTaskId(String key) {
        synchronized (this) {
            for (String taskKey : mTasks.keySet()) {
                if (taskKey.compareTo(key) == 0) {
                    return mTasks.get(taskKey).getContext().getTaskId();
                }
            }

            return -4;
        }
    }

    /**
     * Does not register the callback again; it relies on the registration left in place when the
     * first run ended in state 4.
     */
    private class ResumeRunnable implements Runnable {
        private String mKey;
        private AbstractTask mTask;

        public ResumeRunnable(String key, AbstractTask task) {
            mKey = key;
            mTask = task;
        }

        @Override
        public void run() {
            try {
                mTask.resume();
            } finally {
                // The finally block clears the pending flag even if resume() throws, so later
                // resume calls are not stuck returning -3.
                synchronized (CoreTransferManager.this) {
                    mPendingResumes.remove(mTask.getContext().getTaskId());
                }
            }

            // If resume() throws, the exception propagates after the finally block, and this
            // removal step is skipped.
            if (mTask.getContext().getState() != 4) {
                mTask.unRegisterCallback(CoreTransferManager.this);
                removeTask(mKey);
            }
        }
    }

    private class UploadRunnable implements Runnable {
        private String mKey;
        private AbstractTask mTask;

        public UploadRunnable(String key, AbstractTask task) {
            mKey = key;
            mTask = task;
        }

        @Override
        public void run() {
            // The callback is registered before start() so that state changes during the transfer
            // reach this manager.
            mTask.registerCallback(CoreTransferManager.this);
            mTask.start();
            // A task left in state 4 keeps its map entry and callback, so resume and stop can
            // still find it. Any other end state unregisters the callback and removes the task.
            if (mTask.getContext().getState() != 4) {
                mTask.unRegisterCallback(CoreTransferManager.this);
                removeTask(mKey);
            }
        }
    }

    /**
     * The same start-then-clean-up sequence as UploadRunnable, used by every download entry
     * method.
     */
    private class DownloadRunnable implements Runnable {
        private String mKey;
        private AbstractTask mTask;

        public DownloadRunnable(String key, AbstractTask task) {
            mKey = key;
            mTask = task;
        }

        @Override
        public void run() {
            mTask.registerCallback(CoreTransferManager.this);
            mTask.start();
            if (mTask.getContext().getState() != 4) {
                mTask.unRegisterCallback(CoreTransferManager.this);
                removeTask(mKey);
            }
        }
    }
}
