package com.sankuai.wme.im.chat.request;

import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.im.chat.bean.CommentStatusData;
import com.sankuai.wme.im.view.generalMsg.bean.IMCommentItem;

import java.util.Map;

import rx.Observable;

/**
 * Requests of the chat about a customer's comment: the comment itself, to send it into the chat
 * as a card, the chat's comment status, and the role texts (a JSON string). Their server paths are not
 * in the sources, so none is given here.
 */
public interface GetGroupStatusRequestBuilder {

    Observable<BaseResponse<IMCommentItem.Comment>> getCommentDetail(long commentId);

    Observable<BaseResponse<CommentStatusData>> getCommentStatus(Map<String, Object> params);

    Observable<StringResponse> getCommentRoles();
}
