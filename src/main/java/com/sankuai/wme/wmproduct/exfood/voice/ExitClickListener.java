/*
 * Handles the exit button: it closes the voice dialog, which also fires DialogDismissListener, and
 * then tells the controller's callback that the user cancelled.
 */
package com.sankuai.wme.wmproduct.exfood.voice;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class ExitClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final VoiceAssistController controller;

    public ExitClickListener(VoiceAssistController voiceAssistController) {
        controller = voiceAssistController;
    }

    @Override
    public final void onClick(View view) {
        VoiceAssistController.getDialog(controller).dismiss();
        // The callback stays null until setCallback or setRecognizeCallback is called, so it is
        // checked first.
        if (VoiceAssistController.getCallback(controller) != null) {
            VoiceAssistController.getCallback(controller).onCancel();
        }
    }
}
