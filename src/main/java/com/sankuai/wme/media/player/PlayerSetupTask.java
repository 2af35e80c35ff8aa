/*
 * Runs off the main thread to build the owner's MediaPlayer, attach the completion, error and
 * prepared listeners, and start asynchronous preparation from the owner's context and uri.
 */
package com.sankuai.wme.media.player;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.sankuai.wme.utils.AppLogger;

/**
 * Creates and prepares the MediaPlayer of a MediaSoundPlayer in the background.
 */
public final class PlayerSetupTask implements Runnable {

    public final MediaSoundPlayer player;

    public PlayerSetupTask(MediaSoundPlayer mediaSoundPlayer) {
        player = mediaSoundPlayer;
    }

    @Override
    public final void run() {
        player.player = new MediaPlayer();
        player.player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Listeners are registered before preparation begins, so its callbacks reach them.
        player.player.setOnCompletionListener(new MediaCompletionListener(this));
        MediaErrorListener errorListener = new MediaErrorListener(this);
        player.player.setOnErrorListener(errorListener);
        player.player.setOnPreparedListener(new MediaPreparedListener(this));
        try {
            player.player.setDataSource(player.context, player.uri);
            player.player.prepareAsync();
        } catch (Exception e) {
            AppLogger.logExceptionWithTag("MediaSoundPlayer.loadResource", e);
            // Setup failures take the same path as playback errors: the listener gets onError, the
            // player is reset and prepared is cleared.
            errorListener.onError(player.player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }
}
