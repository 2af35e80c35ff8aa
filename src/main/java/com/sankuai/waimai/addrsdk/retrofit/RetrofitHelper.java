package com.sankuai.waimai.addrsdk.retrofit;

import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.waimai.addrsdk.retrofit.interceptor.HostRedirectInterceptor;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Builds the address SDK's Retrofit (the app's base URL and converter, the call factory from
 * AddressRetrofit, HostRedirectInterceptor) and subscribes to its requests on the io thread with
 * results on the main thread.
 */
public final class RetrofitHelper {
    private static Retrofit retrofit;

    private RetrofitHelper() {
    }

    static synchronized void reset() {
        retrofit = null;
    }

    private static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(WMNetwork.a().i())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.a())
                    .addConverterFactory(WMNetwork.a().a())
                    .addInterceptor(new HostRedirectInterceptor());
            if (AddressRetrofit.callFactory != null) {
                builder.callFactory(AddressRetrofit.callFactory);
            }
            retrofit = builder.build();
        }
        return retrofit;
    }

    public static <T> T create(Class<T> service) {
        return getRetrofit().create(service);
    }

    @SuppressWarnings("unchecked")
    public static Subscription subscribe(Observable<?> observable, ApiSubscriber subscriber) {
        return ((Observable<Object>) observable).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Subscriber of one request; completion needs no handling.
     */
    public abstract static class ApiSubscriber extends Subscriber<Object> {
        @Override
        public void onCompleted() {
        }
    }
}
