/*
 * Declares a form-encoded POST that sends one picture URL for a quality check and decodes the
 * reply as a BaseResponse carrying VerifyPictureData.
 */
package com.sankuai.wme.wmproduct.net.request;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.wmproduct.food.optimizepicture.VerifyPictureData;

import rx.Observable;

public interface VerifyFoodPicQuality {
    @FormUrlEncoded
    @POST("/api/product/picQuality/verify")
    Observable<BaseResponse<VerifyPictureData>> request(@Field("picUrl") String picUrl);
}
