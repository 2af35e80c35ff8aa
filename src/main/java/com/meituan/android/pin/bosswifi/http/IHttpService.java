/*
 * Declares two generic endpoints whose relative path is supplied per call and inserted unescaped
 * because encoded is true. POST sends a KiaRequest as the converted body, and GET spreads a map
 * into query parameters.
 */
package com.meituan.android.pin.bosswifi.http;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.Map;

public interface IHttpService {
    @POST("{path}")
    Call<ResponseBody> post(@Path(value = "path", encoded = true) String path, @Body KiaRequest request);

    @GET("{path}")
    Call<ResponseBody> get(@Path(value = "path", encoded = true) String path, @QueryMap Map<String, Object> request);

}
