/*
 * Contract that each player engine implements: callers can give it a source URL, view, listener,
 * buffer config and options, drive playback with start, pause, seekTo and release, and read
 * position, size and metrics. The two default methods are built on the abstract ones, so an
 * implementation gets them without writing them.
 */
package com.sankuai.meituan.player.vodlibrary;

import android.graphics.Bitmap;

import com.sankuai.meituan.player.vodlibrary.view.MTVodPlayerView;

import java.util.Map;

public interface VodPlayerApi {
    boolean applyFlag(boolean flag);

    int applyFlagInt(boolean flag);

    int getBufferPercent();

    int getCurrentPosition();

    int getDuration();

    int getIntOption(String key);

    Map<String, Object> getMetrics();

    int getOptionInt(String key);

    /** The playback engine in use, as a type code (0 when none is set up). */
    int getPlayerType();

    Bitmap getSnapshot();

    Map<String, Object> getStatistics();

    int getVideoHeight();

    int getVideoWidth();

    boolean isBuffering();

    boolean isPlaying();

    boolean isPrepared();

    void pause();

    void release();

    void seekTo(int position);

    void setBitrate(int bitrate);

    void setConfig(VodBufferConfig config);

    void setCoverUrl(String url);

    void setDataSourceUrl(String url);

    void setExtraInfo(Map<String, Object> extraInfo);

    void setHardwareDecode(boolean enabled);

    void setHeaders(Map<String, String> headers);

    void setListener(PlayEventListener listener);

    void setLooping(boolean looping);

    void setMute(boolean mute);

    void setOptions(VodPlayerOptions options);

    /**
     * true starts playback, false pauses it.
     */
    default void setPlayWhenReady(boolean playWhenReady) {
        if (playWhenReady) {
            start();
        } else {
            pause();
        }
    }

    void setPlayerView(MTVodPlayerView playerView);

    void setRenderMode(int mode);

    void setReportParams(Map<String, Object> params);

    void setSpeed(float speed);

    void setStartPosition(int position);

    void setVolume(float volume);

    void start();

    /**
     * Starts playback of url; players that only start through getIntOption(url) use it here.
     */
    default int startPlay(String url) {
        return getIntOption(url);
    }
}
