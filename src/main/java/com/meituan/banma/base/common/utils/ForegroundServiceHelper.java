/*
 * Starts Android services and moves running services into the foreground, keeping a short
 * in-memory trail of recent starts. startServiceSafely tries a plain start and, only if that
 * throws on O and later, retries as a foreground start. startServiceCompat goes straight to a
 * foreground start on O and later. Both set the KEY_START_FOREGROUND extra on foreground starts
 * and call recordStart, which feeds the bounded recentLogs queue that dumpRecentLogs joins into
 * text. The foreground helpers take their notification from the shared notificationProvider when
 * it yields one, and otherwise build a default notification on the "default" channel.
 */
package com.meituan.banma.base.common.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.banma.base.common.log.Logger2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.shell.aspect.ServiceNotificationHook;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class ForegroundServiceHelper {
    public static final String CHANNEL_ID = "default";
    public static final String CHANNEL_NAME = "其他";
    /**
     * Fixed id passed with every foreground notification started through this helper.
     */
    public static final int NOTIFICATION_ID = -37201;
    /**
     * Name of the boolean extra set to true on foreground starts; the start methods write the same
     * literal directly.
     */
    public static final String START_FOREGROUND_KEY = "KEY_START_FOREGROUND";
    public static final String TAG = "BmServiceForegroundHelper";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so a provider set through setNotificationProvider applies to every service started
     * here; null means the default notification is built.
     */
    public static FgNotificationProvider notificationProvider;
    /**
     * Concurrent queue of formatted start records, trimmed in recordStart before each add.
     */
    public static final ConcurrentLinkedQueue<String> recentLogs = new ConcurrentLinkedQueue<>();

    static {
        Paladin.record(-5826817111994588238L);
    }

    public interface FgNotificationProvider {
        @NonNull
        Notification getNotification();
    }

    private static void setNotificationProvider(FgNotificationProvider provider) {
        notificationProvider = provider;
    }

    /**
     * Joins the records oldest first, each followed by a newline; an empty queue gives an empty
     * string.
     */
    private static String dumpRecentLogs() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "265fb1dbb4c0b0302c82382fa580cce3", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "265fb1dbb4c0b0302c82382fa580cce3");
        }
        StringBuilder sb = new StringBuilder();
        Iterator<String> it = recentLogs.iterator();
        while (it.hasNext()) {
            sb.append(it.next());
            sb.append("\n");
        }
        return sb.toString();
    }

    private static void startServiceSafely(@NonNull Context context, @NonNull Intent intent) {
        try {
            context.startService(intent);
            recordStart(intent, false);
        } catch (Exception e) {
            Logger2.logError(TAG, "startService fail!\n" + Log.getStackTraceString(e));
            // fall back to a foreground start on Android O and later
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The extra is put on the caller's own intent object, so it stays set after this
                // call returns.
                intent.putExtra("KEY_START_FOREGROUND", true);
                try {
                    // A failure here is only logged, so the method never throws; recordStart runs
                    // only for a start call that returned normally.
                    context.startForegroundService(intent);
                    recordStart(intent, true);
                } catch (Exception e1) {
                    Logger2.logError(TAG, "startForegroundService fail!\n" + Log.getStackTraceString(e1));
                }
            }
        }
    }

    private static void startServiceCompat(@NonNull Context context, @NonNull Intent intent) {
        if (PatchProxy.isSupport(new Object[]{context, intent}, null, changeQuickRedirect, true, "570b1eef26c24a3116e4d3a2a8408051", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, intent}, null, changeQuickRedirect, true, "570b1eef26c24a3116e4d3a2a8408051");
            return;
        }
        try {
            // On O and later the foreground start is used without first trying a plain one;
            // earlier versions get a plain start with no extra.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.putExtra("KEY_START_FOREGROUND", true);
                context.startForegroundService(intent);
                recordStart(intent, true);
            } else {
                context.startService(intent);
                recordStart(intent, false);
            }
        } catch (Exception e) {
            // Any start failure is logged and swallowed, and no record is written.
            Logger2.logError(TAG, "startServiceCompat fail!\n" + Log.getStackTraceString(e));
        }
    }

    private static void recordStart(@NonNull Intent intent, boolean isForeground) {
        if (PatchProxy.isSupport(new Object[]{intent, new Byte(isForeground ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "5f19d5cdf5d18245e6da6302223730de", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{intent, new Byte(isForeground ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "5f19d5cdf5d18245e6da6302223730de");
            return;
        }
        // keep only the most recent start records
        while (recentLogs.size() > 3) {
            recentLogs.poll();
        }
        // Example: with currentTimeMillis at 5000 and an intent carrying no action or component,
        // the record is "fg=true time=5 act=null cmp=".
        String recordLog = "fg=" + isForeground + " time=" + (System.currentTimeMillis() / 1000) + " act=" + intent.getAction() + " cmp=" + (intent.getComponent() == null ? "" : intent.getComponent().getShortClassName());
        // Trimming runs before the add. With four entries the loop polls one to leave three, and
        // the add brings the count back to four, so the queue holds at most four after each call.
        recentLogs.add(recordLog);
        Logger2.logInfo(TAG, "startService! " + recordLog);
    }

    /**
     * Does nothing below O; otherwise it takes the same steps as startForegroundNow.
     */
    private static void startForegroundIfNeeded(@NonNull Service service) {
        if (PatchProxy.isSupport(new Object[]{service}, null, changeQuickRedirect, true, "c2152b536780994aa9b1e4fa33c74f3d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{service}, null, changeQuickRedirect, true, "c2152b536780994aa9b1e4fa33c74f3d");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                Notification notification = null;
                // A provider that returns null, despite its @NonNull contract, also falls back to
                // the default notification.
                if (notificationProvider != null) {
                    notification = notificationProvider.getNotification();
                }
                if (notification == null) {
                    notification = createDefaultNotification(service);
                }
                // Any exception from the provider, the channel setup or this hooked start is
                // logged and swallowed.
                ServiceNotificationHook.hookStartForeground(service, NOTIFICATION_ID, notification);
                Logger2.logInfo(TAG, "startForeground! Service=" + service.getClass().getSimpleName());
            } catch (Exception e) {
                Logger2.logError(TAG, "startForeground fail!\n" + Log.getStackTraceString(e));
            }
        }
    }

    /**
     * The same steps as startForegroundIfNeeded, but with no version check.
     */
    private static void startForegroundNow(@NonNull Service service) {
        try {
            Notification notification = null;
            if (notificationProvider != null) {
                notification = notificationProvider.getNotification();
            }
            if (notification == null) {
                notification = createDefaultNotification(service);
            }
            ServiceNotificationHook.hookStartForeground(service, NOTIFICATION_ID, notification);
            Logger2.logInfo(TAG, "startForeground! Service=" + service.getClass().getSimpleName());
        } catch (Exception e) {
            Logger2.logError(TAG, "startForeground fail!\n" + Log.getStackTraceString(e));
        }
    }

    private static Notification createDefaultNotification(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "dddd5ef269e6f88dbb1f77f2d440e9fd", 4611686018427387904L)) {
            return (Notification) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "dddd5ef269e6f88dbb1f77f2d440e9fd");
        }
        Logger2.logInfo(TAG, "create default FgNotification.");
        Context context2 = context.getApplicationContext();
        // Channels exist only from O on; below that, the channel id given to the builder below is
        // not used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = context2.getSystemService(NotificationManager.class);
            // Creating a channel whose id already exists does not fail, so this can run each time
            // a default notification is built.
            if (nm != null) {
                // 2 = NotificationManager.IMPORTANCE_LOW
                nm.createNotificationChannel(new NotificationChannel("default", CHANNEL_NAME, 2));
            }
        }
        // Built on the "default" channel with empty title and text.
        return new NotificationCompat.Builder(context2, "default").setContentTitle("").setContentText("").build();
    }
}
