package com.sankuai.wme.notification;

import android.app.NotificationManager;
import android.content.Context;

import com.sankuai.wme.common.AppEnv;

/**
 * Notification tags and app-wide notification clean-up.
 */
public final class NotificationHelper {

    /** What a notification is about; its name is used as the notification's tag. */
    public enum NotificationTag {
        STATUS_CHANGE,
        IM,
        IM_UNREAD,
        IM_GROUP_OFFLINE,
        MSG_BUSINESS,
        EMERGENCY,
        ABNORMAL_ORDER,
        ALERT_INFOMATION,
        AUTO_DELIVER_FAILED,
        LOGISTICS_BUSY,
        PICK_ORDER_REMIND,
        POI_FETCH_REMIND,
        POI_REST,
        TAKE_AWAY,
        TIME_CHANGED,
        NOTIFICATION_ID_DININGOUT_DELAY,
        NOTIFICATION_ID_FOOD_RESERVE,
        NOTIFICATION_ID_PUSH_EXCEPTION_ORDER_RECOMMEND,
        REFUND
    }

    private NotificationHelper() {
    }

    /** Removes every notification this app is showing, for example on logout. */
    public static void cancelAll() {
        Context context = AppEnv.getAppContext();
        if (context == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }
}
