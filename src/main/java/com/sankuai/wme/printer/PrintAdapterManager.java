/*
 * Implements the IPrint interface by passing each call on to the app's printer helpers, queues,
 * config holders and server API, and keeps little state of its own. Many calls choose between two
 * print back ends on PrintSdkProxy.isPrintEnabled(): the SDK's service queue when it is true and
 * the local PrintQueue when it is false. Bluetooth connect attempts come from releasePrinter and
 * disconnectPrinter. Both check the auto-accept printer flag, PrintConfig.autoPrintEnabled, the
 * self-service flag and the manual-disconnect status that setAutoPrint writes. disconnectPrinter
 * also throttles attempts through the static lastBtRetryTime. Template refresh runs at most once a
 * day through a server-time stamp that updateTemplate writes and connectPrinter reads, and the
 * byte-list methods add GBK text and format commands to a list the caller owns.
 */
package com.sankuai.wme.printer;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.sankuai.meituan.keepalive.wrapper.KeepAliveManager;
import com.sankuai.meituan.print.PrintSDK;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainStartReportInfo;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.order.common.accept.AutoAcceptCommonOrderQueue;
import com.sankuai.wme.order.common.monitor.AutoAcceptReporter;
import com.sankuai.wme.orderapi.IOrderAutoAccept;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.common.OrderSummary;
import com.sankuai.wme.orderapi.print.IPrint;
import com.sankuai.wme.orderapi.print.IRetailPrintGetTemplate;
import com.sankuai.wme.orderapi.print.PrintListener;
import com.sankuai.wme.orderapi.print.PrintCallback;
import com.sankuai.wme.orderapi.print.PrintResultCallback;
import com.sankuai.wme.print.template.PrintSdkProxy;
import com.sankuai.wme.print.template.command.PrintOrderCommand;
import com.sankuai.wme.print.template.command.PrinterFormatCommands;
import com.sankuai.wme.print.template.data.PrintTemplateConfigData;
import com.sankuai.wme.printer.api.CloseGprsHelper;
import com.sankuai.wme.printer.api.GprsPrinterListSubscriber;
import com.sankuai.wme.printer.api.PrinterApi;
import com.sankuai.wme.printer.group.GroupPrintQueue;
import com.sankuai.wme.printer.group.GroupPrintUtil;
import com.sankuai.wme.printer.group.PrinterHelper;
import com.sankuai.wme.printer.task.PrintQueue;
import com.sankuai.wme.printer.task.PrintTaskUtils;
import com.sankuai.wme.printer.task.PrinterConnectManager;
import com.sankuai.wme.printer.template.util.TemplateUtil;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ObjectIdentity;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;

/**
 * Every overriding method is final, and the only mutable state is the static lastBtRetryTime,
 * which all instances share.
 */
public class PrintAdapterManager implements IPrint {

    /**
     * 24 h × 60 min × 60 s × 1000 ms = 86400000, the minimum gap between automatic template
     * refreshes.
     */
    public static final long ONE_DAY_MS = 86400000L;

    public static final String TAG = "PrintAdapterManager";

    /**
     * 30 s, the minimum gap between two throttled connect attempts in disconnectPrinter.
     */
    public static final long BT_RETRY_INTERVAL_MS = 30000L;

    /**
     * Preference flag read by onMainResume with a default of false, so the throttled reconnect on
     * resume stays off unless true has been stored.
     */
    public static final String KEY_ENABLE_BLUETOOTH_NEW_CONNECT = "key_enable_bluetooth_new_connect";

    // time of the last bluetooth reconnect attempt, used to throttle retries
    public static long lastBtRetryTime = 0L;

    @Override
    public final void connectPrinter() {
        long time = SpManager.getInstance().getLong("print_sp", "auto_update_print_template", 0L);
        // Refreshes at most once a day. The stored time is written by updateTemplate, so
        // any call to it restarts the window. The default of 0 lets the first run through. A
        // stored time later than now gives a negative gap and also skips.
        if (TimeUtil2.getServerTimeMillis() - time < ONE_DAY_MS) {
            return;
        }
        // The tag is passed on as the address for updateTemplate, which sends it to the template
        // download and the safe-card request.
        updateTemplate("leastAutoUpdatePrinterTemplate");
    }

