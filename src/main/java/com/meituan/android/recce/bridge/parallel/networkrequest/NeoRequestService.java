package com.meituan.android.recce.bridge.parallel.networkrequest;

import com.google.gson.JsonElement;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.QueryMap;
import com.sankuai.meituan.retrofit2.http.Url;

import java.util.Map;

/**
 * Retrofit service of NeoRetrofitRequest (the original interface is absent; written from its
 * calls): both calls POST to the full URL given, with the query, headers and either form fields
 * or a JSON body.
 */
public interface NeoRequestService {

    @POST
    @FormUrlEncoded
    Call<ResponseBody> postForm(@Url String url, @QueryMap Map<String, String> queryParams,
                                @HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> formParams);

    @POST
    Call<ResponseBody> postJson(@Url String url, @QueryMap Map<String, String> queryParams,
                                @HeaderMap Map<String, String> headers, @Body JsonElement body);
}
