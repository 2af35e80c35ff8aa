/*
 * Turns each stage of a new order's handling on the device into chain-monitor reports, each keyed
 * by the order id as a string. reportOrdersArrived starts a chain per order with a timeout sink.
 * The started, success and ring-start methods send intermediate events, and the other report
 * methods send a completion, either normal or exception. Every report uses the same first two
 * constructor arguments. The accept mode comes from the auto-accept, printer and voice settings,
 * and it decides whether the arrival and new-order-ring-start reports are sent at all.
 */
package com.sankuai.wme.order.common.monitor;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.TimeoutReportSink;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.chainmonitor.info.ChainEventReportInfo;
import com.sankuai.wme.chainmonitor.info.ChainStartReportInfo;
import com.sankuai.wme.order.auto.AutoAcceptHelper;
import com.sankuai.wme.sound.SoundStrategy;

import java.util.List;

import static com.sankuai.wme.order.common.monitor.AcceptMonitorConstants.*;

public final class AutoAcceptReporter {
    static {
        Paladin.record(-2756020345488580082L);
    }

    /**
     * Starts one chain per id, with the current accept mode's name in the message. Nothing is
     * reported in non-accept-phone mode. An empty list reports nothing, and a null list throws
     * when it is iterated.
     */
    public static void reportOrdersArrived(List<Long> orderIds) {
        int acceptMode = getAcceptMode();
        if (isNonAcceptPhoneMode()) {
            return;
        }
        // For mode 1, 2 or 3 this finds the display name. A code missing from the map would give
        // null, which string concatenation prints as "null".
        String acceptModeName = acceptModeNames.get(acceptMode);
        for (Long orderId : orderIds) {
            // The TimeoutReportSink gets timeoutSeconds * 10, which is 30 * 10 = 300.
            ChainStartReportInfo chainStartReportInfo = new ChainStartReportInfo("native侧订单逻辑",
                    orderPerception,
                    orderArrivedApp,
                    orderWord + orderId + "到达app," + "接单方式为" + acceptModeName,
                    String.valueOf(orderId));
            // 若长时间未收到结束消息，认为是出了异常
            ChainMonitorManager2.reportStart(chainStartReportInfo, new TimeoutReportSink(timeoutSeconds * 10));
        }
    }

    /**
     * Uses reportEvent, as the other started and success methods do. Failures and finishes go
     * through reportCompleteNormal or reportCompleteException instead.
     */
    public static void reportAutoAcceptStarted(Long orderId) {
        ChainEventReportInfo chainEventReportInfo = new ChainEventReportInfo("native侧订单逻辑",
                orderPerception,
                startAutoAccept,
                orderWord + orderId + startAutoAccept,
                String.valueOf(orderId));
        ChainMonitorManager2.reportEvent(chainEventReportInfo);
    }

    /**
     * One flag picks both the step label and the message suffix, so printer and no-printer
     * successes get different step names.
     */
    public static void reportAutoAcceptSucceeded(Long orderId, boolean isPrinterAutoAccept) {
        ChainEventReportInfo chainEventReportInfo = new ChainEventReportInfo("native侧订单逻辑",
                orderPerception,
                isPrinterAutoAccept ? printerAutoAcceptSuccess : noPrinterAutoAcceptSuccess,
                orderWord + orderId + (isPrinterAutoAccept ? printerAutoAcceptSuccess : noPrinterAutoAcceptSuccess),
                String.valueOf(orderId));
        ChainMonitorManager2.reportEvent(chainEventReportInfo);
    }

    /**
     * Sent through reportCompleteException, with the failure label chosen by isPrinterAutoAccept.
     * The reason is appended as-is, so a null reason shows as "null".
     */
    public static void reportAutoAcceptFailed(Long orderId, boolean isPrinterAutoAccept, String reason) {
        ChainCompleteReportInfo chainCompleteReportInfo = new ChainCompleteReportInfo("native侧订单逻辑",
                orderPerception,
                isPrinterAutoAccept ? printerAutoAcceptFailure : noPrinterAutoAcceptFailure,
                orderWord + orderId + "自动接单失败," + "原因是:" + reason,
                String.valueOf(orderId));
        ChainMonitorManager2.reportCompleteException(chainCompleteReportInfo);
    }

