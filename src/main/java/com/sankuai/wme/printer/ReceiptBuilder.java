/*
 * Builds a list of printer command and GBK text byte arrays for a short notice receipt and
 * enqueues it on PrintQueue as one PrintOrderCommand. The public builders call the private
 * appenders in a fixed order: a centered double-size header, a left-aligned body framed by
 * separators, the right-aligned order id, then feeds and a cut. The list is created per call and
 * handed to the queue, so nothing is shared between calls.
 */
package com.sankuai.wme.printer;

import com.sankuai.wme.print.template.command.PrintOrderCommand;
import com.sankuai.wme.print.template.command.PrinterFormatCommands;
import com.sankuai.wme.printer.task.PrintQueue;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * 构建打印指令
 */
public final class ReceiptBuilder {

    private static void appendTextLine(ArrayList<byte[]> list, String text) {
        try {
            list.add(PrinterFormatCommands.INIT);
            list.add(PrinterFormatCommands.ALIGN_CENTER);
            list.add(PrinterFormatCommands.DOUBLE_SIZE);
            // If GBK is unavailable the exception is only printed. The format commands already
            // added stay in the list without the text, and the receipt is still enqueued.
            list.add(text.getBytes("gbk"));
            list.add(PrinterFormatCommands.LINE_FEED);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private static void appendBodyText(ArrayList<byte[]> list, String text) {
        try {
            list.add(PrinterFormatCommands.ALIGN_LEFT);
            list.add(PrinterFormatCommands.NORMAL_SIZE);
            appendSeparator(list);
            list.add(PrinterFormatCommands.LINE_FEED);
            list.add(text.getBytes("gbk"));
            list.add(PrinterFormatCommands.LINE_FEED);
            appendSeparator(list);
            list.add(PrinterFormatCommands.LINE_FEED);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private static void appendOrderNumber(ArrayList<byte[]> list, long orderId) {
        try {
            String orderText = "订单号" + orderId;
            list.add(PrinterFormatCommands.ALIGN_RIGHT);
            list.add(PrinterFormatCommands.NORMAL_SIZE);
            list.add(orderText.getBytes("gbk"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private static void appendSeparator(ArrayList<byte[]> list) {
        try {
            // A fixed 32-dash rule, written before and after the body text.
            list.add("--------------------------------".getBytes("gbk"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private static void finishAndEnqueue(ArrayList<byte[]> list, int orderNum, long orderId) {
        // Five line feeds then CUT end every receipt, and both boolean flags of PrintOrderCommand
        // are passed as false for these notices.
        list.add(PrinterFormatCommands.LINE_FEED);
        list.add(PrinterFormatCommands.LINE_FEED);
        list.add(PrinterFormatCommands.LINE_FEED);
        list.add(PrinterFormatCommands.LINE_FEED);
        list.add(PrinterFormatCommands.LINE_FEED);
        list.add(PrinterFormatCommands.CUT);
        PrintQueue.getInstance().addTask(new PrintOrderCommand(list, false, false, orderNum, orderId));
    }

    public static void buildStatusReceipt(int type, int orderNum, long orderId, String printerName) {
        ArrayList<byte[]> list = new ArrayList<>();
        // Maps status codes to a header: 1 is refund requested, 2 and 4 refunded, 3, 8 and 10
        // cancelled, 7 and 9 partly refunded. Any other type returns before anything is enqueued;
        // for example, type 5 prints nothing.
        switch (type) {
            case 1:
                appendTextLine(list, "#" + orderNum + "订单申请退款");
                break;
            case 2:
            case 4:
                appendTextLine(list, "#" + orderNum + "订单已退款");
                break;
            case 3:
            case 8:
            case 10:
                appendTextLine(list, "#" + orderNum + "订单已取消");
                break;
            case 7:
            case 9:
                appendTextLine(list, "#" + orderNum + "订单已部分退款");
                break;
            default:
                return;
        }
        // Here printerName is printed as the body text between the separators.
        appendBodyText(list, printerName);
        appendOrderNumber(list, orderId);
        finishAndEnqueue(list, orderNum, orderId);
    }

    public static void buildReceipt(String header, String body, int orderNum, long orderId) {
        ArrayList<byte[]> list = new ArrayList<>();
        appendTextLine(list, header);
        appendBodyText(list, body);
        appendOrderNumber(list, orderId);
        finishAndEnqueue(list, orderNum, orderId);
    }
}
