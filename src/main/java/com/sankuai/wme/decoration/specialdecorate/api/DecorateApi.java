package com.sankuai.wme.decoration.specialdecorate.api;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import rx.Observable;

/**
 * <p>
 * 装修接口
 */
public interface DecorateApi {

    /**
     * *****************************************************
     * 保存招牌图片与视频
     * *****************************************************
     */
    @FormUrlEncoded
    @POST("api/shop/decorate/specialSign/save")
    Observable<StringResponse> saveSign(@Field("imageUrl") String imageUrl, @Field("videoUrlMp4") String videoUrlMp4);
}
