/*
 * Uploads the log files of one send request and reports the outcome. run checks the request held
 * in logParams, sends an early 401 status when there are no files, and passes sendTypes 1 to 3 to
 * runSend. runSend applies a per-bizId frequency limit, skipped for sendType 2, before
 * handleResult calls trySend and then records, notifies and reports the result. sendMultiple
 * submits one upload task per file to the shared static pool, waits for each in order, and merges
 * the replies into one whose success flag is true only when every file succeeded. The static lock
 * and cipStorage are shared by all instances for the frequency check.
 */
package com.dianping.networklog;

import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.dianping.networklog.model.LogTypeInfo;
import com.dianping.networklog.report.LoganReporter;
import com.dianping.networklog.report.StatusReporter;
import com.dianping.networklog.util.DateUtil2;
import com.dianping.networklog.util.DebugLog;
import com.dianping.networklog.util.LogConfig;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.sankuai.android.jarvis.Jarvis;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class SendLogRunnable2 extends LogUploadTask {
    /**
     * Shared by every instance, with four core and four maximum threads and an unbounded queue, so
     * at most four file uploads run at once and further tasks wait in the queue instead of being
     * rejected.
     */
    @VisibleForTesting
    public static ExecutorService executorService = Jarvis.newThreadPoolExecutor("SendLogRunnable2",
            4, 4, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    /**
     * Created lazily under lock on the first frequency check and reused afterwards; it holds one
     * last-upload timestamp per bizId.
     */
    @VisibleForTesting
    public static CIPStorageCenter cipStorage;
    /**
     * Monitor for the frequency check, so reading the last upload time and writing the new one
     * happen as one step across threads.
     */
    public static final byte[] lock = new byte[0];

    /**
     * Copied from the request in sendMultiple when fixUploadFileNameError is on; volatile so
     * upload tasks on pool threads read the value set by the submitting thread.
     */
    public volatile String fileName;

    public SendLogRunnable2(SendAction action) {
        super(action);
    }

    @VisibleForTesting
    public LoganService.Response2 uploadFile(int sendType, File sendFile, Map<String, String> params) {
        // Read before the upload, since the calling task deletes the file once the upload
        // succeeds.
        int originSize = (int) sendFile.length();
        String result = fileStore.sendFile(sendFile, params);

        LoganService.Response2 response = LoganService.Response2.parse(result);

        StatusReporter.getInstance().reportUpload(sendType, originSize, response.getResultCode());
        return response;
    }

    @Override
    public void run() {
        // Without a request or a target file name nothing is sent and only the error report runs.
        if (logParams == null || TextUtils.isEmpty(logParams.fileName)) {
            reportUploadError();
            return;
        }
        // Default status; the no-file branch below replaces it with 401 before the status body is
        // built.
        logParams.sendStatus = 200;
        boolean result;
        if (logParams.files == null || logParams.files.size() == 0) {
            DebugLog.log("SendLogRunnable2", "SendLogRunnable2 -> run 没有日志文件");
            // For sendType 2 the server is still told about the request: processing time is logged
            // and a status body marked as no file uploaded, with code 401, is sent.
            if (logParams.sendType == 2) {
                logProcessingTime(logParams.receivePushTime);
                logParams.isUploadFile = false;
                logParams.sendStatus = 401;
                fileStore.sendStatus(logParams.toStatusBody(), logParams.toBizTaskParams());
            }
            notifyUploadStatus(logParams.fileDate, 401);
            reportUploadError();
            return;
        }

        //至少发送一个文件
        result = logParams.fileSize > 0;

        // A list that has entries but a total fileSize of zero or less is treated as nothing to
        // send.
        if (!result) {
            reportUploadError();
            return;
        }

        // Only sendTypes 1, 2 and 3 are uploaded; any other value goes straight to the error
        // report below.
        switch (logParams.sendType) {
            case 1:
            case 2:
            case 3:
                runSend(logParams);
                break;
        }
        reportUploadError();
    }

    @VisibleForTesting
    public void runSend(SendAction sendAction) {
        // sendType 2 bypasses the frequency limit; other types that hit it are notified with 408
        // and reported as failure code 1408 without any upload.
        if (sendAction.sendType != 2) {
            if (isFrequencyLimited(sendAction.bizId)) {
                DebugLog.log("SendLogRunnable2", "SendLogRunnable2 -> runSend 主动上报频次超限制: bizId - " + sendAction.bizId);
                notifyUploadStatus(sendAction.fileDate, 408);
                StatusReporter.getInstance().reportFailure(sendAction.sendType,
                        (int) sendAction.fileSize, 1408);
                return;
            }
        }
        handleResult(sendAction);
    }

    @VisibleForTesting
    public boolean isFrequencyLimited(String bizId) {
        // Without an application context the storage cannot be opened, so the upload is allowed.
        if (Logan.getContext() == null) {
            return false;
        }
        // Null and empty bizIds get the same key suffix, so they share one timestamp.
        if (TextUtils.isEmpty(bizId)) {
            bizId = "";
        }
        try {
            synchronized (lock) {
                if (cipStorage == null) {
                    cipStorage = CIPStorageCenter.instance(Logan.getContext(),
                            "LoganConfig", 2);
                }
                // Reads the last allowed upload time for this bizId, 0 when none is stored, and
                // compares the elapsed time with uploadMinInterval: with a stored 1000, a current
                // 1500 and a minimum of 600, the interval 500 is limited and the stored value
                // stays unchanged, while at 1600 the call passes and 1600 becomes the new stored
                // time.
                long uploadTime = cipStorage.getLong("UploadFrequencyTime" + bizId, 0);
                long currentTime = DateUtil2.currentTime();
                long interval = currentTime - uploadTime;
                if (interval < LoganConfig.uploadMinInterval) {
                    return true;
                } else {
                    cipStorage.setLong("UploadFrequencyTime" + bizId, currentTime);
                    return false;
                }
            }
        } catch (Throwable t) {
            // Storage failures are printed only when Logan.debug is set, and they never block the
            // upload.
            if (Logan.debug) {
                t.printStackTrace();
            }

            return false;
        }
    }

    @VisibleForTesting
    public void handleResult(SendAction sendAction) {
        // For sendType 2 the status body built from logParams is sent before the files are
        // uploaded.
        if (sendAction.sendType == 2) {
            fileStore.sendStatus(logParams.toStatusBody(), logParams.toBizTaskParams());
        }

        boolean status = trySend(sendAction);

        // -103 marks success and -104 failure; this one code decides the stored LogStatus and is
        // what notifyUploadStatus receives.
        int resultCode = status ? -103 : -104;
        uploadConfig.recordStatus(sendAction,
                resultCode == -103
                        ? LogStatus.Status.UPLOAD_SUCCESS : LogStatus.Status.UPLOAD_FAIL);

        notifyUploadStatus(sendAction.fileDate, resultCode);
        if (LoganConfig2.isVipReportEnabled()) {
            VipReporter.onReportFinished(resultCode == -103,
                    sendAction.bizId);
        }
    }

    @VisibleForTesting
    public boolean trySend(SendAction sendAction) {
        // Stays false when sendMultiple throws or returns null, so both cases count as a failed
        // upload.
        boolean result = false;
        try {
            LoganService.Response2 response = sendMultiple(sendAction);
            if (response != null) {
                Logan.notify(sendAction.fileName, response.taskId);

                StatusReporter.getInstance().reportFailure(sendAction.sendType,
                        (int) sendAction.fileSize, response.getResultCode());
                // response.success is the merged all-files flag set in sendMultiple, not the
                // result of a single file.
                return response.success;
            }
        } catch (Exception ignore) {
        }
        return result;
    }

    @VisibleForTesting
    public LoganService.Response2 sendMultiple(SendAction sendAction) {
        List<Future<LoganService.Response2>> futures = new ArrayList<>(sendAction.files.size());

        final int c = sendAction.files.size();
        // Stored in the field before any task is submitted, so each task sees it when building its
        // fileName parameter.
        if (LoganConfig2.fixUploadFileNameError) {
            fileName = sendAction.fileName;
        }

        int fileType = 0;
        // Each file gets a 1-based index in list order, sent with the total count c; with three
        // files the uploads carry indices 1, 2 and 3, each with count 3.
        for (final SendAction.FileInfo2 info : sendAction.files) {
            info.fileType = ++fileType;

            Callable<LoganService.Response2> uploadTask = new Callable<LoganService.Response2>() {
                @Override
                public LoganService.Response2 call() {
                    LoganService.Response2 response = null;
                    // A file whose MD5 tag comes back empty is not uploaded, and its task returns
                    // null, which fails the whole batch.
                    String tag = computeFileMd5(info.file);
                    if (!TextUtils.isEmpty(tag)) {
                        // Two attempts by default, one when closeUploadRetry is set.
                        int retyTimes = 2;
                        if (LoganConfig.closeUploadRetry) {
                            retyTimes = 1;
                        }
                        for (int i = 0; i < retyTimes; i++) {
                            try {
                                Map<String, String> params = sendAction.toUploadParams(
                                        tag, info.fileType, c, info.processName);
                                // The fileName parameter gets a "warn-" prefix when the file's
                                // path contains warn.
                                if (LoganConfig2.fixUploadFileNameError) {
                                    params.put("fileName",
                                            WarnLogManager.fileName(fileName, info.file));
                                }
                                response = uploadFile(sendAction.sendType, info.file, params);
                                // Only a success leaves the loop with a non-null response: a
                                // success deletes the local file and stops, a forbidden reply
                                // (isNotForbidden false) is dropped and stops retrying, and any
                                // other failure or exception falls through to the reset below and
                                // tries again.
                                if (response != null) {
                                    if (response.success) {
                                        // 删除发送成功的文件
                                        info.file.delete();
                                        break;
                                    } else if (!response.isNotForbidden()) {
                                        response = null;
                                        break;
                                    }
                                }
                            } catch (Exception ignore) {
                            }
                            // Reached only when the attempt did not break out, so a failure on the
                            // last attempt ends as null.
                            response = null;
                        }
                    }
                    return response;
                }
            };
            futures.add(executorService.submit(uploadTask));
        }

        LoganService.Response2 response = null;
        boolean allSuccess = true;
        // Futures are awaited in submission order, so response ends as the last file's result; a
        // null result clears allSuccess, while a future that throws is only logged.
        for (Future<LoganService.Response2> f : futures) {
            try {
                response = f.get();
                allSuccess = allSuccess && (response != null && response.success);
            } catch (Exception e) {
                DebugLog.log("SendLogRunnable2", "SendLogRunnable2 -> sendMultiple upload error: " + e.getMessage());
            }
        }
        if (allSuccess) {
            // Once every file is uploaded, send directories that are now empty or cannot be listed
            // are removed; directories that still hold files are kept.
            for (File f : sendAction.sendFileDir) {
                try {
                    File[] files = f.listFiles();
                    if (files == null || files.length == 0) {
                        f.delete();
                    }
                } catch (Exception ignored) {
                }
            }
            sendAction.sendStatus = 200;
            DebugLog.log("SendLogRunnable2", "SendLogRunnable2 -> allSuccess");
        }
        // Retries leave the space-usage timestamps alone; a first-time full success stamps the
        // fixed key ending in 99, one key per configured log type, and the availability key with
        // the current time.
        if (allSuccess && !sendAction.isRetry) {
            DebugLog.log("SendLogRunnable2", "SendLogRunnable2 -> sendMultiple reset time report tag");
            long currentTime = DateUtil2.currentTime();
            LogConfig.putSizeRecord("logan_seperate_space_used_time99", currentTime);
            for (LogTypeInfo typeInfo : LoganConfig.getTypeLimits().values()) {
                LogConfig.putSizeRecord("logan_seperate_space_used_time"
                        + typeInfo.getLogType(), currentTime);
            }
            LogConfig.putSizeRecord("logan_seperate_space_available_time", currentTime);
            if (sendAction.sendType == 2) {
                logProcessingTime(sendAction.receivePushTime);
            }
        }

        // The returned object is the last file's response with success replaced by the batch
        // result; it is null when the last file failed.
        if (response != null) {
            response.success = allSuccess;
        }
        return response;
    }

    @VisibleForTesting
    public void logProcessingTime(long receivePushTime) {
        // Only a positive receivePushTime is reported; the value sent is the current time divided
        // by 1000 minus that push time.
        if (receivePushTime > 0) {
            LoganReporter.reportWithValue("logan_processing_time_cost", null,
                    DateUtil2.currentTime() / 1000 - receivePushTime);
        }
    }
}
