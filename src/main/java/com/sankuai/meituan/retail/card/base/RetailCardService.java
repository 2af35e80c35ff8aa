/*
 * Declares the POST endpoints behind the retail order card: logistics fees, rider position and
 * privacy numbers, order accept, cancel and refund, compensation, delivery dispatch, reminders and
 * customer-service links. Each method maps to one request path. @Field parameters become single
 * form fields, while @FieldMap parameters send a map that the caller builds, so the key names for
 * map-based calls live with the callers. Every method returns an rx Observable of the typed
 * response, mostly wrapped in BaseResponse, a few as StringResponse or as a bare model.
 */
package com.sankuai.meituan.retail.card.base;

import com.sankuai.meituan.retail.card.common.model.GatherPoiPrivacyInfo;
import com.sankuai.meituan.retail.card.compensate.RetailCompensateAmount;
import com.sankuai.meituan.retail.card.compensate.RetailOrderStatusHistory;
import com.sankuai.meituan.retail.card.compensate.RetailRunErrandsHistory;
import com.sankuai.meituan.retail.card.food.RetailCommissionFormula;
import com.sankuai.meituan.retail.card.footer.bean.CancelReasonTipsResponse;
import com.sankuai.meituan.retail.card.footer.bean.CancelReasonsResponse;
import com.sankuai.meituan.retail.card.footer.bean.CustomerResponse;
import com.sankuai.meituan.retail.card.footer.bean.PartRefundAmountResponse;
import com.sankuai.meituan.retail.card.footer.bean.PartRefundPreviewResponse;
import com.sankuai.meituan.retail.card.logistics.RetailCampusDeliveryModel;
import com.sankuai.meituan.retail.card.logistics.RetailLogisiticMapObject;
import com.sankuai.meituan.retail.card.logistics.RetailLogisticsComment;
import com.sankuai.meituan.retail.card.logistics.RetailZbDistributionInfo;
import com.sankuai.meituan.retail.card.logistics.bean.Change2LogisticsSelf;
import com.sankuai.meituan.retail.card.logistics.bean.RetailLogisticsFee;
import com.sankuai.meituan.retail.card.prepare.RetailSendPrepareOrderData;
import com.sankuai.meituan.retail.card.refund.RetailRefundResponseInfo;
import com.sankuai.meituan.retail.card2.cycle.bean.PartRefundPreviewVO;
import com.sankuai.meituan.retail.card2.logistics.LogisticsActivityConfig;
import com.sankuai.meituan.retail.card2.logistics.usecase.FetchEnableNewCancel;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.im.bean.IMCondition;
import com.sankuai.wme.orderapi.bean.GetPrivateInformation;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.RiderPrivacyBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;

/**
 * orderViewId goes as a String in most methods but as a long in agreeRefund, zbDistributePreview,
 * zbDistribute, getRiderPrivacy and checkZBDistribution, so callers must pass the type each
 * signature asks for.
 */
public interface RetailCardService {

    /**
     * Shipping-fee prediction; all of its form fields come from the caller's map.
     */
    @FormUrlEncoded
    @POST("api/retail/logistics/shippingfee/predict/query/v2")
    Observable<BaseResponse<RetailLogisticsFee>> getLogisticFee(@FieldMap Map<String, String> params);

    /**
     * Rider position lookup; all request fields come from the map.
     */
    @FormUrlEncoded
    @POST("api/retail/logistics/rider/position")
    Observable<BaseResponse<RetailLogisiticMapObject>> getRiderPosition(@FieldMap Map<String, String> params);

    /**
     * Deprecated: requestNew below takes the same map and returns the same RetailCommissionFormula
     * type from a different path.
     */
    @FormUrlEncoded
    @Deprecated
    @POST("api/order/v5/commission/formula/display")
    Observable<RetailCommissionFormula> request(@FieldMap Map<String, String> params);

    /**
     * Unlike most calls here, the body comes back unwrapped rather than inside BaseResponse, and
     * the path begins with '/'.
     */
    @FormUrlEncoded
    @POST("/api/retail/order/formula/display")
    Observable<RetailCommissionFormula> requestNew(@FieldMap Map<String, String> params);

    /**
     * Returns the logistics status as a plain string inside BaseResponse, keyed by a single
     * orderViewId field.
     */
    @FormUrlEncoded
    @POST("api/retail/logistics/status")
    Observable<BaseResponse<String>> getLogisticsStatus(@Field("orderViewId") String orderViewId);

