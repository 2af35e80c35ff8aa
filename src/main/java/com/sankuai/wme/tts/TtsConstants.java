/*
 * Holds string keys for the TTS code. ttsPlay is the category that TtsReporter passes with every
 * Sniffer report. The play start, end, completion, error, token error, push and listen-back keys
 * are defined alongside it.
 */
package com.sankuai.wme.tts;

import com.meituan.android.paladin.Paladin;

public final class TtsConstants {

    static {
        Paladin.record(-1680239245962294031L);
    }

    public static final String ttsPlay = "tts_play";

    public static final String playStartModel = "play_start_model";

    public static final String playEndModel = "play_end_model";

    public static final String ttsPlayComplete = "tts_play_complete";

    public static final String ttsPlayError = "tts_play_error";

    public static final String ttsPlayTokenError = "tts_play_token_error";

    public static final String pushTtsPlayStart = "push_tts_play_start";

    public static final String listenBackTtsPlayStart = "listen_back_tts_play_start";
}
