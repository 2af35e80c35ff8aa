package com.meituan.android.mtplayer.core;

import android.view.Surface;
import android.view.SurfaceHolder;

/**
 * The decoder behind a video view (DefaultVideoPlayer wraps android.media.MediaPlayer).
 */
public interface PlayerEngine {
    int STATE_ERROR = -1;
    int STATE_IDLE = 0;
    int STATE_PREPARING = 1;
    int STATE_PREPARED = 2;
    int STATE_PLAYING = 3;
    int STATE_PAUSED = 4;
    int STATE_COMPLETED = 5;

    void setDisplay(SurfaceHolder surfaceHolder);

    void setSurface(Surface surface);

    void setDataSource(PlayParam playParam);

    void prepare();

    void start();

    void pause();

    void seekTo(int position);

    void setVolume(float leftVolume, float rightVolume);

    void release();

    boolean isPlaying();

    int getDuration();

    int getCurrentPosition();

    int getBufferPercentage();

    int getBufferedPosition();

    int getPlayerState();
}
