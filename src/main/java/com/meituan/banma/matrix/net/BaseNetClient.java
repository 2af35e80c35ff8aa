/*
 * Builds three Retrofit clients that share one chain of request interceptors, and hands out
 * interface proxies that send each call to one of those clients. The constructor collects
 * interceptors from the overridable hooks. It then builds a plain OkHttp-backed client, an
 * NV-backed client and a secure NV-backed client, each with its own OkHttpClient. A proxy from
 * createService picks a client on each method call, either from the method's connection type or
 * from per-URL flag maps. It then creates and caches the real Retrofit service for that client,
 * records per-path flags read from the method by HttpAnnotationUtils, and forwards the call. The
 * cookie and query interceptors later read those per-path flags to decide whether to attach their
 * values.
 */
package com.meituan.banma.matrix.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dianping.nvnetwork.NVDefaultNetworkService;
import com.dianping.nvnetwork.NVGlobal;
import com.dianping.nvnetwork.NVNetworkService;
import com.meituan.banma.matrix.net.interceptor.HeaderInterceptor;
import com.meituan.banma.matrix.net.interceptor.HttpStatusInterceptor;
import com.meituan.banma.matrix.net.interceptor.NetworkCheckInterceptor;
import com.meituan.banma.matrix.net.interceptor.ParamInterceptor;
import com.meituan.banma.matrix.net.interceptor.UrlParamInterceptor;
import com.meituan.banma.matrix.net.interceptor.nvnetwork.BusinessCodeInterceptor;
import com.meituan.banma.matrix.net.interceptor.nvnetwork.GzipDecodeInterceptor;
import com.meituan.banma.matrix.net.interceptor.nvnetwork.PostFailOverInterceptor;
import com.meituan.banma.matrix.net.interceptor.nvnetwork.RequestLogInterceptor;
import com.meituan.banma.matrix.utils.JsonUtils2;
import com.meituan.banma.matrix.utils.UrlUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import com.sankuai.meituan.retrofit2.w;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Subclasses supply the Context and base URL and may override the hooks below. Most of the hooks
 * are read only while the constructor builds the clients.
 */
public abstract class BaseNetClient {
    /**
     * Timeouts in seconds; buildOkHttpClient applies the same value of 60 to connect, read and
     * write.
     */
    public static final int connectTimeoutSeconds = 60;
    public static final int writeTimeoutSeconds = 60;
    public static final int readTimeoutSeconds = 60;
    /**
     * Request interceptors shared by all three Retrofit clients, in the order NetworkCheck,
     * HttpStatus, header, cookie, query, then any extras. The list is filled before any client is
     * built.
     */
    public List<w> retrofitInterceptors = new ArrayList();
    /**
     * Added to each OkHttpClient between the logging pair and the NetworkLog and GzipResponse
     * interceptors. Only entries present when buildOkHttpClient runs, which is during
     * construction, reach the clients.
     */
    public List<Interceptor> okHttpInterceptors = new ArrayList();
    /**
     * Added to each NV service right after BusinessCodeInterceptor; as with the OkHttp list, only
     * entries present during construction are used.
     */
    public List<com.dianping.nvnetwork.Interceptor> nvInterceptors = new ArrayList();
    public Retrofit okHttpRetrofit;
    public Retrofit nvRetrofit;
    public Retrofit nvSecureRetrofit;
    /**
     * One proxy per service interface, returned again on later createService calls for the same
     * class.
     */
    public Map<Class, Object> services = new HashMap<>();
    /**
     * For each client, the real Retrofit implementation of each interface, created on first use;
     * one interface can end up with up to three implementations, one per client.
     */
    public Map<Retrofit, Map<Class, Object>> servicesByRetrofit = new HashMap<>();
    /**
     * Per-request-path flags stored by the proxy on the first call for a path; the proxy does not
     * overwrite an existing entry. noLoginFlags holds isSignatureEnabled and gzipFlags holds
     * isCatReportEnabled.
     */
    public Map<String, Boolean> noLoginFlags = new HashMap<>();
    public Map<String, Boolean> gzipFlags = new HashMap<>();
    /**
     * Filled from isDefaultQueriesEnabled and read by the cookie interceptor, while headerFlags is
     * filled from isDefaultParamsEnabled and read by the query interceptor. In both, a missing
     * entry counts as true.
     */
    public Map<String, Boolean> nvFlagsForHeaders = new HashMap<>();
    public Map<String, Boolean> headerFlags = new HashMap<>();
    /**
     * Looked up by absolute URL in selectRetrofit; only an entry equal to Boolean.TRUE routes a
     * call to an NV client.
     */
    public Map<String, Boolean> nvSecureEnabledFlags = new HashMap<>();
    public Map<String, Boolean> nvEnabledFlags = new HashMap<>();
    /**
     * When PatchProxy.isSupport reports support for a method, that method's body is skipped and
     * the dispatched result is used instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Used only while building the two NV services during construction.
     */
    @NonNull
    public abstract Context getContext();

