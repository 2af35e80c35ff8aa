/*
 * Exposes one parameterless POST that reads a GrayPoiFlag from the poi gray query path, wrapped in
 * BaseResponse and delivered as an RxJava Observable.
 */
package com.sankuai.meituan.retail.workbench2.usecase;

import com.sankuai.meituan.retail.workbench2.model.GrayPoiFlag;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface GetHealthOrderService {
    @POST("api/retail/query/poi/gray")
    Observable<BaseResponse<GrayPoiFlag>> getHealthPoiGray();
}
