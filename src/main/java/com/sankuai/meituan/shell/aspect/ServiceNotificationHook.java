/*
 * Wraps Service.startForeground and the two NotificationManager.notify overloads so that, on
 * Android O and later, a notification's channel is checked before it is shown. Each method first
 * offers the call to PatchProxy through the shared static changeQuickRedirect and returns if a
 * patch takes it. A missing channel ID is reported to CrashReporter and the call is dropped. An
 * unregistered channel is created by hookStartForeground but makes both notify wrappers report and
 * drop the call. Exceptions thrown by the checks are only logged, and the wrapped call still runs.
 */
package com.sankuai.meituan.shell.aspect;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.crashreporter.CrashReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

public final class ServiceNotificationHook {

    public static final String TAG = "WmBizServiceHook";
    /**
     * Passed to PatchProxy on entry to each method; when isSupport reports a match, accessDispatch
     * runs instead and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6344123306710898630L);
    }

    public static void hookStartForeground(final Service service, final int id, final Notification notification) {
        Object[] args = {service, new Integer(id), notification};
        ChangeQuickRedirect changeQuickRedirect = ServiceNotificationHook.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "bf287d4c1a5f48d1cce60492f8e71cb7",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "bf287d4c1a5f48d1cce60492f8e71cb7");
            return;
        }
        AppLogger.logInfo(TAG, "hookStartForeground start!");

        try {
            // Channels exist only from API 26 (O), so on older versions the checks are skipped and
            // the notification is shown directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager notificationManager = (NotificationManager) AppEnv.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
                String channelId = notification.getChannelId();

                // With no channel ID the method returns here, so startForeground is never called
                // for this notification.
                if (TextUtils.isEmpty(channelId)) {
                    CrashReporter.reportException(new Exception(TAG + "：channelId = " + channelId), 1, "", false);
                    return;
                }

                // A channel unknown to the application's NotificationManager is created under the
                // ID the notification already names, with IMPORTANCE_MIN and the normal-channel
                // name from resources, so the startForeground below finds it; the case is still
                // reported so it shows in crash data.
                if (notificationManager.getNotificationChannel(channelId) == null) {
                    notificationManager.createNotificationChannel(new NotificationChannel(channelId, AppEnv.getApplication().getString(R.string.wm_notification_channel_normal),
                            NotificationManager.IMPORTANCE_MIN));
                    AppLogger.logInfo(TAG, "hookStartForeground 未注册：channelId = " + channelId);
                    CrashReporter.reportException(new Exception(TAG + "：channelId = " + channelId), 1, "", false);
                }
            }
        } catch (Exception e) {
            AppLogger.logExceptionWithTag(TAG, e);
        }

        service.startForeground(id, notification);

        AppLogger.logInfo(TAG, "hookStartForeground end!");
    }

    public static void hookNotify(final NotificationManager notifyManager, String tag, int id, Notification notification) {
        Object[] args = {notifyManager, tag, new Integer(id), notification};
        ChangeQuickRedirect changeQuickRedirect = ServiceNotificationHook.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "519b66e305814ccc40fb22e51f94b6dc",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "519b66e305814ccc40fb22e51f94b6dc");
            return;
        }
        AppLogger.logInfo(TAG, "hookNotify!");

        // A null manager returns before anything else, since every later step calls into it.
        if (notifyManager == null) {
            AppLogger.logInfo(TAG, "hookNotify notifyManager empty");
            return;
        }

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = notification.getChannelId();

                // A missing channel ID is reported together with the notification's toString, and
                // the notification is not posted.
                if (TextUtils.isEmpty(channelId)) {
                    CrashReporter.reportException(new Exception("NotificationManager：notification = " + notification.toString()), 1, "", false);
                    return;
                }

                AppLogger.logInfo(TAG, "hookNotify ! channelId" + channelId);

                // Unlike hookStartForeground, an unregistered channel is not created here; the
                // call is reported and dropped.
                if (notifyManager.getNotificationChannel(channelId) == null) {
                    AppLogger.logInfo(TAG, "hook notifyManager 未注册：channelId = " + channelId);
                    CrashReporter.reportException(new Exception("NotificationManager：channelId = " + channelId), 1, "", false);
                    return;
                }
            }
        } catch (Exception e) {
            AppLogger.logExceptionWithTag(TAG, e);
        }

        // Reached on pre-O devices, after both checks pass, or after a check threw.
        notifyManager.notify(tag, id, notification);
        AppLogger.logInfo(TAG, "hookNotify end!");
    }

    /**
     * Runs the same checks as hookNotify for the notify(int, Notification) overload, which takes
     * no tag; its log and report messages carry a 2 to tell the two apart.
     */
    public static void hookNotifyById(final NotificationManager notifyManager, final int id, final Notification notification) {
        Object[] args = {notifyManager, new Integer(id), notification};
        ChangeQuickRedirect changeQuickRedirect = ServiceNotificationHook.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "7bbd4c0559a97e938cf619caa0aaedde",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "7bbd4c0559a97e938cf619caa0aaedde");
            return;
        }
        AppLogger.logInfo(TAG, "hookNotify 2!");

        if (notifyManager == null) {
            AppLogger.logInfo(TAG, "hookNotify 2 notifyManager empty");
            return;
        }

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = notification.getChannelId();

                if (TextUtils.isEmpty(channelId)) {
                    CrashReporter.reportException(new Exception("NotificationManager：notification = " + notification.toString()), 1, "", false);
                    return;
                }

                AppLogger.logInfo(TAG, "hookNotify 2 ! channelId" + channelId);

                if (notifyManager.getNotificationChannel(channelId) == null) {
                    AppLogger.logInfo(TAG, "hook notifyManager 2 未注册：channelId = " + channelId);
                    CrashReporter.reportException(new Exception("NotificationManager 2：channelId = " + channelId), 1, "", false);
                    return;
                }
            }
        } catch (Exception e) {
            AppLogger.logExceptionWithTag(TAG, e);
        }

        // Reached in the same three cases as in hookNotify.
        notifyManager.notify(id, notification);
        AppLogger.logInfo(TAG, "hookNotify 2 end!");
    }

}
