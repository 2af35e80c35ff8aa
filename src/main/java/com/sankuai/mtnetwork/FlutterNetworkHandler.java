/*
 * Bridges Flutter method-channel calls to HTTP requests. handleMethodCall reads the string, map
 * and list arguments and chooses a multipart upload, JSON POST, form POST or GET. Each send method
 * packs the choice into a RequestTask, which execute4 runs either on a pool or through AsyncTask's
 * default execute. The task makes the call on a background thread and builds a JSON string from
 * the status, body and response headers. It posts that string to the Flutter result, and notifies
 * any RequestCallback listeners for the channel and url, on the looper of the thread that built
 * the task.
 */
package com.sankuai.mtnetwork;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ag;
import com.sankuai.meituan.retrofit2.q;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.sankuai.wme.utils.CollectionUtils;

import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public final class FlutterNetworkHandler implements FlutterMethodHandler {
    public Context context;

    /**
     * The Context is the only state; every RequestTask gets it so it can hold the application
     * context.
     */
    public FlutterNetworkHandler(Context context) {
        this.context = context;
    }


    @Override
    public final void handleMethodCall(MethodCall call, MethodChannel.Result result) {
        // string
        RequestUtils.handleCall(call);
        // Missing string arguments become empty strings, so the TextUtils.equals checks below just
        // fall through; a call with no method argument ends up in sendGet.
        String channel = call.hasArgument("channel") ? (String) call.argument("channel") : "";
        String url = call.hasArgument("url") ? (String) call.argument("url") : "";
        String method = call.hasArgument("method") ? (String) call.argument("method") : "";
        String baseUrl = call.hasArgument("baseURL") ? (String) call.argument("baseURL") : "";
        // map
        Map<String, String> headers = call.hasArgument("headers") ? (Map<String, String>) call.argument("headers") : null;
        // Missing map arguments stay null; the task later swaps a null params for an empty map,
        // but headers and data go on as null.
        Map<String, Object> params = call.hasArgument("params") ? (Map<String, Object>) call.argument("params") : null;
        Map<String, Object> data = call.hasArgument("data") ? (Map<String, Object>) call.argument("data") : null;
        // contentType
        String contentType = call.hasArgument("contentType") ? (String) call.argument("contentType") : "";
        // files
        List<Map<String, String>> uploadFiles = call.hasArgument("uploadFiles") ? (List<Map<String, String>>) call.argument("uploadFiles") : null;

        /**
         * 1.uploadFile
         * 2.buildFilePart
         */
        if (uploadFiles != null && uploadFiles.size() > 0) {
            // A non-empty uploadFiles list wins over the method argument, so a call with files is
            // sent as a multipart upload even when method says GET.
            sendUploadFiles(channel, baseUrl, url, headers, params, data, uploadFiles, result);
        } else if (TextUtils.equals(method, RequestTask.METHOD_POST_JSON)) {
            // The value POST_JSON is matched directly, so callers can ask for a JSON body without
            // giving a contentType.
            sendPostJson(channel, baseUrl, url, headers, params, data, result);
        } else if (TextUtils.equals(method, "POST")) {
            // post
            if ("form".equalsIgnoreCase(contentType)) {
                // Plain POST becomes a form only when contentType is form in any letter case; any
                // other or missing contentType falls back to a JSON body.
                sendPostForm(channel, baseUrl, url, headers, params, data, result);
            } else {
                sendPostJson(channel, baseUrl, url, headers, params, data, result);
            }
        } else {
            // Every other method value, including an empty one, becomes a GET that carries only
            // params; data is not passed on.
            sendGet(channel, baseUrl, url, headers, params, result);
        }
    }

    private void sendGet(String channel, String baseUrl, String url, Map<String, String> headers, Map<String, Object> params, MethodChannel.Result result) {
        // returnFormat is read from the headers map rather than from its own argument and stays in
        // the headers sent to the service; a value of string, in any case, later makes the reply's
        // data field a JSON string instead of an object.
        String returnFormat = headers != null && headers.containsKey("returnFormat") ?
                headers.get("returnFormat") : "";
        execute4(new RequestTask(context, channel, baseUrl, url, params, RequestTask.METHOD_GET, result)
                .setHeaders(headers)
                .setReturnFormat(returnFormat));
    }

    private void sendPostForm(String channel, String baseUrl, String url, Map<String, String> headers, Map<String, Object> params, Map<String, Object> data, MethodChannel.Result result) {
        String returnFormat = headers != null && headers.containsKey("returnFormat") ?
                headers.get("returnFormat") : "";
        execute4(new RequestTask(context, channel, baseUrl, url, params, RequestTask.METHOD_POST_FORM, result)
                .setHeaders(headers)
                .setReturnFormat(returnFormat)
                .setData(data));
    }

    private void sendPostJson(String channel, String baseUrl, String url, Map<String, String> headers, Map<String, Object> params, Map<String, Object> data, MethodChannel.Result result) {
        String returnFormat = headers != null && headers.containsKey("returnFormat") ?
                headers.get("returnFormat") : "";
        execute4(new RequestTask(context, channel, baseUrl, url, params, RequestTask.METHOD_POST_JSON, result)
                .setHeaders(headers)
                .setReturnFormat(returnFormat)
                .setData(data));
    }

    private void sendUploadFiles(String channel, String baseUrl, String url, Map<String, String> headers, Map<String, Object> params, Map<String, Object> data, List<Map<String, String>> uploadFiles, MethodChannel.Result result) {
        String returnFormat = headers != null && headers.containsKey("returnFormat") ?
                headers.get("returnFormat") : "";

        // Every file map becomes an ag.b on the calling thread, before the task starts, kept in
        // the order given.
        List<ag.b> fileParts = new ArrayList<>();
        for (Map<String, String> filePartMap : uploadFiles) {
            ag.b filePart = MultipartBuilder.buildFilePart(context, filePartMap);
            fileParts.add(filePart);
        }

        execute4(new RequestTask(context, channel, baseUrl, url, params, RequestTask.METHOD_UPLOAD_FILES, result)
                .setHeaders(headers)
                .setReturnFormat(returnFormat)
                .setData(data)
                .setFileParts(fileParts));
    }

    /**
     * A null task is ignored. With the interceptor flag on, tasks run on getExecutor() and can
     * overlap; otherwise AsyncTask.execute() runs them on its default executor.
     */
    private void execute4(final RequestTask task) {
        if (task == null) {
            return;
        }
        if (NetworkManager.getInstance().isInterceptorEnabled()) {
            task.executeOnExecutor(getExecutor());
        } else {
            task.execute();
        }
    }

    /**
     * Prefers the executor of the registered request process and falls back to the shared
     * FlutterThreadPool when there is no process or it returns null.
     */
    private Executor getExecutor() {
        IFlutterRequestProcess process = NetworkManager.getInstance().getRequestProcess();
        if (process != null && process.getExecutor() != null) {
            return process.getExecutor();
        }
        return FlutterThreadPool.executor;
    }

    /**
     * Holds one request; an AsyncTask can execute only once, so each Flutter call builds a fresh
     * task.
     */
    private static final class RequestTask extends AsyncTask<Void, Void, Void> {

        public static final String METHOD_GET = "GET";
        public static final String METHOD_POST_JSON = "POST_JSON";
        public static final String METHOD_POST_FORM = "POST_FORM";
        public static final String METHOD_UPLOAD_FILES = "UPLOAD_FILES";

        public static final String STRING_FORMAT = "string";

        public Context appContext;
        public Handler handler;
        public MethodChannel.Result callback;

        public String channel;
        public String baseUrl;
        public String method;
        public String url;
        public String returnFormat;
        public Map<String, Object> params;
        public Map<String, String> headers;
        public Map<String, Object> data;
        public List<ag.b> fileParts;

        /**
         * Both are read from NetworkManager when the task is built, so later changes there do not
         * reach a task already created.
         */
        public IFlutterRequestProcess process;
        public IFlutterRequestInterceptor interceptor;

        public RequestTask(Context context, String channel, String baseUrl, String url, Map<String, Object> params, String method, MethodChannel.Result callback) {
            this.appContext = context.getApplicationContext();
            // Binds the Handler to the constructing thread's looper, so results go back to that
            // thread; the task must therefore be built on a thread with a looper, such as the
            // platform thread where Flutter method calls arrive.
            this.handler = new Handler(Looper.myLooper());
            this.callback = callback;
            this.channel = channel;
            this.baseUrl = baseUrl;
            this.url = url;
            this.params = params;
            this.method = method;
            this.process = NetworkManager.getInstance().getRequestProcess();
            this.interceptor = NetworkManager.getInstance().getRequestInterceptor();
        }

        private RequestTask setHeaders(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        private RequestTask setReturnFormat(String returnFormat) {
            this.returnFormat = returnFormat;
            return this;
        }

        private RequestTask setData(Map<String, Object> data) {
            this.data = data;
            return this;
        }

        private RequestTask setFileParts(List<ag.b> fileParts) {
            this.fileParts = fileParts;
            return this;
        }

        @Override
        public final Void doInBackground(Void... voids) {
            // Ensures the service calls always get a map for query parameters.
            if (this.params == null) {
                this.params = new HashMap<>();
            }

            // Listeners are fetched once before the request, so ones registered while it runs are
            // not notified.
            final List<RequestCallback> requestCallbacks = CallbackRegistry.getListeners(channel, url);

            try {
                MFlutterApiClient service = RetrofitServiceManager.getService(appContext, channel, baseUrl);
                Response<JsonObject> response = null;
                // Each branch runs the call synchronously with execute(), which is acceptable
                // because doInBackground is off the main thread; a method matching no branch
                // leaves response null.
                if (service != null && TextUtils.equals(method, METHOD_GET)) {
                    response = service.getRequest(headers, url, params).execute();
                } else if (service != null && TextUtils.equals(method, METHOD_POST_FORM)) {
                    response = service.postFormRequest(headers, url, params, data).execute();
                } else if (service != null && TextUtils.equals(method, METHOD_POST_JSON)) {
                    response = service.postJsonRequest(headers, url, params, data).execute();
                } else if (service != null && TextUtils.equals(method, METHOD_UPLOAD_FILES)) {
                    // data becomes the text parts of the multipart body; the file parts were built
                    // earlier in sendUploadFiles.
                    Map<String, RequestBody> textParts = MultipartBuilder.buildTextParts(data);
                    response = service.uploadFileRequest(headers, url, params, textParts, fileParts).execute();
                }

                final JsonObject result = response.body();

                // Only a non-empty JSON object counts as success; a body of {} takes the error
                // path below with the HTTP status as its code.
                if (response != null && response.body() != null && result.size() > 0) {
                    // build json
                    final JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("status", response.code());
                    if (interceptor != null) {// 将请求与响应内容交给拦截器
                        // The interceptor sees every successful response before any code check or
                        // message change.
                        interceptor.intercept(response.code(), baseUrl, url, data, params, headers, result, method);
                    }
                    //接受codeumsg
                    boolean addErrorMsg = false;
                    // When load-error processing is on and the format is not string, a non-zero
                    // code field is passed to process.recognizeCode; a non-empty fingerprint is
                    // appended to msg, so code 5 with msg fail and fingerprint A1 gives fail(A1).
                    if (NetworkManager.getInstance().isProcessLoadEnabled() && process != null) {//判断是否处理线上的loaderror
                        try {
                            if (!STRING_FORMAT.equalsIgnoreCase(returnFormat)) {
                                int code = result.get("code").getAsInt();
                                String msg = result.get("msg").getAsString();
                                if (msg == null) {
                                    msg = "";
                                }
                                if (code != 0) {
                                    String errorBody = result.toString();
                                    String fingerPrint = process.recognizeCode(code, errorBody, url, method, "", null);
                                    if (!TextUtils.isEmpty(fingerPrint)) {
                                        result.addProperty("msg", msg + "(" + fingerPrint + ")");
                                        addErrorMsg = true;
                                    }
                                }

                            }
                        } catch (Exception e) {
                            // A body without code or msg, or with values of the wrong type, throws
                            // inside this try; the exception is only printed and the reply is
                            // built from the unchanged body.
                            e.printStackTrace();
                        }
                    }
                    // addErrorMsg can only be set when returnFormat is not string, so data is a
                    // JSON object unless returnFormat is string, in which case the body is sent as
                    // its JSON text.
                    if (addErrorMsg || !STRING_FORMAT.equalsIgnoreCase(returnFormat)) {
                        jsonObject.add("data", result);
                    } else {
                        jsonObject.addProperty("data", result.toString());
                    }
                    final Response res = response;
                    // 获取接口返回的响应头
                    jsonObject.add("headers", toJsonObjectGson(res.headers()));
                    final String jsonString = jsonObject.toString();
                    // The Flutter result is answered on the handler's thread, with one JSON string
                    // holding status, data and headers; listeners then get the raw response.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.success(jsonString);
                            if (!CollectionUtils.isEmpty(requestCallbacks)) {
                                // Inside the loop, callback names the listener, not the Flutter
                                // result, which has already been answered.
                                for (RequestCallback callback : requestCallbacks) {
                                    callback.onResponse(res);
                                }
                            }
                        }
                    });
                } else {
                    final Response lastResponse = response;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The error code is the HTTP status as text, or empty with no
                            // response; when processing is enabled, a fingerprint from the process
                            // is appended in parentheses to the fixed message.
                            Throwable e = new Throwable("empty data");
                            String errorCode = "";
                            if (lastResponse != null) {
                                errorCode = String.valueOf(lastResponse.code());
                            }

                            String errorMsg = "网络请求异常，请稍后重试";
                            if (NetworkManager.getInstance().isProcessLoadEnabled() && process != null && lastResponse != null) {
                                String fingerPrint = process.recognizeCode(lastResponse.code(), "",
                                        url, method, "empty data：" + lastResponse.message(), null);
                                if (!TextUtils.isEmpty(fingerPrint)) {
                                    errorMsg = "网络请求异常，请稍后重试(" + fingerPrint + ")";
                                }
                            }

                            callback.error(errorCode, errorMsg, e.toString());
                            if (!CollectionUtils.isEmpty(requestCallbacks)) {
                                for (RequestCallback callback : requestCallbacks) {
                                    callback.onError(e);
                                }
                            }
                        }
                    });
                }
            } catch (final Throwable e) {
                // Any throwable from getting the service or running the call ends here;
                // recognizeCode gets Integer.MIN_VALUE because there is no HTTP status, and
                // Flutter receives an empty error code.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        String errorMsg = "网络请求异常，请稍后重试";
                        if (NetworkManager.getInstance().isProcessLoadEnabled() && process != null) {
                            String fingerPrint = process.recognizeCode(Integer.MIN_VALUE, "",
                                    url, method, "Http Exception", e);
                            if (!TextUtils.isEmpty(fingerPrint)) {
                                errorMsg = "网络请求异常，请稍后重试(" + fingerPrint + ")";
                            }
                        }

                        callback.error("", errorMsg, e.toString());

                        if (!CollectionUtils.isEmpty(requestCallbacks)) {
                            for (RequestCallback callback : requestCallbacks) {
                                callback.onError(e);
                            }
                        }
                    }
                });
            }

            return null;
        }

        /**
         * Copies each q's a and b into a Gson object; a repeated a keeps the last b because
         * addProperty replaces the earlier entry, and an empty list gives {}.
         */
        private JsonObject toJsonObjectGson(List<q> headers) {
            JsonObject headerJson = new JsonObject();
            if (!CollectionUtils.isEmpty(headers)) {
                for (q header : headers) {
                    headerJson.addProperty(header.a, header.b);
                }
            }
            return headerJson;
        }



        /**
         * Same copy into an org.json object; a put that throws JSONException is printed and
         * skipped so the remaining entries are still copied.
         */
        private JSONObject toJsonObject(List<q> headers) {
            JSONObject headerJson = new JSONObject();
            if (!CollectionUtils.isEmpty(headers)) {
                for (q header : headers) {
                    try {
                        headerJson.put(header.a, header.b);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            return headerJson;
        }

        /**
         * Packs params and data under the keys params and body into one JSON string, returning an
         * empty string if building fails.
         */
        private String buildParamsJson() {
            String paramsJson = "";
            try {
                JSONObject obj = new JSONObject();
                obj.put("params", params);
                obj.put("body", data);
                paramsJson = obj.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return paramsJson;
        }

    }

}
