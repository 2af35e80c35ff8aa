/*
 * Dispatches bridge calls named request, mapi, downloadFile and uploadFile to handlers and reports
 * each outcome through the IModuleResultCallback. request and mapi copy the arguments into a
 * JSONObject and let APIEnviroment adjust it. They record diagnose start and end events, then send
 * the call through MCNetwork, unless the current Activity implements IMCNetIntercept and takes the
 * request over; that Activity may also rewrite the response or the failure. In debug mode each
 * result is stored in the net cache with its start time. downloadFile checks its arguments,
 * resolves a target path and downloads only after storage permissions are granted; uploadFile is
 * left to subclasses.
 */
package com.meituan.doraemon.api.modules;

import android.Manifest;
import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.doraemon.api.basic.APIEnviroment;
import com.meituan.doraemon.api.basic.ErrorCodeMsg;
import com.meituan.doraemon.api.basic.IModuleMethodArgumentMap;
import com.meituan.doraemon.api.basic.IModuleResultCallback;
import com.meituan.doraemon.api.basic.MCBaseModule;
import com.meituan.doraemon.api.basic.MCContext;
import com.meituan.doraemon.api.basic.MiniAppEnviroment;
import com.meituan.doraemon.api.diagnose.DiagnoseNetworkCallback;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.api.net.download.DownloadHelper;
import com.meituan.doraemon.api.net.download.DownloadListener;
import com.meituan.doraemon.api.net.interceptors.IMCNetIntercept;
import com.meituan.doraemon.api.net.request.IRequestCallback;
import com.meituan.doraemon.api.net.request.MCNetwork;
import com.meituan.doraemon.api.permission.IPermissionCallback;
import com.meituan.doraemon.api.utils.JsonUtil;
import com.meituan.doraemonpluginframework.sdk.contract.PluginContract;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MCNetworkBaseModule extends MCBaseModule {
    /**
     * Serves as both the module name returned by getModuleName and the log tag for intercepted
     * requests.
     */
    private static final String MODULE_NAME = "MCNetworkModule";

    public MCNetworkBaseModule(MCContext mcContext) {
        super(mcContext);
    }

    @Override
    public void invoke(String method, IModuleMethodArgumentMap params, IModuleResultCallback callback) {
        // An unknown method name gets the not-exist error callback and is also code-logged with
        // the method key.
        switch (method) {
            case "request":
                request(params, callback);
                break;
            case "downloadFile":
                downloadFile(params, callback);
                break;
            case "uploadFile":
                uploadFile(params, callback);
                break;
            case "mapi":
                mapiRequest(params, callback);
                break;
            default:
                ErrorCodeMsg.notExistFunctionCallBack(method, callback);
                MCLog.codeLog(getModuleName(), new Throwable("MethodKey:" + method));
                break;
        }
    }

    /**
     * request请求
     */
    private void request(final IModuleMethodArgumentMap params, final IModuleResultCallback callback) {
        // Any null argument map fails with the generic parameter error before anything is sent.
        if (params == null) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }

        String url = null;
        // The required address is read from baseURL, not from url; a missing or empty baseURL
        // fails here.
        if (params.hasKey("baseURL")) {
            url = params.getString("baseURL");
        }
        //url对象为空
        if (TextUtils.isEmpty(url)) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }
        // A url key is optional, but if it is present it must not hold null.
        if(params.hasKey("url")) {
            //url对象为null
            if(params.isNull("url")) {
                ErrorCodeMsg.paramsErrorCallBack(callback);
                return;
            }
        }
        // Captured before sending; debug net-cache entries use it as the request's start time.
        final long time = System.currentTimeMillis();

        // The JSON copy of the arguments is mutated in place by handleRequestParams, and later by
        // the KEY_ORIGINAL_PARAMS snapshot; params itself stays as passed.
        JSONObject requestParams = new JSONObject(params.toMap());

        final MiniAppEnviroment miniAppEvn = getMiniAppEvn();
        APIEnviroment.getInstance().handleRequestParams(miniAppEvn, requestParams);
        // The returned message is handed back to networkEnd, together with a failure flag, so that
        // start and end can be paired.
        final String doraemonDiagnoseMsg = DiagnoseNetworkCallback.networkStart(requestParams,
                miniAppEvn.getBiz(), miniAppEvn.getMiniAppId(), "request");

        // Looked up once per call and captured by both callbacks, so a request keeps the
        // interceptor that was current when it started.
        final IMCNetIntercept mcNetIntercept = getMCNetIntercept();

        final JSONObject jsonParams = requestParams;
        IRequestCallback requestCallback = new IRequestCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                DiagnoseNetworkCallback.networkEnd(doraemonDiagnoseMsg, miniAppEvn.getBiz(), miniAppEvn.getMiniAppId(), false);
                if (mcNetIntercept != null) {
                    // The interceptor's return value replaces the response; that replacement is
                    // what the caller receives and what debug mode caches.
                    jsonObject = mcNetIntercept.onResponseSuccess(jsonParams, jsonObject);
                }
                IModuleMethodArgumentMap outParams = getModuleArgumentFactory().createMethodArgumentMapInstance().append(jsonObject);
                callback.success(outParams);
                if (APIEnviroment.getInstance().isDebug()){
                    // The response is converted to a HashMap through Gson and cached against
                    // params.toMap(), the caller's arguments, not the adjusted JSON.
                    APIEnviroment.getInstance().addNetCacheInfo(miniAppEvn.getMiniAppId(), time, params.toMap(), new Gson().fromJson(jsonObject.toString(), HashMap.class));
                }
            }

            @Override
            public void onFail(int errCode, String errMessage) {
                DiagnoseNetworkCallback.networkEnd(doraemonDiagnoseMsg, miniAppEvn.getBiz(), miniAppEvn.getMiniAppId(), true);

                if (mcNetIntercept != null) {
                    // A non-null FailResult from the interceptor overrides both the code and the
                    // message; null keeps the network's own failure.
                    PluginContract.FailResult fakeFail = mcNetIntercept.onResponseFail(jsonParams, new PluginContract.FailResult(errCode, errMessage));
                    if (fakeFail != null) {
                        errCode = fakeFail.code;
                        errMessage = fakeFail.message;
                    }
                }
                callback.fail(errCode, errMessage);
                if (APIEnviroment.getInstance().isDebug()){
                    Map<String, Object> newValue = new HashMap<>();
                    // The code is stored as a string, for example 404 becomes "404".
                    newValue.put("errorCode", errCode + "");
                    newValue.put("extraMsg", errMessage);
                    APIEnviroment.getInstance().addNetCacheInfo(miniAppEvn.getMiniAppId(), time, params.toMap(), newValue);
                }
            }
        };

        // When onRequestIntercept returns true, the interceptor owns the request and holds
        // requestCallback to finish it; MCNetwork is then never called.
        boolean shouldNetIntercept = (mcNetIntercept != null) ? mcNetIntercept.onRequestIntercept(jsonParams, requestCallback) : false;
        if (!shouldNetIntercept) {
            try {
                // A clone of the adjusted parameters is attached under KEY_ORIGINAL_PARAMS before
                // sending; if that fails, the request is still sent without it.
                jsonParams.put("KEY_ORIGINAL_PARAMS", JsonUtil.cloneJSONObject(jsonParams));
            } catch (JSONException e) {
                //ignore
            }
            MCNetwork.getInstance().request(jsonParams, requestCallback);
        } else {
            // Intercepted requests are only logged here, because completion is up to the
            // interceptor.
            MCLog.babel(MODULE_NAME, "request, 请求" + jsonParams.toString() + "被拦截");
        }
    }

    /**
     * Interception is enabled only when the current Activity implements IMCNetIntercept; any other
     * Activity, or none, yields null.
     */
    private IMCNetIntercept getMCNetIntercept() {
        Activity mcActivity = getCurrentActivity();
        if (mcActivity instanceof IMCNetIntercept) {
            return (IMCNetIntercept) mcActivity;
        }
        return null;
    }


    /**
     * mapi请求
     */
    private void mapiRequest(final IModuleMethodArgumentMap params, final IModuleResultCallback callback) {
        // Unlike request, the start time is taken before the null check.
        final long time = System.currentTimeMillis();
        if (params == null) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }
        // No baseURL or url validation is done for mapi; the arguments are adjusted by
        // handleMapiParams instead.
        JSONObject requestParams = new JSONObject(params.toMap());
        final MiniAppEnviroment miniAppEvn = getMiniAppEvn();
        APIEnviroment.getInstance().handleMapiParams(miniAppEvn, requestParams);

        final String doraemonDiagnoseMsg = DiagnoseNetworkCallback.networkStart(requestParams,
                miniAppEvn.getBiz(), miniAppEvn.getMiniAppId(), "mapi");

        final IMCNetIntercept mcNetIntercept = getMCNetIntercept();

        final JSONObject jsonParams = requestParams;
        IRequestCallback requestCallback = new IRequestCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                DiagnoseNetworkCallback.networkEnd(doraemonDiagnoseMsg, miniAppEvn.getBiz(), miniAppEvn.getMiniAppId(), false);
                if (mcNetIntercept != null) {
                    // mapi uses the interceptor's MAPI-specific hooks in place of the plain
                    // request ones.
                    jsonObject = mcNetIntercept.onMAPIResponseSuccess(jsonParams, jsonObject);
                }
                IModuleMethodArgumentMap outParams = getModuleArgumentFactory().createMethodArgumentMapInstance().append(jsonObject);
                callback.success(outParams);
                if (APIEnviroment.getInstance().isDebug()){
                    APIEnviroment.getInstance().addNetCacheInfo(miniAppEvn.getMiniAppId(), time, params.toMap(), new Gson().fromJson(jsonObject.toString(), HashMap.class));
                }
            }

            @Override
            public void onFail(int errCode, String errMessage) {
                DiagnoseNetworkCallback.networkEnd(doraemonDiagnoseMsg, miniAppEvn.getBiz(), miniAppEvn.getMiniAppId(), true);
                if (mcNetIntercept != null) {
                    PluginContract.FailResult fakeFail = mcNetIntercept.onMAPIResponseFail(jsonParams, new PluginContract.FailResult(errCode, errMessage));
                    if (fakeFail != null) {
                        errCode = fakeFail.code;
                        errMessage = fakeFail.message;
                    }
                }
                callback.fail(errCode, errMessage);
                if (APIEnviroment.getInstance().isDebug()){
                    Map<String, Object> newValue = new HashMap<>();
                    newValue.put("errorCode", errCode + "");
                    newValue.put("extraMsg", errMessage);
                    APIEnviroment.getInstance().addNetCacheInfo(miniAppEvn.getMiniAppId(), time, params.toMap(), newValue);
                }

            }
        };

        // Same interception contract as request, but no KEY_ORIGINAL_PARAMS snapshot is added
        // before sending.
        boolean shouldNetIntercept = (mcNetIntercept != null) ? mcNetIntercept.onMAPIRequestIntercept(jsonParams, requestCallback) : false;
        if (!shouldNetIntercept) {
            MCNetwork.getInstance().mapi(jsonParams, requestCallback);
        } else {
            MCLog.babel(MODULE_NAME, "mapiRequest, 请求" + jsonParams.toString() + "被拦截");
        }
    }


    /**
     * 文件下载
     */
    private void downloadFile(IModuleMethodArgumentMap params, final IModuleResultCallback callback){

        // Without a callback there is nobody to report to, so the download is skipped entirely.
        if (callback == null) {
            return;
        }
        if (params == null) {
            // Code 3100 covers both a null argument map and a missing or empty url.
            callback.fail(3100, ErrorCodeMsg.getMsg(3100));
            return;
        }

        final String url;
        if (params.hasKey("url")) {
            url = params.getString("url");
        } else {
            url = "";
        }
        if (TextUtils.isEmpty(url)) {
            callback.fail(3100, ErrorCodeMsg.getMsg(3100));
            return;
        }

        IModuleMethodArgumentMap headerArgs = null;
        // Header values are stringified and null values dropped, for example {"X-Id": 5, "A":
        // null} becomes {"X-Id": "5"}; with no header key the map stays null.
        if(params.hasKey("header")){
            headerArgs = params.getMap("header");
        }
        Map<String, String> headerParams = null;
        if (headerArgs != null) {
            Map<String, Object> headerKeys = headerArgs.toMap();
            headerParams = new HashMap<>();
            for(Map.Entry<String, Object> entry : headerKeys.entrySet()) {
                if (entry.getValue() == null) {
                    continue;
                }
                headerParams.put(entry.getKey(), entry.getValue().toString());
            }
        }

        final Map<String, String> finalHeaderParams = headerParams;
        // An empty filePath gets a temp path named after the current millis; a given one is
        // resolved through getUserFilePath, and an empty resolution fails with 4119.
        String filePath = params.hasKey("filePath") ? params.getString("filePath") : "";
        if (TextUtils.isEmpty(filePath)) {
            filePath = getMCContext().getTempFilePath(System.currentTimeMillis() + "");
        } else {
            filePath = getMCContext().getUserFilePath(filePath);
        }
        if (TextUtils.isEmpty(filePath)) {
            callback.fail(4119, ErrorCodeMsg.getMsg(4119));
            return;
        }
        final String finalFilePath = filePath;
        // Read and write storage permissions are requested under the action name downloadFile; the
        // download starts only in onGranted.
        String[] aryPermissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        getMCContext().requestAPIPermissons("downloadFile", aryPermissions, new IPermissionCallback() {

            @Override
            public void onGranted(String action) {
                DownloadHelper.getInstance().downloadFile(url, new DownloadListener() {
                    @Override
                    public void onSuccess(String filePath, int statusCode) {
                        IModuleMethodArgumentMap resultArgs = getModuleArgumentFactory().createMethodArgumentMapInstance();
                        resultArgs.putString("filePath", "file://" + filePath);
                        resultArgs.putInt("statusCode", statusCode);
                        callback.success(resultArgs);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        // The downloader's error text is appended to the standard 3300 message.
                        callback.fail(3300, ErrorCodeMsg.getMsg(3300)+errorMsg);
                    }
                }, finalFilePath, finalHeaderParams);
            }

            @Override
            public void onDenied(int code, String errorMsg) {
                // A denial passes the permission layer's own code and message straight to the
                // caller.
                callback.fail(code, errorMsg);
            }
        });

    }

    /**
     * 文件上传
     */
    public abstract void uploadFile(IModuleMethodArgumentMap params, final IModuleResultCallback callback);

    /**
     * Returns the same MODULE_NAME used for logging, so the module is registered as
     * MCNetworkModule.
     */
    @NonNull
    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }
}
