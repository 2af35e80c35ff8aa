/*
 * Lazily builds one shared Retrofit client with ONE_ID_BASE_URL as its base URL, and forwards each
 * request method to the ReportApiRetrofitService proxy created from it. Every public method first
 * asks PatchProxy whether it supports the call; if so, it returns the dispatched result and skips
 * the normal path. The call factory is read from externalFactory only when the constructor runs.
 * So setCallFactory must come before the first getInstance, or after release, to affect the
 * client. release clears both statics so the next getInstance builds a fresh client.
 */
package com.meituan.android.common.unionid.oneid.network;

import com.meituan.android.common.unionid.oneid.OneIdConstants;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.Url;
import com.sankuai.meituan.retrofit2.raw.c;

public class SharkApiRetrofit {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Written only inside getInstance's locked block and cleared by release; volatile so a thread
     * that sees it non-null outside the lock also sees the built client.
     */
    public static volatile SharkApiRetrofit sInstance;

    public Retrofit retrofit;
    public ReportApiRetrofitService service;
    /**
     * Read once per construction, so assigning it later does not change an already built instance.
     */
    public static c.a externalFactory = null;

    static {
        Paladin.record(8672449390561070811L);
    }

    /**
     * Double-checked locking: the unlocked null test avoids taking the lock once the instance
     * exists, and the second test inside the lock stops two racing first callers from both
     * constructing.
     */
    public static SharkApiRetrofit getInstance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SharkApiRetrofit.changeQuickRedirect;
        // When the patch hook reports support, its result replaces the whole method body,
        // including the singleton creation.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "bd36472fbcaf93b6298153eac98467f0",
                4611686018427387904L)) {
            return (SharkApiRetrofit) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "bd36472fbcaf93b6298153eac98467f0");
        }
        if (sInstance == null) {
            synchronized (NewStatisticsApiRetrofit.class) {
                if (sInstance == null) {
                    sInstance = new SharkApiRetrofit();
                }
            }
        }
        return sInstance;
    }

    public SharkApiRetrofit() {
        // Relative paths resolve against ONE_ID_BASE_URL. A factory set through setCallFactory is
        // used; otherwise the call factory is picked by the "defaultnvnetwork" key.
        c.a factory = externalFactory;
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(OneIdConstants.ONE_ID_BASE_URL);
        if (factory != null) {
            builder.callFactory(factory);
        } else {
            builder.callFactory("defaultnvnetwork");
        }
        retrofit = builder.build();
        // The service proxy and the Retrofit it came from are kept together; every request method
        // below goes through this proxy.
        service = retrofit.create(ReportApiRetrofitService.class);
    }

    public Call<ResponseBody> postData(@Url String url, @Body RequestBody body, String channel, String version, String platform) {
        Object[] args = {url, body, channel, version, platform};
        ChangeQuickRedirect changeQuickRedirect = SharkApiRetrofit.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "81ec84d37bb5362debcf84ed28471fa8",
                4611686018427387904L)) {
            return (Call<ResponseBody>) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "81ec84d37bb5362debcf84ed28471fa8");
        }
        return service.postData(url, body, channel, version, platform);
    }

    /**
     * Same argument handling as postData, but routed to the service's putData endpoint definition.
     */
    public Call<ResponseBody> putData(@Url String url, @Body RequestBody body, String channel, String version, String platform) {
        Object[] args = {url, body, channel, version, platform};
        ChangeQuickRedirect changeQuickRedirect = SharkApiRetrofit.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e9a5692da2a57112e7e8756e3491e103",
                4611686018427387904L)) {
            return (Call<ResponseBody>) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "e9a5692da2a57112e7e8756e3491e103");
        }
        return service.putData(url, body, channel, version, platform);
    }

    /**
     * Takes only a URL and body, with none of the channel, version or platform values the other
     * two methods pass.
     */
    public Call<ResponseBody> postIp(@Url String url, @Body RequestBody body) {
        Object[] args = {url, body};
        ChangeQuickRedirect changeQuickRedirect = SharkApiRetrofit.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "cefb01c9e5d5893fd8f3a6f310c99b10",
                4611686018427387904L)) {
            return (Call<ResponseBody>) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "cefb01c9e5d5893fd8f3a6f310c99b10");
        }
        return service.postIp(url, body);
    }

    /**
     * Only clients constructed after this call use the factory; pair it with release to rebuild an
     * existing singleton.
     */
    public static void setCallFactory(c.a callFactory) {
        externalFactory = callFactory;
    }

    /**
     * After this, getInstance builds a new client with the "defaultnvnetwork" factory unless
     * setCallFactory is called again first; references callers already hold keep working.
     */
    public static void release() {
        externalFactory = null;
        sInstance = null;
    }
}
