// Stand-in for the DP push SDK's notification helper (outside code no registry serves; not the original): remembers received message ids for the duplicate check and shows a message's title and content as a notification that opens its url in this app.
package com.dianping.base.push.pushservice;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PushNotificationHelper {
    public static final String TAG = "PushNotificationHelper";
    /** How many recent message ids are kept for the duplicate check. */
    private static final int MAX_MSG_IDS = 100;
    private static volatile PushNotificationHelper sInstance;

    private final Context context;

    private PushNotificationHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static PushNotificationHelper intance(Context context) {
        if (sInstance == null) {
            synchronized (PushNotificationHelper.class) {
                if (sInstance == null) {
                    sInstance = new PushNotificationHelper(context);
                }
            }
        }
        return sInstance;
    }

    /** Whether a message with this id was received before. */
    public synchronized boolean containsMsgId(String msgId) {
        return !TextUtils.isEmpty(msgId) && readMsgIds().contains(msgId);
    }

    /** Records the id so a repeat of the message counts as a duplicate. */
    public synchronized void setReceivedMsgId(String msgId) {
        if (TextUtils.isEmpty(msgId)) {
            return;
        }
        List<String> ids = readMsgIds();
        if (ids.contains(msgId)) {
            return;
        }
        ids.add(msgId);
        while (ids.size() > MAX_MSG_IDS) {
            ids.remove(0);
        }
        try {
            Preferences.getDefault(context).setString(Preferences.K_MSG_IDS, TextUtils.join(",", ids));
        } catch (Exception e) {
            Log.e(TAG, "setReceivedMsgId", e);
        }
    }

    /** Shows the message as a notification and records its id. */
    public void showPushNotification(JSONObject message) {
        if (message == null) {
            return;
        }
        String msgId = message.optString("pushmsgid", "");
        setReceivedMsgId(msgId);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Intent intent;
        String url = message.optString("url", "");
        if (!TextUtils.isEmpty(url)) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setPackage(context.getPackageName());
        } else {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(message.optString("title", ""))
                .setContentText(message.optString("content", ""))
                .setAutoCancel(true);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            builder.setContentIntent(PendingIntent.getActivity(context, msgId.hashCode(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT));
        }
        manager.notify(TAG, msgId.hashCode(), builder.build());
    }

    private List<String> readMsgIds() {
        String stored = "";
        try {
            stored = Preferences.getDefault(context).getString(Preferences.K_MSG_IDS, "");
        } catch (Exception e) {
            Log.e(TAG, "readMsgIds", e);
        }
        List<String> ids = new ArrayList<>();
        if (!TextUtils.isEmpty(stored)) {
            ids.addAll(Arrays.asList(stored.split(",")));
        }
        return ids;
    }
}
