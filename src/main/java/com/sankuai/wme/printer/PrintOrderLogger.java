/*
 * Writes fixed-format log lines for the auto-accept order flow and the print queue through
 * AppLogger, split into an order channel and a print channel by tag. Each method is stateless and
 * independent, so calls can come in any order. The Order-based methods guard against a null order:
 * some log that case, logConsumeOrder and logAcceptFailure at error level, while others return
 * silently. Only logBtDisconnect does more than log, also reporting to the chain monitor.
 */
package com.sankuai.wme.printer;

import com.sankuai.wme.chainmonitor.ChainMonitorManager;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.order.auto.AutoAcceptHelper;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.print.template.command.PrintOrderCommand;
import com.sankuai.wme.utils.AppLogger;

public class PrintOrderLogger {

    public static final String TAG = PrintOrderLogger.class.getSimpleName();

    /**
     * Derived from the simple class name, so these read PrintOrderLogger_Order and
     * PrintOrderLogger_Print; renaming the class changes every tag.
     */
    public static final String ORDER_TAG = TAG + "_Order";
    public static final String PRINT_TAG = TAG + "_Print";

    public static void logAutoAcceptStatus() {
        // Snapshots six AutoAcceptHelper checks at call time; each %s is filled by the argument in
        // the same position of the list.
        AppLogger.logInfo(TAG, String.format("current auto status: auto_switch:%s, notification:%s, bt:%s, keep_screen:%s, poi_status:%s, gprs_printer:%s", AutoAcceptHelper.isAllSwitchesOn(), AutoAcceptHelper.isPrinterConnected(), AutoAcceptHelper.isPrinterEnabled(), AutoAcceptHelper.isKeepScreenOn(), AutoAcceptHelper.isPoiOpen(), AutoAcceptHelper.isSelfServicePoi()));
    }

    public static void logProductOrder(Order order) {
        if (order == null) {
            AppLogger.logInfo(ORDER_TAG, "product order is null");
            return;
        }
        AppLogger.logInfo(ORDER_TAG, String.format("start product order num: %s into queue", order.order_num));
    }

    public static void logConsumeOrder(Order order) {
        if (order == null) {
            // A null order here goes to error level with no format arguments, unlike the
            // info-level null message in logProductOrder.
            AppLogger.logError(ORDER_TAG, "consume order is null", new Object[0]);
            return;
        }
        AppLogger.logInfo(ORDER_TAG, String.format("start consume order num:%s from queue", order.order_num));
    }

    public static void logAcceptSuccess(Order order) {
        if (order == null) {
            AppLogger.logInfo(ORDER_TAG, "accept order success is null, so terrible");
            return;
        }
        AppLogger.logInfo(ORDER_TAG, String.format("accept order num:%s success", order.order_num));
    }

    public static void logOrderAlreadyCancelled(Order order) {
        if (order == null) {
            return;
        }
        AppLogger.logInfo(ORDER_TAG, String.format("order num:%s already cancel", order.order_num));
    }

    public static void logOrderAlreadyAccepted(Order order) {
        if (order == null) {
            return;
        }
        AppLogger.logInfo(ORDER_TAG, String.format("order num:%s already accept", order.order_num));
    }

    public static void logAcceptFailure(Order order) {
        if (order == null) {
            AppLogger.logError(ORDER_TAG, "accept order fail is null", new Object[0]);
            return;
        }
        // Logs the order's autoAcceptFailCount as read at call time, next to its number.
        AppLogger.logInfo(ORDER_TAG, String.format("accept order num:%s fail, fail count:%s", order.order_num, order.autoAcceptFailCount));
    }

    public static void logAcceptFailureByApi(Order order) {
        if (order == null) {
            return;
        }
        AppLogger.logInfo(ORDER_TAG, String.format("accept order num:%s fail reason : api", order.order_num));
    }

    public static void logReloadFailure(Order order) {
        if (order == null) {
            return;
        }
        AppLogger.logInfo(ORDER_TAG, String.format("reload order num:%s fail", order.order_num));
    }

    public static void logAutoAcceptSoundSkipped(int orderCount) {
        AppLogger.logInfo(ORDER_TAG, String.format("auto accept order don't play new order sound, current order count:%s", orderCount));
    }

    /**
     * Despite the name, this and playAcceptOrderSound only write the same log line; no sound is
     * played here.
     */
    public static void playAutoAcceptSound(Order order) {
        if (order == null) {
            return;
        }
        AppLogger.logInfo(ORDER_TAG, String.format("play accept order:%s success sound, sound type SOUND_TYPE_AUTO", order.order_num));
    }

    public static void playAcceptOrderSound(Order order) {
        if (order == null) {
            return;
        }
        AppLogger.logInfo(ORDER_TAG, String.format("play accept order:%s success sound, sound type SOUND_TYPE_AUTO", order.order_num));
    }

    /**
     * The print-queue messages take the int order number directly, while the order methods read
     * order_num from an Order.
     */
    public static void logProductPrintTask(int orderNum) {
        AppLogger.logInfo(PRINT_TAG, String.format("start product print task order_num: %s into queue", orderNum));
    }

    public static void logConsumePrintTask(int orderNum) {
        AppLogger.logInfo(PRINT_TAG, String.format("start consume print task order_num:%s from queue", orderNum));
    }

    public static void logBtDisconnectWhilePrinting(PrintOrderCommand command) {
        // Logs the command's orderNum and isAuto fields and takes no Order.
        AppLogger.logInfo(PRINT_TAG, String.format("bt disconnect when printing order_num:%s, is auto:%s", command.orderNum, command.isAuto));
    }

    public static void logStartPrint(int orderNum, long orderId) {
        AppLogger.logInfo(PRINT_TAG, String.format("start print order num:%s, orderId:%s", orderNum, orderId));
    }

    public static void logBtDisconnect() {
        AppLogger.logInfo(PRINT_TAG, "bluetooth device disconnect");
        // Besides the log line, reports a chain-monitor exception under business_order and
        // module_bt_disconnect; logBtConnect has no matching report.
        ChainMonitorManager2.reportException(new ChainCompleteReportInfo("business_order", "module_bt_disconnect", "btDisconnect", "bluetooth device disconnect"));
    }

    public static void logBtConnect() {
        AppLogger.logInfo(PRINT_TAG, "bluetooth device connect");
    }

    public static void logNetDisconnect() {
        // Uses the order tag, not the print tag, so network loss shows among the order messages.
        AppLogger.logInfo(ORDER_TAG, "net disconnect");
    }
}
