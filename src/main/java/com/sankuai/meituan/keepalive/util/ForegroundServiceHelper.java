/*
 * Starts services and promotes them to foreground services with a notification on Android O and
 * above. startServiceCompat defers startForegroundService to a one-shot idle callback on the main
 * thread. The started service then calls startForegroundWithId, which creates the notification
 * channel and posts a notification whose tap opens the app's system details page. Both foreground
 * paths do nothing below O, and they also return early when a KeepAliveSettings config exists and
 * its isRestartOnKill is false.
 */
package com.sankuai.meituan.keepalive.util;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.MessageQueue;
import android.provider.Settings;
import android.support.annotation.NonNull;

import com.sankuai.meituan.keepalive.KeepAliveManager;
import com.sankuai.meituan.keepalive.KeepAliveUtils;
import com.sankuai.meituan.keepalive.wrapper.KeepAliveSettings;
import com.sankuai.meituan.shell.aspect.ServiceNotificationHook;

public final class ForegroundServiceHelper {

    public static final String LOG_TAG = "WMEServiceForegroundHelper";
    /**
     * Used in place of a service id of 0, because startForeground rejects an id of 0.
     * startForegroundCompat uses it for every service.
     */
    public static final int NOTIFICATION_ID = -37201;

    /**
     * On O and above, the start is deferred to an idle callback on the main thread's queue.
     * Exceptions are caught only on that path. On O and above, the started service must call
     * startForeground soon after start.
     */
    public static void startServiceCompat(final String prefix,
                                          @NonNull final Context context,
                                          @NonNull final Intent intent) {
        KeepAliveUtils.logInfo(LOG_TAG, prefix + " startService call - SDK_INT:" + Build.VERSION.SDK_INT);
        // The null check comes after the log line, so a call with null arguments still leaves a
        // log entry but starts nothing.
        if (context == null || intent == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The idle handler runs the next time the main queue has no pending messages, not
            // immediately, so the service starts only after the work already queued on the main
            // thread.
            context.getMainLooper().getQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                @Override
                public boolean queueIdle() {
                    try {
                        // Any exception from startForegroundService is caught here and only
                        // logged, so the caller never sees it on this path.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            KeepAliveUtils.logInfo(LOG_TAG, prefix + " context.startForegroundService call");
                            context.startForegroundService(intent);
                        }
                    } catch (Exception e) {
                        KeepAliveUtils.logError(e);
                    }
                    // Returning false removes the handler, so each call starts the service at most
                    // once.
                    return false;
                }
            });
        } else {
            KeepAliveUtils.logInfo(LOG_TAG, prefix + " context.startService call");
            // Below O the call is made directly, and any exception it throws reaches the caller.
            context.startService(intent);
        }
    }

    private static void startForegroundWithDefaultChannel(final String prefix,
                                                          @NonNull final Service service,
                                                          final int serviceId) {
        startForegroundWithId(prefix, service, serviceId, "wm_notification_normal");
    }

    public static void startForegroundWithId(final String prefix,
                                             @NonNull final Service service,
                                             final int serviceId, final String channelId) {
        if (service == null) return;
        KeepAliveSettings config = KeepAliveManager.getInstance().config;
        // A missing config does not block the promotion; only a config that is present with
        // isRestartOnKill false does.
        if (config != null && !config.isRestartOnKill()) {
            KeepAliveUtils.logInfo(LOG_TAG, "startForegroundWithId  startForeground not enable");
            return;
        }
        KeepAliveUtils.logInfo(LOG_TAG,prefix + " startForegroundWithId - SDK_INT:" + Build.VERSION.SDK_INT);
        try {
            // Below O nothing is posted and the service stays an ordinary background service.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager nm = (NotificationManager) service.getSystemService(
                        Context.NOTIFICATION_SERVICE);
                // The channel is created first because on O and above a notification must name a
                // channel that already exists.
                NotificationChannelHelper.createNotificationChannel(service.getApplicationContext(), nm,channelId);
                int notificationId = serviceId;
                // Example: a serviceId of 0 becomes -37201, while 12 is used as it is.
                if (notificationId == 0) notificationId = NOTIFICATION_ID;
                ServiceNotificationHook.hookStartForeground(service,
                        notificationId, buildNotificationWithChannel(service, channelId));
            }
        } catch (Throwable tr) {
            // Any Throwable from channel creation, from building the notification or from the hook
            // call ends up here and is only logged.
            KeepAliveUtils.logError(tr);
        }
    }


    private static void startForegroundCompat(final String prefix,
                                              @NonNull final Service service) {

        KeepAliveSettings config = KeepAliveManager.getInstance().config;
        if (config != null &&!config.isRestartOnKill()) {
            KeepAliveUtils.logInfo(LOG_TAG, "startForeground  startForeground not enable");
            return;
        }
        KeepAliveUtils.logInfo(LOG_TAG,prefix + " startForeground - SDK_INT:" + Build.VERSION.SDK_INT);
        // Unlike startForegroundWithId, the null check for the service comes after the config
        // check and the log line.
        if (service == null) return;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager nm = (NotificationManager) service.getSystemService(
                        Context.NOTIFICATION_SERVICE);
                NotificationChannelHelper.createNotificationChannel(service.getApplicationContext(), nm, "wm_notification_normal");
                // Uses the fixed NOTIFICATION_ID and the default channel, whatever the service.
                ServiceNotificationHook.hookStartForeground(service,
                        NOTIFICATION_ID, buildNotification(service));
                KeepAliveUtils.logInfo(LOG_TAG,prefix + " service.startForeground call");
            } else {
                KeepAliveUtils.logInfo(LOG_TAG,prefix + " service.startForeground not call");
            }
        } catch (Throwable tr) {
            KeepAliveUtils.logError(tr);
        }
    }

    /**
     * 默认的 通知信息
     * Build foreground notification
     */
    @TargetApi(Build.VERSION_CODES.O)
    private static Notification buildNotification(@NonNull final Service service) {
        return buildNotificationWithChannel(service, "wm_notification_normal");
    }

    @TargetApi(Build.VERSION_CODES.O)
    private static Notification buildNotificationWithChannel(@NonNull final Service service, final String channelId) {
        // The application context supplies the package name, the PendingIntent and the icon.
        Context packageContext = service.getApplicationContext();
        // 点击跳转
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI makes the settings screen open on this app's own details page.
        intent.setData(Uri.fromParts("package", packageContext.getPackageName(), null));
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse the same PendingIntent
        // and refresh it, rather than create a new one.
        PendingIntent pi = PendingIntent.getActivity(packageContext, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);

        String appName = KeepAliveUtils.getAppName();
        String appRunningName = KeepAliveUtils.getAppRunningName();
        // Notification.Builder(Context, String) exists only from API 26, which matches the O
        // target annotation; both callers reach this method only from their O branch. The small
        // icon is the app icon from ApplicationInfo.
        return new Notification.Builder(service, channelId)
                .setContentTitle(appName)
                .setContentText(appRunningName)
                .setSmallIcon(packageContext.getApplicationInfo().icon)
                .setCategory(Notification.CATEGORY_REMINDER)
                .setContentIntent(pi)
                .build();
    }

}
