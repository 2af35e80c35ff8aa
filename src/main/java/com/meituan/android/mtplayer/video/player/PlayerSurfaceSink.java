package com.meituan.android.mtplayer.video.player;

import android.os.Bundle;
import android.view.Surface;

/**
 * A player that draws into a Surface handed to it by a SurfaceProvider.
 */
public interface PlayerSurfaceSink {
    void setSurface(Surface surface);

    /**
     * Receives the player's network status reports.
     */
    interface NetStatusListener {
        void onNetStatus(Bundle status);
    }
}
