/*
 * Reuses OnPageAppearEvent's construction, forwarding either an index or a view tag with JSON data
 * to it, but overrides getEventName so that the same data is reported under the name
 * onPageDisappear instead.
 */
package com.dianping.gcmrnmodule.wrapperviews.events;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONObject;

public class OnPageDisappearEvent extends OnPageAppearEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String EVENT_NAME = "onPageDisappear";

    static {
        Paladin.record(7625485243215125936L);
    }

    public OnPageDisappearEvent(int index) {
        super(index);
    }

    public OnPageDisappearEvent(int viewTag, JSONObject data) {
        super(viewTag, data);
    }

    @Override
    public String getEventName() {
        return EVENT_NAME;
    }
}
