/*
 * Runs a multipart upload of a local file through MssClient. It starts the upload, sends the parts
 * asynchronously, then asks the client to combine them, reporting progress and the final result or
 * error to one caller callback. A per-upload byte counter in uploadedSizes is shared by every part
 * callback and is dropped in both branches of the completion callback. With checkpointing on,
 * parts and bytes already recorded are replayed and only pending parts are sent, either all
 * started at once or through a bounded number of chains that each pull the next pending part when
 * their previous part ends. With checkpointing off, every part from 1 to partCount is started at
 * once.
 */
package com.meituan.android.mss.upload;

import com.meituan.android.mss.MssCallback;
import com.meituan.android.mss.MssClient;
import com.meituan.android.mss.MssConfig;
import com.meituan.android.mss.UploadCallback;
import com.meituan.android.mss.model.CompleteMultipartUpload;
import com.meituan.android.mss.model.InitiateMultipartUploadResult;
import com.meituan.android.mss.model.Part;
import com.meituan.android.mss.net.error.ClientException;
import com.meituan.android.mss.net.error.ErrorWrapper;
import com.meituan.android.mss.net.error.ServiceException;
import com.meituan.android.mss.utils.MssLog;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

public final class MultiPartUploadManager {

    public static final String TAG = "MssMultiPartManager";
    /**
     * Equals 1048576 bytes. It is reported as the first progress value as soon as the server
     * accepts the start of the upload, before any part has been counted.
     */
    public static final long ONE_MB = 1024 * 1024;

    public MssClient client;

    /**
     * Maps each upload to the bytes counted so far. The entry is reset to 0 when an upload is
     * initialised, and each part callback reads it and writes back the sum.
     */
    public ConcurrentHashMap<MultipartUpload, Long> uploadedSizes;

    public MultiPartUploadManager(MssClient client) {
        uploadedSizes = new ConcurrentHashMap<MultipartUpload, Long>();
        this.client = client;
    }

    /**
     * Resets the counter, binds the file path and restores any saved checkpoint, then asks the
     * client to start; everything after that runs from the client's callback. partCount must equal
     * the number of parts the file is cut into, because completion is triggered when the collected
     * parts reach this count.
     */
    public final void initMultipartUpload(final String filePath,
                                     final MultipartUpload multipart,
                                     final long partCount,
                                     final MssCallback<UploadResult, ErrorWrapper> callback) {

        // This entry must exist before any part callback runs, since those callbacks unbox
        // get(multipart) directly.
        uploadedSizes.put(multipart, 0L);
        multipart.filePath = filePath;
        multipart.restoreCheckpoint();
        MssLog.info(TAG, "init multipart");
        MssCallback<InitiateMultipartUploadResult, ErrorWrapper> unionCallback = new MssCallback<InitiateMultipartUploadResult, ErrorWrapper>() {

            @Override
            public void onSuccess(InitiateMultipartUploadResult result) {
                MssLog.info(TAG, "init multipart onSuccess: " + result.bucket + ",object:" + multipart.objectKey + ",uploadId:" +
                        result.uploadId);
                // Only an UploadCallback receives progress; a plain MssCallback gets just success
                // or failure.
                if (callback instanceof UploadCallback) {
                    ((UploadCallback) callback).onProgress(ONE_MB, result.contentLength);
                }
                // The checkpoint is keyed to the server's upload id before any part is sent, so
                // the parts recorded later belong to this id.
                multipart.initCheckpoint(result.uploadId);
                uploadFileParts(filePath, multipart, result.uploadId, partCount, callback);
                MssLog.info(TAG, "init multipart success");
            }

            @Override
            public void onFailure(ErrorWrapper exception) {
                // A failed start ends the flow here, and no part is sent.
                if (callback != null) {
                    callback.onFailure(exception);
                }
                logError(exception);
            }
        };
        client.startMultipartUpload(multipart, filePath, unionCallback);
    }

