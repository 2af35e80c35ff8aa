package com.meituan.fd.xiaodai.ocr.yitu.utils;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Voice prompts of the liveness check: plays the raw sound named after the current action's hint
 * (FacialActionType.getStringResourceName), one at a time. The user can switch the voice off; a
 * name with no raw sound plays nothing.
 */
public class AudioModule {

    private MediaPlayer mediaPlayer;
    private boolean enabled = true;

    public void playAudio(Context context, String resourceName) {
        if (!enabled || context == null || resourceName == null) {
            return;
        }
        int resId = context.getResources().getIdentifier(resourceName, "raw", context.getPackageName());
        if (resId == 0) {
            return;
        }
        release();
        mediaPlayer = MediaPlayer.create(context, resId);
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /**
     * Whether the voice is on.
     */
    public boolean getFlag() {
        return enabled;
    }

    public void enable(boolean enable) {
        this.enabled = enable;
        if (!enable) {
            release();
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
