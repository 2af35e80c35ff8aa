package com.meituan.banma.errand.common.net;

import android.app.Application;

import com.meituan.android.singleton.CallFactorySingleton;
import com.meituan.banma.errand.common.net.utils.MTGuardSiuaInterceptor;
import com.sankuai.meituan.retrofit2.callfactory.okhttp3.OkHttp3CallFactory;
import com.sankuai.meituan.retrofit2.raw.RawCall;

import okhttp3.OkHttpClient;

/**
 * The call factory of the errand module's retrofit services: set up once by init over an OkHttp client whose
 * requests carry the MTGuard siua header (MTGuardSiuaInterceptor); before init the app's default OkHttp channel
 * is used. The debug flag of init is not used here.
 */
public final class CallFactoryProvider {
    private static RawCall.Factory callFactory;

    private CallFactoryProvider() {
    }

    public static void init(Application application, boolean debug) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new MTGuardSiuaInterceptor(application)).build();
        callFactory = OkHttp3CallFactory.create(client);
    }

    public static RawCall.Factory getCallFactory() {
        return callFactory != null ? callFactory : CallFactorySingleton.getDefaultCallFactory();
    }
}
