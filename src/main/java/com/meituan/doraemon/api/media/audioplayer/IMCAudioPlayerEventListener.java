package com.meituan.doraemon.api.media.audioplayer;

/**
 * Playback state changes and progress of an audio player.
 */
public interface IMCAudioPlayerEventListener {
    void onPlayError(int error, String msg);

    void onPlayIdle();

    void onPlayPreparing();

    void onPlayPrepared();

    void onPlayPlaying();

    void onPlayPaused();

    void onPlayBufferingWhenPlaying();

    void onPlayBufferingWhenPaused();

    void onPlayCompleted();

    void onPlayProgressChange(int position, int duration);
}
