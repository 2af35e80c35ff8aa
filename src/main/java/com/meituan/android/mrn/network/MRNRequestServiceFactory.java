package com.meituan.android.mrn.network;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.mrn.module.MRNRequestInterceptor;
import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;
import com.sankuai.meituan.serviceloader.ServiceLoader;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.retrofit.RetrofitFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the request service of MRN pages: the app's call factory, the given base url (the app's
 * own when empty) and the interceptors every MRNRequestInterceptor service supplies.
 */
public final class MRNRequestServiceFactory {

    private MRNRequestServiceFactory() {
    }

    public static MRNRequestService create(Context context, String channel, String baseUrl) {
        List<Interceptor> interceptors = new ArrayList<>();
        List<MRNRequestInterceptor> providers = ServiceLoader.getServices(MRNRequestInterceptor.class, null);
        if (providers != null) {
            for (MRNRequestInterceptor provider : providers) {
                List<Interceptor> provided = provider.getInterceptors();
                if (provided != null) {
                    interceptors.addAll(provided);
                }
            }
        }
        return new Retrofit.Builder()
                .baseUrl(TextUtils.isEmpty(baseUrl) ? WMNetwork.a().i() : baseUrl)
                .callFactory(RetrofitFactory.getOk3NvCallFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addInterceptors(interceptors)
                .build()
                .create(MRNRequestService.class);
    }
}
