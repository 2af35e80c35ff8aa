/*
 * Decides whether voice broadcasts should play, and builds the SSML markup that is spoken for
 * them. An on/off switch and a daily time window are stored in SpManager preferences, with
 * defaults from VoiceBroadcastGrayManager when they are unset. shouldHandleVoiceMsg checks the
 * switch first and only then checks the window against server time.
 */
package com.sankuai.wme.voice;

import android.text.TextUtils;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextResources;

import java.text.SimpleDateFormat;

public final class VoiceBroadcastControl {

    public final static String TAG = "VoiceBroadControl";

    public static final int DEFAULT_DELAY = 500;

    public static final int BROADCAST_REQUEST_CODE = 164;

    public static boolean isSwitchOpen() {
        return SpManager.getInstance().getBoolean(VoiceBroadcastControl.SwitchKeys.SWITCH_STATE, VoiceBroadcastGrayManager.isDefaultOpen());
    }

    public static String getSwitchTime() {
        return SpManager.getInstance().getString(VoiceBroadcastControl.SwitchKeys.SWITCH_TIME, VoiceBroadcastGrayManager
                .getDefaultShowTime());
    }

    public static void setSwitchOpen(boolean open) {
        SpManager.getInstance().putBoolean(VoiceBroadcastControl.SwitchKeys.SWITCH_STATE, open);
    }

    public static void setSwitchTime(String timeToNotify) {
        SpManager.getInstance().putString(VoiceBroadcastControl.SwitchKeys.SWITCH_TIME, timeToNotify);
    }

    /**
     * Expects the stored window as "HH:mm-HH:mm", and text around the dash is trimmed, so "08:00 -
     * 22:00" also parses. Times are compared as minutes since midnight, with both ends inclusive.
     */
    private static boolean isWithinPlayTime() {
        String playTime = VoiceBroadcastControl.getSwitchTime();
        String[] split_playTime = playTime.split("-");
        // SimpleDateFormat uses the device's default time zone, so the server timestamp is read as
        // local clock time.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");//设置时间格式
        String currentTime = sdf.format(TimeUtil2.getServerTimeMillis());
        String[] split_current = currentTime.split(":");

        int current_minuteOfDay = Integer.parseInt(split_current[0]) * 60 + Integer.parseInt(split_current[1]);
        String[] playTime_start = split_playTime[0].trim().split(":");
        String[] playTime_end = split_playTime[1].trim().split(":");
        int time_start = Integer.parseInt(playTime_start[0]);
        int minute_start = Integer.parseInt(playTime_start[1]);
        int time_end = Integer.parseInt(playTime_end[0]);
        int minute_end = Integer.parseInt(playTime_end[1]);

        int startTimeMinutes = time_start * 60 + minute_start;
        int endTimeMinutes = time_end * 60 + minute_end;

        AppLogger.logInfo(TAG, "shouldHandleVoiceMsg playTime = " + playTime + "  currentTime = " + currentTime);
        // A start later than the end means the window crosses midnight: for "22:00-06:00" the
        // start is 1320 and the end 360, so 23:30 (1410) passes and 07:00 (420) fails.
        if (startTimeMinutes > endTimeMinutes) {
            return startTimeMinutes <= current_minuteOfDay || current_minuteOfDay <= endTimeMinutes;
        }
        return startTimeMinutes <= current_minuteOfDay && current_minuteOfDay <= endTimeMinutes;
    }

    public static boolean shouldHandleVoiceMsg() {
        if (!isSwitchOpen()) {
            AppLogger.logInfo(TAG, "shouldHandleVoiceMsg SwitchClose");
            return false;
        }
        return isWithinPlayTime();
    }

    /**
     * Wraps the message between a title and a closing line from string resources, separates them
     * with one-second breaks, and plays spirit.wav at both ends; null or empty text leaves only
     * this framing.
     */
    public static String buildBroadcastSsml(String text) {
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        // 超长文本截断
        if (text.length() > 336) {
            // Text longer than 336 characters is cut to its first 335, e.g. 400 characters become
            // 335, while text of exactly 336 is kept whole.
            text = text.substring(0, 335);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("<speak>");
        sb.append("<audio src=\"spirit.wav\"/>");
        sb.append(TextResources.getString13(R.string.voice_broadcast_title));
        sb.append("<break time=\"1000\"/>");
        sb.append(text);
        sb.append("<break time=\"1000\"/>");
        sb.append(TextResources.getString13(R.string.voice_broadcast_bottom));
        sb.append("<audio src=\"spirit.wav\"/>");
        sb.append("</speak>");

        return sb.toString();
    }

    public interface SwitchKeys {
        String SWITCH_STATE = "switch_state";
        String SWITCH_TIME = "switch_time";
    }
}
