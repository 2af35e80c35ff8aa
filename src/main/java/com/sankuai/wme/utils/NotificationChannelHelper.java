/*
 * Creates, deletes and checks the app's Android O+ notification channels, keyed by the fixed ids
 * in ChannelConfig. createNormalChannel and createChannel fetch the system NotificationManager
 * from AppEnv's application and hand it to createNotificationChannel2. That method builds a
 * channel only when none with the id exists yet. deleteChannel removes a channel.
 * reportChannelImportance reads back the importance stored on a channel and reports it to
 * ChainMonitorManager2. The system channel calls sit in try blocks that log exceptions through
 * AppLogger and do nothing below API 26.
 */
package com.sankuai.wme.utils;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.common.AppEnv;

public final class NotificationChannelHelper {

    static {
        Paladin.record(1867761497046908756L);
    }

    /**
     * Interface fields are implicitly public static final. The ids are what the system stores
     * channels under, so changing one makes the app create a new channel while the old one stays
     * on installed devices.
     */
    public interface ChannelConfig {
        String normalChannelId = "wm_notification_normal";
        String pollChannelId = "wm_notification_poll";
        String soundChannelId = "wm_notification_sound";
        String vibrateChannelId = "wm_notification_vibrate";

        /**
         * normal and poll use IMPORTANCE_MIN, which keeps their notifications quiet. sound and
         * vibrate use IMPORTANCE_DEFAULT, which allows them to make noise.
         */
        int normalImportance = NotificationManager.IMPORTANCE_MIN;
        int pollImportance = NotificationManager.IMPORTANCE_MIN;
        int soundImportance = NotificationManager.IMPORTANCE_DEFAULT;
        int vibrateImportance = NotificationManager.IMPORTANCE_DEFAULT;

        /**
         * Android reads the pattern as off-time, then on-time, so this starts at once and vibrates
         * for 1000 ms. NotificationChannelHelperV2 passes this same array.
         */
        long[] vibrationPattern = new long[]{0, 1000};
    }

    /**
     * Does nothing for a null manager or below API 26. A system exception is logged and swallowed,
     * so the caller cannot tell whether the deletion happened.
     */
    public static void deleteChannel(NotificationManager notificationManager, String channelId){
        if (PatchProxy.isSupport(new Object[]{notificationManager, channelId}, null, changeQuickRedirect, true, "06b5290791e23de2ae5de91bc25b7c24", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{notificationManager, channelId}, null, changeQuickRedirect, true, "06b5290791e23de2ae5de91bc25b7c24");
            return;
        }
        try {
            if(notificationManager != null&&Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                notificationManager.deleteNotificationChannel(channelId);
            }
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private static void createNormalChannel() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "f928221a9baa9b5ecf2a3459c39c58ee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "f928221a9baa9b5ecf2a3459c39c58ee");
            return;
        }
        createNotificationChannel2((NotificationManager) AppEnv.getApplication().getSystemService(Context.NOTIFICATION_SERVICE), ChannelConfig.normalChannelId);
    }

