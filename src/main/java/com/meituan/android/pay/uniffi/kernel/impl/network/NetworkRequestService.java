package com.meituan.android.pay.uniffi.kernel.impl.network;

import com.google.gson.JsonElement;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.QueryMap;
import com.sankuai.meituan.retrofit2.http.Url;

import java.util.Map;

/**
 * The kernel's generic requests: the full url, query params and headers come from the caller.
 */
public interface NetworkRequestService {
    @GET
    Call<ResponseBody> getData(@Url String url, @QueryMap Map<String, String> params,
            @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> postForm(@Url String url, @QueryMap Map<String, String> params,
            @HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> formFields);

    @POST
    Call<ResponseBody> postJson(@Url String url, @QueryMap Map<String, String> params,
            @HeaderMap Map<String, String> headers, @Body JsonElement jsonBody);
}
