/*
 * Second set of notification channels, whose importance comes from the caller instead of a fixed
 * table. When no id is given, createChannelForCategory picks one from the category and importance
 * through channelIdForCategory. It then creates that channel on API 26+ if the system has none
 * with the id, and returns the id to post under. These ids differ from
 * NotificationChannelHelper's, so channels of both sets can exist side by side; only the vibration
 * pattern is borrowed from NotificationChannelHelper.ChannelConfig.
 */
package com.sankuai.wme.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;
import android.os.Build;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.common.AppEnv;

public final class NotificationChannelHelperV2 {

    static {
        Paladin.record(-3168828027919335532L);
    }

    /**
     * Public, so callers can pass one as channelId and skip the category lookup.
     */
    public static final String normalChannelId = "wm_ntf_normal";
    public static final String soundChannelId = "wm_ntf_sound";
    public static final String vibrateChannelId = "wm_ntf_vibrate";
    public static final String soundVibrateChannelId = "wm_ntf_sound_vibrate";

    /**
     * Ignores a null manager and devices below API 26; a system exception is only logged.
     */
    private static void deleteChannel(NotificationManager notificationManager, String channelId){
        try {
            if(notificationManager != null&&Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                notificationManager.deleteNotificationChannel(channelId);
            }
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
    }

    /**
     * Shared by every PatchProxy guard in this class as the redirect they test and dispatch
     * through.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String logTag = "NotificationChannelV2";

    /**
     * At IMPORTANCE_DEFAULT, "msg" gets soundVibrateChannelId and every other category, null
     * included, gets vibrateChannelId. Any other importance, such as MIN or HIGH, gets
     * normalChannelId. soundChannelId is never chosen here, only when passed explicitly.
     */
    private static String channelIdForCategory(String category, int channelImportance) {
        if (PatchProxy.isSupport(new Object[]{category, channelImportance}, null, changeQuickRedirect, true, "066319e58db470320e40b1c900a1f7c3", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{category, channelImportance}, null, changeQuickRedirect, true, "066319e58db470320e40b1c900a1f7c3");
        }
        String channelId;
        if (channelImportance == NotificationManager.IMPORTANCE_DEFAULT) {
            if ("navigation".equals(category) || "reminder".equals(category) || "service".equals(category)) {
                channelId = vibrateChannelId;
            } else if ("msg".equals(category)) {
                channelId = soundVibrateChannelId;
            } else {
                channelId = vibrateChannelId;
            }
        } else if (channelImportance == NotificationManager.IMPORTANCE_MIN) {
            channelId = normalChannelId;
        } else {
            channelId = normalChannelId;
        }
        return channelId;
    }

    public static String createChannelForCategory(NotificationManager notificationManager, String category, int channelImportance, String channelId) {
        if (PatchProxy.isSupport(new Object[]{notificationManager, category, channelImportance, channelId}, null, changeQuickRedirect, true, "df8b3ff00f6b56ce86a5566a775c70e4", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{notificationManager, category, channelImportance, channelId}, null, changeQuickRedirect, true, "df8b3ff00f6b56ce86a5566a775c70e4");
        }
        // null means no channel was made and there is no id to post under. Callers get it for a
        // null manager and on every device below API 26.
        if (notificationManager == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return null;
        }
        // An explicit channelId wins over the category, which is then used only in the log line.
        if (channelId == null) {
            channelId = channelIdForCategory(category, channelImportance);
        }
        AppLogger.logInfo(logTag, "createNotificationChannel called with: category = [" + category + "], channelId = [" + channelId + "], importance = [" + channelImportance + "]");
        try {
            // Importance takes effect only when the channel is first created. A later call with
            // the same id and another importance finds the channel present and leaves it as it
            // was, because Android does not let the app change it afterwards.
            if (notificationManager.getNotificationChannel(channelId) == null) {
                NotificationChannel channel;
                // vibrate is silent but vibrates, sound keeps the default sound with lights,
                // normal is silent, and soundVibrate keeps the sound and also vibrates. An
                // unlisted id is created under that same id with the normal name and no sound.
                switch (channelId) {
                    case vibrateChannelId: {
                        String name =AppEnv.getApplication().getString(R.string.wm_ntf_vibrate);
                        channel = new NotificationChannel(vibrateChannelId, name, channelImportance);
                        channel.enableLights(true);
                        channel.setLightColor(Color.GREEN);
                        channel.enableVibration(true);
                        channel.setVibrationPattern(NotificationChannelHelper.ChannelConfig.vibrationPattern);
                        channel.setSound(null, null);
                        break;
                    }
                    case soundChannelId: {
                        String name =AppEnv.getApplication().getString(R.string.wm_ntf_sound);
                        channel = new NotificationChannel(soundChannelId, name, channelImportance);
                        channel.setLightColor(Color.GREEN);
                        channel.enableLights(true);
                        break;
                    }
                    case normalChannelId: {
                        String name =AppEnv.getApplication().getString(R.string.wm_ntf_normal);
                        channel = new NotificationChannel(normalChannelId, name, channelImportance);
                        channel.setSound(null, null);
                        break;
                    }
                    case soundVibrateChannelId: {
                        String name =AppEnv.getApplication().getString(R.string.wm_ntf_sound_vibrate);
                        channel = new NotificationChannel(soundVibrateChannelId, name, channelImportance);
                        channel.setLightColor(Color.GREEN);
                        channel.enableLights(true);
                        channel.enableVibration(true);
                        channel.setVibrationPattern(NotificationChannelHelper.ChannelConfig.vibrationPattern);
                        break;
                    }
                    default: {
                        String name =AppEnv.getApplication().getString(R.string.wm_ntf_normal);
                        channel = new NotificationChannel(channelId, name, channelImportance);
                        channel.setSound(null, null);
                        break;
                    }
                }

                notificationManager.createNotificationChannel(channel);
            }
        } catch (Exception e) {
            // The exception is logged under logTag, and the method still reaches the return below.
            AppLogger.logExceptionTagged(logTag, e);
        }
        // The id is returned even when creation failed with a logged exception.
        return channelId;
    }
}
