/*
 * Response to the delete-video POST; its BaseResponse payload is typed as a plain String.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.api;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class DeleteProductVideoResponse extends BaseResponse<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
}
