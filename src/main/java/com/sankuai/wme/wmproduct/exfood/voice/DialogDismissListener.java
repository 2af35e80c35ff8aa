/*
 * Stops sound 130 through SoundManager whenever the voice dialog closes, by any route, after show
 * played a sound through the VoiceSoundHelper; the controller sets this listener on the dialog in
 * its constructor.
 */
package com.sankuai.wme.wmproduct.exfood.voice;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.sound.SoundManager;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final VoiceAssistController controller;

    public DialogDismissListener(VoiceAssistController voiceAssistController) {
        controller = voiceAssistController;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        VoiceSoundHelper soundHelper = VoiceAssistController.getSoundHelper(controller);
        Object[] objArr = {VoiceAssistController.getActivity(controller)};
        ChangeQuickRedirect changeQuickRedirect = VoiceSoundHelper.changeQuickRedirect;
        // The patch check uses VoiceSoundHelper's hook, with the helper and the activity as
        // arguments, so a patch installed there takes the place of the SoundManager call.
        if (PatchProxy.isSupport(objArr, soundHelper, changeQuickRedirect, false, "76eb2d11ab5f7738c731f85cf3566bad", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, soundHelper, changeQuickRedirect, false, "76eb2d11ab5f7738c731f85cf3566bad");
        } else {
            SoundManager.stopSound(130);
        }
    }
}
