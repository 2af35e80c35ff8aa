package com.meituan.android.mtplayer.core;

/**
 * What to play: the video url and whether playback starts once the engine is prepared.
 */
public class PlayParam {
    private String videoUrl;
    private boolean autoPlay;

    public PlayParam() {
    }

    public PlayParam(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }
}
