package com.meituan.android.mtplayer.core;

/**
 * Playback controls shared by MeituanVideoView (SurfaceView) and MeituanTextureVideoView
 * (TextureView). Controls only one of the views offers have no-op defaults.
 */
public interface VideoPlayer {
    void setDataSource(PlayParam playParam);

    PlayParam getDataSource();

    void pause();

    void resume();

    void release();

    void seekTo(int position);

    void setVolume(float leftVolume, float rightVolume);

    boolean isPlaying();

    int getDuration();

    int getCurrentPosition();

    int getBufferedPosition();

    default void start() {
    }

    default void open() {
    }

    default void restart() {
    }

    default void play() {
    }

    default void replay() {
    }

    default void start2() {
    }

    default void togglePause() {
    }

    default int getBufferPercentage() {
        return 0;
    }

    default void onHostVisibilityChanged() {
    }

    default int getPlayerState() {
        return PlayerEngine.STATE_IDLE;
    }
}
