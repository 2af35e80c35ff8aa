/*
 * Declares the form-encoded POST that saves a new store name and yields a StringResponse. Each
 * params entry is sent as one form field. The path sits in the nameSavePath constant.
 */
package com.sankuai.wme.me.restaurant.myrestaurant.request;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import java.util.Map;

import rx.Observable;

/**
 * poi设置修改店铺名称接口
 */

public interface PoiSettingNameSaveService {

    String nameSavePath = "api/poi/setting/name/save";
    /**
     * 保存poi的店铺名称
     *
     * @param params 表单参数
     * @return StringResponse
     */
    @FormUrlEncoded
    @POST(nameSavePath)
    Observable<StringResponse> savePoiName(@FieldMap Map<String, String> params);
}
