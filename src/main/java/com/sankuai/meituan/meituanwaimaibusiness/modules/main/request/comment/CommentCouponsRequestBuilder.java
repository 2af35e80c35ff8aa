package com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.comment;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import rx.Observable;

/**
 * Asks for the coupon page of a commenting user; the reply's data is the page's url. The path
 * follows the method name (the original path is not in the sources).
 */
public interface CommentCouponsRequestBuilder {

    @FormUrlEncoded
    @POST("commentCoupons/request")
    Observable<StringResponse> request(@Field("userId") String userId);
}
