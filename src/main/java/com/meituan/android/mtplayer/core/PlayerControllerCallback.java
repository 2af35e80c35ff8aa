package com.meituan.android.mtplayer.core;

/**
 * Listener of a video view, told about playback on the main thread.
 */
public interface PlayerControllerCallback {
    void onStartPrepare();

    void onPrepared();

    void onStartPlay();

    void onPlayOrPause(boolean playing);

    void onCompletion();

    void onProgressUpdate(int currentPosition, int duration);

    void onBufferingUpdate(int percent);

    void onVideoSizeChanged(int width, int height);

    boolean onError(int what, int extra);
}
