/*
 * Extends basic playback control with settings for playback state, looping, volume, mute, control
 * visibility and fullscreen; several setters take an auto flag alongside the value.
 */
package com.sankuai.meituan.video.player;

public interface FullscreenVideoPlayer extends VideoPlayerControl {

    void setPlaybackState(int playbackState, boolean auto);

    void setLooping(boolean loop);

    public void setVolumeLevel(boolean w, int level);

    void setControlsVisible(boolean status);

    boolean isFullscreen();

    void setFullscreenEnabled(boolean enabled);

    void setMute(boolean enabled, boolean auto);
}
