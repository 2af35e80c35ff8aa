/*
 * Typed reply for the refund-time signature request, whose data payload is a single String.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.refundprotocol;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class RefundTimeSignatureResponse extends BaseResponse<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
}
