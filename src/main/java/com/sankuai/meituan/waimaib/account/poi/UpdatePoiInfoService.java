/*
 * Declares one form-encoded POST that sends store configuration changes as string key/value fields
 * and returns the updated PoiInfo in a BaseResponse.
 */
package com.sankuai.meituan.waimaib.account.poi;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.HashMap;

import rx.Observable;

/**
 * 修改门店配置
 */
public interface UpdatePoiInfoService {
    @FormUrlEncoded
    @POST("api/poi/v5/update/v7")
    Observable<BaseResponse<PoiInfo>> request(@FieldMap HashMap<String, String> requestParams);
}
