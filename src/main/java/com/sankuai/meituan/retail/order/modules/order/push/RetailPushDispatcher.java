/*
 * Routes each incoming push message by comparing its URI string against a long chain of
 * PushResourceDao constants. The first test that matches wins, and a URI that matches none is
 * logged as an error. Each branch reacts with some mix of system notifications, dialogs on the
 * tracked current activity, TTS or bell sounds, order syncs through OrderRequest and OrderApi, and
 * calls into RetailPushHandler. dispatchPushMessage is the public entry and honours the static
 * disabled flag, while handlePushMessage carries the same table without that flag. In both methods
 * every branch runs inside one try block, and the private show*Notification helpers build the
 * intent a tap opens and choose between a legacy notification and a sound-channel notification.
 */
package com.sankuai.meituan.retail.order.modules.order.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;

import com.dianping.base.push.pushservice.Push;
import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.ptcommonim.router.monitor.RouterMetricReporter;
import com.sankuai.meituan.keepalive.KeepAliveUtils;
import com.sankuai.meituan.meituanwaimaibusiness.control.push.PushResourceDao;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter.OrderUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.reminder.ReminderManager;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.meituanwaimaibusiness.util.OrderNotificationUtil;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderAlertDialogs;
import com.sankuai.meituan.waimaib.account.CommonGrayManager;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.shangou.roodesign.widgets.dialog.DialogBuilder;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.baseui.alert_manager.AlertDialogWrapper;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.OrderRingRecordUtil;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.im.IIM;
import com.sankuai.wme.im.PushSoundManager;
import com.sankuai.wme.im.manager.GrayStrategyManager;
import com.sankuai.wme.im.utils.OceanEventTracker;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.notification.NotificationHelper;
import com.sankuai.wme.notification.NotificationHelper.NotificationTag;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.order.gray.OrderRetailGrayManager;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.OrderRequest;
import com.sankuai.wme.orderapi.event.RequestPreOrderEvent;
import com.sankuai.wme.push.PushMessage;
import com.sankuai.wme.push.PushTokenCache;
import com.sankuai.wme.push.vo.OrderBaseInfo;
import com.sankuai.wme.push.vo.RefundPushMessage;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.scs.ScsData;
import com.sankuai.wme.sound.SoundManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.GsonProvider2;
import com.sankuai.wme.utils.NotificationBuilders;
import com.sankuai.wme.utils.NotificationHelper2;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.imui.session.SessionActivity;

import org.json.JSONObject;

/**
 * All members are static; the only shared state is the static TAG and the disabled flag.
 */
public final class RetailPushDispatcher {
    static {
        Paladin.record(8281483631243767043L);
    }

    /**
     * The log tag shared with RefundListSubscriber and ReminderListSubscriber and passed to the
     * print and monitor calls. It is public and not final, so a reassignment would change the tag
     * for all of them.
     */
    public static String TAG = "RetailOldPushMessageManager";

    /**
     * When true, dispatchPushMessage ignores every message without even logging it. The flag is
     * public, so any code can set it directly, while setDisabled only changes it in debug builds.
     * handlePushMessage never reads it.
     */
    public static boolean disabled = false;

    /**
     * In a non-debug build this call does nothing and the flag keeps its current value.
     */
    private static void setDisabled(boolean disabled) {
        if (AppEnv.isDebug()) {
            // The class name is needed because the parameter shadows the static field; a bare
            // assignment would only overwrite the parameter.
            RetailPushDispatcher.disabled = disabled;
        }
    }

    private static boolean isDisabled() {
        return disabled;
    }

    /**
     * Every handler uses the application object as its context, so notifications and broadcasts
     * don't depend on an activity. Dialogs fetch the current activity separately.
     */
    private static Context getContext() {
        return AppEnv.getApplication();
    }

