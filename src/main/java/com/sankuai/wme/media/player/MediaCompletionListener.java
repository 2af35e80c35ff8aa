package com.sankuai.wme.media.player;

import android.media.MediaPlayer;

import com.sankuai.wme.utils.AppLogger;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {

    public final PlayerSetupTask task;

    public MediaCompletionListener(PlayerSetupTask task) {
        this.task = task;
    }

    /**
     * Called when the end of a media source has been reached during playback.
     *
     * @param mp the MediaPlayer that reached the end of the file
     */
    @Override
    public final void onCompletion(MediaPlayer mp) {
        // The owner's listener is read when the callback fires, so a listener set after loading
        // still receives completion.
        AppLogger.logInfo(MediaSoundPlayer.TAG, "onCompletion");
        if (task.player.listener != null) {
            task.player.listener.onComplete();
        }
    }
}
