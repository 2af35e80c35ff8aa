/*
 * Adapts the shared TtsManager engine to the SoundPlayer interface. play sends the stored text and
 * this player's soundTag to the engine, first stopping playback under the engine's own tag, and
 * forwards start, completion and error events to the PlayerListener given through setListener.
 * pause, resume and release delegate to the engine, doing nothing if it is null.
 */
package com.sankuai.wme.tts.online;

import android.content.Context;
import android.text.TextUtils;

import com.sankuai.wme.media.player.PlayerListener;
import com.sankuai.wme.media.player.SoundPlayer;
import com.sankuai.wme.tts.TtsPlayCallback;

public final class OnlineTtsPlayer implements SoundPlayer {

    /**
     * Receives forwarded engine events; it stays null until setListener gets a non-null listener,
     * so every forwarding call checks it first.
     */
    public PlayerListener player;
    public String text;
    /**
     * Tag sent with each engine.play request.
     */
    public String soundTag = "TTS_SOUND";
    public TtsManager engine;

    public OnlineTtsPlayer(Context context) {
        engine = TtsManager.getInstance();
    }

    private void setText(String text) {
        this.text = text;
    }

    @Override
    public final void play() {
        //如果没有设置文本，则直接return
        if (TextUtils.isEmpty(text) || engine == null) {
            return;
        }

        //如果正在播报，则先停止
        if (engine.isSoundPlaying(engine.soundTag)) {
            // Any engine playback under the engine's own tag is stopped before the new request
            // starts.
            engine.stop();
        }

        //调用SDK播放
        engine.play(text, new TtsPlayCallback() {
                    @Override
                    public void onStart() {
                        if (player != null) {
                            player.onStart();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (player != null) {
                            player.onComplete();
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        if (player != null) {
                            // The numeric code becomes a message, e.g. 5 becomes "errorCode:5".
                            player.onError("errorCode:" + errorCode);
                        }
                    }
                },
                soundTag);
    }

    @Override
    public final void pause() {
        if (engine != null) {
            // Pause and resume act on the engine's own soundTag, not on this player's soundTag.
            engine.pauseSound(engine.soundTag);
        }
    }

    @Override
    public final void resume() {
        if (engine != null) {
            engine.resumeSound(engine.soundTag);
        }
    }

    @Override
    public final void release() {
        if (engine != null) {
            // Release only stops the engine; the listener and text stay set, so a later play still
            // works.
            engine.stop();
        }
    }

    @Override
    public final void setListener(PlayerListener listener) {
        // A null listener is ignored, so the previous listener stays in place and cannot be
        // cleared this way.
        if (listener == null) {
            return;
        }
        player = listener;
    }
}
