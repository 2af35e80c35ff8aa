package com.sankuai.wme.im.chat.request;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.im.view.generalMsg.bean.IMCommentItem;

import rx.Observable;

/**
 * Requests of the chat about a customer's comment: the comment itself, to send it into the chat
 * as a card. The path is written after the method name (the original path is not in the sources).
 */
public interface GetGroupStatusRequestBuilder {

    @FormUrlEncoded
    @POST("api/instant/comment/detail")
    Observable<BaseResponse<IMCommentItem.Comment>> getCommentDetail(@Field("commentId") long commentId);
}
