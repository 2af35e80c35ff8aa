// Stand-in for MTPlayer's audio player (com.meituan.android.mtplayer.video, not in the build; not the original): plays an AudioPlayerParam with the platform MediaPlayer and reports state and progress.
package com.meituan.android.mtplayer.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.meituan.android.mtplayer.video.callback.IPlayerStateCallback;

public class AudioPlayer {

    private static final int PROGRESS_INTERVAL_MS = 500;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private IPlayerStateCallback callback;
    private AudioPlayerParam param;
    private boolean prepared;
    private boolean playWhenPrepared;
    private boolean preparing;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (player != null && prepared && player.isPlaying()) {
                int duration = player.getDuration();
                int position = player.getCurrentPosition();
                if (callback != null) {
                    callback.onPlayProgressChange(position, duration, duration > 0 ? position * 100 / duration : 0);
                }
                handler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    public AudioPlayer(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setPlayStateCallback(IPlayerStateCallback callback) {
        this.callback = callback;
    }

    private void notifyState(int state) {
        if (callback != null) {
            callback.onPlayStateChanged(state);
        }
    }

    public void setDataSource(AudioPlayerParam param) {
        this.param = param;
        release();
    }

    private MediaPlayer ensurePlayer() {
        if (player == null) {
            player = new MediaPlayer();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    prepared = true;
                    preparing = false;
                    notifyState(2);
                    if (playWhenPrepared) {
                        start();
                    }
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    handler.removeCallbacks(progressTask);
                    notifyState(7);
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    preparing = false;
                    handler.removeCallbacks(progressTask);
                    notifyState(-1);
                    return true;
                }
            });
            player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                        notifyState(mp.isPlaying() ? 5 : 6);
                    } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                        notifyState(mp.isPlaying() ? 3 : 4);
                    }
                    return false;
                }
            });
        }
        return player;
    }

    /** Starts loading the source; state goes to preparing, then prepared. */
    public void prepare() {
        if (param == null || param.getUri() == null) {
            notifyState(-1);
            return;
        }
        try {
            MediaPlayer mp = ensurePlayer();
            mp.reset();
            prepared = false;
            mp.setDataSource(context, param.getUri());
            notifyState(1);
            preparing = true;
            mp.prepareAsync();
        } catch (Exception e) {
            preparing = false;
            notifyState(-1);
        }
    }

    /** Plays; before the source is prepared, playback starts once it is. */
    public void start() {
        if (player == null || !prepared) {
            playWhenPrepared = true;
            if (player == null || !preparing) {
                prepare();
            }
            return;
        }
        playWhenPrepared = false;
        player.start();
        notifyState(3);
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
    }

    public void pause() {
        playWhenPrepared = false;
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
            handler.removeCallbacks(progressTask);
            notifyState(4);
        }
    }

    public void seekTo(int msec) {
        if (player != null && prepared) {
            player.seekTo(msec);
        }
    }

    public void seekTo(float msec) {
        seekTo((int) msec);
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    public void setVolume(float left, float right) {
        if (player != null) {
            player.setVolume(left, right);
        }
    }

    public void setLooping(boolean looping) {
        ensurePlayer().setLooping(looping);
    }

    public void setPlaySpeed(float speed) {
        if (player != null && prepared && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PlaybackParams params = player.getPlaybackParams();
            player.setPlaybackParams(params.setSpeed(speed));
        }
    }

    public int getDuration() {
        return player != null && prepared ? player.getDuration() : 0;
    }

    public int getCurrentPosition() {
        return player != null && prepared ? player.getCurrentPosition() : 0;
    }

    /** Stops and returns to idle, keeping the source. */
    public void reset() {
        handler.removeCallbacks(progressTask);
        prepared = false;
        preparing = false;
        playWhenPrepared = false;
        if (player != null) {
            player.reset();
        }
        notifyState(0);
    }

    public void release() {
        handler.removeCallbacks(progressTask);
        prepared = false;
        preparing = false;
        playWhenPrepared = false;
        if (player != null) {
            player.release();
            player = null;
            notifyState(0);
        }
    }
}
