/*
 * Uploads a local file to object storage through the MSS client, either in one call (uploadFile)
 * or in parts (uploadFileWithMultipart). Both paths build a client in getMssInstance whose
 * SignatureProvider fetches a signature for each request from the configured auth URL, over
 * Retrofit HTTP or over mapi depending on the config's request type. The multipart path starts the
 * upload, splits the file into fixed-size parts, runs them through the shared
 * UploadMultipartTaskQueue singleton and then asks the SDK to complete the upload. Every outcome
 * ends in callbackOnSuccess, which builds the public URL, or in callbackOnFail, which reports code
 * 3400 and logs the config.
 */
package com.meituan.doraemon.api.net.upload;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.dianping.apache.http.NameValuePair;
import com.dianping.apache.http.message.BasicNameValuePair;
import com.dianping.archive.DPObject;
import com.dianping.dataservice.mapi.BasicMApiRequest;
import com.dianping.dataservice.mapi.CacheType;
import com.dianping.dataservice.mapi.MApiRequest;
import com.dianping.dataservice.mapi.MApiResponse;
import com.dianping.dataservice.mapi.MApiService;
import com.google.gson.JsonElement;
import com.meituan.android.mss.MssCallback;
import com.meituan.android.mss.MssClient;
import com.meituan.android.mss.SignatureProvider;
import com.meituan.android.mss.model.CompleteMultipartUpload;
import com.meituan.android.mss.model.InitiateMultipartUploadResult;
import com.meituan.android.mss.upload.MultipartUpload;
import com.meituan.android.mss.upload.UploadResult;
import com.meituan.doraemon.api.basic.APIEnviroment;
import com.meituan.doraemon.api.basic.ErrorCodeMsg;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.api.net.retrofit.MCApiRetrofit;
import com.meituan.doraemon.api.net.retrofit.MCApiRetrofitManager;
import com.meituan.doraemon.api.thread.MCThreadUtil;
import com.meituan.doraemon.api.utils.PrintUtils;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 原生文件上传方法
 * 流程：
 * 1. 初始化mss2上传服务
 * 2. 上传时请求http或者mapi接口获取签名
 * 3. 开始上传文件(分片上传或者简单上传模式)
 **/
public class UploadFileHelper {
    private static final String TAG = "UploadFileHelper";
    /**
     * Lazily filled from APIEnviroment on the first mapi signature request and reused afterwards;
     * it stays null, and every mapi signature request returns null, while the environment has no
     * service.
     */
    private MApiService mMApiService;

    /**
     * Private so the only instance is the one created in Holder.
     */
    private UploadFileHelper() {

    }

    /**
     * Holder idiom: the JVM initializes Holder, and so creates INSTANCE, only on the first
     * getInstance call, and class initialization runs once even under concurrent callers.
     */
    public static class Holder {
        private static UploadFileHelper INSTANCE = new UploadFileHelper();
    }

