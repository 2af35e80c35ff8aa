/*
 * Picks and configures a SoundPlayer for a SoundRequest. Requests without TTS text get a
 * MediaSoundPlayer that immediately starts loading soundUri. Requests with text get a fused TTS
 * player when the gray config enables it, and an online TTS player otherwise. The TTS players only
 * receive their text and config here.
 */
package com.sankuai.wme.media.player;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.ai.speech.fusetts.config.TTSSynthesisConfig;
import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.media.SoundRequest;
import com.sankuai.wme.tts.TtsGrayConfig;
import com.sankuai.wme.tts.fuse.FuseTtsHelper;
import com.sankuai.wme.tts.fuse.FuseTtsPlayer;
import com.sankuai.wme.tts.online.OnlineTtsPlayer;
import com.sankuai.wme.utils.AppLogger;

/**
 * @Description 获取播放器 提供者 接口模式
 */
public final class SoundPlayerLoader implements SoundPlayerProvider {

    static {
        Paladin.record(827171714957988669L);
    }

    public static final String TAG = "SoundPlayerLoader";

    @Override
    public final SoundPlayer createPlayer(SoundRequest request) {
        SoundPlayer player;
        Application application = AppEnv.getApplication();
        // TextUtils.isEmpty treats both null and "" as no text, so either case selects the plain
        // media player.
        if (TextUtils.isEmpty(request.ttsMsg)) {
            AppLogger.logInfo(TAG, "\u4f7f\u7528\u8bed\u97f3\u64ad\u653e\u5668");
            // loadResource starts background preparation at once, before the caller adds a
            // listener or calls play. A play call made before preparation finishes is deferred
            // until the player is prepared.
            player = new MediaSoundPlayer(application);
            ((MediaSoundPlayer) player).loadResource(Uri.parse(request.soundUri));
        } else {
            if (TtsGrayConfig.getInstance().isFuseTtsEnable) {
                // 初始化融合TTS播放器
                FuseTtsPlayer fuseTts = new FuseTtsPlayer(application);
                TTSSynthesisConfig config = FuseTtsHelper.buildSynthesisConfig();
                config.setEnableAudioCache(true);
                // useEmbed chooses between two fixed voice and synthesis-mode pairs. Speed is 50
                // in both branches, and volume is set to 100 afterwards.
                if (request.useEmbed) {
                    config.setVoiceName("wenyu");
                    config.setSynthMode("2");
                    config.setSpeed(50);
                    AppLogger.logInfo(TAG, "\u4f7f\u7528\u878d\u5408TTS \u79bb\u7ebf\u4f18\u5148");
                } else {
                    config.setVoiceName("meimiyu");
                    config.setSynthMode("0");
                    config.setSpeed(50);
                    AppLogger.logInfo(TAG, "\u4f7f\u7528\u878d\u5408TTS \u5728\u7ebf\u4f18\u5148");
                }
                config.setVolume(100);
                fuseTts.config = config;
                fuseTts.text = request.ttsMsg;
                player = fuseTts;
            } else {
                // 初始化在线TTS播放器
                OnlineTtsPlayer onlineTts = new OnlineTtsPlayer(application);
                // Online mode gets only the text, with no synthesis config.
                onlineTts.text = request.ttsMsg;
                AppLogger.logInfo(TAG, "\u4f7f\u7528\u5728\u7ebfTTS");
                player = onlineTts;
            }
        }
        return player;
    }
}
