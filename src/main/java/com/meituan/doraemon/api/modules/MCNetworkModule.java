/*
 * Handles the module's uploadFile call. It validates the argument map, reads each key with a
 * fallback default and builds one UploadFileConfig. It then asks for storage permissions, and only
 * after they are granted does a background task check that the file exists and start either a
 * multipart or a single upload. MCUploadFileListener turns the upload outcome back into success or
 * fail on the caller's callback.
 */
package com.meituan.doraemon.api.modules;

import android.Manifest;
import android.util.Log;

import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.basic.ErrorCodeMsg;
import com.meituan.doraemon.api.basic.IModuleMethodArgumentMap;
import com.meituan.doraemon.api.basic.IModuleResultCallback;
import com.meituan.doraemon.api.basic.MCContext;
import com.meituan.doraemon.api.basic.ModuleArgumentType;
import com.meituan.doraemon.api.net.upload.UploadFileConfig;
import com.meituan.doraemon.api.net.upload.UploadFileHelper;
import com.meituan.doraemon.api.net.upload.UploadFileListener;
import com.meituan.doraemon.api.permission.IPermissionCallback;
import com.meituan.doraemon.api.storage.file.MCFileOperate;
import com.meituan.doraemon.api.thread.MCThreadUtil;
import com.meituan.doraemon.api.utils.DataFormatChecker;
import com.meituan.doraemon.sdk.debug.MCDebug;

import java.util.Collections;
import java.util.Map;

public class MCNetworkModule extends MCNetworkBaseModule {

    static {
        // Runs once when the class is first loaded, before any instance is built.
        b.a("1d038b07069dd744d5fb24800b1eaf0a");
    }

    public MCNetworkModule(MCContext context) {
        super(context);
    }

