/*
 * Fixes BaseResponse's type argument to UndeliveryOrderCount, giving GetPreCountService a concrete
 * response type; it declares no data fields of its own.
 */
package com.sankuai.wme.order.api;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class OrderUndeliveryCountResponse extends BaseResponse<UndeliveryOrderCount> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        com.meituan.android.paladin.b.a("4cb676690a602de37ce7dd9841a0efc8");
    }
}