    /**
     * Public entry for one push message. The raw payload is only logged. jsonLogVO is forwarded to
     * the pressure, store-rest alert and meal-slow-audit handlers, and it is read directly in the
     * logistic-rights branch, where it may be null.
     */
    public static void dispatchPushMessage(PushMessage message, String payload, JSONObject jsonLogVO, String categoryInfo) {
        // A disabled dispatcher drops the message before anything runs, including the payload log
        // line.
        if (!disabled) {
            final Context context = getContext();
            AppLogger.logInfo(TAG, "onReceivePushMessage:" + payload);
            // A null or empty uri leaves the push unhandled and unreported; only a present uri
            // reaches the try block.
            if (!TextHighlightUtils.isEmptyOrNullText(message.uri)) {
                // One try block wraps the whole routing table, so an exception in any branch is
                // logged and reported below and never reaches the caller. Side effects a branch
                // already performed before the exception stay done.
                try {
                    // Logs the full message serialised as JSON with the shared Gson, in addition
                    // to the raw payload logged above.
                    AppLogger.logInfo("闪购新链路 onReceivePushMessage", GsonProvider2.getGson().toJson(message));
                    // The parsed URI's toString is the string every test compares. Most tests need
                    // an exact match; the two business-message tests only need a matching prefix.
                    Uri originUri = Uri.parse(message.uri);
                    // Reminder push. On the retail gray path it triggers order polling and shows
                    // or cancels the reminder notification; otherwise it only stores the pushed
                    // count through ReminderManager. In both cases a nonzero order view id also
                    // updates that single order.
                    if (originUri.toString().equals(PushResourceDao.REMIND_ORDER_MSG.toString())) {
                        //催单有声
                        if (OrderRetailGrayManager.getInstance().isOrderRetailInGray()) {//闪购新链路
                            AppLogger.logInfo(TAG, "闪购新链路 reminder://reminder.new 调用同步进行数据更新");
                            // Polling starts before the notification decision, so data is
                            // refreshed even when the count is zero.
                            OrderUtil.startPolling(null);
                            // A count of zero or below, for example 0 once the last reminder is
                            // handled, removes notification 10006. A count such as 3 shows it with
                            // a fixed title and text, page code 14 and an empty sound.
                            if (message.reminderCount <= 0) {
                                OrderNotificationUtil.cancelNotification(10006);
                            } else {
                                String title = "店铺助手";
                                String text = "有新的用户催单请及时处理";
                                int pageCode = 14;
                                String sound = "";
                                OrderNotificationUtil.showNotification(context, title, text, 10006, pageCode, OrderNotificationUtil.OrderNotificationTag.TIP_REMINDER, sound);
                            }
                        } else {
                            // Off the gray path the count is handed to ReminderManager unfiltered,
                            // including zero or negative values.
                            ReminderManager.setReminderCount(context, message.reminderCount);
                        }

                        // A zero id skips the per-order update. Otherwise the id becomes a decimal
                        // string, for example 123 becomes "123", and is sent with the fixed code
                        // 60100.
                        if (message.wm_order_view_id != 0) {
                            OrderApi.getOrderOperations().updateOrder(60100, message.wm_order_view_id + "", 0, null);
                        }
                    } else if (originUri.toString().equals(PushResourceDao.PUSH_ORDER_STATUS_CHANGE.toString())) {
                        //推送：订单状态变更通知
                        RetailPushHandler.handleOrderStatus(context, message);
                    } else if (originUri.toString().equals(PushResourceDao.PUSH_ORDER_PRESSURE_INFO.toString())) {
                        //推送：订单压力信息
                        AppLogger.logInfo(TAG, "push orderPressure:" + message);
                        // jsonLogVO is passed on unchanged and may be null.
                        RetailPushHandler.handleOrderPressure(message, jsonLogVO);
                    } else if (originUri.toString().equals(PushResourceDao.PUSH_RIDER_REPORT_DININGOUT_DELAY.toString())) {
                        //骑手延时
                        RetailPushHandler.playOrderSound(message.wm_order_view_id);
                        // Rider delay: the order sound plays first, then notification 10024 is
                        // posted, which opens a fixed deep-link page when tapped. The page code -1
                        // and an empty sound are passed, so showDiningOutNotification takes its
                        // legacy branch.
                        showDiningOutNotification(context, message.title, message.message, 10024,
                                -1, NotificationHelper.NotificationTag.NOTIFICATION_ID_DININGOUT_DELAY,
                                message.categoryInfo, message.importanceInfo, "");
                    } else if (originUri.toString().equals(PushResourceDao.PUSH_REFUND_PROMPT.toString())) {
                        //新的退单提示
                        AppLogger.logInfo(TAG, "push Refund:" + message);
                        // The generic message is converted into a RefundPushMessage before
                        // handling; an exception from the conversion is caught below.
                        RetailPushHandler.handleRefund(context, RefundPushMessage.fromPushMessage(message));
                    } else if (originUri.toString().equals(PushResourceDao.PUSH_LOGISTICS_STATUS_CHANGE.toString())) {
                        //配送方状态变更通知
                        RetailPushHandler.handleLogisticStatus(context, message);
                    } else if (originUri.toString().equals(PushResourceDao.PUSH_ABNORMAL_ORDER.toString())) {
                        // show_notice only controls notification 10019, which uses page code 21
                        // and is posted with sound. The spoken alert and the order sync below run
                        // whether or not show_notice is set.
                        if (message.show_notice) {
                            showNotificationWithPage(context, message.title, message.message, 10019,
                                    21, true, NotificationTag.ABNORMAL_ORDER, message.categoryInfo, message.importanceInfo);
                        }

                        // Spoken alerts need either the general gray switch or a retail store in
                        // the retail sound gray. With neither, the order is only synced.
                        final boolean isGray = CommonGrayManager.isGray("");
                        final boolean isGraySG = PoiLicenseHelper.isRetailPoi() && CommonGrayManager.isSgGrayPlay();
                        if (isGray || isGraySG) {
                            // zbSpecialMessage takes precedence: when both texts are non-empty,
                            // only zbSpecialMessage is spoken.
                            String zbSpecialMessage = message.zbSpecialMessage;
                            String specialMessage = message.specialMessage;
                            if (!TextUtils.isEmpty(zbSpecialMessage)) {
                                if (isGray) {
                                    // The OceanBuilder event is sent only when isGray is true, so
                                    // a store enabled only through isGraySG hears the message
                                    // without the event.
                                    OceanBuilder.forPageWithIds(context, "", "").build().send();
                                }
                                AppLogger.logInfo(TAG, "push abnormal order paotui in urge zbSpecialMessage:" + zbSpecialMessage);
                                // The embedded TTS call is used here with true as its last
                                // argument, while the specialMessage path below uses playTTSSound
                                // with false.
                                SoundManager.playEmbedTTSSound(75, zbSpecialMessage, true);
                                OrderRingRecordUtil.saveRingRecord(75);
                            } else if (!TextUtils.isEmpty(specialMessage)) {
                                AppLogger.logInfo(TAG, "push abnormal order paotui not in urge");
                                // When recovery is 0 and exceptionType is 16, the speech is posted
                                // to the UI thread 30000 ms (30 s) later through PlaySoundTask.
                                // Any other combination, for example recovery 1, speaks at once.
                                if (message.recovery == 0 && message.exceptionType == 16) {
                                    ThreadManager.getInstance().postDelayed(ThreadManager.ThreadType.UI, new PlaySoundTask(specialMessage), 30000L);
                                } else {
                                    SoundManager.playTTSSound(75, specialMessage, false);
                                }
                                // The ring record is saved immediately, even when the speech is
                                // still waiting out the 30 s delay.
                                OrderRingRecordUtil.saveRingRecord(75);
                            }
                        }

                        // The order sync runs for every abnormal-order push, after any
                        // notification or speech. wm_order_view_id goes to the builder's timeout
                        // even when it is 0.
                        OrderRequest.builder().timeout(message.wm_order_view_id).build().load();
                    } else if (originUri.toString().equals(PushResourceDao.PUSH_RESTURANT_CLOSE.toString())) {
                        //商家休息（关店）
                        String title = message.title;
                        String text = message.message;
                        String rest_remind = message.rest_remind;
                        String categoryInfo1 = message.categoryInfo;
                        int importanceInfo = message.importanceInfo;
                        // The rest notification is posted first, then store info is refreshed,
                        // then an alert may follow.
                        showRestNotification(context, title, text, rest_remind, categoryInfo1, importanceInfo);

                        // Store info is refreshed for every rest push, whether or not an alert is
                        // shown.
                        PoiLicenseHelper.refreshPoiInfo(context);
                        // The current activity is fetched three times here, for the null check,
                        // the finishing check and the dialog. The dialog is shown on whatever the
                        // last call returns and also receives jsonLogVO.
                        if (message.alert && ActivityStackTracker.getCurrentActivityIfIncluded() != null
                                && !ActivityStackTracker.getCurrentActivityIfIncluded().isFinishing()) {
                            //展示 alert 弹窗
                            OrderAlertDialogs.showFlutterCustomAlert(ActivityStackTracker.getCurrentActivityIfIncluded(), message, jsonLogVO);
                        }
                    } else if (originUri.toString().equals(PushResourceDao.PUSH_LOGISTICS_TIME_CHANGE.toString())) {
                        // The notification's intent carries only the LOGISTICS_TIME_ACTION action
                        // string, with no target component, and uses id 10007.
                        String action = PushResourceDao.LOGISTICS_TIME_ACTION.toString();
                        NotificationHelper2.showLegacyNotification(context, message.title, message.message, 10007, new Intent(action),
                                NotificationTag.TIME_CHANGED.toString(), message.categoryInfo, message.importanceInfo);
                        // With alert set, the type-specific dialog from notifyLogisticsTimeChange
                        // follows the notification.
                        if (message.alert) {
                            notifyLogisticsTimeChange(context, message);
                        }
                    } else if (originUri.toString().equals(PushResourceDao.PUSH_PRE_ORDER_REMIND.toString())) {
                        //预订单通知内容
                        AppLogger.logInfo(TAG, "push Preorder:" + message.preOrderDetails);
                        PushTokenCache tokenCache = PushTokenCache.getInstance();
                        // The uniqueToken gates processing. A stored time of -1 means the token is
                        // unknown, so the token is recorded and the push processed; any other
                        // value marks a repeat.
                        long pushTime = tokenCache.getTokenTime(message.uniqueToken);
                        if (pushTime == -1) {
                            //该token没有被使用过
                            AppLogger.logInfo(TAG, "deal preorderpush " + message.uniqueToken + " " + message.preOrderDetails);
                            tokenCache.recordToken(message.uniqueToken);
                            // The detail list is handled by PreOrderSubscriber when the observable
                            // emits. The notifyRemind call and the refresh event follow the
                            // subscribe call directly.
                            OrderBaseInfo.getOrderDetails(message.preOrderDetails).subscribe(new PreOrderSubscriber(context, message));

                            OrderApi.getOrder().notifyRemind("push_pre_order_remind");
                            RequestPreOrderEvent event = new RequestPreOrderEvent();
                            // The event is flagged with needRequestFromNetwork before sending. The
                            // PUSH_PRE_ORDER_COUNT branch instead sends the pushed message text.
                            event.needRequestFromNetwork = true;
                            RequestPreOrderEvent.sendRequestPreOrder(event);
                        } else {
                            //token已被使用过，丢弃
                            AppLogger.logInfo(TAG, "discard preorderpush " + message.uniqueToken + " " + message.preOrderDetails);
                            // A repeated token is dropped and removed from the cache, so its
                            // details are not handled again on this push.
                            tokenCache.removeToken(message.uniqueToken);
                        }

                        // The general order request loads for every pre-order push, new or
                        // repeated.
                        OrderRequest.builder().build().load();
                    } else if (originUri.toString().equals(PushResourceDao.PUSH_POI_FETCH_REMIND.toString())) {
                        //商家被抢单提醒
                        showPageNotification(context, message.title, message.message, 10000, -1, NotificationTag.POI_FETCH_REMIND, message.categoryInfo, message.importanceInfo);
                        String linkUrl = message.linkUrl;
                        // alert alone is not enough: a dialog also needs a tracked current
                        // activity that is not finishing. The notification above and the store
                        // refresh below happen regardless.
                        if (message.alert && ActivityStackTracker.getCurrentActivityIfIncluded() != null
                                && !ActivityStackTracker.getCurrentActivityIfIncluded().isFinishing()) {
                            // Links containing the IM right-center path get a two-button dialog
                            // whose positive button opens the link through
                            // LinkDialogClickListener. Any other link, including a null or empty
                            // one, gets a single positive button bound to
                            // LinkDialogDismissListener. Both dialogs use linkText as the positive
                            // label and are shown with 12000.
                            if (!TextHighlightUtils.isEmptyOrNullText(linkUrl) && linkUrl.contains("/im/right/IMRightCenterActivity")) {
                                // Wrapping the activity in Theme_RooDesign gives the dialog
                                // builder that theme.
                                DialogBuilder.AlertDialogBuilder builder = new DialogBuilder.AlertDialogBuilder(new ContextThemeWrapper(ActivityStackTracker.getCurrentActivityIfIncluded(), R.style.Theme_RooDesign));
                                builder.setTitle(message.title);
                                builder.setMessage(message.message);
                                builder.setPositiveButton(message.linkText, new LinkDialogClickListener(linkUrl));
                                // Passing null leaves the cancel button without a listener of its
                                // own.
                                builder.setNegativeButton(TextResources.getString(R.string.cancel), null);
                                AlertDialogWrapper.create(ActivityStackTracker.getCurrentActivityIfIncluded(), builder.create()).show(12000);
                            } else {
                                DialogBuilder.AlertDialogBuilder builder = new DialogBuilder.AlertDialogBuilder(new ContextThemeWrapper(ActivityStackTracker.getCurrentActivityIfIncluded(), R.style.Theme_RooDesign));
                                builder.setTitle(message.title);
                                builder.setMessage(message.message);
                                builder.setPositiveButton(message.linkText, new LinkDialogDismissListener(linkUrl));
                                AlertDialogWrapper.create(ActivityStackTracker.getCurrentActivityIfIncluded(), builder.create()).show(12000);
                            }
                        }
                        // The store info refresh runs after any dialog, for every fetch-remind
                        // push.
                        PoiLicenseHelper.refreshPoiInfo(context);
                    } else if (originUri.toString().equals(PushResourceDao.PUSH_ALERT_INFOMATION.toString())) {
                        // Only alert pushes open the confirm dialog, which gets 12000 together
                        // with the title and text.
                        if (message.alert) {
                            OrderAlertDialogs.createConfirmDialog(ActivityStackTracker.getCurrentActivityIfIncluded(), 12000, message.title, message.message);
                        }
                        // Notification 10010 is posted whether or not a confirm dialog was
                        // requested.
                        NotificationHelper2.showNotification(context, 10010, message.title,
                                message.message, NotificationTag.ALERT_INFOMATION.toString(), message.categoryInfo, message.importanceInfo);
                    } else if (originUri.toString().startsWith(PushResourceDao.PUSH_MSG_BUSINESS_V2.toString())) {
                        // Reached by any URI that starts with the V2 prefix. It is tested before
                        // the plain business prefix, so a URI that starts with both lands here and
                        // not in dispatchPush.
                        RetailPushHandler.dispatchNotifications(context, message);
                    } else if (originUri.toString().startsWith(PushResourceDao.PUSH_MSG_BUSINESS.toString())) {
                        // Any other URI starting with the business prefix goes to dispatchPush,
                        // the same handler used for rate reminders.
                        RetailPushHandler.dispatchPush(context, message);
                    } else if (originUri.toString().equals(PushResourceDao.PUSH_EMERGENCY.toString())) {
                        // Notification 10013 with page code 1 comes first; the dialog follows only
                        // for alert pushes on a live, non-finishing activity.
                        showPageNotification(context, message.title, message.message, 10013,
                                1, NotificationHelper.NotificationTag.EMERGENCY, message.categoryInfo, message.importanceInfo);
                        if (message.alert && ActivityStackTracker.getCurrentActivityIfIncluded() != null
                                && !ActivityStackTracker.getCurrentActivityIfIncluded().isFinishing()) {
                            final WmAlertDialog dialog = new WmAlertDialog.Builder(ActivityStackTracker.getCurrentActivityIfIncluded())
                                    .setTitle(message.title)
                                    .setMessage(message.message)
                                    .setPositiveButton(context.getString(R.string.dialog_btn_i_get_it), null)
                                    .create();
                            // Touches outside the dialog do not cancel it.
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.showWhenAvailable(12000);
                        }
                    } else if (originUri.toString().equals(PushResourceDao.PUSH_ORDER_CHARGE_BUSINESS.toString())) {
                        //新订单收费
                        RetailPushHandler.requestSettlementMoney(null, context, message);
                    } else if (originUri.toString().equals(PushResourceDao.PUSH_LOGISTICS_BUSY.toString())) {
                        //运力繁忙
                        showSoundNotification(context, message.title, message.message,
                                10009, 11,
                                NotificationTag.LOGISTICS_BUSY, message.categoryInfo, message.importanceInfo, "");
                    } else if (originUri.toString().equals(PushResourceDao.PUSH_LOG_UPLOAD.toString())) {
                        //上传日志
                        String token = Push.getToken(context);
                        // Uploaded logs are labelled with the push token, or with the session id
                        // when Push.getToken returns null; an empty token is used as it is.
                        AppLogger.uploadRecentLogs(token == null ? DeviceInfo2.getSessionId() : token);
                    } else if (originUri.toString().equals(PushResourceDao.PUSH_PICK_ORDER_REMIND.toString())) {
                        //取餐提醒
                        if (message.alert && ActivityStackTracker.getCurrentActivityIfIncluded() != null
                                && !ActivityStackTracker.getCurrentActivityIfIncluded().isFinishing()) {
                            // Both button labels are empty strings. The first label and listener
                            // pair gets PickOrderClickListener, which opens the main page with
                            // code 17, and the second gets EmptyClickListener.
                            DialogUtils.showDialog(ActivityStackTracker.getCurrentActivityIfIncluded(), 12000, message.title,
                                    message.message, "", new PickOrderClickListener(context), "", new EmptyClickListener());
                        }
                        // Notification 10016, with the same page code 17, is posted even when the
                        // dialog is shown.
                        showSoundNotification(context, message.title, message.message, 10016,
                                17, NotificationTag.PICK_ORDER_REMIND, message.categoryInfo, message.importanceInfo, "");
                    } else if (originUri.toString().equals(PushResourceDao.PUSH_TAKE_AWAY.toString())) {
                        RetailPushHandler.showCommentReportAlert(context, message);
                    } else if (originUri.toString().equals(PushResourceDao.PUSH_REFUND_RISK.toString())) {
                        RetailPushHandler.showCloseOrderAlert(context, message);
                    } else if (originUri.toString().equals(PushResourceDao.PUSH_SYSTEM_CONFIG.toString())) {
                        //有配置更新时触发下次拉取配置
                        RetailPushHandler.refreshConfigPolling(context);
                    } else if (originUri.toString().equals(PushResourceDao.PUSH_ORDER_CS_MSG_ALL.toString())) {
                        //IM群消息处理逻辑
                        if (!ActivityStackTracker.hasForegroundActivity()) {
                            //无前台页面时发通知，并将当前uri传递给主页
                            String uri = "itakeawaybiz://waimaieapi.example/main" + "?pushUrl=" + message.uri;
                            // Only an app with no foreground activity gets a notification; with an
                            // activity in front this branch does nothing. The intent's data is the
                            // fixed main deep link with message.uri appended unchanged as the
                            // pushUrl query value.
                            Intent intent = new Intent();
                            intent.setData(Uri.parse(uri));
                            NotificationHelper2.showLegacyNotification(context,
                                    message.title, message.message, 10018, intent,
                                    NotificationTag.IM_UNREAD.toString(), message.categoryInfo, message.importanceInfo);
                        }
                    } else if (originUri.toString().equals(PushResourceDao.PUSH_ORDER_ADDRESS_UPDATA.toString())) {
                        RetailPushHandler.handleOrderAddressChange(context, message);
                    } else if (originUri.toString().equals(PushResourceDao.PUSH_ORDER_CS_COMPENSATION.toString())) {
                        // A zero order view id skips the sync, the dialog and the notification, so
                        // nothing visible happens.
                        if (message.wm_order_view_id != 0) {
                            OrderRequest.builder().timeout(message.wm_order_view_id).build().load();
                        }
                        // Foreground state picks the channel. With an activity in front, a dialog
                        // offers cancel and watch-detail buttons, and watch-detail opens the order
                        // through OrderDetailClickListener. Otherwise an order notification is
                        // posted.
                        if (ActivityStackTracker.hasForegroundActivity()) {
                            // If the foreground check passes but no tracked activity comes back,
                            // or it is finishing, neither a dialog nor a notification appears.
                            Activity currActivity = ActivityStackTracker.getCurrentActivityIfIncluded();
                            //前台时弹窗提示
                            if (currActivity != null && !currActivity.isFinishing()
                                    && message.wm_order_view_id != 0) {
                                DialogUtils.showDialog(currActivity, 12000, message.title, message.message,
                                        context.getString(R.string.cancel), null, context.getString(R.string.alert_watch_detail),
                                        new OrderDetailClickListener(message, context));
                            }
                        } else {
                            //后台时通知栏提示
                            if (message.wm_order_view_id != 0) {
                                // The order id is passed as a decimal string, for example 987
                                // becomes "987".
                                OrderApi.getOrder().showOrderNotification(context, message.title, message.message, String.valueOf(message.wm_order_view_id));
                            }
                        }
                    } else if (originUri.toString().equals(PushResourceDao.PUSH_IM_MSG_WM_FIRST.toString()) || originUri.toString().equals(PushResourceDao.PUSH_IM_MSG_GROUP_FIRST.toString())) {
                        //外卖及群首次消息
                        Activity currActivity = ActivityStackTracker.getCurrentActivityIfIncluded();
                        // With no tracked activity, or with a SessionActivity on top, the whole
                        // dispatch ends here with no sound and no sync.
                        if (currActivity == null || (currActivity instanceof SessionActivity)) {
                            return;
                        }
                        // The per-account key is key_im_sound0 plus the account id, and it
                        // defaults to true, so an unset preference plays the bell. Turning it off
                        // replaces the bell with a message sync.
                        final boolean currentEnable = SpManager.clearObservers().getBoolean("key_im_sound0" + PoiLicenseHelper.getAccountId(), true);
                        IIM im = AdapterManager.getInstance().findAdapter(IIM.class, true);
                        if (currentEnable) {
                            // 30 is passed to PushSoundManager with the pushed sound name and URL;
                            // the bell type event is tracked only when the sound plays.
                            PushSoundManager.getInstance().play(context, message.soundName, message.soundUrl, 30);
                            OceanEventTracker.trackBellTypeEvent(context, message.soundName);
                        } else {
                            im.syncMessages();
                        }
                    } else if (originUri.toString().equals(PushResourceDao.PUSH_IM_MSG_NO_REPLY_2_MIN.toString()) || originUri.toString().equals(PushResourceDao.PUSH_IM_CUSTOMER_FIRST_MSG_UNREAD_TWO_MINUTES.toString())) {
                        //外卖超过2分钟没回复;群超过2分钟没回复
                        final boolean currentEnable = SpManager.clearObservers().getBoolean("key_im_sound1" + PoiLicenseHelper.getAccountId(), true);
                        // This branch reads its own key, key_im_sound1 plus the account id,
                        // default true. Unlike the first-message branch, it runs even with no
                        // current activity or inside a chat screen, and it passes 36 when playing.
                        IIM im = AdapterManager.getInstance().findAdapter(IIM.class, true);
                        if (currentEnable) {
                            PushSoundManager.getInstance().play(context, message.soundName, message.soundUrl, 36);
                            OceanEventTracker.trackBellTypeEvent(context, message.soundName);
                        } else {
                            im.syncMessages();
                        }
                    } else if (originUri.toString().equals(PushResourceDao.PUSH_IM_AD_REMIND.toString())) {
                        //广告消息
                        PushSoundManager.getInstance().play(context, message.soundName, message.soundUrl, 38);
                        // The ad bell above plays unconditionally with 38, with no preference
                        // check, and is tracked right after.
                        OceanEventTracker.trackBellTypeEvent(context, message.soundName);
                    } else if (originUri.toString().equals(PushResourceDao.PUSH_IM_MSG_CHANGEBLE.toString()) && !GrayStrategyManager.getInstance().isGrayEnabled()) {
                        //IM服务消息
                        RouterMetricReporter.reportVoiceReport((short) -1, false, 11, null);
                        // This branch matches only while GrayStrategyManager's gray is off. With
                        // it on, the URI falls through to the later tests and ends in the
                        // illegal-uri log if none of them match.
                        IIM im = AdapterManager.getInstance().findAdapter(IIM.class, true);
                        // readMsg 1 hands the message to the IM adapter as a read update with no
                        // sound. Any other value follows the key_im_sound2 preference, which
                        // either plays with 37 or syncs messages.
                        if (message.readMsg == 1) {
                            //设置已读
                            im.onPushMessage(message);
                        } else {
                            final boolean currentEnable = SpManager.clearObservers().getBoolean("key_im_sound2" + PoiLicenseHelper.getAccountId(), true);
                            if (currentEnable) {
                                PushSoundManager.getInstance().play(context, message.soundName, message.soundUrl, 37);
                                OceanEventTracker.trackBellTypeEvent(context, message.soundName);
                            } else {
                                im.syncMessages();
                            }
                        }
                    } else if (originUri.toString().equals(PushResourceDao.PUSH_IM_NO_REPLY_REMIND.toString())) {
                        //IM用户未回复提醒通知
                        IIM im = AdapterManager.getInstance().findAdapter(IIM.class, true);
                        // The IM adapter receives message.message, the body text, as its user id.
                        im.setUserId(message.message);
                    } else if (originUri.toString().equals(PushResourceDao.PUSH_PRE_ORDER_COUNT.toString())) {
                        //预订单数量信息
                        RequestPreOrderEvent event = new RequestPreOrderEvent();
                        // The pushed text travels in the event's message field; no network flag is
                        // set here.
                        event.message = message.message;
                        RequestPreOrderEvent.sendRequestPreOrder(event);
                    } else if (originUri.toString().equals(PushResourceDao.PUSH_SYNC_ORDER.toString())) {
                        //部分订单信息有变，实时同步
                        OrderRequest.builder().timeout(message.wm_order_view_id).build().load();
                    } else if (originUri.toString().equals(PushResourceDao.PUSH_MESSAGE_COUNT.toString())) {
                        //消息数量更新
                        AppLogger.logInfo("", message.refundCount + "" + message.reminderCount
                                + "cansunCount：" + message.cansunCount
                                + "responsibleCount：" + message.responsibleCount);

                        // Pushes for another store are ignored. The numeric wmPoiId is compared as
                        // a string with the logged-in account id, so 42 matches only "42".
                        if (!String.valueOf(message.wmPoiId).equals(PoiLicenseHelper.getAccountId())) {
                            return;
                        }

                        // When checkBusinessPushReceived returns true for the message's Gson JSON,
                        // dispatch stops before any count is applied.
                        if (KeepAliveUtils.checkBusinessPushReceived(context, new Gson().toJson(message))) {
                            return;
                        }
                        Log.i("push_received", "点评 收到消息 ：" + message.msgUnionID);

                        // On the retail gray path only polling runs; the detail lists and counters
                        // below are skipped.
                        if (OrderRetailGrayManager.getInstance().isOrderRetailInGray()) {//闪购新链路
                            AppLogger.logInfo(TAG, "闪购新链路 itakeawaybiz://push.red.dot.update 调用同步进行数据更新");
                            OrderUtil.startPolling(null);
                            return;
                        }

                        // The refund and reminder detail lists are parsed separately, and each
                        // goes to its own subscriber, which also carries the pushed count.
                        OrderBaseInfo.getOrderDetails(message.refundDetails).subscribe(new RefundListSubscriber(message));
                        OrderBaseInfo.getOrderDetails(message.reminderDetails).subscribe(new ReminderListSubscriber(message));

                        // Each counter below is applied only when it is non-negative. A pushed -1
                        // leaves that figure untouched, while 0 is still sent.
                        if (message.cansunCount >= 0) {
                            OrderApi.getOrderOperations().refreshTodayOrders(AppEnv.getAppContext(), message.cansunCount);
                        }

                        if (message.unreadMessageCount >= 0) {
                            OrderApi.getOrderOperations().updateTodayOrders(AppEnv.getAppContext(), message.unreadMessageCount);
                        }

						if (message.responsibleCount >= 0) {
							OrderApi.getOrderOperations().updateResponsible(AppEnv.getAppContext(), message.responsibleCount);
						}
                    } else if (originUri.toString().equals(PushResourceDao.PUSH_PRINT_TEMPLATE_CHANGE.toString())) {
                        //打印模板更新
                        AppLogger.logInfo(TAG, "printsetting://printtemplate.change : Update print Template");
                        // The template is cleared before it is updated, and both calls receive
                        // TAG.
                        OrderApi.getPrint().clearTemplate(TAG);
                        OrderApi.getPrint().updateTemplate(TAG);
                    } else if (originUri.toString().equals(PushResourceDao.PUSH_PRINT_SAFE_CARD_CHANGE.toString())) {
                        //打印安全卡参数更新
                        AppLogger.logInfo(TAG, "printsetting://printsafecard.change");
                        // Only updateSafeCard runs here; the print template is not touched.
                        OrderApi.getPrint().updateSafeCard(TAG);
                    } else if (originUri.toString().equals(PushResourceDao.PUSH_RATE_REMIND.toString())) {
                        //商家评价提醒
                        RetailPushHandler.dispatchPush(context, message);
                    } else if (TextUtils.equals(PushResourceDao.PUSH_DELIVERY_BIND.toString(), originUri.toString())) {
                        //配送绑定
                        RetailPushHandler.handleDeliveryBind(String.valueOf(message.originWmPoiId), message.operateType, message.redirect_uri);
                    } else if (TextUtils.equals(PushResourceDao.AUTO_DELIVER_FAILED.toString(), originUri.toString())) {
                        // TextUtils.equals accepts null on either side. The failure notification
                        // uses id 10025 and is followed by a store sound keyed by the origin store
                        // id as a string and by order_push_seq.
                        NotificationHelper2.showNotification(context, 10025,
                                message.title, message.message,
                                NotificationTag.AUTO_DELIVER_FAILED.toString(), message.categoryInfo, message.importanceInfo);
                        RetailPushHandler.playPoiSound(String.valueOf(message.originWmPoiId), message.order_push_seq);
                    } else if (originUri.toString().equals(PushResourceDao.PUSH_SLOW_ORDER_WITH_RING.toString())) {
                        //出餐有声忙时
                        if (message.wmPoiId == message.poiId) {
                            // Runs only when the two store ids in the message are equal. It calls
                            // the slow-order handler, a default order load, a load scoped to the
                            // order view id, and then a per-order update with code 58000 for a
                            // nonzero id.
                            OrderApi.getOrder().handleSlowOrderPush(message);

                            OrderRequest.create().load();

                            OrderRequest.builder().timeout(message.wm_order_view_id).build().load();
                            if (message.wm_order_view_id != 0) {
                                OrderApi.getOrderOperations().updateOrder(58000, message.wm_order_view_id + "", 0, null);
                            }

                            AppLogger.logInfo("", "出餐慢push,播放铃声 uri:" + originUri);
                        }
                    } else if (originUri.toString().equals(PushResourceDao.PUSH_MEAL_NOT_ON_TIME.toString())) {
                        //出餐慢播放铃声
                        AppLogger.logInfo(TAG, "PUSH-------PUSH_MEAL_NOT_ON_TIME" + originUri.toString());
                        RetailPushHandler.handleMealNotOnTime(message);

                        // After the handler, the order named by wm_order_view_id is synced.
                        OrderRequest.builder().timeout(message.wm_order_view_id).build().load();
                    } else if (originUri.toString().equals(PushResourceDao.PUSH_MEAL_SLOW_AUDIT_NOTICE.toString())) {
                        // jsonLogVO is passed on unchanged.
                        RetailPushHandler.handleMealSlowAudit(message, jsonLogVO);
                    } else if (originUri.toString().equals(PushResourceDao.PUSH_SLOW_ORDER_NO_RING.toString())) {
                        //出餐超时无声忙时
                        if (message.wmPoiId == message.poiId) {
                            // Same store-id guard as the ringing variant, but only the default
                            // order load runs, with no sound handler and no per-order update.
                            OrderRequest.create().load();
                        }
                    } else if (originUri.toString().equals(PushResourceDao.THIRD_DELIVER_DETAIL.toString())) {
                        // The three THIRD_DELIVER_* pushes share handlePushWithType and differ
                        // only by the type code 1001, 1002 or 1003.
                        OrderApi.getOrder().handlePushWithType(message, 1001);
                    } else if (originUri.toString().equals(PushResourceDao.THIRD_DELIVER_UPDATE_FEE_QUERY.toString())) {
                        OrderApi.getOrder().handlePushWithType(message, 1002);
                    } else if (originUri.toString().equals(PushResourceDao.THIRD_DELIVER_CANCEL_RESULT_QUERY.toString())) {
                        OrderApi.getOrder().handlePushWithType(message, 1003);
                    } else if (originUri.toString().equals(PushResourceDao.PUSH_COMMENT_APPEAL_MSG.toString())) {
                        String url = message.link_url;
                        // The notification title prefers link_name and falls back to title when
                        // link_name is null or empty. A tap opens link_url with ACTION_VIEW under
                        // id 10010.
                        String title = !TextUtils.isEmpty(message.link_name) ? message.link_name : message.title;
                        Uri uri = Uri.parse(url);
                        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        NotificationHelper2.showLegacyNotification(context, title, message.message,
                                10010, intent, NotificationHelper.NotificationTag.MSG_BUSINESS.toString(), message.categoryInfo, message.importanceInfo);
                    } else if (originUri.toString().equals(PushResourceDao.SCS_STATUS_UPDATE.toString())) {
                        //IM开关更新广播
                        final Intent in = new Intent("action_update_scs_status");
                        // The text and number scripts are each built from a show and value pair of
                        // the message, then sent as an implicit broadcast with action
                        // action_update_scs_status.
                        ScsData.SubScript textScript = new ScsData.SubScript(message.textShow, message.textValue);
                        ScsData.SubScript numScript = new ScsData.SubScript(message.scriptShow, message.scriptValue);
                        in.putExtra("key_text_script", textScript);
                        in.putExtra("key_num_script", numScript);
                        context.sendBroadcast(in);
                    } else if (originUri.toString().equals(PushResourceDao.ORDER_LOGISTIC_RIGHT_CHANGE.toString())) {
                        //订单运力权益信息变更
                        if (jsonLogVO != null) {
                            // The order id comes from jsonLogVO, not from the message. optString
                            // returns an empty string for a missing key, which skips the sync. A
                            // non-numeric value makes Long.parseLong throw NumberFormatException,
                            // which the outer catch handles.
                            String wmOrderViewId = jsonLogVO.optString("wmOrderViewId");
                            if (!TextUtils.isEmpty(wmOrderViewId)) {
                                long orderViewId = Long.parseLong(wmOrderViewId);
                                OrderRequest.builder().timeout(orderViewId).build().load();
                                AppLogger.logInfo(TAG, "sync order by ui://push.paotuiRightsChange push");
                            }
                        }
                    } else if (originUri.toString().equals(PushResourceDao.PHF_COMPENSATE_DONE.toString())) {
                        //配送险订单赔付结束，同步订单
                        OrderRequest.builder().timeout(message.wm_order_view_id).build().load();
                    } else {
                        // An unrecognised URI is only logged; nothing goes to MonitorManager2 and
                        // no exception is raised.
                        AppLogger.logError("illegal push uri:" + originUri.toString());
                    }
                } catch (final Exception e) {
                    // The exception is logged with TAG first, then the same exception is reported
                    // to the monitor.
                    AppLogger.logExceptionWithTag(TAG, e);
                    MonitorManager2.getInstance().reportException(e, TAG);
                }
            }
        }
    }

