/*
 * Bean for one reminder reason, an id plus its text, annotated with a fixed store key given as a
 * literal string.
 */
package com.sankuai.wme.data.syncreason;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.sp.StoreKey;
import com.sankuai.wme.user.base.BaseBean;

@StoreKey(key = "com.sankuai.meituan.meituanwaimaibusiness.modules.reminder.ReminderReason")
public class ReminderReason extends BaseBean<ReminderReason> {
    static {
        Paladin.record(1181636598518953473L);
    }

    public long id;
    public String reason;    //提醒原因
}
