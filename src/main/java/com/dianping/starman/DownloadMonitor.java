/*
 * Formats download task results and dispatcher queue counts into single log lines, and writes
 * nothing from the printf methods unless StarmanConfig's debug flag is on. One shared instance is
 * created lazily by instance() and handed to callers. log is the exception to the debug gate: it
 * always writes to the library's own logger, and also to Android logcat under a fixed tag when
 * debug is on.
 */
package com.dianping.starman;

import android.util.Log;

import com.dianping.starman.action.DownloadMonitorAction;

public class DownloadMonitor implements DownloadMonitorAction {

    private static final String LOG_TAG = "starman_monitor";
    private static volatile DownloadMonitor mDownloadMonitor;

    /**
     * Double-checked locking: the first check keeps later calls lock-free, and the second check
     * inside the lock stops two threads that both saw null from each creating an instance.
     */
    public static DownloadMonitor instance() {
        if (mDownloadMonitor == null) {
            synchronized (DownloadMonitor.class) {
                if (mDownloadMonitor == null) {
                    mDownloadMonitor = new DownloadMonitor();
                }
            }
        }
        return mDownloadMonitor;
    }

    public void log(String msg) {
        if (StarmanConfig.getDebug()) {
            Log.d(LOG_TAG, msg);
        }
        // Unlike the logcat line above, this call runs whether or not debug is enabled.
        com.dianping.starman.util.Log.d(msg);
    }

    @Override
    public void printfDownloadTaskSuccess(String url, int code, int interval, long contentLenth, Throwable throwable) {
        // Returning before any string building means that with debug off the call only reads the
        // flag, and the throwable's stack trace is not printed either.
        if (!StarmanConfig.getDebug()) {
            return;
        }

        StringBuilder builder = new StringBuilder();

        builder.append("taskResult success > ");
        builder.append("url : ")
                .append(url)
                .append(" | ")
                .append("code : ")
                .append(code)
                .append(" | ")
                .append("interval : ")
                .append(interval)
                .append(" | ")
                .append("contentLength : ")
                .append(contentLenth);
        // The throwable message goes on its own line after " | ", following the fields, e.g.
        // "...contentLength : 1024 | " then a newline and the message.
        if (throwable != null) {
            builder.append(" | \n")
                    .append(throwable.getMessage());
        }
        String msg = builder.toString();
        com.dianping.starman.util.Log.d(msg);

        // The stack trace is printed separately, after the log line, and only when a throwable was
        // passed.
        if (throwable != null)
            throwable.printStackTrace();
    }

    @Override
    public void printfDownloadTaskFail(String url, int code, int interval, long contentLenth, Throwable throwable) {
        if (!StarmanConfig.getDebug()) {
            return;
        }

        StringBuilder builder = new StringBuilder();

        // The layout is the same as the success line, and only this prefix tells the two apart in
        // the log.
        builder.append("taskResult fail > ");
        builder.append("url : ")
                .append(url)
                .append(" | ")
                .append("code : ")
                .append(code)
                .append(" | ")
                .append("interval : ")
                .append(interval)
                .append(" | ")
                .append("contentLength : ")
                .append(contentLenth);
        if (throwable != null) {
            builder.append(" | \n")
                    .append(throwable.getMessage());
        }

        String msg = builder.toString();
        com.dianping.starman.util.Log.d(msg);

        if (throwable != null)
            throwable.printStackTrace();
    }

    @Override
    public void printfDownloadDispatcherStatus(String url, int readyQueue, int syncQueue, int runningQueue,
                                               int activityThread, int threadFlag) {
        if (!StarmanConfig.getDebug()){
            return;
        }

        // Yields e.g. "dispatcherStatus u> readyQueue : 2 syncQueue : 0 runningQueue : 1
        // activityThread : 3 threadFlag : 0", with no space between the url and ">".
        String msg = "dispatcherStatus " + url
                + "> " + "readyQueue : " + readyQueue
                + " syncQueue : " + syncQueue
                + " runningQueue : " + runningQueue
                + " activityThread : " + activityThread
                + " threadFlag : " + threadFlag;
        com.dianping.starman.util.Log.d(msg);
    }
}
