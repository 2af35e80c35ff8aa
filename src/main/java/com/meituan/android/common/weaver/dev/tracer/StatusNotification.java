/*
 * Shows one ongoing, high-priority notification on the "weaver-dev" channel and turns taps on its
 * buttons into Runnables. show adds one button per key of the given map. Each button fires a
 * broadcast whose action is this class's name and whose "action" extra is that key. mReceiver,
 * registered in the constructor, looks the key up in the map last passed to show and runs it.
 * close cancels the notification and unregisters the receiver.
 */
package com.meituan.android.common.weaver.dev.tracer;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.meituan.android.common.weaver.impl.utils.Logger;

import java.util.Map;

public class StatusNotification {

    public final Context context;
    public final NotificationManagerCompat manager;
    /**
     * A fixed id, so each show replaces the current notification instead of adding another, and
     * hide cancels it.
     */
    public final int notificationId = 1998;
    /**
     * Replaced only by a show call with a non-null map. show(msg, null) keeps the previous map, so
     * its keys still resolve if their broadcast arrives.
     */
    public Map<String, Runnable> actions;

    public StatusNotification(Context context) {
        this.context = context;
        // 设置通道 适配流程，AndroidO以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android O and later require a channel before posting; creating a channel whose id
            // already exists does not fail.
            NotificationChannel notificationChannel = new NotificationChannel("weaver-dev", "weaver-dev", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("用于秒开2.0 开发者工具同步状态信息");
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(notificationChannel);
        }
        manager = NotificationManagerCompat.from(context);

        IntentFilter filter = new IntentFilter();
        filter.addAction(StatusNotification.class.getName());
        // The receiver lives as long as this object and runs its Runnables on the main thread,
        // which is the default for registered receivers.
        context.registerReceiver(mReceiver, filter);
    }

    public final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.getLogger().d("秒开2.0收到通知栏点击事件: ", intent.getStringExtra("action"));
            // The field is read once, so a concurrent show that swaps the map cannot change it
            // between the null check and the lookup.
            Map<String, Runnable> registerActions = actions;
            if (registerActions == null) {
                Logger.getLogger().d("registerActions is null");
                return;
            }
            String action = intent.getStringExtra("action");
            if (registerActions.containsKey(action)) {
                Runnable runnable = registerActions.get(action);
                runnable.run();
            } else {
                Logger.getLogger().d("not find action:", action);
            }
        }
    };

    public void show(String msg, @Nullable Map<String, Runnable> actions) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "weaver-dev");
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle("秒开2.0开发者工具")
                .setCategory(Notification.CATEGORY_MESSAGE)
                .setPriority(Notification.PRIORITY_HIGH)
                .setContentText(msg)
                .setAutoCancel(false)
                .setOngoing(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(msg));
        if (actions != null) {
            // Each button needs its own request code. getBroadcast ignores extras when matching,
            // so a shared code would reuse one PendingIntent. FLAG_UPDATE_CURRENT would then make
            // every button fire the last key. For example, keys iterated as "start" then "close"
            // get codes 10 and 11.
            int requestCode = 10;
            for (String action : actions.keySet()) {
                Intent intent = new Intent(StatusNotification.class.getName());
                intent.putExtra("action", action);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                // Icon 0, so each button shows only its label, which is the map key.
                builder.addAction(new NotificationCompat.Action(0, action, pendingIntent));
                requestCode++;
            }
            this.actions = actions;
        }
        manager.notify(notificationId, builder.build());
    }

    public void hide() {
        manager.cancel(notificationId);
    }

    /**
     * Must run only once per instance, because a second unregisterReceiver for the same receiver
     * throws.
     */
    public void close() {
        hide();
        context.unregisterReceiver(mReceiver);
    }
}
