// Stand-in for MRN's request loader (obfuscated "j" in the MRN SDK): sends one MRN request described by JSON params through the app's network layer (not the original).
package com.meituan.android.mrn.network;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.gson.JsonElement;
import com.meituan.android.mrn.module.utils.ResultCallback;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.QueryMap;
import com.sankuai.meituan.retrofit2.http.Url;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.json.GsonProvider2;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import rx.Observable;

public class MRNRequestLoader {

    public interface RequestService {
        @GET
        Observable<BaseResponse<JsonElement>> get(@Url String url, @QueryMap Map<String, Object> params);

        @POST
        @FormUrlEncoded
        Observable<BaseResponse<JsonElement>> post(@Url String url, @FieldMap Map<String, Object> params);
    }

    public final Context context;

    public MRNRequestLoader(Context context) {
        this.context = context;
    }

    /**
     * params: "url", "method" (GET or POST, POST when absent) and the "params" object sent as query or
     * form fields. The callback gets the whole response as JSON ({"code","msg","data"}).
     */
    public void request(JSONObject params, @NonNull final ResultCallback callback) {
        String url = params.optString("url");
        Map<String, Object> fields = new HashMap<>();
        JSONObject args = params.optJSONObject("params");
        if (args != null) {
            Iterator<String> names = args.keys();
            while (names.hasNext()) {
                String name = names.next();
                fields.put(name, args.opt(name));
            }
        }
        RequestService service = WMNetwork.getService(RequestService.class);
        Observable<BaseResponse<JsonElement>> observable = "GET".equalsIgnoreCase(params.optString("method"))
                ? service.get(url, fields) : service.post(url, fields);
        WMNetwork.request(observable, new ResponseSubscriber<BaseResponse<JsonElement>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<JsonElement> response) {
                callback.onSuccessResult(toJson(response));
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<JsonElement>> wrapper) {
                callback.onFailResult(wrapper.error != null ? wrapper.error.getMessage() : null, wrapper.error,
                        wrapper.response != null ? toJson(wrapper.response) : null);
            }
        });
    }

    private static JSONObject toJson(BaseResponse<JsonElement> response) {
        try {
            return new JSONObject(GsonProvider2.getGson().toJson(response));
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}
