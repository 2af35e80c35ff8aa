/*
 * Raises and clears the pre-order reminder, which consists of a sound, a system notification, a
 * local broadcast and a timed dismiss alarm. notifyPreOrder stores the message per shop in shared
 * preferences, stamped with server time. hasActivePreOrderReminder reads both values back to
 * decide whether the reminder is still inside the shop's reminder window. cancelPreOrderAlert
 * undoes each part: it stops the sound, removes the notification, blanks the saved message,
 * broadcasts the dismiss action and cancels the pending alarm. lastMessage mirrors the message
 * most recently saved or read.
 */
package com.sankuai.wme.order.find.pre;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.sankuai.meituan.meituanwaimaibusiness.util.OrderNotificationUtil;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.common.OrderRingRecordUtil;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.order.PoiUserHelper;
import com.sankuai.wme.push.vo.OrderBaseInfo;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.sound.SoundManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class PreOrderUtil {

    public static final String TAG = "PreOrderUtil";
    public static final long ONE_MINUTE_MILLIS = 60 * 1000;
    public static final String PREF_KEY_MESSAGE = "pref_key_pre_order_message";
    public static final String PREF_KEY_TIME = "pref_key_pre_order_time";
    public static String lastMessage = null;
    
    private static void saveMessage(Context context, String message) {
        // Updated even when no shop is loaded, in which case nothing is persisted.
        lastMessage = message;
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo == null) {
            return;
        }
        // Keys end with the shop id, so each shop keeps its own message and time.
        SpManager.clearObservers().putString(PREF_KEY_MESSAGE + poiInfo.wmPoiId, message);
        // The time is written only for a non-empty message, so clearing keeps the old stamp. The
        // empty message on its own is enough to make the reminder inactive.
        if (!TextUtils.isEmpty(lastMessage)) {
            SpManager.clearObservers().putLong(PREF_KEY_TIME + poiInfo.wmPoiId, TimeUtil2.getServerTimeMillis());
        }
    }

    private static String getSavedMessage() {
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo != null) {
            lastMessage = SpManager.clearObservers().getString(PREF_KEY_MESSAGE + poiInfo.wmPoiId, "");
            return lastMessage;
        }
        return "";
    }

    private static long getSavedTime() {
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo != null) {
            return SpManager.clearObservers().getLong(PREF_KEY_TIME + poiInfo.wmPoiId, 0L);
        }
        return 0l;
    }

    public static boolean hasActivePreOrderReminder() {
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo == null) {
            return false;
        }
        String message = getSavedMessage();
        long saveTime = getSavedTime();
        long curServerTime = TimeUtil2.getServerTimeMillis();
        // Counts whole minutes since saving, truncated. Saved at 10:00 and checked at 10:59:50
        // gives 59, which is still below a 60-minute reminder. With no stamp saved the base is 0,
        // which gives a very large count.
        long time = (curServerTime - saveTime) / ONE_MINUTE_MILLIS;
        boolean inTime = time < poiInfo.preOrderReminder;
        AppLogger.logInfo(TAG, "saveTime:" + saveTime + " CurServerTime:" + TimeUtil2.getServerTimeMillis() + " time:" + time);
        return !TextUtils.isEmpty(message) && inTime;
    }

    public static void notifyPreOrder(Context context, String message, int delayInMinutes, List<OrderBaseInfo> orderList) {
        String poiId = PoiUserHelper.getPoiId();
        List<Integer> orderNums = new ArrayList<>();
        if (orderList != null) {
            for (OrderBaseInfo order : orderList) {
                orderNums.add(order.num);
            }
        }
        // Passes the orders' sequence numbers to the sound when there are any; otherwise the plain
        // sound plays.
        if (!orderNums.isEmpty()) {
            SoundManager.playSoundWithOrderSeqs(40, orderNums);
        } else {
            SoundManager.playSound(40);
        }

        // A ring record is kept only when sound 40 has text.
        if (!TextUtils.isEmpty(SoundManager.getSoundText(40))) {
            OrderRingRecordUtil.saveRingRecord(40);
        }
        // The sound and record happen before this check, so they still occur when the message or
        // shop id is empty. Only the saved message, notification, broadcast and alarm are skipped.
        if (TextUtils.isEmpty(message) || TextUtils.isEmpty(poiId)) {
            return;
        }
        saveMessage(context, message);
        Intent intent;
        // Retail shops get the main-screen intent with page code 22 for the notification; other
        // shops get PreOrderActivity.
        if (PoiLicenseHelper.isRetailPoi()) {
            intent = RouterHelper.createMainIntent(context);
            intent.putExtra("extra_page_code", 22);
        } else {
            intent = new Intent(context, PreOrderActivity.class);
        }
        OrderNotificationUtil.showNotification(context,
                "示例外卖商家版",
                message,
                10008,
                intent,
                OrderNotificationUtil.OrderNotificationTag.TIP_PRE_ORDER,
                "wm_ntf_sound");
        // Lets in-process listeners react to the reminder, with the text carried in the msg extra.
        Intent nIntent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_pre_order_tip");
        nIntent.putExtra("msg", message);
        LocalBroadcastManager.getInstance(context).sendBroadcast(nIntent);

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent dismissIntent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_pre_order_tip_dismiss");
        // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier dismiss PendingIntent, so
        // only the latest schedule stands.
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, dismissIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        // Uses the device clock rather than server time; for example, a delayInMinutes of 30
        // triggers 30 minutes from now.
        long minutes = System.currentTimeMillis() + delayInMinutes * ONE_MINUTE_MILLIS;
        Date date = new Date(minutes);
        long triggerTime = date.getTime();
        am.set(AlarmManager.RTC_WAKEUP, triggerTime, pi);
    }

    private static void dismissPreOrderNotification(Context context) {
        // Uses the same notification id as notifyPreOrder, so it removes that notification.
        OrderNotificationUtil.cancelNotification(10008);
        // Blanking the stored message makes hasActivePreOrderReminder return false until a new
        // message is saved.
        saveMessage(context, "");
    }

    public static void cancelPreOrderAlert(Context context) {
        SoundManager.stopSound(40);
        dismissPreOrderNotification(context);
        Intent intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_pre_order_tip_dismiss");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

        // Rebuilds the dismiss intent with the same action and request code 0 used when
        // scheduling, so the PendingIntent matches the scheduled alarm's before it is cancelled
        // and passed to AlarmManager.cancel.
        intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_pre_order_tip_dismiss");
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        pi.cancel();
        am.cancel(pi);
    }
}
