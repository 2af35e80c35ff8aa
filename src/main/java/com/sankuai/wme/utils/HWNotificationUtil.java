/*
 * Builds notifications from a few kinds of input and funnels every public show method into
 * showBuilderNotificationOnChannel. That method picks or creates a channel, sets the category,
 * checks for a content intent in debug mode and posts through NotificationProxy. The simple and
 * intent variants start from NotificationBuilders.createDefaultBuilder, while the deprecated
 * legacy pair build their own builder from the app icon. Failures in the final posting step are
 * logged and not rethrown.
 */
package com.sankuai.wme.utils;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.NotificationProxy;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.text.TextHighlightUtils;

public final class HWNotificationUtil {


    public static final String TAG = "HWNotificationUtil";

    /**
     * Source label used when the caller passes null.
     */
    public static final String UNKNOWN_SOURCE = "UNKNOWN";

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3273074301389456864L);
    }


    public static void showSimpleNotification(Context context, int id,
                                              String title, String content,
                                              String source, String apiCategory, int flag) {

        NotificationCompat.Builder ntfBuilder = NotificationBuilders.createDefaultBuilder(context);
        // The content intent comes from NotificationBuilders.createContentIntent, keyed by the
        // same id as the notification.
        ntfBuilder.setContentTitle(title)
                .setContentIntent(NotificationBuilders.createContentIntent(context, id))
                .setContentText(content);

        showBuilderNotification(context, id, ntfBuilder, source, apiCategory, flag);
    }

    public static void showIntentNotification(Context context, int id, String title, String content,
                                              Intent noficationIntent, String source,
                                              String apiCategory, int flag) {
        NotificationCompat.Builder ntfBuilder = NotificationBuilders.createDefaultBuilder(context);
        // id is also the PendingIntent request code and FLAG_UPDATE_CURRENT is set, so a later
        // call with the same id and an equal intent updates the extras of the existing
        // PendingIntent.
        ntfBuilder.setContentTitle(title).setContentText(content).setContentIntent(PendingIntent.getActivity(context, id, noficationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        showBuilderNotification(context, id, ntfBuilder, source, apiCategory, flag);
    }

    private static NotificationCompat.Builder buildLegacyBuilder(Context context, String title,
                                                                 String content, int id,
                                                                 Intent notificationIntent, String channelId) {
        // The app icon resource serves as both the large bitmap and the small icon.
        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), context.getApplicationInfo().icon);

        // The channel id passed here can be replaced later by setChannelId when the channel helper
        // returns a non-empty id.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setDefaults(Notification.DEFAULT_LIGHTS)
                .setLargeIcon(largeIcon)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(PendingIntent.getActivity(context, id,
                        notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        return builder;
    }

    /**
     * 显示指定id的通知
     */
    @Deprecated
    public static void showLegacyNotification(Context context,
                                              String title, String content,
                                              int id, Intent notificationIntent,
                                              String source, String apiCategory, int flag) {
        showLegacyNotificationWithSound(context, title, content, id,
                notificationIntent, true, source, apiCategory, flag);
    }

    @Deprecated
    public static void showLegacyNotificationWithSound(Context context,
                                                       String title, String content,
                                                       int id, Intent notificationIntent,
                                                       boolean sound,
                                                       String source, String apiCategory,
                                                       int flag) {
        // A null context or intent returns silently and nothing is shown.
        if (context == null || null == notificationIntent) {
            return;
        }

        if (sound) {
            NotificationCompat.Builder builder = buildLegacyBuilder(context, title, content, id, notificationIntent,
                    "wm_notification_sound");
            // setDefaults replaces the value instead of adding to it, so DEFAULT_LIGHTS from
            // buildLegacyBuilder is dropped and only DEFAULT_SOUND remains.
            builder.setDefaults(Notification.DEFAULT_SOUND);
            showBuilderNotificationWithCategory(context, id, builder,
                    source, "wm_notification_sound",
                    apiCategory, flag);
        } else {
            // Without sound, the builder comes from NotificationBuilders.createFullBuilder on the
            // normal channel id.
            NotificationCompat.Builder builder = NotificationBuilders.createFullBuilder(context, title, content, id, notificationIntent,
                    "wm_notification_normal");
            showBuilderNotification(context, id, builder, source, apiCategory, flag);
        }
    }

    public static void showBuilderNotification(final Context context,
                                               int id, NotificationCompat.Builder builder, @Nullable String source,
                                               String apiCategory, int flag) {
        showBuilderNotificationWithCategory(context, id, builder, source,
                "wm_notification_normal",
                apiCategory, flag);
    }

    public static void showBuilderNotificationWithCategory(final Context context,
                                                           int id, NotificationCompat.Builder builder, @Nullable String source,
                                                           String category, String apiCategory, int flag) {
        // Passes null as the channel id, leaving the choice to the channel helper.
        showBuilderNotificationOnChannel(context, id, builder, source, category, apiCategory, flag, null);
    }

    public static void showBuilderNotificationOnChannel(final Context context,
                                                        int id, NotificationCompat.Builder builder, @Nullable String source,
                                                        String category, String apiCategory, int flag, String HWChanneld) {

        AppLogger.logInfo(TAG,
                "showNotification() called with:" +
                        ", notificationId = [" + id + "]" +
                        ", HWChanneld = [" + HWChanneld + "]" +
                        ", category = [" + apiCategory + "]" +
                        ", importance = [" + flag + "]");
        try {
            final android.app.NotificationManager systemNotificationManager = NotificationProxy.getInstance().notificationManager;
            String HWChannelId =
                    NotificationChannelHelperV2.createChannelForCategory(systemNotificationManager, apiCategory, flag, HWChanneld);
            if (!TextHighlightUtils.isEmptyOrNullText(HWChannelId)) {
                builder.setChannelId(HWChannelId);
                AppLogger.logInfo(TAG, "setChannelId  " + HWChannelId);
            }
            Notification notification;
            // apiCategory becomes the notification category only when it is not empty.
            if (TextHighlightUtils.isEmptyOrNullText(apiCategory)) {
                notification = builder.build();
            } else {
                notification = builder.setCategory(apiCategory).build();
            }
            // In debug mode a notification without contentIntent throws here; the catch below logs
            // it, so that notification is never posted.
            if (AppEnv.isDebugMode() && notification.contentIntent == null) {
                throw new IllegalArgumentException("show Notification should set contentIntent");
            }
            // A null source is recorded as UNKNOWN_SOURCE.
            NotificationProxy.getInstance().showNotification(source == null ? UNKNOWN_SOURCE : source, id, notification);
        } catch (Throwable e) {
            AppLogger.logExceptionTagged(TAG, e);
        }
    }

}
