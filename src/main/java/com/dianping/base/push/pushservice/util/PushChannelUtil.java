/*
 * Builds and registers an Android notification channel from push-supplied JSON.
 * createNotificationChannelNew reads eight settings into a ChannelInfo holder. It takes them from
 * the new-format object under long keys when that object is non-null, otherwise from the
 * old-format object under short keys. createChannelInner then checks them, creates a group if one
 * is named, and registers the channel with the NotificationManager. Null is returned when both
 * inputs are null, Push.getAppContext() gives no context, the OS is below API 26, or the id or
 * name is empty.
 */
package com.dianping.base.push.pushservice.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.dianping.base.push.pushservice.Log;
import com.dianping.base.push.pushservice.Push;
import com.meituan.android.paladin.Paladin;

import org.json.JSONObject;

public final class PushChannelUtil {

    static {
        Paladin.record(-3984339524285935124L);
    }

    public static final String TAG = "PushChannelUtil";
    /**
     * Every setting is kept as a raw string; importance and the "1" flags are interpreted only in
     * createChannelInner.
     */
    private static final class ChannelInfo {
        public String channelId;
        public String channelName;
        public String channelDesc;
        public String channelImportance;
        public String channelGroup;
        public String channelVibration;
        public String channelLock;
        public String channelLight;
    }

    /**
     * 新版本更新channel
     * @param oldChannel json数据
     * @param newChannel json数据, 优先使用
     */
    public static NotificationChannel createNotificationChannelNew(JSONObject oldChannel, JSONObject newChannel) {
        if (newChannel == null && oldChannel == null) {
            return null;
        }
        ChannelInfo channelInfo = new ChannelInfo();
        // Each call picks the same source object, so all eight values come from one JSON object
        // and are never mixed across formats.
        channelInfo.channelId = getChannelValueWrapper(oldChannel, newChannel, "c_id", "channelId");
        channelInfo.channelDesc = getChannelValueWrapper(oldChannel, newChannel, "c_des", "description");
        channelInfo.channelName = getChannelValueWrapper(oldChannel, newChannel, "c_name", "channelName");
        channelInfo.channelImportance = getChannelValueWrapper(oldChannel, newChannel, "c_imp", "importance");
        channelInfo.channelGroup = getChannelValueWrapper(oldChannel, newChannel, "c_group", "group");
        channelInfo.channelVibration = getChannelValueWrapper(oldChannel, newChannel, "c_vib", "vibration");
        channelInfo.channelLock = getChannelValueWrapper(oldChannel, newChannel, "c_lock", "lockVision");
        channelInfo.channelLight = getChannelValueWrapper(oldChannel, newChannel, "c_light", "light");
        return createChannelInner(channelInfo);
    }

    /**
     * Chooses the object, not the key. A non-null newChannel wins outright, even if it lacks
     * newKey. optString then yields an empty string, which later counts as unset; for example, a
     * newChannel without "group" gives no group even if oldChannel has "c_group".
     */
    private static String getChannelValueWrapper(JSONObject oldChannel, JSONObject newChannel, String oldKey, String newKey) {
        if (newChannel != null) {
            return newChannel.optString(newKey);
        } else if (oldChannel != null) {
            return oldChannel.optString(oldKey);
        }
        return "";
    }

    private static NotificationChannel createChannelInner(ChannelInfo channelInfo) {
        if (channelInfo == null) {
            return null;
        }
        Context context = Push.getAppContext();
        if (context == null) {
            Log.e(TAG, "push not init");
            return null;
        }
        // NotificationChannel 需要 Android 8.0 (API 26) 及以上
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return null;
        }
        String channel_id = channelInfo.channelId;
        String channel_name = channelInfo.channelName;
        String description = channelInfo.channelDesc;
        String importance = channelInfo.channelImportance;
        String group = channelInfo.channelGroup;
        String vibration = channelInfo.channelVibration;
        String lockVision = channelInfo.channelLock;
        String channelLight = channelInfo.channelLight;
        Log.d(TAG, "channelId = " + channel_id + ", channelName = " + channel_name + ", channelDesc = "
                + description + ", channelImportance = " + importance + ", channelGroup = " + group
                + ", channelVibration = " + vibration + ", channelLock = " + lockVision + ", channelLight = "
                + channelLight);
        // Obtained before the id and name check, but nothing is registered until that check
        // passes.
        NotificationManager notificationManager =
                (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // An empty id or name stops here, before any group or channel is created, so a partial
        // payload leaves the system unchanged.
        if (TextUtils.isEmpty(channel_id) || TextUtils.isEmpty(channel_name)) {
            return null;
        }
        NotificationChannelGroup notificationChannelGroup = null;
        if (!TextUtils.isEmpty(group)) {
            // The group string serves as both the group id and its display name.
            notificationChannelGroup = new NotificationChannelGroup(group, group);
            notificationManager.createNotificationChannelGroup(notificationChannelGroup);
        }
        // Falls back to 3, the value of NotificationManager.IMPORTANCE_DEFAULT. An empty or
        // non-numeric importance such as "high" throws NumberFormatException, which is logged and
        // keeps 3, while "4" gives 4.
        int pushPrio = 3;
        try {
            pushPrio = Integer.parseInt(importance);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        NotificationChannel mChannel = new NotificationChannel(channel_id, channel_name, pushPrio);
        // The channel links to the group only by id, so the group must be registered first, as
        // done above.
        if (notificationChannelGroup != null) {
            mChannel.setGroup(notificationChannelGroup.getId());
        }
        if (!TextUtils.isEmpty(description)) {
            mChannel.setDescription(description);
        }
        // 1 震动， 其他 不震动
        mChannel.enableVibration("1".equals(vibration));
        // Only "1" shows full content on the lock screen; any other value, including empty, hides
        // the notification there.
        if ("1".equals(lockVision)) {
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        } else {
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
        }
        // 1 灯亮， 其他 不灯亮
        mChannel.enableLights("1".equals(channelLight));
        // The object returned is the same one handed to the manager, with all settings applied
        // before registration.
        notificationManager.createNotificationChannel(mChannel);
        return mChannel;
    }
}
