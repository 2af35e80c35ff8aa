/*
 * Request model for removing a phone calendar event, identified by eventId and also carrying a
 * title and start and end times.
 */
package com.meituan.msi.api.calendar;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.msi.api.common.MtPrivacyParam;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class RemovePhoneCalendarParam {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * True unless the request explicitly sets it to false.
     */
    public boolean switchToCalendar = true;
    public String eventId;
    public String title;
    /**
     * startTime and endTime are longs, 0 when absent. No unit is fixed here.
     */
    public long startTime;
    public long endTime;
    /**
     * Privacy parameters sent with the request, null if not supplied.
     */
    public MtPrivacyParam _mt;

    static {
        Paladin.record(-6577505939230829241L);
    }
}
