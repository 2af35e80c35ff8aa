/*
 * Plays order sounds through SoundManager and reports the outcome of each play. playSound is
 * playSoundWithCallbacks with no callbacks. That method logs the current volume, starts playback
 * and attaches an OrderListener. The listener reports per order: onOrderUpdateWithEmbed runs after
 * a play, and onOrderUpdate runs when the ring was interrupted or ignored. reportVolume and
 * reportIgnoredPriority write seed logs, order updates and receive metrics. They use getTypeName
 * and getPriorityCode to turn a sound type into a log name and an update code.
 */
package com.sankuai.wme.order.sound;

import android.content.Context;

import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ReceiptOrderApi;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.media.SoundRequest;
import com.sankuai.wme.order.RetailMonitorReporter;
import com.sankuai.wme.order.common.accept.AutoAcceptMusicUtil;
import com.sankuai.wme.order.common.monitor.AutoAcceptReporter;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.raptor.OrderReceiveMetrics;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sound.SoundManager;
import com.sankuai.wme.utils.ListUtils;
import com.sankuai.wme.utils.LogUtil;
import com.sankuai.wme.utils.text.TextResources;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class OrderSoundPlayer {
    /**
     * Log tag for the volume and error logs in this class. The listener callbacks log under their
     * own tag instead.
     */
    public static final String TAG = "MusicUtil";
    public static ChangeQuickRedirect changeQuickRedirect;
    // 声音类型 -> 打点类型名
    public static Map<Integer, String> TYPE_NAMES = new HashMap<Integer, String>() {
        {
            put(110, OrderSoundConstants.TYPE_ORDER_NEW);
            put(100, OrderSoundConstants.TYPE_ORDER_AUTO);
            put(120, OrderSoundConstants.TYPE_ORDER_AUTO_FAIL);
            put(101, OrderSoundConstants.TYPE_ORDER_AUTO_NOT_CONNECTED_PRINTER);
        }
    };

    static {
        Paladin.record(2769452164940343689L);
    }

    public static void playSound(final Context context, final int soundType, final long[] orderIds) {
        // When a patch is registered for this method, it runs instead and the body is skipped.
        // Every method in this class begins with the same check.
        if (PatchProxy.isSupport(new Object[]{context, Integer.valueOf(soundType), orderIds}, null, changeQuickRedirect, true, "9dcf53872a060be8f7a67a0e39b92567", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, Integer.valueOf(soundType), orderIds}, null, changeQuickRedirect, true, "9dcf53872a060be8f7a67a0e39b92567");
            return;
        }
        playSoundWithCallbacks(context, soundType, orderIds, null, null);
    }

    public static void playSoundWithCallbacks(final Context context, final int soundType,
                                              final long[] orderIds, final SoundRequest.CompletionCallback completionCallback,
                                              final SoundRequest.AvailabilityChecker availabilityChecker) {
        if (PatchProxy.isSupport(new Object[]{context, Integer.valueOf(soundType), orderIds, completionCallback, availabilityChecker}, null, changeQuickRedirect, true, "4fa114e167ea59ae39b050e1760b3ddd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, Integer.valueOf(soundType), orderIds, completionCallback, availabilityChecker}, null, changeQuickRedirect, true, "4fa114e167ea59ae39b050e1760b3ddd");
            return;
        }
        // The volume read and the seed log run only when order ids are given. Any exception from
        // them is logged and swallowed, so playback still starts. For types 110 and 100 the seed
        // log records the type name, the volume and the number of orders; for example, three ids
        // at volume 7 log "7" and "3".
        if (orderIds != null) {
            try {
                int v = SoundManager.getStreamVolume2(context);
                LogUtil.log(TAG, "newOrders: " + Arrays.toString(orderIds) + "--" + v);
                if (soundType == 110 || soundType == 100) {
                    SeedManager.getInstance().seedStore.savePmLog("70000028", getTypeName(soundType), v + "", orderIds.length + "");
                }
            } catch (Exception ex) {
                LogUtil.log(TAG, ex);
            }
        }

        // For type 110 with auto-accept voice reporting enabled, the ring start is reported before
        // playback. The matching played, quiet or ignored report comes from the listener below.
        if (soundType == 110 && AutoAcceptReporter.isVoiceEnabled()) {
            AutoAcceptReporter.reportNewOrderRingStarted(orderIds);
            RetailMonitorReporter.getInstance().reportRetailMonitorData("retail_new_order_ring", true);
        }

        // Both boolean arguments are true only for type 110. The callbacks receive finalOrders,
        // which is what the submit and volume reports use, while the auto-accept reports still use
        // the original orderIds.
        SoundManager.playSoundWithOrderViewIdems(soundType, orderIds, soundType == 110, soundType == 110, new SoundRequest.OrderListener() {

            @Override
            public void onOrderUpdateWithEmbed(List<Long> finalOrders, boolean isPlaySuccess, int v, int maxV) {
                LogUtil.log("新订单到达", "新订单铃声播放铃声播放成功：声音类型：" + soundType + ",当前手机音量：" + v + "手机最大音量：" + maxV + "订单：" + ListUtils.joinList(finalOrders));
                if (soundType == 110 || soundType == 100) {
                    // The submitted action code is 0 for a successful play, 1 when the play did
                    // not succeed (also logged as volume_off), and 2 in onOrderUpdate for an
                    // interrupted or ignored ring.
                    if (isPlaySuccess) {
                        ReceiptOrderApi.submitOrderAction(ListUtils.toLongArray(finalOrders), 0);
                    } else {
                        OrderApi.getPolling().logPollingEvent(null, "volume_off", -1L, "soundType=" + soundType);
                        ReceiptOrderApi.submitOrderAction(ListUtils.toLongArray(finalOrders), 1);
                    }
                }
                // Volume reporting also covers type 120, while the submit above covers only 110
                // and 100.
                if (soundType == 110 || soundType == 100
                        || soundType == 120) {
                    reportVolume(soundType, v, maxV, ListUtils.toLongArray(finalOrders));
                }

                if (soundType == 110 && AutoAcceptReporter.isVoiceEnabled()) {
                    final int volumePercent = AutoAcceptMusicUtil.calcPercent(v, maxV);
                    // A volume percent of 30 or less is reported as a quiet ring. Only a louder
                    // ring sets the retail monitor entry to false, matching the true that was sent
                    // when the ring started.
                    if (volumePercent <= 30) {
                        AutoAcceptReporter.reportNewOrderRingQuiet(orderIds, volumePercent);
                    } else {
                        AutoAcceptReporter.reportNewOrderRingPlayed(orderIds, volumePercent);
                        RetailMonitorReporter.getInstance().reportRetailMonitorData("retail_new_order_ring", false);
                    }
                }
            }

            @Override
            public void onOrderUpdate(List<Long> finalOrders, int code) {
                LogUtil.log("新订单到达", "新订单铃声播放铃声被打断或者被忽略：声音类型：" + soundType + "订单：" + ListUtils.joinList(finalOrders));
                // Every interrupted or ignored play is submitted with action 2, whatever its sound
                // type.
                ReceiptOrderApi.submitOrderAction(ListUtils.toLongArray(finalOrders), 2);

                if (soundType == 110 || soundType == 100 ||
                        soundType == 120) {
                    reportIgnoredPriority(soundType, ListUtils.toLongArray(finalOrders));
                }

                if (soundType == 110 && AutoAcceptReporter.isVoiceEnabled()) {
                    // If code counts as an auto-accept sound type, the order is reported as played
                    // with a percent of 1 rather than as ignored or interrupted.
                    if (AutoAcceptMusicUtil.isAutoAcceptSoundType(code)) {
                        AutoAcceptReporter.reportNewOrderRingPlayed(orderIds, 1);
                    } else {
                        AutoAcceptReporter.reportNewOrderRingIgnoredOrInterrupted(orderIds, code);
                    }
                }
            }
        }, completionCallback, availabilityChecker);
    }

    /**
     * Called from the listener after a play of type 110, 100 or 120. It writes a seed log, an
     * order update and a receive metric for the volume at play time.
     */
    public static void reportVolume(final int soundType, final int v, final int maxV, final long[] ids) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(soundType), Integer.valueOf(v), Integer.valueOf(maxV), ids}, null, changeQuickRedirect, true, "813ee4026e3d1010aafa86e3c22c29d5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(soundType), Integer.valueOf(v), Integer.valueOf(maxV), ids}, null, changeQuickRedirect, true, "813ee4026e3d1010aafa86e3c22c29d5");
            return;
        }
        // Null or empty ids report nothing at all, including no metric.
        if (ids == null || ids.length == 0) {
            return;
        }
        // A volume of 0 or less is invalid. Otherwise the integer v*100/maxV decides: above 10 is
        // valid and 10 or below is low. For example, v=2 and maxV=15 give 13 (valid), and v=1 and
        // maxV=15 give 6 (low).
        if (v > 0) {
            if (v * 100 / maxV > 10) {
                SeedManager.getInstance().seedStore.savePmLog("70000028", getTypeName(soundType), OrderSoundConstants.VOLUME_VALID);
            } else {
                SeedManager.getInstance().seedStore.savePmLog("70000028", getTypeName(soundType), OrderSoundConstants.VOLUME_LOW);
            }
        } else {
            SeedManager.getInstance().seedStore.savePmLog("70000028", getTypeName(soundType), OrderSoundConstants.VOLUME_INVALID);
        }

        int priorityCode = getPriorityCode(soundType);
        JSONObject extra = new JSONObject();
        try {
            // ringVolumn is the same integer percent used above. msg is added only when the volume
            // is zero or below.
            extra.put("ringVolumn", v * 100 / maxV);
            if (v <= 0) {
                extra.put("msg", AppEnv.getApplication().getString(R.string.msg_volumn_error));
            }
        } catch (Exception e) {
            LogUtil.logError(TAG, e);
        }
        // Types whose priority code is 0 send no order update. The status argument is 1001 when
        // the volume is zero or below, and 0 otherwise.
        if (priorityCode > 0) {
            OrderApi.getOrderOperations().updateOrder(priorityCode, joinIds(ids), v <= 0 ? 1001 : 0, extra.toString());
        }

        String key = null;
        switch (soundType) {
            case 110:
                key = "orderReceiveRing";
                break;
            case 100:
                key = "orderAutoAcceptRing";
                break;
            case 120:
                key = "orderAutoAcceptFailRing";
                break;
        }

        // A positive volume adds to the normal count for the type's key, and any other volume adds
        // to the empty count.
        if (v > 0) {
            OrderReceiveMetrics.reportCount(key, null);
        } else {
            OrderReceiveMetrics.reportEmptyCount(key, null);
        }
    }

    /**
     * Called when the ring was interrupted or ignored. It logs a Sniffer event, sends an order
     * update with isPriorityCancel set, and counts the ring as empty.
     */
    public static void reportIgnoredPriority(final int soundType, final long[] ids) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(soundType), ids}, null, changeQuickRedirect, true, "77ffc0e6a1a7e9c6504063fecff480a6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(soundType), ids}, null, changeQuickRedirect, true, "77ffc0e6a1a7e9c6504063fecff480a6");
            return;
        }
        // Null or empty ids report nothing.
        if (ids == null || ids.length == 0) {
            return;
        }
        Sniffer.smell("business_basic_function2", getTypeName(soundType), OrderSoundConstants.PRIORITY_LOW_IGNORED,
                TextResources.getString13(R.string.msg_priority_low_ignored), "");

        int priorityCode = getPriorityCode(soundType);
        JSONObject extra = new JSONObject();
        try {
            extra.put("isPriorityCancel", 1);
            extra.put("msg", TextResources.getString13(R.string.msg_priority_low_ignored));
        } catch (Exception e) {
            LogUtil.logError(TAG, e);
        }
        // Type 110 always updates with status 1001. Other types update with status 0, and only if
        // they have a priority code, so types 100 and 120 send updates and unmapped types send
        // none.
        if (soundType == 110) {
            OrderApi.getOrderOperations().updateOrder(priorityCode, joinIds(ids), 1001, extra.toString());
        } else if (priorityCode > 0) {
            OrderApi.getOrderOperations().updateOrder(priorityCode, joinIds(ids), 0, extra.toString());
        }

        String key = null;
        switch (soundType) {
            case 110:
                key = "orderReceiveRing";
                break;
            case 100:
                key = "orderAutoAcceptRing";
                break;
            case 120:
                key = "orderAutoAcceptFailRing";
                break;
        }

        // An ignored ring always counts as empty, whereas reportVolume picks the count from the
        // volume.
        OrderReceiveMetrics.reportEmptyCount(key, null);
    }

    /**
     * Joins ids with commas and no spaces; for example, {12, 34, 56} gives "12,34,56". Null or
     * empty input gives an empty string.
     */
    private static String joinIds(long[] ids){
        if (PatchProxy.isSupport(new Object[]{ids}, null, changeQuickRedirect, true, "a7a300c88c1b0742f5a531f13acec05a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{ids}, null, changeQuickRedirect, true, "a7a300c88c1b0742f5a531f13acec05a");
        }
        StringBuilder orderIds = new StringBuilder();
        if (ids != null) {
            boolean first = true;
            for (long id : ids) {
                if (!first) {
                    orderIds.append(",");
                }
                first = false;
                orderIds.append(id);
            }
        }

        return orderIds.toString();
    }

    private static String getTypeName(int soundType) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(soundType)}, null, changeQuickRedirect, true, "1fde0eb639cbfe12a548b73cda85f815", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(soundType)}, null, changeQuickRedirect, true, "1fde0eb639cbfe12a548b73cda85f815");
        }
        // Types missing from TYPE_NAMES, for example 999, fall back to TYPE_ORDER_DEFAULT.
        if (TYPE_NAMES.containsKey(soundType)) {
            return TYPE_NAMES.get(soundType);
        }
        return OrderSoundConstants.TYPE_ORDER_DEFAULT;
    }

    /**
     * Maps a sound type to the code passed to updateOrder: 110 gives 31000, 120 gives 40100, 100
     * gives 40200, 101 gives 40500, and anything else gives 0. Callers treat 0 as no update.
     */
    private static int getPriorityCode(int soundType) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(soundType)}, null, changeQuickRedirect, true, "64bd4d734852aa83844b14b2788619a5", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(soundType)}, null, changeQuickRedirect, true, "64bd4d734852aa83844b14b2788619a5");
        }
        switch (soundType) {
            case 110:
                return 31000;
            case 120:
                return 40100;
            case 100:
                return 40200;
            case 101:
                return 40500;
        }
        return 0;
    }
}
