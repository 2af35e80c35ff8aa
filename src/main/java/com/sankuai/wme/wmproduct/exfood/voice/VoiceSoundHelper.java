/*
 * Thin wrapper over SoundManager that plays or stops the sound with id 130. Both methods use the
 * same fixed id.
 */
package com.sankuai.wme.wmproduct.exfood.voice;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.sound.SoundManager;

public final class VoiceSoundHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4248693278599638860L);
    }

    public final void playSound(Context context) {
        SoundManager.playSound(130);
    }

    private void stopSound(Context context) {
        SoundManager.stopSound(130);
    }

}
