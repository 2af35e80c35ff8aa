/*
 * Declares a form-encoded POST to api/order/cancel/info that sends one order id and emits, through
 * an Rx Observable, a BaseResponse wrapping the cancel reason tips.
 */
package com.sankuai.wme.order.today.partrefund.reject;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.List;

import rx.Observable;

public interface CancelInfoRequest {
    @FormUrlEncoded
    @POST("api/order/cancel/info")
    Observable<BaseResponse<CancelTipBean>> request(@Field("orderId") String orderId);

    /**
     * 退单信息接口返回的退单原因提示
     */
    @Keep
    class CancelTipBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Gson fills this field from the JSON key cancelReasonTips, even though the Java field has
         * a different name.
         */
        @SerializedName("cancelReasonTips")
        public List<String> cancelReasonTipsX;
    }
}
