/*
 * Sets BaseResponse's type parameter to IMSwitch, giving the switch request a concrete response
 * type with no extra fields.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.im.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class IMSwitchResponse extends BaseResponse<IMSwitch> {
    public static ChangeQuickRedirect changeQuickRedirect;
}
