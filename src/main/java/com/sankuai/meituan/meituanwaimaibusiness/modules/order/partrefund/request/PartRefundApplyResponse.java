/*
 * Response envelope for a partial-refund reply whose data payload is a plain String.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.partrefund.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class PartRefundApplyResponse extends BaseResponse<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
}