    @Override
    public final void initPrinter(@NonNull Context context) {
        // The print config is loaded first; PrinterHelper then gets the context to reset the
        // printer if it decides to.
        PrintConfig.loadPrintConfig(context);
        PrinterHelper.resetPrinterIfNeeded(context);
    }

    @Override
    public final String getPrinterName(Context context) {
        return PrinterConfig.getDefaultDeviceName(context);
    }

    @Override
    public final String getPrintTemplateName(Context context) {
        return PrinterConfig.getDefaultDeviceAddress(context);
    }

    @Override
    public final int getPrinterState() {
        // Always reads the local PrintQueue state, whatever the SDK switch says, unlike
        // isPrinting.
        return PrintQueue.getInstance().getState();
    }

    @Override
    public final void releasePrinter() {
        IOrderAutoAccept accept = OrderApi.getOrderAutoAccept();
        boolean btDeviceConnected = accept.isPrinterEnabled();
        boolean open = PrintConfig.autoPrintEnabled;
        boolean gprsAcceptOrder = accept.isSelfServicePoi();
        boolean manualDisconnectStatus = PrinterConnectManager.getInstance().isManualDisconnect();
        AppLogger.logInfo(TAG,
                "tryConnectBtPrinter btDeviceConnected" + btDeviceConnected + " open " + open
                        + " gprsAcceptOrder " + gprsAcceptOrder
                        + " manualDisconnectStatus " + manualDisconnectStatus);
        // An enabled printer flag ends the call at once. Otherwise a connect is tried only when
        // auto print is on, the shop is not self-service and no manual disconnect is recorded.
        // There is no time throttle here, so every call may start a connect.
        if (btDeviceConnected) {
            return;
        }
        if (open && !gprsAcceptOrder) {
            if (manualDisconnectStatus) {
                return;
            }
            PrintQueue.getInstance().tryConnect(false);
        }
    }

    @Override
    public final void disconnectPrinter() {
        long now = TimeUtil2.getServerTimeMillis();
        // lastBtRetryTime starts at 0, so the first call passes. Example: with the last attempt at
        // 100000 ms, a call at 120000 gives a gap of 20000 < 30000 and only logs; a call at 130000
        // passes.
        if (now - lastBtRetryTime >= BT_RETRY_INTERVAL_MS) {
            // The time is stored before any other check. So a pass that returns because the
            // printer flag is set, or because auto print is off, still restarts the 30 s window.
            lastBtRetryTime = now;
            IOrderAutoAccept accept = OrderApi.getOrderAutoAccept();
            boolean btDeviceConnected = accept.isPrinterEnabled();
            if (btDeviceConnected) {
                AppLogger.logInfo(TAG,
                        "tryConnectBtPrinterWithLimit btDeviceConnected" + btDeviceConnected + "return");
                return;
            }
            boolean open = PrintConfig.autoPrintEnabled;
            boolean gprsAcceptOrder = accept.isSelfServicePoi();
            if (open && !gprsAcceptOrder) {
                boolean manualDisconnectStatus = PrinterConnectManager.getInstance().isManualDisconnect();
                if (manualDisconnectStatus) {
                    AppLogger.logInfo(TAG,
                            "tryConnectBtPrinterWithLimit manualDisconnectStatus = " + manualDisconnectStatus
                                    + "return");
                    return;
                }
                AppLogger.logInfo(TAG,
                        "tryConnectBtPrinterWithLimit btDeviceConnected" + btDeviceConnected + " open " + open
                                + " gprsAcceptOrder " + gprsAcceptOrder
                                + " manualDisconnectStatus " + manualDisconnectStatus);
                PrintQueue.getInstance().tryConnect(false);
                return;
            }
            AppLogger.logInfo(TAG,
                    "tryConnectBtPrinterWithLimit open = " + open + "gprsAcceptOrder = " + gprsAcceptOrder
                            + "return");
            return;
        }
        // Reached only when the gap is below BT_RETRY_INTERVAL_MS; nothing but this log happens.
        AppLogger.logInfo(TAG,
                "\u8ddd\u79bb\u4e0a\u6b21\u6253\u5370\u673a\u5c1d\u8bd5\u91cd\u8bd5\u65f6\u95f4\u6ca1\u8d85\u8fc730s,\u6682\u65f6\u505c\u6b62\u672c\u6b21\u91cd\u8bd5");
    }

