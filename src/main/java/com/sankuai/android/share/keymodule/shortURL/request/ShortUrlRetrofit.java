package com.sankuai.android.share.keymodule.shortURL.request;

import android.content.Context;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;

/**
 * Process-wide client that asks the short-url service for a short address of a long one. It goes
 * through the share call factory and parses with ShareRetrofitProvider's Gson.
 */
public class ShortUrlRetrofit {

    public static volatile ShortUrlRetrofit instance;
    public final ShortUrlApi api;

    private ShortUrlRetrofit(Context context) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.example/")
                .callFactory(ShareCallFactoryProvider.getCallFactory(context))
                .addConverterFactory(ShareRetrofitProvider.getRetrofitBuilder()).build();
        this.api = retrofit.create(ShortUrlApi.class);
    }

    public static ShortUrlRetrofit getInstance(Context context) {
        if (instance == null) {
            synchronized (ShortUrlRetrofit.class) {
                if (instance == null) {
                    instance = new ShortUrlRetrofit(context);
                }
            }
        }
        return instance;
    }

    public Call<ShareShortUrlBean> getShortUrl(String url) {
        return api.getShortUrl(url);
    }

    public interface ShortUrlApi {
        @GET("share/shorturl")
        Call<ShareShortUrlBean> getShortUrl(@Query("url") String url);
    }
}
