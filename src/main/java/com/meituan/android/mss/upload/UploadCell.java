/*
 * Holds the state of one upload task, which UploadManager creates, queues, starts and reports. The
 * constructor copies the bucket and object key from the request, sets status to STATUS_NONE and
 * the request type to S3Plus. When the request's finished flag is true, it hashes the file on the
 * calling thread and stores the Base64 digest as a Content-MD5 header. The manager later fills in
 * the timing, size and call fields while the upload runs.
 */
package com.meituan.android.mss.upload;

import com.meituan.android.mss.MssCallback;
import com.meituan.android.mss.net.MssBaseRequest;
import com.meituan.android.mss.utils.FileUtils2;
import com.sankuai.meituan.retrofit2.Call;

import java.io.File;
import java.util.HashMap;

public final class UploadCell {


    /**
     * One of the UploadManager STATUS_* values; the manager changes it as the cell moves between
     * its waiting and running maps.
     */
    public int status;

    /**
     * Set by UploadManager.upload just before enqueueing; reportMonitor measures from here and
     * skips reporting while it is 0.
     */
    public volatile long queueTime;

    public String bucket;

    public String objectKey;


    public String filePath;

    public String uploadId;

    /**
     * 是否上传进行md5校验
     */
    public boolean md5Enabled;


    /**
     * Set when startUpload begins the transfer; upload metrics are skipped while it is still 0.
     */
    public volatile long startTime;

    /**
     * Measured from the file in startUpload, not at construction.
     */
    public long fileSize;

    public String taskKey;

    public MssCallback callback;

    public MultipartUpload request;

    public boolean uploaded;

    /**
     * Cancelled by cancel and cancelAll when not null.
     */
    public Call call;

    public MssBaseRequest.RequestType requestType;

    public HashMap<String, String> headers = new HashMap<>();


    // ============================ constructors =====================================

    public UploadCell(MultipartUpload request, String taskKey, String filePath, MssCallback callback) {
        this.request = request;
        this.bucket = request.bucket;
        this.objectKey = request.objectKey;
        this.taskKey = taskKey;
        this.filePath = filePath;
        this.callback = callback;
        this.status = UploadManager.STATUS_NONE;
        // MD5 checking follows the request's finished flag.
        this.md5Enabled = request.finished;
        this.requestType = MssBaseRequest.RequestType.S3Plus;
        if (md5Enabled) {
            byte[] bs = FileUtils2.computeFileMd5(new File(filePath));
            String md5 = FileUtils2.encodeBase64(bs);
            headers.put("Content-MD5", md5);
        }
    }

    private int getStatus() {
        return status;
    }

    private void setStatus(int status) {
        this.status = status;
    }

    private String getTaskKey() {
        return taskKey;
    }

    private String getFilePath() {
        return filePath;
    }

    private String getBucket() {
        return bucket;
    }

    private String getObjectKey() {
        return objectKey;
    }

    private boolean isMd5Enabled() {
        return md5Enabled;
    }

    private long getFileSize() {
        return fileSize;
    }

    private long getQueueTime() {
        return queueTime;
    }

    private MssCallback getCallback() {
        return callback;
    }

}
