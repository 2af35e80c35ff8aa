/*
 * Declares the POST endpoints the retail workbench calls for day orders, message counts, sales
 * totals, compensation, pending and processed lists, search, user history, refunds and a card
 * config, as a Retrofit-style interface. Each method maps to one path and returns an rx Observable
 * of BaseResponse, so callers subscribe to receive the reply. Methods marked FormUrlEncoded send
 * their arguments as form fields, named one by one with Field or passed as a whole map with
 * FieldMap. The methods without that annotation take no arguments and send no form fields.
 */
package com.sankuai.meituan.retail.workbench2.service;

import com.sankuai.meituan.retail.common.control.RelievedCardConfig;
import com.sankuai.meituan.retail.workbench2.model.ImportantMsg;
import com.sankuai.meituan.retail.workbench2.model.JointOrderPeriodResponse;
import com.sankuai.meituan.retail.workbench2.model.RetailOrderCompensateBean;
import com.sankuai.meituan.retail.workbench2.model.RetailOrderListResponse;
import com.sankuai.meituan.retail.workbench2.model.RetailRefundLogOrderListResponse;
import com.sankuai.meituan.retail.workbench2.model.UnauthorizedPageTextInfo;
import com.sankuai.meituan.retail.workbench2.model.UserOrderHistoryResponse;
import com.sankuai.meituan.retail.workbench2.model.DayOrderSales;
import com.sankuai.meituan.retail.workbench2.model.OrderListPage;
import com.sankuai.meituan.retail.workbench2.model.NamedCode;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;

public interface WorkbenchService {
    /**
     * Each map entry becomes one form field, so the caller decides which keys are sent and this
     * interface fixes none of them.
     */
    @FormUrlEncoded
    @POST("api/retail/order/dayOrders")
    Observable<BaseResponse<OrderListPage>> getDayOrders(@FieldMap HashMap<String, String> map);

    @POST("/api/retail/instant/message/menu/important/msg")
    Observable<BaseResponse<ImportantMsg>> getMessageCount();

    @POST("api/retail/uni/poi/jointOrder/period/query")
    Observable<BaseResponse<JointOrderPeriodResponse>> fetchJointOrderPeriod();

    /**
     * Unlike the other map-taking methods except getReselovedList, this one accepts any Map rather
     * than only a HashMap.
     */
    @FormUrlEncoded
    @POST("api/retail/order/v5/settlement/statistics/count/amount")
    Observable<BaseResponse<DayOrderSales>> getOrderAmount(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/retail/order/v5/cansunOrder/list")
    Observable<BaseResponse<RetailOrderCompensateBean>> getOrderCompensate(@FieldMap HashMap<String, String> map);

    /**
     * The payload arrives as a raw String inside BaseResponse, so parsing is left to the caller;
     * the processed and unprocessed list endpoints below do the same.
     */
    @FormUrlEncoded
    @POST("api/retail/order/v5/unDeliver/orders")
    Observable<BaseResponse<String>> getUndeliverOrders(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("api/retail/processed/list/v2")
    Observable<BaseResponse<String>> getReselovedList(@FieldMap Map<String, String> map);

    /**
     * Takes no parameters, so this list is fetched without any form fields, while the processed
     * list above is filtered by a caller-supplied map.
     */
    @POST("api/retail/unprocessed/list/v2")
    Observable<BaseResponse<String>> getUnResoveledList();

    @FormUrlEncoded
    @POST("api/retail/uni/permission/unauthorized/text")
    Observable<BaseResponse<UnauthorizedPageTextInfo>> fetchAuthorizedPageTextInfo(@Field("url") String url);

    @FormUrlEncoded
    @POST("api/retail/order/pre/orders")
    Observable<BaseResponse<RetailOrderListResponse>> getPreOrders(@FieldMap HashMap<String, String> map);

    @POST("api/retail/order/r/search/tag")
    Observable<BaseResponse<List<NamedCode>>> getSearchTags();

    /**
     * Returns the data as an org.json JSONObject rather than a model class, so callers read it by
     * key; request below does the same.
     */
    @FormUrlEncoded
    @POST("api/retail/order/search")
    Observable<BaseResponse<JSONObject>> search(@FieldMap HashMap<String, String> map);

    /**
     * Sends exactly two form fields, userId and maskDivideOrderId, with the long written in its
     * decimal text form.
     */
    @FormUrlEncoded
    @POST("api/retail/order/userOrders")
    Observable<BaseResponse<UserOrderHistoryResponse>> getUserOrders(@Field("userId") long userId, @Field("maskDivideOrderId") String maskDivideOrderId);

    @FormUrlEncoded
    @POST("api/retail/order/supplement/applyRefund")
    Observable<BaseResponse<JSONObject>> request(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("api/retail/order/refund/history")
    Observable<BaseResponse<RetailRefundLogOrderListResponse>> refundLog(@FieldMap HashMap<String, String> map);

    @POST("retail/api/relieved/plan/card/B")
    Observable<BaseResponse<RelievedCardConfig>> getSafeCard();
}
