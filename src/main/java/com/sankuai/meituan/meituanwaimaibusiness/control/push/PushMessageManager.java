/*
 * Receives push messages and turns each one into app-side work such as order refreshes, counter
 * updates, sounds, system notifications or dialogs on the current foreground activity.
 * dispatchPushMessage is the public entry and drops messages while the static silence flag is set.
 * Otherwise handlePushMessage parses the message uri and walks one long if-else chain of
 * PushResourceDao comparisons, where the first match wins. The private show* helpers build the
 * notification intent and choose between a plain legacy notification and a channel-based sound
 * notification. shouldInterceptIm and isUrgentMessage read the raw extras JSON to suppress IM
 * reminders or pick the urgent sound flag. Every method except getContext and isPushSilenced first
 * asks PatchProxy.isSupport and, when it reports true, hands the call to accessDispatch instead of
 * running its own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.push;

import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.CompensateCountUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.UnreadMessageCountUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.reminder.ReminderManager;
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
import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.JsonUtils2;
import com.sankuai.meituan.keepalive.KeepAliveUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.meituanwaimaibusiness.util.DialogUtils;
import com.sankuai.meituan.waimaib.account.CommonGrayManager;
import com.sankuai.meituan.waimaib.account.PoiCategoryChecker;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.shangou.roodesign.widgets.dialog.DialogBuilder;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.baseui.alert_manager.AlertDialogWrapper;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.OrderRingRecordUtil;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.im.IIM;
import com.sankuai.wme.im.PushSoundManager;
import com.sankuai.wme.im.manager.GrayStrategyManager;
import com.sankuai.wme.im.utils.OceanEventTracker;
import com.sankuai.wme.im.utils.TgMessageFilter;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.notification.NotificationHelper;
import com.sankuai.wme.ocean.OceanBuilder;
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
import com.sankuai.wme.utils.NotificationBuilders;
import com.sankuai.wme.utils.NotificationHelper2;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.imui.session.SessionActivity;

import org.json.JSONObject;

/**
 * Holds only static members and is never instantiated here, so all state is shared process-wide
 * through the static fields below.
 */
public final class PushMessageManager {
    /**
     * Passed to PatchProxy.isSupport and accessDispatch at the top of the patchable methods. It is
     * public and is not assigned anywhere in this class, so any non-null value comes from outside.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tag used for AppLogger calls, exception reports and the print template and safe card calls.
     * It is set once in the static block.
     */
    public static String logTag;
    /**
     * When true, dispatchPushMessage discards every incoming message without logging it. Only
     * setPushSilenced writes it after class init, and only in debug mode.
     */
    public static boolean pushSilenced;

    static {
        Paladin.record(-1856192465330438294L);
        logTag = "PushMessageManager";
        pushSilenced = false;
    }

    /**
     * Returns the application object rather than an activity. Notification and broadcast work uses
     * it, while dialogs look up the foreground activity separately through ActivityStackTracker.
     */
    private static Context getContext() {
        return AppEnv.getApplication();
    }

