package com.sankuai.wme.data.polling;

import android.content.Context;
import android.media.AudioManager;

import com.sankuai.wme.common.AppEnv;

/**
 * Whether order reminders can be heard: the media stream they play on is not silent.
 */
public final class PollingVolumeManager {

    private static final PollingVolumeManager INSTANCE = new PollingVolumeManager();

    private PollingVolumeManager() {
    }

    public static PollingVolumeManager getInstance() {
        return INSTANCE;
    }

    /** True when the media (STREAM_MUSIC) volume is above zero; false without an AudioManager. */
    public boolean isVolumeOpen() {
        AudioManager audioManager = (AudioManager) AppEnv.getAppContext().getSystemService(Context.AUDIO_SERVICE);
        return audioManager != null && audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) > 0;
    }
}
