/*
 * Writes print-pipeline events through PrintLogger. Queue, printing and Bluetooth events are
 * tagged with printTag, and network or auto-accept order events with orderTag. Each method only
 * formats a message and logs it, and none keeps state. The patched methods first let PatchProxy
 * take over, while the Bluetooth connect and disconnect methods log directly without that check.
 */
package com.sankuai.meituan.print.service;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.print.common.PrintLogger;
import com.sankuai.meituan.print.service.command.PrintOrderCommand;

public class PrintLog {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String tag;
    public static final String orderTag;
    public static final String printTag;

    static {
        Paladin.record(-709305851993645454L);
        // getSimpleName gives "PrintLog", so the tags become "PrintLogPrint_SDK_Order" and
        // "PrintLogPrint_SDK_Print". The static block must set tag before the two tags that are
        // built from it.
        tag = PrintLog.class.getSimpleName();
        orderTag = tag + "Print_SDK_Order";
        printTag = tag + "Print_SDK_Print";
    }

    /***********************************************print****************************************************/

    public static void logEnqueue(long orderId) {
        Object[] args = {new Long(orderId)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "20a9f34fe6925d79caf18ca89a4c1087", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "20a9f34fe6925d79caf18ca89a4c1087");
        } else {
            // %s with a boxed Long prints the decimal id; for example, orderId 42 gives "start
            // product print task order_num: 42 into queue".
            PrintLogger.infoWithTag(printTag, String.format("start product print task order_num: %s into queue", Long.valueOf(orderId)));
        }
    }

    public static void logConsume(long orderId) {
        Object[] args = {new Long(orderId)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "f6eea3ecf1e9b671cab0bde459011941", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "f6eea3ecf1e9b671cab0bde459011941");
        } else {
            PrintLogger.infoWithTag(printTag, String.format("start consume print task order_num:%s from queue", Long.valueOf(orderId)));
        }
    }

    public static void logBtDisconnectWhilePrinting(PrintOrderCommand printOrderCommand) {
        Object[] args = {printOrderCommand};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "e42fb4834cc15e17644b9e039616f4a9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "e42fb4834cc15e17644b9e039616f4a9");
        } else {
            // Reads orderId and isAuto from the command, so a null command throws
            // NullPointerException here.
            PrintLogger.infoWithTag(printTag, String.format("bt disconnect when printing orderId:%s, is auto:%s", Long.valueOf(printOrderCommand.orderId), Boolean.valueOf(printOrderCommand.isAuto)));
        }
    }

    public static void logStartPrint(long orderId) {
        Object[] args = {new Long(orderId)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "d20cf3d31aca2cd7fe2aa9f607ca0a25", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "d20cf3d31aca2cd7fe2aa9f607ca0a25");
        } else {
            PrintLogger.infoWithTag(printTag, String.format("start print order orderId:%s", Long.valueOf(orderId)));
        }
    }

    /**
     * Not routed through PatchProxy, so this and logBtConnect always log straight away.
     */
    public static void logBtDisconnect() {
        PrintLogger.infoWithTag(printTag, "bluetooth device disconnect");
    }

    public static void logBtConnect() {
        PrintLogger.infoWithTag(printTag, "bluetooth device connect");
    }

    /***********************************************order****************************************************/
    private static void logNetDisconnect() {
        PrintLogger.infoWithTag(orderTag, "net disconnect");
    }

    private static void logAutoAcceptSkipSound(int orderCount) {
        // The count is formatted in decimal; for example, 3 gives "current order count:3".
        PrintLogger.infoWithTag(orderTag, String.format("auto accept order don't play new order sound, current order count:%s", Integer.valueOf(orderCount)));
    }

}
