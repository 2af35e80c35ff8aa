package com.sankuai.wme.voice;

import android.app.Activity;

import com.sankuai.wme.data.voicebroadcast.VoicePushInfo;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.tts.interceptor.VoiceBroadcastTtsManager;
import com.sankuai.wme.utils.AppLogger;

/**
 * Actively plays the voice messages kept locally (received while the main page was gone) when the
 * main page resumes, within the gray limits: requests per day, interval between requests and plays
 * per day.
 */
public final class VoiceMessageInitiativeRequestManager {

    public static final String TAG = "VoiceMessageInitiativeRequestManager";
    public static final String KEY_DAY = "voice_initiative_day";
    public static final String KEY_REQUEST_TIMES = "voice_initiative_request_times";
    public static final String KEY_LAST_REQUEST_TIME = "voice_initiative_last_request_time";
    public static final String KEY_PLAY_TIMES = "voice_initiative_play_times";

    public static volatile VoiceMessageInitiativeRequestManager instance;

    public static VoiceMessageInitiativeRequestManager getInstance() {
        if (instance == null) {
            synchronized (VoiceMessageInitiativeRequestManager.class) {
                if (instance == null) {
                    instance = new VoiceMessageInitiativeRequestManager();
                }
            }
        }
        return instance;
    }

    public void request(Activity activity) {
        if (activity == null || activity.isFinishing() || !VoiceBroadcastGrayManager.isVoiceGrayShow()
                || !VoiceBroadcastControl.shouldHandleVoiceMsg()) {
            return;
        }
        resetIfNewDay();
        SpManager sp = SpManager.getInstance();
        long now = System.currentTimeMillis();
        if (sp.getInt(KEY_REQUEST_TIMES, 0) >= VoiceBroadcastGrayManager.getRequestUnreadTimes()
                || now - sp.getLong(KEY_LAST_REQUEST_TIME, 0L) < VoiceBroadcastGrayManager.getRequestUnreadIntervalTime()
                || sp.getInt(KEY_PLAY_TIMES, 0) >= VoiceBroadcastGrayManager.getRequestPlayMaxTimes()) {
            return;
        }
        sp.putInt(KEY_REQUEST_TIMES, sp.getInt(KEY_REQUEST_TIMES, 0) + 1);
        sp.putLong(KEY_LAST_REQUEST_TIME, now);
        VoiceMessageItem item = VoiceMessageLocalManager.getInstance().pollValidMessage();
        if (item == null) {
            AppLogger.logInfo(TAG, "no unread voice message");
            return;
        }
        VoicePushInfo info = new VoicePushInfo(item.mContent, item.mTitle, item.mId, String.valueOf(item.mId), "");
        info.isInitiativeRequest = true;
        VoiceBroadcastTtsManager.getInstance().playPushInfo(info);
    }

    /** Counts one play of an actively requested message for today. */
    public void recordLocalPlayTimes() {
        resetIfNewDay();
        SpManager.getInstance().putInt(KEY_PLAY_TIMES, SpManager.getInstance().getInt(KEY_PLAY_TIMES, 0) + 1);
    }

    private void resetIfNewDay() {
        SpManager sp = SpManager.getInstance();
        long today = System.currentTimeMillis() / VoiceMessageLocalManager.MILLIS_PER_DAY;
        if (sp.getLong(KEY_DAY, -1L) != today) {
            sp.putLong(KEY_DAY, today);
            sp.putInt(KEY_REQUEST_TIMES, 0);
            sp.putInt(KEY_PLAY_TIMES, 0);
        }
    }
}
