package com.dianping.starman.action;

import com.dianping.starman.DownloadCell;
import com.dianping.starman.DownloadTask;

/** Schedules download tasks on cells and is told when a cell is done. */
public interface DownloadDispatcherAction {
    void exec(DownloadTask task);

    void cancel(DownloadTask task);

    void finish(DownloadCell cell);
}
