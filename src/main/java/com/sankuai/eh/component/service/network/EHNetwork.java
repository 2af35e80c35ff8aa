package com.sankuai.eh.component.service.network;

import com.sankuai.eh.component.service.AppInfo2;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.QueryMap;
import com.sankuai.meituan.retrofit2.http.Url;

import java.util.Map;

/**
 * Requests of the EH container through the app's call factory (AppInfo2.rawCallback). The
 * requests carry full URLs from the container config.
 */
public final class EHNetwork {
    /** Only a placeholder: every request gives its full URL. */
    private static final String BASE_URL = "https://portal.example/";

    private static volatile Service service;

    private EHNetwork() {
    }

    public interface Service {
        /** The dynamic config detection / download; the path is the given URL. */
        @GET
        Call<ResponseBody> callDynamic(@Url String url, @QueryMap Map<String, Object> params);
    }

    /**
     * The flag is the callers' own (its meaning is not in the sources); both values give the same
     * service.
     */
    public static Service getService(boolean flag) {
        if (service == null) {
            synchronized (EHNetwork.class) {
                if (service == null) {
                    service = new Retrofit.Builder()
                            .baseUrl(BASE_URL)
                            .callFactory(AppInfo2.getInstance().rawCallback)
                            .build()
                            .create(Service.class);
                }
            }
        }
        return service;
    }
}
