package com.meituan.doraemon.api.media.camera;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

/**
 * "onBindError" event of the camera view, without data.
 */
public class OnCameraErrorEvent extends Event<OnCameraErrorEvent> {

    public OnCameraErrorEvent(int viewTag) {
        super(viewTag);
    }

    @Override
    public String getEventName() {
        return "onBindError";
    }

    @Override
    public void dispatch(RCTEventEmitter rctEventEmitter) {
        rctEventEmitter.receiveEvent(getViewTag(), getEventName(), Arguments.createMap());
    }
}
