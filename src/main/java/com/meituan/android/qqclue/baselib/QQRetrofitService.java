/*
 * Retrofit interface with two generic calls: the path is inserted unescaped as the relative URL,
 * POST sends the map as the request body and GET sends it as query parameters.
 */
package com.meituan.android.qqclue.baselib;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.Map;

public interface QQRetrofitService {

    @POST("{path}")
    Call<ResponseBody> post(@Path(value = "path", encoded = true) String path, @Body Map<String, String> params);

    @GET("{path}")
    Call<ResponseBody> get(@Path(value = "path", encoded = true) String path, @QueryMap Map<String, String> params);
}