    public static UploadFileHelper getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 文件分片上传（步骤：S3SDK初始化请求 -> 多任务队列分片上传 -> 合并 -> 回调结果）
     * @param context 上下文
     * @param uploadFileConfig 上传文件配置
     * @param listener 回调监听
     */
    public void uploadFileWithMultipart(final Context context, final UploadFileConfig uploadFileConfig, final UploadFileListener listener) {
        // The catch below only covers exceptions thrown while the client and request are built and
        // startMultipartUpload is called; failures inside the SDK callbacks reach the listener
        // through the onFailure branches instead.
        try {
            // The client is final because the part tasks and the completion call inside the
            // callbacks reuse it, and with it the same signing callback.
            final MssClient mss = getMssInstance(context, uploadFileConfig);

            final MultipartUpload request = new MultipartUpload(uploadFileConfig.getBucket(), uploadFileConfig.getRemotePath());
            request.checkpointEnabled = true;

            //（分片1，初始化请求）
            mss.startMultipartUpload(request, uploadFileConfig.getFilePath(), new MssCallback<InitiateMultipartUploadResult, com.meituan.android.mss.net.error.ErrorWrapper>() {
                @Override
                public void onSuccess(final InitiateMultipartUploadResult result) {
                    MCThreadUtil.execute(new Runnable() {
                        @Override
                        public void run() {

                            // The same uploadId is passed to every part task and to
                            // completeMultipartUpload, tying the parts and the final merge to this
                            // one initiated upload.
                            final String uploadId = result.uploadId;
                            // The file size is read here as a long, and every part size and count
                            // below is derived from it.
                            long fileSize = new File(uploadFileConfig.getFilePath()).length();
                            // Despite its name, lastPart is true when the file divides evenly into
                            // parts. Example: fileSize 10, partSize 4 gives 10 % 4 = 2, so
                            // lastPart is false and count = 10 / 4 + 1 = 3; fileSize 8 gives
                            // lastPart true and count 2.
                            int partSize = uploadFileConfig.getPartSize();
                            boolean lastPart = fileSize % partSize == 0;
                            int count = (int) (lastPart ? fileSize / partSize : fileSize / partSize + 1);

                            UploadMultipartTaskQueue taskQueue = UploadMultipartTaskQueue.getInstance();
                            // Part numbers start at 1 and run up to count. With fileSize 10 and
                            // partSize 4 the sizes are 4, 4 and then 10 % 4 = 2 for part 3; when
                            // the size divides evenly, every part gets the full partSize.
                            for (int i = 1; i <= count; i++) {
                                // 不能整除时最后一片只取余下的大小
                                int size = (!lastPart && i == count) ? (int) (fileSize % partSize) : uploadFileConfig.getPartSize();

                                //（分片2，上传）
                                UploadMultipartTask uploadMultipartTask = new UploadMultipartTask(mss, request, uploadId, i, size, uploadFileConfig);
                                taskQueue.addTask(uploadMultipartTask);
                            }

                            // The listener is attached after all part tasks are queued and before
                            // startTask, so it is in place when the queue begins running them.
                            taskQueue.setListener(new UploadMultipartTaskQueue.UploadMultipartListener() {
                                @Override
                                public void onSuccess(CompleteMultipartUpload upload) {//（上传成功）

                                    //（分片3，合并）
                                    mss.completeMultipartUpload(request, uploadId, uploadFileConfig.getFilePath(), upload, new MssCallback<UploadResult, com.meituan.android.mss.net.error.ErrorWrapper>() {
                                        @Override
                                        public void onSuccess(UploadResult result) {
                                            // Runs only after the SDK has merged all parts; the
                                            // listener is told of success only from here, never
                                            // from the part queue itself.
                                            callbackOnSuccess(result, uploadFileConfig, listener);
                                        }

                                        @Override
                                        public void onFailure(com.meituan.android.mss.net.error.ErrorWrapper error) {
                                            callbackOnFail("\u4e0a\u4f20\u5206\u7247\u5b8c\u6210\u6b65\u9aa4\u5931\u8d25", error, listener, uploadFileConfig);
                                        }
                                    });
                                }

                                @Override
                                public void onFailure(com.meituan.android.mss.net.error.ErrorWrapper error) {
                                    callbackOnFail("\u4e0a\u4f20\u5206\u7247\u6b65\u9aa4\u53d1\u751f\u5931\u8d25", error, listener, uploadFileConfig);
                                }
                            });
                            // Starting the queue is the last step; everything after this is driven
                            // by the queue listener and the completion callback.
                            taskQueue.startTask();
                        }
                    });

                }

                @Override
                public void onFailure(com.meituan.android.mss.net.error.ErrorWrapper error) {
                    // Initiation failure means no uploadId exists, so no part tasks are created or
                    // queued.
                    callbackOnFail("\u4e0a\u4f20\u5206\u7247\u521d\u59cb\u5316\u5931\u8d25", error, listener, uploadFileConfig);
                }
            });
        } catch (Exception e) {
            // Here the exception message becomes the step message, so it appears only in the log;
            // the listener still receives the generic code 3400.
            callbackOnFail(e.getMessage(), null, listener, uploadFileConfig);
        }
    }

    @NotNull
    private MssClient getMssInstance(final Context context, final UploadFileConfig uploadFileConfig) {
        // Endpoint is always HTTPS on the configured host; the host is used without a scheme in
        // the config.
        String endpoint = "https://" + uploadFileConfig.getHost();
        //（配置参数）
        MssClient client = MssClient.create(context, new SignatureProvider() {
            // The signing call blocks on a synchronous network request, as the worker-thread
            // annotation requires, so the SDK must not invoke it on the main thread.
            @WorkerThread
            @Override
            public String sign(String uri) {
                String uploadSign = requestUploadSignStr(context, uri, uploadFileConfig);
                // requestUploadSignStr may return null (missing config, unknown request type,
                // failed request) or an empty string (key absent in the response); both are turned
                // into an empty string for the SDK.
                if (TextUtils.isEmpty(uploadSign)) {
                    return "";
                }
                //（返回签名）
                return uploadSign;
            }
        });
        // Setting the endpoint after create means each call builds a fresh client; no client is
        // cached between uploads.
        client.setEndpoint(endpoint);
        return client;
    }

