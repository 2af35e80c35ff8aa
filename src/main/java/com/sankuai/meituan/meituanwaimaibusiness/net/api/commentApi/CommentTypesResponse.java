package com.sankuai.meituan.meituanwaimaibusiness.net.api.commentApi;

import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.db.PoiCommentType;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.ArrayList;

/**
 * The comment tabs (types with their options and counts) of api/comment/types.
 */
public class CommentTypesResponse extends BaseResponse<ArrayList<PoiCommentType>> {
}