    // 订单已被其他设备接单
    public static void reportOtherDeviceAccepted(Long orderId) {
        // When another device takes the order, it is reported as a normal completion, not an
        // exception.
        ChainCompleteReportInfo chainCompleteReportInfo = new ChainCompleteReportInfo("native侧订单逻辑",
                orderPerception,
                "其他设备接单",
                orderWord + orderId + "已被其他设备接单,正常结束",
                String.valueOf(orderId));
        ChainMonitorManager2.reportCompleteNormal(chainCompleteReportInfo);
    }

    // 有打印机的小票打印情况
    public static void reportPrintStarted(Long orderId) {
        // Only an event. The print outcome is reported separately, by reportPrintFailed as an
        // exception or by reportPrintFinished as a normal completion.
        ChainEventReportInfo chainEventReportInfo = new ChainEventReportInfo("native侧订单逻辑",
                orderPerception,
                "订单打印开始",
                orderWord + orderId + "开始打印",
                String.valueOf(orderId));
        ChainMonitorManager2.reportEvent(chainEventReportInfo);
    }

    public static void reportPrintFailed(Long orderId) {
        ChainCompleteReportInfo chainCompleteReportInfo = new ChainCompleteReportInfo("native侧订单逻辑",
                orderPerception,
                "订单打印失败",
                orderWord + orderId + "打印失败",
                String.valueOf(orderId));
        ChainMonitorManager2.reportCompleteException(chainCompleteReportInfo);
    }

    // 无打印机自动接单的响铃情况
    public static void reportNoPrinterRingStarted(Long orderId) {
        // An event for the no-printer ring. Its matching completions are
        // reportNoPrinterRingCompleted, reportNoPrinterRingTooQuiet and
        // reportNoPrinterRingIgnoredOrInterrupted.
        ChainEventReportInfo chainEventReportInfo = new ChainEventReportInfo("native侧订单逻辑",
                orderPerception,
                "无打印机自动接单响铃",
                orderWord + orderId + "无打印机自动接单响铃开始",
                String.valueOf(orderId));
        ChainMonitorManager2.reportEvent(chainEventReportInfo);
    }

    // 无打印机的自动接单响铃被忽略或被打断
    public static void reportNoPrinterRingIgnoredOrInterrupted(Long orderId, int soundType) {
        // soundType appears only in the message text, and the step label is the same for every
        // value.
        ChainCompleteReportInfo chainCompleteReportInfo = new ChainCompleteReportInfo("native侧订单逻辑",
                orderPerception,
                "无打印机自动接单响铃忽略或被打断",
                orderWord + orderId + "无打印机自动接单响铃忽略或被打断," +
                        "打断的声音类型是" + soundType,
                String.valueOf(orderId));
        ChainMonitorManager2.reportCompleteException(chainCompleteReportInfo);
    }

    /**
     * Takes a primitive long, unlike its siblings, so it cannot get null. The volume is printed
     * with a percent sign, so 80 gives "80%".
     */
    public static void reportNoPrinterRingCompleted(long orderId, int volume) {
        ChainCompleteReportInfo chainCompleteReportInfo = new ChainCompleteReportInfo("native侧订单逻辑",
                orderPerception,
                "无打印机自动接单响铃完毕",
                orderWord + orderId + "无打印机自动接单响铃完毕," +
                        "声音比例是" + volume + "%",
                String.valueOf(orderId));
        ChainMonitorManager2.reportCompleteNormal(chainCompleteReportInfo);
    }

    /**
     * Same message shape as the completed report but sent as an exception. This method does no
     * volume check itself; the caller decides when the ring is too quiet.
     */
    public static void reportNoPrinterRingTooQuiet(Long orderId, int volume) {
        ChainCompleteReportInfo chainCompleteReportInfo = new ChainCompleteReportInfo("native侧订单逻辑",
                orderPerception,
                "无打印机自动接单响铃声音过小",
                orderWord + orderId + "无打印机自动接单响铃声音过小," +
                        "声音比例是" + volume + "%",
                String.valueOf(orderId));
        ChainMonitorManager2.reportCompleteException(chainCompleteReportInfo);
    }

    /**
     * Sends one event per id and skips everything in non-accept-phone mode, as reportOrdersArrived
     * does. The other new-order-ring methods have no such guard.
     */
    public static void reportNewOrderRingStarted(long[] orderIds) {
        if (isNonAcceptPhoneMode()) {
            return;
        }
        for (long orderId : orderIds) {
            ChainEventReportInfo chainEventReportInfo = new ChainEventReportInfo("native侧订单逻辑",
                    orderPerception,
                    "新订单响铃",
                    orderWord + orderId + "新订单响铃",
                    String.valueOf(orderId));
            ChainMonitorManager2.reportEvent(chainEventReportInfo);
        }
    }

