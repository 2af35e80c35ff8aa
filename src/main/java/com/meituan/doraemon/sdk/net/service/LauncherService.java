package com.meituan.doraemon.sdk.net.service;

import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.Map;

import rx.Observable;

/**
 * Asks the Doraemon server for the container's start-up information.
 */
public interface LauncherService {
    @FormUrlEncoded
    @POST("doraemon/info")
    Observable<ResponseBody> getDoraemonInfo(@FieldMap Map data);
}
