/*
 * Typed response for the comment reply request: a BaseResponse whose data is a PoiCommentReply,
 * the type that CommentReplyService.request emits.
 */
package com.sankuai.meituan.meituanwaimaibusiness.net.api.commentApi;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.db.PoiComment;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class CommentReplyResponse extends BaseResponse<PoiComment.PoiCommentItem.PoiCommentReply> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8975595775954771243L);
    }
}
