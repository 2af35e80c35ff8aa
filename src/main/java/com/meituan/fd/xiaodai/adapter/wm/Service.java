/*
 * Declares the HTTP calls as a Retrofit-style interface. Generic GET and form POST work by
 * relative path and return an ApiResponseExtend wrapping a JsonObject; there is also a raw
 * download by absolute URL and a multipart upload.
 */
package com.meituan.fd.xiaodai.adapter.wm;

import com.google.gson.JsonObject;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.MultipartBody;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Multipart;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Part;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.QueryMap;
import com.sankuai.meituan.retrofit2.http.Url;

import java.util.Map;

public interface Service {
    /**
     * encoded = true puts the path into the URL unescaped, so a value such as "a/b" keeps its
     * slash instead of becoming "a%2Fb".
     */
    @GET("{path}")
    Call<ApiResponseExtend<JsonObject>> get(@Path(value = "path", encoded = true) String path, @QueryMap Map<String, String> options);

    @GET
    Call<ResponseBody> downloadFileWithUrl(@Url String fileUrl, @QueryMap Map<String, String> options);

    @FormUrlEncoded
    @POST("{path}")
    Call<ApiResponseExtend<JsonObject>> post(@Path(value = "path", encoded = true) String path, @FieldMap Map<String, String> options);

    /**
     * Sends two parts: the file and a text part named fdSourceType.
     */
    @Multipart
    @POST("{path}")
    Call<ApiResponseExtend<JsonObject>> upload(@Path(value = "path", encoded = true) String paths,
                                               @Part MultipartBody.Part file,
                                               @Part("fdSourceType") RequestBody requestBody);
}
