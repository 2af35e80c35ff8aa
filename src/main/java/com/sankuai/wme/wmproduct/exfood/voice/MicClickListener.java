/*
 * A tap on the mic image toggles recording through the controller, which starts or stops it by the
 * shared recognize state and ignores taps in state 2.
 */
package com.sankuai.wme.wmproduct.exfood.voice;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class MicClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final VoiceAssistController controller;

    public MicClickListener(VoiceAssistController voiceAssistController) {
        controller = voiceAssistController;
    }

    @Override
    public final void onClick(View view) {
        VoiceAssistController.performToggle(controller);
    }
}
