/*
 * Builds NotificationCompat builders and click PendingIntents that use the app's launcher icon as
 * both small and large icon, auto-cancel, default lights and the build time as timestamp.
 * createDefaultBuilder delegates to createChannelBuilder on
 * NotificationChannelHelper.ChannelConfig.normalChannelId, which returns a builder with blank text
 * for the caller to fill. createFullBuilder sets title, text and click intent in one step.
 * createDefaultBuilder, createChannelBuilder and createContentIntent first ask PatchProxy whether
 * a redirect applies and, if it does, return its dispatched result instead of running their body.
 */
package com.sankuai.wme.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.router.RouterHelper;

public final class NotificationBuilders {

    static {
        Paladin.record(5936194286743637200L);
    }

    /**
     * Shared by every PatchProxy guard in this class as the redirect they test and dispatch
     * through.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static NotificationCompat.Builder createDefaultBuilder(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "d9316e77e9c9cd7edd39636a4951fb59", 4611686018427387904L)) {
            return (NotificationCompat.Builder) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "d9316e77e9c9cd7edd39636a4951fb59");
        }
        return createChannelBuilder(context, NotificationChannelHelper.ChannelConfig.normalChannelId);
    }

    public static NotificationCompat.Builder createChannelBuilder(Context context, String channelId) {
        if (PatchProxy.isSupport(new Object[]{context, channelId}, null, changeQuickRedirect, true, "7aaad5ce055aae15a52b7f1a16876d69", 4611686018427387904L)) {
            return (NotificationCompat.Builder) PatchProxy.accessDispatch(new Object[]{context, channelId}, null, changeQuickRedirect, true, "7aaad5ce055aae15a52b7f1a16876d69");
        }
        // The large icon is decoded from the same resource id as the small icon, so each call
        // produces a fresh Bitmap for its builder.
        Bitmap largeIconBitmap = BitmapFactory.decodeResource(context.getResources(), context.getApplicationInfo().icon);
        // Title and text start empty so the builder can be posted before the caller sets them;
        // setWhen records the moment of building, not of posting.
        return new NotificationCompat.Builder(context, channelId)
                .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                .setLargeIcon(largeIconBitmap)
                .setContentTitle("")
                .setContentText("")
                .setSmallIcon(context.getApplicationInfo().icon)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis());
    }

    public static PendingIntent createContentIntent(Context context, int id) {
        if (PatchProxy.isSupport(new Object[]{context, id}, null, changeQuickRedirect, true, "99044a7d5e9f7d969aa1298de8026aa3", 4611686018427387904L)) {
            return (PendingIntent) PatchProxy.accessDispatch(new Object[]{context, id}, null, changeQuickRedirect, true, "99044a7d5e9f7d969aa1298de8026aa3");
        }
        // The id doubles as the PendingIntent request code. With FLAG_UPDATE_CURRENT, two calls
        // with the same id share one PendingIntent whose extras are replaced by the newest intent,
        // while ids 1 and 2 keep separate ones.
        return PendingIntent.getActivity(context, id, RouterHelper.createMainIntent(context), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * 通知栏显示
     *
     * @param notificationId 通知栏id
     * @param title          通知栏title, 也可以是null
     * @param text           通知栏中描述, 也可以是null
     * @param intent         点击通知栏打开的intent
     */
    public static NotificationCompat.Builder createFullBuilder(Context context, String title, String text, int notificationId, Intent intent, String channelId) {
        // Decoded on every call, as in createChannelBuilder; this method has no PatchProxy guard.
        Bitmap largeIconBitmap = BitmapFactory.decodeResource(context.getResources(), context.getApplicationInfo().icon);

        // Unlike createChannelBuilder, the click action is attached here. notificationId is the
        // request code, so each notification id keeps its own PendingIntent and reuse of an id
        // updates that one.
        return new NotificationCompat.Builder(context, channelId)
                .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                .setLargeIcon(largeIconBitmap)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT));
    }
}
