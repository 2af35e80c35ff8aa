package com.sankuai.wme.media.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * AudioPlayer on android MediaPlayer, playing on the ring stream. Progress is reported every
 * PROGRESS_INTERVAL_MS while playing; a sound that fails to load or play counts as completed.
 */
public final class AudioPlayerImpl implements AudioPlayer {
    private static final long PROGRESS_INTERVAL_MS = 200L;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerCallback callback;
    private MediaPlayer mediaPlayer;
    private Uri uri;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                if (callback != null) {
                    callback.onProgress(AudioPlayerImpl.this, uri, mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration());
                }
                handler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    public AudioPlayerImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setCallback(PlayerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public void start() {
        release();
        final Uri playing = uri;
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setAudioStreamType(AudioManager.STREAM_RING);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mp != mediaPlayer) {
                    return;
                }
                mp.start();
                if (callback != null) {
                    callback.onStart(AudioPlayerImpl.this, playing);
                }
                handler.post(progressTask);
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                finish(mp, playing);
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                finish(mp, playing);
                return true;
            }
        });
        try {
            player.setDataSource(context, playing);
            player.prepareAsync();
        } catch (Exception e) {
            finish(player, playing);
        }
    }

    @Override
    public void stop() {
        release();
    }

    private void finish(MediaPlayer mp, Uri playing) {
        if (mp != mediaPlayer) {
            return;
        }
        release();
        if (callback != null) {
            callback.onCompletion(this, playing);
        }
    }

    private void release() {
        handler.removeCallbacks(progressTask);
        if (mediaPlayer != null) {
            MediaPlayer old = mediaPlayer;
            mediaPlayer = null;
            try {
                old.stop();
            } catch (IllegalStateException ignored) {
            }
            old.release();
        }
    }
}
