package com.meituan.doraemon.api.media.camera;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

/**
 * "onBindInitDone" event of the camera view, without data.
 */
public class OnCameraInitedEvent extends Event<OnCameraInitedEvent> {

    public OnCameraInitedEvent(int viewTag) {
        super(viewTag);
    }

    @Override
    public String getEventName() {
        return "onBindInitDone";
    }

    @Override
    public void dispatch(RCTEventEmitter rctEventEmitter) {
        rctEventEmitter.receiveEvent(getViewTag(), getEventName(), Arguments.createMap());
    }
}
