/*
 * Lazily builds one shared Retrofit instance for preload requests and hands out service proxies
 * from it. createService goes through getRetrofit, which builds the instance once via
 * buildRetrofit. buildRetrofit in turn gets its OkHttp-backed call factory from buildCallFactory.
 * Base URL, converter, host replacement and SSL settings are read from the WMNetwork singleton at
 * build time, while its interceptor is looked up again by proceedRequest on every request. Each
 * method first asks PatchProxy whether a redirect is installed and, if so, returns that result
 * instead of running its body.
 */
package com.sankuai.wme.im.preload;

import com.meituan.android.httpdns.DnsEvent;
import com.meituan.android.httpdns.business.DefaultDnsListener;
import com.meituan.android.okhttp3dns.OkHttpDns;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Interceptor2;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import com.sankuai.meituan.retrofit2.callfactory.okhttp3.OkHttp3CallFactory;
import com.sankuai.meituan.retrofit2.raw.Response2;
import com.sankuai.meituan.wmnetwork.SslConfig;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.cat.CatDnsReporter;
import com.sankuai.meituan.wmnetwork.retrofit.HookedSocketFactory;
import com.sankuai.meituan.wmnetwork.retrofit.RetrofitFactory;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.AppMockInterceptor;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.EncryptParamInterceptor;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.HostReplaceInterceptor;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.MonitorInterceptor2;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.PrivacyInterceptor;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.ResponseBufferingInterceptor;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.ResponseReportInterceptor;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.RetailInterceptor;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.RetryInterceptor;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.RiskDelegateInterceptor;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.RouterInterceptor;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.WMNetworkHeaderInterceptor;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.HttpDnsLogger;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

public final class PreloadRetrofitHelper {

    public static final String TASK_TAG = "PreloadTaskTag";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Written only inside the synchronized getRetrofit; volatile makes the finished instance
     * visible to threads that read the public field directly.
     */
    public static volatile Retrofit retrofit;
    public static final int MAX_REQUESTS_PER_HOST = 16;
    public static final int MAX_REQUESTS = 32;
    public static final int MIN_TIMEOUT_SECONDS = 25;
    public static final int DEFAULT_TIMEOUT_SECONDS = 60;

    static {
        Paladin.record(-6330616067539014406L);
    }

