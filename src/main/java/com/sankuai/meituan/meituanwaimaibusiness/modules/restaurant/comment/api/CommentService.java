/*
 * Declares an HTTP interface that posts a form-encoded edit of a merchant's reply to a comment,
 * given the comment id and new text. The server's answer comes back through an RxJava Observable
 * carrying the updated reply.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.api;

import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.db.PoiComment;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface CommentService {
    /**
     * 编辑回复
     */
    @FormUrlEncoded
    @POST("api/comment/updateEComment")
    Observable<CommentEditResponse> editReply(@Field("commId") String commId, @Field("comment") String comment);

    /**
     * Fixes BaseResponse's generic type to a single PoiCommentReply, giving editReply a concrete
     * response class to return.
     */
    class CommentEditResponse extends BaseResponse<PoiComment.PoiCommentItem.PoiCommentReply> {

    }
}
