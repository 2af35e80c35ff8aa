/*
 * Submits an image reference with its height, width, category id and scene in one form POST and
 * returns a PictureVerifyBean.
 */
package com.sankuai.meituan.retail.service;

import com.sankuai.meituan.retail.model.PictureVerifyBean;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface VerifyPicService {

    /**
     * These hold the same values as QualityAlertService's constants but are declared separately,
     * so changing one pair does not change the other.
     */
    int CODE_THREE = 3;
    int CODE_FOUR = 4;

    /**
     * height, width, categoryId and scene are primitives and always sent; only a null imgUrl can
     * be omitted.
     */
    @FormUrlEncoded
    @POST("api/retail/sink/getPicVerifyResult")
    Observable<BaseResponse<PictureVerifyBean>> getPicVerifyResult(@Field("imgUrl") String imgUrl, @Field("height") int height, @Field("width") int width,
                                                                   @Field("categoryId") long categoryId, @Field("scene") int scene);
}