    /**
     * True only when getAcceptMode passes both the auto-accept check and the voice check.
     */
    private static boolean isNonAcceptPhoneMode() {
        return getAcceptMode() == AcceptMonitorConstants.nonAcceptPhoneMode;
    }

    /**
     * Each id gets its own exception completion with the same soundType. An empty array reports
     * nothing.
     */
    public static void reportNewOrderRingIgnoredOrInterrupted(long[] orderIds, int soundType) {
        for (long orderId : orderIds) {
            ChainCompleteReportInfo chainCompleteReportInfo = new ChainCompleteReportInfo("native侧订单逻辑",
                    orderPerception,
                    "新订单铃声忽略或被打断",
                    orderWord + orderId + "新订单铃声忽略或被打断," +
                            "打断它的铃声是" + soundType,
                    String.valueOf(orderId));
            ChainMonitorManager2.reportCompleteException(chainCompleteReportInfo);
        }
    }

    /**
     * Sent as an exception per id, with the volume shown as a percentage, so 40 becomes "40%".
     */
    public static void reportNewOrderRingQuiet(long[] orderIds, int volume) {
        for (long orderId : orderIds) {
            ChainCompleteReportInfo chainCompleteReportInfo = new ChainCompleteReportInfo("native侧订单逻辑",
                    orderPerception,
                    "新订单铃声小",
                    orderWord + orderId + "新订单铃声小," +
                            "铃声音量百分比是" + volume + "%",
                    String.valueOf(orderId));
            ChainMonitorManager2.reportCompleteException(chainCompleteReportInfo);
        }
    }

    /**
     * A normal completion per id. Here the volume is printed without a percent sign, unlike the
     * quiet report.
     */
    public static void reportNewOrderRingPlayed(long[] orderIds, int volume) {
        for (long orderId : orderIds) {
            ChainCompleteReportInfo chainCompleteReportInfo = new ChainCompleteReportInfo("native侧订单逻辑",
                    orderPerception,
                    "新订单铃声播放完毕",
                    orderWord + orderId + "新订单铃声播放成功," +
                            "铃声音量是" + volume,
                    String.valueOf(orderId));
            ChainMonitorManager2.reportCompleteNormal(chainCompleteReportInfo);
        }
    }

    /**
     * A normal completion for the printer auto-accept print flow that reportPrintStarted marks.
     */
    public static void reportPrintFinished(Long orderId) {
        ChainCompleteReportInfo chainCompleteReportInfo = new ChainCompleteReportInfo("native侧订单逻辑",
                orderPerception,
                "打印机自动接单打印完成",
                orderWord + orderId + "自动接单打印流程结束",
                String.valueOf(orderId));
        ChainMonitorManager2.reportCompleteNormal(chainCompleteReportInfo);
    }

    /**
     * A generic normal completion for an order, with no accept-mode or device detail.
     */
    public static void reportOrderEnded(Long orderId) {
        ChainCompleteReportInfo chainCompleteReportInfo = new ChainCompleteReportInfo("native侧订单逻辑",
                orderPerception,
                "订单正常结束",
                orderWord + orderId + "结束",
                String.valueOf(orderId));
        ChainMonitorManager2.reportCompleteNormal(chainCompleteReportInfo);
    }

    /**
     * Voice counts as enabled when SoundStrategy.getLoopCode(110) returns a positive value. Zero
     * or a negative value means disabled.
     */
    public static boolean isVoiceEnabled() {
        return SoundStrategy.getLoopCode(110) > 0;
    }

    /**
     * Works in priority order. If auto-accept is active, the printer state gives mode 1 or 2;
     * otherwise enabled voice gives manual mode 3; otherwise the result is 4. For example,
     * auto-accept off with voice on gives 3, whatever the printer setting.
     */
    private static int getAcceptMode() {
        if (AutoAcceptHelper.isAutoAcceptActive()) {
            if (AutoAcceptHelper.isPrinterEnabled()) {
                return AcceptMonitorConstants.printerAutoAcceptMode;
            } else {
                return AcceptMonitorConstants.noPrinterAutoAcceptMode;
            }
        }
        if (isVoiceEnabled()) {
            return AcceptMonitorConstants.manualAcceptMode;
        }
        return AcceptMonitorConstants.nonAcceptPhoneMode;
    }

}
