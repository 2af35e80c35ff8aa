/*
 * Holds reminder texts and a URL returned by GetAutoAcceptReminderInfoService's request, with no
 * logic of its own.
 */
package com.sankuai.wme.order.auto;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.user.base.BaseBean;

public class AutoAcceptReminderInfo extends BaseBean<AutoAcceptReminderInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String openRemind;
    public String bottomRemind;
    public String gprsUrl;

    static {
        Paladin.record(-6307405161747530813L);
    }
}
