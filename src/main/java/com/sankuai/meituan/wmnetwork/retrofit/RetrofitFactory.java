/*
 * Builds and caches the app's one Retrofit instance and the call factory beneath it. getRetrofit
 * builds lazily through buildRetrofit, which takes the shared DualCallFactory from
 * getOk3NvCallFactory; that factory pairs an OkHttp client and an NV network service built from
 * one InterceptorList and picks between them per request. The retrofit, callFactory and cookieJar
 * caches are static, and the two lazy getters synchronize on the class. Responses seen by the
 * first Retrofit interceptor are passed to recordResponse.
 */
package com.sankuai.meituan.wmnetwork.retrofit;

import android.support.annotation.NonNull;

import com.dianping.nvnetwork.NVDefaultNetworkService;
import com.dianping.nvnetwork.NVGlobal;
import com.dianping.nvnetwork.NVNetworkService;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import com.sankuai.meituan.retrofit2.w;
import com.sankuai.meituan.wmnetwork.SslConfig;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.BaseInterceptor;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.ResponseReportInterceptor;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.HttpDnsLogger;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public final class RetrofitFactory {
    /**
     * Used when no timeout is stored; stored values below MIN_TIMEOUT_SECONDS are raised to it in
     * buildCallFactory.
     */
    public static final int DEFAULT_TIMEOUT_SECONDS = 60;
    public static final int MIN_TIMEOUT_SECONDS = 25;

    /**
     * Both caches are written under the class lock; volatile makes the written reference visible
     * to code that reads the public fields directly without the lock.
     */
    public static volatile Retrofit retrofit;
    public static volatile DualCallFactory callFactory;

    /**
     * Created lazily by getCookieJar and reused by every later call.
     */
    public static JavaNetCookieJar cookieJar;

    /**
     * SpManager keys written by the Horn callback in getRetrofit; each defaults to false when the
     * config omits it.
     */
    public static final String HTTP_REPORT_KEY = "http_report";
    public static final String SHARK_REPORT_KEY = "shark_report";

    static {
        Paladin.record(-6753573029368512099L);
    }

    public static boolean isNvInitialized() {
        return NVGlobal.isInit();
    }

    /**
     * Builds once and returns the cached instance afterwards. The Horn callback is registered only
     * on that first build, so resetRetrofit never adds a second registration.
     */
    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = buildRetrofit();
            Horn.register("android_code_report", new HornCallback() {
                @Override
                public void onChanged(boolean b, String result) {
                    if (b) {
                        try {
                            AppLogger.logDebug("android_code_report " + result);
                            JSONObject object = new JSONObject(result);
                            // Example: result {"http_report":true} stores http_report=true and
                            // shark_report=false. Malformed JSON is printed and leaves both stored
                            // flags unchanged; when b is false nothing is parsed.
                            SpManager.clearObservers().putBoolean(HTTP_REPORT_KEY, object.optBoolean(HTTP_REPORT_KEY, false));
                            SpManager.clearObservers().putBoolean(SHARK_REPORT_KEY, object.optBoolean(SHARK_REPORT_KEY, false));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

        }
        return retrofit;
    }

    /**
     * Each call creates a new Retrofit, but the call factory comes from the cache, so rebuilding
     * never re-reads timeouts or rebuilds interceptors.
     */
    private static Retrofit buildRetrofit() {
        DualCallFactory factory = getOk3NvCallFactory();
        return new Retrofit.Builder()
                .baseUrl(WMNetwork.a().i())
                .callFactory(factory)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.a())
                .addConverterFactory(WMNetwork.a().a())
                .addInterceptor(new w() {
                    @Override
                    public com.sankuai.meituan.retrofit2.raw.d intercept(w.a chain) throws IOException {
                        com.sankuai.meituan.retrofit2.raw.d response;
                        w interceptor = WMNetwork.a().b();
                        if (interceptor != null) {
                            response = interceptor.intercept(chain);
                        } else {
                            Request request = chain.a();
                            response = chain.a(request);
                        }
                        //记录response 用作debug
                        recordResponse(chain.a(), response);

                        return response;
                    }
                })
                .addInterceptor(new ResponseReportInterceptor()).build();
    }


    @NonNull
    public static synchronized DualCallFactory getOk3NvCallFactory() {
        // The first caller builds the factory; later callers, including every buildRetrofit, share
        // that same instance.
        if (callFactory == null) {
            AppLogger.logInfo("getOk3NvCallFactory");
            callFactory = buildCallFactory();
        }
        return callFactory;
    }

    @NonNull
    private static DualCallFactory buildCallFactory() {
        // Stored seconds are floored at MIN_TIMEOUT_SECONDS: stored 10 becomes 25, a missing key
        // gives 60, stored 90 stays 90.
        int connectTimeout = SpManager.clearObservers().getInt("network_connect_timeout", DEFAULT_TIMEOUT_SECONDS);
        int readTimeout = SpManager.clearObservers().getInt("network_read_timeout", DEFAULT_TIMEOUT_SECONDS);
        int connectTimeoutSeconds = Math.max(connectTimeout, MIN_TIMEOUT_SECONDS);
        int readTimeoutSeconds = Math.max(readTimeout, MIN_TIMEOUT_SECONDS);
        AppLogger.logInfo("WMNetwork", "connectTimeout = " + connectTimeoutSeconds + " readTimeout = " + readTimeoutSeconds);

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(connectTimeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(readTimeoutSeconds, TimeUnit.SECONDS);
        // DNS lookups use the OkHttpDns built here, with HttpDnsLogger.INSTANCE as its config and
        // DnsEventReporter as its listener.
        com.meituan.android.okhttp3dns.OkHttpDns.Builder dnsBuilder = new com.meituan.android.okhttp3dns.OkHttpDns.Builder();
        dnsBuilder.config = HttpDnsLogger.INSTANCE;
        dnsBuilder.listener = new DnsEventReporter();
        builder.dns(dnsBuilder.build(AppEnv.getAppContext()));
        // One interceptor list feeds both stacks: an entry with isOkHttpEnabled joins OkHttp here,
        // one with isRxEnabled joins NV below, one with both joins both, and one with neither is
        // dropped; list order is kept in each.
        ArrayList<BaseInterceptor> interceptors = createInterceptors();
        for (BaseInterceptor interceptor : interceptors) {
            if (interceptor.isOkHttpEnabled()) {
                builder.addInterceptor(interceptor);
            }
        }
        // The custom socket factory is applied only when the SslConfig, its socket factory and its
        // trust manager are all non-null; otherwise OkHttp keeps its default TLS setup and the
        // hostname verifier below is not installed.
        SSLSocketFactory sslSocketFactory = null;
        SslConfig sslConfig = WMNetwork.a().l();
        if (sslConfig != null) {
            sslSocketFactory = sslConfig.getSslSocketFactory();
        }
        if (sslSocketFactory != null) {
            X509TrustManager trustManager = sslConfig.getTrustManager();
            if (trustManager != null) {
                builder.sslSocketFactory(sslSocketFactory, trustManager);
                if (AppEnv.isDebugMode()) {
                    builder.hostnameVerifier(new TrustAllHostnameVerifier());
                }
            }
        }
        // The shared jar from getCookieJar is attached, and HookedSocketFactory is set as the
        // client's socket factory.
        builder.cookieJar(getCookieJar());
        builder.socketFactory(new HookedSocketFactory());
        OkHttpClient client = builder.build();
        NVDefaultNetworkService.Builder nvBuilder = new NVDefaultNetworkService.Builder(WMNetwork.getContext());
        for (BaseInterceptor interceptor : interceptors) {
            if (interceptor.isRxEnabled()) {
                nvBuilder.addRxInterceptor(interceptor);
            }
        }
        // Mock support on the NV service is turned on when either WMNetwork.a().c() or
        // WMNetwork.a().d() is true.
        NVDefaultNetworkService nvNetworkService = nvBuilder.enableMock(WMNetwork.a().c() || WMNetwork.a().d()).build();
        return new DualCallFactory(client, nvNetworkService);
    }

    /**
     * Returns a factory over a separate client with fixed 60-second timeouts and none of the DNS,
     * interceptor, cookie or SSL setup above; each call builds a new client and nothing is cached.
     */
    public static com.sankuai.meituan.retrofit2.raw.c.a createOkHttpCallFactory() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        return com.sankuai.meituan.retrofit2.callfactory.okhttp3.a.a(okHttpClient);
    }

    private static boolean isNvReady() {
        return NVGlobal.isInit();
    }

    /**
     * 重置Retrofit.
     */
    public static synchronized void resetRetrofit() {
        // Replaces the cached Retrofit while keeping the cached call factory and leaving the Horn
        // registration as it is.
        retrofit = buildRetrofit();
    }

    /**
     * Created on first use with ACCEPT_ORIGINAL_SERVER, so only cookies whose domain matches the
     * server that sent them are stored.
     */
    public static JavaNetCookieJar getCookieJar() {
        if (cookieJar == null) {
            CookieManager manager = new CookieManager();
            manager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
            cookieJar = new JavaNetCookieJar(manager);
        }
        return cookieJar;
    }

    @NonNull
    private static ArrayList<BaseInterceptor> createInterceptors() {
        // A new InterceptorList on each call, so each built call factory gets its own list.
        ArrayList<BaseInterceptor> interceptors = new InterceptorList();
        return interceptors;
    }

    /**
     * 记录response 用作debug
     */
    public static void recordResponse(@NotNull Request request, com.sankuai.meituan.retrofit2.raw.d response) {
        String responseBodyString = "";
        try {
            // Any exception, such as from a null response or body, is swallowed and leaves the
            // string empty; recording still goes ahead.
            responseBodyString = response.body().string();
        } catch (Exception e) {
        }
        String url = request.url();
        // The request body, body string and URL go to RecentItems only in debug mode, while
        // WMNetwork.a().a(request, response) is called in every mode.
        if (AppEnv.isDebugMode()) {
            RecentItems.getInstance().push(new ResponseRecord(request.body(), responseBodyString, url));
        }
        WMNetwork.a().a(request, response);
    }

    /**
     * Wraps one OkHttp client and one NV service from the same build so Retrofit sees a single
     * call factory; get chooses between them for each request.
     */
    public static final class DualCallFactory implements com.sankuai.meituan.retrofit2.raw.c.a {

        public com.sankuai.meituan.retrofit2.callfactory.okhttp3.a okHttpFactory;

        public com.sankuai.meituan.retrofit2.callfactory.nvnetwork.b nvFactory;

        public DualCallFactory(OkHttpClient client, NVNetworkService networkService) {
            this.okHttpFactory = com.sankuai.meituan.retrofit2.callfactory.okhttp3.a.a(client);
            this.nvFactory = com.sankuai.meituan.retrofit2.callfactory.nvnetwork.b.a(networkService);
        }

        private com.sankuai.meituan.retrofit2.callfactory.okhttp3.a getOkHttpFactory() {
            return okHttpFactory;
        }

        private com.sankuai.meituan.retrofit2.callfactory.nvnetwork.b getNvFactory() {
            return nvFactory;
        }

        @Override
        public com.sankuai.meituan.retrofit2.raw.c get(Request request) {
            // NV is used only when it is initialized and the shark filter lists the URL. Every
            // other request, including all requests before NV init, goes through OkHttp.
            if (isNvInitialized() && WMNetwork.getInstance().isSharkUrl(request.url())) {
                return getNvFactory().get(request);
            }
            return getOkHttpFactory().get(request);
        }
    }
}
