package com.dianping.starman.action;

/** Debug reports of downloads and of the dispatcher's queues. */
public interface DownloadMonitorAction {
    void printfDownloadTaskSuccess(String url, int code, int interval, long contentLenth, Throwable throwable);

    void printfDownloadTaskFail(String url, int code, int interval, long contentLenth, Throwable throwable);

    void printfDownloadDispatcherStatus(String url, int readyQueue, int syncQueue, int runningQueue,
                                        int activityThread, int threadFlag);
}
