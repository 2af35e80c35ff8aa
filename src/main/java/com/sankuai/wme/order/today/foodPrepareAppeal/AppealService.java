/*
 * Declares the two appeal requests as POST calls that return Observables of BaseResponse. The
 * count request sends no body, and the list request sends its HashMap entries as form-encoded
 * fields.
 */
package com.sankuai.wme.order.today.foodPrepareAppeal;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

public interface AppealService {

    @POST("/gw/order/appeal/count")
    Observable<BaseResponse<List<AppealCountInfo>>> getAppealCount();


    @FormUrlEncoded
    @POST("/api/order/v5/meal/slow/appeal/r/list")
    Observable<BaseResponse<AppealFragment.AppealListResponse>> getAppealList(@FieldMap HashMap<String,String> param);

}
