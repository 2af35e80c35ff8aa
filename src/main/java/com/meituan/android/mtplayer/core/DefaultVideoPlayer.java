package com.meituan.android.mtplayer.core;

import android.media.MediaPlayer;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.meituan.android.mtplayer.video.utils.PlayerLog;

/**
 * PlayerEngine on android.media.MediaPlayer. prepare() prepares asynchronously; the callback hears
 * every MediaPlayer event.
 */
public class DefaultVideoPlayer implements PlayerEngine {
    private static final String TAG = "DefaultVideoPlayer";
    private final PlayerCallback callback;
    private MediaPlayer mediaPlayer;
    private int state = STATE_IDLE;
    private int bufferPercentage;

    public DefaultVideoPlayer(PlayerCallback callback) {
        this.callback = callback;
    }

    private MediaPlayer player() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(mp -> {
                state = STATE_PREPARED;
                if (callback != null) {
                    callback.onPrepared();
                }
            });
            mediaPlayer.setOnCompletionListener(mp -> {
                state = STATE_COMPLETED;
                if (callback != null) {
                    callback.onCompletion();
                }
            });
            mediaPlayer.setOnSeekCompleteListener(mp -> {
                if (callback != null) {
                    callback.onSeekComplete();
                }
            });
            mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> {
                bufferPercentage = percent;
                if (callback != null) {
                    callback.onBufferingUpdate(percent);
                }
            });
            mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
                if (callback != null) {
                    callback.onVideoSizeChanged(width, height);
                }
            });
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                state = STATE_ERROR;
                return callback != null && callback.onError(what, extra);
            });
            mediaPlayer.setOnInfoListener((mp, what, extra) -> callback != null && callback.onInfo(what, extra));
        }
        return mediaPlayer;
    }

    @Override
    public void setDisplay(SurfaceHolder surfaceHolder) {
        player().setDisplay(surfaceHolder);
    }

    @Override
    public void setSurface(Surface surface) {
        player().setSurface(surface);
    }

    @Override
    public void setDataSource(PlayParam playParam) {
        if (playParam == null) {
            return;
        }
        try {
            MediaPlayer mp = player();
            mp.reset();
            mp.setDataSource(playParam.getVideoUrl());
            state = STATE_IDLE;
        } catch (Exception e) {
            PlayerLog.debug(TAG, "setDataSource failed: " + e);
            state = STATE_ERROR;
            if (callback != null) {
                callback.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            }
        }
    }

    @Override
    public void prepare() {
        if (state == STATE_ERROR) {
            return;
        }
        try {
            state = STATE_PREPARING;
            player().prepareAsync();
        } catch (Exception e) {
            PlayerLog.debug(TAG, "prepare failed: " + e);
            state = STATE_ERROR;
        }
    }

    private boolean isInPlaybackState() {
        return mediaPlayer != null && state != STATE_ERROR && state != STATE_IDLE && state != STATE_PREPARING;
    }

    @Override
    public void start() {
        if (isInPlaybackState()) {
            mediaPlayer.start();
            state = STATE_PLAYING;
        }
    }

    @Override
    public void pause() {
        if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            state = STATE_PAUSED;
        }
    }

    @Override
    public void seekTo(int position) {
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(position);
        }
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(leftVolume, rightVolume);
        }
    }

    @Override
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        state = STATE_IDLE;
        bufferPercentage = 0;
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    @Override
    public int getDuration() {
        return isInPlaybackState() ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public int getCurrentPosition() {
        return isInPlaybackState() ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public int getBufferPercentage() {
        return bufferPercentage;
    }

    @Override
    public int getBufferedPosition() {
        return getDuration() * bufferPercentage / 100;
    }

    @Override
    public int getPlayerState() {
        return state;
    }
}
