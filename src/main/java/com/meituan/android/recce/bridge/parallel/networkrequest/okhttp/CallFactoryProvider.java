/*
 * Lazily builds one shared call factory from an OkHttpClient with 60-second connect, read and
 * write timeouts and an NV network service that carries a SharkInterceptor. getCallFactory creates
 * both parts on first use under a class lock and caches the result in a volatile static field.
 * Later calls return that same instance.
 */
package com.meituan.android.recce.bridge.parallel.networkrequest.okhttp;

import com.dianping.nvnetwork.NVDefaultNetworkService;
import com.dianping.nvnetwork.NVNetworkService;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.RecceManager;
import com.meituan.android.recce.bridge.parallel.networkrequest.shark.SharkInterceptor;
import com.meituan.android.recce.dev.RecceDevManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

public class CallFactoryProvider {
    /**
     * Null until the first getCallFactory call; volatile, so the double-checked lock publishes a
     * fully built factory to other threads.
     */
    public static volatile com.sankuai.meituan.retrofit2.callfactory.oknv.b callFactory;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3605419423406184393L);
    }

    public static com.sankuai.meituan.retrofit2.callfactory.oknv.b getCallFactory() {
        // When a Robust patch supports this method, its dispatched result is returned instead of
        // running the code below.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e63211ced273e979acb776332d2e185f", 4611686018427387904L)) {
            return (com.sankuai.meituan.retrofit2.callfactory.oknv.b) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e63211ced273e979acb776332d2e185f");
        }
        if (callFactory == null) {
            synchronized (CallFactoryProvider.class) {
                // The second check keeps a thread that waited on the lock from building another
                // factory after the first thread finished.
                if (callFactory == null) {
                    OkHttpClient okHttpClient = createOkHttpClient();
                    NVNetworkService service = createNetworkService();
                    // If no app context was available, service is null here and is passed on as
                    // null.
                    callFactory = com.sankuai.meituan.retrofit2.callfactory.oknv.b.a(okHttpClient, service);
                }
            }
        }
        return callFactory;
    }

    private static NVNetworkService createNetworkService() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2a2d86b289059259573091cc85b8020d", 4611686018427387904L)) {
            return (NVNetworkService) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2a2d86b289059259573091cc85b8020d");
        }
        NVNetworkService service = null;
        // Without an application context from RecceManager, no service is built and null is
        // returned.
        if (RecceManager.getAppContext() != null) {
            NVDefaultNetworkService.Builder builder = new NVDefaultNetworkService.Builder(RecceManager.getAppContext());
            builder.addRxInterceptor(new SharkInterceptor(RecceManager.getAppContext()));
            // 打开外部mock开关
            if (RecceDevManager.getInstance().isEnabled()) {
                builder.enableMock(true);
            }
            service = builder.build();
        }
        return service;
    }

    private static OkHttpClient createOkHttpClient() {
        // A new client is created on each call, but getCallFactory calls this only while building
        // the single cached factory.
        OkHttpClient client = new OkHttpClient();
        client.setConnectTimeout(60L, TimeUnit.SECONDS);
        client.setReadTimeout(60L, TimeUnit.SECONDS);
        client.setWriteTimeout(60L, TimeUnit.SECONDS);
        return client;

    }
}
