/*
 * Builds and posts system notifications. The public entry points fill a NotificationCompat builder
 * with a title, text and a tap action, then pass it to postNotification, either directly with a
 * channel id or through showWithDefaultChannel, which always uses the normal channel id.
 * postNotification builds the notification, runs the channel step for the channel id, and hands
 * the result to the NotificationProxy singleton under the caller's tag or UNKNOWN_KEY. The
 * notification id is also used as the PendingIntent request code. Each method with a PatchProxy
 * guard skips its own body when PatchProxy.isSupport reports a replacement.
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
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.NotificationProxy;
import com.sankuai.wme.common.AppEnv;

public final class NotificationUtil {

    public static final String TAG = "NotificationUtilInternal";

    /**
     * postNotification uses this tag when the caller passes null, so a posted notification always
     * has a non-null tag.
     */
    public static final String UNKNOWN_KEY = "UNKNOWN";

    /**
     * Passed to every PatchProxy call in this class; a guarded method runs its own body only when
     * PatchProxy.isSupport returns false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1262352098952424802L);
    }

    public static void showNotification2(Context context, int notificationId, String title, String content, String tag) {
        // When a replacement is reported, the arguments are boxed into an array (the int as an
        // Integer), dispatched to it, and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{context, new Integer(notificationId), title, content, tag}, null, changeQuickRedirect, true, "f1fbab21a0a9815ff4948e5674e9910a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(notificationId), title, content, tag}, null, changeQuickRedirect, true, "f1fbab21a0a9815ff4948e5674e9910a");
            return;
        }
        // The builder and the tap action both come from NotificationBuilders; posting goes through
        // showWithDefaultChannel, so this notification uses the normal channel.
        NotificationCompat.Builder builder = NotificationBuilders.createDefaultBuilder(context);
        builder.setContentTitle(title)
                .setContentIntent(NotificationBuilders.createContentIntent(context, notificationId))
                .setContentText(content);
        showWithDefaultChannel(context, notificationId, builder, tag);
    }

    public static void showNotificationWithIntent(Context context, int notificationId, String title, String content, Intent intent, String tag) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(notificationId), title, content, intent, tag}, null, changeQuickRedirect, true, "56bb9fee60b1699de9100a60dab7128e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(notificationId), title, content, intent, tag}, null, changeQuickRedirect, true, "56bb9fee60b1699de9100a60dab7128e");
            return;
        }
        NotificationCompat.Builder builder = NotificationBuilders.createDefaultBuilder(context);
        // The caller's intent opens an activity. Because notificationId is the request code and
        // FLAG_UPDATE_CURRENT is set, a later call with the same id and an equivalent intent
        // reuses that PendingIntent and replaces its extras.
        builder.setContentTitle(title).setContentText(content).setContentIntent(PendingIntent.getActivity(context, notificationId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT));
        showWithDefaultChannel(context, notificationId, builder, tag);
    }


    /**
     * 构建使用默认channel的builder
     */
    @Deprecated
    private static NotificationCompat.Builder buildNormalBuilder(Context context, String title, String content, int notificationId, Intent intent) {
        // Uses the same normal channel id that showWithDefaultChannel posts to, so the builder's
        // channel and the channel set up before posting match.
        return buildChannelBuilder(context, title, content, notificationId, intent,
                "wm_notification_normal");
    }

    /**
     * 构建使用指定channel id的builder
     */
    private static NotificationCompat.Builder buildChannelBuilder(Context context, String title, String content, int notificationId, Intent intent, String channelId) {
        // Decodes the app's icon resource as the large icon; the same resource id is also set as
        // the small icon.
        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), context.getApplicationInfo().icon);
        // Defaults start as DEFAULT_LIGHTS. A later setDefaults call replaces this value rather
        // than adding to it. Auto-cancel removes the notification when it is tapped, and the
        // timestamp is the time the builder was made.
        return new NotificationCompat.Builder(context, channelId).setDefaults(Notification.DEFAULT_LIGHTS)
                .setLargeIcon(largeIcon)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(title).setContentText(content).setContentIntent(PendingIntent.getActivity(context, notificationId,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT));
    }

    @Deprecated
    private static void showLegacyNotification(Context context, String title, String content, int notificationId, Intent intent, String tag) {
        if (PatchProxy.isSupport(new Object[]{context, title, content, new Integer(notificationId), intent, tag}, null, changeQuickRedirect, true, "537cbe0a20b33e7763826aa867cdcfd3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, title, content, new Integer(notificationId), intent, tag}, null, changeQuickRedirect, true, "537cbe0a20b33e7763826aa867cdcfd3");
            return;
        }
        // Always takes the sound branch of showConditionalNotification.
        showConditionalNotification(context, title, content, notificationId, intent, true, tag);
    }

    /**
     * 根据是否有声音显示不同的构造参数的通知
     *
     * @param hasSound       是否添加sound
     */
    @Deprecated
    public static void showConditionalNotification(Context context, String title, String content, int
            notificationId, Intent intent, boolean hasSound, String tag) {
        if (PatchProxy.isSupport(new Object[]{context, title, content, new Integer(notificationId), intent, new Byte(hasSound ? (byte) 1 : (byte) 0), tag}, null, changeQuickRedirect, true, "e61d1615ea53fec1bb111f69eecbf274", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, title, content, new Integer(notificationId), intent, new Byte(hasSound ? (byte) 1 : (byte) 0), tag}, null, changeQuickRedirect, true, "e61d1615ea53fec1bb111f69eecbf274");
            return;
        }
        // A null context or a null intent posts nothing and returns without logging; a null title
        // or content is not checked.
        if (context == null || intent == null) {
            return;
        }

        if (hasSound) {
            NotificationCompat.Builder builder = buildChannelBuilder(context, title, content, notificationId, intent,
                    "wm_notification_sound");
            // Replaces the DEFAULT_LIGHTS set in buildChannelBuilder, so this notification uses
            // sound only.
            builder.setDefaults(Notification.DEFAULT_SOUND);
            // Calls postNotification directly so that the channel step runs for the sound channel,
            // the same channel the builder was made for.
            postNotification(context, notificationId, builder, tag,
                    "wm_notification_sound");
        } else {
            // Without sound the builder keeps DEFAULT_LIGHTS and is posted on the normal channel.
            NotificationCompat.Builder builder = buildNormalBuilder(context, title, content, notificationId,
                    intent);
            showWithDefaultChannel(context, notificationId, builder, tag);

        }
    }

    /**
     * 使用默认的notification channel
     */
    private static void showWithDefaultChannel(Context context, int notificationId, NotificationCompat
            .Builder builder, @Nullable String tag) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(notificationId), builder, tag}, null, changeQuickRedirect, true, "57b35371ec0797114c36839e07061fde", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(notificationId), builder, tag}, null, changeQuickRedirect, true, "57b35371ec0797114c36839e07061fde");
            return;
        }
        // Every caller of this method posts on the normal channel id, and the channel step in
        // postNotification runs only for that id.
        postNotification(context, notificationId, builder, tag,
                "wm_notification_normal");
    }

    /**
     * 显示通知
     *
     * @param tag       用于标识发起的通知的源头
     */
    public static void postNotification(Context context, int notificationId, NotificationCompat.Builder builder, @Nullable String tag, String channelId) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(notificationId), builder, tag, channelId}, null, changeQuickRedirect, true, "0470d9a914dd8efd82cc1880ab0debbd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(notificationId), builder, tag, channelId}, null, changeQuickRedirect, true, "0470d9a914dd8efd82cc1880ab0debbd");
            return;
        }
        // Logs the id and channel before building, so a failure logged below can be matched to
        // this attempt.
        AppLogger.logInfo(TAG, "showNotification() called with:" + ",notificationId = [" + notificationId + "], channelId = [" + channelId + "]");
        // Any Throwable from building, the channel step or showing is caught below and logged, not
        // rethrown; the caller is not told and the notification does not appear.
        try {
            Notification noti;
            noti = builder.build();
            // In debug builds, a notification with no tap action raises IllegalArgumentException.
            // The catch below logs it, so the notification is not shown. Release builds post it
            // anyway.
            if (AppEnv.isDebug() && noti.contentIntent == null) {
                throw new IllegalArgumentException("show Notification should set contentIntent");
            }
            // Passes the proxy's NotificationManager and channelId to NotificationChannelHelper
            // before posting, on every call rather than only once.
            NotificationChannelHelper.createNotificationChannel2(NotificationProxy.getInstance().notificationManager, channelId);
            // A null tag becomes UNKNOWN_KEY; the tag, the id and the built notification go to the
            // proxy together.
            NotificationProxy.getInstance().showNotification(tag != null ? tag : UNKNOWN_KEY, notificationId,
                    noti);
        } catch (Throwable e1) {
            AppLogger.logThrowableWithTag(e1);
        }
    }
}
