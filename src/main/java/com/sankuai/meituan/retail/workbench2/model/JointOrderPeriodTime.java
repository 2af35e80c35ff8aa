/*
 * Describes one time window with three long values and gives it value equality, so instances with
 * the same three values compare equal and hash alike in hash-based collections.
 */
package com.sankuai.meituan.retail.workbench2.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Objects;

/**
 * 拼单周期
 */
@Keep
public class JointOrderPeriodTime {

    public long periodDay;
    public long periodStartTime;
    public long periodEndTime;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1340042100899302960L);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also accepts subclasses, so a subclass instance with the same three values
        // counts as equal.
        if (!(o instanceof JointOrderPeriodTime)) return false;
        JointOrderPeriodTime that = (JointOrderPeriodTime) o;
        return periodDay == that.periodDay &&
                periodStartTime == that.periodStartTime &&
                periodEndTime == that.periodEndTime;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects get equal hashes;
        // Objects.hash boxes each long.
        return Objects.hash(periodDay, periodStartTime, periodEndTime);
    }
}
