/*
 * Runs a multipart object upload against the storage service in stages. initiateMultipartUpload2
 * opens the local file and obtains an uploadId, or reuses one for a resumable request. uploadPart2
 * sends single parts and returns each part's ETag, and completeMultipartUpload2 asks the server to
 * merge the sorted parts. Each stage reports through its own MssCallback, so the caller drives the
 * order and must finish initiation before sending parts for that uploadId. A session kept per
 * uploadId holds the open file stream, the in-flight calls and a status code shared by these
 * stages; cancelUpload and abortMultipartUpload3 stop work locally or on the server.
 */
package com.meituan.android.mss.upload;

import android.support.annotation.NonNull;

import com.meituan.android.mss.model.Bucket;
import com.meituan.android.mss.model.ClientConfig;
import com.meituan.android.mss.model.CompleteMultipartUpload;
import com.meituan.android.mss.model.CompleteMultipartUploadResult;
import com.meituan.android.mss.model.InitiateMultipartUploadResult;
import com.meituan.android.mss.model.Part;
import com.meituan.android.mss.MssCallback;
import com.meituan.android.mss.MssConfig;
import com.meituan.android.mss.monitor.MssMonitor;
import com.meituan.android.mss.net.IMssService;
import com.meituan.android.mss.net.MssUploader;
import com.meituan.android.mss.net.ResponseCallback;
import com.meituan.android.mss.net.error.ClientException;
import com.meituan.android.mss.net.error.ErrorWrapper;
import com.meituan.android.mss.net.error.ServiceException;
import com.meituan.android.mss.utils.FileUtils2;
import com.meituan.android.mss.utils.MssLog;
import com.meituan.android.mss.utils.MssValidator;
import com.meituan.android.mss.utils.NetErrorUtils;
import com.meituan.android.mss.utils.StreamUtils;
import com.meituan.android.mss.utils.UrlUtils2;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.al;
import com.sankuai.meituan.retrofit2.q;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide singleton reached through getInstance; its maps are filled from network callback
 * threads, which is why they are ConcurrentHashMap instances, and like any ConcurrentHashMap they
 * reject null keys and values.
 */
public final class MultipartUploadManager {

    public static final String TAG = "MultipartUploadManager";

    /**
     * Error code treated as a cancelled request: part and complete callbacks that map to it are
     * dropped instead of reaching the caller.
     */
    public static final int CANCELED_CODE = -5001;

    public static int maxRetries = 5;

    public static long defaultPartSize = 5 * 1024 * 1024L;

    public ClientConfig config;

    /**
     * Live sessions by server uploadId; an entry is added when initiation succeeds or resumes and
     * removed on complete, complete failure or cancel, after which uploadPart2 for that id does
     * nothing.
     */
    public Map<String, UploadSession> sessionsByUploadId = new ConcurrentHashMap<>();

    /**
     * Links a caller's request object to its uploadId so cancelUpload, which only receives the
     * request, can find the session.
     */
    public Map<MultipartUpload, String> uploadIdByRequest = new ConcurrentHashMap<>();

    /**
     * Per-request state set by cancelUpload; the value 5 marks a cancel, and it is stored even
     * when no uploadId exists yet so the initiate response can still honour it.
     */
    public Map<MultipartUpload, Integer> stateByRequest = new ConcurrentHashMap<>();


    /**
     * Holder idiom: INSTANCE is built when this nested class is first initialized, on the first
     * getInstance call, and JVM class initialization ensures this happens once across threads.
     */
    static final class InstanceHolder {
        public static MultipartUploadManager INSTANCE = new MultipartUploadManager();
    }

