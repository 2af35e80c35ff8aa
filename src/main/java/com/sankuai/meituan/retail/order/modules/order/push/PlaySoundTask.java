/*
 * A Runnable that speaks the stored message through SoundManager's TTS with the fixed value 75, so
 * the dispatcher can post the speech with a delay.
 */
package com.sankuai.meituan.retail.order.modules.order.push;

import com.sankuai.wme.sound.SoundManager;

public final class PlaySoundTask implements Runnable {
    private final String specialMessage;

    public PlaySoundTask(String specialMessage) {
        this.specialMessage = specialMessage;
    }

    @Override
    public final void run() {
        SoundManager.playTTSSound(75, specialMessage, false);
    }
}