    @Override
    public void uploadFile(final IModuleMethodArgumentMap params, final IModuleResultCallback callback) {
        // With no callback there is nowhere to report a result, so the call quietly does nothing;
        // every later path assumes the callback is non-null.
        if (callback == null) {
            return;
        }
        // A null map gets the same 3100 code as a map that fails validation.
        if (params == null) {
            callback.fail(3100, ErrorCodeMsg.getMsg(3100));
            return;
        }

        // Validation comes before any reads, so the typed getters below only see values whose type
        // and allowed set have already been checked.
        if (!checkUploadFileParams(params)) {
            callback.fail(3100, ErrorCodeMsg.getMsg(3100));
            return;
        }

        String authUrl = params.hasKey("authUrl") ? params.getString("authUrl") : "";
        // requestType falls back to "http" and requestMethod to "GET", the same values the
        // validator accepts.
        String requestType = params.hasKey("requestType") ? params.getString("requestType") : "http";
        String requestMethod = params.hasKey("requestMethod") ? params.getString("requestMethod") : "GET";
        Map<String, Object> requestParams = Collections.emptyMap();
        // Map arguments become plain Java maps; an absent or null entry leaves the immutable empty
        // map.
        if (params.hasKey("requestParams") && (params.getMap("requestParams") != null)) {
            requestParams = params.getMap("requestParams").toMap();
        }
        Map<String, Object> requestHeaders = Collections.emptyMap();
        if (params.hasKey("requestHeaders") && (params.getMap("requestHeaders") != null)) {
            requestHeaders = params.getMap("requestHeaders").toMap();
        }
        // 5 MB by default; a given partSize is in MB
        final int DEFAULT_PART_SIZE = 5242880;
        int partSize = DEFAULT_PART_SIZE;
        if (params.hasKey("partSize")) {
            // For example, partSize 8 gives 1024 * 1024 * 8 = 8388608 bytes. The validator demands
            // at least 5, so the smallest explicit size equals the default.
            partSize = 1024 * 1024 * params.getInt("partSize");
        }

        String requestSignKey = params.hasKey("requestSignKey") ? params.getString("requestSignKey") : "";
        String responseSignKey = params.hasKey("responseSignKey") ? params.getString("responseSignKey") : "";
        String bucket = params.hasKey("bucket") ? params.getString("bucket") : "";
        String remotePath = params.hasKey("remotePath") ? params.getString("remotePath") : "";
        String host = params.hasKey("host") ? params.getString("host") : "upload.storage.example";
                // In debug mode the host, given or default, goes through MCDebug.trasferHost with
                // 0, and whatever it returns is used.
                if (MCDebug.isDebug()) {
                    host = MCDebug.trasferHost(0, host);
                }
        String tenantId = params.hasKey("tenantId") ? params.getString("tenantId") : "";
        String filePath = params.hasKey("filePath") ? params.getString("filePath") : "";
        if (filePath.startsWith("file://")) {
            filePath = filePath.substring("file://".length());
        }

        // Built on the calling thread and held final so the permission callback and the background
        // task can read it.
        final UploadFileConfig uploadFileConfig = new UploadFileConfig()
                .setHost(host)
                .setAuthUrl(authUrl)
                .setRequestType(requestType)
                .setRequestMethod(requestMethod)
                .setRequestParams(requestParams)
                .setRequestHeaders(requestHeaders)
                .setRequestSignKey(requestSignKey)
                .setResponseSignKey(responseSignKey)
                .setBucket(bucket)
                .setRemotePath(remotePath)
                .setFilePath(filePath)
                .setTenantId(tenantId)
                .setPartSize(partSize);

        String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        // Both storage permissions are requested under the "uploadFile" API name; nothing is
        // uploaded until onGranted fires.
        getMCContext().requestAPIPermissons("uploadFile", permissions, new IPermissionCallback() {
            @Override
            public void onGranted(String lackingPermission) {
                // The existence check and the upload start from a task given to MCThreadUtil, not
                // inline in the permission callback.
                MCThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {

                        // A missing file ends the call with 4100, and no upload begins.
                        if (!MCFileOperate.exists(uploadFileConfig.getFilePath())) {
                            callback.fail(4100, ErrorCodeMsg.getMsg(4100));
                            return;
                        }

                        // A fresh result map is made for each call and filled only by the listener
                        // on success.
                        IModuleMethodArgumentMap result = getModuleArgumentFactory().createMethodArgumentMapInstance();
                        UploadFileListener uploadFileListener;

                        uploadFileListener = new MCUploadFileListener(callback, result);

                        // The choice depends on whether the key is present, not on its value:
                        // passing partSize 5 takes the multipart path even though the size equals
                        // the default, while omitting it uses the single-request upload.
                        if (params.hasKey("partSize")) {
                            UploadFileHelper.getInstance().uploadFileWithMultipart(getContext(), uploadFileConfig, uploadFileListener);
                        } else {
                            UploadFileHelper.getInstance().uploadFile(getContext(), uploadFileConfig, uploadFileListener);
                        }
                    }
                });
            }

            @Override
            public void onDenied(int errorCode, String denyReason) {
                // The permission layer's code and reason are forwarded unchanged.
                callback.fail(errorCode, denyReason);
            }
        });
    }

    /**
     * Adapts the helper's two outcomes to the module callback, holding the callback and the result
     * map created for one upload.
     */
    public static class MCUploadFileListener implements UploadFileListener {
        private IModuleResultCallback callback;
        private IModuleMethodArgumentMap result;

        public MCUploadFileListener(IModuleResultCallback callback, IModuleMethodArgumentMap result) {
            this.callback = callback;
            this.result = result;
        }

        @Override
        public void onSuccess(String fileUrl) {
            // Without both references no success can be delivered, so the URL is dropped.
            if (result == null || callback == null) {
                return;
            }
            // The caller receives the uploaded file's address under the "fileUrl" key.
            result.putString("fileUrl", fileUrl);
            callback.success(result);
        }

        @Override
        public void onFail(int errorCode, String errorMsg) {
            // The failure is logged first, then forwarded with the helper's own code and message.
            Log.e("SZHTAG", "onFail: ======== code = " + errorCode + "msg = " + errorMsg);
            if (callback != null) {
                callback.fail(errorCode, errorMsg);
            }
        }
    }

    /**
     * Returns true only when every listed key passes DataFormatChecker; the chained || stops at
     * the first key that fails.
     */
    private boolean checkUploadFileParams(final IModuleMethodArgumentMap params) {
        if (params == null) {
            return false;
        }

        if (!DataFormatChecker.checkParamsValid(params, "authUrl", true, ModuleArgumentType.String, true) ||
                !DataFormatChecker.checkParamsValid(params, "requestType", false, ModuleArgumentType.String, true, new DataFormatChecker.Checker<String>() {
                    @Override
                    public boolean check(String value) {
                        // The comparison is exact and case-sensitive, so "HTTP" is rejected.
                        return "mapi".equals(value) || "http".equals(value);
                    }
                }) ||
                !DataFormatChecker.checkParamsValid(params, "requestMethod", false, ModuleArgumentType.String, true, new DataFormatChecker.Checker<String>() {
                    @Override
                    public boolean check(String value) {
                        // Only upper-case "GET" or "POST" pass.
                        return "GET".equals(value) || "POST".equals(value);
                    }
                }) ||
                !DataFormatChecker.checkParamsValid(params, "requestParams", false, ModuleArgumentType.Map, false) ||
                !DataFormatChecker.checkParamsValid(params, "requestHeaders", false, ModuleArgumentType.Map, false) ||
                !DataFormatChecker.checkParamsValid(params, "requestSignKey", true, ModuleArgumentType.String, true) ||
                !DataFormatChecker.checkParamsValid(params, "responseSignKey", true, ModuleArgumentType.String, true) ||
                !DataFormatChecker.checkParamsValid(params, "filePath", true, ModuleArgumentType.String, true) ||
                !DataFormatChecker.checkParamsValid(params, "remotePath", true, ModuleArgumentType.String, true) ||
                !DataFormatChecker.checkParamsValid(params, "host", false, ModuleArgumentType.String, true)  ||
                !DataFormatChecker.checkParamsValid(params, "bucket", true, ModuleArgumentType.String, true) ||
                !DataFormatChecker.checkParamsValid(params, "tenantId", true, ModuleArgumentType.String, true) ||
                !DataFormatChecker.checkParamsValid(params, "partSize", false, ModuleArgumentType.Number, true, new DataFormatChecker.Checker<Integer>() {
                    @Override
                    public boolean check(Integer value) {
                        // The value is in megabytes, so this keeps any explicit part size at 5 MB
                        // or more.
                        return value >= 5;
                    }
                })){
            return false;
        }
        return true;
    }
}
