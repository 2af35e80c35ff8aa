/*
 * Bean with three text fields of auto-accept reminder info, carried as the data of
 * AutoAcceptReminderInfoResponse.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.auto;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.user.base.BaseBean;

public class AutoAcceptReminderInfo extends BaseBean<AutoAcceptReminderInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String bottomRemind;
    public String gprsUrl;
    public String openRemind;
}
