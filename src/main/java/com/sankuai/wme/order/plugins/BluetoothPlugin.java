/*
 * Bridges a Flutter method channel to the native Bluetooth and group-label printing code, in both
 * directions. Incoming channel calls land in onMethodCall, which maps each method name to
 * BluetoothPrinterManager, GroupPrintTask, GroupPrintQueue, GroupPrintUtil, PrinterConfig or
 * system calls, and replies through the Result. For outgoing calls, printOrder gathers an order
 * and the print settings into a parameter map, and for some orders it first adds linked sub-orders
 * on a background thread. sendPrintDataRequest then asks the Dart side, on the UI thread, to build
 * the receipt JSON, and reports the outcome through PrintCallback. The channel and the activity
 * binding are instance state set by the engine and activity lifecycle callbacks, so outgoing
 * requests fail with onError unless the plugin instance held by RouteManager currently has a
 * channel.
 */
package com.sankuai.wme.order.plugins;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.MtBluetoothAdapter;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.print.connect.PrintSettings;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.mtflutter.mt_flutter_route.container.RouteManager;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.data.OrderRepository;
import com.sankuai.wme.flutter.IFlutterPlugin;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.order.PoiUserHelper;
import com.sankuai.wme.order.auto.AutoAcceptManager;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.print.template.PrintSdkProxy;
import com.sankuai.wme.print.template.data.PrintTemplateConfigData;
import com.sankuai.wme.print.template.data.PrinterAdManager;
import com.sankuai.wme.printer.BluetoothPrinterManager;
import com.sankuai.wme.printer.PrintConfig;
import com.sankuai.wme.printer.PrinterConfig;
import com.sankuai.wme.printer.api.data.PrintTemplateData;
import com.sankuai.wme.printer.group.GroupPrintCallback;
import com.sankuai.wme.printer.group.GroupPrintUtil;
import com.sankuai.wme.printer.group.GroupPrintTask;
import com.sankuai.wme.printer.group.GroupPrintQueue;
import com.sankuai.wme.printer.PrinterNameResolver;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance is both the FlutterPlugin/ActivityAware endpoint and the handler for its own
 * channel. The static print methods find that instance through RouteManager instead of keeping a
 * reference to it.
 */
public class BluetoothPlugin implements IFlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler {

    /**
     * Checked at the start of printOrder and sendPrintDataRequest. When PatchProxy supports the
     * call, the call is dispatched there and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by onAttachedToEngine or registerWith and cleared by onDetachedFromEngine.
     * sendPrintDataRequest reads it through getChannel and treats null as unavailable.
     */
    public MethodChannel methodChannel;
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;
    public static final int STATE_FOUR = 4;
    /**
     * Values sent to Dart as deviceType by printOrder: 5 when the chosen printer address equals
     * the second address, 2 otherwise.
     */
    public static final int DEVICE_TYPE_NON_POS = 2;
    public static final int DEVICE_TYPE_POS = 5;
    /**
     * Key passed to Privacy.createBluetoothAdapter in the isBondPrinter and openBluetoothDevice
     * branches.
     */
    public static final String PRIVACY_APP_KEY = "PRIVACY_TOKEN_PLACEHOLDER";
    public static final int FLAG_ZERO = 0;
    public static final int FLAG_ONE = 1;
    public static final int FLAG_THREE = 3;
    public static final int FLAG_FOUR = 4;
    public static final String TAG = "BluetoothPlugin";
    /**
     * Non-null only between an attach or reattach callback and the next detach callback.
     * onMethodCall reads the activity from it on every call, so any branch that needs an activity
     * must cope with null.
     */
    public ActivityPluginBinding activityBinding;
    /**
     * Kept only by registerWith, the older Flutter embedding path; the onAttachedToEngine path
     * leaves it null.
     */
    public PluginRegistry.Registrar registrar;

    static {
        Paladin.record(465121096992695147L);
    }

    /**
     * Channel name used by both registration paths; the Dart side must open a channel with the
     * same string.
     */
    public static String CHANNEL_NAME = "com.wme.bluetooth/plugin";


