/*
 * Builds OkHttp clients for the networking layer, either shared per key or made fresh per call.
 * getClientByKey maps a string key to one of several lazily created clients. Each lives in a
 * nested holder class whose static field is built the first time that holder is touched. The
 * holders derive their builders from one shared base client, add HttpDns and an ordered list of
 * interceptors, then append the configured Phoenix interceptors through injectInterceptors.
 * createClient instead starts from a new builder, so each call returns a separate client shaped by
 * the given request options.
 */
package com.sankuai.meituan.kernel.net.singleton;

import android.app.Application;
import android.util.Log;

import com.meituan.android.common.mtguard.wtscore.plugin.sign.interceptors.Ok3CandyInterceptor;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.risk.mtretrofit.interceptors.RiskInterceptor;
import com.meituan.phoenix.PhoenixConfig;
import com.meituan.phoenix.core.PhoenixInterceptor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.kernel.net.BaseRequestOptions;
import com.sankuai.meituan.kernel.net.HttpRequestOptions;
import com.sankuai.meituan.kernel.net.StreamRequestOptions;
import com.sankuai.meituan.kernel.net.base.NetBaseConfig;
import com.sankuai.meituan.kernel.net.httpDns.HttpDnsInjector;
import com.sankuai.meituan.kernel.net.okhttp3.AuthInterceptor;
import com.sankuai.meituan.kernel.net.okhttp3.CandyChainInterceptor;
import com.sankuai.meituan.kernel.net.okhttp3.HostReportInterceptor;
import com.sankuai.meituan.kernel.net.okhttp3.TestEnvRedirectInterceptor;
import com.sankuai.meituan.kernel.net.okhttp3.projection;
import com.sankuai.meituan.kernel.net.okhttp3.FileListener;
import com.sankuai.meituan.kernel.net.okhttp3.TunnelInterceptor2;
import com.sankuai.meituan.kernel.net.okhttp3.ProductSelectionAdapter;
import com.sankuai.meituan.kernel.net.okhttp3.ErrorCodes;
import com.sankuai.meituan.kernel.net.okhttp3.CleanServiceHub;
import com.sankuai.meituan.kernel.net.okhttp3.Page2;
import com.sankuai.meituan.kernel.net.okhttp3.ApkUtils;
import com.sankuai.meituan.kernel.net.okhttp3.PageContext;
import com.sankuai.meituan.kernel.net.tunnel.TunnelConfig2;
import com.sankuai.meituan.kernel.net.utils.DpMonitorUtil;
import com.sankuai.meituan.kernel.net.utils.NetUtils;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.RetryInterceptor;

