package com.meituan.doraemon.api.net.retrofit;

import com.google.gson.JsonElement;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.MultipartBody;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.Multipart;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Part;
import com.sankuai.meituan.retrofit2.http.QueryMap;
import com.sankuai.meituan.retrofit2.http.Url;

import java.util.List;
import java.util.Map;

/**
 * Mini app requests to any url: GET, and POST with a JSON body, a form or multipart parts; the
 * response is returned as a JSON tree.
 */
public interface MCApiRetrofitService {
    @GET
    Call<JsonElement> getRequest(@HeaderMap Map<String, String> headerMap, @Url String urlString, @QueryMap Map<String, Object> queryMap);

    @POST
    Call<JsonElement> postJsonRequest(@HeaderMap Map<String, String> headerMap, @Url String urlString, @QueryMap Map<String, Object> queryMap, @Body Map<String, Object> bodyMap);

    @FormUrlEncoded
    @POST
    Call<JsonElement> postFormRequest(@HeaderMap Map<String, String> headerMap, @Url String urlString, @QueryMap Map<String, Object> queryMap, @FieldMap Map<String, Object> bodyMap);

    @Multipart
    @POST
    Call<JsonElement> postMultiPartRequest(@HeaderMap Map<String, String> headerMap, @Url String urlString, @QueryMap Map<String, Object> queryMap, @Part List<MultipartBody.Part> multipartBody);
}
