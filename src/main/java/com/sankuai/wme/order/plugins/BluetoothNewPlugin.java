/*
 * Bridges a Flutter page and the native receipt printer over one method channel. Flutter asks for
 * print settings (template config, ad text, per-copy counts, device type, POI name) and sends
 * finished print data. That data is printed on a background thread, and the reply is posted back
 * to the UI thread. Flutter can also drain a static queue of orders waiting to print. Native code
 * calls printOrder for each order, which either pushes it to Flutter through doPrintOrderData or
 * adds it to that queue. The static pendingFetch flag and unPrintedOrders list are shared by all
 * instances, and Flutter must call getUnPrintedOrders before any order is pushed directly.
 */
package com.sankuai.wme.order.plugins;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.print.PrintSDK;
import com.sankuai.meituan.print.connect.PrintSettings;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.mtflutter.mt_flutter_route.container.RouteManager;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.flutter.IFlutterPlugin;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.order.PoiUserHelper;
import com.sankuai.wme.order.common.monitor.AutoAcceptReporter;
import com.sankuai.wme.print.template.PrintSdkProxy;
import com.sankuai.wme.printer.BluetoothPrinterManager;
import com.sankuai.wme.printer.PrintConfig;
import com.sankuai.wme.printer.PrinterConfig;
import com.sankuai.wme.printer.template.util.TemplateUtil;
import com.sankuai.wme.raptor.OrderReceiveMetrics;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.thread.ThreadManager.ThreadType;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.FileUtil2;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;
import io.flutter.plugin.common.PluginRegistry.Registrar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BluetoothNewPlugin implements IFlutterPlugin, ActivityAware, MethodCallHandler {
    static {
        Paladin.record(8981641836764007011L);
    }

    /**
     * Device type codes sent to Flutter as deviceType: 5 when the selected printer address equals
     * the built-in printer address, 2 otherwise.
     */
    public static final int NON_POS_DEVICE_TYPE = 2;
    public static final int POS_DEVICE_TYPE = 5;
    public static final String TAG = "BluetoothNewPlugin";

    /**
     * Codes passed to result.error: 1001 when building the print info JSON fails, 1002 when
     * printing the received data fails.
     */
    public static final String ERROR_CODE_PRINT_INFO = "1001";
    public static final String ERROR_CODE_PRINT_DATA = "1002";

    /**
     * Both registration paths open the channel under this name, and printOrder invokes
     * doPrintOrderData on that same channel.
     */
    public static String CHANNEL_NAME = "com.wme.bluetooth.new/plugin";
    /**
     * Volatile because onMethodCall writes it and printOrder's UI-thread task reads it; while it
     * is false, printOrder always queues.
     */
    public static volatile boolean pendingFetch = false;
    /**
     * Static queue filled by printOrder while no channel can take an order; getUnPrintedOrders
     * hands the whole list to Flutter and then empties it.
     */
    public static List<JSONObject> unPrintedOrders = new ArrayList<>();
    /**
     * Set by either registration path and nulled in onDetachedFromEngine; getChannel returns this
     * field, so after detach printOrder sees null and queues instead.
     */
    public MethodChannel methodChannel;
    public Registrar registrar;
    /**
     * Follows the attach, config-change and detach callbacks; it is null whenever no activity is
     * attached.
     */
    public ActivityPluginBinding activityBinding;

    public static MethodChannel getChannel(BluetoothNewPlugin plugin) {
        return plugin.methodChannel;
    }

    public static boolean isPendingFetch() {
        return pendingFetch;
    }

    public static List getUnPrintedOrders() {
        return unPrintedOrders;
    }

    @Override
    public final void registerWith(Registrar registrar) {
        // Legacy embedding path: the same channel name and handler as onAttachedToEngine, and the
        // registrar is also kept.
        this.registrar = registrar;
        this.methodChannel = new MethodChannel(registrar.messenger(), CHANNEL_NAME);
        this.methodChannel.setMethodCallHandler(this);
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding flutterPluginBinding) {
        methodChannel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), CHANNEL_NAME);
        methodChannel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        // Removing the handler before dropping the reference stops further calls reaching this
        // instance; afterwards getChannel returns null.
        if (methodChannel != null) {
            methodChannel.setMethodCallHandler(null);
            methodChannel = null;
        }
    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding activityPluginBinding) {
        this.activityBinding = activityPluginBinding;
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        this.activityBinding = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding activityPluginBinding) {
        this.activityBinding = activityPluginBinding;
    }

    @Override
    public void onDetachedFromActivity() {
        this.activityBinding = null;
    }

    @Override
    public void onMethodCall(@NonNull MethodCall methodCall, @NonNull final Result result) {
        // 获取小票模板、打印广告、各联打印份数、设备类型等打印信息
        if (methodCall.method.equals("getPrintSubInfo")) {
            // 小票模板
            JSONObject object = new JSONObject();
            String printPagesInfo = "";
            int deviceType = 0;

            // Both reads default to null, and JSONObject.put with a null value removes the key, so
            // a missing stored config or ad leaves printTemplateConfigData or printerAD out of the
            // JSON entirely.
            String printTemplateConfigData = SpManager.clearObservers().getStringValue("print_getTemplateConfig", "key_print_getTemplateConfig", null);
            // 打印广告数据
            String printerAD = SpManager.clearObservers().getString("printer_ad_key", null);

            // 各联打印份数
            int customerCopyCount = PrinterConfig.getCustomerCount();
            int businessCopyCount = PrinterConfig.getBusinessCount();
            int riderCopyCount = PrinterConfig.getRiderCount();
            int cookerCopyCount = PrinterConfig.getCookerCount();
            // The array order is fixed as customer, business, rider, cooker; for counts 1, 1, 0, 2
            // printPagesInfo becomes "[1,1,0,2]".
            JSONArray jsonArrayPrintConfig = new JSONArray();
            jsonArrayPrintConfig.put(customerCopyCount);
            jsonArrayPrintConfig.put(businessCopyCount);
            jsonArrayPrintConfig.put(riderCopyCount);
            jsonArrayPrintConfig.put(cookerCopyCount);
            printPagesInfo = jsonArrayPrintConfig.toString();

            String bluetoothAdr = "";
            String systemPrintAddress = "";
            // Which pair of addresses gets compared depends on whether the print SDK path is
            // enabled; with it disabled, the configured Bluetooth address is compared with
            // printerVendor.
            if (PrintSdkProxy.isPrintEnabled()) {
                bluetoothAdr = PrintSettings.defaultDeviceAddress;
                systemPrintAddress = PrintSettings.innerBtAddress;
            } else {
                bluetoothAdr = PrintConfig.bluetoothAddress;
                systemPrintAddress = PrintConfig.printerVendor;
            }

            // POS only when both values are non-empty and equal: the same non-empty value on both
            // sides gives 5, while an empty bluetoothAdr gives 2 even if the other value is set.
            if (!TextHighlightUtils.isEmptyOrNullText(bluetoothAdr)
                    && !TextHighlightUtils.isEmptyOrNullText(systemPrintAddress) && bluetoothAdr.equals(systemPrintAddress)) {
                // 设备类型
                deviceType = POS_DEVICE_TYPE;
                AppLogger.logDebug( "打印小票信息获取，设备类型 pos机器");
            } else {
                // 设备类型
                deviceType = NON_POS_DEVICE_TYPE;
                AppLogger.logDebug( "打印小票信息获取，设备类型 非pos机器");
            }

            String poiName = PoiUserHelper.getPoiName();
            // noTitle becomes true only when getTotalPrintCount returns exactly 1; 0 or 2 leave it
            // false.
            boolean noTitle = false;
            //总打印联数量为1时隐藏标签
            if(PrinterConfig.getTotalPrintCount(AppEnv.getAppContext()) == 1){
                noTitle = true;
            }
            // The reply is a JSON string, not a map; only a JSONException from put leads to
            // result.error with code 1001.
            try {
                object.put("printTemplateConfigData", printTemplateConfigData);
                object.put("printerAD", printerAD);
                object.put("printPagesInfo", printPagesInfo);
                object.put("deviceType", deviceType);
                object.put("poiName", poiName);
                object.put("noTitle", noTitle);
                result.success(object.toString());
            } catch (JSONException e) {
                AppLogger.logInfo( "打印逻辑", "模板数据获取失败：" + AppLogger.describeThrowable(e));
                result.error(ERROR_CODE_PRINT_INFO, AppLogger.describeThrowable(e), e);
            }
        }
        // 将最终的打印数据传递给 Native 打印
        else if (methodCall.method.equals("feedPrintDataToPrinter")) {
            // All three arguments are required; if any is missing, the call returns without using
            // result.
            if (!(methodCall.hasArgument("printDataInfo") && methodCall.hasArgument("isAuto") && methodCall.hasArgument("orderViewId"))) {
                return;
            }
            final String printData = methodCall.argument("printDataInfo");
            final boolean isAuto = methodCall.argument("isAuto");
            final long orderViewId = methodCall.argument("orderViewId");

            // printDataInfo is a JSON array string that Gson parses here on the calling thread,
            // before the background task. Each element is later passed to new JSONObject, so each
            // must be a JSON object string.
            Gson gson = new Gson();
            // 将传递的printData解析成列表
            final List<String> printDataList = gson.fromJson(printData, List.class);

            // The template is loaded once on the calling thread, and the same text is used for
            // every entry in printDataList.
            final String templateData = loadPrintTemplate();

            // Printing runs on the NEWIO thread; result is completed only from a UI-thread task,
            // because Flutter replies go through the main thread.
            ThreadManager.getInstance().execute(ThreadType.NEWIO, new Runnable() {

                public void run() {
                    try {
                        // Entries print in list order, and each is counted once under orderPrint.
                        // An exception on any entry skips the rest and replies 1002, though
                        // entries already printed stay printed.
                        for (String printData : printDataList) {
                            JSONObject jsonObject = new JSONObject(printData);
                            PrintSDK.getInstance().printContent(templateData, jsonObject, isAuto, orderViewId);
                            OrderReceiveMetrics.reportCount("orderPrint", null);

                        }
                        // 处理结果
                        ThreadManager.getInstance().execute(ThreadType.UI, new Runnable() {
                            @Override
                            public void run() {
                                result.success("");
                            }
                        });
                    } catch (final Exception e) {
                        AppLogger.logInfo( "打印逻辑" + orderViewId, "最终的印数据获取异常：" + AppLogger.describeThrowable(e) + "是否自动接单：" + isAuto);
                        ThreadManager.getInstance().execute(ThreadType.UI, new Runnable() {
                            @Override
                            public void run() {
                                result.error(ERROR_CODE_PRINT_DATA, AppLogger.describeThrowable(e), e);
                            }
                        });
                    }
                }
            });
        }
        // 将待打印数据传递给Flutter端
        else if (methodCall.method.equals("getUnPrintedOrders")) {
            // Once Flutter has asked for queued orders, this flag stays set; nothing shown here
            // clears it. From then on printOrder sends each order straight over the channel
            // while one is attached, instead of queueing it.
            pendingFetch = true;
            // An empty queue replies with an empty string rather than "[]". Otherwise the queued
            // objects are copied into one JSON array string; for example, two queued orders give
            // "[{...},{...}]". The list is cleared after replying, so each queued order is
            // delivered once.
            if (unPrintedOrders.size() != 0) {
                // 当存在未打印的工单，返回信息给Flutter端，通知其吐单。
                JSONArray tmpJsonArray = new JSONArray();
                for (int i = 0; i < unPrintedOrders.size(); i++) {
                    tmpJsonArray.put(unPrintedOrders.get(i));
                }
                result.success(tmpJsonArray.toString());
                unPrintedOrders.clear();
            } else {
                result.success("");
            }
        } else if (methodCall.method.equals("feedXmlPrintDataToPrinter")) {
            // Both arguments are required; if either is missing, the call returns without using
            // result.
            if (!(methodCall.hasArgument("xmlPrintDataInfo") && methodCall.hasArgument("orderViewId"))) {
                return;
            }
            final String xmlPrintData = methodCall.argument("xmlPrintDataInfo");
            final long orderViewId = methodCall.argument("orderViewId");

            // Unlike feedPrintDataToPrinter, the list is parsed inside the try on the background
            // thread, so a malformed xmlPrintDataInfo ends in a 1002 error reply.
            ThreadManager.getInstance().execute(ThreadType.NEWIO, new Runnable() {
                @Override
                public void run() {
                    try {
                        List<String> dataList = JsonUtils2.fromJson20(xmlPrintData, List.class);
                        for (String printData : dataList) {
                            // Each string goes to printWithDelay with the same orderViewId; no
                            // template is loaded on this path.
                            PrintSDK.getInstance().printWithDelay(printData, orderViewId);
                            OrderReceiveMetrics.reportCount("orderPrint", null);
                        }
                        // 处理结果
                        ThreadManager.getInstance().execute(ThreadType.UI, new Runnable() {
                            @Override
                            public void run() {
                                result.success("");
                            }
                        });
                    } catch (final Exception e) {
                        AppLogger.logInfo( "打印逻辑" + orderViewId, "最终的印数据获取异常：" + AppLogger.describeThrowable(e));
                        ThreadManager.getInstance().execute(ThreadType.UI, new Runnable() {
                            @Override
                            public void run() {
                                result.error(ERROR_CODE_PRINT_DATA, AppLogger.describeThrowable(e), e);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Native entry point for an order that should print; the decision is made on the UI thread. An
     * order is queued as a JSON object with the same six fields doPrintOrderData would receive in
     * two cases: before pendingFetch is set, or when RouteManager holds no instance of this plugin
     * with a live channel.
     */
    public static void printOrder(final long orderViewId, final int orderNum, final int orderType, final long orderTime, final boolean isAuto, final int businessType) {
        ThreadManager.getInstance().execute(ThreadType.UI, new Runnable() {
            @Override
            public void run() {
                // The plugin lookup is skipped while pendingFetch is false, and the resulting null
                // forces the queueing branch.
                final BluetoothNewPlugin bluetoothNewPlugin = isPendingFetch()
                        ? (BluetoothNewPlugin) RouteManager.getInstance().getPlugins().get(BluetoothNewPlugin.class) : null;
                if (bluetoothNewPlugin != null && getChannel(bluetoothNewPlugin) != null) {
                    // 通知flutter端的订单列表打印数据。

                    Map<String, Object> data = new HashMap<>();
                    data.put("orderViewId", orderViewId);
                    data.put("isAuto", isAuto);
                    data.put("orderNum", orderNum);
                    data.put("orderType", orderType);
                    data.put("orderTime", orderTime);
                    data.put("businessType", businessType);
                    // The callbacks below only log, toast and report; an order is not re-queued
                    // after error or notImplemented.
                    getChannel(bluetoothNewPlugin).invokeMethod("doPrintOrderData", data, new Result() {
                        public void success(@Nullable Object o) {
                            // Auto-accept completion is reported on any success reply. The success
                            // log and the orderAutoPrint count also require a connected Bluetooth
                            // device.
                            if (isAuto) {
                                AutoAcceptReporter.reportPrintFinished(orderViewId);
                            }
                            if (BluetoothPrinterManager.getInstance().isBtDeviceConnected()) {
                                AppLogger.logInfo( "打印逻辑" + orderViewId, "外卖商家打印成功：" + describeOrder(String.valueOf(orderViewId)) + "是否自动接单：" + isAuto);
                                OrderReceiveMetrics.reportCount("orderAutoPrint", null);
                            }
                        }

                        public void error(String s, @Nullable String s1, @Nullable Object o) {
                            // The log and toast need a connected Bluetooth device, while the
                            // auto-accept failure report and the empty orderAutoPrint count always
                            // run.
                            if (BluetoothPrinterManager.getInstance().isBtDeviceConnected()) {
                                AppLogger.logInfo( "打印逻辑" + orderViewId, "外卖商家打印失败：" + describeOrder(String.valueOf(orderViewId)) + "是否自动接单：" + isAuto);
                                ToastUtils2.showToast("外卖商家打印失败" + describeOrder(String.valueOf(orderViewId)));
                            }
                            if (isAuto) {
                                AutoAcceptReporter.reportPrintFailed(orderViewId);
                            }
                            OrderReceiveMetrics.reportEmptyCount("orderAutoPrint", null);
                        }

                        public void notImplemented() {
                            // Unlike the other two callbacks, notImplemented reports nothing for
                            // auto-accept.
                            if (BluetoothPrinterManager.getInstance().isBtDeviceConnected()) {
                                AppLogger.logInfo( "打印逻辑" + orderViewId, "外卖商家打印未实现：" + describeOrder(String.valueOf(orderViewId)) + "是否自动接单：" + isAuto);
                                ToastUtils2.showToast("外卖商家打印未实现" + describeOrder(String.valueOf(orderViewId)));
                            }
                        }
                    });
                } else {
                    // 添加未打印工单信息。
                    JSONObject tmpJsonObject = new JSONObject();

                    // If building the object throws, the exception is logged and the order is
                    // dropped rather than queued.
                    try {
                        tmpJsonObject.put("orderViewId", orderViewId);
                        tmpJsonObject.put("orderNum", orderNum);
                        tmpJsonObject.put("orderType", orderType);
                        tmpJsonObject.put("orderTime", orderTime);
                        tmpJsonObject.put("isAuto", isAuto);
                        tmpJsonObject.put("businessType", businessType);

                        getUnPrintedOrders().add(tmpJsonObject);
                    } catch (Exception e) {
                        AppLogger.logThrowableWithTag(e);
                    }
                }
            }
        });
    }

    /**
     * Builds a log label from the account id and the given order id, putting "-1" in place of
     * either when it is empty or null. For example, an empty account id with "123" gives "poiId =
     * -1 orderViewId = 123".
     */
    public static String describeOrder(String orderViewId) {
        String poiId = PoiLicenseHelper.getAccountId();
        if (TextHighlightUtils.isEmptyOrNullText(poiId)) {
            poiId = "-1";
        }
        if (TextHighlightUtils.isEmptyOrNullText(orderViewId)) {
            orderViewId = "-1";
        }
        return "poiId = " + poiId + " orderViewId = " + orderViewId;
    }

    /**
     * Uses the same rule as the deviceType computed inline in getPrintSubInfo: 5 for a matching
     * non-empty address pair, else 2.
     */
    private int getDeviceType() {
        int deviceType;
        String bluetoothAdr;
        String systemPrintAddress;
        if (PrintSdkProxy.isPrintEnabled()) {
            bluetoothAdr = PrintSettings.defaultDeviceAddress;
            systemPrintAddress = PrintSettings.innerBtAddress;
        } else {
            bluetoothAdr = PrintConfig.bluetoothAddress;
            systemPrintAddress = PrintConfig.printerVendor;
        }
        if (!TextHighlightUtils.isEmptyOrNullText(bluetoothAdr) && !TextHighlightUtils.isEmptyOrNullText(systemPrintAddress) && bluetoothAdr.equals(systemPrintAddress)) {
            // 设备类型
            deviceType = POS_DEVICE_TYPE;
            AppLogger.logDebug( "打印小票信息获取，设备类型 pos机器");
        } else {
            // 设备类型
            deviceType = NON_POS_DEVICE_TYPE;
            AppLogger.logDebug( "打印小票信息获取，设备类型 非pos机器");
        }
        return deviceType;
    }

    /**
     * True only when a current Poi exists and its poiCategoryTypeV2 is 2 or 3; a null Poi gives
     * false.
     */
    private boolean isRetailPoi() {
        final Poi poi = PoiManager.getInstance().getPoi();
        if (poi == null) {
            return false;
        }
        if (poi.poiCategoryTypeV2 == 2 ||
                poi.poiCategoryTypeV2 == 3) {
            return true;
        }
        return false;
    }

    private String loadPrintTemplate() {
        String filePath = "";
        String expectedMD5 = "";

        // With the print SDK path enabled, the path and name come from PrintSdkProxy. Otherwise
        // they are the local file under the external files dir named by getTemplateKey, paired
        // with its stored MD5.
        if (PrintSdkProxy.isPrintEnabled()) {
            filePath = PrintSdkProxy.getTemplatePath();
            expectedMD5 = PrintSdkProxy.getTemplateName();
        } else {
            // 取出本地模板地址
            filePath = AppEnv.getAppContext().getExternalFilesDir(null) + "/meituanwaimaibussiness/template/" + TemplateUtil.getTemplateKey();
            expectedMD5 = SpManager.clearObservers().getString(TemplateUtil.getTemplateMd5Key(), "");
        }

        // This check runs after the branch above and overrides both values, so a retail POI always
        // uses the getTemplateSuperKey file and its stored MD5.
        if (isRetailPoi()) {
            AppLogger.logInfo(TAG, "retailPrint start fetch template");
            filePath = AppEnv.getAppContext().getExternalFilesDir(null) + "/meituanwaimaibussiness/template/" + TemplateUtil.getTemplateSuperKey();
            expectedMD5 = SpManager.clearObservers().getString(TemplateUtil.getTemplateSuperMd5Key(), "");
        }
        String templateData = "";

        // The file is read only when both path and MD5 are non-empty, and readVerifiedText
        // receives the expected MD5 along with the path.
        if (!TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(expectedMD5)) {
            templateData = FileUtil2.readVerifiedText(filePath, expectedMD5);
        }

        // Any empty result, whether from a missing MD5, a missing file or a failed read, falls
        // back to loadDefaultTemplate.
        if (!TextUtils.isEmpty(templateData)) {
            AppLogger.logInfo(TAG, "打印小票信息获取, load template success filePath:" + filePath + " md5:" + expectedMD5);
        } else {
            // 加载默认模板数据
            AppLogger.logInfo(TAG, "打印小票信息获取, loadDefaultPrintTemplate");
            templateData = loadDefaultTemplate();
        }
        return templateData;
    }

    private String loadDefaultTemplate() {
        // The bundled default_template asset is read first. For a retail POI it is replaced by the
        // stored getTemplateSettingSuperKey value, which defaults to null, so this method can
        // return null.
        String templateData = FileUtil2.readAssetText(AppEnv.getAppContext(), "default_template");
        if (isRetailPoi()) {
            AppLogger.logInfo(TAG, "retailPrint start fetch default template");
            templateData = SpManager.clearObservers().getString(TemplateUtil.getTemplateSettingSuperKey(), null);
        }
        return templateData;
    }
}
