package com.sankuai.meituan.retail.workbench2.usecase;

import com.sankuai.meituan.retail.workbench2.model.OrderTabTipResponse;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

/**
 * 紧急退
 */
public interface OrderTabTipService {

    /**
     * 紧急退拉数
     */
    @FormUrlEncoded
    @POST("api/retail/uni/order/tab/tips/get")
    Observable<BaseResponse<OrderTabTipResponse>> queryTabTip(@Field("type") int type);

    /**
     * 紧急退关闭 按钮
     */
    @POST("api/retail/uni/order/refund/stockclear/tips/close")
    Observable<BaseResponse<String>> queryRefundTabTipShut();


}
