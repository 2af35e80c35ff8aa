package com.dianping.gcmrnmodule.wrapperviews.events;

import org.json.JSONObject;

/**
 * Event carrying a JSON payload for a view tag; JS receives it under the name onPageAppear. The
 * one-argument form sends an empty payload.
 */
public class OnPageAppearEvent extends BaseEvent {
    public static final String EVENT_NAME = "onPageAppear";

    public OnPageAppearEvent(int viewTag) {
        super(viewTag, null);
    }

    public OnPageAppearEvent(int viewTag, JSONObject data) {
        super(viewTag, data);
    }

    @Override
    public String getEventName() {
        return EVENT_NAME;
    }
}
