/*
 * Exposes one bridge method, under the module name "SoundManager", that plays the system key-click
 * sound effect through the AudioManager taken from the shared environment context.
 */
package com.meituan.msc.modules.sound;

import android.content.Context;
import android.media.AudioManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.modules.manager.MSCMethod;
import com.meituan.msc.modules.manager.ModuleBase;
import com.meituan.msc.modules.manager.ModuleName;
import com.meituan.robust.ChangeQuickRedirect;

@ModuleName(name = "SoundManager")
public class SoundEffectModule extends ModuleBase {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-274469588182626034L);
    }

    @MSCMethod
    public void playTouchSound() {
        Context context = MSCEnvHelper.getContext();
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // getSystemService can return null when the audio service is unavailable; then the call
        // silently does nothing instead of throwing.
        if (audioManager != null) {
            audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK);
        }
    }
}
