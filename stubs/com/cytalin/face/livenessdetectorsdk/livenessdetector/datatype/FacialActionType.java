// Stand-in for the Cytalin face liveness SDK (FacialActionType; not the original): the action codes the app uses (1 mouth open, 3 blink, 53 head up, 50 focus) and their hint resource names.
package com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype;

public class FacialActionType {

    public static String getStringResourceName(int actionType) {
        switch (actionType) {
            case 1:
                return "cytalin_step_hint_mouthopen";
            case 3:
                return "cytalin_step_hint_eyeclose";
            case 53:
                return "cytalin_step_hint_headup";
            default:
                return "cytalin_step_hint_focus";
        }
    }
}
