/*
 * IntentService that turns print intents into print jobs: onHandleIntent runs one intent at a time
 * on the service's worker thread and dispatches either a test print or a forwarded order print by
 * action. A test print goes one of three ways: to the connected Bluetooth device through
 * PrintQueue, to the current activity for label printing, or, with no device connected, through
 * doPrintOrder with a generated test order. doPrintOrder either queues raw command copies when
 * PrinterSettings.isElemePrinter holds, or loads a template (downloaded, else a bundled asset) and
 * sends one job per configured copy of each of four receipt types. The actual rendering and
 * sending is left to PrintSDK, BluetoothPlugin and PrintQueue.
 */
package com.sankuai.wme.printer.newprint;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.print.PrintSDK;
import com.sankuai.wme.printer.BluetoothPrinterManager;
import com.sankuai.meituan.print.service.command.PrintOrderCommand;
import com.sankuai.meituan.print.service.queue.PrintQueue;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.AppContextHolder;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.order.horn.OrderDynamicDowngradeConfig;
import com.sankuai.wme.order.horn.OrderHornManager;
import com.sankuai.wme.order.plugins.BluetoothNewPlugin;
import com.sankuai.wme.order.plugins.BluetoothPlugin;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.common.LabelPrintConfig;
import com.sankuai.wme.print.template.PrintSdkProxy;
import com.sankuai.wme.print.template.data.PrintTemplateConfigData;
import com.sankuai.wme.printer.PrinterSettings;
import com.sankuai.wme.printer.config.PrintTemplateConfigManager;
import com.sankuai.wme.printer.task.command.CommandBuilder;
import com.sankuai.wme.printer.task.command.TestPrintDataBuilder;
import com.sankuai.wme.printer.template.data.PrinterData;
import com.sankuai.wme.printer.template.util.TemplateUtil;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.FileUtil;
import com.sankuai.wme.utils.LogUtil;
import com.sankuai.wme.utils.ServiceForegroundUtil;

import java.util.Map;

import org.json.JSONObject;

public class NewPrintService extends IntentService {
    public String logTag = NewPrintService.class.getSimpleName();

    public boolean pendingFlag = false;

    /**
     * Set to the service itself at construction, and later handed to CommandBuilder as the Context
     * for building raw print commands.
     */
    public Context context;

