/*
 * Defines a BaseEvent subtype that passes its view tag and JSON data straight to BaseEvent and
 * names itself onSelect through getEventName.
 */
package com.dianping.gcmrnmodule.wrapperviews.events;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONObject;

public class OnSelectEvent extends BaseEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String EVENT_NAME = "onSelect";

    static {
        Paladin.record(13757896794909753L);
    }

    public OnSelectEvent(int viewTag, JSONObject data) {
        super(viewTag, data);
    }

    @Override
    public String getEventName() {
        return EVENT_NAME;
    }
}
