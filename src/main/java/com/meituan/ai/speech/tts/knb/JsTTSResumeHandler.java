/*
 * Handles the JS bridge's TTS resume call: it answers error -102 until KnbTtsHelper is
 * initialized, and otherwise resumes through KnbTtsHelper and answers success.
 */
package com.meituan.ai.speech.tts.knb;

import android.support.annotation.Keep;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.meituan.ai.speech.tts.log.TtsEventReporter;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class JsTTSResumeHandler extends BaseJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8449491482272118370L);
    }

    @Override
    public void exec() {
        // Reported before the initialization check, so rejected calls are logged too, under
        // whatever app key KnbTtsHelper currently holds.
        TtsEventReporter.resumeKnb(KnbTtsHelper.INSTANCE.getAppKey());
        if (!KnbTtsHelper.isInitialized()) {
            KnbTtsHelper.callbackError(this, -102, "未调用初始化");
            return;
        }
        KnbTtsHelper.resume();
        KnbTtsHelper.callbackSuccess(this, "resume success");
    }

    @Override
    public String getSignature() {
        return "Lv7g4PnAkiK1V2LtPnmWCsbB4VzwVlyIACeuVycA3Tyq6tmhZGHGdFMVDnM6ePjhM+/kpiTDevPXWo83mwmSwQ==";
    }
}
