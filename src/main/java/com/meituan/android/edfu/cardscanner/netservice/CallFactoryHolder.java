/*
 * Lazily creates one process-wide call factory for the card scanner's network requests and hands
 * the same instance to every caller. Double-checked locking over a volatile field keeps concurrent
 * first calls from building two factories. When the NV network library is initialised and its app
 * id is listed in supportedAppIds, the factory is the one CallFactorySingleton returns for "oknv".
 * Otherwise a new factory is built from an OkHttpClient with 10-second timeouts and a default NV
 * network service. Only the context from the first successful call is used; later contexts are
 * ignored.
 */
package com.meituan.android.edfu.cardscanner.netservice;

import android.content.Context;

import com.dianping.nvnetwork.NVDefaultNetworkService;
import com.dianping.nvnetwork.NVGlobal;
import com.dianping.nvnetwork.NVNetworkService;
import com.meituan.android.singleton.CallFactorySingleton;
import com.squareup.okhttp.OkHttpClient;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CallFactoryHolder {
    /**
     * Volatile so that a thread reading it outside the lock never sees a reference to a partly
     * built factory.
     */
    public static volatile com.sankuai.meituan.retrofit2.raw.c.a callFactory;

    /**
     * Holds a single id, so the shared factory is reused only for that one app id.
     */
    public static final List<Integer> supportedAppIds = Arrays.asList(10);

    public static com.sankuai.meituan.retrofit2.raw.c.a getCallFactory(Context context) {
        if (callFactory == null) {
            synchronized (CallFactoryHolder.class) {
                // Checked again under the lock because a second thread may have waited here while
                // the first one assigned the factory.
                if (callFactory == null) {
                    // NV 已初始化且 appId 在列表中时复用共享的 oknv 工厂，否则自行创建
                    if (NVGlobal.isInit() && supportedAppIds.contains(NVGlobal.appId())) {
                        callFactory = CallFactorySingleton.getInstance("oknv");
                    } else {
                        com.sankuai.meituan.retrofit2.callfactory.oknv.b okNvCallFactory =
                                com.sankuai.meituan.retrofit2.callfactory.oknv.b.a(createHttpClient(),
                                        createNetworkService(context));
                        okNvCallFactory.a(true);
                        callFactory = okNvCallFactory;
                    }
                }
            }
        }
        return callFactory;
    }

    private static OkHttpClient createHttpClient() {
        OkHttpClient httpClient = new OkHttpClient();
        // Connect, write and read each get their own 10-second limit, so one slow request can take
        // about 30 seconds in total.
        httpClient.setConnectTimeout(10, TimeUnit.SECONDS);
        httpClient.setWriteTimeout(10, TimeUnit.SECONDS);
        httpClient.setReadTimeout(10, TimeUnit.SECONDS);
        return httpClient;
    }

    private static NVNetworkService createNetworkService(Context context) {
        return new NVDefaultNetworkService.Builder(context).build();
    }
}
