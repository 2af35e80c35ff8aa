/*
 * Connects native order features to a Flutter screen over one method channel named by
 * CHANNEL_NAME. Calls from Dart arrive at onMethodCall, which branches on the method name. The
 * branches cover auto-accept settings, chain-monitor reports, polling parameters and order counts,
 * gray flags and notifications, and most of them answer with a value or one of the reply strings.
 * The static helpers work in the other direction: each posts to the UI thread, finds the
 * registered plugin instance through RouteManager and invokes a Dart method on its methodChannel,
 * then turns the Dart reply into a callback. methodChannel is the shared state; either
 * registration path sets it, detach clears it, and while it is null the sync helpers do nothing
 * and findImOrderByID replies with an error.
 */
package com.sankuai.wme.order.plugins.external;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.sankuai.meituan.meituanwaimaibusiness.control.polling.PollingConfig;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.CompensateCountUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderLogisticsAbnormalManager;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderResponsibleUtil;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.PollingSignalApi;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.NewOrderListener;
import com.sankuai.meituan.meituanwaimaibusiness.util.OrderNotificationUtil;
import com.sankuai.meituan.waimaib.account.CommonGrayManager;
import com.sankuai.mtflutter.mt_flutter_route.container.RouteManager;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.TimeoutReportSink;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.chainmonitor.info.ChainEventReportInfo;
import com.sankuai.wme.chainmonitor.info.ChainStartReportInfo;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.data.autoaccept.AutoAcceptInfo;
import com.sankuai.wme.data.autoaccept.IAutoAcceptChange;
import com.sankuai.wme.flutter.IFlutterPlugin;
import com.sankuai.wme.order.auto.AutoAcceptHelper;
import com.sankuai.wme.order.auto.AutoAcceptManager;
import com.sankuai.wme.order.common.sync.count.EtaModifyCounter;
import com.sankuai.wme.order.common.sync.polling.NewOrderPollingHelper;
import com.sankuai.wme.order.gray.PreOrderGrayManager;
import com.sankuai.wme.order.gray.SecondGrayManager;
import com.sankuai.wme.order.gray.StarOfflineGrayManager;
import com.sankuai.wme.order.sync.strategy.second.SecondGetNewOrderStrategy;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.push.vo.OrderBaseInfo;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.battery.AutoAcceptConfig;
import com.sankuai.wme.utils.battery.handler.BatteryHandlerChain;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance is both the plugin and the channel's call handler, so the channel it registers
 * sends every incoming call back to this object.
 */
public class OrderFlutterPlugin implements IFlutterPlugin, MethodChannel.MethodCallHandler {
    /**
     * Reply strings. saveAutoAcceptInfo sends ERROR_RESULT as an ordinary success value rather
     * than a channel error, and findImOrderByID uses it as the error code.
     */
    public static final String ERROR_RESULT = "error";
    public static final String TAG = "OrderFlutterPlugin";
    /**
     * The Dart side must open a channel with this exact name, or neither direction's calls will
     * reach the other side.
     */
    public static final String CHANNEL_NAME = "com.wme.native/order";
    public static final String SUCCESS_RESULT = "success";
    /**
     * Channel to Dart. registerWith or onAttachedToEngine writes it and onDetachedFromEngine sets
     * it to null. The static helpers read it on the UI thread to decide whether Dart can be
     * called.
     */
    public MethodChannel methodChannel;
    /**
     * Only the registerWith path sets this; onAttachedToEngine leaves it unchanged.
     */
    public PluginRegistry.Registrar registrar;


