// Stand-in for MTPlayer's seek callback (com.meituan.android.mtplayer.video.callback, not served; not the original).
package com.meituan.android.mtplayer.video.callback;

public interface SeekCompleteCallback {
    void onSeekComplete();
}
