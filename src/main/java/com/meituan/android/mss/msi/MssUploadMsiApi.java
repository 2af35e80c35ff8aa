/*
 * Exposes MSS file upload and abort to MSI callers, and declares the storage permission an upload
 * needs. An upload request is checked in order: auth data, page context, that the file exists,
 * then the taskId from the call's inner args. It then becomes an UploadTask, with an upload type
 * chosen by file size and an MssClient chosen by auth mode, and is started through the
 * UploadManager singleton. Progress goes back as throttled onMssProgressUpdate events keyed by
 * taskId. Success and failure travel through an UploadCallback, which the MSI entry method
 * forwards to its MsiCallback. Abort reads the same taskId and hands it to UploadManager, so the
 * caller-supplied taskId is the only link between an upload and its abort.
 */
package com.meituan.android.mss.msi;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.support.annotation.Keep;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.mss.MssClient;
import com.meituan.android.mss.msi.upload.MssUploadProcessMsiEvent;
import com.meituan.android.mss.msi.upload.UploadCallback;
import com.meituan.android.mss.msi.upload.UploadFileToMssParam;
import com.meituan.android.mss.msi.upload.UploadFileToMssResponse;
import com.meituan.android.mss.msi.upload.UploadManager;
import com.meituan.android.mss.msi.upload.UploadTask;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.IError;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.api.IRequirePermissionApi;
import com.meituan.msi.bean.ApiEventBean;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.provider.StorageProvider;
import com.meituan.msi.util.FeatureSwitch;
import com.meituan.msi.util.MsiConfigLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * MSS upload api for MSI
 */
@Keep
public class MssUploadMsiApi implements IMsiApi, IRequirePermissionApi {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Minimum gap in milliseconds between two progress events; the event that reports all bytes
     * sent ignores it.
     */
    public static final int PROGRESS_DISPATCH_DURATION = 100;
    public static final String EVENT_UPLOAD_FILE_PROGRESS_UPDATE = "onMssProgressUpdate";
    public static final int ERROR_MSG_PARAMS_ERROR_FILE_NOT_EXIST_EXCEPTION = 20001;
    public static final int ERROR_CODE_LACK_AUTH_PARAMS_EXCEPTION = 20002;
    public static final int ERROR_MSG_PARAMS_ERROR_TASK_ID_NOT_EXIST_EXCEPTION = 20003;
    public static final int ERROR_UPLOAD_FILE_EXCEPTION = 20005;
    public static String HORN_MSI_SKIP_EXTERNAL_STORAGE_READ_PERMISSION = "1230200_88610817_skip_external_storage_read_permission";
    public static final String MSI_FILE_SCHEME = "msifile";
    /**
     * A path that starts with this prefix is treated as absolute and used without going through
     * the StorageProvider.
     */
    public static final String FILE_ABS_SCHEME = "/";
    /**
     * needPermission matches each entry followed by a colon. The list is public and mutable, so
     * entries added at runtime also affect permission checks.
     */
    public static final List<String> schemesNotNeedPermission = new ArrayList<>(Arrays.asList(MSI_FILE_SCHEME, "mscfile"));

    static {
        Paladin.record(-4908831983631940949L);
    }

