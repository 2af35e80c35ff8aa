/*
 * Retrofit-style declaration of the two upload-quality POST endpoints. The propaganda call sends
 * no parameters, while the verify call form-encodes the picture URL as the picUrl field. Both
 * return an Observable of a BaseResponse that wraps the payload type.
 */
package com.sankuai.wme.wmproduct.food.uploadquality.data;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.wmproduct.food.optimizepicture.VerifyPictureData;

import rx.Observable;

public interface UploadQualityService {

    String PROPAGANDA_PATH = "/api/product/picQuality/propaganda";

    String VERIFY_PATH = "/api/product/picQuality/verify";

    @POST(PROPAGANDA_PATH)
    Observable<BaseResponse<PropagandaData>> getUploadQualityPropaganda();

    @FormUrlEncoded
    @POST(VERIFY_PATH)
    Observable<BaseResponse<VerifyPictureData>> verifyPictureQuality(@Field("picUrl") String picUrl);

}
