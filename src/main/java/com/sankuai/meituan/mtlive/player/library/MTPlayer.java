package com.sankuai.meituan.mtlive.player.library;

import com.sankuai.meituan.mtlive.player.library.view.MTPlayerView;

import java.util.HashMap;

/**
 * A live player as the library's callers drive it. BaseMTPlayer implements the source, params
 * and stream-callback parts; each engine implements the playback parts.
 */
public interface MTPlayer {

    void setPlaySource(String source);

    void setParams(HashMap<String, String> params);

    void onStreamError(String streamURL, int errorCode);

    void onExtraInfo(HashMap<String, Object> info);

    void setPlayerView(MTPlayerView view);

    void setPlayEventListener(PlayEventListener listener);

    void setConfig(PlayerConfig config);

    int startPlay(String url, int playType);

    int stopPlay(boolean clearLastFrame);

    int pause();

    void resume();

    void setRenderMode(int mode);

    void setMute(boolean mute);

    void setVolume(int volume);
}