    /**
     * getLogisticsHistoryV2 further down uses the same field on the historyV2 path but returns
     * RetailRunErrandsHistory instead.
     */
    @FormUrlEncoded
    @POST("api/retail/logistics/status/history")
    Observable<BaseResponse<RetailOrderStatusHistory>> getLogisticsHistory(@Field("orderViewId") String orderViewId);

    /**
     * Sends both orderViewId and orderIdAsci in one form.
     */
    @FormUrlEncoded
    @POST("api/retail/fooddone")
    Observable<BaseResponse<RetailSendPrepareOrderData>> prepareDone(@Field("orderViewId") String orderViewId, @Field("orderIdAsci") String orderIdAsci);

    /**
     * The Java argument secretFlag is sent under the field name phoneType, so renaming the
     * parameter leaves the request unchanged.
     */
    @FormUrlEncoded
    @POST("api/retail/uni/gather/order/privacy/get")
    Observable<BaseResponse<GatherPoiPrivacyInfo>> getGatherPoiPrivacy(@Field("orderViewId") String orderViewId, @Field("phoneType") int secretFlag);

    @POST("api/retail/logistics/tipfee/get")
    Observable<BaseResponse<JSONObject>> getTipFee();

    @POST("/api/retail/system/reasons")
    Observable<BaseResponse<CancelReasonsResponse>> getReasons();

    /**
     * 推荐取消原因
     */
    @FormUrlEncoded
    @POST("api/retail/order/cancel/info")
    Observable<BaseResponse<CancelReasonTipsResponse>> getCancelOrderTip(@Field("orderId") String orderId);

    /**
     * 部分退款预览
     */
    @FormUrlEncoded
    @POST("api/retail/order/partRefund/preView")
    Observable<BaseResponse<PartRefundPreviewResponse>> partRefundPreview(@Field("orderViewId") String orderViewId);


    /**
     * 部分退款金额计算
     */
    @FormUrlEncoded
    @POST("api/retail/order/partRefund/getAmount")
    Observable<BaseResponse<PartRefundAmountResponse>> getAmount(@FieldMap Map<String, String> params);

    /**
     * orderViewId is a long here, and the refund type goes under the snake_case key
     * apply_refund_type.
     */
    @FormUrlEncoded
    @POST("api/retail/order/agreeApplyRefund")
    Observable<BaseResponse<RetailRefundResponseInfo>> agreeRefund(@Field("orderViewId") long orderViewId,@Field("apply_refund_type") String refundType);

    /**
     * 申请部分退款
     */
    @FormUrlEncoded
    @POST("api/retail/partRefund/apply")
    Observable<BaseResponse<Object>> applyPartRefund(@FieldMap Map<String,String> params);

    /**
     * The parameter is a HashMap, not any Map, so callers holding another Map type must copy it
     * first.
     */
    @FormUrlEncoded
    @POST("api/retail/order/confirmOrder")
    Observable<BaseResponse<JSONObject>> acceptOrder(@FieldMap HashMap<String, String> params);

    /**
     * 骑手取消
     */
    @FormUrlEncoded
    @POST("api/retail/logistics/cancel/notzb")
    Observable<BaseResponse<JSONObject>> cancelLogistics(@Field("orderId") String orderViewId);

    /**
     * 预约单分布
     */
    @FormUrlEncoded
    @POST("api/retail/logistics/zbDistributionPreview")
    Observable<BaseResponse<RetailZbDistributionInfo>> zbDistributePreview(@Field("orderViewId") long orderViewId);

    /**
     * 九宫格分布
     */
    @FormUrlEncoded
    @POST("api/retail/logistics/zbDistributionInfo")
    Observable<BaseResponse<RetailZbDistributionInfo>> zbDistribute(@Field("orderViewId") long orderViewId);

    /**
     * 查询新取消单是否可用的标签
     */
    @FormUrlEncoded
    @POST("api/retail/uni/order/cancel/pre/tips")
    Observable<BaseResponse<FetchEnableNewCancel.EnableNewCancel>> fetchNewOrderCancelState(@Field("wmOrderViewId") String orderViewId);


    /**
     * 赔偿申请额度查询
     */
    @FormUrlEncoded
    @POST("api/retail/logistics/cansun/getAmount")
    Observable<BaseResponse<RetailCompensateAmount>> getCompensateAmount(@FieldMap HashMap<String, String> queryParams);

