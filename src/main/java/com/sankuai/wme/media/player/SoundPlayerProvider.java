package com.sankuai.wme.media.player;

import com.sankuai.wme.media.SoundRequest;

/**
 * @Description 获取播放器 提供者 接口模式
 */
public interface SoundPlayerProvider {
    /**
     * Builds the player that matches the given request, either sound file or TTS.
     */
    SoundPlayer createPlayer(SoundRequest request);
}
