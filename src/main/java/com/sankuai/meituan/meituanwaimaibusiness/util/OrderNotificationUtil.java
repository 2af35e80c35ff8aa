package com.sankuai.meituan.meituanwaimaibusiness.util;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.sankuai.wme.me.sound.SoundSettingsActivity;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.utils.NotificationBuilders;
import com.sankuai.wme.utils.NotificationHelper2;
import com.sankuai.wme.utils.NotificationUtil;

/**
 * Order reminder notifications (pre-order tip, urge reminder), posted on a given channel and
 * cancelled by their id.
 */
public final class OrderNotificationUtil {

    /** Where a notification comes from; passed on as the notification tag. */
    public enum OrderNotificationTag {
        TIP_PRE_ORDER,
        TIP_REMINDER,
        TIP_NEW_ORDER,
        TIP_SOLVE_POLLING
    }

    public static final int NEW_ORDER_NOTIFICATION_ID = 10001;
    public static final int SOLVE_POLLING_NOTIFICATION_ID = 10004;

    private OrderNotificationUtil() {
    }

    /** Tapping opens the given intent. */
    public static void showNotification(Context context, String title, String text, int notificationId,
                                        Intent intent, OrderNotificationTag tag, String channelId) {
        NotificationCompat.Builder builder = NotificationBuilders.createDefaultBuilder(context);
        builder.setContentTitle(title)
                .setContentText(text)
                .setContentIntent(PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        NotificationUtil.postNotification(context, notificationId, builder, tag == null ? null : tag.name(), channelId);
    }

    /** Tapping opens the main page on the given page code. */
    public static void showNotification(Context context, String title, String text, int notificationId,
                                        int pageCode, OrderNotificationTag tag, String channelId) {
        Intent intent = RouterHelper.createMainIntent(context);
        intent.putExtra("extra_page_code", pageCode);
        showNotification(context, title, text, notificationId, intent, tag, channelId);
    }

    public static void cancelNotification(int notificationId) {
        NotificationHelper2.cancelNotification(notificationId);
    }

    /** New-order reminder; tapping opens the main page on its default (order) page. */
    public static void showNewOrderNotification(Context context) {
        showNotification(context, "订单助手", "您有新订单请及时处理", NEW_ORDER_NOTIFICATION_ID, RouterHelper.DEFAULT_PAGE_CODE, OrderNotificationTag.TIP_NEW_ORDER, "wm_ntf_sound");
    }

    public static void cancelNewOrderNotification(Context context) {
        cancelNotification(NEW_ORDER_NOTIFICATION_ID);
    }

    /** Tells the merchant that new orders may arrive late; tapping opens the sound settings. */
    public static void showSolvePollingNotification(Context context) {
        Intent intent = new Intent(context, SoundSettingsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        showNotification(context, "订单助手", "新订单提醒可能不及时，点击查看解决办法", SOLVE_POLLING_NOTIFICATION_ID, intent, OrderNotificationTag.TIP_SOLVE_POLLING, "wm_ntf_sound");
    }
}