    /**
     * Read for all three clients at construction, and again on each proxy call that is routed by
     * URL.
     */
    @NonNull
    public abstract String getBaseUrl();

    /**
     * Read at construction to decide whether a header interceptor is added. A null or empty map at
     * that point means no headers for the client's lifetime, even if a later call would return
     * some.
     */
    @Nullable
    public Map<String, String> getHeaders() {
        return null;
    }

    /**
     * Same rule as getHeaders: only a non-empty map at construction installs the query
     * interceptor.
     */
    @Nullable
    public Map<String, String> getQueryParams() {
        return null;
    }

    /**
     * Same rule as getHeaders: only a non-empty map at construction installs the cookie
     * interceptor.
     */
    @Nullable
    public Map<String, String> getCookies() {
        return null;
    }

    /**
     * Appended after the built-in request interceptors when non-null and non-empty; read once, in
     * the constructor.
     */
    @Nullable
    public List<w> getExtraInterceptors() {
        return null;
    }

    /**
     * Checked on every URL-routed call; returning false sends all of those calls to
     * okHttpRetrofit.
     */
    public boolean isNvAllowed() {
        return true;
    }

    public boolean isCacheEnabled() {
        return true;
    }

    /**
     * When true, each OkHttpClient gets ExceptionLogInterceptor and ResponseCodeInterceptor.
     */
    public boolean isLoggingEnabled() {
        return true;
    }

    /**
     * The interceptor list must be complete before any client is built, because every builder
     * receives retrofitInterceptors. These steps call getBaseUrl, getContext and the other
     * overridable hooks before a subclass constructor body has run, so overrides must not rely on
     * fields that body assigns.
     */
    public BaseNetClient() {
        addInterceptors();
        initOkHttpRetrofit();
        initNvRetrofit();
        initNvSecureRetrofit();
    }

    /**
     * Repeats the constructor's four steps in the same order; each run appends the built-in
     * interceptors to retrofitInterceptors again.
     */
    private void initClients() {
        addInterceptors();
        initOkHttpRetrofit();
        initNvRetrofit();
        initNvSecureRetrofit();
    }

