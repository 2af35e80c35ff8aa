/*
 * Supplies the network library's configuration by extending com.sankuai.meituan.wmnetwork.a and
 * answering its callbacks. Most answers delegate to the NetWorkAppEnvironment singleton (headers,
 * params, error handling, converter, Retrofit config, host). Platform, app version and device id
 * come from AppEnvironmentBase, and the debug and environment flags come from AppEnv. Loading the
 * class already needs that singleton, because the static baseHost is read from it. The same
 * baseHost also feeds the superclass constructor, the j() list and the checks in sslConfig.
 */
package com.sankuai.wme.environment.sdk.network.imp;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.bind.CollectionTypeAdapterFactory;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.j;
import com.sankuai.meituan.retrofit2.raw.d;
import com.sankuai.meituan.retrofit2.w;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.c;
import com.sankuai.meituan.wmnetwork.UrlProcessor;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.CompositeInterceptor;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.environment.app.AppEnvironmentBase;
import com.sankuai.wme.environment.sdk.network.NetWorkAppEnvironment;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.LocalServer;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 创建网络组件的配置信息
 *
 */

public class NetworkConfigImpl extends com.sankuai.meituan.wmnetwork.a {
    public static final String TAG = "NetworkConfig";

    public static final String APP_ID = "10000002";
    public static final String HTTP_OR_HTTPS_KEY = "http_or_https";

    public static final String APP_INFO_PATH = "file/app/info/v3";

    public static final String API_SERVER_PROPERTY = "api.server";

    /**
     * Read once at class load. If the registry does not hold exactly one NetWorkAppEnvironment
     * implementation, the RuntimeException from getInstance surfaces as a class initialization
     * error. A later environment switch does not change this value.
     */
    public static final String baseHost = NetWorkAppEnvironment.getInstance().getBaseUrl();

    public NetworkConfigImpl() {
        super("https", baseHost);
    }

    @Override
    public final Map<String, String> a(String hostname) {
        return NetWorkAppEnvironment.getInstance().getHeaders(hostname);
    }

    @Override
    public final Map<String, String> b(String hostname) {
        return NetWorkAppEnvironment.getInstance().getParams(hostname);
    }

    @Override
    public final List<String> j() {
        // A fresh list on each call holding just baseHost, so a caller may modify it without
        // affecting later calls.
        List<String> blockedHosts = new ArrayList<>();
        blockedHosts.add(baseHost);
        return blockedHosts;
    }

    @Override
    public final void f(String version) {
        // The version argument is not used; every call records the same submit entry under APP_ID
        // and HTTP_OR_HTTPS_KEY.
        SeedManager.getInstance().seedStore.saveLog(APP_ID, HTTP_OR_HTTPS_KEY, "submit");
    }

    @Override
    public final void a(ResponseWrapper responseWrapper, String url, NetworkErrorAlertType alertType) {
        NetWorkAppEnvironment.getInstance().onResponseError(responseWrapper, url, alertType);
    }

    @Override
    public final boolean a(int code, String url) {
        return NetWorkAppEnvironment.getInstance().handleErrorCode(code, url);
    }

    @Override
    public final boolean e(String hostname) {
        // Answers true for every host name without looking at the argument.
        return true;
    }

    @Override
    public final void a(String url, ResponseWrapper responseWrapper, NetworkErrorAlertType alertType) {
        NetWorkAppEnvironment.getInstance().onKeyedError(url, responseWrapper, alertType);
    }

    @Override
    public final String k() {
        // Returns NetWorkAppEnvironment.getHost: the rewritten, cached host in debug mode and the
        // plain base URL otherwise.
        return NetWorkAppEnvironment.getHost();
    }

    @Override
    public final void g(String host) {
        super.g(host);
    }

    /**
     * The base URL requests are built on: the business API server on this machine that the system
     * property api.server names (see LocalServer), else scheme://host.
     */
    @Override
    public final String i() {
        String server = LocalServer.baseUrl(API_SERVER_PROPERTY);
        if (server != null) {
            return server;
        }
        String host = super.i();
        // Only the side effect of this call matters: the environment is resolved, or the call
        // throws, before the superclass host is returned.
        NetWorkAppEnvironment.getInstance();
        return host;
    }

    @Override
    public final j.a a() {
        // A null factory is fatal only in debug mode; release builds log the exception and still
        // return null, so the caller receives null.
        j.a factory = NetWorkAppEnvironment.getInstance().getConverterFactory();
        if (factory == null) {
            IllegalArgumentException e = new IllegalArgumentException("the Converter.Factory is null");
            if (AppEnv.isDebugMode()) {
                throw e;
            } else {
                AppLogger.logThrowableWithTag(e);
                return factory;
            }
        } else {
            return factory;
        }
    }


