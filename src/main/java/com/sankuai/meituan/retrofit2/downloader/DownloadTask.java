/*
 * Performs one download on the thread that calls run. It builds a streaming request from the
 * DownloadRequest, executes it through DownloadApi under the task id, and copies the body into the
 * target file or a resumable temp file. Progress and outcome go to DownloadListener2, and timings
 * go to DownloadReporter off-thread. State is shared through the DownloadInfo, whose status,
 * lengths, error and timings are written as the run proceeds. It is also shared through the
 * volatile cancelled flag, which cancel may set from another thread to stop the copy loop and
 * suppress the completion and error callbacks.
 */
package com.sankuai.meituan.retrofit2.downloader;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.HeaderFilter;
import com.sankuai.meituan.retrofit2.LogUtil2;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.downloader.exception.DownloadException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.Map;

/**
 * 下载任务
 */
public final class DownloadTask implements Runnable {

    /**
     * The header added for resume requests; its value asks for every byte from an offset onward.
     */
    public static final String RANGE_HEADER = "Range";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-496236994995008915L);
    }

    //下载任务信息
    public DownloadInfo info;
    //下载任务下载接口
    public DownloadApi api;
    //下载状态监听
    public DownloadListener2 listener;
    //下载缓存文件过期管理器
    public DownloadFileManager cleaner;
    //下载任务取消标识
    public volatile boolean cancelled;
    //下载响应code
    public int responseCode;
    //下载耗时统计
    public DownloadReporter reporter;
    //日志记录
    public LogUtil2.Logger logger;

    public DownloadTask(DownloadInfo info, DownloadApi api, DownloadListener2 listener,
                 LogUtil2.Logger logger, DownloadReporter reporter, DownloadFileManager cleaner) {
        if (PatchProxy.isSupport(new Object[]{info, api, listener, logger, reporter, cleaner}, this, changeQuickRedirect, false, "793996c8e95f2e4202cebabd3031192f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{info, api, listener, logger, reporter, cleaner}, this, changeQuickRedirect, false, "793996c8e95f2e4202cebabd3031192f");
            return;
        }

        // responseCode stays -1 until a response arrives, so reports carry -1 when execute throws
        // or returns null.
        this.cancelled = false;
        this.responseCode = -1;
        this.info = info;
        this.api = api;
        this.listener = listener;
        this.logger = logger;
        this.reporter = reporter;
        this.cleaner = cleaner;
    }

    @Override
    public final void run() {
        // A task cancelled before it starts does nothing here; cancel has already set status 4 and
        // called onCancel.
        if (cancelled) {
            return;
        }
        com.sankuai.meituan.retrofit2.Response<ResponseBody> response;

        // Requires info.downloadRecord to be non-null, since it is written here without a check.
        info.downloadRecord.startTime = System.currentTimeMillis();

        if (listener != null) {
            listener.onStart(info);
        }

        log("DownloadTask, start download: " + info);

        DownloadRequest request = info.request;

        HeaderFilter headerFilter = com.sankuai.meituan.retrofit2.HeaderFilter.from(request.headers);

        //断点续传
        boolean enableBreakPoint = request.enableBreakPoint;
        File zipFile = request.file;
        if (enableBreakPoint) {
            // The temp file is looked up by the target file's name. The failure path below returns
            // before the try block, so status 2 is never set and api.release is not called for it.
            zipFile = cleaner.getTempFile(info.file.getName());
            if (zipFile == null) {
                log("DownloadTask, Create breakpoint file failed, code=-106");
                info.status = 5;
                info.error = new DownloadException(-106, "Create breakpoint file failed.");

                //下载失败，report
                reportStats("RetrofitDownloader", false);

                if (listener != null) {
                    listener.onError(info);
                }
                return;
            }

            //根据文件字节长度设置请求头
            long savedBytes = 0;
            // The resume offset is the temp file's current length. For example, 1000 saved bytes
            // send "bytes=1000-", and a missing file sends "bytes=0-", which asks for the whole
            // body.
            if (zipFile.exists()) {
                savedBytes = zipFile.length();
            }
            log("DownloadTask, enableBreakPoint == true, with savedBytes=" + savedBytes);
            headerFilter.headers.add(new com.sankuai.meituan.retrofit2.Header2(RANGE_HEADER, "bytes=" + savedBytes + "-"));
        }

        Request.Builder requestBuilder = new Request.Builder()
                .headers(headerFilter.headers)
                .url(request.url)
                .streaming(true);

        for (String methodTag : request.headerNames) {
            requestBuilder.addColorTag(methodTag);
        }
        Request httpRequest = requestBuilder.build();

        // Status 2 is set before the try block so that any failure below is overwritten with 5 and
        // handled in finally.
        info.status = 2;
        try {
            response = api.execute(info.id, httpRequest);

            if (response != null) {
                responseCode = response.code();
            }

            log("DownloadTask, responseCode=" + responseCode);

            // When the task is cancelled, none of these branches run. Status keeps the value
            // cancel set, and finally sends no error.
            if (!cancelled && response != null && response.isSuccessful() && response.body() != null) {
                // This is the length of this response body. For a 206 resume it covers only the
                // remaining range, not the whole file.
                info.totalLength = response.body().contentLength();

                InputStream inputStream = response.body().source();
                long writedFileLength = writeToFile(zipFile, new BufferedInputStream(inputStream), enableBreakPoint);
                log("DownloadTask writeFileWithClose, writedFileLength:" + writedFileLength +
                        ", downloadInfo.totalLength:" + info.totalLength);

                // Checked again because writeToFile stops early on cancel and returns a partial
                // count. The partial file is left in place and completion is not reported.
                if (!cancelled) {
                    info.status = 3;

                    //下载成功，如果使用断点续传，创建的是 .tmp 格式临时文件，
                    //此处将临时文件重命名为正确的格式
                    if (enableBreakPoint && zipFile.getPath().endsWith(".tmp")) {
                        DownloadUtils.moveFile(zipFile, info.file, logger);
                    }

                    if (info.downloadRecord != null) {
                        info.downloadRecord.downloadTime = System.currentTimeMillis() - info.downloadRecord.startTime;
                        info.downloadRecord.elapsedTime = System.currentTimeMillis() - info.downloadRecord.enqueuedTime;
                    }

                    log("DownloadTask, download completed: " + info);

                    //下载成功，report
                    reportStats("RetrofitDownloader", true);

                    if (listener != null) {
                        listener.onComplete(info);
                    }
                } else {
                    log("DownloadTask, download interrupted: " + info);
                }
            } else if (!cancelled && (response == null || response.body() == null)) {
                info.status = 5;
                info.error = new DownloadException(-102, "Download response body is null.");
            } else if (!cancelled && !response.isSuccessful()) {
                info.status = 5;
                info.error = new DownloadException(-103, "Download response is not successful.");
            }
        } catch (Throwable e) {
            info.status = 5;
            // Timeouts get their own code, -108, without parsing the message.
            if (e instanceof SocketTimeoutException) {
                info.error = new DownloadException(-108, "Download timeout", e);
            } else {
                String strErr = e.toString();
                int code = 0;
                try {
                    // Pulls a numeric code out of the exception text. For example, ",
                    // InternalErrorCode=-5," is trimmed, matched on the prefix, and the text after
                    // '=' parses to -5. A parse failure is swallowed and leaves code at 0.
                    if (strErr != null && strErr.startsWith("org.chromium.meituan.net.impl.")) {
                        String[] errPairs = strErr.split(",");
                        if (errPairs != null && errPairs.length > 0) {
                            for (String pair : errPairs) {
                                String prefix = "InternalErrorCode=";
                                if (pair.trim().startsWith(prefix)) {
                                    code = Integer.parseInt(pair.substring(pair.indexOf('=') + 1));
                                    break;
                                }
                            }
                        }
                    }
                } catch (Throwable ignore) {
                }
                // A negative parsed code is shifted by 1000, so -5 becomes -1005. Zero, a positive
                // value, or no match falls through to -109 with the exception text.
                if (code < 0) {
                    // 如果异常本身包含code信息，并且是负值，则使用它 -1000
                    code = code - 1000;
                    info.error = new DownloadException(code, strErr, e);
                } else {
                    info.error = new DownloadException(-109, strErr != null ? strErr : "Download exception", e);
                }
            }
        } finally {
            // Runs on every path through the try block, including success, cancel and exceptions,
            // so the api can drop its per-id state.
            api.release(info.id);

            // Only status 5 is finalised here. Timings are computed as on success, so the failure
            // report carries real durations.
            if (info.status == 5) {
                log("DownloadTask, download error, " + info.toString());

                if (info.downloadRecord != null) {
                    info.downloadRecord.downloadTime = System.currentTimeMillis() - info.downloadRecord.startTime;
                    info.downloadRecord.elapsedTime = System.currentTimeMillis() - info.downloadRecord.enqueuedTime;
                }

                //下载异常，report
                reportStats("RetrofitDownloader", false);

                // A cancelled task that fails is still reported as a failure, but its listener
                // gets no onError.
                if (!cancelled && listener != null) {
                    listener.onError(info);
                }
            }
        }
    }

    /**
     * 上报耗时统计
     *
     * @param key     耗时统计 Key
     * @param success true 成功，反之失败
     */
    private void reportStats(final String key, final boolean success) {
        if (PatchProxy.isSupport(new Object[]{key, new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c07e95318e897aba2788bb25de1ef6fd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{key, new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c07e95318e897aba2788bb25de1ef6fd");
            return;
        }

        // Without a reporter nothing is sent.
        if (reporter == null) {
            return;
        }

        // The report is sent on a shared executor, so it reads info when that job runs. Any
        // exception is swallowed, so reporting never affects the download.
        DownloadUtils.getExecutor().submit(new Runnable() {

            @Override
            public void run() {
                try {
                    Map<String, Object> reportParams = DownloadUtils.buildReportParams(info);
                    reportParams.put("success", success ? 1 : 0);
                    reportParams.put("response_code", responseCode);
                    reporter.report(key, info.downloadRecord.downloadTime, reportParams);
                } catch (Throwable ignored) {
                }
            }

        });
    }

    /**
     * 将写入的数据写到目标文件
     *
     * @param targetFile         写入的目标文件
     * @param sourceInputStream  输入流
     * @param enableBreakPonit   断点续传
     * @return 写入的字节数
     */
    private long writeToFile(File targetFile, InputStream sourceInputStream, boolean enableBreakPonit) throws IOException {
        if (PatchProxy.isSupport(new Object[]{targetFile, sourceInputStream, new Byte(enableBreakPonit ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "093d33dac9339df8d379b82a08de90d3", 6917529027641081856L)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{targetFile, sourceInputStream, new Byte(enableBreakPonit ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "093d33dac9339df8d379b82a08de90d3")).longValue();
        }

        long writedfileLength = 0;
        // The parent directory is created first so the FileOutputStream can open a file in a new
        // folder.
        DownloadUtils.ensureParentDir(targetFile);
        BufferedOutputStream outputStream = null;
        try {
            // Appends only with breakpoint resume when the server answered the Range with a
            // partial response. Otherwise the file is truncated.
            outputStream = new BufferedOutputStream(new FileOutputStream(targetFile, enableBreakPonit && responseCode == 206));
            byte[] buffer = new byte[4096];
            int readInt;

            // cancelled is checked before every read, so a cancel stops the copy within one
            // 4096-byte chunk. EOF also ends the loop.
            while (!cancelled && (readInt = sourceInputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, readInt);
                writedfileLength += readInt;

                // This counts only bytes from this response. After resuming from 1000 saved bytes
                // and reading 500, it is 500.
                info.downloadedLength = writedfileLength;
                if (!cancelled && listener != null) {
                    listener.onProgress(info);
                }
            }

            outputStream.flush();
            return writedfileLength;
        } finally {
            // Both streams are closed even when a read or write throws, and the exception still
            // propagates to run.
            DownloadUtils.closeQuietly(outputStream);
            DownloadUtils.closeQuietly(sourceInputStream);
        }
    }

    /**
     * 当前下载任务取消
     */
    public final void cancel() {
        // The flag is set first so the copy loop and run's checks see it before api.cancel aborts
        // the call.
        synchronized (this) {
            cancelled = true;
        }
        log("DownloadTask, cancel download, requestId=" + info.id + ", url=" + info.url);
        if (api != null) {
            api.cancel(info.id);
        }

        info.status = 4;
        if (listener != null) {
            // onCancel runs on the thread that called cancel, not on the download thread.
            listener.onCancel(info);
        }
    }

    private void log(String info) {
        if (logger != null) {
            logger.out(info);
        }
    }
}
