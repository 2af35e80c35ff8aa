package com.meituan.android.edfu.cardscanner.netservice;

import com.meituan.android.edfu.cardscanner.netservice.entity.BaseResult;
import com.meituan.android.edfu.cardscanner.netservice.entity.ImageVerifyRequest;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.http.AUTODOWNGRADE;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Query;

import rx.Observable;

/**
 * Card recognition requests, relative to CardVerifyClient's base url. The paths are named after
 * the two operations (the service's own paths are not known here).
 */
public interface CardVerifyService {

    @AUTODOWNGRADE
    @POST("image/verify")
    Observable<Response<BaseResult<Object>>> verifyImage(@Body ImageVerifyRequest body);

    @AUTODOWNGRADE
    @POST("image/scan")
    Observable<Response<BaseResult<Object>>> scanImage(@Body ImageVerifyRequest body, @Query("lat") double lat, @Query("lng") double lng);
}
