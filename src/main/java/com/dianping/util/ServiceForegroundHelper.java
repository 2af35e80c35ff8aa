/*
 * Starts services and promotes them to the foreground on Android O and later, where a service
 * launched with startForegroundService must then show a notification through startForeground.
 * startService defers the O-and-later start until the main thread is idle and makes a plain start
 * below O. startForeground builds an empty notification on a silent channel for each service
 * class, created through createNotificationChannel, and hands it to ServiceNotificationHook with a
 * fixed ID.
 */
package com.dianping.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.os.MessageQueue;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;

import com.sankuai.meituan.shell.aspect.ServiceNotificationHook;

public class ServiceForegroundHelper {

    /**
     * Shared by every service promoted through startForeground.
     */
    public static final int FOREGROUND_SERVICE_NOTIFICATION_ID = -37201;

    public static void startService(@NonNull final Context context, @NonNull final Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // start the foreground service once the main thread's message queue is idle
            Looper mainLooper = context.getMainLooper();
            // The main Looper's queue is used, so the calling thread needs no Looper.
            mainLooper.getQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                @Override
                public boolean queueIdle() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        context.startForegroundService(intent);
                    }
                    // Returning false removes the idle handler, so the service is started only
                    // once.
                    return false;
                }
            });
            return;
        }
        context.startService(intent);
    }

    public static void startForeground(@NonNull Service service) {
        if (service == null) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // One channel per service class; the ID is also passed as the channel's visible
                // name.
                String channelId = "default_dp_" + service.getClass().getSimpleName();
                createNotificationChannel(service, channelId, channelId);
                Notification notification = new NotificationCompat.Builder(service, channelId)
                        .setContentTitle("")
                        .setContentText("")
                        .build();
                ServiceNotificationHook.hookStartForeground(service, FOREGROUND_SERVICE_NOTIFICATION_ID, notification);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void createNotificationChannel(Context context, String id, String name) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Creates the channel only if none with this ID exists yet; IMPORTANCE_NONE with no
            // sound keeps the notification silent.
            if (notificationManager != null && notificationManager.getNotificationChannel(id) == null) {
                NotificationChannel mChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_NONE);
                mChannel.setSound(null, null);
                notificationManager.createNotificationChannel(mChannel);
                Log.i("ServiceForegroundHelper", "createNotificationChannel,channelId = " + id);
            }
        }
    }
}
