/*
 * Holds the privilege config that Gson fills from the response, and answers what the presenter
 * asks of it: whether the workbench or the task tab is on, and the deadline as display text.
 * deadline is a count of seconds, so both date methods multiply it by 1000 before building a Date.
 */
package com.sankuai.meituan.retail.commonbusiness;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.TimeUtil2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class PrivilegeInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("taskTabFlag")
    public int taskTabFlag;
    @SerializedName("workbenchFlag")
    public int workbenchFlag;
    @SerializedName("extendDayNum")
    public int extendDayNum;
    @SerializedName("deadline")
    public long deadline;

    static {
        Paladin.record(819445640618999632L);
    }

    boolean isWorkbenchEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "65d401af897080630e19176e71891537", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "65d401af897080630e19176e71891537");
        }
        // Only the exact value 1 counts as on; 0, 2, negative values or a missing field, which
        // Gson leaves at 0, all read as off.
        return workbenchFlag == 1;
    }

    boolean isTaskTabEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "495aeb7a74ddfaeb7057eb7f671df81a", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "495aeb7a74ddfaeb7057eb7f671df81a");
        }
        return taskTabFlag == 1;
    }

    private boolean isExpired() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e4c56f0c9c59e4a49988a7a734121fa1", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e4c56f0c9c59e4a49988a7a734121fa1");
        }
        Calendar deadlineCalendar = Calendar.getInstance();
        // deadline is a long, so deadline * 1000 is computed in long arithmetic and cannot wrap
        // the way an int product of a large seconds value would.
        deadlineCalendar.setTime(new Date(deadline * 1000));
        Calendar nowCalendar = Calendar.getInstance();
        // The deadline is measured against the server clock from TimeUtil2 rather than the device
        // clock; before is strict, so a deadline equal to now is not yet expired.
        nowCalendar.setTimeInMillis(TimeUtil2.getServerTimeMillis());
        return deadlineCalendar.before(nowCalendar);
    }

    /**
     * 获取格式化后（yyyy.MM.dd）的截止日期
     */
    public final String formatDeadline() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "643a0138bdac0fc9ff3ef59b397498b4", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "643a0138bdac0fc9ff3ef59b397498b4");
        }
        // A new formatter is built on each call with the default locale and the device time zone,
        // so the same deadline can show a different day on devices in different zones.
        return new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(new Date(deadline * 1000));
    }

    private int getExtendDayNum() {
        return extendDayNum;
    }
}
