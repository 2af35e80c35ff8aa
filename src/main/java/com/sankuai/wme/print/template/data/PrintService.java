/*
 * Declares the ad endpoint with Retrofit-style annotations: a form-encoded POST of appId to
 * AD_GET_PATH, returned as an Rx Observable of BaseResponse wrapping a PrinterAd.
 */
package com.sankuai.wme.print.template.data;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface PrintService {

    /**
     * PrinterAdManager passes this as the appId form field.
     */
    int APP_ID = 1;

    String AD_GET_PATH = "/gw/api/printer/ad/get";

    @POST(AD_GET_PATH)
    @FormUrlEncoded
    Observable<BaseResponse<PrinterAd>> getPrinterAd(@Field("appId") int appId);

}
