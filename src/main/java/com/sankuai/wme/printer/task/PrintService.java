/*
 * Runs order print jobs in a foreground IntentService, whose intents are handled one at a time on
 * its worker thread; the only action acted on is a test print. Each print ends in
 * PrintOrderCommand objects added to the shared PrintQueue. In command mode, receipts come from
 * the retail or other command builder, once per configured print count. Otherwise a template is
 * used: either the stored template file, read against its stored md5, or a bundled default asset,
 * parsed once per copy per receipt type. For retail stores in template mode, printOrder first
 * sends a print-info request, and PrintOrderCallback later calls back into this service to do the
 * template printing.
 */
package com.sankuai.wme.printer.task;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.retail.PrinterRefundInfoHolder;
import com.sankuai.wme.print.template.command.PrintOrderCommand;
import com.sankuai.wme.print.template.data.PrintTemplateConfigData;
import com.sankuai.wme.print.template.parser.TemplateParser;
import com.sankuai.wme.print.template.util.HexUtils;
import com.sankuai.wme.printer.PrinterSettings;
import com.sankuai.wme.printer.config.PrintTemplateConfigManager;
import com.sankuai.wme.printer.retail.api.PrinterOrderPrintInfoRequest;
import com.sankuai.wme.printer.task.command.CommandBuilder;
import com.sankuai.wme.printer.task.command.OrderReceiptBuilder;
import com.sankuai.wme.printer.task.command.TestPrintDataBuilder;
import com.sankuai.wme.printer.template.data.PrinterData;
import com.sankuai.wme.printer.template.util.TemplateUtil;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.FileUtil2;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ServiceForegroundHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PrintService extends IntentService {
    public String tag = PrintService.class.getSimpleName();
    public Context context;

    public PrintService() {
        super("PrintService");
        // The service is its own context. Every settings, file and builder call below reads this
        // field.
        context = this;
    }


    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // IntentService calls onStartCommand for every start request, so the foreground call is
        // repeated per request, not only once in onCreate. super then queues the intent for
        // onHandleIntent on the worker thread.
        ServiceForegroundHelper.startForeground(tag, this);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ServiceForegroundHelper.startForeground(tag, this);
        LogUtils.info(tag,"ServiceForegroundHelper.startForeground");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // A null intent or one with no action is ignored. Any action other than the test one falls
        // through the switch and does nothing.
        if (intent != null) {
            final String action = intent.getAction();
            if (action == null) {
                return;
            }
            switch (action) {
                case "action_print_test": {
                    doPrintTest();
                }
                break;

            }

        }
    }

    private void doPrintTest() {
        LogUtils.debug(tag, "doPrintTest");
        // Command mode skips templates and builds the test receipt directly as commands, once per
        // configured print count. The loop index goes to the builder, so a count of 2 queues two
        // commands built with 0 and 1.
        if (PrinterSettings.isCommandPrint(context)) {
            for (int i = 0; i < PrinterSettings.getPrintCount(context); i++) {
                // The two -1 values sit where other callers of this constructor pass the order
                // number and view id.
                PrintOrderCommand printOrderCommand = new PrintOrderCommand(TestPrintDataBuilder.buildTestPrintData(context, i), false, false, -1, -1);
                PrintQueue.getInstance().addTask(printOrderCommand);
            }
        } else {
            try {
                // Template mode prints a generated test order through printOrder with isTest true
                // and isAutomatically false. printOrder takes isTest before isAutomatically.
                final Order order = TestPrintDataBuilder.createTestOrder();
                if (order == null) {
                    return;
                }
                printOrder(order, true, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 如果有模板的话使用模板打印，没有模板的话使用默认的模板打印
     */
    void printTemplateOrDefault(final Order order, final boolean isAuto,
                                final boolean isTest) {

        // templateContent starts empty, so a missing md5 or an empty read leaves it empty and
        // sends printing to the bundled default.
        String templateContent = "";
        String filepath;
        String templateMd5 = "";
        String templateSetting = "";
        // Retail and non-retail stores keep separate template file keys and md5 keys. Only the
        // retail branch reads a template setting, with a null default, so for other stores
        // templateSetting stays the empty string.
        if (PoiLicenseHelper.isRetailPoi()) {
            if (order != null) {
                LogUtils.info(tag, "print super market order:" + order.view_id);
            }
            filepath = context.getExternalFilesDir(null) + "/meituanwaimaibussiness/template/"
                            + TemplateUtil.getTemplateSuperKey();
            templateMd5 = SpManager.getInstance().getString(TemplateUtil.getTemplateSuperMd5Key(), "");
            templateSetting = SpManager.getInstance().getString(TemplateUtil.getTemplateSettingSuperKey(), null);
            if (!TextUtils.isEmpty(filepath)) {
                if (!TextUtils.isEmpty(templateMd5)) {
                    // The file is read only when an md5 was stored for it, and that md5 is passed
                    // to the read. Whatever text comes back decides the branch below.
                    templateContent = FileUtil2.readVerifiedText(filepath, templateMd5);
                }
            }
        }else {
            if (order != null) {
                LogUtils.info(tag, "print non super market order:" + order.view_id);
            }
            filepath = context.getExternalFilesDir(null) + "/meituanwaimaibussiness/template/"
                            + TemplateUtil.getTemplateKey();
            templateMd5 = SpManager.getInstance().getString(TemplateUtil.getTemplateMd5Key(), "");
             if (!TextUtils.isEmpty(filepath)) {
                if (!TextUtils.isEmpty(templateMd5)) {
                   templateContent = FileUtil2.readVerifiedText(filepath, templateMd5);
                }
            }
        }

        // TextUtils.isEmpty treats null as empty too, so a null read also falls through to the
        // default template.
        if (!TextUtils.isEmpty(templateContent)) {
            LogUtils.info("TemplateUtil", "load template success filePath:"+ filepath + " md5:" + templateMd5);
            printAllTemplateTypes(order, templateSetting, templateContent, isAuto, isTest);
        } else {
            //使用默认模板打印
            LogUtils.info("TemplateUtil", "addDefaultPrintBytes isAuto:"+ isAuto + " isTest:" + isTest);
            printDefaultTemplate(order, templateSetting, isAuto, isTest);
        }
    }

    /**
     * 如果有模板的话使用模板打印，没有模板的话使用默认的模板打印
     */
    void printRetailTemplateOrDefault(final Order order,final PrinterRefundInfoHolder refundInfo,
                                        boolean isAuto,boolean isTest) {

        // The lookup matches printTemplateOrDefault, but both outcomes go to the retail variants,
        // which carry refundInfo into each receipt's print data.
        String templateContent = "";
        String filepath;
        String templateMd5 = "";
        String templateSetting = "";
        if (PoiLicenseHelper.isRetailPoi()) {
            if (order != null) {
                LogUtils.info(tag, "print super market order:" + order.view_id);
            }

            filepath = context.getExternalFilesDir(null) + "/meituanwaimaibussiness/template/"
                            + TemplateUtil.getTemplateSuperKey();
            templateMd5 = SpManager.getInstance().getString(TemplateUtil.getTemplateSuperMd5Key(), "");
            templateSetting = SpManager.getInstance().getString(TemplateUtil.getTemplateSettingSuperKey(), null);
            if (!TextUtils.isEmpty(filepath)) {
                if (!TextUtils.isEmpty(templateMd5)) {
                    templateContent = FileUtil2.readVerifiedText(filepath, templateMd5);
                }
            }
        }else {
            if (order != null) {
                LogUtils.info(tag, "print non super market order:" + order.view_id);
            }
            filepath = context.getExternalFilesDir(null) + "/meituanwaimaibussiness/template/"
                            + TemplateUtil.getTemplateKey();
            templateMd5 = SpManager.getInstance().getString(TemplateUtil.getTemplateMd5Key(), "");
            if (!TextUtils.isEmpty(filepath)) {
                if (!TextUtils.isEmpty(templateMd5)) {
                    templateContent = FileUtil2.readVerifiedText(filepath, templateMd5);
                }
            }
        }

        if (!TextUtils.isEmpty(templateContent)) {
            LogUtils.info("TemplateUtil", "load template success filePath:"+ filepath + " md5:" + templateMd5);
            // refundInfo is passed through unchanged, whether or not the callback filled its
            // refund data.
            printAllRetailTemplateTypes(order, templateSetting, refundInfo,templateContent, isAuto, isTest);
        } else {
            //使用默认模板打印
            printRetailDefaultTemplate(order, templateSetting, refundInfo,isAuto, isTest);
        }
    }

    private void printRetailDefaultTemplate(Order order, String templateSetting, PrinterRefundInfoHolder refundInfo, boolean isAuto, boolean isTest) {
        String defaultTemplateContent;
        String filePath = "default_template";
        // The default asset is chosen again by store type: default_super_template for retail
        // stores, default_template otherwise.
        if (PoiLicenseHelper.isRetailPoi()) {
            LogUtils.debug(tag, "addDefaultPrintBytes-------isSuperMarket");
            defaultTemplateContent = FileUtil2.readAssetText(this, "default_super_template");

        }else {
            defaultTemplateContent = FileUtil2.readAssetText(this,filePath);

        }
        // If the asset text is empty or null, nothing is queued on this path.
        if (!TextUtils.isEmpty(defaultTemplateContent)) {
            printAllRetailTemplateTypes(order, templateSetting, refundInfo, defaultTemplateContent, isAuto, isTest);
        }
    }

    private void printDefaultTemplate(Order order, String templateSetting, boolean isAuto, boolean isTest) {
        String defaultTemplateContent;
        String filePath = "default_template";
        if (PoiLicenseHelper.isRetailPoi()) {
            LogUtils.debug(tag, "addDefaultPrintBytes-------isSuperMarket");
            defaultTemplateContent = FileUtil2.readAssetText(this, "default_super_template");

        }else {
            defaultTemplateContent = FileUtil2.readAssetText(this,filePath);

        }
        if (!TextUtils.isEmpty(defaultTemplateContent)) {
            printAllTemplateTypes(order, templateSetting, defaultTemplateContent, isAuto, isTest);
        }
    }

    /**
     * 根据模板打印所有类型的商户或顾客小票
     *
     * @param order 订单
     * @param templateContent  模板
     * @param isAuto 是否自动打印
     * @param isTest 是否是测试打印
     */
    private void printAllTemplateTypes(Order order, String templateSetting, String templateContent, boolean isAuto, boolean isTest) {
        // Receipt types are numbered 1 to 4 for the business, cooker, customer and rider counts,
        // and the same number as a string keys the template config map. A type is printed only
        // when its count is above zero. For example, counts 2, 0, 1, 0 queue two type-1 commands,
        // then one type-3 command. A missing key yields a null config, which is passed on as is.
        int businessCount = PrinterSettings.getBusinessCount();
        Map<String, PrintTemplateConfigData> configDataMap = PrintTemplateConfigManager.getInstance().getTemplateConfigs();
        if (businessCount > 0) {
            PrintTemplateConfigData printTemplateConfig = configDataMap.get("1");
            printTemplateCopies(order, templateSetting, templateContent, 1, businessCount, isAuto, isTest, printTemplateConfig);
        }
        int cookerCount = PrinterSettings.getCookerCount();
        if (cookerCount > 0) {
            PrintTemplateConfigData printTemplateConfig = configDataMap.get("2");
            printTemplateCopies(order, templateSetting, templateContent, 2, cookerCount, isAuto, isTest, printTemplateConfig);
        }
        int customerCount = PrinterSettings.getCustomerCount();
        if (customerCount > 0) {
            PrintTemplateConfigData printTemplateConfig = configDataMap.get("3");
            printTemplateCopies(order, templateSetting, templateContent, 3, customerCount, isAuto, isTest, printTemplateConfig);
        }
        int riderCount = PrinterSettings.getRiderCount();
        if (riderCount > 0) {
            PrintTemplateConfigData printTemplateConfig = configDataMap.get("4");
            printTemplateCopies(order, templateSetting, templateContent, 4, riderCount, isAuto, isTest, printTemplateConfig);
        }
    }

    /**
     * 根据模板打印所有类型的商户或顾客小票
     *
     * @param order 订单
     * @param templateContent  模板
     * @param isAuto 是否自动打印
     * @param isTest 是否是测试打印
     */
    private void printAllRetailTemplateTypes(Order order, String templateSetting, PrinterRefundInfoHolder refundInfo, String templateContent, boolean isAuto, boolean isTest) {
        // Same types, config keys and order as printAllTemplateTypes, with refundInfo added to
        // each call.
        int businessCount = PrinterSettings.getBusinessCount();
        Map<String, PrintTemplateConfigData> configDataMap = PrintTemplateConfigManager.getInstance().getTemplateConfigs();
        if (businessCount > 0) {
            PrintTemplateConfigData printTemplateConfig = configDataMap.get("1");
            printRetailTemplateCopies(order, templateSetting,refundInfo,templateContent, 1, businessCount, isAuto, isTest, printTemplateConfig);
        }
        int cookerCount = PrinterSettings.getCookerCount();
        if (cookerCount > 0) {
            PrintTemplateConfigData printTemplateConfig = configDataMap.get("2");
            printRetailTemplateCopies(order, templateSetting,refundInfo, templateContent, 2, cookerCount, isAuto, isTest, printTemplateConfig);
        }
        int customerCount = PrinterSettings.getCustomerCount();
        if (customerCount > 0) {
            PrintTemplateConfigData printTemplateConfig = configDataMap.get("3");
            printRetailTemplateCopies(order, templateSetting,refundInfo, templateContent, 3, customerCount, isAuto, isTest, printTemplateConfig);
        }
        int riderCount = PrinterSettings.getRiderCount();
        if (riderCount > 0) {
            PrintTemplateConfigData printTemplateConfig = configDataMap.get("4");
            printRetailTemplateCopies(order, templateSetting,refundInfo, templateContent, 4, riderCount, isAuto, isTest, printTemplateConfig);
        }

    }

    /**
     * 根据模板和份数打印，某一份失败时不再打印后面的份数
     *
     * @param order 订单
     * @param templateContent  模板
     * @param copies 打印份数
     * @param isAuto 是否自动打印
     * @param userPrintConfig 模板本地配置
     */
    private void printTemplateCopies(Order order, String templateSetting,String templateContent, int receiptType, int copies, boolean isAuto, boolean isTest, PrintTemplateConfigData userPrintConfig) {
        // Each copy is parsed on its own because the print data includes the 1-based copy number
        // i+1 as well as the receipt type. Three copies parse with 1, 2 and 3.
        for (int i = 0; i < copies; i++) {
            try {
                // The parser result is cast to a list of hex strings, one per command. Each is
                // converted in order to a byte array to form the command list.
                List<String> parseResultList = (List<String>) TemplateParser.parseTemplate(templateContent,
                        PrinterData.buildOrderJson(order,receiptType,i+1, isTest, userPrintConfig).toString(), 0l, 0l);
                ArrayList<byte[]> printCommands = new ArrayList<>();
                // A null parse result still queues a command, with an empty byte list.
                if (parseResultList != null) {
                    for (int j = 0; j < parseResultList.size(); j++) {
                        byte[] bytes = HexUtils.hexStringToBytes(parseResultList.get(j));
                        printCommands.add(bytes);
                    }
                }
                // Template commands pass true as the third argument, where the command-builder
                // paths pass false, and carry the order number and view id.
                PrintOrderCommand printOrderCommand = new PrintOrderCommand(printCommands, isAuto, true, order.order_num, order.view_id);
                PrintQueue.getInstance().addTask(printOrderCommand);
            } catch (Exception e) {
                LogUtils.error(tag, e);
                break;
            }
        }
    }

    /**
     * 根据模板和份数打印，某一份失败时不再打印后面的份数
     *
     * @param order 订单
     * @param templateContent  模板
     * @param copies 打印份数
     * @param isAuto 是否自动打印
     * @param userPrintConfig 模板本地配置
     */
    private void printRetailTemplateCopies(Order order, String templateSetting,PrinterRefundInfoHolder refundInfo, String templateContent, int receiptType, int copies, boolean isAuto, boolean isTest, PrintTemplateConfigData userPrintConfig) {
        // Same per-copy loop as printTemplateCopies, but the print data comes from
        // getOrderPrintData with refundInfo.
        for (int i = 0; i < copies; i++) {
            try {
                List<String> parseResultList = (List<String>) TemplateParser.parseTemplate(templateContent,
                        PrinterData.getOrderPrintData(order,refundInfo, receiptType,i+1, isTest, userPrintConfig).toString(), 0l, 0l);
                ArrayList<byte[]> printCommands = new ArrayList<>();
                if (parseResultList != null) {
                    for (int j = 0; j < parseResultList.size(); j++) {
                        byte[] bytes = HexUtils.hexStringToBytes(parseResultList.get(j));
                        printCommands.add(bytes);
                    }
                }
                PrintOrderCommand printOrderCommand = new PrintOrderCommand(printCommands, isAuto, true, order.order_num, order.view_id);
                PrintQueue.getInstance().addTask(printOrderCommand);
            } catch (Exception e) {
                LogUtils.error(tag, e);
                break;
            }
        }
    }


    /**
     * Used for non-retail stores in command mode, building the receipt with OrderReceiptBuilder.
     * notificationId is printOrder's loop index, so a print count of 3 calls this with 0, 1 and 2.
     */
    private void addCanyinCommand(@NonNull Order order, int notificationId, boolean isAutomatically) {
        if (order != null) {
            PrintOrderCommand printOrderCommand = new PrintOrderCommand(OrderReceiptBuilder.buildReceipt(context, order, notificationId), isAutomatically, false, order.order_num, order.view_id);
            PrintQueue.getInstance().addTask(printOrderCommand);
        }
    }

    /**
     * Retail counterpart for command mode, building commands with CommandBuilder, with the same
     * notificationId and flag handling.
     */
    private void addRetailCommand(@NonNull Order order, int notificationId, boolean isAutomatically) {
        if (order != null) {
            PrintOrderCommand printOrderCommand = new PrintOrderCommand(CommandBuilder.buildPrintCommands(context, order, notificationId), isAutomatically, false, order.order_num, order.view_id);
            PrintQueue.getInstance().addTask(printOrderCommand);
        }
    }

    private void printOrder(Order order, boolean isTest, boolean isAutomatically) {
        if (order == null) {
            LogUtils.debug(tag, "[PrintService] doPrintOrder order null");
            return;
        }
        LogUtils.debug(tag, "[PrintService] doPrintOrder function ------ " + order.toString());
        // Command mode queues its receipts synchronously, once per print count, choosing the
        // builder by store type on each pass. No print-info request is made in this mode.
        if (PrinterSettings.isCommandPrint(context)) {
            for (int j = 0; j < PrinterSettings.getPrintCount(context); j++) {
                if (PoiLicenseHelper.isRetailPoi()) {
                    LogUtils.debug(tag, "----------PoiLicenseHelper.isRetailPoi()");
                    addRetailCommand(order, j, isAutomatically);
                } else {
                    LogUtils.debug(tag, "----------PoiInfoController.isCanyin()");
                    addCanyinCommand(order, j, isAutomatically);
                }
            }
        } else {

            // For retail stores nothing is queued here. The request's callback later schedules
            // template printing on a background thread: with refund info on success, or on the
            // plain path on error.
            if (PoiLicenseHelper.isRetailPoi()) {
                // 零售订单先查询退款信息，再打印
                ResponseSubscriber<BaseResponse> responseSubscriber = new PrintOrderCallback(this, order, isAutomatically, isTest);
                // The cancel tag comes from this service's identity, so the request is tagged as
                // belonging to it.
                String cancelTag = ObjectIdentity.identityOf(context);
                WMNetwork.sendRequest(WMNetwork.getService(PrinterOrderPrintInfoRequest.class)
                        .request(order.view_id), responseSubscriber, cancelTag);
            }else {
                // Non-retail stores print on the current thread, with no request.
                printTemplateOrDefault(order,isAutomatically, isTest);
            }
        }
    }

}
