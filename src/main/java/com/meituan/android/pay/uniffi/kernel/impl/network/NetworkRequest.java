/*
 * Holds one HTTP request's settings, collected through Builder, and sends it. execute joins
 * baseUrl and path, adds the time-limit header, and gets a Retrofit instance from NetworkClient
 * keyed by useTestEnv. It then picks a GET, form POST or JSON POST on NetworkRequestService and
 * enqueues the call with a NetworkCallback that reports to the given ResponseCallback. Each method
 * first asks PatchProxy whether a replacement is registered; if so, it dispatches there and skips
 * its own body. The maps and JSON body pass by reference from Builder to the request, with no copy
 * made.
 */
package com.meituan.android.pay.uniffi.kernel.impl.network;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.q;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NetworkRequest {
    /**
     * Static field passed to every PatchProxy.isSupport check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    //////////////////////////
    ///当做Map<String, String>来使用
    //////////////////////////
    public Map<String, String> headers;
    /**
     * Sent as query parameters on both GET and POST.
     */
    public Map<String, String> params;

    //////////////////////////
    ///作为Form表单传递
    //////////////////////////
    public Map<String, Object> formFields;

    //////////////////////////
    ///作为Json格式传递
    //////////////////////////
    public JsonElement jsonBody;

    public String baseUrl;
    public String path;
    public boolean useTestEnv;
    /**
     * Compared in execute with NetworkConstants.methodGet and methodPost.
     */
    public int method;
    // 超时时间
    public long timeLimit;

    static {
        Paladin.record(8913205596111857337L);
    }

    private NetworkRequest(String baseUrl, String path, boolean useTestEnv, int method,
                          Map<String, String> headers, Map<String, String> params,
                          Map<String, Object> formFields,
                          JsonElement jsonBody, long timeLimit) {
        // Boxes the arguments for PatchProxy; the boolean is passed as the byte 1 or 0.
        Object[] objArr = {baseUrl, path, Byte.valueOf(useTestEnv ? (byte) 1 : (byte) 0), new Integer(method), headers, params, formFields, jsonBody, new Long(timeLimit)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "414601d327c7961a5504d12b9bbc383c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "414601d327c7961a5504d12b9bbc383c");
            return;
        }
        this.baseUrl = baseUrl;
        this.path = path;
        this.useTestEnv = useTestEnv;
        this.method = method;
        this.headers = headers;
        this.params = params;
        this.formFields = formFields;
        this.jsonBody = jsonBody;
        this.timeLimit = timeLimit;
    }

    /**
     * Fails fast through callback.onError on a bad URL or an unknown method; otherwise the result
     * arrives later through NetworkCallback. The callback may be null, and then errors are
     * dropped.
     */
    void execute(ResponseCallback callback) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect2, false, "b8ec39cfd83008a5136242b1aa3525a8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect2, false, "b8ec39cfd83008a5136242b1aa3525a8");
            return;
        }
        String requestUrl = buildUrl();// 请求地址
        // buildUrl returns null for a malformed base or path, and "" when both are empty; both
        // cases are reported as REQUEST_PATH_NULL.
        if (TextUtils.isEmpty(requestUrl)) {
            if (callback != null) {
                callback.onError(NetworkError.REQUEST_PATH_NULL);
            }
            return;
        }

        // Must run before the call is created, because the headers map is handed to the service
        // methods below.
        addTimeLimitHeader();// 添加超时时间
        NetworkRequestService paymentProxy = NetworkClient.getRetrofit(useTestEnv).create(NetworkRequestService.class);
        Call<ResponseBody> responseBodyCall = null;
        if (method == NetworkConstants.methodGet) {
            // get 请求
            responseBodyCall = paymentProxy.getData(requestUrl, params, headers);
        } else if (NetworkConstants.methodPost == method) {
            // post 请求
            if (formFields != null) {
                // A non-null formFields wins even when jsonBody is also set, so a request built
                // with both is sent as a form.
                responseBodyCall = paymentProxy.postForm(requestUrl, params, headers, formFields);
            } else {
                // Taken only when formFields is null; jsonBody may itself be null here.
                responseBodyCall = paymentProxy.postJson(requestUrl, params, headers, jsonBody);
            }
        }
        // Still null only when method is neither 0 nor 1.
        if (responseBodyCall == null) {
            if (callback != null) {
                callback.onError(NetworkError.METHOD_NOT_GET_OR_POST);
            }
            return;
        }
        // The request itself is handed over so that NetworkCallback can convert the response
        // headers with toPairMap.
        responseBodyCall.enqueue(new NetworkCallback(this, callback));
    }

    /**
     * Builds a map from each element's a field to its b field. A null or empty list gives an empty
     * map, and a repeated key keeps the last value.
     */
    private Map<String, String> toHeaderMap(List<q> list) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect2, false, "d087880bf0f0cb4e9c0549ae125414e1", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect2, false, "d087880bf0f0cb4e9c0549ae125414e1");
        }
        Map<String, String> map = new HashMap<>();
        if (list != null && !list.isEmpty()) {
            for (q header : list) {
                map.put(header.a, header.b);
            }
        }
        return map;
    }

    private String buildUrl() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "4c3c51392688195176c50925a41347dc", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "4c3c51392688195176c50925a41347dc");
        }
        // 空值也视为可拼接
        boolean isEnabledBaseUrl = TextUtils.isEmpty(baseUrl) ||
                baseUrl.startsWith("http://") || baseUrl.startsWith("https://");
        boolean isEnabledPath = TextUtils.isEmpty(path) || path.startsWith("/");
        if (isEnabledBaseUrl && isEnabledPath) {
            // A null part counts as "", so a null base with the path "/pay" yields the relative
            // string "/pay".
            return (baseUrl == null ? "" : baseUrl) + (path == null ? "" : path);
        } else {
            return null;
        }
    }

    /**
     * Creates headers when it is null, so execute always hands the service a non-null map. The map
     * is never copied from the caller, so putting the header here also changes the map that was
     * passed to setHeaders.
     */
    private void addTimeLimitHeader() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "763e58d61d13c6ac49584828dc3a2756", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "763e58d61d13c6ac49584828dc3a2756");
            return;
        }
        if (headers == null) {
            headers = new HashMap<>();
        }
        // Zero or a negative value, such as RequestSender's default of -1, adds nothing; a value
        // of 3000 becomes the header text "3000".
        if (timeLimit > 0) {
            headers.put(NetworkConstants.sharkLimitTimeHeader, String.valueOf(timeLimit));
        }
    }

    /**
     * Mutable collector whose fields go unchanged into the NetworkRequest constructor. Each build
     * call makes a new request that shares the same map and JSON objects.
     */
    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;

        //////////////////////////
        ///当做Map<String, String>来使用
        //////////////////////////
        public Map<String, String> headers;
        public Map<String, String> params;

        //////////////////////////
        ///作为Form表单传递
        //////////////////////////
        public Map<String, Object> formFields;

        //////////////////////////
        ///作为Json格式传递
        //////////////////////////
        public JsonElement jsonBody;

        public String baseUrl;
        public String path;
        public boolean useTestEnv;
        public int method;
        /**
         * shark 超时时间
         */
        public long timeLimit;

        /**
         * Splits a full URL into an origin, a path and query parameters. An empty url leaves the
         * builder unchanged. A parse failure is swallowed and keeps whatever fields were assigned
         * before it.
         */
        public Builder setUrl(@NonNull String url) {
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect2, false, "baae188aa232734c7371eb535ce8774f", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect2, false, "baae188aa232734c7371eb535ce8774f");
            }
            if (TextUtils.isEmpty(url)) {
                return this;
            }
            try {
                Uri uri = Uri.parse(url);
                baseUrl = UrlUtils2.getOrigin(uri);
                // 默认主站
                if (TextUtils.isEmpty(baseUrl)) {
                    baseUrl = "https://gateway.example";
                }
                path = uri.getPath();
                // Replaces any earlier params with those parsed from the query string.
                params = UrlUtils2.getQueryParams(uri);
            } catch (Exception e) {
            }
            return this;
        }

        @NonNull
        Builder setMethod(int method) {
            this.method = method;
            return this;
        }

        @NonNull
        Builder setUseTestEnv(boolean useTestEnv) {
            this.useTestEnv = useTestEnv;
            return this;
        }

        @NonNull
        Builder setHeaders(@Nullable Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        @NonNull
        Builder setFormFields(@Nullable Map<String, Object> formFields) {
            this.formFields = formFields;
            return this;
        }

        @NonNull
        Builder setJsonBody(@Nullable JsonElement jsonBody) {
            this.jsonBody = jsonBody;
            return this;
        }

        @NonNull
        Builder setTimeLimit(long timeLimit) {
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{new Long(timeLimit)}, this, changeQuickRedirect2, false, "d7c6a19454b7bc5e185166b8cee74018", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{new Long(timeLimit)}, this, changeQuickRedirect2, false, "d7c6a19454b7bc5e185166b8cee74018");
            }
            // Stored as given; execute decides whether it becomes a header.
            this.timeLimit = timeLimit;
            return this;
        }


        @NonNull
        NetworkRequest build() {
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "968620d67d45b596c5c2da72ca977447", 4611686018427387904L)) {
                return (NetworkRequest) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "968620d67d45b596c5c2da72ca977447");
            }
            // Passes every field as it is, nulls included; no check happens until execute.
            return new NetworkRequest(baseUrl, path, useTestEnv, method, headers, params, formFields, jsonBody, timeLimit);
        }
    }

    /**
     * Static form of toHeaderMap, used by NetworkCallback on the response headers. Each element is
     * cast to q, and its a field maps to its b field; a null or empty list yields an empty map.
     * The PatchProxy check runs against the given request instance.
     */
    public static Map toPairMap(NetworkRequest networkRequest, List list) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{list}, networkRequest, changeQuickRedirect2, false, "d087880bf0f0cb4e9c0549ae125414e1", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{list}, networkRequest, changeQuickRedirect2, false, "d087880bf0f0cb4e9c0549ae125414e1");
        }
        Map hashMap = new HashMap<String, String>();
        if (!(list == null || list.isEmpty())) {
            for (Object obj : list) {
                hashMap.put(((q) obj).a, ((q) obj).b);
            }
        }
        return hashMap;
    }
}
