/*
 * Declares the Retrofit POST calls for checking emergency messages and POS connection status and
 * for managing GPRS printers: deleting, setting copies, validating a device code, binding and test
 * printing. All but emgcyCheck are form-encoded and take their fields from a map the caller
 * builds, so the caller must supply the field names. Most replies are wrapped org.json
 * JSONObjects; setting pages and binding return a GPRSPrinterInfo instead.
 */
package com.sankuai.wme.printer.api;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.printer.GPRSPrinterInfo;

import java.util.Map;

import org.json.JSONObject;

import rx.Observable;

public interface IUserStatsPostRequest {


    /**
     * 查询紧急情况
     */
    @POST("api/message/emgcyCheck")
    Observable<BaseResponse<JSONObject>> emgcyCheck();

    /**
     * 查询是否绑定打印机
     */
    @POST("api/pos/connect")
    @FormUrlEncoded
    Observable<BaseResponse<JSONObject>> getDefaultPrinterName(@FieldMap Map<String, String> map);

    /**
     * 删除打印机
     */
    @POST("api/printer/delete")
    @FormUrlEncoded
    Observable<BaseResponse<JSONObject>> deleteGprsPrinter(@FieldMap Map<String, String> params);

    /**
     * 设置打印的份数
     */
    @POST("api/printer/pages/set")
    @FormUrlEncoded
    Observable<BaseResponse<GPRSPrinterInfo>> setGprsPrinterPages(@FieldMap Map<String, String> params);

    /**
     * 打印机是否可以绑定
     */
    @POST("api/printer/validate/code")
    @FormUrlEncoded
    Observable<BaseResponse<JSONObject>> verifyDeviceCode(@FieldMap Map<String, String> params);

    /**
     * 绑定打印机
     */
    @POST("api/printer/add")
    @FormUrlEncoded
    Observable<BaseResponse<GPRSPrinterInfo>> verifyPassCodeAndBindPrinter(@FieldMap Map<String, String> params);


    /**
     * 测试打印机
     */
    @POST("api/printer/test")
    @FormUrlEncoded
    Observable<BaseResponse<JSONObject>> testGprsPrinter(@FieldMap Map<String, String> params);

}
