/*
 * Builds a client for uploading files to an object store and sends each upload either to a direct
 * single-request uploader or to a multipart flow. Static factories pick an auth interceptor
 * (signature provider, StsProvider or key pair) and pass it to the private constructor, which
 * creates one network client that every upload path reuses. uploadFile measures the file, writes
 * the part count onto the caller's MultipartUpload and picks the path; cancelUpload later reads
 * that count to pick how to cancel. Lower-level multipart steps (start, part, complete, abort) are
 * forwarded to manager singletons or static helpers along with the network client.
 */
package com.meituan.android.mss;

import com.meituan.robust.ChangeQuickRedirect;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.mss.model.CompleteMultipartUpload;
import com.meituan.android.mss.model.CompleteMultipartUploadRequest;
import com.meituan.android.mss.model.InitiateMultipartUploadResult;
import com.meituan.android.mss.model.ObjectRequest;
import com.meituan.android.mss.model.Part;
import com.meituan.android.mss.monitor.MssMonitor;
import com.meituan.android.mss.net.AuthInterceptor;
import com.meituan.android.mss.net.MssBaseRequest;
import com.meituan.android.mss.net.MssUploader;
import com.meituan.android.mss.net.SignAuthInterceptor;
import com.meituan.android.mss.net.StsAuthInterceptor;
import com.meituan.android.mss.net.error.ClientException;
import com.meituan.android.mss.net.error.ErrorWrapper;
import com.meituan.android.mss.upload.AbortResult;
import com.meituan.android.mss.upload.MultipartUploadManager;
import com.meituan.android.mss.upload.MultipartUploadManagerV2;
import com.meituan.android.mss.upload.MultiPartUploadManager;
import com.meituan.android.mss.upload.MultipartUpload;
import com.meituan.android.mss.upload.UploadResult;
import com.meituan.android.mss.upload.UploadManager;
import com.meituan.android.mss.upload.UploadTarget;
import com.meituan.android.mss.utils.MssEndpoint;
import com.meituan.android.mss.utils.MssLog;
import com.meituan.android.mss.utils.MssValidator;
import com.sankuai.meituan.retrofit2.w;

import java.io.File;

public final class MssClient {

    public static final String platformName = "mss_android";

    public static final String LOG_TAG = "Mss";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * setEndpoint replaces its uploader field in place after construction.
     */
    private final com.meituan.android.mss.model.ClientConfig clientConfig;

    private final MultiPartUploadManager multipartManager;

    /**
     * Created once in the constructor with the chosen auth interceptor, then handed to the direct
     * uploader and to every multipart call.
     */
    private final MssUploader netClient;
    public final UploadManager directUploader; // 直传处理器

    /**
     * Sends one part through the static V2 helper with the network client; the Part result or
     * error comes back through the callback.
     */
    private void uploadPartData(@NonNull com.meituan.android.mss.model.PutObjectRequest request, @NonNull MssCallback<Part, ErrorWrapper> callback) {
        MultipartUploadManagerV2.uploadPart(this.netClient, request, callback);
    }

    /**
     * MssConfig.init runs before the network client is created, and netClient must be assigned
     * before UploadManager is built because the uploader wraps it.
     */
    private MssClient(Context context, w interceptor, com.meituan.android.mss.model.ClientConfig clientConfig) {
        MssLog.info("MssClient", clientConfig.name + " bizId init...");
        MssConfig.init(context);
        this.netClient = MssUploader.create(context, interceptor, clientConfig);
        this.directUploader = new UploadManager(this.netClient);
        this.multipartManager = new MultiPartUploadManager(this);
        MssMonitor.init(context);
        this.clientConfig = clientConfig;
    }

    /**
     * Fills a config with the bizId as its name and the S3Plus request type.
     */
    private MssClient(Context context, w interceptor, String bizId) {
        this(context, interceptor, new com.meituan.android.mss.model.ClientConfig.Builder()
                .setName(bizId)
                .setRequestType(MssBaseRequest.RequestType.S3Plus)
                .build());
    }

    /**
     * appId and traceId are static on MssMonitor, so every client shares the last values set.
     */
    private static void setMonitorParams(Context context, int appId, String yodaUUID) {
        MssMonitor.init(context);
        MssMonitor.appId = appId;
        MssMonitor.traceId = yodaUUID;
    }

    /**
     * 构造一个MssClient实例
     */
    private static MssClient buildClient(Context context, @NonNull SignatureProvider signatureProvider, com.meituan.android.mss.model.ClientConfig clientConfig) {
        // Returns null instead of throwing when context or config is missing, so callers must
        // null-check the result.
        if (context == null || clientConfig == null) {
            return null;
        }
        return new MssClient(context, new SignAuthInterceptor(clientConfig.name, clientConfig.requestType, signatureProvider), clientConfig);
    }

