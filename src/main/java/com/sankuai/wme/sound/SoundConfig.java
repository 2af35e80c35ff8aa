package com.sankuai.wme.sound;

import android.content.Context;

import com.sankuai.wme.sp.SpManager;

/**
 * Sound settings facade used by the settings and audition pages: sound style, auto turn-on setting,
 * loop strategy per sound type, vibration and test playback, kept by SoundManager / SoundManager2 /
 * SoundStrategy.
 */
public final class SoundConfig {

    /**
     * Account voice gray flag, set by FetchOrderVoiceGrayService; it gates the new sound settings page.
     */
    private static volatile boolean voiceGrayEnabled;

    private SoundConfig() {
    }

    public static void setVoiceGrayEnabled(boolean enabled) {
        voiceGrayEnabled = enabled;
    }

    public static boolean isNewSettingsEnabled() {
        return voiceGrayEnabled;
    }

    /**
     * Plays a sound type count times.
     */
    public static void play(@SoundType int type, int count) {
        SoundManager.playSoundWithCount(type, count);
    }

    /**
     * Audition: plays a sound type; only the classic style (1) exists, so styleIndex picks nothing else.
     */
    public static void playSound(@SoundType int type, int styleIndex) {
        SoundManager.playSound(type);
    }

    public static void saveSoundType(int styleIndex) {
        SoundManager.setSoundType(styleIndex);
    }

    public static int getSoundType() {
        return SoundManager2.getInstance().styleIndex;
    }

    public static boolean isVibrateEnabled() {
        return SoundManager.isNotificationVibratorOn();
    }

    public static void setVibrateEnabled(boolean enabled) {
        SoundManager.setNotificationVibrator(enabled);
    }

    public static void applySoundMax(Context context) {
        SoundManager.setVolumeMax(context);
    }

    public static int getAutoSoundSetting() {
        return SoundManager.getAutoTurnOnSoundSetting();
    }

    public static void setAutoSoundSetting(int setting) {
        SoundManager.setAutoTurnOnSoundSetting(setting);
    }

    /**
     * Whether the user has stored an auto turn-on setting at all.
     */
    public static boolean isAutoSoundSet() {
        return SpManager.getInstance().contains(SoundManager.AUTO_TURN_ON_SOUND_SETTING);
    }

    public static int getLoopStrategy(@SoundType int type) {
        return SoundStrategy.getSavedStrategy(type);
    }

    public static void setLoopStrategy(@SoundType int type, int strategy) {
        SoundStrategy.setSoundStrategy(type, strategy);
    }
}
