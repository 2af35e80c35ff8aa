/*
 * Declares two form-encoded POSTs that send a caller-built map as form fields and return a
 * SaveSpuResultVo. save targets api/retail/saveSpu and save_new targets api/retail/sink/saveSpu.
 * Each map key becomes a field name as it stands.
 */
package com.sankuai.meituan.retail.net.api.service;

import com.sankuai.meituan.retail.net.api.data.SaveSpuResultVo;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.Map;

import rx.Observable;

public interface RetailSaveSpuService {
    @FormUrlEncoded
    @POST("api/retail/saveSpu")
    Observable<BaseResponse<SaveSpuResultVo>> save(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/retail/sink/saveSpu")
    Observable<BaseResponse<SaveSpuResultVo>> save_new(@FieldMap Map<String, String> params);
}
