/*
 * Holds one process-wide Retrofit instance for the payment kernel's requests and hands it out
 * through getRetrofit. The instance is built once, in the private constructor, against
 * UrlUtils2.BASE_URL with a JSON converter and four interceptors. Creation waits for the nested
 * holder class, so the first getRetrofit call triggers it. Every call returns that same instance,
 * after possibly passing its Boolean to the shared call factory.
 */
package com.meituan.android.pay.uniffi.kernel.impl.network;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pay.uniffi.kernel.impl.network.converter.JsonConverterFactory;
import com.meituan.android.pay.uniffi.kernel.impl.network.interceptor.CookieAttachInterceptor;
import com.meituan.android.pay.uniffi.kernel.impl.network.interceptor.CookieSaveInterceptor;
import com.meituan.android.pay.uniffi.kernel.impl.network.interceptor.RequestInterceptor;
import com.meituan.android.pay.uniffi.kernel.impl.network.interceptor.UrlParamsInterceptor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Retrofit;

public final class NetworkClient {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final Retrofit retrofit;

    static {
        Paladin.record(766355496259177230L);
    }

    /**
     * The JVM initializes this holder, and so INSTANCE, only on first use and only once, which
     * gives lazy, thread-safe creation without locking.
     */
    private static final class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final NetworkClient INSTANCE = new NetworkClient();

        public SingletonHolder() {
        }

        public static NetworkClient getInstance() {
            return INSTANCE;
        }
    }

    private NetworkClient() {
        // Built once per process, so every getRetrofit caller shares this Retrofit together with
        // its converter and interceptor objects.
        this.retrofit = new Retrofit.Builder().baseUrl(UrlUtils2.BASE_URL).callFactory("oknv").addConverterFactory(new JsonConverterFactory()).addInterceptor(new UrlParamsInterceptor()).addInterceptor(new RequestInterceptor()).addInterceptor(new CookieAttachInterceptor()).addInterceptor(new CookieSaveInterceptor()).build();
    }

    public static Retrofit getRetrofit(Boolean bool) {
        Object[] objArr = {bool};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a dispatch for this static method, the dispatched result is
        // returned and the body below is skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "074c7ef91ab3a9dc2692f8ca262353a2", 4611686018427387904L)) {
            return (Retrofit) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "074c7ef91ab3a9dc2692f8ca262353a2");
        }
        Retrofit retrofit2 = SingletonHolder.getInstance().retrofit;
        // The flag reaches the call factory only when the factory reports itself switchable;
        // otherwise bool has no effect on the returned instance.
        if (retrofit2.callFacotrySwitchable()) {
            ((com.sankuai.meituan.retrofit2.raw.c.b) retrofit2.callFactory()).a(bool);
        }
        return SingletonHolder.getInstance().retrofit;
    }

    private Retrofit buildRetrofit() {
        return new Retrofit.Builder().baseUrl(UrlUtils2.BASE_URL).callFactory("oknv").addConverterFactory(new JsonConverterFactory()).addInterceptor(new UrlParamsInterceptor()).addInterceptor(new RequestInterceptor()).addInterceptor(new CookieAttachInterceptor()).addInterceptor(new CookieSaveInterceptor()).build();
    }
}
