/*
 * Posts an IM notification whose tap opens the given Intent. It is built on the app's default
 * notification builder and handed to NotificationHelper2 under the IM tag.
 */
package com.sankuai.waimai.yiyao.utils;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.notification.NotificationHelper;
import com.sankuai.wme.utils.NotificationBuilders;
import com.sankuai.wme.utils.NotificationHelper2;

public final class ImNotifier {

    public static void showNotification(final Intent intent, final String title, final String text, final int notificationId) {
        // Passing null for the bitmap means no large icon is set.
        showNotificationWithIcon(intent, title, text, null, notificationId);
    }

    private static void showNotificationWithIcon(final Intent intent, final String title, final String text, @Nullable final Bitmap bitmap,
                                                 final int notificationId) {
        NotificationCompat.Builder builder = NotificationBuilders.createDefaultBuilder(AppEnv.getAppContext());

        builder.setContentTitle(title)
                .setContentText(text)
                .setContentIntent(PendingIntent.getActivity(AppEnv.getAppContext(), notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        if (bitmap != null) {
            builder.setLargeIcon(bitmap);
        }

        NotificationHelper2.updateNotification(AppEnv.getAppContext(), notificationId, builder, NotificationHelper.NotificationTag.IM.toString(), "msg", 3);
    }

}