    /**
     * The boolean is boxed as Byte 1 or 0 only to fill the patch argument array. The flag itself
     * changes only when AppEnv.isDebugMode() is true, so in other builds the call leaves
     * pushSilenced untouched and messages keep flowing.
     */
    private static void setPushSilenced(boolean silence) {
        Object[] objArr = new Object[]{new Byte(silence ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect = PushMessageManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "b73c5f812bcf77e60644383480a0f6e8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "b73c5f812bcf77e60644383480a0f6e8");
        } else if (AppEnv.isDebugMode()) {
            pushSilenced = silence;
        }
    }

    private static boolean isPushSilenced() {
        return pushSilenced;
    }

    /**
     * Public entry point for every push. appName goes only into the patch argument array and is
     * not used by the local body. While pushSilenced is true the message is dropped before
     * anything, including the raw log line, happens.
     */
    public static void dispatchPushMessage(PushMessage pushMessage, String rawMessage, JSONObject extras, String appName) {
        Object[] objArr = new Object[]{pushMessage, rawMessage, extras, appName};
        ChangeQuickRedirect changeQuickRedirect = PushMessageManager.changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "a546bed4005b0b287b10dac9c3e79666", 4611686018427387904L)) {
            if (!isPushSilenced()) {
                handlePushMessage(pushMessage, rawMessage, extras);
            }
        } else {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "a546bed4005b0b287b10dac9c3e79666");
        }
    }

    /**
     * pushMessage must be non-null, because its uri is read before the try block. A null or empty
     * uri means only the raw message is logged and no branch runs. Branch order matters because
     * the first matching comparison wins, and several branches return early, which ends the whole
     * method.
     */
    private static void handlePushMessage(PushMessage pushMessage, String rawMessage, JSONObject extras) {
        Object[] objArr = new Object[]{pushMessage, rawMessage, extras};
        ChangeQuickRedirect changeQuickRedirect = PushMessageManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "b56af377b616d7102b613bdcef803284", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "b56af377b616d7102b613bdcef803284");
            return;
        }
        Context context = getContext();
        // Logged before the uri check, so even messages with no uri or an unknown uri leave a
        // trace of their raw text.
        AppLogger.logInfo(logTag, "onReceivePushMessage:" + rawMessage);
        if (!TextHighlightUtils.isEmptyOrNullText(pushMessage.uri)) {
            try {
                // Every branch compares the parsed uri's string form with a constant's string
                // form. The match is therefore textual, and each branch calls toString again on
                // the same Uri.
                Uri ttsURI = Uri.parse(pushMessage.uri);
                if (ttsURI.toString().equals(PushResourceDao.REMIND_ORDER_MSG.toString())) {
                    // The reminder count is always stored. The order update with code 60100 is
                    // sent only when the message carries a non-zero order view id, converted to a
                    // string by concatenation.
                    ReminderManager.setReminderCount(context, pushMessage.reminderCount);
                    if (pushMessage.wm_order_view_id != 0) {
                        OrderApi.getOrderOperations().updateOrder(60100, "" + pushMessage.wm_order_view_id, 0, null);
                    }
                } else if (ttsURI.toString().equals(PushResourceDao.PUSH_ORDER_STATUS_CHANGE.toString())) {
                    PushUtil.handleOrderStatus(context, pushMessage);
                } else if (ttsURI.toString().equals(PushResourceDao.PUSH_ORDER_PRESSURE_INFO.toString())) {
                    AppLogger.logInfo(logTag, "push orderPressure:" + pushMessage);
                    // The raw extras are handed through so PushUtil can read fields that are not
                    // mapped onto PushMessage.
                    PushUtil.handleOrderPressure(pushMessage, extras);
                } else if (ttsURI.toString().equals(PushResourceDao.PUSH_RIDER_REPORT_DININGOUT_DELAY.toString())) {
                    // Plays the cancel sound for the order first, then posts notification 10024 on
                    // the sound channel. The pageCode of -1 has no effect, because
                    // showDiningOutNotification builds its own deep-link intent and ignores that
                    // argument.
                    PushUtil.playCancelSound(pushMessage.wm_order_view_id);
                    showDiningOutNotification(context, pushMessage.title, pushMessage.message, 10024, -1, NotificationHelper.NotificationTag.NOTIFICATION_ID_DININGOUT_DELAY, pushMessage.categoryInfo, pushMessage.importanceInfo, "wm_ntf_sound");
                } else if (ttsURI.toString().equals(PushResourceDao.PUSH_REFUND_PROMPT.toString())) {
                    AppLogger.logInfo(logTag, "push Refund:" + pushMessage);
                    // Converts the generic message into a RefundPushMessage before delegating, so
                    // the refund handler never sees the raw PushMessage.
                    PushUtil.handleRefundPush(context, RefundPushMessage.fromPushMessage(pushMessage));
                } else if (ttsURI.toString().equals(PushResourceDao.PUSH_LOGISTICS_STATUS_CHANGE.toString())) {
                    PushUtil.handleLogisticStatusChange(context, pushMessage);
                } else if (ttsURI.toString().equals(PushResourceDao.PUSH_ABNORMAL_ORDER.toString())) {
                    if (pushMessage.show_notice) {
                        // showSound is true here, so showNotificationWithSoundFlag takes its
                        // channel-based path with the default sound, and the notification opens
                        // the main screen with page code 21.
                        showNotificationWithSoundFlag(context, pushMessage.title, pushMessage.message, 10019, 21, true, NotificationHelper.NotificationTag.ABNORMAL_ORDER, pushMessage.categoryInfo, pushMessage.importanceInfo);
                    }
                    // TTS playback runs when either the fixed gray key is on, or the store is
                    // retail and the retail sound gray is on. isGray alone also gates the
                    // analytics event sent further down.
                    boolean isGray = CommonGrayManager.isGray("0fa03590-0dfe-4793-b056-8b4aaf11abd3");
                    boolean isSgGray = PoiLicenseHelper.isRetailPoi() && CommonGrayManager.isSgGrayPlay();
                    if (isGray || isSgGray) {
                        String zbSpecialMessage = pushMessage.zbSpecialMessage;
                        String specialMessage = pushMessage.specialMessage;
                        // zbSpecialMessage takes precedence over specialMessage. If both are
                        // empty, nothing is played and no ring record is saved, but the order
                        // refresh below still runs.
                        if (!TextUtils.isEmpty(zbSpecialMessage)) {
                            if (isGray) {
                                OceanBuilder.forPageWithIds(context, "c_waimai_e_hwefx10v", "b_waimai_e_nijdlz8g_mv").build().send();
                            }
                            AppLogger.logInfo(logTag, "push abnormal order paotui in urge zbSpecialMessage:" + zbSpecialMessage);
                            // The embedded TTS call and the ring record both use flag 75, so the
                            // saved record matches the sound that was played.
                            SoundManager.playEmbedTTSSound(75, zbSpecialMessage, true);
                            OrderRingRecordUtil.saveRingRecord(75);
                        } else if (!TextUtils.isEmpty(specialMessage)) {
                            AppLogger.logInfo(logTag, "push abnormal order paotui not in urge");
                            // Plays at once unless recovery is 0 and exceptionType is 16. Example:
                            // recovery 0 with type 16 posts a SoundPlayTask to the UI thread after
                            // 30000 ms, while recovery 1 with type 16 plays immediately. The ring
                            // record below is saved right away in both cases.
                            if (pushMessage.recovery != 0 || pushMessage.exceptionType != 16) {
                                SoundManager.playTTSSound(75, specialMessage, false);
                            } else {
                                ThreadManager.getInstance().postDelayed(ThreadManager.ThreadType.UI, new SoundPlayTask(specialMessage), 30000L);
                            }
                            OrderRingRecordUtil.saveRingRecord(75);
                        }
                    }
                    // Refreshes this order whatever happened above, including when show_notice is
                    // false or both gray checks failed.
                    OrderRequest.builder().timeout(pushMessage.wm_order_view_id).build().load();
                } else if (ttsURI.toString().equals(PushResourceDao.PUSH_RESTURANT_CLOSE.toString())) {
                    // Posts the rest notification and refreshes POI info before any dialog. The
                    // dialog appears only when alert is set and a tracked activity exists that is
                    // not finishing.
                    showRestNotification(context, pushMessage.title, pushMessage.message, pushMessage.rest_remind, pushMessage.categoryInfo, pushMessage.importanceInfo);
                    PoiLicenseHelper.refreshPoiInfo(context);
                    if (pushMessage.alert && ActivityStackTracker.getCurrentActivityIfIncluded() != null && !ActivityStackTracker.getCurrentActivityIfIncluded().isFinishing()) {
                        DialogUtils.showCustomAlert(ActivityStackTracker.getCurrentActivityIfIncluded(), pushMessage, extras);
                    }
                } else if (ttsURI.toString().equals(PushResourceDao.PUSH_LOGISTICS_TIME_CHANGE.toString())) {
                    // Unlike most branches, the notification tap fires an implicit intent with the
                    // LOGISTICS_TIME_ACTION action instead of the main-screen intent.
                    String action = PushResourceDao.LOGISTICS_TIME_ACTION.toString();
                    NotificationHelper2.showLegacyNotification(context, pushMessage.title, pushMessage.message, 10007, new Intent(action), NotificationHelper.NotificationTag.TIME_CHANGED.toString(), pushMessage.categoryInfo, pushMessage.importanceInfo);
                    if (pushMessage.alert) {
                        // showTimeChangeDialog then chooses the dialog variant from
                        // pushMessage.type; types other than 1, 2 and 3 show nothing.
                        showTimeChangeDialog(context, pushMessage);
                    }
                } else if (ttsURI.toString().equals(PushResourceDao.PUSH_PRE_ORDER_REMIND.toString())) {
                    AppLogger.logInfo(logTag, "push Preorder:" + pushMessage.preOrderDetails);
                    PushTokenCache cache = PushTokenCache.getInstance();
                    // Dedupes pre-order pushes by uniqueToken. A token time of -1 means the token
                    // is unseen, so it is recorded and processed. A second arrival of the same
                    // token is discarded and the token is removed, so a third arrival would be
                    // processed again.
                    if (cache.getTokenTime(pushMessage.uniqueToken) == -1) {
                        AppLogger.logInfo(logTag, "deal preorderpush " + pushMessage.uniqueToken + " " + pushMessage.preOrderDetails);
                        cache.recordToken(pushMessage.uniqueToken);
                        // Loads the listed order details and feeds them to OrderListCallback, then
                        // sends the reminder notice and a pre-order event that asks for a network
                        // refresh.
                        OrderBaseInfo.getOrderDetails(pushMessage.preOrderDetails).subscribe(new OrderListCallback(context, pushMessage));
                        OrderApi.getOrder().notifyRemind("push_pre_order_remind");
                        RequestPreOrderEvent event = new RequestPreOrderEvent();
                        event.needRequestFromNetwork = true;
                        RequestPreOrderEvent.sendRequestPreOrder(event);
                    } else {
                        AppLogger.logInfo(logTag, "discard preorderpush " + pushMessage.uniqueToken + " " + pushMessage.preOrderDetails);
                        cache.removeToken(pushMessage.uniqueToken);
                    }
                    // The full order list reload runs for both fresh and duplicate pre-order
                    // pushes.
                    OrderRequest.builder().build().load();
                } else if (ttsURI.toString().equals(PushResourceDao.PUSH_POI_FETCH_REMIND.toString())) {
                    // Notification 10000 carries no page code because -1 tells
                    // showPageNotification to omit the extra.
                    showPageNotification(context, pushMessage.title, pushMessage.message, 10000, -1, NotificationHelper.NotificationTag.POI_FETCH_REMIND, pushMessage.categoryInfo, pushMessage.importanceInfo);
                    String linkUrl = pushMessage.linkUrl;
                    if (pushMessage.alert && ActivityStackTracker.getCurrentActivityIfIncluded() != null && !ActivityStackTracker.getCurrentActivityIfIncluded().isFinishing()) {
                        DialogBuilder.AlertDialogBuilder builder;
                        // A link to the IM right center page gets a route button plus a cancel
                        // button. Any other link, or an empty one, gets a single confirm button
                        // handled by ConfirmRouteClickListener. Both variants use the RooDesign
                        // theme and are shown through AlertDialogWrapper with 12000.
                        if (TextHighlightUtils.isEmptyOrNullText(linkUrl) || !linkUrl.contains("/im/right/IMRightCenterActivity")) {
                            builder = new DialogBuilder.AlertDialogBuilder(new ContextThemeWrapper(ActivityStackTracker.getCurrentActivityIfIncluded(), R.style.Theme_RooDesign));
                            builder.setTitle(pushMessage.title);
                            builder.setMessage(pushMessage.message);
                            builder.setPositiveButton(pushMessage.linkText, new ConfirmRouteClickListener(linkUrl));
                            AlertDialogWrapper.create(ActivityStackTracker.getCurrentActivityIfIncluded(), builder.create()).show(12000);
                        } else {
                            builder = new DialogBuilder.AlertDialogBuilder(new ContextThemeWrapper(ActivityStackTracker.getCurrentActivityIfIncluded(), R.style.Theme_RooDesign));
                            builder.setTitle(pushMessage.title);
                            builder.setMessage(pushMessage.message);
                            builder.setPositiveButton(pushMessage.linkText, new RouterClickListener(linkUrl));
                            builder.setNegativeButton(TextResources.getString(R.string.cancel), null);
                            AlertDialogWrapper.create(ActivityStackTracker.getCurrentActivityIfIncluded(), builder.create()).show(12000);
                        }
                    }
                    // POI info is refreshed whether or not a dialog was shown.
                    PoiLicenseHelper.refreshPoiInfo(context);
                } else if (ttsURI.toString().equals(PushResourceDao.PUSH_ALERT_INFOMATION.toString())) {
                    if (pushMessage.alert) {
                        // Shows the dialog only when alert is set, but the notification below is
                        // posted in every case.
                        DialogUtils.createConfirmDialogWithResId(ActivityStackTracker.getCurrentActivityIfIncluded(), 12000, pushMessage.title, pushMessage.message);
                    }
                    NotificationHelper2.showNotification(context, 10010, pushMessage.title, pushMessage.message, NotificationHelper.NotificationTag.ALERT_INFOMATION.toString(), pushMessage.categoryInfo, pushMessage.importanceInfo);
                } else if (ttsURI.toString().startsWith(PushResourceDao.PUSH_MSG_BUSINESS_V2.toString())) {
                    PushUtil.dispatchPushExtras(context, pushMessage);
                } else if (ttsURI.toString().startsWith(PushResourceDao.PUSH_MSG_BUSINESS.toString())) {
                    PushUtil.handleNotice(context, pushMessage);
                } else if (ttsURI.toString().equals(PushResourceDao.PUSH_EMERGENCY.toString())) {
                    // Page code 1 is added to the main intent. The optional dialog cannot be
                    // dismissed by an outside touch, and its dismissal runs
                    // EmergencyDismissListener.
                    showPageNotification(context, pushMessage.title, pushMessage.message, 10013, 1, NotificationHelper.NotificationTag.EMERGENCY, pushMessage.categoryInfo, pushMessage.importanceInfo);
                    if (pushMessage.alert && ActivityStackTracker.getCurrentActivityIfIncluded() != null && !ActivityStackTracker.getCurrentActivityIfIncluded().isFinishing()) {
                        WmAlertDialog alertDialog = new WmAlertDialog.Builder(ActivityStackTracker.getCurrentActivityIfIncluded()).setTitle(pushMessage.title).setMessage(pushMessage.message).setPositiveButton(context.getString(R.string.dialog_btn_i_get_it), null).create();
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setOnDismissListener(new EmergencyDismissListener(context));
                        alertDialog.showWhenAvailable(12000);
                    }
                } else if (ttsURI.toString().equals(PushResourceDao.PUSH_ORDER_CHARGE_BUSINESS.toString())) {
                    // The first argument is passed as null; only the context and the message are
                    // supplied.
                    PushUtil.updateChargeBusiness(null, context, pushMessage);
                } else if (ttsURI.toString().equals(PushResourceDao.PUSH_LOGISTICS_BUSY.toString())) {
                    showNotificationWithSound(context, pushMessage.title, pushMessage.message, 10009, 11, NotificationHelper.NotificationTag.LOGISTICS_BUSY, pushMessage.categoryInfo, pushMessage.importanceInfo, "wm_ntf_sound");
                } else if (ttsURI.toString().equals(PushResourceDao.PUSH_LOG_UPLOAD.toString())) {
                    // Uses the push token as the upload key. When the token is null it falls back
                    // to the session id; an empty token is not replaced.
                    String token = Push.getToken(context);
                    if (token == null) {
                        token = DeviceInfo2.getSessionId();
                    }
                    AppLogger.uploadRecentLogs(token);
                } else if (ttsURI.toString().equals(PushResourceDao.PUSH_PICK_ORDER_REMIND.toString())) {
                    if (pushMessage.alert && ActivityStackTracker.getCurrentActivityIfIncluded() != null && !ActivityStackTracker.getCurrentActivityIfIncluded().isFinishing()) {
                        // The positive button opens orders through IntentClickListener and the
                        // other button does nothing. The sound notification below is posted
                        // whether or not the dialog appears.
                        DialogHelper.showDialog(ActivityStackTracker.getCurrentActivityIfIncluded(), 12000, pushMessage.title, pushMessage.message, "查看订单", new IntentClickListener(context), "我知道了", new NoopClickListener());
                    }
                    showNotificationWithSound(context, pushMessage.title, pushMessage.message, 10016, 17, NotificationHelper.NotificationTag.PICK_ORDER_REMIND, pushMessage.categoryInfo, pushMessage.importanceInfo, "wm_ntf_sound");
                } else if (ttsURI.toString().equals(PushResourceDao.PUSH_TAKE_AWAY.toString())) {
                    PushUtil.handleCommentReport(context, pushMessage);
                } else if (ttsURI.toString().equals(PushResourceDao.PUSH_REFUND_RISK.toString())) {
                    PushUtil.showCloseAlert(context, pushMessage);
                } else if (ttsURI.toString().equals(PushResourceDao.PUSH_SYSTEM_CONFIG.toString())) {
                    PushUtil.initConfigPolling(context);
                } else if (ttsURI.toString().equals(PushResourceDao.PUSH_ORDER_CS_MSG_ALL.toString())) {
                    // Posts a notification only when the app has no foreground activity. The tap
                    // intent is a deep link that carries the push uri unencoded as its pushUrl
                    // query parameter.
                    if (!ActivityStackTracker.hasForegroundActivity()) {
                        String pushUrl = "itakeawaybiz://app.example/main?pushUrl=" + pushMessage.uri;
                        Intent intent = new Intent();
                        intent.setData(Uri.parse(pushUrl));
                        NotificationHelper2.showLegacyNotification(context, pushMessage.title, pushMessage.message, 10018, intent, NotificationHelper.NotificationTag.IM_UNREAD.toString(), pushMessage.categoryInfo, pushMessage.importanceInfo);
                    }
                } else if (ttsURI.toString().equals(PushResourceDao.PUSH_ORDER_ADDRESS_UPDATA.toString())) {
                    PushUtil.handleOrderAddressChange(context, pushMessage);
                } else if (ttsURI.toString().equals(PushResourceDao.PUSH_ORDER_CS_COMPENSATION.toString())) {
                    // A zero order view id skips the refresh, the detail dialog and the background
                    // notification, so that push has no visible effect.
                    if (pushMessage.wm_order_view_id != 0) {
                        OrderRequest.builder().timeout(pushMessage.wm_order_view_id).build().load();
                    }
                    // In the foreground, a dialog offers cancel and a detail button wired to
                    // OrderDetailClickListener. In the background, an order notification is shown
                    // instead.
                    if (ActivityStackTracker.hasForegroundActivity()) {
                        Activity activity = ActivityStackTracker.getCurrentActivityIfIncluded();
                        if (activity != null && !activity.isFinishing() && pushMessage.wm_order_view_id != 0) {
                            DialogHelper.showDialog(activity, 12000, pushMessage.title, pushMessage.message, context.getString(R.string.cancel), null, context.getString(R.string.alert_watch_detail), new OrderDetailClickListener(pushMessage, context));
                        }
                    } else if (pushMessage.wm_order_view_id != 0) {
                        OrderApi.getOrder().showOrderNotification(context, pushMessage.title, pushMessage.message, String.valueOf(pushMessage.wm_order_view_id));
                    }
                } else if (ttsURI.toString().equals(PushResourceDao.PUSH_IM_MSG_WM_FIRST.toString()) || ttsURI.toString().equals(PushResourceDao.PUSH_IM_MSG_GROUP_FIRST.toString())) {
                    AppLogger.logInfo(logTag, "两方/三方会话首条消息提醒 : " + ttsURI.toString());
                    // For POI category 1, an intercepted IM push returns from the whole method, so
                    // neither sound nor tracking runs.
                    if (PoiCategoryChecker.isPoiCategory(1) && shouldInterceptIm(extras)) {
                        AppLogger.logInfo(logTag, "外卖MSC 迁移，旧链路首条不播报");
                        return;
                    }
                    Activity currentIM = ActivityStackTracker.getCurrentActivityIfIncluded();
                    // Plays only when a tracked activity exists and it is not the chat session
                    // screen. With no tracked activity, nothing is played.
                    if (currentIM != null && !(currentIM instanceof SessionActivity)) {
                        AppLogger.logInfo(logTag, "两方/三方会话首条消息提醒, 播报提醒～");
                        // The per-account sound setting uses the key suffix 0 plus the account id
                        // and defaults to true. When it is on, flag 30 is used with tracking; when
                        // it is off, the IM adapter's own sound is played.
                        boolean isSoundOpen = SpManager.getInstance().getBoolean("key_im_sound0" + PoiLicenseHelper.getAccountId(), true);
                        IIM iim = AdapterManager.getInstance().findAdapter(IIM.class, true);
                        if (isSoundOpen) {
                            PushSoundManager.getInstance().play(context, pushMessage.soundName, pushMessage.soundUrl, 30);
                            OceanEventTracker.trackBellTypeEvent(context, pushMessage.soundName);
                        } else {
                            iim.playIMSound();
                        }
                    }
                } else if (!ttsURI.toString().equals(PushResourceDao.PUSH_IM_MSG_NO_REPLY_2_MIN.toString()) && !ttsURI.toString().equals(PushResourceDao.PUSH_IM_CUSTOMER_FIRST_MSG_UNREAD_TWO_MINUTES.toString())) {
                    if (ttsURI.toString().equals(PushResourceDao.PUSH_IM_AD_REMIND.toString())) {
                        // The ad reminder plays with flag 38, the same flag used for urgent
                        // changeable IM messages.
                        PushSoundManager.getInstance().play(context, pushMessage.soundName, pushMessage.soundUrl, 38);
                        OceanEventTracker.trackBellTypeEvent(context, pushMessage.soundName);
                    } else if (ttsURI.toString().equals(PushResourceDao.PUSH_IM_MSG_CHANGEBLE.toString())) {
                        if (PoiCategoryChecker.isPoiCategory(1) && shouldInterceptIm(extras)) {
                            AppLogger.logInfo(logTag, "外卖MSC迁移，旧链路5分钟消息提醒不播报");
                            return;
                        }
                        AppLogger.logInfo(logTag, "收到服务端 push 内容 ， pm.readMsg : " + pushMessage.readMsg);
                        IIM iim = AdapterManager.getInstance().findAdapter(IIM.class, true);
                        // When readMsg is 1, the pushed TTS text is spoken through the IM adapter
                        // and the method returns, bypassing the per-account sound setting.
                        if (pushMessage.readMsg == 1) {
                            AppLogger.logInfo(logTag, "invoke playIMTTS, 播放下发的TTS 内容 ：" + pushMessage.remindText);
                            iim.playIMTTS(pushMessage);
                            return;
                        }
                        // This reminder uses its own setting key suffix 2. The flag starts at 37
                        // and becomes 38 when the extras mark the message urgent.
                        boolean isSoundOpen = SpManager.getInstance().getBoolean("key_im_sound2" + PoiLicenseHelper.getAccountId(), true);
                        AppLogger.logInfo(logTag, "isSoundOpen ：" + isSoundOpen);
                        if (isSoundOpen) {
                            AppLogger.logInfo(logTag, "invoke IMPushSoundManager.playIMSound , pm.soundName : " + pushMessage.soundName + " , pm.soundUrl : " + pushMessage.soundUrl);
                            int soundNoticeFlag = 37;
                            if (isUrgentMessage(extras)) {
                                soundNoticeFlag = 38;
                            }
                            PushSoundManager.getInstance().play(context, pushMessage.soundName, pushMessage.soundUrl, soundNoticeFlag);
                            OceanEventTracker.trackBellTypeEvent(context, pushMessage.soundName);
                        } else {
                            AppLogger.logInfo(logTag, "invoke iim.playIMSound");
                            iim.playIMSound();
                        }
                    } else if (ttsURI.toString().equals(PushResourceDao.PUSH_IM_NO_REPLY_REMIND.toString())) {
                        // The no-reply reminder text goes straight to the IM adapter, with no
                        // sound setting or interception check.
                        AdapterManager.getInstance().findAdapter(IIM.class, true).showNoReplyRemind(pushMessage.message);
                    } else if (ttsURI.toString().equals(PushResourceDao.PUSH_PRE_ORDER_COUNT.toString())) {
                        // Only the message text is set on the event, so needRequestFromNetwork
                        // keeps its default, unlike the pre-order remind branch.
                        RequestPreOrderEvent event = new RequestPreOrderEvent();
                        event.message = pushMessage.message;
                        RequestPreOrderEvent.sendRequestPreOrder(event);
                    } else if (ttsURI.toString().equals(PushResourceDao.PUSH_SYNC_ORDER.toString())) {
                        OrderRequest.builder().timeout(pushMessage.wm_order_view_id).build().load();
                    } else if (ttsURI.toString().equals(PushResourceDao.PUSH_MESSAGE_COUNT.toString())) {
                        AppLogger.logInfo("退款逻辑", "更新退款单个数轮询接口返回:退款个数： " + pushMessage.refundCount + "催单个数： " + pushMessage.reminderCount + "cansunCount：" + pushMessage.cansunCount + "responsibleCount：" + pushMessage.responsibleCount);
                        // Runs only for the logged-in account, comparing wmPoiId as a string.
                        // Example: wmPoiId 123 matches account id "123"; any other account is
                        // ignored apart from the log line.
                        if (String.valueOf(pushMessage.wmPoiId).equals(PoiLicenseHelper.getAccountId())) {
                            // The whole message is serialized with Gson for the keep-alive check.
                            // A true result returns with nothing updated.
                            if (!KeepAliveUtils.checkBusinessPushReceived(context, new Gson().toJson(pushMessage))) {
                                Log.i("push_received", "点评 收到消息 ：" + pushMessage.msgUnionID);
                                // Refund and reminder details are loaded separately, and each
                                // result goes to its own callback.
                                OrderBaseInfo.getOrderDetails(pushMessage.refundDetails).subscribe(new RefundCallback(pushMessage));
                                OrderBaseInfo.getOrderDetails(pushMessage.reminderDetails).subscribe(new ReminderClickListener(pushMessage));
                                // Each counter is updated only when its value is 0 or greater; a
                                // negative value leaves that counter unchanged.
                                if (pushMessage.cansunCount >= 0) {
                                    CompensateCountUtil.updateCompensateCount(AppEnv.getAppContext(), pushMessage.cansunCount);
                                }
                                if (pushMessage.unreadMessageCount >= 0) {
                                    UnreadMessageCountUtil.updateUnreadMessageCount(AppEnv.getAppContext(), pushMessage.unreadMessageCount);
                                }
                                if (pushMessage.responsibleCount >= 0) {
                                    OrderApi.getOrderOperations().updateResponsible(AppEnv.getAppContext(), pushMessage.responsibleCount);
                                }
                            } else {
                                return;
                            }
                        }
                        return;
                    } else if (ttsURI.toString().equals(PushResourceDao.PUSH_PRINT_TEMPLATE_CHANGE.toString())) {
                        AppLogger.logInfo(logTag, "printsetting://printtemplate.change : Update print Template");
                        // The template is cleared before it is updated, so the update does not run
                        // on top of the old template.
                        OrderApi.getPrint().clearTemplate(logTag);
                        OrderApi.getPrint().updateTemplate(logTag);
                    } else if (ttsURI.toString().equals(PushResourceDao.PUSH_PRINT_SAFE_CARD_CHANGE.toString())) {
                        AppLogger.logInfo(logTag, "printsetting://printsafecard.change");
                        OrderApi.getPrint().updateSafeCard(logTag);
                    } else if (ttsURI.toString().equals(PushResourceDao.PUSH_RATE_REMIND.toString())) {
                        PushUtil.handleNotice(context, pushMessage);
                    } else if (TextUtils.equals(PushResourceDao.PUSH_DELIVERY_BIND.toString(), ttsURI.toString())) {
                        // The origin POI id is converted to a string before it reaches PushUtil,
                        // together with the operate type and redirect uri.
                        PushUtil.handleDeliveryBind(String.valueOf(pushMessage.originWmPoiId), pushMessage.operateType, pushMessage.redirect_uri);
                    } else if (TextUtils.equals(PushResourceDao.AUTO_DELIVER_FAILED.toString(), ttsURI.toString())) {
                        NotificationHelper2.showNotification(context, 10025, pushMessage.title, pushMessage.message, NotificationHelper.NotificationTag.AUTO_DELIVER_FAILED.toString(), pushMessage.categoryInfo, pushMessage.importanceInfo);
                        // The notification is posted first, then the delivery sound is played for
                        // the origin POI with the push sequence.
                        PushUtil.playDeliverySound(String.valueOf(pushMessage.originWmPoiId), pushMessage.order_push_seq);
                    } else if (ttsURI.toString().equals(PushResourceDao.PUSH_SLOW_ORDER_WITH_RING.toString())) {
                        // Acts only when wmPoiId equals poiId. It reloads the whole order list,
                        // then this order, and sends order update 58000 only for a non-zero order
                        // id.
                        if (pushMessage.wmPoiId == pushMessage.poiId) {
                            OrderApi.getOrder().handleSlowOrderPush(pushMessage);
                            OrderRequest.create().load();
                            OrderRequest.builder().timeout(pushMessage.wm_order_view_id).build().load();
                            if (pushMessage.wm_order_view_id != 0) {
                                OrderApi.getOrderOperations().updateOrder(58000, "" + pushMessage.wm_order_view_id, 0, null);
                            }
                            AppLogger.logInfo("出餐逻辑", "出餐慢push,播放铃声 uri:" + ttsURI);
                        }
                    } else if (ttsURI.toString().equals(PushResourceDao.PUSH_MEAL_NOT_ON_TIME.toString())) {
                        AppLogger.logInfo(logTag, "PUSH-------" + "PUSH_MEAL_NOT_ON_TIME" + ttsURI.toString());
                        PushUtil.handleMealNotOnTime(pushMessage);
                        // The single-order refresh follows the meal-not-on-time handling.
                        OrderRequest.builder().timeout(pushMessage.wm_order_view_id).build().load();
                    } else if (ttsURI.toString().equals(PushResourceDao.PUSH_MEAL_SLOW_AUDIT_NOTICE.toString())) {
                        PushUtil.handleMealSlowAudit(pushMessage, extras);
                    } else if (ttsURI.toString().equals(PushResourceDao.PUSH_SLOW_ORDER_NO_RING.toString())) {
                        // Like the ringing variant, this is gated on wmPoiId equal to poiId, but
                        // it only reloads the order list.
                        if (pushMessage.wmPoiId == pushMessage.poiId) {
                            OrderRequest.create().load();
                        }
                    } else if (ttsURI.toString().equals(PushResourceDao.THIRD_DELIVER_DETAIL.toString())) {
                        // The three third-party delivery uris share one handler and are told apart
                        // only by the type codes 1001, 1002 and 1003.
                        OrderApi.getOrder().handlePushWithType(pushMessage, 1001);
                    } else if (ttsURI.toString().equals(PushResourceDao.THIRD_DELIVER_UPDATE_FEE_QUERY.toString())) {
                        OrderApi.getOrder().handlePushWithType(pushMessage, 1002);
                    } else if (ttsURI.toString().equals(PushResourceDao.THIRD_DELIVER_CANCEL_RESULT_QUERY.toString())) {
                        OrderApi.getOrder().handlePushWithType(pushMessage, 1003);
                    } else if (ttsURI.toString().equals(PushResourceDao.PUSH_COMMENT_APPEAL_MSG.toString())) {
                        String linkUrl = pushMessage.link_url;
                        String title = pushMessage.title;
                        // A non-empty link_name replaces the title in the notification; the tap
                        // opens link_url with a VIEW intent.
                        if (!TextUtils.isEmpty(pushMessage.link_name)) {
                            title = pushMessage.link_name;
                        }
                        Intent appealMsgIntent = new Intent("android.intent.action.VIEW", Uri.parse(linkUrl));
                        NotificationHelper2.showLegacyNotification(context, title, pushMessage.message, 10010, appealMsgIntent, NotificationHelper.NotificationTag.MSG_BUSINESS.toString(), pushMessage.categoryInfo, pushMessage.importanceInfo);
                    } else if (ttsURI.toString().equals(PushResourceDao.SCS_STATUS_UPDATE.toString())) {
                        // Broadcasts the status update as two SubScript extras, one built from the
                        // text show and value pair and one from the script show and value pair.
                        Intent smartExecIntent = new Intent("action_update_scs_status");
                        ScsData.SubScript textScript = new ScsData.SubScript(pushMessage.textShow, pushMessage.textValue);
                        ScsData.SubScript numScript = new ScsData.SubScript(pushMessage.scriptShow, pushMessage.scriptValue);
                        smartExecIntent.putExtra("key_text_script", textScript);
                        smartExecIntent.putExtra("key_num_script", numScript);
                        context.sendBroadcast(smartExecIntent);
                    } else if (ttsURI.toString().equals(PushResourceDao.ORDER_LOGISTIC_RIGHT_CHANGE.toString())) {
                        // The order id comes from extras, not from PushMessage. Null extras or a
                        // missing or empty id skip the refresh. A non-numeric id makes
                        // Long.parseLong throw, and the catch at the end of the method handles it.
                        if (extras != null) {
                            String wmOrderViewId = extras.optString("wmOrderViewId");
                            if (!TextUtils.isEmpty(wmOrderViewId)) {
                                long orderViewId = Long.parseLong(wmOrderViewId);
                                OrderRequest.builder().timeout(orderViewId).build().load();
                                AppLogger.logInfo(logTag, "sync order by ui://push.paotuiRightsChange push");
                            }
                        }
                    } else if (ttsURI.toString().equals(PushResourceDao.PHF_COMPENSATE_DONE.toString())) {
                        OrderRequest.builder().timeout(pushMessage.wm_order_view_id).build().load();
                    } else {
                        // An unmatched uri is only logged as an error; no other action runs.
                        AppLogger.logError("illegal push uri:" + ttsURI.toString());
                    }
                } else {
                    AppLogger.logInfo(logTag, "两方/三方会话 2分钟消息提醒");
                    // The interception check applies only to the two-minute no-reply uri. The
                    // customer first-message-unread uri always reaches the sound logic.
                    if (ttsURI.toString().equals(PushResourceDao.PUSH_IM_MSG_NO_REPLY_2_MIN.toString()) && PoiCategoryChecker.isPoiCategory(1) && shouldInterceptIm(extras)) {
                        AppLogger.logInfo(logTag, "外卖MSC 迁移，旧链路2分钟消息提醒不播报");
                        return;
                    }
                    AppLogger.logInfo(logTag, "两方/三方会话 2分钟消息提醒， 播报提醒");
                    // Uses the setting key suffix 1 and flag 36, which keeps the two-minute
                    // reminder's on or off choice separate from the first-message and changeable
                    // reminders.
                    boolean isSoundOpen = SpManager.getInstance().getBoolean("key_im_sound1" + PoiLicenseHelper.getAccountId(), true);
                    IIM iim = AdapterManager.getInstance().findAdapter(IIM.class, true);
                    if (isSoundOpen) {
                        PushSoundManager.getInstance().play(context, pushMessage.soundName, pushMessage.soundUrl, 36);
                        OceanEventTracker.trackBellTypeEvent(context, pushMessage.soundName);
                    } else {
                        iim.playIMSound();
                    }
                }
            } catch (Exception ee) {
                // Any exception in the chain is logged with the tag and reported to monitoring.
                // The method then returns normally, so the caller never sees the failure and the
                // rest of that branch does not run.
                AppLogger.logExceptionWithTag(logTag, ee);
                MonitorManager2.getInstance().reportException(ee, logTag);
            }
        }
    }

    /**
     * Chooses the dialog by pushMessage.type: 1 shows a modify prompt, 2 refreshes POI info and
     * shows a view prompt, and 3 refreshes POI info and shows the opening-hours dialog. Other
     * types do nothing. The current activity may be null and is passed on unchecked.
     */
    private static void showTimeChangeDialog(Context context, PushMessage pushMessage) {
        Object[] objArr = new Object[]{context, pushMessage};
        ChangeQuickRedirect changeQuickRedirect = PushMessageManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "18f416b3d08d218bda20b86b9df6096f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "18f416b3d08d218bda20b86b9df6096f");
            return;
        }
        Activity activity = ActivityStackTracker.getCurrentActivityIfIncluded();
        if (pushMessage.type == 1) {
            DialogUtils.showPushDialog(activity, pushMessage, "知道了", "去修改");
        } else if (pushMessage.type == 2) {
            PoiLicenseHelper.refreshPoiInfo(context);
            DialogUtils.showPushDialog(activity, pushMessage, "知道了", "去查看");
        } else if (pushMessage.type == 3) {
            PoiLicenseHelper.refreshPoiInfo(context);
            DialogUtils.showPushDialogWithOpenHours(activity, pushMessage, "去设置");
        }
    }

    /**
     * Always adds the page code to the main intent, with no -1 check. When showSound is true, a
     * full builder with setDefaults(1), the default sound bit, is posted on a fixed sound channel.
     * Otherwise the legacy path is called with showSound false.
     */
    public static void showNotificationWithSoundFlag(Context context, String title, String message, int notificationId, int pageCode, boolean showSound, NotificationHelper.NotificationTag notiTag, String categoryInfo, int importanceInfo) {
        Object[] objArr = new Object[]{context, title, message, new Integer(notificationId), new Integer(pageCode), new Byte(showSound ? (byte) 1 : 0), notiTag, categoryInfo, new Integer(importanceInfo)};
        ChangeQuickRedirect changeQuickRedirect = PushMessageManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "84ed6ccba6b0dccc3b1f06c402653553", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "84ed6ccba6b0dccc3b1f06c402653553");
            return;
        }
        Intent intent = RouterHelper.createMainIntent(context);
        intent.putExtra("extra_page_code", pageCode);
        if (showSound) {
            NotificationCompat.Builder builder = NotificationBuilders.createFullBuilder(context, title, message, notificationId, intent, "wm_notification_sound");
            builder.setDefaults(1);
            NotificationHelper2.updateNotificationWithChannel(context, notificationId, builder, notiTag.toString(), "wm_notification_sound", categoryInfo, importanceInfo, "wm_ntf_sound");
            return;
        }
        NotificationHelper2.showLegacyNotificationWithSound(context, title, message, notificationId, intent, showSound, notiTag.toString(), categoryInfo, importanceInfo);
    }

    /**
     * A pageCode of -1 means no extra_page_code is added, so the main screen opens on its default
     * page.
     */
    private static void showPageNotification(Context context, String title, String message, int notificationId, int pageCode, NotificationHelper.NotificationTag notiTag, String categoryInfo, int importanceInfo) {
        Object[] objArr = new Object[]{context, title, message, new Integer(notificationId), new Integer(pageCode), notiTag, categoryInfo, new Integer(importanceInfo)};
        ChangeQuickRedirect changeQuickRedirect = PushMessageManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "4d0e081c69629b358d2fc341fa76ed30", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "4d0e081c69629b358d2fc341fa76ed30");
            return;
        }
        Intent intent = RouterHelper.createMainIntent(context);
        if (pageCode != -1) {
            intent.putExtra("extra_page_code", pageCode);
        }
        NotificationHelper2.showLegacyNotification(context, title, message, notificationId, intent, notiTag.toString(), categoryInfo, importanceInfo);
    }

    /**
     * A null context skips all work. An empty or null soundChannelId falls back to the legacy
     * notification; otherwise the full builder is posted on the given channel with the default
     * sound bit.
     */
    private static void showNotificationWithSound(Context context, String title, String message, int notificationId, int pageCode, NotificationHelper.NotificationTag notiTag, String categoryInfo, int importanceInfo, String soundChannelId) {
        Object[] objArr = new Object[]{context, title, message, new Integer(notificationId), new Integer(pageCode), notiTag, categoryInfo, new Integer(importanceInfo), soundChannelId};
        ChangeQuickRedirect changeQuickRedirect = PushMessageManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "8eb4fb1fe6efab6bfd7dd89b04d9bde1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "8eb4fb1fe6efab6bfd7dd89b04d9bde1");
            return;
        }
        Intent intent = RouterHelper.createMainIntent(context);
        if (pageCode != -1) {
            intent.putExtra("extra_page_code", pageCode);
        }
        if (context != null && intent != null) {
            if (TextHighlightUtils.isEmptyOrNullText(soundChannelId)) {
                NotificationHelper2.showLegacyNotification(context, title, message, notificationId, intent, notiTag.toString(), categoryInfo, importanceInfo);
                return;
            }
            NotificationCompat.Builder builder = NotificationBuilders.createFullBuilder(context, title, message, notificationId, intent, "wm_notification_sound");
            builder.setDefaults(1);
            NotificationHelper2.updateNotificationWithChannel(context, notificationId, builder, notiTag.toString(), "wm_notification_sound", categoryInfo, importanceInfo, soundChannelId);
        }
    }

    /**
     * pageCode is accepted but unused, because the tap intent is a VIEW deep link to the temporary
     * dining-out page. The channel choice follows the same empty-check rule as
     * showNotificationWithSound.
     */
    private static void showDiningOutNotification(Context context, String title, String message, int notificationId, int pageCode, NotificationHelper.NotificationTag notiTag, String categoryInfo, int importanceInfo, String soundChannelId) {
        Object[] objArr = new Object[]{context, title, message, new Integer(notificationId), new Integer(pageCode), notiTag, categoryInfo, new Integer(importanceInfo), soundChannelId};
        ChangeQuickRedirect changeQuickRedirect = PushMessageManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "28e04e328236ec387556485c41d37828", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "28e04e328236ec387556485c41d37828");
            return;
        }
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("itakeawaybiz://app.example/temporarydiningout"));
        if (context != null) {
            if (TextHighlightUtils.isEmptyOrNullText(soundChannelId)) {
                NotificationHelper2.showLegacyNotification(context, title, message, notificationId, intent, notiTag.toString(), categoryInfo, importanceInfo);
                return;
            }
            NotificationCompat.Builder builder = NotificationBuilders.createFullBuilder(context, title, message, notificationId, intent, "wm_notification_sound");
            builder.setDefaults(1);
            NotificationHelper2.updateNotificationWithChannel(context, notificationId, builder, notiTag.toString(), "wm_notification_sound", categoryInfo, importanceInfo, soundChannelId);
        }
    }

    /**
     * Opens the main screen with restType "1", the title and the rest reminder text. The reminder
     * text is stored under the key rest_mind, which readers of the intent must use. The
     * notification id is fixed at 10005.
     */
    private static void showRestNotification(Context context, String title, String message, String rest_remind, String categoryInfo, int importanceInfo) {
        Object[] objArr = new Object[]{context, title, message, rest_remind, categoryInfo, new Integer(importanceInfo)};
        ChangeQuickRedirect changeQuickRedirect = PushMessageManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "f8a6d18e670801b452658b8d615be2c8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "f8a6d18e670801b452658b8d615be2c8");
            return;
        }
        Intent intent = RouterHelper.createMainIntent(context);
        intent.putExtra("restType", "1");
        intent.putExtra("title", title);
        intent.putExtra("rest_mind", rest_remind);
        NotificationHelper2.showLegacyNotification(context, title, message, 10005, intent, NotificationHelper.NotificationTag.POI_REST.toString(), categoryInfo, importanceInfo);
    }

    /**
     * Returns true only when the gray strategy is on, the extras exist and convert, imChatType is
     * bc_chat, and either needMsgRemindShield is "1" or the message fails
     * TgMessageFilter.matchesSpreadConfig. Example: bc_chat, shield "0" and a spread-config match
     * gives false, so the old reminder still plays.
     */
    private static boolean shouldInterceptIm(JSONObject msg) {
        Object[] objArr = new Object[]{msg};
        ChangeQuickRedirect changeQuickRedirect = PushMessageManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "8cb331fbf08db8d9214b38b5ca13e619", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "8cb331fbf08db8d9214b38b5ca13e619")).booleanValue();
        }
        if (!GrayStrategyManager.getInstance().isGrayEnabled()) {
            return false;
        }
        if (msg == null) {
            return false;
        }
        // Round-trips the org.json object through its string form into a Gson JsonObject so that
        // JsonUtils2 can read it; a null result counts as not intercepted.
        JsonObject imMessage = JsonUtils2.toJsonObject(msg.toString());
        if (imMessage == null) {
            return false;
        }
        String chatType = JsonUtils2.getString(imMessage, "imChatType");
        if (!"bc_chat".equals(chatType)) {
            AppLogger.logInfo(logTag, "外卖MSC 迁移，非单聊，不拦截 , chatType : " + chatType);
            return false;
        }
        String needMsgRemindShield = JsonUtils2.getString(imMessage, "needMsgRemindShield");
        if ("1".equals(needMsgRemindShield)) {
            AppLogger.logInfo(logTag, "外卖MSC 迁移，端上拦截(needMsgRemindShield=1) ");
            return true;
        } else if (TgMessageFilter.matchesSpreadConfig(imMessage)) {
            AppLogger.logInfo(logTag, "外卖MSC 迁移，不拦截，继续播放旧逻辑～");
            return false;
        } else {
            AppLogger.logInfo(logTag, "外卖MSC 迁移，没有权限，拦截播放～");
            return true;
        }
    }

    /**
     * True only when the gray strategy is on and the extras hold isUrgent equal to 1. A missing or
     * non-matching key defaults to 0, which keeps the normal flag 37.
     */
    private static boolean isUrgentMessage(JSONObject msg) {
        Object[] objArr = new Object[]{msg};
        ChangeQuickRedirect changeQuickRedirect = PushMessageManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "4b92c7ce65a7513adcf451a439273729", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "4b92c7ce65a7513adcf451a439273729")).booleanValue();
        } else if (!GrayStrategyManager.getInstance().isGrayEnabled() || msg == null) {
            return false;
        } else {
            JsonObject imMessage = JsonUtils2.toJsonObject(msg.toString());
            return imMessage != null && JsonUtils2.getInt(imMessage, "isUrgent", 0) == 1;
        }
    }
}
