// Stand-in for MTPlayer's player state callback (com.meituan.android.mtplayer.video.callback, not in the build; not the original).
package com.meituan.android.mtplayer.video.callback;

public interface IPlayerStateCallback {

    /**
     * 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, 5 buffering while playing,
     * 6 buffering while paused, 7 completed, -1 error.
     */
    void onPlayStateChanged(int state);

    void onPlayProgressChange(int currentPosition, int duration, int percentage);
}
