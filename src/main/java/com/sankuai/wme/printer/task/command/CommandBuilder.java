/*
 * Builds the raw bytes for printing an order: two sections from OrderReceiptBuilder, separated by
 * blank line feeds, are flattened into one byte array. buildPrintCommands uses the full receipt
 * layout and buildAltPrintCommands the compact one. Both end in mergeCommandBytes, so the result
 * is a list with a single array, or null.
 */
package com.sankuai.wme.printer.task.command;

import android.content.Context;

import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.print.template.command.PrinterControlCommands;
import com.sankuai.wme.printer.PrintConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 打印指令字节生成
 */
public final class CommandBuilder {

    /**
     * 生成打印字节：两段内容之间插入换行，并合并为单个字节数组
     */
    public static ArrayList<byte[]> buildPrintCommands(Context context, Order order, int printType) {
        ArrayList<byte[]> printList = new ArrayList<byte[]>();
        // The first section passes true as the last argument and the second passes false;
        // otherwise the two calls are identical.
        List<byte[]> content1 = OrderReceiptBuilder.buildReceiptFull(
                context, order, printType, true, true);
        printList.addAll(content1);
        // Adds one LINE_FEED per maxCopyCount as spacing between sections; with a value of 3,
        // three feed entries sit between them.
        for (int count = 0; count < PrintConfig.maxCopyCount; count ++) {
            printList.add(PrinterControlCommands.LINE_FEED);
        }
        List<byte[]> content2 = OrderReceiptBuilder.buildReceiptFull(
                context, order, printType, true, false);
        printList.addAll(content2);
        // From here the list holds one merged array, or is null when every segment was empty.
        printList = mergeCommandBytes(printList);

        return printList;
    }

    /**
     * Same assembly as buildPrintCommands, but both sections come from buildCompactReceiptFull.
     */
    private static ArrayList<byte[]> buildAltPrintCommands(Context context, Order order, int printType) {
        ArrayList<byte[]> printList = new ArrayList<byte[]>();
        List<byte[]> contentTop = OrderReceiptBuilder.buildCompactReceiptFull(
                context, order, printType, true, true);
        printList.addAll(contentTop);

        for (int count = 0; count < PrintConfig.maxCopyCount; count ++) {
            printList.add(PrinterControlCommands.LINE_FEED);
        }
        List<byte[]> contentBottom = OrderReceiptBuilder.buildCompactReceiptFull(
                context, order, printType, true, false);
        printList.addAll(contentBottom);
        printList = mergeCommandBytes(printList);

        return printList;
    }

    /**
     * 将多段指令字节合并为一个字节数组
     */
    private static ArrayList<byte[]> mergeCommandBytes(ArrayList<byte[]> source) {
        if (source != null) {
            // 求和
            int sum = 0;
            int size = source.size();
            // A first pass totals the lengths so the output array is allocated once at its exact
            // size.
            for (int i = 0; i < size; ++i) {
                sum += source.get(i).length;
            }

            // An all-empty input gives null, the same result as a null list.
            if (sum == 0) {
                // 数据为空的直接返回null
                return null;
            }

            byte[] sums = new byte[sum];
            int count = 0;
            // Segments are copied end to end; lengths 3, 0 and 5 land at offsets 0, 3 and 3 in an
            // 8-byte array.
            for (int i = 0; i < size; ++i) {
                System.arraycopy(source.get(i), 0, sums, count, source.get(i).length);
                count += source.get(i).length;
            }
            ArrayList<byte[]> printList = new ArrayList<>();
            printList.add(sums);
            return printList;
        }
        return null;
    }
}
