package com.sankuai.wme.media.player;

import android.media.MediaPlayer;

import com.sankuai.wme.utils.AppLogger;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {

    public final PlayerSetupTask task;

    public MediaPreparedListener(PlayerSetupTask task) {
        this.task = task;
    }

    /**
     * Called when the media
     * file is ready for playback.
     *
     * @param mp the MediaPlayer that is ready for playback
     */
    @Override
    public final void onPrepared(MediaPlayer mp) {
        AppLogger.logInfo(MediaSoundPlayer.TAG, "onPrepared " + task.player.playWhenReady);
        // Must be set before calling play, which returns early while prepared is false; this
        // delivers a play requested during preparation.
        task.player.prepared = true;
        if (task.player.playWhenReady) {
            task.player.play();
        }
    }
}
