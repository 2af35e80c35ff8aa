/*
 * Response wrapper whose payload is an UndeliveryOrderCount, the type emitted by
 * GetPreCountService.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class OrderUndeliveryCountResponse extends BaseResponse<UndeliveryOrderCount> {
    public static ChangeQuickRedirect changeQuickRedirect;
}
