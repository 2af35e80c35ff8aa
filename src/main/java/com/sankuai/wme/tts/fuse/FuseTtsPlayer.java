/*
 * Plays text as speech through the shared fused TTS manager and forwards the manager's playback
 * events to a PlayerListener. play stops whatever the manager is speaking, fills in a default
 * synthesis config if none is set, and starts synthesis. pause and resume pass straight through,
 * and release detaches this player. After release, every method except setListener does nothing
 * because the manager reference is null.
 */
package com.sankuai.wme.tts.fuse;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.ai.speech.fusetts.TTSManager;
import com.meituan.ai.speech.fusetts.callback.TTSCallback;
import com.meituan.ai.speech.fusetts.callback.TtsEvent;
import com.meituan.ai.speech.fusetts.config.TTSSynthesisConfig;
import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.media.player.PlayerListener;
import com.sankuai.wme.media.player.SoundPlayer;

import org.jetbrains.annotations.NotNull;

/**
 * FuseTtsPlayer 基于融合 TTS 实现的音频播放器
 */
public final class FuseTtsPlayer implements SoundPlayer {

    static {
        Paladin.record(-2613070863426608445L);
    }
    public TTSManager ttsManager;
    public PlayerListener listener;
    public String text;
    public TTSSynthesisConfig config;

    public FuseTtsPlayer(Context context) {
        // The manager comes from FuseTtsHelper, which initializes it with the application context
        // on first use.
        this.ttsManager = FuseTtsHelper.getManager();
    }

    private void setText(String text) {
        this.text = text;
    }

    private void setConfig(TTSSynthesisConfig config) {
        this.config = config;
    }

    @Override
    public final void play() {
        if (TextUtils.isEmpty(text) || ttsManager == null) {
            return;
        }
        // Stops the shared manager before starting, so any utterance it is playing for this or
        // another player is cut off.
        ttsManager.stop();
        if (config == null) {
            // The default is kept in the field, so later plays reuse the same object.
            config = FuseTtsHelper.buildSynthesisConfig();
        }
        ttsManager.start(text, config, new TTSCallback() {
            @Override
            public final void onEvent(@NotNull TtsEvent event) {
                // 211 开始播放，311 播放完成，313 播放出错
                switch (event.eventCode) {
                    case 211:
                        if (listener != null)
                            listener.onStart();
                        break;
                    case 311:
                        if (listener != null)
                            listener.onComplete();
                        break;
                    // The error case is last, so it needs no break. Each case checks listener
                    // because release clears it.
                    case 313:
                        if (listener != null)
                            listener.onError(event.detail);
                }
            }
        });
    }

    @Override
    public final void pause() {
        if (ttsManager != null) {
            ttsManager.pause();
        }
    }

    @Override
    public final void resume() {
        if (ttsManager != null) {
            ttsManager.resume();
        }
    }

    @Override
    public final void release() {
        // The manager is shared by every FuseTtsPlayer instance, so this stops it and drops the
        // reference instead of releasing it. release is the only way a SoundPlayer is stopped.
        if (ttsManager != null) {
            ttsManager.stop();
            ttsManager = null;
            listener = null;
        }
    }

    @Override
    public final void setListener(PlayerListener listener) {
        // A null listener is ignored instead of clearing the current one; only release clears it.
        if (listener == null) {
            return;
        }
        this.listener = listener;
    }

}
