/*
 * Data bean holding four integer switch values for auto-accept, received in the info response and
 * saved by GetAutoAcceptInfoBuilder.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.auto;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.user.base.BaseBean;

public class AutoAcceptInfo extends BaseBean<AutoAcceptInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int autoSwitch;
    public int citySwitch;
    public int gprsSwitch;
    public int masterSwitch;
}