    /**
     * 上传文件
     */
    @MsiApiMethod(name = "uploadFileToMss", request = UploadFileToMssParam.class, response = UploadFileToMssResponse.class, scope = "mss")
    public void uploadFileToMss(final UploadFileToMssParam param, final MsiCallback msiCallback) {
        // When PatchProxy reports a replacement for the method, that replacement is dispatched and
        // the body is skipped; every method below opens with the same guard.
        if (PatchProxy.isSupport(new Object[]{param, msiCallback}, this, changeQuickRedirect, false, "93a3cac74f295f30b50bddb457d068b0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{param, msiCallback}, this, changeQuickRedirect, false, "93a3cac74f295f30b50bddb457d068b0");
            return;
        }
        // Runs the full upload and forwards success and error to msiCallback unchanged, including
        // the MSI error object.
        uploadFileToMss(msiCallback, param, new UploadCallback<UploadFileToMssResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(ApiEventBean<UploadFileToMssResponse> result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "399e7fa7690e07448c2abcba686d9304", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "399e7fa7690e07448c2abcba686d9304");
                    return;
                }
                msiCallback.onSuccess(result);
            }

            @Override
            public void onError(int code, String msg, IError error) {
                if (PatchProxy.isSupport(new Object[]{code, msg, error}, this, changeQuickRedirect, false, "bcae84cc5cbf5d7d912436d0321d3fca", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{code, msg, error}, this, changeQuickRedirect, false, "bcae84cc5cbf5d7d912436d0321d3fca");
                    return;
                }
                msiCallback.onError(code, msg, error);
            }
        });
    }

    /**
     * 终止任务
     */
    @MsiApiMethod(name = "abortUploadTask", scope = "mss")
    public void abortUploadTask(final MsiCallback msiCallback) {
        if (PatchProxy.isSupport(new Object[]{msiCallback}, this, changeQuickRedirect, false, "3f4b76f7df454f90a09c86e589274955", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msiCallback}, this, changeQuickRedirect, false, "3f4b76f7df454f90a09c86e589274955");
            return;
        }
        try {
            // Any exception from reading the taskId or from the abort call ends in
            // CODE_CLIENT_ERROR instead of escaping to MSI.
            String taskId = getTaskIdFromContext(msiCallback);
            if (taskId != null) {
                UploadManager.getInstance().abort(taskId);
                // Success is reported right after the abort request is handed to UploadManager,
                // and the result carries no data.
                msiCallback.onSuccess(null);
            } else {
                msiCallback.onError(MssErrorConstants.CODE_LACK_AUTH_PARAMS, MssErrorConstants.MSG_TASK_ID_MISSING);
            }
        } catch (Exception e) {
            msiCallback.onError(MssErrorConstants.CODE_CLIENT_ERROR, MssErrorConstants.MSG_CLIENT_ABORT_ERROR);
        }
    }

    @WorkerThread
    public void uploadFileToMss(MsiCallback msiCallback, final UploadFileToMssParam param, final UploadCallback<UploadFileToMssResponse> callback) {
        if (PatchProxy.isSupport(new Object[]{msiCallback, param, callback}, this, changeQuickRedirect, false, "163c6d3f831150417f5ded4923685ff7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msiCallback, param, callback}, this, changeQuickRedirect, false, "163c6d3f831150417f5ded4923685ff7");
            return;
        }
        // At least one of authUrl or stsAuthData must be present. A null param fails here, before
        // any other field is read.
        if ((param == null) || (TextUtils.isEmpty(param.authUrl) && param.stsAuthData == null)) {
            callback.onError(MssErrorConstants.CODE_LACK_AUTH_PARAMS, MssErrorConstants.MSG_LACK_AUTH_PARAMS, ApiError.error(29999));
            return;
        }
        // The page's Activity supplies the application Context used to build clients; without
        // either one the upload stops with CODE_CLIENT_ERROR.
        final Activity activity = msiCallback.context.getActivity();
        Context applicationContext = null;
        if (activity != null) {
            applicationContext = activity.getApplicationContext();
        }
        if (activity == null || applicationContext == null) {
            callback.onError(MssErrorConstants.CODE_CLIENT_ERROR, MssErrorConstants.MSG_PAGE_CONTEXT_ERROR, ApiError.fatal(58999));
            return;
        }
        MssClient mssClient;
        // authUrl takes priority when both auth forms are set, and the STS branch runs only when
        // authUrl is empty. authHeader is passed on only when it is a Map, and callback is also
        // handed to getMssClient.
        if (!TextUtils.isEmpty(param.authUrl)) {
            Map<String, String> extraHeaders = castParamsToMap(param.authHeader);
            mssClient = UploadManager.getInstance().getMssClient(applicationContext, param.bizId, param.bucket, param.authUrl, extraHeaders, callback);
        } else if (param.stsAuthData != null) {
            mssClient = UploadManager.getInstance().getStsClient(applicationContext, param.bizId, param.bucket, param.stsAuthData);
        } else {
            callback.onError(MssErrorConstants.CODE_LACK_AUTH_PARAMS, MssErrorConstants.MSG_LACK_AUTH_PARAMS, ApiError.error(MssUploadMsiApi.ERROR_CODE_LACK_AUTH_PARAMS_EXCEPTION));
            return;
        }
        if (!TextUtils.isEmpty(param.customHost)) {
            mssClient.setEndpoint(param.customHost);
        }
        // Logging is switched through a static MssClient method, not on this client instance.
        MssClient.setLogEnabled(param.isOnline);
        StorageProvider storageProvider = msiCallback.getStorageProvider();
        // A path starting with / is used as given. Anything else, such as an msifile: path, is
        // resolved by the page's StorageProvider.
        String localPath = param.filePath.startsWith(FILE_ABS_SCHEME) ? param.filePath : storageProvider.resolvePath(param.filePath);
        File file = new File(localPath == null ? "" : localPath);
        if (!file.exists()) {
            callback.onError(MssErrorConstants.CODE_BAD_REQUEST, MssErrorConstants.MSG_FILE_NOT_EXIST, ApiError.error(ERROR_MSG_PARAMS_ERROR_FILE_NOT_EXIST_EXCEPTION));
            return;
        }

        // The taskId comes from the call's inner args, not from param. It keys the task, each
        // progress event and the success bean, and abortUploadTask uses it to reach the same task.
        String taskId = getTaskIdFromContext(msiCallback);
        if(taskId == null){
            callback.onError(MssErrorConstants.CODE_BAD_REQUEST, MssErrorConstants.MSG_TASK_ID_MISSING, ApiError.error(ERROR_MSG_PARAMS_ERROR_TASK_ID_NOT_EXIST_EXCEPTION));
            return;
        }

        // multiUploadThreshold is compared with the file size in whole megabytes, and partSize is
        // used only for multipart uploads.
        UploadTask uploadTask = new UploadTask(taskId, file, param.name,
                                               calculateUploadType(file, param.multiUploadThreshold, param.partSize),
                                               param.resumeDataEnable);
        uploadTask.bucket = param.bucket;
        uploadTask.mssClient = mssClient;
        // This callback lives for the whole task, so lastDispatchTime and the single event object
        // keep state from one progress call to the next.
        UploadManager.getInstance().start(uploadTask, new UploadTask.TaskCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * 按时间间隔限流派发进度事件，全部发送完成时必定派发
             */
            private long lastDispatchTime = 0;
            // One event object is reused for every dispatch and filled under its own lock, so
            // concurrent progress calls cannot mix fields.
            private final MssUploadProcessMsiEvent event = new MssUploadProcessMsiEvent();

            @Override
            public void onProgress(long totalBytesSent, long totalBytesExpectedToSend) {
                if (PatchProxy.isSupport(new Object[]{totalBytesSent, totalBytesExpectedToSend}, this, changeQuickRedirect, false, "0d9ab982ef9578b09611e4e22e7edf21", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{totalBytesSent, totalBytesExpectedToSend}, this, changeQuickRedirect, false, "0d9ab982ef9578b09611e4e22e7edf21");
                    return;
                }
                should_send_event:
                {
                    // Example: the last dispatch was at 1000 ms. A call at 1080 ms with 40 of 100
                    // bytes sent is dropped, a call at 1120 ms is sent, and 100 of 100 bytes is
                    // always sent. Because lastDispatchTime starts at 0, the first call passes.
                    if (Math.abs(SystemClock.elapsedRealtime() - lastDispatchTime) > PROGRESS_DISPATCH_DURATION || totalBytesSent == totalBytesExpectedToSend) {
                        break should_send_event;
                    }
                    return;
                }
                synchronized (event) {
                    event.taskId = taskId;
                    event.totalBytesSent = totalBytesSent;
                    event.totalBytesExpectedToSend = totalBytesExpectedToSend;
                    // Example: 40 of 100 bytes sent gives a progress of 0.4.
                    event.progress = (double) totalBytesSent / (double) totalBytesExpectedToSend;
                    lastDispatchTime = SystemClock.elapsedRealtime();
                    msiCallback.dispatchEvent("mss", EVENT_UPLOAD_FILE_PROGRESS_UPDATE, event, taskId);
                }
            }

            @Override
            public void onSuccess(UploadFileToMssResponse response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "2ed7e5fe1c93310aea361407cebb2cc8", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "2ed7e5fe1c93310aea361407cebb2cc8");
                    return;
                }
                ApiEventBean<UploadFileToMssResponse> apiEventBean = new ApiEventBean<>(response, null);
                // The result bean is tagged with the taskId before it is handed on, matching the
                // key used for progress events.
                MsiConfigLoader.attachTaskId(apiEventBean, taskId);
                callback.onSuccess(apiEventBean);
            }

            @Override
            public void onError(int code, String msg) {
                // Every task failure keeps the task's own code and message and adds
                // ERROR_UPLOAD_FILE_EXCEPTION as the MSI error.
                callback.onError(code, msg, ApiError.error(MssUploadMsiApi.ERROR_UPLOAD_FILE_EXCEPTION));
            }
        });
    }

    @SuppressWarnings("unchecked")
    @Nullable
    private Map<String, String> castParamsToMap(@Nullable Object params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "032d33c030903a73fa0452d830ad687c", 4611686018427387904L)) {
            return (Map<String, String>) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "032d33c030903a73fa0452d830ad687c");
        }
        // Anything other than a Map, including null, yields null. Entries inside a Map are cast
        // without checking their key or value types.
        if (params == null) {
            return null;
        } else if (params instanceof Map) {
            return (Map<String, String>) params;
        } else {
            return null;
        }
    }

    private UploadTask.UploadType calculateUploadType(@NotNull File file, int mvThresholdMB, int perPartSizeByteCount) {
        if (PatchProxy.isSupport(new Object[]{file, mvThresholdMB, perPartSizeByteCount}, this, changeQuickRedirect, false, "57c0e7778995cf2a936650305c9841ab", 4611686018427387904L)) {
            return (UploadTask.UploadType) PatchProxy.accessDispatch(new Object[]{file, mvThresholdMB, perPartSizeByteCount}, this, changeQuickRedirect, false, "57c0e7778995cf2a936650305c9841ab");
        }
        UploadTask.UploadType uploadType;
        // Integer division rounds down to whole megabytes: 5,500,000 bytes gives 5371 KB, then 5
        // MB, so a threshold of 5 selects SAMPLE, while a threshold of 4 selects MULTIPART.
        long fileSizeMB = file.length() / 1024 / 1024;
        if (fileSizeMB <= mvThresholdMB ) {
            uploadType = UploadTask.UploadType.SAMPLE;
        } else {
            uploadType = UploadTask.UploadType.MULTIPART;
        }
        // partSize is written only for MULTIPART; the SAMPLE path does not touch it.
        if (uploadType == UploadTask.UploadType.MULTIPART) {
            uploadType.partSize = perPartSizeByteCount;
        }
        return uploadType;
    }

    // declares the progress event callback for MSI
    @MsiApiMethod(isCallback = true, name = EVENT_UPLOAD_FILE_PROGRESS_UPDATE, response = MssUploadProcessMsiEvent.class, scope = "mss")
    public void onUploadProgressUpdateEvent(MsiCallback callback) {
    }

    @Nullable
    private String getTaskIdFromContext(@NotNull MsiCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "b52a277d5cf76ea000c71e40db140e97", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "b52a277d5cf76ea000c71e40db140e97");
        }
        // Returns null when the call has no inner args or no taskId key; otherwise the element is
        // read as a string.
        JsonObject args =callback.context.getInnerArgs();
        if (args == null){
            return null;
        }
        JsonElement innerArgs = args.get("taskId");
        if (innerArgs == null) {
            return null;
        } else {
            return innerArgs.getAsString();
        }
    }

    @Override
    public String[] requirePermissions(String scope, Object args) {
        if (PatchProxy.isSupport(new Object[]{scope, args}, this, changeQuickRedirect, false, "196a69be50ba3af5b3d721c9b6c37b3a", 4611686018427387904L)) {
            return (String[]) PatchProxy.accessDispatch(new Object[]{scope, args}, this, changeQuickRedirect, false, "196a69be50ba3af5b3d721c9b6c37b3a");
        }
        // Only upload requests ask for a permission; any other args get none.
        if (args instanceof UploadFileToMssParam){
            // The permission is skipped only when the path uses a scheme from
            // schemesNotNeedPermission and the feature switch is on. For example, msifile:x with
            // the switch off still requires Storage.read.
            if (!needPermission( ((UploadFileToMssParam) args).filePath) && FeatureSwitch.isEnabled(HORN_MSI_SKIP_EXTERNAL_STORAGE_READ_PERMISSION)){
                return null;
            }
            return new String[]{"Storage.read"};
        }
        return null;
    }

    private boolean needPermission(String filePath) {
        if (PatchProxy.isSupport(new Object[]{filePath}, this, changeQuickRedirect, false, "9eb6f1cf951b1556a1825c6eb04f8551", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{filePath}, this, changeQuickRedirect, false, "9eb6f1cf951b1556a1825c6eb04f8551");
        }
        // A scheme matches only when a colon follows it, so a path such as msifileabc still needs
        // the permission.
        for (String scheme : schemesNotNeedPermission){
            if (filePath.startsWith(scheme + ":"))
                return false;
        }
        return true;
    }
}
