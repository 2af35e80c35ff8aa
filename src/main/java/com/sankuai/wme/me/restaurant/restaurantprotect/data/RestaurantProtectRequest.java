package com.sankuai.wme.me.restaurant.restaurantprotect.data;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import org.json.JSONArray;

import rx.Observable;

/**
 * Declares the closure-protection HTTP calls as retrofit2 POST methods, each returning an rx
 * Observable of BaseResponse. The reason, blocked-date and page-info calls take no arguments,
 * while set, apply and delete send form fields.
 */
public interface RestaurantProtectRequest {

    /**
     * Returns the reasons as an untyped JSONArray, not as ApplyProtectReasonData.
     */
    @POST("api/close/protect/reason")
    Observable<BaseResponse<JSONArray>> requestReasonList();

    @POST("api/close/protect/invalid/day")
    Observable<BaseResponse<CanNotSelectProtectDate>> requestCanNotSelectDates();

    @POST("api/close/protect/info")
    Observable<BaseResponse<ProtectInfo>> requestProtectInfo();

    /**
     * Set and apply send the same four form fields (selectStart, selectEnd, reasonId, reason) and
     * differ only in the endpoint path.
     */
    @FormUrlEncoded
    @POST("api/close/protect/set")
    Observable<BaseResponse<String>> requestSetProtectDate(@Field("selectStart") long startDate,
        @Field("selectEnd") long endDate, @Field("reasonId") int reasonId,
        @Field("reason") String reason);

    @FormUrlEncoded
    @POST("api/close/protect/apply")
    Observable<BaseResponse<String>> requestApplyMoreDates(@Field("selectStart") long startDate,
        @Field("selectEnd") long endDate, @Field("reasonId") int reasonId,
        @Field("reason") String reason);

    @FormUrlEncoded
    @POST("api/close/protect/delete")
    Observable<BaseResponse<String>> requestStopProtect(@Field("id") long id, @Field("type") int type);
}
