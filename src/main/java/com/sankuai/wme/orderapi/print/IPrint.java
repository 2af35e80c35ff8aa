/*
 * Declares the printing service that other modules obtain as an Adapter. It covers connecting and
 * releasing a printer and printing full orders or order summaries, either directly, through a
 * queue or to a given address. It also covers sending pre-built byte jobs, managing print
 * templates and reporting printer state. Implementations keep the shared state, such as
 * connection, queue, auto-print flag and loaded templates, behind these calls. The integer
 * constants give three printer connection types and three print states, and two strings name a
 * settings store and a key for print settings. The only method with a body, print, hands off to
 * the print task utilities.
 */
package com.sankuai.wme.orderapi.print;

import com.sankuai.wme.printer.task.PrintTaskUtils;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.sankuai.wme.adapter.Adapter;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.common.OrderSummary;
import com.sankuai.wme.print.template.data.PrintTemplateConfigData;

import java.util.ArrayList;
import java.util.Map;

public interface IPrint extends Adapter {

    /**
     * Connection type codes 0 to 2. They are plain ints, so a switch on them needs its own default
     * for any other value.
     */
    int PRINTER_TYPE_BLUETOOTH = 0;
    int PRINTER_TYPE_WIFI = 1;
    int PRINTER_TYPE_USB = 2;

    /**
     * 打印机配置信息
     */
    String printSpName = "print_sp";
    String autoUpdatePrintTemplateKey = "auto_update_print_template";

    int PRINT_STATUS_IDLE = 100;
    int PRINT_STATUS_BUSY = 101;
    int PRINT_STATUS_ERROR = 102;

    // 初始化连接
    void initPrinter(@NonNull Context context);


    void showInnerBtPrinterInfo(@NonNull Activity activity, String fromPage);
    // 打印订单
    void printOrder(Context context, Order order, boolean showResult);

    /**
     * Unlike printOrder, the outcome comes back through the callback: onPrintSuccess with the
     * order id, or onPrintError with an int error type.
     */
    void printOrderWithCallback(Context context, Order order, PrintResultCallback callback);
    // 打印类似订单
    void printCommonOrder(Context context, OrderSummary orderSummary, boolean showResult);

    // 绑定打印回调
    void bindPrintCallback(Context context, PrintCallback printCallback);


    // 绑定打印回调
    void bindPrintListener(Context context, PrintListener printListener);

    void reportPrintResult(int retCode, int timeCost, long poiId, String templateType);

    void addOrderToQueue(Order order);

    void addCommonOrderToQueue(OrderSummary orderSummary);

    void updateTemplate(String tag);

    void printOrderToAddress(final String address, final Order order, final Context context);

    boolean isPrinterConnected();

    String getPrinterName(Context context);

    boolean isAutoPrintEnabled();

    void updateSafeCard(String tag);

    void connectPrinter();

    void disconnectPrinter();

    void printTextToAddress(String address, String text, int printCount, long orderId);

    /**
     * A whole job is passed as a list of byte arrays. The delayed, async and typed variants below
     * take the same list, plus order id, copy count or damageTime arguments.
     */
    void sendPrintData(ArrayList<byte[]> contents);

    void sendPrintDataWithDelay(ArrayList<byte[]> content, int damageTime, long orderId);

    void sendPrintDataAsync(ArrayList<byte[]> contents);

    void sendPrintDataToType(ArrayList<byte[]> content, String orderId, int printCount, int damageTime);

    void sendPrintDataAsyncToType(ArrayList<byte[]> content, String orderId, int printCount, int damageTime);

    void bindActivity(Context context);

    String getPrintTemplateName(Context context);

    void setAutoPrint(boolean enable);

    void reprintOrder(Context context, Order order, boolean isReprinting);

    void releasePrinter();

    void clearTemplate(String tag);

    void loadPrintTemplates();

    boolean isPrinting();

    void clearPrintQueue(Context context);

    Map<String, PrintTemplateConfigData> getPrintTemplateConfigs();

    void updatePrintConfigInfo(String address);

    int getPrinterState();

    void cancelPrintJobs();

    void onMainResume();

    /**
     * Prints a test page on the connected printer (the same job as the printer settings' test
     * button).
     */
    default void print(Context context) {
        // The default body only starts the print service with the given context. An implementation
        // that overrides print replaces this entirely.
        PrintTaskUtils.startPrintService(context);
    }
}