    private static MssClient buildClientWithHandler(Context context, @NonNull StsProvider handler, com.meituan.android.mss.model.ClientConfig clientConfig) {
        if (context == null || clientConfig == null) {
            return null;
        }
        return new MssClient(context, new StsAuthInterceptor(clientConfig.name, clientConfig.requestType, handler), clientConfig);
    }

    /**
     * 使用密钥构建Client, 一般不建议使用
     */
    @Deprecated
    private static MssClient createWithKeys(@NonNull Context context, @NonNull String ak, @NonNull String sk) {
        return createWithKeysAndBizId(context, ak, sk, "default");
    }

    /**
     * 使用密钥构建Client, 一般不建议使用
     */
    @Deprecated
    private static MssClient createWithKeysAndBizId(@NonNull Context context, @NonNull String ak, @NonNull String sk, String bizId) {
        // Empty or null keys are rejected with NullPointerException before any client state is
        // created.
        if (TextUtils.isEmpty(ak) || TextUtils.isEmpty(sk)) {
            throw new NullPointerException("ak和sk不能为空");
        }
        return new MssClient(context, new AuthInterceptor(ak, sk), bizId);
    }

    /**
     * 构建一个MssClient实例
     */
    public static MssClient create(@NonNull Context context, @NonNull SignatureProvider signatureProvider) {
        return createWithBizId(context, signatureProvider, "default");
    }

    /**
     * 构建一个MssClient实例
     */
    public static MssClient createWithBizId(@NonNull Context context, @NonNull SignatureProvider signatureProvider, String bizId) {
        // Unlike buildClient, this path builds the config from the bizId alone (S3Plus type) and
        // does no null checks.
        return new MssClient(context, new SignAuthInterceptor(bizId, signatureProvider), bizId);
    }

    private static MssClient createWithHandler(@NonNull Context context, @NonNull StsProvider handler) {
        return createWithHandlerAndBizId(context, handler, "default");
    }

    public static MssClient createWithHandlerAndBizId(@NonNull Context context, @NonNull StsProvider handler, String bizId) {
        // Same as createWithBizId but authenticates through the StsProvider.
        return new MssClient(context, new StsAuthInterceptor(bizId, handler), bizId);
    }

    public static void setLogEnabled(boolean enabled) {
        MssEndpoint.setEnvironment(enabled ? 1 : 0);
    }

    /**
     * 设置服务端地址
     */
    public final void setEndpoint(String endpoint) {
        // Non-http(s) input fails fast with a RuntimeException and leaves the current endpoint
        // unchanged.
        if (!MssValidator.isHttpUrl(endpoint)) {
            throw new RuntimeException("请输入正确的http/https 地址");
        }
        clientConfig.uploader = new MssEndpoint(endpoint);
    }

    /**
     * 文件上传
     */
    public final void uploadFile(@NonNull MultipartUpload upload, @NonNull String filePath, @NonNull MssCallback<UploadResult, ErrorWrapper> callback) {
        // 先判断文件是否存在
        File uploadFile = new File(filePath);
        // A missing file is reported through the callback with a ClientException carrying codes 1
        // and 102; a null callback gets no notice beyond the log.
        if (!uploadFile.exists()) {
            if (callback != null) {
                callback.onFailure(new ErrorWrapper(new ClientException(1, 102, new IllegalArgumentException("待上传文件不存在")), null));
            }
            MssLog.info(LOG_TAG, "error upload file is not exist!!!");
            return;
        }

        // 判断是否需要支持分片上传服务
        long partNum = calculatePartNumber(uploadFile, upload.partSize);
        // Stored on the caller's upload object so cancelUpload can later pick the matching cancel
        // path.
        upload.partCount = partNum;

        // An empty file gives 0 parts even with a large partSize, so it takes the direct route.
        if (upload.partCount > 0) {
            MssLog.info(LOG_TAG, "use multipart, part num:" + partNum + ";object:" + upload.objectKey);
            multipartManager.initMultipartUpload(filePath, upload, partNum, callback);
        } else {
            MssLog.info(LOG_TAG, "use direct upload");
            directUploader.upload(upload, filePath, callback);
        }
    }

    // 取消所有的直接上传任务
    private void cancelAllUploads() {
        // Only tasks held by the direct uploader are cancelled; multipart uploads are not touched.
        directUploader.cancelAll();
    }

    private void cancelUpload(MultipartUpload upload) {
        // Relies on the partCount that uploadFile wrote to choose the same path the upload started
        // on.
        if (upload.partCount > 0) {
            MssLog.info(LOG_TAG, "cancel multipart, part num:" + upload.partCount + ";object:" + upload.objectKey);
            MultipartUploadManager.getInstance().cancelUpload(upload);
        } else {
            MssLog.info(LOG_TAG, "cancel direct upload");
            directUploader.cancel(upload);
        }
    }

