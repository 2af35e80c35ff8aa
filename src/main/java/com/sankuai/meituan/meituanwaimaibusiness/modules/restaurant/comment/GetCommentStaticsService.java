/*
 * Declares one POST call to the comment statistics endpoint, taking no parameters and emitting a
 * BaseResponse wrapping a CommentStatistic as an RxJava Observable.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.db.CommentStatistic;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface GetCommentStaticsService {
    @POST("api/comment/statistics/v2")
    Observable<BaseResponse<CommentStatistic>> request();
}
