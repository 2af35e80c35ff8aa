/*
 * Reacts to retail push messages by refreshing orders, playing sounds, posting system
 * notifications, showing in-app dialogs or routed pages, and reporting exposure and read events.
 * Public entry points such as dispatchPush, dispatchNotifications, handleOrderStatus, handleRefund
 * and handleLogisticStatus take a PushMessage and fan out to private helpers. dispatchPush picks
 * exactly one page handler from the link_url prefix, while dispatchNotifications may run several
 * channels for one message. Foreground state comes from ActivityStackTracker: external
 * notifications appear only when no activity is in the foreground, and dialogs need a live current
 * activity. Cancel and refund handling runs only when PushTokenCache.tryAddToken accepts the
 * message's unique token. The class keeps no instance state; the persistent values it reads and
 * writes live in SpManager and StorageUtil keys such as key_auto_send and the per-account
 * slowAuditNotice entry.
 */
package com.sankuai.meituan.retail.order.modules.order.push;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.dianping.base.push.pushservice.Push;
import com.dianping.titans.utils.StorageUtil;
import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.control.push.LogisticsRedeliverClickListener;
import com.sankuai.meituan.meituanwaimaibusiness.control.push.ReadReportCallback;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.retail.order.modules.order.push.service.RetailGetRefundImgRequestBuilder;
import com.sankuai.meituan.retail.order.modules.order.push.service.RetailSettlementMoneyService;
import com.sankuai.meituan.retail.order.modules.order.push.utils.ParamUtils;
import com.sankuai.meituan.retail.order.modules.order.push.utils.PushOceanReporter;
import com.sankuai.meituan.retail.order.modules.order.push.utils.WeakRemindPushDialog;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderAlertDialogs;
import com.sankuai.meituan.retail.printer.utils.ReceiptPrinter;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.CommonGrayManager;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.OrderRingRecordUtil;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.config.ConfigPollingManager;
import com.sankuai.wme.data.voicebroadcast.VoicePushInfo;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.utils.JsonUtil;
import com.sankuai.wme.media.SoundRequest;
import com.sankuai.wme.notification.NotificationHelper;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.order.gray.OrderRetailGrayManager;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.OrderOperations;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.OrderChargeBusiness;
import com.sankuai.wme.orderapi.bean.OrderRequest;
import com.sankuai.wme.orderapi.print.IPrint;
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
import com.sankuai.wme.utils.LogUtil;
import com.sankuai.wme.utils.NotificationHelper2;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.text.TextUtil;
import com.sankuai.wme.voice.VoiceBroadcastControl;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * All members are static and work only on the arguments passed in and on app-wide singletons, so
 * callers never create an instance.
 */
public final class RetailPushHandler {
    public static final int TYPE_DEFAULT_ONE = 1;
    public static final String LOG_TAG = "RetailPushUtil";
    public static final int TYPE_DEFAULT_ZERO = 0;
    /**
     * Patch hook consulted at the start of most methods: when PatchProxy.isSupport reports a
     * registered replacement, the call is forwarded through accessDispatch and the local body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int FLAG_ENABLED = 1;
    public static final int FLAG_DISABLED = 0;
    public static final int TYPE_ALT_ONE = 1;
    public static final int TYPE_ALT_TWO = 1;
    /**
     * Bundle keys that showPageNotification writes into the notification click intent; KEY_URL
     * also names the url parameter of the web route built in handleWebPage.
     */
    public static final String KEY_URL_TYPE = "url_type";
    public static final String KEY_URL = "url";
    public static final String KEY_MSG_ID = "msg_id";
    public static final String KEY_MSG_URI = "msg_uri";
    /**
     * Carries the add-login-info flag, and is written only when the url type is PAGE_WEB.
     */
    public static final String KEY_EXTRA = "extra";
    public static final String KEY_POI_MSG_ID = "poiMsgId";
    public static final String KEY_MSG_TRACE_ID = "msgTraceId";
    public static final String KEY_TEMPLATE_NAME = "templateName";
    /**
     * url_type values stored in the notification bundle; the page handlers pass the same literals,
     * and only the web value makes showPageNotification add KEY_EXTRA.
     */
    public static final String PAGE_WEB = "web_page";
    public static final String PAGE_FLUTTER = "flutter_page";
    public static final String PAGE_MRN = "mrn_page";
    public static boolean sPreOrderDegraded;

    static {
        Paladin.record(3688380128953933641L);
        sPreOrderDegraded = false;
    }