    /**
     * 查询赔偿申请历史
     */
    @FormUrlEncoded
    @POST("api/retail/logistics/status/historyV2")
    Observable<BaseResponse<RetailRunErrandsHistory>> getLogisticsHistoryV2(@Field("orderViewId") String orderViewId);

    /**
     * 更新洽商预付
     */
    @FormUrlEncoded
    @POST("api/retail/logistics/update/tipfee")
    Observable<BaseResponse<JSONObject>> updateTipFee(@FieldMap HashMap<String, String> updateParams);


    /**
     * 更新预付后拉单通知
     */
    @FormUrlEncoded
    @POST("api/retail/logistics/select/zb/v2")
    Observable<BaseResponse<JSONObject>> selectZBDelivery(@FieldMap HashMap<String,String> requestParams);

    /**
     * 恢复自送
     */
    @FormUrlEncoded
    @POST("api/retail/logistics/select/notzb")
    Observable<BaseResponse<JSONObject>> selectDelivery(@Field("orderId") String orderId, @Field("logisticsIds") String sort);

    /**
     * 拉取运单/订单隐私号
     */
    @FormUrlEncoded
    @POST("api/retail/order/v5/privacy/get")
    Observable<BaseResponse<GetPrivateInformation>> getOrderPrivacy(@FieldMap Map<String, String> params);


    /**
     * 骑手取消预检
     */
    @FormUrlEncoded
    @POST("api/retail/logistics/cancel/zb/reasonlist")
    Observable<BaseResponse<JSONObject>> syncLogisticsReasons(@FieldMap Map<String, String> params);

    /**
     * 快送运单取消
     */
    @FormUrlEncoded
    @POST("api/retail/logistics/cancel/ks/confirm")
    Observable<BaseResponse<JSONObject>> cancelKs(@FieldMap HashMap<String, String> cancelParams);

    /**
     * 骑手取消
     */
    @FormUrlEncoded
    @POST("api/retail/logistics/cancel/zb/confirm")
    Observable<BaseResponse<JSONObject>> cancelZb(@FieldMap HashMap<String, String> cancelParams);


    /**
     * 圈区赔
     */
    @FormUrlEncoded
    @POST("api/retail/logistics/cansun/apply/v2")
    Observable<BaseResponse<JSONObject>> applyCompensate(@FieldMap Map<String, String> params);

