/*
 * Holds one Ok3NvCallFactory, built from a plain OkHttpClient and an NV network service. That
 * service's Rx interceptor chain holds the interceptors found through the service loader, followed
 * by the mock interceptor. The Holder class defers construction until INSTANCE is first read,
 * which getInstance does only after storing its context. The application context from the first
 * call therefore backs the factory, and contexts passed later are stored but not used by it.
 */
package com.meituan.doraemon.api.net.retrofit;

import android.annotation.SuppressLint;
import android.content.Context;

import com.dianping.nvnetwork.NVDefaultNetworkService;
import com.dianping.nvnetwork.NVNetworkService;
import com.dianping.nvnetwork.RxInterceptor;
import com.dianping.nvnetwork.RxNVNetworkMockInterceptor;
import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.net.interceptors.IMCRequestModuleRxInterceptors;
import com.sankuai.meituan.retrofit2.callfactory.ok3nv.Ok3NvCallFactory;
import com.sankuai.meituan.retrofit2.raw.RawCall;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.OkHttpClient;

public class MCRawCallFactory {

    private Ok3NvCallFactory sCallFactory;
    @SuppressLint("StaticFieldLeak")
    private static Context sContext;

    static {
        b.a("15a2e1502c2ab3a8be7eba4999753e1d");
    }

    /**
     * The context must be non-null on the first call, because the Holder initializer reads
     * sContext and calls getApplicationContext on it.
     */
    public static MCRawCallFactory getInstance(Context context) {
        sContext = context;
        return Holder.INSTANCE;
    }

    private MCRawCallFactory(Context context) {
        sCallFactory = Ok3NvCallFactory.create(provideOkHttpClient(), provideNVNetworkService(context));
        sCallFactory.a(true);
    }

    public RawCall.Factory getCallFactory() {
        return sCallFactory;
    }

    private NVNetworkService provideNVNetworkService(Context context) {
        NVDefaultNetworkService.Builder builder = new NVDefaultNetworkService.Builder(context);
        // Service-loader interceptors go in first and skip null entries; the mock interceptor is
        // always added last.
        for (RxInterceptor interceptor : getBusinessRxInterceptorWithServiceLoader()) {
            if (interceptor != null) {
                builder.addRxInterceptor(interceptor);
            }
        }
        builder.addRxInterceptor(RxNVNetworkMockInterceptor.instance());
        return builder.build();
    }

    private Collection<RxInterceptor> getBusinessRxInterceptorWithServiceLoader() {
        List<RxInterceptor> interceptorList = new ArrayList<>();
        // With no implementations found, an empty list is returned and only the mock interceptor
        // ends up in the chain.
        List<IMCRequestModuleRxInterceptors> rxInterceptorsList = com.sankuai.meituan.serviceloader.ServiceLoader.createServices(IMCRequestModuleRxInterceptors.class, null, new Object[0]);
        if (rxInterceptorsList != null && !rxInterceptorsList.isEmpty()) {
            for (IMCRequestModuleRxInterceptors requestModuleRxInterceptors : rxInterceptorsList) {
                if (requestModuleRxInterceptors != null) {
                    interceptorList.addAll(requestModuleRxInterceptors.getRequestRxInterceptors());
                }
            }
        }
        return interceptorList;
    }

    private OkHttpClient provideOkHttpClient() {
        return new OkHttpClient.Builder()
                .build();
    }

    public static class Holder {
        @SuppressLint("StaticFieldLeak")
        private static MCRawCallFactory INSTANCE = new MCRawCallFactory(sContext.getApplicationContext());
    }
}
