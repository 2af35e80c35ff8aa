package com.meituan.msc.uimanager;

import android.view.View;

import com.meituan.msc.jse.bridge.WritableMap;
import com.meituan.msc.uimanager.events.ViewEvent;

import java.lang.ref.WeakReference;

/**
 * Tells the page the new size (width and height, in dp) of a component whose height follows its
 * content, such as an auto-height textarea.
 */
public class UpdateSizeEvent extends ViewEvent<UpdateSizeEvent> {
    public static final String EVENT_NAME = "updateSize";

    private final WritableMap size;
    /** The view whose size changed, held weakly so a queued event does not keep it alive. */
    public WeakReference<View> viewRef;

    public UpdateSizeEvent(int viewTag, WritableMap size) {
        super(viewTag);
        this.size = size;
    }

    @Override
    public View getView() {
        return viewRef == null ? null : viewRef.get();
    }

    @Override
    public String getEventName() {
        return EVENT_NAME;
    }

    @Override
    public WritableMap getEventData() {
        return size;
    }
}
