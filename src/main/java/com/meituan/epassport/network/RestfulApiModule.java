/*
 * Supplies the networking chain as Dagger providers: an OkHttpClient, a Retrofit adapter built on
 * that client, and an EPassportApi created from that adapter. The base URL sits in a static field
 * that starts as RELEASE_URL, is switched by setBetaEnv and is read only when provideRestAdapter
 * runs.
 */
package com.meituan.epassport.network;

import android.content.Context;

import com.meituan.android.paladin.b;
import com.meituan.epassport.libcore.network.retrofit.EPassportApi;
import com.meituan.epassport.network.interceptor.BizHostInterceptor;
import com.meituan.epassport.network.interceptor.EPassportInterceptor;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestfulApiModule {
    public static final String BETA_URL = "http://beta.login.example";
    public static final String DEV_URL = "http://api.dev.login.example";
    public static final String RELEASE_URL = "https://login.example";
    private static String URL;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("f6cb79a462fccd4477882b795cfbd257");
        URL = RELEASE_URL;
    }

    /**
     * true selects DEV_URL and false RELEASE_URL; the change reaches only a Retrofit built
     * afterwards, since an existing one keeps the URL it was given.
     */
    public static void setBetaEnv(boolean betaEnv) {
        if (betaEnv) {
            URL = DEV_URL;
        } else {
            URL = RELEASE_URL;
        }
    }

    // The providers behind RestfulApiModule_Provide*Factory; they build the same chain as
    // RetrofitHelper, against the URL chosen by setBetaEnv.
    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(Context context) {
        // OkHttp runs application interceptors in the order added, so BizHostInterceptor sees each
        // request before EPassportInterceptor; connect, write and read each time out after 60
        // seconds.
        return new OkHttpClient.Builder()
                .addInterceptor(new BizHostInterceptor())
                .addInterceptor(new EPassportInterceptor(context))
                .retryOnConnectionFailure(true)
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    @Provides
    @Singleton
    public Retrofit provideRestAdapter(OkHttpClient okHttpClient) {
        // Gson converts request and response bodies, and the RxJava adapter lets EPassportApi
        // methods return Observables.
        return new Retrofit.Builder()
                .baseUrl(URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    public EPassportApi provideAccApiService(Retrofit retrofit) {
        return retrofit.create(EPassportApi.class);
    }
}