    private void uploadFileParts(String filePath,
                                 MultipartUpload multipart,
                                 String uploadId,
                                 long partCount,
                                 MssCallback<UploadResult, ErrorWrapper> callback) {
        File file = new File(filePath);
        long fileLength = file.length();
        CompleteMultipartUpload upload = new CompleteMultipartUpload();

        // Both the global switch and this upload's own flag must be on. The flag is cleared before
        // the InvalidPart retry, so that the retry takes the plain path below.
        if (MssConfig.isCheckpointEnabled() && multipart.checkpointEnabled) {
            // Recorded parts are preloaded so that the size check against partCount counts them
            // together with the newly sent parts.
            upload.parts.addAll(multipart.getUploadedPartList());
            // 续传进度回放
            if (multipart.uploadedBytes > 0) {
                // Replays resumed bytes: a counter of 0 plus 3 MB already recorded gives a first
                // progress value of 3 MB before any new part finishes.
                uploadedSizes.put(multipart, uploadedSizes.get(multipart) +
                        multipart.uploadedBytes);
                if (callback instanceof UploadCallback) {
                    ((UploadCallback) callback).onProgress(uploadedSizes.get(multipart), fileLength);
                }
            }

            if (multipart.getPendingCount() == 0) {
                // 没有待传分片，直接合成
                completeMultipartUpload(filePath, multipart, uploadId, upload, callback);
                return;
            }

            // The loop only starts each upload; results arrive later through uploadPart's
            // callback, so all pending parts can be in flight together.
            if (!MssConfig.isMultipartConcurrencyEnabled() || multipart.maxRetry <= 0) {
                // 依次取出所有待传分片并逐个发起上传。
                Long partIndex;
                while ((partIndex = multipart.pollPendingPart()) != null) {
                    long partSize = multipart.calcPartSize(partIndex, fileLength);
                    uploadPart(filePath, uploadId, multipart, (int) partSize,
                            partIndex, partCount, upload, fileLength, callback);
                }
            } else {
                // 固定数量的 worker 链式拉取待传分片队列，某片失败会被记录，不中断其余分片；
                // 全部处理完毕后再决定“合成分片”或“上报失败”。
                long workerCount = Math.min(multipart.maxRetry, multipart.getPendingCount());
                // The number of chains is the smaller of maxRetry and the pending count. For
                // example, maxRetry 3 with 10 pending parts gives 3 chains, and with 2 pending
                // parts it gives 2.
                for (int i = 0; i < workerCount; i++) {
                    Long partIndex = multipart.pollPendingPart();
                    // A null means the queue ran out before this chain started, so no chain is
                    // started for it.
                    if (partIndex != null) {
                        long partSize = multipart.calcPartSize(partIndex, fileLength);
                        uploadPartChained(filePath, uploadId, multipart, (int) partSize,
                                partIndex, partCount, upload, fileLength, callback);
                    }
                }
            }
            return;
        }

        // Parts are numbered from 1 and the last part takes the remainder. For example, a 25 MB
        // file with 10 MB parts and partCount 3 gives sizes of 10, 10 and 5 MB.
        for (long i = 1; i <= partCount; i++) {
            long partSize;
            if (i == partCount) {
                partSize = fileLength - (partCount - 1) * multipart.partSize;
            } else {
                partSize = multipart.partSize;
            }
            // The size is cast to int, so a part must fit in an int.
            uploadPart(filePath, uploadId, multipart, (int) partSize, i, partCount, upload, fileLength, callback);
        }
    }

