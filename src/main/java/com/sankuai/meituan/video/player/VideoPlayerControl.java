/*
 * Declares basic playback control: start, pause, seeking, position and duration queries,
 * buffering, prepared state and mute.
 */
package com.sankuai.meituan.video.player;

public interface VideoPlayerControl {

    void start();

    void pause();

    int getDuration();

    int getCurrentPosition();

    void seekTo(int pos);

    boolean isPlaying();

    int getBufferPercentage();

    boolean isPrepared();

    void setMute(boolean mute);
}
