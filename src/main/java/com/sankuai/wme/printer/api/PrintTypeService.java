/*
 * Reads and sets the print type setting over POST: getType returns a wrapped PrintSettingInfo,
 * while setType posts the chosen type as a form-encoded int field and gets a plain string
 * response.
 */
package com.sankuai.wme.printer.api;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import rx.Observable;

//三联单打印开关
//api/printer/v2/printType/get
public interface PrintTypeService {
    @POST("api/printer/v2/printType/get")
    Observable<BaseResponse<PrintSettingInfo>> getType();

    @POST("api/printer/v2/printType/set")
    @FormUrlEncoded
    Observable<StringResponse> setType(@Field("type") int type);

}
