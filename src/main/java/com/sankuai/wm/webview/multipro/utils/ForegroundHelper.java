/*
 * Helpers for running IPC services as foreground services across Android versions.
 * startServiceCompat picks startForegroundService on API 26 and later. startForegroundWithId then
 * builds an empty notification, makes sure the app's notification channel exists and promotes the
 * service through ServiceNotificationHook. Below API 26 the promotion step does nothing. Failures
 * while promoting are logged and swallowed, so callers never see an exception from it.
 */
package com.sankuai.wm.webview.multipro.utils;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;

import com.sankuai.meituan.shell.aspect.ServiceNotificationHook;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

public final class ForegroundHelper {

    public static final String TAG = "IPCServiceForegroundHelper";
    /**
     * Fixed id used by the private startForeground variant; startForegroundWithId takes its id
     * from the caller instead.
     */
    public static final int NOTIFICATION_ID = -37201;
    public static final String CHANNEL_ID = "wm_business";

    /**
     * The null checks run after the first log line, so a call with a null context is still logged
     * with its procName.
     */
    public static void startServiceCompat(String procName, @NonNull Context context, @NonNull Intent serviceIntent) {
        AppLogger.logInfo(TAG, procName + " startService call - SDK_INT:" + Build.VERSION.SDK_INT);
        if (context == null || serviceIntent == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppLogger.logInfo(TAG, procName + " context.startForegroundService call");
            // On API 26 and later a service started this way must call startForeground soon after,
            // or the system raises an error; startForegroundWithId covers that step.
            context.startForegroundService(serviceIntent);
        } else {
            AppLogger.logInfo(TAG, procName + " context.startService call");
            context.startService(serviceIntent);
        }
    }

    @TargetApi(26)
    private static void ensureNotificationChannel(NotificationManager notificationManager) {
        if (notificationManager == null) {
            return;
        }
        // The channel is created only once; its display name is the app label and its importance
        // is IMPORTANCE_DEFAULT.
        if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {

            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getAppName(),
                    NotificationManager.IMPORTANCE_DEFAULT);
            try {
                notificationManager.createNotificationChannel(channel);
            } catch (Exception e) {
                AppLogger.logThrowable(e);
            }
        }
    }

    public static void startForegroundWithId(String procName, @NonNull Service service, int notificationId) {
        AppLogger.logInfo(TAG, procName + " startForegroundWithId - SDK_INT:" + Build.VERSION.SDK_INT);
        if (service == null) {
            return;
        }
        try {
            // Below API 26 nothing is posted and the service is not promoted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
                ensureNotificationChannel(manager);
                Notification notification = new Notification();
                notification = new Notification.Builder(service, "default").setContentTitle("").setContentText("").build();
                AppLogger.logInfo(TAG, procName + " service.startForeground call");
                ServiceNotificationHook.hookStartForeground(service, notificationId, notification);
            }
        } catch (Throwable e) {
            AppLogger.logThrowable(e);
        }
    }

    private static void startForeground(String procName, @NonNull Service service) {
        AppLogger.logInfo(TAG, procName + " startForeground - SDK_INT:" + Build.VERSION.SDK_INT);
        if (service == null) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
                ensureNotificationChannel(manager);
                Notification notification = new Notification();
                notification = new Notification.Builder(service, "default").setContentTitle("").setContentText("").build();
                AppLogger.logInfo(TAG, procName + " service.startForeground call");
                ServiceNotificationHook.hookStartForeground(service, NOTIFICATION_ID, notification);
            }
        } catch (Throwable e) {
            AppLogger.logThrowable(e);
        }
    }

    private static String getAppName() {
        Context context = AppEnv.getAppContext();
        // Uses the app context from AppEnv, so the label does not depend on which service asked
        // for it.
        String appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        AppLogger.logInfo(TAG, "appname: " + appName);
        return appName;
    }
}
