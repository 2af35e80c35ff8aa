/*
 * Builds and caches Retrofit TTSApi clients, one for each pair of base URL and timeout. On a cache
 * miss, getApi creates an OkHttp client with that timeout, wraps it in a call factory with a Gson
 * converter, and stores the resulting API. Because getApi is synchronized, concurrent callers
 * asking for the same pair share one instance. Nothing here removes entries, so each distinct pair
 * stays cached for the provider's lifetime.
 */
package com.meituan.ai.speech.fusetts.net.tts;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.callfactory.okhttp3.OkHttp3CallFactory;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class RetrofitProvider {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3914026636226677172L);
    }

    public Map<String, TTSApi> apis = new HashMap<>();

    public RetrofitProvider() {
    }

    public final synchronized TTSApi getApi(final int timeout, final String server) {
        Object[] objArr = {timeout, server};
        ChangeQuickRedirect changeQuickRedirect = RetrofitProvider.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3b866d0ccf737f8a772689e051417b40", 4611686018427387904L)) {
            return (TTSApi) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3b866d0ccf737f8a772689e051417b40");
        }
        final String key = server + "@@" + timeout;
        // A hit returns the stored instance, so the client and its timeouts are built only once
        // per key.
        if (apis.containsKey(key)) return apis.get(key);
        final Retrofit.Builder builder = new Retrofit.Builder();
        final OkHttpClient client = createClient(timeout);
        final OkHttp3CallFactory cf = OkHttp3CallFactory.create(client);
        builder.baseUrl(server);
        builder.callFactory(cf);
        builder.addConverterFactory(GsonConverterFactory.create());
        // The built API is cached before returning, so the next call with the same server and
        // timeout reuses it.
        TTSApi result = builder.build().create(TTSApi.class);
        apis.put(key, result);
        return result;
    }

    private OkHttpClient createClient(final int timeout) {
        Object[] objArr = {timeout};
        ChangeQuickRedirect changeQuickRedirect = RetrofitProvider.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "02e14f18d55136e6bdc820eea5608599", 4611686018427387904L)) {
            return (OkHttpClient) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "02e14f18d55136e6bdc820eea5608599");
        }
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The timeout is in seconds and applies separately to connect, read and write, so 10
        // allows up to 10 s for each phase. Failed connections may be retried by OkHttp.
        builder.connectTimeout(timeout, TimeUnit.SECONDS);
        builder.readTimeout(timeout, TimeUnit.SECONDS);
        builder.writeTimeout(timeout, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        return builder.build();
    }

}
