/*
 * Holds one lazily created Retrofit instance for share-info requests, built against a fixed base
 * URL with the shared network call factory and Gson conversion. Callers get it through getInstance
 * and build calls from the IShareRequestApi interface. ShareInfoRequest reads the retrofit field
 * directly to build its call.
 */
package com.sankuai.android.share.request;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.share.util.ShareNetworkProvider;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;

import java.util.HashMap;
import java.util.Map;

public class RequestApiClient {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * client to other threads.
     */
    public static volatile RequestApiClient instance;
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String baseUrl;
    public Retrofit retrofit;

    static {
        Paladin.record(-6965311573810949034L);
    }

    public RequestApiClient() {
        this.baseUrl = "https://api.example/";
        // The call factory is fetched once here, so the singleton keeps whatever
        // ShareNetworkProvider returned when it was first constructed.
        this.retrofit = new Retrofit.Builder().baseUrl("https://api.example/").callFactory(ShareNetworkProvider.getNetworkFactory()).addConverterFactory(GsonConverterFactory.create()).build();
    }

    public static RequestApiClient getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "dbf340bbc914b8f702838b74a6b354c6", 4611686018427387904L)) {
            return (RequestApiClient) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "dbf340bbc914b8f702838b74a6b354c6");
        }
        // The unlocked check avoids synchronizing on every call. The second check inside the lock
        // stops two racing threads from each building a client.
        if (instance == null) {
            synchronized (RequestApiClient.class) {
                if (instance == null) {
                    instance = new RequestApiClient();
                }
            }
        }
        return instance;
    }

    private Call<ResponseBody> createShareInfoCall(String buType, String params) {
        Object[] objArr = {buType, params};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6afe4d522b95071007d064dde6e1778d", 4611686018427387904L)) {
            return (Call) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6afe4d522b95071007d064dde6e1778d");
        }
        // The request map always holds exactly the two keys "buType" and "params", even when
        // either value is null.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("buType", buType);
        hashMap.put("params", params);
        return this.retrofit.create(IShareRequestApi.class).shareInfo(hashMap);
    }
}
