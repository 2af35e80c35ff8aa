/*
 * Prints retail order tickets from an IntentService. A test intent builds a sample order and
 * prints it directly. An order intent first fetches the recipient's privacy details from one of
 * two endpoints and copies them onto the Order. It then prints on a background thread, whether
 * that fetch succeeded or failed. Printing either formats receipts per printer index through
 * OrderTicketFormatter, or renders a downloaded or bundled template once per copy for each of four
 * ticket kinds, sent to PrintSDK or queued as byte commands depending on a remote switch.
 */
package com.sankuai.meituan.retail.printer.task;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.sankuai.meituan.print.PrintSDK;
import com.sankuai.meituan.retail.common.control.SwitchConfig;
import com.sankuai.meituan.retail.order.modules.order.server.RetailOrderService;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderSniffer;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.retail.printer.task.command.OrderTicketFormatter;
import com.sankuai.meituan.retail.printer.task.command.TestPrintCommands;
import com.sankuai.meituan.retail.printer.template.data.PrintOrderJson;
import com.sankuai.meituan.retail.printer.template.util.PrintTemplateManager;
import com.sankuai.meituan.retail.printer.utils.PrintConfig;
import com.sankuai.meituan.retail.workbench2.usecase.CycleBuyService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.order.RetailMonitorReporter;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.GetPrivateInformation;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.retail.PrinterRefundInfoHolder;
import com.sankuai.wme.orderapi.print.IRetailPrint;
import com.sankuai.wme.print.template.command.PrintOrderCommand;
import com.sankuai.wme.print.template.parser.TemplateParser;
import com.sankuai.wme.print.template.util.HexUtils;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.FileUtil2;
import com.sankuai.wme.utils.ForegroundServiceHelper;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class RetailPrintService extends IntentService {

    /**
     * Log tag used by every log call here, also passed to ForegroundServiceHelper when the service
     * goes to the foreground.
     */
    public String tag = RetailPrintService.class.getSimpleName();
    //方便内部类引用外部类
    public Context context = this;

    public RetailPrintService() {
        // The name is handed to IntentService for its worker thread; intents are handled there one
        // at a time, in arrival order.
        super("PrintService");
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // Foreground promotion is repeated on every start request, not just in onCreate, so each
        // start delivered to an already running service calls it again before the intent is
        // queued.
        ForegroundServiceHelper.startForeground(tag, this);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs once per service instance, before the first onStartCommand for that instance.
        ForegroundServiceHelper.startForeground(tag, this);
        AppLogger.logInfo(tag, "ServiceForegroundHelper.startForeground");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        if (action == null) {
            return;
        }

        if ("action_retail_print_test".equals(action)) {
            printTest();
        } else if ("com_sankuai_meituan_retail_printer_task_RetailPrintService".equals(action)) {
            final Bundle bundle = intent.getExtras();
            // An intent with no extras, or without the order key, is dropped silently: no privacy
            // fetch and no print.
            if (bundle == null || !bundle.containsKey("order")) {
                return;
            }
            final Order order = (Order) bundle.getSerializable("order");
            // auto is false when the extra is absent; it is carried through to every PrintSDK call
            // or queued PrintOrderCommand for this order.
            final boolean auto = bundle.getBoolean("auto");

            // Both callbacks end in doPrintOrder, so a failed privacy lookup still prints the
            // ticket, only with the address and phone fields the order arrived with.
            ResponseSubscriber<BaseResponse<GetPrivateInformation>> subscriber =
                    new ResponseSubscriber<BaseResponse<GetPrivateInformation>>() {
                        @Override
                        public void onSuccess(BaseResponse<GetPrivateInformation> response) {
                            handlePrivacyInfo(response, order, auto);
                        }

                        @Override
                        public void handleError(@NonNull ResponseWrapper<BaseResponse<GetPrivateInformation>> error) {
                            // The base error handling runs first; then the failure is reported and
                            // printing still goes ahead.
                            super.handleError(error);
                            handlePrivacyInfoFailure(error, order, auto);
                        }
                    };
            HashMap<String, String> params = new HashMap<>();
            String viewId = String.valueOf(order.view_id);
            if (!TextUtils.isEmpty(viewId)) {
                params.put("orderViewId", viewId);
            }
            // 周期购订单走单独的隐私信息接口
            if (OrderUtils.isCycleOrder(order)) {
                // Cycle orders pass the view id directly with a fixed second argument of 1, while
                // other orders send it inside the params map under orderViewId.
                WMNetwork.request(WMNetwork.getService(CycleBuyService.class).getPrivacyInfo(order.view_id, 1),
                        subscriber, ObjectIdentity.getIdentity((Context) this));
            } else {
                WMNetwork.request(WMNetwork.getService(RetailOrderService.class).requestPrivacyInfo(params),
                        subscriber, ObjectIdentity.getIdentity((Context) this));
            }
        }
    }

    /**
     * Overwrites the order's recipient address, phone and privacy phone fields from response.data.
     * When the response or its data is null, the order keeps its original values. Printing is then
     * moved to a background thread instead of running on the callback's thread.
     */
    private void handlePrivacyInfo(@NonNull final BaseResponse<GetPrivateInformation> response, @NonNull final Order order, final boolean isAuto) {
        if (response != null && response.data != null) {
            order.mBindedPrivacyPhoneList = response.data.bindedPrivacyPhoneList;
            order.customer_address = response.data.recipient_address;
            order.customer_phone = response.data.recipient_phone;
            order.phoneShow = response.data.phoneShow;
            order.isUsePrivacyPhone = response.data.isUsePrivacyPhone;
            order.privacyPhoneStatus = response.data.privacyPhoneStatus;
            order.addressForPrint = response.data.receiptAddressForPrint;
        }
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
            @Override
            public void run() {
                doPrintOrder(order, false, isAuto);
            }
        });
    }

    /**
     * Reports the failed response, shows its msg as a toast when a response body exists, then
     * prints the unchanged order anyway.
     */
    private void handlePrivacyInfoFailure(@NonNull ResponseWrapper<BaseResponse<GetPrivateInformation>> error,
                                          final Order order,
                                          final boolean isAuto) {
        OrderSniffer.reportResponse("print_retail_order_tickets", "get_privacy_information_fail", error);
        if (context != null && error.response != null) {
            final String msg = error.response.msg;
            // Toasts need a Looper thread, so the message is posted to the main looper instead of
            // being shown from the callback thread.
            new Handler(Looper.getMainLooper())
                    .post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils2.showToast(context, msg);
                        }
                    });
        }
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
            @Override
            public void run() {
                doPrintOrder(order, false, isAuto);
            }
        });
    }


    //test
    private void printTest() {
        //add print test
        AppLogger.logDebug(tag, "doPrintTest");
        // The test print runs directly on the worker thread with isTest true and isAuto false. Any
        // exception while building the sample order or starting the print is only logged.
        try {
            Order order = TestPrintCommands.createTestOrder();
            if (order == null) {
                return;
            }
            doPrintOrder(order, true, false);
        } catch (Exception e) {
            AppLogger.logThrowable(e);
        }
    }


    //common
    private void printTemplateCopies(final Order order, String templateSettings, String templateContent, int deviceType, int templateCount, boolean isAuto, boolean isTest) {
        // Renders the template once per copy, with 1-based copy numbers: templateCount 2 gives
        // copies 1 and 2. An exception on any copy breaks the loop, so later copies of this ticket
        // kind are skipped, while the other kinds are still attempted by the caller.
        if (SwitchConfig.isSwitchOn("switch_retail_new_print_service")) {
            for (int copy = 0; copy < templateCount; copy++) {
                try {
                    JSONObject templateJson = PrintOrderJson.buildOrderJson(order, templateSettings, deviceType, copy + 1, isTest);
                    AppLogger.logInfo(tag, "WmPrintSDK printJsonObject - order.view_id : " + order.view_id);

                    // New path: the template text and its JSON go straight to PrintSDK, and a
                    // monitor report follows each copy handed over.
                    PrintSDK.getInstance().printContent(templateContent, templateJson, isAuto, order.view_id);
                    RetailMonitorReporter.getInstance().reportRetailMonitorData("retail_print", false);
                } catch (Exception e) {
                    AppLogger.logExceptionTagged(tag, e);
                    break;
                }
            }
        } else {
            for (int copy = 0; copy < templateCount; copy++) {
                try {
                    JSONObject templateJson = PrintOrderJson.buildOrderJson(order, templateSettings, deviceType, copy + 1, isTest);
                    // Old path: the parser turns template plus JSON into a list of hex strings,
                    // and each string becomes one byte array. A null result still queues an empty
                    // command list.
                    List<String> trunks = (List<String>) TemplateParser.parseTemplate(templateContent, templateJson.toString(), 0L, 0L);

                    // 将String Print List转换为二维Byte List
                    List<byte[]> ipBytes = new ArrayList<>();
                    if (trunks != null) {
                        for (int i = 0; i < trunks.size(); i++) {
                            ipBytes.add(HexUtils.hexStringToBytes(trunks.get(i)));
                        }
                    }
                    // One PrintOrderCommand is queued per copy, always flagged as retail.
                    addPrintQueue(ipBytes, isAuto, true, order.order_num, order.view_id);

                } catch (Exception e) {
                    OrderSniffer.reportException("print_retail_order_tickets", "add_print_byte_fail", e);
                    AppLogger.logThrowable(e);
                    break;
                }
            }
        }
    }


    // bean
    private void printBeanTemplateCopies(final Order order, String templateSettings, PrinterRefundInfoHolder beanResponse, String templateContent, int deviceType, int templateCount, boolean isAuto, boolean isTest) {
        // Same two paths and per-copy break as printTemplateCopies. The difference is that the
        // JSON comes from buildPrintJson, which also receives the refund info holder.
        if (SwitchConfig.isSwitchOn("switch_retail_new_print_service")) {
            for (int copy = 0; copy < templateCount; copy++) {
                try {
                    JSONObject templateJson = PrintOrderJson.buildPrintJson(order, templateSettings, beanResponse, deviceType, copy + 1, isTest);
                    AppLogger.logInfo(tag, "WmPrintSDK printJsonObject - order.view_id : " + order.view_id);

                    PrintSDK.getInstance().printContent(templateContent, templateJson, isAuto, order.view_id);
                    RetailMonitorReporter.getInstance().reportRetailMonitorData("retail_print", false);
                } catch (Exception e) {
                    AppLogger.logExceptionTagged(tag, e);
                    break;
                }
            }
        } else {
            for (int copy = 0; copy < templateCount; copy++) {
                try {
                    JSONObject templateJson = PrintOrderJson.buildPrintJson(order, templateSettings, beanResponse, deviceType, copy + 1, isTest);
                    List<String> trunks = (List<String>) TemplateParser.parseTemplate(templateContent, templateJson.toString(), 0L, 0L);

                    // 将String Print List转换为二维Byte List
                    List<byte[]> ipBytes = new ArrayList<>();
                    if (trunks != null) {
                        for (int i = 0; i < trunks.size(); i++) {
                            ipBytes.add(HexUtils.hexStringToBytes(trunks.get(i)));
                        }
                    }
                    addPrintQueue(ipBytes, isAuto, true, order.order_num, order.view_id);

                } catch (Exception e) {
                    OrderSniffer.reportException("print_retail_order_tickets", "add_print_byte_fail", e);
                    AppLogger.logThrowable(e);
                    break;
                }
            }
        }
    }


    //common
    private void addPrintQueue(List<byte[]> commands, boolean isAuto, boolean isRetail, int order_num, long viewId) {
        // Null commands are dropped. When OrderApi returns no IRetailPrint, the command is also
        // dropped with no report. Success is reported as soon as the command is queued, not when
        // it prints.
        if (commands != null) {
            IRetailPrint retailPrint = OrderApi.getRetailPrint();
            if (retailPrint != null) {
                retailPrint.addRetailPrintQueue(new PrintOrderCommand(commands, isAuto, isRetail, order_num, viewId));
                OrderSniffer.report("print_retail_order_tickets", "print_order_success");
                RetailMonitorReporter.getInstance().reportRetailMonitorData("retail_print", false);
            }
        }
    }


    //common
    private void printAllCopies(Order order, String settings, String content, boolean isAuto, boolean isTest) {
        // Each ticket kind reads its own count from PrintConfig and maps to device type 1 to 4 in
        // the order shown; a count of zero or less skips that kind. Example: business 2, kitchen
        // 0, customer 1, rider 0 gives three renders: type 1 copies 1 and 2, then type 3 copy 1.
        int count = PrintConfig.getBusinessCount(this);
        // 打印商家联
        if (count > 0) {
            printTemplateCopies(order, settings, content, 1, count, isAuto, isTest);
        }
        // 打印厨房联
        count = PrintConfig.getCookerCount(this);
        if (count > 0) {

            printTemplateCopies(order, settings, content, 2, count, isAuto, isTest);
        }
        // 打印用户联
        count = PrintConfig.getCustomerCount(this);
        if (count > 0) {

            printTemplateCopies(order, settings, content, 3, count, isAuto, isTest);
        }
        // 打印骑手联
        count = PrintConfig.getRiderCount(this);
        if (count > 0) {
            printTemplateCopies(order, settings, content, 4, count, isAuto, isTest);
        }
    }


    //bean
    private void printAllBeanCopies(Order order, String settings, PrinterRefundInfoHolder refundInfoHolder, String content, boolean isAuto, boolean isTest) {
        // Same counts and device type numbering as printAllCopies, with the refund holder passed
        // to every render.
        int businessCount = PrintConfig.getBusinessCount(this);
        // 打印商家联
        if (businessCount > 0) {
            printBeanTemplateCopies(order, settings, refundInfoHolder, content, 1, businessCount, isAuto, isTest);
        }
        // 打印厨房联
        int cookerCount = PrintConfig.getCookerCount(this);
        if (cookerCount > 0) {

            printBeanTemplateCopies(order, settings, refundInfoHolder, content, 2, cookerCount, isAuto, isTest);
        }
        // 打印用户联
        int customCount = PrintConfig.getCustomerCount(this);
        if (customCount > 0) {

            printBeanTemplateCopies(order, settings, refundInfoHolder, content, 3, customCount, isAuto, isTest);
        }
        // 打印骑手联
        int riderCount = PrintConfig.getRiderCount(this);
        if (riderCount > 0) {

            printBeanTemplateCopies(order, settings, refundInfoHolder, content, 4, riderCount, isAuto, isTest);
        }
    }

    //common
    private void addDefaultPrintBytes(Order order, String settings, boolean isAuto, boolean isTest) {
        AppLogger.logDebug(tag, "addDefaultPrintBytes-------isSuperMarket");

        // Bundled fallback template read from the app assets. If it is empty, nothing is printed
        // for this order.
        String defaultTemplateContent = FileUtil2.readAssetText(this, "default_retail_template");

        if (TextUtils.isEmpty(defaultTemplateContent)) {

            return;
        }

        printAllCopies(order, settings, defaultTemplateContent, isAuto, isTest);
    }

    //bean
    private void addDefaultBeanPrintBytes(Order order, String settings, PrinterRefundInfoHolder beanResponse, boolean isAuto, boolean isTest) {
        AppLogger.logDebug(tag, "addDefaultPrintBytes-------isSuperMarket");

        // Same bundled fallback as addDefaultPrintBytes, routed to the refund-aware render.
        String defaultTemplateContent = FileUtil2.readAssetText(this, "default_retail_template");

        if (TextUtils.isEmpty(defaultTemplateContent)) {

            return;
        }

        printAllBeanCopies(order, settings, beanResponse, defaultTemplateContent, isAuto, isTest);
    }


    //common
    private void printSuperMarketOrder(Order order, boolean isAuto, boolean isTest) {
        // Reported with true before any copy is rendered; each copy handed to PrintSDK or queued
        // later reports with false.
        RetailMonitorReporter.getInstance().reportRetailMonitorData("retail_print", true);

        if (order != null) {
            AppLogger.logInfo(tag, "print super market order:" + order.view_id);
        }
        // 读取已下载的模版，设置项从SP读取
        String dirPath = this.getExternalFilesDir(
                null) + "/meituanwaimaibussiness/template/" + PrintTemplateManager.getTemplateSuperKey();
        // The downloaded template is read only when an MD5 is stored, and that MD5 is passed to
        // readVerifiedText with the path. Settings default to null when none are stored and are
        // passed through unchanged to the JSON builder.
        String md5 = SpManager.getInstance().getString(PrintTemplateManager.getTemplateSuperMd5Key(), "");
        String settings = SpManager.getInstance().getString(PrintTemplateManager.getTemplateSettingSuperKey(), (String) null);
        String defaultTemplateContent = "";
        if (!TextUtils.isEmpty(dirPath) && !TextUtils.isEmpty(md5)) {
            defaultTemplateContent = FileUtil2.readVerifiedText(dirPath, md5);
        }

        // A non-empty downloaded template is used; otherwise the bundled asset template is used,
        // with the same settings.
        if (!TextUtils.isEmpty(defaultTemplateContent)) {
            printAllCopies(order, settings, defaultTemplateContent, isAuto, isTest);
        } else {
            addDefaultPrintBytes(order, settings, isAuto, isTest);
        }
    }


    //bean
    private void printSuperMarketBeanOrder(Order order, PrinterRefundInfoHolder beanResponse, boolean isAuto, boolean isTest) {
        // Follows the same template lookup and asset fallback as printSuperMarketOrder, carrying
        // beanResponse into every render.
        if (order != null) {
            AppLogger.logInfo(tag, "print super market order:" + order.view_id);
        }
        // 读取已下载的模版，设置项从SP读取
        String dirPath = this.getExternalFilesDir(
                null) + "/meituanwaimaibussiness/template/" + PrintTemplateManager.getTemplateSuperKey();
        String md5 = SpManager.getInstance().getString(PrintTemplateManager.getTemplateSuperMd5Key(), "");

        String settings = SpManager.getInstance().getString(PrintTemplateManager.getTemplateSettingSuperKey(), (String) null);

        String defaultTemplateContent = "";

        if (!TextUtils.isEmpty(dirPath) && !TextUtils.isEmpty(md5)) {
            defaultTemplateContent = FileUtil2.readVerifiedText(dirPath, md5);
        }

        if (!TextUtils.isEmpty(defaultTemplateContent)) {
            printAllBeanCopies(order, settings, beanResponse, defaultTemplateContent, isAuto, isTest);
        } else {
            addDefaultBeanPrintBytes(order, settings, beanResponse, isAuto, isTest);
        }
    }


    //common
    private void doPrintOrder(final Order order, final boolean isTest, final boolean isAuto) {
        // A null order is only logged and nothing is printed.
        if (order == null) {
            AppLogger.logDebug(tag, "[PrintService] doPrintOrder order null");

            return;
        }
        AppLogger.logDebug(tag, "[PrintService] doPrintOrder function ------ " + order.toString());

        // When isQsPrinterDefault is true, one receipt is built and queued per index from 0 up to
        // getElemeCount minus one; for example, a count of 2 gives indexes 0 and 1. Otherwise
        // template printing is scheduled on yet another background thread.
        if (PrintConfig.isQsPrinterDefault(this)) {
            for (int i = 0; i < PrintConfig.getElemeCount(this); i++) {
                AppLogger.logDebug(tag, "----------PoiInfoController.isRetail()");

                printPoiOrder(order, i, isAuto);
            }
        } else {
            ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
                @Override
                public void run() {
                    printSuperMarketOrder(order, isAuto, isTest);
                }
            });
        }
    }


    //common
    private void printPoiOrder(@NonNull Order order, int posIndex, boolean isAuto) {
        // OrderTicketFormatter builds the byte commands for this printer index, and they join the
        // same retail queue as the template output.
        if (order != null) {
            List<byte[]> commands = OrderTicketFormatter.buildReceipt(this, order, posIndex);
            addPrintQueue(commands, isAuto, true, order.order_num, order.view_id);
        }
    }

}
