/*
 * Declares a Retrofit service that form-posts an asgId field to a URL the caller supplies and
 * returns the JSON body, wrapped in BaseResponse, as an RxJava Observable.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Url;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import org.json.JSONObject;

import rx.Observable;

public interface DynamicContentService {

    @FormUrlEncoded
    @POST
    Observable<BaseResponse<JSONObject>> request(@Url String url, @Field("asgId") String asgId);

}
