/*
 * Static handlers that turn parsed push messages into effects in the app: order reloads, system
 * notifications, in-app dialogs, rings and TTS, and read reports. Each public handler takes one
 * kind of message. handleNotice then routes by link URL prefix, and dispatchPushExtras routes by
 * flags paired with JSON payload strings. The link flows share one pattern: build a RouteBuilder,
 * post a notification through sendLinkNotification, and then, when a live activity is tracked,
 * show either a WeakRemindPushDialog with a ClickListener or the important-notice page.
 * PushTokenCache gates cancel and refund pushes, and reportPushRead sends read receipts from a
 * background thread.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.push;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.dianping.base.push.pushservice.Push;
import com.dianping.titans.utils.StorageUtil;
import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.commontask.report.ReportAppInfoApi;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.GetRefundImgRequestBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.meituanwaimaibusiness.util.DialogUtils;
import com.sankuai.meituan.meituanwaimaibusiness.util.OceanLogUtil;
import com.sankuai.meituan.meituanwaimaibusiness.util.UrlParamMerger;
import com.sankuai.meituan.meituanwaimaibusiness.ui.view.WeakRemindPushDialog;
import com.sankuai.meituan.waimaib.account.CommonGrayManager;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.OrderRingRecordUtil;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.config.ConfigPollingManager;
import com.sankuai.wme.data.voicebroadcast.VoicePushInfo;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.media.SoundRequest;
import com.sankuai.wme.notification.NotificationHelper;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.OrderOperations;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.OrderChargeBusiness;
import com.sankuai.wme.orderapi.bean.OrderRequest;
import com.sankuai.wme.orderapi.bean.common.SyncOrderSummary;
import com.sankuai.wme.orderapi.print.IPrint;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.push.PushMessage;
import com.sankuai.wme.push.PushReportService;
import com.sankuai.wme.push.PushReportUtil;
import com.sankuai.wme.push.PushTokenCache;
import com.sankuai.wme.push.reach.DialogInfo;
import com.sankuai.wme.push.reach.ExternalPushInfo;
import com.sankuai.wme.push.reach.InternalPushInfo;
import com.sankuai.wme.push.reach.SoundInfo;
import com.sankuai.wme.push.reach.VoiceInfo;
import com.sankuai.wme.push.vo.RefundPushMessage;
import com.sankuai.wme.raptor.OrderReceiveMetrics;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sound.SoundManager;
import com.sankuai.wme.sound.SoundStrategy;
import com.sankuai.wme.sound.SoundVolumeTable;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.BroadcastUtil;
import com.sankuai.wme.utils.NotificationHelper2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.voice.VoiceBroadcastControl;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public final class PushUtil {
    /**
     * Robust patch slot that the PatchProxy checks in this class read; while it holds no patch for
     * a method, that method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int STATUS_NONE = 0;
    public static final int STATUS_ENABLED = 1;
    public static final int STATUS_DISABLED = 0;
    public static final String TAG = "PushUtil";
    public static final int SOUND_TYPE_RING = 1;
    public static final int SOUND_TYPE_ALERT = 1;
    public static boolean isPlayingSound;

    static {
        Paladin.record(363782319448009144L);
        isPlayingSound = false;
    }

    /**
     * Handles an order status push by pm.status. Statuses 2 and 3 release the printer, schedule
     * polling for the order and post update 21200. Status 9 goes to handleOrderCancel with the
     * message's cancel fields. Any other value reloads the order and may post a status
     * notification, and status 8 can also raise a settings prompt. After that branch, whatever the
     * status, the alert dialog and the status-4 ring are checked.
     */
    public static void handleOrderStatus(Context context, PushMessage pm) {
        AppLogger.log("orderStatusChange id:" + pm.wm_order_view_id + " - pm.status:" + pm.status);

        // Statuses 2 and 3 share one path; only 2 adds the new-order log line, and neither reloads
        // through refreshOrder.
        if (pm.status == 2 || pm.status == 3) {
            if (pm.status == 2) {
                AppLogger.logInfo("新订单到达" + pm.wm_order_view_id, "新订单push到达Order.STATUS_NEW");
            }
            OrderApi.getPrint().releasePrinter();
            // Polls for this order with no first argument and a trailing 1; this runs for both
            // status 2 and status 3.
            OrderApi.getPolling().schedulePolling(null, context, pm.wm_order_view_id, 1);
            OrderApi.getOrderOperations().updateOrder(21200, pm.wm_order_view_id + "", 0, null);
        } else if (pm.status == 9) {
            handleOrderCancel(context, pm.wm_order_view_id,
                    pm.order_push_seq,
                    pm.title,
                    pm.message,
                    pm.cancel_order_sound,
                    pm.cancelOrderSoundContent,
                    pm.uniqueToken,
                    pm.categoryInfo,
                    pm.importanceInfo);
        } else {
            refreshOrder(pm);
            // Status 8 notifications pass sound flag 18 with false; every other status in this
            // branch passes 17 with true.
            if (pm.status == 8) {
                if (pm.show_notice) {
                    PushMessageManager.showNotificationWithSoundFlag(context, pm.title, pm.message, 10002,
                            18, false, NotificationHelper.NotificationTag.STATUS_CHANGE, pm.categoryInfo, pm.importanceInfo);
                }
                // The last time the prompt below fired, or -1 when the key was never stored.
                long lastAutoSendTime = SpManager.getDefault().getLong("key_auto_send", -1L);
                PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
                int poiType = (poiInfo != null ? poiInfo.autoSendConfigType : 0);
                // The prompt needs all three conditions: an activity in the foreground, a stored
                // time that is not on the current server day, and autoSendConfigType 2. A null
                // PoiInfo counts as type 0, so it never prompts.
                boolean returnToRemind = ActivityStackTracker.hasForegroundActivity()
                        && !TimeUtil2.isSameDayAsServer(lastAutoSendTime)
                        && poiType == 2;

                if (returnToRemind && context != null) {
                    OceanBuilder oceanBuilder = OceanBuilder.forPageWithCid(context, "c_waimai_e_ki9k5l80");
                    oceanBuilder.bid = "b_waimai_e_nb6qiqgh_mv";
                    oceanBuilder.build().report();
                    // The server time stored here is the value the isSameDayAsServer check above
                    // reads on later status-8 pushes.
                    SpManager.getDefault().putLong("key_auto_send", TimeUtil2.getServerTimeMillis());
                    // Implicit intent resolved by action and default category; it carries
                    // key_set_push=value_set_push for the target screen.
                    Intent intent = new Intent();
                    intent.setAction("com.sankuai.wme.im.setting.IMSettingActivity");
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.putExtra("key_set_push", "value_set_push");
                    String tip = context.getResources().getString(R.string.auto_push_mesage);
                    NotificationHelper2.showNotificationWithIntent(context, 10020,
                            context.getResources().getString(R.string.app_name), tip,
                            intent, NotificationHelper.NotificationTag.IM.toString(), pm.categoryInfo, pm.importanceInfo);
                }
            } else {
                if (pm.show_notice) {
                    PushMessageManager.showNotificationWithSoundFlag(context, pm.title, pm.message, 10002,
                            17, true, NotificationHelper.NotificationTag.STATUS_CHANGE, pm.categoryInfo, pm.importanceInfo);
                }
            }
        }

        // Runs for every status, cancel included. It needs alert, a non-empty title and message,
        // and a current tracked activity.
        if (pm.alert && !TextUtils.isEmpty(pm.title) && !TextUtils.isEmpty(pm.message)) {
            Activity activity = ActivityStackTracker.getCurrentActivityIfIncluded();
            if (activity != null) {
                DialogUtils.createConfirmDialogWithResId(activity, 12000, pm.title, pm.message);
            }
        }

        // Ring handling applies only to status 4 with a non-empty sound. The pre-order, orderTag 8
        // and tts cases below are tried in that order, and at most one sound plays.
        if (!TextUtils.isEmpty(pm.sound) && pm.status == 4) {
            // Shared by all three ring calls. It logs and saves every progress value it receives,
            // and only progress 125 replays local sound 125.
            SoundRequest.ProgressCallback callback = new SoundRequest.ProgressCallback() {
                @Override
                public final void onProgress(int progress) {

                    AppLogger.logInfo("PushUtil", "被其他设备接单失败--播放本地兜底铃声");
                    if (progress == 125) {
                        SoundManager.playSound(125);
                    }
                    SeedManager.getInstance().pmLogger.savePmLog("70001008", "otherSoundPlayError", "action", "" + progress);

                }
            };
            // A pre-order plays sound 126 only when isPreOrderSoundEnabled is true. When it is
            // off, the pre-order falls through to the orderTag and tts checks like any other
            // order.
            if (pm.is_pre_order && isPreOrderSoundEnabled()) {
                // 预约单
                SoundManager.playSoundWithSessionId(126, pm.order_push_seq,
                        String.valueOf(pm.wm_order_view_id), true, null, null, callback);
                return;
            }
            // orderTag 8 plays 125 with its loop code and a fixed spoken text, whatever
            // tts_content holds.
            if (pm.orderTag == 8) {
                // 优享送订单
                AppLogger.logInfo("PushUtil", "被其他设备接单播放优享送铃声");
                SoundManager.playSound(125
                        , SoundStrategy.getLoopCode(125)
                        , true
                        , "系统为您接到一笔新的优享送订单，建议尽快开始备餐"
                        , true
                        , null
                        , null
                        , callback);
            } else {
                // For other orders, a non-empty tts_content returns without any native sound; per
                // the log, the Flutter side handles it. Only an empty tts_content reaches the ring
                // 125 call below.
                if (!TextUtils.isEmpty(pm.tts_content)) {
                    AppLogger.logInfo("PushUtil", "被其他设备接单兜底 case,交由 flutter 处理");
                    return;
                }
                // 普通单
                SoundManager.playSoundWithSessionId(125, pm.order_push_seq,
                        String.valueOf(pm.wm_order_view_id), true, null, null, callback);
            }
        }
    }

    /**
     * True only when the gray flag (default false) is on and the preference (default true) has not
     * been set to false. For example, with the flag on and no stored preference, the result is
     * true.
     */
    private static boolean isPreOrderSoundEnabled() {
        boolean grayPreOrder = CommonGrayManager
                .getGrayFlag("2kk871fb-hjka-4b1j-99c2-c60298b6pres", false);
        boolean notDegrade = SpManager.getDefault().getBoolean(
                "pre_order_setting_not_degrade_key", true);
        return grayPreOrder && notDegrade;
    }

    /**
     * @param voiceStr 若此参数不为空，则ttc播放此参数的内容
     */
    public static void handleOrderCancel(Context context, long orderViewId,
                                         int orderPushSeq, String title, String message,
                                         boolean needVoice, String voiceStr,
                                         String token, String categories, int importance) {
        // Nothing below runs unless tryAddToken accepts the token. The method then reloads the
        // order, always posts the cancel notification, and picks at most one sound. A non-blank
        // voiceStr is spoken as TTS 90; otherwise needVoice plays counted sound 90. Either sound
        // also posts update 70000 and a cancel-ring metric, while neither leaves the cancel silent
        // with no update.
        if (!PushTokenCache.getInstance().tryAddToken(token)) {
            return;
        }
        OrderRequest.builder()
                .timeout(orderViewId)
                .build()
                .load();

        Log.e(TAG, "handleOrderStatusChange: canceled");

        // Posted before the sound choice, with sound flag 19 and false, so a silent cancel still
        // notifies.
        PushMessageManager.showNotificationWithSoundFlag(context, title, message, 10002,
                19, false, NotificationHelper.NotificationTag.STATUS_CHANGE,
                categories, importance);
        if (!TextHighlightUtils.isEmptyOrNullText(voiceStr)) {
            AppLogger.logInfo("订单取消" + orderPushSeq, "订单取消铃声播放");
            SoundManager.playTTSSound(90, voiceStr, false);

            // The ring record also needs voiceStr to be non-empty by TextUtils.isEmpty, a separate
            // test from isEmptyOrNullText above.
            if (!TextUtils.isEmpty(voiceStr)) {
                OrderRingRecordUtil.saveRingRecord(90);
            }
            OrderApi.getOrderOperations().updateOrder(70000, orderViewId + "", 0, null);
            OrderReceiveMetrics.reportCount("orderCancelRing", null);
        } else if (needVoice) {
            AppLogger.logInfo("订单取消" + orderPushSeq, "订单取消铃声播放");
            // orderPushSeq serves both as the count and, turned into a string, as the last
            // argument.
            SoundManager.playSoundWithCount(90, orderPushSeq, String.valueOf(orderPushSeq));
            OrderApi.getOrderOperations().updateOrder(70000, orderViewId + "", 0, null);
            OrderReceiveMetrics.reportCount("orderCancelRing", null);
        }
    }

    /**
     * Reload chain for one order: build an OrderRequest with timeout set to the order view id,
     * then load it. Several handlers write the same chain inline.
     */
    private static void refreshOrder(PushMessage pm) {
        OrderRequest.builder()
                .timeout(pm.wm_order_view_id)
                .build()
                .load();
    }

    /**
     * Plays sound 140; orderViewId does not enter the call.
     */
    public static void playCancelSound(long orderViewId) {
        SoundManager.playSound(140);
    }

    /**
     * Sends the refund-image request only for a positive id, so 0 or a negative id sends nothing.
     * ReadReportCallback receives the result, and the activity's identity goes as the third
     * argument.
     */
    private static void fetchRefundImage(long orderId, Activity activity) {
        if (orderId > 0) {
            WMNetwork.sendRequest(WMNetwork.getService(GetRefundImgRequestBuilder.class).requestDetail(orderId),
                    new ReadReportCallback(), ObjectIdentity.identityOf(activity));
        }
    }

    /**
     * Same guard and request as fetchRefundImage; the weak-reminder click callbacks call this one
     * with the message id.
     */
    public static void fetchRefundImageAsync(long orderId, Activity activity) {
        if (orderId > 0) {
            WMNetwork.sendRequest(WMNetwork.getService(GetRefundImgRequestBuilder.class).requestDetail(orderId),
                    new ReadReportCallback(), ObjectIdentity.identityOf(activity));
        }
    }

    /**
     * Sends a notice click event of type 1 through OceanLogUtil, with the message id turned into a
     * string; each weak-reminder click callback calls it.
     */
    public static void reportPushShown(Activity activity, PushMessage pm) {
        OceanLogUtil.reportPushNoticeClick(activity, 1, pm.poiMsgId, pm.msgTraceId, String.valueOf(pm.id));
    }

    /**
     * Sends the same event as reportPushShown.
     */
    private static void reportNoticeClick(Activity activity, PushMessage pm) {
        OceanLogUtil.reportPushNoticeClick(activity, 1, pm.poiMsgId, pm.msgTraceId, String.valueOf(pm.id));
    }


    /**
     * Refund push handler. After the token check, the steps run in this order: update 90100 when
     * the id is not 0, a print-result report when needPrint is set, a refund notice when
     * showNotice is set, the refund update, opening the order, and finally a reload. For example,
     * wmOrderViewId 0 skips only the 90100 update; the later steps run with 0 or "0".
     */
    public static void handleRefundPush(Context context, RefundPushMessage pm) {
        AppLogger.logInfo("SharkPush", "RefundPushMessage = " + pm);

        if (!PushTokenCache.getInstance().tryAddToken(pm.uniqueToken)) {
            return;
        }

        long orderViewId = pm.wmOrderViewId;
        if (orderViewId != 0) {
            OrderOperations orderOperations = OrderApi.getOrder().getOrderOperations();
            orderOperations.updateOrder(90100, orderViewId + "", 0, null);
        }
        AppLogger.logInfo("handleRefund", "need_print:" + pm.needPrint);
        // Reports the refund print result (refund type, push seq, order id and message) only when
        // a print object exists.
        if (pm.needPrint) {
            AppLogger.logInfo("handleRefund", "BtConnectStatus:" + OrderApi.getPrint().getPrinterState());
            IPrint iPrint = OrderApi.getPrint();
            if (iPrint != null) {
                iPrint.reportPrintResult(pm.refundType, pm.orderPushSeq, orderViewId, pm.message);
            }
        }
        if (pm.showNotice) {
            OrderApi.getOrder().handleRefundNotice(context, pm.title,
                    pm.message, pm.jumpType, pm.refundType, orderViewId + "");
        }
        OrderApi.getOrder().updateRefund(pm.refundType, orderViewId + "", pm.orderPushSeq, pm.voiceCount, pm.ttsContent);
        // Opens the refunded order by id, even when that id is 0.
        OrderApi.getOrderOperations().openOrderById(context, orderViewId);

        OrderRequest.builder()
                .timeout(orderViewId)
                .build()
                .load();
    }


    /**
     * A null context ends this at once. With alert set and a tracked activity in the foreground, a
     * dialog appears: its detail button opens the comment detail screen by comment_id, and the
     * other button only dismisses. The comment notification is sent whether or not a dialog
     * showed.
     */
    public static void handleCommentReport(Context context, PushMessage pushMessage) {
        if (context == null) {
            return;
        }

        if (pushMessage.alert) {
            final Activity activity = ActivityStackTracker.getCurrentActivityIfIncluded();
            if (activity != null
                    && ActivityStackTracker.hasForegroundActivity()) {
                new WmAlertDialog.Builder(activity)
                        .setTitle(pushMessage.title)
                        .setMessage(pushMessage.message)
                        .setNegativeButton(activity.getString(R.string.alert_watch_detail), new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent();
                                intent.setAction("com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.CommentReportDetailActivity");
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                intent.putExtra("comment_id", pushMessage.comment_id);
                                activity.startActivity(intent);
                            }
                        })
                        .setPositiveButton(activity.getString(R.string.cancel), null)
                        .create()
                        .showWhenAvailable(12000);
            }
        }
        sendCommentNotice(context, pushMessage.title, pushMessage.message,
                pushMessage.comment_id, pushMessage.categoryInfo, pushMessage.importanceInfo);
    }

    /**
     * Shows a dialog only when alert is set and a tracked activity is in the foreground. Its close
     * button launches link_url through the router from the given context when the link is not
     * blank; the continue button only dismisses. No notification is posted.
     */
    public static void showCloseAlert(final Context context, final PushMessage pushMessage) {
        if (pushMessage.alert) {
            final Activity activity = ActivityStackTracker.getCurrentActivityIfIncluded();
            if (activity != null
                    && ActivityStackTracker.hasForegroundActivity()) {
                new WmAlertDialog.Builder(activity)
                        .setTitle(pushMessage.title)
                        .setMessage(pushMessage.message)
                        .setNegativeButton(activity.getString(R.string.go_to_close), new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialog, int which) {
                                if (!TextHighlightUtils.isEmptyOrNullText(pushMessage.link_url)) {
                                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), pushMessage.link_url)
                                            .launch(context);
                                }
                            }
                        })
                        .setPositiveButton(activity.getString(R.string.alert_continue_open), null)
                        .create()
                        .showWhenAvailable(12000);
            }
        }
    }

    /**
     * Casting null to String picks the String overload of requestSystemConfig.
     */
    public static void initConfigPolling(final Context context) {
        ConfigPollingManager.requestSystemConfig((String) null, context);
    }

    /**
     * Logistics status handler: a notice first when show_notice is set, then an unconditional
     * reload, then alert handling. The redeliver dialog needs alert, is_new_version 1,
     * alert_number 0 and logistics_type 0 together. The cancel handoff needs alert, operator 2 and
     * logistics_status 100, and does not depend on the dialog.
     */
    public static void handleLogisticStatusChange(Context context, PushMessage pm) {
        AppLogger.logInfo("PushUtil", "handleLogisticStatusChange:" + pm.wm_order_view_id);
        if (pm.show_notice) {
            OrderApi.getOrder().handleLogisticMessage(context, pm.is_pre_order, pm.expectDeliveryTime
                    , pm.logistics_status, pm.title, pm.message);
        }

        refreshOrder(pm);

        if (pm.alert) {
            if (pm.is_new_version == 1) {
                if (pm.alert_number == 0) {
                    if (pm.logistics_type == 0) {
                        final Activity activity = ActivityStackTracker.getCurrentActivityIfIncluded();
                        // Without a tracked activity no dialog shows, but the cancel check below
                        // still runs.
                        if (activity != null) {
                            // The dialog shows the push's title and message; the redeliver button
                            // gets LogisticsRedeliverClickListener, and the later-handling button
                            // has no listener.
                            DialogHelper.showDialog(activity, 12000,
                                    pm.title, pm.message,
                                    "重发配送", new LogisticsRedeliverClickListener(context, pm, activity),
                                    "稍后处理", null);
                        }
                    }
                }
            }

            if (pm.operator == 2 && pm.logistics_status == 100) {
                OrderApi.getOrder().handleLogisticCancel(pm.message, pm.wm_order_view_id);
            }
        }
    }

    /**
     * Shows the same redeliver dialog as the nested branch in handleLogisticStatusChange, checking
     * only logistics_type 0 and a tracked activity.
     */
    private static void handleRedeliver(PushMessage pm, final Context context) {
        if (pm.logistics_type == 0) {
            Activity activity = ActivityStackTracker.getCurrentActivityIfIncluded();
            if (activity == null) {
                return;
            }
            DialogHelper.showDialog(activity, 12000,
                    pm.title, pm.message,
                    "重发配送", new LogisticsRedeliverClickListener(context, pm, activity),
                    "稍后处理", null);
        }
    }

    /**
     * A null message is ignored. A voice_broad message takes the voice path and returns, and a
     * message without link_url returns with nothing shown. Otherwise the link_url prefix picks the
     * MRN, Flutter page, Flutter main or web branch. Each branch posts a link notification and
     * then, with a live activity, shows either a weak-reminder dialog or, when alert is set, the
     * important dialog.
     */
    public static void handleNotice(Context context, PushMessage pm) {
        if (pm == null) {
            return;
        }

        // Reports an exposure event with the message, its id, the switch time and the switch
        // status "1" or "0". It sends the in-process voice broadcast only when
        // shouldHandleVoiceMsg is true, and always posts notification 10011.
        if (pm.voice_broad) {
            Map<String, Object> params = new HashMap<>();
            params.put("B_App_noticepage_notice_name", pm.message);
            params.put("B_App_noticepage_notice_id", pm.id);
            params.put("speech_message_play_time",
                    VoiceBroadcastControl.getSwitchTime());
            params.put("speech_message_switch_status",
                    VoiceBroadcastControl.isSwitchOpen() ? "1" : "0");
            OceanBuilder.forPageWithIds(context, "c_waimai_e_jxduidn6", "b_waimai_e_4py4k5am_mv")
                    .withParams(params)
                    .build()
                    .report();
            AppLogger.logInfo(TAG, "handleVoiceBroadcastMsg" + pm.id);

            // Only the broadcast is gated; the exposure report above and the notification below
            // happen either way.
            if (VoiceBroadcastControl.shouldHandleVoiceMsg()) {
                Intent voiceMsgIntent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.ACTION_VOICE_MSG");
                voiceMsgIntent.putExtra("com.sankuai.meituan.meituanwaimaibusiness.voice_msg_info",
                        new VoicePushInfo(pm.voice_broad_content, pm.message,
                                pm.id, pm.poiMsgId, pm.msgTraceId));
                LocalBroadcastManager.getInstance(AppEnv.getAppContext()).sendBroadcast(voiceMsgIntent);
            }

            NotificationHelper2.showNotification(context, 10011,
                    pm.title, pm.message, NotificationHelper.NotificationTag.MSG_BUSINESS.toString(),
                    pm.categoryInfo, pm.importanceInfo);
            return;
        }

        // With neither voice_broad nor link_url there is no notification, dialog or report.
        if (pm.link_url == null) {
            return;
        }

        String title = pm.title;
        String message = pm.message;
        boolean addLoginInfo;
        RouteBuilder route;
        String destinationUrl;

        // Prefixes are tested in order and the first match wins. For example, an .../mtf?... link
        // goes to the Flutter page branch and .../main?mainType=V2 goes to the Flutter main
        // branch. A plain .../main link falls to the last branch, where, not being http, it
        // becomes the web message detail page.
        if (pm.link_url.startsWith("itakeawaybiz://waimaieapi.meituan.com/mrn")) {//MRN新页面
            // A non-empty link_name replaces the title only in the notification; the message text
            // stays the same.
            if (!TextUtils.isEmpty(pm.link_name)) {
                title = pm.link_name;
            }

            destinationUrl = pm.link_url;
            sendLinkNotification(context, pm, title, message, 10011,
                    "mrn_page", destinationUrl, false);

            // MRN links route by their own URL, with no added parameters.
            route = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), destinationUrl);
            final Activity mrnActivity = ActivityStackTracker.getCurrentActivityIfIncluded();
            final PushMessage pushMessage = pm;
            final RouteBuilder mrnRoute = route;
            // This branch needs only a live, non-finishing activity, while the other three also
            // require hasForegroundActivity.
            if (mrnActivity != null && !mrnActivity.isFinishing()) {
                // weakRemind takes precedence over alert: a weak-reminder message never opens the
                // important dialog here, and a message with neither flag shows only the
                // notification.
                if (pushMessage.weakRemind) {
                    WeakRemindPushDialog.show(mrnActivity, pm,
                            new MrnPageClickCallback(mrnActivity, mrnRoute, pm));
                } else {
                    if (pm.alert) {
                        showImportantDialog(pm, destinationUrl, context);
                    }
                }
            }
        } else if (pm.link_url.startsWith("itakeawaybiz://waimaieapi.meituan.com/mtf")) {//flutter新页面
            if (!TextUtils.isEmpty(pm.link_name)) {
                title = pm.link_name;
            }

            destinationUrl = pm.link_url;
            sendLinkNotification(context, pm, title, message, 10010,
                    "flutter_page", destinationUrl, false);

            // Flutter pages open a fixed route with the push URL passed as flutterUrl, while the
            // notification carries the raw URL.
            route = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/account/flutter/page");
            route.putString("flutterUrl", destinationUrl);
            final Activity mrnActivity = ActivityStackTracker.getCurrentActivityIfIncluded();
            final PushMessage pushMessage = pm;
            final RouteBuilder mrnRoute = route;
            if (mrnActivity != null && !mrnActivity.isFinishing() && ActivityStackTracker.hasForegroundActivity()) {
                if (pushMessage.weakRemind) {
                    WeakRemindPushDialog.show(mrnActivity, pm,
                            new FlutterPageClickCallback(mrnActivity, mrnRoute, pm));
                } else {
                    if (pm.alert) {
                        showImportantDialog(pm, destinationUrl, context);
                    }
                }
            }
        } else if (pm.link_url.startsWith("itakeawaybiz://waimaieapi.meituan.com/main")
                && pm.link_url.contains("mainType=V2")) {//flutter首页
            if (!TextUtils.isEmpty(pm.link_name)) {
                title = pm.link_name;
            }

            // Writes the suffix into pm.link_url itself, before the notification and route are
            // built, so both of them, and anything that reads pm later, see it. For example,
            // ...main?mainType=V2 becomes ...main?mainType=V2&type=1.
            pm.link_url = pm.link_url + "&type=1";
            destinationUrl = pm.link_url;
            sendLinkNotification(context, pm, title, message, 10010,
                    "flutter_page", destinationUrl, false);

            route = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), destinationUrl);
            final Activity mrnActivity = ActivityStackTracker.getCurrentActivityIfIncluded();
            final PushMessage pushMessage = pm;
            final RouteBuilder mrnRoute = route;
            if (mrnActivity != null && !mrnActivity.isFinishing() && ActivityStackTracker.hasForegroundActivity()) {
                if (pushMessage.weakRemind) {
                    WeakRemindPushDialog.show(mrnActivity, pm,
                            new FlutterMainPageClickCallback(mrnActivity, mrnRoute, pm));
                } else {
                    if (pm.alert) {
                        showImportantDialog(pm, destinationUrl, context);
                    }
                }
            }
        } else {//非flutter
            if (!TextUtils.isEmpty(pm.link_name)) {
                title = pm.link_name;
            }

            Map<String, String> params;
            route = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/web");
            if (pm.link_url.startsWith("http://") || pm.link_url.startsWith("https://")) {
                //h5
                destinationUrl = pm.link_url;
                params = new HashMap<>();
                params.put("add_login_info", "false");
                // The param map goes through addParamsIfHostMatches; the route's add_login_info
                // flag is false whatever that call returns.
                destinationUrl = UrlParamMerger.addParamsIfHostMatches(destinationUrl, params);
                addLoginInfo = false;
                route.putBoolean("add_login_info", false);
            } else {
                //内部消息详情
                destinationUrl = HostHelper.getWebHost() + "message/detail";
                // Non-http links are replaced by the web host's message/detail page, with info_id
                // set to the message id (id 42 gives "42") and add_login_info set to true.
                params = new HashMap<>();
                params.put("info_id", pm.id + "");
                params.put("add_login_info", "true");
                destinationUrl = UrlParamMerger.addParamsIfHostMatches(destinationUrl, params);
                addLoginInfo = true;
                route.putBoolean("add_login_info", true);
            }
            route.putString("url", destinationUrl);
            // The type web_page makes sendLinkNotification store addLoginInfo in the extras under
            // "extra".
            sendLinkNotification(context, pm, title, message, 10011,
                    "web_page", destinationUrl, addLoginInfo);

            final Activity h5ActvityWm = ActivityStackTracker.getCurrentActivityIfIncluded();
            final PushMessage pushMessage = pm;
            final RouteBuilder h5IntentWm = route;
            if (h5ActvityWm != null && !h5ActvityWm.isFinishing() && ActivityStackTracker.hasForegroundActivity()) {
                if (pushMessage.weakRemind) {
                    WeakRemindPushDialog.show(h5ActvityWm, pm,
                            new WebPageClickCallback(h5ActvityWm, h5IntentWm, pm));
                } else {
                    if (pm.alert) {
                        showImportantDialog(pm, destinationUrl, context);
                    }
                }
            }
        }
    }

    /**
     * Handles the extra channels a message can carry. Each flag-and-payload block runs on its own,
     * so one message may post a system notification, a weak dialog, a Flutter dialog, a voice
     * broadcast and a ring together. The system notification is only posted in the background and
     * the Flutter dialog only in the foreground; handleInternalPush checks the foreground itself.
     */
    public static void dispatchPushExtras(Context context, final PushMessage pushMessage) {
        //系统通知
        if (pushMessage.showExternalPush && pushMessage != null && pushMessage.uri != null &&
                !TextUtils.isEmpty(pushMessage.externalPushInfo)) {
            // With an activity in front, the external payload is dropped instead of posted.
            if (!ActivityStackTracker.hasForegroundActivity()) {
                handleExternalPush(context, pushMessage);
            }
        }
        //弹窗通知
        if (pushMessage.showInternalPush && pushMessage != null &&
                !TextUtils.isEmpty(pushMessage.internalPushInfo)) {
            handleInternalPush(context, pushMessage);
        }
        if (pushMessage.showDialog && pushMessage != null &&
                !TextUtils.isEmpty(pushMessage.dialogInfo)) {
            if (ActivityStackTracker.hasForegroundActivity()) {
                handleDialogPush(context, pushMessage);
            }
        }
        //语音播报消息
        if (pushMessage.voiceBroad && pushMessage != null &&
                !TextUtils.isEmpty(pushMessage.voiceInfo)) {
            handleVoicePush(context, pushMessage);
        }
        //铃声播报
        if (pushMessage.soundBroad) {
            //远程协助接单开关
            if ("wm_remote_assistant_poi_offline_push".equals(pushMessage.templateName)) {
                // This one template name takes the remote-assist ring with its own preference;
                // every other soundBroad message goes through the IM ring preference.
                handleRemoteAssistSound(context, pushMessage);
            } else {
                playImRingSound(context, pushMessage);
            }
        }
    }

    /**
     * Rechecks the conditions that dispatchPushExtras applied, then parses externalPushInfo with
     * Gson. It posts notification 10011, whose tap goes to NotificationClickDispatchActivity with
     * the link and tracking fields. Any exception from parsing or posting is logged and swallowed,
     * so a bad payload loses only this notification.
     */
    private static void handleExternalPush(Context context, PushMessage pushMessage) {
        if (pushMessage != null && pushMessage.uri != null &&
                !TextUtils.isEmpty(pushMessage.externalPushInfo) && !ActivityStackTracker.hasForegroundActivity()) {
            try {
                String title;
                String message;
                String linkUrl;
                Gson gson = new Gson();
                // Gson throws on malformed JSON, and the catch below logs it.
                ExternalPushInfo extInfo = gson.fromJson(pushMessage.externalPushInfo, ExternalPushInfo.class);
                Intent intent = new Intent(context, NotificationClickDispatchActivity.class);
                Bundle bd = new Bundle();
                linkUrl = extInfo.linkUrl;
                bd.putString("url", linkUrl);
                bd.putLong("msg_id", pushMessage.id);
                bd.putString("msg_uri", pushMessage.uri);
                bd.putString("poiMsgId", pushMessage.poiMsgId);
                bd.putString("msgTraceId", pushMessage.msgTraceId);
                // Unlike sendLinkNotification's extras, these carry templateName, and have no
                // url_type or "extra" flag.
                bd.putString("templateName", pushMessage.templateName);
                intent.putExtras(bd);
                title = extInfo.title;
                message = extInfo.content;
                NotificationHelper2.showLegacyNotification(context,
                        title,
                        message,
                        10011,
                        intent,
                        NotificationHelper.NotificationTag.MSG_BUSINESS.toString(),
                        pushMessage.categoryInfo,
                        pushMessage.importanceInfo);
                // The same notice event, type 6, that sendLinkNotification reports after posting.
                OceanLogUtil.reportPushNotice(context,
                        6,
                        pushMessage.poiMsgId, pushMessage.msgTraceId, String.valueOf(pushMessage.id));
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.logExceptionWithTag("PushUtil", e);
            }
        }
    }

    /**
     * Parses internalPushInfo and, when a live activity is in the foreground, shows a
     * weak-reminder dialog whose callback routes to the parsed link. Parse errors and a missing
     * linkUrl end in the catch, and then no dialog shows.
     */
    private static void handleInternalPush(Context context, PushMessage pushMessage) {
        if (pushMessage != null && !TextUtils.isEmpty(pushMessage.internalPushInfo)) {
            try {
                Gson gson = new Gson();
                InternalPushInfo intInfo = gson.fromJson(pushMessage.internalPushInfo, InternalPushInfo.class);
                final Activity internalActivity = ActivityStackTracker.getCurrentActivityIfIncluded();
                final PushMessage message = pushMessage;
                if (internalActivity != null && !internalActivity.isFinishing() && ActivityStackTracker.hasForegroundActivity()) {
                    // The suffix is added before the callback is built, so the route created on
                    // click includes it.
                    if (intInfo.linkUrl.contains("mainType=V2")) {
                        intInfo.linkUrl = intInfo.linkUrl + "&type=1";
                    }
                    WeakRemindPushDialog.show(internalActivity, pushMessage,
                            new InternalPushClickCallback(internalActivity, intInfo, message));
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.logExceptionWithTag("PushUtil", e);
            }
        }
    }

    /**
     * Opens the Flutter notice dialog page built from the parsed DialogInfo, plus the tracking
     * ids, report base URL, poi id and push token. It runs only with an activity in the
     * foreground, and exceptions are logged and swallowed.
     */
    private static void handleDialogPush(Context context, PushMessage pushMessage) {
        if (pushMessage != null && !TextUtils.isEmpty(pushMessage.dialogInfo)) {
            if (ActivityStackTracker.hasForegroundActivity()) {
                try {
                    Gson gson = new Gson();
                    DialogInfo diaInfo = gson.fromJson(pushMessage.dialogInfo, DialogInfo.class);
                    // The empty check comes first, so a missing linkUrl skips the suffix and is
                    // sent as an empty url.
                    if (!TextUtils.isEmpty(diaInfo.linkUrl) && diaInfo.linkUrl.contains("mainType=V2")) {
                        diaInfo.linkUrl = diaInfo.linkUrl + "&type=1";
                    }
                    // Encoding the link keeps its own ? and & from being read as parameters of
                    // this route.
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
                            "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=notice_dialog&flap_entry=NoticeDialogPage&flap_min_version=6.54.0&mtf_opaque=false")
                            .putString("type", "businessMessage")
                            .putString("title", diaInfo.title)//标题
                            .putString("content", diaInfo.content)//内容
                            .putString("leftButton", diaInfo.leftButtonText)//取消按钮标题
                            .putString("rightButton", diaInfo.rightButtonText)//确定按钮标题
                            .putString("url", TextUtils.isEmpty(diaInfo.linkUrl) ? "" : Uri.encode(diaInfo.linkUrl))//跳转链接
                            .putString("poi_id", UserCenter2.getPoiId())
                            .putLong("wmb_pic_msg_id", pushMessage.id)//消息标识
                            .putString("cid", "c_waimai_e_6zciuuvr")//cidCode
                            .putString("left_bid", "b_waimai_e_1gp6vg4y_mc")//左侧按钮点击的BID
                            .putString("right_bid", "b_waimai_e_6gbzxhhe_mc")//右侧按钮点击的BID
                            .putString("view_bid", "b_waimai_e_ab58at9s_mv")//界面显示 BID
                            .putString("push_report_base_url", PushReportUtil.getReportBaseUrl())
                            .putString("poi_msg_id", pushMessage.poiMsgId)
                            .putString("msg_trace_id", pushMessage.msgTraceId)
                            .putLong("push_notice_id", pushMessage.id)
                            .putString("template_name", pushMessage.templateName)
                            .putString("token", Push.getToken(AppEnv.getAppContext()))
                            .launch(context);
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.logExceptionWithTag("PushUtil", e);
                }
            }
        }
    }

    /**
     * Voice payload path: parses VoiceInfo and reports the same exposure event as handleNotice's
     * voice branch, using the payload's title. It sends the broadcast only when
     * shouldHandleVoiceMsg is true. It posts no notification, and exceptions are logged and
     * swallowed.
     */
    private static void handleVoicePush(Context context, PushMessage pushMessage) {
        if (pushMessage != null && !TextUtils.isEmpty(pushMessage.voiceInfo)) {
            try {
                Gson gson = new Gson();
                VoiceInfo voiceInfo = gson.fromJson(pushMessage.voiceInfo, VoiceInfo.class);
                Map<String, Object> params = new HashMap<>();
                params.put("B_App_noticepage_notice_name", voiceInfo.title);
                params.put("B_App_noticepage_notice_id", pushMessage.id);
                params.put("speech_message_play_time",
                        VoiceBroadcastControl.getSwitchTime());
                params.put("speech_message_switch_status",
                        VoiceBroadcastControl.isSwitchOpen() ? "1" : "0");
                OceanBuilder.forPageWithIds(context, "c_waimai_e_jxduidn6", "b_waimai_e_4py4k5am_mv")
                        .withParams(params)
                        .build()
                        .report();
                AppLogger.logInfo(TAG, "handleVoiceBroad" + pushMessage.id);

                if (VoiceBroadcastControl.shouldHandleVoiceMsg()) {
                    Intent voiceMsgIntent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.ACTION_VOICE_MSG");
                    voiceMsgIntent.putExtra("com.sankuai.meituan.meituanwaimaibusiness.voice_msg_info",
                            new VoicePushInfo(voiceInfo.content, voiceInfo.title,
                                    pushMessage.id, pushMessage.poiMsgId, pushMessage.msgTraceId));
                    LocalBroadcastManager.getInstance(AppEnv.getAppContext()).sendBroadcast(voiceMsgIntent);
                }

            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.logExceptionWithTag("PushUtil", e);
            }
        }
    }

    /**
     * Plays only when isImRingEnabled is true and soundInfo is non-empty.
     */
    private static void playImRingSound(Context context, PushMessage pushMessage) {
        if (isImRingEnabled() && pushMessage != null &&
                !TextUtils.isEmpty(pushMessage.soundInfo)) {
            playSoundInfo(context, pushMessage);
        }
    }

    /**
     * Remote-assist ring: a loaded Robust patch takes the call; otherwise soundInfo plays only
     * when remoteAssistAccept is true and soundInfo is non-empty.
     */
    private static void handleRemoteAssistSound(Context context, PushMessage pushMessage) {
        Object[] args = {context, pushMessage};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "d083bde5b5db84a25f7163041a6e3151", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "d083bde5b5db84a25f7163041a6e3151");
            return;
        }
        if (remoteAssistAccept() && pushMessage != null &&
                !TextUtils.isEmpty(pushMessage.soundInfo)) {
            playSoundInfo(context, pushMessage);
        }
    }

    /**
     * Reads the per-account IM ring setting from shared storage. Only the exact string "false"
     * turns the ring off, so a missing value or any other text leaves it on. A null account id
     * uses an empty suffix, giving the key im_ring_manage_setting_ by itself.
     */
    public static boolean isImRingEnabled() {
        String accountId = PoiLicenseHelper.getAccountId();
        accountId = accountId == null ? "" : PoiLicenseHelper.getAccountId();
        String imRingSetting = StorageUtil.getSharedValue(AppEnv.getAppContext(), "im_ring_manage_setting_" + accountId);
        boolean soundEnable = !"false".equals(imRingSetting);
        return soundEnable;
    }

    /**
     * 远程协助接单开关
     */
    private static boolean remoteAssistAccept() {
        // A loaded Robust patch supplies the answer; otherwise the preference decides, with a
        // default of true.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b9a6777a3ca32e138d12430961b772e9", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b9a6777a3ca32e138d12430961b772e9");
        }
        boolean isAcceptEnable = SpManager.getDefault().getBoolean(
                "remote_assistance_ring_setting", true);
        return isAcceptEnable;
    }

    /**
     * Parses SoundInfo and sets sound 300's volume to its priority before playing its linkUrl. It
     * then sends a read report with notice type "7" and message event 7. A parse failure is logged
     * and stops the method before anything plays or is reported.
     */
    private static void playSoundInfo(Context context, PushMessage pushMessage) {
        Object[] args = {context, pushMessage};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "fc72a3dfe0666fdd65258bfeacb03889", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "fc72a3dfe0666fdd65258bfeacb03889");
            return;
        }
        try {
            Gson gson = new Gson();
            SoundInfo soundInfo = gson.fromJson(pushMessage.soundInfo, SoundInfo.class);
            SoundVolumeTable.putVolume(300, soundInfo.priority);
            SoundManager.playSound(300, soundInfo.linkUrl);
            reportPushRead(pushMessage.poiMsgId, pushMessage.msgTraceId, pushMessage.id,
                    pushMessage.templateName, "7");

            OceanLogUtil.reportPushMessage(context,
                    7,
                    pushMessage.poiMsgId, pushMessage.msgTraceId);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logExceptionWithTag("PushUtil", e);
        }
    }

    /**
     * Same voice steps as handleNotice's voice_broad branch: the exposure report, the in-process
     * broadcast when shouldHandleVoiceMsg is true, and notification 10011 every time.
     */
    private static void handleVoiceBroadcast(Context context, PushMessage pushMessage) {
        Map<String, Object> params = new HashMap<>();
        params.put("B_App_noticepage_notice_name", pushMessage.message);
        params.put("B_App_noticepage_notice_id", pushMessage.id);
        params.put("speech_message_play_time",
                VoiceBroadcastControl.getSwitchTime());
        params.put("speech_message_switch_status",
                VoiceBroadcastControl.isSwitchOpen() ? "1" : "0");
        OceanBuilder.forPageWithIds(context, "c_waimai_e_jxduidn6", "b_waimai_e_4py4k5am_mv")
                .withParams(params)
                .build()
                .report();
        AppLogger.logInfo(TAG, "handleVoiceBroadcastMsg" + pushMessage.id);

        if (VoiceBroadcastControl.shouldHandleVoiceMsg()) {
            Intent voiceMsgIntent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.ACTION_VOICE_MSG");
            voiceMsgIntent.putExtra("com.sankuai.meituan.meituanwaimaibusiness.voice_msg_info",
                    new VoicePushInfo(pushMessage.voice_broad_content, pushMessage.message,
                            pushMessage.id, pushMessage.poiMsgId, pushMessage.msgTraceId));
            LocalBroadcastManager.getInstance(AppEnv.getAppContext()).sendBroadcast(voiceMsgIntent);
        }

        NotificationHelper2.showNotification(context, 10011,
                pushMessage.title, pushMessage.message, NotificationHelper.NotificationTag.MSG_BUSINESS.toString(),
                pushMessage.categoryInfo, pushMessage.importanceInfo);
    }

    /**
     * Same steps as handleNotice's mtf branch: link notification 10010 with the raw URL, then the
     * fixed flutter route with flutterUrl. A dialog shows only when a live activity is in the
     * foreground.
     */
    private static void handleFlutterPage(Context context, PushMessage pushMessage) {
        String title = pushMessage.title;
        String message = pushMessage.message;

        if (!TextUtils.isEmpty(pushMessage.link_name)) {
            title = pushMessage.link_name;
        }

        String destinationUrl = pushMessage.link_url;
        sendLinkNotification(context, pushMessage, title, message, 10010,
                "flutter_page", destinationUrl, false);

        RouteBuilder route = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/account/flutter/page");
        route.putString("flutterUrl", destinationUrl);
        final Activity mrnActivity = ActivityStackTracker.getCurrentActivityIfIncluded();
        final PushMessage pushMessage0 = pushMessage;
        final RouteBuilder mrnRoute = route;
        if (mrnActivity != null && !mrnActivity.isFinishing() && ActivityStackTracker.hasForegroundActivity()) {
            if (pushMessage0.weakRemind) {
                WeakRemindPushDialog.show(mrnActivity, pushMessage,
                        new FlutterPageClickCallback(mrnActivity, mrnRoute, pushMessage));
            } else {
                if (pushMessage.alert) {
                    showImportantDialog(pushMessage, destinationUrl, context);
                }
            }
        }
    }

    /**
     * Same steps as handleNotice's V2 branch. It appends &type=1 to link_url without checking for
     * mainType=V2, so the caller has to make that check first.
     */
    private static void handleFlutterMainPage(Context context, PushMessage pushMessage) {
        String title = pushMessage.title;
        String message = pushMessage.message;

        if (!TextUtils.isEmpty(pushMessage.link_name)) {
            title = pushMessage.link_name;
        }

        pushMessage.link_url = pushMessage.link_url + "&type=1";
        String destinationUrl = pushMessage.link_url;
        sendLinkNotification(context, pushMessage, title, message, 10010,
                "flutter_page", destinationUrl, false);

        RouteBuilder route = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), destinationUrl);
        final Activity mrnActivity = ActivityStackTracker.getCurrentActivityIfIncluded();
        final PushMessage pushMessage0 = pushMessage;
        final RouteBuilder mrnRoute = route;
        if (mrnActivity != null && !mrnActivity.isFinishing() && ActivityStackTracker.hasForegroundActivity()) {
            if (pushMessage0.weakRemind) {
                WeakRemindPushDialog.show(mrnActivity, pushMessage,
                        new FlutterMainPageClickCallback(mrnActivity, mrnRoute, pushMessage));
            } else {
                if (pushMessage.alert) {
                    showImportantDialog(pushMessage, destinationUrl, context);
                }
            }
        }
    }

    /**
     * Same steps as handleNotice's mrn branch, including its looser check that needs a live
     * activity but not hasForegroundActivity.
     */
    private static void handleMrnPage(Context context, PushMessage pushMessage) {
        String title = pushMessage.title;
        if (!TextUtils.isEmpty(pushMessage.link_name)) {
            title = pushMessage.link_name;
        }

        String message = pushMessage.message;
        String destinationUrl = pushMessage.link_url;
        sendLinkNotification(context, pushMessage, title, message, 10011,
                "mrn_page", destinationUrl, false);
        RouteBuilder route = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), destinationUrl);
        final Activity mrnActivity = ActivityStackTracker.getCurrentActivityIfIncluded();
        final PushMessage pushMessage0 = pushMessage;
        final RouteBuilder mrnRoute = route;
        if (mrnActivity != null && !mrnActivity.isFinishing()) {
            if (pushMessage0.weakRemind) {
                WeakRemindPushDialog.show(mrnActivity, pushMessage0,
                        new MrnPageClickCallback(mrnActivity, mrnRoute, pushMessage0));
            } else {
                if (pushMessage0.alert) {
                    showImportantDialog(pushMessage0, destinationUrl, context);
                }
            }
        }
    }

    /**
     * Same steps as handleNotice's last branch; link_url must be non-null, since startsWith is
     * called on it.
     */
    private static void handleWebPage(Context context, PushMessage pushMessage) {
        String title = pushMessage.title;
        String message = pushMessage.message;
        boolean addLoginInfo;
        String destinationUrl;
        Map<String, String> params;
        if (!TextUtils.isEmpty(pushMessage.link_name)) {
            title = pushMessage.link_name;
        }
        RouteBuilder route = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/web");
        if (pushMessage.link_url.startsWith("http://") || pushMessage.link_url.startsWith("https://")) {
            //h5
            destinationUrl = pushMessage.link_url;
            params = new HashMap<>();
            params.put("add_login_info", "false");
            destinationUrl = UrlParamMerger.addParamsIfHostMatches(destinationUrl, params);
            addLoginInfo = false;
            route.putBoolean("add_login_info", false);
        } else {
            //内部消息详情
            destinationUrl = HostHelper.getWebHost() + "message/detail";
            params = new HashMap<>();
            params.put("info_id", pushMessage.id + "");
            params.put("add_login_info", "true");
            destinationUrl = UrlParamMerger.addParamsIfHostMatches(destinationUrl, params);
            addLoginInfo = true;
            route.putBoolean("add_login_info", true);
        }

        route.putString("url", destinationUrl);
        sendLinkNotification(context, pushMessage, title, message, 10011,
                "web_page", destinationUrl, addLoginInfo);
        final Activity h5ActvityWm = ActivityStackTracker.getCurrentActivityIfIncluded();
        final PushMessage pushMessage0 = pushMessage;
        final RouteBuilder h5IntentWm = route;
        if (h5ActvityWm != null && !h5ActvityWm.isFinishing() && ActivityStackTracker.hasForegroundActivity()) {
            if (pushMessage0.weakRemind) {
                WeakRemindPushDialog.show(h5ActvityWm, pushMessage,
                        new WebPageClickCallback(h5ActvityWm, h5IntentWm, pushMessage));
            } else {
                if (pushMessage.alert) {
                    showImportantDialog(pushMessage, destinationUrl, context);
                }
            }
        }
    }

    /**
     * Shows the same settings prompt that handleOrderStatus raises for status 8, without its
     * foreground, same-day and POI-type checks; it still stores the server time under
     * key_auto_send.
     */
    private static void handleAutoSendSetting(Context context, PushMessage pm) {
        if (context == null) {
            return;
        }
        OceanBuilder oceanBuilder = OceanBuilder.forPageWithCid(context, "c_waimai_e_ki9k5l80");
        oceanBuilder.bid = "b_waimai_e_nb6qiqgh_mv";
        oceanBuilder.build().report();
        SpManager.getDefault().putLong("key_auto_send", TimeUtil2.getServerTimeMillis());
        Intent intent = new Intent();
        intent.setAction("com.sankuai.wme.im.setting.IMSettingActivity");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("key_set_push", "value_set_push");
        String tip = context.getResources().getString(R.string.auto_push_mesage);
        NotificationHelper2.showNotificationWithIntent(context, 10020,
                context.getResources().getString(R.string.app_name), tip,
                intent, NotificationHelper.NotificationTag.IM.toString(), pm.categoryInfo, pm.importanceInfo);
    }

    /**
     * Ignored unless accountId equals the current account. Result "1" or "3" broadcasts
     * bindResult, true only for "1", both at once and delayed. Any other result, null included,
     * broadcasts unbindResult, true only for "2". For example, "3" gives bindResult false and "4"
     * gives unbindResult false. Orders are reloaded in every matching case.
     */
    public static void handleDeliveryBind(String accountId, String result, String orderViewId) {
        if (!TextUtils.equals(PoiLicenseHelper.getAccountId(), accountId)) {
            return;
        }

        if (TextUtils.equals(result, "1") || TextUtils.equals(result, "3")) {
            Log.e("PushMessageManager", "handleDeliveryBindMessage: 绑定" + result);
            Map<String, Object> map = new HashMap<>();
            // bindResult is a Boolean, so receivers get true for "1" and false for "3".
            map.put("bindResult", TextUtils.equals(result, "1"));
            BroadcastUtil.sendMapBroadcast("ACTION_BIND_DELIVERY_RESULT", map);
            BroadcastUtil.publishDelayed("ACTION_BIND_DELIVERY_RESULT", map);
        } else {
            Log.e("PushMessageManager", "handleDeliveryBindMessage: 解绑" + result);
            Map<String, Object> map = new HashMap<>();
            map.put("unbindResult", TextUtils.equals(result, "2"));
            BroadcastUtil.sendMapBroadcast("ACTION_UNBIND_DELIVERY_RESULT", map);
        }

        OrderRequest.create().load();
    }

    /**
     * Plays sound 105 with result as its count argument, and only for the current account.
     */
    public static void playDeliverySound(String accountId, int result) {
        if (!TextUtils.equals(PoiLicenseHelper.getAccountId(), accountId)) {
            return;
        }

        SoundManager.playSoundWithCount(105, result, null);
    }

    /**
     * Speaks the message as TTS sound 146 only when the gray switch is on; a null message is
     * ignored.
     */
    public static void handleMealNotOnTime(PushMessage pm) {
        if (pm != null) {
            AppLogger.logInfo(TAG, "PUSH-------handleMealNotOnTime " + pm.message);
            if (CommonGrayManager.isGray("233aeb5a-7583-41d5-9e54-0da4cbd4d872")) {
                SoundManager.playTTSSound(146, pm.message, false);
            }
        }
    }

    /**
     * Returns at once when poiMsgId or msgTraceId is empty; otherwise it builds and sends the JSON
     * on the background thread. The fixed keys are appType 4, reportStage 30, readTime and the
     * push token. id goes in only when above 0, and templateName and noticeType only when
     * non-empty. For example, the page click callbacks pass 0L, null, null and so send only the
     * fixed keys.
     */
    public static void reportPushRead(final String poiMsgId, final String msgTraceId, final long id,
                                      final String templateName, final String noticeType) {
        if (TextUtils.isEmpty(poiMsgId) || TextUtils.isEmpty(msgTraceId)) {
            return;
        }

        ThreadManager.getInstance().post(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
            @Override
            public final void run() {
                String params = "";
                final JSONObject positionJson = new JSONObject();
                try {
                    positionJson.put("appType", 4);
                    positionJson.put("wmEPoiMsgId", poiMsgId);
                    positionJson.put("wmEMsgTraceId", msgTraceId);
                    positionJson.put("readTime", System.currentTimeMillis());
                    positionJson.put("reportStage", 30);
                    positionJson.put("token", Push.getToken(AppEnv.getAppContext()));
                    if (id > 0) {
                        positionJson.put("id", id);
                    }
                    if (!TextUtils.isEmpty(templateName)) {
                        positionJson.put("templateName", templateName);
                    }
                    if (!TextUtils.isEmpty(noticeType)) {
                        positionJson.put("noticeType", noticeType);
                    }
                    params = positionJson.toString();
                } catch (JSONException e) {
                    AppLogger.logExceptionWithTag(TAG, e);
                }

                // A JSONException leaves params empty, so nothing is sent.
                if (TextUtils.isEmpty(params)) {
                    return;
                }

                // Posted to the report base URL plus gw/api/push/trace/read; the subscriber's
                // success body is empty, so the response is not used.
                WMNetwork.sendRequest(WMNetwork.getService(PushReportService.class).reportRead(PushReportUtil.getReportBaseUrl()
                        + "gw/api/push/trace/read", params), new ResponseSubscriber<BaseResponse<String>>() {
                    @Override
                    public final void onSuccess(@NonNull BaseResponse<String> response) {
                    }
                }, null);
            }
        });
    }

    /**
     * Reloads the order first. It then keeps the larger of the pushed reviewTime and the
     * per-account stored value and stores it as a string. For example, pushed 100 with 150 stored
     * keeps 150, and pushed 200 stores 200. JSON errors are thrown to the caller.
     */
    public static void handleMealSlowAudit(PushMessage pushMessage, JSONObject msgObject) throws JSONException {
        OrderRequest.builder()
                .timeout(pushMessage.wm_order_view_id)
                .build()
                .load();
        if (pushMessage != null && msgObject != null) {
            // The value is discarded; the call's only effect is to throw JSONException when poiId
            // is missing.
            msgObject.getString("poiId");
            long reviewTime = msgObject.getLong("reviewTime");
            long localReviewTime = 0L;
            String localTimeString = StorageUtil.getSharedValue(AppEnv.getAppContext(), PoiLicenseHelper.getAccountId() + "slowAuditNotice");
            if (!TextUtils.isEmpty(localTimeString)) {
                // A stored value that is not a number throws NumberFormatException, and this
                // method does not catch it.
                localReviewTime = Long.parseLong(localTimeString);
            }
            if (reviewTime < localReviewTime) {
                reviewTime = localReviewTime;
            }
            AppLogger.logInfo(TAG, "PUSH-------handleMealSlowAuditNotice" + pushMessage.message);
            StorageUtil.putSharedValue(AppEnv.getAppContext(), PoiLicenseHelper.getAccountId() + "slowAuditNotice", String.valueOf(reviewTime), 1);
        }
    }

    /**
     * Acts only when wmPoiId as text equals the current account id. orderInfo is a JSON string
     * inside msgObject and is parsed again to read orderId. On a parse error orderViewId stays 0,
     * and the reload still runs with 0.
     */
    public static void handleOrderPressure(PushMessage pushMessage, JSONObject msgObject) {
        if (String.valueOf(pushMessage.wmPoiId).equals(PoiLicenseHelper.getAccountId())) {

            long orderViewId = 0;

            try {
                JSONObject orderInfoObject = new JSONObject(msgObject.getString("orderInfo"));
                orderViewId = orderInfoObject.getLong("orderId");
            } catch (JSONException e) {
                AppLogger.logError("PushUtil", "handleOrderPressure" + e.getMessage());
            }

            OrderRequest.builder()
                    .timeout(orderViewId)
                    .build()
                    .load();
        }
    }

    /**
     * Opens the Flutter notice dialog with a fixed title and button texts, the message body, the
     * encoded destination URL and the tracking fields, launched from the given context. Unlike
     * handleDialogPush, it sends no push_notice_id or template_name.
     */
    private static void showImportantDialog(PushMessage pushMessage, String destinationUrl, Context context) {
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
                "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=business/notice_dialog&mtf_opaque=false")
                .putString("type", "businessMessage")
                .putString("title", "重要通知")//标题
                .putString("content", pushMessage.message)//内容
                .putString("leftButton", "稍后查看")//取消按钮标题
                .putString("rightButton", "查看详情")//确定按钮标题
                .putString("url", Uri.encode(destinationUrl))//跳转链接
                .putString("poi_id", UserCenter2.getPoiId())
                .putLong("wmb_pic_msg_id", pushMessage.id)//消息标识
                .putString("cid", "c_waimai_e_6zciuuvr")//cidCode
                .putString("left_bid", "b_waimai_e_1gp6vg4y_mc")//左侧按钮点击的BID
                .putString("right_bid", "b_waimai_e_6gbzxhhe_mc")//右侧按钮点击的BID
                .putString("view_bid", "b_waimai_e_ab58at9s_mv")//界面显示 BID
                .putString("push_report_base_url", PushReportUtil.getReportBaseUrl())
                .putString("poi_msg_id", pushMessage.poiMsgId)
                .putString("msg_trace_id", pushMessage.msgTraceId)
                .putString("token", Push.getToken(AppEnv.getAppContext()))
                .launch(context);
    }

    /**
     * Posts notification 10017 under the TAKE_AWAY tag; its intent opens the comment detail screen
     * by action, with comment_id. A null context ends this early.
     */
    private static void sendCommentNotice(Context context, String mTitle, String mContent, long commentId, String categories, int importance) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent();
        intent.setAction("com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.CommentReportDetailActivity");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("comment_id", commentId);
        NotificationHelper2.showNotificationWithIntent(context, 10017,
                mTitle, mContent, intent, NotificationHelper.NotificationTag.TAKE_AWAY.toString(), categories, importance);
    }

    /**
     * Posts the link notification for handleNotice and the page handlers, and only when the
     * message has a uri. The tap intent goes to NotificationClickDispatchActivity with url_type,
     * url, the message id, the uri and the tracking ids; only web_page adds the login flag under
     * "extra". After posting, it reports notice event 6. Callers pass id 10011 for MRN and web
     * pages and 10010 for Flutter pages.
     */
    private static void sendLinkNotification(Context context, PushMessage pushMessage, String mTitle, String mContent, int id, String type, String destinationUrl, boolean isAddToken) {
        if (pushMessage != null && pushMessage.uri != null) {
            Uri uri = Uri.parse(pushMessage.uri);
            if (uri == null) {
                return;
            }

            Intent intent = new Intent(context, NotificationClickDispatchActivity.class);

            Bundle bd = new Bundle();

            bd.putString("url_type", type);
            bd.putString("url", destinationUrl);
            bd.putLong("msg_id", pushMessage.id);
            // The parsed uri is written back as a string instead of the raw field.
            bd.putString("msg_uri", uri.toString());
            bd.putString("poiMsgId", pushMessage.poiMsgId);
            bd.putString("msgTraceId", pushMessage.msgTraceId);

            if ("web_page".equals(type)) {
                bd.putBoolean("extra", isAddToken);
            }

            intent.putExtras(bd);

            NotificationHelper2.showLegacyNotification(context,
                    mTitle,
                    mContent,
                    id,
                    intent,
                    NotificationHelper.NotificationTag.MSG_BUSINESS.toString(),
                    pushMessage.categoryInfo,
                    pushMessage.importanceInfo);

            OceanLogUtil.reportPushNotice(
                    context,
                    6,
                    pushMessage.poiMsgId,
                    pushMessage.msgTraceId,
                    String.valueOf(pushMessage.id));
        }
    }

    /**
     * Uploads app info through ReportAppInfoApi with the context, unless a Robust patch takes the
     * call.
     */
    public static void reportCommonTask(Context context, String action) {
        Object[] args = {context, action};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "f3aaedba33e8799d19e945974866fd5c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "f3aaedba33e8799d19e945974866fd5c");
            return;
        }
        ReportAppInfoApi.uploadAppInfo(context);
    }

    /**
     * Calls cancelOrder on the order id as text, then reloads that order through an Rx
     * subscription that only logs success or error.
     */
    public static void handleOrderAddressChange(Context context, PushMessage pm) {
        AppLogger.logInfo("handleOrderAddressChange", "address_change:" + pm.wm_order_view_id);

        OrderApi.getOrder().getOrderOperations().cancelOrder(String.valueOf(pm.wm_order_view_id));

        // Uses createObservable with a subscriber instead of load, so the outcome gets logged.
        OrderRequest.builder()
                .timeout(pm.wm_order_view_id)
                .build()
                .createObservable()
                .subscribe(new Subscriber<SyncOrderSummary>() {
                    @Override
                    public final void onCompleted() {

                    }

                    @Override
                    public final void onError(Throwable e) {
                        AppLogger.logError("handleOrderAddressChange", "withOrderViewId: error");
                    }

                    @Override
                    public final void onNext(SyncOrderSummary syncOrderSummary) {
                        AppLogger.logInfo("handleOrderAddressChange", "success");
                    }
                });
    }

    /**
     * Reloads all orders, then requests charge-business data for the pushed order. On success, a
     * task on the ORDER thread finds the local order. When both the order and response.data exist,
     * it stores the data as JSON in wmChargeBusinessJson and saves the order through acceptOrder;
     * a missing order or missing data changes nothing.
     */
    public static void updateChargeBusiness(final String accountId, Context context,
                                            final PushMessage pm) {
        OrderRequest.create().load();
        HashMap<String, String> params = new HashMap<>();
        params.put("orderViewId", pm.wm_order_view_id + "");
        ResponseSubscriber<BaseResponse<OrderChargeBusiness>> callback =
                new ResponseSubscriber<BaseResponse<OrderChargeBusiness>>() {
                    @Override
                    public final boolean isValidResponse(BaseResponse<OrderChargeBusiness> response) {
                        // Adds nothing beyond the base check, and handleError likewise only calls
                        // super.
                        if (!super.isValidResponse(response)) {
                            return false;
                        }
                        return true;
                    }

                    @Override
                    public final void handleError(@NonNull ResponseWrapper<BaseResponse<OrderChargeBusiness>> wrapper) {
                        super.handleError(wrapper);
                    }

                    @Override
                    public final void onSuccess(final BaseResponse<OrderChargeBusiness> response) {
                        // The task runs doInBackground on the ORDER thread passed to execute and
                        // hands its return value to onPostExecute.
                        new ThreadManager.ThreadTask<String, String>() {

                            @Override
                            public final String doInBackground(String params) {
                                return updateChargeJson(params);
                            }

                            private String updateChargeJson(String params) {
                                OrderOperations orderOperation = OrderApi.getOrder().getOrderOperations();
                                Order order = orderOperation.findOrder(pm.wm_order_view_id);
                                if (order != null && response.data != null) {
                                    order.wmChargeBusinessJson = JsonUtils2.toJson10(response.data);
                                    orderOperation.acceptOrder(order);
                                }
                                // Always null, so onPostExecute receives null and logResult has an
                                // empty body.
                                return null;
                            }

                            @Override
                            public final void onPostExecute(String param) {
                                logResult(param);
                            }

                            private void logResult(String param) {
                            }
                        }.execute(ThreadManager.ThreadType.ORDER);
                    }
                };
        // params holds only orderViewId and is sent through SettlementMoneyService.
        WMNetwork.sendRequest(WMNetwork.getService(SettlementMoneyService.class).request(params), callback, null);
    }

    /**
     * True only for orderTag 8, the value handleOrderStatus checks for its fixed-text ring.
     */
    private static boolean isVipOrderTag(int orderTag) {
        return orderTag == 8;
    }

}
