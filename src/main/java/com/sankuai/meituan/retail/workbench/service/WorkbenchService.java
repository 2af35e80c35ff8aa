/*
 * Declares the retail workbench's HTTP endpoints as Retrofit-style methods, each a POST that
 * yields an rx Observable of a BaseResponse wrapper. Methods marked FormUrlEncoded send their map
 * entries or named fields as form fields. The others take no arguments and send no form
 * parameters. Some endpoints hand back a raw String or JSONObject payload that the caller must
 * parse itself, while others map straight to beans.
 */
package com.sankuai.meituan.retail.workbench.service;

import com.sankuai.meituan.retail.common.control.RelievedCardConfig;
import com.sankuai.meituan.retail.workbench.bean.ImportantMsg;
import com.sankuai.meituan.retail.workbench2.model.DayOrderSales;
import com.sankuai.meituan.retail.workbench2.model.OrderListPage;
import com.sankuai.meituan.retail.workbench.bean.RetailOrderCompensateBean;
import com.sankuai.meituan.retail.workbench.bean.RetailOrderListResponse;
import com.sankuai.meituan.retail.workbench.bean.SearchTagBean;
import com.sankuai.meituan.retail.workbench.bean.UserOrderHistoryResponse;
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

/**
 * 首页接口
 *
 */
public interface WorkbenchService {

    /**
     * Takes no arguments, so it sends no form fields; the unprocessed list comes back as an
     * unparsed String.
     */
    @POST("api/retail/unprocessed/list/v2") //查询未结算列表
    Observable<BaseResponse<String>> getUnResoveledList();

    @POST("retail/api/relieved/plan/card/B")
    Observable<BaseResponse<RelievedCardConfig>> getSafeCard();

    /**
     * FieldMap needs FormUrlEncoded; each map entry becomes one form field, the key being the
     * field name.
     */
    @FormUrlEncoded
    @POST("api/retail/processed/list/v2") //查询已结算列表
    Observable<BaseResponse<String>> getReselovedList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/retail/order/v5/settlement/statistics/count/amount") //查询结算总额与总单量
    Observable<BaseResponse<DayOrderSales>> getOrderAmount(@FieldMap Map<String, String> map);

    /**
     * The leading slash makes this path resolve from the host root, while the other relative paths
     * append to the base URL's path.
     */
    @POST("/api/retail/instant/message/menu/important/msg")
    Observable<BaseResponse<ImportantMsg>> getMessageCount();

    @POST("api/retail/order/r/search/tag")
    Observable<BaseResponse<List<SearchTagBean>>> getSearchTags();

    /**
     * The result is an org.json object, so callers read its fields by name rather than through a
     * bean.
     */
    @FormUrlEncoded
    @POST("api/retail/order/search")
    Observable<BaseResponse<JSONObject>> search(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("api/retail/order/refund/history")
    Observable<BaseResponse<RetailOrderListResponse>> refundLog(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("api/retail/order/supplement/applyRefund")
    Observable<BaseResponse<JSONObject>> request(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("api/retail/order/pre/orders")
    Observable<BaseResponse<RetailOrderListResponse>> getPreOrders(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("api/retail/order/v5/unDeliver/orders")
    Observable<BaseResponse<String>> getUndeliverOrders(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("api/retail/order/v5/cansunOrder/list")
    Observable<BaseResponse<RetailOrderCompensateBean>> getOrderCompensate(@FieldMap HashMap<String, String> map);

    /**
     * Sends exactly two form fields, userId and maskDivideOrderId, by name instead of through a
     * map.
     */
    @FormUrlEncoded
    @POST("api/retail/order/userOrders")
    Observable<BaseResponse<UserOrderHistoryResponse>> getUserOrders(@Field("userId") long userId, @Field("maskDivideOrderId") String maskDivideOrderId);

    @FormUrlEncoded
    @POST("api/retail/order/dayOrders")
    Observable<BaseResponse<OrderListPage>> getDayOrders(@FieldMap HashMap<String, String> map);
}