    /**
     * Plugin registration.
     */
    @Override
    public final void registerWith(PluginRegistry.Registrar registrar) {
        this.registrar = registrar;
        // Registration through a registrar builds the channel on the registrar's messenger and
        // keeps it in methodChannel, so the static helpers can reach it.
        methodChannel = new MethodChannel(registrar.messenger(), CHANNEL_NAME);
        methodChannel.setMethodCallHandler(this);
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        // Engine attachment builds a new channel on the binding's messenger. Whichever
        // registration path ran last owns methodChannel.
        final MethodChannel channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), CHANNEL_NAME);
        channel.setMethodCallHandler(this);
        this.methodChannel = channel;
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        if (this.methodChannel != null) {
            // The handler is removed before the reference is dropped, so Dart calls no longer
            // reach this instance after detach, and the static helpers see null and stop.
            this.methodChannel.setMethodCallHandler(null);
            this.methodChannel = null;
        }
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        AutoAcceptInfo autoAcceptInfo;
        // A method name that matches no case gets no reply from this handler.
        switch (call.method) {
            case "isBtDeviceConnected":
                // Answers Dart with the boolean from AutoAcceptHelper.isPrinterEnabled().
                result.success(AutoAcceptHelper.isPrinterEnabled());
                break;
            case "getAutoAcceptInfo":
                autoAcceptInfo = AutoAcceptHelper.getAutoAcceptInfo();
                result.success(autoAcceptInfo);
                break;
            case "updateCurrentAutoAcceptMode":
                AutoAcceptManager.getInstance().updateAcceptMode();
                result.success(SUCCESS_RESULT);
                break;
            case "closeGPRSAutoAccept":
                // selfServiceType is optional. A negative value leaves
                // NewOrderListener.selfServiceType unchanged, and a wrong type or a null value is
                // logged. For example, 2 is stored and -1 is ignored. In every case the accept
                // mode is refreshed afterwards and success is returned.
                if (call.hasArgument("selfServiceType")) {
                    try {
                        // The unboxing cast throws if the value is null or not an Integer, and the
                        // catch below logs it.
                        int selfServiceType = (int) call.argument("selfServiceType");
                        if (selfServiceType >= 0) {
                            NewOrderListener.selfServiceType = selfServiceType;
                        }
                    } catch (Exception e) {
                        AppLogger.logThrowableWithTag(e);
                    }
                }
                AutoAcceptManager.getInstance().updateAcceptMode();
                result.success(SUCCESS_RESULT);
                break;
            case "saveAutoAcceptInfo":
                // Starting from the stored info lets fields Dart did not send keep their saved
                // values, for example acceptAuthState when it is absent. A new object is used only
                // when nothing is stored.
                autoAcceptInfo = AutoAcceptHelper.getAutoAcceptInfo();
                if (null == autoAcceptInfo) {
                    autoAcceptInfo = new AutoAcceptInfo();
                }
                // All four switches are needed. If any one is missing, nothing is saved or
                // notified, and Dart gets ERROR_RESULT as a success value.
                if (call.hasArgument("citySwitch")
                        && call.hasArgument("masterSwitch")
                        && call.hasArgument("autoSwitch")
                        && call.hasArgument("gprsSwitch")) {
                    autoAcceptInfo.citySwitch = call.argument("citySwitch");
                    autoAcceptInfo.masterSwitch = call.argument("masterSwitch");
                    autoAcceptInfo.autoSwitch = call.argument("autoSwitch");
                    autoAcceptInfo.gprsSwitch = call.argument("gprsSwitch");
                    if (call.hasArgument("acceptAuthState")) {
                        autoAcceptInfo.acceptAuthState = call.argument("acceptAuthState");
                    }
                    // Saves the merged info first, then tells every registered IAutoAcceptChange
                    // adapter. If the adapter list is null, the notification step is skipped.
                    SpManager.clearObservers().save(autoAcceptInfo);
                    List<IAutoAcceptChange> changes = AdapterManager.getInstance().getAdapters(IAutoAcceptChange.class);
                    if (changes != null) {
                        for (IAutoAcceptChange change : changes) {
                            change.onAutoAcceptChanged();
                        }
                    }
                    result.success(SUCCESS_RESULT);
                } else {
                    result.success(ERROR_RESULT);
                }
                break;
            case "reportChainStart":
                // The session key is present only when Dart sent it. With a session, the
                // five-argument constructor is used; without one, the four-argument constructor is
                // used. Missing business, chainKey, nodeName or log reach the constructor as null.
                Map<String, String> params = buildChainReportParams(call);
                ChainStartReportInfo reportInfo;
                if (params.containsKey("session")) {
                    reportInfo = new ChainStartReportInfo(params.get("business"), params.get("chainKey"), params.get("nodeName"), params.get("log"), params.get("session"));
                } else {
                    reportInfo = new ChainStartReportInfo(params.get("business"), params.get("chainKey"), params.get("nodeName"), params.get("log"));
                }

                // timeout is read as an int of seconds and passed together with the fixed 30 into
                // a TimeoutReportSink. Without a timeout, the start is reported with no sink.
                if (call.hasArgument("timeout")) {
                    int timeoutSecond = call.argument("timeout");
                    ChainMonitorManager2.reportStart(reportInfo, new TimeoutReportSink(timeoutSecond, 30));
                } else {
                    ChainMonitorManager2.reportStart(reportInfo);
                }

                break;
            case "reportChainEvent":
                Map<String, String> eventParams = buildChainReportParams(call);
                ChainEventReportInfo eventReportInfo;
                if (eventParams.containsKey("session")) {
                    eventReportInfo = new ChainEventReportInfo(eventParams.get("business"), eventParams.get("chainKey"), eventParams.get("nodeName"), eventParams.get("log"), eventParams.get("session"));
                } else {
                    eventReportInfo = new ChainEventReportInfo(eventParams.get("business"), eventParams.get("chainKey"), eventParams.get("nodeName"), eventParams.get("log"));
                }
                ChainMonitorManager2.reportEvent(eventReportInfo);
                break;
            case "reportChainComplete":
                Map<String, String> completeParams = buildChainReportParams(call);
                ChainCompleteReportInfo completeInfo;
                if (completeParams.containsKey("session")) {
                    completeInfo = new ChainCompleteReportInfo(completeParams.get("business"), completeParams.get("chainKey"), completeParams.get("nodeName"), completeParams.get("log"), completeParams.get("session"));
                } else {
                    completeInfo = new ChainCompleteReportInfo(completeParams.get("business"), completeParams.get("chainKey"), completeParams.get("nodeName"), completeParams.get("log"));
                }
                // success must be sent as a boolean, because the cast unboxes it. true reports a
                // normal completion and false reports an exception completion.
                if ((boolean) call.argument("success")) {
                    ChainMonitorManager2.reportCompleteNormal(completeInfo);
                } else {
                    ChainMonitorManager2.reportCompleteException(completeInfo);
                }
                break;
            case "updateLoopParams":
                if (null != call) {
                    // The map goes straight to applyOrderCounts, which unboxes most of its count
                    // keys, so they must all be present.
                    Map<String, Object> orderCountInfo = call.argument("orderCountInfo");
                    applyOrderCounts(orderCountInfo);
                    // 轮询参数
                    int intervalSecond = call.argument("intervalSecond");
                    if (intervalSecond >= 10) {
                        PollingConfig.updateIntervalSecond(intervalSecond);
                        SpManager.clearObservers()
                                .saveEncrypted("serverOrderInfo.intervalSecond", (float) intervalSecond);
                    }
                    // pollingSignal and signalGray are optional, and only positive values act on
                    // them; a value of 0 or below is skipped.
                    if (call.hasArgument("pollingSignal")) {
                        int pollingSignal = call.argument("pollingSignal");
                        if (pollingSignal > 0) {
                            PollingSignalApi.handlePollingSignal(
                                    null,
                                    AppEnv.getAppContext(),
                                    pollingSignal);
                        }
                    }
                    if (call.hasArgument("signalGray")) {
                        int signalGray = call.argument("signalGray");
                        if (signalGray > 0) {
                            NewOrderPollingHelper.applyGrayFlags(signalGray);
                        }
                    }
                }
                break;
            case "isSecondInGray":
                // The three gray queries answer Dart with the current boolean from the matching
                // singleton manager.
                result.success(SecondGrayManager.getInstance().isSecondGrayOn());
                break;
            case "isPreOrderInGray":
                result.success(PreOrderGrayManager.getInstance().isPreOrderGrayOn());
                break;
            case "isStarOfflineInGray":
                result.success(StarOfflineGrayManager.getInstance().isStarOfflineGrayOn());
                break;
            case "showNewOrderNotification":
                // Logs each request at error level before the notification is shown.
                Log.e(TAG, "onMethodCall: showNewOrderNotification");

                OrderNotificationUtil.showNewOrderNotification(AppEnv.getAppContext());
                result.success(SUCCESS_RESULT);
                break;
            case "clearNewOrderNotification":
                Log.e(TAG, "onMethodCall: clearNewOrderNotification");
                OrderNotificationUtil.cancelNewOrderNotification(AppEnv.getAppContext());
                result.success(SUCCESS_RESULT);
                break;
            // Replies with the stored keep-screen-on flag.
            case "isAutoAcceptKeepScreen": // 查询是否保持屏幕常亮
                result.success(AutoAcceptHelper.isKeepScreenOn());
                break;
            case "setAutoAcceptKeepScreen": // 保存是否保持屏幕常亮
                // Always stores true; no call arguments are read here.
                AutoAcceptHelper.setKeepScreenOn(true);
                result.success(SUCCESS_RESULT);
                break;
            case "saveAutoAcceptStatus":
                // 是否开启了自动接单
                if (call.hasArgument("autoAcceptStatus")) {
                    int status = call.argument("autoAcceptStatus");
                    AutoAcceptConfig.setAutoAcceptStatus(status);
                    // Runs the battery keep-alive chain again with a reason string that carries
                    // the new status, for example "autoAcceptStatus change 1".
                    BatteryHandlerChain.getInstance().processKeepAlive("autoAcceptStatus change " + status);
                }
                result.success(true);
                break;
            case "balanceUploadRelease":
                // Answers whether CommonGrayManager reports this fixed identifier as gray.
                result.success(CommonGrayManager.isGray("33385ef7-c33d-4e7d-a189-34b20a408f3d"));
                break;
        }
    }

    /**
     * 构建链路上报参数
     */
    private Map<String, String> buildChainReportParams(MethodCall methodCall) {
        // The four common fields are copied every time, so a missing one is stored as a null
        // value. session is added only when it was sent, which lets callers use containsKey to
        // choose a constructor.
        Map<String, String> params = new HashMap<>();
        params.put("business", methodCall.argument("business"));
        params.put("chainKey", methodCall.argument("chainKey"));
        params.put("nodeName", methodCall.argument("nodeName"));
        params.put("log", methodCall.argument("log"));
        if (methodCall.hasArgument("session")) {
            params.put("session", methodCall.argument("session"));
        }
        return params;
    }

    /**
     * Returns an empty list, never null, for a null or empty input. Each map must hold
     * wmOrderViewId as a Long and num as an Integer, or the casts throw.
     */
    private List<OrderBaseInfo> toOrderBaseInfos(List<Map> reminderDetails) {
        List<OrderBaseInfo> result = new ArrayList<>();
        if (!CollectionUtil.isEmpty(reminderDetails)) {
            for (Map map : reminderDetails) {
                OrderBaseInfo info = new OrderBaseInfo();
                info.wmOrderViewId = (Long) map.get("wmOrderViewId");
                info.num = (Integer) map.get("num");
                result.add(info);
            }
        }
        return result;
    }

    private void applyOrderCounts(Map<String, Object> orderCountInfo) {
        // reminderCount, refundCount, cansunCount, logisticsAbnormalCount and responsibleCount are
        // unboxed directly, so each must be present. Only etaModifyCount is checked for null
        // first.
        int reminderCount = (int) orderCountInfo.get("reminderCount");
        List<OrderBaseInfo> reminderList = toOrderBaseInfos((List<Map>) orderCountInfo.get("reminderDetails"));
        AppLogger.logInfo(TAG, "催单铃声 reminderCount " + reminderCount + " reminderList " + CollectionUtil.size(reminderList));
        // Reminders are handed over with both the detail list and the total count; refunds follow
        // the same pattern below.
        OrderApi.getOrderOperations().handleReminders(AppEnv.getAppContext(), reminderList, reminderCount);
        int refundCount = (int) orderCountInfo.get("refundCount");
        List<OrderBaseInfo> refundList = toOrderBaseInfos((List<Map>) orderCountInfo.get("refundDetails"));
        AppLogger.logInfo(TAG, "退款铃声 refundCount " + refundCount + " refundList " + (refundList == null ? null : refundList.size()));
        OrderApi.getOrderOperations().handlePayOrders(AppEnv.getAppContext(), refundList, refundCount);
        // The remaining counts go to their own holders, each given the application context from
        // AppEnv.
        CompensateCountUtil.updateCompensateCount(AppEnv.getAppContext(),
                (int) orderCountInfo.get("cansunCount"));
        OrderLogisticsAbnormalManager.getInstance().setAbnormalCount(AppEnv.getAppContext(), (int) orderCountInfo.get("logisticsAbnormalCount"));
        OrderResponsibleUtil.updateResponsibilityCount(AppEnv.getAppContext(), (int) orderCountInfo.get("responsibleCount"));
        // etaModifyCount is optional; when it is absent, the stored count is left unchanged.
        if (null != orderCountInfo.get("etaModifyCount")) {
            EtaModifyCounter.updateCount((int) orderCountInfo.get("etaModifyCount"));
        }
    }

    /**
     * 二期拉单方法
     */
    public static void syncIncrementOrders(final Map<String, Object> map, final SecondGetNewOrderStrategy.OrderSyncCallback callback) {
        // The work is posted to the UI thread because Flutter channel calls must run on the
        // platform thread. Callers may call this method from any thread.
        ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
            @Override
            public void run() {
                // A static method has no instance of its own, so it gets the live plugin from
                // RouteManager's plugin map, which is keyed by class.
                OrderFlutterPlugin plugin = (OrderFlutterPlugin) RouteManager.getInstance().getPlugins().get(OrderFlutterPlugin.class);
                // When the plugin is not registered or has been detached, the method returns
                // without calling the callback, so the caller gets neither success nor failure.
                if (plugin == null || plugin.methodChannel == null) return;
                // Maps Dart's reply to the callback. Any success value, including null, calls
                // onSuccess. An error passes on only its code s, and notImplemented sends a fixed
                // message.
                plugin.methodChannel.invokeMethod("syncIncrementOrders", map, new MethodChannel.Result() {
                    @Override
                    public void success(@Nullable Object o) {
                        callback.onSuccess();
                    }

                    @Override
                    public void error(String s, @Nullable String s1, @Nullable Object o) {
                        callback.onFailure(s);
                    }

                    @Override
                    public void notImplemented() {
                        callback.onFailure("not implement");
                    }
                });
            }
        });
    }

    /**
     * Asks Dart to find an order by its view id, either locally or from the network as fromNet
     * says. The reply goes straight back through the caller's result.
     */
    public static void findImOrderByID(final String orderViewId, final boolean fromNet, final MethodChannel.Result result) {
        ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
            @Override
            public void run() {
                OrderFlutterPlugin plugin = (OrderFlutterPlugin) RouteManager.getInstance().getPlugins().get(OrderFlutterPlugin.class);
                // Unlike the sync helpers, this method always answers the caller: it reports
                // ERROR_RESULT with a message when no channel is attached.
                if (plugin == null || plugin.methodChannel == null) {
                    result.error(ERROR_RESULT, "plugin not attached", null);
                    return;
                }

                // These map keys are the argument names the Dart handler reads.
                Map<String, Object> map = new HashMap<>();
                map.put("orderViewId", orderViewId);
                map.put("fromNet", fromNet);
                // The caller's Result is passed through unchanged, so success, error and
                // notImplemented come from Dart exactly as sent.
                plugin.methodChannel.invokeMethod("findImOrderByID", map, result);
            }
        });
    }


    /**
     * 二期拉单方法
     */
    public static void syncNewOrders(final String source, final SecondGetNewOrderStrategy.OrderSyncCallback callback) {
        ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
            @Override
            public void run() {
                OrderFlutterPlugin plugin = (OrderFlutterPlugin) RouteManager.getInstance().getPlugins().get(OrderFlutterPlugin.class);
                // A millisecond timestamp links the start report of one poll to its completion
                // report. Two polls in the same millisecond would share a session.
                final String session = String.valueOf(System.currentTimeMillis());
                // As in syncIncrementOrders, a missing plugin or channel returns before any chain
                // report, and the callback is not called.
                if (plugin == null || plugin.methodChannel == null) return;
                //构建发到flutter侧的参数
                HashMap<String, Object> map = new HashMap<>();
                // source tells the Dart side what triggered this pull.
                map.put("source", source);
                // 标记链路 开始拉单
                ChainMonitorManager2.reportStart(new ChainStartReportInfo("native侧订单逻辑",
                        "轮询测试", "开始轮询",
                        "开始轮询", session));
                // The chain start is reported before Dart is invoked. Each of the three reply
                // branches closes the same session: as normal on success, and as an exception on
                // an error or when the method is not implemented.
                plugin.methodChannel.invokeMethod("syncNewOrders", map, new MethodChannel.Result() {
                    @Override
                    public void success(@Nullable Object o) {
                        ChainMonitorManager2.reportCompleteNormal(new ChainCompleteReportInfo("native侧订单逻辑",
                                "轮询测试", "轮询成功",
                                "调用flutter侧轮询成功", session));
                        // The completion is reported before the callback, so the chain is closed
                        // even if the callback throws.
                        callback.onSuccess();
                    }

                    @Override
                    public void error(String s, @Nullable String s1, @Nullable Object o) {
                        ChainMonitorManager2.reportCompleteException(new ChainCompleteReportInfo("native侧订单逻辑",
                                "轮询测试", "轮询失败",
                                "调用flutter侧轮询失败" + session, session));
                        // The failure text joins the code, the message and the details. For
                        // example, an error with code X and no message or details gives " s= X s1=
                        // null o= null".
                        callback.onFailure(" s= " + s + " s1= " + s1 + " o= " + o);
                    }

                    @Override
                    public void notImplemented() {
                        ChainMonitorManager2.reportCompleteException(new ChainCompleteReportInfo("native侧订单逻辑",
                                "轮询测试", "插件未实现",
                                "插件未实现", session));
                        // notImplemented means the Dart side has no handler for syncNewOrders, and
                        // it is passed on as a failure.
                        callback.onFailure("notImplemented");
                    }
                });
            }
        });
    }

}
