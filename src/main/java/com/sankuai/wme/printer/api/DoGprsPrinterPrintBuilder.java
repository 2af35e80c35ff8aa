/*
 * Declares a form-encoded POST that asks the server to print an order on a GPRS printer, picked by
 * device number, with the order view id sent alongside.
 */
package com.sankuai.wme.printer.api;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import rx.Observable;

public interface DoGprsPrinterPrintBuilder {

    /**
     * 打印外卖
     *
     * @param deviceNumber 打印机编码
     */
    @POST("api/printer/gprs")
    @FormUrlEncoded
    Observable<StringResponse> request(@Field("deviceNumber") String deviceNumber, @Field("wmOrderViewId") String wmOrderViewId);

}
