/*
 * Builds one OkNvCallFactory on the first request and hands that same instance to every later
 * caller. getInstance creates it with double-checked locking, pairing an OkHttpClient from
 * createOkHttpClient with an NVNetworkService from createNVNetworkService. Both helpers install a
 * traffic reflection hook on what they build. Every method first asks PatchProxy whether a
 * replacement is registered, and if so returns that result instead of running its own body.
 */
package com.meituan.epassport.libcore.network;

import android.content.Context;

import com.dianping.nvnetwork.NVDefaultNetworkService;
import com.dianping.nvnetwork.NVNetworkService;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.epassport.EPassportSDK;
import com.meituan.metrics.traffic.reflection.NVTrafficReflection;
import com.meituan.metrics.traffic.reflection.OkHttpTrafficReflection;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.callfactory.oknv.OkNvCallFactory;
import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

/**
 * <p>Use {@link #getInstance()} to get the shared call factory.
 */
public class CallFactory {

    /**
     * Both timeouts are applied with TimeUnit.SECONDS in createOkHttpClient, so each one is 60 s.
     */
    private static final int CONNECT_TIMEOUT = 60;
    private static final int READ_TIMEOUT = 60;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Declared volatile so that a thread which sees it non-null outside the lock also sees the
     * fully built factory.
     */
    private static volatile OkNvCallFactory sCallFactory;

    static {
        PaladinResolver.register("64df7b181e5af188714308695f095e50");
    }

    public static OkNvCallFactory getInstance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = CallFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "0d5aed829b6cd18a277fda9d1c46c018",
                4611686018427387904L)) {
            return (OkNvCallFactory) PatchProxy.accessDispatch(args, null, redirect, true,
                    "0d5aed829b6cd18a277fda9d1c46c018");
        }
        // Checked once without the lock and again inside it, so two threads racing on the first
        // call still create only one factory.
        if (sCallFactory == null) {
            synchronized (CallFactory.class) {
                if (sCallFactory == null) {
                    sCallFactory = OkNvCallFactory.create(createOkHttpClient(),
                            createNVNetworkService());
                }
            }
        }
        return sCallFactory;
    }


    private static OkHttpClient createOkHttpClient() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = CallFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "0e75bd9a6eee9ee63a69b17d1205c82e",
                4611686018427387904L)) {
            return (OkHttpClient) PatchProxy.accessDispatch(args, null, redirect, true,
                    "0e75bd9a6eee9ee63a69b17d1205c82e");
        }
        OkHttpClient builder = new OkHttpClient();


        OkHttpTrafficReflection.install(builder);
        builder.setConnectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
        builder.setReadTimeout(READ_TIMEOUT, TimeUnit.SECONDS);


        return builder;
    }


    private static NVNetworkService createNVNetworkService() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = CallFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "5f0a5305a7970536e2b7a99186d7cd88",
                4611686018427387904L)) {
            return (NVNetworkService) PatchProxy.accessDispatch(args, null, redirect, true,
                    "5f0a5305a7970536e2b7a99186d7cd88");
        }
        // The context is read only when the factory is first built; later calls reuse the cached
        // factory and never read it again.
        Context context = EPassportSDK.getInstance().getContext();
        NVDefaultNetworkService.Builder builder = new NVDefaultNetworkService.Builder(context);
        NVTrafficReflection.install(builder);
        return builder.build();
    }


}
