package com.sankuai.meituan.mtlive.player.library;

import android.os.Bundle;

/**
 * Receives the play events and network status of the player it is set on (ErrorInfo2.appInfo).
 */
public interface AppInfo2 {

    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
