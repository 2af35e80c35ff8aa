/*
 * Declares the controls an audio player exposes: data source, preparation, playback, seeking,
 * volume, looping, speed, mixing and a play-event listener, plus reads of state, position and
 * duration.
 */
package com.meituan.doraemon.api.media.audioplayer;

import android.support.annotation.FloatRange;

public interface IMCAudioPlayerController {
    int getCurrentPlayState();

    int getCurrentPosition();

    MCAudioPlayerParam getDataSource();

    int getDuration();

    IMCAudioPlayerEventListener getPlayEventListener();

    boolean isPlaying();

    void pause();

    void prepare();

    void release();

    void reset();

    /**
     * An int argument selects seekTo(int ms); a float argument selects this progress form.
     */
    void seekTo(float progress);

    void seekTo(int ms);

    void setDataSource(MCAudioPlayerParam dataSource);

    void setLooping(boolean looping);

    void setMixWithOther(boolean mixWithOthers);

    void setPlayEventListener(IMCAudioPlayerEventListener listener);

    void setPlaySpeed(@FloatRange(from = 0.0d, to = 6.0d) float playSpeedRatio);

    void setVolume(float leftVolume, float rightVolume);

    void start();
}
