/*
 * Declares the form-encoded POST endpoints for cycle-purchase orders as an interface whose calls
 * return RxJava Observables wrapping BaseResponse. One call lists the performance entries of an
 * order by orderViewId. One pages through performance orders, using a cursor string and a page
 * size. One starts delivery for an entry picked by index, and one fetches privacy contact info by
 * type. Each argument is sent as the form field named in its @Field.
 */
package com.sankuai.meituan.retail.workbench2.usecase;

import com.sankuai.meituan.retail.workbench2.model.CyclePerformanceResponse;
import com.sankuai.meituan.retail.workbench2.model.OrderCursorPage;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.orderapi.bean.GetPrivateInformation;

import org.json.JSONObject;

import rx.Observable;

public interface CycleBuyService {
    //周期购获取履约服务属性
    @FormUrlEncoded
    @POST("/api/retail/order/cycle/performanceList")
    Observable<BaseResponse<CyclePerformanceResponse>> getPerformanceList(@Field("orderViewId") long orderViewId);

    //周期购履约订单
    @FormUrlEncoded
    @POST("/api/retail/order/cycle/performanceOrder")
    Observable<BaseResponse<OrderCursorPage>> getCycleBuyOrders(
            @Field("deliveryTime") int deliveryTime,
            @Field("status") int status,
            @Field("nextCursor") String nextCursor,
            @Field("pageSize") int pageSize

    );
    //周期购发起配送
    @FormUrlEncoded
    @POST("/api/retail/order/cycle/initiateDelivery")
    Observable<BaseResponse<JSONObject>> delivery(
            @Field("orderViewId") long orderViewId,
            @Field("index") int index

    );
    //周期购获取外卖小票号码
    @FormUrlEncoded
    @POST("/api/retail/order/cycle/PrivacyPhone")
    Observable<BaseResponse<GetPrivateInformation>> getPrivacyInfo(
            @Field("orderViewId") long orderViewId,
            @Field("type") int type
    );
}
