/*
 * Handles the JS bridge's TTS stop call: it answers error -102 until KnbTtsHelper is initialized,
 * and otherwise stops through KnbTtsHelper and answers success.
 */
package com.meituan.ai.speech.tts.knb;

import android.support.annotation.Keep;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.meituan.ai.speech.tts.log.TtsEventReporter;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class JsTTSStopHandler extends BaseJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6192998352000122463L);
    }

    @Override
    public void exec() {
        // Reported before the initialization check, so rejected calls are logged too, under
        // whatever app key KnbTtsHelper currently holds.
        TtsEventReporter.stopKnb(KnbTtsHelper.INSTANCE.getAppKey());
        if (!KnbTtsHelper.isInitialized()) {
            KnbTtsHelper.callbackError(this, -102, "未调用初始化");
            return;
        }
        KnbTtsHelper.stop();
        KnbTtsHelper.callbackSuccess(this, "stop success");
    }

    @Override
    public String getSignature() {
        return "XcsronXzzCKOTRRWGfRYF8/z+fPSGQ6Jf9W3JGmbFYYh8ssidk2L749A96RsozYogrTEicB4Cct8yCrRSXopfQ==";
    }
}
