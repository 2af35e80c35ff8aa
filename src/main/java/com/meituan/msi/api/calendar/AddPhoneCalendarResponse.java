/*
 * Response model for adding a phone calendar event, carrying the event's id as a string.
 */
package com.meituan.msi.api.calendar;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class AddPhoneCalendarResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String eventId;

    static {
        Paladin.record(-4350825320457063519L);
    }

    /**
     * Leaves eventId null, for code that builds the object first and fills it in later.
     */
    public AddPhoneCalendarResponse() {
    }

    /**
     * Sets the id in one step. A null argument is stored as is.
     */
    public AddPhoneCalendarResponse(String eventId) {
        this.eventId = eventId;
    }
}
