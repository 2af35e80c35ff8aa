/*
 * Runs a GET request for a resource on a background pool and reports the outcome through a
 * ResultCallback. requestWithoutInterceptor takes a JSON options object, makes sure it has a
 * params object, and adds common fields: a platform marker and, when an environment is set, token,
 * user id and coordinates. request reads an optional returnFormat header, converts the JSON pieces
 * to maps and starts a RequestTask on sExecutor. The task builds a ResourceApiRetrofit, executes
 * the call synchronously and passes either a success object or an error code with details to the
 * callback.
 */
package com.dianping.prenetwork.web.request;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.MRNModernAsyncTask;
import android.text.TextUtils;

import com.dianping.prenetwork.PrefetchLog;
import com.dianping.prenetwork.PrefetchUtils;
import com.meituan.android.mrn.module.utils.ResultCallback;
import com.meituan.android.mrn.utils.MRNConvertUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.common.utils.CollectionUtils2;
import com.sankuai.meituan.android.knb.KNBWebManager;
import com.sankuai.meituan.retrofit2.Header2;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadFactory;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;

public class ResourceRequestImpl{
    /**
     * Error code passed to each onFailResult call in this class.
     */
    public static final String ERROR_CODE = "E_RESOURCE_REQUEST";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7893745998308536527L);
    }

    /**
     * Shared cached pool for every RequestTask; its threads come from the factory below and are
     * named.
     */
    public static final Executor sExecutor = Jarvis.newCachedThreadPool("WEB_RESOURCE_REQUEST", new ThreadFactory() {
        public final Thread newThread(final Runnable runnable) {
            return Jarvis.newThread("ResourceRequestImpl", new Runnable() {
                public void run() {
                    // request threads run at background priority
                    android.os.Process.setThreadPriority(10);
                    // The priority is set inside the new thread before the pool's runnable starts,
                    // so it applies to everything that thread runs.
                    runnable.run();
                }
            });
        }
    });

    public Context context;

    public ResourceRequestImpl(Context context) {
        this.context = context;
    }

    /**
     * Reads each value with optString, so non-string values become their string form; a null or
     * empty object gives null, e.g. {} gives null while {"a":1} gives {a="1"}.
     */
    public static Map<String, String> toHeaders(JSONObject headers) {
        if (headers == null) {
            return null;
        }
        Iterator<String> keys = headers.keys();
        if (!keys.hasNext()) {
            return null;
        }
        Map<String, String> map = new HashMap<String, String>();
        while (keys.hasNext()) {
            String str = keys.next();
            map.put(str, headers.optString(str));
        }
        return map;
    }

    /**
     * Fails at once with ERROR_CODE when options is null, otherwise hands request a GET with no
     * body. For {"url":"/r","params":{"id":3}} the query carries id and f, plus token, userid, lat
     * and lng when an environment exists.
     */
    public void requestWithoutInterceptor(JSONObject options, @NonNull ResultCallback callback) {
        if (options == null) {
            callback.onFailResult(ERROR_CODE, new Throwable("param is null"), null);
            return;
        }
        // Must run before data is read; otherwise data could be null and data.put would throw a
        // NullPointerException, which the JSONException catch does not handle.
        prepareParams(options);
        String url = options.has("url") ? options.optString("url") : "";
        if (options.has("method")) {
            options.optString("method");
        }
        // A missing url or baseURL becomes an empty string rather than null.
        String baseURL = options.has("baseURL") ? options.optString("baseURL") : "";
        JSONObject headers = options.optJSONObject("headers");
        JSONObject data = options.optJSONObject("params");
        try {
            data.put("f", "android");
            // Environment fields are added only when one is set; on a JSONException the fields
            // already added stay in place.
            KNBWebManager.IEnvironment environment = KNBWebManager.getEnvironment();
            if (environment != null) {
                data.put("token", environment.getUserToken());
                data.put("userid", environment.getUserId());
                data.put("lat", environment.getLat());
                data.put("lng", environment.getLng());
            }
        } catch (JSONException e) {
            PrefetchLog.e(e);
        }
        request(baseURL, url, headers, data, null, callback, "GET");
    }

    /**
     * Gives the options an empty "params" object when they carry none, so the common fields can be
     * added to it.
     */
    private static void prepareParams(JSONObject options) {
        if (options.optJSONObject("params") == null) {
            try {
                options.put("params", new JSONObject());
            } catch (JSONException e) {
                PrefetchLog.e(e);
            }
        }
    }

    /**
     * Converts params, body and headers to maps, starts the task on sExecutor and returns at once;
     * the callback is invoked later from the worker thread.
     */
    private void request(String baseUrl, String url, JSONObject headers, JSONObject paramsJson,
                         JSONObject bodyJson, ResultCallback callback, String method) {
        String returnFormat = "";
        ChangeQuickRedirect changeQuickRedirect = ResourceRequestImpl.changeQuickRedirect;
        if(PatchProxy.isSupport(new Object[]{baseUrl, url, headers, paramsJson, bodyJson, callback, method}, this, changeQuickRedirect, false, "c5699b22db5879d7685673bd641789df", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{baseUrl, url, headers, paramsJson, bodyJson, callback, method}, this, changeQuickRedirect, false, "c5699b22db5879d7685673bd641789df");
            return;
        }

        // returnFormat stays empty unless the headers carry that key; the key is also passed on as
        // an ordinary header by toHeaders.
        if (!(headers == null || !headers.has("returnFormat"))) {
            returnFormat = headers.optString("returnFormat");
        }
        try {
            new RequestTask(this.context, baseUrl, url, MRNConvertUtils.toMap(paramsJson), method, callback).headers(toHeaders(headers)).returnFormat(returnFormat).body(MRNConvertUtils.toMap(bodyJson)).executeOnExecutor(sExecutor, new Void[0]);
        } catch (Throwable throwable) {
            // A failure while building or starting the task goes to PrefetchUtils.babel under a
            // tag, not to the callback.
            PrefetchUtils.babel("ResourceRequestImpl", throwable);
        }
    }

    /**
     * Holds one request's settings, filled by the constructor and the chained setters before
     * executeOnExecutor, and does all its work in doInBackground; of the method constants, only
     * "GET" is compared there.
     */
    private static final class RequestTask extends MRNModernAsyncTask<Void, Void, Void> {
        public static final String DELETE_METHOD = "DELETE";
        public static final String GET_METHOD = "GET";
        public static final String POST_FORM_METHOD = "POST_FORM";
        public static final String POST_JSON_METHOD = "POST_JSON";
        public static final String PUT_METHOD = "PUT";
        public Map<String, Object> body;
        public Context mContext;
        public String mMRNChannel;
        public String mRequestUrl;
        public String returnFormat;
        public ResultCallback mRequestHandler;
        public String mBaseUrl;
        public String mMethod;
        public Map<String, Object> mParams;
        public Map<String, String> headers;
        public static ChangeQuickRedirect changeQuickRedirect;

        public RequestTask(Context context, @Nullable String baseUrl, @Nullable String requestUrl, Map<String, Object> params, String method, @Nullable ResultCallback callback) {
            ChangeQuickRedirect changeQuickRedirect = RequestTask.changeQuickRedirect;
            if(PatchProxy.isSupport(new Object[]{context,baseUrl,requestUrl,params,method,callback}, this, changeQuickRedirect, false, "1a97e295a2edbd0758ac726551977ae9", 6917529027641081856L)){
                PatchProxy.accessDispatch(new Object[]{context,baseUrl,requestUrl,params,method,callback}, this, changeQuickRedirect, false, "1a97e295a2edbd0758ac726551977ae9");
                return;
            }

            // Keeps the application context rather than the one passed in.
            this.mContext = context.getApplicationContext();
            this.mRequestHandler = callback;
            this.mBaseUrl = baseUrl;
            this.mRequestUrl = requestUrl;
            this.mParams = params;
            this.mMethod = method;
        }

        /**
         * The setters return this, so request can configure the task in one expression before
         * starting it.
         */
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
         * Headers become a JSON object keyed by name; a repeated name keeps its last value, and a
         * null or empty list gives {}.
         */
        private JSONObject toHeaders(List<Header2> list) {
            ChangeQuickRedirect changeQuickRedirect = RequestTask.changeQuickRedirect;
            if(PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "8e3ba4430ea4e5d8e79a3ef00ad0480e", 4611686018427387904L)){
                return (JSONObject) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "8e3ba4430ea4e5d8e79a3ef00ad0480e");
            }

            JSONObject headers = new JSONObject();
            if (!CollectionUtils2.isEmpty(list)) {
                for (Header2 header : list) {
                    try {
                        headers.put(header.name, header.value);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            return headers;
        }

        @Override
        @RequiresApi(api = 24)
        public final Void doInBackground(Void... params) {
            Response<ResponseBody> response = null;
            ChangeQuickRedirect changeQuickRedirect = RequestTask.changeQuickRedirect;
            if(PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "805bd23feeae8d0be4631336c04ed330", 4611686018427387904L)){
                return (Void) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "805bd23feeae8d0be4631336c04ed330");
            }

            // A null params map is replaced with an empty one before the call.
            if (mParams == null) {
                this.mParams = new HashMap<String, Object>();
            }
            try {
                // A fresh client with no interceptors is built for each request.
                ResourceApiRetrofit instance = ResourceApiRetrofit.getInstance(this.mContext, this.mBaseUrl, null);

                // Only GET is sent; with any other method the response stays null and the check
                // below reports failure without status details.
                if (instance != null && TextUtils.equals(this.mMethod, "GET")) {
                    response = instance.getRequest(this.headers, this.mRequestUrl, this.mParams).execute();
                }

                // Success needs status 200 and a body; any other code, e.g. 404 or 204, goes to
                // onFailResult with httpStatusCode and httpStatusMessage.
                if (response == null || response.code() != 200 || response.body() == null
                        || TextUtils.isEmpty(response.body().toString())) {
                    Throwable failure = new Throwable("resource request failed");
                    JSONObject errorInfo = new JSONObject();
                    if (response != null) {
                        errorInfo.put("httpStatusCode", response.code());
                        errorInfo.put("httpStatusMessage", response.message());
                    }
                    mRequestHandler.onFailResult(ResourceRequestImpl.ERROR_CODE, failure, errorInfo);
                } else {
                    JSONObject result = new JSONObject();
                    result.put("status", response.code());
                    // The body is read line by line and rejoined with the platform line separator,
                    // so the original line endings are not kept. lines() and Collectors need API
                    // level 24, matching the annotation.
                    result.put("data", new BufferedReader(new InputStreamReader(response.body().source())).lines().collect(Collectors.joining(System.lineSeparator())));
                    result.put("headers", toHeaders(response.headers()));
                    // The callback receives
                    // {"status":"success","data":{"status":200,"data":text,"headers":{...}}}.
                    mRequestHandler.onSuccessResult(ResourceRequestImpl.getSuccessResult(result));
                }
            } catch (Throwable throwable) {
                // Any exception, such as a JSONException while building the result or an I/O error
                // from execute, becomes a failure with null details.
                mRequestHandler.onFailResult(ResourceRequestImpl.ERROR_CODE, throwable, null);
            } finally {
                // The body source is closed on every outcome, and errors from closing are ignored.
                if (response != null && response.body() != null) {
                    try {
                        response.body().source().close();
                    } catch (Throwable ignored) {
                    }
                }
            }
            return null;
        }
    }

    /**
     * Wraps the data under "data" with status "success"; a JSONException is printed and the partly
     * filled object is still returned.
     */
    public static JSONObject getSuccessResult(JSONObject data) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", "success");
            jsonObject.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
