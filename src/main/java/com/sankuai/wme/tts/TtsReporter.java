/*
 * Sends TTS playback reports to Sniffer under the ttsPlay category. Normal events carry a class
 * name and a message, and errors add a throwable text and an empty trailing argument.
 */
package com.sankuai.wme.tts;

import android.support.annotation.NonNull;

import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.paladin.Paladin;

public final class TtsReporter {

    static {
        Paladin.record(2661566891797699980L);
    }

    public static void reportNormal(@NonNull String className, String message) {
        Sniffer.normal(TtsConstants.ttsPlay, className, message);
    }

    public static void reportError(@NonNull String className, String message, String throwable) {
        Sniffer.smell(TtsConstants.ttsPlay, className, message, throwable, "");
    }
}
