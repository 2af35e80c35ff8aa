/*
 * Declares a form-encoded POST to api/retail/printer/order/printInfo for one order, read directly
 * as OrderPrinterRefundInfoCheckBean rather than a BaseResponse.
 */
package com.sankuai.meituan.retail.printer.api;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.wme.orderapi.bean.retail.OrderPrinterRefundInfoCheckBean;

import rx.Observable;

public interface PrinterOrderPrintInfoRequest {
    /**
     * orderIdView goes out as a single form field holding the decimal text of the long.
     */
    @FormUrlEncoded
    @POST("api/retail/printer/order/printInfo")
    Observable<OrderPrinterRefundInfoCheckBean> request(@Field("orderIdView") long orderIdView);
}
