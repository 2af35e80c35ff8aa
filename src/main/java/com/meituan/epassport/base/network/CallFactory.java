/*
 * Lazily builds one shared call factory from an OkHttp client and an NV network service. The
 * OkHttp client has 60-second connect and read timeouts. The NV service turns mocking on or off
 * from the SDK debug flag.
 */
package com.meituan.epassport.base.network;

import com.dianping.nvnetwork.NVDefaultNetworkService;
import com.dianping.nvnetwork.NVNetworkService;
import com.meituan.epassport.base.EPassportSdkManager;
import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

public class CallFactory {
    public static final int CONNECT_TIMEOUT = 60;
    public static final int READ_TIMEOUT = 60;

    public static volatile Ok3NvCallFactory sCallFactory;

    /**
     * Double-checked locking on the volatile field builds the factory once, even when threads race
     * on the first call. Later calls return without taking the lock.
     */
    public static Ok3NvCallFactory getInstance() {
        if (sCallFactory == null) {
            synchronized (CallFactory.class) {
                if (sCallFactory == null) {
                    sCallFactory = Ok3NvCallFactory.create(createOkHttpClient(), createNVNetworkService());
                }
            }
        }
        return sCallFactory;
    }

    private static OkHttpClient createOkHttpClient() {
        final OkHttpClient client = new OkHttpClient();
        client.setConnectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
        client.setReadTimeout(READ_TIMEOUT, TimeUnit.SECONDS);
        return client;
    }

    private static NVNetworkService createNVNetworkService() {
        // The SDK context and debug flag are read once, on the first getInstance call, so the SDK
        // must already be set up. Later changes to the debug flag do not reach the cached service.
        return new NVDefaultNetworkService.Builder(EPassportSdkManager.getContext())
                .enableMock(EPassportSdkManager.isDebug())
                .build();
    }
}
