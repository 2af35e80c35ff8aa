/*
 * Response type emitted by OrderChangeToLogisticSelfService.request; the BaseResponse generic
 * parameter makes its data a ChangeToLogisticSelfData holding one Order.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.request;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class ChangeToLogisticSelfResponse extends BaseResponse<ChangeToLogisticSelfData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-8152110850092628958L);
    }
}