    /**
     * Sends one part with no retry here. On success it adds the bytes and the part and records the
     * part in the checkpoint, and the callback that brings the list to partCount starts
     * completion. Each failed part calls the caller's onFailure directly while the other parts
     * keep going.
     */
    private void uploadPart(final String filePath,
                            final String upploadId,
                            final MultipartUpload multipart,
                            final int partSize,
                            final long partIndex,
                            final long partCount,
                            final CompleteMultipartUpload upload,
                            final long fileLength,
                            final MssCallback<UploadResult, ErrorWrapper> callback) {
        MssLog.info(TAG, "uploadPart index: " + partIndex);
        client.uploadPartAsync(multipart, partIndex, upploadId, filePath, partSize, new MssCallback<Part, ErrorWrapper>() {
            @Override
            public void onSuccess(Part part) {
                // Progress is the running sum of finished part sizes plus any replayed bytes.
                uploadedSizes.put(multipart, uploadedSizes.get(multipart) + partSize);
                upload.parts.add(part);
                if (callback instanceof UploadCallback) {
                    ((UploadCallback) callback).onProgress(uploadedSizes.get(multipart), fileLength);
                }
                MssLog.info(TAG, "uploadPart onSuccess, partIndex: " + partIndex + ";partSize:" + partSize);
                multipart.recordUploadedPart(part);
                // 所有分片都上传成功后，才进入合成阶段。
                if (upload.parts.size() == partCount) {
                    MssLog.info(TAG, "onSuccess 开始合成");
                    completeMultipartUpload(filePath, multipart, upploadId, upload, callback);
                }
            }

            @Override
            public void onFailure(ErrorWrapper error) {
                MssLog.info(TAG, "upload part fail:" + partIndex);
                logError(error);
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * 链式分片上传单元。
     * <p>
     * 单分片上传失败不会终止全部上传流程，失败会记录在 MultipartUpload 中；
     * 所有分片处理完毕后，要么进入合成，要么以失败回调上报。
     */
    private void uploadPartChained(final String filePath,
                                   final String upploadId,
                                   final MultipartUpload multipart,
                                   final int partSize,
                                   final long partIndex,
                                   final long partCount,
                                   final CompleteMultipartUpload upload,
                                   final long fileLength,
                                   final MssCallback<UploadResult, ErrorWrapper> callback) {
        // Each call handles one part and then, through uploadNext, pulls the next pending part, so
        // the number of parts in flight stays at the number of chains started in uploadFileParts.
        MssLog.info(TAG, "uploadPart index: " + partIndex);
        client.uploadPartAsync(multipart, partIndex, upploadId, filePath, partSize, new MssCallback<Part, ErrorWrapper>() {
            @Override
            public void onSuccess(Part part) {
                uploadedSizes.put(multipart, uploadedSizes.get(multipart) + partSize);
                upload.parts.add(part);
                if (callback instanceof UploadCallback) {
                    ((UploadCallback) callback).onProgress(uploadedSizes.get(multipart), fileLength);
                }
                MssLog.info(TAG, "uploadPart onSuccess, partIndex: " + partIndex + ";partSize:" + partSize);
                multipart.recordUploadedPart(part);

                // On success this chain moves on to the next pending part instead of checking for
                // completion itself.
                uploadNext();
            }

            @Override
            public void onFailure(ErrorWrapper error) {
                MssLog.info(TAG, "upload part fail:" + partIndex);
                logError(error);
                // 记录失败的分片，继续处理其余分片。
                multipart.putPartError(partIndex, error);
                // A failure still advances the chain, so the remaining count reaches zero even
                // when some parts fail.
                uploadNext();
            }

            // Polls the queue first, then decrements the remaining count once for each finished
            // part, whether it succeeded or failed. Only a call that finds the queue empty and
            // gets 0 back decides between completion and failure.
            private void uploadNext() {
                // 队列为空且剩余计数为 0 时，说明最后一个分片已处理完成。
                Long nextPart = multipart.pollPendingPart();
                long remaining = multipart.decrementRemaining();
                if (nextPart != null) {
                    long nextSize = multipart.calcPartSize(nextPart, fileLength);
                    uploadPartChained(filePath, upploadId, multipart, (int) nextSize,
                            nextPart, partCount, upload, fileLength, callback);
                } else if (remaining == 0) {
                    // The list reaches partCount only if every pending part succeeded, counting
                    // preloaded parts. Otherwise the recorded part errors are summarised into a
                    // ClientException.
                    if (upload.parts.size() == partCount) {
                        MssLog.info(TAG, "onSuccess 开始合成");
                        completeMultipartUpload(filePath, multipart, upploadId, upload, callback);
                    } else {
                        String failure = multipart.describeFailure();
                        MssLog.info(TAG, "onFailure 分片上传失败: " + failure);
                        if (callback != null) {
                            callback.onFailure(new ErrorWrapper(new ClientException(failure), null));
                        }
                    }
                }
            }
        });
    }

    /**
     * Asks the client to combine the collected parts. Success and failure both drop the counter
     * and clear the checkpoint, but on failure the order is checked before the retry decision.
     */
    private void completeMultipartUpload(final String filePath,
                                         final MultipartUpload multipart,
                                         final String uploadId,
                                         final CompleteMultipartUpload upload,
                                         final MssCallback<UploadResult, ErrorWrapper> callback) {
        client.completeMultipartUpload(multipart, uploadId, filePath, upload, new MssCallback<UploadResult, ErrorWrapper>() {
            @Override
            public void onSuccess(UploadResult uploadResult) {
                MssLog.info(TAG, "completeMultipartUpload onSuccess: " + uploadResult.body.name);
                uploadedSizes.remove(multipart);
                if (callback != null) {
                    callback.onSuccess(uploadResult);
                }
                // The checkpoint is cleared only after the caller has been told of success.
                multipart.clearCheckpoint();
            }

            @Override
            public void onFailure(ErrorWrapper error) {
                uploadedSizes.remove(multipart);
                logError(error);
                // The checkpoint is cleared before the retry decision, so a restarted upload
                // begins without saved parts.
                multipart.clearCheckpoint();
                if (MssConfig.isCheckpointEnabled() && multipart.checkpointEnabled
                        && error.serviceError != null
                        && error.serviceError.error != null) {
                    // A 400 with code InvalidPart means the server rejected the parts. The whole
                    // file is uploaded again through uploadFile with this upload's flag turned
                    // off, which stops this branch from firing a second time for the same upload
                    // object.
                    if (error.serviceError.statusCode == 400
                            && "InvalidPart".equals(error.serviceError.error.code)) {
                        multipart.checkpointEnabled = false;
                        client.uploadFile(multipart, filePath, callback);
                        return;
                    }
                }
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * Logs whichever errors are present; a service error is logged only when its error body is
     * set.
     */
    private void logError(ErrorWrapper error) {
        ClientException clientException = error.clientError;
        if (clientException != null) {
            MssLog.info(TAG, "clientException string: " + clientException.toString());
        }
        ServiceException serviceException = error.serviceError;
        if (serviceException != null && serviceException.error != null) {
            MssLog.info(TAG, "serviceException string: " + serviceException.error.toString());
        }
    }
}
