/*
 * Data holder pairing a numeric id with the text of one reminder reason, built on BaseBean.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.reminder;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.user.base.BaseBean;

public class ReminderReason extends BaseBean<ReminderReason> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int id;
    public String reason;
}
