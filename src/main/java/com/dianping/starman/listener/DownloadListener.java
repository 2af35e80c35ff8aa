package com.dianping.starman.listener;

import com.dianping.starman.DownloadTask;

/** Progress of a download task. */
public interface DownloadListener {
    void onTaskStart(DownloadTask task);

    void onTaskProcess(DownloadTask task, long curBytes, long totalBytes);

    void onTaskFinish(DownloadTask task);

    void onTaskFail(DownloadTask task);

    void onTaskCancel(DownloadTask task);
}
