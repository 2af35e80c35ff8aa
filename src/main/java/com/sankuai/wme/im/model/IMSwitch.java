/*
 * Bean for the poi's IM switch state, carried by IMSwitchResponse: poiImValid,
 * poiImSwitchForceOpen and poiImSwitch are ints, with IM_SWITCH_OPEN (1) and IM_SWITCH_CLOSE (0)
 * naming open and closed.
 */
package com.sankuai.wme.im.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.user.base.BaseBean;

public class IMSwitch extends BaseBean<IMSwitch> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4847337494598547483L);
    }

    public static final int IM_SWITCH_OPEN = 1;
    public static final int IM_SWITCH_CLOSE = 0;

    public int poiImValid;

    public int poiImSwitchForceOpen;

    public int poiImSwitch;
}