    public static MultipartUploadManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Checks null request, then bucket name, then object key, reporting only the first failure to
     * the callback as ClientException code 104, 101 or 102 and returning false; the callback is
     * invoked without a null check, so it must be non-null.
     */
    private boolean validateRequest(MultipartUpload multipartUpload, MssCallback callback) {
        if (multipartUpload == null) {
            callback.onError(new ErrorWrapper(new ClientException(1, 104, new NullPointerException("putObjectRequest\u4e0d\u80fd\u4e3anull")), null));
            return false;
        }

        if (!MssValidator.isBucketName(multipartUpload.bucket)) {
            callback.onError(new ErrorWrapper(new ClientException(1, 101, new IllegalArgumentException("bucket\u547d\u540d\u4e0d\u89c4\u8303")), null));
            return false;
        }

        if (!MssValidator.isValidObjectKey(multipartUpload.objectKey)) {
            callback.onError(new ErrorWrapper(new ClientException(1, 102, new IllegalArgumentException("object\u547d\u540d\u4e0d\u89c4\u8303")), null));
            return false;
        }
        return true;
    }

    //一、分片上传
    //1. 初始化
    //进行初始化，一个 uploadId 标识一个分块上传过程
    public final void initiateMultipartUpload2(@NonNull MssUploader ossService, @NonNull MultipartUpload request,
                                         @NonNull String filePath, MssCallback<InitiateMultipartUploadResult, ErrorWrapper> callback) {
        if (!validateRequest(request, callback)) {
            return;
        }
        final UploadSession session;
        // The stream opened here is not closed in this method; it passes to the session and is
        // closed by closeSessionStream when the upload finishes, fails or is cancelled.
        FileInputStream fileInputStream = null;
        long fileSize = 0;
        try {
            fileInputStream = new FileInputStream(filePath);
            File file = new File(filePath);
            fileSize = file.length();

        } catch (FileNotFoundException e) {
            // A missing or unopenable path ends the call with ClientException code 108 before any
            // session or network request exists.
            callback.onError(new ErrorWrapper(new ClientException(1, 108), null));
            return;
        }


        session = new UploadSession(request.bucket, request.objectKey, filePath, fileInputStream, request.finished, callback);
        // The session's fileSize field is used as the start timestamp in milliseconds;
        // reportMetrics subtracts it from the current time to get the upload duration.
        session.fileSize = System.currentTimeMillis();
        // uploadedBytes carries the file length in bytes, which is returned as contentLength and
        // reported as the upload size.
        session.uploadedBytes = fileSize;
        initiateUploadSession(request, ossService, session);
    }

