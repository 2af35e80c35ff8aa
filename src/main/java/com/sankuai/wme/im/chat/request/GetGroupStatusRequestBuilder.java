package com.sankuai.wme.im.chat.request;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.im.chat.bean.CommentStatusData;
import com.sankuai.wme.im.view.generalMsg.bean.IMCommentItem;

import java.util.Map;

import rx.Observable;

/**
 * Requests of the chat about a customer's comment: the comment itself, to send it into the chat
 * as a card, the chat's comment status, and the role texts (a JSON string). Their server paths are not
 * in the sources, so the paths are written after the method names.
 */
public interface GetGroupStatusRequestBuilder {

    @FormUrlEncoded
    @POST("getCommentDetail")
    Observable<BaseResponse<IMCommentItem.Comment>> getCommentDetail(@Field("commentId") long commentId);

    @FormUrlEncoded
    @POST("getCommentStatus")
    Observable<BaseResponse<CommentStatusData>> getCommentStatus(@FieldMap Map<String, Object> params);

    @POST("getCommentRoles")
    Observable<StringResponse> getCommentRoles();
}
