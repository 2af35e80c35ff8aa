/*
 * Runnable that speaks its stored text through SoundManager's text-to-speech, so the speech can be
 * posted to a thread or handler.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.push;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.sound.SoundManager;

public final class SoundPlayTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String text;

    public SoundPlayTask(String text) {
        this.text = text;
    }

    @Override
    public final void run() {
        // The 75 and false arguments are the same for every task; only the text varies.
        SoundManager.playTTSSound(75, text, false);
    }
}
