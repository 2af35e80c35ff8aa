/*
 * Caches one MFlutterApiClient per base URL in a static map, creating it on the first request for
 * that URL. When a client is created, its interceptors come from the MFlutterRequestInterceptor
 * found for the caller's tag, if any. The method is synchronized, so concurrent callers for one
 * URL receive the same instance.
 */
package com.sankuai.mtnetwork;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Interceptor2;

import java.util.HashMap;
import com.sankuai.wme.utils.CollectionUtils2;

import java.util.List;
import java.util.Map;

public final class RetrofitServiceManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keyed by base URL only: a client built with tag "a" is also returned later to callers
     * passing tag "b" for that URL, with tag a's interceptors.
     */
    public static Map<String, MFlutterApiClient> services;

    static {
        Paladin.record(3076701387144692903L);
        services = new HashMap();
    }

    public static synchronized MFlutterApiClient getService(Context context, String tag, String baseUrl) {
        List<? extends Interceptor2> interceptors;
        Object[] objArr = {context, tag, baseUrl};
        ChangeQuickRedirect changeQuickRedirect = RetrofitServiceManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "9e545ce7a5458ae79bef3a10bf513330", 4611686018427387904L)) {
            return (MFlutterApiClient) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "9e545ce7a5458ae79bef3a10bf513330");
        }
        MFlutterApiClient service = services.containsKey(baseUrl) ? services.get(baseUrl) : null;
        if (service == null) {
            // Interceptors come from the service registered under the tag
            if (!TextUtils.isEmpty(tag) && com.sankuai.meituan.serviceloader.d.a()) {
                // Takes the first MFlutterRequestInterceptor from the list d.a returns for this
                // tag and uses its getInterceptors result.
                List interceptorService = com.sankuai.meituan.serviceloader.d.a(MFlutterRequestInterceptor.class, tag, new Object[0]);
                if (!CollectionUtils2.isEmpty(interceptorService) && interceptorService.get(0) != null) {
                    interceptors = ((MFlutterRequestInterceptor) interceptorService.get(0)).getInterceptors();
                } else {
                    interceptors = null;
                }
            } else {
                interceptors = null;
            }
            // interceptors is null when the tag is empty, the d.a() check fails, or the list is
            // empty or starts with null.
            service = MFlutterApiClient.create(context, baseUrl, interceptors);
            services.put(baseUrl, service);
        }
        return service;
    }
}
