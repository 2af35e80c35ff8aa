/*
 * Static helpers for the remote-assistance feature. They check whether this app's process is in
 * the foreground and can move its task to the front. They post and cancel a single notification on
 * one channel, start and stop a repeating vibration, read a stored app id, and recognise Flutter
 * container activities by class name. The notification, vibration and app-id helpers take no
 * context and read RemoteAssistanceManager.getInstance().appContext instead, so that field must be
 * set before they run. The notification helpers share CHANNEL_ID and NOTIFICATION_ID, which is how
 * cancelNotification removes what showNotification posted.
 */
package com.sankuai.wme.remoteassistance.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.ServiceNotificationHook;
import com.sankuai.wme.remoteassistance.RemoteAssistanceManager;

import java.util.List;

/**
 * App内工具类
 */
public final class AppUtil2 {

    public static final String LOG_TAG = "[RA]Service";

    /**
     * 判断app是否处于前台
     */
    public static boolean isAppForeground(final Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> info = am.getRunningAppProcesses();
            if (info != null) {
                // Stops at the first process whose name equals the package name, which is the main
                // process. A null list, no match or any throwable all give false.
                for (ActivityManager.RunningAppProcessInfo process : info) {
                    if (TextUtils.equals(process.processName, context.getPackageName())) {
                        // Only IMPORTANCE_FOREGROUND counts, so any other importance, such as
                        // visible but not focused, is reported as background.
                        if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                            RemoteAssistanceLogger.logInfo("[RA]", "***** app当前处于前台");
                            return true;
                        } else {
                            RemoteAssistanceLogger.logInfo("[RA]", "***** app当前处于后台");
                            return false;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            RemoteAssistanceLogger.logErrorThrowable("[RA]", "! 判断app是否处于前台异常 !", e);
        }
        return false;
    }

    /**
     * 将商家app拉到前台
     */
    public static void bringAppToFront(final Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.AppTask> appTaskList = am.getAppTasks();
            if (appTaskList != null) {
                // Moves only the first task whose base intent's component belongs to this package,
                // then stops. If none matches, nothing happens, and any failure is logged and
                // swallowed.
                for (ActivityManager.AppTask appTask : appTaskList) {
                    ComponentName cn = appTask.getTaskInfo().baseIntent.getComponent();
                    if (TextUtils.equals(cn.getPackageName(), context.getPackageName())) {
                        RemoteAssistanceLogger.logInfo(LOG_TAG, "将商家端app拉到前台");
                        appTask.moveToFront();
                        break;
                    }
                }
            }
        } catch (Throwable e) {
            RemoteAssistanceLogger.logErrorThrowable(LOG_TAG, "! 将商家端app拉到前台异常 !", e);
        }
    }

    /* Notification工具 begin */

    public static final String CHANNEL_ID = "远程协助";

    /**
     * A fixed id shared with cancelNotification, so at most one remote-assistance notification is
     * shown at a time.
     */
    public static final int NOTIFICATION_ID = 123;

    private static void showNotification(String title, String content, Intent intent) {
        try {
            Context context = RemoteAssistanceManager.getInstance().appContext;
            // Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls and
            // replaces its extras with those of the newest intent. A null intent leaves the
            // notification with no tap action.
            PendingIntent contentIntent = intent == null ? null : PendingIntent
                    .getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setContentTitle(title).setContentText(content).setAutoCancel(true)
                    .setContentIntent(contentIntent)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setSmallIcon(R.mipmap.ic_call)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_call))
                    .setWhen(System.currentTimeMillis())
                    .build();
            // Sound and vibration set on the Notification itself take effect below Android O. The
            // pattern {0, 500} means no delay, then 500 ms of vibration.
            notification.sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            notification.vibrate = new long[]{0, 500};
            notification.contentIntent = contentIntent;
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel is created only when it is missing, so later changes to these
                // settings do not reach devices where it already exists.
                NotificationChannel notificationChannel = notificationManager.getNotificationChannel(CHANNEL_ID);
                if(notificationChannel == null) {
                    String channelName = "远程协助";
                    int importance = NotificationManager.IMPORTANCE_DEFAULT;
                    NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, channelName, importance);
                    mChannel.enableLights(true);// 开启指示灯，如果设备有的话。
                    mChannel.setLightColor(Color.GREEN);// 设置指示灯颜色
                    mChannel.enableVibration(true);//设置 是否应该振动
                    mChannel.setVibrationPattern(new long[]{0,500});//设置震动模式
                    // With no channel sound, notifications on Android O and later vibrate but play
                    // no sound, even though notification.sound is set above.
                    mChannel.setSound(null,null);
                    notificationManager.createNotificationChannel(mChannel);
                }
            }
            // Removes any notification still shown under the same id before passing the new one
            // and its id to ServiceNotificationHook.hookNotifyById. Errors anywhere in this method
            // are logged, not thrown.
            notificationManager.cancel(NOTIFICATION_ID);
            ServiceNotificationHook.hookNotifyById(notificationManager, NOTIFICATION_ID, notification);
        } catch (Exception e) {
            RemoteAssistanceLogger.logErrorThrowable("[RA]","发送通知异常", e);
        }
    }



    /**
     * 取消通知
     */
    public static void cancelNotification() {
        // This is not wrapped in try/catch, unlike showNotification, so a null appContext throws
        // to the caller.
        NotificationManager notificationManager = (NotificationManager) RemoteAssistanceManager.getInstance().appContext
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(NOTIFICATION_ID);
    }

    /**
     * 开启震动
     */
    public static void startVibration() {
        Vibrator vibrator = (Vibrator) RemoteAssistanceManager.getInstance().appContext
                .getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator.hasVibrator()) {
            // The pattern alternates off and on: wait 200 ms, vibrate 400 ms, wait 600 ms, vibrate
            // 800 ms. Repeat index 0 loops from the start until cancelVibration is called.
            vibrator.vibrate(new long[]{200, 400, 600, 800}, 0);
        }
    }

    /**
     * 关闭震动
     */
    public static void cancelVibration() {
        Vibrator vibrator = (Vibrator) RemoteAssistanceManager.getInstance().appContext
                .getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.cancel();
    }
    /* Notification工具 end */

    /**
     * 获取appId
     */
    public static int getAppId() {
        SharedPreferences preferences = RemoteAssistanceManager.getInstance().appContext
                .getSharedPreferences("sp_remote_assistance", Context.MODE_PRIVATE);
        String appIdKey = "wme_remote_assistance_appid_key";
        // Returns 0 when the key has never been written to the sp_remote_assistance preferences.
        int appId = preferences.getInt(appIdKey, 0);
        RemoteAssistanceLogger.logInfo(LOG_TAG, "从远程协助工具读取的appid：" + appId);
        return appId;
    }

    /**
     * 是否flutter容器页面
     */
    public static boolean isFlutterContainer(Activity activity) {
        String activityName = activity.getClass().getSimpleName();
        // Compares the runtime class's simple name case-insensitively, so a subclass with another
        // name gives false, while a same-named class in any package gives true.
        if (("FlutterBaseContainerActivity").equalsIgnoreCase(activityName) || ("FlutterContainerActivity").equalsIgnoreCase(activityName)) {
            return true;
        }
        return false;
    }

}
