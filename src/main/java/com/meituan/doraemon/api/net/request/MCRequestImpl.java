/*
 * Sends an HTTP request described by a JSON options object and reports the result to an
 * IRequestCallback. request() first looks up module interceptors by the "channel" name or by names
 * listed under options.interceptors. When any are found, it appends a final interceptor that calls
 * requestWithoutInterceptor and runs the chain; otherwise it calls requestWithoutInterceptor
 * directly. That method reads url, method, baseURL, headers, params, body and two flags, builds a
 * header map and starts a RequestTask. The task picks a GET, form or POST call, runs it
 * synchronously in doInBackground, and reports either {status, data, headers} or an error code;
 * failures and statuses of 300 or more are logged as a text dump.
 */
package com.meituan.doraemon.api.net.request;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.MCModernAsyncTask;
import android.text.TextUtils;

import com.dianping.titans.utils.LocalIdUtils;
import com.google.gson.JsonElement;
import com.meituan.android.mrn.utils.MRNConvertUtils;
import com.meituan.android.mrn.utils.MapUtils2;
import com.meituan.doraemon.api.basic.APIEnviroment;
import com.meituan.doraemon.api.basic.ErrorCodeMsg;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.api.net.interceptors.InterceptorConfig;
import com.meituan.doraemon.api.net.interceptors.MCRequestInterceptorManager;
import com.meituan.doraemon.api.net.interceptors.MCRequestModuleInterceptor;
import com.meituan.doraemon.api.net.interceptors.MCRequestModuleInterceptorChain;
import com.meituan.doraemon.api.net.retrofit.MCApiRetrofit;
import com.meituan.doraemon.api.net.retrofit.MCApiRetrofitManager;
import com.sankuai.common.utils.CollectionUtils2;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Header;
import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.MultipartBody;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.RequestBodyBuilder;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class MCRequestImpl {
    private static final String TAG = "MCRequestImpl";
    public static final String KEY_CHANNEL = "channel";
    public static final String KEY_OPTIONS = "options";
    public static final String KEY_INTERCEPTOR = "interceptors";
    /**
     * request() reads this key and removes it from options before the chain runs, then hands its
     * value to the chain separately.
     */
    public static final String KEY_ORIGINAL_PARAMS = "KEY_ORIGINAL_PARAMS";
    private static final String CONTENT_TYPE = "Content-Type";
    /**
     * Passed to every RequestTask, which keeps only the application context derived from it.
     */
    private Context context;

    public MCRequestImpl(Context context) {
        this.context = context;
    }

    /**
     * Every value is copied with optString, so numbers or booleans become their string form. The
     * swimlane header is put first, so a caller-supplied "swimlane" key overwrites it. A null
     * object still yields a map holding the JSON Content-Type, plus swimlane in debug.
     */
    private Map<String, String> toHeaders(JSONObject object) {
        Map<String, String> headers = new HashMap<>();
        APIEnviroment apiEnviroment = APIEnviroment.getInstance();
        if (apiEnviroment.isDebug() && !TextUtils.isEmpty(apiEnviroment.getAppSwimlane())) {
            headers.put("swimlane", apiEnviroment.getAppSwimlane());
        }
        if (object == null) {
            headers.put(CONTENT_TYPE, "application/json");
            return headers;
        }

        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            headers.put(key, object.optString(key));
        }
        // Only the exact "Content-Type" and its lowercase form count as present;
        // {"content-type":"text/plain"} is kept without a default, but a key spelled
        // "CONTENT-TYPE" still gets a second, JSON entry.
        if (!headers.containsKey(CONTENT_TYPE) && !headers.containsKey(CONTENT_TYPE.toLowerCase(Locale.getDefault()))) {
            headers.put(CONTENT_TYPE, "application/json");
        }

        return headers;
    }

    /**
     * 获取请求拦截器
     */
    public List<MCRequestModuleInterceptor> getInterceptors(JSONObject options) {
        // Returns null for null options, or when neither lookup applies. A non-empty
        // channel-specific list wins; the names under options.interceptors are tried only when
        // that list is null or empty.
        if (options == null) {
            return null;
        }
        List<MCRequestModuleInterceptor> interceptors = null;
        //优先根据具体接口获取拦截器
        if (options.has(KEY_CHANNEL)) {
            // The manager takes a list of names, so the single channel is wrapped in one.
            List<String> channels = new ArrayList<>(2);
            channels.add(options.optString(KEY_CHANNEL));
            interceptors = MCRequestInterceptorManager.INSTANCE.getRequestModuleInterceptorsByChannel(channels);
        }
        //如果链接特有的拦截器为空，则通过options拦截器获取
        if ((interceptors == null || interceptors.isEmpty()) && options.has(KEY_OPTIONS)) {
            JSONObject optionsObj = options.optJSONObject(KEY_OPTIONS);
            if (optionsObj != null && optionsObj.has(KEY_INTERCEPTOR)) {
                List<String> channels = new ArrayList<>(2);
                JSONArray array = optionsObj.optJSONArray(KEY_INTERCEPTOR);
                if (array != null) {
                    for (int index = 0; index < array.length(); index++) {
                        String interceptor = array.optString(index);
                        if (interceptor != null) {
                            channels.add(interceptor);
                        }
                    }
                }
                // Runs even when "interceptors" is not an array; the manager then gets an empty
                // name list.
                interceptors = MCRequestInterceptorManager.INSTANCE.getRequestModuleInterceptorsByChannel(channels);
            }
        }
        return interceptors;
    }

    public void request(JSONObject options, final @NonNull IRequestCallback requestHandler) {
        // Null options return silently and the callback is never invoked.
        if (options == null) {
            return;
        }
        // 获取拦截器
        List<MCRequestModuleInterceptor> interceptors = getInterceptors(options);

        // getJSONObject throws when the key is missing or not an object; originalParams then stays
        // null and options is left unchanged.
        JSONObject originalParams = null;
        try {
            originalParams = options.getJSONObject(KEY_ORIGINAL_PARAMS);
            options.remove(KEY_ORIGINAL_PARAMS);
        } catch (JSONException e) {
            // ignore
        }

        // The appended interceptor is last in the list, so the chain ends by sending whatever
        // options reach it through chain.getRequest(), which earlier interceptors may have
        // changed.
        if (interceptors != null && interceptors.size() > 0) {
            interceptors.add(new MCRequestModuleInterceptor() {
                @Override
                public void intercept(Chain chain, IRequestCallback requestCallback) {
                    requestWithoutInterceptor(chain.getRequest(), requestCallback);
                }
            });
            MCRequestModuleInterceptorChain interceptorChain = new MCRequestModuleInterceptorChain("request", interceptors, 0, options, originalParams);
            try {
                interceptorChain.proceed(options, requestHandler);
            } catch (Throwable e) {
                // Any throwable escaping the chain is reported with code 6001 and a fixed message
                // instead of propagating to the caller.
                requestHandler.onFail(6001, "获取数据失败");
            }
        } else {
            requestWithoutInterceptor(options, requestHandler);
        }
    }

    public void requestWithoutInterceptor(JSONObject options, final @NonNull IRequestCallback requestHandler) {
        if (options == null) {
            return;
        }
        // Missing string fields become empty strings, and channel defaults to "mc". User
        // identification is on by default and request signing is off; these two flags choose the
        // network-level interceptors passed to the task.
        String url = options.optString("url");
        String method = options.optString("method");
        String baseURL = options.optString("baseURL");
        String channel = options.optString(KEY_CHANNEL, "mc");
        JSONObject headers = options.optJSONObject("headers");
        JSONObject params = options.optJSONObject("params");
        JSONObject body = options.optJSONObject("body");
        boolean needUserIdentification = options.optBoolean("userIdentification", true);
        boolean needRequestSignature = options.optBoolean("requestSignature", false);
        InterceptorConfig interceptorConfig = new InterceptorConfig().setUserIdentification(needUserIdentification).setRequestSignature(needRequestSignature);
        List<Interceptor> interceptors = interceptorConfig.getInterceptorList();

        // The comparison is case-sensitive: only "POST" takes the JSON/content-type path. Any
        // other value, such as "post", "PUT" or an empty string, is sent as GET and the body is
        // dropped.
        boolean isPost = TextUtils.equals(method, "POST");
        if (isPost) {
            request(baseURL, url, headers, params, body, RequestTask.POST_JSON_METHOD, channel, requestHandler, interceptors);
        } else {
            request(baseURL, url, headers, params, null, RequestTask.GET_METHOD, channel, requestHandler, interceptors);
        }
    }

    private void request(final String baseUrl, final String requestUrl, JSONObject headers, JSONObject params, JSONObject body, final String method,
                         String channel, final IRequestCallback requestHandler, List<Interceptor> interceptors) {
        // returnFormat is read from the request headers object. The key also stays there, so
        // toHeaders copies it into the outgoing header map like any other key.
        String returnFormat = (headers != null && headers.has("returnFormat")) ? headers.optString("returnFormat") : "";
        // The setters must run before execute(), because doInBackground reads headers,
        // returnFormat and body from the fields they set.
        new RequestTask(context, baseUrl, requestUrl, MRNConvertUtils.toMap(params), method, channel, requestHandler, interceptors)
                .headers(toHeaders(headers))
                .returnFormat(returnFormat)
                .body(MRNConvertUtils.toMap(body))
                .execute();
    }

    /**
     * 线程池获取数据
     */
    public static final class RequestTask extends MCModernAsyncTask<Void, Void, Void> {
        /**
         * Matched as lowercase substrings of the Content-Type value in sendPostRequest, so
         * parameters such as a charset or boundary do not stop a match.
         */
        private static final String CONTENT_TYPE_MULTIPART = "multipart/form-data";
        private static final String CONTENT_TYPE_FORM_URLENCODE = "application/x-www-form-urlencoded";

        public static final String GET_METHOD = "GET";
        public static final String POST_JSON_METHOD = "POST_JSON";
        public static final String POST_FORM_METHOD = "POST_FORM";
        /**
         * Compared with returnFormat ignoring case. A match returns the raw response text as data
         * instead of a parsed JSON value.
         */
        public static final String STRING = "string";

        private Context mContext;
        /**
         * Replaced with an empty map in doInBackground when null, so the retrofit calls and the
         * log dump never receive null params.
         */
        private Map<String, Object> mParams;
        private Map<String, String> headers;
        private Map<String, Object> body;
        private String returnFormat;
        private String mBaseUrl, mRequestUrl, mMethod, mChannel;
        private IRequestCallback mRequestHandler;
        private List<Interceptor> mInterceptors;

        public RequestTask(Context context, @Nullable String baseUrl, @Nullable String requestUrl, Map<String, Object> params,
                           final String method, String channel, @Nullable IRequestCallback requestHandler, List<Interceptor> interceptors) {
            // Only the application context is kept, so the task does not hold on to the caller's
            // context while the request runs.
            mContext = context.getApplicationContext();
            mRequestHandler = requestHandler;
            mBaseUrl = baseUrl;
            mRequestUrl = requestUrl;
            mParams = params;
            mMethod = method;
            mChannel = channel;
            mInterceptors = interceptors;
        }

        public final RequestTask headers(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public final RequestTask returnFormat(String returnFormat) {
            this.returnFormat = returnFormat;
            return this;
        }

        public final RequestTask body(Map<String, Object> body) {
            this.body = body;
            return this;
        }

        /**
         * Turns response headers into a JSON object. A repeated header name overwrites the earlier
         * value, so only the last value of each name survives. A list that is null or empty gives
         * an empty object.
         */
        private JSONObject toHeaders(List<Header> kvlist) {
            JSONObject object = new JSONObject();
            if (CollectionUtils2.isCollectionEmpty(kvlist)) {
                return object;
            }
            for (Header kv : kvlist) {
                try {
                    object.put(kv.getName(), kv.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return object;
        }

        /**
         * Expects body["parts"] to be a list of string maps; a missing list fails in the loop and
         * ends in doInBackground's 6001 path. Each part needs either "uri" (a file) or "value"
         * (inline text, encoded with the platform charset via getBytes()), otherwise an
         * IllegalArgumentException is thrown.
         */
        private List<MultipartBody.Part> buildMultiPartRequestBody(Map<String, Object> bodyMap) throws URISyntaxException {
            List<Map<String, String>> parts = (List<Map<String, String>>) bodyMap.get("parts");
            List<MultipartBody.Part> bodyParts = new ArrayList<>();
            for (Map<String, String> part : parts) {
                String fieldName = part.get("fieldName");
                String mineType = part.get("mimeType");
                String fileName = part.get("fileName");
                RequestBody body;
                if (part.get("uri") != null) {
                    String uriString = part.get("uri");
                    File localFile = null;
                    if (LocalIdUtils.isValid(uriString)) {
                        localFile = LocalIdUtils.getFile(uriString);
                    } else {
                        Uri targetUri = Uri.parse(uriString);
                        if (targetUri.getScheme() == null) {
                            localFile = new File(uriString);
                        } else {
                            localFile = new File(new URI(uriString));
                        }
                    }
                    // Mainly guards a null result from LocalIdUtils.getFile; the other branches
                    // either build a File or throw.
                    if (localFile == null) {
                        throw new IllegalArgumentException("Illegal uri string");
                    }
                    body = RequestBodyBuilder.build(localFile, mineType);

                } else if (part.get("value") != null) {
                    body = RequestBodyBuilder.build(part.get("value").getBytes(), mineType);

                } else {
                    throw new IllegalArgumentException("Unrecognized FormData part.");
                }

                bodyParts.add(MultipartBody.Part.createFormData(fieldName, fileName, body));
            }
            return bodyParts;
        }

        /**
         * Chooses the POST variant from the Content-Type header, found ignoring case and
         * lowercased before substring checks. For example, "Multipart/Form-Data; boundary=x"
         * selects multipart, and "application/x-www-form-urlencoded; charset=utf-8" selects form.
         */
        private Call<JsonElement> sendPostRequest(MCApiRetrofit retrofit, Map<String, String> headers, String requestUrl,
                                                  Map<String, Object> params, Map<String, Object> bodyMap) throws URISyntaxException {
            Call<JsonElement> request;
            String contentType = null;
            // header的key忽略大小写
            Map.Entry contentTypeMap = MapUtils2.findEntryIgnoreCase(headers, CONTENT_TYPE);
            if (contentTypeMap != null) {
                contentType = (String) contentTypeMap.getValue();
            }

            if (contentType != null) {
                contentType = contentType.toLowerCase(Locale.getDefault());
                if (contentType.contains(CONTENT_TYPE_MULTIPART)) {
                    // Removes the caller's Content-Type from the task's header map itself before
                    // the multipart call, leaving the content type to the multipart body built
                    // from the parts.
                    headers.remove(contentTypeMap.getKey());
                    request = retrofit.postMultiPartRequest(headers, requestUrl, params, buildMultiPartRequestBody(bodyMap));

                } else if (contentType.contains(CONTENT_TYPE_FORM_URLENCODE)) {
                    request = retrofit.postFormRequest(headers, requestUrl, params, bodyMap);

                } else {
                    request = retrofit.postJsonRequest(headers, requestUrl, params, bodyMap);
                }

            } else {
                // Usually not reached from requestWithoutInterceptor, because toHeaders always
                // adds a Content-Type; it applies when the headers map lacks one in any casing.
                request = retrofit.postJsonRequest(headers, requestUrl, params, bodyMap);
            }

            return request;
        }

        /**
         * Runs the whole request synchronously, and the callback is invoked from here. A method
         * other than the three constants leaves response null and ends in the 3700 branch.
         */
        @Override
        public final Void doInBackground(Void... params) {
            if (mParams == null) {
                mParams = new HashMap<>();
            }
            Call<JsonElement> request = null;
            Response<JsonElement> response = null;
            try {
                // Gets the retrofit instance for this channel, base URL and network interceptor
                // list.
                MCApiRetrofit retrofit = MCApiRetrofitManager.getRetrofit(mContext, mChannel, mBaseUrl, mInterceptors);
                if (TextUtils.equals(mMethod, GET_METHOD)) {
                    request = retrofit.getRequest(headers, mRequestUrl, mParams);
                    response = request.execute();
                } else if (TextUtils.equals(mMethod, POST_FORM_METHOD)) {
                    request = retrofit.postFormRequest(headers, mRequestUrl, mParams, body);
                    response = request.execute();
                } else if (TextUtils.equals(mMethod, POST_JSON_METHOD)) {
                    request = sendPostRequest(retrofit, headers, mRequestUrl, mParams, body);
                    response = request.execute();
                }
                // Success needs a non-null body whose text is not empty. Statuses of 300 or more
                // with such a body still go to onSuccess and are only logged afterwards.
                if (response != null && response.body() != null && !TextUtils.isEmpty(response.body().toString())) {
                    JSONObject responseObject = new JSONObject();
                    responseObject.put("status", response.code());
                    // Without returnFormat "string", the body text is parsed with JSONTokener. For
                    // example, "[1,2]" gives a JSONArray, "{\"a\":1}" gives a JSONObject and
                    // "\"abc\"" gives the string abc. Text that fails to parse throws
                    // JSONException and lands in the 6001 branch.
                    Object jsonElement = STRING.equalsIgnoreCase(returnFormat) ? response.body().toString() :
                            new JSONTokener(response.body().toString()).nextValue();
                    responseObject.put("data", jsonElement);
                    // 获取请求返回的头信息
                    JSONObject responseHeaders = toHeaders(response.headers());
                    responseObject.put("headers", responseHeaders);
                    mRequestHandler.onSuccess(responseObject);
                    if (response.code() >= 300) {
                        MCLog.codeLog(TAG, MCRequestImpl.requestInfo2Str(mParams, body, request.request(), response));
                    }
                } else {
                    // Cancels a call that may still hold resources before reporting 3700. The
                    // request may be null here when no method matched, hence the null checks.
                    cancelRequest(request);
                    mRequestHandler.onFail(3700, ErrorCodeMsg.getMsg(3700));
                    MCLog.codeLog(TAG, MCRequestImpl.requestInfo2Str(mParams, body, request != null ? request.request() : null, response));
                }
            } catch (Exception e) {
                // Catches failures from retrofit setup, execution, multipart part building
                // (URISyntaxException, IllegalArgumentException) and JSON parsing, and reports
                // them all as 6001.
                cancelRequest(request);
                mRequestHandler.onFail(6001, ErrorCodeMsg.getMsg(6001));
                MCLog.codeLog(TAG, e);
                MCLog.codeLog(TAG, MCRequestImpl.requestInfo2Str(mParams, body, request != null ? request.request() : null, null));
            }
            return null;
        }

        /**
         * Does nothing for a null call, so it can be used on paths where building the call never
         * happened.
         */
        private void cancelRequest(Call<JsonElement> request) {
            if (request != null) {
                request.cancel();
            }
        }
    }

    /**
     * Builds the multi-line log dump. Params and body sections are left out when they are null or
     * empty. The request section needs a non-null request, and the response section a non-null
     * response, so the exception path logs no response data.
     */
    private static String requestInfo2Str(Map<String, Object> params, Map<String, Object> body, com.sankuai.meituan.retrofit2.Request request,
                                          com.sankuai.meituan.retrofit2.Response response) {
        StringBuilder sb = new StringBuilder("------------request info------------\n");
        String paramsStr = map2Str(params);
        if (!TextUtils.isEmpty(paramsStr)) {
            sb.append("params = \n").append(paramsStr).append("\n");
        }
        String bodyStr = map2Str(body);
        if (!TextUtils.isEmpty(bodyStr)) {
            sb.append("body = \n").append(bodyStr).append("\n");
        }

        if (request != null) {
            sb.append("url = ").append(request.url()).append("\n");
            String headerStr = headers2Str(request.headers());
            if (!TextUtils.isEmpty(headerStr)) {
                sb.append("-------request headers ------- \n").append(headerStr).append("-------request headers-------\n");
            }
            sb.append("method = ").append(request.method()).append("\n");
        }

        if (response != null) {
            sb.append("code = ").append(response.code()).append("\n");
            String headerStr = headers2Str(response.headers());
            if (!TextUtils.isEmpty(headerStr)) {
                sb.append("-------response headers-------\n").append(headerStr).append("-------response headers-------\n");
            }
            sb.append("message = ").append(response.message()).append("\n");
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                try {
                    // A failed read of the error body is written into the dump instead of thrown,
                    // so building the log text never fails on it.
                    sb.append("errorBody = \n").append(errorBody.string()).append("\n");
                } catch (IOException e) {
                    sb.append("errorBody unreadable: ").append(e.getMessage()).append("\n");
                }
            }
        }
        sb.append("------------request info------------");
        return sb.toString();
    }

    /**
     * Returns "" for null or empty lists, which callers treat as "skip this section"; otherwise it
     * gives one "name = value" line per header.
     */
    private static String headers2Str(List<Header> headers) {
        if (headers == null || headers.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Header header : headers) {
            sb.append(header.getName()).append(" = ").append(header.getValue()).append("\n");
        }
        return sb.toString();
    }

    /**
     * Returns "" for a null map and also for an empty one, since the loop then appends nothing.
     * Each entry is printed with the value's toString().
     */
    private static String map2Str(Map<String, Object> map) {
        if (map != null) {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                sb.append(entry.getKey()).append(" = ").append(entry.getValue()).append("\n");
            }
            return sb.toString();
        } else {
            return "";
        }
    }

}
