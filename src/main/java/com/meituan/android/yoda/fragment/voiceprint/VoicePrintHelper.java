package com.meituan.android.yoda.fragment.voiceprint;

/** Shared pieces of the voiceprint verification steps. */
public final class VoicePrintHelper {

    private VoicePrintHelper() {
    }

    /**
     * What runs before the page switches to another type of verification: any recording of this
     * one stops.
     */
    public static Runnable getChooseOtherTypeParam() {
        return VoicePrintSubFragment2::stopRecording;
    }
}
