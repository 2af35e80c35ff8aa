/*
 * Holds process-wide network settings in one lazily created singleton: an optional response cache,
 * an optional raw call factory read by CallFactoryResolver, a network client, and two pluggable
 * hooks. The request processor and request interceptor are looked up through ServiceLoader on
 * first use and cached once found; the processor lookup only happens while processLoadEnabled is
 * true. The fields are public while the setters are private, so other classes assign the fields
 * directly, as MtNetworkPlugin.setCallFactory does.
 */
package com.sankuai.mtnetwork;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.cache.ResponseCache;
import com.sankuai.meituan.retrofit2.raw.RawRequest;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import com.sankuai.wme.utils.CollectionUtils2;

import java.util.List;

/**
 * 网络配置单例
 */
public final class NetworkManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3473369316349878221L);
    }

    /**
     * Volatile so the unsynchronized first null check never sees a partly constructed instance;
     * the second check inside the lock keeps two racing threads from creating two.
     */
    public static volatile NetworkManager instance;

    public static NetworkManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0764c0d5f6a3d78c0cc34363f4d9ee96", 4611686018427387904L)) {
            return (NetworkManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0764c0d5f6a3d78c0cc34363f4d9ee96");
        } else {
            if (instance == null) {
                synchronized (NetworkManager.class) {
                    if (instance == null) {
                        instance = new NetworkManager();
                    }
                }
            }
            return instance;
        }
    }


    public ResponseCache requestCache;

    private void setRequestCache(ResponseCache errorInfo) {
        this.requestCache = errorInfo;
    }

    private ResponseCache getRequestCache() {
        return this.requestCache;
    }

    /**
     * Retrofit2 raw call factory
     */
    public RawRequest.CallFactory rawCallFactory;

    private void setRawCallFactory(RawRequest.CallFactory callFactory) {
        this.rawCallFactory = callFactory;
    }

    private RawRequest.CallFactory getRawCallFactory() {
        return this.rawCallFactory;
    }

    public com.sankuai.meituan.retrofit2.client.Callback2 networkClient;

    private void setNetworkClient(com.sankuai.meituan.retrofit2.client.Callback2 callback) {
        this.networkClient = callback;
    }

    /**
     * The client defaults to the shared OkHttp call factory on first access. Later calls return the same
     * object until it is replaced.
     */
    private com.sankuai.meituan.retrofit2.client.Callback2 getNetworkClient() {
        if (networkClient == null) {
            // The method reference captures the factory returned at this moment, so a factory
            // stored later in rawCallFactory does not change a client created earlier;
            // getCallFactory does not read its context, so null is passed.
            networkClient = CallFactoryProvider.getCallFactory(null)::get;
        }
        return networkClient;
    }

    /**
     * 是否开启数据处理（硬编码）
     */
    public boolean processLoadEnabled = false;

    private void setProcessLoadEnabled(boolean enabled) {
        processLoadEnabled = enabled;
    }

    public boolean isProcessLoadEnabled() {
        return processLoadEnabled;
    }

    /**
     * 数据处理接口
     */
    public IFlutterRequestProcess requestProcess;

    public final IFlutterRequestProcess getRequestProcess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee306004f09b8c9fec701aee6a1a6697", 4611686018427387904L)) {
            return (IFlutterRequestProcess) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee306004f09b8c9fec701aee6a1a6697");
        } else {
            // With processLoadEnabled false, as it starts, no lookup happens and the result is
            // whatever requestProcess already holds, null unless it was assigned.
            if (processLoadEnabled) {
                if (requestProcess == null) {
                    List<IFlutterRequestProcess> services = ServiceLoader.createServices(IFlutterRequestProcess.class, "request_process");
                    // Only the first service is used; when the list is empty or its first entry is
                    // null nothing is cached and the lookup runs again on the next call.
                    if (!CollectionUtils2.isEmpty(services) && services.get(0) != null) {
                        requestProcess = services.get(0);
                    }
                }
            }
            return requestProcess;
        }
    }

    /**
     * 是否开启拦截器(硬编码)
     */
    public boolean interceptorEnabled = true;

    private void setInterceptorEnabled(boolean enabled) {
        interceptorEnabled = enabled;
    }

    public boolean isInterceptorEnabled() {
        return interceptorEnabled;
    }

    /**
     * 拦截器接口
     */
    public IFlutterRequestInterceptor requestInterceptor;

    public IFlutterRequestInterceptor getRequestInterceptor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4ccf42cb6d5477c0ab062b4de27c2060", 4611686018427387904L)) {
            return (IFlutterRequestInterceptor) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4ccf42cb6d5477c0ab062b4de27c2060");
        } else {
            // Unlike the processor lookup, this one does not check interceptorEnabled; it caches
            // the first request_interceptor service and retries while none is found.
            if (requestInterceptor == null) {
                List<IFlutterRequestInterceptor> services = ServiceLoader.createServices(IFlutterRequestInterceptor.class, "request_interceptor");
                if (!CollectionUtils2.isEmpty(services) && services.get(0) != null) {
                    requestInterceptor = services.get(0);
                }
            }
            return requestInterceptor;
        }
    }

}
