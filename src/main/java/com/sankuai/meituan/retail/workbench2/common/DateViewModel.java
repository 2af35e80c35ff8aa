/*
 * Shares a selected date through a ViewModel. It publishes to dateLiveData only when the date
 * moves to a different day, and always remembers the latest value in currentDate.
 */
package com.sankuai.meituan.retail.workbench2.common;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.TimeUtil2;

import java.util.Date;

/**
 * 用来传递时间的 ViewModel
 */
public class DateViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3756334867500722865L);
    }

    public final MutableLiveData<Date> dateLiveData = new MutableLiveData<Date>();
    public Date currentDate;

    public final void setDate(Date date) {
        Object[] objArr = {date};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7fda1e3c85caf592414a463933622ae6",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7fda1e3c85caf592414a463933622ae6");
            return;
        }
        // A null date counts as time 0. For example, with currentDate null and date set to today,
        // 0 and today's millis are not the same day, so observers get today. A later call with
        // another time on that same day only updates currentDate.
        long a = ((currentDate != null) ? currentDate.getTime() : 0);
        long b = ((date != null) ? date.getTime() : 0);
        if (!TimeUtil2.isSameDay(a, b)) {
            // setValue is the main-thread LiveData setter, so setDate must be called on the main
            // thread.
            dateLiveData.setValue(date);
        }
        currentDate = date;
    }

    @NonNull
    private MutableLiveData<Date> getDateData() {
        return dateLiveData;
    }
}
