package com.meituan.msi.api.calendar;

import com.meituan.msi.annotations.MsiSupport;
import com.meituan.msi.api.common.MtPrivacyParam;

/**
 * addPhoneCalendar 入参. Times are Unix seconds; alarm offsets are minutes before the start.
 */
@MsiSupport
public class AddPhoneCalendarParam {
    /**
     * True unless the caller explicitly sends false: the system calendar app adds the event.
     */
    public boolean switchToCalendar = true;
    public String title;
    public long startTime;
    public long endTime;
    public boolean allDay;
    public String description;
    public String location;
    public String url;
    public boolean alarm = true;
    public int alarmOffset;
    public int[] extraAlarmOffsets;
    public MtPrivacyParam _mt;
}
