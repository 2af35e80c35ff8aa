package com.sankuai.wme.im.chat.request;

import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.im.view.generalMsg.bean.IMCommentItem;

import rx.Observable;

/**
 * Requests of the chat about a customer's comment: the comment itself, to send it into the chat
 * as a card. Its server path is not in the sources, so none is given here.
 */
public interface GetGroupStatusRequestBuilder {

    Observable<BaseResponse<IMCommentItem.Comment>> getCommentDetail(long commentId);
}
