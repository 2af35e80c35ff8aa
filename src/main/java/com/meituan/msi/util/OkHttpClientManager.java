/*
 * Keeps one process-wide set of lazily built OkHttp clients that share the same connect, read and
 * write timeouts. Each getter is synchronized on the singleton. On first call it builds its client
 * and caches it; later calls return the cached instance. All clients except the deprecated one are
 * made through newClientBuilder, which creates the shared dispatcher on demand, so they compete
 * for the same call slots. reset cancels everything on that dispatcher and clears it along with
 * several cached clients, so their getters build fresh ones on next use.
 */
package com.meituan.msi.util;

import com.meituan.msi.api.network.okhttp3.MsiNetworkInterceptor;
import com.meituan.msi.api.network.okhttp3.listener.MsiEventListener;

import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

public final class OkHttpClientManager {
    /**
     * Applied in milliseconds to each client's connect, read and write timeouts, so 10000 gives 10
     * seconds for each phase.
     */
    public static final long TIMEOUT_MILLIS = 10000;
    public OkHttpClient msiClient;
    public OkHttpClient interceptorClient;
    public OkHttpClient sharedInterceptorClient;
    public OkHttpClient eventListenerClient;
    public OkHttpClient plainClient;
    public OkHttpClient deprecatedClient;
    public Dispatcher dispatcher;
    public Dispatcher asyncDispatcher;

    public static OkHttpClientManager getInstance() {
        return INSTANCE;
    }

    /**
     * Created when the class loads, and getInstance hands back this same object. Because the
     * getters synchronize on it, client creation is serialized across threads.
     */
    public static final OkHttpClientManager INSTANCE = new OkHttpClientManager();

    /**
     * Limits queued asynchronous execution to 20 concurrent calls in total and 20 per host, so a
     * single host may fill the whole pool. Further calls wait in the dispatcher's queue.
     */
    private synchronized Dispatcher getDispatcher() {
        if (dispatcher == null) {
            dispatcher = new Dispatcher();
            dispatcher.setMaxRequests(20);
            dispatcher.setMaxRequestsPerHost(20);
        }
        return dispatcher;
    }

    /**
     * A separate pool with the same 20/20 limits, so calls through the deprecated client don't
     * take slots from the clients built on the shared dispatcher.
     */
    private synchronized Dispatcher getAsyncDispatcher() {
        if (asyncDispatcher == null) {
            asyncDispatcher = new Dispatcher();
            asyncDispatcher.setMaxRequests(20);
            asyncDispatcher.setMaxRequestsPerHost(20);
        }
        return asyncDispatcher;
    }

    public final synchronized OkHttpClient getMsiClient() {
        if (msiClient == null) {
            // Application interceptors run in the order added, so the factory interceptor sees
            // each request before MsiNetworkInterceptor does. The event listener observes each
            // call's lifecycle.
            msiClient = newClientBuilder()
                    .addInterceptor(InterceptorFactory.getInstance().createInterceptor())
                    .addInterceptor(new MsiNetworkInterceptor())
                    .eventListener(new MsiEventListener())
                    .build();
        }
        return msiClient;
    }

    private synchronized OkHttpClient getInterceptorClient() {
        if (interceptorClient == null) {
            interceptorClient = newClientBuilder()
                    .addInterceptor(InterceptorFactory.getInstance().createInterceptor())
                    .build();
        }
        return interceptorClient;
    }

    private synchronized OkHttpClient getSharedInterceptorClient() {
        if (sharedInterceptorClient == null) {
            sharedInterceptorClient = newClientBuilder()
                    .addInterceptor(InterceptorFactory.getInstance().createInterceptor())
                    .build();
        }
        return sharedInterceptorClient;
    }

    private synchronized OkHttpClient getEventListenerClient() {
        if (eventListenerClient == null) {
            eventListenerClient = newClientBuilder()
                    .addInterceptor(InterceptorFactory.getInstance().createInterceptor())
                    .eventListener(new MsiEventListener())
                    .build();
        }
        return eventListenerClient;
    }

    public final synchronized OkHttpClient getPlainClient() {
        if (plainClient == null) {
            plainClient = newClientBuilder()
                    .build();
        }
        return plainClient;
    }

    /**
     * Returns a new builder on every call, but every builder gets the one dispatcher from
     * getDispatcher. So clients made here share its 20-call limit and are affected by reset's
     * cancelAll.
     */
    private OkHttpClient.Builder newClientBuilder() {
        return new OkHttpClient.Builder()
                .dispatcher(getDispatcher())
                .connectTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .readTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .writeTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
    }

    @Deprecated
    public final synchronized OkHttpClient getDeprecatedClient() {
        if (deprecatedClient == null) {
            // Built by hand instead of through newClientBuilder so it can use the async dispatcher
            // while keeping the same three timeouts.
            deprecatedClient = new OkHttpClient.Builder()
                    .dispatcher(getAsyncDispatcher())
                    .connectTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                    .readTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                    .writeTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                    .addInterceptor(InterceptorFactory.getInstance().createInterceptor())
                    .build();
        }
        return deprecatedClient;
    }

    /**
     * Does nothing when the shared dispatcher was never created. Otherwise it cancels that
     * dispatcher's running and queued calls, then nulls the listed clients so their getters
     * rebuild them.
     */
    private synchronized void reset() {
        if (dispatcher != null) {
            dispatcher.cancelAll();
            eventListenerClient = null;
            sharedInterceptorClient = null;
            interceptorClient = null;
            msiClient = null;
            // Cleared last so getDispatcher makes a new dispatcher on next use instead of handing
            // out the cancelled one.
            dispatcher = null;
        }
    }
}
