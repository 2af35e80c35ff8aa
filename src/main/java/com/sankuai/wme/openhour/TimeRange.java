/*
 * Holds an opening-hour interval as two Dates of which only hour and minute matter. toString
 * prints "HH:mm-HH:mm", the four getters cut the zero-padded hour or minute out of the formatted
 * times, and equals and hashCode compare only hour and minute. OpenHourParser builds instances
 * from parsed strings and joins their toString output.
 */
package com.sankuai.wme.openhour;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.AppLogger;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class TimeRange {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and mutable. Only the local hour and minute are read, so the same clock time on
     * different dates counts as equal.
     */
    public Date begin;
    public Date end;
    public SimpleDateFormat timeFormat;

    static {
        Paladin.record(7413337207480416149L);
    }

    /**
     * Leaves begin and end null. Until they are set, the getters throw, toString returns "" and
     * hashCode falls back to identity.
     */
    public TimeRange() {
        this.timeFormat = new SimpleDateFormat("HH:mm");
    }

    public TimeRange(Date date, Date date2) {
        this.timeFormat = new SimpleDateFormat("HH:mm");
        this.begin = date;
        this.end = date2;
    }

    private Date getBegin() {
        return this.begin;
    }

    private void setBegin(Date date) {
        this.begin = date;
    }

    private Date getEnd() {
        return this.end;
    }

    private void setEnd(Date date) {
        this.end = date;
    }

    @Override
    public final String toString() {
        // A fresh formatter is made per call instead of timeFormat. A null bound throws inside the
        // try, is logged, and yields "", which joinRanges would then join as an empty entry.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(simpleDateFormat.format(this.begin));
            sb.append("-");
            sb.append(simpleDateFormat.format(this.end));
            return sb.toString();
        } catch (Exception unused) {
            AppLogger.logDebug("string format error");
            return "";
        }
    }

    private String formatRange() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(simpleDateFormat.format(this.begin));
            sb.append("-");
            sb.append(simpleDateFormat.format(this.end));
            return sb.toString();
        } catch (Exception unused) {
            AppLogger.logDebug("string format error");
            return "";
        }
    }

    public final String getBeginHour() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9984692fe0b90390124873df09da5fe1", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9984692fe0b90390124873df09da5fe1");
        }
        // Relies on the fixed "HH:mm" layout: characters 0 to 1 hold the hour and index 3 onward
        // the minute, so 09:05 gives "09" here and "05" from the minute getter.
        return this.timeFormat.format(this.begin).substring(0, 2);
    }

    public final String getBeginMinute() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8da875cfb0e49847dd65c06557f25d07", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8da875cfb0e49847dd65c06557f25d07");
        }
        return this.timeFormat.format(this.begin).substring(3);
    }

    public final String getEndHour() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "435ed6a0d53b56390be791780954963d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "435ed6a0d53b56390be791780954963d");
        }
        return this.timeFormat.format(this.end).substring(0, 2);
    }

    public final String getEndMinute() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1aee3aae98a329b2b8899ad803eeea80", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1aee3aae98a329b2b8899ad803eeea80");
        }
        return this.timeFormat.format(this.end).substring(3);
    }

    /**
     * Ranges match when both bounds agree on hour and minute, whatever their dates. A null bound
     * on either side gives false unless obj is this instance. Fully set but different bounds fall
     * to Object.equals, which is false for a distinct object.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TimeRange) {
            TimeRange timeRange = (TimeRange) obj;
            Date date = timeRange.begin;
            Date date2 = timeRange.end;
            if (this.begin != null && this.end != null && date != null && date2 != null) {
                if (this.begin.getHours() == date.getHours() && this.end.getHours() == date2.getHours() && this.begin.getMinutes() == date.getMinutes() && this.end.getMinutes() == date2.getMinutes()) {
                    return true;
                }
            } else {
                return false;
            }
        }
        return super.equals(obj);
    }

    /**
     * Encodes each bound as minutes of day and combines them as begin * 1440 + end, unique for
     * every pair in 0 to 1439. For example, 09:30-18:00 gives 570 * 1440 + 1080 = 821880. With a
     * null bound it uses identity, consistent with equals.
     */
    @Override
    public final int hashCode() {
        if (this.begin == null || this.end == null) {
            return super.hashCode();
        }
        return (this.begin.getHours() * 60 + this.begin.getMinutes()) * 1440 + this.end.getHours() * 60 + this.end.getMinutes();
    }
}
