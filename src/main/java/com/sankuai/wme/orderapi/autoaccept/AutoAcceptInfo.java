/*
 * Holds four integer switch values in public fields, all 0 until set; GetAutoAcceptInfoBuilder
 * receives one in a server reply and saves it through SpHelper.
 */
package com.sankuai.wme.orderapi.autoaccept;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.sp.StoreKey;
import com.sankuai.wme.user.base.BaseBean;

@StoreKey(key = "com.sankuai.meituan.meituanwaimaibusiness.modules.order.auto.AutoAcceptInfo")
public class AutoAcceptInfo extends BaseBean<AutoAcceptInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int autoSwitch;
    public int citySwitch;
    public int gprsSwitch;
    public int masterSwitch;
}
