/*
 * Sends form POST requests with OkHttp and turns each JSON reply into a PrintStatus subtype that
 * is delivered on the main thread. postForm builds the URL and form body, and enqueue hands the
 * call to the shared client with a ResponseCallback. A network failure goes to cancelAndNotify. A
 * reply goes to handleResponse, which parses the body with the shared Gson and takes the target
 * type from the callback's generic superclass. Each outcome is wrapped in a Runnable posted to
 * mainHandler, which calls the callback's dispatch with a success flag, the parsed object or null,
 * and a message.
 */
package com.sankuai.meituan.print.network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.print.common.PrintLogger;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class NetHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String encoding = "UTF-8";
    public static final String tag = "NetHelper";
    /**
     * Used as the write, read and connect timeout of httpClient, so each phase may take up to one
     * minute.
     */
    public static final long timeoutMinutes = 1;

    /**
     * Bound to the main looper, so every result Runnable posted here runs on the main thread
     * rather than on OkHttp's callback thread.
     */
    public static final Handler mainHandler;
    public static Gson gson;
    public static OkHttpClient httpClient;

    static {
        Paladin.record(2378541926169551141L);
        mainHandler = new Handler(Looper.getMainLooper());

        // Interceptors run in the order they are added, so the logging interceptor records the URL
        // after BaseParamInterceptor has handled the request.
        httpClient = new OkHttpClient.Builder()
                .writeTimeout(timeoutMinutes, TimeUnit.MINUTES)
                .readTimeout(timeoutMinutes, TimeUnit.MINUTES)
                .connectTimeout(timeoutMinutes, TimeUnit.MINUTES)
                .addInterceptor(new BaseParamInterceptor())
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        PrintLogger.infoWithTag("request-url", chain.request().url().toString());
                        return chain.proceed(chain.request());
                    }
                })
                .build();

        // Field names are mapped to lower case with underscores, so a field statusCode reads and
        // writes the JSON key status_code. Final, transient and static fields are skipped, and
        // null fields are still written.
        gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                .serializeNulls()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .disableHtmlEscaping()
                .create();
    }

    public static <T extends PrintStatus> void postForm(String urlFormat, Map params, WeakCallback<T> callback) {
        // When PatchProxy reports a redirect for this method, the call goes to accessDispatch and
        // the body below is skipped. Each method in this class starts with this same check.
        if (PatchProxy.isSupport(new Object[]{urlFormat, params, callback}, null, changeQuickRedirect, true, "fb19de572f615f291547c24ef969e712", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{urlFormat, params, callback}, null, changeQuickRedirect, true, "fb19de572f615f291547c24ef969e712");
            return;
        }
        // buildUrl gets no format arguments here, so urlFormat is used as given, apart from the
        // trailing '&' rule.
        Request req = new Request.Builder().url(buildUrl(urlFormat)).post(buildFormBody(params)).build();
        enqueue(req, callback);
    }

    private static String buildUrl(String urlFormat, Object... params) {
        if (PatchProxy.isSupport(new Object[]{urlFormat, params}, null, changeQuickRedirect, true, "b23ccbaf34904d1c6acc02a74fea2f7b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{urlFormat, params}, null, changeQuickRedirect, true, "b23ccbaf34904d1c6acc02a74fea2f7b");
        }
        StringBuilder builder = new StringBuilder();
        // Each argument is URL-encoded before formatting, and a null argument becomes an empty
        // string. For example, format "a?q=%s" with argument "x y" gives "a?q=x+y".
        if (params != null && params.length > 0) {
            String[] encodeParams = new String[params.length];
            int i = 0;
            for (Object param : params) {
                encodeParams[i] = param == null ? "" : urlEncode(param.toString());
                i++;
            }
            builder.append(String.format(urlFormat, encodeParams));
        } else {
            builder.append(urlFormat);
        }
        // A URL with at least one '&' is made to end in '&'. "a?x=1&y=2" becomes "a?x=1&y=2&",
        // while "a?x=1" has no '&' and stays unchanged.
        if (builder.toString().contains("&") && !builder.toString().endsWith("&")) {
            builder.append("&");
        }
        return builder.toString();
    }

    private static String urlEncode(String param) {
        if (PatchProxy.isSupport(new Object[]{param}, null, changeQuickRedirect, true, "744601c63b2851ebba56b4611af7e91a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{param}, null, changeQuickRedirect, true, "744601c63b2851ebba56b4611af7e91a");
        }
        // If encoding throws, the exception is logged and the raw, unencoded text is returned, so
        // the URL is still built.
        try {
            return URLEncoder.encode(param, encoding);
        } catch (Exception e) {
            PrintLogger.logStackTrace(e);
        }
        return param;
    }

    private static <T extends PrintStatus> void enqueue(Request req, WeakCallback<T> callback) {
        if (PatchProxy.isSupport(new Object[]{req, callback}, null, changeQuickRedirect, true, "b9eba6b024a1b3f363c496ba5691b073", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{req, callback}, null, changeQuickRedirect, true, "b9eba6b024a1b3f363c496ba5691b073");
            return;
        }
        // The ResponseCallback holds the caller's callback and routes OkHttp's background result
        // into cancelAndNotify or handleResponse.
        httpClient.newCall(req).enqueue(new ResponseCallback(callback));
    }

    /**
     * 取消请求并在主线程回调失败
     */
    private static <T extends PrintStatus> void cancelAndNotify(Call call, final WeakCallback<T> callback, Exception e) {
        if (PatchProxy.isSupport(new Object[]{call, callback, e}, null, changeQuickRedirect, true, "de7e7ad1640688c5079bc118ce54f250", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{call, callback, e}, null, changeQuickRedirect, true, "de7e7ad1640688c5079bc118ce54f250");
            return;
        }
        // The call is cancelled before the callback is checked, so it is cancelled even when there
        // is nobody to notify.
        call.cancel();
        if (callback == null)
            return;
        FailureRunnable runnable = new FailureRunnable(e, callback);
        mainHandler.post(runnable);
    }

    final private static <T extends PrintStatus> void handleResponse(Response res, final WeakCallback<T> callback) {
        if (PatchProxy.isSupport(new Object[]{res, callback}, null, changeQuickRedirect, true, "9351c7148147a74f9c8166f393a29b71", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{res, callback}, null, changeQuickRedirect, true, "9351c7148147a74f9c8166f393a29b71");
            return;
        }
        // With no callback the body is closed at once, which releases the connection without
        // reading or parsing the reply.
        if (callback == null) {
            res.body().close();
            return;
        }

        if (callback == null) return;

        ResponseBody body = res.body();
        try {
            // string() reads the whole body into memory. The HTTP status code is not checked, so
            // any body is parsed as JSON.
            String response = body.string();
            PrintLogger.infoWithTag(tag, "Net ResponseBody: " + response);
            final T obj = gson.fromJson(response, resolveResultType(callback));

            // Only a non-null object whose status is exactly 0 counts as success. Any other
            // status, or an empty body that Gson turns into null, goes to ErrorRunnable.
            if (obj != null && obj.status == 0) {
                PrintLogger.infoWithTag(tag, "response code is 0");
                final SuccessRunnable runnable = new SuccessRunnable(callback, obj);
                mainHandler.post(runnable);
            } else {
                PrintLogger.infoWithTag(tag, "response code is not 0");
                final ErrorRunnable runnable = new ErrorRunnable(callback, obj);
                mainHandler.post(runnable);
            }
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogger.debugWithTag(tag, "Exception: " + e.getLocalizedMessage());
            final ExceptionRunnable runnable = new ExceptionRunnable(callback ,e);
            mainHandler.post(runnable);
        } finally {
            // Runs on every path, including after a parse failure, so the response body is always
            // released.
            body.close();
        }
    }

    /**
     * 正常请求回调
     */
    private static final class SuccessRunnable implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final WeakCallback callback;
        private final PrintStatus obj;

        SuccessRunnable(final WeakCallback callback, final PrintStatus status) {
            this.callback = callback;
            this.obj = status;
        }

        @Override
        public final void run() {
            // The success path always passes an empty message.
            this.callback.dispatch(true, this.obj, "");
        }
    }

    /**
     * 异常回调
     */
    private static final class ExceptionRunnable implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final WeakCallback callback;
        private final Exception exception;

        ExceptionRunnable(final WeakCallback callback, final Exception exception) {
            this.callback = callback;
            this.exception = exception;
        }

        @Override
        public final void run() {
            // Passes the exception's localized message as is, with no fallback text for an empty
            // message.
            this.callback.dispatch(false, null, this.exception.getLocalizedMessage());
        }
    }

    /**
     * 取回调类的泛型参数作为结果类型，取不到时用 PrintStatus
     */
    private static Type resolveResultType(final Object source){
        if(PatchProxy.isSupport(new Object[]{source}, null, changeQuickRedirect, true, "8e087bb9cc89e33a6096f7eec13550db", 4611686018427387904L)){
            return (Type)PatchProxy.accessDispatch(new Object[]{source}, null, changeQuickRedirect, true, "8e087bb9cc89e33a6096f7eec13550db");
        }
        // Only a callback whose class directly extends a parameterized type, such as an anonymous
        // subclass written with a type argument, gives a concrete type. For example, an anonymous
        // subclass of WeakCallback<Foo> yields Foo. A named subclass with no type arguments falls
        // back to PrintStatus.class.
        Type type = source.getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            ParameterizedType t = (ParameterizedType) type;
            return t.getActualTypeArguments()[0];
        } else {
            return PrintStatus.class;
        }
    }

    private static RequestBody buildFormBody(final Map params){
        if(PatchProxy.isSupport(new Object[]{params}, null, changeQuickRedirect, true, "02e236e43bcb621031bd652b513dee28", 4611686018427387904L)){
            return (RequestBody)PatchProxy.accessDispatch(new Object[]{params}, null, changeQuickRedirect, true, "02e236e43bcb621031bd652b513dee28");
        }
        FormBody.Builder build = new FormBody.Builder();
        // Keys are cast to String, so a key of another type throws ClassCastException. Values go
        // through string concatenation, so a null value is sent as the text "null" and a number as
        // its decimal form.
        for(Object entryObj : params.entrySet()){
            Map.Entry entry = (Map.Entry)entryObj;
            build.add((String) entry.getKey(), entry.getValue() + "");
        }
        return build.build();
    }

    /**
     * 异常回调
     */
    private static final class FailureRunnable implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final Exception exception;
        private final WeakCallback callback;

        FailureRunnable(final Exception exception, final WeakCallback callback) {
            this.exception = exception;
            this.callback = callback;
        }

        @Override
        public final void run() {
            // An empty or null exception message is replaced by a fixed Chinese retry text, so the
            // callback always gets readable text.
            String info = TextUtils.isEmpty(this.exception.getLocalizedMessage()) ? "请求异常, 请稍后重试" : this.exception.getLocalizedMessage();
            this.callback.dispatch(false, null, info);
        }
    }

    /**
     * 返回值异常回调
     */
    private static final class ErrorRunnable<T extends PrintStatus> implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final WeakCallback callback;
        private final T obj;

        ErrorRunnable(final WeakCallback callback, final T t) {
            this.callback = callback;
            this.obj = t;
        }

        @Override
        public final void run() {
            // The parsed object itself is never passed on. The callback gets only its label, or a
            // fixed text when parsing yielded null.
            this.callback.dispatch(false, null, (this.obj == null) ? "返回空" : this.obj.label);
        }
    }

    /**
     * 网络返回回调操作，按照response代码分别处理
     */
    private static final class ResponseCallback<T extends PrintStatus> implements Callback {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final WeakCallback callback;

        ResponseCallback(final WeakCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void onFailure(final Call call, final IOException ex) {
            if (PatchProxy.isSupport(new Object[]{call, ex}, this, changeQuickRedirect, false, "1dd9888845a52a3683e238fc8ac1abb1", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{call, ex}, this, changeQuickRedirect, false, "1dd9888845a52a3683e238fc8ac1abb1");
                return;
            }
            // The callback is notified before the stack trace is logged. Because delivery is
            // posted to mainHandler, both happen before the callback actually runs.
            cancelAndNotify(call, this.callback, ex);
            PrintLogger.logStackTraceWithTag(tag, ex);
        }

        @Override
        public final void onResponse(final Call call, final Response response) throws IOException {
            // onResponse does no redirect check of its own; all work, including closing the body,
            // happens in handleResponse.
            handleResponse(response, this.callback);
        }
    }//ResponseCallback
}
