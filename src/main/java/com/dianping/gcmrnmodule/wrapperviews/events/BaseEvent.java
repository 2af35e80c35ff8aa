package com.dianping.gcmrnmodule.wrapperviews.events;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.meituan.android.mrn.utils.MRNConvertUtils;

import org.json.JSONObject;

/**
 * Event of a module view that sends a JSON payload to JS under the subclass's event name. A null
 * or unconvertible payload is sent as an empty map.
 */
public abstract class BaseEvent extends Event<BaseEvent> {

    public JSONObject data;

    public BaseEvent(int viewTag, JSONObject data) {
        super(viewTag);
        this.data = data;
    }

    @Override
    public void dispatch(RCTEventEmitter rctEventEmitter) {
        com.facebook.react.bridge.WritableMap map = null;
        if (data != null) {
            try {
                map = MRNConvertUtils.toWritableMap(data);
            } catch (Exception e) {
                map = null;
            }
        }
        rctEventEmitter.receiveEvent(getViewTag(), getEventName(), map != null ? map : Arguments.createMap());
    }
}
