/*
 * Declares one parameterless POST that reads the store's opening-entry info as a SettleStatus
 * wrapped in BaseResponse, delivered as an RxJava Observable.
 */
package com.sankuai.meituan.retail.workbench2.usecase;

import com.sankuai.meituan.retail.workbench2.model.SettleStatus;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface SettleStatusService {

    @POST("api/retail/openShop/enter/merchantEnterInfo")
    Observable<BaseResponse<SettleStatus>> getSettleStatus();

}
