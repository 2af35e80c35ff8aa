/*
 * Wraps the system NotificationManager in an eagerly created singleton and moves notify and cancel
 * calls onto ThreadManager's background thread. The manager is fetched from the application
 * context in the constructor, and fetched again before each call if it is still null. In debug
 * builds a missing manager throws at once, while release builds carry on. Posted tasks read the
 * field through extractManager when they run, so they use whatever manager the proxy holds at that
 * moment.
 */
package com.sankuai.wme;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.sankuai.meituan.shell.aspect.ServiceNotificationHook;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;

public final class NotificationProxy {
    /**
     * Built when the class loads, so AppEnv must already supply an app context the first time the
     * class is touched.
     */
    public final static NotificationProxy INSTANCE = new NotificationProxy();
    public static final String TAG = "NotificationManagerProxy";
    public NotificationManager notificationManager;

    public static NotificationManager extractManager(NotificationProxy proxy) {
        return proxy.notificationManager;
    }

    public NotificationProxy() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) AppEnv.getAppContext().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }
    }

    public static NotificationProxy getInstance() {
        return INSTANCE;
    }

    private NotificationManager getManager() {
        return notificationManager;
    }


    /**
     * A null manager throws only in debug; in release it is logged and the task is still posted.
     * The log line calls notification.toString() on the background thread, and the notify goes
     * through ServiceNotificationHook rather than directly to the manager.
     */
    public final void showNotification(final String tag, final int id, final Notification notification) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager)
                    AppEnv.getAppContext().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        if (notificationManager == null && AppEnv.isDebugMode()) {
            throw new RuntimeException("notificationManager = null plz check");
        }
        if (notificationManager == null) {
            AppLogger.logError(TAG, "show notification failed , notificationmanager init failed ");
        }
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
            @Override
            public void run() {
                AppLogger.logInfo(TAG, "notify() called with: tag = [" + tag + "], id = ["
                        + id + "], notification = [" + notification.toString() + "]");
                ServiceNotificationHook.hookNotify(extractManager(NotificationProxy.this), tag, id, notification);
            }
        });
    }

    /**
     * Uses the same lazy fetch and debug check as showNotification but skips the release-mode log;
     * the cancel runs on the background thread.
     */
    private void cancelNotification(final int id) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager)
                    AppEnv.getAppContext().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        if (notificationManager == null && AppEnv.isDebugMode()) {
            throw new RuntimeException("notificationManager = null plz check");
        }
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
            @Override
            public void run() {
                extractManager(NotificationProxy.this).cancel(id);
            }
        });
    }

    /**
     * Cancels one notification through the proxy's manager; run on a background thread. The
     * manager field is read when the task runs.
     */
    public static final class CancelNotificationTask implements Runnable {
        private final NotificationProxy proxy;
        private final int id;

        public CancelNotificationTask(NotificationProxy proxy, int id) {
            this.proxy = proxy;
            this.id = id;
        }

        @Override
        public void run() {
            extractManager(proxy).cancel(id);
        }
    }
}