    /**
     * Static accessor used from the anonymous Runnable in sendPrintDataRequest; it returns null
     * after the engine has detached.
     */
    public static MethodChannel getChannel(BluetoothPlugin plugin) {
        return plugin.methodChannel;
    }


    /**
     * Builds the argument map for Dart's createPrinterDataJson and passes it to
     * sendPrintDataRequest, which reports the result to callback asynchronously. This method
     * returns before any print data exists, and it serializes the order with JsonUtils2 on the
     * caller's thread.
     */
    public static void printOrder(final Order order,
                                  final int receiptType, final int page, boolean noTitle,
                                  final PrintTemplateConfigData printTemplateConfigData,
                                  final PrintCallback callback) {
        Object[] objArr = {order, Integer.valueOf(receiptType), Integer.valueOf(page), Byte.valueOf(noTitle ? (byte) 1 : (byte) 0), printTemplateConfigData, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy supports this call, it is dispatched there with the packed arguments and
        // the rest of the method is skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4292199e75c209f9ae44de035a4bb6c0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4292199e75c209f9ae44de035a4bb6c0");
            return;
        }
        final HashMap<String, Object> params = new HashMap<>();
        String realDeviceAdress;
        String accessorAddress;
        // The two addresses come from the print SDK's settings when printing through it is
        // enabled. Otherwise they come from PrintConfig, where the second value compared is
        // printerVendor.
        if (PrintSdkProxy.isPrintEnabled()) {
            realDeviceAdress = PrintSettings.defaultDeviceAddress;
            accessorAddress = PrintSettings.innerBtAddress;
        } else {
            realDeviceAdress = PrintConfig.bluetoothAddress;
            accessorAddress = PrintConfig.printerVendor;
        }
        int deviceType;
        // POS detection is plain string equality of the two values, and both must be non-empty.
        // For example, default "AA:BB" and inner "AA:BB" give 5, while an empty inner value gives
        // 2 even when the default is set.
        if (!TextHighlightUtils.isEmpty(realDeviceAdress) && !TextHighlightUtils.isEmpty(accessorAddress) && realDeviceAdress.equals(accessorAddress)) {
            AppLogger.info("打印小票，设备类型 pos机器");
            deviceType = DEVICE_TYPE_POS;
        } else {
            AppLogger.info("打印小票，设备类型 非pos机器");
            deviceType = DEVICE_TYPE_NON_POS;
        }
        // The ad and the template config are sent as JSON strings, and an empty string stands for
        // missing data, so the Dart side always receives a string for these keys.
        String printAdvJson = (PrinterAdManager.getAd() == null ?
                "" : JsonUtils2.toJson(PrinterAdManager.getAd()));
        String printTemplateConfigJson = (
                printTemplateConfigData == null
                        ? "" : JsonUtils2.toJson(printTemplateConfigData));

        // Safe-card config read from the print_getTemplateConfig store with null as the fallback,
        // so unlike the ad and template entries this map value can be null.
        final String safeCardJsonStr = SpManager.clearObservers().getStringValue("print_getTemplateConfig", "key_safe_card_config", (String) null);
        final String orderStr = JsonUtils2.toJson(order);
        // noTitle is true only when the configured total print count is exactly 1; a count of 2,
        // for example, sends false.
        boolean hideTitle = PrinterConfig.getTotalPrintCount(AppEnv.getContext()) == 1;
        params.put("orderJsonString", orderStr);
        params.put("receiptType", receiptType);
        params.put("printTemplateConfigData", printTemplateConfigJson);
        params.put("deviceType", deviceType);
        params.put("page", page);
        params.put("printAdvertisementJsonStr", printAdvJson);
        params.put("safeCardJsonStr", safeCardJsonStr);
        params.put("noTitle", hideTitle);
        params.put("poiName", PoiUserHelper.getPoiName());

        // 判断是否是分单，如果是分单，添加关联的分单信息
        final String orderViewId = String.valueOf(order.view_id);
        // For such a main order, the sub-order JSON has to be in the map before the request goes
        // out, so sending is deferred to a NEWIO task. Any other order is sent at once, without a
        // phfSubOrderJsonString key.
        if (order.isPhfMain()) {
            ThreadManager.getInstance().execute(ThreadManager.ThreadType.NEWIO, new Runnable() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    JSONArray relatedJsonOrder = new JSONArray();
                    // A missing or empty sub-order list leaves the array empty, which becomes an
                    // empty string below.
                    if (order.phfOrderVO != null && order.phfOrderVO.subOrderVOList != null && order.phfOrderVO.subOrderVOList.size() != 0) {
                        for (int i3 = 0; i3 < order.phfOrderVO.subOrderVOList.size(); i3++) {
                            // Sub-orders are looked up in OrderRepository by view ID. Any that are
                            // not found, or whose JSON fails to parse, are skipped silently, so
                            // the array can be shorter than the list.
                            Order relatedOrder = OrderRepository.getInstance().getOrderById(order.phfOrderVO.subOrderVOList.get(i3).orderViewID);
                            JSONObject relatedOrderObj = null;
                            if (relatedOrder != null) {
                                try {
                                    relatedOrderObj = new JSONObject(JsonUtils2.toJson(relatedOrder));
                                } catch (JSONException e) {
                                    AppLogger.debug(BluetoothPlugin.TAG, e);
                                }
                                if (relatedOrderObj != null) {
                                    relatedJsonOrder.put(relatedOrderObj);
                                }
                            }
                        }
                    }
                    // For example, two of three sub-orders found gives a two-element JSON array
                    // string, and none found gives "".
                    String subOrderJsonString = (
                            (relatedJsonOrder.length() == 0
                                    ? "" : relatedJsonOrder.toString()));
                    // params is completed here on the worker thread and only then handed on, so
                    // Dart receives the full map.
                    params.put("phfSubOrderJsonString", subOrderJsonString);
                    BluetoothPlugin.sendPrintDataRequest(params, callback, orderViewId);
                }
            });
        } else {
            sendPrintDataRequest(params, callback, orderViewId);
        }
    }

    /**
     * Builds the identity prefix used in logs, Sniffer reports and toasts; values that isEmpty
     * reports become -1. For example, no poi ID and order "123" give "poiId = -1 orderViewId =
     * 123".
     */
    public static String buildLogPrefix(String orderViewId) {
        String poiId = PoiUserHelper.getPoiId();
        if (TextHighlightUtils.isEmpty(poiId)) {
            poiId="-1";
        }
        if (TextHighlightUtils.isEmpty(orderViewId)) {
            orderViewId = "-1";
        }
        return "poiId = " + poiId + " orderViewId = " + orderViewId;
    }

    /**
     * Sends params to Dart's createPrinterDataJson and maps the reply onto callback. A reply that
     * parses as JSON goes to onSuccess; parse failures, channel errors and a missing channel go to
     * onError; a missing Dart handler goes to onNotImplemented. A success reply that is not a
     * String invokes no callback method.
     */
    public static void sendPrintDataRequest(final HashMap<String, Object> params, final PrintCallback callback, final String orderViewId) {
        Object[] objArr = {params, callback, orderViewId};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4044cbf7530876f3a03dce606d20673f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4044cbf7530876f3a03dce606d20673f");
        } else {
            // The plugin instance is looked up at call time from RouteManager's registered
            // plugins. If none is found, plugin is null and the request fails on the UI thread
            // below.
            final BluetoothPlugin plugin = (BluetoothPlugin) RouteManager.getInstance().getPlugins().get(BluetoothPlugin.class);
            // Method channel calls are made on the platform's main thread, so the request always
            // switches to the UI thread, even from a worker thread.
            ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    // A null channel means the engine has detached or never attached. In that case
                    // nothing is sent and callback gets onError with a fixed message.
                    final MethodChannel channel = plugin == null ? null : BluetoothPlugin.getChannel(plugin);
                    if (channel == null) {
                        AppLogger.debug(BluetoothPlugin.TAG, "createPrinterDataJson channel unavailable " + BluetoothPlugin.buildLogPrefix(orderViewId));
                        callback.onError("createPrinterDataJson channel unavailable");
                        return;
                    }
                    channel.invokeMethod("createPrinterDataJson", params, new MethodChannel.Result() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        // Dart replies with a JSON string, which is parsed here; the raw string is
                        // logged only after onSuccess returns.
                        @Override
                        public final void success(@Nullable Object flutterResponse) {
                            if (flutterResponse instanceof String) {
                                try {
                                    JSONObject wmPrintData = new JSONObject((String) flutterResponse);
                                    callback.onSuccess(wmPrintData);
                                    AppLogger.debug(BluetoothPlugin.TAG, "PRINT_DATA = " + flutterResponse);
                                } catch (JSONException jsonException) {
                                    AppLogger.error(BluetoothPlugin.TAG, "外卖商家打印json对象解析失败" + jsonException.toString() + flutterResponse, new Object[0]);
                                    // The reply string reportedInDart marks a failure that the
                                    // Dart side has already reported, so it is not sent to Sniffer
                                    // or shown as a toast again. onError still runs.
                                    if (!flutterResponse.equals("reportedInDart")) {
                                        Sniffer.smell("business_basic_function2", "wme_bluetooth_print", "type_bt_printjson_jsonexception_fail", "外卖商家打印json对象解析失败" + BluetoothPlugin.buildLogPrefix(orderViewId), BluetoothPlugin.buildLogPrefix(orderViewId) + jsonException.toString());
                                        ToastUtils2.show("外卖商家打印json对象解析失败，失败原因：" + BluetoothPlugin.buildLogPrefix(orderViewId) + jsonException.toString() + flutterResponse.toString());
                                    }
                                    callback.onError(jsonException.toString());
                                }
                            }
                        }

                        // Dart-side failure: it is shown as a toast and reported to Sniffer with
                        // the order prefix, then only the message is forwarded to onError.
                        @Override
                        public final void error(String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                            AppLogger.debug(BluetoothPlugin.TAG, "外卖商家打印json对象生成失败 error: " + errorMessage);
                            ToastUtils2.show("外卖商家打印json对象生成失败，失败原因：" + BluetoothPlugin.buildLogPrefix(orderViewId) + errorMessage);
                            Sniffer.smell("business_basic_function2", "wme_bluetooth_print", "type_bt_printjson_error_fail", "外卖商家打印json对象生成失败" + BluetoothPlugin.buildLogPrefix(orderViewId), BluetoothPlugin.buildLogPrefix(orderViewId) + errorMessage);
                            callback.onError(errorMessage);
                        }

                        // Dart has no createPrinterDataJson handler. This is reported like an
                        // error but delivered through onNotImplemented, so callers can tell the
                        // two cases apart.
                        @Override
                        public final void notImplemented() {
                            AppLogger.debug(BluetoothPlugin.TAG, "notImplemented");
                            ToastUtils2.show("外卖商家打印createPrinterDataJson插件未实现，失败原因：" + BluetoothPlugin.buildLogPrefix(orderViewId));
                            Sniffer.smell("business_basic_function2", "wme_bluetooth_print", "type_bt_printjson_notImplemented_fail", "外卖商家打印json插件未实现" + BluetoothPlugin.buildLogPrefix(orderViewId), BluetoothPlugin.buildLogPrefix(orderViewId) + "notImplemented");
                            callback.onNotImplemented();
                        }
                    });
                }
            });
        }
    }

    /**
     * Registration for the current embedding: creates the channel on the engine's messenger and
     * makes this instance its handler. registerWith does the same for the older path.
     */
    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        methodChannel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL_NAME);
        methodChannel.setMethodCallHandler(this);
    }

    /**
     * Removing the handler and clearing the field makes later sendPrintDataRequest calls fail with
     * onError instead of sending to a detached engine.
     */
    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        if (methodChannel != null) {
            methodChannel.setMethodCallHandler(null);
            methodChannel = null;
        }
    }

    /**
     * Dispatches on the method name in one if-else chain, and names that match no branch get
     * notImplemented. Most branches reply at once: an empty string for commands, a Boolean for
     * yes/no queries and a JSON string for data. The activity is resolved once per call and may be
     * null.
     */
    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        Activity activity = null;
        if(activityBinding != null) {
            activity = activityBinding.getActivity();
        }

        if (call.method.equals("startScanning")) {
            // Scanning starts on an IO thread while success is returned immediately, so Dart gets
            // its reply before scanning has necessarily begun.
            ThreadManager.getInstance().execute(ThreadManager.ThreadType.IO, new Runnable() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    BluetoothPrinterManager.getInstance().startBluetoothScanning();
                }
            });
            result.success("");

        } else if (call.method.equals("stopScanning")) {
            BluetoothPrinterManager.getInstance().stopBluetoothScanning();
            result.success("");

        } else if (call.method.equals("fetchBluetoothState")) {
            // The Boolean sent is whether Bluetooth is disabled, so true means off.
            boolean bluetoothDisabled = BluetoothPrinterManager.getInstance().isBluetoothDisabled();
            result.success(bluetoothDisabled);

        } else if (call.method.equals("fetchUnconnectedBluetoothDevices")) {
            // Always replies with an empty string; no device list is returned through this call.
            result.success("");

        } else if (call.method.equals("connectToBluetoothDevice")) {
            // The reply is sent only from onConnected, so Dart's call completes when the manager
            // reports a connection. A missing UUID gets an immediate reply with a message string
            // instead.
            if (call.hasArgument("UUID")) {
                String uuid = (String) call.argument("UUID");

                BluetoothPrinterManager.getInstance().connectToBluetoothDevice(uuid, new BluetoothPrinterManager.ConnectedCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onConnected() {
                        result.success("");
                    }
                });

            } else {
                result.success("无蓝牙地址参数");

            }

        } else if (call.method.equals("disconnectBluetoothDevice")) {
            // Without a UUID argument, the manager is called with an empty string.
            String uuid = "";
            if (call.hasArgument("UUID")) {
                uuid = (String) call.argument("UUID");
            }

            BluetoothPrinterManager.getInstance().disconnectBluetoothDevice(uuid);
            result.success("");

        } else if (call.method.equals("isSupportBluetooth")) {
            boolean supportBluetooth = BluetoothPrinterManager.getInstance().supportBlueDevice();
            result.success(supportBluetooth);

        } else if (call.method.equals("startObserveBloothStatus")) {
            BluetoothPrinterManager.getInstance().startObserveBloothStatus();
            result.success("");

        } else if (call.method.equals("stopObserveBloothStatus")) {
            BluetoothPrinterManager.getInstance().stopObserveBloothStatus();
            result.success("");

        } else if (call.method.equals("requestLocationPermission")) {
            BluetoothPrinterManager.getInstance().requestLocationPermission();
            result.success("");

        } else if (call.method.equals("fetchConnectDevice")) {
            String connectDevice = BluetoothPrinterManager.getInstance().fetchConnectDevice(AppEnv.getContext());
            result.success(connectDevice);

        } else if (call.method.equals("fetchGroupPrintConnectDevice")) {
            String fetchGroupPrintConnectDevice = BluetoothPrinterManager.getInstance().fetchGroupPrintConnectDevice(AppEnv.getContext());
            result.success(fetchGroupPrintConnectDevice);

        } else if (call.method.equals("getBluetoothPrintCountMap")) {
            // Print counts are returned as Gson JSON of PrinterConfig's count map.
            result.success(new Gson().toJson(PrinterConfig.getPrintCountMap()));

        } else if (call.method.equals("setBluetoothPrintCount")) {
            // Both arguments must be present and are cast to Integer, so Dart must send ints. If
            // either is missing, nothing is stored but success is still returned.
            if (call.hasArgument("printCount") && call.hasArgument("type")) {
                PrinterConfig.setPrintCount(((Integer) call.argument("printCount")).intValue(), ((Integer) call.argument("type")).intValue());
            }

            result.success("");
        } else if (call.method.equals("doBluetoothPrint")) {
            // A missing orderStr or auto argument is logged and reported to Sniffer with a -1
            // prefix. The reply is an empty string either way, so it does not show whether
            // printing started.
            if (call.hasArgument("orderStr") && call.hasArgument("auto")) {
                String orderStr = (String) call.argument("orderStr");
                boolean isAuto = ((Boolean) call.argument("auto")).booleanValue();
                BluetoothPrinterManager.getInstance().doBluetoothPrint(AppEnv.getContext(),orderStr, isAuto);
            } else {
                Sniffer.smell("business_basic_function2", "wme_bluetooth_print", "type_bt_doprint_args_fail", "外卖商家doBluetoothPrint插件参数不足" + buildLogPrefix((String)null), buildLogPrefix((String)null) + "hasorderStr = " + call.hasArgument("orderStr") + " hasAuto = " + call.hasArgument("auto"));
                AppLogger.debug(TAG,"外卖商家doBluetoothPrint插件参数不足hasorderStr = " + call.hasArgument("orderStr") + " hasAuto = " + call.hasArgument("auto"));
            }
            result.success("");

        }else if (call.method.equals("doGroupBluetoothPrint")) {
            // Group printing needs both an activity and an orderViewId, and if either is missing
            // the reply is false. With both present, the reply comes from GroupPrintCallback:
            // onStart answers with the queue's connection state, and onStop answers false.
            if (activity != null) {
                if(call.hasArgument("orderViewId")) {
                    // String.valueOf accepts numeric or string IDs from Dart; for example, 123
                    // becomes "123".
                    String orderViewId = String.valueOf((Object) call.argument("orderViewId"));
                    GroupPrintTask.printWithCallback(activity, orderViewId, new GroupPrintCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onStart() {
                            if (GroupPrintQueue.getInstance().isConnected()) {
                                result.success(true);
                            } else {
                                result.success(false);
                                AppLogger.debug(TAG,"Group Print isConnected == false");
                            }
                        }

                        @Override
                        public final void onStop() {
                            result.success(false);
                            AppLogger.debug(TAG,"Group Print request data err");
                        }
                    });
                } else {
                    result.success(false);
                    AppLogger.debug(TAG,"Group Print hasArgument orderViewId err");
                }
            } else {
                result.success(false);
                AppLogger.debug(TAG,"Group Print hasArgument orderViewId err");
            }

        }else if (call.method.equals("doGroupPrintByTemplateData")) {
            // The template JSON is parsed into PrintTemplateData, and the reply is the Boolean
            // from printBatchIfAvailable. Any exception, such as bad JSON or a null string, makes
            // the reply false.
            if (activity != null && call.hasArgument("templateOrderData")) {
                String templateOrderData = (String) call.argument("templateOrderData");
                try {
                    JSONObject jSONObject = new JSONObject(templateOrderData);
                    boolean success = GroupPrintTask.printBatchIfAvailable(activity, new PrintTemplateData(jSONObject));
                    result.success(success);
                }catch (Exception e){
                    result.success(false);
                    AppLogger.debug(TAG,"Group Print err : " + e.getMessage());
                }
            } else {
                result.success(false);
                AppLogger.debug(TAG,"Group Print hasArgument orderViewId err");
            }
        }else if (call.method.equals("getGroupLabelTemplate")) {
            // Combines both group templates into one JSON object string. A JSONException replies
            // through result.error with code -1 instead of success.
            try {
                String groupNormalTemplate = GroupPrintUtil.getLabelTemplateConfig(AppEnv.getContext());
                String groupDepositCodeTemplate = GroupPrintUtil.getDepositCodeTemplate(AppEnv.getContext());

                JSONObject response = new JSONObject();
                response.put("groupLabelTemplate", groupNormalTemplate);
                response.put("groupDepositCodeTemplate", groupDepositCodeTemplate);
                result.success(response.toString());
            } catch (JSONException e) {
                e.printStackTrace();
                result.error("-1", "团餐模版获取失败", e.getMessage());
            }

        } else if (call.method.equals("tryConnectBtPrinter")) {
            BluetoothPrinterManager.getInstance().tryConnectBtPrinter();
            result.success("");

        } else if (call.method.equals("doPrintTest")) {
            if (activity != null) {
                BluetoothPrinterManager.getInstance().doPrintTest(activity);
                result.success("");

            } else {
                result.success("failed");

            }
        } else if (call.method.equals("doGroupPrintTest")) {
            if (activity != null) {
                GroupPrintTask.printTestLabel(activity);
                result.success("");

            } else {
                result.success("failed");

            }

        } else if (call.method.equals("groupOrderIsPrint")){
            // The lookup uses the string form of the argument, so 123 checks "123"; with no
            // argument the reply is false.
            if (call.hasArgument("orderViewId")) {
                String orderViewId = String.valueOf((Object) call.argument("orderViewId"));
                boolean isPrinted = GroupPrintUtil.containsOrderId(String.valueOf(orderViewId));
                result.success(isPrinted);
            } else {
                result.success(false);
            }

        }else if (call.method.equals("isAutoPrint")) {
            boolean isARP = BluetoothPrinterManager.getInstance().isAutoPrint();
            result.success(isARP);

        } else if (call.method.equals("isBtDeviceConnected")) {
            boolean isConnected = BluetoothPrinterManager.getInstance().isBtDeviceConnected();
            result.success(isConnected);
        } else if (call.method.equals("isGroupPrintDeviceConnected")) {
            // Replies with whether the group print queue is connected.
            boolean isEmpty = GroupPrintQueue.getInstance().isConnected();
            result.success(isEmpty);
        } else if (call.method.equals("loadPrintConfig")) {
            BluetoothPrinterManager.getInstance().loadPrintConfig();
            result.success("");

        } else if (call.method.equals("updateSafeCardConfig")) {
            BluetoothPrinterManager.getInstance().updateSafeCardConfig();
            result.success("");
        } else if (call.method.equals("isBondPrinter")) {
            // activity may be null here and is passed on as it is. The adapter comes from the
            // Privacy wrapper rather than from BluetoothAdapter directly.
            boolean bondPrinter = PrinterConfig.hasDefaultDevice(activity, Privacy.createBluetoothAdapter(PRIVACY_APP_KEY));
            result.success(bondPrinter);

        } else if (call.method.equals("getPrinterName")) {
            String printName = PrinterNameResolver.getPrinterName(activity);
            result.success(printName);
        } else if (call.method.equals("isPrinterConnect")) {
            // Reports connected when AutoAcceptManager's mode is 1, whatever the printer's state;
            // otherwise the answer comes from OrderApi's print service.
            boolean connect = AutoAcceptManager.getInstance().mode == 1;
            result.success(connect || OrderApi.getPrint().isPrinterConnected());
        } else if (call.method.equals("openBluetoothDevice")) {
            MtBluetoothAdapter bleAdapter =  Privacy.createBluetoothAdapter(PRIVACY_APP_KEY);

            // The enable-Bluetooth system request is started only when there is an activity and an
            // adapter and Bluetooth is off. The reply is always an empty string, so it does not
            // say whether Bluetooth was turned on.
            if (activity != null && bleAdapter != null && !bleAdapter.isEnabled()) {
                // Failures to start the system request are logged and otherwise ignored.
                try {
                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    activity.startActivityForResult(intent, 100);
                }catch (Exception e){
                    AppLogger.debug("BluetoothPlugin openBluetooth err: " +e.toString());
                }
            }

            result.success("");

        } else {
            result.notImplemented();

        }
    }

    /**
     * The activity lifecycle callbacks only replace activityBinding. After a configuration change
     * it stays null until onReattachedToActivityForConfigChanges, so calls that arrive in between
     * see no activity.
     */
    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        activityBinding = binding;
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        activityBinding = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        activityBinding = binding;
    }

    @Override
    public void onDetachedFromActivity() {
        activityBinding = null;
    }

    /**
     * Returns the bound activity or null, the same lookup that onMethodCall does inline.
     */
    private Activity getActivity() {
        if (activityBinding != null) {
            return activityBinding.getActivity();
        }
        return null;
    }


    /**
     * Older embedding registration: keeps the registrar, then creates the channel and sets the
     * handler the same way onAttachedToEngine does.
     */
    @Override
    public final void registerWith(PluginRegistry.Registrar registrar) {
        this.registrar = registrar;
        methodChannel = new MethodChannel(registrar.messenger(), CHANNEL_NAME);
        methodChannel.setMethodCallHandler(this);
    }

    /**
     * Receives the outcome of sendPrintDataRequest, always from the UI thread: onSuccess gets the
     * parsed print data, onError gets a message, and onNotImplemented runs when Dart has no
     * handler.
     */
    public interface PrintCallback {
        void onSuccess(JSONObject printData);

        void onError(String errorMsg);

        void onNotImplemented();
    }
}
