// Stand-in for MTPlayer's kernel event callback (com.meituan.android.mtplayer.video.callback, not served; not the original).
package com.meituan.android.mtplayer.video.callback;

import android.os.Bundle;

public interface PlayerEventCallback {
    void onEvent(int event, Bundle param);
}
