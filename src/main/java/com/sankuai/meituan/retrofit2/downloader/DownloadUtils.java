/*
 * Shared helpers for the downloader: creating the initial DownloadInfo for a request, closing
 * resources without throwing, making sure a target's parent directory exists, moving a finished
 * file into place, turning a DownloadInfo into a flat map of report fields, and handing out one
 * lazily built thread pool. The methods hold no state except that pool, which every caller of
 * getExecutor shares. moveFile relies on ensureParentDir and closeQuietly, and each method other
 * than closeQuietly first lets PatchProxy take over the call when a patch is present.
 */
package com.sankuai.meituan.retrofit2.downloader;

import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.meituan.retrofit2.HttpUrl;
import com.sankuai.meituan.retrofit2.LogUtil2;
import com.sankuai.meituan.retrofit2.downloader.exception.DownloadException;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * Download相关的公用方法
 */
public class DownloadUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8652225922831601327L);
    }

    /**
     * Volatile so the double-checked creation in getExecutor publishes a fully built pool to other
     * threads.
     */
    public static volatile ExecutorService executor;
    public static final String TAG = "RetrofitDownloader";

    /**
     * Starts every task at zero downloaded bytes, status 0 and an empty DownloadRecord,
     * overwriting whatever the DownloadInfo constructor set for these three fields.
     */
    public static DownloadInfo newTask(DownloadRequest request) {
        Object[] objArr = {request};
        ChangeQuickRedirect changeQuickRedirect = DownloadUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "50ff891a601c2dec41844396844adadc",
                6917529027641081856L)) {
            return (DownloadInfo) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true,
                    "50ff891a601c2dec41844396844adadc");
        }
        DownloadInfo downloadInfo = new DownloadInfo(request);
        downloadInfo.downloadedLength = 0L;
        downloadInfo.status = 0;
        downloadInfo.downloadRecord = new DownloadInfo.DownloadRecord();
        return downloadInfo;
    }

    /**
     * A null argument is ignored and any Exception from close is swallowed, so it can sit in
     * finally blocks without masking the error that got there.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null)
            try {
                closeable.close();
            } catch (Exception e) {
                //ignore
            }
    }

    /**
     * Returns true when the parent directory already exists or mkdirs creates it; the file must
     * have a parent path, since getParentFile() is dereferenced directly.
     */
    public static boolean ensureParentDir(File file) {
        Object[] objArr = {file};
        ChangeQuickRedirect changeQuickRedirect = DownloadUtils.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "65ce2705484fa430bd1e320ca9f59c73",
                6917529027641081856L)
                ? ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true,
                "65ce2705484fa430bd1e320ca9f59c73")).booleanValue()
                : file.getParentFile().exists() || file.getParentFile().mkdirs();
    }

    /**
     * Tries a rename first; only when renameTo returns false does it copy the bytes and then
     * delete the source. Null arguments throw NullPointerException before any file is touched, and
     * I/O errors during the copy reach the caller after the streams are closed.
     */
    public static void moveFile(File from, File to, LogUtil2.Logger log) throws Exception {
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        Object[] objArr = {from, to, log};
        ChangeQuickRedirect changeQuickRedirect = DownloadUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "677e983aa93055c46e2e12035d0fa043",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true,
                    "677e983aa93055c46e2e12035d0fa043");
        } else if (from == null) {
            throw new NullPointerException("from==null");
        } else if (to == null) {
            throw new NullPointerException("to==null");
        } else if (!from.renameTo(to)) {
            //重命名失败时改为复制
            ensureParentDir(to);
            if (log != null) {
                log.out("File.renameTo() false, start copy to:" + to.getPath());
            }
            try {
                fileInputStream = new FileInputStream(from);
                fileOutputStream = new FileOutputStream(to);
                inChannel = fileInputStream.getChannel();
                outChannel = fileOutputStream.getChannel();
                if (log != null) {
                    log.out("copy file, size=" + inChannel.size());
                }
                // Copies in 1024-byte chunks: flip switches the buffer from filling to draining
                // before the write, and clear resets it for the next read.
                ByteBuffer buffer = ByteBuffer.allocate(1024);
                while (inChannel.read(buffer) != -1) {
                    buffer.flip();
                    outChannel.write(buffer);
                    buffer.clear();
                }
                fileOutputStream.flush();
                if (log != null) {
                    log.out("copy file complete, from.length=" + from.length() + ", to.length=" + to.length());
                }
                // The source is deleted only after the whole copy and flush succeeded; a failed
                // delete leaves it in place without failing the move.
                try {
                    from.delete();
                } catch (Throwable ignored) {
                    //ignore
                }
            } finally {
                // Channels are closed before their streams; closeQuietly tolerates the nulls left
                // when opening failed partway.
                closeQuietly(inChannel);
                closeQuietly(outChannel);
                closeQuietly(fileInputStream);
                closeQuietly(fileOutputStream);
            }
        }
    }

    /**
     * Returns an empty map for a null DownloadInfo. Otherwise host and path appear only when the
     * URL parses, timing only when a DownloadRecord exists, business only when non-empty, and
     * error_code is always set: 0 without an error, the DownloadException code, or -1 for any
     * other throwable. downloadInfo.request must be non-null.
     */
    public static Map<String, Object> buildReportParams(DownloadInfo downloadInfo) {
        Object[] objArr = {downloadInfo};
        ChangeQuickRedirect changeQuickRedirect = DownloadUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "fb58d759b6565d0e1e924303975aea3a",
                6917529027641081856L)) {
            return (Map) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true,
                    "fb58d759b6565d0e1e924303975aea3a");
        }
        HashMap hashMap = new HashMap();
        if (downloadInfo != null) {
            HttpUrl httpUrl = HttpUrl.parse(downloadInfo.url);
            if (httpUrl != null) {
                hashMap.put("url_host", httpUrl.host());
                hashMap.put("url_path", httpUrl.encodedPath());
            }

            if (downloadInfo.downloadRecord != null) {
                hashMap.put("download_time", downloadInfo.downloadRecord.downloadTime);
                hashMap.put("elapsed_time", downloadInfo.downloadRecord.elapsedTime);
            }

            hashMap.put("status", downloadInfo.status);

            DownloadRequest downloadRequest = downloadInfo.request;
            if (!TextUtils.isEmpty(downloadRequest.business)) {
                hashMap.put("business", downloadRequest.business);
            }

            if (downloadInfo.error != null) {
                // For a DownloadException the code comes from the wrapper, but the stack trace, if
                // any, is taken from its cause.
                Throwable error = downloadInfo.error;
                String errorMsg = downloadInfo.error.toString();
                int errorCode = -1;
                if (downloadInfo.error instanceof DownloadException) {
                    Throwable cause = downloadInfo.error.getCause();
                    errorCode = ((DownloadException) downloadInfo.error).getErrCode();
                    error = cause;
                }

                // Traced: an IOException keeps the toString() of the outer error, even when it was
                // only the cause of a DownloadException; any other non-null cause or error is
                // replaced by its full stack trace; either way the text is cut to 500 characters.
                // A DownloadException with no cause keeps its toString() without the cut.
                if (error != null) {
                    if (!(error instanceof IOException)) {
                        errorMsg = Log.getStackTraceString(error);
                    }
                    if (errorMsg.length() > 500) {
                        errorMsg = errorMsg.substring(0, 500);
                    }
                }

                hashMap.put("error_code", Integer.valueOf(errorCode));
                hashMap.put("error_msg", errorMsg);
            } else {
                hashMap.put("error_code", 0);
            }
        }

        return hashMap;
    }

    /**
     * Lazily creates one cached pool named "retrofit-downloader"; the second null check inside the
     * lock stops two threads that both saw null from each building a pool.
     */
    public static ExecutorService getExecutor() {
        ChangeQuickRedirect changeQuickRedirect = DownloadUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c5dbe69923dbab0e5bfb4e999160c92d",
                6917529027641081856L)) {
            return (ExecutorService) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "c5dbe69923dbab0e5bfb4e999160c92d");
        }
        if (executor == null) {
            synchronized (DownloadUtils.class) {
                if (executor == null) {
                    executor = Jarvis.newCachedThreadPool("retrofit-downloader");
                }
            }
        }
        return executor;
    }

}
