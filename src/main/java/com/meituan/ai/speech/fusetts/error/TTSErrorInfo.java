/*
 * Pairs a numeric TTS error code with a message in two public mutable fields; the constructor
 * stores both exactly as given, without checking either.
 */
package com.meituan.ai.speech.fusetts.error;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class TTSErrorInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int code;
    public String message;

    static {
        Paladin.record(-6184403347238691718L);
    }

    public TTSErrorInfo(final int code, final String message) {
        this.code = code;
        this.message = message;
    }
}
