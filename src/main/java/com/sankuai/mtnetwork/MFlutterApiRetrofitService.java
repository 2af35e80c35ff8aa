package com.sankuai.mtnetwork;

import com.google.gson.JsonObject;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.ag;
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
 * The requests Flutter pages send through the native network stack. Each takes the full url of
 * the call, its headers and query params; the answer is read as JSON.
 */
public interface MFlutterApiRetrofitService {

    @GET
    Call<JsonObject> getRequest(@HeaderMap Map<String, String> headers, @Url String url, @QueryMap Map<String, Object> params);

    @POST
    Call<JsonObject> postJsonRequest(@HeaderMap Map<String, String> headers, @Url String url, @QueryMap Map<String, Object> params, @Body Map<String, Object> body);

    @FormUrlEncoded
    @POST
    Call<JsonObject> postFormRequest(@HeaderMap Map<String, String> headers, @Url String url, @QueryMap Map<String, Object> params, @FieldMap Map<String, Object> body);

    @Multipart
    @POST
    Call<JsonObject> uploadFileRequest(@HeaderMap Map<String, String> headers, @Url String url, @QueryMap Map<String, Object> params, @Part Map<String, RequestBody> parts, @Part List<ag.b> files);
}
