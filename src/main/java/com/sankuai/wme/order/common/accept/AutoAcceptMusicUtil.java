/*
 * Plays the ringtone for an automatically accepted order and reports how playback went. Each
 * public entry point first decides whether to use the fallback: sound type 101 with a spoken
 * message saying the printer is disconnected. Otherwise it uses the normal type 100, with separate
 * branches for one delivery type and for orders flagged flashOrder. Each entry point builds an
 * OrderListener and a ProgressCallback that capture the chosen sound type and fallback flag. Later
 * playback results are therefore submitted through ReceiptOrderApi and volume reports, both tagged
 * with that same type. Requests go to SoundManager, either directly or as SoundRequest objects
 * built by the private helpers.
 */
package com.sankuai.wme.order.common.accept;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ReceiptOrderApi;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.media.MediaCompletionCallback;
import com.sankuai.wme.media.SoundRequest;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.order.RetailMonitorReporter;
import com.sankuai.wme.order.common.monitor.AutoAcceptReporter;
import com.sankuai.wme.order.sound.OrderSoundPlayer;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.polling.PollingUtil;
import com.sankuai.wme.printer.BluetoothPrinterManager;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sound.SoundManager;
import com.sankuai.wme.sound.SoundStrategy;
import com.sankuai.wme.sound.SoundVolumeTable;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ListUtils;
import com.sankuai.wme.utils.SoundAlertChecker;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Final class whose members are all static, so it is used without an instance.
 */
public final class AutoAcceptMusicUtil {