    @Override
    public final void onMainResume() {
        // Does nothing until the print SDK reports it is initialized. After that, the throttled
        // path runs only if the preference flag is stored as true.
        if (!PrintSDK.getInstance().initialized) {
            return;
        }
        if (SpManager.getInstance().getBoolean(KEY_ENABLE_BLUETOOTH_NEW_CONNECT, false)) {
            disconnectPrinter();
        }
    }

    @Override
    public final void cancelPrintJobs() {
        boolean open = PrintConfig.autoPrintEnabled;
        // This manual-disconnect flag comes from GroupPrintUtil and is separate from the
        // PrinterConnectManager status used by the bluetooth paths.
        boolean disabled = GroupPrintUtil.isManualDisconnect();
        // The isConnected check keeps an already connected group printer from being connected a
        // second time.
        if (!GroupPrintQueue.getInstance().isConnected() && open && !disabled
                && PoiLicenseHelper.isGroupPoi()) {
            GroupPrintQueue.getInstance().tryConnect();
        }
    }

    @Override
    public final void showInnerBtPrinterInfo(@NonNull Activity activity, String address) {
        // Asks the server whether this device has an inner printer bound (api/pos/connect). The
        // reply's field names are not known here, so it is only logged.
        PrinterApi.getDefaultPrinterName(address, new ResponseSubscriber<BaseResponse<JSONObject>>() {
            @Override
            public final void onSuccess(@NonNull BaseResponse<JSONObject> response) {
                // Only the success case is handled here; no error handler is overridden, so
                // failures get whatever ResponseSubscriber does by default.
                AppLogger.logInfo(TAG, "getInnerBtPrinterInfo: " + response.data);
            }
        });
    }

    @Override
    public final void reportPrintResult(int funcCode, int ret, long viewIdLong, String message) {
        // All four values pass unchanged to ReceiptBuilder.buildStatusReceipt.
        ReceiptBuilder.buildStatusReceipt(funcCode, ret, viewIdLong, message);
    }

    @Override
    public final void clearTemplate(String tag) {
        // The original template config is requested first, then the printer config.
        PrinterApi.fetchTemplateOriginalConfig(tag);
        PrinterApi.fetchPrinterConfig(tag);
    }

    @Override
    public final void updatePrintConfigInfo(String name) {
        PrintConfigUpdater.updatePrintConfig(name);
    }

    @Override
    public final void updateSafeCard(String tag) {
        PrinterApi.fetchSafeCardConfig(tag);
    }

    @Override
    public final Map<String, PrintTemplateConfigData> getPrintTemplateConfigs() {
        return PrinterApi.getTemplateConfigs();
    }

