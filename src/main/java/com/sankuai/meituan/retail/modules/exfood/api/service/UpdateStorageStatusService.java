/*
 * Declares a form-encoded POST that updates the stored checkbox display setting, sent as an int.
 */
package com.sankuai.meituan.retail.modules.exfood.api.service;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface UpdateStorageStatusService {

    /**
     * The reply is a plain BaseResponse with no endpoint-specific data.
     */
    @POST("api/retail/updateStorageStatus")
    @FormUrlEncoded
    Observable<BaseResponse> updateStorageStatus(@Field("isShowCheckBox") int isShowCheckBox);
}
