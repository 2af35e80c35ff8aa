package com.sankuai.wme.openhour;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One sale-time range of a day. Either end may be null until picked; only hour and minute matter
 * for display and equality.
 */
public class OpenHourItem {

    private Date startTime;
    private Date endTime;

    public OpenHourItem() {
    }

    public OpenHourItem(Date startTime, Date endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    /** "HH:mm-HH:mm"; "" when either end is missing. */
    @Override
    public String toString() {
        return startTime == null || endTime == null ? "" : key();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenHourItem)) {
            return false;
        }
        return key().equals(((OpenHourItem) obj).key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }

    private String key() {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return (startTime == null ? "" : format.format(startTime)) + "-"
                + (endTime == null ? "" : format.format(endTime));
    }
}
