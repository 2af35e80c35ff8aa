package com.sankuai.meituan.meituanwaimaibusiness.net.api.commentApi;

import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.db.PoiComment;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

/**
 * One page of a comment list (api/comment/user).
 */
public class CommentListResponse extends BaseResponse<PoiComment> {
}