    /**
     * Reads GsonBuilder's private instanceCreators map by reflection and registers a
     * CollectionTypeAdapterFactory built on those creators, so collection types are created
     * through any registered InstanceCreator. If the field is missing or cannot be read, the
     * exception is printed and the builder comes back without the extra factory.
     */
    private static GsonBuilder registerCollectionAdapter(GsonBuilder builder) {
        try {
            Field field = builder.getClass().getDeclaredField("instanceCreators");
            field.setAccessible(true);
            Map<Type, InstanceCreator<?>> map = (Map<Type, InstanceCreator<?>>) field.get(builder);
            builder.registerTypeAdapterFactory(new CollectionTypeAdapterFactory(new ConstructorConstructor(map)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder;
    }

    public static String getBaseHost() {
        return baseHost;
    }

    @Override
    public final w b() {
        return NetWorkAppEnvironment.getInstance().getRetrofitConfig();
    }

    @Override
    public final boolean c() {
        // c, d and e pass through AppEnv's debug, test-environment and current-environment flags
        // unchanged.
        return AppEnv.isDebugMode();
    }

    @Override
    public final boolean d() {
        return AppEnv.isEnvTest();
    }

    @Override
    public final boolean e() {
        return AppEnv.isCurrentEnv();
    }

    @Override
    public final void c(String userAgent) {
        // The user agent is only logged under TAG; nothing else is done with it.
        AppLogger.logInfo(TAG, userAgent);
    }

    @Override
    public final void a(final Request request, final d response) {
        NetWorkAppEnvironment.getInstance().onRequest(request, response);
    }

    @Override
    public final int g() {
        // This method and the two after it read from AppEnvironmentBase rather than from the
        // network environment.
        return AppEnvironmentBase.getInstance().getPlatform();
    }


    @Override
    public final String f() {
        return AppEnvironmentBase.getInstance().getAppVersion();
    }

    @Override
    public final String h() {
        return AppEnvironmentBase.getInstance().getDeviceId();
    }


    @Override
    @NonNull
    public final List<UrlProcessor> n() {
        return NetWorkAppEnvironment.getInstance().getInterceptors();
    }

    @Override
    @Nullable
    public final List<CompositeInterceptor> o() {
        return NetWorkAppEnvironment.getInstance().getRetryInterceptors();
    }

    @Override
    public final String h(String path) {
        return NetWorkAppEnvironment.getInstance().getPathFor(path);
    }

    /**
     * Both methods return null while WMNetwork.a().c() is false or while WMNetwork.a().i()
     * contains baseHost, and only otherwise build on loadTrustManager. l() hands this same object
     * to the library on every call.
     */
    public c sslConfig = new c() {
        @Nullable
        @Override
        public SSLSocketFactory a() {
            if (!WMNetwork.a().c()) {
                return null;
            }

            if (WMNetwork.a().i().contains(getBaseHost())) {
                return null;
            }

            AppLogger.logInfo(TAG, "use custom SSLSocketFactory");

            try {
                //获得SSLContext
                SSLContext sc = SSLContext.getInstance("TLS");
                //初始化
                sc.init(null, new X509TrustManager[]{loadTrustManager()}, null);
                return sc.getSocketFactory();
            } catch (Exception e) {
                // Any failure while creating or initializing the TLS context is logged, its text
                // is passed to WMNetwork.a().c(String), and null is returned.
                AppLogger.logExceptionWithTag(TAG, e);
                WMNetwork.a().c(e.toString());
            }
            return null;
        }

        @Nullable
        @Override
        public X509TrustManager b() {
            if (!WMNetwork.a().c()) {
                return null;
            }

            if (WMNetwork.a().i().contains(getBaseHost())) {
                return null;
            }

            AppLogger.logInfo(TAG, "use custom X509TrustManager");
            return loadTrustManager();
        }
    };

    private static X509TrustManager createTrustManager() {
        X509TrustManager trustManager = null;
        try {
            trustManager = new X509TrustManager() {

                public void checkClientTrusted(X509Certificate[] chain, String authType)
                        throws CertificateException {
                }

                public void checkServerTrusted(X509Certificate[] chain, String authType)
                        throws CertificateException {
                }

                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[]{};
                }
            };
        } catch (Exception e) {
            AppLogger.logExceptionWithTag(TAG, e);
            WMNetwork.a().c(e.toString());
        }
        return trustManager;
    }

    @Override
    @Nullable
    public final c l() {
        return sslConfig;
    }


    public static X509TrustManager loadTrustManager() {
        return createTrustManager();
    }

    @Override
    public final boolean m() {
        return NetWorkAppEnvironment.getInstance().isHostChanged();
    }

    /**
     * The check is a substring match anywhere in the path, so a/file/app/info/v3?x=1 gives false,
     * while a null path gives true.
     */
    @Override
    public final boolean i(String path) {
        // every url except the app info endpoint
        return path == null || !path.contains(APP_INFO_PATH);
    }


}
