package com.meituan.android.mrn.network;

import com.google.gson.JsonElement;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.DELETE;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.QueryMap;
import com.sankuai.meituan.retrofit2.http.Url;

import java.util.Map;

/** The HTTP calls of MRN page requests: query params, url (relative to the base), headers, body. */
public interface MRNRequestService {

    @GET
    Call<JsonElement> getRequest(@QueryMap Map<String, String> params, @Url String url,
                                 @HeaderMap Map<String, Object> headers);

    @POST
    @FormUrlEncoded
    Call<JsonElement> postFormRequest(@QueryMap Map<String, String> params, @Url String url,
                                      @HeaderMap Map<String, Object> headers, @FieldMap Map<String, Object> body);

    @POST
    Call<JsonElement> postJsonRequest(@QueryMap Map<String, String> params, @Url String url,
                                      @HeaderMap Map<String, Object> headers, @Body Map<String, Object> body);

    @DELETE
    Call<JsonElement> deleteRequest(@QueryMap Map<String, String> params, @Url String url,
                                    @HeaderMap Map<String, Object> headers, @Body Map<String, Object> body);
}