    /**
     * Runs only the initiate step; the caller then uploads parts and completes or aborts using the
     * returned result.
     */
    public final void startMultipartUpload(@NonNull MultipartUpload upload, @NonNull String filePath, @NonNull MssCallback<InitiateMultipartUploadResult, ErrorWrapper> callback) {
        MultipartUploadManager.getInstance().initiateMultipartUpload2(netClient, upload, filePath, callback);
    }

    private void uploadPart(
            @NonNull MultipartUpload upload, @NonNull long partNumber,
            @NonNull String mPartUploadId, @NonNull String filePath,
            @NonNull int partSize,
            @NonNull MssCallback<Part, ErrorWrapper> callback) {
        // Same call as uploadPartAsync except that the final flag is false.
        MultipartUploadManager.getInstance().uploadPart2(this.netClient, upload, partNumber, mPartUploadId, partSize, callback, false);
    }

    public final void abortMultipartUpload2(@NonNull UploadTarget upload, @NonNull MssCallback<AbortResult, ErrorWrapper> callback) {
        MultipartUploadManager.getInstance().abortMultipartUpload3(this.netClient, upload, callback);
    }

    public final void uploadPartAsync(@NonNull MultipartUpload upload, @NonNull long partNumber, @NonNull String mPartUploadId, @NonNull String filePath, @NonNull int partSize, @NonNull MssCallback<Part, ErrorWrapper> callback) {
        // Passes true as the final flag, the only difference from the private uploadPart.
        MultipartUploadManager.getInstance().uploadPart2(this.netClient, upload, partNumber, mPartUploadId, partSize, callback, true);
    }

    public final void completeMultipartUpload(@NonNull MultipartUpload upload, @NonNull String mPartUploadId, @NonNull String filePath, @NonNull CompleteMultipartUpload completeUploadRequest, @NonNull MssCallback<UploadResult, ErrorWrapper> callback) {
        // Forwards the upload id and the completion body to the manager singleton; the
        // UploadResult or error arrives through the callback.
        MultipartUploadManager.getInstance().completeMultipartUpload2(this.netClient, upload, mPartUploadId, completeUploadRequest, callback);
    }

    private static boolean isVenusEnabled() {
        return MssConfig.isVenusEnabled();
    }

    private void uploadVenusFile(@NonNull String key, @NonNull String filePath, @NonNull MssCallback<UploadResult, ErrorWrapper> callback) {
        // With no callback there is nowhere to report failures, so the method does nothing.
        if (null == callback) return;

        // Both the global switch and this client's request type must allow Venus before any file
        // access happens.
        if (!MssConfig.isVenusEnabled()) {
            callback.onFailure(new ErrorWrapper(new ClientException("venus is not enable!!!"), null));
            return;
        }

        if (this.clientConfig.requestType != MssBaseRequest.RequestType.Venus) {
            callback.onFailure(new ErrorWrapper(new ClientException("only support venus!!!"), null));
            return;
        }

        // The upload is built with an empty second argument and then follows the normal uploadFile
        // path, including the part-count choice.
        MultipartUpload upload = new MultipartUpload(key, "");
        uploadFile(upload, filePath, callback);
    }

    private long calculatePartNumber(File file, int partSize) {
        long fileBytes = file.length();
        long partNumber = 0;

        // 分片大小>=5MB时使用分片上传
        if (partSize >= 5 * 1024 * 1024) {
            // Dividing as double keeps the fraction so ceil rounds a partial last part up:
            // 10485761 bytes at 5242880 per part gives 3.
            partNumber = (int) Math.ceil(file.length() / (double) partSize);
        }

        MssLog.info(LOG_TAG, "file size byte: " + fileBytes + ";partNumber: " + partNumber + ";partSize:" + partSize);

        return partNumber;
    }

    /**
     * 创建分片上传
     */
    private void initiateMultipartUpload(@NonNull ObjectRequest objectRequest, @NonNull MssCallback<InitiateMultipartUploadResult, ErrorWrapper> callback) {
        // Uses the static V2 helper with the network client rather than the singleton manager that
        // the public multipart methods use.
        MultipartUploadManagerV2.initiateUpload(netClient, objectRequest, callback);
    }

    /**
     * 完成分片上传
     */
    private void completeUploadRequest(@NonNull CompleteMultipartUploadRequest request, @NonNull MssCallback<UploadResult, ErrorWrapper> callback) {
        // Completes through the V2 helper; the UploadResult or error goes to the callback.
        MultipartUploadManagerV2.completeUpload(netClient, request, callback);
    }

    /**
     * 取消分片上传
     */
    private void abortUpload(@NonNull UploadTarget uploadTarget, @NonNull MssCallback<AbortResult, ErrorWrapper> callback) {
        // Aborts through the V2 helper; an AbortResult or an ErrorWrapper goes to the callback.
        MultipartUploadManagerV2.abortUpload(netClient, uploadTarget, callback);
    }

}
