/*
 * Connects a Flutter method channel named CHANNEL_NAME to the app's native order, printing, store,
 * gray-flag, counter, storage and notification services. onMethodCall picks a branch by method
 * name, reads the typed arguments it needs, calls a singleton or helper, and replies through
 * MethodChannel.Result. Some replies are immediate, while others come later from Rx subscribers,
 * network callbacks or background threads. The Activity for UI work comes from the
 * ActivityPluginBinding held by the ActivityAware callbacks, so it is null while the plugin is
 * detached. Every helper except getActivity first asks PatchProxy whether changeQuickRedirect
 * should handle the call, and runs its own body only when it should not.
 */
package com.sankuai.wme.order.plugins;

import com.sankuai.meituan.waimaib.account.poi.PoiInfoUpdater;
import com.sankuai.meituan.meituanwaimaibusiness.modules.reminder.ReminderManager;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderResponsibleUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderLogisticsAbnormalManager;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;

import com.dianping.titans.utils.StorageUtil;
import com.google.gson.Gson;
import com.meituan.android.aurora.LaunchScheduler;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ReloadOrderApi;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.ReminderReplyController;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.CompensateCountUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderBroadcasts;
import com.sankuai.meituan.meituanwaimaibusiness.modules.pay.controller.RefundOrderCounter;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.NewOrderListener;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.meituanwaimaibusiness.util.widget.poupwindow.OrderCountHelper;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.CommonGrayManager;
import com.sankuai.meituan.waimaib.account.GrayControlService;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.shangou.roodesign.widgets.dialog.DialogBuilder;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.OrderRingRecordUtil;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.data.OrderRepository;
import com.sankuai.wme.data.polling.PollingVolumeManager;
import com.sankuai.wme.data.syncreason.CancelReason;
import com.sankuai.wme.order.today.logistic.LogisticsEvaluation;
import com.sankuai.wme.data.syncreason.RejectReasons;
import com.sankuai.wme.flutter.IFlutterPlugin;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.monitor.retail.RetailOrderMonitor;
import com.sankuai.wme.notification.NotificationHelper;
import com.sankuai.wme.order.auto.AutoAcceptHelper;
import com.sankuai.wme.order.auto.AutoAcceptManager;
import com.sankuai.wme.order.common.sync.count.EtaModifyCounter;
import com.sankuai.wme.order.gray.OrderRetailGrayManager;
import com.sankuai.wme.order.today.partrefund.reject.CancelReasonHelper;
import com.sankuai.wme.order.view.proceed.NeedRefundUtil;
import com.sankuai.wme.order.view.proceed.SyncCommonRefundUtil;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.OrderOperations;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.OrderRequest;
import com.sankuai.wme.orderapi.bean.common.OrderGrayManager;
import com.sankuai.wme.orderapi.bean.common.PrintGrayManager;
import com.sankuai.wme.orderapi.bean.common.SyncOrderSummary;
import com.sankuai.wme.polling.PollingUtil2;
import com.sankuai.wme.printer.BluetoothPrinterManager;
import com.sankuai.wme.printer.PrinterConfig;
import com.sankuai.wme.printer.PrinterNameResolver;
import com.sankuai.wme.printer.ReceiptBuilder;
import com.sankuai.wme.printer.task.PrintQueue;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.AutomatedTestUtils;
import com.sankuai.wme.utils.NotificationHelper2;
import com.sankuai.wme.utils.ObjectIdentity;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import meituan.permission.PermissionCallback;
import meituan.permission.PermissionChecker2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.functions.Action1;

public class OrderInternalFlutterPlugin implements IFlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler {
    /**
     * Mode codes returned by resolveAutoAcceptMode and sent to Dart by the "getAutoAcceptStatus"
     * branch; NO_POI_MODE (-1) is produced only by the store-based resolver when no store info is
     * loaded.
     */
    public static final int NO_POI_MODE = -1;
    public static final int DEFAULT_MODE = 0;
    public static final int PRINT_ONLY_MODE = 1;
    /**
     * Static hook passed to PatchProxy.isSupport at the top of each helper; when support is
     * reported, PatchProxy.accessDispatch runs instead of the helper's body and supplies any
     * return value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int ACCEPT_ONLY_MODE = 2;
    public static final int ACCEPT_AND_PRINT_MODE = 3;
    public static final int PRE_ORDER_MODE = 4;
    public static final int MANUAL_MODE = 5;
    public static final int RETAIL_MODE = 6;
    /**
     * Used by both registration paths, so the Dart side must open a MethodChannel with exactly
     * this name to reach onMethodCall.
     */
    public static final String CHANNEL_NAME = "com.wme.order/plugin";
    public static final String LOG_TAG = "OrderInternalFlutterPlugin";
    public static final int FLAG_OFF = 0;
    /**
     * Business ids handed to Privacy.createBluetoothAdapter and to the camera permission checks;
     * they travel only as opaque arguments.
     */
    public static final String BLUETOOTH_BUSINESS_ID = "dj-ff7d64aff527a11b";
    public static final String CAMERA_BUSINESS_ID = "dj-8bb37f291981c7c7";
    /**
     * Reply body for most successful calls, including those answered from asynchronous callbacks;
     * it is assigned once in the static initializer below.
     */
    public static String SUCCESS_MESSAGE;

    /**
     * Set by whichever of registerWith or onAttachedToEngine runs, and cleared by
     * onDetachedFromEngine.
     */
    public MethodChannel methodChannel;
    /**
     * Assigned only by the registrar-based registerWith path; the engine-binding path leaves it
     * unset.
     */
    public PluginRegistry.Registrar registrar;
    /**
     * Source of getActivity; the four ActivityAware callbacks set it to the current binding or
     * null.
     */
    public ActivityPluginBinding activityBinding;

    static {
        Paladin.record(-5757072696939752148L);
        // Assigned at class load, so it already holds "success" before any channel call can be
        // handled.
        SUCCESS_MESSAGE = "success";
    }

