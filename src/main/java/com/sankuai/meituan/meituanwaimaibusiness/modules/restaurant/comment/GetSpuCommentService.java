/*
 * Declares a Retrofit-style endpoint that posts a map of business fields as a form-encoded body to
 * api/comment/getSpuComment and emits the parsed PoiComment, wrapped in a BaseResponse, as an Rx
 * Observable.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.db.PoiComment;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.HashMap;

import rx.Observable;

public interface GetSpuCommentService {

    @FormUrlEncoded
    @POST("api/comment/getSpuComment")
    Observable<BaseResponse<PoiComment>> request(@FieldMap HashMap<String, String> businessMap);
}