    /**
     * Sends a refund-image detail request for the given id with a ReadReportCallback, tagged with
     * the activity's identity from ObjectIdentity; an id of zero or below sends nothing.
     */
    public static void requestRefundImage(long j, Activity activity) {
        Object[] objArr = new Object[]{Long.valueOf(j), activity};
        ChangeQuickRedirect changeQuickRedirect = RetailPushHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "450ca19544a971085c5cbdc213f61e25", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "450ca19544a971085c5cbdc213f61e25");
        } else if (j > 0) {
            WMNetwork.request(WMNetwork.getService(RetailGetRefundImgRequestBuilder.class).requestDetail(j), new ReadReportCallback(), ObjectIdentity.identityOf(activity));
        }
    }

    /**
     * Reports a tap on the push as type 1 with the message's poiMsgId and msgTraceId through
     * PushOceanReporter, and does no other work.
     */
    public static void printOrderReceipt(Activity activity, PushMessage pushMessage) {
        Object[] objArr = new Object[]{activity, pushMessage};
        ChangeQuickRedirect changeQuickRedirect = RetailPushHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "4ce233cbef048488f7d17cb42d34ba66", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "4ce233cbef048488f7d17cb42d34ba66");
            return;
        }
        PushOceanReporter.reportPushTap(activity, 1, pushMessage.poiMsgId, pushMessage.msgTraceId);
    }

    /**
     * Only type 1 plays a sound (id 80); every other value returns without any effect.
     */
    public static void playRingForType(int i) {
        Object[] objArr = new Object[]{Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = RetailPushHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "fd2a7742edd649a1324adc2186be676b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "fd2a7742edd649a1324adc2186be676b");
        } else if (i == 1) {
            SoundManager.playSound(80);
        }
    }

    /**
     * Forwards the four strings unchanged, and in the same order, to ReceiptPrinter.printOrder.
     */
    public static void printTicketText(String str, String str2, String str3, String str4) {
        Object[] objArr = new Object[]{str, str2, str3, str4};
        ChangeQuickRedirect changeQuickRedirect = RetailPushHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "f0804d3530f9af61188e35495b41f671", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "f0804d3530f9af61188e35495b41f671");
        } else {
            ReceiptPrinter.printOrder(str, str2, str3, str4);
        }
    }

    /**
     * Central order-status handler. It first branches on status: 2 and 3 release the printer,
     * schedule polling and update the order; 9 goes to handleOrderCanceled; 8 refreshes, may
     * notify and may prompt for the auto-send setting; any other status refreshes and notifies.
     * After that branch, and independently of it, an alert dialog may be shown and, for status 4
     * with a sound name, the ring logged as an order taken by another device is played.
     */
    @SuppressLint({"WrongConstant"})
    public static void handleOrderStatus(Context context, PushMessage pushMessage) {
        Object[] objArr = new Object[]{context, pushMessage};
        ChangeQuickRedirect changeQuickRedirect = RetailPushHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "c7751c7887c80f5892daa0778c629dbd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "c7751c7887c80f5892daa0778c629dbd");
            return;
        }
        LogUtil.logInfo("orderStatusChange id:" + pushMessage.wm_order_view_id + " - pm.status:" + pushMessage.status);
        // Statuses 2 and 3 share one path; only status 2 writes the extra new-order log line.
        if (pushMessage.status == 2 || pushMessage.status == 3) {
            if (pushMessage.status == 2) {
                LogUtil.logInfo("新订单到达" + pushMessage.wm_order_view_id, "新订单push到达Order.STATUS_NEW");
            }
            // The printer is released first, then a polling pass is scheduled for this order and
            // the order is updated locally with code 21200; the empty-string prefix turns the long
            // id into the String that updateOrder takes.
            OrderApi.getPrint().releasePrinter();
            OrderApi.getPolling().schedulePolling(null, context, pushMessage.wm_order_view_id, 1);
            OrderApi.getOrderOperations().updateOrder(21200, "" + pushMessage.wm_order_view_id, 0, null);
        } else if (pushMessage.status == 9) {
            // Status 9 skips the generic refresh and notification in the else branch;
            // handleOrderCanceled reloads and notifies on its own, and only when its token check
            // passes.
            handleOrderCanceled(context, pushMessage.wm_order_view_id, pushMessage.order_push_seq, pushMessage.title, pushMessage.message, pushMessage.cancel_order_sound, pushMessage.cancelOrderSoundContent, pushMessage.uniqueToken, pushMessage.categoryInfo, pushMessage.importanceInfo);
        } else {
            // Every status other than 2, 3 and 9 reloads the order first, including status 4,
            // which then also reaches the sound block further down.
            refreshOrder(pushMessage);
            if (pushMessage.status == 8) {
                // For status 8 the notification is optional (show_notice) and uses type 18 with
                // the boolean false, whereas the other statuses always notify with type 17 and
                // true.
                if (pushMessage.show_notice) {
                    RetailPushDispatcher2.showNotification(context, pushMessage.title, pushMessage.message, 10002, 18, false, NotificationHelper.NotificationTag.STATUS_CHANGE, pushMessage.categoryInfo, pushMessage.importanceInfo);
                }
                // Auto-send prompt gate: the last prompt time defaults to -1 when none was stored,
                // and autoSendConfigType defaults to 0 without a loaded PoiInfo, which blocks the
                // prompt. Example: with config type 2 and a prompt recorded earlier today by
                // server time, isSameDayAsServer is true, so a second status-8 push today shows
                // nothing.
                long j = SpManager.getInstance().getLong("key_auto_send", -1L);
                PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
                int i = poiInfo != null ? poiInfo.autoSendConfigType : 0;
                if (ActivityStackTracker.hasForegroundActivity() && !TimeUtil2.isSameDayAsServer(j) && i == 2) {
                    handleAutoSendSetting(context, pushMessage);
                }
            } else {
                RetailPushDispatcher2.showNotification(context, pushMessage.title, pushMessage.message, 10002, 17, true, NotificationHelper.NotificationTag.STATUS_CHANGE, pushMessage.categoryInfo, pushMessage.importanceInfo);
            }
        }
        // The confirm dialog needs the alert flag, a non-empty title and message, and a tracked
        // current activity; it is checked after every status branch above, status 9 included.
        if (pushMessage.alert && !TextUtils.isEmpty(pushMessage.title) && !TextUtils.isEmpty(pushMessage.message)) {
            Activity currentActivityIfIncluded = ActivityStackTracker.getCurrentActivityIfIncluded();
            if (currentActivityIfIncluded != null) {
                OrderAlertDialogs.createConfirmDialog(currentActivityIfIncluded, 12000, pushMessage.title, pushMessage.message);
            }
        }
        // Sound only for status 4 with a non-empty sound field. The three variants below are
        // exclusive and tried in order: pre-order with the pre-order sound enabled, then orderTag
        // 8, then the default session-keyed ring; each earlier match returns early.
        if (!TextUtils.isEmpty(pushMessage.sound) && pushMessage.status == 4) {
            SoundRequest.ProgressCallback callback = new SoundRequest.ProgressCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Fallback wired to all three plays: a progress code of exactly 125 replays sound
                // 125, and every code is recorded to the seed store under event 70001008 with the
                // code as the action value.
                @Override
                public final void onProgress(int i) {
                    LogUtil.logInfo(RetailPushHandler.LOG_TAG, "被其他设备接单失败--播放本地兜底铃声");
                    if (i == 125) {
                        SoundManager.playSound(125);
                    }
                    SeedManager.getInstance().seedStore.savePmLog("70001008", "otherSoundPlayError", "action", "" + i);
                }
            };
            // Pre-orders use sound 126 keyed by push sequence and order id; the return keeps the
            // orderTag and default variants from also playing.
            if (pushMessage.is_pre_order && isPreOrderSoundEnabled()) {
                SoundManager.playSoundWithSessionId(126, pushMessage.order_push_seq, String.valueOf(pushMessage.wm_order_view_id), true, null, null, callback);
                return;
            }
            // orderTag 8 plays sound 125 with its loop code from SoundStrategy and a fixed spoken
            // prompt instead of the session-keyed call.
            if (isStatusEight(pushMessage.orderTag)) {
                LogUtil.logInfo(LOG_TAG, "被其他设备接单播放优享送铃声");
                SoundManager.playSound(125, SoundStrategy.getLoopCode(125), true, "系统为您接到一笔新的优享送订单，建议尽快开始备餐", true, null, null, callback);
                return;
            }
            // Default case: sound 125 keyed by push sequence and order view id, with the same
            // fallback callback.
            SoundManager.playSoundWithSessionId(125, pushMessage.order_push_seq, String.valueOf(pushMessage.wm_order_view_id), true, null, null, callback);
        }
    }

    /**
     * True only when the gray flag is on and the stored setting is true. The setting defaults to
     * true, so with no stored value the result depends on the gray flag alone; a stored false
     * disables it even inside the gray.
     */
    private static boolean isPreOrderSoundEnabled() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RetailPushHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "4b2eae67cea141e5daa57847415c049d", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "4b2eae67cea141e5daa57847415c049d")).booleanValue();
        }
        boolean isGray = CommonGrayManager.getGrayFlag("2kk871fb-hjka-4b1j-99c2-c60298b6pres", false);
        boolean z = SpManager.getInstance().getBoolean("pre_order_setting_not_degrade_key", true);
        if (isGray && z) {
            return true;
        }
        return false;
    }

    /**
     * Arguments are order id, push sequence, title, message, ring flag, spoken text, unique token,
     * category and importance. Nothing at all happens unless tryAddToken returns true for the
     * token, so the reload, notification and ring are all gated by it.
     */
    private static void handleOrderCanceled(Context context, long j, int i, String str, String str2, boolean z, String str3, String str4, String str5, int i2) {
        Object[] objArr = new Object[]{context, Long.valueOf(j), Integer.valueOf(i), str, str2, Byte.valueOf(z ? (byte) 1 : (byte) 0), str3, str4, str5, Integer.valueOf(i2)};
        ChangeQuickRedirect changeQuickRedirect = RetailPushHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "ac1bdf3380ad5ca8ff7df962ec490db5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "ac1bdf3380ad5ca8ff7df962ec490db5");
        } else if (PushTokenCache.getInstance().tryAddToken(str4)) {
            // The order is reloaded by id before the notification is posted, and the error-level
            // log marks the cancel path.
            OrderRequest.builder().timeout(j).build().load();
            LogUtil.logError(LOG_TAG, "handleOrderStatusChange: canceled", new Object[0]);
            // Cancel notifications use id 10002 with type 19 and the boolean false.
            RetailPushDispatcher2.showNotification(context, str, str2, 10002, 19, false, NotificationHelper.NotificationTag.STATUS_CHANGE, str5, i2);
            // Spoken text takes precedence over the plain ring: non-empty text is read out with
            // sound 90, and only when it is empty does the ring flag play sound 90. Either branch
            // updates the order with code 70000 and counts orderCancelRing; with neither, only the
            // reload and notification happen.
            if (!TextUtil.isEmptyOrNullText(str3)) {
                LogUtil.logInfo("订单取消" + i, "订单取消铃声播放");
                SoundManager.playTTSSound(90, str3, false);
                if (!TextUtils.isEmpty(str3)) {
                    OrderRingRecordUtil.saveRingRecord(90);
                }
                OrderApi.getOrderOperations().updateOrder(70000, "" + j, 0, null);
                OrderReceiveMetrics.reportCount("orderCancelRing", null);
            } else if (z) {
                LogUtil.logInfo("订单取消" + i, "订单取消铃声播放");
                // The push sequence is passed both as the play count and, converted to text, as
                // the last argument.
                SoundManager.playSoundWithCount(90, i, String.valueOf(i));
                OrderApi.getOrderOperations().updateOrder(70000, "" + j, 0, null);
                OrderReceiveMetrics.reportCount("orderCancelRing", null);
            }
        }
    }

    /**
     * Loads an OrderRequest built by passing the message's wm_order_view_id to timeout; the load
     * is fired without waiting for a result.
     */
    private static void refreshOrder(PushMessage pushMessage) {
        Object[] objArr = new Object[]{pushMessage};
        ChangeQuickRedirect changeQuickRedirect = RetailPushHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "1c8d516f201a35e215fe5cf223a05c97", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "1c8d516f201a35e215fe5cf223a05c97");
            return;
        }
        OrderRequest.builder().timeout(pushMessage.wm_order_view_id).build().load();
    }

    /**
     * Plays sound id 140.
     */
    public static void playOrderSound(long j) {
        Object[] objArr = new Object[]{Long.valueOf(j)};
        ChangeQuickRedirect changeQuickRedirect = RetailPushHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "63440ea434bbfd46fb545e40683bb442", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "63440ea434bbfd46fb545e40683bb442");
        } else {
            SoundManager.playSound(140);
        }
    }

    /**
     * Processes a refund push only when tryAddToken returns true for its unique token; otherwise
     * the message is ignored entirely. The local update with code 90100 requires a non-zero order
     * id, but the later steps, openOrderById and the reload included, still run when the id is 0.
     */
    public static void handleRefund(Context context, RefundPushMessage refundPushMessage) {
        Object[] objArr = new Object[]{context, refundPushMessage};
        ChangeQuickRedirect changeQuickRedirect = RetailPushHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "7a4d3d94225671d86048ea3fad211392", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "7a4d3d94225671d86048ea3fad211392");
            return;
        }
        LogUtil.logInfo("SharkPush", "RefundPushMessage = " + refundPushMessage);
        if (PushTokenCache.getInstance().tryAddToken(refundPushMessage.uniqueToken)) {
            if (refundPushMessage.wmOrderViewId != 0) {
                OrderApi.getOrder().getOrderOperations().updateOrder(90100, "" + refundPushMessage.wmOrderViewId, 0, null);
            }
            LogUtil.logInfo("handleRefund", "need_print:" + refundPushMessage.needPrint);
            // With needPrint set, the print result is reported by refund type, push sequence,
            // order id and message text, after logging the printer state.
            if (refundPushMessage.needPrint) {
                LogUtil.logInfo("handleRefund", "BtConnectStatus:" + OrderApi.getPrint().getPrinterState());
                IPrint print = OrderApi.getPrint();
                if (print != null) {
                    print.reportPrintResult(refundPushMessage.refundType, refundPushMessage.orderPushSeq, refundPushMessage.wmOrderViewId, refundPushMessage.message);
                }
            }
            // The refund notice is shown only with showNotice, passing jump type and refund type;
            // updateRefund always runs, with the voice count and spoken text for the refund ring.
            if (refundPushMessage.showNotice) {
                OrderApi.getOrder().handleRefundNotice(context, refundPushMessage.title, refundPushMessage.message, refundPushMessage.jumpType, refundPushMessage.refundType, "" + refundPushMessage.wmOrderViewId);
            }
            OrderApi.getOrder().updateRefund(refundPushMessage.refundType, "" + refundPushMessage.wmOrderViewId, refundPushMessage.orderPushSeq, refundPushMessage.voiceCount, refundPushMessage.ttsContent);
            // The order is opened by id and then reloaded through OrderRequest as the last steps
            // of the refund handling.
            OrderApi.getOrderOperations().openOrderById(context, refundPushMessage.wmOrderViewId);
            OrderRequest.builder().timeout(refundPushMessage.wmOrderViewId).build().load();
        }
    }

    /**
     * A null context does nothing. The in-app dialog needs the alert flag, a tracked current
     * activity and a foreground activity; the system notification below is posted whenever the
     * context is non-null, whether or not alert is set.
     */
    public static void showCommentReportAlert(Context context, final PushMessage pushMessage) {
        Object[] objArr = new Object[]{context, pushMessage};
        ChangeQuickRedirect changeQuickRedirect = RetailPushHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "97f424ade63bd94123ce6a40fe4d8637", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "97f424ade63bd94123ce6a40fe4d8637");
        } else if (context != null) {
            if (pushMessage.alert) {
                final Activity currentActivityIfIncluded = ActivityStackTracker.getCurrentActivityIfIncluded();
                if (currentActivityIfIncluded != null && ActivityStackTracker.hasForegroundActivity()) {
                    new WmAlertDialog.Builder(currentActivityIfIncluded).setTitle(pushMessage.title).setMessage(pushMessage.message).setNegativeButton(currentActivityIfIncluded.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.alert_watch_detail), new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent();
                            intent.setAction("com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.CommentReportDetailActivity");
                            intent.addCategory("android.intent.category.DEFAULT");
                            intent.putExtra("comment_id", pushMessage.comment_id);
                            currentActivityIfIncluded.startActivity(intent);
                        }
                    }).setPositiveButton(currentActivityIfIncluded.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.cancel), null).create().showWhenAvailable(12000);
                }
            }
            showCommentNotification(context, pushMessage.title, pushMessage.message, pushMessage.comment_id, pushMessage.categoryInfo, pushMessage.importanceInfo);
        }
    }

    /**
     * Only alert messages with a tracked current activity and a foreground activity get the
     * dialog; no system notification is posted on this path.
     */
    public static void showCloseOrderAlert(final Context context, final PushMessage pushMessage) {
        Object[] objArr = new Object[]{context, pushMessage};
        ChangeQuickRedirect changeQuickRedirect = RetailPushHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "91d59ca272fbbb56b29da3b0ed446a1b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "91d59ca272fbbb56b29da3b0ed446a1b");
        } else if (pushMessage.alert) {
            final Activity currentActivityIfIncluded = ActivityStackTracker.getCurrentActivityIfIncluded();
            if (currentActivityIfIncluded != null && ActivityStackTracker.hasForegroundActivity()) {
                new WmAlertDialog.Builder(currentActivityIfIncluded).setTitle(pushMessage.title).setMessage(pushMessage.message).setNegativeButton(currentActivityIfIncluded.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_go_to_close), new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        if (!TextUtil.isEmptyOrNullText(pushMessage.link_url)) {
                            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), pushMessage.link_url).launch(context);
                        }
                    }
                }).setPositiveButton(currentActivityIfIncluded.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.alert_continue_open), null).create().showWhenAvailable(12000);
            }
        }
    }

    /**
     * Requests the system config through ConfigPollingManager with a null first argument and the
     * given context.
     */
    public static void refreshConfigPolling(Context context) {
        Object[] objArr = new Object[]{context};
        ChangeQuickRedirect changeQuickRedirect = RetailPushHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "7634a6c86061f66e1d0cf0ed04778e1b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "7634a6c86061f66e1d0cf0ed04778e1b");
            return;
        }
        ConfigPollingManager.requestSystemConfig((String) null, context);
    }

    /**
     * The logistics notice is optional (show_notice) and takes pre-order state, expected delivery
     * time and logistics status; the order reload below runs for every message.
     */
    public static void handleLogisticStatus(Context context, PushMessage pushMessage) {
        Object[] objArr = new Object[]{context, pushMessage};
        ChangeQuickRedirect changeQuickRedirect = RetailPushHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "c1262dd3438570f153b7837e2990e6f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "c1262dd3438570f153b7837e2990e6f0");
            return;
        }
        LogUtil.logInfo(LOG_TAG, "handleLogisticStatusChange:" + pushMessage.wm_order_view_id);
        if (pushMessage.show_notice) {
            OrderApi.getOrder().handleLogisticMessage(context, pushMessage.is_pre_order, pushMessage.expectDeliveryTime, pushMessage.logistics_status, pushMessage.title, pushMessage.message);
        }
        OrderRequest.builder().timeout(pushMessage.wm_order_view_id).build().load();
        // Only alerts with is_new_version 1 and alert_number 0 can open the resend dialog; the
        // cancel check that follows runs for any alert.
        if (pushMessage.alert) {
            if (pushMessage.is_new_version == 1) {
                if (pushMessage.alert_number == 0) {
                    showResendDeliveryDialog(pushMessage, context);
                } else {
                    int alertNumber = pushMessage.alert_number;
                }
            }
            // The cancel notice is shown only for alert pushes where operator is 2 and
            // logistics_status is 100.
            if (pushMessage.operator == 2 && pushMessage.logistics_status == 100) {
                OrderApi.getOrder().handleLogisticCancel(pushMessage.message, pushMessage.wm_order_view_id);
            }
        }
    }

    /**
     * Only logistics_type 0 shows the dialog, and only on a tracked current activity. The
     * redeliver button gets a LogisticsRedeliverClickListener holding the context, message and
     * activity; the second button has no listener.
     */
    private static void showResendDeliveryDialog(PushMessage pushMessage, Context context) {
        Object[] objArr = new Object[]{pushMessage, context};
        ChangeQuickRedirect changeQuickRedirect = RetailPushHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "15c19f1712bbb2924439cdf2e32206f4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "15c19f1712bbb2924439cdf2e32206f4");
        } else if (pushMessage.logistics_type == 0) {
            Activity currentActivityIfIncluded = ActivityStackTracker.getCurrentActivityIfIncluded();
            if (currentActivityIfIncluded != null) {
                DialogUtils.showDialog(currentActivityIfIncluded, 12000, pushMessage.title, pushMessage.message, "重发配送", new LogisticsRedeliverClickListener(context, pushMessage, currentActivityIfIncluded), "稍后处理", null);
            }
        } else {
            int logisticsType = pushMessage.logistics_type;
        }
    }

    /**
     * Routes a page-type push. Null messages are ignored, voice_broad takes precedence over any
     * link, and with neither a voice flag nor a link nothing happens. Prefix checks run in order.
     * Example: a main link containing mainType=V2 goes to handleFlutterPageWithType, while a main
     * link without it falls through to handleWebPage like any other URL.
     */
    public static void dispatchPush(Context context, PushMessage pushMessage) {
        Object[] objArr = new Object[]{context, pushMessage};
        ChangeQuickRedirect changeQuickRedirect = RetailPushHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "e5559b48aba5e53da4ff8e4a56e8991d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "e5559b48aba5e53da4ff8e4a56e8991d");
        } else if (pushMessage != null) {
            if (pushMessage.voice_broad) {
                handleVoiceBroadcastMsg(context, pushMessage);
            } else if (pushMessage.link_url != null) {
                if (pushMessage.link_url.startsWith("itakeawaybiz://shop-app.example/mrn")) {
                    handleMrnPage(context, pushMessage);
                } else if (pushMessage.link_url.startsWith("itakeawaybiz://shop-app.example/mtf")) {
                    handleFlutterPage(context, pushMessage);
                } else if (pushMessage.link_url.startsWith("itakeawaybiz://shop-app.example/main") && pushMessage.link_url.contains("mainType=V2")) {
                    handleFlutterPageWithType(context, pushMessage);
                } else {
                    handleWebPage(context, pushMessage);
                }
            }
        }
    }

    /**
     * Each flag is tested independently, so one message can raise an external notification, an
     * in-app remind, a dialog, a voice broadcast and a sound, in that order. pushMessage must be
     * non-null; each helper catches its own parse failures, so one bad JSON field does not stop
     * the later channels.
     */
    public static void dispatchNotifications(Context context, PushMessage pushMessage) {
        Object[] objArr = new Object[]{context, pushMessage};
        ChangeQuickRedirect changeQuickRedirect = RetailPushHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "def53e77b7de0a63529be757fa02c5ad", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "def53e77b7de0a63529be757fa02c5ad");
            return;
        }
        if (pushMessage.showExternalPush) {
            handleExternalPush(context, pushMessage);
        }
        if (pushMessage.showInternalPush) {
            handleInternalPush(context, pushMessage);
        }
        if (pushMessage.showDialog) {
            handleDialogPush(context, pushMessage);
        }
        if (pushMessage.voiceBroad) {
            handleVoicePush(context, pushMessage);
        }
        if (pushMessage.soundBroad) {
            handleSoundPush(context, pushMessage);
        }
    }

    /**
     * Posts a system notification only while no activity is in the foreground and the message has
     * a uri and externalPushInfo JSON; in the foreground this channel is silent. Parse or display
     * failures are caught, printed and logged.
     */
    private static void handleExternalPush(Context context, PushMessage pushMessage) {
        Object[] objArr = new Object[]{context, pushMessage};
        ChangeQuickRedirect changeQuickRedirect = RetailPushHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "1f10647f284fa53d613785f9412115e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "1f10647f284fa53d613785f9412115e1");
        } else if (pushMessage != null && pushMessage.uri != null && !TextUtils.isEmpty(pushMessage.externalPushInfo) && !ActivityStackTracker.hasForegroundActivity()) {
            try {
                // Title, content and click URL come from the parsed JSON, while id, uri and trace
                // fields come from the message; the click goes through the notification dispatch
                // activity under notification id 10011.
                ExternalPushInfo externalPushInfo = new Gson().fromJson(pushMessage.externalPushInfo, ExternalPushInfo.class);
                Intent intent = new Intent();
                intent.setAction("com.sankuai.meituan.meituanwaimaibusiness.control.push.NotificationClickDispatchActivity");
                intent.addCategory("android.intent.category.DEFAULT");
                Bundle bundle = new Bundle();
                bundle.putString("url", externalPushInfo.linkUrl);
                bundle.putLong("msg_id", pushMessage.id);
                bundle.putString("msg_uri", pushMessage.uri);
                bundle.putString("poiMsgId", pushMessage.poiMsgId);
                bundle.putString("msgTraceId", pushMessage.msgTraceId);
                bundle.putString("templateName", pushMessage.templateName);
                intent.putExtras(bundle);
                NotificationHelper2.showLegacyNotification(context, externalPushInfo.title, externalPushInfo.content, 10011, intent, NotificationHelper.NotificationTag.MSG_BUSINESS.toString(), pushMessage.categoryInfo, pushMessage.importanceInfo);
                // Exposure is reported as type 6 only after the notification call has returned
                // without throwing.
                PushOceanReporter.reportPushView(context, 6, pushMessage.poiMsgId, pushMessage.msgTraceId);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.logExceptionWithTag(LOG_TAG, e);
            }
        }
    }

    /**
     * The in-app weak remind is shown only on a live, foreground current activity; the parsed info
     * and the message are handed to InternalPushRemindListener for the click handling.
     */
    private static void handleInternalPush(Context context, PushMessage pushMessage) {
        Object[] objArr = new Object[]{context, pushMessage};
        ChangeQuickRedirect changeQuickRedirect = RetailPushHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "9d8865b3fa6094b61d5a19851276d789", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "9d8865b3fa6094b61d5a19851276d789");
        } else if (pushMessage != null && !TextUtils.isEmpty(pushMessage.internalPushInfo)) {
            try {
                InternalPushInfo internalPushInfo = new Gson().fromJson(pushMessage.internalPushInfo, InternalPushInfo.class);
                Activity currentActivityIfIncluded = ActivityStackTracker.getCurrentActivityIfIncluded();
                if (currentActivityIfIncluded != null && !currentActivityIfIncluded.isFinishing() && ActivityStackTracker.hasForegroundActivity()) {
                    // Example: a linkUrl ending in ?mainType=V2 becomes ?mainType=V2&type=1. A
                    // null linkUrl throws here, and the catch only logs it, so no remind is shown.
                    if (internalPushInfo.linkUrl.contains("mainType=V2")) {
                        internalPushInfo.linkUrl = internalPushInfo.linkUrl + "&type=1";
                    }
                    WeakRemindPushDialog.show(currentActivityIfIncluded, pushMessage, new InternalPushRemindListener(currentActivityIfIncluded, internalPushInfo, pushMessage));
                }
            } catch (Exception e) {
                LogUtil.logExceptionWithTag(LOG_TAG, e);
            }
        }
    }

    /**
     * Needs dialogInfo JSON and a foreground activity, but no particular current activity, because
     * the dialog is launched as a route from the given context.
     */
    private static void handleDialogPush(Context context, PushMessage pushMessage) {
        Object[] objArr = new Object[]{context, pushMessage};
        ChangeQuickRedirect changeQuickRedirect = RetailPushHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "a0d796022b1a2aeed98afce2764a6aba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "a0d796022b1a2aeed98afce2764a6aba");
        } else if (pushMessage != null && !TextUtils.isEmpty(pushMessage.dialogInfo) && ActivityStackTracker.hasForegroundActivity()) {
            try {
                DialogInfo dialogInfo = new Gson().fromJson(pushMessage.dialogInfo, DialogInfo.class);
                // The same &type=1 suffix is appended here for links that contain mainType=V2,
                // before the link is encoded into the route.
                if (dialogInfo.linkUrl.contains("mainType=V2")) {
                    dialogInfo.linkUrl = dialogInfo.linkUrl + "&type=1";
                }
                // The notice dialog route receives title, content, button labels, tracking ids,
                // the report base URL, trace ids, template name and the token from Push.getToken;
                // the link is URI-encoded so it travels as a single parameter value.
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://shop-app.example/mtf?mtf_page=flap&flap_id=notice_dialog&flap_entry=NoticeDialogPage&flap_min_version=6.54.0&mtf_opaque=false").putString("type", "businessMessage").putString("title", dialogInfo.title).putString("content", dialogInfo.content).putString("leftButton", dialogInfo.leftButtonText).putString("rightButton", dialogInfo.rightButtonText).putString("url", Uri.encode(dialogInfo.linkUrl)).putString("poi_id", UserCenter2.getPoiId()).putLong("wmb_pic_msg_id", pushMessage.id).putString("cid", "c_waimai_e_6zciuuvr").putString("left_bid", "b_waimai_e_1gp6vg4y_mc").putString("right_bid", "b_waimai_e_6gbzxhhe_mc").putString("view_bid", "b_waimai_e_ab58at9s_mv").putString("push_report_base_url", PushReportUtil.getReportBaseUrl()).putString("poi_msg_id", pushMessage.poiMsgId).putString("msg_trace_id", pushMessage.msgTraceId).putLong("push_notice_id", pushMessage.id).putString("template_name", pushMessage.templateName).putString("token", Push.getToken(AppEnv.getAppContext())).launch(context);
            } catch (Exception e) {
                LogUtil.logExceptionWithTag(LOG_TAG, e);
            }
        }
    }

    /**
     * Reports an exposure event with the notice title, id, voice switch time and switch state ("1"
     * or "0") for every parsed voiceInfo, then posts a local broadcast only when
     * VoiceBroadcastControl.shouldHandleVoiceMsg allows it. Unlike handleVoiceBroadcastMsg, no
     * system notification is posted.
     */
    private static void handleVoicePush(Context context, PushMessage pushMessage) {
        Object[] objArr = new Object[]{context, pushMessage};
        ChangeQuickRedirect changeQuickRedirect = RetailPushHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "8c97cc778973c889df063ab0d83cf225", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "8c97cc778973c889df063ab0d83cf225");
        } else if (pushMessage != null && !TextUtils.isEmpty(pushMessage.voiceInfo)) {
            try {
                VoiceInfo voiceInfo = new Gson().fromJson(pushMessage.voiceInfo, VoiceInfo.class);
                Map<String, Object> hashMap = new HashMap<>();
                hashMap.put("B_App_noticepage_notice_name", voiceInfo.title);
                hashMap.put("B_App_noticepage_notice_id", pushMessage.id);
                hashMap.put("speech_message_play_time", VoiceBroadcastControl.getSwitchTime());
                hashMap.put("speech_message_switch_status", VoiceBroadcastControl.isSwitchOpen() ? "1" : "0");
                OceanBuilder.forPageWithIds(context, "c_waimai_e_jxduidn6", "b_waimai_e_4py4k5am_mv").withParams(hashMap).build().report();
                LogUtil.logInfo(LOG_TAG, "handleVoiceBroad" + pushMessage.id);
                if (VoiceBroadcastControl.shouldHandleVoiceMsg()) {
                    Intent intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.ACTION_VOICE_MSG");
                    // The broadcast carries the spoken content, title, message id and both trace
                    // ids in a VoicePushInfo, sent through LocalBroadcastManager on the
                    // application context.
                    intent.putExtra("com.sankuai.meituan.meituanwaimaibusiness.voice_msg_info", new VoicePushInfo(voiceInfo.content, voiceInfo.title, pushMessage.id, pushMessage.poiMsgId, pushMessage.msgTraceId));
                    LocalBroadcastManager.getInstance(AppEnv.getAppContext()).sendBroadcast(intent);
                }
            } catch (Exception e) {
                LogUtil.logExceptionWithTag(LOG_TAG, e);
            }
        }
    }

    /**
     * Runs only when isImRingEnabled is true and soundInfo JSON is present; a parse failure is
     * printed and logged and nothing is played or reported.
     */
    private static void handleSoundPush(Context context, PushMessage pushMessage) {
        Object[] objArr = new Object[]{context, pushMessage};
        ChangeQuickRedirect changeQuickRedirect = RetailPushHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "ddffbcdbc17bb0827f4790b5afe2aac5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "ddffbcdbc17bb0827f4790b5afe2aac5");
        } else if (isImRingEnabled() && pushMessage != null && !TextUtils.isEmpty(pushMessage.soundInfo)) {
            try {
                SoundInfo soundInfo = new Gson().fromJson(pushMessage.soundInfo, SoundInfo.class);
                // The message priority is stored as the volume entry for sound id 300 before the
                // sound at linkUrl is played on that id.
                SoundVolumeTable.putVolume(300, soundInfo.priority);
                SoundManager.playSound(300, soundInfo.linkUrl);
                // After the play call, a read report with noticeType "7" and an exposure report of
                // type 7 are sent.
                reportPushRead(pushMessage.poiMsgId, pushMessage.msgTraceId, pushMessage.id, pushMessage.templateName, "7");
                PushOceanReporter.reportPushExposure(context, 7, pushMessage.poiMsgId, pushMessage.msgTraceId);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.logExceptionWithTag(LOG_TAG, e);
            }
        }
    }

    /**
     * Enabled unless the stored value is exactly "false". The key is im_ring_manage_setting_ plus
     * the account id, with an empty suffix when the account id is null. Example: no stored value
     * gives null, "false".equals(null) is false, so the ring is enabled.
     */
    private static boolean isImRingEnabled() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RetailPushHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "58bf1f7c72f1c2f5e8e5236aa9329c38", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "58bf1f7c72f1c2f5e8e5236aa9329c38")).booleanValue();
        }
        String str = PoiLicenseHelper.getAccountId() == null ? "" : PoiLicenseHelper.getAccountId();
        return !"false".equals(StorageUtil.getSharedValue(AppEnv.getAppContext(), "im_ring_manage_setting_" + str));
    }

    /**
     * Voice path driven by flat message fields: message serves as both notice name and title, and
     * voice_broad_content as the spoken text. Unlike handleVoicePush, it always posts a system
     * notification with id 10011, even when the broadcast is suppressed.
     */
    private static void handleVoiceBroadcastMsg(Context context, PushMessage pushMessage) {
        Object[] objArr = new Object[]{context, pushMessage};
        ChangeQuickRedirect changeQuickRedirect = RetailPushHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "1236ceaae291bd091c462dfdb607fc85", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "1236ceaae291bd091c462dfdb607fc85");
            return;
        }
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("B_App_noticepage_notice_name", pushMessage.message);
        hashMap.put("B_App_noticepage_notice_id", pushMessage.id);
        hashMap.put("speech_message_play_time", VoiceBroadcastControl.getSwitchTime());
        hashMap.put("speech_message_switch_status", VoiceBroadcastControl.isSwitchOpen() ? "1" : "0");
        OceanBuilder.forPageWithIds(context, "c_waimai_e_jxduidn6", "b_waimai_e_4py4k5am_mv").withParams(hashMap).build().report();
        LogUtil.logInfo(LOG_TAG, "handleVoiceBroadcastMsg" + pushMessage.id);
        if (VoiceBroadcastControl.shouldHandleVoiceMsg()) {
            Intent intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.ACTION_VOICE_MSG");
            intent.putExtra("com.sankuai.meituan.meituanwaimaibusiness.voice_msg_info", new VoicePushInfo(pushMessage.voice_broad_content, pushMessage.message, pushMessage.id, pushMessage.poiMsgId, pushMessage.msgTraceId));
            LocalBroadcastManager.getInstance(AppEnv.getAppContext()).sendBroadcast(intent);
        }
        NotificationHelper2.showNotification(context, 10011, pushMessage.title, pushMessage.message, NotificationHelper.NotificationTag.MSG_BUSINESS.toString(), pushMessage.categoryInfo, pushMessage.importanceInfo);
    }

    /**
     * Flutter link handler: notification first, then an optional in-app prompt on a live,
     * foreground current activity.
     */
    private static void handleFlutterPage(Context context, PushMessage pushMessage) {
        Object[] objArr = new Object[]{context, pushMessage};
        ChangeQuickRedirect changeQuickRedirect = RetailPushHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "e6c3125d313c73343a3150794b34cbed", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "e6c3125d313c73343a3150794b34cbed");
            return;
        }
        // The notification title prefers link_name and falls back to title when link_name is
        // empty.
        String str = !TextUtils.isEmpty(pushMessage.link_name) ? pushMessage.link_name : pushMessage.title;
        String str2 = pushMessage.link_url;
        // The system notification is posted before any in-app prompt, whether or not the app is in
        // the foreground.
        showPageNotification(context, pushMessage, str, pushMessage.message, 10010, "flutter_page", str2, false);
        // The flutter link is passed as the flutterUrl parameter of a fixed container route rather
        // than being routed directly.
        RouteBuilder createRoute = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/account/flutter/page");
        createRoute.putString("flutterUrl", str2);
        Activity currentActivityIfIncluded = ActivityStackTracker.getCurrentActivityIfIncluded();
        if (currentActivityIfIncluded != null && !currentActivityIfIncluded.isFinishing() && ActivityStackTracker.hasForegroundActivity()) {
            // weakRemind takes precedence over alert; with neither set, only the notification
            // appears.
            if (pushMessage.weakRemind) {
                WeakRemindPushDialog.show(currentActivityIfIncluded, pushMessage, new PageRemindListener(currentActivityIfIncluded, createRoute, pushMessage));
            } else if (pushMessage.alert) {
                showImportantNoticeDialog(pushMessage, str2, context);
            }
        }
    }

    /**
     * Same flow as handleFlutterPage, but for main links carrying mainType=V2, routed directly
     * after a suffix is added.
     */
    private static void handleFlutterPageWithType(Context context, PushMessage pushMessage) {
        Object[] objArr = new Object[]{context, pushMessage};
        ChangeQuickRedirect changeQuickRedirect = RetailPushHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "fa19765957d6d4610c8633b993c8615c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "fa19765957d6d4610c8633b993c8615c");
            return;
        }
        String str = !TextUtils.isEmpty(pushMessage.link_name) ? pushMessage.link_name : pushMessage.title;
        // Appends &type=1 to link_url and writes it back into the message, so later readers of
        // this message see the changed link. Example: a link ending in ?mainType=V2 becomes
        // ?mainType=V2&type=1.
        StringBuilder sb = new StringBuilder();
        sb.append(pushMessage.link_url);
        sb.append("&type=1");
        pushMessage.link_url = sb.toString();
        String str2 = pushMessage.link_url;
        showPageNotification(context, pushMessage, str, pushMessage.message, 10010, "flutter_page", str2, false);
        // The suffixed link itself is the route, and the same string goes into the notification
        // and the alert dialog.
        RouteBuilder createRoute = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), str2);
        Activity currentActivityIfIncluded = ActivityStackTracker.getCurrentActivityIfIncluded();
        if (currentActivityIfIncluded != null && !currentActivityIfIncluded.isFinishing() && ActivityStackTracker.hasForegroundActivity()) {
            if (pushMessage.weakRemind) {
                WeakRemindPushDialog.show(currentActivityIfIncluded, pushMessage, new PageRemindListener(currentActivityIfIncluded, createRoute, pushMessage));
            } else if (pushMessage.alert) {
                showImportantNoticeDialog(pushMessage, str2, context);
            }
        }
    }

    /**
     * Same flow as the flutter handler, with notification id 10011 and url_type mrn_page; the
     * in-app prompt here checks only for a live current activity, not for foreground state.
     */
    private static void handleMrnPage(Context context, PushMessage pushMessage) {
        Object[] objArr = new Object[]{context, pushMessage};
        ChangeQuickRedirect changeQuickRedirect = RetailPushHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "aaad34ded10dec31c7602dc0cf2b5e2a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "aaad34ded10dec31c7602dc0cf2b5e2a");
            return;
        }
        String str = !TextUtils.isEmpty(pushMessage.link_name) ? pushMessage.link_name : pushMessage.title;
        String str2 = pushMessage.link_url;
        showPageNotification(context, pushMessage, str, pushMessage.message, 10011, "mrn_page", str2, false);
        RouteBuilder createRoute = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), str2);
        Activity currentActivityIfIncluded = ActivityStackTracker.getCurrentActivityIfIncluded();
        if (currentActivityIfIncluded != null && !currentActivityIfIncluded.isFinishing()) {
            if (pushMessage.weakRemind) {
                WeakRemindPushDialog.show(currentActivityIfIncluded, pushMessage, new PageRemindListener(currentActivityIfIncluded, createRoute, pushMessage));
            } else if (pushMessage.alert) {
                showImportantNoticeDialog(pushMessage, str2, context);
            }
        }
    }

    /**
     * Reached from dispatchPush only with a non-null link_url that matched none of the app-scheme
     * prefixes.
     */
    private static void handleWebPage(Context context, PushMessage pushMessage) {
        Object[] objArr = new Object[]{context, pushMessage};
        ChangeQuickRedirect changeQuickRedirect = RetailPushHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "973463041beb1bb0ab30427ae0082bde", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "973463041beb1bb0ab30427ae0082bde");
            return;
        }
        String str = !TextUtils.isEmpty(pushMessage.link_name) ? pushMessage.link_name : pushMessage.title;
        RouteBuilder createRoute = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/web");
        String str2;
        String str3;
        boolean addLoginInfo;
        // Absolute http or https links are kept as given, passed through
        // ParamUtils.addParamsIfWhitelisted with add_login_info "false", and the route is told not
        // to add login info.
        if (pushMessage.link_url.startsWith("http://") || pushMessage.link_url.startsWith("https://")) {
            str2 = pushMessage.link_url;
            HashMap hashMap = new HashMap();
            hashMap.put("add_login_info", "false");
            String addParamsIfWhitelisted = ParamUtils.addParamsIfWhitelisted(str2, hashMap);
            createRoute.putBoolean("add_login_info", false);
            str3 = addParamsIfWhitelisted;
            addLoginInfo = false;
        } else {
            // Any other link is replaced by the message detail page on the web host, with info_id
            // set to the message id and add_login_info "true". Example: message id 42 gives
            // info_id "42".
            StringBuilder sb = new StringBuilder();
            sb.append(HostHelper.getWebHost());
            sb.append("message/detail");
            str2 = sb.toString();
            HashMap hashMap2 = new HashMap();
            StringBuilder sb2 = new StringBuilder();
            sb2.append(pushMessage.id);
            sb2.append("");
            hashMap2.put("info_id", sb2.toString());
            hashMap2.put("add_login_info", "true");
            str3 = ParamUtils.addParamsIfWhitelisted(str2, hashMap2);
            createRoute.putBoolean("add_login_info", true);
            addLoginInfo = true;
        }
        // The resulting URL is used for the route, the notification and the alert dialog alike,
        // and the login flag travels to the notification as KEY_EXTRA.
        createRoute.putString(KEY_URL, str3);
        showPageNotification(context, pushMessage, str, pushMessage.message, 10011, "web_page", str3, addLoginInfo);
        Activity currentActivityIfIncluded = ActivityStackTracker.getCurrentActivityIfIncluded();
        if (currentActivityIfIncluded != null && !currentActivityIfIncluded.isFinishing() && ActivityStackTracker.hasForegroundActivity()) {
            if (pushMessage.weakRemind) {
                WeakRemindPushDialog.show(currentActivityIfIncluded, pushMessage, new PageRemindListener(currentActivityIfIncluded, createRoute, pushMessage));
            } else if (pushMessage.alert) {
                showImportantNoticeDialog(pushMessage, str3, context);
            }
        }
    }

    /**
     * Launches the notice dialog route with fixed title and button texts, the message body as
     * content, the URI-encoded link, tracking ids, trace ids and the push token.
     */
    private static void showImportantNoticeDialog(PushMessage pushMessage, String str, Context context) {
        Object[] objArr = new Object[]{pushMessage, str, context};
        ChangeQuickRedirect changeQuickRedirect = RetailPushHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "39bbe5726666de1114dbb63379316045", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "39bbe5726666de1114dbb63379316045");
            return;
        }
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://shop-app.example/mtf?mtf_page=business/notice_dialog&mtf_opaque=false").putString("type", "businessMessage").putString("title", "重要通知").putString("content", pushMessage.message).putString("leftButton", "稍后查看").putString("rightButton", "查看详情").putString("url", Uri.encode(str)).putString("poi_id", UserCenter2.getPoiId()).putLong("wmb_pic_msg_id", pushMessage.id).putString("cid", "c_waimai_e_6zciuuvr").putString("left_bid", "b_waimai_e_1gp6vg4y_mc").putString("right_bid", "b_waimai_e_6gbzxhhe_mc").putString("view_bid", "b_waimai_e_ab58at9s_mv").putString("push_report_base_url", PushReportUtil.getReportBaseUrl()).putString("poi_msg_id", pushMessage.poiMsgId).putString("msg_trace_id", pushMessage.msgTraceId).putString("token", Push.getToken(AppEnv.getAppContext())).launch(context);
    }

    /**
     * Same request as requestRefundImage: a refund-image detail call for positive ids only,
     * reported through ReadReportCallback.
     */
    private static void requestRefundImageDetail(long j, Activity activity) {
        Object[] objArr = new Object[]{Long.valueOf(j), activity};
        ChangeQuickRedirect changeQuickRedirect = RetailPushHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "450ca19544a971085c5cbdc213f61e25", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "450ca19544a971085c5cbdc213f61e25");
        } else if (j > 0) {
            WMNetwork.request(WMNetwork.getService(RetailGetRefundImgRequestBuilder.class).requestDetail(j), new ReadReportCallback(), ObjectIdentity.identityOf(activity));
        }
    }

    /**
     * Reports a type-1 tap with the message's poiMsgId and msgTraceId, exactly as
     * printOrderReceipt does.
     */
    private static void printOrderWithMessage(Activity activity, PushMessage pushMessage) {
        Object[] objArr = new Object[]{activity, pushMessage};
        ChangeQuickRedirect changeQuickRedirect = RetailPushHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "4ce233cbef048488f7d17cb42d34ba66", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "4ce233cbef048488f7d17cb42d34ba66");
            return;
        }
        PushOceanReporter.reportPushTap(activity, 1, pushMessage.poiMsgId, pushMessage.msgTraceId);
    }

    /**
     * Needs a non-null message and uri; the uri is parsed and stored back as msg_uri. The click
     * intent targets the notification dispatch activity with url type, url, message id and trace
     * ids; str is the title, str2 the body and i the notification id.
     */
    private static void showPageNotification(Context context, PushMessage pushMessage, String str, String str2, int i, String str3, String str4, boolean z) {
        Object[] objArr = new Object[]{context, pushMessage, str, str2, Integer.valueOf(i), str3, str4, Byte.valueOf(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = RetailPushHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "6457b67bd398873f81f3b71e4997f781", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "6457b67bd398873f81f3b71e4997f781");
            return;
        }
        if (pushMessage != null && pushMessage.uri != null) {
            Uri parse = Uri.parse(pushMessage.uri);
            if (parse != null) {
                Intent intent = new Intent();
                intent.setAction("com.sankuai.meituan.meituanwaimaibusiness.control.push.NotificationClickDispatchActivity");
                intent.addCategory("android.intent.category.DEFAULT");
                Bundle bundle = new Bundle();
                bundle.putString(KEY_URL_TYPE, str3);
                bundle.putString(KEY_URL, str4);
                bundle.putLong("msg_id", pushMessage.id);
                bundle.putString("msg_uri", parse.toString());
                bundle.putString(KEY_POI_MSG_ID, pushMessage.poiMsgId);
                bundle.putString(KEY_MSG_TRACE_ID, pushMessage.msgTraceId);
                // putExtras copies the bundle's entries at call time, so the web-only KEY_EXTRA
                // added afterwards reaches the intent through the second putExtras call.
                intent.putExtras(bundle);
                if (PAGE_WEB.equals(str3)) {
                    bundle.putBoolean(KEY_EXTRA, z);
                }
                intent.putExtras(bundle);
                NotificationHelper2.showLegacyNotification(context, str, str2, i, intent, NotificationHelper.NotificationTag.MSG_BUSINESS.toString(), pushMessage.categoryInfo, pushMessage.importanceInfo);
                // Exposure is reported as type 6 after the notification call, with the message's
                // poiMsgId and msgTraceId.
                PushOceanReporter.reportPushView(context, 6, pushMessage.poiMsgId, pushMessage.msgTraceId);
            }
        }
    }

    /**
     * Reloads the order, then stores the later of the saved and received review times under the
     * account id plus slowAuditNotice. A missing poiId or reviewTime in the JSON makes getString
     * or getLong throw JSONException to the caller.
     */
    public static void handleMealSlowAudit(PushMessage pushMessage, JSONObject jSONObject) throws JSONException {
        Object[] objArr = new Object[]{pushMessage, jSONObject};
        ChangeQuickRedirect changeQuickRedirect = RetailPushHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "9d2556b8d69dce129243d2699407c95a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "9d2556b8d69dce129243d2699407c95a");
            return;
        }
        OrderRequest.builder().timeout(pushMessage.wm_order_view_id).build().load();
        if (pushMessage != null && jSONObject != null) {
            jSONObject.getString("poiId");
            long reviewTime = jSONObject.getLong("reviewTime");
            String sharedValue = StorageUtil.getSharedValue(AppEnv.getAppContext(), PoiLicenseHelper.getAccountId() + "slowAuditNotice");
            // An empty stored value counts as 0, so the first received reviewTime is always kept.
            // Example: stored 1000 and received 900 keeps 1000; received 1200 replaces it.
            Long savedTime = TextUtils.isEmpty(sharedValue) ? 0L : Long.parseLong(sharedValue);
            // keep the later of the stored and the received review time
            long latestTime = reviewTime < savedTime.longValue() ? savedTime.longValue() : reviewTime;
            LogUtil.logInfo(LOG_TAG, "PUSH-------handleMealSlowAuditNotice" + pushMessage.message);
            StorageUtil.putSharedValue(AppEnv.getAppContext(), PoiLicenseHelper.getAccountId() + "slowAuditNotice", String.valueOf(latestTime), 1);
        }
    }

    /**
     * Acts only when the message's wmPoiId, turned into a string, equals the current account id;
     * for other accounts the push is ignored.
     */
    public static void handleOrderPressure(PushMessage pushMessage, JSONObject jSONObject) {
        ChangeQuickRedirect changeQuickRedirect = RetailPushHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{pushMessage, jSONObject}, null, changeQuickRedirect, true, "44d4d12194f00479843b0fbf91076cde", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pushMessage, jSONObject}, null, changeQuickRedirect, true, "44d4d12194f00479843b0fbf91076cde");
        } else if (String.valueOf(pushMessage.wmPoiId).equals(PoiLicenseHelper.getAccountId())) {
            long j = 0;
            try {
                // orderInfo is a JSON string nested in the payload and is parsed a second time to
                // read orderId. On a parse error the id stays 0, the error is logged, and the
                // reload below still runs with 0.
                j = new JSONObject(jSONObject.getString("orderInfo")).getLong("orderId");
            } catch (JSONException e) {
                StringBuilder sb = new StringBuilder();
                sb.append("handleOrderPressure");
                sb.append(e.getMessage());
                LogUtil.logError(LOG_TAG, sb.toString(), new Object[0]);
            }
            OrderRequest.builder().timeout(j).build().load();
        }
    }

    /**
     * Loads a plain OrderRequest, then fetches settlement data for this order's view id; the
     * response is processed on the ORDER thread in onSuccess.
     */
    public static void requestSettlementMoney(String str, Context context, final PushMessage pushMessage) {
        ChangeQuickRedirect changeQuickRedirect = RetailPushHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{str, context, pushMessage}, null, changeQuickRedirect, true, "8fb2898cf276e4f9f6bdadbd931e9e35", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{str, context, pushMessage}, null, changeQuickRedirect, true, "8fb2898cf276e4f9f6bdadbd931e9e35");
            return;
        }
        OrderRequest.create().load();
        HashMap hashMap = new HashMap();
        StringBuilder sb = new StringBuilder();
        sb.append(pushMessage.wm_order_view_id);
        sb.append("");
        hashMap.put("orderViewId", sb.toString());
        ResponseSubscriber subscriber = new ResponseSubscriber<BaseResponse<OrderChargeBusiness>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final boolean isValidResponse(BaseResponse<OrderChargeBusiness> baseResponse) {
                Object[] args = new Object[]{baseResponse};
                ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "019623bc74bdaa529eb9fa0bc4c0d57e", 4611686018427387904L)) {
                    return ((Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "019623bc74bdaa529eb9fa0bc4c0d57e")).booleanValue();
                }
                if (!super.isValidResponse(baseResponse)) {
                    return false;
                }
                return true;
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper<BaseResponse<OrderChargeBusiness>> responseWrapper) {
                Object[] args = new Object[]{responseWrapper};
                ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "007be781d1288caadf2fdb3f0fa44973", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "007be781d1288caadf2fdb3f0fa44973");
                    return;
                }
                super.handleError(responseWrapper);
            }

            @Override
            public final void onSuccess(final BaseResponse<OrderChargeBusiness> baseResponse) {
                Object[] args = new Object[]{baseResponse};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, changeQuickRedirect2, false, "e805cde73ab2de7ff746899af137639a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, changeQuickRedirect2, false, "e805cde73ab2de7ff746899af137639a");
                    return;
                }
                new ThreadManager.Task() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onResult(Object result) {
                    }

                    @Override
                    public final Object doInBackground(Object param) {
                        Object[] taskArgs = new Object[]{param};
                        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                        if (PatchProxy.isSupport(taskArgs, this, changeQuickRedirect3, false, "4559e04fde15f8f65649478e033735a8", 4611686018427387904L)) {
                            return (String) PatchProxy.accessDispatch(taskArgs, this, changeQuickRedirect3, false, "4559e04fde15f8f65649478e033735a8");
                        }
                        // Inside the retail gray the order is simply reloaded. Otherwise the local
                        // order receives the response data serialized as wmChargeBusinessJson and
                        // is written back through acceptOrder; a missing local order or null data
                        // leaves the store untouched.
                        if (OrderRetailGrayManager.getInstance().isOrderRetailInGray()) {
                            OrderRequest.builder().timeout(pushMessage.wm_order_view_id).build().load();
                        } else {
                            OrderOperations orderStore = OrderApi.getOrder().getOrderOperations();
                            Order findOrder = orderStore.findOrder(pushMessage.wm_order_view_id);
                            if (findOrder != null && baseResponse.data != null) {
                                findOrder.wmChargeBusinessJson = JsonUtil.toJson(baseResponse.data);
                                orderStore.acceptOrder(findOrder);
                            }
                        }
                        return null;
                    }
                }.execute(ThreadManager.ThreadType.ORDER);
            }
        };
        WMNetwork.request(WMNetwork.getService(RetailSettlementMoneyService.class).request(hashMap), subscriber, null);
    }

    /**
     * Cancels the stored order by its id string, then reloads it through an observable whose
     * subscriber only logs success or error; onCompleted does nothing.
     */
    public static void handleOrderAddressChange(Context context, PushMessage pushMessage) {
        Object[] objArr = new Object[]{context, pushMessage};
        ChangeQuickRedirect changeQuickRedirect = RetailPushHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "abecdd56d5cd743da345ecbcf4c7eff8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "abecdd56d5cd743da345ecbcf4c7eff8");
            return;
        }
        LogUtil.logInfo("handleOrderAddressChange", "address_change:" + pushMessage.wm_order_view_id);
        OrderApi.getOrder().getOrderOperations().cancelOrder(String.valueOf(pushMessage.wm_order_view_id));
        OrderRequest.builder().timeout(pushMessage.wm_order_view_id).build().createObservable().subscribe(new Subscriber() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onNext(Object result) {
                LogUtil.logInfo("handleOrderAddressChange", "success");
            }

            @Override
            public final void onError(Throwable throwable) {
                LogUtil.logError("handleOrderAddressChange", "withOrderViewId: error", new Object[0]);
            }

            @Override
            public final void onCompleted() {
            }
        });
    }

    /**
     * Posts a notification with id 10017 under the TAKE_AWAY tag whose click opens the comment
     * report detail screen with comment_id; a null context does nothing.
     */
    private static void showCommentNotification(Context context, String str, String str2, long j, String str3, int i) {
        Object[] objArr = new Object[]{context, str, str2, Long.valueOf(j), str3, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = RetailPushHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "3e5101edf6ec0338c007c4d4e4de5d6b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "3e5101edf6ec0338c007c4d4e4de5d6b");
        } else if (context != null) {
            Intent intent = new Intent();
            intent.setAction("com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.CommentReportDetailActivity");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.putExtra("comment_id", j);
            NotificationHelper2.showNotificationWithIntent(context, 10017, str, str2, intent, NotificationHelper.NotificationTag.TAKE_AWAY.toString(), str3, i);
        }
    }

    /**
     * Reports an exposure event, records the current server time under key_auto_send, then posts
     * notification 10020 that opens the IM settings screen with key_set_push. The stored time
     * makes handleOrderStatus skip the prompt for the rest of that server day.
     */
    private static void handleAutoSendSetting(Context context, PushMessage pushMessage) {
        Object[] objArr = new Object[]{context, pushMessage};
        ChangeQuickRedirect changeQuickRedirect = RetailPushHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "e4247c3723b326b3e2194b552549972d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "e4247c3723b326b3e2194b552549972d");
        } else if (context != null) {
            OceanBuilder forPageWithCid = OceanBuilder.forPageWithCid(context, "c_waimai_e_ki9k5l80");
            forPageWithCid.bid = "b_waimai_e_nb6qiqgh_mv";
            forPageWithCid.build().report();
            SpManager.getInstance().putLong("key_auto_send", TimeUtil2.getServerTimeMillis());
            Intent intent = new Intent();
            intent.setAction("com.sankuai.wme.im.setting.IMSettingActivity");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.putExtra("key_set_push", "value_set_push");
            NotificationHelper2.showNotificationWithIntent(context, 10020, context.getResources().getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.app_name), context.getResources().getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_order_auto_push_mesage), intent, NotificationHelper.NotificationTag.IM.toString(), pushMessage.categoryInfo, pushMessage.importanceInfo);
        }
    }

    /**
     * Acts only when str equals the current account id. str2 "1" or "3" takes the bind branch,
     * where bindResult is true only for "1"; any other value takes the unbind branch, where
     * unbindResult is true only for "2". Example: "3" sends bindResult false.
     */
    public static void handleDeliveryBind(String str, String str2, String str3) {
        ChangeQuickRedirect changeQuickRedirect = RetailPushHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{str, str2, str3}, null, changeQuickRedirect, true, "a62931da40c879bcaeba9eaae17fddd4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{str, str2, str3}, null, changeQuickRedirect, true, "a62931da40c879bcaeba9eaae17fddd4");
            return;
        }
        if (TextUtils.equals(PoiLicenseHelper.getAccountId(), str)) {
            // The bind result is sent both right away and through publishDelayed, while the unbind
            // result is sent only once.
            if (TextUtils.equals(str2, "1") || TextUtils.equals(str2, "3")) {
                LogUtil.logError("PushMessageManager", "handleDeliveryBindMessage: 绑定" + str2, new Object[0]);
                Map<String, Object> hashMap = new HashMap<>();
                hashMap.put("bindResult", Boolean.valueOf(TextUtils.equals(str2, "1")));
                BroadcastUtil.sendMapBroadcast("ACTION_BIND_DELIVERY_RESULT", hashMap);
                BroadcastUtil.publishDelayed("ACTION_BIND_DELIVERY_RESULT", hashMap);
            } else {
                LogUtil.logError("PushMessageManager", "handleDeliveryBindMessage: 解绑" + str2, new Object[0]);
                Map<String, Object> hashMap2 = new HashMap<>();
                hashMap2.put("unbindResult", Boolean.valueOf(TextUtils.equals(str2, "2")));
                BroadcastUtil.sendMapBroadcast("ACTION_UNBIND_DELIVERY_RESULT", hashMap2);
            }
            // The order list is reloaded after either branch, but only for the matching account.
            OrderRequest.create().load();
        }
    }

    /**
     * Plays sound 105 with count i only when str equals the current account id; any other account
     * is ignored.
     */
    public static void playPoiSound(String str, int i) {
        Object[] objArr = new Object[]{str, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = RetailPushHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "89a810954c735e72d06fc56a4323f2bd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "89a810954c735e72d06fc56a4323f2bd");
        } else if (TextUtils.equals(PoiLicenseHelper.getAccountId(), str)) {
            SoundManager.playSoundWithCount(105, i, null);
        }
    }

    /**
     * Logs the message and, only inside the given gray, reads the message text aloud with sound
     * 146; a null message does nothing.
     */
    public static void handleMealNotOnTime(PushMessage pushMessage) {
        Object[] objArr = new Object[]{pushMessage};
        ChangeQuickRedirect changeQuickRedirect = RetailPushHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "b40c00fdd5b4cbf02b065774a3b028a0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "b40c00fdd5b4cbf02b065774a3b028a0");
        } else if (pushMessage != null) {
            LogUtil.logInfo(LOG_TAG, "PUSH-------handleMealNotOnTime " + pushMessage.message);
            if (CommonGrayManager.isGray("233aeb5a-7583-41d5-9e54-0da4cbd4d872")) {
                SoundManager.playTTSSound(146, pushMessage.message, false);
            }
        }
    }

    /**
     * Sends a read report only when both poiMsgId and msgTraceId are non-empty. The JSON body is
     * built and sent on the BACKGROUND thread; id, templateName and noticeType are added only when
     * id is positive and the strings are non-empty.
     */
    public static void reportPushRead(final String poiMsgId, final String msgTraceId, final long id, final String templateName, final String noticeType) {
        Object[] objArr = new Object[]{poiMsgId, msgTraceId, Long.valueOf(id), templateName, noticeType};
        ChangeQuickRedirect changeQuickRedirect = RetailPushHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "f96622b127b89dc1039016a7abad6fbe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "f96622b127b89dc1039016a7abad6fbe");
        } else if (!TextUtils.isEmpty(poiMsgId) && !TextUtils.isEmpty(msgTraceId)) {
            ThreadManager.getInstance().post(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    // The body stays empty when a JSONException interrupts building it, and the
                    // empty check below then skips the request.
                    String body = "";
                    JSONObject jSONObject = new JSONObject();
                    try {
                        // Fixed appType 4 and reportStage 30, with readTime taken from the device
                        // clock rather than server time.
                        jSONObject.put("appType", 4);
                        jSONObject.put("wmEPoiMsgId", poiMsgId);
                        jSONObject.put("wmEMsgTraceId", msgTraceId);
                        jSONObject.put("readTime", System.currentTimeMillis());
                        jSONObject.put("reportStage", 30);
                        jSONObject.put("token", Push.getToken(AppEnv.getAppContext()));
                        if (id > 0) {
                            jSONObject.put("id", id);
                        }
                        if (!TextUtils.isEmpty(templateName)) {
                            jSONObject.put("templateName", templateName);
                        }
                        if (!TextUtils.isEmpty(noticeType)) {
                            jSONObject.put("noticeType", noticeType);
                        }
                        body = jSONObject.toString();
                    } catch (JSONException e) {
                        LogUtil.logExceptionWithTag(RetailPushHandler.LOG_TAG, e);
                    }
                    if (!TextUtils.isEmpty(body)) {
                        // The report goes to the trace read path under PushReportUtil's base URL;
                        // onSuccess is empty, so the response is ignored.
                        WMNetwork.request(WMNetwork.getService(PushReportService.class).reportRead(PushReportUtil.getReportBaseUrl() + "gw/api/push/trace/read", body), new ResponseSubscriber<BaseResponse<String>>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onSuccess(@NonNull BaseResponse<String> baseResponse) {
                            }
                        }, null);
                    }
                }
            });
        }
    }

    /**
     * Compares orderTag with 8 to pick the looped ring with a spoken prompt in handleOrderStatus.
     */
    private static boolean isStatusEight(int i) {
        return i == 8;
    }
}
