/*
 * Holds the mutable state of one download. The constructor copies id, url and file from the
 * request, and DownloadTask and DownloaderImpl then fill in status, lengths, error and timings as
 * the download runs. A nested record keeps the timestamps that feed the duration report.
 */
package com.sankuai.meituan.retrofit2.downloader;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

/**
 * 下载任务
 */
public final class DownloadInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6126303678728615907L);
    }

    //任务请求
    public DownloadRequest request;
    //任务Id
    public int id;
    //任务 URL
    public String url;
    //下载的目标文件，也是 DownloadRequest 的文件
    public File file;
    //下载状态
    public int status;
    //文件总大小
    public long totalLength;
    //已下载文件大小
    public long downloadedLength;
    //任务异常
    public Throwable error;
    //任务记录
    public DownloadRecord downloadRecord;

    /**
     * The request must be non-null, because its fields are read without a check. The record is not
     * created here, so whoever builds the info must attach one before DownloadTask.run writes its
     * start time.
     */
    public DownloadInfo(DownloadRequest request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "eba1f901690c3c2dc74bdca5a1e8a7b8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "eba1f901690c3c2dc74bdca5a1e8a7b8");
            return;
        }
        this.request = request;
        this.id = request.id;
        this.url = request.url;
        this.file = request.file;
    }

    @Override
    public final String toString() {
        // The nested request and record print through their own toString, so one log line shows
        // the whole task state.
        return "DownloadInfo{" +
                "request=" + request +
                ", id=" + id +
                ", url='" + url + '\'' +
                ", file=" + file +
                ", status=" + status +
                ", totalLength=" + totalLength +
                ", downloadedLength=" + downloadedLength +
                ", error=" + error +
                ", downloadRecord=" + downloadRecord +
                '}';
    }

    /**
     * 下载记录
     */
    static final class DownloadRecord {
        public static ChangeQuickRedirect changeQuickRedirect;
        //入队时间
        public long enqueuedTime = -1;
        //下载开始时间
        public long startTime = -1;
        //下载用时（从下载开始时间算起）
        public long downloadTime = -1;
        //总用时（从入队时间算起）
        public long elapsedTime = -1;

        @Override
        public final String toString() {
            // A timing still printed as -1 was never set: downloadTime and elapsedTime are filled
            // only when DownloadTask finishes or fails, and startTime only once run begins.
            return "DownloadRecord{" +
                    "enqueuedTime=" + enqueuedTime +
                    ", startTime=" + startTime +
                    ", downloadTime=" + downloadTime +
                    ", elapsedTime=" + elapsedTime +
                    '}';
        }
    }
}
