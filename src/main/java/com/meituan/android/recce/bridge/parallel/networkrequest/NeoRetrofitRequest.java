/*
 * Builds one network call, sends it through the shared Retrofit client and turns the reply into a
 * typed callback. A Builder fills a private instance's fields: URL parts, query map, headers, form
 * or JSON body, request id, callback and time limit. build() then calls send(), which checks and
 * joins the URL, adds the time-limit header, picks postForm when form params are set and postJson
 * otherwise, and enqueues the call with the instance itself as listener. onResponse and onFailure
 * parse the body into the Type taken from the callback, or build a NeoRequestException, and pass
 * the result with the request id to the callback.
 */
package com.meituan.android.recce.bridge.parallel.networkrequest;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.bridge.parallel.networkrequest.exception.NeoException;
import com.meituan.android.recce.bridge.parallel.networkrequest.exception.NeoRequestException;
import com.meituan.android.recce.bridge.parallel.networkrequest.utils.TypeUtils;
import com.meituan.android.recce.bridge.parallel.networkrequest.utils.UriUtils2;
import com.meituan.android.recce.utils.GsonUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 此类封装共同的发送Post请求的方法
 */
public final class NeoRetrofitRequest implements com.sankuai.meituan.retrofit2.f<ResponseBody> {
    static {
        Paladin.record(5665654984467626459L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;
    public String baseUrl;
    public String path;
    /**
     * Passed unchanged to the service call; the builder merges into it in place.
     */
    public Map<String, String> queryParams;
    /**
     * Stays null until something writes a header; send creates it when needed and adds the limit
     * header to it.
     */
    public Map<String, String> headers;
    /**
     * When non-null, send uses postForm and jsonBody is not sent.
     */
    public Map<String, Object> formParams;
    /**
     * Used only by postJson, i.e. when formParams is null.
     */
    public JsonElement jsonBody;
    /**
     * Passed as the first argument of every onSuccess and onFailure call made here, so the caller
     * can tell requests apart; it keeps this initial value unless requestId(int) is called.
     */
    public int requestId = 703710;
    public Callback2 callback;
    /**
     * Turned into a header only when positive; the builder never stores zero or negative values.
     */
    public long sharkLimitTime;
    public long reserved;

    // 字段访问方法，返回写入的值
    public static int setRequestId(NeoRetrofitRequest request, int requestId) {
        request.requestId = requestId;
        return requestId;
    }

    public static long setSharkLimitTime(NeoRetrofitRequest request, long sharkLimitTime) {
        request.sharkLimitTime = sharkLimitTime;
        return sharkLimitTime;
    }

    public static JsonElement setJsonBody(NeoRetrofitRequest request, JsonElement jsonBody) {
        request.jsonBody = jsonBody;
        return jsonBody;
    }

    public static Callback2 setCallback(NeoRetrofitRequest request, Callback2 callback) {
        request.callback = callback;
        return callback;
    }

    public static String setBaseUrl(NeoRetrofitRequest request, String baseUrl) {
        request.baseUrl = baseUrl;
        return baseUrl;
    }

    /**
     * The Builder uses these getters to create a map lazily and then add to it in place.
     */
    public static Map getQueryParams(NeoRetrofitRequest request) {
        return request.queryParams;
    }

    public static Map setQueryParams(NeoRetrofitRequest request, Map queryParams) {
        request.queryParams = queryParams;
        return queryParams;
    }

    public static String setPath(NeoRetrofitRequest request, String path) {
        request.path = path;
        return path;
    }

    public static Map getHeaders(NeoRetrofitRequest request) {
        return request.headers;
    }

    public static Map setHeaders(NeoRetrofitRequest request, Map headers) {
        request.headers = headers;
        return headers;
    }

    public static Map setFormParams(NeoRetrofitRequest request, Map formParams) {
        request.formParams = formParams;
        return formParams;
    }

    private NeoRetrofitRequest() {
    }

    public final NeoRetrofitRequest send() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy reports support for this method, its dispatched result is returned and
        // none of the checks below run.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "48cf4b089090813cf5aa1e21454666b5", 4611686018427387904L)) {
            return (NeoRetrofitRequest) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "48cf4b089090813cf5aa1e21454666b5");
        }
        String str = null;
        if ((((!TextUtils.isEmpty(this.baseUrl) && !this.baseUrl.startsWith("http://") && !this.baseUrl.startsWith("https://")) ? false : true) && (TextUtils.isEmpty(this.path) || this.path.startsWith("/")))) {
            if (TextUtils.isEmpty(this.baseUrl)) {
                this.baseUrl = NeoConstants.PayHosts.PAY_HOST; // default host (HostUtils absent; guess)
            }
            str = this.baseUrl + this.path;
        }
        // On a rejected URL nothing is enqueued, so this request never reaches onResponse or
        // onFailure; the instance is still returned.
        if (str == null) {
            NeoException.handle("Illegal params", "NeoRetrofitService_request");
            return this;
        }
        // headers is null unless a header was set earlier, so it is created here before the limit
        // header is added.
        if (this.headers == null) {
            this.headers = new HashMap<>();
        }
        // With the default 0 no limit header is sent.
        if (this.sharkLimitTime > 0) {
            this.headers.put(NeoConstants.HeaderConstants.SHARK_LIMIT_TIME_HEADER, String.valueOf(this.sharkLimitTime));
        }
        // A new service proxy is created from RetrofitClient's instance on every send.
        NeoRequestService neoRequestService = RetrofitClient.getRetrofit().create(NeoRequestService.class);
        // A non-null formParams, even an empty map, selects postForm, and jsonBody is then
        // ignored; otherwise postJson gets jsonBody, which may be null. Because this object is
        // passed to enqueue as the listener, the outcome comes back through onResponse or
        // onFailure.
        Map<String, Object> map = this.formParams;
        (map != null ? neoRequestService.postForm(str, this.queryParams, this.headers, map) : neoRequestService.postJson(str, this.queryParams, this.headers, this.jsonBody)).enqueue(this);
        // Returned so the caller keeps a handle to the same request object.
        return this;
    }

    private Call<ResponseBody> createCall(String str) {
        NeoRequestService neoRequestService = RetrofitClient.getRetrofit().create(NeoRequestService.class);
        Map<String, Object> map = this.formParams;
        return map != null ? neoRequestService.postForm(str, this.queryParams, this.headers, map) : neoRequestService.postJson(str, this.queryParams, this.headers, this.jsonBody);
    }

    private String buildUrl() {
        if ((((!TextUtils.isEmpty(this.baseUrl) && !this.baseUrl.startsWith("http://") && !this.baseUrl.startsWith("https://")) ? false : true) && (TextUtils.isEmpty(this.path) || this.path.startsWith("/")))) {
            if (TextUtils.isEmpty(this.baseUrl)) {
                this.baseUrl = NeoConstants.PayHosts.PAY_HOST; // default host (HostUtils absent; guess)
            }
            return this.baseUrl + this.path;
        }
        return null;
    }

    private void applyTimeoutHeader() {
        if (this.headers == null) {
            this.headers = new HashMap<>();
        }
        if (this.sharkLimitTime > 0) {
            this.headers.put(NeoConstants.HeaderConstants.SHARK_LIMIT_TIME_HEADER, String.valueOf(this.sharkLimitTime));
        }
    }

    private Callback2 getCallback() {
        return this.callback;
    }

    private void handleSuccess(Response<ResponseBody> response) {
        Callback2 callback2 = this.callback;
        if (callback2 == null) {
            return;
        }
        String string = bodyString(response.body());
        Object parseResponse = parseResponse(string, callback2);
        try {
            if (parseResponse != null) {
                callback2.onSuccess(this.requestId, parseResponse);
            } else {
                callback2.onFailure(this.requestId, new NeoRequestException(-1, "serializedResponse is null", string));
            }
        } catch (Exception e) {
            NeoException.handle(e, "NeoRetrofitService_onResponseSuccess");
        }
    }

    /**
     * Builds the failure for the callback. With a response it uses the status code, the message
     * and the error-body text, or the text "null" when there is no error body. Without a response
     * it uses code -1 and the throwable's message. It returns early when no callback is set.
     */
    private void handleError(Response<ResponseBody> response, Throwable th) {
        Callback2 callback2 = this.callback;
        if (callback2 == null) {
            return;
        }
        NeoRequestException neoRequestException = null;
        if (response != null) {
            ResponseBody body = response.errorBody();
            neoRequestException = new NeoRequestException(response.code(), response.message(), body != null ? bodyString(body) : NeoConstants.NULL_STRING);
        } else if (th != null) {
            neoRequestException = new NeoRequestException(-1, th.getMessage(), NeoConstants.NULL_STRING);
        }
        try {
            // Exceptions thrown inside the callback are reported through NeoException.handle
            // instead of propagating into the network layer's listener.
            callback2.onFailure(this.requestId, neoRequestException);
        } catch (Exception e) {
            NeoException.handle(e, "NeoRetrofitService_onResponseFail");
        }
    }

    /**
     * Converts body text into the type the callback expects, as derived by
     * TypeUtils.getGenericArgument against Callback2. It returns null for null or empty text, for
     * a type that cannot be derived and for a Gson parse error; callers treat any null as a
     * failure.
     */
    private Object parseResponse(String str, Callback2 callback2) {
        Object[] objArr = {str, callback2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "830ed2dfb86f0cac0d34d210a43cc12d", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "830ed2dfb86f0cac0d34d210a43cc12d");
        }
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        // The target type comes from the callback object itself, so the callback's declared type
        // decides how the body is read.
        Type type = TypeUtils.getGenericArgument(callback2, Callback2.class);
        if (type == null) {
            NeoException.handle("serializedType is null", "NeoRetrofitService_getCallbackSerializeType");
            return null;
        } else if (type == String.class) {
            return str;
        } else {
            try {
                // Any other type is read with the shared Gson instance from GsonUtils2; malformed
                // JSON is caught below and yields null.
                return GsonUtils2.getGson().fromJson(str, type);
            } catch (Exception e) {
                NeoException.handle(e, "NeoRetrofitService_getCallbackSerializeType");
                return null;
            }
        }
    }

    @Override // com.sankuai.meituan.retrofit2.f
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // An unsuccessful response goes to handleError with the response itself, so its status
        // code and error body reach the callback.
        if (!response.isSuccessful()) {
            handleError(response, null);
            return;
        }
        // Without a callback the body is never read and the result is dropped.
        Callback2 callback2 = this.callback;
        if (callback2 == null) {
            return;
        }
        // A missing body gives null text, which parseResponse turns into null, and that leads to
        // onFailure with code -1 and message "serializedResponse is null".
        String string = response.body() != null ? bodyString(response.body()) : null;
        Object parseResponse = parseResponse(string, callback2);
        try {
            if (parseResponse != null) {
                callback2.onSuccess(this.requestId, parseResponse);
            } else {
                // The raw text is attached so the callback can inspect a body that did not parse.
                callback2.onFailure(this.requestId, new NeoRequestException(-1, "serializedResponse is null", string));
            }
        } catch (Exception e) {
            // An exception thrown by onSuccess or onFailure is logged and swallowed here.
            NeoException.handle(e, "NeoRetrofitService_onResponseSuccess");
        }
    }

    @Override // com.sankuai.meituan.retrofit2.f
    public final void onFailure(Call<ResponseBody> call, Throwable th) {
        // A transport failure has no response, so the failure carries code -1 and the throwable's
        // message.
        handleError(null, th);
    }

    /**
     * The body text. A body that cannot be read gives the literal text "null", as a missing one
     * does.
     */
    private static String bodyString(ResponseBody body) {
        try {
            return body.string();
        } catch (IOException e) {
            return NeoConstants.NULL_STRING;
        }
    }

    private void ignoreResponse(Response<ResponseBody> response, Throwable th) {
    }

    private void release() {
    }

    private void cleanup() {
    }

    /**
     * Entry point for callers: the callback is fixed first, and the remaining setters may be
     * chained before build().
     */
    public static Builder newBuilder(Callback2 callback2) {
        Object[] objArr = {callback2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9d907ea0aa6935860ed9ab6b433dc920", 4611686018427387904L)) {
            return (Builder) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9d907ea0aa6935860ed9ab6b433dc920");
        }
        return new Builder().callback(callback2);
    }

    /**
     * Each Builder owns one NeoRetrofitRequest created with it and writes into it through the
     * outer class's static setters. build() sends that same instance, so calling build() twice
     * sends the same instance twice.
     */
    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public NeoRetrofitRequest request = new NeoRetrofitRequest();

        private Builder() {
        }

        private Builder baseUrl(String str) {
            Object[] objArr = {str};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4fc29337d0ca4a16ccf77c12cc2d0dc6", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4fc29337d0ca4a16ccf77c12cc2d0dc6");
            }
            NeoRetrofitRequest.setBaseUrl(this.request, str);
            return this;
        }

        /**
         * Splits a full URL into parts. The domain from UriUtils2.getDomain becomes baseUrl, the
         * query map from UriUtils2.getQueryMap is merged into queryParams and the URI path becomes
         * path. A null or empty argument leaves the builder unchanged.
         */
        public final Builder url(String str) {
            Object[] objArr = {str};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6e9b521f844688925a848e07759cc297", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6e9b521f844688925a848e07759cc297");
            } else if (TextUtils.isEmpty(str)) {
                return this;
            } else {
                try {
                    Uri parse = Uri.parse(str);
                    baseUrl(UriUtils2.getDomain(parse));
                    queryParams(UriUtils2.getQueryMap(parse));
                    path(parse.getPath());
                } catch (Exception e) {
                    // A failure midway is reported and swallowed, so parts set before it stay set
                    // and the builder is still returned.
                    NeoException.handle(e, "NeoRetrofitService_Builder_url");
                }
                return this;
            }
        }

        private Builder path(String str) {
            Object[] objArr = {str};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "96b2ff00205840357e111812bbabbf99", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "96b2ff00205840357e111812bbabbf99");
            }
            NeoRetrofitRequest.setPath(this.request, str);
            return this;
        }

        private Builder queryParam(String str, String str2) {
            Object[] objArr = {str, str2};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a4be9015cbb739532735b89e53562a2c", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a4be9015cbb739532735b89e53562a2c");
            } else if (TextUtils.isEmpty(str)) {
                return this;
            } else {
                if (NeoRetrofitRequest.getQueryParams(this.request) == null) {
                    NeoRetrofitRequest.setQueryParams(this.request, new HashMap());
                }
                NeoRetrofitRequest.getQueryParams(this.request).put(str, str2);
                return this;
            }
        }

        /**
         * Merges into the existing map and creates it on first use; a later value for the same key
         * replaces the earlier one, and a null map is ignored.
         */
        private Builder queryParams(Map<String, String> map) {
            Object[] objArr = {map};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "17618094934d30325ba061c0528c7dae", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "17618094934d30325ba061c0528c7dae");
            } else if (map == null) {
                return this;
            } else {
                if (NeoRetrofitRequest.getQueryParams(this.request) == null) {
                    NeoRetrofitRequest.setQueryParams(this.request, new HashMap());
                }
                NeoRetrofitRequest.getQueryParams(this.request).putAll(map);
                return this;
            }
        }

        private Builder headers(Map<String, String> map) {
            Object[] objArr = {map};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ee69b3df5db7b28b92c78a1aa75cec9c", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ee69b3df5db7b28b92c78a1aa75cec9c");
            } else if (map == null) {
                return this;
            } else {
                if (NeoRetrofitRequest.getHeaders(this.request) == null) {
                    NeoRetrofitRequest.setHeaders(this.request, new HashMap());
                }
                NeoRetrofitRequest.getHeaders(this.request).putAll(map);
                return this;
            }
        }

        private Builder header(String str, String str2) {
            Object[] objArr = {str, str2};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a624593992925dfe395bc09b9895327c", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a624593992925dfe395bc09b9895327c");
            } else if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str2)) {
                return this;
            } else {
                if (NeoRetrofitRequest.getHeaders(this.request) == null) {
                    NeoRetrofitRequest.setHeaders(this.request, new HashMap());
                }
                NeoRetrofitRequest.getHeaders(this.request).put(str, str2);
                return this;
            }
        }

        /**
         * Stored as given, replacing any earlier map; any non-null map, empty or not, makes send
         * use postForm.
         */
        public final Builder formParams(Map<String, ?> map) {
            Object[] objArr = {map};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "553e4d1e6f023190ccb4c5e0ec4e6d7e", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "553e4d1e6f023190ccb4c5e0ec4e6d7e");
            }
            NeoRetrofitRequest.setFormParams(this.request, map);
            return this;
        }

        private Builder body(Object obj) {
            Object[] objArr = {obj};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d6fbc94fa9abc374380273440badd887", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d6fbc94fa9abc374380273440badd887");
            }
            if (obj instanceof JsonElement) {
                NeoRetrofitRequest.setJsonBody(this.request, (JsonElement) obj);
            } else {
                NeoRetrofitRequest.setJsonBody(this.request, GsonUtils2.getGson().toJsonTree(obj));
            }
            return this;
        }

        /**
         * Null is accepted; replies for a request without a callback are then dropped.
         */
        private Builder callback(Callback2 callback2) {
            Object[] objArr = {callback2};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bbd870ea97abedff70cc63264f759a5c", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bbd870ea97abedff70cc63264f759a5c");
            }
            NeoRetrofitRequest.setCallback(this.request, callback2);
            return this;
        }

        /**
         * Echoed as the first argument of onSuccess and onFailure, so one callback can serve
         * several requests.
         */
        public final Builder requestId(int i) {
            Object[] objArr = {Integer.valueOf(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "32f4f6a1131676f395599a818d313bea", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "32f4f6a1131676f395599a818d313bea");
            }
            NeoRetrofitRequest.setRequestId(this.request, i);
            return this;
        }

        public final Builder sharkLimitTime(long j) {
            Object[] objArr = {Long.valueOf(j)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3ba32ddda02b8ee614f306e92f7f6e10", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3ba32ddda02b8ee614f306e92f7f6e10");
            }
            // Zero and negative values are ignored, leaving any earlier positive value in place.
            if (j > 0) {
                NeoRetrofitRequest.setSharkLimitTime(this.request, j);
            }
            return this;
        }

        /**
         * Despite the name, this dispatches the request by calling send(), and it returns the
         * request even when send rejected its URL.
         */
        public final NeoRetrofitRequest build() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "48b97da8d70c5feef5f35cc499d8081d", 4611686018427387904L)) {
                return (NeoRetrofitRequest) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "48b97da8d70c5feef5f35cc499d8081d");
            }
            return this.request.send();
        }

        private NeoRetrofitRequest method(String requestMethod) {
            Object[] objArr = {requestMethod};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6d45e54850f59692b5c96c2ac5e13360", 4611686018427387904L)) {
                return (NeoRetrofitRequest) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6d45e54850f59692b5c96c2ac5e13360");
            }
            header(NeoConstants.HeaderConstants.REQUEST_METHOD_HEADER, requestMethod);
            return this.request.send();
        }
    }
}
