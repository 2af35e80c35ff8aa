/*
 * Runs file uploads through MssUploader with a cap on how many run at once. upload validates the
 * request, derives a task key from the config name, bucket and object key, drops duplicates and
 * passes a new UploadCell to enqueue, which either starts it or parks it in waitingCells. The
 * TransferCallback built in startUpload sends results to onSuccess or onFailure. Both report
 * metrics, call onUploadFinished to free the slot and promote one waiting cell, then post the user
 * callback to the main thread. cancel and cancelAll remove cells from the maps and report them
 * through onFailure.
 */
package com.meituan.android.mss.upload;

import android.os.Handler;
import android.os.Looper;

import com.meituan.android.mss.MssCallback;
import com.meituan.android.mss.MssConfig;
import com.meituan.android.mss.UploadCallback;
import com.meituan.android.mss.model.ClientConfig;
import com.meituan.android.mss.model.ModelConstants;
import com.meituan.android.mss.net.MssBaseRequest;
import com.meituan.android.mss.net.MssUploader;
import com.meituan.android.mss.net.TransferCallback;
import com.meituan.android.mss.net.error.ClientException;
import com.meituan.android.mss.net.error.ErrorWrapper;
import com.meituan.android.mss.starmanutils.Md5Utils;
import com.meituan.android.mss.utils.MssLog;
import com.meituan.android.mss.utils.MssValidator;
import com.meituan.android.mss.utils.NetErrorUtils;
import com.meituan.android.mss.utils.StringUtils;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class UploadManager {

    public static final int STATUS_NONE = 0;

    public static final int STATUS_READY = 1;

    public static final int STATUS_RUNNING = 2;

    public static final int STATUS_SUCCESS = 3;

    public static final int STATUS_FAILED = 4;

    public static final int STATUS_CANCELED = 5;

    public static final int DEFAULT_LIMIT = 2;

    /**
     * Static, and each constructor overwrites it with its client's threadCount, so every
     * UploadManager uses the value set by the most recently built one.
     */
    public static int maxConcurrent = 5;

    public static final String TAG = "UploadManager";

    /**
     * Posts progress and result callbacks to the Android main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Started cells keyed by task key; its size is compared with maxConcurrent to decide whether a
     * slot is free.
     */
    public Map<String, UploadCell> runningCells;

    /**
     * Cells in STATUS_READY waiting for a slot; ConcurrentHashMap lets the loops below remove
     * entries while iterating over keySet without a ConcurrentModificationException.
     */
    public Map<String, UploadCell> waitingCells;

    public MssUploader client;

    public ClientConfig settings;


    // ================================  external interface ================================= //

    public UploadManager(MssUploader client) {
        runningCells = new ConcurrentHashMap<>();
        waitingCells = new ConcurrentHashMap<>();
        this.client = client;
        maxConcurrent = client.config.threadCount;
        settings = client.config;
    }

    /**
     * 上传文件
     */
    public final synchronized void upload(MultipartUpload request, String filePath, final MssCallback<UploadResult, ErrorWrapper> callback) {


        // Each failed check reports through the callback on the calling thread and returns before
        // anything is queued.
        if (!MssValidator.isBucketName(request.bucket)) {
            ClientException error = new ClientException(1, 101, new IllegalArgumentException("bucket命名不规范"));
            callback.onError(new ErrorWrapper(error, null));
            return;
        }
        // The object key is checked only when the config's request type is S3Plus.
        if (settings.requestType == MssBaseRequest.RequestType.S3Plus && !MssValidator.isValidObjectKey(request.objectKey)) {
            ClientException error = new ClientException(1, 102, new IllegalArgumentException("object命名不规范"));
            callback.onError(new ErrorWrapper(error, null));
            return;
        }
        if (!new File(filePath).exists()) {
            ClientException error = new ClientException(1, 102, new IllegalArgumentException("待上传文件不存在"));
            callback.onError(new ErrorWrapper(error, null));
            MssLog.info(TAG, "error upload file is not exist!!!");
            return;
        }


        // For example, name "cfg", bucket "b" and key "a/x.jpg" hash "cfg/b/a/x.jpg", so the same
        // triple always maps to the same key and a repeat while queued or running is dropped
        // without any callback.
        String taskKey = Md5Utils.md5(settings.name + "/" + request.bucket + "/" + request.objectKey);
        if (runningCells.containsKey(taskKey) || waitingCells.containsKey(taskKey)) {
            MssLog.info(TAG, "upload cell is repeat, drop it.");
            return;
        } else if (MssConfig.isCheckpointEnabled()) {
            // 只有当前没有相同的任务时，才清楚断点文件。
            MultipartUpload.Checkpoint.delete(request.bucket, request.objectKey);
        }


        UploadCell cell = new UploadCell(request, taskKey, filePath, callback);
        // Stamped before enqueue so reportMonitor covers both waiting and upload time.
        cell.queueTime = System.currentTimeMillis();
        enqueue(cell);
    }

    /**
     * Each cell is removed from its map before onFailure, so onFailure reports it with code -5001.
     * Its onUploadFinished call starts one waiting cell only when a running slot is free.
     */
    public final synchronized void cancel(MultipartUpload request) {

        String taskKey = Md5Utils.md5(settings.name + "/" + request.bucket + "/" + request.objectKey);

        // A waiting cell has no call yet, so reporting it through onFailure is all that is needed.
        UploadCell readyUpload = waitingCells.remove(taskKey);
        if (readyUpload != null) {
            MssLog.info(TAG, "set request cancel:" + readyUpload.objectKey);
            readyUpload.status = STATUS_CANCELED;
            ClientException error = new ClientException("Upload Canceled");
            onFailure(readyUpload, new ErrorWrapper(error, null));
        }

        UploadCell executeUpload = runningCells.remove(taskKey);
        if (executeUpload != null) {
            MssLog.info(TAG, "cancel execute task:" + executeUpload.objectKey);
            executeUpload.status = STATUS_CANCELED;
            ClientException error = new ClientException("Upload Canceled");
            onFailure(executeUpload, new ErrorWrapper(error, null));
            // The call is cancelled after onFailure has reported the cell; startUpload's onError
            // does not forward errors whose code is -5001.
            if (executeUpload.call != null) {
                executeUpload.call.cancel();
            }
        }
    }

    public final synchronized void cancelAll() {

        MssLog.info(TAG, "cancel all. ready size:" + waitingCells.size() + ";running size:" + runningCells.size());

        // Waiting cells are emptied first, so by the time running cells are cancelled,
        // onUploadFinished has no waiting cell left to promote.
        if (waitingCells.size() > 0) {
            for (String k : waitingCells.keySet()) {
                UploadCell uploadCell = waitingCells.remove(k);
                // Null when onFailure's onUploadFinished has already promoted this key into
                // runningCells; that cell is then cancelled in the running loop.
                if (uploadCell != null) {
                    MssLog.info(TAG, "ready cell cancel:" + uploadCell.objectKey);
                    uploadCell.status = STATUS_CANCELED;
                    ClientException error = new ClientException("Upload Canceled");
                    onFailure(uploadCell, new ErrorWrapper(error, null));
                }
            }
        }

        if (runningCells.size() > 0) {
            for (String k : runningCells.keySet()) {
                UploadCell uploadCell = runningCells.remove(k);
                if (uploadCell != null) {
                    MssLog.info(TAG, "running cell cancel:" + uploadCell.objectKey);
                    // Setting STATUS_CANCELED before onFailure makes it report code -5001.
                    uploadCell.status = STATUS_CANCELED;
                    if (uploadCell.call != null) {
                        MssLog.debug(TAG, "upload cancel:" + uploadCell.call);
                        uploadCell.call.cancel();
                    }
                    ClientException error = new ClientException("Upload Canceled");
                    onFailure(uploadCell, new ErrorWrapper(error, null));
                }
            }
        }
    }

    // =========================== inner methods ======================================= //

    private synchronized void enqueue(UploadCell cell) {
        String taskKey = cell.taskKey;

        // With maxConcurrent 5 and 4 running, the cell starts at once on the caller's thread while
        // the lock is held; with 5 running it waits as READY.
        if (runningCells.size() < maxConcurrent) {
            cell.status = STATUS_RUNNING;
            runningCells.put(taskKey, cell);

            //do real task
            startUpload(cell);
        } else {
            cell.status = STATUS_READY;
            waitingCells.put(taskKey, cell);
        }
    }

    private void startUpload(final UploadCell cell) {

        final MssCallback callback = cell.callback;

        String filePath = cell.filePath;

        // Size and start time are taken when the transfer begins, so queued cells keep startTime
        // 0.
        cell.fileSize = new File(filePath).length();

        cell.startTime = System.currentTimeMillis();

        cell.request.filePath = filePath;


        TransferCallback transferCallback = new TransferCallback() {

            @Override
            public final void onProgress(final long now, final long total) {
                // Progress is posted to the main thread and reaches only callbacks that are
                // UploadCallback instances.
                UploadManager.getMainHandler().post(() -> notifyProgress(callback, now, total));
            }

            private static void notifyProgress(MssCallback callback, long now, long total) {
                if (callback instanceof UploadCallback) {
                    ((UploadCallback) callback).onProgress(now, total);
                }
            }

            @Override
            public final void onSuccess(ModelConstants response) {
                notifySuccess(UploadManager.this, cell, response);
            }

            @Override
            public final void onError(ErrorWrapper error) {
                cell.status = STATUS_FAILED;
                MssLog.debug(TAG, "upload fail:" + error.toString() + ";object:" + cell.objectKey);
                // 只有非主动cancel请求时进行任务回调。
                if (NetErrorUtils.getErrorCode(error) != -5001) {
                    notifyFailure(UploadManager.this, cell, error);
                }
            }
        };

        MssLog.info(TAG, "upload with retrofit");
        client.upload(cell, transferCallback);
        // Passed as the last argument to reportUploadMetrics on success and failure.
        cell.uploaded = false;
    }

    public static void notifySuccess(UploadManager manager, UploadCell cell, ModelConstants modelConstants) {
        manager.onSuccess(cell, modelConstants);
    }

    public static void notifyFailure(UploadManager manager, UploadCell cell, ErrorWrapper error) {
        manager.onFailure(cell, error);
    }

    private synchronized void onUploadFinished(UploadCell completed) {
        MssLog.info(TAG, "upload finish, object :" + completed.objectKey + ";status:" + completed.status);

        // Frees the slot; for cells that cancel already removed this finds nothing.
        runningCells.remove(completed.taskKey);

        // run pending task
        if (waitingCells.size() <= 0 || runningCells.size() >= maxConcurrent) {
            return;
        }

        // ConcurrentHashMap iterates in hash order, so the promoted cell is not necessarily the
        // one queued first.
        for (String k : waitingCells.keySet()) {
            UploadCell it = waitingCells.remove(k);
            if (it != null && it.status == UploadManager.STATUS_READY) {
                it.status = STATUS_RUNNING;
                runningCells.put(k, it);
                //do real operation
                startUpload(it);
                // At most one waiting cell is promoted for each finished cell.
                break;
            }
        }
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    private void onSuccess(UploadCell cell, ModelConstants result) {
        cell.status = STATUS_SUCCESS;

        reportMonitor(cell, 200);
        long timeUsed = System.currentTimeMillis() - cell.startTime;
        // Metrics are sent only once the upload has started and took at most timeoutLimit seconds;
        // with timeoutLimit 60, anything up to 60000 ms is reported.
        if (cell.startTime > 0L && timeUsed <= MssConfig.timeoutLimit * 1000) {
            com.meituan.android.mss.monitor.MssMonitor.reportUploadMetrics(StringUtils.defaultValue(client.getBaseUrl(), cell.bucket), "s3_simple_upload", "200", cell.fileSize, timeUsed, cell.uploaded);
        }

        // The slot is freed and the next cell started before the user callback is posted, so the
        // queue does not wait on the main thread.
        onUploadFinished(cell);

        getMainHandler().post(() -> callbackSuccess(cell, result));
    }

    private static void callbackSuccess(UploadCell cell, ModelConstants result) {
        if (cell.callback != null) {
            cell.callback.onSuccess(result);
        }
    }

    private void onFailure(UploadCell cell, ErrorWrapper error) {

        int code;

        // Cancelled cells always report -5001, whatever error was passed in.
        if (cell.status == STATUS_CANCELED) {
            code = -5001;
        } else {
            code = NetErrorUtils.getErrorCode(error);
        }

        MssLog.info(TAG, "object:" + cell.objectKey + ";fail code:" + code);
        reportMonitor(cell, code);

        long timeUsed = System.currentTimeMillis() - cell.startTime;
        if (cell.startTime > 0L && timeUsed <= MssConfig.timeoutLimit * 1000) {
            // Unlike onSuccess, the failure metric is labelled with the error message, not a
            // status code.
            com.meituan.android.mss.monitor.MssMonitor.reportUploadMetrics(StringUtils.defaultValue(client.getBaseUrl(), cell.bucket), "s3_simple_upload", NetErrorUtils.getErrorMessage(error), cell.fileSize, timeUsed, cell.uploaded);
        }

        MssLog.info(TAG, "upload fail msg: " + error.toString());

        // 结束当前的任务，清除队列资源。
        onUploadFinished(cell);

        getMainHandler().post(() -> callbackFailure(cell, error));
    }

    private static void callbackFailure(UploadCell cell, ErrorWrapper error) {
        if (cell.callback != null) {
            cell.callback.onError(error);
        }
    }


    private void reportMonitor(UploadCell cell, int code) {

        if (cell == null) {
            return;
        }

        // Milliseconds since the cell was queued, cast to int.
        int timeEscape = (int) (System.currentTimeMillis() - cell.queueTime);

        // Skipped when queueTime was never set or the total exceeds timeoutLimit seconds.
        if (cell.queueTime > 0L && timeEscape <= MssConfig.timeoutLimit * 1000) {
            com.meituan.android.mss.monitor.MssMonitor.reportPv("s3_simple_upload", code, (int) cell.fileSize, 0, timeEscape);
        }

    }

}
