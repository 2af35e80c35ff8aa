/*
 * Wraps an Android MediaPlayer that PlayerSetupTask builds and prepares on a background thread.
 * The completion, error and prepared listeners share this object's fields: they set or clear
 * prepared and may call play. A play request made before preparation finishes is recorded in
 * playWhenReady, and the prepared callback carries it out.
 */
package com.sankuai.wme.media.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;

public final class MediaSoundPlayer implements SoundPlayer {

    static {
        Paladin.record(-2891025294449361096L);
    }

    public static final String TAG = "MediaSoundPlayer";

    public MediaPlayer player;

    public Uri uri;

    public Context context;

    public PlayerListener listener;

    /**
     * Cleared by pause, resume and release, so a pending deferred start is dropped.
     */
    public boolean playWhenReady;

    public boolean prepared;

    public MediaSoundPlayer(Context context) {
        this.context = context;
    }

    /**
     * A null uri is ignored, keeping the current player and uri.
     */
    void loadResource(Uri uri) {
        if (uri == null) {
            return;
        }

        AppLogger.logInfo(TAG, "loadResource:" + uri);
        this.uri = uri;
        initMediaPlayer();
    }

    private void initMediaPlayer() {
        AppLogger.logInfo(TAG, "initMediaPlayer");
        // Releasing first clears both flags and frees any old player before the new one is
        // scheduled.
        release();
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new PlayerSetupTask(this));
    }

    @Override
    public final void play() {
        AppLogger.logInfo(TAG, "play prepared " + prepared);
        // Not prepared yet: record the request and return, because MediaPreparedListener calls
        // play again once preparation is done.
        if (!prepared) {
            playWhenReady = true;
            return;
        }
        playWhenReady = false;
        if (player != null && !player.isPlaying()) {
            if (listener != null) {
                listener.onStart();
            }
            try {
                player.start();
            } catch (Exception e) {
                AppLogger.logExceptionWithTag("MediaSoundPlayer.play", e);
            }
        }
    }

    @Override
    public final void pause() {
        AppLogger.logInfo(TAG, "pause");
        playWhenReady = false;
        if (player != null && player.isPlaying()) {
            try {
                player.pause();
            } catch (Exception e) {
                AppLogger.logExceptionWithTag("MediaSoundPlayer.pause", e);
            }
        }
    }

    @Override
    public final void resume() {
        AppLogger.logInfo(TAG, "resume");
        playWhenReady = false;
        if (player != null && !player.isPlaying()) {
            try {
                player.start();
            } catch (Exception e) {
                AppLogger.logExceptionWithTag("MediaSoundPlayer.resume", e);
            }
        }
    }

    @Override
    public final void release() {
        AppLogger.logInfo(TAG, "release");
        playWhenReady = false;
        prepared = false;
        if (player != null) {
            // Nulling the field afterwards makes the other methods skip the freed player.
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            player = null;
        }
    }

    @Override
    public final void setListener(PlayerListener listener) {
        // A null listener is ignored rather than clearing the current one.
        if (listener == null) {
            return;
        }
        this.listener = listener;
    }
}
