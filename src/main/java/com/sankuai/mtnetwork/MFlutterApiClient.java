/*
 * Implements MFlutterApiRetrofitService on top of one Retrofit instance built per base URL. The
 * builder gets the call factory CallFactoryResolver returns for the application context, an RxJava
 * call adapter, a converter factory from the retrofit2 gson converter package, and any
 * interceptors supplied. Each request method forwards its arguments unchanged to a proxy that
 * retrofit.create makes from the same interface, so the interface's own annotations shape the real
 * request. Instances come only from create, because the constructor is private.
 */
package com.sankuai.mtnetwork;

import android.content.Context;

import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import com.sankuai.meituan.retrofit2.ag;
import com.sankuai.meituan.retrofit2.Interceptor2;

import com.sankuai.wme.utils.CollectionUtils2;

import java.util.List;
import java.util.Map;

public final class MFlutterApiClient implements MFlutterApiRetrofitService {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor and shared by every request method.
     */
    public Retrofit retrofit;

    static {
        Paladin.record(5305767196406155217L);
    }

    /**
     * RetrofitServiceManager calls this once per base URL and caches the result.
     */
    public static MFlutterApiClient create(Context context, String baseUrl, List<? extends Interceptor2> interceptors) {
        Object[] objArr = {context, baseUrl, interceptors};
        ChangeQuickRedirect changeQuickRedirect = MFlutterApiClient.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "30817b1dfcb47a621ff4575986c06fb4", 4611686018427387904L)) {
            return (MFlutterApiClient) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "30817b1dfcb47a621ff4575986c06fb4");
        }
        return new MFlutterApiClient(context, baseUrl, interceptors);
    }

    /**
     * context must be non-null, because getApplicationContext is called on it directly.
     */
    private MFlutterApiClient(Context context, String baseUrl, List<? extends Interceptor2> interceptors) {
        Object[] objArr = {context, baseUrl, interceptors};
        ChangeQuickRedirect changeQuickRedirect = MFlutterApiClient.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f340abd321a45933a081f59e5b6cb699", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f340abd321a45933a081f59e5b6cb699");
            return;
        }
        // The call factory gets the application context rather than the caller's context.
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl).callFactory(CallFactoryResolver.resolveCallFactory(context.getApplicationContext())).addCallAdapterFactory(RxJavaCallAdapterFactory.a()).addConverterFactory(com.sankuai.meituan.retrofit2.converter.gson.e.a());
        // Interceptors are added only when CollectionUtils2.isEmpty reports the list as non-empty;
        // otherwise the builder keeps its defaults.
        if (!CollectionUtils2.isEmpty(interceptors)) {
            builder.addInterceptors(interceptors);
        }
        this.retrofit = builder.build();
    }

    @Override
    public final Call<JsonObject> getRequest(Map<String, String> headers, String url, Map<String, Object> params) {
        Object[] objArr = {headers, url, params};
        ChangeQuickRedirect changeQuickRedirect = MFlutterApiClient.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7be56ca530c8dee21492675a0186ab4f", 4611686018427387904L)) {
            return (Call) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7be56ca530c8dee21492675a0186ab4f");
        }
        // A new proxy is made on each call, and the returned Call is not run until the caller
        // executes or enqueues it.
        return this.retrofit.create(MFlutterApiRetrofitService.class).getRequest(headers, url, params);
    }

    @Override
    public final Call<JsonObject> postJsonRequest(Map<String, String> headers, String url, Map<String, Object> params, Map<String, Object> body) {
        Object[] objArr = {headers, url, params, body};
        ChangeQuickRedirect changeQuickRedirect = MFlutterApiClient.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "60980e33288d53b0fac99a9e2d0d190e", 4611686018427387904L)) {
            return (Call) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "60980e33288d53b0fac99a9e2d0d190e");
        }
        // Like getRequest, but the body map is passed on as well, to be sent as JSON per the
        // interface method.
        return this.retrofit.create(MFlutterApiRetrofitService.class).postJsonRequest(headers, url, params, body);
    }

    @Override
    public final Call<JsonObject> postFormRequest(Map<String, String> headers, String url, Map<String, Object> params, Map<String, Object> body) {
        Object[] objArr = {headers, url, params, body};
        ChangeQuickRedirect changeQuickRedirect = MFlutterApiClient.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f63e02d6dee6e02fc177598fd4bab186", 4611686018427387904L)) {
            return (Call) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f63e02d6dee6e02fc177598fd4bab186");
        }
        // Same shape as postJsonRequest, but routed to the interface's form-encoded method.
        return this.retrofit.create(MFlutterApiRetrofitService.class).postFormRequest(headers, url, params, body);
    }

    @Override
    public final Call<JsonObject> uploadFileRequest(Map<String, String> headers, String url, Map<String, Object> params, Map<String, RequestBody> parts, List<ag.b> files) {
        Object[] objArr = {headers, url, params, parts, files};
        ChangeQuickRedirect changeQuickRedirect = MFlutterApiClient.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d7be76953844e54469656b73508f51ce", 4611686018427387904L)) {
            return (Call) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d7be76953844e54469656b73508f51ce");
        }
        // Named RequestBody parts and the file list go to the interface's upload method together
        // with headers and query params.
        return this.retrofit.create(MFlutterApiRetrofitService.class).uploadFileRequest(headers, url, params, parts, files);
    }
}
