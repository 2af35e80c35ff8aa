/*
 * Runnable that, when executed, hands its single DownloadTask to the task runner obtained from its
 * DownloadManager.
 */
package com.sankuai.statictunnel.download;

import com.meituan.robust.ChangeQuickRedirect;

public final class DownloadTaskRunnable implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final DownloadManager manager;

    public final DownloadTask task;


    public DownloadTaskRunnable(final DownloadManager manager, final DownloadTask task) {
        this.manager = manager;
        this.task = task;
    }

    @Override
    public final void run() {
        // The runner is looked up each time run executes, not when the runnable is built.
        DownloadManager.getTaskRunner(manager).runTask(task);
    }
}
