package com.sankuai.titans.live.video.rtmp;

/**
 * Playback controls of one live (rtmp/flv/hls) player, as PlayerManager implements them and the
 * rtmp bridge handlers call them.
 */
public interface IPlayer {
    void startPlay(String url, int projectId);

    void stopPlay(boolean clearLastFrame);

    void pause();

    void resume();

    void setRenderMode(int renderMode);

    void setMute(boolean mute);

    void setVolume(int volume);

    void setCacheStrategy(int cacheStrategy);
}
