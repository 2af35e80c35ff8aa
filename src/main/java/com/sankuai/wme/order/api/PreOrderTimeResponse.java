/*
 * Types the reply to setPreOrderTime so subscribers read the saved reminder as a
 * PreOrderRemindTime payload.
 */
package com.sankuai.wme.order.api;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class PreOrderTimeResponse extends BaseResponse<PreOrderRemindTime> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7544683301297195455L);
    }
}
