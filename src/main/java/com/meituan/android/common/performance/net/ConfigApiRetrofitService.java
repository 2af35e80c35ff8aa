package com.meituan.android.common.performance.net;

import com.meituan.android.common.performance.common.Configuration;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.Map;

/**
 * Fetches the performance SDK's switches and sample flag. The path is written after the method
 * name (the original path is not in the sources).
 */
public interface ConfigApiRetrofitService {

    @GET("getConfig")
    Call<Configuration.ConfigResult> getConfig(@QueryMap Map<String, String> params);
}
