package com.dianping.prenetwork.web.request;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.QueryMap;
import com.sankuai.meituan.retrofit2.http.Url;

import java.util.Map;

/**
 * GET of a prefetch resource: the full url, its headers and query parameters; the raw body is
 * returned.
 */
public interface ResourceApiRetrofitService {
    @GET
    Call<ResponseBody> getRequest(@HeaderMap Map<String, String> headers, @Url String url, @QueryMap Map<String, Object> params);
}
