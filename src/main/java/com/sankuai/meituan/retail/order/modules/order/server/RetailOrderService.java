/*
 * Declares the retail order HTTP endpoints as a Retrofit-style interface. Each method maps to a
 * POST path relative to the client's base URL and returns an rx Observable of the parsed response.
 * Most requests are form-encoded: each @Field parameter becomes one form key, and each @FieldMap
 * entry becomes its own key. Most responses are wrapped in BaseResponse, with either a raw
 * JSONObject or a typed model as data. Two endpoints, requestTemplateConfig and
 * requestRefundPrintInfo, return their bean without that wrapper.
 */
package com.sankuai.meituan.retail.order.modules.order.server;

import com.sankuai.meituan.retail.order.modules.order.autoaccept.AutoAcceptTask;
import com.sankuai.meituan.retail.order.modules.order.model.RejectReasons2;
import com.sankuai.meituan.retail.order.modules.order.rate.RateInfo;
import com.sankuai.meituan.retail.order.modules.order.refund.domain.model.RetailRejectRefundReason;
import com.sankuai.meituan.retail.order.modules.order.refundbyweight.domain.model.RefundByWeightPreview;
import com.sankuai.meituan.retail.order.modules.order.refundbyweightadjust.domain.model.RefundWeightMoney;
import com.sankuai.meituan.retail.printer.template.util.PrintTemplateCheckBean;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.orderapi.bean.GetPrivateInformation;
import com.sankuai.wme.orderapi.bean.retail.OrderPrinterRefundInfoCheckBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;

/**
 * Order ids are sent as long values in every method except confirmSend, which takes a String under
 * the same orderViewId key. requestRefundPrintInfo sends its id under the key orderIdView.
 * rejectRefund and rejectReturn post a map the caller builds, so the caller chooses every key
 * name. refundByWeight and refundByWeightAmount take detailParamList as one String, so the caller
 * must serialize the list before the call. getReason and getRateInfo have no form annotation and
 * no parameters, so they post no fields.
 */
public interface RetailOrderService {

    /**
     * 同意退款
     */
    @FormUrlEncoded
    @POST("api/retail/order/agreeApplyRefund")
    Observable<BaseResponse<JSONObject>> agreeRefund(@Field("orderViewId") long orderViewId, @Field("refundViewId") long refundViewId, @Field("serviceType") int serviceType);

    /**
     * 同意退货退款
     */
    @FormUrlEncoded
    @POST("api/retail/order/deliveringReturn/agreeRefundAndReturn")
    Observable<BaseResponse<JSONObject>> agreeRefundAndReturn(@Field("orderViewId") long orderViewId, @Field("refundViewId") long refundViewId);

    /**
     * 修改订单配送状态
     */
    @FormUrlEncoded
    @POST("api/retail/order/delivery/complete")
    Observable<BaseResponse<JSONObject>> confirmSend(@Field("orderViewId") String viewId);

    /**
     * 用户申请退货-同意
     */
    @FormUrlEncoded
    @POST("api/retail/order/agreeApplyReturn")
    Observable<BaseResponse<JSONObject>> agreeReturn(@Field("orderViewId") long orderViewId, @Field("refundViewId") long refundViewId);

    /**
     * POI确认收货
     */
    @FormUrlEncoded
    @POST("api/retail/order/deliveringReturn/agreeReturnGoods")
    Observable<BaseResponse<JSONObject>> agreeReturnGoods(@Field("orderViewId") long orderViewId, @Field("recordId") String recordId);

    /**
     * 支付运费
     */
    @FormUrlEncoded
    @POST("api/retail/order/payFreight")
    Observable<BaseResponse<JSONObject>> payFreight(@Field("orderViewId") long orderViewId,
                                                 @Field("userName") String orderReceiverName,
                                                 @Field("amount") double amount,
                                                 @Field("remark") String comment);

    /**
     * 拒绝退款
     */
    @FormUrlEncoded
    @POST("api/retail/order/rejectApplyRefund")
    Observable<BaseResponse<JSONObject>> rejectRefund(@FieldMap Map<String, String> field);

    /**
     * 拒绝退货
     */
    @FormUrlEncoded
    @POST("api/retail/order/rejectApplyReturn")
    Observable<BaseResponse<JSONObject>> rejectReturn(@FieldMap Map<String, String> field);

    /**
     * 获取拒绝退款理由列表
     */
    @POST("api/retail/order/rejectRefund/reasons")
    Observable<BaseResponse<RejectReasons2>> getReason();

    /**
     * Returns the reject-refund reasons as a typed list, whereas getReason returns a
     * RejectReasons2 object and posts nothing. Every entry in params is sent as a separate form
     * field.
     */
    @FormUrlEncoded
    @POST("api/retail/order/rejectRefund/reasons/v1")
    Observable<BaseResponse<List<RetailRejectRefundReason>>> fetchRejectRefundReason(@FieldMap HashMap<String, String> params);

    /**
     * 获取打印模板及配置
     */
    @FormUrlEncoded
    @POST("api/retail/printer/queryTemplAndConfig")
    Observable<PrintTemplateCheckBean> requestTemplateConfig(@Field("version") String version,
                                                             @Field("nowTemplateId") String templateId);


    /**
     * 按重退款
     *
     * @param orderViewId 订单id
     */
    @FormUrlEncoded
    @POST("api/retail/partRefund/apply")
    Observable<BaseResponse<JSONObject>> refundByWeight(@Field("orderViewId") long orderViewId, @Field("type") int type, @Field("detailParamList") String detailParamList, @Field("reason") String reason);

    /**
     * 计算按重退金额
     *
     * @param orderViewId 订单id
     */
    @FormUrlEncoded
    @POST("api/retail/order/partRefund/amount/preView")
    Observable<BaseResponse<List<RefundWeightMoney>>> refundByWeightAmount(@Field("orderViewId") long orderViewId, @Field("type") int type, @Field("detailParamList") String detailParamList);

    /**
     * 按重退款列表
     *
     * @param orderViewId 订单id
     */
    @FormUrlEncoded
    @POST("api/retail/order/partRefund/preView")
    Observable<BaseResponse<RefundByWeightPreview>> fetchRefundByWeightList(@Field("orderViewId") long orderViewId, @Field("type") int type);

    /**
     * 任务状态查询
     *
     * @param taskId 任务id
     */
    @FormUrlEncoded
    @POST("api/retail/task/status/query")
    Observable<BaseResponse<AutoAcceptTask>> geTaskStatus(@Field("taskId") long taskId);

    /**
     * 获取顾客隐私信息
     *
     * @param data 请求业务参数
     */
    @FormUrlEncoded
    @POST("api/order/v5/privacy/get")
    Observable<BaseResponse<GetPrivateInformation>> requestPrivacyInfo(@FieldMap HashMap<String, String> data);

    /**
     * 获取退款小票打印信息
     *
     * @param orderIdView 订单id
     */
    @FormUrlEncoded
    @POST("api/retail/printer/order/printInfo")
    Observable<OrderPrinterRefundInfoCheckBean> requestRefundPrintInfo(@Field("orderIdView") long orderIdView);

    /**
     * 获取门店评分信息
     */
    @POST("api/retail/poi/rate/info")
    Observable<BaseResponse<RateInfo>> getRateInfo();


}