    /**
     * 简单上传（步骤：上传文件 -》 回调结果）
     * @param context 上下文
     * @param uploadFileConfig 文件配置
     * @param listener 回调监听
     */
    public void uploadFile(final Context context, final UploadFileConfig uploadFileConfig, final UploadFileListener listener) {
        try {
            MssClient mss = getMssInstance(context, uploadFileConfig);

            final MultipartUpload uploadRequest = new MultipartUpload(uploadFileConfig.getBucket(), uploadFileConfig.getRemotePath());
            uploadRequest.checkpointEnabled = true;

            // A single SDK call does the whole transfer, with no part planning or completion step
            // on this side.
            mss.uploadFile(uploadRequest, uploadFileConfig.getFilePath(), new MssCallback<UploadResult, com.meituan.android.mss.net.error.ErrorWrapper>(){
                @Override
                public void onSuccess(UploadResult result) {
                    callbackOnSuccess(result, uploadFileConfig, listener);
                }

                @Override
                public void onFailure(com.meituan.android.mss.net.error.ErrorWrapper error) {
                    callbackOnFail("\u7b80\u5355\u4e0a\u4f20\u6587\u4ef6\u5931\u8d25", error, listener, uploadFileConfig);
                }
            });
        } catch (Exception e) {
            // Unlike the multipart path, a synchronous exception here is logged with a fixed step
            // message rather than the exception's message.
            callbackOnFail("\u7b80\u5355\u4e0a\u4f20\u6587\u4ef6\u5931\u8d25", null, listener, uploadFileConfig);
        }
    }

    /**
     * 按指定请求方式请求签名串
     * @param context 上下文
     * @param uri 签名前的uri
     * @param uploadFileConfig 文件上传配置信息
     * @return 签名串
     */
    private String requestUploadSignStr(Context context, String uri, UploadFileConfig uploadFileConfig) {
        // All four values are required; without the sign key the uri cannot be sent, and without
        // the response key the signature cannot be read back.
        if (TextUtils.isEmpty(uri)
                || TextUtils.isEmpty(uploadFileConfig.getAuthUrl())
                || TextUtils.isEmpty(uploadFileConfig.getRequestSignKey())
                || TextUtils.isEmpty(uploadFileConfig.getResponseSignKey())) {
            return null;
        }

        // Only the exact lowercase strings "http" and "mapi" are recognised; any other request
        // type yields null, which the signer turns into an empty signature.
        String signType = uploadFileConfig.getRequestType();//（请求方式：http, mapi）
        if ("http".equals(signType)) {
            return requestSignByHttp(context, uri, uploadFileConfig);
        } else if ("mapi".equals(signType)) {
            return requestSignByMapi(uri, uploadFileConfig);
        }

        return null;
    }

