/*
 * Builds a Retrofit client for IElsaResourceService that signs each request with BaIntercepter,
 * using the config's app key and secret. The host is the test or production base URL, depending on
 * ClipperEnvironment.isOffline() at construction time. Both query methods write appId and
 * businessId from the config into the caller's parameter map before delegating to the generated
 * service. Each instance builds its own Retrofit client on the shared "nvnetwork" call factory.
 */
package com.meituan.android.elsa.clipper.net;

import com.meituan.android.edfu.net.BaIntercepter;
import com.meituan.android.elsa.clipper.ClipperEnvironment;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.CallFactorySingleton;
import com.meituan.elsa.bean.config.ElsaNetConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;

import java.util.Map;

public final class ElsaResourceClient implements IElsaResourceService {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6252161236586012531L);
    }

    /**
     * Retrofit-generated proxy that does the actual requests; the public methods here only add
     * parameters first.
     */
    public final IElsaResourceService service;
    /**
     * Source of the signing credentials and of the appId and businessId added to every query.
     */
    public final ElsaNetConfig config;
    public static final String TEST_BASE_URL = "https://resource-test.example/";
    public static final String PRODUCTION_BASE_URL = "https://resource.example/";

    public ElsaResourceClient(ElsaNetConfig config) {
        // The base URL is picked once here, so a later change in ClipperEnvironment does not
        // affect an existing client.
        service = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(ClipperEnvironment.isOffline() ? TEST_BASE_URL : PRODUCTION_BASE_URL)
                .callFactory(CallFactorySingleton.getCallFactory("nvnetwork"))
                .addInterceptor(new BaIntercepter(config.getAppKey(), config.getAppSecret()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(IElsaResourceService.class);
        this.config = config;
    }

    @Override
    public final Call<ResponseBody> queryTags(Map<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "e6c924fdf1be399d3627b1fd88d07efa", 4611686018427387904L)) {
            return (Call<ResponseBody>) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "e6c924fdf1be399d3627b1fd88d07efa");
        }
        // put mutates the caller's map and replaces any appId or businessId already in it, so an
        // unmodifiable map such as Collections.emptyMap() throws UnsupportedOperationException
        // here.
        if (config != null) {
            params.put("appId", config.getAppId());
            params.put("businessId", config.getBusinessId());
        }
        // Returns an unexecuted Call that the caller must execute or enqueue.
        return service.queryTags(params);
    }

    @Override
    public final Call<ResponseBody> queryResources(Map<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "b5baef3dcbba6e55dbfc99784caf357e", 4611686018427387904L)) {
            return (Call<ResponseBody>) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "b5baef3dcbba6e55dbfc99784caf357e");
        }
        // Same parameter merge as queryTags, so the same rule on a mutable map applies.
        if (config != null) {
            params.put("appId", config.getAppId());
            params.put("businessId", config.getBusinessId());
        }
        return service.queryResources(params);
    }
}
