/*
 * Declares three form-encoded POST calls that each take the order's view id and return a
 * BaseResponse wrapping ZbDistributionInfo: full info, preview, and a check against a chosen
 * activity and coupon.
 */
package com.sankuai.wme.order.today.logistic.fee;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface ZbDistributionService {
    @FormUrlEncoded
    @POST("api/logistics/zbDistributionInfo")
    Observable<BaseResponse<ZbDistributionInfo>> requestInfo(@Field("orderViewId") long orderViewId);

    @FormUrlEncoded
    @POST("api/logistics/zbDistributionPreview")
    Observable<BaseResponse<ZbDistributionInfo>> requestPreview(@Field("orderViewId") long orderViewId);

    /**
     * The update receiver calls this with its merged activity and coupon selection.
     */
    @FormUrlEncoded
    @POST("api/logistics/zbDistributionCheck")
    Observable<BaseResponse<ZbDistributionInfo>> requestCheck(@Field("orderViewId") long orderViewId, @Field("activityId") long activityId, @Field("couponViewStrId") String couponViewStrId, @Field("couponSource") int couponSource);
}
