package com.meituan.doraemon.api.media.camera;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

/**
 * "onTakePhotoResult" event of the camera view, carrying the file path (null when there is none).
 */
public class TakeCameraResultEvent extends Event<TakeCameraResultEvent> {

    private final String path;

    public TakeCameraResultEvent(int viewTag, String path) {
        super(viewTag);
        this.path = path;
    }

    @Override
    public String getEventName() {
        return "onTakePhotoResult";
    }

    @Override
    public void dispatch(RCTEventEmitter rctEventEmitter) {
        WritableMap data = Arguments.createMap();
        data.putString("path", path);
        rctEventEmitter.receiveEvent(getViewTag(), getEventName(), data);
    }
}
