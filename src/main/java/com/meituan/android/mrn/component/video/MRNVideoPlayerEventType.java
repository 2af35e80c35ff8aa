package com.meituan.android.mrn.component.video;

/**
 * Player state changes a video view sends to JS, each under its JS event name (also the handler
 * prop name).
 */
public enum MRNVideoPlayerEventType {
    STATE_ERROR("onError"),
    STATE_IDLE("onIdle"),
    STATE_PREPARING("onPreparing"),
    STATE_PREPARED("onPrepared"),
    STATE_PLAYING("onPlaying"),
    STATE_PAUSED("onPaused"),
    STATE_BUFFERING_PLAYING("onBufferingPlaying"),
    STATE_BUFFERING_PAUSED("onBufferingPaused"),
    STATE_PLAYBACK_COMPLETED("onPlaybackCompleted"),
    STATE_PROGRESS("onProgress");

    private final String jsEventName;

    MRNVideoPlayerEventType(String jsEventName) {
        this.jsEventName = jsEventName;
    }

    public String getJSEventName() {
        return jsEventName;
    }
}
