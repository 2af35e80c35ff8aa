/*
 * Runs a multipart upload to the object store over Retrofit. initiateUpload starts the upload and
 * stores a start time under the returned upload id. uploadPart sends each part and adds its bytes
 * to a record. completeUpload or abortUpload ends the upload, reports time and byte metrics, and
 * drops the record. Every call is asynchronous and answers through the given MssCallback. The
 * static uploadRecords map is the state these calls share, so part bytes are counted only once the
 * initiate callback has stored a record.
 */
package com.meituan.android.mss.upload;

import android.support.annotation.NonNull;

import com.meituan.android.mss.MssCallback;
import com.meituan.android.mss.MssConfig;
import com.meituan.android.mss.model.Bucket;
import com.meituan.android.mss.model.CompleteMultipartUploadRequest;
import com.meituan.android.mss.model.CompleteMultipartUploadResult;
import com.meituan.android.mss.model.InitiateMultipartUploadResult;
import com.meituan.android.mss.model.ObjectRequest;
import com.meituan.android.mss.model.Part;
import com.meituan.android.mss.model.PutObjectRequest;
import com.meituan.android.mss.monitor.MssMonitor;
import com.meituan.android.mss.net.IMssService;
import com.meituan.android.mss.net.MssUploader;
import com.meituan.android.mss.net.ResponseCallback;
import com.meituan.android.mss.net.error.ClientException;
import com.meituan.android.mss.net.error.ErrorWrapper;
import com.meituan.android.mss.net.error.ServiceException;
import com.meituan.android.mss.utils.MssLog;
import com.meituan.android.mss.utils.NetErrorUtils;
import com.meituan.android.mss.utils.UrlUtils2;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.al;
import com.sankuai.meituan.retrofit2.q;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MultipartUploadManagerV2 {

    public static final String TAG = "MultipartUploadManagerV2";

    /**
     * A ConcurrentHashMap keyed by upload id, so network callbacks can add and remove records
     * without extra locking.
     */
    public static final Map<String, UploadRecord> uploadRecords = new ConcurrentHashMap<>();

    static {
        Paladin.record(-8052081022888324809L);
    }

    public static Map getUploadRecords() {
        return uploadRecords;
    }

    /**
     * Reports a page-view metric and an upload metric for one upload id. It does nothing when the
     * id is null or unknown, when the start time is not positive, or when the elapsed time exceeds
     * MssConfig.timeoutLimit seconds. For example, with a limit of 60, a cost of 61000 ms is
     * dropped.
     */
    public static void reportUploadResult(String uploadId, int code, String url, ErrorWrapper error) {
        if (uploadId == null) {
            return;
        }
        UploadRecord uploadRecord = uploadRecords.get(uploadId);
        if (uploadRecord == null) {
            return;
        } else {
            // Cost is in milliseconds, for example 4500 minus a start of 1000 gives 3500. That is
            // why timeoutLimit is multiplied by 1000 before the comparison.
            int cost = (int) (System.currentTimeMillis() - uploadRecord.startTime);
            if (uploadRecord.startTime <= 0 || (cost > MssConfig.timeoutLimit * 1000)) {
                return;
            }

            MssMonitor.reportPv("s3_multi_upload", code, (int) uploadRecord.uploadedBytes, 0, cost);

            // "200" is the message for success; any error replaces it with the text from
            // NetErrorUtils.
            String message = "200";
            if (error != null) {
                message = NetErrorUtils.getErrorMessage(error);
            }
            MssMonitor.reportUpload(UrlUtils2.defaultValue(url, uploadRecord.objectKey), "s3_multi_upload", message, (int) uploadRecord.uploadedBytes, cost);
        }

    }

    public static void initiateUpload(@NonNull final MssUploader uploader, @NonNull final ObjectRequest request, @NonNull final MssCallback<InitiateMultipartUploadResult, ErrorWrapper> callback) {
        // The time is taken before the request is sent, so the reported cost includes the initiate
        // round trip.
        final long startTime = System.currentTimeMillis();
        IMssService mssService = uploader.retrofit.create(IMssService.class);
        // The ?uploads query selects the initiate step of the multipart protocol.
        String url = uploader.config.uploader.getUrl() + "/" + request.bucket + "/" + request.objectKey + "?uploads";
        Call<InitiateMultipartUploadResult> call = mssService.initiateMultipartUpload(url, request.getHeaders());
        call.enqueue(new ResponseCallback<InitiateMultipartUploadResult>() {
            @Override
            public void onSuccess(Response<InitiateMultipartUploadResult> response) {
                String uploadId = response.body().uploadId;
                MssLog.info(TAG, "initMultipartUpload success, uploadId: " + uploadId);
                //初始化数据
                UploadRecord uploadRecord = new UploadRecord();
                uploadRecord.startTime = startTime;
                uploadRecord.objectKey = request.bucket;
                // Storing the record here lets the later part, complete and abort calls find it by
                // upload id.
                getUploadRecords().put(uploadId, uploadRecord);
                callback.onSuccess(response.body());
            }

            @Override
            public void onError(ClientException exception, ServiceException errorResponse) {
                callback.onError(new ErrorWrapper(exception, errorResponse));
            }
        });
    }

    public static void uploadPart(@NonNull MssUploader uploader, @NonNull final PutObjectRequest request, @NonNull final MssCallback<Part, ErrorWrapper> callback) {
        // The whole part is already in memory as request.content. Its length is what gets added to
        // the upload record on success.
        MssLog.info(TAG, "upload part byte:" + request.content.length);
        IMssService mssService = uploader.retrofit.create(IMssService.class);
        String url = uploader.config.uploader.getUrl() + "/" + request.bucket + "/" + request.objectKey;
        RequestBody requestBody = al.a(request.content, request.getContentType());
        Call<Void> call = mssService.uploadPart(url, String.valueOf(request.contentLength), request.key, requestBody, request.getHeaders());
        call.enqueue(new ResponseCallback<Void>() {
            @Override
            public void onSuccess(Response<Void> response) {
                //统计上传的数据
                UploadRecord uploadRecord = (UploadRecord) getUploadRecords().get(request.key);
                if (uploadRecord != null) {
                    uploadRecord.uploadedBytes += request.content.length;
                }
                //拿到etag
                String etag = null;
                // Header names are compared case-insensitively and the last match wins. etag stays
                // null if no header matches.
                List<q> headers = response.headers();
                for (int i = 0; i < headers.size(); i++) {
                    q header = headers.get(i);
                    if ("Etag".equalsIgnoreCase(header.a)) {
                        etag = header.b;
                    }
                }
                Part part = new Part();
                // The part number is request.contentLength, the same value passed as the second
                // argument of uploadPart above.
                part.PartNumber = request.contentLength;
                part.ETag = etag;
                callback.onSuccess(part);
            }

            @Override
            public void onError(ClientException exception, ServiceException errorResponse) {
                // The failure carries request.contentLength alongside the error, so the caller can
                // tell which part it was.
                callback.onError(new PartUploadError(exception, errorResponse, request.contentLength));
            }
        });
    }

    public static void completeUpload(final MssUploader uploader, @NonNull final CompleteMultipartUploadRequest request, @NonNull final MssCallback<UploadResult, ErrorWrapper> callback) {
        // sorts the collected parts before completing
        request.sortParts();
        IMssService mssService = uploader.retrofit.create(IMssService.class);
        String url = uploader.config.uploader.getUrl() + "/" + request.bucket + "/" + request.objectKey;
        Call<CompleteMultipartUploadResult> call = mssService.completeMultipartUpload(url,request.uploadId, request.multipartUpload);
        call.enqueue(new ResponseCallback<CompleteMultipartUploadResult>() {
            @Override
            public void onSuccess(Response<CompleteMultipartUploadResult> response) {
                // Success is reported as HTTP 200 before the record is removed, because
                // reportUploadResult needs the record for cost and bytes.
                reportUploadResult(request.uploadId, HttpURLConnection.HTTP_OK, uploader.getBaseUrl(), null);
                getUploadRecords().remove(request.uploadId);
                final Bucket result = new Bucket();
                result.name = response.url();
                callback.onSuccess(new UploadResult(result));
            }

            @Override
            public void onError(ClientException exception, ServiceException errorResponse) {
                ErrorWrapper error = new ErrorWrapper(exception, errorResponse);
                // The code from NetErrorUtils is reported in place of 200, again before the record
                // is dropped.
                int errorCode = NetErrorUtils.getErrorCode(error);
                reportUploadResult(request.uploadId, errorCode, uploader.getBaseUrl(), error);
                getUploadRecords().remove(request.uploadId);
                callback.onError(new ErrorWrapper(exception, errorResponse));
            }
        });
    }

    public static void abortUpload(final MssUploader uploader, @NonNull final UploadTarget target, @NonNull final MssCallback<AbortResult, ErrorWrapper> callback) {
        IMssService mssService = uploader.retrofit.create(IMssService.class);
        String url = uploader.config.uploader.getUrl() + "/" + target.bucket + "/" + target.objectKey;
        Call<Void> call = mssService.abortMultipartUpload(url, target.uploadId);
        call.enqueue(new ResponseCallback<Void>() {
            @Override
            public void onSuccess(Response<Void> response) {
                // An abort is reported with the fixed negative code -5001 instead of an HTTP
                // status.
                reportUploadResult(target.uploadId, -5001, uploader.getBaseUrl(), null);
                getUploadRecords().remove(target.uploadId);
                callback.onSuccess(new AbortResult(response));
            }

            @Override
            public void onError(ClientException exception, ServiceException errorResponse) {
                // A failed abort reports no metrics but still removes the record, so the map keeps
                // no entry for this upload id.
                getUploadRecords().remove(target.uploadId);
                callback.onError(new ErrorWrapper(exception, errorResponse));
            }
        });
    }

    /**
     * Applies the same filters and metrics as reportUploadResult: nothing is sent for a null or
     * unknown id, a non-positive start time, or a cost over the limit.
     */
    private static void reportUploadMetrics(String uploadId, int errorCode, String baseUrl, ErrorWrapper error) {
        if (uploadId == null) {
            return;
        }
        UploadRecord uploadRecord = uploadRecords.get(uploadId);
        if (uploadRecord == null) {
            return;
        }

        int cost = (int) (System.currentTimeMillis() - uploadRecord.startTime);
        if (uploadRecord.startTime <= 0 || (cost > MssConfig.timeoutLimit * 1000)) {
            return;
        }
        MssMonitor.reportPv("s3_multi_upload", errorCode, (int) uploadRecord.uploadedBytes, 0, cost);

        if (error == null) {
            MssMonitor.reportUpload(UrlUtils2.defaultValue(baseUrl, uploadRecord.objectKey), "s3_multi_upload", "200", (int) uploadRecord.uploadedBytes, cost);
        } else {
            String errorMessage = NetErrorUtils.getErrorMessage(error);
            MssMonitor.reportUpload(UrlUtils2.defaultValue(baseUrl, uploadRecord.objectKey), "s3_multi_upload", errorMessage, (int) uploadRecord.uploadedBytes, cost);
        }
    }

    /**
     * Per-upload statistics: the bytes of successful parts, and the start time used to compute
     * cost.
     */
    private static final class UploadRecord {
        public long uploadedBytes = 0;
        public long startTime;
        public String objectKey;
    }
}
