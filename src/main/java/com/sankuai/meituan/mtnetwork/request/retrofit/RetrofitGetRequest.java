/*
 * Declares Retrofit GET endpoints that return the raw response body, sending caller-given headers
 * and query parameters; the two methods differ only in how the address is given.
 */
package com.sankuai.meituan.mtnetwork.request.retrofit;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.QueryMap;
import com.sankuai.meituan.retrofit2.http.Url;

import java.util.Map;

public interface RetrofitGetRequest {

    /**
     * The url argument fills the path placeholder and is resolved against the base URL.
     */
    @GET("{path}")
    Call<ResponseBody> getResponse (
            @Path("path") String url,
            @HeaderMap Map<String, String> header,
            @QueryMap Map<String, String> params
    );

    @GET
    Call<ResponseBody> getResponse2(
            @Url String url,
            @HeaderMap Map<String, String> header,
            @QueryMap Map<String, String> params
    );

}
