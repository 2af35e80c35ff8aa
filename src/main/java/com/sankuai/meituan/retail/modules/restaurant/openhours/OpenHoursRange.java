/*
 * Holds one opening-hours interval as two Dates, of which only hour and minute matter. toString
 * and formatRange both render "HH:mm-HH:mm", and both return "" after logging if either time is
 * missing. isEmpty and isPartiallySet report which ends are set. equals and hashCode compare by
 * hour and minute only, so ranges parsed on different dates still match.
 */
package com.sankuai.meituan.retail.modules.restaurant.openhours;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.AppLogger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class OpenHoursRange {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-903156468297755464L);
    }

    public Date startTime;
    public Date endTime;

    /**
     * Leaves both times null, which isEmpty reports as true.
     */
    public OpenHoursRange() {
    }

    public OpenHoursRange(Date startTime, Date endTime) {
        if (PatchProxy.isSupport(new Object[]{startTime, endTime}, this, changeQuickRedirect, false, "fba1b7d29a3c961eae1bcbaadb26a642", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{startTime, endTime}, this, changeQuickRedirect, false, "fba1b7d29a3c961eae1bcbaadb26a642");
            return;
        }
        this.startTime = startTime;
        this.endTime = endTime;
    }

    private Date getStartTime() {
        return startTime;
    }

    private void setStartTime(final Date startTime) {
        this.startTime = startTime;
    }

    private Date getEndTime() {
        return endTime;
    }

    private void setEndTime(final Date endTime) {
        this.endTime = endTime;
    }

    @Override
    public String toString() {
        // Formatting a null Date throws; that is caught here, so a half-set range prints as "".
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
        try {
            return formatter.format(this.startTime) + "-" + formatter.format(this.endTime);
        } catch (Exception e) {
            AppLogger.logThrowable(e);
            return "";
        }
    }

    public String formatRange() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "85d3c2d1f7ef7e13fcc166bb1f11c9c6", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "85d3c2d1f7ef7e13fcc166bb1f11c9c6");
        }
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
        StringBuilder builder = new StringBuilder();
        try {
            return builder.append(formatter.format(this.startTime)).append("-").append(formatter.format(this.endTime)).toString();
        } catch (Exception e) {
            AppLogger.logThrowable(e);
            return "";
        }
    }

    public boolean isEmpty() {
        return this.endTime == null && this.startTime == null;
    }

    /**
     * True exactly when one of the two times is set. Start-only returns at the second check;
     * end-only reaches the last line with startTime null.
     */
    public boolean isPartiallySet() {
        if (this.startTime == null && this.endTime == null) {
            return false;
        }
        if (this.startTime != null && this.endTime == null) {
            return true;
        }
        return this.startTime == null;
    }

    private boolean hasBothTimes() {
        return this.endTime != null && this.startTime != null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (obj instanceof OpenHoursRange) {
            OpenHoursRange openHoursRange = (OpenHoursRange) obj;
            Date startTime_ = openHoursRange.startTime;
            Date endTime_ = openHoursRange.endTime;

            // getHours and getMinutes read the default time zone, the same zone the parser's
            // formatter uses. If any of the four times is null, this check is skipped and
            // Object.equals applies, which compares identity, already handled above.
            if (this.startTime != null && this.endTime != null && startTime_ != null && endTime_ != null) {
                if (this.startTime.getHours() == startTime_.getHours()
                        && this.endTime.getHours() == endTime_.getHours()
                        && this.startTime.getMinutes() == startTime_.getMinutes()
                        && this.endTime.getMinutes() == endTime_.getMinutes()) {
                    return true;
                }
            }
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Each end counts as minutes of the day, 0 when null, matching what equals compares.
        // Example: 09:30 to 18:00 gives 570 and 1080, so the hash is 31*570 + 1080 = 18750.
        int result = this.startTime != null ? this.startTime.getHours() * 60 + this.startTime.getMinutes() : 0;
        result = 31 * result + (this.endTime != null ? this.endTime.getHours() * 60 + this.endTime.getMinutes() : 0);
        return result;
    }
}