    /**
     * Runs the same routing table as dispatchPushMessage but ignores the disabled flag and takes
     * no categoryInfo argument; each notification reads message.categoryInfo.
     */
    private static void handlePushMessage(PushMessage message, String payload, JSONObject jsonLogVO) {
        final Context context = getContext();
        AppLogger.logInfo(TAG, "onReceivePushMessage:" + payload);
        // On an empty or null uri this returns before the try block, after the payload has already
        // been logged.
        if (TextHighlightUtils.isEmptyOrNullText(message.uri)) {
            return;
        }
        // As in the public entry, one catch at the end absorbs any exception raised by a branch.
        try {
            AppLogger.logInfo("闪购新链路 onReceivePushMessage", GsonProvider2.getGson().toJson(message));
            // The URI's string form feeds every test below, and the tests run in the same order as
            // in dispatchPushMessage.
            Uri originUri = Uri.parse(message.uri);
            //催单有声
            if (originUri.toString().equals(PushResourceDao.REMIND_ORDER_MSG.toString())) {
                if (OrderRetailGrayManager.getInstance().isOrderRetailInGray()) {//闪购新链路
                    AppLogger.logInfo(TAG, "闪购新链路 reminder://reminder.new 调用同步进行数据更新");
                    OrderUtil.startPolling(null);
                    // A reminderCount of 0 or -2 cancels notification 10006; a reminderCount of 5
                    // shows it with page code 14 and no custom sound.
                    if (message.reminderCount <= 0) {
                        OrderNotificationUtil.cancelNotification(10006);
                    } else {
                        String title = "店铺助手";
                        String text = "有新的用户催单请及时处理";
                        int pageCode = 14;
                        String sound = "";
                        OrderNotificationUtil.showNotification(context, title, text, 10006, pageCode, OrderNotificationUtil.OrderNotificationTag.TIP_REMINDER, sound);
                    }
                } else {
                    ReminderManager.setReminderCount(context, message.reminderCount);
                }

                // 60100 is sent with the order id string only for a nonzero wm_order_view_id.
                if (message.wm_order_view_id != 0) {
                    OrderApi.getOrderOperations().updateOrder(60100, message.wm_order_view_id + "", 0, null);
                }
            } else if (originUri.toString().equals(PushResourceDao.PUSH_ORDER_STATUS_CHANGE.toString())) {
                //推送：订单状态变更通知
                RetailPushHandler.handleOrderStatus(context, message);
            } else if (originUri.toString().equals(PushResourceDao.PUSH_ORDER_PRESSURE_INFO.toString())) {
                //推送：订单压力信息
                AppLogger.logInfo(TAG, "push orderPressure:" + message);
                RetailPushHandler.handleOrderPressure(message, jsonLogVO);
            } else if (originUri.toString().equals(PushResourceDao.PUSH_RIDER_REPORT_DININGOUT_DELAY.toString())) {
                //骑手延时
                RetailPushHandler.playOrderSound(message.wm_order_view_id);
                showDiningOutNotification(context, message.title, message.message, 10024,
                        -1, NotificationHelper.NotificationTag.NOTIFICATION_ID_DININGOUT_DELAY,
                        message.categoryInfo, message.importanceInfo, "");
            } else if (originUri.toString().equals(PushResourceDao.PUSH_REFUND_PROMPT.toString())) {
                //新的退单提示
                AppLogger.logInfo(TAG, "push Refund:" + message);
                // RefundPushMessage.fromPushMessage adapts the message; a conversion failure lands
                // in the catch at the end.
                RetailPushHandler.handleRefund(context, RefundPushMessage.fromPushMessage(message));
            } else if (originUri.toString().equals(PushResourceDao.PUSH_LOGISTICS_STATUS_CHANGE.toString())) {
                //配送方状态变更通知
                RetailPushHandler.handleLogisticStatus(context, message);
            } else if (originUri.toString().equals(PushResourceDao.PUSH_ABNORMAL_ORDER.toString())) {
                // Notification 10019 is posted, with sound, only when show_notice is true.
                if (message.show_notice) {
                    showNotificationWithPage(context, message.title, message.message, 10019,
                            21, true, NotificationTag.ABNORMAL_ORDER, message.categoryInfo, message.importanceInfo);
                }

                final boolean isGray = CommonGrayManager.isGray("");
                final boolean isGraySG = PoiLicenseHelper.isRetailPoi() && CommonGrayManager.isSgGrayPlay();
                // When isGray is false and a retail store is in the sound gray, isGraySG is true,
                // so the speech plays without the OceanBuilder event.
                if (isGray || isGraySG) {
                    String zbSpecialMessage = message.zbSpecialMessage;
                    String specialMessage = message.specialMessage;
                    if (!TextUtils.isEmpty(zbSpecialMessage)) {
                        if (isGray) {
                            OceanBuilder.forPageWithIds(context, "", "").build().send();
                        }
                        AppLogger.logInfo(TAG, "push abnormal order paotui in urge zbSpecialMessage:" + zbSpecialMessage);
                        SoundManager.playEmbedTTSSound(75, zbSpecialMessage, true);
                        OrderRingRecordUtil.saveRingRecord(75);
                    } else if (!TextUtils.isEmpty(specialMessage)) {
                        AppLogger.logInfo(TAG, "push abnormal order paotui not in urge");
                        // recovery 0 with exceptionType 16 delays the speech by 30000 ms on the UI
                        // thread; recovery 0 with exceptionType 15 speaks at once.
                        if (message.recovery == 0 && message.exceptionType == 16) {
                            ThreadManager.getInstance().postDelayed(ThreadManager.ThreadType.UI, new PlaySoundTask(specialMessage), 30000L);
                        } else {
                            SoundManager.playTTSSound(75, specialMessage, false);
                        }
                        OrderRingRecordUtil.saveRingRecord(75);
                    }
                }

                // Synced for every abnormal-order push, even when no sound played.
                OrderRequest.builder().timeout(message.wm_order_view_id).build().load();
            } else if (originUri.toString().equals(PushResourceDao.PUSH_RESTURANT_CLOSE.toString())) {
                String title = message.title;
                String text = message.message;
                String rest_remind = message.rest_remind;
                String categoryInfo = message.categoryInfo;
                int importanceInfo = message.importanceInfo;
                // Inside showRestNotification the notification uses id 10005 and opens the main
                // intent with the rest extras.
                showRestNotification(context, title, text, rest_remind, categoryInfo, importanceInfo);

                PoiLicenseHelper.refreshPoiInfo(context);
                if (message.alert && ActivityStackTracker.getCurrentActivityIfIncluded() != null
                        && !ActivityStackTracker.getCurrentActivityIfIncluded().isFinishing()) {
                    //展示 alert 弹窗
                    OrderAlertDialogs.showFlutterCustomAlert(ActivityStackTracker.getCurrentActivityIfIncluded(), message, jsonLogVO);
                }
            } else if (originUri.toString().equals(PushResourceDao.PUSH_LOGISTICS_TIME_CHANGE.toString())) {
                String action = PushResourceDao.LOGISTICS_TIME_ACTION.toString();
                NotificationHelper2.showLegacyNotification(context, message.title, message.message, 10007, new Intent(action),
                        NotificationTag.TIME_CHANGED.toString(), message.categoryInfo, message.importanceInfo);
                if (message.alert) {
                    // notifyLogisticsTimeChange picks the dialog by message.type; types other than
                    // 1 to 3 show nothing.
                    notifyLogisticsTimeChange(context, message);
                }
            } else if (originUri.toString().equals(PushResourceDao.PUSH_PRE_ORDER_REMIND.toString())) {
                //预订单通知内容
                AppLogger.logInfo(TAG, "push Preorder:" + message.preOrderDetails);
                PushTokenCache tokenCache = PushTokenCache.getInstance();
                long pushTime = tokenCache.getTokenTime(message.uniqueToken);
                // Only a token whose stored time reads -1 is processed, and it is recorded before
                // its details are parsed.
                if (pushTime == -1) {
                    //该token没有被使用过
                    AppLogger.logInfo(TAG, "deal preorderpush " + message.uniqueToken + " " + message.preOrderDetails);
                    tokenCache.recordToken(message.uniqueToken);
                    OrderBaseInfo.getOrderDetails(message.preOrderDetails).subscribe(new PreOrderSubscriber(context, message));

                    OrderApi.getOrder().notifyRemind("push_pre_order_remind");
                    RequestPreOrderEvent event = new RequestPreOrderEvent();
                    event.needRequestFromNetwork = true;
                    RequestPreOrderEvent.sendRequestPreOrder(event);
                } else {
                    //token已被使用过，丢弃
                    AppLogger.logInfo(TAG, "discard preorderpush " + message.uniqueToken + " " + message.preOrderDetails);
                    // The repeat is logged with its token and details, and then the token is
                    // removed.
                    tokenCache.removeToken(message.uniqueToken);
                }

                // Loaded for both new and repeated pre-order pushes.
                OrderRequest.builder().build().load();
            } else if (originUri.toString().equals(PushResourceDao.PUSH_POI_FETCH_REMIND.toString())) {
                //商家被抢单提醒
                showPageNotification(context, message.title, message.message, 10000, -1, NotificationTag.POI_FETCH_REMIND, message.categoryInfo, message.importanceInfo);
                String linkUrl = message.linkUrl;
                if (message.alert && ActivityStackTracker.getCurrentActivityIfIncluded() != null
                        && !ActivityStackTracker.getCurrentActivityIfIncluded().isFinishing()) {
                    // A linkUrl containing /im/right/IMRightCenterActivity gets link and cancel
                    // buttons. An empty linkUrl, or any other path, gets only the link button with
                    // the dismissing listener.
                    if (!TextHighlightUtils.isEmptyOrNullText(linkUrl) && linkUrl.contains("/im/right/IMRightCenterActivity")) {
                        DialogBuilder.AlertDialogBuilder builder = new DialogBuilder.AlertDialogBuilder(new ContextThemeWrapper(ActivityStackTracker.getCurrentActivityIfIncluded(), R.style.Theme_RooDesign));
                        builder.setTitle(message.title);
                        builder.setMessage(message.message);
                        builder.setPositiveButton(message.linkText, new LinkDialogClickListener(linkUrl));
                        builder.setNegativeButton(TextResources.getString(R.string.cancel), null);
                        AlertDialogWrapper.create(ActivityStackTracker.getCurrentActivityIfIncluded(), builder.create()).show(12000);
                    } else {
                        DialogBuilder.AlertDialogBuilder builder = new DialogBuilder.AlertDialogBuilder(new ContextThemeWrapper(ActivityStackTracker.getCurrentActivityIfIncluded(), R.style.Theme_RooDesign));
                        builder.setTitle(message.title);
                        builder.setMessage(message.message);
                        builder.setPositiveButton(message.linkText, new LinkDialogDismissListener(linkUrl));
                        AlertDialogWrapper.create(ActivityStackTracker.getCurrentActivityIfIncluded(), builder.create()).show(12000);
                    }
                }
                // Store info is refreshed last, after any dialog.
                PoiLicenseHelper.refreshPoiInfo(context);

            } else if (originUri.toString().equals(PushResourceDao.PUSH_ALERT_INFOMATION.toString())) {
                if (message.alert) {
                    OrderAlertDialogs.createConfirmDialog(ActivityStackTracker.getCurrentActivityIfIncluded(), 12000, message.title, message.message);
                }
                NotificationHelper2.showNotification(context, 10010, message.title,
                        message.message, NotificationTag.ALERT_INFOMATION.toString(), message.categoryInfo, message.importanceInfo);
            } else if (originUri.toString().startsWith(PushResourceDao.PUSH_MSG_BUSINESS_V2.toString())) {
                // The V2 prefix is checked first because both business tests match by prefix.
                RetailPushHandler.dispatchNotifications(context, message);
            } else if (originUri.toString().startsWith(PushResourceDao.PUSH_MSG_BUSINESS.toString())) {
                RetailPushHandler.dispatchPush(context, message);
            } else if (originUri.toString().equals(PushResourceDao.PUSH_EMERGENCY.toString())) {
                // Page code 1 is put on the main intent because it is not -1.
                showPageNotification(context, message.title, message.message, 10013,
                        1, NotificationHelper.NotificationTag.EMERGENCY, message.categoryInfo, message.importanceInfo);
                if (message.alert && ActivityStackTracker.getCurrentActivityIfIncluded() != null
                        && !ActivityStackTracker.getCurrentActivityIfIncluded().isFinishing()) {
                    final WmAlertDialog dialog = new WmAlertDialog.Builder(ActivityStackTracker.getCurrentActivityIfIncluded())
                            .setTitle(message.title)
                            .setMessage(message.message)
                            .setPositiveButton(context.getString(R.string.dialog_btn_i_get_it), null)
                            .create();
                    // Outside taps are ignored, so the "got it" button is the on-screen way to
                    // close this dialog.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.showWhenAvailable(12000);
                }
            } else if (originUri.toString().equals(PushResourceDao.PUSH_ORDER_CHARGE_BUSINESS.toString())) {
                //新订单收费
                RetailPushHandler.requestSettlementMoney(null, context, message);
            } else if (originUri.toString().equals(PushResourceDao.PUSH_LOGISTICS_BUSY.toString())) {
                //运力繁忙
                showSoundNotification(context, message.title, message.message,
                        10009, 11,
                        NotificationTag.LOGISTICS_BUSY, message.categoryInfo, message.importanceInfo, "");
            } else if (originUri.toString().equals(PushResourceDao.PUSH_LOG_UPLOAD.toString())) {
                //上传日志
                String token = Push.getToken(context);
                // A null push token falls back to the session id as the upload label.
                AppLogger.uploadRecentLogs(token == null ? DeviceInfo2.getSessionId() : token);
            } else if (originUri.toString().equals(PushResourceDao.PUSH_PICK_ORDER_REMIND.toString())) {
                //取餐提醒
                if (message.alert && ActivityStackTracker.getCurrentActivityIfIncluded() != null
                        && !ActivityStackTracker.getCurrentActivityIfIncluded().isFinishing()) {
                    DialogUtils.showDialog(ActivityStackTracker.getCurrentActivityIfIncluded(), 12000, message.title,
                            message.message, "", new PickOrderClickListener(context), "", new EmptyClickListener());
                }
                // Page code 17, the same code PickOrderClickListener uses, is attached to the
                // notification intent.
                showSoundNotification(context, message.title, message.message, 10016,
                        17, NotificationTag.PICK_ORDER_REMIND, message.categoryInfo, message.importanceInfo, "");
            } else if (originUri.toString().equals(PushResourceDao.PUSH_TAKE_AWAY.toString())) {
                RetailPushHandler.showCommentReportAlert(context, message);
            } else if (originUri.toString().equals(PushResourceDao.PUSH_REFUND_RISK.toString())) {
                RetailPushHandler.showCloseOrderAlert(context, message);
            } else if (originUri.toString().equals(PushResourceDao.PUSH_SYSTEM_CONFIG.toString())) {
                //有配置更新时触发下次拉取配置
                RetailPushHandler.refreshConfigPolling(context);
            } else if (originUri.toString().equals(PushResourceDao.PUSH_ORDER_CS_MSG_ALL.toString())) {
                //IM群消息处理逻辑
                if (!ActivityStackTracker.hasForegroundActivity()) {
                    //无前台页面时发通知，并将当前uri传递给主页
                    String uri = "itakeawaybiz://waimaieapi.example/main" + "?pushUrl=" + message.uri;
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(uri));
                    // Posted only when no activity is in front; the main deep link carries the
                    // original URI in pushUrl.
                    NotificationHelper2.showLegacyNotification(context,
                            message.title, message.message, 10018, intent,
                            NotificationTag.IM_UNREAD.toString(), message.categoryInfo, message.importanceInfo);
                }
            } else if (originUri.toString().equals(PushResourceDao.PUSH_ORDER_ADDRESS_UPDATA.toString())) {
                RetailPushHandler.handleOrderAddressChange(context, message);
            } else if (originUri.toString().equals(PushResourceDao.PUSH_ORDER_CS_COMPENSATION.toString())) {
                // With a zero order id there is no sync here and neither a dialog nor a
                // notification below.
                if (message.wm_order_view_id != 0) {
                    OrderRequest.builder().timeout(message.wm_order_view_id).build().load();
                }
                if (ActivityStackTracker.hasForegroundActivity()) {
                    Activity currActivity = ActivityStackTracker.getCurrentActivityIfIncluded();
                    //前台时弹窗提示
                    if (currActivity != null && !currActivity.isFinishing()
                            && message.wm_order_view_id != 0) {
                        // The cancel button has no listener; the watch-detail button opens the
                        // order detail route.
                        DialogUtils.showDialog(currActivity, 12000, message.title, message.message,
                                context.getString(R.string.cancel), null, context.getString(R.string.alert_watch_detail),
                                new OrderDetailClickListener(message, context));
                    }
                } else {
                    //后台时通知栏提示
                    if (message.wm_order_view_id != 0) {
                        OrderApi.getOrder().showOrderNotification(context, message.title, message.message, String.valueOf(message.wm_order_view_id));
                    }
                }
            } else if (originUri.toString().equals(PushResourceDao.PUSH_IM_MSG_WM_FIRST.toString()) || originUri.toString().equals(PushResourceDao.PUSH_IM_MSG_GROUP_FIRST.toString())) {//外卖及群首次消息
                Activity currActivity = ActivityStackTracker.getCurrentActivityIfIncluded();
                // Returns out of handlePushMessage entirely when no activity is tracked or a
                // SessionActivity is on top.
                if (currActivity == null || (currActivity instanceof SessionActivity)) {
                    return;
                }
                // An unset preference reads true, so the sound plays by default; false switches to
                // a message sync.
                final boolean currentEnable = SpManager.clearObservers().getBoolean("key_im_sound0" + PoiLicenseHelper.getAccountId(), true);
                IIM im = AdapterManager.getInstance().findAdapter(IIM.class, true);
                if (currentEnable) {
                    PushSoundManager.getInstance().play(context, message.soundName, message.soundUrl, 30);
                    OceanEventTracker.trackBellTypeEvent(context, message.soundName);
                } else {
                    im.syncMessages();
                }
            } else if (originUri.toString().equals(PushResourceDao.PUSH_IM_MSG_NO_REPLY_2_MIN.toString()) || originUri.toString().equals(PushResourceDao.PUSH_IM_CUSTOMER_FIRST_MSG_UNREAD_TWO_MINUTES.toString())) {//外卖超过2分钟没回复;群超过2分钟没回复
                // key_im_sound1 plus the account id controls this pair of no-reply pushes, and 36
                // is passed to the player.
                final boolean currentEnable = SpManager.clearObservers().getBoolean("key_im_sound1" + PoiLicenseHelper.getAccountId(), true);
                IIM im = AdapterManager.getInstance().findAdapter(IIM.class, true);
                if (currentEnable) {
                    PushSoundManager.getInstance().play(context, message.soundName, message.soundUrl, 36);
                    OceanEventTracker.trackBellTypeEvent(context, message.soundName);
                } else {
                    im.syncMessages();
                }
            } else if (originUri.toString().equals(PushResourceDao.PUSH_IM_AD_REMIND.toString())) {//广告消息
                // There is no preference check: ad reminders always play with 38.
                PushSoundManager.getInstance().play(context, message.soundName, message.soundUrl, 38);
                OceanEventTracker.trackBellTypeEvent(context, message.soundName);
            } else if (originUri.toString().equals(PushResourceDao.PUSH_IM_MSG_CHANGEBLE.toString()) && !GrayStrategyManager.getInstance().isGrayEnabled()) {//IM服务消息
                // The voice metric is reported before readMsg is read, whichever way the branch
                // then goes.
                RouterMetricReporter.reportVoiceReport((short) -1, false, 11, null);
                IIM im = AdapterManager.getInstance().findAdapter(IIM.class, true);
                // readMsg 1 marks the message read through the adapter, without sound.
                if (message.readMsg == 1) {
                    //设置已读
                    im.onPushMessage(message);
                } else {
                    final boolean currentEnable = SpManager.clearObservers().getBoolean("key_im_sound2" + PoiLicenseHelper.getAccountId(), true);
                    if (currentEnable) {
                        PushSoundManager.getInstance().play(context, message.soundName, message.soundUrl, 37);
                        OceanEventTracker.trackBellTypeEvent(context, message.soundName);
                    } else {
                        im.syncMessages();
                    }
                }
            } else if (originUri.toString().equals(PushResourceDao.PUSH_IM_NO_REPLY_REMIND.toString())) {
                //IM用户未回复提醒通知
                IIM im = AdapterManager.getInstance().findAdapter(IIM.class, true);
                // The IM user id is taken from the message body text.
                im.setUserId(message.message);
            } else if (originUri.toString().equals(PushResourceDao.PUSH_PRE_ORDER_COUNT.toString())) {
                //预订单数量信息
                RequestPreOrderEvent event = new RequestPreOrderEvent();
                event.message = message.message;
                RequestPreOrderEvent.sendRequestPreOrder(event);
            } else if (originUri.toString().equals(PushResourceDao.PUSH_SYNC_ORDER.toString())) {
                //部分订单信息有变，实时同步
                OrderRequest.builder().timeout(message.wm_order_view_id).build().load();
            } else if (originUri.toString().equals(PushResourceDao.PUSH_MESSAGE_COUNT.toString())) {
                //消息数量更新
                AppLogger.logInfo("", message.refundCount + "" + message.reminderCount
                        + "cansunCount：" + message.cansunCount
                        + "responsibleCount：" + message.responsibleCount);

                // Account guard: a wmPoiId whose string form differs from the account id ends the
                // dispatch.
                if (!String.valueOf(message.wmPoiId).equals(PoiLicenseHelper.getAccountId())) {
                    return;
                }

                // Returns when the keep-alive check on the message's Gson JSON returns true.
                if (KeepAliveUtils.checkBusinessPushReceived(context, new Gson().toJson(message))) {
                    return;
                }

                Log.i("push_received", "点评 收到消息 ：" + message.msgUnionID);

                // On the gray path only polling runs, and then the method returns.
                if (OrderRetailGrayManager.getInstance().isOrderRetailInGray()) {//闪购新链路
                    AppLogger.logInfo(TAG, "闪购新链路 itakeawaybiz://push.red.dot.update 调用同步进行数据更新");
                    OrderUtil.startPolling(null);
                    return;
                }

                // The refund list is handled first, then the reminder list, each through its own
                // subscriber.
                OrderBaseInfo.getOrderDetails(message.refundDetails).subscribe(new RefundListSubscriber(message));
                OrderBaseInfo.getOrderDetails(message.reminderDetails).subscribe(new ReminderListSubscriber(message));

                // A cansunCount of 4 refreshes today's orders with 4; a cansunCount of -1 skips
                // the call.
                if (message.cansunCount >= 0) {
                    OrderApi.getOrderOperations().refreshTodayOrders(AppEnv.getAppContext(), message.cansunCount);
                }

                if (message.unreadMessageCount >= 0) {
                    OrderApi.getOrderOperations().updateTodayOrders(AppEnv.getAppContext(), message.unreadMessageCount);
                }

				if (message.responsibleCount >= 0) {
					OrderApi.getOrderOperations().updateResponsible(AppEnv.getAppContext(), message.responsibleCount);
				}
            } else if (originUri.toString().equals(PushResourceDao.PUSH_PRINT_TEMPLATE_CHANGE.toString())) {
                //打印模板更新
                AppLogger.logInfo(TAG, "printsetting://printtemplate.change : Update print Template");
                // Clears the template and then updates it, both with TAG.
                OrderApi.getPrint().clearTemplate(TAG);
                OrderApi.getPrint().updateTemplate(TAG);
            } else if (originUri.toString().equals(PushResourceDao.PUSH_PRINT_SAFE_CARD_CHANGE.toString())) {
                //打印安全卡参数更新
                AppLogger.logInfo(TAG, "printsetting://printsafecard.change");
                OrderApi.getPrint().updateSafeCard(TAG);
            } else if (originUri.toString().equals(PushResourceDao.PUSH_RATE_REMIND.toString())) {
                //商家评价提醒
                RetailPushHandler.dispatchPush(context, message);
            } else if (TextUtils.equals(PushResourceDao.PUSH_DELIVERY_BIND.toString(), originUri.toString())) {
                //配送绑定
                RetailPushHandler.handleDeliveryBind(String.valueOf(message.originWmPoiId), message.operateType, message.redirect_uri);
            } else if (TextUtils.equals(PushResourceDao.AUTO_DELIVER_FAILED.toString(), originUri.toString())) {
                // Notification 10025 is posted, then the store sound plays for originWmPoiId and
                // order_push_seq.
                NotificationHelper2.showNotification(context, 10025,
                        message.title, message.message,
                        NotificationTag.AUTO_DELIVER_FAILED.toString(), message.categoryInfo, message.importanceInfo);
                RetailPushHandler.playPoiSound(String.valueOf(message.originWmPoiId), message.order_push_seq);
            } else if (originUri.toString().equals(PushResourceDao.PUSH_SLOW_ORDER_WITH_RING.toString())) {
                //出餐有声忙时
                if (message.wmPoiId == message.poiId) {
                    // Reached only when wmPoiId equals poiId. Runs the slow-order handler, a
                    // default load and an id-scoped load, then update 58000 if the id is nonzero.
                    OrderApi.getOrder().handleSlowOrderPush(message);

                    OrderRequest.create().load();

                    OrderRequest.builder().timeout(message.wm_order_view_id).build().load();
                    if (message.wm_order_view_id != 0) {
                        OrderApi.getOrderOperations().updateOrder(58000, message.wm_order_view_id + "", 0, null);
                    }

                    AppLogger.logInfo("", "出餐慢push,播放铃声 uri:" + originUri);
                }
            } else if (originUri.toString().equals(PushResourceDao.PUSH_MEAL_NOT_ON_TIME.toString())) {
                //出餐慢播放铃声
                AppLogger.logInfo(TAG, "PUSH-------PUSH_MEAL_NOT_ON_TIME" + originUri.toString());
                RetailPushHandler.handleMealNotOnTime(message);

                OrderRequest.builder().timeout(message.wm_order_view_id).build().load();
            } else if (originUri.toString().equals(PushResourceDao.PUSH_MEAL_SLOW_AUDIT_NOTICE.toString())) {
                RetailPushHandler.handleMealSlowAudit(message, jsonLogVO);
            } else if (originUri.toString().equals(PushResourceDao.PUSH_SLOW_ORDER_NO_RING.toString())) {
                //出餐超时无声忙时
                if (message.wmPoiId == message.poiId) {
                    // The default order load runs only when the two store ids are equal.
                    OrderRequest.create().load();
                }
            } else if (originUri.toString().equals(PushResourceDao.THIRD_DELIVER_DETAIL.toString())) {
                // The type codes 1001, 1002 and 1003 select the handling inside
                // handlePushWithType.
                OrderApi.getOrder().handlePushWithType(message, 1001);
            } else if (originUri.toString().equals(PushResourceDao.THIRD_DELIVER_UPDATE_FEE_QUERY.toString())) {
                OrderApi.getOrder().handlePushWithType(message, 1002);
            } else if (originUri.toString().equals(PushResourceDao.THIRD_DELIVER_CANCEL_RESULT_QUERY.toString())) {
                OrderApi.getOrder().handlePushWithType(message, 1003);
            } else if (originUri.toString().equals(PushResourceDao.PUSH_COMMENT_APPEAL_MSG.toString())) {
                String url = message.link_url;
                // A non-empty link_name replaces the title shown in the notification.
                String title = !TextUtils.isEmpty(message.link_name) ? message.link_name : message.title;
                Uri uri = Uri.parse(url);
                final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                NotificationHelper2.showLegacyNotification(context, title, message.message,
                        10010, intent, NotificationHelper.NotificationTag.MSG_BUSINESS.toString(), message.categoryInfo, message.importanceInfo);
            } else if (originUri.toString().equals(PushResourceDao.SCS_STATUS_UPDATE.toString())) {
                //IM开关更新广播
                final Intent in = new Intent("action_update_scs_status");
                // Two SubScript extras are built from the message's show and value fields.
                ScsData.SubScript textScript = new ScsData.SubScript(message.textShow, message.textValue);
                ScsData.SubScript numScript = new ScsData.SubScript(message.scriptShow, message.scriptValue);
                in.putExtra("key_text_script", textScript);
                in.putExtra("key_num_script", numScript);
                context.sendBroadcast(in);
            } else if (originUri.toString().equals(PushResourceDao.ORDER_LOGISTIC_RIGHT_CHANGE.toString())) {
                //订单运力权益信息变更
                if (jsonLogVO != null) {
                    String wmOrderViewId = jsonLogVO.optString("wmOrderViewId");
                    if (!TextUtils.isEmpty(wmOrderViewId)) {
                        // A non-numeric wmOrderViewId throws NumberFormatException here, and the
                        // catch below handles it.
                        long orderViewId = Long.parseLong(wmOrderViewId);
                        OrderRequest.builder().timeout(orderViewId).build().load();
                        AppLogger.logInfo(TAG, "sync order by ui://push.paotuiRightsChange push");
                    }
                }
            } else if (originUri.toString().equals(PushResourceDao.PHF_COMPENSATE_DONE.toString())) {
                //配送险订单赔付结束，同步订单
                OrderRequest.builder().timeout(message.wm_order_view_id).build().load();
            } else {
                // Unmatched URIs are only logged as errors.
                AppLogger.logError("illegal push uri:" + originUri.toString());
            }
        } catch (final Exception e) {
            // The exception is logged, then reported with TAG.
            AppLogger.logExceptionWithTag(TAG, e);
            MonitorManager2.getInstance().reportException(e, TAG);
        }
    }


    /**
     * 物流时间变更
     */
    private static void notifyLogisticsTimeChange(Context context, PushMessage message) {
        // The activity may be null and is passed on unchecked. Type 1 shows the alert dialog, type
        // 2 refreshes store info first, type 3 refreshes and shows the simple dialog, and any
        // other type does nothing.
        Activity activity = ActivityStackTracker.getCurrentActivityIfIncluded();
        if (message.type == 1) {
            //展示提醒对话框
            OrderAlertDialogs.showAlertDialog(activity, message, "", "");
        } else if (message.type == 2) {
            //展示提醒对话框
            PoiLicenseHelper.refreshPoiInfo(context);
            OrderAlertDialogs.showAlertDialog(activity, message, "", "");
        } else if (message.type == 3) {
            PoiLicenseHelper.refreshPoiInfo(context);
            OrderAlertDialogs.showAlertDialogSimple(activity, message, "");
        }
    }


    /**
     * 带页面跳转的通知，sound 为 true 时带提示音
     */
    public static void showNotificationWithPage(Context context, String title, String message,
                                                int noticeId, int pageCode, boolean sound, NotificationTag tag, String categoryInfo, int importanceInfo) {
        // The main intent always carries the page code, even -1, unlike showPageNotification and
        // showSoundNotification, which skip -1. With sound, the notification is built on the
        // wm_notification_sound channel with DEFAULT_SOUND and an empty custom sound; without it,
        // the legacy path is used with sound false.
        Intent intent = RouterHelper.createMainIntent(context);
        intent.putExtra("extra_page_code", pageCode);
        if (sound) {
            NotificationCompat.Builder builder = NotificationBuilders.createFullBuilder(context, title, message, noticeId, intent, "wm_notification_sound");
            builder.setDefaults(NotificationCompat.DEFAULT_SOUND);
            NotificationHelper2.updateNotificationWithChannel(context, noticeId, builder, tag.toString(), "wm_notification_sound", categoryInfo, importanceInfo, "");
        } else {
            NotificationHelper2.showLegacyNotificationWithSound(context, title, message, noticeId, intent, sound, tag.toString(), categoryInfo, importanceInfo);

        }
    }

    private static void showPageNotification(Context context, String title, String message, int noticeId, int pageCode,
                                             NotificationTag tag, String categoryInfo, int importanceInfo) {

        // pageCode -1 means no page extra. The fetch-remind push passes -1 and gets a plain main
        // intent, while the emergency push passes 1 and gets extra_page_code 1. The result is
        // always a legacy notification.
        Intent intent = RouterHelper.createMainIntent(context);
        if (pageCode != -1) {
            intent.putExtra("extra_page_code", pageCode);
        }

        NotificationHelper2.showLegacyNotification(context, title, message, noticeId, intent, tag.toString(), categoryInfo, importanceInfo);
    }

    /**
     * 带声音的通知，sound 为空时发普通通知
     */
    private static void showSoundNotification(Context context, String title, String text, int noticeId, int pageCode,
                                              NotificationTag tag, String categoryInfo, int importanceInfo, String sound) {
        // The page extra is added only for codes other than -1, for example 11 for logistics busy
        // and 17 for pick-order.
        Intent intent = RouterHelper.createMainIntent(context);
        if (pageCode != -1) {
            intent.putExtra("extra_page_code", pageCode);
        }

        // A null context or intent ends here without a notification; the context check runs after
        // createMainIntent has already received the context.
        if (context == null || intent == null) {
            return;
        }

        // Every call in this class passes an empty sound, so the legacy branch is the one taken. A
        // non-empty sound would build a channel notification with DEFAULT_SOUND and hand the sound
        // name on.
        if (TextHighlightUtils.isEmptyOrNullText(sound)) {
            NotificationHelper2.showLegacyNotification(context, title, text, noticeId, intent, tag.toString(), categoryInfo, importanceInfo);
        } else {
            NotificationCompat.Builder builder = NotificationBuilders.createFullBuilder(context, title, text, noticeId, intent, "wm_notification_sound");
            builder.setDefaults(NotificationCompat.DEFAULT_SOUND);
            NotificationHelper2.updateNotificationWithChannel(context, noticeId, builder, tag.toString(), "wm_notification_sound", categoryInfo, importanceInfo, sound);
        }
    }

    /**
     * 展示骑手延时 有声通知
     */
    private static void showDiningOutNotification(Context context, String title, String text, int noticeId, int pageCode,
                                                  NotificationTag tag, String categoryInfo, int importanceInfo, String sound) {
        // The intent is a fixed ACTION_VIEW deep link, built without any page extra.
        Uri uri = Uri.parse("itakeawaybiz://waimaieapi.example/temporarydiningout");
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Only context needs a check, because a newly created Intent is never null.
        if (context == null) {
            return;
        }

        // The same sound rule applies as in showSoundNotification; the rider-delay caller passes
        // an empty sound.
        if (TextHighlightUtils.isEmptyOrNullText(sound)) {
            NotificationHelper2.showLegacyNotification(context, title, text, noticeId, intent, tag.toString(), categoryInfo, importanceInfo);
        } else {
            NotificationCompat.Builder builder = NotificationBuilders.createFullBuilder(context, title, text, noticeId, intent, "wm_notification_sound");
            builder.setDefaults(NotificationCompat.DEFAULT_SOUND);
            NotificationHelper2.updateNotificationWithChannel(context, noticeId, builder, tag.toString(), "wm_notification_sound", categoryInfo, importanceInfo, sound);
        }

    }

    /**
     * 商家休息通知
     */
    private static void showRestNotification(Context context, String title, String text, String rest_remind, String categoryInfo, int importanceInfo) {
        // The main intent carries restType "1", the title, and rest_remind under the key
        // rest_mind. It is posted as legacy notification 10005 with the POI_REST tag.
        Intent intent = RouterHelper.createMainIntent(context);
        intent.putExtra("restType", "1");
        intent.putExtra("title", title);
        intent.putExtra("rest_mind", rest_remind);
        NotificationHelper2.showLegacyNotification(context, title, text, 10005, intent, NotificationTag.POI_REST.toString(), categoryInfo, importanceInfo);
    }
}
