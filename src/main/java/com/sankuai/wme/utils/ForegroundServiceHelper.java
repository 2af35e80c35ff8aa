/*
 * Starts services and promotes them to the foreground with a notification on Android 8.0 and
 * later; before 8.0 it uses plain startService and posts no notification. startServiceCompat
 * defers startForegroundService until the main looper is idle. startForeground, and its aliases
 * start and track, create the default channel, build a notification that opens this app's system
 * settings page, and hand it to ServiceNotificationHook with the fixed id. The keep-alive check
 * only logs and never stops a call, and any Throwable raised during promotion is caught and
 * logged.
 */
package com.sankuai.wme.utils;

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

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.ServiceNotificationHook;
import com.sankuai.wme.common.AppEnv;

/**
 * @desc 前台服务工具类，用于管理前台服务通知相关操作
 */
public class ForegroundServiceHelper {

    /**
     * 日志标签，用于标识通用前台服务辅助类
     */
    public static final String LOG_TAG = "WMEServiceForegroundHelper_Common";

    /**
     * 前台通知ID，用于标识前台服务通知
     */
    public static final int FOREGROUND_NOTIFICATION_ID = -37201;

    /**
     * 安全启动服务方法
     *
     * @param tag      日志标签
     * @param context  上下文对象
     * @param intent   启动服务的意图
     */
    public static void startServiceCompat(String tag, @NonNull Context context, @NonNull Intent intent) {
        // Logging happens before the null checks, so even calls with null arguments leave a log
        // line.
        AppLogger.logInfo(LOG_TAG, tag + " startService call - SDK_INT:" + Build.VERSION.SDK_INT);
        // Only logs; the start goes ahead whether or not keep-alive is enabled.
        if (!KeepAliveUtils2.isKeepAliveEnabled()) {
            AppLogger.logInfo(LOG_TAG, "not enable");
        }
        if (context == null || intent == null) {
            return;
        }
        // On 8.0+ a service started with startForegroundService is expected by Android to call
        // startForeground shortly after, which startForeground below does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // Android 8.0及以上
            // 等主线程空闲时再启动前台服务
            context.getMainLooper().getQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                @Override
                public final boolean queueIdle() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        AppLogger.logInfo(LOG_TAG, tag + " context.startForegroundService call");
                        context.startForegroundService(intent);
                    }
                    return false; // false仅执行一次，true每次进入空闲都执行
                }
            });
        } else {
            AppLogger.logInfo(LOG_TAG, tag + " context.startService call");
            context.startService(intent);
        }
    }

    /**
     * An id of 0 is replaced by FOREGROUND_NOTIFICATION_ID (-37201); any other id is passed
     * through. The channel is always "wm_notification_normal", and both branches build the same
     * notification.
     */
    private static void startForegroundWithId(String tag, @NonNull Service service, int foregroundNotificationId) {
        AppLogger.logInfo(LOG_TAG, tag + " startForegroundWithId - SDK_INT:" + Build.VERSION.SDK_INT);
        if (!KeepAliveUtils2.isKeepAliveEnabled()) {
            AppLogger.logInfo(LOG_TAG, "not enable");
        }
        try {
            // The null and pre-8.0 checks sit inside the try, so these cases return silently
            // without posting anything.
            if (service == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return;
            }
            // The channel is created before the notification is built on that channel id and
            // posted.
            NotificationChannelHelper.createNotificationChannel2((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE), "wm_notification_normal");
            Notification foregroundNotification;
            if (foregroundNotificationId == 0) {
                foregroundNotification = buildNotificationForChannel(service, "wm_notification_normal");
                // 通过 Hook 方式启动前台服务
                ServiceNotificationHook.hookStartForeground(service, FOREGROUND_NOTIFICATION_ID, foregroundNotification);
            } else {
                foregroundNotification = buildNotificationForChannel(service, "wm_notification_normal");
                // 通过 Hook 方式启动前台服务
                ServiceNotificationHook.hookStartForeground(service, foregroundNotificationId, foregroundNotification);
            }
        } catch (Throwable throwable) {
            AppLogger.logThrowableWithTag(throwable);
        }
    }

    /**
     * Same as startForegroundWithId, except the caller's channel id is used both to create the
     * channel and to build the notification.
     */
    private static void startForegroundOnChannel(String tag, @NonNull Service service, int foregroundNotificationId, String channel) {
        AppLogger.logInfo(LOG_TAG, tag + " startForegroundWithId - SDK_INT:" + Build.VERSION.SDK_INT);
        if (!KeepAliveUtils2.isKeepAliveEnabled()) {
            AppLogger.logInfo(LOG_TAG, "not enable");
        }
        try {
            if (service == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return;
            }
            NotificationChannelHelper.createNotificationChannel2((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE), channel);
            Notification foregroundNotification;
            if (foregroundNotificationId == 0) {
                foregroundNotification = buildNotificationForChannel(service, channel);
                // 通过 Hook 方式启动前台服务
                ServiceNotificationHook.hookStartForeground(service, FOREGROUND_NOTIFICATION_ID, foregroundNotification);
            } else {
                foregroundNotification = buildNotificationForChannel(service, channel);
                // 通过 Hook 方式启动前台服务
                ServiceNotificationHook.hookStartForeground(service, foregroundNotificationId, foregroundNotification);
            }
        } catch (Throwable throwable) {
            AppLogger.logThrowableWithTag(throwable);
        }
    }

    /**
     * 标准启动前台服务
     *
     * @param tag     日志标签
     * @param service 服务实例
     */
    public static void startForeground(String tag, @NonNull Service service) {
        AppLogger.logInfo(LOG_TAG, tag + " startForeground - SDK_INT:" + Build.VERSION.SDK_INT);
        if (!KeepAliveUtils2.isKeepAliveEnabled()) {
            AppLogger.logInfo(LOG_TAG, "not enable");
        }
        // A null service returns after the two log lines.
        if (service == null) {
            return;
        }
        try {
            // Below 8.0 only a log line is written and the service is not promoted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannelHelper.createNotificationChannel2((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE), "wm_notification_normal");
                Notification foregroundNotification = buildNotificationForChannel(service, "wm_notification_normal");
                // 通过 Hook 方式启动前台服务
                ServiceNotificationHook.hookStartForeground(service, FOREGROUND_NOTIFICATION_ID, foregroundNotification);
                // This is logged only after the hook call returns, so its absence in the logs
                // means the hook threw.
                AppLogger.logInfo(LOG_TAG, tag + " service.startForeground call");
            } else { // 8.0以下
                AppLogger.logInfo(LOG_TAG, tag + " service.startForeground not call");
            }
        } catch (Throwable throwable) {
            // Catching Throwable keeps any failure here from escaping into the service's own
            // callback.
            AppLogger.logThrowableWithTag(throwable);
        }
    }

    /**
     * 构建通知
     *
     * @param service 服务实例
     * @return 构建的通知
     */
    @TargetApi(Build.VERSION_CODES.O)
    private static Notification buildNotification(@NonNull Service service) {
        // Uses the same default channel as startForeground.
        return buildNotificationForChannel(service, "wm_notification_normal");
    }

    // 构建指定渠道的通知
    @TargetApi(Build.VERSION_CODES.O)
    private static Notification buildNotificationForChannel(@NonNull Service service, String channelId) {
        // Tapping the notification opens the system app-details screen for this app's package.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", AppEnv.getApplication()
                .getPackageName(), null);
        intent.setData(uri);

        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent,
        // updating it rather than adding new ones.
        PendingIntent pi = PendingIntent.getActivity(AppEnv.getApplication(), 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // Title and text come from string resources, and the small icon is the app's own icon from
        // its ApplicationInfo.
        return new Notification.Builder(service, channelId)
                .setContentTitle(AppEnv.getApplication().getResources().getString(R.string.wm_notification_channel))
                .setContentText(AppEnv.getApplication().getResources().getString(R.string.wm_notification_channel_content))
                .setSmallIcon(AppEnv.getApplication().getApplicationInfo().icon)
                .setCategory(Notification.CATEGORY_REMINDER)
                .setContentIntent(pi).build();
    }

    // ---- 调用方使用的其他名字 ----

    public static void start(String tag, @NonNull Service service) {
        // start and track behave exactly like startForeground.
        startForeground(tag, service);
    }

    public static void track(String tag, @NonNull Service service) {
        startForeground(tag, service);
    }
}
