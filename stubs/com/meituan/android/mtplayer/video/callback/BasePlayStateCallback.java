// Stand-in for MTPlayer's state callback base (com.meituan.android.mtplayer.video.callback, not served; not the original).
package com.meituan.android.mtplayer.video.callback;

import com.meituan.android.mtplayer.video.error.PlayerError;

/**
 * An IPlayerStateCallback whose state changes carry the error of state -1; subclasses override
 * what they need.
 */
public abstract class BasePlayStateCallback implements IPlayerStateCallback {

    @Override
    public void onPlayStateChanged(int state) {
        onPlayStateChanged(state, null);
    }

    public void onPlayStateChanged(int state, PlayerError error) {
    }

    @Override
    public void onPlayProgressChange(int currentPosition, int duration, int percentage) {
        onProgressChanged(currentPosition, duration, percentage);
    }

    public void onProgressChanged(int currentPosition, int duration, int percentage) {
    }
}
