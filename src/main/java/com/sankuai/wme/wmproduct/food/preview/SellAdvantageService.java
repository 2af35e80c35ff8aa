/*
 * Declares two POST endpoints: one returns the PictureConfig with the uploaded effect picture
 * count, the other form-posts content and a type for verification.
 */
package com.sankuai.wme.wmproduct.food.preview;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

/**
 * 新增大卖点相关接口
 */
public interface SellAdvantageService {
    String EFFECT_PIC_COUNT_PATH = "/api/product/getEffectPicCount";
    String VERIFY_EFFECT_PIC_PATH = "/api/product/verifyEffectPic";
    /**
     * Intended for the type field of verifyEffectPicture; nothing in this interface passes it
     * automatically.
     */
    int EFFECT_PIC_TYPE = 1;

    /**
     * 获取效果图相关配置
     */
    @POST(EFFECT_PIC_COUNT_PATH)
    Observable<BaseResponse<PictureConfig>> getEffectPicCount();

    /**
     * 验证素材
     */
    @FormUrlEncoded
    @POST(VERIFY_EFFECT_PIC_PATH)
    Observable<BaseResponse<String>> verifyEffectPicture(@Field("content") String content,
                                                         @Field("type") int type);
}
