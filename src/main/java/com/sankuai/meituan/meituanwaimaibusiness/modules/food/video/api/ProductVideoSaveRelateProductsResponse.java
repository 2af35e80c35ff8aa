/*
 * Response to the saveProperties POST; its BaseResponse payload is a plain String.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.api;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class ProductVideoSaveRelateProductsResponse extends BaseResponse<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
}
