/*
 * Notification listener that the system binds once the user grants notification access. It puts
 * itself in the foreground, through ForegroundServiceHelper with the notification channel name
 * shown, both when created and on every start command. Its other callbacks only log that they
 * happened and never read the notifications they receive.
 */
package com.sankuai.meituan.keepalive;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.keepalive.util.ForegroundServiceHelper;

/**
 * The suppressions cover the API 18 listener types and the unimplemented abstract callbacks;
 * callers guard the version in KeepAliveNotificationUtil.
 */
@SuppressLint({"NewApi", "OverrideAbstract"})
public class MyNotificationListenerService extends NotificationListenerService {
    static {
        Paladin.record(-2041240980728866097L);
    }

    public static final String TAG = "ListenerService";

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {

        // Repeated here so a start command reaching an already-created service also brings it to
        // the foreground.
        ForegroundServiceHelper.startForegroundWithId(TAG, this, 0, "wm_notification_normal");

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ForegroundServiceHelper.startForegroundWithId(TAG, this, 0, "wm_notification_normal");
    }


    @Override
    public void onListenerConnected() {
        KeepAliveUtils.logInfo(TAG, "onListenerConnected");
    }

    @Override
    public void onNotificationPosted(final StatusBarNotification sbn) {
        KeepAliveUtils.logInfo(TAG, "onNotificationPosted");
    }

    @Override
    public void onNotificationRemoved(final StatusBarNotification sbn) {
        KeepAliveUtils.logInfo(TAG, "onNotificationRemoved");
    }

    // The RankingMap overloads are overridden separately from the single-argument ones, so which
    // log line appears depends on which overload the platform calls.
    @Override
    public void onNotificationRemoved(final StatusBarNotification sbn, final RankingMap rankingMap) {
        KeepAliveUtils.logInfo(TAG, "onNotificationRemoved sbn");
    }

    @Override
    public void onNotificationPosted(final StatusBarNotification sbn, final RankingMap rankingMap) {
        KeepAliveUtils.logInfo(TAG, "onNotificationPosted sbn");
    }

}
