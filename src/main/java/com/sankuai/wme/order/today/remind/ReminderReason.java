/*
 * Data bean pairing a numeric id with a reason text in public fields, defaulting to 0 and null,
 * with no accessors.
 */
package com.sankuai.wme.order.today.remind;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.sp.StoreKey;
import com.sankuai.wme.user.base.BaseBean;

@StoreKey(key = "com.sankuai.meituan.meituanwaimaibusiness.modules.reminder.ReminderReason")
public class ReminderReason extends BaseBean<ReminderReason> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long id;
    public String reason;
}
