/*
 * Sends three category levels, a product name, an sku string and a scene code in one form POST and
 * gets a QualityAlertBean back.
 */
package com.sankuai.meituan.retail.service;

import com.sankuai.meituan.retail.model.QualityAlertBean;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface QualityAlertService {

    /**
     * Interface fields are implicitly public static final. VerifyPicService declares an identical
     * pair, so the two sets are separate constants that only share values.
     */
    int CODE_THREE = 3;
    int CODE_FOUR = 4;

    /**
     * The three category ids and scene are primitives and always sent; a null productName or skus
     * is dropped from the form body.
     */
    @FormUrlEncoded
    @POST("api/retail/sink/getQualityRemindResult")
    Observable<BaseResponse<QualityAlertBean>> getQualityAlertResult(@Field("firstCategoryId") long firstCategoryId, @Field("secondCategoryId") long secondCategoryId, @Field("thirdCategoryId") long thirdCategoryId,
                                                       @Field("productName") String productName, @Field("skus") String skus, @Field("scene") int scene);
}
