/*
 * Creates Android notification channels on demand, picking one of four fixed configurations by
 * channel id. ensureNotificationChannel looks up the system NotificationManager and passes it to
 * createNotificationChannel. That method does nothing below API 26, or when a channel with the
 * requested id already exists. An id outside the known four still produces the normal channel.
 * Errors from the notification service are logged through KeepAliveUtils and never reach the
 * caller.
 */
package com.sankuai.meituan.keepalive.util;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.keepalive.KeepAliveUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/*
 *消息通道助手 
 * */

public final class NotificationChannelHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Removes a channel by id. A null manager or an API level below 26 makes it a no-op, and any
     * exception from the system is logged rather than thrown.
     */
    private static void deleteNotificationChannel(NotificationManager notificationManager, String id){
        try {
            if (notificationManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.deleteNotificationChannel(id);
            }
        } catch (Exception e) {
            KeepAliveUtils.logError(e);
        }
    }

    /**
     * Reference values for the four channels. createNotificationChannel writes ids and importances
     * as literals and reads only VIBRATION_PATTERN from here, so editing the other constants does
     * not change the channels it creates.
     */
    public interface ChannelDefaults {
        public static final String NORMAL_CHANNEL_ID = "wm_notification_normal";
        /**
         * Importance 1 is the platform's minimum level and 3 its default level.
         */
        public static final int NORMAL_CHANNEL_IMPORTANCE = 1;
        public static final String POLL_CHANNEL_ID = "wm_notification_poll";
        public static final int POLL_CHANNEL_IMPORTANCE = 1;
        public static final String VIBRATE_CHANNEL_ID = "wm_notification_vibrate";
        public static final int VIBRATE_CHANNEL_IMPORTANCE = 3;
        /**
         * Platform vibration patterns alternate off and on durations in milliseconds: here, start
         * at once, then vibrate for one second.
         */
        public static final long[] VIBRATION_PATTERN = {0, 1000};
        public static final String SOUND_CHANNEL_ID = "wm_notification_sound";
        public static final int SOUND_CHANNEL_IMPORTANCE = 3;
    }


    /**
     * The API-level annotation only quiets lint. The version check that actually guards the
     * channel calls sits in createNotificationChannel.
     */
    @TargetApi(26)
    public static void ensureNotificationChannel(Context context, String str) {
        if (PatchProxy.isSupport(new Object[]{context, str}, null, changeQuickRedirect, true, "877f0fd270487fdec082fa72af13056b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, str}, null, changeQuickRedirect, true, "877f0fd270487fdec082fa72af13056b");
            return;
        }
        createNotificationChannel(context, (NotificationManager) context.getSystemService("notification"), str);
    }

    public static void createNotificationChannel(Context context, NotificationManager notificationManager,  String channelId) {
        if (PatchProxy.isSupport(new Object[]{context, notificationManager, channelId}, null, changeQuickRedirect, true, "4cbfb5e70bf68e136551ea3e0723ff22", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, notificationManager, channelId}, null, changeQuickRedirect, true, "4cbfb5e70bf68e136551ea3e0723ff22");
        } else if (notificationManager != null) {
            try {
                // Existing channels are left untouched. An unknown id never gets a channel under
                // its own name, so every later call with that id passes this check again and calls
                // createNotificationChannel for the normal channel once more.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel(channelId) == null) {
                    // 未知的渠道ID按普通渠道创建
                    char channelType = 65535;
                    // The hashCode cases narrow the id, and equals confirms it, because different
                    // strings can share a hash. A miss leaves channelType at 65535, which matches
                    // no case below and selects the default branch. For example,
                    // "wm_notification_sound" yields 1.
                    switch (channelId.hashCode()) {
                        case -1753458716:
                            if (channelId.equals("wm_notification_vibrate")) {
                                channelType = 2;
                                break;
                            }
                            break;
                        case -768224918:
                            if (channelId.equals("wm_notification_poll")) {
                                channelType = 0;
                                break;
                            }
                            break;
                        case 413153234:
                            if (channelId.equals("wm_notification_normal")) {
                                channelType = 3;
                                break;
                            }
                            break;
                        case 1957610692:
                            if (channelId.equals("wm_notification_sound")) {
                                channelType = 1;
                                break;
                            }
                            break;
                    }
                    NotificationChannel mChannel;
                    switch (channelType) {
                        case 0:
                            mChannel = new NotificationChannel("wm_notification_poll", KeepAliveUtils.getAppName(), 1);
                            // Clearing the sound makes the poll channel silent. Its name is the
                            // app name alone, while the other three append a localized suffix.
                            mChannel.setSound(null, null);
                            break;
                        case 1:
                            // The sound channel keeps the platform's default sound and adds lights
                            // in a fixed colour.
                            mChannel = new NotificationChannel("wm_notification_sound", KeepAliveUtils.getAppName() + context.getString(R.string.wm_notification_channel_sound), 3);
                            mChannel.enableLights(true);
                            mChannel.setLightColor(-16711936);
                            break;
                        case 2:
                            mChannel = new NotificationChannel("wm_notification_vibrate", KeepAliveUtils.getAppName() + context.getString(R.string.wm_notification_channel_vibrate), 3);
                            mChannel.enableLights(true);
                            mChannel.setLightColor(-16711936);
                            mChannel.enableVibration(true);
                            mChannel.setVibrationPattern(ChannelDefaults.VIBRATION_PATTERN);
                            // The vibrate channel vibrates with VIBRATION_PATTERN but has its
                            // sound cleared.
                            mChannel.setSound(null, null);
                            break;
                        default:
                            mChannel = new NotificationChannel("wm_notification_normal", KeepAliveUtils.getAppName() + context.getString(R.string.wm_notification_channel_normal), 1);
                            mChannel.setSound(null, null);
                            break;
                    }
                    notificationManager.createNotificationChannel(mChannel);
                }
            } catch (Exception e) {
                KeepAliveUtils.logError(e);
            }
        }
    }

    static {
        Paladin.record(4505832172219809773L);
    }
}