    private void addInterceptors() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The empty array carries this method's arguments to the redirect; when the redirect
        // reports support, it runs instead and the method returns at once.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "11cf2470c247f75fa9a0e33c4c398338", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "11cf2470c247f75fa9a0e33c4c398338");
            return;
        }
        // NetworkCheck and HttpStatus are added first, ahead of the header, cookie and query
        // interceptors.
        retrofitInterceptors.add(new NetworkCheckInterceptor());
        retrofitInterceptors.add(new HttpStatusInterceptor());
        addHeaderInterceptor();
        addCookieInterceptor();
        addQueryInterceptor();
        List<w> extraInters = getExtraInterceptors();
        // A null or empty extras list adds nothing.
        if (extraInters != null && extraInters.size() > 0) {
            retrofitInterceptors.addAll(extraInters);
        }
    }

    private void addHeaderInterceptor() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "73f8a5f377b9323c4b82bad7cf3cdd64", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "73f8a5f377b9323c4b82bad7cf3cdd64");
            return;
        }
        Map<String, String> headers = getHeaders();
        // An empty map adds no interceptor, the same as null.
        if (headers != null && !headers.isEmpty() && !headers.isEmpty()) {
            retrofitInterceptors.add(new HeaderInterceptor(new HeaderInterceptor.HeaderProvider() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Calls back into the client on every request, so header values can change after
                // construction, provided the map was non-empty then.
                @Override // com.meituan.banma.matrix.net.interceptor.HeaderInterceptor.HeaderProvider
                public final Map<String, String> getHeaders() {
                    Object[] objArr = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3723cae6190bc5887971e19bb20b4978", 4611686018427387904L)) {
                        return (Map) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3723cae6190bc5887971e19bb20b4978");
                    }
                    return BaseNetClient.this.getHeaders();
                }
            }));
        }
    }

    private void addCookieInterceptor() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2c506aa5aa386228598e3ee22e7f1e47", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2c506aa5aa386228598e3ee22e7f1e47");
            return;
        }
        Map<String, String> cookies = getCookies();
        // The cookie interceptor is added only when getCookies returns a non-empty map at
        // construction.
        if (cookies != null && !cookies.isEmpty() && cookies != null && !cookies.isEmpty()) {
            retrofitInterceptors.add(new UrlParamInterceptor(new UrlParamInterceptor.UrlParamProvider() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Cookies travel through UrlParamInterceptor and are allowed or withheld per path
                // by nvFlagsForHeaders.
                @Override // com.meituan.banma.matrix.net.interceptor.UrlParamInterceptor.UrlParamProvider
                public final Map<String, String> getParams(String url) {
                    Object[] objArr = {url};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "69f35dc0c13d2c021fd7a905ebbddf4e", 4611686018427387904L)) {
                        return (Map) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "69f35dc0c13d2c021fd7a905ebbddf4e");
                    } else if (TextUtils.isEmpty(url)) {
                        return null;
                    } else {
                        // An empty URL has already yielded null. The lookup uses getPath2 of the
                        // request URL, while the proxy stores the flag under the path from
                        // buildRequestPath, so the flag applies only when both give the same
                        // string. A path with no entry gets the cookies and an explicit false gets
                        // none; for example, a path whose method gave isDefaultQueriesEnabled
                        // false receives no cookies.
                        Boolean flag = BaseNetClient.this.nvFlagsForHeaders.get(UrlUtils2.getPath2(url));
                        if (flag == null || flag.booleanValue()) {
                            return BaseNetClient.this.getCookies();
                        }
                        return null;
                    }
                }
            }));
        }
    }

    private void addQueryInterceptor() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f3ed543df4b303389f2b3f14b7d7c32e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f3ed543df4b303389f2b3f14b7d7c32e");
            return;
        }
        Map<String, String> commonParams = getQueryParams();
        if (commonParams != null && !commonParams.isEmpty() && !commonParams.isEmpty()) {
            retrofitInterceptors.add(new ParamInterceptor(new ParamInterceptor.ParamProvider() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.meituan.banma.matrix.net.interceptor.ParamInterceptor.ParamProvider
                public final Map<String, String> getParams(String url) {
                    Object[] objArr = {url};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6db5168d27d27d7021f9ad790c1f84d9", 4611686018427387904L)) {
                        return (Map) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6db5168d27d27d7021f9ad790c1f84d9");
                    } else if (TextUtils.isEmpty(url)) {
                        return null;
                    } else {
                        // Same rule as the cookie provider, but with headerFlags: no entry or true
                        // yields getQueryParams, false yields null, and an empty URL yields null.
                        Boolean flag = BaseNetClient.this.headerFlags.get(UrlUtils2.getPath2(url));
                        if (flag == null || flag.booleanValue()) {
                            return BaseNetClient.this.getQueryParams();
                        }
                        return null;
                    }
                }
            }));
        }
    }

    private void initOkHttpRetrofit() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f5c6e383834af80a07c209ce2121fbd7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f5c6e383834af80a07c209ce2121fbd7");
            return;
        }
        // Plain OkHttp call factory over a fresh OkHttpClient; this client is the fallback for
        // calls not routed to NV.
        com.sankuai.meituan.retrofit2.callfactory.okhttp3.a okHttpFactory = com.sankuai.meituan.retrofit2.callfactory.okhttp3.a.a(buildOkHttpClient());
        // All three clients share the base URL, the Gson converter from JsonUtils2, the RxJava
        // adapter given Schedulers.io() and retrofitInterceptors; they differ only in call
        // factory.
        okHttpRetrofit = new Retrofit.Builder().baseUrl(getBaseUrl()).callFactory(okHttpFactory).addConverterFactory(com.meituan.banma.matrix.net.convert.GsonConverterFactory.create(JsonUtils2.getGson())).addCallAdapterFactory(RxJavaCallAdapterFactory.a(Schedulers.io())).addInterceptors(retrofitInterceptors).build();
    }

    private void initNvRetrofit() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "973639e3c9313b4bb967f38cf7030035", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "973639e3c9313b4bb967f38cf7030035");
            return;
        }
        // Non-secure NV service, built without PostFailOverInterceptor; the NV call factory also
        // gets its own OkHttpClient.
        NVNetworkService nvService = buildNvService(false);
        com.sankuai.meituan.retrofit2.callfactory.ok3nv.b nvFactory = com.sankuai.meituan.retrofit2.callfactory.ok3nv.b.a(buildOkHttpClient(), nvService);
        nvFactory.c = true;
        nvRetrofit = new Retrofit.Builder().baseUrl(getBaseUrl()).callFactory(nvFactory).addConverterFactory(com.meituan.banma.matrix.net.convert.GsonConverterFactory.create(JsonUtils2.getGson())).addCallAdapterFactory(RxJavaCallAdapterFactory.a(Schedulers.io())).addInterceptors(retrofitInterceptors).build();
    }

    private void initNvSecureRetrofit() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0eb40136cf35b75918a49986f3697e96", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0eb40136cf35b75918a49986f3697e96");
            return;
        }
        // Secure NV service, the only one that includes PostFailOverInterceptor.
        NVNetworkService nvService = buildNvService(true);
        com.sankuai.meituan.retrofit2.callfactory.ok3nv.b nvFactory = com.sankuai.meituan.retrofit2.callfactory.ok3nv.b.a(buildOkHttpClient(), nvService);
        nvFactory.c = true;
        nvSecureRetrofit = new Retrofit.Builder().baseUrl(getBaseUrl()).callFactory(nvFactory).addConverterFactory(com.meituan.banma.matrix.net.convert.GsonConverterFactory.create(JsonUtils2.getGson())).addCallAdapterFactory(RxJavaCallAdapterFactory.a(Schedulers.io())).addInterceptors(retrofitInterceptors).build();
    }

    private OkHttpClient buildOkHttpClient() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7ed5f7df34e11465b45ad028bf2a46d1", 4611686018427387904L)) {
            return (OkHttpClient) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7ed5f7df34e11465b45ad028bf2a46d1");
        }
        // Each call builds a separate client, so the three Retrofit instances share no
        // OkHttpClient.
        OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS);
        // OkHttp runs interceptors in the order added on the way out and in reverse on the way
        // back. With logging on, the order is ExceptionLog, ResponseCode, the custom ones,
        // NetworkLog, then GzipResponse, so GzipResponse sees each response first.
        if (isLoggingEnabled()) {
            builder.addInterceptor(new com.meituan.banma.matrix.net.interceptor.okhttp.ExceptionLogInterceptor());
            builder.addInterceptor(new com.meituan.banma.matrix.net.interceptor.okhttp.ResponseCodeInterceptor());
        }
        List<Interceptor> inters = this.okHttpInterceptors;
        // A null or empty list adds nothing.
        if (inters != null && !inters.isEmpty()) {
            for (Interceptor inter : inters) {
                builder.addInterceptor(inter);
            }
        }
        // NetworkLog and GzipResponse are added whether or not logging is enabled.
        builder.addInterceptor(new com.meituan.banma.matrix.net.interceptor.okhttp.NetworkLogInterceptor());
        builder.addInterceptor(new com.meituan.banma.matrix.net.interceptor.okhttp.GzipResponseInterceptor());
        return builder.build();
    }

    @Nullable
    private List<Interceptor> getOkHttpInterceptorList() {
        return null;
    }

    @Nullable
    private List<com.dianping.nvnetwork.Interceptor> getNvInterceptorList() {
        return null;
    }

    private int getRetryCount() {
        return 100;
    }

    private NVNetworkService buildNvService(boolean isSecure) {
        // The boolean is passed to the redirect boxed as a Byte, 1 for true and 0 for false.
        Object[] objArr = {new Byte(isSecure ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a1a7290a16e171830141294e20d282d6", 4611686018427387904L)) {
            return (NVNetworkService) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a1a7290a16e171830141294e20d282d6");
        }
        // getContext is called here, during construction.
        NVDefaultNetworkService.Builder builder = new NVDefaultNetworkService.Builder(getContext());
        // BusinessCodeInterceptor comes first, then the custom NV interceptors, the secure-only
        // PostFailOverInterceptor, RequestLogInterceptor, and GzipDecodeInterceptor last.
        builder.addInterceptor(new BusinessCodeInterceptor());
        List<com.dianping.nvnetwork.Interceptor> inters = this.nvInterceptors;
        if (inters != null && !inters.isEmpty()) {
            for (com.dianping.nvnetwork.Interceptor inter : inters) {
                builder.addInterceptor(inter);
            }
        }
        if (isSecure) {
            builder.addInterceptor(new PostFailOverInterceptor());
        }
        builder.addInterceptor(new RequestLogInterceptor());
        builder.addInterceptor(new GzipDecodeInterceptor());
        return builder.build();
    }

    private Retrofit selectRetrofit(String url) {
        Object[] objArr = {url};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f5e497a7f1074fa1580667687abb66bb", 4611686018427387904L)) {
            return (Retrofit) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f5e497a7f1074fa1580667687abb66bb");
        } else if (isNvEnabled(url)) {
            return nvRetrofit;
        } else {
            if (isNvSecureEnabled(url)) {
                return nvSecureRetrofit;
            }
            // Any URL not flagged for NV, and any call made while NV is disallowed or NVGlobal is
            // uninitialized, lands here.
            return okHttpRetrofit;
        }
    }

    private synchronized <T> T createService(@NonNull final Class<T> serviceClass) {
        T serviceInter;
        Object[] objArr = {serviceClass};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a30580d3205098b125f027d6a49f43e4", 4611686018427387904L)) {
            serviceInter = (T) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a30580d3205098b125f027d6a49f43e4");
        } else if (this.services.get(serviceClass) != null) {
            serviceInter = (T) this.services.get(serviceClass);
        } else {
            // The proxy holds no service of its own and chooses a client on every method call, so
            // methods of one interface can go to different clients.
            serviceInter = (T) Proxy.newProxyInstance(serviceClass.getClassLoader(), new Class[]{serviceClass}, new InvocationHandler() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // java.lang.reflect.InvocationHandler
                public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    // The path is built from the method and this call's arguments, so it can
                    // differ per call; it is the key for the flag maps below.
                    String fullPath = HttpAnnotationUtils.buildRequestPath(method, args);
                    int connectionType = HttpAnnotationUtils.getConnectionType(method);
                    // Types 1-3 pick a client directly; any other value is routed by the absolute URL
                    Retrofit retrofit;
                    if (1 == connectionType) {
                        retrofit = BaseNetClient.this.okHttpRetrofit;
                    } else if (2 == connectionType) {
                        retrofit = BaseNetClient.this.nvRetrofit;
                    } else if (3 == connectionType) {
                        retrofit = BaseNetClient.this.nvSecureRetrofit;
                    } else {
                        // Joins the base URL and path into the absolute URL that selectRetrofit's
                        // flag maps are keyed by; an empty result is rejected with a
                        // RuntimeException.
                        String absolutePath = UrlUtils2.joinUrl(BaseNetClient.this.getBaseUrl(), fullPath, null);
                        if (TextUtils.isEmpty(absolutePath)) {
                            throw new RuntimeException("api service should have an validate url");
                        }
                        retrofit = BaseNetClient.this.selectRetrofit(absolutePath);
                    }
                    Object t;
                    // Takes the same lock as createService, because these HashMaps are shared
                    // across calls and threads.
                    synchronized (BaseNetClient.this) {
                        Map<Class, Object> serviceCache = (Map) BaseNetClient.this.servicesByRetrofit.get(retrofit);
                        // The first call that lands on a given client creates that client's cache.
                        if (serviceCache == null) {
                            serviceCache = new HashMap();
                            BaseNetClient.this.servicesByRetrofit.put(retrofit, serviceCache);
                        }
                        t = serviceCache.get(serviceClass);
                        // retrofit.create runs once per client and interface; later calls reuse
                        // the stored implementation.
                        if (t == null) {
                            t = retrofit.create(serviceClass);
                            serviceCache.put(serviceClass, t);
                        }
                        // Each path's flags come from the method on its first call and are then
                        // kept unchanged.
                        if (!BaseNetClient.this.noLoginFlags.containsKey(fullPath)) {
                            BaseNetClient.this.noLoginFlags.put(fullPath, Boolean.valueOf(HttpAnnotationUtils.isSignatureEnabled(method)));
                        }
                        if (!BaseNetClient.this.gzipFlags.containsKey(fullPath)) {
                            BaseNetClient.this.gzipFlags.put(fullPath, Boolean.valueOf(HttpAnnotationUtils.isCatReportEnabled(method)));
                        }
                        // These entries are stored before the forwarded call, so the cookie and
                        // query interceptors can read them when its request goes out.
                        if (!BaseNetClient.this.nvFlagsForHeaders.containsKey(fullPath)) {
                            BaseNetClient.this.nvFlagsForHeaders.put(fullPath, Boolean.valueOf(HttpAnnotationUtils.isDefaultQueriesEnabled(method)));
                        }
                        if (!BaseNetClient.this.headerFlags.containsKey(fullPath)) {
                            BaseNetClient.this.headerFlags.put(fullPath, Boolean.valueOf(HttpAnnotationUtils.isDefaultParamsEnabled(method)));
                        }
                    }
                    // Calls the method with the same name and parameter types on the real
                    // implementation. An exception thrown inside it arrives as
                    // InvocationTargetException, which leaves this invoke unchanged.
                    Object rsp = BaseNetClient.this.findMethod(t, method).invoke(t, args);
                    // Observable results are switched to the Android main thread for downstream
                    // operators and subscribers; any other return value is passed back as is.
                    if (rsp instanceof Observable) {
                        return ((Observable) rsp).observeOn(AndroidSchedulers.mainThread());
                    }
                    return rsp;
                }
            });
            // Stored while the lock is still held, so the check above and this put act as one
            // step.
            this.services.put(serviceClass, serviceInter);
        }
        return serviceInter;
    }

    private boolean isNvEnabled(String fullPath) {
        Object[] objArr = {fullPath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "efd98af2aa70c7ab1ff48952833ae9ea", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "efd98af2aa70c7ab1ff48952833ae9ea")).booleanValue();
        }
        // Short-circuits, so the flag map is consulted only when NV is allowed and NVGlobal is
        // initialized; Boolean.TRUE.equals turns a missing entry into false.
        return isNvAllowed() && NVGlobal.isInit() && Boolean.TRUE.equals(this.nvEnabledFlags.get(fullPath));
    }

    private boolean isNvSecureEnabled(String fullPath) {
        Object[] objArr = {fullPath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bcea50d12a3d700223c8c0db6ee3d25b", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bcea50d12a3d700223c8c0db6ee3d25b")).booleanValue();
        }
        // Same three checks as isNvEnabled, applied to nvSecureEnabledFlags.
        return isNvAllowed() && NVGlobal.isInit() && Boolean.TRUE.equals(this.nvSecureEnabledFlags.get(fullPath));
    }

    private <T> Method findMethod(T obj, Method method) throws NoSuchMethodException {
        Object[] objArr = {obj, method};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5909014d65724b4641cd45eccf674214", 4611686018427387904L)) {
            return (Method) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5909014d65724b4641cd45eccf674214");
        }
        // getMethod finds only public methods, including those declared by the interface, and
        // throws NoSuchMethodException when none matches.
        return obj.getClass().getMethod(method.getName(), method.getParameterTypes());
    }
}
