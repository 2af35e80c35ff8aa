/*
 * Bridges React Native network calls to the app's HTTP client. sendRequest reads url, method,
 * headers, params and data from the JS map, removes body keys that the network client adds for the
 * joined url, and maps the method name onto a RequestTask constant. doRequest then builds and
 * executes a RequestTask, which runs the call off the caller and settles the JS Promise. It
 * resolves with status, data and headers, or rejects with a message that may carry a recognized
 * error code, and notifies listeners registered for the channel and url. The instance and bundle
 * managers created in the constructor are handed to every task.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn.interceptor;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.MRNModernAsyncTask;
import android.text.TextUtils;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.JsonElement;
import com.meituan.android.mrn.engine.MRNBundle;
import com.meituan.android.mrn.engine.MRNBundleManager;
import com.meituan.android.mrn.engine.MRNInstanceManager;
import com.meituan.android.mrn.module.MRNRequestModule;
import com.meituan.android.mrn.monitor.MRNLogger;
import com.meituan.android.mrn.network.MRNRequestListener;
import com.meituan.android.mrn.network.MRNRequestListenerRegistry;
import com.meituan.android.mrn.network.MRNRequestService;
import com.meituan.android.mrn.network.MRNRequestServiceFactory;
import com.meituan.android.mrn.utils.MRNConvertUtils;
import com.meituan.android.mrn.utils.MRNParamsUtils;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.CollectionUtils2;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retrofit2.Header;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.WMNetworkClient;
import com.sankuai.meituan.wmnetwork.response.NetInfo;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.ErrorCodes;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.errorcode.ErrorCodeConfig;
import com.sankuai.wme.errorcode.ErrorCodeBuilder;
import com.sankuai.wme.errorcode.ErrorCodeUtil;
import com.sankuai.wme.errorcode.ErrorInfo;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.NetworkUtil2;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class MRNRequestModuleImpV2 implements MRNRequestModule {

    /**
     * Static redirect consulted at the top of each method through PatchProxy.isSupport; when that
     * check succeeds, PatchProxy.accessDispatch handles the call and the method's own body is
     * skipped.
     */
    public static ChangeQuickRedirect quickRedirect;
    private final static String TAG = "MRNRequestModuleImpV2";

    private MRNBundleManager bundleManager;
    private MRNInstanceManager mrnInstance;
    private ReactApplicationContext reactContext;

    /**
     * Header name that doInBackground sets to "RN", unless the caller has already supplied a value
     * for it.
     */
    private static final String CN_PT_KEY = "cn_pt";

    static {
        PaladinResolver.register("7d531017ff2d9e206c59ac69961f2559");
    }

    /**
     * Keeps the React context and obtains the shared MRNInstanceManager plus a bundle manager for
     * this context; doRequest passes all three to each RequestTask it creates.
     */
    public MRNRequestModuleImpV2(ReactApplicationContext reactContext) {
        if (PatchProxy.isSupport(new Object[]{reactContext}, this, quickRedirect, false, "de117b575ba046d9770b7dd5d52df70a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{reactContext}, this, quickRedirect, false, "de117b575ba046d9770b7dd5d52df70a");
            return;
        }
        this.reactContext = reactContext;
        mrnInstance = MRNInstanceManager.getInstance();
        bundleManager = MRNBundleManager.createInstance(reactContext);
    }


    @Override
    public final void sendRequest(ReadableMap readableMap, final Promise callback) {
        if (PatchProxy.isSupport(new Object[]{readableMap, callback}, this, quickRedirect, false, "934c2c7c78b5b0b12188da92bb872c0f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{readableMap, callback}, this, quickRedirect, false, "934c2c7c78b5b0b12188da92bb872c0f");
            return;
        }

        MRNParamsUtils.process(readableMap);
        LogUtils.log(TAG, "param: " + JsonUtils2.toJson(readableMap.toHashMap()));

        // Absent string keys fall back to "" and absent maps to null, so later code must handle
        // null headers, params and data.
        final String mrnChannel = readableMap.hasKey("mrnChannel") ? readableMap.getString("mrnChannel") : "";
        final String url = readableMap.hasKey("url") ? readableMap.getString("url") : "";

        String method = readableMap.hasKey("method") ? readableMap.getString("method") : "";
        String baseUrl = readableMap.hasKey("baseURL") ? readableMap.getString("baseURL") : "";

        ReadableMap headers = readableMap.hasKey("headers") ? readableMap.getMap("headers") : null;
        ReadableMap params = readableMap.hasKey("params") ? readableMap.getMap("params") : null;
        ReadableMap data = readableMap.hasKey("data") ? readableMap.getMap("data") : null;
        HashMap dataMap = data != null ? data.toHashMap() : null;


        // Only a non-empty body is filtered. A body key is dropped when the client's dynamic
        // params for the joined url map it to a non-null value. Example: data {a:1, b:2} with
        // dynamic params {b:"x"} leaves {a:1}.
        if (dataMap != null && dataMap.size() > 0) {

            WMNetworkClient network = WMNetwork.getClient();
            Map<String, String> dynamicParams = network.getDynamicParams(joinUrl(baseUrl, url));
            if (dynamicParams != null && dynamicParams.size() > 0) {
                // 去掉网络层会统一追加的参数
                Map<String, Object> tempMap = new HashMap<>();
                tempMap.clear();
                for (Map.Entry<String, Object> entry : ((Map<String, Object>) dataMap).entrySet()) {
                    String key = entry.getKey();
                    if (dynamicParams.get(key) == null) {
                        tempMap.put(key, entry.getValue());
                    }
                }
                // The surviving entries are copied back into dataMap in place, so the conversion
                // below sees the filtered map.
                dataMap.clear();
                dataMap.putAll(tempMap);
            }

        }

        // realParams is built for every method, but the GET branch passes null instead, so a GET
        // request never carries the data map as a body.
        WritableNativeMap realParams = Arguments.makeNativeMap(dataMap);

        String contentType = readableMap.hasKey("contentType") ? readableMap.getString("contentType") : "";

        // "POST_JSON" selects JSON. "POST" selects form only when contentType equals "form"
        // ignoring case, so "FORM" also picks METHOD_POST_FORM; any other contentType, including
        // "", picks JSON. "DELETE" keeps its body. Every other value, including "" or "PUT", is
        // sent as GET.
        if (TextUtils.equals(method, "POST_JSON")) {
            doRequest(mrnChannel, baseUrl, url, headers, params, realParams, callback, RequestTask.METHOD_POST_JSON);
        } else if (TextUtils.equals(method, "POST")) {
            if ("form".equalsIgnoreCase(contentType)) {
                doRequest(mrnChannel, baseUrl, url, headers, params, realParams, callback, RequestTask.METHOD_POST_FORM);
            } else {
                //默认Json方式
                doRequest(mrnChannel, baseUrl, url, headers, params, realParams, callback, RequestTask.METHOD_POST_JSON);
            }
        } else if (TextUtils.equals(method, "DELETE")) {
            doRequest(mrnChannel, baseUrl, url, headers, params, realParams, callback, RequestTask.METHOD_DELETE);
        } else {
            doRequest(mrnChannel, baseUrl, url, headers, params, null, callback, RequestTask.METHOD_GET);
        }
    }


    /**
     * Joins the two parts for the dynamic-params lookup only; RequestTask still receives baseUrl
     * and url separately.
     */
    private String joinUrl(String baseUrl, String url) {
        if (PatchProxy.isSupport(new Object[]{baseUrl, url}, this, quickRedirect, false, "a44b57f9e0b2ed8fdb15163f438354be", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{baseUrl, url}, this, quickRedirect, false, "a44b57f9e0b2ed8fdb15163f438354be");
        }

        // Exactly one slash is removed, and only when both sides have one: "h/api/" + "/list"
        // gives "h/api/list". When neither side has a slash, the parts are concatenated as they
        // are, so "h/api" + "list" gives "h/apilist".
        String joined = baseUrl.endsWith("/") && url.startsWith("/") ? baseUrl + url.replaceFirst("/", "") : baseUrl + url;
        // With host switching enabled, the joined url is rewritten by HostHelper before the
        // lookup, so the dynamic params match the host actually targeted.
        if (AppContext.isHostSwitchEnabled()) {
            joined = HostHelper.getRealUrl(joined);
        }
        return joined;
    }


    /**
     * Passes the converted JS params map into the task constructor's headers argument, and the
     * string-valued JS headers into withParams. The JS data map becomes the task body, and is null
     * for GET.
     */
    private void doRequest(final String mrnChannel, String baseUrl, String url, ReadableMap headers, ReadableMap params, ReadableMap data, final Promise callback, String
            method) {
        if (PatchProxy.isSupport(new Object[]{mrnChannel, baseUrl, url, headers, params, data, callback, method}, this, quickRedirect, false, "e1b80291cf308f171f355c9716c7f237", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mrnChannel, baseUrl, url, headers, params, data, callback, method}, this, quickRedirect, false, "e1b80291cf308f171f355c9716c7f237");
            return;
        }

        // returnFormat comes only from the JS headers map; when headers or the key is absent it is
        // "", which means the response is parsed as JSON.
        String returnFormat = headers != null ? (headers.hasKey("returnFormat") ? headers.getString("returnFormat") : "") : "";

        new RequestTask(reactContext, mrnInstance, bundleManager,
                mrnChannel,
                baseUrl,
                url,
                MRNConvertUtils.toMap(params),
                method,
                callback)
                .withParams(parseParams(headers))
                .withReturnFormat(returnFormat)
                .withBody(MRNConvertUtils.toMap(data))
                .execute();

    }

    /**
     * Converts every value with String.valueOf on MRNConvertUtils.getValue, so {token:"abc"}
     * becomes {"token":"abc"}. A null map or an empty map both yield null rather than an empty
     * map.
     */
    private static Map<String, String> parseParams(ReadableMap params) {
        if (PatchProxy.isSupport(new Object[]{params}, null, quickRedirect, true, "53155fdf6e4a5ab27570762ab72b7b36", 4611686018427387904L)) {
            return (Map<String, String>) PatchProxy.accessDispatch(new Object[]{params}, null, quickRedirect, true, "53155fdf6e4a5ab27570762ab72b7b36");
        }
        if (params == null) {
            return null;
        }
        ReadableMapKeySetIterator iterator = params.keySetIterator();
        if (iterator.hasNextKey()) {
            Map<String, String> queries = new HashMap<>();
            while (iterator.hasNextKey()) {
                String key = iterator.nextKey();
                queries.put(key, String.valueOf(MRNConvertUtils.getValue(params, key)));
            }
            return queries;
        }
        return null;
    }

    /**
     * One-shot asynchronous task that performs the whole request in doInBackground and settles the
     * Promise there. The constructor and the with* setters fill the fields that doInBackground
     * reads, so all of them must run before execute.
     */
    private static final class RequestTask extends MRNModernAsyncTask<Void, Void, Void> {
        public static ChangeQuickRedirect quickRedirect;


        private Context context;
        private MRNInstanceManager mrnInstance;
        private MRNBundleManager bundleManager;
        private Promise callback;
        private String channelName;
        @Nullable
        private String baseUrl;
        @Nullable
        private String url;
        @Nullable
        private Map<String, Object> headers;
        private String method;
        @Nullable
        private Map<String, String> params;
        @Nullable
        private Map<String, Object> body;
        @Nullable
        private String returnFormat;
        /**
         * When returnFormat equals this ignoring case, the body is returned as the raw string and
         * the "code"/"msg" error-code check is skipped.
         */
        public static final String RETURN_FORMAT_STRING = "string";

        /**
         * Only these four values select a service call; a task built with any other method gets no
         * response and takes the "empty data" rejection path.
         */
        public static final String METHOD_GET = "GET";
        public static final String METHOD_POST_JSON = "POST_JSON";
        public static final String METHOD_POST_FORM = "POST_FORM";
        public static final String METHOD_DELETE = "DELETE";

        public RequestTask(Context context,
                           MRNInstanceManager mrnInstance,
                           MRNBundleManager bundleManager,
                           String channelName,
                           @Nullable String baseUrl,
                           @Nullable String url,
                           Map<String, Object> headers,
                           String method,
                           @Nullable Promise callback) {

            if (PatchProxy.isSupport(new Object[]{context, mrnInstance, bundleManager, channelName, baseUrl, url, headers, method, callback}, this, quickRedirect, false, "fcd49bb899b9c5cb45a72e635afe0fdc", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{context, mrnInstance, bundleManager, channelName, baseUrl, url, headers, method, callback}, this, quickRedirect, false, "fcd49bb899b9c5cb45a72e635afe0fdc");
                return;
            }
            // Stores the application context, so the task does not hold the React context passed
            // in.
            this.context = context.getApplicationContext();
            this.mrnInstance = mrnInstance;
            this.bundleManager = bundleManager;
            this.callback = callback;
            this.channelName = channelName;
            this.baseUrl = baseUrl;
            this.url = url;
            this.headers = headers;
            this.method = method;
        }

        /**
         * Each with* setter returns this so calls can be chained, as doRequest does before
         * execute.
         */
        public final RequestTask withParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public final RequestTask withBody(Map<String, Object> body) {
            this.body = body;
            return this;
        }

        public final RequestTask withReturnFormat(String returnFormat) {
            this.returnFormat = returnFormat;
            return this;
        }

        /**
         * Results reach JS only through callback; the return value is always null.
         */
        @Override
        protected Void doInBackground(Void... voids) {

            if (PatchProxy.isSupport(new Object[]{voids}, this, quickRedirect, false, "b409a4da89f30beb7a651f34d6b4fbe1", 4611686018427387904L)) {
                return (Void) PatchProxy.accessDispatch(new Object[]{voids}, this, quickRedirect, false, "b409a4da89f30beb7a651f34d6b4fbe1");
            }

            // A null headers map is replaced here so that the source tag and the bundle-version
            // header can always be added.
            if (headers == null) {
                headers = new HashMap<>();
            }

            // 标记请求来源为 RN
            if (!headers.containsKey(CN_PT_KEY)) {
                headers.put(CN_PT_KEY, "RN");
            }

            // bundleVersion feeds only error reports, while the rn_bundle_version header omits
            // biz. Example: biz "wm", name "order", version "1.2" gives bundleVersion
            // "wm_order_1.2" and the header "order_1.2". Both stay unset when there is no current
            // instance or bundle.
            String bundleVersion = "";
            if (mrnInstance != null && bundleManager != null) {
                if (mrnInstance.getCurrentInstance() != null) {
                    MRNBundle currentBundle = mrnInstance.getCurrentInstance().bundle;
                    if (currentBundle != null) {
                        bundleVersion = currentBundle.biz + "_" + currentBundle.name + "_" + currentBundle.version;
                        headers.put("rn_bundle_version", currentBundle.name + "_" + currentBundle.version);
                    }
                } else {
                    MRNLogger.log("MRNRequestModuleImp", "mrninstance is null");
                }
            }

            // Listeners are fetched before the try, so the success path, the empty-response path
            // and the exception path can all notify them.
            List<MRNRequestListener> interceptors = MRNRequestListenerRegistry.getListeners(channelName, url);

            try {

                Response<JsonElement> response = null;

                // If create returns null, or method matches no branch, response stays null and the
                // else branch below rejects with "empty data".
                MRNRequestService networkClient = MRNRequestServiceFactory.create(context, channelName, baseUrl);
                if (networkClient != null && TextUtils.equals(method, METHOD_GET)) {
                    response = networkClient.getRequest(params, url, headers).execute();
                } else if (networkClient != null && TextUtils.equals(method, METHOD_POST_FORM)) {
                    response = networkClient.postFormRequest(params, url, headers, body).execute();
                } else if (networkClient != null && TextUtils.equals(method, METHOD_POST_JSON)) {
                    response = networkClient.postJsonRequest(params, url, headers, body).execute();
                } else if (networkClient != null && TextUtils.equals(method, METHOD_DELETE)) {
                    response = networkClient.deleteRequest(params, url, headers, body).execute();
                }

                // Success requires a non-null body whose string form is non-empty. A non-2xx
                // status with a non-empty body is still resolved, carrying that status.
                if (response != null && response.body() != null && !TextUtils.isEmpty(response.body().toString())) {

                    String responseUrl = response.url();
                    Object responseBody = response.body().toString();

                    WMNetwork.getClient().log("MRNNetwork request url:" + responseUrl + " response:" + String.valueOf(responseBody));

                    JSONObject result = new JSONObject();
                    result.put("status", response.code());

                    String restfulError = "";

                    // Applies only to JSON-format bodies. The body must hold an int "code" and a
                    // string "msg"; a missing key throws, which is caught and logged, and the data
                    // stays unchanged. On a non-zero code with a recognized error code, msg
                    // becomes msg + "(" + errorCode + ")" and that rewritten JSON replaces data.
                    if (ErrorCodeConfig.isErrorCodeEnabled()) {
                        try {
                            if (!RETURN_FORMAT_STRING.equalsIgnoreCase(returnFormat)) {
                                JSONObject jsonObject = new JSONObject(responseBody.toString());
                                int code = jsonObject.getInt("code");
                                String msg = jsonObject.getString("msg");
                                if (msg == null) {
                                    msg = "";
                                }
                                if (code != 0) {
                                    String errorCode = recognizeCode("E", code, bundleVersion, responseBody.toString());
                                    if (!StringUtils2.isEmpty(errorCode)) {
                                        jsonObject.put("msg", msg + "(" + errorCode + ")");
                                        restfulError = jsonObject.toString();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            LogUtils.logError(TAG, e);
                        }
                    }
                    if (!StringUtils2.isEmpty(restfulError)) {
                        result.put("data", new JSONTokener(restfulError).nextValue());
                    } else {
                        // The body is parsed with JSONTokener unless the string format was
                        // requested. A parse exception here skips resolve and lands in the outer
                        // catch, which rejects instead.
                        result.put("data",
                                !RETURN_FORMAT_STRING.equalsIgnoreCase(returnFormat) ?
                                        new JSONTokener(responseBody.toString()).nextValue() : responseBody);
                    }

                    // Response headers are added as a flat JSON object built by headersToJson.
                    result.put("headers", headersToJson(response.headers()));

                    // Listeners' onResponse runs only after the Promise has been resolved.
                    callback.resolve(MRNConvertUtils.fromJson(result));

                    if (!com.sankuai.common.utils.CollectionUtils2.isEmpty(interceptors)) {
                        for (MRNRequestListener interceptor : interceptors) {
                            interceptor.onResponse(response);
                        }
                    }
                } else {
                    // The reject code is the HTTP status as a string, or "" when no response
                    // exists. The "H"-level recognized code is appended only when a response
                    // exists and error codes are enabled.
                    Throwable e = new Throwable("empty data");
                    String errorCode = "";
                    String errorMessage = TextFormatUtils.getString(R.string.network_error_data_fail);
                    if (response != null) {
                        errorCode = String.valueOf(response.code());
                        if (ErrorCodeConfig.isErrorCodeEnabled()) {
                            String recognizedError = recognizeCode("H", response.code(), bundleVersion, "");
                            if (!StringUtils2.isEmpty(recognizedError)) {
                                errorMessage += "(" + recognizedError + ")";
                            }
                        }
                    }
                    callback.reject(errorCode, errorMessage, e);

                    if (!com.sankuai.common.utils.CollectionUtils2.isEmpty(interceptors)) {
                        for (MRNRequestListener interceptor : interceptors) {
                            interceptor.onFailure(e);
                        }
                    }

                }

            } catch (Throwable e) {

                // In this path the reject code is always "", and only the message varies.
                String errorCode = "";
                String errorMessage = TextFormatUtils.getString(R.string.network_error_toast);
                if (ErrorCodeConfig.isErrorCodeEnabled()) {
                    String err = e.getMessage();
                    String nativeErrorCode;
                    // When offline, the native message is used with level "N" and code 10.
                    // Otherwise the code comes from ErrorCodes for the exception type; a Throwable
                    // that is not an Exception gets nullResponseCode.
                    if (!NetworkUtil2.isNetworkAvailable(AppContext.getContext())) {
                        errorMessage = TextFormatUtils.getString(R.string.network_error_toast_native);
                        nativeErrorCode = recognizeCode("N", 10, bundleVersion, err);
                    } else {
                        // 按异常类型取错误码
                        int nativeCode = e instanceof Exception ? ErrorCodes.getExceptionCode((Exception) e) : ErrorCodes.nullResponseCode();
                        nativeErrorCode = recognizeCode("H", nativeCode, bundleVersion, err);
                    }
                    if (!StringUtils2.isEmpty(nativeErrorCode)) {
                        errorMessage = errorMessage + "(" + nativeErrorCode + ")";
                    }
                }

                callback.reject(errorCode, errorMessage, e);

                if (!com.sankuai.common.utils.CollectionUtils2.isEmpty(interceptors)) {
                    for (MRNRequestListener interceptor : interceptors) {
                        interceptor.onFailure(e);
                    }
                }
            }


            return null;
        }

        /**
         * 根据条件判断是否要识别码
         *
         * @param level        不同的级别(N/H/E)
         * @param remoteCode   返回值
         */
        private String recognizeCode(String level, int remoteCode, String bundleVersion, String responseBody) {

            if (PatchProxy.isSupport(new Object[]{level, new Integer(remoteCode), bundleVersion, responseBody}, this, quickRedirect, false, "f27ae00862cbedcb768b90b93410ae19", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(new Object[]{level, new Integer(remoteCode), bundleVersion, responseBody}, this, quickRedirect, false, "f27ae00862cbedcb768b90b93410ae19");
            }
            // A fresh random page code is generated on each call and passed to the builder
            // together with level, code and url. Only a non-empty built code triggers a report,
            // and that report shares the same page id. An empty result is returned unchanged, and
            // callers then leave their message as it was.
            String pageCode = ErrorCodeUtil.generateRandomCode();

            String errorCode = ErrorCodeBuilder.buildCustomCode(level, remoteCode, pageCode, url);

            if (!StringUtils2.isEmpty(errorCode)) {

                ErrorInfo errorInfo = new ErrorInfo();
                errorInfo.pageId = pageCode;

                // The request body is serialized only when it is non-empty; otherwise the report
                // gets "". Prefixing with "" turns a null response body or bundle version into the
                // text "null" rather than a null field.
                String reqBody = "";
                if (body != null && body.size() > 0) {
                    reqBody = reqBody + JsonUtils2.toJson(body);
                }

                errorInfo.netLog = new NetInfo(url, reqBody, "" + responseBody);

                errorInfo.extra = "" + bundleVersion;

                ErrorCodeUtil.reportError(MRNRequestModuleImpV2.class, errorInfo);
            }

            LogUtils.log(TAG, "recognizeCode: " + errorCode);

            return errorCode;
        }

        /**
         * A null result is never returned: an empty header list yields {}. For a repeated header
         * name, JSONObject.put overwrites, so only the last value is kept. A failing put is
         * logged, and the remaining headers are still added.
         */
        private JSONObject headersToJson(List<Header> headers) {

            if (PatchProxy.isSupport(new Object[]{headers}, this, quickRedirect, false, "aa4795b62e8be4c75293688bef0ca3c2", 4611686018427387904L)) {
                return (JSONObject) PatchProxy.accessDispatch(new Object[]{headers}, this, quickRedirect, false, "aa4795b62e8be4c75293688bef0ca3c2");
            }
            JSONObject headersJSON = new JSONObject();
            if (!CollectionUtils2.isEmpty(headers)) {
                for (Header header : headers) {
                    try {
                        headersJSON.put(header.getName(), header.getValue());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            return headersJSON;
        }
    }
}