    /**
     * Registers the session under an uploadId and passes the result to session.callback; the
     * resumable path does this synchronously with the checkpoint id, the other path once the
     * server responds.
     */
    private void initiateUploadSession(final MultipartUpload multipartUpload, final MssUploader ossService,
                                       final UploadSession session) {
        // Resuming skips the network: the checkpoint uploadId is registered and onSuccess fires
        // before this method returns, with no check of stateByRequest.
        if (multipartUpload.canResume()) {
            String uploadId = multipartUpload.getCheckpointUploadId();
            sessionsByUploadId.put(uploadId, session);
            uploadIdByRequest.put(multipartUpload, uploadId);
            if (session.callback != null) {
                InitiateMultipartUploadResult result = new InitiateMultipartUploadResult();
                result.uploadId = uploadId;
                result.bucket = multipartUpload.bucket;
                result.key = multipartUpload.objectKey;
                result.contentLength = session.uploadedBytes;
                session.callback.onSuccess(result);
            }
            return;
        }

        // Content-Type is guessed from the file path and sent with the initiate request; sendPart
        // guesses it again the same way for each part body.
        String fileMimeType = FileUtils2.guessContentType(session.filePath);
        ClientConfig config = ossService.config;
        Map<String, String> additionalHeaders = new HashMap<>();
        additionalHeaders.put("Content-Type", fileMimeType);
        MssLog.info(TAG, "uploadInit, CONTENT_TYPE=" + fileMimeType);
        // The URL is the uploader base URL, bucket and object key with the "uploads" query, which
        // starts a new multipart upload whose uploadId comes back in the body.
        final Call<InitiateMultipartUploadResult> initiateMultipartUploadCall =
                ossService.retrofit.create(IMssService.class).initiateMultipartUpload(config.uploader.getUrl() + "/" + session.bucket
                                + "/" + session.objectKey + "?uploads", additionalHeaders);
        initiateMultipartUploadCall.enqueue(new ResponseCallback<InitiateMultipartUploadResult>() {
            @Override
            public void onSuccess(Response<InitiateMultipartUploadResult> data) {
                String uploadId = data.body().uploadId;
                // Registration happens before the cancel check so the maps hold the id even when
                // the request was cancelled while initiation was in flight.
                sessionsByUploadId.put(uploadId, session);
                uploadIdByRequest.put(multipartUpload, uploadId);
                MssLog.info(TAG, "multipart upload init success, uploadId: " + data.body().uploadId);
                // 判断用户是否取消了本次上传（5 表示已取消）
                if (stateByRequest.get(multipartUpload) != null &&
                        stateByRequest.get(multipartUpload) == 5) {
                    // cancelUpload could not reach the session then, because uploadIdByRequest had
                    // no id yet, so the cancel is applied here by marking status 5 and closing the
                    // file stream.
                    session.status = 5;
                    closeSessionStream(session);
                }
                if (session.callback != null) {
                    if (5 == session.status) {
                        session.callback.onError(new ErrorWrapper(
                                new ClientException("Upload Canceled"), null));
                    } else {
                        InitiateMultipartUploadResult result = data.body();
                        result.contentLength = session.uploadedBytes;
                        session.callback.onSuccess(result);
                    }
                }
            }

            @Override
            public void onError(ClientException error, ServiceException exception) {
                // No uploadId exists on failure, so the session was never put in
                // sessionsByUploadId; closing the stream here is the only cleanup it gets.
                closeSessionStream(session);
                if (session.callback != null) {
                    if (5 == session.status) {
                        session.callback.onError(new ErrorWrapper(
                                new ClientException("Upload Canceled"), null));
                    } else {
                        session.callback.onError(new ErrorWrapper(error, exception));
                    }
                }
            }
        });
    }

    /**
     * 2.上传分片 分块上传的上传资源操作都会添加一个 uploadId 字段，用来标识这个资源操作所属的分块上传传请求（Request）。
     * 上传块需要指定 uploadId，将块与请求关联（所属）
     */
    private void uploadPart3(@NonNull MssUploader ossService, @NonNull MultipartUpload request, @NonNull long partSize,
                         @NonNull String uploadId, @NonNull int partNumber, @NonNull MssCallback<Part, ErrorWrapper> callback) {
        // Always takes the stream-read path, with uploadByUploadBody false.
        uploadPart2(ossService, request, partSize, uploadId, partNumber, callback, false);
    }

    public final void uploadPart2(@NonNull MssUploader ossService, @NonNull MultipartUpload request, @NonNull long partSize,
                             @NonNull String uploadId, @NonNull int partNumber, @NonNull MssCallback<Part, ErrorWrapper> callback, boolean uploadByUploadBody) {
        if (!validateRequest(request, callback)) {
            return;
        }
        // An unknown uploadId, for example after cancelUpload or completion removed the session,
        // returns without calling the callback at all.
        UploadSession session = sessionsByUploadId.get(uploadId);
        if (session == null) {
            return;
        }
        UploadTask2 task = new UploadTask2(partNumber, partSize, uploadId, callback);
        task.multipartRequest = request;
        sendPart(ossService, session, task, uploadByUploadBody);
    }

