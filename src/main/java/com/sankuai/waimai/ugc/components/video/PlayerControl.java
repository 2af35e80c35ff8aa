/*
 * Contract for a video player that splits configuration, playback control and state queries. In
 * WMVideoPlayerView most setters only store values that prepare and start then push to the player,
 * so they should be set before those calls. State is reported through getPlayState and the
 * registered listeners.
 */
package com.sankuai.waimai.ugc.components.video;

import android.view.View;

import java.util.Map;

public interface PlayerControl {
    /**
     * 设置相关属性：析构前保持状态
     */
    void setBiz(String biz);

    void setScene(String scene);

    void setPlayerType(String playerType);

    void setVideoUrl(String url);

    void setProgressInterval(int ms);

    void setAutoPlay(boolean is);

    void setRate(float rate);

    void setLoop(boolean is);

    void setRequestAudioFocus(boolean is);

    void setStartTime(int time);

    void setDebugViewEnable(boolean is);

    void setExtensionInfo(Map<String, String> info);

    void setDisplayMode(int mode);

    void setMute(boolean mute);

    void setVolume(float volume);

    /**
     * Replaces any current panel and passes this control to the new one through attachPlayer.
     */
    void setControlPanel(ControlPanel panel);

    void setPlayStateListener(PlayStateListener listener);

    void setPlayEventListener(PlayControlListener listener);

     /*
      *控制播放器
      */

    void prepare();

    void start();

    void pause();

    void resume();

    void stop();

    void seekTo(int time);

    void release();

    /**
     * 获取状态属性：
     */

    boolean isPlaying();

    boolean isMute();

    String getVideoUrl();

    ControlPanel getControlPanel();

    View getView();

    int getDuration();

    int getProgress();

    int getPlayState();
}
