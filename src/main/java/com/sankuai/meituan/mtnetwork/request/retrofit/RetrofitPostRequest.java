/*
 * Declares Retrofit POST endpoints that return the raw response body. Two send the params map as
 * form-encoded fields and differ only in whether the address fills a path placeholder or is passed
 * whole. The third sends a ready-made RequestBody, so the caller chooses its content type and
 * encoding.
 */
package com.sankuai.meituan.mtnetwork.request.retrofit;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.Url;

import java.util.Map;

/**
 * FieldMap is only allowed in FormUrlEncoded methods, and Body cannot be combined with form
 * encoding, so getResponse3 carries no FormUrlEncoded annotation.
 */
public interface RetrofitPostRequest {

/**
 * Retrofit 支持3种类型的HTTP 请求体：Multipart、FormUrlEncoded、Body
 */

    @FormUrlEncoded
    @POST("{path}")
    Call<ResponseBody> getResponse(
            @Path("path") String url,
            @HeaderMap Map<String, String> header,
            //键值对，其实底层使用Body实现的，只是封装了下，更好用一点而已
            @FieldMap Map<String, String> params
    );

    @FormUrlEncoded
    @POST
    Call<ResponseBody> getResponse2(
            @Url String url,
            @HeaderMap Map<String, String> header,
            //键值对，其实底层使用Body实现的，只是封装了下，更好用一点而已
            @FieldMap Map<String, String> params
    );

    /**
     *post请求，通过 @Body 将对象转换成请求体
     */
    @POST
    Call<ResponseBody> getResponse3(
            //请求地址
            @Url String url,
            //请求头
            @HeaderMap Map<String, String> headerMap,
            //以POST方式进行请求，将HTTP请求正文作为Java方法的一个参数进行传输。
            //RequestBody代表请求体，也会自动将一个对象序列化为一个请求体，以便传输。
            @Body RequestBody params
    );

}
