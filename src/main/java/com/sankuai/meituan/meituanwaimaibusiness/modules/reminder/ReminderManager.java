/*
 * Keeps the reminder state and issues the reminder network calls. Two pieces of static state are
 * shared. currentReminderCount is set by setReminderCount or setReminderCountFromOrders, which
 * broadcast the change, play a sound and publish the value to OrderRepository. cachedReminder and
 * the count stored under PREF_KEY_REMINDER_TIMES are set by applyReminder, which also shows or
 * cancels notification 10006. The two meet when a count drops to zero, because clearReminder then
 * resets the cache and the stored count, and refreshReminder rebuilds the cache from the stored
 * count. The remaining methods send list, reply and status requests through WMNetwork, and
 * updateReminderStatus feeds the returned count back into setReminderCount.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.reminder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.util.OrderNotificationUtil;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.data.OrderRepository;
import com.sankuai.wme.order.today.remind.ReminderUrgeDialog;
import com.sankuai.wme.push.vo.OrderBaseInfo;
import com.sankuai.wme.sound.SoundManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.functions.Action1;

public final class ReminderManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until applyReminder stores one, and reset to null by clearReminder; refreshReminder
     * only rebuilds it while it is null.
     */
    public static Reminder cachedReminder;
    /**
     * Drives broadcasts, sound and the pending-order value, kept apart from cachedReminder; every
     * assignment is clamped or a list size, so it never goes negative.
     */
    public static int currentReminderCount;
    public static final String PREF_KEY_REMINDER_TIMES = "pref_key_reminder_times";
    /**
     * These match the paths on ReminderOrderRequestBuilder.request and replyRemindDirect.
     */
    public static final String PROCESSED_V2_PATH = "api/reminderOrder/processed/v2";
    public static final String PROCESSED_V3_PATH = "api/reminderOrder/processed/v3";

    static {
        Paladin.record(-8850731716816893402L);
    }

    /**
     * Sends one list request: i2 == 1, the TYPE_UNRESOLVED value, fetches the unprocessed list
     * with no parameters, and any other i2 fetches the processed list. str is passed as the last
     * argument of WMNetwork.sendRequest.
     */
    public static void requestReminderList(String str, String str2, int i, int i2, Object obj, ResponseSubscriber<StringResponse> responseSubscriber) {
        Object[] objArr = {str, str2, new Integer(i), new Integer(i2), obj, responseSubscriber};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6228fa795ec4d18f0c9c26dc947c27a8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{str, str2, new Integer(i), new Integer(i2), obj, responseSubscriber}, null, changeQuickRedirect, true, "6228fa795ec4d18f0c9c26dc947c27a8");
            return;
        }
        Map hashMap = new HashMap();
        if (i2 == 1) {
            WMNetwork.sendRequest(WMNetwork.getService(ReminderListService.class).getUnResoveledList(), responseSubscriber, str);
        } else {
            // Paging fields are added only when set. For example, str2 "123" and i 20 send
            // lastLeastReminderId=123 and pageSize=20, while an empty str2 and i 0 send an empty
            // form.
            if (!TextUtils.isEmpty(str2)) {
                hashMap.put("lastLeastReminderId", str2);
            }
            if (i > 0) {
                hashMap.put("pageSize", String.valueOf(i));
            }
            WMNetwork.sendRequest(WMNetwork.getService(ReminderListService.class).getReselovedList(hashMap), responseSubscriber, str);
        }
    }

    /**
     * Acts only while nothing is cached. For example, a stored count of 3 goes through
     * updateTipReminder to show the notification, broadcast and re-cache, whereas a stored 0
     * leaves everything unchanged.
     */
    public static void refreshReminder(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ff5cb32d0a09e9ba1ed13d09c51edb06", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "ff5cb32d0a09e9ba1ed13d09c51edb06");
        } else if (cachedReminder == null) {
            updateTipReminder(context, SpManager.getInstance().getInt(PREF_KEY_REMINDER_TIMES, 0));
        }
    }

    private static Reminder getCachedReminder(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f91255f88406a743c73c7ea84352b47d", 4611686018427387904L)) {
            return (Reminder) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "f91255f88406a743c73c7ea84352b47d");
        }
        refreshReminder(context);
        return cachedReminder;
    }

    /**
     * Returns the count last set by setReminderCount or setReminderCountFromOrders, not the cached
     * reminder's count.
     */
    public static int getReminderCount() {
        return currentReminderCount;
    }

    /**
     * Applies a reminder's count to the notification, the stored count and the cache, with null
     * counting as 0.
     */
    private static void applyReminder(Context context, Reminder reminder) {
        Object[] objArr = {context, reminder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1f36112373d3c117ba17791058bddbb0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, reminder}, null, changeQuickRedirect, true, "1f36112373d3c117ba17791058bddbb0");
            return;
        }
        int i = reminder == null ? 0 : reminder.reminderCount;
        // Zero or less cancels notification 10006, then falls through to store the count (0 for
        // null) and cache the given reminder, which is null when clearing.
        if (i <= 0) {
            OrderNotificationUtil.cancelNotification(10006);
        } else if (i >= 1) {
            OrderNotificationUtil.showNotification(context, "订单助手", "有新的用户催单请及时处理", 10006, 14, OrderNotificationUtil.OrderNotificationTag.TIP_REMINDER, "wm_ntf_sound");
            // A count of exactly 1 returns here after the notification, so neither the stored
            // count nor cachedReminder changes and no broadcast is sent; 2 or more broadcasts
            // action_reminder_updated and carries on to store and cache.
            if (i < 2) {
                AppLogger.logDebug("Remind times not gt 2, no need to save");
                return;
            }
            Intent intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_reminder_updated");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
        if (reminder != null) {
            SpManager.getInstance().putInt(PREF_KEY_REMINDER_TIMES, reminder.reminderCount);
        } else {
            SpManager.getInstance().putInt(PREF_KEY_REMINDER_TIMES, 0);
        }
        cachedReminder = reminder;
    }

    /**
     * Builds a Reminder holding only the count and applies it. A count of 0 or less is ignored, so
     * this path never cancels the notification.
     */
    public static void updateTipReminder(Context context, int i) {
        Object[] objArr = {context, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "94b12be585b079d99682849f966a8374", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(i)}, null, changeQuickRedirect, true, "94b12be585b079d99682849f966a8374");
            return;
        }
        AppLogger.logDebug(new StringBuilder("Update tip reminder with name: reminderTimes: ").append(i).toString());
        if (i > 0) {
            Reminder reminder = new Reminder();
            reminder.reminderCount = i;
            applyReminder(context, reminder);
        }
    }

    /**
     * Updates the shared count and notifies listeners; a repeated value returns early with no
     * broadcast or sound.
     */
    public static void setReminderCount(Context context, int i) {
        Object[] objArr = {context, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2bab9aedadaa0edcd4a47062cd7a64fa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(i)}, null, changeQuickRedirect, true, "2bab9aedadaa0edcd4a47062cd7a64fa");
            return;
        }
        AppLogger.logInfo("Update reminder count: " + i + ", oldCount: " + currentReminderCount);
        if (currentReminderCount == i) {
            return;
        }
        // Negative input is clamped. For example, -3 with an old count of 2 stores 0, clears the
        // reminder and broadcasts 0. -3 when the count is already 0 also passes the equality check
        // and repeats the clear and the broadcast.
        currentReminderCount = Math.max(i, 0);
        if (currentReminderCount <= 0) {
            clearReminder(context);
        }
        Intent intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_reminder_updated");
        intent.putExtra("reminderCount", currentReminderCount);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        // The sound and the repository value use the clamped count, so they fire on decreases as
        // well as increases.
        SoundManager.playSoundWithCount(context, 50, currentReminderCount);
        OrderRepository.getInstance().setPendingOrderNumValue(currentReminderCount);
    }

    /**
     * Same flow as setReminderCount, but the count is the list size (null counts as 0) and the
     * sound is chosen from the orders themselves.
     */
    public static void setReminderCountFromOrders(Context context, List<OrderBaseInfo> list) {
        Object[] objArr = {context, list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f6bd9daf415c7470cc3ff343fd3eaf31", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, list}, null, changeQuickRedirect, true, "f6bd9daf415c7470cc3ff343fd3eaf31");
            return;
        }
        int size = list == null ? 0 : list.size();
        AppLogger.logInfo("Update reminder count: " + size + ", oldCount: " + currentReminderCount);
        if (currentReminderCount == size) {
            return;
        }
        currentReminderCount = size;
        if (size <= 0) {
            clearReminder(context);
        }
        Intent intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_reminder_updated");
        intent.putExtra("reminderCount", size);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        SoundManager.playSoundWithOrders(50, list);
        OrderRepository.getInstance().setPendingOrderNumValue(currentReminderCount);
    }

    /**
     * Applying null cancels the notification, stores 0 and empties the cache.
     */
    private static void clearReminder(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f07ddcb60268f86025b3b0f02b45b8d1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "f07ddcb60268f86025b3b0f02b45b8d1");
        } else {
            applyReminder(context, null);
        }
    }

    /**
     * Sends a direct reply to the v3 endpoint. The first four strings fill reminderId,
     * responseContent, userId and orderViewId in that order, and str5 is the last argument of
     * sendRequest.
     */
    public static void replyReminder(String str, String str2, String str3, String str4, ResponseSubscriber<StringResponse> responseSubscriber, String str5) {
        Object[] objArr = {str, str2, str3, str4, responseSubscriber, str5};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "761dc5bec546896ede633627e5fd54ef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{str, str2, str3, str4, responseSubscriber, str5}, null, changeQuickRedirect, true, "761dc5bec546896ede633627e5fd54ef");
        } else {
            WMNetwork.sendRequest(WMNetwork.getService(ReminderOrderRequestBuilder.class).replyRemindDirect(str, str2, str3, str4), responseSubscriber, str5);
        }
    }

    /**
     * Reports the reply click first, then posts the status update. The callback gets true only
     * when the response carries a readable reminderCount, which is passed to setReminderCount.
     */
    public static void updateReminderStatus(Context context, String str, String str2, Action1<Boolean> action1, String str3) {
        Object[] objArr = {context, str, str2, action1, str3};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d00a2414706d503daed67ef484bf7e84", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, str, str2, action1, str3}, null, changeQuickRedirect, true, "d00a2414706d503daed67ef484bf7e84");
            return;
        }
        ReminderUrgeDialog.reportReplyClick(context, true, str2);
        ResponseSubscriber<StringResponse> subscriber = new ResponseSubscriber<StringResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(@NonNull StringResponse stringResponse) {
                String str = stringResponse.data;
                try {
                    // getInt throws when data is not JSON or lacks reminderCount; the catch then
                    // gives action1 false, and no action_reminder_handler broadcast is sent.
                    ReminderManager.setReminderCount(context, new JSONObject(str).getInt("reminderCount"));
                    Intent intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_reminder_handler");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    // action1 may be null, so each call on it is guarded.
                    if (action1 != null) {
                        action1.call(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (action1 != null) {
                        action1.call(false);
                    }
                }
            }

            @Override
            public void handleError(@NonNull ResponseWrapper responseWrapper) {
                // The base error handling runs first, then the caller is told the update failed.
                super.handleError(responseWrapper);
                if (action1 != null) {
                    action1.call(false);
                }
            }
        };
        WMNetwork.sendRequest(WMNetwork.getService(ReminderOrderRequestBuilder.class).updateRemindStatus(str, str2), subscriber, str3);
    }

}
