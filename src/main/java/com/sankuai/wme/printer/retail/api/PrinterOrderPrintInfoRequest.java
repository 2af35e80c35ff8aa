/*
 * Declares a form-encoded POST that sends an order's view id and emits the parsed refund print
 * info through an Rx Observable.
 */
package com.sankuai.wme.printer.retail.api;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.wme.orderapi.bean.retail.OrderPrinterRefundInfoCheckBean;

import rx.Observable;

public interface PrinterOrderPrintInfoRequest {

    /**
     * The long goes out as the orderIdView form field; the request is made only when the
     * Observable is subscribed.
     */
    @FormUrlEncoded
    @POST("api/retail/printer/order/printInfo")
    Observable<OrderPrinterRefundInfoCheckBean> request(@Field("orderIdView") long orderIdView);

}
