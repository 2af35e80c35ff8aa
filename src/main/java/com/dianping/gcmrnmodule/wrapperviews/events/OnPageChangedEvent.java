/*
 * Defines a BaseEvent subtype that forwards its view tag and JSON data to BaseEvent and reports
 * its name as onPageChanged.
 */
package com.dianping.gcmrnmodule.wrapperviews.events;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONObject;

public class OnPageChangedEvent extends BaseEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Constant string that getEventName returns for every instance.
     */
    public static final String EVENT_NAME = "onPageChanged";

    static {
        Paladin.record(6580030807433818014L);
    }

    public OnPageChangedEvent(int viewTag, JSONObject data) {
        super(viewTag, data);
    }

    @Override
    public String getEventName() {
        return EVENT_NAME;
    }
}
