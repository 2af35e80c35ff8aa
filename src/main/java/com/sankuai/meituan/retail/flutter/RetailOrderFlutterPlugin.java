/*
 * Bridges a Flutter order screen to native Android order, store and chat services over one method
 * channel. The channel is registered through either registerWith or onAttachedToEngine, and
 * onMethodCall dispatches each incoming method name to inline code or a private helper, replying
 * through the channel's Result with the success or fail strings. Calls that need a page read the
 * Activity from activityBinding, which the ActivityAware callbacks set on attach and clear on
 * detach, so those calls only work while an Activity is bound. Order lookups run on the ORDER
 * thread type and hand the found order back in onPostExecute.
 */
package com.sankuai.meituan.retail.flutter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiUrls;
import com.sankuai.meituan.meituanwaimaibusiness.util.RegionUrlParams;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.PoiAPI;
import com.sankuai.meituan.waimaib.account.poi.PoiInfoRequestBuilder;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.KnbWebLauncher;
import com.sankuai.wme.data.OrderRepository;
import com.sankuai.wme.data.autoaccept.AutoAcceptInfo;
import com.sankuai.wme.data.autoaccept.IAutoAcceptChange;
import com.sankuai.wme.flutter.IFlutterPlugin;
import com.sankuai.wme.im.IIM;
import com.sankuai.wme.monitor.retail.RetailOrderMonitor;
import com.sankuai.wme.order.auto.AutoAcceptHelper;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Flutter 订单模块插件
 * 提供订单领域相关的 Flutter 交互能力
 */
public class RetailOrderFlutterPlugin implements IFlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {
    public static final String TAG = "RetailOrderFlutterPlugin";
    /**
     * Channel name shared by both registration paths; the Dart side must open its channel with the
     * same string.
     */
    public static final String CHANNEL_NAME = "com.smb.order/plugin";
    /**
     * Static redirect object passed to every PatchProxy.isSupport check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set and cleared only by the ActivityAware callbacks; handlers read the current Activity
     * through it and must treat it as possibly null.
     */
    public ActivityPluginBinding activityBinding;

    /**
     * Reply payloads; many failure paths send FAIL_VALUE through result.success rather than
     * result.error, so the Dart side must inspect the returned value and not rely on the error
     * callback alone.
     */
    public static String SUCCESS_VALUE = "success";
    public static String FAIL_VALUE = "fail";

    static {
        // Static initializer runs once when the class loads, recording this class's numeric id
        // with Paladin.
        Paladin.record(7550423163566699374L);
    }

