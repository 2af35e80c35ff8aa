package com.meituan.msi.api.calendar;

import com.meituan.msi.annotations.MsiSupport;

/**
 * addPhoneRepeatCalendar 入参: an AddPhoneCalendarParam plus the repeat interval name and the
 * Unix time (seconds) the repetition ends, null for no end.
 */
@MsiSupport
public class AddPhoneRepeatCalendarParam extends AddPhoneCalendarParam {
    public String repeatInterval;
    public Long repeatEndTime;
}
