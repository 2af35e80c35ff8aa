package com.sankuai.meituan.mtnetwork;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sankuai.meituan.mtnetwork.request.volley.VolleyPlatform;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.common.AppEnv;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Core of the request-builder layer (JsonRequestBuilder and the Volley requests): it holds the app
 * context, the executor the builders deliver results on, the interceptor list, the request
 * platform (VolleyPlatform) and the Shark and signature filters. The common parameters, headers
 * and default authority are the ones WMNetwork sends with its own requests.
 */
public final class MTNetwork {

    private static final MTNetwork INSTANCE = new MTNetwork();

    private volatile boolean initialized;
    private Context context;
    private final Executor executor = new Executor();
    private final List<Interceptor> interceptors = new ArrayList<>();
    private final RequestPlatform requestFactory = new VolleyPlatform();
    private final Logger logger = new Logger();
    private final SharkFilter sharkFilter = new SharkFilter();
    private final SignatureFilter signatureFilter = new SignatureFilter();

    private MTNetwork() {
    }

    public static MTNetwork getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Takes the app context; run once at start (MtNetworkInit, AppApplication) before any request.
     */
    public synchronized void init() {
        context = AppEnv.getAppContext();
        initialized = true;
    }

    /**
     * Adds the common parameters WMNetwork sends to the default host.
     */
    public void appendParams(Map<String, String> params) {
        params.putAll(WMNetwork.getInstance().getCommonParams(getDefaultAuthority()));
    }

    /**
     * Adds the common headers WMNetwork sends to the default host.
     */
    public void appendHeaders(Map<String, String> headers) {
        headers.putAll(WMNetwork.getInstance().getCommonHeaders(getDefaultAuthority()));
    }

    /**
     * scheme://host of the current environment, for builders that set no authority.
     */
    public String getDefaultAuthority() {
        return WMNetwork.getInstance().getBaseUrl();
    }

    public void cancelAll(String tag) {
        requestFactory.cancelByTag(tag);
    }

    public static Context getContext() {
        return INSTANCE.context;
    }

    public static Executor getExecutor() {
        return INSTANCE.executor;
    }

    public static Logger getBabelStrategy() {
        return INSTANCE.logger;
    }

    /**
     * The object whose init must run before the Shark queue reads the context: this one.
     */
    public static MTNetwork getInitializer() {
        return INSTANCE;
    }

    public static List<Interceptor> getInterceptors() {
        return INSTANCE.interceptors;
    }

    public static Logger getLogger() {
        return INSTANCE.logger;
    }

    public static RequestPlatform getRequestFactory() {
        return INSTANCE.requestFactory;
    }

    public static SharkFilter getSharkFilter() {
        return INSTANCE.sharkFilter;
    }

    public static SignatureFilter getSignatureFilter() {
        return INSTANCE.signatureFilter;
    }

    /**
     * Runs result callbacks on the main thread; executeFirst puts the task at the front of the
     * queue.
     */
    public static final class Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        public void execute(Runnable runnable) {
            handler.post(runnable);
        }

        public void executeFirst(Runnable runnable) {
            handler.postAtFrontOfQueue(runnable);
        }
    }

    /**
     * Writes request URLs and response bodies to the app log.
     */
    public static final class Logger {
        public void log(String message) {
            WMNetwork.log(message);
        }
    }

    /**
     * Whether a URL goes through the Shark queue; none does unless the request asks for it.
     */
    public static final class SharkFilter {
        public boolean shouldUseShark(String url) {
            return false;
        }
    }

    /**
     * Whether a URL is signed; none is, since the signing library is not part of the build.
     */
    public static final class SignatureFilter {
        public boolean signature(String url) {
            return false;
        }
    }
}
