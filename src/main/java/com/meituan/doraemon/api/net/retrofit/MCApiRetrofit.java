/*
 * Builds a Retrofit client for generic JSON requests and exposes it through MCApiRetrofitService,
 * which the class itself also implements. The constructor assembles the interceptor chain and
 * picks the raw call factory. It uses the one supplied by APIEnviroment if there is one. Otherwise
 * it uses MCRawCallFactory's, and only in that case are the restful interceptors added. Each
 * request method creates a service proxy from the stored Retrofit and passes its arguments on
 * unchanged. It returns a Call that has not been run, whose body the stock Gson converter turns
 * into a JsonElement.
 */
package com.meituan.doraemon.api.net.retrofit;

import android.content.Context;

import com.google.gson.JsonElement;
import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.basic.APIEnviroment;
import com.meituan.doraemon.api.net.interceptors.MCLogInterceptor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.MultipartBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;
import com.sankuai.meituan.retrofit2.raw.RawCall;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MCApiRetrofit implements MCApiRetrofitService {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("f2543e783d7f77e9d24e85604984231f");
    }

    /**
     * interceptorList 为通用拦截器，restfulInterceptorList 仅在未配置外部 RawCall.Factory 时添加
     */
    public static MCApiRetrofit getInstance(Context context, String baseURL, List<Interceptor> interceptorList, List<Interceptor> restfulInterceptorList) {
        if (PatchProxy.isSupport(new Object[]{context, baseURL, interceptorList,
                restfulInterceptorList}, null, changeQuickRedirect, true, "bdecdf64790a92d0b1e5b937ae6e06a6", 4611686018427387904L)) {
            return (MCApiRetrofit) PatchProxy.accessDispatch(new Object[]{context, baseURL, interceptorList,
                    restfulInterceptorList}, null, changeQuickRedirect, true, "bdecdf64790a92d0b1e5b937ae6e06a6");
        }
        // Nothing is cached: every call builds a new instance with its own Retrofit.
        return new MCApiRetrofit(context, baseURL, interceptorList, restfulInterceptorList);
    }

    /**
     * Built once in the constructor and shared by every request method.
     */
    private Retrofit mRetrofit;

    public MCApiRetrofit(Context context, String baseURL, List<Interceptor> interceptorList, List<Interceptor> restfulInterceptorList) {
        if (PatchProxy.isSupport(new Object[]{context, baseURL, interceptorList,
                restfulInterceptorList}, this, changeQuickRedirect, false, "f66a6b168361671c90f59504cafec942", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, baseURL, interceptorList, restfulInterceptorList},
                    this, changeQuickRedirect, false, "f66a6b168361671c90f59504cafec942");
            return;
        }


        // Unlike DoraemonRetrofit2Factory, baseURL is passed as given with no trailing '/' added,
        // and the RxJava adapter is created without a scheduler.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseURL)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        // The order of additions is the order handed to the builder: the caller's general
        // interceptors, then MCLogInterceptor, then the restful ones when they apply. A null or
        // empty interceptorList adds nothing.
        final List<Interceptor> interceptors = new ArrayList<>();
        if (interceptorList != null && !interceptorList.isEmpty()) {
            interceptors.addAll(interceptorList);
        }
        interceptors.add(new MCLogInterceptor());

        // context must not be null. The environment lookup gets the application context, while the
        // fallback factory below receives the original context.
        Context applicationContext = context.getApplicationContext();

        RawCall.Factory requestRawCallFactory = APIEnviroment.getInstance().getRequestRawCallFactory(applicationContext);
        // The null check is the only switch: any external factory keeps restfulInterceptorList out
        // of the chain, even one that adds no interceptors of its own.
        if (requestRawCallFactory == null) {
            requestRawCallFactory = MCRawCallFactory.getInstance(context).getCallFactory();
            if (restfulInterceptorList != null && !restfulInterceptorList.isEmpty()) {
                interceptors.addAll(restfulInterceptorList);
            }
        }

        // Interceptors are attached only after the factory decision, because that decision
        // determines whether the restful ones join the list.
        builder.addInterceptors(interceptors);
        builder.callFactory(requestRawCallFactory);

        mRetrofit = builder.build();
    }

    @Override
    public Call<JsonElement> getRequest(Map<String, String> headerMap, String urlString, Map<String, Object> queryMap) {
        if (PatchProxy.isSupport(new Object[]{headerMap, urlString, queryMap},
                this, changeQuickRedirect, false, "b9b3d7459801d585badd9ba3e1477d2d", 4611686018427387904L)) {
            return (Call<JsonElement>) PatchProxy.accessDispatch(new Object[]{headerMap, urlString, queryMap},
                    this, changeQuickRedirect, false, "b9b3d7459801d585badd9ba3e1477d2d");
        }
        // A new proxy is created on each call. The HTTP method, path and parameter binding come
        // from how MCApiRetrofitService declares getRequest. The returned Call has not run, so the
        // caller must execute or enqueue it.
        return mRetrofit.create(MCApiRetrofitService.class).getRequest(headerMap, urlString, queryMap);
    }

    @Override
    public Call<JsonElement> postJsonRequest(Map<String, String> headerMap, String urlString, Map<String, Object> queryMap, Map<String, Object> bodyMap) {
        if (PatchProxy.isSupport(new Object[]{headerMap, urlString, queryMap,
                bodyMap}, this, changeQuickRedirect, false, "cc4ff1bca3b5d727181f003265c299aa", 4611686018427387904L)) {
            return (Call<JsonElement>) PatchProxy.accessDispatch(new Object[]{headerMap, urlString, queryMap,
                    bodyMap}, this, changeQuickRedirect, false, "cc4ff1bca3b5d727181f003265c299aa");
        }
        // The encoding of bodyMap as JSON is set by the service interface's declaration of
        // postJsonRequest, not here.
        return mRetrofit.create(MCApiRetrofitService.class).postJsonRequest(headerMap, urlString, queryMap, bodyMap);
    }

    @Override
    public Call<JsonElement> postFormRequest(Map<String, String> headerMap, String urlString, Map<String, Object> queryMap, Map<String, Object> bodyMap) {
        if (PatchProxy.isSupport(new Object[]{headerMap, urlString, queryMap,
                bodyMap}, this, changeQuickRedirect, false, "26a323bbbd80139fb19adcd91c2a4c11", 4611686018427387904L)) {
            return (Call<JsonElement>) PatchProxy.accessDispatch(new Object[]{headerMap, urlString, queryMap,
                    bodyMap}, this, changeQuickRedirect, false, "26a323bbbd80139fb19adcd91c2a4c11");
        }
        // Same delegation as above; the form encoding of bodyMap comes from the interface
        // declaration.
        return mRetrofit.create(MCApiRetrofitService.class).postFormRequest(headerMap, urlString, queryMap, bodyMap);
    }

    @Override
    public Call<JsonElement> postMultiPartRequest(Map<String, String> headerMap, String urlString, Map<String, Object> queryMap, List<MultipartBody.Part> multipartBody) {
        if (PatchProxy.isSupport(new Object[]{headerMap, urlString, queryMap,
                multipartBody}, this, changeQuickRedirect, false, "368656acd20aa34078f2e7bb46ae6bd8", 4611686018427387904L)) {
            return (Call<JsonElement>) PatchProxy.accessDispatch(new Object[]{headerMap, urlString, queryMap,
                    multipartBody}, this, changeQuickRedirect, false,
                    "368656acd20aa34078f2e7bb46ae6bd8");
        }
        // The parts are passed through as built by the caller; nothing here adds or checks them.
        return mRetrofit.create(MCApiRetrofitService.class).postMultiPartRequest(headerMap, urlString, queryMap, multipartBody);
    }
}
