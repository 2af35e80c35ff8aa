package com.meituan.android.mss.msi.upload;

import com.meituan.android.mss.MssClient;
import com.meituan.android.mss.upload.MultipartUpload;

import java.io.File;

/**
 * One file upload requested through MSI: the file, its object name in the bucket, how it is sent
 * (in one request or in parts) and the client that sends it. request is the MSS request once the
 * upload has started, so it can be cancelled.
 */
public class UploadTask {

    /** How a file is sent: in one request, or in parts of partSize MB. */
    public enum UploadType {
        SAMPLE("sample"),
        MULTIPART("multipart");

        public final String type;
        /** Part size in MB for multipart uploads. */
        public int partSize;

        UploadType(String type) {
            this.type = type;
        }
    }

    /** Progress in bytes, then one success or error. */
    public interface TaskCallback {
        void onProgress(long totalBytesSent, long totalBytesExpectedToSend);

        void onSuccess(UploadFileToMssResponse response);

        void onError(int code, String msg);
    }

    public final String taskId;
    public final File file;
    public final String name;
    public final UploadType uploadType;
    public final boolean checkpointEnabled;
    public String bucket;
    public MssClient mssClient;
    public TaskCallback callback;
    public MultipartUpload request;

    public UploadTask(String taskId, File file, String name, UploadType uploadType, boolean checkpointEnabled) {
        this.taskId = taskId;
        this.file = file;
        this.name = name;
        this.uploadType = uploadType;
        this.checkpointEnabled = checkpointEnabled;
    }
}
