/*
 * Turns parsed order push payloads into user-facing actions. dispatchPush picks one of two paths
 * by the push url: business and goods-return-reach pushes are parsed into
 * NewRetailCommonPushMessage for handleCommonPush, and every other url into RetailPushMessage for
 * handleRetailPush. Parsing runs in doInBackground and handling in onPostExecute. The common path
 * can show a refund notification, sync the order and print its receipt, show a dialog and play
 * speech; the retail path prints ticket text, rings and opens order detail. Most methods first
 * defer to a registered patch through PatchProxy and changeQuickRedirect.
 */
package com.sankuai.meituan.retail.order.modules.order.push;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.meituan.keepalive.util.ActivityTracker;
import com.sankuai.meituan.retail.common.modules.setting.NotificationSetting;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.retail.order.modules.order.widget.RetailRooDialog;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.data.OrderRepository;
import com.sankuai.wme.notification.NotificationHelper;
import com.sankuai.wme.order.gray.OrderRetailGrayManager;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.OrderRequest;
import com.sankuai.wme.push.PushMessage;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.sound.SoundManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.BroadcastUtil;
import com.sankuai.wme.utils.ForegroundServiceHelper;
import com.sankuai.wme.utils.GsonProvider2;
import com.sankuai.wme.utils.NotificationBuilders;
import com.sankuai.wme.utils.NotificationHelper2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RetailPushDispatcher2 {

    /**
     * Passed to every PatchProxy check in this class; when isSupport answers true, the method
     * hands its arguments to accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3365880608157847101L);
    }

    /**
     * Fixed id for refund notifications, so every refund alert from either push path is posted
     * under the same id and tag.
     */
    public static final int REFUND_NOTIFICATION_ID = 10003;
    public static final String TAG = RetailPushDispatcher2.class.getSimpleName();
    /**
     * Android vibration pattern: wait 0 ms, then vibrate for 1000 ms. The silent pattern below
     * keeps the same shape with 0 ms of vibration, so a pattern is set whichever setting applies.
     */
    public static final long[] SOUND_VIBRATE_PATTERN = {0, 1000};
    public static final long[] SILENT_VIBRATE_PATTERN = {0, 0};

    /**
     * Called after an order sync delivers a summary; the implementations here print the receipt.
     */
    interface SyncCallback {
        void onSyncDone();
    }
    public static String getTag() {
        return TAG;
    }

    /**
     * Application context, usable from sync callbacks that can outlive any Activity.
     */
    static Context getContext() {
        return AppEnv.getApplication();
    }

    /**
     * Deserialises the whole JSON payload, then overwrites url with the routing url and, when a
     * PushMessage is given, takes title and message from it. Any exception, such as a null
     * jsonMessage, is swallowed and null is returned. Once fromJson succeeds, the later
     * assignments cannot throw, so the result is either null or fully filled.
     */
    private static NewRetailCommonPushMessage parseCommonMessage(PushMessage pushMessage, JSONObject jsonMessage, String url) {
        if (PatchProxy.isSupport(new Object[]{pushMessage, jsonMessage, url}, null, changeQuickRedirect, true, "a602e97363a77f0327bd27911bcfb943", 4611686018427387904L)) {
            return (NewRetailCommonPushMessage) PatchProxy.accessDispatch(new Object[]{pushMessage, jsonMessage, url}, null, changeQuickRedirect, true, "a602e97363a77f0327bd27911bcfb943");
        }
        NewRetailCommonPushMessage message = null;
        try {
            String jsonData = jsonMessage.toString();
            message = GsonProvider2.getGson().fromJson(jsonData, NewRetailCommonPushMessage.class);
            message.url = url;
            if (pushMessage != null) {
                message.title = pushMessage.title;
                message.message = pushMessage.message;
            }
        } catch (Exception e) {
            // ignore
        }
        return message;
    }

    /**
     * Like parseCommonMessage, but it uses a fresh Gson instance and re-reads order_id and
     * order_push_seq with optString. optString yields text for numeric JSON values and an empty
     * string when the key is absent. Any failure is logged and null is returned.
     */
    private static RetailPushMessage parseRetailMessage(PushMessage pushMessage, JSONObject jsonMessage, String url) {
        if (PatchProxy.isSupport(new Object[]{pushMessage, jsonMessage, url}, null, changeQuickRedirect, true, "91dbaca15da5c1e3c6857aff449af273", 4611686018427387904L)) {
            return (RetailPushMessage) PatchProxy.accessDispatch(new Object[]{pushMessage, jsonMessage, url}, null, changeQuickRedirect, true, "91dbaca15da5c1e3c6857aff449af273");
        }
        RetailPushMessage message = null;
        try {
            message = new Gson().fromJson(jsonMessage.toString(), RetailPushMessage.class);
            message.order_id = jsonMessage.optString("order_id");
            message.order_push_seq = jsonMessage.optString("order_push_seq");
            message.url = url;
            if (pushMessage != null) {
                message.title = pushMessage.title;
                message.message = pushMessage.message;
            }
        } catch (Exception e) {
            AppLogger.logExceptionWithTag(TAG, e);
        }
        return message;
    }


    /**
     * Only the business and goods-return-reach urls take the common path; any other url, including
     * null, takes the retail path, where handleRetailPush drops an empty url. In both tasks, the
     * onPostExecute parameter shadows the outer pushMessage and holds the parsed result, which may
     * be null.
     */
    public static void dispatchPush(final PushMessage pushMessage, final String msg, final JSONObject jsonMessage, final String url) {
        AppLogger.logDebug(TAG, msg);
        if (RetailPushMessageType.RETAIL_ORDER_BUSINESS.value.equals(url)
                || RetailPushMessageType.PUSH_ORDER_GOODS_RETURN_REACH.value.equals(url)) {
            new ThreadManager.ThreadTask<Void, NewRetailCommonPushMessage>() {
                @Override
                public NewRetailCommonPushMessage doInBackground(Void aVoid) {
                    return parseCommonMessage(pushMessage, jsonMessage, url);
                }

                @Override
                public void onPostExecute(NewRetailCommonPushMessage pushMessage) {
                    handleCommonPush(pushMessage);
                }
            }.execute(ThreadManager.ThreadType.BACKGROUND);
        } else {
            new ThreadManager.ThreadTask<Void, RetailPushMessage>() {
                @Override
                public RetailPushMessage doInBackground(Void aVoid) {
                    return parseRetailMessage(pushMessage, jsonMessage, url);
                }

                @Override
                public void onPostExecute(RetailPushMessage pushMessage) {
                    handleRetailPush(pushMessage);
                }
            }.execute(ThreadManager.ThreadType.BACKGROUND);
        }

    }

    /**
     * The flags are independent string fields. alert counts only when it parses as "true" in any
     * case; the numeric flags count only when they parse to 1, and a missing or non-numeric value
     * falls back to 0. Example: needPullOrder "1", needPopUps null and alert "false" run only the
     * sync. An exception in one step is caught and logged, and the steps after it are skipped.
     */
    private static void handleCommonPush(NewRetailCommonPushMessage message) {
        if (PatchProxy.isSupport(new Object[]{message}, null, changeQuickRedirect, true, "c1c6eb19ee89ff5c0493fe0be6fa0d05", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{message}, null, changeQuickRedirect, true, "c1c6eb19ee89ff5c0493fe0be6fa0d05");
            return;
        }

        try {
            if (message == null || TextUtils.isEmpty(message.url)) {
                return;
            }
            AppLogger.logInfo("闪购新链路 onReceiveNewRetailPushMessage", GsonProvider2.getGson().toJson(message));

            // Repeats dispatchPush's url check; messages from dispatchPush always pass, because
            // url is copied from the routing url.
            if (RetailPushMessageType.RETAIL_ORDER_BUSINESS.value.equals(message.url) || RetailPushMessageType.PUSH_ORDER_GOODS_RETURN_REACH.value.equals(message.url)) {
                AppLogger.logInfo("onReceiveNewRetailPushMessage", message.toString());
                if (Boolean.parseBoolean(message.alert)) {
                    showRefundNotification(message.title, message.message);
                }
                if (NumberUtils.toIntOrDefault(message.needPullOrder, 0) == 1) {
                    // A successful sync prints the receipt through RetrySyncCallback; a failed
                    // sync is retried once by OrderSyncSubscriber.
                    syncOrderForPush(message, new RetrySyncCallback(message));
                }
                if (NumberUtils.toIntOrDefault(message.needPopUps, 0) == 1) {
                    showPopupDialog(message);
                }
                if (NumberUtils.toIntOrDefault(message.needVoiceBroadcast, 0) == 1 && !TextUtils.isEmpty(message.voiceBroadcastInfo)) {
                    AppLogger.logInfo("NewRetailPushMessage tts play.");
                    SoundManager.playTTSSound(113, message.voiceBroadcastInfo, true);
                }
            }
        } catch (Exception e) {
            AppLogger.logInfo("onReceiveNewRetailPushMessage error  : " + e.getMessage());
        }

    }

    /**
     * The dialog needs a live Activity, so it attaches to the tracked foreground one and is
     * skipped when there is none or it is finishing. It is built non-cancelable. Only the right
     * button acts, opening order detail through PopupClickListener; the left button has a null
     * listener.
     */
    private static void showPopupDialog(final NewRetailCommonPushMessage message) {
        if (PatchProxy.isSupport(new Object[]{message}, null, changeQuickRedirect, true, "f287aeb29d1a25b4ba3473b28559eb65", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{message}, null, changeQuickRedirect, true, "f287aeb29d1a25b4ba3473b28559eb65");
            return;
        }
        try {
            AppLogger.logInfo(TAG, " popupDialog start show dialog");
            Activity activity = ActivityTracker.getForegroundActivity();
            if (activity == null || activity.isFinishing()) {
                AppLogger.logInfo(TAG, " popupDialog activity null");
                return;
            }
            new RetailRooDialog.Builder(activity)
                    .title(message.title)
                    .message(message.message)
                    .rightButton("查看订单", new PopupClickListener(message, activity))
                    .leftButton("我知道了", null)
                    .cancelable(false)
                    .create()
                    .show();
        } catch (Exception e) {
            AppLogger.logInfo(TAG, " popupDialog error");
        }

    }

    /**
     * Builds the order request from the parsed orderViewId (0 when it is not a number) and
     * subscribes an OrderSyncSubscriber, which owns the retry. Exceptions thrown while building or
     * subscribing are only logged, so no callback runs for them.
     */
    private static void syncOrderForPush(NewRetailCommonPushMessage message, SyncCallback syncCallback) {
        if (PatchProxy.isSupport(new Object[]{message, syncCallback}, null, changeQuickRedirect, true, "56451000009f598bbf0fb41aa43d27d0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{message, syncCallback}, null, changeQuickRedirect, true, "56451000009f598bbf0fb41aa43d27d0");
            return;
        }
        try {
            OrderRequest.builder()
                    .timeout(parseOrderId(message.orderViewId))
                    .build()
                    .createObservable().subscribe(new OrderSyncSubscriber(message, syncCallback));
        } catch (Exception e) {
            AppLogger.logInfo("NewRetailCommonPushMessage syncOrderForPush error.");
        }

    }

    /**
     * Sends the same request as syncOrderForPush, but subscribes RetrySyncSubscriber, which only
     * logs errors, so this is the last attempt. It is public and is called from
     * OrderSyncSubscriber.onError.
     */
    public static void retrySyncOrder(NewRetailCommonPushMessage message, SyncCallback syncCallback) {
        if (PatchProxy.isSupport(new Object[]{message, syncCallback}, null, changeQuickRedirect, true, "f9c29e515d30939bfdd405897226e8f1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{message, syncCallback}, null, changeQuickRedirect, true, "f9c29e515d30939bfdd405897226e8f1");
            return;
        }
        try {
            AppLogger.logInfo("NewRetailPushMessage order retrySyncOrderForPush.");
            OrderRequest.builder()
                    .timeout(parseOrderId(message.orderViewId))
                    .build()
                    .createObservable().subscribe(new RetrySyncSubscriber(syncCallback));
        } catch (Exception e) {
            AppLogger.logInfo("NewRetailCommonPushMessage retrySyncOrderForPush error.");
        }

    }






    /**
     * Return-goods pushes may print ticket text and show the refund notification, and they always
     * ring. Afterwards, return-goods, sync-pick and CANSUN-status pushes open the order detail, so
     * a return-goods push does both. Any other url is only logged.
     */
    private static void handleRetailPush(RetailPushMessage message) {
        if (PatchProxy.isSupport(new Object[]{message}, null, changeQuickRedirect, true, "9fb70f7cebed36e424a80a8c4fdd7a9e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{message}, null, changeQuickRedirect, true, "9fb70f7cebed36e424a80a8c4fdd7a9e");
            return;
        }
        if (message == null || TextUtils.isEmpty(message.url)) return;

        AppLogger.logInfo("闪购新链路 onReceivePushMessage", GsonProvider2.getGson().toJson(message));

        if (TextUtils.equals(message.url, RetailPushMessageType.PUSH_ORDER_RETURN_GOODS.value)) {
            if (message.need_print) {
                RetailPushHandler.printTicketText(message.print_title, message.print_content, message.order_push_seq, message.order_id);
            }
            if (message.alert) {
                showRefundNotification(message.title, message.message);
            }
            RetailPushHandler.playRingForType(1);
        }
        if (TextUtils.equals(message.url, RetailPushMessageType.PUSH_ORDER_RETURN_GOODS.value) ||
                TextUtils.equals(message.url, RetailPushMessageType.PUSH_ORDER_SYNC_PICK.value) ||
                TextUtils.equals(message.url, RetailPushMessageType.PUSH_ORDER_CANSUN_STATUS.value)) {
            printRetailOrder(message);
        }

    }




    /**
     * Builds the base refund notification. The app icon serves as both large and small icon, a tap
     * opens the main activity action with page code 15, and the notification cancels itself on
     * tap. The same 15 is the PendingIntent request code; with FLAG_UPDATE_CURRENT, a later
     * notification reuses a matching PendingIntent and replaces its extras. Only lights are
     * defaulted; the caller sets vibration.
     */
    private static NotificationCompat.Builder buildNotification(final Context context,
                                                                String title, String content) {
        if (PatchProxy.isSupport(new Object[]{context, title, content}, null, changeQuickRedirect, true, "1dd23070fab30d14256c12f67106ff2d",
                4611686018427387904L)) {
            return (NotificationCompat.Builder) PatchProxy.accessDispatch(new Object[]{context, title, content}, null, changeQuickRedirect, true, "1dd23070fab30d14256c12f67106ff2d");
        }
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), context.getApplicationInfo().icon);
        Intent intent = new Intent("android.intent.action.com.sankuai.meituan.meituanwaimaibusiness.MainActivity");
        intent.putExtra("extra_page_code", 15);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "wm_notification_normal");
        notificationBuilder.setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                .setLargeIcon(icon)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 15, intent, PendingIntent.FLAG_UPDATE_CURRENT))
                .setWhen(System.currentTimeMillis());
        return notificationBuilder;
    }

    private static void showRefundNotification(String title, String content) {
        if (PatchProxy.isSupport(new Object[]{title, content}, null, changeQuickRedirect, true, "54a62b425e69bb95238726646f5f2845", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{title, content}, null, changeQuickRedirect, true, "54a62b425e69bb95238726646f5f2845");
            return;
        }
        Application context = AppEnv.getApplication();
        NotificationCompat.Builder builder = buildNotification(context, title, content);
        if (NotificationSetting.isVibratorEnabled(context)) {
            builder.setVibrate(SOUND_VIBRATE_PATTERN);
        } else {
            builder.setVibrate(SILENT_VIBRATE_PATTERN);
        }
        builder.setTicker("示例平台退款退货提示");
        // Posted under the fixed refund id and the name of the REFUND tag.
        NotificationHelper2.updateNotification(context, REFUND_NOTIFICATION_ID, builder, NotificationHelper.NotificationTag.REFUND.name(), "reminder", 3);
    }




    /**
     * Prints only when needPrintReceipt parses to 1 and orderViewId is non-empty. A null or
     * non-numeric needPrintReceipt throws NumberFormatException, which the catch logs, so nothing
     * prints. With the gray switch on, the id is sent as a map broadcast under a fixed name.
     * Otherwise the order must already be in OrderRepository; callers here invoke this only after
     * a sync delivers a summary. Example: needPrintReceipt "1" and orderViewId "123" outside gray
     * look up order 123 and, if it is found, send it to the print service. A patch that answers
     * isSupport replaces the whole body, because the body sits in the else branch.
     */
    static void printOrder(NewRetailCommonPushMessage message, Context appContext) {
        if (PatchProxy.isSupport(new Object[]{message, appContext}, null, changeQuickRedirect, true, "521f129eadbf58c93f103bf6121e4b9f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{message, appContext}, null, changeQuickRedirect, true, "521f129eadbf58c93f103bf6121e4b9f");
        }
        else {
            try {
                if (message != null && Integer.parseInt(message.needPrintReceipt) == 1) {
                    if (appContext != null && !TextUtils.isEmpty(message.orderViewId)) {
                        if (OrderRetailGrayManager.getInstance().isOrderRetailInGray()) {
                            Map<String, Object> data = new HashMap<>();
                            data.put("orderId", message.orderViewId);
                            AppLogger.logInfo("RetailPushMessageManager","闪购新链路 push print with orderId:" + message.orderViewId);
                            BroadcastUtil.sendMapBroadcast("waimai_e_flutter_order/bluetooth_print",data);
                        }
                        else {
                            // Long.parseLong throws on a non-numeric id; the catch below turns
                            // that into a log line.
                            Order order = OrderRepository.getInstance().getOrderById(Long.parseLong(message.orderViewId));
                            if (order != null) {
                                Intent startPrintServiceIntent = new Intent();
                                // Android rejects service intents that name neither a component
                                // nor a package, so the intent is limited to this app's package.
                                startPrintServiceIntent.setPackage(AppEnv.getAppContext().getPackageName());
                                startPrintServiceIntent.setAction("com_sankuai_meituan_retail_printer_task_RetailPrintService");

                                startPrintServiceIntent.putExtra("order", order);
                                startPrintServiceIntent.putExtra("auto", false);
                                ForegroundServiceHelper.startServiceCompat(TAG, appContext, startPrintServiceIntent);
                            }
                        }
                    }
                }
            }
            catch (Exception e) {
                AppLogger.logInfo("push print error with:" + e.getMessage());
            }
        }
    }

    /**
     * Opens the order detail page for the parsed order_id (0 when it is not numeric), with the
     * Application as context.
     */
    private static void printRetailOrder(RetailPushMessage message) {
        if (PatchProxy.isSupport(new Object[]{message}, null, changeQuickRedirect, true,
                "59e03135b71af43329e73fa8d4e6d073", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{message}, null, changeQuickRedirect, true,
                    "59e03135b71af43329e73fa8d4e6d073");
            return;
        }
        OrderUtils.openOrderDetail(AppEnv.getApplication(), parseOrderId(message.order_id));
    }

    /**
     * Returns 0 for anything Long.parseLong rejects: null, empty, non-digit or out-of-range text.
     * Example: "12345" gives 12345, while "12a" and "9223372036854775808" both give 0.
     */
    private static long parseOrderId(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, null, changeQuickRedirect, true, "4b75390c8c2e540756b6daacf4a3b2c5", 4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{text}, null, changeQuickRedirect, true, "4b75390c8c2e540756b6daacf4a3b2c5");
        }
        long value = 0;
        try {
            value = Long.parseLong(text);
        } catch (NumberFormatException e) {
            // ignore
        }
        return value;
    }

    /**
     * A tap opens the main screen at pageCode. Alert notifications use the sound channel with the
     * default sound. Non-alert ones go through the legacy helper, where the isAlert passed on is
     * always false.
     */
    public static void showNotification(Context context, String title, String content,
                                        int notificationId, int pageCode, boolean isAlert,
                                        NotificationHelper.NotificationTag tag,
                                        String group,
                                        int priority) {
        Intent callIntent = RouterHelper.createMainIntent(context);
        callIntent.putExtra("extra_page_code", pageCode);
        if (isAlert) {
            NotificationCompat.Builder builder = NotificationBuilders.createFullBuilder(context,
                    title, content, notificationId, callIntent, "wm_notification_sound");
            builder.setDefaults(NotificationCompat.DEFAULT_SOUND);
            NotificationHelper2.updateNotificationWithChannel(context, notificationId, builder,
                    tag.toString(), "wm_notification_sound", group, priority, "wm_ntf_sound");
        } else {
            NotificationHelper2.showLegacyNotificationWithSound(context, title, content,
                    notificationId, callIntent, isAlert, tag.toString(), group, priority);
        }
    }

}
