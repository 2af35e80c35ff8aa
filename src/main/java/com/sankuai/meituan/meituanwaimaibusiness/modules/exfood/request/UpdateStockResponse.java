/*
 * Response for the stock update, whose data payload is a plain String.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class UpdateStockResponse extends BaseResponse<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
}