    @TargetApi(Build.VERSION_CODES.O)
    private static void createChannel(String channelId) {
        if (PatchProxy.isSupport(new Object[]{channelId}, null, changeQuickRedirect, true, "1f2e2eb664bb926c77395ec6daf05aba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{channelId}, null, changeQuickRedirect, true, "1f2e2eb664bb926c77395ec6daf05aba");
            return;
        }
        createNotificationChannel2((NotificationManager) AppEnv.getApplication().getSystemService(Context.NOTIFICATION_SERVICE), channelId);
    }

    /**
     * Shared by every PatchProxy guard in this class as the redirect they test and dispatch
     * through.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void createNotificationChannel2(NotificationManager notificationManager, String channelId){
        if (PatchProxy.isSupport(new Object[]{notificationManager,channelId}, null, changeQuickRedirect, true, "175ebfa23fd2b5ef6b200a996c80c169", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{notificationManager,channelId}, null, changeQuickRedirect, true, "175ebfa23fd2b5ef6b200a996c80c169");
            return;
        }
        // A null manager returns before logging, so nothing is recorded for that call.
        if(notificationManager == null){
            return;
        }
        AppLogger.logInfo("NotificationChannelHelper  createNotificationChannel()",channelId);
        try {
            // An existing channel is left untouched. Once a channel exists, Android no longer lets
            // the app change its importance, sound or vibration, so this check makes repeated
            // calls harmless and keeps the user's own edits.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O&&notificationManager.getNotificationChannel(channelId) == null){
                NotificationChannel channel;
                // Each case takes its name from resources and its importance from ChannelConfig.
                // For example, vibrateChannelId gets IMPORTANCE_DEFAULT, green lights, the 1000 ms
                // pattern and no sound. An id matched by no case falls to default and builds the
                // normal channel.
                switch (channelId) {
                    case ChannelConfig.pollChannelId: {
                        String name =AppEnv.getApplication().getString(R.string.wm_notification_channel);
                        channel = new NotificationChannel(ChannelConfig.pollChannelId, name, ChannelConfig.pollImportance);
                        channel.setSound(null, null);
                        break;
                    }
                    case ChannelConfig.vibrateChannelId: {
                        String name =AppEnv.getApplication().getString(R.string.wm_notification_channel_vibrate);
                        channel = new NotificationChannel(ChannelConfig.vibrateChannelId, name, ChannelConfig.vibrateImportance);
                        channel.enableLights(true);
                        channel.setLightColor(Color.GREEN);
                        channel.enableVibration(true);
                        channel.setVibrationPattern(ChannelConfig.vibrationPattern);
                        channel.setSound(null, null);
                        break;
                    }
                    // This is the only case that does not call setSound(null, null), so the
                    // channel keeps the system default sound.
                    case ChannelConfig.soundChannelId: {
                        String name =AppEnv.getApplication().getString(R.string.wm_notification_channel_sound);
                        channel = new NotificationChannel(ChannelConfig.soundChannelId, name, ChannelConfig.soundImportance);
                        channel.enableLights(true);
                        channel.setLightColor(Color.GREEN);
                        break;
                    }
                    default: {
                        String name =AppEnv.getApplication().getString(R.string.wm_notification_channel_normal);
                        channel = new NotificationChannel(ChannelConfig.normalChannelId, name, ChannelConfig.normalImportance);
                        channel.setSound(null, null);
                        break;
                    }
                }

                notificationManager.createNotificationChannel(channel);
            }
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
    }


    /**
     * Reads the importance the system currently holds for the channel, which reflects user
     * changes, and classifies it. MIN (1) or LOW (2) goes to reportException and any other value,
     * such as DEFAULT (3), goes to reportNormal, with the number as the last report field. The
     * report labels are the polling ones whatever channelId is. A missing channel, a null manager
     * or a device below API 26 reports nothing.
     */
    public static void reportChannelImportance(String channelId) {
        if (PatchProxy.isSupport(new Object[]{channelId}, null, changeQuickRedirect, true, "d60b05e06ab9afeb8f0db22f36d7f50f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{channelId}, null, changeQuickRedirect, true, "d60b05e06ab9afeb8f0db22f36d7f50f");
            return;
        }
        NotificationManager notificationManager = (NotificationManager) AppEnv.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        if(notificationManager == null){
            return;
        }

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel(channelId) != null) {
                int importance = notificationManager.getNotificationChannel(channelId).getImportance();
                if (importance == NotificationManager.IMPORTANCE_MIN || importance == NotificationManager.IMPORTANCE_LOW) {
                    ChainMonitorManager2.reportException(new ChainCompleteReportInfo("notification_channel", "polling_channel", "polling_channel_unnormal", String.valueOf(importance)));
                } else {
                    ChainMonitorManager2.reportNormal(new ChainCompleteReportInfo("notification_channel", "polling_channel", "polling_channel_normal", String.valueOf(importance)));
                }

            }
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
    }
}
