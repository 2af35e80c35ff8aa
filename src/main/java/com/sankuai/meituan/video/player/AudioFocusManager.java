/*
 * Reference-counts audio focus with a bit mask. Each caller passes its own flag bit, transient
 * focus on the music stream is requested when the first bit is set, and focus is abandoned when
 * the last bit clears. A zero flag is ignored.
 */
package com.sankuai.meituan.video.player;

import android.content.Context;
import android.media.AudioManager;

import com.meituan.android.paladin.Paladin;

public final class AudioFocusManager {

    public static AudioFocusManager INSTANCE;

    static {
        Paladin.record(4022398001776738607L);
        INSTANCE = new AudioFocusManager();
    }

    public int focusFlags = 0;

    public AudioManager audioManager;

    public static AudioFocusManager getInstance() {
        return INSTANCE;
    }

    public final void requestFocus(final Context context, int flag) {
        if (audioManager == null) {
            audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        }
        if (flag == 0) {
            return;
        }
        // Example: requesting 1 and then 2 gives mask 3 with one focus request; abandoning 1
        // leaves 2, and abandoning 2 reaches 0 and abandons focus.
        if (focusFlags == 0) {
            audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
        focusFlags |= flag;
    }


    public final void abandonFocus(int flag) {
        if (flag == 0) {
            return;
        }

        focusFlags &= ~flag;
        if (focusFlags == 0 && audioManager != null) {
            audioManager.abandonAudioFocus(null);
        }
    }
}
