// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.views.textinput;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

/** The obfuscated name of ReactTextChangedEvent: the input's whole text after a change, with the event count. */
public class f extends Event<f> {

    private static final String EVENT_NAME = "topChange";

    private final String mText;
    private final int mEventCount;

    public f(int viewId, String text, int eventCount) {
        super(viewId);
        mText = text;
        mEventCount = eventCount;
    }

    @Override
    public String getEventName() {
        return EVENT_NAME;
    }

    @Override
    public void dispatch(RCTEventEmitter rctEventEmitter) {
        WritableMap eventData = Arguments.createMap();
        eventData.putString("text", mText);
        eventData.putInt("eventCount", mEventCount);
        eventData.putInt("target", getViewTag());
        rctEventEmitter.receiveEvent(getViewTag(), getEventName(), eventData);
    }
}
