/*
 * Declares the form-encoded POST endpoints for pass orders: a filtered list query, confirming one
 * order, and saving the store's two pass display settings. Each method returns an RxJava
 * Observable, so a request is only sent once something subscribes, here through WMNetwork.request.
 */
package com.sankuai.meituan.retail.order.modules.pass.domain.server;

import com.sankuai.meituan.retail.order.modules.pass.domain.model.PassOrderPage;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import java.util.Map;

import rx.Observable;

public interface PassOrderService {
    @FormUrlEncoded
    @POST(value = "api/retail/order/pass/list")
    Observable<BaseResponse<PassOrderPage>> getList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(value = "api/retail/order/pass/confirm")
    Observable<StringResponse> finishPass(@Field(value = "orderIdView") long orderId);

    /**
     * Parameter names differ from the form fields they fill: isPassOnLine is sent as
     * partAftersaleShowType and allOnLine as wholeAftersaleShowType.
     */
    @FormUrlEncoded
    @POST(value = "api/retail/poi/setPassConfig")
    Observable<StringResponse> setPassConfig(@Field(value = "partAftersaleShowType") int isPassOnLine, @Field(value = "wholeAftersaleShowType") int allOnLine);

    /**
     * Same endpoint as the overload above, but only the fields the caller puts in the map are
     * sent.
     */
    @FormUrlEncoded
    @POST(value = "api/retail/poi/setPassConfig")
    Observable<StringResponse> setPassConfig(@FieldMap Map<String, String> params);
}