    @Override
    public final void updateTemplate(String address) {
        // Retail shops get the template from the retail provider, with null as the first argument
        // and the address as the second. If no provider is returned, nothing is fetched.
        if (PoiLicenseHelper.isRetailPoi()) {
            IRetailPrintGetTemplate iRetailPrintGetTemplate = OrderApi.getRetailPrintGetTemplate();
            if (iRetailPrintGetTemplate != null) {
                iRetailPrintGetTemplate.getPrintTemplate(null, address);
            }
        } else {
            // Non-retail: with the SDK enabled it initialises its own templates and the address is
            // not used; otherwise the template is downloaded by address.
            if (PrintSdkProxy.isPrintEnabled()) {
                PrintSdkProxy.initTemplates();
            } else {
                TemplateUtil.downloadTemplate(address);
            }
            // Non-retail only: the safe-card config is requested with the same tag.
            updateSafeCard(address);
        }
        // The stamp is written on every path, including the retail path with no provider, so
        // connectPrinter will not refresh again for ONE_DAY_MS. Example: a call at server time T
        // blocks the daily refresh until T + 86400000.
        long time = TimeUtil2.getServerTimeMillis();
        SpManager.getInstance().putLong("print_sp", "auto_update_print_template", time);
    }

    @Override
    public final void addOrderToQueue(Order order) {
        // The monitor report reads the order's fields, so it is skipped for null, yet
        // dispatchPrint still receives the order, null included.
        if (order != null) {
            ChainMonitorManager2.reportStart(new ChainStartReportInfo(
                    "native\u4fa7\u8ba2\u5355\u903b\u8f91",
                    "module_order_print", "auto_start",
                    "productTask order.order_status: " + order.order_status, "" + order.view_id));
        }
        AutoAcceptPrinter.getInstance().dispatchPrint(order);
    }


    @Override
    public final void addCommonOrderToQueue(OrderSummary order) {
        // The chain report and the auto-accept report run only for a non-null order; the long view
        // id is boxed with Long.valueOf for the reporter.
        if (null != order) {
            ChainMonitorManager2.reportStart(new ChainStartReportInfo(
                    "business_common_order",
                    "module_common_order_print", "auto_start",
                    "productTask order.viewId: " + order.getViewId(),
                    "" + order.getViewId()));
            AutoAcceptReporter.reportAutoAcceptStarted(Long.valueOf(order.getViewId()));
        }
        // enqueue receives the order even when it is null.
        AutoAcceptCommonOrderQueue.getInstance().enqueue(order);
    }

    @Override
    public final boolean isPrinterConnected() {
        // Answers with the keep-alive state for the application context, not with a query to the
        // printer.
        return KeepAliveManager.isKeepAliveActive(AppEnv.getAppContext());
    }

    @Override
    public final boolean isPrinting() {
        // Both back ends treat state value 3 as the one that returns true, and any other value
        // gives false. The SDK state is logged on each call.
        if (PrintSdkProxy.isPrintEnabled()) {
            int btStatus = com.sankuai.meituan.print.service.queue.PrintQueue.getInstance().getBtServiceState();
            AppLogger.logInfo(TAG, "btStatus: " + btStatus);
            return btStatus == 3;
        } else {
            return PrintQueue.getInstance().getState() == 3;
        }
    }

    @Override
    public final void bindPrintListener(Context context, PrintListener listener) {
        PrinterApi.getGprsPrinterList(new ResponseSubscriber<BaseResponse<ArrayList<GPRSPrinterInfo>>>() {
            @Override
            public final void onSuccess(BaseResponse<ArrayList<GPRSPrinterInfo>> response) {
                // The listener gets the size of the printer list, or 0 when the response or its
                // data is null.
                if (response != null && response.data != null) {
                    int size = response.data.size();
                    listener.onPrintProgress(size);
                } else {
                    listener.onPrintProgress(0);
                }
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper<BaseResponse<ArrayList<GPRSPrinterInfo>>> b1) {
                // After the base error handling, 0 is reported, so a failed request gives the same
                // result as an empty list.
                super.handleError(b1);
                listener.onPrintProgress(0);
            }
        }, ObjectIdentity.identityOf(context));
    }

    @Override
    public final void printOrder(Context context, Order order, boolean isGroupCard) {
        // Prints only when auto print is on, order and context are non-null, order_status is not 9
        // and this is not a group card; otherwise it does nothing. The task goes out with
        // isGroupCard false, and the log's last field is "1", where submitPrintOrder writes "0".
        if (PrintConfig.autoPrintEnabled && order != null && context != null
                && order.order_status != 9 && !isGroupCard) {
            PrintTaskUtils.printOrder(context, order, false);
            SeedManager.getInstance().seedStore.
                    saveLog("10000001", "bluetooth_printer_ticket_count", "submit",
                            "1", "1");
        }
    }


