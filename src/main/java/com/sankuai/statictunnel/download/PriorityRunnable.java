package com.sankuai.statictunnel.download;

/**
 * A runnable carrying the download task whose priority orders it in {@link STPriorityBlockingQueue}.
 */
public abstract class PriorityRunnable implements Runnable {

    public final DownloadTask task;

    public PriorityRunnable(DownloadTask task) {
        this.task = task;
    }
}
