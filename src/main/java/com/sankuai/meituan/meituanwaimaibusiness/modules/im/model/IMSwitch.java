/*
 * Holds the payload of the instant-message switch request: two int flags, plus constants naming 0
 * as closed and 1 as open.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.im.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.user.base.BaseBean;

public class IMSwitch extends BaseBean<IMSwitch> {
    public static final int IM_SWITCH_CLOSE = 0;
    public static final int IM_SWITCH_OPEN = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    public int poiImSwitch;
    public int poiImValid;
}
