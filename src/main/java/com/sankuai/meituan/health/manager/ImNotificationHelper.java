/*
 * Shows IM message notifications in the status bar. Both methods build a default builder from the
 * application context, set the title, the text and a PendingIntent that starts the given activity
 * intent, then pass the builder to NotificationHelper2.updateNotification under the IM tag. The
 * channel value serves both as the PendingIntent request code and as the second argument to
 * updateNotification. The private variant also sets a large icon.
 */
package com.sankuai.meituan.health.manager;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.notification.NotificationHelper;
import com.sankuai.wme.utils.NotificationBuilders;
import com.sankuai.wme.utils.NotificationHelper2;

/**
 * im消息通知栏
 */
public final class ImNotificationHelper {
    static {
        // Runs once, when the class is first loaded.
        Paladin.record(421575707224356627L);
    }

    private static void showNotificationWithIcon(Intent intent, String title, String content, @Nullable Bitmap icon, int channel) {
        NotificationCompat.Builder builder =
                NotificationBuilders.createDefaultBuilder(AppEnv.getAppContext());

        // FLAG_UPDATE_CURRENT makes an existing PendingIntent with the same request code and
        // matching intent take the new intent's extras, so repeated calls with one channel update
        // the intent instead of creating a new one.
        builder.setContentTitle(title)
                .setContentText(content)
                .setContentIntent(PendingIntent.getActivity(AppEnv.getAppContext(), channel, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT));
        // With a null icon, no large icon is set and the builder keeps its default appearance.
        if (icon != null) {
            builder.setLargeIcon(icon);
        }
        NotificationHelper2.updateNotification(AppEnv.getAppContext(),
                channel,
                builder,
                        NotificationHelper.NotificationTag.IM.toString(),
                "msg",
                3);
    }

    public static void showNotification(Intent intent, String title, String content, int channel) {
        NotificationCompat.Builder builder =
                NotificationBuilders.createDefaultBuilder(AppEnv.getAppContext());
        // Same steps as showNotificationWithIcon, except that no large icon is ever set.
        builder.setContentTitle(title)
                .setContentText(content)
                .setContentIntent(PendingIntent.getActivity(AppEnv.getAppContext(), channel, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        // Uses the same tag, "msg" argument and value 3 as the private variant, so both methods
        // target the same notification whenever their channel is equal.
        NotificationHelper2.updateNotification(AppEnv.getAppContext(), channel, builder,  NotificationHelper.NotificationTag.IM.toString(), "msg", 3);
    }
}
