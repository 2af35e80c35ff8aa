/*
 * Assembles a receipt as a list of byte arrays by passing one shared ArrayList through a fixed
 * sequence of IPrint calls. The IPrint instance is fetched once from OrderApi when the class
 * loads. printOrder writes the order type, a header block, the order id, a second header block, a
 * labelled line built from waitTime, and four blank lines. It then passes printCount and waitTime
 * as numbers to sendPrintDataWithDelay. Each private helper wraps one IPrint method and passes the
 * segment and command constants through unchanged.
 */
package com.sankuai.meituan.retail.printer.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.print.PrintSDK;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.print.IPrint;

import java.util.ArrayList;

public final class ReceiptPrinter {

    public static final int SEGMENT_ZERO = 0;
    public static final int SEGMENT_ONE = 1;
    public static final int SEGMENT_TWO = 2;

    public static final int COMMAND_100 = 100;
    public static final int COMMAND_101 = 101;
    public static final int COMMAND_102 = 102;

    public static IPrint printer;

    static {
        Paladin.record(357839863807642050L);
        // Every helper calls through this field, so it must be set before printOrder runs.
        printer = OrderApi.getPrint();
    }

    public static void printOrder(@NonNull String orderType,
                                  @NonNull String orderId,
                                  @NonNull String printCount,
                                  @NonNull String waitTime) {
        ArrayList<byte[]> data = new ArrayList<>();

        appendText(data, orderType, SEGMENT_ONE, COMMAND_100);

        appendHeader(data);

        appendAligned(data, orderId, SEGMENT_ZERO, COMMAND_101);

        appendHeader(data);

        // The line after the order-number label carries waitTime, not orderId.
        appendOrderNumber(data, waitTime, SEGMENT_TWO, COMMAND_102);

        appendBlankLines(data);

        // printCount becomes the int argument and waitTime the long argument. Each must be empty
        // or a decimal integer, or parsing throws NumberFormatException.
        appendAmount(data, printCount, waitTime);
    }

    private static void appendHeader(@NonNull ArrayList<byte[]> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        // A header is a newline, the async footer data, and another newline, all appended to the
        // same list.
        appendSeparator(data);
        {
            appendFooter(data);
        }
        appendSeparator(data);
    }

    private static void appendBlankLines(@NonNull ArrayList<byte[]> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        // Makes four separate sendPrintData calls, one per blank line.
        for (int i = 0; i < 4; i++) {
            appendNewLine(data);
        }
    }

    private static void appendSeparator(@NonNull ArrayList<byte[]> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        appendNewLine(data);
    }

    private static void appendText(@NonNull ArrayList<byte[]> data,
                                   @NonNull String text,
                                   int segment,
                                   int command) {
        printer.sendPrintDataToType(data, text, segment, command);
    }

    private static void appendAligned(@NonNull ArrayList<byte[]> data,
                                      @NonNull String text,
                                      int segment,
                                      int command) {
        printer.sendPrintDataAsyncToType(data, text, segment, command);
    }

    private static void appendOrderNumber(@NonNull ArrayList<byte[]> data,
                                          @NonNull String orderNumber,
                                          int segment,
                                          int command) {
        printer.sendPrintDataAsyncToType(data, "订单号：" + orderNumber, segment, command);
    }

    private static void appendNewLine(@NonNull ArrayList<byte[]> data) {
        printer.sendPrintData(data);
    }

    private static void appendFooter(@NonNull ArrayList<byte[]> data) {
        printer.sendPrintDataAsync(data);
    }

    private static void appendAmount(@NonNull ArrayList<byte[]> data,
                                     @NonNull String orderAmount,
                                     @NonNull String actualAmount) {
        // An empty string maps to 0 instead of throwing. Digits outside the int range, such as
        // "3000000000", still throw here, although the same text would parse as a long.
        int intAmount = TextUtils.isEmpty(orderAmount) ? 0 : Integer.parseInt(orderAmount);
        long longAmount = TextUtils.isEmpty(actualAmount) ? 0L : Long.parseLong(actualAmount);
        printer.sendPrintDataWithDelay(data, intAmount, longAmount);
    }

    /**
     * 注册默认蓝牙设备
     */
    public static void registerDefaultDevice() {
        // Stores a fixed device key with a cache time of 1 through the PrintSDK singleton.
        PrintSDK.getInstance().putCacheTime("00:11:22:33:44:55", 1L);
    }
}