import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class OkHttpSingleton {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String KEY_ANALYSER = "analyser";
    public static final String KEY_API = "api";
    public static final String KEY_OK_DEFAULT = "okdefault";
    public static final String KEY_STATISTICS = "statistics";
    public static final String KEY_UUID = "uuid";

    /**
     * Holds the client for the "analyser" key; the JVM runs its static initializer once, on the
     * first getClient call.
     */
    private static final class AnalyserSingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static OkHttpClient client = initClientInternal();

        public AnalyserSingletonHolder() {
        }

        public static OkHttpClient getClient() {
            return client;
        }

        /**
         * OkHttp runs application interceptors in list order, so the order of the adds below is
         * the order each request passes through them.
         */
        private static OkHttpClient initClientInternal() {
            Application application = NetBaseConfig.getApplication();
            OkHttpClient.Builder inject = HttpDnsInjector.inject(OkHttpSingleton.createBuilder(), application);
            // Inserted at positions 0 and 1, these two run ahead of every interceptor added to the
            // list so far, including any that HttpDnsInjector.inject placed there.
            inject.interceptors().add(0, new FileListener());
            inject.interceptors().add(1, new projection());
            inject.addInterceptor(new HostReportInterceptor());
            inject.addInterceptor(new RetryInterceptor());
            inject.addInterceptor(new PageContext());
            inject.addInterceptor(new Ok3CandyInterceptor(application));
            // Phoenix interceptors go in here, so ProductSelectionAdapter and TunnelInterceptor2
            // stay last in the chain.
            OkHttpSingleton.injectInterceptors(inject);
            inject.addInterceptor(new ProductSelectionAdapter());
            inject.addInterceptor(new TunnelInterceptor2());
            return inject.build();
        }
    }

    /**
     * Holds the client for the "uuid" key, built once on first access.
     */
    private static final class UuidSingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static OkHttpClient client = buildClient();

        public UuidSingletonHolder() {
        }

        public static OkHttpClient getClient() {
            return client;
        }

        /**
         * If PatchProxy reports a dispatch for this method, the client it returns is used and
         * initClientInternal is not called.
         */
        private static OkHttpClient buildClient() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "cf78bfad3977644f8ee39f5fc783fa98", 4611686018427387904L) ? (OkHttpClient) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "cf78bfad3977644f8ee39f5fc783fa98") : initClientInternal();
        }

        private static OkHttpClient initClientInternal() {
            Application application = NetBaseConfig.getApplication();
            OkHttpClient.Builder inject = HttpDnsInjector.inject(OkHttpSingleton.createBuilder(), application);
            inject.interceptors().add(0, new FileListener());
            inject.interceptors().add(1, new projection());
            inject.addInterceptor(new TestEnvRedirectInterceptor());
            inject.addInterceptor(new Page2(application));
            inject.addInterceptor(new AuthInterceptor());
            // CleanServiceHub is added only in debug builds, and it sits before
            // HostReportInterceptor here, while the API client appends it after everything else.
            if (NetBaseConfig.isDebug()) {
                inject.addInterceptor(new CleanServiceHub());
            }
            inject.addInterceptor(new HostReportInterceptor());
            inject.addInterceptor(new RetryInterceptor()).addInterceptor(new PageContext()).addInterceptor(new CandyChainInterceptor(application)).addInterceptor(new com.sankuai.meituan.kernel.net.okhttp3.TunnelInterceptor());
            OkHttpSingleton.injectInterceptors(inject);
            inject.addInterceptor(new ProductSelectionAdapter());
            inject.addInterceptor(new TunnelInterceptor2());
            return inject.build();
        }
    }

    /**
     * Builds a client from the shared base whose only added interceptor is AuthInterceptor,
     * appended to the end of the list, with no HttpDns injection.
     */
    private static final class GzipSingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static OkHttpClient client = buildClient();

        private static OkHttpClient buildClient() {
            OkHttpClient.Builder createBuilder = OkHttpSingleton.createBuilder();
            createBuilder.interceptors().add(new AuthInterceptor());
            return createBuilder.build();
        }

        public GzipSingletonHolder() {
        }
    }

    /**
     * Holds the client for the "api" key and for a null key, built once on first access.
     */
    private static final class ApiSingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static OkHttpClient client = initClientInternal();

        public ApiSingletonHolder() {
        }

        public static OkHttpClient getClient() {
            return client;
        }

        private static OkHttpClient initClientInternal() {
            // Because the holder initializes once per process, this report is sent at most once
            // per process.
            DpMonitorUtil.report("OK3Singleton$APISingletonHolder createInstance()");
            Application application = NetBaseConfig.getApplication();
            OkHttpClient.Builder inject = HttpDnsInjector.inject(OkHttpSingleton.createBuilder(), application);
            inject.interceptors().add(0, new FileListener());
            inject.interceptors().add(1, new projection());
            // Position 2 places ErrorCodes right after FileListener and projection, so it runs
            // third in the chain.
            inject.interceptors().add(2, new ErrorCodes("okhttp"));
            inject.addInterceptor(new TestEnvRedirectInterceptor());
            inject.addInterceptor(new Page2(application));
            inject.addInterceptor(new AuthInterceptor());
            inject.addInterceptor(new HostReportInterceptor());
            inject.addInterceptor(new ApkUtils());
            inject.addInterceptor(new RetryInterceptor()).addInterceptor(new PageContext()).addInterceptor(new CandyChainInterceptor(application)).addInterceptor(new com.sankuai.meituan.kernel.net.okhttp3.TunnelInterceptor());
            OkHttpSingleton.injectInterceptors(inject);
            inject.addInterceptor(new ProductSelectionAdapter());
            inject.addInterceptor(new TunnelInterceptor2());
            if (NetBaseConfig.isDebug()) {
                inject.addInterceptor(new CleanServiceHub());
            }
            return inject.build();
        }
    }

    /**
     * Holds one client that is returned for both the "okdefault" and "statistics" keys.
     */
    private static final class DefaultSingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static OkHttpClient client = initClientInternal();

        public DefaultSingletonHolder() {
        }

        public static OkHttpClient getClient() {
            return client;
        }

        private static OkHttpClient initClientInternal() {
            DpMonitorUtil.report("OK3Singleton$DefaultSingletonHolder createInstance()");
            Application application = NetBaseConfig.getApplication();
            OkHttpClient.Builder inject = HttpDnsInjector.inject(OkHttpSingleton.createBuilder(), application);
            // Unlike the API client, this chain has no FileListener or projection, so ErrorCodes
            // is inserted first.
            inject.interceptors().add(0, new ErrorCodes("defaultokhttp"));
            inject.addInterceptor(new ApkUtils());
            inject.addInterceptor(new AuthInterceptor());
            OkHttpSingleton.injectInterceptors(inject);
            inject.addInterceptor(new TunnelInterceptor2());
            return inject.build();
        }
    }

    // Adds one Phoenix interceptor for every configured key that Phoenix accepts.
    private static void addTunnelInterceptors(OkHttpClient.Builder builder) {
        Object[] objArr = {builder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9f7e2b57ce6d6860073b3a11b1098646", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9f7e2b57ce6d6860073b3a11b1098646");
            return;
        }
        // A null or empty key list returns without touching the builder. Keys that
        // PhoenixConfig.isInWhitelist rejects are skipped. A key listed twice adds two
        // interceptors, each with its own session.
        List<String> phoenixKeys = TunnelConfig2.getPhoenixKeys();
        if (phoenixKeys == null || phoenixKeys.isEmpty()) {
            return;
        }
        for (String str : phoenixKeys) {
            if (PhoenixConfig.isInWhitelist(str)) {
                builder.addInterceptor(new PhoenixInterceptor(PhoenixConfig.createSession(str)));
            }
        }
    }

    private static OkHttpClient getApiClient() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9626455c6b85d2c99e0d5beb69ab5ff6", 4611686018427387904L) ? (OkHttpClient) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9626455c6b85d2c99e0d5beb69ab5ff6") : ApiSingletonHolder.getClient();
    }

    /**
     * Keys are matched with equals, so they are case-sensitive. For example, "statistics" returns
     * the same instance as "okdefault", null returns the API client, and "API" reaches the throw
     * below.
     */
    public static OkHttpClient getClientByKey(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ae71a55defc22ccfcd9139a30a837b09", 4611686018427387904L)) {
            return (OkHttpClient) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ae71a55defc22ccfcd9139a30a837b09");
        }
        if (str == null) {
            return getApiClient();
        }
        if (str.equals(KEY_OK_DEFAULT)) {
            return DefaultSingletonHolder.getClient();
        }
        if (str.equals(KEY_STATISTICS)) {
            return DefaultSingletonHolder.getClient();
        }
        if (str.equals("analyser")) {
            return AnalyserSingletonHolder.getClient();
        }
        if (str.equals("uuid")) {
            return UuidSingletonHolder.getClient();
        }
        // Any key not matched above and not equal to "api" ends here with an
        // IllegalArgumentException.
        if (!str.equals(KEY_API)) {
            throw new IllegalArgumentException("key: " + str + "not supported");
        }
        return ApiSingletonHolder.getClient();
    }

    static {
        Paladin.record(2946277361204713632L);
    }

    /**
     * Shared by the builders of the singleton clients, so they use one connection pool and one
     * dispatcher.
     */
    private static final class BaseClientHolder {
        public static final OkHttpClient client = new OkHttpClient();
    }

    /**
     * A builder over the shared base client; each client built from it adds its own interceptors.
     */
    private static OkHttpClient.Builder createBuilder() {
        // OkHttp's newBuilder keeps the base client's connection pool and dispatcher. Its
        // interceptor list starts as the base client's, which is empty for a default OkHttpClient.
        return BaseClientHolder.client.newBuilder();
    }

    /**
     * Uses a new OkHttpClient.Builder rather than createBuilder, so every call returns a new
     * client that shares neither pool nor dispatcher with the singletons. With null options, the
     * chain is ErrorCodes, ApkUtils, any Phoenix interceptors and TunnelInterceptor2, because null
     * is not an instance of either excluded options type.
     */
    public static OkHttpClient createClient(BaseRequestOptions options) {
        Object[] objArr = {options};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1e1b182aff961c54f5a6d9cfb77cc24f", 4611686018427387904L)) {
            return (OkHttpClient) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1e1b182aff961c54f5a6d9cfb77cc24f");
        }
        Application application = NetBaseConfig.getApplication();
        OkHttpClient.Builder inject = HttpDnsInjector.inject(new OkHttpClient.Builder(), application);
        if (options != null) {
            try {
                // Any Throwable from the caller's customization is logged and reported, and
                // building goes on with whatever the builder holds at that point.
                options.customizeClient(inject);
            } catch (Throwable th) {
                th.printStackTrace();
                DpMonitorUtil.report("inject OkHttp3 Builder exception. " + Log.getStackTraceString(th));
            }
        }
        // Inserted at position 0 after customization, so ErrorCodes runs ahead of any interceptors
        // customizeClient added.
        inject.interceptors().add(0, new ErrorCodes("Custom"));
        inject.addInterceptor(new ApkUtils());
        if (options != null && options.isRetryable()) {
            inject.addInterceptor(new RetryInterceptor());
        }
        // RiskInterceptor needs all four checks to pass: non-null options, isEnabled, the
        // TunnelConfig2 flag and NetUtils support for this application.
        if (options != null && options.isEnabled() && TunnelConfig2.isUseRiskAtInjector() && NetUtils.isRiskInterceptorSupported(application)) {
            inject.addInterceptor(new RiskInterceptor(application));
        }
        if (options != null && TunnelConfig2.isEnableAccountStandard()) {
            inject.addInterceptor(new com.sankuai.meituan.kernel.net.okhttp3.TunnelInterceptor());
        }
        addTunnelInterceptors(inject);
        // For example, StreamRequestOptions or HttpRequestOptions leave TunnelInterceptor2 out,
        // while plain BaseRequestOptions or null get it appended last.
        if (!(options instanceof StreamRequestOptions) && !(options instanceof HttpRequestOptions)) {
            inject.addInterceptor(new TunnelInterceptor2());
        }
        return inject.build();
    }

    /**
     * Appends the whitelisted Phoenix interceptors to the end of the given builder's list, so
     * callers must invoke it after adding the interceptors meant to run before them.
     */
    public static void injectInterceptors(OkHttpClient.Builder builder) {
        addTunnelInterceptors(builder);
    }
}
