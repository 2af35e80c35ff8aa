package com.sankuai.titans.live.video.rtmp;

import android.os.Bundle;

/**
 * Player results handed back towards the page: the start result code (0 = started) and the
 * player's play and network events.
 */
public interface IPlayerJSBack {
    void onStartPlay(int code);

    void onPlayEvent(int event, Bundle extras);

    void onNetStatus(Bundle extras);
}