    @Override
    public final void printCommonOrder(Context context, OrderSummary order, boolean isGroupCard) {
        // order must be non-null because its getters run before any check. The fields are read
        // once and passed on as plain values.
        long viewId = order.getViewId();
        int orderNum = order.getOrderNum();
        int orderType = order.getOrderType();
        int orderStatus = order.getOrderStatus();
        long orderTime = order.getOrderTime();
        int orderBusinessType = order.getBusinessType();

        // Same gate as printOrder, except that the order itself is not null-checked here.
        if (PrintConfig.autoPrintEnabled && context != null && orderStatus != 9 && !isGroupCard) {
            PrintTaskUtils.printNewOrder(context, viewId, orderNum, orderType, orderTime, false, orderBusinessType);
        }
    }

    @Override
    public final void reprintOrder(Context context, Order order, boolean isGroupCard) {
        // Reprints skip the auto-print and status gate and pass isGroupCard through.
        submitPrintOrder(context, order, isGroupCard);
    }

    /**
     * Prints without any gate, using the given group-card flag, and writes a ticket-count log
     * entry whose last field is "0", unlike the "1" written by printOrder.
     */
    public static void submitPrintOrder(Context context, Order order, boolean isGroupCard) {
        PrintTaskUtils.printOrder(context, order, isGroupCard);
        SeedManager.getInstance().seedStore.
                saveLog("10000001", "bluetooth_printer_ticket_count", "submit",
                        "1", "0");
    }

    @Override
    public final void printOrderWithCallback(Context context, Order order, PrintResultCallback callback) {
        // The GPRS printer list is fetched first, and GprsPrinterListSubscriber gets the context,
        // order and callback to go on from the response.
        PrinterApi.getGprsPrinterList(new GprsPrinterListSubscriber(context, order, callback)
                , ObjectIdentity.identityOf(context));
    }

    @Override
    public final void printOrderToAddress(String printTaskId, Order order, Context context) {
        // The arguments are passed on in the order (printTaskId, order, context) that
        // PrintTaskUtils takes.
        PrintTaskUtils.printOrderWithCallback(printTaskId, order, context);
    }

    @Override
    public final void bindPrintCallback(Context context, PrintCallback printCallback) {
        // The callback goes to CloseGprsHelper.closeGprsPrinter together with the context's
        // identity and the context itself.
        CloseGprsHelper.closeGprsPrinter(ObjectIdentity.identityOf(context), context, printCallback);
    }

    @Override
    public final boolean isAutoPrintEnabled() {
        return PrintConfig.autoPrintEnabled;
    }

    @Override
    public final void sendPrintDataWithDelay(@NonNull ArrayList<byte[]> data, int state, long printTaskId) {
        // The SDK command takes only data and task id, so state is dropped on this path; the local
        // command also carries state. Both get the same two false flags.
        if (PrintSdkProxy.isPrintEnabled()) {
            com.sankuai.meituan.print.service.queue.PrintQueue.getInstance().addTask(new com.sankuai.meituan.print.service.command.PrintOrderCommand(data, false, false, printTaskId));
        } else {
            PrintQueue.getInstance().addTask(new PrintOrderCommand(data, false, false, state, printTaskId));
        }
    }

    @Override
    public final void sendPrintDataToType(@NonNull ArrayList<byte[]> contentData, String printerType, int textAlign, int textSize) {
        try {
            // The line feed comes before the format commands; that is the only difference from
            // sendPrintDataAsyncToType.
            contentData.add(PrinterFormatCommands.LINE_FEED);
            appendPrintCommands(contentData, textAlign, textSize);
            // Text is encoded as GBK. If that throws, the line feed and format commands already
            // added stay in the list without the text.
            contentData.add(printerType.getBytes("gbk"));
        } catch (UnsupportedEncodingException e) {
            AppLogger.logThrowableWithTag(e);
        }
    }

