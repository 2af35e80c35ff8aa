package com.sankuai.wme.me.restaurant.myrestaurant.request;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import java.util.Map;

import rx.Observable;

/**
 * poi设置三级类目,上传图标图片
 */

public interface PoiSettingCategoryLogoSaveService {

    /**
     * 保存poi的三级类目,上传图标图片
     *
     * @param params 表单参数
     * @return StringResponse
     */
    @FormUrlEncoded
    @POST("api/poi/setting/category/logo/save")
    Observable<StringResponse> saveCategoryLogo(@FieldMap Map<String, String> params);
}