    /**
     * 接口请求签名串
     * @param context 上下文
     * @param uri 签名前的uri
     * @param uploadFileConfig 文件上传配置信息
     * @return 接口请求签名串
     */
    private String requestSignByHttp(Context context, String uri, UploadFileConfig uploadFileConfig) {
        String signUrl = uploadFileConfig.getAuthUrl();
        String requestMethod = uploadFileConfig.getRequestMethod();
        Map<String, Object> requestParams = uploadFileConfig.getRequestParams();
        Map<String, Object> requestHeaders = uploadFileConfig.getRequestHeaders();
        String requestSignKey = uploadFileConfig.getRequestSignKey();
        String responseSignKey = uploadFileConfig.getResponseSignKey();

        if (TextUtils.isEmpty(signUrl)) {
            return null;
        }

        String path = "";
        String baseUrl = "";
        if (signUrl.endsWith("/")) {//（path格式处理）
            baseUrl = signUrl;
        } else {
            int index = signUrl.lastIndexOf('/');
            if (index != -1) {
                baseUrl = signUrl.substring(0, index + 1);
                path = signUrl.substring(index + 1);
            }
        }

        //（param）
        Map<String, Object> params = new HashMap<>();
        // The uri to sign is put first, so a caller-supplied request param with the same key as
        // the sign key overrides it via putAll.
        params.put(requestSignKey, uri);
        if (requestParams != null) {
            params.putAll(requestParams);
        }

        //（header）
        Map<String, String> headers = null;
        // Header values are converted with String.valueOf, so a null value becomes the text
        // "null"; with no headers configured, headers stays null.
        if (requestHeaders != null && !requestHeaders.isEmpty()) {
            headers = new HashMap<>();
            for (Map.Entry<String, Object> entry : requestHeaders.entrySet()) {
                headers.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }

        //（请求）
        MCApiRetrofit mcApiRetrofit = MCApiRetrofitManager.getRetrofit(context, baseUrl);
        Response<JsonElement> response = null;
        Call<JsonElement> call = null;

        // Method names are compared case-sensitively; anything other than "GET" or "POST" sends no
        // request and leaves response null, so the method returns null below.
        if ("GET".equals(requestMethod)) {
            try {
                call = mcApiRetrofit.getRequest(headers, path, params);
                response = call.execute();
            } catch (IOException e) {
                // On an I/O failure the call is cancelled and response stays null, which the check
                // below turns into a null signature.
                cancelRequest(call);
                MCLog.codeLog(TAG, e);
            }
        } else if ("POST".equals(requestMethod)){
            try {
                call = mcApiRetrofit.postJsonRequest(headers, path, params, params);
                response = call.execute();
            } catch (IOException e) {
                cancelRequest(call);
                MCLog.codeLog(TAG, e);
            }
        }

        //（解析response）
        if (response == null || response.body() == null || TextUtils.isEmpty(response.body().toString())) {
            // Covers the I/O failures above as well as an empty body; the response's toString is
            // used as the JSON text of the body element.
            cancelRequest(call);
            return null;
        }
        // Any status other than 200, including other 2xx codes, is treated as having no signature.
        int errorCode = response.code();
        if (errorCode != 200) {//（异常错误码）
            return null;
        }

        try {
            JSONObject resultJson = new JSONObject(response.body().toString());
            // optString returns an empty string when the key is missing, so a 200 response without
            // the sign key yields "" rather than null.
            return resultJson.optString(responseSignKey);
        } catch (JSONException e) {
            MCLog.codeLog(TAG, e);
        }
        return null;
    }

    /**
     * 取消请求
     * @param call
     */
    private void cancelRequest(Call<JsonElement> call) {
        // Null-safe because call is still null when building the request itself threw.
        if (call != null) {
            call.cancel();
        }
    }


    /**
     * mapi接口请求签名串
     * @param uri 签名前的uri
     * @param uploadFileConfig 文件上传配置信息
     * @return mapi接口请求签名串
     */
    private String requestSignByMapi(String uri, UploadFileConfig uploadFileConfig) {
        String requestMethod = uploadFileConfig.getRequestMethod();
        Map<String, Object> requestParams = uploadFileConfig.getRequestParams();
        Map<String, Object> requestHeaders = uploadFileConfig.getRequestHeaders();
        String requestSignKey = uploadFileConfig.getRequestSignKey();
        String responseSignKey = uploadFileConfig.getResponseSignKey();

        //（build url）
        String authUrl = uploadFileConfig.getAuthUrl();//（请求签名url）
        // Parsed into a builder so GET params can be appended as query parameters while keeping
        // the URL's existing path and query.
        Uri.Builder uriBuilder = Uri.parse(authUrl).buildUpon();

        //（用mapi框架请求签名）
        MApiRequest mapiRequest = null;
        // As with HTTP, only exact "GET" and "POST" build a request; any other method is logged
        // and ends in a null return below.
        if ("GET".equals(requestMethod)) {
            if (requestParams != null && !requestParams.isEmpty()) {//（param）
                for (Map.Entry<String, Object> entry : requestParams.entrySet()) {
                    uriBuilder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            // The sign key is appended after the caller's params, so both appear in the query if a
            // caller param uses the same key.
            uriBuilder.appendQueryParameter(requestSignKey, uri);

            //（get请求）
            mapiRequest = BasicMApiRequest.mapiGet(uriBuilder.toString(), CacheType.DISABLED);
        } else if ("POST".equals(requestMethod)) {
            // The mapi POST helper takes a flat array of alternating keys and values. Example:
            // params {a=1} with sign key "uri" become ["a", "1", "uri", <uri>].
            List<String> params = new ArrayList<>();
            if (requestParams != null && !requestParams.isEmpty()) {//（param）
                for (Map.Entry<String, Object> entry : requestParams.entrySet()) {
                    params.add(entry.getKey());
                    params.add(String.valueOf(entry.getValue()));
                }
            }
            params.add(requestSignKey);
            params.add(uri);

            //（post请求）
            mapiRequest = BasicMApiRequest.mapiPost(uriBuilder.toString(), params.toArray(new String[0]));
        } else {
            MCLog.codeLog(TAG, "requestSignByMapi requestMethod is " + requestMethod + "is invalid");
        }
        if (mapiRequest == null) {
            MCLog.codeLog(TAG, "requestSignByMapi request is null");
            return null;
        }

        //（header）
        if (requestHeaders != null && !requestHeaders.isEmpty()) {
            // Caller-configured headers are added first; the fixed header below is added in a
            // separate call afterwards.
            List<NameValuePair> headers = new ArrayList<>();
            for (Map.Entry<String, Object> entry : requestHeaders.entrySet()) {
                headers.add(new BasicNameValuePair(entry.getKey(), String.valueOf(entry.getValue())));
            }
            mapiRequest.addHeaders(headers);
        }

        List<NameValuePair> headers = new ArrayList<>();
        APIEnviroment apiEnviroment = APIEnviroment.getInstance();
        headers.add(new BasicNameValuePair("picasso", "no-js"));
        mapiRequest.addHeaders(headers);

        //（同步请求）
        if (mMApiService == null) {
            // Cached in the instance field, so later mapi signature requests skip the environment
            // lookup once a service has been found.
            mMApiService = apiEnviroment.getMApiService();
        }
        if (mMApiService == null) {
            MCLog.codeLog(TAG, "MapiService is null");
            return null;
        }
        // Blocks until the mapi response arrives; only a DPObject result is accepted below,
        // anything else gives a null signature.
        MApiResponse response = mMApiService.execSync(mapiRequest);
        if (response == null || response.result() == null || !(response.result() instanceof DPObject)) {
            return null;
        }

        //（解析response）
        String resultStr;

        //（处理超过64k的情况）
        DPObject resultObj = (DPObject) response.result();
        // The payload may arrive either whole in the "data" field or split across a string array;
        // stringFor64k picks the first and otherwise joins the second.
        resultStr = resultObj.getString("data");
        String[] dataListStr = resultObj.getStringArray("fuck64kdatalist");
        resultStr = stringFor64k(resultStr, dataListStr);

        try {
            // Third fallback: if both the whole and the split payload are empty, the "datalist"
            // string field is used instead.
            if (TextUtils.isEmpty(resultStr)) {
                resultStr = resultObj.getString("datalist");
            }
            if (!TextUtils.isEmpty(resultStr)) {
                // The payload may be a JSON object or a JSON string that itself holds object text;
                // the string case is parsed a second time. Any other JSON type, such as an array
                // or a number, falls through to null.
                Object resultTk = new JSONTokener(resultStr).nextValue();
                if (resultTk instanceof String) {
                    return new JSONObject((String) resultTk).optString(responseSignKey);
                } else if(resultTk instanceof JSONObject) {
                    return new JSONObject(resultStr).optString(responseSignKey);
                }
            }
        } catch (Throwable e) {
            // Any parse error or runtime failure while reading the payload is logged and turned
            // into a null signature.
            MCLog.codeLog(TAG, "requestSignByMapi request error");
        }
        return null;
    }

    /**
     * 合并超过64k的string块
     * @param dataStr
     * @param dataListStr
     * @return 合并的string字符串
     */
    private static String stringFor64k(String dataStr, String[] dataListStr) {
        // dataStr为空时，拼接分块的dataListStr
        if(!TextUtils.isEmpty(dataStr)){
            // A non-empty whole string takes priority and the array is ignored.
            return dataStr;
        }

        // Both inputs empty gives "", which the caller treats as absent and replaces with the
        // "datalist" field.
        if (dataListStr == null || dataListStr.length <= 0) {
            return "";
        }

        // Chunks are joined in array order with no separator. Example: ["{\"k\":", "\"v\"}"]
        // becomes {"k":"v"}.
        StringBuilder dealsBuilder = new StringBuilder();
        for(String db : dataListStr){
            dealsBuilder.append(db);
        }
        return dealsBuilder.toString();
    }

    /**
     * 回调上传成功
     * @param result 上传结果
     * @param uploadFileConfig 上传配置
     * @param listener 回调监听
     */
    private void callbackOnSuccess(UploadResult result, UploadFileConfig uploadFileConfig, UploadFileListener listener) {
        // Success needs a non-null result that is not a failed Venus answer. Anything else is
        // reported as failure code 3400.
        if (result != null && (result.params == null || result.params.success)) {//（上传成功）
            String endPoint = uploadFileConfig.getHost();
            String tenantId = uploadFileConfig.getTenantId();
            String bucketName = uploadFileConfig.getBucket();
            final String fullUrl = "https://" + endPoint + "/v1/mss_" + tenantId + "/" + bucketName + "/" + uploadFileConfig.getRemotePath();
            if (listener != null) {
                listener.onSuccess(fullUrl);
            }
        } else {
            // A null result or one whose params report failure is reported with the same code 3400
            // as other failures, but nothing is logged on this branch.
            if (listener != null) {
                listener.onFail(3400, ErrorCodeMsg.getMsg(3400));
            }
        }
    }

    /**
     * 回调上传失败
     * @param stepMsg 每一步骤的失败信息字符串
     * @param error mss2 sdk自带的错误信息
     * @param listener 回调监听
     * @param uploadFileConfig 上传参数配置
     */
    private void callbackOnFail(String stepMsg, com.meituan.android.mss.net.error.ErrorWrapper error, UploadFileListener listener, UploadFileConfig uploadFileConfig) {
        // The listener always gets the generic 3400 code and message; the step message and SDK
        // error only go to the log.
        if (listener != null) {
            listener.onFail(3400, ErrorCodeMsg.getMsg(3400));
        }
        // The log combines the full upload config, the step message and, when present, the SDK's
        // client and service error details.
        MCLog.codeLog(TAG,
                buildUploadConfigLog(uploadFileConfig)
                        .append("stepErrorMsg = ").append(stepMsg)
                        .append(buildUploadErrorLog(error)).toString());
    }

    private StringBuilder buildUploadErrorLog(com.meituan.android.mss.net.error.ErrorWrapper error) {
        if (error != null) {
            // Client and service details are each appended only when present, so the block can
            // hold just the two separator lines.
            StringBuilder errorLog = new StringBuilder("\n----------------S3SDK uploadError----------------\n");

            if (error.clientError != null) {//（ClientException 客户端异常）
                errorLog.append("clientException: ")
                        .append("exceptionType = ").append(error.clientError.exceptionType).append("\n")
                        .append("reasonType = ").append(error.clientError.reasonType).append("\n");
            }

            // The service part is logged only when both serviceError and its error are non-null.
            if (error.serviceError != null && error.serviceError.error != null) {//（ServiceException 服务端异常）
                errorLog.append("serviceException: ").append(error.serviceError.error.toString()).append("\n");
            }
            return errorLog.append("\n----------------S3SDK uploadError----------------");
        }
        return null;
    }

    @NotNull
    private StringBuilder buildUploadConfigLog(UploadFileConfig uploadFileConfig) {
        // Lists every config field plus request params and headers in one block; this requires a
        // non-null config, since each getter is called on it directly.
        return new StringBuilder("----------------uploadInfo----------------\n")
                .append("authUrl = ").append(uploadFileConfig.getAuthUrl()).append("\n")
                .append("requestType = ").append(uploadFileConfig.getRequestType()).append("\n")
                .append("requestMethod = ").append(uploadFileConfig.getRequestMethod()).append("\n")
                .append("requestSignKey = ").append(uploadFileConfig.getRequestSignKey()).append("\n")
                .append("responseSignKey = ").append(uploadFileConfig.getResponseSignKey()).append("\n")
                .append("bucket = ").append(uploadFileConfig.getBucket()).append("\n")
                .append("filePath = ").append(uploadFileConfig.getFilePath()).append("\n")
                .append("remotePath = ").append(uploadFileConfig.getRemotePath()).append("\n")
                .append("host = ").append(uploadFileConfig.getHost()).append("\n")
                .append("tenantId = ").append(uploadFileConfig.getTenantId()).append("\n")
                .append("-------request params ------- \n").append(PrintUtils.map2Str(uploadFileConfig.getRequestParams())).append("-------request params ------- \n")
                .append("-------request headrrs ------- \n").append(PrintUtils.map2Str(uploadFileConfig.getRequestHeaders())).append("-------request headrrs ------- \n")
                .append("----------------uploadInfo----------------");
    }
}