    /**
     * Shares the dispatchException path prefix with dispatchDelivery; all fields come from the
     * map.
     */
    @FormUrlEncoded
    @POST("/api/retail/uni/order/dispatchException/pushDeliveryForFourWheel")
    Observable<BaseResponse<JSONObject>> deliveryFourWheel(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/retail/dispatch")
    Observable<BaseResponse<JSONObject>> distribute(@FieldMap Map<String, String> params);

    /**
     * Returns StringResponse rather than BaseResponse, and takes the reminder id and reply text as
     * fields.
     */
    @FormUrlEncoded
    @POST("api/retail/reminderOrder/processed/v2")
    Observable<StringResponse> processReminderOrderV2(@Field("reminderId") String reminderId,
                                                      @Field("responseContent") String responseContent);

    /**
     * Sends the same two fields as V2 plus userId and orderViewId, to the v3 path.
     */
    @FormUrlEncoded
    @POST("api/retail/reminderOrder/processed/v3")
    Observable<StringResponse> processReminderOrderV3(@Field("reminderId") String reminderId,
                                                      @Field("responseContent") String responseContent,
                                                      @Field("userId") String userId, @Field("orderViewId") String orderViewId);

    @FormUrlEncoded
    @POST("api/retail/order/detail")
    Observable<BaseResponse<Order>> reloadOrder(@Field("orderViewId") String orderViewId);

    /**
     * 分销IM条件
     */
    @FormUrlEncoded
    @POST("api/retail/instant/message/condition")
    Observable<BaseResponse<IMCondition>> getIMCondition(@FieldMap HashMap<String, String> parmas);

    /**
     * Adding and searching evaluations both return RetailLogisticsComment, so one model serves the
     * posted and the fetched comment.
     */
    @FormUrlEncoded
    @POST("api/retail/logistics/evaluation/add")
    Observable<BaseResponse<RetailLogisticsComment>> addLogisticEvaluation(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/retail/logistics/evaluation/search")
    Observable<BaseResponse<RetailLogisticsComment>> getLogisticEvaluation(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/retail/unionDelivery/prePushLogistics")
    Observable<BaseResponse<RetailCampusDeliveryModel>> fetchCampusInfo(@Field("orderViewId") String orderViewId);

    /**
     * Sends an int logisticsId together with the orderViewId; the reply is a StringResponse.
     */
    @FormUrlEncoded
    @POST("api/retail/unionDelivery/pushOrderLogistics")
    Observable<StringResponse> commitCampusDeliveryConfig(@Field("orderViewId") String orderViewId,
                                                          @Field("logisticsId") int logisticsId);

    @FormUrlEncoded
    @POST("/api/retail/uni/order/dispatchException/deliveryAfterFirstIntervention")
    Observable<BaseResponse<JSONObject>> dispatchDelivery(@FieldMap Map<String, String> params);

    /**
     * BaseResponse<Void> carries no payload, so callers can only read the wrapper's own fields.
     */
    @FormUrlEncoded
    @POST("api/retail/logistics/abnormal/report")
    Observable<BaseResponse<Void>> reportLogistics(@Field("orderViewId") String orderViewId, @Field("url") String url, @Field("reason") int reason);

    /**
     * Link query built from caller map fields; the result comes back as a raw JSONObject.
     */
    @FormUrlEncoded
    @POST("/api/retail/uni/delivery/queryQingyunLinkUrl")
    Observable<BaseResponse<JSONObject>> getQingYunLink(@FieldMap Map<String, String> params);

    @POST("api/retail/logistics/select/zb/activityMoudle")
    Observable<BaseResponse<LogisticsActivityConfig>> getZBBanner();

    /**
     * Rider privacy lookup with orderViewId as a long.
     */
    @FormUrlEncoded
    @POST("api/retail/dispatcher/privacy/get")
    Observable<BaseResponse<RiderPrivacyBean>> getRiderPrivacy(@Field("orderViewId") long orderViewId);

    @FormUrlEncoded
    @POST("api/retail/logistics/order/remind/rider")
    Observable<BaseResponse<JSONObject>> remindRider(@Field("orderViewId") String orderViewId);

    /**
     * The Java parameter part is sent as wmPoiId, together with sceneType and orderViewId.
     */
    @FormUrlEncoded
    @POST("api/retail/system/customUrl/get")
    Observable<BaseResponse<CustomerResponse>> getCS(@Field("wmPoiId") String part, @Field("sceneType") String sceneType, @Field("orderViewId") String orderViewId);

    /**
     * 更改配送方式为门店自送
     */
    @FormUrlEncoded
    @POST("api/retail/logistics/orderchange/self")
    Observable<BaseResponse<Change2LogisticsSelf>> change2LogisticsSelf(@Field("orderViewId") String orderViewId);

    /**
     * Sends five fields: the Java argument id goes as reasonId, alongside remark, reasonType and
     * reasonData.
     */
    @FormUrlEncoded
    @POST("api/retail/cancelOrder")
    Observable<BaseResponse<JSONObject>> cancelOrder(@Field("orderViewId") String orderViewId, @Field("reasonId") String id,
                                                     @Field("remark") String remark, @Field("reasonType") String reasonType, @Field("reasonData") String reasonData);
    /**
     * Sends the activity and coupon fields with the order, and returns the same
     * RetailZbDistributionInfo type as zbDistributePreview and zbDistribute.
     */
    @FormUrlEncoded
    @POST("api/retail/logistics/zbDistributionCheck")
    Observable<BaseResponse<RetailZbDistributionInfo>> checkZBDistribution(@Field("orderViewId") long orderViewId, @Field("activityId") long activityId, @Field("couponViewStrId") String couponViewStrId, @Field("couponSource") int couponSource);
    /**
     * 周期购基本信息
     */
    @FormUrlEncoded
    @POST("api/retail/order/cycle/partRefund/foodInfo")
    Observable<BaseResponse<PartRefundPreviewVO>> cycleBuyRefundPreview(@Field("orderViewId") String orderViewId);

    /**
     * 周期购申请部分退款额度查询
     */
    @FormUrlEncoded
    @POST("api/retail/order/cycle/partRefund/calPrice")
    Observable<BaseResponse<Double>> cycleBuyGetAmount(@FieldMap Map<String, String> params);

    /**
     * 周期购部分退款申请
     */
    @FormUrlEncoded
    @POST("api/retail/order/cycle/apply/partRefund")
    Observable<BaseResponse<Object>> cycleBuyRefundApply(@FieldMap Map<String, String> params);

}
