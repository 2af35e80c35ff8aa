package com.meituan.doraemon.api.media.camera;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

/**
 * "onBindStop" event of the camera view, without data.
 */
public class OnCameraStopEvent extends Event<OnCameraStopEvent> {

    public OnCameraStopEvent(int viewTag) {
        super(viewTag);
    }

    @Override
    public String getEventName() {
        return "onBindStop";
    }

    @Override
    public void dispatch(RCTEventEmitter rctEventEmitter) {
        rctEventEmitter.receiveEvent(getViewTag(), getEventName(), Arguments.createMap());
    }
}
