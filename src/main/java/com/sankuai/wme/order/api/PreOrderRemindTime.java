/*
 * Carries the pre-order reminder time and turns a minute count into display text picked from three
 * string resources.
 */
package com.sankuai.wme.order.api;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.user.base.BaseBean;

public class PreOrderRemindTime extends BaseBean<PreOrderRemindTime> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int preOrderReminder;

    static {
        Paladin.record(1100438659882743344L);
    }

    /**
     * Splits minutes into hours and remainder and picks the format by which part is zero. For
     * example, 45 gives hour 0 and uses time1 with 45, and 120 gives minute 0 and uses time2 with
     * 2. 90 gives time3 with 1 and 30, and 0 uses time1 with 0. Negative input yields negative
     * parts because Java division truncates toward zero.
     */
    public static String getTimeDesc(int remindTime) {
        Object[] args = {new Integer(remindTime)};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "45046aa6b352c71281cd0d48c0cca5ab", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "45046aa6b352c71281cd0d48c0cca5ab");
        }
        String time;
        int hour = remindTime / 60;
        int minute = remindTime % 60;
        if (hour == 0) {
            time = String.format(AppEnv.getAppContext().getString(R.string.pre_order_setting_time1), minute);
        } else if (minute == 0) {
            time = String.format(AppEnv.getAppContext().getString(R.string.pre_order_setting_time2), hour);
        } else {
            time = String.format(AppEnv.getAppContext().getString(R.string.pre_order_setting_time3), hour, minute);
        }
        return time;
    }
}
