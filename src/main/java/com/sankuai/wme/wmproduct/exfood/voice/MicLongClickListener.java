/*
 * A long press on the mic image toggles recording the same way a tap does.
 */
package com.sankuai.wme.wmproduct.exfood.voice;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class MicLongClickListener implements View.OnLongClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final VoiceAssistController controller;

    public MicLongClickListener(VoiceAssistController voiceAssistController) {
        controller = voiceAssistController;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Returning true consumes the long press, so the tap listener does not toggle again on
        // release; in state 2 nothing changes and it returns false.
        return VoiceAssistController.performToggle(controller);
    }
}
