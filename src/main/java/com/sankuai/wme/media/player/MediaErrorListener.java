package com.sankuai.wme.media.player;

import android.media.MediaPlayer;

import com.sankuai.wme.utils.AppLogger;

public final class MediaErrorListener implements MediaPlayer.OnErrorListener {

    public final PlayerSetupTask task;

    public MediaErrorListener(PlayerSetupTask task) {
        this.task = task;
    }

    /**
     * Called to indicate an error.
     *
     * @param mp    the MediaPlayer the error pertains to
     * @param what  the type of error that has occurred: MEDIA_ERROR_UNKNOWN,
     *              MEDIA_ERROR_SERVER_DIED
     * @param extra an extra code, specific to the error. Typically implementation
     *              dependent: MEDIA_ERROR_IO,  MEDIA_ERROR_MALFORMED, MEDIA_ERROR_UNSUPPORTED,
     *              MEDIA_ERROR_TIMED_OUT
     * @return True if the method handled the error, false if it didn't. Returning false.
     * If there is no OnErrorListener specified, or if the listener returned false,
     * OnCompletionListener will be called.
     */
    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        AppLogger.logInfo(MediaSoundPlayer.TAG, "onError " + what + "extra:" + extra);
        if (task.player.listener != null) {
            task.player.listener.onError("what:" + what + "extra:" + extra);
        }
        // After reset the player is idle and must be prepared again before playing, so prepared
        // is cleared here.
        if (task.player.player != null) {
            task.player.player.reset();
        }
        task.player.prepared = false;
        // Because false is returned, listeners receive onError and then onComplete for the same
        // failure.
        return false;
    }
}
