package com.sankuai.wme.me.restaurant.myrestaurant.request;

import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

/**
 * poi设置图标上传控件是否可用接口
 */
public interface PoiSettingLogoLocalUploadJudgeService {

    /**
     * 查询poi的图标上传控件是否可用
     */
    @POST("api/poi/setting/logo/local/upload/judge")
    Observable<PoiSettingLogoLocalUploadJudgeResponse> getPoiSettingLogoLocalUploadJudge();
}