    /**
     * Synchronized on the class so that concurrent first calls build only one instance; later
     * calls return the cached field. Nothing in this class clears it, so settings read during the
     * build stay fixed for the process.
     */
    private static synchronized Retrofit getRetrofit() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e0fdbc4e0c43bd59bc3f2c734161aae1", 4611686018427387904L)) {
            return (Retrofit) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e0fdbc4e0c43bd59bc3f2c734161aae1");
        }
        if (retrofit == null) {
            retrofit = buildRetrofit();
            AppLogger.logInfo(TASK_TAG, "[PreloadRetrofitHelper] Retrofit instance created, maxRequestsPerHost: " + MAX_REQUESTS_PER_HOST);
        }
        return retrofit;
    }

    /**
     * Each call creates a new proxy for the interface cls. All proxies share the one Retrofit and
     * therefore one OkHttp client with its dispatcher limits.
     */
    public static <T> T createService(Class<T> cls) {
        return getRetrofit().create(cls);
    }

    private static Retrofit buildRetrofit() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "256656af3b9db72dd43c4b4de7eeef5d", 4611686018427387904L)) {
            return (Retrofit) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "256656af3b9db72dd43c4b4de7eeef5d");
        }
        // The lambda interceptor is registered before ResponseReportInterceptor and defers the
        // global interceptor lookup to request time instead of capturing it here.
        return new Retrofit.Builder().baseUrl(WMNetwork.getInstance().getBaseUrl()).callFactory(buildCallFactory()).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).addConverterFactory(WMNetwork.getInstance().getConverterFactory()).addInterceptor(chain -> {
            return proceedRequest(chain);
        }).addInterceptor(new ResponseReportInterceptor()).build();
    }

    // Delegates to the globally configured interceptor, or proceeds unchanged when none is set.
    private static Response2 proceedRequest(Interceptor2.Chain chain) throws IOException {
        if (PatchProxy.isSupport(new Object[]{chain}, null, changeQuickRedirect, true, "7b6e4fc309cf721833819866b9ae2ac6", 4611686018427387904L)) {
            return (Response2) PatchProxy.accessDispatch(new Object[]{chain}, null, changeQuickRedirect, true, "7b6e4fc309cf721833819866b9ae2ac6");
        }
        // Read on every request, so an interceptor set or removed on WMNetwork after the build
        // still takes effect. The null branch simply passes the request on unchanged.
        Interceptor2 interceptor = WMNetwork.getInstance().getInterceptor();
        if (interceptor != null) {
            return interceptor.intercept(chain);
        }
        return chain.proceed(chain.request());
    }

    private static OkHttp3CallFactory buildCallFactory() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "bf179253c5711227905c0f4f0ba8a36d", 4611686018427387904L)) {
            return (OkHttp3CallFactory) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "bf179253c5711227905c0f4f0ba8a36d");
        }
        // Both stored values default to 60 when absent and are then raised to at least 25. For
        // example, a stored 10 becomes 25 and a stored 40 stays 40. These literals equal
        // DEFAULT_TIMEOUT_SECONDS and MIN_TIMEOUT_SECONDS.
        int savedConnectTimeout = SpManager.clearObservers().getInt("network_connect_timeout", 60);
        int savedReadTimeout = SpManager.clearObservers().getInt("network_read_timeout", 60);
        int connectTimeout = Math.max(savedConnectTimeout, 25);
        int readTimeout = Math.max(savedReadTimeout, 25);
        // A dedicated Dispatcher gives this client its own queue. At most 32 asynchronous calls
        // run at once and at most 16 go to any one host, while further calls wait in the queue.
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequests(MAX_REQUESTS);
        dispatcher.setMaxRequestsPerHost(MAX_REQUESTS_PER_HOST);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder().dispatcher(dispatcher).connectTimeout(connectTimeout, TimeUnit.SECONDS).readTimeout(readTimeout, TimeUnit.SECONDS);
        OkHttpDns.Builder builder = new OkHttpDns.Builder();
        builder.config = HttpDnsLogger.INSTANCE;
        // Calls super first so the default listener handling is kept. It then reports the host and
        // resolved addresses of each non-null event.
        builder.listener = new DefaultDnsListener() {
                @Override
                public final void onDnsEvent(DnsEvent dnsEvent) {
                    super.onDnsEvent(dnsEvent);
                    if (dnsEvent != null) {
                        CatDnsReporter.reportDns(dnsEvent.host, dnsEvent.addresses);
                    }
                }
            };
        // Replaces the system resolver with the HTTP DNS resolver built from the configured
        // logger, the listener above and the application context.
        clientBuilder.dns(builder.build(AppEnv.getAppContext()));
        // Application interceptors run in the order added. ResponseBufferingInterceptor therefore
        // sees each request first and each response last, and AppMockInterceptor sits closest to
        // the network.
        clientBuilder.addInterceptor(new ResponseBufferingInterceptor());
        clientBuilder.addInterceptor(new EncryptParamInterceptor());
        clientBuilder.addInterceptor(new WMNetworkHeaderInterceptor());
        clientBuilder.addInterceptor(new RouterInterceptor());
        clientBuilder.addInterceptor(new HostReplaceInterceptor(WMNetwork.getInstance().getHostReplaceConfig()));
        clientBuilder.addInterceptor(new MonitorInterceptor2());
        clientBuilder.addInterceptor(new RetailInterceptor());
        clientBuilder.addInterceptor(new RetryInterceptor());
        clientBuilder.addInterceptor(new PrivacyInterceptor());
        clientBuilder.addInterceptor(new RiskDelegateInterceptor());
        clientBuilder.addInterceptor(AppMockInterceptor.getInstance());
        SslConfig sslConfig = WMNetwork.getInstance().getSslConfig();
        SSLSocketFactory sslSocketFactory = sslConfig != null ? sslConfig.getSslSocketFactory() : null;
        if (sslSocketFactory != null) {
            X509TrustManager trustManager = sslConfig.getTrustManager();
            // The custom socket factory is installed only when both it and its trust manager are
            // non-null. Otherwise OkHttp keeps its default TLS setup.
            if (trustManager != null) {
                clientBuilder.sslSocketFactory(sslSocketFactory, trustManager);
                if (AppEnv.isDebugMode()) {
                    clientBuilder.hostnameVerifier((hostname, session) -> verifyHostname(hostname, session));
                }
            }
        }
        clientBuilder.cookieJar(RetrofitFactory.getCookieJar());
        clientBuilder.socketFactory(new HookedSocketFactory());
        // Building the client here fixes every setting above for as long as the shared Retrofit
        // lives.
        return OkHttp3CallFactory.create(clientBuilder.build());
    }

    // Accepts every hostname; only installed in debug mode.
    private static boolean verifyHostname(String hostname, SSLSession session) {
        return PatchProxy.isSupport(new Object[]{hostname, session}, null, changeQuickRedirect, true, "fb582763b23dab01cba449c51b1cba60", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{hostname, session}, null, changeQuickRedirect, true, "fb582763b23dab01cba449c51b1cba60")).booleanValue() : true;
    }
}
