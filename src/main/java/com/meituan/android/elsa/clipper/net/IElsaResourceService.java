package com.meituan.android.elsa.clipper.net;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.Map;

/**
 * Elsa resource server API: the tag list of a channel and the resources under one tag. Both answer
 * {"data": {"tags": [...]}} or {"data": {"resources": [...]}}.
 */
public interface IElsaResourceService {

    @GET("resource/tags")
    Call<ResponseBody> queryTags(@QueryMap Map<String, Object> params);

    @GET("resource/resources")
    Call<ResponseBody> queryResources(@QueryMap Map<String, Object> params);
}
