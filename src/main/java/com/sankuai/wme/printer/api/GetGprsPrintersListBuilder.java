/*
 * Declares a POST with no body that fetches the printers as a list of GPRSPrinterInfo wrapped in a
 * BaseResponse.
 */
package com.sankuai.wme.printer.api;

import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.printer.GPRSPrinterInfo;

import java.util.ArrayList;

import rx.Observable;

public interface GetGprsPrintersListBuilder {

    @POST("api/printer/printerList/get")
    Observable<BaseResponse<ArrayList<GPRSPrinterInfo>>> request();

}
