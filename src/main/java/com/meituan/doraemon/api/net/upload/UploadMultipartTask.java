/*
 * Uploads one part of a multipart upload through MssClient and reports the result to an
 * UploadMultipartTaskQueue. On success the returned Part goes to completeTask. On failure the task
 * first asks the service to abort the whole upload, identified by bucket, remote path and upload
 * id. The queue then receives abortTask whether the abort succeeds or fails. The config supplies
 * the file path for the part and the bucket and remote path for the abort.
 */
package com.meituan.doraemon.api.net.upload;

import android.support.annotation.UiThread;

import com.meituan.android.mss.MssCallback;
import com.meituan.android.mss.MssClient;
import com.meituan.android.mss.model.Part;
import com.meituan.android.mss.upload.AbortResult;
import com.meituan.android.mss.upload.MultipartUpload;
import com.meituan.android.mss.upload.UploadTarget;
import com.meituan.android.paladin.b;

public class UploadMultipartTask {
    private int partNumber;
    private int partSize;
    private MssClient mss;
    private MultipartUpload request;
    private String uploadId;
    private UploadFileConfig uploadFileConfig;

    static {
        b.a("8fd64d10751bf2c5c5e13b976689209b");
    }

    /**
     * The part number, part size and upload id are kept as given and passed unchanged to
     * uploadPartAsync.
     */
    public UploadMultipartTask(MssClient mss, MultipartUpload request, String uploadId, int partNumber, int partSize, UploadFileConfig uploadFileConfig) {
        this.partNumber = partNumber;
        this.partSize = partSize;
        this.mss = mss;
        this.request = request;
        this.uploadId = uploadId;
        this.uploadFileConfig = uploadFileConfig;
    }

    /**
     * The callbacks registered here are the only way the queue learns how this part ended.
     */
    public void uploadMultipart(final UploadMultipartTaskQueue uploadMultipartTaskQueue) {
        mss.uploadPartAsync(request, partNumber, uploadId, uploadFileConfig.getFilePath(), partSize, new MssCallback<Part, com.meituan.android.mss.net.error.ErrorWrapper>() {
            @Override
            @UiThread
            public void onSuccess(Part part) {
                uploadMultipartTaskQueue.completeTask(part);
            }

            @Override
            public void onFailure(final com.meituan.android.mss.net.error.ErrorWrapper e) {
                // a failed part aborts the whole multipart upload
                abortMultipartUpload(new AbortMultipartUploadListener() {
                    @Override
                    public void onSuccess(AbortResult response) {
                        // The abort succeeded, so the queue is told to abort with the part's
                        // own upload error.
                        uploadMultipartTaskQueue.abortTask(e);
                    }

                    @Override
                    public void onFailure(com.meituan.android.mss.net.error.ErrorWrapper e) {
                        // When the abort itself fails, the queue gets the abort's error, not the
                        // part's upload error.
                        uploadMultipartTaskQueue.abortTask(e);
                    }
                });
            }
        });
    }

    private void abortMultipartUpload(final AbortMultipartUploadListener listener) {
        // The target names the whole upload through its upload id, so the abort covers every part,
        // not just this one.
        UploadTarget request = new UploadTarget(uploadFileConfig.getBucket(), uploadFileConfig.getRemotePath(), uploadId);
        mss.abortMultipartUpload2(request, new MssCallback<AbortResult, com.meituan.android.mss.net.error.ErrorWrapper>() {
            @Override
            public void onSuccess(AbortResult response) {
                // A null listener is allowed: the abort still runs, but no one is told its result.
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onFailure(com.meituan.android.mss.net.error.ErrorWrapper e) {
                if (listener != null) {
                    listener.onFailure(e);
                }
            }
        });
    }

    /**
     * Lets abortMultipartUpload report to its caller whether the abort succeeded, with the
     * response, or failed, with the error.
     */
    public interface AbortMultipartUploadListener {
        void onSuccess(AbortResult response);

        void onFailure(com.meituan.android.mss.net.error.ErrorWrapper e);
    }
}
