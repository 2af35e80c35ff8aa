// Stand-in for MTPlayer's playback error (com.meituan.android.mtplayer.video.error, not served; not the original).
package com.meituan.android.mtplayer.video.error;

public class PlayerError {
    public final int errorType;
    public final int errorCode;

    public PlayerError(int errorType, int errorCode) {
        this.errorType = errorType;
        this.errorCode = errorCode;
    }
}
