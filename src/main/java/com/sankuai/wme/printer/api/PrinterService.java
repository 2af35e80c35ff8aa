/*
 * Declares the service for the printer template config and the help links. getPrinterConfig posts
 * type and receiptHolders as form fields to TEMPLATE_CONFIG_PATH and returns the raw string reply.
 * getPrinterHelper posts with no fields to HELPS_PATH, which begins with a slash.
 */
package com.sankuai.wme.printer.api;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.printer.api.data.PrinterHelperData;

import rx.Observable;

public interface PrinterService {

    String TEMPLATE_CONFIG_PATH = "api/printer/template/config/get";

    /**
     * Interface fields are implicitly public static final, so these constants are reachable as
     * PrinterService.HELPS_PATH and the like.
     */
    static final String HELPS_PATH = "/gw/api/printer/helps";
    static final String HELP_URL_ONE = "https://shop.example/v2/feature/NiMXIRy9O7";
    static final String HELP_URL_TWO = "https://shop.example/v2/feature/zX0cLxylyw";

    @FormUrlEncoded
    @POST(TEMPLATE_CONFIG_PATH)
    Observable<StringResponse> getPrinterConfig(
            @Field("type") int type,
            @Field("receiptHolders") String receiptHolders
    );

    /**
     * Help links of the print settings screen; HELP_URL_ONE and HELP_URL_TWO are shown until it
     * answers.
     */
    @POST(HELPS_PATH)
    Observable<BaseResponse<PrinterHelperData>> getPrinterHelper();


}
