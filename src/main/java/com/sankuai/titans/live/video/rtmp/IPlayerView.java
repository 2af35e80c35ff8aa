package com.sankuai.titans.live.video.rtmp;

import android.view.View;

/**
 * The screen that shows a player's view once its start succeeded (PlayerFragment).
 */
public interface IPlayerView {
    void showPlayerView(View view);
}
