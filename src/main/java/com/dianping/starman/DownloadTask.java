package com.dianping.starman;

import com.dianping.starman.listener.DownloadListener;
import com.dianping.starman.util.Constant;
import com.dianping.starman.util.MD5Tool;
import com.dianping.starman.util.Utiltool;

import java.io.File;

/**
 * One download of url into the folder savePath, built with Builder. exec runs it through the dispatcher
 * and reports to the listener (on the UI thread when autoCallbackToUIThread); execSync runs it on the
 * calling thread without callbacks. Tasks with the same url and folder share an id, so the dispatcher
 * runs them as one download. The file is named after the md5 of the url.
 */
public class DownloadTask {

    public enum DOWNLOAD_TASK_TYPE {
        PICTURE_STREAM,
        BIGFILE_STREAM
    }

    public enum DOWNLOAD_TASK_STATUS {
        NONE,
        READY,
        RUNNING,
        FINISH,
        FAIL,
        CANCEL
    }

    private final String url;
    private final String savePath;
    private final String fileName;
    private final String id;
    private final DOWNLOAD_TASK_TYPE downloadType;
    private final boolean autoCallbackToUIThread;
    private final int intervalCallbackProcess;
    private final boolean openIntervalCallbackProcess;
    private final boolean restoreDownload;
    private final boolean supportBreakPoint;
    private final boolean wifiMust;
    private final int retry;

    private volatile DownloadListener listener;
    private volatile boolean useSynchronousMode;
    private volatile DOWNLOAD_TASK_STATUS downloadStatus = DOWNLOAD_TASK_STATUS.NONE;
    private volatile int statusCode;
    private volatile String absolutePath;
    private volatile long startTime;

    private DownloadTask(Builder builder) {
        this.url = builder.url;
        this.savePath = builder.savePath;
        this.fileName = MD5Tool.getMD5String(String.valueOf(builder.url));
        this.id = MD5Tool.getMD5String(builder.url + "|" + builder.savePath);
        this.downloadType = builder.downloadType;
        this.autoCallbackToUIThread = builder.autoCallbackToUIThread;
        this.intervalCallbackProcess = builder.intervalCallbackProcess;
        this.openIntervalCallbackProcess = builder.openIntervalCallbackProcess;
        this.restoreDownload = builder.restoreDownload;
        this.supportBreakPoint = builder.supportBreakPoint;
        this.wifiMust = builder.wifiMust;
        this.retry = builder.retry;
    }

    /** Runs the task through the dispatcher; listener gets its progress. */
    public void exec(DownloadListener listener) {
        this.listener = listener;
        this.useSynchronousMode = false;
        DownloadCenter.instance().downloadDispatcher().exec(this);
    }

    /** Runs the task on the calling thread and returns when it is done; read getStatusCode/getAbsolutePath after. */
    public void execSync() {
        this.useSynchronousMode = true;
        startTaskTime();
        setDownloadStatus(DOWNLOAD_TASK_STATUS.READY);
        DownloadCell cell = new DownloadCell(this);
        cell.addTask(this);
        cell.setDownloadTaskType(downloadType);
        cell.run();
    }

    public void cancel() {
        DownloadCenter.instance().downloadDispatcher().cancel(this);
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }

    public String getSavePath() {
        return savePath;
    }

    public String getFileName() {
        return fileName;
    }

    /** The file the download is written to. */
    public String getTargetPath() {
        return new File(savePath, fileName).getAbsolutePath();
    }

    /** Path of the downloaded file; null until the task finished successfully. */
    public String getAbsolutePath() {
        return absolutePath;
    }

    void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    /** HTTP status of a finished download, or one of Constant.DownloadTaskStatusCode's failures. */
    public int getStatusCode() {
        return statusCode;
    }

    void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public DownloadListener getListener() {
        return listener;
    }

    public boolean isUseSynchronousMode() {
        return useSynchronousMode;
    }

    public boolean isAutoCallbackToUIThread() {
        return autoCallbackToUIThread;
    }

    public DOWNLOAD_TASK_TYPE getDownloadType() {
        return downloadType;
    }

    public boolean isRestoreDownload() {
        return restoreDownload;
    }

    public boolean isSupportBreakPoint() {
        return supportBreakPoint;
    }

    public boolean isWifiMust() {
        return wifiMust;
    }

    public int getRetry() {
        return retry;
    }

    public int getIntervalCallbackProcess() {
        return intervalCallbackProcess;
    }

    public boolean isOpenIntervalCallbackProcess() {
        return openIntervalCallbackProcess;
    }

    public DOWNLOAD_TASK_STATUS getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(DOWNLOAD_TASK_STATUS downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    /** True while the task waits in a queue or downloads. */
    public boolean isDownloadTaskRunning() {
        return downloadStatus == DOWNLOAD_TASK_STATUS.READY || downloadStatus == DOWNLOAD_TASK_STATUS.RUNNING;
    }

    public void startTaskTime() {
        startTime = Utiltool.getSystemTime();
        statusCode = 0;
        absolutePath = null;
    }

    public long getStartTime() {
        return startTime;
    }

    /** A task that failed before any response carries USER_CANCEL_FAIL etc. */
    boolean isSuccess() {
        return statusCode / 100 == Constant.Network.NETWORK_STATUS / 100 && absolutePath != null;
    }

    public static class Builder {
        private final String url;
        private final String savePath;
        private DOWNLOAD_TASK_TYPE downloadType = DOWNLOAD_TASK_TYPE.PICTURE_STREAM;
        private boolean autoCallbackToUIThread = true;
        private int intervalCallbackProcess;
        private boolean openIntervalCallbackProcess;
        private boolean restoreDownload;
        private boolean supportBreakPoint;
        private boolean wifiMust;
        private int retry;

        /** url to fetch and the folder to write it into. */
        public Builder(String url, String savePath) {
            this.url = url;
            this.savePath = savePath;
        }

        public Builder setDownloadType(DOWNLOAD_TASK_TYPE downloadType) {
            this.downloadType = downloadType;
            return this;
        }

        public Builder setAutoCallbackToUIThread(boolean autoCallbackToUIThread) {
            this.autoCallbackToUIThread = autoCallbackToUIThread;
            return this;
        }

        /** Least time in ms between two progress callbacks (with setOpenIntervalCallbackProcess(true)). */
        public Builder setIntervalCallbackProcess(int intervalCallbackProcess) {
            this.intervalCallbackProcess = intervalCallbackProcess;
            return this;
        }

        public Builder setOpenIntervalCallbackProcess(boolean openIntervalCallbackProcess) {
            this.openIntervalCallbackProcess = openIntervalCallbackProcess;
            return this;
        }

        /** Restore: cancel a running download of the same file and start over. */
        public Builder setRestoreDownload(boolean restoreDownload) {
            this.restoreDownload = restoreDownload;
            return this;
        }

        public Builder setSupportBreakPoint(boolean supportBreakPoint) {
            this.supportBreakPoint = supportBreakPoint;
            return this;
        }

        public Builder setWifiMust(boolean wifiMust) {
            this.wifiMust = wifiMust;
            return this;
        }

        /** Further attempts after a failed one. */
        public Builder setRetry(int retry) {
            this.retry = retry;
            return this;
        }

        public DownloadTask build() {
            return new DownloadTask(this);
        }
    }
}