    /**
     * Every method reads this before running its own body. When PatchProxy.isSupport accepts it
     * for that method, the call goes to PatchProxy.accessDispatch and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // 自动接单相关的铃声类型
    public static final List<Integer> autoAcceptSoundTypes;

    static {
        Paladin.record(-650849590990681560L);
        // Filled once by the static initializer through an anonymous ArrayList subclass. Only
        // isAutoAcceptSoundType reads it, by membership, so the order of entries does not affect
        // any result.
        autoAcceptSoundTypes = new ArrayList<Integer>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            {
                add(Integer.valueOf(100));
                add(Integer.valueOf(110));
                add(Integer.valueOf(125));
                add(Integer.valueOf(101));
                add(Integer.valueOf(1118));
                add(Integer.valueOf(118));
            }
        };
    }

    /**
     * Entry point for an auto-accepted order given by viewId and orderNum. The fallback is chosen
     * only for non-retail shops with no connected Bluetooth printer, so retail shops always take
     * the normal branches here. Setting skipSpecialCheck bypasses the delivery type check.
     */
    public static void playAutoAcceptSound(long viewId, int orderNum, int sopDeliveryType, boolean skipSpecialCheck) {
        // Arguments are boxed in declared order for PatchProxy, with the boolean passed as a Byte
        // of 1 or 0.
        Object[] objArr = {new Long(viewId), new Integer(orderNum), new Integer(sopDeliveryType),
                new Byte(skipSpecialCheck ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c5a41c40b383143ec02b594ea13b6c77",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "c5a41c40b383143ec02b594ea13b6c77");
            return;
        }
        // Example: a non-retail shop whose printer is disconnected gives true and soundType 101. A
        // retail shop with the same disconnected printer gives false and soundType 100.
        final boolean shouldPlayFallback =
                !PoiLicenseHelper.isRetailPoi() && !BluetoothPrinterManager.getInstance().isBtDeviceConnected();
        final int soundType =
                shouldPlayFallback ? 101 : 100;

        // Sent before any sound is requested, so each no-printer ring gets a start report even if
        // playback fails afterwards.
        if (shouldPlayFallback) {
            AutoAcceptReporter.reportNoPrinterRingStarted(viewId);
        }

        // Both callbacks read the final locals soundType, shouldPlayFallback and viewId captured
        // at this point, not values recomputed when the callback fires.
        SoundRequest.OrderListener orderListener = new SoundRequest.OrderListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onOrderUpdateWithEmbed(List<Long> playedViewIds, boolean needConfirm, int currVolume,
                                                     int maxVolume) {
                // needConfirm selects action code 0. Otherwise code 1 is submitted after a
                // volume_off polling report that carries the sound type.
                if (needConfirm) {
                    ReceiptOrderApi.submitOrderAction(ListUtils.toLongArray(playedViewIds), 0);
                } else {
                    PollingUtil.reportPollingState(null, "volume_off", -1L, "soundType=" + soundType);
                    ReceiptOrderApi.submitOrderAction(ListUtils.toLongArray(playedViewIds), 1);
                }
                OrderSoundPlayer.reportVolume(soundType, currVolume, maxVolume, ListUtils.toLongArray(playedViewIds));

                if (shouldPlayFallback) {
                    // Example: currVolume 3 of maxVolume 15 gives 20, which is at or below 30 and
                    // so is reported as too quiet. A volume of 6 of 15 gives 40 and is reported as
                    // completed.
                    int percent = calcPercent(currVolume, maxVolume);
                    if (percent <= 30) {
                        AutoAcceptReporter.reportNoPrinterRingTooQuiet(viewId, percent);
                    } else {
                        AutoAcceptReporter.reportNoPrinterRingCompleted(viewId, percent);
                    }
                }
            }

            @Override
            public final void onOrderUpdate(List<Long> orderViewIds, int reason) {
                // Unlike the embed callback, this path always submits code 2 and reports an
                // ignored priority, whatever the reason value is.
                ReceiptOrderApi.submitOrderAction(ListUtils.toLongArray(orderViewIds), 2);
                OrderSoundPlayer.reportIgnoredPriority(soundType, ListUtils.toLongArray(orderViewIds));

                if (shouldPlayFallback) {
                    // A reason found in autoAcceptSoundTypes counts as completion with a fixed
                    // percent of 1. Any other reason is reported as ignored or interrupted,
                    // together with that reason.
                    if (isAutoAcceptSoundType(reason)) {
                        AutoAcceptReporter.reportNoPrinterRingCompleted(viewId, 1);
                    } else {
                        AutoAcceptReporter.reportNoPrinterRingIgnoredOrInterrupted(viewId, reason);
                    }
                }
            }
        };
        SoundRequest.ProgressCallback progressCallback = new SoundRequest.ProgressCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onProgress(int reason) {
                // The log runs for every progress reason. The replay and the pm log run only for
                // reasons 100 and 101.
                AppLogger.logInfo("AutoAcceptMusicUtil", "自动接单播放失败，播放兜底铃声，打印机是否连接：" +
                        shouldPlayFallback);
                if (reason == 100 || reason == 101) {
                    // No order ids, listener or callbacks are passed to this replay.
                    SoundManager.playSound(100);
                    SeedManager.getInstance().seedStore.savePmLog("70001007", "autoSoundPlayError", "action",
                            reason + "");
                }
            }
        };
        AppLogger.logInfo("AutoAcceptMusicUtil", "自动接单播放铃声，打印机是否连接：" + shouldPlayFallback);
        // Three branches: the fallback with the spoken printer message, the special delivery type
        // with its own text, or the plain order sound with the order number.
        if (shouldPlayFallback) {
            playSoundAndReport(soundType, new long[]{viewId}, orderNum, soundType, orderListener,
                    new MediaCompletionCallback(), progressCallback);
        } else {
            // isSpecialOrderType is true only for sopDeliveryType 8, and the check is skipped
            // entirely when skipSpecialCheck is set.
            if (!skipSpecialCheck && isSpecialOrderType(sopDeliveryType)) {
                AppLogger.logInfo("AutoAcceptMusicUtil", "自动接单播放优享送铃声");
                // playSoundWithText adds no order sequence number, unlike the other two branches.
                playSoundWithText(soundType, new long[]{viewId},
                        "系统为您接到一笔新的优享送订单，建议尽快开始备餐", orderListener, new MediaCompletionCallback(), progressCallback);
            } else {
                SoundManager.playSoundWithOrderViewIdems(soundType, new long[]{viewId}, orderNum, orderListener,
                        new MediaCompletionCallback(),
                        progressCallback);
            }
        }
    }

    /**
     * Entry point taking a whole Order. Here the fallback depends only on the Bluetooth printer,
     * so retail shops can also get type 101. Instead of the delivery type branch, orders flagged
     * flashOrder get their own sound.
     */
    public static void playNewOrderSound(Order order) {
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "3fc3121ae0ee711958847f5186a3d513", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "3fc3121ae0ee711958847f5186a3d513");
            return;
        }
        long viewId = order.view_id;
        int orderNum = order.order_num;
        final boolean shouldPlayFallback = !BluetoothPrinterManager.getInstance().isBtDeviceConnected();
        final int soundType =
                shouldPlayFallback ? 101 : 100;

        // Reported with true before playback. The embed callback reports the same key with false
        // once results arrive, while onOrderUpdate sends no false report.
        RetailMonitorReporter.getInstance().reportRetailMonitorData("retail_auto_accept_ring", true);
        SoundRequest.OrderListener orderListener = new SoundRequest.OrderListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onOrderUpdateWithEmbed(List<Long> playedViewIds, boolean needConfirm, int currVolume,
                                                     int maxVolume) {
                RetailMonitorReporter.getInstance().reportRetailMonitorData("retail_auto_accept_ring", false);
                if (needConfirm) {
                    ReceiptOrderApi.submitOrderAction(ListUtils.toLongArray(playedViewIds), 0);
                } else {
                    PollingUtil.reportPollingState(null, "volume_off", -1L, "soundType=" + soundType);
                    ReceiptOrderApi.submitOrderAction(ListUtils.toLongArray(playedViewIds), 1);
                }
                OrderSoundPlayer.reportVolume(soundType, currVolume, maxVolume, ListUtils.toLongArray(playedViewIds));
            }

            @Override
            public final void onOrderUpdate(List<Long> orderViewIds, int reason) {
                ReceiptOrderApi.submitOrderAction(ListUtils.toLongArray(orderViewIds), 2);
                OrderSoundPlayer.reportIgnoredPriority(soundType, ListUtils.toLongArray(orderViewIds));
            }
        };
        SoundRequest.ProgressCallback progressCallback = new SoundRequest.ProgressCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onProgress(int reason) {
                AppLogger.logInfo("AutoAcceptMusicUtil", "自动接单播放失败，播放兜底铃声，打印机是否连接：" +
                        shouldPlayFallback);
                // Same replay rule as in playAutoAcceptSound, but without the pm log.
                if (reason == 100 || reason == 101) {
                    SoundManager.playSound(100);
                }
            }
        };
        AppLogger.logInfo("AutoAcceptMusicUtil", "自动接单播放铃声，打印机是否连接：" + shouldPlayFallback);
        if (shouldPlayFallback) {
            playSoundAndReport(soundType, new long[]{viewId}, orderNum, soundType, orderListener,
                    new MediaCompletionCallback(), progressCallback);
        } else {
            // Orders flagged flashOrder ignore the chosen soundType, because playFlashOrderSound
            // always uses type 118.
            if (order.flashOrder) {
                playFlashOrderSound(order, orderListener, new MediaCompletionCallback(), progressCallback);
            } else {
                SoundManager.playSoundWithOrderViewIdems(soundType, new long[]{viewId}, orderNum, orderListener,
                        new MediaCompletionCallback(),
                        progressCallback);
            }
        }
    }

    /**
     * Builds a type 118 request carrying the order's view id and sequence number, with a fixed
     * spoken text. Its priority and loop count are both looked up for 118.
     */
    private static void playFlashOrderSound(Order order, SoundRequest.OrderListener orderListener,
                                            SoundRequest.CompletionCallback completionCallback, SoundRequest.ProgressCallback progressCallback) {
        Object[] objArr = {order, orderListener, completionCallback, progressCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "449195ce1c97c463602364b93952aaee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "449195ce1c97c463602364b93952aaee");
            return;
        }

        SoundRequest soundRequest = new SoundRequest(118)
                .addOrderViewIds(new long[]{order.view_id})
                .addOrderSeq(order.order_num);
        soundRequest.priority = SoundVolumeTable.getVolume(118);
        soundRequest.playCount = SoundStrategy.getLoopCode(118);
        soundRequest.useEmbed = true;
        soundRequest.cancelable = true;
        soundRequest.ttsMsg = "您有一个新的示例平台闪电送订单已接单，请尽快备货哦";
        soundRequest.orderListener = orderListener;
        soundRequest.completionCallback = completionCallback;
        soundRequest.progressCallback = progressCallback;
        // The request's three callbacks are the ones passed in, so results reach the listener
        // built in playNewOrderSound.
        SoundManager.playMediaMessage(soundRequest);
    }

    /**
     * True when soundType is in autoAcceptSoundTypes. The no-printer onOrderUpdate callback uses
     * it on its reason value.
     */
    public static boolean isAutoAcceptSoundType(int soundType) {
        Object[] objArr = {new Integer(soundType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4bd00cd046e3432f9a6acc2d4c2ef9a3",
                4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                "4bd00cd046e3432f9a6acc2d4c2ef9a3")).booleanValue() : autoAcceptSoundTypes.contains(Integer.valueOf(
                soundType));
    }

    /**
     * Integer division truncates, so 7 of 15 gives 46. If maxVolume is 0 or negative, currVolume
     * is returned unchanged, which avoids dividing by zero.
     */
    public static int calcPercent(int currVolume, int maxVolume) {
        Object[] objArr = {new Integer(currVolume), new Integer(maxVolume)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "aa31e234ec70b6f28a052c416999df5b",
                4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                "aa31e234ec70b6f28a052c416999df5b")).intValue() : maxVolume > 0 ? (currVolume * 100) / maxVolume :
                currVolume;
    }

    /**
     * Queues the no-printer request with a spoken message naming the order number, then sends an
     * analytics event with the order ids and volumes.
     */
    private static void playSoundAndReport(int soundType, long[] orderViewIds, int orderNum,
                                           int fallbackSoundType, SoundRequest.OrderListener orderListener,
                                           SoundRequest.CompletionCallback playingCallback,
                                           SoundRequest.ProgressCallback progressCallback) {
        Object[] objArr = {new Integer(soundType), orderViewIds, new Integer(orderNum), new Integer(fallbackSoundType), orderListener, playingCallback, progressCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d5eeec94cdf4b1bebfd27deec7079872",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "d5eeec94cdf4b1bebfd27deec7079872");
            return;
        }
        String msg = "示例平台为您自动接到" + orderNum + "号订单，因打印机断开未打印小票，请您及时处理";
        SoundRequest fallbackSoundRequest =
                new SoundRequest(soundType).addOrderViewIds(orderViewIds).addOrderSeq(orderNum);
        // Priority is always looked up for type 100 and loop count for type 101, whatever
        // soundType argument is passed.
        fallbackSoundRequest.priority = SoundVolumeTable.getVolume(100);
        fallbackSoundRequest.playCount =
                SoundStrategy.getLoopCode(101);
        fallbackSoundRequest.useEmbed = true;
        fallbackSoundRequest.cancelable = true;
        fallbackSoundRequest.ttsMsg = msg;
        fallbackSoundRequest.orderListener = orderListener;
        fallbackSoundRequest.completionCallback = playingCallback;
        fallbackSoundRequest.progressCallback = progressCallback;
        // The request is queued first. The event below is built afterwards and checks the same
        // request object.
        SoundManager.playMediaMessage(fallbackSoundRequest);

        HashMap<String, Object> params = new HashMap<>();
        // The value stored is the long array itself, not a list.
        params.put("order_id", orderViewIds);
        params.put("status", 1);
        int maxVolume = SoundManager.getMaxStreamVolume(AppEnv.getAppContext());
        // If SoundAlertChecker.shouldPlaySound accepts the request, the threshold times the max
        // volume is truncated by BigDecimal.intValue, so 0.5 of 15 gives 7. Otherwise the current
        // stream volume is read.
        params.put("currentVolume",
                (SoundAlertChecker.shouldPlaySound(fallbackSoundRequest)) ? Integer.valueOf(BigDecimal.valueOf(
                        SoundAlertChecker.getVolumeThreshold() * maxVolume).intValue()) :
                        SoundManager.getStreamVolume2(
                                AppEnv.getAppContext()));
        params.put("maxVolume", maxVolume);
        OceanBuilder.forPageWithIds(AppEnv.getAppContext(), "c_waimai_e_ib0m9grt",
                "b_waimai_e_ijyhzs32_mc").withParams(params).build().send();
    }

    /**
     * Type, priority and loop count all come from soundType, and the given text is spoken. No
     * order sequence number is attached.
     */
    private static void playSoundWithText(int soundType, long[] orderViewIds, String msg, SoundRequest.OrderListener orderListener,
                                          SoundRequest.CompletionCallback playingCallback, final SoundRequest.ProgressCallback progressCallback) {
        Object[] objArr = {new Integer(soundType), orderViewIds, msg, orderListener, playingCallback, progressCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4c373f65d495c1caad3cc11ea028f367",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "4c373f65d495c1caad3cc11ea028f367");
            return;
        }
        SoundRequest soundRequest = new SoundRequest(soundType).addOrderViewIds(orderViewIds);
        soundRequest.priority = SoundVolumeTable.getVolume(soundType);
        soundRequest.playCount = SoundStrategy.getLoopCode(soundType);
        soundRequest.useEmbed = true;
        soundRequest.cancelable = true;
        soundRequest.ttsMsg = msg;
        soundRequest.orderListener = orderListener;
        soundRequest.completionCallback = playingCallback;
        soundRequest.progressCallback = progressCallback;
        SoundManager.playMediaMessage(soundRequest);
    }

    /**
     * Matches exactly one delivery type value, 8. Any other value, including 0 or a negative
     * number, gives false.
     */
    private static boolean isSpecialOrderType(int sopDeliveryType) {
        Object[] objArr = {new Integer(sopDeliveryType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9a670e4d4f196e5da46785e10a095ad3",
                4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                "9a670e4d4f196e5da46785e10a095ad3")).booleanValue() : sopDeliveryType == 8;
    }
}
