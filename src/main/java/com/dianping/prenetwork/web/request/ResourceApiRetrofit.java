/*
 * Builds a Retrofit client for one base URL and turns a header map, a relative URL and a query map
 * into an unexecuted Call of ResponseBody. The constructor wires a call factory from the
 * application context, an RxJava call adapter, a Gson converter and any supplied interceptors,
 * then keeps the result in mRetrofit. getRequest creates the ResourceApiRetrofitService proxy from
 * that Retrofit for each call and delegates to it.
 */
package com.dianping.prenetwork.web.request;

import android.content.Context;

import com.meituan.android.mrn.config.RawCallProvider;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.CollectionUtils2;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;
import com.sankuai.meituan.retrofit2.Interceptor2;

import java.util.List;
import java.util.Map;

public class ResourceApiRetrofit implements ResourceApiRetrofitService {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7236201444430116421L);
    }

    public Retrofit mRetrofit;

    public ResourceApiRetrofit(Context context, String baseUrl, List<Interceptor2> interceptors) {
        // The call factory is looked up with the application context, not the caller's context.
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl).callFactory(RawCallProvider.getCallFactory(context.getApplicationContext())).
                addCallAdapterFactory(RxJavaCallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create());
        // A null or empty interceptor list leaves the builder without interceptors.
        if (!CollectionUtils2.isEmpty(interceptors)) {
            builder.addInterceptors(interceptors);
        }
        mRetrofit = builder.build();
    }

    /**
     * Unless the patch guard answers, each call builds a new ResourceApiRetrofit and Retrofit, and
     * no instance is cached.
     */
    public static ResourceApiRetrofit getInstance(Context context, String baseUrl, List<Interceptor2> interceptors) {
        ChangeQuickRedirect changeQuickRedirect = ResourceApiRetrofit.changeQuickRedirect;
        // When PatchProxy.isSupport accepts the arguments, the result of accessDispatch is
        // returned in place of the body below; several methods in these files open with the same
        // guard.
        if(PatchProxy.isSupport(new Object[]{context, baseUrl, interceptors}, null, changeQuickRedirect, true, "5df6202692e4cee362d5e0ea6b3208c2", 4611686018427387904L)){
            return (ResourceApiRetrofit) PatchProxy.accessDispatch(new Object[]{context, baseUrl, interceptors}, null, changeQuickRedirect, true, "5df6202692e4cee362d5e0ea6b3208c2");
        }
        return new ResourceApiRetrofit(context, baseUrl, interceptors);
    }

    @Override
    public Call<ResponseBody> getRequest(Map<String, String> headers, String url, Map<String, Object> params){
        ChangeQuickRedirect changeQuickRedirect = ResourceApiRetrofit.changeQuickRedirect;
        if(PatchProxy.isSupport(new Object[]{headers, url, params}, this, changeQuickRedirect, false, "c2aa3985a04a57ac086a6d2becb90d3c", 4611686018427387904L)){
            return (Call) PatchProxy.accessDispatch(new Object[]{headers, url, params}, this, changeQuickRedirect, false, "c2aa3985a04a57ac086a6d2becb90d3c");
        }

        // The proxy is created from mRetrofit on every call, and the Call is returned without
        // being executed, so the caller decides when to run it.
        return mRetrofit.create(ResourceApiRetrofitService.class).getRequest(headers, url, params);
    }
}