    @Override
    public final void sendPrintDataAsyncToType(@NonNull ArrayList<byte[]> contentData, String printerType, int textAlign, int textSize) {
        try {
            appendPrintCommands(contentData, textAlign, textSize);
            contentData.add(printerType.getBytes("gbk"));
        } catch (UnsupportedEncodingException e) {
            AppLogger.logThrowableWithTag(e);
        }
    }

    @Override
    public final void sendPrintData(@NonNull ArrayList<byte[]> data) {
        // Only adds a line feed to the caller's list; nothing is queued or sent here.
        data.add(PrinterFormatCommands.LINE_FEED);
    }

    @Override
    public final void sendPrintDataAsync(@NonNull ArrayList<byte[]> data) {
        try {
            // Align 0 and size 102 add ALIGN_LEFT then NORMAL_SIZE, followed by a GBK row of
            // dashes.
            appendPrintCommands(data, 0, 102);
            data.add("--------------------------------".getBytes("gbk"));
        } catch (UnsupportedEncodingException e) {
            AppLogger.logThrowableWithTag(e);
        }
    }

    @Override
    public final void clearPrintQueue(Context context) {
        // Starts the print service with the given context; this method clears no queue.
        PrintTaskUtils.startPrintService(context);
    }

    @Override
    public final void bindActivity(Context context) {
        // Initialises the PrinterConnectManager singleton, whose manual-disconnect status
        // releasePrinter and disconnectPrinter later read.
        PrinterConnectManager.getInstance().init(context);
    }

    @Override
    public final void setAutoPrint(boolean autoPrint) {
        // The argument is stored unchanged as the manual-disconnect status. Passing true makes
        // releasePrinter and disconnectPrinter return before connecting.
        PrinterConnectManager.getInstance().setManualDisconnectStatus(autoPrint);
    }

    @Override
    public final void printTextToAddress(String text, String printTaskId, int state, long viewIdLong) {
        // All four values pass unchanged to ReceiptBuilder.buildReceipt.
        ReceiptBuilder.buildReceipt(text, printTaskId, state, viewIdLong);
    }

    @Override
    public final void loadPrintTemplates() {
        try {
            // Shuts down whichever back end is active: the SDK queue disconnects its service, and
            // the local queue is released. Any exception is logged under the tag "IPrint" and not
            // rethrown.
            if (PrintSdkProxy.isPrintEnabled()) {
                com.sankuai.meituan.print.service.queue.PrintQueue.getInstance().disconnectService();
            } else {
                PrintQueue.getInstance().release();
            }
        } catch (Exception e) {
            AppLogger.logExceptionTagged("IPrint", e);
        }
    }

    // align: 0, 1, 2; size: 100, 101, 102; other values add no command
    private void appendPrintCommands(@NonNull ArrayList<byte[]> contentData, int textAlign, int textSize) {
        // Alignment is always added before size. Example: textAlign 1 with textSize 100 adds
        // ALIGN_CENTER then DOUBLE_SIZE, while textAlign 5 with textSize 102 adds only
        // NORMAL_SIZE.
        switch (textAlign) {
            case 0:
                contentData.add(PrinterFormatCommands.ALIGN_LEFT);
                break;
            case 1:
                contentData.add(PrinterFormatCommands.ALIGN_CENTER);
                break;
            case 2:
                contentData.add(PrinterFormatCommands.ALIGN_RIGHT);
                break;
            default:
                break;
        }

        switch (textSize) {
            case 100:
                contentData.add(PrinterFormatCommands.DOUBLE_SIZE);
                break;
            case 101:
                contentData.add(PrinterFormatCommands.DOUBLE_HEIGHT);
                break;
            case 102:
                contentData.add(PrinterFormatCommands.NORMAL_SIZE);
                break;
            default:
                break;
        }
    }
}
