/*
 * Payload of the IM switch query: poiImSwitch and poiImValid, with IM_SWITCH_OPEN (1) and
 * IM_SWITCH_CLOSE (0) as the defined switch states.
 */
package com.sankuai.wme.imapi.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.user.base.BaseBean;

public class IMSwitch extends BaseBean<IMSwitch> {
    public static final int IM_SWITCH_OPEN = 1;
    public static final int IM_SWITCH_CLOSE = 0;
    public static ChangeQuickRedirect changeQuickRedirect;
    public int poiImSwitch;
    public int poiImValid;
}
