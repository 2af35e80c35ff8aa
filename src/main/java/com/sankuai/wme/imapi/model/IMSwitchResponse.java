/*
 * BaseResponse specialized to IMSwitch, giving the switch-get request a concrete response type.
 */
package com.sankuai.wme.imapi.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class IMSwitchResponse extends BaseResponse<IMSwitch> {
    public static ChangeQuickRedirect changeQuickRedirect;
}