    public NewPrintService() {
        super("PrintService");
        context = NewPrintService.this;
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // Called on every start request as well as in onCreate, so it runs again for each
        // delivered intent; the super call then queues the intent for onHandleIntent.
        ServiceForegroundUtil.start(logTag, this);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ServiceForegroundUtil.start(logTag, this);
        LogUtil.info(logTag, "NewPrintService onCreate");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        LogUtil.info(logTag, "NewPrintService onHandleIntent");
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        // Only these two actions are handled; any other action falls through and does nothing.
        if ("action_print_test".equals(action)) {
            doPrintTest();
        } else if ("action_print_not_today_order_new".equals(action)) {
            //判断一下是不是饿了么
            if (PrinterSettings.isElemePrinter(this)) {
                // In this branch the extras are never read: the print is posted to the UI thread
                // with the current activity, the same as CurrentActivityPrintRunnable, and nothing
                // happens if no activity is returned.
                LogUtil.info("打印逻辑", "打印前先更新隐私数据，是否为饿了么打印机:" + PrinterSettings.isElemePrinter(this));
                OceanBuilder.create(AppContextHolder.getContext(), "c_waimai_e_dqegj8x5", "b_waimai_e_cz5llz0g_mc")
                        .click().send();
                ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
                    @Override
                    public final void run() {
                        if (ActivityStackTracker.getCurrentActivityIfIncluded() != null) {
                            PrinterSettings.printInActivity(ActivityStackTracker.getCurrentActivityIfIncluded());
                        }
                    }
                });
            } else {
                // orderViewId is the only required extra; missing ones fall back to the Bundle
                // defaults of 0 or false, so an intent carrying just orderViewId is forwarded with
                // auto false and all counts zero.
                Bundle bundle = intent.getExtras();
                if (bundle == null) {
                    return;
                }
                if (!bundle.containsKey("orderViewId")) {
                    return;
                }
                long orderView = bundle.getLong("orderViewId");
                boolean auto = bundle.getBoolean("auto");
                // The extra names differ from the variable names: orderNum feeds the print count,
                // orderType the page count and businessType the logistics code, in the argument
                // order BluetoothNewPlugin.printOrder takes.
                int printCount = bundle.getInt("orderNum");
                int pageCount = bundle.getInt("orderType");
                long orderTime = bundle.getLong("orderTime");
                int logisticsCode = bundle.getInt("businessType");
                LogUtil.info("打印逻辑" + orderView, "打印开始，调用doPrintOrderData桥");
                BluetoothNewPlugin.printOrder(orderView, printCount, pageCount, orderTime, auto, logisticsCode);
            }
        }
    }

    //打印 测试单 & 标签
    private void doPrintTest() {
        LogUtil.debug(logTag, "doPrintTest");
        // There are three outcomes: connected in label mode prints through the current activity,
        // connected otherwise queues test pages, and not connected renders a test order through
        // the template path.
        if (BluetoothPrinterManager.getInstance().isBtDeviceConnected()) {
            if (LabelPrintConfig.getInstance().isLabelPrint()) {
                ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new CurrentActivityPrintRunnable(this));
            } else {
                // getPrintCount is re-read on every iteration; each copy i gets its own test data
                // and is queued as not auto, with -1L in the slot where order prints pass
                // order.view_id.
                for (int i = 0; i < PrinterSettings.getPrintCount(this); i++) {
                    PrintQueue.getInstance().addTask(new PrintOrderCommand(TestPrintDataBuilder.buildTestPrintData(this, i), false, false, -1L));
                }
            }
        } else {
            try {
                // With no Bluetooth device, the test order goes through doPrintOrder with isTest
                // true and isAuto false; a null order or any exception just ends the test print
                // after logging.
                Order order = TestPrintDataBuilder.createTestOrder();
                if (order == null) {
                    return;
                }
                doPrintOrder(order, true, false);
            } catch (Exception e) {
                LogUtil.error(logTag, e);
            }

        }
    }

    /**
     * Routes an order either to raw-command copies when isElemePrinter holds or to template
     * printing otherwise; isTest only reaches the template branch.
     */
    private void doPrintOrder(Order order, boolean isTest, boolean isAuto) {
        if (order == null) {
            LogUtil.debug(logTag, "doPrintOrder order null");
            return;
        }
        LogUtil.debug(logTag, "doPrintOrder order.toString(): " + order.toString());
        //针对饿了么打印机
        //判断是否为饿了么打印机
        if (PrinterSettings.isElemePrinter(this)) {
            OceanBuilder.create(AppContextHolder.getContext(), "c_waimai_e_dqegj8x5", "b_waimai_e_cz5llz0g_mc")
                    .click().send();
            LogUtil.info(logTag, "doPrintOrder isElemePrinter");
            // One command is queued per configured copy, tagged with copy index i; the retail and
            // non-retail helpers build identical commands, so isRetailPoi only changes which debug
            // line is logged.
            for (int i = 0; i < PrinterSettings.getPrintCount(this); i++) {
                if (PoiLicenseHelper.isRetailPoi()) {
                    LogUtil.debug(logTag, "PoiLicenseHelper.isRetailPoi()");
                    doPrintElemeRetailOrder(order, i, isAuto);
                } else {
                    LogUtil.debug(logTag, "PoiInfoController.isCanyin()");
                    doElemePrintCanYinOrder(order, i, isAuto);
                }
            }
        } else {
            // The argument order switches here from (isTest, isAuto) to (isAuto, isTest).
            selectPrintTemplate(order, isAuto, isTest);
        }
    }

    /**
     * Picks the template file and its expected md5 from PrintSdkProxy when its printing is
     * enabled. Otherwise it uses a path under the app's external files directory named by
     * TemplateUtil.getTemplateKey, with the md5 saved in SpManager.
     */
    private void selectPrintTemplate(Order order, boolean isAuto, boolean isTest) {
        String filePath = "";
        String md5 = "";

        if (PrintSdkProxy.isPrintEnabled()) {
            filePath = PrintSdkProxy.getTemplatePath();
            md5 = PrintSdkProxy.getTemplateMd5();
        } else {
            filePath = getExternalFilesDir(null) + "/meituanwaimaibussiness/template/"
                    + TemplateUtil.getTemplateKey();
            md5 = SpManager.getInstance().getString(TemplateUtil.getTemplateMd5Key(), "");
        }

        if (order != null) {
            LogUtil.info(logTag, "selectPrintTemplate - filePath:" + filePath + " - order.view_id：" + order.view_id);
        }
        String defaultTemplate = "";
        // The file is read only when both the path and the md5 are non-empty; an empty read
        // result, for whatever reason, falls back to the bundled default template.
        if (!TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(md5)) {
            defaultTemplate = FileUtil.readFileWithMd5(filePath, md5);
        }
        if (!TextUtils.isEmpty(defaultTemplate)) {
            LogUtil.info(logTag, "load template success filePath:" + filePath + " md5:" + md5);
            addAllPrintBytes(order, defaultTemplate, isAuto, isTest);
        } else {
            LogUtil.info(logTag, "loadDefaultPrintTemplate isAuto:" + isAuto + " isTest:" + isTest);
            loadDefaultPrintTemplate(order, isAuto, isTest);
        }
    }

    /**
     * Retail shops get the default_super_template asset and others get default_template; if the
     * asset reads as empty, the order is silently not printed.
     */
    private void loadDefaultPrintTemplate(Order order, boolean isAuto, boolean isTest) {
        String defaultTemplate = "";
        if (PoiLicenseHelper.isRetailPoi()) {
            LogUtil.debug(logTag, "loadDefaultPrintTemplate isSuperMarket");
            defaultTemplate = FileUtil.readAsset(this, "default_super_template");
        } else {
            defaultTemplate = FileUtil.readAsset(this, "default_template");
        }
        if (TextUtils.isEmpty(defaultTemplate)) {
            LogUtil.info(logTag, "defaultTemplate empty");
            return;
        }
        addAllPrintBytes(order, defaultTemplate, isAuto, isTest);
    }

    /**
     * Issues four receipt types in fixed order with type codes 1 to 4, each with its configured
     * copy count and the client config stored under the same code as a string key. A count of zero
     * or less skips that type, and a missing key passes a null config. For example, business 2,
     * cooker 0, customer 1 and rider 0 gives three jobs: type 1 pages 1 and 2, then type 3 page 1.
     */
    private void addAllPrintBytes(Order order, String template, boolean isAuto, boolean isTest) {
        int businessPage = PrinterSettings.getBusinessPage();
        LogUtil.info(logTag, "businessPage: " + businessPage);

        Map<String, PrintTemplateConfigData> clientPrintConfig = PrintTemplateConfigManager.getInstance().getTemplateConfigs();

        if (businessPage > 0) {
            addPrintByte(order, template, 1, businessPage, isAuto, isTest,
                    clientPrintConfig.get("1"));
        }

        int cookerPage = PrinterSettings.getCookerPage();
        LogUtil.info(logTag, "cookerPage: " + cookerPage);
        if (cookerPage > 0) {
            addPrintByte(order, template, 2, cookerPage, isAuto, isTest,
                    clientPrintConfig.get("2"));
        }

        int customerPage = PrinterSettings.getCustomerPage();
        LogUtil.info(logTag, "customerPage: " + customerPage);
        if (customerPage > 0) {
            addPrintByte(order, template, 3, customerPage, isAuto, isTest,
                    clientPrintConfig.get("3"));
        }

        int riderPage = PrinterSettings.getRiderPage();
        LogUtil.info(logTag, "riderPage: " + riderPage);
        if (riderPage > 0) {
            addPrintByte(order, template, 4, riderPage, isAuto, isTest,
                    clientPrintConfig.get("4"));
        }
    }

    /**
     * Sends page copies of one receipt type, numbering the copies it passes on from 1 (i + 1).
     */
    private void addPrintByte(@NonNull Order order, String template, int templateType, int page, boolean isAuto,
                              boolean isTest, PrintTemplateConfigData printTemplateConfigData) {
        LogUtil.info(logTag, "addPrintByte page: " + page + " - templateType: " + templateType);
        for (int i = 0; i < page; i++) {
            try {

                // The downgrade config is re-read for every copy, so copies of one receipt can
                // take different paths if it changes mid-loop; a null config counts as not
                // downgraded.
                OrderDynamicDowngradeConfig orderDynamicDowngrade = OrderHornManager.getDynamicDowngradeConfig();
                if (orderDynamicDowngrade == null || orderDynamicDowngrade.printOrder) {
                    // On the default path, BluetoothPlugin builds the print JSON asynchronously,
                    // and the content reaches PrintSDK from a NEWIO thread only on success. Errors
                    // and a not-implemented reply are only logged, with no retry and no fallback
                    // to the native builder.
                    BluetoothPlugin.printOrder(order, templateType, i + 1, isTest, printTemplateConfigData,
                            new BluetoothPlugin.PrintCallback() {
                                @Override
                                public void onSuccess(final JSONObject printJsonObject) {
                                    ThreadManager.getInstance().execute(ThreadManager.ThreadType.NEWIO, new Runnable() {
                                        @Override
                                        public void run() {
                                            LogUtil.info(logTag, "flutter WmPrintSDK printJsonObject - order.view_id : " + order.view_id);
                                            PrintSDK.getInstance().printContent(template, printJsonObject, isAuto, order.view_id);
                                        }
                                    });
                                }

                                @Override
                                public void onError(String errorCode) {
                                    LogUtil.info(logTag, "onError");
                                }

                                @Override
                                public void onNotImplemented() {
                                    LogUtil.info(logTag, "notImplemented");
                                }
                            });


                } else {
                    // On the downgraded path, the JSON is built natively and printed synchronously
                    // on this worker thread.
                    JSONObject printJsonObject = PrinterData.buildOrderJson(order, templateType, i + 1, isTest, printTemplateConfigData);
                    LogUtil.info(logTag, "native WmPrintSDK printJsonObject - order.view_id : " + order.view_id);
                    PrintSDK.getInstance().printContent(template, printJsonObject, isAuto, order.view_id);

                }
            } catch (Exception e) {
                // The first synchronous exception stops the remaining copies of this receipt type,
                // but later receipt types in addAllPrintBytes still run; failures inside the async
                // callback are not caught here.
                LogUtil.error(logTag, e);
                break;
            }
        }
    }

    /**
     * Queues one raw command set for the given copy index, passing isAuto through and tagging the
     * job with order.view_id.
     */
    private void doElemePrintCanYinOrder(Order order, int index, boolean isAuto) {
        if (order == null) {
            return;
        }
        PrintQueue.getInstance().addTask(new PrintOrderCommand(CommandBuilder.buildPrintCommands(context, order, index),
                isAuto, false, order.view_id));
    }

    /**
     * Identical to doElemePrintCanYinOrder; doPrintOrder calls this one for retail shops.
     */
    private void doPrintElemeRetailOrder(Order order, int index, boolean isAuto) {
        if (order == null) {
            return;
        }
        PrintQueue.getInstance().addTask(new PrintOrderCommand(CommandBuilder.buildPrintCommands(context, order, index),
                isAuto, false, order.view_id));
    }

}
