package com.sankuai.wme.utils;

import android.content.Context;

import com.sankuai.wme.tts.TtsReporter;

/**
 * Reports the voice broadcast float view events (show, close, play/pause click, play result)
 * through the TTS reporter.
 */
public final class VoiceBroadcastReporter {

    public static final String MODEL = "voice_float_view";

    /**
     * playResult: 0 closed by user, 1 completed, 2 stopped, 3 error, 4 not played.
     */
    public static void reportPlayResult(Context context, long id, String title, long playDuration, int playResult) {
        TtsReporter.reportNormal(MODEL, "voice_play_result id=" + id + " title=" + title + " duration=" + playDuration + " result=" + playResult);
    }

    public static void reportShow(Context context, long id, String title) {
        TtsReporter.reportNormal(MODEL, "voice_float_show id=" + id + " title=" + title);
    }

    public static void reportClose(Context context, long id, String title) {
        TtsReporter.reportNormal(MODEL, "voice_float_close id=" + id + " title=" + title);
    }

    public static void reportPlayStateClick(Context context, long id, String title) {
        TtsReporter.reportNormal(MODEL, "voice_play_state_click id=" + id + " title=" + title);
    }
}
