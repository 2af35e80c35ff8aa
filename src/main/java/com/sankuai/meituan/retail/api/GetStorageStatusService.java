/*
 * Retrofit-style endpoint whose getStorageStatus() posts to api/retail/getStorageStatus with no
 * parameters and emits the parsed response as an Observable.
 */
package com.sankuai.meituan.retail.api;

import com.sankuai.meituan.retail.response.GetStorageStatusResponse;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface GetStorageStatusService {
    /**
     * 获取商品库存信息
     */
    @POST("api/retail/getStorageStatus")
    Observable<GetStorageStatusResponse> getStorageStatus();
}