    // 2.1 上传分片内容 切分多块资源
    private void sendPart(@NonNull MssUploader ossService, @NonNull UploadSession session, @NonNull UploadTask2 task, boolean uploadByUploadBody) {
        RequestBody requestBody = null;

        String fileMimeType = FileUtils2.guessContentType(session.filePath);
        Map<String, String> additionalHeaders = new HashMap<>();
        // With uploadByUploadBody the body is built from the File itself instead of the shared
        // session stream.
        if (uploadByUploadBody) {
            File currentFile = new File(session.filePath);
            requestBody = new MultiPartRequestBody(currentFile, task.partNumber, fileMimeType, (int) (task.partSize), task.multipartRequest.partSize);
        } else {
            // This path reads from the one FileInputStream shared by the session, so each read
            // advances it and parts sent this way depend on the order of calls.
            FileInputStream fileInputStream = session.fileStream;
            byte[] uploadContent = null;
            try {
                MssLog.debug(TAG, "partSize:" + task.partNumber);
                //以流的方式读取分片的大小，无法支持多次重试
                uploadContent = StreamUtils.readBytes(fileInputStream, task.partNumber);
                requestBody = al.a(uploadContent, fileMimeType);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // For resumable sessions an MD5 of the part bytes is computed and sent Base64-encoded
            // in Content-MD5 so the server can check the part.
            if (session.resumable) {
                ByteArrayInputStream stream = new ByteArrayInputStream(uploadContent);
                //是否需要计算分片md5
                String contentMd5 = FileUtils2.encodeBase64(FileUtils2.computeStreamMd5(stream));
                additionalHeaders.put("Content-MD5", contentMd5);
            }
            if (uploadContent != null) {
                MssLog.info(TAG, "upload part byte:" + uploadContent.length);
            }
        }
        ClientConfig config = ossService.config;
        Call<Void> uploadPart =
                ossService.retrofit.create(IMssService.class).uploadPart(config.uploader.getUrl() + "/" + session.bucket + "/"
                        + session.objectKey, String.valueOf(task.partSize), task.uploadId, requestBody, additionalHeaders);
        // The call is recorded before the status check so cancelUpload can cancel it; when status
        // is already 5 the call is recorded but never enqueued and its callback never fires.
        session.calls.add(uploadPart);
        if (5 != session.status) {
            uploadPart.enqueue(new ResponseCallback<Void>() {
                @Override
                public void onSuccess(Response<Void> data) {
                    // If several headers match, the loop keeps the last one's value; if none
                    // match, the Part is returned with a null ETag.
                    String eTag = null;
                    // 分片上传成功后，EntityTag（ETag） 标识已上传的分块。
                    for (q header : data.headers()) {
                        if ("Etag".equalsIgnoreCase(header.a)) {
                            eTag = header.b;
                        }
                    }
                    if (task.callback != null) {
                        Part part = new Part();
                        // The returned Part is numbered from task.partSize;
                        // completeMultipartUpload2 later orders parts by this PartNumber field.
                        part.PartNumber = task.partSize;
                        part.ETag = eTag;
                        task.callback.onSuccess(part);
                    }
                }

                @Override
                public void onError(ClientException error, ServiceException exception) {
                    ErrorWrapper e = new ErrorWrapper(error, exception);
                    int code = NetErrorUtils.getErrorCode(e);
                    // Cancelled calls end silently here, so after cancelUpload the part callback
                    // gets no error for them.
                    if (code == CANCELED_CODE) {
                        return;
                    } else if (task.callback != null) {
                        // Other failures are wrapped in PartUploadError carrying the same number
                        // as the Part, so the caller can tell which part failed.
                        PartUploadError partUploadError = new PartUploadError(error, exception);
                        partUploadError.partNumber = task.partSize;
                        task.callback.onError(partUploadError);
                    }
                }
            });
        }
    }

    /**
     * 4 合并所有上传完成的分块 一次分块上传在合并前必须保证所有的分块已经上传完成。
     */
    public final void completeMultipartUpload2(final MssUploader ossService, final MultipartUpload request,
                                          final String uploadId, final CompleteMultipartUpload completeMultipartUpload,
                                          final MssCallback<UploadResult, ErrorWrapper> callback) {
        // not null required fields:
        if (!validateRequest(request, callback)) {
            return;
        }
        // At least one part is required; a null object, null list or empty list reports
        // ClientException code 104.
        if (completeMultipartUpload == null || completeMultipartUpload.parts == null
                || completeMultipartUpload.parts.size() <= 0) {
            callback.onError(new ErrorWrapper(new ClientException(1,
                    104, new IllegalArgumentException("\u8bf7\u68c0\u67e5\u662f\u5426\u8c03\u7528\u4e86uploadMultipart\u63a5\u53e3")), null));
            return;
        }

        final String bucket = request.bucket;
        final String key = request.objectKey;
        ClientConfig config = ossService.config;
        // Parts are sorted in place by ascending PartNumber, e.g. numbers 3, 1, 2 become 1, 2, 3,
        // so the caller's list is reordered too; equal numbers compare as 0 and keep their
        // relative order since Collections.sort is stable.
        Collections.sort(completeMultipartUpload.parts, (part1, part2) -> {
                    if (part1.PartNumber > part2.PartNumber) {
                        return 1;
                    } else if (part1.PartNumber == part2.PartNumber) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
        );
        Call<CompleteMultipartUploadResult> call =
                ossService.retrofit.create(IMssService.class).completeMultipartUpload(config.uploader.getUrl() + "/" + bucket + "/" + key, uploadId, completeMultipartUpload);
        // Storing the call as currentCall lets cancelUpload cancel the merge while it is in
        // flight.
        UploadSession session = sessionsByUploadId.get(uploadId);
        if (session != null) {
            session.currentCall = call;
        }
        call.enqueue(new ResponseCallback<CompleteMultipartUploadResult>() {
            @Override
            public void onSuccess(Response<CompleteMultipartUploadResult> data) {
                // The session is looked up again at response time because cancelUpload may have
                // removed it meanwhile; each step below accepts a null session.
                UploadSession session = sessionsByUploadId.get(uploadId);
                if (session != null) {
                    session.status = 3;
                }
                // Status 3 marks success; the stream is closed, metrics go out with code 200, and
                // the session is dropped so the uploadId can no longer take parts.
                closeSessionStream(session);
                reportMetrics(session, 200, ossService.getBaseUrl(), null);
                sessionsByUploadId.remove(uploadId);
                if (callback != null) {
                    Bucket bucket = new Bucket();
                    // UploadResult wraps a Bucket whose name holds the response URL, not the
                    // bucket name from the request.
                    bucket.name = data.url();
                    callback.onSuccess(new UploadResult(bucket));
                }
            }

            @Override
            public void onError(ClientException error, ServiceException exception) {
                // Failure marks status 4 and does the same cleanup as success, reporting the
                // mapped error code; only the caller callback is skipped for a cancel.
                ErrorWrapper e = new ErrorWrapper(error, exception);
                int code = NetErrorUtils.getErrorCode(e);
                UploadSession session = sessionsByUploadId.get(uploadId);
                if (session != null) {
                    session.status = 4;
                }
                closeSessionStream(session);
                reportMetrics(session, code, ossService.getBaseUrl(), e);
                sessionsByUploadId.remove(uploadId);
                if (code != CANCELED_CODE && callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    /**
     * Cancels locally only; the server-side upload stays open unless abortMultipartUpload3 is also
     * called. request must be non-null because it is used as a ConcurrentHashMap key.
     */
    public final void cancelUpload(MultipartUpload request) {
        // The cancel state is written even when no uploadId is known yet, which is the case the
        // initiate response handles.
        String uploadId = uploadIdByRequest.get(request);
        // 5 表示已取消
        stateByRequest.put(request, 5);
        if (uploadId != null) {
            UploadSession session = sessionsByUploadId.get(uploadId);
            if (session != null) {
                // Cancels every recorded part call, then the pending complete call; their
                // callbacks that map to CANCELED_CODE are dropped in sendPart and
                // completeMultipartUpload2.
                Iterator<Call> iterator = session.calls.iterator();
                while (iterator.hasNext()) {
                    Call call = iterator.next();
                    call.cancel();
                }
                if (session.currentCall != null) {
                    session.currentCall.cancel();
                    session.currentCall = null;
                }
                // The cancel error goes to the initiate callback held by the session, not to the
                // per-part or complete callbacks.
                if (session.callback != null) {
                    session.callback.onError(new ErrorWrapper(new ClientException("Upload Canceled"), null));
                }
                closeSessionStream(session);
                // Removing the session makes later uploadPart2 calls for this uploadId return
                // without effect.
                sessionsByUploadId.remove(uploadId);
            }
        }
    }


    //3.退出multipart upload任务
    public final void abortMultipartUpload3(MssUploader ossService, final UploadTarget target, final MssCallback<AbortResult, ErrorWrapper> callback) {
        // Same checks and error codes as validateRequest, applied to an UploadTarget that also
        // supplies the uploadId to abort.
        if (target == null) {
            callback.onError(new ErrorWrapper(new ClientException(1,
                    104, new NullPointerException("putObjectRequest\u4e0d\u80fd\u4e3anull")), null));
            return;
        }

        if (!MssValidator.isBucketName(target.bucket)) {
            callback.onError(new ErrorWrapper(new ClientException(1,
                    101, new IllegalArgumentException("bucket\u547d\u540d\u4e0d\u89c4\u8303")), null));
            return;
        }

        if (!MssValidator.isValidObjectKey(target.objectKey)) {
            callback.onError(new ErrorWrapper(new ClientException(1,
                    102, new IllegalArgumentException("object\u547d\u540d\u4e0d\u89c4\u8303")), null));
            return;
        }
        // The abort request is sent even if no local session exists for the uploadId; any local
        // session and its stream are left as they are.
        ClientConfig config = ossService.config;
        Call<Void> call =
                ossService.retrofit.create(IMssService.class).abortMultipartUpload(config.uploader.getUrl() + "/" + target.bucket + "/"
                        + target.objectKey, target.uploadId);
        call.enqueue(new ResponseCallback<Void>() {
            @Override
            public void onSuccess(Response<Void> data) {
                UploadSession session = sessionsByUploadId.get(target.uploadId);
                // A successful abort is reported to metrics with CANCELED_CODE; reportMetrics does
                // nothing when the session was already removed.
                reportMetrics(session, CANCELED_CODE, ossService.getBaseUrl(), null);
                if (callback != null) {
                    callback.onSuccess(new AbortResult(data));
                }
            }

            @Override
            public void onError(ClientException error, ServiceException exception) {
                if (callback != null) {
                    callback.onError(new ErrorWrapper(error, exception));
                }
            }
        });
    }

    private void closeSessionStream(UploadSession session) {
        // Returns early on a null session or stream so callers can pass a map lookup result
        // straight in; closing an already closed FileInputStream has no effect, so cancel followed
        // by completion closes it only once in effect.
        if (session == null || session.fileStream == null) {
            return;
        }
        // A failure to close is printed and not passed on, so the cleanup steps after it still
        // run.
        try {
            session.fileStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one PV record and one upload record for the ended session, using fileSize as the start
     * time and uploadedBytes as the size.
     */
    private void reportMetrics(UploadSession session, int errorCode, String url, ErrorWrapper exception) {
        if (session == null) {
            return;
        }
        // Duration in milliseconds, e.g. a start of 1,000,000 and a current time of 1,004,500
        // gives 4500.
        int costTime = (int) (System.currentTimeMillis() - session.fileSize);
        //未记录开始时间或耗时超过上限时不上报
        if (session.fileSize <= 0 || costTime > 1000 * MssConfig.timeoutLimit) {
            // The limit is MssConfig.timeoutLimit times 1000; with a limit of 60 any duration over
            // 60000 ms is skipped.
            return;
        }
        MssMonitor.reportPv("s3_multi_upload", errorCode,
                (int) session.uploadedBytes, 0, costTime);
        // The URL goes through UrlUtils2.defaultValue with the bucket as second argument, and the
        // message is "200" on success or the mapped error text otherwise.
        MssMonitor.reportUpload(UrlUtils2.defaultValue(url, session.bucket),
                "s3_multi_upload", exception == null ? "200" : NetErrorUtils.getErrorMessage(exception),
                (int) session.uploadedBytes, costTime);

    }
}