    /**
     * Builds a remark receipt from optional arguments: a missing title or content becomes null, a
     * missing orderSeq becomes 0 and a missing orderId becomes 0L, so ReceiptBuilder always
     * receives four values.
     */
    private static void printRemark(@NonNull MethodCall methodCall, @NonNull MethodChannel.Result result) {
        Object[] args = {methodCall, result};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "4f30cf1457df6e84569efee948cae137", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "4f30cf1457df6e84569efee948cae137");
        } else {
            // The casts require orderSeq to arrive as an Integer and orderId as a Long when
            // present; any other boxed type throws ClassCastException out of the handler.
            ReceiptBuilder.buildReceipt(methodCall.hasArgument("title") ? (String) methodCall.argument("title") : null, methodCall.hasArgument("content") ? (String) methodCall.argument("content") : null, methodCall.hasArgument("orderSeq") ? ((Integer) methodCall.argument("orderSeq")).intValue() : 0, methodCall.hasArgument("orderId") ? ((Long) methodCall.argument("orderId")).longValue() : 0L);
        }
    }

    /**
     * Chooses the resolver by the optimize gray switch: when it is on, the mode comes from store
     * flags in AutoAcceptHelper; when it is off, the mode comes from AutoAcceptManager's mode
     * field.
     */
    public static int resolveAutoAcceptMode() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "adbaf006211a090127f083f3074963e8", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(args, null, redirect, true, "adbaf006211a090127f083f3074963e8")).intValue();
        } else if (OrderGrayManager.getInstance().isOptimizeOpen()) {
            return resolveAutoAcceptModeFromPoi();
        } else {
            return resolveAutoAcceptModeFromConfig();
        }
    }

    /**
     * Maps the manager's numeric mode to a mode code. mode 0 gives MANUAL_MODE (5) when
     * auto-accept is closed and ACCEPT_AND_PRINT_MODE (3) when it is open. mode 1 gives
     * PRE_ORDER_MODE (4). mode 2 with auto-accept available gives ACCEPT_ONLY_MODE (2) without
     * print, otherwise DEFAULT_MODE (0) when open or PRINT_ONLY_MODE (1) when closed. Example:
     * mode 2, available, print available, closed returns 1.
     */
    private static int resolveAutoAcceptModeFromConfig() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "502e750f2d475eea8c17e6aa8dca15ac", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(args, null, redirect, true, "502e750f2d475eea8c17e6aa8dca15ac")).intValue();
        }
        // Read straight from the manager's field on each call, so the result reflects whatever the
        // last updateAcceptMode left there.
        int mode = AutoAcceptManager.getInstance().mode;
        if (mode != 0) {
            if (mode == 1) {
                return PRE_ORDER_MODE;
            }
            if (mode == 2 && AutoAcceptHelper.isAutoAcceptAvailable()) {
                if (!AutoAcceptHelper.isPrintAvailable()) {
                    return ACCEPT_ONLY_MODE;
                }
                return AutoAcceptHelper.isAutoAcceptOpen() ? DEFAULT_MODE : PRINT_ONLY_MODE;
            }
            // Any other mode value, and mode 2 while auto-accept is unavailable, fall through to
            // DEFAULT_MODE.
            return DEFAULT_MODE;
        } else if (!AutoAcceptHelper.isAutoAcceptOpen()) {
            return MANUAL_MODE;
        } else {
            return ACCEPT_AND_PRINT_MODE;
        }
    }

    /**
     * Checks run in a fixed priority: missing store, retail, pre-order, print availability, then
     * auto-accept state. A store that is both retail and pre-order therefore gets RETAIL_MODE (6),
     * and reordering the checks would change the code Dart receives.
     */
    private static int resolveAutoAcceptModeFromPoi() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "cb3cb935d8ed2ba3b062e6f0d60191c6", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(args, null, redirect, true, "cb3cb935d8ed2ba3b062e6f0d60191c6")).intValue();
        } else if (PoiManager.getInstance().getPoiInfo() == null) {
            return NO_POI_MODE;
        } else {
            if (AutoAcceptHelper.isRetailMode()) {
                return RETAIL_MODE;
            }
            if (AutoAcceptHelper.isPreOrderMode()) {
                return PRE_ORDER_MODE;
            }
            // Reached only by non-retail, non-pre-order stores; lack of printing takes precedence
            // over any auto-accept setting.
            if (!AutoAcceptHelper.isPrintAvailable()) {
                return ACCEPT_ONLY_MODE;
            }
            // Unavailable auto-accept gives DEFAULT_MODE (0). Available and open gives
            // ACCEPT_AND_PRINT_MODE (3). Available but closed gives MANUAL_MODE (5) when manual
            // mode is set, else PRINT_ONLY_MODE (1). Example: available, closed, not manual
            // returns 1.
            return AutoAcceptHelper.isAutoAcceptAvailable() ? AutoAcceptHelper.isAutoAcceptOpen() ? ACCEPT_AND_PRINT_MODE : AutoAcceptHelper.isManualMode() ? MANUAL_MODE : PRINT_ONLY_MODE : DEFAULT_MODE;
        }
    }

    /**
     * Registration through a PluginRegistry.Registrar: keeps the registrar, opens the channel on
     * its messenger and installs this object as the handler.
     */
    @Override
    public final void registerWith(PluginRegistry.Registrar registrar) {
        this.registrar = registrar;
        this.methodChannel = new MethodChannel(registrar.messenger(), CHANNEL_NAME);
        this.methodChannel.setMethodCallHandler(this);
    }

    /**
     * Engine-binding registration; it replaces any channel already held, so only the latest
     * channel routes calls here.
     */
    @Override // io.flutter.embedding.engine.plugins.FlutterPlugin
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        this.methodChannel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), CHANNEL_NAME);
        this.methodChannel.setMethodCallHandler(this);
    }

    @Override // io.flutter.embedding.engine.plugins.FlutterPlugin
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        // Uses a local copy so the null check and the clear act on the same channel. Removing the
        // handler stops Dart calls from reaching this instance, and a second detach sees null and
        // does nothing.
        MethodChannel methodChannel = this.methodChannel;
        if (methodChannel != null) {
            methodChannel.setMethodCallHandler(null);
            this.methodChannel = null;
        }
    }

    /**
     * Single entry point for all Dart calls. The method name selects a case, and names with no
     * case fall into default, which does nothing. Branches that read arguments cast them to the
     * boxed types shown, so a caller sending another type gets a ClassCastException.
     */
    @Override // io.flutter.plugin.common.MethodChannel.MethodCallHandler
    public void onMethodCall(@NonNull final MethodCall methodCall, @NonNull final MethodChannel.Result result) {
        String str = methodCall.method;
        // Read once per call and kept final so the asynchronous callbacks below use the Activity
        // that was current when the call arrived, which may be null.
        final Activity activity = getActivity();
        switch (str) {
            case "notifycansunCountChange":
                // Both arguments must be present: orderViewId as Long and cansunCount as Integer.
                // The count is stored and the content-changed broadcast sent only when an Activity
                // is attached, yet the call is answered with success either way.
                if (methodCall.hasArgument("orderViewId") && methodCall.hasArgument("cansunCount")) {
                    long longValue = ((Long) methodCall.argument("orderViewId")).longValue();
                    int intValue = ((Integer) methodCall.argument("cansunCount")).intValue();
                    if (activity != null) {
                        CompensateCountUtil.updateCompensateCount(activity, intValue);
                        OrderBroadcasts.broadcastOrderContentChanged(longValue);
                    }
                }
                result.success(SUCCESS_MESSAGE);
                break;
            case "fetchLogisticsEvaluation": {
                // Returns the persisted evaluations as a JSON array string and skips null entries.
                // A missing or empty list gives "" rather than "[]".
                ArrayList<LogisticsEvaluation> arrayList = (ArrayList<LogisticsEvaluation>) SpManager.getInstance().loadList(LogisticsEvaluation.class);
                if (arrayList != null && arrayList.size() > 0) {
                    JSONArray jSONArray = new JSONArray();
                    for (LogisticsEvaluation logisticsEvaluation : arrayList) {
                        if (logisticsEvaluation != null) {
                            jSONArray.put(logisticsEvaluation.toJSONObject());
                        }
                    }
                    result.success(jSONArray.toString());
                    break;
                }
                result.success("");
                break;
            }
            case "getOrderCountInfo":
                // OrderCountHelper receives the Result and answers the call itself.
                OrderCountHelper.queryCounts(result);
                break;
            case "updateOrderStatus":
                updateOrderStatus(methodCall, result, activity);
                break;
            case "updateOrderLogistics":
                // Here orderViewId is read as a String, unlike branches that read it as Long. The
                // repository is updated only when an Activity is attached and both arguments
                // exist, but the call is always answered with "".
                if (activity != null && methodCall.hasArgument("orderLogistics") && methodCall.hasArgument("orderViewId")) {
                    String orderLogistics = (String) methodCall.argument("orderLogistics");
                    String orderViewId = (String) methodCall.argument("orderViewId");
                    OrderRepository.getInstance().updateLogistics(orderLogistics, orderViewId);
                }
                result.success("");
                break;
            case "loadOrderCancelReasons": {
                // A null list gives ""; an empty list gives "[]". Elements are serialized without
                // a null check, so each reason must be non-null.
                List<CancelReason> cancelReasons = CancelReasonHelper.getCancelReasons();
                if (cancelReasons != null) {
                    JSONArray jSONArray = new JSONArray();
                    for (CancelReason cancelReason : cancelReasons) {
                        jSONArray.put(cancelReason.toJSONObject());
                    }
                    result.success(jSONArray.toString());
                    break;
                }
                result.success("");
                break;
            }
            case "updatePreOrderDateInfo": {
                // Only keys present in the call are sent, so omitted fields are not part of the
                // update. String.valueOf on preOrderStart and preOrderEnd turns a null value into
                // the text "null", while preBook is passed as is and timeSelect is unboxed from
                // Integer.
                HashMap<String, Object> hashMap = new HashMap<>();
                if (methodCall.hasArgument("preOrderStart")) {
                    hashMap.put("preOrderStart", String.valueOf((String) methodCall.argument("preOrderStart")));
                }
                if (methodCall.hasArgument("preOrderEnd")) {
                    hashMap.put("preOrderEnd", String.valueOf((String) methodCall.argument("preOrderEnd")));
                }
                if (methodCall.hasArgument("preBook")) {
                    hashMap.put("preBook", (String) methodCall.argument("preBook"));
                }
                if (methodCall.hasArgument("timeSelect")) {
                    hashMap.put("timeSelect", ((Integer) methodCall.argument("timeSelect")).intValue());
                }
                // The reply waits for the network: an error answers with an empty error code, and
                // success answers SUCCESS_MESSAGE. The plugin's toString() is passed alongside the
                // parameters.
                PoiInfoUpdater.updatePoiInfoWithObjectParams2(hashMap, toString(), new ResponseSubscriber<BaseResponse<PoiInfo>>() {
                    @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
                    public final void handleError(@NonNull ResponseWrapper<BaseResponse<PoiInfo>> responseWrapper) {
                        super.handleError(responseWrapper);
                        result.error("", null, null);
                    }

                    @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
                    public final void onSuccess(BaseResponse<PoiInfo> baseResponse) {
                        result.success(OrderInternalFlutterPlugin.SUCCESS_MESSAGE);
                    }
                });
                break;
            }
            case "saveOrderGuideStep":
                // The step is saved under a key ending in the store id, or with no suffix when no
                // store info is loaded, so each store keeps its own step. The shared status flag
                // becomes "true" only for exactly "finishConfigGuide" and "false" for any other
                // value, including empty.
                if (methodCall.hasArgument("currentStep")) {
                    String currentStep = (String) methodCall.argument("currentStep");
                    PoiInfo poiInfo = PoiLicenseHelper.getPoiInfo();
                    SpManager.getInstance().saveEncrypted("key_order_guide_current_step" + (poiInfo != null ? poiInfo.wmPoiId : ""), currentStep);
                    String statusKey = "WMBOpenDoorSubTaskSimulateOrderConfigStatusFor" + (poiInfo != null ? poiInfo.wmPoiId : "");
                    if (!TextUtils.isEmpty(currentStep) && currentStep.equals("finishConfigGuide")) {
                        StorageUtil.putSharedValue(AppEnv.getAppContext(), statusKey, "true", 1);
                    } else {
                        StorageUtil.putSharedValue(AppEnv.getAppContext(), statusKey, "false", 1);
                    }
                    result.success(SUCCESS_MESSAGE);
                }
                break;
            case "getOrderGuideStep": {
                // Rebuilds the same per-store key used by saveOrderGuideStep and answers null when
                // nothing has been stored under it.
                PoiInfo poiInfo = PoiLicenseHelper.getPoiInfo();
                result.success(SpManager.getInstance().getString("key_order_guide_current_step" + (poiInfo != null ? poiInfo.wmPoiId : ""), (String) null));
                break;
            }
            case "getPreOrderReminderList":
                // Answers the raw stored string, or null when the key has never been written.
                result.success(SpManager.getInstance().getString("preOrderReminderList", (String) null));
                break;
            case "isSingle":
                result.success(PoiManager.getInstance().isSinglePoi());
                break;
            case "balanceUploadRelease":
                // Each of these gray branches queries CommonGrayManager with a fixed key and
                // answers the boolean.
                result.success(CommonGrayManager.isGray("33385ef7-c33d-4e7d-a189-34b20a408f3d"));
                break;
            case "isWaitMealGray":
                result.success(CommonGrayManager.isGray("8cdbf91c-5bb6-4d0f-b4b2-6103ea7fff78"));
                break;
            case "getTokenGray":
                // Unlike the fixed-key branches, the gray key comes from Dart in the "token"
                // argument.
                if (methodCall.hasArgument("token")) {
                    result.success(CommonGrayManager.isGray((String) methodCall.argument("token")));
                }
                break;
            case "updateCurrentAutoAcceptMode":
                // Refreshes the manager's state that resolveAutoAcceptModeFromConfig later reads,
                // then answers success.
                AutoAcceptManager.getInstance().updateAcceptMode();
                result.success(SUCCESS_MESSAGE);
                break;
            case "syncOrders":
                // orderID arrives as a String: an empty value answers an error at once, and a
                // non-numeric value makes Long.parseLong throw NumberFormatException from the
                // handler.
                if (methodCall.hasArgument("orderID")) {
                    String orderId = (String) methodCall.argument("orderID");
                    if (TextUtils.isEmpty(orderId)) {
                        result.error("", null, null);
                        return;
                    }
                    long parseLong = Long.parseLong(orderId);
                    syncOrder(activity, parseLong, result);
                }
                break;
            case "syncIncrementOrders":
                // Three cases: a non-null orderViewId (as Long) starts a request for that id; a
                // key present with a null value, or no key at all, falls back to syncAllOrders.
                if (methodCall.hasArgument("orderViewId")) {
                    if (methodCall.argument("orderViewId") != null) {
                        long orderViewId = ((Long) methodCall.argument("orderViewId")).longValue();
                        // The id goes to the builder's timeout step. Completion answers
                        // SUCCESS_MESSAGE, while emitted summaries are ignored, so only the end of
                        // the stream matters.
                        OrderRequest.builder().timeout(orderViewId).build().createObservable().subscribe(new Subscriber<SyncOrderSummary>() {
                            @Override // rx.Observer
                            public final void onCompleted() {
                                result.success(OrderInternalFlutterPlugin.SUCCESS_MESSAGE);
                            }

                            @Override // rx.Observer
                            public final void onError(Throwable throwable) {
                                // An error with a null throwable still answers with fixed fallback
                                // text, so the Dart future completes in both cases.
                                if (throwable != null) {
                                    result.error("", throwable.getMessage(), AppLogger.describeThrowable(throwable));
                                } else {
                                    result.error("", "errorMessage is null", "not exists");
                                }
                            }

                            @Override // rx.Observer
                            public final void onNext(SyncOrderSummary syncOrderSummary) {
                            }
                        });
                        break;
                    }
                    syncAllOrders(result);
                    break;
                }
                syncAllOrders(result);
                break;
            case "syncRefundOrders":
                // SyncCommonRefundUtil receives the Activity, which may be null, and the Result,
                // and answers the call itself.
                if (OrderGrayManager.getInstance().isNotRetail()) {
                    SyncCommonRefundUtil.syncRefundOrders(activity, result);
                    break;
                }
                SyncCommonRefundUtil.syncRefundOrders(activity, result);
                break;
            case "isResponsibleOpenGray":
                result.success(CommonGrayManager.isGray("03c3b539-fbf0-4ae9-bd91-480da513871c"));
                break;
            case "secondRetailGrayChanged":
                // Tells OrderRetailGrayManager that the retail gray state changed so it can react.
                OrderRetailGrayManager.getInstance().notifyRetailGrayChanged();
                break;
            case "isModuleInGray":
                // The argument key is spelled "moudle" and the Dart side must send exactly that
                // key; its value must be an Integer module id.
                if (methodCall.hasArgument("moudle")) {
                    result.success(GrayControlService.isModuleEnabled(((Integer) methodCall.argument("moudle")).intValue()));
                }
                break;
            case "getCurrentSystemTime":
                // Answers with the time from TimeUtil2.getServerTimeMillis rather than the device
                // clock.
                result.success(TimeUtil2.getServerTimeMillis());
                break;
            case "updateRefundCount":
                // Stores the Dart-supplied count with the application context, so it works without
                // an attached Activity, then answers success.
                if (methodCall.hasArgument("refundCount")) {
                    int refundCount = ((Integer) methodCall.argument("refundCount")).intValue();
                    RefundOrderCounter.setRefundCount(AppEnv.getAppContext(), refundCount);
                    result.success(SUCCESS_MESSAGE);
                }
                break;
            case "getReasons":
                // Answers a JSON object with "rejectTips" and "rejectReasons" taken from the
                // stored RejectReasons, or with both set to null when nothing is stored. Any
                // exception while loading or serializing is printed and answered with "".
                try {
                    RejectReasons rejectReasons = SpManager.getInstance().load(RejectReasons.class);
                    if (rejectReasons == null) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("rejectTips", null);
                        map.put("rejectReasons", null);
                        result.success(new Gson().toJson(map));
                        return;
                    }
                    Map<String, Object> map = new HashMap<>();
                    map.put("rejectTips", rejectReasons.tips);
                    map.put("rejectReasons", rejectReasons.reasons);
                    result.success(new Gson().toJson(map));
                } catch (Exception e) {
                    result.success("");
                    e.printStackTrace();
                }
                break;
            case "updateReasons":
                // Runs only when "reasons" is a non-empty string. Parsing and saving happen on a
                // background thread, and each reply is posted back to the UI thread because
                // Flutter results are answered on the platform's main thread.
                if (methodCall.hasArgument("reasons")) {
                    final String reasonsJson = (String) methodCall.argument("reasons");
                    if (!TextUtils.isEmpty(reasonsJson)) {
                        ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
                            @Override
                            public final void run() {
                                try {
                                    // Gson maps the JSON onto RejectReasons, and a syntax error
                                    // lands in the catch below.
                                    RejectReasons rejectReasons = new Gson().fromJson(reasonsJson, RejectReasons.class);
                                    if (rejectReasons != null) {
                                        SpManager.getInstance().save(rejectReasons);
                                        ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
                                            @Override
                                            public final void run() {
                                                result.success(OrderInternalFlutterPlugin.SUCCESS_MESSAGE);
                                            }
                                        });
                                    }
                                } catch (Exception e) {
                                    AppLogger.e(e);
                                    // The message is captured before switching threads so the UI
                                    // runnable answers with the error text from this attempt.
                                    final String errorMessage = e.getMessage();
                                    ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
                                        @Override
                                        public final void run() {
                                            result.error("", errorMessage, null);
                                        }
                                    });
                                }
                            }
                        });
                    }
                }
                break;
            case "didTapReplyButton":
                // orderId must be a Long. userId and reminderId pass through String.valueOf, so
                // any boxed type is accepted, but reminderId must then parse as a long. The call
                // is answered as soon as requestImCondition starts, not when it finishes.
                if (methodCall.hasArgument("orderId")) {
                    long orderId = ((Long) methodCall.argument("orderId")).longValue();
                    String userId = String.valueOf((Object) methodCall.argument("userId"));
                    long reminderId = Long.parseLong(String.valueOf((Object) methodCall.argument("reminderId")));
                    new ReminderReplyController(activity, reminderId, userId, orderId).requestImCondition();
                    result.success(null);
                    break;
                }
                // A missing orderId answers an error whose message and details carry the same
                // fixed text.
                result.error("", "参数不符合要求", "参数不符合要求");
                break;
            case "getOrderCounts":
                // Collects six counters into one JSON object, for example
                // {"reminderCount":2,"refundCount":0,...}. Any exception from a counter is printed
                // and answered with "".
                try {
                    int reminderCount = ReminderManager.getReminderCount();
                    int refundCount = RefundOrderCounter.getRefundCount();
                    int compensateCount = CompensateCountUtil.getCompensateCount();
                    int responsibleCount = OrderResponsibleUtil.getResponsibilityCount();
                    int abnormalLogisticCount = OrderLogisticsAbnormalManager.getInstance().getAbnormalCount();
                    int etaModifyCount = EtaModifyCounter.getCount();
                    Map<String, Object> counts = new HashMap<>();
                    counts.put("reminderCount", reminderCount);
                    counts.put("refundCount", refundCount);
                    counts.put("compensateCount", compensateCount);
                    counts.put("responsibleCount", responsibleCount);
                    counts.put("abnormalLogisticCount", abnormalLogisticCount);
                    counts.put("etaModifyCount", etaModifyCount);
                    result.success(new Gson().toJson(counts));
                } catch (Exception e) {
                    result.success("");
                    e.printStackTrace();
                }
                break;
            case "getAutoAcceptStatus":
                // Dart receives one of the mode constants declared at the top of the class, chosen
                // as described in resolveAutoAcceptMode.
                result.success(resolveAutoAcceptMode());
                break;
            case "getAutoAcceptOrderUnprintCount":
                // Answers the number of primary tasks in the print queue; the two branches below
                // act on the same set of tasks.
                result.success(PrintQueue.getInstance().getPrimaryTaskCount());
                break;
            case "printAllAutoAcceptPrintFailedOrders":
                PrintQueue.getInstance().printPrimaryTasks();
                result.success(null);
                break;
            case "clearAutoWaitQueue":
                PrintQueue.getInstance().clearPrimaryTasks();
                result.success("");
                break;
            case "canShowAutoAcceptArea":
                // The area is shown when auto-accept is available or the store is in pre-order
                // mode.
                result.success(AutoAcceptHelper.isAutoAcceptAvailable() || AutoAcceptHelper.isPreOrderMode());
                break;
            case "pollingNewOrders":
                // Starts polling with the application context and no Activity. Both onSuccess and
                // onResult answer null, and onFinish does nothing.
                PollingUtil2.startPollingWithCallback(null, AppEnv.getAppContext(), new OrderOperations.ResponseCallback() {
                    @Override // com.sankuai.wme.orderapi.OrderOperations.ResponseCallback
                    public final void onSuccess(BaseResponse baseResponse) {
                        result.success(null);
                    }

                    @Override // com.sankuai.wme.orderapi.OrderOperations.ResponseCallback
                    public final void onResult(@NonNull ResponseWrapper<BaseResponse> responseWrapper) {
                        result.success(null);
                    }

                    @Override // com.sankuai.wme.orderapi.OrderOperations.ResponseCallback
                    public final void onFinish() {
                    }
                }, 3);
                break;
            case "orderScan":
                // Needs an attached Activity to request the permission and open the scan page.
                if (activity != null) {
                    requestCameraPermission(activity);
                }
                break;
            case "isVolumeOpen":
                result.success(PollingVolumeManager.getInstance().isVolumeOpen());
                break;
            case "showCompensateDialog": {
                // The count is read at call time and logged, then handed to the dialog helper.
                int compensateCount = CompensateCountUtil.getCompensateCount();
                AppLogger.i("赔付逻辑", "可申请赔付订单 可申请个数:" + compensateCount);
                showCompensateDialogIfNeeded(compensateCount, activity);
                break;
            }
            case "logFinishedLaunch":
                // Starts the task and commits it in one step, while "recordLaunchStep" below only
                // starts a task named by the Dart "step" argument.
                MonitorManager2.getInstance().startTask("flutter_finished_launch").commit();
                result.success(null);
                break;
            case "recordLaunchStep":
                if (methodCall.hasArgument("step")) {
                    String step = (String) methodCall.argument("step");
                    MonitorManager2.getInstance().startTask(step);
                }
                result.success(null);
                break;
            case "runLaunchComplete":
                // Moves LaunchScheduler to the stage given by the argument, then answers null.
                LaunchScheduler.getInstance().triggerStage(2);
                result.success(null);
                break;
            case "isSignedIn":
                // True only when a user is signed in and a store is loaded; either missing gives
                // false.
                result.success(AccountManager2.getInstance().getCurrentUser() != null && PoiManager.getInstance().getPoi() != null);
                break;
            case "isNewOrderStrategy":
                result.success(OrderGrayManager.getInstance().isNotRetail());
                break;
            case "isNewPrintStrategy":
                result.success(PrintGrayManager.getInstance().isPrintEnabled());
                break;
            case "isForeground":
                result.success(ActivityStackTracker.hasForegroundActivity());
                break;
            case "isAutoPrint":
                // Auto-print counts as on only when the printer manager has it enabled and
                // auto-accept is open.
                result.success(BluetoothPrinterManager.getInstance().isAutoPrint() && AutoAcceptHelper.isAutoAcceptOpen());
                break;
            case "showBlockNotification":
                try {
                    // The notification is posted only with an Activity and both text arguments.
                    // Any exception from posting is printed, and the call is still answered with
                    // "".
                    if (activity != null && methodCall.hasArgument("title") && methodCall.hasArgument("message")) {
                        NotificationHelper2.showNotification(activity, 10026, (String) methodCall.argument("title"), (String) methodCall.argument("message"), NotificationHelper.NotificationTag.NOTIFICATION_ID_PUSH_EXCEPTION_ORDER_RECOMMEND.toString(), "reminder", 1);
                    }
                    result.success("");
                } catch (Exception e) {
                    result.success("");
                    e.printStackTrace();
                }
                break;
            case "getSelfServiceType":
                result.success(NewOrderListener.selfServiceType);
                break;
            case "isBondPrinter":
                // The Bluetooth adapter is created through Privacy with the Bluetooth business id
                // before the printer config is checked.
                result.success(PrinterConfig.hasDefaultDevice(activity, Privacy.createBluetoothAdapter(BLUETOOTH_BUSINESS_ID)));
                break;
            case "getPrinterName":
                result.success(PrinterNameResolver.getPrinterName(activity));
                break;
            case "isNewOrderPageStrategy":
                // Logs the optimize flag and answers it, the same switch resolveAutoAcceptMode
                // uses to pick its resolver.
                AppLogger.i("OrderGrayManager", "optimize：isNewOrderPageStrategy桥获取" + OrderGrayManager.getInstance().isOptimizeOpen());
                result.success(OrderGrayManager.getInstance().isOptimizeOpen());
                break;
            case "getOrderBackgroundRingRecord":
                result.success(OrderRingRecordUtil.getRingRecord());
                break;
            case "showFoodReserveNotification":
                try {
                    if (activity != null && methodCall.hasArgument("title") && methodCall.hasArgument("message")) {
                        // Same pattern as showBlockNotification, but with its own notification id
                        // and tag.
                        NotificationHelper2.showNotification(activity, 10027, (String) methodCall.argument("title"), (String) methodCall.argument("message"), NotificationHelper.NotificationTag.NOTIFICATION_ID_FOOD_RESERVE.toString(), "reminder", 1);
                    }
                    result.success("");
                } catch (Exception e) {
                    result.success("");
                    e.printStackTrace();
                }
                break;
            case "remarkPrint":
                printRemark(methodCall, result);
                break;
            default:
                break;
        }
    }

    /**
     * In the not-retail gray state it ignores the arguments and runs a full order request,
     * answering "" whether it completes or fails. Otherwise it parses orderString into JSON,
     * reports the parse result to RetailOrderMonitor and applies the status to the order with the
     * given id. It then answers "" even when parsing fails.
     */
    private void updateOrderStatus(MethodCall methodCall, MethodChannel.Result result, Activity activity) {
        Object[] args = {methodCall, result, activity};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "fa450772d175ee7598660c8867f8171d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "fa450772d175ee7598660c8867f8171d");
            return;
        }
        if (OrderGrayManager.getInstance().isNotRetail()) {
            final MethodChannel.Result callback = result;
            OrderRequest.create().createObservable().subscribe(new Subscriber<SyncOrderSummary>() {
                @Override // rx.Observer
                public final void onCompleted() {
                    callback.success("");
                }

                @Override // rx.Observer
                public final void onError(Throwable throwable) {
                    callback.success("");
                }

                @Override // rx.Observer
                public final void onNext(SyncOrderSummary syncOrderSummary) {
                }
            });
            return;
        }
        // Needs an Activity and orderString. orderViewId must then parse as a long, and a
        // NumberFormatException is not caught by the JSONException handler.
        if (activity != null && methodCall.hasArgument("orderString")) {
            String orderString = (String) methodCall.argument("orderString");
            String orderViewId = (String) methodCall.argument("orderViewId");
            try {
                JSONObject jSONObject = new JSONObject(orderString);
                // Reports success only after the JSON parsed and before the update runs, so a
                // failure inside Order.updateOrderStatus is not counted here.
                RetailOrderMonitor.reportParseOrderJson(1, true, null);
                Order.updateOrderStatus(jSONObject, Long.parseLong(orderViewId), activity);
            } catch (JSONException e) {
                RetailOrderMonitor.reportParseOrderJson(0, true, e);
                AppLogger.e(LOG_TAG, e);
            }
        }
        result.success("");
    }

    /**
     * Runs a full order request and answers once the stream ends: success on completion, or an
     * error carrying the throwable's message and description. Emitted summaries are ignored.
     */
    private void syncAllOrders(@NonNull final MethodChannel.Result result) {
        Object[] args = {result};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a4615d655f4d3ba788b3e1ea1aed7777", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "a4615d655f4d3ba788b3e1ea1aed7777");
        } else {
            OrderRequest.create().createObservable().subscribe(new Subscriber<SyncOrderSummary>() {
                @Override // rx.Observer
                public final void onCompleted() {
                    result.success(OrderInternalFlutterPlugin.SUCCESS_MESSAGE);
                }

                @Override // rx.Observer
                public final void onError(Throwable throwable) {
                    if (throwable != null) {
                        result.error("", throwable.getMessage(), AppLogger.describeThrowable(throwable));
                    } else {
                        result.error("", "errorMessage is null", "not exists");
                    }
                }

                @Override // rx.Observer
                public final void onNext(SyncOrderSummary syncOrderSummary) {
                }
            });
        }
    }

    /**
     * Shows the compensation reminder only when automated-test dialog closing is off, the Activity
     * is alive and curCount is above 0. The dialog then waits for observeCompensateExpired to emit
     * true. Example: curCount 3 with an emission of false shows nothing.
     */
    private void showCompensateDialogIfNeeded(final int curCount, final Activity currentActivity) {
        Object[] args = {new Integer(curCount), currentActivity};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e7ef3c2ccb8b0b0b5aa9d8c610368926", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "e7ef3c2ccb8b0b0b5aa9d8c610368926");
        } else if (!AutomatedTestUtils.isCloseDialogEnabled() && currentActivity != null && !currentActivity.isFinishing()) {
            if (curCount > 0) {
                CompensateCountUtil.observeCompensateExpired().subscribe(new Action1<Boolean>() {
                    @Override // rx.functions.Action1
                    public final void call(Boolean expired) {
                        // The Activity is checked again because the emission can arrive after the
                        // Activity started finishing, and showing a dialog on a finishing Activity
                        // would fail.
                        if (expired != null && expired && currentActivity != null && !currentActivity.isFinishing()) {
                            // Wrapping the Activity in a ContextThemeWrapper applies the RooDesign
                            // theme to the dialog without changing the Activity's own theme.
                            DialogBuilder.AlertDialogBuilder alertDialogBuilder = new DialogBuilder.AlertDialogBuilder(new ContextThemeWrapper(currentActivity, R.style.Theme_RooDesign));
                            alertDialogBuilder.setTitle(AppEnv.getAppContext().getResources().getString(R.string.compensate_dialog_title));
                            // Retail stores get the goods-specific message, and all other stores
                            // get the general one.
                            alertDialogBuilder.setMessage(AppEnv.getAppContext().getResources().getString(PoiLicenseHelper.isRetailPoi() ? R.string.compensate_reminder_dialog_good_msg : R.string.compensate_reminder_dialog_msg));
                            alertDialogBuilder.setPositiveButton(AppEnv.getAppContext().getResources().getString(R.string.compensate_dialog_confirm), new DialogInterface.OnClickListener() {
                                @Override // android.content.DialogInterface.OnClickListener
                                public final void onClick(DialogInterface dialogInterface, int which) {
                                    if (currentActivity != null && !currentActivity.isFinishing()) {
                                        // Confirm opens the main screen with the page code passed
                                        // in extra_page_code, and only while the Activity is still
                                        // alive; otherwise the dialog stays open.
                                        Intent createMainIntent = RouterHelper.createMainIntent(currentActivity);
                                        createMainIntent.putExtra("extra_page_code", 16);
                                        currentActivity.startActivity(createMainIntent);
                                        if (dialogInterface != null) {
                                            dialogInterface.dismiss();
                                        }
                                    }
                                }
                            });
                            alertDialogBuilder.setNegativeButton(AppEnv.getAppContext().getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override // android.content.DialogInterface.OnClickListener
                                public final void onClick(DialogInterface dialogInterface, int which) {
                                    if (dialogInterface != null) {
                                        dialogInterface.dismiss();
                                    }
                                }
                            });
                            alertDialogBuilder.show();
                        }
                    }
                });
            }
        }
    }

    /**
     * Checks camera permission asynchronously. When it is granted, the "/orderScanDelivery" route
     * opens on this Activity; when it is not, the explicit request in
     * requestCameraPermissionSilently runs.
     */
    private void requestCameraPermission(final Activity activity) {
        Object[] args = {activity};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "360d4297d04b586815c7f927fdfbe90f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "360d4297d04b586815c7f927fdfbe90f");
            return;
        }
        PermissionChecker2.checkPermissionAsync(activity, "Camera", CAMERA_BUSINESS_ID, new PermissionCallback() {
            @Override // meituan.permission.PermissionCallback
            public final void onResult(boolean granted, int code) {
                AppLogger.i("OrderInternalFlutterPlugin", "checkSelfPermissionAsync : granted = " + granted + ", code = " + code + ", BUSINESS_ID = " + OrderInternalFlutterPlugin.CAMERA_BUSINESS_ID);
                if (granted) {
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/orderScanDelivery").open(activity);
                } else {
                    OrderInternalFlutterPlugin.this.requestCameraPermissionSilently(activity);
                }
            }
        });
    }

    /**
     * Requests camera permission through PermissionChecker2 and logs the outcome. It does not open
     * the scan page, so a grant here takes effect on the next "orderScan" call.
     */
    private void requestCameraPermissionSilently(Activity activity) {
        Object[] args = {activity};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "1e922760a4e4d423a31218609047b8b5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "1e922760a4e4d423a31218609047b8b5");
        } else {
            PermissionChecker2.requestPermission(activity, "Camera", CAMERA_BUSINESS_ID, new PermissionCallback() {
                @Override // meituan.permission.PermissionCallback
                public final void onResult(boolean granted, int code) {
                    AppLogger.i("OrderInternalFlutterPlugin", "requestPermissionAsync : granted = " + granted + ", code = " + code + ", BUSINESS_ID = " + OrderInternalFlutterPlugin.CAMERA_BUSINESS_ID);
                }
            });
        }
    }

    /**
     * Queries orders with a request built from orderViewId through the builder's timeout step. The
     * Dart call is answered from onCompleted or onError, and the reload in onNext runs alongside,
     * without holding back the reply.
     */
    private void syncOrder(final Activity activity, final long orderViewId, final MethodChannel.Result result) {
        Object[] args = {activity, new Long(orderViewId), result};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "488277a7070b994be52c268fdb6361c0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "488277a7070b994be52c268fdb6361c0");
            return;
        }
        OrderRequest load = OrderRequest.builder().timeout(orderViewId).build();
        OrderApi.getOrder().getOrderOperations().queryOrders(load).subscribe(new Subscriber<SyncOrderSummary>() {
            @Override // rx.Observer
            public final void onCompleted() {
                result.success(OrderInternalFlutterPlugin.SUCCESS_MESSAGE);
            }

            @Override // rx.Observer
            public final void onError(Throwable throwable) {
                // Answers with an empty error code and no message, unlike syncAllOrders, which
                // forwards the throwable's text.
                result.error("", null, null);
            }

            @Override // rx.Observer
            public final void onNext(SyncOrderSummary syncOrderSummary) {
                // Nothing was synced for this order, so fetch it directly
                if (syncOrderSummary == null || (syncOrderSummary.changeCount <= 0 && syncOrderSummary.newCount <= 0)) {
                    // A summary counts as empty when both changeCount and newCount are 0 or below;
                    // for example, changeCount 0 and newCount 0 triggers the reload.
                    reloadOrder(activity, orderViewId);
                }
            }
        });
    }

    /**
     * Requests the order's detail keyed by the Activity's identity. A returned order is inserted
     * into or updated in the repository, and errors are left to the base callback. No Dart reply
     * depends on this request.
     */
    private void reloadOrder(Activity activity, long orderViewId) {
        Object[] args = {activity, new Long(orderViewId)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "cbd2ae0ca0a7cfd0f85c5fb3356294e9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "cbd2ae0ca0a7cfd0f85c5fb3356294e9");
            return;
        }
        ReloadOrderApi.requestOrderDetail(ObjectIdentity.identityOf(activity), AppEnv.getAppContext(), orderViewId, new ReloadOrderApi.OrderDetailCallback() {
            @Override // com.sankuai.meituan.meituanwaimaibusiness.net.api.ReloadOrderApi.ReloadCallback
            public final void onSuccess(BaseResponse<Order> baseResponse) {
                super.onSuccess(baseResponse);
                Order order = baseResponse.data;
                // A success response without data leaves the repository unchanged.
                if (order != null) {
                    OrderRepository.getInstance().insertOrUpdateOrder(order);
                }
            }

            @Override // com.sankuai.meituan.meituanwaimaibusiness.net.api.ReloadOrderApi.ReloadCallback
            public final void handleError(@NonNull ResponseWrapper<BaseResponse<Order>> responseWrapper) {
                super.handleError(responseWrapper);
            }
        });
    }

    @Override // io.flutter.embedding.engine.plugins.activity.ActivityAware
    public void onAttachedToActivity(@NonNull ActivityPluginBinding activityPluginBinding) {
        // Stores the binding so later calls in onMethodCall can reach the hosting Activity through
        // getActivity.
        this.activityBinding = activityPluginBinding;
    }

    @Override // io.flutter.embedding.engine.plugins.activity.ActivityAware
    public void onDetachedFromActivityForConfigChanges() {
        // Between this call and reattachment, getActivity returns null, so calls arriving during a
        // configuration change skip the branches that need an Activity.
        this.activityBinding = null;
    }

    @Override // io.flutter.embedding.engine.plugins.activity.ActivityAware
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding activityPluginBinding) {
        // Restores access to the recreated Activity after a configuration change.
        this.activityBinding = activityPluginBinding;
    }

    @Override // io.flutter.embedding.engine.plugins.activity.ActivityAware
    public void onDetachedFromActivity() {
        // After final detachment, branches that require an Activity do nothing until a new binding
        // arrives.
        this.activityBinding = null;
    }

    /**
     * Returns the bound Activity, or null when no binding is held; callers must handle null.
     */
    public final Activity getActivity() {
        ActivityPluginBinding activityPluginBinding = this.activityBinding;
        if (activityPluginBinding != null) {
            return activityPluginBinding.getActivity();
        }
        return null;
    }
}
