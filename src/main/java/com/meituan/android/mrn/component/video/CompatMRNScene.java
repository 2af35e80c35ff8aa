package com.meituan.android.mrn.component.video;

import android.support.annotation.Nullable;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

/**
 * Builds the events a video view sends to JS: one MRNVideoPlayerEventType and an optional payload
 * for one view.
 */
public final class CompatMRNScene {

    private CompatMRNScene() {
    }

    /**
     * A new event on every call, already bound to viewId.
     */
    public static Event createEvent(int viewId, MRNVideoPlayerEventType eventType, @Nullable WritableMap payload) {
        return new VideoPlayerEvent(viewId, eventType, payload);
    }

    private static final class VideoPlayerEvent extends Event<VideoPlayerEvent> {
        private final MRNVideoPlayerEventType eventType;
        private final WritableMap payload;

        VideoPlayerEvent(int viewId, MRNVideoPlayerEventType eventType, WritableMap payload) {
            super(viewId);
            this.eventType = eventType;
            this.payload = payload;
        }

        @Override
        public String getEventName() {
            return eventType.getJSEventName();
        }

        @Override
        public boolean canCoalesce() {
            // every state change reaches JS; only progress updates may replace one another
            return eventType == MRNVideoPlayerEventType.STATE_PROGRESS;
        }

        @Override
        public void dispatch(RCTEventEmitter rctEventEmitter) {
            rctEventEmitter.receiveEvent(getViewTag(), getEventName(), payload);
        }
    }
}
