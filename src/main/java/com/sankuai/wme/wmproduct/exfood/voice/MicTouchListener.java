/*
 * Watches each touch on the mic image so that a long hold ends the recording when the finger
 * lifts, which gives press-and-hold to talk together with the long-click toggle.
 */
package com.sankuai.wme.wmproduct.exfood.voice;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class MicTouchListener implements View.OnTouchListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final VoiceAssistController controller;

    public MicTouchListener(VoiceAssistController voiceAssistController) {
        controller = voiceAssistController;
    }

    // Releasing a press held longer than a second ends a running recording
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 1 is ACTION_UP; the held time is event time minus down time, so a 1500 ms hold
        // passes the 1000 ms test while exactly 1000 ms does not, and only state 0 is stopped.
        if (motionEvent.getAction() == 1) {
            long eventTime = motionEvent.getEventTime() - motionEvent.getDownTime();
            if (eventTime > 1000 && VoiceAssistController.getVoiceManager(controller).recognizeState == 0) {
                VoiceAssistController.changeVoiceStatus(controller, 1);
            }
        }
        // Returning false leaves the event to the click and long-click listeners.
        return false;
    }
}