    /**
     * Older registration path that binds a new channel on the registrar's messenger to this
     * handler; unlike onAttachedToEngine it keeps no reference to that channel, so
     * onDetachedFromEngine cannot unregister it.
     */
    @Override
    public final void registerWith(PluginRegistry.Registrar registrar) {
        MethodChannel channel1 = new MethodChannel(registrar.messenger(), CHANNEL_NAME);
        channel1.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(@NonNull MethodCall methodCall, @NonNull MethodChannel.Result result) {
        // Routes on the method name; a name with no matching case falls out of the switch without
        // any reply. Arguments are read with the generic argument(), so each Dart value's type
        // must match the local variable it is assigned to.
        switch (methodCall.method) {
            // Parses orderData as JSON and, while a live Activity is bound, applies it to the
            // order with the numeric orderId; both strings must be non-empty before parsing
            // starts.
            case "updateOrderStatus":{
                String orderStr = methodCall.argument("orderData");
                String idStr = methodCall.argument("orderId");
                if (TextStyleUtils.isEmptyOrNull(orderStr) || TextStyleUtils.isEmptyOrNull(idStr)) {
                    return;
                }
                JSONObject json;
                try {
                    json = new JSONObject(orderStr);
                    // Reports a successful parse to the monitor with first argument 1; the catch
                    // branch reports 0 together with the exception.
                    RetailOrderMonitor.reportParseOrderJson(1, true, null);
                } catch (JSONException e) {
                    AppLogger.logError(TAG, e.toString());
                    result.error(FAIL_VALUE, "数据解析失败", e.toString());
                    RetailOrderMonitor.reportParseOrderJson(0, true, e);
                    return;
                }
                // The Activity check comes after parsing, so a malformed JSON string is reported
                // as a parse failure even when the page is already gone.
                Activity pageActivity = activityBinding == null ? null : activityBinding.getActivity();
                if (pageActivity == null || pageActivity.isFinishing()) {
                    result.error(FAIL_VALUE, "页面已关闭", "");
                    break;
                }
                // orderId must be a decimal long, for example "123" becomes 123L.
                Order.updateOrderStatus(json, Long.parseLong(idStr), pageActivity);
                result.success(SUCCESS_VALUE);
                break;
            }
            case "updatePoiInfoWithPoiBase":
                updatePoiInfoWithPoiBase(methodCall, result);
                break;
            // Looks up the stored order by orderId off the main thread, attaches the logistics
            // string to it, and then accepts the order.
            case "insertOrUpdateOrder":{
                String countStr = methodCall.argument("logisticsStr");
                String view_IdStr = methodCall.argument("orderId");
                // ThreadTask has a field named result, so the channel result is read through this.
                final MethodChannel.Result channelResult = result;
                // doInBackground runs on the ORDER thread type and its return value is handed to
                // onPostExecute, which is where the channel reply is sent.
                new ThreadManager.ThreadRunnable<Void, Order>() {
                    @Override
                    public Order doInBackground(Void aVoid) {
                        return OrderApi.getOrder().getOrderOperations().findOrder(Long.parseLong(view_IdStr));
                    }

                    @Override
                    public void onPostExecute(Order order) {
                        // An unknown order id replies success with FAIL_VALUE rather than an
                        // error.
                        if (order == null) {
                            channelResult.success(FAIL_VALUE);
                            return;
                        }
                        // The raw string is stored on the order even when parsing yields null;
                        // only a parsed object replaces the structured logistics.
                        OrderLogistics logistics = Order.parseLogistics(countStr);
                        order.logistics = countStr;
                        if (logistics != null) {
                            order.setOrderLogistics(logistics);
                        }
                        OrderUtils.acceptOrder(order);
                        channelResult.success(SUCCESS_VALUE);
                    }
                }.execute(ThreadManager.ThreadType.ORDER);
                break;
            }
            case "reserveOrderLearnMore":{
                // The tag argument selects the launch mode. With 1, the common region params and
                // the acrossDay fragment are added, so a built url U becomes addCommonParams(U) +
                // "#acrossDay". With 0, the built url opens as is. Any other value opens nothing.
                String url = methodCall.argument("helpUrl");
                int needParams = methodCall.argument("tag");
                url = ApiUrls.buildUrl(url);
                if (needParams == 1) {
                    url = RegionUrlParams.addCommonParams(url) + "#acrossDay";
                    KnbWebLauncher.openUrlWithOptions(AppEnv.getAppContext(), url, "预订单支持帮助", false);
                } else if (needParams == 0) {
                    KnbWebLauncher.openUrlWithTitle(AppEnv.getAppContext(), url, "预订单支持帮助");
                }
                break;
            }
                // Like updateOrderStatus, but the order is fetched on the ORDER thread and merged
                // with the JSON by updateOrderFromJson; success is replied before that background
                // work finishes.
                case "changeOrderLogisticsSelf": {
                    Activity activity = activityBinding == null ? null : activityBinding.getActivity();
                    if (activity == null) return;
                    String orderStr = methodCall.argument("orderString");
                    String idStr = methodCall.argument("orderId");
                    if (TextStyleUtils.isEmptyOrNull(orderStr) || TextStyleUtils.isEmptyOrNull(idStr)) {
                        return;
                    }
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(orderStr);
                        RetailOrderMonitor.reportParseOrderJson(1, true, null);
                    } catch (JSONException e) {
                        AppLogger.logError(TAG, e.toString());
                        result.error(FAIL_VALUE, "数据解析失败", e.toString());
                        RetailOrderMonitor.reportParseOrderJson(0, true, e);
                        return;
                    }
                    if (activity.isFinishing()) {
                        result.error(FAIL_VALUE, "页面已关闭", "");
                        break;
                    }
                    long orderId = Long.parseLong(idStr);
                    updateOrderFromJson(jsonObject, orderId, activity);
                    result.success(SUCCESS_VALUE);
                    break;
                }
                // Sets preOrderReminder on the cached store info in memory at once and persists it
                // through setPoiInfo on a background thread; nothing happens when no store info is
                // cached.
                case "updatePreOrderReminderTime": {
                    int newReminderTime = methodCall.argument("reminderTime");
                    PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
                    if (poiInfo != null) {
                        poiInfo.preOrderReminder = newReminderTime;
                        ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
                            @Override
                            public void run() {
                                PoiManager.getInstance().setPoiInfo(poiInfo);
                            }
                        });
                    }
                    break;
                }
                case "getPreOrderReminderList": {
                    // Reads the cached reminder list string; a missing key replies with an empty
                    // string rather than null.
                    String list = SpManager.clearObservers().getString("preOrderReminderList", null);
                    if (list == null) {
                        result.success("");
                    } else {
                        result.success(list);
                    }
                    break;
                }
                case "updateRefundOrderCount": {
                    // Passes the refund count, and whether hasAppealRefundOrder equals 1, to the
                    // order tab navigation.
                    int count = methodCall.argument("refundCount");
                    Integer hasAppeal = methodCall.argument("hasAppealRefundOrder");
                    OrderUtils.navigateOrderTab(AppEnv.getAppContext(), count, hasAppeal == 1);
                    break;
                }
                case "saveAutoAcceptInfo": {
                    saveAutoAcceptInfo(methodCall, result);
                    break;
                }
                case "startPubChatWithOrder": {
                    startChatWithOrder(methodCall, result);
                    break;
                }
                case "startPubChatWithOrderV2": {
                    startPubChat(methodCall, result);
                    break;
                }
        }
    }

    /**
     * Opens an IM session from explicit wmOrderViewId and wmUserId arguments without looking the
     * order up. Each guard logs and replies FAIL_VALUE: no Activity, a null call, missing or empty
     * arguments, or an id that is not a positive long. When no IIM adapter is registered no
     * session opens, yet the reply is still SUCCESS_VALUE.
     */
    private void startPubChat(MethodCall methodCall, MethodChannel.Result result) {
        // Patch guard: if isSupport reports a patch for this method, accessDispatch runs it with
        // the same arguments and the body below is skipped.
        if (PatchProxy.isSupport(new Object[] {methodCall,result}, this, changeQuickRedirect, false, "7d874d3cf0d6aa1c620a585b2d79593a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{methodCall,result}, this, changeQuickRedirect, false, "7d874d3cf0d6aa1c620a585b2d79593a");
            return;
        }
        Activity activity = activityBinding != null ? activityBinding.getActivity() : null;
        if (activity == null) {
            AppLogger.logInfo("startPubChatWithOrder context = null");
            result.success(FAIL_VALUE);
            return;
        }
        if (methodCall == null) {
            AppLogger.logInfo("startPubChatWithOrder methodCall = null");
            result.success(FAIL_VALUE);
            return;
        }
        if (!(methodCall.hasArgument("wmOrderViewId") && methodCall.hasArgument("wmUserId"))) {
            AppLogger.logInfo("startPubChatWithOrder hasArgument error");
            result.success(FAIL_VALUE);
            return;
        }
        String wmOrderViewId = methodCall.argument("wmOrderViewId");
        String wmUserId = methodCall.argument("wmUserId");
        if (TextUtils.isEmpty(wmOrderViewId) || TextUtils.isEmpty(wmUserId)) {
            AppLogger.logInfo("startPubChatWithOrder wmOrderId empty");
            result.success(FAIL_VALUE);
            return;
        }
        // orderId stays 0 when parsing fails, so "abc" and "0" both stop at the orderId <= 0
        // check; "-5" parses to -5 and is rejected there as well.
        long orderId = 0;
        try {
            orderId = Long.parseLong(wmOrderViewId);
        } catch (Exception e) {
            AppLogger.logInfo("startPubChatWithOrder wmOrderId NumberFormatException");
            AppLogger.logExceptionWithTag(TAG, e);
        }
        if (orderId <= 0) {
            AppLogger.logInfo("startPubChatWithOrder orderId <= 0");
            result.success(FAIL_VALUE);
            return;
        }
        IIM iim = AdapterManager.getInstance().getAdapterOrNull(IIM.class);
        if (iim != null) {
            iim.openSession(activity, wmUserId, orderId, "", null, -1);
        }
        result.success(SUCCESS_VALUE);
    }

    /**
     * Variant that needs only the wmOrderViewId value and takes the user id and view id from the
     * order found in OrderRepository; wmUserId must still be present as an argument, though its
     * value is never read. Orders flagged by isUserDeletedOnly show a toast and reply FAIL_VALUE.
     */
    private void startChatWithOrder(MethodCall methodCall, MethodChannel.Result result) {
        if (PatchProxy.isSupport(new Object[] {methodCall,result}, this, changeQuickRedirect, false, "10b862e3879bcd90cfde2498905ea909", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{methodCall,result}, this, changeQuickRedirect, false, "10b862e3879bcd90cfde2498905ea909");
            return;
        }
        Activity activity = activityBinding != null ? activityBinding.getActivity() : null;
        if (activity == null) {
            AppLogger.logInfo("startPubChatWithOrder context = null");
            result.success(FAIL_VALUE);
            return;
        }
        if (methodCall == null) {
            AppLogger.logInfo("startPubChatWithOrder methodCall = null");
            result.success(FAIL_VALUE);
            return;
        }
        if (!(methodCall.hasArgument("wmOrderViewId") && methodCall.hasArgument("wmUserId"))) {
            AppLogger.logInfo("startPubChatWithOrder hasArgument error");
            result.success(FAIL_VALUE);
            return;
        }
        String wmOrderViewId = methodCall.argument("wmOrderViewId");
        if (TextUtils.isEmpty(wmOrderViewId)) {
            AppLogger.logInfo("startPubChatWithOrder wmOrderId empty");
            result.success(FAIL_VALUE);
            return;
        }
        long orderId = 0;
        try {
            orderId = Long.parseLong(wmOrderViewId);
        } catch (Exception e) {
            AppLogger.logInfo("startPubChatWithOrder wmOrderId NumberFormatException");
            AppLogger.logExceptionWithTag(TAG, e);
        }
        if (orderId <= 0) {
            AppLogger.logInfo("startPubChatWithOrder orderId <= 0");
            result.success(FAIL_VALUE);
            return;
        }
        Order order = OrderRepository.getInstance().getOrderById(orderId);
        if (OrderUtils.isUserDeletedOnly(order)) {
            AppLogger.logInfo("startPubChatWithOrder user delete");
            ToastUtils2.showToastRes(R.string.retail_order_user_delete_toast);
            result.success(FAIL_VALUE);
            return;
        }
        IIM iim = AdapterManager.getInstance().getAdapterOrNull(IIM.class);
        if (iim != null) {
            iim.openSession(activity, order.wmUserId, order.view_id, "", null, -1);
        }
        result.success(SUCCESS_VALUE);
    }

    /**
     * Merges the six auto-accept fields into the stored AutoAcceptInfo, or into a new one when
     * none exists, saves it and notifies each IAutoAcceptChange adapter returned. All six keys
     * must be present; otherwise it replies FAIL_VALUE and saves nothing.
     */
    private void saveAutoAcceptInfo(MethodCall methodCall, MethodChannel.Result result) {
        if (PatchProxy.isSupport(new Object[] {methodCall,result}, this, changeQuickRedirect, false, "87fe598aade9354f879007401d0f8fea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{methodCall,result}, this, changeQuickRedirect, false, "87fe598aade9354f879007401d0f8fea");
            return;
        }
        AutoAcceptInfo autoAcceptInfo = AutoAcceptHelper.getAutoAcceptInfo();
        if (autoAcceptInfo == null) {
            autoAcceptInfo = new AutoAcceptInfo();
        }
        // Checked before any field is assigned, so a partial call leaves the loaded object
        // untouched.
        if (!(methodCall.hasArgument("citySwitch") && methodCall.hasArgument("masterSwitch") && methodCall.hasArgument("autoSwitch") && methodCall.hasArgument("gprsSwitch") && methodCall.hasArgument("acceptAuthState") && methodCall.hasArgument("delayAcceptSeconds"))) {
            result.success(FAIL_VALUE);
            return;
        }
        autoAcceptInfo.citySwitch = methodCall.argument("citySwitch");
        autoAcceptInfo.masterSwitch = methodCall.argument("masterSwitch");
        autoAcceptInfo.autoSwitch = methodCall.argument("autoSwitch");
        autoAcceptInfo.gprsSwitch = methodCall.argument("gprsSwitch");
        autoAcceptInfo.acceptAuthState = methodCall.argument("acceptAuthState");
        autoAcceptInfo.delayAcceptSeconds = methodCall.argument("delayAcceptSeconds");
        // Saving comes before notification, so listeners are told only after the new values are
        // stored.
        SpManager.clearObservers().save(autoAcceptInfo);
        List<IAutoAcceptChange> adapters = AdapterManager.getInstance().getAdapters(IAutoAcceptChange.class);
        if (adapters != null) {
            for (IAutoAcceptChange adapter : adapters) {
                adapter.onAutoAcceptChanged();
            }
        }
        result.success(SUCCESS_VALUE);
    }

    /**
     * Fetches the order with orderId on the ORDER thread, then merges the JSON into it in the
     * callback through the overload below; this method returns before the merge runs.
     */
    private void updateOrderFromJson(@NonNull JSONObject jsonObject, long orderId, @NonNull Context context) {
        if (PatchProxy.isSupport(new Object[] {jsonObject,new Long(orderId), context}, this, changeQuickRedirect, false, "5508fa22e0cdc3f3ba47993407072537", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{jsonObject,new Long(orderId), context}, this, changeQuickRedirect, false, "5508fa22e0cdc3f3ba47993407072537");
            return;
        }
        new ThreadManager.ThreadRunnable<Void, Order>() {
            @Override
            public Order doInBackground(Void aVoid) {
                return OrderApi.getOrder().getOrderOperations().findOrder(orderId);
            }

            @Override
            public void onPostExecute(Order order) {
                updateOrderFromJson(jsonObject, order, context);
            }
        }.execute(ThreadManager.ThreadType.ORDER);
    }

    /**
     * Applies the JSON through Order.updateOrderWithJSON and acts only when that reports a change.
     * It then saves the order and, when the store hides the customer's phone or address, prints
     * the order again. The order may be null when the lookup found nothing.
     */
    private void updateOrderFromJson(@NonNull JSONObject jsonObject, @Nullable Order order, @NonNull Context context) {
        if (PatchProxy.isSupport(new Object[] {jsonObject,order, context}, this, changeQuickRedirect, false, "3657c537e0b96afb10b555a0cc3d71e4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{jsonObject,order, context}, this, changeQuickRedirect, false, "3657c537e0b96afb10b555a0cc3d71e4");
            return;
        }
        boolean changed = Order.updateOrderWithJSON(order, jsonObject);
        if (changed) {
            // persist the updated order
            OrderApi.getOrder().getOrderOperations().saveOrder(order, null);
            // update print when phone or address is hidden
            PoiInfo poiInfo = PoiLicenseHelper.getPoiInfo();
            if (poiInfo != null && (poiInfo.isNeedHidePhone() || poiInfo.isNeedHideAddress())) {
                OrderApi.getPrint().printOrder(context, order, false);
            }
        }
    }

    /**
     * Requests fresh store info through requestPoiBase2 and replies an empty string on success, or
     * an error with an empty code on failure. The store cache update and the broadcast run in
     * requestPoiBase2's own subscriber before this one is called.
     */
    private void updatePoiInfoWithPoiBase(MethodCall methodCall, MethodChannel.Result result) {
        String poiBaseStr = toString();
        requestPoiBase2(poiBaseStr, new ResponseSubscriber<BaseResponse<PoiInfo>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<PoiInfo> baseResponse) {
                result.success("");
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<PoiInfo>> wrapper) {
                super.handleError(wrapper);
                result.error("", null, null);
            }
        });
    }

    /**
     * Wraps the caller's subscriber. On success it caches the returned store info, sends the
     * online-changed local broadcast, and then forwards the response. On error it runs the default
     * handling and then forwards the wrapper. The subscriber may be null, in which case only the
     * inner handling runs.
     */
    private static void requestPoiBase2(String jsonObject, ResponseSubscriber<BaseResponse<PoiInfo>> subscriber){
        if (PatchProxy.isSupport(new Object[] {jsonObject,subscriber}, null, changeQuickRedirect, true, "70d94f0457c8ffb320db8972dcc8dab2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{jsonObject,subscriber}, null, changeQuickRedirect, true, "70d94f0457c8ffb320db8972dcc8dab2");
            return;
        }
        ResponseSubscriber<BaseResponse<PoiInfo>> responseSubscriber = new ResponseSubscriber<BaseResponse<PoiInfo>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<PoiInfo> baseResponse) {
                PoiInfo poiInfo = baseResponse.data;
                PoiManager.getInstance().setPoiInfo(poiInfo);
                Intent intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_online_changed");
                if (poiInfo != null) {
                    // Without store data the broadcast is still sent, just with no new store id
                    // extra.
                    intent.putExtra(PoiInfoRequestBuilder.NEW_POI_ID_KEY, poiInfo.wmPoiId);
                }
                LocalBroadcastManager.getInstance(AppEnv.getAppContext()).sendBroadcast(intent);
                if (subscriber != null) {
                    subscriber.handleResponse(baseResponse);
                }
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<PoiInfo>> wrapper) {
                super.handleError(wrapper);
                if (subscriber != null) {
                    subscriber.handleError(wrapper);
                }

            }
        };
        // The string parameter goes to WMNetwork.request as its third argument, alongside the
        // built request and the wrapping subscriber.
        WMNetwork.request(WMNetwork.create(PoiAPI.class).requestPoiBase(), responseSubscriber,jsonObject);
    }

    /**
     * Kept only by the engine registration path, so that onDetachedFromEngine can unregister the
     * handler.
     */
    public MethodChannel channel;
    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), CHANNEL_NAME);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        // Clears the handler and drops the field; a repeated call does nothing because of the null
        // check.
        if (channel != null) {
            channel.setMethodCallHandler(null);
            channel = null;
        }
    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        // 当前 FlutterActivity 附加时调用
        this.activityBinding = binding;
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // 当前 FlutterActivity 临时分离以进行配置更改时调用
        activityBinding = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        // 重新附加时调用
        this.activityBinding = binding;
    }

    @Override
    public void onDetachedFromActivity() {
        // 当前 FlutterActivity 销毁时调用
        activityBinding = null;
    }
}
