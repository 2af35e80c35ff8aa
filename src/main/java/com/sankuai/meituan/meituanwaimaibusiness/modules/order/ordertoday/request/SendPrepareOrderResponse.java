/*
 * Response envelope emitted by SendPrepareOrderService.request, typed with SendPrepareOrderData,
 * plus two public String constants defined alongside it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.request;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class SendPrepareOrderResponse extends BaseResponse<SendPrepareOrderData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held as the String "-1", not a number, so it compares with String values only.
     */
    public final static String NO_ORDER_VIEW_ID = "-1";
    public final static String NO_ORDER_ID_ASCI = "";
    static {
        Paladin.record(-9097484296988496179L);
    }
}
