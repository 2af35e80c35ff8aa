package com.sankuai.meituan.meituanwaimaibusiness.net.api;

import com.sankuai.meituan.meituanwaimaibusiness.bean.delivery.LogisticsComment;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.model.LogisticsFee;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.Map;

import org.json.JSONObject;

import rx.Observable;

/**
 * Delivery fee, tip and delivery evaluation requests of an order. The paths are the ones
 * RetailOrderApplication maps onto their retail twins (RetailCardService).
 */
public interface IOrderLogisticsApi {

    @FormUrlEncoded
    @POST("api/logistics/shippingfee/predict/query/v2")
    Observable<BaseResponse<LogisticsFee>> getLogisticFee(@FieldMap Map<String, String> params);

    @POST("api/logistics/tipfee/get")
    Observable<BaseResponse<JSONObject>> getTipFee();

    @FormUrlEncoded
    @POST("api/logistics/evaluation/add")
    Observable<BaseResponse<LogisticsComment>> addLogisticEvaluation(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/logistics/evaluation/search")
    Observable<BaseResponse<LogisticsComment>> getLogisticEvaluation(@FieldMap Map<String, String> params);
}
